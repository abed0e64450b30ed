/*
 * Shows CommentEntity rows in a RecyclerView: entries whose view_type is -1024 get an inflated
 * placeholder layout, and all others get CommentAdapter.CommentHolder. The adapter keeps its own
 * list, which updateData replaces and addData extends. Tapping like flips the comment's liked flag
 * and count in place, redraws the row, then reports the new action through the callback. Reply
 * passes the comment id and nickname on. Both act only when a callback is set and
 * LoginManager.checkLogin() returns true.
 */
package com.selvovel.dbm.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvovel.dbm.R;
import com.selvovel.dbm.account.LoginManager;
import com.selvovel.dbm.callback.CommentActionCallback;
import com.selvovel.dbm.model.entity.response.CommentEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a comment list: author, time, text, like (tap to like / unlike through the
 * callback) and reply. A comment with view_type -1024 is the "no comments yet" row.
 */
public class CommentAdapter2 extends ItemClickAdapter<RecyclerView.ViewHolder> {

    /** action_type of a like and of taking it back. */
    public static final int ACTION_LIKE = 1;
    public static final int ACTION_UNLIKE = 2;

    static final int TYPE_COMMENT = 0;
    static final int TYPE_EMPTY = 1;

    private final Context context;
    /**
     * Filled by copying the entries passed in, so later changes to the caller's list do not reach
     * the adapter; only updateData and addData change it.
     */
    private final List<CommentEntity> data = new ArrayList<>();
    private CommentActionCallback commentActionCallback;

    public CommentAdapter2(Context context, List<CommentEntity> data) {
        this.context = context;
        if (data != null) this.data.addAll(data);
    }

    public void setCommentActionCallback(CommentActionCallback callback) {
        this.commentActionCallback = callback;
    }

    public CommentEntity getItem(int position) {
        // Out-of-range positions, such as -1 (RecyclerView.NO_POSITION), give null instead of
        // throwing.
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
        // The old size is where the new rows start: with 10 rows and 5 added, rows 10 to 14 are
        // announced as inserted and the existing rows are not rebound.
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
        // Only the exact value -1024 picks the empty layout, which onCreateViewHolder maps to the
        // placeholder.
        return data.get(position).view_type == -1024 ? TYPE_EMPTY : TYPE_COMMENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_EMPTY) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.feeds_item_comment_empty, parent, false)) {
            };
        }
        return new CommentAdapter.CommentHolder(inflater.inflate(R.layout.feeds_item_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final CommentEntity comment = data.get(position);
        if (holder instanceof CommentAdapter.CommentHolder) {
            final CommentAdapter.CommentHolder h = (CommentAdapter.CommentHolder) holder;
            h.bind(context, comment);
            h.like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at tap time because inserts after binding move the row; NO_POSITION
                    // means the row is leaving the list, so the tap is dropped.
                    int pos = holder.getAdapterPosition();
                    if (commentActionCallback == null || pos == RecyclerView.NO_POSITION || !LoginManager.checkLogin()) return;
                    boolean liked = !comment.isHas_liked();
                    comment.setHas_liked(liked);
                    // Clamped at zero: unliking a comment whose count is already 0 gives max(0,
                    // -1) = 0.
                    comment.setLike_count(Math.max(0, comment.getLike_count() + (liked ? 1 : -1)));
                    // The row is redrawn from the changed entity before the callback runs, so the
                    // new state shows at once.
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
        // Both row types, the placeholder included, hand their taps and long taps to the base
        // class.
        reportClicks(holder, holder.itemView);
        reportLongClicks(holder, holder.itemView);
    }
}
