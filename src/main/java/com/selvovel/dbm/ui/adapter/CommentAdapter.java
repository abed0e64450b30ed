/*
 * Builds the comment list shown under a show's detail head from four backing lists laid out in a
 * fixed order: picture rows, at most one liked-people row, the screen's rows, then recommendation
 * rows. getPopularCount gives the number of rows ahead of the screen's rows, and getItem,
 * getItemViewType, the insert notifications and the recommendation index all shift positions by
 * it. Like and reply taps on comments, and taps on the likers' count, go to the
 * CommentActionCallback only once LoginManager.checkLogin passes. Picture, label, comment and
 * empty rows also report taps and long presses through ItemClickAdapter.
 */
package com.selvovel.dbm.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.account.LoginManager;
import com.selvovel.dbm.callback.CommentActionCallback;
import com.selvovel.dbm.main.AppContextApplication;
import com.selvovel.dbm.model.entity.ImageEntity;
import com.selvovel.dbm.model.entity.response.CommentEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.RelatedRecommendEntity;
import com.selvovel.dbm.model.entity.response.user.UserInfoEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;
import com.selvovel.dbm.navigation.ShowNavigator;
import com.selvovel.dbm.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The list under a show's detail head: the show's pictures (one row each, when the screen gives
 * them), the people who liked the show (with the show's own like,
 * comment id "0"), then the rows the screen gives (label rows with a title, comments, the
 * view_type -1024 "no comments yet" row), then the related recommendations (a tap opens the
 * related show).
 * Positions given to the item listeners and getItem are adapter positions.
 */
public class CommentAdapter extends ItemClickAdapter<RecyclerView.ViewHolder> {

    /**
     * View type ids used only inside this adapter; getItemViewType picks one per position and
     * onCreateViewHolder inflates the matching layout, with TYPE_COMMENT as its default case.
     */
    static final int TYPE_COMMENT = 0;
    static final int TYPE_EMPTY = 1;
    static final int TYPE_LABEL = 2;
    static final int TYPE_LIKED = 3;
    static final int TYPE_RECOMMEND = 4;
    static final int TYPE_IMAGE = 5;

    /** At most this many liker avatars are shown. */
    static final int MAX_LIKED_AVATARS = 6;

    /**
     * Context used for resources, image loading and navigation; the adapter copies every list it
     * is given into its own lists below, so later changes to the caller's lists do not show.
     */
    private final Context context;
    private final List<CommentEntity> items = new ArrayList<>();
    private final List<ImageEntity> images = new ArrayList<>();
    private final List<UserInfoEntity> likedPeople = new ArrayList<>();
    private final List<RelatedRecommendEntity> recommends = new ArrayList<>();
    private CommentActionCallback commentActionCallback;
    private String showId;
    private int type;

    public CommentAdapter(Context context, List<CommentEntity> items) {
        this.context = context;
        if (items != null) this.items.addAll(items);
    }

