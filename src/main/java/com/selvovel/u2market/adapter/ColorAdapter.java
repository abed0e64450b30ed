/*
 * Shows ColorBean entries held in a SparseArray as grid cells, each a single TextView with the
 * bean's text and background. Position-based calls use colors.get(position), which looks up by
 * key, so the array must hold keys 0 to size() - 1 for every position to resolve.
 */
package com.selvovel.u2market.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.bean.ColorBean;

public class ColorAdapter extends BaseAdapter {

    SparseArray<ColorBean> colors;
    Context context;

    @Override
    public Object getItem(int position) {
        return getColor(position);
    }

    public ColorAdapter(SparseArray<ColorBean> colors, Context context) {
        this.context = context;
        this.colors = colors;
    }

    @Override
    public int getCount() {
        return colors.size();
    }

    public ColorBean getColor(int position) {
        // SparseArray.get looks up by key, not index, and returns null for a missing key. The
        // callers then fail when they read fields from that null.
        return colors.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the bean's own colorid rather than the position as the item id.
        return colors.get(position).colorid;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ColorViewHolder viewHolder = null;
        // The first inflate caches the TextView in a holder on the tag, and recycled cells reuse
        // it.
        if (convertView == null) {
            viewHolder = new ColorViewHolder();
            convertView = View.inflate(context, AppResources.LayoutRes.item_gridview_color_filter, null);
            viewHolder.textView = (TextView) convertView.findViewById(AppResources.IdRes.tvColorItem);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ColorViewHolder) convertView.getTag();
        }
        ColorBean filterData = colors.get(position);

        viewHolder.textView.setText(filterData.text);
        viewHolder.textView.setBackgroundResource(filterData.bgResId);
        // The int is passed to setTextColor unchanged, so it is taken as a color value, not looked
        // up as a resource.
        viewHolder.textView.setTextColor(filterData.textColorResId);

        return convertView;
    }

    static class ColorViewHolder {
        TextView textView;
    }

}
