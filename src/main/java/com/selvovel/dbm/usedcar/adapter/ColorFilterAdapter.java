package com.selvovel.dbm.usedcar.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvovel.dbm.usedcar.bean.ColorBean;

/**
 * The colour grid of the colour filter: one cell a colour, its swatch as the background and its
 * name in the text colour the bean gives (light swatches get dark text).
 */
public class ColorFilterAdapter extends BaseAdapter {

    private final SparseArray<ColorBean> colors;
    private final Context context;

    public ColorFilterAdapter(SparseArray<ColorBean> colors, Context context) {
        this.colors = colors;
        this.context = context;
    }

    @Override
    public int getCount() {
        return colors == null ? 0 : colors.size();
    }

    public ColorBean getColorBean(int position) {
        return colors.valueAt(position);
    }

    @Override
    public Object getItem(int position) {
        return getColorBean(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = textCell(context, convertView, 40);
        ColorBean bean = getColorBean(position);
        tv.setText(bean.text);
        tv.setTextColor(bean.textColorResId);
        tv.setBackgroundResource(bean.bgResId);
        return tv;
    }

    /** convertView again, or a new centred 13sp text cell as wide as the grid's column and heightDp high. */
    public static TextView textCell(Context context, View convertView, int heightDp) {
        if (convertView instanceof TextView) {
            return (TextView) convertView;
        }
        TextView tv = new TextView(context);
        tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (heightDp * context.getResources().getDisplayMetrics().density)));
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(13);
        return tv;
    }
}
