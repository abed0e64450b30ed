/*
 * Inflates R.layout.ct, finds its PullToRefreshLayout and the RecyclerView inside it, fills the
 * list with fixed-height rows and records the layout's pull callbacks in the calls list. drag
 * feeds synthetic touch sequences straight into the layout's dispatchTouchEvent, and each test
 * then reads calls to see which callback fired. The main looper is idled after setup so layout
 * runs before the first touch. It is idled again after refresh completion so the header's return
 * can finish.
 */
package com.selvovel.dbm.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovel.dbm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * Pull to refresh around a list (the recommended-friends page's layout): pulling down past the
 * header asks for a refresh and shows the refreshing text; pulling up at the end loads more unless
 * the layout allows refresh only.
 */
@RunWith(RobolectricTestRunner.class)
public class PullToRefreshLayoutTest {

    /**
     * Holds callback names in firing order. It collects from every layout built within one test,
     * so the test clears it before building a second layout.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * rows sets the adapter's item count, and each row is 40 px tall, so 2 rows make an 80 px
     * list.
     */
    private PullToRefreshLayout layout(int rows) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View page = LayoutInflater.from(activity).inflate(R.layout.ct, null);
        activity.setContentView(page);
        PullToRefreshLayout pull = (PullToRefreshLayout) page.findViewById(R.id.qx);
        RecyclerView list = (RecyclerView) pull.findViewById(R.id.r);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("row " + position);
            }

            @Override
            public int getItemCount() {
                return rows;
            }
        });
        pull.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh() {
                calls.add("refresh");
            }

            @Override
            public void onLoadMore() {
                calls.add("more");
            }
        });
        // Lets queued layout and attach work run, so the list is measured before any drag reaches
        // it.
        ShadowLooper.idleMainLooper();
        return pull;
    }

    /**
     * Sends one DOWN, four MOVEs at equal steps and an UP, 10 ms apart. For example, 100 to 700
     * gives steps of 150 px: 250, 400, 550, 700. Integer division can drop a remainder on the
     * moves, but the UP always lands exactly on toY.
     */
    private void drag(ViewGroup view, int fromY, int toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        int step = (toY - fromY) / 4;
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, fromY + i * step, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 50, toY, 0));
    }

    @Test
    public void pullingDownRefreshes() {
        PullToRefreshLayout pull = layout(3);
        // A 600 px downward drag over a 3-row list should pass the header's threshold and fire
        // onRefresh only.
        drag(pull, 100, 700);
        assertEquals("[refresh]", calls.toString());
        TextView text = (TextView) pull.findViewById(R.id.pull_to_refresh_text);
        assertEquals(pull.getContext().getString(R.string.pull_to_refresh_refreshing_label), text.getText().toString());
        assertEquals(View.VISIBLE, pull.findViewById(R.id.pull_to_refresh_progress).getVisibility());

        pull.onHeaderRefreshComplete();
        // After onHeaderRefreshComplete the header scrolls back. Idling two seconds of posted work
        // lets that finish, so scrollY returns to 0.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(0, pull.getScrollY());
    }

    @Test
    public void pullingUpAtTheEndLoadsMoreUnlessRefreshOnly() {
        PullToRefreshLayout pull = layout(2);
        // An upward 300 px drag over 2 rows should fire onLoadMore and leave the layout scrolled,
        // with a positive scrollY.
        drag(pull, 300, 0);
        assertEquals("[more]", calls.toString());
        assertTrue(pull.getScrollY() > 0);

        calls.clear();
        PullToRefreshLayout refreshOnly = layout(2);
        // setFreshable(2) is the setting under test here, and the same upward drag must now record
        // nothing.
        refreshOnly.setFreshable(2);
        drag(refreshOnly, 300, 0);
        // calls.toString() is the failure message, so it shows whatever fired if the list is not
        // empty.
        assertTrue(calls.toString(), calls.isEmpty());
    }
}
