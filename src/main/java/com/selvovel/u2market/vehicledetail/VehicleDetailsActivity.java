package com.selvovel.u2market.vehicledetail;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.content.PermissionChecker;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.solrino.usedcar.util.FingerprintHelper;
import com.solrino.usedcar.videoplaylib.PointDataBean;
import com.solrino.usedcar.videoplaylib.VideoControlListener;
import com.solrino.usedcar.videoplaylib.VideoPlayerView;
import com.selvovel.cache.CacheCallback;
import com.selvovel.cache.CacheRequest;
import com.selvovel.httpLib.cache.UxinCacheBean;
import com.selvovel.modules.bean.JsonBean;
import com.selvovel.modules.bean.ParamsEvent;
import com.selvovel.modules.bean.SearchViewListData;
import com.selvovel.modules.bean.U2ShareBean;
import com.selvovel.modules.common.HttpCallback;
import com.selvovel.modules.db.LocalVehicleListCache;
import com.selvovel.modules.impl.U2MarketModuleImpl;
import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.askprice.AskingPriceDialog;
import com.selvovel.u2market.base.BaseActivity;
import com.selvovel.u2market.base.LoadingStatusHelper;
import com.selvovel.u2market.bean.CarBubble;
import com.selvovel.u2market.bean.CarDetailView;
import com.selvovel.u2market.bean.CheckerDataBean;
import com.selvovel.u2market.bean.DirectPurchaseBean;
import com.selvovel.u2market.bean.MaintenancePrice;
import com.selvovel.u2market.bean.PhoneCallNeedParamBean;
import com.selvovel.u2market.bean.Pic_list;
import com.selvovel.u2market.bean.PurchaseAssistantBean;
import com.selvovel.u2market.checkreport.CheckReportActivity;
import com.selvovel.u2market.compare.CarSourceCompareActivity;
import com.selvovel.u2market.filter2.CommonDialog;
import com.selvovel.u2market.filter2.DeviceUtils2;
import com.selvovel.u2market.filter2.FileNameUtils;
import com.selvovel.u2market.filter2.NetworkUtils;
import com.selvovel.u2market.filter2.PageEventTracker;
import com.selvovel.u2market.filter2.ParseUtils;
import com.selvovel.u2market.filter2.PhoneCallHelper;
import com.selvovel.u2market.filter2.PhoneNumberValidator;
import com.selvovel.u2market.filter2.RequestParams2;
import com.selvovel.u2market.filter2.ScreenUtils;
import com.selvovel.u2market.filter2.SettingsPrefs;
import com.selvovel.u2market.filter2.StatsTracker;
import com.selvovel.u2market.filter2.TrackHelper;
import com.selvovel.u2market.filter2.UrlUtils;
import com.selvovel.u2market.filter2.UserSession;
import com.selvovel.u2market.filter2.UxinPrefs;
import com.selvovel.u2market.price_analysis.PriceAnalysisActivity;
import com.selvovel.u2market.state.AppGlobals;
import com.selvovel.u2market.viewholder.CheckReportViewHolder;
import com.selvovel.u2market.viewholder.DealerViewHolder;
import com.selvovel.u2market.viewholder.MaintenanceListViewHolder;
import com.selvovel.u2market.viewholder.PicViewHolder;
import com.selvovel.u2market.viewholder.VerifyRecordViewHolder;
import com.selvovel.u2market.vehicle_check.VehicleCheckRecordActivity;
import com.selvovel.u2market.view.EnableDialogHelper;
import com.selvovel.u2market.view.WrappedLinearLayoutManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Acts both as the view side of CarDetailContract and as the listener for the video player's
 * control, progress, visibility and play-state callbacks. Most screen state lives in fields that
 * stay null or empty until the first showCarDetail call, so handlers that run before the detail
 * has loaded must check carDetail.
 */
