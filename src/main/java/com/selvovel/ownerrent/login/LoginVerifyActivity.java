/*
 * Second login step: it reads the mobile number from the launching Intent, requests an SMS code
 * for it and runs a resend countdown. When the code input is complete, it posts the number and
 * code to the login endpoint. The countdown timer, its seconds text, its finished flag, the
 * current number and the resend button reference are all static. A countdown begun by one instance
 * therefore keeps running, and the next instance opened for the same number picks it up.
 * afterInjectView decides whether to send a new code; sendVerifyCode starts the countdown only
 * from its data callback; handleLogin stores the returned user data, broadcasts "login" locally
 * and closes the screen with RESULT_OK.
 */
package com.selvovel.ownerrent.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovel.HttpError;
import com.selvovel.ViewBinder;
import com.selvovel.agent.ActivityInstrumentation;
import com.selvovel.baserent.ApiUrls;
import com.selvovel.baserent.BaseActivity;
import com.selvovel.baserent.UserManager;
import com.selvovel.dbm.R;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.statistics.StatisManager;
import com.selvovel.dbm.ui.view.SoftKeyboardSizeWatchLayout;
import com.selvovel.dbm.utils.KeyboardUtils;
import com.selvovel.dbm.utils.NetworkUtils;
import com.selvovel.dbm.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginVerifyActivity extends BaseActivity {

    /**
     * Static handle on the resend button, shared with the static timer; the timer callbacks
     * null-check it because it may be unset or cleared by onDestroy.
     */
    static TextView getCodeButton;

    @BindView(R.id.btn_back)
    Button btn_back;
    @BindView(R.id.icon_close)
    ImageView icon_close;
    @BindView(R.id.ll_input_layout)
    SoftKeyboardSizeWatchLayout ll_input_layout;
    @BindView(R.id.tv_head)
    TextView tv_head;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.verificationCodeInput)
    VerificationCodeInput verificationCodeInput;

    public ActivityInstrumentation instrumentation = new ActivityInstrumentation();

    /**
     * Result code set when the close icon is tapped, distinct from the RESULT_OK set after a
     * successful login, so the caller can tell the two apart.
     */
    public static int closeResultCode = -2;

    /**
     * Number the running countdown belongs to; afterInjectView compares it with the Intent extra
     * to decide whether the old countdown can be reused.
     */
    public static String mobile;
    /**
     * True while no countdown is running; afterInjectView sends a new code only when this is true.
     */
    private static boolean countdownFinished = true;

    public static String secondsText = "";
    /**
     * Counts down about 59 seconds in one-second ticks; the first tick reports roughly 59050 ms,
     * and integer division 59050 / 1000 = 59, so the button starts at 59 seconds.
     */
    public static CountDownTimer countdownTimer = new CountDownTimer(59050, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            countdownFinished = false;
            // Kept in a static field so a newly opened instance can show the current value before
            // the next tick arrives.
            secondsText = String.valueOf(millisUntilFinished / 1000);
            if (getCodeButton != null) {
                getCodeButton.setEnabled(false);
                getCodeButton.setText(secondsText + "s后重新获取");
            }
        }

        @Override
        public void onFinish() {
            countdownFinished = true;
            if (getCodeButton != null) {
                getCodeButton.setEnabled(true);
                getCodeButton.setText("重新获取验证码");
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_verify;
    }

    @Override
    public ViewBinder createViewBinder(View rootView) {
        return new ViewBinder(this);
    }

    @Override
    public void afterInjectView(View rootView) {
        setStatusBarColor(Color.WHITE);
        // Stored in the static field so the static timer updates this instance's button; it starts
        // disabled and is enabled again by onFinish or by a failed send.
        getCodeButton = (TextView) rootView.findViewById(R.id.btn_get_verification);
        getCodeButton.setEnabled(false);

        icon_close.setImageDrawable(VectorDrawableCompat.create(getResources(), R.drawable.ic_close_login, getTheme()));
        String mobile = getIntent().getStringExtra("mobile");
        // A different non-empty number replaces the stored one and cancels the old countdown,
        // marking it finished so a code is sent to the new number below; the same number or a
        // missing extra keeps the running countdown and the stored number.
        if (!TextUtils.isEmpty(mobile) && !mobile.equals(LoginVerifyActivity.mobile)) {
            LoginVerifyActivity.mobile = mobile;
            if (countdownTimer != null) {//先取消原来的再重新开始
                countdownTimer.cancel();
                countdownFinished = true;
            }
        }

        if (countdownFinished) {
            sendVerifyCode(LoginVerifyActivity.mobile);
        }

        // Only an 11-character number is shown, split 3-4-4: 12345678901 becomes "123 4567 8901";
        // any other length leaves the description from the layout.
        if (!TextUtils.isEmpty(LoginVerifyActivity.mobile) && LoginVerifyActivity.mobile.length() == 11) {
            tv_desc.setText("发送至" + LoginVerifyActivity.mobile.substring(0, 3) + " " +
                    LoginVerifyActivity.mobile.substring(3, 7) + " " + LoginVerifyActivity.mobile.substring(7, 11));
        }
        // When reusing a running countdown, show its last seconds value at once instead of waiting
        // up to a second for the next tick.
        if (!countdownFinished) {
            getCodeButton.setText(secondsText + "s后重新获取");
        }

        // Called when the code input reports completion; a missing number or empty code shows a
        // toast and nothing is posted.
        verificationCodeInput.setOnCompleteListener(new VerificationCodeInput.OnCompleteListener() {
            @Override
            public void onComplete(String code) {
                if(TextUtils.isEmpty(LoginVerifyActivity.mobile)){
                    ToastUtils.showToast("请返回上一步输入手机号");
                    return;
                }
                if(TextUtils.isEmpty(code)){
                    ToastUtils.showToast("请输入验证码");
                    return;
                }
                loginWithCode(LoginVerifyActivity.mobile, code);
            }
        });
    }

    /**
     * Posts mobile and sms_code to the login URL; success goes to handleLogin, and a failure whose
     * message contains the verification-code wording clears the input so the code can be retyped.
     */
    private void loginWithCode(final String mobile, String code){
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("sms_code", code);
        HttpRequest.post(null, ApiUrls.loginUrl, params, new SimpleHttpCallback<LoginEntity>() {
            @Override
            protected void onData(int code, LoginEntity data, String msg) throws Exception {
                handleLogin(code, data, msg);
            }

            @Override
            public void onCallback(HttpError error) {
                super.onCallback(error);
            }

            // Copies token, html_token and mobile into the shared user entity. user_id, avatar,
            // nickname and gender are copied only when user_data is present, so otherwise they
            // keep their old values. saveUser runs before the login broadcast is sent. The screen
            // then closes with RESULT_OK and the original Intent.
            protected void handleLogin(int code, LoginEntity entity, String message) throws Exception {
                StatisManager.getInstance().trackClick(LoginVerifyActivity.this, "used_login","tel_num",mobile);
                UserManager.UserEntity userEntity = UserManager.getInstance().getUserEntity();
                userEntity.token = entity.token;
                userEntity.html_token = entity.html_token;
                userEntity.mobile = entity.mobile;
                UserManager.UserEntity user_data = entity.user_data;
                if(user_data!=null){
                    userEntity.user_id = user_data.user_id;
                    userEntity.avatar = user_data.avatar;
                    userEntity.nickname = user_data.nickname;
                    userEntity.gender = user_data.gender;
                }
                UserManager.getInstance().saveUser();
                LocalBroadcastManager.getInstance(LoginVerifyActivity.this.getContext()).sendBroadcast(new Intent("login"));
                LoginVerifyActivity.this.setResult(Activity.RESULT_OK, LoginVerifyActivity.this.getIntent());
                LoginVerifyActivity.this.onBackPressed();
            }

            @Override
            public void onCodeFalse(HttpError response, int code, String message, String orign) {
                super.onCodeFalse(response, code, message, orign);
                if(!TextUtils.isEmpty(message) && message.contains("验证码")){
                    verificationCodeInput.clearInput();
                }
            }
        });
    }

    /**
     * Requests an SMS code for the given number and starts the countdown once it has been sent.
     */
    private void sendVerifyCode(String mobile) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        HttpRequest.post(null, ApiUrls.smsCodeUrl, params, new SimpleHttpCallback<String>() {
            @Override
            protected void onData(int code, String data, String msg) throws Exception {
                handleSent(code, data, msg);
            }

            // The countdown starts only after a successful send; on error a toast is shown, the
            // button is enabled again and the countdown is not started.
            protected void handleSent(int code, String data, String message) throws Exception {
                if (countdownTimer != null) {
                    countdownTimer.start();
                    if (getCodeButton != null) {
                        getCodeButton.setEnabled(false);
                    }
                    countdownFinished = false;
                }
            }

            @Override
            public void onError(HttpError response, int code) {
                ToastUtils.showToast("服务器开小差了，请您稍后重试");
                if (getCodeButton != null) {
                    getCodeButton.setEnabled(true);
                }
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.icon_close, R.id.btn_get_verification})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                KeyboardUtils.hideKeyboard(v);
                onBackPressed();
                break;
            case R.id.icon_close:
                // The close icon sets closeResultCode (-2) before leaving, whereas the back button
                // leaves without setting a result here.
                setResult(closeResultCode, getIntent());
                onBackPressed();
                break;
            // Manual resend checks connectivity first, then cancels any running countdown before
            // requesting a new code; the countdown restarts only when the send reaches its data
            // callback.
            case R.id.btn_get_verification:
                if(!NetworkUtils.isConnected(getContext())){
                    ToastUtils.showToastResId(R.string.net_error);
                    return;
                }
                if (!TextUtils.isEmpty(mobile)) {
                    if (countdownTimer != null) {
                        countdownTimer.cancel();
                    }
                    sendVerifyCode(mobile);
                } else {
                    ToastUtils.showToast("请返回上一步输入手机号");
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        KeyboardUtils.hideKeyboard(verificationCodeInput);
    }

    @Override
    public String getPageName() {
        return "xczz_21";
    }

    @Override
    public void onDestroy() {
        // Clears the static button only if it is still this instance's view; a newer instance may
        // already have replaced it, and clearing that would stop the timer from updating the
        // visible button.
        if (getCodeButton == findViewById(R.id.btn_get_verification)) {
            getCodeButton = null;
        }
        super.onDestroy();
    }

    /**
     * Each lifecycle override wraps its superclass call in before/after hooks on the
     * instrumentation object, null-checking it every time.
     */
    @Override
    public void onPause() {
        if (instrumentation != null)
            instrumentation.onPauseBefore();
        super.onPause();
        if (instrumentation != null)
            instrumentation.onPauseAfter();
    }

    @Override
    public void onResume() {
        if (instrumentation != null)
            instrumentation.onResumeBefore();
        super.onResume();
        if (instrumentation != null)
            instrumentation.onResumeAfter();
    }

    @Override
    public void onStart() {
        if (instrumentation != null)
            instrumentation.onStartBefore();
        super.onStart();
        if (instrumentation != null)
            instrumentation.onStartAfter();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The after hook runs only when focus is gained, not when it is lost.
        if (hasFocus && instrumentation != null)
            instrumentation.onWindowFocusChangedAfter();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // Reports the Intent to the instrumentation before the superclass starts the activity.
        if (instrumentation != null)
            instrumentation.startActivityForResult(intent);
        super.startActivityForResult(intent, requestCode, options);
    }

}
