/*
 * Draws inspection records as a vertical timeline. Each row loads the master's picture and fills
 * four text fields from a VerifyRecordBean. The first row is marked as the newest point, with a
 * red circle and no connecting line above it.
 */
package com.selvovel.u2market.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovel.u2market.AppResources.IdRes;
import com.selvovel.u2market.AppResources.ResDrawable;
import com.selvovel.u2market.bean.VerifyRecordBean;
import com.selvovel.u2market.filter2.BaseListAdapter;
import com.selvovel.u2market.filter2.ViewHolder;
import com.selvovel.u2market.state.CarImageLoader;

import java.util.ArrayList;

/**
 * 检测记录
 */
public class VerifyRecordAdapter extends BaseListAdapter<VerifyRecordBean>{

	public VerifyRecordAdapter(ArrayList<VerifyRecordBean> items, Context context, int layoutId) {
		super(items, context, layoutId);
	}

	@Override
	public void bindView(ViewHolder holder, VerifyRecordBean bean, int position, View convertView, ViewGroup parent) {
		ImageView imageView = (ImageView) holder.findView(IdRes.imgMasterPic);
		View viewCircle = holder.findView(IdRes.circle);
		View viewLineTop = holder.findView(IdRes.lineTop);
		holder.findView(IdRes.lineBottom);
		TextView tvCheckDatetime = (TextView) holder.findView(IdRes.tvCheckDatetime);
		TextView tvCarStatus = (TextView) holder.findView(IdRes.tvCarStatus);
		TextView tvMasterRole = (TextView) holder.findView(IdRes.tvMasterRole);
		TextView tvMasterName = (TextView) holder.findView(IdRes.tvMasterName);
		// The head_car_source drawable is passed along with the picture URL. It is resolved from
		// the row view's own context.
		CarImageLoader.loadImageWithFlags(imageView, bean.getMaseterpic(), ContextCompat.getDrawable(convertView.getContext(), ResDrawable.head_car_source));
		tvCheckDatetime.setText(bean.getCheckdatetime());
		tvCarStatus.setText(bean.getCarstatus());
		tvMasterRole.setText(bean.getMasterrole());
		tvMasterName.setText(bean.getMastername());

		// Both branches set the circle and top line, because recycled rows may carry the styling
		// of a different position. Position 0 gets a red circle and a hidden top line; every later
		// row gets a gray circle and a visible top line.
		if(position == 0) {
			viewCircle.setBackgroundResource(ResDrawable.circle_red);
			viewLineTop.setVisibility(View.GONE);
		}else{
			viewCircle.setBackgroundResource(ResDrawable.circle_gray);
			viewLineTop.setVisibility(View.VISIBLE);
		}
	}
}
