/*
 * Phone-number entry screen for login. A text watcher formats typed digits into three groups
 * separated by spaces, and a delete-key listener handles the cursor around those spaces. The
 * submit button is enabled only for the full 13-character formatted length. On submit, the spaces
 * are stripped and the 11-digit number is checked, then sent to LoginVerifyActivity with request
 * code 3. That activity's result decides whether this screen closes with RESULT_OK. A label click
 * also toggles a stored "beta" preference and then exits the process.
 */
package com.selvovel.ownerrent.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovel.ViewBinder;
import com.selvovel.agent.ActivityInstrumentation;
import com.selvovel.baserent.ActivityLauncher;
import com.selvovel.baserent.BaseActivity;
import com.selvovel.baserent.ConfigLoader;
import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.SoftKeyboardSizeWatchLayout;
import com.selvovel.dbm.utils.AppManager;
import com.selvovel.dbm.utils.KeyboardUtils;
import com.selvovel.dbm.utils.NetworkUtils;
import com.selvovel.dbm.utils.SpUtils;
import com.selvovel.dbm.utils.SpannableUtils;
import com.selvovel.dbm.utils.TextWatchers;
import com.selvovel.dbm.utils.ToastUtils;

public class LoginPhoneActivity extends BaseActivity {
    @BindView(R.id.beta)
    TextView beta;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;
    @BindView(R.id.icon_close)
    ImageView icon_close;//关闭按钮
    @BindView(R.id.ll_input_layout)
    SoftKeyboardSizeWatchLayout ll_input_layout;
    @BindView(R.id.tv_head)
    TextView tv_head;
    @BindView(R.id.iv_delete)
    AppCompatImageView iv_delete;
    /**
     * Cached copy of the "beta" preference, refreshed from SpUtils before each use.
     */
    private int betaMode;

