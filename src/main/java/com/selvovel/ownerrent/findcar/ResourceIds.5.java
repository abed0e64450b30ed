package com.selvovel.ownerrent.findcar;

/**
 * Resource id constants, grouped by resource type.
 */
public final class ResourceIds {

    /**
     * Ids of drawable resources. Each value must equal the id the resource build gave that
     * drawable; the compiler does not check this. A value that no longer matches resolves to a
     * different drawable or to none.
     */
    public static final class Drawable2 {
        /**
         * Each value follows the platform's 0xPPTTEEEE id layout. 2131231388 is 0x7F08029C:
         * package 0x7F, type 0x08, entry 0x029C (668). Every constant in this class shares the
         * 0x7F08 prefix.
         */
        public static final int u2_flaw_pre = 2131231388;
        public static final int u2_icon_detail_maintenance_total_pic = 2131231389;
        public static final int u2_icon_market_pay = 2131231390;
        public static final int u2_icon_marketyichengpay = 2131231391;
        public static final int u2_icon_warrant = 2131231392;
        public static final int u2_purchase_process_arrow = 2131231393;
        public static final int u2_warrant_line = 2131231394;
        /**
         * The value jumps from 2131231394 to 2131231413. Each constant carries its own exact id,
         * so values can't be worked out by counting from a neighbour.
         */
        public static final int umeng_update_dialog_bg = 2131231413;
        /**
         * This skips 2131231414. A value here must be copied from the built resource table, not
         * found by adding one to the line above.
         */
        public static final int uxin_bg_dial_pop_btn_cancel_default = 2131231415;
        public static final int uxin_bg_dial_pop_btn_cancel_press = 2131231416;
        public static final int uxin_bg_dial_pop_btn_cancel_selector = 2131231417;
        public static final int uxin_bg_dial_pop_btn_middle_default = 2131231418;
        public static final int uxin_bg_dial_pop_btn_middle_press = 2131231419;
        public static final int uxin_bg_dial_pop_btn_ok_default = 2131231420;
        public static final int uxin_bg_dial_pop_btn_ok_press = 2131231421;
        public static final int uxin_bg_dial_pop_btn_ok_selector = 2131231422;
        public static final int uxin_bg_dial_pop_btn_ok_unactivate = 2131231423;
        public static final int uxin_bg_pop_btn_item_selector = 2131231424;
        public static final int uxin_bg_shouye_city_btn_selector = 2131231425;
        public static final int uxin_certificate_check = 2131231426;
        public static final int uxin_certificated_bg = 2131231427;
        public static final int uxin_warrant_logo = 2131231428;
        public static final int vehicle_detail_pic_loding = 2131231429;
        public static final int vehicle_report_car = 2131231430;
        public static final int vehicledetail_icon_pagenum = 2131231431;
        public static final int vehicledetail_icon_shoucang_down_red = 2131231432;
        public static final int vehicledetail_icon_shoucang_down_white = 2131231433;
        public static final int vehicledetail_icon_shoucang_up = 2131231434;
        public static final int vehicledetail_icon_shoucang_up_gray = 2131231435;
        public static final int vehicledetail_icon_shoucang_up_white = 2131231436;
        public static final int vehicledetail_icon_shoucangchenggong = 2131231437;
        public static final int vehicledetail_icon_shoucangquxiao = 2131231438;
        public static final int vehicledetail_icon_zaixianliaotian = 2131231439;
        public static final int vertical_chose_check = 2131231440;
        public static final int vertical_chose_default = 2131231441;
        public static final int video_center_pause_icon = 2131231442;
        public static final int video_normal_start_icon = 2131231443;
        public static final int video_pause_icon = 2131231444;
        public static final int video_seek_thumb_normal_icon = 2131231445;
        public static final int video_seek_thumb_pressed_icon = 2131231446;
        public static final int web_progressbar = 2131231447;
        /**
         * This jumps from 2131231447 to 2131231451. Entries in between have no constant in this
         * class, and their ids are not free to reuse.
         */
        public static final int weimian = 2131231451;
        public static final int weixingche = 2131231453;
        public static final int wheel_bg = 2131231456;
        public static final int wheel_val = 2131231457;
        public static final int white_ffffff_edge_gray_big = 2131231458;
        public static final int white_ffffff_edge_gray_rect = 2131231459;
        /**
         * This jumps from 2131231459 to 2131231464. Keep each id exactly as the build assigned it,
         * even where the sequence breaks.
         */
        public static final int wish_button_bg = 2131231464;
        public static final int wish_shadow = 2131231465;
        public static final int wo_icon_jinru = 2131231466;
        public static final int xiamgqingye_icon_back = 2131231467;
        public static final int xiamgqingye_icon_back_white = 2131231468;
        public static final int xiamgqingye_icon_fenxiang = 2131231469;
        public static final int xiamgqingye_icon_fenxiang_gray = 2131231470;
        public static final int xiamgqingye_icon_fenxiang_white = 2131231471;
        public static final int xiangqing_icon_chakan = 2131231472;
        public static final int xiangqingye_icon_guanbi = 2131231473;
        public static final int xiangqingye_mg_duihao = 2131231474;
        public static final int xiangqingye_mg_jianceshitouxiang = 2131231475;
        public static final int xiangqingye_mg_liaojietuichexiangqing = 2131231476;
        public static final int xiangqingye_mg_map = 2131231477;
        public static final int xiangqingye_mg_ruhejihuo = 2131231478;
        public static final int xiangqingye_mg_shanjiazhibao = 2131231479;
        public static final int xiangqingye_mg_yuanchangzhibao = 2131231480;
        public static final int xiangqingye_mg_zhongyaobujian = 2131231481;
        public static final int xiaoxingche = 2131231482;
        public static final int xin_custom_circle = 2131231483;
        public static final int xin_loading = 2131231484;
        public static final int xinicon = 2131231485;
        public static final int yichenggou_icon = 2131231486;
        public static final int yuyue = 2131231487;
        public static final int zhanshi_iocn_downland = 2131231488;
        public static final int zhongdaxingche = 2131231489;
        public static final int zhongxingche = 2131231490;
        public static final int zhuangtaiye_mg_nvpu2 = 2131231491;
        /**
         * This is the highest drawable id in the class, 0x7F0802E4. All of these are static final
         * int literals, so javac copies them into every class that reads them. A changed value
         * only reaches callers once those callers are recompiled.
         */
        public static final int zhuangtaiye_mg_wangluoshibai = 2131231492;


