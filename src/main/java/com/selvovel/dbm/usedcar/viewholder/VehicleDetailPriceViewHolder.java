/*
 * Fills the price section of a car detail screen from a CarDetailView. The constructor binds the
 * annotated fields to views inside rootView, so it must run before bindData or setHalfPrice touch
 * any of them. bindData sets the car name, in-store price, ad icon, a comparison line against the
 * newest same-model car and a transfer-fee note, then hands off to bindMortgageState, which
 * decides which of two down-payment rows is shown. setHalfPrice can later overwrite the
 * down-payment amount.
 */
package com.selvovel.dbm.usedcar.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovel.dbm.R;
import com.selvovel.dbm.usedcar.bean.response.CarDetailView;
import com.selvovel.dbm.utils.ImageLoader;

/**
 * 车源详情--基础信息--价格
 */


public class VehicleDetailPriceViewHolder {

    @BindView(R.id.a03)
    ImageView iv_car_lastest_compare;
    @BindView(R.id.a02)
    TextView tvCarLastestCompare;
    @BindView(R.id.zq)
    ViewGroup rlVehicleDetailHalfPrice;
    @BindView(R.id.zu)
    ViewGroup rlVehicleDetailHalfPriceApprove;
    @BindView(R.id.zy)
    TextView tvVehicleDetailHalfPrice1;
    @BindView(R.id.zs)
    ImageView ivMoreRecom;
    @BindView(R.id.zz)
    ImageView ivMoreRecomApprove;
    @BindView(R.id.zt)
    ImageView ivStar;
    @BindView(R.id.zr)
    TextView tvJx;
    @BindView(R.id.zm)
    ViewGroup rlVehicleDetailPrice;
    @BindView(R.id.a00)
    TextView tvVehicleDetailsPriceNew;
    @BindView(R.id.zn)
    TextView tvVehicleDetailsPrice;//店内价格
    @BindView(R.id.zo)
    TextView tvVehicleDetailsNoBargain;
    @BindView(R.id.zp)
    TextView tvVehicleDetailsPriceDescripe;
    @BindView(R.id.zl)
    TextView tvVehicleDetailsCarName;
    @BindView(R.id.a01)
    ViewGroup llDetailsInfo;
    private View rootView;
    private Context context;

    public VehicleDetailPriceViewHolder(Context context, View rootView) {
        this.rootView = rootView;
        this.context = context;
        // ButterKnife fills the @BindView fields through the matching
        // VehicleDetailPriceViewHolder_ViewBinding; every listed id must exist in rootView or
        // binding throws.
        ButterKnife.bind(this, rootView);
    }

