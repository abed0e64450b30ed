package com.selvovel.dbm.base;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;

import com.selvovel.dbm.callback.PageContainer;
import com.selvovel.dbm.utils.AppManager;
import com.selvovel.dbm.utils.StatusBarUtils;
import com.selvovel.modules.view.SwipeBackLayout;

/**
 * Base of the content part's screens: the app's BaseActivity (layout id, afterInjectView, status
 * views, page id) that the part's requests also report to as an ApiError.
 * The screens slide back by default: after onCreate the window's content is wrapped in a
 * SwipeBackLayout, unless the screen turned it off with setSwipeBackEnabled(false). They also get
 * the part's black status bar before afterInjectView, unless they turn it off with
 * setImmerseLayout(false) (or one of its other names).
 * Screens override one of the names a hook has; each name hands over to the next.
 */
public abstract class BaseActivity extends com.selvovel.baserent.BaseActivity implements ApiError, PageContainer {

    /** Width in dp from the left edge where a back swipe may start. */
    private static final int SWIPE_EDGE_DP = 20;

    /** The part's status bar colour. */
    private static final int STATUS_BAR_COLOR = 0xff000000;

    private SwipeBack swipeBackLayout;
    private boolean swipeBackEnabled = true;
    private boolean swipeBackAttached;
    private boolean postCreated;

    /** The window's own status bar colour, kept so that setImmerseLayout(false) can restore it. */
    private int windowStatusBarColor;
    private boolean immerseLayout;

