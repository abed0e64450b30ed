/*
 * Times one activity's startup and slow view renders, and hands the results to ApmUpload.
 * startActivityForResult stamps a launch time into the intent, and onCreateBefore reads that stamp
 * back. The before and after hooks of onCreate, onStart and onResume store wall-clock stamps in
 * the lifecycle map. The first onWindowFocusChangedAfter that finds a start time turns these
 * stamps into a PageLoadEntity and then drops the map. viewMeasureBefore and viewDrawAfter pair up
 * to sample measure-to-draw spans, which onDestroy hands over as a ViewRenderEntity.
 * injectContentView and onDestroy depend on the activity that onCreateBefore stores.
 */
package com.selvovel.agent;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.selvovel.agent.entity.PageLoadEntity;
import com.selvovel.agent.entity.ViewRenderEntity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/*
 *  插桩实现 统计Activity的渲染耗时
 */
public class ActivityInstrumentation {

    /**
     * Reused for the single page-load report; each report gives it a fresh item_time list.
     */
    private PageLoadEntity mPageLoadTime = new PageLoadEntity();
    private ViewRenderEntity mViewRenderTime = new ViewRenderEntity();

    /**
     * Launch time in ms. A value of 0 means no page load is pending; onPauseBefore and a finished
     * report both set it back to 0.
     */
    private long mPageLoadstart;
    /**
     * Keys are the hook name plus _1 (before) or _2 (after), e.g. onStart_1. It is set to null
     * after the page-load report, after which stores are ignored and reads give 0.
     */
    Map<String, Long> lifecycle;
    private Activity activity;

    /**
     * Time of the last viewMeasureBefore; 0 means no measure is waiting for its draw.
     */
    private long measureBefore;

    private byte timeSize = 2;

    public ActivityInstrumentation() {
        lifecycle = new HashMap<>(4);
    }

    /**
     * Called with the launching intent; the stamp travels to the started activity's onCreateBefore
     * as the apm_start extra.
     */
    public void startActivityForResult(Intent intent) {
        intent.putExtra("apm_start", System.currentTimeMillis());
        if (ApmUpload.isDebug)
            Log.i("apm_act", "startActivityForResult====" + System.currentTimeMillis());
    }


    //会调两次  当onCreateBefore ==2 则不写
    public void onCreateBefore(Activity activity) {
        this.activity = activity;
        putLifecycleTime("onCreate_1", System.currentTimeMillis());
        // Runs on every activity creation; ApmUpload records the end of app start only before the
        // first activity is counted.
        ApmUpload.getInstance().createApplication();
        if (activity.getIntent() != null) {
            mPageLoadstart = activity.getIntent().getLongExtra("apm_start", mPageLoadstart);
            if (ApmUpload.isDebug)
                Log.i("apm_act", "createBefore====apm_start = [" + mPageLoadstart + "]");
            // Removed so that a later recreation with the same intent does not reuse the old
            // stamp. A missing stamp keeps the value already read, or falls back to the current time.
            activity.getIntent().removeExtra("apm_start");
            if (mPageLoadstart == 0) {
                mPageLoadstart = System.currentTimeMillis();
            }
        }

        // The simple class name labels both entities, e.g. MainActivity.
        mViewRenderTime.name = activity.getClass().getSimpleName();
        mPageLoadTime.name = mViewRenderTime.name;
    }

    public void onCreateAfter() {
        putLifecycleTime("onCreate_2", System.currentTimeMillis());
        // ApmUpload counts the activity here; on the first one it may upload cached data.
        ApmUpload.getInstance().createActivity(getMethodTime("onCreate_1"), getMethodTime("onCreate_2"));
    }

    public void onStartBefore() {
        putLifecycleTime("onStart_1", System.currentTimeMillis());
    }

    public void onStartAfter() {
        putLifecycleTime("onStart_2", System.currentTimeMillis());
    }

    public void onResumeBefore() {
        putLifecycleTime("onResume_1", System.currentTimeMillis());
    }

