/*
 * Shows and edits the signed-in user's settings screen: car summary, cache size, video autoplay
 * network rule, danmu default, invite prize and code rows, and logout. afterInjectView reads the
 * intent extras and stored preferences, then starts loadSettingInfo, whose callback shows or hides
 * the prize and code rows. onResume switches the account views by login state and asks
 * UserInfoPresenter for fresh user info, and showCarInfo draws the car text from
 * AppContextApplication.currentUserInfo. Clicks open other activities or list dialogs that write
 * preferences back. Logout clears local state only after the server call succeeds. The lifecycle
 * overrides report each stage to the NBS trace engine.
 */
package com.selvovel.dbm.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.Dimens;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.contract.AvatarUploadContract;
import com.selvovel.dbm.contract.GarageContract;
import com.selvovel.dbm.common.AppState;
import com.selvovel.dbm.account.LoginManager;
import com.selvovel.dbm.publish.PublishQueue;
import com.selvovel.dbm.presenter.impl.AvatarUploadPresenterImpl;
import com.selvovel.dbm.presenter.impl.UserInfoPresenter;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleCacheCallback;
import com.selvovel.dbm.http.XinSubscriber;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.main.AppContextApplication;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.BaseEntity;
import com.selvovel.dbm.model.entity.ImageUpEntity;
import com.selvovel.dbm.model.entity.SettingInfoEntity;
import com.selvovel.dbm.model.entity.response.user.UserInfoEntity;
import com.selvovel.dbm.ui.fragment.NewUserFragment;
import com.selvovel.dbm.ui.view.ListDialog;
import com.selvovel.dbm.utils.CacheUtils;
import com.selvovel.dbm.utils.LogUtils;
import com.selvovel.dbm.utils.SpUtils;
import com.selvovel.dbm.utils.ToastUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Implements GarageContract.Callback2 for the user-info presenter and AvatarUploadView for the
 * car-save presenter, passing itself to both. Most of those callbacks are empty here; onError only
 * logs, and showCarInfo is the only one that updates the screen.
 */
