package com.selvovel.ownerrent.findcar;

/**
 * Generated resource ids. {@link Drawable2} lists the drawable resource ids.
 */
public final class R3 {
    /**
     * Every field here is a static final int with a literal initializer, so each is a compile-time
     * constant. javac copies the literal into every class that reads it, so a changed value here
     * reaches a caller only after that caller is recompiled. Being constants, these ids can also
     * serve as case labels in a switch.
     */
    public static final class Drawable2 {

        /**
         * Each nonzero id packs three parts as 0xPPTTEEEE: package byte, type byte, entry index.
         * For example, 2131230912 is 0x7F0800C0, which gives package 0x7F, type 0x08 and entry
         * 0x00C0 (192). A high byte of 0x7F keeps every id positive as a signed int.
         */
        public static final int bg_vd_bottom_freephone_bt1=2131230912;
        public static final int bg_vd_bottom_freephone_bt1_pressed=2131230913;
        public static final int bg_vd_shoucangchenggong_toast=2131230914;
        public static final int bg_vehicle_detail_bottom=2131230915;
        public static final int bg_vehicle_detail_bottom1=2131230916;
        public static final int bg_vehicle_detail_bottom2=2131230917;
        public static final int bg_vehicle_detail_bottom3=2131230918;
        public static final int bg_vehicle_detail_check=2131230919;
        public static final int bg_vehicle_detail_freephone_bottom1=2131230920;
        public static final int bg_vehicle_detail_source=2131230921;
        public static final int bg_vehicle_details_car=2131230922;
        public static final int bg_vehicle_details_car_name=2131230923;
        public static final int bg_vehicle_details_car_price=2131230924;
        public static final int bg_vehicle_details_test_report=2131230925;
        public static final int bg_vehicle_details_test_report_pass=2131230926;
        public static final int bg_vehicle_details_vp=2131230927;
        public static final int bg_vehicle_list_item=2131230928;
        public static final int bg_vehicle_price_default=2131230929;
        public static final int bg_vehicle_price_selector=2131230930;
        /**
         * The value 2131230931 is absent between bg_vehicle_price_selector and this entry, so the
         * ids here are not contiguous. Never derive one id by adding an offset to another; always
         * name the field.
         */
        public static final int bg_white_corner=2131230932;
        public static final int bg_white_frame_noradiues=2131230933;
        public static final int bg_white_list_item=2131230934;
        public static final int bj_order_circle=2131230935;
        public static final int bj_pic_layer=2131230936;
        public static final int bt_halfpay_vip_icon=2131230937;

        public static final int btn=2131230938;

        /**
         * This id is 0, which Android reserves as the null resource id (Resources.ID_NULL).
         * ImageView.setImageResource(0) leaves the view with no drawable, while
         * Resources.getDrawable(0) throws Resources.NotFoundException. Callers passing this field
         * get that behaviour, not an image.
         */
        public static final int btn_back_up_black=0;

        public static final int btn_back_up_transparent=2131230942;
        public static final int btn_back_white_selector=2131230943;
        public static final int btn_bg=2131230944;
        public static final int btn_car_detail_bubble_selector=2131230945;
        public static final int btn_enter_hover=2131230946;
        public static final int btn_enter_normal=2131230947;
        public static final int btn_enter_selector=2131230948;
        public static final int btn_f85d00_corner_selector=2131230949;
        public static final int btn_orange_edge_normal=2131230950;
        public static final int btn_orange_edge_pressed=2131230951;
        public static final int btn_orange_edge_selector=2131230952;
        public static final int btn_red_normal=2131230953;
        public static final int btn_red_pressed=2131230954;
        public static final int btn_red_selector=2131230955;
        public static final int btn_redbg=2131230956;
        public static final int btn_search_reconment_selector=2131230957;
        public static final int btn_shadow=2131230958;

