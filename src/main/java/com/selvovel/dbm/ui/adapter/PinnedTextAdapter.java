/*
 * Feeds a pinned-section list with plain TextView rows built in code, each styled as a section or
 * an ordinary row by its view type. getItemViewType asks the subclass's isSection about each item,
 * and isPinable compares against the same sectionType. onBindViewHolder asks text() for the
 * content and wires clicks only on ordinary rows.
 */
package com.selvovel.dbm.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovel.dbm.ui.view.recyclerview.PinnedSectionRecycleView;

import java.util.List;

/**
 * Text rows under section rows (grey, pinned while scrolling); taps on a non-section row go to
 * the item listener with the row's position. A subclass says which items are sections and what
 * a row shows.
 */
public abstract class PinnedTextAdapter<T> extends ItemClickAdapter<RecyclerView.ViewHolder>
        implements PinnedSectionRecycleView.Pinable {

    private final Context context;
    private final List<T> items;
    /** The view type of section rows; other rows have the other of 0 and 1. */
    private final int sectionType;

    protected PinnedTextAdapter(Context context, List<T> items, int sectionType) {
        this.context = context;
        this.items = items;
        this.sectionType = sectionType;
    }

    protected abstract boolean isSection(T item);

    protected abstract CharSequence text(T item);

    @Override
    public boolean isPinable(int viewType) {
        return viewType == sectionType;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With sectionType 0, ordinary rows get type 1, and with 1 they get 0, so the two types
        // differ and only section rows are pinable.
        return isSection(items.get(position)) ? sectionType : 1 - sectionType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(context);
        float d = context.getResources().getDisplayMetrics().density;
        // Section rows are smaller and grey: 6 dp vertical padding and 13 sp text, against 12 dp
        // and 15 sp on white for ordinary rows.
        boolean section = viewType == sectionType;
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setPadding((int) (12 * d), (int) ((section ? 6 : 12) * d), (int) (12 * d), (int) ((section ? 6 : 12) * d));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, section ? 13 : 15);
        tv.setTextColor(Color.parseColor(section ? "#666666" : "#1B1B1B"));
        tv.setBackgroundColor(Color.parseColor(section ? "#F5F5F5" : "#FFFFFF"));
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the TextView.
        return new RecyclerView.ViewHolder(tv) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        T e = items.get(position);
        TextView tv = (TextView) holder.itemView;
        tv.setText(text(e));
        // Sections get no click listener and never reach reportClicks, so tapping a header reports
        // nothing.
        if (isSection(e)) {
            tv.setOnClickListener(null);
            return;
        }
        reportClicks(holder, tv);
    }
}
