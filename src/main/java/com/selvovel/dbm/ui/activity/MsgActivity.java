package com.selvovel.dbm.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.Dimens;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.ui.view.BadgeView;

/**
 * Hosts the comment, like and follower message tabs and receives badge-clear requests from its
 * fragments. tabTitles, tabTypes and tabBadgeCounts are index-aligned: index 0 is type 4, 1 is
 * type 2, 2 is type 3.
 */
@NBSInstrumented
public class MsgActivity extends BaseActivity implements MsgFragment.BadgeCallback, TraceFieldInterface {

    @BindView(R.id.j6)
    Button mBtnBack;
    @BindView(R.id.ie)
    TabLayout mTabLayout;
    @BindView(R.id.s)
    ViewPager mViewPager;

    private String[] tabTitles = {"评论", "赞", "粉丝"};
    /**
     * Order must match tabTitles, because clearBadge maps a message type back to its tab index
     * through this array.
     */
    private int[] tabTypes = {4, 2, 3};
    private int fanCount;
    private MsgPagerAdapter pagerAdapter;
    private int zanCount;
    private int commentCount;
    private int[] tabBadgeCounts;

    @Override
    public int getLayoutId() {
        return R.layout.b7;
    }

    @Override
    public void afterInjectView(View rootView) {
        fanCount = getIntent().getIntExtra("fan_count", 0);
        zanCount = getIntent().getIntExtra("zan_count", 0);
        commentCount = getIntent().getIntExtra("comment_count", 0);
        // Counts come from the launching intent and default to 0. They are capped at 99 for
        // display, so 150 comments shows as 99.
        tabBadgeCounts = new int[]{commentCount > 99 ? 99 : commentCount, zanCount > 99 ? 99 : zanCount, fanCount > 99 ? 99 : fanCount};
        pagerAdapter = new MsgPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // With only three pages this keeps every page alive, so the lazily created fragments and
        // badge views are not rebuilt.
        mViewPager.setOffscreenPageLimit(3);
        mTabLayout.setupWithViewPager(this.mViewPager);
        // Passes the first tab with a pending count, or tab 0 when none has one.
        mTabLayout.getTabAt(firstBadgedTab()).select();
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Zeroing the stored count as well keeps the badge from coming back when the
                // adapter builds this page again.
                tabBadgeCounts[position] = 0;
                if (pagerAdapter.badgeViews[position] != null) {
                    pagerAdapter.badgeViews[position].setBadgeCount(0);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Returns the index of the first tab with a count above zero, or 0 if every count is zero.
     */
    private int firstBadgedTab() {
        for (int i = 0; i < tabBadgeCounts.length; i++) {
            if (tabBadgeCounts[i] > 0) {
                return i;
            }
        }
        return 0;
    }

    /**
     * A type not found in tabTypes falls back to tab 0. The adapter null check covers calls that
     * arrive before afterInjectView.
     */
    @Override
    public void clearBadge(int type) {
        int i = 0;
        for (; i < tabTypes.length; i++) {
            if (type == tabTypes[i]) {
                break;
            }
        }
        if (i >= tabTypes.length) {
            i = 0;
        }
        if (pagerAdapter != null && pagerAdapter.badgeViews[i] != null) {
            pagerAdapter.badgeViews[i].setBadgeCount(0);
        }
    }

    @Override
    @OnClick(R.id.j6)
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.j6://返回
                onBackPressed();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Caches one fragment and one badge view per tab, indexed by page position.
     */
    class MsgPagerAdapter extends FragmentPagerAdapter {
        Fragment[] fragments = new Fragment[tabTitles.length];
        BadgeView[] badgeViews = new BadgeView[tabTitles.length];

        public MsgPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // 不销毁页面，保留已创建的 Fragment
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        // A restored fragment is returned here without getItem, so its slot and badge are filled in.
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            if (fragments[position] == null) {
                fragments[position] = (Fragment) item;
            }
            if (badgeViews[position] == null) {
                getItem(position);
            }
            return item;
        }

        @Override
        public Fragment getItem(int position) {
            // Each fragment is created once, with its tab's type and capped count.
            if (fragments[position] == null) {
                fragments[position] = MsgFragment.newInstance(tabTypes[position], tabBadgeCounts[position]);
            }
            if (badgeViews[position] == null) {
                badgeViews[position] = new BadgeView(MsgActivity.this);
                // Assumes the tab layout's first child holds one view per tab, in page order.
                badgeViews[position].setTargetView(((ViewGroup) mTabLayout.getChildAt(0)).getChildAt(position));
                // Margins are 3 and 2 density units, e.g. 6 and 4 px at density 2.
                badgeViews[position].setBadgeMargin(0, (int) (Dimens.density * 3), (int) (Dimens.density * 2), 0);
            }
            // This runs on every call, so the badge always shows the latest stored count.
            badgeViews[position].setBadgeCount(tabBadgeCounts[position]);
            return fragments[position];
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tracing hooks are placed around the super calls in each lifecycle method. Keep them
        // paired with those calls.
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
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
