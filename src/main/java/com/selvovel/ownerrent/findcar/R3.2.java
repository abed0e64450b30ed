package com.selvovel.ownerrent.findcar;

// Holds resource identifiers grouped by kind: layout and view identifiers.
final public class R3 {

	/**
	 * Layout identifiers. Values rise strictly in declaration order, from 2131427328 here to
	 * 2131427744 at xin_network_toast. This includes the fields filled in by the static block,
	 * which count at the position where they are declared. No two fields share a value. A new
	 * entry needs a number no other field in this class uses, or two names would resolve to the
	 * same identifier.
	 */
	final public static class LayoutIds {

		/**
		 * This is the lowest layout value. Within an unbroken run each entry is one above the
		 * previous, so abc_action_bar_up_container is 2131427329.
		 */
		public final static int abc_action_bar_title_item = 2131427328;

		public final static int abc_action_bar_up_container = 2131427329;

		public final static int abc_action_bar_view_list_nav_layout = 2131427330;

		public final static int abc_action_menu_item_layout = 2131427331;

		public final static int abc_action_menu_layout = 2131427332;

		public final static int abc_action_mode_bar = 2131427333;

		public final static int abc_action_mode_close_item_material = 2131427334;

		public final static int abc_activity_chooser_view = 2131427335;

		public final static int abc_activity_chooser_view_list_item = 2131427336;

		public final static int abc_alert_dialog_button_bar_material = 2131427337;

		public final static int abc_alert_dialog_material = 2131427338;

		public final static int abc_dialog_title_material = 2131427339;

		public final static int abc_expanded_menu_layout = 2131427340;

		public final static int abc_list_menu_item_checkbox = 2131427341;

		public final static int abc_list_menu_item_icon = 2131427342;

		public final static int abc_list_menu_item_layout = 2131427343;

		public final static int abc_list_menu_item_radio = 2131427344;

		public final static int abc_popup_menu_item_layout = 2131427345;

		public final static int abc_screen_content_include = 2131427346;

		public final static int abc_screen_simple = 2131427347;

		public final static int abc_screen_simple_overlay_action_mode = 2131427348;

		public final static int abc_screen_toolbar = 2131427349;

		public final static int abc_search_dropdown_item_icons_2line = 2131427350;

		public final static int abc_search_view = 2131427351;

		public final static int abc_select_dialog_material = 2131427352;

		//--------- 整个工程的 layout文件 begin--------//
		public final static int activity_advance = 2131427353;

		public final static int activity_advanced_brand_filter_com = 2131427354;
		public final static int activity_advanced_color_filter = 2131427355;
		public final static int activity_advanced_filtes = 2131427356;

		/**
		 * No field here uses 2131427357, because activity_advanced_filtes ends at 2131427356. A
		 * gap like this may only be filled with a number that is still unused, so that the order
		 * and uniqueness hold.
		 */
		public final static int activity_asking_price = 2131427358;
		public final static int activity_basefilter = 2131427359;
		public final static int activity_basepicpicker = 2131427360;
		public final static int activity_baseroot = 2131427361;
		public final static int activity_brandselect = 2131427362;

		/**
		 * This is a blank final, so its value (2131427363) comes from the static block below. It
		 * has no initializer at the declaration, so it is not a constant variable. It cannot be a
		 * switch case label or an annotation element value. Every read happens at run time and
		 * first triggers LayoutIds' static initializer. Its number sits between
		 * activity_brandselect (2131427362) and activity_car_source_compare (2131427365).
		 */
		public final static int activity_car_detail;
		public final static int activity_car_resever;
		/**
		 * Fields initialized at the declaration like this one are constant variables. Java copies
		 * their value into every class that references them. If this number changes, those classes
		 * must be recompiled, or they keep the old value. These fields can also serve as switch
		 * case labels, which the static-block fields cannot.
		 */
		public final static int activity_car_source_compare = 2131427365;
		public final static int activity_category_filter = 2131427366;
		public final static int activity_check_report = 2131427367;
		public final static int activity_checker_info = 2131427368;
		public final static int activity_choose_city_uxincar_com = 2131427369;

		/**
		 * This value jumps by 8 from activity_choose_city_uxincar_com (2131427369). No field here
		 * uses 2131427370 through 2131427376.
		 */
		public final static int activity_newcar_webview = 2131427377;
		public final static int activity_price_analysis = 2131427378;
		public final static int activity_search;
		public final static int activity_serie_filter_menu_com = 2131427380;

