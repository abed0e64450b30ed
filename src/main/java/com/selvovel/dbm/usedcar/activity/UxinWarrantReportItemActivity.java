/*
 * Shows the lines of one report section in a list, taken from a serialized bean when the launcher
 * supplies one and otherwise fetched from the server. afterInjectView reads the clicked item
 * number and an optional "uxin_process" bean, then creates the adapter with no data. It either
 * fills the title and list from the bean, or shows page state 0 and calls loadReportItem. The
 * request posts the item number as "iconid", and its callback fills the same adapter and title.
 * The finish button closes the screen.
 */
package com.selvovel.dbm.usedcar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleUsedCarCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.usedcar.adapter.WarrantReportAdapter;
import com.selvovel.u2market.bean.UxinWarrantReportH5Bean;
import com.selvovel.u2market.bean.UxinWarrantReportItemBean;

import java.util.TreeMap;

@NBSInstrumented
public class UxinWarrantReportItemActivity extends BaseActivity implements TraceFieldInterface {

    @BindView( R.id.qc )
    LinearLayout llTotal;
    @BindView( R.id.pd )
    ImageView ivReportFinish;
    @BindView( R.id.e8 )
    FrameLayout vgContainer;
    @BindView( R.id.qd )
    ListView lvVehicleParams;
    @BindView( R.id.p_ )
    TextView tvReportTitle;

    private WarrantReportAdapter adapter;
    /**
     * Item number from the "uxin_click_wr_item" extra, 0 when the extra is absent; it is used only
     * for the server request.
     */
    int clickedItem;

    @Override
    public int getLayoutId() {
        return R.layout.ci;
    }

    @Override
    public void afterInjectView(View view) {
        Intent intent = getIntent();
        clickedItem = intent.getIntExtra( "uxin_click_wr_item" , 0 );
        // Created with null data so that the list is attached before either source fills it
        // through setData.
        adapter = new WarrantReportAdapter( null , getActivity() , R.layout.me );
        lvVehicleParams.setAdapter( adapter );
        UxinWarrantReportH5Bean uxinWarrantReportH5Bean = (UxinWarrantReportH5Bean) getIntent().getSerializableExtra( "uxin_process" );

        // The bean is used only when both it and its text list are present; a bean with a null
        // text list falls through to the network request.
        if( null != uxinWarrantReportH5Bean && null != uxinWarrantReportH5Bean.getText_list() ){
            tvReportTitle.setText( uxinWarrantReportH5Bean.getTitle() );
            adapter.setData( uxinWarrantReportH5Bean.getText_list() );
        }else{
            showPageState( 0 );
            loadReportItem( clickedItem );
        }
    }

    private void loadReportItem( int clickedItem ){
        TreeMap<String,String> params = new TreeMap<>();
        // Parameters go in a TreeMap, which keeps keys in sorted order, and the item number is
        // sent as its decimal string; item 5, for example, is sent as "5".
        params.put( "iconid" , clickedItem +"" );
        HttpRequest.postUsedCar(getActivity(), ApiUrls.UXIN_WARRANT_REPORT_ITEM, params, new SimpleUsedCarCallback<UxinWarrantReportItemBean>() {
            @Override
            protected void onData(int statusCode, UxinWarrantReportItemBean data, String message) throws Exception {
                handleReportItem(statusCode, data, message);
            }

            protected void handleReportItem(int statusCode,UxinWarrantReportItemBean data, String message) throws Exception {
                // A null payload leaves the list empty and the title unchanged.
                if( null != data ){
                    adapter.setData( data.getContent() );
                    tvReportTitle.setText( data.getTitle() );
                }
            }
        });
    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }

    @OnClick( R.id.pd)
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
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
