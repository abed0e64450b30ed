/*
 * Runs the profile tab: it shows the user's masked phone number, a followed-car count and an
 * optional finance row, and routes taps to orders, reservations, followed cars, feedback, help and
 * settings. Each time the tab becomes visible, refreshUserInfo either resets to the logged-out
 * state or shows the stored number and calls loadUserInfo. loadUserInfo's callback overwrites the
 * name line and fills the count and the finance row. financeUrl is written only by that callback
 * and read by the finance-row click. Screens that need a city go through requestCity, and
 * onActivityResult completes them for codes 4 to 6.
 */
package com.selvovel.ownerrent.user;

import android.app.Activity;
import android.content.Intent;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovel.ModuleManager;
import com.selvovel.HttpError;
import com.selvovel.StatusViewController;
import com.selvovel.baserent.ActivityLauncher;
import com.selvovel.baserent.ApiUrls;
import com.selvovel.baserent.BaseFragment;
import com.selvovel.baserent.ConfigLoader;
import com.selvovel.baserent.IBaseRentModule;
import com.selvovel.baserent.UserManager;
import com.selvovel.baserent.city.CityInfoEntity;
import com.selvovel.dbm.R;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.statistics.StatisManager;
import com.selvovel.dbm.ui.view.SettingView;
import com.selvovel.dbm.ui.view.XinImageView;
import com.selvovel.dbm.utils.PageUtils;
import com.selvovel.dbm.utils.ToastUtils;
import com.selvovel.ownerrent.user.followcar.MyFollowCarActivity;
import com.selvovel.ownerrent.user.order.MyOrdersActivity;
import com.selvovel.ownerrent.user.reserve.MyReserveListActivity;

import java.util.HashMap;
import java.util.Map;

public class MineFragment extends BaseFragment {

