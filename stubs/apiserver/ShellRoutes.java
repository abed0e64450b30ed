// Stand-in server (see ApiServer): the app shell's paths (baserent.ApiUrls: zz/*, and api/package,
// gc, the ads SDK's u2/*, the log paths), answered from the records.
package apiserver;

import static apiserver.Records.num;
import static apiserver.Records.rec;
import static apiserver.Records.str;
import static apiserver.Records.wholeName;
import static apiserver.Routes.wan;
import static apiserver.Routes.zz;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class ShellRoutes {

    private static final String[] STRUCTURES = {"", "轿车", "SUV", "MPV", "跑车"};

    /** A new-car model as a find-car row (FindcarEntity.CarResult). */
    static Map<String, Object> newCar(Map<String, Object> m) {
        return rec("car_id", "", "mode_id", m.get("mode_id"), "mode_name", m.get("mode_name"),
                "car_name", wholeName(m), "series_id", m.get("series_id"), "series_name", m.get("series_name"),
                "brand_id", m.get("brand_id"), "brand_name", m.get("brand_name"), "img_url", m.get("img"),
                "price_text", "指导价", "price", wan(num(m, "gp")), "dp_price", "首付" + wan(num(m, "dp")),
                "month_price", "月供" + str(m, "mp") + "元", "is_online", "1", "year", "", "mileage", "",
                "wish_num", "", "tags", num(m, "rank") % 3 == 0 ? Arrays.asList(rec("text", "新车", "pic", ""))
                        : new ArrayList<Object>());
    }

    /** A used car as a find-car row. */
    static Map<String, Object> usedCar(Map<String, Object> c) {
        return rec("car_id", c.get("car_id"), "car_name", wholeName(c),
                "mode_id", c.get("mode_id"), "mode_name", c.get("mode_name"), "series_id", c.get("series_id"),
                "series_name", c.get("series_name"), "brand_id", c.get("brand_id"), "brand_name", c.get("brand_name"),
                "img_url", c.get("img"), "price_text", "一口价", "price", wan(num(c, "price")),
                "dp_price", "首付" + wan(num(c, "dp")), "month_price", "月供" + str(c, "mp") + "元",
                "year", c.get("year"), "mileage", str(c, "mileage") + "万公里", "is_online", "1", "wish_num", "",
                "tags", num(c, "mileage") < 3 ? Arrays.asList(rec("text", "准新车", "pic", "")) : new ArrayList<Object>());
    }

    /** A range of the advanced filter: an upper end at the filter's limit (online config 110/111) is no limit. */
    private static String open(String range, String limit) {
        return range.endsWith("-" + limit) ? range.substring(0, range.length() - limit.length()) : range;
    }

    /** The structures sent (one or a '_' list; 0, 不限 of the online config 110/111: any). */
    private static boolean structure(Map<String, Object> x, String v) {
        return "0".equals(v) || Arrays.asList(v.split("[,_]")).contains(str(x, "structure"));
    }

    /** New-car models of the find-car tab: those a dealer of the city (with new cars, is_zz) sells; sorts of config 110. */
    static final Routes.ListSpec NEW_CARS = Routes.list("models")
            .eq("brand_id", "brand_id").eq("series_id", "series_id").where("structure_id", ShellRoutes::structure)
            .where("gp_range", (m, v) -> Routes.inRange(num(m, "gp"), open(v, "100")))
            .range("dp_range", "dp").range("mp_range", "mp")
            .keyword("query", "brand_name", "series_name", "mode_name")
            .where("city_id", (m, v) -> "1".equals(str(Records.find("cities", "city_id", v), "is_zz"))
                    && NewCarRoutes.sold(m, Records.find("cities", "city_id", v)))
            .sort("sort").by("1", "dp").by("2", "mp").by("3", "gp").by("4", "-gp")
            .page("page", "limit", 20).row(ShellRoutes::newCar);

    /** Used cars of the find-car tab: those of the city (or its sub-cities); sorts of config 111. */
    static final Routes.ListSpec USED_CARS = Routes.list("cars")
            .eq("brand_id", "brand_id").eq("series_id", "series_id").where("structure_id", ShellRoutes::structure)
            .where("gp_range", (c, v) -> Routes.inRange(num(c, "price"), open(v, "100")))
            .range("dp_range", "dp").range("mp_range", "mp")
            .where("mileage_range", (c, v) -> Routes.inRange(num(c, "mileage"), open(v, "20")))
            .where("age_range", (c, v) -> Routes.inRange(Calendar.getInstance().get(Calendar.YEAR) - num(c, "year"), open(v, "10")))
            .keyword("query", "brand_name", "series_name", "mode_name")
            .city("city_id", "city_id")
            .sort("sort").by("3", "price").by("4", "-price").by("5", "-year").by("6", "mileage")
            .page("page", "limit", 20).row(ShellRoutes::usedCar);

    /** The code that logs in and confirms reservations and wishes (the stand-in sends no SMS). */
    static final String CODE = "123456";

    /** Followed models, followed used cars, reservations (kept, newest first; pages of 10, 20). */
    static final Routes.ListSpec FOLLOWED_MODELS = Routes.list("followmode").page("page", "size", 10)
            .row(m -> followed(newCar(m), m));
    static final Routes.ListSpec FOLLOWED_CARS = Routes.list("followcar").page("page", "size", 10)
            .row(c -> followed(usedCar(c), c));
    static final Routes.ListSpec RESERVES = Routes.list("reserve").page("page", "page_size", 20)
            .row(m -> rec("mode_id", m.get("mode_id"), "city_id", m.get("city_id"), "brand_id", m.get("brand_id"),
                    "series_id", m.get("series_id"), "brand_name", m.get("brand_name"), "series_name", m.get("series_name"),
                    "mode_name", m.get("mode_name"), "car_pic", m.get("img"), "car_detail_url", "", "create_at", m.get("create_at")));
    /** The signed-in user's orders (pages of 10). */
    static final Routes.ListSpec ORDERS = Routes.list("orders").page("page", "size", 10)
            .row(o -> rec("modepic", o.get("img"), "down_text", "首付" + wan(num(o, "dp")), "month_text", "月供" + str(o, "mp") + "元",
                    "title", wholeName(o), "order_status", o.get("order_status"), "listtype", "1",
                    "order_status_title", o.get("order_status_title"), "order_info_url", "${server}/h5/order/" + o.get("order_id") + ".html"));

    static void register() {
        Routes.on("/zz/findcar/list", r -> findcar(NEW_CARS, r));
        Routes.on("/zz/findcar/u2_list", r -> findcar(USED_CARS, r));
        Routes.on("/zz/findcar/count", r -> zz(rec("num", String.valueOf(NEW_CARS.count(r)))));
        Routes.on("/zz/findcar/u2_count", r -> zz(rec("num", String.valueOf(USED_CARS.count(r)))));
        Routes.on("/zz/search/suggest", ShellRoutes::suggest);
        Routes.on("/zz/brand/list", ShellRoutes::brands);
        Routes.on("/zz/brand/series", ShellRoutes::series);
        Routes.on("/zz/car/detail", ShellRoutes::carDetail);

        // cities: the lists by type (1 new cars, 2 used cars, else either), located by coordinates
        for (String path : new String[]{"/zz/city/list", "/zz/city/open_list", "/zz/city/select_list"}) {
            Routes.on(path, ShellRoutes::cities);
        }
        Routes.on("/zz/city/info", r -> zz(cityInfo(located(r, Records.find("cities", "city_id", r.get("city_id")), false))));
        Routes.on("/zz/user/upload_info", ShellRoutes::uploadInfo);
        Routes.on("/zz/home/personal", ShellRoutes::homePersonal);
        Routes.on("/zz/article/detail", ShellRoutes::article);
        Routes.on("/zz/search/hot", ShellRoutes::hotWords);
        Routes.on("/zz/shop4s/detail", ShellRoutes::shop4s);

        // log-in and codes: any mobile of 11 digits; the fixed code logs in, a new mobile is a new user
        Routes.on("/zz/sms/send_code", ShellRoutes::sendCode);
        Routes.on("/zz/user/login_code", ShellRoutes::sendCode);
        Routes.on("/zz/user/login", ShellRoutes::login);
        Routes.on("/zz/user/center", ShellRoutes::userCenter);
        Routes.on("/zz/user/order_list", r -> zz(page(ORDERS, r, o -> mine(o, r))));

        // kept posts: followed models and cars, reservations (each the user's), wishes, feedback, appointments
        Routes.on("/zz/favorite/status", r -> zz(rec("isfollow", mine("followmode", r, "mode_id") > 0 ? "1" : "0")));
        Routes.on("/zz/favorite/add", r -> {
            Records.put("followmode", rec("mode_id", r.get("mode_id"), "city_id", r.get("city_id"), "user_id", uid(r)));
            return zz(0, "关注成功", "");
        });
        Routes.on("/zz/favorite/cancel", r -> {
            Records.remove("followmode", "mode_id", r.get("mode_id"), "user_id", uid(r));
            return zz(0, "已取消关注", "");
        });
        Routes.on("/zz/follow/mode_cancel", r -> {
            Records.remove("followmode", "mode_id", r.get("mode_id"), "user_id", uid(r));
            return zz(0, "已取消关注", "");
        });
        Routes.on("/zz/follow/car_cancel", r -> {
            Records.remove("followcar", "car_id", r.get("car_id"), "user_id", uid(r));
            return zz(0, "已取消关注", rec("isfollow", "-1"));
        });
        Routes.on("/zz/u2/follow", r -> {
            boolean was = Records.remove("followcar", "car_id", r.get("car_id"), "user_id", uid(r));
            if (!was) {
                Records.put("followcar", rec("car_id", r.get("car_id"), "user_id", uid(r)));
            }
            return zz(0, was ? "已取消关注" : "关注成功", rec("isfollow", was ? "-1" : "1"));
        });
        Routes.on("/zz/u2/follow_state", r -> zz(rec("isfollow", mine("followcar", r, "car_id") > 0 ? "1" : "0")));
        Routes.on("/zz/follow/mode_list", r -> zz(page(FOLLOWED_MODELS, r, m -> mine(m, r))));
        Routes.on("/zz/follow/car_list", r -> zz(page(FOLLOWED_CARS, r, c -> mine(c, r))));
        Routes.on("/zz/user/reserve_list", r -> zz(page(RESERVES, r, m -> mine(m, r))));
        Routes.on("/zz/reserve/car_info", ShellRoutes::reserveCar);
        Routes.on("/zz/reserve/submit", ShellRoutes::reserve);
        Routes.on("/zz/wish/submit", r -> {
            if (!verified(r, "verify_code")) {
                return zz(1002, "验证码错误，请重新输入", null);
            }
            keep("wishes", "wish_id", "series_id", r.get("series_id"), "city_id", r.get("city_id"),
                    "mobile", r.get("mobile").isEmpty() ? str(user(r), "mobile") : r.get("mobile"), "souce_type", r.get("souce_type"));
            return zz(0, "提交成功", "");
        });
        Routes.on("/zz/feedback/add", r -> {
            keep("feedback", "feedback_id", "query", r.get("query"), "tel", r.get("tel"), "user_id", uid(r));
            return zz(0, "感谢您的反馈", "");
        });
        Routes.on("/zz/u2/appointment", r -> {
            keep("appointments", "appointment_id", "car_id", r.get("car_id"), "mobile", r.get("mobile"), "city_id", r.get("city_id"));
            return zz(rec("toast", "预约成功，稍后您将接到客服来电"));
        });

        // the ads SDK: the ads of the tag ids asked for in AdRequest, in that order
        Routes.on("/u2/meterial/get", ShellRoutes::ads);
        // the update check (updatelib): the app's own version, so no update (~update: a newer package)
        Routes.on("/api/package", r -> rec("code", 1, "message", "ok", "data", rec("version", r.get("appversion"),
                "title", "", "content", "", "url", "", "is_force", 0, "md5_code", "")));
    }

    /** A kept list's page, newest first: {last_time, total, list} of the records that keep holds. */
    private static Map<String, Object> page(Routes.ListSpec spec, Routes.Req r, java.util.function.Predicate<Map<String, Object>> test) {
        List<Map<String, Object>> all = spec.select(r);
        all.removeIf(test.negate());
        java.util.Collections.reverse(all);
        List<Object> rows = spec.rows(all, r);
        return rec("last_time", rows.isEmpty() ? "" : "1765700000", "total", String.valueOf(all.size()), "list", rows);
    }

    /** The asking user's (the token's) id, "" when none. */
    private static String uid(Routes.Req r) {
        return str(user(r), "user_id");
    }

    /** The record is the asking user's. */
    private static boolean mine(Map<String, Object> x, Routes.Req r) {
        return user(r) != null && str(x, "user_id").equals(uid(r));
    }

    /** How many records of a kind are the asking user's (with a field: those whose field is the value sent). */
    private static long mine(String kind, Routes.Req r, String field) {
        return Records.all(kind).stream().filter(x -> mine(x, r) && (field == null || str(x, field).equals(r.get(field)))).count();
    }

    /** A followed model or car as the follow list shows it: the find-car row with its city. */
    private static Map<String, Object> followed(Map<String, Object> row, Map<String, Object> kept) {
        row.put("city_id", kept.get("city_id"));
        row.put("city_name", kept.get("city_name"));
        row.put("type", 0);
        return row;
    }

    /** Keeps a post as a new record of a kind, numbered after the records it has. */
    private static void keep(String kind, String idField, Object... kv) {
        Map<String, Object> r = rec(idField, String.valueOf(Records.all(kind).size() + 1));
        r.putAll(rec(kv));
        Records.put(kind, r);
    }

    /** A find-car page; query_info repeats the conditions sent (the app rebuilds its filters from it). */
    private static Object findcar(Routes.ListSpec spec, Routes.Req r) {
        List<Map<String, Object>> all = spec.select(r);
        List<Object> brands = new ArrayList<>();
        List<Object> series = new ArrayList<>();
        List<Object> structures = new ArrayList<>();
        for (String id : r.get("brand_id").split("[,_]")) {
            Map<String, Object> b = Records.find("brands", "brand_id", id);
            if (b != null) {
                brands.add(rec("brand_id", id, "brand_name", b.get("brand_name")));
            }
        }
        for (String id : r.get("series_id").split("[,_]")) {
            Map<String, Object> s = Records.find("series", "series_id", id);
            if (s != null) {
                series.add(rec("series_id", id, "series_name", s.get("series_name")));
            }
        }
        for (String id : r.get("structure_id").split("[,_]")) {
            if (id.matches("[1-4]")) {
                structures.add(rec("structure_id", id, "structure_name", STRUCTURES[Integer.parseInt(id)]));
            }
        }
        boolean first = r.num("page", 1) <= 1;
        return zz(rec("create_time", "1765700000", "page_info", rec("total", String.valueOf(all.size())),
                "list", spec.rows(all, r), "recommend_list", new ArrayList<Object>(),
                "banner_info", first ? Arrays.asList(rec("title", "0首付开新车", "desc", "限时活动",
                        "pic", "${server}/img/banner1.png", "url", "${server}/h5/activity/zero.html",
                        "banner_id", "1", "share_pic", "${server}/img/banner1.png")) : new ArrayList<Object>(),
                "wish_info", rec("helped_count", "128"),
                "query_info", rec("is_show_select_series", "0", "query_label", r.get("query"),
                        "query_result", rec("dp_range", r.get("dp_range"), "mp_range", r.get("mp_range"),
                                "brands", brands, "series", series, "structures", structures,
                                "sort", r.get("sort").isEmpty() ? "0" : r.get("sort")))));
    }

    /**
     * Search suggestions (type 1) and related words (type 2): the brands and the series whose
     * names hold the text or are held in it; no match: the text itself. One page.
     */
    private static Object suggest(Routes.Req r) {
        String q = r.get("query");
        List<Object> groups = new ArrayList<>();
        if (r.num("page", 1) > 1 || q.isEmpty()) {
            return zz(groups);
        }
        List<Object> brands = new ArrayList<>();
        List<Object> series = new ArrayList<>();
        for (Map<String, Object> b : Records.rows("brands")) {
            if (matches(str(b, "brand_name"), q)) {
                brands.add(rec("isEntity", true, "type", "1", "brand_id", b.get("brand_id"), "brand_name",
                        b.get("brand_name"), "series_id", "", "series_name", "", "text", b.get("brand_name")));
            }
        }
        for (Map<String, Object> s : Records.rows("series")) {
            if (matches(str(s, "series_name"), q) || matches(str(s, "brand_name"), q)) {
                series.add(rec("isEntity", true, "type", "2", "brand_id", s.get("brand_id"), "brand_name",
                        s.get("brand_name"), "series_id", s.get("series_id"), "series_name", s.get("series_name"),
                        "text", s.get("series_name")));
            }
        }
        if (!brands.isEmpty()) {
            groups.add(rec("label_type", "1", "title", "品牌", "count", String.valueOf(brands.size()), "brand_list", brands));
        }
        if (!series.isEmpty()) {
            groups.add(rec("label_type", "2", "title", "车系", "count", "", "brand_list", series));
        }
        if (groups.isEmpty()) {
            groups.add(rec("label_type", "3", "title", "搜索", "count", "",
                    "brand_list", Arrays.asList(rec("isEntity", false, "type", "3", "text", q))));
        }
        return zz(groups);
    }

    private static boolean matches(String name, String q) {
        String a = name.toLowerCase(java.util.Locale.ROOT);
        String b = q.toLowerCase(java.util.Locale.ROOT);
        return !a.isEmpty() && (a.contains(b) || b.contains(a));
    }

    /** The cars of the city the brand picker counts: new (cartype 1) or used (2). */
    private static List<Map<String, Object>> carsOfCity(Routes.Req r) {
        return ("2".equals(r.get("cartype")) ? USED_CARS : NEW_CARS).select(cityOnly(r));
    }

    /** Brand picker: letter -> brands with their car counts (all_brands=1: also brands without cars). */
    private static Object brands(Routes.Req r) {
        List<Map<String, Object>> cars = carsOfCity(r);
        Map<String, List<Object>> groups = new TreeMap<>();
        List<Map<String, Object>> brands = Records.rows("brands");
        brands.sort((a, b) -> str(a, "pinyin").compareTo(str(b, "pinyin")));
        for (Map<String, Object> b : brands) {
            long n = cars.stream().filter(c -> str(c, "brand_id").equals(str(b, "brand_id"))).count();
            if (n > 0 || "1".equals(r.get("all_brands"))) {
                groups.computeIfAbsent(str(b, "letter"), k -> new ArrayList<>()).add(rec("brandid", b.get("brand_id"),
                        "brandname", b.get("brand_name"), "brandimg", b.get("logo"), "brandcount", String.valueOf(n)));
            }
        }
        return zz(groups);
    }

    /** A brand's series by maker, with their car counts in the city and a picture of one car. */
    private static Object series(Routes.Req r) {
        Map<String, Object> b = Records.find("brands", "brand_id", r.get("brand_id"));
        Map<String, Object> out = new TreeMap<>();
        if (b == null) {
            return zz(out);
        }
        List<Map<String, Object>> cars = carsOfCity(r);
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> s : Records.rows("series")) {
            if (!str(s, "brand_id").equals(r.get("brand_id"))) {
                continue;
            }
            List<Map<String, Object>> of = new ArrayList<>();
            cars.stream().filter(c -> str(c, "series_id").equals(str(s, "series_id"))).forEach(of::add);
            if (!of.isEmpty() || "1".equals(r.get("all_brands"))) {
                list.add(rec("serieid", s.get("series_id"), "seriename", s.get("series_name"),
                        "head_pic", of.isEmpty() ? "" : of.get(0).get("img"), "seriecount", String.valueOf(of.size())));
            }
        }
        out.put(str(b, "brand_name"), list);
        return zz(out);
    }

    /**
     * New-car detail by mode_id: type 1 the page, 2 the configuration, 3 the purchase notice. A
     * model unknown or not sold in the city sent (is_zz 0) gets the code's 16001; the dealer is
     * the model's own when it is in that city, else one there that sells its brand (none: no
     * dealer), its distance from the coordinates sent.
     */
    private static Object carDetail(Routes.Req r) {
        Map<String, Object> m = Records.find("models", "mode_id", r.get("mode_id"));
        Map<String, Object> city = Records.find("cities", "city_id", r.get("city_id"));
        if (m == null || !r.get("city_id").isEmpty() && !"1".equals(str(city, "is_zz"))) {
            return zz(16001, "该车型已下架", null);
        }
        String id = str(m, "mode_id");
        String img = "${server}/img/";
        if ("2".equals(r.get("type"))) {
            boolean big = "2.0T".equals(str(m, "displacement"));
            return zz(rec("city_id", r.get("city_id"), "mode_id", id, "all_params_url", "${server}/h5/params/" + id + ".html",
                    "params", Arrays.asList(
                            rec("cname", "级别", "cvalue", "2".equals(str(m, "structure")) ? "紧凑型SUV" : "紧凑型车"),
                            rec("cname", "发动机", "cvalue", big ? "2.0T 224马力 L4" : "1.5T 169马力 L4"),
                            rec("cname", "变速箱", "cvalue", m.get("gearbox")),
                            rec("cname", "长*宽*高(mm)", "cvalue", m.get("dimensions")),
                            rec("cname", "综合油耗(L/100km)", "cvalue", m.get("fuel_use"))),
                    "param_lights", Arrays.asList(rec("name", "倒车影像", "pic_url", img + "icon.png", "rank", "1"),
                            rec("name", "定速巡航", "pic_url", img + "icon.png", "rank", "2"),
                            rec("name", "无钥匙启动", "pic_url", img + "icon.png", "rank", "3")),
                    "mode_lights", Arrays.asList(rec("title", "动力", "content", "涡轮增压发动机，动力充沛", "pic_url", img + "banner1.png"),
                            rec("title", "空间", "content", "后排空间宽敞", "pic_url", img + "banner2.png"))));
        }
        if ("3".equals(r.get("type"))) {
            return zz(rec("mode_id", id, "city_id", r.get("city_id"), "purchase_steps_title", "购车流程",
                    "purchase_steps", Arrays.asList(step("选车", "挑选心仪车型"), step("审核", "提交资料，快速审核"),
                            step("签约", "线上签约支付首付"), step("提车", "到店提车")),
                    "purchase_notes", Arrays.asList(step("所需材料", "身份证、驾驶证、银行卡"), step("征信要求", "无严重逾期记录")),
                    "credit_investigation_car_purchase", "征信良好即可购车",
                    "consult_switch", "1", "appointment_url", "${server}/h5/appointment/" + id + ".html"));
        }
        Map<String, Object> d = Records.find("dealers", "dealer_id", m.get("dealer_id"));
        if (!r.get("city_id").isEmpty() && !r.get("city_id").equals(str(d, "city_id"))) {
            d = null;
            for (Map<String, Object> other : Records.rows("dealers")) {
                if (d == null && r.get("city_id").equals(str(other, "city_id")) && sells(other, m)) {
                    d = other;
                }
            }
        }
        Object dealer = null;
        if (d != null) {
            dealer = rec("dealer_id", d.get("dealer_id"), "type", "2", "dealer_name", d.get("dealer_name"),
                    "address", d.get("address"), "distance", distance(r, d), "longitude", str(d, "longitude"),
                    "latitude", str(d, "latitude"), "navi_url", "${server}/h5/map?dealer=" + d.get("dealer_id"));
        }
        List<Object> hot = new ArrayList<>();
        for (Map<String, Object> x : Records.rows("models")) {
            if (hot.size() < 3 && str(x, "brand_id").equals(str(m, "brand_id")) && !str(x, "mode_id").equals(id)) {
                hot.add(rec("series_id", x.get("series_id"), "series_name", x.get("series_name"),
                        "brand_id", x.get("brand_id"), "brand_name", x.get("brand_name"), "dealer_id", x.get("dealer_id"),
                        "mode_list", Arrays.asList(rec("mode_id", x.get("mode_id"), "mode_name", x.get("mode_name"),
                                "series_name", x.get("series_name"), "brand_name", x.get("brand_name"), "pic_url", x.get("img"),
                                "down_price", "首付" + wan(num(x, "dp")), "month_price", "月供" + str(x, "mp") + "元"))));
            }
        }
        return zz(rec("mode_id", id, "city_id", r.get("city_id"), "mode_name", wholeName(m),
                "pic", Arrays.asList(m.get("img"), img + "car" + (Integer.parseInt(id) % 8 + 1) + ".png", img + "activity.png"),
                "pic_num", "3", "guide_price_text", "厂商指导价 " + wan(num(m, "gp")), "is_follow", "0",
                "series_id", m.get("series_id"), "brand_id", m.get("brand_id"), "pic_layer_text", "共3张",
                "finance_plan", rec("dealer_id", str(d == null ? m : d, "dealer_id"), "first_year", rec(
                        "take_car_price", wan(num(m, "dp") + 0.3), "down_payment", wan(num(m, "dp")), "month_num", "36",
                        "monthly_payment", str(m, "mp") + "元", "include", Arrays.asList("购置税", "首年保险"))),
                "service_note", rec("title", "服务说明", "subLeftTitle", "提车前", "subRightTitle", "提车后",
                        "content", Arrays.asList(rec("leftTitle", "资质审核", "rightTitle", "上牌服务",
                                        "leftContent", "1个工作日出结果", "rightContent", "全程代办"),
                                rec("leftTitle", "签约付款", "rightTitle", "保养提醒",
                                        "leftContent", "线上签约", "rightContent", "到期短信提醒"))),
                "dealer_info", dealer, "hot_series_list", hot,
                "share_info", rec("title", wholeName(m), "contant", "首付" + wan(num(m, "dp")) + "开回家",
                        "share_url", "${server}/h5/car/" + id + ".html", "pic", m.get("img"))));
    }

    private static Map<String, Object> step(String name, String content) {
        return rec("name", name, "icon", "${server}/img/icon.png", "img_1", "", "img_2", "", "img_3", "", "content", content);
    }

    /** Kilometres from the coordinates sent to a record's, "" when none were sent (0 is none). */
    static String distance(Routes.Req r, Map<String, Object> to) {
        double lat = r.get("latitude").isEmpty() ? 0 : Double.parseDouble(r.get("latitude"));
        double lon = r.get("longitude").isEmpty() ? 0 : Double.parseDouble(r.get("longitude"));
        return lat == 0 || lon == 0 ? "" : String.format(java.util.Locale.ROOT, "%.1fkm", km(lat, lon, to));
    }

    static double km(double lat, double lon, Map<String, Object> to) {
        double la1 = Math.toRadians(lat);
        double la2 = Math.toRadians(num(to, "latitude"));
        double dl = Math.toRadians(num(to, "longitude") - lon);
        return 6371 * Math.acos(Math.min(1, Math.sin(la1) * Math.sin(la2) + Math.cos(la1) * Math.cos(la2) * Math.cos(dl)));
    }

    /**
     * The city nearest to the coordinates sent (geo_lat, geo_lon; 0 is none; a sub-city counts as
     * its city), of the served cities only (new or used cars) when served; with none, the city given, else the first city (北京).
     */
    static Map<String, Object> located(Routes.Req r, Map<String, Object> otherwise, boolean served) {
        double lat = r.get("geo_lat").isEmpty() ? 0 : Double.parseDouble(r.get("geo_lat"));
        double lon = r.get("geo_lon").isEmpty() ? 0 : Double.parseDouble(r.get("geo_lon"));
        List<Map<String, Object>> cities = Records.rows("cities");
        // a sub-city (成都's districts) is part of its city, which is the one located
        cities.removeIf(c -> !str(c, "parent_id").isEmpty() || served && !"1".equals(str(c, "is_zz")) && !"1".equals(str(c, "is_u2_zz")));
        if (lat == 0 || lon == 0) {
            return otherwise != null ? otherwise : cities.get(0);
        }
        Map<String, Object> best = cities.get(0);
        for (Map<String, Object> c : cities) {
            best = km(lat, lon, c) < km(lat, lon, best) ? c : best;
        }
        return best;
    }

    private static Map<String, Object> cityInfo(Map<String, Object> c) {
        return rec("city_id", c.get("city_id"), "city_name", c.get("city_name"), "province_id", c.get("province_id"),
                "is_zz", c.get("is_zz"), "is_u2_zz", c.get("is_u2_zz"), "latitude", c.get("latitude"), "longitude", c.get("longitude"));
    }

    /** City lists: type 1 (or a model sent) the cities with new cars, 2 with used cars, else either; 热门 first. */
    private static Object cities(Routes.Req r) {
        String flag = "1".equals(r.get("type")) || !r.get("mode_id").isEmpty() ? "is_zz" : "2".equals(r.get("type")) ? "is_u2_zz" : "";
        Map<String, Object> groups = new java.util.LinkedHashMap<>();
        List<Object> hot = new ArrayList<>();
        groups.put("热门", hot);
        Map<String, List<Object>> letters = new TreeMap<>();
        for (Map<String, Object> c : Records.rows("cities")) {
            boolean served = flag.isEmpty() ? "1".equals(str(c, "is_zz")) || "1".equals(str(c, "is_u2_zz")) : "1".equals(str(c, flag));
            if (served) {
                Map<String, Object> row = rec("cityid", c.get("city_id"), "cityname", c.get("city_name"),
                        "is_rent", c.get("is_zz"), "is_u2_zz", c.get("is_u2_zz"));
                if (hot.size() < 3) {
                    hot.add(row);
                }
                letters.computeIfAbsent(str(c, "letter"), k -> new ArrayList<>()).add(row);
            }
        }
        groups.putAll(letters);
        return zz(groups);
    }

    /** The app's start report: the flags of the city it is in, and the city located from its coordinates. */
    private static Object uploadInfo(Routes.Req r) {
        Map<String, Object> sent = Records.find("cities", "city_id", r.get("city_id"));
        return zz(rec("city_info", cityInfo(located(r, sent, false)), "dns", "",
                "zz_city", "1".equals(str(sent, "is_zz")) ? "1" : "0", "is_u2_zz", "1".equals(str(sent, "is_u2_zz")) ? "1" : "0"));
    }

    /** The request with only its city (lists of a city's cars as a whole). */
    private static Routes.Req cityOnly(Routes.Req r) {
        return new Routes.Req(r.path, new TreeMap<>(java.util.Collections.singletonMap("city_id", r.get("city_id"))));
    }

    /**
     * The home's personal part: a city with new cars recommends its models (type 1), more models and
     * the city's used cars (二手好车); one with used cars only its used cars (type 2).
     */
    private static Object homePersonal(Routes.Req r) {
        List<Map<String, Object>> models = NEW_CARS.select(cityOnly(r));
        List<Map<String, Object>> cars = USED_CARS.select(cityOnly(r));
        boolean newCars = !models.isEmpty();
        List<Object> grid = new ArrayList<>();
        for (Map<String, Object> x : (newCars ? models : cars).subList(0, Math.min(6, (newCars ? models : cars).size()))) {
            grid.add(newCars ? newCar(x) : usedCar(x));
        }
        List<Object> more = new ArrayList<>();
        List<Object> used = new ArrayList<>();
        for (Map<String, Object> m : models.subList(Math.min(6, models.size()), Math.min(10, models.size()))) {
            more.add(recommended(m, ""));
        }
        for (Map<String, Object> c : cars.subList(0, newCars ? Math.min(4, cars.size()) : 0)) {
            used.add(recommended(c, str(c, "car_id")));
        }
        return zz(rec("new_list", rec("type", newCars ? 1 : 2, "module_title", newCars ? "为你推荐" : "二手好车", "list", grid),
                "new_car_recommend", recommend("新车推荐", more), "u2_car_recommend", recommend("二手好车", used)));
    }

    private static Map<String, Object> recommend(String title, List<Object> list) {
        return rec("module_title", title, "all_text", "查看全部",
                "pic_view_all", rec("all_text", "查看全部", "title", title, "img", "${server}/img/banner2.png"), "list", list);
    }

    private static Map<String, Object> recommended(Map<String, Object> x, String carId) {
        return rec("brand_id", x.get("brand_id"), "brand_name", x.get("brand_name"), "car_id", carId,
                "finance_plan_text", "首付" + wan(num(x, "dp")), "mode_id", x.get("mode_id"),
                "mode_name", wholeName(x),
                "pic_url", x.get("img"), "series_id", x.get("series_id"), "series_name", x.get("series_name"));
    }

    /** An owner story by id: its title block, then subtitle, picture and text; unknown: the code's 16201. */
    private static Object article(Routes.Req r) {
        Map<String, Object> a = Records.find("articles", "article_id", r.get("id"));
        if (a == null) {
            return zz(16201, "文章不存在或已删除", null);
        }
        return zz(rec("titleInfo", rec("title", a.get("title"), "nickname", a.get("nickname"), "views", a.get("views")),
                "contents", Arrays.asList(rec("type", 1, "content", a.get("sub_title"), "pic", null),
                        rec("type", 2, "content", "", "pic", rec("pic_url", a.get("pic"), "width", 400, "height", 260)),
                        rec("type", 3, "content", "<p>" + a.get("content") + "</p>", "pic", null))));
    }

    /** Hot search words of a type (1 new cars, 2 used cars); rand=1: one of each at random. */
    private static Object hotWords(Routes.Req r) {
        List<Object> news = new ArrayList<>();
        List<Object> used = new ArrayList<>();
        for (Map<String, Object> w : Records.rows("hotwords")) {
            ("2".equals(str(w, "type")) ? used : news).add(rec("text", w.get("text"), "condition", rec("brand_id", w.get("brand_id"),
                    "series_id", w.get("series_id"), "sort", "", "structure_id", w.get("structure_id"),
                    "dp_range", w.get("dp_range"), "mp_range", w.get("mp_range")), "is_hot", w.get("is_hot")));
        }
        if ("1".equals(r.get("rand"))) {
            java.util.Random random = new java.util.Random();
            return zz(rec("new_car", news.get(random.nextInt(news.size())), "u2_car", used.get(random.nextInt(used.size()))));
        }
        return zz("2".equals(r.get("type")) ? used : news);
    }

    /**
     * A 4S dealer: type 1 the series of the brands it sells (the one sent opened), type 2 their
     * models of the series sent. A dealer unknown, not in the city sent (none sent: any), or with
     * no model: the code's 16210.
     */
    private static Object shop4s(Routes.Req r) {
        Map<String, Object> d = Records.find("dealers", "dealer_id", r.get("dealer_id"));
        Map<String, Object> city = Records.find("cities", "city_id", r.get("city_id"));
        Map<String, List<Map<String, Object>>> bySeries = new java.util.LinkedHashMap<>();
        for (Map<String, Object> m : Records.rows("models")) {
            if (d != null && sells(d, m)
                    && (!"2".equals(r.get("type")) || str(m, "series_id").equals(r.get("series_id")))) {
                bySeries.computeIfAbsent(str(m, "series_id"), k -> new ArrayList<>()).add(m);
            }
        }
        String there = str(d, "city_id");
        if (bySeries.isEmpty() || !r.get("city_id").isEmpty() && (!"1".equals(str(city, "is_zz"))
                || !there.equals(r.get("city_id")) && !there.equals(str(city, "parent_id")))) {
            return zz(16210, "该经销商暂无在售车型", null);
        }
        List<Object> list = new ArrayList<>();
        for (List<Map<String, Object>> of : bySeries.values()) {
            for (Map<String, Object> m : of) {
                if ("2".equals(r.get("type"))) {
                    list.add(rec("mode_id", m.get("mode_id"), "series_id", m.get("series_id"), "brand_id", m.get("brand_id"),
                            "mode_name", m.get("mode_name"), "price", wan(num(m, "gp")), "dp_price", "首付" + wan(num(m, "dp")),
                            "month_price", "月供" + str(m, "mp") + "元"));
                }
            }
            Map<String, Object> low = of.stream().min(java.util.Comparator.comparingDouble(m -> num(m, "gp"))).get();
            if (!"2".equals(r.get("type"))) {
                list.add(rec("series_id", low.get("series_id"), "brand_id", low.get("brand_id"), "series_name", low.get("series_name"),
                        "pic_url", of.get(0).get("img"), "price", wan(num(low, "gp")) + "起", "dp_price", "首付" + wan(num(low, "dp")) + "起",
                        "month_price", "月供" + str(low, "mp") + "元起", "count", of.size() + "款车型",
                        "is_expand", str(low, "series_id").equals(r.get("series_id")) ? "1" : "0"));
            }
        }
        if ("2".equals(r.get("type"))) {
            return zz(list);
        }
        return zz(rec("dealer_id", d.get("dealer_id"), "dealer_name", d.get("dealer_name"), "address", d.get("address"),
                "longitude", str(d, "longitude"), "latitude", str(d, "latitude"), "list", list));
    }

    /** The dealer sells the brand of the model (brand_ids). */
    private static boolean sells(Map<String, Object> dealer, Map<String, Object> model) {
        return Arrays.asList(str(dealer, "brand_ids").split(",")).contains(str(model, "brand_id"));
    }

    /** A mobile the app's own checks let through: 11 digits. */
    private static boolean mobile(String m) {
        return m.matches("\\d{11}");
    }

    /** A code to log in with, or to confirm a reservation or wish: any mobile of 11 digits gets one. */
    private static Object sendCode(Routes.Req r) {
        return mobile(r.get("mobile")) ? zz(0, "验证码已发送", "") : zz(1001, "请输入正确的手机号", "");
    }

    /** The user of the token sent (tk_MOBILE, as the log-in hands out), or null. */
    static Map<String, Object> user(Routes.Req r) {
        String token = r.get("token");
        return token.startsWith("tk_") ? Records.find("users", "mobile", token.substring(3)) : null;
    }

    /** The fixed code, or (as the app's own rule sends) no code from a signed-in user for the user's own mobile. */
    private static boolean verified(Routes.Req r, String codeParam) {
        Map<String, Object> u = user(r);
        return CODE.equals(r.get(codeParam)) || r.get(codeParam).isEmpty() && u != null
                && (r.get("mobile").isEmpty() || r.get("mobile").equals(str(u, "mobile")));
    }

    /** Log-in by mobile and code: the mobile's one account (ContentRoutes.login's too), or a new one; a wrong code: 1002. */
    private static Object login(Routes.Req r) {
        String mobile = r.get("mobile");
        if (!mobile(mobile)) {
            return zz(1001, "请输入正确的手机号", null);
        }
        if (!CODE.equals(r.get("sms_code"))) {
            return zz(1002, "验证码错误，请重新输入", null);
        }
        Map<String, Object> u = ContentRoutes.raw("users", "mobile", mobile);
        if (u == null) {
            u = ContentRoutes.newUser(mobile, "", "");
        }
        String token = "tk_" + mobile;
        return zz(rec("token", token, "html_token", "h" + token, "mobile", mobile, "user_data", rec("user_id", u.get("user_id"),
                "avatar", u.get("avatar"), "nickname", u.get("nickname"), "gender", u.get("gender"), "mobile", mobile,
                "token", token, "html_token", "h" + token)));
    }

    /** The mine tab: the user's mobile and the kept counts; a token of no user gets the code's 1100. */
    private static Object userCenter(Routes.Req r) {
        Map<String, Object> u = user(r);
        if (u == null) {
            return zz(1100, "登录已过期，请重新登录", null);
        }
        return zz(rec("mobile", u.get("mobile"),
                "follow_car_count", String.valueOf(mine("followmode", r, null) + mine("followcar", r, null)),
                "reserve_count", String.valueOf(mine("reserve", r, null)),
                "normal_question_url", "${server}/h5/help/faq.html",
                "financial", rec("display", "1", "url", "${server}/h5/finance/apply.html", "project", "金融服务",
                        "button", "去申请", "status", "0", "text", "最高可贷30万")));
    }

    /** The model of a reservation form in the city sent; a model unknown or not sold there: the code's 16001. */
    private static Object reserveCar(Routes.Req r) {
        Map<String, Object> m = Records.find("models", "mode_id", r.get("mode_id"));
        Map<String, Object> city = Records.find("cities", "city_id", r.get("city_id"));
        if (m == null || !"1".equals(str(city, "is_zz"))) {
            return zz(16001, "该车型已下架", null);
        }
        return zz(rec("mode_info", rec("city_name", city.get("city_name"), "mode_name", wholeName(m), "pic", m.get("img"),
                "down_payment", "首付" + wan(num(m, "dp")), "monthly_payment", "月供" + str(m, "mp") + "元")));
    }

    /** A reservation: kept (for the user's list) when the mobile and the code hold. */
    private static Object reserve(Routes.Req r) {
        if (!mobile(r.get("mobile"))) {
            return zz(1001, "请输入正确的手机号", null);
        }
        if (!verified(r, "verify_code")) {
            return zz(1002, "验证码错误，请重新输入", null);
        }
        if (!Records.has("models", "mode_id", r.get("mode_id"))) {
            return zz(16001, "该车型已下架", null);
        }
        Records.put("reserve", rec("mode_id", r.get("mode_id"), "city_id", r.get("city_id"), "mobile", r.get("mobile"), "user_id", uid(r),
                "create_at", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.ROOT).format(new java.util.Date())));
        return zz(rec("result_text", "预约成功，顾问将在30分钟内与您联系",
                "quotation_url", "${server}/h5/quotation/" + r.get("mode_id") + ".html"));
    }

    /**
     * The ads SDK: for each tag id asked for in AdRequest (imp[].tagid), its ads (records "ads");
     * an ad's view_fields are more fields its view tracking asks the SDK to fill in.
     */
    private static Object ads(Routes.Req r) {
        List<Object> ads = new ArrayList<>();
        String track = "?app=value&aid=value&tagid=value&rank=value&uid=value&cityid=value&ts=value";
        com.google.gson.JsonElement asked = new com.google.gson.JsonParser().parse(r.get("AdRequest"));
        for (com.google.gson.JsonElement imp : asked.isJsonObject() ? asked.getAsJsonObject().getAsJsonArray("imp")
                : new com.google.gson.JsonArray()) {
            String tag = imp.getAsJsonObject().get("tagid").getAsString();
            for (Map<String, Object> a : Records.rows("ads")) {
                if (tag.equals(str(a, "tagid"))) {
                    ads.add(rec("adid", a.get("adid"), "tagid", tag, "format", 1,
                            "landingurl", "${server}/h5/ad/" + a.get("adid") + ".html",
                            "adm", Arrays.asList(rec("img", a.get("img"), "title", a.get("title"))),
                            "ext", rec("md_v_url", "${server}/u2/track/view" + track + str(a, "view_fields"), "md_c_url", "${server}/u2/track/click" + track,
                                    "show_label", 1),
                            "impurl", new ArrayList<Object>(), "curl", new ArrayList<Object>()));
                }
            }
        }
        return rec("code", 1, "message", "ok", "data", rec("ad", ads));
    }
}
