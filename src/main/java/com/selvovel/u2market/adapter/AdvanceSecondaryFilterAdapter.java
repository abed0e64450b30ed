/*
 * Binds AdvanceSecondaryFilter entries for a pinned-section list. Each entry's itemType picks
 * which of two view groups is shown. Type 1 entries show the title group and the divider, and
 * every other type shows the item row. Only type 2 rows are clickable, and the pin is tied to
 * position 1, not to any item type.
 */
package com.selvovel.u2market.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.bean.AdvanceSecondaryFilter;
import com.selvovel.u2market.filter2.BaseListAdapter;
import com.selvovel.u2market.filter2.ViewHolder;
import com.selvovel.u2market.view.PinnedSectionListView;

import java.util.ArrayList;

public class AdvanceSecondaryFilterAdapter extends BaseListAdapter implements PinnedSectionListView.PinnedSectionAdapter {

    @Override
    public void bindView(ViewHolder viewHolder, Object object, int position, View convertView, ViewGroup parent) {
        // The base adapter passes each item as Object, so every element of items must be an
        // AdvanceSecondaryFilter or this cast throws ClassCastException.
        bindFilterItem(viewHolder, (AdvanceSecondaryFilter) object, position, convertView, parent);
    }

    @Override
    public Object getItem(int position) {
        return getFilterItem(position);
    }

    public AdvanceSecondaryFilterAdapter(ArrayList items, Context context, int layoutResId) {
        super(items, context, layoutResId);
    }


    public void bindFilterItem(ViewHolder holder, final AdvanceSecondaryFilter filterData, final int position, View convertView, ViewGroup parent) {

        ViewGroup vgItemTitle = (ViewGroup) holder.findView(AppResources.IdRes.vgItemTitle);
        ViewGroup vgItemLayout = (ViewGroup) holder.findView(AppResources.IdRes.vgItemLayout);
        TextView tvPinYin = (TextView) holder.findView(AppResources.IdRes.tvPinYin);
        TextView tvSerieName = (TextView) holder.findView(AppResources.IdRes.tvSerieName);
        TextView tvSerieCounter = (TextView) holder.findView(AppResources.IdRes.tvSerieCounter);
        View v1 = holder.findView(AppResources.IdRes.v1);

        // The counter is hidden on every bind, so a recycled view never shows one.
        tvSerieCounter.setVisibility(View.GONE); //隐藏counter显示

        // Both text views get the same description; the switch below decides which of their groups
        // is visible.
        tvPinYin.setText(filterData.getFilterDesc());
        tvSerieName.setText(filterData.getFilterDesc());

        switch (filterData.getItemType()) {
            // Every branch sets all three views, so a recycled row never keeps visibility left
            // over from a row of the other type.
            case 1:
                v1.setVisibility(View.VISIBLE);
                vgItemTitle.setVisibility(View.VISIBLE);
                vgItemLayout.setVisibility(View.GONE);
                break;
            default:
                v1.setVisibility(View.GONE);
                vgItemTitle.setVisibility(View.GONE);
                vgItemLayout.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    public int getItemViewType(int position) {

        // itemType doubles as the ListView view type, and ListView requires each view type to be
        // below getViewTypeCount().
        AdvanceSecondaryFilter item = getFilterItem(position);

        return item.getItemType();
    }

    public AdvanceSecondaryFilter getFilterItem(int position) {
        return (AdvanceSecondaryFilter) items.get(position);
    }

    @Override
    public boolean isEnabled(int position) {
        AdvanceSecondaryFilter filterData = getFilterItem(position);
        // Only itemType 2 is enabled, so a type 1 header is not clickable, and neither is any
        // other type.
        return filterData.itemType == 2;
    }

    @Override
    public boolean isItemPinned(int position) {
        // The pin depends only on the index. For items [A, B, C], only B (index 1) is reported as
        // pinned, whatever its type.
        return 1 == position;

    }

}
