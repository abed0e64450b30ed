/*
 * Hosts four bottom tabs, keyed by radio-button id, in one fragment container: a home page, a
 * used-car list, a new-car list and a personal page. Start-up turns an update-type request into an
 * update check. When no forced update dialog stands in the way, a popup advert is fetched and
 * shown at once on the home tab, or held until home is tapped. One scroll lifecycle, shared by
 * both car lists, slides the tab bar away and back while resizing the content's bottom margin. It
 * also uploads location and push state, may switch or query the city, persists city broadcasts,
 * forwards intents naming a next activity and exits on a double back press.
 */
package com.selvovel.ownerrent.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import cn.jpush.android.api.JPluginPlatformInterface;
import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.load.DecodeFormat;
import com.selvovel.AppConfig;
import com.selvovel.GsonHelper;
import com.selvovel.HttpError;
import com.selvovel.ModuleManager;
import com.selvovel.ViewDelegate;
import com.selvovel.baserent.ActivityLauncher;
import com.selvovel.baserent.ApiUrls;
import com.selvovel.baserent.BaseActivity;
import com.selvovel.baserent.ConfigLoader;
import com.selvovel.baserent.IBaseRentModule;
import com.selvovel.baserent.brand.BrandEntity;
import com.selvovel.baserent.city.CityInfoEntity;
import com.selvovel.baserent.city.CityRentEntity;
import com.selvovel.baserent.location.LocationUtils;
import com.selvovel.dbm.R;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.statistics.StatisManager;
import com.selvovel.dbm.ui.view.XinImageView;
import com.selvovel.dbm.utils.AppManager;
import com.selvovel.dbm.utils.CommonDialog;
import com.selvovel.dbm.utils.DeviceUtils2;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.dbm.utils.LayeredDrawable;
import com.selvovel.dbm.utils.LogUtils2;
import com.selvovel.dbm.utils.NumberUtils;
import com.selvovel.dbm.utils.SpUtils;
import com.selvovel.dbm.utils.ToastUtils;
import com.selvovel.dbm.utils.ViewUtils2;
import com.selvovel.fingerprint.DeviceFingerprint;
import com.selvovel.ownerrent.common.SearchStatisBean;
import com.selvovel.ownerrent.findcar.FindcarFragment;
import com.selvovel.ownerrent.findcar.FindcarLifecycle;
import com.selvovel.ownerrent.findcar.FindcarSearchCallback;
import com.selvovel.ownerrent.findcar.entity.NameValuePair;
import com.selvovel.ownerrent.home.HomeFragment;
import com.selvovel.ownerrent.search.SearchHotEntity;
import com.selvovel.ownerrent.splash.AdvertBean;
import com.selvovel.ownerrent.user.MineFragment;
import com.selvovel.updatelib.UpdateBuilder;
import com.selvovel.updatelib.utils.AlertDialogHelper;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/***
 * 底导主页
 * 四个tab，二手/新车列表滚动时底部Tab可动态隐藏/显示
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, FindcarSearchCallback {

    /**
     * Container that every tab fragment is added to. Its bottom margin is animated between 0 and
     * 50dp so the content can use the space the sliding tab bar frees.
     */
    @BindView(R.id.frmLayTabContent)
    FrameLayout frmLayTabContent;
    @BindView(R.id.f1)
    RadioButton f1;
    @BindView(R.id.f2)
    RadioButton f2;
    @BindView(R.id.f3)
    RadioButton f3;
    @BindView(R.id.f4)
    RadioButton f4;
    @BindView(R.id.rgTabGroup)
    RadioGroup rgTabGroup;

    /**
     * Line above the tab bar. It is hidden while the bar slides away and shown again when the bar
     * returns or a tab is switched.
     */
    @BindView(R.id.divider)
    View divider;

    /**
     * Advert dialog and its content view, held when the advert image finished loading while a tab
     * other than home was checked. showPendingAdDialog shows them once and then clears both.
     */
    AlertDialog adDialog;
    View adView;


    /**
     * Maps each tab's radio-button id to its fragment. onCheckedChanged uses the same id, as a
     * decimal string, as the fragment tag, so these ids must match the tags that restoreFragments
     * builds.
     */
    private SparseArray<Fragment> fragmentMap = new SparseArray<Fragment>(4);
    /**
     * Fragment now on screen. It is null only before the first tab check, so the first switch has
     * nothing to hide.
     */
    private Fragment currentFragment;

    //推送相关
    private JPluginPlatformInterface pushInterface;

    /**
     * Millisecond time of the back press that last showed the exit hint. It starts at 0, so the
     * first press always shows the hint.
     */
    private double lastBackPressTime;//上一次点击返回键的时间


    /**
     * Handles local "changecity" broadcasts, including the one postUserInfo sends. It reads the
     * city from the module rather than from the intent's "city" extra, and stores it under
     * "spkey_cityinfo".
     */
    private BroadcastReceiver cityChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils2.logDebug("CHANGECITY", "main-received");
            //保存当前城市信息
            CityInfoEntity entity = ModuleManager.getInstance().getModule(IBaseRentModule.class).getCityInfo();
            LogUtils2.logInfo("SPKEY_CITYINFO", "maincity:" + entity);
            SpUtils.putObject("spkey_cityinfo", entity);
        }
    };



    /**
     * Kept as fields as well as in fragmentMap, because the scroll listener, onSearch and
     * restoreFragments call these two instances directly.
     */
    private FindcarFragment usedCarFragment;
    private FindcarFragment newCarFragment;

    @Override
    public void registerCityReceiver(Bundle savedInstanceState) {
        // Only in-process local broadcasts reach this receiver. It is unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(cityChangeReceiver, new IntentFilter("changecity"));
        LogUtils2.logDebug("CHANGECITY", "main-registerReceiver");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public ViewDelegate createDelegate(View rootView) {
        return null;
    }


    @Override
    public void afterInjectView(View rootView) {
        setStatusBarColor(Color.WHITE);

        // Push plugin object. It is forwarded onStart, onStop and onActivityResult below.
        pushInterface = new JPluginPlatformInterface(getApplicationContext());

        //选中状态改变监听
        rgTabGroup.setOnCheckedChangeListener(this);
        // The checked-change listener is already set, so the f1.setChecked(true) below runs
        // onCheckedChanged at once. fragmentMap must therefore be filled before that call.
        fragmentMap.put(R.id.f1, new HomeFragment());
        usedCarFragment = new FindcarFragment();
        Bundle usedCarArgs = new Bundle(1);
        // "newused" 1 makes this fragment the used-car list and 2 makes the next one the new-car
        // list. onSearch relies on the used list sitting under f2 and the new list under f3.
        usedCarArgs.putInt("newused", 1);
        usedCarFragment.setArguments(usedCarArgs);
        newCarFragment = new FindcarFragment();
        Bundle newCarArgs = new Bundle(1);
        newCarArgs.putInt("newused", 2);
        newCarFragment.setArguments(newCarArgs);
        fragmentMap.put(R.id.f2, usedCarFragment);
        fragmentMap.put(R.id.f3, newCarFragment);
        fragmentMap.put(R.id.f4, new MineFragment());

        // Click handling runs alongside the checked-change listener. Clicks fire even on an
        // already-checked tab, so tapping home again can still show a held advert.
        f1.setOnClickListener(this);
        f2.setOnClickListener(this);
        f3.setOnClickListener(this);
        f4.setOnClickListener(this);
        //默认选中
        f1.setChecked(true);
        // Starts the update-check and advert chain. postUserInfo sends a separate request that
        // does not wait on it.
        requestUpdateType();
        //上传用户信息到服务端
        postUserInfo();

        // Runs after the tabs exist, so a "nextactivity" of MainActivity can check a tab.
        handleIntent(getIntent());

        //初始化指纹
        DeviceFingerprint deviceFingerprint = new DeviceFingerprint.Builder(this)
                .setAppId("15")
                .setDebugMode(false)
                .setChannelId(AppConfig.channelId)
                .setUpdateInterval(NumberUtils.parseNumber(ConfigLoader.getConfigValue("54", "updateInterval", String.class)))
                .setRecentCall(NumberUtils.parseNumber(ConfigLoader.getConfigValue("54", "recentCall", String.class)))
                .build();

        // The module's city is dereferenced right away for its coordinates, so getCityInfo must
        // return an object here.
        final CityInfoEntity entity = ModuleManager.getInstance().getModule(IBaseRentModule.class).getCityInfo();

        deviceFingerprint.setLocation(String.valueOf(entity.latitude), String.valueOf(entity.longitude));

        deviceFingerprint.start();

        // After 2000 ms, if the activity is not finishing and notifications are off, a dialog
        // offers to open this app's details page in system settings.
        rgTabGroup.postDelayed(new Runnable() {
            @Override
            public void run() {
                //没有打开通知则弹框提示打开
                if (!MainActivity.this.isFinishing() && !DeviceUtils2.isNotificationAllowed(getContext())) {
                    final CommonDialog dialog = new CommonDialog(getContext());
                    dialog.setItems(new String[]{"通知”可能包括提醒、声音和图标标记。这些可在“设置”中配置。"}, new AdapterView.OnItemClickListener[0]).setCancelButton("不允许", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.getDialog().dismiss();
                        }
                    }).setConfirmButton("允许", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Any exception from building or starting the settings intent is
                            // logged, and the dialog still closes.
                            try {
                                Intent intent = new Intent();
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            } catch (Exception e) {
                                LogUtils2.logException("MainActivity", e);
                            }
                            dialog.getDialog().dismiss();
                        }
                    });
                }
            }
        }, 2000);

        // 列表滚动时收起/展开底部Tab
        FindcarLifecycle lifecycle = new FindcarLifecycle() {
            // Read once when the listener is built and shared by both animations. Each update
            // writes the params back with setLayoutParams so the container lays out again.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) frmLayTabContent.getLayoutParams();
            @Override
            public void start() {
                // Acts only when the bar is offset. The animated fraction runs from 0 to 1, so the
                // bottom margin grows from 0 to 50dp. For example, at density 3 it goes from 0 to
                // 150 px while translationY returns to 0. The divider reappears at the end.
                if (rgTabGroup.getTranslationY() != 0) { // 底部Tab(包括分割线)是否完全显示
                    rgTabGroup.animate().translationY(0).setDuration(300).setInterpolator(new AccelerateInterpolator()).withLayer().setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            divider.setVisibility(View.VISIBLE);
                        }
                    }).setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            layoutParams.setMargins(0, 0, 0, (int) ((float) animation.getAnimatedValue() * (50f * AppConfig.density)));
                            frmLayTabContent.setLayoutParams(layoutParams);
                        }
                    });

                }
            }

            @Override
            public void stop() {
                // The bar hides only on the two car-list tabs, so scrolling on the home or
                // personal page leaves it alone.
                int checked = rgTabGroup.getCheckedRadioButtonId();
                if (checked == R.id.f2 || checked == R.id.f3) { // 只在二手、新车列表收缩底部Tab
                    divider.setVisibility(View.GONE);
                    // The bar slides down by 50dp while the margin shrinks as (1 - fraction) times
                    // 50dp. At density 2 that is 100 px at the start and 0 px at the end.
                    rgTabGroup.animate().translationY(50f * AppConfig.density).setDuration(300).setInterpolator(new DecelerateInterpolator()).withLayer().setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            divider.setVisibility(View.GONE);
                        }
                    }).setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            layoutParams.setMargins(0, 0, 0, (int) ((1 - (float) animation.getAnimatedValue()) * (50f * AppConfig.density)));
                            frmLayTabContent.setLayoutParams(layoutParams);
                        }
                    });
                }
            }
        };
        // Both car lists share this one listener object, and with it one layoutParams instance.
        usedCarFragment.setScrollListener(lifecycle);
        newCarFragment.setScrollListener(lifecycle);
        // Any Throwable from starting location is ignored, so start-up goes on without it.
        try {
            // 定位
            LocationUtils.requestLocation(this, new LocationUtils.CityLocationListener());
        } catch (Throwable throwable) { }
    }

    /**
     * "nextactivity" holds a Class. MainActivity hands the "type" extra (default 0) to
     * ViewUtils2.checkRadioButton. Any other class is started with all of this intent's extras
     * copied. A null or non-Class value does nothing.
     */
    private void handleIntent(Intent intent) {
        Serializable serial = intent.getSerializableExtra("nextactivity");
        // The rgTabGroup check covers intents that arrive before views are bound.
        if (serial == MainActivity.class && rgTabGroup != null) {
            ViewUtils2.checkRadioButton(rgTabGroup, intent.getIntExtra("type", 0));
        } else if (serial instanceof Class) {
            startActivity(new Intent(this, (Class) serial).putExtras(intent));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Routes an intent delivered to the running instance the same way as the launch intent.
        // getIntent() is not updated here.
        handleIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();

        if ("release".equals("beta")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    String jpushRegIdInfo = "jpushregid:" + JPushInterface.getRegistrationID(getApplicationContext());
                    Log.i("jpushregid", jpushRegIdInfo);

                    String miuiRegIdInfo = "miui:" + com.xiaomi.mipush.sdk.MiPushClient.getRegId(getApplicationContext());
                    Log.i("jpushregid", miuiRegIdInfo);
                }
            }, 1000);
        }
        // Null-checked in case afterInjectView has not created the plugin.
        if (pushInterface != null) {
            pushInterface.onStart(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (pushInterface != null) {
            pushInterface.onStop(this);
        }
    }

    /**
     * 选中的Tab页面发生变化
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Stops any running bar animation so its update listener cannot overwrite the margin set
        // below.
        rgTabGroup.animate().cancel();
        //显示当前导航条
        divider.setVisibility(View.VISIBLE);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) frmLayTabContent.getLayoutParams();
        // A margin under 50dp means the bar is hidden or moving, so it is snapped fully visible.
        // For example, at density 2 a 40 px margin is below 100 and is reset to 100 px.
        if (layoutParams.bottomMargin < (int) (50f * AppConfig.density)) {
            rgTabGroup.setTranslationY(0);
            layoutParams.setMargins(0, 0, 0, (int) (50f * AppConfig.density));
            frmLayTabContent.setLayoutParams(layoutParams);
        }
        // 切换Fragment
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // A tab added by a transaction still pending (restoreFragments) is found below, not added twice.
        supportFragmentManager.executePendingTransactions();

        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        //隐藏当前fragment
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }

        // The tag is the radio id as a decimal string, the same form restoreFragments uses.
        int checkedRadioButtonId = group.getCheckedRadioButtonId();
        String tag = String.valueOf(checkedRadioButtonId);

        // fragmentMap must hold every id the group can check. A missing id would return null, and
        // the getView call below would then fail.
        currentFragment = fragmentMap.get(checkedRadioButtonId);
        //当前fragment已经加载
        if (currentFragment.getView() != null) {
            transaction.show(currentFragment);
        } else {//fragment未加载
            //先检测下此tag是否已经缓存了
            Fragment fragment = supportFragmentManager.findFragmentByTag(tag);
            if (fragment == null) {
                //没有缓存 直接加载添加即可
                transaction.add(R.id.frmLayTabContent, currentFragment, tag);
            } else  {
                if (fragment == currentFragment) {
                    //是同一个fragment 直接显示
                    transaction.show(fragment);
                } else {
                    //缓存的和现在的不同
                    transaction.remove(fragment);
                    transaction.add(R.id.frmLayTabContent, currentFragment, tag);
                }
            }
        }

        // commit is asynchronous. The executePendingTransactions call at the start of the next
        // switch runs it.
        transaction.commit();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each tab reports a "switch_tab" click with its own operation code. Only home also tries
        // to show a held advert.
        switch (v.getId()){
            case R.id.f1:
                showPendingAdDialog();
                StatisManager.getInstance().trackClick(this, "switch_tab", "operation","1");
                break;
            case R.id.f2:
                StatisManager.getInstance().trackClick(this, "switch_tab", "operation","4");
                break;
            case R.id.f3:
                StatisManager.getInstance().trackClick(this, "switch_tab", "operation","5");
                break;
            case R.id.f4:
                StatisManager.getInstance().trackClick(this, "switch_tab", "operation","3");
                break;

        }
    }


    /**
     * Sends the city coordinates, the push registration id and a "1"/"0" notification flag. On
     * reply it writes "dns" onto the city object. If neither "zz_city" nor "is_u2_zz" is "1", it
     * either takes over the server's city_info when that city's is_zz is "1", or opens city
     * selection. Errors are ignored.
     */
    private void postUserInfo() {
        final CityInfoEntity cityInfo = ModuleManager.getInstance().getModule(IBaseRentModule.class).getCityInfo();
        Map<String, Object> params = new HashMap<>();
        params.put("geo_lat", cityInfo.latitude);
        params.put("geo_lon", cityInfo.longitude);
        params.put("reg_id", JPushInterface.getRegistrationID(this));
        params.put("notice_flag", DeviceUtils2.isNotificationAllowed(this) ? "1" : "0");
        HttpRequest.post(null, ApiUrls.UPLOAD_USER_INFO, params, new SimpleHttpCallback<String>() {
            @Override
            protected void onData(int code, String data, String msg) throws Exception {
                JSONObject object = new JSONObject(data);

                CityInfoEntity info = GsonHelper.getInstance().fromJson(object.optString("city_info"), CityInfoEntity.class);
                cityInfo.dns = object.optString("dns");
                if (!"1".equals(object.optString("zz_city")) && !"1".equals(object.optString("is_u2_zz"))) {
                    if ("1".equals(info.is_zz)) {
                        // 切换、定位
                        cityInfo.city_name = info.city_name;
                        cityInfo.city_id = info.city_id;
                        cityInfo.province_id = info.province_id;
                        cityInfo.is_zz = info.is_zz;
                        cityInfo.is_u2_zz = info.is_u2_zz;
                        Intent intent = new Intent("changecity");
                        intent.putExtra("city", cityInfo);
                        LocalBroadcastManager.getInstance(AppConfig.getAppContext()).sendBroadcast(intent);
                        LogUtils2.logDebug("CHANGECITY", "home-sendReceiver");

                    } else {
                        // 再询问
                        CityRentEntity item = new CityRentEntity();
                        item.setCityid(null);
                        item.setCityname(cityInfo.city_name + ConfigLoader.getConfigValue("50", "city_hint", String.class));
                        ActivityLauncher.startSelectCityWithEntity(MainActivity.this.getContext(), item, true, false);
                    }
                }
            }

            @Override
            public void onError(HttpError error, int what) {

            }
        });
    }

    /**
     * An available update does nothing here, because the custom dialog below decides. No update,
     * or an error, goes straight to the advert. So the advert is requested only after the update
     * step ends without forcing.
     */
    private UpdateBuilder.OnUpdateListener updateListener = new UpdateBuilder.OnUpdateListener() {
        @Override
        public void onHasUpdate(boolean isForce) {

        }

        @Override
        public void onNoneUpdate() {
            showPopupAdvert();
        }

        @Override
        public void onError(int error, String msg) {
            showPopupAdvert();
        }
    };

    private void requestUpdateType() {
        HttpRequest.post(null, ApiUrls.UPDATE_TYPE, null, new SimpleHttpCallback<String>() {
            @Override
            protected void onData(int code, String data, String msg) throws Exception {
                // type为3时强制弹出升级提示
                JSONObject object = new JSONObject(data);
                // A "type" of "3" forces the update dialog. A failed request falls back to a
                // normal check.
                boolean forced = "3".equals(object.optString("type"));
                checkUpdate(forced);
            }

            @Override
            public void onError(HttpError error, int what) {
                checkUpdate(false);
            }
        });
    }

    private void checkUpdate(final boolean forced) {
        final UpdateBuilder updateBuilder = new UpdateBuilder(this);
        // If the builder's private mDeviceID is empty, reflection fills it with the channel id.
        // Any reflection failure is logged and the check goes on.
        try {
            // 设备ID为空时通过反射补上
            Field deviceIDField = updateBuilder.getClass().getDeclaredField("mDeviceID");
            deviceIDField.setAccessible(true);
            if (TextUtils.isEmpty((CharSequence) deviceIDField.get(updateBuilder))) {
                deviceIDField.set(updateBuilder, AppConfig.channelId);
            }
        } catch (Exception e) {
            LogUtils2.logException("MainActivity", e);
        }
        updateBuilder.setDebugMode(false)
                .cityId(ModuleManager.getInstance().getModule(IBaseRentModule.class).getCityInfo().city_id)
                .setUpdateShowTimes(forced ? Integer.MAX_VALUE : 2)
                .nb(AppConfig.channelId)
                .onUpdateCustomUIListener(new UpdateBuilder.OnUpdateCustomUIListener() {
                    @Override
                    public void onUpdateCustomUI(final boolean isForceUpdate, String title, String body) {
                        final AlertDialogHelper helper = new AlertDialogHelper(getContext());
                        // forced combines the server's flag with the library's flag. If either is
                        // set, the dialog cannot be cancelled and the cancel button exits the app.
                        // For example, type "3" with isForceUpdate false still gives a forced
                        // dialog.
                        helper.getDialog().setCancelable(!(forced | isForceUpdate));
                        helper.setGravity(Gravity.LEFT, Gravity.CENTER)
                                .setTitle(title).setBody(new String[]{body})
                                .setCancel((forced | isForceUpdate) ? "退出应用" : "暂不更新", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        helper.getDialog().dismiss();
                                        if (forced | isForceUpdate) {
                                            AppManager.getInstance().exitApp();
                                        } else {
                                            showPopupAdvert();
                                        }
                                    }
                                })
                                .setConfirm("立即更新", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        helper.getDialog().dismiss();
                                        if (forced | isForceUpdate) {
                                            // 强制更新时通过反射将is_force置为1
                                            try {
                                                Field f = updateBuilder.getClass().getDeclaredField("updateContentBean");
                                                f.setAccessible(true);
                                                Object updateContentBean = f.get(updateBuilder);
                                                Field is_force = updateContentBean.getClass().getDeclaredField("is_force");
                                                is_force.setAccessible(true);
                                                is_force.setInt(updateContentBean, 1);
                                            } catch (Exception e) {
                                                LogUtils2.logException("MainActivity", e);
                                            }
                                        } else {
                                            showPopupAdvert();
                                        }
                                        // Runs in both branches. In the non-forced branch it runs
                                        // after the advert request has started.
                                        updateBuilder.downloadInstallApk();
                                    }
                                });
                        // Set after the dialog is built so an outside tap cannot close it.
                        helper.getDialog().setCanceledOnTouchOutside(false);
                    }
                })
                .onUpdateListener(updateListener)
                .build();
    }

    /**
     * Asks for popup type "1". A failure is only logged, with its request code.
     */
    private void showPopupAdvert() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", "1");
        HttpRequest.post(null, ApiUrls.HOME_POPUP_AD, params, new SimpleHttpCallback<AdvertBean>() {
            @Override
            protected void onData(int code, AdvertBean data, String msg) throws Exception {
                showAdvertDialog(data);
            }

            @Override
            public void onError(HttpError error, int what) {
                LogUtils2.logInfo("MainActivity", what + " 首页弹框的信息加载失败");
            }
        });
    }

    private void showAdvertDialog(final AdvertBean advert) {
        // Nothing is shown unless is_show is "1" and pic is set. The exposure event is recorded
        // after these checks, before the image loads.
        if (advert == null || !"1".equals(advert.is_show) || advert.pic == null) {
            return;
        }
        StatisManager.getInstance().trackClick(this, "popup_home_expo", null, null);
        final View popupView = View.inflate(getContext(), R.layout.popu_home_ad, null);
        // Not cancelable, so back does not close it. Only the close icon does, or an image tap
        // when a URL is present.
        final AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.Dialog_Advert).create();
        dialog.setCancelable(false);
        View ivCancle = popupView.findViewById(R.id.ivCancle);
        XinImageView img = (XinImageView) popupView.findViewById(R.id.ivImg);
        img.setCorner((int) (5f * AppConfig.density));
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap with no URL does nothing, and the dialog stays open.
                if (!TextUtils.isEmpty(advert.url)) {
                    ActivityLauncher.startWebView(getContext(), advert.url);
                    StatisManager.getInstance().trackClickWithContext(MainActivity.this, "popup_click_home");
                    dialog.dismiss();
                }
            }
        });
        ivCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        final LayeredDrawable drawable = new LayeredDrawable(this);
        // The same LayeredDrawable is passed for all three drawable slots of the request, which
        // decodes as RGB_565.
        ImageLoader.getInstance().buildRequest(getContext(), advert.pic,
                DecodeFormat.PREFER_RGB_565, drawable, drawable, drawable, null).into(new com.bumptech.glide.request.target.ViewTarget(img) {
            @Override
            public void onResourceReady(Object resource, com.bumptech.glide.request.animation.GlideAnimation transition) {
                // The resource is cast to Bitmap, so the request must deliver a Bitmap.
                onBitmapReady((Bitmap) resource, transition);
            }

            public void onBitmapReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                ((ImageView) view).setImageBitmap(resource);
                // 首页Tab时直接弹出，否则等切回首页再弹
                if (rgTabGroup != null && ViewUtils2.getCheckedIndex(rgTabGroup) == 0) {
                    dialog.show();
                    dialog.setContentView(popupView);
                    LogUtils2.logInfo("MainActivity", "1次ShowAdDialog()");
                } else {
                    // Only the latest held advert is kept. A newer one replaces an earlier one
                    // that was never shown.
                    adDialog = dialog;
                    adView = popupView;
                }
            }
        });
    }

    /**
     * Uses the same show-then-setContentView order. Clearing both fields means a held advert
     * appears at most once.
     */
    private void showPendingAdDialog() {
        if (adDialog != null && adView != null) {
            adDialog.show();
            adDialog.setContentView(adView);
            adDialog = null;
            adView = null;
            LogUtils2.logInfo("MainActivity", "2次ShowAdDialog()");
        }
    }

    @Override
    public String getPageId() {
        return "";
    }

    @Override
    public void onSearch(int from, int type, int tabIndex, String cityId, BrandEntity brand, NameValuePair price, SearchHotEntity entity,
                         SearchStatisBean statisBean, long endTime, boolean emptyResult) {
        // A tabIndex of 1 targets the used-car list and checks f2. Any other value targets the
        // new-car list and checks f3. The search params are applied first, and checking the button
        // then runs onCheckedChanged to show the list if it was not already checked.
        if (tabIndex == 1) {
            usedCarFragment.applyExternalParams(from, type, cityId, brand, price, entity, statisBean, true, endTime, emptyResult);
            f2.setChecked(true);
        } else {
            newCarFragment.applyExternalParams(from, type, cityId, brand, price, entity, statisBean, true, endTime, emptyResult);
            f3.setChecked(true);
        }

    }

    // 两次退出提示应用
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键事件处理
        boolean flag;
        // A back press shows the hint and records the time unless it comes within 2000 ms of the
        // last hint, in which case the app exits. For example, after a hint at t=10000 a press at
        // 11500 exits, while one at 12500 shows the hint again. Returning true stops the default
        // back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            double newBackPressedTime = System.currentTimeMillis();
            String tip;
            if (newBackPressedTime - lastBackPressTime > 2000) {
                tip = "再按一次退出程序";
                ToastUtils.showToast(tip);
                lastBackPressTime = System.currentTimeMillis();
            } else {
                StatisManager.getInstance().trackQuitApp("exit");
                AppManager.getInstance().exitApp();
                StatisManager.getInstance().reportPlayerStop((MediaPlayer) null);
            }

            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }

        return flag;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in registerCityReceiver.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(cityChangeReceiver);
    }


    /**
     * Adds both car lists hidden, each under its tab's tag, so they can exist before their tab is
     * chosen. It stamps lastLoadTime when each is added. A list that already has a view is left
     * alone. A different instance found under the tag is removed first.
     */
    public void restoreFragments() {
        FragmentManager fm = getSupportFragmentManager();
        // A car tab added by a transaction still pending (a tab tap, an earlier home answer) is found below, not added twice.
        fm.executePendingTransactions();
        String usedtag = String.valueOf(R.id.f2);
        String newtag = String.valueOf(R.id.f3);
        FragmentTransaction transaction = fm.beginTransaction();

        Fragment used = fm.findFragmentByTag(usedtag);
        Fragment news = fm.findFragmentByTag(newtag);
        if (usedCarFragment.getView() == null) {
            if (used == null) {
                usedCarFragment.lastLoadTime = System.currentTimeMillis();
                transaction.add(R.id.frmLayTabContent, usedCarFragment, usedtag);
                transaction.hide(usedCarFragment);
            } else if (used != usedCarFragment) {
                transaction.remove(used);
                usedCarFragment.lastLoadTime = System.currentTimeMillis();
                transaction.add(R.id.frmLayTabContent, usedCarFragment, usedtag);
                transaction.hide(usedCarFragment);
            }

        }
        // Same rules for the new-car list under f3's tag.
        if (newCarFragment.getView() == null) {
            if (news == null) {
                newCarFragment.lastLoadTime = System.currentTimeMillis();
                transaction.add(R.id.frmLayTabContent, newCarFragment, newtag);
                transaction.hide(newCarFragment);
            } else if (news != newCarFragment) {
                transaction.remove(news);
                newCarFragment.lastLoadTime = System.currentTimeMillis();
                transaction.add(R.id.frmLayTabContent, newCarFragment, newtag);
                transaction.hide(newCarFragment);
            }
        }
        // Commits even when nothing was added, which leaves an empty transaction.
        transaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10001 is passed to the push plugin.
        if (requestCode == 10001) {
            pushInterface.onActivityResult(this, requestCode, resultCode, data);
        }
    }

}
