// Stand-in server (see ApiServer): the new-car paths of the content app (dbm/newcar, model, dealer, search, pic,
// praise, serie, brand, city, show/part_pics), envelope Routes.zz(..), answered from the records: brands, series,
// models, dealers (a dealer sells the brands of its brand_ids in its city), offers (a dealer's price and promotion
// for a model), pictures (sets of shots of a model: side, part, colour), colors, praises (word-of-mouth posts),
// topics (tags), events (dealers' news).
package apiserver;

import static apiserver.Records.num;
import static apiserver.Records.rec;
import static apiserver.Records.str;
import static apiserver.Records.wholeName;
import static apiserver.Routes.wan;
import static apiserver.Routes.zz;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Answers the new-car request paths that register() binds through Routes.on; each handler reads
 * the Records tables, builds its answer with rec(..) and wraps it in zz(..), and some answer an
 * error code and message instead when a looked-up record is missing. The ListSpecs MODELS, OFFERS,
 * EVENTS and PRAISES hold the shared filters, sorts and paging, and several handlers reuse them
 * with a one-key Req built in place. A city narrows results through the dealers: a brand counts as
 * sold there when a dealer in that city, or in one of its sub-cities, lists the brand in
 * brand_ids, and when no city is given any dealer counts. publish stores a new post with
 * Records.put, and praiseInfo calls ContentRoutes.viewed before it builds the row it reads counts
 * from.
 */
final class NewCarRoutes {

    private static final String[] TYPES = {"", "轿车", "SUV", "MPV"};
    private static final String[] BODIES = {"", "两厢", "三厢", "掀背"};
    private static final String[] DRIVES = {"", "前驱", "后驱", "四驱"};
    private static final String[] SIDES = {"", "外观", "内饰", "细节"};
    /** Promotion kinds as the price-cut list's filter sends them: 1 price cut, 2 hot models, 3 trade-in. */
    private static final String[] PROMOTIONS = {"", "money", "position", "other"};
    /** The word-of-mouth guide's purposes (dbm/praise/guide.json) by id. */
    private static final String[] PURPOSES = {"", "上下班代步", "周末出游", "家用接送", "商务接待"};
    private static final String NOT_SOLD = "该车型已下架";

    /**
     * New-car models the filter keeps (NewcarFilterEntity.addParam: every list sent with '_'
     * between values): the series' type, body, drive and seats, the model's guide price,
     * displacement and gearbox, the brand / series / hot-word models, and sold in the city.
     */
    static final Routes.ListSpec MODELS = Routes.list("models")
            .eq("brand_id", "brand_id").eq("series_id", "series_id").eq("model_ids", "mode_id")
            .eq("car_style", "structure").eq("car_structure", "body").eq("driver_type", "drive").eq("seat_num", "seats")
            .range("price_range", "gp")
            .where("displacement_range", (m, v) -> any(v, range -> Routes.inRange(displacement(m), range)))
            .where("gear_box", (m, v) -> any(v, g -> g.equals("手动".equals(str(m, "gearbox")) ? "1" : "2")))
            .where("city_id", (m, v) -> sold(m, city(v)));

    /** Dealers' offers (the price-cut lists): the model's brand, series, type, price and promotion, in the city. */
    static final Routes.ListSpec OFFERS = Routes.list("offers")
            .eq("mode_id", "mode_id").eq("brand_id", "brand_id").eq("series_id", "series_id").eq("car_type", "structure")
            .range("price_range", "price")
            .where("promotion_type", (o, v) -> v.equals("0") || str(o, "promotion_type").equals(at(PROMOTIONS, v)))
            .where("city_id", (o, v) -> inCity(o, city(v)))
            .sort("sort").by("2", "price")
            .page("page", "limit", 10).row(NewCarRoutes::offerRow);

    /** Dealers' news: of the dealers that sell the brand (of the series, of the model), of a kind, in the city. */
    static final Routes.ListSpec EVENTS = Routes.list("events")
            .where("brand_id", (e, v) -> sells(e, v))
            .where("series_id", (e, v) -> sells(e, str(Records.find("series", "series_id", v), "brand_id")))
            .where("mode_id", (e, v) -> sells(e, str(Records.find("models", "mode_id", v), "brand_id")))
            .eq("news_type", "news_type").where("city_id", (e, v) -> inCity(e, city(v)))
            .sort("sort").by("", "-news_id").page("page", "limit", 10)
            .row(e -> rec("news_id", e.get("news_id"), "title", shortName(e) + "：" + str(e, "title"), "pic", e.get("pic"),
                    "date", e.get("date"), "dealer_name", e.get("dealer_name"),
                    "detail_url", "${server}/h5/event/" + str(e, "news_id") + ".html"));

    /** Word-of-mouth posts: of the series / model, a tab (1 good: score 4 and up, 2 complaints: below 4), newest first. */
    static final Routes.ListSpec PRAISES = Routes.list("praises")
            .eq("brand_id", "brand_id").eq("series_id", "series_id").eq("model_id", "mode_id")
            .where("tab_id", NewCarRoutes::inTab).where("filter", NewCarRoutes::inTab).sort("sort").by("", "-show_id");

