package com.selvovel.dbm.ui.view;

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
 * ListView that keeps the current section row drawn at its top while the section's rows scroll
 * under it; the next section row pushes it up. The adapter names the section rows through
 * {@link PinnedSectionProvider#isPinned(int)} (positions of the adapter itself, without list
 * headers).
 */
public class PinnedSectionListView extends ListView {

    public interface PinnedSectionProvider {
        boolean isPinned(int position);
    }

    private OnScrollListener delegateScrollListener;
    private View pinnedView;
    private int pinnedPosition = -1;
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
            updatePinned(firstVisibleItem, visibleItemCount);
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
        super.setOnScrollListener(scrollListener);
        shadowHeight = (int) (4 * getResources().getDisplayMetrics().density);
        shadowDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.parseColor("#80a0a0a0"), Color.parseColor("#00a0a0a0")});
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        if (listener == scrollListener) {
            super.setOnScrollListener(listener);
        } else {
            delegateScrollListener = listener;
        }
    }

    public void setShadowVisible(boolean visible) {
        shadowVisible = visible;
        invalidate();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        pinnedView = null;
        pinnedPosition = -1;
    }

    /** Whether the list row at position (headers counted) is a section row. */
    private boolean isSection(int position) {
        ListAdapter adapter = getAdapter();
        if (adapter == null || position < 0 || position >= adapter.getCount()) {
            return false;
        }
        int headers = 0;
        if (adapter instanceof HeaderViewListAdapter) {
            headers = ((HeaderViewListAdapter) adapter).getHeadersCount();
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        if (!(adapter instanceof PinnedSectionProvider)) {
            return false;
        }
        int dataPosition = position - headers;
        if (dataPosition < 0 || dataPosition >= adapter.getCount()) {
            return false;
        }
        return ((PinnedSectionProvider) adapter).isPinned(dataPosition);
    }

    private void updatePinned(int firstVisibleItem, int visibleItemCount) {
        if (getAdapter() == null || visibleItemCount == 0) {
            pinnedView = null;
            pinnedPosition = -1;
            return;
        }
        int section = -1;
        for (int i = firstVisibleItem; i >= 0; i--) {
            if (isSection(i)) {
                section = i;
                break;
            }
        }
        View first = getChildAt(0);
        if (section < 0 || (section == firstVisibleItem && first != null && first.getTop() >= getPaddingTop())) {
            pinnedView = null;
            pinnedPosition = -1;
            invalidate();
            return;
        }
        if (section != pinnedPosition || pinnedView == null) {
            pinnedView = createPinnedView(section);
            pinnedPosition = section;
        }
        pinnedOffset = 0;
        for (int i = 1; i < visibleItemCount; i++) {
            if (isSection(firstVisibleItem + i)) {
                View next = getChildAt(i);
                if (next != null) {
                    int bottom = pinnedView.getHeight() + getPaddingTop();
                    if (next.getTop() < bottom) {
                        pinnedOffset = next.getTop() - bottom;
                    }
                }
                break;
            }
        }
        invalidate();
    }

    private View createPinnedView(int position) {
        View view = getAdapter().getView(position, null, this);
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        if (lp == null) {
            lp = (LayoutParams) generateDefaultLayoutParams();
            view.setLayoutParams(lp);
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int heightSpec = lp.height > 0
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (pinnedView != null) {
            int left = getPaddingLeft();
            canvas.save();
            canvas.clipRect(left, getPaddingTop(), left + pinnedView.getWidth(),
                    getPaddingTop() + pinnedView.getHeight() + (shadowVisible ? shadowHeight : 0));
            canvas.translate(left, getPaddingTop() + pinnedOffset);
            drawChild(canvas, pinnedView, getDrawingTime());
            if (shadowVisible) {
                shadowDrawable.setBounds(0, pinnedView.getHeight(), pinnedView.getWidth(), pinnedView.getHeight() + shadowHeight);
                shadowDrawable.draw(canvas);
            }
            canvas.restore();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            pinnedView = null;
            pinnedPosition = -1;
            updatePinned(getFirstVisiblePosition(), getChildCount());
        }
    }
}
