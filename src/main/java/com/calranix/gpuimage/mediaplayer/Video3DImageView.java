/*
 * Shows frames from a directory of bitmaps in a plain ImageView, stepping through them with a
 * FrameScroller driven by touch. load records the directory as both urlTag and lastTag and starts
 * BitmapListLoader; when a list arrives the view centres on the middle frame. Each scroller change
 * calls updateImage, which displays only while both tags are non-empty and equal. In display mode
 * 0 frames go through setImageBitmap; otherwise onDraw paints the current frame over the view,
 * rotated 90 degrees when requested, but only in mode 1. A ProgressListener receives the position
 * and last index once loading is done.
 */
package com.calranix.gpuimage.mediaplayer;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.calranix.gpuimage.exception.LoadException;
import com.calranix.gpuimage.listener.ProgressListener;
import com.calranix.gpuimage.util.BitmapListLoader;
import com.calranix.gpuimage.util.FrameScroller;
import com.calranix.gpuimage.util.LogUtil;
import com.calranix.gpuimage.util.StringUtils;

import java.util.List;

public class Video3DImageView extends ImageView implements FrameScroller.OnPositionChangedListener {
    private static final String TAG = Video3DImageView.class.getSimpleName();
    /**
     * 0 shows frames with setImageBitmap; any other value invalidates instead, and onDraw paints
     * only when it is 1.
     */
    private int displayMode;
    private int position;
    private BitmapListLoader listLoader;
    private boolean touchEnabled = true;
    private FrameScroller scroller;
    private List<Bitmap> bitmapList;
    private int count;
    private ProgressListener progressListener;
    private Bitmap currentBitmap;

    private boolean loopEnabled = true;
    private final Rect drawRect = new Rect();
    private boolean rotated;
    /**
     * urlTag can be changed by setUrlTag while lastTag is set only by load; updateImage refuses to
     * display when they differ.
     */
    private String urlTag;
    private String lastTag;
    /**
     * Set once a list has been stored; volatile so a write made on one thread is visible to a read
     * on another.
     */
    private volatile boolean loaded;

    public Video3DImageView(Context context) {
        super(context);
        init();
    }

