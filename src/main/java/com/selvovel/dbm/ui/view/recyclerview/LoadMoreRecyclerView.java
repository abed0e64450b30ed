/*
 * Wraps the caller's adapter in LoadMoreAdapter, which adds a footer row after the data, and
 * watches scrolling to ask the listener for the next page. Scroll events call checkLoadMore. It
 * sets loading, refreshes the footer and calls onLoadMore once the last data row is visible. The
 * load-more methods (loadMoreComplete and the methods that delegate to it, setLoading,
 * setLoadMoreEnabled) change the shared flags loadMoreEnabled, hasMore, loading and noMoreText.
 * They then call updateFooter, which lets the wrapper insert, remove or rebind the footer. The
 * wrapper mirrors whether the footer is present in footerShown, so its item count only changes
 * together with a matching notify call.
 */
package com.selvovel.dbm.ui.view.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * RecyclerView that asks for the next page when the user scrolls to its end.
 * <p>
 * The adapter given to {@link #setAdapter} is wrapped so that one footer row follows the data:
 * "正在加载..." while a page loads, the no-more text once the server has no more. The footer is
 * shown only while load-more is enabled and the list holds data. {@link OnLoadMoreListener#onLoadMore}
 * fires once per page: the list stays "loading" until the caller reports the page through
 * setHasMore / loadMoreComplete / notifyMoreFinish / setLoadMoreState / setLoading(false), or sets
 * an adapter (with the new page's rows).
 */
public class LoadMoreRecyclerView extends RecyclerView {

    /** View type of the footer row; chosen far from the types adapters use. */
    public static final int TYPE_FOOTER = Integer.MIN_VALUE + 0x4c4d;

    private static final CharSequence LOADING_TEXT = "\u6b63\u5728\u52a0\u8f7d...";
    private static final CharSequence NO_MORE_TEXT = "\u6ca1\u6709\u66f4\u591a\u4e86";

    private OnLoadMoreListener onLoadMoreListener;
    private boolean loadMoreEnabled = true;
    private boolean hasMore = true;
    private boolean loading = false;
    private CharSequence noMoreText = NO_MORE_TEXT;
    /**
     * Default colour of the footer text; setNotifyTextColor replaces it.
     */
    private int notifyTextColor = Color.parseColor("#999999");
    /**
     * Default footer text size, in sp.
     */
    private int notifyTextSize = 13;
    private LoadMoreAdapter wrapAdapter;

    public LoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Only scrolling toward the end (dx or dy positive) or coming to rest triggers a check, so
        // scrolling back toward the start never asks for a page.
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    checkLoadMore();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 || dx > 0) {
                    checkLoadMore();
                }
            }
        });
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /** Starts keeping the helper's pinned header in step with the scroll. */
    public void addStickyHelper(com.selvovel.dbm.ui.view.StickyHeaderHelper helper) {
        // Removing before adding keeps the helper registered once, even if this is called twice
        // with the same helper.
        if (helper != null) {
            removeOnScrollListener(helper);
            addOnScrollListener(helper);
            helper.update(this);
        }
    }

    public void removeStickyHelper(com.selvovel.dbm.ui.view.StickyHeaderHelper helper) {
        if (helper != null) {
            removeOnScrollListener(helper);
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Releasing the old wrapper unregisters its observer from the previous adapter, so that
        // adapter's changes no longer reach this list.
        if (wrapAdapter != null) {
            wrapAdapter.release();
        }
        if (adapter == null) {
            wrapAdapter = null;
            super.setAdapter(null);
            return;
        }
        // A new adapter ends any pending load, so the next scroll to the end may ask again.
        // hasMore is kept as it was.
        loading = false;
        wrapAdapter = new LoadMoreAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layout;
            // The lookup in place now is wrapped: the footer position spans the whole row, and
            // every other position keeps its old span size, or 1 when there was no lookup.
            final GridLayoutManager.SpanSizeLookup origin = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // wrapAdapter is read each time the lookup runs, so this works even when the
                    // adapter is set after the layout manager.
                    if (wrapAdapter != null && wrapAdapter.isFooter(position)) {
                        return grid.getSpanCount();
                    }
                    return origin == null ? 1 : origin.getSpanSize(position);
                }
            });
        }
        super.setLayoutManager(layout);
    }

    /** Turns loading at the end on or off; off also hides the footer. */
    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
        if (!enabled) {
            // Clearing loading here lets checkLoadMore fire again once load-more is turned back
            // on.
            loading = false;
        }
        updateFooter();
    }

    public void setLoadMoreEnable(boolean enabled) {
        setLoadMoreEnabled(enabled);
    }

    public void setAutoLoadMoreEnable(boolean enabled) {
        setLoadMoreEnabled(enabled);
    }

    /** A page has arrived (or failed), as loadMoreComplete: hasMore false shows the no-more text. */
    public void setHasMore(boolean hasMore) {
        loadMoreComplete(hasMore);
    }

    /** A page has arrived (or failed): the list may ask again if hasMore. */
    public void loadMoreComplete(boolean hasMore) {
        this.loading = false;
        this.hasMore = hasMore;
        updateFooter();
    }

    public void notifyMoreFinish(boolean hasMore) {
        loadMoreComplete(hasMore);
    }

    public void setLoadMoreState(boolean hasMore) {
        loadMoreComplete(hasMore);
    }

    /** Like setLoadMoreState(boolean); noMoreText replaces the footer text shown when no page follows. */
    public void setLoadMoreState(boolean hasMore, CharSequence noMoreText) {
        this.noMoreText = noMoreText;
        loadMoreComplete(hasMore);
    }

    public void setLoading(boolean loading) {
        // true shows the loading text and blocks checkLoadMore until a completion call or
        // setLoading(false).
        this.loading = loading;
        updateFooter();
    }

    public void setNotifyTextColor(int color) {
        this.notifyTextColor = color;
        updateFooter();
    }

    /** Footer text size in sp. */
    public void setNotifyTextSize(int sizeSp) {
        this.notifyTextSize = sizeSp;
        updateFooter();
    }

    /** Scrolls so that the item at position sits at the top of the list. */
    public void scrollToItem(int position) {
        LayoutManager lm = getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            ((LinearLayoutManager) lm).scrollToPositionWithOffset(position, 0);
        } else if (lm instanceof StaggeredGridLayoutManager) {
            ((StaggeredGridLayoutManager) lm).scrollToPositionWithOffset(position, 0);
        } else {
            scrollToPosition(position);
        }
    }

    /** State of the footer: 0 = ready for the next page (reset), 1 = loading, 2 = no more pages. */
    public void setLoadState(int state) {
        // Any value other than 1 and 2 is treated like 0: for example, 3 calls
        // loadMoreComplete(true).
        if (state == 1) {
            setLoading(true);
        } else {
            loadMoreComplete(state != 2);
        }
    }

    /** Same as scrollToItem. */
    public void moveToPosition(int position) {
        scrollToItem(position);
    }

    private void updateFooter() {
        if (wrapAdapter != null) {
            wrapAdapter.updateFooter();
        }
    }

    /** Fires onLoadMore when the last data row (or the footer) is on screen. */
    private void checkLoadMore() {
        // No page is requested without a listener, while disabled, after the last page, while one
        // is loading, or with no adapter.
        if (onLoadMoreListener == null || !loadMoreEnabled || !hasMore || loading || wrapAdapter == null) {
            return;
        }
        // Only the wrapped adapter's rows are counted, so the footer never counts as data.
        int dataCount = wrapAdapter.inner.getItemCount();
        if (dataCount <= 0) {
            return;
        }
        int last = findLastVisiblePosition();
        // Example: with 20 rows (footer at 20), a last visible position of 19 or 20 asks for the
        // next page. loading is set before the listener runs, so further scroll events cannot fire
        // again until the page is reported.
        if (last >= dataCount - 1) {
            loading = true;
            updateFooter();
            onLoadMoreListener.onLoadMore();
        }
    }

    private int findLastVisiblePosition() {
        LayoutManager lm = getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            // A staggered grid reports one last position per span; the largest of them is used.
            int[] last = ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null);
            int max = -1;
            for (int p : last) {
                max = Math.max(max, p);
            }
            return max;
        }
        // With any other layout manager this returns -1, which never reaches dataCount - 1 because
        // dataCount is at least 1 here, so no page is requested.
        return -1;
    }

    /** Wraps the caller's adapter and adds the footer row after its data. */
    private class LoadMoreAdapter extends Adapter<ViewHolder> {
        final Adapter inner;
        private boolean footerShown;
        private AdapterDataObserver dataObserver;

        LoadMoreAdapter(Adapter inner) {
            this.inner = inner;
            // The wrapper uses the same stable-id setting as the wrapped adapter, because its
            // getItemId passes data ids through.
            super.setHasStableIds(inner.hasStableIds());
            // footerShown is set once here and afterwards changes only next to a notify call, so
            // getItemCount always matches what RecyclerView has been told.
            footerShown = wantFooter();
            dataObserver = new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    // A full data change recomputes the footer first, so the count read after
                    // notifyDataSetChanged is already right.
                    footerShown = wantFooter();
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    // Data rows keep their positions in the wrapper because the footer comes after
                    // them, so ranges pass through unchanged.
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                    // Example: the inner adapter goes from 0 to 10 rows. Rows 0 to 9 are announced
                    // first, then syncFooter inserts the footer at 10.
                    syncFooter();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                    // Removing the last rows makes wantFooter false, so the footer is removed as
                    // well.
                    syncFooter();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    // A moved range is announced one row at a time, each shifted by the same
                    // offset.
                    for (int i = 0; i < itemCount; i++) {
                        notifyItemMoved(fromPosition + i, toPosition + i);
                    }
                }
            };
            inner.registerAdapterDataObserver(dataObserver);
        }

        /** Stops listening to the wrapped adapter. */
        void release() {
            inner.unregisterAdapterDataObserver(dataObserver);
        }

        boolean wantFooter() {
            // The footer shows only while enabled and with data, and then either more pages may
            // follow or a no-more text exists. An empty noMoreText therefore hides the footer
            // after the last page.
            return loadMoreEnabled && inner.getItemCount() > 0
                    && (hasMore || !TextUtils.isEmpty(noMoreText));
        }

        boolean isFooter(int position) {
            // The footer sits just after the last data row, and only while it is shown.
            return footerShown && position == inner.getItemCount();
        }

        /** Adds, removes or refreshes the footer row after a state change. */
        void updateFooter() {
            boolean want = wantFooter();
            int footerPos = inner.getItemCount();
            // When the footer stays, it is only rebound so its text follows the new state.
            // Otherwise syncFooter inserts or removes it, or does nothing when it stays hidden.
            if (want && footerShown) {
                notifyItemChanged(footerPos);
            } else {
                syncFooter();
            }
        }

        void syncFooter() {
            boolean want = wantFooter();
            int footerPos = inner.getItemCount();
            if (want && !footerShown) {
                footerShown = true;
                notifyItemInserted(footerPos);
            } else if (!want && footerShown) {
                footerShown = false;
                notifyItemRemoved(footerPos);
            }
        }

        @Override
        public int getItemCount() {
            // footerShown is used instead of wantFooter() so the count changes only together with
            // the notify calls above.
            return inner.getItemCount() + (footerShown ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (isFooter(position)) {
                return TYPE_FOOTER;
            }
            return inner.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            if (isFooter(position)) {
                // The footer has no stable id.
                return NO_ID;
            }
            return inner.getItemId(position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                TextView footer = new TextView(parent.getContext());
                footer.setGravity(Gravity.CENTER);
                // The footer is a centred TextView, 44dp high (converted to pixels) and as wide as
                // the list.
                int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
                footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
                return new FooterHolder(footer);
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Holders are told apart by type, so the wrapped adapter only ever binds holders it
            // created.
            if (holder instanceof FooterHolder) {
                ((FooterHolder) holder).bind();
                return;
            }
            inner.onBindViewHolder(holder, position);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (holder instanceof FooterHolder) {
                ((FooterHolder) holder).bind();
                return;
            }
            inner.onBindViewHolder(holder, position, payloads);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewAttachedToWindow(ViewHolder holder) {
            if (holder instanceof FooterHolder) {
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                // On a staggered grid the footer is made full span so it sits below all columns.
                // It is never passed on to the wrapped adapter.
                if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
                }
                return;
            }
            inner.onViewAttachedToWindow(holder);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewDetachedFromWindow(ViewHolder holder) {
            if (!(holder instanceof FooterHolder)) {
                // Footer holders are kept from the wrapped adapter's callbacks because it never
                // created them.
                inner.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewRecycled(ViewHolder holder) {
            if (!(holder instanceof FooterHolder)) {
                inner.onViewRecycled(holder);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            inner.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            inner.onDetachedFromRecyclerView(recyclerView);
        }
    }

    private class FooterHolder extends ViewHolder {
        FooterHolder(View itemView) {
            super(itemView);
        }

        void bind() {
            // The footer reads the list's current fields at bind time. That is why every state
            // setter calls updateFooter, which rebinds it.
            TextView tv = (TextView) itemView;
            tv.setTextColor(notifyTextColor);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, notifyTextSize);
            // Loading shows the loading text. Otherwise the footer is empty while more pages may
            // follow, and shows noMoreText once none do.
            tv.setText(loading ? LOADING_TEXT : hasMore ? "" : noMoreText);
        }
    }
}
