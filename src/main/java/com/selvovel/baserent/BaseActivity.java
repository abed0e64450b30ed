/*
 * Runs a fixed setup sequence in onCreate: data setup, layout, view binding, status-view creation,
 * then the subclass hook. After that it forwards every loading, empty, no-network and error call
 * to the status controller it created. Overridable hooks form delegation chains, createTitleBar
 * down to createViewBinder and getPid down to getPageName. A subclass can therefore customize by
 * overriding whichever name it uses.
 */
package com.selvovel.baserent;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.selvovel.HttpError;
import com.selvovel.PageInfo;
import com.selvovel.StatusViewController;
import com.selvovel.dbm.utils.LogUtils2;

/**
 * Base activity of the rental app: sets the layout from getLayoutId, binds the views, creates the
 * status views (loading, no data, no network, error) and then hands over to afterInjectView. It is
 * the status handle (HttpError) that requests report to, and a page for statistics.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener,
        com.selvovel.BaseActivity, PageInfo, HttpError {

    /**
     * 当前Activity的内容视图
     */
    private View contentView;

    /**
     * loading、无数据、无网络、错误等状态视图，可为null（子类返回null时不显示状态）
     */
    private StatusViewController statusView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData runs before setContentView, so overrides must not touch views here. Its default
        // only calls registerCityReceiver, which is empty.
        initData(savedInstanceState);
        setContentView(getLayoutId());
        ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
        // The first child of the android.R.id.content frame is the root of the inflated layout. If
        // the layout added nothing, the frame itself is used instead.
        contentView = content.getChildCount() > 0 ? content.getChildAt(0) : content;
        // Binding happens before the status view is created and before afterInjectView, so both
        // can rely on bound fields.
        bindViews(contentView);
        statusView = createTitleBar(contentView);
        LogUtils2.logInfo("BaseActivity", getClass().getName());
        afterInjectView(contentView);
    }

    /**
     * 返回Activity的布局id
     */
    public abstract int getLayoutId();

    /**
     * 视图绑定之后的初始化
     */
    public abstract void afterInjectView(View view);

    /**
     * onCreate中、设置布局之前调用
     */
    public void initData(Bundle savedInstanceState) {
        registerCityReceiver(savedInstanceState);
    }

    public void registerCityReceiver(Bundle savedInstanceState) {
    }

    public void bindViews(View rootView) {
        ButterKnife.bind(this);
    }

    /**
     * 创建状态视图。子类可按各自的名字重写其中之一（依次调用下一个）
     */
    public StatusViewController createTitleBar(View contentView) {
        // Each create method only calls the next one, so overriding any link replaces everything
        // below it. The default end creates a StatusViewController for this activity. Returning
        // null turns every status call into a no-op.
        return createPresenter(contentView);
    }

    public StatusViewController createPresenter(View contentView) {
        return createStatusViewController(contentView);
    }

    public StatusViewController createStatusViewController(View contentView) {
        return createDelegate(contentView);
    }

    public StatusViewController createDelegate(View contentView) {
        return createViewBinder(contentView);
    }

    public StatusViewController createViewBinder(View contentView) {
        return new StatusViewController(this);
    }

    public View getContentView() {
        return contentView;
    }

    public BaseActivity getContext() {
        return this;
    }

    public BaseActivity getActivityContext() {
        return this;
    }

    public BaseActivity activity() {
        return this;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 标题栏返回按钮（btn_back）的点击
     */
    public void setBackListener(View.OnClickListener listener) {
        // Looks up btn_back in this activity's layout; a layout without it is skipped silently.
        View back = findViewById(R.id.btn_back);
        if (back != null) {
            back.setOnClickListener(listener);
        }
    }

    /**
     * 重试（无网络、错误视图上的按钮）点击
     */
    public void setOnRightClickListener(View.OnClickListener listener) {
        // Despite its name, this sets the retry listener on the status views, not a title-bar
        // button.
        setRetryListener(listener);
    }

    @Override
    public void setRetryListener(View.OnClickListener l) {
        // Every status method below checks statusView for null, so they do nothing when the create
        // chain returned null.
        if (statusView != null) {
            statusView.setRetryListener(l);
        }
    }

    @Override
    public void showLoading(int status, String desc) {
        if (statusView != null) {
            statusView.showLoading(status, desc);
        }
    }

    @Override
    public void hideLoading(boolean hideError) {
        if (statusView != null) {
            statusView.hideLoading(hideError);
        }
    }

    @Override
    public void showNoData() {
        if (statusView != null) {
            statusView.showNoData();
        }
    }

    public void showNoDataView() {
        showNoData();
    }

    @Override
    public void showNoNetwork() {
        if (statusView != null) {
            statusView.showNoNetwork();
        }
    }

    @Override
    public void showError() {
        if (statusView != null) {
            statusView.showError();
        }
    }

    /**
     * 设置无数据时显示的view
     */
    public void setNoData(View noDataView) {
        if (statusView != null) {
            statusView.setNoDataView(noDataView);
        }
    }

    public void setStatusBarColor(int color) {
        // Window.setStatusBarColor exists from API 21 (Lollipop); on older devices the call is
        // skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(color);
        }
    }

    /**
     * 统计用的页面编号，子类重写getPageName或getPageId之一
     */
    public String getPageName() {
        return null;
    }

    public String getPageId() {
        return getPageName();
    }

    @Override
    public String getPid() {
        // Resolves through getPageId and then getPageName, so with neither overridden the page id
        // is null.
        return getPageId();
    }
}
