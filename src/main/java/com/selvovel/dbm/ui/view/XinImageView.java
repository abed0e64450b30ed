/*
 * Loads images through Glide into this ImageView and can draw them with rounded or circular
 * corners and a pressed-state color layer. setImage and setImageCircle lead into loadImage, which
 * applies the placeholder from setDefault, an optional animation and an optional bitmap
 * transformation. When corner radii are set, onDraw renders the image into a cached off-screen
 * bitmap and paints only a rounded path of it to the screen. The background methods share
 * selectorMode and pressedColor to wrap a plain background in a StateListDrawable that shows a
 * color while pressed.
 */
package com.selvovel.dbm.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.selvovel.AppConfig;
import com.selvovel.dbm.utils.LogUtils2;
import com.selvovel.dbm.utils.AnimationUtils2;

/**
 * @Description: XinImageView 图片控件
 */

@SuppressLint("AppCompatCustomView")
public class XinImageView extends ImageView {

    /**
     * A value of -1 makes loadImage skip both the error and the loading image. setImage passes
     * this field for both.
     */
    private int placeholderRes = -1;
    private Path clipPath;
    /**
     * The cache canvas and bitmap are kept between draws and rebuilt only when the view size
     * changes.
     */
    private Canvas cacheCanvas;
    private Bitmap cacheBitmap;
    private Paint paint;
    private RectF rectF = new RectF();
    public int pressedColor = 185948303;
    /**
     * A value of 1 forces the pressed wrapper even when the view is not clickable. The initial -1
     * leaves the choice to isClickable().
     */
    private int selectorMode = -1;
    private ColorDrawable pressedLayer;
    /**
     * Corner radii in pixels. onDraw maps left to the top-left corner, top to top-right, right to
     * bottom-right and bottom to bottom-left. A null value draws the image without clipping.
     */
    private Rect corner;

    public XinImageView(Context context) {
        super(context);
        initPaint();
    }


    public XinImageView(Context context, AttributeSet attrs,
                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public XinImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }


    public static Animation getNoAnimation() {
        // Returning null makes loadImage take the dontAnimate branch.
        return null;
    }

    public static Animation getFadeInAnimation() {
        return AnimationUtils2.createFadeAnimation(0.0f, 1.0f, 300L);
    }



    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    /**
     * If the background is already wrapped, the existing layer is recolored here.
     * setBackgroundDrawable passes a StateListDrawable through unchanged and would not build a new
     * layer.
     */
    public void setPressedDrawable(int color) {
        pressedColor = color;
        if (pressedLayer != null) {
            pressedLayer.setColor(color);
        }
        setDefaultSelector(1);
    }

    public void setImageRes(int resId) {
        Glide.with(AppConfig.getContext()).load(Integer.valueOf(resId)).animate(getFadeInAnimation()).into(this);
    }

    public void setDefault(int resId) {
        placeholderRes = resId;
    }

    /**
     * Addresses starting with "http", which includes "https", load without animation. Anything
     * else, including null, gets the fade-in.
     */
    public void setImage(String url) {
        if (url != null && url.startsWith("http")) {
            loadImage(url, placeholderRes, placeholderRes, getNoAnimation(), null);
        } else {
            loadImage(url, placeholderRes, placeholderRes, getFadeInAnimation(), null);
        }
    }

    /**
     * 图片加载
     * */
    public void loadImage(String url, int error, int loading, Animation animation, com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        // Every option is applied to the same request before into() starts it. With a
        // transformation, the request switches to a bitmap load so the Transformation<Bitmap> can
        // apply.
        DrawableTypeRequest<String> builder = Glide.with(AppConfig.getContext()).load(url);
        if (error != -1) {
            builder.error(error);
        }
        if (loading != -1) {
            builder.placeholder(loading);
        }
        if (animation != null) {
            builder.animate(animation);
        } else {
            builder.dontAnimate();
        }
        if (transformation == null) {
            builder.into(XinImageView.this);
        } else {
            builder.asBitmap().transform(transformation).into(XinImageView.this);
        }
    }

    /**
     * 圆形圆角
     */
    public void setImageCircle(String url) {
        setScaleType(ScaleType.CENTER_CROP);
        // Radii of Integer.MAX_VALUE are clamped in onDraw to half the smaller side, so a square
        // view becomes a circle and a wider one a pill.
        loadImageWithCorner(url, new Rect(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE));
    }

    /**
     * 圆角-加载图片
     * */
    public void loadImageWithCorner(String url, Rect corner) {
        setCorner(corner);
        setImage(url);
    }


    /**
     * Stores the Rect itself. onDraw writes clamped values back into it, so a caller's Rect
     * changes and the radii stay at the smallest clamp seen.
     */
    public void setCorner(Rect paramRect) {
        corner = paramRect;
    }

