/*
 * Shows a list of strings as one text row per entry. The lines go to SimpleListAdapter, and
 * getView fills each row by writing the line at that position into the row's TextView ag3.
 */
package com.selvovel.dbm.usedcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovel.dbm.R;

import java.util.List;

/**
 * The lines of one warranty-report item (what was checked, what is covered), one text row each.
 */
public class WarrantReportAdapter extends SimpleListAdapter<String> {

    private final Context context;
    private final int layoutId;

    public WarrantReportAdapter(List<String> lines, Context context, int layoutId) {
        super(lines);
        this.context = context;
        this.layoutId = layoutId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A new row is inflated only when none is recycled. Passing false for attachToRoot
            // leaves attaching the row to the list.
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.ag3)).setText(getItem(position));
        return convertView;
    }
}