		public final static int activity_shop4s;

		public final static int activity_test_report_layout = 2131427384;
		public final static int activity_title = 2131427385;
		public final static int activity_used_search = 2131427386;
		public final static int activity_usedcar_gallery = 2131427387;
		public final static int activity_uxin_process_report_layout = 2131427388;

		public final static int activity_vechile_model_com = 2131427389;
		public final static int activity_vehicle_check_record = 2131427390;
		public final static int activity_vehicle_detail_recommend_title = 2131427391;
		public final static int activity_vehicle_details = 2131427392;
		public final static int activity_vehicle_details_foot = 2131427393;
		public final static int activity_vehicle_details_gallery = 2131427394;
		public final static int activity_vehicle_details_gallery_newcar = 2131427395;
		public final static int activity_vehicle_details_head = 2131427396;
		public final static int activity_vehicle_details_new = 2131427397;
		public final static int activity_vehicle_details_new_dialog = 2131427398;
		public final static int activity_vehicle_details_piclist = 2131427399;
		public final static int activity_vichle_empty = 2131427400;

		/**
		 * This is assigned 2131427401 in the static block. That fills the slot between
		 * activity_vichle_empty (2131427400) and advanced_filtes_bottom_item (2131427402).
		 * 2131427403 stays unused.
		 */
		public final static int activity_wish_list;

		public final static int advanced_filtes_bottom_item = 2131427402;

		public final static int call_consult_dialog = 2131427404;
		public final static int car_mark_add_subscription = 2131427405;

		public final static int confirm_dialog = 2131427406;
		public final static int confirm_dialog_com = 2131427407;

		public final static int custom_tab = 2131427408;
		public final static int d1 = 2131427409;
		public final static int d2 = 2131427410;
		public final static int d3 = 2131427411;
		public final static int d4 = 2131427412;
		public final static int d6 = 2131427413;
		public final static int date_picker = 2131427414;
		public final static int design_bottom_sheet_dialog = 2131427415;
		public final static int design_layout_snackbar = 2131427416;
		public final static int design_layout_snackbar_include = 2131427417;
		public final static int design_layout_tab_icon = 2131427418;
		public final static int design_layout_tab_text = 2131427419;
		public final static int design_menu_item_action_area = 2131427420;
		public final static int design_navigation_item = 2131427421;
		public final static int design_navigation_item_header = 2131427422;
		public final static int design_navigation_item_separator = 2131427423;
		public final static int design_navigation_item_subheader = 2131427424;
		public final static int design_navigation_menu = 2131427425;
		public final static int design_navigation_menu_item = 2131427426;
		public final static int dialog_call_tip_miui = 2131427427;
		public final static int dialog_car_assistant = 2131427428;
		public final static int dialog_car_pur_process = 2131427429;
		public final static int dialog_common = 2131427430;
		public final static int dialog_common_com = 2131427431;
		public final static int dialog_common_item = 2131427432;
		public final static int dialog_common_item_com = 2131427433;
		public final static int dialog_direct_purchase_price = 2131427434;
		public final static int dialog_list = 2131427435;
		public final static int dialog_subcity_listview = 2131427436;
		public final static int dialog_subcity_listview_com = 2131427437;

		public final static int filter_model_popwindow = 2131427438;
		public final static int filter_model_popwindow_com = 2131427439;

		public final static int footer_listview_city = 2131427441;
		public final static int footer_listview_city_com = 2131427442;

		public final static int fragment_date = 2131427443;
		/**
		 * This is set to 2131427444 in the static block, between fragment_date (2131427443) and
		 * fragment_history (2131427445).
		 */
		public final static int fragment_findcar;
		public final static int fragment_history = 2131427445;
		public final static int fragment_market = 2131427447;
		public final static int fragment_time = 2131427450;
		public final static int fragment_tips = 2131427451;
		public final static int fragment_uxin_hot = 2131427452;

		public final static int free_phone_dialog = 2131427453;
		public final static int free_phone_dialog_transfer_warn = 2131427454;
		public final static int help_seek_car_item_single = 2131427457;
		public final static int helper_advancefilter = 2131427458;
		public final static int helper_brand = 2131427459;
		public final static int helper_city = 2131427460;
		public final static int helper_model = 2131427461;
		public final static int helper_picpicker = 2131427462;