    public void onResumeAfter() {
        putLifecycleTime("onResume_2", System.currentTimeMillis());
    }

    public void onPauseBefore() {
        // Clearing the start means a later focus change reports nothing until onCreateBefore sets
        // a new start.
        mPageLoadstart = 0;
    }

    public void onPauseAfter() {
    }


    public void onWindowFocusChangedAfter() {


        // Only the first focus gain after a start is set reports a load, because both the start
        // and the map are cleared below.
        if (mPageLoadstart > 0) {

            // Example: a start of 1000 and now 1850 give loadTime 850 ms; ts2 reads the clock
            // again, so it can trail ts1 + loadTime by a little.
            long loadTime = System.currentTimeMillis() - mPageLoadstart;
            mPageLoadTime.ts1 = mPageLoadstart;
            mPageLoadTime.ts2 = System.currentTimeMillis();
            mPageLoadTime.item_time = new ArrayList<>();
            // A hook whose stamp is missing is recorded as 0 through getMethodTime.
            mPageLoadTime.item_time.add(new PageLoadEntity.MethodTimeEntity("onCreate", getMethodTime("onCreate_1"), getMethodTime("onCreate_2")));
            mPageLoadTime.item_time.add(new PageLoadEntity.MethodTimeEntity("onStart", getMethodTime("onStart_1"), getMethodTime("onStart_2")));
            mPageLoadTime.item_time.add(new PageLoadEntity.MethodTimeEntity("onResume", getMethodTime("onResume_1"), getMethodTime("onResume_2")));
            ApmUpload.getInstance().page_load(mPageLoadTime);
            if (ApmUpload.isDebug)
                Log.i("apm_act", "onWindowFocusChangedAfter====apm_activity_load_time=" + loadTime + " onCreateTime=" + getMethodTimes("onCreate_1", "onCreate_2") + " onStartTime=" + getMethodTimes("onStart_1", "onStart_2") + " onResumeTime=" + getMethodTimes("onResume_1", "onResume_2"));
            mPageLoadstart = 0;

            lifecycle.clear();
            // Nulling the map makes later putLifecycleTime calls no-ops and makes getMethodTime
            // return 0 for this instance.
            lifecycle = null;

        }
    }

    public void onDestroy() {
        // activity stays null when onCreateBefore never ran, and then nothing is handed over;
        // ApmUpload queues the entity only if it holds at least one sample.
        if (activity != null) {
            if (ApmUpload.isDebug)
                Log.i("apm_act", activity + "   上传数据   " + mViewRenderTime);
            ApmUpload.getInstance().destoryActivity(mViewRenderTime);
        }
    }

    public void viewMeasureBefore(View view) {
        // The posted runnable resets the stamp when the UI thread reaches it, so a measure that no
        // draw follows in time is dropped; viewDrawAfter removes the runnable when the draw comes
        // first.
        measureBefore = System.currentTimeMillis();
        view.post(run);
    }

    public void viewMeasureAfter(View view) {
    }


    public void viewLayoutBefore(View view) {
    }

    public void viewLayoutAfter(View view) {
    }

    public void viewDrawBefore(View view) {
    }

    public void viewDrawAfter(View view) {
        // Samples are capped at 10 per instance.
        if (measureBefore != 0 && mViewRenderTime.ts1.size() < 10) {
            long now = System.currentTimeMillis();
            long elapsed = now - measureBefore;
            if (ApmUpload.isDebug)
                Log.i("apm_act", activity + "  绘制 " + elapsed);
            // Only spans over 16 ms are kept. A measure at 1000 and a draw at 1020 add the pair
            // 1000/1020, while a draw at 1010 adds nothing; either way the stamp resets.
            if (elapsed > 16) {
                mViewRenderTime.ts1.add(measureBefore);
                mViewRenderTime.ts2.add(now);

            }
            measureBefore = 0;
            view.removeCallbacks(run);
        }
    }

