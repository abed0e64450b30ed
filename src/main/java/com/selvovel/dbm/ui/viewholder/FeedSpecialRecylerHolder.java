/*
 * Row holder for a feed item that shows a picture, a title, a list of key-value parameter rows
 * and, for two item types, a description. bindData sizes the picture from the item's
 * width-to-height ratio and a width derived from the screen. It rebuilds the parameter rows from
 * scratch and hides the whole row for a null item.
 */
package com.selvovel.dbm.ui.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.response.vehicleusershow.DetailParamEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;
import com.selvovel.dbm.ui.base.BaseRecyclerHolder;
import com.selvovel.dbm.ui.view.RoundAngleImageView;
import com.selvovel.dbm.ui.view.VehicleParamView;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.dbm.utils.NumberUtils;
import com.selvovel.dbm.utils.ScreenUtils;

import java.util.List;

public class FeedSpecialRecylerHolder extends BaseRecyclerHolder<VehicleUserShowEntity> {

    @BindView(R.id.ad6)
    RoundAngleImageView ivParamPic;  //参数图
    @BindView(R.id.ad8)
    LinearLayout llParamsRoot;//参数列表
    @BindView(R.id.ad7)
    TextView tvParamTitle;//参数标题

    @BindView(R.id.gr)
    ViewGroup ll_root;
    @BindView(R.id.rw)
    TextView tvEvaluate;//测评文字

    public FeedSpecialRecylerHolder(View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    public void bindData(VehicleUserShowEntity entity, int position) {
        // Cleared before the null check so a recycled row never keeps rows from its previous item.
        llParamsRoot.removeAllViews();//清空参数之前显示的列表
        if (entity == null) {
            ll_root.setVisibility(View.GONE);
            return;
        }
        ll_root.setVisibility(View.VISIBLE);
        if (entity.getPic() != null) {
            // A missing width or height falls back to 5 or 1, giving a ratio of 5 when both are
            // missing.
            String widthStr = TextUtils.isEmpty(entity.getPic().getWidth()) ? "5" : entity.getPic().getWidth();
            String hightStr = TextUtils.isEmpty(entity.getPic().getHeight()) ? "1" : entity.getPic().getHeight();
            float raw = (NumberUtils.parseNumber(widthStr) / NumberUtils.parseNumber(hightStr));
            //屏幕宽度 参照 图宽，图撑满
            int fullScreenWidth = 0;
            // Size type "1" uses the screen width less one margin. Any other value uses half of
            // the screen width less a different margin.
            if("1".equals(entity.getSize_type())){

                fullScreenWidth = ScreenUtils.getScreenWidth(context) - context.getResources().getDimensionPixelOffset(R.dimen.h0);
            }else{
                fullScreenWidth = (ScreenUtils.getScreenWidth(context) - context.getResources().getDimensionPixelOffset(R.dimen.hj))/2;
            }
            // Example: a 750 by 500 picture gives raw 1.5, and with 1000 px available the view
            // becomes 1000 wide and 666 high after truncation.
            int fullVHeight = (int) (fullScreenWidth / raw);
            // The cast requires the image's parent to be a FrameLayout.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ivParamPic.getLayoutParams();
            lp.height = fullVHeight;
            lp.width = fullScreenWidth;
            ivParamPic.setLayoutParams(lp);
            //参数图片加载
            ImageLoader.getInstance().loadImage(context, ivParamPic, entity.getPic().getUrl());
        } else {
            // Cleared so a recycled view does not show the previous item's picture.
            ivParamPic.setImageDrawable(null);
        }
        ivParamPic.setScaleType(ImageView.ScaleType.FIT_XY);

        tvParamTitle.setText(entity.getTitle());

        //车参数
        List<DetailParamEntity> detail_params = entity.getDetail_param();
        if (detail_params != null && detail_params.size() > 0) {
            llParamsRoot.setVisibility(View.VISIBLE);
            // One VehicleParamView per entry, added in list order.
            for (int counter = 0; counter < detail_params.size(); counter++) {
                DetailParamEntity paramEntity = detail_params.get(counter);
                VehicleParamView vehicleParam = new VehicleParamView(context, paramEntity.getKey(), paramEntity.getValue());
                llParamsRoot.addView(vehicleParam);
            }
        } else {
            llParamsRoot.setVisibility(View.GONE);
        }
        // Types "13" and "14" both show the description, or empty text when it is missing; every
        // other type hides it.
        if ("13".equals(entity.getType())) {
            tvEvaluate.setVisibility(View.VISIBLE);
            tvEvaluate.setText(TextUtils.isEmpty(entity.getDesc()) ? "" : entity.getDesc());
        } else if ("14".equals(entity.getType())) {
            tvEvaluate.setVisibility(View.VISIBLE);
            tvEvaluate.setText(TextUtils.isEmpty(entity.getDesc()) ? "" : entity.getDesc());
        } else {
            tvEvaluate.setVisibility(View.GONE);
        }
    }
}
