package com.selvovel.commonmodules.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 字母索引条。触摸某个字母时回调监听器，并在 setRlView 给出的提示框里显示该字母。
 */
public class SideBar extends View {

    private static final String[] DEFAULT_LETTERS = new String[]{"热", "A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private OnTouchingLetterChangedListener listener;
    private final Paint paint = new Paint();
    private String[] letters = DEFAULT_LETTERS;
    private int cellHeight;
    /** 字母提示框（含一个 TextView），触摸时显示 */
    private RelativeLayout rlView;
    private int selectedIndex = -1;

    public SideBar(Context context) {
        super(context);
        initPaint();
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    private void initPaint() {
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (11 * density);
        paint.setTextSize(size);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.DEFAULT);
        paint.setAntiAlias(true);
        cellHeight = (int) (size * 1.8f);
    }

    /**
     * 设置触摸时显示当前字母的提示框
     */
    public void setRlView(RelativeLayout rlView) {
        this.rlView = rlView;
    }

    /**
     * 设置索引字母；null 时用默认的 热、A–Z。
     */
    public void setLetter(String[] letters) {
        this.letters = (letters == null || letters.length == 0) ? DEFAULT_LETTERS : letters;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : (widthMode == MeasureSpec.AT_MOST ? Math.min(cellHeight, widthSize) : cellHeight);
        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            height = letters.length * cellHeight;
            if (heightMode == MeasureSpec.AT_MOST && height > heightSize) {
                height = heightSize;
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        int singleHeight = height / (letters.length + 1);
        float offsetY = singleHeight * 1.2f;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == selectedIndex ? Color.parseColor("#f85d00") : Color.parseColor("#1e1e1e"));
            canvas.drawText(letters[i], width / 2f, singleHeight * i + offsetY, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final int oldIndex = selectedIndex;
        final int newIndex = (int) (event.getY() / getHeight() * letters.length);
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selectedIndex = -1;
                invalidate();
                if (rlView != null) {
                    rlView.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                if (oldIndex != newIndex && newIndex >= 0 && newIndex < letters.length) {
                    if (listener != null) {
                        listener.onTouchingLetterChanged(letters[newIndex]);
                    }
                    if (rlView != null) {
                        TextView textView = findTextView(rlView);
                        if (textView != null) {
                            textView.setText(letters[newIndex]);
                        }
                        rlView.setVisibility(View.VISIBLE);
                    }
                    selectedIndex = newIndex;
                    invalidate();
                }
                break;
        }
        return true;
    }

    private static TextView findTextView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                return (TextView) child;
            }
            if (child instanceof ViewGroup) {
                TextView found = findTextView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    /**
     * 侧边字母被触摸到时回调
     */
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
