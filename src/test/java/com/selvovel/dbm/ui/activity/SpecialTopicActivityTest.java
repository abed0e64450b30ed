/*
 * Opens special topic 6001 after AccountTestEnv.fresh() and checks three things. Its text and
 * category load, and the cover block gets its top margin after a delay. Its shows grow from twenty
 * to twenty-one when the list is dragged to its end. A category tap whose list request gets the
 * "busy" reply still hides the loading view. Each case uses await to poll state that the activity
 * fills from server replies.
 */
package com.selvovel.dbm.ui.activity;

import static com.selvovel.ownerrent.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovel.Dimens;
import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.adapter.show.VehicleShowAdapter;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import apiserver.ApiServer;

/**
 * A special topic: its text loads, and its cover block is placed below the top bar; a category
 * whose list fails leaves no loading view.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialTopicActivityTest {

    @Before
    public void setUp() throws Exception {
        AccountTestEnv.fresh();
    }

    @Test
    public void topicOpensWithItsTextAndCover() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialTopicActivity.class)
                .putExtra("owner_show_id", "6001");
        SpecialTopicActivity activity = Robolectric.buildActivity(SpecialTopicActivity.class, intent).setup().get();
        TextView content = (TextView) activity.findViewById(R.id.o6);
        // Polls until the topic's text has arrived; reading the category at once would race the
        // reply.
        await(() -> "冬天开车要注意的那些事".equals(content.getText().toString()));
        assertEquals("保养", ((TextView) activity.findViewById(R.id.p5)).getText().toString());

        // the cover block is placed 100 ms after the text
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ViewGroup.MarginLayoutParams middle = (ViewGroup.MarginLayoutParams) activity.findViewById(R.id.p2).getLayoutParams();
        // The margin is an eighth of the screen width; on a 1080 px wide screen that is 135.
        assertEquals(Dimens.screenWidth / 8, middle.topMargin);
    }

    @Test
    public void topicsShowsLoadTheirSecondPageAtTheEnd() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialTopicActivity.class)
                .putExtra("owner_show_id", "6001");
        SpecialTopicActivity activity = Robolectric.buildActivity(SpecialTopicActivity.class, intent).setup().get();
        LoadMoreRecyclerView list = (LoadMoreRecyclerView) activity.findViewById(R.id.r);
        // entityAdapter is private; reading it by reflection lets the case count loaded shows
        // directly.
        VehicleShowAdapter shows = ReflectionHelpers.getField(activity, "entityAdapter");
        // the topic has 21 shows (records/shows.json): twenty, then the oldest at the list's end
        await(() -> shows.getData() != null && shows.getData().size() == 20);
        // Dragging the list to its end makes LoadMoreRecyclerView ask for the next page.
        AccountTestEnv.dragUp(activity.getWindow().getDecorView(), list, list);
        await(() -> shows.getData().size() == 21);
        // Index 20, the twenty-first show, is the one that came with page 2, id 5031.
        assertEquals("5031", shows.getData().get(20).getShow_id());
        // Call index 1 is the second list request, the load-more one, and it asks for page "2".
        assertEquals("2", ApiServer.sent("/dbm/special/list").get(1).get("page"));
    }

    @Test
    public void aFailedCategoryListEndsTheLoading() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialTopicActivity.class)
                .putExtra("owner_show_id", "6001");
        SpecialTopicActivity activity = Robolectric.buildActivity(SpecialTopicActivity.class, intent).setup().get();
        RecyclerView tags = (RecyclerView) activity.findViewById(R.id.p4);
        View loading = activity.findViewById(R.id.cp);
        // the topic (its tags) and the first page (the list's adapter) have both come
        await(() -> tags.getAdapter().getItemCount() == 2 && ((RecyclerView) activity.findViewById(R.id.r)).getAdapter() != null);
        // From here on the list endpoint answers with its "busy" reply, so the category's request
        // fails.
        ApiServer.use("/dbm/special/list", "busy");
        // Tag rows exist as children only after layout, which getChildAt needs.
        AccountTestEnv.layout(activity.getWindow().getDecorView());
        tags.getChildAt(1).performClick();
        // The loading view shows at once on the tap, before any reply.
        assertEquals(View.VISIBLE, loading.getVisibility());
        await("the loading view stays", () -> loading.getVisibility() != View.VISIBLE);
        // The failed request is the list's second call and carries the tapped category's id, 62.
        assertEquals("62", ApiServer.sent("/dbm/special/list").get(1).get("category_id"));
    }
}
