/*
 * Opens WebViewActivity on Wi-Fi and checks the JSON the first-generation monitoring agent sends
 * to /apilog_monitor/report. NetworkTracker is then fed hand-made OkHttp events, and the test
 * checks the okhttp_s cache file under the app's apm_ag folder. No call is executed: track builds
 * a Call and a Response itself and walks the tracker through call start, DNS start and end,
 * request end and response, in that order. The second test destroys the first page so that the
 * next page opened sends the cached network timings.
 */
package com.selvovel.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.selvovel.activity.WebViewActivity;
import com.selvovel.ownerrent.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;
import java.util.Map;

import apiserver.ApiServer;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * APM (first generation, the one the app starts in its Application): the first page opened on
 * Wi-Fi sends the first-open timing to /apilog_monitor/report; network timings are written to the
 * cache file in batches of twenty, leaving out the "ab." hosts.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportManagerTest {

    @Test
    public void firstPageOnWifiSendsTheOpenTiming() throws Exception {
        // The report is expected on Wi-Fi, so the connection is set before the page opens.
        AppTestSupport.wifi();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", "https://m.rentapp.example/h5/help").putExtra("title", "帮助");
        Robolectric.buildActivity(WebViewActivity.class, intent).setup();

        assertTrue(AppTestSupport.waitFor(() -> !ApiServer.sent("/apilog_monitor/report").isEmpty()));
        List<Map<String, String>> sent = ApiServer.sent("/apilog_monitor/report");
        Map<String, String> first = sent.get(0);
        assertTrue(first.toString(), first.get("first_open_page").startsWith("[{"));
        // first_open_page holds a JSON array whose entries carry a ts2 field.
        assertTrue(first.get("first_open_page").contains("\"ts2\":"));
        // sdkver 1.0 marks this report; the second-generation agent sends 2.0.
        assertEquals("1.0", first.get("sdkver"));
        assertEquals("u2", first.get("app_source"));
    }

    @Test
    public void reopeningAfterEveryPageClosedSendsTheCache() throws Exception {
        AppTestSupport.wifi();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", "https://m.rentapp.example/h5/help").putExtra("title", "帮助");
        // Running the page through pause, stop and destroy leaves no page open, which lets the
        // next open send the cache.
        Robolectric.buildActivity(WebViewActivity.class, intent).setup().pause().stop().destroy();
        assertTrue(AppTestSupport.waitFor(() -> !ApiServer.sent("/apilog_monitor/report").isEmpty()));
        OkHttpClient client = new OkHttpClient();
        // Twenty calls fill one batch, and that is what gets the file written.
        for (int i = 0; i < 20; i++) {
            track(client, "https://api.usedcar.example/list?page=" + i);
        }
        final File okhttp = new File(new File(RuntimeEnvironment.getApplication().getFilesDir(), "apm_ag"), "okhttp_s");
        // Waits for the background write of the batch before reopening.
        assertTrue(AppTestSupport.waitFor(() -> okhttp.exists() && okhttp.length() > 0));

        // no page is open any more: the next one opened on Wi-Fi sends what was cached
        Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        // The first-open report is already in the list, so any later report carrying a network key
        // passes.
        assertTrue(AppTestSupport.waitFor(() -> ApiServer.sent("/apilog_monitor/report").stream()
                .anyMatch(p -> p.containsKey("network"))));
    }

    @Test
    public void networkTimingsAreCachedInBatchesOfTwenty() throws Exception {
        OkHttpClient client = new OkHttpClient();
        // 21 calls with the first on the ab. host leave twenty reported calls, page=1 to page=20,
        // which is exactly one batch.
        for (int i = 0; i < 21; i++) {
            // the "ab." host is the A/B service's: never reported
            track(client, i == 0 ? "https://ab.usedcar.example/ab/config" : "https://api.usedcar.example/list?page=" + i);
        }
        final File okhttp = new File(new File(RuntimeEnvironment.getApplication().getFilesDir(), "apm_ag"), "okhttp_s");
        // written on another thread: wait for the whole batch, the twentieth call included
        assertTrue(AppTestSupport.waitFor(() -> okhttp.exists()
                && new String(java.nio.file.Files.readAllBytes(okhttp.toPath()), "UTF-8").contains("list?page\\u003d20")));
        String cached = new String(java.nio.file.Files.readAllBytes(okhttp.toPath()), "UTF-8");
        // the twenty reported calls (Gson writes "=" as \u003d)
        assertEquals(cached, 20, cached.split("\"apiurl\"").length - 1);
        assertTrue(cached, cached.contains("list?page\\u003d20"));
        assertFalse(cached, cached.contains("ab.usedcar.example"));
        // The status code of the hand-built response is stored with each entry.
        assertTrue(cached, cached.contains("\"code\":200"));
    }

    private static void track(OkHttpClient client, String url) {
        Request request = new Request.Builder().url(url).build();
        Call call = client.newCall(request);
        // Each call gets a new tracker, yet all the timings reach one batch, so the batch is not
        // kept per NetworkTracker instance.
        NetworkTracker tracker = new NetworkTracker();
        tracker.onCallStart(call);
        tracker.onDnsStart();
        tracker.onDnsEnd();
        tracker.onRequestEnd();
        // The response is built without sending anything, and its request ties it to the call's
        // address.
        tracker.onResponse(new Response.Builder().request(request).protocol(Protocol.HTTP_1_1)
                .code(200).message("OK").build());
    }
}
