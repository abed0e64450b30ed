/*
 * Builds a PullZoomRecyclerView in a 320 by 400 FrameLayout, registers a 100 px view as both the
 * list's first item and the zoom view, and drives touch sequences through dispatchTouchEvent. The
 * first test checks that a 200 px downward pull adds 100 px to the header, half the pull, and that
 * ACTION_UP brings it back to 100. The second checks that a drag on a list with no adapter yet is
 * still consumed. The looper is idled before any touch so the header has its measured height.
 */
package com.selvovel.dbm.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selvovel.ownerrent.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The detail pages' list with a stretchy header picture: pulling down at the top makes the header
 * taller by half the pull; letting go shrinks it back to its height.
 */
@RunWith(RobolectricTestRunner.class)
public class PullZoomRecyclerViewTest {

    @Test
    public void pullingAtTheTopStretchesTheHeaderAndReleaseShrinksIt() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final PullZoomRecyclerView zoom = new PullZoomRecyclerView(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(zoom, new FrameLayout.LayoutParams(320, 400));
        activity.setContentView(root);
        final View header = new View(activity);
        // 100 px is the resting height that the header must grow from and return to.
        header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        zoom.setLayoutManager(new LinearLayoutManager(activity));
        zoom.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                // Position 0 gets view type 1, the header; every other position gets type 2, a
                // plain row.
                return position == 0 ? 1 : 2;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Type 1 returns the same header instance, so the view that grows in the list is
                // the one handed to setZoomView.
                View v = viewType == 1 ? header : new TextView(parent.getContext());
                if (viewType == 2) {
                    v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                }
                return new RecyclerView.ViewHolder(v) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                // Ten items means the header plus nine 50 px rows, 550 px in all, which is taller
                // than the 400 px list.
                return 10;
            }
        });
        zoom.setZoomView(header);
        zoom.setHeaderContainer(root);
        ShadowLooper.idleMainLooper();
        // The header must be laid out at 100 before the pull, so that the expected 200 measures a
        // stretch of 100.
        assertEquals(100, header.getHeight());

        long t = SystemClock.uptimeMillis();
        zoom.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 160, 50, 0));
        // Two moves of 100 px each take the finger from y=50 to y=250. That 200 px pull should
        // grow the header by half, to 200.
        zoom.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 160, 150, 0));
        zoom.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 160, 250, 0));
        ShadowLooper.idleMainLooper();
        // Both the layout param and, after idling for a layout pass, the real height must read
        // 200.
        assertEquals(200, header.getLayoutParams().height);
        assertEquals(200, header.getHeight());

        zoom.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 160, 250, 0));
        // The shrink back is animated, so the test polls until the layout height is 100 again.
        assertTrue(AppTestSupport.waitFor(() -> header.getLayoutParams().height == 100));
    }

    @Test
    public void aPullFromTheBottomBeforeTheListHasItsAdapterIsTaken() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PullZoomRecyclerView zoom = new PullZoomRecyclerView(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(zoom, new FrameLayout.LayoutParams(320, 400));
        activity.setContentView(root);
        View header = new View(activity);
        header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        zoom.setLayoutManager(new LinearLayoutManager(activity));
        // No adapter is ever set in this test; the zoom view and header container are attached to
        // an empty list.
        zoom.setZoomView(header);
        zoom.setHeaderContainer(root);
        ShadowLooper.idleMainLooper();

        // the page's data (and so the list's adapter) has not come yet; the user pulls up
        long t = SystemClock.uptimeMillis();
        zoom.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 160, 250, 0));
        zoom.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 160, 150, 0));
        // The finger moves upward from 250 to 50 on a list without an adapter. dispatchTouchEvent
        // must return true, meaning the view consumed the move.
        assertTrue(zoom.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 160, 50, 0)));
        zoom.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 160, 50, 0));
    }
}
