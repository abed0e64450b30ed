/*
 * ListView that draws a copy of the current section row over its top edge while that section's
 * rows scroll beneath it. On every scroll, updatePinnedView finds the nearest section at or above
 * the first visible row. It then builds and measures a detached copy through the adapter and works
 * out how far the next section pushes that copy up. dispatchDraw paints the copy and a shadow on
 * top of the normal children. Section rows are recognised by the overridable isSectionRow, which
 * here asks a PinnedSectionChecker adapter by view type.
 */
package com.selvovel.commonmodules.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView whose section rows stay pinned at the top while their section scrolls under them. The
 * adapter tells which view types are sections through PinnedSectionChecker (the lists of other
 * parts extend this one and ask their adapters by position); the next section pushes the pinned
 * one up.
 */
public class PinnedSectionListView extends ListView {

    /**
     * Implemented by the adapter: true for view types that are section rows.
     */
    public interface PinnedSectionChecker {
        boolean isItemViewTypePinned(int viewType);
    }

    /**
     * The listener set by callers. The list keeps its own scrollListener installed and forwards
     * every event to this one.
     */
    private OnScrollListener delegateScrollListener;
    private View pinnedView;
    /**
     * Adapter position, headers counted, of the section shown as pinnedView, or -1 when none. It
     * lets the copy be reused while the section stays the same.
     */
    private int pinnedPosition = -1;
    /**
     * Vertical shift of the pinned copy, either 0 or negative. It goes negative once the next
     * section's top reaches the copy's bottom.
     */
    private int pinnedOffset;
    private boolean shadowVisible = true;
    private GradientDrawable shadowDrawable;
    private int shadowHeight;

    private final OnScrollListener scrollListener = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (delegateScrollListener != null) {
                delegateScrollListener.onScrollStateChanged(view, scrollState);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (delegateScrollListener != null) {
                delegateScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
            // Runs after the caller's listener, so the pinned state updates on every scroll
            // whatever the caller does.
            updatePinnedView(firstVisibleItem, visibleItemCount);
        }
    };

