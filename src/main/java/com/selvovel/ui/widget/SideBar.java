/*
 * Draws its letters centred in equal-height cells down the view and maps each touch's Y coordinate
 * to a cell index, clamped to the list. The listener hears the letter on a finger down, on a move
 * only when the cell changes, and on up or cancel with the last letter, after which the selection
 * clears. The selected cell is drawn in the highlight colour; setLetter swaps the list and resets
 * the selection.
 */
package com.selvovel.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Letter index bar beside a list: touching or sliding over a letter reports it together with the
 * touch action (down, move, up/cancel), so the host can scroll its list and show or hide its
 * letter popup.
 */
public class SideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter, int action);
    }

    private OnTouchingLetterChangedListener listener;
    private final Paint paint = new Paint();
    /**
     * Defaults to 27 entries, "#" then A to Z.
     */
    private String[] letters = new String[]{"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private TextView textView;
    /**
     * -1 means no letter is touched, and no letter is drawn highlighted.
     */
    private int selectedIndex = -1;

    public SideBar(Context context) {
        super(context);
        init();
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        paint.setTypeface(Typeface.DEFAULT);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        // 11sp, scaled with the user's font size setting.
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * The popup that shows the touched letter; the listener shows and hides it.
     */
    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setLetter(String[] letters) {
        // null becomes an empty array, so drawing and touch handling turn into no-ops instead of
        // failing.
        this.letters = letters == null ? new String[0] : letters;
        selectedIndex = -1;
        // The number of cells may have changed, so both a layout and a redraw are requested.
        requestLayout();
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.length == 0) {
            return;
        }
        // For example, a 540px-high bar with 27 letters gives 20px per cell.
        float cell = (float) getHeight() / letters.length;
        float x = getWidth() / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // fm.top is negative, so this places the baseline so the text's full height sits centred
        // in its cell.
        float baselineOffset = (cell - (fm.bottom - fm.top)) / 2f - fm.top;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == selectedIndex ? Color.parseColor("#ff5a37") : Color.parseColor("#1e1e1e"));
            canvas.drawText(letters[i], x, cell * i + baselineOffset, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Even with nothing to show the gesture is consumed, so touches never fall through to
        // views beneath.
        if (letters.length == 0 || getHeight() == 0) {
            return true;
        }
        int action = event.getActionMasked();
        // For example, y = 105 on a 540px bar with 27 letters gives 5.25, truncated to 5, which is
        // "E"; the clamp below keeps drags above or below the bar on the first or last letter.
        int index = (int) (event.getY() / getHeight() * letters.length);
        index = Math.max(0, Math.min(letters.length - 1, index));
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                selectedIndex = index;
                notifyLetter(action);
                break;
            case MotionEvent.ACTION_MOVE:
                // Sliding within one cell does not repeat the callback.
                if (index != selectedIndex) {
                    selectedIndex = index;
                    notifyLetter(action);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Up or cancel reports the letter last touched, so the host can hide its popup,
                // and only then clears the selection.
                notifyLetter(action);
                selectedIndex = -1;
                break;
            default:
                break;
        }
        invalidate();
        // Returning true for every event keeps the whole gesture here from the first finger down
        // onward.
        return true;
    }

    private void notifyLetter(int action) {
        // Skips the call when nothing is selected, for example an up with no earlier down.
        if (selectedIndex < 0 || selectedIndex >= letters.length) {
            return;
        }
        if (listener != null) {
            listener.onTouchingLetterChanged(letters[selectedIndex], action);
        }
    }
}
