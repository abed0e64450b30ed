package com.selvovel.dbm.usedcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.PinnedSectionListView;
import com.selvovel.u2market.bean.CategoryBean;

import java.util.List;

/**
 * The category list of the category filter: section rows (itemType 0, their title pinned at the
 * top while their options scroll) and option rows (itemType 1: icon and name). Only option rows
 * can be tapped.
 */
public class CategoryAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionProvider {

    private final List<CategoryBean> categories;
    private final Context context;
    private final int layoutId;

    public CategoryAdapter(List<CategoryBean> categories, Context context, int layoutId) {
        this.categories = categories;
        this.context = context;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return categories == null ? 0 : categories.size();
    }

    @Override
    public CategoryBean getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).itemType == 0 ? 0 : 1;
    }

    @Override
    public boolean isEnabled(int position) {
        return getItemViewType(position) == 1;
    }

    @Override
    public boolean isPinned(int position) {
        return getItemViewType(position) == 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        CategoryBean bean = getItem(position);
        TextView tvTitle = (TextView) convertView.findViewById(R.id.js_title);
        View vgItem = convertView.findViewById(R.id.js_item);
        ImageView ivIcon = (ImageView) convertView.findViewById(R.id.js_icon);
        TextView tvName = (TextView) convertView.findViewById(R.id.js_name);
        if (bean.itemType == 0) {
            tvTitle.setVisibility(View.VISIBLE);
            vgItem.setVisibility(View.GONE);
            tvTitle.setText(bean.title);
        } else {
            tvTitle.setVisibility(View.GONE);
            vgItem.setVisibility(View.VISIBLE);
            tvName.setText(bean.name);
            if (bean.iconID != 0) {
                ivIcon.setVisibility(View.VISIBLE);
                ivIcon.setImageResource(bean.iconID);
            } else {
                ivIcon.setVisibility(View.GONE);
            }
        }
        return convertView;
    }
}
