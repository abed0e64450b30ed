/*
 * Shows one gallery page as either a zoomable image loaded by Glide, with an optional caption, or
 * an empty container reserved for a video. setUrl, setUrlWithDesc and setVideoUrl switch which of
 * the inflated children are visible. An image load passes first through imageListener and then,
 * because that listener returns false, on to glideTarget, which puts the bitmap into imageView and
 * hides the progress bar. For video, setVideoUrl only stores the address, and
 * setAttachNormalWindowCallBack later hands this view and that address to the player listener, so
 * it must be called after setVideoUrl.
 */
package com.selvovel.u2market.view.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.solrino.usedcar.videoplaylib.VideoControlListener;
import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.view.TouchImageView;

/**
 * 单张视频或者图片
 */
public class PhotoVideoView extends RelativeLayout {

    public TouchImageView imageView;
    protected ProgressBar progressBar;
    private FrameLayout videoContainer;
    private String videoUrl;
    private TextView descView;
    
    protected Context context;

    public PhotoVideoView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public TouchImageView getImageView() {
        return imageView;
    }

    /**
     * Runs from the constructor, so an override executes before the subclass's own field
     * initialisers. With a null root the inflater returns the layout's root view, which is then
     * added to this layout by hand before its children are looked up.
     */
    protected void initViews() {
        View view = LayoutInflater.from(context).inflate(AppResources.LayoutRes.touch_image_view, null, true);
        addView(view);
        imageView = (TouchImageView) view.findViewById(AppResources.IdRes.iv_icon);
        progressBar = (ProgressBar) view.findViewById(AppResources.IdRes.pb);
        videoContainer = (FrameLayout) view.findViewById(AppResources.IdRes.gallery_video_Id);
        descView = (TextView) view.findViewById(AppResources.IdRes.pic_desc);
    }

    public void setUrl(String url) {
        imageView.setVisibility(VISIBLE);
        videoContainer.setVisibility(GONE);
        descView.setVisibility(GONE);
        // Loading through the application context ties the request to the application lifecycle
        // rather than to a page; the placeholder shows until glideTarget receives a bitmap.
        Glide
                .with(context.getApplicationContext())
                .load(url)
                .asBitmap()
                .listener(imageListener)
                .placeholder(AppResources.ResDrawable.icon_new_car_loding_default)
                .into(glideTarget);
    }

    public void setUrlWithDesc(final String url, String desc){
        // setUrl hides the caption, so the caption is made visible only after it returns.
        setUrl(url);
        descView.setVisibility(VISIBLE);
        imageView.setVisibility(VISIBLE);
        videoContainer.setVisibility(GONE);
        descView.setText(desc);
    }

    public void setVideoUrl(String url){
        videoContainer.setVisibility(VISIBLE);
        imageView.setVisibility(GONE);
        descView.setVisibility(GONE);
        // Nothing is loaded here; the address waits for setAttachNormalWindowCallBack.
        videoUrl = url;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        imageView.setScaleType(scaleType);
    }

    /**
     * Returning false from either callback lets Glide go on to update glideTarget, so these
     * handlers only adjust visibility and the fallback image.
     */
    RequestListener<String, Bitmap> imageListener = new RequestListener<String, Bitmap>() {
        @Override
        public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
            return showFallback(e, model, target, isFirstResource);
        }

        @Override
        public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target,
                                       boolean isFromMemoryCache, boolean isFirstResource) {
            return showImage(resource, model, target, isFromMemoryCache, isFirstResource);
        }

        public boolean showImage(Bitmap bitmap, String url, Target<Bitmap> target,
                                 boolean isFromMemoryCache, boolean isFirstResource) {
            progressBar.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            return false;
        }

        public boolean showFallback(Exception exception, String model, Target<Bitmap> target, boolean isFirstResource) {
            // On failure the default drawable is stretched with FIT_XY to fill the view.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(AppResources.ResDrawable.icon_new_car_loding_default);
            imageView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            return false;
        }
    };

    private SimpleTarget<Bitmap> glideTarget = new SimpleTarget<Bitmap>() {

        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
            showBitmap(resource, glideAnimation);
        }

        @Override
        public void onLoadFailed(Exception e, Drawable errorDrawable) {
            Log.e("rjf", "onLoadFailed");
            super.onLoadFailed(e, errorDrawable);
        }

        public void showBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
            // A null bitmap falls back to the decoded default drawable with CENTER_CROP; a real
            // one uses MATRIX, so the image matrix decides how it is shown.
            if (bitmap == null) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Bitmap temp = BitmapFactory.decodeResource(getResources(), AppResources.ResDrawable.icon_new_car_loding_default);
                imageView.setImageBitmap(temp);
            } else {
                imageView.setScaleType(ImageView.ScaleType.MATRIX);
                imageView.setImageBitmap(bitmap);
            }
            imageView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    };


    public void setAttachNormalWindowCallBack(VideoControlListener videoControlListener){
        // Passes the address stored by setVideoUrl; before that call it is null.
        videoControlListener.addOverlay(this, videoUrl);
    }
}