    private float fontScale;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before the screen's own setup, so afterInjectView can already adjust it.
        swipeBackLayout = new SwipeBack(this);
        swipeBackLayout.setEdgeSize((int) (SWIPE_EDGE_DP * getResources().getDisplayMetrics().density));
        fontScale = getResources().getConfiguration().fontScale;
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs before the content view is set: the window hooks, the status bar, and with a saved
     * state the restore hooks.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setFullscreen(savedInstanceState);
        setImmerseLayout(true);
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }
    }

    // ---- hooks before setContentView (window flags); override one name ----

    public void setFullscreen(Bundle savedInstanceState) {
        initWindow(savedInstanceState);
    }

    public void initWindow(Bundle savedInstanceState) {
        hideSystemUi(savedInstanceState);
    }

    public void hideSystemUi(Bundle savedInstanceState) {
        beforeSetContentView(savedInstanceState);
    }

    public void beforeSetContentView(Bundle savedInstanceState) {
        onInit(savedInstanceState);
    }

    public void onInit(Bundle savedInstanceState) {
    }

    // ---- hooks restoring a saved state (only called with one); override one name ----

    public void restoreState(Bundle savedInstanceState) {
        onRestoreState(savedInstanceState);
    }

    public void onRestoreState(Bundle savedInstanceState) {
        restoreSelectedState(savedInstanceState);
    }

    public void restoreSelectedState(Bundle savedInstanceState) {
        restoreInstanceState(savedInstanceState);
    }

    public void restoreInstanceState(Bundle savedInstanceState) {
    }

    // ---- layout and views ----

    /** The layout: screens override getLayoutId or getLayoutResId. */
    @Override
    public int getLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void bindViews(View rootView) {
        injectView(rootView);
    }

    /** Binds the views (ButterKnife) unless a screen looks them up itself. */
    public void injectView(View rootView) {
        super.bindViews(rootView);
    }

    public BaseActivity getActivity() {
        return this;
    }

    /** The screen itself, as the part's BaseActivity (the ApiError its requests report to). */
    @Override
    public BaseActivity getContext() {
        return this;
    }

    public BaseActivity getBaseActivity() {
        return getActivity();
    }

    public BaseActivity getCurrentContext() {
        return getActivity();
    }

    /** A toolbar in the layout: no title of its own, its navigation button goes back. */
    public void initToolbar(Toolbar toolbar) {
        toolbar.setTitle("");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /** Puts the screen on the app's activity stack (AppManager), once. */
    public void attachActivity(Activity activity) {
        AppManager.getInstance().addActivity(activity);
    }

    public void initActivity(Activity activity) {
        attachActivity(activity);
    }

    @Override
    protected void onDestroy() {
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    // ---- swipe back ----

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        postCreated = true;
        attachSwipeBack();
    }

    private void attachSwipeBack() {
        if (swipeBackEnabled && !swipeBackAttached && swipeBackLayout != null) {
            swipeBackLayout.attachToActivity(this);
            swipeBackAttached = true;
        }
    }

    /**
     * Turns sliding back on or off. Off before the layout is attached keeps the content unwrapped;
     * off afterwards leaves no edge to start a swipe from.
     */
    public void setSwipeBackEnabled(boolean enabled) {
        swipeBackEnabled = enabled;
        if (swipeBackLayout == null) {
            return;
        }
        if (swipeBackAttached) {
            swipeBackLayout.setBackTriggerWidth(enabled ? swipeBackLayout.edgeSize : 0);
        } else if (postCreated) {
            attachSwipeBack();
        }
    }

    public SwipeBack getSwipeBackLayout() {
        return swipeBackLayout;
    }

    /**
     * The swipe-back layout with its start edge kept, so that turning sliding back on again
     * restores it.
     */
    public static class SwipeBack extends SwipeBackLayout {
        int edgeSize;

        public SwipeBack(android.content.Context context) {
            super(context, null);
        }

        /** Width in pixels from the left edge where a back swipe may start; 0 turns it off. */
        public void setEdgeSize(int size) {
            edgeSize = size;
            setBackTriggerWidth(size);
        }
    }

    // ---- status bar ----

    /**
     * On: the part's black status bar. Off: the window's own colour again (screens with their own
     * full-screen or coloured top turn it off in afterInjectView).
     */
    public void setImmerseLayout(boolean immerse) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || immerse == immerseLayout) {
            return;
        }
        if (immerse) {
            windowStatusBarColor = getWindow().getStatusBarColor();
            StatusBarUtils.setStatusBarColor(this, STATUS_BAR_COLOR);
        } else {
            StatusBarUtils.setStatusBarColor(this, windowStatusBarColor);
        }
        immerseLayout = immerse;
    }

    public void setStatusBarTint(boolean tint) {
        setImmerseLayout(tint);
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        setImmerseLayout(enabled);
    }

    public void setTitleBarShown(boolean shown) {
        setImmerseLayout(shown);
    }

    public void setTitleBarVisible(boolean visible) {
        setImmerseLayout(visible);
    }

    public void setTopBarVisible(boolean visible) {
        setImmerseLayout(visible);
    }

    public void showTitleBar(boolean show) {
        setImmerseLayout(show);
    }

    public void setLoadingState(boolean immerse) {
        setImmerseLayout(immerse);
    }

    public void setLoadingEnabled(boolean immerse) {
        setImmerseLayout(immerse);
    }

    public void markerTransferring(boolean immerse) {
        setImmerseLayout(immerse);
    }

    /** Shows the status bar, or hides it for a full-screen view (video, big pictures). */
    public void showStatusBar(boolean show) {
        if (show) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public void onLoadingState(boolean show) {
        showStatusBar(show);
    }

    // ---- font scale ----

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.fontScale != fontScale && fontScale > 0) {
            float ratio = newConfig.fontScale / fontScale;
            fontScale = newConfig.fontScale;
            onFontScaleChanged(ratio > 1 ? 1 : -1, ratio);
        }
    }

    /**
     * The system font size changed while the screen was open.
     *
     * @param mode       1 larger, -1 smaller
     * @param scaleRatio new scale over the old one
     */
    protected void onFontScaleChanged(int mode, float scaleRatio) {
    }

    // ---- page states: loading by status (flags as in showLoading(int, String)) ----

    public void showProgress(int status) {
        showLoading(status);
    }

    public void setPageState(int status) {
        showLoading(status);
    }

    public void showPageState(int status) {
        showLoading(status);
    }

    public void setLoadingType(int status) {
        showLoading(status);
    }

    public void setPageMode(int status) {
        showLoading(status);
    }

    public void setPageType(int status) {
        showLoading(status);
    }

    public void setLoadingState(int status) {
        showLoading(status);
    }

    public void setUploadProgress(int status) {
        showLoading(status);
    }

    // ---- page states: loading done (true also hides the no-data/no-network/error views) ----

    public void finishLoading(boolean hideError) {
        hideLoading(hideError);
    }

    public void hideProgress(boolean hideError) {
        hideLoading(hideError);
    }

    public void setLoadComplete(boolean hideError) {
        hideLoading(hideError);
    }

    public void setLoadFinished(boolean hideError) {
        hideLoading(hideError);
    }

    public void setLoaded(boolean hideError) {
        hideLoading(hideError);
    }

    public void setLoading(boolean hideError) {
        hideLoading(hideError);
    }

    public void setLoadingFinished(boolean hideError) {
        hideLoading(hideError);
    }

    public void stopLoading(boolean hideError) {
        hideLoading(hideError);
    }

    public void onLoadFinished(boolean hideError) {
        hideLoading(hideError);
    }

    public void setContentLoaded(boolean hideError) {
        hideLoading(hideError);
    }

    public void setContentShown(boolean hideError) {
        hideLoading(hideError);
    }

    public void showContent(boolean hideError) {
        hideLoading(hideError);
    }

    public void handleRequestFailure(boolean hideError) {
        hideLoading(hideError);
    }

    public void setLoadingVisible(boolean hideError) {
        hideLoading(hideError);
    }

    public void setSubmitting(boolean hideError) {
        hideLoading(hideError);
    }

    /** The loading view; with true it swallows taps (status 1), otherwise a tap hides it. */
    public void showLoading(boolean blockTouch) {
        showLoading(blockTouch ? 1 : 0);
    }

    /** The loading view shown over the screen while a request runs (status as in showLoading(int)). */
    public void showLoadingDialog(int status) {
        showLoading(status);
    }

    // ---- page states: empty, error, retry ----

    public void showEmptyView() {
        showNoData();
    }

    public void showEmpty() {
        showNoData();
    }

    /** What was asked for is not there (404): the error view. */
    public void showNotFoundView() {
        showError();
    }

    public void showErrorView() {
        showError();
    }

    /** Shows the error view, or with false hides it again. */
    public void showErrorView(boolean show) {
        if (show) {
            showError();
        } else {
            hideLoading(true);
        }
    }

    /** The listener for taps on the no-data, no-network and error views. */
    public void setStateClickListener(View.OnClickListener listener) {
        setRetryListener(listener);
    }

    public void setClickListener(View.OnClickListener listener) {
        setRetryListener(listener);
    }

    public void setOnStateClickListener(View.OnClickListener listener) {
        setRetryListener(listener);
    }

    public void setRetryClickListener(View.OnClickListener listener) {
        setRetryListener(listener);
    }

    public void setStatusClickListener(View.OnClickListener listener) {
        setRetryListener(listener);
    }
}
