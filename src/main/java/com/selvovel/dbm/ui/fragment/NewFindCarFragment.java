/*
 * Hosts two child fragments, new-car listings at index 0 and the used-car market at index 1, and
 * switches between them with a toggle control. Both children are added to the container once and
 * then shown or hidden, so each keeps its state. A brand filter passed to applyBrandFilter is
 * parked in pendingBrand. It is handed to both children the next time this fragment becomes
 * visible, through onHiddenChanged or onResume, and then cleared.
 */
package com.selvovel.dbm.ui.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseFragment;
import com.selvovel.dbm.common.AppState;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.model.entity.BrandFiltedEntity;
import com.selvovel.dbm.ui.view.UISwitchForCarMarket;
import com.selvovel.dbm.usedcar.fragment.MarketFragment;
import com.selvovel.dbm.utils.ListUtils;
import com.selvovel.dbm.utils.LogUtils;
import com.selvovel.dbm.utils.statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class NewFindCarFragment extends BaseFragment {
    @BindView(R.id.uq)
    public UISwitchForCarMarket uiSwitch;
    @BindView(R.id.it)
    FrameLayout container;

    /**
     * The child that is currently shown; switchTab hides this one before it shows or adds the
     * next.
     */
    private BaseFragment currentFragment;

    /**
     * Filled in initView in a fixed order, and the casts in onHiddenChanged and onResume depend on
     * that order: index 0 is NewCarFragment and index 1 is MarketFragment.
     */
    public List<BaseFragment> fragments = new ArrayList();
    // 品牌筛选条件，在 onResume / onHiddenChanged 中下发给子 Fragment
    BrandFiltedEntity pendingBrand;

    @Override
    public int getLayoutId() {
        return R.layout.ee;
    }

    @Override
    public void initView(View rootView) {
        StatusBarUtils.setStatusBarColor(getActivity(),-16777216);
        Bundle args = getArguments();
        // After a configuration change the child manager already holds restored children, so they
        // are reused instead of creating duplicates on top of them.
        NewCarFragment newCarFragment = findRestored(NewCarFragment.class);
        boolean restored = newCarFragment != null;
        if (newCarFragment == null) {
            newCarFragment = new NewCarFragment();
            newCarFragment.setArguments(args);
        }
        fragments.add(newCarFragment);
        MarketFragment marketFragment = findRestored(MarketFragment.class);
        if (marketFragment == null) {
            marketFragment = new MarketFragment();
            marketFragment.setArguments(args);
        }
        fragments.add(marketFragment);
        // The switch status and the tab index are inverted: status 0 shows the market at index 1,
        // and status 1 shows new cars at index 0.
        uiSwitch.setOnSwitchChangedListener(new UISwitchForCarMarket.OnSwitchChangedListener() {
            @Override
            public void onSwitchChanged(View v, int status) {
                switch (status) {
                    case 0:
                        switchTab(1);
                        StatisticsTracker.getInstance().track("statistic/search_tab","searchtab","二手车");
                        break;
                    case 1:
                        switchTab(0);
                        StatisticsTracker.getInstance().track("statistic/search_tab","searchtab","新车");
                        break;
                    default:
                        break;
                }
            }
        });
        // On restore no transaction is needed, because the manager already re-added the children;
        // only currentFragment is rebuilt, picking the market if it is attached and visible and
        // otherwise new cars.
        if (restored) {
            currentFragment = marketFragment.isAdded() && !marketFragment.isHidden() ? marketFragment : newCarFragment;
        } else {
            switchTab(0);
        }
    }

    /**
     * Returns the first child whose class is cls or a subclass of it, or null when there are no
     * children yet.
     */
    private <T> T findRestored(Class<T> cls) {
        List<android.support.v4.app.Fragment> list = getChildFragmentManager().getFragments();
        if (list != null) {
            for (android.support.v4.app.Fragment f : list) {
                if (cls.isInstance(f)) return cls.cast(f);
            }
        }
        return null;
    }

    /**
     * 保存品牌筛选条件，待页面显示时下发给子 Fragment
     */
    public void applyBrandFilter(BrandFiltedEntity brand) {
        if (uiSwitch != null) uiSwitch.setValue(1);
        // The filter is kept only once both children exist, that is after initView.
        if (ListUtils.size(fragments) >= 2) {
            pendingBrand = brand;
            BaseFragment next = fragments.get(1);
            // Arguments are set only on a market fragment that is not yet attached, so that it
            // starts with the same arguments as this fragment.
            if (next != null && !next.isAdded()) next.setArguments(getArguments());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtils.setStatusBarColor(getAppContext(),-16777216);
            // AppState.switchAnimated is a shared flag, so the switch slides back to translationY
            // 0 the first time any screen becomes visible, and never again after that.
            if (uiSwitch != null && !AppState.switchAnimated) {
                ObjectAnimator animator = ObjectAnimator
                        .ofFloat(uiSwitch, "translationY", 0)
                        .setDuration(500);
                AccelerateInterpolator interpolator = new AccelerateInterpolator();
                animator.setInterpolator(interpolator);
                animator.start();
                AppState.switchAnimated = true;
            }
            // The pending value is delivered and then cleared even when it is null. In that case
            // resetFilter receives null, unlike in onResume, which acts only when a filter is
            // waiting.
            if (ListUtils.size(fragments) >= 2) {
                NewCarFragment newCar = (NewCarFragment) fragments.get(0);
                if (newCar != null && newCar.isAdded()) {
                    newCar.resetFilter(pendingBrand);
                }
                MarketFragment market = (MarketFragment) fragments.get(1);
                if (market != null && market.isAdded()) {
                    market.applyBrandFilter(pendingBrand);
                }
                pendingBrand = null;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            StatusBarUtils.setStatusBarColor(getAppContext(),-16777216);
            if (uiSwitch != null && pendingBrand != null) {
                uiSwitch.setValue(1);
                if (ListUtils.size(fragments) >= 2) {
                    // Unlike in onHiddenChanged, the new-car child is called here even when it is
                    // not added, and through applyBrandAndRefresh instead of resetFilter.
                    NewCarFragment newCar = (NewCarFragment) fragments.get(0);
                    if (newCar != null) {
                        newCar.applyBrandAndRefresh(pendingBrand);
                    }
                    MarketFragment market = (MarketFragment) fragments.get(1);
                    if (market != null && market.isAdded()) {
                        market.applyBrandFilter(pendingBrand);
                    }
                    pendingBrand = null;
                }
            }
        }
    }

    private void switchTab(int position) {
        try{
            android.support.v4.app.FragmentTransaction mTransaction = getChildFragmentManager().beginTransaction();
            BaseFragment to = fragments.get(position);

            // The first call only adds a child; every later call hides the current one and then
            // shows the target or adds it for the first time.
            if (currentFragment == null) {
                currentFragment = to;
                mTransaction.add(R.id.it, to);
            } else {
                if (to.isAdded()) {
                    // 隐藏当前的
                    mTransaction.hide(currentFragment);
                    // 显示需要切换的
                    currentFragment = to;
                    mTransaction.show(to);
                } else {
                    // 如果没有加载过的,隐藏当前的,添加上一个newfragment,
                    mTransaction.hide(currentFragment);
                    currentFragment = to;
                    mTransaction.add(R.id.it, to);
                }
            }
            // Any exception, including the one from committing after the state has been saved, is
            // caught and logged, and in that case the tab does not change.
            mTransaction.commit();
        } catch (Exception e) {
            LogUtils.e("NewFindCarFragment:",e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 将 activity 结果分发给所有子 Fragment
        if (fragments != null) {
            // Each child receives every result whatever the request code, so each child has to
            // ignore codes it did not start.
            for (BaseFragment frag : fragments) {
                if (frag != null) {
                    frag.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
