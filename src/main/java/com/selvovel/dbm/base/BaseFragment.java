package com.selvovel.dbm.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.selvovel.dbm.callback.PageContainer;

/**
 * Base of the content part's fragments: the app's BaseFragment (layout id, initView, lazy load,
 * status views, page id) that the part's requests also report to as an ApiError.
 * Fragments set up their views in initViews, then initData, then initPresenter (all from
 * initView, unless a fragment overrides initView itself); onViewCreated(View) runs once the first
 * view is in place, and lazyLoad when the fragment is first shown.
 */
public abstract class BaseFragment extends com.selvovel.baserent.BaseFragment implements ApiError, PageContainer {

    private boolean viewCreated;
    /** The first load was asked for while the view was still being made; it runs after onViewCreated. */
    private boolean lazyLoadPending;

    /** The host activity (the base's activity) under the names the fragments use. */
    protected Activity context;
    protected Activity mContext;
    protected Activity mActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
        mContext = activity;
        mActivity = activity;
    }

    @Override
    public void initView(View view) {
        // The retry button of the no-network/error views loads the page again; a fragment may
        // set its own listener instead.
        setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadData();
            }
        });
        initViews(view);
        initData(view);
        initPresenter(view);
    }

    public void initViews(View view) {
    }

    public void initData(View view) {
    }

    public void initPresenter(View view) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The base keeps its first view and returns it again; this hook runs for that view once.
        if (!viewCreated) {
            viewCreated = true;
            onViewCreated(view);
            if (lazyLoadPending) {
                lazyLoadPending = false;
                lazyLoad();
            }
        }
    }

    public void onViewCreated(View view) {
    }

    @Override
    public void onLazyLoad() {
        // The base asks from onCreateView, before onViewCreated(View) has set the fragment up.
        if (!viewCreated) {
            lazyLoadPending = true;
            return;
        }
        lazyLoad();
    }

    /** The fragment's first data load, when it is first shown: by default its reloadData. */
    protected void lazyLoad() {
        reloadData();
    }

    // ---- the host ----

    public Activity getHostContext() {
        return getHostActivity();
    }

    public Activity getAppContext() {
        return getHostActivity();
    }

    public Activity getBaseActivity() {
        return getHostActivity();
    }

    // ---- page states ----

    /** Loading view by status (flags as in showLoading(int, String)). */
    public void setLoadingStatus(int status) {
        showLoading(status);
    }

    public void setViewState(int status) {
        showLoading(status);
    }

    public void showLoadingView(int status) {
        showLoading(status);
    }

    public void showState(int status) {
        showLoading(status);
    }

    /** Loading done; true also hides the no-data/no-network/error views. */
    public void finishLoading(boolean hideError) {
        hideLoading(hideError);
    }

    public void dismissLoading(boolean hideError) {
        hideLoading(hideError);
    }

    public void hideLoadingView(boolean hideError) {
        hideLoading(hideError);
    }

    public void setLoadFinished(boolean hideError) {
        hideLoading(hideError);
    }

    public void showContentView(boolean hideError) {
        hideLoading(hideError);
    }

    /** Loads the page again; the retry button of the error views calls it. */
    public void reloadData() {
    }

    /** Retry button of the no-network/error views, no margins. */
    public void setOnRetryClickListener(View.OnClickListener retryListener) {
        setToolbarItems(retryListener, 0, 0, 0, 0);
    }

    /** The no-data view. */
    public void showEmpty() {
        hideLoading2();
    }
}
