/*
 * Shows a feed entity as a title, a line of up to three equal picture slots, and bottom info with
 * an optional like block. Each slot is one third of the screen after the outer and inner paddings,
 * its height is that width divided by 1.5, and the middle slot has inner margins on both sides.
 * The picture count decides how many slots load. Three or more fill all three slots, two leave the
 * third invisible, and one leaves the second and third invisible. With none, the parent of the
 * slots is hidden.
 */
package com.selvovel.dbm.ui.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selvovel.Dimens;
import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.response.vehicleusershow.Pic;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;
import com.selvovel.dbm.ui.adapter.FeedAdapter;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.dbm.utils.ImageLoader.DisplayOptions;
import com.selvovel.dbm.utils.ListUtils;
import com.selvovel.dbm.utils.ScreenUtils;

public class BHomeFeedPicsArticleHolder extends BaseFeedViewHolder {

    @BindView(R.id.a6z)
    TextView mTvArticletitle;
    @BindView(R.id.a70)
    ImageView mIvArticlepicone;
    @BindView(R.id.a71)
    ImageView mIvArticlepictwo;
    @BindView(R.id.a72)
    ImageView mIvArticlepicthree;
    @BindView(R.id.a6v)
    TextView mTvNickName;
    @BindView(R.id.a6w)
    TextView mTvViewCount;
    @BindView(R.id.a6u)
    LinearLayout mTagContainer;
    @BindView(R.id.x1)
    LinearLayout mRlBottom;
    @BindView(R.id.agy)
    RelativeLayout mRlZan;
    @BindView(R.id.adi)
    ImageView mIvHeart;
    @BindView(R.id.adh)
    TextView mTvZanNum;

    /**
     * Read once when the holder is created and shared by all three picture loads.
     */
    private DisplayOptions imageOptions = ImageLoader.getDefaultOptions();

    public BHomeFeedPicsArticleHolder(View itemView, Context context) {
        super(itemView, context);
    }


    @Override
    public void bindData(VehicleUserShowEntity data, int position) {
        bindBottomInfo(mRlBottom, mTagContainer, mTvNickName, mTvViewCount, data);
        if(FeedAdapter.showZan){
            bindZan(mRlZan, mTvZanNum, mIvHeart, data);
        }else{
            mRlZan.setVisibility(View.GONE);
        }
        // Reset to VISIBLE on every bind, because a reused holder may have hidden it for an entity
        // with no title.
        mTvArticletitle.setVisibility(View.VISIBLE);
        // title wins over show_title. When both are empty, the title view is hidden instead of
        // left blank.
        if (!TextUtils.isEmpty(data.getTitle())) {
            mTvArticletitle.setText(data.getTitle());
        } else if (!TextUtils.isEmpty(data.getShow_title())) {
            mTvArticletitle.setText(data.getShow_title());
        }else {
            mTvArticletitle.setVisibility(View.GONE);
        }
        int mainPaddingWidth = ScreenUtils.dimenToPx(R.dimen.h0);
        int innerPaddingWidth = ScreenUtils.dimenToPx(R.dimen.gf);
        // With a 1080 px screen, h0 = 30 and gf = 15, each slot is (1080 - 60 - 30) / 3 = 330 wide
        // and 220 high. The three slots plus the middle slot's two 15 px margins take 1020 px.
        int rlLeft = (Dimens.screenWidth - 2*mainPaddingWidth - 2*innerPaddingWidth)/3;
        int resultheight = (int)(rlLeft/1.5f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(rlLeft,resultheight);

        mIvArticlepicone.setLayoutParams(params);
        LinearLayout.LayoutParams paramstwo = new LinearLayout.LayoutParams(rlLeft,resultheight);
        // Only the middle slot gets margins, which space it from both neighbours.
        paramstwo.setMargins(innerPaddingWidth,0,innerPaddingWidth,0);
        mIvArticlepictwo.setLayoutParams(paramstwo);
        LinearLayout.LayoutParams paramsthree = new LinearLayout.LayoutParams(rlLeft,resultheight);
        mIvArticlepicthree.setLayoutParams(paramsthree);
        // This parent is what gets hidden when there are no pictures.
        View parentView = (View) mIvArticlepicthree.getParent();
        int count = ListUtils.size(data.getPics());
        // Pictures past the third are ignored.
        if (count >= 3) {
            // Each branch sets the parent and slot visibility again, because a reused holder may
            // have hidden them for an earlier entity.
            parentView.setVisibility(View.VISIBLE);
            mIvArticlepicthree.setVisibility(View.VISIBLE);
            mIvArticlepictwo.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(context, mIvArticlepicone, data.getPics().get(0).getUrl(), imageOptions);
            ImageLoader.getInstance().displayImage(context, mIvArticlepictwo, data.getPics().get(1).getUrl(), imageOptions);
            ImageLoader.getInstance().displayImage(context, mIvArticlepicthree, data.getPics().get(2).getUrl(), imageOptions);
        }else if(count == 2) {
            parentView.setVisibility(View.VISIBLE);
            mIvArticlepictwo.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the empty slot's space, so the filled slots keep
            // their width and position.
            mIvArticlepicthree.setVisibility(View.INVISIBLE);
            ImageLoader.getInstance().displayImage(context, mIvArticlepicone, data.getPics().get(0).getUrl(), imageOptions);
            ImageLoader.getInstance().displayImage(context, mIvArticlepictwo, data.getPics().get(1).getUrl(), imageOptions);
        }else if(count == 1) {
            parentView.setVisibility(View.VISIBLE);
            mIvArticlepictwo.setVisibility(View.INVISIBLE);
            mIvArticlepicthree.setVisibility(View.INVISIBLE);
            ImageLoader.getInstance().displayImage(context, mIvArticlepicone, data.getPics().get(0).getUrl(), imageOptions);
        }else if(count <= 0) {
            parentView.setVisibility(View.GONE);
        }
    }
}