        public static final int btn_share_black=2131230959;
        public static final int btn_white_back_selector=2131230960;
        public static final int btn_white_big=2131230961;
        public static final int button_checkreport_shouqi=2131230963;
        public static final int button_checkreport_zhankai=2131230964;
        public static final int button_tongyong_shouqi=2131230965;
        public static final int button_tongyong_zhankai=2131230966;
        public static final int cancel_button_bg=2131230967;
        public static final int cancle=2131230968;
        public static final int car_detail_bubble=2131230969;
        public static final int car_detail_bubble_h=2131230970;
        public static final int car_source_compare=2131230971;
        public static final int car_source_compare_gray=2131230972;
        public static final int cardetaildescribebg=2131230973;
        public static final int carlist_zhigou_tag=2131230974;
        public static final int carpriceanalysearrow=2131230975;
        public static final int carpriceanalyseicon=2131230976;
        public static final int cars_wish=2131230977;
        public static final int carsimilarseriesbig=2131230978;
        public static final int carsimilartypebig=2131230979;
        public static final int category_radiobutton_text_selector=2131230980;
        public static final int chat_icon=2131230981;
        public static final int circle_gray=2131230983;
        public static final int circle_red=2131230984;
        public static final int city_selected=2131230985;
        public static final int collect_btn_10_white=2131230986;
        /**
         * The collect_btn_N_white ids follow the text order of the names, not the number N. So
         * "10" through "14" come before "1". For example, collect_btn_1_white is 2131230991 and
         * collect_btn_2_white is 2131230992, but collect_btn_10_white is 2131230986. Code that
         * steps through these frames by N needs an explicit array in N order, not base + N.
         */
        public static final int collect_btn_11_white=2131230987;
        public static final int collect_btn_12_white=2131230988;
        public static final int collect_btn_13_white=2131230989;
        public static final int collect_btn_14_white=2131230990;
        /**
         * Frames 1 to 9 run from 2131230991 to 2131230999, one apart. Only within that run does
         * id(N) equal 2131230990 + N; it fails at N = 10.
         */
        public static final int collect_btn_1_white=2131230991;
        public static final int collect_btn_2_white=2131230992;
        public static final int collect_btn_3_white=2131230993;
        public static final int collect_btn_4_white=2131230994;
        public static final int collect_btn_5_white=2131230995;
        public static final int collect_btn_6_white=2131230996;
        public static final int collect_btn_7_white=2131230997;
        public static final int collect_btn_8_white=2131230998;
        public static final int collect_btn_9_white=2131230999;
        /**
         * This id is 2131231000, right after collect_btn_9_white. It is not frame 15 of the run
         * above, so a loop over frames must stop at 14 by count, not by id.
         */
        public static final int collect_btn_white_animation=2131231000;
        public static final int compare_car_default=2131231001;
        public static final int compare_car_delete=2131231002;
        public static final int compare_car_pk=2131231003;
        public static final int confirm_button_bg=2131231004;
        public static final int control_back_white_icon=2131231005;
        public static final int controller_bg=2131231006;
        public static final int dash_view=2131231007;
        public static final int default_ptr_flip=2131231008;
        public static final int default_ptr_rotate=2131231009;
        public static final int delete_white=2131231010;
        public static final int design_fab_background=2131231011;
        public static final int design_snackbar_background=2131231012;
        public static final int detail_car_construction_text_selector=2131231013;
        public static final int detail_car_type_text_selector=2131231014;
        public static final int detail_h=2131231015;
        public static final int detail_message_bg=2131231016;
        public static final int detail_v_line=2131231017;
        public static final int dianpuxiangqing_mg_dianpu=2131231018;
        public static final int direct_hire_icon=2131231019;
        public static final int dismiss_icon=2131231020;
        public static final int divider_filter_model=2131231021;
        public static final int dividerline_advance_horizontal=2131231022;
        public static final int dividerline_horizontal=2131231023;
        public static final int dividerline_vertail=2131231024;
        public static final int dotselected=2131231025;
        public static final int double_quotes_left=2131231026;
        public static final int double_quotes_right=2131231027;

        /**
         * Several values are skipped around here: 2131231028, 2131231030, 2131231031 and
         * 2131231033 to 2131231035. The edge_* ids are therefore not adjacent to each other, which
         * is another reason never to step between ids by arithmetic.
         */
        public static final int edge_gray_8a8f98_small=2131231029;

        public static final int edge_gray_d2d2d2_small=2131231032;

        public static final int edge_red_df8a67_small=2131231036;
        public static final int edge_red_ff5a37_df8a67_selector=2131231037;

