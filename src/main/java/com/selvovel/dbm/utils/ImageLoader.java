package com.selvovel.dbm.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.selvovel.AppConfig;
import com.selvovel.dbm.ui.view.XinImageView;

/** 图片加载工具类 */
public class ImageLoader {

    /** 单例持有类 */
    private static class SingletonHolder {
        /**
         * Created on the first getInstance call, when the holder class is initialised. JVM class
         * initialisation makes this happen once.
         */
        private static final ImageLoader INSTANCE = new ImageLoader();
    }

    /** 获取单例ImageLoader对象 */
    public static final ImageLoader getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private ImageLoader() {

    }

    /** 加载图片，使用默认占位图 */
    public void loadImage(Context context, ImageView imageView, String url) {
        // PREFER_RGB_565 is the default format for plain loads.
        loadImageWithFormat(context, imageView, url, DecodeFormat.PREFER_RGB_565);
    }

    /** Same as loadImage. */
    public void displayImage(Context context, ImageView imageView, String url) {
        loadImage(context, imageView, url);
    }

    /** 按指定位图格式加载图片，使用默认占位图 */
    public void loadImageWithFormat(Context context, ImageView imageView, String url, DecodeFormat formatStrategy) {
        // One drawable instance serves as placeholder, fallback and error image.
        LayeredDrawable placeholder = new LayeredDrawable(context);
        loadImageFull(context, imageView, url, formatStrategy, placeholder, placeholder, placeholder, XinImageView.getNoAnimation());

    }

    /** 加载自定义占位图片 */
    public void loadImageWithPlaceholder(Context context, ImageView imageView, String url, DecodeFormat formatStrategy, Drawable placeholder, Animation animation) {
        // The same drawable is used for placeholder, fallback and error.
        loadImageFull(context, imageView, url, formatStrategy, placeholder, placeholder, placeholder, animation);
    }

    /**
     * 全参数图像加载
     *
     * @param context        上下文context
     * @param imageView      加载图像的载体Image
     * @param url            加载图像的url
     * @param formatStrategy 位图格式，例如：PREFER_RGB_565
     * @param placeholder    占位图
     * @param fallback       为null时使用占位图替换
     * @param error          发生错误时设置的Drawable
     * @param animation      过渡动画,为null时没有过渡动画
     */
    public void loadImageFull(Context context, ImageView imageView, String url, DecodeFormat formatStrategy, Drawable placeholder, Drawable fallback, Drawable error, Animation animation) {
        GenericRequestBuilder requestOption = buildRequest(context, url, formatStrategy, placeholder, fallback, error, animation);
        requestOption.into(imageView);
    }

    /** 构建图片加载请求 */
    public GenericRequestBuilder buildRequest(Context context, String url, DecodeFormat formatStrategy, Drawable placeholder, Drawable fallback, Drawable error, Animation animation) {
        GenericRequestBuilder requestBuilder = Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Passing null skips the format step entirely. The cast assumes the builder returned above
        // is a DrawableTypeRequest.
        if (formatStrategy != null) {
            requestBuilder = ((DrawableTypeRequest) requestBuilder).asBitmap().format(formatStrategy);
        }

        // A null animation selects a separate builder call instead of passing an animation.
        if (animation == null) {
            requestBuilder = requestBuilder.dontAnimate();
        } else {
            requestBuilder = requestBuilder.animate(animation);
        }
        requestBuilder.placeholder(placeholder)
                .fallback(fallback)
                .error(error);
        return requestBuilder;
    }

    /** 获取Bitmap对象 */
    public void loadBitmap(String url, BitmapCallback callback) {
        // The application context from AppConfig is used, so the request is not tied to any
        // screen. The callback must be non-null.
        Glide.with(AppConfig.getContext()).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
                // Only success is delivered. Nothing reaches the callback when loading fails.
                callback.onBitmapReady(resource);
            }
        });
    }


    /** 图片回调 */
    public interface BitmapCallback {
        public void onBitmapReady(Bitmap bitmap);
    }

    /** Load options: placeholder and error images (resource ids, 0 = default) and bitmap format. */
    public static class DisplayOptions {
        public int placeholderResId;
        public int errorResId;
        /** Other spellings of the placeholder, loading and error ids used by callers. */
        public int placeholderRes;
        public int loadingRes;
        public int errorRes;
        public DecodeFormat decodeFormat = DecodeFormat.PREFER_RGB_565;
        public Bitmap.Config bitmapConfig;
        public float cornerRadius;

        int placeholder() {
            return placeholderResId != 0 ? placeholderResId : placeholderRes != 0 ? placeholderRes : loadingRes;
        }

        int error() {
            return errorResId != 0 ? errorResId : errorRes;
        }
    }

    public static DisplayOptions defaultOptions() {
        return new DisplayOptions();
    }

    public static DisplayOptions getDefaultOptions() {
        return defaultOptions();
    }

    /** Options for user avatars (the default images). */
    public static DisplayOptions avatarOptions() {
        return defaultOptions();
    }

    /** Loads with the options (null = defaults). */
    public void displayImage(Context context, ImageView imageView, String url, DisplayOptions options) {
        if (options == null || (options.placeholder() == 0 && options.error() == 0)) {
            loadImageWithFormat(context, imageView, url, options == null ? DecodeFormat.PREFER_RGB_565 : options.decodeFormat);
            return;
        }
        Drawable placeholder = options.placeholder() != 0 ? context.getResources().getDrawable(options.placeholder()) : new LayeredDrawable(context);
        Drawable error = options.error() != 0 ? context.getResources().getDrawable(options.error()) : placeholder;
        loadImageFull(context, imageView, url, options.decodeFormat, placeholder, placeholder, error, XinImageView.getNoAnimation());
    }

    public void display(Context context, ImageView imageView, String url) {
        loadImage(context, imageView, url);
    }

    public void display(Context context, ImageView imageView, String url, DisplayOptions options) {
        displayImage(context, imageView, url, options);
    }
}
