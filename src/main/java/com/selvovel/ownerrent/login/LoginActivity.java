/*
 * Signs a user in with a mobile number and an SMS code. afterInjectView styles the views and
 * installs watchers. Each edit or checkbox change recolors the submit button through
 * updateSubmitState. The get-code button is enabled only for 11 or more characters while no
 * countdown is running. requestSmsCode starts the shared countdownRunnable once the server
 * answers, and onDestroy cancels it. Submit checks the inputs and calls doLogin, whose success
 * handler stores the returned user, broadcasts a local "login" intent and closes the screen with
 * RESULT_OK; the beta label toggles a stored environment flag and then shuts the app down.
 */
package com.selvovel.ownerrent.login;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovel.HttpError;
import com.selvovel.StatusViewController;
import com.selvovel.baserent.ActivityLauncher;
import com.selvovel.baserent.ApiUrls;
import com.selvovel.baserent.BaseActivity;
import com.selvovel.baserent.ConfigLoader;
import com.selvovel.baserent.UserManager;
import com.selvovel.dbm.R;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.statistics.StatisManager;
import com.selvovel.dbm.ui.view.SoftKeyboardSizeWatchLayout;
import com.selvovel.dbm.utils.AppManager;
import com.selvovel.dbm.utils.InputUtils.SimpleTextWatcher;
import com.selvovel.dbm.utils.KeyboardUtils;
import com.selvovel.dbm.utils.SpUtils;
import com.selvovel.dbm.utils.SpannableUtils;
import com.selvovel.dbm.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.ed_verification_code)
    EditText edVerificationCode;
    @BindView(R.id.btn_get_verification)
    TextView btnGetVerification;
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.icon_close)
    ImageView icon_close;
    @BindView(R.id.ll_input_layout)
    SoftKeyboardSizeWatchLayout ll_input_layout;
    @BindView(R.id.beta)
    TextView beta;
    @BindView(R.id.tv_head)
    TextView tv_head;
    @BindView(R.id.cbPermission)
    CheckBox cbPermission;
    /**
     * Last value read from the stored "beta" flag by updateBetaLabel, with 1 used when the flag is
     * unset.
     */
    private int betaMode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public String getPageId() {
        return "xczz_21";
    }

    @Override
    public StatusViewController createPresenter(View view) {
        return new StatusViewController(this);
    }

    @Override
    public void afterInjectView(View view) {
        setStatusBarColor(Color.WHITE);
        String protocol = tv_agreement.getText().toString();
        // Colors the agreement text from index 7 to its end, so only that tail of the layout's
        // text is highlighted.
        tv_agreement.setText(SpannableUtils.colorSpan(protocol,7,protocol.length(),ContextCompat.getColor(getContext(),R.color.color_ff5e41)));
        // Submit starts with dimmed text. updateSubmitState switches between this color and white,
        // but the button stays clickable either way, so onClick repeats the checks.
        btnSubmit.setTextColor(ContextCompat.getColor(getContext(), R.color.color_4dffffff));
        icon_close.setImageDrawable(VectorDrawableCompat.create(getResources(),R.drawable.ic_close_login,getTheme()));
        // Stays disabled until the mobile watcher sees at least 11 characters.
        btnGetVerification.setEnabled(false);
        cbPermission.setOnCheckedChangeListener(this);
        // States are matched in the order added and the first match wins. Pressed and checked
        // share the select icon, and the empty state set must come last as the fallback unselect
        // icon.
        StateListDrawable stateListDrawable = new StateListDrawable();
        VectorDrawableCompat selectDrawable = VectorDrawableCompat.create(getResources(),R.drawable.ic_select,getTheme());
        stateListDrawable.addState(new int[]{
                android.R.attr.state_pressed}, selectDrawable);
        stateListDrawable.addState(new int[]{
                android.R.attr.state_checked}, selectDrawable);
        stateListDrawable.addState(new int[]{}, VectorDrawableCompat.create(getResources(),R.drawable.ic_unselect,getTheme()));
        cbPermission.setCompoundDrawablesWithIntrinsicBounds(stateListDrawable, null, null, null);
        ll_input_layout.addOnSoftKeyboardChangeListener(new SoftKeyboardSizeWatchLayout.OnSoftKeyboardChangeListener() {
            @Override
            public void onKeyboardShown(int keyboardSize) {
                // Moves the input block up by the header's current height while the keyboard is
                // shown; onKeyboardHidden moves it back to 0.
                ll_input_layout.animate().translationY(-tv_head.getHeight()).start();
            }

            @Override
            public void onKeyboardHidden() {
                ll_input_layout.animate().translationY(0).start();
            }
        });
        etMobile.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Example: at 10 characters the button is disabled, and at 11 it is enabled unless
                // countdownRunnable is set. Typing during a countdown therefore cannot re-enable
                // it early.
                if (s.length() >= 11) {
                    if(countdownRunnable == null){
                        btnGetVerification.setEnabled(true);
                    } else {
                        btnGetVerification.setEnabled(false);
                    }
                } else {
                    btnGetVerification.setEnabled(false);
                }
                updateSubmitState();
            }
        });
        edVerificationCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();
            }
        });
    }

    /**
     * Only recolors the submit text: white when the phone and code are non-empty and the agreement
     * box is checked, dimmed otherwise. Clickability is not changed here.
     */
    private void updateSubmitState(){
        String phoneStr = etMobile.getText().toString();
        int codeLen = edVerificationCode.getText().length();
        if (codeLen > 0 && !TextUtils.isEmpty(phoneStr) && phoneStr.length() > 0 && cbPermission.isChecked()) {
            btnSubmit.setTextColor(ContextCompat.getColor(getContext(), R.color.white_ffffff));
        } else {
            btnSubmit.setTextColor(ContextCompat.getColor(getContext(), R.color.color_4dffffff));
        }
    }

    @Override
    @OnClick({R.id.icon_close, R.id.btn_get_verification, R.id.btn_submit, R.id.beta,R.id.tv_agreement})
    public void onClick(View view){
        // Both inputs are read for every click, though only the get-code and submit cases use
        // them.
        String phoneStr = etMobile.getText().toString();
        String vcode = edVerificationCode.getText().toString();
        switch (view.getId()){
            case R.id.icon_close:
                KeyboardUtils.hideKeyboardSilently(view);
                onBackPressed();
                break;
            case R.id.btn_get_verification:
                // Any non-empty number is sent; the 11-character rule only governs whether the
                // button is enabled.
                if(!TextUtils.isEmpty(phoneStr)){
                    requestSmsCode(phoneStr);
                } else {
                    ToastUtils.showToast("请输入手机号");
                }

                break;
            case R.id.btn_submit:
                if (TextUtils.isEmpty(phoneStr)) {
                    ToastUtils.showToast("请输入手机号");
                } else if (TextUtils.isEmpty(vcode)) {
                    ToastUtils.showToast("请输入验证码");
                } else if(!cbPermission.isChecked()){
                    ToastUtils.showToast("您暂未同意示例租车使用协议");
                } else {
                    doLogin(phoneStr, edVerificationCode.getText().toString());
                    // Submit stays unclickable until the request reports back through onCallback,
                    // so repeated taps do not send several logins.
                    btnSubmit.setClickable(false);
                    KeyboardUtils.hideKeyboardSilently(view);
                }
                break;
            case R.id.beta:
                // Flips the stored flag between 1 and 0, treating an unset flag as 1.
                if (SpUtils.getInt2("beta", 1) == 1) {//测试模式
                    SpUtils.putInt("beta", 0);
                } else {
                    SpUtils.putInt("beta", 1);
                }
                ToastUtils.showToast("1s后将自动关闭应用,并会清理用户信息");
                updateBetaLabel();
                // After 1000 ms every activity is finished and the process exits.
                beta.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppManager.getInstance().finishAllActivities();
                        System.exit(0);
                    }
                }, 1000);
                break;
            case R.id.tv_agreement:
                ActivityLauncher.startWebView(this, ConfigLoader.getConfigString("52"));
                break;
        }
    }


    /**
     * Posts mobile and sms_code to the login URL. phoneStr is final because the callback also
     * passes it to the click tracker.
     */
    private void doLogin(final String phoneStr, String vcode) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phoneStr);
        params.put("sms_code", vcode);
        HttpRequest.post(null, ApiUrls.loginUrl, params, new SimpleHttpCallback<LoginEntity>() {
            @Override
            protected void onData(int ret_code, LoginEntity data, String ret_msg) throws Exception {
                handleLogin( ret_code, data, ret_msg);
            }
            @Override
            public void onCallback(HttpError error) {
                // super handles the error first. The null check covers a response that arrives
                // after the bindings were cleared and btnSubmit was set to null.
                super.onCallback(error);
                if (btnSubmit != null) {
                    btnSubmit.setClickable(true);
                }
            }
            // Copies the token fields into the shared user entity, and copies profile fields only
            // when user_data is present, so a missing profile leaves the earlier profile values in
            // place. After saveUser, the local "login" broadcast notifies listeners in this app.
            // RESULT_OK is then returned to the caller with the original intent before
            // onBackPressed closes the screen.
            protected void handleLogin( int ret_code,LoginEntity data, String ret_msg) throws Exception {
                StatisManager.getInstance().trackClick(LoginActivity.this,"used_login","tel_num",phoneStr);
                UserManager.UserEntity userEntity = UserManager.getInstance().getUserEntity();
                userEntity.token = data.token;
                userEntity.html_token = data.html_token;
                userEntity.mobile = data.mobile;
                if (data.user_data != null) {
                    userEntity.user_id = data.user_data.user_id;
                    userEntity.avatar = data.user_data.avatar;
                    userEntity.nickname = data.user_data.nickname;
                    userEntity.gender = data.user_data.gender;
                }
                UserManager.getInstance().saveUser();
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("login"));
                setResult(RESULT_OK, getIntent());
                onBackPressed();
            }
        });
    }

    /**
     * Posts the mobile number to the SMS code URL. The countdown starts only from onData, not when
     * the request is sent.
     */
    private void requestSmsCode(final String phoneStr) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phoneStr);
        HttpRequest.post(null, ApiUrls.smsCodeUrl, params, new SimpleHttpCallback<String>() {
            @Override
            protected void onData( int ret_code,String data, String ret_msg) throws Exception {
                handleSmsSent(ret_code, data, ret_msg);
            }
            // Starts a 60-step countdown, one step per second, in place of any running one. The
            // label shows 60 down to 1, then the button is re-enabled for a full number and
            // countdownRunnable is cleared.
            protected void handleSmsSent(int ret_code, String data, String msg) throws Exception {
                // Cancels any pending step of an earlier countdown, so two runnables never update
                // the label at once.
                if (countdownRunnable != null) {
                    btnGetVerification.removeCallbacks(countdownRunnable);
                }
                countdownRunnable = new Runnable() {
                    private int countdown = 60;

                    @Override
                    public void run() {
                        if (countdown > 0) {
                            // Shows the current value, then decrements it. Example: the first run
                            // shows 60 and leaves 59; the run that shows 1 leaves 0, and the next
                            // run, about 60 seconds after the start, takes the else branch.
                            btnGetVerification.setText(countdown-- + "秒后重发");
                            btnGetVerification.postDelayed(this, 1000);
                        } else {
                            // Re-checks the current number length instead of simply enabling,
                            // since the text may have changed during the countdown.
                            btnGetVerification.setEnabled(etMobile.getText().length() >= 11);
                            btnGetVerification.setText("获取验证码");
                            countdownRunnable = null;
                        }
                    }
                };
                // The first step runs at once through the button's message queue;
                // setEnabled(false) below holds the button off in the meantime.
                btnGetVerification.post(countdownRunnable);
                edVerificationCode.setFocusable(true);
                edVerificationCode.requestFocus();
                btnGetVerification.setEnabled(false);
            }
        });
    }

    /**
     * Non-null exactly while a countdown is pending; the mobile watcher reads it and the final
     * countdown step clears it.
     */
    private Runnable countdownRunnable;

    @Override
    protected void onDestroy() {
        // Drops any queued countdown step so it does not run against this destroyed screen.
        if (countdownRunnable != null) {
            btnGetVerification.removeCallbacks(countdownRunnable);
        }
        super.onDestroy();
    }

    /**
     * With the flag at 1 (also the default), the label shows the test prefix plus the stored
     * deve_path name; otherwise it shows the other fixed text. Either way a fixed suffix is
     * appended.
     */
    private void updateBetaLabel() {
        betaMode = SpUtils.getInt2("beta", 1);
        String envName = SpUtils.getString2("deve_path", "develip");
        if (betaMode == 1) {//测试模式
            beta.setText("测试" + envName);
        } else {
            beta.setText("正试");
        }
        beta.append("4.0");
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies the closing transition after finishing. The close icon and handleLogin both
        // leave through here.
        overridePendingTransition(R.anim.show_now, R.anim.bottom_out);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking or unchecking the agreement box recolors submit the same way text edits do.
        updateSubmitState();
    }
}