    public PinnedSectionListView(Context context) {
        super(context);
        init();
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PinnedSectionListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Calls super directly because the overridden setOnScrollListener treats any other
        // listener as a delegate. That override also lets scrollListener itself through.
        super.setOnScrollListener(scrollListener);
        // Converts 4 dp to pixels; at density 2.0, for example, the shadow is 8 px tall.
        shadowHeight = (int) (4 * getResources().getDisplayMetrics().density);
        // Fades from opaque to transparent grey going downward, so the shadow darkens the strip
        // just under the pinned row.
        shadowDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.parseColor("#ffa0a0a0"), Color.parseColor("#50a0a0a0"), Color.parseColor("#00a0a0a0")});
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        // Only the internal listener reaches ListView. Any other listener, including null, becomes
        // the delegate, so a caller cannot unhook the pinning logic.
        if (listener == scrollListener) {
            super.setOnScrollListener(listener);
        } else {
            delegateScrollListener = listener;
        }
    }

    /**
     * Shows or hides the shadow under the pinned row.
     */
    public void setShadowVisible(boolean visible) {
        shadowVisible = visible;
        invalidate();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // A new adapter may have different rows, so the old copy and its position are dropped. The
        // next scroll or layout builds a fresh copy.
        pinnedView = null;
        pinnedPosition = -1;
    }

    /** Whether the list row at position (headers counted) is a section row. */
    private boolean isSection(int position) {
        ListAdapter adapter = getAdapter();
        // Positions outside the adapter count, such as -1, are not sections.
        if (adapter == null || position < 0 || position >= adapter.getCount()) {
            return false;
        }
        int headers = 0;
        // With header or footer views the list wraps the data adapter, so the header count is
        // subtracted to get the data adapter's position. For example, with 2 headers list position
        // 5 is data row 3. Header rows get a negative data position and never count as sections.
        if (adapter instanceof HeaderViewListAdapter) {
            headers = ((HeaderViewListAdapter) adapter).getHeadersCount();
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        int dataPosition = position - headers;
        // Also excludes footer rows, whose data position lies past the wrapped adapter's count.
        return dataPosition >= 0 && dataPosition < adapter.getCount() && isSectionRow(adapter, dataPosition);
    }

    /** Whether the adapter's row is a section row: here by its view type (PinnedSectionChecker). */
    protected boolean isSectionRow(ListAdapter adapter, int dataPosition) {
        // Adapters that do not implement PinnedSectionChecker have no sections, so nothing is
        // pinned.
        return adapter instanceof PinnedSectionChecker
                && ((PinnedSectionChecker) adapter).isItemViewTypePinned(adapter.getItemViewType(dataPosition));
    }

    private void updatePinnedView(int firstVisibleItem, int visibleItemCount) {
        ListAdapter adapter = getAdapter();
        if (adapter == null || visibleItemCount == 0) {
            pinnedView = null;
            pinnedPosition = -1;
            return;
        }
        // The section of the first visible row: that row itself or the nearest section above it.
        int section = -1;
        // Walks back from the first visible row toward position 0, so the cost grows with the
        // distance to the previous section. If no section is found, nothing is pinned.
        for (int i = firstVisibleItem; i >= 0; i--) {
            if (isSection(i)) {
                section = i;
                break;
            }
        }
        // A section that is itself the first row and already at the top needs no copy.
        if (section < 0 || (section == firstVisibleItem && getChildAt(0) != null && getChildAt(0).getTop() >= getPaddingTop())) {
            pinnedView = null;
            pinnedPosition = -1;
            return;
        }
        // Rebuilds the copy only when the section changes or the copy was cleared. Scrolling
        // within one section reuses the already measured view.
        if (section != pinnedPosition || pinnedView == null) {
            pinnedView = createPinnedView(section);
            pinnedPosition = section;
        }
        // The next section pushes the pinned one up.
        pinnedOffset = 0;
        if (pinnedView != null) {
            // Searches the visible rows below the first one for the next section. Only the first
            // section found matters, hence the break.
            for (int i = 1; i < visibleItemCount; i++) {
                if (isSection(firstVisibleItem + i)) {
                    View next = getChildAt(i);
                    if (next != null) {
                        // Bottom edge of the pinned copy in list coordinates. If the next
                        // section's top is above it, the copy moves up by the overlap: with
                        // padding 0, a 40 px copy and the next top at 25, pinnedOffset is -15.
                        int bottom = pinnedView.getHeight() + getPaddingTop();
                        if (next.getTop() < bottom) {
                            pinnedOffset = next.getTop() - bottom;
                        }
                    }
                    break;
                }
            }
        }
        // Triggers a redraw so dispatchDraw paints the copy at its new offset, or stops painting
        // it.
        invalidate();
    }

    private View createPinnedView(int position) {
        // Passes null as convertView so the adapter inflates a new view instead of reusing one of
        // the list's recycled children.
        View view = getAdapter().getView(position, null, this);
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        if (lp == null) {
            // A view without layout params gets the list's defaults: match_parent width and
            // wrap_content height. That height takes the unspecified branch below.
            lp = (LayoutParams) generateDefaultLayoutParams();
            view.setLayoutParams(lp);
        }
        // Width is fixed to the list's inner width. Height is exact only for a positive fixed
        // height; otherwise match_parent and wrap_content rows take their measured content height.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int heightSpec = lp.height > 0
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        // Laid out at 0,0 because the copy is never attached; dispatchDraw moves the canvas to
        // place it.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the copy and its shadow sit on top of the real rows.
        super.dispatchDraw(canvas);
        if (pinnedView != null) {
            int left = getPaddingLeft();
            int top = getPaddingTop() + pinnedOffset;
            canvas.save();
            // Clips to the strip from the top padding down past the copy and shadow. When
            // pinnedOffset is negative, the part pushed above the padding is cut off instead of
            // being drawn over it.
            canvas.clipRect(left, getPaddingTop(), left + pinnedView.getWidth(),
                    getPaddingTop() + pinnedView.getHeight() + (shadowVisible ? shadowHeight : 0));
            canvas.translate(left, top);
            drawChild(canvas, pinnedView, getDrawingTime());
            if (shadowVisible) {
                // The bounds are in the translated space, so the shadow sits just under the copy
                // and moves up with it.
                shadowDrawable.setBounds(0, pinnedView.getHeight(), pinnedView.getWidth(), pinnedView.getHeight() + shadowHeight);
                shadowDrawable.draw(canvas);
            }
            canvas.restore();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // A size change can alter the copy's width. The copy is therefore dropped and rebuilt at
        // once from the current visible rows instead of waiting for the next scroll.
        if (changed) {
            pinnedView = null;
            pinnedPosition = -1;
            updatePinnedView(getFirstVisiblePosition(), getChildCount());
        }
    }
}