    public void setCommentActionCallback(CommentActionCallback callback) {
        this.commentActionCallback = callback;
    }

    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }

    public void setItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        setOnItemLongClickListener(listener);
    }

    /** The show whose comments these are, and its type (as the server counts them). */
    public void setShowId(String showId) {
        this.showId = showId;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** Rows ahead of the screen's rows (the pictures, and the liked-people row when there are likers). */
    public int getPopularCount() {
        // For example, three pictures and at least one liker give 3 + 1 = 4, so the screen's first
        // row sits at adapter position 4.
        return images.size() + (likedPeople.isEmpty() ? 0 : 1);
    }

    /** The show's pictures, shown first, one row each. */
    public void setImages(List<ImageEntity> list) {
        images.clear();
        if (list != null) images.addAll(list);
        notifyDataSetChanged();
    }

    /** The screen's row at this adapter position, or null for the likers and recommendation rows. */
    public CommentEntity getItem(int position) {
        // With a popular count of 4, position 5 maps to the screen's row at index 1. Positions
        // before the screen's rows give a negative index and those after give an index past the
        // end, so picture rows also return null here.
        int index = position - getPopularCount();
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    /** Shows exactly these rows. */
    public void setItems(List<CommentEntity> list) {
        items.clear();
        if (list != null) items.addAll(list);
        notifyDataSetChanged();
    }

    /** Removes the screen's rows. */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /** Appends one row. */
    public void addComment(CommentEntity comment) {
        items.add(comment);
        // The popular count is added so the inserted position matches the layout: with 2 pictures,
        // likers and 5 rows before the add, the new row is announced at 3 + 5 = 8.
        notifyItemInserted(getPopularCount() + items.size() - 1);
    }

    /** How many of the screen's rows there are (likers and recommendations not counted). */
    public int getDataCount() {
        return items.size();
    }

    /** Appends a page of comments. */
    public void addItems(List<CommentEntity> list) {
        if (list == null || list.isEmpty()) return;
        // The start is taken before addAll, since afterwards items.size() would already count the
        // new page.
        int start = getPopularCount() + items.size();
        items.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void setLikedPeople(List<UserInfoEntity> people) {
        likedPeople.clear();
        if (people != null) likedPeople.addAll(people);
        notifyDataSetChanged();
    }

    public void setRecommends(List<RelatedRecommendEntity> list) {
        recommends.clear();
        if (list != null) recommends.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Recommendation rows follow the screen's rows, so their count is simply added last.
        return getPopularCount() + items.size() + recommends.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in layout order; once a position is past the pictures and the likers row,
        // getItem returning null can only mean a recommendation row.
        if (position < images.size()) return TYPE_IMAGE;
        if (position < getPopularCount()) return TYPE_LIKED;
        CommentEntity item = getItem(position);
        if (item == null) return TYPE_RECOMMEND;
        if (item.view_type == -1024) return TYPE_EMPTY;
        // A non-null title marks a label row; any other row is drawn as a comment.
        return item.title != null ? TYPE_LABEL : TYPE_COMMENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_EMPTY:
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.feeds_item_comment_empty, parent, false)) {
                };
            case TYPE_LABEL:
                return new LabelHolder(inflater.inflate(R.layout.details2_item_comment_label, parent, false));
            case TYPE_LIKED:
                return new LikedHolder(inflater.inflate(R.layout.details2_item_liked_people, parent, false));
            case TYPE_IMAGE:
                return new ImageHolder(inflater.inflate(R.layout.feeds_item_detail_image, parent, false));
            case TYPE_RECOMMEND:
                return new RecommendHolder(inflater.inflate(R.layout.details2_item_recommend, parent, false));
            default:
                return new CommentHolder(inflater.inflate(R.layout.feeds_item_comment, parent, false));
        }
    }

    /** Whether the signed-in user is among the likers. */
    private boolean likedByMe() {
        // Returns false when nobody is signed in or the signed-in user has no id; matching is done
        // by comparing user ids with equals.
        UserInfoEntity me = AppContextApplication.currentUserInfo;
        if (me == null || me.getUser_id() == null) return false;
        for (UserInfoEntity user : likedPeople) {
            if (me.getUser_id().equals(user.getUser_id())) return true;
        }
        return false;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImageHolder) {
            // A picture row; taps go to the item listeners like any row.
            bindImage((ImageHolder) holder, images.get(position));
        } else if (holder instanceof LikedHolder) {
            // The likers row returns here, so it never reports item taps or long presses; only its
            // count handles clicks.
            bindLiked((LikedHolder) holder);
            return;
        }
        if (holder instanceof RecommendHolder) {
            RecommendHolder h = (RecommendHolder) holder;
            // The index skips the pictures, likers and screen's rows: with a popular count of 4
            // and 10 rows, position 15 reads recommendation 1.
            final RelatedRecommendEntity item = recommends.get(position - getPopularCount() - items.size());
            h.title.setText(item.title);
            ImageLoader.getInstance().loadImage(context, h.pic, item.pic);
            // A recommendation tap opens the related show through ShowNavigator, built from the
            // related id and type, instead of going to the item listeners.
            h.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VehicleUserShowEntity show = new VehicleUserShowEntity();
                    show.setShow_id(item.related_id);
                    show.setType(item.type);
                    ShowNavigator.navigate(context, show, "relevant");
                }
            });
            return;
        }
        // Also reached by picture and empty rows, where the value may be null or unused; only the
        // label and comment branches below read it.
        final CommentEntity comment = getItem(position);
        if (holder instanceof LabelHolder) {
            LabelHolder h = (LabelHolder) holder;
            h.title.setText(comment.title);
            // A zero or negative count leaves the label's count blank.
            h.count.setText(comment.comment_num > 0 ? String.valueOf(comment.comment_num) : "");
        } else if (holder instanceof CommentHolder) {
            final CommentHolder h = (CommentHolder) holder;
            h.bind(context, comment);
            h.like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, because the row may have moved since it
                    // was bound; NO_POSITION means the row is no longer in the list.
                    int pos = holder.getAdapterPosition();
                    if (commentActionCallback == null || pos == RecyclerView.NO_POSITION || !LoginManager.checkLogin()) return;
                    // The screen changes the comment's like state; the row is drawn again after.
                    commentActionCallback.onLikeAction(pos, comment.getComment_id(), comment.isHas_liked() ? CommentAdapter2.ACTION_UNLIKE : CommentAdapter2.ACTION_LIKE);
                    notifyItemChanged(pos);
                }
            });
            h.reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (commentActionCallback != null && LoginManager.checkLogin()) {
                        // A reply passes the comment's id and its author's nickname to the screen.
                        commentActionCallback.onReply(comment.getComment_id(), comment.getNickname());
                    }
                }
            });
        }
        // Added for every row that reaches this point, including picture and "no comments yet"
        // rows, with the holder's adapter position as both position and id.
        reportClicks(holder, holder.itemView);
        reportLongClicks(holder, holder.itemView);
    }

    /** A picture at the list's width, its height from the picture's own size. */
    private void bindImage(ImageHolder h, ImageEntity image) {
        // A missing or non-numeric width or height parses to 0, which picks the 3:4 fallback
        // below.
        float width = parse(image.getWidth());
        float height = parse(image.getHeight());
        int listWidth = context.getResources().getDisplayMetrics().widthPixels;
        // The height keeps the picture's shape at the display width: on a 1080-pixel display an
        // 800x600 picture gets 1080 * 600 / 800 = 810 pixels. Without usable sizes the row is also
        // 1080 * 3 / 4 = 810 pixels.
        h.pic.getLayoutParams().height = width > 0 && height > 0 ? (int) (listWidth * height / width) : listWidth * 3 / 4;
        ImageLoader.getInstance().loadImage(context, h.pic, image.getPic_url());
    }

    private static float parse(String number) {
        try {
            // Returns 0 for null or unparsable text, so a bad size never throws during binding.
            return number == null ? 0 : Float.parseFloat(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void bindLiked(final LikedHolder h) {
        // The count text is the number of likers followed by a fixed suffix; its selected state
        // marks that the signed-in user is among them.
        h.count.setText(likedPeople.size() + "人赞过");
        h.count.setSelected(likedByMe());
        // Holders are reused, so the avatars from an earlier bind are removed before new ones are
        // added.
        h.avatars.removeAllViews();
        // Each avatar is 32 dp in pixels: at a density of 2 that is 64 pixels, with a right margin
        // of 64 / 4 = 16 pixels.
        int size = (int) (32 * context.getResources().getDisplayMetrics().density);
        // Stops at whichever is smaller, the likers count or MAX_LIKED_AVATARS; the count text
        // still shows every liker.
        for (int i = 0; i < likedPeople.size() && i < MAX_LIKED_AVATARS; i++) {
            ImageView avatar = new ImageView(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.rightMargin = size / 4;
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            h.avatars.addView(avatar, lp);
            ImageLoader.getInstance().loadImage(context, avatar, likedPeople.get(i).getAvatar());
        }
        // Tapping the count likes the show itself (comment id "0"), or takes the like back.
        h.count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with comment likes, the position comes from the holder at tap time, and
                // likedByMe is checked again then, not at bind time.
                int pos = h.getAdapterPosition();
                if (commentActionCallback == null || pos == RecyclerView.NO_POSITION || !LoginManager.checkLogin()) return;
                commentActionCallback.onLikeAction(pos, "0", likedByMe() ? CommentAdapter2.ACTION_UNLIKE : CommentAdapter2.ACTION_LIKE);
            }
        });
    }

    /**
     * Holds the title and count of a label row.
     */
    static class LabelHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView count;

        LabelHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.details2_label_title);
            count = (TextView) itemView.findViewById(R.id.details2_label_count);
        }
    }

    /**
     * Holds the single picture of a picture row; bindImage sets its height before loading.
     */
    static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView pic;

        ImageHolder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.feeds_detail_image);
        }
    }

    /**
     * Holds the likers row: avatars is refilled on each bind, and count shows the total and takes
     * the show's like taps.
     */
    static class LikedHolder extends RecyclerView.ViewHolder {
        final LinearLayout avatars;
        final TextView count;

        LikedHolder(View itemView) {
            super(itemView);
            avatars = (LinearLayout) itemView.findViewById(R.id.details2_liked_avatars);
            count = (TextView) itemView.findViewById(R.id.details2_liked_count);
        }
    }

    /**
     * Holds the picture and title of a related recommendation.
     */
    static class RecommendHolder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView title;

        RecommendHolder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.details2_recommend_pic);
            title = (TextView) itemView.findViewById(R.id.details2_recommend_title);
        }
    }

    /**
     * Holds a comment's views; like and reply get their click listeners in onBindViewHolder, not
     * here.
     */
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

        /** The comment's author, time, text, like count and like state. */
        void bind(Context context, CommentEntity comment) {
            nickname.setText(comment.getNickname());
            time.setText(comment.getCreate_time());
            content.setText(comment.getContent());
            // A like count of zero or less leaves the count blank, while the like view's selected
            // state follows the comment's own liked flag.
            likeCount.setText(comment.getLike_count() > 0 ? String.valueOf(comment.getLike_count()) : "");
            like.setSelected(comment.isHas_liked());
            ImageLoader.getInstance().loadImage(context, avatar, comment.getAvatar());
        }
    }
}
