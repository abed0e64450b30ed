/*
 * Binds one kind of attention list, chosen by entryType: cars show the series name and image,
 * topics the tag name and image, and any other type shows a user's nickname and avatar. Each row
 * has a follow button that hands the row's ids and the wanted action to the FollowListener, and a
 * row tap goes to the item click listener. The adapter does not change follow state itself: the
 * caller acts on the callback, then updates the data or calls removeItem.
 */
package com.selvovel.dbm.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selvovel.dbm.R;
import com.selvovel.dbm.account.LoginManager;
import com.selvovel.dbm.model.entity.response.user.AttentionListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of an attention list (entryType 0 people, 1 followers, 2 cars, 3 topics): picture, name
 * and a follow / unfollow button that goes through the FollowListener.
 */
public class AttentionRecylerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface FollowListener {
        /** id: 1 follow, 0 unfollow; followType: the list's entryType. */
        void onFollowAction(int id, int followType, String user_id, String series_id, String brand_id, int position);
    }

    private final Context context;
    private final int entryType;
    /**
     * May be null; the constructor stores the caller's list as given, while setData stores a copy.
     */
    private List<AttentionListEntity> data;
    private FollowListener followListener;
    private AdapterView.OnItemClickListener onItemClickListener;

    public AttentionRecylerAdapter(Context context, List<AttentionListEntity> data, int entryType) {
        this.context = context;
        this.data = data;
        this.entryType = entryType;
    }

    public void setFollowListener(FollowListener followListener) {
        this.followListener = followListener;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public List<AttentionListEntity> getData() {
        return data;
    }

    public void setData(List<AttentionListEntity> list) {
        // The copy means later changes to the caller's list are not seen; null stays null and
        // gives a count of 0.
        data = list == null ? null : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void addData(List<AttentionListEntity> list) {
        // Appending to a null list first creates an empty one, so addData also works as a first
        // load.
        if (data == null) data = new ArrayList<>();
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    public AttentionListEntity getItem(int position) {
        // Out-of-range positions return null, and onBindViewHolder then leaves the row as it was.
        if (data == null || position < 0 || position >= data.size()) return null;
        return data.get(position);
    }

    public void removeItem(int position) {
        if (data == null || position < 0 || position >= data.size()) return;
        data.remove(position);
        // Only the removed row is announced, so later rows shift down without being rebound; the
        // click handlers therefore read getAdapterPosition instead of the bound position.
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.attention_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final Holder holder = (Holder) viewHolder;
        final AttentionListEntity entity = getItem(position);
        if (entity == null) return;
        String name;
        String image;
        // For example, entryType 2 shows getSeries_name and getImage, while entryType 0 or 1 shows
        // getNickname and getAvatar.
        if (entryType == 2) {
            name = entity.getSeries_name();
            image = entity.getImage();
        } else if (entryType == 3) {
            name = entity.getTag_name();
            image = entity.getImage();
        } else {
            name = entity.getNickname();
            image = entity.getAvatar();
        }
        holder.name.setText(name);
        Glide.with(context).load(image).into(holder.icon);
        // Only the string "1" counts as followed; null or any other value shows the follow label.
        final boolean followed = "1".equals(entity.getFollow());
        // The button is hidden on the row of the logged-in user, as LoginManager.isCurrentUser
        // judges it by the row's user_id.
        holder.follow.setVisibility(LoginManager.isCurrentUser(entity.getUser_id()) ? View.GONE : View.VISIBLE);
        holder.follow.setText(followed ? "已关注" : "+ 关注");
        holder.follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (followListener != null) {
                    // For topics the tag id is sent in the series_id argument; the other types
                    // send the series id, which may be null.
                    String seriesId = entryType == 3 ? entity.getTag_id() : entity.getSeries_id();
                    // followed is read at bind time, so a tap sends 0 (unfollow) on a followed row
                    // and 1 otherwise; the label changes only once the entity's follow value
                    // changes and the row is bound again.
                    followListener.onFollowAction(followed ? 0 : 1, entryType, entity.getUser_id(),
                            seriesId, entity.getBrand_id(), holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The parent is null, and the id is holder.getItemId(), which is
                    // RecyclerView.NO_ID because this adapter does not turn on stable ids.
                    onItemClickListener.onItemClick(null, v, holder.getAdapterPosition(), holder.getItemId());
                }
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView follow;

        Holder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.attention_icon);
            name = (TextView) view.findViewById(R.id.attention_name);
            follow = (TextView) view.findViewById(R.id.attention_follow);
        }
    }
}
