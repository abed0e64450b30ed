package com.selvovel.dbm.usedcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovel.dbm.ui.view.PinnedSectionListView;

import java.util.List;

/**
 * A side-menu list of section rows (view type 0: a title, pinned while their rows scroll, not
 * tappable) and rows (view type 1), both from one layout: its title view shows on section rows,
 * its row view on the others. A subclass says which items are sections and fills the rows.
 */
public abstract class PinnedListAdapter<T> extends SimpleListAdapter<T> implements PinnedSectionListView.PinnedSectionProvider {

    protected final Context context;
    private final int layoutId;
    private final int titleId;
    private final int rowId;

    protected PinnedListAdapter(List<T> items, Context context, int layoutId, int titleId, int rowId) {
        super(items);
        this.context = context;
        this.layoutId = layoutId;
        this.titleId = titleId;
        this.rowId = rowId;
    }

    protected abstract boolean isSection(T item);

    /** The title of a section row. */
    protected abstract String title(T item);

    /** Fills the row view of a non-section row. */
    protected abstract void bindRow(View row, T item);

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return isSection(getItem(position)) ? 0 : 1;
    }

    @Override
    public boolean isEnabled(int position) {
        return !isSection(getItem(position));
    }

    @Override
    public boolean isPinned(int position) {
        return isSection(getItem(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        T item = getItem(position);
        TextView tvTitle = (TextView) convertView.findViewById(titleId);
        View row = convertView.findViewById(rowId);
        if (isSection(item)) {
            tvTitle.setVisibility(View.VISIBLE);
            row.setVisibility(View.GONE);
            tvTitle.setText(title(item));
        } else {
            tvTitle.setVisibility(View.GONE);
            row.setVisibility(View.VISIBLE);
            bindRow(row, item);
        }
        return convertView;
    }
}
