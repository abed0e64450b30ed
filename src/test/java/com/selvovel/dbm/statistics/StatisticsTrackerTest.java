package com.selvovel.dbm.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.selvovel.ownerrent.AppTestSupport;
import com.selvovel.ownerrent.OwnerrentTestEnv;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import apiserver.ApiServer;

/**
 * Event reporting of the content screens: an event sent at once goes to the tracker as one hit
 * with the event, its key/values and the city; queued events wait and go out together (joined by
 * \u0001) when the queue is flushed.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTrackerTest {

    @Before
    public void setUp() throws Exception {
        OwnerrentTestEnv.fresh();
    }

    private static void await(Callable<Boolean> done) throws Exception {
        AppTestSupport.await("nothing reached the tracker", done);
    }

    private static Map<String, String> hitWith(String key, String part) {
        List<Map<String, String>> hits = ApiServer.sent("/hitlog.gif");
        synchronized (hits) {
            for (Map<String, String> hit : hits) {
                if (hit.get(key) != null && hit.get(key).contains(part)) {
                    return hit;
                }
            }
        }
        return null;
    }

    @Test
    public void eventSentAtOnceCarriesItsValuesAndCity() throws Exception {
        StatisticsTracker.getInstance().onEvent("statistic/usedcar_city", "city", "北京");
        await(() -> hitWith("ev", "statistic/usedcar_city") != null);
        Map<String, String> hit = hitWith("ev", "statistic/usedcar_city");
        assertEquals("statistic/usedcar_city#city=北京", hit.get("ev"));
        assertEquals("c", hit.get("type"));
        assertEquals("android", hit.get("platform"));
        assertEquals("wifi", hit.get("net"));
        assertTrue(hit.containsKey("cityid"));
        assertTrue(hit.containsKey("ts"));
    }

    @Test
    public void queuedEventsGoOutTogetherOnFlush() throws Exception {
        StatisticsTracker.getInstance().record("statistic/push_receive", "log_push_id", "77");
        StatisticsTracker.getInstance().record("statistic/push_click", "log_push_id", "78");
        Thread.sleep(200);
        assertEquals(null, hitWith("events", "push_click"));

        StatisticsTracker.getInstance().onPrepared(null);
        await(() -> hitWith("events", "push_click") != null);
        String events = hitWith("events", "push_click").get("events");
        // each queued event is one encoded query, the batch joined by \u0001
        String[] batch = events.split("\u0001");
        assertTrue(batch.length >= 2);
        assertTrue(batch[batch.length - 2].contains("ev=statistic%2Fpush_receive%23log_push_id%3D77&"));
        assertTrue(batch[batch.length - 1].contains("ev=statistic%2Fpush_click%23log_push_id%3D78&"));
        assertTrue(batch[batch.length - 1].contains("type=c"));
    }
}
