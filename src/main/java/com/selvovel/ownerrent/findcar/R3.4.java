package com.selvovel.ownerrent.findcar;

/**
 * Holds two nested groups of int constants. In each group the values rise strictly in declaration
 * order, and no value appears twice. The two groups use ranges that do not overlap: Color2 runs
 * from 2131099760 to 2131100215, and AnimRes from 2130771968 to 2130772006. Code that only stores
 * and compares these ints can rely on that, but nothing here checks it, so any edit has to keep it
 * true by hand.
 */
public final class R3 {

    /**
     * Every member is a public static final int. There are two kinds. A member with an initializer
     * on its own line is a compile-time constant. A member declared bare is a blank final that
     * only gets its value in the static block at the end of this class. This difference changes
     * how other code sees the value, as noted at ca and at the static block.
     */
    public static final class Color2 {
        /**
         * Declared without an initializer, so this is not a compile-time constant. Other classes
         * read it from this field at run time instead of copying the number. Such a read also
         * triggers initialization of Color2 if that has not happened yet. The field cannot be used
         * as a switch case label or as an annotation element value.
         */
        public static final int ca;
        /**
         * Fields like this one, with a literal initializer, are constant expressions. The compiler
         * copies the number into each class that uses them. Changing the value here therefore only
         * reaches callers that are recompiled, while fields set in the static block are always
         * read from here.
         */
        public static final int color_1aa5c972 = 2131099781;
        public static final int color_1b1b1b;
        /**
         * The sequence has gaps, so it cannot be treated as a dense range. For example,
         * color_1b1b1b is 2131099782 and this one is 2131099783, but the next steps go 2131099787
         * to 2131099790, and later 2131099809 to 2131099811. Code that loops over or indexes these
         * values as consecutive numbers would hit values that no member here holds.
         */
        public static final int color_1c1c1c = 2131099783;
        public static final int color_1d64ae = 2131099784;
        public static final int color_1e1e1e = 2131099785;
        public static final int color_1f1f1f = 2131099786;
        public static final int color_20ac2d = 2131099787;
        public static final int color_26c08e42 = 2131099790;
        public static final int color_2987fb = 2131099791;
        public static final int color_29b26a = 2131099792;
        public static final int color_2b = 2131099793;
        public static final int color_3259b1 = 2131099794;
        public static final int color_333333 = 2131099795;
        public static final int color_339c10 = 2131099796;
        public static final int color_33c953 = 2131099797;
        public static final int color_379fff = 2131099798;
        /**
         * A blank final like ca. Its value, 2131099799, is set in the static block and sits
         * between color_379fff at 2131099798 and color_3b89e3 at 2131099800, so the ascending
         * order still holds.
         */
        public static final int color_3a3836;
        public static final int color_3b89e3 = 2131099800;
        public static final int color_3ca7d4 = 2131099801;
        public static final int color_424454 = 2131099802;
        public static final int color_42c85b = 2131099803;
        public static final int color_444444 = 2131099804;
        public static final int color_46a3ce = 2131099805;
        public static final int color_474F59 = 2131099806;
        public static final int color_4990e2 = 2131099807;
        public static final int color_49ff4c2c = 2131099808;
        public static final int color_4d4d4d = 2131099809;
        public static final int color_4ea2ff = 2131099811;
        public static final int color_532900 = 2131099812;
        public static final int color_53bf92 = 2131099813;
        public static final int color_547e94 = 2131099814;
        public static final int color_547e95 = 2131099815;
        public static final int color_54bc00 = 2131099816;
        public static final int color_5690ca = 2131099817;
        public static final int color_585858 = 2131099818;
        public static final int color_5cb040 = 2131099819;
        public static final int color_5fb2ff = 2131099820;
        public static final int color_626262 = 2131099821;
        public static final int color_65c390 = 2131099822;
        public static final int color_666666 = 2131099823;
        public static final int color_6e594418 = 2131099824;
        public static final int color_6eba52 = 2131099825;
        public static final int color_766b48 = 2131099826;
        public static final int color_7e2c1a = 2131099827;
        public static final int color_7e6734 = 2131099828;
        public static final int color_80ffffff = 2131099829;
        public static final int color_81afe8 = 2131099830;
        public static final int color_828282 = 2131099831;
        public static final int color_838383 = 2131099832;
        public static final int color_857347 = 2131099833;
        public static final int color_898989 = 2131099834;
        public static final int color_8a8f98 = 2131099835;
        public static final int color_8a8f98_80 = 2131099836;
        public static final int color_919191 = 2131099837;
        public static final int color_969696 = 2131099838;
        public static final int color_979797 = 2131099839;
        /**
         * A blank final; the static block assigns it 2131099840. Like the other bare members, it
         * must be assigned exactly once in that block. If the assignment is dropped or doubled,
         * the class no longer compiles.
         */
        public static final int color_999999;
        public static final int color_9d7e10 = 2131099841;
        public static final int color_a0a3a7 = 2131099842;
        public static final int color_a5c972 = 2131099843;
        public static final int color_a6b5cc = 2131099844;
        public static final int color_a8cbe2 = 2131099845;
        public static final int color_aa823d = 2131099846;
        public static final int color_add1a6 = 2131099847;
        public static final int color_b35ed3 = 2131099848;
        public static final int color_b7b7b7 = 2131099849;
        public static final int color_b92000 = 2131099850;
        public static final int color_b9b9b9;
        public static final int color_bababa = 2131099852;
        public static final int color_bbbbbb = 2131099853;
        public static final int color_bcbfc9 = 2131099854;
        public static final int color_c08e42 = 2131099855;
        public static final int color_c5c5c5 = 2131099856;
        public static final int color_c6c6c6 = 2131099857;
        public static final int color_c99f56 = 2131099858;
        public static final int color_ca0202 = 2131099859;
        public static final int color_cb1616 = 2131099860;
        public static final int color_cccccc = 2131099861;
        public static final int color_cdcdcd = 2131099862;
        public static final int color_cityindex = 2131099863;
        public static final int color_d3d3d3 = 2131099864;
        public static final int color_d54545 = 2131099865;
        public static final int color_d6d8dd = 2131099866;
        public static final int color_d8d8d8 = 2131099867;
        public static final int color_dbdada = 2131099868;
        public static final int color_dddbd9 = 2131099869;
        public static final int color_dddddd = 2131099870;
        public static final int color_debe83 = 2131099871;
        public static final int color_e0e0e0 = 2131099872;
        public static final int color_e2e2e2 = 2131099873;
        public static final int color_e4ffdf = 2131099874;
        public static final int color_e5e5e5 = 2131099875;
        public static final int color_e5e6e8 = 2131099876;
        public static final int color_e6a7a7 = 2131099877;
        public static final int color_e6e5e5 = 2131099878;
        public static final int color_e7eef6 = 2131099879;
        public static final int color_e82626 = 2131099880;
        public static final int color_e8ebec = 2131099881;
        public static final int color_eaf2ef = 2131099882;
        public static final int color_ebe9e9 = 2131099883;
        public static final int color_ebebeb = 2131099884;
        public static final int color_ebf1f5 = 2131099885;
        public static final int color_ec5434 = 2131099886;
        public static final int color_ecd8bd = 2131099887;
        public static final int color_ecf5ff = 2131099888;
        public static final int color_ededed = 2131099889;
        public static final int color_eeeeee = 2131099890;
        public static final int color_eeeff0 = 2131099891;
        public static final int color_f0f0f0 = 2131099892;
        public static final int color_f1f1f1;
        public static final int color_f1fbf6 = 2131099894;
        public static final int color_f29688 = 2131099895;
        public static final int color_f2f2f2 = 2131099896;
        public static final int color_f3f3f3 = 2131099897;
        public static final int color_f4d333 = 2131099898;
        public static final int color_f4f4f4 = 2131099899;
        public static final int color_f4f5f6 = 2131099900;
        public static final int color_f4ff5e41 = 2131099901;
        public static final int color_f5a623 = 2131099902;
        public static final int color_f5f5f5 = 2131099903;
        public static final int color_f5f8fa = 2131099904;
        public static final int color_f60909 = 2131099905;
        public static final int color_f6f6f6;
        public static final int color_f7f7f7 = 2131099907;
        public static final int color_f85d00 = 2131099908;
        public static final int color_f9f9f9;
        public static final int color_fafafa = 2131099910;
        public static final int color_fd521d = 2131099912;
        public static final int color_fdc3b7 = 2131099913;
        public static final int color_feeee5 = 2131099914;
        public static final int color_ff352c = 2131099915;
        public static final int color_ff4016 = 2131099916;
        public static final int color_ff5a37 = 2131099917;
        public static final int color_ff5e41;
        public static final int color_ff6c2b = 2131099919;
        public static final int color_ff6f00 = 2131099921;
        public static final int color_ff6f59 = 2131099922;
        public static final int color_ff7b5f = 2131099923;
        public static final int color_ff8207 = 2131099924;
        public static final int color_ffeeeb = 2131099925;
        public static final int color_fff2e0 = 2131099926;
        public static final int color_fff5df = 2131099927;
        public static final int color_fff7f5 = 2131099928;
        public static final int color_fff9f6 = 2131099929;
        /**
         * Several names share the same ending, such as this one, white and white_ffffff. They are
         * still three distinct values: 2131099930, 2131100212 and 2131100214. Code that treats
         * them as interchangeable will compare unequal.
         */
        public static final int color_ffffff = 2131099930;
        public static final int color_huanqing_bg_339c10 = 2131099931;
        public static final int color_huanqing_divide_5cb040 = 2131099932;
        public static final int color_huanqing_text_add1a6 = 2131099933;
        public static final int color_qiankuan_divide_ff7b5f = 2131099934;
        public static final int color_qiankuan_text_ffb9ae = 2131099935;
        public static final int color_tiqian_bg_188cc2 = 2131099936;
        public static final int color_tiqian_divide_46a3ce = 2131099937;
        public static final int color_tiqian_text_a8cbe2 = 2131099938;
        public static final int color_video_a0cecece = 2131099939;
        public static final int color_video_f85d00 = 2131099940;
        public static final int color_video_white = 2131099941;
        public static final int color_yuqi_bg_cb1616 = 2131099942;
        public static final int color_yuqi_divide_d54545 = 2131099943;
        public static final int color_yuqi_text_e6a7a7 = 2131099944;
        public static final int compare_tab_font_color = 2131099945;
        public static final int cycle_image_bg = 2131099946;
        public static final int dark_gray = 2131099947;
        public static final int dark_orange = 2131099948;
        public static final int design_fab_shadow_end_color = 2131099949;
        public static final int design_fab_shadow_mid_color = 2131099950;
        public static final int design_fab_shadow_start_color = 2131099951;
        public static final int design_fab_stroke_end_inner_color = 2131099952;
        public static final int design_fab_stroke_end_outer_color = 2131099953;
        public static final int design_fab_stroke_top_inner_color = 2131099954;
        public static final int design_fab_stroke_top_outer_color = 2131099955;
        public static final int design_snackbar_background_color = 2131099956;
        public static final int design_textinput_error_color_dark = 2131099957;
        public static final int design_textinput_error_color_light = 2131099958;
        public static final int detail_new = 2131099959;
        public static final int detail_tax = 2131099960;
        public static final int dialog_customconfig = 2131099961;
        public static final int dim_foreground_disabled_material_dark = 2131099963;
        public static final int dim_foreground_disabled_material_light = 2131099964;
        public static final int dim_foreground_material_dark = 2131099965;
        public static final int dim_foreground_material_light = 2131099966;
        public static final int direct_half_description_color = 2131099967;
        public static final int direct_search_result = 2131099968;
        public static final int divider_color = 2131099969;
        public static final int e8 = 2131099970;
        public static final int error_background = 2131099971;
        public static final int evaluate_default = 2131099972;
        public static final int evaluate_hint = 2131099973;
        public static final int evaluate_time = 2131099974;
        public static final int evaluate_title = 2131099975;
        public static final int ff5e41_cccccc_selector = 2131099976;
        public static final int find_article_lab_jiqiao_stroke = 2131099977;
        public static final int find_article_lab_jiqiao_text = 2131099978;
        public static final int find_article_lab_xuanche_stroke = 2131099979;
        public static final int find_article_lab_xuanche_text = 2131099980;
        public static final int foreground_material_dark = 2131099981;
        public static final int foreground_material_light = 2131099982;
        public static final int gary_dark = 2131099983;
        public static final int gray = 2131099984;
        public static final int gray_2 = 2131099985;
        public static final int gray_838383 = 2131099989;
        public static final int gray_ababab = 2131099991;
        public static final int gray_dark = 2131099996;
        public static final int gray_dddddd = 2131099997;
        public static final int gray_f6f6f6_theme = 2131100000;
        public static final int gray_item_pressed = 2131100004;
        public static final int gray_light = 2131100005;
        public static final int grey = 2131100016;
        public static final int half_car_background = 2131100017;
        public static final int half_dialog_line = 2131100018;
        public static final int half_dialog_title = 2131100019;
        public static final int highlighted_text_material_dark = 2131100020;
        public static final int highlighted_text_material_light = 2131100021;
        public static final int hint_foreground_material_dark = 2131100022;
        public static final int hint_foreground_material_light = 2131100023;
        public static final int image_default_bg = 2131100024;
        public static final int item_choseimg_color = 2131100025;
        public static final int item_sortbar_list_color_default = 2131100026;
        public static final int item_sortbar_list_color_select = 2131100027;
        public static final int item_sortbar_textcolor = 2131100028;
        public static final int line = 2131100029;
        public static final int line_color = 2131100030;
        public static final int material_blue_grey_800 = 2131100031;
        public static final int material_blue_grey_900 = 2131100032;
        public static final int material_blue_grey_950 = 2131100033;
        public static final int material_deep_teal_200 = 2131100034;
        public static final int material_deep_teal_500 = 2131100035;
        public static final int material_grey_100 = 2131100036;
        public static final int material_grey_300 = 2131100037;
        public static final int material_grey_50 = 2131100038;
        public static final int material_grey_600 = 2131100039;
        public static final int material_grey_800 = 2131100040;
        public static final int material_grey_850 = 2131100041;
        public static final int material_grey_900 = 2131100042;
        public static final int me_msg_divider_color = 2131100043;
        public static final int me_msg_text_yidu_color = 2131100044;
        public static final int model_index_textcolor = 2131100045;
        public static final int model_item_count = 2131100046;
        public static final int model_item_divider = 2131100047;
        public static final int model_item_index_bkg = 2131100048;
        public static final int model_item_index_textcolor = 2131100049;
        public static final int model_item_name = 2131100050;
        public static final int notification_tip_cancel = 2131100051;
        public static final int orange = 2131100052;
        public static final int orange_dark = 2131100053;
        public static final int primary_dark_material_dark = 2131100063;
        public static final int primary_dark_material_light = 2131100064;
        public static final int primary_material_dark = 2131100065;
        public static final int primary_material_light = 2131100066;
        public static final int primary_text_default_material_dark = 2131100067;
        public static final int primary_text_default_material_light = 2131100068;
        public static final int primary_text_disabled_material_dark = 2131100069;
        public static final int primary_text_disabled_material_light = 2131100070;
        public static final int protect_plan_guoqi = 2131100071;
        public static final int protect_plan_guoqi_font = 2131100072;
        public static final int protect_plan_jihuo = 2131100073;
        public static final int protect_plan_weijihuo = 2131100074;
        public static final int protect_plan_weijihuo_font = 2131100075;
        public static final int protect_plan_weikong = 2131100076;
        public static final int province_line_border = 2131100077;
        public static final int rangebar_check = 2131100078;
        public static final int rangebar_default = 2131100079;
        public static final int rangebar_text = 2131100080;
        public static final int realization_commit_edge = 2131100081;
        public static final int red = 2131100082;
        public static final int red_ff5a37_theme = 2131100090;
        public static final int red_light = 2131100094;
        public static final int ripple_material_dark = 2131100095;
        public static final int ripple_material_light = 2131100096;
        public static final int search_reconment_selector = 2131100097;
        public static final int search_result_bg_has_result = 2131100098;
        public static final int search_result_bg_has_result_pressed = 2131100099;
        public static final int search_result_bg_no_result = 2131100100;
        public static final int search_result_text_has_result = 2131100101;
        public static final int search_result_text_no_result = 2131100102;
        public static final int secondary_text_default_material_dark = 2131100103;
        public static final int secondary_text_default_material_light = 2131100104;
        public static final int secondary_text_disabled_material_dark = 2131100105;
        public static final int secondary_text_disabled_material_light = 2131100106;
        public static final int sell_Car_collect_hint_color = 2131100107;
        public static final int sell_car_take_pic_bg_color = 2131100108;
        public static final int sell_tip = 2131100109;
        public static final int seperate_horizontal = 2131100110;
        public static final int series_header_txt = 2131100111;
        public static final int series_item_count = 2131100112;
        public static final int series_item_divider = 2131100113;
        public static final int series_item_index_bkg = 2131100114;
        public static final int series_item_index_textcolor = 2131100115;
        public static final int series_item_name = 2131100116;
        public static final int series_item_select = 2131100117;
        public static final int shadow = 2131100118;
        public static final int shadowWhite = 2131100119;
        public static final int silvery = 2131100120;
        /**
         * A blank final assigned 2131100121 in the static block, between sortbar_popu-free
         * neighbours sortbar... at 2131100120 (silvery) and 2131100122. As with the other bare
         * members, it is read at run time, not copied into callers.
         */
        public static final int sortbar_adv_selector;
        public static final int sortbar_list_item_textcolor = 2131100122;
        public static final int sortbar_popu_bgd = 2131100123;
        public static final int sortbar_popu_item_bgd = 2131100124;
        public static final int switch_thumb_disabled_material_dark = 2131100125;
        public static final int switch_thumb_disabled_material_light = 2131100126;
        public static final int switch_thumb_material_dark = 2131100127;
        public static final int switch_thumb_material_light = 2131100128;
        public static final int switch_thumb_normal_material_dark = 2131100129;
        public static final int switch_thumb_normal_material_light = 2131100130;
        public static final int text = 2131100131;
        public static final int title_backcolor = 2131100132;
        public static final int title_background = 2131100133;
        public static final int title_rightcolor = 2131100134;
        public static final int title_textcolor = 2131100135;
        public static final int titleblack = 2131100136;
        public static final int topbar_bkg = 2131100137;
        public static final int topbar_divider = 2131100138;
        public static final int topbar_title = 2131100139;
        public static final int translate_0000 = 2131100140;
        public static final int translate_7000 = 2131100145;
        public static final int translate_a000 = 2131100147;
        public static final int transparent = 2131100149;
        public static final int txt_black_red_color = 2131100150;
        public static final int txt_black_red_selector = 2131100151;
        public static final int umeng_socialize_color_group = 2131100156;
        public static final int umeng_socialize_comments_bg = 2131100157;
        public static final int umeng_socialize_divider = 2131100158;
        public static final int umeng_socialize_edit_bg = 2131100159;
        public static final int umeng_socialize_grid_divider_line = 2131100160;
        public static final int umeng_socialize_list_item_bgcolor = 2131100161;
        public static final int umeng_socialize_list_item_textcolor = 2131100162;
        public static final int umeng_socialize_shareactivity = 2131100163;
        public static final int umeng_socialize_shareactivitydefault = 2131100164;
        public static final int umeng_socialize_text_friends_list = 2131100165;
        public static final int umeng_socialize_text_share_content = 2131100166;
        public static final int umeng_socialize_text_time = 2131100167;
        public static final int umeng_socialize_text_title = 2131100168;
        public static final int umeng_socialize_text_ucenter = 2131100169;
        public static final int umeng_socialize_ucenter_bg = 2131100170;
        public static final int umeng_socialize_web_bg = 2131100171;
        public static final int user_credit_sms_btn_disable_color = 2131100174;
        public static final int user_fragment_car_item_phone_text = 2131100175;
        public static final int user_fragment_car_item_stroke = 2131100176;
        public static final int user_fragment_publiccar_empty_color = 2131100177;
        public static final int user_fragment_publish_car_margin_line = 2131100178;
        public static final int user_fragment_shoucang_tv = 2131100179;
        public static final int vechile_details_report_padding_view = 2131100180;
        public static final int vechile_report_hint_sub_title_color = 2131100181;
        public static final int vechile_report_hint_title_side_line_color = 2131100182;
        public static final int vehicle_detail_call_desc_color = 2131100183;
        public static final int vehicle_detail_call_line_color = 2131100184;
        public static final int vehicle_detail_divider_color = 2131100185;
        public static final int vehicle_details_bottom_bt1 = 2131100186;
        public static final int vehicle_details_bottom_bt1_pressed = 2131100187;
        public static final int vehicle_details_bottom_bt2_pressed = 2131100188;
        public static final int vehicle_details_chakan = 2131100189;
        public static final int vehicle_details_free_phone = 2131100190;
        public static final int vehicle_details_quality = 2131100191;
        public static final int vehicle_details_shoucang = 2131100192;
        public static final int vehicle_details_tel = 2131100193;
        public static final int vehicle_details_wushigu_desc_color = 2131100194;
        public static final int vehicle_details_yishou = 2131100195;
        public static final int vehicle_list_divide = 2131100196;
        public static final int vehicle_list_mid_text_gray = 2131100197;
        public static final int vertical_chose_check_bgd = 2131100198;
        public static final int vertical_chose_check_stk = 2131100199;
        public static final int vertical_chose_default_bgd = 2131100200;
        public static final int vertical_chose_default_stk = 2131100201;
        public static final int vertical_chose_right_check = 2131100202;
        public static final int vertical_chose_right_default = 2131100203;
        public static final int vertical_chose_textcolor_check = 2131100204;
        public static final int vertical_chose_textcolor_default = 2131100205;
        public static final int vertical_chose_title_color = 2131100206;
        public static final int violation_content = 2131100207;
        public static final int violation_delete = 2131100208;
        public static final int violation_province = 2131100209;
        public static final int vip_tintmanager_bg = 2131100210;
        public static final int web_progresscolor = 2131100211;
        /**
         * A blank final assigned 2131100212 in the static block. Because it is not a constant, a
         * switch on a value from this group cannot use white as a case label, unlike white_ffffff
         * just below.
         */
        public static final int white;
        public static final int white70percent = 2131100213;
        public static final int white_ffffff = 2131100214;
        public static final int yellow_light = 2131100215;

