/*
 * Fills a LinearLayout with one child per item of a RecyclerView.Adapter, using the adapter's own
 * holders without recycling. Only a full data-set change rebuilds the children; the range
 * notifications do nothing. The observer is registered by setAdapter or on attach, and
 * unregistered on detach.
 */
package com.selvovel.dbm.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.selvovel.dbm.utils.LogUtils;

public class LinearAdapterLayout extends LinearLayout {
    private RecyclerView.Adapter adapter;
    private boolean observing;
    /**
     * Only onChanged acts, so adapters must call notifyDataSetChanged for this layout to update.
     */
    private RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onItemRangeMoved(int start, int count, int payload) {
        }

        @Override
        public void onItemRangeChanged(int start, int count, Object payload) {

        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
        }

        @Override
        public void onItemRangeRemoved(int fromPosition, int toPosition) {
        }

        @Override
        public void onChanged() {
            // Every rebuild removes all children and creates and binds a new holder for each
            // position, with this layout as the parent.
            removeAllViews();
            LogUtils.log("AdapterDataObserver", adapter.getItemCount() + "");
            for (int i = 0; i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(LinearAdapterLayout.this, adapter.getItemViewType(i));
                adapter.bindViewHolder(holder, i);
                addView(holder.itemView);
            }
        }
    };

    public LinearAdapterLayout(Context context) {
        super(context);
    }

    public LinearAdapterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearAdapterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LinearAdapterLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The previous adapter's observer is removed first, so only one adapter drives the children.
     * adapter must not be null, as it is dereferenced.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        if (observing) {
            this.adapter.unregisterAdapterDataObserver(observer);
            observing = false;
        }
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(observer);
        observing = true;
        // Notifying right after registering runs onChanged, which builds the children for the new
        // adapter.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Changes made while detached were not observed, so re-attaching registers again and
        // rebuilds.
        if (adapter != null && !observing) {
            adapter.registerAdapterDataObserver(observer);
            observing = true;
            observer.onChanged();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering on detach stops the adapter from calling into this layout until it is
        // attached again.
        if (observing) {
            adapter.unregisterAdapterDataObserver(observer);
            observing = false;
        }
        super.onDetachedFromWindow();
    }
}
