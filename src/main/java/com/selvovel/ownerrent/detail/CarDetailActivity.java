/*
 * Shows one car model's detail page. afterInjectView reads the model, city and dealer from the
 * launching intent, wires the title bar, bottom buttons and a RecyclerView backed by
 * DetailAdapter, then starts loadDetail and loadFollowState. loadDetail posts to the car-detail
 * endpoint with type 1, and only its success fires the type 2 (car info) and type 3 (purchase
 * notice) requests, each handing its result to the adapter. The adapter's item view types split
 * the list into three sections (below 5, 5 to 7, 8 and up), and scrolling and tab taps both move
 * between them through those types while SectionTracker reports each section once. The detail
 * response fixes dealerId and cityId, which the favorite, consult-call, reservation and share
 * actions then send; clickAction records which button started a consult call so the tracked event
 * can name it.
 */
package com.selvovel.ownerrent.detail;

import android.Manifest;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvovel.AppConfig;
import com.selvovel.HttpError;
import com.selvovel.ModuleManager;
import com.selvovel.baserent.ApiUrls;
import com.selvovel.baserent.BaseActivity;
import com.selvovel.baserent.ConfigLoader;
import com.selvovel.baserent.IBaseRentModule;
import com.selvovel.baserent.IShareThirdModule;
import com.selvovel.baserent.TrackingKeys;
import com.selvovel.baserent.UserManager;
import com.selvovel.baserent.city.CityInfoEntity;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.statistics.StatisManager;
import com.selvovel.dbm.ui.view.recyclerview.WrapContentLinearLayoutManager;
import com.selvovel.dbm.utils.DeviceUtils2;
import com.selvovel.dbm.utils.PageUtils;
import com.selvovel.dbm.utils.ToastUtils;
import com.selvovel.dbm.utils.ViewUtils2;
import com.selvovel.ownerrent.TimeReportHelper;
import com.selvovel.ownerrent.map.MapNavigator;
import com.selvovel.ownerrent.detail.bean.CarInfoEntity;
import com.selvovel.ownerrent.detail.bean.DetailEntity;
import com.selvovel.ownerrent.detail.bean.NoticeBuyCarEntity;
import com.selvovel.ownerrent.findcar.ResourceIds;
import com.selvovel.dbm.R;
import com.selvovel.ownerrent.findcar.R3;
import com.selvovel.resver.CarReseverKotlinActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class CarDetailActivity extends BaseActivity {
    Button backButton;
    TextView titleView;
    ImageView shareImage;
    ImageView favoriteImage;
    ViewGroup topBar;
    Button subscribeButton;
    Button counsellingButton;
    Button orderButton;
    /**
     * Set from the detail response, so it stays null until loadDetail succeeds and a share tap
     * before then does nothing.
     */
    private ShareInfoBean shareInfo;
    private TabLayout tabLayout;
    RecyclerView recyclerView;
    private DetailAdapter adapter;
    private WrapContentLinearLayoutManager layoutManager;
    /**
     * Null until the type 1 request returns; isDirectDealer, the favorite parameters and the
     * reservation intent check it for null.
     */
    DetailEntity detail;
    /**
     * One tab per section, in the order the scroll listener maps item types to tab indexes 0, 1
     * and 2.
     */
    private String[] tabTitles = new String[]{"金融方案", "配置", "购车说明"};
    private ViewStub undercarriageStub;
    private String modeId;
    /**
     * Filled by loadFollowState and flipped after each successful favorite request;
     * refreshFavoriteIcon draws from it.
     */
    private boolean isFavorite = false;
    /**
     * Taken from the intent only when config 109's before_pitch is "1", later replaced by the
     * city_id of the detail response; getCityId falls back to the module's current city while it
     * is empty.
     */
    private String cityId;
    /**
     * Bottom bar mode from the purchase-notice response: "0" hides the bar, "1" shows both
     * buttons, "2" shows only the subscribe button.
     */
    private String consultSwitch = "1";
    /**
     * "0" stands when the intent brings no dealer; loadDetail overwrites it from the finance plan
     * and, if that gives "0", from dealer_info.
     */
    private String dealerId = "0";
    View contentContainer;
    View bottomBar;
    /**
     * Scroll cut-off in pixels for the area under the title bar: 100 dp times the density, e.g.
     * 300 at density 3.
     */
    private int scrollThreshold = (int) (100 * AppConfig.density);
    private String fromPage;

    /**
     * Timing points for the load report: [0] page start or retry, [1] detail request sent, [2]
     * detail response received, [3] detail handled. [3] is set once, so the report goes out only
     * for the first success.
     */
    private long[] timestamps = new long[4];
    private SectionTracker sectionTracker = new SectionTracker();

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_detail;
    }

    @Override
    public void afterInjectView(View rootView) {
        // Start time for both the load-timing report and the stay time sent in onPause.
        timestamps[0] = System.currentTimeMillis();
        // Starts in the same transparent-bar state that applyTitleBarStyle(false) sets.
        TitleBarHelper.setScrollOffset(-1);
        modeId = getIntent().getStringExtra("mode_id");
        if ("1".equals(ConfigLoader.getConfigValue("109", "before_pitch", String.class))) {
            cityId = getIntent().getStringExtra("city");
        }

        // An empty or missing extra keeps the default "0".
        if (!TextUtils.isEmpty(getIntent().getStringExtra("dealerid"))){
            dealerId = getIntent().getStringExtra("dealerid");
        }
        fromPage = getIntent().getStringExtra("from");

        titleView = (TextView) findViewById(ResourceIds.ViewIds.tv_title);
        titleView.setText("车型详情页");
        backButton = (Button) findViewById(ResourceIds.ViewIds.btn_back);
        favoriteImage = (ImageView) findViewById(ResourceIds.ViewIds.img_right);
        shareImage = (ImageView) findViewById(ResourceIds.ViewIds.img_share);
        topBar = (ViewGroup) findViewById(ResourceIds.ViewIds.topbar_relative);
        undercarriageStub = (ViewStub) findViewById(ResourceIds.ViewIds.vs_undercarriage);

        // Hidden until the detail response brings share data.
        shareImage.setVisibility(View.GONE);

        bottomBar = findViewById(ResourceIds.ViewIds.ll_buttom);
        contentContainer = findViewById(ResourceIds.ViewIds.ff_container);
        counsellingButton = (Button) findViewById(ResourceIds.ViewIds.btn_counselling);
        subscribeButton = (Button) findViewById(ResourceIds.ViewIds.btn_subscribe);
        tabLayout = (TabLayout) findViewById(ResourceIds.ViewIds.tab_index);
        orderButton = (Button) findViewById(ResourceIds.ViewIds.btn_order);
        // All these clicks land in this activity's onClick, which branches on view id.
        backButton.setOnClickListener(this);
        favoriteImage.setOnClickListener(this);
        shareImage.setOnClickListener(this);
        subscribeButton.setOnClickListener(this);
        counsellingButton.setOnClickListener(this);
        orderButton.setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(ResourceIds.ViewIds.rv_detail);
        layoutManager = new WrapContentLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        this.adapter = new DetailAdapter(getContext());
        // The adapter reports item clicks to this activity as well, through the same onClick.
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                layoutManager.findLastCompletelyVisibleItemPosition();
                layoutManager.findLastVisibleItemPosition();
                // The first visible item is the one under, or nearest to, the title bar.
                int topVisiblePosition = layoutManager.findFirstVisibleItemPosition();

                // The section sitting under the title bar decides the selected tab and the title bar style
                int type = adapter.getItemViewType(topVisiblePosition);
                View topVisibleView = layoutManager.findViewByPosition(topVisiblePosition);

                // Scrolling down with the top item already hidden behind the title bar, the next
                // item is the one now under the bar, so its type decides; scrolling up in that
                // state returns early and leaves tab and bar style as they were.
                if (dy > 0 && topVisibleView.getBottom() <= scrollThreshold) {
                    type = adapter.getItemViewType(topVisiblePosition + 1);
                } else if (dy <= 0 && topVisibleView.getBottom() <= scrollThreshold) {
                    return;
                }

                // Types below 5 belong to the first tab; at the very top the bar stays transparent
                // until the first item has moved far enough up.
                if (type < 5) {
                    if (topVisiblePosition == 0) {
                        // At density 3: threshold 300 and 250 dp is 750, so the bar turns solid
                        // once 300 minus the item's top exceeds 750, i.e. its top is above -450
                        // px.
                        if (scrollThreshold - topVisibleView.getTop() > 250 * AppConfig.density) {
                            applyTitleBarStyle(true);
                        } else {
                            applyTitleBarStyle(false);
                        }
                    } else {
                        applyTitleBarStyle(true);
                    }
                    selectTab(0);
                } else if (type >= 5 && type < 8) {
                    selectTab(1);
                } else if (type >= 8) {
                    selectTab(2);
                }

                // Called on every scroll event; SectionTracker drops the repeats.
                sectionTracker.trackSection(type);
            }
        });

        // Only the first tab is added in the selected state.
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTitles[i]), i == 0);
        }
        ViewUtils2.adjustTabLayout(tabLayout);
        selectTab(0);

        // Detail and follow state load side by side; the retry listener repeats only the detail
        // load and resets the start time.
        loadDetail();
        loadFollowState();
        setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timestamps[0] = System.currentTimeMillis();
                loadDetail();
            }
        });
    }

    /**
     * Switches the bar between solid (true: tabs and title visible, dark icons, white background)
     * and transparent (title invisible, tabs gone, white icons). The favorite icon is redrawn last
     * because refreshFavoriteIcon picks its unselected image from the title's visibility.
     */
    private void applyTitleBarStyle(boolean ucenter) {
        if (ucenter) {
            tabLayout.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
            backButton.setBackgroundResource(ResourceIds.Drawable2.btn_back_up_black);
            shareImage.setImageResource(ResourceIds.Drawable2.btn_share_black);
            topBar.setBackgroundResource(R3.Color2.white);
            TitleBarHelper.setScrollOffset(scrollThreshold);
        } else {
            TitleBarHelper.setScrollOffset(-1);
            titleView.setVisibility(View.INVISIBLE);
            tabLayout.setVisibility(View.GONE);
            backButton.setBackgroundResource(ResourceIds.Drawable2.ic_back_up_white);
            topBar.setBackgroundResource(ResourceIds.Drawable2.title_bar_tran_bj);
            shareImage.setImageResource(ResourceIds.Drawable2.ic_share_white);
        }
        refreshFavoriteIcon();
    }

    /**
     * Runs only for a logged-in user. A reply with isfollow "1" marks the model favorite, any
     * other value clears it, and a reply without the key leaves isFavorite as it was; errors leave
     * the icon unchanged.
     */
    private void loadFollowState() {
        if (UserManager.getInstance().isLoggedIn()) {
            TreeMap<String, Object> params = new TreeMap<>();
            params.put("mode_id", modeId);
            params.put("city_id", getCityId());
            HttpRequest.post(null, ApiUrls.followStatus, params, new SimpleHttpCallback<String>() {
                @Override
                protected void onData(int code, String data, String message) throws Exception {
                    onFollowState(code, data, message);
                }

                @Override
                public void onError(HttpError error, int requestId) {

                }

                protected void onFollowState(int code, String data, String message) throws Exception {
                    JSONObject js=new JSONObject(data);
                    if (js.has( "isfollow")){
                        isFavorite= TextUtils.equals("1",js.getString( "isfollow"));

                    }
                    refreshFavoriteIcon();
                }


            });
        }
    }

    /**
     * Selects a tab without triggering its scroll: the listener is removed first so a
     * scroll-driven change does not jump the list, then set again so a user tap scrolls to that
     * section.
     */
    private void selectTab(int index) {
        tabLayout.setOnTabSelectedListener(null);
        if (tabLayout.getSelectedTabPosition() != index) {
            tabLayout.getTabAt(index).select();
        }
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The adapter's getTypeCount for the tab index serves as the list position; the
                // offset places that item scrollThreshold pixels from the top, just below the
                // title bar.
                int first = adapter.getTypeCount(tab.getPosition());
                layoutManager.scrollToPositionWithOffset(first, scrollThreshold);
                layoutManager.setSmoothScrollbarEnabled(true);
                int type = adapter.getItemViewType(first);

                // Tapped sections are reported too.
                sectionTracker.trackSection(type);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Type 1 request with model, city and dealer, plus the current city's coordinates when the
     * module has them.
     */
    private void loadDetail() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("mode_id", modeId);
        params.put("type", "1");
        params.put("city_id", getCityId());
        params.put("dealer_id", dealerId);
        CityInfoEntity info = ModuleManager.getInstance().getModule(IBaseRentModule.class).getCityInfo();
        if (info != null) {
            params.put("longitude", info.longitude + "");
            params.put("latitude", info.latitude + "");
        }
        timestamps[1] = System.currentTimeMillis();
        HttpRequest.preLoadPost(this, ApiUrls.carDetail, params, new SimpleHttpCallback<DetailEntity>() {
            @Override
            protected void onData(int code, DetailEntity data, String message) throws Exception {
                onDetail(code, data, message);
            }

            @Override
            public void onCallback(HttpError error) {
                // Recorded on every completion, success or failure, before the base handling.
                timestamps[2] = System.currentTimeMillis();
                super.onCallback(error);
            }

            // Order matters: detail is set before isDirectDealer drives tracking and the order
            // button, and the follow-up requests start only after cityId has taken the response's
            // value, so they ask for the same city.
            protected void onDetail(int code, DetailEntity data, String message) throws Exception {
                adapter.setDetail(data);
                detail = data;
                // The finance plan's dealer wins and dealer_info is only the fallback for "0":
                // plan "0" with dealer_info "57" gives "57".
                dealerId = data.finance_plan.dealer_id;
                if (data.dealer_info != null && !TextUtils.isEmpty(data.dealer_info.dealer_id) && TextUtils.equals(dealerId,"0")){
                    dealerId = data.dealer_info.dealer_id;
                }
                StatisManager.getInstance().trackPageView(CarDetailActivity.this,"newcar_detail_page","modeid",modeId,"dealerid",isDirectDealer()?dealerId:"");
                // The order button shows only for a direct dealer (type "2") and never when opened
                // with from "myreserve".
                if (TextUtils.equals("myreserve",fromPage) ||!isDirectDealer()){
                    orderButton.setVisibility(View.GONE);
                }else {
                    orderButton.setVisibility(View.VISIBLE);
                }
                cityId = data.city_id;
                shareInfo = data.share_info;
                favoriteImage.setVisibility(View.VISIBLE);
                shareImage.setVisibility(View.VISIBLE);
                // false picks the wider 35 dp right margin.
                setFavoriteMargin(false);
                loadCarInfo();
                loadBuyNotice();

                // Only the first successful load stamps the end time and sends the report; retries
                // do not.
                if (timestamps[3] == 0) {
                    timestamps[3] = System.currentTimeMillis();
                    TimeReportHelper.reportTiming(null, timestamps, "104");
                }
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String message, String data) {
                // Codes 16001 and 16009 show the empty-car view with the server's message in place
                // of the base error handling.
                if (code == 16001 || code == 16009) {
                    showEmptyState(message);
                } else {
                    super.onCodeFalse(error, code, message, data);
                }
            }
        });
    }

    /**
     * True only when dealer_info.type is "2"; false while detail is not loaded.
     */
    private boolean isDirectDealer() {
        return detail!=null && detail.dealer_info!=null && TextUtils.equals(detail.dealer_info.type,"2");
    }

    /**
     * A favorited model shows the selected star; otherwise the white star goes over the
     * transparent bar (title not visible) and the plain star over the solid one.
     */
    private void refreshFavoriteIcon() {
        if (!isFavorite) {
            if (titleView.getVisibility() != View.VISIBLE) {
                favoriteImage.setImageResource(ResourceIds.Drawable2.ic_stari_white);
            } else {
                favoriteImage.setImageResource(ResourceIds.Drawable2.ic_star);
            }
        } else {
            favoriteImage.setImageResource(ResourceIds.Drawable2.ic_star_selected);
        }
    }

    /**
     * Type 2 request for the configuration data; errors are ignored and the adapter keeps whatever
     * it had.
     */
    private void loadCarInfo() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("mode_id", modeId);
        params.put("type", "2");
        params.put("city_id", getCityId());
        HttpRequest.preLoadPost(null, ApiUrls.carDetail, params, new SimpleHttpCallback<CarInfoEntity>() {

            @Override
            protected void onData(int code, CarInfoEntity data, String message) throws Exception {
                onCarInfo(code, data, message);
            }

            @Override
            public void onError(HttpError error, int requestId) {

            }

            protected void onCarInfo(int code, CarInfoEntity data, String message) throws Exception {
                adapter.setCarInfo(data);
            }
        });
    }

    /**
     * Type 3 request; besides filling the adapter it sets the subscribe label and decides the
     * bottom bar from consult_switch.
     */
    private void loadBuyNotice() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("mode_id", modeId);
        params.put("type", "3");
        params.put("city_id", getCityId());
        HttpRequest.preLoadPost(null, ApiUrls.carDetail, params, new SimpleHttpCallback<NoticeBuyCarEntity>() {

            @Override
            protected void onData(int code, NoticeBuyCarEntity data, String message) throws Exception {
                onNoticeBuyCar(code, data, message);
            }

            @Override
            public void onError(HttpError error, int requestId) {

            }

            protected void onNoticeBuyCar(int code, NoticeBuyCarEntity data, String message) throws Exception {
                adapter.setNoticeBuyCar(data);
                consultSwitch = data.consult_switch;
                // One label for direct dealers, another for all other dealers.
                if (isDirectDealer()){
                    subscribeButton.setText("立即询价");
                }else {
                    subscribeButton.setText("立即预约");
                }
                // Opening from "myreserve" or switch "0" hides the whole bar and skips the
                // padding; a switch value other than "0", "1" or "2" leaves the views as they
                // were.
                if (TextUtils.equals("myreserve",fromPage) || TextUtils.equals(consultSwitch, "0")){
                    counsellingButton.setVisibility(View.GONE);
                    subscribeButton.setVisibility(View.GONE);
                    bottomBar.setVisibility(View.GONE);
                    return;
                }
                if (TextUtils.equals(consultSwitch, "1")) {
                    counsellingButton.setVisibility(View.VISIBLE);
                    subscribeButton.setVisibility(View.VISIBLE);
                    bottomBar.setVisibility(View.VISIBLE);
                    // Reserves 50 dp under the content for the visible bar.
                    contentContainer.setPadding(0,0,0, (int) (50* AppConfig.density));
                } else if (TextUtils.equals(consultSwitch, "2")) {
                    counsellingButton.setVisibility(View.GONE);
                    subscribeButton.setVisibility(View.VISIBLE);
                    bottomBar.setVisibility(View.VISIBLE);
                    contentContainer.setPadding(0,0,0, (int) (50* AppConfig.density));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == ResourceIds.ViewIds.btn_back) {
            onBackPressed();
        } else if (id == ResourceIds.ViewIds.btn_counselling) {
            // 0 makes getOperationName report "consult".
            clickAction = 0;
            requestConsultCall();
        } else if (id == ResourceIds.ViewIds.btn_subscribe) {
            StatisManager.getInstance().trackClickWithContext(this,"appointment_detail","modeid",modeId,"dealerid",isDirectDealer()?dealerId:"");
            String dealerType = "1";
            // Dealer type defaults to "1" when detail, dealer_info or its type is missing.
            if (detail!=null && detail.dealer_info !=null && !TextUtils.isEmpty(detail.dealer_info.type)){
                dealerType = detail.dealer_info.type;
            }
            // Reuses the incoming intent, so its extras such as mode_id and from go along, with
            // dealerid and city replaced and dealertype added.
            startActivity(getIntent().setClass(getContext(), CarReseverKotlinActivity.class).putExtra("dealerid", dealerId).putExtra("city", cityId).putExtra("dealertype",dealerType));
        } else if (id == ResourceIds.ViewIds.img_right) {
            if (PageUtils.isNetworkAvailable(getContext())) {
                // Disabled so a second tap cannot send a duplicate toggle; toggleFavorite enables
                // it again on the not-logged-in path and when the request completes.
                v.setEnabled(false);
                toggleFavorite();
            } else {
                ToastUtils.showToastResId(R3.StringIds.net_error);
            }
        } else if (id == ResourceIds.ViewIds.img_share) {
            // Shares only once share data has loaded and the share module is present.
            if (shareInfo != null && ModuleManager.getInstance().getModule(IShareThirdModule.class) != null) {
                Map<String, String> shareMapData = new HashMap<>();
                shareMapData.put("title", shareInfo.title);
                shareMapData.put("share_url", shareInfo.share_url);
                shareMapData.put("content", shareInfo.contant);
                shareMapData.put("pic_url", shareInfo.pic);
                ModuleManager.getInstance().getModule(IShareThirdModule.class).share(getContext(), shareMapData, new IShareThirdModule.ShareCallback() {
                    @Override
                    public void onClick(Map<String, String> map, String shareChannel) {
                        // An empty channel is reported as a cancel; a channel not listed here
                        // reports nothing.
                        if (!TextUtils.isEmpty(shareChannel)) {
                            if (TextUtils.equals("weixin", shareChannel)) {
                                StatisManager.getInstance().trackClick(CarDetailActivity.this, "share_detail", "modeid", modeId, "operation", "wechat", "dealerid", dealerId);
                            } else if (TextUtils.equals("weixin_circle", shareChannel)) {
                                StatisManager.getInstance().trackClick(CarDetailActivity.this, "share_detail", "modeid", modeId, "operation", "moments", "dealerid", dealerId);
                            } else if (TextUtils.equals("qq", shareChannel)) {
                                StatisManager.getInstance().trackClick(CarDetailActivity.this, "share_detail", "modeid", modeId, "operation", "qq", "dealerid", dealerId);
                            } else if (TextUtils.equals("link", shareChannel)) {
                                StatisManager.getInstance().trackClick(CarDetailActivity.this, "share_detail", "modeid", modeId, "operation", "copy", "dealerid", dealerId);
                            }
                        } else {
                            StatisManager.getInstance().trackClick(CarDetailActivity.this, "share_detail", "modeid", modeId, "operation", "cancel", "dealerid", dealerId);
                        }
                    }
                });
            }
        } else if (id == ResourceIds.ViewIds.btn_order) {
            // 3 makes getOperationName report "try".
            clickAction = 3;
            requestConsultCall();
        } else if (id == ResourceIds.ViewIds.ll_map) {
            // Navigation needs a navi_url, yet the dealer's latitude, longitude and address are
            // what get passed to the map.
            if (detail.dealer_info != null && !TextUtils.isEmpty(detail.dealer_info.navi_url)) {
                StatisManager.getInstance().trackClickWithContext(this, "navigate", "dealerid", dealerId, "page", "1");
                MapNavigator.getInstance().launchTencentMap("示例应用", getContext(), detail.dealer_info.latitude, detail.dealer_info.longitude, detail.dealer_info.address);
            }
        } else if (id == ResourceIds.ViewIds.ll_phone) {
            // 4 makes getOperationName report "tel".
            clickAction = 4;
            requestConsultCall();
        }
    }

    /**
     * Needs the call permission first; when requestPermissions returns false,
     * onRequestPermissionsResult calls this again once granted. The server then returns the number
     * to dial, tracked with the operation named by clickAction; an empty number does nothing.
     */
    private void requestConsultCall() {
        final String[] permissions = new String[]{Manifest.permission.CALL_PHONE};
        boolean success = DeviceUtils2.requestPermissions(permissions, getContext());
        if (success) {
            Map<String, Object> params = new HashMap<>();
            if (detail!=null && detail.dealer_info!=null){
                params.put("dealer_type",detail.dealer_info.type);
            }
            // dealer_id is left out when empty.
            if (!TextUtils.isEmpty(dealerId)){
                params.put("dealer_id",dealerId);
            }
            params.put("mode_id", modeId);
            params.put("city_id", getCityId());
            params.put("concrete_source","2");
            HttpRequest.post(null, ApiUrls.consultCall, params, new SimpleHttpCallback<String>() {
                @Override
                protected void onData(int code, String data, String message) throws Exception {
                    onConsultPhone(code, data, message);
                }

                protected void onConsultPhone(int code, String data, String message) throws Exception {
                    if (!TextUtils.isEmpty(data)) {
                        StatisManager.getInstance().trackClickWithContext(CarDetailActivity.this, "tel_consulting_detail", "modeid", modeId,
                                "400_num", data,"dealerid",isDirectDealer()?dealerId:"","operation",getOperationName());
                        DeviceUtils2.callPhone(CarDetailActivity.this.getContext(), data);
                    }
                }
            });
        }
    }

    /**
     * Maps clickAction to the tracked operation: 0 consult, 2 phone, 3 try, 4 tel; any other value
     * gives null.
     */
    private String getOperationName() {
        if (clickAction==0){
            return "consult";
        }else if (clickAction==2){
            return "phone";
        }else if (clickAction==3){
            return "try";
        }else if (clickAction==4){
            return "tel";
        }
        return null;
    }

    /**
     * Set by onClick before each requestConsultCall and read when the call succeeds; starts at 0.
     */
    int clickAction = 0;

    /**
     * Returns cityId, or the module's current city id while cityId is empty; if the module has no
     * city either, the empty or null cityId comes back.
     */
    private String getCityId() {
        if (TextUtils.isEmpty(cityId)) {
            CityInfoEntity info = ModuleManager.getInstance().getModule(IBaseRentModule.class).getCityInfo();
            if (info != null) {
                return info.city_id;
            }
        }
        return cityId;
    }

    /**
     * Sends cancel or add depending on the current isFavorite, and flips the flag only on success.
     * When not logged in it enables the icon again and asks the module with request code 3; a
     * RESULT_OK for code 3 in onActivityResult calls this method again.
     */
    public void toggleFavorite() {
        if (UserManager.getInstance().isLoggedIn()) {
            Map<String, Object> params = new HashMap<>();
            params.put("mode_id", modeId);
            params.put("city_id", getCityId());
            // shelf_status is "1" once detail has loaded, else "0"; series_id then falls back to
            // "0".
            params.put("shelf_status", detail != null ? "1" : "0");
            params.put("series_id", detail != null ? detail.series_id : "0");
            params.put("dealer_id",dealerId);

            HttpRequest.post(null, isFavorite ? ApiUrls.favoriteCancel : ApiUrls.favoriteAdd, params, new SimpleHttpCallback<String>() {
                @Override
                public void onCallback(HttpError error) {
                    // Runs on success and failure alike, enabling the icon that onClick disabled.
                    favoriteImage.setEnabled(true);
                    super.onCallback(error);
                }

                @Override
                protected void onData(int code, String data, String message) throws Exception {
                    onFavoriteResult(code, data, message);
                }

                protected void onFavoriteResult(int code, String data, String message) throws Exception {
                    // Tracked before the flip, so the operation names the action just done: cancel
                    // when it was a favorite.
                    StatisManager.getInstance().trackClick(CarDetailActivity.this, "collect_detail", "modeid", modeId, "operation", isFavorite ? "cancel" : "collect", "dealerid", dealerId);
                    isFavorite = !isFavorite;
                    // When opened from "myfollow", a local MYFOLLOW broadcast carries the model id
                    // and its new state.
                    if (TextUtils.equals("myfollow",fromPage)){
                        Intent intent = new Intent("MYFOLLOW");
                        intent.putExtra("mode_id", modeId);
                        intent.putExtra("isfollow", isFavorite);
                        intent.putExtra("type", 0);
                        LocalBroadcastManager.getInstance(CarDetailActivity.this.getContext()).sendBroadcast(intent);
                    }
                    refreshFavoriteIcon();
                }
            });
        } else {
            favoriteImage.setEnabled(true);
            if (ModuleManager.getInstance().getModule(IBaseRentModule.class) != null) {
                ModuleManager.getInstance().getModule(IBaseRentModule.class).requestCity(getContext(), 3);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stay time in whole seconds since timestamps[0], e.g. 95 400 ms gives 95; a retry resets
        // that start.
        StatisManager.getInstance().trackQuitPage(getContext(), "newcar_detail_page_quit", "modeid", modeId, "dealerid", isDirectDealer()?dealerId:"","time",String.valueOf((System.currentTimeMillis()-timestamps[0])/1000));

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only a result whose first permission is CALL_PHONE is handled; on success the consult
        // call is sent again with the clickAction already set.
        if (permissions != null && permissions.length > 0 && TextUtils.equals(permissions[0], Manifest.permission.CALL_PHONE)) {
            boolean success = DeviceUtils2.checkPermissionsResult(new String[]{"去开启拨打电话权限？"}, new String[]{Manifest.permission.CALL_PHONE}, getContext(), false);
            if (success) {
                requestConsultCall();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Share results go to the share module before the base handling.
        if (ModuleManager.getInstance().getModule(IShareThirdModule.class) != null) {
            ModuleManager.getInstance().getModule(IShareThirdModule.class).onShareResult(getContext(), requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 matches the one toggleFavorite passes when the user is not logged in.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 3:
                    toggleFavorite();
                    break;
            }
        }
    }

    /**
     * A ViewStub can be inflated only once, since inflating removes it from the layout.
     */
    private void showEmptyState(String message) {
        View emptyView = undercarriageStub.inflate();
        ImageView emptyImage = (ImageView) emptyView.findViewById(ResourceIds.ViewIds.img_empty);
        TextView tvEmpty = (TextView) emptyView.findViewById(ResourceIds.ViewIds.tv_empty);
        tvEmpty.setText(message);
        emptyImage.setImageResource(ResourceIds.Drawable2.ic_empty_car);
    }

    /**
     * true gives a 15 dp right margin, false 35 dp (105 px at density 3); the icon is also made
     * visible.
     */
    private void setFavoriteMargin(boolean top) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) favoriteImage.getLayoutParams();
        layoutParams.rightMargin=top?(int) (15 * AppConfig.density):(int) (35 * AppConfig.density);
        favoriteImage.requestLayout();
        favoriteImage.setVisibility(View.VISIBLE);
    }

    @Override
    public String getPageName() {
        return "xczz_10";
    }

    // Reports each browsed section of the detail page once
    public class SectionTracker {
        /**
         * Each field turns non-null when its section is first reported, which keeps each section
         * to one event for this page instance.
         */
        private String priceReported, serverReported, configReported, buyDetailReported;

        /**
         * Same bounds as the tab mapping except that the first tab splits in two: types below 3
         * price, 3 to 4 server, 5 to 7 config, 8 and up buydetail.
         */
        public void trackSection(int type) {
            if (type < 3) {
                if (priceReported == null) {
                    priceReported = "price";
                    StatisManager.getInstance().trackClick(getContext(), TrackingKeys.browseDepthCarDetail, "pos", priceReported);
                }
            } else if (type < 5) {
                if (serverReported == null) {
                    serverReported = "server";
                    StatisManager.getInstance().trackClick(getContext(), TrackingKeys.browseDepthCarDetail, "pos", serverReported);
                }
            } else if (type < 8) {
                if (configReported == null) {
                    configReported = "config";
                    StatisManager.getInstance().trackClick(getContext(), TrackingKeys.browseDepthCarDetail, "pos", configReported);
                }
            } else if (type >= 8) {
                if (buyDetailReported == null) {
                    buyDetailReported = "buydetail";
                    StatisManager.getInstance().trackClick(getContext(), TrackingKeys.browseDepthCarDetail, "pos", buyDetailReported);
                }
            }
        }
    }
}
