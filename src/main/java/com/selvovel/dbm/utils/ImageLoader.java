/*
 * Wraps Glide requests for the app's images. Most display helpers end in displayImage with
 * DisplayOptions or in loadImageWithFormat. Both go through loadImageFull and buildRequest to one
 * Glide request that caches every variant on disk. Separate paths load bitmaps into targets,
 * rotate them, or make a small blurred copy with the box blur here. The path, download and album
 * methods pass through to ImageLoadUtils. The loader is a lazily created singleton with no
 * instance fields.
 */
package com.selvovel.dbm.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.selvovel.AppConfig;
import com.selvovel.dbm.ui.view.XinImageView;

import rx.Observable;

/** 图片加载工具类 */
public class ImageLoader {

    /** 单例持有类 */
    private static class SingletonHolder {
        /**
         * The holder class is initialized on the first getInstance call, and the JVM runs class
         * initialization once, so every caller gets this same instance.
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
        // RGB_565 uses 2 bytes per pixel instead of 4, halving bitmap memory at the cost of
        // transparency.
        loadImageWithFormat(context, imageView, url, DecodeFormat.PREFER_RGB_565);
    }

    /** Same as loadImage. */
    public void displayImage(Context context, ImageView imageView, String url) {
        loadImage(context, imageView, url);
    }

    /** 按指定位图格式加载图片，使用默认占位图 */
    public void loadImageWithFormat(Context context, ImageView imageView, String url, DecodeFormat formatStrategy) {
        // One LayeredDrawable instance serves as placeholder, fallback and error image for this
        // request.
        LayeredDrawable placeholder = new LayeredDrawable(context);
        loadImageFull(context, imageView, url, formatStrategy, placeholder, placeholder, placeholder, XinImageView.getNoAnimation());

    }

    /** 加载自定义占位图片 */
    public void loadImageWithPlaceholder(Context context, ImageView imageView, String url, DecodeFormat formatStrategy, Drawable placeholder, Animation animation) {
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
        // into(imageView) replaces any earlier Glide request on the same view.
        requestOption.into(imageView);
    }

    /** 构建图片加载请求 */
    public GenericRequestBuilder buildRequest(Context context, String url, DecodeFormat formatStrategy, Drawable placeholder, Drawable fallback, Drawable error, Animation animation) {
        // DiskCacheStrategy.ALL keeps both the downloaded original and the resized result on disk.
        GenericRequestBuilder requestBuilder = Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Passing null skips the format step entirely. The cast assumes the builder returned above
        // is a DrawableTypeRequest.
        if (formatStrategy != null) {
            // format exists only on the bitmap builder, hence asBitmap first.
            requestBuilder = ((DrawableTypeRequest) requestBuilder).asBitmap().format(formatStrategy);
        }

        if (animation == null) {
            // dontAnimate turns off Glide's default cross-fade; otherwise the given view Animation
            // runs when the image arrives.
            requestBuilder = requestBuilder.dontAnimate();
        } else {
            requestBuilder = requestBuilder.animate(animation);
        }
        // Glide shows the placeholder while loading, the fallback when the url is null, and the
        // error drawable when loading fails.
        requestBuilder.placeholder(placeholder)
                .fallback(fallback)
                .error(error);
        return requestBuilder;
    }

    /** 获取Bitmap对象 */
    public void loadBitmap(String url, BitmapCallback callback) {
        // Uses the application context, so the request is not tied to any activity's lifecycle.
        // Only onResourceReady is overridden, so a failed load never reaches the callback.
        Glide.with(AppConfig.getContext()).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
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
        public float cornerRadius;

        /**
         * Takes the first non-zero of placeholderResId, placeholderRes and loadingRes, else 0. For
         * example, placeholderRes 5 with loadingRes 7 gives 5.
         */
        int placeholder() {
            return placeholderResId != 0 ? placeholderResId : placeholderRes != 0 ? placeholderRes : loadingRes;
        }

        /**
         * errorResId wins over errorRes; the result is 0 when both are unset.
         */
        int error() {
            return errorResId != 0 ? errorResId : errorRes;
        }
    }

    /**
     * A fresh instance each call, with every id 0 and RGB_565, so displayImage treats it like no
     * options.
     */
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
        // With no ids set, the default placeholder path is used but the options' decodeFormat is
        // kept. For example, options with ARGB_8888 and no ids load through loadImageWithFormat
        // with ARGB_8888.
        if (options == null || (options.placeholder() == 0 && options.error() == 0)) {
            loadImageWithFormat(context, imageView, url, options == null ? DecodeFormat.PREFER_RGB_565 : options.decodeFormat);
            return;
        }
        // An unknown resource id throws Resources.NotFoundException here, before any request
        // starts.
        Drawable placeholder = options.placeholder() != 0 ? context.getResources().getDrawable(options.placeholder()) : new LayeredDrawable(context);
        // Without an error id, the placeholder drawable doubles as the error image. With only an
        // error id, the placeholder is a new LayeredDrawable.
        Drawable error = options.error() != 0 ? context.getResources().getDrawable(options.error()) : placeholder;
        loadImageFull(context, imageView, url, options.decodeFormat, placeholder, placeholder, error, XinImageView.getNoAnimation());
    }

    public void display(Context context, ImageView imageView, String url) {
        loadImage(context, imageView, url);
    }

    public void display(Context context, ImageView imageView, String url, DisplayOptions options) {
        displayImage(context, imageView, url, options);
    }

