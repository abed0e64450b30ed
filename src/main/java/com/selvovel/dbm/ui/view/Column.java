/*
 * Draws a vertical bar chart over a dashed horizontal grid, with axis labels on the left. Each
 * data entry gets a bar drawn over a full-height background bar, a label beneath it and an
 * optional title at the top. Colors, text sizes, bar width and paddings come from the Column
 * styleable attributes, and init turns them into paints and text line heights. Data arrive through
 * setData or addData, and the scale through setMax or optional setLeftText labels. Each draw pass
 * recomputes the content area, draws the grid rows, then walks the entries left to right,
 * advancing contentLeft by bar width plus an even gap.
 */
package com.selvovel.dbm.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.selvovel.widget.R;

import java.util.ArrayList;
import java.util.List;

public class Column extends View {
    Paint columnPaint;
    Paint backgroundPaint;
    Paint textPaint, descPaint;
    float lineTextSize, lineDesSize;
    /**
     * Number of grid steps. The bar height per unit is the content height divided by this, and
     * without setLeftText the axis shows 0 through maxValue.
     */
    int maxValue = 5;
    /**
     * Optional axis labels, bottom row first; when set, they replace the 0..maxValue numbers and
     * are spread evenly over the content height.
     */
    private String leftTexts[];
    private List<ColumnEntry> dataList;
    Context context;
    private int contentHeight, contentWidth;
    int columnColor = 0xFF2987FB;
    int baseColor = 0xFFE5F0FA;
    int lineColor = 0xFFC4C7CF;
    int lineTextColor = 0xFF8A8F98;
    int lineDesColor = 0xFF5B5F68;
    int lineTitleColor = 0xFF2987FB;
    int cornerRadius = 0;
    private int textLineHeight, descLineHeight;
    private float columnWidth;
    private boolean showScore = false;
    /**
     * Set by setTopSpaced to either 0 or one description line height, and added to every vertical
     * position in draw and drawBar.
     */
    private int topOffset = 0;
    int contentLeft;
    private float lineTextPadding, lineDesPadding;