    @BindView(R.id.ivUserPic)
    XinImageView ivUserPic;
    @BindView(R.id.tvUserNmae)
    TextView tvUserNmae;
    @BindView(R.id.rlAvatrAndName)
    RelativeLayout rlAvatrAndName;
    @BindView(R.id.tvFllowNum)
    TextView tvFllowNum;
    @BindView(R.id.rlAttention)
    LinearLayout rlAttention;
    @BindView(R.id.svMyOrder)
    SettingView svMyOrder;
    @BindView(R.id.svReseve)
    SettingView svReseve;
    @BindView(R.id.svFeedBack)
    SettingView svFeedBack;
    @BindView(R.id.svQuestion)
    SettingView svQuestion;
    @BindView(R.id.svSetting)
    SettingView svSetting;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.svMyHalfCar)
    SettingView svMyHalfCar;

    private String financeUrl;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public StatusViewController createDelegate(View root) {
        // The root view is cast to FrameLayout, so the layout's root must be a FrameLayout or this
        // throws ClassCastException.
        return new StatusViewController((FrameLayout) root);
    }

    @Override
    public void initView(View rootView) {
        // 添加原型圆角
        ivUserPic.setCorner(Integer.MAX_VALUE);
        // The placeholder avatar is inflated through VectorDrawableCompat so the vector resource
        // resolves against the activity's theme.
        ivUserPic.setImageDrawable(VectorDrawableCompat.create(activity.getResources(),R.drawable.ic_head, activity.getTheme()));
    }

    /**
     * This fires on hide as well as show; only a shown tab refreshes. A fragment shown again after
     * being hidden gets no onResume, which is why both hooks refresh.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isHidden()){
            refreshUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipping a hidden fragment means a tab resumed in the background sends no request.
        if (!isHidden()){
            refreshUserInfo();
        }
    }

    private void refreshUserInfo(){
        // The logged-in path shows the locally stored number at once, then asks the server for the
        // full profile.
        if (UserManager.getInstance().isLoggedIn()){
            String mobileNumber = UserManager.getInstance().getUserEntity().mobile;
            try {
                // Masking keeps the first three characters and everything from index 8, so
                // 12345678901 becomes 123*****901. A number shorter than 8 characters throws in
                // substring, the catch logs it, and the previous text stays. An empty number shows
                // the login prompt instead.
                tvUserNmae.setText(TextUtils.isEmpty(mobileNumber)?"点击头像登录":mobileNumber.substring(0,3)+ "*****"+ mobileNumber.substring(8,mobileNumber.length()));
            }catch (Exception e){
                e.printStackTrace();
            }
            // Runs even when masking failed, because the exception is caught inside the try.
            loadUserInfo();
        }else {
            showLoggedOutState();
        }
    }

    /**
     * Also hides the finance row, so a row left over from an earlier login disappears after
     * logout.
     */
    private void showLoggedOutState(){
        tvUserNmae.setText("点击头像登录");
        tvFllowNum.setText("0");
        svMyHalfCar.setVisibility(View.GONE);
    }

    private void loadUserInfo(){
        Map<String, Object> params = new HashMap<>();
        // Coordinates are sent only when both are nonzero. If either one is zero, neither geo
        // parameter is sent.
        CityInfoEntity mCity = ModuleManager.getInstance().getModule(IBaseRentModule.class).getCityInfo();
        if (mCity.latitude != 0 && mCity.longitude != 0) {
            params.put("geo_lat", "" + mCity.latitude);
            params.put("geo_lon", "" + mCity.longitude);
        }
        HttpRequest.post(null, ApiUrls.userCenterUrl, params, new SimpleHttpCallback<UserInfoEntity>() {
            @Override
            protected void onData(int code, UserInfoEntity data, String msg) throws Exception {
                handleUserInfo(code, data, msg);
            }

            protected void handleUserInfo(int code, UserInfoEntity userInfo, String msg)throws Exception {
                // A null profile leaves every view as refreshUserInfo left it.
                if (userInfo != null){
                    // Replaces the masked number with the server's mobile field exactly as
                    // received.
                    tvUserNmae.setText(userInfo.mobile);
                    tvFllowNum.setText(userInfo.follow_car_count);
                    UserInfoEntity.UserFinancial financial = userInfo.financial;
                    // The row shows for any display value other than the string "0", including a
                    // null display. A missing financial block hides it.
                    if (null != financial && !"0".equals(financial.display)) {
                        // financeUrl keeps the last URL the server offered, and it is what the
                        // finance row's click opens.
                        financeUrl = financial.url;
                        svMyHalfCar.setVisibility(View.VISIBLE);
                        svMyHalfCar.setLeftDesc(financial.project);
                        svMyHalfCar.setRightDesc(financial.button);
                    } else {
                        svMyHalfCar.setVisibility(View.GONE);
                    }
                }
            }

            // Overriding without calling super skips any error handling in
            // SimpleHttpCallback.onError, so the views keep what refreshUserInfo set.
            @Override
            public void onError(HttpError error, int method) {
            }
        });
    }

    @OnClick({R.id.ivUserPic, R.id.rlAttention, R.id.svFeedBack, R.id.svMyHalfCar, R.id.svMyOrder, R.id.svQuestion, R.id.svReseve, R.id.svSetting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivUserPic:
                // An avatar tap needs a connection. It records the click and calls requestCity
                // with code 3, ignoring the result, and onActivityResult has no case for 3.
                if (!PageUtils.isNetworkAvailable(activity)) {
                    ToastUtils.showToastResId(R.string.net_error);
                    return;
                }
                StatisManager.getInstance().trackClick(this, "login_my");
                ModuleManager.getInstance().getModule(IBaseRentModule.class).requestCity(this, 3);
                break;
            case R.id.rlAttention:
                if (!PageUtils.isNetworkAvailable(activity)) {
                    ToastUtils.showToastResId(R.string.net_error);
                    return;
                }
                // When requestCity returns true, the list opens immediately. Otherwise the only
                // other route there is onActivityResult receiving RESULT_OK with code 4, and that
                // route opens the list without recording the click.
                if (ModuleManager.getInstance().getModule(IBaseRentModule.class).requestCity(this, 4)){
                    StatisManager.getInstance().trackClick(this, "attend_my");
                    startActivity(new Intent(activity, MyFollowCarActivity.class));
                }
                break;
            case R.id.svFeedBack:
                StatisManager.getInstance().trackClick(this, "opinion_my");
                startActivity(new Intent(getActivity(), FeedBackActivity.class));
                break;
            case R.id.svMyHalfCar:
                // The row becomes visible only in the branch that assigns financeUrl, so a visible
                // row has a URL from the latest response that showed it.
                ActivityLauncher.startWebView(this,financeUrl);
                StatisManager.getInstance().trackClick(this, "finance_my");
                break;
            case R.id.svMyOrder:
                // Orders and reservations skip the network check that followed cars and help
                // perform.
                if (ModuleManager.getInstance().getModule(IBaseRentModule.class).requestCity(this, 5)){
                    StatisManager.getInstance().trackClick(this, "order_my");
                    startActivity(new Intent(activity, MyOrdersActivity.class));
                }
                break;
            case R.id.svQuestion:
                if (!PageUtils.isNetworkAvailable(activity)) {
                    ToastUtils.showToastResId(R.string.net_error);
                    return;
                }
                StatisManager.getInstance().trackClick(this, "qa_my");
                // The help page address is read from the config entry keyed "49".
                ActivityLauncher.startWebView(this,ConfigLoader.getConfigString("49"));
                break;
            case R.id.svReseve:
                if (ModuleManager.getInstance().getModule(IBaseRentModule.class).requestCity(this, 6)){
                    StatisManager.getInstance().trackClick(this, "appoint_my");
                    startActivity(new Intent(activity, MyReserveListActivity.class));
                }
                break;
            case R.id.svSetting:
                StatisManager.getInstance().trackClick(this, "set_my");
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so backing out of the requestCity flow opens
        // nothing.
        if (resultCode!= Activity.RESULT_OK){
            return;
        }
        // request codes match those passed to requestCity in onViewClicked
        switch (requestCode){
            case 4:
                startActivity(new Intent(activity, MyFollowCarActivity.class));
                break;
            case 5:
                startActivity(new Intent(activity, MyOrdersActivity.class));
                break;
            case 6:
                startActivity(new Intent(activity, MyReserveListActivity.class));
                break;
        }
    }

    @Override
    public String getPageName() {
        return "xczz_13";
    }
}