        public static final int edite=2131231039;
        public static final int edittext_bg_gray=2131231040;
        public static final int emission_standard_dialog_bg=2131231041;
        public static final int empty_search=2131231042;
        public static final int exit_full_screen_icon=2131231043;
        public static final int f3d334strok=2131231044;
        public static final int feed_empty_icon=2131231045;
        public static final int ferrariicon1=2131231046;
        /**
         * The ferrariicon ids are likewise ordered by name text. ferrariicon1 is 2131231046,
         * ferrariicon10 is 2131231047, ferrariicon11 is 2131231048, ferrariicon12 is 2131231049,
         * and only then ferrariicon2 is 2131231050. A lookup by icon number must map each number
         * to its field explicitly.
         */
        public static final int ferrariicon10=2131231047;
        public static final int ferrariicon11=2131231048;
        public static final int ferrariicon12=2131231049;
        /**
         * ferrariicon2 through ferrariicon9 are consecutive (2131231050 to 2131231057).
         * ferrariicon1 is four below ferrariicon2, not one.
         */
        public static final int ferrariicon2=2131231050;
        public static final int ferrariicon3=2131231051;
        public static final int ferrariicon4=2131231052;
        public static final int ferrariicon5=2131231053;
        public static final int ferrariicon6=2131231054;
        public static final int ferrariicon7=2131231055;
        public static final int ferrariicon8=2131231056;
        public static final int ferrariicon9=2131231057;
        public static final int full_screen_icon=2131231058;
        public static final int gengduoshezhi_icon_dakai=2131231059;
        public static final int gengduoshezhi_icon_guanbi=2131231060;

        /**
         * The gap from gen gduoshezhi_icon_guanbi (2131231060) to this entry (2131231063) skips
         * two values. Ids for names that sort next to each other can still differ by more than
         * one.
         */
        public static final int gray_f6f6f6_mid=2131231063;
        public static final int haohuache=2131231064;
        public static final int head_car_checker=2131231065;
        public static final int head_car_source=2131231066;
        public static final int hhhhh=2131231067;

        public static final int homepage_search_pull_icon=2131231070;
        public static final int homepage_search_pull_icon1=2131231071;
        public static final int ic_4s_shop=2131231072;
        public static final int ic_4s_shop2=2131231073;

        public static final int ic_add=2131231074;
        public static final int ic_arrow=2131231075;
        public static final int ic_arrow_black=2131231076;

        public static final int ic_arrow_black_up=2131231078;

        public static final int ic_arrow_down_2=2131231079;
        public static final int ic_arrow_red=2131231080;

        public static final int ic_arrow_right=2131231082;

        public static final int ic_arrow_up_2=2131231083;

        public static final int ic_back_up_white=2131231084;
        public static final int ic_black_arrow=2131231085;
        public static final int ic_check=2131231086;

        public static final int ic_check_edge=2131231087;
        public static final int ic_check_empty=2131231088;
        public static final int ic_close=2131231089;

        /**
         * Also 0, the same value as btn_back_up_black, ic_resetting and ic_share_white. These four
         * names are the same int at run time. A switch can hold only one of them as a case label,
         * because the others are duplicate labels and fail to compile. A map keyed by id merges
         * them into one entry.
         */
        public static final int ic_close_filter=0;

        public static final int ic_data=2131231092;

        public static final int ic_empty_car=2131231093;

        public static final int ic_empty_logo=2131231094;

        public static final int ic_energy=2131231097;
        public static final int ic_fire=2131231098;
        public static final int ic_funnel=2131231099;
        public static final int ic_funnel_selected=2131231100;

        /**
         * Between ic_funnel_selected (2131231100) and this entry (2131231104), three values are
         * not listed. Where an id appears here, use it only through its field name.
         */
        public static final int ic_launcher=2131231104;
        public static final int ic_map=2131231105;
        public static final int ic_mend=2131231106;
        public static final int ic_money=2131231109;
        public static final int ic_next_small=2131231110;
        public static final int ic_online=2131231111;
        public static final int ic_phone=2131231112;
        public static final int ic_pie=2131231113;
        public static final int ic_price=2131231114;

        /**
         * The value 0 is shared with three other fields in this class. See ic_close_filter for
         * what that means for switches and maps.
         */
        public static final int ic_resetting=0;

        /**
         * Here 0 means no drawable, so code that shows this id must expect an empty image or a
         * NotFoundException rather than an icon.
         */
        public static final int ic_share_white=0;
        /**
         * Non-zero ids resume here at 2131231120, although ic_share_white just above is 0. The
         * zeros sit at their names' sorted positions but carry no entry index.
         */
        public static final int ic_shield=2131231120;
        public static final int ic_shop=2131231121;

        public static final int ic_star=2131231122;

        public static final int ic_star_selected=2131231123;

        public static final int ic_stari_white=2131231124;
        public static final int ic_test=2131231125;
        public static final int ic_tomap_4s=2131231126;

