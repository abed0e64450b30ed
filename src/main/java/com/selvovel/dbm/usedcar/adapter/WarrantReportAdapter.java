package com.selvovel.dbm.usedcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvovel.dbm.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The lines of one warranty-report item (what was checked, what is covered), one text row each.
 */
public class WarrantReportAdapter extends BaseAdapter {

    private List<String> lines;
    private final Context context;
    private final int layoutId;

    public WarrantReportAdapter(List<String> lines, Context context, int layoutId) {
        this.lines = lines == null ? new ArrayList<String>() : lines;
        this.context = context;
        this.layoutId = layoutId;
    }

    public void setData(List<String> lines) {
        this.lines = lines == null ? new ArrayList<String>() : lines;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return lines.size();
    }

    @Override
    public String getItem(int position) {
        return lines.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.ag3)).setText(getItem(position));
        return convertView;
    }
}
