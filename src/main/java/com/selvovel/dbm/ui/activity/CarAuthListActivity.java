/*
 * Shows the user's certified vehicles as a list in which at most one can be checked, and hands the
 * checked vehicle's brand, series and model fields back to the caller. afterInjectView reads the
 * incoming "car_auth_id" extra, builds the list and asks the presenter for data. The reply lands
 * in showGarages, which pre-checks the entry whose rel_id matches. A tap that checks a row
 * finishes at once through finishWithSelection, which the back paths also use. The right button
 * opens CertifyCarOwnerActivity, and a RESULT_OK reply to it reloads the list.
 */
package com.selvovel.dbm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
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
import com.selvovel.dbm.contract.CarAuthContract;
import com.selvovel.dbm.presenter.impl.CarAuthPresenterImpl;
import com.selvovel.dbm.model.entity.response.user.GarageEntity;
import com.selvovel.dbm.ui.adapter.GarageListAdapter;
import com.selvovel.dbm.ui.view.XinButton;
import com.selvovel.dbm.ui.view.recyclerview.WrapContentLinearLayoutManager;
import com.selvovel.dbm.utils.ToastUtils;

import java.util.List;

/**
 * 认证车辆列表，选中后把车型信息返回给调用方
 */
@NBSInstrumented
public class CarAuthListActivity extends BaseActivity implements CarAuthContract.GarageView, TraceFieldInterface {

    /**
     * Request code for the CertifyCarOwnerActivity launch; onActivityResult reloads only when the
     * reply carries this code together with RESULT_OK.
     */
    private static final int REQUEST_CODE = 1;
    @BindView(R.id.j6)
    Button btnBack;
    @BindView(R.id.e4)
    TextView tvTitle;
    @BindView(R.id.jp)
    XinButton btnRight;
    @BindView(R.id.r)
    RecyclerView swipeTarget;
    @BindView(R.id.jo)
    RelativeLayout topbarRelative;
    @BindView(R.id.fp)
    View viewLine;

    private GarageListAdapter listAdapter;
    /**
     * Id of the currently checked vehicle; it becomes "" after an uncheck, and showGarages uses it
     * to decide which row starts checked on every reload.
     */
    private String carAuthId;
    private CarAuthContract.Presenter presenter;
    /**
     * Vehicle whose fields are put into the result; null while nothing is checked.
     */
    private GarageEntity selectedGarage;
    /*最初传入的认证车辆id*/
    private String initialCarAuthId;


    @Override
    public int getLayoutId() {
        return R.layout.a_;
    }

    @Override
    public void afterInjectView(View view) {
        Intent intent = getIntent();
        carAuthId = intent.getStringExtra("car_auth_id");
        // Kept unchanged so finishWithSelection can still tell that the caller passed a selection
        // after the user has unchecked it.
        initialCarAuthId = carAuthId;

        tvTitle.setText("认证的车");
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setText("添加认证");

        presenter = new CarAuthPresenterImpl(this);
        //初始化列表
        setupList();
        setLoadState(0, null);
        //加载数据
        loadGarages();
    }

    private void setupList() {
        swipeTarget.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter starts with null data; showError relies on getData() staying null until the
        // first successful load.
        listAdapter = new GarageListAdapter(getContext(), null);
        swipeTarget.setAdapter(listAdapter);

        listAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                GarageEntity garageEntity = (GarageEntity) listAdapter.getItem(position);
                if (garageEntity == null) {
                    NBSEventTraceEngine.onItemClickExit();
                    return;
                }
                // The isChecked field uses 0 for unchecked and 1 for checked; tapping the checked
                // row unchecks it, sets carAuthId to "" and selectedGarage to null, and does not
                // finish.
                boolean isChecked = false;
                if (garageEntity.isChecked == 0) {//选中
                    garageEntity.isChecked = 1;
                    selectedGarage = garageEntity;
                    carAuthId = selectedGarage.rel_id;
                    isChecked = true;
                } else {//取消选中
                    garageEntity.isChecked = 0;
                    selectedGarage = null;
                    carAuthId = "";
                    isChecked = false;
                }
                //有且仅有一个车辆可选中
                for (int i = 0; i < listAdapter.getCount(); i++) {
                    // Clears every other row, so at most one vehicle stays checked after any tap.
                    if (i != position) {
                        ((GarageEntity) listAdapter.getItem(i)).isChecked = 0;
                    }
                }
                listAdapter.refresh();
                // Only a new check returns immediately; an uncheck leaves the screen open.
                if (isChecked) {
                    //选中后直接返回结果
                    finishWithSelection();
                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    private void loadGarages() {
        // Runs on start and after a successful certification; the presenter answers through
        // showGarages or showError.
        presenter.loadGarages(1, 3, "1");
    }

    @Override
    public void showGarages(int command, List<GarageEntity> data) {
        // The load state is ended before the empty check, so an empty reply still finishes loading
        // while leaving any earlier list data as it was.
        onLoadFinished(true);
        if (data == null || data.size() <= 0) {
            return;
        }
        //设置默认选择的状态
        for (GarageEntity garageEntity : data) {
            // Example: with carAuthId "12", only the entity whose rel_id is "12" gets isChecked 1
            // and becomes selectedGarage, and all the others are set to 0.
            if (!TextUtils.isEmpty(carAuthId) && carAuthId.equals(garageEntity.rel_id)) {
                garageEntity.isChecked = 1;
                selectedGarage = garageEntity;
            } else {
                garageEntity.isChecked = 0;
            }
        }
        listAdapter.setData(data);
    }

    @Override
    public void showError(int command, String error) {
        // Toasts only while no data has ever been set; once a list is shown, later errors are
        // silent.
        if (listAdapter.getData() == null) {
            ToastUtils.show(error);
        }
    }

    @Override
    public void onGarageSelected(GarageEntity garageEntity) {

    }

    @OnClick({R.id.j6, R.id.jp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.j6:
                onBackPressed();
                break;
            case R.id.jp:
                Intent intent = new Intent(getContext(), CertifyCarOwnerActivity.class);
                intent.putExtra("first", 0);
                intent.putExtra("from", "4");
                startActivityForResult(intent, REQUEST_CODE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
            // Back never simply closes the screen; it goes through the same result path as a tap.
            finishWithSelection();
    }

    private void finishWithSelection() {
        // With neither an initial nor a current id, the activity finishes without calling
        // setResult.
        if (TextUtils.isEmpty(initialCarAuthId) && TextUtils.isEmpty(carAuthId)) {
            finish();
            return;
        }
        // Example: opened with "12", then unchecked, so the initial id is non-empty and
        // selectedGarage is null; the result is RESULT_OK with an intent that has no extras.
        Intent intent = new Intent();
        if (selectedGarage != null) {
            intent.putExtra("brandid", selectedGarage.brand_id);
            intent.putExtra("brandname", selectedGarage.brand_name);
            intent.putExtra("seriesid", selectedGarage.series_id);
            intent.putExtra("seriesname", selectedGarage.series_name);
            intent.putExtra("modelid", selectedGarage.mode_id);
            intent.putExtra("modelname", selectedGarage.mode_name);
            intent.putExtra("car_auth_id", selectedGarage.rel_id);
        }
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            loadGarages();
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // The presenter was given this view at construction, so it is detached before the
            // activity goes away.
            presenter.detach();
        }
        super.onDestroy();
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