        public static final int ic_u2_close=2131231127;

        public static final int ic_yuyue=2131231131;
        public static final int ic_yuyue_anim=2131231132;
        public static final int icerror=2131231133;
        public static final int ico_show_report=2131231134;
        public static final int icon_add_sub=2131231135;
        public static final int icon_advancedfilter=2131231136;
        public static final int icon_arrow_new=2131231137;
        public static final int icon_car_serier_loading=2131231138;
        public static final int icon_compare_list_checked=2131231139;
        public static final int icon_compare_list_unchecked=2131231140;
        public static final int icon_correct=2131231141;
        public static final int icon_correct2=2131231142;
        public static final int icon_delete=2131231143;
        public static final int icon_delete_new=2131231144;
        public static final int icon_detail_maintenance_abnormal=2131231145;
        public static final int icon_detailmaintenance_error=2131231146;
        public static final int icon_detailmaintenance_ok=2131231147;
        public static final int icon_direct_purchase=2131231148;
        public static final int icon_directpurchase_arrow=2131231149;
        public static final int icon_downpay_arrow=2131231150;
        public static final int icon_empty_activity=2131231151;
        public static final int icon_empty_history=2131231153;
        public static final int icon_enabled_sub=2131231154;
        public static final int icon_girl=2131231155;
        public static final int icon_hotbrand_default=2131231156;
        public static final int icon_location=2131231157;
        public static final int icon_new_car_loding_default=2131231158;
        public static final int icon_new_car_logo=2131231159;
        public static final int icon_new_car_logo_market=2131231160;
        public static final int icon_no_bargain=2131231161;
        public static final int icon_pai=2131231162;
        public static final int icon_play=2131231163;
        public static final int icon_popup_price_up=2131231164;
        public static final int icon_price_analysis_empty=2131231165;
        public static final int icon_purchase=2131231166;
        public static final int icon_resecve_phone=2131231167;
        public static final int icon_reserve=2131231168;
        public static final int icon_reserve_delect=2131231169;
        public static final int icon_search_history_delete=2131231170;
        public static final int icon_share=2131231171;
        public static final int icon_shouye_search=2131231172;

