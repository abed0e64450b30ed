/*
 * Shows a city picker: the activity fetches the city list from the server and flattens it into
 * rows of letter headers and city groups, and a letter side bar jumps between those rows. The
 * starting city comes from the intent extra "city" or else from CityManager's stored city info,
 * and it sits in the second row under a "当前位置" header. If that row's city is missing,
 * locateCurrentCity posts the stored coordinates and rewrites the row's name and id. A tapped city
 * is handed back through CityBroadcast or as the activity result extra "location", as chosen by
 * the "useBroadcastReceiver" extra.
 */
package com.selvovel.dbm.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.ApiError;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.base.CityManager;
import com.selvovel.dbm.base.EventBus;
import com.selvovel.dbm.broadcast.CityBroadcast;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleCacheCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.AppConfig;
import com.selvovel.dbm.model.entity.response.CityEntity;
import com.selvovel.dbm.ui.adapter.CityListAdapter;
import com.selvovel.dbm.ui.view.SideBar;
import com.selvovel.dbm.ui.view.recyclerview.PinnedSectionRecycleView;
import com.selvovel.dbm.utils.ListUtils;
import com.selvovel.dbm.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 选择城市
 */
@NBSInstrumented
public class SelectCityActivity
        extends BaseActivity
        implements View.OnClickListener,
        EventBus.EventListener,
        TraceFieldInterface {
    /**
     * Shows the rows of cityItems. injectView binds it, and initCityList gives it the adapter both
     * as its data source and through setPinable.
     */
    PinnedSectionRecycleView cityList;
    //弹出的中间的字母
    TextView dialogText;
    //右边的字母索引
    SideBar sideBar;

    /**
     * Top bar views bound in injectView. Only backButton gets a click listener, and onClick treats
     * every click as a back press.
     */
    ViewGroup topBar;
    TextView titleText;
    Button backButton;
    Button rightButton;

    //注意：这里使用list而不是map，因为我们还需要加入几个
    private final List<CityEntity> cityItems = new ArrayList<>();
    /**
     * Built in initCityList over cityItems. Every later update of the list goes through this
     * adapter's refresh methods.
     */
    private CityListAdapter cityAdapter;
    /**
     * City shown under the "当前位置" header. afterInjectView fills it from the intent, or builds a
     * type 1 entry from CityManager.
     */
    private CityEntity currentCity;
    /**
     * When true, the picked city goes to CityBroadcast and no activity result is set.
     */
    private boolean useBroadcastReceiver;

    public SelectCityActivity() { }

    /**
     * Every view is looked up from root. afterInjectView and initCityList dereference these
     * fields, so this binding has to happen before them.
     */
    public void injectView(View root) {
        cityList = (PinnedSectionRecycleView) root.findViewById(R.id.lvCity);
        dialogText = (TextView) root.findViewById(R.id.tvDialog);
        sideBar = (SideBar) root.findViewById(R.id.sidebar);
        topBar = (ViewGroup) root.findViewById(R.id.topbar_relative);
        topBar = (ViewGroup) root.findViewById(R.id.topbar_relative);
        titleText = (TextView) root.findViewById(R.id.tv_title);
        backButton = (Button) root.findViewById(R.id.btn_back);
        rightButton = (Button) root.findViewById(R.id.btn_right);

        backButton.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_selectcity;
    }

    @Override
    public void afterInjectView(View root) {
        setLoadingEnabled(false);
        currentCity = (CityEntity) getIntent().getSerializableExtra("city");
        useBroadcastReceiver = getIntent().getBooleanExtra("useBroadcastReceiver", false);

        // With no city in the intent, a type 1 entry is built from CityManager's stored info. If
        // that info is null, no name or id is copied in.
        if (currentCity == null) {
            currentCity = new CityEntity();
            currentCity.type = 1;
            AppConfig.CityInfo cityInfo = CityManager.getInstance().getCityInfo();
            if (cityInfo != null) {
                currentCity.setCityname(cityInfo.cityname);
                currentCity.setCityid(cityInfo.cityid);
            }
        }

        // Pairs with unregister in onDestroy. The EventListener callbacks implemented below are
        // the network ones.
        EventBus.getInstance().register(this);

        titleText.setText("城市选择");
        rightButton.setVisibility(View.INVISIBLE);

        // Runs last because the list setup and its callbacks read currentCity and
        // useBroadcastReceiver, which are set above.
        initCityList();
    }

    /**
     * 初始化citylist
     */
    public void initCityList() {
        // The adapter is given cityItems itself, so rows that loadCityList appends later show up
        // after cityAdapter.refresh().
        cityAdapter = new CityListAdapter(this, cityItems);
        cityAdapter.setOnCityItemClickListener(new CityListAdapter.OnCityItemClickListener() {
            @Override
            public void onItemClick(CityEntity cityEntity) {
                // 定位中
                if (TextUtils.isEmpty(cityEntity.getCityid())) {
                    ToastUtils.show("定位中请稍后");
                    return;
                }

                // Both paths then call finish. The broadcast path sets no result, so a caller
                // waiting in onActivityResult gets the default RESULT_CANCELED.
                if (useBroadcastReceiver) {
                    CityBroadcast.getInstance().setCurrentCity(cityEntity);
                } else {
                    setResult(Activity.RESULT_OK, new Intent().putExtra("location", cityEntity));
                }
                finish();
            }
        });
        cityList.setAdapter(cityAdapter);
        cityList.setPinable(cityAdapter);

        // The side bar shows the touched letter in dialogText. onLetterChanged maps that letter to
        // an adapter row through getLetterPosition.
        sideBar.setTextView(dialogText);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnLetterChangedListener() {
            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public void onLetterChanged(String s) {
                int position = cityAdapter.getLetterPosition(s);
                // An offset of 0 puts the matched row flush with the top of the list.
                cityList.getLayoutManager().scrollToPositionWithOffset(position, 0);
            }
        });
        // The request is asynchronous, so rows appear only once its response arrives.
        loadCityList();
    }

    /**
     * 定位城市
     */
    private void locateCurrentCity() {
        // Adapter row 1 is the group that holds the current-location city, with row 0 as its
        // header. Each branch below therefore edits citys.get(0) of row 1 and redraws only that
        // row.
        AppConfig.CityInfo location = CityManager.getInstance().getCityInfo();
        if (location != null) {
            // The TreeMap keeps the parameters ordered by key, so geo_lat comes before geo_lon.
            TreeMap<String, Object> params = new TreeMap<>();
            params.put("geo_lat", location.latitude);
            params.put("geo_lon", location.longitude);
            HttpRequest.post(this, ApiUrls.LOCATE_CITY, params,
                    new SimpleCacheCallback<AppConfig.CityInfo>() {
                        @Override
                        protected void onData(int code, AppConfig.CityInfo data, String message) throws Exception {
                            onCityLocated(code, data, message);
                        }
                        @Override
                        public void onError(com.selvovel.HttpError error, int status_code) {
                            super.onError(error, status_code);
                            // Request failure: the location row reads "定位失败" and keeps its earlier
                            // id.
                            cityAdapter.getItems().get(1).citys.get(0).setCityname("定位失败");
                            cityAdapter.refreshItem(1);
                        }
                        protected void onCityLocated(int code, AppConfig.CityInfo cityInfo, String message)
                                throws Exception {
                            // A null payload counts as failure. Otherwise both id and name are
                            // copied, which gives the row a non-empty id so tapping it is
                            // accepted.
                            if (cityInfo == null){
                                cityAdapter.getItems().get(1).citys.get(0).setCityname("定位失败");
                                cityAdapter.refreshItem(1);
                            }else{
                                cityAdapter.getItems().get(1).citys.get(0).setCityid(cityInfo.cityid);
                                cityAdapter.getItems().get(1).citys.get(0).setCityname(cityInfo.cityname);
                                cityAdapter.refreshItem(1);
                            }
                        }
                    });
        } else {
            // The size check makes sure get(1) exists. Without stored coordinates the row is
            // marked failed and the user is asked to turn on GPS.
            if (ListUtils.size(cityAdapter.getItems()) > 1) {
                cityAdapter.getItems().get(1).citys.get(0).setCityname("定位失败");
                cityAdapter.refreshItem(1);
                ToastUtils.show("未获取到位置信息，请开启GPS");
            }
        }
    }

    /**
     * 加载城市列表
     */
    private void loadCityList() {
        // Posts with no parameters. The response maps each index letter to that letter's cities.
        HttpRequest.post(this, ApiUrls.CONTENT_CITY_LIST, null, new SimpleCacheCallback<ArrayMap<String, List<CityEntity>>>() {
            @Override
            protected void onData(int code, ArrayMap<String, List<CityEntity>> data, String message) throws Exception {
                onCityListLoaded(code, data,
                        message);
            }

            protected void onCityListLoaded(int code, ArrayMap<String, List<CityEntity>> cityMap,
                                            String message) throws Exception {

                //首先在列表最前面加入当前定位的城市
                if (cityMap == null) {
                    // A null map ends loading with a toast. The list stays empty and the side bar
                    // gets no letters.
                    ToastUtils.show("显示为空");
                    return;
                }
                // keySet here and entrySet below come from the same unmodified map, so the side
                // bar letters and the section headers follow one order.
                String[] letters = cityMap.keySet().toArray(new String[cityMap.keySet().
                        size()]);
                sideBar.setLetter(letters);
                List<CityEntity> currentCitys = new ArrayList<>();

                // Example: a response of {A:[a1,a2], B:[b1]} builds row 0 header "当前位置", row 1
                // group [current city], row 2 header "A", row 3 group [a1,a2], row 4 header "B",
                // row 5 group [b1] and row 6 the type 3 footer.
                cityItems.add(new CityEntity(0, "当前位置"));
                cityItems.add(new CityEntity(1, currentCitys));
                // With no current city, an entry named "正在定位" and without an id is listed, and
                // locateCurrentCity fills it in later.
                if (currentCity == null) {
                    CityEntity entity = new CityEntity();
                    entity.type = 1;
                    entity.setCityname("正在定位");
                    currentCitys.add(entity);
                    locateCurrentCity();
                } else {
                    currentCitys.add(currentCity);
                }

                for (Map.Entry<String, List<CityEntity>> entry : cityMap.entrySet()) {
                    cityItems.add(new CityEntity(0, entry.getKey()));
                    cityItems.add(new CityEntity(1, entry.getValue()));
                }
                cityItems.add(new CityEntity(3, "更多城市开通中..."));
                // A single refresh runs after all the rows are appended.
                cityAdapter.refresh();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The enter and exit calls bracket the handling for tracing. Since only backButton uses
        // this listener, the handling is a plain back press.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        onBackPressed();
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * A change of network type needs no reaction on this screen.
     */
    @Override
    public void onNetworkChanged(String networkType) {

    }

    @Override
    public void onNetworkDisconnected() {
        ToastUtils.show("网络连接断开了", Gravity.CENTER);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in afterInjectView, so EventBus no longer calls back once
        // the activity is destroyed.
        EventBus.getInstance().unregister(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Tracing starts after super.onCreate and is keyed by the class name. The lifecycle hooks
        // below report to the NBS engine and monitor before calling super.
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
