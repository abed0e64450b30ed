/*
 * Runs a settings screen that offers cache clearing and, for a logged-in user, logout.
 * afterInjectView measures the cache once, rounds it to megabytes in cacheSize, and decides
 * whether the logout row shows. The clear-cache and logout rows each ask for confirmation in a
 * dialog first. clearCache works from cacheSize rather than a fresh measurement, and logout clears
 * the local user and closes the screen once the server responds.
 */
package com.selvovel.ownerrent.user;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovel.HttpError;
import com.selvovel.baserent.ApiUrls;
import com.selvovel.baserent.BaseActivity;
import com.selvovel.baserent.UserManager;
import com.selvovel.dbm.R;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.ui.view.SettingView;
import com.selvovel.dbm.ui.view.XinButton;
import com.selvovel.dbm.utils.CacheUtils;
import com.selvovel.dbm.utils.ToastUtils;
import com.selvovel.ownerrent.u2market.core.AppBootstrap;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_right)
    XinButton btnRight;
    @BindView(R.id.svClearCache)
    SettingView svClearCache;
    @BindView(R.id.svOutLogin)
    SettingView svOutLogin;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.topbar_relative)
    RelativeLayout topbarRelative;
    @BindView(R.id.tvVersion)
    TextView tvVersion;

    /**
     * Cache size in megabytes, rounded to one decimal. A value of 0.0 means there is nothing to
     * clear, and clearCache resets it to 0.0 after clearing.
     */
    private double cacheSize;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void afterInjectView(View rootView) {
        tvTitle.setText("设置");
        double size = CacheUtils.getCacheSize(this);
        // Bytes are converted to megabytes, formatted with one decimal and parsed back. Locale.US
        // keeps the decimal separator a dot so parseDouble accepts it. For example, 1572864 bytes
        // gives 1.5, while 30000 bytes gives 0.0286, which formats as 0.0, so the screen treats
        // that cache as empty.
        cacheSize = Double.parseDouble(new DecimalFormat("######0.0", new DecimalFormatSymbols(Locale.US)).format(size / 1024.0 / 1024.0));
        if (cacheSize == 0.0) {
            svClearCache.setRightDesc("0.0MB");
        } else {
            svClearCache.setRightDesc(cacheSize + "MB");
        }
        boolean isLogin = UserManager.getInstance().isLoggedIn();
        // The clear-cache row's bottom line shows only when the logout row sits below it.
        if (isLogin){
            svOutLogin.setVisibility(View.VISIBLE);
            svClearCache.setBottonLineVisible(View.VISIBLE);
        }else {
            svOutLogin.setVisibility(View.GONE);
            svClearCache.setBottonLineVisible(View.GONE);
        }
        tvVersion.setText("v4.0");
    }

    @OnClick({R.id.btn_back, R.id.svClearCache, R.id.svOutLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.svClearCache:
                // Clearing happens only on the positive button. The negative button has no
                // listener and just dismisses the dialog.
                new AlertDialog.Builder(this).setMessage("确定清除应用缓存吗？").setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        clearCache();
                    }
                }).create().show();
                break;
            case R.id.svOutLogin:
                new AlertDialog.Builder(this).setMessage("退出登录不会删除任何数据，下次登录依然可以使用本账号").setNegativeButton("否", null).setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        logout();
                    }
                }).create().show();
                break;
        }
    }

    private void logout() {
        // The logout post carries no parameters.
        HttpRequest.post(null, ApiUrls.logoutUrl, null, new SimpleHttpCallback<String>(){
            @Override
            protected void onData(int code, String data, String msg) throws Exception {
                handleLogoutResult(code, data, msg);
            }

            // Runs for any response delivered to onData, whatever its code. It clears the stored
            // user, hides the logout row, calls AppBootstrap.clearCollect, and finishes the
            // activity.
            protected void handleLogoutResult(int code, String data, String msg) throws Exception {
                ToastUtils.showToast("退出登录成功");
                UserManager.getInstance().updateUser(null);
                svOutLogin.setVisibility(View.GONE);
                AppBootstrap.clearCollect();
                finish();
            }

            @Override
            public void onError(HttpError error, int method) {
                super.onError(error, method);
            }
        });
    }

    private void clearCache() {
        // Uses the stored size, so after one clear a second tap reports nothing to clear without
        // measuring again.
        if (cacheSize != 0.0) {
            CacheUtils.clearCache(getContext());
            ToastUtils.showToast("清除缓存成功");
            cacheSize = 0.0;
            svClearCache.setRightDesc("0.0MB");
        } else {
            ToastUtils.showToast("无缓存,无需处理");
        }
    }

    @Override
    public String getPageName() {
        return "xczz_22";
    }

}
