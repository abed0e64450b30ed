package com.selvovel.dbm.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Local posts being published: queued on top, a failed upload is reported, a cancelled one leaves. */
@RunWith(RobolectricTestRunner.class)
public class PublishQueueTest {

    @After
    public void empty() {
        PublishQueue.items.clear();
    }

    private static VehicleUserShowEntity post(String id) {
        VehicleUserShowEntity entity = new VehicleUserShowEntity();
        entity.setShow_id(PublishQueue.LOCAL_PREFIX + id);
        entity.setType("1");
        return entity;
    }

    @Test
    public void failedUploadIsReportedAndCancelRemovesIt() {
        final List<String> events = new ArrayList<>();
        PublishQueue queue = PublishQueue.getInstance();
        PublishQueue.PublishListener listener = new PublishQueue.PublishListener() {
            @Override public void onPublishFailed(String id, Object entity) { events.add("failed " + id); }
            @Override public void onPublishSuccess(String id, Object entity) { events.add("ok " + id); }
            @Override public void onPublishCancelled(String id, Object entity) { events.add("cancelled " + id); }
        };
        queue.addListener(listener);
        try {
            queue.add(post("1"));
            queue.add(post("2"));
            assertEquals(0, queue.indexOf(PublishQueue.LOCAL_PREFIX + "2"));
            assertSame(PublishQueue.items, PublishQueue.pendingShows);

            queue.updateProgress(PublishQueue.LOCAL_PREFIX + "1", -1);
            assertEquals(-1, PublishQueue.items.get(1).getProgress());
            queue.cancel(PublishQueue.LOCAL_PREFIX + "1");
            assertEquals(-1, queue.indexOf(PublishQueue.LOCAL_PREFIX + "1"));
            assertEquals("failed " + PublishQueue.LOCAL_PREFIX + "1", events.get(0));
            assertEquals("cancelled " + PublishQueue.LOCAL_PREFIX + "1", events.get(1));

            queue.succeed(PublishQueue.LOCAL_PREFIX + "2");
            assertTrue(PublishQueue.items.isEmpty());
        } finally {
            queue.removeListener(listener);
        }
    }

    @Test
    public void sameShowIsQueuedOnce() {
        PublishQueue.getInstance().add(post("3"));
        PublishQueue.getInstance().add(post("3"));
        assertEquals(1, PublishQueue.items.size());
    }
}
