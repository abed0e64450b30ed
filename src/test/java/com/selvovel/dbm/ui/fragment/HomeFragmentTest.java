package com.selvovel.dbm.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.config.abtest.AbTestHelper;
import com.selvovel.dbm.event.ShowEventBus;
import com.selvovel.dbm.manager.DraftManager;
import com.selvovel.dbm.model.entity.PicChartletEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.FeedTableEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;
import com.selvovel.dbm.publish.PublishQueue;
import com.selvovel.dbm.ui.adapter.show.VehicleShowAdapter;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;
import com.selvovel.ownerrent.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import apiserver.ApiServer;

/**
 * One channel of the home feed: its first page loads from the stand-in server, the heart of a
 * row likes its show, and a tap on the row opens the detail screen of its type with the show's id;
 * a note published in the background reloads the first channel, and a post still being published
 * hides its like count until it is through.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void channelLoadsAndATapOpensTheShow() throws Exception {
        AppTestSupport.wifi();
        FeedTableEntity tab = new FeedTableEntity();
        tab.text = "推荐";
        tab.pindao_id = "1";
        tab.channel_position = "0";
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragment fragment = HomeFragment.newInstance(tab, new int[0], 0);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        final LoadMoreRecyclerView list = (LoadMoreRecyclerView) fragment.getView().findViewById(R.id.r);
        final VehicleShowAdapter adapter = (VehicleShowAdapter) list.getInnerAdapter();
        assertTrue(AppTestSupport.waitFor(() -> adapter.getData() != null && adapter.getData().size() >= 6));
        assertEquals("1", ApiServer.sent("/dbm/feed/list").get(ApiServer.sent("/dbm/feed/list").size() - 1).get("pindao_id"));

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

        row.itemView.performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals("com.selvovel.dbm.ui.activity.OwnerShowDetailActivity", opened.getComponent().getClassName());
        assertEquals("5001", opened.getStringExtra("owner_show_id"));
    }

    private static HomeFragment firstChannel() throws Exception {
        FeedTableEntity tab = new FeedTableEntity();
        tab.text = "推荐";
        tab.pindao_id = "1";
        tab.channel_position = "0";
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragment fragment = HomeFragment.newInstance(tab, new int[0], 0);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        final VehicleShowAdapter adapter = (VehicleShowAdapter) ((LoadMoreRecyclerView) fragment.getView().findViewById(R.id.r)).getInnerAdapter();
        assertTrue(AppTestSupport.waitFor(() -> adapter.getData() != null && adapter.getData().size() >= 6));
        return fragment;
    }

    @Test
    public void aPublishedNoteReloadsTheFeed() throws Exception {
        AppTestSupport.wifi();
        firstChannel();
        final int before = ApiServer.sent("/dbm/feed/list").size();
        PicChartletEntity.NoteUpdateEntity note = new PicChartletEntity.NoteUpdateEntity("n1", "300", "7", "");
        note.comment = "提车啦";
        DraftManager.getInstance().submit(note, 1);
        assertTrue(AppTestSupport.waitFor(() -> !ApiServer.posted("/dbm/show/publish").isEmpty()));
        assertTrue(AppTestSupport.waitFor(() -> ApiServer.sent("/dbm/feed/list").size() > before));
    }

    @Test
    public void aPostBeingPublishedHidesItsLikeCount() throws Exception {
        AppTestSupport.wifi();
        AbTestHelper.setStyle("B");
        HomeFragment fragment = firstChannel();
        VehicleUserShowEntity local = new VehicleUserShowEntity();
        local.setShow_id(PublishQueue.LOCAL_PREFIX + "n2");
        local.setType("1");
        PublishQueue.getInstance().add(local);
        ShowEventBus.getInstance().post(null, null, false, "upload_true", 1);
        LoadMoreRecyclerView list = (LoadMoreRecyclerView) fragment.getView().findViewById(R.id.r);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        VehicleShowAdapter adapter = (VehicleShowAdapter) list.getInnerAdapter();
        assertEquals(local.getShow_id(), adapter.getItem(0).getShow_id());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        PublishQueue.getInstance().updateProgress(local.getShow_id(), 40);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, row.findViewById(R.id.adh).getVisibility());

        PublishQueue.getInstance().succeed(local.getShow_id());
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, row.findViewById(R.id.adh).getVisibility());
        assertEquals("赞", ((TextView) row.findViewById(R.id.adh)).getText().toString());
    }
}
