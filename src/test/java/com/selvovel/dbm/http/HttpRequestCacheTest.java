/*
 * Runs HttpRequest.getCache twice for brand 3 against a JDK HttpServer on a free local port. The
 * first call must reach the server as a signed GET and hand the parsed Brand to the listener. The
 * test then waits until a URLCacheBean row exists before stopping the server. The second call,
 * with the server gone, must still deliver the same Brand without calling showNoNetwork on its
 * Screen.
 */
package com.selvovel.dbm.http;

import static com.selvovel.ownerrent.OwnerrentTestEnv.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.selvovel.AppConfig;
import com.selvovel.HttpError;
import com.storage.orm.DbHelper;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.TreeMap;

/**
 * The cached form of the content part's requests: getCache sends a signed GET and keeps the
 * answer; when the server can no longer be reached, the same request gets the kept answer
 * instead of a network error.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestCacheTest {

    /**
     * The public name field is what the response's data object {"name": ...} is parsed into.
     */
    public static class Brand {
        public String name;
    }

    /**
     * These are written on the server's thread and read on the test thread, hence volatile.
     */
    private static volatile String method;
    private static volatile String query;

    /**
     * Records only showNoNetwork; the loading and error callbacks do nothing.
     */
    static class Screen implements HttpError {
        volatile boolean networkError;

        @Override
        public void showLoading(int status, String desc) {
        }

        @Override
        public void hideLoading(boolean hideError) {
        }

        @Override
        public void showNoNetwork() {
            networkError = true;
        }

        @Override
        public void showError() {
        }
    }

    /**
     * got is a one-slot array that the listener fills from its callback. The params use a TreeMap,
     * which keeps its keys sorted.
     */
    private static void getBrand(Screen screen, final Brand[] got) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("brand_id", "3");
        HttpRequest.getCache(screen, base + "/dbm/brand/detail", params, new Callback.OnDataListener<Brand>() {
            @Override
            public void onData(int requestType, Brand data, String response) {
                got[0] = data;
            }
        });
    }

    /**
     * Set once the server knows its port; getBrand reads it, so the server has to start first.
     */
    private static String base;

    @Test
    public void keptAnswerStandsInWhenTheServerIsGone() throws Exception {
        // Port 0 lets the system choose a free port.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets the same body, with code 0 and a brand named 大众. The handler also
        // records the method and raw query of the latest request.
        server.createContext("/", exchange -> {
            method = exchange.getRequestMethod();
            query = exchange.getRequestURI().getRawQuery();
            byte[] body = "{\"code\":0,\"msg\":\"\",\"data\":{\"name\":\"大众\"}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            OutputStream os = exchange.getResponseBody();
            os.write(body);
            os.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();

        final Brand[] first = new Brand[1];
        getBrand(new Screen(), first);
        waitUntil(() -> first[0] != null);
        assertNotNull(first[0]);
        assertEquals("大众", first[0].name);
        assertEquals("GET", method);
        assertTrue(query, query.contains("brand_id=3"));
        assertTrue(query, query.contains("sign="));
        // the answer is kept off the main thread
        waitUntil(() -> DbHelper.getInstance().with(AppConfig.getContext()).queryList(URLCacheBean.class, null).size() > 0);
        // Stopping with a delay of 0 closes the server at once, so the next request cannot
        // connect.
        server.stop(0);

        final Brand[] second = new Brand[1];
        final Screen screen = new Screen();
        getBrand(screen, second);
        // Waits for either outcome, so a network error ends the wait instead of it timing out.
        waitUntil(() -> second[0] != null || screen.networkError);
        assertNotNull(second[0]);
        assertEquals("大众", second[0].name);
        assertFalse(screen.networkError);
    }
}