		public final static int include_activity_check_report_item = 2131427464;
		public final static int include_activity_check_report_second_item = 2131427465;
		public final static int include_activity_check_report_title = 2131427466;
		public final static int include_activity_check_report_video = 2131427467;
		public final static int include_activity_detail_bottom = 2131427468;

		public final static int include_activity_detail_bright_spot = 2131427469;

		public final static int include_activity_detail_bright_spot_item_view = 2131427470;

		public final static int include_activity_detail_car_archive = 2131427471;
		public final static int include_activity_detail_car_directpurchase = 2131427472;
		public final static int include_activity_detail_car_pics_title = 2131427473;
		public final static int include_activity_detail_car_price_analyse = 2131427474;
		public final static int include_activity_detail_car_real_pic = 2131427475;
		public final static int include_activity_detail_car_real_pic_new = 2131427476;
		public final static int include_activity_detail_dealer = 2131427477;
		public final static int include_activity_detail_factory_warrant_report = 2131427478;
		public final static int include_activity_detail_first_description = 2131427479;
		public final static int include_activity_detail_maintenance_car_covering = 2131427480;
		public final static int include_activity_detail_maintenance_car_flaws = 2131427481;
		public final static int include_activity_detail_maintenance_car_skeleton = 2131427482;
		public final static int include_activity_detail_maintenance_flawreport = 2131427483;
		public final static int include_activity_detail_maintenance_report = 2131427484;
		public final static int include_activity_detail_merchant_warrant_report = 2131427485;
		public final static int include_activity_detail_personal_info = 2131427486;
		public final static int include_activity_detail_publish_car_record = 2131427487;
		public final static int include_activity_detail_purchase_assistant = 2131427488;
		public final static int include_activity_detail_report_car_problem = 2131427489;
		public final static int include_activity_detail_shop_info = 2131427490;
		public final static int include_activity_detail_similar_recommend = 2131427491;
		public final static int include_activity_detail_top_viewpager = 2131427492;
		public final static int include_activity_detail_top_viewpager_newcar = 2131427493;
		public final static int include_activity_detail_uxin_hint = 2131427494;
		public final static int include_activity_detail_watch_car_location = 2131427495;
		public final static int include_activity_details_warrant_report = 2131427496;

		public final static int include_advance_filter_menu = 2131427497;
		public final static int include_advanced_carcategory_filter = 2131427498;
		public final static int include_buy_car_plan = 2131427499;

		public final static int include_cardetail_params;

		public final static int include_change_style = 2131427501;

		public final static int include_collect_vehicle_details_title_bar = 2131427502;

		public final static int include_collect_vehicle_details_title_bar_no_bg = 2131427503;

		public final static int include_common_setting_layout = 2131427505;
		public final static int include_common_topbar = 2131427506;

		public final static int include_detail_advantage_layout;
		public final static int include_detail_topbar = 2131427508;
		public final static int include_empty_msg_page = 2131427509;

		public final static int include_error = 2131427510;
		public final static int include_findcar_empty = 2131427511;
		public final static int include_gallery_top = 2131427512;

		public final static int include_list_top_button = 2131427513;
		public final static int include_list_top_button_com = 2131427514;
		public final static int include_market_half_price_bar = 2131427515;

		public final static int include_nodata;
		public final static int include_nonetwork;
		public final static int include_reserve_list_top_button = 2131427518;
		public final static int include_reserve_vehicle_single = 2131427519;
		public final static int include_resever_success = 2131427520;
		public final static int include_search_history = 2131427521;
		public final static int include_search_home = 2131427522;
		public final static int include_search_top_bar = 2131427523;

		public final static int include_series_list = 2131427524;
		public final static int include_series_title = 2131427525;
		public final static int include_siderbar_choosen = 2131427526;
		public final static int include_siderbar_choosen_com = 2131427527;
		public final static int include_sort_bar = 2131427528;

		public final static int include_top_daohan = 2131427529;
		public final static int include_top_title_bar = 2131427530;
		public final static int include_top_title_bar_com = 2131427531;
		public final static int include_top_title_car_source_compare = 2131427532;
		public final static int include_top_title_manager_bar = 2131427533;
		public final static int include_top_title_manager_bar_com = 2131427534;

