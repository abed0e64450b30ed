package com.selvovel.dbm.usedcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.PinnedSectionListView;
import com.selvovel.u2market.bean.AdvanceSecondaryFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * The advanced filter's side-menu options: section rows (itemType 1, pinned, not tappable) and
 * option rows (itemType 2).
 */
public class SecondaryFilterAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionProvider {

    private List<AdvanceSecondaryFilter> items;
    private final Context context;
    private final int layoutId;

    public SecondaryFilterAdapter(List<AdvanceSecondaryFilter> items, Context context, int layoutId) {
        this.items = items == null ? new ArrayList<AdvanceSecondaryFilter>() : items;
        this.context = context;
        this.layoutId = layoutId;
    }

    public void setData(List<AdvanceSecondaryFilter> items) {
        this.items = items == null ? new ArrayList<AdvanceSecondaryFilter>() : items;
        notifyDataSetChanged();
    }

    public AdvanceSecondaryFilter getFilterItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getFilterItem(position);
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
        return getFilterItem(position).getItemType() == 1 ? 0 : 1;
    }

    @Override
    public boolean isEnabled(int position) {
        return getFilterItem(position).getItemType() != 1;
    }

    @Override
    public boolean isPinned(int position) {
        return getFilterItem(position).getItemType() == 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        AdvanceSecondaryFilter item = getFilterItem(position);
        TextView tvTitle = (TextView) convertView.findViewById(R.id.jx_title);
        View vgItem = convertView.findViewById(R.id.jx_item);
        TextView tvName = (TextView) convertView.findViewById(R.id.jx_name);
        convertView.findViewById(R.id.jx_count).setVisibility(View.GONE);
        boolean section = item.getItemType() == 1;
        tvTitle.setVisibility(section ? View.VISIBLE : View.GONE);
        vgItem.setVisibility(section ? View.GONE : View.VISIBLE);
        if (section) {
            tvTitle.setText(item.getFilterDesc());
        } else {
            tvName.setText(item.getFilterDesc());
        }
        return convertView;
    }
}
