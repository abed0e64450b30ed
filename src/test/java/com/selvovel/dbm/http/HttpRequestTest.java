/*
 * Starts one in-process HTTP server for the whole class, on a loopback port the OS picks. The
 * server decodes each request's form body into lastParams and replies with whatever JSON the
 * static answer holds. Each test sets answer first, then calls HttpRequest.post against base plus
 * a path, and blocks in waitUntil until its callback or screen flag flips before reading
 * lastParams. answer and lastParams are class statics shared with the server's handler thread, so
 * each test sees only the request it made last. setUp registers a base-rent module reporting city
 * 201, which lets the posted params be checked for the city.
 */
package com.selvovel.dbm.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static com.selvovel.ownerrent.OwnerrentTestEnv.waitUntil;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selvovel.AppConfig;
import com.selvovel.BaseActivity;
import com.selvovel.HttpError;
import com.selvovel.ModuleManager;
import com.selvovel.baserent.IBaseRentModule;
import com.selvovel.baserent.city.CityInfoEntity;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The content part's request path as screens use it: HttpRequest.post adds the city, token and
 * common params and signs them, the server's {code,msg,data} comes back parsed into the callback's
 * type; a non-zero code shows the server's message, and a dead server reaches the screen's
 * network-error state.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {
    /**
     * Created once in startServer and stopped in stopServer, so every test talks to the same
     * server.
     */
    private static HttpServer server;
    private static String base;
    /**
     * Written on the server's handler thread and read on the test thread after waitUntil, hence
     * volatile; each request replaces the whole map, so it reflects only the most recent post.
     */
    private static volatile Map<String, String> lastParams;
    /**
     * Body returned for every request until a test changes it; it must be set before posting,
     * since the handler calls getBytes on it.
     */
    private static volatile String answer;

    /**
     * Target type for the data object in the first test, which checks that both public fields come
     * back filled from the JSON keys of the same names.
     */
    public static class Car {
        public String name;
        public int price;
    }

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 asks for any free port, and backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One handler on the root context serves every path, so each test's own path reaches the
        // same code.
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            int n;
            // Reads in 4 KB chunks until end of stream, since one read may return only part of the
            // body.
            while ((n = in.read(b)) != -1) {
                buf.write(b, 0, n);
            }
            Map<String, String> map = new HashMap<>();
            String raw = buf.toString("UTF-8");
            // Guards the empty body: splitting an empty string yields one empty element, whose
            // indexOf('=') would be -1.
            if (!raw.isEmpty()) {
                for (String pair : raw.split("&")) {
                    // Splits at the first '=', so a decoded value may itself contain '='; every
                    // pair is expected to carry one.
                    int i = pair.indexOf('=');
                    // Both halves are URL-decoded as UTF-8, e.g. city_id=201 gives key city_id,
                    // value 201, and percent-encoded Chinese text comes back as characters; a
                    // repeated key keeps its last value.
                    map.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                }
            }
            // The map is published before the reply is sent, so it is in place by the time the
            // client's callback fires.
            lastParams = map;
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            // Always HTTP 200 with the exact byte length; the app-level success or error travels
            // in the JSON code field, not in the HTTP status.
            exchange.sendResponseHeaders(200, body.length);
            OutputStream os = exchange.getResponseBody();
            os.write(body);
            os.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @AfterClass
    public static void stopServer() {
        // Delay 0 stops at once, without waiting for open exchanges.
        server.stop(0);
    }

    @Before
    public void setUp() {
        // Robolectric gives each test a new Application, so AppConfig is initialised again before
        // every test.
        AppConfig.init(RuntimeEnvironment.getApplication());
        // Its id 201 is what the first test expects in city_id when the caller gives none.
        final CityInfoEntity city = new CityInfoEntity();
        city.city_id = "201";
        city.city_name = "北京";
        // Lets the request path find the current city through ModuleManager; only the getters
        // carry values, and the navigation methods do nothing and return false.
        ModuleManager.getInstance().registerModule(IBaseRentModule.class, new IBaseRentModule() {
            @Override
            public void initModule() {
            }

            @Override
            public void setCityId(String cityId) {
            }

            @Override
            public boolean startActivityForCity(Activity activity, Intent intent, int requestCode) {
                return false;
            }

            @Override
            public boolean requestCity(BaseActivity activity, int requestCode) {
                return false;
            }

            @Override
            public String getCityId() {
                return city.city_id;
            }

            @Override
            public String getCityName() {
                return city.city_name;
            }

            @Override
            public CityInfoEntity getCityInfo() {
                return city;
            }

            @Override
            public String getCityAlias() {
                return "bj";
            }
        });
    }

    /** Records the states a screen is put in. */
    static class Screen implements HttpError {
        /**
         * Set by showLoading and cleared by hideLoading, so it reads false after a call only if
         * hideLoading ran last.
         */
        boolean loading;
        boolean networkError;
        boolean serverError;

        @Override
        public void showLoading(int status, String desc) {
            loading = true;
        }

        @Override
        public void hideLoading(boolean hideError) {
            loading = false;
        }

        @Override
        public void showNoNetwork() {
            networkError = true;
        }

        @Override
        public void showError() {
            serverError = true;
        }
    }

    @Test
    public void postParsesDataIntoTheCallbacksType() throws Exception {
        // Code 0 marks success, so data is parsed into Car rather than sent down the error path.
        answer = "{\"code\":0,\"msg\":\"\",\"data\":{\"name\":\"宝马X5\",\"price\":45}}";
        final Car[] got = new Car[1];
        final Screen screen = new Screen();
        Map<String, Object> params = new HashMap<>();
        params.put("series_id", "88");
        HttpRequest.post(screen, base + "/dbm/newcar/home_header", params, new SimpleHttpCallback<Car>() {
            @Override
            protected void onData(int code, Car result, String msg) {
                got[0] = result;
            }
        });
        // Checked right after post returns, before any reply, so the loading state must be shown
        // synchronously.
        assertTrue(screen.loading);
        waitUntil(() -> got[0] != null);
        assertNotNull(got[0]);
        assertEquals("宝马X5", got[0].name);
        assertEquals(45, got[0].price);
        // False once the response has been handled, meaning hideLoading ran after showLoading.
        assertFalse(screen.loading);
        // The caller's series_id travels next to the added fields: city from the module,
        // client_name dbm, os android, token, ts and a 32-character sign. token and ts are checked
        // only for presence because their values vary.
        assertEquals("88", lastParams.get("series_id"));
        assertEquals("201", lastParams.get("city_id"));
        assertEquals("dbm", lastParams.get("client_name"));
        assertEquals("android", lastParams.get("os"));
        assertTrue(lastParams.containsKey("token"));
        assertTrue(lastParams.containsKey("ts"));
        assertEquals(32, lastParams.get("sign").length());
    }

    @Test
    public void callersCityWins() throws Exception {
        answer = "{\"code\":0,\"msg\":\"\",\"data\":\"ok\"}";
        final String[] got = new String[1];
        Map<String, Object> params = new HashMap<>();
        // The caller's own city_id 5 must survive the merge with the module's 201.
        params.put("city_id", "5");
        // A null screen is accepted here; no loading or error state is recorded.
        HttpRequest.post(null, base + "/dbm/city", params, new SimpleHttpCallback<String>() {
            @Override
            protected void onData(int code, String result, String msg) {
                got[0] = result;
            }
        });
        waitUntil(() -> got[0] != null);
        assertEquals("ok", got[0]);
        assertEquals("5", lastParams.get("city_id"));
    }

    @Test
    public void errorCodeShowsTheServersMessage() throws Exception {
        // Non-zero code 2051 routes the response to onCodeFalse instead of onData.
        answer = "{\"code\":2051,\"msg\":\"内容包含敏感词\",\"data\":null}";
        final boolean[] called = new boolean[1];
        HttpRequest.post(null, base + "/dbm/show/publish", null, new SimpleHttpCallback<String>() {
            @Override
            protected void onData(int code, String result, String msg) {
                // Setting the flag here too means a wrong success routing still ends the wait, and
                // the test then fails on the toast text instead of timing out.
                called[0] = true;
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                // Calling super keeps the default handling; the flag is set only after it returns,
                // so the toast checked below has had its chance to appear.
                super.onCodeFalse(error, code, msg, data);
                called[0] = true;
            }
        });
        waitUntil(() -> called[0]);
        View toastView = ShadowToast.getLatestToast().getView();
        assertEquals("内容包含敏感词", ((TextView) toastView).getText().toString());
    }

    @Test
    public void deadServerShowsTheNetworkError() throws Exception {
        final Screen screen = new Screen();
        // Nothing normally listens on loopback port 1, so the connection is refused and the
        // failure path runs.
        HttpRequest.post(screen, "http://127.0.0.1:1/dbm/none", null, new SimpleHttpCallback<String>() {
            @Override
            protected void onData(int code, String result, String msg) {
            }
        });
        waitUntil(() -> screen.networkError);
        assertTrue(screen.networkError);
        // The failure must count as a network one, so serverError stays false.
        assertFalse(screen.serverError);
    }
}
