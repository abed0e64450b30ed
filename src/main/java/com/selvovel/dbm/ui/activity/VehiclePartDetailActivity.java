/*
 * Shows a vehicle's detail pictures as tabs over a pager, with color and body-part pickers, and
 * switches between a normal layout and a black full-picture layout. Intent extras give the brand,
 * series, model, color and position type. reloadData asks the part presenter for tab headers and
 * the ask-price URL, and the color presenter for color groups; each result comes back through its
 * own callback. Pages and this screen talk over the RxBus PicEvent stream: events of types 1, 2, 4
 * and 5 come in, and the screen posts type 1 to leave big-picture mode, type 3 on a color pick,
 * and one event per header after headers load. Per-tab state such as the picked color and feed
 * data is kept in sparse arrays keyed by tab position.
 */
package com.selvovel.dbm.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.res.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.base.AppDelegate;
import com.selvovel.dbm.base.CityManager;
import com.selvovel.dbm.contract.VehicleColorContract;
import com.selvovel.dbm.contract.VehiclePartContract;
import com.selvovel.dbm.presenter.impl.ColorPresenter;
import com.selvovel.dbm.presenter.impl.VehiclePartPresenter;
import com.selvovel.dbm.http.RxBus;
import com.selvovel.dbm.http.retrofit.utils.SchedulerCompat;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.model.AppConfig;
import com.selvovel.dbm.model.PicEvent;
import com.selvovel.dbm.model.entity.ShareInfo;
import com.selvovel.dbm.model.entity.response.search.VehiclePartFeedEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.PicColorEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehiclePartHeadEntity;
import com.selvovel.dbm.ui.adapter.VehiclePartPagerAdapter;
import com.selvovel.dbm.ui.view.ViewPagerConflict;
import com.selvovel.dbm.ui.view.popup.ColorSelectPopup;
import com.selvovel.dbm.ui.view.popup.PartSelectPopup;
import com.selvovel.dbm.utils.PopupUtils;
import com.selvovel.dbm.utils.ToastUtils;
import com.selvovel.dbm.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;

/**
 * 细节页面
 */
