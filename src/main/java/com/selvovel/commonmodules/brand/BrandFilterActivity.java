/*
 * Lets the user pick a car brand and then a series, and returns the choice to the launching screen
 * as an activity result. onCreate reads the launch extras, wires the views, then asks the
 * presenter for the full and hot brand lists. The presenter replies through showBrands,
 * showHotBrands and showSeries, and each of these installs a fresh adapter. Tapping a brand opens
 * a right-side menu and requests that brand's series; tapping a series writes brand and series
 * into the filter bean unless the origin excludes that, sets the result and finishes. The origin
 * extra steers the title, which filter is loaded, what is saved and how the result is tagged.
 */
package com.selvovel.commonmodules.brand;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrino.usedcar.ui.base.BaseActivity;
import com.selvovel.commonlibraries.view.StatusView;
import com.selvovel.commonlibraries.utils.XinStatUtils;
import com.selvovel.commonmodules.CommonModulesRes;
import com.selvovel.commonmodules.brand.adapter.BrandGridAdapter;
import com.selvovel.commonmodules.brand.adapter.PinnedBrandAdapter;
import com.selvovel.commonmodules.brand.adapter.SerieAdapter;
import com.selvovel.commonmodules.brand.bean.Brand;
import com.selvovel.commonmodules.brand.bean.FilteUIBean;
import com.selvovel.commonmodules.brand.bean.Serie;

import java.util.ArrayList;
import com.selvovel.commonmodules.router.impl.CommonModuleImpl;
import com.selvovel.commonmodules.util.ImageLoaderUtil;
import com.selvovel.commonmodules.view.ClickRightMenu;
import com.selvovel.dbm.ui.view.MyGridView;
import com.selvovel.commonmodules.view.PinnedSectionListView;
import com.selvovel.dbm.ui.view.SideBar;

/**
 * Acts as the view side of the brand filter contract, and also listens for touches on the brand
 * list, hot-brand grid clicks and the series menu opening or closing.
 */