		public final static int include_vechile_view_pager_tag_left = 2131427535;
		public final static int include_vechile_view_pager_tag_right = 2131427536;
		public final static int include_vehicle_double_1 = 2131427537;
		public final static int include_vehicle_double_2 = 2131427538;
		public final static int include_vehicle_double_newcar_item = 2131427539;
		public final static int include_vehicle_newcar_item = 2131427540;

		public final static int include_vehicle_similar_series_item = 2131427541;
		public final static int include_vehicle_single = 2131427542;
		public final static int include_vehicle_single_newcar_item = 2131427543;
		public final static int item_advance_condition_lefit_title = 2131427544;
		public final static int item_advance_index = 2131427545;
		public final static int item_brand_index = 2131427546;
		public final static int item_brand_name = 2131427547;
		public final static int item_brandlist_all = 2131427548;
		public final static int item_brandlist_brand = 2131427549;
		public final static int item_brandlist_letter = 2131427550;

		public final static int item_car_assistant = 2131427551;
		public final static int item_car_detail_advantage;
		public final static int item_car_detail_car_purchase;
		public final static int item_car_detail_carinfo;
		public final static int item_car_detail_dealerinfo;

		public final static int item_car_detail_finance;
		public final static int item_car_detail_image_head;
		public final static int item_car_detail_mode_lights;
		public final static int item_car_detail_mode_lights_title;
		public final static int item_car_detail_paramlight;

		public final static int item_car_detail_recommend;
		public final static int item_carlist_big_divider = 2131427562;
		public final static int item_carlist_direct_hire = 2131427563;
		public final static int item_carlist_small_divider = 2131427564;
		public final static int item_carousel = 2131427565;
		public final static int item_checkable_txt;
		public final static int item_checker_info_list = 2131427567;
		public final static int item_choseleftimg = 2131427568;
		public final static int item_chosetext = 2131427569;
		public final static int item_chosetopimg = 2131427570;
		public final static int item_city_foot = 2131427571;
		public final static int item_city_grid = 2131427572;
		public final static int item_city_gridview = 2131427573;
		public final static int item_city_gridview_com = 2131427574;
		public final static int item_city_index = 2131427575;
		public final static int item_city_name = 2131427576;
		public final static int item_citygrid = 2131427577;
		public final static int item_detail_tab = 2131427579;
		public final static int item_details_flawall_listview = 2131427580;
		public final static int item_details_maintenance_gridview = 2131427581;
		public final static int item_details_maintenance_listview = 2131427582;
		public final static int item_dialog_car_pur_process = 2131427583;
		public final static int item_exlistview_child = 2131427584;
		public final static int item_exlistview_parent = 2131427585;
		public final static int item_filter_model = 2131427586;
		public final static int item_filter_model_com = 2131427587;
		/**
		 * This is set to 2131427588 in the static block. 2131427589 is unused before
		 * item_footer_shop4s (2131427590).
		 */
		public final static int item_findcar;
		public final static int item_footer_shop4s;
		public final static int item_gridview = 2131427591;
		public final static int item_gridview_advance_carmodel = 2131427592;
		public final static int item_gridview_color_filter = 2131427593;
		public final static int item_gridview_piclist = 2131427594;

		public final static int item_gridview_pinpai_filter = 2131427595;
		public final static int item_gridview_pinpai_filter_com = 2131427596;
		public final static int item_gridview_price_view = 2131427597;
		public final static int item_gridview_province = 2131427598;
		public final static int item_half_recommend_title = 2131427599;

		public final static int item_header_shop4s = 2131427601;

		public final static int item_hot_recommend;
		public final static int item_hot_recommend_body;
		public final static int item_inner_shop4s;
		public final static int item_list_pinpai_filter_header = 2131427609;

		public final static int item_list_pinpai_filter_header_com = 2131427610;
		public final static int item_listview_city = 2131427611;
		public final static int item_listview_city_com = 2131427612;
		public final static int item_listview_city_location = 2131427613;

		public final static int item_listview_city_location_com = 2131427614;
		public final static int item_listview_leibie_filter = 2131427615;
		public final static int item_listview_piclist = 2131427616;
		public final static int item_listview_pinpai_filter = 2131427617;

		public final static int item_listview_pinpai_filter_com = 2131427618;
		public final static int item_listview_pinyin = 2131427619;
		public final static int item_listview_search_texts = 2131427620;
		public final static int item_listview_serie = 2131427621;

