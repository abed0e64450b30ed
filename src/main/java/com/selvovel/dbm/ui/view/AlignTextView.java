/*
 * Draws multi-line text with each line stretched to the view's width, spreading the leftover space
 * evenly after every character, while single-line text is drawn by TextView as usual. onDraw walks
 * the layout's lines and moves a shared baseline down one line at a time. Lines that qualify go to
 * drawJustifiedLine, which can draw a two-space indent and color the characters inside an optional
 * highlight range set by setPartTextColor.
 */
package com.selvovel.dbm.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

public class AlignTextView extends android.widget.TextView {
    private int viewWidth;
    private float baseline;
    /**
     * Highlighting is off until setPartTextColor enables it; the range uses character offsets in
     * the whole text, and both ends are included.
     */
    private boolean partColorEnabled = false;
    private int highlightColor;
    private int normalColor;
    private int highlightStart;
    private int highlightEnd;
    private Context context;

    public AlignTextView(Context context) {
        super(context);
        this.context = context;
    }

    public AlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public AlignTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public void setPartTextColor(boolean p, int highlightColor, int normalColor,
                                 int highlightStart, int highlightEnd){
        this.partColorEnabled = p;
        this.highlightColor = highlightColor;
        this.normalColor = normalColor;
        this.highlightStart = highlightStart;
        this.highlightEnd = highlightEnd;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        TextPaint paint = getPaint();
        // The color is reset on each draw, because justified lines may leave the paint set to the
        // highlight or normal color.
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        viewWidth = getMeasuredWidth();
        CharSequence text = getText();

        // The first baseline sits one text size below the view's top, and each line moves it down
        // by getLineHeight().
        baseline = 0;
        baseline += getTextSize();

        Layout layout = getLayout();
        int lineCount = layout.getLineCount();
        // For one line, TextView's own drawing is used, so highlight colors are not applied there.
        if(lineCount <= 1){
            super.onDraw(canvas);
        }else{
            for (int i = 0; i < lineCount; ++i) {
                int lineStart = layout.getLineStart(i);
                int lineEnd = layout.getLineEnd(i);
                CharSequence lineText = text.subSequence(lineStart, lineEnd);

                float measureWidth = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, getPaint());
                // The last line, and any line ending with a newline, is drawn unstretched from the
                // left edge; all other lines are justified.
                if (isJustifiable(lineText) && i != lineCount - 1) {
                    drawJustifiedLine(canvas, lineStart, lineText, measureWidth);
                } else {
                    canvas.drawText(lineText, 0, lineText.length(), 0, baseline, paint);
                }

                baseline += getLineHeight();
            }
        }
    }

    private void drawJustifiedLine(Canvas canvas, int lineStart, CharSequence lineText, float measureWidth) {
        float spaceX = 0;
        float indent = 0;
        // A line over 3 chars starting with two spaces draws the spaces as an indent, then drops
        // those two characters.
        if (hasIndent(lineStart, lineText)) {
            canvas.drawText("  ", indent, baseline, getPaint());
            indent += StaticLayout.getDesiredWidth("  ", getPaint());
            lineText = lineText.subSequence(2, lineText.length());
            lineStart += 2;
        }
        // Leftover width is split per character, less one pixel: a 300 px view with a 240 px line
        // of 12 characters gives 60 / 12 - 1 = 4 px after each character.
        spaceX = (viewWidth - measureWidth) / (lineText.length()) - 1;
        float x = indent;

        for (int k = 0; k < lineText.length(); ++k) {
            String cs = String.valueOf(lineText.charAt(k));
            float cw = StaticLayout.getDesiredWidth(cs, getPaint());

            if(partColorEnabled){
                // lineStart + k is the offset in the whole text, so a highlight range can span
                // lines. After an indent, lineStart has been moved past the two spaces to keep
                // this offset right.
                if((lineStart + k >= highlightStart)&&(lineStart + k <= highlightEnd)){
                    getPaint().setColor(highlightColor);
                }else{
                    getPaint().setColor(normalColor);
                }
            }
            canvas.drawText(cs, x, baseline, getPaint());
            x += cw + spaceX;
        }
    }

    private boolean hasIndent(int lineStart, CharSequence lineText) {
        // lineStart is not used by this check.
        return lineText.length() > 3 && lineText.charAt(0) == ' ' && lineText.charAt(1) == ' ';

    }

    private boolean isJustifiable(CharSequence lineText) {
        return lineText.length() != 0 && lineText.charAt(lineText.length() - 1) != '\n';
    }
}
