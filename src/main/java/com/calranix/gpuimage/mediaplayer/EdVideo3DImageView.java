/*
 * Displays one frame at a time from a list of bitmaps loaded from a directory, with filters
 * applied through the parent image view. load starts BitmapListLoader, and its success callback
 * stores the list, centres the FrameScroller on the middle frame, shows it, then notifies both
 * optional listeners. Touches go to the scroller, which reports new positions through
 * onPositionChanged. Both display paths normalize the position through the scroller, and
 * getBitmapAt clamps it to the min/max range before indexing the list. The scroller is started on
 * attach and stopped on detach, and detach also cancels loading.
 */
package com.calranix.gpuimage.mediaplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.calranix.gpuimage.FilterImageView;
import com.calranix.gpuimage.FilterRegistry;
import com.calranix.gpuimage.exception.LoadException;
import com.calranix.gpuimage.filter.ImageFilter;
import com.calranix.gpuimage.filter.display.ScaleType;
import com.calranix.gpuimage.util.BitmapListLoader;
import com.calranix.gpuimage.util.FrameScroller;
import com.calranix.gpuimage.util.ImageUtils;
import com.calranix.gpuimage.util.LogUtil;
import com.calranix.gpuimage.util.StringUtils;

import java.util.List;

public class EdVideo3DImageView extends FilterImageView implements FrameScroller.OnPositionChangedListener {
    private static final String TAG = EdVideo3DImageView.class.getSimpleName();
    /**
     * Index of the frame on screen; setPosition and advance treat -1, like an empty list, as
     * nothing loaded and change nothing.
     */
    private int position;
    private BitmapListLoader listLoader;
    private boolean touchEnabled = true;
    private FrameScroller scroller;
    private List<Bitmap> bitmaps;
    private String bitmapDir;
    private int length;
    /**
     * Two independent listeners: loadCallback gets onFailed, or onLoaded with null rather than the
     * list; frameCallBack gets onLoadStart and then onLoadComplete with the list or null.
     */
    private BitmapListLoader.LoadCallback loadCallback;
    private com.calranix.gpuimage.video.FrameLoader.LoadCallBack frameCallBack;
    private boolean cyclic = true;//是否可循环滚动
    private int minPosition = 0;//可滚动最小值
    /**
     * Upper clamp used by getBitmapAt; left at Integer.MAX_VALUE it never lowers an index, so only
     * setRange narrows it.
     */
    private int maxPosition = Integer.MAX_VALUE;
    private int filterType;
    private String filterName;


