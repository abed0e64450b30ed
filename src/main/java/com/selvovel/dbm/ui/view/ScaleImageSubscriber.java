package com.selvovel.dbm.ui.view;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * Shows a loaded picture in a SubsamplingScaleImageView, fitted to the view's width (the picture
 * can then be zoomed).
 */
public class ScaleImageSubscriber extends ImageViewTarget {

    public ScaleImageSubscriber(SubsamplingScaleImageView imageView) {
        super(imageView);
        imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE);
    }
}
