/*
 * Builds a centred, semi-transparent dark box holding a ProgressBar and a text line, and lays it
 * over the views beneath it. hide makes it GONE; no method here makes it visible again.
 */
package com.selvovel.dbm.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading overlay: a spinner with an optional text, shown over a page while a request runs.
 * hide() takes it away; reset() puts the text back to its default.
 */
public class LoadingView extends FrameLayout {
    private static final String DEFAULT_TEXT = "\u52a0\u8f7d\u4e2d...";
    private TextView textView;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        // 16 dp of padding around the spinner and the text, converted to pixels for this screen's
        // density.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        box.setPadding(pad, pad, pad, pad);
        box.setBackgroundColor(Color.parseColor("#b3000000"));
        box.addView(new ProgressBar(context));
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setText(DEFAULT_TEXT);
        box.addView(textView);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // A clickable view consumes the touches it receives, so taps on the overlay do not reach
        // the views behind it.
        setClickable(true);
    }

    public void hide() {
        // GONE rather than INVISIBLE also frees the space the overlay took in its parent.
        setVisibility(GONE);
    }

    /** Back to the default text. */
    public void reset() {
        textView.setText(DEFAULT_TEXT);
    }
}
