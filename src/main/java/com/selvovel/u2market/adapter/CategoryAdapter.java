/*
 * Backs a grid of CategoryBean cells, each with an icon and a name, and highlights a single
 * selected cell. setSelectedPosition stores the index and redraws the grid. getView then compares
 * each position against it and picks the checked or default background and text color. Views are
 * recycled through a tag-stored holder.
 */
package com.selvovel.u2market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.internal.ViewCompat;
import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.bean.CategoryBean;

import java.util.List;

public class CategoryAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<CategoryBean> categories;
    private Context context;
    /**
     * Defaults to 0, so the first cell is drawn as selected until setSelectedPosition is called.
     */
    private int selectedPosition;

    @Override
    public Object getItem(int position) {
        return getCategory(position);
    }

    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
        // Without this the grid would keep the old highlight until its next redraw.
        notifyDataSetChanged();
    }

    public CategoryAdapter(Context context, List<CategoryBean> categories) {

        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.categories = categories;

    }

    @Override
    public int getCount() {
        // A null list counts as empty. getCategory and getView still index the list directly, so
        // they are only reached for positions below this count.
        return categories == null ? 0 : categories.size();
    }

    public CategoryBean getCategory(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        // The first inflate stores the found views in a holder on the view's tag. Recycled views
        // read them back instead of searching again.
        if (convertView == null) {
            convertView = inflater.inflate(AppResources.LayoutRes.item_gridview_advance_carmodel, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.lineLayout = (LinearLayout) convertView.findViewById(AppResources.IdRes.llMain);
            viewHolder.nameText = (TextView) convertView.findViewById(AppResources.IdRes.tv_item);
            viewHolder.imageView = (ImageView) convertView.findViewById(AppResources.IdRes.image_item);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CategoryBean categoryBean = categories.get(position);

        viewHolder.imageView.setImageResource(categoryBean.iconID);
        viewHolder.nameText.setText(categoryBean.name);

        // Both branches set the background and the text color. A recycled cell that was selected
        // before is therefore reset when it is reused for another position.
        if (position == selectedPosition) {
            ViewCompat.setBackground(viewHolder.lineLayout, context.getResources().getDrawable(AppResources.ResDrawable.bg_category_gridview_item_checked));
            viewHolder.nameText.setTextColor(context.getResources().getColor(AppResources.ColorRes.a4));
        } else {
            ViewCompat.setBackground(viewHolder.lineLayout, context.getResources().getDrawable(AppResources.ResDrawable.bg_category_gridview_item_default));
            viewHolder.nameText.setTextColor(context.getResources().getColor(AppResources.ColorRes.a6));
        }

        return convertView;
    }

    private final class ViewHolder {
        LinearLayout lineLayout;
        TextView nameText;
        ImageView imageView;
    }


}
