/*
 * Runs RequestManager against a local JDK HttpServer that each test starts on a free port. The
 * handler records the last request's method and its decoded parameters, taken from the query for
 * GET or from the body for POST. It answers with one fixed JSON body, with status 500 for paths
 * under /fail and 200 for the rest. The tests use a config with two common params and a processor
 * that adds a "sign" parameter, then check what the server saw and what reached the callback.
 * Async answers are awaited by idling the main looper.
 */
package com.selvovel.httpLib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selvovel.httpLib.callback.StringCallback;
import com.selvovel.httpLib.request.RequestManager;
import com.selvovel.httpLib.util.SdkException;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * The request layer under HttpRequest: common params are merged in, the param processor adds its
 * signature, POST goes out as a form and GET as a query, and the body comes back to the
 * callback on the main thread; a failed status reaches onDoError.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {
    private HttpServer server;
    private String base;
    /**
     * Written on the server's handler thread and read by the test thread, so both recorded fields
     * are volatile.
     */
    private volatile Map<String, String> lastParams;
    private volatile String lastMethod;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the OS pick a free port, and backlog 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            lastMethod = exchange.getRequestMethod();
            // GET parameters come from the raw query. For POST this value is replaced by the form
            // body, so both methods are parsed the same way.
            String raw = exchange.getRequestURI().getRawQuery();
            if ("POST".equals(lastMethod)) {
                InputStream in = exchange.getRequestBody();
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[4096];
                int n;
                // The whole body is read before it is parsed, because a single read may return
                // only part of it.
                while ((n = in.read(b)) != -1) {
                    buf.write(b, 0, n);
                }
                raw = buf.toString("UTF-8");
            }
            lastParams = parse(raw);
            // The /fail paths get the same body as the others with only the status changed. The
            // failure test therefore shows that the status alone decides onDoError.
            boolean fail = exchange.getRequestURI().getPath().startsWith("/fail");
            byte[] body = "{\"code\":0,\"msg\":\"\",\"data\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(fail ? 500 : 200, body.length);
            OutputStream os = exchange.getResponseBody();
            os.write(body);
            os.close();
        });
        server.start();
        // Built from the port actually bound, which is only known after create.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Splits on '&' and then at the first '=' in each pair, URL-decoding both sides. For example,
     * "empty=" gives key "empty" with value "". A pair with no '=' makes substring throw, and that
     * surfaces as a RuntimeException.
     */
    private static Map<String, String> parse(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            try {
                // URLDecoder turns '+' into a space, so "宝马 X5" survives whether the space went
                // out as '+' or as %20.
                map.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return map;
    }

    private HttpConfig config() {
        Map<String, String> common = new HashMap<>();
        common.put("os", "android");
        common.put("appver", "1.0");
        // The success code "0" matches the "code":0 of the server's fixed body.
        return HttpConfig.builder(RuntimeEnvironment.getApplication())
                .setSuccessCode("0")
                .setSceneKey("test")
                .setCommonParams(common)
                .setParamProcessor(new ParamProcessor() {
                    @Override
                    public Map<String, String> getCompleteParam(TreeMap<String, String> params, String url) {
                        // size() is read before put, so the new "sign" key is not counted in its
                        // own value.
                        params.put("sign", "n" + params.size());
                        return params;
                    }
                })
                .build();
    }

    /**
     * Polls for up to 10 s. Callbacks are posted to the main looper, so it must be idled for them
     * to run, and the sleep gives the request threads time to work. A null value counts as no
     * answer yet.
     */
    private void waitFor(AtomicHolder<?> holder) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (holder.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        org.junit.Assert.assertNotNull("no answer", holder.value);
    }

    private static class AtomicHolder<T> {
        volatile T value;
    }

    @Test
    public void postSendsFormWithCommonParamsAndSignature() throws Exception {
        final AtomicHolder<String> result = new AtomicHolder<>();
        Map<String, Object> params = new HashMap<>();
        params.put("city_id", 201);
        // HashMap allows the null value. The server sees it as an empty string, which the
        // assertion below checks.
        params.put("empty", null);
        RequestManager.postAsync(base + "/dbm/test", params, false, config(), new StringCallback() {
            @Override
            public void onDoSuccess(String response) {
                result.value = response;
            }
        });
        waitFor(result);
        assertEquals("{\"code\":0,\"msg\":\"\",\"data\":\"ok\"}", result.value);
        assertEquals("POST", lastMethod);
        assertEquals("201", lastParams.get("city_id"));
        assertEquals("", lastParams.get("empty"));
        assertEquals("android", lastParams.get("os"));
        assertEquals("1.0", lastParams.get("appver"));
        // city_id, empty, os, appver: four params before the processor signs them.
        assertEquals("n4", lastParams.get("sign"));
    }

    @Test
    public void getSendsQueryAndSyncReturnsBody() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", "宝马 X5");
        // getSync returns the body directly, so no looper waiting is needed here.
        String body = RequestManager.getSync(base + "/dbm/search", params, config());
        assertEquals("GET", lastMethod);
        assertEquals("宝马 X5", lastParams.get("keyword"));
        assertTrue(body.contains("\"data\":\"ok\""));
    }

    @Test
    public void failedStatusReachesOnDoError() throws Exception {
        final AtomicHolder<Throwable> error = new AtomicHolder<>();
        final AtomicHolder<String> success = new AtomicHolder<>();
        // With null params, only the common params and the signature go out.
        RequestManager.getAsync(base + "/fail", null, false, config(), new StringCallback() {
            @Override
            public void onDoSuccess(String response) {
                success.value = response;
            }

            @Override
            public void onDoError(Throwable exception) {
                error.value = exception;
            }
        });
        waitFor(error);
        assertNotNull(error.value);
        assertTrue(error.value instanceof SdkException);
        // The body still carries code 0, yet the 500 status keeps onDoSuccess from being called.
        assertNull(success.value);
    }
}
