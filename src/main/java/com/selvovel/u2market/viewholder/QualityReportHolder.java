/*
 * Shows the warranty and inspection-report block of a car detail page as a RecyclerView item. The
 * constructor finds the views and routes taps on the activate and return-to-details layouts to the
 * one listener passed in. bindQuality fills the warranty icon, logo and descriptions from the
 * car's Quality_auth, rebuilds a fixed list of five inspection rows and fills the tester's name,
 * level, car count and date. Tapping an inspection row logs a page event and opens the report hint
 * screen with that row's index.
 */
package com.selvovel.u2market.viewholder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.bean.CarDetailView;
import com.selvovel.u2market.bean.Quality_auth;
import com.selvovel.u2market.bean.Tester_info;
import com.selvovel.u2market.filter2.TrackHelper;
import com.selvovel.u2market.state.CarImageLoader;
import com.selvovel.u2market.vehicledetail.VehicleTestReportHintActivity;

import java.util.ArrayList;
import java.util.List;

public class QualityReportHolder extends RecyclerView.ViewHolder{
    /**
     * 根视图容器
     */
    private View rootView;
    /**
     * 检测报告布局
     */
    private ViewGroup reportLayout;
    /**
     * 质保描述文本
     */
    private TextView qualityDesc;
    /**
     * 质保图标
     */
    private ImageView qualityIcon;
    /**
     * 右侧档案入口箭头图标
     */
    private ImageView rightArchiveArrow;
    /**
     * 质保标题文本
     */
    private TextView qualityTitle;
    /**
     * 质保类型描述文本
     */
    private TextView qualityTypeDesc;
    /**
     * 质保类型 Logo 布局
     */
    private RelativeLayout qualityTypeLogoLayout;
    /**
     * 质保类型背景 Logo
     */
    private ImageView qualityTypeBgLogo;
    /**
     * 质保类型 Logo
     */
    private ImageView qualityTypeLogo;
    /**
     * 激活按钮布局
     */
    private LinearLayout activateLayout;
    /**
     * 激活按钮文本
     */
    private TextView activateText;
    /**
     * 返回车详情按钮布局
     */
    private LinearLayout returnDetailsLayout;
    /**
     * 检测报告项容器
     */
    private LinearLayout testReportContainer;
    /**
     * 检测日期文本
     */
    private TextView testDate;
    /**
     * 检测车辆数文本
     */
    private TextView testNum;
    /**
     * 检测员等级文本
     */
    private TextView testerLevel;
    /**
     * 检测员名称文本
     */
    private TextView testerName;


    /**
     * 构造检测报告视图持有者，绑定质保检测报告相关控件
     */
    public QualityReportHolder(View itemView, View.OnClickListener listener) {
        super(itemView);
        rootView = itemView;
        reportLayout = (ViewGroup) itemView.findViewById(AppResources.IdRes.vgReportLayout);
        qualityDesc = (TextView) itemView.findViewById(AppResources.IdRes.tvQualityDesc);
        qualityIcon = (ImageView) itemView.findViewById(AppResources.IdRes.ivQualityIcon);
        rightArchiveArrow = (ImageView) itemView.findViewById(AppResources.IdRes.ivRightDangAnJinRu2);
        qualityTitle = (TextView) itemView.findViewById(AppResources.IdRes.tvQuality);
        qualityTypeDesc = (TextView) itemView.findViewById(AppResources.IdRes.tvQualitytypeDesc);
        qualityTypeLogoLayout = (RelativeLayout) itemView.findViewById(AppResources.IdRes.rlQualitytypeLogo);
        qualityTypeBgLogo = (ImageView) itemView.findViewById(AppResources.IdRes.ivQualitytypeBgLogo);
        qualityTypeLogo = (ImageView) itemView.findViewById(AppResources.IdRes.ivQualitytypeLogo);
        //未激活
        activateLayout =(LinearLayout) itemView.findViewById(AppResources.IdRes.llActivateProject);
        // Activate and return layouts share one listener, which receives the tapped layout as its
        // argument; bindQuality hides both, so they can be tapped only after being made visible
        // again.
        activateLayout.setOnClickListener(listener);
        activateText = (TextView) itemView.findViewById(AppResources.IdRes.tvActivateProject);
        //返回车详情
        returnDetailsLayout = (LinearLayout) itemView.findViewById(AppResources.IdRes.llReturnCarDetails);
        returnDetailsLayout.setOnClickListener(listener);

        testReportContainer = (LinearLayout) itemView.findViewById(AppResources.IdRes.llTestReportItemShow);
        testDate = (TextView) itemView.findViewById(AppResources.IdRes.tvTestDate);
        testNum = (TextView) itemView.findViewById(AppResources.IdRes.tvTestNum);
        testerLevel = (TextView) itemView.findViewById(AppResources.IdRes.tvTesterLevel);
        testerName = (TextView) itemView.findViewById(AppResources.IdRes.tvTesterName);
    }

