/*
 * Base class for fragments that inflates the subclass layout once into a FrameLayout wrapper,
 * binds ButterKnife views and attaches a StatusViewController that shows loading, no-data,
 * no-network and error states over the content. The root view is cached across onCreateView calls
 * and detached from any old parent before reuse, so initView runs only on the first build.
 * onLazyLoad runs at most once, from whichever happens first: the view being built while visible,
 * or setUserVisibleHint(true) after the view exists. Status methods do nothing until the delegate
 * exists. onResume and onPause report page start and end to Umeng analytics under the simple class
 * name.
 */
package com.selvovel.baserent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.selvovel.BaseActivity;
import com.selvovel.HttpError;
import com.selvovel.PageInfo;
import com.selvovel.StatusViewController;
import com.selvovel.dbm.utils.LogUtils2;

public abstract class BaseFragment extends Fragment implements View.OnClickListener, BaseActivity, PageInfo, HttpError {

    /**
     * 当前Activity渲染的视图View
     */
    private View rootView;

    /**
     * Set in onAttach and used as the Context for inflation and as the target of transition
     * overrides, so it is null before attachment.
     */
    protected Activity activity;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    public Activity getHostActivity() {
        return activity;
    }

    /**
     * 当前fragment的delegate对象，负责loading、无数据、无网络、错误等状态视图
     */
    private StatusViewController delegate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null rootView means this instance already built its view, so only the detach step
        // runs and initView, binding and the delegate are not repeated.
        if (rootView != null) {
            //缓存的rootView需要判断是否已经被加过parent，
            // 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            //从layout中实例化rootView
            rootView = createContentView(getLayoutId());
            //绑定ButterKnife
            bindViews(rootView);
            // Must follow createContentView because createDelegate casts the root to FrameLayout;
            // an override of createContentView that returns another view type fails here with
            // ClassCastException.
            delegate = createDelegate(rootView);

            LogUtils2.logInfo("BaseFragment", getClass().getName());
            initView(rootView);

            // This is one of two paths to onLazyLoad, the other being setUserVisibleHint(boolean). isDataLoaded is
            // set before the call so the second path cannot repeat it.
            if (getUserVisibleHint() && !isDataLoaded) {
                isDataLoaded = true;
                onLazyLoad();
            }
        }
        return rootView;
    }

    /**
     * Wraps the inflated layout in a new FrameLayout so the status views can sit above it;
     * inflation uses the host activity, so onAttach must have run.
     */
    public View createContentView(int layoutId) {
        View contentView = View.inflate(activity, layoutId, null);
        FrameLayout parent = new FrameLayout(activity);
        parent.addView(contentView);
        return parent;
    }

    public StatusViewController createDelegate(View rootView) {
        StatusViewController delegate = new StatusViewController((FrameLayout) rootView);
        delegate.updateShadow(getResources().getDimensionPixelOffset(R.dimen.height_50dp));
        return delegate;
    }


    /*
     *lazyload的设计再结合fragment可见的回调实现数据懒加载，防止重复刷新
     */
    private boolean isDataLoaded;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists this only passes the flag to super. The first build then checks
        // getUserVisibleHint() instead.
        if (rootView != null) {
            if (isVisibleToUser && !isDataLoaded) {
                isDataLoaded = true;
                onLazyLoad();
            }
        }
    }

    /**
     * 返回fragment实现的layoutid
     */
    public abstract int getLayoutId();

    /**
     * Binds against the wrapped root, so ids are looked up inside the subclass layout beneath the
     * FrameLayout.
     */
    public void bindViews(View rootView) {
        ButterKnife.bind(this, rootView);

    }

    /**
     * fragment数据加载的懒加载
     */
    public void onLazyLoad() {

    }

    /**
     * 返回fragment实现初始化赋值的方法
     * 必须
     */
    public abstract void initView(View view);

    /**
     * 设置重试点击监听及边距
     */
    public void setToolbarItems(final View.OnClickListener retryListener, int leftMarginPx, int RightMarginPx, int topMarginPx,
                                int bottomMarginPx) {
        if (delegate != null) {
            // The margins are passed on in left, top, right, bottom order, which differs from this
            // method's parameter order of left, right, top, bottom.
            delegate.setRetryListener(retryListener, leftMarginPx, topMarginPx, RightMarginPx, bottomMarginPx);
        }
    }

    @Override
    public void showLoading(int topMarginPx, String message) {
        if (delegate != null) {
            delegate.showLoading(topMarginPx, message);
        }
    }

    @Override
    public final void hideLoading(boolean isSuccess) {
        if (delegate != null) {
            delegate.hideLoading(isSuccess);
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Switches the delegate to its no-data state by calling showNoData.
     */
    public final void hideLoading2() {
        if (delegate != null) {
            delegate.showNoData();
        }
    }

    @Override
    public final void showNoNetwork() {
        if (delegate != null) {
            delegate.showNoNetwork();
        }
    }

    /**
     * 设置无数据时显示的view
     */
    public void addFooterView(View discView) {
        // Sets the delegate's no-data view; nothing is added to any list.
        if (delegate != null) {
            delegate.setNoDataView(discView);
        }
    }

    /**
     * 设置无网络时显示的view
     */
    public void removeFooterView(View noNetDiscView) {
        // Sets the delegate's no-network view; nothing is removed from any list.
        if (delegate != null) {
            delegate.setNoNetworkView(noNetDiscView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start here and page end in onPause use the same simple class name, so each resume
        // is paired with a pause for the same page.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        // Every result-start through this fragment plays the right_in/left_out transition on the
        // host, which needs the fragment attached because activity is null before that.
        this.activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @Override
    public final void showError() {
        if (delegate != null) {
            delegate.showError();

        }
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        this.activity.overridePendingTransition(enterAnim, exitAnim);
    }

    /**
     * 统计用的页面编号，子类重写getPageName或getPageId之一
     */
    public String getPageName() {
        // Returns null unless overridden; getPid returns getPageId, which by default returns this
        // value, so a subclass overriding either one supplies the page id.
        return null;
    }

    public String getPageId() {
        return getPageName();
    }

    @Override
    public String getPid() {
        return getPageId();
    }
}
