/*
 * Drives the personal-center screen: it fills the bound views from a UserInfoEntity fetched by
 * UserInfoPresenter, routes each tap to another activity, and runs the avatar or background change
 * flow. That flow goes from the camera or picker, to cropping, to upload, to a profile update and
 * back to a fresh profile load. State shared across callbacks includes entryType and showUserId,
 * which choose whose profile is requested; userInfo, the last rendered profile; photoType, which
 * is remembered across activity round trips; and the badge counts that refreshMessageBadges stores
 * for later intent extras. loadUserInfo relies on the presenter that initData creates, and
 * setEntryType has to be called before initView for the back button and header to match the entry
 * point.
 */
package com.selvovel.dbm.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovel.dbm.R;
import com.selvovel.dbm.account.LoginManager;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.base.BaseFragment;
import com.selvovel.dbm.prefs.SharedPrefsHelper;
import com.selvovel.dbm.contract.AvatarUploadContract;
import com.selvovel.dbm.contract.CarAuthContract;
import com.selvovel.dbm.contract.GarageContract;
import com.selvovel.dbm.event.ShowEventBus;
import com.selvovel.dbm.manager.PhotoManager;
import com.selvovel.dbm.helper.RecommendTracker;
import com.selvovel.dbm.http.RxBus;
import com.selvovel.dbm.main.AppContextApplication;
import com.selvovel.dbm.model.Event;
import com.selvovel.dbm.model.entity.ImageUpEntity;
import com.selvovel.dbm.model.entity.response.infor.MsgNewListEntity;
import com.selvovel.dbm.model.entity.response.user.GarageEntity;
import com.selvovel.dbm.model.entity.response.user.UserInfoEntity;
import com.selvovel.dbm.presenter.impl.AvatarUploadPresenterImpl;
import com.selvovel.dbm.presenter.impl.CarAuthPresenterImpl;
import com.selvovel.dbm.presenter.impl.UserInfoPresenter;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.ui.activity.CameraActivity;
import com.selvovel.dbm.ui.activity.CertifyCarOwnerActivity;
import com.selvovel.dbm.ui.activity.CropImageActivity;
import com.selvovel.dbm.ui.activity.DraftPublishActivity;
import com.selvovel.dbm.ui.activity.MsgActivity;
import com.selvovel.dbm.ui.activity.MyGarageActivity;
import com.selvovel.dbm.ui.activity.NotionMsgActivity;
import com.selvovel.dbm.ui.activity.PicChoseListActivity;
import com.selvovel.dbm.ui.activity.RecommendFriendActivity;
import com.selvovel.dbm.ui.activity.SelectCarBrandSeriesActivity;
import com.selvovel.dbm.ui.activity.UserAttentionActivity;
import com.selvovel.dbm.ui.activity.UserEditActivity;
import com.selvovel.dbm.ui.activity.UserSettingActivity;
import com.selvovel.dbm.ui.activity.UserShowListActivity;
import com.selvovel.dbm.ui.activity.WebViewActivity;
import com.selvovel.dbm.ui.view.ListDialog;
import com.selvovel.dbm.ui.view.SettingView;
import com.selvovel.dbm.ui.view.popup.SharePicPopupwindow;
import com.selvovel.dbm.utils.ClickUtils;
import com.selvovel.dbm.utils.DialogBuilder;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.dbm.utils.LogUtils;
import com.selvovel.dbm.utils.NetworkUtils;
import com.selvovel.dbm.utils.PermissionUtils;
import com.selvovel.dbm.utils.PhoneFormatUtil;
import com.selvovel.dbm.utils.SpUtils;
import com.selvovel.dbm.utils.ToastUtils;
import com.selvovel.dbm.utils.statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人中心
 */
