// Stand-in server (see ApiServer): the app shell's paths (baserent.ApiUrls: zz/*, and api/package,
// gc, the ads SDK's u2/*, the log paths), answered from the records.
package apiserver;

import static apiserver.Records.num;
import static apiserver.Records.rec;
import static apiserver.Records.str;
import static apiserver.Routes.wan;
import static apiserver.Routes.zz;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class ShellRoutes {

    private static final String[] STRUCTURES = {"", "轿车", "SUV"};

    /** A new-car model as a find-car row (FindcarEntity.CarResult). */
    static Map<String, Object> newCar(Map<String, Object> m) {
        return rec("car_id", "", "mode_id", m.get("mode_id"), "mode_name", m.get("mode_name"),
                "car_name", m.get("mode_name"), "series_id", m.get("series_id"), "series_name", m.get("series_name"),
                "brand_id", m.get("brand_id"), "brand_name", m.get("brand_name"), "img_url", m.get("img"),
                "price_text", "指导价", "price", wan(num(m, "gp")), "dp_price", "首付" + wan(num(m, "dp")),
                "month_price", "月供" + str(m, "mp") + "元", "is_online", "1", "year", "", "mileage", "",
                "wish_num", "", "tags", num(m, "rank") % 3 == 0 ? Arrays.asList(rec("text", "新车", "pic", ""))
                        : new ArrayList<Object>());
    }

    /** A used car as a find-car row. */
    static Map<String, Object> usedCar(Map<String, Object> c) {
        return rec("car_id", c.get("car_id"), "car_name", str(c, "series_name") + " " + str(c, "mode_name"),
                "mode_id", c.get("mode_id"), "mode_name", c.get("mode_name"), "series_id", c.get("series_id"),
                "series_name", c.get("series_name"), "brand_id", c.get("brand_id"), "brand_name", c.get("brand_name"),
                "img_url", c.get("img"), "price_text", "一口价", "price", wan(num(c, "price")),
                "dp_price", "首付" + wan(num(c, "dp")), "month_price", "月供" + str(c, "mp") + "元",
                "year", c.get("year"), "mileage", str(c, "mileage") + "万公里", "is_online", "1", "wish_num", "",
                "tags", num(c, "mileage") < 3 ? Arrays.asList(rec("text", "准新车", "pic", "")) : new ArrayList<Object>());
    }

    /** New-car models of the find-car tab: a city without new cars (is_zz 0) has none. */
    static final Routes.ListSpec NEW_CARS = Routes.list("models")
            .eq("brand_id", "brand_id").eq("series_id", "series_id").eq("structure_id", "structure")
            .range("gp_range", "gp").range("dp_range", "dp").range("mp_range", "mp")
            .keyword("query", "brand_name", "series_name", "mode_name")
            .where("city_id", (m, v) -> "1".equals(str(Records.find("cities", "city_id", v), "is_zz")))
            .sort("sort").by("1", "gp").by("2", "-gp").by("3", "dp")
            .page("page", "limit", 20).row(ShellRoutes::newCar);

    /** Used cars of the find-car tab: those of the city (or its sub-cities). */
    static final Routes.ListSpec USED_CARS = Routes.list("cars")
            .eq("brand_id", "brand_id").eq("series_id", "series_id").eq("structure_id", "structure")
            .range("gp_range", "price").range("dp_range", "dp").range("mp_range", "mp")
            .range("mileage_range", "mileage")
            .where("age_range", (c, v) -> Routes.inRange(Calendar.getInstance().get(Calendar.YEAR) - num(c, "year"), v))
            .keyword("query", "brand_name", "series_name", "mode_name")
            .city("city_id", "city_id")
            .sort("sort").by("1", "price").by("2", "-price").by("3", "dp")
            .page("page", "limit", 20).row(ShellRoutes::usedCar);

    static void register() {
        Routes.on("/zz/findcar/list", r -> findcar(NEW_CARS, r));
        Routes.on("/zz/findcar/u2_list", r -> findcar(USED_CARS, r));
        Routes.on("/zz/findcar/count", r -> zz(rec("num", String.valueOf(NEW_CARS.count(r)))));
        Routes.on("/zz/findcar/u2_count", r -> zz(rec("num", String.valueOf(USED_CARS.count(r)))));
        Routes.on("/zz/search/suggest", ShellRoutes::suggest);
        Routes.on("/zz/brand/list", ShellRoutes::brands);
        Routes.on("/zz/brand/series", ShellRoutes::series);
        Routes.on("/zz/car/detail", ShellRoutes::carDetail);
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
            if (id.matches("[12]")) {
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
        Routes.ListSpec spec = "2".equals(r.get("cartype")) ? USED_CARS : NEW_CARS;
        return spec.select(new Routes.Req(r.path, new TreeMap<>(java.util.Collections.singletonMap("city_id", r.get("city_id")))));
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
     * the model's when it is in that city, its distance from the coordinates sent.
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
                            rec("cname", "变速箱", "cvalue", "7挡双离合"),
                            rec("cname", "长*宽*高(mm)", "cvalue", "4719*1827*1459"),
                            rec("cname", "综合油耗(L/100km)", "cvalue", "6.2")),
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
                    "credit_investigation_car_purchase", "征信良好即可购车", "tel", "4008-123-456",
                    "consult_switch", "1", "appointment_url", "${server}/h5/appointment/" + id + ".html"));
        }
        Map<String, Object> d = Records.find("dealers", "dealer_id", m.get("dealer_id"));
        Object dealer = null;
        if (d != null && (r.get("city_id").isEmpty() || r.get("city_id").equals(str(d, "city_id")))) {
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
        return zz(rec("mode_id", id, "city_id", r.get("city_id"), "mode_name", m.get("mode_name"),
                "pic", Arrays.asList(m.get("img"), img + "car" + (Integer.parseInt(id) % 8 + 1) + ".png", img + "activity.png"),
                "pic_num", "3", "guide_price_text", "厂商指导价 " + wan(num(m, "gp")), "is_follow", "0",
                "series_id", m.get("series_id"), "brand_id", m.get("brand_id"), "pic_layer_text", "共3张",
                "finance_plan", rec("dealer_id", str(m, "dealer_id"), "first_year", rec(
                        "take_car_price", wan(num(m, "dp") + 0.3), "down_payment", wan(num(m, "dp")), "month_num", "36",
                        "monthly_payment", str(m, "mp") + "元", "include", Arrays.asList("购置税", "首年保险"))),
                "service_note", rec("title", "服务说明", "subLeftTitle", "提车前", "subRightTitle", "提车后",
                        "content", Arrays.asList(rec("leftTitle", "资质审核", "rightTitle", "上牌服务",
                                        "leftContent", "1个工作日出结果", "rightContent", "全程代办"),
                                rec("leftTitle", "签约付款", "rightTitle", "保养提醒",
                                        "leftContent", "线上签约", "rightContent", "到期短信提醒"))),
                "dealer_info", dealer, "hot_series_list", hot,
                "share_info", rec("title", m.get("mode_name"), "contant", "首付" + wan(num(m, "dp")) + "开回家",
                        "share_url", "${server}/h5/car/" + id + ".html", "pic", m.get("img"))));
    }

    private static Map<String, Object> step(String name, String content) {
        return rec("name", name, "icon", "${server}/img/icon.png", "img_1", "", "img_2", "", "img_3", "", "content", content);
    }

    /** Kilometres from the coordinates sent to a record's, "" when none were sent. */
    static String distance(Routes.Req r, Map<String, Object> to) {
        if (r.get("latitude").isEmpty() || r.get("longitude").isEmpty()) {
            return "";
        }
        double la1 = Math.toRadians(Double.parseDouble(r.get("latitude")));
        double la2 = Math.toRadians(num(to, "latitude"));
        double dl = Math.toRadians(num(to, "longitude") - Double.parseDouble(r.get("longitude")));
        double km = 6371 * Math.acos(Math.min(1, Math.sin(la1) * Math.sin(la2) + Math.cos(la1) * Math.cos(la2) * Math.cos(dl)));
        return String.format(java.util.Locale.ROOT, "%.1fkm", km);
    }
}
