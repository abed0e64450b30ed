/*
 * Shows a grid of car colors and returns the user's pick to the activity that launched this one.
 * After the base class injects the views, setupColorGrid builds one ColorBean per entry from three
 * parallel arrays and hands them to the grid adapter. A grid tap or the unlimited button then
 * wraps an id and a label in a ClickBean, and returnSelectedColor sends it back as the "color"
 * extra with RESULT_OK before finishing. The back control finishes without setting a result, and
 * the lifecycle overrides only report events to the tracing agent around the base calls.
 */
package com.selvovel.dbm.usedcar.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.commonmodules.brand.bean.ClickBean;
import com.selvovel.dbm.usedcar.adapter.ColorFilterAdapter;
import com.selvovel.dbm.usedcar.bean.ColorBean;
import com.selvovel.dbm.ui.view.MyGridView;

@NBSInstrumented
public class ColorFilterActivity extends BaseActivity implements AdapterView.OnItemClickListener, TraceFieldInterface {

    @BindView( R.id.ee )
    MyGridView colorFilterGridView;
    @BindView( R.id.jq )
    TextView tvTitle;
    @BindView( R.id.ed )
    Button btUnlimited;
    /**
     * colorNames, colorIds and colorIcons are read by the same index, so all three must keep the
     * same length and order; index i always gets id i + 1.
     */
    public final String[] colorNames = {"黑色","深灰色","银灰色","白色","香槟色","黄色","橙色","红色",
            "粉红色","紫色","蓝色","绿色","咖啡色","多彩色","其他"};
    final int[] colorIds = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15 };
    final int[] colorIcons = {R.drawable.a1b,R.drawable.a1f,R.drawable.a1h,R.drawable.a1m,R.drawable.a1e,R.drawable.a1n,R.drawable.a1i,R.drawable.a1l,
            R.drawable.a1j,R.drawable.a1k,R.drawable.a1c,R.drawable.a1g,R.drawable.a1d,R.drawable.abk,R.drawable.aha};
    /**
     * Keyed by array index, 0 to 14, and filled once in setupColorGrid before the adapter is
     * created.
     */
    SparseArray<ColorBean> colorBeans;
    ColorFilterAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.a3;
    }

    @Override
    public void afterInjectView(View view) {
        setupColorGrid();
    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }

    public void setupColorGrid() {
        tvTitle.setText("选择颜色");
        colorBeans = new SparseArray<>();
        for (int i=0;i<colorIds.length;i++) {
            // Indexes 3 and 14 get Color.BLACK as the bean's color value, and every other entry
            // gets Color.WHITE.
            if( i == 3 || i == 14 ){
                colorBeans.put( i , new ColorBean( colorIds[i] , colorNames[i], Color.BLACK , colorIcons[i] ) );
            }else{
                colorBeans.put( i , new ColorBean( colorIds[i] , colorNames[i], Color.WHITE , colorIcons[i] ) );
            }
        }
        //设置GridView选中时变为透明色
        colorFilterGridView.setSelector(new ColorDrawable(Color.TRANSPARENT ));
        adapter = new ColorFilterAdapter( colorBeans , getActivity());
        colorFilterGridView.setAdapter(adapter);
    }

    /**
     * The tapped position is resolved through the adapter, and the bean's numeric id is turned
     * into the result string; for example a bean with colorid 3 returns the id "3" together with
     * its name.
     */
    @OnItemClick(R.id.ee)
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        ColorBean colorBean = adapter.getColorBean(position);
        returnSelectedColor(new ClickBean(String.valueOf(colorBean.colorid), colorBean.text));
        NBSEventTraceEngine.onItemClickExit();
    }

    @OnClick({R.id.ed, R.id.a11})
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.a11:
                finish();
                break;
            case R.id.ed:
                // The unlimited button returns id "0", which no grid entry uses because grid ids
                // run from 1 to 15.
                returnSelectedColor( new ClickBean( "0", "不限"  ));
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Reuses the launching intent as the result data, so any extras the caller put in come back
     * along with "color".
     */
    private void returnSelectedColor( ClickBean colorEntity ){
        Intent intent = getIntent();
        intent.putExtra( "color" , colorEntity );
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Tracing starts only after the base onCreate has run, and so after the layout and
        // bindings it sets up.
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
