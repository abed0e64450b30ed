/*
 * Shows two pages of new-to-market cars, on sale and coming soon, in a ViewPager with a RadioGroup
 * acting as tabs. Checking a radio button moves the pager, and selecting a page checks the
 * matching button and logs a tab statistic. CursorTabHelper drives the cursor image under the
 * tabs. Each page is a NewToMarketFragment created by the inner adapter from tabTitles.
 */
package com.selvovel.dbm.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.selvovel.dbm.helper.CursorTabHelper;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.ui.fragment.NewToMarketFragment;

@NBSInstrumented
public class NewcarToMarketActivity extends BaseActivity implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener,
        TraceFieldInterface {

    /**
     * Page titles by position. The adapter count and the statistic label both come from this
     * array, so its length sets the number of pages.
     */
    private static final String[] tabTitles = { "在产在售", "即将销售" };
    @BindView(R.id.e4)
    TextView title;
    @BindView(R.id.mc)
    RadioGroup radioGroup;
    @BindView(R.id.md)
    RadioButton radioButton;
    @BindView(R.id.mf)
    ImageView cursor;
    @BindView(R.id.mg)
    ViewPager viewPager;
    @Override
    public int getLayoutId() {
        return R.layout.be;
    }

    @Override
    public void afterInjectView(View rootView) {
        initViews();
    }

    private void initViews() {
        title.setText("新车上市");
        NewcarToMarketPagerAdapter pagerAdapter = new NewcarToMarketPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
        // Passes the measured pixel width of the first tab's label text along with the pager and
        // the cursor view.
        new CursorTabHelper(this, viewPager, cursor, (int) radioButton.getPaint().measureText("在产在售"), R.drawable.ahj, 2);
        radioGroup.setOnCheckedChangeListener(this);


    }

    /**
     * Any click bound here behaves like the system back key.
     */
    @OnClick(R.id.j6)
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        onBackPressed();
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // R.id.md maps to page 0 and R.id.me to page 1. The loop back through onPageSelected ends
        // because checking an already-checked id does nothing.
        if (checkedId == R.id.md) {
            viewPager.setCurrentItem(0);
        } else if (checkedId == R.id.me) {
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageSelected(int position) {
        NBSEventTraceEngine.onPageSelectedEnter(position, this);
        // Logs the selected tab's title, read from tabTitles by position.
        StatisticsTracker.getInstance().trackEvent("statistic/newlist_tab","text",tabTitles[position]);
        switch (position) {
            case 0:
                // Keeps the radio buttons in step when the page changes by swiping.
                radioGroup.check(R.id.md);
                break;
            case 1:
                radioGroup.check(R.id.me);
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onPageSelectedExit();
    }

    @Override
    public void onPageScrollStateChanged(int state) { }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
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

    private class NewcarToMarketPagerAdapter extends FragmentPagerAdapter {
        public NewcarToMarketPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Fragments are numbered from 1: page 0 gets 1 with "在产在售", and page 1 gets 2 with
            // "即将销售".
            return NewToMarketFragment.newInstance(position + 1, tabTitles[position]);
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
}
