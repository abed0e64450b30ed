/*
 * Binds one home-feed post to its list row. It fills the author, title, rating, tags, description,
 * comment preview and like state, and shows or hides sections by post type. bindShow first lets
 * the subclass fill its own views through bindItem, then binds the shared views. Posts whose id
 * starts with the prefix checked in bindShow are tracked through the PublishQueue singleton. The
 * holder registers itself as a listener, and updatePublishProgress switches the publish overlay
 * between uploading, failed and done. The stored showId lets each holder ignore progress meant for
 * other posts, and the holder unregisters once the post is done or when the row is reused for a
 * post without the prefix.
 */
package com.selvovel.dbm.ui.viewholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.selvovel.dbm.R;
import com.selvovel.dbm.publish.PublishQueue;
import com.selvovel.dbm.event.ShowActionListener;
import com.selvovel.dbm.listener.UserProfileClickListener;
import com.selvovel.dbm.model.entity.response.CommentEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.Video3DDetilEntity;
import com.selvovel.dbm.model.entity.response.search.SearchRecommendEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;
import com.selvovel.dbm.ui.activity.SearchResultActivity;
import com.selvovel.dbm.ui.adapter.show.VehicleShowAdapter;
import com.selvovel.dbm.ui.view.RatingBar;
import com.selvovel.dbm.ui.view.htmltextview.HtmlImageGetter;
import com.selvovel.dbm.ui.view.htmltextview.HtmlTextView;
import com.selvovel.dbm.ui.viewholder.helper.LikeController;
import com.selvovel.dbm.ui.base.BaseRecyclerHolder;
import com.selvovel.dbm.utils.ColorUtils;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.dbm.utils.ListUtils;
import com.selvovel.dbm.utils.LogUtils;
import com.selvovel.dbm.utils.NumberUtils;
import com.selvovel.dbm.utils.SpannableUtils;

import java.util.List;

/**
 * Abstract base row for feed posts; subclasses supply the type-specific part through bindItem and
 * share everything else here.
 */
public abstract class HomeFeedBaseRecylerHolder extends BaseRecyclerHolder implements PublishQueue.ShowPublishListener {
    @BindView(R.id.adf)
    ImageView ivUserAvtar;
    @BindView(R.id.a_n)
    TextView tvCarName;
    @BindView(R.id.n9)
    TextView tvUserName;
    @BindView(R.id.adh)
    TextView tvZanNum;
    @BindView(R.id.add)
    HtmlTextView tvUserDesc;
    @BindView(R.id.a1y)
    RatingBar ratingBar;
    @BindView(R.id.ac_)
    public TextView tvRateNum;
    @BindView(R.id.ads)
    TextView tvCommentContent1;
    @BindView(R.id.adt)
    TextView tvCommentContent2;
    @BindView(R.id.adr)
    TextView tvShowCommentsNum;
    @BindView(R.id.adj)
    RelativeLayout rlAvtarLayout;
    @BindView(R.id.a1x)
    LinearLayout llRating;
    @BindView(R.id.ado)
    FrameLayout rlTopRootView;
    @BindView(R.id.adp)
    ViewGroup llTags; //标签布局
    @BindView(R.id.adi)
    ImageView ivHeart;
    @BindView(R.id.adg)
    ImageView ivVip;
    @BindView(R.id.adq)
    LinearLayout llRootComments;
    @BindView(R.id.adk)
    RelativeLayout rlPublishLayout; //发布进度布局
    @BindView(R.id.adl)
    TextView tvShowPublishing;
    @BindView(R.id.adm)
    TextView tvDeleteShow;
    @BindView(R.id.adn)
    TextView tvRepeatPublish;
    @BindView(R.id.a9g)
    ViewGroup llBottom;
    @BindView(R.id.agy)
    RelativeLayout rl_zan;
    /**
     * Drives the like button, heart icon and count; bindShow feeds it the count and liked flag,
     * then calls bind with the post and position.
     */
    private LikeController likeController = new LikeController(rl_zan, tvZanNum, ivHeart);

    /**
     * Adapter-side hook told about republish and delete clicks; may be null, so every use is
     * null-checked.
     */
    private VehicleShowAdapter.AdapterActionListener actionListener;

    /**
     * Id of the post currently bound to this recycled row; updatePublishProgress compares incoming
     * ids against it.
     */
    protected String showId;

    /**
     * The cast assumes the adapter only passes VehicleUserShowEntity; any other type throws
     * ClassCastException here.
     */
    @Override
    public void bindData(Object data, int position) {
        bindShow((VehicleUserShowEntity) data, position);
    }