public class BrandFilterActivity extends BaseActivity implements
        View.OnTouchListener, BrandFilterContract.BrandFilterView,
        BrandGridAdapter.OnBrandClickListener, ClickRightMenu.OnMenuOpenListener {
    private ViewGroup containerView;
    private ViewGroup menuContainer;
    private Button lastChooseButton;
    private PinnedSectionListView brandList;
    private PinnedSectionListView serieList;
    private ImageButton backButton;
    private Button manageButton;
    private TextView titleText;
    /**
     * Index entries for the side bar, in display order: two section markers followed by A to Z.
     */
    private String[] letters = new String[]{"热", "★", "A", "B", "C", "D", "E",
            "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
            "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private PinnedBrandAdapter brandAdapter;
    private BrandGridAdapter hotBrandAdapter;
    private SerieAdapter serieAdapter;
    /**
     * Decides whether a selection closes this screen. updateTitleByOrigin sets it to true on all
     * three of its branches, so once initAdapters has run, every selection path finishes.
     */
    public boolean finishOnSelect;
    private ImageView brandIcon;
    private TextView brandName;
    private SideBar sideBar;
    private RelativeLayout dialogLayout;
    private ClickRightMenu menu;
    protected StatusView menuHolder;
    private StatusView containerHolder;
    /**
     * Chosen in initIntentData from the local or the default filter. The selection handlers edit
     * its brand and series fields in place and then call saveFilter.
     */
    private FilteUIBean filterBean;
    /**
     * Start as "0", but initIntentData replaces both with the launch extras, which are null when
     * an extra is absent.
     */
    private String brandId = "0";
    private String serieId = "0";
    /**
     * Brand of the last tapped list row or hot-brand cell. The series handler reads it, and the
     * series list only gets an adapter after a brand has been selected.
     */
    private Brand selectedBrand;
    private String origin;
    /**
     * Assigned only in onResult; every data request in this class goes through it.
     */
    private BrandFilterContract.BrandFilterPresenter presenter;
    /**
     * Set only for the two sort-bar origins, from the origin2 extra; for every other origin it
     * keeps its default of false.
     */
    private boolean halfPriceDirect;

    @Override
    public Object getHostActivity() {
        return getActivity();
    }

    /**
     * initIntentData must run before initAdapters because updateTitleByOrigin reads origin, and
     * initViews must run before anything touches the views. presenter is only assigned in
     * onResult, so the two requests at the end rely on it being set by then.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(CommonModulesRes.layout.activity_advanced_brand_filter_com);
        initIntentData();
        initViews();
        new BrandFilterPresenterImpl(this);
        brandList.setOnTouchListener(this);
        menu.setOnMenuOpenListener(this);
        initAdapters();
        presenter.requestAllBrands();
        presenter.requestHotBrands();
    }

    private void initViews() {
        containerView = (ViewGroup) this.findViewById(CommonModulesRes.id.vgContainer);
        menuContainer = (ViewGroup) this.findViewById(CommonModulesRes.id.vgContainerMenu);
        lastChooseButton = (Button) this.findViewById(CommonModulesRes.id.btLastChoose);
        brandList = (PinnedSectionListView) this.findViewById(CommonModulesRes.id.lvCommonBrand);
        manageButton = (Button) this.findViewById(CommonModulesRes.id.btManage);
        backButton = (ImageButton) this.findViewById(CommonModulesRes.id.imgBtBack);
        titleText = (TextView) this.findViewById(CommonModulesRes.id.tvTitle);
        sideBar = (SideBar) this.findViewById(CommonModulesRes.id.sidebar);
        dialogLayout = (RelativeLayout) this
                .findViewById(CommonModulesRes.id.rlDialog);
        menu = (ClickRightMenu) this.findViewById(CommonModulesRes.id.id_menu);
        serieList = (PinnedSectionListView) this.findViewById(CommonModulesRes.id.lvSerie);
        brandIcon = (ImageView) this.findViewById(CommonModulesRes.id.ivBrandIcom);
        brandName = (TextView) this.findViewById(CommonModulesRes.id.tvBrandName);
        bindClick(findViewById(CommonModulesRes.id.imgBtBack));
        bindClick(findViewById(CommonModulesRes.id.btManage));
        bindClick(findViewById(CommonModulesRes.id.btLastChoose));
        initListeners();
    }

    private void initIntentData() {
        Intent intent = getIntent();
        origin = intent.getStringExtra("origin");

        // These three origins start from the locally kept filter; all other origins start from the
        // default filter.
        if ("web_runCarList".equals(origin) ||
                "recognize_runcarlist".equals(origin) ||
                "subscript_enter_advance".equals(origin)) {
            filterBean = CommonModuleImpl.getInstance().getLocalFilter();
        } else {
            filterBean = CommonModuleImpl.getInstance().getDefaultFilter();
        }
        brandId = intent.getStringExtra("mBrandid");
        serieId = intent.getStringExtra("mSerierid");

        if ("sort_bar_brand".equals(origin) || "sort_bar_personal_origin".equals(origin)) {
            String type = intent.getStringExtra("origin2");
            if ("half_price_direct".equals(type)) {
                halfPriceDirect = true;
            } else {
                halfPriceDirect = false;
            }
        }
    }

    public BaseActivity getActivity() {
        return this;
    }

    /**
     * Besides creating the adapters, it sets the title, the side bar and the hot-brand header.
     * hostGrid is assigned here, so showHotBrands must not run before this method.
     */
    public void initAdapters() {
        titleText.setText("品牌");
        manageButton.setText("其他条件");
        manageButton.setVisibility(View.GONE);
        containerHolder = new StatusView(containerView, this.getLayoutInflater());
        menuHolder = new StatusView(menuContainer, this.getLayoutInflater());
        sideBar.setRlView(dialogLayout);
        sideBar.setLetter(letters);
        updateTitleByOrigin();
        ViewGroup headerView = (ViewGroup) this.getLayoutInflater().inflate(
                CommonModulesRes.layout.item_list_pinpai_filter_header_com, null);
        hostGrid = (MyGridView) headerView.findViewById(CommonModulesRes.id.gvBrandHost);
        // The header is added once, before any adapter is set, and it stays attached when
        // showBrands installs new adapters.
        brandList.addHeaderView(headerView);
        brandList.setShadowVisible(false);
        serieList.setShadowVisible(false);
        brandAdapter = new PinnedBrandAdapter(null, getActivity());
        hotBrandAdapter = new BrandGridAdapter(null, getActivity());
        brandList.setAdapter(brandAdapter);
    }

    /**
     * All three branches hide the manage button and set finishOnSelect; they differ only in the
     * title text.
     */
    private void updateTitleByOrigin() {
        if ("sort_bar_brand".equals(origin) || "sort_bar_personal_origin".equals(origin)) {
            manageButton.setVisibility(View.GONE);
            titleText.setText("品牌");
            finishOnSelect = true;
        } else if ("home_brand_direct".equals(origin)) {
            manageButton.setVisibility(View.GONE);
            titleText.setText("品牌导航");
            finishOnSelect = true;
        } else {
            manageButton.setVisibility(View.GONE);
            titleText.setText("品牌导航");
            finishOnSelect = true;
        }
    }

    /**
     * Prefers the brand held in filterBean and falls back to the selected filter only when that
     * brand is "0". For example, if filterBean has brand "0" and the selected filter has brand
     * "12" with series "0", then requestCarCount("12", "0") is sent and the button is shown.
     */
    private void refreshLastChoose() {
        FilteUIBean selectedFilter = CommonModuleImpl.getInstance().getSelectedFilter();

        String brandid = filterBean.pin_pai.getId();
        String serieid = filterBean.che_xi.getId();
        if ("0".equals(filterBean.pin_pai.getId()) && selectedFilter != null) {
            brandid = selectedFilter.pin_pai.getId();
            serieid = selectedFilter.che_xi.getId();
        }

        // The last-choice button and the car-count request apply only to the home_brand_direct
        // origin.
        if (!"0".equals(brandid) && "home_brand_direct".equals(origin)) {
            lastChooseButton.setVisibility(View.VISIBLE);
            presenter.requestCarCount(brandid, serieid);
        } else {
            lastChooseButton.setVisibility(View.GONE);
        }
    }

    private MyGridView hostGrid;

    private void initListeners() {
        brandList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // 列表带有一个头部视图，位置需减一
                selectedBrand = brandAdapter.getBrand(position - 1);
                // A brand whose id is "0" is returned right away with the series cleared, instead
                // of opening the series menu.
                if ("0".equals(selectedBrand.getBrandid())) {
                    if ("home_brand_direct".equals(origin)) {
                        XinStatUtils.onStatEvent(
                                "c",
                                "/a_home/buycar/brand/" + 0 + "/series/"
                                        + "0");
                    }
                    // The launch intent itself is reused as the result data, so the extras it
                    // arrived with are returned as well.
                    Intent intent = getIntent();
                    intent.putExtra("brand", selectedBrand);
                    // These two origins receive the brand in the result but leave filterBean
                    // untouched.
                    if ("subscript_enter_advance".equals(origin) || "ShopDetailsActivity".equals(origin)) {
                    } else {
                        filterBean.pin_pai.setId(selectedBrand.getBrandid());
                        filterBean.pin_pai.setText(selectedBrand.getBrandname());
                        filterBean.che_xi.setId("0");
                        filterBean.che_xi.setText("");
                        CommonModuleImpl.getInstance().saveFilter(getActivity());
                    }
                    // The home, search and price origins call saveFilter again and retag the
                    // result with origin brand_filter_direct. All other origins return the intent
                    // as it is.
                    if (!"home_brand_direct".equals(origin) && !"home_search".equals(origin) && !"price_direct".equals(origin)) {
                        setResult(RESULT_OK, intent);
                        finishIfRequested();
                    } else {
                        CommonModuleImpl.getInstance().saveFilter(getActivity());
                        intent.putExtra("origin", "brand_filter_direct");
                        setResult(RESULT_OK, intent);
                        finishIfRequested();
                    }
                } else {
                    // Moves the highlight from the previously tapped row to this one before the
                    // series menu opens.
                    selectedView = view;
                    if (selectedView != lastSelectedView
                            && lastSelectedView != null) {
                        setItemState(lastSelectedView, "default");
                    }
                    setItemState(selectedView, "pressed");
                    lastSelectedView = selectedView;
                    selectBrand(selectedBrand);
                }
            }
        });
        serieList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Serie serie = serieAdapter.getSerie(position);
                if (serie != null && "home_brand_direct".equals(origin)) {
                    XinStatUtils.onStatEvent("c",
                            "/a_home/buycar/brand/" + selectedBrand.getBrandid() + "/series/"
                                    + serie.getSerieid());
                }
                // For the seller origins, a series with id "0" closes the screen without setting a
                // result. Any other series opens the model picker, whose answer arrives in
                // onActivityResult under request code 1.
                if ("seller_car_collection".equals(origin) || "c2b_seller_car".equals(origin)) {
                    if (serie != null && "0".equals(serie.getSerieid())) {
                        getActivity().finish();
                    } else {
                        Intent intent = new Intent(getActivity(), VechileModelActivity.class);
                        intent.putExtra("brand", selectedBrand);
                        intent.putExtra("serie", serie);
                        startActivityForResult(intent, 1);
                    }
                } else {
                    // All other origins return the launch intent carrying the brand and serie
                    // extras.
                    Intent intent = getIntent();
                    intent.putExtra("brand", selectedBrand);
                    intent.putExtra("serie", serie);
                    // These four origins only receive the selection. For every other origin,
                    // filterBean is overwritten and saved.
                    if ("ShopDetailsActivity".equals(origin)
                            || "ask_question_brand".equals(origin)
                            || "subscript_enter_advance".equals(origin)
                            || "wish_list_brand".equals(origin)) {

                    } else {
                        filterBean.pin_pai.setId(selectedBrand.getBrandid());
                        filterBean.pin_pai.setText(
                                selectedBrand.getBrandname());
                        filterBean.che_xi.setId(serie.getSerieid());
                        filterBean.che_xi.setText(serie.getSeriename());
                        filterBean.che_xi.setSeries_type(serie.getSeries_type());
                        CommonModuleImpl.getInstance().saveFilter(getActivity());
                    }
                    // home_brand_direct and price_direct save once more; every other origin marks
                    // the result with origin2 home_half_brand.
                    if ("home_brand_direct".equals(origin) || "price_direct".equals(origin)) {
                        CommonModuleImpl.getInstance().saveFilter(getActivity());
                        setResult(RESULT_OK, intent);
                    } else {
                        intent.putExtra("origin2", "home_half_brand");
                        setResult(RESULT_OK, intent);
                    }
                    // Clears the row highlight before the screen finishes.
                    setItemState(selectedView, "default");
                    finishIfRequested();
                }
            }
        });
    }

    /**
     * Routes clicks from the back, manage and last-choice views by id. The last-choice button
     * returns RESULT_OK with no data.
     */
    private void bindClick(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                if (id == CommonModulesRes.id.imgBtBack) {
                    finish();
                } else if (id == CommonModulesRes.id.btManage) {
                    if (CommonModuleImpl.getInstance() != null) {
                        CommonModuleImpl.getInstance().openManage(getActivity());
                    }
                } else if (id == CommonModulesRes.id.btLastChoose) {
                    finishWithResult();
                }
            }
        });
    }

    /**
     * Left empty; clicks are handled by the listeners that bindClick attaches.
     */
    @Override
    public void onClick(View view) {
    }

    /**
     * Handles a tap in the hot-brand grid. It clears any list-row highlight and sets selectedView
     * to null, so the menu callbacks have no list row to recolor. It then loads that brand's
     * series.
     */
    @Override
    public void onBrandClick(Brand brand) {
        if (lastSelectedView != null || selectedView != null)
            setItemState(lastSelectedView, "default");
        selectedView = null;
        selectedBrand = brand;
        selectBrand(selectedBrand);
    }

    /**
     * Row views of the brand list, used to move the selection highlight between taps.
     */
    private View selectedView;
    private View lastSelectedView;

    /**
     * Shows the brand header with an empty series list first, opens the menu if it is closed, and
     * then requests the series. showSeries later replaces the empty adapter.
     */
    private void selectBrand(Brand brand) {
        showBrandDetails(brand);
        Log.e("rjf", "isMenuOpen------->" + menu.isMenuOpen);
        if (!menu.isMenuOpen) {
            Log.e("rjf", "isMenuOpen");
            menu.open();
        }
        presenter.requestSeriesByBrand(brand.getBrandid());
    }

    private void showBrandDetails(Brand brand) {
        serieAdapter = new SerieAdapter(null, getActivity(), CommonModulesRes.layout.item_listview_serie_com);
        serieAdapter.setHeaderTitle(origin);
        serieList.setAdapter(serieAdapter);
        brandName.setText(brand.getBrandname());
        ImageLoaderUtil.loadImage(brandIcon, brand.getBrandimg());
    }

    private void finishWithResult() {
        setResult(RESULT_OK);
        finishIfRequested();
    }

    /**
     * "pressed" paints the row gray with an orange indicator, while "default" and any other value
     * paint both white. A null view is ignored; a non-null view must contain both ids.
     */
    private void setItemState(View view, String stage) {
        if (view != null) {
            if ("default".equals(stage)) {
                view.findViewById(CommonModulesRes.id.vgItemLayout).setBackgroundColor(
                        getResources().getColor(CommonModulesRes.color.white));
                view.findViewById(CommonModulesRes.id.tvLiftOringeIndicator).setBackgroundColor(
                        getResources().getColor(CommonModulesRes.color.white));
            } else if ("pressed".equals(stage)) {
                view.findViewById(CommonModulesRes.id.vgItemLayout).setBackgroundColor(
                        getResources().getColor(CommonModulesRes.color.brand_select_indicatorGray));
                view.findViewById(CommonModulesRes.id.tvLiftOringeIndicator).setBackgroundColor(
                        getResources().getColor(CommonModulesRes.color.brand_select_indicatorOringe));
            } else {
                view.findViewById(CommonModulesRes.id.vgItemLayout).setBackgroundColor(
                        getResources().getColor(CommonModulesRes.color.white));
                view.findViewById(CommonModulesRes.id.tvLiftOringeIndicator).setBackgroundColor(
                        getResources().getColor(CommonModulesRes.color.white));
            }
        }
    }

    /**
     * Refreshes the last-choice button every time the screen returns to the foreground, not only
     * at creation.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshLastChoose();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The row highlight and the side bar follow the series menu: the side bar stays hidden while
     * the menu is open.
     */
    @Override
    public void onMenuOpened() {
        setItemState(selectedView, "pressed");
        sideBar.setVisibility(View.GONE);
    }

    @Override
    public void onMenuClosed() {
        setItemState(selectedView, "default");
        sideBar.setVisibility(View.VISIBLE);
    }

    /**
     * Y position of the last ACTION_DOWN on the brand list, truncated to whole pixels.
     */
    private float touchStartY;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                touchStartY = (int) event.getY();
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // 品牌列表纵向滑动超过10像素时关闭右侧车系菜单
                int deltaY = (int) Math.abs(touchStartY - event.getY());
                // Checked on every move event, so close() can run several times in one gesture.
                // For example, a touch down at 200 followed by a move to 189 gives 11, which
                // closes the menu.
                if (deltaY > 10) {
                    menu.close();
                }
                break;
            }
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Only request code 1 with result code 1 from the model picker is passed up and closes this
     * screen. A RESULT_OK (-1) from the picker leaves this screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1) {
            setResult(resultCode, data);
            finish();
        }
    }

    /**
     * Every selection path ends here, so finishOnSelect alone decides whether the screen closes
     * after a result is set.
     */
    public void finishIfRequested() {
        if (finishOnSelect) {
            finish();
        }
    }

    @Override
    public void onResult(BrandFilterContract.BrandFilterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public String getFilterType() {
        return this.origin;
    }

    /**
     * brandAdapter is replaced rather than updated, so the click handler reads brands from the
     * newest list.
     */
    @Override
    public void showBrands(ArrayList<Brand> brands) {
        brandAdapter = new PinnedBrandAdapter(brands, getActivity());
        brandList.setAdapter(brandAdapter);
    }

    @Override
    public void showHotBrands(ArrayList<Brand> brands) {
        hotBrandAdapter = new BrandGridAdapter(brands, getActivity());
        hostGrid.setAdapter(hotBrandAdapter);
    }

    /**
     * Replaces the empty adapter that showBrandDetails installed with the loaded series.
     */
    @Override
    public void showSeries(ArrayList<Serie> series) {
        serieAdapter = new SerieAdapter(series, getActivity(), CommonModulesRes.layout.item_listview_serie_com);
        serieAdapter.setHeaderTitle(origin);
        serieList.setAdapter(serieAdapter);
    }
}
