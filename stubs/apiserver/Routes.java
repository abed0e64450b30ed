// Stand-in server (see ApiServer): the paths answered by code, computed at request time from the
// records (Records). A part file registers its paths with on(path, handler); a list path is
// declared once as a ListSpec (which parameter filters which field and how, how each sort orders,
// how paging is read, how a record is shaped into a row), and its count path reuses the same
// filters. Envelopes: zz(..) for the shell and the content app (code 0), market(..) for the
// used-car market (code 2).
package apiserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BiPredicate;
import java.util.function.Function;

public final class Routes {

    /** What the app sent (query and form parameters together). */
    public static final class Req {
        public final String path;
        public final Map<String, String> params;

        Req(String path, Map<String, String> params) {
            this.path = path;
            this.params = params;
        }

        /** The value sent as key, or "" when none. */
        public String get(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        public int num(String key, int otherwise) {
            try {
                return Integer.parseInt(get(key));
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }

        /** The same request with some parameters changed (key, value pairs; null removes). */
        public Req with(String... kv) {
            Map<String, String> p = new TreeMap<>(params);
            for (int i = 0; i + 1 < kv.length; i += 2) {
                if (kv[i + 1] == null) {
                    p.remove(kv[i]);
                } else {
                    p.put(kv[i], kv[i + 1]);
                }
            }
            return new Req(path, p);
        }
    }

    /** Request -> answer object (maps, lists, strings, numbers; serialised with Gson). */
    public interface Handler {
        Object answer(Req r);
    }

    static final Map<String, Handler> ROUTES = new LinkedHashMap<>();

    private Routes() {
    }

    /** Registers every part's paths (each part file has its own register()). */
    static void registerAll() {
        ROUTES.clear();
        ShellRoutes.register();
        MarketRoutes.register();
        NewCarRoutes.register();
        ContentRoutes.register();
    }

    public static void on(String path, Handler h) {
        ROUTES.put(path, h);
    }

    /** Thrown where a route finds it cannot go on (a token of no user): the request is answered with answer as it is. */
    static final class Refused extends RuntimeException {
        final Object answer;

        Refused(Object answer) {
            this.answer = answer;
        }
    }

    /** {code:0, msg:"ok", data} (app shell zz/*, content app dbm/*). */
    public static Map<String, Object> zz(Object data) {
        return zz(0, "ok", data);
    }

    public static Map<String, Object> zz(int code, String msg, Object data) {
        return Records.rec("code", code, "msg", msg, "data", data);
    }

    /** {code:2, message:"", data} (used-car market; -1 with a message is a failure). */
    public static Map<String, Object> market(Object data) {
        return market(2, "", data);
    }

    public static Map<String, Object> market(int code, String message, Object data) {
        return Records.rec("code", code, "message", message, "version", "1", "extra", "", "data", data);
    }

    /** A price in 万 as the app shows it: 29.39 -> "29.39万", 3.0 -> "3万". */
    public static String wan(double v) {
        String s = String.format(java.util.Locale.ROOT, "%.2f", v).replaceAll("0+$", "").replaceAll("\\.$", "");
        return s + "万";
    }

    /** x is in the range "a-b" (a <= x < b); an empty or 0 end is open: "3-", "-5", "50-0". */
    public static boolean inRange(double x, String range) {
        String[] ends = (range + " ").split("-", 2);
        double lo = ListSpec.parse(ends[0], 0);
        double hi = ends.length < 2 ? 0 : ListSpec.parse(ends[1], 0);
        return x >= lo && (hi <= 0 || x < hi);
    }

    /**
     * One list path: the records of a kind, filtered by what the app sent (every filter
     * together), ordered by its sort, paged, each record shaped into a row. Declared with the
     * methods below, e.g.
     * <pre>
     * ListSpec CARS = list("cars").eq("brand_id", "brand_id").range("dp_range", "dp")
     *         .keyword("query", "brand_name", "series_name").sort("sort").by("1", "price").by("2", "-price")
     *         .page("page", "limit", 20).row(r -> ...);
     * </pre>
     */
    public static ListSpec list(String kind) {
        return new ListSpec(kind);
    }

    public static final class ListSpec {
        final String kind;
        private final List<BiPredicate<Map<String, Object>, Req>> filters = new ArrayList<>();
        private final Map<String, Comparator<Map<String, Object>>> sorts = new LinkedHashMap<>();
        private String sortParam = "sort";
        private String pageParam = "page";
        private String offsetParam;
        private String sizeParam = "size";
        private int size = 20;
        private Function<Map<String, Object>, Object> row = r -> r;

        ListSpec(String kind) {
            this.kind = kind;
        }

        /** A filter by a parameter when the app sent it non-empty: test(record, value). */
        public ListSpec where(String param, BiPredicate<Map<String, Object>, String> test) {
            filters.add((rec, r) -> r.get(param).isEmpty() || test.test(rec, r.get(param)));
            return this;
        }

        /** field equals the value sent, or one of a list sent with ',' or '_' between. */
        public ListSpec eq(String param, String field) {
            return where(param, (rec, v) -> {
                for (String one : v.split("[,_]")) {
                    if (one.trim().equals(Records.str(rec, field))) {
                        return true;
                    }
                }
                return false;
            });
        }

        /** A numeric range "a-b" (lo <= field < hi); an empty or 0 end is open: "3-", "-5", "50-0". */
        public ListSpec range(String param, String field) {
            return where(param, (rec, v) -> inRange(Records.num(rec, field), v));
        }

        /** Every word sent is part of one of the fields (brand, series, model names ...). */
        public ListSpec keyword(String param, String... fields) {
            return where(param, (rec, v) -> {
                for (String word : v.toLowerCase(java.util.Locale.ROOT).split("\\s+")) {
                    boolean found = false;
                    for (String f : fields) {
                        found |= Records.str(rec, f).toLowerCase(java.util.Locale.ROOT).contains(word);
                    }
                    if (!found) {
                        return false;
                    }
                }
                return true;
            });
        }

        /** The record's city (field: a city id) is the city sent, or one of its sub-cities. */
        public ListSpec city(String param, String field) {
            return where(param, (rec, v) -> v.equals(Records.str(rec, field))
                    || v.equals(Records.str(Records.find("cities", "city_id", Records.str(rec, field)), "parent_id")));
        }

        /** The parameter that names the sort (default "sort"). */
        public ListSpec sort(String param) {
            sortParam = param;
            return this;
        }

        /** Sort value -> order by field ("-field": highest first; text fields compare as numbers if they are). */
        public ListSpec by(String value, String field) {
            boolean down = field.startsWith("-");
            String f = down ? field.substring(1) : field;
            Comparator<Map<String, Object>> c = Comparator.comparingDouble(r -> Records.num(r, f));
            sorts.put(value, down ? c.reversed() : c);
            return this;
        }

        /** Paging by page number (from 1) and size, with the size when none is sent. */
        public ListSpec page(String pageParam, String sizeParam, int size) {
            this.pageParam = pageParam;
            this.offsetParam = null;
            this.sizeParam = sizeParam;
            this.size = size;
            return this;
        }

        /** Paging by offset (from 0) and size. */
        public ListSpec offset(String offsetParam, String sizeParam, int size) {
            this.offsetParam = offsetParam;
            this.sizeParam = sizeParam;
            this.size = size;
            return this;
        }

        /** How one (joined) record becomes a row of the answer. */
        public ListSpec row(Function<Map<String, Object>, Object> row) {
            this.row = row;
            return this;
        }

        /** The joined records that every filter sent keeps, in the order sent (unknown sort: as stored). */
        public List<Map<String, Object>> select(Req r) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> rec : Records.rows(kind)) {
                boolean all = true;
                for (BiPredicate<Map<String, Object>, Req> f : filters) {
                    all &= f.test(rec, r);
                }
                if (all) {
                    out.add(rec);
                }
            }
            Comparator<Map<String, Object>> c = sorts.get(r.get(sortParam));
            if (c != null) {
                out.sort(c);
            }
            return out;
        }

        /** How many records the filters keep (a count path). */
        public int count(Req r) {
            return select(r).size();
        }

        /** The rows of the page asked for. */
        public List<Object> page(Req r) {
            return rows(select(r), r);
        }

        /** The page asked for out of records already selected, shaped into rows. */
        public List<Object> rows(List<Map<String, Object>> all, Req r) {
            int n = Math.max(1, r.num(sizeParam, size));
            int from = offsetParam != null ? Math.max(0, r.num(offsetParam, 0)) : (Math.max(1, r.num(pageParam, 1)) - 1) * n;
            List<Object> out = new ArrayList<>();
            for (int i = from; i < Math.min(all.size(), from + n); i++) {
                out.add(row.apply(all.get(i)));
            }
            return out;
        }

        private static double parse(String s, double otherwise) {
            try {
                return s.trim().isEmpty() ? otherwise : Double.parseDouble(s.trim());
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }
    }
}
