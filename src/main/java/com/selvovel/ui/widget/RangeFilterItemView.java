package com.selvovel.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.selvovel.res.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * One range row of the advanced filter (price, car age, mileage): a title that shows the chosen
 * range on its right ("不限…" when nothing is narrowed) above a two-thumb RangeBar from 0 to the
 * bar's maximum. Changes go to the listener with this view as the source.
 */
public class RangeFilterItemView extends LinearLayout {

    private final BarTextView titleView;
    private final RangeBar dataView;
    private final int checkColor;
    private final int defaultColor;

    private BigDecimal minStep = BigDecimal.ONE;
    private double maxValue;
    private String tipFormat = "";
    private String unit = "";
    private RangeBar.OnRangeChangedListener listener;

    public RangeFilterItemView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        Resources res = getResources();

        titleView = new BarTextView(context);
        titleView.setTextColor(res.getColor(R.color.vertical_chose_title_color));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.vertical_chose_size_title));
        checkColor = res.getColor(R.color.vertical_chose_right_check);
        defaultColor = res.getColor(R.color.vertical_chose_right_default);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, res.getDimensionPixelSize(R.dimen.vertical_chose_title)));

        dataView = new RangeBar(context);
        LayoutParams barLP = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        barLP.bottomMargin = res.getDimensionPixelSize(R.dimen.vertical_chose_padd);
        addView(dataView, barLP);
        dataView.setMinStep(minStep);
    }

    public BarTextView getTitleView() {
        return titleView;
    }

    public RangeBar getDataView() {
        return dataView;
    }

    public RangeFilterItemView setMinStep(BigDecimal minStep) {
        this.minStep = minStep == null ? BigDecimal.ONE : minStep;
        dataView.setMinStep(this.minStep);
        return this;
    }

    /**
     * @param title     row title
     * @param tipFormat text shown while the whole range is chosen, e.g. "不限车价"
     * @param labels    tick labels under the bar
     * @param max       bar maximum (its minimum is 0)
     * @param left      chosen lower value
     * @param right     chosen upper value; at or above max means no upper limit
     * @param unit      unit after the values, e.g. "万元"
     * @param listener  told of every change, with this view as the source
     */
    public RangeFilterItemView setRangeData(CharSequence title, String tipFormat, String[] labels, double max,
                                            double left, double right, String unit,
                                            RangeBar.OnRangeChangedListener listener) {
        this.tipFormat = tipFormat == null ? "" : tipFormat;
        this.unit = unit == null ? "" : unit;
        this.maxValue = max;
        this.listener = listener;
        titleView.setText(title);
        double low = Math.max(0, Math.min(left, max));
        double high = right <= 0 || right > max ? max : right;
        dataView.setLabels(labels).setMaxValue(max).setRange(low, Math.max(low, high));
        dataView.setOnRangeChangedListener(new RangeBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(View rangeBar, double leftValue, double rightValue, boolean byTouch) {
                updateTip(leftValue, rightValue);
                if (RangeFilterItemView.this.listener != null) {
                    RangeFilterItemView.this.listener.onRangeChanged(RangeFilterItemView.this, leftValue, rightValue, byTouch);
                }
            }
        });
        updateTip(low, Math.max(low, high));
        return this;
    }

    public double getMinValue() {
        return 0;
    }

    public double getMaxValue() {
        return maxValue;
    }

    /**
     * Back to the whole range, without telling the listener.
     */
    public void clearSelection() {
        dataView.setRange(0, maxValue);
        updateTip(0, maxValue);
    }

    public void setContentPadding(int left, int top, int right, int bottom) {
        titleView.setPadding(left, top, right, 0);
        dataView.setPadding(left, 0, right, bottom);
    }

    private void updateTip(double left, double right) {
        boolean noLow = left <= 0;
        boolean noHigh = right >= maxValue;
        String tip;
        if (noLow && noHigh) {
            tip = tipFormat;
        } else if (noHigh) {
            tip = format(left) + unit + "以上";
        } else if (noLow) {
            tip = format(right) + unit + "以下";
        } else {
            tip = format(left) + "-" + format(right) + unit;
        }
        titleView.setTextAndColor(tip, noLow && noHigh ? defaultColor : checkColor);
    }

    private String format(double value) {
        return BigDecimal.valueOf(value).setScale(minStep.scale(), RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
