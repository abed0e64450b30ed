/*
 * Shows a car's emission standard text in a dialog-styled screen and offers a link to a
 * relocation-limit standards page. Both values come from the intent in onCreate. A click on the
 * watch button passes the link, with web view extras, to the app module and closes the screen.
 */
package com.selvovel.u2market.vehicledetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.selvovel.modules.impl.U2MarketModuleImpl;
import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.base.BaseActivity;
import com.selvovel.u2market.view.CenteredTextView;

/**
 * 车源详情--自定义弹框
 */
public class VehicleDetailsDialogActivity extends BaseActivity {
    private String emissionsText;

    private String limitMoveUrl;

    private CenteredTextView emissionsView;

    @Override
    public com.selvovel.u2market.base.BaseActivity getActivity() {
        return getBaseActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_vehicle_details_new_dialog);
        emissionsView = (CenteredTextView) findViewById(AppResources.IdRes.tv_emissions_standards);
        Intent intent = getIntent();
        emissionsText = intent.getStringExtra("emissions_standards_text");
        limitMoveUrl = intent.getStringExtra("limit_move_url");
        // Empty or missing text leaves the view's layout default in place.
        if (!TextUtils.isEmpty(emissionsText)) {
            emissionsView.setText(emissionsText);
        }
    }

    public com.selvovel.u2market.base.BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == AppResources.IdRes.btnWatchRelocationStandard) {
            Intent registerIntent = new Intent();
            // limitMoveUrl is null if the intent had no limit_move_url extra, and it is passed on
            // as is.
            registerIntent.putExtra("webview_goto_url", limitMoveUrl);
            registerIntent.putExtra("webview_tv_title", "限迁标准查询");
            registerIntent.putExtra("SHOW_SHARE_BUTTON", 1);
            registerIntent.putExtra("webview_tv_constant_title", true);
            // Without the app module nothing opens, but the screen still finishes.
            if (U2MarketModuleImpl.getU2AppModule() != null) {
                U2MarketModuleImpl.getU2AppModule().openVehicleDetail(getBaseActivity(), registerIntent);
            }
            finish();
        }
    }
}
