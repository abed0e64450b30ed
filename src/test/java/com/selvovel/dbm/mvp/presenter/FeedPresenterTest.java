package com.selvovel.dbm.mvp.presenter;

import static com.selvovel.ownerrent.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.selvovel.dbm.contract.FeedContract;
import com.selvovel.dbm.data.DataHelper;
import com.selvovel.dbm.model.entity.response.ownerdetail.FeedTableEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleFeedEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The home feed against the stand-in server: the channels load, a channel's first page brings its
 * shows and the quick-find card, and a page past the end comes back empty.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedPresenterTest {

    static class Channel implements DataHelper.DataCallback {
        VehicleFeedEntity feed;
        boolean append;
        int page;
        String error;

        @Override
        public void onFeedLoaded(VehicleFeedEntity feedEntity, boolean isRefresh, int loadStatus) {
            feed = feedEntity;
            append = isRefresh;
            page = loadStatus;
        }

        @Override
        public void onRequestError(int code, String msg) {
            error = msg;
        }
    }

    @Test
    public void channelsLoad() throws Exception {
        final List<FeedTableEntity>[] tabs = new List[1];
        com.selvovel.dbm.presenter.impl.FeedPresenter presenter = new com.selvovel.dbm.presenter.impl.FeedPresenter(
                new FeedContract.FeedView() {
                    @Override public void onFeedsLoaded(List<FeedTableEntity> feeds) { tabs[0] = feeds; }
                    @Override public void onFeedsFailed(int code, String msg) { }
                });
        presenter.loadFeeds();
        await(() -> tabs[0] != null);
        assertEquals(3, tabs[0].size());
        assertEquals("推荐", tabs[0].get(0).text);
        assertEquals(4, tabs[0].get(0).advert_position[0]);
    }

    @Test
    public void firstPageHasShowsAndTheQuickFindCard() throws Exception {
        final Channel view = new Channel();
        FeedPresenter presenter = new FeedPresenter(view);
        Map<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("first_load", "1");
        params.put("pindao_id", "1");
        presenter.requestFeed(params, false, 1, 0);
        await(() -> view.feed != null);
        assertNull(view.error);
        assertEquals(6, view.feed.getData().size());
        assertEquals("5001", view.feed.getData().get(0).getShow_id());
        // what the show's page takes along: its kind and its series (5001: an owner show of 宝马3系)
        assertEquals("1", view.feed.getData().get(0).rec_info.item_type);
        assertEquals("101", view.feed.getData().get(0).rec_info.tag_id);
        assertNotNull(view.feed.getAddition().getQuick_find_car());
        assertEquals("2", view.feed.getAddition().getQuick_find_car().getPosition());
        assertEquals(1, view.page);
    }

    @Test
    public void pagePastTheEndIsEmpty() throws Exception {
        final Channel view = new Channel();
        FeedPresenter presenter = new FeedPresenter(view);
        Map<String, String> params = new HashMap<>();
        params.put("page", "3");
        params.put("pindao_id", "3");
        presenter.requestFeed(params, true, 3, 2);
        await(() -> view.feed != null);
        assertTrue(view.append);
        assertTrue(view.feed.getData() == null || view.feed.getData().isEmpty());
    }
}
