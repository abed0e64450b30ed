/*
 * Computes the size a video view should take from the parent's measure specs, the video's pixel
 * size, its sample aspect ratio, its rotation and a render mode. Callers set those values first,
 * call measure with the specs from onMeasure, then read the measured width and height, which stay
 * until the next measure.
 */
package com.solrino.usedcar.videoplaylib;

import android.view.View;

import java.lang.ref.WeakReference;

public final class VideoSizeMeasurer {
    private WeakReference<View> viewRef;
    private int renderMode = 0;
    private int videoWidth;
    private int videoHeight;
    private int sarNum;
    private int sarDen;
    private int measuredWidth;
    private int measuredHeight;
    private int rotation;
    public VideoSizeMeasurer(View view) {
        viewRef = new WeakReference<>(view);
    }
    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
    }

    /**
     * Sample aspect ratio as numerator over denominator; it is applied only in the default aspect
     * branch of measure, and only when both are positive.
     */
    public void setSarSize(int num, int den) {
        sarNum = num;
        sarDen = den;
    }

    public void setVideoRotation(int degrees) {
        rotation = degrees;
    }

    public void measure(int widthSpec, int heightSpec) {
        int finalWidth = 0;
        int finalHeight = 0;
        // A quarter-turn rotation swaps the width and height specs before any sizing, so every
        // later step works in the swapped frame.
        if (rotation == 90 || rotation == 270) {

            int temp = widthSpec;
            widthSpec = heightSpec;
            heightSpec = temp;
        }
        int mVideoWidth = videoWidth;
        int mVideoHeight = videoHeight;
        // Starting sizes: getDefaultSize gives the spec size for AT_MOST and EXACTLY and the video
        // size for UNSPECIFIED; they stay as the result when either video side is zero.
        finalWidth = View.getDefaultSize(mVideoWidth, widthSpec);
        finalHeight = View.getDefaultSize(mVideoHeight, heightSpec);
        // render mode 3 takes the measure specs unchanged
        if (renderMode == 3) {
            finalWidth = widthSpec;
            finalHeight = heightSpec;
        } else if (mVideoWidth > 0 && mVideoHeight > 0) {
            int widthSpecMode = View.MeasureSpec.getMode(widthSpec);
            int widthSpecSize = View.MeasureSpec.getSize(widthSpec);
            int heightSpecMode = View.MeasureSpec.getMode(heightSpec);
            int heightSpecSize = View.MeasureSpec.getSize(heightSpec);
            if (widthSpecMode == View.MeasureSpec.AT_MOST && heightSpecMode == View.MeasureSpec.AT_MOST) {
                float specAspectRatio = (float) widthSpecSize / (float) heightSpecSize;
                float desiredAspectRatio = 0f;
                // Modes 4 and 5 force 16:9 and 4:3, inverted when rotated; other modes use the
                // video's ratio times the sample aspect, e.g. 720x576 with SAR 16:15 gives 1.25 *
                // 16/15 ≈ 1.333.
                switch (renderMode) {
                    case 4:
                        desiredAspectRatio = 16f / 9f;
                        if (rotation == 90 || rotation == 270) {
                            desiredAspectRatio = 1f / desiredAspectRatio;
                        }
                        break;
                    case 5:
                        desiredAspectRatio = 4f / 3f;
                        if (rotation == 90 || rotation == 270) {
                            desiredAspectRatio = 1f / desiredAspectRatio;
                        }
                        break;
                    default:
                        desiredAspectRatio = (float) mVideoWidth / (float) mVideoHeight;
                        if (this.sarNum > 0 && this.sarDen > 0) {
                            desiredAspectRatio = desiredAspectRatio * this.sarNum / this.sarDen;
                        }
                        break;
                }
                // True when the target is wider than the box, e.g. a 1.78 target in a 1080x1920
                // box, whose ratio is 0.5625.
                boolean shouldBeWider = desiredAspectRatio > specAspectRatio;
                switch (renderMode) {
                    // Mode 1 fills the box by enlarging the short side, so one side can exceed the
                    // spec: 1.78 in 1080x1920 gives width 1.78 * 1920 = 3413.
                    case 1:
                        if (shouldBeWider) {
                            finalWidth = (int) (desiredAspectRatio * finalHeight);
                        } else {
                            finalHeight = (int) (finalWidth / desiredAspectRatio);
                        }
                        break;
                    case 5:
                    case 4:
                    // Modes 0, 4 and 5 fit inside the box by shrinking the other side: 1.78 in
                    // 1080x1920 keeps width 1080 and gives height 1080 / 1.78 = 607.
                    case 0:
                        if (shouldBeWider) {
                            // too wide, fix width
                            finalHeight = (int) (finalWidth / desiredAspectRatio);
                        } else {
                            // too high, fix height
                            finalWidth = (int) (finalHeight * desiredAspectRatio);
                        }
                        break;
                    // Other modes also fit, but first cap the kept side at the video's own size,
                    // so a 640x360 video in 1080x1920 stays 640x360.
                    default:
                        if (shouldBeWider) {
                            // too wide, fix width
                            finalWidth = Math.min(mVideoWidth, finalWidth);
                            finalHeight = (int) (finalWidth / desiredAspectRatio);
                        } else {
                            // too high, fix height
                            finalHeight = Math.min(mVideoHeight, finalHeight);
                            finalWidth = (int) (finalHeight * desiredAspectRatio);
                        }
                }

            } else if (widthSpecMode == View.MeasureSpec.EXACTLY && heightSpecMode == View.MeasureSpec.EXACTLY) {
                // the size is fixed
                finalWidth = widthSpecSize;
                // The cross-multiplied checks below avoid division: a 1920x1080 video in an exact
                // 1000x1000 box has 1920*1000 > 1000*1080, so the height becomes 1000*1080/1920 =
                // 562.
                finalHeight = heightSpecSize;
                // for compatibility, we adjust size based on aspect ratio
                if (mVideoWidth * finalHeight < finalWidth * mVideoHeight) {
                    // too wide
                    finalWidth = finalHeight * mVideoWidth / mVideoHeight;
                } else if (mVideoWidth * finalHeight > finalWidth * mVideoHeight) {
                    // too high
                    finalHeight = finalWidth * mVideoHeight / mVideoWidth;
                }
            } else if (widthSpecMode == View.MeasureSpec.EXACTLY) {
                // only the width is fixed, adjust the height to match aspect ratio if possible
                finalWidth = widthSpecSize;
                // Integer math truncates, e.g. width 720 for a 1280x720 video gives 405; with an
                // UNSPECIFIED height spec no clamp follows.
                finalHeight = finalWidth * mVideoHeight / mVideoWidth;
                if (heightSpecMode == View.MeasureSpec.AT_MOST && finalHeight > heightSpecSize) {
                    // too high, clamp the height
                    finalHeight = heightSpecSize;
                }
            } else if (heightSpecMode == View.MeasureSpec.EXACTLY) {
                // only the height is fixed, adjust the width to match aspect ratio if possible
                finalHeight = heightSpecSize;
                finalWidth = finalHeight * mVideoWidth / mVideoHeight;
                if (widthSpecMode == View.MeasureSpec.AT_MOST && finalWidth > widthSpecSize) {
                    // too wide, clamp the width
                    finalWidth = widthSpecSize;
                }
            } else {
                // neither the width nor the height are fixed, try to use actual video size
                finalWidth = mVideoWidth;
                // The height clamp runs first and can leave the width too large, so the width
                // check after it may shrink the height again.
                finalHeight = mVideoHeight;
                if (heightSpecMode == View.MeasureSpec.AT_MOST && finalHeight > heightSpecSize) {
                    // too high, decrease both width and height
                    finalHeight = heightSpecSize;
                    finalWidth = finalHeight * mVideoWidth / mVideoHeight;
                }
                if (widthSpecMode == View.MeasureSpec.AT_MOST && finalWidth > widthSpecSize) {
                    // too wide, decrease both width and height
                    finalWidth = widthSpecSize;
                    finalHeight = finalWidth * mVideoHeight / mVideoWidth;
                }
            }
        }
        measuredWidth = finalWidth;
        measuredHeight = finalHeight;

    }


    public int getMeasuredWidth() {
        return measuredWidth;
    }

    public int getMeasuredHeight() {
        return measuredHeight;
    }

    /**
     * Accepts mode 3 (specs passed through), 1 (fill), 0, 4 and 5 (fit, with 4 and 5 at fixed
     * ratios); any other value fits without growing past the video's size.
     */
    public void setRenderMode(int videoRatio) {
        renderMode = videoRatio;
    }
}
