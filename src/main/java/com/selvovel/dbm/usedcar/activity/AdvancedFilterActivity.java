/*
 * Drives the advanced used-car filter screen: every control takes its starting value from the
 * shared AppState.advanceFilter and writes changes back to it. Most committed changes run the same
 * chain: update the label, recolor labels via updateFilterTextColors, persist with
 * CarFilterUtils.saveFilter, then call requestSearchCount, which posts the filter to the count
 * endpoint and shows the returned text in the bottom bar. Displacement, gearbox, seat, fuel and
 * country options come from a right slide-out list that remembers which row opened it. Color,
 * brand, city and category are picked in other activities and applied in onActivityResult. Confirm
 * and back each post a UsedAdvanceEvent over RxBus before the screen closes.
 */
package com.selvovel.dbm.usedcar.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.ApiError;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.common.AppState;
import com.selvovel.dbm.common.FilterOptions;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.RxBus;
import com.selvovel.dbm.http.SimpleUsedCarCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.UsedAdvanceEvent;
import com.selvovel.u2market.bean.CategoryBean;
import com.selvovel.commonmodules.brand.bean.ClickBean;
import com.selvovel.modules.bean.SearchCount;
import com.selvovel.u2market.bean.AdvanceSecondaryFilter;
import com.selvovel.dbm.model.entity.response.serie_view.Serie;
import com.selvovel.dbm.ui.view.PinnedSectionListView;
import com.selvovel.dbm.usedcar.data.SecondaryFilterData;
import com.selvovel.dbm.usedcar.adapter.AdvancedCategoryAdapter;
import com.selvovel.dbm.usedcar.adapter.SecondaryFilterAdapter;
import com.selvovel.u2market.bean.Category;
import com.selvovel.commonmodules.brand.bean.Brand;
import com.selvovel.commonmodules.city.bean.CityView;
import com.selvovel.dbm.usedcar.utils.CarFilterUtils;
import com.selvovel.dbm.usedcar.utils.CityLocator;
import com.selvovel.dbm.ui.view.ClickRightMenu;
import com.selvovel.u2market.view.MyScrollView;
import com.selvovel.dbm.usedcar.view.PriceFormatter;
import com.selvovel.u2market.view.UxinRangeBarNoDesc;
import com.selvovel.dbm.usedcar.viewholder.VehicleTypeHolder;
import com.selvovel.dbm.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

/**
 * 高级筛选activity
 */
