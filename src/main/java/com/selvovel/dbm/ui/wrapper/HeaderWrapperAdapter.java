/*
 * Lays out positions as headers first, then the inner adapter's items, then footers, and maps each
 * position back to its source. getItemViewType gives each header its own stored type, each footer
 * FOOTER_BASE plus its index, and each inner item the inner adapter's type. onCreateViewHolder
 * reverses this mapping: it returns the stored header or footer holder, or asks the inner adapter.
 * Only inner items are bound. An observer on the inner adapter re-raises its change events shifted
 * by the header count. If a GridLayoutManager is present at attach time, it gets a span lookup
 * that makes headers and footers span the full width.
 */
package com.selvovel.dbm.ui.wrapper;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a list adapter and puts fixed header rows before its items and footer rows after them.
 * Each header or footer is a ready-made view holder (or a plain view) shown as it is; the inner
 * adapter's positions are shifted by getHeaderCount().
 */
public class HeaderWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** View types of headers count up from here, footers from FOOTER_BASE; far from the inner ones. */
    private static final int HEADER_BASE = 0x40000000;
    /**
     * A footer's type encodes its index in footers, so footer types are recomputed from position
     * and not stored.
     */
    private static final int FOOTER_BASE = 0x50000000;

    private final RecyclerView.Adapter inner;
    private final List<RecyclerView.ViewHolder> headers = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> footers = new ArrayList<>();
    private final List<Integer> headerTypes = new ArrayList<>();
    /**
     * This only ever increases, so a removed header's type is never given to a later header.
     */
    private int nextHeaderType = HEADER_BASE;

    public HeaderWrapperAdapter(RecyclerView.Adapter adapter) {
        this.inner = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Inner positions are shifted by the current header count. For example, with 2
                // headers, an inner change of 3 items starting at 0 is reported here as positions
                // 2 to 4.
                notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getHeaderCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeaderCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A move is not shifted; it is re-raised as a full data change.
                notifyDataSetChanged();
            }
        });
    }

    public void addHeader(RecyclerView.ViewHolder holder) {
        // Adding a holder that is already a header does nothing, so one holder never appears in
        // two header rows.
        if (holder != null && !headers.contains(holder)) {
            headers.add(holder);
            // headerTypes is kept parallel to headers: index i holds the view type of header i.
            headerTypes.add(nextHeaderType++);
            notifyDataSetChanged();
        }
    }

    public void addHeaderView(View view) {
        if (view != null) {
            addHeader(new FixedHolder(view));
        }
    }

    /** Same as addHeader: a ready-made holder as a header row. */
    public void addHeaderView(RecyclerView.ViewHolder holder) {
        addHeader(holder);
    }

    /** Same as removeHeader. */
    public void removeHeaderView(RecyclerView.ViewHolder holder) {
        removeHeader(holder);
    }

    public void removeHeader(RecyclerView.ViewHolder holder) {
        int index = headers.indexOf(holder);
        if (index >= 0) {
            headers.remove(index);
            // The type is removed at the same index so the two lists stay aligned.
            headerTypes.remove(index);
            notifyDataSetChanged();
        }
    }

    public void addFooter(RecyclerView.ViewHolder holder) {
        if (holder != null && !footers.contains(holder)) {
            footers.add(holder);
            notifyDataSetChanged();
        }
    }

    public void removeFooter(RecyclerView.ViewHolder holder) {
        if (footers.remove(holder)) {
            notifyDataSetChanged();
        }
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public boolean isHeader(int position) {
        return position < headers.size();
    }

    public boolean isFooter(int position) {
        // For example, with 2 headers and 5 inner items, positions 7 and above are footers.
        return position >= headers.size() + inner.getItemCount();
    }

    @Override
    public int getItemCount() {
        return headers.size() + inner.getItemCount() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return headerTypes.get(position);
        }
        int innerPosition = position - headers.size();
        if (innerPosition < inner.getItemCount()) {
            return inner.getItemViewType(innerPosition);
        }
        // The footer index is innerPosition minus the inner count. For example, with 2 headers, 5
        // items and position 8, innerPosition is 6, the index is 1, and the type is FOOTER_BASE +
        // 1.
        return FOOTER_BASE + innerPosition - inner.getItemCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer range is checked first, and bounded by the footer count so that a type from a
        // footer that has since been removed falls through.
        if (viewType >= FOOTER_BASE && viewType - FOOTER_BASE < footers.size()) {
            return detach(footers.get(viewType - FOOTER_BASE));
        }
        // Header types are looked up by value because, after removals, they are no longer
        // contiguous.
        int headerIndex = headerTypes.indexOf(viewType);
        if (headerIndex >= 0) {
            return detach(headers.get(headerIndex));
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    private RecyclerView.ViewHolder detach(RecyclerView.ViewHolder holder) {
        // The same header or footer holder is returned every time its type is created. A view can
        // have only one parent, so it is first taken out of any ViewGroup it is still in.
        if (holder.itemView.getParent() instanceof ViewGroup) {
            ((ViewGroup) holder.itemView.getParent()).removeView(holder.itemView);
        }
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int innerPosition = position - headers.size();
        // Header and footer positions fail this range check, so only inner items are ever bound.
        if (innerPosition >= 0 && innerPosition < inner.getItemCount()) {
            inner.onBindViewHolder(holder, innerPosition);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            // The previous lookup is kept and asked with inner positions. For example, with 2
            // headers, grid position 5 asks the old lookup about position 3.
            final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isHeader(position) || isFooter(position)) {
                        return grid.getSpanCount();
                    }
                    // When no previous lookup is set, each inner item takes one span.
                    return old == null ? 1 : old.getSpanSize(position - headers.size());
                }
            });
        }
    }

    /** A header or footer given as a plain view. */
    private static class FixedHolder extends RecyclerView.ViewHolder {
        FixedHolder(View itemView) {
            super(itemView);
        }
    }
}