		public final static int item_listview_serie_com = 2131427622;
		public final static int item_listview_subcity_com = 2131427623;
		public final static int item_market_search_word = 2131427624;

		public final static int item_market_zhigou_title = 2131427625;
		public final static int item_model_index = 2131427626;
		public final static int item_model_name = 2131427627;
		public final static int item_muti_choseimg = 2131427628;
		public final static int item_muti_chosetext = 2131427629;

		public final static int item_outer_shop4s;
		public final static int item_paramlight_layout;
		public final static int item_picpicker = 2131427635;
		public final static int item_price_analysis_list = 2131427636;
		public final static int item_purchase_instructions_layout;
		public final static int item_purchase_note_layout;
		public final static int item_recommend_adv_more = 2131427639;
		public final static int item_recommend_gridview = 2131427640;
		public final static int item_recommentcar;
		public final static int item_recylerview_search_empty;
		public final static int item_recylerview_search_tips;
		public final static int item_recylerview_search_tips_out;
		public final static int item_refuse_vehicle = 2131427645;
		public final static int item_rent_car_nav_layout;
		public final static int item_search_history_delete = 2131427647;
		public final static int item_search_history_delete1 = 2131427648;
		public final static int item_search_history_text = 2131427649;
		public final static int item_search_recommend_text = 2131427650;
		public final static int item_series = 2131427651;
		public final static int item_series_all = 2131427652;
		public final static int item_series_index = 2131427653;
		public final static int item_series_more = 2131427654;
		public final static int item_series_name = 2131427655;
		public final static int item_service = 2131427656;
		public final static int item_sortbar = 2131427657;
		public final static int item_sortbarlayout = 2131427658;
		public final static int item_test_report_detail = 2131427659;
		public final static int item_tips;
		public final static int item_tipscontainer;
		public final static int item_tomap;
		public final static int item_vechile_model = 2131427663;
		public final static int item_vechile_model_com = 2131427664;
		public final static int item_vehicle_check_details_item = 2131427665;
		public final static int item_vehicle_check_key_item = 2131427666;
		public final static int item_vehicle_check_record = 2131427667;
		public final static int item_vehicle_details_test_report = 2131427668;
		public final static int item_vehicle_details_viewpager = 2131427669;
		public final static int item_vehicle_history = 2131427670;
		public final static int item_vehicle_history2 = 2131427671;
		public final static int item_vehicle_quality_content = 2131427672;
		public final static int layout_banner = 2131427673;
		public final static int layout_carousel = 2131427674;
		public final static int layout_feed = 2131427675;
		public final static int layout_feed_big_picture = 2131427676;
		public final static int layout_feed_text_with_one_picture = 2131427677;
		public final static int layout_feed_text_with_three_picture = 2131427678;
		public final static int layout_label_a = 2131427679;
		public final static int layout_label_b = 2131427680;
		public final static int layout_splash = 2131427681;
		public final static int list_foot_loading = 2131427682;

		public final static int loading_layout = 2131427683;
		public final static int media_controller = 2131427684;
		public final static int n_item_history_text;
		public final static int n_item_hotword_text;
		public final static int notification_media_action = 2131427688;
		public final static int notification_media_cancel_action = 2131427689;
		public final static int notification_template_big_media = 2131427690;
		public final static int notification_template_big_media_narrow = 2131427691;
		public final static int notification_template_lines = 2131427692;
		public final static int notification_template_media = 2131427693;
		public final static int notification_template_part_chronometer = 2131427694;
		public final static int notification_template_part_time = 2131427695;
		public final static int pop_item_check_rent = 2131427696;
		public final static int pop_price = 2131427697;
		public final static int pop_shoufu = 2131427698;

		public final static int pop_sort = 2131427699;
		public final static int popu_item_check = 2131427701;
		public final static int popu_sortbar_bkg = 2131427702;
		public final static int popu_sortbar_list_item = 2131427703;
		public final static int popu_tomap;
		public final static int popupwindow_price_type = 2131427705;
		public final static int popupwindow_search_category = 2131427706;
		public final static int popupwindow_sort = 2131427707;
		public final static int price_analysis_empty = 2131427708;
		public final static int price_analysis_title = 2131427709;
		public final static int pull_to_refresh_footer_vertical = 2131427710;
		public final static int pull_to_refresh_header_horizontal = 2131427711;
		public final static int pull_to_refresh_header_vertical = 2131427712;
		public final static int purchase_icon = 2131427713;
		public final static int refresh_header = 2131427714;
		public final static int reserve_dialog_gv_item = 2131427715;
		public final static int reserve_list_item = 2131427716;
		public final static int reservedilaog_view = 2131427717;
		public final static int select_dialog_item_material = 2131427718;
		public final static int select_dialog_multichoice_material = 2131427719;
		public final static int select_dialog_singlechoice_material = 2131427720;
		public final static int slide_date_time_picker = 2131427722;

