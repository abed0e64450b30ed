/*
 * Shows a full-screen popup holding a white panel, with a dimmed area below it that closes the
 * popup on tap. The panel has eight preset price ranges in a four-column grid, a text line with
 * the current range, a two-thumb SeekBarPressure and a confirm button. Thumb values run from 0 to
 * 51, where 51 means no upper limit. A preset tap or the confirm button goes through apply, which
 * turns the values into min and max strings, closes the popup and tells both price listeners if
 * they are set. selectedPreset holds the highlighted preset's index, or -1 after the thumbs are
 * moved by hand.
 */
package com.selvovel.dbm.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Price filter drop-down of the new-car lists: preset ranges in 万 and a two-thumb bar from 0 to
 * 50万 (the far right end = no upper limit) with a confirm button. A choice closes the popup and
 * is reported as (min, max, label); an empty min or max means no limit on that side.
 */
public class PriceFilterPopup extends PopupWindow {

    /**
     * Gets the same min, max and label as PriceFilterCallback; apply calls both when both are set.
     */
    public interface PriceFilterListener {
        void onPriceSelected(String min, String max, String label);
    }

    public interface PriceFilterCallback {
        void onPriceFilter(String priceMin, String priceMax, String priceLabel);
    }

    private static final String[] PRESET_LABELS = {"\u4e0d\u9650\u4ef7\u683c", "5\u4e07\u4ee5\u5185", "5-10\u4e07", "10-15\u4e07",
            "15-20\u4e07", "20-30\u4e07", "30-50\u4e07", "50\u4e07\u4ee5\u4e0a"};
    /**
     * Each pair is {low, high} for the label at the same index; a high of 51 means no upper limit
     * and a low of 0 means no lower limit.
     */
    private static final int[][] PRESET_RANGES = {{0, 51}, {0, 5}, {5, 10}, {10, 15}, {15, 20}, {20, 30}, {30, 50}, {50, 51}};

    private final Context context;
    private final String sourceKey;
    private final TextView rangeText;
    private final SeekBarPressure seekBar;
    private final GridLayout presetGrid;
    private PriceFilterListener priceFilterListener;
    private PriceFilterCallback priceFilterCallback;
    private PopupCallbacks.OnPopupCloseListener closeListener;
    /**
     * Index into PRESET_LABELS of the highlighted cell; -1 highlights none.
     */
    private int selectedPreset = 0;