        public static final int icpass=2131231175;
        public static final int icplay=2131231176;
        public static final int img_color_other=2131231177;
        public static final int img_empty_msg=2131231178;
        public static final int img_offline=2131231179;
        public static final int indicator_arrow=2131231180;
        public static final int indicator_bg_bottom=2131231181;
        public static final int indicator_bg_top=2131231182;
        public static final int insurance_ad=2131231183;
        public static final int item_param_circle_bj=2131231184;
        public static final int item_rating_bar_indicator=2131231185;
        public static final int jianbian=2131231186;
        public static final int jincouxing=2131231187;
        public static final int jz_add_volume=2131231190;
        public static final int jz_back_normal=2131231191;
        public static final int jz_back_pressed=2131231192;
        public static final int jz_back_tiny_normal=2131231193;
        public static final int jz_back_tiny_pressed=2131231194;
        public static final int jz_backward_icon=2131231195;
        /**
         * The run jz_battery_level_10 to jz_battery_level_90 spans 2131231196 to 2131231201: six
         * ids in name order, not in suffix order.
         */
        public static final int jz_battery_level_10=2131231196;
        /**
         * The _100 entry sorts between _10 and _30, so its id, 2131231197, sits second in the run.
         * The suffixes shown are 10, 30, 50, 70, 90 and 100, which are neither consecutive nor
         * evenly spaced. Picking one by a numeric value needs an explicit table of thresholds to
         * ids.
         */
        public static final int jz_battery_level_100=2131231197;
        public static final int jz_battery_level_30=2131231198;
        public static final int jz_battery_level_50=2131231199;
        public static final int jz_battery_level_70=2131231200;
        public static final int jz_battery_level_90=2131231201;
        public static final int jz_bottom_bg=2131231202;
        public static final int jz_bottom_progress=2131231203;
        public static final int jz_bottom_seek_progress=2131231204;
        public static final int jz_bottom_seek_thumb=2131231205;
        public static final int jz_brightness_video=2131231206;
        public static final int jz_clarity_popwindow_bg=2131231207;
        public static final int jz_click_back_selector=2131231208;
        public static final int jz_click_back_tiny_selector=2131231209;
        public static final int jz_click_error_selector=2131231210;
        public static final int jz_click_pause_selector=2131231211;
        public static final int jz_click_play_selector=2131231212;
        public static final int jz_click_replay_selector=2131231213;
        public static final int jz_click_share_selector=2131231214;
        public static final int jz_close_volume=2131231215;
        public static final int jz_dialog_progress=2131231216;
        public static final int jz_dialog_progress_bg=2131231217;
        public static final int jz_error_normal=2131231218;
        public static final int jz_error_pressed=2131231219;
        public static final int jz_forward_icon=2131231220;
        public static final int jz_loading=2131231221;
        public static final int jz_pause_normal=2131231222;
        public static final int jz_pause_pressed=2131231223;
        public static final int jz_play_normal=2131231224;
        public static final int jz_play_pressed=2131231225;
        public static final int jz_restart_normal=2131231226;
        public static final int jz_restart_pressed=2131231227;
        public static final int jz_seek_thumb_normal=2131231228;
        public static final int jz_seek_thumb_pressed=2131231229;
        public static final int jz_share_normal=2131231230;
        public static final int jz_share_pressed=2131231231;
        public static final int jz_shrink=2131231232;
        public static final int jz_title_bg=2131231233;
        public static final int jz_volume_icon=2131231234;
        public static final int jz_volume_progress_bg=2131231235;
        public static final int liebiaoye_mg_xinshangjia=2131231236;
        public static final int liebiaoye_popupwindow_chosed=2131231237;
        public static final int liebiaoye_popupwindow_chosed_newcar=2131231238;
        public static final int liebiaoye_popupwindow_chosed_newcar_empty=2131231239;
        public static final int liebiaoye_sortbar_default_down=2131231240;
        public static final int liebiaoye_sortbar_default_down_new=2131231241;
        public static final int liebiaoye_sortbar_pressed_down=2131231242;
        public static final int liebiaoye_sortbar_pressed_down_new=2131231243;
        public static final int liebiaoye_sortbar_pressed_up=2131231244;
        public static final int liebiaoye_sortbar_pressed_up_new=2131231245;
        public static final int likecar_icon_bianji_check=2131231246;
        public static final int line_d8d8d8_50dp=2131231247;
        public static final int line_halfpay_bg=2131231248;
        public static final int line_resever_view=2131231249;
        public static final int linearlayout_divider_line=2131231250;
        public static final int list_icon_liebiaoxingshi1=2131231252;
        public static final int list_icon_liebiaoxingshi2=2131231253;
        public static final int list_icon_top=2131231254;
        public static final int list_img_gerencheyuan=2131231255;
        public static final int list_img_merchant_bg=2131231256;
        public static final int list_img_newcar_icon=2131231257;
        public static final int list_img_uxin_warrant=2131231258;
        public static final int list_img_uxin_warrant_big=2131231259;
        public static final int list_img_yuanchangzhibao=2131231260;
        public static final int loading=2131231261;
        public static final int localcar_off=2131231262;
        public static final int localcar_on=2131231263;

        public static final int market_wish_bg=2131231265;
        public static final int me_setting_default=2131231266;
        public static final int me_setting_pressed=2131231267;
        public static final int me_title_default=2131231268;
        public static final int me_titlebtn_presssed=2131231269;
        public static final int merchant_warrant_logo=2131231270;
        public static final int merchant_warrant_name_bg=2131231271;

        public static final int mpv=2131231273;
        public static final int notification_template_icon_bg=2131231274;
        public static final int notify_icon=2131231275;
        public static final int nvyou=2131231276;
        public static final int open_call_permission=2131231277;
        public static final int oval_test_detail_green_shot=2131231278;
        public static final int paoche=2131231279;
        public static final int phone=2131231280;
        public static final int picpicker_check=2131231281;
        public static final int picpicker_selector=2131231282;
        public static final int picpicker_uncheck=2131231283;
        public static final int picture_mg_simple=2131231284;
        public static final int pika=2131231285;
        public static final int pingjiaxiangqiang_img_xingcai_indicator=2131231286;
        public static final int pingjiaxiangqiang_img_xinghui_indicator=2131231287;
        public static final int plus_icon=2131231288;
        public static final int pricedottedline=2131231289;
        public static final int progress_uxin=2131231290;
        public static final int progressbar_webview=2131231291;
        public static final int pulltorefresh_arrow_down=2131231292;

        public static final int rangebar_dot=2131231294;

        public static final int rectangle=2131231296;

