package com.selvovel.ownerrent.findcar;

/**
 * Final holder of int identifiers. The shown code only declares constants and never creates or
 * changes any state.
 */
public final class R3 {

	/**
	 * value类型
	 * 
	 */
	public static final class StringIds {

		/**
		 * Every field given its number inline is a compile-time constant. javac copies such a
		 * value into each class that reads it, so changing a number here reaches callers only
		 * after they are recompiled too.
		 */
		public static final int evaluate_bottom_tip = 2131623999;

		public static final int evaluate_hint_city = 2131624000;

		public static final int evaluate_hint_mileage = 2131624001;

		public static final int evaluate_hint_serie = 2131624002;

		public static final int evaluate_hint_time = 2131624003;

		public static final int evaluate_login_title = 2131624004;

		public static final int exlistview_parent_item_num = 2131624005;

		/**
		 * The numbers are not contiguous. 2131624005 is followed by 2131624007, and 2131624006 is
		 * not assigned anywhere in this class. Keep each value distinct when adding entries,
		 * because the compiler will not reject duplicates.
		 */
		public static final int fast_sell_car_warning = 2131624007;

		public static final int feedback_tvDescription = 2131624008;

		public static final int hello_world = 2131624015;

		public static final int result_connect_error = 2131624087;

		public static final int result_error_data = 2131624088;

		public static final int result_error_parse = 2131624089;

		public static final int result_error_unknow = 2131624090;

		public static final int result_no_data = 2131624091;

		public static final int result_no_more = 2131624092;

		public static final int result_no_network = 2131624093;

		public static final int result_server_error = 2131624094;

		public static final int result_timeout = 2131624095;

		public static final int result_unstandard = 2131624096;

		/**
		 * Blank final, set in the static block below to 2131624097. It is not a compile-time
		 * constant, so callers read the field at run time, which first initializes this class. It
		 * also cannot be used as a case label in a switch.
		 */
		public static final int search_hinttext;

		/**
		 * Blank final, set in the static block to 2131624047. Like search_hinttext, it is read at
		 * run time and cannot be used as a switch case label.
		 */
		public static final int net_error;

		/**
		 * Field order does not follow numeric order. app_name is 2131623958 although the entries
		 * above run up to 2131624096. Reordering declarations changes no value.
		 */
		public static final int app_name = 2131623958;

		public static final int action_settings = 2131623956;

		public static final int abc_capital_off = 2131623945;

		public static final int abc_capital_on = 2131623946;

		public static final int abc_action_bar_home_description = 2131623937;

		public static final int abc_action_bar_home_description_format = 2131623938;

		public static final int abc_action_bar_home_subtitle_description_format = 2131623939;

		public static final int abc_action_bar_up_description = 2131623940;

		public static final int abc_action_menu_overflow_description = 2131623941;

		public static final int abc_action_mode_done = 2131623942;

		public static final int abc_activity_chooser_view_see_all = 2131623943;

		public static final int abc_activitychooserview_choose_application = 2131623944;

		public static final int abc_search_hint = 2131623947;

		public static final int abc_searchview_description_clear = 2131623948;

		public static final int abc_searchview_description_query = 2131623949;

		public static final int abc_searchview_description_search = 2131623950;

		public static final int abc_searchview_description_submit = 2131623951;

		public static final int abc_searchview_description_voice = 2131623952;

		public static final int abc_shareactionprovider_share_with = 2131623953;

		public static final int abc_shareactionprovider_share_with_application = 2131623954;

		public static final int abc_toolbar_collapse_description = 2131623955;

		public static final int text_user_phone = 2131624124;

		public static final int invite_desc = 2131624040;

		public static final int sell_tip = 2131624106;

		public static final int selling_car_warning = 2131624114;

		public static final int convert_cash_calendar_tip = 2131623988;

		/**
		 * Blank final, set in the static block to 2131624009. That value fills the gap between
		 * feedback_tvDescription (2131624008) and hello_world (2131624015).
		 */
		public static final int findcar_notice_count;

