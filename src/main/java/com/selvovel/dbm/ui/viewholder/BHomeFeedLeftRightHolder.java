/*
 * Shows one feed entity as a wide left block beside a narrow right media slot, and the entity type
 * decides what fills the slot. Types 9, 4, 7, 11, 12, 8, 6 and 10 show the first picture, and type
 * 5 shows the video player. Each bind sets the like area and the title first, then rebuilds the
 * left block, right slot and divider layout from the screen width and dimension resources, then
 * runs the type branch. That branch also sets the bottom row and back overlay visibility and fills
 * the bottom info. Types 6 and 10 write a default tag into the entity when it has none, then
 * replace the nickname text. Any other type gets only the title and layout updates.
 */
package com.selvovel.dbm.ui.viewholder;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selvovel.Dimens;
import com.selvovel.cblplayer.view.BaseVideoPlayer;
import com.selvovel.dbm.R;
import com.selvovel.dbm.main.AppContextApplication;
import com.selvovel.dbm.model.entity.response.vehicleusershow.Pic;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;
import com.selvovel.dbm.ui.adapter.FeedAdapter;
import com.selvovel.dbm.ui.viewholder.helper.OrderLiveHelper;
import com.selvovel.dbm.ui.viewholder.helper.VideoPlayHelper;
import com.selvovel.dbm.utils.ColorUtils;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.dbm.utils.ListUtils;
import com.selvovel.dbm.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class BHomeFeedLeftRightHolder extends BaseFeedViewHolder {
  /**
   * Context from the constructor, used for the default tag strings and the live order helper.
   */
  private Context mContext;
    @BindView(R.id.e4)
    TextView mTvTitle;
    @BindView(R.id.a6v)
    TextView mTvNickName;
    @BindView(R.id.a6u)
    LinearLayout mTagContainer;
    @BindView(R.id.a6w)
    TextView mTvViewCount;
    @BindView(R.id.x1)
    LinearLayout mRlBottom;
    @BindView(R.id.a7g)
    ImageView mIvArticleimage;
    @BindView(R.id.a7e)
    FrameLayout mLlLeftContainer;
    @BindView(R.id.a7d)
    View mVLine;
    @BindView(R.id.a7k)
    BaseVideoPlayer mVpVideo;
    @BindView(R.id.a7l)
    TextView mTvPlayTime;
    @BindView(R.id.a7f)
    FrameLayout mFlImagecontainer;
    @BindView(R.id.a7h)
    FrameLayout mFlBack;
    @BindView(R.id.ku)
    TextView mOrderLive;
    @BindView(R.id.a7i)
    TextView mTvIsliving;
    @BindView(R.id.kv)
    TextView mTvCompleteOrder;
    @BindView(R.id.a7j)
    TextView mTvLivePeopleNum;
    @BindView(R.id.agy)
    RelativeLayout mRlZan;
    @BindView(R.id.adi)
    ImageView mIvHeart;
    @BindView(R.id.adh)
    TextView mTvZanNum;


    /**
     * Built again on every type-10 bind, so it always wraps the entity being shown.
     */
    private OrderLiveHelper orderLiveHelper;
    /**
     * One helper per holder, reused by every type-5 bind, which points it at the new entity and
     * position.
     */
    private VideoPlayHelper videoPlayHelper = new VideoPlayHelper(mVpVideo,mTvPlayTime);

    public BHomeFeedLeftRightHolder(View itemView, Context context) {
        super(itemView, context);
        this.mContext = context;
    }


    @Override
    public void bindData(VehicleUserShowEntity data, int position) {

        // FeedAdapter.showZan is a static flag, so one setting applies to every holder. When it is
        // off, the like block is hidden.
        if(FeedAdapter.showZan){
            bindZan(mRlZan, mTvZanNum, mIvHeart, data);
        }else{
            mRlZan.setVisibility(View.GONE);
        }
        // Falls back to show_title when title is null or empty. The result can still be empty or
        // null.
        String title = "";
        if(TextUtils.isEmpty(data.getTitle())) {
            title = data.getShow_title();
        } else {
            title = data.getTitle();
        }
        // A title may contain a backslash followed by n instead of a real line break. replaceAll
        // turns each such two-character pair into a newline, so text written as Line1, backslash,
        // n, Line2 shows on two lines.
        if(!TextUtils.isEmpty(title) && title.contains("\\n")) {
            mTvTitle.setText(title.replaceAll("\\\\n","\n"));
        } else {
            mTvTitle.setText(title);
        }


        // 图片高宽比 1.5
        ScreenUtils.dimenToPx(R.dimen.hy);
        int mainPaddingWidth = ScreenUtils.dimenToPx(R.dimen.h0);
        int innerPaddingWidth = ScreenUtils.dimenToPx(R.dimen.gf);
        int topPaddingHeight = ScreenUtils.dimenToPx(R.dimen.gs);
        // rlLeft holds the right slot's width: one third of the screen after two outer and two
        // inner paddings. With a 1080 px screen, h0 = 30 and gf = 15, this gives (1080 - 60 - 30)
        // / 3 = 330.
        int rlLeft = (Dimens.screenWidth - 2*mainPaddingWidth - 2*innerPaddingWidth)/3;
        // rlRight holds the left block's width, which is everything left over: 1080 - 330 - 60 -
        // 15 = 675. Then 30 + 675 + 15 + 330 + 30 fills all 1080 px.
        int rlRight = Dimens.screenWidth - rlLeft - mainPaddingWidth*2 - innerPaddingWidth ;
         // With the numbers above, 330 / 1.5 gives a height of 220, cut to an int.
         int resultheight = (int)(rlLeft /1.5f);//高度
        // The left block is pinned to the parent's left edge, with the outer padding on its left
        // and the inner padding toward the right slot.
        RelativeLayout.LayoutParams llLeftLp = new RelativeLayout.LayoutParams(rlRight, resultheight);
        llLeftLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        llLeftLp.setMargins(mainPaddingWidth, topPaddingHeight, innerPaddingWidth, 0);
        mLlLeftContainer.setLayoutParams(llLeftLp);

        // These params are applied only inside the type branches, to whichever of the image
        // container or the video player is shown. RIGHT_OF a7e puts that view after the left
        // block.
        RelativeLayout.LayoutParams rlRightLp = new RelativeLayout.LayoutParams(rlLeft, resultheight);
        rlRightLp.setMargins(0, topPaddingHeight, mainPaddingWidth, 0);
        rlRightLp.addRule(RelativeLayout.RIGHT_OF, R.id.a7e);

        // The divider spans the parent's width at the gd height and sits below the left block. It
        // is shifted by the outer padding and the top gap.
        RelativeLayout.LayoutParams vLineLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dimenToPx(R.dimen.gd));
        vLineLp.addRule(RelativeLayout.BELOW, R.id.a7e);
        vLineLp.setMargins(mainPaddingWidth, topPaddingHeight, 0, 0);
        mVLine.setLayoutParams(vLineLp);

        // Picture types show the image container with the first picture and hide the video player
        // and the back overlay.
        if(data.getType().equals("9")||data.getType().equals("4")||
                data.getType().equals("7") ||"11".equals(data.getType())
				|| "12".equals(data.getType())|| "8".equals(data.getType())) {
            if (TextUtils.isEmpty(data.getTitle()) && data.getType().equals("7") && !TextUtils.isEmpty(data.getShow_title())) {
                mTvTitle.setText(data.getShow_title().replaceAll("\\\\n","\n"));
            }
            mFlImagecontainer.setVisibility(View.VISIBLE);
            mVpVideo.setVisibility(View.GONE);
			mRlBottom.setVisibility(View.VISIBLE);
			mFlBack.setVisibility(View.GONE);
            mFlImagecontainer.setLayoutParams(rlRightLp);


            // Only the first picture is loaded, and a null or empty list loads nothing.
            List<Pic> picss = data.getPics();
            if(picss!=null&&picss.size()>=1){
                ImageLoader.getInstance().displayImage(AppContextApplication.getInstance(), mIvArticleimage, picss.get(0).getUrl(), ImageLoader.getDefaultOptions());
            }

			bindBottomInfo(mRlBottom, mTagContainer, mTvNickName, mTvViewCount, data);
        } else if (data.getType().equals("5")) {
            mFlImagecontainer.setVisibility(View.GONE);
            mVpVideo.setVisibility(View.VISIBLE);
            mRlBottom.setVisibility(View.VISIBLE);
            mFlBack.setVisibility(View.GONE);
            mVpVideo.setLayoutParams(rlRightLp);
            videoPlayHelper.setEnabled(false);
            videoPlayHelper.bind(data,position);
            videoPlayHelper.bind(data);
            videoPlayHelper.setTimeView(mTvPlayTime);
            bindBottomInfo(mRlBottom, mTagContainer, mTvNickName, mTvViewCount, data);
        } else if(data.getType().equals("6")) {
            mFlImagecontainer.setVisibility(View.VISIBLE);
            mVpVideo.setVisibility(View.GONE);
			mRlBottom.setVisibility(View.VISIBLE);
			mFlBack.setVisibility(View.GONE);
            mFlImagecontainer.setLayoutParams(rlRightLp);

            List<Pic> pics = data.getPics();
            if(pics!=null&&pics.size()>=1){
                ImageLoader.getInstance().displayImage(AppContextApplication.getInstance(), mIvArticleimage, pics.get(0).getUrl(), ImageLoader.getDefaultOptions());
            }
            // When the entity has no tags, one tag with a fixed color and the g6 string is stored
            // in the entity itself. bindBottomInfo then reads it, and later binds of the same
            // entity see it too.
            if (ListUtils.size(data.getTags()) <= 0) {
                ArrayList<VehicleUserShowEntity.Show_Tags> tags = new ArrayList<>();
                VehicleUserShowEntity.Show_Tags tag = new VehicleUserShowEntity.Show_Tags();
                tag.color = "fa6230";
                tag.text = mContext.getString(R.string.g6);
                tags.add(tag);
                data.setTags(tags);
            }

			// The count text below is set after this call, so it replaces anything this call put
			// into mTvNickName.
			bindBottomInfo(mRlBottom, mTagContainer, mTvNickName, mTvViewCount, data);
            // Both counts must be non-null. Otherwise the nickname view keeps what bindBottomInfo
            // set.
            if(data.getArticle_count()!=null&&data.getArticle_new_count()!=null){
            // replaceAll treats the cb string as a regex and removes every match from the article
            // count, then two spaces are added.
            String countPrefix = data.getArticle_count().replaceAll(ColorUtils.getString(R.string.cb),"") + "  ";
            String countsText = countPrefix + data.getArticle_new_count();
            SpannableString spannableString = new SpannableString(countsText);
            // Style d1 covers the count and its two spaces, d2 the new count. For countPrefix
            // "12  " and countsText "12  3", d1 spans 0..4 and d2 spans 4..5.
            spannableString.setSpan(new TextAppearanceSpan(AppContextApplication.getInstance(), R.style.d1), 0, countPrefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(AppContextApplication.getInstance(), R.style.d2), countPrefix.length(), countsText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvNickName.setText(spannableString);

        }
        }
        else if(data.getType().equals("10")){
            orderLiveHelper =new OrderLiveHelper(mOrderLive, mTvCompleteOrder, mTvIsliving, mTvLivePeopleNum,
                    null, data,mContext);
            orderLiveHelper.refresh();
            // This runs after refresh, so hiding the people count overrides whatever refresh set
            // on that view.
            mTvLivePeopleNum.setVisibility(View.GONE);
            mFlImagecontainer.setVisibility(View.VISIBLE);
            mVpVideo.setVisibility(View.GONE);
            mRlBottom.setVisibility(View.VISIBLE);
            mFlBack.setVisibility(View.VISIBLE);
            mRlBottom.setVisibility(View.VISIBLE);
            mFlImagecontainer.setLayoutParams(rlRightLp);
            // Same default-tag rule as type 6, but with its own color and the dr string.
            if (ListUtils.size(data.getTags()) <= 0) {
                ArrayList<VehicleUserShowEntity.Show_Tags> tags = new ArrayList<>();
                VehicleUserShowEntity.Show_Tags tag = new VehicleUserShowEntity.Show_Tags();
                tag.color = "2987fb";
                tag.text = mContext.getString(R.string.dr);
                tags.add(tag);
                data.setTags(tags);
            }
			bindBottomInfo(mRlBottom, mTagContainer, mTvNickName, mTvViewCount, data);
            // getLive() is read without a null check, so type-10 entities need a live object.
            // Non-empty reserve_text replaces the nickname text set by bindBottomInfo.
            if(!TextUtils.isEmpty(data.getLive().reserve_text)){
                mTvNickName.setText(data.getLive().reserve_text);
            }

            List<Pic> pics = data.getPics();
            if(pics!=null&&pics.size()>=1){
                ImageLoader.getInstance().displayImage(AppContextApplication.getInstance(), mIvArticleimage, pics.get(0).getUrl(), ImageLoader.getDefaultOptions());
            }
        }
    }

}
