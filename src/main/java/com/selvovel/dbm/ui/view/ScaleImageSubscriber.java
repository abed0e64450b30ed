package com.selvovel.dbm.ui.view;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * Shows a loaded picture in a SubsamplingScaleImageView, fitted to the view's width (the picture
 * can then be zoomed).
 */
public class ScaleImageSubscriber extends ImageViewTarget {

    public ScaleImageSubscriber(final SubsamplingScaleImageView imageView) {
        super(imageView);
        // CENTER_INSIDE fits a tall picture by its height and CENTER_CROP a wide one, so the
        // smallest scale is set from the widths once the picture is ready.
        imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);
        imageView.setOnImageEventListener(new SubsamplingScaleImageView.DefaultOnImageEventListener() {
            @Override
            public void onReady() {
                imageView.setMinScale(imageView.getWidth() / (float) imageView.getSWidth());
                imageView.resetScaleAndCenter();
            }
        });
    }
}