		/**
		 * Blank final, set in the static block to 2131624010, one above findcar_notice_count.
		 */
		public static final int findcar_notice_nocar;

		public static final int netfail_text = 2131624048;

		public static final int nodata_text = 2131624050;

		/**
		 * Blank final, set in the static block to 2131624051. It lies between nodata_text
		 * (2131624050) and notification_tip_cancel (2131624052).
		 */
		public static final int not_map_msg;

		public static final int question_tip = 2131624081;

		public static final int question_tip_2 = 2131624082;

		public static final int cancel = 2131623975;

		public static final int confirm = 2131623987;

		public static final int askQuestionHint = 2131623961;

		public static final int credit_contract = 2131623989;

		public static final int credit_contract_xinxi = 2131623992;

		public static final int credit_contract_weizhong = 2131623991;

		public static final int repalce_bank_agreement = 2131624083;

		public static final int credit_contract_renhang = 2131623990;

		public static final int carnumbercode = 2131623977;

		public static final int clear_evaluate_history_tip = 2131623982;

		public static final int clear_violation_history_tip = 2131623983;

		public static final int queryviolation_history = 2131624079;

		public static final int queryviolation_city = 2131624077;

		public static final int queryviolation_hint = 2131624078;

		public static final int title_activity_cha_baoyang_success = 2131624125;

		public static final int query_maintenance_wording = 2131624075;

		public static final int question_login_title = 2131624080;

		public static final int destroy_status = 2131623993;

		public static final int phone = 2131624058;

		public static final int title_bigimage = 2131624126;

		public static final int query = 2131624074;

		public static final int sell_status = 2131624105;

		public static final int text_normall = 2131624123;

		public static final int repay_account_name = 2131624084;

		public static final int repay_bank_name = 2131624085;

		public static final int repay_bank_number = 2131624086;

		public static final int text_direct_status_null = 2131624122;

		public static final int colon = 2131623985;

		public static final int direct_purchase_info = 2131623998;

		public static final int sell_car_toast_five = 2131624098;

		public static final int sell_car_toast_four = 2131624099;

		public static final int sell_car_toast_one = 2131624100;

		public static final int sell_car_toast_six = 2131624101;

		public static final int sell_car_toast_three = 2131624102;

		public static final int sell_car_toast_title = 2131624103;

		public static final int sell_car_toast_two = 2131624104;

		public static final int notification_title = 2131624054;

		public static final int notification_tip_confirm = 2131624053;

		public static final int notification_tip_cancel = 2131624052;

		public static final int sellcar_desc = 2131624107;

		public static final int sellcar_tip_1 = 2131624111;

		public static final int sellcar_tip_2 = 2131624112;

		public static final int sellcar_one = 2131624109;

		public static final int sellcar_two = 2131624113;

		public static final int sellcar_three = 2131624110;

		public static final int sellcar_four = 2131624108;

		public static final int dialog_no_accident = 2131623997;

		public static final int dialog_evaluate_tip = 2131623996;

		public static final int dialog_confirm = 2131623995;

		public static final int dialog_cancel = 2131623994;

		public static final int commonShareTitle = 2131623986;

		public static final int shareContent = 2131624116;

		public static final int shareTitle = 2131624117;
		public static final int umeng_example_home_btn_plus = 2131624154;

		/**
		 * These four labels hold four different numbers. pull_to_refresh_refreshing_label_Used
		 * (2131624071) sits right after pull_to_refresh_refreshing_label (2131624070), so the two
		 * names are not aliases.
		 */
		public static final int pull_to_refresh_pull_label = 2131624069;
		public static final int pull_to_refresh_refreshing_label_Used = 2131624071;
		public static final int pull_to_refresh_refreshing_label = 2131624070;
		public static final int pull_to_refresh_release_label = 2131624072;

		public static final int pulltorefreshview_update = 2131624073;

		public static final int umeng_common_patch_finish = 2131624148;

		public static final int appbar_scrolling_view_behavior = 2131623959;

