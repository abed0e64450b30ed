/*
 * Runs the launch screen. After the storage permission step it requests an advert, shows its image
 * with a skip countdown, and then moves on to the main screen or to city selection. Each exit path
 * goes through jumpToNext, openAdvert or goMain, and each of these reads the current city from
 * IBaseRentModule and checks is_zz or is_u2_zz. The jumpAfterStop flag decides whether onStop
 * finishes this activity. It stays alive only while city selection is pending, so the "changecity"
 * local broadcast registered in initData can still reach it and call goMain.
 */
package com.selvovel.ownerrent.splash;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.load.DecodeFormat;
import com.selvovel.AppConfig;
import com.selvovel.HttpError;
import com.selvovel.ModuleManager;
import com.selvovel.StatusViewController;
import com.selvovel.activity.WebViewActivity;
import com.selvovel.baserent.ApiUrls;
import com.selvovel.baserent.BaseActivity;
import com.selvovel.baserent.IBaseRentModule;
import com.selvovel.baserent.city.CityInfoEntity;
import com.selvovel.baserent.city.SelectCityActivity;
import com.selvovel.dbm.R;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.statistics.StatisManager;
import com.selvovel.dbm.utils.DeviceUtils2;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.dbm.utils.LogUtils2;
import com.selvovel.dbm.utils.SpUtils;
import com.selvovel.ownerrent.main.MainActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * SplashActivity.java
 * 启动页面,如果有广告,显示广告位,点击能跳转到H5,
 * 判断当前城市信息,如果城市不在开通的城市范围中,需要跳转到选择城市的页面.
 */
public class SplashActivity extends BaseActivity {
    /**
     * Requested through DeviceUtils2 in afterInjectView before the advert is fetched.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    @BindView(R.id.rlAdvert)
    View rlAdvert;
    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.tvSkip)
    TextView tvSkip;

    /**
     * 是否在onStop中结束页面
     */
    private boolean jumpAfterStop = true;

    /**
     * 跳过的倒计时
     */
    class SkipCountDown extends CountDownTimer {
        /**
         * Guards startCountDown, so a second image callback cannot restart the timer and reset the
         * remaining time.
         */
        private boolean started = false;

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         */
        public SkipCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Rounds to the nearest second rather than truncating: with 4980 ms left this gives
            // 4.98, shown as "跳过 5s".
            int second = Math.round(millisUntilFinished / 1000f);
            if (tvSkip != null) {
                tvSkip.setText("跳过 " + second + "s");
            }
        }

        @Override
        public void onFinish() {
            // The last tick may not arrive before onFinish, so the label is set to 1s here.
            // Navigation only happens while the view binding still holds tvSkip.
            if (tvSkip != null) {
                tvSkip.setText("跳过 " + 1 + "s");
                jumpToNext();
            }
        }