    public HomeFeedBaseRecylerHolder(View itemView, Context context) {
        super(itemView, context);
    }

    /**
     * A null post returns at once and leaves the row showing whatever it held before; bindItem
     * runs first, so this method's shared views are set after the subclass's.
     */
    public void bindShow(final VehicleUserShowEntity showData, final int position) {
        if (showData == null) return;
        bindItem(showData, position);

        if ("1".equals(showData.getVip())) {
            ivVip.setVisibility(View.VISIBLE);
        } else {
            ivVip.setVisibility(View.GONE);
        }
        tvUserName.setText(showData.getNickname());
        ImageLoader.getInstance().load(context, ivUserAvtar, showData.getAvatar());
        // 发布进度条
        final String showId = showData.getShow_id();
        // Must be stored before updatePublishProgress is called below, because that method acts
        // only when its id equals this field.
        this.showId = showId;
        // Prefixed ids get the publish overlay and a queue listener; any other id hides the
        // overlay and unregisters, so a reused row stops receiving progress for a post it no
        // longer shows.
        if (!TextUtils.isEmpty(showId) && showId.startsWith("\u2198H_D\u2199")) {
            updatePublishProgress(showId, showData.getProgress());
            PublishQueue.getInstance().addListener(this);
        } else {
            rlPublishLayout.setVisibility(View.GONE);
            likeController.setLikeCount(0);
            tvShowPublishing.setVisibility(View.GONE);
            tvDeleteShow.setVisibility(View.GONE);
            tvRepeatPublish.setVisibility(View.GONE);
            PublishQueue.getInstance().removeListener(this);
        }
        // Runs after both branches, so the real like count replaces the 0 set in the non-prefixed
        // branch.
        likeController.setLikeCount(showData.getLike_count());
        likeController.setHasLiked(showData.isHas_liked());
        /**
         * 星级评分
         */
        int rateScore = NumberUtils.parseInt(showData.getScore());
        if (rateScore <= 0) {
            llRating.setVisibility(View.GONE);
        } else {
            ratingBar.setRatingEnabled(false, null);
            ratingBar.setRating(rateScore);
            ratingBar.setStarDrawables(R.drawable.aj1, R.drawable.aj4);
            tvRateNum.setText(showData.getScore());
            llRating.setVisibility(View.VISIBLE);
        }

        /**
         * 标签
         */
        List<VehicleUserShowEntity.Show_Tags> tagEntities = showData.getTags();
        if (tagEntities != null && tagEntities.size() != 0) {
            llTags.setVisibility(View.VISIBLE);
            // Old tags are cleared first because a reused row still holds the tag views of its
            // previous post.
            llTags.removeAllViews();
            for (int i = 0; i < tagEntities.size(); i++) {
                VehicleUserShowEntity.Show_Tags tagEntity = tagEntities.get(i);
                if (tagEntity == null) continue;
                LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(
                        context.getResources().getDimensionPixelSize(R.dimen.hj), context.getResources().getDimensionPixelSize(R.dimen.gs));
                tagParams.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.hy);
                tagParams.gravity = Gravity.CENTER;
                TextView tvTag = new TextView(context);
                // Each tag's view id is the parsed showId plus its index, so three tags under an
                // id parsing to 100 get ids 100, 101 and 102.
                tvTag.setId(NumberUtils.parseInt(showId) + i);
                tvTag.setText(tagEntity.text);
                tvTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.a0s));
                tvTag.setTextColor(context.getResources().getColor(R.color.px));
                tvTag.setGravity(Gravity.CENTER);
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(4f);
                // The color is stored without "#", so "ff0000" becomes "#ff0000"; Color.parseColor
                // throws on a malformed value, and the fixed blue is used instead.
                try {
                    drawable.setColor(Color.parseColor("#" + tagEntity.color));
                } catch (Exception e) {
                    e.printStackTrace();
                    drawable.setColor(Color.parseColor("#2184dc"));
                }
                tvTag.setBackgroundDrawable(drawable);
                tvTag.setLayoutParams(tagParams);
                llTags.addView(tvTag);
            }
        }else{
            llTags.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(showData.getShow_title())) {
            tvCarName.setText(showData.getShow_title());
            tvCarName.setVisibility(View.VISIBLE);
        } else {
            tvCarName.setVisibility(View.GONE);
        }
        // With a red envelope, the clickable envelope text is set first and the raw content is
        // appended after it, untrimmed and never truncated.
        if (showData.getRed_envelop()!=null) {
            bindRedEnvelop(showData.getRed_envelop());
            tvUserDesc.setVisibility(View.VISIBLE);
            if (showData.getContent() != null) {
                tvUserDesc.append(showData.getContent());
            }
        } else {
            if (TextUtils.isEmpty(showData.getContent())) {
                tvUserDesc.setVisibility(View.GONE);
            } else {
                tvUserDesc.setVisibility(View.VISIBLE);
                String contentText = "";
                // 文字描述
                if (!TextUtils.isEmpty(showData.getContent())) {
                    contentText = showData.getContent().trim();
                }
                // Without a keyword, trimmed content of 60 or more characters is cut to its first
                // 60 plus "...", so 75 characters show as 63; with a keyword, the full untrimmed
                // content is rendered as HTML.
                if (TextUtils.isEmpty(showData.getKeyword())) {
                    if (!TextUtils.isEmpty(contentText) && contentText.length() >= 60) {
                        // 少于60个字符显示全部，60个字符及以上省略号显示
                        contentText = contentText.substring(0, 60) + "...";
                    }
                    // Clears any LinkMovementMethod left by a red-envelope post bound earlier to
                    // this reused row, so plain text is not handled as links.
                    tvUserDesc.setMovementMethod(null);
                    tvUserDesc.setText(contentText);
                    tvUserDesc.setFocusable(false);
                } else {
                    tvUserDesc.setHtml(showData.getContent(), new HtmlImageGetter());
                    tvUserDesc.setMovementMethod(null);
                    tvUserDesc.setFocusable(false);
                }
            }

        }
        // 评论数
        if (TextUtils.isEmpty(showData.getComments_count())) {
            tvShowCommentsNum.setText("0条评论");
        } else {
            tvShowCommentsNum.setText(showData.getComments_count() + "条评论");
        }
        // 两行评论
        if (showData.getComments() != null && showData.getComments().size() >= 2 && showData.getComments().get(0) != null && showData.getComments().get(1) != null) {
            tvCommentContent1.setVisibility(View.VISIBLE);
            tvCommentContent2.setVisibility(View.VISIBLE);
            // 第一行评论
            String firstNicknamePrefix = ((CommentEntity) showData.getComments().get(0)).getNickname() + "：";
            SpannableStringBuilder firstCommentText = new SpannableStringBuilder(firstNicknamePrefix);
            firstCommentText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.eh)), 0, firstNicknamePrefix.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            firstCommentText.setSpan(new StyleSpan(Typeface.BOLD), 0, firstNicknamePrefix.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            firstCommentText.append(((CommentEntity) showData.getComments().get(0)).getContent());
            tvCommentContent1.setText(firstCommentText);

            // 第二行评论
            String secondNicknamePrefix = ((CommentEntity) showData.getComments().get(1)).getNickname() + "：";
            SpannableStringBuilder secondCommentText = new SpannableStringBuilder(secondNicknamePrefix);
            secondCommentText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.eh)), 0, secondNicknamePrefix.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            secondCommentText.setSpan(new StyleSpan(Typeface.BOLD), 0, secondNicknamePrefix.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            secondCommentText.append(((CommentEntity) showData.getComments().get(1)).getContent());
            tvCommentContent2.setText(secondCommentText);
        } else if (showData.getComments() != null && showData.getComments().size() == 1 && showData.getComments().get(0) != null) {
            // 一行评论
            tvCommentContent1.setVisibility(View.VISIBLE);
            tvCommentContent2.setVisibility(View.GONE);
            String firstNicknamePrefix = ((CommentEntity) showData.getComments().get(0)).getNickname() + "：";
            SpannableStringBuilder firstCommentText = new SpannableStringBuilder(firstNicknamePrefix);
            firstCommentText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.eh)), 0, firstNicknamePrefix.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            firstCommentText.setSpan(new StyleSpan(Typeface.BOLD), 0, firstNicknamePrefix.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            firstCommentText.append(((CommentEntity) showData.getComments().get(0)).getContent());
            tvCommentContent1.setText(firstCommentText);
        } else {
            tvCommentContent1.setVisibility(View.GONE);
            tvCommentContent2.setVisibility(View.GONE);
        }

        // 类型10、6、95 没有头像
        if ("10".equals(showData.getType()) || "6".equals(showData.getType())
                || "95".equals(showData.getType())) {
            rlAvtarLayout.setVisibility(View.GONE);
        } else {
            rlAvtarLayout.setVisibility(View.VISIBLE);
        }

        // 类型95 没有bottom
        if ("95".equals(showData.getType())) {
            llBottom.setVisibility(View.GONE);
        } else {
            llBottom.setVisibility(View.VISIBLE);
        }
        // 类型10、6 没有评论
        if ("10".equals(showData.getType()) || "6".equals(showData.getType())) {
            llRootComments.setVisibility(View.GONE);
        } else {
            llRootComments.setVisibility(View.VISIBLE);
        }
        // 点赞
        likeController.bind(showData, position);

        ivUserAvtar.setOnClickListener(new UserProfileClickListener(context, showData.getUser_id()));
        tvUserName.setOnClickListener(new UserProfileClickListener(context, showData.getUser_id()));
        // 按钮：重新发布
        tvRepeatPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                if (showId != null && showId.startsWith("\u2198H_D\u2199")) {
                    PublishQueue.getInstance().remove(showId);
                    PublishQueue.getInstance().addListener(HomeFeedBaseRecylerHolder.this);
                    if (HomeFeedBaseRecylerHolder.this.actionListener != null) {
                        HomeFeedBaseRecylerHolder.this.actionListener.onRepublish(position);
                    }
                    HomeFeedBaseRecylerHolder.this.updatePublishProgress(showId, 0);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // 按钮: 删除
        tvDeleteShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                if (showId != null && showId.startsWith("\u2198H_D\u2199")) {
                    PublishQueue.getInstance().cancel(showId);
                    if (HomeFeedBaseRecylerHolder.this.actionListener != null) {
                        HomeFeedBaseRecylerHolder.this.actionListener.onDelete(position);
                    }
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Several holders can be registered at once, so progress for any id other than this.showId is
     * ignored. Below 0 counts as failed and shows delete and republish. 0 to 99 shows the
     * uploading text, so 50 is still uploading. 100 or more hides the overlay and unregisters this
     * holder.
     */
    @Override
    public void updatePublishProgress(final String showId, final int progress) {
        LogUtils.d("HomeFeedBaseRecycler", showId + "  " + this.showId + "  " + progress + "  holderhash " + hashCode());
        if (ListUtils.isEqual(this.showId, showId)) {
            if (progress < 0) {
                rlPublishLayout.setVisibility(View.VISIBLE);
                likeController.setLikeCount(View.GONE);
                tvShowPublishing.setVisibility(View.GONE);
                tvDeleteShow.setVisibility(View.VISIBLE);
                tvRepeatPublish.setVisibility(View.VISIBLE);
            } else if (progress >= 0 && progress < 100) {
                rlPublishLayout.setVisibility(View.VISIBLE);
                likeController.setLikeCount(View.GONE);
                tvShowPublishing.setVisibility(View.VISIBLE);
                tvDeleteShow.setVisibility(View.GONE);
                tvRepeatPublish.setVisibility(View.GONE);
            } else {
                rlPublishLayout.setVisibility(View.GONE);
                likeController.setLikeCount(View.VISIBLE);
                tvShowPublishing.setVisibility(View.GONE);
                tvDeleteShow.setVisibility(View.GONE);
                tvRepeatPublish.setVisibility(View.GONE);
                PublishQueue.getInstance().removeListener(this);
            }
        }
    }

    /**
     * Colors the whole envelope text and makes it clickable; a tap opens SearchResultActivity with
     * search params of type "1" and the envelope's tag id.
     */
    private void bindRedEnvelop(final Video3DDetilEntity.RedEnvelopEntity redEnvelop) {
        SpannableString ss = SpannableUtils.colorSpan(redEnvelop.content, 0, redEnvelop.content.length(), ColorUtils.getColor(context, R.color.ce));
        ss.setSpan(new ClickableSpan() {
            // The empty override skips ClickableSpan's default link color and underline, so the
            // color span set above stays as it is.
            @Override
            public void updateDrawState(TextPaint ds) {

            }

            @Override
            public void onClick(View widget) {
                NBSEventTraceEngine.onClickEventEnter(widget, this);
                Intent intent = new Intent();
                intent.setClass(HomeFeedBaseRecylerHolder.this.context, SearchResultActivity.class);
                SearchRecommendEntity params = new SearchRecommendEntity();
                params.setType("1");
                params.setTag_id(redEnvelop.tag_id);
                intent.putExtra("search_params", params);
                HomeFeedBaseRecylerHolder.this.context.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        }, 0, redEnvelop.content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvUserDesc.setText(ss);
        // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the envelope
        // text would not respond.
        tvUserDesc.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private ShowActionListener callback;

    /**
     * The callback is kept here and also passed to likeController, so like actions report through
     * the same listener.
     */
    public void setCallback(ShowActionListener callback) {
        this.callback = callback;
        likeController.setCallback(callback);
    }

    public void setActionListener(VehicleShowAdapter.AdapterActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Called at the start of bindShow with the same post and position, before the shared views are
     * bound.
     */
    public abstract void bindItem(VehicleUserShowEntity showData, int position);
}
