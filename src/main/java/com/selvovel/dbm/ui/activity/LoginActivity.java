/*
 * Runs the phone-number login screen. A user can log in with an SMS code or through QQ, Sina Weibo
 * or WeChat authorisation via the UMeng share API. Network work goes to a LoginPresenter, which
 * reports back through onCodeSent, onLoginSuccess and onLoginError. The two text watchers, the
 * 60-second countdown and onCodeSent all share the isCodeSent flag, which decides whether the
 * get-code button may be enabled. The screen also unpacks recognition model files on an IO
 * scheduler, lets the user switch between test and formal environments, and, when type is 0,
 * closes the app on a second back press. Lifecycle overrides report to the NBS tracing agent
 * around each super call.
 */
package com.selvovel.dbm.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.support.v4.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.selvovel.Dimens;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.base.CityManager;
import com.selvovel.dbm.contract.LoginContract;
import com.selvovel.dbm.common.AppState;
import com.selvovel.dbm.account.LoginManager;
import com.selvovel.dbm.publish.PublishQueue;
import com.selvovel.dbm.helper.RecommendTracker;
import com.selvovel.dbm.utils.TextWatchers.SimpleTextWatcher;
import com.selvovel.dbm.presenter.impl.LoginPresenter;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.http.retrofit.utils.SchedulerCompat;
import com.selvovel.dbm.main.AppContextApplication;
import com.selvovel.dbm.model.entity.response.login.LoginEntity;
import com.selvovel.dbm.model.entity.response.user.UserInfoEntity;
import com.selvovel.dbm.ui.view.SoftKeyboardSizeWatchLayout;
import com.selvovel.dbm.utils.AppManager;
import com.selvovel.dbm.utils.BitmapUtils2;
import com.selvovel.dbm.utils.ClickUtils;
import com.selvovel.dbm.utils.ColorUtils;
import com.selvovel.dbm.utils.KeyboardUtils;
import com.selvovel.dbm.utils.LogUtils;
import com.selvovel.dbm.utils.SpUtils;
import com.selvovel.dbm.utils.SpannableUtils;
import com.selvovel.dbm.utils.statusbar.StatusBarUtils;
import com.selvovel.dbm.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

@NBSInstrumented
public class LoginActivity extends BaseActivity implements LoginContract.View, TraceFieldInterface {


    @BindView(R.id.l2)
    EditText etMobile;
    @BindView(R.id.l3)
    EditText edVerificationCode;
    @BindView(R.id.l4)
    TextView btnGetVerification;
    @BindView(R.id.l5)
    TextView tv_agreement; //登录协议
    @BindView(R.id.gn)
    Button btnSubmit;
    @BindView(R.id.l8)
    ImageView imgQqLogin;
    @BindView(R.id.l9)
    ImageView imgSineLogin;
    @BindView(R.id.l7)
    ImageView imgWeixinLogin;
    @BindView(R.id.kx)
    ImageView icon_close;
    private InputMethodManager inputMethodManager;
    private LoginContract.Presenter presenter;

    private String fromSource;
    /**
     * Read from the intent extra "type", default 0; 1 shows the close icon, 0 makes the back key
     * require a double press to exit the app.
     */
    private int loginType = 0;
    /**
     * Milliseconds of the last back press that showed the exit toast; it starts at 0, so the first
     * press always shows the toast.
     */
    private long lastBackPressTime;
    private Subscription subscription;
    /**
     * Holds the background model unpack so onDestroy can unsubscribe it.
     */
    private Subscription modelSubscription;



    /**
     * UMeng-第三方授权
     */
    private UMShareAPI shareApi;


    /**
     * Created in afterInjectView, started by onCodeSent, and cancelled and set to null in
     * onDestroy.
     */
    private CountDownTimer countDownTimer;
    @BindView(R.id.kz)
    SoftKeyboardSizeWatchLayout ll_input_layout;

    @BindView(R.id.ky)
    TextView beta;

