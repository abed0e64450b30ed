package com.selvovel.ownerrent.findcar;

/**
 * Holds Android resource IDs as plain int literals grouped by resource type. Each value must equal
 * the ID the resource packager assigned in the built APK. Adding, removing or renaming resources
 * can shift those IDs, and these literals do not follow the shift. A value that no longer matches
 * the resource table makes a lookup return a different resource or throw
 * Resources.NotFoundException at run time.
 */
public final class ResourceIds {

    /**
     * Dimension resource IDs. Every value in this class, including those set in the static block,
     * carries type byte 0x07 in bits 16 to 23. Both this class and Color2 hold plain int values,
     * so the compiler cannot catch a Dimen ID passed where a Color2 ID is expected. The mismatch
     * only shows up at run time, when the typed Resources lookup rejects the ID.
     */
    public static final class Dimen {
        /**
         * These five are blank finals assigned in the static block below, so they are not
         * compile-time constants. Callers read them at run time, and the first read initializes
         * Dimen. They cannot serve as switch case labels or annotation values, while every
         * inline-initialized field in this class can.
         */
        public static final int c2;
        public static final int c_10;
        public static final int divider_0_5dp;
        public static final int divider_high_10dp;
        public static final int findcar_price_cell_height;
        /**
         * Worked number: 2131165853 is 0x7F07029D. That splits into package 0x7F, type 0x07 and
         * entry 0x029D (669). Inline-initialized values like this one are copied into every class
         * that references them at compile time. After a change here, those classes must be
         * recompiled or they keep the old number.
         */
        public static final int mylikecar_item_tv_margin_left = 2131165853;
        public static final int mylikecar_item_tv_price_margin_left = 2131165854;
        public static final int mylikecar_linearlayout_edit_btn_height = 2131165855;
        public static final int mylikeshop_item_content_height = 2131165856;
        public static final int mylikeshop_item_img_height_and_width = 2131165857;
        public static final int mylikeshop_item_shop_adress_margin_top = 2131165858;
        public static final int mylikeshop_item_shop_checkbox_margin_right = 2131165859;
        public static final int mymsg_item_header_height = 2131165860;
        public static final int mymsg_item_msg_checkbox_margin_left = 2131165861;
        public static final int mymsg_item_msg_content_margin_right = 2131165862;
        public static final int mymsg_item_msg_item_height = 2131165863;
        public static final int mymsg_item_msg_item_icon_height = 2131165864;
        public static final int mymsg_item_msg_item_llineSpacingExtra = 2131165865;
        public static final int mymsg_item_msg_item_margin = 2131165866;
        public static final int mymsg_item_msg_item_title_marginBottom = 2131165867;
        public static final int mymsg_item_msg_margin = 2131165868;
        public static final int mymsg_item_msg_title_maxWidth = 2131165869;
        public static final int mymsg_item_new_icon_height = 2131165870;
        public static final int mymsg_item_new_icon_margin_left = 2131165871;
        public static final int mymsg_item_new_icon_text_size = 2131165872;
        public static final int mymsg_item_new_icon_width = 2131165873;
        public static final int myserve_item_checkbox_margin_left = 2131165874;
        public static final int myserve_item_img_height = 2131165875;
        public static final int myserve_item_img_width = 2131165876;
        public static final int myserve_item_text_margin_left = 2131165877;
        public static final int myserve_item_text_margin_top1 = 2131165878;
        public static final int myserve_item_text_margin_top2 = 2131165879;
        public static final int myserve_item_text_margin_top3 = 2131165880;
        public static final int notification_large_icon_height = 2131165881;
        public static final int notification_large_icon_width = 2131165882;
        public static final int notification_margin_top_45 = 2131165883;
        public static final int notification_margin_top_65 = 2131165884;
        public static final int notification_subtext_size = 2131165885;
        public static final int one_car_notify = 2131165886;
        /**
         * The IDs go up in name order but can skip an entry number: 2131165886 is followed by
         * 2131165888. Look up each resource by its own constant; never compute one by adding an
         * offset to a neighbour.
         */
        public static final int pay_method_height = 2131165888;
        public static final int pay_method_title_height = 2131165889;
        public static final int pay_order_height = 2131165890;
        public static final int pay_result_iv_height = 2131165891;
        public static final int pay_result_iv_margin_top = 2131165892;
        public static final int pay_result_top_height = 2131165893;
        public static final int pay_top_result_heigth = 2131165894;
        public static final int pay_top_result_item_width = 2131165895;
        public static final int picpicker_item_checkmargin = 2131165896;
        public static final int picpicker_item_checksize = 2131165897;
        public static final int popup_offset_x_price = 2131165898;
        public static final int popup_offset_x_shortage = 2131165899;
        public static final int popup_offset_y = 2131165900;
        public static final int protect_plan_activate_button_height = 2131165901;
        public static final int protect_plan_activate_button_radius = 2131165902;
        public static final int protect_plan_activate_button_width = 2131165903;
        public static final int protect_plan_activate_image_margintop = 2131165904;
        public static final int protect_plan_activate_magrin_top = 2131165905;
        public static final int protect_plan_blackcard_carnum_height = 2131165906;
        public static final int protect_plan_blackcard_carnum_marginbottom = 2131165907;
        public static final int protect_plan_blackcard_desc_marginleft = 2131165908;
        public static final int protect_plan_blackcard_height = 2131165909;
        public static final int protect_plan_blackcard_price_marginbottom = 2131165910;
        public static final int protect_plan_blackcard_price_margintop = 2131165911;
        public static final int protect_plan_button_height = 2131165912;
        public static final int protect_plan_button_width = 2131165913;
        public static final int protect_plan_detail_baozhangheight = 2131165914;
        public static final int protect_plan_detail_bottom_height = 2131165915;
        public static final int protect_plan_detail_bt_height = 2131165916;
        public static final int protect_plan_detail_bt_weight = 2131165917;
        public static final int protect_plan_detail_image_height = 2131165918;
        public static final int protect_plan_detail_jianju1 = 2131165919;
        public static final int protect_plan_detail_jianju2 = 2131165920;
        public static final int protect_plan_detail_jianju3 = 2131165921;
        public static final int protect_plan_detail_jianju4 = 2131165922;
        public static final int protect_plan_detail_jianju5 = 2131165923;
        public static final int protect_plan_detail_jianju6 = 2131165924;
        public static final int protect_plan_detail_line_height = 2131165925;
        public static final int protect_plan_detail_line_weight = 2131165926;
        public static final int protect_plan_detail_mid_height = 2131165927;
        public static final int protect_plan_detail_smallimage_height = 2131165928;
        public static final int protect_plan_detail_smallimage_weight = 2131165929;
        public static final int protect_plan_detail_top_height = 2131165930;
        public static final int protect_plan_item_height = 2131165931;
        public static final int protect_plan_list_bt_daojiao = 2131165932;
        public static final int protect_plan_list_call_padding = 2131165933;
        public static final int protect_plan_list_footer_height = 2131165934;
        public static final int protect_plan_list_item_rightlayout_width = 2131165935;
        public static final int protect_plan_list_leftcontent_marginright = 2131165936;
        public static final int purchase_car_success_btn_width = 2131165937;
        public static final int purchase_car_success_carname_margintop = 2131165938;
        public static final int purchase_car_success_carname_width = 2131165939;
        public static final int purchase_car_success_img_margintop = 2131165940;
        public static final int purchase_car_success_img_width = 2131165941;
        public static final int query_service_failure_img_height = 2131165942;
        public static final int query_service_failure_reason = 2131165943;
        public static final int query_service_marginBottom = 2131165944;
        public static final int query_service_marginTop = 2131165945;
        public static final int query_service_price_marginTop = 2131165946;
        public static final int r1 = 2131165947;
        public static final int radius_10 = 2131165948;
        public static final int radius_12 = 2131165949;
        public static final int radius_2 = 2131165950;
        public static final int radius_25 = 2131165951;
        public static final int radius_3 = 2131165952;
        public static final int radius_4 = 2131165953;
        public static final int radius_5 = 2131165954;
        public static final int radius_6 = 2131165955;
        public static final int rangebar_lineheight = 2131165956;
        public static final int rangebar_text = 2131165957;
        public static final int rangebar_textpadd = 2131165958;
        public static final int realization_baoxian_height = 2131165959;
        public static final int realization_baoxian_width = 2131165960;
        public static final int realization_intro_height = 2131165961;
        /**
         * Another skipped entry number: 2131165961 is followed by 2131165963. Offsets between
         * neighbouring constants are not a reliable way to find an ID.
         */
        public static final int recyclerview_divider = 2131165963;
        public static final int register_btn_margintop = 2131165964;
        public static final int register_edittext_height = 2131165965;
        public static final int register_line_margintop = 2131165966;
        public static final int repair_car_brand = 2131165967;
        public static final int repair_car_driver_car_pic_height = 2131165968;
        public static final int report_activity_reason_add_reason_et_height = 2131165969;
        public static final int report_activity_reason_add_reason_height = 2131165970;
        public static final int report_activity_reason_gridview_height = 2131165971;
        public static final int report_activity_reason_item_height = 2131165972;
        public static final int report_activity_reason_item_image_marginleft = 2131165973;
        public static final int report_activity_reason_item_text_marginleft = 2131165974;
        public static final int report_activity_reason_phone_et_height = 2131165975;
        public static final int reserv_top_button_margin_bottom = 2131165976;
        public static final int rl_compare_cars_padding_bottom = 2131165977;
        public static final int rule_txt_size = 2131165978;
        public static final int same_mode_price_activity_item_age = 2131165979;
        public static final int same_mode_price_activity_item_height = 2131165980;
        public static final int same_mode_price_activity_item_image_height = 2131165981;
        public static final int same_mode_price_activity_item_image_width = 2131165982;
        public static final int same_mode_price_activity_item_price = 2131165983;
        public static final int same_mode_price_activity_name_height = 2131165984;
        public static final int same_mode_price_activity_name_line_height = 2131165985;
        public static final int same_mode_price_activity_share_half_height = 2131165986;
        public static final int same_mode_price_activity_share_height = 2131165987;
        public static final int same_mode_price_activity_share_spacing = 2131165988;
        public static final int same_mode_price_activity_share_way_height = 2131165989;
        public static final int same_mode_price_activity_title_height = 2131165990;
        public static final int search_hot_title = 2131165991;
        public static final int search_layout_height = 2131165992;
        public static final int search_layout_width = 2131165993;
        public static final int sell_btn_height = 2131165994;
        public static final int sell_car_carfile_height = 2131165995;
        public static final int sell_car_collect_item_height = 2131165996;
        public static final int sell_car_collect_top_camrea_height = 2131165997;
        public static final int sell_car_collect_top_camrea_width = 2131165998;
        public static final int sell_car_editText_width = 2131165999;
        public static final int sell_car_etChePai_width = 2131166000;
        public static final int sell_car_etLicheng_width = 2131166001;
        public static final int sell_car_etSellPrice_width = 2131166002;
        public static final int sell_car_layout_height = 2131166003;
        public static final int sell_car_publish_btn_height = 2131166004;
        public static final int sell_car_textview_carmodel_width = 2131166005;
        public static final int serie_filte_activity_back_button_padding = 2131166006;
        public static final int serie_filte_activity_layout_padding = 2131166007;
        public static final int series_header_height = 2131166008;
        public static final int series_header_imgleft = 2131166009;
        public static final int series_header_imgsize = 2131166010;
        public static final int series_header_txt = 2131166011;
        public static final int series_header_txtleft = 2131166012;
        public static final int series_item_count = 2131166013;
        public static final int series_item_divider = 2131166014;
        public static final int series_item_divider_marginl = 2131166015;
        public static final int series_item_height = 2131166016;
        public static final int series_item_imgleft = 2131166017;
        public static final int series_item_imgsize = 2131166018;
        public static final int series_item_index_height = 2131166019;
        public static final int series_item_index_padd = 2131166020;
        public static final int series_item_index_textsize = 2131166021;
        public static final int series_item_name = 2131166022;
        public static final int series_item_txtleft = 2131166023;
        public static final int series_margin_left = 2131166024;
        public static final int series_padd_bottom = 2131166025;
        public static final int sidebar_dialog_height = 2131166026;
        public static final int sidebar_dialog_width = 2131166027;
        public static final int sidebar_marginRight = 2131166028;
        public static final int sidebar_width = 2131166029;
        public static final int status_layout_padding = 2131166030;
        public static final int store_details_activity_bottom_bar_height = 2131166031;
        public static final int store_details_activity_header_height = 2131166032;
        public static final int subcity_dialog_width = 2131166033;
        public static final int tabbar_text = 2131166034;
        public static final int text_10dp = 2131166035;
        public static final int text_10sp = 2131166036;
        public static final int text_11sp = 2131166037;
        public static final int text_12dp = 2131166038;
        public static final int text_12sp = 2131166039;
        public static final int text_13dp = 2131166040;
        public static final int text_13sp = 2131166041;
        public static final int text_14dp = 2131166042;
        public static final int text_14sp = 2131166043;
        public static final int text_15dp = 2131166044;
        public static final int text_15sp = 2131166045;
        public static final int text_16dp = 2131166046;
        public static final int text_16sp = 2131166047;
        public static final int text_17dp = 2131166048;
        public static final int text_17sp = 2131166049;
        public static final int text_18dp = 2131166050;
        public static final int text_18sp = 2131166051;
        public static final int text_19sp = 2131166052;
        public static final int text_20sp = 2131166053;
        public static final int text_21sp = 2131166054;
        public static final int text_22sp = 2131166055;
        public static final int text_24sp = 2131166056;
        public static final int text_25sp = 2131166057;
        public static final int text_27sp = 2131166058;
        public static final int text_28sp = 2131166059;
        public static final int text_30dp = 2131166060;
        public static final int text_30sp = 2131166061;
        public static final int text_32sp = 2131166062;
        public static final int text_36sp = 2131166063;
        public static final int text_9sp = 2131166064;
        public static final int text_padding_10dp = 2131166065;
        public static final int text_padding_12dp = 2131166066;
        public static final int text_padding_15dp = 2131166067;
        public static final int text_padding_25dp = 2131166068;
        public static final int text_padding_3dp = 2131166069;
        public static final int text_padding_4dp = 2131166070;
        public static final int text_padding_5dp = 2131166071;
        public static final int text_padding_6dp = 2131166072;
        public static final int text_padding_8dp = 2131166073;
        public static final int tip_height = 2131166074;
        public static final int tip_width = 2131166075;
        public static final int title_backsize = 2131166076;
        public static final int title_backwidth = 2131166077;
        public static final int title_height = 2131166078;
        public static final int title_margin = 2131166079;
        public static final int title_rightsize = 2131166080;
        public static final int title_textpadding = 2131166081;
        public static final int title_textsize = 2131166082;
        public static final int top_adv_height = 2131166083;
        public static final int top_button_margin_bottom = 2131166084;
        public static final int top_button_margin_right = 2131166085;
        public static final int topbar_back_width = 2131166086;
        public static final int topbar_height = 2131166087;
        public static final int topbar_search_height = 2131166088;
        public static final int topbar_title_textsize = 2131166089;
        public static final int tv_replace_width = 2131166090;
        public static final int umeng_socialize_pad_window_height = 2131166091;
        public static final int umeng_socialize_pad_window_width = 2131166092;
        public static final int upload_car_driving_height = 2131166093;
        public static final int upload_car_driving_width = 2131166094;
        public static final int upload_car_img_background_height = 2131166095;
        public static final int upload_car_img_button_margin = 2131166096;
        public static final int upload_car_img_gridview_item_delete_padding = 2131166097;
        public static final int upload_car_img_gridview_item_shili_margin = 2131166098;
        public static final int upload_car_img_gridview_margin = 2131166099;
        public static final int upload_car_surfaceview_gray_height = 2131166100;
        public static final int user_buy_car_black_top = 2131166101;
        public static final int user_buy_car_golden_top = 2131166102;
        public static final int vehicl_empty_btn_height = 2131166103;
        public static final int vehicle_detail_call_btn_height = 2131166104;
        public static final int vehicle_detail_call_btn_width = 2131166105;
        public static final int vehicle_detail_call_desc_marginleft = 2131166106;
        public static final int vehicle_detail_call_desc_margintop = 2131166107;
        public static final int vehicle_detail_call_height = 2131166108;
        public static final int vehicle_detail_call_num = 2131166109;
        public static final int vehicle_detail_call_num_marginleft = 2131166110;
        public static final int vehicle_empty_btn_margintop = 2131166111;
        public static final int vehicle_empty_iv_height = 2131166112;
        public static final int vehicle_empty_iv_width = 2131166113;
        public static final int vehicle_empty_marginright = 2131166114;
        public static final int vehicle_list_activity_gridview_padding_bottom = 2131166115;
        public static final int vehicle_list_icon_height = 2131166116;
        public static final int vehicle_list_icon_width = 2131166117;
        public static final int vertical_chose_bottom_padd = 2131166118;
        public static final int vertical_chose_corners = 2131166119;
        public static final int vertical_chose_item_padd = 2131166120;
        public static final int vertical_chose_padd = 2131166121;
        public static final int vertical_chose_size_title = 2131166122;
        public static final int vertical_chose_stroke = 2131166123;
        public static final int vertical_chose_title = 2131166124;
        public static final int vertical_chose_title_drawablepadd = 2131166125;
        public static final int weizhang_text_item = 2131166126;
        public static final int xiajia_height = 2131166127;
        public static final int xiajia_vehicle_detail_height = 2131166128;
        public static final int yishou_height = 2131166129;
        public static final int yishou_vehicle_detail_height = 2131166130;
        /**
         * Last Dimen entry: 2131166131 is 0x7F0703B3, entry 947. The full range in this class
         * therefore spans entries 0x00DA to 0x03B3 under type 0x07.
         */
        public static final int zero = 2131166131;