    static void register() {
        Routes.on("/dbm/newcar/search", NewCarRoutes::search);
        Routes.on("/dbm/newcar/filter_num", r -> zz(rec("num", MODELS.count(r))));
        Routes.on("/dbm/newcar/brands", NewCarRoutes::brands);
        Routes.on("/dbm/brand/list", NewCarRoutes::brands);
        Routes.on("/dbm/brand/new_list", r -> brands(r.with("city_id", null)));
        Routes.on("/dbm/newcar/guess_like", r -> zz(rec("guess_u_like", map(hotSeries(r), s -> rec("brand_id", s.get("brand_id"),
                "series_id", s.get("series_id"), "type", "2", "title", s.get("series_name"), "price", str(s, "price_from"),
                "pic_url", pic(s), "pic_url_big", pic(s))))));
        Routes.on("/dbm/newcar/reduce_price", NewCarRoutes::offers);
        Routes.on("/dbm/dealer/promotion_list", NewCarRoutes::offers);
        Routes.on("/dbm/dealer/promotion_info", NewCarRoutes::promotionInfo);
        Routes.on("/dbm/dealer/phone", r -> {
            Map<String, Object> d = Records.find("dealers", "dealer_id", r.get("fid"));
            return d == null ? zz(1, "经销商不存在", null) : zz(rec("tel", d.get("tel")));
        });
        Routes.on("/dbm/newcar/events", r -> zz(rec("news_list", EVENTS.page(r), "news_type_list", Arrays.asList(
                rec("news_type_id", "", "news_type_name", "全部活动"), rec("news_type_id", "1", "news_type_name", "降价促销"),
                rec("news_type_id", "2", "news_type_name", "试驾活动")))));
        Routes.on("/dbm/newcar/to_market", NewCarRoutes::toMarket);
        Routes.on("/dbm/model/page_header", NewCarRoutes::pageHeader);
        Routes.on("/dbm/model/dealers", NewCarRoutes::dealers);
        Routes.on("/dbm/model/compare_check", NewCarRoutes::compareCheck);
        Routes.on("/dbm/model/compare", r -> params(r.get("model")));
        Routes.on("/dbm/model/params", r -> params(r.get("model")));
        Routes.on("/dbm/model/list", r -> zz(map(years(r.get("series_id")), y -> rec("year", y.getKey() + "款",
                "modellist", map(y.getValue(), m -> rec("modelid", m.get("mode_id"), "modelname", m.get("mode_name")))))));
        Routes.on("/dbm/serie/year_info", r -> zz(rec("yearInfo", map(years(r.get("series_id")), y -> rec("year", y.getKey() + "款",
                "list", map(y.getValue(), m -> rec("series_id", m.get("series_id"), "model_id", m.get("mode_id"))))))));
        Routes.on("/dbm/serie/list", NewCarRoutes::seriesOfBrand);
        Routes.on("/dbm/serie/carlevel", NewCarRoutes::carLevel);
        Routes.on("/dbm/city/list", NewCarRoutes::cities);
        Routes.on("/dbm/city/locate", NewCarRoutes::locate);
        Routes.on("/dbm/pic/models", NewCarRoutes::picModels);
        Routes.on("/dbm/pic/colors", NewCarRoutes::picColors);
        Routes.on("/dbm/pic/part_head", NewCarRoutes::partHead);
        Routes.on("/dbm/pic/ask_price", r -> {
            String id = r.get("model_id").isEmpty() ? r.get("series_id") : r.get("model_id");
            Map<String, Object> s = Records.find("series", "series_id", r.get("series_id"));
            boolean sold = s != null && !dealersOf(str(s, "brand_id"), city(r.get("city_id"))).isEmpty();
            return zz(rec("url", sold ? "${server}/h5/askprice/" + id + ".html" : ""));
        });
        Routes.on("/dbm/show/part_pics", NewCarRoutes::partPics);
        Routes.on("/dbm/praise/tabs", r -> zz(rec("tabs", tabs())));
        Routes.on("/dbm/praise/list", r -> zz(rec("tabs", tabs(), "list", praises(r))));
        Routes.on("/dbm/praise/series_list", NewCarRoutes::seriesPraises);
        Routes.on("/dbm/praise/series_header", NewCarRoutes::seriesHeader);
        Routes.on("/dbm/praise/info", NewCarRoutes::praiseInfo);
        Routes.on("/dbm/praise/publish", NewCarRoutes::publish);
        Routes.on("/dbm/search/tips", NewCarRoutes::tips);
        Routes.on("/dbm/search/category", NewCarRoutes::category);
        Routes.on("/dbm/search/keyword", NewCarRoutes::keyword);
        Routes.on("/dbm/search/result", NewCarRoutes::result);
        Routes.on("/dbm/search/shows", NewCarRoutes::shows);
        Routes.on("/dbm/search/topic_info", NewCarRoutes::topicInfo);
        Routes.on("/dbm/search/all_topics", r -> zz(map(Records.rows("tags"), NewCarRoutes::topicCard)));
        Routes.on("/dbm/search/all_models", r -> zz(map(Records.rows("series"), s -> rec("brand_id", s.get("brand_id"),
                "series_id", s.get("series_id"), "type", "2", "text", s.get("series_name")))));
        Routes.on("/dbm/search/models", NewCarRoutes::searchModels);
        Routes.on("/dbm/search/recommend", NewCarRoutes::recommend);
    }

    // ---- records: cities, dealers, prices ----

    /** The city record of an id, or null when none or an unknown one was sent (then no city narrows). */
    private static Map<String, Object> city(String id) {
        return id.isEmpty() ? null : Records.find("cities", "city_id", id);
    }

    /** The request's city: the model page sends current_cityid besides the city_id every request carries. */
    private static Map<String, Object> city(Routes.Req r) {
        return city(r.get("current_cityid").isEmpty() ? r.get("city_id") : r.get("current_cityid"));
    }

    /** A record with a city_id (a dealer, or joined with one) is in the city or one of its sub-cities; no city: any. */
    private static boolean inCity(Map<String, Object> rec, Map<String, Object> city) {
        if (city == null) {
            return true;
        }
        String id = str(rec, "city_id");
        return id.equals(str(city, "city_id")) || str(Records.find("cities", "city_id", id), "parent_id").equals(str(city, "city_id"));
    }

    /** A dealer (or a record joined with one) sells the brand. */
    private static boolean sells(Map<String, Object> dealer, String brandId) {
        return Arrays.asList(str(dealer, "brand_ids").split(",")).contains(brandId);
    }

