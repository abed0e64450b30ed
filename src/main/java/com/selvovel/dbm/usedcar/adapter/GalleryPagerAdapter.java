/*
 * Builds one TouchView per page when the pager asks for it, loads its picture through the shared
 * ImageLoader and adds it to the container, then removes it when the pager drops that page. The
 * adapter remembers the last primary position and view, so a reset and a listener call happen only
 * when the primary page actually changes. A listener set after the first page has settled does not
 * hear about that first position.
 */
package com.selvovel.dbm.usedcar.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.selvovel.dbm.ui.view.TouchView;
import com.selvovel.dbm.utils.ImageLoader;

import java.util.List;

/**
 * The full-screen gallery's pages: one zoomable picture per address. When another page becomes
 * the current one, the page left is zoomed out again and the listener is told the new position.
 */
public class GalleryPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<String> urls;
    private TouchView.TouchViewCallbacks.OnPageSelectedListener listener;
    /**
     * -1 means no page has been primary yet, so the first setPrimaryItem call, even for position
     * 0, counts as a change and notifies the listener.
     */
    private int currentPosition = -1;
    private TouchView currentView;

    public GalleryPagerAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    public void setOnPageSelectedListener(TouchView.TouchViewCallbacks.OnPageSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return urls == null ? 0 : urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TouchView view = new TouchView(context);
        ImageLoader.getInstance().displayImage(context, view, urls.get(position));
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager can call this again for a page that is already primary, and this guard limits
        // the reset and the listener call to real switches.
        if (currentPosition != position) {
            if (currentView != null) {
                currentView.reset();
            }
            // A key that is not a TouchView leaves no view to reset on the next switch.
            currentView = object instanceof TouchView ? (TouchView) object : null;
            currentPosition = position;
            if (listener != null) {
                listener.onPageSelected(position);
            }
        }
    }
}
