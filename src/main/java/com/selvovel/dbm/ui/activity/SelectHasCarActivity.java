/*
 * Asks a newly signed-in user whether they own a car. Skipping opens MainActivity and finishes the
 * login and user-info screens. "No car" opens SelectInterestActivity. "Has car" opens
 * SelectCarBrandSeriesActivity for a result with request code 1. When that result comes back OK,
 * the chosen brand, series and model ids go to the presenter's updateUserInfo, followed by the
 * same move to MainActivity. Showing the screen also stores "islogin" as 1 through SpUtils.
 */
package com.selvovel.dbm.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.contract.AvatarUploadContract;
import com.selvovel.dbm.presenter.impl.AvatarUploadPresenterImpl;
import com.selvovel.dbm.model.entity.ImageUpEntity;
import com.selvovel.dbm.model.entity.response.user.UserInfoEntity;
import com.selvovel.dbm.utils.AppManager;
import com.selvovel.dbm.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class SelectHasCarActivity extends BaseActivity implements AvatarUploadContract.AvatarUploadView,TraceFieldInterface {

    /**
     * The three option views are bound by ButterKnife.bind in afterInjectView. Their ids also
     * route clicks to onClick.
     */
    @BindView(R.id.ok)
    TextView tvIgnore;
    @BindView(R.id.og)
    RelativeLayout llHasCar;
    @BindView(R.id.oi)
    RelativeLayout llNohasCar;
    /**
     * Created in afterInjectView and detached in onDestroy. The view callbacks below are empty, so
     * no presenter result is acted on here.
     */
    private AvatarUploadContract.AvatarUploadPresenter carPresenter;

    public SelectHasCarActivity() { }

    @Override
    public int getLayoutId() {
        return R.layout.c2;
    }

    @Override
    public void afterInjectView(View view) {
        // Binds the annotated fields and click handlers through SelectHasCarActivity_ViewBinding.
        // This has to happen before any click can arrive.
        ButterKnife.bind(this);
        // Written as soon as the screen is set up, whichever option the user then picks.
        SpUtils.put("islogin", 1);
        carPresenter = new AvatarUploadPresenterImpl(this);
    }

    @OnClick({R.id.ok, R.id.og, R.id.oi})
    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.ok://跳过
                // Opens MainActivity, then asks AppManager to finish LoginActivity and
                // EditUserInfoActivity before finishing this screen.
                startActivity(new Intent(this, MainActivity.class));
                AppManager.getInstance().finishActivity(LoginActivity.class);
                AppManager.getInstance().finishActivity(EditUserInfoActivity.class);
                finish();
                break;
            case R.id.og://有车
                // Request code 1 has to match the check in onActivityResult.
                startActivityForResult(new Intent(this, SelectCarBrandSeriesActivity.class), 1);
                break;
            case R.id.oi://没车
                // This path leaves the current screen open beneath the interest picker.
                startActivity(new Intent(this, SelectInterestActivity.class));
                break;
        }
        NBSEventTraceEngine.onClickEventExit();

    }

    /**
     * Last car ids returned by the brand picker. They are written only in onActivityResult.
     */
    private String brandId, seriesId, modelId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled result, is ignored. Because of this, data is read
        // only when the picker reported OK.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            brandId = data.getStringExtra("brandid");         seriesId = data.getStringExtra("seriesid");

            modelId = data.getStringExtra("modelid");
            String brandName = data.getStringExtra("brandname");  String seriesName = data.getStringExtra("seriesname");
            String modelName = data.getStringExtra("modelname");
            Map<String, String> params = new HashMap<>();
            // getStringExtra gives null for a missing extra, so any of these values may be null.
            // The model id travels under the key "mode_id".
            params.put("brand_id", brandId);
            params.put("series_id", seriesId);
            params.put("mode_id", modelId);
            // The update is sent without waiting for it. Navigation to MainActivity follows at
            // once, and the empty onUserInfoSaved and onRequestError ignore the outcome.
            carPresenter.updateUserInfo(params);
            startActivity(new Intent(this, MainActivity.class));
            AppManager.getInstance().finishActivity(LoginActivity.class);
            AppManager.getInstance().finishActivity(EditUserInfoActivity.class);
            finish();
        }
    }

    /**
     * onUserInfoSaved, onImageUploaded and onRequestError have empty bodies here.
     */
    @Override
    public void onUserInfoSaved(Map<String, String> data, UserInfoEntity userInfoEntity) {

    }

    @Override
    public void onImageUploaded(ImageUpEntity imageUpEntity) {

    }

    @Override
    public void onRequestError(int code, String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before afterInjectView created the
        // presenter.
        if (carPresenter != null) {
            carPresenter.detachView();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Tracing starts after super.onCreate. The hooks below report lifecycle events before
        // calling super.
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
