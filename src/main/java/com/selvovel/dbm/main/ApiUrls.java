package com.selvovel.dbm.main;

import android.text.TextUtils;

/**
 * Server addresses of the content / new-car part (dbm) and of its used-car market screens. Every
 * address is built on one base URL read once from the system property "app.server" (the code's
 * own hosts when the property is not set), so a local stand-in server can take every call.
 */
public class ApiUrls {

    /**
     * 接口根地址(资讯、新车)
     */
    public static final String BASE_URL = System.getProperty("app.server", "https://api.dbm.usedcar.example");
    /**
     * 二手车市场接口根地址
     */
    public static final String USED_CAR_BASE_URL = System.getProperty("app.server", "https://api.usedcar.example");
    /**
     * H5页面根地址
     */
    public static final String WAP_BASE_URL = System.getProperty("app.server", "https://m.dbm.usedcar.example");

    private static String url(String path) {
        return BASE_URL + "/dbm" + path;
    }

    private static String usedCar(String path) {
        return USED_CAR_BASE_URL + "/dbm/u2" + path;
    }

    private static String wap(String path) {
        return WAP_BASE_URL + "/dbm/h5" + path;
    }

    // 推送、直播
    public static final String PUSH_REGISTER = url("/push/register");
    public static final String LIVE_DETAIL = url("/live/detail");
    public static final String LIVE_CONTENT = url("/live/content");
    public static final String LIVE_RESERVE = url("/live/reserve");

    // 新车首页
    public static final String HOME_HEADER = url("/newcar/home_header");
    public static final String GUESS_LIKE = url("/newcar/guess_like");
    public static final String NEW_CAR_BRANDS = url("/newcar/brands");
    public static final String HOT_SELL_MONTH = url("/newcar/hot_sell_month");
    public static final String LOCATE_CITY = url("/city/locate");

    // 品牌、车系、车型
    public static final String BRAND_LIST_URL = url("/brand/list");
    public static final String NEW_BRAND_LIST_URL = url("/brand/new_list");
    public static final String SERIE_LIST_URL = url("/serie/list");
    public static final String CARLEVEL_SERIES_URL = url("/serie/carlevel");
    public static final String SERIES_YEAR_INFO = url("/serie/year_info");
    public static final String carModelUrl = url("/model/list");
    public static final String CAR_TYPE_CONFIG = url("/model/config");
    public static final String MODEL_PARAMS = url("/model/params");
    public static final String MODEL_COMPARE = url("/model/compare");
    public static final String DEALER_PHONE = url("/dealer/phone");

    // 口碑
    public static final String PRAISE_GUIDE = url("/praise/guide");
    public static final String PRAISE_LIST = url("/praise/list");
    public static final String PRAISE_PUBLISH = url("/praise/publish");
    public static final String PRAISE_SERIES_HEADER = url("/praise/series_header");
    public static final String PRAISE_TABS = url("/praise/tabs");
    /** A praise detail page: owner_show_id, comment_id, publish_type. */
    public static final String PRAISE_INFO = url("/praise/info");
    /** A show's comments, likes and cards, apart from the show: owner_show_id, comment_id. */
    public static final String SHOW_OTHER_DETAILS = url("/show/other_details");
    public static final String EVALUATE_PUBLISH_CONFIG = url("/praise/publish_config");

    // 社区、用户
    public static final String RECOMMEND_FRIEND_LIST = url("/user/recommend_friends");
    public static final String UPLOAD_CONTACTS = url("/user/upload_contacts");
    public static final String USER_FOLLOW = url("/user/follow");
    public static final String USER_INFO = url("/user/info");
    public static final String USER_ATTENTION_LIST = url("/user/attention_list");
    public static final String SERIES_FOLLOW = url("/series/follow");
    public static final String USER_UPDATE_INFO = url("/user/update_info");
    public static final String USER_SHOW_LIST = url("/user/show_list");
    public static final String SETTING_INFO_URL = url("/user/setting_info");
    public static final String SHARE_PIC = url("/user/share_pic");
    /** Car recognition of an uploaded picture (RecognizeActivity): pic -> bbox and series. */
    public static final String CAR_RECOGNIZE = url("/recognize/car");
    public static final String DISTINGUISH_TAG_URL = url("/show/distinguish_tag");
    public static final String publishUrl = url("/show/publish");
    /** 上传一张图片(multipart 字段 file) */
    public static final String UPLOAD_FILE = url("/upload/image");

