/*
 * setAdapter registers an observer so that every data change triggers rebuild, which removes all
 * children and, for each position, creates a fresh holder of that position's view type, binds it
 * and adds its item view. When an item click listener is set, each child gets a click listener
 * that reports its position and item id; setting the listener later rewires the children already
 * present.
 */
package com.selvovel.ui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

/**
 * A LinearLayout that shows every item of a RecyclerView adapter as a plain child (no scrolling,
 * no recycling) and reports taps on a child as item clicks.
 */
public class XinLinearLayout extends LinearLayout {

    private RecyclerView.Adapter adapter;
    private AdapterView.OnItemClickListener onItemClickListener;

    /**
     * Each kind of change, whatever its range, rebuilds every child, so positions captured by
     * click handlers always match the data.
     */
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            rebuild();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            rebuild();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            rebuild();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            rebuild();
        }
    };

    public XinLinearLayout(Context context) {
        super(context);
    }

    public XinLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XinLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XinLinearLayout setAdapter(RecyclerView.Adapter adapter) {
        // Detaches the old adapter so its changes no longer rebuild this layout.
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        // Also runs for a null adapter, which leaves the layout empty.
        rebuild();
        return this;
    }

    public XinLinearLayout setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
        // With a null listener bindClick returns early, so listeners set earlier stay on the
        // children.
        for (int i = 0; i < getChildCount(); i++) {
            bindClick(getChildAt(i), i);
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            // No holder is reused: every rebuild creates and binds one per item.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            View child = holder.itemView;
            // Wired before adding, using the position from this pass.
            bindClick(child, i);
            addView(child);
        }
    }

    /**
     * Only with an item click listener set is the child's own click listener replaced.
     */
    private void bindClick(View child, final int position) {
        if (onItemClickListener == null) {
            return;
        }
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // No AdapterView exists, so the parent argument is null; the id is whatever the
                // adapter's getItemId returns for that position.
                onItemClickListener.onItemClick(null, v, position, adapter.getItemId(position));
            }
        });
    }
}
