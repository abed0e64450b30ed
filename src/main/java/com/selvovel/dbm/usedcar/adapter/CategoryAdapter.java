package com.selvovel.dbm.usedcar.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.u2market.bean.CategoryBean;

import java.util.List;

/**
 * The category list of the category filter: section rows (itemType 0, their title pinned at the
 * top while their options scroll) and option rows (itemType 1: icon and name). Only option rows
 * can be tapped.
 */
public class CategoryAdapter extends PinnedListAdapter<CategoryBean> {

    public CategoryAdapter(List<CategoryBean> categories, Context context, int layoutId) {
        super(categories, context, layoutId, R.id.js_title, R.id.js_item);
    }

    @Override
    protected boolean isSection(CategoryBean bean) {
        return bean.itemType == 0;
    }

    @Override
    protected String title(CategoryBean bean) {
        return bean.title;
    }

    @Override
    protected void bindRow(View row, CategoryBean bean) {
        ImageView ivIcon = (ImageView) row.findViewById(R.id.js_icon);
        ((TextView) row.findViewById(R.id.js_name)).setText(bean.name);
        if (bean.iconID != 0) {
            ivIcon.setVisibility(View.VISIBLE);
            ivIcon.setImageResource(bean.iconID);
        } else {
            ivIcon.setVisibility(View.GONE);
        }
    }
}
