// Stand-in for the app's API servers (no such server can be had): a small HTTP server on
// 127.0.0.1 that answers the paths the app calls from JSON files under stubs/apiserver/data,
// choosing a file by what the app sends, and keeping what the app posts so that a later read
// returns it. Setting the system property "app.server" to its address points every base URL of
// the app at it.
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class ApiServer {

    private static ApiServer running;

    private final HttpServer server;
    private final File dataDir;
    /** What the app posted, by path: each entry holds one request's parameters. */
    private final Map<String, List<Map<String, String>>> posted =
            Collections.synchronizedMap(new LinkedHashMap<String, List<Map<String, String>>>());

    private ApiServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server once per JVM and points the app's base URLs at it; returns its address. */
    public static synchronized String start() throws IOException {
        if (running == null) {
            running = new ApiServer(new File(System.getProperty("app.server.data", "stubs/apiserver/data")));
        }
        String address = "http://127.0.0.1:" + running.server.getAddress().getPort();
        System.setProperty("app.server", address);
        return address;
    }

    /** The parameters posted to a path so far, oldest first. */
    public static List<Map<String, String>> posted(String path) {
        List<Map<String, String>> list = running == null ? null : running.posted.get(path);
        return list == null ? new ArrayList<Map<String, String>>() : new ArrayList<>(list);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = new TreeMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        if ("POST".equals(exchange.getRequestMethod())) {
            String body = read(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type == null || type.contains("form-urlencoded")) {
                parse(body, params);
            } else if (!body.isEmpty()) {
                params.put("body", body);
            }
            posted.computeIfAbsent(path, k -> Collections.synchronizedList(new ArrayList<Map<String, String>>()))
                    .add(params);
        }
        File file = choose(path, params);
        byte[] answer;
        int code = 200;
        if (file == null) {
            code = 404;
            answer = "{\"code\":404,\"message\":\"no such path\"}".getBytes(StandardCharsets.UTF_8);
        } else {
            answer = fill(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), params)
                    .getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /**
     * data/PATH@NAME=VALUE.json for the first parameter the app sent that has such a file, else
     * data/PATH.json.
     */
    private File choose(String path, Map<String, String> params) {
        String base = path.replaceAll("/+$", "");
        for (Map.Entry<String, String> p : params.entrySet()) {
            File f = new File(dataDir, base + "@" + p.getKey() + "=" + p.getValue() + ".json");
            if (f.isFile()) {
                return f;
            }
        }
        File f = new File(dataDir, base + ".json");
        return f.isFile() ? f : null;
    }

    /** Replaces ${name} with the value the app sent under that name (empty when it sent none). */
    private static String fill(String text, Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (true) {
            int start = text.indexOf("${", i);
            int end = start < 0 ? -1 : text.indexOf('}', start);
            if (end < 0) {
                return sb.append(text.substring(i)).toString();
            }
            String value = params.get(text.substring(start + 2, end));
            sb.append(text, i, start).append(value == null ? "" : value.replace("\\", "\\\\").replace("\"", "\\\""));
            i = end + 1;
        }
    }

    private static void parse(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
