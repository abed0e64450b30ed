/*
 * Shows a title bar over a tab strip and a two-page pager, one page for new cars and one for used
 * cars. afterInjectView runs once the views are bound. It builds the pager adapter, links the tabs
 * to the pager and logs each tab selection. The adapter creates one MyFollowCarFragment per page
 * on first request and passes the page index as that fragment's list type, so page 0 lists
 * followed models and page 1 lists followed cars.
 */
package com.selvovel.ownerrent.user.followcar;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovel.AppConfig;
import com.selvovel.StatusViewController;
import com.selvovel.baserent.BaseActivity;
import com.selvovel.baserent.TrackingKeys;
import com.selvovel.dbm.R;
import com.selvovel.dbm.statistics.StatisManager;
import com.selvovel.dbm.ui.view.XinButton;
import com.selvovel.dbm.utils.ViewUtils2;

/**
 * Description: statis_no:xczz_14
 */
public class MyFollowCarActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_index)
    TabLayout tabIndex;
    @BindView(R.id.btn_right)
    XinButton btnRight;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.topbar_relative)
    RelativeLayout topbarRelative;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private MyFollowCarPagerAdapter pagerAdapter;
    /**
     * Tab labels are new cars and used cars. Their order fixes each page index, and that index
     * becomes the fragment's list type.
     */
    private String[] titles={"新车","二手车"};
    @Override
    public int getLayoutId() {
        return R.layout.activity_follow_car_layout;
    }

    @Override
    public StatusViewController createStatusViewController(View rootView) {
        StatusViewController statusViewController = new StatusViewController(this);
        // The shadow value is 100 times AppConfig.density, cast down to an int; for example, a
        // density of 2.5 gives 250.
        statusViewController.updateShadow((int) (100 * AppConfig.density));

        return statusViewController;
    }

    @Override
    public void afterInjectView(View view) {
        tvTitle.setText("关注的车");
        viewLine.setVisibility(View.GONE);
        pagerAdapter = new MyFollowCarPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabIndex.setupWithViewPager(viewPager);
        // Set after setupWithViewPager. The listener logs the tab number and switches the pager to
        // that page without animation.
        tabIndex.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions are logged 1-based; for example, selecting the used-car tab at
                // position 1 logs "2".
                StatisManager.getInstance().trackClick(MyFollowCarActivity.this, TrackingKeys.attendTabMy,
                        "button", String.valueOf(tab.getPosition() + 1));
                viewPager.setCurrentItem(tab.getPosition(),false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        ViewUtils2.adjustTabLayout(tabIndex);
    }


    @Override
    public String getPageId() {
        return "xczz_14";
    }

    class MyFollowCarPagerAdapter extends FragmentPagerAdapter {
        /**
         * Caches one fragment per page, so repeated getItem calls for a position return the same
         * instance. The array is sized from titles, so each title is exactly one page.
         */
        Fragment[] fragments=new Fragment[titles.length];
        public MyFollowCarPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Created lazily; position 0 or 1 is passed on as the fragment's list type.
            if(fragments[position]==null){
                fragments[position]= MyFollowCarFragment.newInstance(position);
            }
            return fragments[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    /**
     * The back button behaves like the system back key.
     */
    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
