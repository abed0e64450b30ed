/*
 * Measures one activity: how long it takes to be created and which of its frame draws run slow,
 * and hands both records to ReportManager. attachActivity must run first, since it stores the
 * activity and the start time that the other methods use. recordCreateEnd then closes the create
 * record, and onDrawStart/onDrawEnd pairs fill the show record until uploadViews sends it.
 * replaceContentView swaps the window's content container for a ContentFrameLayout that holds a
 * reference back to this tracer.
 */
package com.selvovel.agent;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.selvovel.agent.entity.ViewCreateEntity;
import com.selvovel.agent.entity.ViewShowEntity;

import java.lang.reflect.Field;

/**
 * Activity  各种监控数据
 *
 */

public class ActivityTracer {

    /**
     * Creation span of the activity: ts1 is set in attachActivity and ts2 in recordCreateEnd.
     */
    private ViewCreateEntity createEntity = new ViewCreateEntity();

    /**
     * Collects the start and end times of slow draws in the parallel lists ts1 and ts2; index i of
     * each list belongs to the same draw.
     */
    private ViewShowEntity showEntity = new ViewShowEntity();


    private Activity activity;

    public void attachActivity(Activity activity) {
        this.activity = activity;
        createEntity.ts1 = System.currentTimeMillis();
        showEntity.name = activity.getClass().getSimpleName();
        createEntity.name = showEntity.name;
    }

    public void recordCreateEnd() {
        createEntity.ts2 = System.currentTimeMillis();
        ReportManager.getInstance().addCreateEntity(activity, createEntity);
    }


    private byte state = 2;

    //绘制开始时间
    private long drawStartTime;
    /**
     * Posted at draw start; if the message queue reaches it before onDrawEnd runs, the pending
     * start is dropped, so a stale start is not paired with a later draw end.
     */
    private Runnable resetDrawRunnable = new Runnable() {
        @Override
        public void run() {
            drawStartTime = 0;
        }
    };

    public void onDrawStart(View decorview) {
        drawStartTime = System.currentTimeMillis();
        // onDrawEnd removes this callback once it has timed the draw, so the reset fires only for
        // a start that was left unmatched.
        decorview.post(resetDrawRunnable);
    }

    public void onLayoutStart(View decorview) {

    }

    public void onLayoutEnd(View decorview) {

    }

    public void onMeasureStart(View decorview) {

    }

    public void onMeasureEnd(View decorview) {

    }

    public void onDrawEnd(View decorview) {
        //drawStartTime 为 0 表示没有待记录的绘制
        if (drawStartTime != 0 && (showEntity.ts1.size() < 10)) {
            // Reached only while a start is pending and fewer than 10 slow draws are stored, so at
            // most 10 are kept for each activity and later draws are not timed.
            long drawEndTime = System.currentTimeMillis();
            long spendTime = drawEndTime - drawStartTime;
            Log.i("apm_act", activity + "  绘制 " + spendTime);
            // Only draws over 16 ms are kept: a start of 1000 and an end of 1020 gives 20 and is
            // stored, while an end of 1010 gives 10 and is dropped.
            if (spendTime > 16) {
                showEntity.ts1.add(drawStartTime);
                showEntity.ts2.add(drawEndTime);
            }
            // Clearing the start and the posted reset together means each start is paired with at
            // most one end.
            drawStartTime = 0;
            decorview.removeCallbacks(resetDrawRunnable);
        }
    }

    /**
     * Hands the show record to ReportManager, which lowers its open-activity count for each call
     * and keeps the record only when at least one slow draw was recorded.
     */
    public void uploadViews() {
        // Skips a tracer whose attachActivity never ran.
        if (activity != null) {
            Log.i("apm_act", activity + "   上传数据   " + showEntity);
            ReportManager.getInstance().addShowEntity(showEntity);
        }
    }

    /**
     * Puts a ContentFrameLayout in place of the android.R.id.content view, at the same index, with
     * the same id and layout params.
     */
    public void replaceContentView() {
        // Needs attachActivity to have run first, because activity is used here with no null
        // check.
        View decorView = activity.getWindow().getDecorView();
        if (decorView != null) {
            View content = decorView.findViewById(android.R.id.content);
            if (content != null) {
                ViewParent parent = content.getParent();
                if (parent instanceof ViewGroup) {
                    // The old content view comes out first, so the new layout can take its slot
                    // and the old view is free to be re-parented in the fallback.
                    int indexOfChild = ((ViewGroup) parent).indexOfChild(content);
                    ((ViewGroup) parent).removeViewAt(indexOfChild);
                    ContentFrameLayout contentLayout = new ContentFrameLayout(activity);
                    contentLayout.tracer = this;
                    try {
                        // Uses reflection to set the window's mContentParent field to the new
                        // layout, so the window refers to it as its content parent.
                        Class<?> phoneWindow = Class.forName("com.android.internal.policy.PhoneWindow");
                        Field mContentParent = phoneWindow.getDeclaredField("mContentParent");
                        mContentParent.setAccessible(true);
                        mContentParent.set(activity.getWindow(), contentLayout);
                        // The cast throws if the content view is not a FrameLayout; that failure,
                        // like any reflection failure, sends control to the catch branch.
                        int childCount = ((FrameLayout) content).getChildCount();
                        contentLayout.setLayoutParams(content.getLayoutParams());
                        contentLayout.setId(android.R.id.content);
                        ((ViewGroup) parent).addView(contentLayout, indexOfChild);
                        if (childCount > 0) {
                            // Children are copied out and all removed before being re-added,
                            // because a view that still has a parent can't be added to another
                            // ViewGroup.
                            View[] copys = new View[childCount];
                            for (int i = 0; i < childCount; i++) {
                                copys[i] = ((FrameLayout) content).getChildAt(i);
                            }
                            ((FrameLayout) content).removeAllViews();
                            // Re-adding each child at index i keeps the original child order.
                            for (int i = 0; i < childCount; i++) {
                                contentLayout.addView(copys[i], i);
                            }
                        }
                        Log.i("apm_act", activity + "  替换ID_ANDROID_CONTENT ");
                    } catch (Throwable t) {
                        ((ViewGroup) parent).addView(contentLayout, content.getLayoutParams());
                        // Fallback when the swap fails: the new layout is appended to the parent
                        // with the old view's params, and the old view, already removed above, is
                        // wrapped inside it and fills the whole area.
                        contentLayout.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        Log.i("apm_act", activity + "  注入 ConentFrameLayout ");
                    }
                }
            }
        }
    }
}
