/*
 * Shows a row of tab pages whose tab list comes from one POST to the praise-list endpoint.
 * afterInjectView builds the pager adapter and links the TabLayout to the ViewPager before
 * loadTabs runs, so the reply only has to replace the shared tabs list and call
 * notifyDataSetChanged. TabFragmentAdapter reads that same list for its page count, its titles and
 * the tab id it passes to each TabFragment. The back button leaves the screen, and clicks on the
 * no-data, error or no-network views run loadTabs again.
 */
package com.selvovel.dbm.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleCacheCallback;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.response.community.CommunityPraiseListEntity;
import com.selvovel.dbm.model.entity.response.community.CommunityTabEntity;
import com.selvovel.dbm.ui.fragment.TabFragment;
import com.selvovel.dbm.ui.view.XinButton;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

@NBSInstrumented
public class PraiseListActivity extends BaseActivity {
    TextView titleView;
    XinButton rightButton;
    View dividerLine;
    Button backButton;
    RelativeLayout topBar;
    TabLayout tabLayout;
    ViewPager viewPager;

    private TabFragmentAdapter pagerAdapter;
    /**
     * Starts empty, so the adapter reports zero pages until loadTabs replaces it. The adapter
     * reads this field on every call, so reassigning it and then calling notifyDataSetChanged is
     * enough to refresh the pager.
     */
    private List<CommunityTabEntity> tabs = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_praise_list;
    }

    @Override
    public void injectView(View rootView) {
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        rightButton = (XinButton) rootView.findViewById(R.id.btn_right);
        dividerLine = rootView.findViewById(R.id.view_line);
        backButton = (Button) rootView.findViewById(R.id.btn_back);
        topBar = (RelativeLayout) rootView.findViewById(R.id.topbar_relative);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tabLayout);
        viewPager = (ViewPager) rootView.findViewById(R.id.view_pager);

        // Only the back button is wired here; clicks on the status views reach onClick through the
        // listener set in afterInjectView.
        backButton.setOnClickListener(this);
    }

    @Override
    public void afterInjectView(View rootView) {
        titleView.setText("口碑");
        dividerLine.setVisibility(View.GONE);

        pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Sends clicks on the status views to onClick, where they trigger loadTabs again.
        this.setStatusClickListener(this);

        // setupWithViewPager builds the tabs from the adapter's page titles, so the adapter has to
        // be set on the pager first.
        tabLayout.setupWithViewPager(viewPager);
        // Records the tapped tab's text as a statistics event, then shows that tab's page without
        // the scroll animation.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                StatisticsTracker.getInstance().track("statistic/praise_together_click",
                        "text", tab.getText().toString());
                viewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        loadTabs();
    }

    private void loadTabs() {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("tab_id", "0");
        HttpRequest.post(getActivity(), ApiUrls.PRAISE_LIST, params, new SimpleCacheCallback<CommunityPraiseListEntity>() {
            @Override
            protected void onData(int statusCode, CommunityPraiseListEntity data, String errorMessage) throws Exception {
                // Without tabs from the server a single default tab is shown
                if (data != null && data.tabs != null && data.tabs.size() != 0) {
                    tabs = data.tabs;
                } else {
                    tabs = new ArrayList<>();
                    // A blank CommunityTabEntity keeps the pager at one page; the adapter gives it
                    // an empty title and passes on whatever id the blank entity holds.
                    tabs.add(new CommunityTabEntity());
                }
                // Runs before setCurrentItem, because the pager limits the requested page to the
                // adapter's current count.
                pagerAdapter.notifyDataSetChanged();
                int count = tabs.size();
                // The caller may name a starting tab in the position extra. An index beyond the
                // loaded tabs, such as 5 when there are 3 tabs, is ignored and the current page
                // stays.
                int pos = getIntent().getIntExtra("position", 0);
                if (pos < count) {
                    viewPager.setCurrentItem(pos);
                }

                // A single tab needs no tab strip, so the whole TabLayout is hidden.
                if (count <= 1) {
                    tabLayout.setVisibility(View.GONE);
                } else {
                    // More than four tabs scroll; fewer share the full width
                    LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) tabLayout.getLayoutParams();
                    if (count > 4) {
                        param.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        tabLayout.setLayoutParams(param);
                        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                    } else {
                        param.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        tabLayout.setLayoutParams(param);
                        tabLayout.setTabMode(TabLayout.MODE_FIXED);
                    }
                    // Visibility is set again because an earlier reply with one tab may have
                    // hidden the strip.
                    tabLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        int clickId = v.getId();
        if (clickId == R.id.btn_back) {
            onBackPressed();
        } else if (clickId == R.id.llNoData || clickId == R.id.llError
                || clickId == R.id.llNoNet) {
            // A retry sends the same request as the first load, and its reply replaces the whole
            // tab list.
            loadTabs();
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * This override and the four after it only add tracing-agent calls around the normal lifecycle
     * steps.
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

    /**
     * Pages are built from the activity's tabs field when the pager asks for them, so they follow
     * whatever list loadTabs stored last. Being a FragmentStatePagerAdapter, it may remove
     * off-screen fragments and keep only their saved state.
     */
    class TabFragmentAdapter extends FragmentStatePagerAdapter {
        public TabFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets its index and its tab's id. The position stays below tabs.size()
            // because getCount reports that size.
            return TabFragment.newInstance(position, tabs.get(position).id);
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A missing or empty tab_name gives an empty title instead of null.
            return TextUtils.isEmpty(tabs.get(position).tab_name) ? "" : tabs.get(position).tab_name;
        }
    }
}