    private void putLifecycleTime(String method, long time) {
        if (lifecycle != null) {
            if (ApmUpload.isDebug)
                Log.i("apm_act", "putLifecycleTime====method = [" + method + "], time = [" + time + "]");
            // Before stamps (_1) keep their first value, so a repeated onCreateBefore does not
            // move the start. After stamps (_2) are overwritten with the latest value.
            if (method.endsWith("1")) {
                if (lifecycle.get(method) == null) {
                    lifecycle.put(method, time);
                } else {
                    if (ApmUpload.isDebug)
                        Log.i("apm_act", "rep---putLifecycleTime====method = [" + method + "], time = [" + time + "]");
                }
            } else {
                lifecycle.put(method, time);
            }
        }
    }

    private long getMethodTime(String key) {
        if (lifecycle == null) return 0;

        try {
            // Unboxing a missing key throws NullPointerException, which is caught here, so absent
            // stamps read as 0.
            return lifecycle.get(key);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return 0;
    }

    private long getMethodTimes(String key, String key_) {
        if (lifecycle == null) return 0;

        try {
            // After minus before, e.g. 1200 - 1150 = 50; the result is 0 if either stamp is
            // missing.
            return lifecycle.get(key_) - lifecycle.get(key);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return 0;
    }



    /**
     * Posted by viewMeasureBefore; it clears a measure stamp that viewDrawAfter did not consume.
     */
    private Runnable run = new Runnable() {
        @Override
        public void run() {
            measureBefore = 0;
        }
    };


    /**
     * Puts a ContentFrameLayout wired to this instance in the content view's place. It needs
     * onCreateBefore to have set activity.
     */
    public void injectContentView() {
        View decorView = activity.getWindow().getDecorView();
        if (decorView != null) {
            View viewById = decorView.findViewById(android.R.id.content);
            if (viewById != null) {
                ViewParent parent = viewById.getParent();
                if (parent instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) parent;
                    int indexOfChild = viewGroup.indexOfChild(viewById);
                    viewGroup.removeViewAt(indexOfChild);
                    final ContentFrameLayout frameLayout = new ContentFrameLayout(activity);
                    frameLayout.instrumentation = this;
                    try {
                        // Reflection on the platform window's content-parent field makes content
                        // views added later go into the new layout; any failure falls to the catch
                        // branch.
                        Field filed = Class.forName("com.android.internal.policy.PhoneWindow").getDeclaredField("mContentParent");
                        filed.setAccessible(true);
                        filed.set(activity.getWindow(), frameLayout);
                        // Children are copied out before removeAllViews so they have no parent
                        // when they are added, in the same order, to the new layout.
                        FrameLayout frameLayoutOld = (FrameLayout) viewById;
                        int frameCount = frameLayoutOld.getChildCount();
                        frameLayout.setLayoutParams(viewById.getLayoutParams());
                        // The new layout takes over the content id and layout params, so lookups
                        // of android.R.id.content find it.
                        frameLayout.setId(android.R.id.content);
                        viewGroup.addView(frameLayout, indexOfChild);
                        if (frameCount > 0) {
                            View[] childArray = new View[frameCount];
                            for (int pos = 0; pos < frameCount; pos++) {
                                childArray[pos] = frameLayoutOld.getChildAt(pos);
                            }
                            frameLayoutOld.removeAllViews();
                            for (int pos = 0; pos < frameCount; pos++) {
                                frameLayout.addView(childArray[pos], pos);
                            }
                        }
                        Log.i("apm_act", activity + "  替换ID_ANDROID_CONTENT ");
                    } catch (Throwable e) {
                        // Fallback: the old content view is wrapped, filling the new layout, which
                        // is appended to the parent with the old params. The old view keeps the
                        // content id.
                        viewGroup.addView(frameLayout, viewById.getLayoutParams());
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                        frameLayout.addView(viewById, layoutParams);
                        Log.i("apm_act", activity + "  注入 ConentFrameLayout ");
                    }
                }
            }
        }
    }


}
