// Stand-in for the app's API servers (no such server can be had): a small HTTP server on
// 127.0.0.1 that computes its answers at request time from records (Records: data/records/*.json)
// by the routes of each part (Routes; ShellRoutes, MarketRoutes, NewCarRoutes, ContentRoutes),
// and keeps what the app posts as records so that a later read returns it. Single-answer paths
// (online config, home blocks, adverts, static pages) answer from one file data/PATH.json.
// Setting the system property "app.server" to its address points every base URL of the app at
// it. How it answers: data/README.txt. Pictures named in the data are served from data/img
// (GET /img/NAME), and so are the pictures the app uploads (records of kind uploads).
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
    /** Test-chosen variants by path: PATH~NAME.json answers PATH while set. */
    private final Map<String, String> variants = Collections.synchronizedMap(new TreeMap<String, String>());
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** Every request by path (GET and POST; the market module sends its writes as GETs). */
    private final Map<String, List<Map<String, String>>> sent =
            Collections.synchronizedMap(new LinkedHashMap<String, List<Map<String, String>>>());
    /** What the app posted, by path: each entry holds one request's parameters. */
    private final Map<String, List<Map<String, String>>> posted =
            Collections.synchronizedMap(new LinkedHashMap<String, List<Map<String, String>>>());

    private ApiServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        Records.load(dataDir);
        Routes.registerAll();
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

    /**
     * Makes PATH answer from the failure variant data/PATH~NAME.json until reset (null NAME: back
     * to the normal answer); a variant with no file throws at once.
     */
    public static synchronized void use(String path, String name) {
        path = path.replaceAll("/+$", "");
        if (running != null) {
            if (name != null && !new File(running.dataDir, path + "~" + name + ".json").isFile()) {
                throw new IllegalArgumentException("no variant file " + path + "~" + name + ".json");
            }
            if (name == null) {
                running.variants.remove(path);
            } else {
                running.variants.put(path, name);
            }
        }
    }

    /** Forgets posts and chosen variants and reloads the records (what was kept goes). */
    public static synchronized void reset() {
        if (running != null) {
            running.posted.clear();
            running.sent.clear();
            running.variants.clear();
            Records.load(running.dataDir);
        }
    }

    /** The ids of the records of a kept kind (followmode, reserve ...: their first field), oldest first. */
    public static synchronized List<String> kept(String kind) {
        return Records.ids(kind);
    }

    /** The parameters posted to a path so far, oldest first. */
    public static List<Map<String, String>> posted(String path) {
        List<Map<String, String>> list = running == null ? null : running.posted.get(path);
        return list == null ? new ArrayList<Map<String, String>>() : new ArrayList<>(list);
    }

    /** The parameters of every request (GET or POST) to a path so far, oldest first. */
    public static List<Map<String, String>> sent(String path) {
        List<Map<String, String>> list = running == null ? null : running.sent.get(path);
        return list == null ? new ArrayList<Map<String, String>>() : new ArrayList<>(list);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/img/")) {
            serveImage(exchange, path.substring(5));
            return;
        }
        Map<String, String> params = new TreeMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        if ("POST".equals(exchange.getRequestMethod())) {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            // an upload (multipart) is kept byte for byte: ISO-8859-1 maps each byte to one char
            String body = read(exchange.getRequestBody(), type != null && type.contains("multipart")
                    ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8);
            if (type == null || type.contains("form-urlencoded")) {
                parse(body, params);
            } else if (!body.isEmpty()) {
                params.put("body", body);
            }
            posted.computeIfAbsent(path, k -> Collections.synchronizedList(new ArrayList<Map<String, String>>()))
                    .add(params);
        }
        sent.computeIfAbsent(path, k -> Collections.synchronizedList(new ArrayList<Map<String, String>>()))
                .add(params);
        String base = path.replaceAll("/+$", "");
        String address = "http://127.0.0.1:" + server.getAddress().getPort();
        Routes.Handler route = Routes.ROUTES.get(base);
        String variant = variants.get(base);
        // a chosen failure variant, else the route, else the path's single-answer file
        File file = variant != null ? new File(dataDir, base + "~" + variant + ".json")
                : route == null ? new File(dataDir, base + ".json") : null;
        byte[] answer;
        int code = 200;
        if (file == null) {
            Object result;
            try {
                result = route.answer(new Routes.Req(base, params));
            } catch (Routes.Refused e) {
                result = e.answer;
            } catch (RuntimeException e) {
                e.printStackTrace();
                result = Routes.zz(500, String.valueOf(e), null);
                code = 500;
            }
            answer = GSON.toJson(result).replace("${server}", address).getBytes(StandardCharsets.UTF_8);
        } else if (!file.isFile()) {
            code = 404;
            answer = "{\"code\":404,\"message\":\"no such path\"}".getBytes(StandardCharsets.UTF_8);
        } else {
            answer = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replace("${server}", address)
                    .getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private void serveImage(HttpExchange exchange, String name) throws IOException {
        File f = new File(new File(dataDir, "img"), name);
        Map<String, Object> upload = Records.find("uploads", "name", name);
        byte[] answer = upload != null ? Records.str(upload, "bytes").getBytes(StandardCharsets.ISO_8859_1)
                : f.isFile() && !name.contains("..") ? Files.readAllBytes(f.toPath()) : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(answer.length > 0 ? 200 : 404, answer.length > 0 ? answer.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static void parse(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            // Some callers encode a value themselves before the HTTP layer encodes it again
            // (the market's search keyword): decode such a value once more.
            if (value.matches(".*%[0-9A-Fa-f]{2}.*")) {
                try {
                    value = URLDecoder.decode(value, "UTF-8");
                } catch (IllegalArgumentException e) {
                    // a plain '%' in the text: keep it
                }
            }
            into.put(key, value);
        }
    }

    private static String read(InputStream in, java.nio.charset.Charset charset) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), charset);
    }
}
