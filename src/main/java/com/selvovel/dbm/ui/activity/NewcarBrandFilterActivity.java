/*
 * Lets the user pick a new-car brand and, optionally, one of its series, and hands the choice back
 * to the caller as a BrandFiltedEntity under the "brand" extra before finishing. afterInjectView
 * reads the preselected ids and API choice from the intent, requests the brand list, and builds
 * the list views. The brand response fills hot brands and a flat, letter-headed brand list.
 * Tapping a brand opens the right-hand panel, swaps in a fresh serieAdapter and requests that
 * brand's series. Tapping a series row returns the result. A series response is dropped if another
 * brand was picked in the meantime.
 */
package com.selvovel.dbm.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.selvovel.dbm.base.CityManager;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.AppConfig;
import com.selvovel.dbm.model.entity.BrandFiltedEntity;
import com.selvovel.dbm.model.entity.response.brand.CarBrandEntity;
import com.selvovel.dbm.model.entity.response.newcar.NewcarBrand;
import com.selvovel.dbm.model.entity.response.newcar.NewcarBrandSeries;
import com.selvovel.dbm.model.entity.response.serie_view.Serie;
import com.selvovel.dbm.model.entity.response.serie_view.SerieList;
import com.selvovel.dbm.model.entity.response.serie_view.SerieView;
import com.selvovel.dbm.ui.view.ClickRightMenu;
import com.selvovel.dbm.ui.view.PinnedSectionListView;
import com.selvovel.dbm.usedcar.adapter.BrandHotAdapter;
import com.selvovel.dbm.usedcar.adapter.NewcarBrandAdapter;
import com.selvovel.dbm.usedcar.adapter.SerieAdapter;
import com.selvovel.commonmodules.brand.bean.Brand;
import com.selvovel.dbm.ui.view.SideBar;
import com.selvovel.dbm.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 新车车系筛选页面
 */
