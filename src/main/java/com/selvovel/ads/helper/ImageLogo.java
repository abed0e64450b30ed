/*
 * Glide target for an ImageView. It shows the loaded drawable on success. While a load is running,
 * after a clear, and on failure, it shows a placeholder background instead. The view's scale type
 * at construction is remembered, so the placeholder's CENTER_INSIDE can be undone when the real
 * image arrives.
 */
package com.selvovel.ads.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.selvovel.ads.R;
import com.selvovel.ads.data.DataConfig;

/**
 * 图片加载回调展示类
 */
public class ImageLogo extends ImageViewTarget<GlideDrawable> {
    /**
     * Captured in the constructor; if it is null, CENTER_CROP is used instead.
     */
    private ImageView.ScaleType mScaleType;

    public ImageLogo(ImageView view) {
        super(view);
        mScaleType = view.getScaleType();
    }

    @Override
    protected void setResource(GlideDrawable resource) {
        view.setBackgroundColor(Color.TRANSPARENT);
        view.setScaleType(mScaleType != null ? mScaleType : ImageView.ScaleType.CENTER_CROP);
        view.setImageDrawable(resource);
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        setPlaceholder();
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        setPlaceholder();
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        setPlaceholder();
    }

    /**
     * The background always changes. The empty-logo image is set only when DataConfig.source is
     * "0"; for any other source, the view keeps whatever drawable it already had.
     */
    private void setPlaceholder() {

        view.setBackgroundResource(R.drawable.ads_image_hint_bg);
        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        switch (DataConfig.source) {
            case "0":
                Context context = view.getContext();
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_empty_logo);
                // All insets are zero, so the drawable is wrapped without any extra padding.
                InsetDrawable insetDrawable = new InsetDrawable(drawable, 0, 0, 0, 0);
                view.setImageDrawable(insetDrawable);
                break;
            case "2":
            default:
                break;
        }
    }

}
