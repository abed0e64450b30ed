/*
 * Binds CategoryBean rows for a pinned-section list, where itemType 0 rows show the title group
 * and all other rows show the item layout. Only type 1 rows are clickable, and only position 0 is
 * pinned. Visibility is set both ways on every bind so that recycled views stay correct.
 */
package com.selvovel.u2market.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.bean.CategoryBean;
import com.selvovel.u2market.filter2.BaseListAdapter;
import com.selvovel.u2market.filter2.ViewHolder;
import com.selvovel.u2market.view.PinnedSectionListView;

import java.util.ArrayList;

public class CategoryListAdapter extends BaseListAdapter<CategoryBean> implements PinnedSectionListView.PinnedSectionAdapter {


    public CategoryListAdapter(ArrayList<CategoryBean> items, Context context, int layoutResId) {
        super(items, context, layoutResId);
    }


    @Override
    public void bindView(ViewHolder holder, CategoryBean item, int position, View convertView, ViewGroup parent) {

        // Visibility is set first, then the title, name and icon are all filled in regardless of
        // which group is visible.
        bindItemVisibility(holder, item);
        TextView tvTitle = (TextView) holder.findView(AppResources.IdRes.tvTitle);
        TextView tvItemName = (TextView) holder.findView(AppResources.IdRes.tvItemName);
        ImageView ivItemIcon = (ImageView) holder.findView(AppResources.IdRes.ivItemIcom);

        tvTitle.setText(item.title);
        tvItemName.setText(item.name);
        ivItemIcon.setImageResource(item.iconID);

    }

    private void bindItemVisibility(ViewHolder holder, CategoryBean item) {

        switch (item.itemType) {
            // Type 0 shows the title group and hides the item layout. Any other value, including
            // 1, does the reverse.
            case 0:
                holder.findView(AppResources.IdRes.vgItemTitle).setVisibility(View.VISIBLE);
                holder.findView(AppResources.IdRes.vgItemLayout).setVisibility(View.GONE);
                break;
            default:
                holder.findView(AppResources.IdRes.vgItemTitle).setVisibility(View.GONE);
                holder.findView(AppResources.IdRes.vgItemLayout).setVisibility(View.VISIBLE);
                break;
        }


        // An iconID of 0 hides the icon view, and any other value makes it visible again. A
        // recycled row that had no icon therefore gets one back.
        if (item.iconID == 0) {
            holder.findView(AppResources.IdRes.ivItemIcom).setVisibility(View.GONE);
        } else {
            holder.findView(AppResources.IdRes.ivItemIcom).setVisibility(View.VISIBLE);
        }
    }


    @Override
    public boolean isEnabled(int position) {
        CategoryBean categoryBean = getItem(position);

        // Only type 1 rows respond to clicks; type 0 titles and any other type do not.
        return categoryBean.itemType == 1;
    }

    @Override
    public int getItemViewType(int position) {
        CategoryBean filterData = getItem(position);
        // The raw itemType is used as the ListView view type, so every value must be below
        // getViewTypeCount().
        return filterData.itemType;
    }

    @Override
    public boolean isItemPinned(int pos) {

        // Only the first row is pinned, whatever its type.
        return pos == 0;
    }

}
