package com.selvovel.dbm.ui.view.drag;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import java.util.Collections;
import java.util.List;

/**
 * Long-press drag to reorder the rows of a list whose first rows are not part of it: the rows
 * shown from adapter position `first` on are the list's items in order. dragFlags are
 * ItemTouchHelper directions (3 = up and down); rows before `first` and after the list stay put.
 */
public class ItemDragCallback extends ItemTouchHelper.Callback {

    /** Told after the user dropped a moved row. */
    public interface OnItemMovedListener {
        void onPictureMoved();
    }

    private final RecyclerView.Adapter adapter;
    private final List<?> items;
    private final int first;
    private final int dragFlags;
    private OnItemMovedListener listener;
    private boolean moved;

    public ItemDragCallback(RecyclerView.Adapter adapter, List<?> items, int first, int dragFlags) {
        this.adapter = adapter;
        this.items = items;
        this.first = first;
        this.dragFlags = dragFlags;
    }

    public void setOnItemMovedListener(OnItemMovedListener listener) {
        this.listener = listener;
    }

    private boolean isItem(int position) {
        return position >= first && position < first + items.size();
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(isItem(viewHolder.getAdapterPosition()) ? dragFlags : 0, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        int a = from.getAdapterPosition(), b = to.getAdapterPosition();
        if (!isItem(a) || !isItem(b)) {
            return false;
        }
        if (a < b) {
            for (int i = a; i < b; i++) {
                Collections.swap(items, i - first, i + 1 - first);
            }
        } else {
            for (int i = a; i > b; i--) {
                Collections.swap(items, i - first, i - 1 - first);
            }
        }
        adapter.notifyItemMoved(a, b);
        moved = true;
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (moved) {
            moved = false;
            adapter.notifyDataSetChanged();
            if (listener != null) {
                listener.onPictureMoved();
            }
        }
    }
}
