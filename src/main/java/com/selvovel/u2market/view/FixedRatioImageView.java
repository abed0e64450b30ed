/*
 * ImageView whose height is its width divided by a ratio (1.5 by default, or the ratio attribute),
 * unless the parent gives an exact height, which is then used as given.
 */
package com.selvovel.u2market.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.selvovel.u2market.R;

public class FixedRatioImageView extends ImageView {
    private float ratio = 1.5f;

    public FixedRatioImageView(Context context) {
        super(context);
    }

    public FixedRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FixedRatio);
        ratio = a.getFloat(R.styleable.FixedRatio_ratio, 1.5f);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int displayMode = MeasureSpec.getMode(heightMeasureSpec);
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        // super.onMeasure is not called, so the drawable's own size is ignored. A width of 300
        // with ratio 1.5 gives a height of 200.
        setMeasuredDimension(measuredWidth,
                MeasureSpec.EXACTLY != displayMode ? (int) (measuredWidth / ratio) : measuredHeight);
    }
}
