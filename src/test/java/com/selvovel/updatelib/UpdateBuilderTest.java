/*
 * Runs UpdateBuilder against a JDK HttpServer on a free local port. The server answers
 * /api/package with whatever JSON the current test put in answer and records the raw query of each
 * request. The server starts once per class; UpdateBuilder's static update URL is pointed at it
 * and restored afterwards. check builds and runs an update check, then pumps the main looper until
 * the listener records an event or 10 seconds pass. Each test then checks the first event, and
 * some also check the query and the dialog.
 */
package com.selvovel.updatelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The update check: it asks /api/package with the app's version, package hash and city; a newer
 * server version shows the update dialog with the server's title and notes, an equal one reports
 * no update.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateBuilderTest {
    private static HttpServer server;
    /**
     * The test thread writes this and the server's handler thread reads it, so it is volatile to
     * make the latest value visible there; lastQuery flows the other way.
     */
    private static volatile String answer;
    private static volatile String lastQuery;
    /**
     * The URL that was set before this class ran, restored in stopServer so later tests see it
     * unchanged.
     */
    private static String releaseUrl;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress when
        // building the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/package", exchange -> {
            // The raw query keeps its percent-encoding, so the contains checks below match the
            // encoded form.
            lastQuery = exchange.getRequestURI().getRawQuery();
            // The length is taken from the UTF-8 bytes rather than the string, because each
            // Chinese character in the answers takes three bytes.
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            OutputStream os = exchange.getResponseBody();
            os.write(body);
            os.close();
        });
        server.start();
        // The update URL is fixed when UpdateBuilder is first loaded, perhaps by an earlier test
        // of this JVM against another server: point it at this one.
        releaseUrl = UpdateBuilder.mUpdatePathReleaseUrl;
        UpdateBuilder.mUpdatePathReleaseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/package";
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
        UpdateBuilder.mUpdatePathReleaseUrl = releaseUrl;
    }

    /**
     * JUnit creates a new instance for each test, so every test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    private void check(Activity activity) throws InterruptedException {
        new UpdateBuilder(activity)
                .setDebugMode(false)
                .cityId("201")
                .nb("device1")
                .onUpdateListener(new UpdateBuilder.OnUpdateListener() {
                    @Override
                    public void onHasUpdate(boolean forceUpdate) {
                        events.add("has:" + forceUpdate);
                    }

                    @Override
                    public void onNoneUpdate() {
                        events.add("none");
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        events.add("error:" + errorCode);
                    }
                })
                .build();
        long end = System.currentTimeMillis() + 10000;
        // Idling the main looper runs callbacks posted from the network side; the short sleep
        // gives the request time to finish between passes.
        while (events.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Reached only when 10 seconds pass with no listener call.
        org.junit.Assert.assertFalse("no answer to the update check", events.isEmpty());
    }

    /**
     * Depth-first search of the view tree for a TextView whose text is exactly the given string.
     */
    private static boolean containsText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (containsText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void newerVersionShowsTheUpdateDialog() throws Exception {
        // Server version 99 is newer, and is_force 0 makes the listener report has:false.
        answer = "{\"code\":1,\"data\":{\"version\":\"99\",\"title\":\"发现新版本\",\"content\":\"修复了一些问题\","
                + "\"url\":\"http://127.0.0.1/app.apk\",\"is_force\":0,\"md5_code\":\"\"}}";
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        check(activity);
        assertEquals("has:false", events.get(0));
        assertTrue(lastQuery.contains("appcityid=201"));
        assertTrue(lastQuery.contains("nb=device1"));
        // Only the presence of the package hash parameter is checked, not its value.
        assertTrue(lastQuery.contains("pkg="));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        assertTrue(containsText(root, "发现新版本"));
        assertTrue(containsText(root, "修复了一些问题"));
        assertTrue(containsText(root, "立即更新"));
        assertTrue(containsText(root, "暂不更新"));
    }

    @Test
    public void sameVersionReportsNoUpdate() throws Exception {
        // Version "0" is reported as no update, and no dialog may be showing afterwards.
        answer = "{\"code\":1,\"data\":{\"version\":\"0\",\"title\":\"t\",\"content\":\"c\",\"url\":\"u\",\"is_force\":0}}";
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        check(activity);
        assertEquals("none", events.get(0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(dialog != null && dialog.isShowing());
    }

    @Test
    public void serverErrorCodeReportsError() throws Exception {
        // Code 0 reaches onError, which passes the server's code through as 0.
        answer = "{\"code\":0,\"message\":\"bad\"}";
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        check(activity);
        assertEquals("error:0", events.get(0));
    }
}
