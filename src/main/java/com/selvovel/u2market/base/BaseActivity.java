/*
 * Base page that adds swipe-to-go-back, a guard against rapid repeat launches and shared slide
 * animations. onCreate builds the swipe layout and the guard, and hands the page to the app module
 * when one exists; onDestroy detaches it again. Every startActivity variant funnels into
 * startActivityWithAnim, which copies the current class name into a shared buffer and into the
 * intent before launching. onResume reports getPageName to the page tracker.
 */
package com.selvovel.u2market.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;

import com.selvovel.modules.impl.U2MarketModuleImpl;
import com.selvovel.modules.view.SwipeBackLayout;
import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.filter2.PageEventTracker;
import com.selvovel.u2market.filter2.RapidClickGuard;
import com.selvovel.u2market.filter2.ResourceIntReader;
import com.selvovel.u2market.state.AppGlobals;

public abstract class BaseActivity extends AppCompatActivity implements ActivityClickListener<BaseActivity> {

    /**
     * 侧滑退出布局
     */
    public SwipeBackLayout swipeBackLayout;

    private RapidClickGuard transitionGuard; // 连击防护

    @SuppressLint("InflateParams")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity must already return the page this early, or this line throws; the class name
        // goes into the shared alternate buffer.
        showResultDialog(getActivity().getSimpleClassName());
        //侧滑退出页面的相关初始化
        swipeBackLayout = (SwipeBackLayout) LayoutInflater.from(this).inflate(AppResources.LayoutRes.swipe_back_layout, null);
        int triggerWidth = ResourceIntReader.readIntResource(this, AppResources.ResDimen.back_trigger_width);
        swipeBackLayout.setBackTriggerWidth(triggerWidth);
        swipeBackLayout.attachToActivity(this);

        // Built here, so no launch may start before onCreate, or the guard is still null.
        transitionGuard = new RapidClickGuard();
        if (U2MarketModuleImpl.getU2AppModule() != null) {
            U2MarketModuleImpl.getU2AppModule().onActivityCreate(this);
        }
        if (U2MarketModuleImpl.getU2AppModule() != null) {
            U2MarketModuleImpl.getU2AppModule().attachActivity(getActivity());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }


    public String getSimpleClassName() {
        return getActivity().getClass().getSimpleName();
    }

    /**
     * 启动页面并指定进出动画，快速连击时忽略
     */
    public void startActivityWithAnim(Intent intent, int requestCode, int enterAnim, int exitAnim) {
        // A launch flagged as a fast click is dropped silently: no page, no result, no animation.
        if (!transitionGuard.isFastClick()) {
            // The next page can read the launching page's simple class name from the
            // "prev_class_name" extra.
            intent.putExtra("prev_class_name", getSimpleClassName());
            showText(getSimpleClassName());
            // Calls the super version because the overridden startActivityForResult routes back
            // here, so calling it would loop.
            super.startActivityForResult(intent, requestCode);
            // Comes right after the launch so these animations apply to that transition.
            overridePendingTransition(enterAnim, exitAnim);
        }
    }

    private void showText(String pageName) {
        AppGlobals.textBuffer.delete(0, AppGlobals.textBuffer.length());
        AppGlobals.textBuffer.append(pageName);
    }

    private void showResultDialog(String pageName) {
        AppGlobals.textBufferAlt.delete(0, AppGlobals.textBufferAlt.length());
        AppGlobals.textBufferAlt.append(pageName);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        startActivityWithAnim(intent, requestCode, AppResources.AnimRes.base_slide_right_in, 0);
    }

    @Override
    public void startActivity(Intent intent) {
        // A request code of -1 makes the launch act as a plain start with no result returned.
        startActivityWithAnim(intent, -1, AppResources.AnimRes.base_slide_right_in, 0);
    }

    public void startActivityWithEnterAnim(Intent intent, int enterAnim, int exitAnim) {
        startActivityWithAnim(intent, -1, enterAnim, exitAnim);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the slide-out applies to this closing; finishWithAnim uses
        // its own pair instead.
        applySlideOutAnim();
    }

    public void finishWithAnim(int enterAnim, int exitAnim) {
        super.finish();
        overridePendingTransition(enterAnim, exitAnim);
    }

    protected void applySlideOutAnim() {
        overridePendingTransition(0, AppResources.AnimRes.base_slide_right_out);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (U2MarketModuleImpl.getU2AppModule() != null) {
            U2MarketModuleImpl.getU2AppModule().onActivityResume();
        }
        // The default name "other" is never empty, so only a subclass returning an empty or null
        // name skips tracking.
        if(!TextUtils.isEmpty(getPageName())){
            PageEventTracker.getInstance().trackPage(getPageName());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy, the counterpart of the attach in onCreate.
        if (U2MarketModuleImpl.getU2AppModule() != null) {
            U2MarketModuleImpl.getU2AppModule().detachActivity(getActivity());
        }
        super.onDestroy();
    }

    /**
     * 获取页面名称，为后需埋点统计用途
     */
    public String getPageName() {
        return "other";
    }
}
