/*
 * Shows one of five vehicle inspection categories. The intent's "test_hint" index selects it. The
 * screen shows the category's title and one row per line of its note text. initViews first builds
 * the parallel titles and notes lists. It then takes the entry at currentType and fills the title
 * and note rows. The image block is shown only for index 1. Tapping the root layout or the finish
 * image closes the screen.
 */
package com.selvovel.dbm.usedcar.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class VehicleTestReportHintActivity extends BaseActivity implements View.OnClickListener, TraceFieldInterface {

    /**
     * titles and notes are parallel lists: index i of one describes the same category as index i
     * of the other.
     */
    private List<String> titles;
    private List<String> notes;
    private final int TYPE_INDEX_0 = 0;
    private final int TYPE_INDEX_1 = 1;
    private final int TYPE_INDEX_2 = 2;
    private final int TYPE_INDEX_3 = 3;
    private final int TYPE_INDEX_4 = 4;
    /**
     * currentType must lie in 0..4. A larger value makes titles.get throw
     * IndexOutOfBoundsException.
     */
    private int currentType = TYPE_INDEX_0;
    @BindView(R.id.nf)
    LinearLayout ll;
    @BindView(R.id.p_)
    TextView tv_report_title;
    @BindView(R.id.pc)
    LinearLayout report_note_container;
    @BindView(R.id.pa)
    LinearLayout ll_image_layout;
    @BindView(R.id.pd)
    ImageView iv_report_finish;

    @Override
    public int getLayoutId() {
        return R.layout.cb;
    }


    @Override
    public void afterInjectView(View mContentView) {
        // A missing extra defaults to 0, the first category.
        currentType = getIntent().getIntExtra("test_hint", 0);
        initViews();
    }


    @Override
    public BaseActivity getActivity() {
        return this;
    }

    public void initViews() {
        initReportData();
        tv_report_title.setText(titles.get(currentType));
        addReportNotes();
        // Only the category at TYPE_INDEX_1 shows the image layout. Every other category hides it
        // with GONE, so it takes no space.
        if (currentType == TYPE_INDEX_1) {
            ll_image_layout.setVisibility(View.VISIBLE);
        } else {
            ll_image_layout.setVisibility(View.GONE);
        }
        // The finish image's click comes from the generated binding, but this root layout's click
        // is set here. Both reach onClick and close the screen.
        ll.setOnClickListener(this);
    }

    private void addReportNotes() {
        // Example: the first note splits into four strings: the shared heading line and three
        // check items. Four rows are added.
        String[] strs = notes.get(currentType).split("\\n");//1.\n就是换行符
        for (int i = 0; i < strs.length; i++) {
            //报告详情
            View view = View.inflate(VehicleTestReportHintActivity.this, R.layout.lx, null);
            // Only the heading row hides its afm child view. The item rows keep it visible.
            if (i == 0) {
                view.findViewById(R.id.afm).setVisibility(View.GONE);
            }
            TextView tv_note = (TextView) view.findViewById(R.id.afn);
            tv_note.setText(strs[i]);
            report_note_container.addView(view);
        }
    }

    /**
     * The list order is the category index. Adding a category requires a title and a note at the
     * same position.
     */
    private void initReportData() {
        titles = new ArrayList<>();
        titles.add("合法性");
        titles.add("车辆关键部位");
        titles.add("发动机");
        titles.add("无火烧事故");
        titles.add("无水浸事故");

        notes = new ArrayList<>();
        // Each note opens with the same heading line, followed by one check item per line.
        notes.add("我们确认该车通过以下检测项：\n" +
                "该车当前未在抵押状态\n" +
                "该车非盗抢车辆\n" +
                "该车非走私车辆");

        notes.add("我们确认该车通过以下检测项：\n" +
                "车辆纵梁位置无变形、无烧焊修复痕迹，尾部无切割焊接痕迹\n" +
                "A/B/C柱无钣金痕迹，原厂焊点无不规整痕迹\n" +
                "后备箱无钣金烧焊痕迹\n" +
                "后翼子板两侧无钣金整形痕迹");

        notes.add("我们确认该车通过以下检测项：\n" +
                "原装发动机\n" +
                "发动机运转正常\n" +
                "发动机无异响");

        notes.add("我们确认该车通过以下检测项：\n" +
                "检查部件是否存在过火燃烧痕迹\n" +
                "检查部件是否存在烟熏痕迹\n" +
                "检查内饰是否有烧焦气味\n" +
                "检查线束和发动机舱塑料材质是否都进行了更换\n" +
                "检查内饰是否存在大量更换部件");

        notes.add("我们确认该车通过以下检测项：\n" +
                "检查发动机舱线束和接头是否存在泥沙\n" +
                "检查保险盒、进气口、座椅划轨是否存在泥沙\n" +
                "检查地毯是否有水浸僵化痕迹\n" +
                "检查安全带内侧、B柱饰板是否有水浸痕迹\n" +
                "检查仪表台出风口是否存在泥沙水泡痕迹\n" +
                "检查车辆顶棚是否存在水浸痕迹\n" +
                "检查后备箱工具槽是否存在水浸和泥沙痕迹\n" +
                "检查避震器和底盘是否存在大面积锈蚀痕迹");
    }

    @Override
    @OnClick(R.id.pd)
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        getActivity().finish();
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Tracing starts only after super.onCreate has finished.
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
