/*
 * Base pager adapter over a list of image URLs that tracks which page is primary and reports
 * changes. It creates no pages itself; instantiateItem is inherited from PagerAdapter. It saves
 * and restores no state.
 */
package com.selvovel.u2market.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.selvovel.u2market.view.GalleryViewPager;

import java.util.List;

public class GalleryPagerAdapter extends PagerAdapter {

    protected final List<String> urls;
    protected final Context context;
    protected OnPageSelectedListener listener;

    public GalleryPagerAdapter(Context context, List<String> urls) {
        this.urls = urls;
        this.context = context;
    }


    /**
     * Starts at -1, so the first setPrimaryItem call always counts as a change and fires the
     * listener.
     */
    protected int currentPosition = -1;

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {

        super.setPrimaryItem(container, position, object);

        // ViewPager calls setPrimaryItem repeatedly for the same page, so this guard makes the
        // reset and the callback run only when the position actually changes.
        if (currentPosition != position) {
            //处理position切换

            GalleryViewPager pager = (GalleryViewPager) container;

            // The container must be a GalleryViewPager. Its currentView, if any, is reset before
            // the new position is recorded and reported.
            if (pager.currentView != null) {
                pager.currentView.reset();
            }

            currentPosition = position;

            // The listener is optional; without one, only the position is tracked.
            if (listener != null) {
                //回调位置改变方法
                listener.onPageSelected(currentPosition);
            }
        }
    }

    @Override
    public Parcelable saveState() {
        // Returning null means nothing is saved, so restoreState receives nothing to restore.
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public void startUpdate(ViewGroup container) {

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
    }


    @Override
    public int getCount() {
        // urls must be non-null; unlike the other adapters here, there is no null check.
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    /**
     * @param listener 监听PagerView滑动位置变化
     */
    public void setOnPageSelectedListener(OnPageSelectedListener listener) {
        // Replaces any earlier listener; passing null stops the callbacks.
        this.listener = listener;
    }

    public interface OnPageSelectedListener {
        /**
         * @param position 滑动到的页码
         */
        void onPageSelected(int position);
    }

}
