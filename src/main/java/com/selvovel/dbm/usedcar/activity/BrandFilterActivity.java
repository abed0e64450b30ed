/*
 * Builds a brand picker from two requests fired in afterInjectView: hotBrands fills a grid placed
 * as the brand list's header view, and brands returns letter-keyed groups that are flattened into
 * one list with a heading row per group. Their callbacks use headerView, hotGrid and brandAdapter,
 * which initViews creates. A brand pick from the grid or the list goes through showBrand, which
 * swaps in a fresh series adapter before loadSeries captures it, so a reply for an earlier brand
 * is dropped. Row highlighting lives in selectedView and lastPressedView, and the right menu's
 * open and close callbacks toggle it along with the side bar.
 */
package com.selvovel.dbm.usedcar.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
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
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.common.AppState;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.RxBus;
import com.selvovel.dbm.http.SimpleUsedCarCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.response.serie_view.Serie;
import com.selvovel.dbm.model.entity.response.serie_view.SerieList;
import com.selvovel.dbm.model.entity.response.serie_view.SerieView;
import com.selvovel.dbm.ui.view.ClickRightMenu;
import com.selvovel.dbm.ui.view.PinnedSectionListView;
import com.selvovel.dbm.usedcar.adapter.BrandAdapter;
import com.selvovel.dbm.usedcar.adapter.BrandHotAdapter;
import com.selvovel.dbm.usedcar.adapter.SerieAdapter2;
import com.selvovel.dbm.usedcar.bean.UsedBrandEvent;
import com.selvovel.commonmodules.brand.bean.Brand;
import com.selvovel.dbm.usedcar.utils.CarFilterUtils;
import com.selvovel.dbm.ui.view.MyGridView;
import com.selvovel.dbm.ui.view.SideBar;
import com.selvovel.dbm.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Screen that lists brands grouped by letter under a hot-brand grid. Picking a brand opens the
 * right menu with its series. Picking brand "0" or a series writes AppState.globalFilter (the
 * market list's filter), saves it, and returns the choice through RxBus when origin is
 * "SORTBAR_TO_BRAND", otherwise through setResult.
 */
@NBSInstrumented
public class BrandFilterActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, ClickRightMenu.OnMenuStateListener, BrandHotAdapter.OnBrandClickListener, TraceFieldInterface {
    /**
     * Set to true by initSelectMode, which initViews calls, and finishIfSingle finishes the screen
     * only while it is true.
     */
    public boolean selectMode;

    @BindView(R.id.e8)
    ViewGroup vgContainer;
    @BindView(R.id.os)
    ViewGroup vgContainerMenu;

    /**
     * Grid inside headerView; showHotBrands gives it an adapter when hot brands arrive.
     */
    private MyGridView hotGrid;
    @BindView(R.id.e7)
    Button btLastChoose;
    @BindView(R.id.e_)
    PinnedSectionListView lvBrand;
    private BrandAdapter brandAdapter;
    private BrandHotAdapter hotAdapter;
    private SerieAdapter2 serieAdapter;
    @BindView(R.id.a2s)
    Button btManage;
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
    /**
     * Brand whose series are shown, set by scrollToSelected, onBrandClick and onBrandItemClick;
     * onItemClick copies its id and name into the filter, so it must be set before a series row
     * can be picked.
     */
    private Brand selectedBrand;
    @BindView(R.id.ot)
    PinnedSectionListView lvSerie;
    /**
     * Value of the "origin" extra; when it equals "SORTBAR_TO_BRAND", choices go out on RxBus
     * instead of through setResult.
     */
    private String origin;
    @BindView(R.id.oq)
    ImageView ivBrandIcom;
    @BindView(R.id.or)
    TextView tvBrandName;
    @BindView(R.id.oo)
    ViewGroup vgSerie;
    private ViewGroup headerView;
    /**
     * Y of the last ACTION_DOWN on the brand list, used by onTouch to measure drag distance.
     */
    private float touchDownY;
    /**
     * Brand list row whose series are open; onMenuOpen and onMenuClose highlight and reset it, and
     * a hot-grid pick clears it so those callbacks leave the list alone.
     */
    private View selectedView;
    /**
     * Row highlighted by the previous list pick, kept so it can be reset when another row or a hot
     * brand is picked.
     */
    private View lastPressedView;
    /**
     * Side bar labels, in display order; showBrandList maps a touched label to a list position
     * through brandAdapter.positionOfBrand.
     */
    private String[] letters = {"热", "★", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    /**
     * Replaced by the "mBrandid" extra, which can be null; showBrandList scrolls to it only when
     * it is non-empty and not "0".
     */
    private String brandId = "0";
    /**
     * Replaced by the "mSerierid" extra; loadSeries searches for it only when it is non-empty and
     * not "0".
     */
    private String serieId = "0";
    /**
     * "1" after a hot-grid pick and "0" after a brand list pick; every UsedBrandEvent posted here
     * carries its current value.
     */
    private String resultFlag = "0";

    @Override
    public int getLayoutId() {
        return R.layout.a2;
    }

    @Override
    public void afterInjectView(View fatherView) {
        initActivity(this);
        // The extras are read before the requests start so brandId and serieId are set when the
        // responses scroll the lists.
        readIntentExtras();
        loadBrandList();
        loadBrandGroups();
        // Lets onTouch close the right menu when the brand list is dragged.
        lvBrand.setOnTouchListener(this);
        clickRightMenu.setOnMenuOpenListener(this);
        initViews();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        origin = intent.getStringExtra("origin");
        brandId = intent.getStringExtra("mBrandid");
        serieId = intent.getStringExtra("mSerierid");
    }
    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @SuppressLint("InflateParams")
    public void initViews() {
        tvTitle.setText("品牌");
        btManage.setText("其他条件");
        btManage.setVisibility(View.GONE);
        sideBar.setRlView(rlDialog);
        sideBar.setLetter(letters);
        // initSelectMode replaces the title just set and turns on selectMode, so each completed
        // pick finishes the screen.
        initSelectMode();
        // Inflated with no parent because it is handed to addHeaderView on the next lines rather
        // than attached here.
        headerView = (ViewGroup) getLayoutInflater().inflate(R.layout.jo, null);
        hotGrid = (MyGridView) headerView.findViewById(R.id.aak);
        // The hot-brand grid takes list position 0 while it is in the list, which is why brand
        // positions are shifted by the header count in onBrandItemClick, scrollToSelected and the
        // side-bar listener.
        lvBrand.addHeaderView(headerView);
        lvBrand.setShadowVisible(false);
        lvSerie.setShadowVisible(false);
        // Starts with no brands; showBrandList fills it when the grouped brands arrive.
        brandAdapter = new BrandAdapter(null, getBaseActivity());
        lvBrand.setAdapter(brandAdapter);
    }

    private void initSelectMode() {
        btManage.setVisibility(View.GONE);
        tvTitle.setText("选择品牌");
        selectMode = true;
    }

    @OnClick(R.id.a11)
    @Override
    public void onClick(View view) {
        // The tracing enter and exit calls bracket the handler and must stay paired.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.a11:
                onBackPressed();
                break;
            // When this listener is set on these views, a click reloads both brand requests and
            // closes the right menu if it is open.
            case R.id.a1q:
            case R.id.a1p:
            case R.id.a1j:
                loadBrandList();
                loadBrandGroups();
                if (clickRightMenu.isOpen) {
                    clickRightMenu.close();
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // With the sort-bar origin, an event with null brand and serie is posted so the listener
        // still receives a reply when the user backs out.
        if (TextUtils.equals("SORTBAR_TO_BRAND", origin)) {
            RxBus.getInstance().post(new UsedBrandEvent(null, null, origin, resultFlag));
        }
        finishIfSingle();
    }

    /**
     * Scrolls lvBrand to the brand whose id equals brandId and records it as selectedBrand. With
     * no match, index stays 0 and the list goes to the first brand row, after the header view
     * if it is still there.
     */
    private void scrollToSelected(List<Brand> brands) {
        if (brands == null || brands.size() == 0) {
            return;
        }
        int index = 0;
        int headerCount = 0;
        for (int i = 0; i < brands.size(); i++) {
            if (brandId.equals(brands.get(i).getBrandid())) {
                selectedBrand = brands.get(i);
                index = i;
                // Counts a matching row of itemType 1, so headerCount is at most 1 and the target
                // moves up one position.
                if (brands.get(i).itemType == 1) {
                    headerCount++;
                }
                break;
            }
        }
        // Adds the header view if it is still there: a match at adapter index 5 becomes list
        // position 6, or 5 if that row has itemType 1.
        index += lvBrand.getHeaderViewsCount();
        // On Lollipop and later the row is placed a negative offset of the h0 dimension from the
        // top edge; earlier versions use plain setSelection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            lvBrand.setSelectionFromTop(index - headerCount, -getResources().getDimensionPixelSize(R.dimen.h0));
        } else {
            lvBrand.setSelection(index - headerCount);
        }
    }

    /**
     * Called by the hot-brand grid; the highlighted list row is reset because the choice now comes
     * from the grid.
     */
    @Override
    public void onBrandClick(Brand brand) {
        if (lastPressedView != null || selectedView != null) {
            setItemState(lastPressedView, "default");
        }
        selectedView = null;
        selectedBrand = brand;
        showBrand(selectedBrand);
        // Set after showBrand, so a following series pick reports "1" while the grid choice
        // stands.
        resultFlag = "1";
    }

    @OnItemClick({R.id.e_})
    public void onBrandItemClick(AdapterView<?> parent, View view, int index, long id) {
        // A list pick resets the flag that a hot-grid pick may have set.
        resultFlag = "0";
        // index counts any header view still in the list, so the adapter index is that much less.
        selectedBrand = brandAdapter.getBrand(index - lvBrand.getHeaderViewsCount());
        // A brand with id "0" is taken as the whole choice at once: the series filter is reset to
        // id "0" with empty text and no series menu opens.
        if ("0".equals(selectedBrand.getBrandid())) {
            // The launching intent itself is reused as the result data with the brand added.
            Intent data = getIntent();
            data.putExtra("brand", selectedBrand);
            AppState.globalFilter.pin_pai.setId(selectedBrand.getBrandid());
            AppState.globalFilter.pin_pai.setText(selectedBrand.getBrandname());
            AppState.globalFilter.che_xi.setId("0");
            AppState.globalFilter.che_xi.setText("");
            CarFilterUtils.saveFilter(getBaseActivity());
            if (TextUtils.equals("SORTBAR_TO_BRAND", origin)) {
                RxBus.getInstance().post(new UsedBrandEvent(selectedBrand, null, origin, resultFlag));
                finishIfSingle();
            } else {
                setResult(RESULT_OK, data);
                finishIfSingle();
            }
        } else {
            // Any other brand highlights its row, un-highlights the previous one if it differs,
            // and opens its series in the right menu.
            selectedView = view;
            if (selectedView != lastPressedView && lastPressedView != null) {
                setItemState(lastPressedView, "default");
            }
            setItemState(selectedView, "pressed");
            lastPressedView = selectedView;
            showBrand(selectedBrand);
        }
    }

    @OnItemClick({R.id.ot})
    public void onItemClick(AdapterView<?> av, View v, int index, long id) {
        NBSEventTraceEngine.onItemClickEnter(v, index, this);
        // lvSerie has no header views, so index maps straight to the adapter; row 1 is the "不限车系"
        // entry with id "0", so picking it stores che_xi id "0".
        Serie serie = serieAdapter.getSerie(index);
        Intent data = getIntent();
        data.putExtra("brand", selectedBrand);
        data.putExtra("serie", serie);

        // Brand and series are written to the shared filter and saved before delivery, so the
        // receiver can read either the event or the persisted filter.
        AppState.globalFilter.pin_pai.setId(selectedBrand.getBrandid());
        AppState.globalFilter.pin_pai.setText(selectedBrand.getBrandname());
        AppState.globalFilter.che_xi.setId(serie.getSerieid());
        AppState.globalFilter.che_xi.setText(serie.getSeriename());
        CarFilterUtils.saveFilter(getBaseActivity());
        if (TextUtils.equals("SORTBAR_TO_BRAND", origin)) {
            RxBus.getInstance().post(new UsedBrandEvent(selectedBrand, serie, origin, resultFlag));
            finishIfSingle();
        } else {
            setResult(RESULT_OK, data);
            finishIfSingle();
        }

        // The row that opened the menu is reset before the screen closes.
        setItemState(selectedView, "default");
        finishIfSingle();
        NBSEventTraceEngine.onItemClickExit();
    }

    /**
     * showBrandInfo must run before loadSeries so the request captures the new adapter and replies
     * for older brands are ignored.
     */
    private void showBrand(Brand brand) {
        showBrandInfo(brand);
        if (!clickRightMenu.isOpen) {
            clickRightMenu.open();
        }
        loadSeries(brand.getBrandid());
    }

    private void showBrandInfo(Brand brand) {
        // A fresh empty adapter per brand clears the previous brand's series at once, before the
        // new reply arrives.
        serieAdapter = new SerieAdapter2(null, getBaseActivity(), R.layout.jx);
        lvSerie.setAdapter(serieAdapter);
        tvBrandName.setText(brand.getBrandname());
        ImageLoader.getInstance().displayImage(getBaseActivity(), this.ivBrandIcom, brand.getBrandimg(), ImageLoader.getDefaultOptions());
    }

    /**
     * A null view is ignored; any state other than "pressed" restores the default colours on both
     * sub-views.
     */
    private void setItemState(View view, String state) {
        if (view == null) {
            return;
        }
        if ("default".equals(state)) {
            view.findViewById(R.id.op).setBackgroundColor(getResources().getColor(R.color.pq));
            view.findViewById(R.id.aba).setBackgroundColor(getResources().getColor(R.color.pq));
        } else if ("pressed".equals(state)) {
            view.findViewById(R.id.op).setBackgroundColor(getResources().getColor(R.color.ba));
            view.findViewById(R.id.aba).setBackgroundColor(getResources().getColor(R.color.nh));
        } else {
            view.findViewById(R.id.op).setBackgroundColor(getResources().getColor(R.color.pq));
            view.findViewById(R.id.aba).setBackgroundColor(getResources().getColor(R.color.pq));
        }
    }

    @Override
    public void onMenuOpen() {
        // The side bar is hidden while the menu covers the list and shown again in onMenuClose.
        setItemState(selectedView, "pressed");
        if (sideBar != null) {
            sideBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMenuClose() {
        setItemState(selectedView, "default");
        if (sideBar != null) {
            sideBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stored truncated to whole pixels, which is what the move check compares against.
                touchDownY = (int) event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) Math.abs(touchDownY - event.getY());
                // A vertical drag of more than 10 pixels from the down point closes the menu; a
                // drag of exactly 10 does not.
                if (moveY > 10) {
                    clickRightMenu.close();
                }
                break;
            default:
                break;
        }
        // The activity's own onTouchEvent decides the return value; when it returns false the list
        // goes on handling the touch.
        return super.onTouchEvent(event);
    }

    /**
     * selectMode is set by initViews, so in practice each call finishes the activity.
     */
    public void finishIfSingle() {
        if (selectMode) {
            finish();
        }
    }

    // ----------------------------------------------------------------网络请求成功回调
    public void showHotBrands(List<Brand> brands) {
        // A null or empty reply removes the header, which makes getHeaderViewsCount 0 and shifts
        // every later position calculation by one.
        if (brands != null && brands.size() != 0) {
            hotAdapter = new BrandHotAdapter(brands, getBaseActivity());
            hotGrid.setAdapter(hotAdapter);
        } else {
            lvBrand.removeHeaderView(headerView);
        }
    }

    public void showBrandList(List<Brand> brands) {
        brandAdapter.setBrands(brands);
        // Scrolling to brandId runs only on the first data set in, and only for a real id.
        if (!TextUtils.isEmpty(brandId) && !"0".equals(brandId)) {
            scrollToSelected(brands);
        }
        // The listener is replaced on each reply so it reads the adapter filled with the latest
        // brands.
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // Adds the header view if it is still there.
                int position = brandAdapter.positionOfBrand(letter) + lvBrand.getHeaderViewsCount();
                lvBrand.setSelection(position);

            }

        });
    }

    public void loadBrandList() {
        // No parameters are sent; the callback forwards the list unchanged to showHotBrands.
        TreeMap<String, Object> params = new TreeMap<>();
        HttpRequest.postUsedCar(this, ApiUrls.hotBrands, params, new SimpleUsedCarCallback<List<Brand>>() {

            @Override
            protected void onData(int status, List<Brand> data, String message) throws Exception {
                handleBrandList(status, data, message);
            }

            protected void handleBrandList(int status, List<Brand> data, String message) throws Exception {
                showHotBrands(data);
            }
        });
    }

    public void loadBrandGroups() {
        showLoading(0);
        TreeMap<String, Object> params = new TreeMap<>();
        HttpRequest.postUsedCar(this, ApiUrls.brands, params, new SimpleUsedCarCallback<ArrayMap<String, List<Brand>>>() {

            @Override
            protected void onData(int status, ArrayMap<String, List<Brand>> data, String message) throws Exception {
                handleBrandGroups(status, data, message);
            }

            protected void handleBrandGroups(int status, ArrayMap<String, List<Brand>> data, String message) throws Exception {
                List<Brand> brands = new ArrayList<>();
                // Groups are appended in the map's key order, except the "★" group, which
                // addBrandGroup places at the front.
                for (String key : data.keySet()) {
                    addBrandGroup(brands, data, key);
                }
                showBrandList(brands);
            }
        });
    }

    public void loadSeries(String brandId) {
        TreeMap<String, Object> params = new TreeMap<>();
        // Captured before the request so handleSerieView can tell whether another brand was shown
        // in the meantime.
        final SerieAdapter2 requestAdapter = serieAdapter;
        params.put("brandid", brandId);
        params.put("flag", "fullprice");
        params.put("showcounter", "1");
        HttpRequest.postUsedCar(this, ApiUrls.series, params, new SimpleUsedCarCallback<SerieView>() {

            @Override
            protected void onData(int status, SerieView data, String message) throws Exception {
                handleSerieView(status, data, message);
            }

            protected void handleSerieView(int status, SerieView data, String message) throws Exception {
                // If showBrandInfo has installed a newer adapter, this reply belongs to an earlier
                // brand and is dropped.
                if (requestAdapter != serieAdapter) {
                    return;
                }
                ArrayList<Serie> series = buildSerieItems(data);
                // After both inserts, index 0 is a "★" row of type 1 and index 1 is the "不限车系" row
                // of type 2, both with id "0".
                series.add(0, new Serie("0", "不限车系", 2));
                series.add(0, new Serie("0", "★", 1));
                serieAdapter.setSeries(series);
                if (series != null && series.size() > 0) {
                    int index = 0;
                    int headerCount = 0;
                    if (!TextUtils.isEmpty(serieId) && !"0".equals(serieId)) {
                        for (int i = 0; i < series.size(); i++) {
                            // Each type-1 row up to the match is subtracted: for rows ★(1),
                            // 不限车系(2), makeA(1), s1(2), s2(2) with serieId matching s2 at i=4,
                            // headerCount reaches 2 and index becomes 2.
                            if (series.get(i).getItemType() == 1) {
                                headerCount++;
                            }
                            if (serieId != null && serieId.equals(series.get(i).getSerieid())) {
                                index = i - headerCount;
                                break;
                            }
                        }
                    }
                    lvSerie.setSelection(index);
                }
            }
        });
    }

    /**
     * Each make gives one type-1 heading row with id "0", followed by a type-2 row for each of its
     * series; 2 makes with 3 and 1 series give 6 rows.
     */
    private ArrayList<Serie> buildSerieItems(SerieView data) {
        ArrayList<Serie> series = new ArrayList<>();
        for (SerieList serieList : data.getSerie()) {
            series.add(new Serie("0", serieList.getMakeName(), 1));
            for (Serie serie : serieList.getSerielist()) {
                series.add(new Serie(serie.getSerieid(), serie.getSeriename(), serie.getHead_pic(),
                        serie.getCounter(), serie.getModel(), 2));
            }
        }
        return series;
    }

    /**
     * The group's own list from data is changed in place, with a heading Brand of itemType 0 named
     * by the key inserted at its front.
     */
    private void addBrandGroup(List<Brand> brands, ArrayMap<String, List<Brand>> data, String key) {
        List<Brand> br = data.get(key);
        Brand groupHeader = new Brand();
        groupHeader.itemType = 0;
        groupHeader.setBrandename(key);
        if ("★".equals(key)) {
            // The "★" group, heading included, goes to the front of brands ahead of the groups
            // already added, so its order does not depend on map order.
            br.add(0, groupHeader);
            brands.addAll(0, br);
        } else {
            br.add(0, groupHeader);
            brands.addAll(br);
        }
    }

    /**
     * These lifecycle overrides only report each stage to the tracing agent and otherwise defer to
     * the superclass.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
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