    public Video3DImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Video3DImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP) public Video3DImageView(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtil.d(TAG, "onAttachedToWindow");
        scroller.start();
        scroller.setListener(this);
    }

    /**
     * Stops the scroller and unhooks this view; the list and current frame are kept, and
     * onAttachedToWindow restores the listener on re-attach.
     */
    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtil.d(TAG, "onDetachedFromWindow");
        scroller.stop();
        scroller.setListener(null);
    }

    /**
     * With touch enabled the parent still sees the event, but the scroller's result is returned.
     */
    @Override public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return super.onTouchEvent(event);
        } else {
            super.onTouchEvent(event);
            return scroller.onTouchEvent(event);
        }
    }

    /**
     * Drawn after super so it covers the ImageView's own content. For rotation the canvas is
     * shifted right by the width and turned 90 degrees, so a rect of height by width fills the
     * view: a 400x800 view draws into 0,0,800,400, which lands on the whole view. Any throwable
     * while drawing is swallowed.
     */
    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            if (currentBitmap != null && displayMode == 1) {
                if (rotated) {
                    canvas.translate(getWidth(), 0);
                    canvas.rotate(90.f);
                    drawRect.set(0, 0, getHeight(), getWidth());
                } else {
                    drawRect.set(0, 0, getWidth(), getHeight());
                }
                canvas.drawBitmap(currentBitmap, null, drawRect, null);
            }
        } catch (Throwable ignored) {

        }
    }

    private void updateImage() {
        LogUtil.d("POSITION", "pos: " + position + "LENGTH: " + count);
        LogUtil.d(TAG, "MTAG: " + urlTag);
        LogUtil.d(TAG, "MLASTTAG: " + lastTag);

        // The tag check lets setUrlTag stop this view from showing frames of a directory it no
        // longer belongs to; a null or empty tag also blocks display.
        if(!StringUtils.isEmpty(lastTag)&&!StringUtils.isEmpty(urlTag)&&urlTag.equals(lastTag)){
            if (isListEmpty()) {//还未加载
                LogUtil.d("POSITION", "list error: bitMapList: " + bitmapList);
            } else if (position != -1) {
                // Normalizing through the scroller comes before indexing, so the list access uses
                // the scroller's range.
                position = scroller.normalizePosition(position);
                currentBitmap = bitmapList.get(position);
                if (displayMode == 0) {
                    setImageBitmap(currentBitmap);
                } else {
                    invalidate();
                }
            }
        }
    }

    /**
     * Mode 0 is the default, so frames go through setImageBitmap until setShowMode changes it.
     */
    private void init() {
        this.setScaleType(ScaleType.CENTER_CROP);
        listLoader = new BitmapListLoader();
        this.setRotation(0);
        scroller = new FrameScroller(getContext());
        scroller.setListener(this);
        displayMode = 0;
    }

    public void setShowMode(int mode) {
        this.displayMode = mode;
    }

    /**
     * Progress is reported as (position, count - 1), e.g. 9 frames at index 4 gives onProgress(4,
     * 8); nothing is sent before loading finishes or for a single frame. It is sent even when the
     * tag check kept the frame from showing.
     */
    @Override public void onPositionChanged(int pos) {
        position = pos;
        updateImage();
        if (progressListener != null) {
            if (loaded && count > 1) {
                progressListener.onProgress(position, count - 1);
            }
        }
    }

    private boolean isListEmpty() {
        return bitmapList == null || bitmapList.isEmpty() || bitmapList.size() == 0;
    }

    /** 加载图片列表 */
    public void load(String bitmapDir, int showMode, int width, int height, boolean rotated)
            throws LoadException {
        // Throws LoadException for an empty or null directory. Both tags are set to the directory
        // so updateImage passes its check until setUrlTag changes urlTag; any throwable from
        // starting the load is rethrown as a LoadException with the same message.
        if (StringUtils.isEmpty(bitmapDir)) {
            throw new LoadException("bitmapDir can not the empty or null");
        }
        LogUtil.d(TAG, "bitmapDir： " + bitmapDir);
        this.rotated = rotated;
        this.urlTag = bitmapDir;
        this.lastTag = bitmapDir;
        LogUtil.d(TAG, "width: " + this.getMeasuredWidth() + "height: " + this.getMeasuredHeight());
        try {
            loadBitmaps(width, height, bitmapDir);
        } catch (Throwable ignored) {
            throw new LoadException("bitmapDir can not the empty or null");
        }
        setRecordMode(showMode);
    }

    /**
     * A value other than the last loaded directory stops updateImage from displaying frames.
     */
    public void setUrlTag(String urlTag) {
        this.urlTag = urlTag;
    }

    /**
     * Failures are ignored; a null list is also ignored and leaves loaded unchanged.
     */
    private void loadBitmaps(int width, int height, String bitmapDir) {
        listLoader.load(width, height, bitmapDir, new BitmapListLoader.LoadCallback() {
            @Override public void onFailed() {
            }

            @Override public void onLoaded(List list) {
                if (list != null) {
                    bitmapList = list;
                    count = bitmapList.size();
                    setupList(count);
                    // Set only after setupList has positioned the scroller and shown the middle
                    // frame.
                    loaded = true;
                }
            }
        });
    }

    private int middle(int listSize) {
        return listSize / 2;
    }

    /**
     * E.g. 9 frames gives position 4 and scroller range 0..8; 0 frames gives range 0..-1.
     */
    private void setupList(int count) {
        position = middle(count);
        scroller.setCurrentPosition(position);
        scroller.setRange(0, count - 1);
        updateImage();
    }

    public void setRecordMode(int mode) {
        scroller.setRecordMode(mode);
    }

    /**
     * The touch flag gates onTouchEvent here and is also handed to the scroller together with the
     * loop flag.
     */
    public void setTouchEnabled(boolean enabled, boolean enableLoop) {
        touchEnabled = enabled;
        loopEnabled = enableLoop;
        scroller.setTouchEnabled(enabled, enableLoop);
    }

    /**
     * Only drops references: the list received from the loader is emptied and the field nulled.
     */
    private void recycleBitmaps() {
        if (bitmapList != null) {
            for (int i = 0, size = bitmapList.size(); i < size; i++) {
                final Bitmap bitmap = bitmapList.get(i);
                if (bitmap != null) {
                }
            }
            bitmapList.clear();
            bitmapList = null;
        }
    }

    /**
     * Clears the list, the current frame and the loader's copy for bitmapDir; loaded and count
     * keep their values, so progress can still be reported while updateImage shows nothing.
     */
    public void reset(String bitmapDir) {
        recycleBitmaps();
        if (currentBitmap != null) {
            currentBitmap = null;
        }
        listLoader.clear(bitmapDir);
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }
}
