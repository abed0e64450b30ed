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
    /**
     * FALLBACK for paths not yet answered by code (goes once every path is in Routes): kept sets
     * (data/sets.txt) by name, each the record kind of that name (data/records/NAME.json, one
     * record {KEY: id} an id). A set grows by requests to its "+" paths, shrinks by requests to
     * its "-" paths and flips by its "^" paths, keyed by one parameter.
     */
    private final Map<String, String[]> setRules = new LinkedHashMap<>();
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
        loadSets();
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
        keep(base, params);
        Map<String, String> values = new TreeMap<>(params);
        String address = "http://127.0.0.1:" + server.getAddress().getPort();
        values.put("server", address);
        Routes.Handler route = Routes.ROUTES.get(base);
        File file = variants.containsKey(base) || route == null ? choose(path, values) : null;
        byte[] answer;
        int code = 200;
        if (file == null && route != null) {
            Object result;
            try {
                result = route.answer(new Routes.Req(base, params));
            } catch (RuntimeException e) {
                e.printStackTrace();
                result = Routes.zz(500, String.valueOf(e), null);
                code = 500;
            }
            answer = GSON.toJson(result).replace("${server}", address).getBytes(StandardCharsets.UTF_8);
        } else if (file == null) {
            code = 404;
            answer = "{\"code\":404,\"message\":\"no such path\"}".getBytes(StandardCharsets.UTF_8);
        } else {
            answer = fill(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), values, 0)
                    .getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /**
     * data/PATH~NAME.json when a test chose variant NAME for PATH; else (FALLBACK for paths not yet
     * answered by code: goes once every path is in Routes) the data/PATH@K=V[@K=V...].json
     * whose conditions all hold and that has the most of them (K=V: the app sent K with value V;
     * K*=V: the value sent as K contains V; in=SET: the value of SET's key is in kept set SET);
     * else data/PATH.json.
     */
    private File choose(String path, Map<String, String> params) {
        String base = path.replaceAll("/+$", "");
        String variant = variants.get(base);
        if (variant != null) {
            File f = new File(dataDir, base + "~" + variant + ".json");
            if (f.isFile()) {
                return f;
            }
        }
        File best = null;
        int bestCount = 0;
        File dir = new File(dataDir, base).getParentFile();
        String name = new File(base).getName() + "@";
        String[] files = dir == null ? null : dir.list();
        if (files != null) {
            java.util.Arrays.sort(files);
            for (String f : files) {
                if (!f.startsWith(name) || !f.endsWith(".json")) {
                    continue;
                }
                String[] conditions = f.substring(name.length(), f.length() - 5).split("@");
                boolean all = true;
                for (String c : conditions) {
                    int eq = c.indexOf('=');
                    String key = eq < 0 ? c : c.substring(0, eq);
                    String value = eq < 0 ? "" : c.substring(eq + 1);
                    if ("in".equals(key)) {
                        all &= inSet(value, params);
                    } else if (key.endsWith("*")) {
                        String sent = params.get(key.substring(0, key.length() - 1));
                        all &= sent != null && sent.contains(value);
                    } else {
                        all &= value.equals(params.get(key));
                    }
                }
                if (all && conditions.length > bestCount) {
                    best = new File(dir, f);
                    bestCount = conditions.length;
                }
            }
        }
        if (best != null) {
            return best;
        }
        File f = new File(dataDir, base + ".json");
        return f.isFile() ? f : null;
    }

    /**
     * Reads data/sets.txt: "NAME KEY +/add/path -/remove/path ^/toggle/path", one set a line; a
     * path may end in ?K=V (counts only when the app sent K=V). The ids: Records of kind NAME.
     */
    private void loadSets() {
        setRules.clear();
        File f = new File(dataDir, "sets.txt");
        if (!f.isFile()) {
            return;
        }
        try {
            for (String line : Files.readAllLines(f.toPath(), StandardCharsets.UTF_8)) {
                String[] words = line.trim().split("\\s+");
                if (words.length >= 2 && !words[0].startsWith("#")) {
                    setRules.put(words[0], words);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A post to a set's "+" path adds its key's value, to a "-" path removes it. */
    private void keep(String path, Map<String, String> params) {
        for (String[] rule : setRules.values()) {
            String id = params.get(rule[1]);
            if (id == null || id.isEmpty()) {
                continue;
            }
            for (String w : rule) {
                int q = w.indexOf('?');
                if (q > 0) {
                    // "+/path?K=V": only when the app sent K=V (e.g. the right SMS code)
                    String[] kv = w.substring(q + 1).split("=", 2);
                    if (!(kv.length == 2 ? kv[1] : "").equals(params.get(kv[0]))) {
                        continue;
                    }
                    w = w.substring(0, q);
                }
                if (w.equals("+" + path) || w.equals("^" + path) && !Records.remove(rule[0], rule[1], id)) {
                    Records.put(rule[0], Records.rec(rule[1], id));
                } else if (w.equals("-" + path)) {
                    Records.remove(rule[0], rule[1], id);
                }
            }
        }
    }

    private boolean inSet(String set, Map<String, String> params) {
        String[] rule = setRules.get(set);
        return rule != null && Records.has(set, rule[1], params.get(rule[1]));
    }

    /**
     * ${set:NAME:DIR}: the files data/DIR/ID.json of the ids in kept set NAME, newest first, joined
     * by commas (ids without a file are left out); ${pick:PARAM:DIR}: the same for the
     * comma-separated ids the app sent as PARAM, in their order; ${count:NAME[+NAME2]}: how many
     * ids the sets hold.
     */
    private String expand(String macro, Map<String, String> params, int depth) throws IOException {
        String[] parts = macro.split(":");
        List<String> ids = new ArrayList<>();
        if ("pick".equals(parts[0])) {
            String sent = params.get(parts[1]);
            for (String id : sent == null ? new String[0] : sent.split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(0, id.trim());
                }
            }
        } else {
            ids.addAll(Records.ids(parts[1]));
        }
        if ("count".equals(parts[0])) {
            int n = 0;
            for (String set : parts[1].split("\\+")) {
                n += Records.ids(set).size();
            }
            return String.valueOf(n);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = ids.size() - 1; i >= 0; i--) {
            File f = new File(dataDir, parts[2] + "/" + ids.get(i) + ".json");
            if (f.isFile() && depth < 3) {
                sb.append(sb.length() == 0 ? "" : ",")
                        .append(fill(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8), params, depth + 1).trim());
            }
        }
        return sb.toString();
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

    /**
     * Replaces ${name} with the value the app sent under that name (empty when it sent none;
     * ${server} is this server's address), and ${set:..} / ${pick:..} / ${count:..} as in expand.
     */
    private String fill(String text, Map<String, String> params, int depth) throws IOException {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (true) {
            int start = text.indexOf("${", i);
            int end = start < 0 ? -1 : text.indexOf('}', start);
            if (end < 0) {
                return sb.append(text.substring(i)).toString();
            }
            String name = text.substring(start + 2, end);
            sb.append(text, i, start);
            if (name.startsWith("set:") || name.startsWith("count:") || name.startsWith("pick:")) {
                sb.append(expand(name, params, depth));
            } else {
                String value = params.get(name);
                sb.append(value == null ? "" : value.replace("\\", "\\\\").replace("\"", "\\\""));
            }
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