    private static List<Map<String, Object>> dealersOf(String brandId, Map<String, Object> city) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : Records.rows("dealers")) {
            if (sells(d, brandId) && inCity(d, city)) {
                out.add(d);
            }
        }
        return out;
    }

    /** A model (or series) is sold in the city when a dealer there sells its brand. */
    static boolean sold(Map<String, Object> m, Map<String, Object> city) {
        return !dealersOf(str(m, "brand_id"), city).isEmpty();
    }

    /** The offers of the models (by mode_id) in the city, lowest price first. */
    private static List<Map<String, Object>> offers(List<Map<String, Object>> models, Map<String, Object> city) {
        List<String> ids = map(models, m -> str(m, "mode_id"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : Records.rows("offers")) {
            if (ids.contains(str(o, "mode_id")) && inCity(o, city)) {
                out.add(o);
            }
        }
        out.sort(Comparator.comparingDouble(o -> num(o, "price")));
        return out;
    }

    /** The dealer's price of the model: its offer's, else the guide price. */
    private static double price(Map<String, Object> m, Map<String, Object> dealer) {
        for (Map<String, Object> o : Records.all("offers")) {
            if (str(o, "mode_id").equals(str(m, "mode_id")) && str(o, "dealer_id").equals(str(dealer, "dealer_id"))) {
                return num(o, "price");
            }
        }
        return num(m, "gp");
    }

    /** A page of offers; sort 1: the biggest cut first, 2: the lowest price first. */
    private static Object offers(Routes.Req r) {
        List<Map<String, Object>> list = OFFERS.select(r);
        if ("1".equals(r.get("sort"))) {
            list.sort(Comparator.comparingDouble(o -> num(o, "price") - num(o, "gp")));
        }
        return zz(rec("list", OFFERS.rows(list, r)));
    }

    private static Map<String, Object> offerRow(Map<String, Object> o) {
        double cut = num(o, "gp") - num(o, "price");
        String type = str(o, "promotion_type");
        String id = str(o, "mode_id");
        return rec("title", wholeName(o), "mode_id", id, "mode_name", o.get("mode_name"), "series_id", o.get("series_id"),
                "brand_id", o.get("brand_id"), "car_pic", o.get("img"), "price", wan(num(o, "price")), "origin_price", wan(num(o, "gp")),
                "discount", wan(cut), "dealer_name", o.get("dealer_name"), "dealer_id", o.get("dealer_id"),
                "dealer_address", o.get("address"), "promotion_type", type,
                "promotion_text", "money".equals(type) ? "直降" + wan(cut) : "", "gift_text", o.get("gift_text"),
                "price_change", wan(cut), "enquiry_url", "${server}/h5/enquiry.html?model_id=" + id,
                "preferential_url", "${server}/h5/promotion/" + id + ".html");
    }

    // ---- new-car list, filter, brands ----

    /**
     * Series that have a model the filter keeps (type "1"), 10 a page: sort 1 highest price
     * first, 2 lowest first, else the models' rank; none kept: type "2" with the city's hot series.
     */
    private static Object search(Routes.Req r) {
        Map<String, List<Map<String, Object>>> bySeries = new LinkedHashMap<>();
        for (Map<String, Object> m : MODELS.select(r)) {
            bySeries.computeIfAbsent(str(m, "series_id"), k -> new ArrayList<>()).add(m);
        }
        String type = "1";
        if (bySeries.isEmpty()) {
            type = "2";
            for (Map<String, Object> s : hotSeries(r)) {
                Map<String, String> only = new TreeMap<>();
                only.put("series_id", str(s, "series_id"));
                only.put("city_id", r.get("city_id"));
                bySeries.put(str(s, "series_id"), MODELS.select(new Routes.Req(r.path, only)));
            }
        }
        List<List<Map<String, Object>>> series = new ArrayList<>(bySeries.values());
        series.forEach(l -> l.sort(Comparator.comparingDouble(m -> num(m, "gp"))));
        Comparator<List<Map<String, Object>>> low = Comparator.comparingDouble(l -> num(l.get(0), "gp"));
        if ("1".equals(r.get("sort"))) {
            series.sort(Comparator.comparingDouble((List<Map<String, Object>> l) -> num(l.get(l.size() - 1), "gp")).reversed());
        } else if ("2".equals(r.get("sort"))) {
            series.sort(low);
        }
        Map<String, Object> city = city(r.get("city_id"));
        List<Object> rows = new ArrayList<>();
        int from = (Math.max(1, r.num("page", 1)) - 1) * 10;
        for (List<Map<String, Object>> l : series.subList(Math.min(from, series.size()), Math.min(from + 10, series.size()))) {
            Map<String, Object> m = l.get(0);
            List<Map<String, Object>> offers = offers(l, city);
            rows.add(rec("brand_id", m.get("brand_id"), "brand_name", m.get("brand_name"), "series_id", m.get("series_id"),
                    "series_name", m.get("series_name"), "model_id", m.get("mode_id"), "pic", m.get("img"),
                    "price", priceRange(l), "dealer_price", offers.isEmpty() ? "" : wan(num(offers.get(0), "price")),
                    "level", at(TYPES, str(m, "structure"))));
        }
        return zz(rec("type", type, "total", "1".equals(type) ? series.size() : 0, "list", rows));
    }

    /** Guide prices of models, lowest-highest: "29.39-33.39万" (one model: "29.39万"). */
    private static String priceRange(List<Map<String, Object>> models) {
        double lo = Double.MAX_VALUE;
        double hi = 0;
        for (Map<String, Object> m : models) {
            lo = Math.min(lo, num(m, "gp"));
            hi = Math.max(hi, num(m, "gp"));
        }
        return models.isEmpty() ? "" : lo == hi ? wan(lo) : wan(lo).replace("万", "") + "-" + wan(hi);
    }

    private static double displacement(Map<String, Object> m) {
        return Double.parseDouble(str(m, "displacement").replaceAll("[^0-9.]", "0"));
    }

    private static boolean any(String values, Predicate<String> test) {
        for (String v : values.split("_")) {
            if (test.test(v.trim())) {
                return true;
            }
        }
        return false;
    }

    /** Hot series (series.hot 1) sold in the request's city. */
    private static List<Map<String, Object>> hotSeries(Routes.Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : Records.rows("series")) {
            if ("1".equals(str(s, "hot")) && sold(s, city(r.get("city_id")))) {
                out.add(s);
            }
        }
        return out;
    }

    /** A series' picture: its first model's. */
    private static Object pic(Map<String, Object> series) {
        Map<String, Object> m = Records.find("models", "series_id", series.get("series_id"));
        return m == null ? "" : m.get("img");
    }

    /**
     * Brands by letter (with the hot brands, those of hot series, first and as "★"), of the
     * brands sold in the city sent (none sent: all).
     */
    private static Object brands(Routes.Req r) {
        List<Map<String, Object>> brands = Records.rows("brands");
        brands.sort(Comparator.comparing(b -> str(b, "pinyin")));
        Map<String, Object> city = city(r.get("city_id"));
        List<String> hot = map(hotSeries(r.with("city_id", "")), s -> str(s, "brand_id"));
        List<Object> hotBrands = new ArrayList<>();
        Map<String, List<Object>> all = new TreeMap<>();
        for (Map<String, Object> b : brands) {
            if (dealersOf(str(b, "brand_id"), city).isEmpty()) {
                continue;
            }
            Map<String, Object> card = rec("brandid", Integer.valueOf(str(b, "brand_id")), "brandname", b.get("brand_name"),
                    "brandename", b.get("pinyin"), "brandimg", b.get("logo"));
            if (hot.contains(str(b, "brand_id"))) {
                hotBrands.add(rec("brand_id", Integer.valueOf(str(b, "brand_id")), "brand_name", b.get("brand_name"), "pic_url", b.get("logo")));
                all.computeIfAbsent("★", k -> new ArrayList<>()).add(card);
            }
            all.computeIfAbsent(str(b, "letter"), k -> new ArrayList<>()).add(card);
        }
        Map<String, Object> letters = new LinkedHashMap<>();
        if (all.containsKey("★")) {
            letters.put("★", all.remove("★"));
        }
        letters.putAll(all);
        return zz(rec("hot_brand", hotBrands, "all_brand", letters));
    }

    /** A brand's series (all on sale), by maker. */
    private static Object seriesOfBrand(Routes.Req r) {
        Map<String, Object> b = Records.find("brands", "brand_id", r.get("brand_id"));
        if (b == null) {
            return zz(rec("brand_id", "", "brand_name", "", "brand_logo", "", "new_series", new ArrayList<>(), "old_series", new ArrayList<>()));
        }
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> s : Records.rows("series")) {
            if (str(s, "brand_id").equals(r.get("brand_id"))) {
                list.add(rec("serieid", Integer.valueOf(str(s, "series_id")), "seriename", s.get("series_name"),
                        "pic", rec("largeUrl", pic(s), "smallUrl", pic(s))));
            }
        }
        return zz(rec("brand_id", r.get("brand_id"), "brand_name", b.get("brand_name"), "brand_logo", b.get("logo"),
                "new_series", Arrays.asList(rec("makename", b.get("brand_name"), "serielist", list)), "old_series", new ArrayList<>()));
    }

    /** The series of a car type (type_id: 1 sedan, 2 SUV) by letter and maker. */
    private static Object carLevel(Routes.Req r) {
        Map<String, Map<String, List<Object>>> letters = new TreeMap<>();
        for (Map<String, Object> s : Records.rows("series")) {
            if (str(s, "structure").equals(r.get("type_id"))) {
                letters.computeIfAbsent(str(s, "letter"), k -> new LinkedHashMap<>())
                        .computeIfAbsent(str(s, "brand_name"), k -> new ArrayList<>())
                        .add(rec("serieid", s.get("series_id"), "seriename", s.get("series_name"), "brandid", s.get("brand_id"),
                                "pic", pic(s), "price", wan(num(s, "price_from")) + "起"));
            }
        }
        Map<String, Object> serie = new TreeMap<>();
        letters.forEach((letter, makers) -> serie.put(letter, map(new ArrayList<>(makers.entrySet()),
                e -> rec("makename", e.getKey(), "serielist", e.getValue()))));
        return zz(rec("serie", serie));
    }

    /** New series: type 1 launched (launch month up to this one), 2 coming; newest launches first; 10 a page. */
    private static Object toMarket(Routes.Req r) {
        String now = new java.text.SimpleDateFormat("yyyy-MM", Locale.ROOT).format(new java.util.Date());
        boolean coming = "2".equals(r.get("type"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> s : Records.rows("series")) {
            if ((str(s, "launch").compareTo(now) > 0) == coming && sold(s, city(r.get("city_id")))) {
                list.add(s);
            }
        }
        list.sort(Comparator.comparing((Map<String, Object> s) -> str(s, "launch")).reversed());
        return zz(rec("data", Routes.list("series").page("page", "limit", 10).row(s -> rec("type", 1,
                "brand_id", s.get("brand_id"), "series_id", s.get("series_id"),
                "title", s.get("series_name") + " " + (Integer.parseInt(str(s, "launch").substring(0, 4)) + 1) + "款",
                "pic", pic(s), "price", wan(num(s, "price_from")) + "起", "date", s.get("launch") + " 上市")).rows(list, r)));
    }

    // ---- model page, dealers, compare ----

    /** The model page's head: the model, its price in the city (lowest offer, guide price), cards. */
    private static Object pageHeader(Routes.Req r) {
        Map<String, Object> m = Records.find("models", "mode_id", r.get("model_id"));
        if (m == null || !sold(m, city(r))) {
            return zz(16001, NOT_SOLD, null);
        }
        String id = str(m, "mode_id");
        List<Map<String, Object>> offers = offers(Arrays.asList(m), city(r));
        String enquiry = "${server}/h5/enquiry.html?model_id=" + id;
        return zz(rec("has_pk", "1", "enquiry_url", enquiry,
                "toSellCar", rec("display", "1", "left", "卖车", "right", "免费估价", "url", "${server}/h5/sell.html"),
                "share_info", rec("title", wholeName(m), "share_url", "${server}/h5/model/" + id + ".html", "pic", m.get("img")),
                "brand_info", rec("brand_id", m.get("brand_id"), "series_id", m.get("series_id"), "mode_id", id,
                        "brand_name", m.get("brand_name"), "series_name", m.get("series_name"), "mode_name", m.get("mode_name"),
                        "head_title", m.get("series_name")),
                "cards", Arrays.asList(rec("type", 14, "title", "图片", "pic", rec("url", m.get("img")),
                                "detail_param", rec("count", String.valueOf(shots(p -> str(p, "mode_id").equals(id)).size()), "text", "张图片")),
                        rec("type", 16, "title", "价格", "detail_param", rec("price_title", "经销商报价",
                                "price_text", wan(offers.isEmpty() ? num(m, "gp") : num(offers.get(0), "price")),
                                "guide_price_title", "厂商指导价", "guide_price_text", wan(num(m, "gp")),
                                "enquiry_status", "1", "enquiry_url", enquiry)),
                        rec("type", 11, "title", "参数配置"), rec("type", 18, "title", "评测"), rec("type", 19, "title", "口碑"),
                        rec("type", 21, "title", "降价"), rec("type", 22, "title", "活动"),
                        rec("type", 5, "title", "金融方案", "redirect_url", "${server}/h5/finance.html"))));
    }

    /**
     * The dealers in the city that sell the model's (else the series', else the brand's) brand,
     * each with its price of the model; order_type price (lowest first), distance (from the
     * coordinates sent), financial (finance dealers first), else the model's own dealer first;
     * page and limit (10).
     */
    private static Object dealers(Routes.Req r) {
        Map<String, Object> m = Records.find("models", "mode_id", r.get("model_id"));
        if (m == null && !r.get("series_id").isEmpty()) {
            m = Records.find("models", "series_id", r.get("series_id"));
        }
        String brand = m != null ? str(m, "brand_id") : r.get("brand_id");
        final Map<String, Object> model = m;
        List<Map<String, Object>> list = dealersOf(brand, city(r));
        Function<Map<String, Object>, Double> price = d -> model == null ? 0 : price(model, d);
        if ("price".equals(r.get("order_type"))) {
            list.sort(Comparator.comparing(price));
        } else if ("distance".equals(r.get("order_type")) && !r.get("latitude").isEmpty()) {
            list.sort(Comparator.comparingDouble(d -> ShellRoutes.km(Double.parseDouble(r.get("latitude")),
                    Double.parseDouble(r.get("longitude")), d)));
        } else if ("financial".equals(r.get("order_type"))) {
            list.sort(Comparator.comparing(d -> !"1".equals(str(d, "finance"))));
        } else {
            list.sort(Comparator.comparing(d -> model == null || !str(d, "dealer_id").equals(str(model, "dealer_id"))));
        }
        List<Object> rows = Routes.list("dealers").page("page", "limit", 10).row(d -> rec("franchiser", d.get("dealer_name"),
                "fid", d.get("dealer_id"), "address", d.get("address"), "price", model == null ? "" : wan(price.apply(d)),
                "tel", Arrays.asList(d.get("tel")), "is_4s", d.get("is_4s"),
                "is_recommend", model != null && str(d, "dealer_id").equals(str(model, "dealer_id")) ? "1" : "0",
                "service_area_desc", "服务区域：" + str(d, "city_name"), "redirect_url", "${server}/h5/dealer/" + str(d, "dealer_id") + ".html",
                "map_url", "", "preferential_url", "", "preferential_tag", new ArrayList<>(), "enquiry_status", "1",
                "enquiry_url", "${server}/h5/enquiry.html?dealer_id=" + str(d, "dealer_id"),
                "purchase_status", d.get("finance"), "purchase_text", "1".equals(str(d, "finance")) ? "购金融" : "",
                "purchase_url", "1".equals(str(d, "finance")) ? "${server}/h5/finance.html" : "")).rows(list, r);
        return zz(rec("f_num", list.size(), "mode_id", model == null ? "" : model.get("mode_id"),
                "mode_name", model == null ? "" : model.get("mode_name"), "head_title", model == null ? "" : model.get("series_name"),
                "rows", rows));
    }

    /** The models of a series by model year, newest first. */
    private static List<Map.Entry<String, List<Map<String, Object>>>> years(String seriesId) {
        Map<String, List<Map<String, Object>>> years = new TreeMap<>(Comparator.reverseOrder());
        for (Map<String, Object> m : Records.rows("models")) {
            if (str(m, "series_id").equals(seriesId)) {
                years.computeIfAbsent(str(m, "year"), k -> new ArrayList<>()).add(m);
            }
        }
        return new ArrayList<>(years.entrySet());
    }

    /** Models of one series compare in the app (status 0, their year info); models of several series on the web page. */
    private static Object compareCheck(Routes.Req r) {
        List<Map<String, Object>> models = new ArrayList<>();
        for (String id : r.get("model_ids").split(",")) {
            Map<String, Object> m = Records.find("models", "mode_id", id.trim());
            if (m == null) {
                return zz(16001, NOT_SOLD, null);
            }
            models.add(m);
        }
        boolean one = models.stream().map(m -> str(m, "series_id")).distinct().count() == 1;
        return zz(rec("compared_status", one ? 0 : 1,
                "detail_url", one ? "" : "${server}/h5/compare.html?ids=" + r.get("model_ids"),
                "car_info", one ? map(models, m -> rec("series_id", m.get("series_id"), "mode_id", m.get("mode_id"),
                        "mode_name", m.get("mode_name"))) : new ArrayList<>()));
    }

    /** The parameters of the models sent (a JSON list of {model_id, series_id}), grouped; same 1 where every model has the same value. */
    private static Object params(String sent) {
        List<Map<String, Object>> models = new ArrayList<>();
        for (JsonElement e : array(sent)) {
            Map<String, Object> m = Records.find("models", "mode_id", e.getAsJsonObject().get("model_id").getAsString());
            if (m != null) {
                models.add(m);
            }
        }
        if (models.isEmpty()) {
            return zz(rec("modelInfo", null, "params", null));
        }
        Object[][] groups = {
                {"基本参数", "厂商指导价", (Function<Map<String, Object>, String>) m -> wan(num(m, "gp")),
                        "车身结构", (Function<Map<String, Object>, String>) m -> at(BODIES, str(m, "body")) + at(TYPES, str(m, "structure")),
                        "座位数", (Function<Map<String, Object>, String>) m -> str(m, "seats") + "座",
                        "首付", (Function<Map<String, Object>, String>) m -> wan(num(m, "dp"))},
                {"发动机", "排量", (Function<Map<String, Object>, String>) m -> str(m, "displacement"),
                        "变速箱", (Function<Map<String, Object>, String>) m -> str(m, "gearbox"),
                        "驱动方式", (Function<Map<String, Object>, String>) m -> at(DRIVES, str(m, "drive"))}};
        List<Object> params = new ArrayList<>();
        for (Object[] g : groups) {
            List<Object> items = new ArrayList<>();
            for (int i = 1; i + 1 < g.length; i += 2) {
                @SuppressWarnings("unchecked")
                List<String> values = map(models, (Function<Map<String, Object>, String>) g[i + 1]);
                items.add(rec("name", g[i], "values", values, "official", "1", "same", values.stream().distinct().count() == 1 ? "1" : "0"));
            }
            params.add(rec("classInfo", rec("name", g[0]), "items", items));
        }
        return zz(rec("modelInfo", map(models, m -> rec("mode_id", m.get("mode_id"), "mode_name", wholeName(m),
                "series_name", m.get("series_name"), "price", wan(num(m, "gp")))), "params", params));
    }

    /** A model's offers in the city: the model, the guide and lowest price, how many dealers. */
    private static Object promotionInfo(Routes.Req r) {
        Map<String, Object> m = Records.find("models", "mode_id", r.get("mode_id"));
        if (m == null) {
            return zz(16001, NOT_SOLD, null);
        }
        List<Map<String, Object>> offers = offers(Arrays.asList(m), city(r.get("city_id")));
        return zz(rec("mode_id", m.get("mode_id"), "mode_name", m.get("mode_name"), "series_name", m.get("series_name"),
                "pic", m.get("img"), "guide_price", wan(num(m, "gp")),
                "lowest_price", offers.isEmpty() ? "" : wan(num(offers.get(0), "price")), "dealer_num", offers.size()));
    }

    // ---- cities ----

    /** The served cities (new or used cars) by letter. */
    private static Object cities(Routes.Req r) {
        Map<String, List<Object>> letters = new TreeMap<>();
        for (Map<String, Object> c : Records.rows("cities")) {
            if ("1".equals(str(c, "is_zz")) || "1".equals(str(c, "is_u2_zz"))) {
                letters.computeIfAbsent(str(c, "letter"), k -> new ArrayList<>()).add(rec("cityid", c.get("city_id"),
                        "cityname", c.get("city_name"), "city_id", c.get("city_id"), "city_name", c.get("city_name"),
                        "ename", c.get("ename"), "provinceid", c.get("province_id")));
            }
        }
        return zz(letters);
    }

    /** The served city nearest the coordinates sent (geo_lat, geo_lon). */
    private static Object locate(Routes.Req r) {
        if (r.get("geo_lat").isEmpty() || r.get("geo_lon").isEmpty()) {
            return zz(1, "定位失败", null);
        }
        Map<String, Object> best = ShellRoutes.located(r, null, true);
        return zz(rec("cityid", best.get("city_id"), "cityname", best.get("city_name"), "provinceid", best.get("province_id"),
                "latitude", best.get("latitude"), "longitude", best.get("longitude")));
    }

    // ---- pictures ----

    /** Every shot of the picture sets that keep accepts: each a copy of its set with its index (1..count). */
    private static List<Map<String, Object>> shots(Predicate<Map<String, Object>> keep) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : Records.rows("pictures")) {
            if (keep.test(p)) {
                for (int i = 1; i <= num(p, "count"); i++) {
                    Map<String, Object> shot = new LinkedHashMap<>(p);
                    shot.put("index", i);
                    out.add(shot);
                }
            }
        }
        return out;
    }

    /** The picture sets of the series (and model, colour, side sent); a side 31.. is a detail part. */
    private static Predicate<Map<String, Object>> pictures(String series, String model, String color, String side) {
        return p -> str(p, "series_id").equals(series) && (model.isEmpty() || str(p, "mode_id").equals(model))
                && (color.isEmpty() || str(p, "color_id").equals(color))
                && (side.isEmpty() || str(p, "position_type").equals(side) || str(p, "part").equals(side));
    }

    private static Object partPics(Routes.Req r) {
        List<Map<String, Object>> shots = shots(pictures(r.get("seriesid"), r.get("modelid"), r.get("colorid"), r.get("position_type")));
        List<Object> rows = Routes.list("pictures").page("page", "page_size", 20).row(p -> rec("show_id",
                str(p, "pic_id") + "0" + p.get("index"), "type", "1", "pic", rec("url", p.get("img"), "width", "640", "height", "480",
                        "pic_car_info", rec("brand_id", p.get("brand_id"), "series_id", p.get("series_id"), "car_name", p.get("series_name"),
                                "car_des", p.get("series_name") + " " + at(SIDES, str(p, "position_type")) + "图 " + p.get("index")))))
                .rows(shots, r);
        return zz(rec("data", rows));
    }

    /** The models of a series that have pictures (in the colour sent). */
    private static Object picModels(Routes.Req r) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> m : Records.rows("models")) {
            if (!shots(pictures(r.get("series_id"), str(m, "mode_id"), r.get("color_id"), "")).isEmpty()) {
                list.add(rec("model_id", m.get("mode_id"), "model_name", wholeName(m)));
            }
        }
        return zz(rec("list", list));
    }

    /** The colours of the series' (model's) pictures by side, with how many pictures each. */
    private static Object picColors(Routes.Req r) {
        List<Object> out = new ArrayList<>();
        for (String side : new String[]{"1", "2"}) {
            List<Object> colors = new ArrayList<>();
            for (Map<String, Object> c : Records.rows("colors")) {
                int n = shots(pictures(r.get("series_id"), r.get("model_id"), str(c, "color_id"), side)).size();
                if (n > 0) {
                    colors.add(rec("color_id", c.get("color_id"), "color", c.get("color"), "color_name", c.get("color_name"),
                            "pic_count", String.valueOf(n)));
                }
            }
            if (!colors.isEmpty()) {
                out.add(rec("title", at(SIDES, side) + "颜色", "position_type", side, "color_list", colors));
            }
        }
        return zz(out);
    }

    /** The picture tabs (外观, 内饰, 细节) of the car sent, and the detail parts. */
    private static Object partHead(Routes.Req r) {
        Map<String, Object> s = Records.find("series", "series_id", r.get("series_id"));
        if (s == null) {
            return zz(rec("pic_header", new ArrayList<>(), "car_body_category", new ArrayList<>()));
        }
        List<Object> tabs = new ArrayList<>();
        for (String side : new String[]{"1", "2", "3"}) {
            tabs.add(rec("title", at(SIDES, side), "position_type", side, "brandid", s.get("brand_id"), "seriesid", s.get("series_id"),
                    "modelid", r.get("model_id"), "colorid", r.get("color_id")));
        }
        return zz(rec("pic_header", tabs, "car_body_category", Arrays.asList(rec("position_type", "31", "name", "车灯"),
                rec("position_type", "32", "name", "轮毂"), rec("position_type", "33", "name", "座椅"))));
    }

    // ---- word of mouth ----

    private static boolean inTab(Map<String, Object> p, String tab) {
        return "1".equals(tab) ? num(p, "score") >= 4 : !"2".equals(tab) || num(p, "score") < 4;
    }

    private static List<Object> tabs() {
        return Arrays.asList(rec("id", "0", "tab_name", "全部"), rec("id", "1", "tab_name", "好评"), rec("id", "2", "tab_name", "槽点"));
    }

    /** A post as a list row (VehicleUserShowEntity): a show's row (counts, the asker's like) with its score and picture. */
    private static Map<String, Object> praiseRow(Map<String, Object> p, Map<String, Object> me) {
        Map<String, Object> row = ContentRoutes.showRow(p, me);
        row.putAll(rec("type", "1", "vip", "0", "score", str(p, "score"), "pic", rec("url", p.get("pic"), "width", "750", "height", "420"),
                "data_source", "praise"));
        return row;
    }

    /** The page of posts the request's filters keep, as the asker sees them; 10 a page. */
    private static List<Object> praises(Routes.Req r) {
        Map<String, Object> me = ContentRoutes.me(r);
        return Routes.list("praises").page("page", "limit", 10).row(p -> praiseRow(p, me)).rows(PRAISES.select(r), r);
    }

    /** The series' average score and how many posts it has. */
    private static Map<String, Object> score(String seriesId) {
        List<Map<String, Object>> posts = PRAISES.select(new Routes.Req("", new TreeMap<>(java.util.Collections.singletonMap("series_id", seriesId))));
        double sum = 0;
        for (Map<String, Object> p : posts) {
            sum += num(p, "score");
        }
        return rec("score", String.format(Locale.ROOT, "%.1f", posts.isEmpty() ? 0 : sum / posts.size()),
                "num", posts.size() + "人参与评价", "posts", posts);
    }

    private static Object seriesPraises(Routes.Req r) {
        Map<String, Object> score = score(r.get("series_id"));
        return zz(rec("list", praises(r), "addition", rec("series", rec("score", score.get("score"), "num", score.get("num")))));
    }

    /** A series' word-of-mouth head: the series and its prices, cards, the score, the purposes' shares. */
    private static Object seriesHeader(Routes.Req r) {
        Map<String, Object> s = Records.find("series", "series_id", r.get("series_id"));
        if (s == null) {
            return zz(16001, NOT_SOLD, null);
        }
        List<Map<String, Object>> models = MODELS.select(new Routes.Req("", new TreeMap<>(java.util.Collections.singletonMap("series_id", r.get("series_id")))));
        Map<String, Object> score = score(r.get("series_id"));
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> posts = (List<Map<String, Object>>) score.get("posts");
        int[] purposes = new int[PURPOSES.length];
        int all = 0;
        for (Map<String, Object> p : posts) {
            for (String id : str(p, "purpose").split(",")) {
                if (id.matches("[1-4]")) {
                    purposes[Integer.parseInt(id)]++;
                    all++;
                }
            }
        }
        List<Object> shares = new ArrayList<>();
        for (int i = 1; i < PURPOSES.length; i++) {
            if (purposes[i] > 0) {
                shares.add(rec("text", PURPOSES[i], "percent", Math.round(100.0 * purposes[i] / all) + "%"));
            }
        }
        int pictures = shots(pictures(r.get("series_id"), "", "", "")).size();
        return zz(rec("enquiry_url", "${server}/h5/askprice/" + r.get("series_id") + ".html",
                "series_info", rec("series_name", s.get("series_name"), "pic_info", rec("url", pic(s)), "price_title", "厂商指导价",
                        "price_text", priceRange(models)),
                "detail_card", rec("title", "参数配置", "text", models.size() + "款车型"),
                "pic_card", rec("title", "图片实拍", "text", pictures + "张", "count", pictures),
                "summery_score", rec("score", score.get("score"), "article_text", score.get("num")),
                "details_description", map(Arrays.asList("外观", "内饰", "空间", "动力", "油耗"), t -> rec("title", t, "score", score.get("score"))),
                "purpose", rec("title", "购车用途", "purpose_list", shares)));
    }

    /** A post by owner_show_id, its counts and the asker's like (opening it counts a view); an unknown one: the code's 2005. */
    private static Object praiseInfo(Routes.Req r) {
        Map<String, Object> p = Records.find("praises", "show_id", r.get("owner_show_id"));
        if (p == null) {
            return zz(2005, "该口碑已被删除", null);
        }
        Map<String, Object> me = ContentRoutes.me(r);
        ContentRoutes.viewed(p, me);
        Map<String, Object> row = ContentRoutes.showRow(Records.find("praises", "show_id", p.get("show_id")), me);
        Map<String, Object> pic = rec("pic_url", p.get("pic"), "little_pic_url", p.get("pic"), "origin_pic_url", p.get("pic"),
                "width", "750", "height", "420", "rate", rec("width", "750", "height", "420"));
        return zz(rec("userInfo", rec("user_id", p.get("user_id"), "nickname", p.get("nickname"), "avatar", p.get("avatar"), "vip", "0"),
                "is_follow", false, "time_text", p.get("time"), "location", str(p, "city_name"), "title", p.get("title"),
                "content", p.get("content"), "view_times", row.get("view_times"), "disclaimer", "本文仅代表作者观点",
                "zan_nums", row.get("like_count"), "comment_nums", row.get("comments_count"), "has_liked", row.get("has_liked"),
                "pics", Arrays.asList(pic),
                "seriesInfo", rec("brand_id", p.get("brand_id"), "series_id", p.get("series_id"), "type", "1"),
                "share_info", rec("id", p.get("show_id"), "title", p.get("title"), "content", p.get("content"),
                        "url", "${server}/dbm/h5/about.html", "icon", p.get("pic")),
                "identify", rec("status", str(p, "identify")), "can_delete", "0"));
    }

    /**
     * Keeps a published post (the author: the asker): its texts are
     * the feelings and details written, its picture the first one sent; answers its new show_id.
     */
    private static Object publish(Routes.Req r) {
        Map<String, Object> m = Records.find("models", "mode_id", r.get("model_id"));
        Map<String, Object> s = Records.find("series", "series_id", r.get("series_id"));
        if (s == null) {
            return zz(1, "发布失败", null);
        }
        StringBuilder text = new StringBuilder();
        for (String field : new String[]{"user_feeling", "detail_description"}) {
            for (JsonElement e : array(r.get(field))) {
                text.append(text.length() == 0 ? "" : "\n").append(e.getAsJsonObject().get("text").getAsString());
            }
        }
        List<JsonElement> pics = array(r.get("pics"));
        int id = 9100;
        for (String shown : Records.ids("praises")) {
            id = Math.max(id, Integer.parseInt(shown));
        }
        String showId = String.valueOf(id + 1);
        Records.put("praises", rec("show_id", showId, "series_id", s.get("series_id"), "mode_id", m == null ? "" : m.get("mode_id"),
                "user_id", str(ContentRoutes.me(r, true), "user_id"), "title", s.get("series_name") + "口碑", "content", text.toString(),
                "score", stars(r.get("score")), "purpose", r.get("purpose"), "identify", "0",
                "pic", pics.isEmpty() ? "" : pics.get(0).getAsJsonObject().get("pic").getAsString(),
                "time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new java.util.Date())));
        return zz(rec("show_id", showId));
    }

    /** The score sent (a number of stars, may have decimals), 5 when none. */
    private static long stars(String sent) {
        try {
            return Math.round(Double.parseDouble(sent));
        } catch (NumberFormatException e) {
            return 5;
        }
    }

    private static List<JsonElement> array(String json) {
        List<JsonElement> out = new ArrayList<>();
        try {
            new JsonParser().parse(json).getAsJsonArray().forEach(out::add);
        } catch (RuntimeException e) {
            // nothing (or no JSON list) sent
        }
        return out;
    }

    // ---- search ----

    /** Brands (type 3), series (type 2) and models (their series) whose names hold the keyword. */
    private static List<Map<String, Object>> found(String keyword) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (keyword.isEmpty()) {
            return out;
        }
        String k = keyword.toLowerCase(Locale.ROOT);
        for (Map<String, Object> b : Records.rows("brands")) {
            if (str(b, "brand_name").toLowerCase(Locale.ROOT).contains(k) || k.contains(str(b, "brand_name").toLowerCase(Locale.ROOT))) {
                out.add(rec("text", b.get("brand_name"), "keyword", b.get("brand_name"), "type", "3", "brand_id", b.get("brand_id")));
            }
        }
        List<String> series = new ArrayList<>();
        for (Map<String, Object> m : Records.rows("models")) {
            String name = str(m, "series_name").toLowerCase(Locale.ROOT);
            if ((name.contains(k) || str(m, "mode_name").toLowerCase(Locale.ROOT).contains(k) || k.contains(name)
                    || str(m, "brand_name").contains(keyword)) && !series.contains(str(m, "series_id"))) {
                series.add(str(m, "series_id"));
                out.add(rec("text", m.get("series_name"), "keyword", m.get("series_name"), "type", "2",
                        "brand_id", m.get("brand_id"), "series_id", m.get("series_id")));
            }
        }
        return out;
    }

    private static Object tips(Routes.Req r) {
        List<Map<String, Object>> found = found(r.get("keyword"));
        List<Object> groups = new ArrayList<>();
        if (r.num("page", 1) > 1) {
            return zz(groups);
        }
        for (String[] g : new String[][]{{"3", "品牌"}, {"2", "车系"}}) {
            List<Map<String, Object>> of = new ArrayList<>();
            found.stream().filter(f -> g[0].equals(f.get("type"))).forEach(of::add);
            if (!of.isEmpty()) {
                groups.add(rec("title", g[1], "count", String.valueOf(of.size()), "label_type", g[0], "data", of));
            }
        }
        return zz(groups);
    }

    /** The search results of one kind (type 2 series, 3 brands), with their post counts; 10 a page. */
    private static Object category(Routes.Req r) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> f : found(r.get("keyword"))) {
            if (r.get("type").isEmpty() || r.get("type").equals(f.get("type"))) {
                int posts = PRAISES.count(new Routes.Req("", new TreeMap<>(f.containsKey("series_id")
                        ? java.util.Collections.singletonMap("series_id", str(f, "series_id"))
                        : java.util.Collections.singletonMap("brand_id", str(f, "brand_id")))));
                f.put("followed_count", "0");
                f.put("show_count", String.valueOf(posts));
                found.add(f);
            }
        }
        return zz(Routes.list("series").page("page", "limit", 10).rows(found, r));
    }

    /**
     * A typed word: a brand or series it names exactly gets its card (brand_info: type 3 brand,
     * 2 series), a car level a series' structure holds its level card (type 4, page 1); any other
     * word the keyword result page (page_type 1000, mKeyword).
     */
    private static Object keyword(Routes.Req r) {
        String k = r.get("keyword");
        for (Map<String, Object> f : found(k)) {
            if (k.equalsIgnoreCase(str(f, "text"))) {
                return zz(rec("page_type", "3".equals(f.get("type")) ? 1 : 2, "mKeyword", k, "brand_info", rec("text", f.get("text"),
                        "name", f.get("text"), "brand_id", f.get("brand_id"), "series_id", str(f, "series_id"), "tag_id", "",
                        "type", f.get("type"))));
            }
        }
        for (Map<String, Object> s : Records.rows("series")) {
            String level = str(s, "structure");
            if (k.equalsIgnoreCase(at(TYPES, level))) {
                return zz(rec("page_type", 1, "mKeyword", k, "brand_info", rec("text", at(TYPES, level), "name", at(TYPES, level),
                        "type", "4", "type_id", level, "carlevel_type", level)));
            }
        }
        return zz(rec("page_type", 1000, "mKeyword", k));
    }

    /**
     * The result page for a search: type 1 a topic (page 3), 2 a series (page 2), 3 a brand and
     * 4 a car level (page 1, their shows), no type: the keyword page (1000); the header's brand
     * card is the one searched.
     */
    private static Object result(Routes.Req r) {
        String type = r.get("type");
        String text = r.get("text").isEmpty() ? r.get("keyword") : r.get("text");
        if (type.isEmpty()) {
            return zz(rec("page_type", 1000, "mKeyword", text));
        }
        Map<String, Object> b = Records.find("brands", "brand_id", r.get("brand_id"));
        Map<String, Object> s = Records.find("series", "series_id", r.get("series_id"));
        int page = "1".equals(type) ? 3 : "2".equals(type) ? 2 : 1;
        return zz(rec("page_type", page, "mKeyword", text, "brand_info", rec("brand_id", r.get("brand_id"), "series_id", r.get("series_id"),
                "tag_id", r.get("tag_id"), "type", type, "type_id", r.get("type_id"), "name", text, "text", text,
                "brand_name", s != null ? s.get("series_name") : b != null ? b.get("brand_name") : text,
                "brand_logo", b != null ? b.get("logo") : "")));
    }

    /**
     * Shows found: word-of-mouth posts and the content part's shows (its "shows" records) of the
     * brand / series / model / topic / car level (type 4: the level named by text) sent whose texts
     * or car names hold the keyword; is_best 1 those marked best, 2 the others; page and page_size (10).
     */
    private static Object shows(Routes.Req r) {
        List<Map<String, Object>> kept = new ArrayList<>();
        List<Map<String, Object>> all = Records.rows("praises");
        all.sort(Comparator.comparingDouble(p -> -num(p, "show_id")));
        int praises = all.size();
        all.addAll(Records.rows("shows"));
        for (int i = 0; i < all.size(); i++) {
            Map<String, Object> show = all.get(i);
            boolean keep = true;
            for (String field : new String[]{"brand_id", "series_id", "tag_id"}) {
                keep &= r.get(field).isEmpty() || r.get(field).equals(str(show, field));
            }
            keep &= !"4".equals(r.get("type")) || r.get("text").equals(at(TYPES, str(show, "structure")));
            keep &= r.get("is_best").isEmpty() || r.get("is_best").equals("1".equals(str(show, "is_best")) ? "1" : "2");
            String text = (str(show, "title") + " " + str(show, "content") + " " + str(show, "brand_name") + " "
                    + str(show, "series_name")).toLowerCase(Locale.ROOT);
            for (String word : r.get("keyword").toLowerCase(Locale.ROOT).split("\\s+")) {
                keep &= text.contains(word);
            }
            if (keep) {
                kept.add(i < praises ? praiseRow(show, ContentRoutes.me(r)) : ContentRoutes.showRow(show, ContentRoutes.me(r)));
            }
        }
        return zz(rec("total", kept.size(), "data", Routes.list("shows").page("page", "page_size", 10).rows(kept, r)));
    }

    /** A topic (a tag) with its shows and followers counted. */
    static Object topicCard(Map<String, Object> t) {
        String id = str(t, "tag_id");
        return rec("brand_id", str(t, "brand_id"), "series_id", str(t, "series_id"), "tag_id", id, "type", "1",
                "text", t.get("text"),
                "show_count", String.valueOf(ContentRoutes.shows(s -> id.equals(str(s, "tag_id"))).size()),
                "followed_count", String.valueOf(Records.all("users").stream().filter(u -> ContentRoutes.list(u, "tags").contains(id)).count()),
                "tag_img", rec("url", t.get("pic")));
    }

    /** A topic's header (page 3) by tag_id, followed or not by the asker; unknown: code 1. */
    private static Object topicInfo(Routes.Req r) {
        Map<String, Object> t = Records.find("tags", "tag_id", r.get("tag_id"));
        if (t == null) {
            return zz(1, "话题不存在", null);
        }
        return zz(rec("page_type", 3, "mKeyword", t.get("text"), "brand_info", rec("brand_id", str(t, "brand_id"),
                "series_id", t.get("series_id"), "tag_id", t.get("tag_id"), "brand_name", t.get("text"),
                "brand_description", t.get("description"), "brand_logo", t.get("pic"),
                "is_followed_tag", ContentRoutes.list(ContentRoutes.me(r), "tags").contains(str(t, "tag_id")) ? 1 : 0)));
    }

    /** A series' models by year ("全部车型" first) with their post counts. */
    private static Object searchModels(Routes.Req r) {
        List<Object> out = new ArrayList<>();
        int total = 0;
        for (Map.Entry<String, List<Map<String, Object>>> y : years(r.get("series_id"))) {
            int inYear = 0;
            List<Object> models = new ArrayList<>();
            for (Map<String, Object> m : y.getValue()) {
                int n = PRAISES.count(new Routes.Req("", new TreeMap<>(java.util.Collections.singletonMap("model_id", str(m, "mode_id")))));
                inYear += n;
                models.add(rec("model_id", m.get("mode_id"), "model_name", m.get("mode_name"),
                        "new_car", "新车", "show_count", String.valueOf(n)));
            }
            total += inYear;
            out.add(rec("text", y.getKey() + "款", "show_text", y.getKey() + "款", "show_count", String.valueOf(inYear), "list", models));
        }
        if (!out.isEmpty()) {
            out.add(0, rec("text", "全部车型", "show_text", "全部", "show_count", String.valueOf(total), "list", new ArrayList<>()));
        }
        return zz(out);
    }

    /** Search home: hot series, topics, the car levels and the brands by letter. */
    private static Object recommend(Routes.Req r) {
        @SuppressWarnings("unchecked")
        Map<String, Object> brands = (Map<String, Object>) ((Map<String, Object>) ((Map<String, Object>) brands(r.with("city_id", ""))).get("data")).get("all_brand");
        return zz(rec("car_series", map(hotSeries(r.with("city_id", "")), s -> rec("brand_id", s.get("brand_id"), "series_id", s.get("series_id"),
                        "text", s.get("series_name"), "type", "2")),
                "topic", map(Records.rows("tags").subList(0, 1), t -> rec("tag_id", t.get("tag_id"), "type", "1", "text", t.get("text"))),
                "car_level", Arrays.asList(rec("text", "轿车", "type_id", "1", "carlevel_type", "1", "type", "4"),
                        rec("text", "SUV", "type_id", "2", "carlevel_type", "2", "type", "4")),
                "car_brand", brands));
    }

    // ---- small helpers ----

    private static String at(String[] names, String index) {
        try {
            return names[Integer.parseInt(index)];
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static String shortName(Map<String, Object> e) {
        return str(e, "dealer_name").replaceAll("^(北京|上海|广州|成都)", "").replaceAll("(汽车|销售|服务|贸易|有限公司)+$", "");
    }

    private static <T, R> List<R> map(List<T> list, Function<T, R> f) {
        List<R> out = new ArrayList<>();
        for (T t : list) {
            out.add(f.apply(t));
        }
        return out;
    }
}
