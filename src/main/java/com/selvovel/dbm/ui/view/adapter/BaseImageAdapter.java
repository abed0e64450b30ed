/*
 * Each page is made fresh by createView, added to the pager's container, and then filled by
 * bindView with the item at that position. Removing a page takes its view out of the container.
 * The page view itself serves as the pager's key object.
 */
package com.selvovel.dbm.ui.view.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pager adapter over a fixed array of items: each page is a view from createView, filled by
 * bindView with its item.
 */
public abstract class BaseImageAdapter<T> extends PagerAdapter {
    protected final Context context;
    protected final T[] items;

    public BaseImageAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    public abstract void bindView(View view, int position, T item, ViewGroup container);

    public abstract View createView();

    @Override
    public int getCount() {
        // A null array yields no pages.
        return items == null ? 0 : items.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = createView();
        container.addView(view);
        // bindView runs after addView, so the view already has its parent when it is filled.
        bindView(view, position, items[position], container);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