@NBSInstrumented
public class NewcarBrandFilterActivity extends BaseActivity implements View.OnClickListener,
        View.OnTouchListener, ClickRightMenu.OnMenuStateListener, BrandHotAdapter.OnBrandClickListener, TraceFieldInterface {

    @BindView(R.id.e8)
    ViewGroup vgContainer;

    @BindView(R.id.os)
    ViewGroup vgContainerMenu;

    @BindView(R.id.e7)
    Button btLastChoose;

    @BindView(R.id.e_)
    PinnedSectionListView lvBrand;

    @BindView(R.id.a11)
    ImageButton imgBtBack;

    @BindView(R.id.jq)
    TextView tvTitle;

    @BindView(R.id.ea)
    SideBar sideBar;

    @BindView(R.id.eb)
    TextView tvDialog;

    @BindView(R.id.ec)
    RelativeLayout rlDialog;

    @BindView(R.id.e9)
    ClickRightMenu clickRightMenu;

    @BindView(R.id.ot)
    PinnedSectionListView lvSerie;

    @BindView(R.id.oq)
    ImageView ivBrandIcom;

    @BindView(R.id.or)
    TextView tvBrandName;

    @BindView(R.id.oo)
    ViewGroup vgSerie;

    private NewcarBrandAdapter brandAdapter;

    /**
     * Set true by initTitle; closeIfSelectMode finishes the activity only while this is true.
     */
    public boolean selectMode;

    /**
     * Index labels for the side bar; "★" is also the group key that addLetterGroup moves to the
     * head of the brand list.
     */
    private String[] letters = new String[]{"★", "\uD83D\uDD25", "A", "B", "C", "D", "E",
            "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
            "V", "W", "X", "Y", "Z"};

    /**
     * Brand id to scroll to once brands load; null, empty or "0" means no preselection.
     */
    private String brandId = "0";
    /**
     * Series id to scroll to once a series list loads; null, empty or "0" means none.
     */
    private String seriesId = "0";
    /**
     * Filled by a list tap, a hot-brand tap or scrollToSelectedBrand, and read when a series is
     * tapped to fill the brand half of the result.
     */
    private Brand selectedBrand;
    /**
     * Replaced by bindBrandHeader on every brand selection; loadSerieList compares against it by
     * identity to ignore late responses.
     */
    private SerieAdapter serieAdapter;
    /**
     * Row inside the series-list footer; shown only while discontinued series are folded away.
     */
    private ViewGroup footerContainer;
    private View footerView;
    private View defaultView;
    private View pressedView;
    /**
     * Y position at ACTION_DOWN on the brand list, used by onTouch to detect a drag.
     */
    private float touchStartY;
    /**
     * Chooses between the two brand-list endpoints in loadBrands.
     */
    private boolean useNewApi = false;
    /**
     * "1" after a hot-brand pick, "0" after a pick from the main list.
     */
    private String brandSelectedFlag = "0";

    @Override
    public int getLayoutId() {
        return R.layout.a1;
    }

    @Override
    public void afterInjectView(View view) {
        setClickListener(this);
        // initParams must run before loadBrands, because useNewApi picks the endpoint. The brand
        // response writes into brandAdapter, which initView creates, so initView must have run
        // before that response is handled.
        initParams();
        loadBrands();
        lvBrand.setOnTouchListener(this);
        clickRightMenu.setOnMenuOpenListener(this);
        initView();
    }

    private void initParams() {
        Intent intent = getIntent();
        brandId = intent.getStringExtra("brandid");
        seriesId = intent.getStringExtra("seriesid");
        useNewApi = intent.getBooleanExtra("use_new_api", false);
    }

    @Override
    public BaseActivity getActivityContext() {
        return this;
    }

    @SuppressLint("InflateParams")
    public void initView() {
        tvTitle.setText("品牌");

        sideBar.setRlView(rlDialog);
        sideBar.setLetter(letters);

        initTitle();
        lvBrand.setShadowVisible(false);
        lvSerie.setShadowVisible(false);

        // Starts with no data; onBrandsLoaded and fillBrandList fill it when the brand response
        // arrives.
        brandAdapter = new NewcarBrandAdapter(null, getActivityContext());
        lvBrand.setAdapter(brandAdapter);
        footerView = LayoutInflater.from(this).inflate(R.layout.pa, null);
        footerContainer = (ViewGroup) footerView.findViewById(R.id.amh);
        // The footer is added once here, before bindBrandHeader ever sets an adapter on lvSerie,
        // and stays hidden until a series response folds rows behind it.
        lvSerie.addFooterView(footerView);
        footerContainer.setVisibility(View.GONE);
    }

    private void initTitle() {
        tvTitle.setText("选择品牌");
        selectMode = true;
    }

    @Override
    @OnClick(R.id.a11)
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.a11:
                onBackPressed();
                break;
            // These ids reload the brand list and close the series panel if it is open.
            case R.id.a1j:
            case R.id.a1p:
            case R.id.a1q:
                loadBrands();
                if (clickRightMenu.isMenuOpen) {
                    clickRightMenu.closeMenu();
                }
                break;
            case R.id.aal:
                // Builds a result with brand and series ids "0" and empty texts, which clears any
                // brand or series filter for the caller.
                BrandFiltedEntity entity = new BrandFiltedEntity();
                entity.pinPaiId = "0";
                entity.pinPaiTxt = "";
                entity.chexiId = "0";
                entity.chexiTxt = "";
                Intent intent = getIntent();
                intent.putExtra("brand", entity);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling, so in select mode the activity is finished
        // explicitly as well.
        closeIfSelectMode();
    }

    @OnItemClick(R.id.e_)
    public void onBrandItemClick(AdapterView<?> parent, View view, int position, long id) {
        brandSelectedFlag = "0";
        selectedBrand = brandAdapter.getBrand(position);
        // A position with no brand falls back to an empty Brand, so the id check and the
        // statistics call below still have an object to read.
        if (selectedBrand == null) {
            selectedBrand = new Brand();
        }
        // A brand id of "0" returns a default entity instead of opening the series panel.
        if ("0".equals(selectedBrand.getBrandid())) {
            BrandFiltedEntity entity = new BrandFiltedEntity();
            Intent intent = getIntent();
            intent.putExtra("brand", entity);
            setResult(RESULT_OK, intent);
            closeIfSelectMode();
        } else {
            selectBrand(selectedBrand);
        }
        StatisticsTracker.getInstance().onEvent("statistic/newcar_brand_select", "brand_id", selectedBrand.getBrandid());
    }

    @OnItemClick(R.id.ot)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // Positions past the adapter's last row belong to the footer: with 10 rows, position 10
        // gives 10 > 9, so the folded series are expanded and the footer is hidden.
        if (position > serieAdapter.getCount() - 1) {
            // 点击了底部栏，展开停产车系
            serieAdapter.expandFoldedSeries();
            footerContainer.setVisibility(View.GONE);
            NBSEventTraceEngine.onItemClickExit();
        } else {
            Serie serie = serieAdapter.getSerie(position);
            Intent intent = getIntent();
            BrandFiltedEntity entity = new BrandFiltedEntity();
            entity.pinPaiId = selectedBrand.getBrandid();
            entity.pinPaiTxt = selectedBrand.getBrandname();
            // Rows with id "0" (the "不限车系" row and the header rows) leave the series fields at
            // their defaults, so only the brand is returned.
            if (!"0".equals(serie.getSerieid())) {
                entity.chexiId = serie.getSerieid();
                entity.chexiTxt = serie.getSeriename();
            }
            StatisticsTracker.getInstance().onEvent("statistic/newcar_brand_series", "brand_id", selectedBrand.getBrandid(), "series_id", serie.getSerieid());
            intent.putExtra("brand", entity);
            setResult(RESULT_OK, intent);
            finish();
            NBSEventTraceEngine.onItemClickExit();
        }
    }

    private void selectBrand(Brand brand) {
        // The header and a new serieAdapter must be bound before loadSerieList, which captures
        // serieAdapter to recognise stale responses.
        bindBrandHeader(brand);
        if (!clickRightMenu.isMenuOpen) {
            clickRightMenu.openMenu();
        }
        loadSerieList(brand.getBrandid());
        footerContainer.setVisibility(View.GONE);
    }

    private void bindBrandHeader(Brand brand) {
        // A fresh adapter each time empties the series list at once, so the previous brand's
        // series are not shown while the new request runs.
        serieAdapter = new SerieAdapter(null, getActivityContext(), R.layout.jw);
        lvSerie.setAdapter(serieAdapter);
        tvBrandName.setText(brand.getBrandname());

        ImageLoader.getInstance().displayImage(getActivityContext(), ivBrandIcom, brand.getBrandimg());
    }

    // 空实现
    private void setViewState(View view, String state) {
    }

    @Override
    public void onMenuOpened() {
        // The side bar is hidden while the series panel is open, and onMenuClosed shows it again.
        setViewState(pressedView, "pressed");
        if (sideBar != null) {
            sideBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMenuClosed() {
        setViewState(pressedView, "default");
        if (sideBar != null) {
            sideBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only the vertical start point is kept, and it is truncated to whole pixels.
                touchStartY = (int) motionEvent.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A vertical drag of more than 10 pixels closes the series panel. For example, a
                // down at 200 and a move to 213 gives 13, which closes it.
                int touchEndY = (int) Math.abs(touchStartY - motionEvent.getY());
                if (touchEndY > 10) {
                    clickRightMenu.closeMenu();
                }
                break;
        }
        return super.onTouchEvent(motionEvent);
    }

    public void closeIfSelectMode() {
        if (selectMode) {
            finish();
        }
    }

    @Override
    public void onBrandClick(Brand brand) {
        // A hot-brand pick resets any highlighted row and clears pressedView before opening the
        // series panel.
        if (defaultView != null || pressedView != null) {
            setViewState(defaultView, "default");
        }
        pressedView = null;
        selectedBrand = brand;
        selectBrand(selectedBrand);
        // Marks this pick as a hot brand; the statistics event below also carries is_hot "1".
        brandSelectedFlag = "1";
        StatisticsTracker.getInstance().onEvent("statistic/newcar_brand_select", "brand_id", selectedBrand.getBrandid(), "is_hot", "1");
    }

    public void fillBrandList(List<Brand> brandlist) {
        // A null list leaves the hot brands unchanged.
        if (brandlist != null) {
            brandAdapter.setHotBrands(brandlist);
        }
    }

    public void onBrandsLoaded(List<Brand> brands) {
        brandAdapter.setBrands(brands);
        // Scrolls only when the caller passed a real brand id.
        if (!TextUtils.isEmpty(brandId) && !"0".equals(brandId)) {
            scrollToSelectedBrand(brands);
        }

        // The letter listener is installed only after the data is set, so positionOfBrand looks
        // letters up in the loaded list.
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onLetterChanged(String s) {
                int position = brandAdapter.positionOfBrand(s);
                lvBrand.setSelection(position);
            }
        });
    }

    private void scrollToSelectedBrand(List<Brand> brandlist) {

        if (brandlist == null || brandlist.size() == 0) {
            return;
        }

        int brandIndex = 0;

        int topIndex = 0;

        // If no brand matches, brandIndex stays 0 and selectedBrand is unchanged.
        for (int i = 0; i < brandlist.size(); i++) {
            if (brandId.equals(brandlist.get(i).getBrandid())) {
                brandIndex = i;
                selectedBrand = brandlist.get(i);
                if (brandlist.get(i).itemType == 1) {
                    topIndex = 1;
                }
                break;
            }
        }

        // The list position is the match index plus one, minus one more when the match has
        // itemType 1. A match at i = 5 gives position 6, or 5 if its itemType is 1.
        int index = brandIndex + 1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and above, the row is placed a dimension-resource's height above the top
            // edge instead of flush with it.
            lvBrand.setSelectionFromTop(index - topIndex, -getResources().getDimensionPixelSize(R.dimen.h0));
        } else {
            lvBrand.setSelection(index - topIndex);
        }
    }

    private void loadBrands() {

        String api = ApiUrls.BRAND_LIST_URL;
        if (this.useNewApi) {
            api = ApiUrls.NEW_BRAND_LIST_URL;
        }

        // Parameters go into a TreeMap, which keeps them ordered by key; city_id is sent only when
        // a current city is known.
        TreeMap<String, Object> params = new TreeMap<>();
        AppConfig.CityInfo city = CityManager.getInstance().getCurrentCity();
        if (city != null) {
            params.put("city_id", city.cityid);
        }

        HttpRequest.post(this, api, params, new SimpleHttpCallback(NewcarBrand.class) {

            @Override
            protected void onData(int errno, Object data, String errmsg) throws Exception {
                onBrandsResponse(errno, (NewcarBrand) data, errmsg);
            }

            protected void onBrandsResponse(int errno, NewcarBrand data, String errmsg) throws Exception {
                fillBrandList(toBrands(data.hot_brand));
                // Letters whose brand list is empty are dropped during conversion. Each remaining
                // group is flattened with its own header row, and the "★" group is moved to the
                // front wherever keySet yields it.
                ArrayMap<String, List<Brand>> brands = toBrandGroups(data.all_brand);
                List<Brand> brandList = new ArrayList<Brand>();
                for (String letter : brands.keySet()) {
                    addLetterGroup(brandList, brands, letter);
                }
                onBrandsLoaded(brandList);
            }

            @Override
            public void onError(com.selvovel.HttpError error, int errno) {
                super.onError(error, errno);
            }


        });
    }

    /**
     * 获取车系列表
     */
    private void loadSerieList(String brandid) {

        TreeMap<String, Object> params = new TreeMap<>();
        params.put("brand_id", brandid);
        // Captures the adapter current at request time; the response handler compares it with
        // serieAdapter.
        final SerieAdapter requestAdapter = serieAdapter;

        HttpRequest.post(this, ApiUrls.SERIE_LIST_URL, params, new SimpleHttpCallback(NewcarBrandSeries.class) {

            @Override
            protected void onData(int errno, Object data, String errmsg) throws Exception {
                onSeriesResponse(errno, (NewcarBrandSeries) data, errmsg);
            }

            // Ignored unless the serieAdapter bound when this request was made is still current.
            protected void onSeriesResponse(int errno, NewcarBrandSeries data, String errmsg)
                    throws Exception {
                if (requestAdapter != serieAdapter) {
                    return;
                }

                // Current series come from new_series via toSerieView; discontinued ones come from
                // old_series.
                SerieView serieView = toSerieView(data);
                //累加停产车系和在产车系
                List<SerieList> old = toSerieLists(data.old_series);

                ArrayList<Serie> old_serie_items = toSerieItems(old);
                ArrayList<Serie> serie_items = toSerieItems(serieView.getSerie());
                // If there are no current rows, discontinued rows become the list itself.
                // Otherwise they are folded into the adapter behind the footer: 0 current and 3
                // old rows shows the 3, while 12 current and 3 old shows 12 plus the footer.
                if (old_serie_items != null && old_serie_items.size() > 0) {
                    if (serie_items.size() == 0) {
                        serie_items.addAll(old_serie_items);
                    } else {
                        serieAdapter.setFoldedSeries(old_serie_items);
                        footerContainer.setVisibility(View.VISIBLE);
                    }
                }

                // Both inserts go to index 0, so the final order is "★" header, then "不限车系" (id
                // "0"), then the series rows.
                serie_items.add(0, new Serie("0", "不限车系", 2));
                serie_items.add(0, new Serie("0", "★", 1));
                serieAdapter.setSeries(serie_items);

                if (serie_items != null && serie_items.size() > 0) {
                    // serieId counts type-1 header rows up to the match and subtracts them. For
                    // rows [★, 不限, maker, s1, s2] with seriesId = s2's id, the loop stops at i = 4
                    // with itemCount 2, giving selection 2. With no match the selection stays 0.
                    int serieId = 0;
                    int itemCount = 0;
                    if (!TextUtils.isEmpty(seriesId) && !"0".equals(seriesId)) {
                        for (int i = 0; i < serie_items.size(); i++) {
                            if (serie_items.get(i).getItemType() == 1) {
                                itemCount++;
                            }
                            if (seriesId != null && seriesId.equals(serie_items.get(i).getSerieid())) {
                                serieId = i - itemCount;
                                break;
                            }
                        }
                    }
                    lvSerie.setSelection(serieId);
                }
            }
        });
    }

    private SerieView toSerieView(NewcarBrandSeries data) {

        SerieView sb = new SerieView();

        if (data != null) {
            try {
                // A non-numeric brand id is logged and leaves the view's brand id unset; the name
                // and logo are still copied.
                sb.setBrandid(Integer.valueOf(data.brand_id));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            sb.setBrandimg(data.brand_logo);
            sb.setBrandname(data.brand_name);

            // 新的车系数据
            if (data.new_series != null && data.new_series.size() > 0) {
                sb.setSerie(toSerieLists(data.new_series));
            }
        }
        return sb;

    }

    /**
     * 将车系列表转换为显示的格式
     */
    private List<SerieList> toSerieLists(List<NewcarBrandSeries.Manufacturers> manufacturers) {
        // Each manufacturer becomes one SerieList with its make name. Its series are set only when
        // it has any, and ids become text through concatenation.
        List<SerieList> serieLists = new ArrayList<>();
        if (manufacturers != null && manufacturers.size() > 0) {
            for (NewcarBrandSeries.Manufacturers manufacturer : manufacturers) {
                SerieList serie = new SerieList();
                serie.setMakeName(manufacturer.makename);

                if (manufacturer.serielist != null && manufacturer.serielist.size() > 0) {
                    List<Serie> serietmp = new ArrayList<Serie>();
                    for (NewcarBrandSeries.Carseries carserie : manufacturer.serielist) {
                        Serie seriemodel = new Serie();
                        seriemodel.setSerieid(carserie.serieid + "");
                        seriemodel.setSeriename(carserie.seriename);
                        seriemodel.setHead_pic(carserie.pic.largeUrl);
                        serietmp.add(seriemodel);
                    }
                    serie.setSerielist(serietmp);
                }
                serieLists.add(serie);
            }
        }
        return serieLists;
    }


    /**
     * 将serie对象转换成serieItem对象，同时设置元素类型
     */
    private ArrayList<Serie> toSerieItems(List<SerieList> serie) {

        // Flattens each manufacturer into one type-1 header row with id "0", followed by one
        // type-2 row per series. Two makers with 3 and 1 series give 6 rows.
        ArrayList<Serie> serieItems = new ArrayList<>();

        if (serie == null || serie.size() == 0) {
            return serieItems;
        }
        for (SerieList sl : serie) {
            Serie item = new Serie("0", sl.getMakeName(), 1);
            serieItems.add(item);
            List<Serie> serieList = sl.getSerielist();
            for (Serie serieModel : serieList) {
                serieItems.add(new Serie(serieModel.getSerieid(), serieModel.getSeriename(), serieModel.getHead_pic(), serieModel.getCounter(), serieModel.getModel(), 2));
            }
        }

        return serieItems;
    }


    /**
     * 将热门品牌对象转换成品牌对象
     */
    private List<Brand> toBrands(List<NewcarBrand.HotBrand> apisBrands) {
        // Returns an empty list for null or empty input; ids become text through concatenation.
        List<Brand> brands = new ArrayList<>();
        if (apisBrands == null || apisBrands.size() == 0) {
            return brands;
        }
        for (NewcarBrand.HotBrand apisBrand : apisBrands) {
            Brand brand = new Brand();
            brand.setBrandid(apisBrand.brand_id + "");
            brand.setBrandname(apisBrand.brand_name);
            brand.setBrandimg(apisBrand.pic_url);
            brands.add(brand);
        }
        return brands;
    }

    /**
     * 将按字母分组的接口对象转换成品牌的分组
     */
    private ArrayMap<String, List<Brand>> toBrandGroups(ArrayMap<String, List<CarBrandEntity>> brandsByLetter) {
        // Only letters with at least one brand become keys. addLetterGroup relies on this when it
        // adds to the list fetched for each key.
        ArrayMap<String, List<Brand>> brandGroups = new ArrayMap<>();
        if (brandsByLetter == null || brandsByLetter.size() == 0) {
            return brandGroups;
        }

        for (String letter : brandsByLetter.keySet()) {
            List<CarBrandEntity> carBrands = brandsByLetter.get(letter);
            if (carBrands != null && carBrands.size() > 0) {
                List<Brand> brands = new ArrayList<>();
                for (CarBrandEntity carBrand : carBrands) {
                    Brand brand = new Brand();
                    brand.setBrandid(carBrand.brandid + "");
                    brand.setBrandname(carBrand.brandname);
                    brand.setBrandimg(carBrand.brandimg);
                    brand.setBrandename(carBrand.brandename);
                    brands.add(brand);
                }
                brandGroups.put(letter, brands);
            }
        }

        return brandGroups;
    }

    /**
     * 字母分组增加分组名称的 Brand 对象，用于控制显示，实际增加的是 Map 的key值
     *
     * @param letter      字母索引
     */
    private void addLetterGroup(List<Brand> brands, ArrayMap<String, List<Brand>> brandGroups, String letter) {
        // The fetched group list is changed in place: a type-0 header carrying the letter as its
        // brandename is inserted at its front. A group of 2 brands therefore adds 3 rows, header
        // first.
        List<Brand> brandList = brandGroups.get(letter);
        Brand brand = new Brand();
        brand.itemType = 0;
        brand.setBrandename(letter);
        // The "★" group is inserted at the start of the flat list; every other group is appended
        // in loop order.
        if ("★".equals(letter)) {
            brandList.add(0, brand);
            brands.addAll(0, brandList);
        } else {
            brandList.add(0, brand);
            brands.addAll(brandList);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracing starts only after the base class has created the activity.
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // The post-create, post-resume, start and stop hooks report to the tracing engine or state
        // monitor before calling the base implementation.
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
