/*
 * An ImageView that shows a bitmap through the colour matrix of an ImageFilter, applied as the
 * view's colour filter. The library scale modes are mapped onto ImageView scale types, with null
 * mapped to centre crop.
 */
package com.calranix.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.calranix.gpuimage.filter.ImageFilter;

/**
 * ImageView that shows a frame through a colour filter.
 */
public class FilterImageView extends ImageView {

    /**
     * Holds the last filter passed in, null included.
     */
    private ImageFilter filter;

    public FilterImageView(Context context) {
        super(context);
    }

    public FilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImage(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    public void setScaleType(com.calranix.gpuimage.filter.display.ScaleType scaleType) {
        // The argument is an ImageView.ScaleType, so this call goes to the superclass overload and
        // does not recurse.
        setScaleType(scaleType == null ? ImageView.ScaleType.CENTER_CROP : scaleType.toImageScaleType());
    }

    /**
     * A null or identity filter shows the original picture.
     */
    public void setFilter(ImageFilter filter) {
        this.filter = filter;
        if (filter == null || filter.isIdentity()) {
            clearColorFilter();
        } else {
            // The view's colour filter runs the filter's 4x5 matrix over every drawn pixel.
            setColorFilter(new ColorMatrixColorFilter(filter.getColorMatrix()));
        }
    }
}