    // 二手车市场
    public static final String SEARCH_LIST = usedCar("/search/list");
    public static final String GUESS_YOU_LIKE = usedCar("/search/guess_like");
    public static final String searchCountUrl = usedCar("/search/count");
    public static final String searchTipsUrl = usedCar("/search/tips");
    public static final String HOT_KEYWORDS = usedCar("/search/hot_keywords");
    public static final String CITY_LIST = usedCar("/city/list");
    public static final String hotBrands = usedCar("/brand/hot");
    public static final String brands = usedCar("/brand/list");
    public static final String series = usedCar("/brand/series");
    public static final String CAR_DETAIL = usedCar("/car/detail");
    public static final String SAME_MODE_CARS = usedCar("/car/same_mode");
    public static final String MORTGAGE_PRICE = usedCar("/car/mortgage_price");
    public static final String CONSULT_PHONE = usedCar("/car/consult_phone");
    public static final String CALL_RECORD = usedCar("/car/call_record");
    public static final String FREE_CALL = usedCar("/car/free_call");
    public static final String CAR_PRICE = usedCar("/car/price");
    public static final String CAR_CALL_PHONE = usedCar("/car/call_phone");
    public static final String CAR_CALL_RECORD = usedCar("/car/call_phone_record");
    public static final String UXIN_WARRANT_REPORT_ITEM = usedCar("/car/warrant_report_item");

    // H5页面
    public static final String WEB_URL = wap("/about.html");
    public static final String RETURN_POLICY_PAGE = wap("/return_policy.html");
    /** 后面接车型id和".html" */
    public static final String CONFIG_PAGE = wap("/config/");
    /** 后面接车型id和".html" */
    public static final String NEW_CONFIG_PAGE = wap("/new_config/");
    public static final String FINANCE_PAGE = wap("/finance.html");
    public static final String INFO_PAGE = wap("/info.html");

    // 新车列表、车型页、经销商(NEWCARS)
    public static final String NEWCAR_SEARCH = url("/newcar/search");
    public static final String NEWCAR_FILTER_CONSTRUCT = url("/newcar/filter_construct");
    public static final String NEWCAR_FILTER_NUM = url("/newcar/filter_num");
    public static final String MODEL_PAGE_HEADER = url("/model/page_header");
    public static final String MODEL_DEALERS = url("/model/dealers");
    public static final String MODEL_COMPARE_CHECK = url("/model/compare_check");
    public static final String PROMOTION_DEALER_INFO = url("/dealer/promotion_info");
    public static final String PROMOTION_DEALER_LIST = url("/dealer/promotion_list");
    public static final String REDUCE_PRICE_LIST = url("/newcar/reduce_price");
    public static final String NEWCAR_TO_MARKET = url("/newcar/to_market");
    public static final String SEARCH_HOT_WORDS = url("/search/hot_words");
    public static final String SEARCH_TIPS = url("/search/tips");
    public static final String SEARCH_KEYWORD = url("/search/keyword");
    public static final String SEARCH_CATEGORY = url("/search/category");
    public static final String SEARCH_SHOWS = url("/search/shows");
    public static final String SEARCH_TOPIC_INFO = url("/search/topic_info");
    public static final String SEARCH_RESULT_TAB = url("/search/result");
    public static final String SEARCH_ALL_TOPICS = url("/search/all_topics");
    public static final String SEARCH_ALL_MODELS = url("/search/all_models");
    public static final String EVENT_LIST = url("/newcar/events");
    /** Search home and brand page: hot series, car levels and the brands by letter. */
    public static final String SEARCH_RECOMMEND = url("/search/recommend");
    /** Car-part pictures: the models that have pictures (series_id, brand_id, color_id). */
    public static final String PIC_MODELS = url("/pic/models");
    /** A series' models by year with their show counts (brand_id, series_id). */
    public static final String SEARCH_MODELS = url("/search/models");
    /** A series' word-of-mouth posts of one tab (brand_id, series_id, model_id, filter, from, page). */
    public static final String PRAISE_SERIES_LIST = url("/praise/series_list");
    /** Car-part pictures: the colours by picture kind (series_id, model_id). */
    public static final String PIC_COLORS = url("/pic/colors");
    /** Car-part pictures: the tabs (picture kinds) of a car (brand_id, series_id, model_id, color_id). */
    public static final String PIC_PART_HEAD = url("/pic/part_head");
    /** The ask-price page of a series / model in the current city: data.url. */
    public static final String PIC_ASK_PRICE = url("/pic/ask_price");