@NBSInstrumented
public class VehiclePartDetailActivity extends BaseActivity implements VehicleColorContract.ColorContractView, VehiclePartContract.PartContractView, CityManager.CityChangeListener,
        TraceFieldInterface {
    /**
     * Backing list shared with the pager adapter by reference; it is cleared and refilled in place
     * on each header load, then the adapter is notified.
     */
    private List<VehiclePartHeadEntity.VehiclePartHead> partHeads = new ArrayList<>();//头部列表
    /**
     * Ask-price page URL from onUrlReceived; the ask-price button is visible only while this is
     * non-empty.
     */
    private String url;
    private String brandId;
    private String seriesId;
    private String modelId;
    /**
     * The empty start value is overwritten in afterInjectView by the intent extra, which may be
     * null; it is reset to empty after a new model is picked.
     */
    private String colorId = "";
    private String positionType;
    Button backButton;//返回按钮
    TextView titleText;//标题“图片”
    TextView rightText;//“询价”按钮
    TextView rightText2;//“车型”按钮
    RelativeLayout topBarLayout;//普通模式下的标题栏
    TabLayout tabLayout;
    ViewPagerConflict viewPager;
    Button blackBackButton;//大图模式下的返回按钮
    TextView blackTitleText;
    ImageView shareImage;//分享按钮
    RelativeLayout blackTopBar;
    LinearLayout topLayout;
    TextView emptyText;
    TextView selectColorText;
    LinearLayout selectColorLayout;
    TextView selectPartText;
    LinearLayout selectPartLayout;

    /**
     * Both popups are built on their first click and reused; later clicks only refresh their data
     * and marked id.
     */
    private ColorSelectPopup colorPopup;
    private PartSelectPopup partPopup;
    /**
     * Holds the color presenter, whose results arrive in onColorListLoaded.
     */
    private VehicleColorContract.ColorContractPresenter partPresenter;

    /**
     * Raw color groups from the last color load; each group's position_type string is matched
     * against the selected tab's type in loadColorList.
     */
    private List<PicColorEntity> colorEntities;
    /**
     * Color list for the selected tab, recomputed on tab, part, header or color-data change; null
     * or empty disables both pickers.
     */
    private List<PicColorEntity.ColorListBean> colorList;
    LinearLayout selectLayout;
    /**
     * Pager top margin in normal mode, kept so leaving big-picture mode can restore it after it is
     * set to zero.
     */
    private int originalTopMargin;
    private VehiclePartPagerAdapter pagerAdapter;
    private Subscription busSubscription;
    private VehiclePartContract.PartContractPresenter headPresenter;
    /**
     * True while the black full-picture layout is shown; changed only through setBigPicMode, which
     * ignores repeated values.
     */
    private boolean bigPicMode;
    /**
     * Color picked for the current tab, restored from selectedColors on tab change; its color_id
     * marks the picked row in the color popup.
     */
    private PicColorEntity.ColorListBean selectedColor;
    private ShareInfo shareInfo;
    /**
     * Template event handed to the pager adapter; rebuilt on each header load, with its isBigPic
     * flag updated on every mode change.
     */
    private PicEvent picEvent;
    private VehiclePartFeedEntity.DataEntity picData;
    /**
     * Feed data from type 5 events, keyed by the tab that was selected when each event arrived.
     */
    private SparseArray<List<VehiclePartFeedEntity.DataEntity>> feedCache = new SparseArray<>();
    private VehiclePartHeadEntity headEntity;
    private SparseArray<String> tabTitles = new SparseArray<>();
    /**
     * Color lists keyed by tab position type, filled lazily by loadColorList and emptied when new
     * color data arrives, so lists from an older load are not reused.
     */
    private Map<String, List<PicColorEntity.ColorListBean>> colorCache = new HashMap<>();
    /**
     * Color picked on each tab, keyed by tab position; cleared on every header load that returns
     * tabs, since the tab set may differ.
     */
    private SparseArray<PicColorEntity.ColorListBean> selectedColors = new SparseArray<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_vehicle_part_detail;
    }

    /**
     * Binds every view and routes all clickable ones to onClick.
     */
    @Override
    public void injectView(View view) {
        backButton = (Button) view.findViewById(R.id.btn_back);
        titleText = (TextView) view.findViewById(R.id.tv_title);
        rightText = (TextView) view.findViewById(R.id.tv_right);
        rightText2 = (TextView) view.findViewById(R.id.tv_right2);
        //普通模式下的标题栏
        topBarLayout = (RelativeLayout) view.findViewById(R.id.topbar_relative);
        tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        viewPager = (ViewPagerConflict) view.findViewById(R.id.bviewpage);
        //大图模式下的返回按钮
        blackBackButton = (Button) view.findViewById(R.id.btn_back_black);
        blackTitleText = (TextView) view.findViewById(R.id.tv_title_black);
        blackTopBar = (RelativeLayout) view.findViewById(R.id.topbar_black);
        topLayout = (LinearLayout) view.findViewById(R.id.ll_top);
        emptyText = (TextView) view.findViewById(R.id.tv_empty);
        selectColorText = (TextView) view.findViewById(R.id.btn_select_color);
        selectColorLayout = (LinearLayout) view.findViewById(R.id.ll_select_color);
        selectPartText = (TextView) view.findViewById(R.id.btn_select_part);
        selectPartLayout = (LinearLayout) view.findViewById(R.id.ll_select_part);
        selectLayout = (LinearLayout) view.findViewById(R.id.ll_select);
        //分享按钮
        shareImage = (ImageView) view.findViewById(R.id.img_share_black);

        selectColorLayout.setOnClickListener(this);
        selectPartLayout.setOnClickListener(this);

        backButton.setOnClickListener(this);
        blackBackButton.setOnClickListener(this);
        shareImage.setOnClickListener(this);
        rightText.setOnClickListener(this);
        rightText2.setOnClickListener(this);

        // The share icon is shown only when the app delegate has a share provider.
        if (AppDelegate.getInstance().getShareProvider() == null) {
            shareImage.setVisibility(View.GONE);
        } else {
            shareImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs after injectView, so all views are bound. It reads the intent extras, builds both
     * presenters, links the tabs to the pager, subscribes to bus events and only then starts the
     * first load, because reloadData uses the presenters.
     */
    @Override
    public void afterInjectView(View view) {
        //标题“图片”
        titleText.setText("图片");
        rightText.setText("询价");
        rightText.setVisibility(View.GONE);//只有条件满足才显示
        rightText2.setText("车型");
        //拿到上面车辆细节ViewPage刚开始的Top
        originalTopMargin = ((FrameLayout.LayoutParams) viewPager.getLayoutParams()).topMargin;
        headPresenter = new VehiclePartPresenter(this);
        partPresenter = new ColorPresenter(this);
        Intent intent = getIntent();
        brandId = intent.getStringExtra("brandid");
        seriesId = intent.getStringExtra("seriesid");
        modelId = intent.getStringExtra("modelid");
        colorId = intent.getStringExtra("colorid");
        positionType = intent.getStringExtra("position_type");
        // Initial template event with page index 0 and no extra data; onHeadLoaded replaces it.
        picEvent = new PicEvent(brandId, seriesId, modelId, colorId, positionType, 0, null);
        //将VehiclePartDetailActivity的表头list作为参数传递给Adapter
        pagerAdapter = new VehiclePartPagerAdapter(getSupportFragmentManager(), partHeads);
        viewPager.setAdapter(pagerAdapter);
        //将TabLayout和ViewPager进行绑定
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            //TabLayout切换之后,需要做的事情
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // loadColorList reads the selected tab position, so it must run after the tab has
                // changed; selectedColor is then restored from this tab's remembered pick, or null
                // if the tab has none.
                int position = tab.getPosition();
                StatisticsTracker.getInstance().onEvent("statistic/picture_page", "operation", partHeads.get(position).title);
                viewPager.setCurrentItem(position, false);
                colorList = loadColorList();
                updateColorButtonState();
                selectedColor = selectedColors.get(tabLayout.getSelectedTabPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //接受一些事件并且进行对应的处理
        subscribeBusEvents();
        //刷新数据
        reloadData();
        showLoading(0);
        CityManager.getInstance().addCityChangeListener(this);
    }

    //接受一些事件并且进行对应的处理
    private void subscribeBusEvents() {
        busSubscription = RxBus.getInstance()
                .toObservable(PicEvent.class)
                .filter(new Func1<PicEvent, Boolean>() {
                    //只处理类型为1、2、4、5的事件
                    @Override
                    public Boolean call(PicEvent picEvent) {
                        // Type 3 is not handled here; it is the color-change event this screen
                        // posts itself in postColorChange.
                        return picEvent.type == 1
                                ||  picEvent.type == 2
                                ||  picEvent.type == 5
                                ||  picEvent.type == 4;
                    }
                })
                .compose(SchedulerCompat.applyIoSchedulers())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleEvent((PicEvent) o);
                    }

                    // Type 1 switches big-picture mode, type 2 carries the picture now shown, type
                    // 4 shows or hides the big-picture bars, and type 5 carries feed data for the
                    // current tab.
                    private void handleEvent(PicEvent picEvent) {
                        if (picEvent.type == 1) {
                            setBigPicMode(picEvent.isBigPic);
                        } else if (picEvent.type == 2) {
                            // Share data is rebuilt for each picture event, so sharing uses the
                            // latest picture received.
                            picData = picEvent.pic_data;
                            if (picData != null) {
                                blackTitleText.setText(picEvent.title);
                                shareInfo = new ShareInfo();
                                // A null pic or pic_car_info makes these reads throw; the catch
                                // keeps the partly filled shareInfo, for example an icon with no
                                // title.
                                try {
                                    shareInfo.icon = picData.pic.url;
                                    shareInfo.title = picData.pic.pic_car_info.car_des;
                                } catch (Exception e) {
                                }
                            } else {
                                // With no picture data, the title and shareInfo are both cleared.
                                blackTitleText.setText("");
                                shareInfo = null;
                            }
                        } else if (picEvent.type == 4) {
                            LogUtils.i("partdetail", "onNext: 4----------------" + picEvent.ishow);
                            updateBigPicLayout(picEvent.ishow);
                        } else if (picEvent.type == 5) {
                            cacheFeedData(picEvent.datas);
                        }
                    }
                });

    }

    /**
     * 分享当前图片
     */
    private void shareCurrentPic() {

        // shareInfo stays null until a type 2 event with picture data arrives, and is passed on as
        // it is.
        AppDelegate.getInstance().share(getContext(), shareInfo, null, null);
    }

    @Override
    public void onClick(View view) {
        // Every path must end with onClickEventExit; the two early returns call it themselves
        // before leaving.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        int id = view.getId();
        if (id == R.id.btn_back || id == R.id.btn_back_black) {//点击了返回按钮
            onBackPressed();
        } else if (id == R.id.tv_right) {//点击了询价
            // Opens the ask-price page; the button is only visible once a non-empty URL has
            // arrived.
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra("url", url);
            getContext().startActivity(intent);
            StatisticsTracker.getInstance().onEvent("statistic/picture_list_askprice", "series_id", seriesId, "mode_id", modelId);
        } else if (id == R.id.tv_right2) {//点击了车型
            // The picked model returns through onActivityResult under request code 10001.
            Intent intent = new Intent(getContext(), SelectVehicleModelActivity.class);
            intent.putExtra("colorid", colorId);
            intent.putExtra("seriesid", seriesId);
            intent.putExtra("brandid", brandId);
            intent.putExtra("modelid", modelId);
            startActivityForResult(intent, 10001);
        } else if (id == R.id.img_share_black) {
            shareCurrentPic();
        } else if (id == R.id.ll_select_color) {
            // With no colors for the current tab the click does nothing.
            if (colorList == null || colorList.size() == 0) {
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            if (colorPopup == null) {
                colorPopup = new ColorSelectPopup(getContext(), colorList);
                // A pick becomes the current color id and this tab's remembered color, then a type
                // 3 event carries the color id and tab position to other listeners.
                colorPopup.setOnSelectListener(new ColorSelectPopup.OnSelectListener() {
                    @Override
                    public void onSelect(String colorId,int position) {
                        selectColorText.setText(colorList.get(position).color_name);
                        VehiclePartDetailActivity.this.colorId = colorId;
                        selectedColors.put(tabLayout.getSelectedTabPosition(),colorList.get(position));
                        selectedColor = colorList.get(position);
                        postColorChange(colorId);
                        StatisticsTracker.getInstance().onEvent("statistic/picture_colour", "series_id", seriesId, "text", colorList.get(position).color_name);
                    }
                });
                // Dismissing turns the arrow back down; opening turns it up just below.
                colorPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setColorIndicator(R.drawable.ic_dropdown_black);
                    }
                });
            }
            setColorIndicator(R.drawable.ic_dropup_black);
            // The list and the marked id are refreshed on every click because both change with the
            // selected tab; an empty id marks no row.
            colorPopup.setSelectedId(selectedColor == null ? "" : selectedColor.color_id);
            colorPopup.setData(colorList);
            // A click while the popup is open closes it, so the same control toggles it.
            if (colorPopup.isShowing()) {
                colorPopup.dismiss();
            } else {

                PopupUtils.showAsDropDown(colorPopup, selectLayout, 0, 0);
            }
        }
        else if (id == R.id.ll_select_part){
            LogUtils.d("partdetail","onClick: 细节");
            // Part picking needs header data with body categories; otherwise the click does
            // nothing.
            if (headEntity == null || headEntity.car_body_category==null ||headEntity.car_body_category.size()==0){
                NBSEventTraceEngine.onClickEventExit();
                return;
            }if (partPopup == null) {
                partPopup = new PartSelectPopup(getContext(), headEntity.car_body_category);
                partPopup.setOnSelectListener(new PartSelectPopup.OnSelectListener() {
                    @Override
                    public void onSelect(String partType,int position) {
                        // The tab shown now shows the picked body part's pictures.
                        selectPartText.setText(headEntity.car_body_category.get(position).name);
                        // The header object is edited in place; partHeads holds the same objects
                        // as headEntity.pic_header, added by addAll, so loadColorList, which reads
                        // pic_header, sees the new type right away.
                        partHeads.get(tabLayout.getSelectedTabPosition()).position_type = partType;
                        pagerAdapter.notifyDataSetChanged();
                        colorList = loadColorList();
                        updateColorButtonState();
                    }
                });
            }

            // Marks the current tab's part type, read from the same header objects that partHeads
            // shares.
            partPopup.setSelectedId(headEntity.pic_header.get(tabLayout.getSelectedTabPosition()).position_type);
            partPopup.setData(headEntity.car_body_category);
            if (partPopup.isShowing()) {
                partPopup.dismiss();
            } else {

                PopupUtils.showAsDropDown(partPopup, selectLayout, 0, 0);
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Bounds are set by hand because setCompoundDrawables draws with a drawable's current bounds,
     * unlike the intrinsic-bounds variant.
     */
    public void setColorIndicator(int resid) {
        Drawable img = ContextCompat.getDrawable(getContext(), resid);
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        selectColorText.setCompoundDrawables(null, null, img, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The app delegate sees every result first; only codes 10001 and 10002 with RESULT_OK
        // change state here.
        AppDelegate.getInstance().onActivityResult(this, requestCode, resultCode, data);
        switch (requestCode) {
            case 10001:
                if (resultCode == RESULT_OK) {
                    // data is read without a null check, so an OK result must carry an intent.
                    modelId = data.getStringExtra("modelid");
                    positionType = data.getStringExtra("position_type");
                    colorId = "";
                    reloadData();
                }
                break;
            case 10002:
                if (resultCode == RESULT_OK) {
                    positionType = data.getStringExtra("position_type");
                    // On code 10002 both the position type and the color come from the result,
                    // unlike 10001, which clears the color.
                    colorId = data.getStringExtra("colorid");
                    reloadData();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 重新加载数据
     */
    private void reloadData() {
        // Three separate requests; onHeadLoaded and onColorListLoaded both recompute the color
        // list, so it reflects whichever of them arrives last.
        headPresenter.requestPartHead(brandId, seriesId, modelId, colorId, positionType);
        partPresenter.requestColors(seriesId,modelId);
        headPresenter.requestAskPriceUrl(seriesId, modelId);
    }

    /**
     * 头部加载完成
     */
    @Override
    public void onHeadLoaded(int currentPageIndex, VehiclePartHeadEntity headEntity) {
        // Ends loading, hides the black bar, and when headers exist posts one event per header so
        // each page gets its index and position type.
        finishLoading(true);
        blackTopBar.setVisibility(View.GONE);
        if (headEntity.pic_header.size() > 0) {
            for (int i = 0; i < headEntity.pic_header.size(); i++) {
                // Each event carries pos = i and that header's position_type, and is posted before
                // the adapter is refreshed.
                PicEvent picEvent = new PicEvent(brandId, seriesId, modelId, colorId, positionType, currentPageIndex);
                picEvent.pos = i;
                picEvent.position_type = headEntity.pic_header.get(i).position_type;
                RxBus.getInstance().post(picEvent);
            }
            // A page index past the new header count falls back to the first tab; for example
            // index 3 with 2 headers becomes 0.
            if (headEntity.pic_header.size() <= currentPageIndex) {
                currentPageIndex = 0;
            }

            this.headEntity = headEntity;
            this.picEvent = new PicEvent(brandId, seriesId, modelId, colorId, positionType, currentPageIndex);
            pagerAdapter.setPicEvent(this.picEvent);
            partHeads.clear();
            partHeads.addAll(headEntity.pic_header);
            pagerAdapter.notifyDataSetChanged();
            tabLayout.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
            selectLayout.setVisibility(View.VISIBLE);
            // If this changes the tab, onTabSelected runs; either way the reset below clears all
            // per-tab picks and reloads the color list with empty history.
            tabLayout.getTabAt(currentPageIndex).select();
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
            selectedColor = null;
            selectedColors.clear();
            colorList = loadColorList();
            updateColorButtonState();
        } else {
            // With no headers, tabs and pickers are hidden and the empty text shown; the old
            // partHeads and headEntity are left as they were.
            tabLayout.setVisibility(View.GONE);
            selectLayout.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onUrlReceived(String url) {
        this.url = url;
        // A null or empty URL hides the ask-price button.
        rightText.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
    }



    @Override
    public void onBackPressed() {
        // In big-picture mode back posts a type 1 event with isBigPic false instead of leaving;
        // this screen's own subscriber receives it and calls setBigPicMode(false).
        if (isBigPicMode()) {
            //通知退出大图模式
            PicEvent picEvent = new PicEvent(1);
            picEvent.isBigPic = false;
            RxBus.getInstance().post(picEvent);
        } else {
            super.onBackPressed();
        }
    }

    public boolean isBigPicMode() {
        return bigPicMode;
    }

    public void updateBigPicLayout(boolean isShow) {
        // Acts only in big-picture mode, where type 4 events toggle the black bar and tabs;
        // INVISIBLE keeps their space in the layout.
        if (isBigPicMode()) {
            blackTopBar.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
            tabLayout.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Entering drops the pager's top margin to zero and swaps to the black bar and dark tab
     * colors; leaving restores the saved margin, the normal bar and the white colors. Either way
     * the template event's isBigPic is updated and handed to the adapter.
     */
    public void setBigPicMode(boolean bigPicMode) {
        if (this.bigPicMode == bigPicMode) {
            return;
        }
        this.bigPicMode = bigPicMode;
        //在大图模式下，父View不拦截Dispatch事件
        viewPager.setIntercept(!bigPicMode);

        if (bigPicMode) {
            onLoadingState(false);
            selectLayout.setVisibility(View.GONE);
            ((FrameLayout.LayoutParams) viewPager.getLayoutParams()).topMargin = 0;
            viewPager.requestLayout();
            blackTopBar.setVisibility(View.VISIBLE);
            topBarLayout.setVisibility(View.GONE);
            tabLayout.setTabTextColors(ContextCompat.getColor(getContext(), R.color.white_alpha30), ContextCompat.getColor(getContext(), R.color.white_ffffff));
            tabLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black_000000));
            topLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black_000000));
        } else {
            onLoadingState(true);
            selectLayout.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            ((FrameLayout.LayoutParams) viewPager.getLayoutParams()).topMargin = originalTopMargin;
            viewPager.requestLayout();
            blackTopBar.setVisibility(View.GONE);
            topBarLayout.setVisibility(View.VISIBLE);
            tabLayout.setTabTextColors(ContextCompat.getColor(getContext(), R.color.c3), ContextCompat.getColor(getContext(), R.color.c1));
            tabLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white_ffffff));
            topLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white_ffffff));

        }
        picEvent.isBigPic = bigPicMode;
        pagerAdapter.setPicEvent(picEvent);
    }

    /**
     * 缓存viewPager中某个页面的数据
     */
    public void cacheFeedData(List<VehiclePartFeedEntity.DataEntity> datas) {
        // Keyed by the tab selected when the event arrives, not by the page that posted it.
        feedCache.put(tabLayout.getSelectedTabPosition(), datas);
    }

    @Override
    public void onLoadError(int currentPageIndex, String error) {
        finishLoading(true);
        ToastUtils.show(error);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (busSubscription != null && !busSubscription.isUnsubscribed()) {
            busSubscription.unsubscribe();
        }
        if (headPresenter != null) {
            headPresenter.detachView();
        }
        CityManager.getInstance().removeCityChangeListener(this);
    }

    /**
     * Finds the color list for the selected tab's position type. It returns null without headers,
     * a selected tab or a type, and also sets the color label to this tab's remembered color name
     * or the default label. It tries colorCache first, then the first color group whose
     * position_type contains the tab's type as a substring, so a group typed "ab" matches tab type
     * "b".
     */
    public List<PicColorEntity.ColorListBean> loadColorList() {
        List<PicColorEntity.ColorListBean> colorList = null;
        if (headEntity == null || headEntity.pic_header == null) {
            return null;
        }
        int position = tabLayout.getSelectedTabPosition();
        // -1 means no tab is selected, for example before any tabs exist.
        if (position < 0) {
            return colorList;
        }
        String type = headEntity.pic_header.get(position).position_type;
        if (type == null) {
            return null;
        }
        PicColorEntity.ColorListBean historyColor = selectedColors.get(position);
        selectColorText.setText(historyColor == null || TextUtils.isEmpty(historyColor.color_name) ? "颜色" : historyColor.color_name);
        colorList = colorCache.get(type);
        if (colorList != null) {
            return colorList;
        }
        if (this.colorEntities != null) {
            for (PicColorEntity entity : this.colorEntities) {
                if (entity.position_type.contains(type)) {
                    if (entity.color_list != null && entity.color_list.size() > 0) {
                        // A 全部颜色 entry with no color id is put in front once; checking the first
                        // name stops a second insert when the same group is matched again after
                        // the cache was cleared.
                        if (!entity.color_list.get(0).color_name.equals("全部颜色")) {
                            PicColorEntity.ColorListBean color = new PicColorEntity.ColorListBean();
                            color.color_name = "全部颜色";
                            entity.color_list.add(0, color);
                        }
                        // Only non-empty lists are cached; an empty or null list is returned
                        // uncached and leaves the pickers disabled.
                        colorCache.put(type, entity.color_list);
                    }
                    // The first matching group wins even when its list is empty, and the search
                    // stops there.
                    return entity.color_list;
                }
            }
        }
        return colorList;
    }

    private void updateColorButtonState() {
        // The part picker is enabled and disabled with the color picker, so a tab with no colors
        // also blocks part changes.
        if (colorList == null || colorList.size() <= 0) {
            selectColorLayout.setEnabled(false);
            selectColorText.setEnabled(false);
            selectPartLayout.setEnabled(false);
            setColorIndicator(R.drawable.ic_down_gray);
        } else {
            selectColorLayout.setEnabled(true);
            selectColorText.setEnabled(true);
            selectPartLayout.setEnabled(true);
            setColorIndicator(R.drawable.ic_dropdown_black);
        }
    }

    private void postColorChange(String colorId) {
        //颜色切换事件
        PicEvent picEvent = new PicEvent(3);
        picEvent.colorid = colorId;
        picEvent.pos = tabLayout.getSelectedTabPosition();
        RxBus.getInstance().post(picEvent);
    }

    @Override
    public void onColorListLoaded(List<PicColorEntity> pic_color) {
        // New color data empties colorCache before the current tab's list is recomputed.
        this.colorEntities = pic_color;
        colorCache.clear();
        colorList = loadColorList();
        updateColorButtonState();
    }

    @Override
    public void onCityChanged(AppConfig.CityInfo oldValue, AppConfig.CityInfo newValue) {
        // A city change re-requests only the ask-price URL; tabs and colors stay as they are.
        headPresenter.requestAskPriceUrl(seriesId, modelId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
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
        // Start and stop are reported to the app state monitor before the base class runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
