/*
 * Lets the user type a short bullet comment of up to 30 characters and return it to the caller as
 * the activity result. The keyboard opens when the window gains focus, and the input row and dim
 * layer show only while the keyboard is up. When the layout reports the keyboard hidden, the
 * screen closes. Sending stores the text under "danmu" with RESULT_OK, or RESULT_CANCELED when it
 * is empty, then hides the keyboard, so the close goes through the keyboard listener. Pausing also
 * closes the screen, and the close plays no transition animation.
 */
package com.selvovel.dbm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.ui.view.CommentLayout;
import com.selvovel.dbm.ui.view.SoftKeyboardSizeWatchLayout;
import com.selvovel.dbm.utils.KeyboardUtils;

@NBSInstrumented
public class FullDanmuActivity extends BaseActivity implements TraceFieldInterface {
    /**
     * These four fields are filled by FullDanmuActivity_ViewBinding and set to null again by its
     * unbind.
     */
    @BindView(R.id.j3)
    SoftKeyboardSizeWatchLayout rlRoot;
    @BindView(R.id.gt)
    CommentLayout llinputmethod;
    @BindView(R.id.a1d)
    View lineComment;
    @BindView(R.id.a1u)
    View layer;
    /**
     * Only set and read inside onClick.
     */
    private String commentText;

    @Override
    public int getLayoutId() {
        return R.layout.at;
    }


    @Override
    public void afterInjectView(View view) {
        // The separator line is hidden on this screen.
        lineComment.setVisibility(View.GONE);
        // The input is set up with a send threshold of 0, a 30-character limit, send mode on and a
        // hint text.
        llinputmethod.setLoginPromptOnTouch().setSendThreshold(0).setMaxLength(30).setSendMode(true).setCommentHintText("发个弹幕吧");
        rlRoot.setKeyboardListener(new SoftKeyboardSizeWatchLayout.KeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardSize) {
                llinputmethod.setVisibility(View.VISIBLE);
                layer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onKeyboardHidden() {
                // After unbind the bound views are null, so a keyboard event that arrives late
                // does nothing.
                if (llinputmethod != null) {
                    llinputmethod.setVisibility(View.GONE);
                    layer.setVisibility(View.GONE);
                    // Closing the keyboard ends the screen, which is also how a send finishes.
                    onBackPressed();
                }
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The keyboard is requested only once the window has focus, because a soft keyboard needs
        // a focused window.
        if (hasFocus) {
            llinputmethod.showKeyboard();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen in any way closes it instead of letting it stay behind.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The 0, 0 arguments close the screen with no exit animation.
        overridePendingTransition(0, 0);
    }

    @OnClick(R.id.tv_send)
    public void onClick() {
        commentText = llinputmethod.getCommentText();
        llinputmethod.setVisibility(View.GONE);
        layer.setVisibility(View.GONE);
        // An empty input gives RESULT_CANCELED, so the caller gets text only when something was
        // typed.
        if (!TextUtils.isEmpty(commentText)) {
            Intent intent = new Intent();
            intent.putExtra("danmu", commentText);
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_CANCELED);
        }
        // Hiding the keyboard triggers onKeyboardHidden, which closes the screen and delivers the
        // result set above.
        KeyboardUtils.hideKeyboard(llinputmethod);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch may hide the keyboard, and so close the screen, but the event is still
        // dispatched as normal.
        KeyboardUtils.hideKeyboardOnTouch(getContext(), ev, llinputmethod);
        return super.dispatchTouchEvent(ev);
    }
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
    public void onPostResume(){
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart(){
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();}

    @Override
    public void onStop(){
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();}
}