    public ActivityInstrumentation instrumentation = new ActivityInstrumentation();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (instrumentation != null)
            instrumentation.onCreateBefore(this);
        super.onCreate(savedInstanceState);
        if (instrumentation != null)
            instrumentation.onCreateAfter();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_login_phone;
    }

    @Override
    public ViewBinder createPresenter(View view) {
        return new ViewBinder(this);
    }

    /**
     * Runs once the views are bound. It colours the agreement text from index 8 to its end, starts
     * the submit button in its disabled text colour and attaches the input listeners.
     */
    @Override
    public void afterInjectView(View view) {
        setStatusBarColor(Color.WHITE);
        String phone = tv_agreement.getText().toString();
        CharSequence agreementText = SpannableUtils.colorSpan(phone, 8, phone.length(), ContextCompat.getColor(getContext(),R.color.color_ff5e41));
        tv_agreement.setText(agreementText);
        btnSubmit.setTextColor(ContextCompat.getColor(getContext(),R.color.color_4dffffff));
        icon_close.setImageDrawable(VectorDrawableCompat.create(getResources(), R.drawable.ic_close_login, getTheme()));
        etMobile.addTextChangedListener(new TextWatchers.SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluates the submit button after every edit, including edits made by the
                // reformatting in onTextChanged.
                updateSubmitButton();
                if (s != null && s.length() > 0) {
                    iv_delete.setVisibility(View.VISIBLE);
                } else {
                    iv_delete.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Calling setText inside this callback runs the watcher again. That second pass
                // sees text that is already formatted, so sb equals s and no further setText
                // happens, which ends the recursion.
                if (s == null || s.length() == 0) return;
                // Rebuild the text as "xxx xxxx xxxx", keeping the spaces at positions 3 and 8
                StringBuilder sb = new StringBuilder();
                // Keeps every non-space character, plus whatever sits at index 3 or 8. A space is
                // inserted before the fourth and ninth characters kept when those are not already
                // spaces. For example, typing "1381" produces "138" and then appends '1' at length
                // 4, so a space goes in front and the result is "138 1".
                for (int i = 0; i < s.length(); i++) {
                    if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9) && (sb.charAt(sb.length() - 1) != ' ')) {
                            sb.insert(sb.length() - 1, ' ');
                        }
                    }
                }
                Log.e("zx2", "s是  " + s +" sb是 "+ sb.toString()+"  start是 " + start+" before是 " + before+" count是 " + count);
                if (!sb.toString().equals(s.toString())) {
                    // Works out where the cursor goes after setText. If the rebuilt text has a
                    // space at start, typing (before 0) steps past it and deleting steps back.
                    // Otherwise a single-character deletion leaves the cursor at start. For
                    // example, typing the fourth digit gives start 3, sb.charAt(3) is a space and
                    // before is 0, so the cursor moves to 5, the end of "138 1".
                    int index = start + 1;
                    if (sb.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        if (before == 1) {
                            index--;
                        }
                    }
                    etMobile.setText(sb.toString());
                    etMobile.setSelection(index);
                }
                // Pasting a full number at once puts the cursor at position 13, the end of the
                // formatted text.
                if (count >= 11 && sb.toString().length() >= 13) {
                    etMobile.setSelection(13);
                }
            }
        });
        etMobile.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The adjustment runs on every non-UP event, and
                // returning false lets the EditText apply its own delete afterwards.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.getAction() != KeyEvent.ACTION_UP) {
                        // Deleting next to a separator space removes the space as well
                        String text = etMobile.getText().toString();
                        etMobile.getSelectionEnd();
                        int endlength = etMobile.getSelectionStart();
                        // Removes the character just before the cursor and moves the cursor back
                        // one place; the EditText's own delete then acts from that new position.
                        // Positions 5 and 10 sit one character after a separator. Positions 4 and
                        // 9 sit directly after one. For example, "138 1234" with the cursor at 4
                        // becomes "1381234" with the cursor at 3. The length checks keep both
                        // substring calls in range.
                        if ((endlength == 5 || endlength == 10) && text.length() >= 5) {
                            String withoutSpace = text.substring(0, endlength - 1) + text.substring(endlength, text.length());
                            etMobile.setText(withoutSpace);
                            etMobile.setSelection(endlength - 1);
                        } else if ((endlength == 4 || endlength == 9) && text.length() >= 4) {
                            String withoutSpace = text.substring(0, endlength - 1) + text.substring(endlength, text.length());
                            etMobile.setText(withoutSpace);
                            etMobile.setSelection(endlength - 1);
                        }
                    }
                }
                return false;
            }
        });
    }
    /**
     * 13 characters is eleven digits plus the two separators, so any partial or unformatted entry
     * keeps the button disabled.
     */
    private void updateSubmitButton() {
        String mobile = etMobile.getText().toString();
        if (TextUtils.isEmpty(mobile) || mobile.length() != 13) {
            btnSubmit.setEnabled(false);
            btnSubmit.setTextColor(ContextCompat.getColor(getContext(),R.color.color_4dffffff));
        } else {
            btnSubmit.setEnabled(true);
            btnSubmit.setTextColor(ContextCompat.getColor(getContext(),R.color.white_ffffff));
        }
    }

    /**
     * Builds the label from the stored "beta" value (default 1) and "deve_path" string, then
     * always appends "4.3".
     */
    private void refreshBetaLabel() {
        betaMode = SpUtils.getInt2("beta", 1);
        String path = SpUtils.getString2("deve_path", "develip");
        if (betaMode == 1) {
            beta.setText("测试" + path);
        } else {
            beta.setText("正试");
        }
        beta.append("4.3");
    }

    @Override
    @OnClick({R.id.btn_submit,R.id.icon_close,R.id.beta,R.id.tv_agreement, R.id.iv_delete})
    public void onClick(View view) {
        String mobile = etMobile.getText().toString();
        // Only a 13-character entry is stripped of the characters at indexes 3 and 8, giving 11
        // digits. Any other length is passed on unchanged, and the check below rejects it.
        if (!TextUtils.isEmpty(mobile)&&mobile.length() == 13) {
            mobile = mobile.substring(0, 3)+mobile.substring(4, 8)+mobile.substring(9, 13);
        }
        switch (view.getId()) {
            case R.id.beta: {
                // Flips the stored value between 1 and 0 (any value other than 1 becomes 1). After
                // one second it finishes every tracked activity and ends the process.
                betaMode = SpUtils.getInt2("beta", 1);
                if (betaMode == 1) {
                    SpUtils.putInt("beta", 0);
                } else {
                    SpUtils.putInt("beta", 1);
                }
                ToastUtils.showToast("1s后将自动关闭应用,并会清理用户信息");
                refreshBetaLabel();
                beta.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppManager.getInstance().finishAllActivities();
                        System.exit(0);
                    }
                }, 1000);
                break;
            }
            case R.id.btn_submit:
                // Checks run in order: network, then empty input, then an exact 11-character
                // number that starts with 1 and matches the pattern. The first failure shows a
                // toast and stops.
                if (!NetworkUtils.isConnected(getContext())) {
                    ToastUtils.showToastResId(R.string.net_error);
                    return;
                }
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showToast("请输入手机号");
                    return;
                }
                if (mobile.length() != 11 || !mobile.matches("^[1][3,4,5,7,8,9][0-9]{9}$")) {
                    ToastUtils.showToast("请输入正确的手机号");
                    return;
                }
                // Request code 3 is the one onActivityResult checks for.
                startActivityForResult(new Intent(getContext(), LoginVerifyActivity.class)
                        .putExtra("mobile", mobile), 3);
                KeyboardUtils.hideKeyboardSilently(view);
                break;
            case R.id.icon_close:
                KeyboardUtils.hideKeyboardSilently(view);
                onBackPressed();
                break;
            case R.id.tv_agreement:
              // Opens a web view at a URL read from the config loader.
              ActivityLauncher.startWebView(this, ConfigLoader.getConfigString("52"));
                break;
            case R.id.iv_delete:
                etMobile.setText("");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears static state on LoginVerifyActivity, but only when its countdown timer exists:
        // the timer is cancelled, and the stored mobile and seconds text are reset.
        if (LoginVerifyActivity.countdownTimer!=null){
            LoginVerifyActivity.countdownTimer.cancel();
            LoginVerifyActivity.mobile = null;
            LoginVerifyActivity.secondsText = "";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful verification passes RESULT_OK and this screen's own launch intent back to
        // its caller before closing. A close result from the verify screen only closes this
        // screen.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, getIntent());
            onBackPressed();
        } else if (requestCode == 3 && resultCode == LoginVerifyActivity.closeResultCode) {
            onBackPressed();
        }
    }

    /**
     * The exit animation is applied after super.onBackPressed, which closes the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.show_now, R.anim.bottom_out);
    }

    @Override
    public String getPageName() {
        return "xczz_21";
    }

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
        // The after-hook fires only when the window gains focus, not when it loses it.
        if (hasFocus) {
            if (instrumentation != null)
                instrumentation.onWindowFocusChangedAfter();
        }
    }

    /**
     * Activity's two-argument startActivityForResult, used by onClick, goes through this overload,
     * so submitting is also reported to instrumentation.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        if (instrumentation != null)
            instrumentation.startActivityForResult(intent);
        super.startActivityForResult(intent, requestCode, options);

    }

}
