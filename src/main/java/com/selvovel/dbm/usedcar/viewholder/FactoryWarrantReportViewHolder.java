/*
 * Fills the factory-warranty report section of a car detail page from a CarDetailView. It shows
 * the quality certification icon, logo and description, five fixed inspection hints and the
 * tester's details. Each hint row opens VehicleTestReportHintActivity with the row's index. The
 * section's visibility is switched as a whole through hide and show.
 */
package com.selvovel.dbm.usedcar.viewholder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.selvovel.dbm.R;
import com.selvovel.dbm.usedcar.activity.VehicleTestReportHintActivity;
import com.selvovel.dbm.usedcar.bean.response.CarDetailView;
import com.selvovel.dbm.usedcar.bean.response.Quality_auth;
import com.selvovel.u2market.bean.Tester_info;
import com.selvovel.dbm.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FactoryWarrantReportViewHolder {


    @BindView(R.id.z2)
    ViewGroup llFactoryWarrantyReport;
    @BindView(R.id.z3)
    ViewGroup vgReportLayout;
    @BindView(R.id.z5)
    ImageView ivRightDangAnJinRu2;
    @BindView(R.id.z6)
    ImageView ivQualityIcon;
    @BindView(R.id.z7)
    TextView tvQuality;
    @BindView(R.id.z8)
    RelativeLayout rlQualitytypeLogo;
    @BindView(R.id.z9)
    ImageView ivQualitytypeBgLogo;
    @BindView(R.id.z_)
    ImageView ivQualitytypeLogo;
    @BindView(R.id.za)
    TextView tvQualitytypeDesc;
    @BindView(R.id.zb)
    TextView tvQualityDesc;
    @BindView(R.id.zc)
    LinearLayout llActivateProject;
    @BindView(R.id.zd)
    TextView tvActivateProject;
    @BindView(R.id.ze)
    LinearLayout llReturnCarDetails;
    @BindView(R.id.zf)
    TextView tvTesterName;
    @BindView(R.id.zg)
    TextView tvTesterLevel;
    @BindView(R.id.zh)
    TextView tvTestNum;
    @BindView(R.id.zi)
    TextView tvTestDate;
    @BindView(R.id.zj)
    LinearLayout llTestReportItemShow;

    private View rootView;
    private Context context;


    public FactoryWarrantReportViewHolder(Context context, View view) {
        this.rootView = view;
        this.context = context;
        ButterKnife.bind(this, view);
    }

    /**
     * getQuality_auth must not return null, since its fields are read without a check. The hint
     * rows are added before the rest, and each call appends five more rows.
     */
    public void bindWarrantReport(Context context, CarDetailView carDetailView) {
        Quality_auth quality_auth = carDetailView.getQuality_auth();
        addTestHintItems(context);
        ivRightDangAnJinRu2.setVisibility(View.INVISIBLE);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.ivQualityIcon.getLayoutParams();
        // Fixes the icon width to the R.dimen.i0 dimension, converted to whole pixels.
        lp.width = (int) context.getResources().getDimension(R.dimen.i0);
        this.ivQualityIcon.setLayoutParams(lp);
        ImageLoader.getInstance().loadImage(this.context, this.ivQualityIcon, quality_auth.getIcon());
        ivRightDangAnJinRu2.setVisibility(View.VISIBLE);
        this.rlQualitytypeLogo.setVisibility(View.VISIBLE);
        this.ivQualitytypeBgLogo.setImageResource(R.drawable.akw);
        // The logo is loaded only when a URL is present, so an empty logo keeps whatever the view
        // already showed.
        if (!TextUtils.isEmpty(quality_auth.getLogo())) {
            ImageLoader.getInstance().loadImage(this.context, this.ivQualitytypeLogo, quality_auth.getLogo());
        }

        this.tvQualitytypeDesc.setVisibility(View.VISIBLE);
        this.tvQualityDesc.setVisibility(View.VISIBLE);
        // The activation and return-details sections are always hidden in this layout, whatever
        // the data holds.
        llActivateProject.setVisibility(View.GONE);
        llReturnCarDetails.setVisibility(View.GONE);

        this.tvQualitytypeDesc.setText("尊享4S店原厂质保服务");
        this.tvQualityDesc.setText(quality_auth.getDesc());


        //测试人员
        bindTesterInfo(carDetailView.getTester_info());
    }

    /**
     * Each hint row's position, 0 to 4, is what VehicleTestReportHintActivity receives as
     * "test_hint". Reordering this list changes which hint each index refers to.
     */
    private void addTestHintItems(final Context context) {
        List list = new ArrayList<>();
        list.add("该车辆手续合法，无法律纠纷");
        list.add("车辆关键部位检测正常");
        list.add("发动机检测正常");
        list.add("无火烧事故");
        list.add("无水浸事故");
        final int size = list.size();
        for (int i = 0; i < size; i++) {
            View hintRow = View.inflate(context, R.layout.m8, null);
            TextView tvHint = (TextView) hintRow.findViewById(R.id.afx);
            tvHint.setText((CharSequence) list.get(i));
            // This local variable is the row's own clickable container. It shadows the bound field
            // of the same name, which the click handler does not use.
            final LinearLayout llReturnCarDetails = (LinearLayout) hintRow.findViewById(R.id.afw);
            llReturnCarDetails.setTag(i);
            llReturnCarDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    int index = (int) llReturnCarDetails.getTag();
                    Intent intent = new Intent(context, VehicleTestReportHintActivity.class);
                    intent.putExtra("test_hint",index);
                    context.startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            llTestReportItemShow.addView(hintRow);
        }
    }

    private void bindTesterInfo(Tester_info tester_info) {
        // With no tester info, the four tester views keep their earlier text.
        if (tester_info != null) {
            tvTesterName.setText(tester_info.getName());
            tvTesterLevel.setText(tester_info.getLevel());
            // The count is shown with the suffix "辆" added.
            tvTestNum.setText(tester_info.getNum() + "辆");
            tvTestDate.setText(tester_info.getTime());
        }
    }

    public void hide() {
        rootView.setVisibility(View.GONE);
    }

    public void show() {
        rootView.setVisibility(View.VISIBLE);
    }
}
