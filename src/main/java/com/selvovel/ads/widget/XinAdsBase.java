/*
 * Base for the ad widgets. It holds the context, the inflated container, the target size and the
 * two listeners, and leaves building the view and fetching ads to subclasses.
 */
package com.selvovel.ads.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 广告的基类
 */
public abstract class XinAdsBase extends RelativeLayout {
    public static final String TAG = XinAdsBase.class.getSimpleName();
    protected Context mContext;
    protected View mContainer;
    protected int mWidth;
    protected int mHeight;

    protected OnAdShownListener mOnAdShownListener;
    protected OnAdClickListener mOnAdClickListener;

    //广告展示事件
    public interface OnAdShownListener {
        void onAdShown(int count);     //请求到的广告个数
        void onNoAd();           //广告没有展出
    }

    //广告点击事件
    public interface OnAdClickListener {
        void onAdClicked(String adid, String landingurl);
    }

    public XinAdsBase(Context context) {
        this(context, null);
    }

    public XinAdsBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XinAdsBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // init() is called from this constructor, so a subclass's init runs before that subclass's
        // own constructor body and field initializers.
        init();
    }

    protected abstract void init();

    public abstract void request();

    /**
     * Needs mContainer from init() and existing layout params. The value is also kept in mHeight;
     * the banner reapplies it when shown, while the carousel recomputes mHeight on each request.
     */
    public void setViewHeight(int height) {
        mHeight = height;
        mContainer.getLayoutParams().height = mHeight;
        mContainer.requestLayout();
    }

    public void setViewHeight(float ratio) {
        // Height is width times ratio, truncated: a 1080 px width with 0.5 gives 540. The carousel
        // sets mWidth only in request(), so before that this yields 0.
        setViewHeight((int) (mWidth * ratio));
    }

    public int getViewHeight() {
        return mHeight;
    }

    public void setOnAdShownListener(OnAdShownListener listener){
        mOnAdShownListener = listener;
    }

    public void setOnAdClickListener(OnAdClickListener listener){
        mOnAdClickListener = listener;
    }
}
