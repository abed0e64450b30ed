/*
 * Wraps another RecyclerView adapter and places header holders before its rows and footer holders
 * after them. Positions run headers, then inner items, then footers; dataObserver forwards the
 * inner adapter's change events shifted by the header count. View types map header i to
 * Integer.MIN_VALUE + i and footer j to Integer.MAX_VALUE / 2 + j so onCreateViewHolder can route
 * them back. Headers and footers are supplied as ready-made holders and are never bound, only
 * stretched full-width in staggered grids.
 */
package com.selvovel.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

import java.util.ArrayList;

public class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<RecyclerView.ViewHolder> headers = new ArrayList<>(2);
    private ArrayList<RecyclerView.ViewHolder> footers = new ArrayList<>(1);
    private RecyclerView.Adapter innerAdapter;

    /**
     * Inner positions start after the headers, so each range is offset by getHeaderCount; with two
     * headers an insert at inner position 0 is reported at 2.
     */
    private RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            HeaderFooterAdapter.this.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            super.onItemRangeChanged(positionStart, itemCount);
            HeaderFooterAdapter.this.notifyItemRangeChanged(getHeaderCount() + positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            HeaderFooterAdapter.this.notifyItemRangeInserted(getHeaderCount() + positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            HeaderFooterAdapter.this.notifyItemRangeRemoved(getHeaderCount() + positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount);
            int headerCount = getHeaderCount();
            // Only single positions are moved, both shifted by the header count.
            HeaderFooterAdapter.this.notifyItemMoved(fromPosition + headerCount,
                    toPosition + headerCount);
        }
    };

    public HeaderFooterAdapter(RecyclerView.Adapter innerAdapter) {
        setInnerAdapter(innerAdapter);
    }

    public void setInnerAdapter(RecyclerView.Adapter adapter) {
        // Gives a BaseRecyclerAdapter the back-reference it uses to subtract header rows from
        // click positions.
        if (adapter != null && adapter instanceof BaseRecyclerAdapter){
            ((BaseRecyclerAdapter) adapter).headerAdapter = this;
        }
        // The old adapter's rows are reported removed and its observer detached before the swap,
        // so it stops forwarding events; the new adapter must be non-null, as it is dereferenced
        // next.
        if (innerAdapter != null) {
            notifyItemRangeRemoved(getHeaderCount(), innerAdapter.getItemCount());
            innerAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        innerAdapter = adapter;
        innerAdapter.registerAdapterDataObserver(dataObserver);
        notifyItemRangeInserted(getHeaderCount(), innerAdapter.getItemCount());
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return innerAdapter;
    }

    public void addHeader(RecyclerView.ViewHolder header) {
        if (header == null) {
            throw new RuntimeException("header is null");
        }
        int index = headers.indexOf(header);
        // An existing header is moved to the end rather than added twice, and one already last is
        // left as is. Header positions equal list indexes, so the move runs from index to the last
        // header slot.
        if (index > -1) {
            if (index != headers.size() - 1) {
                headers.remove(index);
                headers.add(header);
                notifyItemMoved(index, headers.size() - 1);
            }
        } else {
            headers.add(header);
            notifyItemInserted(headers.size() - 1);
            // Rows from the end of the header block onward are then flagged as changed.
            notifyItemRangeChanged(headers.size(), getItemCount() - 1);
        }
    }

    public void removeHeader(RecyclerView.ViewHolder header) {
        int index = headers.indexOf(header);
        if (index >= 0) {
            headers.remove(index);
            notifyDataSetChanged();
        }
    }

    public void addFooter(RecyclerView.ViewHolder footer) {
        if (footer == null) {
            throw new RuntimeException("footer is null");
        }
        int index = footers.indexOf(footer);
        if (index > -1) {
            if (index != footers.size() - 1) {
                // Footer positions begin after the headers and inner rows, so list indexes are
                // shifted by that offset.
                int offset = getHeaderCount() + innerAdapter.getItemCount();
                footers.remove(index);
                footers.add(footer);
                notifyItemMoved(offset + index, offset + footers.size() - 1);
            }
        } else {
            footers.add(footer);
            // A new footer is the last row, at getItemCount() - 1.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    public void removeFooter(RecyclerView.ViewHolder footer) {
        if (footers.remove(footer)) {
            notifyDataSetChanged();
        }
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public int getFooterCount() {
        return footers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int numHeaders = getHeaderCount();
        // Only inner rows are bound, at their position minus the header count; header and footer
        // holders keep whatever content they were given.
        if (position >= numHeaders && position < numHeaders + innerAdapter.getItemCount()) {
            int adjPosition = position - numHeaders;
            innerAdapter.onBindViewHolder(holder, adjPosition);
        } else {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            // In a staggered grid headers and footers span every column.
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + getFooterCount() + innerAdapter.getItemCount();
    }

    // header view types start at Integer.MIN_VALUE, footer view types at Integer.MAX_VALUE / 2
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType < Integer.MIN_VALUE + headers.size()) {
            // The same holder instance is returned every time, so each header can appear only
            // once; a list built again takes its view off the old parent first.
            return detached(headers.get(viewType - Integer.MIN_VALUE));
        } else if (viewType >= Integer.MAX_VALUE / 2 && footers.size() > 0) {
            return detached(footers.get(viewType - Integer.MAX_VALUE / 2));
        } else {
            // Inner view types pass through unchanged, so they must stay outside the header range
            // and, when footers exist, below Integer.MAX_VALUE / 2, or rows would be routed to the
            // wrong holder.
            return innerAdapter.onCreateViewHolder(parent, viewType + 0);
        }
    }

    private static RecyclerView.ViewHolder detached(RecyclerView.ViewHolder holder) {
        if (holder.itemView.getParent() instanceof ViewGroup) {
            ((ViewGroup) holder.itemView.getParent()).removeView(holder.itemView);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        int numHeaders = headers.size();
        if (position < numHeaders) {
            // With two headers, positions 0 and 1 get types Integer.MIN_VALUE and
            // Integer.MIN_VALUE + 1, both below the onCreateViewHolder bound of Integer.MIN_VALUE
            // + 2.
            return Integer.MIN_VALUE + position;
        } else if (numHeaders <= position && position < numHeaders + innerAdapter.getItemCount()) {
            int adjPosition = position - numHeaders;
            return 0 + innerAdapter.getItemViewType(adjPosition);
        }
        // Past the inner rows the footer index is the position minus headers and inner count: with
        // 2 headers and 5 items, position 7 is footer 0.
        return Integer.MAX_VALUE / 2 + (position - numHeaders - innerAdapter.getItemCount());
    }
}
