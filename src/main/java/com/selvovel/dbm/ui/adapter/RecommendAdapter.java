/*
 * Binds each recommended user's row from its entity and wires two actions. A tap on the row opens
 * that user's page through RecommendTracker. A tap on the follow button sends the follow request
 * through BasePresenter once LoginManager.checkLogin passes. Success shows a toast and broadcasts
 * an Event carrying the user id, so other parts of the app learn of the follow without this
 * adapter changing its list.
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

import com.selvovel.HttpError;
import com.selvovel.dbm.R;
import com.selvovel.dbm.account.LoginManager;
import com.selvovel.dbm.helper.RecommendTracker;
import com.selvovel.dbm.http.RxBus;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.model.Event;
import com.selvovel.dbm.model.entity.response.news.RecommendEntity;
import com.selvovel.dbm.presenter.impl.BasePresenter;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.dbm.utils.ToastUtils;

import java.util.List;

/**
 * Recommended friends: avatar, name and reason open the user's page; "关注" follows the user
 * (USER_FOLLOW type 1) and, once the server took it, posts the follow Event on RxBus, which the
 * screen answers by taking the row away.
 */
public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.Holder> {

    private final Context context;
    private final List<RecommendEntity.RecommendItemEntity> items;

    public RecommendAdapter(Context context, List<RecommendEntity.RecommendItemEntity> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.account_item_recommend, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final RecommendEntity.RecommendItemEntity item = items.get(position);
        holder.name.setText(item.nickname);
        holder.reason.setText(item.reason == null ? "" : item.reason);
        if (!TextUtils.isEmpty(item.avatar)) {
            ImageLoader.getInstance().loadImage(context, holder.avatar, item.avatar);
        } else {
            // Without an avatar URL the image is cleared, so a recycled row does not keep another
            // user's avatar.
            holder.avatar.setImageDrawable(null);
        }
        // Listeners are set anew on every bind and capture the item, so a recycled row acts on the
        // user it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecommendTracker.openUserPage(context, item.user_id);
            }
        });
        holder.follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A false answer from checkLogin sends nothing.
                if (LoginManager.checkLogin()) {
                    follow(item.user_id);
                }
            }
        });
    }

    private void follow(final String userId) {
        // The context is passed as HttpError only when it implements it, otherwise null is passed;
        // 1 is the follow type.
        BasePresenter.postFollow(context instanceof HttpError ? (HttpError) context : null, 1, userId,
                new SimpleHttpCallback<String>() {
                    @Override
                    protected void onData(int code, String result, String msg) throws Exception {
                        // This is reached through the callback's onData, so the toast and the
                        // event come when the reply arrives, not at the tap.
                        ToastUtils.show("关注成功");
                        // Listeners receive the user id in the Event, which tells them which user
                        // was followed.
                        RxBus.getInstance().post(new Event(1, 0, userId));
                    }
                });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        final TextView reason;
        final TextView follow;

        Holder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.account_recommend_avatar);
            name = (TextView) itemView.findViewById(R.id.account_recommend_name);
            reason = (TextView) itemView.findViewById(R.id.account_recommend_reason);
            follow = (TextView) itemView.findViewById(R.id.account_recommend_follow);
        }
    }
}
