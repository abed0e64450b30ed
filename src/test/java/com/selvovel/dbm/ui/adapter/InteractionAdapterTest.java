/*
 * Drives InteractionAdapter inside a real RecyclerView under Robolectric. It feeds in one
 * community post, a button row and two topics, all parsed from JSON with Gson. It then checks the
 * texts of the six laid-out rows, and that taps on the title, post, button and a topic reach the
 * listeners with the expected positions and items. Every tap is appended to one shared list, so
 * the final assertion also fixes the order of the clicks.
 */
package com.selvovel.dbm.ui.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.response.search.SearchRecommendEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The community and topic list of the interaction page: a community title, the community posts,
 * the "go to community" button, then the topic title and the topics; each tap hands its row (or
 * the title / button code) to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class InteractionAdapterTest {

    @Test
    public void rowsBindAndTapsReachThePage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        FrameLayout root = new FrameLayout(activity);
        // A 2000-pixel-high parent leaves room for all six rows. Without it, findViewByPosition
        // below could return null for rows that are off screen.
        root.addView(list, new FrameLayout.LayoutParams(320, 2000));
        activity.setContentView(root);
        list.setLayoutManager(new LinearLayoutManager(activity));

        Gson gson = new Gson();
        // The second entry, with type -1024 and no bbs_id, becomes the go-to-community button row
        // rather than a post.
        List<com.selvovel.dbm.model.entity.response.community.CommunityPartEntity.DataEntity> communities = new ArrayList<>(Arrays.asList(
                gson.fromJson("{\"bbs_id\":\"7\",\"type\":\"1\",\"content\":\"新车提车作业\",\"comments_count\":\"5\",\"like_count\":\"9\"}",
                        com.selvovel.dbm.model.entity.response.community.CommunityPartEntity.DataEntity.class),
                gson.fromJson("{\"type\":\"-1024\",\"content\":\"进入社区(128)\"}",
                        com.selvovel.dbm.model.entity.response.community.CommunityPartEntity.DataEntity.class)));
        List<SearchRecommendEntity> topics = new ArrayList<>(Arrays.asList(
                gson.fromJson("{\"text\":\"#自驾游#\",\"show_count\":\"12\",\"followed_count\":\"300\"}", SearchRecommendEntity.class),
                gson.fromJson("{\"text\":\"#用车成本#\",\"show_count\":\"3\",\"followed_count\":\"40\"}", SearchRecommendEntity.class)));

        InteractionAdapter adapter = new InteractionAdapter(activity, null);
        final List<String> taps = new ArrayList<>();
        // Community taps record the position and, when an item comes with it, its bbs_id. Title
        // and button taps arrive with a null item, and the expected list below shows them as codes
        // -1024 and -1023.
        adapter.setOnItemClickListener((view, item, position) -> taps.add("community " + position
                + (item == null ? "" : " " + ((com.selvovel.dbm.model.entity.response.community.CommunityPartEntity.DataEntity) item).bbs_id)));
        adapter.setOnRecommendClickListener((view, item, position) -> taps.add("topic " + position + " " + item.getText()));
        list.setAdapter(adapter);
        adapter.setCommunities("1", communities);
        adapter.setRecommendList(topics);
        // Runs pending main-looper work so the adapter updates and the layout pass finish before
        // any row is looked up.
        ShadowLooper.idleMainLooper();

        // title, post, button, topic title, two topics
        assertEquals(6, adapter.getItemCount());
        View title = list.getLayoutManager().findViewByPosition(0);
        assertEquals("社区", ((TextView) title.findViewById(R.id.aa_)).getText().toString());
        View post = list.getLayoutManager().findViewByPosition(1);
        assertEquals("新车提车作业", ((TextView) post.findViewById(R.id.a8l)).getText().toString());
        // Built from comments_count 5 and like_count 9, with three spaces between the two parts.
        assertEquals("5评论   9赞", ((TextView) post.findViewById(R.id.a8m)).getText().toString());
        View button = list.getLayoutManager().findViewByPosition(2).findViewById(R.id.a8f);
        assertEquals("进入社区(128)", ((TextView) button).getText().toString());
        View topicTitle = list.getLayoutManager().findViewByPosition(3);
        assertEquals("话题", ((TextView) topicTitle.findViewById(R.id.aa_)).getText().toString());
        assertEquals(View.GONE, topicTitle.findViewById(R.id.fn).getVisibility());
        // Position 5 is the second topic, since the topic title sits at 3 and the first topic at
        // 4.
        View topic = list.getLayoutManager().findViewByPosition(5);
        assertEquals("#用车成本#", ((TextView) topic.findViewById(R.id.acy)).getText().toString());
        // Built from show_count 3 and followed_count 40 of that topic.
        assertEquals("3篇评测 40人关注", ((TextView) topic.findViewById(R.id.acz)).getText().toString());

        title.performClick();
        post.performClick();
        button.performClick();
        topic.performClick();
        // The topic reports position 1, its index among the topics, not its adapter position 5.
        assertEquals("[community -1024, community 0 7, community -1023, topic 1 #用车成本#]", taps.toString());
    }
}
