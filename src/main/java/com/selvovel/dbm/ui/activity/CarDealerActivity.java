/*
 * Shows the dealers for one brand and series on three tabbed pages, each holding a
 * CarDealerFragment, with a city selector in the top bar. afterInjectView reads the "seriesid" and
 * "brandid" extras, builds the pager, registers with CityManager and shows the current city name.
 * A city picked through CityManager.chooseCity arrives in onCityChanged, which passes the new city
 * id to every recorded fragment and reloads it. Page switches and taps on the city are reported to
 * StatisticsTracker, and the city listener is removed in onDestroy.
 */
package com.selvovel.dbm.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.common.AppResources;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.base.CityManager;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.model.AppConfig;
import com.selvovel.dbm.ui.fragment.CarDealerFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * 经销商列表界面
 */
@NBSInstrumented
public class CarDealerActivity extends BaseActivity implements CityManager.CityChangeListener, TraceFieldInterface {
    //标题
    TextView titleText;

    //选择城市的textView
    TextView cityText;

    //TabLayout
    TabLayout tabLayout;

    //viewPager
    ViewPager viewPager;

    //车系id
    private String seriesId;

    //品牌id
    private String brandId;

    //当前选择的城市
    public AppConfig.CityInfo selectedCity;

    /**
     * Both city fields look up the same tvCity id, so cityText and cityLabelView are one view.
     */
    @Override
    public void injectView(View view) {
        titleText = (TextView) view.findViewById(AppResources.Id.tvTitle);
        cityText = (TextView) view.findViewById(AppResources.Id.tvCity);
        tabLayout = (TabLayout) view.findViewById(AppResources.Id.dealertabLayout);
        viewPager = (ViewPager) view.findViewById(AppResources.Id.dealerpager);

        View gobackImg = view.findViewById(AppResources.Id.imgBtBack);
        View cityLabelView = view.findViewById(AppResources.Id.tvCity);

        // This activity is the click listener for both views, and onClick tells them apart by view
        // id.
        gobackImg.setOnClickListener(this);
        cityLabelView.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return AppResources.Layout.activity_cardealer;
    }

    @Override
    public void afterInjectView(View view) {
        Intent intent = getIntent();
        seriesId = intent.getStringExtra("seriesid");
        brandId = intent.getStringExtra("brandid");

        setupPager();
        CityManager.getInstance().addListener(this);
        // The pager adapter reads selectedCity when it creates fragments and uses "" when it is
        // null.
        selectedCity = CityManager.getInstance().getCurrentCity();
        if (selectedCity != null) {
            cityText.setText(selectedCity.cityname);
        } else {
            // The fallback only changes the label; selectedCity stays null, so pages built from it
            // get an empty city id.
            cityText.setText("北京");
        }
    }

    private void setupPager() {
        titleText.setText("经销商");
        CarDealerPagerAdapter pagerAdapter = new CarDealerPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Tab sizing relies on reflection, and any exception it throws is printed, leaving the
        // tabs with their default layout.
        try {
            adjustTabWidth();
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // The keys follow the page order of pageTitles: position 0 reports "best", 1 "cheap"
            // and 2 "close".
            private String[] pageKeys = new String[]{"best", "cheap", "close"};
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
                reportFilter(pageKeys[position]);
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void adjustTabWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float screenWidth = metrics.widthPixels;
        // Example: a 1080 px wide screen at density 3 gives tabs of 204 px, and the margin is
        // (1080 - 612) / 6 = 78 px. The three tabs have six side margins in all, so each side of
        // each tab gets 78 px.
        float tabWidth = 68.0F * metrics.density;
        int tabMargin = (int) ((screenWidth - 3.0F * tabWidth) / 6.0F);
        this.setTabWidths(this, this.tabLayout, tabMargin, tabMargin);
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        int id = view.getId();
        if (id == AppResources.Id.imgBtBack) {
            finish();
        } else if (id == AppResources.Id.tvCity) {
            // The tap is reported before the picker opens; the chosen city comes back later
            // through onCityChanged.
            reportFilter("city");
            //跳转到城市选择
            CityManager.getInstance().chooseCity(getContext());
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Reaches only the fragments recorded in the fragments list; each gets the new id before it
     * reloads.
     */
    private void refreshFragments(String cityId){
        for (CarDealerFragment f : fragments) {
            f.setCityId(cityId);
            f.reload();
        }
    }

    public void reportFilter(String type) {
        StatisticsTracker.getInstance().track("statistic/agence_list", "brand_id", brandId, "series_id", seriesId, "name", type);
    }

    @Override
    public void onCityChanged(AppConfig.CityInfo oldCity, AppConfig.CityInfo newCity) {
        selectedCity = newCity;
        StatisticsTracker.getInstance().track("statistic/agence_city_select", "text", newCity.cityname);
        // Fragments are refreshed before the label changes, and later pages built by getItem pick
        // the new id up through selectedCity.
        refreshFragments(newCity.cityid);
        cityText.setText(newCity.cityname);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the city listeners, which would otherwise keep pointing
        // at it.
        CityManager.getInstance().removeListener(this);
    }

    /**
     * The page count is fixed by the length of pageTitles, so the pager always has three pages.
     */
    private class CarDealerPagerAdapter extends FragmentPagerAdapter {
        public CarDealerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        private String[] pageTitles = new String[]{"综合排序", "价格最低", "离我最近"};

        @Override
        public Fragment getItem(int position) {
            // The page position is passed through as the fragment's page index, together with the
            // current city id, or "" when there is none.
            CarDealerFragment fragment = CarDealerFragment.newInstance(selectedCity != null ? selectedCity.cityid : "",
                    brandId, seriesId, position);
             // super.instantiateItem calls getItem, so a new fragment is added here first and the
             // contains check in instantiateItem keeps it from being added twice.
             fragments.add(fragment);
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Fragments restored by the fragment manager skip getItem, so they are recorded here too.
            Object item = super.instantiateItem(container, position);
            if (item instanceof CarDealerFragment && !fragments.contains(item)) {
                fragments.add((CarDealerFragment) item);
            }
            return item;
        }

        @Override
        public int getCount() {
            return pageTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }
    }

    /**
     * Filled by the pager adapter and read by refreshFragments; it holds every dealer fragment
     * that a city change must reach.
     */
    private ArrayList<CarDealerFragment> fragments = new ArrayList<>();

    /**
     * Reads TabLayout's private mTabStrip field, the LinearLayout that holds the tab views, by
     * reflection. Each tab gets zero width with weight 1, so the tabs share the width equally,
     * plus the given side margins in pixels.
     */
    private void setTabWidths(Context context, TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        tabStrip.setAccessible(true);

        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Padding is cleared so that each tab's spacing comes only from the margins set below.
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = leftDip;
            params.rightMargin = rightDip;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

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