public class VehicleDetailsActivity extends BaseActivity implements VideoControlListener
        , VideoControlListener.ProgressListener
        , VideoControlListener.ControlVisibilityListener
        , VideoControlListener.PlayStateListener, CarDetailContract.DetailViewCallbacks {
    /**
     * Receives playback points from the video player. In addOverlay, the player's recordPause
     * callback is forwarded to onPointAdded and its recordPlay callback to onPointRemoved. Only
     * one listener is kept, and it is set through setPointCallback.
     */
    public interface PointListener {
        void onPointRemoved(int point);

        void onPointAdded(int point);
    }

    /**
     * carDb comes from getCallRecordDb and receives the car id after a free-phone submit. addPkDb
     * comes from getCompareDb and decides carDetail.setAddPK. Both stay null when getU2AppModule()
     * returns null in onCreate.
     */
    private LocalVehicleListCache carDb;
    private LocalVehicleListCache addPkDb;

    private RelativeLayout rootLayout;
    private RelativeLayout topSearchBar;
    private RelativeLayout compareLayout;
    private RelativeLayout chatVsLayout;
    private RelativeLayout chatLayout;//聊天布局
    private RelativeLayout phoneLayout;//打电话布局
    private RelativeLayout bargainLayout;
    private RelativeLayout rootContainer;

    private LinearLayout collectLayout;
    private FrameLayout containerLayout;

    private ImageView shadowView;
    private ImageView shareView;
    private ImageView collectIcon;
    private ImageView compareIcon;

    private ImageButton backButton;

    private Button showTipButton;
    private EditText freePhoneEdit;

    private TextView titleView;
    private TextView collectText;
    private TextView compareText;
    private TextView bargainText;

    private View divider;

    /**
     * Replaced with a newly built dialog each time a reservation is opened, from either the list
     * row or the floating reserve button.
     */
    private AppointmentDialogs appointmentDialog;
    /**
     * Built in showCarDetail from the car's ids, phone numbers and the entry-level amId and
     * isRecommend values. It is passed as the "phone_param" extra to the check report, record and
     * price analysis screens. It is null until the detail arrives.
     */
    private PhoneCallNeedParamBean phoneParam;

    private RelativeLayout smallVideoLayout;
    private RelativeLayout fullscreenLayout;
    /**
     * Inline container handed over by the adapter through addOverlay. The player is put back here
     * whenever it leaves the small window or fullscreen, so it must be set before onReset, onHide
     * or a portrait rotation runs.
     */
    private ViewGroup videoContainer;

    /**
     * Created at most once, in addOverlay, when a non-empty video URL arrives. onDestroy releases
     * it and sets it back to null, which is why most handlers test it first.
     */
    private VideoPlayerView videoPlayer;
    private String videoUrl;
    private RelativeLayout normalScreenLayout;
    private RelativeLayout smallVideoContainer;
    private LinearLayout bottomBar;
    /**
     * Kept from setPoints and showText, so the latest point data and thumbnail text stay on the
     * activity after they are pushed to the player.
     */
    private List<PointDataBean> pointDataList;
    private String videoThumb;
    private ImageView smallScreenDismiss;

    /**
     * Set on every onResume. onPause subtracts it from the current time to report how many seconds
     * the screen was shown.
     */
    private long enterTime;

    /**
     * Optional receiver for the player's pause and play points, registered through
     * setPointCallback.
     */
    private PointListener pointListener;

    /**
     * The tab view currently drawn as selected. It is compared by reference in selectTab, so
     * reselecting the same view does no work.
     */
    private View selectedTab;

    /**
     * 车的id
     */
    private String carId;
    private String carImage; //车的图片

    /**
     * Filled only from the "from" query parameter of a deep-link Uri. When it is non-empty,
     * onBackPressed goes to the main page instead of returning a result.
     */
    private String fromSource;

    /**
     * Read from the "is_recommend" extra and forwarded unchanged to tracking calls, phoneParam and
     * PhoneCallHelper.
     */
    private String isRecommend;//是否来自推荐车源

    /**
     * Set from carDetail in showCarDetail. The parameter-configuration click appends it plus
     * ".html" to the configuration base URL.
     */
    private String modeId;

    private int screenHeight;
    /**
     * Read from the "position" intent extra, defaulting to 0.
     */
    private int position;
    /**
     * Bottom bar height in pixels. It is the distance the back-to-top and reserve buttons are
     * lifted in the slide and bubble animations.
     */
    private int bottomBarHeight;
    private int priceLayoutMarginTop;

    /**
     * Rows given by the presenter. The scroll listener indexes it by adapter position and reads
     * getIndex() to decide which browse-depth event applies.
     */
    private List<DetailItem> detailItems;

    private LinearLayout tabLayout;
    private View tabLine;
    private AskingPriceDialog askPriceDialog;

    /**
     * Looked up again on every showBubble call. hideBubble hides it, so it must have been shown
     * once before it is hidden.
     */
    private Button tipBubbleButton;

    /**
     * Built lazily on the first showFreePhoneDialog call and then reused, so its input keeps the
     * last text typed.
     */
    private Dialog freePhoneDialog;
    private CarDetailContract.CarDetailPresenter presenter;
    /**
     * Null until showCarDetail runs. Many click paths read it without a check, so they depend on
     * the views being clickable only after it is set; findViews turns clickability off and
     * showCarDetail turns it back on.
     */
    private CarDetailView carDetail;
    private U2ShareBean shareBean;
    private PullToRefreshRecyclerView refreshRecycler;
    private VehicleDetailAdapter adapter;
    /**
     * Drives the loading and retry overlay over the list. It is created in initHeader and shown in
     * onCreate before the first request; hideLoading clears it.
     */
    private LoadingStatusHelper headerHelper;
    /**
     * favoriteDb holds the ids of favourited cars and recentDb the browse history. Both are taken
     * from the app module in onCreate and stay null when that module is missing.
     */
    private LocalVehicleListCache favoriteDb;
    private LocalVehicleListCache recentDb;

    /**
     * Bubble data from the last successful loadCarBubble response, shown by bubbleDismissTask.
     */
    private CarBubble bubble = null;
    /**
     * Read from the "origin" extra with null turned into "". The value "web_h5" makes
     * onBackPressed go to the main page.
     */
    private String origin = "";
    /**
     * Starts as the "amid" extra, or "" when it is absent. It is replaced by "artid=" plus the
     * "artid" extra when that extra is non-empty, so artid "55" gives "artid=55".
     */
    private String amId = "";
    private String artId = "";
    /**
     * These are filled in showCarDetail according to car_source. contactName and userType go into
     * the chat request that sendChatMessage builds.
     */
    private String imUsername = "";
    private String contactName = "";
    private String userType = "";
    /**
     * From the "isMyCar" extra. When true, the share and collect views and the bottom container
     * are hidden, and the car is not written to browse history.
     */
    private boolean isMyCar = false;
    /**
     * Zero until the first scroll that reports a last visible position above 0; that position is
     * then kept. Afterwards the back-to-top button shows once the first visible position reaches
     * it. For example, if rows 0 to 4 are visible on the first scroll, the button appears when row
     * 4 becomes the first visible row.
     */
    private int anchorPosition = 0;
    /**
     * Makes sure the bubble request is sent at most once per activity, even if showCarDetail runs
     * again.
     */
    private boolean bubbleLoaded = false;//气泡是否已被加载
    /**
     * Makes the page-view and ask-price exposure events in showCarDetail fire only once per
     * activity.
     */
    private boolean eventReported = false;

    /**
     * exposureList holds recommended cars waiting to be sent. lastExposureList holds the ones
     * visible on the previous check, so a car that stays on screen is queued only once.
     */
    private List<SearchViewListData> exposureList = new ArrayList<>();
    private List<SearchViewListData> lastExposureList = new ArrayList<>();

    /**
     * Parallel lists: tabViews[i] is the tab for the section whose first row sits at adapter
     * position tabPositions[i]. showMessage appends to both and showEmpty clears both, so their
     * indices must stay aligned.
     */
    private ArrayList<Integer> tabPositions = new ArrayList<>();
    private ArrayList<View> tabViews = new ArrayList<>();

    /**
     * Adapter position that the last tab click targets. The pending scroll corrections in
     * onScrolled read it. It is -1 until a tab is clicked.
     */
    private int pendingTabPosition = -1;
    /**
     * 目标条目在可见范围之后，滚动后需要再校正偏移
     */
    boolean pendingScrollDown = false;
    /**
     * 目标条目在可见范围之前，滚动后需要再校正偏移
     */
    boolean pendingScrollUp = false;

    /**
     * Message 2 is sent 10 seconds after onCreate to store the series id as a recent series.
     * Message 3 is sent by showBubble to hide the bubble after its display time. bubbleDismissTask
     * is also posted on this handler, and onDestroy sets the handler to null.
     */
    private Handler delayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    try {
                        // An empty series id is stored as 0 and "1234" as 1234. A non-numeric id,
                        // or a detail that has still not loaded after 10 seconds, throws; the
                        // exception is caught, logged and nothing is stored.
                        SettingsPrefs.saveRecentSeries(getActivity12(),
                                carDetail.getSerialid().equals("") ? 0 : Integer
                                        .parseInt(carDetail.getSerialid()));
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                case 3:
                    hideBubble();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * One-shot flags for the browse-depth events in onScrolled. Each becomes true the first time
     * its section is the last visible row and stays true for the life of the activity.
     */
    private boolean picDepthReported = false;
    private boolean recommendDepthReported = false;
    private boolean maintenDepthReported = false;
    private boolean fileDepthReported = false;
    private boolean trendDepthReported = false;
    private boolean buyDepthReported = false;
    private boolean examineDepthReported = false;
    private boolean conditionConsultReported = false;
    private boolean reserveFlag = false;
    /**
     * True while the reserve button is in its raised position. It keeps onScrolled from starting
     * the same slide animation on every scroll frame.
     */
    private boolean reserveSlidUp = false;

    /**
     * Click handler the adapter attaches to views inside list rows. It branches on the view id,
     * and each branch opens a web page, a dialog, a sub-screen or a login step. Ids that match no
     * branch are ignored.
     */
    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (viewId == AppResources.IdRes.ll_check_detail) {//参数配置
                StatsTracker.trackEvent("c", "collocation_more#carid=" + carId);
                TrackHelper.trackPage(getActivity12(), "Cardetails_data_enter");
                Intent configIntent = new Intent();
                configIntent.putExtra("webview_tv_title", "参数配置");
                // The page URL is the configuration base URL, then modeId, then ".html", with the
                // common query parameters appended last. modeId comes from showCarDetail, so this
                // row needs the detail to be loaded.
                configIntent.putExtra("webview_goto_url", UrlUtils.appendCommonParams(AppGlobals.urlConfig
                        .getConfigUrl().getUrl()
                        + modeId
                        + ".html"));

                configIntent.putExtra("SHOW_SHARE_BUTTON", 1);
                if (U2MarketModuleImpl.getU2AppModule() != null) {
                    U2MarketModuleImpl.getU2AppModule().openWebView(getActivity12(), configIntent);
                }
            } else if (viewId == AppResources.IdRes.rlPurchaseMore || viewId == AppResources.IdRes.llAdvantage_lists || viewId == AppResources.IdRes.imgDirectPurchase) {
                //了解更多 & 直购广告 & 优势列表
                DirectPurchaseBean directPurchase = carDetail.getDirect_purchase_message();
                if (directPurchase != null) {
                    StatsTracker.trackEvent("c", "direct_car_details");
                    Intent intent = new Intent();
                    intent.putExtra("webview_tv_title", "全国直购");
                    intent.putExtra("webview_tv_constant_title", true);
                    if (viewId == AppResources.IdRes.imgDirectPurchase) {
                        if (TextUtils.isEmpty(directPurchase.getDirect_purchase_into_wap_url())) {
                            return;
                        }
                        intent.putExtra("webview_goto_url",
                                UrlUtils.appendCommonParams(carDetail.getDirect_purchase_message().getDirect_purchase_into_wap_url()));
                    } else {
                        if (TextUtils.isEmpty(directPurchase.getDirect_purchase_wap_url())) {
                            return;
                        }
                        intent.putExtra("webview_goto_url",
                                UrlUtils.appendCommonParams(carDetail.getDirect_purchase_message().getDirect_purchase_wap_url()));
                    }
                    intent.putExtra("SHOW_SHARE_BUTTON", 1);
                    if (U2MarketModuleImpl.getU2AppModule() != null) {
                        U2MarketModuleImpl.getU2AppModule().openWebView(getActivity12(), intent);
                    }
                }
            } else if (viewId == AppResources.IdRes.rlVehicleDetailHalfPrice || viewId == AppResources.IdRes.tvApply) {//半价汽车申请
                // Only the apply button with the owner-rent module present opens the apply screen.
                // Every other case, including the apply button without that module, opens the
                // half-price page as a POST web view with the car id.
                if (viewId == AppResources.IdRes.tvApply && U2MarketModuleImpl.getOwnerrentModule() != null) {
                    U2MarketModuleImpl.getOwnerrentModule().openApply(getActivity12(), new Intent());
                } else {
                    TrackHelper.trackPage(getActivity12(), "Harfcardetails_intruduce");
                    TrackHelper.trackPage(getActivity12(), "Halfcar_ziliao");
                    if (carDetail != null) {
                        StatsTracker.trackEvent("c", "half_plan#carid=" + carDetail.getCarid());
                        Intent intent = new Intent();
                        intent.putExtra("car_id", carDetail.getCarid());
                        intent.putExtra("webview_goto_url", AppGlobals.urlConfig.getHalfPriceUrl());
                        intent.putExtra("url_post", "url_post");
                        intent.putExtra("SHOW_SHARE_BUTTON", 1);
                        if (U2MarketModuleImpl.getU2AppModule() != null) {
                            U2MarketModuleImpl.getU2AppModule().openPostWebView(getActivity12(), intent);
                        }
                    }
                }
            } else if (viewId == AppResources.IdRes.llReturnCarDetails) {//退车详情
                Intent returnCarIntent = new Intent();
                returnCarIntent.putExtra("webview_goto_url", AppGlobals.urlConfig.getChengnuoUrl().getUrl());
                returnCarIntent.putExtra("webview_tv_title", "了解退车详情");
                returnCarIntent.putExtra("SHOW_SHARE_BUTTON", 1);
                if (U2MarketModuleImpl.getU2AppModule() != null) {
                    U2MarketModuleImpl.getU2AppModule().openWebView(getActivity12(), returnCarIntent);
                }
            } else if (viewId == AppResources.IdRes.llActivateProject) {//激活计划
                Intent activatePlanIntent = new Intent();
                activatePlanIntent.putExtra("webview_goto_url", AppGlobals.urlConfig.getActivateUrl().getUrl());
                activatePlanIntent.putExtra("SHOW_SHARE_BUTTON", 1);
                if (U2MarketModuleImpl.getU2AppModule() != null) {
                    U2MarketModuleImpl.getU2AppModule().openWebView(getActivity12(), activatePlanIntent);
                }
            } else if (viewId == AppResources.IdRes.tv_phone) {//拨打电话
                // The call starts only when CALL_PHONE is already granted. Otherwise the click
                // does nothing and no permission request is made.
                if (PermissionChecker.checkSelfPermission(getActivity12(),
                        Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(Intent.ACTION_CALL,
                            Uri.parse("tel:" + (UxinPrefs.getStringWithDefault("commonTel")))));
                }
            } else if (viewId == AppResources.IdRes.tvDownPrice) {//想要更多优惠
                // The video is paused first so it does not keep playing behind the ask-price
                // dialog.
                if (videoPlayer != null && videoPlayer.isPlaying()) {
                    videoPlayer.pause();
                }
                StatsTracker.trackEvent("c", "bottomprice_vehicle_details#carid="
                        + carId
                        + "/type="
                        + carDetail.getIs_to_move_in()
                        + "/button=1");
                // The dialog gets the first picture's URL, or an empty string when the listing has
                // no pictures.
                String pic_url = "";
                if (carDetail != null
                        && carDetail.getPic_list() != null
                        && carDetail.getPic_list().size() > 0) {
                    pic_url = carDetail.getPic_list().get(0).getPic();
                }
                AskingPriceDialog.AskingPriceDialogView builder = new AskingPriceDialog.AskingPriceDialogView(VehicleDetailsActivity.this
                        , carId, pic_url, carDetail.getSerialid(), AppGlobals.currentCity.getCityid(), "detail"
                        , String.valueOf(carDetail.getIs_to_move_in()), 0, false);
                askPriceDialog = builder.createDialog();
                askPriceDialog.show();
            } else if (viewId == AppResources.IdRes.tvVehicleDetailsPurchase) {//车详情底部的弹框
                showDirectPurchaseDialog(getActivity12(), carDetail);
            } else if (viewId == AppResources.IdRes.tvServiceConsult) {//车增值服务的咨询
                hideBubble();
                PhoneCallHelper.callFromCarDetail(8, carDetail, getActivity12(), isRecommend, amId);
            } else if (viewId == AppResources.IdRes.rl_Maintenance_Detailed) {//检测详情
                // A logged-in user goes straight to the check report. Otherwise login is started
                // with request code 4, and onActivityResult opens the same report once login
                // succeeds.
                if (UserSession.isLoggedIn()) {
                    Intent intent = new Intent(getActivity12(), CheckReportActivity.class);
                    intent.putExtra("phone_param", phoneParam);
                    intent.putExtra("car_check_data", carDetail.getReport_data());
                    PhoneCallHelper.putCarExtras(intent, carDetail);
                    startActivity(intent);
                    StatsTracker.trackEvent("c", "examine_report_detail#carid=" + carId);
                    StatsTracker.trackEvent("w", "examine_report_page#carid=" + carId);
                    Log.e("demo_user ", "examine_report_page#carid=" + carId);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("login_title", "登录");
                    intent.putExtra("login_from_activity", LoginVehicleMaintenance);
                    if (U2MarketModuleImpl.getU2AppModule() != null) {
                        U2MarketModuleImpl.getU2AppModule().startLoginForResult(VehicleDetailsActivity.this, intent, 4);
                    }
                }
            } else if (viewId == AppResources.IdRes.tvCarConsult) {//车咨询
                hideBubble();
                PhoneCallHelper.callFromCarDetail(2, carDetail, getActivity12(), isRecommend, amId);
            } else if (viewId == AppResources.IdRes.rlCarAssistantDetails) {//车增值服务展开
                showCarAssistantDialog(getActivity12(), carDetail);
            } else if (viewId == AppResources.IdRes.rl_head) {
                Intent intent = new Intent(getActivity12(), VehicleCheckRecordActivity.class);
                intent.putExtra("phone_param", phoneParam);
                intent.putExtra("status", carDetail.getStatus());
                intent.putExtra("reservation", carDetail.getIs_make_appointment());
                startActivity(intent);
                StatsTracker.trackEvent("c", "state_track#carid=" + carId);
            } else if (viewId == AppResources.IdRes.carpriceanalyse) {
                Intent intent = new Intent(getActivity12(), PriceAnalysisActivity.class);
                intent.putExtra("phone_param", phoneParam);
                PhoneCallHelper.putCarExtras(intent, carDetail);
                startActivity(intent);
                StatsTracker.trackEvent("c", "price_analyze_detail#carid=" + carId + "/type=" + carDetail.getIs_to_move_in());
            } else if (viewId == AppResources.IdRes.tvCheckDetailsMaintains || viewId == AppResources.IdRes.rlMaintenanceDetailed) {//维保记录
                if (UserSession.isLoggedIn()) {
                    openMaintenanceDetail(10);
                    StatsTracker.trackEvent("c", "two_maintenance_record#carid=" + carId);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("login_title", "登录");
                    intent.putExtra("login_from_activity", LoginVehicleMaintenance);
                    if (U2MarketModuleImpl.getU2AppModule() != null) {
                        U2MarketModuleImpl.getU2AppModule().startLoginForResult(VehicleDetailsActivity.this, intent, 1);
                    }
                }
            } else if (viewId == AppResources.IdRes.tvReserveWatchCar) {//预约看车
                if (videoPlayer != null && videoPlayer.isPlaying()) {
                    videoPlayer.pause();
                }
                // The fourth builder argument "2" and the "/button=2" tracking value set this
                // in-list entry apart from the floating reserve button, which passes "1".
                AppointmentDialogs.AppointmentDialogBuilder builder =
                        new AppointmentDialogs.AppointmentDialogBuilder(VehicleDetailsActivity.this, carDetail.getCarid(),
                                String.valueOf(carDetail.getIs_to_move_in()), "2");
                builder.setListener(new AppointmentDialogs.AppointmentCallback() {
                    @Override
                    public void onReserveSuccess() {
                        // After a successful reservation a confirmation dialog appears for two
                        // seconds.
                        showTransferWarning();
                    }
                });
                appointmentDialog = builder.build();
                appointmentDialog.show();
                StatsTracker.trackEvent("c", "appointment_car_detail#carid=" + carDetail.getCarid()
                        + "/type=" + carDetail.getIs_to_move_in()
                        + "/button=2");
            }
        }
    };

    /**
     * Both stay null unless showCarDetail runs initReserveButton, which only happens when
     * is_make_appointment is 1. The slide, bubble and scroll code all check for null first.
     */
    private Button reserveTopButton = null;
    private Button topButton = null;

    //延迟显示气泡
    Runnable bubbleDismissTask = new Runnable() {
        @Override
        public void run() {
            showBubble(bubble);
        }
    };
    /**
     * True from showBubble until hideBubble. The reserve-button animations use it to pick start
     * and end offsets that allow for the raised bubble.
     */
    private boolean bubbleShowing = false;

    Handler exposureHandler = new Handler();
    /**
     * The timer is re-posted 10 seconds ahead on resume and on every idle scroll, so a queue that
     * is not full is sent after the list has been still for 10 seconds.
     */
    Runnable exposureRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e("zm", "run: =======");
            flushExposures();
        }
    };

    // 来源于车源详情的Tag
    private final static String LoginVehicleMaintenance = "fromVehicleMaintenance";

    /**
     * Both accessors return this activity. The contract and helper classes take it as the context.
     */
    @Override
    public com.selvovel.u2market.base.BaseActivity getActivity() {
        return getActivity12();
    }

    public BaseActivity getActivity12() {
        return this;
    }

    /**
     * Handles the top bar, bottom bar, small-video close button and free-phone dialog button. Each
     * of these registers the activity as its listener, either in findViews or in
     * showFreePhoneDialog.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == AppResources.IdRes.imgBtBack) {
            onBackPressed();
        } else if (viewId == AppResources.IdRes.rlDianHua) {
            if (videoPlayer != null && videoPlayer.isPlaying()) {
                videoPlayer.pause();
            }
            // With the owner-rent module present, the call is requested through that module
            // (action 0). Otherwise the free-phone dialog opens. In both cases the bubble is
            // hidden.
            if (U2MarketModuleImpl.getOwnerrentModule() != null) {
                performCarAction(0);
            } else {
                TrackHelper.trackPage(getActivity12(), "Cardetails_tel_free");
                StatsTracker.trackEventWithValue("c", "vehicle_details/tel_free/" + carId + "/" + isRecommend + "/type/" + carDetail.getIs_to_move_in(), amId);
                showFreePhoneDialog();
            }
            hideBubble();
        } else if (viewId == AppResources.IdRes.btnFreePhone) {
            // An empty input shows a toast. A number starting with "1" must pass the mobile check
            // and any other number the fixed-line check. The combined check after that only lets
            // through numbers valid under either rule.
            String freePhone = freePhoneEdit.getText().toString();

            if (TextUtils.isEmpty(freePhone)) {
                Toast.makeText(getActivity12(), "请输入电话号码", Toast.LENGTH_SHORT).show();
            } else {

                if (freePhone.startsWith("1")) {
                    if (!PhoneNumberValidator.isMobileNumber(freePhone)) {
                        Toast.makeText(getActivity12(), "请输入正确的电话号码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    if (!PhoneNumberValidator.isFixedLineNumber(freePhone)) {
                        Toast.makeText(getActivity12(), "请输入正确的固定电话号码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (!PhoneNumberValidator.isMobileNumber(freePhone) && !PhoneNumberValidator.isFixedLineNumber(freePhone)) {
                    Toast.makeText(getActivity12(), "请输入正确的电话号码", Toast.LENGTH_SHORT).show();
                } else {
                    // The owner-rent module gets the number through performCarAction(2). Otherwise
                    // the number is submitted, saved so the dialog can prefill it next time, and
                    // the car id is added to carDb. The dialog closes in both cases.
                    if (U2MarketModuleImpl.getOwnerrentModule() != null) {
                        performCarAction(2);
                    } else {
                        submitFreePhone();
                        SettingsPrefs.setFreeNumber(freePhone);
                        recordCarView();
                    }
                    if (freePhoneDialog != null && freePhoneDialog.isShowing()) {
                        freePhoneDialog.dismiss();
                    }
                }
            }
        } else if (viewId == AppResources.IdRes.llShouCang) {
            // The owner-rent path needs login. Without it, login starts with request code 1002,
            // and onActivityResult finishes the favourite toggle afterwards. The local path
            // toggles favoriteDb right away, but only once the detail has loaded.
            if (U2MarketModuleImpl.getOwnerrentModule() != null) {
                if (UserSession.isLoggedIn()) {
                    performCarAction(1);
                } else {
                    if (U2MarketModuleImpl.getU2AppModule() != null) {
                        U2MarketModuleImpl.getU2AppModule().startLoginForResult(getActivity12(), new Intent(), 1002);
                    }
                }
            } else {
                if (carDetail != null) {
                    toggleFavorite();
                    if (U2MarketModuleImpl.getU2AppModule() != null) {
                        U2MarketModuleImpl.getU2AppModule().notifyCollectChanged((Context) getActivity12(), new Intent());
                    }
                }
            }
        } else if (viewId == AppResources.IdRes.rlLiaoTian) {
            TrackHelper.trackPage(getActivity12(), "IM_detail_button");
            TrackHelper.trackPage(getActivity12(), "Cardetails_chat");
            if (carDetail == null) {
                Toast.makeText(getActivity12(), "当前网络不好，请重试", Toast.LENGTH_SHORT).show();
                return;
            }

            // The link is the external base URL, "/", the city short name, "/che", the car id and
            // ".html". For example, city "bj" and car 100 give base + "/bj/che100.html". "1" marks
            // the chat as started from the bottom chat button.
            String link = AppGlobals.urlConfig.getExternalUrl().getUrl() + "/"
                    + carDetail.getCityename() + "/" + "che" + carDetail.getCarid() + ".html";
            sendChatMessage(link, "1");
        } else if (viewId == AppResources.IdRes.rlBargin) {
            if (U2MarketModuleImpl.getOwnerrentModule() != null) {
                showFreePhoneDialog();
            } else {
                PhoneCallHelper.callFromCarDetail(5, carDetail, getActivity12(), isRecommend, amId);
            }
            hideBubble();
        } else if (viewId == AppResources.IdRes.ivShare) {
            // buildShareData must run before share so that shareBean describes the current
            // listing.
            if (carDetail != null) {
                StatsTracker.trackEvent("c", "share_car#carid=" + carDetail.getCarid());
                TrackHelper.trackPage(getActivity12(), "Cardetails_share");
                buildShareData();
                if (U2MarketModuleImpl.getU2AppModule() != null) {
                    U2MarketModuleImpl.getU2AppModule().share(swipeBackLayout, getActivity12(), shareBean);
                }
            }
        } else if (viewId == AppResources.IdRes.tv_phone) {
            if (PermissionChecker.checkSelfPermission(getActivity12(),
                    Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                startActivity(new Intent(Intent.ACTION_CALL,
                        Uri.parse("tel:" + (UxinPrefs.getStringWithDefault("commonTel")))));
            }
        } else if (viewId == AppResources.IdRes.ivCompare) {
            Intent intent = new Intent(this, CarSourceCompareActivity.class);
            // Car extras are added only for a listing with status "1". The image prefers the
            // carImage extra from the intent and falls back to the first picture's source. Other
            // statuses open the compare screen with no car attached.
            if (carDetail != null && "1".equals(carDetail.getStatus())) {
                intent.putExtra("carid", carDetail.getCarid());
                intent.putExtra("CarSerialname", carDetail.getBrandname() + " "
                        + carDetail.getSerialname());
                intent.putExtra("CarModename", carDetail.getModename());
                if (!TextUtils.isEmpty(carImage)) {
                    intent.putExtra("CarDetailImg", carImage);
                } else if (carDetail.getPic_list() != null
                        && carDetail.getPic_list().size() > 0) {
                    intent.putExtra("CarDetailImg", carDetail.getPic_list().get(0)
                            .getPic_src());
                }
            }
            intent.putExtra("add_compare_from", "add_compare_from_compare");
            startActivity(intent);
            StatsTracker.trackEvent("c", "compare_car#carid=" + carId);
        } else if (v.getId() == AppResources.IdRes.small_screen_dismiss) {
            // Closing the small window pauses playback and moves the player back into its inline
            // container.
            videoPlayer.pause();
            onReset();
        }
    }

    /**
     * The target row is at or above the first visible row: scrollToPosition brings it in, and
     * pendingScrollUp asks the next onScrolled to move it out from under the header. It is inside
     * the visible range: the list scrolls by the row's top minus the search bar and tab heights,
     * so top 900 with 120 and 100 scrolls by 680. It is below: scrollToPosition brings it in from
     * the bottom and pendingScrollDown finishes the alignment. A negative position is ignored.
     */
    public void scrollToItem(RecyclerView view, int position) {
        if (position >= 0) {
            LinearLayoutManager
                    layoutManager = (LinearLayoutManager) view.getLayoutManager();
            int first = layoutManager.findFirstVisibleItemPosition();
            int last = layoutManager.findLastVisibleItemPosition();
            if (position <= first) {
                view.scrollToPosition(position);
                pendingScrollUp = true;
            } else if (position <= last) {
                // getChildAt(position - first) assumes the attached children are laid out in
                // adapter order starting at the first visible row.
                float y = view.getChildAt(position - first).getTop() - topSearchBar.getHeight() - tabLayout.getHeight();
                view.scrollBy(0, (int) y);
            } else {
                view.scrollToPosition(position);
                pendingScrollDown = true;
            }
        }
    }

    /**
     * Runs owner-rent module requests chosen by actionType: 0 asks for a call, 1 toggles
     * favourite, 2 asks for a free call back, 3 reads the favourite state and 4 reads rent info.
     * Other values only build the parameters. Callers must have checked that getOwnerrentModule()
     * is not null.
     */
    private void performCarAction(int actionType) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("car_id", carId);
        // city_id is taken from the "city" intent extra only. The login-result path in
        // onActivityResult uses the current city instead.
        if (getIntent().getStringExtra("city") != null) {
            params.put("city_id", getIntent().getStringExtra("city"));
        }

        if (actionType == 0) {
            U2MarketModuleImpl.getOwnerrentModule().requestCall(getActivity12(), params, null);
        } else if (actionType == 1) {
            // The favourite icon is disabled while the request is in flight, and both the success
            // and failure callbacks enable it again, so repeated taps cannot send overlapping
            // toggles.
            collectIcon.setEnabled(false);
            if (carDetail != null) {
                params.put("brand_id", carDetail.getBrandid());
                params.put("series_id", carDetail.getSerialid());
                params.put("mode_id", carDetail.getModeid());
            }
            U2MarketModuleImpl.getOwnerrentModule().toggleFavorite(getActivity12(), params, new HttpCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(int statusCode, String result, String id) {
                    // "1" means the car is now favourited and "-1" means it is not. Any other
                    // result leaves the icon and favoriteDb unchanged.
                    if (TextUtils.equals(result, "1") || TextUtils.equals(result, "-1")) {
                        updateFavoriteIcon(TextUtils.equals(result, "1"));
                        if (TextUtils.equals(result, "1")) {
                            favoriteDb.add(carId);
                        } else {
                            favoriteDb.remove(carId);
                        }
                    }
                    collectIcon.setEnabled(true);
                }

                @Override
                public void onFailure(int errorNo, Exception e, String responseString, String id) {
                    collectIcon.setEnabled(true);
                }
            });
        } else if (actionType == 2) {
            params.put("mobile", freePhoneEdit.getText().toString());
            U2MarketModuleImpl.getOwnerrentModule().requestFreePhone(getActivity12(), params, null);
        } else if (actionType == 3) {
            U2MarketModuleImpl.getOwnerrentModule().queryFavorite(getActivity12(), params, new HttpCallback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(int statusCode, String content, String id) {

                    // Any response other than "1" is taken as not favourited, and favoriteDb is
                    // brought in line with the server either way.
                    if (TextUtils.equals(content, "1")) {
                        favoriteDb.add(carId);
                    } else {
                        favoriteDb.remove(carId);
                    }

                    updateFavoriteIcon(TextUtils.equals(content, "1"));
                }

                @Override
                public void onFailure(int errorNo, Exception e, String content, String id) {

                }
            });
        } else if (actionType == 4) {
            U2MarketModuleImpl.getOwnerrentModule().queryRentInfo(getActivity12(), params, new HttpCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(int statusCode, String resultString, String id) {
                    // The response body is not read. A successful request only makes the adapter
                    // refresh its rent-info rows.
                    adapter.refreshRentInfo();
                }

                @Override
                public void onFailure(int errorNo, Exception e, String responseString, String id) {
                }
            });
        }

    }

    /**
     * Does nothing when the view is already selected. Otherwise it makes the tab strip visible if
     * it was gone, turns the old tab's text back to #1b1b1b and hides its underline, then colours
     * the new tab #f85d00 and shows its underline. Passing null clears the selection.
     */
    private void selectTab(View view) {
        if (selectedTab != view) {
            if (tabLayout.getVisibility() == View.GONE) {
                tabLayout.setVisibility(View.VISIBLE);
                tabLine.setVisibility(View.VISIBLE);
            }
            // 取消上一个Tab的选中状态
            if (selectedTab != null) {
                TextView texView = (TextView) selectedTab.findViewById(AppResources.IdRes.tv_detail_tab_item);
                if (texView != null) {
                    int ccTextColor = Color.parseColor("#1b1b1b");
                    texView.setTextColor(ccTextColor);
                }
                if (selectedTab.findViewById(AppResources.IdRes.v_detail_tab_item_line) != null) {
                    selectedTab.findViewById(AppResources.IdRes.v_detail_tab_item_line).setVisibility(View.GONE);
                }
            }
            // 设置新的Tab为选中状态
            selectedTab = view;
            if (selectedTab != null) {
                TextView texView = (TextView) selectedTab.findViewById(AppResources.IdRes.tv_detail_tab_item);
                if (texView != null) {
                    int ccTextColor = Color.parseColor("#f85d00");
                    texView.setTextColor(ccTextColor);
                }
                if (selectedTab.findViewById(AppResources.IdRes.v_detail_tab_item_line) != null) {
                    selectedTab.findViewById(AppResources.IdRes.v_detail_tab_item_line).setVisibility(View.VISIBLE);
                }
            }
        }
    }


    /**
     * The message joins brand, series and model names, mileage and price into a fixed sentence and
     * adds the link on a new line. origin_button tells the chat side which entry sent it: "1" for
     * the chat button, and "2" or "3" from openMaintenanceDetail(11). Nothing is sent without the
     * app module, and carDetail must not be null.
     */
    private void sendChatMessage(String link, String origin_button) {
        String text = "您好，我在示例车市看到您发的【"
                + carDetail.getBrandname() + carDetail.getSerialname()
                + carDetail.getModename() + "】，"
                + "行驶【" + carDetail.getMileage() + "】，"
                + "售价【" + carDetail.getPrice() + "】很感兴趣，我想了解一下车的情况。\n" + link;
        if (U2MarketModuleImpl.getU2AppModule() != null) {
            android.support.v4.util.ArrayMap paramMap = new android.support.v4.util.ArrayMap<>();
            paramMap.put("textmessage", text);
            paramMap.put("userid", carDetail.getIm_username());
            paramMap.put("username", contactName);
            paramMap.put("usertype", userType);
            paramMap.put("carid", carId);
            paramMap.put("purchase", "" + carDetail.getIs_to_move_in());
            paramMap.put("origin", "VehicleDetailsActivity");
            paramMap.put("origin_button", origin_button);
            U2MarketModuleImpl.getU2AppModule().getChatModule().sendTextMessage(getActivity12(), paramMap);
        }

    }

    /**
     * Builds a new share bean on every call. For a mortgage listing ("1") the title and text show
     * the down payment and the URL gets an "h" before ".html", so city "bj" and car 100 give
     * ".../bj/che100h.html". Otherwise they show the full price.
     */
    private void buildShareData() {
        shareBean = new U2ShareBean();
        String hf;
        if ("1".equals(carDetail.getMortgage())) {
            shareBean.setTitle("首付" + carDetail.getMortgage_price() + ","
                    + carDetail.getBrandname() + " " + carDetail.getSerialname()
                    + "开回家，帮我看看吧~");
            shareBean.setShareContent(carDetail.getModename() + ",首付"
                    + carDetail.getMortgage_price() + ",还款灵活！");
            hf = "h";
        } else {
            shareBean.setTitle(carDetail.getBrandname() + " "
                    + carDetail.getSerialname() + " " + carDetail.getModename()
                    + ",仅需" + carDetail.getPrice() + "!");
            shareBean.setShareContent("亲，我看中了这辆" + carDetail.getBrandname()
                    + carDetail.getSerialname() + ",帮我参谋下吧~");
            hf = "";
        }
        // With no pictures, the bundled share icon is decoded as a bitmap. Otherwise the first
        // picture URL is passed through FileNameUtils.toPlainName.
        if (carDetail.getPic_list() == null || carDetail.getPic_list().size() == 0) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                    AppResources.ResDrawable.icon_share);
            shareBean.setBitmapImage(bitmap);
        } else {
            String picUrl = carDetail.getPic_list().get(0).getPic();
            shareBean.setUrlImage(FileNameUtils.toPlainName(picUrl));
        }
        String targetUrl = AppGlobals.urlConfig.getExternalUrl().getUrl() + "/"
                + carDetail.getCityename() + "/" + "che" + carDetail.getCarid()
                + hf + ".html";
        shareBean.setTargetUrl(UrlUtils.appendCommonParams(targetUrl));
    }

    @Override
    public void onValue(CarDetailContract.CarDetailPresenter p) {
        presenter = p;
    }

    private void recordCarView() {
        // Called after a free-phone submit, and needs carDetail to be loaded.
        carDb.add(carDetail.getCarid());
    }

    /**
     * Flips the local favourite state using favoriteDb. For a favourited car the id is removed and
     * the icon cleared; if the remove fails, the icon is drawn as favourited. For any other car
     * the id is added and the icon filled; if the add fails, the icon is cleared only when the
     * server count parses to 0. The count comes from favorite_num, and an empty or bad value reads
     * as 0.
     */
    private void toggleFavorite() {
        StatsTracker.trackEventWithValue("c", "vehicle_details/collect/" + carId + "/" + (carDetail.getDealer_data() != null ? carDetail.getDealer_data().getDealerid() : ""), amId);
        if (U2MarketModuleImpl.getU2AppModule() != null) {
            U2MarketModuleImpl.getU2AppModule().notifyCollectChanged((Context) getActivity12(), new Intent());
            U2MarketModuleImpl.getU2AppModule().markNeedRefresh(true, 1006);
        }
        int num;
        boolean favorite = favoriteDb.isExist(carId);
        if (carDetail != null && !TextUtils.isEmpty(carDetail.getFavorite_num())) {
            num = ParseUtils.parseIntOrDefault(carDetail.getFavorite_num(), 0);
        } else {
            num = 0;
        }
        if (favorite) {
            if (favoriteDb.remove(carId)) {
                if (num == 0) {
                    updateFavoriteIcon(false);
                } else {
                    updateFavoriteIcon(false);
                }
            } else {
                String favText;
                if (++num > 99) {
                    favText = 99 + "+";
                } else {
                    favText = "" + num;
                }
                updateFavoriteIcon(true);
                TrackHelper.trackPage(getActivity12(), "Car_detail_save");
            }
        } else {
            if (favoriteDb.add(carId)) {
                // After a successful add, a prompt to turn on notifications is shown only while
                // push is off. Its exposure event with type 4 is recorded before the prompt
                // appears.
                if (!SettingsPrefs.isUMPushOpen(this)) {
                    try {
                        String ds = URLEncoder.encode("push_expo#type=4", "UTF-8");
                        StatsTracker.trackEventWithValue("e", null, "pl=" + ds);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    new EnableDialogHelper(this, "收藏成功", new String[]{"开启通知提醒，爱车动态马上知晓"}, new EnableDialogHelper.OnEnableChoiceListener() {
                        @Override
                        public void onEnable() {
                            Intent intent = new Intent();
                            intent.putExtra("from", "4");
                            if (U2MarketModuleImpl.getU2AppModule() != null) {
                                U2MarketModuleImpl.getU2AppModule().openPushSettings(getActivity12(), intent);
                            }
                        }

                        @Override
                        public void onDecline() {
                        }
                    });
                }

                TrackHelper.trackPage(getActivity12(), "Cardetails_fav");
                String favText;
                if (++num > 99) {
                    favText = 99 + "+";
                } else {
                    favText = "" + num;
                }
                updateFavoriteIcon(true);
                TrackHelper.trackPage(getActivity12(), "Car_detail_save");
            } else if (num == 0) {
                updateFavoriteIcon(false);
            }
        }
    }

    /**
     * Chooses among four drawables. While the divider is visible (the white top bar that
     * setTopBarVisible(false) sets up) it uses the red or gray icon, and on the transparent bar it
     * uses the white ones, so the icon stays readable over either background.
     */
    private void updateFavoriteIcon(boolean favorite) {
        if (favorite) {
            if (divider.getVisibility() == View.VISIBLE) {
                collectIcon.setImageResource(AppResources.ResDrawable.vehicledetail_icon_shoucang_down_red);
            } else {
                collectIcon.setImageResource(AppResources.ResDrawable.vehicledetail_icon_shoucang_down_white);
            }
        } else {
            if (divider.getVisibility() == View.VISIBLE) {
                collectIcon.setImageResource(AppResources.ResDrawable.vehicledetail_icon_shoucang_up_gray);
            } else {
                collectIcon.setImageResource(AppResources.ResDrawable.vehicledetail_icon_shoucang_up_white);
            }
        }
    }

    /**
     * Every result goes to the app module first. Only RESULT_OK then continues: 1 opens the
     * maintenance record, 2 moves the gallery to the returned picture, 4 opens the check report,
     * and 1002 re-reads the favourite state after login. Other codes and cancelled results do
     * nothing more.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (U2MarketModuleImpl.getU2AppModule() != null) {
            U2MarketModuleImpl.getU2AppModule().onActivityResult(getActivity12(), requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    StatsTracker.trackEvent("c", "two_maintenance_record#carid=" + carId);
                    openMaintenanceDetail(10);
                    break;
                case 2:
                    // The gallery returns the picture the user stopped on, so the list's gallery
                    // row opens on the same picture.
                    int clickPos = data.getIntExtra("click_item", 0);
                    adapter.setGalleryPosition(clickPos);
                    break;
                case 4:
                    Intent intent = new Intent(getActivity12(), CheckReportActivity.class);
                    intent.putExtra("car_check_data_daohan_id",
                            data != null ? data.getIntExtra("tocheck_details_type", 0) : 0);
                    intent.putExtra("phone_param", phoneParam);
                    intent.putExtra("car_check_data", carDetail.getReport_data());
                    PhoneCallHelper.putCarExtras(intent, carDetail);
                    startActivity(intent);
                    StatsTracker.trackEvent("c", "examine_report_detail#carid=" + carId);
                    StatsTracker.trackEvent("w", "examine_report_page#carid=" + carId);
                    Log.e("demo_user ", "examine_report_page#carid=" + carId);
                    break;
                case 1002:
                    // After login the favourite state is read first. Only a "0" answer triggers
                    // the toggle, so a car that was already a favourite is not removed again by
                    // the tap made before login.
                    TreeMap<String, Object> params = new TreeMap<>();
                    params.put("car_id", carId);
                    if (AppGlobals.currentCity != null) {
                        params.put("city_id", AppGlobals.currentCity.getCityid());
                    }
                    U2MarketModuleImpl.getOwnerrentModule().queryFavorite(getActivity12(), params, new HttpCallback() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(int statusCode, String response, String id) {
                            updateFavoriteIcon(TextUtils.equals(response, "1"));
                            if (TextUtils.equals(response, "0")) {
                                performCarAction(1);
                            }
                        }

                        @Override
                        public void onFailure(int errorNo, Exception e, String strMsg, String id) {
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }

    // 获取保养信息
    public void openMaintenanceDetail(final int target) {
        TreeMap params = RequestParams2.commonParams();

        params.put("brandid", carDetail.getBrandid());
        params.put("seriesid", carDetail.getSerialid());
        params.put("modeid", carDetail.getModeid());
        params.put("brandname", carDetail.getBrandname());
        params.put("carname", carDetail.getBrandname() + " " + carDetail.getSerialname() + " " + carDetail.getModename());
        params.put("pic", carDetail.getVehicle_license_pic());
        params.put("carid", carId);
        params.put("vin", carDetail.getVin());
        params.put("engine_num", carDetail.getEngine_num());

        U2MarketModuleImpl.getU2HttpModule().request(AppGlobals.context, AppGlobals.urlConfig.getPriceUrl(), params,
                new HttpCallback() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(int statusCode, String response, String id) {
                        JsonBean<MaintenancePrice> mainBean = AppGlobals.gson.fromJson(response, new TypeToken<JsonBean<MaintenancePrice>>() {
                        }.getType());
                        MaintenancePrice maintenance = mainBean.getData();
                        if (maintenance != null) {
                            if (!TextUtils.isEmpty(maintenance.getH5_detail_url())) {
                                switch (target) {
                                    case 10: {
                                        Intent intent = new Intent();
                                        intent.putExtra("h5_detail_url", maintenance.getH5_detail_url());
                                        intent.putExtra("is_show_ask_price", String.valueOf(carDetail.getIs_show_ask_price()));
                                        intent.putExtra("webview_goto_url", carImage);
                                        intent.putExtra("car_type", carDetail.getIs_to_move_in());
                                        intent.putExtra("mobile", carDetail.getMobile());
                                        intent.putExtra("mobile_type", carDetail.getMobile_type());
                                        intent.putExtra("car_source", carDetail.getCar_source());
                                        intent.putExtra("person_tel", carDetail.getPerson_data().getTel());
                                        intent.putExtra("dealer_tel", carDetail.getDealer_data().getTel());
                                        intent.putExtra("check_status", maintenance.getCheck_status());
                                        intent.putExtra("carid", carId);
                                        intent.putExtra("seriesid", carDetail.getSerialid());
                                        if (U2MarketModuleImpl.getU2AppModule() != null) {
                                            U2MarketModuleImpl.getU2AppModule().openMaintenanceRecord(VehicleDetailsActivity.this, intent);
                                        }
                                    }
                                    break;
                                    case 11: {
                                        // The chat origin is "2" when the maintenance report info
                                        // marks is_jianceshi as 1, and "3" otherwise, including
                                        // when that info is missing.
                                        String read_Status = "3";
                                        if (carDetail.getMaintenance_report_info() != null &&
                                                carDetail.getMaintenance_report_info().getIs_jianceshi() == 1) {
                                            read_Status = "2";
                                        }
                                        sendChatMessage(maintenance.getH5_detail_url(), read_Status);
                                    }
                                    break;
                                    default:
                                        break;
                                }

                            } else {
                                Toast.makeText(VehicleDetailsActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                            }
                        }

                    }

                    @Override
                    public void onFailure(int errorNo, Exception e, String strMsg, String id) {
                        Toast.makeText(VehicleDetailsActivity.this, strMsg, Toast.LENGTH_SHORT).show();
                    }

                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_vehicle_details);
        if (U2MarketModuleImpl.getU2AppModule() != null) {
            favoriteDb = U2MarketModuleImpl.getU2AppModule().getFavoriteDb();
            recentDb = U2MarketModuleImpl.getU2AppModule().getBrowseHistoryDb();
            carDb = U2MarketModuleImpl.getU2AppModule().getCallRecordDb();
            addPkDb = U2MarketModuleImpl.getU2AppModule().getCompareDb();
        }
        findViews();
        initPresenter();
        initRecyclerView();
        initHeader();

        origin = getIntent().getStringExtra("origin");
        if (TextUtils.isEmpty(origin)) {
            origin = "";
        }
        amId = getIntent().getStringExtra("amid");

        if (amId == null) {
            amId = "";
        }

        artId = getIntent().getStringExtra("artid");
        if (!TextUtils.isEmpty(artId)) {
            amId = "artid=" + artId;
        }

        isMyCar = getIntent().getBooleanExtra("isMyCar", false);
        screenHeight = ScreenUtils.getScreenHeight(getActivity12());
        Intent intent = getIntent();
        carId = intent.getStringExtra("car_id");
        // The page event gets the car id from the extra at this point. A car id read later from a
        // deep-link Uri is not written into it.
        ParamsEvent event = new ParamsEvent();
        event.carid = carId;
        PageEventTracker.getInstance().lastOrNewEvent().params(event);
        carImage = intent.getStringExtra("car_image");

        // Without a car_id extra, the id and source come from the Uri query. When there is no Uri
        // at all, onCreate returns before the loading overlay and the detail request, and the
        // screen stays empty.
        if (TextUtils.isEmpty(carId)) {
            Uri data = intent.getData();
            if (data == null) {
                return;
            }
            //从web过来的，需要自己处理它的参数等
            try {
                fromSource = data.getQueryParameter("from");
                carId = data.getQueryParameter("car_id");
                String channel = data.getQueryParameter("channel");
                if (TextUtils.isEmpty(channel)) {
                    channel = "";
                }
                // The tracked path ends in "/location", followed by "/lng,lat,2" when a location
                // is known. Channel "abc" with no location gives "/openapp/m/from/abc/location".
                StringBuilder loc = new StringBuilder("/location");
                if (AppGlobals.location != null) {
                    loc.append("/")
                            .append(AppGlobals.location.getLongitude())
                            .append(",")
                            .append(AppGlobals.location.getLatitude())
                            .append(",2");
                }
                StatsTracker.trackEvent("c", "/openapp/m/from/" + channel + loc.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        position = intent.getIntExtra("position", 0);
        isRecommend = intent.getStringExtra("is_recommend");
        titleView.setText("");
        headerHelper.showLoadingTransparent();
        presenter.openVehicleDetail(this, carId, getIntent().getStringExtra("city"));
        // Sends message 2, so ten seconds after opening the series id is stored as a recent
        // series.
        delayHandler.sendEmptyMessageDelayed(2, 10 * 1000);
        bottomBarHeight = getResources().getDimensionPixelOffset(AppResources.ResDimen.store_details_activity_bottom_bar_height);
        priceLayoutMarginTop = getResources().getDimensionPixelOffset(AppResources.ResDimen.details_activity_vehicle_price_layout_margintop);
        if (isMyCar) {
            hideTopViews();
        }
        // With the owner-rent module, the favourite state is synced only for a logged-in user,
        // while rent info is always requested.
        if (U2MarketModuleImpl.getOwnerrentModule() != null) {
            if (UserSession.isLoggedIn()) {
                performCarAction(3);
            }
            performCarAction(4);
        }
    }

    private void initHeader() {
        // The helper's first argument is the top button margin plus the bottom bar height, both
        // read from dimension resources.
        int topButtonMargin = getResources().getDimensionPixelSize(AppResources.ResDimen.top_button_margin_bottom);
        int bottomBarSize = getResources().getDimensionPixelSize(AppResources.ResDimen.store_details_activity_bottom_bar_height);
        headerHelper = new LoadingStatusHelper(topButtonMargin + bottomBarSize, refreshRecycler.getRefreshableView(), containerLayout, getLayoutInflater());

    }

    /**
     * When the bubble is showing, the reserve button moves from minus its own height to minus
     * (reserve_list_top1 + bottomBarHeight). Otherwise it moves from 0 to -bottomBarHeight. Both
     * moves take 500 ms, and slideReserveDown plays the reverse.
     */
    public void slideReserveUp() {
        if (reserveTopButton != null) {
            if (bubbleShowing) {
                int dimension = AppGlobals.context.getResources().getDimensionPixelOffset(AppResources.ResDimen.details_activity_vehicledetails_reserve_list_top1);
                ObjectAnimator tranAnim = ObjectAnimator.ofFloat(reserveTopButton,
                        "translationY", -reserveTopButton.getHeight(), -(dimension + bottomBarHeight));
                tranAnim.setDuration(500).start();
            } else {
                ObjectAnimator tranAnim = ObjectAnimator.ofFloat(reserveTopButton,
                        "translationY", 0, -bottomBarHeight);
                tranAnim.setDuration(500).start();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on every resume, so the quit event only covers time since the latest resume.
        enterTime = System.currentTimeMillis();
        // The pending flush is cancelled and re-posted 10 seconds ahead, and the rows already
        // visible are counted straight away so they are not missed before the first scroll.
        exposureHandler.removeCallbacks(exposureRunnable);
        exposureHandler.postDelayed(exposureRunnable, 10000);
        if (refreshRecycler != null) {
            reportVisibleExposure(refreshRecycler.getRefreshableView());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            videoPlayer.pause();
        }

        // The queue is sent before leaving. lastExposureList is cleared so that rows still visible
        // on return are counted again. Dwell time is whole seconds by integer division, so 75400
        // ms reports 75.
        exposureHandler.removeCallbacks(exposureRunnable);
        flushExposures();
        lastExposureList.clear();
        if (carDetail != null) {
            StatsTracker.trackEvent("c", "detail_quit#carid=" + carDetail.getCarid()
                    + "/time="
                    + (System.currentTimeMillis() - enterTime) / 1000);
        }
    }

    public void slideReserveDown() {
        if (reserveTopButton != null) {
            if (bubbleShowing) {
                int dimension = AppGlobals.context.getResources().getDimensionPixelOffset(AppResources.ResDimen.details_activity_vehicledetails_reserve_list_top1);
                ObjectAnimator tranAnim = ObjectAnimator.ofFloat(reserveTopButton,
                        "translationY", -(dimension + bottomBarHeight), -reserveTopButton.getHeight());
                tranAnim.setDuration(500).start();
            } else {
                ObjectAnimator tranAnim = ObjectAnimator
                        .ofFloat(reserveTopButton, "translationY",
                                -bottomBarHeight, 0);
                tranAnim.setDuration(500).start();
            }
        }
    }

    /**
     * Scrolls so that the video centre lines up with the middle of the space between the header
     * (status bar, search bar and tabs) and the bottom bar. With screen 2000, tabs 100, search bar
     * 150, status bar 50, bottom bar 150 and a container 800 high at y 1200, the target top is 775
     * + 300 - 400 = 875, so topDistance is -325 and the list scrolls up 325 px.
     */
    public void scrollToVideo(FrameLayout parentLayout) {

        try {
            //滚到到指定位置
            int[] location = new int[2];
            parentLayout.getLocationInWindow(location);
            int screenHeight = ScreenUtils.getScreenHeight(this);
            int staticBarHeight = getStatusBarHeight();
            //view需要滚动的偏移量计算方法
            int topDistance = (int) ((int) ((float) (screenHeight - tabLayout.getHeight() - topSearchBar.getHeight() - staticBarHeight - bottomBar.getHeight()) / 2) + topSearchBar.getHeight() + tabLayout.getHeight() + staticBarHeight - parentLayout.getHeight() / 2.0F) - location[1];
            refreshRecycler.getRefreshableView().smoothScrollBy(0, -topDistance);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initRecyclerView() {
        // Pull-to-refresh is turned off, and change animations are off so that refreshed rows are
        // replaced without a crossfade.
        refreshRecycler.setMode(PullToRefreshBase.Mode.DISABLED);//禁止了下拉刷新
        WrappedLinearLayoutManager layoutManager = new WrappedLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        refreshRecycler.getRefreshableView().setLayoutManager(layoutManager);
        android.support.v7.widget.DefaultItemAnimator itemAnimator = new android.support.v7.widget.DefaultItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        refreshRecycler.getRefreshableView().setItemAnimator(itemAnimator);
        // The location buffer is reused on every scroll frame. The status bar height and screen
        // height are read once when the listener is created.
        final int[] location = new int[2];
        final int staticBarHeight = getStatusBarHeight();
        final int screenHeight = ScreenUtils.getScreenHeight(getActivity12());//获取屏幕高度
        refreshRecycler.getRefreshableView().addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                final int first, last;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Only WrappedLinearLayoutManager gives real positions. Any other manager leaves
                // first and last at 0.
                if (layoutManager instanceof WrappedLinearLayoutManager) {
                    last = ((WrappedLinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    first = ((WrappedLinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                } else {
                    first = 0;
                    last = 0;
                }

                // While scrolling toward later rows, a check-report row at the top shrinks the
                // video once its container bottom passes the header bottom. A check-report row at
                // the bottom shrinks it when its container top is below the bottom bar. Otherwise
                // the player returns inline. For example, top -50, height 400, search 150, tabs
                // 100, status 50 gives 50 > 0, so the player stays inline.
                if (dy > 0) {
                    RecyclerView.ViewHolder firstViewHolder = recyclerView.getChildViewHolder(layoutManager.findViewByPosition(first));
                    RecyclerView.ViewHolder lastViewHolder = recyclerView.getChildViewHolder(layoutManager.findViewByPosition(last));
                    if (firstViewHolder instanceof CheckReportViewHolder) {

                        FrameLayout vgContainer = ((CheckReportViewHolder) firstViewHolder).getVideoContainer();
                        vgContainer.getLocationInWindow(location);
                        int top = location[1];

                        if (top + vgContainer.getHeight() - topSearchBar.getHeight() - tabLayout.getHeight() - staticBarHeight <= 0) {
                            moveVideoToSmall();
                        } else {
                            onReset();
                        }
                    } else if (lastViewHolder instanceof CheckReportViewHolder) {
                        FrameLayout vgContainer = ((CheckReportViewHolder) lastViewHolder).getVideoContainer();
                        vgContainer.getLocationInWindow(location);

                        if (location[1] - (screenHeight - bottomBar.getHeight() - staticBarHeight) > 0) {
                            moveVideoToSmall();
                        } else {
                            onReset();
                        }

                    }
                } else {
                    // While scrolling back or standing still, only the last visible row is
                    // checked. A check-report row whose video top is below the bottom bar's top
                    // edge shrinks the video; otherwise the player goes back inline.
                    RecyclerView.ViewHolder lastViewHolder = recyclerView.getChildViewHolder(layoutManager.findViewByPosition(last));
                    if (lastViewHolder instanceof CheckReportViewHolder) {

                        FrameLayout vgContainer = ((CheckReportViewHolder) lastViewHolder).getVideoContainer();
                        vgContainer.getLocationInWindow(location);
                        if (location[1] - (screenHeight - bottomBar.getHeight() - staticBarHeight) > 0) {
                            moveVideoToSmall();
                        } else {
                            onReset();
                        }
                    }
                }

                // Walks the tabs from last to first. For each tab whose first row is visible: if
                // that row has reached the header bottom, its tab is selected and the loop stops;
                // if not, the previous tab is selected for now. With tabs at 0, 3 and 8, rows 2 to
                // 6 visible and row 3 still below the header, tab 0 ends up selected.
                for (int i = tabPositions.size() - 1; i >= 0; i--) {
                    int pos = tabPositions.get(i);
                    if (pos >= first && pos <= last) {
                        View item = recyclerView.getChildAt(pos - first);
                        if (item == null || item == null) {
                            continue;
                        }
                        int[] itemLocation = new int[2];
                        item.getLocationInWindow(itemLocation);
                        if (itemLocation[1] - topSearchBar.getHeight() - tabLayout.getHeight()
                                - getStatusBarHeight() <= 0) {
                            selectTab(tabViews.get(i));
                            break;
                        }
                        if (i > 0) {
                            selectTab(tabViews.get(i - 1));
                        }
                    }
                }
                // Second half of a tab jump to a row below the screen. The first frame after
                // scrollToPosition scrolls the target row's top up to just under the search bar
                // and tabs. The correction only happens if the row is attached.
                if (pendingScrollDown) {
                    pendingScrollDown = false;
                    int pos;
                    pos = pendingTabPosition - ((WrappedLinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    if (pos >= 0 && pos < recyclerView.getChildCount()) {
                        float y = recyclerView.getChildAt(pos).getTop() - topSearchBar.getHeight() - tabLayout.getHeight();
                        recyclerView.scrollBy(0, (int) y);
                    }
                }
                // Second half of a tab jump to a row at or above the top. scrollToPosition leaves
                // the row at the list top, so the list moves down by the search bar plus tab
                // height to uncover it.
                if (pendingScrollUp) {
                    pendingScrollUp = false;
                    int pos;
                    pos = pendingTabPosition - ((WrappedLinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    if (pos >= 0 && pos < recyclerView.getChildCount()) {
                        recyclerView.getChildAt(pos).getTop();
                        recyclerView.scrollBy(0, -topSearchBar.getHeight() - tabLayout.getHeight());
                    }
                }

                // The last section may never reach the header line, so being at the end of the
                // list selects the last tab directly. tabViews must not be empty when this runs.
                if (isAtBottom(recyclerView)) {
                    selectTab(tabViews.get(tabViews.size() - 1));
                }

                if (layoutManager instanceof WrappedLinearLayoutManager) {
                    int lastPosition = last;
                    // anchorPosition is set once, the first time a scroll frame reports a last
                    // visible position above 0.
                    if (lastPosition > 0 && anchorPosition == 0) {
                        anchorPosition = lastPosition;
                    }

                    // The row type at the last visible position decides the depth event: 15 sends
                    // pic, 17 recommend, 19 or 21 mainten, 4 file, 2 trend, 9 buycar and 7
                    // examine. Each flag keeps its event to one send.
                    if (!picDepthReported && detailItems.get(lastPosition).getIndex() == 15) {
                        picDepthReported = true;
                        StatsTracker.trackEvent("c", "browse_depth_detail#pos=pic/carid=" + carDetail.getCarid());
                    }
                    if (!recommendDepthReported && detailItems.get(lastPosition).getIndex() == 17) {
                        recommendDepthReported = true;
                        StatsTracker.trackEvent("c", "browse_depth_detail#pos=recommend/carid=" + carDetail.getCarid());
                    }
                    if (!maintenDepthReported && (detailItems.get(lastPosition).getIndex() == 19 || detailItems.get(lastPosition).getIndex() == 21)) {
                        maintenDepthReported = true;
                        StatsTracker.trackEvent("c", "browse_depth_detail#pos=mainten/carid=" + carDetail.getCarid());
                    }
                    // When the file row is reached, the rows from first up to but not including
                    // last are also checked for index 2, so the trend event is sent even if that
                    // row never became the last visible row.
                    if (!fileDepthReported && detailItems.get(lastPosition).getIndex() == 4) {
                        fileDepthReported = true;
                        StatsTracker.trackEvent("c", "browse_depth_detail#pos=file/carid=" + carDetail.getCarid());
                        if (!trendDepthReported) {

                            for (int i = first; i < last; i++) {
                                if (detailItems.get(i).getIndex() == 2) {
                                    trendDepthReported = true;
                                    StatsTracker.trackEvent("c", "browse_depth_detail#pos=trend/carid=" + carDetail.getCarid());
                                    break;
                                }
                            }

                        }
                    }
                    if (!trendDepthReported && detailItems.get(lastPosition).getIndex() == 2) {
                        trendDepthReported = true;
                        StatsTracker.trackEvent("c", "browse_depth_detail#pos=trend/carid=" + carDetail.getCarid());
                    }

                    if (!buyDepthReported && detailItems.get(lastPosition).getIndex() == 9) {
                        buyDepthReported = true;
                        StatsTracker.trackEvent("c", "browse_depth_detail#pos=buycar/carid=" + carDetail.getCarid());
                    }
                    // Row 7 also sends an encoded exposure event. The flag is set only after
                    // encoding succeeds, so a failed encode lets a later frame try again.
                    if (!examineDepthReported && detailItems.get(lastPosition).getIndex() == 7) {
                        try {
                            String pl = URLEncoder.encode("examine_report#carid=" + carId, "UTF-8");

                            StatsTracker.trackEventWithValue("e", "", "pl=" + pl);
                            examineDepthReported = true;
                            StatsTracker.trackEvent("c", "browse_depth_detail#pos=examine/carid=" + carDetail.getCarid());
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                    }

                    // Sent once, when row 7 becomes the last visible row. from=1 when the checker
                    // data has a non-empty description, and from=0 otherwise, including when the
                    // maintenance info is missing.
                    if (!conditionConsultReported) {
                        if (detailItems.get(lastPosition).getIndex() == 7) {
                            try {
                                String fromStr = "0";
                                if (carDetail.getMaintenance_report_info() != null) {
                                    CheckerDataBean checker_data = carDetail.getMaintenance_report_info().getJianceshi_data();
                                    if (checker_data != null && !TextUtils.isEmpty(checker_data.getJiance_describe())) {
                                        fromStr = "1";
                                    }
                                }
                                String pl = URLEncoder.encode("carcondition_consult_expo#carid=" + carId + "/from=" + fromStr, "UTF-8");
                                StatsTracker.trackEventWithValue("e", "", "pl=" + pl);

                                conditionConsultReported = true;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }
                // Needs both buttons to exist. The button shows once first visible reaches
                // anchorPosition and hides above it, and reserveSlidUp makes each slide run once
                // per change of direction.
                if (topButton != null && reserveTopButton != null) {

                    if (first >= anchorPosition) {
                        topButton.setVisibility(View.VISIBLE);
                        if (!reserveSlidUp) {
                            slideReserveUp();
                            reserveSlidUp = true;
                        }
                    } else {
                        topButton.setVisibility(View.GONE);
                        if (reserveSlidUp) {
                            slideReserveDown();
                            reserveSlidUp = false;
                        }
                    }
                }
                // When row 0 is detached, the list is well past the header, so the white bar with
                // tabs is used. Otherwise, with row 0 at 600 px high, a 120 px top bar and a 50 px
                // status bar, the white bar starts once row 0's top is above -430. Between those
                // points, a non-zero top or a first position of 0 or less brings back the
                // transparent bar.
                View firstChild = layoutManager.findViewByPosition(0);
                if (firstChild == null) {
                    setTopBarVisible(false);
                } else {
                    // 获取第一个Item在屏幕中的位置
                    int[] posintions = new int[2];
                    firstChild.getLocationOnScreen(posintions);
                    int top = posintions[1];
                    if (-top > firstChild
                            .getHeight()
                            - getResources().getDimensionPixelSize(AppResources.ResDimen.topbar_height)
                            - getStatusBarHeight()) {
                        setTopBarVisible(false);
                    } else if (top != 0 || first <= 0) {
                        setTopBarVisible(true);
                    }
                }

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // On SCROLL_STATE_IDLE the 10-second flush timer restarts and the rows now visible
                // are checked for new recommended cars.
                if (newState == 0) {
                    exposureHandler.removeCallbacks(exposureRunnable);
                    exposureHandler.postDelayed(exposureRunnable, 10000);
                    reportVisibleExposure(recyclerView);
                }
            }
        });
        adapter = new VehicleDetailAdapter(this);
        adapter.setVideoPlayListener((VideoControlListener) this);
        adapter.setClickListener(itemClickListener);
        // The two mileage labels start consult calls with types 3 and 4. Any other label does
        // nothing.
        adapter.setHistoryListener(new MaintenanceListViewHolder.ClickCallback() {
            @Override
            public void onItemClick(String item) {
                if ("里程表".equals(item)) {
                    PhoneCallHelper.callFromCarDetail(3, carDetail, getActivity12(), isRecommend, amId);
                } else if ("里程数".equals(item)) {
                    PhoneCallHelper.callFromCarDetail(4, carDetail, getActivity12(), isRecommend, amId);
                }
            }
        });
        // Shop and rating clicks open the module's shop pages with the dealer id as "my_shop_id".
        // Errors while opening the shop page are caught and logged.
        adapter.setShopInfoListener(new DealerViewHolder.DealerListener() {
            @Override
            public void onStoreClick(String dealerId) {
                try {
                    TrackHelper.trackPage(getActivity12(), "Cardetails_toshopdetails");
                    Intent intent = new Intent();
                    intent.putExtra("my_shop_id", dealerId);
                    if (U2MarketModuleImpl.getU2AppModule() != null) {
                        U2MarketModuleImpl.getU2AppModule().openShopDetail(getActivity12(), intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onEvaluationClick(String dealerid) {
                Intent intent = new Intent();
                TrackHelper.trackPage(getActivity12(), "Cardetails_Evaluate");
                intent.putExtra("my_shop_id", dealerid);
                if (U2MarketModuleImpl.getU2AppModule() != null) {
                    U2MarketModuleImpl.getU2AppModule().openShopEvaluation(getActivity12(), intent);
                }
            }
        });

        adapter.setVerifyRecordListener(new VerifyRecordViewHolder.VerifyRecordListener() {
        });
        adapter.setChildListener(new PicViewHolder.PicClickListener() {
            // Listings that are not on shelf, with status "-2" or "-1", open no gallery. A listing
            // whose is_pic48 is "1" opens UsedCarGalleryActivity with the full detail as JSON; any
            // other listing opens VehicleDetailsGalleryActivity. The picture list goes in a Bundle
            // as Parcelables.
            @Override
            public void onPicClick(Pic_list pic) {
                StatsTracker.trackEvent("c", "pic_browse#carid=" + carId + "/type=" + carDetail.getIs_to_move_in()
                        + "/button=2");
                if ("1".equals(carDetail.getIs_pic48())) {
                    if (!"-2".equals(carDetail.getStatus())
                            && !"-1".equals(carDetail.getStatus())) {
                        Intent intent = new Intent(getActivity12(), UsedCarGalleryActivity.class);
                        intent.putExtra("car_name", carDetail.getCarname());
                        intent.putExtra("car_id", carId);
                        intent.putExtra("isTopPicRunGallery", "mdist");
                        if (!TextUtils.isEmpty(carDetail.getJinrong_carid())) {
                            intent.putExtra("car_jinrongid", carDetail.getJinrong_carid());
                        }
                        intent.putExtra("mortgage", carDetail.getMortgage());
                        intent.putExtra("mobile", carDetail.getMobile());
                        intent.putExtra("mobile_type", carDetail.getMobile_type());
                        intent.putExtra("person_tel", carDetail.getPerson_data().getTel());
                        intent.putExtra("car_source", carDetail.getCar_source());
                        intent.putExtra("car_type", "" + carDetail.getIs_to_move_in());
                        // car_price shows the down payment when mortgage is "1" or when
                        // mortgage_price is non-empty; the two half_status branches give the same
                        // text. Only when both fail is the full price used.
                        if ("1".equals(carDetail.getMortgage())) {
                            intent.putExtra("car_price", "首付" + carDetail.getMortgage_price());
                        } else if (!TextUtils.isEmpty(carDetail.getMortgage_price())) {
                            if ("1".equals(carDetail.getHalf_status())) {
                                intent.putExtra("car_price", "首付" + carDetail.getMortgage_price());
                            } else {
                                intent.putExtra("car_price", "首付" + carDetail.getMortgage_price());
                            }
                        } else {
                            intent.putExtra("car_price", carDetail.getPrice());
                        }
                        // The position sent is the picture's location plus the number of videos,
                        // so picture 2 with one video opens at 3. With no video list the location
                        // is used as is.
                        int click_item = pic.getPicLoaction();
                        intent.putExtra(
                                "click_item",
                                (carDetail.getVideo_list() != null && carDetail
                                        .getVideo_list().size() > 0) ? (click_item + carDetail
                                        .getVideo_list().size()) : click_item);
                        intent.putExtra("pic_list_title", titleView.getText().toString());
                        intent.putExtra("pic48_title", AppGlobals.gson.toJson(carDetail.getPic48_title()));
                        intent.putExtra("is_pic38", carDetail.getIs_pic48());
                        intent.putExtra("car_detail", AppGlobals.gson.toJson(carDetail));
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("pic_list",
                                (ArrayList<? extends Parcelable>) carDetail.getPic_list());
                        intent.putExtras(bundle);
                        startActivityWithEnterAnim(intent, 0, 0);
                    }
                } else {
                    if (!"-2".equals(carDetail.getStatus())
                            && !"-1".equals(carDetail.getStatus())) {
                        Intent intent = new Intent(getActivity12(), VehicleDetailsGalleryActivity.class);
                        intent.putExtra("car_name", carDetail.getCarname());
                        intent.putExtra("car_id", carId);
                        intent.putExtra("isTopPicRunGallery", "mdist");
                        intent.putExtra("mortgage", carDetail.getMortgage());
                        intent.putExtra("mobile", carDetail.getMobile());
                        intent.putExtra("mobile_type", carDetail.getMobile_type());
                        intent.putExtra("person_tel", carDetail.getPerson_data().getTel());
                        intent.putExtra("car_source", carDetail.getCar_source());
                        intent.putExtra("origin", "car_detail");
                        intent.putExtra("car_type", "" + carDetail.getIs_to_move_in());
                        if ("1".equals(carDetail.getMortgage())) {
                            intent.putExtra("car_price", "首付" + carDetail.getMortgage_price());
                        } else if (!TextUtils.isEmpty(carDetail.getMortgage_price())) {
                            if ("1".equals(carDetail.getHalf_status())) {
                                intent.putExtra("car_price", "首付" + carDetail.getMortgage_price());
                            } else {
                                intent.putExtra("car_price", "首付" + carDetail.getMortgage_price());
                            }
                        } else {
                            intent.putExtra("car_price", carDetail.getPrice());
                        }
                        intent.putExtra("click_item", pic.getPicLoaction());
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("pic_list",
                                (ArrayList<? extends Parcelable>) carDetail.getPic_list());
                        intent.putExtras(bundle);
                        startActivityWithEnterAnim(intent, 0, 0);
                    }
                }

            }
        });
        refreshRecycler.getRefreshableView().setAdapter(adapter);

    }

    /**
     * The list is at the bottom once extent plus offset reaches the range. Range 5000 with extent
     * 1800 and offset 3200 gives true. A null view gives false.
     */
    public static boolean isAtBottom(RecyclerView recyclerView) {
        if (recyclerView != null) {
            int computeVerticalScrollExtent = recyclerView.computeVerticalScrollExtent();
            int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
            int computeVerticalScrollRange = recyclerView.computeVerticalScrollRange();
            if (computeVerticalScrollExtent + computeVerticalScrollOffset >= computeVerticalScrollRange) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the favourite icon from favoriteDb. The count from favorite_num is parsed with 0 as
     * default and capped as "99+" above 99.
     */
    private void refreshFavoriteState() {
        boolean favorite = favoriteDb.isExist(String.valueOf(carId));
        int carFav = 0;
        if (carDetail != null && !TextUtils.isEmpty(carDetail.getFavorite_num())) {
            carFav = ParseUtils.parseIntOrDefault(
                    carDetail.getFavorite_num(), 0);
        }

        if (favorite) {
            carFav++;
            String str_fav;
            if (carFav > 99) {
                str_fav = 99 + "+";
            } else {
                str_fav = "" + carFav;
            }
            updateFavoriteIcon(true);
        } else {
            updateFavoriteIcon(false);
        }
    }

    /**
     * @param show true 时顶栏透明并隐藏 Tab，false 时顶栏为白底并显示 Tab
     */
    private void setTopBarVisible(boolean show) {
        // Each branch changes the icons only when the divider is not already in the target state,
        // so frequent scroll calls do little. The second check in each branch fixes the tab strip
        // on its own, because selectTab can make it visible while the bar is still transparent.
        if (show) {
            if (View.GONE != divider.getVisibility()) {
                shadowView
                        .setImageResource(AppResources.ResDrawable.shadow_detail);
                shadowView.setBackgroundColor(Color.parseColor("#00000000"));
                divider.setVisibility(View.GONE);
                backButton
                        .setImageResource(AppResources.ResDrawable.xiamgqingye_icon_back_white);
                shareView
                        .setImageResource(AppResources.ResDrawable.xiamgqingye_icon_fenxiang_white);
                compareIcon
                        .setImageResource(AppResources.ResDrawable.car_source_compare);
                boolean favorite = favoriteDb.isExist(String
                        .valueOf(carId));
                updateFavoriteIcon(favorite);
                tabLayout.setVisibility(
                        View.GONE);
                tabLine.setVisibility(
                        View.GONE);
            }
            if (View.GONE != tabLine.getVisibility()) {
                tabLayout.setVisibility(
                        View.GONE);
                tabLine.setVisibility(
                        View.GONE);
            }
        } else {
            if (divider.getVisibility() != View.VISIBLE) {
                shadowView.setImageDrawable(new ColorDrawable());
                shadowView.setBackgroundColor(Color.parseColor("#ffffff"));
                divider.setVisibility(View.VISIBLE);
                backButton
                        .setImageResource(AppResources.ResDrawable.xiamgqingye_icon_back);
                shareView
                        .setImageResource(AppResources.ResDrawable.xiamgqingye_icon_fenxiang_gray);
                compareIcon
                        .setImageResource(AppResources.ResDrawable.car_source_compare_gray);
                boolean favorite = favoriteDb.isExist(String
                        .valueOf(carId));
                updateFavoriteIcon(favorite);
                tabLayout.setVisibility(
                        View.VISIBLE);
                tabLine.setVisibility(
                        View.VISIBLE);
            }
            if (tabLine.getVisibility() != View.VISIBLE) {
                tabLayout.setVisibility(
                        View.VISIBLE);
                tabLine.setVisibility(
                        View.VISIBLE);
            }
        }
    }

    /**
     * Reads the platform's status_bar_height dimension by name. If the lookup finds nothing, 0 is
     * returned and the offset math runs without a status bar.
     */
    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Shows the service list as a bottom dialog as large as the screen that slides in from the
     * right. Each service row gets its name and introduction, and a note only when it has one.
     * Rows after the first get a 15 dp top margin. A null detail shows nothing.
     */
    @SuppressWarnings("deprecation")
    private void showCarAssistantDialog(Context context, CarDetailView carDetail) {
        if (carDetail != null) {
            final android.support.v7.app.AppCompatDialog dialog = new android.support.v7.app.AppCompatDialog(context,
                    AppResources.ResStyle.MyDialogStyleBottom);
            dialog.setContentView(AppResources.LayoutRes.dialog_car_assistant);
            dialog.findViewById(AppResources.IdRes.imgDelete).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
            PurchaseAssistantBean gouche_assistant = carDetail.getGouchezhushou_data();
            if (gouche_assistant != null) {
                ArrayList<PurchaseAssistantBean.Premium_services> lists = gouche_assistant.getPremium_services();
                setTextSafely(dialog.findViewById(AppResources.IdRes.tvText1), gouche_assistant.getText1());
                setTextSafely(dialog.findViewById(AppResources.IdRes.tvText2), gouche_assistant.getText2());
                LinearLayout llService = (LinearLayout) dialog.findViewById(AppResources.IdRes.llService);
                if (llService != null && lists != null) {
                    llService.removeAllViews();
                    for (int i = 0; i < lists.size(); i++) {
                        PurchaseAssistantBean.Premium_services service = lists.get(i);
                        if (service != null) {
                            View view = LayoutInflater.from(context).
                                    inflate(AppResources.LayoutRes.item_car_assistant, llService, false);
                            setTextSafely(view.findViewById(AppResources.IdRes.tvServiceName), service.getTitle());
                            setTextSafely(view.findViewById(AppResources.IdRes.tvServiceIntroduction), service.getIntroduce());
                            TextView textView = (TextView) view.findViewById(AppResources.IdRes.tvServiceNote);
                            if (!TextUtils.isEmpty(service.getNote())) {
                                textView.setVisibility(View.VISIBLE);
                                setTextSafely(textView, service.getNote());
                            }
                            if (i != 0) {
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                params.setMargins(0, ScreenUtils.dpToPx(context, 15.0F), 0, 0);
                                view.setLayoutParams(params);
                            }
                            llService.addView(view);
                        }
                    }
                }
            }

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = ScreenUtils.getScreenWidth(context);
                lp.height = ScreenUtils.getScreenHeight(context);
                lp.gravity = Gravity.BOTTOM;
                dialogWindow.setAttributes(lp);
                dialogWindow.setWindowAnimations(AppResources.ResStyle.AnimRightInRightOut);
            }
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    /**
     * Shows the direct-purchase price breakdown in a full-width bottom dialog that slides up. Fees
     * and remarks are filled only when the listing has direct-purchase data; otherwise the
     * layout's default text stays.
     */
    @SuppressWarnings("deprecation")
    private void showDirectPurchaseDialog(Context context, CarDetailView carDetail) {
        if (carDetail != null) {
            final android.support.v7.app.AppCompatDialog dialog = new android.support.v7.app.AppCompatDialog(context,
                    AppResources.ResStyle.MyDialogStyleBottom);
            dialog.setContentView(AppResources.LayoutRes.dialog_direct_purchase_price);
            //关闭
            dialog.findViewById(AppResources.IdRes.imgDelete).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
            DirectPurchaseBean directPurchase = carDetail.getDirect_purchase_message();
            if (directPurchase != null) {
                setTextSafely(dialog.findViewById(AppResources.IdRes.tvQuotation), carDetail.getPrice());
                setTextSafely(dialog.findViewById(AppResources.IdRes.tvCommission), directPurchase.getService_fee());
                setTextSafely(dialog.findViewById(AppResources.IdRes.tvLogisticsFee), directPurchase.getLogistics_cost());
                setTextSafely(dialog.findViewById(AppResources.IdRes.tvTransferFee), directPurchase.getAgent_fee());
                setTextSafely(dialog.findViewById(AppResources.IdRes.tvPriceAll), carDetail.getDirect_purchase_price());
                setTextSafely(dialog.findViewById(AppResources.IdRes.tvQuotationRemark), directPurchase.getPrice_text());
                setTextSafely(dialog.findViewById(AppResources.IdRes.tvCommissionRemark), directPurchase.getService_text());
                setTextSafely(dialog.findViewById(AppResources.IdRes.tvLogisticsFeeRemark), directPurchase.getLogistics_text());
                setTextSafely(dialog.findViewById(AppResources.IdRes.tvRules), directPurchase.getPrice_rules());
            }

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = ScreenUtils.getScreenWidth(context);
                lp.gravity = Gravity.BOTTOM;
                dialogWindow.setAttributes(lp);
                dialogWindow.setWindowAnimations(AppResources.ResStyle.AnimBottom);
            }
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    /**
     * Skips views that are missing or are not TextViews, so an optional id in a dialog layout does
     * not need its own null check.
     */
    private void setTextSafely(View view, String text) {
        if (view != null && view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    /**
     * presenter is assigned only through onValue, so the constructor has to call it before
     * start() runs.
     */
    private void initPresenter() {
        // The instance is not kept in a local; the activity reaches it only through the presenter
        // field.
        new VehicleDetailPresenter(this);
        presenter.refresh();
    }

    /**
     * Binds the fixed views and makes the activity the click listener for the top and bottom bars.
     * The action views start unclickable until showCarDetail has a listing to act on.
     */
    private void findViews() {
        rootLayout = (RelativeLayout) findViewById(AppResources.IdRes.root_view);
        fullscreenLayout = (RelativeLayout) findViewById(AppResources.IdRes.fullscreen);
        normalScreenLayout = (RelativeLayout) findViewById(AppResources.IdRes.rl_normal_screen);
        smallVideoLayout = (RelativeLayout) findViewById(AppResources.IdRes.flCheckVideoSmall);
        smallVideoContainer = (RelativeLayout) findViewById(AppResources.IdRes.small_video);
        bottomBar = (LinearLayout) findViewById(AppResources.IdRes.llVehicleDetailBottom);
        smallScreenDismiss = (ImageView) findViewById(AppResources.IdRes.small_screen_dismiss);
        containerLayout = (FrameLayout) findViewById(AppResources.IdRes.vgContainer);
        refreshRecycler = (PullToRefreshRecyclerView) findViewById(AppResources.IdRes.details_recyclerview);
        topSearchBar = (RelativeLayout) findViewById(AppResources.IdRes.relLayTopSearchBar);
        collectLayout = (LinearLayout) findViewById(AppResources.IdRes.llShouCang);
        shadowView = (ImageView) findViewById(AppResources.IdRes.iv_shadow);
        shareView = (ImageView) findViewById(AppResources.IdRes.ivShare);
        collectIcon = (ImageView) findViewById(AppResources.IdRes.ivShouCang);
        compareIcon = (ImageView) findViewById(AppResources.IdRes.ivCompare);
        divider = findViewById(AppResources.IdRes.v_line);
        backButton = (ImageButton) findViewById(AppResources.IdRes.imgBtBack);
        titleView = (TextView) findViewById(AppResources.IdRes.tvTitle);
        collectText = (TextView) findViewById(AppResources.IdRes.tvShouCang);
        showTipButton = (Button) findViewById(AppResources.IdRes.showtip);
        rootContainer = (RelativeLayout) findViewById(AppResources.IdRes.rlRoot);
        chatVsLayout = (RelativeLayout) findViewById(AppResources.IdRes.rlLiaoTianVS);
        compareLayout = (RelativeLayout) findViewById(AppResources.IdRes.rl_compare);
        compareText = (TextView) findViewById(AppResources.IdRes.tv_compare);
        chatLayout = (RelativeLayout) findViewById(AppResources.IdRes.rlLiaoTian);
        phoneLayout = (RelativeLayout) findViewById(AppResources.IdRes.rlDianHua);
        bargainLayout = (RelativeLayout) findViewById(AppResources.IdRes.rlBargin);
        bargainText = (TextView) findViewById(AppResources.IdRes.tvBargin);

        smallScreenDismiss.setOnClickListener(this);
        bargainLayout.setOnClickListener(this);
        compareIcon.setOnClickListener(this);
        backButton.setOnClickListener(this);
        shareView.setOnClickListener(this);
        collectLayout.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);
        chatLayout.setOnClickListener(this);
        tabLayout = (LinearLayout) findViewById(AppResources.IdRes.ll_detail_tab);
        tabLine = findViewById(AppResources.IdRes.v_detail_tab_line);
        setClickableAll(false);
    }

    private void setClickableAll(boolean enabled) {
        collectLayout.setClickable(enabled);
        bargainLayout.setClickable(enabled);
        compareIcon.setClickable(enabled);
        shareView.setClickable(enabled);
        phoneLayout.setClickable(enabled);
        chatLayout.setClickable(enabled);
    }

    /**
     * Used for the user's own car: share and collect stay in the layout but are invisible, and the
     * bottom container is removed.
     */
    private void hideTopViews() {
        shareView.setVisibility(View.INVISIBLE);
        collectLayout.setVisibility(View.INVISIBLE);
        resetVideoLayout();
    }

    /**
     * Hides the bottom container and sets zero margins on the list, so the list fills the space
     * the bottom container's margin used to take up.
     */
    private void resetVideoLayout() {
        rootContainer.setVisibility(View.GONE);
        FrameLayout.LayoutParams refreshRecyclerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        refreshRecyclerParams.setMargins(0, 0, 0, 0);
        refreshRecycler.setLayoutParams(refreshRecyclerParams);
    }

    /**
     * 初始化车源的预约按钮
     */
    private void initReserveButton() {
        topButton = (Button) rootLayout.findViewById(AppResources.IdRes.btTop);
        reserveTopButton = (Button) rootLayout
                .findViewById(AppResources.IdRes.reserve_btTop);

        if (U2MarketModuleImpl.getOwnerrentModule() != null) {
            reserveTopButton.setVisibility(View.GONE);
        } else {
            reserveTopButton.setVisibility(View.VISIBLE);
        }

        reserveTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoPlayer != null && videoPlayer.isPlaying()) {
                    videoPlayer.pause();
                }
                // The "/button=1" value and the builder's "1" set this floating entry apart from
                // the in-list reserve row, which uses "2".
                StatsTracker.trackEvent("c", "appointment_car_detail#carid=" + carId
                        + "/type=" + carDetail.getIs_to_move_in()
                        + "/button=1");
                AppointmentDialogs.AppointmentDialogBuilder builder = new AppointmentDialogs.AppointmentDialogBuilder(VehicleDetailsActivity.this, carId, String.valueOf(carDetail.getIs_to_move_in()), "1");
                builder.setListener(new AppointmentDialogs.AppointmentCallback() {
                    @Override
                    public void onReserveSuccess() {
                        showTransferWarning();
                    }
                });
                appointmentDialog = builder.build();
                appointmentDialog.show();

            }
        });
        topButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshRecycler.getRefreshableView().scrollToPosition(0);
            }
        });

    }


    @Override
    public void showCarDetail(CarDetailView detail, List<DetailItem> items, boolean isvalid) {
        detailItems = items;
        carDetail = detail;
        phoneParam = new PhoneCallNeedParamBean();
        phoneParam.setCarid(carDetail.getCarid());
        phoneParam.setCarSource(carDetail.getCar_source());
        phoneParam.setMobile(carDetail.getMobile());
        if (carDetail.getPerson_data() != null) {
            phoneParam.setPersonTel(carDetail.getPerson_data().getTel());
        }
        if (carDetail.getDealer_data() != null) {
            phoneParam.setDealerTel(carDetail.getDealer_data().getTel());
        }
        phoneParam.setIs_to_move_in(carDetail.getIs_to_move_in());
        phoneParam.setMobileType(carDetail.getMobile_type());
        phoneParam.setAmid(amId);
        phoneParam.setIs_recommend(isRecommend);
        carDetail.setAddPK(addPkDb.isExist(carId));
        setClickableAll(true);
        if ("-2".equals(detail.getStatus())) {
            // Posting puts the dialog after the current message on the UI thread, so it appears
            // after this callback has finished.
            titleView.post(new Runnable() {
                @Override
                public void run() {
                    showOffShelfDialog();
                }
            });
        } else {
            if (detail.getIs_show_price_analysis() != 0) {
                try {
                    StatsTracker.trackEventWithValue("e", "", "pl=" + URLEncoder.encode("price_analyze_expo#carid=" + detail.getCarid() + "/type=" + detail.getIs_to_move_in(), "UTF-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (U2MarketModuleImpl.getOwnerrentModule() != null) {
                chatVsLayout.setVisibility(View.GONE);
            } else {

                refreshFavoriteState();
                if (detail.getIs_show_online_chat() == 0) {
                    chatVsLayout.setVisibility(View.GONE);
                } else {
                    chatVsLayout.setVisibility(View.VISIBLE);

                }
            }
            titleView.setText(
                    this.carDetail.getBrandname() + " "
                            + this.carDetail.getSerialname());
            titleView.setMaxEms(9);
            titleView.setSingleLine();
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            // Fills presenter rows by type: row 0 gets the title text and carImage, row 5 gets the
            // car id, and row 7 gets the car id and carImage, through the setters named as they
            // stand.
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getIndex() == 0) {
                    items.get(i).setModel(titleView.getText().toString());
                    items.get(i).setSeries(carImage);
                } else if (items.get(i).getIndex() == 5) {
                    items.get(i).setBrand(carId);
                } else if (items.get(i).getIndex() == 7) {
                    items.get(i).setBrand(carId);
                    items.get(i).setSeries(carImage);
                }
            }
            recordViewedCar();
            if (this.carDetail.getIs_make_appointment() == 1) {
                initReserveButton();
            }
            // A listing with status "-1" loses share, favourite and compare, the bottom container
            // and both floating buttons. Any other status shows the bottom container unless this
            // is the user's own car.
            if ("-1".equals(detail.getStatus())) {
                shareView.setVisibility(View.GONE);
                collectIcon.setVisibility(View.GONE);
                compareIcon.setVisibility(View.GONE);
                resetVideoLayout();

                if (reserveTopButton != null) {
                    reserveTopButton.setVisibility(View.GONE);
                }
                if (topButton != null) {
                    topButton.setVisibility(View.GONE);
                }

            } else {
                if (!isMyCar) {
                    rootContainer.setVisibility(View.VISIBLE);
                }
            }

            modeId = this.carDetail.getModeid();

            // For car_source 2 the contact is the person's name and the user type is "2".
            // Otherwise the dealer's name is used, with type "1" when im_user_type is 1 and "2"
            // for other values.
            if (detail.getCar_source() == 2) {
                imUsername = detail.getIm_username();
                contactName = detail.getPerson_data()
                        .getContact_name();
                userType = "2";
            } else {
                imUsername = detail.getIm_username();
                contactName = detail.getDealer_data().getDealername();
                if (detail.getIm_user_type() == 1) {
                    userType = "1";
                } else {
                    userType = "2";
                }
            }

            adapter.setItems(items);

            if (U2MarketModuleImpl.getOwnerrentModule() == null && !bubbleLoaded) {
                bubbleLoaded = true;
                loadCarBubble();
            }
            boolean isHalf = "1".equals(this.carDetail.getMortgage());
            if (!eventReported) {
                eventReported = true;
                // The valid flag is written inverted: isvalid true sends "0" and false sends "1".
                // Mortgage listings are tracked under the half-vehicle page name.
                if (isHalf) {
                    StatsTracker.trackEvent("w",
                            "Page/halfvehicle_details/" + this.carDetail.getCarid() + "/valid/" + (isvalid ? "0" : "1"));
                } else {
                    StatsTracker.trackEvent("w",
                            "Page/vehicle_details/" + this.carDetail.getCarid() + "/valid/" + (isvalid ? "0" : "1"));

                }
                if (detail.getIs_show_ask_price() == 1) {
                    try {
                        StatsTracker.trackEventWithValue("e", "", "pl=" + URLEncoder.encode("bottomparice#carid=" + detail.getCarid(),
                                "UTF-8"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
            // Counts how many different half-price cars were viewed. The counter grows only for a
            // car id other than the last one stored, while the count is not 5 and the "read five"
            // flag is unset, so a count of 4 becomes 5 and then stops.
            if (isHalf && !carId.equals(UxinPrefs.getString3("halfcarid")) && 5 != UxinPrefs.getInt3("isHalfCarReadTimes")
                    && !UxinPrefs.getBoolean2("isHalfCarReadFive")) {
                UxinPrefs.putInt2("isHalfCarReadTimes", UxinPrefs.getInt3("isHalfCarReadTimes") + 1);
                UxinPrefs.putString2("halfcarid", carId);
            }

        }
    }

    /**
     * Skipped when the activity is finishing. With the owner-rent module, that module handles it.
     * Otherwise a dialog that cannot be cancelled or dismissed by an outside touch offers one
     * button, which returns result 9 and closes the screen.
     */
    private void showOffShelfDialog() {
        if (!isFinishing()) {
            if (U2MarketModuleImpl.getOwnerrentModule() != null) {
                U2MarketModuleImpl.getOwnerrentModule().onCarOffShelf(getActivity12());
            } else {
                final CommonDialog dialog = new CommonDialog(getActivity12());
                dialog.setTitle("该车已下架");
                dialog.setPositiveButton("我知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.getDialog().dismiss();
                        setResult(9);
                        getActivity12().finish();
                    }
                })
                        .setNegativeButton("", null)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false);
            }
        }
    }

    @Override
    public void showVehicleList(List<DetailItem> items) {
        adapter.setItems(items);
    }

    @Override
    public void showLoading() {
        headerHelper.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openVehicleDetail(VehicleDetailsActivity.this, carId, getIntent().getStringExtra("city"));
            }
        });
    }

    @Override
    public void hideLoading() {
        headerHelper.hideAll();
    }

    @Override
    public void showMessage(String tabName, int position) {
        View view = LayoutInflater.from(getActivity12()).inflate(AppResources.LayoutRes.item_detail_tab, null);
        view.setTag(tabName);
        TextView texView = (TextView) view.findViewById(AppResources.IdRes.tv_detail_tab_item);
        if (texView != null) {
            texView.setText(tabName);
        }
        tabViews.add(view);
        tabPositions.add(position);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tag that matches none of the six names is tracked with an empty tab value.
                tabScrollPostion(v);
                String tabStr = "";
                if ("车辆".equals(v.getTag())) {
                    tabStr = "car";
                } else if ("档案".equals(v.getTag())) {
                    tabStr = "file";
                } else if ("检测".equals(v.getTag())) {
                    tabStr = "examine";
                } else if ("车图".equals(v.getTag())) {
                    tabStr = "picture";
                } else if ("推荐".equals(v.getTag())) {
                    tabStr = "recommend";
                } else if ("历史".equals(v.getTag())) {
                    tabStr = "maintenance";
                }
                StatsTracker.trackEvent("c", "navigation_tab_detail#carid=" + carId
                        + "/type=" + carDetail.getIs_to_move_in()
                        + "/tab=" + tabStr);
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        tabLayout.addView(view, params);
    }

    @Override
    public void showEmpty() {
        tabLayout.removeAllViews();
        tabViews.clear();
        tabPositions.clear();
    }

    /**
     * Selects the tab and sets the top bar at once: transparent for the first tab, white for the
     * others. It then scrolls to the section row. The view must be one of tabViews, because an
     * unknown view gives index -1 and the list lookup throws.
     */
    public void tabScrollPostion(View tabView) {
        selectTab(tabView);
        int index = tabViews.indexOf(tabView);
        if (index == 0) {
            // 滚动到第一个Item时顶部的Bar不显示
            setTopBarVisible(true);
        } else if (index > 0) {
            setTopBarVisible(false);
        }
        pendingTabPosition = tabPositions.get(index);
        RecyclerView recyclerView = refreshRecycler.getRefreshableView();
        scrollToItem(recyclerView, pendingTabPosition);
    }

    /**
     * Adds shift to the stored position of every tab tagged "推荐", so 12 with shift 3 becomes 15.
     * Other tabs keep their positions.
     */
    public void shiftRecommendPositions(int shift) {
        for (int i = 0; i < tabViews.size(); i++) {
            if ("推荐".equals(tabViews.get(i).getTag())) {
                int pos = tabPositions.get(i);
                tabPositions.set(i, pos + shift);
            }
        }
    }

    //气泡的交互请求
    private void loadCarBubble() {

        TreeMap<String, String> params = RequestParams2.commonParams();
        params.put("carid", String.valueOf(carId));

        U2MarketModuleImpl.getU2HttpModule().request(AppGlobals.context, AppGlobals.urlConfig.getBubbleCarDetailUrl(), params,
                new HttpCallback() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(int statusCode, String response, String id) {
                        JsonBean<CarBubble> bubbleBean = new JsonBean<>();
                        try {
                            bubbleBean = AppGlobals.gson.fromJson(response, new TypeToken<JsonBean<CarBubble>>() {
                            }.getType());
                        } catch (Exception e) {
                            U2MarketModuleImpl.getU2HttpModule().reportError(AppGlobals.context, AppGlobals.urlConfig.getBubbleCarDetailUrl().getUrl(), id, response, e);
                            return;
                        }
                        if (bubbleBean != null && bubbleBean.getData() != null) {
                            bubble = bubbleBean.getData();
                            if (delayHandler != null) {
                                delayHandler.postDelayed(bubbleDismissTask, carDetail.getQipao_interval() * 1000);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, Exception e, String strMsg, String id) {

                    }
                });
    }

    /**
     * Moves the car to the newest place in browse history by removing any old entry before adding
     * it. The user's own cars and listings with car_source 2 are not recorded.
     */
    private void recordViewedCar() {//添加足迹
        if (!isMyCar && carDetail != null && carDetail.getCar_source() != 2) {
            if (recentDb.isExist(carId)) {
                recentDb.remove(carId);
                recentDb.getCount();
            }
            recentDb.add(carId);
        }
    }

    //显示气泡
    private void showBubble(final CarBubble bubble) {
        bubbleShowing = true;
        delayHandler.sendEmptyMessageDelayed(3, carDetail.getQipao_show() * 1000);

        //检查回到顶部按钮是否显示
        boolean showTop = false;
        if (topButton != null) {
            ObjectAnimator tranAnim = ObjectAnimator.ofFloat(
                    topButton, "translationY", 0,
                    -bottomBarHeight);
            tranAnim.setDuration(500).start();
            showTop = topButton.getVisibility() == View.VISIBLE;
        }

        if (reserveTopButton != null) {

            if (showTop) {
                int dimension = AppGlobals.context.getResources().getDimensionPixelOffset(AppResources.ResDimen.details_activity_vehicledetails_reserve_list_top1);
                ObjectAnimator staPriceAnim = ObjectAnimator.ofFloat(
                        reserveTopButton, "translationY", -reserveTopButton.getHeight(),
                        -(dimension + bottomBarHeight));
                staPriceAnim.setDuration(500).start();
            } else {
                int dimension = AppGlobals.context.getResources().getDimensionPixelOffset(AppResources.ResDimen.details_activity_vehicledetails_reserve_list_top);
                ObjectAnimator staPriceAnim = ObjectAnimator.ofFloat(
                        reserveTopButton, "translationY", 0,
                        -(dimension + bottomBarHeight));
                staPriceAnim.setDuration(500).start();
            }
        }

        tipBubbleButton = (Button) findViewById(AppResources.IdRes.showtip);
        tipBubbleButton.setVisibility(View.VISIBLE);
        tipBubbleButton.setTextSize(12f);
        tipBubbleButton.setTextColor(getResources().getColor(AppResources.ColorRes.color_7e2c1a));
        tipBubbleButton.setGravity(Gravity.LEFT);

        if (bubble != null) {
            if ("1".equals(bubble.getType())) {
                tipBubbleButton.setBackgroundResource(AppResources.ResDrawable.btn_car_detail_bubble_selector);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), AppResources.ResDrawable.car_detail_bubble);
                tipBubbleButton.setWidth(bitmap.getWidth());
                tipBubbleButton.setText(bubble.getText());
            } else {

                if (TextUtils.isEmpty(bubble.getImg())) {
                    // Returning here leaves the button visible with no image and no click action,
                    // and bubbleShowing stays true.
                    return;
                }

                Glide.with(getActivity12()).load(bubble.getImg()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
                        tipBubbleButton.setBackgroundDrawable(new BitmapDrawable(resource));
                    }
                });
            }

            tipBubbleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click opens the bubble's jump URL with the common parameters added. An
                    // empty URL makes the click do nothing.
                    if (!TextUtils.isEmpty(bubble.getJump_url())) {
                        Intent intent = new Intent();
                        intent.putExtra("webview_goto_url", UrlUtils.appendCommonParams(bubble.getJump_url()));
                        intent.putExtra("SHOW_SHARE_BUTTON", 1);
                        if (U2MarketModuleImpl.getU2AppModule() != null) {
                            U2MarketModuleImpl.getU2AppModule().openWebView(getActivity12(), intent);
                        }
                    }

                }
            });
        }
    }

    //隐藏气泡
    private void hideBubble() {
        if (bubbleShowing) {
            boolean showTop = false;
            if (topButton != null) {
                ObjectAnimator tranAnim = ObjectAnimator.ofFloat(
                        topButton, "translationY", -bottomBarHeight, 0);
                tranAnim.setDuration(500).start();
                showTop = topButton.getVisibility() == View.VISIBLE;
            }
            if (reserveTopButton != null) {

                if (showTop) {
                    int dimension = AppGlobals.context.getResources().getDimensionPixelOffset(AppResources.ResDimen.details_activity_vehicledetails_reserve_list_top1);
                    ObjectAnimator staPriceAnim = ObjectAnimator.ofFloat(
                            reserveTopButton, "translationY", -(dimension + bottomBarHeight),
                            -reserveTopButton.getHeight());
                    staPriceAnim.setDuration(500).start();
                } else {
                    int dimension = AppGlobals.context.getResources().getDimensionPixelOffset(AppResources.ResDimen.details_activity_vehicledetails_reserve_list_top);
                    ObjectAnimator staPriceAnim = ObjectAnimator.ofFloat(
                            reserveTopButton, "translationY", -(dimension + bottomBarHeight), 0);
                    staPriceAnim.setDuration(500).start();
                }
            }


            if (bubbleDismissTask != null) {
                Log.e("rjf", "removeCallbacks");
                bubbleShowing = false;
                tipBubbleButton.setVisibility(View.GONE);
                if (delayHandler != null) {
                    delayHandler.removeCallbacks(bubbleDismissTask);
                }
            }
        }
    }

    /**
     * 预约或免费电话提交成功后的提示
     */
    private void showTransferWarning() {
        try {
            final Dialog dialog = new Dialog(getActivity12(), AppResources.ResStyle.umeng_socialize_popup_dialog);
            View view = LayoutInflater.from(getActivity12()).inflate(AppResources.LayoutRes.free_phone_dialog_transfer_warn, null);
            dialog.setContentView(view);
            dialog.show();
            Handler hand = new Handler();
            hand.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }, 2000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 免费号码输入框
     */
    private void showFreePhoneDialog() {
        if (freePhoneDialog == null) {
            freePhoneDialog = new Dialog(this, AppResources.ResStyle.umeng_socialize_popup_dialog);
            View view = LayoutInflater.from(getActivity12()).inflate(AppResources.LayoutRes.free_phone_dialog, null);
            freePhoneEdit = (EditText) view.findViewById(AppResources.IdRes.etfreePhone);
            view.findViewById(AppResources.IdRes.btnFreePhone).setOnClickListener(this);
            freePhoneEdit.setOnClickListener(this);
            freePhoneDialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (freePhoneEdit != null) {
            if (!TextUtils.isEmpty(SettingsPrefs.getFreeNumber())) {
                freePhoneEdit.setText(SettingsPrefs.getFreeNumber());
            } else if (UserSession.isLoggedIn()) {
                freePhoneEdit.setText(AppGlobals.loginUser.getMobile());
            }
            freePhoneEdit.setSelection(freePhoneEdit.getText().toString().length());
            freePhoneDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            freePhoneDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            freePhoneDialog.show();
        }
    }

    /**
     * 输入的免费电话
     */
    private void submitFreePhone() {
        StatsTracker.trackEventWithValue("c", "vehicle_details/tel_free_confirm/" + freePhoneEdit.getText().toString() + "/" + carId + "/" + isRecommend + "/type/"
                + carDetail.getIs_to_move_in(), amId);
        TrackHelper.trackPage(getActivity12(), "Cardetails_tel_free_confirm");
        TreeMap<String, String> params = RequestParams2.authParams();
        params.put("carid", String.valueOf(carId));
        params.put("client_type", String.valueOf(2));
        params.put("client_phone", freePhoneEdit.getText().toString());
        U2MarketModuleImpl.getU2HttpModule().request(AppGlobals.context, AppGlobals.urlConfig.getOutCallUrl(), params, new HttpCallback() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, String response, String id) {
                FingerprintHelper.report(freePhoneEdit.getText().toString(), FingerprintHelper.fingerprintSecondary);
                showTransferWarning();

            }

            @Override
            public void onFailure(int errorNo, Exception e, String strMsg, String id) {
                Toast.makeText(getActivity12(), strMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoPlayer != null) {
            videoPlayer.release(true);
            videoPlayer.unregisterNetworkReceiver();
            videoPlayer = null;
        }
        delayHandler.removeMessages(2);
        if (bubbleDismissTask != null) {
            Log.e("rjf", "removeCallbacks");
            delayHandler.removeCallbacks(bubbleDismissTask);
            delayHandler = null;
        }
        if (U2MarketModuleImpl.getU2AppModule() != null) {
            U2MarketModuleImpl.getU2AppModule().onPageDestroyed((Context) getActivity12());
        }
        AppGlobals.placeholderBitmap = null;
    }

    @Override
    public void onBackPressed() {
        if (videoPlayer != null && videoPlayer.exitFullScreenIfNeeded()) {
            return;
        }
        //如果是push过来的或者scheme跳转过来的，返回时回到首页
        boolean isFromPush = getIntent().getBooleanExtra("isFromPush", false);
        if (isFromPush || !TextUtils.isEmpty(fromSource) || "web_h5".equals(origin)) {
            if (U2MarketModuleImpl.getU2AppModule() != null) {
                U2MarketModuleImpl.getU2AppModule().backToMainPage(getActivity12(), new Intent());
            }
            finish();
        } else {
            setResult(9);
            finish();
        }
    }

    @Override
    public String getPageName() {
        return "detail";
    }

    /**
     * Checks only rows of type 17. Cars that were not visible on the previous check are queued,
     * and the visible set is stored for the next comparison. Ranges with a negative end, or with
     * first not below last (including the {0,0} default for non-linear managers), are skipped.
     */
    private void reportVisibleExposure(RecyclerView recyclerView) {
        int[] visibleRange = new int[2];
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            visibleRange = getVisibleRange((LinearLayoutManager) manager);
        }
        if (DeviceUtils2.isDebuggable()) {
            Log.e("zm", "addToCacheExposureEvents: firstVisible=" + visibleRange[0]
                    + " lastVisible=" + visibleRange[1]);
        }
        if (visibleRange[0] < 0 || visibleRange[1] < 0 || visibleRange[0] >= visibleRange[1])
            return;
        List<SearchViewListData> newExposureList = new ArrayList<>();
        try {
            for (int i = visibleRange[0]; i <= visibleRange[1]; i++) {
                DetailItem itemValue = adapter.getItems().get(i);
                if (itemValue != null) {
                    if (itemValue.getIndex() == 17) {
                        newExposureList.add(itemValue.getSearchResult());
                        if (!lastExposureList.contains(itemValue.getSearchResult())) {
                            addExposure(itemValue.getSearchResult());
                            if (DeviceUtils2.isDebuggable()) {
                                Log.e("zm", "location=" + itemValue.getSearchResult().getClickPosition() + " item Carserie = " + itemValue.getSearchResult().getCarserie() + " carname=" + itemValue.getSearchResult().getCarname());
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        lastExposureList = newExposureList;
    }

    /**
     * Null entries are ignored. The queue is sent once it reaches 20 cars. On Wi-Fi, each newly
     * queued car's detail is also fetched into the cache ahead of time.
     */
    private void addExposure(SearchViewListData li) {
        if (li == null) return;
        exposureList.add(li);
        if (exposureList.size() >= 20) {
            flushExposures();
        }
        if ("wifi".equals(NetworkUtils.getNetworkType(this))) {
            loadCachedCarData(this, li.getCarid());
        }
    }

    /**
     * Each queued car becomes "p#", its position plus one, ",c#", its id and ",type#" with its
     * straight_car value. Entries are separated by ";" and the last ";" is removed, so positions 0
     * and 1 give "p#1,c#A,type#0;p#2,c#B,type#1". The queue is cleared before encoding and
     * sending.
     */
    private void flushExposures() {
        if (exposureList.size() > 0) {
            StringBuilder ds_stats = new StringBuilder();
            for (int i = 0; i < exposureList.size(); i++) {
                SearchViewListData data = exposureList.get(i);
                if (data != null) {
                    ds_stats.append("p#" + (data.getClickPosition() + 1) + ",c#" + data.getCarid() + ",type#" + data.getStraight_car() + ";");
                }
            }
            exposureList.clear();
            try {
                ds_stats.deleteCharAt(ds_stats.length() - 1);
                String ds = URLEncoder.encode(ds_stats.toString(), "UTF-8");
                String pl = URLEncoder.encode("similar_expo", "UTF-8");
                if (DeviceUtils2.isDebuggable()) {
                    Log.e("zm", "sendGetOnEventUxinUrl: eventType=e event= amid=" + "pl=" + pl + "&ds=" + ds);
                }
                StatsTracker.trackEventWithValue("e", "", "pl=" + pl + "&ds=" + ds);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //获取列表的可见范围
    private int[] getVisibleRange(LinearLayoutManager layoutManager) {
        int visibleRange[] = new int[2];
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        visibleRange[0] = firstVisible;
        visibleRange[1] = lastVisible;
        return visibleRange;
    }

    /**
     * A cached entry counts as fresh for one hour, and the absolute difference also covers a clock
     * set backwards. On a miss, load requests synchronously and stamps the current time, keyed by
     * the URL with its parameters. onCacheLoaded ignores the result, so this call only fills the
     * cache.
     */
    private void loadCachedCarData(final Context activity, String carId) {
        TreeMap<String, String> params = RequestParams2.commonParams();
        params.put("carid", String.valueOf(carId));
        if (UserSession.isLoggedIn()) {
            params.put("userid", AppGlobals.loginUser.getUserid());
        }
        params.put("search_cityid", AppGlobals.currentCity.getSearch_cityid());
        CacheRequest requestParams = new CacheRequest(AppGlobals.urlConfig.getCarDetailViewUrl().getUrl(), params);
        CacheCallback callback = new CacheCallback(requestParams) {
            @Override
            public boolean isValid(UxinCacheBean cacheBean) {
                if (cacheBean != null && Math.abs(cacheBean.ts - System.currentTimeMillis()) < 60 * 60 * 1000) {
                    return true;
                }
                return false;
            }

            @Override
            public UxinCacheBean load(CacheRequest request) {
                UxinCacheBean cacheBean = new UxinCacheBean();
                cacheBean.cacheKey = UrlUtils.appendParams(request.url, request.params);
                cacheBean.cacheValue = U2MarketModuleImpl.getU2HttpModule().requestSync(activity, request.url, request.params);
                cacheBean.ts = System.currentTimeMillis();
                return cacheBean;
            }

            @Override
            public void onCacheLoaded(UxinCacheBean response) {
            }
        };
        U2MarketModuleImpl.getU2HttpModule().requestWithCache(activity, requestParams, callback);
    }

    public CarDetailView getCarDetail() {
        if (carDetail != null) {
            return carDetail;
        } else {
            return null;
        }
    }

    public PhoneCallNeedParamBean getPhoneParam() {
        if (phoneParam != null) {
            return phoneParam;
        } else {
            return null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (videoPlayer != null) {
            videoPlayer.onConfigurationChanged(newConfig);
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                fullscreenLayout.setVisibility(View.GONE);
                fullscreenLayout.removeAllViews();
                normalScreenLayout.setVisibility(View.VISIBLE);
                videoContainer.removeAllViews();
                videoPlayer.setVideoScreenState(0);
                videoPlayer.setControllerBackIconVisibilty(View.GONE);
                videoContainer.addView(videoPlayer);
                fullscreenLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                ViewGroup parent = (ViewGroup) videoPlayer.getParent();
                if (parent != null) {
                    parent.removeAllViews();
                    videoPlayer.setVideoScreenState(1);
                    videoPlayer.setControllerBackIconVisibilty(View.VISIBLE);
                    fullscreenLayout.addView(videoPlayer);
                    fullscreenLayout.setVisibility(View.VISIBLE);
                    normalScreenLayout.setVisibility(View.GONE);
                    fullscreenLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE);
                }
            }
        } else {
            fullscreenLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void addOverlay(ViewGroup video_container, String videoUrl) {
        videoContainer = video_container;
        this.videoUrl = videoUrl;
        if (!TextUtils.isEmpty(this.videoUrl) && videoPlayer == null) {
            videoPlayer = new VideoPlayerView(this);
            videoPlayer.setOnAttachNormalWindow(this);
            videoPlayer.setOnCompletionListener(this);
            videoPlayer.setOnReloadListener(this);
            videoPlayer.setOnErrorListener(this);
            videoPlayer.setVideoPath(this.videoUrl);
            videoPlayer.setCurrentActivity(this);
            videoPlayer.setMakePointCallBack(new VideoPlayerView.MakePointCallback() {
                @Override
                public void recordPause(int point) {
                    if (pointListener != null) {
                        pointListener.onPointAdded(point);
                    }
                }

                @Override
                public void recordPlay(int point) {
                    if (pointListener != null) {
                        pointListener.onPointRemoved(point);
                    }
                }
            });
            RelativeLayout.LayoutParams videoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            videoParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            videoPlayer.setLayoutParams(videoParams);
            videoContainer.addView(videoPlayer);
        }
    }

    /**
     * Only a player that is playing inline (state 0) moves. Every child of its current parent is
     * removed before it is added to the small window with state 2.
     */
    public void moveVideoToSmall() {
        if (videoPlayer != null && videoPlayer.isPlaying() && videoPlayer.getVideoScreenState() == 0) {
            ViewGroup parent = (ViewGroup) videoPlayer.getParent();
            if (parent != null) {
                videoPlayer.setVideoScreenState(2);
                parent.removeAllViews();
                smallVideoLayout.setVisibility(View.VISIBLE);
                smallVideoContainer.addView(videoPlayer);
            }
        }
    }

    @Override
    public void onReset() {
        if (videoPlayer != null && videoPlayer.getVideoScreenState() == 2) {
            ViewGroup parent = (ViewGroup) videoPlayer.getParent();
            if (parent != null) {
                videoPlayer.setVideoScreenState(0);
                parent.removeAllViews();
                smallVideoLayout.setVisibility(View.GONE);
                videoContainer.addView(videoPlayer);
            }
        }
    }

    @Override
    public void setPoints(List<PointDataBean> pointDatas) {
        pointDataList = pointDatas;
        if (videoPlayer != null) {
            videoPlayer.setPointDataBeanList(pointDatas);
        }
    }

    @Override
    public void showText(String text) {
        videoThumb = text;
        if (videoPlayer != null && !TextUtils.isEmpty(videoThumb)) {
            videoPlayer.setVideoThumb(text);
        }
    }

    @Override
    public void onProgress(int what) {
        switch (what) {
            case 2:
                onReset();
                break;
            default:
                break;
        }
    }

    public VideoPlayerView getVideoPlayer() {
        return videoPlayer;
    }

    @Override
    public void onHide() {
        ViewGroup parent = (ViewGroup) videoPlayer.getParent();
        if (parent != null) {
            videoPlayer.setVideoScreenState(0);
            parent.removeAllViews();
            smallVideoLayout.setVisibility(View.GONE);
            videoContainer.addView(videoPlayer);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1001 always goes on to the call request, whatever grantResults contains.
        if (requestCode == 1001) {
            performCarAction(0);
        }
    }

    /**
     * Replaces any listener set earlier; passing null stops point forwarding.
     */
    public void setPointCallback(PointListener listener) {
        pointListener = listener;
    }
}
