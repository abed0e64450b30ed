/*
 * setImage decodes the file at a reduced sample size. onDraw builds a matrix from the crop
 * rectangle, the rotation, the scale and the offset, and draws the picture clipped to that
 * rectangle. Each setter stores its value and calls invalidate. setImageRect instead moves the
 * rectangle frame by frame, from its current value to the target.
 */
package com.selvovel.dbm.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.view.View;

/**
 * Picture layer of the picture editor. The picture (a file) is fitted to cover the crop rectangle
 * and can be moved (dx, dy), zoomed (scale) and turned in quarter turns (rotate); a colour filter
 * (brightness, contrast, ...) tints it. setImageRect animates the picture into a new crop
 * rectangle and tells the listener when done. Highlight dims the picture.
 */
public class ChartletImageView extends View {
    private Bitmap bitmap;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    /**
     * While this is null, onDraw uses the whole view as the rectangle.
     */
    private RectF imageRect;
    private float scale = 1f;
    private int dx;
    private int dy;
    private float rotate;
    private boolean highlight;

    public ChartletImageView(Context context) {
        super(context);
    }

    public void setImage(String path) {
        if (path == null) {
            bitmap = null;
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass reads only the image size and does not decode any pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int max = Math.max(options.outWidth, options.outHeight);
            int sample = 1;
            // Doubles the sample until the longer side fits within 2048 px. For example, 5000 px
            // gives 5000 at 1, 2500 at 2 and 1250 at 4, so the sample is 4.
            while (max / sample > 2048) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            bitmap = BitmapFactory.decodeFile(path, options);
        }
        invalidate();
    }

    /** Moves the crop rectangle to rect over 200 ms, then calls done.onCompletion(null). */
    public void setImageRect(final RectF rect, final MediaPlayer.OnCompletionListener done) {
        // On the first call there is no current rectangle, so from equals rect. The animation then
        // stands still and only calls done at the end.
        final RectF from = imageRect == null ? new RectF(rect) : new RectF(imageRect);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (Float) animation.getAnimatedValue();
                // Each edge is linearly interpolated. At f = 0.5 each edge sits halfway between
                // from and rect.
                imageRect = new RectF(from.left + (rect.left - from.left) * f, from.top + (rect.top - from.top) * f,
                        from.right + (rect.right - from.right) * f, from.bottom + (rect.bottom - from.bottom) * f);
                invalidate();
                // The completion callback runs on the update in which f reaches 1.
                if (f >= 1f && done != null) {
                    done.onCompletion(null);
                }
            }
        });
        animator.start();
    }

    public float getRotate() {
        return rotate;
    }

    public void setRotate(float rotate) {
        // The remainder keeps the angle between -360 and 360; for example, 450 becomes 90.
        this.rotate = rotate % 360;
        invalidate();
    }

    public float getScale() {
        return scale;
    }

    public int getDx() {
        return dx;
    }

    public int getDy() {
        return dy;
    }

    public void applyTransform(float scale, int dx, int dy) {
        // A scale of zero or less is replaced by 1.
        this.scale = scale <= 0 ? 1f : scale;
        this.dx = dx;
        this.dy = dy;
        invalidate();
    }

    public void setHighlight(boolean highlight) {
        this.highlight = highlight;
        // Half alpha dims the picture while highlight is on.
        paint.setAlpha(highlight ? 128 : 255);
        invalidate();
    }

    public void setImageFilter(ColorFilter filter, String name) {
        paint.setColorFilter(filter);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        RectF rect = imageRect != null ? imageRect : new RectF(0, 0, getWidth(), getHeight());
        // An odd number of whole quarter turns swaps the picture's width and height for the fit.
        // For example, 90 and 270 swap and 180 does not, while 45 counts as zero turns and does
        // not swap.
        boolean quarter = ((int) (rotate / 90)) % 2 != 0;
        float bw = quarter ? bitmap.getHeight() : bitmap.getWidth();
        float bh = quarter ? bitmap.getWidth() : bitmap.getHeight();
        // The larger ratio makes both sides cover the rectangle. For example, a 300x200 rectangle
        // and a 600x600 picture give max(0.5, 0.33) = 0.5, so the picture is drawn 300x300 before
        // scale is applied.
        float cover = Math.max(rect.width() / bw, rect.height() / bh) * scale;
        matrix.reset();
        // The order matters. The picture is centred on the origin, rotated about its own centre
        // and scaled, and only then is its centre moved to the rectangle's centre plus dx and dy.
        matrix.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        matrix.postRotate(rotate);
        matrix.postScale(cover, cover);
        matrix.postTranslate(rect.centerX() + dx, rect.centerY() + dy);
        canvas.save();
        // The clip hides whatever lies outside the rectangle. save and restore keep that clip from
        // affecting later drawing.
        canvas.clipRect(rect);
        canvas.drawBitmap(bitmap, matrix, paint);
        canvas.restore();
    }
}