@NBSInstrumented
public class AdvancedFilterActivity extends BaseActivity implements View.OnClickListener,
        ClickRightMenu.OnMenuOpenListener, UxinRangeBarNoDesc.OnRangeBarListener,
        VehicleTypeHolder.OnSourceCheckedListener, TraceFieldInterface {
    /**
     * The four vehicle-type radios are not handled individually; bindVehicleTypeRadios hands all
     * of them to vehicleTypeHolder, which reports checks through onSourceChecked and is set from
     * stored state by setCheckedIndex.
     */
    @BindView(R.id.ek)
    RadioButton rbVehicleType4;
    @BindView(R.id.ej)
    RadioButton rbVehicleType3;
    @BindView(R.id.ei)
    RadioButton rbVehicleType2;
    @BindView(R.id.eh)
    RadioButton rbVehicleType1;
    @BindView(R.id.a2s)
    Button btManage;
    @BindView(R.id.eg)
    LinearLayout LL_VehicleType;
    @BindView(R.id.jq)
    TextView tvTitle;
    @BindView(R.id.f6)
    TextView tvGearBoxSelected;
    @BindView(R.id.f7)
    ViewGroup vgSeatNum;
    @BindView(R.id.fc)
    ViewGroup vgCounty;
    @BindView(R.id.fb)
    TextView tvYanSe;
    @BindView(R.id.fe)
    ViewGroup vgIsMortgage;
    @BindView(R.id.fg)
    ImageView ivMortgage;
    @BindView(R.id.a0x)
    PinnedSectionListView lvAdvanceFilterMenu;
    @BindView(R.id.f8)
    TextView tvSeatNumSelected;
    @BindView(R.id.fd)
    TextView tvCountySelected;
    @BindView(R.id.ey)
    ViewGroup llDisplacement;
    @BindView(R.id.ez)
    TextView tvDisplacementSelected;
    @BindView(R.id.f0)
    ViewGroup llGearBox;
    @BindView(R.id.ev)
    UxinRangeBarNoDesc rsbVehicleAge;
    @BindView(R.id.er)
    TextView tvPriceSelected;
    @BindView(R.id.et)
    ViewGroup vgVehicleAge;
    @BindView(R.id.f_)
    TextView tvFuelTypeSelected;
    @BindView(R.id.a10)
    GridView gv_car_model;
    @BindView(R.id.a0z)
    TextView tvLeiBie;
    @BindView(R.id.eu)
    TextView tvVehicleAgeSelected;
    @BindView(R.id.ew)
    TextView tvLiChengSelected;
    @BindView(R.id.qz)
    LinearLayout advanced_bottom_item_lly;
    @BindView(R.id.r0)
    TextView advanced_search_counttv;
    @BindView(R.id.e8)
    ViewGroup vgContainer;
    @BindView(R.id.e9)
    ClickRightMenu clickRightMenu;
    @BindView(R.id.a11)
    ImageButton imgBtBack;
    @BindView(R.id.eo)
    TextView tvPinPai;
    @BindView(R.id.en)
    ViewGroup vgPinPai;
    @BindView(R.id.es)
    UxinRangeBarNoDesc rsbJiaGe;
    @BindView(R.id.ep)
    ViewGroup vgJiaGe;
    @BindView(R.id.el)
    ViewGroup vgCity;
    @BindView(R.id.em)
    TextView tvCity;
    @BindView(R.id.ex)
    UxinRangeBarNoDesc rsbLiCheng;
    @BindView(R.id.ef)
    MyScrollView msvAdvance;
    @BindView(R.id.f9)
    ViewGroup vgFuelType;
    /**
     * Entry tag read from the launching intent; it selects the default filter on reset, decides
     * whether the price row is hidden, and is sent back inside every UsedAdvanceEvent.
     */
    private String origin;
    /**
     * Request codes for the picker activities; onActivityResult switches on them, so the four
     * values must stay distinct from each other and from the extra code 16 handled there.
     */
    final int requestChooseColor = 0;
    final int requestChooseBrand = 1;
    final int requestChooseLeiBie = 2;
    final int requestSelectCity = 3;
    /**
     * Created in afterInjectView before initViews, because bindVehicleTypeRadios and
     * refreshFilterViews call it immediately.
     */
    private VehicleTypeHolder vehicleTypeHolder;
    private AdvancedCategoryAdapter modelAdapter;
    private SecondaryFilterAdapter secondaryAdapter;
    private Boolean cityChanged = false;
    private Boolean filterChanged = true;
    /**
     * Maps a stored category id string to a tile position in the category grid; the six entries
     * follow the order in which buildCategoryList adds tiles, so the two must be changed together.
     */
    private HashMap<String, Integer> modelIndexMap = new HashMap<>();
    /**
     * When true the screen runs in half-price mode: the vehicle-type row is hidden, origin is
     * overridden, and buildQueryParams and onMenuClose use the half-price parameter set and
     * counter.
     */
    private boolean isHalfCarChecked = false;

    @Override
    public int getLayoutId() {
        // Layout resource for the screen; every @BindView id above must exist in it or binding
        // fails.
        return R.layout.a4;
    }

    /**
     * Runs once the views are bound. Intent extras are read first so origin and isHalfCarChecked
     * are settled before initViews uses them to choose the title, the hidden rows and the query
     * parameters.
     */
    @Override
    public void afterInjectView(View view) {
        setImmerseLayout(false);
        attachActivity(this);

        Intent intent = getIntent();
        this.origin = intent.getStringExtra("origin");
        isHalfCarChecked = intent.getBooleanExtra("isHalfCarChecked", false);
        // Half-price mode replaces whatever origin was passed, so reset defaults and the posted
        // event use the half-price tag instead.
        if (isHalfCarChecked) {
            origin = "market_half_price_advance";
        }

        vehicleTypeHolder = new VehicleTypeHolder();

        // The index map is filled before initViews so the delayed grid selection scheduled by
        // refreshFilterViews can find the stored category's tile.
        initModelIndexMap();
        initViews();
    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }

    /**
     * Builds the screen in dependency order: the grid adapter and radios are set up before
     * refreshFilterViews, which selects a grid tile and a radio from stored state; listeners are
     * attached after the stored values are applied; the count request comes last.
     */
    public void initViews() {
        if (isHalfCarChecked) {
            LL_VehicleType.setVisibility(View.GONE);
        } else {
            LL_VehicleType.setVisibility(View.VISIBLE);
        }

        btManage.setText("重置");
        //透明的选中背景
        gv_car_model.setSelector(new ColorDrawable(Color.TRANSPARENT));
        modelAdapter = new AdvancedCategoryAdapter(getActivity(), buildCategoryList());
        gv_car_model.setAdapter(modelAdapter);
        gv_car_model.setHorizontalSpacing(getResources().getDimensionPixelSize(R.dimen.g8));

        bindVehicleTypeRadios();

        updateTitle();

        refreshFilterViews();

        updateFilterTextColors();

        rsbJiaGe.setOnUxinRangeBarActionUpListener(this);
        rsbVehicleAge.setOnUxinRangeBarActionUpListener(this);
        rsbLiCheng.setOnUxinRangeBarActionUpListener(this);

        vehicleTypeHolder.setOnSourceCheckedListener(this);

        clickRightMenu.setOnMenuOpenListener(this);

        // Scrolling the main form closes the slide-out menu, but only when one scroll step moves
        // vertically more than the touch slop. With a slop of 8 px, a 12 px step closes it and a 5
        // px step does not.
        msvAdvance.setMyScrollViewListener(new MyScrollView.ScrollChangeListener() {
            @Override
            public void onScrollChanged(ScrollView view, int l, int t, int oldl, int oldt) {
                if (Math.abs(oldt - t) > ViewConfiguration.getTouchSlop()) {
                    if (clickRightMenu.menuOpen) {
                        clickRightMenu.closeMenu();
                    }
                }
            }
        });


        // Fetches the count once on entry so the bottom bar shows a figure before the user changes
        // anything.
        requestSearchCount();
    }

    /**
     * Keys are category id strings and values are grid positions 0 to 5. A lookup with an id that
     * is not a key returns null, and callers then select no tile; for example id "10" selects
     * position 3, the fourth tile.
     */
    private void initModelIndexMap() {
        modelIndexMap.put("0", 0);
        modelIndexMap.put("8", 1);
        modelIndexMap.put("7", 2);
        modelIndexMap.put("10", 3);
        modelIndexMap.put("9", 4);
        modelIndexMap.put("4", 5);
    }

    /**
     * 构建车型集合
     */
    private ArrayList<CategoryBean> buildCategoryList() {
        // Each tile takes its icon, name and id from the same FilterOptions index, and the order
        // of add calls fixes the tile positions that modelIndexMap must match.
        ArrayList<CategoryBean> list = new ArrayList<>();
        CategoryBean item_all = new CategoryBean(R.drawable.ait, FilterOptions.categoryNames[0], FilterOptions.categoryIds[0]);
        list.add(item_all);
        CategoryBean item_suv = new CategoryBean(R.drawable.aiy, FilterOptions.categoryNames[8], FilterOptions.categoryIds[8]);
        list.add(item_suv);
        CategoryBean item_chengyongche = new CategoryBean(R.drawable.aiw, FilterOptions.categoryNames[7], FilterOptions.categoryIds[7]);
        list.add(item_chengyongche);
        CategoryBean item_mpv = new CategoryBean(R.drawable.aiv, FilterOptions.categoryNames[10], FilterOptions.categoryIds[10]);
        list.add(item_mpv);
        CategoryBean item_huoche = new CategoryBean(R.drawable.aix, FilterOptions.categoryNames[9], FilterOptions.categoryIds[9]);
        list.add(item_huoche);
        CategoryBean item_mpc = new CategoryBean(R.drawable.aiz, FilterOptions.categoryNames[4], FilterOptions.categoryIds[4]);
        list.add(item_mpc);
        return list;
    }

    /**
     * All four radios must be registered before refreshFilterViews calls setCheckedIndex on the
     * holder.
     */
    private void bindVehicleTypeRadios() {
        vehicleTypeHolder.addButton(rbVehicleType1);
        vehicleTypeHolder.addButton(rbVehicleType2);
        vehicleTypeHolder.addButton(rbVehicleType3);
        vehicleTypeHolder.addButton(rbVehicleType4);
    }

    /**
     * A fresh adapter with no data is installed each time, so items from the previously opened
     * filter never show while the new list loads. The clicked row's view id is passed on as the
     * parent id that onSecondFilterItemClick later reads back to know which filter to update.
     */
    private void showSecondaryMenu(int id) {
        secondaryAdapter = new SecondaryFilterAdapter(null, getActivity(), R.layout.jx);
        lvAdvanceFilterMenu.setAdapter(secondaryAdapter);
        if (!clickRightMenu.menuOpen) {
            clickRightMenu.openMenu();
        }
        loadSecondaryFilter(id);
    }

    /**
     * Any id other than the five filter rows leaves the list empty, so the menu opens with no
     * items.
     */
    private void loadSecondaryFilter(int id) {
        ArrayList<AdvanceSecondaryFilter> listData = new ArrayList<>();
        switch (id) {
            case R.id.ey:
                listData = SecondaryFilterData.getDisplacementFilters(id);
                break;
            case R.id.f0:
                listData = SecondaryFilterData.getGearBoxFilters(id);
                break;
            case R.id.f7:
                listData = SecondaryFilterData.getSeatNumFilters(id);
                break;
            case R.id.f9:
                listData = SecondaryFilterData.getFuelTypeFilters(id);
                break;
            case R.id.fc:
                listData = SecondaryFilterData.getCountryFilters(id);
                break;
        }
        secondaryAdapter.setData(listData);
    }

    /**
     * 处理二级筛选菜单项点击事件，改变UI上对应的选项状态
     */
    @OnItemClick(R.id.a0x)
    public void onSecondFilterItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The menu closes before the selection is applied, and the checked index of the tapped
        // item decides the new value.
        clickRightMenu.closeMenu();
        AdvanceSecondaryFilter item = secondaryAdapter.getFilterItem(position);
        int indexSelected = item.getCheckedIndex();
        switch (item.getParentId()) {
            case R.id.ey:
                // Displacement is stored as a range. Index 0 means the full range, from 0 to the
                // last displacementValues index; index k above 0 stores the range from k-1 to k,
                // so picking index 2 stores left 1 and right 2. getPaiLiangIndex reverses this
                // mapping.
                if (indexSelected == 0) {
                    AppState.advanceFilter.pai_liang.setLeftIndex(0);
                    AppState.advanceFilter.pai_liang.setRightIndex(FilterOptions.displacementValues.length - 1);
                    tvDisplacementSelected.setText("不限");
                } else if (indexSelected > 0) {
                    AppState.advanceFilter.pai_liang.setLeftIndex(indexSelected - 1);
                    AppState.advanceFilter.pai_liang.setRightIndex(indexSelected);
                    tvDisplacementSelected.setText(item.getFilterDesc());
                }
                break;
            case R.id.f0:
                // Gearbox, seats, fuel and country store the checked index directly; 0 is shown as
                // "不限". A negative index is still stored but leaves the label unchanged.
                AppState.advanceFilter.bian_su_xiang.setIndex(indexSelected);
                if(indexSelected == 0){
                    tvGearBoxSelected.setText("不限");
                }else if(indexSelected > 0){
                    tvGearBoxSelected.setText(item.getFilterDesc());
                }
                break;
            case R.id.f7:
                AppState.advanceFilter.seat_num.setIndex(indexSelected);
                if (indexSelected == 0) {
                    tvSeatNumSelected.setText("不限");
                } else if (indexSelected > 0) {
                    tvSeatNumSelected.setText(item.getFilterDesc());
                }
                break;
            case R.id.f9:
                AppState.advanceFilter.fuel_type.setIndex(indexSelected);
                if (indexSelected == 0) {
                    tvFuelTypeSelected.setText("不限");
                } else if (indexSelected > 0) {
                    tvFuelTypeSelected.setText(item.getFilterDesc());
                }
                break;
            case R.id.fc:
                AppState.advanceFilter.guo_bie.setIndex(indexSelected);
                if (indexSelected == 0) {
                    tvCountySelected.setText("不限");
                } else if (indexSelected > 0) {
                    tvCountySelected.setText(item.getFilterDesc());
                }
                break;
        }

        // The same recolor, persist and recount chain follows every change handler, so the bottom
        // count always reflects what was just saved.
        updateFilterTextColors();
        CarFilterUtils.saveFilter(getActivity());
        requestSearchCount();
    }

    /**
     * CarFilterUtils.hasSelectedFilter decides the mode. When something is selected, the reset
     * button turns R.color.g and becomes clickable, and each label is colored by its own text
     * through highlightIfSelected. Otherwise every label, the city label included, turns
     * R.color.j, reset stops responding and the title returns to "高级筛选". tvCity is not in the
     * highlight list, so in the first branch it keeps the color set elsewhere.
     */
    private void updateFilterTextColors() {
        if (CarFilterUtils.hasSelectedFilter(getActivity(), origin)) {
            btManage.setTextColor(getResources().getColor(R.color.g));
            btManage.setClickable(true);
            highlightIfSelected(tvLeiBie);
            highlightIfSelected(tvPinPai);
            highlightIfSelected(tvYanSe);
            highlightIfSelected(tvDisplacementSelected);
            highlightIfSelected(tvGearBoxSelected);
            highlightIfSelected(tvSeatNumSelected);
            highlightIfSelected(tvFuelTypeSelected);
            highlightIfSelected(tvCountySelected);
            highlightIfSelected(tvPriceSelected);
            highlightIfSelected(tvVehicleAgeSelected);
            highlightIfSelected(tvLiChengSelected);
        } else {
            btManage.setTextColor(getResources().getColor(R.color.j));
            tvLeiBie.setTextColor(getResources().getColor(R.color.j));
            tvCity.setTextColor(getResources().getColor(R.color.j));
            tvPinPai.setTextColor(getResources().getColor(R.color.j));
            tvYanSe.setTextColor(getResources().getColor(R.color.j));
            tvDisplacementSelected.setTextColor(getResources().getColor(R.color.j));
            tvGearBoxSelected.setTextColor(getResources().getColor(R.color.j));
            tvSeatNumSelected.setTextColor(getResources().getColor(R.color.j));
            tvFuelTypeSelected.setTextColor(getResources().getColor(R.color.j));
            tvCountySelected.setTextColor(getResources().getColor(R.color.j));
            tvPriceSelected.setTextColor(getResources().getColor(R.color.j));
            tvVehicleAgeSelected.setTextColor(getResources().getColor(R.color.j));
            tvLiChengSelected.setTextColor(getResources().getColor(R.color.j));
            btManage.setClickable(false);
            tvTitle.setText("高级筛选");
        }


    }

    /**
     * Null or empty text changes nothing and returns false. Text containing "不限" is colored
     * R.color.j and returns false; any other text, such as "3年以内", is colored R.color.g and
     * returns true.
     */
    private boolean highlightIfSelected(TextView textView) {
        if (textView == null || TextUtils.isEmpty(textView.getText().toString())) {
            return false;
        }
        if (textView.getText().toString().contains("不限")) {
            textView.setTextColor(getResources().getColor(R.color.j));
            return false;
        } else {
            textView.setTextColor(getResources().getColor(R.color.g));
            return true;
        }
    }

    /**
     * When opened with origin "price_direct", the price row is hidden and the title becomes
     * "其他条件"; any other origin gets "高级筛选".
     */
    private void updateTitle() {
        if ("price_direct".equals(origin)) {
            hidePriceItem();
            tvTitle.setText("其他条件");
        } else {
            tvTitle.setText("高级筛选");
        }
    }

    private void hidePriceItem() {
        vgJiaGe.setVisibility(View.GONE);

    }

    //点击系统返回键时的回调
    @Override
    public void onBackPressed() {
        // Back posts the event with true as its second argument, while the confirm button posts
        // false, so listeners can tell the two exits apart.
        super.onBackPressed();
        RxBus.getInstance().post(new UsedAdvanceEvent(origin, true));
        finish();

    }

    /**
     * Bound by ButterKnife to the listed ids. The trace engine's enter and exit calls wrap the
     * whole switch, so any new case must stay between them.
     */
    @OnClick({R.id.a0y, R.id.el, R.id.fa, R.id.ey, R.id.f0,
            R.id.f9, R.id.f7, R.id.fc, R.id.r0, R.id.fe, R.id.a2s,
            R.id.a11, R.id.en})
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.a0y://车型分类
                // Picker screens are launched for a result; their choices are applied only in
                // onActivityResult under the matching request code.
                Intent intentCarType = new Intent(getActivity(), CategoryFilterActivity.class);
                startActivityForResult(intentCarType, requestChooseLeiBie);
                break;
            case R.id.en://品牌
                trackClick("品牌");
                Intent intentBrand = new Intent(getActivity(), BrandFilterActivity.class);
                // The brand picker receives a fixed origin tag and the currently stored brand id
                // so it can open on the current choice.
                intentBrand.putExtra("origin", "ADVANCE_FILTER_TO_BRAND");
                intentBrand.putExtra("mBrandid", AppState.advanceFilter.pin_pai.getId());
                startActivityForResult(intentBrand, requestChooseBrand);
                break;
            case R.id.el://城市
                trackClick("城市");
                Intent intentCity = new Intent(getActivity(), ChooseCityActivity.class);
                startActivityForResult(intentCity, requestSelectCity);
                break;
            case R.id.ey://排量
                // Each secondary-menu row sets a picking title first; onMenuClose or
                // buildQueryParams later replaces it with the selection count.
                trackClick("排量");
                tvTitle.setText("选择排量");
                showSecondaryMenu(v.getId());
                break;
            case R.id.f0://变速箱
                trackClick("变速箱");
                tvTitle.setText("选择变速箱");
                showSecondaryMenu(v.getId());
                break;
            case R.id.fa://颜色
                trackClick("颜色");
                Intent intentColor = new Intent(getActivity(), ColorFilterActivity.class);
                startActivityForResult(intentColor, requestChooseColor);
                break;
            case R.id.f7://座位数
                trackClick("座位数");
                tvTitle.setText("选择座位数");
                showSecondaryMenu(v.getId());
                break;
            case R.id.f9://燃料类型
                trackClick("燃料类型");
                tvTitle.setText("选择燃料类型");
                showSecondaryMenu(v.getId());
                break;
            case R.id.fc://国别
                trackClick("国别");
                tvTitle.setText("选择国别");
                showSecondaryMenu(v.getId());
                break;
            case R.id.fe://是否按揭
                // toggleMortgage already persists the flag, so only the count request is added
                // here.
                toggleMortgage();
                requestSearchCount();
                break;
            case R.id.r0://共？辆车  确定按钮
                // Confirm needs no save here because each change was persisted as it happened; it
                // only signals the result and closes.
                RxBus.getInstance().post(new UsedAdvanceEvent(origin, false));
                setResult(RESULT_OK);
                getActivity().finish();
                break;
            case R.id.a1j:
            case R.id.a1p:
            case R.id.a1q:
                requestSearchCount();
                break;
            case R.id.a2s://重置
                // Reset replaces the whole shared filter object with the default for this origin
                // and saves it before redrawing. The mortgage icon is set separately because
                // refreshFilterViews does not touch it. requestSearchCount runs before
                // updateFilterTextColors, so a title set to the selection count can be put back to
                // "高级筛选" when nothing is selected.
                AppState.advanceFilter = CarFilterUtils.createDefaultFilter(getActivity(), origin);
                CarFilterUtils.saveFilter(getActivity());
                refreshFilterViews();
                ivMortgage.setImageResource(AppState.advanceFilter.is_mortgage ? R.drawable.adh : R.drawable.adi);
                requestSearchCount();
                updateFilterTextColors();
                break;
            case R.id.a11://左侧退回键
                onBackPressed();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * 切换是否支持按揭
     */
    private void toggleMortgage() {
        if (AppState.advanceFilter.is_mortgage) {
            ivMortgage.setImageResource(R.drawable.adi);
            AppState.advanceFilter.is_mortgage = false;
        } else {
            ivMortgage.setImageResource(R.drawable.adh);
            AppState.advanceFilter.is_mortgage = true;
        }
        updateFilterTextColors();
        CarFilterUtils.saveFilter(getActivity());
    }

    /**
     * Copies every stored value from AppState.advanceFilter into the widgets without saving
     * anything; it runs at start-up, after reset and on result code 16, and the mortgage icon is
     * not part of it.
     */
    private void refreshFilterViews() {
        // 上次查看车源地
        reloadCity();
        refreshPinPai();

        // 价格范围选择器
        int priceLeftIndex = AppState.advanceFilter.jia_ge.getLeftIndex();
        int priceRightIndex = AppState.advanceFilter.jia_ge.getRightIndex();
        // The price bar gets its right index through PriceFormatter.toRangeIndex, while the label
        // is built from the stored right index as is.
        rsbJiaGe.setRangeIndices(priceLeftIndex, PriceFormatter.toRangeIndex(priceRightIndex));
        updatePriceText(priceLeftIndex, priceRightIndex);

        // 车龄范围选择器
        int vehicleAgeLeftIndex = AppState.advanceFilter.che_ling.getLeftIndex();
        int vehicleAgeRightIndex = AppState.advanceFilter.che_ling.getRightIndex();
        rsbVehicleAge.setRangeIndices(vehicleAgeLeftIndex, vehicleAgeRightIndex);
        updateVehicleAgeText(vehicleAgeLeftIndex, vehicleAgeRightIndex);

        // 里程范围选择器
        rsbLiCheng.setRangeIndices(AppState.advanceFilter.li_cheng.getLeftIndex(), AppState.advanceFilter.li_cheng.getRightIndex());
        updateLiChengText(AppState.advanceFilter.li_cheng.getLeftIndex(), AppState.advanceFilter.li_cheng.getRightIndex());

        // 车源类别 刷新显示
        vehicleTypeHolder.setCheckedIndex(getZhiBaoIndex());


        // 车型分类
        tvLeiBie.setText(AppState.advanceFilter.lei_bie.getText());

        // 延迟选中车型分类
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // 判断车型分类的显示
                int childNum = gv_car_model.getChildCount();
                for (int i = 0; i < childNum; i++) {
                    if (modelIndexMap.get(AppState.advanceFilter.lei_bie.getId()) != null && i == modelIndexMap.get(AppState.advanceFilter.lei_bie.getId())) {
                        modelAdapter.setSelectedPosition(i);
                    }
                }


            }
        }, 300);

        // 变速箱
        int gearBoxIndexSelected = getBianSuXiangIndex();
        // The stored gearbox index is looked up in the same option list the secondary menu shows,
        // so label and menu stay in agreement.
        String gearBoxSelectedDesc = SecondaryFilterData.getSelectedDesc(SecondaryFilterData.getGearBoxFilters(R.id.f0),
                gearBoxIndexSelected);
        tvGearBoxSelected.setText(gearBoxSelectedDesc);

        // 排量
        int paiLiangIndexSelected = getPaiLiangIndex();
        String paiLiangSelectedDesc = SecondaryFilterData.getSelectedDesc(SecondaryFilterData.getDisplacementFilters(R.id.ey),
                paiLiangIndexSelected);
        tvDisplacementSelected.setText(paiLiangSelectedDesc);

        // 颜色
        tvYanSe.setText(AppState.advanceFilter.yan_se.getText());

        // 国别
        String guoBieIndexSelected = SecondaryFilterData.getSelectedDesc(SecondaryFilterData.getCountryFilters(R.id.fc),
                AppState.advanceFilter.guo_bie.getIndex());
        tvCountySelected.setText(guoBieIndexSelected);

        // 燃料类型
        String fuleTypeSelectedDesc = SecondaryFilterData.getSelectedDesc(SecondaryFilterData.getFuelTypeFilters(R.id.f9),
                AppState.advanceFilter.fuel_type.getIndex());
        tvFuelTypeSelected.setText(fuleTypeSelectedDesc);

        // 座位数
        String seatNumSelectedDesc = SecondaryFilterData.getSelectedDesc(SecondaryFilterData.getSeatNumFilters(R.id.f7),
                AppState.advanceFilter.seat_num.getIndex());
        tvSeatNumSelected.setText(seatNumSelectedDesc);
    }

    private int getZhiBaoIndex() {
        return AppState.advanceFilter.zhi_bao.getIndex();
    }

    private int getBianSuXiangIndex() {
        return AppState.advanceFilter.bian_su_xiang.getIndex();
    }

    /**
     * Reverses the mapping in onSecondFilterItemClick: the full range gives 0, and any other range
     * gives its right index. For example, left 1 and right 2 give 2, the item that produced that
     * range. A right index of 0 outside the full range also gives 0.
     */
    private int getPaiLiangIndex() {
        int leftIndex = AppState.advanceFilter.pai_liang.getLeftIndex();
        int rightIndex = AppState.advanceFilter.pai_liang.getRightIndex();
        int indexSelected = 0;
        if (leftIndex == 0 && (FilterOptions.displacementValues.length - 1 == rightIndex)) {
            indexSelected = 0;
        } else if (rightIndex > 0) {
            indexSelected = rightIndex;
        }
        return indexSelected;
    }

    /**
     * The filter parameters come first from buildQueryParams, and the city fields are then added
     * to the same map before the POST.
     */
    private void requestSearchCount() {
        TreeMap<String, Object> treeMap = buildQueryParams();
        // The market's city: search_cityid is always sent. areaid and provinceid are sent only
        // when they are non-empty and not "0".
        treeMap.put("search_cityid", AppState.currentCity.getSearch_cityid());
        if (!TextUtils.isEmpty(AppState.currentCity.getAreaid()) && !"0".equals(AppState.currentCity.getAreaid())) {
            treeMap.put("areaid", AppState.currentCity.getAreaid());
        }
        if (!TextUtils.isEmpty(AppState.currentCity.getProvinceid()) && !"0".equals(AppState.currentCity.getProvinceid())) {
            treeMap.put("provinceid", AppState.currentCity.getProvinceid());
        }
        HttpRequest.postUsedCar(this, ApiUrls.searchCountUrl, treeMap, new SimpleUsedCarCallback<SearchCount>() {
            @Override
            protected void onData(int statuscode, SearchCount data, String fnMsg) throws Exception {
                SearchCount count = data;
                showSearchCount(statuscode, count, fnMsg);
            }

            // The bottom bar is made visible on every successful response. The count text replaces
            // the label only when total and the text from getCartext are both non-empty; an empty
            // total shows a toast and leaves the old text.
            protected void showSearchCount(int statuscode, SearchCount data, String fnMsg) throws Exception {
                SearchCount count = data;
                //动态改变下面显示的数量
                advanced_bottom_item_lly.setVisibility(View.VISIBLE);
                if (count.total != null && !TextUtils.isEmpty(count.total)) {
                    String searchCount = count.getCartext();
                    if (!TextUtils.isEmpty(searchCount)) {
                        advanced_search_counttv.setText(searchCount);
                    }
                } else {
                    Toast.makeText(getActivity(), "返回数据异常", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(ApiError error, int statuscode) {
                switch (statuscode) {
                    case 0:
                        ToastUtils.showRes(R.string.g1);
                        if (error != null) {
                            error.showFailure();
                        }
                        break;
                    case 1:
                        ToastUtils.showText("连接服务器失败");
                        break;
                    case 2:
                        ToastUtils.showRes(R.string.g2);
                        if (error != null) {
                            error.showNetworkFailure();
                        }
                        break;
                    case 3:
                        ToastUtils.showRes(R.string.fw);
                        if (error != null) {
                            error.showFailure();
                        }
                        break;
                    case 4:
                        ToastUtils.showRes(R.string.g1);
                        if (error != null) {
                            error.showFailure();
                        }
                        break;
                    case 5:
                        ToastUtils.showRes(R.string.g1);
                        if (error != null) {
                            error.showFailure();
                        }
                        break;
                    case 6:
                        ToastUtils.showRes(R.string.g1);
                        if (error != null) {
                            error.showFailure();
                        }
                        break;
                }
            }
        });
    }

    /**
     * 车源类别多选框  变更后的回调方法
     *
     * @param source 车源类别选项
     */
    @Override
    public void onSourceChecked(CompoundButton source, int type) {
        // Only a button that is now checked writes its type to zhi_bao; unchecking leaves the
        // stored index unchanged but still triggers the save and recount.
        if (vehicleTypeHolder.isButtonChecked(source)) {
            AppState.advanceFilter.zhi_bao.setIndex(type);
            trackClick("车源类型");

        }

        updateFilterTextColors();
        CarFilterUtils.saveFilter(getActivity());
        requestSearchCount();
    }

    /**
     * 车型选项变更后的回调方法
     */
    @OnItemClick(R.id.a10)
    public void onModelItemClick(AdapterView<?> parent, View view, int position, long id) {
        trackClick("车型");
        // The tapped tile is selected directly, and its name and value are stored as the category
        // text and id, matching what the category picker result stores.
        modelAdapter.setSelectedPosition(position);
        CategoryBean bean = (CategoryBean) parent.getAdapter().getItem(position);
        tvLeiBie.setText(bean.name);
        tvLeiBie.setTextColor(getActivity().getResources().getColor(R.color.g));
        AppState.advanceFilter.lei_bie.setId(bean.value);
        AppState.advanceFilter.lei_bie.setText(bean.name);

        updateFilterTextColors();
        CarFilterUtils.saveFilter(getActivity());
        requestSearchCount();
    }

    private void trackClick(String param) {
        HashMap<String, String> map = new HashMap<>();
        map.put("选项", param);
    }

    /**
     * 当滑块滑动结束时的回调
     * 如果是价格范围则更新价格选项对应的文本
     * 如果是车龄范围则更新车龄选项对应的文本
     * 如果是里程范围则跟新里程选项对应的文本
     */
    @Override
    public void onRangeBarActionUp(UxinRangeBarNoDesc seekBar) {
        // Runs when a slider is released: the bar's indexes are stored, the label updated, and
        // only here is the filter saved and recounted, so dragging sends no requests.
        switch (seekBar.getId()) {
            case R.id.es://价格
                trackClick("价格");
                AppState.advanceFilter.jia_ge.setLeftIndex(seekBar.getLeftIndex());
                AppState.advanceFilter.jia_ge.setRightIndex(seekBar.getRightIndex());
                updatePriceText(seekBar.getLeftIndex(), seekBar.getRightIndex());
                updateFilterTextColors();
                break;
            case R.id.ev://车龄
                trackClick("车龄");
                AppState.advanceFilter.che_ling.setLeftIndex(seekBar.getLeftIndex());
                AppState.advanceFilter.che_ling.setRightIndex(seekBar.getRightIndex());
                updateVehicleAgeText(seekBar.getLeftIndex(), seekBar.getRightIndex());
                updateFilterTextColors();
                break;
            case R.id.ex://里程
                trackClick("里程");
                AppState.advanceFilter.li_cheng.setLeftIndex(seekBar.getLeftIndex());
                AppState.advanceFilter.li_cheng.setRightIndex(seekBar.getRightIndex());
                updateLiChengText(seekBar.getLeftIndex(), seekBar.getRightIndex());
                updateFilterTextColors();
                break;
        }
        // The change flag is set here but not read anywhere in this class.
        filterChanged = false;
        CarFilterUtils.saveFilter(getActivity());
        requestSearchCount();
    }

    @Override
    public void onRangeBarChanged(UxinRangeBarNoDesc seekBar, int leftIndex, int rightIndex) {
        // Called while a slider moves; it updates stored indexes and labels live but neither saves
        // nor requests a count, leaving both to onRangeBarActionUp.
        switch (seekBar.getId()) {
            case R.id.es://价格
                AppState.advanceFilter.jia_ge.setLeftIndex(seekBar.getLeftIndex());
                AppState.advanceFilter.jia_ge.setRightIndex(seekBar.getRightIndex());
                updatePriceText(seekBar.getLeftIndex(), seekBar.getRightIndex());
                updateFilterTextColors();
                break;
            case R.id.ev://车龄
                AppState.advanceFilter.che_ling.setLeftIndex(seekBar.getLeftIndex());
                AppState.advanceFilter.che_ling.setRightIndex(seekBar.getRightIndex());
                updateVehicleAgeText(seekBar.getLeftIndex(), seekBar.getRightIndex());
                updateFilterTextColors();
                break;
            case R.id.ex://里程
                AppState.advanceFilter.li_cheng.setLeftIndex(seekBar.getLeftIndex());
                AppState.advanceFilter.li_cheng.setRightIndex(seekBar.getRightIndex());
                updateLiChengText(seekBar.getLeftIndex(), seekBar.getRightIndex());
                updateFilterTextColors();
                break;
        }
    }

    /**
     * 构建价格选项对应的文本
     */
    private void updatePriceText(int menuLeft, int menuRight) {
        if (tvPriceSelected != null) {
            tvPriceSelected.setText(PriceFormatter.formatPriceRange(menuLeft, menuRight));
        }
    }

    /**
     * 构建车龄选项对应的文本
     */
    private void updateVehicleAgeText(int menuLeft, int menuRight) {
        // Four cases for the age label. If vehicleAgeValues had 7 entries: (0,6) gives "不限"; (0,3)
        // gives value 3 plus "年以内"; (2,6) gives value 2 plus "年以上"; (2,4) gives "value2年-value4年".
        // Because the second case needs a right index above 1, (0,1) falls through to the range
        // form.
        if (menuLeft == 0 && ((FilterOptions.vehicleAgeValues.length - 1) == menuRight)) {
            tvVehicleAgeSelected.setText("不限");
        } else if (menuLeft == 0 && menuRight > 1) {
            tvVehicleAgeSelected.setText(CarFilterUtils.getOptionText(FilterOptions.vehicleAgeValues, menuRight) + "年以内");
        } else if (menuLeft > 0 && (FilterOptions.vehicleAgeValues.length - 1) == menuRight) {
            tvVehicleAgeSelected.setText(CarFilterUtils.getOptionText(FilterOptions.vehicleAgeValues, menuLeft) + "年以上");
        } else {
            tvVehicleAgeSelected.setText(CarFilterUtils.getOptionText(FilterOptions.vehicleAgeValues, menuLeft) + "年-" +
                    CarFilterUtils.getOptionText(FilterOptions.vehicleAgeValues, menuRight) + "年");
        }
    }

    /**
     * 构建里程选项对应的文本
     */
    private void updateLiChengText(int menuLeft, int menuRight) {
        // Same four cases as the vehicle-age label, using mileageValues and the "万公里" unit; a
        // range starting at 0 and ending at index 1 also falls through to the "from-to" form.
        if (menuLeft == 0 && ((FilterOptions.mileageValues.length - 1) == menuRight)) {
            tvLiChengSelected.setText("不限");
        } else if (menuLeft == 0 && menuRight > 1) {
            tvLiChengSelected.setText(CarFilterUtils.getOptionText(FilterOptions.mileageValues, menuRight) + "万公里以内");
        } else if (menuLeft > 0 && (FilterOptions.mileageValues.length - 1) == menuRight) {
            tvLiChengSelected.setText(CarFilterUtils.getOptionText(FilterOptions.mileageValues, menuLeft) + "万公里以上");
        } else {
            tvLiChengSelected.setText(CarFilterUtils.getOptionText(FilterOptions.mileageValues, menuLeft) + "万公里-" +
                    CarFilterUtils.getOptionText(FilterOptions.mileageValues, menuRight) + "万公里");
        }
    }

    /**
     * 获得其他高级页面返回的值
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are applied; after the switch every accepted result, whatever its
        // code, is saved and recounted. Each handled code reads its extras from data without a
        // null check.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case requestChooseColor://获取颜色
                    ClickBean colorBean = (ClickBean) data.getSerializableExtra("color");
                    // The whole returned color object replaces the stored one, so its id and text
                    // come from the picker together.
                    AppState.advanceFilter.yan_se = colorBean;
                    tvYanSe.setText(AppState.advanceFilter.yan_se.getText());
                    tvYanSe.setTextColor(getActivity().getResources().getColor(R.color.g));
                    updateFilterTextColors();
                    filterChanged = false;
                    break;
                case requestChooseBrand:
                    Serie resultSerie = data.getParcelableExtra("serie");
                    Brand resultBrand = data.getParcelableExtra("brand");
                    // The brand is always overwritten, but the series only when one was returned,
                    // so with no series the previously stored series stays and refreshPinPai may
                    // show it.
                    AppState.advanceFilter.pin_pai.setId(resultBrand.getBrandid());
                    AppState.advanceFilter.pin_pai.setText(resultBrand.getBrandname());

                    if (null != resultSerie) {
                        AppState.advanceFilter.che_xi.setId(resultSerie.getSerieid());
                        AppState.advanceFilter.che_xi.setText(resultSerie.getSeriename());
                    }

                    refreshPinPai();
                    tvPinPai.setTextColor(getActivity().getResources().getColor(R.color.g));
                    filterChanged = true;
                    updateFilterTextColors();
                    break;
                case requestSelectCity://选择城市返回值
                    // The city is reloaded from CityLocator rather than from the result extras;
                    // the intent only supplies the changed flag.
                    refreshCity();
                    tvCity.setTextColor(getActivity().getResources().getColor(R.color.g));
                    cityChanged = data.getBooleanExtra("is_city_changed", false);
                    filterChanged = false;
                    break;
                case requestChooseLeiBie://获取车型结果返回值
                    // The picked category is mirrored into the grid when its id maps to a laid-out
                    // tile; any other id clears the grid selection with -1 so no stale tile stays
                    // selected.
                    Category resultCategory = (Category) data.getSerializableExtra("categry");
                    tvLeiBie.setText(resultCategory.getname());
                    tvLeiBie.setTextColor(getActivity().getResources().getColor(R.color.g));
                    AppState.advanceFilter.lei_bie.setId(resultCategory.getid());
                    AppState.advanceFilter.lei_bie.setText(resultCategory.getname());
                    boolean hasThisModel = false;
                    for (int i = 0; i < gv_car_model.getChildCount(); i++) {
                        if (modelIndexMap.get(resultCategory.getid()) != null && i == modelIndexMap.get(resultCategory.getid())) {
                            modelAdapter.setSelectedPosition(i);
                            hasThisModel = true;
                        }
                    }

                    if (!hasThisModel) {
                        modelAdapter.setSelectedPosition(-1);
                    }

                    updateFilterTextColors();
                    filterChanged = false;
                    break;
                case 16:
                    // Result code 16 redraws the title and all filter views from the stored state.
                    updateTitle();
                    refreshFilterViews();
                    break;
            }

            CarFilterUtils.saveFilter(getActivity());
            requestSearchCount();
        }
    }

    /**
     * Reads the current city from CityLocator and copies its id and name into the filter. Any
     * exception is caught and hides the whole city row instead of crashing.
     */
    private void refreshCity() {
        try {
            CityView city = CityLocator.getCurrentCity(getActivity());
            tvCity.setText(city.getCityname());
            AppState.advanceFilter.city.setId(String.valueOf(city.getCityid()));
            AppState.advanceFilter.city.setText(city.getCityname());
        } catch (Exception e) {
            e.printStackTrace();
            vgCity.setVisibility(View.GONE);
        }
    }

    /**
     * 构造具有高级筛选项APP状态
     *
     * @return TreeMap<String, Object>
     */
    private TreeMap<String, Object> buildQueryParams() {
        TreeMap<String, Object> querys = new TreeMap<>();
        querys.put("onlycount", "1");
        if (isHalfCarChecked) {
            querys = CarFilterUtils.putHalfPriceFilterParams(querys);
            querys.put("mortgage", "1");
            int filterCount = CarFilterUtils.getHalfPriceSelectedCount(getActivity());
            if (filterCount != 0 && !clickRightMenu.menuOpen) {
                tvTitle.setText("已选" + filterCount + "项");
            }
        } else {
            querys = CarFilterUtils.putFilterParams(querys);
            int filterCount = CarFilterUtils.getSelectedCount(getActivity());
            if (filterCount != 0 && !clickRightMenu.menuOpen) {
                tvTitle.setText("已选" + filterCount + "项");
            }
        }

        return querys;
    }

    @Override
    public void onMenuOpen() {

    }

    /**
     * 右侧侧滑菜单关闭时的回调方法
     */
    @Override
    public void onMenuClose() {
        if (isHalfCarChecked) {
            int filterCount = CarFilterUtils.getHalfPriceSelectedCount(getActivity());
            if (filterCount != 0) {
                tvTitle.setText("已选" + filterCount + "项");
            } else {
                tvTitle.setText("高级筛选");
            }
        } else {
            int filterCount = CarFilterUtils.getSelectedCount(getActivity());
            if (filterCount != 0) {
                tvTitle.setText("已选" + filterCount + "项");
            } else {
                tvTitle.setText("高级筛选");
            }
        }
    }

    /**
     * The label shows the brand text, and when the brand id is not "0" it appends " - " and the
     * series text, so brand "A" with series "B" reads "A - B".
     */
    private void refreshPinPai() {
        String allText = "";
        allText += AppState.advanceFilter.pin_pai.getText();
        if (!AppState.advanceFilter.pin_pai.getId().equals("0")) {
            allText += " - ";
            allText += AppState.advanceFilter.che_xi.getText();
        }
        tvPinPai.setText(allText);
    }

    private void reloadCity() {
        refreshCity();
    }

    /**
     * These lifecycle overrides only forward events to the imported tracing engine and state
     * monitor around the normal super calls.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
