package com.selvovel.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selvovel.ownerrent.AppTestSupport;
import com.selvovel.ownerrent.OwnerrentTestEnv;
import com.selvovel.ownerrent.login.LoginPhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;
import java.util.Map;

import apiserver.ApiServer;

/**
 * APM (second generation): on Wi-Fi the first instrumented screen's creation sends the app start
 * timing to /apm.gif of the stand-in server, and later page loads are buffered into the cache files.
 * (ApmUpload reads its upload address once a process, so the test talks to the JVM's one stand-in
 * server, not to a server of its own; the test Application gives each test a fresh agent.)
 */
@RunWith(RobolectricTestRunner.class)
public class ApmUploadTest {

    @Test
    public void startTimingIsSentAndPageLoadsAreCached() throws Exception {
        OwnerrentTestEnv.fresh();
        for (int i = 0; i < 5; i++) {
            // an instrumented screen opens and its window gets the focus
            Robolectric.buildActivity(LoginPhoneActivity.class).setup().windowFocusChanged(true);
            // The first screen's upload (start timing and the cache files, which it empties) runs
            // on a pool thread: the later page loads are cached after it.
            assertTrue(AppTestSupport.waitFor(() -> !ApiServer.posted("/apm.gif").isEmpty()));
        }

        final File act = new File(new File(RuntimeEnvironment.getApplication().getFilesDir(), "apm_ag"), "act_s");
        assertTrue("page loads cached", AppTestSupport.waitFor(() -> act.exists() && act.length() > 0));
        List<Map<String, String>> posts = ApiServer.posted("/apm.gif");
        assertEquals(1, posts.size());
        Map<String, String> first = posts.get(0);
        assertTrue(first.toString(), first.get("start_app_monitor").startsWith("[{\"ts1\":"));
        assertEquals("2.0", first.get("sdkver"));
        assertEquals("u2", first.get("app_source"));
        assertEquals("android", first.get("os"));
    }
}
