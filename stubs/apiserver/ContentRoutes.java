// Stand-in server (see ApiServer): the other paths of the content app (dbm/user, msg, show, feed, comment, u2, live,
// upload, special ...), envelope Routes.zz(..) (dbm/u2/*: Routes.market(..)), answered from the records.
// The signed-in user is the account (one a mobile, whichever log-in made it) whose token "tk_" + mobile the app sends;
// without one the app is the guest (user 0); a token of no account gets the app's 1101 (its login has ended). What
// the app posts (follows, likes, comments, shows, danmus, profile, settings, interests, garage, reservations, uploads,
// deletions) changes the records, and later reads answer from them.
package apiserver;

import static apiserver.Records.num;
import static apiserver.Records.rec;
import static apiserver.Records.str;
import static apiserver.Routes.market;
import static apiserver.Routes.wan;
import static apiserver.Routes.zz;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

/**
 * Answers the content app's paths: register binds each one to a handler that reads the request
 * through Routes.Req, looks up and joins records with Records, and wraps the result in zz, or
 * market for dbm/u2. me finds the caller by comparing the token sent with "tk_" plus each
 * account's mobile (or id); a write calls me(r, true), whose Routes.Refused carries the 1101
 * envelope out as the answer. Writes change the stored record from raw and keep it with
 * Records.put. toggle adds or removes one value of a list field, and nextId gives one above the
 * largest id or the floor. The warranty route reuses whatever handler is under
 * /car_detail/get_car_detail_icon_content when register runs.
 */
final class ContentRoutes {

    /** The code the login step answers for a wrong code; the one code that logs in (no SMS is sent). */
    static final String CODE = "123456";
    private static final String H5 = "${server}/dbm/h5/";
    private static final String[] COUNTRIES = {"", "宝马 奥迪 大众", "丰田 本田 日产"};

    // ---------------------------------------------------------------- used-car market (dbm/u2/*)

    /** Every filter the market's list and count send (CarFilterUtils, MarketFragment); "0" is no limit. */
    static final Routes.ListSpec U2 = Routes.list("cars")
            .where("brandid", (c, v) -> any(v) || Arrays.asList(v.split(",")).contains(str(c, "brand_id")))
            .where("serieid", (c, v) -> any(v) || Arrays.asList(v.split(",")).contains(str(c, "series_id")))
            .where("pricemin", (c, v) -> num(c, "price") >= number(v))
            .where("pricemax", (c, v) -> any(v) || num(c, "price") < number(v))
            .where("agemin", (c, v) -> age(c) >= number(v))
            .where("agemax", (c, v) -> any(v) || age(c) <= number(v))
            .where("mileagemin", (c, v) -> num(c, "mileage") >= number(v))
            .where("mileagemax", (c, v) -> any(v) || num(c, "mileage") < number(v))
            .where("displacementmin", (c, v) -> litres(c) >= number(v))
            .where("displacementmax", (c, v) -> any(v) || litres(c) <= number(v))
            .where("category", (c, v) -> any(v) || category(c).contains(v))
            .where("gearbox", (c, v) -> any(v) || ("1".equals(v) ? "手动" : "2".equals(v) ? "自动" : "").equals(str(c, "gearbox")))
            .where("color", (c, v) -> any(v) || v.equals(str(c, "color")))
            .where("country", (c, v) -> any(v) || number(v) < COUNTRIES.length
                    && Arrays.asList(COUNTRIES[(int) number(v)].split(" ")).contains(str(c, "brand_name")))
            .where("fueltype", (c, v) -> any(v) || v.equals(str(c, "fuel")))
            .where("seatnum", (c, v) -> any(v) || v.equals(str(c, "seats")))
            .where("mortgage", (c, v) -> !"1".equals(v) || num(c, "dp") > 0)
            .where("quality_query_type", (c, v) -> v.equals(str(c, "quality_type")))
            .where("onlyperson", (c, v) -> !"1".equals(v) || "1".equals(str(c, "is_person")))
            .where("source_tag", (c, v) -> v.equals(str(c, "source_tag")))
            .keyword("keyword", "brand_name", "series_name", "mode_name")
            .keyword("query", "brand_name", "series_name", "mode_name")
            .where("search_cityid", (c, v) -> any(v) || v.equals(str(c, "city_id")) || v.equals(str(c, "parent_id")))
            .where("provinceid", (c, v) -> any(v) || v.equals(str(c, "province_id")))
            .where("areaid", (c, v) -> any(v) || v.equals(str(c, "area_id")))
            .sort("orderby").by("1", "-price").by("2", "price").by("3", "mileage").by("4", "-year").by("7", "-car_id")
            .offset("offset", "size", 20).row(ContentRoutes::u2Car);

    /** The request as the list reads it: a province (provinceid) counts only when no city is sent (search_cityid). */
    private static Routes.Req u2(Routes.Req r) {
        return r.get("search_cityid").isEmpty() || any(r.get("search_cityid")) ? r : r.with("provinceid", null);
    }

    private static boolean any(String v) {
        return "0".equals(v);
    }

    private static double age(Map<String, Object> c) {
        return Calendar.getInstance().get(Calendar.YEAR) - num(c, "year");
    }

    private static double litres(Map<String, Object> c) {
        return number(str(c, "displacement").replaceAll("[^0-9.]", ""));
    }

    /** A number sent (0 when it is none). */
    private static double number(String v) {
        return Records.num(rec("v", v), "v");
    }

    /** The content app's body-type code (FilterOptions) of each records' category (the market's 0-11, its index). */
    private static final String[] CATEGORIES = {"0", "1", "2", "3", "5", "6", "11", "10", "8", "12", "13", "4"};

    /** A car's body types: its own category's code, and 7 (轿车) for a saloon (categories 1-6, 微型车 to 豪华车). */
    private static List<String> category(Map<String, Object> c) {
        int k = (int) num(c, "category");
        return Arrays.asList(CATEGORIES[k], k >= 1 && k <= 6 ? "7" : "");
    }

    /** A used car as a market row (SearchViewListData). */
    static Map<String, Object> u2Car(Map<String, Object> c) {
        return rec("carid", c.get("car_id"), "carname", str(c, "series_name") + " " + str(c, "mode_name"),
                "carserie", c.get("series_name"), "brandid", c.get("brand_id"), "brandname", c.get("brand_name"),
                "brandimg", c.get("logo"), "seriesid", c.get("series_id"), "seriesname", c.get("series_name"),
                "modeid", c.get("mode_id"), "modename", c.get("mode_name"), "price", wan(num(c, "price")),
                "price_text", wan(num(c, "price")), "shoufu_price", wan(num(c, "dp")), "month_price", str(c, "mp"),
                "month_pay", str(c, "mp"), "mortgage", "1", "mortgage_price", wan(num(c, "dp")), "carimg", c.get("img"),
                "carimg_src", c.get("img"), "carnotime", c.get("regist_date"), "mileage", str(c, "mileage"),
                "cityname", c.get("city_name"), "status", "1", "is_support_video", str(c, "video").isEmpty() ? "0" : "1",
                "car_condition_tag", new ArrayList<Object>());
    }

    private static Object u2List(Routes.Req req) {
        Routes.Req r = u2(req);
        List<Map<String, Object>> all = U2.select(r);
        List<Object> rows = U2.rows(all, r);
        int next = Math.max(0, r.num("offset", 0)) + rows.size();
        return market(rec("list", rows, "total", String.valueOf(all.size()), "local_total", String.valueOf(all.size()),
                "offset", String.valueOf(next), "n_p", "1", "c_p", "1", "st", "0", "cartext", "为您找到" + all.size() + "辆车",
                "search_bsms", new ArrayList<Object>(), "search_recommend", new ArrayList<Object>(),
                "recommended_mortgage_list", new ArrayList<Object>()));
    }

    /** Suggestions for typed words: the brands, then the series whose names hold them (or are held in them), else the words. */
    private static Object u2Tips(Routes.Req req) {
        Routes.Req r = u2(req);
        String q = r.get("keyword");
        List<Object> tips = new ArrayList<>();
        if (q.isEmpty()) {
            return market(tips);
        }
        for (String kind : new String[] {"brands", "series"}) {
            String field = kind.equals("brands") ? "brand_name" : "series_name";
            for (Map<String, Object> x : Records.rows(kind)) {
                String name = str(x, field);
                if (name.contains(q) || q.contains(name)) {
                    tips.add(tip(name, U2.count(r.with("keyword", name))));
                }
            }
        }
        if (tips.isEmpty()) {
            tips.add(tip(q, U2.count(r)));
        }
        return market(tips);
    }

    private static Map<String, Object> tip(String word, int total) {
        return rec("keyword", word, "query", word, "total", String.valueOf(total), "title", word, "dealerid", "",
                "question_id", "", "qa_status_bool", "");
    }

    /** Brands by letter (brand/list), or the brands with the most cars first (brand/hot: four). */
    private static Object u2Brands(boolean hot) {
        List<Map<String, Object>> brands = Records.rows("brands");
        Map<String, List<Object>> byLetter = new TreeMap<>();
        List<Map<String, Object>> cars = Records.rows("cars");
        brands.sort((a, b) -> hot ? Long.compare(count(cars, "brand_id", b), count(cars, "brand_id", a))
                : str(a, "pinyin").compareTo(str(b, "pinyin")));
        List<Object> top = new ArrayList<>();
        for (Map<String, Object> b : brands) {
            Map<String, Object> row = rec("brandid", b.get("brand_id"), "brandname", b.get("brand_name"),
                    "brandename", b.get("pinyin"), "brandimg", b.get("logo"));
            byLetter.computeIfAbsent(str(b, "letter"), k -> new ArrayList<>()).add(row);
            if (top.size() < 4) {
                top.add(row);
            }
        }
        return market(hot ? top : byLetter);
    }

