// Stand-in server (see ApiServer): the used-car market's paths (u2market UrlConfig: search/*,
// car_detail_new/*, serie/*, brand/*, city/*, inspector/*, b2c_enquiry/*, user/* ...), envelope
// Routes.market(..), answered from the records (cars, cities, shops, inspectors, warranty,
// questions, enquiries and the brands, series and models they refer to), and the numbers the
// shell asks to call a car's seller or a new car's dealer.
package apiserver;

import static apiserver.Records.num;
import static apiserver.Records.rec;
import static apiserver.Records.str;
import static apiserver.Routes.market;
import static apiserver.Routes.wan;
import static apiserver.Routes.zz;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

final class MarketRoutes {

    private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);
    /** Filter parameters the market sends as "0" for "any". */
    private static final String[] ANY = {"brandid", "serieid", "category", "color", "country", "fueltype", "seatnum",
            "gearbox", "emission_standard", "onlyperson", "mortgage", "quality_query_type", "only_local", "search_cityid",
            "today_newcar"};
    /** Gearbox names by the market filter's values (FilterStrings.gearboxValues: 1 手动, 2 自动). */
    private static final String[] GEARBOX = {"", "手动", "自动"};
    private static final String[] FUELS = {"", "汽油", "柴油", "电动", "油电混合", "其他"};
    private static final String[] EMISSIONS = {"", "", "国二", "国三", "国四", "国五", "国六"};

    /**
     * The market's cars: every filter the list, the count and the advanced filter send, together
     * (FilterHelper.buildListParams / buildFullParams; ranges are made by query(..)).
     */
    static final Routes.ListSpec CARS = Routes.list("cars")
            .eq("brandid", "brand_id").eq("serieid", "series_id").eq("category", "category").eq("color", "color")
            .eq("country", "origin").eq("fueltype", "fuel").eq("seatnum", "seats").eq("onlyperson", "is_person")
            .where("gearbox", (c, v) -> v.matches("[12]") && GEARBOX[Integer.parseInt(v)].equals(str(c, "gearbox")))
            .where("emission_standard", (c, v) -> num(c, "emission") >= Double.parseDouble(v))
            .where("quality_query_type", (c, v) -> "5".equals(str(c, "quality_type")))
            .where("mortgage", (c, v) -> num(c, "dp") > 0)
            .where("today_newcar", (c, v) -> java.time.LocalDate.now().toString().equals(str(c, "listed")))
            .range("_price", "price").range("_mileage", "mileage")
            .where("_age", (c, v) -> Routes.inRange(YEAR - num(c, "year"), v))
            .where("_displacement", (c, v) -> Routes.inRange(displacement(c), v))
            .keyword("keyword", "brand_name", "series_name", "mode_name").keyword("query", "brand_name", "series_name", "mode_name")
            .city("search_cityid", "city_id").eq("_local_cityid", "city_id")
            .sort("orderby").by("1", "-price").by("2", "price").by("3", "mileage").by("4", "-year").by("7", "-car_id")
            .offset("offset", "size", 20).row(MarketRoutes::car);

    /** An inspector's cars of a check status (1 passed, -1 refused), 10 a page. */
    static final Routes.ListSpec CHECKED = Routes.list("cars").eq("inspector_id", "inspector_id")
            .eq("status", "check_status").page("page", "size", 10).row(MarketRoutes::car);

    private static final Map<String, Object> ROW = rec("mortgage", "1", "status", "1", "is_4s", "0", "is_lock", "0",
            "lock_msg", "", "is_recommend", "0", "is_yicheng_pay", "0", "is_show_ask_price", 0, "is_enquiry_button", 0,
            "straight_car", "0", "straight_range_type", "", "car_condition_tag", new ArrayList<Object>(), "dp_tag", "",
            "source_tag", "", "show_text", "", "identification_title", "", "days_text", "", "tab", "", "newcar_type", 0,
            "qa_type", "", "zhizu_url", "", "refuse_reason_title", "", "refuse_reason_content", "", "caricontype", "",
            "is_relative_half_car", "0");

    static void register() {
        Routes.on("/search/view", MarketRoutes::searchView);
        Routes.on("/search/count", r -> count(r, "查看"));
        Routes.on("/car_search/search", r -> count(r, "共"));
        Routes.on("/home/cartotal", r -> market(rec("total", String.valueOf(CARS.count(query(r))))));
        Routes.on("/search/tip", MarketRoutes::tips);
        Routes.on("/search/dealertip", MarketRoutes::shopTips);
        Routes.on("/bible/qa/search_tips", MarketRoutes::questionTips);
        Routes.on("/search/hot_keyword_search", MarketRoutes::hotKeywords);
        Routes.on("/info/get_ids_detail", MarketRoutes::carsOfIds);
        Routes.on("/compare/old_car/list_cmp", MarketRoutes::carsOfIds);
        Routes.on("/brand/view", r -> market(brands(false)));
        Routes.on("/brand/hot", r -> market(brands(true)));
        Routes.on("/serie/view", MarketRoutes::series);
        Routes.on("/city/viewall", MarketRoutes::cities);
        Routes.on("/city/view", MarketRoutes::cities);
        Routes.on("/c2b/city/viewall", MarketRoutes::cities);
        Routes.on("/car_detail_new/view", r -> detail(r, MarketRoutes::carDetail));
        Routes.on("/car_detail_new/samecar", r -> detail(r, MarketRoutes::sameCars));
        Routes.on("/car_detail_new/get_price_data", r -> detail(r, c -> rec("mortgage_price", wan(num(c, "dp")))));
        Routes.on("/car_detail_new/price_analysis", r -> detail(r, MarketRoutes::priceAnalysis));
        Routes.on("/car_check_maintenance/get_price", r -> detail(r, c -> rec("check_status", "1",
                "h5_detail_url", "${server}/h5/maintenance/report.html?carid=" + str(c, "car_id"))));
        Routes.on("/car_detail_new/get_car_check_lists", r -> detail(r, c -> Arrays.asList(
                check(c, "初检通过", "10:00"), check(c, "-1".equals(str(c, "check_status")) ? "复检未通过" : "复检通过", "15:30"))));
        Routes.on("/b2c_enquiry/get_enquiry_times", r -> detail(r, c -> rec("full_price", wan(num(c, "price")),
                "times_text", enquiries(str(c, "car_id")) + "人")));
        Routes.on("/b2c_enquiry/save", MarketRoutes::saveEnquiry);
        Routes.on("/car_detail/get_car_detail_icon_content", r -> {
            Map<String, Object> w = Records.find("warranty", "iconid", r.get("iconid"));
            return w == null ? market(-1, "暂无该项说明", null) : market(rec("title", w.get("title"), "content", w.get("content")));
        });
        Routes.on("/inspector/info", MarketRoutes::inspector);
        Routes.on("/inspector/carlist", r -> Records.has("inspectors", "inspector_id", r.get("inspector_id"))
                ? market(rec("top_text", "1".equals(r.get("status")) ? "以下车辆经"
                        + str(Records.find("inspectors", "inspector_id", r.get("inspector_id")), "inspector_name") + "检测通过"
                        : "以下车辆未通过检测", "list", CHECKED.page(r)))
                : market(null));
        Routes.on("/car_detail/bargain", r -> detail(r, MarketRoutes::seller));
        Routes.on("/telephone/get_crm_tele", r -> detail(r, MarketRoutes::seller));
        Routes.on("/zz/u2/tel_consult", r -> zz(seller(Records.find("cars", "car_id", r.get("car_id")))));
        Routes.on("/zz/car/consult_call", r -> {
            Map<String, Object> d = Records.find("dealers", "dealer_id", r.get("dealer_id"));
            return zz(d == null ? "4008-123-456" : d.get("tel")); // no such dealer: the hotline
        });
        Routes.on("/user/sendcode", r -> r.get("mobile").matches("1[3-9]\\d{9}") ? market(2, "验证码已发送", "")
                : market(-1, "请输入正确的手机号", null));
        Routes.on("/user/reserve", r -> r.get("client_phone").isEmpty() ? market(-1, "请输入手机号", null)
                : Records.has("cars", "car_id", r.get("carid")) ? market(2, "预约成功", "") : market(-1, "该车已下架", null));
    }

    /**
     * What the app sent, made plain: "0" is no filter; search_cityid is the city and its
     * sub-cities (1 全国, or no city at all: every city); the ranges sent as
     * min/max pairs become "lo-hi" (the last step of a range bar is open: price 60万, age 6
     * years as the age options end, mileage 16万公里, displacement 5.0L).
     */
    static Routes.Req query(Routes.Req r) {
        Routes.Req q = r.with("_price", span(r, "pricemin", "pricemax", 60), "_age", span(r, "agemin", "agemax", 6),
                "_mileage", span(r, "mileagemin", "mileagemax", 16),
                "_displacement", span(r, "displacementmin", "displacementmax", 5));
        for (String k : ANY) {
            if ("0".equals(r.get(k)) || "search_cityid".equals(k) && !Records.has("cities", "city_id", r.get(k))) {
                q = q.with(k, null);
            }
        }
        // only_local 1: the city itself, not its sub-cities
        return "1".equals(q.get("only_local")) ? q.with("_local_cityid", q.get("search_cityid"), "search_cityid", null) : q;
    }

    private static String span(Routes.Req r, String lo, String hi, double top) {
        if (r.get(lo).isEmpty() && r.get(hi).isEmpty()) {
            return null;
        }
        double h = r.get(hi).matches("[0-9.]+") ? Double.parseDouble(r.get(hi)) : 0;
        return r.get(lo) + "-" + (h >= top ? "" : r.get(hi));
    }

    /** A model's displacement in litres ("2.0T" -> 2.0). */
    private static double displacement(Map<String, Object> c) {
        String d = str(c, "displacement").replaceAll("[^0-9.]", "");
        return d.isEmpty() ? 0 : Double.parseDouble(d);
    }

    /** The number of a car's seller: its shop's, else the private seller's own (the car's tel). */
    private static String seller(Map<String, Object> c) {
        Map<String, Object> shop = Records.find("shops", "shop_id", str(c, "shop_id"));
        return str(shop == null ? c : shop, "tel");
    }

    /** A used car as a row of the market's lists (SearchViewListData: the rows show carserie + " " + carname). */
    static Map<String, Object> car(Map<String, Object> c) {
        Map<String, Object> row = new LinkedHashMap<>(ROW);
        row.putAll(rec("carid", c.get("car_id"), "carname", c.get("mode_name"),
                "carserie", c.get("series_name"), "brandid", c.get("brand_id"), "brandname", c.get("brand_name"),
                "brandimg", c.get("logo"), "seriesid", c.get("series_id"), "seriesname", c.get("series_name"),
                "modeid", c.get("mode_id"), "modename", c.get("mode_name"), "price", wan(num(c, "price")),
                "price_text", wan(num(c, "price")), "shoufu_price", wan(num(c, "dp")), "month_price", str(c, "mp"),
                "month_pay", str(c, "mp"), "mortgage_price", wan(num(c, "dp")), "carimg", c.get("img"),
                "carimg_src", c.get("img"), "carnotime", c.get("regist_date"), "mileage", str(c, "mileage") + "万",
                "cityname", c.get("city_name"), "is_person", c.get("is_person"),
                "is_support_video", str(c, "video").isEmpty() ? "0" : "1"));
        return row;
    }

    /** A page of the market list; offset, n_p and c_p are what the app sends for the next page. */
    private static Object searchView(Routes.Req r) {
        Routes.Req q = query(r);
        List<Map<String, Object>> all = CARS.select(q);
        List<Object> rows = CARS.rows(all, q);
        int next = Math.max(0, q.num("offset", 0)) + rows.size();
        return market(rec("list", rows, "total", String.valueOf(all.size()), "offset", String.valueOf(next),
                "n_p", String.valueOf(next / 20 + 1), "c_p", String.valueOf(Math.max(1, (next + 19) / 20)), "st", "1",
                "cartext", "为您找到" + all.size() + "辆车", "search_bsms", new ArrayList<Object>()));
    }

    private static Object count(Routes.Req r, String text) {
        int n = CARS.count(query(r));
        return market(rec("total", String.valueOf(n), "cartext", text + n + "辆车"));
    }

    /** A suggestion row (SearchTip). */
    private static Map<String, Object> tip(String word, Object total, Object title, Object question, Object answered) {
        return rec("keyword", word, "query", word, "total", total, "title", title, "question_id", question,
                "qa_status_bool", answered);
    }

    /**
     * Car suggestions: the brands and the series whose names hold the keyword (a series also by
     * its brand's name), each with its cars in the city; else the keyword itself when cars' names
     * hold it. None without cars.
     */
    private static Object tips(Routes.Req r) {
        String k = r.get("keyword").toLowerCase(Locale.ROOT);
        Routes.Req q = query(r.with("search_cityid", r.get("cityid"), "keyword", null, "query", null));
        List<Object> out = new ArrayList<>();
        List<Map<String, Object>> names = Records.rows("brands");
        names.addAll(Records.rows("series"));
        for (Map<String, Object> n : k.isEmpty() ? new ArrayList<Map<String, Object>>() : names) {
            String name = n.containsKey("series_name") ? str(n, "series_name") : str(n, "brand_name");
            int total = CARS.count(q.with("keyword", name));
            if (total > 0 && (name.toLowerCase(Locale.ROOT).contains(k) || str(n, "brand_name").contains(k))) {
                out.add(tip(name, String.valueOf(total), name, "", ""));
            }
        }
        int total = k.isEmpty() ? 0 : CARS.count(q.with("keyword", r.get("keyword")));
        if (out.isEmpty() && total > 0) {
            out.add(tip(r.get("keyword"), String.valueOf(total), r.get("keyword"), "", ""));
        }
        return market(out);
    }

    /** Shop suggestions: the shops whose names hold the keyword, with their cars on sale. */
    private static Object shopTips(Routes.Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> s : Records.rows("shops")) {
            if (!r.get("keyword").isEmpty() && str(s, "shop_name").contains(r.get("keyword"))) {
                Map<String, Object> t = tip(str(s, "shop_name"), String.valueOf(shopCars(s)), s.get("shop_name"), "", "");
                t.put("query", "");
                t.put("dealerid", s.get("shop_id"));
                out.add(t);
            }
        }
        return market(out);
    }

    private static long shopCars(Map<String, Object> shop) {
        return Records.rows("cars").stream().filter(c -> str(c, "shop_id").equals(str(shop, "shop_id"))).count();
    }

    /** Question suggestions: the questions whose titles hold the keyword. */
    private static Object questionTips(Routes.Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> qa : Records.rows("questions")) {
            if (!r.get("keyword").isEmpty() && str(qa, "title").contains(r.get("keyword"))) {
                out.add(tip("", "", qa.get("title"), qa.get("question_id"), qa.get("answered")));
            }
        }
        return market(out);
    }

    /** Hot keywords: the series with the most cars in the city, most first (the first coloured). */
    private static Object hotKeywords(Routes.Req r) {
        Routes.Req q = query(r.with("search_cityid", r.get("cityid")));
        List<Map<String, Object>> series = Records.rows("series");
        series.removeIf(s -> CARS.count(q.with("serieid", str(s, "series_id"))) == 0);
        series.sort((a, b) -> CARS.count(q.with("serieid", str(b, "series_id"))) - CARS.count(q.with("serieid", str(a, "series_id"))));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> s : series.subList(0, Math.min(8, series.size()))) {
            out.add(rec("title", s.get("series_name"), "type", "1", "is_color", out.isEmpty() ? "1" : "0", "ssInfo", "",
                    "param", rec("url", "", "brandid", s.get("brand_id"), "serieid", s.get("series_id"), "agemin", "",
                            "agemax", "", "mortgage", "", "source_tag", "")));
        }
        return market(out);
    }

    /** The cars of the ids sent (caridlist, comma-separated), in that order; unknown ids left out. */
    private static Object carsOfIds(Routes.Req r) {
        List<Object> list = new ArrayList<>();
        for (String id : r.get("caridlist").split(",")) {
            Map<String, Object> c = Records.find("cars", "car_id", id.trim());
            if (c != null) {
                list.add(car(c));
            }
        }
        return market(rec("list", list, "total", String.valueOf(list.size()), "offset", "", "n_p", "", "c_p", "",
                "st", "", "cartext", "", "search_bsms", new ArrayList<Object>()));
    }

    /** Every brand (hot: the four with the most cars). */
    private static List<Object> brands(boolean hot) {
        List<Map<String, Object>> brands = Records.rows("brands");
        if (hot) {
            Routes.Req all = new Routes.Req("", new TreeMap<String, String>());
            brands.sort((a, b) -> CARS.count(all.with("brandid", str(b, "brand_id"))) - CARS.count(all.with("brandid", str(a, "brand_id"))));
            brands = brands.subList(0, Math.min(4, brands.size()));
        }
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> b : brands) {
            out.add(rec("brandid", b.get("brand_id"), "brandname", b.get("brand_name"), "brandename", b.get("pinyin"),
                    "brandimg", b.get("logo"), "initial", b.get("letter")));
        }
        return out;
    }

    /**
     * A brand's series with their car counts in the city and their models by year (gearbox as
     * VechileModelActivity reads it: 1 自动, 2 手动).
     */
    private static Object series(Routes.Req r) {
        Routes.Req q = query(r.with("search_cityid", r.get("cityid")));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> s : Records.rows("series")) {
            if (!str(s, "brand_id").equals(r.get("brandid"))) {
                continue;
            }
            Map<String, List<Object>> years = new TreeMap<>(java.util.Collections.reverseOrder());
            LinkedHashSet<String> displacements = new LinkedHashSet<>();
            Map<String, Object> gearboxes = new TreeMap<>();
            String pic = "";
            for (Map<String, Object> m : Records.rows("models")) {
                if (str(m, "series_id").equals(str(s, "series_id"))) {
                    String gearbox = "自动".equals(str(m, "gearbox")) ? "1" : "2";
                    years.computeIfAbsent(str(m, "year") + "款", k -> new ArrayList<>()).add(rec("modelid", m.get("mode_id"),
                            "modelname", m.get("mode_name"), "gearbox", gearbox, "displacement", m.get("displacement")));
                    displacements.add(str(m, "displacement"));
                    gearboxes.put(gearbox, rec("value", gearbox, "name", m.get("gearbox")));
                    pic = pic.isEmpty() ? str(m, "img") : pic;
                }
            }
            List<Object> model = new ArrayList<>();
            years.forEach((year, list) -> model.add(rec("year", year, "modellist", list)));
            out.add(rec("serieid", s.get("series_id"), "seriename", s.get("series_name"), "series_type", "1", "head_pic", pic,
                    "counter", String.valueOf(CARS.count(q.with("serieid", str(s, "series_id")))), "model", model,
                    "displacement_list", new ArrayList<>(displacements), "gearbox_list", new ArrayList<>(gearboxes.values())));
        }
        return market(out);
    }

    private static Map<String, Object> city(Map<String, Object> c, String name) {
        return rec("cityid", c.get("city_id"), "cityname", name, "ename", c.get("ename"), "search_cityid", c.get("city_id"),
                "is_sell_car", c.get("is_u2_zz"), "provinceid", c.get("province_id"));
    }

    /**
     * The open cities (new or used cars); a city with sub-cities has isopen "1" and them in
     * subcity, after a first row "全部" for the city itself.
     */
    private static Object cities(Routes.Req r) {
        List<Object> out = new ArrayList<>();
        List<Map<String, Object>> all = Records.rows("cities");
        for (Map<String, Object> c : all) {
            if (!str(c, "parent_id").isEmpty() || !"1".equals(str(c, "is_zz")) && !"1".equals(str(c, "is_u2_zz"))) {
                continue;
            }
            List<Object> subs = new ArrayList<>();
            for (Map<String, Object> sub : all) {
                if (str(sub, "parent_id").equals(str(c, "city_id"))) {
                    subs.add(city(sub, str(sub, "city_name")));
                }
            }
            Map<String, Object> row = city(c, str(c, "city_name"));
            if (!subs.isEmpty()) {
                subs.add(0, city(c, "全部"));
                row.put("isopen", "1");
            }
            row.put("subcity", subs);
            out.add(row);
        }
        return market(out);
    }

    /** A car's answer by the carid sent; an unknown car: data null (the pages' "no such car"). */
    private static Object detail(Routes.Req r, java.util.function.Function<Map<String, Object>, Object> answer) {
        Map<String, Object> c = Records.find("cars", "car_id", r.get("carid"));
        return market(c == null ? null : answer.apply(c));
    }

    private static Map<String, Object> verifyRecord(Map<String, Object> c, String status, String time) {
        Map<String, Object> i = Records.find("inspectors", "inspector_id", c.get("inspector_id"));
        return rec("carstatus", status, "checkdatetime", String.format(Locale.ROOT, "%d-11-%02d%s", YEAR - 1,
                10 + (int) num(c, "car_id") % 18, time), "maseterpic", str(i, "head_img"),
                "mastername", str(i, "inspector_name"), "masterrole", str(i, "level_name"));
    }

    private static Map<String, Object> check(Map<String, Object> c, String status, String time) {
        return verifyRecord(c, status, " " + time);
    }

    private static int enquiries(String carId) {
        return (int) Records.rows("enquiries").stream().filter(e -> carId.equals(str(e, "car_id"))).count();
    }

    /**
     * An ask for the floor price: no code yet -> status 2 (the app asks for the SMS code); the
     * code 123456 -> status 3 and the ask is kept (the car's count of askers grows); another
     * code -> -1 with the message the app shows.
     */
    private static Object saveEnquiry(Routes.Req r) {
        if (!Records.has("cars", "car_id", r.get("carid"))) {
            return market(-1, "该车已下架", null);
        }
        if (r.get("smscode").isEmpty()) {
            return market(2, "请输入验证码", rec("status", 2, "data", ""));
        }
        if (!"123456".equals(r.get("smscode"))) {
            return market(-1, "验证码错误，请重新输入", null);
        }
        int id = 0;
        for (String e : Records.ids("enquiries")) {
            id = Math.max(id, Integer.parseInt(e));
        }
        Records.put("enquiries", rec("enquiry_id", String.valueOf(id + 1), "car_id", r.get("carid"), "mobile", r.get("mobile")));
        return market(2, "提交成功，顾问将尽快与您联系", rec("status", 3, "data", ""));
    }

    /** An inspector's profile with the counts of the cars passed and refused. */
    private static Object inspector(Routes.Req r) {
        Map<String, Object> i = Records.find("inspectors", "inspector_id", r.get("inspector_id"));
        if (i == null) {
            return market(null);
        }
        int pass = CHECKED.count(r.with("status", "1"));
        int refused = CHECKED.count(r.with("status", "-1"));
        return market(rec("head_img", i.get("head_img"), "inspector_name", i.get("inspector_name"),
                "total_nums_text", "累计检测" + (pass + refused) + "辆", "level_name", i.get("level_name"),
                "city_name", i.get("city_name"), "pass_nums", String.valueOf(pass), "refuse_nums", String.valueOf(refused)));
    }

    /** The other cars of the car's series, then of its brand (nearest in price first). */
    private static List<Map<String, Object>> similar(Map<String, Object> c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : Records.rows("cars")) {
            if (!str(x, "car_id").equals(str(c, "car_id")) && str(x, "brand_id").equals(str(c, "brand_id"))) {
                out.add(x);
            }
        }
        out.sort((a, b) -> Double.compare(
                (str(a, "series_id").equals(str(c, "series_id")) ? 0 : 1000) + Math.abs(num(a, "price") - num(c, "price")),
                (str(b, "series_id").equals(str(c, "series_id")) ? 0 : 1000) + Math.abs(num(b, "price") - num(c, "price"))));
        return out;
    }

    private static Object sameCars(Map<String, Object> c) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> x : similar(c)) {
            out.add(car(x));
        }
        return out;
    }

    private static String month(int back, String day) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -back);
        return String.format(Locale.ROOT, "%d.%02d.%s", cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, day);
    }

    private static String plain(double v) {
        return wan(v).replace("万", "");
    }

    /**
     * The price analysis (PriceAnalysisViewHolder): prices in 万 without the unit (the app adds
     * it), the similar cars sold in the last three months, x_data three month starts and y_data
     * six price levels from low to high ("yyyy.MM.dd" dates, as the chart parses them).
     */
    private static Object priceAnalysis(Map<String, Object> c) {
        List<Object> near = new ArrayList<>();
        double lo = num(c, "price");
        double hi = lo;
        List<Map<String, Object>> similar = similar(c);
        for (Map<String, Object> x : similar.subList(0, Math.min(3, similar.size()))) {
            near.add(rec("carid", x.get("car_id"), "carimg_src", x.get("img"), "carname", str(x, "series_name") + " "
                    + str(x, "mode_name"), "carnotime", x.get("regist_date"), "cityname", x.get("city_name"),
                    "mileage", str(x, "mileage") + "万公里", "price", plain(num(x, "price")), "saletime", month(near.size(), "15"),
                    "is_show_mode_label", str(x, "mode_id").equals(str(c, "mode_id")) ? 1 : 0));
            lo = Math.min(lo, num(x, "price"));
            hi = Math.max(hi, num(x, "price"));
        }
        lo = Math.floor(lo * 0.9);
        double step = Math.max(1, Math.ceil((hi * 1.1 - lo) / 5));
        List<Object> levels = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            levels.add(plain(lo + i * step));
        }
        return rec("current_price", plain(num(c, "price")), "current_price_b2c_min", plain(Math.round(num(c, "price") * 95) / 100.0),
                "current_price_b2c_max", plain(Math.round(num(c, "price") * 108) / 100.0), "near_data", near,
                "trading_record", rec("current_car", rec("carid", c.get("car_id"), "carname", str(c, "series_name") + " "
                                + str(c, "mode_name"), "price", wan(num(c, "price")), "mileage", str(c, "mileage") + "万公里",
                                "carnotime", c.get("regist_date"), "cityname", c.get("city_name"), "carimg_src", c.get("img"),
                                "saletime", ""), "sandian_carlist", near,
                        "x_data", Arrays.asList(month(2, "01"), month(1, "01"), month(0, "01")), "y_data", levels),
                "verify_record", verifyRecord(c, "已检测", ""));
    }

    /** A used car's detail page (CarDetailView). */
    private static Object carDetail(Map<String, Object> c) {
        String img = str(c, "img");
        boolean pic48 = "1".equals(str(c, "is_pic48"));
        boolean warranty = "5".equals(str(c, "quality_type"));
        boolean person = "1".equals(str(c, "is_person"));
        Map<String, Object> shop = Records.find("shops", "shop_id", c.get("shop_id"));
        List<Object> pics = new ArrayList<>();
        String[] names = {"左前45度", "正侧", "中控"};
        for (int i = 0; i < names.length; i++) {
            pics.add(rec("pic", img, "pic_src", img, "pic_src_big", img, "pic_src_small", img, "pic_desc", names[i],
                    "pic_type", pic48 && i == 2 ? "2" : "1", "picLoaction", i, "pic_tag_list", new ArrayList<Object>()));
        }
        List<Object> program = new ArrayList<>();
        for (Map<String, Object> w : Records.rows("warranty")) {
            program.add(w.get("title"));
        }
        Map<String, Object> d = rec("carid", c.get("car_id"), "carname", str(c, "series_name") + " " + str(c, "mode_name"),
                "brandid", c.get("brand_id"), "brandname", c.get("brand_name"), "serialid", c.get("series_id"),
                "serialname", c.get("series_name"), "modeid", c.get("mode_id"), "modename", c.get("mode_name"),
                "price", wan(num(c, "price")), "mileage", str(c, "mileage") + "万公里", "regist_date", c.get("regist_date"),
                "regist_date_text", str(c, "regist_date").replace("-", "年") + "月", "car_age", (YEAR - (int) num(c, "year")) + "年",
                "status", "1", "status_show", "在售", "cityename", c.get("ename"), "cityname", c.get("city_name"),
                "pic_list", pics, "is_pic48", c.get("is_pic48"), "is_to_move_in", 0, "is_verify_record_show", 1,
                "verify_record", verifyRecord(c, "已检测", ""),
                "quality_auth", warranty ? rec("type", "5", "title", "优信认证", "desc", "查看保障", "content", "259项专业检测",
                        "quality_program", program, "yxrz_text2", "优信认证车辆享受以下保障", "title_href", "")
                        : rec("type", "1", "title", "车况检测", "desc", "查看报告", "content", "259项专业检测"),
                "accident_status", c.get("accident_status"), "is_show_car_detection", 1, "is_show_maintenance", 1,
                "is_gouchezhushou", 0, "is_make_appointment", 1, "is_show_ask_price", 1, "is_show_online_chat", 0,
                "is_show_price_analysis", 1, "is_show_tester_data", 0, "is_show_zxck_button", 0, "im_user_type", 0,
                "im_username", "",
                "mobile", seller(c), "mobile_type", "1",
                "person_data", rec("tel", person ? str(c, "tel") : "", "contact_name", person ? "王先生" : "",
                        "address", person ? c.get("city_name") : ""),
                "dealer_data", rec("dealerid", str(shop, "shop_id"), "dealername", str(shop, "shop_name"), "tel", str(shop, "tel"),
                        "address", str(shop, "address"), "is_authentication", shop == null ? "0" : "1",
                        "dealertype_show", shop == null ? "" : "认证商家", "on_sale_num", String.valueOf(shop == null ? 0 : shopCars(shop)),
                        "comment_num", str(shop, "comment_num"), "degree", str(shop, "degree"), "can_comment", false,
                        "map_static", "", "map_web", "", "service_status", "1", "is_authentication_show", shop == null ? "0" : "1"),
                "report_data", rec("key_flaws", null, "report_desc", "无重大事故，无泡水火烧",
                        "key_items", new ArrayList<Object>(), "key_items_tips", "", "key_detail_items", new ArrayList<Object>()),
                "custom_configs", Arrays.asList(rec("configname", "倒车影像", "icon", "${server}/img/icon.png", "url", ""),
                        rec("configname", "天窗", "icon", "${server}/img/icon.png", "url", "")),
                "vin", "LBV5S3102ESJ0" + str(c, "car_id").substring(1), "engine_num", "N20B" + c.get("car_id"),
                "vehicle_license_pic", "", "shoufu_price", wan(num(c, "dp")), "month_price", str(c, "mp"), "mortgage", "1",
                "mortgage_price", wan(num(c, "dp")), "displacement", c.get("displacement"),
                "engine_type", FUELS[(int) num(c, "fuel")], "discharge_lever_show", EMISSIONS[(int) num(c, "emission")],
                "examine_expiredate", (YEAR + 1) + "-06", "compulsory_insurance", (YEAR + 1) + "-05", "favorite_num", "23",
                "publish_time", c.get("listed"), "half_status", "0", "car_source", person ? 2 : 1,
                "desc", person ? "个人一手车，按时保养。" : "一手车，按时保养，车况良好。", "qipao_show", 0, "qipao_interval", 0,
                "video_list", str(c, "video").isEmpty() ? new ArrayList<Object>()
                        : Arrays.asList(rec("video_type", "1", "video_url", c.get("video"))), "video_title", rec("1", "视频"));
        if (pic48) {
            d.put("pic48_title", rec("1", "外观", "2", "内饰"));
        }
        return d;
    }
}