    public PriceFilterPopup(Context context, String sourceKey) {
        super(context);
        this.context = context;
        this.sourceKey = sourceKey;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        int pad = dp(15);
        panel.setPadding(pad, pad, pad, pad);
        presetGrid = new GridLayout(context);
        presetGrid.setColumnCount(4);
        for (int i = 0; i < PRESET_LABELS.length; i++) {
            final int index = i;
            TextView cell = new TextView(context);
            cell.setText(PRESET_LABELS[i]);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            // Four cells per row share the screen width less the panel padding, minus the 4 dp
            // margins on both sides; at 1080 px wide and density 3 this is 990 / 4 = 247, minus
            // 24, giving 223 px.
            lp.width = (context.getResources().getDisplayMetrics().widthPixels - 2 * pad) / 4 - dp(8);
            lp.height = dp(32);
            lp.setMargins(dp(4), dp(4), dp(4), dp(4));
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Moves the thumbs to the preset's range and applies it with the preset's own
                    // label rather than one built by label.
                    selectedPreset = index;
                    seekBar.setProgressHigh(PRESET_RANGES[index][1]);
                    seekBar.setProgressLow(PRESET_RANGES[index][0]);
                    apply(PRESET_RANGES[index][0], PRESET_RANGES[index][1], PRESET_LABELS[index]);
                }
            });
            presetGrid.addView(cell, lp);
        }
        panel.addView(presetGrid);
        rangeText = new TextView(context);
        rangeText.setTextColor(Color.parseColor("#fa6230"));
        rangeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rangeText.setPadding(0, dp(12), 0, dp(4));
        panel.addView(rangeText);
        seekBar = new SeekBarPressure(context);
        seekBar.setOnSeekBarChangeListener(new SeekBarPressure.OnSeekBarChangeListener() {
            @Override
            public void onTrackingStart() {
            }

            @Override
            public void onProgressChanged(SeekBarPressure view, int leftIndex, int rightIndex) {
                // Any thumb movement clears the preset highlight and shows the text for the new
                // values.
                selectedPreset = -1;
                rangeText.setText(label(leftIndex, rightIndex));
                refreshPresets();
            }

            @Override
            public void onTrackingStop() {
            }
        });
        panel.addView(seekBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView confirm = new TextView(context);
        confirm.setText("\u786e\u5b9a");
        confirm.setGravity(Gravity.CENTER);
        confirm.setTextColor(Color.WHITE);
        confirm.setBackgroundColor(Color.parseColor("#2987fb"));
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies whatever range the thumbs show, with a label built from those values.
                int low = seekBar.getProgressLow();
                int high = seekBar.getProgressHigh();
                apply(low, high, label(low, high));
            }
        });
        LinearLayout.LayoutParams confirmLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40));
        confirmLp.topMargin = dp(12);
        panel.addView(confirm, confirmLp);
        root.addView(panel);
        View shade = new View(context);
        shade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // With height 0 and weight 1, the shade fills all the height left below the panel, so a
        // tap there closes the popup.
        root.addView(shade, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x66000000));
        // The internal listener is registered through super, and the override below only stores a
        // caller's listener, so a caller cannot replace the close notification; closeListener runs
        // first, then the caller's listener.
        super.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (closeListener != null) {
                    closeListener.onPopupClose();
                }
                if (extraDismissListener != null) {
                    extraDismissListener.onDismiss();
                }
            }
        });
        reset();
    }

    private OnDismissListener extraDismissListener;

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        // Keeps the listener for the internal dismiss handler instead of handing it to
        // PopupWindow.
        this.extraDismissListener = onDismissListener;
    }

    public void setPriceFilterListener(PriceFilterListener listener) {
        this.priceFilterListener = listener;
    }

    public void setPriceFilterCallback(PriceFilterCallback callback) {
        this.priceFilterCallback = callback;
    }

    public void setOnPopupCloseListener(PopupCallbacks.OnPopupCloseListener listener) {
        this.closeListener = listener;
    }

    /** Puts the thumbs on min and max (in 万; max 0 = no upper limit). */
    public void setPriceRange(int min, int max) {
        // A max of 0 or below, or above 51, becomes 51, and min is kept between 0 and high; (10,
        // 30) puts the thumbs on 10 and 30, while (60, 0) puts both on 51.
        int high = max <= 0 ? 51 : Math.min(max, 51);
        seekBar.setProgressHigh(high);
        seekBar.setProgressLow(Math.max(0, Math.min(min, high)));
        selectedPreset = -1;
        // The text is built from the values the bar reports back, not from the arguments.
        rangeText.setText(label(seekBar.getProgressLow(), seekBar.getProgressHigh()));
        refreshPresets();
    }

    /**
     * Refreshes the look: with isDefault the "不限价格" preset is marked (and, with
     * resetRange, the thumbs go back to both ends).
     */
    public void updateState(boolean isDefault, boolean resetRange) {
        // When isDefault is false only the highlight is redrawn; selectedPreset and the text stay
        // as they were.
        if (isDefault) {
            selectedPreset = 0;
            if (resetRange) {
                seekBar.setProgressHigh(51);
                seekBar.setProgressLow(0);
            }
            rangeText.setText(PRESET_LABELS[0]);
        }
        refreshPresets();
    }

    /** No limit on either side. */
    public void reset() {
        seekBar.setProgressHigh(51);
        seekBar.setProgressLow(0);
        selectedPreset = 0;
        rangeText.setText(PRESET_LABELS[0]);
        refreshPresets();
    }

    /**
     * Grid children were added in PRESET_LABELS order, so child i is preset i.
     */
    private void refreshPresets() {
        for (int i = 0; i < presetGrid.getChildCount(); i++) {
            TextView cell = (TextView) presetGrid.getChildAt(i);
            boolean selected = i == selectedPreset;
            cell.setBackgroundColor(selected ? Color.parseColor("#e9f2ff") : Color.parseColor("#f5f5f5"));
            cell.setTextColor(selected ? Color.parseColor("#2987fb") : Color.parseColor("#1b1b1b"));
        }
    }

    private void apply(int low, int high, String label) {
        // A low of 0 and a high of 51 become empty strings, meaning no limit: preset {50, 51}
        // gives min "50" and max "", and preset {0, 5} gives min "" and max "5".
        String min = low <= 0 ? "" : String.valueOf(low);
        String max = high >= 51 ? "" : String.valueOf(high);
        rangeText.setText(label);
        refreshPresets();
        // The popup is dismissed before either price listener is called.
        dismiss();
        if (priceFilterListener != null) {
            priceFilterListener.onPriceSelected(min, max, label);
        }
        if (priceFilterCallback != null) {
            priceFilterCallback.onPriceFilter(min, max, label);
        }
    }

    /**
     * Builds the display text from thumb values. 0 with 51 gives the first preset label, a low of
     * 0 gives a label from high alone, and a high of 51 gives one from low alone; otherwise the
     * result is low-high plus a suffix, so 5 and 10 give "5-10" followed by it.
     */
    static String label(int low, int high) {
        boolean noMax = high >= 51;
        if (low <= 0 && noMax) {
            return PRESET_LABELS[0];
        }
        if (low <= 0) {
            return high + "\u4e07\u4ee5\u5185";
        }
        if (noMax) {
            return low + "\u4e07\u4ee5\u4e0a";
        }
        return low + "-" + high + "\u4e07";
    }

    private int dp(float dp) {
        // Converts dp to pixels with this popup's context, truncating the result.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
