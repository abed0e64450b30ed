/*
 * Fills one feed row that shows a wide picture plus either a user block or a series block, chosen
 * by the entry's type string. bindData loads the picture, sizes the picture and its background to
 * a 2:1 box based on the screen width, then shows one of the two blocks and fills its text views.
 * The views are injected into the fields by the matching binding class before bindData is called.
 */
package com.selvovel.dbm.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.main.AppContextApplication;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;
import com.selvovel.dbm.ui.base.BaseRecyclerHolder;
import com.selvovel.dbm.ui.view.CircleImageView;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.dbm.utils.ScreenUtils;

public class BHomeFeedSeriesHolder extends BaseRecyclerHolder<VehicleUserShowEntity> {

    @BindView(R.id.a76)
    ImageView mIvCar;
    @BindView(R.id.a77)
    ImageView iv_car_bg;
    @BindView(R.id.a7a)
    LinearLayout mRlCarseries;
    @BindView(R.id.a7b)
    TextView mTvCarname;
    @BindView(R.id.a7c)
    TextView mTvPrice;
    @BindView(R.id.nh)
    TextView mTvContent;
    @BindView(R.id.a78)
    LinearLayout mRlUgc;
    @BindView(R.id.tb)
    CircleImageView mIvAvatar;
    @BindView(R.id.a6x)
    TextView mTvNickname;
    @BindView(R.id.a79)
    TextView mTvUserdesc;
    @BindView(R.id.a7_)
    TextView mTvArticlecount;
    @BindView(R.id.a7d)
    View mVLine;

    public BHomeFeedSeriesHolder(View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    public void bindData(VehicleUserShowEntity data, int position) {
        ImageLoader.getInstance().displayWithOptions(AppContextApplication.getInstance(), mIvCar, data.getPic().getUrl(), ImageLoader.getDefaultOptions());
        // The width is the screen width minus a dimension resource, and the height is half of
        // that. For example, a 1080 px screen with a 60 px dimen gives 1020 x 510. Both images
        // share one LayoutParams instance, so both parents must be FrameLayouts, and the two
        // images always get the same size.
        int width = ScreenUtils.getScreenWidth(AppContextApplication.getInstance()) - ScreenUtils.getDimen(R.dimen.gf);
        int height = width / 2;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        mIvCar.setLayoutParams(layoutParams);
        iv_car_bg.setLayoutParams(layoutParams);
        // Only "97" and "98" change visibility. Any other type leaves both blocks as the previous
        // row bound to this recycled holder set them, and a null type throws here.
        if (data.getType().equals("97")) {
            mRlUgc.setVisibility(View.VISIBLE);
            mRlCarseries.setVisibility(View.GONE);
            ImageLoader.getInstance().display(AppContextApplication.getInstance(), mIvAvatar, data.getAvatar());
            mTvNickname.setText(data.getNickname());
            mTvUserdesc.setText(data.getUser_desc());
            mTvArticlecount.setText(data.getArticle_count());
        } else if (data.getType().equals("98")) {
            mRlUgc.setVisibility(View.GONE);
            mRlCarseries.setVisibility(View.VISIBLE);
            mTvCarname.setText(data.getTitle());
            mTvPrice.setText(data.getFirst_price()+"    "+data.getSecond_price());
            mTvContent.setText(data.getArticle_count()+"    |    "+data.getPic_num());
        }
    }
}