        static {
            // Gives each blank final in Color2 its one and only value when the class is
            // initialized. Each assignment is independent of the others, so their order in the
            // block does not matter. Each value still has to fit the ascending order of the
            // declarations above, otherwise the ordering rule stated on the outer class breaks.
            // Code that reads one of these fields before Color2 has been initialized causes this
            // block to run first, so no caller ever sees the default 0.
            ca = 2131099760;
            color_1b1b1b = 2131099782;
            color_3a3836 = 2131099799;
            color_999999 = 2131099840;
            color_b9b9b9 = 2131099851;
            color_f1f1f1 = 2131099893;
            color_f6f6f6 = 2131099906;
            color_f9f9f9 = 2131099909;
            color_ff5e41 = 2131099918;
            sortbar_adv_selector = 2131100121;
            white = 2131100212;
        }
    }

    /**
     * The second group. It follows the same rules as Color2: the values rise strictly, from
     * 2130771968 for the first member to 2130772006 for the last. Apart from trans_up_dismiss,
     * every member is a literal constant, and the shown values are consecutive with no gaps.
     */
    public static final class AnimRes {
        public static final int abc_fade_in = 2130771968;
        public static final int abc_fade_out = 2130771969;
        public static final int abc_grow_fade_in_from_bottom = 2130771970;
        public static final int abc_popup_enter = 2130771971;
        public static final int abc_popup_exit = 2130771972;
        public static final int abc_shrink_fade_out_from_bottom = 2130771973;
        public static final int abc_slide_in_bottom = 2130771974;
        public static final int abc_slide_in_top = 2130771975;
        public static final int abc_slide_out_bottom = 2130771976;
        public static final int abc_slide_out_top = 2130771977;
        public static final int base_slide_right_in = 2130771978;
        public static final int base_slide_right_out = 2130771979;
        public static final int bottom_in = 2130771980;
        public static final int bottom_out = 2130771981;
        public static final int design_bottom_sheet_slide_in = 2130771982;
        public static final int design_bottom_sheet_slide_out = 2130771983;
        public static final int design_fab_in = 2130771984;
        public static final int design_fab_out = 2130771985;
        public static final int design_snackbar_in = 2130771986;
        public static final int design_snackbar_out = 2130771987;
        public static final int dissmis_now = 2130771988;
        public static final int fade_in = 2130771989;
        public static final int fade_out = 2130771990;
        public static final int in_bottmetotop = 2130771991;
        public static final int left_in = 2130771992;
        public static final int left_out = 2130771993;
        public static final int marketdial_pop_fade_in = 2130771994;
        public static final int marketdial_pop_fade_out = 2130771995;
        public static final int push_bottom_in = 2130771996;
        public static final int push_bottom_out = 2130771997;
        public static final int right_in = 2130771998;
        public static final int right_out = 2130771999;
        public static final int scale_animation = 2130772000;
        public static final int show_now = 2130772001;
        public static final int slide_in_from_bottom = 2130772002;
        public static final int slide_in_from_top = 2130772003;
        public static final int slide_out_to_bottom = 2130772004;
        public static final int slide_out_to_top = 2130772005;
        /**
         * The only blank final in this group, so it is the only member here that is not a
         * compile-time constant. It is read from this field at run time, and it cannot appear as a
         * switch case label or an annotation value.
         */
        public static final int trans_up_dismiss;

        static {
            // Assigns 2130772006, one above trans-free neighbour slide_out_to_top at 2130772005.
            // This keeps the group consecutive and ascending. Taking this assignment out would
            // leave the blank final unassigned and stop the class from compiling.
            trans_up_dismiss = 2130772006;
        }
    }
}