@NBSInstrumented
public class UserSettingActivity extends BaseActivity implements
        GarageContract.Callback2, AvatarUploadContract.AvatarUploadView, TraceFieldInterface {
    @BindView(R.id.e4)
    TextView tv_title;
    @BindView(R.id.q4)
    RelativeLayout rlSendRole;
    @BindView(R.id.q5)
    RelativeLayout rlFeedBack;
    @BindView(R.id.q3)
    TextView tvCacheSize;
    @BindView(R.id.q8)
    TextView tvPrize;
    @BindView(R.id.q9)
    View rlCode;
    @BindView(R.id.q7)
    View rlPrize;
    @BindView(R.id.qa)
    TextView tvLoginOut;
    @BindView(R.id.gh)
    TextView tvModel;
    /**
     * Created in afterInjectView and used in onResume, so afterInjectView must run before the
     * first resume.
     */
    private UserInfoPresenter userInfoPresenter;

    /**
     * 输入信息的布局
     */
    @BindView(R.id.pq)
    ViewGroup rlUserEdit;
    //设置详情布局的头部布局
    @BindView(R.id.gd)
    LinearLayout llSettingTop;
    @BindView(R.id.pu)
    LinearLayout llNews;

    /**
     * 我的车布局
     */
    @BindView(R.id.ge)
    RelativeLayout rlMyCar;

    //我的车型
    @BindView(R.id.gg)
    TextView tvmycar;
    @BindView(R.id.gi)
    View viewLine1;
    @BindView(R.id.pt)
    View viewLine2;
    /**
     * 我的兴趣
     */
    @BindView(R.id.pr)
    RelativeLayout rlInterest;

    @BindView(R.id.pv)
    RelativeLayout rlVideo;

    @BindView(R.id.px)
    TextView tvVideoDesc;

    @BindView(R.id.py)
    RelativeLayout rlDanmu;

    @BindView(R.id.q0)
    TextView tvDanmuDesc;

    @BindView(R.id.q1)
    RelativeLayout rlClear;

    @BindView(R.id.qb)
    TextView tvVersion;
    /**
     * These six profile values come from the starting intent's extras and are replaced by
     * onActivityResult. The pq click forwards them unchanged to UserEditActivity under the same
     * extra keys, including "avtar_url" spelled as it stands.
     */
    private String brandName;
    private String seriesName;
    private String modelName;
    private String avatarUrl;
    private String nickName;
    private String userGender;
    //车信息
    private AvatarUploadContract.AvatarUploadPresenter carInfoPresenter;

    //缓存大小
    double cacheSize = 0;
    // 奖品,邀请码
    private SettingInfoEntity settingInfo;
    @BindView(R.id.q_)
    TextView tvCode;

    /**
     * Layout resource id that BaseActivity inflates before the BindView fields are bound.
     */
    @Override
    public int getLayoutId() {
        return R.layout.cg;
    }

    /**
     * Initial screen setup, run once after views are bound. It builds both presenters, copies the
     * profile extras, hides the prize and code rows until the server decides, and fills the cache,
     * video, danmu and version labels. Last, it starts the asynchronous setting-info request.
     */
    @Override
    public void afterInjectView(View rootView) {
        tv_title.setText("设置");
        userInfoPresenter = new UserInfoPresenter(this);
        carInfoPresenter = new AvatarUploadPresenterImpl(this);

        // getStringExtra returns null for a missing key, so any of these fields may be null. Later
        // uses pass them through TextUtils.isEmpty or straight into another intent.
        brandName = getIntent().getStringExtra("brandname");
        seriesName = getIntent().getStringExtra("seriesname");
        modelName = getIntent().getStringExtra("modelname");
        avatarUrl = getIntent().getStringExtra("avtar_url");
        nickName = getIntent().getStringExtra("nickname");
        userGender = getIntent().getStringExtra("user_gender");
        // Both invite rows start hidden so that no stale content shows before handleSettingInfo
        // runs. That callback is the only place they become visible.
        rlPrize.setVisibility(View.GONE);
        rlCode.setVisibility(View.GONE);
        //显示缓存大小
        double cacheSizeStr = CacheUtils.getCacheSize(this);
        // The raw size is divided by 1024 twice to give megabytes and rounded to one decimal. For
        // example, 3,407,872 gives 3.25, which formats as "3.2" under DecimalFormat's default
        // half-even rounding. Locale.US forces '.' as the decimal separator so that
        // Double.parseDouble can read the text back in any device locale.
        DecimalFormat decimalFormat = new DecimalFormat("######0.0", new DecimalFormatSymbols(Locale.US));
        String   total = decimalFormat.format(cacheSizeStr / 1024 / 1024);
        // cacheSize keeps the rounded value, so anything under about 0.05 MB becomes 0. The label
        // then shows "0.0MB" and the clear row reports that there is nothing to clear.
        cacheSize = Double.parseDouble(total);
        if (cacheSize == 0) {
            tvCacheSize.setText("0.0MB");
        } else {
            tvCacheSize.setText(cacheSize + "MB");
        }
        // Stored video rule: 0 means cellular and Wi-Fi, 1 means Wi-Fi only. The default 1 makes a
        // fresh install show Wi-Fi only, and any other stored value leaves the label text from the
        // layout.
        if (SpUtils.getInt("spkey_play_vidoe_netstate", 1) == 0) {
            tvVideoDesc.setText("3G/4G和WI-FI");
        } else if (1 == SpUtils.getInt("spkey_play_vidoe_netstate", 1)) {
            tvVideoDesc.setText("仅WI-FI");

        }

        // Stored danmu rule: 0 means on by default and 1 means off by default. Here the default is
        // 0, so a fresh install shows "on".
        if (SpUtils.getInt("spkey_danmu_state", 0) == 0) {
            tvDanmuDesc.setText("默认开");
        } else if (1 == SpUtils.getInt("spkey_danmu_state", 0)) {
            tvDanmuDesc.setText("默认关");

        }
        tvVersion.setText("version 3.9.0");
        // Runs asynchronously, so the prize and code rows can appear after the rest of the screen
        // is drawn.
        loadSettingInfo();
    }

    /**
     * Runs on every return to the screen, so logging in or out elsewhere and edits made in other
     * activities show up here without restarting the activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Logged-in users see the profile header and logout button, and llNews gets one pixel of
        // top padding. When logged out, both are hidden and the top padding drops to 0, while the
        // bottom padding stays at 1.
        if (LoginManager.isLoggedIn()) {
            llSettingTop.setVisibility(View.VISIBLE);
            tvLoginOut.setVisibility(View.VISIBLE);
            llNews.setPadding(0, 1, 0, 1);
        } else {
            llSettingTop.setVisibility(View.GONE);
            tvLoginOut.setVisibility(View.GONE);
            llNews.setPadding(0, 0, 0, 1);
        }

        // When no user is cached, an empty user id is sent instead of passing null into the
        // presenter.
        userInfoPresenter.loadUserInfo(NewUserFragment.sourceUserHome, null == AppContextApplication.currentUserInfo ? "" : AppContextApplication.currentUserInfo.getUser_id());

    }

    /**
     * 获取奖品/邀请码信息
     */
    private void loadSettingInfo() {
        // Posts to the setting-info endpoint without parameters. The SimpleCacheCallback delivers
        // a code, the parsed entity or null, and an error message to onData.
        HttpRequest.post(null, ApiUrls.SETTING_INFO_URL, null, new SimpleCacheCallback<SettingInfoEntity>() {
            @Override
            protected void onData(int code, SettingInfoEntity entity, String errorMsg) throws Exception {
                handleSettingInfo(code, entity, errorMsg);
            }

            // Always stores the entity, even when it is null. The q9 and q7 click cases later read
            // its url and share_info, and those rows can only be visible when the matching part
            // was non-null.
            protected void handleSettingInfo(int code, SettingInfoEntity entity, String errorMsg) throws Exception {
                settingInfo = entity;
                // Checks that the bound views still exist before touching them, because the
                // response can arrive after the screen's views have gone.
                if (null != rlPrize && null != tvPrize) {
                    if (null != entity && null != entity.invite_prize) {
                        rlPrize.setVisibility(View.VISIBLE);
                        tvPrize.setText(entity.invite_prize.content);
                        // The server supplies the text color as a string for Color.parseColor, for
                        // example "#FF5500". Each of the two parts, prize and code, is shown or
                        // hidden on its own.
                        tvPrize.setTextColor(Color.parseColor(entity.invite_prize.color));
                    } else {
                        rlPrize.setVisibility(View.GONE);
                    }
                    if (null != entity && null != entity.invite_code) {
                        rlCode.setVisibility(View.VISIBLE);
                        tvCode.setText(entity.invite_code.content);
                        tvCode.setTextColor(Color.parseColor(entity.invite_code.color));
                    } else {
                        rlCode.setVisibility(View.GONE);
                    }

                }
            }
        });
    }

    /**
     * A single handler serves every listed view id. NBSEventTraceEngine enter and exit calls
     * bracket the switch, and each case ends in break so the exit call is reached.
     */
    @OnClick({R.id.j6, R.id.q4, R.id.q5, R.id.q6, R.id.qa, R.id.pq,
            R.id.ge, R.id.q9, R.id.q7, R.id.pr, R.id.pv, R.id.py, R.id.q1})
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            //返回
            case R.id.j6:
                onBackPressed();
                break;
            //发送招募令
            case R.id.q4:
                startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("url", ApiUrls.WEB_URL));
                break;
            //意见反馈
            case R.id.q5:
                startActivity(new Intent(UserSettingActivity.this, FeedBackActivity.class));
                break;
            //使用帮助
            case R.id.q6:
                startActivity(new Intent(getContext(), GuideActivity.class));
                break;
            //退出登录
            case R.id.qa:
                //弹出对话框
                new android.support.v7.app.AlertDialog.Builder(this).setTitle("退出登录不会删除任何数据，下次登录依然可以使用本账号").
                        setNegativeButton("否", null).setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        logout();
                    }
                }).create()

                        .show();
                break;
            //用户层详情
            case R.id.pq:
                // Request code 1 matches the first case in onActivityResult, which reads the
                // edited profile values back from the returned intent.
                Intent intent = new Intent(getContext(), UserEditActivity.class);
                intent.putExtra("avtar_url", avatarUrl);
                intent.putExtra("nickname", nickName);
                intent.putExtra("user_gender", userGender);
                intent.putExtra("brandname", brandName);
                intent.putExtra("seriesname", seriesName);
                intent.putExtra("modelname", modelName);
                startActivityForResult(intent, 1);
                break;

            case R.id.ge:
                startActivity(new Intent(getContext(), MyGarageActivity.class));
                break;
            //兑换邀请码
            case R.id.q9:
                // Both invite pages open in WebViewActivity with SHARESHOW false, and the url and
                // share info come from the matching part of settingInfo.
                startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("SHARESHOW", false)
                        .putExtra("url", settingInfo.invite_code.url)
                        .putExtra("SHAREINFO", settingInfo.invite_code.share_info));
                break;
            //查看奖品
            case R.id.q7:
                startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("url", settingInfo.invite_prize.url)
                        .putExtra("SHARESHOW", false)
                        .putExtra("SHAREINFO", settingInfo.invite_prize.share_info));
                break;
            // Passes FROM_SETTING so SelectInterestActivity knows it was opened from this screen.
            case R.id.pr:
                Intent inter = new Intent(getContext(), SelectInterestActivity.class);
                inter.putExtra("from", SelectInterestActivity.FROM_SETTING);
                startActivity(inter);
                break;
            case R.id.pv:
                showVideoNetDialog();
                break;
            case R.id.py:
                showDanmuDialog();
                break;
            case R.id.q1:
                //清除缓存
                if (cacheSize == 0) {
                    ToastUtils.show("无缓存,无需处理");
                } else {
                    new android.support.v7.app.AlertDialog.Builder(this)
                            .setTitle("确定清除应用缓存吗？").setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            clearCache();
                        }
                    }).create().show();
                }
                break;
            default:
                break;

        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Position 0 of the list is a title line; the default branch ignores it. Positions 1 and 2
     * write 0 and 1, the same codes that afterInjectView reads, and update the label at once so it
     * matches without a reload.
     */
    private void showVideoNetDialog() {
        List<String> list = new ArrayList<>();
        list.add("页面中视频自动播放");
        list.add("3G/4G和WI-FI");
        list.add("仅WI-FI");
        new ListDialog(getContext(), list, new ListDialog.AvatarPickListener() {
            @Override
            public void onClick(int pos) {
                switch (pos) {
                    case 1://3G/4G和WI-FI
                        SpUtils.putInt("spkey_play_vidoe_netstate", 0);
                        tvVideoDesc.setText("3G/4G和WI-FI");
                        break;
                    case 2://仅WI-FI
                        SpUtils.putInt("spkey_play_vidoe_netstate", 1);
                        tvVideoDesc.setText("仅WI-FI");
                        break;
                    default:
                        break;
                }
            }
        }).show();
    }

    /**
     * Same layout as the video dialog, with a title at position 0. Position 1 stores 0 (on by
     * default) and position 2 stores 1 (off by default), matching the codes read in
     * afterInjectView.
     */
    private void showDanmuDialog() {
        List<String> list = new ArrayList<>();
        list.add("视频弹幕开关");
        list.add("默认开");
        list.add("默认关");
        new ListDialog(getContext(), list, new ListDialog.AvatarPickListener() {
            @Override
            public void onClick(int pos) {
                switch (pos) {
                    case 1://默认开
                        SpUtils.putInt("spkey_danmu_state", 0);
                        tvDanmuDesc.setText("默认开");
                        break;
                    case 2://默认关
                        SpUtils.putInt("spkey_danmu_state", 1);
                        tvDanmuDesc.setText("默认关");
                        break;
                    default:
                        break;
                }
            }
        }).show();
    }

    /**
     * Reached only from the confirm dialog, but it checks cacheSize again. The size is set
     * straight to 0 instead of being measured again, so the label reads "0.0MB" after clearing.
     */
    private void clearCache() {
        if (cacheSize != 0) {
            CacheUtils.clearCache(getContext());
            //清完之后 显示下数据
            ToastUtils.show("清除缓存成功");
            cacheSize = 0;
            tvCacheSize.setText("0.0MB");

        } else {
            ToastUtils.show("没有缓存");
        }
    }

    /**
     * 退出登录
     */
    private void logout() {
        // The quit event is recorded before the request is sent, so it is counted even if the
        // server call fails.
        StatisticsTracker.getInstance().trackEvent("statistic/mine_quit");
        StatisticsTracker.getInstance().onPrepared(null);
        Map<String, String> params = new HashMap<>();
        // The server always gets a "device" key; an empty device id is sent as "".
        if (!TextUtils.isEmpty(Dimens.deviceId)) {
            params.put("device", Dimens.deviceId);
        } else {
            params.put("device", "");
        }
        // Sends the JPush registration id along with reg_source "2" in the logout request.
        String regId = cn.jpush.android.api.JPushInterface.getRegistrationID(getApplicationContext());
        params.put("reg_source", "2");
        params.put("regId", regId);
        // The local session and the upload queue are cleared only after the server call succeeds.
        // On failure the error is logged and shown, and the user stays logged in here.
        AppState.apiService.logoutUser(params).
                subscribeOn(rx.schedulers.Schedulers.io()).
                observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(new XinSubscriber<BaseEntity<String>>() {
                    @Override
                    public void onSuccess(BaseEntity<String> data) {
                        handleLogout(data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtils.error("error", msg);
                        ToastUtils.show("退出登录失败");
                    }

                    // Local teardown runs in this order: clear the publish queue, show the toast,
                    // then call LoginManager.logout. Its completion listener finishes this screen
                    // and then sends the "login_out_success" local broadcast for other components.
                    public void handleLogout(BaseEntity<String> baseEntity) {
                        //清空上传 草稿的列表
                        PublishQueue.getInstance().clear();
                        ToastUtils.show("退出登录成功");
                        LoginManager.logout(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                UserSettingActivity.this.finish();
                                LocalBroadcastManager.getInstance(Dimens.getAppContext()).sendBroadcast(new Intent("login_out_success"));
                            }
                        });
                    }
                });

    }

    /**
     * Only RESULT_OK is handled. A cancelled or failed result keeps the current fields and labels.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 1:
                        // Takes the edited values from UserEditActivity. Car text joins brand and
                        // series, dropping empty parts; for example, brand "A" and series null
                        // gives "A". The model line is hidden when modelName is empty.
                        brandName = data.getStringExtra("brandname");
                        seriesName = data.getStringExtra("seriesname");
                        modelName = data.getStringExtra("modelname");
                        avatarUrl = data.getStringExtra("avtar_url");
                        nickName = data.getStringExtra("nickname");
                        userGender = data.getStringExtra("user_gender");

                        tvmycar.setText((TextUtils.isEmpty(brandName) ? "" : brandName) + (TextUtils.isEmpty(seriesName) ? "" : seriesName));
                        if (!TextUtils.isEmpty(modelName)) {
                            tvModel.setText(modelName);
                            tvModel.setVisibility(View.VISIBLE);
                        } else {
                            tvModel.setVisibility(View.GONE);
                        }
                        break;
                    case 3://我的车
                        // Request code 3 returns ids as well as names. The names update the
                        // labels, and the three ids go to carInfoPresenter.saveCarInfo under
                        // brand_id, series_id and mode_id so the selection is saved.
                        String brandId = data.getStringExtra("brandid");
                        brandName = data.getStringExtra("brandname");
                        String sId = data.getStringExtra("seriesid");
                        seriesName = data.getStringExtra("seriesname");
                        String modeId = data.getStringExtra("modelid");
                        modelName = data.getStringExtra("modelname");
                        tvmycar.setText((TextUtils.isEmpty(brandName) ? "" : brandName) + (TextUtils.isEmpty(seriesName) ? "" : seriesName));
                        if (TextUtils.isEmpty(modelName)) {
                            tvModel.setVisibility(View.GONE);
                        } else {
                            tvModel.setText(modelName);
                            tvModel.setVisibility(View.VISIBLE);
                        }
                        //保存车型信息
                        android.support.v4.util.ArrayMap<String, String> carParams = new android.support.v4.util.ArrayMap<>();
                        carParams.put("brand_id", brandId);
                        carParams.put("series_id", sId);
                        carParams.put("mode_id", modeId);
                        carInfoPresenter.saveCarInfo(carParams);
                        break;


                }
                break;
            default:
                break;
        }
    }

    /**
     * Empty, so a successful profile update changes nothing on this screen.
     */
    @Override
    public void onUpdateSuccess(Map<String, String> params, UserInfoEntity userInfoEntity) {
    }

    @Override
    public void onUploadSuccess(ImageUpEntity entity) {

    }

    /**
     * Presenter errors are only logged; nothing is shown to the user.
     */
    @Override
    public void onError(int errorCode, String errorMsg) {
        LogUtils.error("error", errorMsg);
    }

    /**
     * Reads AppContextApplication.currentUserInfo and ignores the userInfoEntity argument. Brand
     * and series are joined, and "未设置" shows when both are empty. If currentUserInfo is null,
     * nothing changes.
     */
    @Override
    public void showCarInfo(UserInfoEntity userInfoEntity) {
        String carstr = "";
        if (AppContextApplication.currentUserInfo != null) {
            if (!TextUtils.isEmpty(AppContextApplication.currentUserInfo.getBrand())) {
                carstr = AppContextApplication.currentUserInfo.getBrand();
            }
            if (!TextUtils.isEmpty(AppContextApplication.currentUserInfo.getSeries())) {
                carstr += AppContextApplication.currentUserInfo.getSeries();
            }

            if (TextUtils.isEmpty(carstr)) {
                tvmycar.setText("未设置");
                tvModel.setVisibility(View.GONE);
            } else {
                tvmycar.setText(carstr);
                if (TextUtils.isEmpty(AppContextApplication.currentUserInfo.getMode())) {
                    tvModel.setVisibility(View.GONE);
                } else {
                    tvModel.setText(AppContextApplication.currentUserInfo.getMode());
                    tvModel.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onRequestFailed(int errorCode, String error) {
    }

    /**
     * Tracing starts after super.onCreate, while the other trace hooks below report before calling
     * their super methods.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume(){
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    /**
     * Start and stop are reported to NBSApplicationStateMonitor by class name before the
     * framework's own handling.
     */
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
