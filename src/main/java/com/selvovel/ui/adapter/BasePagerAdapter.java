/*
 * Base ViewPager adapter in which each page's key object is its page view: createView builds it,
 * instantiateItem returns it, isViewFromObject compares by identity and destroyItem removes it
 * from the container. A null list counts as zero pages.
 */
package com.selvovel.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BasePagerAdapter<T> extends PagerAdapter {

    protected final List<T> items;
    protected final Context context;


    public BasePagerAdapter(Context context, List<T> items) {
        this.items = items;
        this.context = context;
    }


    public int getCount() {
        return items == null ? 0 : items.size();
    }


    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }


    public void destroyItem(ViewGroup container, int position, Object view) {
        container.removeView((View) view);
    }


    public Object instantiateItem(ViewGroup container, int position) {
        // instantiateItem does not add the view, so createView must add it to the container
        // itself.
        return createView(container, position);
    }


    public abstract View createView(ViewGroup container, int position);
}