        static {
            // Each assignment here stands alone and none reads another field, so their order does
            // not matter. Worked number: 2131165402 is 0x7F0700DA, the same package byte 0x7F and
            // type byte 0x07 as the inline fields, with entry 0x00DA. That entry is lower than any
            // inline value in Dimen.
            c2 = 2131165402;
            c_10 = 2131165423;
            divider_0_5dp = 2131165637;
            divider_high_10dp = 2131165639;
            findcar_price_cell_height = 2131165670;
        }
    }

    /**
     * Color resource IDs. Every initialized value here carries type byte 0x06, one below Dimen's
     * 0x07. The names run in the same sorted order as the ascending IDs, so a newly generated
     * entry placed in the middle shifts the numbers of every entry after it.
     */
    public static final class Color2 {
        /**
         * Worked number: 2131099648 is 0x7F060000, which is package 0x7F, type 0x06 and entry 0.
         * Each following constant adds one to the entry, except where a number is skipped.
         */
        public static final int a1 = 2131099648;
        public static final int a10 = 2131099649;
        public static final int a11 = 2131099650;
        public static final int a2 = 2131099651;
        public static final int a3 = 2131099652;
        public static final int a4 = 2131099653;
        public static final int a4percent80 = 2131099654;
        public static final int a5 = 2131099655;
        public static final int a6 = 2131099656;
        public static final int a7 = 2131099657;
        public static final int a8 = 2131099658;
        public static final int a9 = 2131099659;
        public static final int abc_background_cache_hint_selector_material_dark = 2131099660;
        public static final int abc_background_cache_hint_selector_material_light = 2131099661;
        public static final int abc_color_highlight_material = 2131099662;
        public static final int abc_input_method_navigation_guard = 2131099663;
        public static final int abc_primary_text_disable_only_material_dark = 2131099664;
        public static final int abc_primary_text_disable_only_material_light = 2131099665;
        public static final int abc_primary_text_material_dark = 2131099666;
        public static final int abc_primary_text_material_light = 2131099667;
        public static final int abc_search_url_text = 2131099668;
        public static final int abc_search_url_text_normal = 2131099669;
        public static final int abc_search_url_text_pressed = 2131099670;
        public static final int abc_search_url_text_selected = 2131099671;
        public static final int abc_secondary_text_material_dark = 2131099672;
        public static final int abc_secondary_text_material_light = 2131099673;
        public static final int accent_material_dark = 2131099674;
        public static final int accent_material_light = 2131099675;
        public static final int activity_advance_bkg = 2131099676;
        public static final int activity_brand_bkg = 2131099677;
        public static final int activity_city_bkg = 2131099678;
        public static final int activity_model_bkg = 2131099679;
        public static final int activity_series_bkg = 2131099680;
        public static final int add_car_status_green = 2131099681;
        public static final int add_evalution_seller_btn_color = 2131099682;
        public static final int ads_c_1e1e1e = 2131099683;
        public static final int ads_c_2E000000 = 2131099684;
        public static final int ads_c_521e1e1e = 2131099685;
        public static final int ads_c_A5303030 = 2131099686;
        public static final int ads_c_red = 2131099687;
        public static final int advance_barcheck = 2131099688;
        public static final int advance_bardefault = 2131099689;
        public static final int advance_countbkg = 2131099690;
        public static final int advance_counttext = 2131099691;
        public static final int advance_databkg = 2131099692;
        public static final int advance_indexbkg = 2131099693;
        public static final int advance_indexcheckcolor = 2131099694;
        public static final int advance_indexcolor = 2131099695;
        public static final int advance_indexdotcolor = 2131099696;
        public static final int advance_indexselectbkg = 2131099697;
        public static final int advance_indexselectcolor = 2131099698;
        public static final int advance_itemdivider = 2131099699;
        public static final int advance_resetbkg = 2131099700;
        public static final int advance_resettext = 2131099701;
        public static final int advance_titleunit = 2131099702;
        public static final int background_floating_material_dark = 2131099703;
        public static final int background_floating_material_light = 2131099704;
        public static final int background_material_dark = 2131099705;
        public static final int background_material_light = 2131099706;
        public static final int background_tab_pressed = 2131099707;
        /**
         * Entry 2131099708 is skipped between 2131099707 and this value. Neighbours here also
         * cannot be used to derive IDs by offset.
         */
        public static final int bg = 2131099709;
        public static final int bg_evaluate = 2131099710;
        public static final int black = 2131099711;
        public static final int black10percent = 2131099712;
        public static final int black30percent = 2131099713;
        public static final int black60percent = 2131099714;
        public static final int black70percent = 2131099715;
        public static final int black_0 = 2131099716;
        public static final int black_1e1e1e = 2131099720;
        public static final int black_363636 = 2131099721;
        public static final int black_595959_theme = 2131099724;
        public static final int black_f7f7f7 = 2131099725;
        public static final int black_light = 2131099726;
        public static final int blue = 2131099727;
        public static final int boaixan_text = 2131099732;
        public static final int brand_index_textcolor = 2131099733;
        public static final int brand_item_count = 2131099734;
        public static final int brand_item_divider = 2131099735;
        public static final int brand_item_index_bkg = 2131099736;
        public static final int brand_item_index_textcolor = 2131099737;
        public static final int brand_item_name = 2131099738;
        public static final int brand_item_select = 2131099739;
        public static final int brand_item_selectname = 2131099740;
        public static final int brand_select_indicatorGray = 2131099741;
        public static final int brand_select_indicatorOringe = 2131099742;
        public static final int bright_foreground_disabled_material_dark = 2131099743;
        public static final int bright_foreground_disabled_material_light = 2131099744;
        public static final int bright_foreground_inverse_material_dark = 2131099745;
        public static final int bright_foreground_inverse_material_light = 2131099746;
        public static final int bright_foreground_material_dark = 2131099747;
        public static final int bright_foreground_material_light = 2131099748;
        public static final int bright_grey = 2131099749;
        public static final int button_material_dark = 2131099751;
        public static final int button_material_light = 2131099752;
        public static final int c1 = 2131099753;
        public static final int c2 = 2131099754;
        public static final int c3 = 2131099755;
        public static final int c4 = 2131099756;
        public static final int c5 = 2131099757;
        public static final int c6 = 2131099758;
        public static final int c7 = 2131099759;
        public static final int ca;
        public static final int cash_sell_bg = 2131099761;
        public static final int category_radiobutton_text_selector = 2131099762;
        public static final int cc = 2131099763;
        public static final int check_checked = 2131099764;
        public static final int check_default = 2131099765;
        public static final int city_index_textcolor = 2131099766;
        public static final int city_item_index_bkg = 2131099767;
        public static final int city_item_index_textcolor = 2131099768;
        public static final int city_item_name = 2131099769;
        public static final int city_recommend = 2131099770;
        public static final int clear_cach_button = 2131099771;
        public static final int colorAccent = 2131099772;
        public static final int colorPrimary = 2131099773;
        public static final int colorPrimaryDark = 2131099774;
        public static final int color_00bc28 = 2131099775;
        public static final int color_05a1f1 = 2131099776;
        public static final int color_0d7dff = 2131099777;
        public static final int color_0dff5e41 = 2131099778;
        public static final int color_0e4db0e6 = 2131099779;
        public static final int color_188cc2 = 2131099780;
    }
}
