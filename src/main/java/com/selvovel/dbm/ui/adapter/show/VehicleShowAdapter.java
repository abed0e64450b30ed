/*
 * Keeps its own list of feed entries and maps each entry's type string to one of six holder kinds.
 * It binds entries through BaseRecyclerHolder.bind. Listeners are handed to show holders both when
 * they are created and on every bind, so a listener set after rows exist still reaches reused
 * holders. Insert and remove methods clamp or check positions and redraw the whole list; only
 * addData reports a ranged insert. Row taps are forwarded to an AdapterView.OnItemClickListener
 * with a null parent and the position as id.
 */
package com.selvovel.dbm.ui.adapter.show;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.event.ShowActionListener;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;
import com.selvovel.dbm.ui.base.BaseRecyclerHolder;
import com.selvovel.dbm.ui.viewholder.HomeFeedHistoryItemRecylerHolder;
import com.selvovel.dbm.ui.viewholder.HomeFeedIntelligentCarRecylerHolder;
import com.selvovel.dbm.ui.viewholder.HomeFeedQuickFindCarItemRecylerHolder;
import com.selvovel.dbm.ui.viewholder.HomeFeedShowRecylerHolder;
import com.selvovel.dbm.ui.viewholder.HomeFeedUserRecylerHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a show list (home feed, tag/topic/search results, a user's shows). A row's kind
 * comes from the show's type: "96" quick-find card, "94" intelligent-find card, "99" the "seen up
 * to here" row, "97" a user card, "l1" an empty advert slot; every other type is a show row (with
 * like, and publish progress for the user's own posts still uploading).
 */
public class VehicleShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** What the user did on a row of the user's own post being published. */
    public interface AdapterActionListener {
        /** The failed post is queued again. */
        void onRepublish(int position);

        /** The failed post was given up. */
        void onDelete(int position);
    }

    /**
     * View-type codes returned by getItemViewType; TYPE_SHOW is also the fallback for any unknown
     * or null type.
     */
    static final int TYPE_SHOW = 0;
    static final int TYPE_QUICK_FIND = 1;
    static final int TYPE_INTELLIGENT_FIND = 2;
    static final int TYPE_HISTORY = 3;
    static final int TYPE_USER = 4;
    static final int TYPE_SLOT = 5;

    private final Context context;
    /**
     * The constructor and setData copy entries in, so the caller's list is never shared, while
     * getData hands this list out directly.
     */
    private final List<VehicleUserShowEntity> data = new ArrayList<>();
    private AdapterView.OnItemClickListener itemClickListener;
    private ShowActionListener showActionListener;
    private AdapterActionListener adapterActionListener;
    private String tabText;
    private String style;

    public VehicleShowAdapter(Context context, List<VehicleUserShowEntity> data) {
        this.context = context;
        // A null list leaves the adapter empty.
        if (data != null) this.data.addAll(data);
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setTabText(String tabText) {
        this.tabText = tabText;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setShowActionListener(ShowActionListener listener) {
        this.showActionListener = listener;
    }

    public void setAdapterActionListener(AdapterActionListener listener) {
        this.adapterActionListener = listener;
    }

    /** The list itself: callers may change it and then notify. */
    public List<VehicleUserShowEntity> getData() {
        return data;
    }

    public VehicleUserShowEntity getItem(int position) {
        // Out-of-range positions such as -1 or size() give null instead of throwing.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void setData(List<VehicleUserShowEntity> list) {
        data.clear();
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<VehicleUserShowEntity> list) {
        if (list == null || list.isEmpty()) return;
        // The old size is the first new index, e.g. 20 rows plus 10 notifies an insert at 20..29,
        // so only the new rows are laid out; null or empty input returns without any notification.
        int start = data.size();
        data.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /** Puts the item at position (clamped to the list), as the first-tab cards and local posts go. */
    public void addItem(VehicleUserShowEntity item, int position) {
        if (item == null) return;
        // Clamps into 0..size, e.g. position 50 on a 12-row list appends at 12, and -3 inserts at
        // the front.
        int at = Math.max(0, Math.min(position, data.size()));
        data.add(at, item);
        notifyDataSetChanged();
    }

    public void insertItem(VehicleUserShowEntity item, int position) {
        addItem(item, position);
    }

    public void addItems(List<VehicleUserShowEntity> items, int position) {
        if (items == null || items.isEmpty()) return;
        // Same clamping as addItem, with the whole batch inserted in order at that point.
        int at = Math.max(0, Math.min(position, data.size()));
        data.addAll(at, items);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // Out-of-range positions are ignored rather than throwing.
        if (position < 0 || position >= data.size()) return;
        data.remove(position);
        notifyDataSetChanged();
    }

    /** Removes every row equal to the item (same show_id and type), e.g. a find-car card. */
    public void removeEntry(VehicleUserShowEntity item) {
        boolean changed = false;
        while (data.remove(item)) changed = true;
        if (changed) notifyDataSetChanged();
    }

    public void refreshItem(int position) {
        // No bounds check here; the position is passed straight to RecyclerView.
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries are allowed and fall through to TYPE_SHOW.
        VehicleUserShowEntity item = data.get(position);
        String type = item == null ? null : item.getType();
        if ("96".equals(type)) return TYPE_QUICK_FIND;
        if ("94".equals(type)) return TYPE_INTELLIGENT_FIND;
        if ("99".equals(type)) return TYPE_HISTORY;
        if ("97".equals(type)) return TYPE_USER;
        if ("l1".equals(type)) return TYPE_SLOT;
        return TYPE_SHOW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_QUICK_FIND:
                return new HomeFeedQuickFindCarItemRecylerHolder(inflater.inflate(R.layout.feeds_item_quick_find, parent, false), context);
            case TYPE_INTELLIGENT_FIND:
                return new HomeFeedIntelligentCarRecylerHolder(inflater.inflate(R.layout.feeds_item_intelligent_find, parent, false), context);
            case TYPE_HISTORY:
                return new HomeFeedHistoryItemRecylerHolder(inflater.inflate(R.layout.feeds_item_history, parent, false), context);
            case TYPE_USER:
                return new HomeFeedUserRecylerHolder(inflater.inflate(R.layout.feeds_item_user, parent, false), context);
            case TYPE_SLOT:
                View slot = new View(parent.getContext());
                // Zero height makes an advert slot take no space; its plain BaseRecyclerHolder
                // shows nothing because bindData does nothing.
                slot.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                return new BaseRecyclerHolder<VehicleUserShowEntity>(slot, context);
            default:
                HomeFeedShowRecylerHolder holder = new HomeFeedShowRecylerHolder(inflater.inflate(R.layout.feeds_item_show, parent, false), context);
                // Set at creation and again in onBindViewHolder, so a show holder never binds with
                // listeners older than the adapter's current ones.
                holder.setCallback(showActionListener);
                holder.setActionListener(adapterActionListener);
                return holder;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        VehicleUserShowEntity item = data.get(position);
        if (holder instanceof HomeFeedShowRecylerHolder) {
            HomeFeedShowRecylerHolder showHolder = (HomeFeedShowRecylerHolder) holder;
            showHolder.setCallback(showActionListener);
            showHolder.setActionListener(adapterActionListener);
        }
        // The raw cast lets one call serve every holder kind whatever entity type it was declared
        // with; holders of other classes get no data.
        if (holder instanceof BaseRecyclerHolder) {
            ((BaseRecyclerHolder<Object>) holder).bind(item, position);
        }
        // A fresh listener on each bind replaces the previous one on the reused view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because rows may have moved since binding;
                // NO_POSITION means the row is being removed, and the click is dropped.
                int pos = holder.getAdapterPosition();
                if (itemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(null, v, pos, pos);
                }
            }
        });
    }
}
