package com.selvovel.ownerrent.findcar;

/**
 * The outer class is final and only nests constant holders. Nothing checks a name against its
 * number apart from the declarations in this file.
 */
public final class ResourceIds {

  // Dimension resource ids.
  public static final class Dimen {
    /**
     * Every value assigned in this class is a compile-time constant, so javac copies the number
     * into each class that reads it. Changing a number here reaches a caller only once that caller
     * is recompiled. All values are positive and fit in an int: the largest, 2131165852, is below
     * Integer.MAX_VALUE, 2147483647.
     */
    public static final int credit_edit_padding_left = 2131165477;
    /**
     * No two fields in this class share a value. Keep it that way, because a lookup by number
     * alone cannot tell two names with the same value apart.
     */
    public static final int credit_get_yanzhengma_width = 2131165478;
    public static final int credit_item_heaeder_height = 2131165479;
    public static final int credit_item_heaeder_width = 2131165480;
    public static final int credit_step_padding = 2131165481;
    public static final int credit_step_view_padding1 = 2131165482;
    public static final int credit_step_view_padding2 = 2131165483;
    public static final int d0 = 2131165484;
    public static final int d0_5 = 2131165485;
    public static final int d1 = 2131165486;
    public static final int d2 = 2131165487;
    public static final int d3 = 2131165488;
    public static final int d4 = 2131165489;
    public static final int d5 = 2131165490;
    public static final int d6 = 2131165491;
    public static final int d7 = 2131165492;
    public static final int d8 = 2131165493;
    /**
     * Declarations run in ASCII order of their names, and values rise with that order. d8
     * (2131165493) precedes date_QA_margin_right (2131165494) because '8' sorts before 'a'.
     * Inserting a field elsewhere breaks the rising order without any compile error.
     */
    public static final int date_QA_margin_right = 2131165494;
    public static final int default_gap = 2131165495;
    public static final int design_appbar_elevation = 2131165496;
    public static final int design_bottom_sheet_modal_elevation = 2131165497;
    public static final int design_bottom_sheet_modal_peek_height = 2131165498;
    public static final int design_fab_border_width = 2131165499;
    public static final int design_fab_elevation = 2131165500;
    public static final int design_fab_image_size = 2131165501;
    public static final int design_fab_size_mini = 2131165502;
    public static final int design_fab_size_normal = 2131165503;
    public static final int design_fab_translation_z_pressed = 2131165504;
    public static final int design_navigation_elevation = 2131165505;
    public static final int design_navigation_icon_padding = 2131165506;
    public static final int design_navigation_icon_size = 2131165507;
    public static final int design_navigation_max_width = 2131165508;
    public static final int design_navigation_padding_bottom = 2131165509;
    public static final int design_navigation_separator_vertical_padding = 2131165510;
    public static final int design_snackbar_action_inline_max_width = 2131165511;
    public static final int design_snackbar_background_corner_radius = 2131165512;
    public static final int design_snackbar_elevation = 2131165513;
    public static final int design_snackbar_extra_spacing_horizontal = 2131165514;
    public static final int design_snackbar_max_width = 2131165515;
    public static final int design_snackbar_min_width = 2131165516;
    public static final int design_snackbar_padding_horizontal = 2131165517;
    public static final int design_snackbar_padding_vertical = 2131165518;
    public static final int design_snackbar_padding_vertical_2lines = 2131165519;
    public static final int design_snackbar_text_size = 2131165520;
    public static final int design_tab_max_width = 2131165521;
    public static final int design_tab_scrollable_min_width = 2131165522;
    public static final int design_tab_text_size = 2131165523;
    public static final int design_tab_text_size_2line = 2131165524;
    /**
     * In ASCII, uppercase letters sort before lowercase. That is why
     * details_activity_HorScrollerView_height (2131165525) comes before
     * details_activity_activate_project_height (2131165529).
     */
    public static final int details_activity_HorScrollerView_height = 2131165525;
    public static final int details_activity_HorScrollerView_image_item_height = 2131165526;
    public static final int details_activity_HorScrollerView_image_item_width = 2131165527;
    public static final int details_activity_HorScrollerView_text_item_height = 2131165528;
    public static final int details_activity_activate_project_height = 2131165529;
    public static final int details_activity_activate_project_width = 2131165530;
    public static final int details_activity_archives_guohu_text_marginleft = 2131165531;
    public static final int details_activity_archives_height = 2131165532;
    public static final int details_activity_archives_item_height = 2131165533;
    public static final int details_activity_archives_item_marginleft = 2131165534;
    public static final int details_activity_archives_item_text_marginleft = 2131165535;
    public static final int details_activity_archives_margintop2 = 2131165536;
    public static final int details_activity_archives_same_title = 2131165537;
    public static final int details_activity_archives_septal_line = 2131165538;
    public static final int details_activity_archives_title = 2131165539;
    public static final int details_activity_bottom_favorite_height = 2131165540;
    public static final int details_activity_bottom_favorite_width = 2131165541;
    public static final int details_activity_bright_shot_oval = 2131165542;
    public static final int details_activity_collection_width = 2131165543;
    public static final int details_activity_details_height = 2131165544;
    public static final int details_activity_free_phone_height = 2131165545;
    public static final int details_activity_half_car_test_report_image_layout_height = 2131165546;
    public static final int details_activity_half_car_test_report_textsize = 2131165547;
    public static final int details_activity_half_noaccident_gird_width = 2131165548;
    public static final int details_activity_item_spacing = 2131165549;
    public static final int details_activity_item_spacing2 = 2131165550;
    public static final int details_activity_item_text_spacing = 2131165551;
    public static final int details_activity_ivQualityIcon_height = 2131165552;
    public static final int details_activity_ivQualityIcon_wushigu_width = 2131165553;
    public static final int details_activity_ivQualityIcon_zhibao_width = 2131165554;
    public static final int details_activity_liangdian_item_icon_height = 2131165555;
    public static final int details_activity_liangdian_item_padding = 2131165556;
    public static final int details_activity_map_layout_height = 2131165557;
    public static final int details_activity_map_text_height = 2131165558;
    public static final int details_activity_map_text_layout_margin = 2131165559;
    public static final int details_activity_medal_height = 2131165560;
    public static final int details_activity_medal_height_gray = 2131165561;
    public static final int details_activity_medal_height_orange = 2131165562;
    public static final int details_activity_medal_text_margintop = 2131165563;
    public static final int details_activity_name_height = 2131165564;
    public static final int details_activity_noaccident_marginbottom = 2131165565;
    public static final int details_activity_noaccident_margintop = 2131165566;
    public static final int details_activity_pager_cityname_height = 2131165567;
    public static final int details_activity_pager_hit_radius = 2131165568;
    public static final int details_activity_params_imagesize = 2131165569;
    public static final int details_activity_params_item_height = 2131165570;
    /**
     * The double underscore makes this a separate field from the next line: 2131165571 here
     * against 2131165572 there. '_' sorts before 'm', so it is listed first. Swapping one name for
     * the other in a caller passes a different id, and nothing flags it.
     */
    public static final int details_activity_pic_image__margintop = 2131165571;
    public static final int details_activity_pic_image_margintop = 2131165572;
    public static final int details_activity_price_all_height = 2131165573;
    public static final int details_activity_price_height = 2131165574;
    public static final int details_activity_price_text_marginleft = 2131165575;
    /**
     * details_activity_pull_scroll_to names an id like the rest of this class. The field itself
     * holds 2131165576, not a scroll distance.
     */
    public static final int details_activity_pull_scroll_to = 2131165576;
    public static final int details_activity_quality_image_height = 2131165577;
    public static final int details_activity_quality_image_width = 2131165578;
    public static final int details_activity_quality_imagelogo_height = 2131165579;
    public static final int details_activity_quality_imagelogo_width = 2131165580;
    public static final int details_activity_quality_item_height = 2131165581;
    public static final int details_activity_quality_text_left = 2131165582;
    public static final int details_activity_quality_text_line_spacing = 2131165583;
    public static final int details_activity_refresh_height = 2131165584;
    public static final int details_activity_report_height = 2131165585;
    public static final int details_activity_same_mode_height = 2131165586;
    public static final int details_activity_same_mode_line_height = 2131165587;
    public static final int details_activity_stores_details_height = 2131165588;
    public static final int details_activity_stores_details_image_marginleft = 2131165589;
    public static final int details_activity_stores_details_text_margintop = 2131165590;
    public static final int details_activity_test_report_image_layout_height = 2131165591;
    public static final int details_activity_test_report_textsize = 2131165592;
    public static final int details_activity_tester_advice = 2131165593;
    public static final int details_activity_tester_item_height = 2131165594;
    public static final int details_activity_tester_item_text = 2131165595;
    public static final int details_activity_tester_report_close_margin = 2131165596;
    public static final int details_activity_tester_report_item_height = 2131165597;
    public static final int details_activity_tester_report_item_height2 = 2131165598;
    public static final int details_activity_tester_report_pass_report_bottom = 2131165599;
    public static final int details_activity_tester_report_pass_test_height = 2131165600;
    public static final int details_activity_tester_report_pass_test_top = 2131165601;
    public static final int details_activity_tester_report_pass_test_width = 2131165602;
    public static final int details_activity_tester_report_title_marginbottom = 2131165603;
    public static final int details_activity_tester_report_title_margintop = 2131165604;
    public static final int details_activity_title_image_height = 2131165605;
    public static final int details_activity_title_image_width = 2131165606;
    public static final int details_activity_top_image_height = 2131165607;
    public static final int details_activity_vehicle_map_height = 2131165608;
    public static final int details_activity_vehicle_name_height = 2131165609;
    public static final int details_activity_vehicle_price_height = 2131165610;
    public static final int details_activity_vehicle_price_layout_margintop = 2131165611;
    public static final int details_activity_vehicle_price_textsize = 2131165612;
    public static final int details_activity_vehicle_qualityText2_margintop = 2131165613;
    public static final int details_activity_vehicle_qualityText_margintop = 2131165614;
    public static final int details_activity_vehicle_text_spacing = 2131165615;
    /**
     * details_activity_vehicle_title_PK and its _PK_height, _PK_marginLeft and _PK_width siblings
     * are four separate ids (2131165616 to 2131165619). A shared prefix does not tie them together
     * in any way.
     */
    public static final int details_activity_vehicle_title_PK = 2131165616;
    public static final int details_activity_vehicle_title_PK_height = 2131165617;
    public static final int details_activity_vehicle_title_PK_marginLeft = 2131165618;
    public static final int details_activity_vehicle_title_PK_width = 2131165619;
    public static final int details_activity_vehicledetails_reserve_list_top = 2131165620;
    public static final int details_activity_vehicledetails_reserve_list_top1 = 2131165621;
    public static final int dial_pop_btn_cancel_margin_top = 2131165622;
    public static final int dial_pop_btn_height = 2131165623;
    public static final int dialog_evaluate_tip_1 = 2131165624;
    public static final int dialog_evaluate_tip_2 = 2131165625;
    public static final int dialog_evaluate_tip_3 = 2131165626;
    public static final int dialog_notification_width = 2131165627;
    /**
     * dimen_180 is an id too: it holds 2131165628, not 180. The same applies to header_240,
     * height_35 through height_55dp, margin_15 and font_11.
     */
    public static final int dimen_180 = 2131165628;
    public static final int direct_halfprice_desc_height = 2131165629;
    public static final int direct_resulthint_margintop = 2131165630;
    public static final int direct_resulthint_margintop1 = 2131165631;
    public static final int direct_resulthint_margintop2 = 2131165632;
    public static final int direct_search_result_height = 2131165633;
    public static final int direct_wording_marginleft = 2131165634;
    /**
     * disabled_alpha_material_dark and disabled_alpha_material_light hold ids 2131165635 and
     * 2131165636. Their names do not make either field a float.
     */
    public static final int disabled_alpha_material_dark = 2131165635;
    public static final int disabled_alpha_material_light = 2131165636;
    // No constant value is recorded for these ids; they keep the JVM default.
    public static int divider_0_5dp;
    /**
     * Being non-final, this field holds no compile-time constant. Any code can assign it, and each
     * read sees whatever value it holds at that moment. It also cannot serve as a switch case
     * label, where every other id in this class can.
     */
    public static int divider_high_10dp;
    /**
     * divider_width is 4 above disabled_alpha_material_light (2131165640 against 2131165636). The
     * two unset fields above it hold no numbers of their own in this class.
     */
    public static final int divider_width = 2131165640;
    public static final int dividerline = 2131165641;
    public static final int dpabout_icon_margintop = 2131165642;
    /**
     * edge_15dp is 2131165644, two above dpabout_icon_margintop's 2131165642. The step between
     * neighbours here is 2, not 1.
     */
    public static final int edge_15dp = 2131165644;
    public static final int edge_18dp = 2131165645;
    public static final int edge_20dp = 2131165646;
    public static final int edge_25dp = 2131165647;
    public static final int edge_28dp = 2131165648;
    public static final int edge_30dp = 2131165649;
    public static final int empty_msg_line_width = 2131165650;
    public static final int et_repalce_height = 2131165651;
    public static final int evalution_seller_list_header_score = 2131165652;
    public static final int evalution_seller_rating_max_width = 2131165653;
    public static final int feedback_activity_btn_submit_height = 2131165654;
    public static final int feedback_activity_phone_height = 2131165655;
    public static final int feedback_activity_submit_content_height = 2131165656;
    public static final int find_article_img_height = 2131165657;
    public static final int find_article_img_width = 2131165658;
    public static final int find_article_item_height = 2131165659;
    public static final int find_article_lab_width = 2131165660;
    public static final int find_fragment_activity_view_height = 2131165661;
    public static final int find_fragment_activity_view_img_width = 2131165662;
    public static final int find_fragment_linLayReMenHuoDong_height = 2131165663;
    public static final int find_fragment_module_title_height = 2131165664;
    public static final int find_fragment_title_text_marginLeft = 2131165665;
    public static final int find_fragment_tools_margin = 2131165666;
    public static final int find_fragment_tools_view_height = 2131165667;
    public static final int find_fragment_tools_view_title_margin_top = 2131165668;
    public static final int find_fragment_tools_view_width = 2131165669;
    /**
     * This field is non-final too and reads 0 until something assigns it. 0 is never one of the
     * assigned ids in this class, since all of them exceed 2131165000, so a 0 here can be told
     * apart from every real id below.
     */
    public static int findcar_price_cell_height;
    public static final int font_11 = 2131165671;
    public static final int half_car_bottom_btn_height = 2131165672;
    public static final int half_car_bottom_height = 2131165673;
    public static final int half_car_order_fail_height = 2131165674;
    public static final int half_car_order_ll_height = 2131165675;
    public static final int half_dialog_btn_height = 2131165676;
    public static final int half_dialog_desc_margin = 2131165677;
    public static final int half_dialog_line_margin = 2131165678;
    public static final int half_dialog_line_width = 2131165679;
    public static final int half_dialog_title_margin = 2131165680;
    public static final int half_dialog_width = 2131165681;
    public static final int halfprice_detail_price_marginBootom = 2131165682;
    public static final int header_240 = 2131165683;
    public static final int header_footer_left_right_padding = 2131165684;
    public static final int header_footer_top_bottom_padding = 2131165685;
    public static final int header_listview_city_height = 2131165686;
    public static final int height_35 = 2131165687;
    public static final int height_40 = 2131165688;
    public static final int height_45 = 2131165689;
    /**
     * Ids are not always one apart, so never derive one id by adding to another. height_45 is
     * 2131165689 and height_50 is 2131165691, and 2131165690 belongs to no field here.
     */
    public static final int height_50 = 2131165691;
    /**
     * height_50 (2131165691) and height_50dp (2131165692) are distinct ids. Likewise height_55 and
     * height_55dp are 2131165693 and 2131165694.
     */
    public static final int height_50dp = 2131165692;
    public static final int height_55 = 2131165693;
    public static final int height_55dp = 2131165694;
    /**
     * The three highlight_alpha fields are likewise int ids, 2131165695 to 2131165697.
     */
    public static final int highlight_alpha_material_colored = 2131165695;
    public static final int highlight_alpha_material_dark = 2131165696;
    public static final int highlight_alpha_material_light = 2131165697;
    /**
     * Rising values continue across name groups. design_tab_text_size_2line is 2131165524 and the
     * first details_activity entry is 2131165525, so a new group needs no separate range.
     */
    public static final int home_fragment_banner_height = 2131165698;
    public static final int home_fragment_button_desc_margin = 2131165699;
    public static final int home_fragment_button_height = 2131165700;
    public static final int home_fragment_counter_item_height = 2131165701;
    public static final int home_fragment_counter_item_width = 2131165702;
    public static final int home_fragment_counter_marginTop = 2131165703;
    public static final int home_fragment_divide_height = 2131165704;
    public static final int home_fragment_evaluate_width = 2131165705;
    public static final int home_fragment_guess_first_entry_height = 2131165706;
    public static final int home_fragment_guess_first_marginleft = 2131165707;
    public static final int home_fragment_guess_header_num_size = 2131165708;
    public static final int home_fragment_guess_list_height = 2131165709;
    public static final int home_fragment_guess_list_height2 = 2131165710;
    public static final int home_fragment_guess_list_height_all = 2131165711;
    public static final int home_fragment_guess_list_text_marginleft = 2131165712;
    public static final int home_fragment_guess_list_text_margintop = 2131165713;
    public static final int home_fragment_guess_list_width = 2131165714;
    public static final int home_fragment_half_hot_marginbottom = 2131165715;
    public static final int home_fragment_left_button_width = 2131165716;
    public static final int home_fragment_linLayBrand_marginTop = 2131165717;
    public static final int home_fragment_linLayPrice_marginTop = 2131165718;
    public static final int home_fragment_lvGuessList_dividerHeight = 2131165719;
    public static final int home_fragment_lvGuessList_marginTop = 2131165720;
    public static final int home_fragment_price_width = 2131165721;
    public static final int home_fragment_quick_screening_height = 2131165722;
    public static final int home_seen_marginTop = 2131165723;
    public static final int image_high_18dp = 2131165724;
    public static final int image_high_35dp = 2131165725;
    public static final int indicator_corner_radius = 2131165726;
    public static final int indicator_internal_padding = 2131165727;
    public static final int indicator_right_padding = 2131165728;
    public static final int item_choseimg_height = 2131165729;
    public static final int item_choseimg_left = 2131165730;
    public static final int item_choseimg_padding = 2131165731;
    public static final int item_choseimg_textsize = 2131165732;
    public static final int item_choseimg_texttop = 2131165733;
    public static final int item_chosetext_padding_rl = 2131165734;
    public static final int item_chosetext_padding_tb = 2131165735;
    public static final int item_chosetext_textsize = 2131165736;
    public static final int item_grid_footer_hight = 2131165737;
    public static final int item_grid_middle_hight = 2131165738;
    public static final int item_grid_pic_hight = 2131165739;
    public static final int item_grid_pic_width = 2131165740;
    public static final int item_grid_text_padding_a = 2131165741;
    public static final int item_grid_text_padding_b = 2131165742;
    public static final int item_header_listview_city_height = 2131165743;
    public static final int item_list_half_horizonal_divider_width = 2131165744;
    public static final int item_list_half_horizonal_srcollview_height = 2131165745;
    public static final int item_list_half_horizonal_text_width = 2131165746;
    public static final int item_list_half_text_height = 2131165747;
    public static final int item_list_insurance_marginLeft = 2131165748;
    public static final int item_list_padding_horizontal = 2131165749;
    public static final int item_list_padding_vertical = 2131165750;
    public static final int item_list_padding_vertical2 = 2131165751;
    public static final int item_list_pic_hight = 2131165752;
    public static final int item_list_pic_padding = 2131165753;
    public static final int item_list_pic_width = 2131165754;
    public static final int item_list_price_padding = 2131165755;
    public static final int item_list_text_padding_a = 2131165756;
    public static final int item_list_text_padding_b = 2131165757;
    public static final int item_listview_city_height = 2131165758;
    public static final int item_muti_choseimg_height = 2131165759;
    public static final int item_sortbar_drawablepadd = 2131165760;
    public static final int item_sortbar_list_textsize = 2131165761;
    public static final int item_sortbar_textsize = 2131165762;
    public static final int item_sortbartext_padding_rl = 2131165763;
    public static final int item_sortbartext_padding_tb = 2131165764;
    /**
     * The item_touch_helper fields hold ids, 2131165765 to 2131165767. Whatever speeds or
     * distances they stand for are not stored in these fields.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165765;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165766;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165767;
    public static final int label_height_a = 2131165768;
    public static final int label_height_b = 2131165769;
    public static final int label_height_c = 2131165770;
    public static final int label_margin_bottom = 2131165771;
    public static final int label_margin_right = 2131165772;
    public static final int label_width_a = 2131165773;
    public static final int label_width_b = 2131165774;
    public static final int label_width_c = 2131165775;
    public static final int linepaddingbutton = 2131165776;
    public static final int ll_step_heignt = 2131165777;
    public static final int loading_dialog_height = 2131165778;
    public static final int loading_dialog_width = 2131165779;
    public static final int loading_image_height = 2131165780;
    public static final int loading_image_widht = 2131165781;
    public static final int loading_progress_height = 2131165782;
    public static final int loading_progress_width = 2131165783;
    public static final int loading_text_top = 2131165784;
    public static final int margin_15 = 2131165785;
    public static final int market_change_style_width = 2131165786;
    public static final int market_item_height = 2131165787;
    public static final int market_item_image_height = 2131165788;
    public static final int market_item_image_width = 2131165789;
    public static final int market_item_text_height = 2131165790;
    public static final int market_tabbar_height = 2131165791;
    public static final int me_fragment_car_item_height = 2131165792;
    public static final int me_fragment_empty_hight = 2131165793;
    public static final int me_fragment_empty_qita_margin = 2131165794;
    /**
     * tvHeight, tvMargin and tv_lineSpace follow ASCII order: 'H' < 'M' < '_'. Their values rise
     * in the same order, 2131165795, 2131165796 and 2131165797.
     */
    public static final int me_fragment_empty_shoucang_tvHeight = 2131165795;
    public static final int me_fragment_empty_shoucang_tvMargin = 2131165796;
    public static final int me_fragment_empty_shoucang_tv_lineSpace = 2131165797;
    public static final int me_fragment_empty_shoucang_viewMargin = 2131165798;
    public static final int me_fragment_empty_shoucang_view_width = 2131165799;
    public static final int me_fragment_header_icon_margin = 2131165800;
    public static final int me_fragment_header_tab_height = 2131165801;
    public static final int me_fragment_header_tab_text_margin = 2131165802;
    public static final int me_fragment_header_vip_and_plan_icon_height = 2131165803;
    public static final int me_fragment_header_vip_and_plan_icon_width = 2131165804;
    public static final int me_fragment_icon_text_margintop = 2131165805;
    public static final int me_fragment_imgTouXiang_height = 2131165806;
    public static final int me_fragment_imgTouXiang_marginTop = 2131165807;
    public static final int me_fragment_item_divide_marginLeft = 2131165808;
    public static final int me_fragment_item_height = 2131165809;
    public static final int me_fragment_item_text_marginRight = 2131165810;
    public static final int me_fragment_linLayTopText_bg_height = 2131165811;
    public static final int me_fragment_linLayTopText_height = 2131165812;
    public static final int me_fragment_linLayTopText_marginLeft = 2131165813;
    public static final int me_fragment_linLayTopText_marginRight = 2131165814;
    public static final int me_fragment_linLayTopText_marginTop = 2131165815;
    public static final int me_fragment_login_yanzhengma_marginLeft = 2131165816;
    public static final int me_fragment_login_yanzhengma_width = 2131165817;
    public static final int me_fragment_plan_icon_text_margin = 2131165818;
    public static final int me_fragment_relLayTop_height = 2131165819;
    public static final int me_fragment_textview_label_marginTop = 2131165820;
    public static final int me_fragment_top_divide_height = 2131165821;
    public static final int me_fragment_user_header_icon_text_margin = 2131165822;
    public static final int me_fragment_vip_icon_text_margin = 2131165823;
    public static final int message_item_height = 2131165824;
    /**
     * message_item_icon_Left_width (2131165825) sorts before message_item_icon_height (2131165826)
     * because 'L' precedes 'h' in ASCII.
     */
    public static final int message_item_icon_Left_width = 2131165825;
    public static final int message_item_icon_height = 2131165826;
    public static final int message_item_icon_red_dot_margin = 2131165827;
    public static final int message_item_icon_red_height = 2131165828;
    public static final int model_index_height = 2131165829;
    public static final int model_index_width = 2131165830;
    public static final int model_item_divider = 2131165831;
    public static final int model_item_height = 2131165832;
    public static final int model_item_index_height = 2131165833;
    public static final int model_item_index_padd = 2131165834;
    public static final int model_item_index_textsize = 2131165835;
    public static final int model_item_name = 2131165836;
    public static final int model_item_txtleft = 2131165837;
    public static final int model_sidebar_marginr = 2131165838;
    public static final int model_sidebar_width = 2131165839;
    public static final int my_car_evalution_seller_btn_height = 2131165840;
    public static final int my_car_evalution_seller_btn_width = 2131165841;
    public static final int mylikecar_compare_btn_height = 2131165842;
    public static final int mylikecar_compare_img_height = 2131165843;
    public static final int mylikecar_compare_linearlayout_img_height = 2131165844;
    public static final int mylikecar_compare_linearlayout_noimg_height = 2131165845;
    public static final int mylikecar_compare_star_length = 2131165846;
    public static final int mylikecar_compare_tv_margin_left = 2131165847;
    public static final int mylikecar_compare_tv_name_margin_top = 2131165848;
    public static final int mylikecar_compare_tv_serial_margin_top = 2131165849;
    public static final int mylikecar_compare_tv_tablerow_height = 2131165850;
    public static final int mylikecar_gridview_space = 2131165851;
    /**
     * This is the last and largest value in Dimen. It lies 375 above the first,
     * credit_edit_padding_left: 2131165852 - 2131165477 = 375.
     */
    public static final int mylikecar_item_checkbox_padding = 2131165852;
  }
}
