/*
 * Analytics event names kept as static strings; each value is the snake_case form of its field
 * name, e.g. switchButton holds "switch_button".
 */
package com.selvovel.baserent;

/**
 * 统计事件名
 */
public class TrackingKeys {
    public static String double12PromotionHome = "double12_promotion_home";
    public static String usedCarRecommendMore = "used_car_recommend_more";
    public static String usedCarRecommendHome = "used_car_recommend_home";
    public static String usedCarClick = "used_car_click";
    public static String switchButton = "switch_button";
    public static String newcarRecommendHome = "newcar_recommend_home";
    public static String newcarRecommendMore = "newcar_recommend_more";
    public static String modeNewMore = "mode_new_more";
    public static String switchSearch = "switch_search";
    public static String attendTabMy = "attend_tab_my";
    public static String attendListMy = "attend_list_my";
    public static String searchUsedCar = "search_used_car";
    public static String browseDepthCarDetail = "browse_depth_car_detail";
}
