package com.selvovel.dbm.ui.view.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a ViewPager built like list rows: the subclass makes each page in getView. Pages are
 * rebuilt on notifyDataSetChanged (POSITION_NONE), so a change of the list shows at once.
 */
public abstract class BaseListAdapter<T> extends PagerAdapter {

    protected final Context context;
    protected final List<T> items = new ArrayList<>();

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        if (items != null) this.items.addAll(items);
    }

    public void setData(List<T> data) {
        items.clear();
        if (data != null) items.addAll(data);
        notifyDataSetChanged();
    }

    public abstract View getView(int position, View view, ViewGroup parent);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = getView(position, null, container);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
