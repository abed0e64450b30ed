package com.selvovel.cblplayer.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * TextureView that keeps the video's aspect ratio (the same sizing as ResizeImageView, which shows
 * the last frame in its place).
 */
public class ResizeTextureView extends TextureView {
    protected Point videoSize = new Point(0, 0);
    /** Measures as the view would: ResizeImageView's sizing, on a view of its own that is never shown. */
    private ResizeImageView sizer;

    public ResizeTextureView(Context context) {
        super(context);
    }

    public ResizeTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoSize(Point point) {
        if (point == null) {
            return;
        }
        if (!videoSize.equals(point)) {
            videoSize = point;
            requestLayout();
        }
    }

    @Override
    public void setRotation(float rotation) {
        if (rotation != getRotation()) {
            super.setRotation(rotation);
            requestLayout();
        }
    }

    /**
     * Asks for a new frame to be drawn.
     */
    public void refresh() {
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (sizer == null) {
            sizer = new ResizeImageView(getContext());
        }
        sizer.setRotation(getRotation());
        sizer.setVideoSize(videoSize);
        sizer.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(sizer.getMeasuredWidth(), sizer.getMeasuredHeight());
    }
}
