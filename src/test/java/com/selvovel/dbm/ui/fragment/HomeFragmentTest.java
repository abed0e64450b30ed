package com.selvovel.dbm.ui.fragment;

import static com.selvovel.ownerrent.AppTestSupport.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.event.ShowEventBus;
import com.selvovel.dbm.manager.DraftManager;
import com.selvovel.dbm.model.entity.PicChartletEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.FeedTableEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;
import com.selvovel.dbm.publish.PublishQueue;
import com.selvovel.dbm.ui.adapter.show.VehicleShowAdapter;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;
import com.selvovel.dbm.utils.SpUtils;
import com.selvovel.ownerrent.AppTestSupport;
import com.selvovel.ownerrent.OwnerrentTestEnv;
import com.selvovel.ownerrent.ShellViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import apiserver.ApiServer;

/**
 * One channel of the home feed: its first page loads from the stand-in server, the heart of a
 * row likes its show, a like on a detail screen updates the row, and a tap on the row opens the
 * detail screen of its type with the show's id; a page past the end stops loading more; a note
 * published in the background reloads the first channel; a post uploading shows 发布中... and no
 * like count (the quick-find card back in its place), a failed one 删除 and 重新发布, and once
 * through its like count.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void channelLoadsAndATapOpensTheShow() throws Exception {
        AppTestSupport.wifi();
        OwnerrentTestEnv.signIn(null);
        HomeFragment fragment = firstChannel();
        LoadMoreRecyclerView list = (LoadMoreRecyclerView) fragment.getView().findViewById(R.id.r);
        VehicleShowAdapter adapter = AppTestSupport.inner(list.getAdapter());
        assertEquals("1", last("/dbm/feed/list").get("pindao_id"));

        // the first show row (type 1, an owner show) opens the owner show detail
        int first = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            VehicleUserShowEntity item = adapter.getItem(i);
            if (item != null && "5001".equals(item.getShow_id())) first = i;
        }
        assertTrue(first >= 0);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(first);

        // the heart likes the show: action 1 on the show itself
        int before = ApiServer.sent("/dbm/show/action").size();
        row.itemView.findViewById(R.id.agy).performClick();
        assertTrue(AppTestSupport.waitFor(() -> ApiServer.sent("/dbm/show/action").size() > before));
        Map<String, String> like = ApiServer.sent("/dbm/show/action").get(before);
        assertEquals("5001", like.get("master_id"));
        assertEquals("0", like.get("comment_id"));
        assertEquals("1", like.get("action_type"));

        // a like on the show's detail screen reaches the row by the screens' broadcast, as the bus
        // takes it in (its receiver sits on the first test's Application)
        ShowEventBus.getInstance().dispatch(new Intent(ShowEventBus.ACTION).putExtra("upload", "show_detail_zan")
                .putExtra("owner_show_id", "5001").putExtra("like_count", "13").putExtra("is_like", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("13", adapter.getItem(first).getLike_count());

        row.itemView.performClick();
        Intent opened = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals("com.selvovel.dbm.ui.activity.OwnerShowDetailActivity", opened.getComponent().getClassName());
        assertEquals("5001", opened.getStringExtra("owner_show_id"));
    }

    public static HomeFragment firstChannel() throws Exception {
        FeedTableEntity tab = new FeedTableEntity();
        tab.text = "推荐";
        tab.pindao_id = "1";
        tab.channel_position = "0";
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragment fragment = HomeFragment.newInstance(tab, new int[0], 0);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        final VehicleShowAdapter adapter = AppTestSupport.<VehicleShowAdapter>inner(((LoadMoreRecyclerView) fragment.getView().findViewById(R.id.r)).getAdapter());
        assertTrue(AppTestSupport.waitFor(() -> adapter.getData() != null && adapter.getData().size() >= 6));
        return fragment;
    }

    @Test
    public void aPagePastTheEndStopsLoadingMore() throws Exception {
        AppTestSupport.wifi();
        FeedTableEntity tab = new FeedTableEntity();
        tab.pindao_id = "2";
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragment fragment = HomeFragment.newInstance(tab, new int[0], 1);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        final LoadMoreRecyclerView list = (LoadMoreRecyclerView) fragment.getView().findViewById(R.id.r);
        final VehicleShowAdapter adapter = AppTestSupport.<VehicleShowAdapter>inner(list.getAdapter());
        // the channel's 5 shows, then nothing more
        ShellViews.scrollUntil(host, list, () -> "没有更多数据了".equals(OwnerrentTestEnv.lastToast()));
        assertEquals("2", last("/dbm/feed/list").get("page"));
        assertEquals(5, adapter.getItemCount());
    }

    @Test
    public void aPublishedNoteReloadsTheFeed() throws Exception {
        AppTestSupport.wifi();
        OwnerrentTestEnv.signIn(null);
        firstChannel();
        final int before = ApiServer.sent("/dbm/feed/list").size();
        PicChartletEntity.NoteUpdateEntity note = new PicChartletEntity.NoteUpdateEntity("n1", "300", "7", "");
        note.comment = "提车啦";
        DraftManager.getInstance().submit(note, 1);
        assertTrue(AppTestSupport.waitFor(() -> !ApiServer.posted("/dbm/show/publish").isEmpty()));
        assertTrue(AppTestSupport.waitFor(() -> ApiServer.sent("/dbm/feed/list").size() > before));
    }

    @Test
    public void localUploadRowShowsItsProgressActionsAndLikeCount() throws Exception {
        AppTestSupport.wifi();
        // install group B (kept in the preferences AbTestHelper reads) shows a post on the home
        // feed while it uploads
        SpUtils.putString("abtest_style", "B");
        HomeFragment fragment = firstChannel();
        final LoadMoreRecyclerView list = (LoadMoreRecyclerView) fragment.getView().findViewById(R.id.r);
        final VehicleShowAdapter adapter = AppTestSupport.<VehicleShowAdapter>inner(list.getAdapter());

        VehicleUserShowEntity post = new VehicleUserShowEntity();
        post.setShow_id(PublishQueue.LOCAL_PREFIX + "1");
        post.setType("1");
        post.setContent("新车提回来了");
        post.setProgress(0);
        try {
            PublishQueue.getInstance().add(post);
            // the publishing screen's broadcast, as the bus takes it in (its receiver sits on the
            // first test's Application, so a broadcast on this one would not reach it)
            ShowEventBus.getInstance().dispatch(new Intent(ShowEventBus.ACTION).putExtra("upload", "upload_true").putExtra("publish_original", 1));
            assertTrue(AppTestSupport.waitFor(() -> adapter.getItem(0) == post));
            // the quick-find card goes back to its place from the first page's answer
            assertEquals("96", adapter.getItem(2).getType());
            list.measure(0, 0);
            list.layout(0, 0, 480, 4000);
            View row = list.findViewHolderForAdapterPosition(0).itemView;
            List<String> shown = AppTestSupport.texts(row);
            assertTrue(shown.toString(), shown.contains("发布中..."));
            assertFalse(shown.contains("删除"));
            // its like count is hidden while it is being published
            assertEquals(View.GONE, row.findViewById(R.id.adh).getVisibility());

            // a failed upload offers delete and retry
            PublishQueue.getInstance().updateProgress(post.getShow_id(), -1);
            shadowOf(Looper.getMainLooper()).idle();
            shown = AppTestSupport.texts(row);
            assertTrue(shown.toString(), shown.contains("删除") && shown.contains("重新发布"));
            assertFalse(shown.contains("发布中..."));

            // published on a retry: the like count shows
            PublishQueue.getInstance().succeed(post.getShow_id());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, row.findViewById(R.id.adh).getVisibility());
            assertEquals("赞", ((TextView) row.findViewById(R.id.adh)).getText().toString());
        } finally {
            PublishQueue.items.clear();
        }
    }
}