        /**
         * This second run has lower ids than the run above; 2131230901 is 0x7F0800B5, entry 181.
         * Source order has no effect on a value. A new constant can go in either run, as long as
         * it carries its exact id.
         */
        public static final int bg_sort_rent_checked = 2131230901;
        public static final int btn_back_up_black = 2131230941;
        public static final int btn_share_black = 2131230959;
        public static final int ic_add = 2131231074;
        public static final int ic_arrow_down_2 = 2131231079;
        public static final int ic_arrow_up_2 = 2131231083;
        public static final int ic_back_up_white = 2131231084;
        public static final int ic_check_edge = 2131231087;
        public static final int ic_close_filter = 2131231090;
        public static final int ic_empty_car = 2131231093;
        public static final int ic_resetting = 2131231115;
        public static final int ic_share_white = 2131231119;
        public static final int ic_star = 2131231122;
        public static final int ic_star_selected = 2131231123;
        public static final int ic_stari_white = 2131231124;
        public static final int sortbar_adv_selector = 2131231348;
        public static final int sortbar_selector = 2131231349;
        public static final int title_bar_tran_bj = 2131231370;
    }

    /**
     * Ids of dimension resources, all with the 0x7F07 prefix. Each constant only names a
     * dimension. The size itself comes from resolving the id through Resources at run time, so a
     * value here is never a length in pixels or dp.
     */
    public static final class Dimen {
        /**
         * 2131165184 is 0x7F070000, entry 0 of type 0x07, the lowest dimen id in this class. From
         * here the ids rise by one per line until the first gap.
         */
        public static final int abc_action_bar_content_inset_material = 2131165184;
        public static final int abc_action_bar_default_height_material = 2131165185;
        public static final int abc_action_bar_default_padding_end_material = 2131165186;
        public static final int abc_action_bar_default_padding_start_material = 2131165187;
        public static final int abc_action_bar_icon_vertical_padding_material = 2131165188;
        public static final int abc_action_bar_overflow_padding_end_material = 2131165189;
        public static final int abc_action_bar_overflow_padding_start_material = 2131165190;
        public static final int abc_action_bar_progress_bar_size = 2131165191;
        public static final int abc_action_bar_stacked_max_height = 2131165192;
        public static final int abc_action_bar_stacked_tab_max_width = 2131165193;
        public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165194;
        public static final int abc_action_bar_subtitle_top_margin_material = 2131165195;
        public static final int abc_action_button_min_height_material = 2131165196;
        public static final int abc_action_button_min_width_material = 2131165197;
        public static final int abc_action_button_min_width_overflow_material = 2131165198;
        public static final int abc_alert_dialog_button_bar_height = 2131165199;
        public static final int abc_button_inset_horizontal_material = 2131165200;
        public static final int abc_button_inset_vertical_material = 2131165201;
        public static final int abc_button_padding_horizontal_material = 2131165202;
        public static final int abc_button_padding_vertical_material = 2131165203;
        public static final int abc_config_prefDialogWidth = 2131165204;
        public static final int abc_control_corner_material = 2131165205;
        public static final int abc_control_inset_material = 2131165206;
        public static final int abc_control_padding_material = 2131165207;
        public static final int abc_dialog_fixed_height_major = 2131165208;
        public static final int abc_dialog_fixed_height_minor = 2131165209;
        public static final int abc_dialog_fixed_width_major = 2131165210;
        public static final int abc_dialog_fixed_width_minor = 2131165211;
        public static final int abc_dialog_list_padding_vertical_material = 2131165212;
        public static final int abc_dialog_min_width_major = 2131165213;
        public static final int abc_dialog_min_width_minor = 2131165214;
        public static final int abc_dialog_padding_material = 2131165215;
        public static final int abc_dialog_padding_top_material = 2131165216;
        /**
         * This names a dimension resource even though the name speaks of alpha. The number is a
         * resource id, not an alpha value, and must be resolved before use.
         */
        public static final int abc_disabled_alpha_material_dark = 2131165217;
        public static final int abc_disabled_alpha_material_light = 2131165218;
        public static final int abc_dropdownitem_icon_width = 2131165219;
        public static final int abc_dropdownitem_text_padding_left = 2131165220;
        public static final int abc_dropdownitem_text_padding_right = 2131165221;
        public static final int abc_edit_text_inset_bottom_material = 2131165222;
        public static final int abc_edit_text_inset_horizontal_material = 2131165223;
        public static final int abc_edit_text_inset_top_material = 2131165224;
        public static final int abc_floating_window_z = 2131165225;
        public static final int abc_list_item_padding_horizontal_material = 2131165226;
        public static final int abc_panel_menu_list_width = 2131165227;
        public static final int abc_search_view_preferred_width = 2131165228;
        public static final int abc_search_view_text_min_width = 2131165229;
        public static final int abc_seekbar_track_background_height_material = 2131165230;
        public static final int abc_seekbar_track_progress_height_material = 2131165231;
        public static final int abc_select_dialog_padding_start_material = 2131165232;
        public static final int abc_switch_padding = 2131165233;
        public static final int abc_text_size_body_1_material = 2131165234;
        public static final int abc_text_size_body_2_material = 2131165235;
        public static final int abc_text_size_button_material = 2131165236;
        public static final int abc_text_size_caption_material = 2131165237;
        public static final int abc_text_size_display_1_material = 2131165238;
        public static final int abc_text_size_display_2_material = 2131165239;
        public static final int abc_text_size_display_3_material = 2131165240;
        public static final int abc_text_size_display_4_material = 2131165241;
        public static final int abc_text_size_headline_material = 2131165242;
        public static final int abc_text_size_large_material = 2131165243;
        public static final int abc_text_size_medium_material = 2131165244;
        public static final int abc_text_size_menu_material = 2131165245;
        public static final int abc_text_size_small_material = 2131165246;
        public static final int abc_text_size_subhead_material = 2131165247;
        public static final int abc_text_size_subtitle_material_toolbar = 2131165248;
        public static final int abc_text_size_title_material = 2131165249;
        public static final int abc_text_size_title_material_toolbar = 2131165250;
        public static final int about_text_marginleft = 2131165251;
        public static final int about_text_margintop = 2131165252;
        public static final int about_text_rights = 2131165253;
        public static final int about_text_spacing = 2131165254;
        public static final int about_text_version = 2131165255;
        public static final int activate_member_button_height = 2131165256;
        public static final int activate_member_edit_height = 2131165257;
        public static final int activate_member_edit_paddingleft = 2131165258;
        public static final int activate_member_image_margintop = 2131165259;
        public static final int activate_member_line_margin = 2131165260;
        public static final int activate_member_material_marginLeftRight = 2131165261;
        public static final int activate_member_material_marginTopBottom = 2131165262;
        public static final int activate_member_name_marginleft = 2131165263;
        public static final int activate_member_title_marginleft = 2131165264;
        public static final int activate_member_title_margintop = 2131165265;
        public static final int activity_horizontal_margin = 2131165266;
        public static final int activity_rightMenu_leftOringewidth = 2131165267;
        public static final int activity_rightMenu_margin = 2131165268;
        public static final int activity_test_report_frame_star_margin = 2131165269;
        public static final int activity_test_report_frame_tilteDesc_margin = 2131165270;
        public static final int activity_test_report_frame_titleDesc_bottom = 2131165271;
        public static final int activity_test_report_frame_titleMarginBottom = 2131165272;
        public static final int activity_test_report_frame_titleMarginTop = 2131165273;
        public static final int activity_test_report_title_side_line_width = 2131165274;
        public static final int activity_vertical_margin = 2131165275;
        public static final int add_car_empty_height = 2131165276;
        public static final int add_car_empty_margintop = 2131165277;
        public static final int add_car_empty_width = 2131165278;
        public static final int add_car_item_status_width = 2131165279;
        /**
         * The digits in names such as ads_c_0 to ads_c_30 are part of the name only. ads_c_6 has
         * the highest id of the group (2131165287) although its suffix is small, so a suffix tells
         * nothing about an id.
         */
        public static final int ads_c_0 = 2131165280;
        public static final int ads_c_10 = 2131165281;
        public static final int ads_c_12 = 2131165282;
        public static final int ads_c_14 = 2131165283;
        public static final int ads_c_16 = 2131165284;
        public static final int ads_c_20 = 2131165285;
        public static final int ads_c_30 = 2131165286;
        public static final int ads_c_6 = 2131165287;
        public static final int ads_text_10sp = 2131165288;
        public static final int ads_text_11sp = 2131165289;
        public static final int ads_text_12sp = 2131165290;
        public static final int ads_text_17sp = 2131165291;
        public static final int advance_bottom_height = 2131165292;
        public static final int advance_counttext = 2131165293;
        public static final int advance_indexdotsize = 2131165294;
        public static final int advance_indexheight = 2131165295;
        public static final int advance_indexsize = 2131165296;
        public static final int advance_itembottom = 2131165297;
        public static final int advance_itemdivider = 2131165298;
        public static final int advance_itemleft = 2131165299;
        public static final int advance_itemright = 2131165300;
        public static final int advance_resettext = 2131165301;
        public static final int advance_titlerightsize = 2131165302;
        public static final int advance_titlesize = 2131165303;
        public static final int advance_titleunitsize = 2131165304;
        public static final int advanced_filte_activity_carcategory_gridview_bottom = 2131165305;
        public static final int advanced_filte_activity_carcategory_gridview_columnWidth = 2131165306;
        public static final int advanced_filte_activity_carcategory_gridview_height = 2131165307;
        public static final int advanced_filte_activity_carcategory_gridview_item_height = 2131165308;
        public static final int advanced_filte_activity_carcategory_gridview_item_padding = 2131165309;
        public static final int advanced_filte_activity_normal_item_height = 2131165310;
        public static final int advanced_filte_activity_radio_button_height = 2131165311;
        public static final int advanced_filte_activity_radio_item_height = 2131165312;
        public static final int advanced_filte_activity_range_item_height = 2131165313;
        public static final int advanced_filte_activity_rangebar_height = 2131165314;
        public static final int advanced_filte_activity_rangebar_spaceBetween = 2131165315;
        public static final int advanced_filte_activity_result_button_height = 2131165316;
        public static final int advanced_filte_activity_result_button_paddingleft = 2131165317;
        public static final int advanced_filte_activity_result_button_radius = 2131165318;
        public static final int advanced_filte_activity_result_space = 2131165319;
        public static final int advanced_filte_activity_title_height = 2131165320;
        public static final int advanced_filte_activity_title_marginTop = 2131165321;
        public static final int advanced_filte_activity_translateX = 2131165322;
        public static final int advanced_filte_rangbar_spaceBetween_0_1 = 2131165323;
        public static final int alphabet_size = 2131165324;
        public static final int animation_height = 2131165325;
        public static final int answer_QA_margin_top = 2131165326;
        public static final int answer_QA_more_height = 2131165327;
        public static final int associator_head_bianhao_margin = 2131165328;
        public static final int associator_head_card_height = 2131165329;
        public static final int associator_head_card_marginLeft = 2131165330;
        public static final int associator_head_card_marginRight = 2131165331;
        public static final int associator_head_card_marginTop = 2131165332;
        /**
         * This names a dimension resource. The constant is a resource id, not a layout weight, and
         * only gives a number once resolved through Resources.
         */
        public static final int associator_head_card_weight = 2131165333;
        public static final int associator_head_jieshao_margin = 2131165334;
        public static final int associator_head_marginleft = 2131165335;
        public static final int associator_head_name_marginRight = 2131165336;
        public static final int associator_head_name_marginTop = 2131165337;
        public static final int associator_huiyuanbianhao_marginRight = 2131165338;
        public static final int associator_item_height = 2131165339;
        public static final int associator_item_icon_height = 2131165340;
        public static final int associator_item_icon_weight = 2131165341;
        public static final int associator_item_margin = 2131165342;
        public static final int associator_more_height = 2131165343;
        public static final int associator_more_height_45F = 2131165344;
        /**
         * dimenB1 to dimenB13 run in text order, not numeric order: dimenB10 (2131165346) comes
         * before dimenB2 (2131165350). Don't derive one of these ids from another by its digit.
         */
        public static final int dimenB1 = 2131165345;
        public static final int dimenB10 = 2131165346;
        public static final int dimenB11 = 2131165347;
        public static final int dimenB12 = 2131165348;
        public static final int dimenB13 = 2131165349;
        public static final int dimenB2 = 2131165350;
        public static final int dimenB3 = 2131165351;
        public static final int dimenB4 = 2131165352;
        public static final int dimenB5 = 2131165353;
        public static final int dimenB6 = 2131165354;
        public static final int dimenB7 = 2131165355;
        public static final int dimenB8 = 2131165356;
        public static final int dimenB9 = 2131165357;
        /**
         * dimenB28 follows dimenB9 at 2131165358, outside the text order of the run above it. Its
         * id is fixed by the resource table, so moving the line does not change what it refers to.
         */
        public static final int dimenB28 = 2131165358;
        public static final int back_trigger_width = 2131165359;
        public static final int banner_height = 2131165360;
        public static final int big_item_grid_pic_hight = 2131165361;
        public static final int bottom_layout_height = 2131165362;
        public static final int bottom_layout_margin = 2131165363;
        public static final int brand_filte_activity_item_image_marginleft = 2131165364;
        public static final int brand_filte_activity_last_choose_height = 2131165365;
        public static final int brand_filte_activity_pinpai_grid_height = 2131165366;
        public static final int brand_filte_activity_pinpai_grid_item_height = 2131165367;
        public static final int brand_filte_activity_pinpai_grid_item_width = 2131165368;
        public static final int brand_filte_activity_pinpai_img_height = 2131165369;
        public static final int brand_filte_activity_pinpai_img_width = 2131165370;
        public static final int brand_filte_activity_sidebar_height = 2131165371;
        public static final int brand_index_height = 2131165372;
        public static final int brand_index_width = 2131165373;
        /**
         * This names a dimension resource despite "count" in the name. The constant is the id, not
         * a count. Using 2131165374 directly as a number would give a meaningless size.
         */
        public static final int brand_item_count = 2131165374;
        public static final int brand_item_divider = 2131165375;
        public static final int brand_item_divider_marginl = 2131165376;
        public static final int brand_item_height = 2131165377;
        public static final int brand_item_imgleft = 2131165378;
        public static final int brand_item_imgsize = 2131165379;
        public static final int brand_item_index_height = 2131165380;
        public static final int brand_item_index_padd = 2131165381;
        public static final int brand_item_index_textsize = 2131165382;
        public static final int brand_item_name = 2131165383;
        public static final int brand_item_select = 2131165384;
        public static final int brand_item_txtleft = 2131165385;
        public static final int brand_sidebar_marginr = 2131165386;
        public static final int brand_sidebar_width = 2131165387;
        /**
         * dimenC0, dimenC01 and dimenC02 are three separate entries with separate ids (2131165388
         * to 2131165390). The leading zero makes a different name, not a different spelling of the
         * same one.
         */
        public static final int dimenC0 = 2131165388;
        public static final int dimenC01 = 2131165389;
        public static final int dimenC02 = 2131165390;
        public static final int dimenC1 = 2131165391;
        public static final int dimenC10 = 2131165392;
        public static final int dimenC11 = 2131165393;
        public static final int dimenC12 = 2131165394;
        public static final int dimenC13 = 2131165395;
        public static final int dimenC14 = 2131165396;
        public static final int dimenC15 = 2131165397;
        public static final int dimenC16 = 2131165398;
        public static final int dimenC17 = 2131165399;
        public static final int dimenC18 = 2131165400;
        public static final int dimenC19 = 2131165401;
        public static final int dimenC2 = 2131165402;
        public static final int dimenC20 = 2131165403;
        public static final int dimenC21 = 2131165404;
        public static final int dimenC22 = 2131165405;
        public static final int dimenC23 = 2131165406;
        public static final int dimenC24 = 2131165407;
        public static final int dimenC25 = 2131165408;
        public static final int dimenC26 = 2131165409;
        public static final int dimenC27 = 2131165410;
        public static final int dimenC28 = 2131165411;
        public static final int dimenC29 = 2131165412;
        public static final int dimenC3 = 2131165413;
        public static final int dimenC30 = 2131165414;
        public static final int dimenC31 = 2131165415;
        public static final int dimenC32 = 2131165416;
        public static final int dimenC4 = 2131165417;
        public static final int dimenC5 = 2131165418;
        public static final int dimenC6 = 2131165419;
        public static final int dimenC7 = 2131165420;
        public static final int dimenC8 = 2131165421;
        public static final int dimenC9 = 2131165422;
        /**
         * The ...Under and three-digit names start a new run at 2131165423, after dimenC9. Names
         * that look like numbers again say nothing about the order of the ids.
         */
        public static final int dimenC10Under = 2131165423;
        public static final int dimenC110 = 2131165424;
        public static final int dimenC125 = 2131165425;
        public static final int dimenC13Under = 2131165426;
        public static final int dimenC15Under = 2131165427;
        public static final int dimenC16Under = 2131165428;
        public static final int dimenC18Under = 2131165429;
        public static final int dimenC185 = 2131165430;
        public static final int dimenC2Under = 2131165431;
        public static final int dimenC23Under = 2131165432;
        public static final int dimenC350 = 2131165433;
        /**
         * This skips 2131165434. That entry has no constant here, and dimenC5Under must keep
         * 2131165435 rather than move down to close the gap.
         */
        public static final int dimenC5Under = 2131165435;
        public static final int dimenC6Under = 2131165436;
        public static final int dimenC65 = 2131165437;
        public static final int camera_button_margin = 2131165438;
        public static final int camera_sample_height = 2131165439;
        public static final int camera_sample_num_bottom = 2131165440;
        public static final int camera_sample_num_right = 2131165441;
        public static final int camera_sample_width = 2131165442;
        public static final int choose_city_icon_padding = 2131165443;
        public static final int city_index_height = 2131165444;
        public static final int city_index_width = 2131165445;
        public static final int city_item_grid_padd = 2131165446;
        public static final int city_item_index_height = 2131165447;
        public static final int city_item_index_padd = 2131165448;
        public static final int city_item_index_textsize = 2131165449;
        public static final int city_item_name = 2131165450;
        public static final int city_sidebar_marginr = 2131165451;
        public static final int city_sidebar_width = 2131165452;
        public static final int color_filte_activity_horizontalSpacing = 2131165453;
        public static final int color_filte_activity_item_height = 2131165454;
        public static final int color_filte_activity_item_width = 2131165455;
        public static final int color_filte_activity_verticalSpacing = 2131165456;
        public static final int common_button_height = 2131165457;
        /**
         * This jumps from 2131165457 to 2131165460. Two ids between them have no constant in this
         * class; copy any new id from the built table rather than filling the hole.
         */
        public static final int common_content_size = 2131165460;
        public static final int common_item_height = 2131165461;
        public static final int convert_cash_height = 2131165462;
        public static final int convert_cash_width = 2131165463;
        public static final int convert_crash_result_error_height = 2131165464;
        public static final int convert_crash_result_height = 2131165465;
        public static final int convert_crash_result_pri_height = 2131165466;
        public static final int convert_crash_result_pri_width = 2131165467;
        public static final int convert_crash_result_price_height = 2131165468;
        public static final int convert_crash_result_refuse_width = 2131165469;
        public static final int corner_radius_big = 2131165470;
        public static final int corner_radius_middle = 2131165471;
        public static final int corner_radius_small = 2131165472;
        public static final int credit_checkbox_text_padding = 2131165473;
        public static final int credit_doc_read_height = 2131165474;
        public static final int credit_doc_read_width = 2131165475;
        /**
         * This is the highest dimen id in the class, 0x7F07011C (entry 284). Because the package
         * byte is 0x7F, every id here stays below Integer.MAX_VALUE and fits a positive int.
         */
        public static final int credit_edit_height = 2131165476;
    }
}
