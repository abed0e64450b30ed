/*
 * Declares the server endpoints as string constants, each one the base address joined to a fixed
 * path when the class initializes. Several constants are aliases that hold the same string under a
 * second name, so callers using either name reach one endpoint.
 */
package com.selvovel.baserent;

/**
 * Server addresses of the rental / new-car app. Every address is built on one base URL, read once
 * from the system property "app.server" (the code's own host when the property is not set), so a
 * local stand-in server can take every call.
 */
public class ApiUrls {

    /**
     * 接口根地址
     */
    public static final String BASE_URL = System.getProperty("app.server", "https://api.usedcar.example");

    /**
     * Reads BASE_URL at call time. Static fields initialize in source order, so BASE_URL must stay
     * declared above every constant that calls this, or those constants would begin with "null".
     * No separator is added, so a base ending in "/" would give a double slash before "/zz".
     */
    private static String url(String path) {
        return BASE_URL + path;
    }

    // 启动、首页
    public static final String ADVERT_URL = url("/zz/advert/splash");
    public static final String HOME_POPUP_AD = url("/zz/advert/popup");
    public static final String UPDATE_TYPE = url("/zz/app/update");
    public static final String UPLOAD_USER_INFO = url("/zz/user/upload_info");
    public static final String HOME_COMMON_URL = url("/zz/home/common");
    public static final String HOME_PERSONAL_URL = url("/zz/home/personal");
    public static final String ARTICLE_DETAIL = url("/zz/article/detail");
    public static final String pushRegisterUrl = url("/zz/push/register");
    public static final String errorReportUrl = url("/zz/log/error");

    // 城市
    public static final String CITY_LIST_URL = url("/zz/city/list");
    /**
     * Three city lists use different paths (list, open_list, select_list), so a caller must pick
     * the constant that matches its screen.
     */
    public static final String SELECT_CITY_URL = url("/zz/city/open_list");
    public static final String cityUrl = url("/zz/city/select_list");
    public static final String CITY_INFO_URL = url("/zz/city/info");

    // 找车列表、数量
    public static final String NEW_CAR_LIST_URL = url("/zz/findcar/list");
    /**
     * New and used variants differ only by the u2_ prefix on the path. NEW_CAR_SEARCH and
     * USED_CAR_SEARCH point at the count paths, not at the search paths further down.
     */
    public static final String USED_CAR_LIST_URL = url("/zz/findcar/u2_list");
    public static final String NEW_CAR_SEARCH = url("/zz/findcar/count");
    public static final String USED_CAR_SEARCH = url("/zz/findcar/u2_count");

    // 品牌、车系选择
    public static final String BRAND_LIST_URL = url("/zz/brand/list");
    public static final String SERIES_LIST_URL = url("/zz/brand/series");

    // 搜索
    public static final String SEARCH_HOT_URL = url("/zz/search/hot");
    public static final String SEARCH_SUGGESTION_URL = url("/zz/search/suggest");

    // 车型详情（列表预加载与详情页同一地址，预加载的缓存才能被详情页用到）
    public static final String carDetail = url("/zz/car/detail");
    /**
     * CAR_DETAIL is the same String instance as carDetail, not a second url() call, so the two
     * names are equal even by reference.
     */
    public static final String CAR_DETAIL = carDetail;
    public static final String followStatus = url("/zz/favorite/status");
    public static final String favoriteAdd = url("/zz/favorite/add");
    public static final String favoriteCancel = url("/zz/favorite/cancel");
    public static final String consultCall = url("/zz/car/consult_call");
    public static final String SHOP4S_DETAIL = url("/zz/shop4s/detail");

    // 预约、心愿单、验证码
    public static final String RESERVE_CAR_INFO = url("/zz/reserve/car_info");
    public static final String RESERVE_SUBMIT = url("/zz/reserve/submit");
    public static final String SEND_VERIFY_CODE = url("/zz/sms/send_code");
    /**
     * sendVerifyCodeUrl aliases SEND_VERIFY_CODE, while smsCodeUrl below is a separate login-code
     * path; the two are not interchangeable.
     */
    public static final String sendVerifyCodeUrl = SEND_VERIFY_CODE;
    public static final String submitWishUrl = url("/zz/wish/submit");

    // 登录、个人中心
    public static final String smsCodeUrl = url("/zz/user/login_code");
    public static final String loginUrl = url("/zz/user/login");
    /** 个人中心信息 */
    public static final String userCenterUrl = url("/zz/user/center");
    /** 退出登录 */
    public static final String logoutUrl = url("/zz/user/logout");
    /** 意见反馈 */
    public static final String feedbackUrl = url("/zz/feedback/add");
    /**
     * Follow lists and cancellations come in mode and car pairs, and each has its own path.
     */
    public static final String followModeListUrl = url("/zz/follow/mode_list");
    public static final String followCarListUrl = url("/zz/follow/car_list");
    public static final String unfollowModeUrl = url("/zz/follow/mode_cancel");
    public static final String unfollowCarUrl = url("/zz/follow/car_cancel");
    public static final String MY_ORDER_LIST = url("/zz/user/order_list");
    public static final String MY_RESERVE_LIST = url("/zz/user/reserve_list");

    // 二手车模块（u2market）用到的租车接口
    public static final String TEL_CONSULTING = url("/zz/u2/tel_consult");
    public static final String APPOINTMENT_SUBMIT = url("/zz/u2/appointment");
    /**
     * FOLLOW_CAR and FOLLOW_STATE use the /zz/u2 paths, which are separate from favoriteAdd and
     * followStatus above.
     */
    public static final String FOLLOW_CAR = url("/zz/u2/follow");
    public static final String FOLLOW_STATE = url("/zz/u2/follow_state");
    public static final String CAR_PURCHASE_PROCESS = url("/zz/u2/purchase_process");
}
