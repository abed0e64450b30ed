/*
 * Feeds a staggered grid of vehicle show entries to a RecyclerView, choosing a holder per entry,
 * laying out picture cards and handling like and user taps. The backing list is shared by
 * reference: the constructor and setEntities keep the caller's list, and addEntities and
 * removeEntity change it in place. getItemViewType maps entries of type "0" to a hidden holder and
 * the rest to the picture holder. onViewAttachedToWindow then decides which items take a full row.
 * Taps on whole items, likes, avatars and names go out through listeners set by the caller.
 */
package com.selvovel.dbm.ui.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.account.LoginManager;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;
import com.selvovel.dbm.ui.base.BaseRecyclerHolder;
import com.selvovel.dbm.ui.viewholder.FeedSpecialRecylerHolder;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.dbm.utils.NetworkUtils;
import com.selvovel.dbm.utils.NumberUtils;
import com.selvovel.dbm.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class FeedRecyclerAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Not null after construction or setEntities. getEntities returns this same list, so outside
     * edits change what the adapter shows.
     */
    private List<VehicleUserShowEntity> entities;
    private LayoutInflater inflater;
    private AdapterView.OnItemClickListener itemClickListener;
    private AdapterView.OnItemLongClickListener itemLongClickListener;
    /**
     * Called only after a like tap has already changed the entity, its count and the heart icon.
     */
    private OnLikeChangeListener likeChangeListener;


    /**
     * Read when an avatar or name is tapped, not at bind time, so a listener set after binding
     * still receives those taps.
     */
    OnUserClickListener userClickListener;

    @Override
    @TargetApi(15)
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        // Every holder createHolder returns extends BaseRecyclerHolder, which is what lets this
        // cast hold.
        final BaseRecyclerHolder holder = (BaseRecyclerHolder) viewHolder;
        bindViewHolder(holder, i);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        return createHolder(viewGroup, viewType);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Span is recomputed on each attach, because a recycled holder may still carry the span of
        // the entry it showed before.
        setFullSpan((BaseRecyclerHolder) holder);
    }

    public FeedRecyclerAdapter(Context context, List<VehicleUserShowEntity> entities) {
        this.context = context;
        // A null list becomes an empty one, so later size and get calls need no null check. A
        // non-null list is kept, not copied.
        this.entities = entities == null ? new ArrayList() : entities;
        this.inflater = LayoutInflater.from(context);
    }

    public void setLikeChangeListener(OnLikeChangeListener likeChangeListener) {
        this.likeChangeListener = likeChangeListener;
    }

    /**
     * Picks a layout by view type: -404 gives a holder whose view is hidden, 1 gives the special
     * holder, and any other value gives the picture card.
     */
    public BaseRecyclerHolder createHolder(ViewGroup viewGroup, int viewType) {
        BaseRecyclerHolder holder = null;
        if (-404 == viewType) {
            View view = inflater.inflate(R.layout.kz, viewGroup, false);
            holder = new HiddenHolder(view, context);
        } else if (1 == viewType) {
            View view = inflater.inflate(R.layout.l0, viewGroup, false);
            holder = new FeedSpecialRecylerHolder(view, context);
        } else {
            View view = inflater.inflate(R.layout.l1, viewGroup, false);
            holder = new FeedPicRecyclerholder(view, context);
        }
        return holder;
    }

    @TargetApi(15)
    public void bindViewHolder(final BaseRecyclerHolder holder, final int i) {

        // The data is bound with the position passed in. The click listeners below read
        // getAdapterPosition at tap time instead, so they report the current position even after
        // rows ahead of this one were inserted or removed.
        holder.bind(entities.get(i), i);
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The AdapterView argument is null because no AdapterView exists here.
                    // Listeners must rely on the view, position and id.
                    itemClickListener.onItemClick(null, v, holder.getAdapterPosition(), holder.getItemId());
                }
            });
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View v) {
                    itemLongClickListener.onItemLongClick(null, v, holder.getAdapterPosition(), holder.getItemId());
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return entities == null ? 0 : this.entities.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only two values come out: -404 for entries whose type is "0", and 0 for all others,
        // including null entries.
        int type = 0;
        if (entities != null && entities.size() > 0) {
            VehicleUserShowEntity entity = this.entities.get(position);
            if (entity == null) {
                return 0;
            }
            // entries of type "0" get the hidden placeholder holder
            if ("0".equals(entity.getType())) {
                type = -404;
            } else {
                type = 0;
            }
        }
        return type;
    }

    public void setFullSpan(BaseRecyclerHolder holder) {
        // This runs from onViewAttachedToWindow, so it forwards to the base implementation first.
        super.onViewAttachedToWindow(holder);
        // The layout position is used as an index into the backing list, which assumes the list
        // and the laid-out rows agree.
        int postion = holder.getLayoutPosition();
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (this.entities != null && this.entities.size() > 0) {
            VehicleUserShowEntity entity = this.entities.get(postion);
            // Only staggered grid params have a span setting. Under any other layout manager
            // nothing changes.
            if (entity != null && layoutParams != null && (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)) {
                StaggeredGridLayoutManager.LayoutParams llayoutParams = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
                // Entries with size type "1" or type "0" take a whole row, and others take one
                // column. The picture holder sizes its image by the same size type, so the two
                // checks must stay in step.
                if ("1".equals(entity.getSize_type()) || "0".equals(entity.getType())) {
                    llayoutParams.setFullSpan(true);
                } else {
                    llayoutParams.setFullSpan(false);
                }
            }
        }
    }

    public VehicleUserShowEntity getEntity(int index) {
        // An out-of-range index, including -1, yields a fresh empty entity rather than an
        // exception, so callers can read fields without a bounds check.
        if (index >= getItemCount() || index < 0) {
            return new VehicleUserShowEntity();
        }
        return entities.get(index);
    }

    public void removeEntity(VehicleUserShowEntity entity) {
        // Removes the first equal entry but sends no notify call, so the caller must notify the
        // adapter itself.
        entities.remove(entity);
    }

    public void setEntities(List<VehicleUserShowEntity> entities) {
        if (entities == null) {
            this.entities = new ArrayList();
        } else {
            this.entities = entities;
        }
        // A full refresh, because the new list may differ at any position.
        notifyDataSetChanged();
    }

    public List<VehicleUserShowEntity> getEntities() {
        return entities;
    }


    public void addEntities(List<VehicleUserShowEntity> entities) {
        // Locks on the holder class, one lock shared by every adapter instance, so concurrent
        // appends run one at a time.
        synchronized (FeedPicRecyclerholder.class) {
            if (this.entities != null) {
                // The start is read before addAll, so it is the index of the first new item. With
                // 10 existing entries and 4 added, rows 10 to 13 are reported.
                int startPosition = this.entities.size();
                if (entities != null) {
                    this.entities.addAll(entities);
                }
                if (entities != null && entities.size() > 0) {
                    notifyItemRangeInserted(startPosition, entities.size());
                    notifyItemRangeChanged(startPosition, entities.size());
                }
            }
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnUserClickListener(OnUserClickListener userClickListener) {

        this.userClickListener = userClickListener;
    }

    class FeedPicRecyclerholder extends BaseRecyclerHolder<VehicleUserShowEntity> {
        @BindView(R.id.ad_)
        ImageView ivCarPic;
        @BindView(R.id.a_n)
        TextView tvCarName;
        @BindView(R.id.adf)
        ImageView ivUserAvtar;
        @BindView(R.id.n9)
        TextView tvUserName;
        @BindView(R.id.adi)
        ImageView ivHeart;
        @BindView(R.id.adh)
        TextView tvZanNum;
        @BindView(R.id.add)
        TextView tvUserDesc;
        @BindView(R.id.a88)
        LinearLayout ll_zan;
        @BindView(R.id.adg)
        ImageView ivVip;
        @BindView(R.id.adc)
        ImageView ivSpecialTag;
        @BindView(R.id.ade)
        RelativeLayout rlRootAvtarLayout;
        @BindView(R.id.ada)
        ImageView iv3DMengceng;
        @BindView(R.id.adb)
        TextView tv3DPublishing;
        @BindView(R.id.ad9)
        RelativeLayout rlPicRoot;

        public FeedPicRecyclerholder(View view, Context context) {
            super(view, context);
        }

        @Override
        public void bind(final VehicleUserShowEntity entity, final int position) {
            // A null entry leaves the holder showing whatever it last held.
            if (entity != null) {
                if (entity.getPic() != null) {
                    int picHeight = 0;
                    int picWidth = 0;
                    String width = entity.getPic().getWidth();
                    String height = entity.getPic().getHeight();
                    // A missing width or height falls back to "5" and "1", so an entry with
                    // neither gets a ratio of 5, a wide and short card.
                    if (TextUtils.isEmpty(width)) {
                        width = "5";
                    }
                    if (TextUtils.isEmpty(height)) {
                        height = "1";
                    }
                    // The ratio is width over height, and the card height is the card width
                    // divided by it. With a 1080 px screen, R.dimen.hj at 30 px and an 800x400
                    // picture, the width is (1080-30)/2 = 525 and the height is 525/2.0, truncated
                    // to 262.
                    float ratio = NumberUtils.parseFloat(width) / NumberUtils.parseFloat(height);
                    if ("1".equals(entity.getSize_type())) {
                        // Full-width cards use the screen width minus one margin. Half-width cards
                        // split what remains between two columns, matching setFullSpan.
                        picWidth = ScreenUtils.getScreenWidth(context) - context.getResources().getDimensionPixelOffset(R.dimen.h0);
                    } else {
                        picWidth = (ScreenUtils.getScreenWidth(context) - context.getResources().getDimensionPixelOffset(R.dimen.hj)) / 2;
                    }
                    picHeight = (int) (((float) picWidth) / ratio);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(picWidth, picHeight);
                    ivCarPic.setLayoutParams(layoutParams);
                    // If the view was already laid out, its bottom is moved at once so the new
                    // height shows before the next layout pass.
                    if (ivCarPic.getHeight() != 0) {
                        ivCarPic.setBottom(ivCarPic.getTop() + layoutParams.height);
                    }
                    // The overlay gets the same size so it covers the picture. The root container
                    // gets the same size with LinearLayout params.
                    iv3DMengceng.setLayoutParams(layoutParams);
                    LinearLayout.LayoutParams picRootParams = new LinearLayout.LayoutParams(picWidth, picHeight);
                    rlPicRoot.setLayoutParams(picRootParams);
                }
                // Holders are recycled, so the optional views are reset here before the type
                // checks below turn some of them back on.
                iv3DMengceng.setVisibility(View.GONE);
                tv3DPublishing.setVisibility(View.GONE);
                ivSpecialTag.setVisibility(View.GONE);
                rlRootAvtarLayout.setVisibility(View.VISIBLE);
                ivCarPic.setScaleType(ImageView.ScaleType.FIT_XY);
                if ("1".equals(entity.getVip())) {
                    ivVip.setVisibility(View.VISIBLE);
                } else {
                    ivVip.setVisibility(View.GONE);
                }
                if ("1".equals(entity.getSize_type())) {
                    tvUserDesc.setMaxLines(1);
                } else {
                    tvUserDesc.setMaxLines(3);
                }
                ImageLoader.getInstance().display(context, ivUserAvtar, entity.getAvatar());
                tvUserName.setText(entity.getNickname());
                if (TextUtils.isEmpty(entity.getContent())) {
                    tvUserDesc.setVisibility(View.GONE);
                } else {
                    tvUserDesc.setVisibility(View.VISIBLE);
                    tvUserDesc.setText(entity.getContent());
                }
                String likecount = entity.getLike_count();
                // A count of "0" shows as blank text rather than as a zero.
                if (!"0".equals(likecount)) {
                    tvZanNum.setText(entity.getLike_count());
                } else {
                    tvZanNum.setText("");
                }
                // The heart drawable follows has_liked, and the tap handler below swaps between
                // the same two drawables.
                if (!entity.isHas_liked()) {
                    ivHeart.setImageResource(R.drawable.adr);
                } else {
                    ivHeart.setImageResource(R.drawable.ads);
                }
                // Type "6" shows one tag and hides the avatar block. Its title is also hidden
                // further down.
                if ("6".equals(entity.getType())) {
                    ivSpecialTag.setVisibility(View.VISIBLE);
                    ivSpecialTag.setImageResource(R.drawable.ajq);
                    rlRootAvtarLayout.setVisibility(View.GONE);
                }
                if ("8".equals(entity.getType())) {
                    ivSpecialTag.setVisibility(View.VISIBLE);
                    ivSpecialTag.setImageResource(R.drawable.ajp);
                    // Only shows whose id starts with this prefix get the overlay and the
                    // publishing label. The same prefix blocks likes in the tap handler.
                    if (!TextUtils.isEmpty(entity.getShow_id()) && entity.getShow_id().startsWith("↘H_D↙")) {
                        iv3DMengceng.setVisibility(View.VISIBLE);
                        tv3DPublishing.setVisibility(View.VISIBLE);
                    } else {
                        iv3DMengceng.setVisibility(View.GONE);
                    }
                }
                if ("11".equals(entity.getType())) {
                    // Type "11" shows a bundled image when there is no picture URL. Other types
                    // clear the image only when there is no picture object at all.
                    if (entity.getPic() == null || TextUtils.isEmpty(entity.getPic().getUrl())) {
                        ivCarPic.setImageResource(R.drawable.ahb);
                    } else {
                        ImageLoader.getInstance().displayWithOptions(context, ivCarPic, entity.getPic().getUrl(), null);
                    }
                } else {
                    if (entity.getPic() != null) {
                        ImageLoader.getInstance().displayWithOptions(context, ivCarPic, entity.getPic().getUrl(), null);
                    } else {
                        ivCarPic.setImageDrawable(null);
                    }
                }
                if ((!TextUtils.isEmpty(entity.getShow_title())) && (!"6".equals(entity.getType()))) {
                    tvCarName.setText(entity.getShow_title());
                    tvCarName.setVisibility(View.VISIBLE);
                } else {
                    tvCarName.setVisibility(View.GONE);
                }
                // The handler keeps this entity and the bind position, and it edits the entity in
                // place. A later rebind of the same entity therefore shows the updated like state
                // and count.
                ll_zan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // When the user is not logged in, only a tracking event is sent. When
                        // logged in but offline, the tap does nothing.
                        if (LoginManager.isLoggedIn()) {
                            if (NetworkUtils.isNetworkAvailable(context)) {
                                if (!TextUtils.isEmpty(entity.getShow_id()) && entity.getShow_id().startsWith("↘H_D↙")) {
                                    // these shows cannot be liked
                                } else {
                                    if (entity.isHas_liked()) {
                                        entity.setHas_liked(false);
                                        ivHeart.setImageResource(R.drawable.adr);
                                        // An unlike stops at zero: a count of "0" parses to 0,
                                        // drops to -1, and is stored as "0".
                                        int likeCount = NumberUtils.parseInt(entity.getLike_count());
                                        likeCount -= 1;
                                        if (likeCount < 0) {
                                            entity.setLike_count("0");
                                        } else {
                                            entity.setLike_count(likeCount + "");
                                        }
                                        if (likeChangeListener != null) {
                                            // The position sent here is the one given to bind, not
                                            // the current adapter position.
                                            likeChangeListener.onLikeChanged(2, position);
                                        }
                                    } else {
                                        entity.setHas_liked(true);
                                        ivHeart.setImageResource(R.drawable.ads);
                                        int likeCount = NumberUtils.parseInt(entity.getLike_count());
                                        likeCount += 1;
                                        entity.setLike_count(likeCount + "");
                                        if (likeChangeListener != null) {
                                            likeChangeListener.onLikeChanged(1, position);
                                        }
                                    }
                                    if ("0".equals(entity.getLike_count())) {
                                        tvZanNum.setText("");
                                    } else {
                                        tvZanNum.setText(entity.getLike_count() + "");
                                    }
                                }
                            }
                        } else {
                            StatisticsTracker.getInstance().track("statistic/login_express", "entrance", "like");
                        }
                    }
                });

                // Both the avatar and the name report the entry's user id to the same listener.
                ivUserAvtar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (userClickListener != null) {
                            userClickListener.onUserClick(entity.getUser_id());
                        }
                    }
                });

                tvUserName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (userClickListener != null) {
                            userClickListener.onUserClick(entity.getUser_id());
                        }
                    }
                });
            }
        }
    }

    private class HiddenHolder extends BaseRecyclerHolder {
        public HiddenHolder(View view, Context context) {
            super(view, context);
            // The view is hidden at creation and bind does nothing, so entries of type "0" stay
            // invisible. setFullSpan also gives them a full row.
            view.setVisibility(View.GONE);
        }

        @Override
        public void bind(Object obj, int position) {

        }
    }

    public interface OnLikeChangeListener {
        //type 1点赞 2取消赞  position 某条数据的位置
        void onLikeChanged(int type, int position);
    }

    public interface OnUserClickListener {
        void onUserClick(String userId);
    }
}
