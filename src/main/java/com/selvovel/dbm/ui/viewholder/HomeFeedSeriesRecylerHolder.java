/*
 * Renders a series card. It sizes the picture and the image over it to full screen width at the
 * picture's aspect ratio, fills in the title, description, price and counts, and then loads the
 * picture. All of this sits inside the pic and rate checks, so an entry missing either one leaves
 * every view as the previous bind set it.
 */
package com.selvovel.dbm.ui.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;
import com.selvovel.dbm.ui.base.BaseRecyclerHolder;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.dbm.utils.NumberUtils;
import com.selvovel.dbm.utils.ScreenUtils;

public class HomeFeedSeriesRecylerHolder extends BaseRecyclerHolder<VehicleUserShowEntity> {


    @BindView(R.id.kr)
    ImageView ivCarPicture;
    @BindView(R.id.ks)
    ImageView ivMengceng;
    @BindView(R.id.aa0)
    TextView tvSpecialTopicTitle;
    @BindView(R.id.aa1)
    TextView tvArticleCount;
    @BindView(R.id.ha)
    TextView tvPrice;
    @BindView(R.id.a_y)
    TextView tvPicCount;
    @BindView(R.id.a_z)
    TextView tvRecommendDesc;
    @BindView(R.id.lx)
    View viewLine;

    public HomeFeedSeriesRecylerHolder(View view, Context context) {
        super(view, context);
    }

    @Override
    public void bindData(VehicleUserShowEntity data, int position) {
        if (data.getPic()!=null) {
            if (data.getPic().getRate() != null) {
                // An empty width or height falls back to "4" or "3", which gives a 4:3 default.
                float rateWidth = NumberUtils.parseFloat(TextUtils.isEmpty(data.getPic().getRate().width) ? "4" : data.getPic().getRate().width);
                float rateHeight = NumberUtils.parseFloat(TextUtils.isEmpty(data.getPic().getRate().height) ? "3" : data.getPic().getRate().height);
                float aspectRatio = rateWidth / rateHeight;
                // The height is the screen width divided by width/height. With rate 2:1 on a
                // 1080-px-wide screen, aspectRatio is 2 and the height is 540 px.
                int height = (int) (ScreenUtils.getScreenWidth(context) / aspectRatio);
                //设置车型图片的高度,通过比率进行计算
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivCarPicture.getLayoutParams();
                params.height = height;
                ivCarPicture.setLayoutParams(params);

                // The second image gets the same height so that both images stay the same size.
                RelativeLayout.LayoutParams maskParams = (RelativeLayout.LayoutParams) ivMengceng.getLayoutParams();
                maskParams.height = height;
                ivMengceng.setLayoutParams(maskParams);

                String title = data.getTitle();
                // Titles over 15 characters use dimen a19 and others use a1b. The size is passed
                // in px because getDimensionPixelSize already returns pixels, and an sp unit would
                // scale it a second time.
                if(title.length()>15){//标题太长,做降级
                    tvSpecialTopicTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.a19));
                }else{
                    tvSpecialTopicTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.a1b));
                }
                tvSpecialTopicTitle.setText(title);

                tvRecommendDesc.setText("* "+data.getRecommend_desc());
                // When both prices are present they are joined by two spaces, so "A" and "B" give
                // "A  B". If only one is present it shows alone, and if neither is present the
                // view is hidden.
                if( TextUtils.isEmpty(data.getFirst_price()) && TextUtils.isEmpty(data.getSecond_price())){
                    tvPrice.setVisibility(View.GONE);
                }else {
                    tvPrice.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(data.getFirst_price()) && !TextUtils.isEmpty(data.getSecond_price())) {
                        tvPrice.setText(data.getFirst_price() + "  " + data.getSecond_price());
                    }else if(!TextUtils.isEmpty(data.getFirst_price()) && TextUtils.isEmpty(data.getSecond_price())) {
                        tvPrice.setText(data.getFirst_price());
                    }else if(TextUtils.isEmpty(data.getFirst_price()) && !TextUtils.isEmpty(data.getSecond_price())) {
                        tvPrice.setText(data.getSecond_price());
                    }
                }
                tvArticleCount.setText(data.getArticle_count());
                tvPicCount.setText(data.getPic_num());
                // The separator line appears only when both the article count and the picture
                // count are non-empty.
                if( TextUtils.isEmpty(data.getArticle_count()) || TextUtils.isEmpty(data.getPic_num())){
                    viewLine.setVisibility(View.GONE);
                }else{
                    viewLine.setVisibility(View.VISIBLE);
                }

                // The picture is loaded only after its height has been set.
                ImageLoader.getInstance().loadImage(context, ivCarPicture, data.getPic().getUrl());
            }
        }
    }
}