    public EdVideo3DImageView(Context context) {
        super(context);
        init();
    }
    

    
    public EdVideo3DImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }




    /**
     * The listener is set here and again on attach because detach clears it.
     */
    private void init() {
        LogUtil.d(TAG, "init");
        this.setScaleType(ScaleType.CENTER_CROP);
        listLoader = new BitmapListLoader();
        this.setRotation(0);
        scroller = new FrameScroller(getContext());
        scroller.setListener(this);
    }
    
    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtil.d(TAG, "onAttachedToWindow");
        scroller.start();
        scroller.setListener(this);
    }
    
    /**
     * Stops the scroller, cancels any load still pending in listLoader and unhooks this view, so
     * later scroll positions no longer reach it.
     */
    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtil.d(TAG, "onDetachedFromWindow");
        scroller.stop();
        listLoader.cancel();
        scroller.setListener(null);
    }

    /**
     * When touch is enabled the parent still receives the event, but the scroller's result decides
     * whether it is consumed.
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
     * Shows the frame at pos after the scroller normalizes it; ignored until a list is loaded or
     * when pos is -1. The log line prints the previous position, not pos.
     */
    public void setPosition(int pos){
        LogUtil.d("POSITION", "pos: " + position + "LENGTH: " + length);
        if (isListEmpty()||pos==-1) {//还未加载
        } else {
        	position = this.scroller.normalizePosition(pos);
            this.setImage(getBitmapAt(position));
        }
    }
    /**
     * Redisplays the current position after normalizing it; called after loading and on every
     * scroller change.
     */
    private void advance() {
        LogUtil.d("POSITION", "pos: " + position + "LENGTH: " + length);
        if (isListEmpty() || position == -1) {//还未加载
        } else {
        	position = this.scroller.normalizePosition(position);
            this.setImage(getBitmapAt(position));
        }
    }

    private boolean isListEmpty() {
        return bitmaps == null || bitmaps.isEmpty() || bitmaps.size() == 0;
    }

    public int getTotalLength() {
        return length;
    }

    /** 加载图片列表 */
    @Deprecated public void load(String bitmapDir, int showMode, int width, int height, boolean rotate)
            throws LoadException {
        // Rejects an empty or null directory with LoadException before storing it, then starts
        // loading at the requested size and hands showMode to the scroller as its record mode.
        if (StringUtils.isEmpty(bitmapDir)) {
            throw new LoadException("bitmapDir can not the empty or null");
        }
        this.bitmapDir = bitmapDir;
        LogUtil.d(TAG, "width: " + this.getMeasuredWidth() + "height: " + this.getMeasuredHeight());
        loadBitmaps(width, height, bitmapDir);
        setRecordMode(showMode);
    }
    /**
     * Builds a fresh ImageFilter from the registry entry for filterType, sized to the view's
     * current width and height, which are 0 before the first layout.
     */
    public void setFilter(int filterType) {
		this.filterType = filterType;
		ImageFilter filter = new ImageFilter();
		ImageUtils.configureFilter(FilterRegistry
				.getInstance().getFilter(filterType), getWidth(), getHeight(),filter);
		setFilter(filter);
	}

	/**
	 * Same as setFilter(int) but looks the registry entry up by name.
	 */
	public void setFilter(String filter) {
		this.filterName = filter;
		ImageFilter filter_new = new ImageFilter();
		ImageUtils.configureFilter(FilterRegistry
				.getInstance().getFilter(filter), getWidth(), getHeight(),filter_new);
		setFilter(filter_new);
	}

    /**
     * frameCallBack hears onLoadStart before the load begins; on failure both listeners are told,
     * frameCallBack with a null list.
     */
    private void loadBitmaps(int width, int height, String bitmapDir) {
        if (frameCallBack != null) {
            frameCallBack.onLoadStart();
        }
        listLoader.load(width, height, bitmapDir, new BitmapListLoader.LoadCallback() {
            @Override public void onFailed() {
                if (loadCallback != null) {
                    loadCallback.onFailed();
                }
                if (frameCallBack != null) {
                    frameCallBack.onLoadComplete(null);
                }
            }

            @Override public void onLoaded(List list) {
                // The list becomes the frame source; setupList then centres and shows it before
                // either listener is notified.
                bitmaps = list;
                length = bitmaps.size();
                setupList(length);//加载完显示中间帧
                if (loadCallback != null) {
                    loadCallback.onLoaded(null);
                }
                if (frameCallBack != null) {
                    frameCallBack.onLoadComplete(list);
                }
            }
        });
    }

    /**
     * Only drops references: the list received from the loader is emptied and the field nulled,
     * after which isListEmpty is true and setPosition and advance do nothing.
     */
    private void recycleBitmaps() {
        if (bitmaps != null) {
            for (int i = 0, size = bitmaps.size(); i < size; i++) {
                final Bitmap bitmap = bitmaps.get(i);
            }
            bitmaps.clear();
            bitmaps = null;
        }
    }

    /**
     * Centres on the middle frame and limits the scroller to 0..listSize-1, e.g. 7 frames gives
     * position 3 and range 0..6. This replaces any scroller range from setRange but not
     * minPosition or maxPosition.
     */
    private void setupList(int listSize) {
        position = middle(listSize);
        this.scroller.setCurrentPosition(position);
        this.scroller.setRange(0, listSize - 1);
        advance();
    }

    /**
     * Integer division: 7 gives 3, 8 gives 4, 1 gives 0.
     */
    private int middle(int listSize) {
        return listSize / 2;
    }

    public void setRecordMode(int mode) {
        this.scroller.setRecordMode(mode);
    }

    /**
     * Scroller callback: stores the new index and redisplays through advance.
     */
    @Override public void onPositionChanged(int pos) {
        position = pos;
        advance();
    }

    /**
     * Drops the frame list, then asks the loader to clear what it holds for bitmapDir.
     */
    public void reset(String bitmapDir) {
        recycleBitmaps();
        listLoader.clear(bitmapDir);
    }

    
    /**设置可滚动范围 不会改变展现帧的位置*/
    public void setRange(int min, int max ){
        // Stores the clamp bounds used by getBitmapAt and gives the scroller max - 1 as its top,
        // e.g. setRange(2, 10) lets the scroller move over 2..9 while getBitmapAt clamps to 2..10.
        this.minPosition = min;
        this.maxPosition = max;
LogUtil.d(TAG, "min： " + min + "max: " + max);
        scroller.setRange(this.minPosition, this.maxPosition - 1);
    }
    private Bitmap getBitmapAt(int pos) {
    	 LogUtil.d("getBitmapPos", "getBitmapPos: " + pos);
        // Clamps into minPosition..maxPosition, e.g. with 2..10 an index of 12 becomes 10 and 0
        // becomes 2; the list size itself is not checked here.
        pos = Math.max(Math.min(pos, maxPosition), minPosition);
        return bitmaps.get(pos);
    }
    
    
    
    /** A caller told when loading the frames starts and when they are shown (null list: none could be read). */
    public void setLoadCallBack(final com.calranix.gpuimage.video.FrameLoader.LoadCallBack callBack) {
        frameCallBack = callBack;
    }

    /**
     * This listener's onLoaded is always passed null, not the list.
     */
    public void setLoadCallBack(BitmapListLoader.LoadCallback callback) {
        this.loadCallback = callback;
    }
    
}