    private static long count(List<Map<String, Object>> rows, String field, Map<String, Object> of) {
        return rows.stream().filter(x -> str(x, field).equals(str(of, field))).count();
    }

    /** A brand's series with their car counts (brand/series). */
    private static Object u2Series(Routes.Req r) {
        Map<String, Object> b = Records.find("brands", "brand_id", r.get("brandid"));
        List<Object> groups = new ArrayList<>();
        if (b != null) {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> s : Records.rows("series")) {
                if (str(s, "brand_id").equals(r.get("brandid"))) {
                    List<Map<String, Object>> of = U2.select(new Routes.Req(r.path, new TreeMap<>(
                            Collections.singletonMap("serieid", str(s, "series_id")))));
                    list.add(rec("serieid", s.get("series_id"), "seriename", s.get("series_name"), "series_type", "1",
                            "counter", String.valueOf(of.size()), "head_pic", of.isEmpty() ? "" : of.get(0).get("img"),
                            "model", new ArrayList<Object>(), "displacement_list", new ArrayList<Object>(),
                            "gearbox_list", new ArrayList<Object>()));
                }
            }
            groups.add(rec("makename", b.get("brand_name"), "serielist", list));
        }
        return market(rec("serie", groups));
    }

    /** The market's cities by letter: those with cars of either kind; a city's sub-cities go under it. */
    private static Object u2Cities(Routes.Req r) {
        Map<String, List<Object>> out = new TreeMap<>();
        List<Map<String, Object>> cities = Records.rows("cities");
        for (Map<String, Object> c : cities) {
            if (!str(c, "parent_id").isEmpty() || !"1".equals(str(c, "is_zz")) && !"1".equals(str(c, "is_u2_zz"))) {
                continue;
            }
            List<Object> subs = new ArrayList<>();
            for (Map<String, Object> s : cities) {
                if (str(s, "parent_id").equals(str(c, "city_id"))) {
                    subs.add(city(s, new ArrayList<>()));
                }
            }
            out.computeIfAbsent(str(c, "letter"), k -> new ArrayList<>()).add(city(c, subs));
        }
        return market(out);
    }

    private static Map<String, Object> city(Map<String, Object> c, List<Object> subs) {
        return rec("cityid", c.get("city_id"), "cityname", c.get("city_name"), "ename", c.get("ename"),
                "search_cityid", c.get("city_id"), "is_half", "0", "shed_num", "0", "is_sell_car", str(c, "is_u2_zz"),
                "areaid", "0", "provinceid", c.get("province_id"), "zhigou", "0", "is_host_area", "0", "isopen", "1",
                "showCityName", c.get("city_name"), "subcity", subs);
    }

    /** The market's own detail page of the car sent (MarketRoutes: pictures by group, seller, warranty), or null. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> marketDetail(Routes.Req r) {
        return (Map<String, Object>) ((Map<String, Object>) Routes.ROUTES.get("/car_detail_new/view").answer(r)).get("data");
    }

    /** The seller's phone: a private seller's (car_source 2), else its shop's. */
    @SuppressWarnings("unchecked")
    private static Object tel(Map<String, Object> m) {
        return ((Map<String, Object>) m.get(Integer.valueOf(2).equals(m.get("car_source")) ? "person_data" : "dealer_data")).get("tel");
    }

    /**
     * A used car's detail page; an unknown car gets the market's -1. Its pictures, 48-picture groups and seller are the
     * market's; a warranted car's report has an icon an item of records/warranty (iconid 1-n: the n-th icon opens item n).
     */
    private static Object u2Detail(Routes.Req r) {
        Map<String, Object> c = Records.find("cars", "car_id", r.get("carid"));
        if (c == null) {
            return market(-1, "车辆不存在或已下架", null);
        }
        Map<String, Object> m = marketDetail(r);
        List<String> icons = Collections.nCopies(Records.all("warranty").size(), "${server}/img/icon.png");
        boolean warranted = "5".equals(str(c, "quality_type"));
        return market(rec("carid", c.get("car_id"), "carname", str(c, "series_name") + " " + str(c, "mode_name"),
                "brandid", c.get("brand_id"), "brandname", c.get("brand_name"), "serialid", c.get("series_id"),
                "serialname", c.get("series_name"), "modeid", c.get("mode_id"), "modename", c.get("mode_name"),
                "price", wan(num(c, "price")), "mileage", str(c, "mileage") + "万公里", "regist_date", c.get("regist_date"),
                "status", "1", "cityname", c.get("city_name"), "pic_list", m.get("pic_list"), "is_pic48", str(c, "is_pic48"),
                "pic48_title", m.get("pic48_title"), "accident_status", str(c, "accident_status"),
                "quality_auth", rec("type", warranted ? "5" : "1", "title", warranted ? "质保车" : "车况检测",
                        "desc", "查看报告", "content", warranted ? "一年两万公里质保" : "259项专业检测",
                        "subtitle", warranted ? icons.size() + "项保障" : "", "center_yxrz_icons", warranted ? icons : null),
                "dealer_data", m.get("dealer_data"), "person_data", m.get("person_data"),
                "custom_configs", Arrays.asList(rec("configname", "倒车影像", "icon", "${server}/img/icon.png", "url", "")),
                "shoufu_price", wan(num(c, "dp")), "month_price", str(c, "mp"), "mortgage", "1",
                "mortgage_price", wan(num(c, "dp")), "displacement", c.get("displacement"), "price_new", wan(num(c, "gp")),
                "publish_time", c.get("regist_date"), "car_source", m.get("car_source"), "is_latest", -2, "transfer", 0,
                "transfer_count", "1", "transfer_count_show", "1次过户", "transfer_count_show_type", "1",
                "newcar_config", rec("fld_makename", c.get("brand_name")), "mobile", tel(m), "mobile_type", "0",
                "video_list", str(c, "video").isEmpty() ? new ArrayList<Object>() : Arrays.asList(c.get("video")),
                "jinrong_carid", c.get("car_id")));
    }

    /** Cars of the same brand as the car asked for (itself left out). */
    private static Object u2Same(Routes.Req r) {
        Map<String, Object> c = Records.find("cars", "car_id", r.get("carid"));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> x : Records.rows("cars")) {
            if (c != null && out.size() < 6 && str(x, "brand_id").equals(str(c, "brand_id")) && !x.get("car_id").equals(c.get("car_id"))) {
                out.add(u2Car(x));
            }
        }
        return market(out);
    }

    /** A car's down payment (mortgage_price / price); its seller's phone; a free call back to the phone sent. */
    private static Object u2Car(Routes.Req r, String what) {
        Map<String, Object> c = Records.find("cars", "car_id", r.get("carid"));
        if (c == null) {
            return market(-1, "车辆不存在或已下架", null);
        }
        if ("phone".equals(what)) {
            return market(tel(marketDetail(r)));
        }
        if ("call".equals(what)) {
            // a mobile or a fixed line, as the app's own check (PhoneNumberUtils) lets through
            String phone = r.get("client_phone").replaceAll("\\s", "");
            return phone.isEmpty() ? market(-1, "请输入手机号", null) : !phone.replace("-", "").matches("1\\d{10}")
                    && !phone.matches("0\\d{2,3}-?\\d{7,8}|[48]00-?\\d{3}-?\\d{4}")
                    ? market(-1, "请输入正确的手机号", null) : market(2, "已为您转接，请注意接听来电", "");
        }
        return market(rec("mortgage_price", wan(num(c, "dp"))));
    }

    // ---------------------------------------------------------------- users and accounts

    /** The signed-in account (the token its log-in gave), or the guest (user 0) when no token is sent; else the app's 1101. */
    static Map<String, Object> me(Routes.Req r) {
        return me(r, false);
    }

    /** As me(r); for a write of the account (write true) no token at all is refused too: the guest keeps nothing. */
    static Map<String, Object> me(Routes.Req r, boolean write) {
        for (Map<String, Object> u : Records.all("users")) {
            if (!"0".equals(str(u, "user_id")) && r.get("token").equals(token(u))) {
                return u;
            }
        }
        if (write || !r.get("token").isEmpty()) {
            throw new Routes.Refused(zz(1101, "登录已失效，请重新登录", null));
        }
        return raw("users", "user_id", "0");
    }

    /** "tk_" + the mobile (an account of a third party's log-in: + its id). */
    private static String token(Map<String, Object> u) {
        return "tk_" + (str(u, "mobile").isEmpty() ? str(u, "user_id") : str(u, "mobile"));
    }

    /** A record as stored (not joined), to change and keep with Records.put. */
    static Map<String, Object> raw(String kind, String field, Object value) {
        for (Map<String, Object> x : Records.all(kind)) {
            if (String.valueOf(value).equals(str(x, field))) {
                return x;
            }
        }
        return null;
    }

    /** An account by id (joined: its car's brand and series), or null. */
    private static Map<String, Object> user(String id) {
        return Records.find("users", "user_id", id);
    }

    /** A list field of a record as strings ([] when absent). */
    @SuppressWarnings("unchecked")
    static List<String> list(Map<String, Object> x, String field) {
        List<String> out = new ArrayList<>();
        Object v = x == null ? null : x.get(field);
        if (v instanceof List) {
            for (Object o : (List<Object>) v) {
                out.add(String.valueOf(o));
            }
        }
        return out;
    }

    /** The record with a list field's value added (add) or taken out, kept. */
    private static Map<String, Object> toggle(String kind, Map<String, Object> x, String field, String value, boolean add) {
        List<String> l = list(x, field);
        l.remove(value);
        if (add) {
            l.add(value);
        }
        x.put(field, l);
        Records.put(kind, x);
        return x;
    }

    private static int nextId(String kind, String field, int from) {
        int max = from;
        for (Map<String, Object> x : Records.all(kind)) {
            max = Math.max(max, (int) num(x, field));
        }
        return max + 1;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date());
    }

    private static Map<String, Object> brief(Map<String, Object> u) {
        return rec("user_id", str(u, "user_id"), "nickname", str(u, "nickname"), "avatar", str(u, "avatar"), "vip", str(u, "vip"));
    }

    private static boolean follows(Map<String, Object> fan, Object userId) {
        return list(fan, "follows").contains(String.valueOf(userId));
    }

    private static List<Map<String, Object>> fansOf(String userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> u : Records.rows("users")) {
            if (follows(u, userId)) {
                out.add(u);
            }
        }
        return out;
    }

    /** Send code: any mobile of 11 digits (the app's own check) gets one; no SMS goes out, the code is CODE. */
    private static Object sendCode(Routes.Req r) {
        return r.get("mobile").matches("\\d{11}") ? zz("") : zz(1001, "请输入正确的手机号", null);
    }

    /** Log-in by mobile and code: CODE logs in, a mobile not seen before becomes a new user. */
    private static Object login(Routes.Req r) {
        String mobile = r.get("mobile");
        if (!mobile.matches("\\d{11}")) {
            return zz(1001, "请输入正确的手机号", null);
        }
        if (!CODE.equals(r.get("code"))) {
            return zz(1002, "验证码错误，请重新输入", null);
        }
        Map<String, Object> u = raw("users", "mobile", mobile);
        boolean isNew = u == null;
        if (isNew) {
            u = newUser(mobile, "", "");
        }
        return loggedIn(u, isNew, 1);
    }

    /**
     * A new account, kept (either log-in makes it: ShellRoutes.login too); with no name or picture of its own, 车友 and the
     * mobile's last four digits (else its id) and the stock avatar.
     */
    static Map<String, Object> newUser(String mobile, String nickname, String avatar) {
        String id = String.valueOf(nextId("users", "user_id", 10000));
        String name = nickname.isEmpty() ? "车友" + (mobile.isEmpty() ? id : mobile.substring(7)) : nickname;
        Map<String, Object> u = rec("user_id", id, "mobile", mobile, "nickname", name, "gender", "1",
                "avatar", avatar.isEmpty() ? "${server}/img/avatar.png" : avatar, "vip", "0", "follows", new ArrayList<Object>());
        Records.put("users", u);
        return u;
    }

    private static Object loggedIn(Map<String, Object> u, boolean isNew, int type) {
        return zz(rec("token", token(u), "html_token", token(u).replace("tk_", "h5_"), "type", type, "new_user", isNew,
                "mobile", str(u, "mobile"), "onboard", "0", "user_data", rec("user_id", str(u, "user_id"),
                        "nickname", str(u, "nickname"), "avatar", str(u, "avatar"), "gender", str(u, "gender"),
                        "mobile", str(u, "mobile"))));
    }

    /** Log-in with a third party: "info" (its profile as JSON, with openid or uid) names the account; new ones are made. */
    private static Object loginThird(Routes.Req r) {
        JsonObject info;
        try {
            info = new JsonParser().parse(r.get("info")).getAsJsonObject();
        } catch (RuntimeException e) {
            return zz(1, "登录失败", null);
        }
        String id = r.get("third_channel") + ":" + (info.has("openid") ? info.get("openid").getAsString()
                : info.has("uid") ? info.get("uid").getAsString() : info.toString());
        Map<String, Object> u = raw("users", "third", id);
        boolean isNew = u == null;
        if (isNew) {
            u = newUser("", info.has("nickname") ? info.get("nickname").getAsString() : "",
                    info.has("headimgurl") ? info.get("headimgurl").getAsString() : "");
            u.put("third", id);
            Records.put("users", u);
        }
        return loggedIn(u, isNew, 2);
    }

    /** A profile (user/info): the user sent, or the signed-in one; with counts and the shows posted, liked and viewed. */
    private static Object userInfo(Routes.Req r) {
        Map<String, Object> me = me(r);
        Map<String, Object> u = user(r.get("user_id").isEmpty() ? str(me, "user_id") : r.get("user_id"));
        if (u == null) {
            return zz(2101, "用户不存在", null);
        }
        return zz(profile(u, me));
    }

    private static Map<String, Object> profile(Map<String, Object> u, Map<String, Object> me) {
        String id = str(u, "user_id");
        List<Map<String, Object>> posted = shows(s -> id.equals(str(s, "user_id")));
        List<Map<String, Object>> liked = shows(s -> list(s, "liked_by").contains(id));
        List<Map<String, Object>> viewed = new ArrayList<>();
        for (String v : list(u, "viewed")) {
            Map<String, Object> s = Records.find("shows", "show_id", v);
            if (s != null) {
                viewed.add(0, s);
            }
        }
        int likes = 0;
        for (Map<String, Object> s : posted) {
            likes += list(s, "liked_by").size();
        }
        return rec("user_id", id, "nickname", str(u, "nickname"), "gender", str(u, "gender"), "avatar", str(u, "avatar"),
                "bg_pic", str(u, "bg_pic"), "vip", str(u, "vip"), "follow_count", String.valueOf(list(u, "follows").size()),
                "fans_count", String.valueOf(fansOf(id).size()), "follow_car_count", String.valueOf(list(u, "series_follows").size()),
                "like_count", String.valueOf(likes), "brand", str(u, "brand_name"), "series", str(u, "series_name"),
                "brand_id", str(u, "brand_id"), "series_id", str(u, "series_id"), "mode_id", str(u, "mode_id"),
                "mode", str(u, "mode_name"), "follow", follows(me, id), "show_count", String.valueOf(posted.size()),
                "viewed_count", String.valueOf(viewed.size()), "show_list", brieflyShows(posted),
                "like_list", brieflyShows(liked), "viewed_list", brieflyShows(viewed));
    }

    private static List<Object> brieflyShows(List<Map<String, Object>> shows) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> s : shows) {
            out.add(rec("show_id", s.get("show_id"), "show_type", s.get("type"), "type", 0, "pic_url", first(s), "title", title(s)));
        }
        return out;
    }

    /** Profile edits: the fields sent (nickname, gender, avatar, bg_pic, brand_id, series_id, mode_id) are kept. */
    private static Object updateInfo(Routes.Req r) {
        Map<String, Object> u = me(r, true);
        for (String f : new String[] {"nickname", "gender", "avatar", "bg_pic", "brand_id", "series_id", "mode_id"}) {
            if (r.params.containsKey(f)) {
                u.put(f, r.get(f));
            }
        }
        Records.put("users", u);
        return zz(profile(user(str(u, "user_id")), u));
    }

    /** Follow (type 1) or unfollow (0) a user; the user followed hears of it (a message of type 3). */
    private static Object follow(Routes.Req r) {
        Map<String, Object> me = me(r, true);
        String id = r.get("user_id");
        if (user(id) == null) {
            return zz(2101, "用户不存在", null);
        }
        boolean on = "1".equals(r.get("type"));
        if (on && !follows(me, id)) {
            notify(id, "3", str(me, "user_id"), "关注了你", "", "");
        }
        toggle("users", me, "follows", id, on);
        return zz(rec("user_id", id, "type", r.get("type")));
    }

    /**
     * A user's attention list (user_id, or the signed-in user): type 0 the people followed, 1 the fans,
     * 2 the series followed, 3 the topics followed; page and size.
     */
    private static Object attention(Routes.Req r) {
        Map<String, Object> me = me(r);
        Map<String, Object> u = user(r.get("user_id").isEmpty() ? str(me, "user_id") : r.get("user_id"));
        if (u == null) {
            return zz(2101, "用户不存在", null);
        }
        List<Object> rows = new ArrayList<>();
        String type = r.get("type");
        if ("2".equals(type)) {
            for (String s : list(u, "series_follows")) {
                Map<String, Object> x = Records.find("series", "series_id", s);
                Map<String, Object> m = Records.find("models", "series_id", s);
                rows.add(rec("series_id", s, "series_name", str(x, "series_name"), "brand_id", str(x, "brand_id"),
                        "image", str(m, "img"), "follow", "1"));
            }
        } else if ("3".equals(type)) {
            for (String t : list(u, "tags")) {
                Map<String, Object> x = Records.find("tags", "tag_id", t);
                rows.add(rec("tag_id", t, "tag_name", str(x, "text"), "image", str(x, "pic"),
                        "follow", list(me, "tags").contains(t) ? "1" : "0"));
            }
        } else {
            List<Map<String, Object>> people = new ArrayList<>();
            if ("1".equals(type)) {
                people = fansOf(str(u, "user_id"));
            } else {
                for (String f : list(u, "follows")) {
                    if (user(f) != null) {
                        people.add(user(f));
                    }
                }
            }
            for (Map<String, Object> p : people) {
                rows.add(rec("user_id", str(p, "user_id"), "nickname", str(p, "nickname"), "avatar", str(p, "avatar"),
                        "follow", follows(me, p.get("user_id")) ? "1" : "0",
                        "is_followed", follows(p, me.get("user_id")) ? "1" : "0"));
            }
        }
        return zz(page(rows, r.num("page", 1), r.num("size", 20)));
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = (Math.max(1, page) - 1) * Math.max(1, size);
        return new ArrayList<>(all.subList(Math.min(all.size(), from), Math.min(all.size(), from + Math.max(1, size))));
    }

    /** People to follow: accounts with a reason to be suggested that the signed-in user does not follow yet. */
    private static Object recommendFriends(Routes.Req r) {
        Map<String, Object> me = me(r);
        List<Object> out = new ArrayList<>();
        int contacts = 0;
        for (Map<String, Object> u : Records.rows("users")) {
            if (!str(u, "reason").isEmpty() && !follows(me, u.get("user_id")) && !u.get("user_id").equals(me.get("user_id"))) {
                out.add(rec("user_id", u.get("user_id"), "nickname", u.get("nickname"), "avatar", u.get("avatar"),
                        "reason", u.get("reason"), "vip", str(u, "vip")));
                contacts += str(u, "reason").contains("通讯录") ? 1 : 0;
            }
        }
        return zz(rec("total_address_num", String.valueOf(contacts), "list", out));
    }

    /** The topics to pick, with those the signed-in user picked. */
    private static Object interests(Routes.Req r) {
        List<String> picked = Arrays.asList(str(me(r), "interests").split(","));
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> t : Records.rows("interests")) {
            rows.add(rec("id", t.get("id"), "name", t.get("name"), "isSelect", picked.contains(str(t, "id")) ? 1 : 0));
        }
        return zz(rec("title", "请选择您感兴趣的话题", "text", "选择后为您推荐相关内容", "data", rows));
    }

    /** What the signed-in user keeps about itself: interests (ids), contacts, push id. */
    private static Object keep(Routes.Req r, String field, String value) {
        Map<String, Object> u = me(r, true);
        u.put(field, value);
        Records.put("users", u);
        return zz("");
    }

    private static Object pushParams(Routes.Req r) {
        Map<String, Object> u = me(r);
        return zz(rec("system_nodify", push(u, "system_nodify"), "commnet_nodify", push(u, "commnet_nodify"),
                "follow_nodify", push(u, "follow_nodify")));
    }

    private static String push(Map<String, Object> u, String f) {
        return str(u, f).isEmpty() ? ("follow_nodify".equals(f) ? "0" : "1") : str(u, f);
    }

    private static Object pushParamsSave(Routes.Req r) {
        Map<String, Object> u = me(r, true);
        try {
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(r.get("params")).getAsJsonObject().entrySet()) {
                u.put(e.getKey(), e.getValue().getAsString());
            }
        } catch (RuntimeException e) {
            return zz(1, "参数错误", null);
        }
        Records.put("users", u);
        return zz("");
    }

    // ---------------------------------------------------------------- garage

    private static Map<String, Object> garageRow(Map<String, Object> g) {
        return rec("rel_id", g.get("rel_id"), "type", str(g, "type"), "brand_id", str(g, "brand_id"), "brand_name", str(g, "brand_name"),
                "series_id", str(g, "series_id"), "series_name", str(g, "series_name"), "mode_id", str(g, "mode_id"),
                "mode_name", str(g, "mode_name"), "pic_url", str(g, "pic_url"), "status", (int) num(g, "status"), "msg", str(g, "msg"));
    }

    private static List<Map<String, Object>> garageOf(Map<String, Object> me) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : Records.rows("garage")) {
            if (str(g, "user_id").equals(str(me, "user_id"))) {
                out.add(g);
            }
        }
        out.sort((a, b) -> Double.compare(num(a, "rel_id"), num(b, "rel_id")));
        return out;
    }

    /** The signed-in user's cars: type 3 all, else of that relation type; auth 1 those not certified yet; 10 a page. */
    private static Object garageList(Routes.Req r) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> g : garageOf(me(r))) {
            if (("3".equals(r.get("type")) || r.get("type").isEmpty() || r.get("type").equals(str(g, "type")))
                    && (!"1".equals(r.get("auth")) || num(g, "status") != 1)) {
                rows.add(garageRow(g));
            }
        }
        return zz(page(rows, r.num("page", 1), 10));
    }

    /** A car added (no rel_id; of the type sent), changed (rel_id; type 3, the car keeps its own) or, with type 4, taken out. */
    private static Object garageUpdate(Routes.Req r) {
        Map<String, Object> me = me(r, true);
        Map<String, Object> g = raw("garage", "rel_id", r.get("rel_id"));
        if (g != null && !str(g, "user_id").equals(str(me, "user_id"))) {
            g = null;
        }
        if ("4".equals(r.get("type"))) {
            if (g == null) {
                return zz(1, "车辆不存在", null);
            }
            Map<String, Object> gone = garageRow(Records.find("garage", "rel_id", g.get("rel_id")));
            Records.remove("garage", "rel_id", g.get("rel_id"));
            return zz(gone);
        }
        if (g == null) {
            g = rec("rel_id", String.valueOf(nextId("garage", "rel_id", 9000)), "user_id", str(me, "user_id"),
                    "type", r.get("type").isEmpty() ? "0" : r.get("type"), "status", 0, "msg", "未认证");
        }
        for (String f : new String[] {"brand_id", "series_id", "mode_id"}) {
            if (!r.get(f).isEmpty()) {
                g.put(f, r.get(f));
            }
        }
        Records.put("garage", g);
        return zz(garageRow(Records.find("garage", "rel_id", g.get("rel_id"))));
    }

    /** A car sent for certification with its licence picture: in review (status 5); answers the garage. */
    private static Object certify(Routes.Req r) {
        if (r.get("pic_url").isEmpty() || r.get("series_id").isEmpty()) {
            return zz(1, "请上传行驶证", null);
        }
        Map<String, Object> me = me(r, true);
        Map<String, Object> g = raw("garage", "rel_id", r.get("rel_id"));
        if (g == null || !str(g, "user_id").equals(str(me, "user_id"))) {
            g = rec("rel_id", String.valueOf(nextId("garage", "rel_id", 9000)), "user_id", str(me, "user_id"), "type", "0");
        }
        g.put("brand_id", r.get("brand_id"));
        g.put("series_id", r.get("series_id"));
        g.put("mode_id", r.get("mode_id"));
        g.put("pic_url", r.get("pic_url"));
        g.put("status", 5);
        g.put("msg", "审核中");
        Records.put("garage", g);
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> x : garageOf(me)) {
            rows.add(garageRow(x));
        }
        return zz(rows);
    }

    // ---------------------------------------------------------------- shows

    /** The shows a test keeps, newest first (joined with their authors and series). */
    static List<Map<String, Object>> shows(Predicate<Map<String, Object>> keep) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : Records.rows("shows")) {
            if (keep.test(s)) {
                out.add(s);
            }
        }
        out.sort((a, b) -> str(b, "time").compareTo(str(a, "time")));
        return out;
    }

    private static String first(Map<String, Object> s) {
        List<String> pics = list(s, "pics");
        return pics.isEmpty() ? "" : pics.get(0);
    }

    private static String title(Map<String, Object> s) {
        return str(s, "title").isEmpty() ? str(s, "content") : str(s, "title");
    }

    private static Map<String, Object> pic(String url) {
        return rec("url", url, "width", "750", "height", "420", "rate", rec("width", "750", "height", "420"));
    }

    private static Map<String, Object> image(String url) {
        return rec("pic_url", url, "little_pic_url", url, "origin_pic_url", url, "width", "750", "height", "420",
                "rate", rec("width", "750", "height", "420"));
    }

    private static List<Map<String, Object>> commentsOf(Object showId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : Records.rows("comments")) {
            if (str(c, "show_id").equals(String.valueOf(showId))) {
                out.add(c);
            }
        }
        out.sort((a, b) -> Double.compare(num(a, "comment_id"), num(b, "comment_id")));
        return out;
    }

    /** A show as a row of a list (VehicleUserShowEntity), with what opening it takes along (rec_info). */
    static Map<String, Object> showRow(Map<String, Object> s, Map<String, Object> me) {
        Map<String, Object> row = rec("show_id", s.get("show_id"), "type", s.get("type"), "title", str(s, "title"),
                "content", str(s, "content"), "user_id", str(s, "user_id"), "nickname", str(s, "nickname"),
                "avatar", str(s, "avatar"), "vip", str(s, "vip"), "pic", pic(first(s)),
                "like_count", String.valueOf(list(s, "liked_by").size()), "comments_count", String.valueOf(commentsOf(s.get("show_id")).size()),
                "has_liked", list(s, "liked_by").contains(str(me, "user_id")), "view_times", String.valueOf((long) num(s, "views")),
                "data_source", "feed", "rec_info", rec("item_type", s.get("type"), "tag_type", "series",
                        "tag_id", str(s, "series_id"), "src", "feed"));
        if (!str(s, "video").isEmpty()) {
            row.put("video", video(s));
        }
        if ("10".equals(str(s, "type"))) {
            boolean reserved = list(me, "lives").contains(str(s, "show_id"));
            row.put("live", rec("is_reserve", reserved ? "1" : "0", "reserve_text", reserved ? "已预约" : "预约"));
        }
        return row;
    }

    private static Map<String, Object> video(Map<String, Object> s) {
        String id = "v" + str(s, "show_id");
        return rec("video_id", id, "videoId", id, "pic_url", first(s), "url", str(s, "video"), "time", "95", "size", "10485760",
                "play_times", String.valueOf((long) num(s, "plays")), "width", "1280", "height", "720",
                "f0_url", str(s, "video"), "f1_url", str(s, "video"), "f2_url", "");
    }

    private static List<Object> rows(List<Map<String, Object>> shows, Map<String, Object> me) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> s : shows) {
            out.add(showRow(s, me));
        }
        return out;
    }

    /** A page of a home channel (pindao_id): its shows newest first, six a page; the first page has the quick-find card. */
    private static Object feed(Routes.Req r) {
        String channel = r.get("pindao_id");
        List<Map<String, Object>> all = shows(s -> Arrays.asList(str(s, "pindao").split(",")).contains(channel));
        List<Object> rows = rows(page(all, r.num("page", 1), 6), me(r));
        Map<String, Object> out = rec("total", String.valueOf(rows.size()), "data", rows);
        if (r.num("page", 1) == 1 && !rows.isEmpty()) {
            List<Object> cards = new ArrayList<>();
            cards.add(rec("title", "SUV", "pic", "${server}/img/banner1.png", "car_series", rec("brand_id", "", "series_id", "", "type", "2")));
            cards.add(rec("title", "轿车", "pic", "${server}/img/banner2.png", "car_series", rec("brand_id", "", "series_id", "", "type", "1")));
            Map<String, Object> s = Records.rows("series").get(0);
            cards.add(rec("title", s.get("series_name"), "pic", "${server}/img/banner3.png",
                    "car_series", rec("brand_id", s.get("brand_id"), "series_id", s.get("series_id"), "type", s.get("structure"))));
            out.put("addition", rec("quick_find_car", rec("position", "2", "data", cards)));
        }
        return zz(out);
    }

    /**
     * A user's shows (user_id, or the signed-in user's): list_type 1 posted, 2 liked; the history (list_type 3, which
     * the app sends as no list_type) is the signed-in user's shows viewed. Ten a page.
     */
    private static Object showList(Routes.Req r) {
        Map<String, Object> me = me(r);
        Map<String, Object> u = user(r.get("user_id").isEmpty() ? str(me, "user_id") : r.get("user_id"));
        if (u == null) {
            return zz(2101, "用户不存在", null);
        }
        String id = str(u, "user_id");
        List<Map<String, Object>> all;
        if ("2".equals(r.get("list_type"))) {
            all = shows(s -> list(s, "liked_by").contains(id));
        } else if ("1".equals(r.get("list_type"))) {
            all = shows(s -> id.equals(str(s, "user_id")));
        } else {
            List<String> viewed = list(me, "viewed");
            all = shows(s -> viewed.contains(str(s, "show_id")));
        }
        return zz(rows(page(all, r.num("page", 1), r.num("size", 10)), me));
    }

    /** An author's card: who it is and its shows, ten a page. */
    private static Object ugcShows(Routes.Req r) {
        Map<String, Object> me = me(r);
        Map<String, Object> u = user(r.get("user_id"));
        if (u == null) {
            return zz(2101, "用户不存在", null);
        }
        String id = str(u, "user_id");
        List<Map<String, Object>> all = shows(s -> id.equals(str(s, "user_id")));
        long views = 0;
        for (Map<String, Object> s : all) {
            views += (long) num(s, "views");
        }
        return zz(rec("user_info", rec("user_id", id, "nickname", str(u, "nickname"), "avatar", str(u, "avatar"),
                "bg_pic", rec("url", str(u, "bg_pic").isEmpty() ? "${server}/img/banner1.png" : str(u, "bg_pic"), "width", "750", "height", "420"),
                "vip", str(u, "vip"), "content", String.valueOf(all.size()), "look_count", String.valueOf(views),
                "fans_count", String.valueOf(fansOf(id).size()), "follow", String.valueOf(follows(me, id))),
                "data", rows(page(all, r.num("page", 1), 10), me)));
    }

    /** A show, else a word-of-mouth post (praises: ids of their own), by the id sent in param. */
    private static Map<String, Object> showOr(Routes.Req r, String param) {
        return Records.find(kindOf(r.get(param)), "show_id", r.get(param));
    }

    private static String kindOf(Object showId) {
        return Records.has("shows", "show_id", showId) ? "shows" : "praises";
    }

    private static Map<String, Object> commentRow(Map<String, Object> c, Map<String, Object> me) {
        return rec("comment_id", c.get("comment_id"), "user_id", str(c, "user_id"), "nickname", str(c, "nickname"),
                "avatar", str(c, "avatar"), "vip", str(c, "vip"), "content", c.get("content"), "create_time", c.get("create_time"),
                "like_count", list(c, "liked_by").size(), "has_liked", list(c, "liked_by").contains(str(me, "user_id")));
    }

    /** What every detail page shows alongside the show: comments (the most liked as popular), likers, counts, cards. */
    private static Map<String, Object> extras(Map<String, Object> s, Map<String, Object> me) {
        List<Object> comments = new ArrayList<>();
        List<Map<String, Object>> popular = new ArrayList<>();
        for (Map<String, Object> c : commentsOf(s.get("show_id"))) {
            comments.add(commentRow(c, me));
            if (!list(c, "liked_by").isEmpty()) {
                popular.add(c);
            }
        }
        popular.sort((a, b) -> list(b, "liked_by").size() - list(a, "liked_by").size());
        List<Object> popularRows = new ArrayList<>();
        for (Map<String, Object> c : popular.subList(0, Math.min(3, popular.size()))) {
            popularRows.add(commentRow(c, me));
        }
        List<Object> likers = new ArrayList<>();
        for (String id : list(s, "liked_by")) {
            Map<String, Object> u = user(id);
            if (u != null) {
                likers.add(brief(u));
            }
        }
        List<Object> tags = new ArrayList<>();
        Map<String, Object> tag = Records.find("tags", "tag_id", s.get("tag_id"));
        if (tag != null) {
            tags.add(rec("tag_content", tag.get("text"), "keyword", tag.get("text"), "type", "1", "brand_id", "",
                    "series_id", str(tag, "series_id"), "tag_id", tag.get("tag_id"), "new_tags", false));
        }
        return rec("comments", page(comments, 1, 20), "popular_comments", popularRows, "cards_title", "相关车系",
                "liked_people", likers, "has_liked", list(s, "liked_by").contains(str(me, "user_id")),
                "can_delete", str(s, "user_id").equals(str(me, "user_id")), "comment_nums", comments.size(),
                "zan_nums", String.valueOf(list(s, "liked_by").size()), "cards", new ArrayList<Object>(),
                "cards_tag", rec("brand_id", str(s, "brand_id"), "series_id", str(s, "series_id"), "type", str(s, "structure")),
                "show_tags", tags, "view_times", String.valueOf((long) num(s, "views")), "cards_pic_url", "",
                "disclaimer", "本文仅代表作者观点");
    }

    private static Map<String, Object> share(Map<String, Object> s) {
        return rec("id", str(s, "show_id"), "title", title(s), "content", str(s, "content").isEmpty() ? title(s) : str(s, "content"),
                "url", H5 + "about.html", "icon", first(s));
    }

    /**
     * A show's detail page (show/info, pictxt, video, community/info): its author, text, pictures, counts and comments;
     * opening it counts a view and goes into the signed-in user's history. Unknown: the code's 2005.
     */
    private static Object detail(Routes.Req r, String what) {
        Map<String, Object> me = me(r);
        Map<String, Object> s = showOr(r, "owner_show_id");
        if (s == null) {
            return zz(2005, "该内容已被删除", null);
        }
        viewed(s, me);
        s = showOr(r, "owner_show_id");
        List<Object> pics = new ArrayList<>();
        for (String p : list(s, "pics")) {
            pics.add(image(p));
        }
        Map<String, Object> out = extras(s, me);
        out.putAll(rec("userInfo", brief(user(str(s, "user_id"))), "is_follow", follows(me, s.get("user_id")),
                "time_text", str(s, "time"), "location", str(s, "location"), "title", title(s), "content", str(s, "content"),
                "pics", pics, "seriesInfo", out.get("cards_tag"), "share_info", share(s)));
        if ("contents".equals(what)) {
            List<Object> blocks = new ArrayList<>();
            blocks.add(rec("type", 1, "content", str(s, "content")));
            for (String p : list(s, "pics")) {
                blocks.add(rec("type", 2, "pic", image(p)));
            }
            out.put("contents", blocks);
        } else if ("video".equals(what)) {
            out.put("video", video(s));
        }
        return zz(out);
    }

    static void viewed(Map<String, Object> s, Map<String, Object> me) {
        Map<String, Object> x = raw(kindOf(s.get("show_id")), "show_id", s.get("show_id"));
        x.put("views", (long) num(x, "views") + 1);
        Records.put(kindOf(s.get("show_id")), x);
        toggle("users", me, "viewed", str(s, "show_id"), true);
    }

    /** A gallery's pictures (16201 when unknown). */
    private static Object gallery(Routes.Req r) {
        Map<String, Object> me = me(r);
        Map<String, Object> s = showOr(r, "owner_show_id");
        if (s == null) {
            return zz(16201, "该内容已被删除", null);
        }
        List<String> urls = list(s, "pics");
        List<Object> pics = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            pics.add(rec("origin_pic_url", urls.get(i), "pic_url", urls.get(i), "little_pic_url", urls.get(i), "width", 750,
                    "height", 420, "pic_comment", title(s) + "（" + (i + 1) + "/" + urls.size() + "）"));
        }
        return zz(rec("title", title(s), "zan_nums", String.valueOf(list(s, "liked_by").size()),
                "comment_nums", String.valueOf(commentsOf(s.get("show_id")).size()),
                "has_liked", list(s, "liked_by").contains(str(me, "user_id")), "share_info", share(s), "pics", pics));
    }

    /** A 360° show (16201 when unknown). */
    private static Object video3d(Routes.Req r) {
        Map<String, Object> me = me(r);
        Map<String, Object> s = showOr(r, "owner_show_id");
        if (s == null) {
            return zz(16201, "该内容已被删除", null);
        }
        Map<String, Object> tag = Records.find("tags", "tag_id", s.get("tag_id"));
        return zz(rec("title", title(s), "content", str(s, "content"), "show_owner_id", str(s, "user_id"),
                "zan_nums", String.valueOf(list(s, "liked_by").size()), "comment_nums", String.valueOf(commentsOf(s.get("show_id")).size()),
                "view_times", String.valueOf((long) num(s, "views")), "has_liked", list(s, "liked_by").contains(str(me, "user_id")),
                "video", rec("url_3d", str(s, "video"), "pic_url", first(s), "screen_direction", 0), "share_info", share(s),
                "red_envelop", tag == null ? null : rec("content", tag.get("text"), "tag_id", tag.get("tag_id"), "rule_id", "1")));
    }

    /** The show's comments, likers and counts apart from the show (none for a show that is gone: its page says so). */
    private static Object otherDetails(Routes.Req r) {
        Map<String, Object> s = showOr(r, "owner_show_id");
        return zz(extras(s == null ? rec("show_id", r.get("owner_show_id")) : s, me(r)));
    }

    /** Other shows of the same series as the item (else of the same kind), up to four. */
    private static Object related(Routes.Req r) {
        Map<String, Object> s = showOr(r, "item_id");
        String series = r.get("tag_id").isEmpty() ? str(s, "series_id") : r.get("tag_id");
        List<Object> out = new ArrayList<>();
        List<Map<String, Object>> all = shows(x -> !str(x, "show_id").equals(r.get("item_id")) && !str(x, "pindao").isEmpty());
        all.sort((a, b) -> Boolean.compare(!str(a, "series_id").equals(series), !str(b, "series_id").equals(series)));
        for (Map<String, Object> x : all.subList(0, Math.min(4, all.size()))) {
            out.add(rec("related_id", x.get("show_id"), "type", x.get("type"), "title", title(x), "pic", first(x)));
        }
        return zz(out);
    }

    /** Like (1), unlike (2) or report (3) a show (comment_id 0) or one of its comments; a like is told to the author. */
    private static Object action(Routes.Req r) {
        Map<String, Object> me = me(r, true);
        String comment = r.get("comment_id");
        boolean onShow = comment.isEmpty() || "0".equals(comment);
        Map<String, Object> x = onShow ? raw(kindOf(r.get("master_id")), "show_id", r.get("master_id")) : raw("comments", "comment_id", comment);
        if (x == null) {
            return onShow ? zz(2005, "该内容已被删除", null) : zz(2502, "评论已经被删除", null);
        }
        String type = r.get("action_type");
        if (!type.matches("[123]")) {
            return zz(1, "参数错误", null);
        }
        if ("3".equals(type)) {
            Records.put("reports", rec("report_id", String.valueOf(nextId("reports", "report_id", 0)), "user_id", str(me, "user_id"),
                    "show_id", r.get("master_id"), "comment_id", comment));
            return zz(0, "举报成功", null);
        }
        String id = str(me, "user_id");
        if ("1".equals(type) && onShow && !list(x, "liked_by").contains(id)) {
            notify(str(x, "user_id"), "2", id, "赞了你的车秀", str(x, "show_id"), "0");
        }
        toggle(onShow ? kindOf(r.get("master_id")) : "comments", x, "liked_by", id, "1".equals(type));
        return zz(null);
    }

    /** Deletes the signed-in user's own show with its comments. */
    private static Object deleteShow(Routes.Req r) {
        Map<String, Object> s = showOr(r, "owner_show_id");
        if (s == null) {
            return zz(2005, "该内容已被删除", null);
        }
        if (!str(s, "user_id").equals(str(me(r, true), "user_id"))) {
            return zz(1, "只能删除自己的内容", null);
        }
        Records.remove("shows", "show_id", s.get("show_id"));
        Records.remove("comments", "show_id", s.get("show_id"));
        return zz(null);
    }

    /** A new show from the publish screens ("data": content, pic[{pic}], video{video_url}, series, topic); one per request_id. */
    private static Object publish(Routes.Req r) {
        Map<String, Object> me = me(r, true);
        for (Map<String, Object> s : Records.all("shows")) {
            if (!r.get("request_id").isEmpty() && r.get("request_id").equals(str(s, "request_id"))) {
                return zz(2051, "请勿重复发布", null);
            }
        }
        JsonObject data;
        try {
            data = new JsonParser().parse(r.get("data")).getAsJsonObject();
        } catch (RuntimeException e) {
            return zz(1, "发布失败", null);
        }
        List<String> pics = new ArrayList<>();
        JsonArray pa = data.has("pic") && data.get("pic").isJsonArray() ? data.getAsJsonArray("pic") : new JsonArray();
        for (JsonElement p : pa) {
            if (p.isJsonObject() && p.getAsJsonObject().has("pic") && !p.getAsJsonObject().get("pic").isJsonNull()) {
                pics.add(p.getAsJsonObject().get("pic").getAsString());
            }
        }
        JsonObject video = data.has("video") && data.get("video").isJsonObject() ? data.getAsJsonObject("video") : null;
        String content = text(data, "content");
        if (pics.isEmpty() && video == null && content.isEmpty()) {
            return zz(1, "发布失败", null);
        }
        String type = video != null ? "5" : data.has("reputation_type") ? "12" : "1";
        String id = String.valueOf(nextId("shows", "show_id", 0));
        Map<String, Object> s = rec("show_id", id, "type", type, "user_id", str(me, "user_id"), "title", "", "content", content,
                "pics", video != null && !text(video, "pic_url").isEmpty() ? Collections.singletonList(text(video, "pic_url")) : pics,
                "series_id", text(data, "series_id"), "mode_id", text(data, "model_id"), "pindao", "1", "tag_id", text(data, "topic_id"),
                "liked_by", new ArrayList<Object>(), "views", 0, "time", now(), "location", "", "request_id", r.get("request_id"));
        if (video != null) {
            s.put("video", text(video, "video_url"));
        }
        Records.put("shows", s);
        return zz(rec("id", id));
    }

    private static String text(JsonObject o, String field) {
        return o.has(field) && o.get(field).isJsonPrimitive() ? o.get(field).getAsString() : "";
    }

    /** The suggested tag for a picture: the signed-in user's car, and the cars of its last five shows. */
    private static Object distinguishTag(Routes.Req r) {
        Map<String, Object> me = user(str(me(r), "user_id"));
        List<Object> last = new ArrayList<>();
        for (Map<String, Object> s : shows(x -> str(x, "user_id").equals(str(me, "user_id")) && !str(x, "series_id").isEmpty())) {
            if (last.size() < 5) {
                Map<String, Object> car = carOf(s);
                car.put("modelid", str(raw("shows", "show_id", s.get("show_id")), "mode_id"));
                last.add(car);
            }
        }
        String name = str(me, "series_name");
        return zz(Arrays.asList(rec("suggestTag", name, "filterArgs", Arrays.asList(str(me, "brand_name"), name), "positionId", "3",
                "userCarInfo", rec("car", carOf(me), "last5_publish", last))));
    }

    private static Map<String, Object> carOf(Map<String, Object> x) {
        return rec("car_brand_id", str(x, "brand_id"), "car_brand_name", str(x, "brand_name"), "car_series_id", str(x, "series_id"),
                "car_series_name", str(x, "series_name"), "modelid", str(x, "mode_id"));
    }

    /** Car recognition of a picture served here (an upload or a stock picture): candidate series (names in Base64). */
    private static Object recognize(Routes.Req r) {
        String name = r.get("pic").replaceAll(".*/img/", "");
        boolean known = Records.has("uploads", "name", name)
                || new java.io.File(System.getProperty("app.server.data", "stubs/apiserver/data"), "img/" + name).isFile();
        List<Object> cars = new ArrayList<>();
        for (Map<String, Object> s : Records.rows("series")) {
            if (known && cars.size() < 3) {
                cars.add(rec("car_brand_id", s.get("brand_id"), "car_brand_name", s.get("brand_name"), "car_series_id", s.get("series_id"),
                        "car_series_name", Base64.getEncoder().encodeToString(str(s, "series_name").getBytes(StandardCharsets.UTF_8))));
            }
        }
        return zz(rec("bbox", known ? rec("xmin", 0.15, "ymin", 0.25, "xmax", 0.85, "ymax", 0.75) : null, "chexi", cars));
    }

    // ---------------------------------------------------------------- comments, danmus, plays

    private static Object commentList(Routes.Req r) {
        Map<String, Object> me = me(r);
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> c : commentsOf(r.get("master_id"))) {
            rows.add(commentRow(c, me));
        }
        return zz(rec("total", String.valueOf(rows.size()), "data", page(rows, r.num("page", 1), r.num("page_size", 20))));
    }

    /** A show's comments around one of them (2502 when the show or the comment is gone). */
    private static Object commentAround(Routes.Req r) {
        Map<String, Object> s = showOr(r, "master_id");
        String c = r.get("comment_id");
        if (s == null || !c.isEmpty() && !"0".equals(c) && !Records.has("comments", "comment_id", c)) {
            return zz(2502, "评论已经被删除", null);
        }
        Map<String, Object> me = me(r);
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> x : commentsOf(s.get("show_id"))) {
            rows.add(commentRow(x, me));
        }
        return zz(rec("title", title(s), "comments", rows));
    }

    /** A new comment (or reply, reply_id) on a show; its author hears of it (a message of type 4). */
    private static Object commentAdd(Routes.Req r) {
        if (r.get("content").isEmpty()) {
            return zz(1, "评论内容不能为空", null);
        }
        Map<String, Object> s = showOr(r, "master_id");
        if (s == null) {
            return zz(2005, "该内容已被删除", null);
        }
        Map<String, Object> me = me(r, true);
        String id = String.valueOf(nextId("comments", "comment_id", 0));
        Records.put("comments", rec("comment_id", id, "show_id", s.get("show_id"), "user_id", str(me, "user_id"),
                "content", r.get("content"), "reply_id", r.get("reply_id").isEmpty() ? "0" : r.get("reply_id"),
                "create_time", now(), "liked_by", new ArrayList<Object>()));
        notify(str(s, "user_id"), "4", str(me, "user_id"), r.get("content"), str(s, "show_id"), id);
        return zz(commentRow(Records.find("comments", "comment_id", id), me));
    }

    /** Deletes a comment of the signed-in user's, or one on the user's own show. */
    private static Object commentDelete(Routes.Req r) {
        Map<String, Object> c = Records.find("comments", "comment_id", r.get("comment_id"));
        if (c == null) {
            return zz(2502, "评论已经被删除", null);
        }
        String me = str(me(r, true), "user_id");
        Map<String, Object> s = Records.find("shows", "show_id", c.get("show_id"));
        if (!me.equals(str(c, "user_id")) && !me.equals(str(s, "user_id"))) {
            return zz(1, "只能删除自己的评论", null);
        }
        Records.remove("comments", "comment_id", c.get("comment_id"));
        return zz(null);
    }

    private static Object danmus(Routes.Req r) {
        String me = str(me(r), "user_id");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> d : Records.rows("danmus")) {
            if (str(d, "show_id").equals(r.get("owner_show_id"))) {
                out.add(rec("article_id", d.get("show_id"), "video_id", "v" + str(d, "show_id"), "user_id", str(d, "user_id"),
                        "duration", (int) num(d, "duration"), "is_me", me.equals(str(d, "user_id")),
                        "barrage", rec("content", d.get("content"), "font_color", 16777215, "font_size", 15)));
            }
        }
        return zz(out);
    }

    private static Object danmuAdd(Routes.Req r) {
        if (r.get("barrage").isEmpty()) {
            return zz(1, "弹幕内容不能为空", null);
        }
        if (showOr(r, "owner_show_id") == null) {
            return zz(2005, "该内容已被删除", null);
        }
        Records.put("danmus", rec("danmu_id", String.valueOf(nextId("danmus", "danmu_id", 0)), "show_id", r.get("owner_show_id"),
                "user_id", str(me(r, true), "user_id"), "content", r.get("barrage"), "duration", r.num("duration", 0)));
        return zz(null);
    }

    /** How often a video was played (play_times) and one play more (play_record). */
    private static Object plays(Routes.Req r, boolean record) {
        Map<String, Object> s = raw("shows", "show_id", record ? r.get("owner_show_id") : r.get("show_id"));
        if (s == null) {
            return zz(2005, "该内容已被删除", null);
        }
        if (record) {
            s.put("plays", (long) num(s, "plays") + 1);
            Records.put("shows", s);
            return zz(null);
        }
        return zz(rec("play_times", String.valueOf((long) num(s, "plays"))));
    }

    // ---------------------------------------------------------------- messages

    private static void notify(String to, String type, String from, String content, String show, String comment) {
        if (to.equals(from) || user(to) == null) {
            return;
        }
        Records.put("msgs", rec("msg_id", nextId("msgs", "msg_id", 0), "user_id", to, "type", type, "from_uid", from, "title", "",
                "content", content, "url", "", "show_id", show, "comment_id", comment,
                "time", new SimpleDateFormat("MM-dd HH:mm", Locale.ROOT).format(new Date())));
    }

    /**
     * The signed-in user's messages of a type, newest first, page_size a page: load_type 0 the newest (after msg_id
     * when it is not 0), 1 the older ones before msg_id. A follower's row says whether it is followed back (op_type 1).
     */
    private static Object msgList(Routes.Req r) {
        Map<String, Object> me = me(r);
        int anchor = r.num("msg_id", 0);
        boolean older = "1".equals(r.get("load_type"));
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> m : Records.all("msgs")) {
            int id = (int) num(m, "msg_id");
            if (str(m, "user_id").equals(str(me, "user_id")) && str(m, "type").equals(r.get("type"))
                    && (anchor == 0 || (older ? id < anchor : id > anchor))) {
                all.add(m);
            }
        }
        all.sort((a, b) -> Double.compare(num(b, "msg_id"), num(a, "msg_id")));
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> m : page(all, 1, r.num("page_size", 10))) {
            Map<String, Object> from = user(str(m, "from_uid"));
            Map<String, Object> s = Records.find("shows", "show_id", m.get("show_id"));
            rows.add(rec("msg_id", (int) num(m, "msg_id"), "from_uid", str(m, "from_uid"), "nickname", str(from, "nickname"),
                    "avatar", from == null ? "${server}/img/avatar.png" : str(from, "avatar"), "content", m.get("content"),
                    "time", m.get("time"), "title", m.get("title"), "show_id", str(m, "show_id"), "show_type", str(s, "type"),
                    "comment_id", str(m, "comment_id"), "url", str(m, "url"), "op_type", follows(me, m.get("from_uid")) ? 1 : 0));
        }
        return zz(rec("data", rows));
    }

    private static Object msgDelete(Routes.Req r) {
        String me = str(me(r, true), "user_id");
        for (String id : r.get("msg_ids").split(",")) {
            Map<String, Object> m = raw("msgs", "msg_id", id.trim());
            if (m != null && me.equals(str(m, "user_id"))) {
                Records.remove("msgs", "msg_id", m.get("msg_id"));
            }
        }
        return zz("");
    }

    // ---------------------------------------------------------------- topics, tags, communities, lives

    private static Object specialTopic(Routes.Req r) {
        Map<String, Object> t = Records.find("specials", "topic_id", r.get("topic_id"));
        if (t == null) {
            return zz(16201, "专题不存在", null);
        }
        String title = str(t, "title").replace("\n", "");
        return zz(rec("title", t.get("title"), "content", t.get("content"), "cover_pic", pic(str(t, "cover")),
                "share_info", rec("id", t.get("topic_id"), "title", title, "content", t.get("content"), "url", H5 + "about.html",
                        "icon", t.get("cover")), "cards", t.get("cards"), "category", t.get("categories")));
    }

    /** A topic's shows (of one category, or all), newest first, page_size a page. */
    private static Object specialList(Routes.Req r) {
        List<Map<String, Object>> all = shows(s -> str(s, "topic_id").equals(r.get("topic_id"))
                && (r.get("category_id").isEmpty() || str(s, "category_id").equals(r.get("category_id"))));
        return zz(rec("data", rows(page(all, r.num("page", 1), r.num("page_size", 10)), me(r))));
    }

    /** Tags whose names hold the words typed (none for no words: the screen then offers the words as a new tag). */
    private static Object tagSearch(Routes.Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> t : Records.rows("tags")) {
            if (!r.get("keyword").isEmpty() && str(t, "text").contains(r.get("keyword"))) {
                out.add(rec("text", t.get("text"), "tag_id", t.get("tag_id")));
            }
        }
        return zz(out);
    }

    /**
     * Follow (type 1) or unfollow (any other type) a record of kind by its id field: a topic tag
     * (the user's tags) or a series (series_follows, the attention list's cars).
     */
    private static Object followRecord(Routes.Req r, String kind, String id, String field) {
        if (!Records.has(kind, id, r.get(id))) {
            return zz(1, "参数错误", null);
        }
        boolean on = "1".equals(r.get("type"));
        toggle("users", me(r, true), field, r.get(id), on);
        return zz(0, on ? "关注成功" : "已取消关注", null);
    }

    /** The topic tags with shows, the most shows first, with how many shows and followers each has. */
    private static Object hotTopics(Routes.Req r) {
        List<Map<String, Object>> tags = Records.rows("tags");
        tags.removeIf(t -> tagShows(t) == 0);
        tags.sort((a, b) -> tagShows(b) - tagShows(a));
        List<Object> out = new ArrayList<>();
        tags.forEach(t -> out.add(NewCarRoutes.topicCard(t)));
        return zz(out);
    }

    private static int tagShows(Map<String, Object> t) {
        return shows(s -> str(s, "tag_id").equals(str(t, "tag_id"))).size();
    }

    /** The communities with their newest post and its counts, and the signed-in user's car. */
    private static Object parts(Routes.Req r) {
        Map<String, Object> me = user(str(me(r), "user_id"));
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> b : Records.rows("bbs")) {
            List<Map<String, Object>> posts = shows(s -> str(s, "bbs_id").equals(str(b, "bbs_id")));
            Map<String, Object> last = posts.isEmpty() ? rec() : posts.get(0);
            rows.add(rec("bbs_id", b.get("bbs_id"), "title", b.get("title"), "content", str(last, "content"),
                    "cover", rec("url", b.get("cover")), "comments_count", String.valueOf(commentsOf(last.get("show_id")).size()),
                    "like_count", String.valueOf(list(last, "liked_by").size()), "posts_count", String.valueOf(posts.size())));
        }
        return zz(rec("isShow", "1", "isNew", "1", "myCar", rec("brand_id", str(me, "brand_id"), "brand_name", str(me, "brand_name"),
                "series_id", str(me, "series_id"), "series_name", str(me, "series_name")), "data", rows));
    }

    /** The community's activities; one reported (action_report) is read for the signed-in user from then on. */
    private static Object actions(Routes.Req r) {
        String me = str(me(r), "user_id");
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> a : Records.all("actions")) {
            Map<String, Object> row = new LinkedHashMap<>(a);
            row.remove("read_by");
            row.put("is_read", list(a, "read_by").contains(me) ? "1" : "0");
            rows.add(row);
        }
        return zz(rec("data", rows));
    }

    private static Object actionReport(Routes.Req r) {
        Map<String, Object> a = raw("actions", "id", r.get("id"));
        if (a == null) {
            return zz(1, "活动不存在", null);
        }
        toggle("actions", a, "read_by", str(me(r), "user_id"), true);
        return zz(null);
    }

    /** A live (a show of type 10): status 1 on air, -1 over, 0 coming; whether the signed-in user reserved it. */
    private static Object live(Routes.Req r, String param) {
        Map<String, Object> s = showOr(r, param);
        if (s == null || !"10".equals(str(s, "type"))) {
            return zz(2005, "直播不存在", null);
        }
        return zz(rec("master_id", s.get("show_id"), "title", title(s), "pic", pic(first(s)), "status", (int) num(s, "status"),
                "reserve_status", list(me(r), "lives").contains(str(s, "show_id")) ? 1 : 0, "content", str(s, "content"),
                "desc", str(s, "content"), "share_info", share(s)));
    }

    /** Reserve (action_type 1) or cancel (2) a live; answers the new status, a tip and the reminder to set. */
    private static Object liveReserve(Routes.Req r) {
        Map<String, Object> s = showOr(r, "master_id");
        if (s == null || !"10".equals(str(s, "type"))) {
            return zz(2005, "直播不存在", null);
        }
        boolean on = "1".equals(r.get("action_type"));
        toggle("users", me(r, true), "lives", str(s, "show_id"), on);
        return zz(rec("status", on ? 1 : 0, "tip", on ? "预约成功，开播前会提醒您" : "已取消预约",
                "live", rec("live_remind_title", title(s), "live_remind_content", str(s, "content"),
                        "start_time", (long) num(s, "start_time"))));
    }

    // ---------------------------------------------------------------- uploads

    /** A picture uploaded (multipart field "file"): kept and served back at its own address ${server}/img/NAME. */
    private static Object upload(Routes.Req r) {
        String body = r.get("body");
        int nl = body.indexOf("\r\n");
        if (nl < 0) {
            return zz(1, "上传失败", null);
        }
        String boundary = body.substring(0, nl);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("name=\"file\"")) {
                continue;
            }
            String bytes = part.substring(head + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0));
            String file = part.substring(0, head).replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
            String ext = file.contains(".") ? file.substring(file.lastIndexOf('.')).toLowerCase(Locale.ROOT) : ".png";
            String name = "u" + nextId("uploads", "upload_id", 0) + ext;
            int w = 0;
            int h = 0;
            try {
                java.awt.image.BufferedImage img = javax.imageio.ImageIO.read(
                        new java.io.ByteArrayInputStream(bytes.getBytes(StandardCharsets.ISO_8859_1)));
                w = img == null ? 0 : img.getWidth();
                h = img == null ? 0 : img.getHeight();
            } catch (java.io.IOException e) {
                // not a picture: kept as it came, without a size
            }
            Records.put("uploads", rec("name", name, "upload_id", nextId("uploads", "upload_id", 0), "user_id", str(me(r), "user_id"),
                    "bytes", bytes));
            return zz(rec("pic", "${server}/img/" + name, "width", w, "height", h));
        }
        return zz(1, "上传失败", null);
    }

    static void register() {
        Routes.on("/dbm/u2/search/list", ContentRoutes::u2List);
        Routes.on("/dbm/u2/search/count", r -> market(rec("total", String.valueOf(U2.count(u2(r))), "cartext", "查看" + U2.count(u2(r)) + "辆车")));
        Routes.on("/dbm/u2/search/guess_like", r -> market(rec("list", U2.page(u2(r).with("orderby", "7", "offset", "0", "size", "6")))));
        Routes.on("/dbm/u2/search/tips", ContentRoutes::u2Tips);
        Routes.on("/dbm/u2/brand/hot", r -> u2Brands(true));
        Routes.on("/dbm/u2/brand/list", r -> u2Brands(false));
        Routes.on("/dbm/u2/brand/series", ContentRoutes::u2Series);
        Routes.on("/dbm/u2/city/list", ContentRoutes::u2Cities);
        Routes.on("/dbm/u2/car/detail", ContentRoutes::u2Detail);
        Routes.on("/dbm/u2/car/same_mode", ContentRoutes::u2Same);
        Routes.on("/dbm/u2/car/mortgage_price", r -> u2Car(r, "price"));
        Routes.on("/dbm/u2/car/price", r -> u2Car(r, "price"));
        Routes.on("/dbm/u2/car/consult_phone", r -> u2Car(r, "phone"));
        Routes.on("/dbm/u2/car/call_phone", r -> u2Car(r, "phone"));
        Routes.on("/dbm/u2/car/free_call", r -> u2Car(r, "call"));
        Routes.on("/dbm/u2/car/warrant_report_item", Routes.ROUTES.get("/car_detail/get_car_detail_icon_content"));

        Routes.on("/dbm/user/send_code", ContentRoutes::sendCode);
        Routes.on("/dbm/user/login", ContentRoutes::login);
        Routes.on("/dbm/user/login_third", ContentRoutes::loginThird);
        Routes.on("/dbm/user/logout", r -> zz(""));
        Routes.on("/dbm/user/info", ContentRoutes::userInfo);
        Routes.on("/dbm/user/update_info", ContentRoutes::updateInfo);
        Routes.on("/dbm/user/follow", ContentRoutes::follow);
        Routes.on("/dbm/user/attention_list", ContentRoutes::attention);
        Routes.on("/dbm/user/recommend_friends", ContentRoutes::recommendFriends);
        Routes.on("/dbm/user/upload_contacts", r -> keep(r, "contacts", r.get("contacts")));
        Routes.on("/dbm/user/interests", ContentRoutes::interests);
        Routes.on("/dbm/user/interests_save", r -> keep(r, "interests", r.get("ids")));
        Routes.on("/dbm/user/push_params", ContentRoutes::pushParams);
        Routes.on("/dbm/user/push_params_save", ContentRoutes::pushParamsSave);
        Routes.on("/dbm/push/register", r -> keep(r, "reg_id", r.get("regId")));
        Routes.on("/dbm/user/feedback", r -> {
            if (r.get("content").isEmpty()) {
                return zz(1, "请输入反馈信息", null);
            }
            Records.put("feedback", rec("feedback_id", nextId("feedback", "feedback_id", 0), "user_id", str(me(r), "user_id"),
                    "content", r.get("content"), "mobile", r.get("mobile"), "time", now()));
            return zz("");
        });
        Routes.on("/dbm/user/garage_list", ContentRoutes::garageList);
        Routes.on("/dbm/user/garage_add", ContentRoutes::garageUpdate);
        Routes.on("/dbm/user/garage_update", ContentRoutes::garageUpdate);
        Routes.on("/dbm/user/certify_car", ContentRoutes::certify);
        Routes.on("/dbm/user/show_list", ContentRoutes::showList);
        Routes.on("/dbm/user/ugc_shows", ContentRoutes::ugcShows);
        Routes.on("/dbm/user/share_pic", r -> user(r.get("user_id")) == null ? zz(2101, "用户不存在", null)
                : zz(rec("file_name", str(user(r.get("user_id")), "avatar"))));
        Routes.on("/dbm/msg/list", ContentRoutes::msgList);
        Routes.on("/dbm/msg/delete", ContentRoutes::msgDelete);

        Routes.on("/dbm/feed/list", ContentRoutes::feed);
        Routes.on("/dbm/show/info", r -> detail(r, ""));
        Routes.on("/dbm/post/info", r -> detail(r.with("owner_show_id", r.get("post_id")), ""));
        Routes.on("/dbm/show/pictxt", r -> detail(r, "contents"));
        Routes.on("/dbm/community/info", r -> detail(r, "contents"));
        Routes.on("/dbm/show/video", r -> detail(r, "video"));
        Routes.on("/dbm/show/gallery", ContentRoutes::gallery);
        Routes.on("/dbm/show/video3d", ContentRoutes::video3d);
        Routes.on("/dbm/show/other_details", ContentRoutes::otherDetails);
        Routes.on("/dbm/show/related", ContentRoutes::related);
        Routes.on("/dbm/show/action", ContentRoutes::action);
        Routes.on("/dbm/show/delete", ContentRoutes::deleteShow);
        Routes.on("/dbm/show/publish", ContentRoutes::publish);
        Routes.on("/dbm/show/distinguish_tag", ContentRoutes::distinguishTag);
        Routes.on("/dbm/show/danmu_list", ContentRoutes::danmus);
        Routes.on("/dbm/show/danmu_add", ContentRoutes::danmuAdd);
        Routes.on("/dbm/show/play_times", r -> plays(r, false));
        Routes.on("/dbm/show/play_record", r -> plays(r, true));
        Routes.on("/dbm/recognize/car", ContentRoutes::recognize);
        Routes.on("/dbm/comment/list", ContentRoutes::commentList);
        Routes.on("/dbm/comment/around", ContentRoutes::commentAround);
        Routes.on("/dbm/comment/add", ContentRoutes::commentAdd);
        Routes.on("/dbm/comment/delete", ContentRoutes::commentDelete);
        Routes.on("/dbm/special/topic", ContentRoutes::specialTopic);
        Routes.on("/dbm/special/list", ContentRoutes::specialList);
        Routes.on("/dbm/tag/search", ContentRoutes::tagSearch);
        Routes.on("/dbm/tag/follow", r -> followRecord(r, "tags", "tag_id", "tags"));
        Routes.on("/dbm/series/follow", r -> followRecord(r, "series", "series_id", "series_follows"));
        Routes.on("/dbm/community/hot_topics", ContentRoutes::hotTopics);
        Routes.on("/dbm/community/parts", ContentRoutes::parts);
        Routes.on("/dbm/community/actions", ContentRoutes::actions);
        Routes.on("/dbm/community/action_report", ContentRoutes::actionReport);
        Routes.on("/dbm/live/detail", r -> live(r, "master_id"));
        Routes.on("/dbm/live/content", r -> live(r, "master_id"));
        Routes.on("/dbm/live/reserve", ContentRoutes::liveReserve);
        Routes.on("/dbm/upload/image", ContentRoutes::upload);
    }
}