		/**
		 * Names here are used exactly as spelled. Any code that looks them up must use the same
		 * spelling.
		 */
		public static final int batch_purcase_debit_23_first_period = 2131623962;

		public static final int batch_purcase_debit_card_change = 2131623963;

		public static final int batch_purcase_debit_deduction_fail_tip2 = 2131623964;

		public static final int batch_purcase_debit_deduction_fail_tip_1firstFail = 2131623965;

		public static final int batch_purcase_debit_deduction_fail_tip_1secFail = 2131623966;

		public static final int batch_purcase_debit_deduction_fail_tip_1to6 = 2131623967;

		public static final int batch_purcase_debit_deduction_fail_tip_6to7 = 2131623968;

		public static final int batch_purcase_debit_deduction_fail_tip_7toMore = 2131623969;

		public static final int batch_purcase_debit_deduction_fail_tip_90toMore = 2131623970;

		public static final int batch_purcase_debit_deduction_principalDesc = 2131623971;

		public static final int batch_purcase_normal_tip = 2131623972;

		public static final int batch_purchase_debir_contact_to_call = 2131623973;

		public static final int bottom_sheet_behavior = 2131623974;

		public static final int car_situation = 2131623976;

		public static final int character_counter_pattern = 2131623978;

		public static final int chosebar_max = 2131623979;

		public static final int chosebar_min = 2131623980;

		public static final int chosebar_min_max = 2131623981;

		public static final int collectcar_after_point_two_number = 2131623984;

		public static final int half_car_new_car_price = 2131624012;

		public static final int half_car_warning_link_uxin = 2131624013;

		public static final int halfprice_desc = 2131624014;

		public static final int html_string = 2131624038;

		public static final int ijkplayer_dummy = 2131624039;

		public static final int label_ad = 2131624041;

		public static final int maintenance_failure = 2131624042;

		public static final int maintenance_failure_refund = 2131624043;

		public static final int maintenance_failure_reject = 2131624044;

		public static final int menu_settings = 2131624045;

		public static final int merchant_price = 2131624046;

		public static final int new_car_price = 2131624049;

		public static final int pay_top_detail = 2131624055;

		public static final int pay_top_tip = 2131624056;

		public static final int personal_price = 2131624057;

		/**
		 * The footer and from_bottom pull-to-refresh labels form a consecutive run, 2131624061
		 * through 2131624068. The header labels above continue it at 2131624069 through
		 * 2131624072.
		 */
		public static final int pull_to_refresh_footer_pull_label = 2131624061;

		public static final int pull_to_refresh_footer_pull_label_nationwide = 2131624062;

		public static final int pull_to_refresh_footer_pull_label_nearby = 2131624063;

		public static final int pull_to_refresh_footer_refreshing_label = 2131624064;

		public static final int pull_to_refresh_footer_release_label = 2131624065;

		public static final int pull_to_refresh_from_bottom_pull_label = 2131624066;

		public static final int pull_to_refresh_from_bottom_refreshing_label = 2131624067;

		public static final int pull_to_refresh_from_bottom_release_label = 2131624068;

		public static final int query_service_desc = 2131624076;

		public static final int shareConmmonContent = 2131624115;

		public static final int socket_failed = 2131624118;

		public static final int status_bar_notification_info_overflow = 2131624119;

		public static final int transition_name = 2131624127;

		public static final int umeng_common_action_cancel = 2131624138;

		public static final int umeng_common_action_continue = 2131624139;

		public static final int umeng_common_action_info_exist = 2131624140;

		public static final int umeng_common_action_pause = 2131624141;

		public static final int umeng_common_download_failed = 2131624142;

		public static final int umeng_common_download_finish = 2131624143;

		public static final int umeng_common_download_notification_prefix = 2131624144;

		public static final int umeng_common_icon = 2131624145;

		public static final int umeng_common_info_interrupt = 2131624146;

		public static final int umeng_common_network_break_alert = 2131624147;

		public static final int umeng_common_pause_notification_prefix = 2131624149;

