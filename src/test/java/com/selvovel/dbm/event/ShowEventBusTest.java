package com.selvovel.dbm.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A like broadcast from a detail screen reaches the lists with the show, count and state. */
@RunWith(RobolectricTestRunner.class)
public class ShowEventBusTest {

    @Test
    public void likeBroadcastReachesTheLists() {
        final String[] got = new String[4];
        ShowEventBus.LoginListener listener = new ShowEventBus.LoginListener() {
            @Override
            public void onEventReceived(String msg, String likeCount, boolean hasMine, String tag, int type) {
                got[0] = msg;
                got[1] = likeCount;
                got[2] = String.valueOf(hasMine);
                got[3] = tag;
            }

            @Override
            public void onMessageReceived(String msg) {
            }
        };
        ShowEventBus.getInstance().register(listener);
        try {
            Intent intent = new Intent(ShowEventBus.ACTION)
                    .putExtra("upload", "show_detail_zan")
                    .putExtra("owner_show_id", "5001")
                    .putExtra("like_count", "13")
                    .putExtra("is_like", true);
            ShowEventBus.getInstance().dispatch(intent);
            assertEquals("5001", got[0]);
            assertEquals("13", got[1]);
            assertTrue(Boolean.parseBoolean(got[2]));
            assertEquals("show_detail_zan", got[3]);
        } finally {
            ShowEventBus.getInstance().unregister(listener);
        }
    }
}