        /**
         * 启动倒计时
         */
        public void startCountDown() {
            // The label is shown even when the timer is already running, so calling this twice is
            // harmless.
            tvSkip.setVisibility(View.VISIBLE);
            if (started) {
                LogUtils2.logInfo("SplashActivity", "CountDownTimer 已经开始倒计时了,拒绝重新开始倒计时");
                //已经开始倒计时了,拒绝重新开始倒计时
            } else {
                start();
                started = true;
            }
        }
    }

    /**
     * Receives the local "changecity" broadcast. Because jumpToNext and openAdvert keep this
     * activity alive while city selection is open, the broadcast can lead here, and goMain runs
     * with the city read again from the module.
     */
    private BroadcastReceiver changeCityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            CityInfoEntity cityInfo = ModuleManager.getInstance()
                    .getModule(IBaseRentModule.class)
                    .getCityInfo();
            goMain(cityInfo);
            LogUtils2.logDebug("CHANGECITY", "splash_received");
        }
    };

    @Override
    public void initData(Bundle savedInstanceState) {
        // Unregistered in onDestroy, so the receiver lives exactly as long as this activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(changeCityReceiver,
                new IntentFilter("changecity"));
        LogUtils2.logDebug("CHANGECITY", "splash-registerReceiver");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public StatusViewController createPresenter(View rootView) {
        return new StatusViewController(this);
    }

    @Override
    public void afterInjectView(View rootView) {
        // When this screen is not the root of its task, it closes at once, and no advert or start
        // tracking happens.
        if (!isTaskRoot()) {
            finish();
        } else {
            // If requestPermissions returns true, the advert is fetched now. Otherwise
            // onRequestPermissionsResult calls requestAdvert, whatever the grant results are.
            if (DeviceUtils2.requestPermissions(PERMISSIONS, this)) {
                requestAdvert();
            }
            StatisManager.getInstance().trackQuitApp("start");
        }
    }

    private void requestAdvert() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", "2");
        HttpRequest.post(null, ApiUrls.ADVERT_URL, params, new SimpleHttpCallback<AdvertBean>() {

            // Created in onAdvertData before the image loads, so the image target and both click
            // listeners share the same timer.
            SkipCountDown countDown;

            @Override
            protected void onData(int status, AdvertBean data, String content) throws Exception {
                onAdvertData(status, data, content);
            }

            protected void onAdvertData(int status, AdvertBean bean, String content) throws Exception {
                // 展示广告
                if (bean == null ||
                        bean.stay_ms <= 0 ||
                        bean.pic == null) {
                    jumpToNext();
                    return;
                }
                rlAdvert.setVisibility(View.VISIBLE);
                //统计广告位出现
                StatisManager.getInstance().trackShow(SplashActivity.this, "screen_pic_expo", new String[]{"adid", bean.activity_id}, null);
                // Ticks once per second for stay_ms. It starts only in showImage, so the stay time
                // counts from when the picture appears, not from when the response arrives.
                countDown = new SkipCountDown(bean.stay_ms, 1000);
                ImageLoader.getInstance()
                        .buildRequest(getContext(), bean.pic, DecodeFormat.PREFER_RGB_565, null, null, null, null)
                        .into(new ViewTarget(ivImg) {
                            @Override
                            public void onResourceReady(Object resource, GlideAnimation animation) {
                                showImage((Bitmap) resource, animation);
                            }

                            public void showImage(Bitmap bitmap, GlideAnimation<? super Bitmap> transition) {
                                ((ImageView) view).setImageBitmap(bitmap);
                                countDown.startCountDown();
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable drawable) {
                                // A failed image load still moves on, so the screen does not stay
                                // on an empty advert.
                                super.onLoadFailed(e, drawable);
                                jumpToNext();
                            }
                        });
                ivImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openAdvert(bean.url);
                        // Cancelled so the timer's onFinish cannot also call jumpToNext after the
                        // advert has been opened.
                        countDown.cancel();
                        //统计广告位进入
                        StatisManager.getInstance().trackClick(SplashActivity.this, "screen_pic_click", "adid", bean.activity_id);
                    }
                });
                tvSkip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelled first so onFinish does not navigate a second time.
                        countDown.cancel();
                        jumpToNext();
                    }
                });
            }

            @Override
            public void onError(HttpError error, int status) {
                LogUtils2.logInfo("Advert", status + " 广告位的信息加载失败");
                // Any request failure skips the advert and goes straight to routing.
                jumpToNext();
            }
        });
    }

    final void jumpToNext() {
        CityInfoEntity cityInfo = ModuleManager.getInstance()
                .getModule(IBaseRentModule.class)
                .getCityInfo();
        // Either flag equal to "1" lets the city into the main screen. Writing "1".equals also
        // treats a null flag as not open.
        if ("1".equals(cityInfo.is_zz) ||
                "1".equals(cityInfo.is_u2_zz)) {
            // 定位的城市可以打开MainActivity
            goMain(cityInfo);
        } else {
            // Keeps this activity alive after it is hidden, so the changecity broadcast can still
            // reach it.
            jumpAfterStop = false;
            Intent selectCity = buildSelectCityIntent();
            startActivity(selectCity);
            //使用xml的动画
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    private void openAdvert(String url) {
        CityInfoEntity cityInfo = ModuleManager.getInstance()
                .getModule(IBaseRentModule.class)
                .getCityInfo();
        if ("1".equals(cityInfo.is_zz) ||
                "1".equals(cityInfo.is_u2_zz)) {
            // 定位的城市可以打开MainActivity，并传递广告URL
            jumpAfterStop = true;
            LogUtils2.logInfo("SPKEY_CITYINFO", "splashcity:" + cityInfo);
            SpUtils.putObject("spkey_cityinfo", cityInfo);
            Intent content = new Intent(getContext(), MainActivity.class)
                    .putExtras(getIntent());
            Intent advert = new Intent(getContext(), WebViewActivity.class)
                    .putExtra("url", url);
            // startActivities puts the WebView on top, so leaving the advert returns to
            // MainActivity. The incoming extras are forwarded to MainActivity only.
            startActivities(new Intent[]{content, advert});
            //使用xml的动画
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } else {
            // 定位的城市不可以直接进入app，跳转去选择城市，并传递广告URL
            jumpAfterStop = false;
            Intent selectCity = buildSelectCityIntent();
            Intent advert = new Intent(getContext(), WebViewActivity.class)
                    .putExtra("url", url);
            // Builds the same stack with city selection beneath the advert. jumpAfterStop was
            // cleared, so this activity survives to receive changecity.
            startActivities(new Intent[]{selectCity, advert});
            //使用xml的动画
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    private Intent buildSelectCityIntent() {
        // The incoming intent's extras are copied first, so useBroadcastReceiver, back and url
        // keep the values set after them.
        return new Intent(AppConfig.getAppContext(), SelectCityActivity.class)
                .putExtras(getIntent())
                .putExtra("useBroadcastReceiver", true)
                .putExtra("back", false)
                .putExtra("url", ApiUrls.SELECT_CITY_URL);
    }

    /**
     * Saves the city under spkey_cityinfo before MainActivity starts, and forwards this activity's
     * incoming extras to it.
     */
    private void goMain(CityInfoEntity cityInfo) {
        jumpAfterStop = true;
        LogUtils2.logInfo("SPKEY_CITYINFO", "splashcity:" + cityInfo);
        SpUtils.putObject("spkey_cityinfo", cityInfo);
        startActivity(new Intent(getContext(), MainActivity.class)
                .putExtras(getIntent()));
        //使用xml的动画
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Finishes once hidden unless city selection is pending, so Back from MainActivity does
        // not return to the splash.
        if (jumpAfterStop) {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 权限请求结束后，请求广告数据
        requestAdvert();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(changeCityReceiver);
    }

    @Override
    public String getPageName() {
        return "";
    }
}
