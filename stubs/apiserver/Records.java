// Stand-in server (see ApiServer): the records it answers from. One file data/records/KIND.json a
// kind of thing, a JSON array of plain objects whose ids refer to each other (series.brand_id,
// models.series_id, cars.mode_id, cars.city_id ...). Loaded at start and at ApiServer.reset();
// what the app posts is kept by adding, changing and removing records, so later reads return it.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class Records {

    /** A field named like this refers to a record of that kind (by the same field). */
    static final Map<String, String> REFS = new LinkedHashMap<>();
    static {
        REFS.put("mode_id", "models");
        REFS.put("series_id", "series");
        REFS.put("brand_id", "brands");
        REFS.put("city_id", "cities");
        REFS.put("dealer_id", "dealers");
        REFS.put("car_id", "cars");
        REFS.put("user_id", "users");
    }

    private static final Map<String, List<Map<String, Object>>> kinds = new LinkedHashMap<>();
    private static File dir;

    private Records() {
    }

    /** (Re)reads every data/records/KIND.json (a used car's listed, days before today, becomes its date). */
    static synchronized void load(File dataDir) {
        dir = new File(dataDir, "records");
        kinds.clear();
        File[] files = dir.listFiles();
        for (File f : files == null ? new File[0] : files) {
            if (f.getName().endsWith(".json")) {
                try {
                    String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
                    List<Map<String, Object>> list = new ArrayList<>();
                    for (JsonElement e : new JsonParser().parse(text).getAsJsonArray()) {
                        Map<String, Object> r = asMap(e.getAsJsonObject());
                        // listed: days before the server's day, kept as that day's date (yyyy-MM-dd)
                        r.computeIfPresent("listed", (k, d) -> java.time.LocalDate.now().minusDays(((Number) d).longValue()).toString());
                        list.add(r);
                    }
                    kinds.put(f.getName().substring(0, f.getName().length() - 5), list);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** The records of a kind as stored (copies), oldest first. */
    public static synchronized List<Map<String, Object>> all(String kind) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : kinds.getOrDefault(kind, new ArrayList<Map<String, Object>>())) {
            out.add(new LinkedHashMap<>(r));
        }
        return out;
    }

    /**
     * The records of a kind, each joined with the records it refers to (REFS, followed on, the
     * nearer first): a used car also carries its city's fields and its model's, series' and
     * brand's (city_name, brand_name, series_name, structure ...); its own fields win.
     */
    public static synchronized List<Map<String, Object>> rows(String kind) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : kinds.getOrDefault(kind, new ArrayList<Map<String, Object>>())) {
            out.add(join(r, kind));
        }
        return out;
    }

    private static Map<String, Object> join(Map<String, Object> r, String kind) {
        Map<String, Object> out = new LinkedHashMap<>(r);
        java.util.Set<String> done = new java.util.HashSet<>(java.util.Collections.singleton(kind));
        for (boolean more = true; more; ) {
            more = false;
            for (Map.Entry<String, String> ref : REFS.entrySet()) {
                Object id = out.get(ref.getKey());
                if (id == null || !done.add(ref.getValue())) {
                    continue;
                }
                for (Map<String, Object> other : kinds.getOrDefault(ref.getValue(), new ArrayList<Map<String, Object>>())) {
                    if (id.toString().equals(String.valueOf(other.get(ref.getKey())))) {
                        other.forEach(out::putIfAbsent);
                        more = true;
                        break;
                    }
                }
            }
        }
        return out;
    }

    /** The joined record of a kind whose field has that value, or null. */
    public static synchronized Map<String, Object> find(String kind, String field, Object value) {
        for (Map<String, Object> r : kinds.getOrDefault(kind, new ArrayList<Map<String, Object>>())) {
            if (value != null && value.toString().equals(String.valueOf(r.get(field)))) {
                return join(r, kind);
            }
        }
        return null;
    }

    public static boolean has(String kind, String field, Object value) {
        return find(kind, field, value) != null;
    }

    /**
     * Keeps a record: one with the same first field's value (and the same user_id) goes, the new
     * one comes last (a changed record: put(kind, with(old, ...))).
     */
    public static synchronized void put(String kind, Map<String, Object> record) {
        Map.Entry<String, Object> key = record.entrySet().iterator().next();
        remove(kind, key.getKey(), key.getValue(), "user_id", record.get("user_id"));
        kinds.computeIfAbsent(kind, k -> new ArrayList<Map<String, Object>>()).add(new LinkedHashMap<>(record));
    }

    /** Removes the records of a kind whose fields have those values (field, value pairs); true when one went. */
    public static synchronized boolean remove(String kind, Object... fieldValues) {
        List<Map<String, Object>> list = kinds.get(kind);
        return list != null && list.removeIf(r -> {
            boolean all = true;
            for (int i = 0; i + 1 < fieldValues.length; i += 2) {
                all &= Objects.equals(String.valueOf(fieldValues[i + 1]), String.valueOf(r.get(fieldValues[i])));
            }
            return all;
        });
    }

    /** The first field's values of a kind's records, oldest first (ApiServer.kept). */
    public static synchronized List<String> ids(String kind) {
        List<String> ids = new ArrayList<>();
        for (Map<String, Object> r : kinds.getOrDefault(kind, new ArrayList<Map<String, Object>>())) {
            ids.add(String.valueOf(r.values().iterator().next()));
        }
        return ids;
    }

    /** A new record (or answer object) from field, value pairs. */
    public static Map<String, Object> rec(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put(kv[i].toString(), kv[i + 1]);
        }
        return m;
    }

    /** A record's field as a number (0 when absent or not a number). */
    public static double num(Map<String, Object> r, String field) {
        Object v = r.get(field);
        if (v instanceof Number) {
            return ((Number) v).doubleValue();
        }
        try {
            return v == null ? 0 : Double.parseDouble(v.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A model's or used car's whole name: its series' name, then its own. */
    public static String wholeName(Map<String, Object> r) {
        return str(r, "series_name") + " " + str(r, "mode_name");
    }

    /** A record's field as text ("" when absent). */
    public static String str(Map<String, Object> r, String field) {
        Object v = r == null ? null : r.get(field);
        return v == null ? "" : v.toString();
    }

    private static Object plain(JsonElement e) {
        if (e.isJsonObject()) {
            return asMap(e.getAsJsonObject());
        }
        if (e.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement x : (JsonArray) e) {
                list.add(plain(x));
            }
            return list;
        }
        if (e.isJsonNull()) {
            return null;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isNumber()) {
            double d = p.getAsDouble();
            return d == Math.rint(d) && !p.getAsString().contains(".") ? (Object) p.getAsLong() : (Object) d;
        }
        return p.isBoolean() ? (Object) p.getAsBoolean() : p.getAsString();
    }

    private static Map<String, Object> asMap(JsonObject o) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            m.put(e.getKey(), plain(e.getValue()));
        }
        return m;
    }
}
