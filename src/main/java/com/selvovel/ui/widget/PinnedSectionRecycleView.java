package com.selvovel.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Vertical list whose section title rows stay pinned at the top while their section scrolls by;
 * the next title pushes the pinned one up. Which rows are titles is told by the adapter
 * ({@link PinnedAdapter}) or by a {@link Pinnable} given to {@link #setPinable} (or implemented by
 * the adapter). Without either it is a plain list.
 */
public class PinnedSectionRecycleView extends RecyclerView {

    /**
     * Tells title rows by their view type.
     */
    public interface Pinnable {
        boolean isPinnedViewType(int viewType);
    }

    /**
     * An adapter that tells title rows by its own item type.
     */
    public interface PinnedAdapter {
        int getItemType(int position);

        boolean isItemPinned(int itemType);
    }

    private Pinnable pinable;
    private PinnedAdapter pinnedAdapter;
    private ViewHolder pinnedHolder;
    private int pinnedPosition = -1;
    private int pinnedViewType;
    private boolean pinnedDirty = true;
    private boolean shadowVisible = true;
    private GradientDrawable shadowDrawable;
    private int shadowHeight;

    private final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            pinnedDirty = true;
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            pinnedDirty = true;
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            pinnedDirty = true;
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            pinnedDirty = true;
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            pinnedDirty = true;
        }
    };

    public PinnedSectionRecycleView(Context context) {
        super(context);
        init(context);
    }

    public PinnedSectionRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PinnedSectionRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setLayoutManager(new LinearLayoutManager(context));
        shadowHeight = (int) (4 * context.getResources().getDisplayMetrics().density);
        shadowDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0x33000000, 0x00000000});
    }

    /**
     * A thin shadow under the pinned title (shown by default).
     */
    public void setShadowVisible(boolean visible) {
        this.shadowVisible = visible;
        invalidate();
    }

    public void setPinable(Pinnable pinable) {
        this.pinable = pinable;
        pinnedDirty = true;
        invalidate();
    }

    /**
     * Title rows told by an adapter's own item types.
     */
    public void setPinable(PinnedAdapter pinnedAdapter) {
        this.pinnedAdapter = pinnedAdapter;
        pinnedDirty = true;
        invalidate();
    }

    /**
     * The list's linear layout manager; null when another kind was set.
     */
    @Override
    public LinearLayoutManager getLayoutManager() {
        LayoutManager lm = super.getLayoutManager();
        return lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(dataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        pinnedHolder = null;
        pinnedPosition = -1;
        pinnedDirty = true;
    }

    private boolean isPinned(int position) {
        Adapter adapter = getAdapter();
        if (adapter == null || position < 0 || position >= adapter.getItemCount()) {
            return false;
        }
        PinnedAdapter typed = pinnedAdapter != null ? pinnedAdapter
                : (adapter instanceof PinnedAdapter ? (PinnedAdapter) adapter : null);
        if (typed != null) {
            return typed.isItemPinned(typed.getItemType(position));
        }
        Pinnable checker = pinable != null ? pinable : (adapter instanceof Pinnable ? (Pinnable) adapter : null);
        return checker != null && checker.isPinnedViewType(adapter.getItemViewType(position));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        LinearLayoutManager lm = getLayoutManager();
        Adapter adapter = getAdapter();
        if (lm == null || adapter == null || lm.getOrientation() != LinearLayoutManager.VERTICAL) {
            return;
        }
        int first = lm.findFirstVisibleItemPosition();
        if (first == NO_POSITION) {
            return;
        }
        int section = -1;
        for (int p = first; p >= 0; p--) {
            if (isPinned(p)) {
                section = p;
                break;
            }
        }
        if (section < 0) {
            return;
        }
        View pinnedView = bindPinned(adapter, section);
        if (pinnedView == null) {
            return;
        }
        int pinnedHeight = pinnedView.getHeight();
        int translateY = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int pos = getChildAdapterPosition(child);
            if (pos > section && isPinned(pos)) {
                int top = child.getTop() - getPaddingTop();
                if (top < pinnedHeight) {
                    translateY = top - pinnedHeight;
                }
                break;
            }
        }
        int save = canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop() + translateY);
        canvas.clipRect(0, 0, pinnedView.getWidth(), pinnedHeight);
        pinnedView.draw(canvas);
        canvas.restoreToCount(save);
        if (shadowVisible) {
            int top = getPaddingTop() + translateY + pinnedHeight;
            shadowDrawable.setBounds(getPaddingLeft(), top, getPaddingLeft() + pinnedView.getWidth(), top + shadowHeight);
            shadowDrawable.draw(canvas);
        }
    }

    @SuppressWarnings("unchecked")
    private View bindPinned(Adapter adapter, int section) {
        int viewType = adapter.getItemViewType(section);
        if (pinnedHolder == null || pinnedViewType != viewType) {
            pinnedHolder = adapter.createViewHolder(this, viewType);
            pinnedViewType = viewType;
            pinnedDirty = true;
        }
        if (pinnedDirty || pinnedPosition != section) {
            adapter.bindViewHolder(pinnedHolder, section);
            pinnedPosition = section;
            pinnedDirty = false;
            View view = pinnedHolder.itemView;
            int width = getWidth() - getPaddingLeft() - getPaddingRight();
            LayoutParams lp = view.getLayoutParams() instanceof LayoutParams ? (LayoutParams) view.getLayoutParams() : null;
            int heightSpec;
            if (lp != null && lp.height > 0) {
                heightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
            } else {
                heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        return pinnedHolder.itemView;
    }
}
