/*
 * Runs an advanced car-listing filter screen. It loads a FilteUIBean filter state from a
 * subscription passed in the intent, from a global bean or from the app module, and shows it in
 * radio groups, range bars, text rows and a category grid. Each user change is written back into
 * that bean, and then the same three steps run: refreshFilterState recolours rows,
 * FilterHelper.cacheAdvancedFilter stores the state, and refreshSearchCount posts a count query.
 * Searching hands the bean back and finishes the screen. Subscription mode instead posts the bean
 * to the subscription endpoint. The origin extra decides which rows show and where the state comes
 * from.
 */
package com.selvovel.u2market.advancefilter;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.selvovel.commonmodules.brand.BrandFilterActivity;
import com.selvovel.commonmodules.brand.bean.Brand;
import com.selvovel.commonmodules.brand.bean.ClickBean;
import com.selvovel.commonmodules.brand.bean.FilteUIBean;
import com.selvovel.commonmodules.brand.bean.RadioBean;
import com.selvovel.commonmodules.brand.bean.RangeBean;
import com.selvovel.commonmodules.brand.bean.Serie;
import com.selvovel.commonmodules.city.ChooseCityActivity;
import com.selvovel.commonmodules.city.bean.CityView;
import com.selvovel.modules.bean.JsonBean;
import com.selvovel.modules.bean.MySubscriptionBean;
import com.selvovel.modules.bean.SearchCount;
import com.selvovel.modules.common.HttpCallback;
import com.selvovel.modules.impl.U2MarketModuleImpl;
import com.selvovel.modules.u2market.FilterCache;
import com.selvovel.u2market.AppResources.ArrayRes;
import com.selvovel.u2market.AppResources.ColorRes;
import com.selvovel.u2market.AppResources.IdRes;
import com.selvovel.u2market.AppResources.LayoutRes;
import com.selvovel.u2market.AppResources.ResDimen;
import com.selvovel.u2market.AppResources.ResDrawable;
import com.selvovel.u2market.adapter.AdvanceSecondaryFilterAdapter;
import com.selvovel.u2market.adapter.CategoryAdapter;
import com.selvovel.u2market.advancefilter2.AdvanceFilterOptions;
import com.selvovel.u2market.base.BaseActivity;
import com.selvovel.u2market.base.LoadingStatusHelper;
import com.selvovel.u2market.bean.AddSubscriptionResultBean;
import com.selvovel.u2market.bean.AdvanceSecondaryFilter;
import com.selvovel.u2market.bean.Category;
import com.selvovel.u2market.bean.CategoryBean;
import com.selvovel.u2market.bean.SubscriptionTagConnect;
import com.selvovel.u2market.filter2.FilterHelper;
import com.selvovel.u2market.filter2.RequestParams2;
import com.selvovel.u2market.filter2.SettingsPrefs;
import com.selvovel.u2market.filter2.StatsTracker;
import com.selvovel.u2market.filter2.TrackHelper;
import com.selvovel.u2market.filterdata.FilterLabels;
import com.selvovel.u2market.state.AppGlobals;
import com.selvovel.u2market.state.FilterStrings;
import com.selvovel.u2market.view.ClickRightMenu;
import com.selvovel.u2market.view.MyScrollView;
import com.selvovel.u2market.view.OnItemStateListener;
import com.selvovel.u2market.view.PinnedSectionListView;
import com.selvovel.u2market.view.RadioGroupHelper;
import com.selvovel.u2market.view.UISwitchForLocalCar;
import com.selvovel.u2market.view.UxinRangeBarNoDesc;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * 高级筛选页面
 */
public class AdvancedFilterActivity extends BaseActivity implements ClickRightMenu.MenuOpenListener, UxinRangeBarNoDesc.OnRangeBarListener, RadioGroupHelper.OnSelectionListener {
    private LinearLayout advancedFilterLayout;
    private LinearLayout topRowLayout;
    private LinearLayout addSubscriptionLayout;
    private TextView categoryView;
    private ClickRightMenu rightMenu;
    private PinnedSectionListView secondaryFilterList;
    private LinearLayout hotCarLayout;
    private ViewGroup displacementLayout;
    private TextView displacementSelectedView;
    private ViewGroup seatNumLayout;
    private TextView seatNumSelectedView;
    private ViewGroup fuelTypeLayout;
    private TextView fuelTypeSelectedView;
    private LinearLayout vehicleTypeLayout;
    private LinearLayout vehicleTypeBottomLayout;
    private RadioButton localRadio;
    private RadioButton localRadio1;

    private ViewGroup brandLayout;
    private TextView brandView;
    private TextView countySelectedView;
    private ViewGroup countyLayout;
    private RadioButton hotCarRadio0;
    private RadioButton hotCarRadio1;

    private GridView carModelGrid;
    private CategoryAdapter categoryAdapter;
    /**
     * Set from the "isCityChanged" extra that the city picker returns when the screen is not in
     * subscription mode.
     */
    private Boolean cityChanged = false;//是否切换城市
    private Boolean needRefresh = true;//是否需要刷新
    /**
     * Maps a lei_bie id string to the grid cell that should look selected for it. The positions 0
     * to 5 follow the order in which buildCategoryList adds cells, so the two methods must be
     * changed together.
     */
    private HashMap<String, Integer> categoryIndexMap = new HashMap<String, Integer>();
    private ViewGroup containerView;
    private LoadingStatusHelper loadingHelper;
    private AdvanceSecondaryFilterAdapter secondaryAdapter;
    /**
     * Read from the "isHalfCarChecked" extra. When it is true, onCreate replaces origin,
     * buildRadioButtons uses a reduced three-entry value set, and buildStatsParams reports page
     * "3".
     */
    private boolean halfCarChecked = false;//是否是半价购车
    /**
     * Entry-point key read from the intent. Nearly every branch in this class compares it with
     * fixed strings, and isLocalListOrigin derives the storage location of the filter from it.
     */
    private String origin;
    private ViewGroup cityLayout;
    private TextView cityView;
    private TextView priceSelectedView;//价格文本
    private TextView vehicleAgeSelectedView;//车龄文本
    private LinearLayout searchLayout;
    private TextView titleView;
    private MyScrollView scrollView;
    private LinearLayout bottomItemLayout;//搜一搜,添加订阅布局
    private LinearLayout resetLayout;//重置布局
    private TextView searchCountView;
    private LinearLayout localLayout;//本地车布局
    private ImageButton backButton;
    private Button manageButton;

    private String extraText = "";
    private RadioButton emissionUnlimitedRadio;
    private RadioButton emissionStandard1Radio;
    private RadioButton emissionStandard2Radio;
    private RadioButton emissionStandard3Radio;
    private RadioButton gearboxUnlimitedRadio;
    private RadioButton gearboxStandard1Radio;
    private RadioButton gearboxStandard2Radio;
    /**
     * Working filter state that every handler mutates in place. Outside subscription mode it
     * starts as a gson round-trip copy of a shared bean, so the shared bean changes only when the
     * search button stores this object back.
     */
    private FilteUIBean filterState;
    /**
     * Button per label, in insertion order. The order decides which row a button lands in, and
     * lookups by label find the installment, certified and personal buttons.
     */
    private Map<String, RadioButton> radioButtonsByName;
    /**
     * Tag value per label for the source-type buttons. Whether the installment label is present
     * after trimming also feeds the installmentChecked flag in refreshFilterState.
     */
    private Map<String, String> radioValuesByName;
    /**
     * Holds the source-type buttons created at runtime by buildRadioButtons. The other four groups
     * hold buttons that come from the layout.
     */
    private RadioGroupHelper zhiBaoGroup;
    private RadioGroupHelper localGroup;
    private RadioGroupHelper emissionGroup;
    private RadioGroupHelper gearboxGroup;
    private RadioGroupHelper hotCarGroup;

    final int zeroIndex = 0;
    final int oneIndex = 1;
    final int twoIndex = 2;
    final int threeIndex = 3;

    private ViewGroup priceLayout;//价格布局布局
    private ViewGroup vehicleAgeLayout;//车龄
    /**
     * City area and province ids used only by saveSubscription. They come from the edited
     * subscription or from the city picker, and an empty or "0" value is not sent.
     */
    private String areaId = "";
    private String provinceId = "";
    private UxinRangeBarNoDesc priceRangeBar;//价格设置
    private UxinRangeBarNoDesc displacementRangeBar;//排量设置
    private UxinRangeBarNoDesc vehicleAgeRangeBar;//车龄设置
    private UxinRangeBarNoDesc mileageRangeBar;//里程设置
    private ViewGroup countryTypeLayout;
    private TextView countryTypeSelectedView;
    private TextView displacementRangeView;
    private TextView mileageSelectedView;
    private TextView colorView;

    /**
     * Returns this activity through getActivity2, which the anonymous listeners below call to
     * reach the outer instance.
     */
    @Override
    public BaseActivity getActivity() {
        return getActivity2();
    }

    public BaseActivity getActivity2() {
        return this;
    }

    private ViewGroup localCarLayout;
    private UISwitchForLocalCar localCarSwitch;

