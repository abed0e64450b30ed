/*
 * Draws a pill shape behind the text, filled and then stroked: straight top and bottom edges
 * joined by two half circles as tall as the view. setColors sets the normal color pair and
 * invalidates. onDraw uses the selected pair instead whenever isSelected() is true. The path is
 * created on the first draw and reset on later ones.
 */
package com.selvovel.dbm.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

import com.selvovel.AppConfig;

/**
 * @Description: TextRoundBothView  两端为半圆的TextView
 */

@SuppressLint("AppCompatCustomView")
public class TextRoundBothView extends TextView {

    private  Paint paint = new Paint();
    private  float strokeWidth;
    private  Path path;
    private int fillColor;
    private  int strokeColor;
    private  int selectedFillColor;
    private  int selectedStrokeColor;
    private  RectF rect = new RectF();

    public TextRoundBothView(Context context) {
        super(context);
        initPaint();
    }

    public TextRoundBothView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public TextRoundBothView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }


    private void initPaint() {
        paint.setAntiAlias(true);
        // The same value is the paint width and the inset of every path point, which keeps the
        // stroke, centred on the path, inside the view bounds.
        strokeWidth = AppConfig.density * 0.5f; // 边框宽度
        paint.setStrokeWidth(strokeWidth);
        setFocusableInTouchMode(false);
    }

    public void setColors(int strokeColor, int fillColor) {
        this.strokeColor = strokeColor;
        this.fillColor = fillColor;
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {

        if (path == null) {
            path = new Path();
        } else {
            path.reset();
        }

        float w = getMeasuredWidth();
        float h = getMeasuredHeight();
        // getMeasuredHeight() / 2 is integer division done before the float subtraction. With w
        // 200, h 40 and strokeWidth 1, arc is 19: the top edge runs from (20,1) to (180,1), the
        // right arc box spans (161,1) to (199,39) and the left box spans (1,1) to (39,39).
        float arc = getMeasuredHeight() / 2 - strokeWidth;// 圆角

        path.moveTo(strokeWidth + arc, strokeWidth);
        path.lineTo(w - arc - strokeWidth, strokeWidth);
        rect.left = w - h + strokeWidth;
        rect.top = strokeWidth;
        rect.right = w - strokeWidth;
        rect.bottom = h - strokeWidth;
        path.arcTo(rect, -90, 180, false); // 右半圆

        path.lineTo(w - arc - strokeWidth, h - strokeWidth);
        path.lineTo(strokeWidth + arc, h - strokeWidth);
        rect.left = strokeWidth;
        rect.top = strokeWidth;
        rect.right = h - strokeWidth;
        rect.bottom = h - strokeWidth;
        path.arcTo(rect, 90, 180, false); // 左半圆
        path.lineTo(strokeWidth + arc, strokeWidth);
        path.close(); // 封闭

        // 画填充色
        paint.setColor(isSelected() ? selectedFillColor : fillColor);
        // Filling before stroking paints the border over the edge of the fill.
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);

        // 画描边
        paint.setColor(isSelected() ? selectedStrokeColor : strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);

        // Called last so the text is drawn on top of the shape.
        super.onDraw(canvas);
    }
}
