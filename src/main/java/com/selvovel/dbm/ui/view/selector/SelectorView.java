/*
 * Shows a PAGE_SIZE-wide page of adapter items in fixed CheckedTextView slots, made once in the
 * constructor. The shared fields first (position of the first slot) and checked (the checked
 * position, or -1) drive refresh. refresh binds each slot through the adapter and hides slots past
 * the end. Taps set checked and report onItemChecked. setAdapter, previous and next move first and
 * report onItemChanged with the new first position.
 */
package com.selvovel.dbm.ui.view.selector;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

/**
 * A row of checkable items shown a page at a time (PAGE_SIZE items); previous/next move one page
 * and report the page's first item as the current one. A tap checks the item and reports it.
 * Each item is a CheckedTextView filled by the adapter's bindView.
 */
public class SelectorView extends LinearLayout {

    public interface Adapter {
        int getCount();

        void bindView(View view, int position);
    }

    public interface OnItemCheckListener {
        void onItemChecked(int position);

        void onItemChanged(int position);
    }

    private static final int PAGE_SIZE = 4;

    private Adapter adapter;
    private OnItemCheckListener listener;
    /**
     * Starts at 0 and only moves by PAGE_SIZE, so it is always a multiple of PAGE_SIZE.
     */
    private int first = 0;
    /**
     * -1 means nothing is checked. It survives paging, so the checked item looks checked only
     * while its page is shown.
     */
    private int checked = -1;

    public SelectorView(Context context) {
        this(context, null);
    }

    public SelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < PAGE_SIZE; i++) {
            final int slot = i;
            CheckedTextView item = new CheckedTextView(context);
            item.setGravity(Gravity.CENTER);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: on the page starting at 8, slot 2 is position 10. Taps past the
                    // last item are ignored.
                    int position = first + slot;
                    if (adapter == null || position >= adapter.getCount()) {
                        return;
                    }
                    checked = position;
                    refresh();
                    if (listener != null) {
                        listener.onItemChecked(position);
                    }
                }
            });
            int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
            // A width of 0 with weight 1 gives every slot an equal share of the row, 40dp high.
            addView(item, new LayoutParams(0, h, 1));
        }
    }

    public void setOnItemCheckListener(OnItemCheckListener listener) {
        this.listener = listener;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        // A new adapter starts again at the first page with nothing checked.
        first = 0;
        checked = -1;
        refresh();
        notifyChanged();
    }

    public void previous() {
        if (adapter == null || first == 0) {
            return;
        }
        first = Math.max(0, first - PAGE_SIZE);
        refresh();
        notifyChanged();
    }

    public void next() {
        // Example: with 10 items first goes 0, 4, 8 and stops there because 12 >= 10. With 8 items
        // it stops at 4.
        if (adapter == null || first + PAGE_SIZE >= adapter.getCount()) {
            return;
        }
        first += PAGE_SIZE;
        refresh();
        notifyChanged();
    }

    private void notifyChanged() {
        // onItemChanged is not sent when there is no adapter or it has no items.
        if (listener != null && adapter != null && adapter.getCount() > 0) {
            listener.onItemChanged(first);
        }
    }

    private void refresh() {
        for (int i = 0; i < PAGE_SIZE; i++) {
            CheckedTextView item = (CheckedTextView) getChildAt(i);
            int position = first + i;
            // Empty slots become INVISIBLE rather than GONE, so they keep their width and the
            // visible items stay in place.
            if (adapter != null && position < adapter.getCount()) {
                item.setVisibility(VISIBLE);
                adapter.bindView(item, position);
                item.setChecked(position == checked);
                item.setTextColor(position == checked ? Color.parseColor("#2987fb") : Color.parseColor("#1b1b1b"));
            } else {
                item.setVisibility(INVISIBLE);
            }
        }
    }
}
