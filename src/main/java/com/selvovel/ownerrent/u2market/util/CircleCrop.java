/*
 * Glide bitmap transformation that center-crops an image to a square and paints it as an
 * anti-aliased circle. It draws on a bitmap taken from Glide's pool when one is available and on a
 * newly created one otherwise.
 */
package com.selvovel.ownerrent.u2market.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * 圆形裁剪Transform
 */
public class CircleCrop extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {

    public CircleCrop(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The requested outWidth and outHeight are ignored; the output side length is the source's
        // shorter side.
        return cropCircle(pool, toTransform);
    }

    @Override
    public String getId() {
        // Glide uses this id in cache keys for transformed images, and since the class has no
        // parameters, the class name is enough.
        return getClass().getName();
    }

    /**
     * 将不规则的图片调整成圆形的，多余的裁剪掉
     * @param pool
     * @param source
     * @return
     */
    private static Bitmap cropCircle(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        // Centers the square; for example, a 300x200 source gives size 200, x 50 and y 0.
        int y = (source.getHeight() - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // The circle's radius is half the side, so it touches all four edges of the square result.
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        return result;
    }

}