    // 首页信息流、社区、车秀详情(FEEDS)
    public static final String FEED_TABS = url("/feed/tabs");
    public static final String FEED_LIST = url("/feed/list");
    public static final String SHOW_ACTION = url("/show/action");
    public static final String GALLERY_DETAIL = url("/show/gallery");
    public static final String SHOW_3D_DETAIL = url("/show/video3d");
    public static final String SPECIAL_TOPIC = url("/special/topic");
    public static final String SPECIAL_TOPIC_LIST = url("/special/list");
    public static final String SHOW_DELETE = url("/show/delete");
    /** An owner show's detail page (type 1): owner_show_id, comment_id. */
    public static final String SHOW_INFO = url("/show/info");
    /** A picture-text show's detail page: owner_show_id, comment_id, type. */
    public static final String PICTXT_INFO = url("/show/pictxt");
    /** A video show's detail page: owner_show_id, comment_id. */
    public static final String VIDEO_INFO = url("/show/video");
    /** A video's danmu list (owner_show_id) and a new danmu (owner_show_id, content, time). */
    public static final String DANMU_LIST = url("/show/danmu_list");
    public static final String DANMU_ADD = url("/show/danmu_add");
    /** A video's play count (owner_show_id); a play is recorded with PLAY_RECORD. */
    public static final String PLAY_TIMES = url("/show/play_times");
    public static final String PLAY_RECORD = url("/show/play_record");
    /** A community post's detail page: owner_show_id, comment_id, type. */
    public static final String COMMUNITY_INFO = url("/community/info");
    /** A post's detail page (type 2): post_id, comment_id. */
    public static final String POST_INFO = url("/post/info");
    public static final String RED_ENVELOP = url("/show/red_envelop");
    public static final String RELATED_RECOMMEND = url("/show/related");
    public static final String PART_PICS = url("/show/part_pics");
    public static final String TAG_SEARCH = url("/tag/search");
    public static final String TAG_FOLLOW = url("/tag/follow");
    public static final String COMMENT_LIST = url("/comment/list");
    public static final String COMMENT_AROUND = url("/comment/around");
    public static final String COMMENT_ADD = url("/comment/add");
    public static final String COMMENT_DELETE = url("/comment/delete");
    public static final String COMMUNITY_ACTIONS = url("/community/actions");
    public static final String COMMUNITY_HOT_TOPICS = url("/community/hot_topics");
    public static final String COMMUNITY_PARTS = url("/community/parts");
    public static final String COMMUNITY_ACTION_REPORT = url("/community/action_report");
    public static final String GARAGE_ADD_CAR = url("/user/garage_add");
    public static final String GARAGE_LIST = url("/user/garage_list");
    public static final String GARAGE_UPDATE = url("/user/garage_update");

    // account: log-in, profile, interests, push switches, messages, certification
    public static final String LOGIN_SEND_CODE = url("/user/send_code");
    public static final String LOGIN = url("/user/login");
    public static final String LOGIN_THIRD = url("/user/login_third");
    public static final String INTEREST_LIST = url("/user/interests");
    public static final String INTEREST_SAVE = url("/user/interests_save");
    public static final String PUSH_PARAMS = url("/user/push_params");
    public static final String PUSH_PARAMS_SAVE = url("/user/push_params_save");
    public static final String MSG_LIST = url("/msg/list");
    public static final String MSG_DELETE = url("/msg/delete");
    public static final String SHARE_INVITE = url("/user/share_invite");
    public static final String CAR_CERTIFY = url("/user/certify_car");
    public static final String UGC_USER_SHOWS = url("/user/ugc_shows");
    /** The content part's own city picker (dbm envelope; CITY_LIST is the used-car one). */
    public static final String CONTENT_CITY_LIST = url("/city/list");

    /**
     * H5页面地址:以"/"开头的相对地址接到H5根地址上,完整地址原样返回,null为空串。
     */
    public static String buildUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.startsWith("/")) {
            return WAP_BASE_URL + url;
        }
        return url;
    }
}
