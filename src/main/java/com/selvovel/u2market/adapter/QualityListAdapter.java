/*
 * Shows a list of plain strings, putting each into the tv_quality_item_content text view. New data
 * is installed through refreshData.
 */
package com.selvovel.u2market.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovel.u2market.AppResources.IdRes;
import com.selvovel.u2market.filter2.BaseListAdapter;
import com.selvovel.u2market.filter2.ViewHolder;

import java.util.ArrayList;

public class QualityListAdapter extends BaseListAdapter<String> {

    public QualityListAdapter(ArrayList<String> items, Context context, int layoutId) {
        super(items, context, layoutId);
    }

    /**
     * Replaces the item list, then triggers a redraw; without the notify call, the ListView would
     * keep showing the old rows.
     */
    public void refreshData(ArrayList<String> items){
        this.replaceItems(items);
        this.notifyDataSetChanged();
    }

    @Override
    public void bindView(ViewHolder holder, String bean, int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) holder.findView(IdRes.tv_quality_item_content);
        textView.setText(bean);
    }
}