    public void setCorner(int paramInt) {
        corner = new Rect(paramInt, paramInt, paramInt, paramInt);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas paramCanvas) {

        try{
            if ((corner != null)) {
                if (clipPath == null) {
                    clipPath = new Path();
                } else {
                    clipPath.reset();
                }
                int paddingLeft = getPaddingLeft();
                int paddingTop = getPaddingTop();
                int paddingRight = getPaddingRight();
                int paddingBottom = getPaddingBottom();
                int width = getWidth() - paddingLeft - paddingRight;
                int height = getHeight() - paddingTop - paddingBottom;
                // Capping at half the smaller side keeps opposite arcs from overlapping. For
                // example, content 100 by 80 with no padding clamps every radius to 40, and the
                // top-right arc box then spans x 20 to 100 and y 0 to 80.
                int huabanRadius = Math.min(width, height) / 2;
                if (huabanRadius < corner.left) {
                    corner.left = huabanRadius;
                }
                if (huabanRadius < corner.top) {
                    corner.top = huabanRadius;
                }
                if (huabanRadius < corner.right) {
                    corner.right = huabanRadius;
                }
                if (huabanRadius < corner.bottom) {
                    corner.bottom = huabanRadius;
                }

                int left = corner.left;
                int top = corner.top;
                int right = corner.right;
                int bottom = corner.bottom;

                clipPath.moveTo(left + paddingLeft, paddingTop);// 从左上角开始绘画，顺时针绘画四个圆角
                clipPath.lineTo(width + paddingLeft - top, paddingTop);

                // Each arc box is a square twice the radius, set in its corner. arcTo with
                // forceMoveTo false joins the arc to the previous point with a line.
                rectF.left = width + paddingLeft - top * 2;
                rectF.right = width + paddingLeft;
                rectF.top = paddingTop;
                rectF.bottom = top * 2 + paddingTop;

                clipPath.arcTo(rectF, 270, 90, false);// 绘制右上角
                clipPath.lineTo(width + paddingLeft, top + paddingTop);

                // rightbottom
                clipPath.lineTo(width + paddingLeft, height + paddingTop - right);

                rectF.left = width + paddingLeft - right * 2;
                rectF.right = width + paddingLeft;
                rectF.top = height + paddingTop - right * 2;
                rectF.bottom = height + paddingTop;

                clipPath.arcTo(rectF, 0, 90, false);// 绘制右下角
                clipPath.lineTo(width + paddingLeft - right, height + paddingTop);

                // leftbottom
                clipPath.lineTo(bottom + paddingLeft, height + paddingTop);

                rectF.left = paddingLeft;
                rectF.right = bottom * 2 + paddingLeft;
                rectF.top = height + paddingTop - bottom * 2;
                rectF.bottom = height + paddingTop;

                clipPath.arcTo(rectF, 90, 90, false);// 绘制左下角
                clipPath.lineTo(paddingLeft, height + paddingTop - bottom);

                // lefttop
                clipPath.lineTo(paddingLeft, left + paddingTop);

                rectF.left = paddingLeft;
                rectF.right = paddingLeft + left * 2;
                rectF.top = paddingTop;
                rectF.bottom = paddingTop + left * 2;

                clipPath.arcTo(rectF, 180, 90, false);// 绘制左上角

                clipPath.close();

                if ((cacheCanvas == null) || (cacheCanvas.getWidth() != getWidth())
                        || (cacheCanvas.getHeight() != getHeight())) {
                    // The cache covers the whole view, padding included, so the shader's bitmap
                    // coordinates line up with the view canvas without a matrix.
                    cacheBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                    cacheCanvas = new Canvas(cacheBitmap);
                }
                // Cleared to transparent on every draw so the previous image does not show
                // through.
                cacheBitmap.eraseColor(0);
                super.onDraw(cacheCanvas);
                paint.setShader(new BitmapShader(cacheBitmap, Shader.TileMode.CLAMP,
                        Shader.TileMode.CLAMP));
                // Only pixels inside clipPath are painted, and their colors come from the cached
                // image through the shader.
                paramCanvas.drawPath(clipPath, paint);
            } else {
                super.onDraw(paramCanvas);
            }
        }catch (Throwable t){
            // Any Throwable during drawing is only logged, so that frame shows no image.
            LogUtils2.logError("XinImageView","bitmap 被回收了");
        }

    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        // Runs the background wrapping again so a change in clickability applies to the current
        // background.
        setBackgroundDrawable(getBackground());
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        // A StateListDrawable passes through unchanged, which also keeps an already wrapped
        // background from being wrapped twice.
        if (!(background instanceof StateListDrawable) && (isClickable() || selectorMode == 1)) {
            StateListDrawable drawable = new StateListDrawable();
            pressedLayer = new ColorDrawable(pressedColor);
            drawable.addState(new int[]{android.R.attr.state_pressed}, pressedLayer);
            // The empty state set matches every state, so it must follow the pressed entry,
            // because StateListDrawable uses the first entry that matches.
            drawable.addState(new int[]{}, background);
            super.setBackgroundDrawable(drawable);
        } else {
            super.setBackgroundDrawable(background);
        }
    }

    public void setDefaultSelector(int mode) {
        // Stores the mode, then wraps the current background again under it.
        selectorMode = mode;
        setBackgroundDrawable(getBackground());
    }

}
