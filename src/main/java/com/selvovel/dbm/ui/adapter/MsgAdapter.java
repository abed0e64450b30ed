/*
 * Binds message entities into an inflated row, and the look and actions depend on the box type
 * fixed at construction. Row taps and long presses go to the ItemClickAdapter listeners with the
 * position. Follow-button taps and avatar or name taps go to OnItemActionListener. The adapter
 * edits the list given to it: setData, addData and removeItem change that list in place, so the
 * caller shares every change.
 */
package com.selvovel.dbm.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.response.news.MsgEntity;
import com.selvovel.dbm.utils.ImageLoader;

import java.util.List;

/**
 * The messages of one box. System notices (types 1 and 6) show title, text and time; the others
 * the sender (avatar and name open the sender's page), the text and the time; in the followers
 * box (3) a button follows the sender back, or (op_type 1, type -1) asks to unfollow.
 */
public class MsgAdapter extends ItemClickAdapter<MsgAdapter.Holder> {

    public interface OnItemActionListener {
        /** type 1 follow, -1 unfollow. */
        void onFollowClick(int type, int position);

        void onUserClick(String userId);
    }

    private final Context context;
    private final int type;
    /**
     * getItemCount accepts null here, but setData, addData and removeItem use the list directly,
     * so they need it to be non-null and modifiable.
     */
    private List<MsgEntity.DataEntity> data;
    private OnItemActionListener onItemActionListener;

    public MsgAdapter(Context context, int type, List<MsgEntity.DataEntity> data) {
        this.context = context;
        this.type = type;
        this.data = data;
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.onItemActionListener = listener;
    }

    public List<MsgEntity.DataEntity> getData() {
        return data;
    }

    public MsgEntity.DataEntity getItem(int position) {
        // Returns null for any position outside the list, including RecyclerView.NO_POSITION (-1).
        return data == null || position < 0 || position >= data.size() ? null : data.get(position);
    }

    /** Replaces the messages (the list given is kept). */
    public void setData(List<MsgEntity.DataEntity> list) {
        // The held list is cleared and refilled rather than replaced, so any other holder of that
        // list object sees the same content.
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<MsgEntity.DataEntity> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(int index, List<MsgEntity.DataEntity> list) {
        // index must be between 0 and size; otherwise List.addAll throws
        // IndexOutOfBoundsException.
        data.addAll(index, list);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // Positions outside the list are ignored. notifyItemRemoved updates only that row, and the
        // rows after it shift up by one.
        if (position >= 0 && position < data.size()) {
            data.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.account_item_msg, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final MsgEntity.DataEntity item = data.get(position);
        boolean notice = type == 1 || type == 6;
        holder.avatar.setVisibility(notice ? View.GONE : View.VISIBLE);
        // The image is cleared when there is nothing to load, so a recycled row does not keep the
        // previous sender's avatar.
        if (!notice && !TextUtils.isEmpty(item.getAvatar())) {
            ImageLoader.getInstance().loadImage(context, holder.avatar, item.getAvatar());
        } else {
            holder.avatar.setImageDrawable(null);
        }
        holder.name.setText(notice ? item.getTitle() : item.getNickname());
        holder.content.setText(item.getContent());
        holder.time.setText(item.getTime());
        // The button is only visible in the followers box, but its label, state and click handler
        // are set on every row.
        holder.follow.setVisibility(type == 3 ? View.VISIBLE : View.GONE);
        // op_type 1 marks the sender as already followed, which gives the "已关注" label and the
        // selected state.
        holder.follow.setText(item.getOp_type() == 1 ? "已关注" : "关注");
        holder.follow.setSelected(item.getOp_type() == 1);
        holder.follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time. For a row being removed it is NO_POSITION,
                // getItem returns null, and the tap does nothing. op_type 1 sends -1 (unfollow),
                // and any other value sends 1.
                int pos = holder.getAdapterPosition();
                MsgEntity.DataEntity current = getItem(pos);
                if (onItemActionListener != null && current != null) {
                    onItemActionListener.onFollowClick(current.getOp_type() == 1 ? -1 : 1, pos);
                }
            }
        });
        // The handler keeps the item from this bind, not the position at tap time. Notice rows get
        // no handler.
        View.OnClickListener userClick = notice ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemActionListener != null) {
                    onItemActionListener.onUserClick(item.getFrom_uid());
                }
            }
        };
        holder.avatar.setOnClickListener(userClick);
        holder.name.setOnClickListener(userClick);
        reportClicks(holder, holder.itemView);
        reportLongClicks(holder, holder.itemView);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        final TextView content;
        final TextView time;
        final TextView follow;

        Holder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.account_msg_avatar);
            name = (TextView) itemView.findViewById(R.id.account_msg_name);
            content = (TextView) itemView.findViewById(R.id.account_msg_content);
            time = (TextView) itemView.findViewById(R.id.account_msg_time);
            follow = (TextView) itemView.findViewById(R.id.account_msg_follow);
        }
    }
}
