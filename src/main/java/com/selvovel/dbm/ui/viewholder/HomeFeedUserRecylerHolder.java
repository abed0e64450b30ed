/*
 * Renders a user card. When pic and rate both exist, it sizes the picture and the image over it to
 * full screen width at that ratio. It then binds the V badge, nickname, both descriptions, article
 * count, picture and avatar, so each rebind replaces the previous user's details.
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

public class HomeFeedUserRecylerHolder extends BaseRecyclerHolder<VehicleUserShowEntity> {

	@BindView(R.id.kr)
	ImageView ivCarPicture;
	@BindView(R.id.ks)
	ImageView ivMengceng;
	@BindView(R.id.aa1)
	TextView tvArticleCount;
	@BindView(R.id.a_z)
	TextView tvRecommendDesc;
	@BindView(R.id.n_)
	ImageView ivUserPic;
	@BindView(R.id.na)
	ImageView ivAvtarV;
	@BindView(R.id.aa3)
	TextView tvRecommendUserName;
	@BindView(R.id.aa4)
	TextView tvRecommendUserDesc;

	public HomeFeedUserRecylerHolder(View itemView, Context context) {
		super(itemView, context);
	}

	@Override
	public void bindData(VehicleUserShowEntity bean, int pos) {
		// The image height is set only when pic and its rate are both present; the rest is bound for
		// every entry.
		if (bean.getPic()!=null) {
			if (bean.getPic().getRate() != null) {
				// An empty width or height falls back to 4:3. With that ratio on a 1080-px screen,
				// the height comes to about 810 px after the int cast truncates it.
				float rateWidth = NumberUtils.parseFloat(TextUtils.isEmpty(bean.getPic().getRate().width) ? "4" : bean.getPic().getRate().width);
				float rateHeight = NumberUtils.parseFloat(TextUtils.isEmpty(bean.getPic().getRate().height) ? "3" : bean.getPic().getRate().height);
				float aspectRatio = rateWidth / rateHeight;
				int height = (int) (ScreenUtils.getScreenWidth(context) / aspectRatio);
				//设置车型图片的高度,通过比率进行计算
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivCarPicture.getLayoutParams();
				params.height = height;
				ivCarPicture.setLayoutParams(params);

				RelativeLayout.LayoutParams maskParams = (RelativeLayout.LayoutParams) ivMengceng.getLayoutParams();
				maskParams.height = height;
				ivMengceng.setLayoutParams(maskParams);
			}
		}

				//vip为1时显示V认证标识
				if ("1".equals(bean.getVip())) {
					// Only the exact string "1" shows the badge. A null or any other value hides
					// it, because equals is called on the constant.
					ivAvtarV.setVisibility(View.VISIBLE);
				} else {
					ivAvtarV.setVisibility(View.GONE);
				}

				String nickname = bean.getNickname();
				// Nicknames over 15 characters get dimen a19 and others get a1b. Both are passed
				// as px because getDimensionPixelSize returns pixels.
				if(nickname.length()>15){//昵称太长,做降级
					tvRecommendUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.a19));
				}else{
					tvRecommendUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.a1b));
				}
				tvRecommendUserName.setText(nickname);

				tvRecommendDesc.setText("* " + bean.getRecommend_desc());
				tvRecommendUserDesc.setText(bean.getUser_desc());

				// A null or empty count hides the view instead of showing blank text.
				if(TextUtils.isEmpty(bean.getArticle_count())){
					tvArticleCount.setVisibility(View.GONE);
				}else{
					tvArticleCount.setVisibility(View.VISIBLE);
					tvArticleCount.setText(bean.getArticle_count());
				}

				if (bean.getPic() != null) {
					ImageLoader.getInstance().loadImage(context, ivCarPicture, bean.getPic().getUrl());
				} else {
					// Clearing the drawable stops a picture from an earlier bind from showing on
					// an entry that has no pic.
					ivCarPicture.setImageDrawable(null);
				}
				// The avatar is loaded through loadAvatar with the holder's context on every bind.
				ImageLoader.getInstance().loadAvatar(context, ivUserPic, bean.getAvatar());
	}
}