public class UserFragment extends BaseFragment implements CarAuthContract.View2,
        GarageContract.Callback2, ShowEventBus.LoginListener {

    /**
     * Compared with entryType by equals. On this value, nickname and car-name taps are ignored,
     * list taps skip statistics, the back button finishes the activity and the cached own profile
     * is not shown in initView.
     */
    public static String fromOtherHome = "fromOtherHome";
    /**
     * When entryType holds this value the back button uses a different drawable and finishes the
     * host activity instead of opening settings; loadUserInfo also switches to this value once the
     * viewed profile turns out to be the logged-in user's own.
     */
    public static String fromUserHome = "fromUserHome";

    /**
     * Views are bound by ButterKnife; onError scrolls this view back to the top and null-checks it
     * because the error may arrive when the views are not bound.
     */
    @BindView(R.id.n1)
    ScrollView scroll_view;
    /**
     * 车辆认证
     */
    @BindView(R.id.w0)
    ImageView ivCarAuth;
    //车辆添加
    @BindView(R.id.w_)
    TextView tvAddCar;
    /**
     * 编辑个人信息
     */
    @BindView(R.id.w8)
    ImageView ivUserEdit;
    /**
     * 用户头像
     */
    @BindView(R.id.n_)
    ImageView ivUserPic;
    /**
     * 用户是否加v
     */
    @BindView(R.id.na)
    ImageView ivAvtarV;
    /**
     * 用户昵称
     */
    @BindView(R.id.vz)
    TextView tvUserNmae;
    /**
     * 用户爱车名字
     */
    @BindView(R.id.w9)
    TextView tvUserCarName;
    /**
     * 关注人数
     */
    @BindView(R.id.a3d)
    TextView tvFllowNum;
    /**
     * Tap target for the follow list; it opens UserAttentionActivity with original_user_attention
     * 0, while the car and fans items use 2 and 1.
     */
    @BindView(R.id.a3c)
    RelativeLayout rlAttention;
    /**
     * 粉丝数量
     */
    @BindView(R.id.a3j)
    TextView tvFensiNum;
    /**
     * Its current text is passed as the "title" extra when the fans list is opened.
     */
    @BindView(R.id.a3k)
    TextView tvFensiName;
    /**
     * 粉丝item
     */
    @BindView(R.id.a3i)
    RelativeLayout rlFensi;
    /**
     * 依赖关注的爱车
     */
    @BindView(R.id.a3g)
    TextView tvFollowCarNum;
    @BindView(R.id.a3f)
    RelativeLayout rlFollowCar;
    @BindView(R.id.a2t)
    RelativeLayout rlRootTitle;

    /**
     * Visible only while logged in, toggled by updateMyPartVisibility on every render.
     */
    @BindView(R.id.a3p)
    ViewGroup vgMyPartLayout;
    //半车位 订单
    @BindView(R.id.wa)
    LinearLayout llHalfCaryRoot;
    //半车位
    @BindView(R.id.wc)
    SettingView svMyHalfCar;
    //订单
    @BindView(R.id.wb)
    SettingView svMyOrder;

    /**
     * Its right text comes from the garage entry's text, and its bottom divider is shown only
     * together with svMyTask.
     */
    @BindView(R.id.wd)
    SettingView llMyGarage;
    @BindView(R.id.we)
    SettingView svMyTask;
    @BindView(R.id.a3s)
    SettingView svSystemNotice;
    //我赞过的
    @BindView(R.id.wh)
    SettingView svZan;
    //历史
    @BindView(R.id.wi)
    SettingView svHistory;

    @BindView(R.id.wf)
    SettingView svShow;

    @BindView(R.id.a3r)
    SettingView svMyMessage;

    //草稿箱
    @BindView(R.id.wg)
    SettingView svDraftBox;

    //电话
    @BindView(R.id.wj)
    TextView tvTelePhone;

    /**
     * Shows a point and a count of new recommended friends when refreshMessageBadges finds
     * recommendCount above zero.
     */
    @BindView(R.id.a3q)
    SettingView svMyRecommedFriend;

    /**
     * 标题
     */
    @BindView(R.id.jq)
    TextView tvTitle;

    /**
     * Drawable chosen in initView from entryType; the click either finishes the activity or opens
     * UserSettingActivity for request code 5.
     */
    @BindView(R.id.j6)
    Button btnBack;

    @BindView(R.id.w1)
    ImageView ivShare;


    /**
     * Together with llLogin, shown only when logged out; the click guards against double taps
     * before calling LoginManager.checkLogin.
     */
    @BindView(R.id.a36)
    Button btn_login;
    @BindView(R.id.a35)
    ViewGroup llLogin;

    @BindView(R.id.vw)
    RelativeLayout rlAvtarView;
    @BindView(R.id.vx)
    LinearLayout llNickNameAndCar;

    /**
     * updateLoginState changes this view's bottom margin, using the dimen hi when logged in and hs
     * when logged out, so the header spacing follows the login state.
     */
    @BindView(R.id.vv)
    RelativeLayout rlAvatrAndName;

    @BindView(R.id.vy)
    ViewGroup llEditLayout;

    /**
     * Hidden while logged out, along with the nickname row and the share icon.
     */
    @BindView(R.id.a3b)
    ViewGroup llFourTab;

    /**
     * Shown only when the profile's live entry has display "1".
     */
    @BindView(R.id.a3t)
    ViewGroup llPublishLive; //直播

    /**
     * Created in initData; loadUserInfo calls it, so profile loads before initData would find it
     * null.
     */
    private UserInfoPresenter userInfoPresenter;
    private AvatarUploadContract.AvatarUploadPresenter avatarUploadPresenter;
    private CarAuthContract.Presenter carAuthPresenter;
    /**
     * Null until the first load or error; click handlers check it, and every render path replaces
     * a null result with an empty UserInfoEntity first.
     */
    private UserInfoEntity userInfo;
    /**
     * Either fromOtherHome, fromUserHome or any other value such as null; each branch in initView,
     * loadUserInfo and onClick tests it with equals, so null simply matches neither constant.
     */
    private String entryType; //用户中心用户的类型
    /**
     * Empty means the logged-in user's own profile; it is sent with each profile request and as
     * the show_user_id extra to the list pages.
     */
    private String showUserId = "";
    /**
     * Set in showPhotoSourceDialog and read later in the crop intent and in onImageUploaded, after
     * the camera or picker and the crop activity have returned, so it must keep its value across
     * those results.
     */
    private int photoType = 0; //0头像，1背景
    /**
     * The counts below are filled only by refreshMessageBadges and then passed as extras to the
     * friends, message and notice pages; before the first refresh they stay 0.
     */
    private MsgNewListEntity msgNewList;
    private int commentCount;
    private int noticeCount;
    private int likeCount;
    private int recommendCount;
    private int followerCount;

    /**
     * Must be called before the view is created, since initView reads entryType to choose the back
     * drawable and whether to show the cached profile.
     */
    public void setEntryType(String entryType) {
        this.entryType = entryType;
    }


    @Override
    public int getLayoutId() {
        return R.layout.f4;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered here, once per fragment instance, rather than in view setup, so the listener
        // outlives view recreation and is matched by the single unregister.
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy. onEventReceived reloads after a successful
        // publish.
        ShowEventBus.getInstance().register(this);

    }

    @Override
    public void onListLoaded(int page, List<GarageEntity> dataList) {
    }

    @Override
    public void onError(int code, String msg) {
        // On failure, an empty UserInfoEntity is rendered so counters show "0", optional sections
        // hide and the nickname clears, rather than keeping stale data.
        LogUtils.log("error", msg);
        if (scroll_view != null) {
            scroll_view.smoothScrollTo(0, 0);
        }
        userInfo = new UserInfoEntity();
        updateUserInfoViews();
    }


    @Override
    public void initView(View view) {
        // Renders what is known before the network reply: login-dependent layout first, then the
        // cached current user's VIP mark, avatar and nickname.
        super.initView(view);
        if (fromUserHome.equals(entryType)) {
            btnBack.setBackgroundResource(R.drawable.abz);
        } else {
            btnBack.setBackgroundResource(R.drawable.ajy);
        }
        ivShare.setImageResource(R.drawable.ac3);
        updateLoginState();
        tvTitle.setVisibility(View.GONE);
        //占位 用户不显示个人信息
        if (AppContextApplication.currentUserInfo==null|| fromOtherHome.equals(entryType)) {
        } else {
            // Reached only for the user's own page with a cached profile; an empty nickname shows
            // the edit prompt, which updateUserInfoViews later replaces with an empty string.
            if ("1".equals(AppContextApplication.currentUserInfo.getVip())) {
                ivAvtarV.setVisibility(View.VISIBLE);
            } else {
                ivAvtarV.setVisibility(View.GONE);
            }
            ImageLoader.getInstance().loadImage(getHostContext(), ivUserPic, AppContextApplication.currentUserInfo.getAvatar());
            tvUserNmae.setText(TextUtils.isEmpty(AppContextApplication.currentUserInfo.getNickname()) ? "点击编辑昵称" : AppContextApplication.currentUserInfo.getNickname());
        }
        updateMyPartVisibility();
    }


    @Override
    public void onEventReceived(String tag, String key, boolean refresh, String status, int type) {
        // Only the status "upload_true_success" with a type other than 4 triggers a reload; every
        // other combination is ignored.
        if ("upload_true_success".equals(status) && 4 != type) {
            LogUtils.log("devlog", "个人中心:发布成功");
            loadUserInfo();
        }
    }

    @Override
    public void initData(View view) {
        StatusBarUtils.setStatusBarColor(getActivity(), Color.BLACK);
        // Presenters are created here and receive this fragment or an anonymous view as their
        // callback; the avatar callbacks form a chain where an uploaded image leads to a profile
        // update, which leads to a reload.
        userInfoPresenter = new UserInfoPresenter(this);
        carAuthPresenter = new CarAuthPresenterImpl(this);
        avatarUploadPresenter = new AvatarUploadPresenterImpl(new AvatarUploadContract.AvatarUploadView() {


            @Override
            public void onUploadError(int errno, String errmsg) {
                LogUtils.log("error", errmsg);
                ToastUtils.show(errmsg);
            }

            @Override
            public void onUserInfoUpdated(Map<String, String> params, UserInfoEntity userInfo) {
                loadUserInfo();
            }

            @Override
            public void onImageUploaded(ImageUpEntity pic) {
                ArrayMap<String, String> params = new ArrayMap<>();
                // photoType picks the profile field: 1 writes the URL under bg_pic, any other
                // value, including the default 0, writes it under avatar.
                if (photoType == 1) {
                    ToastUtils.show("背景更换成功");
                    params.put("bg_pic", pic.getPic());
                } else {
                    ToastUtils.show("头像更换成功");
                    params.put("avatar", pic.getPic());
                }
                avatarUploadPresenter.updateUserInfo(params);
            }
        });
        // The number read here is what the phone row later formats and dials, so the row's text is
        // the only source for the call.
        tvTelePhone.setText((String) SharedPrefsHelper.get("20", "tel", String.class));
    }


    /**
     * 判断登录显示不用状态
     */
    private void updateLoginState() {
        // The cast requires rlAvatrAndName to sit inside a LinearLayout; the changed params are
        // set back at the end so the new margin takes effect.
        LinearLayout.LayoutParams avtarLayoutPamars = (LinearLayout.LayoutParams) rlAvatrAndName.getLayoutParams();
        if (LoginManager.isLogin()) {
            llLogin.setVisibility(View.GONE);
            llNickNameAndCar.setVisibility(View.VISIBLE);
            llFourTab.setVisibility(View.VISIBLE);
            ivShare.setVisibility(View.VISIBLE);
            avtarLayoutPamars.bottomMargin = activity.getResources().getDimensionPixelSize(R.dimen.hi);
        } else {
            llLogin.setVisibility(View.VISIBLE);
            llNickNameAndCar.setVisibility(View.GONE);
            llFourTab.setVisibility(View.GONE);
            ivShare.setVisibility(View.INVISIBLE);
            avtarLayoutPamars.bottomMargin = activity.getResources().getDimensionPixelSize(R.dimen.hs);
        }
        rlAvatrAndName.setLayoutParams(avtarLayoutPamars);
    }



    /**
     * 根据登录状态显示我的部分
     */
    private void updateMyPartVisibility() {
        // Called at both initView and each render so the section tracks logins and logouts that
        // happen while the fragment is alive.
        if(LoginManager.isLogin()) {
            vgMyPartLayout.setVisibility(View.VISIBLE);
        }else{
            vgMyPartLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hide and show transactions do not call onResume, so a fragment shown again reloads here,
        // while onResume covers returning from other activities; isHidden keeps a hidden fragment
        // from loading in onResume.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            loadUserInfo();
        }
    }

    private void loadUserInfo() {
        /**
         * 处理 从别人主页进入个人主页逻辑
         */
        if (fromOtherHome.equals(entryType) && LoginManager.isSelf(showUserId)) {
            //登陆之后 其他人的主页变成自己的主页
            showUserId = "";
            // Example: entryType is fromOtherHome and showUserId is X; after the user logs in as
            // X, isSelf(X) is true, so the id is cleared and the request fetches the own profile
            // instead of X's public one.
            entryType = fromUserHome;
        }
        userInfoPresenter.requestUserInfo(entryType, showUserId);
    }


    @Override
    public void onUserInfoLoaded(UserInfoEntity user) {
        // A null reply is turned into an empty entity so updateUserInfoViews can dereference
        // userInfo without checks.
        userInfo = (user == null) ? new UserInfoEntity() : user;
        updateUserInfoViews();
    }

    private void updateUserInfoViews() {
        // Expects userInfo to be non-null; every caller assigns it first.
        updateMyPartVisibility();
        updateLoginState();
        UserInfoEntity.UserFinancial userFinancial = userInfo.getFinancial();

        // Returns before touching any bound view when the views are not bound.
        if (svMyHalfCar == null) return;

        // Financial and order rows are shown unless display is exactly "0", so a missing or
        // unknown flag string shows them; garage, task and live below need display exactly "1".
        if (userFinancial != null && !"0".equals(userFinancial.display)) {
            svMyHalfCar.setVisibility(View.VISIBLE);
            svMyHalfCar.setLeftDesc(userFinancial.project);
            svMyHalfCar.setRightDesc(userFinancial.button);
            svMyOrder.setBottonLineVisible(View.VISIBLE);
        } else {
            svMyHalfCar.setVisibility(View.GONE);
            svMyOrder.setBottonLineVisible(View.GONE);
        }

        if (userInfo.isShowOrder != null && !"0".equals(userInfo.isShowOrder.display)) {
            svMyOrder.setVisibility(View.VISIBLE);
        } else {
            svMyOrder.setVisibility(View.GONE);
        }
        // The wrapper is visible when at least one of the two rows is. Example: financial null and
        // order display "1" hides the half-car row and the order divider, shows the order row and
        // keeps the wrapper visible.
        if ((userInfo.isShowOrder != null && !"0".equals(userInfo.isShowOrder.display)) || (userFinancial != null && !"0".equals(userFinancial.display))) {
            llHalfCaryRoot.setVisibility(View.VISIBLE);
        } else {
            llHalfCaryRoot.setVisibility(View.GONE);
        }

        // The car-auth badge needs both a garage display of "1" and car_auth "1"; in every other
        // case it is hidden and the garage text is cleared.
        if (userInfo.getGarage() != null && "1".equals(userInfo.getGarage().display)) {
            llMyGarage.setRightDesc(userInfo.getGarage().text);
            if ("1".equals(userInfo.getCar_auth())) {
                ivCarAuth.setVisibility(View.VISIBLE);
            } else {
                ivCarAuth.setVisibility(View.GONE);
            }
        } else {
            ivCarAuth.setVisibility(View.GONE);
            llMyGarage.setRightDesc("");
        }

        // The task row and the garage row's bottom divider are shown or hidden together.
        if (userInfo.isShowMyTask != null && "1".equals(userInfo.isShowMyTask.display)) {
            svMyTask.setVisibility(View.VISIBLE);
            llMyGarage.setBottonLineVisible(View.VISIBLE);
        } else {
            svMyTask.setVisibility(View.GONE);
            llMyGarage.setBottonLineVisible(View.GONE);
        }

        if (userInfo.live != null && "1".equals(userInfo.live.display)) {
            llPublishLive.setVisibility(View.VISIBLE);
        } else {
            llPublishLive.setVisibility(View.GONE);
        }

        // Second guard for the header views, which are bound separately from the rows above.
        if (ivAvtarV == null) return;
        if ("1".equals(userInfo.getVip())) {
            ivAvtarV.setVisibility(View.VISIBLE);
        } else {
            ivAvtarV.setVisibility(View.GONE);
        }
        ImageLoader.getInstance().loadImage(getHostContext(), ivUserPic, userInfo.getAvatar());
        tvUserNmae.setText(TextUtils.isEmpty(userInfo.getNickname()) ? "" : userInfo.getNickname());
        // Empty counts fall back to "0", so an empty entity from onError or settings shows zeros.
        tvFllowNum.setText(TextUtils.isEmpty(userInfo.getFollow_count()) ? "0" : userInfo.getFollow_count());
        tvFensiNum.setText(TextUtils.isEmpty(userInfo.getFans_count()) ? "0" : userInfo.getFans_count());
        tvFollowCarNum.setText(TextUtils.isEmpty(userInfo.getFollow_car_count()) ? "0" : userInfo.getFollow_car_count());
        // The add-car prompt appears only when both brand and series are empty; the car-name line
        // below uses the opposite test, so exactly one of the two is visible.
        if (TextUtils.isEmpty(userInfo.getBrand()) && TextUtils.isEmpty(userInfo.getSeries())) {
            tvAddCar.setVisibility(View.VISIBLE);
        } else {
            tvAddCar.setVisibility(View.GONE);
        }
        tvTitle.setText("我");
        if (TextUtils.isEmpty(userInfo.getBrand()) && TextUtils.isEmpty(userInfo.getSeries())) {
            tvUserCarName.setVisibility(View.GONE);
        } else {
            tvUserCarName.setVisibility(View.VISIBLE);
            // Missing parts are filled differently: brand "B" with no series gives "B · 无", and
            // series "S" with no brand gives " · S".
            tvUserCarName.setText((TextUtils.isEmpty(userInfo.getBrand()) ? "" : userInfo.getBrand()) + " · " + (TextUtils.isEmpty(userInfo.getSeries()) ? "无" : userInfo.getSeries()));
        }

    }


    @Override
    public void onRequestFailed(int statusCode, String msg) {
        // Broadcasts the status code and the viewed user id on RxBus, then reloads the profile.
        RxBus.getInstance().post(new Event<>(statusCode, 0, showUserId));
        loadUserInfo();
    }


    /**
     * One handler for every clickable id listed; several branches require login through
     * LoginManager.checkLogin and record a login statistic when it returns false.
     */
    @Override
    @OnClick({R.id.j6, R.id.n_, R.id.vz, R.id.w8, R.id.w9, R.id.a3c, R.id.w_, R.id.a3f, R.id.w1, R.id.a36, R.id.a3i, R.id.wb, R.id.a3q, R.id.a3r, R.id.wc, R.id.wd, R.id.wf, R.id.we, R.id.wh, R.id.wi, R.id.a3s, R.id.a3t, R.id.wj, R.id.wg})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // Nickname and car-name taps fall through into the edit-button case, so they open
            // UserEditActivity too, except on another user's page where they return early.
            case R.id.vz://用户昵称
            case R.id.w9://车型
                if (fromOtherHome.equals(entryType)) {
                   return;
                }
            case R.id.w8://编辑按钮
                if (LoginManager.checkLogin()) {
                    if (userInfo == null) return;
                    intent = new Intent(getActivity(), UserEditActivity.class);
                    intent.putExtra("avtar_url", userInfo.getAvatar());
                    intent.putExtra("nickname", userInfo.getNickname());
                    intent.putExtra("user_gender", userInfo.getGender());
                    intent.putExtra("brandname", userInfo.getBrand());
                    intent.putExtra("seriesname", userInfo.getSeries());
                    intent.putExtra("modelname", userInfo.getMode());
                    startActivity(intent);
                } else {
                    StatisticsTracker.getInstance().track("statistic/login_express", "entrance", "headers");
                }

                break;
            case R.id.j6: //返回，个人设置
                // From either named entry point the back button closes the host activity;
                // otherwise it opens settings with whatever profile fields are loaded, and request
                // code 5 makes onActivityResult clear the displayed profile.
                if (fromOtherHome.equals(entryType) || fromUserHome.equals(entryType)) {
                    getActivity().finish();
                } else {
                    intent = new Intent(getActivity(), UserSettingActivity.class);
                    if (userInfo != null) {
                        intent.putExtra("avtar_url", userInfo.getAvatar());
                        intent.putExtra("nickname", userInfo.getNickname());
                        intent.putExtra("user_gender", userInfo.getGender());
                        intent.putExtra("brandname", userInfo.getBrand());
                        intent.putExtra("seriesname", userInfo.getSeries());
                        intent.putExtra("modelname", userInfo.getMode());
                    }
                    startActivityForResult(intent, 5);
                }
                break;
            case R.id.n_://修改头像
                if (LoginManager.checkLogin()) {
                    // Type 0 means avatar; the background variant, 1, is chosen only when
                    // showPhotoSourceDialog is called with 1.
                    showPhotoSourceDialog(0);
                } else {
                    StatisticsTracker.getInstance().track("statistic/login_express", "entrance", "headers");
                }
                break;
            case R.id.a3c://我的关注
                intent = new Intent(getActivity(), UserAttentionActivity.class);
                intent.putExtra("show_user_id", showUserId);
                intent.putExtra("original_user_attention", 0);
                startActivity(intent);
                // The list opens for any viewer, but the return skips the mine_click statistic
                // when viewing someone else's page.
                if (fromOtherHome.equals(entryType)) {
                    return;
                }
                StatisticsTracker.getInstance().track("statistic/mine_click", "operation", "people");
                break;
            case R.id.a3f://我的爱车
                intent = new Intent(getActivity(), UserAttentionActivity.class);
                intent.putExtra("show_user_id", showUserId);
                intent.putExtra("original_user_attention", 2);
                startActivity(intent);
                if (fromOtherHome.equals(entryType)) {
                    return;
                }
                StatisticsTracker.getInstance().track("statistic/mine_click", "operation", "car");
                break;
            case R.id.a3i://我的粉丝
                intent = new Intent(getActivity(), UserAttentionActivity.class);
                intent.putExtra("show_user_id", showUserId);
                intent.putExtra("title", tvFensiName.getText().toString());
                intent.putExtra("original_user_attention", 1);
                startActivity(intent); //进入粉丝页面
                if (fromOtherHome.equals(entryType)) {
                    return;
                }
                StatisticsTracker.getInstance().track("statistic/mine_click", "operation", "fancy");
                break;

            case R.id.a3q: //我的好友
                if (LoginManager.checkLogin()) {
                    intent = new Intent(activity, RecommendFriendActivity.class);
                    // The friend count from the last badge refresh goes along as an extra, so it
                    // is 0 if refreshMessageBadges never ran.
                    intent.putExtra("count", recommendCount);
                    startActivity(intent);
                }
                break;
            case R.id.a3r: //消息
                if (LoginManager.checkLogin()) {
                    intent = new Intent(activity, MsgActivity.class);
                    intent.putExtra("fan_count", followerCount);
                    intent.putExtra("zan_count", likeCount);
                    intent.putExtra("comment_count", commentCount);
                    startActivity(intent);
                }
                break;
            case R.id.w_: //添加车辆
                intent = new Intent(getHostContext(), SelectCarBrandSeriesActivity.class);
                intent.putExtra("show", true);
                intent.putExtra("filter", false);
                intent.putExtra("ishow_no_limit_serie", false);
                intent.putExtra("type", "1");
                // Request code 3 is handled in onActivityResult, which sends the selected brand,
                // series and model ids to updateCar.
                startActivityForResult(intent, 3);
                break;
            case R.id.w1://分享
                // Ignored while the icon is invisible, which updateLoginState sets when logged
                // out, and for taps that ClickUtils reports as fast within a 1000 ms window.
                if (ivShare.getVisibility() == View.INVISIBLE || ClickUtils.isFastClick(1000)) return;
                // Sharing one's own page needs a login, while a non-empty showUserId can be shared
                // without one.
                if (TextUtils.isEmpty(showUserId) && !LoginManager.isLogin()) {
                    LoginManager.toLogin();
                    return;
                }
                SharePicPopupwindow sharePopupwindow = new SharePicPopupwindow((BaseActivity) activity, showUserId, entryType);
                sharePopupwindow.setAnimationStyle(R.style.et);
                sharePopupwindow.setClippingEnabled(false);
                sharePopupwindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.TOP, 0, 0);
                break;
            case R.id.wc: //半车位
                if (LoginManager.checkLogin()) {
                    if (userInfo == null || userInfo.getFinancial() == null) return;
                    StatisticsTracker.getInstance().track("statistic/financial_entry");
                    intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("url", userInfo.getFinancial().url);
                    startActivity(intent);
                }
                break;
            case R.id.wd: //我的车库
                if (LoginManager.checkLogin()) {
                    // A garage target of "2" opens the owner certification page; any other target,
                    // or a missing garage entry, opens the garage list.
                    if (userInfo != null && userInfo.getGarage() != null &&
                            "2".equals(userInfo.getGarage().to)) {
                        intent = new Intent(getHostContext(), CertifyCarOwnerActivity.class);
                        intent.putExtra("first", 0);
                        intent.putExtra("from", "3");
                        startActivity(intent);
                    }else {
                        StatisticsTracker.getInstance().track("statistic/garage");
                        startActivity(new Intent(activity, MyGarageActivity.class));
                    }
                }
                break;
            case R.id.wf://我发布的
                if (LoginManager.checkLogin()) {
                    intent = new Intent(getActivity(), UserShowListActivity.class);
                    intent.putExtra("title", "我发布的");
                    intent.putExtra("user_list_type", "1");
                    intent.putExtra("show_user_id", showUserId);
                    startActivity(intent);
                }
                break;
            case R.id.a36://登录
                if (ClickUtils.isFastDoubleClick()) return;
                // Called only for its side effect, which presumably starts the login flow when the
                // user is logged out.
                LoginManager.checkLogin();
                break;
            case R.id.wb:  //我的订单
                // Unlike most rows, the order page needs no login check here; it only needs a
                // loaded order entry for its URL.
                if (userInfo == null || userInfo.isShowOrder == null) return;
                intent = new Intent(getHostContext(), WebViewActivity.class);
                intent.putExtra("url", userInfo.isShowOrder.url);
                intent.putExtra("location", true);
                intent.putExtra("mobile", true);
                startActivity(intent);
                break;
            case R.id.we: //我的任务
                if (LoginManager.checkLogin()) {
                    StatisticsTracker.getInstance().track("statistic/mine_task");
                    if (userInfo != null && userInfo.isShowMyTask != null) {
                        intent = new Intent(activity, WebViewActivity.class);
                        intent.putExtra("url", userInfo.isShowMyTask.url);
                        intent.putExtra("path", userInfo.isShowMyTask.desc_url);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.wh: //我赞过
                if (LoginManager.checkLogin()) {
                    intent = new Intent(getActivity(), UserShowListActivity.class);
                    intent.putExtra("title", "我赞过的");
                    intent.putExtra("user_list_type", "2");
                    intent.putExtra("show_user_id", showUserId);
                    startActivity(intent);
                }
                break;
            case R.id.wi: //我看过的
                // No login check and no show_user_id extra: the viewing history list is opened
                // with type "3" only.
                intent = new Intent(getActivity(), UserShowListActivity.class);
                intent.putExtra("title", "我看过的");
                intent.putExtra("user_list_type", "3");
                startActivity(intent);
                break;
            case R.id.a3s: //系统通知
                intent = new Intent(activity, NotionMsgActivity.class);
                // The notice count comes from the natice_count preference read during the last
                // badge refresh.
                intent.putExtra("notion_count", noticeCount);
                startActivity(intent);
                break;
            case R.id.a3t: //开始直播
                // Starting a live stream needs a live entry in the profile, a network connection
                // and both microphone and camera permissions, checked in that order; any failure
                // stops before the dialog.
                if (userInfo == null || userInfo.live == null) return;
                if (!NetworkUtils.isConnected(activity)) {
                    ToastUtils.show("请打开您的网络开始直播");
                    return;
                }
                boolean granted = PermissionUtils.checkPermissions(new String[]{"请打开使用话筒的权限", "请打开使用摄像头的权限"},
                        new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA},
                        activity, false);
                if (granted) {
                    final DialogBuilder dialog = new DialogBuilder(activity);
                    // The single dialog item carries an empty listener array, so only the positive
                    // button acts; it dismisses the dialog and then starts the publisher.
                    dialog.setTitle("准备直播").setItems(new String[]{"请把手机横屏"}, new AdapterView.OnItemClickListener[0]).setNegativeButton(null, null).setPositiveButton("朕知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.getDialog().dismiss();
                            // The live publisher (Tencent live SDK) is built separately: opened by name.
                            Intent intent = new Intent().setClassName(activity, "com.selvovel.dbm.ui.activity.TCLivePublisherActivity");
                            Bundle bundle = new Bundle();
                            // The live entry's im_user_id, user_sign and im_title are passed to
                            // the publisher under the keys show_user_id, tag_id and title.
                            bundle.putString("show_user_id", userInfo.live.im_user_id);
                            bundle.putString("tag_id", userInfo.live.user_sign);
                            bundle.putString("title", userInfo.live.im_title);
                            // Nickname and avatar come from the cached current user and fall back
                            // to empty strings when it is null.
                            bundle.putString("nickname", AppContextApplication.currentUserInfo == null ? "" : AppContextApplication.currentUserInfo.getNickname());
                            bundle.putString("avtar_url", AppContextApplication.currentUserInfo == null ? "" : AppContextApplication.currentUserInfo.getAvatar());
                            intent.putExtras(bundle);
                            startActivity(intent);
                            StatisticsTracker.getInstance().track("statistic/push", "name", entryType, "type", "10");
                        }
                    });
                }
                break;
            case R.id.wj: //电话
                // Dials the text currently shown in the phone row after PhoneFormatUtil reformats
                // it.
                RecommendTracker.callPhone(activity, this, PhoneFormatUtil.format(tvTelePhone.getText().toString()));
                break;
            case R.id.wg: //草稿箱
                if (LoginManager.checkLogin()) {
                    intent = new Intent(activity, DraftPublishActivity.class);
                    startActivity(intent);
                }
                break;
            default:
                break;

        }
    }


    private void showPhotoSourceDialog(int type) {
        // Recorded before the dialog so that the crop and upload steps, which finish in later
        // activity results, know which image is being replaced.
        photoType = type;
        List<String> annimals = new ArrayList<>();
        // Index 0 is the title row, so positions 1 and 2 are camera and album; the listener
        // ignores index 0.
        if (type == 0) {
            annimals.add("更换头像");
        } else {
            annimals.add("更换背景");
        }
        annimals.add("拍照");
        annimals.add("从相册选择");
        ListDialog dialog = new ListDialog(getActivity(), annimals, new ListDialog.AvatarPickListener() {
            @Override
            public void onClick(int position) {
                switch (position) {
                    case 1:
                        boolean granted = PermissionUtils.checkPermissions(new String[]{"您还没有开启相机权限，是否去设置？"},
                                new String[]{Manifest.permission.CAMERA},
                                getHostContext(), false);
                        if (granted) {
                            // Clearing first makes getPhotoPath(0) in onActivityResult return the
                            // photo from this capture rather than an older one.
                            PhotoManager.getInstance().clearPhotos();
                            // Request code 16 for the camera and 1 for the album both lead to the
                            // same crop step in onActivityResult.
                            startActivityForResult(new Intent(activity, CameraActivity.class), 16);
                        }

                        break;
                    case 2:

                        granted = PermissionUtils.checkPermissions(new String[]{"您还没有打开读取手机存储权限，是否去设置？"},
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                getHostContext(), false);
                        if (granted) {
                            PhotoManager.getInstance().clearPhotos();
                            startActivityForResult(new Intent(activity, PicChoseListActivity.class), 1);
                        }
                        break;
                    default:
                        break;

                }
            }
        });
        dialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so cancelling the camera, picker, crop or car
        // selection changes nothing.
        if (Activity.RESULT_OK == resultCode) {
            Intent intent;
            switch (requestCode) {
                case 16://拍照
                case 1:
                    // Both sources continue to CropImageActivity with photoType and the first
                    // stored photo path, and request code 4 returns the cropped file path.
                    intent = new Intent(getActivity(), CropImageActivity.class);
                    intent.putExtra("type", photoType);//0 头像 1背景
                    intent.putExtra("picUrl", PhotoManager.getInstance().getPhotoPath(0));
                    startActivityForResult(intent, 4);
                    break;
                case 5://用户设置
                    // Coming back from settings clears the displayed profile to defaults; onResume
                    // then runs next and requests it again.
                    userInfo = new UserInfoEntity();
                    updateUserInfoViews();
                    break;
                case 4:
                    if (data != null) {//剪切完保存背景和更换头像结果
                        String cropImagePath = data.getStringExtra("cropImagePath");
                        // Uploading starts the chain in the avatar callbacks: onImageUploaded,
                        // then updateUserInfo, then onUserInfoUpdated, then loadUserInfo.
                        avatarUploadPresenter.uploadImage(cropImagePath);
                    }
                    break;
                case 3: //更新改变车型

                    String brandid = data.getStringExtra("brandid");
                    String brandame = data.getStringExtra("brandname");
                    String seriesid = data.getStringExtra("seriesid");
                    String seriename = data.getStringExtra("seriesname");
                    String modelid = data.getStringExtra("modelid");
                    String modelname = data.getStringExtra("modelname");
                    String type = data.getStringExtra("type");
                    // Only the ids and the type are sent to updateCar; the result comes back
                    // through onGarageResult, which reloads the profile.
                    Map<String, String> map = new HashMap<>();
                    map.put("brand_id", brandid);
                    map.put("series_id", seriesid);
                    map.put("mode_id", modelid);
                    map.put("type", type);
                    carAuthPresenter.updateCar(map);
                    break;
            }
        }
    }


    @Override
    public void onDestroy() {
        // Releases the photo store, unregisters the listener added in onCreate and destroys the
        // avatar presenter before the superclass tears down the fragment.
        PhotoManager.getInstance().release();
        ShowEventBus.getInstance().unregister(this);
        avatarUploadPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onGarageResult(GarageEntity garage) {
        // A garage or car change reloads the whole profile so the car name and auth badge update.
        loadUserInfo();
    }

    /**
     * 刷新消息数量
     */
    public void refreshMessageBadges() {
        // Skipped when the fragment is not added, because the setting rows may not be bound then.
        if (!isAdded()) {
            return;
        }
        msgNewList = MsgNewListEntity.get();
        // With no cached list, nothing changes: the counts and badges keep their previous values.
        if (msgNewList != null) {

            commentCount = msgNewList.getComment().getTotal();
            // The notice count comes from the natice_count preference, defaulting to 0, rather
            // than from the message list.
            noticeCount = SpUtils.getInt("natice_count", 0);
            likeCount = msgNewList.getLike().getTotal();
            recommendCount = msgNewList.getRecommend().getTotal();
            followerCount = msgNewList.getFollower().getTotal();
            if (recommendCount > 0) {
                svMyRecommedFriend.setPointVisible(true);
                svMyRecommedFriend.setRightDesc(recommendCount + "个新增好友");
            } else {
                svMyRecommedFriend.setRightDesc("");
                svMyRecommedFriend.setPointVisible(false);
            }

            if (noticeCount > 0) {
                svSystemNotice.setPointVisible(true);
                svSystemNotice.setRightDesc(noticeCount + "条新通知");
            } else {
                svSystemNotice.setRightDesc("");
                svSystemNotice.setPointVisible(false);
            }

            // The message badge sums three counts. Example: 2 comments, 3 likes and 0 followers
            // give 5, shown as "5条新消息" with the point visible; a sum of 0 clears the text and
            // hides the point.
            int messageCount = commentCount + likeCount + followerCount;
            if (messageCount > 0) {
                svMyMessage.setPointVisible(true);
                svMyMessage.setRightDesc( messageCount + "条新消息");
            } else {
                svMyMessage.setRightDesc("");
                svMyMessage.setPointVisible(false);
            }
        }
    }
}
