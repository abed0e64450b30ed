package com.selvovel.dbm.ui.view.recyclerview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The paging list: reaching the last row asks once for the next page (the footer says it is
 * loading); when the server has no more pages the footer says so and nothing more is asked.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadMoreRecyclerViewTest {

    private int rows = 5;
    private int asked;

    @Test
    public void theEndOfTheListAsksForTheNextPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final LoadMoreRecyclerView list = new LoadMoreRecyclerView(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(list, new FrameLayout.LayoutParams(-1, 400));
        activity.setContentView(root);
        list.setLayoutManager(new LinearLayoutManager(activity));
        final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(-1, 100));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("car " + position);
            }

            @Override
            public int getItemCount() {
                return rows;
            }
        };
        list.setAdapter(adapter);
        list.setOnLoadMoreListener(() -> asked++);
        ShadowLooper.idleMainLooper();
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(0, asked);

        list.scrollBy(0, 1000);
        ShadowLooper.idleMainLooper();
        assertEquals(1, asked);
        assertEquals("正在加载...", footerText(list));
        // while the page is loading, more scrolling asks nothing
        list.scrollBy(0, 10);
        assertEquals(1, asked);

        rows = 8;
        adapter.notifyItemRangeInserted(5, 3);
        list.loadMoreComplete(false);
        ShadowLooper.idleMainLooper();
        list.scrollBy(0, 2000);
        ShadowLooper.idleMainLooper();
        assertEquals(1, asked);
        assertEquals("没有更多了", footerText(list));
        assertEquals(9, list.getAdapter().getItemCount());

        list.setLoadMoreEnabled(false);
        ShadowLooper.idleMainLooper();
        assertEquals(8, list.getAdapter().getItemCount());
    }

    private static String footerText(LoadMoreRecyclerView list) {
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        ShadowLooper.idleMainLooper();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(last);
        return ((TextView) holder.itemView).getText().toString();
    }
}
