package com.selvovel.u2market.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView that keeps the section row above the first visible row drawn at the top. The adapter
 * says which rows are section rows.
 */
public class PinnedSectionListView extends ListView {

    public interface PinnedSectionAdapter extends ListAdapter {
        boolean isItemPinned(int position);
    }

    private View pinnedView;
    private int pinnedPosition = -1;
    private int pinnedOffset;
    private boolean shadowVisible = true;
    private final GradientDrawable shadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
            new int[]{0x40000000, 0x00000000});
    private OnScrollListener userScrollListener;

    private final OnScrollListener scrollListener = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (userScrollListener != null) {
                userScrollListener.onScrollStateChanged(view, scrollState);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (userScrollListener != null) {
                userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
            updatePinned(firstVisibleItem, visibleItemCount);
        }
    };

    public PinnedSectionListView(Context context) {
        super(context);
        super.setOnScrollListener(scrollListener);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(scrollListener);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnScrollListener(scrollListener);
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        userScrollListener = listener;
    }

    public void setShadowVisible(boolean visible) {
        shadowVisible = visible;
        invalidate();
    }

    private PinnedSectionAdapter pinnedAdapter() {
        ListAdapter adapter = getAdapter();
        if (adapter instanceof android.widget.HeaderViewListAdapter) {
            adapter = ((android.widget.HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter instanceof PinnedSectionAdapter ? (PinnedSectionAdapter) adapter : null;
    }

    private void updatePinned(int firstVisible, int visibleCount) {
        PinnedSectionAdapter adapter = pinnedAdapter();
        if (adapter == null || visibleCount == 0) {
            pinnedView = null;
            return;
        }
        int section = -1;
        for (int i = Math.min(firstVisible, adapter.getCount() - 1); i >= 0; i--) {
            if (adapter.isItemPinned(i)) {
                section = i;
                break;
            }
        }
        if (section < 0) {
            pinnedView = null;
            pinnedPosition = -1;
            return;
        }
        if (section != pinnedPosition || pinnedView == null) {
            pinnedView = adapter.getView(section, pinnedView != null && section != pinnedPosition ? null : pinnedView, this);
            int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
            pinnedView.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            pinnedView.layout(0, 0, pinnedView.getMeasuredWidth(), pinnedView.getMeasuredHeight());
            pinnedPosition = section;
        }
        // The next section row pushes the pinned row up.
        pinnedOffset = 0;
        for (int i = firstVisible + 1; i < firstVisible + visibleCount && i < adapter.getCount(); i++) {
            if (adapter.isItemPinned(i)) {
                View next = getChildAt(i - firstVisible);
                if (next != null && next.getTop() < pinnedView.getHeight()) {
                    pinnedOffset = next.getTop() - pinnedView.getHeight();
                }
                break;
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (pinnedView != null && getFirstVisiblePosition() >= 0) {
            canvas.save();
            canvas.translate(getPaddingLeft(), getPaddingTop() + pinnedOffset);
            pinnedView.draw(canvas);
            if (shadowVisible) {
                shadow.setBounds(0, pinnedView.getHeight(), pinnedView.getWidth(), pinnedView.getHeight() + 8);
                shadow.draw(canvas);
            }
            canvas.restore();
        }
    }
}