    /** Options for pictures in lists: a new instance each call, so a list may change its own. */
    public static DisplayOptions listOptions() {
        return new DisplayOptions();
    }

    /** Same as displayImage with options. */
    public void loadImageWithOptions(Context context, ImageView imageView, String url, DisplayOptions options) {
        displayImage(context, imageView, url, options);
    }

    public void displayWithOptions(Context context, ImageView imageView, String url, DisplayOptions options) {
        displayImage(context, imageView, url, options);
    }

    /** A video's cover picture. */
    public void displayThumb(Context context, ImageView imageView, String url, DisplayOptions options) {
        displayImage(context, imageView, url, options);
    }

    public void load(Context context, ImageView imageView, String url) {
        loadImage(context, imageView, url);
    }

    /** A user's avatar with the avatar options. */
    public void loadAvatar(Context context, ImageView imageView, String url) {
        displayImage(context, imageView, url, avatarOptions());
    }

    /** Loads the bitmap into the target, with the options' placeholder and error images. */
    public void loadBitmap(Context context, String url, DisplayOptions options, Target<Bitmap> target) {
        // Unlike displayImage, null options or zero ids leave Glide's own defaults: no placeholder
        // or error image, and Glide's default decode format.
        BitmapRequestBuilder<String, Bitmap> request = Glide.with(context).load(url).asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        if (options != null) {
            request = request.format(options.decodeFormat);
            if (options.placeholder() != 0) {
                request = request.placeholder(options.placeholder());
            }
            if (options.error() != 0) {
                request = request.error(options.error());
            }
        }
        request.into(target);
    }

    /** Shows the picture turned by the degrees (clockwise), with the options' images. */
    public void displayRotated(Context context, ImageView imageView, String url, DisplayOptions options, final int degrees) {
        BitmapRequestBuilder<String, Bitmap> request = Glide.with(context).load(url).asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new BitmapTransformation(context) {
                    @Override
                    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
                        return rotate(toTransform, degrees);
                    }

                    @Override
                    public String getId() {
                        return "rotate" + degrees;
                    }
                });
        if (options != null) {
            request = request.format(options.decodeFormat);
            if (options.placeholder() != 0) {
                request = request.placeholder(options.placeholder());
            }
            if (options.error() != 0) {
                request = request.error(options.error());
            }
        }
        request.into(imageView);
    }

    private static Bitmap rotate(Bitmap bitmap, int degrees) {
        // Multiples of 360, including 0 and -360, return the same bitmap without copying. Other
        // angles make a new filtered bitmap, whose width and height swap for 90 or 270.
        if (degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Loads the picture, turns it by the degrees and blurs it, for a cover's background. Blocks:
     * call it off the main thread. Null when the picture could not be loaded.
     */
    public Bitmap loadBlurredBitmap(Context context, String url, int degrees) {
        try {
            // get() blocks until Glide finishes. Asking for a 120 by 120 target makes Glide decode
            // a small bitmap, so the pixel loops in blur stay cheap.
            Bitmap source = Glide.with(context).load(url).asBitmap().into(BLUR_SIZE, BLUR_SIZE).get();
            if (source == null) {
                return null;
            }
            // Rotation happens before blurring. Any exception, including interruption or a failed
            // load, returns null.
            return blur(rotate(source, degrees), BLUR_RADIUS);
        } catch (Exception e) {
            return null;
        }
    }

    /** The blurred picture is made from a small copy of at most this many pixels a side. */
    private static final int BLUR_SIZE = 120;
    private static final int BLUR_RADIUS = 6;

    /** Box blur (three passes each way, close to a Gaussian) of a copy of the bitmap. */
    static Bitmap blur(Bitmap source, int radius) {
        int w = source.getWidth();
        int h = source.getHeight();
        // Each pass blurs rows from pixels into buffer, then columns from buffer back into pixels.
        // After three passes the result is therefore in pixels, and the source bitmap is only
        // read.
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] buffer = new int[w * h];
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, w, h, radius, true);
            boxBlur(buffer, pixels, w, h, radius, false);
        }
        // The result is ARGB_8888 whatever the source's config.
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /** Averages each pixel with its neighbours within the radius along rows or columns. */
    private static void boxBlur(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
        // Swapping lines and length lets one loop serve both directions. Horizontal walks h rows
        // of w pixels; vertical walks w columns of h pixels.
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges, and n counts only pixels inside it. With
                // radius 6, i=0 averages 7 pixels while a middle pixel averages 13.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int p = horizontal ? in[line * w + k] : in[k * w + line];
                    // The unsigned shift keeps alpha in 0..255. Each channel is summed separately
                    // and integer-divided, so every average rounds down.
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                // Alpha shifted left by 24 can make the int negative, which is the normal packed
                // ARGB form.
                out[horizontal ? line * w + i : i * w + line] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    /**
     * Lets callers write ImageLoader.LoadListener; it adds nothing to ImageLoadUtils.LoadListener.
     */
    public interface LoadListener extends ImageLoadUtils.LoadListener {
    }

    /** The picture's file path, downloaded into the image cache if needed. */
    public Observable<String> loadImagePath(Context context, String url) {
        return ImageLoadUtils.getInstance().downloadImage(context, url);
    }

    public Observable<Object> loadImage(Context context, String url, LoadListener listener) {
        return ImageLoadUtils.getInstance().loadImage(context, url, listener);
    }

    public Observable<String> saveToAlbum(Context context, String url) {
        return ImageLoadUtils.getInstance().saveImage(context, url);
    }
}
