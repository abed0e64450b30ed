/*
 * Lets the user pick a vehicle model from a list and returns the picked id to the screen that
 * launched it. afterInjectView reads the brand, series, colour and current model ids from the
 * launching Intent, builds the adapter over modelList and asks the presenter to load models. The
 * presenter answers through showModels, which adds an "all" row with an empty id ahead of the
 * loaded models, or through onError, which shows a toast. Tapping a row sends that row's model id
 * back with RESULT_OK under the extra "modelid" and closes the screen. The lifecycle overrides
 * only report events to a tracing engine around the super calls.
 */
package com.selvovel.dbm.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.Dimens;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.contract.VehicleModelContract;
import com.selvovel.dbm.model.entity.response.vehicleusershow.PicVehicleEntity;
import com.selvovel.dbm.presenter.impl.VehicleModelPresenter;
import com.selvovel.dbm.ui.adapter.SelectModelAdapter;
import com.selvovel.dbm.ui.view.recyclerview.DividerItemDecoration;
import com.selvovel.dbm.ui.view.recyclerview.WrapContentLinearLayoutManager;
import com.selvovel.dbm.utils.ToastUtils;
import com.selvovel.common.AppResources;

import java.util.ArrayList;
import java.util.List;

/**
 * 作用：选择车型
 */
@NBSInstrumented
public class SelectVehicleModelActivity extends BaseActivity implements VehicleModelContract.ViewCallback,TraceFieldInterface{
    Button btnBack;
    TextView tvTitle;
    RecyclerView recyclerView;
    PicVehicleEntity picVehicleEntity;
    List<PicVehicleEntity.PicModels> modelList;
    SelectModelAdapter adapter;
    VehicleModelContract.Presenter presenter;
    /**
     * Set from Intent extras in afterInjectView. getStringExtra gives null when the caller leaves
     * an extra out.
     */
    private String seriesId, colorId, brandId, modelId;
    @Override
    public int getLayoutId() {
        return AppResources.Layout2.activity_select_vehicle_model;
    }

    @Override
    public void injectView(View mContentView) {
        btnBack = (Button) mContentView.findViewById(AppResources.Id.btn_back);
        tvTitle = (TextView) mContentView.findViewById(AppResources.Id.tv_title);
        recyclerView = (RecyclerView) mContentView.findViewById(AppResources.Id.recyclerview);
        // Only btnBack is given this activity as its listener, so onClick below treats every click
        // it receives as a back press.
        btnBack.setOnClickListener(this);
    }

    @Override
    public void afterInjectView(View view) {
        // These keys must match the ones the caller puts into the Intent. modelId goes to the
        // adapter, and the other three filter the load.
        seriesId = getIntent().getStringExtra("seriesid");
        brandId = getIntent().getStringExtra("brandid");
        colorId = getIntent().getStringExtra("colorid");
        modelId = getIntent().getStringExtra("modelid");
        tvTitle.setText("选择车型");
       presenter = new VehicleModelPresenter(this);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        modelList = new ArrayList<>();
        adapter = new SelectModelAdapter(getContext(), modelList,modelId);
        // The third argument is half the screen width, truncated by the cast. For example, 1080 /
        // 2f = 540.0 gives 540.
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 0, (int) (Dimens.screenWidth / 2f), 15264748));
        recyclerView.setAdapter(adapter);
        // The results arrive later through showModels or onError, not as a return value.
        presenter.loadVehicleModels(brandId, seriesId, colorId);
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                Intent intent = new Intent();
                // position indexes modelList, where index 0 is the "全部" row added in showModels.
                // Tapping it gives the empty id.
                String modelId = modelList.get(position).model_id;
                // A null or empty id becomes "", so the caller always receives a non-null string.
                // Row 0 therefore always returns "".
                if (TextUtils.isEmpty(modelId)) {
                    modelId = "";
                }
                adapter.setSelectedModelId(modelId);
                adapter.setSelectedPosition(position);
                intent.putExtra("modelid", modelId);
                // The result is set before finish so that it is delivered to the caller.
                setResult(Activity.RESULT_OK,intent);
                finish();
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        onBackPressed();
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void showModels(PicVehicleEntity entity) {
        this.picVehicleEntity = entity;
        // This is a synthetic first row with an empty id, so picking it returns "" and means no
        // specific model.
        PicVehicleEntity.PicModels models = new PicVehicleEntity.PicModels();
        models.model_name = "全部";
        models.model_id = "";
        // modelList is never cleared here, so each call adds one more "全部" row and another copy of
        // the loaded models.
        modelList.add(models);
        modelList.addAll(entity.list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int cmd, String msg) {
        // cmd is ignored. Only the message text is shown.
        ToastUtils.showToast(msg);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracing starts after super.onCreate has run.
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        // The start is reported before super.onStart, and the stop below before super.onStop.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
