package com.selvovel.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Wraps an inner adapter, placing headers before its items and footers after them; inner positions
 * are offset by the header count.
 */
public class HeaderFooterAdapter extends RecyclerView.a_2<RecyclerView.u> {

    private ArrayList<RecyclerView.u> headers = new ArrayList<>(2);
    private ArrayList<RecyclerView.u> footers = new ArrayList<>(1);
    private RecyclerView.a_2 innerAdapter;

    private RecyclerView.c dataObserver = new RecyclerView.c() {
        @Override
        public void a() {
            super.a();
            HeaderFooterAdapter.this.f();
        }

        @Override
        public void a(int positionStart, int itemCount) {
            // Every inner position is shifted by getHeaderCount() before it is forwarded, since
            // inner items sit after the headers.
            super.a(positionStart, itemCount);
            HeaderFooterAdapter.this.a(getHeaderCount() + positionStart, itemCount);
        }

        @Override
        public void b(int positionStart, int itemCount) {
            super.b(positionStart, itemCount);
            HeaderFooterAdapter.this.c(getHeaderCount() + positionStart, itemCount);
        }

        @Override
        public void c(int positionStart, int itemCount) {
            super.c(positionStart, itemCount);
            HeaderFooterAdapter.this.d(getHeaderCount() + positionStart, itemCount);
        }

        @Override
        public void a(int fromPosition, int toPosition, int itemCount) {
            super.a(fromPosition, toPosition, itemCount);
            int headerCount = getHeaderCount();
            HeaderFooterAdapter.this.a(fromPosition + headerCount,
                    toPosition + headerCount + itemCount);
        }
    };

    public HeaderFooterAdapter(RecyclerView.a_2 innerAdapter) {
        setInnerAdapter(innerAdapter);
    }

    /**
     * A BaseRecyclerAdapter gets a back link so its click positions can subtract the header count.
     */
    public void setInnerAdapter(RecyclerView.a_2 adapter) {
        if (adapter != null && adapter instanceof BaseRecyclerAdapter){
            ((BaseRecyclerAdapter) adapter).headerAdapter = this;
        }
        // This runs while innerAdapter still refers to the old adapter, before the new one is
        // assigned.
        if (innerAdapter != null) {
            d(getHeaderCount(), innerAdapter.a());
            innerAdapter.b(dataObserver);
        }
        innerAdapter = adapter;
        innerAdapter.a(dataObserver);
        c(getHeaderCount(), innerAdapter.a());
    }

    public RecyclerView.a_2 getInnerAdapter() {
        return innerAdapter;
    }

    /**
     * A null header throws, and a header already present is not added twice.
     */
    public void addHeader(RecyclerView.u header) {
        if (header == null) {
            throw new RuntimeException("header is null");
        }
        int index = headers.indexOf(header);
        if (index > -1) {
            if (index != headers.size() - 1) {
                b(index, headers.size() - 1);
            }
        } else {
            headers.add(header);
            d(headers.size() - 1);
            a(headers.size(), a() - 1);
        }
    }

    /**
     * An unknown header is ignored.
     */
    public void removeHeader(RecyclerView.u header) {
        int index = headers.indexOf(header);
        if (index >= 0) {
            headers.remove(index);
            f();
        }
    }

    public void addFooter(RecyclerView.u footer) {
        if (footer == null) {
            throw new RuntimeException("footer is null");
        }
        int index = footers.indexOf(footer);
        if (index > -1) {
            if (index != footers.size() - 1) {
                b(index, footers.size() - 1);
            }
        } else {
            footers.add(footer);
            d(a());
        }
    }

    public void removeFooter(RecyclerView.u footer) {
        if (footers.remove(footer)) {
            f();
        }
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public int getFooterCount() {
        return footers.size();
    }

    @Override
    public void a(RecyclerView.u holder, int position) {
        int numHeaders = getHeaderCount();
        // Only positions inside the inner range go to the inner adapter. Headers and footers are
        // fixed holders and only have their layout params touched.
        if (position >= numHeaders && position < numHeaders + innerAdapter.a()) {
            int adjPosition = position - numHeaders;
            innerAdapter.a(holder, adjPosition);
        } else {
            ViewGroup.LayoutParams lp = holder.a_4.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.b) {
                ((StaggeredGridLayoutManager.b) lp).a(true);
            }
        }
    }

    /**
     * Example: 2 headers, 3 inner items and 1 footer give 6.
     */
    @Override
    public int a() {
        return getHeaderCount() + getFooterCount() + innerAdapter.a();
    }

    // header view types start at Integer.MIN_VALUE, footer view types at Integer.MAX_VALUE / 2
    @Override
    public RecyclerView.u b(ViewGroup parent, int viewType) {
        // Example with 2 headers, 3 inner items and 1 footer: positions 0 and 1 get MIN_VALUE and
        // MIN_VALUE + 1, and position 5 gets MAX_VALUE / 2. Inner view types pass through
        // unchanged, so they must stay clear of both ranges.
        if (viewType < Integer.MIN_VALUE + headers.size()) {
            // The same holder instance is returned every time, so each header can appear only
            // once.
            return headers.get(viewType - Integer.MIN_VALUE);
        } else if (viewType >= Integer.MAX_VALUE / 2 && footers.size() > 0) {
            return footers.get(viewType - Integer.MAX_VALUE / 2);
        } else {
            return innerAdapter.b(parent, viewType + 0);
        }
    }

    @Override
    public int b(int position) {
        // This is the inverse of the mapping in the holder factory above; both must change
        // together.
        int numHeaders = headers.size();
        if (position < numHeaders) {
            return Integer.MIN_VALUE + position;
        } else if (numHeaders <= position && position < numHeaders + innerAdapter.a()) {
            int adjPosition = position - numHeaders;
            return 0 + innerAdapter.b(adjPosition);
        }
        return Integer.MAX_VALUE / 2 + (position - numHeaders - innerAdapter.a());
    }
}
