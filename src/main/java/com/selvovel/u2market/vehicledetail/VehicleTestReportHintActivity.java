/*
 * Shows the explanation page for one item of a vehicle inspection report. The intent extra
 * "test_hint" picks an index from 0 to 4 into two lists built in loadHintData: titles, and detail
 * text whose lines are separated by newlines. showHint sets the title, inflates one row per detail
 * line, and shows the key-parts image only for index 1. Tapping the finish icon or the close
 * layout ends the activity, and onResume and onPause each send a tracking event.
 */
package com.selvovel.u2market.vehicledetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.base.BaseActivity;
import com.selvovel.u2market.filter2.TrackHelper;

import java.util.ArrayList;
import java.util.List;

public class VehicleTestReportHintActivity extends BaseActivity {


    TextView reportTitle;
    LinearLayout reportNoteContainer;
    //车辆关键部位说明图片layout
    LinearLayout imageLayout;
    ImageView finishButton;
    LinearLayout closeLayout;

    private final int legalityIndex = 0;//合法性
    private final int keyPartsIndex = 1;//车辆关键部位
    private final int engineIndex = 2;//发动机
    private final int fireIndex = 3;//无火烧事故
    private final int floodIndex = 4;//无水浸事故

    private List<String> hintTitles;
    private List<String> reportDetails;

    private int hintIndex = 0;

    @Override
    public com.selvovel.u2market.base.BaseActivity getActivity() {
        return getBaseActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_test_report_layout);
        reportTitle = (TextView) this.findViewById(AppResources.IdRes.tv_report_title);
        reportNoteContainer = (LinearLayout) this.findViewById(AppResources.IdRes.report_note_container);
        imageLayout = (LinearLayout) this.findViewById(AppResources.IdRes.ll_image_layout);
        finishButton = (ImageView) this.findViewById(AppResources.IdRes.iv_report_finish);
        // Both the finish icon and, from showHint, the close layout are handled by this activity's
        // onClick.
        finishButton.setOnClickListener(this);
        closeLayout = (LinearLayout) this.findViewById(AppResources.IdRes.ll);

        // Defaults to 0 when the extra is missing; a value outside 0 to 4 makes the list lookups
        // in showHint throw.
        hintIndex = getIntent().getIntExtra("test_hint", 0);
        showHint();
    }


    public BaseActivity getBaseActivity() {
        return this;
    }

    /**
     * loadHintData must run first because the title and detail lists are created there. The image
     * layout is shown only for index 1, the key-parts hint.
     */
    public void showHint() {
        loadHintData();
        reportTitle.setText(hintTitles.get(hintIndex));
        addDetailViews();
        if (hintIndex == 1) {
            imageLayout.setVisibility(View.VISIBLE);
        } else {
            imageLayout.setVisibility(View.GONE);
        }

        closeLayout.setOnClickListener(this);
    }

    private void addDetailViews() {
        // Each newline-separated line becomes one inflated row. Example: index 2 splits into four
        // lines, the opening sentence and three checks, giving four rows.
        String[] details = reportDetails.get(hintIndex).split("\\n");
        for (int i = 0; i < details.length; i++) {
            View contentView = View.inflate(VehicleTestReportHintActivity.this, AppResources.LayoutRes.item_test_report_detail, null);
            // The first line is the opening sentence, so its row hides the imgcontent view that
            // the item rows show.
            if (i == 0)
                contentView.findViewById(AppResources.IdRes.imgcontent).setVisibility(View.GONE);
            ((TextView) contentView.findViewById(AppResources.IdRes.tv_test_item_content)).setText(details[i]);
            reportNoteContainer.addView(contentView);
        }
    }

    /**
     * Rebuilds both lists on each call. Entries in hintTitles and reportDetails share positions,
     * so one index picks a title together with its details.
     */
    private void loadHintData() {

        hintTitles = new ArrayList<>();
        hintTitles.add("合法性");
        hintTitles.add("车辆关键部位");
        hintTitles.add("发动机");
        hintTitles.add("无火烧事故");
        hintTitles.add("无水浸事故");

        reportDetails = new ArrayList<>();
        reportDetails.add("我们确认该车通过以下检测项：\n该车当前未在抵押状态\n该车非盗抢车辆\n该车非走私车辆");

        reportDetails.add("我们确认该车通过以下检测项：\n车辆纵梁位置无变形、无烧焊修复痕迹，尾部无切割焊接痕迹\nA/B/C柱无钣金痕迹，原厂焊点无不规整痕迹\n后备箱无钣金烧焊痕迹\n后翼子板两侧无钣金整形痕迹");

        reportDetails.add("我们确认该车通过以下检测项：\n原装发动机\n发动机运转正常\n发动机无异响");

        reportDetails.add("我们确认该车通过以下检测项：\n检查部件是否存在过火燃烧痕迹\n检查部件是否存在烟熏痕迹\n检查内饰是否有烧焦气味\n检查线束和发动机舱塑料材质是否都进行了更换\n检查内饰是否存在大量更换部件");

        reportDetails.add("我们确认该车通过以下检测项：\n检查发动机舱线束和接头是否存在泥沙\n检查保险盒、进气口、座椅划轨是否存在泥沙\n检查地毯是否有水浸僵化痕迹\n检查安全带内侧、B柱饰板是否有水浸痕迹\n检查仪表台出风口是否存在泥沙水泡痕迹\n检查车辆顶棚是否存在水浸痕迹\n检查后备箱工具槽是否存在水浸和泥沙痕迹\n检查避震器和底盘是否存在大面积锈蚀痕迹");


    }

    /**
     * Any click routed here closes the page, whichever view sent it.
     */
    @Override
    public void onClick(View v) {

        getBaseActivity().finish();
    }


    /**
     * Page tracking is sent on resume, and again through the page variant on pause.
     */
    @Override
    public void onResume() {
        super.onResume();
        TrackHelper.trackEvent("VehicleTestReportHintActivity", this);
    }

    @Override
    public void onPause() {
        super.onPause();
        TrackHelper.trackEventWithPage("VehicleTestReportHintActivity", this);
    }


}