		public final static int status_loading = 2131427724;
		public final static int status_loading_com = 2131427725;

		public final static int status_no_network = 2131427726;
		public final static int status_no_network_com = 2131427727;

		public final static int subscribe_success_dialog = 2131427728;
		public final static int support_simple_spinner_dropdown_item = 2131427729;
		public final static int swipe_back_layout = 2131427730;
		public final static int tab_same_mode = 2131427731;
		public final static int time_picker = 2131427732;
		public final static int title_vehicle_details_item = 2131427733;
		public final static int touch_image_view = 2131427734;
		public final static int usedcar_galley_bottom = 2131427737;

		public final static int view_wish;
		public final static int warrantreportitem_adapter = 2131427740;
		public final static int wish_car_list_item_single = 2131427741;
		public final static int xin_custom_seekbar = 2131427742;

		public final static int xin_loading = 2131427743;
		public final static int xin_network_toast = 2131427744;

		//--------- 整个工程的 layout文件 end--------//

		// These identifiers are assigned at class initialization rather than as compile-time constants.
		static {
			// Every blank final declared above must be assigned exactly once here. Leaving one
			// out, or assigning one twice, fails compilation. Moving a field between this block
			// and an initializer at its declaration changes whether callers inline it. Code that
			// uses it as a case label, or that was compiled against the old form, has to be
			// rebuilt.
			activity_car_detail = 2131427363;
			activity_car_resever = 2131427364;
			activity_search = 2131427379;
			activity_shop4s = 2131427382;
			activity_wish_list = 2131427401;
			fragment_findcar = 2131427444;
			include_cardetail_params = 2131427500;
			include_detail_advantage_layout = 2131427507;
			include_nodata = 2131427516;
			include_nonetwork = 2131427517;
			item_car_detail_advantage = 2131427552;
			item_car_detail_car_purchase = 2131427553;
			item_car_detail_carinfo = 2131427554;
			item_car_detail_dealerinfo = 2131427555;
			item_car_detail_finance = 2131427556;
			item_car_detail_image_head = 2131427557;
			item_car_detail_mode_lights = 2131427558;
			item_car_detail_mode_lights_title = 2131427559;
			item_car_detail_paramlight = 2131427560;
			item_car_detail_recommend = 2131427561;
			item_checkable_txt = 2131427566;
			item_findcar = 2131427588;
			item_footer_shop4s = 2131427590;
			item_hot_recommend = 2131427606;
			item_hot_recommend_body = 2131427607;
			item_inner_shop4s = 2131427608;
			item_outer_shop4s = 2131427633;
			item_paramlight_layout = 2131427634;
			item_purchase_instructions_layout = 2131427637;
			item_purchase_note_layout = 2131427638;
			item_recommentcar = 2131427641;
			item_recylerview_search_empty = 2131427642;
			item_recylerview_search_tips = 2131427643;
			item_recylerview_search_tips_out = 2131427644;
			item_rent_car_nav_layout = 2131427646;
			item_tips = 2131427660;
			item_tipscontainer = 2131427661;
			item_tomap = 2131427662;
			n_item_history_text = 2131427685;
			n_item_hotword_text = 2131427686;
			popu_tomap = 2131427704;
			// This is the last static-block value. 2131427738 is unused, and the constant
			// warrantreportitem_adapter follows at 2131427740.
			view_wish = 2131427739;
		}

	}

	/**
	 * View identifiers. All three are constant variables with consecutive values from 2131296256
	 * to 2131296258. This group starts 131072 below the first layout value (2131427328 -
	 * 2131296256). Keep new entries inside a range that does not reach the layout numbers, so no
	 * value is shared across the two groups.
	 */
	final public static class ViewIds {
		public final static int LL_VehicleType = 2131296256;
		public final static int LL_hotcar = 2131296257;
		public final static int LL_local = 2131296258;
	}

}