		public static final int umeng_common_silent_download_finish = 2131624150;

		public static final int umeng_common_start_download_notification = 2131624151;

		public static final int umeng_common_start_patch_notification = 2131624152;

		public static final int umeng_socialize_cancel_btn_str = 2131624162;

		public static final int umeng_socialize_content_hint = 2131624163;

		public static final int umeng_socialize_female = 2131624164;

		public static final int umeng_socialize_mail = 2131624165;

		public static final int umeng_socialize_male = 2131624166;

		public static final int umeng_socialize_send_btn_str = 2131624167;

		public static final int umeng_socialize_share = 2131624168;

		public static final int umeng_socialize_sina = 2131624169;

		public static final int umeng_socialize_sms = 2131624170;

		public static final int umeng_socialize_text_add_custom_platform = 2131624171;

		public static final int umeng_socialize_text_alipay_key = 2131624172;

		public static final int umeng_socialize_text_dingding_key = 2131624173;

		public static final int umeng_socialize_text_douban_key = 2131624174;

		public static final int umeng_socialize_text_dropbox_key = 2131624175;

		public static final int umeng_socialize_text_evernote_key = 2131624176;

		public static final int umeng_socialize_text_facebook_key = 2131624177;

		public static final int umeng_socialize_text_facebookmessager_key = 2131624178;

		public static final int umeng_socialize_text_flickr_key = 2131624179;

		public static final int umeng_socialize_text_foursquare_key = 2131624180;

		public static final int umeng_socialize_text_googleplus_key = 2131624181;

		public static final int umeng_socialize_text_instagram_key = 2131624182;

		public static final int umeng_socialize_text_kakao_key = 2131624183;

		public static final int umeng_socialize_text_laiwangdynamic_key = 2131624184;

		public static final int umeng_socialize_text_line_key = 2131624185;

		public static final int umeng_socialize_text_linkedin_key = 2131624186;

		public static final int umeng_socialize_text_more_key = 2131624187;

		public static final int umeng_socialize_text_pinterest_key = 2131624188;

		public static final int umeng_socialize_text_pocket_key = 2131624189;

		public static final int umeng_socialize_text_qq_key = 2131624190;

		public static final int umeng_socialize_text_qq_zone_key = 2131624191;

		public static final int umeng_socialize_text_renren_key = 2131624192;

		public static final int umeng_socialize_text_sina_key = 2131624193;

		public static final int umeng_socialize_text_tencent_key = 2131624194;

		public static final int umeng_socialize_text_tumblr_key = 2131624195;

		public static final int umeng_socialize_text_twitter_key = 2131624196;

		public static final int umeng_socialize_text_vkontakte_key = 2131624197;

		public static final int umeng_socialize_text_waitting_share = 2131624198;

		public static final int umeng_socialize_text_weixin_circle_key = 2131624199;

		public static final int umeng_socialize_text_weixin_fav_key = 2131624200;

		public static final int umeng_socialize_text_weixin_key = 2131624201;

		public static final int umeng_socialize_text_wenxin_fav = 2131624202;

		public static final int umeng_socialize_text_whatsapp_key = 2131624203;

		public static final int umeng_socialize_text_ydnote_key = 2131624204;

		public static final int umeng_socialize_text_yixin_key = 2131624205;

		public static final int umeng_socialize_text_yixincircle_key = 2131624206;

		public static final int user_credit_sms_confirm = 2131624208;

		static {
			// Each blank final above must be assigned exactly once, here. Dropping an assignment
			// or adding a second one stops the class from compiling. The order of the assignments
			// inside the block has no effect on the results.
			findcar_notice_count = 2131624009;
			findcar_notice_nocar = 2131624010;
			net_error = 2131624047;
			not_map_msg = 2131624051;
			// These five values are not constant expressions at their declarations. Code that
			// needs any of them as a compile-time constant, such as a switch label or an
			// annotation value, has to use the number itself or move the initializer onto the
			// declaration.
			search_hinttext = 2131624097;
		}

	}
}