    /**
     * Mirrors the "beta" preference, default 1: 1 means the test environment, any other value the
     * formal one.
     */
    private int betaFlag;
    @BindView(R.id.l0)
    TextView tv_head;

    private TelephonyManager telephonyManager;


    /**
     * Receives the result of doOauthVerify for all three platforms and turns a successful
     * authorisation into a presenter login call.
     */
    private UMAuthListener shareAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            setLoadingState(2);
            String third_channel = "";
            if (platform == SHARE_MEDIA.QQ) {
                third_channel = "qq";
                // The callback map is changed in place: for QQ and Sina the "uid" value is also
                // stored under "openid", while the WeChat map is sent as received.
                data.put("openid", data.get("uid"));
            } else if (platform == SHARE_MEDIA.SINA) {
                third_channel = "weibo";
                data.put("openid", data.get("uid"));
            } else if (platform == SHARE_MEDIA.WEIXIN) {
                third_channel = "weixin";
            }
            // The whole map is serialised to JSON and sent together with the app channel and the
            // push registration id.
            String info = AppState.jsonUtils.toJson(data);
            presenter.loginWithThirdParty(third_channel, info, Dimens.channel, JPushInterface.getRegistrationID(getApplicationContext()));
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            // ll_input_layout is set to null by unbind, hence the check; the keyboard is hidden
            // 300 ms later rather than at once.
            if (ll_input_layout != null) {
                ll_input_layout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        KeyboardUtils.hideSoftInput(getCurrentFocus());
                    }
                }, 300);
            }
            Toast.makeText(getApplicationContext(), "取消授权", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Reports, through English toasts, whether removing a platform authorisation succeeded, failed
     * or was cancelled.
     */
    private UMAuthListener deleteAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Toast.makeText(getApplicationContext(), "delete Authorize succeed", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(getApplicationContext(), "delete Authorize fail", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getApplicationContext(), "delete Authorize cancel", Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * True from onCodeSent until the countdown finishes or the screen is destroyed; while true,
     * the mobile watcher keeps the get-code button disabled.
     */
    private boolean isCodeSent = false;


    /**
     * Builds the environment label from the "beta" and "deve_path" preferences (defaults 1 and
     * "develip"): the test prefix plus the path, or the formal text, followed by a fixed suffix.
     */
    private void updateBetaLabel() {
        betaFlag = SpUtils.getInt("beta", 1);
        String deve = SpUtils.getString("deve_path", "develip");
        if (betaFlag == 1) {
            beta.setText("测试" + deve);
        } else {
            beta.setText("正试");
        }
        beta.append("3.9.0");
    }


    @Override
    public int getLayoutId() {
        return R.layout.b3;
    }

    /**
     * Runs once the views are bound. The presenter, the timer and the listeners are all set up
     * here, and both buttons start disabled until the watchers enable them.
     */
    @Override
    public void afterInjectView(View view) {
        StatusBarUtils.setLightStatusBar(getActivityContext(), true);
        setTitleBarVisible(false);
        // Started first; the file check and copy run on an IO scheduler, so view setup below is
        // not delayed.
        prepareModelFiles();


        presenter = new LoginPresenter(this);
        fromSource = getIntent().getStringExtra("from");
        loginType = getIntent().getIntExtra("type", 0);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        icon_close.setVisibility(View.GONE);
        if (loginType == 1) {
            icon_close.setVisibility(View.VISIBLE);
        }
        // Passes the range from index 8 to the end of the current agreement text, so the text must
        // have at least 8 characters.
        String before = tv_agreement.getText().toString();

        tv_agreement.setText(SpannableUtils.colorSpan(before, 8, before.length(),
                ColorUtils.getColor(getActivityContext(), R.color.dw)));

        shareApi = UMShareAPI.get(this);
        btnSubmit.setEnabled(false);
        btnGetVerification.setEnabled(false);

        // 60 000 ms in total, ticking every 1 000 ms; the label shows whole seconds left by
        // integer division, e.g. 45 300 ms remaining shows 45.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnGetVerification.setText((millisUntilFinished / 1000) + "秒后重发");
            }

            @Override
            public void onFinish() {
                isCodeSent = false;
                // When the countdown ends, the button comes back only if the mobile field still
                // holds at least 11 characters.
                btnGetVerification.setEnabled(etMobile.getText().length() >= 11);
                btnGetVerification.setText("获取验证码");
            }
        };
        // Shifts the input block up while the soft keyboard is shown and back to 0 when it hides.
        ll_input_layout.setKeyboardListener(new SoftKeyboardSizeWatchLayout.KeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardSize) {
                raiseInputLayout();
            }

            @Override
            public void onKeyboardHidden() {
                resetInputLayout();
            }
        });

        etMobile.addTextChangedListener(new SimpleTextWatcher() {


            @Override
            public void afterTextChanged(Editable s) {
                // The get-code button is enabled only when the number has 11 or more characters
                // and no code is pending. Typing the 11th digit during a countdown keeps it
                // disabled. With fewer characters it is disabled, and if a code is pending it is
                // already disabled by onCodeSent.
                if (s.length() >= 11) {
                    btnGetVerification.setEnabled(!isCodeSent);
                } else {
                    if (!isCodeSent) {
                        btnGetVerification.setEnabled(false);

                    }
                }
                // Submit needs both fields to be non-empty; this watcher and the one on the code
                // field apply the same rule, so editing either field updates it.
                String code = edVerificationCode.getText().toString();
                if (s.length() > 0 && !TextUtils.isEmpty(code) && code.length() > 0) {
                    btnSubmit.setEnabled(true);
                } else {
                    btnSubmit.setEnabled(false);
                }

            }
        });
        edVerificationCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String mo = etMobile.getText().toString();
                if (s.length() > 0 && !TextUtils.isEmpty(mo) && mo.length() > 0) {
                    btnSubmit.setEnabled(true);
                } else {
                    btnSubmit.setEnabled(false);
                }
            }
        });
    }

    // Unpacks model.zip into the opencv directory when any model file is missing
    public void prepareModelFiles() {
        // If any of the four model files is missing from the opencv model directory, the whole
        // model.zip asset is copied there. Only a RuntimeException is caught and logged. The
        // observable emits nothing; subscribe() only triggers the work.
        modelSubscription = Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                String modelPath = BitmapUtils2.getModelDir(getActivityContext(), "opencv");
                try {
                    if (!new File(modelPath, "ann_chinese.xml").exists() ||
                            !new File(modelPath, "ann.xml").exists() ||
                            !new File(modelPath, "province_mapping").exists() ||
                            !new File(modelPath, "svm.xml").exists()) {
                        BitmapUtils2.copyAsset(getActivityContext(), "model.zip", modelPath);
                    }
                } catch (RuntimeException e) {
                    LogUtils.e("devuser", "checkAndUpdateModelFile: " + e.toString());
                }
            }
        }).compose(SchedulerCompat.<Object>applyIoSchedulers())
                .subscribe();
    }

    /**
     * Moves the input block up by the header's height as measured when the keyboard appears, so
     * the header is covered rather than the fields.
     */
    private void raiseInputLayout() {
        ll_input_layout.animate().translationY(-tv_head.getHeight()).start();
    }

    private void resetInputLayout() {
        ll_input_layout.animate().translationY(0).start();
    }

    /**
     * One handler for every bound click id. Each path pairs onClickEventEnter with
     * onClickEventExit: the early fast-click returns call exit themselves because they skip the
     * final call.
     */
    @OnClick({R.id.l4, R.id.gn, R.id.kx, R.id.ky, R.id.l8, R.id.l7, R.id.l9, R.id.l5})
    @Override
    public void onClick(final View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        String mobile = etMobile.getText().toString();
        String code = edVerificationCode.getText().toString();
        switch (v.getId()) {
            case R.id.l4:
                StatisticsTracker.getInstance().track("statistic/login_page1", "operation", "identify");
                // Only emptiness is checked here; length is limited by the watcher, which enables
                // this button only at 11 or more characters.
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.show("请输入手机号");
                    break;
                } else {
                    presenter.sendCode(mobile);
                }
                break;
            case R.id.l5:
                RecommendTracker.openWebView(getActivityContext(), "", "https://m.carsite.example/car/word");
                break;

            // Flips the "beta" preference between 1 and 0, logs out, refreshes the label, then 1 s
            // later clears all activities and ends the process, as the toast warns.
            case R.id.ky:
                betaFlag = SpUtils.getInt("beta", 1);
                if (betaFlag == 1) {
                    //正式
                    SpUtils.putInt("beta", 0);
                } else {
                    SpUtils.putInt("beta", 1);
                }
                LoginManager.logout((MediaPlayer.OnCompletionListener) null);
                ToastUtils.show("1s后将自动关闭应用,并会清理用户信息");
                updateBetaLabel();
                beta.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppManager.getInstance().clearAll();
                        System.exit(0);
                    }
                }, 1000);
                break;
            case R.id.kx:
                KeyboardUtils.hideKeyboard(v);
                LoginManager.logout(getActivityContext());
                break;
            case R.id.gn:
                StatisticsTracker.getInstance().track("statistic/login_page1", "operation", "login");
                // Either field being empty shows the enter-code toast, even when it is the mobile
                // number that is missing.
                if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(code)) {
                    ToastUtils.show("请输入验证码");
                    break;
                }
                String registrationId = JPushInterface.getRegistrationID(getApplicationContext());
                presenter.login(mobile, edVerificationCode.getText().toString(), Dimens.channel, registrationId);
                // The keyboard is hidden only after the login request has been issued.
                KeyboardUtils.hideKeyboard(v);
                break;
            case R.id.l8:
                // Rejects a second tap that comes too soon, as decided by ClickUtils.isFastClick.
                if (ClickUtils.isFastClick()) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                KeyboardUtils.hideKeyboard(v);//隐藏键盘
                StatisticsTracker.getInstance().track("statistic/login_page1", "operation", "qq");
                boolean isInstalledQQ = shareApi.isInstall(this, SHARE_MEDIA.QQ);
                if (isInstalledQQ) {
                    shareApi.doOauthVerify(this, SHARE_MEDIA.QQ, shareAuthListener);
                } else {
                    ToastUtils.show("您还没有安装手机QQ");
                }

                break;
            // Unlike QQ and WeChat, Sina authorisation starts without an install check.
            case R.id.l9:
                if (ClickUtils.isFastClick()) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                KeyboardUtils.hideKeyboard(v);

                StatisticsTracker.getInstance().track("statistic/login_page1", "operation", "weibo");
                shareApi.doOauthVerify(this, SHARE_MEDIA.SINA, shareAuthListener);

                break;
            case R.id.l7:
                if (ClickUtils.isFastClick()) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                KeyboardUtils.hideKeyboard(v);//隐藏键盘
                StatisticsTracker.getInstance().track("statistic/login_page1", "operation", "wechat");
                boolean isInstalledWeiXinQQ = shareApi.isInstall(this, SHARE_MEDIA.WEIXIN);
                if (isInstalledWeiXinQQ) {
                    shareApi.doOauthVerify(this, SHARE_MEDIA.WEIXIN, shareAuthListener);
                } else {
                    ToastUtils.show("您还没有安装微信");
                }

                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Hides the soft keyboard using the view's own context and window token; does nothing when the
     * view or the service is null.
     */
    public void HideKeyboard(View v) {
        if (v != null) {
            InputMethodManager imm =
                    (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
        }
    }


    /**
     * Forwards activity results to the share API, which completes the authorisation flow and
     * invokes shareAuthListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        shareApi.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Stops the pending background work, detaches the presenter and cancels the countdown,
     * resetting isCodeSent.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (modelSubscription != null) if (!modelSubscription.isUnsubscribed())
            modelSubscription.unsubscribe();
        presenter.detachView();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            isCodeSent = false;
            countDownTimer = null;
        }
    }

    /**
     * Saves the login model, token, mobile and html token, and sets the current user. A new user
     * is sent to EditUserInfoActivity, with the user info passed only when type is 1, and a
     * register event is logged; otherwise pending publishes are flushed if logged in and a login
     * event is logged. Both branches then call LoginManager.logout, broadcast "login_success", and
     * start the launching intent's selector if one was set.
     */
    @Override
    public void onLoginSuccess(LoginEntity model) {
        setLoading(true);


        UserInfoEntity uEntity = model.getUser_data();

        model.save();
        SpUtils.putString("token", model.getToken());
        // The token is stored both in preferences and in CityManager.
        CityManager.getInstance().setToken(model.getToken());
        SpUtils.putString("mobile", model.getMobile());
        SpUtils.putString("spkey_htmltoken", model.getHtml_token());
        //保存用户登录信息
        AppContextApplication.currentUserInfo = uEntity;
        // Stored as 1 or 0 so it can be read back as an int preference.
        SpUtils.putInt("newuser", model.getNew_user() ? 1 : 0);
        if (model.getNew_user()) {
            Intent intent = new Intent(this, EditUserInfoActivity.class);
            if (model.getType() == 1) {
                intent.putExtra("userinfo", uEntity);
            }
            intent.putExtra("mobile", etMobile.getText().toString());
            startActivity(intent);
            Map<String, String> params = new HashMap<>();
            // A missing user_data gives an empty user id instead of a null pointer.
            params.put("userid", model.getUser_data() == null ? "" : model.getUser_data().getUser_id());
            MobclickAgent.onEvent(getActivityContext(), "__register", params);
            LoginManager.logout(getActivityContext());
        } else {
            //用户信息保存
            AppContextApplication.currentUserInfo = uEntity;
            if (LoginManager.isLoggedIn()) {
                PublishQueue.getInstance().flush();
            }

            LoginManager.logout(getActivityContext());
            Map<String, String> params = new HashMap<>();
            params.put("userid", model.getUser_data() == null ? "" : model.getUser_data().getUser_id());
            MobclickAgent.onEvent(getActivityContext(), "__login", params);
        }
        // A local broadcast, so only receivers inside this app process see it.
        LocalBroadcastManager.getInstance(getActivityContext()).sendBroadcast(new Intent("login_success"));
        //跳转
        if (getIntent().getSelector() != null) {
            startActivity(getIntent().getSelector());
        }
    }

    /**
     * Starts the 60 s countdown, moves focus to the code field and sets isCodeSent so the mobile
     * watcher cannot re-enable the button.
     */
    @Override
    public void onCodeSent(String vcode) {
        countDownTimer.start();
        edVerificationCode.setFocusable(true);
        edVerificationCode.requestFocus();
        isCodeSent = true;
        btnGetVerification.setEnabled(false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }

    /**
     * Only when type is 0: two back presses within 2 000 ms exit the app. A press at 10 000 ms
     * shows the toast; a press at 11 500 ms (gap of 1 500) exits; a press at 12 500 ms (gap of 2
     * 500) shows the toast again. The key is consumed either way.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && loginType == 0) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtils.show("再按一次退出程序");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                AppManager.getInstance().exitApp((Context) getActivityContext());
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Re-enables the get-code button only when the number is exactly 11 characters, then shows the
     * server message.
     */
    @Override
    public void onLoginError(int code, String errorMsg) {
        setLoading(true);
        String mobile = etMobile.getText().toString();
        if (mobile != null && mobile.length() == 11) {
            btnGetVerification.setEnabled(true);
        }
        ToastUtils.show(errorMsg);
    }

    /**
     * This and the following lifecycle overrides report to the NBS agent; tracing starts after
     * super.onCreate, while the other events are recorded before their super call.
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
