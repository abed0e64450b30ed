/*
 * Lets the user pick a used-car market city from a server-supplied list, with a location row as
 * the list header. afterInjectView reads the "origin" extra, sets up the adapter, header, footer
 * and side bar, and then posts the city-list request. The response is turned into title and item
 * package pairs for the adapter and flattened into cityViews, after which locateCity matches the
 * device location against that list. Tapping the header confirms the located city, saves it and
 * sets AppState.currentCity. The overridden finish reports whether the city changed in the result
 * intent and, for one origin, on the RxBus.
 */
package com.selvovel.dbm.usedcar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.base.CityManager;
import com.selvovel.dbm.common.AppState;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.RxBus;
import com.selvovel.dbm.http.SimpleUsedCarCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.AppConfig;
import com.selvovel.dbm.model.UsedMarketChooseCityEvent;
import com.selvovel.dbm.ui.view.PinnedSectionListView;
import com.selvovel.dbm.usedcar.adapter.CityListAdapter;
import com.selvovel.commonmodules.city.bean.CityPackage;
import com.selvovel.commonmodules.city.bean.CityView;
import com.selvovel.dbm.usedcar.helper.CityListUtils;
import com.selvovel.dbm.usedcar.utils.CityLocator;
import com.selvovel.dbm.ui.view.SideBar;
import com.selvovel.dbm.utils.CityNameUtils;
import com.selvovel.dbm.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

@NBSInstrumented
public class ChooseCityActivity extends BaseActivity implements TraceFieldInterface {

    @BindView(R.id.e8)
    ViewGroup vgContainer;
    @BindView(R.id.jq)
    TextView tvTitle;
    @BindView(R.id.a11)
    ImageButton imgBtBack;
    @BindView(R.id.ea)
    SideBar sideBar;
    @BindView(R.id.eb)
    TextView tvDialog;
    @BindView(R.id.ec)
    RelativeLayout rlDialog;
    @BindView(R.id.go)
    PinnedSectionListView lvCityList;
    /**
     * The adapter starts with null data and gets its packages only once the city list has loaded.
     */
    private CityListAdapter cityAdapter;
    /**
     * Set only when a header confirmation picks a city whose id differs from AppState.currentCity.
     * On finish it is OR-ed with the adapter's own changed flag.
     */
    private boolean cityChanged = false;
    /**
     * The list stays empty until the response arrives, so any locateCity call made before that
     * finds no match and falls back to the default city.
     */
    private ArrayList<CityView> cityViews = new ArrayList<>();

    /**
     * 定位的城市名称
     */
    private String locatedCityName = "";

    /**
     * 选择的城市实体类
     */
    private CityView selectedCity;

    private String origin;  //进入该页面的来源
    private HeaderHolder headerHolder;

    @Override
    public int getLayoutId() {
        return R.layout.af;
    }

    @Override
    public void afterInjectView(View view) {
        // origin must be read before initView, because setOrigin passes it into the adapter there.
        origin = getIntent().getStringExtra("origin");
        initView();
        requestCityList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }

    public void initView() {
        tvTitle.setText("选择城市");
        cityAdapter = new CityListAdapter(null, getActivity(), R.layout.jq);
        cityAdapter.setOrigin(origin);
        // The header and footer are added before setAdapter, because older Android releases reject
        // headers added afterwards. The header becomes list position 0, which onCityItemSelected
        // relies on.
        addHeaderView();
        addFooterView();
        lvCityList.setAdapter(cityAdapter);
        lvCityList.setShadowVisible(false);
        sideBar.setRlView(rlDialog);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // Each side-bar letter jumps the list to the position the adapter reports for that
                // letter.
                lvCityList.setSelection(cityAdapter.getLetterPosition(letter));
            }
        });
    }

    private void addFooterView() {
        View footer = getLayoutInflater().inflate(R.layout.e7, null);
        // The footer has no data object and is marked not selectable, so taps on it are ignored.
        lvCityList.addFooterView(footer, null, false);
    }

    /**
     * 添加头部定位视图
     */
    private void addHeaderView() {
        headerHolder = new HeaderHolder();
        ViewGroup vgHeader = (ViewGroup)getLayoutInflater().inflate(R.layout.jr, null);
        lvCityList.addHeaderView(vgHeader);
        // The header is not part of the activity layout, so its TextView is bound into a separate
        // holder.
        ButterKnife.bind(headerHolder,vgHeader);
    }

    public class HeaderHolder {

        @BindView(R.id.aap)
        TextView tvLocationCityName;
    }

    @OnClick(R.id.a11)
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.a11:
                finish();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @OnItemClick(R.id.go)
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // The position counts the header row, so 0 is the location row.
        onCityItemSelected(position);
        NBSEventTraceEngine.onItemClickExit();
    }



    @Override
    public void finish() {
        Intent intent = getIntent();
        // The result reports a change if either this activity or the adapter flagged one.
        intent.putExtra("isCityChanged", cityChanged || cityAdapter.isChanged());
        setResult(RESULT_OK, intent);
        // Only this origin gets the bus event, and the event carries the same combined flag as the
        // intent.
        if ("MARKET_TO_CHOOSE_CITY".equals(origin)) {
            RxBus.getInstance().post(new UsedMarketChooseCityEvent(origin, cityChanged || cityAdapter.isChanged()));
        }
        super.finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public void setAdapterChanged(boolean cityChanged) {
        cityAdapter.setChanged(cityChanged);
    }

    public void showLocationName(String cityName) {
        headerHolder.tvLocationCityName.setText(cityName);
    }

    public void setCityChanged(boolean cityChanged) {
        this.cityChanged = cityChanged;
    }

    public void setSelectedCity(CityView city) {
        selectedCity = city;
    }

    public void confirmSelectedCity() {
        // search_cityid is copied from cityid before saving, so the stored city and
        // AppState.currentCity carry the same id in both fields. selectedCity must be non-null at
        // this point.
        selectedCity.setSearch_cityid(selectedCity.getCityid());
        CityLocator.saveCity(getActivity(),selectedCity);
        AppState.currentCity = selectedCity;
        finish();
    }

    public String getOrigin() {
        return origin;
    }


    /**
     * 二手车 城市列表
     */
    @SuppressWarnings("unchecked")
    public void requestCityList() {
        // The request sends no parameters.
        TreeMap<String, Object> params = new TreeMap<>();
        showLoading(0);
        HttpRequest.postUsedCar(this, ApiUrls.CITY_LIST, params, new SimpleUsedCarCallback<ArrayMap<String, List<CityView>>>() {
            @Override
            protected void onData(int code, ArrayMap<String, List<CityView>> rst, String msg) throws Exception {
                ArrayMap<String, List<CityView>> map = rst;
                // The response goes from onData to onCityData and then on to onCityDataLoaded. The
                // code and message are not used along the way.
                onCityData(code, map, msg);
            }

            protected void onCityData(int code, ArrayMap<String, List<CityView>> data, String msg)throws Exception {
                onCityDataLoaded(data);
            }
        });
    }

    /**
     * 城市列表匹配本地
     */
    private void onCityDataLoaded(ArrayMap<String, List<CityView>> map) {
        // Order matters here. cityViews is rebuilt from the new map before locateCity runs,
        // because locateCity matches against that list.
        ArrayList<CityPackage> packList = buildCityPackages(map);
        cityAdapter.setData(packList);
        cityViews = CityListUtils.toCityList(map);
        locateCity();
    }

    private ArrayList<CityPackage> buildCityPackages(ArrayMap<String, List<CityView>> map) {
        ArrayList<CityPackage> packList = new ArrayList<>();
        for (String cityname : map.keySet()) {
            // Groups whose key contains 热门城市 are left out. Every kept group clears the adapter's
            // changed flag, so an empty response leaves that flag untouched.
            if (cityname.contains("热门城市")) continue;
            setAdapterChanged(false);
            addCityPackage(packList, map, cityname);
        }
        return packList;
    }

    private void addCityPackage(ArrayList<CityPackage> packList, ArrayMap<String, List<CityView>> map, String cityname) {
        // Example: keys "A", then a key containing 热 that is not a 热门城市 group, then "B". After "A"
        // the list is [A-title, A-items]. The 热 key inserts its items and then its title at index
        // 0, giving [热-title, 热-items, A-title, A-items]. "B" is then appended. A later 热 key
        // would land in front of an earlier one.
        CityPackage groupPackage = new CityPackage();
        // itemType 0 marks the group title. The item package keeps its default type.
        groupPackage.itemType = 0;
        groupPackage.setCityTitle(cityname);
        List<CityView> cityViews = map.get(cityname);
        CityPackage itemPackage = new CityPackage();
        itemPackage.setCityViewList(cityViews);
        if (cityname.contains("热")) {
            packList.add(0, itemPackage);
            packList.add(0, groupPackage);
        } else {
            packList.add(groupPackage);
            packList.add(itemPackage);
        }
    }

    public void onCityItemSelected(int position) {
        switch (position) {
            case 0:
                // If locating already produced a city, the header tap confirms it. Otherwise the
                // tap retries location.
                if (selectedCity != null) {
                    LogUtils.debug("getOrgin()=", getOrigin());
                    // A change is flagged only for a non-empty id that differs from the current
                    // city. AppState.currentCity must be non-null here, or this line throws.
                    if (!TextUtils.isEmpty(selectedCity.getCityid()) && !AppState.currentCity.getCityid().equals(selectedCity.getCityid())) {
                        setCityChanged(true);
                    }
                    confirmSelectedCity();
                } else {
                    locateCity();
                }
                break;
        }
    }

    private void locateCity() {
        // There are three outcomes: no location info shows a toast, an empty name shows a retry
        // prompt in the header, and otherwise the name is matched.
        AppConfig.CityInfo cityInfo = CityManager.getInstance().getCityInfo();
        if (cityInfo == null){
            showToast("定位失败");
            return;
        }
        locatedCityName = cityInfo.cityname;
        if(TextUtils.isEmpty(locatedCityName)){
            showLocationName("定位失败，请点击重试");
            return;
        }
        // A trailing "市" is removed, so "X市" becomes "X". This is the name shown when no address
        // details are available.
        if(locatedCityName.endsWith("市")){
            locatedCityName = locatedCityName.substring(0,locatedCityName.length() - 1);
        }
        String matchedCity = null;
        AppConfig.AddressName addressName = cityInfo.fullCityInfo;
        if(addressName != null){
            // matchLocation is called twice with the same arguments. Element 0 is the matched city
            // name and element 1 replaces the display name.
            matchedCity = CityListUtils.matchLocation(cityViews, addressName.district, addressName.city, addressName.province)[0];
            locatedCityName = CityListUtils.matchLocation(cityViews, addressName.district, addressName.city, addressName.province)[1];
        }
        if(TextUtils.isEmpty(matchedCity)){
            // With no match, the default city is selected but labeled with the located name.
            selectedCity = CityLocator.getDefaultCity();
            selectedCity.setShowCityName(locatedCityName);
            setSelectedCity(selectedCity);
            showLocationName(locatedCityName);
        }else{
            // The matched name is formatted before the lookup. A city found in the list is shown
            // under its list name, and a city not found falls back to the default city.
            CityView cityView = CityListUtils.findCity(cityViews, CityNameUtils.format(matchedCity));
            if(cityView != null){
                selectedCity = cityView;
                selectedCity.setShowCityName(locatedCityName);
                setSelectedCity(selectedCity);
                showLocationName(cityView.getCityname());
            }else{
                selectedCity = CityLocator.getDefaultCity();
                selectedCity.setShowCityName(locatedCityName);
                showLocationName(locatedCityName);
                setSelectedCity(selectedCity);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracing starts only after super.onCreate has returned.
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
        // Start and stop are reported to the state monitor before the superclass handles them.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
