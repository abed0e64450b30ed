package com.selvovel.dbm.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;
import com.selvovel.dbm.ui.viewholder.BHomeFeedLeftRightHolder;
import com.selvovel.dbm.ui.viewholder.BHomeFeedSeriesHolder;
import com.selvovel.dbm.ui.viewholder.helper.OrderLiveHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The "B" feed: each show gets the row its type and pictures call for, the left-right row shows
 * the title with its literal "\n" pairs as line breaks, a tap reports the row, and a live item's
 * reservation state picks which button shows.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedAdapterTest {

    private static VehicleUserShowEntity show(String json) {
        return new Gson().fromJson(json, VehicleUserShowEntity.class);
    }

    @Test
    public void rowsFollowTypeAndPictures() {
        List<VehicleUserShowEntity> list = new ArrayList<>(Arrays.asList(
                show("{\"type\":\"4\",\"title\":\"a\"}"),
                show("{\"type\":\"4\",\"pics\":[{},{},{}]}"),
                show("{\"type\":\"6\",\"pics\":[{},{},{}]}"),
                show("{\"type\":\"98\"}"),
                show("{\"type\":\"0\"}")));
        FeedAdapter adapter = new FeedAdapter(RuntimeEnvironment.application, list);

        assertEquals(FeedAdapter.TYPE_LEFT_RIGHT, adapter.getItemViewType(0));
        assertEquals(FeedAdapter.TYPE_PICS_ARTICLE, adapter.getItemViewType(1));
        // An article list keeps its single-picture row, pictures or not.
        assertEquals(FeedAdapter.TYPE_LEFT_RIGHT, adapter.getItemViewType(2));
        assertEquals(FeedAdapter.TYPE_SERIES, adapter.getItemViewType(3));
        assertEquals(FeedAdapter.TYPE_HIDDEN, adapter.getItemViewType(4));
    }

    @Test
    public void leftRightRowShowsTitleAndTapReportsRow() {
        VehicleUserShowEntity item = show("{\"type\":\"4\",\"title\":\"line1\\\\nline2\",\"nickname\":\"n\"}");
        FeedAdapter adapter = new FeedAdapter(RuntimeEnvironment.application, null);
        adapter.setDataList(new ArrayList<>(Arrays.asList(item)));
        final int[] clicked = {-1};
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clicked[0] = position;
            }
        });
        RecyclerView list = new RecyclerView(RuntimeEnvironment.application);
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.application));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        assertTrue(holder instanceof BHomeFeedLeftRightHolder);
        TextView title = (TextView) holder.itemView.findViewById(R.id.e4);
        assertEquals("line1\nline2", title.getText().toString());
        assertEquals("n", ((TextView) holder.itemView.findViewById(R.id.a6v)).getText().toString());

        holder.itemView.performClick();
        assertEquals(0, clicked[0]);
        assertSame(item, adapter.getItem(0));
    }

    @Test
    public void seriesCardShowsUserOrSeries() {
        FeedAdapter adapter = new FeedAdapter(RuntimeEnvironment.application,
                new ArrayList<>(Arrays.asList(show("{\"type\":\"98\",\"title\":\"S\",\"first_price\":\"1\",\"second_price\":\"2\",\"pic\":{}}"))));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.application);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        assertTrue(holder instanceof BHomeFeedSeriesHolder);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.a7a).getVisibility());
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.a78).getVisibility());
        assertEquals("S", ((TextView) holder.itemView.findViewById(R.id.a7b)).getText().toString());
    }

    @Test
    public void reservedLiveShowsTheReservedLabel() {
        TextView order = new TextView(RuntimeEnvironment.application);
        TextView done = new TextView(RuntimeEnvironment.application);
        new OrderLiveHelper(order, done, null, null, null,
                show("{\"type\":\"10\",\"live\":{\"is_reserve\":\"1\"}}"), RuntimeEnvironment.application).refresh();
        assertEquals(View.GONE, order.getVisibility());
        assertEquals(View.VISIBLE, done.getVisibility());

        new OrderLiveHelper(order, done, null, null, null,
                show("{\"type\":\"10\",\"live\":{\"is_reserve\":\"0\"}}"), RuntimeEnvironment.application).refresh();
        assertEquals(View.VISIBLE, order.getVisibility());
        assertEquals(View.GONE, done.getVisibility());
    }
}
