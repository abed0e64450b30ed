/*
 * Fills a vehicle record section from a CarDetailView. The constructor binds the annotated views.
 * bindCarDetail decides which maintenance and transfer-count rows are visible, then copies the
 * remaining detail strings into their text views.
 */
package com.selvovel.dbm.usedcar.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovel.dbm.R;
import com.selvovel.dbm.usedcar.bean.response.CarDetailView;
import com.selvovel.dbm.usedcar.utils.TransferCountFormatter;

/**
 * 车辆档案
 *
 */

public class VehicleArchiveViewHolder {

  private View itemView;
  @BindView(R.id.yh)
  TextView tvDetailsInfo;
  @BindView(R.id.yi)
  TextView tvVehicleDetailsMileage;
  @BindView(R.id.yj)
  TextView tvVehicleDetailsRegistDate;
  @BindView(R.id.yk)
  TextView tvVehicleDetailsDisplacement;
  @BindView(R.id.yl)
  TextView tvVehicleDetailsPublishDate;
  @BindView(R.id.yn)
  TextView tvVehicleDetailsTransferCount;
  @BindView(R.id.yo)
  RelativeLayout rlTransferCount;                   //正常状态下的过户次数
  @BindView(R.id.yp)
  TextView tvVehicleDetailsTransferCountNum;        //正常状态下的过户次数的值
  @BindView(R.id.yq)
  TextView tvVehicleDetailsCartype;
  @BindView(R.id.yr)
  TextView tvVehicleDetailsMaintainRecord;
  @BindView(R.id.ys)
  TextView tvFldCountryShow;
  @BindView(R.id.yt)
  RelativeLayout rlBiaoxianlicheng;
  @BindView(R.id.yu)
  TextView tvMaintenanceDesc;
  @BindView(R.id.yv)
  RelativeLayout rlCarDescTip;
  @BindView(R.id.yx)
  TextView tvCarDescription;
  @BindView(R.id.ym)
  RelativeLayout rlTransferCountIsFirst;            //第一次上牌的过户次数


  public VehicleArchiveViewHolder(Context context, View itemView) {
    this.itemView = itemView;
    ButterKnife.bind(this, itemView);

  }


  /**
   * getNewcar_config must return non-null, since its make name is read without a check. The config
   * object is also stored as the tag of tvDetailsInfo.
   */
  public void bindCarDetail(Context context, CarDetailView view) {

    //保养日期或里程为空时隐藏表显里程
    if (TextUtils.isEmpty(view.getMaintenance_date())||TextUtils.isEmpty(view.getMaintenance_mileage())) {
      rlBiaoxianlicheng.setVisibility(View.GONE);
    } else {
      rlBiaoxianlicheng.setVisibility(View.VISIBLE);
      if (!TextUtils.isEmpty(view.getMaintenance_checked())) {
        tvMaintenanceDesc.setText(view.getMaintenance_checked());
      }
    }

    //过户次数分两种状态
    //过户次数正常状态
    if ("1".equals(view.getTransfer_count_show_type())) {
      rlTransferCountIsFirst.setVisibility(View.GONE);
      rlTransferCount.setVisibility(View.VISIBLE);

      tvVehicleDetailsTransferCountNum.setText(TransferCountFormatter.format(view.getTransfer_count()));

    } //过户次数第二种状态
    else if ("2".equals(view.getTransfer_count_show_type())) {

      rlTransferCount.setVisibility(View.GONE);
      rlTransferCountIsFirst.setVisibility(View.VISIBLE);

      tvVehicleDetailsTransferCount.setText(view.getTransfer_count_show());
    }
    else{
      tvVehicleDetailsTransferCount.setText(view.getTransfer_count_show());
    }

    // Because of string concatenation, a null date shows as null上牌, and a null displacement shows
    // as 排量null.
    tvVehicleDetailsRegistDate.setText(view.getRegist_date() + "上牌");
    tvVehicleDetailsMileage.setText(view.getMileage());
    tvVehicleDetailsPublishDate.setText(view.getPublish_time());
    tvVehicleDetailsDisplacement.setText("排量" + view.getDisplacement());
    tvVehicleDetailsMaintainRecord.setText(view.getMaintain_record_show());
    tvVehicleDetailsCartype.setText(view.getCartype_show());
    tvDetailsInfo.setTag(view.getNewcar_config());
    tvFldCountryShow.setText(view.getNewcar_config().getFld_makename());
  }


}
