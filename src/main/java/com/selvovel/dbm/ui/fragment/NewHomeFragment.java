/*
 * Home screen that loads a list of feed channels through FeedPresenter and shows one HomeFragment
 * page per channel in a ViewPager, with a tab strip. On first run it opens an interest picker and
 * loads the feeds only once that screen returns RESULT_OK. It listens to the shared PublishQueue
 * to show or hide a publish-failure banner, and to EventBus for network changes. onDestroy undoes
 * all three registrations.
 */
package com.selvovel.dbm.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseFragment;
import com.selvovel.dbm.base.EventBus;
import com.selvovel.dbm.contract.FeedContract;
import com.selvovel.dbm.account.LoginManager;
import com.selvovel.dbm.publish.PublishQueue;
import com.selvovel.dbm.presenter.impl.FeedPresenter;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.model.entity.response.ownerdetail.FeedTableEntity;
import com.selvovel.dbm.ui.activity.DraftPublishActivity;
import com.selvovel.dbm.ui.activity.SearchActivity;
import com.selvovel.dbm.ui.activity.SelectInterestActivity;
import com.selvovel.dbm.utils.LogUtils;
import com.selvovel.dbm.utils.SpUtils;
import com.selvovel.dbm.utils.ToastUtils;
import com.selvovel.dbm.utils.statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class NewHomeFragment extends BaseFragment implements EventBus.EventListener, FeedContract.FeedView {

    @BindView(R.id.uu)
    ImageView publishIcon;
    @BindView(R.id.ie)
    TabLayout tabLayout;
    @BindView(R.id.uv)
    View viewHomeLine;
    @BindView(R.id.ux)
    ViewPager vpHome;
    @BindView(R.id.uy)
    TextView tvNoNetWork;
    @BindView(R.id.uw)
    TextView tvPublishFailure;
    @BindView(R.id.o9)
    ViewGroup vgSearch;

    /**
     * Stays false until a load succeeds, so every time the fragment is shown again it retries
     * loadFeeds.
     */
    private boolean isFeedLoaded;
    private HomePagerAdapter pagerAdapter;
    private List<FeedTableEntity> feedList;
    private FeedPresenter feedPresenter;
    private PublishQueue.PublishListener publishListener;

    @Override
    public int getLayoutId() { return R.layout.eh; }

    @Override
    public void initView(View rootView) {
        EventBus.getInstance().register(this);
        feedPresenter = new FeedPresenter(this);

        // Only failure shows the banner; success and cancellation both hide it. Each callback
        // checks the view for null because it may arrive before the views are bound or after they
        // are cleared.
        publishListener = new PublishQueue.PublishListener() {
            @Override
            public void onPublishFailed(String id, Object entity) {
                LogUtils.d("HomeFragment", "onfail---");
                if (tvPublishFailure != null) tvPublishFailure.setVisibility(View.VISIBLE);
            }
            @Override
            public void onPublishSuccess(String id, Object entity) {
                LogUtils.d("HomeFragment", "onfail");
                if (tvPublishFailure != null) tvPublishFailure.setVisibility(View.GONE);
            }
            @Override
            public void onPublishCancelled(String id, Object entity) {
                LogUtils.d("HomeFragment", "onfail");
                if (tvPublishFailure != null) tvPublishFailure.setVisibility(View.GONE);
            }
        };
        PublishQueue.getInstance().addListener(publishListener);

        // The flag defaults to "1", so the picker opens only on first launch and is then turned
        // off. Request code 1 brings the result back to onActivityResult, which loads the feeds.
        if ("1".equals(SpUtils.getString("spkey_onboard", "1"))) {
            startActivityForResult(new Intent(context, SelectInterestActivity.class), 1);
            SpUtils.putString("spkey_onboard", "0");
        } else {
            setViewState(2);
            loadFeeds();
        }
    }

    public void hidePublishFailure() {
        if (tvPublishFailure != null) tvPublishFailure.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) StatusBarUtils.setStatusBarColor(getActivity(), -16777216);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtils.setStatusBarColor(getActivity(), -16777216);
            if (!isFeedLoaded) loadFeeds();
        }
    }

    private void loadFeeds() {
        feedPresenter.loadFeeds();
    }

    @Override
    public void onFeedsLoaded(List<FeedTableEntity> feeds) {
        isFeedLoaded = true;
        finishLoading(true);
        // A null list is replaced by one empty entity, so the pager still has a single page and
        // the check below hides the tabs.
        if (feeds == null) {
            feedList = new ArrayList<>();
            feedList.add(new FeedTableEntity());
        } else {
            feedList = feeds;
        }
        // A new adapter and tab setup are built on every successful load, replacing the pages from
        // the previous one.
        pagerAdapter = new HomePagerAdapter(getChildFragmentManager());
        vpHome.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(vpHome);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The value from tab.getPosition() indexes both the pager and feedList, so it must stay
                // within feedList's size.
                vpHome.setCurrentItem(tab.getPosition(), false);
                StatisticsTracker.getInstance().track("statistic/home_tab",
                        "tab_id", feedList.get(tab.getPosition()).pindao_id,
                        "text", feedList.get(tab.getPosition()).text);
            }
            @Override public void onTabUnselected(TabLayout.Tab tab) {}
            @Override public void onTabReselected(TabLayout.Tab tab) {}
        });
        // With exactly one channel, the tab strip and its divider are hidden; two or more channels
        // show them.
        if (feedList.size() == 1) {
            tabLayout.setVisibility(View.GONE);
            viewHomeLine.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
            viewHomeLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFeedsFailed(int code, String msg) {
        isFeedLoaded = false;
        finishLoading(true);
        // The toast appears only when the message equals that exact text; other failures stay
        // silent.
        if ("网络异常".equals(msg)) ToastUtils.show("网络异常");
    }

    @Override
    @OnClick({R.id.o9, R.id.uw})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view,this);
        switch (view.getId()) {
            case R.id.o9:
                startActivity(new Intent(getAppContext(), SearchActivity.class));
                break;
            case R.id.uw:
                // When the user is not logged in, a tap on the failure banner does nothing.
                if (LoginManager.isLoggedIn()) {
                    tvPublishFailure.setVisibility(View.GONE);
                    startActivity(new Intent(context, DraftPublishActivity.class));
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        feedPresenter.destroy();
        EventBus.getInstance().unregister(this);
        PublishQueue.getInstance().removeListener(publishListener);
    }

    /**
     * FragmentStatePagerAdapter can destroy pages and recreate them later with getItem. Each call
     * reads feedList as it is at that moment, so the list must not shrink while the adapter is
     * attached.
     */
    class HomePagerAdapter extends FragmentStatePagerAdapter {

        public HomePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            FeedTableEntity item = feedList.get(position);
            // The page index is passed along with the entity. For example, position 2 builds
            // HomeFragment.newInstance(feedList.get(2), its advert_position, 2).
            return HomeFragment.newInstance(item, item.advert_position, position);
        }

        @Override
        public int getCount() { return feedList.size(); }

        @Override
        public CharSequence getPageTitle(int position) { return feedList.get(position).text; }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }

    @Override
    public void onNetworkChanged(String msg) {
        // Any network-change event hides the no-network banner if it is showing; the message
        // itself is not read.
        if (tvNoNetWork != null && tvNoNetWork.getVisibility() == View.VISIBLE) {
            tvNoNetWork.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNetworkError() {
        finishLoading(true);
        if (tvNoNetWork != null) tvNoNetWork.setVisibility(View.VISIBLE);
        // The banner hides itself 5000 ms later; the Handler is bound to the looper of the calling
        // thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (tvNoNetWork != null) tvNoNetWork.setVisibility(View.GONE);
            }
        }, 5000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, the interest picker, is handled, and only when it returns
        // RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    loadFeeds();
                    break;
            }
        }
    }
}
