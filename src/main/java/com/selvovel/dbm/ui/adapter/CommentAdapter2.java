package com.selvovel.dbm.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.account.LoginManager;
import com.selvovel.dbm.listener.CommentActionCallback;
import com.selvovel.dbm.model.entity.response.CommentEntity;
import com.selvovel.dbm.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a comment list: author, time, text, like (tap to like / unlike through the
 * callback) and reply. A comment with view_type -1024 is the "no comments yet" row.
 */
public class CommentAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** action_type of a like and of taking it back. */
    public static final int ACTION_LIKE = 1;
    public static final int ACTION_UNLIKE = 2;

    static final int TYPE_COMMENT = 0;
    static final int TYPE_EMPTY = 1;

    private final Context context;
    private final List<CommentEntity> data = new ArrayList<>();
    private CommentActionCallback commentActionCallback;
    private AdapterView.OnItemClickListener onItemClickListener;
    private AdapterView.OnItemLongClickListener onItemLongClickListener;

    public CommentAdapter2(Context context, List<CommentEntity> data) {
        this.context = context;
        if (data != null) this.data.addAll(data);
    }

    public void setCommentActionCallback(CommentActionCallback callback) {
        this.commentActionCallback = callback;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public CommentEntity getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    /** Shows exactly these comments. */
    public void updateData(List<CommentEntity> comments) {
        data.clear();
        if (comments != null) data.addAll(comments);
        notifyDataSetChanged();
    }

    public void addData(List<CommentEntity> comments) {
        if (comments == null || comments.isEmpty()) return;
        int start = data.size();
        data.addAll(comments);
        notifyItemRangeInserted(start, comments.size());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).view_type == -1024 ? TYPE_EMPTY : TYPE_COMMENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_EMPTY) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.feeds_item_comment_empty, parent, false)) {
            };
        }
        return new CommentHolder(inflater.inflate(R.layout.feeds_item_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final CommentEntity comment = data.get(position);
        if (holder instanceof CommentHolder) {
            final CommentHolder h = (CommentHolder) holder;
            h.nickname.setText(comment.getNickname());
            h.time.setText(comment.getCreate_time());
            h.content.setText(comment.getContent());
            h.likeCount.setText(comment.getLike_count() > 0 ? String.valueOf(comment.getLike_count()) : "");
            h.like.setSelected(comment.isHas_liked());
            ImageLoader.getInstance().loadImage(context, h.avatar, comment.getAvatar());
            h.like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (commentActionCallback == null || pos == RecyclerView.NO_POSITION || !LoginManager.checkLogin()) return;
                    boolean liked = !comment.isHas_liked();
                    comment.setHas_liked(liked);
                    comment.setLike_count(Math.max(0, comment.getLike_count() + (liked ? 1 : -1)));
                    notifyItemChanged(pos);
                    commentActionCallback.onReportRequested(pos, comment.getComment_id(), liked ? ACTION_LIKE : ACTION_UNLIKE);
                }
            });
            h.reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (commentActionCallback != null && LoginManager.checkLogin()) {
                        commentActionCallback.onReplyRequested(comment.getComment_id(), comment.getNickname());
                    }
                }
            });
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getLayoutPosition();
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(null, v, pos, pos);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = holder.getLayoutPosition();
                return onItemLongClickListener != null && pos != RecyclerView.NO_POSITION
                        && onItemLongClickListener.onItemLongClick(null, v, pos, pos);
            }
        });
    }

    static class CommentHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView nickname;
        final TextView time;
        final TextView content;
        final View like;
        final TextView likeCount;
        final View reply;

        CommentHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.feeds_comment_avatar);
            nickname = (TextView) itemView.findViewById(R.id.feeds_comment_nickname);
            time = (TextView) itemView.findViewById(R.id.feeds_comment_time);
            content = (TextView) itemView.findViewById(R.id.feeds_comment_content);
            like = itemView.findViewById(R.id.feeds_comment_like);
            likeCount = (TextView) itemView.findViewById(R.id.feeds_comment_like_count);
            reply = itemView.findViewById(R.id.feeds_comment_reply);
        }
    }
}
