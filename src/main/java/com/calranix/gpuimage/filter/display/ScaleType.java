/*
 * Library scale modes, each bound to an ImageView scale type. CENTER_INSIDE maps to FIT_CENTER,
 * which also enlarges small frames.
 */
package com.calranix.gpuimage.filter.display;

import android.widget.ImageView;

/**
 * How a frame fills the view.
 */
public enum ScaleType {
    CENTER_CROP(ImageView.ScaleType.CENTER_CROP),
    CENTER_INSIDE(ImageView.ScaleType.FIT_CENTER);

    private final ImageView.ScaleType imageScaleType;

    ScaleType(ImageView.ScaleType imageScaleType) {
        this.imageScaleType = imageScaleType;
    }

    public ImageView.ScaleType toImageScaleType() {
        return imageScaleType;
    }
}