        public static final int redtimedottedline=2131231301;
        public static final int reserved_circle_red_tip=2131231302;
        public static final int reserved_circle_tip=2131231303;

        public static final int ripple_list_item=2131231307;
        public static final int scan=2131231308;
        public static final int search_car=2131231309;
        public static final int search_dianpu=2131231310;
        public static final int search_jiantou=2131231311;
        public static final int search_no_shadow_bg=2131231312;
        public static final int search_pop_bg=2131231313;
        public static final int search_rec_bg=2131231314;
        public static final int search_rec_bg_default=2131231315;

        public static final int seekbarpressure_bg_normal=2131231317;
        public static final int seekbarpressure_bg_progress=2131231318;
        public static final int shadow=2131231319;
        public static final int shadow_bottom=2131231320;
        public static final int shadow_detail=2131231321;
        public static final int shadow_foot=2131231322;
        public static final int shadow_left=2131231323;
        public static final int shadow_right=2131231324;
        public static final int shadow_top=2131231325;
        public static final int shaixuan_icon_jinru=2131231326;
        public static final int shaixuan_icon_liulanjilu=2131231327;
        public static final int shaixuan_mg_buxian=2131231328;
        public static final int shaixuan_mg_mianbaoche=2131231329;
        public static final int shaixuan_mg_mpv=2131231330;
        public static final int shaixuan_mg_paoche=2131231331;
        public static final int shaixuan_mg_suv=2131231332;
        public static final int shaixuan_mg_zhongxingche=2131231333;

        public static final int shop_detail_guanzhudianpu_kong=2131231335;
        public static final int shop_detail_guanzhudianpu_shi=2131231336;
        public static final int shouye_city_default=2131231337;
        public static final int shouye_city_presssed=2131231338;
        public static final int shouye_icon_dingwei=2131231339;
        public static final int shouye_img_1=2131231340;
        public static final int shouye_img_2=2131231341;
        public static final int shouye_img_3=2131231342;
        public static final int shouye_img_4=2131231343;
        public static final int shouye_top_icon_dingwei=2131231344;
        public static final int similarcarseris=2131231345;
        public static final int similarcartype=2131231346;
        public static final int small_car_icon=2131231347;

        public static final int sortbar_adv_selector=2131231348;

        public static final int sortbar_selector=2131231349;

        public static final int sortbarbg=2131231350;
        public static final int sousuo_icon_delete=2131231351;
        public static final int sub_x_icon=2131231352;
        public static final int subcription_reset_icon=2131231353;
        public static final int subscribe_success_bg=2131231354;
        public static final int subscription_plus=2131231355;
        public static final int suv=2131231356;
        public static final int switch_new=2131231357;
        public static final int switch_off2=2131231358;
        public static final int switch_on2=2131231359;
        public static final int switch_used=2131231360;
        public static final int tag_body_left=2131231361;
        public static final int tag_body_right=2131231362;
        public static final int tag_custom_icon=2131231363;
        public static final int tanchang_img_close=2131231364;
        public static final int telephone=2131231365;
        public static final int tiaocheye_mg_up=2131231367;
        public static final int timedottedline=2131231368;
        public static final int title=2131231369;

        public static final int title_bar_tran_bj=2131231370;
        public static final int toast_text_bg=2131231371;
        public static final int toast_text_right_icon=2131231372;
        public static final int top_back_black=2131231373;
        public static final int top_back_selector=2131231374;
        public static final int top_back_transparent=2131231375;
        public static final int topbar_icon_back=2131231376;
        public static final int topbar_icon_back_white=2131231377;
        public static final int txt_black_blue_selector=2131231378;
        public static final int u2_bg_car_check_level_seriousness=2131231379;
        public static final int u2_bg_car_check_level_slight=2131231380;
        public static final int u2_bg_car_check_level_very_serious=2131231381;
        public static final int u2_bg_carbodycover=2131231382;
        public static final int u2_bg_carbodycovering=2131231383;
        public static final int u2_bg_triming=2131231384;
        public static final int u2_bg_warrant=2131231385;
        public static final int u2_bg_warrant_check_details=2131231386;
        /**
         * This is the largest id in the class: 2131231387 is 0x7F08029B, entry 667. Every nonzero
         * value in this class lies from 0x7F0800C0 to 0x7F08029B and shares the type byte 0x08. A
         * value outside that range, other than 0, is not one of these fields.
         */
        public static final int u2_flaw_next=2131231387;

    }
}
