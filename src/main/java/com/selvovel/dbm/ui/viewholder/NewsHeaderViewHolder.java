/*
 * Shows three tappable entries at the top of a message list, each with a count badge capped at 99,
 * and opens a matching screen when one is tapped. The constructor takes or inflates the item view,
 * creates the three BadgeView objects, binds the view fields and installs the click listeners.
 * bind then copies the totals from a MsgNewListEntity into fields and attaches each badge to its
 * entry. The listeners read those fields only when tapped, so the counts passed to the opened
 * screens are whatever the latest bind stored, or 0 before any bind.
 */
package com.selvovel.dbm.ui.viewholder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.selvovel.Dimens;
import com.selvovel.dbm.R;
import com.selvovel.dbm.account.LoginManager;
import com.selvovel.dbm.model.entity.response.infor.MsgNewListEntity;
import com.selvovel.dbm.ui.activity.MsgActivity;
import com.selvovel.dbm.ui.activity.NotionMsgActivity;
import com.selvovel.dbm.ui.activity.RecommendFriendActivity;
import com.selvovel.dbm.ui.view.BadgeView;
import com.selvovel.dbm.utils.SpUtils;

public class NewsHeaderViewHolder extends BaseViewHolder<MsgNewListEntity> {
    @BindView(R.id.ahd)
    RelativeLayout rl_recommend;
    @BindView(R.id.ahf)
    RelativeLayout rl_msg;
    @BindView(R.id.ahh)
    RelativeLayout rl_notion;

    @BindView(R.id.ahe)
    ImageView icon_recommend;
    @BindView(R.id.ahg)
    ImageView icon_msg;
    @BindView(R.id.ahi)
    ImageView icon_notion;

    BadgeView recommendBadge;
    BadgeView msgBadge;
    BadgeView notionBadge;

    /**
     * Passed to the base class and also kept here, because the click listeners need it to start
     * activities after the constructor has returned.
     */
    Context context;
    /**
     * Totals written by bind and read by the click handlers; the message badge shows the sum of
     * the comment, like and fan totals rather than any one of them.
     */
    private int commentCount;
    private int noticeCount;
    private int fanCount;
    private int likeCount;
    private int recommendCount;


    public NewsHeaderViewHolder(Context context, @LayoutRes int layoutResId) {
        // Inflating with a null parent leaves the view without layout params, which the other
        // constructor then supplies.
        this(context, LayoutInflater.from(context).inflate(layoutResId, null));
    }

    public NewsHeaderViewHolder(Context context, View itemView) {
        super(context, itemView);
        // Full width, with the height taken from the content; the params are set here because a
        // view inflated without a parent has none of its own.
        itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The badges are created before any data arrives and are only attached to their target
        // views in bind.
        recommendBadge = new BadgeView(context);
        msgBadge = new BadgeView(context);
        notionBadge = new BadgeView(context);
        this.context = context;
        ButterKnife.bind(this, itemView);

        rl_recommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // When the login check fails nothing opens, but the trace exit call below still
                // runs.
                if (LoginManager.checkLogin()) {
                    Intent intent = new Intent(NewsHeaderViewHolder.this.context, RecommendFriendActivity.class);
                    intent.putExtra("count", recommendCount);
                    NewsHeaderViewHolder.this.context.startActivity(intent);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        rl_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // Same login check as the recommend entry; the three totals that make up the badge
                // travel as separate extras.
                if (LoginManager.checkLogin()) {
                    Intent intent = new Intent(NewsHeaderViewHolder.this.context, MsgActivity.class);
                    intent.putExtra("fan_count", fanCount);
                    intent.putExtra("zan_count", likeCount);
                    intent.putExtra("comment_count", commentCount);
                    NewsHeaderViewHolder.this.context.startActivity(intent);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        rl_notion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // Unlike the other two entries, this one opens without a login check.
                Intent intent = new Intent(NewsHeaderViewHolder.this.context, NotionMsgActivity.class);
                intent.putExtra("notion_count", noticeCount);
                NewsHeaderViewHolder.this.context.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    public void bind(MsgNewListEntity entity, int position) {
        // A null entity leaves the stored totals and the badges as the previous bind set them.
        if (null != entity) {
            commentCount = entity.getComment().getTotal();
            // The notice total is read from stored preferences under the key "natice_count",
            // defaulting to 0, and not from the entity.
            noticeCount = SpUtils.getInt("natice_count", 0);
            likeCount = entity.getLike().getTotal();
            recommendCount = entity.getRecommend().getTotal();
            fanCount = entity.getFollower().getTotal();

            /**
             * 默认的角标情况
             */
            recommendBadge.setTargetView(rl_recommend);
            // Worked numbers: with Dimens.density at 2.0 the margins are 10 and 16; at 1.5 the
            // cast truncates 7.5 to 7 and gives 12.
            int defaultPadding = (int) (5 * Dimens.density);
            int topBottomPadding = (int) (8 * Dimens.density);
            recommendBadge.setBadgeMargin(defaultPadding, 0, 0, topBottomPadding);
            msgBadge.setBadgeMargin(defaultPadding, 0, 0, topBottomPadding);
            notionBadge.setBadgeMargin(defaultPadding, 0, 0, topBottomPadding);

            recommendBadge.setBadgeGravity(Gravity.CENTER);
            msgBadge.setTargetView(rl_msg);
            msgBadge.setBadgeGravity(Gravity.CENTER);
            notionBadge.setTargetView(rl_notion);
            notionBadge.setBadgeGravity(Gravity.CENTER);

            // Counts above 99 show as 99, so 150 recommendations display 99 while the full 150 is
            // still passed on tap.
            recommendBadge.setBadgeCount((recommendCount > 99) ? 99 : recommendCount);
            // Example: 40 comments, 50 likes and 30 fans sum to 120, so the badge shows 99 while
            // the opened screen still receives the three separate totals.
            int count = commentCount + likeCount + fanCount;

            msgBadge.setBadgeCount(count > 99 ? 99 : count);
            notionBadge.setBadgeCount(noticeCount > 99 ? 99 : noticeCount);
        }
    }
}
