package com.selvovel.dbm.ui.view;

import android.graphics.Bitmap;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;

import rx.Subscriber;

/**
 * Receives a loaded picture (file path, File or Bitmap) from an image load and shows it in a
 * SubsamplingScaleImageView. Load errors leave the view as it is.
 */
public class ImageViewTarget extends Subscriber<Object> {
    protected final SubsamplingScaleImageView imageView;

    public ImageViewTarget(SubsamplingScaleImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(Object picture) {
        if (picture instanceof Bitmap) {
            imageView.setImage(ImageSource.bitmap((Bitmap) picture));
        } else if (picture instanceof File) {
            imageView.setImage(ImageSource.uri(((File) picture).getAbsolutePath()));
        } else if (picture != null) {
            imageView.setImage(ImageSource.uri(picture.toString()));
        }
    }
}
