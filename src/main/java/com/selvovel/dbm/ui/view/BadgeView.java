/*
 * Shows a small rounded label and hides itself when its text is null or "0" while hideOnNull is
 * true. Every constructor ends in initView. initView gives the view FrameLayout params with
 * top-right gravity, styles it and calls setBadgeCount(0), so a new badge starts hidden.
 * setTargetView places the badge over another view by putting both in one FrameLayout, and the
 * gravity and margin methods then position it inside that frame. setBadgeCount, setPoint and
 * setHideOnNull all pass text through the setText override, so each of them ends in a visibility
 * check.
 */
package com.selvovel.dbm.ui.view;

import com.selvovel.dbm.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;


/**
 * @Description: 未读消息提示
 */

@SuppressLint("AppCompatCustomView")
public class BadgeView extends TextView {

    /**
     * When true, the setText override hides the badge for null text or "0". When false, every
     * setText makes the badge visible.
     */
    private boolean hideOnNull = true;
    private boolean pointMode = false;

    public BadgeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    /**
     * Runs from the three-argument constructor, which the other two reach through this(...).
     * During construction no params are attached yet, so the FrameLayout params are set here. The
     * gravity and margin methods cast to FrameLayout.LayoutParams and depend on these params.
     */
    private void initView() {

        // set default layout params when none are set yet
        if (!(getLayoutParams() instanceof ViewGroup.LayoutParams)) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.RIGHT);
            setLayoutParams(params);
        }

        setTextColor(Color.WHITE);
        setTypeface(Typeface.DEFAULT_BOLD);

        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setPadding(dpToPx(5), dpToPx(1), dpToPx(5), dpToPx(1));
        setBadgeBackground(9, Color.parseColor("#d3321b"));
        setGravity(Gravity.CENTER);
        setHideOnNull(true);
        // This call sets the text size, padding and gravity again and replaces the background
        // above with one colored from R.color.color_05a1f1. It then sets the text "0", which hides
        // the badge.
        setBadgeCount(0);
    }

    /**
     * 设置小红点背景
     *
     * @param cornerRadius 圆角(dp)
     * @param color 背景色
     */
    public void setBadgeBackground(int cornerRadius, int color) {
        // The dp radius is converted once and used for all eight values RoundRectShape takes, an x
        // and a y radius for each of the four corners. With density 2, cornerRadius 9 gives 18.5,
        // which truncates to 18 px.
        int px = dpToPx(cornerRadius);
        float[] outerRadii = new float[]{px, px, px, px, px, px, px, px};
        RoundRectShape roundRectShape = new RoundRectShape(outerRadii, null, null);
        ShapeDrawable drawable = new ShapeDrawable(roundRectShape);
        drawable.getPaint().setColor(color);
        // setBackground exists from API 16; older releases only have setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(drawable);
        } else {
            setBackgroundDrawable(drawable);
        }
    }

    //未读数字空时是否隐藏
    public boolean isHideOnNull() {
        return hideOnNull;
    }

    //未读数字空时是否隐藏
    public void setHideOnNull(boolean hideOnNull) {
        this.hideOnNull = hideOnNull;
        // Sends the current text back through the setText override, so the new setting takes
        // effect on visibility at once.
        setText(getText());
    }

    //未读数据改变刷新UI
    @Override
    public void setText(CharSequence text, BufferType type) {
        //未读数字空时是否隐藏
        if (isHideOnNull() && (text == null || text.toString().equalsIgnoreCase("0"))) {
            // The check compares the whole string, so only null or exactly "0" hides the badge,
            // while "00" or " " stay visible. super.setText still runs when the badge is hidden,
            // so the text is kept for getBadgeCount.
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
        super.setText(text, type);
    }

    /**
     * Turns the badge into a small dot: text size 5 in the default sp unit, 1 dp padding, 5 dp
     * margins and a 5 dp corner radius in the given color. Width and height are 15 raw pixels. The
     * text is a single space, so the hide check does not fire.
     */
    public void setPoint(int color) {
        setTextSize(5);

        setPadding(
                dpToPx(1),
                dpToPx(1),
                dpToPx(1),
                dpToPx(1)
        );

        setText(" ");
        pointMode = true;

        setWidth(15);
        setHeight(15);

        setBadgeMargin(5);
        setBadgeBackground(5, color);
        requestLayout();
    }

    /**
     * Integer.parseInt throws NumberFormatException for null or non-numeric text, so the " " left
     * by setPoint or the text "abc" returns null, while "12" returns 12.
     */
    public Integer getBadgeCount() {
        String text = null;
        if (getText() != null) {
            text = getText().toString();
        }
        Integer number = null;
        try {
            number = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            number = null;
        }
        return number;
    }

    /**
     * Restores the numeric style that setPoint changes, forces hideOnNull back to true, then sets
     * the count as text. A count of 0 hides the badge.
     */
    public void setBadgeCount(int count) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setTextColor(Color.parseColor("#ffffff"));
        setPadding(dpToPx(5), dpToPx(1), dpToPx(5), dpToPx(1));
        setBadgeBackground(9, android.support.v4.content.ContextCompat.getColor(getContext(), R.color.color_05a1f1));
        setGravity(Gravity.CENTER);
        setHideOnNull(true);
        setText(String.valueOf(count));
    }

    public int getBadgeGravity() {
        // This method and the margin methods cast the params, so they throw ClassCastException if
        // a parent has replaced them with a type other than FrameLayout.LayoutParams.
        return ((FrameLayout.LayoutParams) getLayoutParams()).gravity;
    }

    public void setBadgeGravity(int gravity) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.gravity = gravity;
        setLayoutParams(params);
    }

    /**
     * Takes dp and stores pixels; for example, 5 dp at density 2 becomes 10 px. setLayoutParams is
     * called again so the change triggers a new layout.
     */
    public void setBadgeMargins(int leftDp, int topDp, int rightDp, int bottomDp) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.leftMargin = dpToPx(leftDp);
        params.topMargin = dpToPx(topDp);
        params.rightMargin = dpToPx(rightDp);
        params.bottomMargin = dpToPx(bottomDp);
        setLayoutParams(params);
    }

    /**
     * Returns the stored pixel values, not the dp values passed to setBadgeMargins.
     */
    public int[] getBadgeMargin() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        return new int[]{
                params.leftMargin,
                params.topMargin,
                params.rightMargin,
                params.bottomMargin
        };
    }

    public void setBadgeMargin(int dp) {
        setBadgeMargins(dp, dp, dp, dp);
    }

    /** Same as setBadgeMargins. */
    public void setBadgeMargin(int leftDp, int topDp, int rightDp, int bottomDp) {
        setBadgeMargins(leftDp, topDp, rightDp, bottomDp);
    }

    /**
     * Detaches the badge from any current parent first, so a second call moves it. A null target
     * leaves it detached. If the target already sits in a FrameLayout, the badge is added there as
     * the last child and drawn on top.
     */
    public void setTargetView(View target) {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }

        if (target == null) {
            return;
        }

        if (target.getParent() instanceof FrameLayout) {
            ((FrameLayout) target.getParent()).addView(this);
        } else if (target.getParent() instanceof ViewGroup) {
            // use a new FrameLayout container, add it to parent and remove target
            ViewGroup parentContainer = (ViewGroup) target.getParent();
            // The index is read before removeView, because afterwards the target is no longer a
            // child and the wrapper could not take its slot.
            int groupIndex = parentContainer.indexOfChild(target);
            parentContainer.removeView(target);

            FrameLayout badgeContainer = new FrameLayout(getContext());
            // The wrapper takes over the target's original params so it fills the same slot in the
            // parent, and the target then fills the wrapper.
            ViewGroup.LayoutParams parentLayoutParams = target.getLayoutParams();
            badgeContainer.setLayoutParams(parentLayoutParams);
            target.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
            );

            parentContainer.addView(badgeContainer, groupIndex, parentLayoutParams);
            badgeContainer.addView(target);

            // Added after the target so the badge draws above it, placed by the gravity set in
            // initView.
            badgeContainer.addView(this);
        } else if (target.getParent() == null) {
        }
    }

    /**
     * Adding 0.5 before truncating rounds positive values to the nearest pixel: density 1.5 and 5
     * dp give 7.5 + 0.5 = 8.
     */
    private int dpToPx(float dp) {
        return (int) (getContext().getResources().getDisplayMetrics().density * dp + 0.5f);
    }
}