    public void bindData(Context context, CarDetailView mData) {
        tvVehicleDetailsCarName.setText(mData.getCarname());
        // The car id is stored as the name view's tag, so code holding that view can read the id
        // back.
        tvVehicleDetailsCarName.setTag(mData.getCarid());

        //店内价格
        tvVehicleDetailsPrice.setText(mData.getPrice());

        // 是否广告字样
        if (!TextUtils.isEmpty(mData.getAd_icon())) {
            // When the ad icon is empty, ivStar is not touched and keeps whatever image it already
            // had.
            ImageLoader.getInstance().displayImage(context, ivStar, mData.getAd_icon());
        }

        // is_latest chooses one of three texts: -2 reports the same model as discontinued and
        // shows the original purchase price, 1 reports this car as the newest version, and any
        // other value, e.g. 0, shows the arrow and offers a comparison; only that last case
        // enables llDetailsInfo.
        if (mData.getIs_latest() == -2) {
            tvCarLastestCompare.setText("同型新车已停产");
            tvVehicleDetailsPriceNew.setText("当时购入价格" + mData.getPrice_new() + "(含税)");
            llDetailsInfo.setEnabled(false);
        } else {
            if (mData.getIs_latest() == 1) {
                tvCarLastestCompare.setText("该车是同型最新款");
                tvVehicleDetailsPriceNew.setText("同型新车价格" + mData.getPrice_new() + "(含税)");
                llDetailsInfo.setEnabled(false);
            } else {

                iv_car_lastest_compare.setVisibility(View.VISIBLE);
                tvVehicleDetailsPriceNew.setText("同型新车价格" + mData.getPrice_new() + "(含税)");
                tvCarLastestCompare.setText("对比最新款配置");
                llDetailsInfo.setEnabled(true);
            }
        }

        // The note combines two inputs: transfer equal to 1 selects the fee-included wording and
        // any other value the fee-excluded wording, and a non-empty feature_show is appended after
        // an ampersand, e.g. transfer 1 and feature_show X gives (含过户费&X).
        if (!TextUtils.isEmpty(mData.getFeature_show())) {
            if (1 == mData.getTransfer()) {
                tvVehicleDetailsPriceDescripe.setText("(含过户费&" + mData.getFeature_show() + ")");
            } else {
                tvVehicleDetailsPriceDescripe.setText("(不含过户费&" + mData.getFeature_show() + ")");
            }
        } else {
            if (1 == mData.getTransfer()) {
                tvVehicleDetailsPriceDescripe.setText("(含过户费)");
            } else {
                tvVehicleDetailsPriceDescripe.setText("(不含过户费)");
            }
        }
        bindMortgageState(mData);
    }

    /**
     * mortgage and half_status are compared as strings, so null or any value other than "1" counts
     * as not set. For a mortgage car one of the two down-payment rows is always shown; for other
     * cars that happens only when mortgage_price is non-empty, and otherwise both rows are hidden.
     */
    private void bindMortgageState(CarDetailView mData) {
        if ("1".equals(mData.getMortgage())) {
            // 按揭车
            if ("1".equals(mData.getHalf_status())) {
                bindHalfPriceApprove(mData, true);
            } else {
                bindDownPaymentOnly(mData);
            }
        } else {
            // 非按揭车
            rlVehicleDetailPrice.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mData.getMortgage_price())) {
                if ("1".equals(mData.getHalf_status())) {
                    bindHalfPriceApprove(mData, false);
                } else {
                    bindDownPaymentOnly(mData);
                }
            } else {
                // 没有首付
                rlVehicleDetailHalfPriceApprove.setVisibility(View.GONE);
                rlVehicleDetailHalfPrice.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows only the plain down-payment row, wrapping mortgage_price in a sentence, e.g. 3万 gives
     * 首付3万即刻拥有.
     */
    private void bindDownPaymentOnly(CarDetailView mData) {
        rlVehicleDetailHalfPriceApprove.setVisibility(View.GONE);
        rlVehicleDetailHalfPrice.setVisibility(View.VISIBLE);
        tvJx.setText("首付" + mData.getMortgage_price() + "即刻拥有");
    }

    /**
     * Shows only the approve row and puts the bare mortgage_price into its amount view, hiding the
     * plain row.
     */
    private void bindHalfPriceApprove(CarDetailView mData, boolean isInOnlyView) {
        rlVehicleDetailHalfPriceApprove.setVisibility(View.VISIBLE);
        rlVehicleDetailHalfPrice.setVisibility(View.GONE);
        tvVehicleDetailHalfPrice1.setText(mData.getMortgage_price());
    }

    /**
     * Empty or null hides only the plain row and leaves the approve row's visibility alone; a
     * non-empty value updates both the plain row's sentence and the approve row's amount text.
     */
    public void setHalfPrice(String halfPrice) {
        if (TextUtils.isEmpty(halfPrice)) {
            rlVehicleDetailHalfPrice.setVisibility(View.GONE);
        } else {
            rlVehicleDetailHalfPrice.setVisibility(View.VISIBLE);
            tvJx.setText("首付" + halfPrice + "即刻拥有");
            tvVehicleDetailHalfPrice1.setText(halfPrice);
        }
    }
}
