/*
 * Shows the user's garage as one or two tabs, and each tab loads a garage list fragment of a given
 * type into one container. afterInjectView decides whether the second tab appears and picks the
 * starting tab from the "count" extra. It sets the selection listener before adding the tabs, so
 * the first selected tab loads its list. Later intents and results that carry "count" select
 * another tab, which goes through the same listener. The lifecycle overrides report to the trace
 * engine before or after calling super.
 */
package com.selvovel.dbm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.account.LoginManager;
import com.selvovel.dbm.main.AppContextApplication;
import com.selvovel.dbm.ui.fragment.GarageListFragment;

/**
 * 我的车库页面
 */

@NBSInstrumented
public class MyGarageActivity extends BaseActivity implements TraceFieldInterface {
    @BindView(R.id.j6)
    Button mBtnBack;
    @BindView(R.id.ie)
    TabLayout mTabLayout;

    @BindView(R.id.e4)
    TextView tvTitle;
    @BindView(R.id.fp)
    View view_line;
    /**
     * Titles shown for each tab position; afterInjectView shrinks this to one entry when the
     * second tab is hidden, and its length then bounds every later tab index.
     */
    private String tabTitles[] = {"我的爱车", "认证的车"};
    /**
     * List type passed to the fragment for each tab position: position 0 asks for type 1, position
     * 1 for type 3.
     */
    private int tabTypes[] = {1, 3};
    private FragmentManager fragmentManager;
    /**
     * Starts false, so a logged-out user with no cert_show extra sees only the first tab.
     */
    private boolean showGarageTab;


    @Override
    public int getLayoutId() {
        return R.layout.b8;
    }

    @Override
    public void afterInjectView(View view) {
        tvTitle.setText("我的车库");
        view_line.setVisibility(View.GONE);
        // The garage flag turns the second tab on only when its display value is exactly "1"; a
        // missing garage object leaves it off.
        if (LoginManager.isLogin() && AppContextApplication.currentUserInfo.getGarage() != null) {
            showGarageTab = TextUtils.equals("1", AppContextApplication.currentUserInfo.getGarage().display);
        }
        int supportCertification = getIntent().getIntExtra("cert_show", 0);  //1：显示“认证的车”标签
        // The extra can only turn the tab on, never off, so either source is enough to show it.
        if (supportCertification == 1) {
            showGarageTab = true;
        }
        fragmentManager = getSupportFragmentManager();
        int count = getIntent().getIntExtra("count", 0);
        if (!showGarageTab) {
            tabTitles = new String[]{"我的爱车"};
        }
        // A requested tab past the last one falls back to the first: with one tab, count 1 gives 1
        // >= 1 and becomes 0.
        if (count >= tabTitles.length) {
            count = 0;
        }
        // The listener must be set before the tabs are added, because adding a tab with the
        // selected flag fires onTabSelected, and that is what loads the first list.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showGarageList(tabTypes[tab.getPosition()]);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the shown tab does nothing, so the current list is not rebuilt.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        for (int i = 0; i < tabTitles.length; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(tabTitles[i]), i == count);
        }
    }

    private void showGarageList(int type) {
        // Replace drops whichever list fragment is in the container and shows a new one for the
        // type.
        fragmentManager.beginTransaction().replace(R.id.it, GarageListFragment.newInstance(type)).commit();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        int count = intent.getIntExtra("count", 0);
        // An out-of-range index is ignored and the current tab stays; selecting a different tab
        // reloads its list through the listener.
        if (tabTitles.length > count) {
            mTabLayout.getTabAt(count).select();
        }
        super.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only request code 1 with an OK result is handled; its "count" extra picks the tab
            // under the same bound as onNewIntent.
            switch (requestCode) {
                case 1:
                    int count = data.getIntExtra("count", 0);
                    if (tabTitles.length > count) {
                        mTabLayout.getTabAt(count).select();
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.j6})
    @Override
    public void onClick(View v) {
        // The enter and exit calls bracket the handling so the trace engine records the click.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.j6:
                onBackPressed();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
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