    /**
     * 绑定视图
     */
    private void bindViews() {
        // Each lookup casts to a concrete widget class. The layout must supply every id with a
        // matching view type, otherwise onCreate fails with a ClassCastException.
        topRowLayout = (LinearLayout) findViewById(IdRes.one_vehicletypeLLy);
        searchLayout = (LinearLayout) findViewById(IdRes.ll_search);
        advancedFilterLayout = (LinearLayout) findViewById(IdRes.advanced_filte_lly);
        addSubscriptionLayout = (LinearLayout) findViewById(IdRes.add_subscription_filte_lly);
        hotCarLayout = (LinearLayout) findViewById(IdRes.LL_hotcar);
        countryTypeLayout = (ViewGroup) findViewById(IdRes.llCountryType);
        countryTypeSelectedView = (TextView) findViewById(IdRes.tvCountryTypeSelected);
        localLayout = (LinearLayout) findViewById(IdRes.LL_local);
        displacementRangeBar = (UxinRangeBarNoDesc) findViewById(IdRes.rsbPaiLiang);
        displacementRangeView = (TextView) findViewById(IdRes.tvPaiLiangSelected);
        vehicleTypeBottomLayout = (LinearLayout) findViewById(IdRes.vehicletye_bottom_lly);
        localRadio = (RadioButton) findViewById(IdRes.rbLocal);
        localRadio1 = (RadioButton) findViewById(IdRes.rbLocal1);
        emissionUnlimitedRadio = (RadioButton) findViewById(IdRes.rb_emission_unlimited);
        emissionStandard1Radio = (RadioButton) findViewById(IdRes.rb_emission_standard1);
        emissionStandard2Radio = (RadioButton) findViewById(IdRes.rb_emission_standard2);
        emissionStandard3Radio = (RadioButton) findViewById(IdRes.rb_emission_standard3);
        gearboxUnlimitedRadio = (RadioButton) findViewById(IdRes.rb_gearbox_unlimited);
        gearboxStandard1Radio = (RadioButton) findViewById(IdRes.rb_gearbox_standard1);
        gearboxStandard2Radio = (RadioButton) findViewById(IdRes.rb_gearbox_standard2);
        hotCarRadio0 = (RadioButton) findViewById(IdRes.rb_hotcar0);
        hotCarRadio1 = (RadioButton) findViewById(IdRes.rb_hotcar1);

        titleView = (TextView) findViewById(IdRes.tvTitle);
        containerView = (ViewGroup) findViewById(IdRes.vgContainer);
        scrollView = (MyScrollView) findViewById(IdRes.msvAdvance);

        backButton = (ImageButton) findViewById(IdRes.imgBtBack);
        manageButton = (Button) findViewById(IdRes.btManage);
        // The manage button starts hidden. setupViews still relabels it, and refreshFilterState
        // keeps changing its colour and whether it is clickable.
        manageButton.setVisibility(View.GONE);
        bottomItemLayout = (LinearLayout) findViewById(IdRes.advanced_bottom_item_lly);
        resetLayout = (LinearLayout) findViewById(IdRes.resetinfo_lly);
        searchCountView = (TextView) findViewById(IdRes.advanced_search_counttv);
        seatNumLayout = (ViewGroup) findViewById(IdRes.vgSeatNum);
        seatNumSelectedView = (TextView) findViewById(IdRes.tvSeatNumSelected);
        fuelTypeLayout = (ViewGroup) findViewById(IdRes.vgFuelType);
        fuelTypeSelectedView = (TextView) findViewById(IdRes.tvFuelTypeSelected);
        displacementLayout = (ViewGroup) findViewById(IdRes.llDisplacement);
        displacementSelectedView = (TextView) findViewById(IdRes.tvDisplacementSelected);
        brandView = (TextView) findViewById(IdRes.tvPinPai);
        brandLayout = (ViewGroup) findViewById(IdRes.vgPinPai);
        cityView = (TextView) findViewById(IdRes.tvcity);
        cityLayout = (ViewGroup) findViewById(IdRes.vgcity);
        localCarSwitch = (UISwitchForLocalCar) findViewById(IdRes.uiLocalCarSwitch);
        localCarLayout = (ViewGroup) findViewById(IdRes.vgLocalCar);
        priceLayout = (ViewGroup) findViewById(IdRes.vgJiaGe);//价格筛选布局
        priceSelectedView = (TextView) findViewById(IdRes.tvPriceSelected);
        vehicleAgeSelectedView = (TextView) findViewById(IdRes.tvVehicleAgeSelected);
        mileageSelectedView = (TextView) findViewById(IdRes.tvLiChengSelected);
        /** 价格 */
        priceRangeBar = (UxinRangeBarNoDesc) findViewById(IdRes.rsbJiaGe);
        /** 车龄 */
        vehicleAgeRangeBar = (UxinRangeBarNoDesc) findViewById(IdRes.rsbVehicleAge);
        vehicleAgeLayout = (ViewGroup) findViewById(IdRes.vgVehicleAge);
        /** 里程 */
        mileageRangeBar = (UxinRangeBarNoDesc) findViewById(IdRes.rsbLiCheng);
        colorView = (TextView) findViewById(IdRes.tvYanSe);
        countyLayout = (ViewGroup) findViewById(IdRes.vgCounty);
        countySelectedView = (TextView) findViewById(IdRes.tvCountySelected);
        carModelGrid = (GridView) findViewById(IdRes.gv_car_model);//热门车型九宫格
        categoryView = (TextView) findViewById(IdRes.tvLeiBie);
        rightMenu = (ClickRightMenu) findViewById(IdRes.id_menu);

        // 填充二级菜单内容
        secondaryFilterList = (PinnedSectionListView) findViewById(IdRes.lvAdvanceFilterMenu);
        vehicleTypeLayout = (LinearLayout) findViewById(IdRes.LL_VehicleType);

        // This local cityView shadows the TextView field of the same name. The click listener goes
        // on the whole vgcity row, while the field stays the label inside it.
        View cityView = findViewById(IdRes.vgcity);
        View classifyView = findViewById(IdRes.vgLeiBie);
        View colorView = findViewById(IdRes.vgYanSe);
        View countryTypeView = findViewById(IdRes.llCountryType);

        // Every row routes to onClick(View), which dispatches on the view id. A new clickable row
        // therefore also needs a branch there.
        backButton.setOnClickListener(this);
        cityView.setOnClickListener(this);
        brandLayout.setOnClickListener(this);
        classifyView.setOnClickListener(this);
        colorView.setOnClickListener(this);
        manageButton.setOnClickListener(this);
        displacementLayout.setOnClickListener(this);
        seatNumLayout.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        addSubscriptionLayout.setOnClickListener(this);
        countryTypeView.setOnClickListener(this);
        resetLayout.setOnClickListener(this);
        fuelTypeLayout.setOnClickListener(this);
        countyLayout.setOnClickListener(this);
        /** 设置二级菜单响应动作 */
        secondaryFilterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                // Closes the slide menu before applying the choice. onMenuClosed then restores the
                // screen title that onClick replaced.
                rightMenu.close();
                AdvanceSecondaryFilter advanceSecondaryFilter = secondaryAdapter.getFilterItem(index);
                int selectedIndex = advanceSecondaryFilter.getCheckedIndex();
                // For displacement, item 0 resets the range to the whole array, and item n greater
                // than 0 maps to the adjacent index pair [n-1, n]. For example, picking item 3
                // stores left 2 and right 3, and getDisplacementIndex later turns that back into
                // item 3.
                if (advanceSecondaryFilter.getParentId() == IdRes.llDisplacement) {
                    if (selectedIndex == 0) {
                        filterState.pai_liang.setLeftIndex(0);
                        filterState.pai_liang.setRightIndex(FilterStrings.displacementValues.length - 1);
                        displacementSelectedView.setText("不限");
                    } else if (selectedIndex > 0) {
                        filterState.pai_liang.setLeftIndex(selectedIndex - 1);
                        filterState.pai_liang.setRightIndex(selectedIndex);
                        displacementSelectedView.setText(advanceSecondaryFilter.getFilterDesc());
                    }
                } else if (advanceSecondaryFilter.getParentId() == IdRes.vgSeatNum) {
                    // Seat number, fuel type and origin country each store the plain item index.
                    // Index 0 shows the "不限" (no limit) text, and any other index shows the item
                    // description.
                    filterState.seat_num.setIndex(selectedIndex);
                    if (selectedIndex == 0) {
                        seatNumSelectedView.setText("不限");
                    } else if (selectedIndex > 0) {
                        seatNumSelectedView.setText(advanceSecondaryFilter.getFilterDesc());
                    }
                } else if (advanceSecondaryFilter.getParentId() == IdRes.vgFuelType) {
                    filterState.fuel_type.setIndex(selectedIndex);
                    if (selectedIndex == 0) {
                        fuelTypeSelectedView.setText("不限");
                    } else if (selectedIndex > 0) {
                        fuelTypeSelectedView.setText(advanceSecondaryFilter.getFilterDesc());
                    }
                } else if (advanceSecondaryFilter.getParentId() == IdRes.vgCounty) {
                    filterState.guo_bie.setIndex(selectedIndex);
                    if (selectedIndex == 0) {
                        countySelectedView.setText("不限");
                    } else if (selectedIndex > 0) {
                        countySelectedView.setText(advanceSecondaryFilter.getFilterDesc());
                    }
                } else if (advanceSecondaryFilter.getParentId() == IdRes.llCountryType) {
                    // The country type bean may be missing from the state, so it is created on
                    // first use before the index is stored.
                    RadioBean countryType = filterState.getCountry_type();
                    if (countryType == null) {
                        countryType = new RadioBean();
                        filterState.setCountry_type(countryType);
                    }
                    countryType.setIndex(selectedIndex);
                    if (selectedIndex == 0) {
                        countryTypeSelectedView.setText("不限");
                    } else if (selectedIndex > 0) {
                        countryTypeSelectedView.setText(advanceSecondaryFilter.getFilterDesc());
                    }
                }
                // The order is recolour, then cache, then query the count, so the cached state and
                // the count request both see the new choice.
                refreshFilterState();
                FilterHelper.cacheAdvancedFilter(AdvancedFilterActivity.this.getActivity2());
                refreshSearchCount();
            }
        });


        carModelGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A grid tap marks the cell and copies the CategoryBean name and value into
                // lei_bie. This is the same field that the category picker result writes in
                // onActivityResult case 2.
                categoryAdapter.setSelectedPosition(position);
                CategoryBean categoryBean = (CategoryBean) parent.getAdapter().getItem(
                        position);
                categoryView.setText(categoryBean.name);
                categoryView.setTextColor(getActivity2().getResources().getColor(ColorRes.a4));
                filterState.lei_bie.setId(categoryBean.value);
                filterState.lei_bie.setText(categoryBean.name);
                refreshFilterState();
                FilterHelper.cacheAdvancedFilter(AdvancedFilterActivity.this.getActivity2());

                refreshSearchCount();

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_advanced_filtes);
        bindViews();
        swipeBackLayout.setBackTriggerWidth(0);

        // The extras are read before setupViews because loadFilterState, buildRadioButtons and
        // updateTitle all branch on origin and halfCarChecked.
        origin = getIntent().getStringExtra("origin");
        halfCarChecked = getIntent().getBooleanExtra("isHalfCarChecked", false);
        searchBsms = getIntent().getStringExtra("search_bsms");
        // Half-car mode overrides whatever origin was passed. "market_half_price_advance" is not
        // on the isLocalListOrigin exclusion list, so the state is then read from and written to
        // AppGlobals.filterBean.
        if (halfCarChecked) {
            origin = "market_half_price_advance";
        }
        loadingHelper = new LoadingStatusHelper(containerView, getLayoutInflater());
        // The groups must exist before setupViews, because bindRadioGroups fills them and
        // setupViews attaches this activity as their listener.
        zhiBaoGroup = new RadioGroupHelper();
        localGroup = new RadioGroupHelper();
        emissionGroup = new RadioGroupHelper();
        gearboxGroup = new RadioGroupHelper();
        hotCarGroup = new RadioGroupHelper();
        // The index map is filled before setupViews, because the delayed grid runnable in
        // restoreFilterViews and the category result both read it.
        initCategoryIndexMap();
        setupViews();
    }

    /**
     * Builds the source-type buttons from a label-to-value table. It reads filterState, so
     * loadFilterState must already have run.
     */
    private void buildRadioButtons() {
        // A LinkedHashMap keeps insertion order, and that order becomes the on-screen order of the
        // buttons.
        radioValuesByName = new LinkedHashMap<>();
        radioValuesByName.put(FilterLabels.noLimitsText, "0");
        radioValuesByName.put(FilterLabels.qualityText, "2");
        radioValuesByName.put(FilterLabels.ownerCarText, "3");
        radioValuesByName.put(FilterLabels.cashPurchase,"4" );//首付购车
        radioValuesByName.put(FilterLabels.installmentPurchase, "1");
        // In local-list origins the table is trimmed unless zhi_bao is 3 or quality_query_type is
        // 4. Half-car mode keeps three entries and tags the unlimited entry "1". Other modes drop
        // only the installment entry and keep four. When the trim is skipped, the bottom row is
        // forced visible.
        if (isLocalListOrigin()) {
            if (3 != filterState.getZhi_bao().getIndex() && 4 != filterState.getQuality_query_type().getIndex()) {
                if (halfCarChecked) {
                    radioValuesByName.clear();
                    radioValuesByName.put(FilterLabels.noLimitsText, "1");
                    radioValuesByName.put(FilterLabels.qualityText, "2");
                    radioValuesByName.put(FilterLabels.cashPurchase, "4");
                } else {
                    radioValuesByName.remove(FilterLabels.installmentPurchase);
                }
            } else {
                vehicleTypeBottomLayout.setVisibility(View.VISIBLE);
            }
        }

        radioButtonsByName = new LinkedHashMap<>();
        for (String buttonName : radioValuesByName.keySet()) {
            String value = radioValuesByName.get(buttonName);
            RadioButton radioButton = createRadioButton();
            radioButton.setTag(value);
            radioButton.setText(buttonName);
            radioButtonsByName.put(buttonName, radioButton);
            // The size is checked after the put, so the first three buttons fill the top row and
            // the fourth and fifth go to the bottom row.
            if (radioButtonsByName.size() > 3) {
                vehicleTypeBottomLayout.addView(radioButton);
            } else {
                topRowLayout.addView(radioButton);
            }
        }

        // 用不可见按钮补齐第二行
        int remainCount = 6 - radioButtonsByName.size();
        if (remainCount <= 2) {
            for (int i = 0; i < remainCount; i++) {
                RadioButton radioButton = createRadioButton();
                radioButton.setVisibility(View.INVISIBLE);
                vehicleTypeBottomLayout.addView(radioButton);
            }
        }
    }

    private RadioButton createRadioButton() {
        // A width of 0 with weight 1 gives each button an equal share of its row.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,
                getResources().getDimensionPixelOffset(ResDimen.advanced_filte_activity_radio_button_height));
        layoutParams.weight = 1;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.leftMargin = getResources().getDimensionPixelOffset(
                ResDimen.indicator_right_padding);

        RadioButton radioButton = new RadioButton(getActivity2());
        radioButton.setLayoutParams(layoutParams);
        // On KitKat and earlier, reflection clears the private mButtonDrawable field of the
        // superclass to remove the radio circle. Later versions call setButtonDrawable(null). If
        // the reflection fails, the stack trace is printed and the button keeps its default
        // drawable.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                Field field = radioButton.getClass().getSuperclass()
                        .getDeclaredField("mButtonDrawable");
                field.setAccessible(true);
                field.set(radioButton, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            radioButton.setButtonDrawable(null);
        }
        radioButton.setBackgroundResource(ResDrawable.bg_category_radiobutton_selector);
        radioButton.setTextColor(getResources().getColorStateList(ColorRes.category_radiobutton_text_selector));
        radioButton.setGravity(Gravity.CENTER);

        return radioButton;
    }

    /**
     * 页面控件设置
     */
    public void setupViews() {
        // The half_price_direct origin hides the whole vehicle-type section.
        if ("half_price_direct".equals(origin)) {
            vehicleTypeLayout.setVisibility(View.GONE);
        }
        manageButton.setText("重置");

        // A fully transparent selector replaces the grid's default press highlight, so only the
        // adapter's own selection styling shows.
        carModelGrid.setSelector(new ColorDrawable(0));
        categoryAdapter = new CategoryAdapter(getActivity2(), buildCategoryList());
        carModelGrid.setAdapter(categoryAdapter);
        carModelGrid.setHorizontalSpacing(getResources().getDimensionPixelSize(ResDimen.c5));
        // The order matters. The state loads first, buttons are built from it, groups are bound,
        // views restore from the state, then title and colours follow. The range-bar and group
        // listeners are attached only after that restore.
        loadFilterState();
        buildRadioButtons();
        bindRadioGroups();
        restoreFilterViews();
        updateTitle();
        refreshFilterState();
        priceRangeBar.setOnUxinRangeBarActionUpListener(this);
        vehicleAgeRangeBar.setOnUxinRangeBarActionUpListener(this);
        mileageRangeBar.setOnUxinRangeBarActionUpListener(this);
        displacementRangeBar.setOnUxinRangeBarActionUpListener(this);

        zhiBaoGroup.setListener(this);
        localGroup.setListener(this);
        emissionGroup.setListener(this);
        gearboxGroup.setListener(this);
        hotCarGroup.setListener(this);
        // The bottom bar starts hidden. refreshSearchCount shows it right away in subscription
        // mode, and otherwise shows it once the count reply arrives.
        bottomItemLayout.setVisibility(View.GONE);

        rightMenu.setOnMenuOpenListener(this);
        scrollView.setMyScrollViewListener(new MyScrollView.ScrollChangeListener() {

            @Override
            public void onScrollChanged(ScrollView scroll, int currentX, int currentY, int oldX, int oldY) {
                // A vertical scroll larger than the touch slop closes an open slide menu, so the
                // menu does not stay over content that has moved.
                if (Math.abs(oldY - currentY) > ViewConfiguration.getTouchSlop()) {
                    if (rightMenu.isOpen) {
                        rightMenu.close();
                    }
                }
            }
        });

        localCarSwitch.setOnSwitchChangedListener(new OnItemStateListener() {

            @Override
            public void onItemStateChanged(View item, int value, boolean isOn) {
                // The switch value is stored as only_local unchanged as a string. onlyLocal is
                // used only in the stats event: value 0 reports type "1" and value 1 reports type
                // "0".
                String onlyLocal="0";
                switch (value) {
                    case 0:
                        onlyLocal="1";
                        Log.e("rjf", "OFF");
                        break;
                    case 1:
                        onlyLocal="0";
                        Log.e("rjf", "ON");
                        break;
                }
                filterState.setOnly_local(value + "");
                // refreshFilterState ends by setting the switch back from only_local, so the
                // switch and the bean stay in step.
                refreshFilterState();
                refreshSearchCount();
                StatsTracker.trackEvent("c", "directcar_switch#type=" + onlyLocal);
            }
        });
        // First count query, sent once the restored state is in place.
        refreshSearchCount();
    }

    private void initCategoryIndexMap() {
        categoryIndexMap.put("0", 0);
        categoryIndexMap.put("8", 1);
        categoryIndexMap.put("7", 2);
        categoryIndexMap.put("10", 3);
        categoryIndexMap.put("9", 4);
        categoryIndexMap.put("4", 5);
    }

    /**
     * Builds the six grid cells from FilterStrings entries at indices 0, 8, 7, 10, 9 and 4, in
     * that order. Each cell's grid position is its index in this list.
     */
    private ArrayList<CategoryBean> buildCategoryList() {
        ArrayList<CategoryBean> categoryList = new ArrayList<CategoryBean>();
        categoryList.add(new CategoryBean(ResDrawable.shaixuan_mg_buxian,
                FilterStrings.categoryTexts[0], FilterStrings.categoryValues[0]));
        categoryList.add(new CategoryBean(ResDrawable.shaixuan_mg_suv,
                FilterStrings.categoryTexts[8], FilterStrings.categoryValues[8]));
        categoryList.add(new CategoryBean(ResDrawable.shaixuan_mg_mpv,
                FilterStrings.categoryTexts[7], FilterStrings.categoryValues[7]));
        categoryList.add(new CategoryBean(ResDrawable.shaixuan_mg_mianbaoche,
                FilterStrings.categoryTexts[10], FilterStrings.categoryValues[10]));
        categoryList.add(new CategoryBean(ResDrawable.shaixuan_mg_paoche,
                FilterStrings.categoryTexts[9], FilterStrings.categoryValues[9]));
        categoryList.add(new CategoryBean(ResDrawable.shaixuan_mg_zhongxingche,
                FilterStrings.categoryTexts[4], FilterStrings.categoryValues[4]));
        return categoryList;
    }

    /**
     * The source-type buttons join zhiBaoGroup in map order. The other groups take the fixed
     * buttons from the layout.
     */
    private void bindRadioGroups() {
        for (String buttonName : radioButtonsByName.keySet()) {
            RadioButton radioButton = radioButtonsByName.get(buttonName);
            zhiBaoGroup.addButton(radioButton);
        }
        localGroup.addButton(localRadio);
        localGroup.addButton(localRadio1);
        emissionGroup.addButton(emissionUnlimitedRadio);
        emissionGroup.addButton(emissionStandard1Radio);
        emissionGroup.addButton(emissionStandard2Radio);
        emissionGroup.addButton(emissionStandard3Radio);
        gearboxGroup.addButton(gearboxUnlimitedRadio);
        gearboxGroup.addButton(gearboxStandard1Radio);
        gearboxGroup.addButton(gearboxStandard2Radio);
        hotCarGroup.addButton(hotCarRadio0);
        hotCarGroup.addButton(hotCarRadio1);
    }

    /**
     * 打开右侧二级菜单
     */
    private void showSecondaryFilter(int filterId) {
        secondaryAdapter = new AdvanceSecondaryFilterAdapter(null, getActivity2(),
                LayoutRes.item_listview_serie);
        secondaryFilterList.setAdapter(secondaryAdapter);

        if (!rightMenu.isOpen) {
            rightMenu.open();
        }
        loadSecondaryFilterItems(filterId);
    }

    /**
     * The row id selects the option builder and is passed into it. The item click handler in
     * bindViews dispatches on getParentId against the same ids. An unknown id leaves the list
     * empty.
     */
    private void loadSecondaryFilterItems(int filterId) {
        ArrayList<AdvanceSecondaryFilter> secondaryItems = new ArrayList<>();
        if (filterId == IdRes.llDisplacement) {
            secondaryItems = AdvanceFilterOptions.displacementOptions(filterId);
        } else if (filterId == IdRes.vgSeatNum) {
            secondaryItems = AdvanceFilterOptions.seatCountOptions(filterId);
        } else if (filterId == IdRes.vgFuelType) {
            secondaryItems = AdvanceFilterOptions.fuelTypeOptions(filterId);
        } else if (filterId == IdRes.vgCounty) {
            secondaryItems = AdvanceFilterOptions.sourceOptions(filterId);
        } else if (filterId == IdRes.llCountryType) {
            secondaryItems = AdvanceFilterOptions.nationalityOptions(filterId);
        }
        secondaryAdapter.replaceItems(secondaryItems);
    }

    /**
     * 根据选择的筛选条件改变界面
     */
    private void refreshFilterState() {
        // This is true when the installment label survived the trimming in buildRadioButtons. It
        // does not depend on whether that button is checked.
        boolean installmentChecked = radioValuesByName.get(FilterLabels.installmentPurchase) != null;
        // With any custom filter, the reset area shows, the manage button becomes active, and
        // showText colours each row. Otherwise every row is greyed, the manage button is disabled,
        // the title is refreshed and the reset area is hidden.
        if (FilterHelper.hasCustomFilter(filterState, origin, installmentChecked)) {
            resetLayout.setVisibility(View.VISIBLE);
            manageButton.setTextColor(getResources().getColor(ColorRes.a4));
            manageButton.setClickable(true);
            showText(cityView);
            showText(categoryView);
            showText(brandView);
            showText(colorView);
            showText(displacementRangeView);
            showText(seatNumSelectedView);
            showText(fuelTypeSelectedView);
            showText(countySelectedView);
            showText(priceSelectedView);
            showText(vehicleAgeSelectedView);
            showText(mileageSelectedView);
            showText(countryTypeSelectedView);
        } else {
            manageButton.setTextColor(getResources().getColor(ColorRes.a6));
            categoryView.setTextColor(getResources().getColor(ColorRes.a6));
            cityView.setTextColor(getResources().getColor(ColorRes.a6));
            brandView.setTextColor(getResources().getColor(ColorRes.a6));
            colorView.setTextColor(getResources().getColor(ColorRes.a6));
            displacementRangeView.setTextColor(getResources().getColor(ColorRes.a6));
            seatNumSelectedView.setTextColor(getResources().getColor(ColorRes.a6));
            fuelTypeSelectedView.setTextColor(getResources().getColor(ColorRes.a6));
            countySelectedView.setTextColor(getResources().getColor(ColorRes.a6));
            priceSelectedView.setTextColor(getResources().getColor(ColorRes.a6));
            vehicleAgeSelectedView.setTextColor(getResources().getColor(ColorRes.a6));
            mileageSelectedView.setTextColor(getResources().getColor(ColorRes.a6));
            countryTypeSelectedView.setTextColor(getResources().getColor(ColorRes.a6));
            manageButton.setClickable(false);
            updateTitle();
            resetLayout.setVisibility(View.GONE);
        }
        // Only the exact string "1" turns the local-car switch on. Null, "0" and any other value
        // set it to 0.
        if ("1".equals(filterState.getOnly_local())) {
            localCarSwitch.setValue(1);
        } else {
            localCarSwitch.setValue(0);
        }
    }

    /**
     * Text containing "不限" is greyed and returns false. Any other non-empty text gets the active
     * colour and returns true. A null view or empty text leaves the colour unchanged.
     */
    private boolean showText(TextView txt) {
        boolean rlt = false;
        if (txt != null && !TextUtils.isEmpty(txt.getText().toString())) {
            if (txt.getText().toString().contains("不限")) {
                txt.setTextColor(getResources().getColor(ColorRes.a6));
            } else {
                txt.setTextColor(getResources().getColor(ColorRes.a4));
                rlt = true;
            }
        }
        return rlt;
    }

    /**
     * 更新标题内容
     */
    private void updateTitle() {
        if ("half_price_direct".equals(origin)) {
        }
        // Brand-direct origins hide the brand row and price_direct hides the price row. Both keep
        // the "其他条件" title. This method only hides rows and never shows them again in those
        // branches.
        if ("brand_direct".equals(origin)
                || "brand_filter_direct".equals(origin)
                || "half_price_direct_by_home_recommend".equals(origin)) {

            titleView.setText("其他条件");
            hideBrandLayout();
        } else if ("price_direct".equals(origin)) {
            hidePriceLayout();
            titleView.setText("其他条件");
        } else if ("subscript_enter_advance".equals(origin)) {
            titleView.setText("订阅车源");
            advancedFilterLayout.setVisibility(View.GONE);
            addSubscriptionLayout.setVisibility(View.VISIBLE);
            brandLayout.setVisibility(View.VISIBLE);
            priceLayout.setVisibility(View.VISIBLE);
            cityLayout.setVisibility(View.VISIBLE);
            localLayout.setVisibility(View.GONE);
            hotCarLayout.setVisibility(View.GONE);
        } else {
            titleView.setText("高级筛选");
        }
    }

    private void hidePriceLayout() {
        priceLayout.setVisibility(View.GONE);
    }

    private void hideBrandLayout() {
        brandLayout.setVisibility(View.GONE);
    }

    /**
     * 按钮点击事件
     */
    @Override
    public void onClick(View view) {
        int vId = view.getId();
        // Nothing happens if the app module is null. An empty tag list gives the "add at least one
        // condition" toast. A new subscription whose string is already in the filter cache gives
        // the "already exists" toast. Editing an existing subscription skips that duplicate check.
        if (vId == IdRes.add_subscription_filte_lly) {
            SubscriptionTagConnect tagConnect = new SubscriptionTagConnect(this);
            if (U2MarketModuleImpl.getU2AppModule() != null) {
                FilterCache filterCache = U2MarketModuleImpl.getU2AppModule().getFilterCache();
                if (tagConnect.getSubTagListNoCityCheck(filterState).size() == 0) {
                    Toast.makeText(AdvancedFilterActivity.this,
                            "请至少添加一个筛选条件", Toast.LENGTH_SHORT)
                            .show();
                } else if (subscriptionItem == null
                        && filterCache
                        .hasFilter(filterState.getFilterUIBeanString())) {
                    Toast.makeText(AdvancedFilterActivity.this,
                            "您的订阅条件已存在！", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    saveSubscription();
                }
            }
        } else if (vId == IdRes.imgBtBack) {
            finish();
        } else if (vId == IdRes.resetinfo_lly) {// 底部重置点击
            // The tracking page name depends on origin. brand_direct and price_direct have their
            // own names, and every other origin uses Market_filter_reset.
            if ("brand_direct".equals(origin)) {
                TrackHelper.trackPage(getActivity2(),
                        "Quick_brand_others_reset");
            } else if ("price_direct".equals(origin)) {
                TrackHelper.trackPage(getActivity2(),
                        "Quick_price_others_reset");
            } else {
                TrackHelper.trackPage(getActivity2(),
                        "Market_filter_reset");
            }

            // Subscription mode rebuilds a fresh bean. Other modes reset only part of the state,
            // and pass whether a button keyed "分期购" exists as the third argument.
            if ("subscript_enter_advance".equals(origin)) {
                filterState = FilterHelper.createFilterBean(getActivity2(), origin);
            } else {
                RadioButton installmentRadio = radioButtonsByName.get("分期购");
                if (installmentRadio != null) {
                    FilterHelper.resetFilterPartial(filterState, origin, true);
                } else {
                    FilterHelper.resetFilterPartial(filterState, origin, false);
                }
            }
            // After a reset, the state is cached, every widget is redrawn from the bean, and only
            // then are the count and colours refreshed.
            FilterHelper.cacheAdvancedFilter(getActivity2());
            restoreFilterViews();
            refreshSearchCount();
            refreshFilterState();
            StatsTracker.trackEvent("c",
                    "more_filter_reset#page=" + AppGlobals.sourceType);
        } else if (vId == IdRes.vgPinPai) {// 跳转到品牌界面
            TrackHelper.trackPage(getActivity2(), "Market_filter_brand");
            Intent brandIntent = new Intent(getActivity2(),
                    BrandFilterActivity.class);
            if ("half_price_direct".equals(origin)) {
                brandIntent.putExtra("origin", "half_price_direct");
            } else {
                brandIntent.putExtra("origin", "advancedfilteractivity");
            }
            startActivityForResult(brandIntent, 1);

        } else if (vId == IdRes.vgLeiBie) {// 类别
            Intent classifyIntent = new Intent(getActivity2(),
                    CategoryFilterActivity.class);
            startActivityForResult(classifyIntent, 2);

        } else if (vId == IdRes.llDisplacement) {
            titleView.setText("选择排量");
            showSecondaryFilter(view.getId());
        } else if (vId == IdRes.vgSeatNum) {
            titleView.setText("选择座位数");
            showSecondaryFilter(view.getId());
        } else if (vId == IdRes.vgFuelType) {
            titleView.setText("选择燃料类型");
            showSecondaryFilter(view.getId());
        } else if (vId == IdRes.vgCounty) {
            titleView.setText("选择产地");
            showSecondaryFilter(view.getId());
        } else if (vId == IdRes.llCountryType) {
            titleView.setText("选择国别");
            showSecondaryFilter(view.getId());
        } else if (vId == IdRes.vgYanSe) {// 颜色
            TrackHelper.trackPage(getActivity2(),
                    "Market_filter_color");
            Intent colorIntent = new Intent(getActivity2(),
                    ColorFilterActivity.class);
            startActivityForResult(colorIntent, 0);

        } else if (vId == IdRes.ll_search) {// 底部搜一搜点击事件
            if ("brand_direct".equals(origin)) {
                TrackHelper.trackPage(getActivity2(),
                        "Quick_brand_others_result");
            } else if ("price_direct".equals(origin)) {
                TrackHelper.trackPage(getActivity2(),
                        "Quick_price_others_result");
            } else if ("market_half_price".equals(origin)
                    || "half_price".equals(origin)) {
                TrackHelper.trackPage(getActivity2(),
                        "Halflist_filter_result");
            } else {
                TrackHelper.trackPage(getActivity2(),
                        "Market_filter_result");
            }
            TrackHelper.trackPage(getActivity2(), "list_enter");
            StatsTracker.trackEvent("c",
                    "more_filter#" + buildStatsParams("1"));
            if (isLocalListOrigin()) {
                AppGlobals.filterBean = filterState;
            } else if (U2MarketModuleImpl.getU2AppModule() != null) {
                U2MarketModuleImpl.getU2AppModule().setFilterBean(filterState);
            }
            setResult(RESULT_OK);
            getActivity2().finish();

        } else if (vId == IdRes.vgcity) {//选择城市
            TrackHelper.trackPage(getActivity2(),
                    "Market_filter_city");
            Intent cityIntent = new Intent(getActivity2(),
                    ChooseCityActivity.class);
            cityIntent.putExtra("origin",
                    "subscript_enter_advance");
            startActivityForResult(cityIntent, 3);
        }
    }


    /**
     * Builds a slash-separated key=value stats string. Each range is encoded as "0" for the full
     * range, "L-R" when both ends moved, "L-0" when only the left end moved, and "0-R" when only
     * the right end moved. For example, price indices 5 and 20 give "5-20", 5 and 60 give "5-0",
     * and 0 and 20 give "0-20".
     */
    private String buildStatsParams(String button) {
        String sourceType = getCheckedSourceType();
        String carTypeId = filterState.getLei_bie().getText();
        // The grid label "不限车型" is reported as plain "不限".
        if (carTypeId.equals("不限车型")) {
            carTypeId = "不限";
        }
        String brandId = filterState.getPin_pai().getId();

        RangeBean priceRange = filterState.getJia_ge();
        RangeBean vehicleAgeRange = filterState.getChe_ling();
        RangeBean mileageRange = filterState.getLi_cheng();

        String priceId = "0";
        String carAge = "0";
        String milage = "0";
        String transmissionId = "不限";

        // Price uses 60 as its right-end cutoff. Vehicle age uses 6 and mileage uses 15 in the
        // same four-way pattern below.
        if (priceRange.getRightIndex() >= 60 && priceRange.getLeftIndex() <= 0) {
            priceId = "0";
        } else if (priceRange.getRightIndex() < 60 && priceRange.getLeftIndex() > 0) {
            priceId = priceRange.getLeftIndex() + "-" + priceRange.getRightIndex();
        } else if (priceRange.getLeftIndex() > 0) {
            priceId = priceRange.getLeftIndex() + "-0";
        } else {
            priceId = "0-" + priceRange.getRightIndex();
        }


        if (vehicleAgeRange.getRightIndex() >= 6
                && vehicleAgeRange.getLeftIndex() <= 0) {
            carAge = "0";
        } else if (vehicleAgeRange.getRightIndex() < 6
                && vehicleAgeRange.getLeftIndex() > 0) {
            carAge = vehicleAgeRange.getLeftIndex() + "-" + vehicleAgeRange.getRightIndex();
        } else if (vehicleAgeRange.getLeftIndex() > 0) {
            carAge = vehicleAgeRange.getLeftIndex() + "-0";
        } else {
            carAge = "0-" + vehicleAgeRange.getRightIndex();
        }


        if (mileageRange.getRightIndex() >= 15
                && mileageRange.getLeftIndex() <= 0) {
            milage = "0";
        } else if (mileageRange.getRightIndex() < 15
                && mileageRange.getLeftIndex() > 0) {
            milage = mileageRange.getLeftIndex() + "-" + mileageRange.getRightIndex();
        } else if (mileageRange.getLeftIndex() > 0) {
            milage = mileageRange.getLeftIndex()+"-0" ;
        } else {
            milage = "0-" + mileageRange.getRightIndex();
        }
        // Gearbox index 1 is reported as "自动" and index 2 as "手动". Any other index keeps "不限".
        if (filterState.bian_su_xiang.getIndex() == 1) {
            transmissionId = "自动";
        } else if (filterState.bian_su_xiang.getIndex() == 2) {
            transmissionId = "手动";
        }
        // A missing country type counts as index 0 before its description is looked up.
        int countryIndex = filterState.getCountry_type() == null ? 0 :filterState.getCountry_type().getIndex();
        String countryId = AdvanceFilterOptions.findFilterDesc(AdvanceFilterOptions.nationalityOptions(IdRes.llCountryType), countryIndex);

        // Colour comes from the bean text. Displacement, fuel and seat come from the texts
        // currently shown on screen.
        String colourId = filterState.getYan_se().getText().toString();
        String displaceId = displacementSelectedView.getText().toString();
        String fuel = "" + fuelTypeSelectedView.getText().toString();
        String seat = "" + seatNumSelectedView.getText().toString();
        String emission = "";
        // Emission and origin-country labels are array lookups by the stored index. A negative
        // index leaves the label empty.
        if (filterState.getEmission_standard() != null) {
            int emissionIndex = filterState.getEmission_standard().getIndex();
            if (emissionIndex >= 0) {
                emission = FilterStrings.emissionTexts[emissionIndex];
            }
        }
        String product = "";
        if (filterState.getGuo_bie() != null) {
            String[] productTexts = getResources().getStringArray(ArrayRes.filte_GuoBie_text);
            int index = filterState.getGuo_bie().getIndex();
            if (index >= 0) {
                product = productTexts[index];
            }
        }
        String onlyLocal = "不限";
        if ("1".equals(filterState.only_local)) {
            onlyLocal = "本地";
        }
        String hotCar = "";
        if (filterState.hot_car != null) {
            if (filterState.hot_car.getIndex() == 1) {
                hotCar = "今日新上";
            } else {
                hotCar = "不限";
            }
        }
        // Page "2" is the normal screen, and half-car mode reports "3".
        String page = "2";
        if (halfCarChecked) {
            page = "3";
        }

        return new StringBuilder().append("carcat=" + sourceType)
                .append("/cartypeid=" + carTypeId)
                .append("/brandid=" + brandId)
                .append("/price=" + priceId)
                .append("/carage=" + carAge)
                .append("/mile=" + milage)
                .append("/engine=" + transmissionId)
                .append("/countryid=" + countryId)
                .append("/colourid=" + colourId)
                .append("/displace=" + displaceId)
                .append("/fule=" + fuel)
                .append("/seat=" + seat)
                .append("/page=" + page)
                .append("/button=" + button)
                .append("/standard=" + emission)
                .append("/origin=" + product)
                .append("/site=" + onlyLocal)
                .append("/hotcar=" + hotCar)
                .toString();
    }

    /**
     * The checks run in order and later matches overwrite earlier ones. A checked personal button
     * therefore wins over the certified and installment buttons. With nothing matched the result
     * is "不限".
     */
    private String getCheckedSourceType() {
        RadioButton installmentRadio = radioButtonsByName.get("分期购");
        RadioButton certifiedRadio = radioButtonsByName.get("优信认证");
        RadioButton personalRadio = radioButtonsByName.get("个人车源");

        String sourceType = "不限";
        if (installmentRadio != null && installmentRadio.isChecked()) {
            sourceType = "分期购";
        }
        if (certifiedRadio != null && certifiedRadio.isChecked()) {
            sourceType = "平台认证";
        }
        if (personalRadio != null && personalRadio.isChecked()) {
            sourceType = "个人车源";
        }
        return sourceType;
    }

    /**
     * 保存订阅筛选条件
     */
    public void saveSubscription() {
        // Starts from the common request params, adds the list params derived from filterState,
        // and sets is_del to "0" for a save.
        TreeMap<String, String> queryParams = RequestParams2.commonParams();
        queryParams = FilterHelper.buildListParams(queryParams, filterState);
        queryParams.put("is_del", "0");// 保存订阅内容 is_del 为0
        // When editing an existing subscription, sub_id is sent as well.
        if (subscriptionItem != null) {
            queryParams.put("sub_id", subscriptionItem.getSub_id());// 当前修改的订阅id
        }
        if (!TextUtils.isEmpty(areaId) && !"0".equals(areaId)) {
            queryParams.put("areaid", areaId);
        }
        if (!TextUtils.isEmpty(provinceId) && !"0".equals(provinceId)) {
            queryParams.put("provinceid", provinceId);
        }
        U2MarketModuleImpl.getU2HttpModule()
                .post(AppGlobals.context, AppGlobals.urlConfig.getAddSubscriptionUrl(),
                        queryParams, new HttpCallback() {
                            @Override
                            public void onStart() {
                                loadingHelper.showLoadingTransparent();
                            }

                            @Override
                            public void onSuccess(int statusCode, String content,
                                                String tag) {
                                loadingHelper.hideAll();
                                JsonBean<AddSubscriptionResultBean> resultBean;
                                TypeToken<JsonBean<AddSubscriptionResultBean>> typeToken = new TypeToken<JsonBean<AddSubscriptionResultBean>>() {
                                };
                                resultBean = AppGlobals.gson.fromJson(content,
                                        typeToken.getType());
                                AddSubscriptionResultBean data = resultBean
                                        .getData();
                                // The local subscription counter goes up only when the reply
                                // carries data. The screen returns RESULT_OK and finishes after
                                // any successful reply.
                                if (data != null) {
                                    if (U2MarketModuleImpl.getU2AppModule() != null) {
                                        int subs_count = U2MarketModuleImpl.getU2AppModule().getSubNum();
                                        subs_count = subs_count + 1;
                                        U2MarketModuleImpl.getU2AppModule().setSubNum(subs_count);
                                    }
                                }
                                setResult(RESULT_OK);
                                finish();
                            }

                            @Override
                            public void onFailure(int errorNo, Exception e,
                                                  String content, String tag) {
                                // On failure the server's content is shown as a toast and the
                                // screen stays open.
                                loadingHelper.hideAll();
                                Toast.makeText(AdvancedFilterActivity.this,
                                        content, Toast.LENGTH_SHORT).show();
                            }
                        });
    }

    private String searchBsms;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. After the switch, every such result is cached and
        // triggers a new count, even for request codes the switch does not list.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code 12 only redraws the title and all filter views from the current
                // bean.
                case 12:
                    updateTitle();
                    restoreFilterViews();
                    break;
                case 0:// 颜色
                    // The returned ClickBean replaces the whole yan_se entry.
                    ClickBean colorBean = (ClickBean) data.getSerializableExtra("color");
                    filterState.yan_se = colorBean;
                    colorView.setText(filterState.yan_se.getText());
                    colorView.setTextColor(getActivity2().getResources().getColor(
                            ColorRes.a4));
                    refreshFilterState();
                    needRefresh = false;
                    break;
                case 1:// 品牌
                    // The brand extra is used without a null check, while the series is optional.
                    // When no series comes back, che_xi keeps its earlier value.
                    Serie serie = data.getParcelableExtra("serie");
                    Brand brand = data.getParcelableExtra("brand");
                    filterState.pin_pai.setId(brand.getBrandid());
                    filterState.pin_pai.setText(brand.getBrandname());
                    if (serie != null) {
                        filterState.che_xi.setId(serie.getSerieid());
                        filterState.che_xi.setText(serie.getSeriename());
                    }
                    updateBrandText();
                    brandView.setTextColor(getActivity2().getResources().getColor(
                            ColorRes.a4));
                    needRefresh = true;
                    refreshFilterState();
                    break;
                case 2:// 类别
                    Category category = (Category) data.getSerializableExtra("categry");
                    categoryView.setText(category.getname());
                    categoryView.setTextColor(getActivity2().getResources().getColor(
                            ColorRes.a4));
                    filterState.lei_bie.setId(category.getid());
                    filterState.lei_bie.setText(category.getname());
                    boolean isSelected = false;
                    // Marks the grid cell that matches the returned category id. The loop covers
                    // only the grid's current children. When no cell matches, -1 clears the
                    // selection.
                    for (int ii = 0; ii < carModelGrid.getChildCount(); ii++) {
                        if (categoryIndexMap.get(category.getid()) != null
                                && ii == categoryIndexMap.get(category.getid())) {
                            categoryAdapter.setSelectedPosition(ii);
                            isSelected = true;
                        }
                    }
                    if (!isSelected) {
                        categoryAdapter.setSelectedPosition(-1);
                    }
                    refreshFilterState();
                    needRefresh = false;
                    TrackHelper.trackPage(getActivity2(),
                            "Market_filter_type");
                    break;
                case 3:
                    // In subscription mode the picked city goes straight into filterState.
                    // search_cityid is preferred over cityid when it is not empty. The area and
                    // province ids are kept for saveSubscription, and the local cityView shadows
                    // the label field, hence this.cityView.
                    if ("subscript_enter_advance".equals(origin)) {
                        CityView cityView = data.getParcelableExtra("locationCityView");
                        if (cityView != null) {
                            String cityId = cityView.getCityid();
                            if (TextUtils.isEmpty(cityView.getSearch_cityid())) {
                                cityId = cityView.getCityid();
                            } else {
                                cityId = cityView.getSearch_cityid();
                            }
                            String cityName = cityView.getCityname();
                            areaId = cityView.getAreaid();
                            provinceId = cityView.getProvinceid();
                            filterState.city.setId(cityId);
                            filterState.city.setText(cityName);
                            if (!TextUtils.isEmpty(cityName)) {
                                this.cityView.setText(cityName);
                                this.cityView.setTextColor(getActivity2().getResources().getColor(ColorRes.a4));
                            }
                        }
                    } else {
                        // Outside subscription mode the city is re-read from SettingsPrefs by
                        // refreshCityDisplay.
                        refreshCityDisplay();
                        cityView.setTextColor(getActivity2().getResources().getColor(
                                ColorRes.a4));
                        cityChanged = data.getBooleanExtra("isCityChanged", false);
                    }
                    needRefresh = false;
                    break;
            }
            FilterHelper.cacheAdvancedFilter(getActivity2());
            refreshSearchCount();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackHelper.trackEvent("AdvancedFilterActivity", AdvancedFilterActivity.this);
    }

    @Override
    public void onPause() {
        super.onPause();
        TrackHelper.trackEventWithPage("AdvancedFilterActivity", AdvancedFilterActivity.this);
    }

    private MySubscriptionBean.MySubscriptionItemBean subscriptionItem;

    /**
     * 加载筛选条件
     */
    private void loadFilterState() {
        // Subscription mode edits the SUBTAGBEAN from the intent when present, and otherwise
        // starts from a default filter.
        if ("subscript_enter_advance".equals(origin)) {
            subscriptionItem = (MySubscriptionBean.MySubscriptionItemBean) getIntent()
                    .getSerializableExtra("SUBTAGBEAN");
            if (subscriptionItem != null) {
                filterState = FilterHelper.fromSubscription(subscriptionItem);
                areaId = subscriptionItem.getQuery_data().getAreaid();
                provinceId = subscriptionItem.getQuery_data().getProvinceid();
            } else {
                filterState = FilterHelper.createDefaultFilter(AppGlobals.context);
            }
        } else if (isLocalListOrigin()) {
            // The gson round trip produces a separate object, so edits on this screen do not touch
            // the shared bean until search stores filterState back.
            String jsonStr = AppGlobals.gson.toJson(AppGlobals.filterBean);
            filterState = AppGlobals.gson.fromJson(jsonStr, FilteUIBean.class);
        } else {
            // In this branch filterState is assigned only when the app module exists.
            if (U2MarketModuleImpl.getU2AppModule() != null) {
                String jsonStr = AppGlobals.gson.toJson(U2MarketModuleImpl
                        .getU2AppModule().getFilterBean());
                filterState = AppGlobals.gson.fromJson(jsonStr, FilteUIBean.class);
            }
        }
        // Takes the value at the second-to-last age slot and parses it as an int. If the stored
        // left index is greater than that number, the age range is set to the last two indices.
        // For an ageValues array of length n, that means left n-2 and right n-1.
        String ageEnd = FilterHelper.getOptionAt(FilterStrings.ageValues, FilterStrings.ageValues.length - 2);
        if (filterState.che_ling != null && filterState.che_ling.getLeftIndex() > Integer.parseInt(ageEnd)) {
            filterState.che_ling.setLeftIndex(FilterStrings.ageValues.length - 2);
            filterState.che_ling.setRightIndex((FilterStrings.ageValues.length - 1));
        }
    }

    /**
     * 恢复筛选条件视图
     */
    private void restoreFilterViews() {
        refreshCityDisplay();
        updateBrandText();
        // Selects the source-type button from getZhiBaoIndex, which combines zhi_bao and
        // quality_query_type. The buttons carry the value tags set in buildRadioButtons.
        zhiBaoGroup.selectByTag(getZhiBaoIndex());
        /** 设置价格 */
        int leftIndex = filterState.jia_ge.getLeftIndex();
        int rightIndex = filterState.jia_ge.getRightIndex();
        priceRangeBar.setRangeIndices(leftIndex, rightIndex);
        Log.e("rjf", "l------->" + leftIndex);
        Log.e("rjf", "r-------->" + rightIndex);
        updatePriceText(leftIndex, rightIndex);

        int vehicleAgeLeftIndex = filterState.che_ling.getLeftIndex();
        int vehicleAgeRightIndex = filterState.che_ling.getRightIndex();
        /** 设置车龄 */
        vehicleAgeRangeBar.setRangeIndices(vehicleAgeLeftIndex, vehicleAgeRightIndex);
        updateVehicleAgeText(vehicleAgeLeftIndex, vehicleAgeRightIndex);
        /** 里程设置 */
        if (filterState.getLi_cheng().getLeftIndex() >= 14 && filterState.li_cheng.getRightIndex() == 0) {
            mileageRangeBar.setRangeIndices(14, 16);
        } else if (filterState.getLi_cheng().getLeftIndex() < 14 && filterState.li_cheng.getRightIndex() == 0) {
            mileageRangeBar.setRangeIndices(filterState.li_cheng.getLeftIndex(), 16);
        } else {
            mileageRangeBar.setRangeIndices(filterState.li_cheng.getLeftIndex(), filterState.li_cheng.getRightIndex());
        }
        // isInit is true here, so the stored right index is not rewritten while the view is
        // restored.
        updateMileageText(true, filterState.li_cheng.getLeftIndex(), filterState.li_cheng.getRightIndex());
        displacementRangeBar.setRangeIndices(filterState.pai_liang.getLeftIndex(), filterState.pai_liang.getRightIndex());
        updateDisplacementText(filterState.pai_liang.getLeftIndex(), filterState.pai_liang.getRightIndex());
        // only_local "1" selects index 1, and an empty value or "0" selects index 0. Any other
        // value leaves the group unselected.
        if (!TextUtils.isEmpty(filterState.getOnly_local()) && !"0".equals(filterState.getOnly_local())) {
            if ("1".equals(filterState.getOnly_local())) {
                localGroup.selectByIndex(1);
            }
        } else {
            localGroup.selectByIndex(0);
        }

        emissionGroup.selectByIndex(getEmissionIndex());
        gearboxGroup.selectByIndex(getBianSuXiangIndex());
        hotCarGroup.selectByIndex(getHotCarIndex());
        categoryView.setText(filterState.lei_bie.getText());
        // 初始化热门车型
        Handler handler = new Handler();
        // The grid cell is selected after a 300 ms delay, so that the GridView has created its
        // children. With no children yet, the loop does nothing. For id "10" the label is forced
        // to "面包车" on every pass.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                for (int i = 0, count = carModelGrid.getChildCount(); i < count; i++) {
                    if ("10".equals(filterState.lei_bie.getId())) {
                        categoryView.setText("面包车");
                        categoryView.setTextColor(getActivity2().getResources().getColor(ColorRes.a4));
                    }
                    if (categoryIndexMap.get(filterState.lei_bie.getId()) != null) {
                        if (i == categoryIndexMap.get(filterState.lei_bie.getId())) {
                            categoryAdapter.setSelectedPosition(i);
                        }
                    }
                }
            }
        }, 300);
        // The menu-backed displacement text uses getDisplacementIndex. This view is separate from
        // displacementRangeView, which updateDisplacementText fills from the range bar.
        String displaceId = AdvanceFilterOptions.findFilterDesc(AdvanceFilterOptions.displacementOptions(IdRes.llDisplacement), getDisplacementIndex());
        displacementSelectedView.setText(displaceId);
        colorView.setText(filterState.yan_se.getText());
        //产地
        String countryId = AdvanceFilterOptions.findFilterDesc(AdvanceFilterOptions.sourceOptions(IdRes.vgCounty), filterState.guo_bie.getIndex());
        countySelectedView.setText(countryId);
        //燃料类型
        String fuelId = AdvanceFilterOptions.findFilterDesc(AdvanceFilterOptions.fuelTypeOptions(IdRes.vgFuelType), filterState.fuel_type.getIndex());
        fuelTypeSelectedView.setText(fuelId);
        //座位数
        String seatId = AdvanceFilterOptions.findFilterDesc(AdvanceFilterOptions.seatCountOptions(IdRes.vgSeatNum), filterState.seat_num.getIndex());
        seatNumSelectedView.setText(seatId);
        //国别
        int countryIndex = filterState.getCountry_type() != null ? filterState.getCountry_type().getIndex() : 0;
        String countryTypeId = AdvanceFilterOptions.findFilterDesc(AdvanceFilterOptions.nationalityOptions(IdRes.llCountryType), countryIndex);
        countryTypeSelectedView.setText(countryTypeId);
    }

    /**
     * A quality_query_type of 2 or 4 overrides the zhi_bao index, and 4 is checked last. For
     * example, zhi_bao 1 with quality type 4 returns 4.
     */
    private int getZhiBaoIndex() {
        int index = filterState.zhi_bao.getIndex();
        if (filterState.quality_query_type != null && filterState.quality_query_type.getIndex() == 2) {
            index = 2;
        }
        if (filterState.quality_query_type != null && filterState.quality_query_type.getIndex() == 4) {
            index = 4;
        }
        return index;
    }

    private int getEmissionIndex() {
        RadioBean standard = filterState.getEmission_standard();
        // A missing emission standard counts as index 0, which matches the first emission button.
        return standard == null ? 0 : standard.getIndex();
    }

    /**
     * True for every origin outside these five, including a null origin and the half-car value set
     * in onCreate. Those origins read and write the filter through AppGlobals.filterBean.
     */
    private boolean isLocalListOrigin() {
        return !"web_runCarList".equals(origin) &&
                !"recognize_runcarlist".equals(origin) &&
                !"subscript_enter_advance".equals(origin) &&
                !"advanced_filter".equals(origin) &&
                !"market_half_price".equals(origin);
    }

    private int getBianSuXiangIndex() {
        return filterState.bian_su_xiang.getIndex();
    }

    private int getHotCarIndex() {
        return filterState.hot_car.getIndex();
    }

    private int getDisplacementIndex() {
        int left = filterState.pai_liang.getLeftIndex();
        int right =filterState.pai_liang.getRightIndex();
        // Inverts the displacement menu mapping. The full range, or a right index of 0 or less,
        // gives 0, and otherwise the right index is the menu item. For example, left 2 and right 3
        // gives item 3.
        return  (left==0 && FilterStrings.displacementValues.length -1 == right) || right <=0 ? 0 :   right;
    }

    private void refreshSearchCount() {
        // Subscription mode sends no count request and just shows the bottom bar.
        if ("subscript_enter_advance".equals(origin)) {
            bottomItemLayout.setVisibility(View.VISIBLE);
        } else {
            SubscriptionTagConnect tagConnect = new SubscriptionTagConnect(this);

            TreeMap<String, String> queryParams = buildCountParams();
            // The count query uses AppGlobals.currentCity, not filterState.city. Area and province
            // are added only when they are non-empty and not "0".
            queryParams.put("search_cityid", AppGlobals.currentCity.getSearch_cityid());
            if (!TextUtils.isEmpty(AppGlobals.currentCity.getAreaid()) && !"0".equals(AppGlobals.currentCity.getAreaid())) {
                queryParams.put("areaid", AppGlobals.currentCity.getAreaid());
            }
            if (!TextUtils.isEmpty(AppGlobals.currentCity.getProvinceid()) && !"0".equals(AppGlobals.currentCity.getProvinceid())) {
                queryParams.put("provinceid", AppGlobals.currentCity.getProvinceid());
            }
            // search_bsms is added only when the intent supplied it and the shared filter bean has
            // no multi-mode keyword id.
            if (!TextUtils.isEmpty(searchBsms) && TextUtils.isEmpty(AppGlobals.filterBean.getMulti_mode_word().getId())) {
                queryParams.put("search_bsms", searchBsms);
            }

            U2MarketModuleImpl.getU2HttpModule()
                    .post(AppGlobals.context, AppGlobals.urlConfig.getSearchCountUrl(),
                            queryParams, new HttpCallback() {
                                @Override
                                public void onStart() {
                                    loadingHelper.showLoadingTransparent();
                                }

                                @Override
                                public void onSuccess(int statusCode, String content,
                                                    String tag) {
                                    JsonBean<SearchCount> searchCount = new JsonBean<SearchCount>();
                                    try {
                                        TypeToken<JsonBean<SearchCount>> typeToken = new TypeToken<JsonBean<SearchCount>>() {
                                        };
                                        searchCount = AppGlobals.gson.fromJson(
                                                content, typeToken.getType());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Toast.makeText(AdvancedFilterActivity.this.getActivity2(), "返回数据异常", Toast.LENGTH_SHORT).show();
                                    }
                                    SearchCount data = searchCount == null ? null : searchCount.getData();
                                    // The bottom bar becomes visible on every successful reply,
                                    // even when the data is unusable.
                                    bottomItemLayout.setVisibility(View.VISIBLE);
                                    if (data == null || data.total == null
                                            || TextUtils.isEmpty(data.total)) {
                                        Toast.makeText(AdvancedFilterActivity.this.getActivity2(), "返回数据异常", Toast.LENGTH_SHORT).show();
                                        Log.e("SearchCount", "result=" + content);
                                    } else {
                                        // The count text changes only when cartext is non-empty,
                                        // otherwise the previous text remains.
                                        String showText = data.getCartext();
                                        if (!TextUtils.isEmpty(showText)) {
                                            searchCountView.setText(showText);
                                        }
                                        // "0".endsWith(total) is true for "" or "0". The empty
                                        // case was already excluded, so only a total of "0"
                                        // records the no-result page.
                                        if ("0".endsWith(data.total)) {
                                            TrackHelper.trackPage(AdvancedFilterActivity.this.getActivity2(), "Market_search_noresult");
                                        }
                                    }
                                    loadingHelper.hideAll();
                                }

                                @Override
                                public void onFailure(int errorNo, Exception e,
                                                      String content, String tag) {
                                    Toast.makeText(AdvancedFilterActivity.this.getActivity2(), content,
                                            Toast.LENGTH_SHORT).show();
                                    loadingHelper.hideAll();
                                }
                            });
        }
    }

    @Override
    public void onSelectionChanged(CompoundButton button, int index) {
        // For source-type buttons, index 2 or 4 is stored in quality_query_type. zhi_bao is then
        // reset to 0, except outside subscription mode when it was 1, which is kept. Any other
        // index goes to zhi_bao and clears quality_query_type. For example, zhi_bao 1 followed by
        // index 2 leaves zhi_bao 1 and sets quality 2.
        if (zhiBaoGroup.containsButton(button)) {
            if(index == 2 || index == 4) {
                filterState.quality_query_type.setIndex(index);
                if ("subscript_enter_advance".equals(origin)) {
                    filterState.zhi_bao.setIndex(0);
                }else if (filterState.zhi_bao.getIndex()!=1){
                    filterState.zhi_bao.setIndex(0);
                }
            }else{
                filterState.zhi_bao.setIndex(index);
                filterState.quality_query_type.setIndex(0);
            }
        } else if (localGroup.containsButton(button)) {
            filterState.only_local = toOnlyLocalValue(index);
        } else if (emissionGroup.containsButton(button)) {
            // The emission bean is created on first use if the state lacks one.
            if (filterState.getEmission_standard() == null) {
                RadioBean standard = new RadioBean();
                standard.setIndex(index);
                filterState.setEmission_standard(standard);
            } else {
                filterState.getEmission_standard().setIndex(index);
            }
        } else if (gearboxGroup.containsButton(button)) {
            filterState.bian_su_xiang.setIndex(index);
        } else if (hotCarGroup.containsButton(button)) {
            filterState.hot_car.setIndex(index);
        }
        refreshFilterState();
        FilterHelper.cacheAdvancedFilter(getActivity2());
        refreshSearchCount();
    }

    /**
     * Maps group index 1 to "1", and 0 or any other index to "0".
     */
    private String toOnlyLocalValue(int index) {
        String onlyLocalValue;
        switch (index) {
            case 0:
                onlyLocalValue = "0";
                break;
            case 1:
                onlyLocalValue = "1";
                break;
            default:
                onlyLocalValue = "0";
                break;
        }
        return onlyLocalValue;
    }

    @Override
    public void onRangeBarActionUp(UxinRangeBarNoDesc rangeBar) {
        int vId = rangeBar.getId();
        if (vId == IdRes.rsbJiaGe) {
            TrackHelper.trackPage(getActivity2(), "Market_filter_pirce");
            filterState.jia_ge.setLeftIndex(rangeBar.getLeftIndex());
            filterState.jia_ge.setRightIndex(rangeBar.getRightIndex());
            updatePriceText(rangeBar.getLeftIndex(), rangeBar.getRightIndex());
            refreshFilterState();
        } else if (vId == IdRes.rsbVehicleAge) {
            TrackHelper.trackPage(getActivity2(), "Market_filter_pirce");
            filterState.che_ling.setLeftIndex(rangeBar.getLeftIndex());
            filterState.che_ling.setRightIndex(rangeBar.getRightIndex());
            updateVehicleAgeText(rangeBar.getLeftIndex(), rangeBar.getRightIndex());
            refreshFilterState();
        } else if (vId == IdRes.rsbLiCheng) {
            TrackHelper.trackPage(getActivity2(), "Market_filter_pirce");
            filterState.li_cheng.setLeftIndex(rangeBar.getLeftIndex());
            filterState.li_cheng.setRightIndex(rangeBar.getRightIndex());
            // isInit is false, so a right pin on the last mileage slot is written into the bean as
            // 0, meaning open-ended.
            updateMileageText(false,rangeBar.getLeftIndex(), rangeBar.getRightIndex());
            refreshFilterState();
        } else if (vId == IdRes.rsbPaiLiang) {
            filterState.pai_liang.setLeftIndex(rangeBar.getLeftIndex());
            filterState.pai_liang.setRightIndex(rangeBar.getRightIndex());
            updateDisplacementText(rangeBar.getLeftIndex(), rangeBar.getRightIndex());
            refreshFilterState();
        }
        needRefresh = false;
        FilterHelper.cacheAdvancedFilter(getActivity2());
        refreshSearchCount();
    }

    @Override
    public void onRangeBarChanged(UxinRangeBarNoDesc rangeBar, int leftPinIndex, int rightPinIndex) {
        int vId = rangeBar.getId();
        if (vId == IdRes.rsbJiaGe) {//价格设置
            filterState.jia_ge.setLeftIndex(rangeBar.getLeftIndex());
            filterState.jia_ge.setRightIndex(rangeBar.getRightIndex());
            updatePriceText(rangeBar.getLeftIndex(), rangeBar.getRightIndex());
            refreshFilterState();
        } else if (vId == IdRes.rsbVehicleAge) {//车龄
            filterState.che_ling.setLeftIndex(rangeBar.getLeftIndex());
            filterState.che_ling.setRightIndex(rangeBar.getRightIndex());
            updateVehicleAgeText(rangeBar.getLeftIndex(), rangeBar.getRightIndex());
            refreshFilterState();
        } else if (vId == IdRes.rsbLiCheng) {//里程
            filterState.li_cheng.setLeftIndex(rangeBar.getLeftIndex());
            filterState.li_cheng.setRightIndex(rangeBar.getRightIndex());
            updateMileageText(false, rangeBar.getLeftIndex(), rangeBar.getRightIndex());
            refreshFilterState();
        } else if (vId == IdRes.rsbPaiLiang) {
            filterState.pai_liang.setLeftIndex(rangeBar.getLeftIndex());
            filterState.pai_liang.setRightIndex(rangeBar.getRightIndex());
            updateDisplacementText(rangeBar.getLeftIndex(), rangeBar.getRightIndex());
            refreshFilterState();
        }
    }

    /**
     * 更新价格文本
     */
    private void updatePriceText(int leftIndex, int rightIndex) {
        Log.e("rjf", "FilterUtils.getVal(Filters.valArr_JiaGe, leftIndex)-------->" + FilterHelper.getOptionAt(FilterStrings.priceValues, leftIndex));
        Log.e("rjf", "FilterUtils.getVal(Filters.valArr_JiaGe, rightIndex)-------->" + FilterHelper.getOptionAt(FilterStrings.priceValues, rightIndex));
        // A right index past the end is clamped to the last slot before the text is built.
        if (rightIndex >= FilterStrings.priceValues.length) {
            rightIndex = FilterStrings.priceValues.length - 1;
        }
        // The full range shows "不限". A left end of 0 with right above 1 shows "N万以内", and a left
        // end above 0 with right at the end shows "N万以上". Anything else shows "a万-b万". For
        // example, left 0 and right 1 falls through to the last form.
        if (leftIndex == 0 && (FilterStrings.priceValues.length - 1) == rightIndex) {
            priceSelectedView.setText("不限");
        } else if (leftIndex == 0 && rightIndex > 1) {
            priceSelectedView.setText(FilterHelper.getOptionAt(FilterStrings.priceValues, rightIndex) + "万以内");
        } else if (leftIndex > 0 && (FilterStrings.priceValues.length - 1) == rightIndex) {
            priceSelectedView.setText(FilterHelper.getOptionAt(FilterStrings.priceValues, leftIndex) + "万以上");
        } else {
            priceSelectedView.setText(FilterHelper.getOptionAt(FilterStrings.priceValues, leftIndex) + "万-" + FilterHelper.getOptionAt(FilterStrings.priceValues, rightIndex) + "万");
        }
    }

    /**
     * 更新车龄文本
     */
    private void updateVehicleAgeText(int leftIndex, int rightIndex) {
        if (leftIndex == 0 && FilterStrings.ageValues.length - 1 == rightIndex) {
            vehicleAgeSelectedView.setText("不限");
        } else if (leftIndex == 0 && rightIndex > 1) {
            // The "年以内" text prints the right index itself, while the other branches print values
            // from ageValues.
            vehicleAgeSelectedView.setText(rightIndex + "年以内");
        } else if (leftIndex > 0 && FilterStrings.ageValues.length - 1 == rightIndex) {
            vehicleAgeSelectedView.setText(FilterHelper.getOptionAt(FilterStrings.ageValues, leftIndex) + "年以上");
        } else {
            vehicleAgeSelectedView.setText(FilterHelper.getOptionAt(FilterStrings.ageValues, leftIndex) + "年-" + FilterHelper.getOptionAt(FilterStrings.ageValues, rightIndex) + "年");
        }
    }
    /**
     * 更新里程文本
     */
    private void updateMileageText(boolean isInit, int leftIndex, int rightIndex) {
        // During dragging, a right pin on the last slot is rewritten to 0 in both the bean and the
        // local variable, so the checks below treat it as open-ended.
        if (!isInit) {
            if (FilterStrings.mileageValues.length - 1 == rightIndex) {
                filterState.li_cheng.setRightIndex(0);
                rightIndex = 0;
            }
        }
        // Left 0 with right 0 means no limit. Left 0 with right above 1 prints the right index
        // plus "万公里以内". Right 0 with left above 0 prints the left index plus "万公里以上". For example,
        // left 3 and right 0 shows "3万公里以上".
        if (leftIndex == 0 && rightIndex == 0) {//不限
            mileageSelectedView.setText("不限");
        } else if (leftIndex == 0 && rightIndex > 1) {
            mileageSelectedView.setText(rightIndex + "万公里以内");
        } else if (leftIndex > 0 && FilterStrings.mileageValues.length - 1 == rightIndex) {
            mileageSelectedView.setText(FilterHelper.getOptionAt(FilterStrings.mileageValues, leftIndex) + "万公里以上");
        } else if (rightIndex == 0 && leftIndex > 0) {
            mileageSelectedView.setText(leftIndex + "万公里以上");
        } else {
            mileageSelectedView.setText(FilterHelper.getOptionAt(FilterStrings.mileageValues, leftIndex) + "万公里-" + FilterHelper.getOptionAt(FilterStrings.mileageValues, rightIndex) + "万公里");
        }
    }
    /**
     * 更新排量文本
     */
    private void updateDisplacementText(int leftIndex, int rightIndex) {
        // Same four-way rule as the price text, with "L" units and the displacementValues array.
        if (leftIndex == 0 && (FilterStrings.displacementValues.length - 1) == rightIndex) {
            displacementRangeView.setText("不限");
        } else if (leftIndex == 0 && rightIndex > 1) {
            displacementRangeView.setText(FilterHelper.getOptionAt(FilterStrings.displacementValues, rightIndex) + "L以内");
        } else if (leftIndex > 0 && (FilterStrings.displacementValues.length - 1) == rightIndex) {
            displacementRangeView.setText(FilterHelper.getOptionAt(FilterStrings.displacementValues, leftIndex) + "L以上");
        } else {
            displacementRangeView.setText(FilterHelper.getOptionAt(FilterStrings.displacementValues, leftIndex) + "L-" + FilterHelper.getOptionAt(FilterStrings.displacementValues, rightIndex) + "L");
        }
    }

    private void refreshCityDisplay() {
        try {
            CityView cityView = SettingsPrefs
                    .getCityView(getActivity2());
            // When editing a subscription with query data, only the label changes and
            // filterState.city is left as loaded. Otherwise the label and filterState.city are
            // copied from SettingsPrefs.
            if (subscriptionItem != null
                    && subscriptionItem.getQuery_data() != null) {
                this.cityView.setText(subscriptionItem.getQuery_data()
                        .getCity_name());
            } else {
                this.cityView.setText(cityView.getCityname());
                filterState.city.setId(String.valueOf(cityView.getCityid()));
                filterState.city.setText(cityView.getCityname());
            }
        } catch (Exception e) {
            e.printStackTrace();
            cityLayout.setVisibility(View.GONE);
        }
    }

    private TreeMap<String, String> buildCountParams() {
        TreeMap<String, String> queryParams = RequestParams2
                .commonParams();
        // onlycount "1" is set before the full filter params are merged in by
        // FilterHelper.buildFullParams.
        queryParams.put("onlycount", "1");
        return FilterHelper.buildFullParams(queryParams,
                filterState);
    }

    private void updateBrandText() {
        String brandText = "" + filterState.pin_pai.getText();
        // A brand id of "0" shows "不限". Otherwise the brand name is shown, with " - series"
        // appended when che_xi has text, for example "Brand - Series".
        if (filterState.pin_pai.getId().equals("0")) {
            brandText = "不限";
        } else {
            if (!TextUtils.isEmpty(filterState.che_xi.getText())) {
                brandText += " - " + filterState.che_xi.getText();
            }
        }
        brandView.setText(brandText);
    }

    @Override
    public void onMenuOpened() {
    }

    @Override
    public void onMenuClosed() {
        // Restores the screen title that the menu-backed rows replaced in onClick.
        updateTitle();
    }
}
