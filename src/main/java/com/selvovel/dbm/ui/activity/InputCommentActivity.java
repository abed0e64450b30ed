/*
 * Full-screen comment box that opens with the soft keyboard up and returns the typed text to its
 * caller. The send button only trims the text and hides the keyboard. The keyboard listener on the
 * root layout does the rest: it returns RESULT_OK with a "text" extra when a send click stored a
 * non-empty comment, or RESULT_CANCELED otherwise, then finishes without animation. Every touch
 * goes to a keyboard helper first, and a touch on the box while logged out records a statistics
 * event.
 */
package com.selvovel.dbm.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vanniktech.emoji.EmojiEditText;
import com.selvovel.dbm.R;
import com.selvovel.dbm.account.LoginManager;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.utils.TextWatchers.SimpleTextWatcher;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.ui.view.SoftKeyboardSizeWatchLayout;
import com.selvovel.dbm.utils.ColorUtils;
import com.selvovel.dbm.utils.KeyboardUtils;
import com.selvovel.dbm.utils.NetworkUtils;
import com.selvovel.dbm.utils.ToastUtils;
import com.selvovel.dbm.utils.statusbar.StatusBarUtils;

public class InputCommentActivity extends BaseActivity {

    @BindView(R.id.a1d)
    View lineComment;
    @BindView(R.id.et_comment)
    EmojiEditText etComment;
    @BindView(R.id.img_owen_zan)
    ImageView imgOwenZan;
    @BindView(R.id.tv_zan_zan)
    TextView tvZanZan;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.gt)
    LinearLayout llinputmethod;
    @BindView(R.id.j3)
    SoftKeyboardSizeWatchLayout rlRoot;

    /**
     * Set only by the send click, so a keyboard hide while it is still null or empty cancels
     * instead of returning text.
     */
    private String comment;

    @Override
    public int getLayoutId() {
        return R.layout.at;
    }

    @Override
    public void afterInjectView(View view) {
        StatusBarUtils.setStatusBarColor(getContext(), 0xff000000);
        lineComment.setVisibility(View.GONE);
        imgOwenZan.setVisibility(View.GONE);
        tvZanZan.setVisibility(View.GONE);
        tv_send.setVisibility(View.VISIBLE);
        etComment.setHint("我来说两句...");
        llinputmethod.setVisibility(View.GONE);
        initEditText();
        rlRoot.setKeyboardListener(new SoftKeyboardSizeWatchLayout.KeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                llinputmethod.setVisibility(View.VISIBLE);
                rlRoot.setBackgroundColor(ColorUtils.getColor(getContext(), R.color.ar));
            }

            @Override
            public void onKeyboardHidden() {
                rlRoot.setBackgroundColor(ColorUtils.getColor(getContext(), R.color.oo));
                llinputmethod.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(comment)) {
                    // The text is read again here, though the send click already trimmed it into
                    // comment.
                    comment = etComment.getText().toString().trim();
                    Intent intent = new Intent();
                    intent.putExtra("text", comment);
                    setResult(RESULT_OK, intent);
                } else {
                    setResult(RESULT_CANCELED);
                }
                finish();
                // Zero animations make the box vanish at once instead of playing the default exit
                // transition.
                overridePendingTransition(0, 0);
            }
        });
    }

    private void initEditText() {
        // Caps input at 200 characters.
        etComment.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});

        //未登录时按下输入框，记录一次登录快捷入口的统计
        etComment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && !LoginManager.isLogin()) {
                    StatisticsTracker.getInstance().trackEvent("statistic/login_express", "entrance", "comment");
                }
                // Returning false leaves the touch to the edit text, so focus and cursor handling
                // go on as usual.
                return false;
            }
        });

        etComment.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // This counts untrimmed text, so a box holding only spaces enables send, but the
                // click then trims it to empty and keeps the keyboard up.
                if (s.length() > 0) {
                    tv_send.setEnabled(true);
                    tv_send.setTextColor(ColorUtils.getColor(getContext(), R.color.ce));
                } else {
                    tv_send.setEnabled(false);
                    tv_send.setTextColor(ColorUtils.getColor(getContext(), R.color.bu));
                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        KeyboardUtils.hideKeyboardOnTouch(getContext(), event, llinputmethod);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Each time the window gains focus, including when it first appears, the box takes focus
        // and the keyboard is raised.
        if (hasFocus) {
            etComment.requestFocus();
            KeyboardUtils.showKeyboard(etComment);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // As on hide, the exit animation is dropped.
        overridePendingTransition(0, 0);
    }

    @OnClick(R.id.tv_send)
    public void onClick() {
        comment = etComment.getText().toString().trim();
        // Without a connection only a toast is shown and the keyboard stays up, but comment still
        // keeps the trimmed text.
        if (NetworkUtils.isNetworkConnected(this)) {
            if (!TextUtils.isEmpty(comment)) {
                // Hiding the keyboard leads to onKeyboardHidden, which sets the result and
                // finishes.
                KeyboardUtils.hideKeyboard(etComment);
            }
        } else {
            ToastUtils.showToast("网络连接断开了", Gravity.CENTER);
        }
    }
}
