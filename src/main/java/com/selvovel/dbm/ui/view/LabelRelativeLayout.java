/*
 * Splits a title across two text views. title shows the longest prefix of the text that fits its
 * width, and titleSub shows the rest, shortened with "..." so it fits beside label1 and label2. If
 * the rest cannot fit even as one character plus "...", titleSub is hidden and title ends with
 * "..." instead. Children are found by id on attach or at the first measure. setTitleTxt stores
 * the text and requests a new measure, where the split is done.
 */
package com.selvovel.dbm.ui.view;

import com.selvovel.dbm.R;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;


public class LabelRelativeLayout extends RelativeLayout {
    private TextView title;
    private TextView titleSub;
    private TextView label1;
    private TextView label2;
    private String titleText;
    private TextPaint titlePaint;

    public LabelRelativeLayout(Context context) {
        super(context);
    }

    public LabelRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void bindViews() {
        title = (TextView) findViewById(R.id.title);
        titleSub = (TextView) findViewById(R.id.titlesub);
        label1 = (TextView) findViewById(R.id.label1);
        label2 = (TextView) findViewById(R.id.label2);
        titlePaint = title.getPaint();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        bindViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (title == null)
            bindViews();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        LayoutParams title_lp = (LayoutParams) title.getLayoutParams();
        // title is measured at exactly the width left after its margins, so title_width is the
        // space the prefix must fit.
        title.measure(MeasureSpec.makeMeasureSpec(width - title_lp.leftMargin - title_lp.rightMargin, MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED);
        int title_width = title.getMeasuredWidth();
        if (!TextUtils.isEmpty(titleText)) {
            float title_txt_w = titlePaint.measureText(titleText);
            // The full text is compared with title's measured width, the same width the split
            // below fits title to.
            if (title_txt_w > title_width) {
                titleSub.setVisibility(View.VISIBLE);
                int length = titleText.length();
                String shortTxt = null;
                int index = 0;
                // Drops one character at a time from the end until the prefix fits. Example: ten
                // 15-pixel characters in 100 pixels stop at six characters (90 pixels), leaving
                // the last four for titleSub.
                do {
                    index++;
                    shortTxt = titleText.substring(0, length - index);
                } while (titlePaint.measureText(shortTxt) > title_width);
                title.setText(shortTxt);
                String subTxt = titleText.substring(length - index, length);
                // The labels are measured first, because the room left for titleSub depends on
                // their widths.
                label1.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
                label2.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
                int label1_width = label1.getMeasuredWidth();
                int label2_width = label2.getMeasuredWidth();
                LayoutParams subtitle_lp = (LayoutParams) titleSub.getLayoutParams();
                LayoutParams label1_lp = (LayoutParams) label1.getLayoutParams();
                LayoutParams label2_lp = (LayoutParams) label2.getLayoutParams();
                // label1 counts its left margin and label2 counts both margins. A label that is
                // GONE counts as zero width.
                label1_width += label1_lp.leftMargin;
                label2_width += label2_lp.leftMargin + label2_lp.rightMargin;
                label1_width = (label1.getVisibility() == View.GONE ? 0 : label1_width) + (label2.getVisibility() == View.GONE ? 0 : label2_width);
                // Example: width 720, titleSub margins of 20 and 20, and labels taking 200 leave
                // 480 pixels for titleSub.
                int maxSubWidth = width - subtitle_lp.leftMargin - subtitle_lp.rightMargin - label1_width;
                if (titlePaint.measureText(subTxt) < maxSubWidth) {
                    titleSub.setText(subTxt);
                } else {
                    int subTxtLength = subTxt.length();
                    int droppedChars = 0;
                    // Each pass keeps one character fewer and appends "...", and the loop then
                    // measures the new string. Example: "abcdef" becomes "abcde...", then
                    // "abcd...", and so on until it fits.
                    while (titlePaint.measureText(subTxt) > maxSubWidth) {
                        droppedChars++;
                        if (droppedChars != subTxtLength) {
                            subTxt = subTxt.substring(0, subTxtLength - droppedChars) + "...";
                        } else {
                            // Every character would be dropped, so titleSub is hidden and title
                            // loses its last character in exchange for "...".
                            subTxt = "";
                            int shortTxtLength = shortTxt.length();
                            shortTxt = shortTxt.substring(0, shortTxtLength - 1);
                            shortTxt = shortTxt + "...";
                            title.setText(shortTxt);
                            titleSub.setVisibility(View.GONE);
                            break;
                        }
                    }
                    titleSub.setText(subTxt);
                }
            } else {
                title.setText(titleText);
                titleSub.setVisibility(View.GONE);
            }
        } else if (titleText != null) {
            title.setText(titleText);
            titleSub.setVisibility(View.GONE);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Only stores the text. The split into title and titleSub happens at the next measure.
     */
    public void setTitleTxt(String title) {
        titleText = title;
        requestLayout();
    }

    /**
     * Binds on demand, so the labels can be used before the layout is attached, as long as its
     * children have been added.
     */
    public TextView getLabel1() {
        if (label1 == null)
            bindViews();
        return label1;
    }

    public TextView getLabel2() {
        if (label2 == null)
            bindViews();
        return label2;
    }
}