    /**
     * 绑定质保信息到检测报告 ViewHolder
     *
     * <p>1. 获取质保认证信息
     * 2. 添加检测报告项（手续合法、关键部位检测等）
     * 3. 设置质保图标、Logo、类型描述
     * 4. 绑定检测员信息（姓名、等级、检测车辆数、日期）
     *
     */
    public void bindQuality(Context context, final CarDetailView detailView){
        // The result is dereferenced below without a check, so bindQuality needs a non-null
        // Quality_auth; the tester info, by contrast, may be null.
        Quality_auth qualityauth = detailView.getQuality_auth();
        //添加检查报告列表
        addTestReportItems(context);
        //默认不显示
        rightArchiveArrow.setVisibility(View.INVISIBLE);
        //设置图标宽度
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) qualityIcon.getLayoutParams();
        // The width comes from a dimension resource and the int cast truncates any fractional
        // pixel value.
        params.width = (int)context.getResources().getDimension(AppResources.ResDimen.details_activity_ivQualityIcon_zhibao_width);
        qualityIcon.setLayoutParams(params);
        //展示质保信息
        CarImageLoader.loadCarImage(qualityIcon,qualityauth.getIcon());
        rightArchiveArrow.setVisibility(View.VISIBLE);
        qualityTypeLogoLayout.setVisibility(View.VISIBLE);
        qualityTypeBgLogo.setImageResource(AppResources.ResDrawable.xiangqingye_mg_yuanchangzhibao);
        // The logo is loaded only for a non-empty URL, while the background logo is always the
        // same fixed drawable.
        if(!TextUtils.isEmpty(qualityauth.getLogo())){
            CarImageLoader.loadCarImage(qualityTypeLogo, qualityauth.getLogo());
        }
        qualityTypeDesc.setVisibility(View.VISIBLE);
        qualityDesc.setVisibility(View.VISIBLE);
        activateLayout.setVisibility(View.GONE);
        returnDetailsLayout.setVisibility(View.GONE);
        // The type description is a fixed text, whereas qualityDesc takes its text from the
        // warranty's desc.
        qualityTypeDesc.setText("尊享4S店原厂质保服务");
        qualityDesc.setText(qualityauth.getDesc());
        //检测员信息
        bindTester(detailView.getTester_info());
    }

    /**
     * 动态向检测报告列表添加检测项（手续合法、关键部位检测、发动机检测等）
     *
     */
    private void addTestReportItems(final Context context) {
        List<String> listString = new ArrayList<>();
        listString.add("该车辆手续合法，无法律纠纷");
        listString.add("车辆关键部位检测正常");
        listString.add("发动机检测正常");
        listString.add("无火烧事故");
        listString.add("无水浸事故");

        testReportContainer.removeAllViews();

        for (int i = 0; i < listString.size(); i++) {
            // Each row is inflated without a parent and only attached by addView at the end of the
            // loop.
            View view = View.inflate(context, AppResources.LayoutRes.item_vehicle_details_test_report, null);
            TextView tvName = (TextView) view.findViewById(AppResources.IdRes.tvTestReportItemName);
            tvName.setText(listString.get(i));
            LinearLayout llLook = (LinearLayout) view.findViewById(AppResources.IdRes.ll_item_look);
            // The row index 0 to 4 is stored as a tag and read back on click; e.g. the third row,
            // the engine check, sends test_hint 2 to the hint screen.
            llLook.setTag(i);
            llLook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The page event is logged before the hint screen starts.
                    TrackHelper.trackPage(context, "Cardetails_tocheckreport");

                    // The tag was stored as a boxed Integer, so this cast unboxes it to the int
                    // index.
                    int index = (int) v.getTag();
                    Intent t_intent = new Intent(context,
                            VehicleTestReportHintActivity.class);
                    t_intent.putExtra("test_hint", index);
                    context.startActivity(t_intent);
                }
            });

            // Every call refills the cleared container with five rows.
            testReportContainer.addView(view);
        }
    }

    /**
     * 绑定检测员信息到 ViewHolder
     *
     */
    private void bindTester(Tester_info testerinfo) {
        // With a null tester the four fields keep whatever text they had; otherwise the count gets
        // 辆 appended, e.g. a count of 120 is shown as "120辆".
        if (testerinfo != null) {
            testerName.setText(testerinfo.getName());
            testerLevel.setText(testerinfo.getLevel());
            testNum.setText(testerinfo.getNum() + "辆");
            testDate.setText(testerinfo.getTime());

        }
    }

}
