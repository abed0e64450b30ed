/*
 * Lets the user pick a model of a car series, grouped under year headers that are fetched from
 * carModelUrl. The pick is either returned to the caller or forwarded to the activity given in the
 * "nextactivity" extra. afterInjectView reads the brand and series extras and starts the request.
 * It also shows an optional finish button when "model_skip" is set and prepares an empty view for
 * the "compared" type. The reply is flattened into itemModel, which backs a list with pinned
 * section headers, and onItemClick turns a row or the finish button into the result.
 */
package com.selvovel.dbm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.common.AppResources;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleCacheCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.response.brand.CarModelEntity;
import com.selvovel.dbm.ui.adapter.CarModelAdapter;
import com.selvovel.dbm.ui.view.recyclerview.PinnedSectionRecycleView;
import com.selvovel.dbm.ui.view.recyclerview.SectionItemDecoration;
import com.selvovel.dbm.utils.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 年款选择的界面
 */
@NBSInstrumented
public class CarModelActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, TraceFieldInterface {
    private PinnedSectionRecycleView listView;
    private CarModelAdapter adapter;
    /**
     * One flat list shared by the adapter and onItemClick, where a list position indexes it
     * directly; replies only append to it.
     */
    private final List<CarModelEntity> itemModel = new ArrayList<>();
    private String seriesId, brandId, seriesName, brandName, type;
    private TextView tvTitle;
    private Button btRight;

    @Override
    public int getLayoutId() {
        return AppResources.Layout.activity_carmodel;
    }

    @Override
    public void injectView(View v) {
        tvTitle = (TextView) findViewById(AppResources.Id.tv_title);
        Button btBack = (Button) findViewById(AppResources.Id.btn_back);
        btRight = (Button) findViewById(AppResources.Id.btn_right);
        btBack.setOnClickListener(this);
        tvTitle.setText("选择年款");
        listView = (PinnedSectionRecycleView) findViewById(AppResources.Id.lv_carmodel);
    }

    @Override
    public void afterInjectView(View v) {
        Intent intent = getIntent();
        brandId = intent.getStringExtra("brandid");
        boolean fromPickCarModel = intent.getBooleanExtra("model_skip", false);
        seriesId = intent.getStringExtra("seriesid");
        brandName = intent.getStringExtra("brandname");
        seriesName = intent.getStringExtra("seriesname");
        // The type is both sent with the request and checked for "compared" below.
        type = getIntent().getStringExtra("type");

        loadModels();

        if (fromPickCarModel) {
            btRight.setText("完成");
            btRight.setVisibility(View.VISIBLE);
            tvTitle.setText("选择年款(选填)");
            btRight.setOnClickListener(this);
        }

        // Only the "compared" type gets this custom empty view with its own icon and message.
        if ("compared".equals(type)) {
            View emptyView = View.inflate(this, AppResources.Layout.include_nodata, null);
            ImageView emptyIcon = (ImageView) emptyView.findViewById(AppResources.Id.img_empty);
            emptyIcon.setImageResource(AppResources.Drawable.empty_car);
            TextView emptyContent = (TextView) emptyView.findViewById(AppResources.Id.tv_empty);
            emptyContent.setText("暂无可对比车型数据");
            setNoData(emptyView);
        }
    }

    private void loadModels() {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("series_id", seriesId);
        treeMap.put("type", type);
        HttpRequest.post(this, ApiUrls.carModelUrl, treeMap, new SimpleCacheCallback<List<CarModelEntity>>() {
            @Override
            protected void onData(int command, List<CarModelEntity> data, String tag) throws Exception {
                bindModels(command, data, tag);
            }

            protected void bindModels(int command, List<CarModelEntity> models, String tag) throws Exception {
                // An empty reply takes the showNoData branch and no adapter is set.
                if (ListUtils.getSize(models) > 0) {
                    // 0 为分组标题，1 为可选车型
                    if (getIntent().getBooleanExtra("filter", true)) {
                        itemModel.add(new CarModelEntity(0, "0", "★"));
                        itemModel.add(new CarModelEntity(1, "0", "不限车型"));
                    }

                    for (int i = 0; i < models.size(); i++) {
                        // Example: a year "2018" with two models yields a header row followed by
                        // two selectable rows; with the filter rows in front, these are positions
                        // 2, 3 and 4.
                        itemModel.add(new CarModelEntity(0, "0", models.get(i).getYear()));
                        List<CarModelEntity> modellist = models.get(i).getModellist();
                        for (int j = 0; j < modellist.size(); j++) {
                            itemModel.add(new CarModelEntity(1, modellist.get(j).getModelid(), modellist.get(j).getModelname()));
                        }
                    }

                    // The list is set up only once data has arrived, using the shared itemModel
                    // list.
                    listView.addItemDecoration(new SectionItemDecoration(listView, false));
                    listView.setLayoutManager(new LinearLayoutManager(CarModelActivity.this.getContext()));
                    adapter = new CarModelAdapter(CarModelActivity.this.getContext(), itemModel);
                    listView.setAdapter(adapter);
                    listView.setPinable(adapter);
                    adapter.setOnItemClickListener(CarModelActivity.this);
                } else {
                    CarModelActivity.this.showNoData();
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        Intent intent;
        String modelid = "";
        String modelname = "";
        // Position -1 comes from the finish button; it skips the lookup, so the result carries an
        // empty model id and name.
        if (position != -1) {
            // Header rows are not selectable, so a tap on one does nothing.
            if (itemModel.get(position).getItemType() == 0) {
                NBSEventTraceEngine.onItemClickExit();
                return;
            } else {
                modelid = itemModel.get(position).getModelid();
                modelname = itemModel.get(position).getModelname();
            }
        }
        // The incoming intent is reused, so all of its original extras travel on, with the six
        // selection keys overwritten.
        intent = getIntent();
        intent.putExtra("brandid", brandId);
        intent.putExtra("seriesid", seriesId);
        intent.putExtra("modelid", modelid);
        intent.putExtra("brandname", brandName);
        intent.putExtra("seriesname", seriesName);
        intent.putExtra("modelname", modelname);
        Serializable cls = getIntent().getSerializableExtra("nextactivity");
        // Without a next activity, the pick is set as the result and the screen closes through
        // onBackPressed.
        if (cls == null) {
            setResult(RESULT_OK, intent);
            onBackPressed();
        } else {
            // The extra holds a Class, and the same intent starts it before this screen finishes
            // with a slide transition.
            startActivity(intent.setClass(this, (Class<?>) cls));
            finish();
            overridePendingTransition(AppResources.Anim.right_in, AppResources.Anim.left_out);
        }
        NBSEventTraceEngine.onItemClickExit();
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        int id = v.getId();
        if (id == AppResources.Id.btn_back) {
            onBackPressed();
        } else if (id == AppResources.Id.btn_right) {
            // The finish button reuses the item path with position -1 and no adapter view.
            onItemClick(null, null, -1, 0);
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * This and the remaining lifecycle overrides report each stage to the instrumentation engine
     * around the superclass call.
     */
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
