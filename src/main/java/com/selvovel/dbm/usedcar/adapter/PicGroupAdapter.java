/*
 * Feeds an ExpandableListView from two parallel lists: types[i] is the heading of group i and
 * groups[i] holds its pictures. Both lists must be in the same order, and groups needs at least as
 * many entries as types. Headings are plain TextViews and children are full-width 220dp
 * ImageViews. Each is reused when the list passes back a view of the same class, restyled on every
 * call, and its picture is loaded through the shared ImageLoader.
 */
package com.selvovel.dbm.usedcar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovel.dbm.usedcar.bean.response.Pic_list;
import com.selvovel.dbm.utils.ImageLoader;

import java.util.List;

/**
 * The detail page's pictures grouped by type (the 48-picture inspection): a title per type and
 * that type's pictures under it.
 */
public class PicGroupAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<String> types;
    private final List<List<Pic_list>> groups;

    public PicGroupAdapter(Context context, List<String> types, List<List<Pic_list>> groups) {
        this.context = context;
        this.types = types;
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return types == null ? 0 : types.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null inner list counts as an empty group. The outer groups list itself must not be
        // null once there is any type.
        List<Pic_list> g = groups.get(groupPosition);
        return g == null ? 0 : g.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return types.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Group and child ids are only positions, so the list is told not to rely on them across
        // data changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Every style setting is applied again on each call, so a recycled heading ends up looking
        // the same as a new one.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        tv.setPadding(dp(12), dp(10), dp(12), dp(6));
        tv.setTextColor(0xff333333);
        tv.setTextSize(15);
        tv.setText(types.get(groupPosition));
        return tv;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ImageView iv = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        // dp(220) on a density-2 screen gives a 440-pixel-high picture row.
        iv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(220)));
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setPadding(0, dp(4), 0, 0);
        Pic_list pic = (Pic_list) getChild(groupPosition, childPosition);
        // The big picture is preferred. The small source is used only when the big address is
        // null, so an empty big address still wins.
        ImageLoader.getInstance().displayImage(context, iv, pic.getPic_src_big() != null ? pic.getPic_src_big() : pic.getPic_src());
        return iv;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are selectable, so the list passes taps on pictures on to its child-click
        // listener.
        return true;
    }

    /**
     * Converts dp to pixels by screen density and drops the fraction: 12 at density 1.5 gives 18,
     * and 10 at density 0.75 gives 7.5, which becomes 7.
     */
    private int dp(int v) {
        return (int) (v * context.getResources().getDisplayMetrics().density);
    }
}