    public Column(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Column);
        this.baseColor = a.getColor(R.styleable.Column_column_base_color, baseColor);
        this.columnColor = a.getColor(R.styleable.Column_column_color, columnColor);
        this.lineColor = a.getColor(R.styleable.Column_column_line_color, lineColor);
        this.lineTextColor = a.getColor(R.styleable.Column_line_text_color, lineTextColor);
        this.lineDesColor = a.getColor(R.styleable.Column_line_des_color, lineDesColor);
        this.lineTitleColor = a.getColor(R.styleable.Column_line_title_color, lineTitleColor);
        this.lineTextSize = a.getDimension(R.styleable.Column_line_text_size, dp2px(context, 10));
        this.lineDesSize = a.getDimension(R.styleable.Column_line_des_size, dp2px(context, 11));
        this.columnWidth = a.getDimension(R.styleable.Column_colume_width, dp2px(context, 20));
        this.lineTextPadding = a.getDimension(R.styleable.Column_line_text_padding, 0);
        this.lineDesPadding = a.getDimension(R.styleable.Column_line_des_padding, 0);
        a.recycle();
        this.context = context;
        init();
    }

    public Column(Context context) {
        this(context, null, 0);
    }

    public Column(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Converts dp to pixels rounding to nearest, e.g. 10dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dp2px(Context context, float value) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (value * scale + 0.5f);
    }

    private void init() {
        columnPaint = new Paint();
        columnPaint.setAntiAlias(true);
        columnPaint.setColor(this.columnColor);
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(this.baseColor);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Align.CENTER);
        textPaint.setTextSize(this.lineTextSize);
        textPaint.setColor(this.lineTextColor);
        descPaint = new Paint();
        descPaint.setAntiAlias(true);
        descPaint.setTextAlign(Align.CENTER);
        descPaint.setTextSize(this.lineDesSize);
        descPaint.setColor(this.lineDesColor);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Works out to -top - bottom of the font metrics, e.g. top -12 and bottom 3 give 2 * (7.5
        // - 3) = 9; it is the margin unit around the chart.
        this.textLineHeight = Math.round(2 * ((fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom));
        fontMetrics = descPaint.getFontMetrics();
        this.descLineHeight = Math.round(2 * ((fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom));
        // Passes the current padding through the override below so the text margins are added on
        // construction.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        setTopSpaced(false);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // Adds one text line height to left and right and two to top and bottom on top of the
        // given values, so passing the current padding back in adds them again.
        super.setPadding(left + this.textLineHeight, top + 2 * this.textLineHeight, right + this.textLineHeight, bottom + 2 * this.textLineHeight);
    }

    public void setShowScore(boolean show) {
        this.showScore = show;
        postInvalidate();
    }

    public void setTopSpaced(boolean hasSpace) {
        if (hasSpace) {
            this.topOffset = this.descLineHeight;
        } else {
            this.topOffset = 0;
        }
        postInvalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        if (this.dataList != null) {
            int size = this.dataList.size();
            if (size > 0) {
                // The content size is recomputed on every pass from the current view size and
                // padding, minus the top offset and one description line reserved for the labels
                // under the bars.
                this.contentWidth = getWidth() - getPaddingRight() - getPaddingLeft();
                this.contentHeight = (getHeight() - getPaddingBottom()) - getPaddingTop();
                this.contentHeight = (this.contentHeight - this.topOffset) - this.descLineHeight;
                ColumnEntry entry;
                float y;
                float x;
                String text;
                // Integer division, so each unit is a whole pixel count: 203 / 5 gives 40.
                float height = this.contentHeight / this.maxValue;
                this.contentLeft = getPaddingLeft()+ dp2px(getContext(),15);
                float widthText = 0;
                if (this.leftTexts != null) {
                    for (int i = 0; i < this.leftTexts.length; i++) {
                        text = this.leftTexts[i];
                        // Only the first label is measured, and every row uses that width for its
                        // x position and the start of its dashed line.
                        if (widthText == 0) {
                            widthText = this.textPaint.measureText(text);
                        }
                        x = getPaddingLeft() + widthText + this.lineTextPadding;
                        // 只有一行文字时避免除以0
                        int divisor = this.leftTexts.length - 1;
                        if (divisor == 0) {
                            divisor = 1;
                        }
                        // contentHeight / divisor is integer division; with contentHeight 200 and
                        // five labels, the divisor is 4 and rows sit 50px apart, starting at the
                        // bottom.
                        y = ((float) (getPaddingTop() + this.topOffset)) + (this.contentHeight - this.contentHeight / divisor * i - (2 * this.lineTextPadding));
                        drawText(canvas, text,x,y+textLineHeight/2, this.textPaint);
                        drawDashLine(canvas, (x + widthText) + this.lineTextPadding, y, (float) contentWidth, y);
                    }
                } else {
                    for (int i = 0; i < maxValue + 1; i++) {
                        text = i + "";
                        if (widthText == 0) {
                            widthText = this.textPaint.measureText(text);
                        }
                        x = getPaddingLeft() + widthText + this.lineTextPadding;
                        // Row i sits i units above the bottom: with contentHeight 200 and a unit
                        // of 40, i = 0 lies at 200 and i = 5 at 0, each then shifted by top
                        // padding and topOffset.
                        y = (((float) this.contentHeight) - ((i) * height))- (2 * this.lineTextPadding) + getPaddingTop() + this.topOffset;;
                        drawText(canvas, text,x,y+textLineHeight/2, this.textPaint);
                        drawDashLine(canvas, (x + widthText) + this.lineTextPadding, y, (float) this.contentWidth, y);
                    }
                }
                this.contentLeft = this.contentLeft + ((int) ((widthText + this.lineTextPadding)));
                // Even gap between bars, e.g. contentWidth 600, contentLeft 60 and four 40px bars
                // give (600 - 60 - 160) / 3 = 126.
                int space = (int) ((((float) this.contentWidth) - this.contentLeft - (this.columnWidth * size)) / (size - 1));
                for (int i = 0; i < size; i++) {
                    entry = this.dataList.get(i);
                    float value = toFloat(entry.value);
                    // Non-numeric values parse to 0 and still draw, while a negative value draws
                    // nothing and leaves contentLeft unchanged, so the next entry takes its slot.
                    if (value >= 0) {
                        // The background bar spans the full height, and the value bar drawn over
                        // it shares its bottom edge; value 3 with a 40px unit on a 200px chart
                        // starts at 200 - 120 = 80.
                        drawBar(canvas, contentLeft, 0, this.backgroundPaint);
                        drawBar(canvas, contentLeft, this.contentHeight - (value * height), this.columnPaint);
                        // Reset on every entry because a title draw switches this shared paint to
                        // the title color.
                        this.descPaint.setColor(this.lineDesColor);
                        drawText(canvas, entry.label, ((float) this.contentLeft) + (this.columnWidth / 2), (((((this.contentHeight + getPaddingBottom()) + this.descLineHeight) + this.lineTextPadding) + this.textLineHeight) + this.topOffset), this.descPaint);

                        if (entry.title != null) {
                            this.descPaint.setColor(this.lineTitleColor);
                            drawText(canvas, entry.title, ((float) this.contentLeft) + (this.columnWidth / 2), (float) getPaddingTop(), this.descPaint);
                        }
                        this.contentLeft = (int) (((float) (this.contentLeft)) +( space + this.columnWidth));
                    }
                }
            }
        }
        super.draw(canvas);
    }

    /**
     * Returns 0 for null or unparsable text, since any exception is swallowed.
     */
    private float toFloat(String score) {
        float value = 0.0f;
        try {
            value = Float.parseFloat(score);
        } catch (Exception e) {

        }
        return value;
    }

    /**
     * Neither this nor setMax redraws, so the change only shows on the next draw.
     */
    public void setLeftText(String leftText[]) {
        leftTexts = leftText;
    }

    public void setMax(int max) {
        this.maxValue = max;
    }

    /**
     * Keeps the caller's list, so later changes to it appear on the next draw.
     */
    public void setData(List<ColumnEntry> data) {
        this.dataList = data;
        postInvalidate();
    }

    /**
     * Creates the list on first use; the arguments follow ColumnEntry's value, label, title order.
     */
    public void addData(String value, String label, String title) {
        if (this.dataList == null) {
            this.dataList = new ArrayList();
        }
        this.dataList.add(new ColumnEntry(value, label, title));
        postInvalidate();
    }

    private void drawText(Canvas canvas, String text, float x, float y, Paint paint) {
        canvas.drawText(text, x, y, paint);
    }

    private void drawBar(Canvas canvas, int left, float top, Paint paint) {
        // The top is offset by top padding and topOffset, and every bar's bottom is contentHeight
        // plus bottom padding plus topOffset; cornerRadius 0 gives square corners.
        canvas.drawRoundRect(new RectF((float) left, (((float) getPaddingTop()) + top) + this.topOffset, left + this.columnWidth, ((((float) this.contentHeight) + getPaddingBottom()) + this.topOffset)), (float) dp2px(this.context, this.cornerRadius), (float) dp2px(this.context, this.cornerRadius), paint);
    }

    private void drawDashLine(Canvas canvas, float startX, float startY, float endX, float endY) {
        // Uses 2dp dashes with 4dp gaps and a 0.5dp stroke that dp2px rounds to whole pixels, e.g.
        // 1px at density 1; a new paint is built on every call.
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{(float) dp2px(this.context, 2), (float) dp2px(this.context, 4)}, 0.0f);
        Paint linePaint = new Paint();
        linePaint.reset();
        linePaint.setStyle(Style.STROKE);
        linePaint.setStrokeWidth((float) dp2px(this.context, 0.5f));
        linePaint.setColor(this.lineColor);
        linePaint.setAntiAlias(true);
        linePaint.setPathEffect(dashPathEffect);
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        canvas.drawPath(path, linePaint);
    }

    /**
     * One bar: draw parses value with toFloat, puts label under the bar, and puts title at the top
     * when it is not null.
     */
    public static class ColumnEntry {
        String label;
        String title;
        String value;

        public ColumnEntry(String value, String label) {
            this.value = value;
            this.label = label;
        }

        public ColumnEntry(String value, String label, String title) {
            this.value = value;
            this.label = label;
            this.title = title;
        }
    }
}
