/*
 * Builds one tag view per adapter item and keeps a shared list of selected positions that drives
 * each view's selected state. changeAdapter rebuilds every child and runs from setAdapter and
 * again whenever the adapter reports a data change. A tap runs toggle, which updates the list, the
 * view and the adapter's onSelected or unSelected callbacks, and then the click listener runs.
 * tagViews maps positions back to views, so a moved single selection can clear the old view.
 */
package com.selvovel.dbm.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.selvovel.dbm.ui.adapter.TagAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Flow of tags built from a {@link TagAdapter}. A tap selects or unselects the tag (View
 * selected state) within setMaxSelectCount (-1 = no limit; with 1, a tap on another tag moves the
 * selection), then reports it to the OnTagClickListener.
 */
public class TagFlowLayout extends FlowItemHolder {

    /**
     * Runs after toggle on every tap, even when the selection limit refused the tap; the returned
     * boolean is ignored.
     */
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowItemHolder parent);
    }

    public interface OnSelectListener {
        void onSelected(List<Integer> selectPosSet);
    }

    private TagAdapter tagAdapter;
    private int maxSelectCount = -1;
    /**
     * Holds position values, not indexes. It is kept across data-change rebuilds and emptied only
     * by setAdapter.
     */
    private final List<Integer> selected = new ArrayList<>();
    /**
     * Position-to-view lookup used by toggle to unselect the previous tag in single-choice mode.
     */
    private final SparseArray<View> tagViews = new SparseArray<>();
    private OnTagClickListener onTagClickListener;
    private OnSelectListener onSelectListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setMaxSelectCount(int count) {
        this.maxSelectCount = count;
    }

    public void setAdapter(TagAdapter adapter) {
        this.tagAdapter = adapter;
        if (adapter != null) {
            adapter.setOnDataChangedListener(new TagAdapter.OnDataChangedListener() {
                @Override
                public void onChanged() {
                    changeAdapter();
                }
            });
        }
        // Clearing here lets the new adapter's pre-checked positions take effect in changeAdapter.
        selected.clear();
        changeAdapter();
    }

    /** Positions of the selected tags, in the order they were selected. */
    public List<Integer> getSelectedList() {
        return new ArrayList<>(selected);
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        tagViews.clear();
        if (tagAdapter == null) {
            return;
        }
        // The preset is copied only into an empty selection, so after a data change the user's
        // current choice wins over the preset.
        List<Integer> preset = tagAdapter.getPreCheckedList();
        if (preset != null && selected.isEmpty()) {
            selected.addAll(preset);
        }
        // Default margin of 5dp converted to pixels, for example 15px at density 3.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            final int position = i;
            final View tagView = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            // A null view is skipped and gets no tagViews entry, so toggle never finds a view for
            // that position.
            if (tagView == null) {
                continue;
            }
            ViewGroup.LayoutParams params = tagView.getLayoutParams();
            MarginLayoutParams lp;
            // A view that already carries margin params keeps its own margins; only views without
            // them get the 5dp default.
            if (params instanceof MarginLayoutParams) {
                lp = (MarginLayoutParams) params;
            } else {
                lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.setMargins(margin, margin, margin, margin);
            }
            // Keeps the tag's selected state its own instead of copying it from this layout.
            tagView.setDuplicateParentStateEnabled(false);
            tagView.setSelected(selected.contains(position));
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(tagView, position);
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tagView, lp);
            tagViews.put(position, tagView);
        }
    }

    private void toggle(View tagView, int position) {
        // Boxed so that remove(Object) removes the value, not the element at that index: with [4,
        // 1], tapping position 1 leaves [4].
        Integer pos = position;
        if (selected.contains(pos)) {
            selected.remove(pos);
            tagView.setSelected(false);
            tagAdapter.unSelected(position, tagView);
        } else {
            // Single choice: the one existing selection is dropped and its view cleared, so the
            // tap moves the selection.
            if (maxSelectCount == 1 && selected.size() == 1) {
                int old = selected.remove(0);
                View oldView = tagViews.get(old);
                if (oldView != null) {
                    oldView.setSelected(false);
                    tagAdapter.unSelected(old, oldView);
                }
            } else if (maxSelectCount > 0 && selected.size() >= maxSelectCount) {
                // Limit reached: with max 2 and [0, 3] selected, tapping 5 changes nothing and
                // OnSelectListener is not told.
                return;
            }
            selected.add(pos);
            tagView.setSelected(true);
            tagAdapter.onSelected(position, tagView);
        }
        if (onSelectListener != null) {
            onSelectListener.onSelected(getSelectedList());
        }
    }
}
