/*
 * Gives fixed int identifiers to names, grouped into six nested final classes that hold only
 * static final int fields and, in four of them, a static initializer block. Code reads a value
 * through its qualified name: R3.LayoutIds.d1, for example, yields 2131427409, and the int is then
 * passed on, since nothing here computes or checks anything. Fields with an initializer are
 * compile-time constants that javac copies into each class that reads them, so a changed value
 * reaches a caller only after that caller is recompiled. Blank finals are instead set when their
 * nested class is initialized, and are read from that class at run time.
 */
package com.selvovel.ownerrent.findcar;

/**
 * R3 declares no fields of its own and only scopes the nested groups, so every value is reached
 * through a qualified name such as R3.StringIds.cancel. The same simple name can appear in more
 * than one group with unrelated values: phone is 2131624058 in StringIds and 2131231280 in
 * Drawable2. The nested class named in the reference therefore decides which int a caller gets,
 * and a reference to the wrong group still compiles.
 */
public final class R3 {
	/* (from R3.2.java)
	 * Holds resource identifiers grouped by kind: layout and view identifiers.
	 */

	/* (from R3.3.java)
	 * Generated resource ids. {@link Drawable2} lists the drawable resource ids.
	 */

	/* (from R3.4.java)
	 * Holds two nested groups of int constants. In each group the values rise strictly in declaration
	 * order, and no value appears twice. The two groups use ranges that do not overlap: Color2 runs
	 * from 2131099760 to 2131100215, and AnimRes from 2130771968 to 2130772006. Code that only stores
	 * and compares these ints can rely on that, but nothing here checks it, so any edit has to keep it
	 * true by hand.
	 */


	/**
	 * value类型
	 * 
	 */
	public static final class StringIds {

		/**
		 * Values in this group lie between 2131623937 and 2131624208 but are not declared in
		 * numeric order. This first entry is 2131623999, while abc_action_bar_home_description,
		 * the lowest at 2131623937, sits dozens of declarations further down. To find which name
		 * owns a number, or whether a number is free, the whole class has to be scanned, including
		 * the static block at its end.
		 */
		public static final int evaluate_bottom_tip = 2131623999;

		public static final int evaluate_hint_city = 2131624000;

		public static final int evaluate_hint_mileage = 2131624001;

		public static final int evaluate_hint_serie = 2131624002;

		public static final int evaluate_hint_time = 2131624003;

		public static final int evaluate_login_title = 2131624004;

		public static final int exlistview_parent_item_num = 2131624005;

		/**
		 * Not every number in the band is taken. exlistview_parent_item_num holds 2131624005 and
		 * this one holds 2131624007, and no name in the class holds 2131624006. Adding a name at
		 * such a gap keeps the values distinct only if every declaration, including the static
		 * block below, is checked first.
		 */
		public static final int fast_sell_car_warning = 2131624007;

		public static final int feedback_tvDescription = 2131624008;

		/**
		 * Between feedback_tvDescription (2131624008) and hello_world (2131624015), most numbers
		 * belong to names declared elsewhere. The two findcar_notice fields set in the static
		 * block hold 2131624009 and 2131624010. The half_car and halfprice entries hold 2131624012
		 * to 2131624014. Only 2131624011 has no name in this class.
		 */
		public static final int hello_world = 2131624015;

		/**
		 * The ten result_ entries take the consecutive values 2131624087 to 2131624096 in the same
		 * order as their names sort: connect_error, error_data, error_parse, error_unknow,
		 * no_data, no_more, no_network, server_error, timeout, unstandard. The next value,
		 * 2131624097, belongs to search_hinttext, which gets it from the static block rather than
		 * here.
		 */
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
		 * Declared without a value, this blank final gets 2131624097 from the static block at the
		 * end of StringIds. Unlike the initialized fields it is not a constant expression. javac
		 * does not copy it into callers, and each read goes through StringIds, which triggers that
		 * class's initialization on first use. It also cannot appear as a switch case label. If
		 * the static block stopped assigning it, or assigned it twice, the class would no longer
		 * compile.
		 */
		public static final int search_hinttext;

		/**
		 * Set to 2131624047 in the static block. In numeric terms that places it between
		 * merchant_price (2131624046) and netfail_text (2131624048), although those two are
		 * declared far from here and from each other.
		 */
		public static final int net_error;

		/**
		 * app_name (2131623958) and action_settings (2131623956) are declared out of numeric
		 * order. Around them, 2131623957 and 2131623960 have no name in this class, while
		 * appbar_scrolling_view_behavior takes 2131623959 and askQuestionHint takes 2131623961.
		 */
		public static final int app_name = 2131623958;

		public static final int action_settings = 2131623956;

		/**
		 * The nineteen abc_ strings fill 2131623937 to 2131623955 with no hole: 2131623955 -
		 * 2131623937 + 1 = 19, so every number in the run is taken. The two capital entries,
		 * 2131623945 and 2131623946, are declared before the lower-numbered action bar entries.
		 */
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

		/**
		 * The text_ and title_ names, together with transition_name, hold the consecutive run
		 * 2131624122 to 2131624127, but their declarations are scattered. text_direct_status_null
		 * is 2131624122, text_normall 2131624123, this text_user_phone 2131624124, the two title_
		 * entries 2131624125 and 2131624126, and transition_name 2131624127.
		 */
		public static final int text_user_phone = 2131624124;

		public static final int invite_desc = 2131624040;

		public static final int sell_tip = 2131624106;

		public static final int selling_car_warning = 2131624114;

		public static final int convert_cash_calendar_tip = 2131623988;

		/**
		 * Blank final: the static block sets this one to 2131624009 and findcar_notice_nocar,
		 * declared next, to 2131624010. Both are read from StringIds at run time, so code that
		 * reads either of them initializes StringIds. A read of an initialized neighbor such as
		 * netfail_text is instead replaced by its number at compile time.
		 */
		public static final int findcar_notice_count;

		public static final int findcar_notice_nocar;

		/**
		 * netfail_text (2131624048) and nodata_text (2131624050) are two apart. The number between
		 * them, 2131624049, belongs to new_car_price, which is declared much later in the class.
		 */
		public static final int netfail_text = 2131624048;

		public static final int nodata_text = 2131624050;

		/**
		 * Blank final set to 2131624051 in the static block, between nodata_text (2131624050) and
		 * notification_tip_cancel (2131624052). Like the other four names set there, it cannot
		 * label a switch case. An initialized int constant from this class can.
		 */
		public static final int not_map_msg;

		/**
		 * question_tip and question_tip_2 take 2131624081 and 2131624082. question_login_title,
		 * declared later, takes the lower 2131624080, which matches the order the three names sort
		 * in, since l comes before t.
		 */
		public static final int question_tip = 2131624081;

		public static final int question_tip_2 = 2131624082;

		/**
		 * cancel (2131623975) and confirm (2131623987) are declared together but are twelve apart
		 * in value. The numbers between them go to names such as car_situation (2131623976),
		 * carnumbercode (2131623977), the chosebar entries and colon (2131623985).
		 */
		public static final int cancel = 2131623975;

		public static final int confirm = 2131623987;

		public static final int askQuestionHint = 2131623961;

		/**
		 * The four credit_contract entries are numbered by name order rather than by declaration.
		 * The bare credit_contract gets 2131623989, then renhang 2131623990, weizhong 2131623991
		 * and xinxi 2131623992. In the source they appear as credit_contract, xinxi, weizhong, and
		 * finally renhang after repalce_bank_agreement, so declaration order says nothing about
		 * value order here.
		 */
		public static final int credit_contract = 2131623989;

		public static final int credit_contract_xinxi = 2131623992;

		public static final int credit_contract_weizhong = 2131623991;

		/**
		 * repalce_bank_agreement takes 2131624083, one below the three repay_ entries (2131624084
		 * to 2131624086) declared further down. As written, the name sorts just before repay_
		 * because l comes before y at the fifth letter.
		 */
		public static final int repalce_bank_agreement = 2131624083;

		public static final int credit_contract_renhang = 2131623990;

		/**
		 * carnumbercode (2131623977) sits one above car_situation (2131623976), which is declared
		 * far below. car_ sorts before carn because the underscore comes before n in character
		 * order.
		 */
		public static final int carnumbercode = 2131623977;

		/**
		 * clear_evaluate_history_tip and clear_violation_history_tip take 2131623982 and
		 * 2131623983. They come right after the three chosebar entries, which hold 2131623979 to
		 * 2131623981.
		 */
		public static final int clear_evaluate_history_tip = 2131623982;

		public static final int clear_violation_history_tip = 2131623983;

		/**
		 * The query names form one consecutive run across scattered declarations: query
		 * 2131624074, query_maintenance_wording 2131624075, query_service_desc 2131624076,
		 * queryviolation_city 2131624077, queryviolation_hint 2131624078, queryviolation_history
		 * 2131624079, then question_login_title 2131624080. The underscore names come before the
		 * queryviolation ones because the underscore sorts before v.
		 */
		public static final int queryviolation_history = 2131624079;

		public static final int queryviolation_city = 2131624077;

		public static final int queryviolation_hint = 2131624078;

		public static final int title_activity_cha_baoyang_success = 2131624125;

		public static final int query_maintenance_wording = 2131624075;

		public static final int question_login_title = 2131624080;

		/**
		 * destroy_status (2131623993) starts a run with no hole, although its members are declared
		 * in four separate places. The run continues through dialog_cancel 2131623994,
		 * dialog_confirm 2131623995, dialog_evaluate_tip 2131623996, dialog_no_accident
		 * 2131623997, direct_purchase_info 2131623998 and evaluate_bottom_tip 2131623999.
		 */
		public static final int destroy_status = 2131623993;

		/**
		 * phone (2131624058) follows pay_top_detail, pay_top_tip and personal_price, which hold
		 * 2131624055 to 2131624057. The next two numbers, 2131624059 and 2131624060, have no name
		 * in this class. pull_to_refresh_footer_pull_label resumes at 2131624061.
		 */
		public static final int phone = 2131624058;

		public static final int title_bigimage = 2131624126;

		public static final int query = 2131624074;

		/**
		 * sell_status (2131624105), sell_tip (2131624106) and sellcar_desc (2131624107) are
		 * consecutive. The sell_car_toast entries (2131624098 to 2131624104) are numbered just
		 * below them because sell_c sorts before sell_s and sell_t.
		 */
		public static final int sell_status = 2131624105;

		public static final int text_normall = 2131624123;

		public static final int repay_account_name = 2131624084;

		public static final int repay_bank_name = 2131624085;

		public static final int repay_bank_number = 2131624086;

		public static final int text_direct_status_null = 2131624122;

		public static final int colon = 2131623985;

		public static final int direct_purchase_info = 2131623998;

		/**
		 * The seven sell_car_toast values follow the spelling of the suffix, not the number it
		 * names: five 2131624098, four 2131624099, one 2131624100, six 2131624101, three
		 * 2131624102, title 2131624103, two 2131624104. Code that picks the n-th toast cannot add
		 * an offset to sell_car_toast_one; it has to name each field.
		 */
		public static final int sell_car_toast_five = 2131624098;

		public static final int sell_car_toast_four = 2131624099;

		public static final int sell_car_toast_one = 2131624100;

		public static final int sell_car_toast_six = 2131624101;

		public static final int sell_car_toast_three = 2131624102;

		public static final int sell_car_toast_title = 2131624103;

		public static final int sell_car_toast_two = 2131624104;

		/**
		 * The three notification_ entries are declared in falling order: title 2131624054,
		 * tip_confirm 2131624053, tip_cancel 2131624052. Color2 has its own
		 * notification_tip_cancel with the unrelated value 2131100051, so the enclosing class in
		 * the reference decides which number is used.
		 */
		public static final int notification_title = 2131624054;

		public static final int notification_tip_confirm = 2131624053;

		public static final int notification_tip_cancel = 2131624052;

		public static final int sellcar_desc = 2131624107;

		/**
		 * sellcar_tip_1 (2131624111) and sellcar_tip_2 (2131624112) sit between sellcar_three
		 * (2131624110) and sellcar_two (2131624113) because ti sorts between th and tw. As with
		 * sell_car_toast, the counting words are not in counting order: four is 2131624108 and one
		 * is 2131624109.
		 */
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

		/**
		 * commonShareTitle (2131623986) lies between colon (2131623985) and confirm (2131623987).
		 * shareConmmonContent 2131624115, shareContent 2131624116 and shareTitle 2131624117 form a
		 * separate run. After the shared shareCon, m sorts before t, so shareConmmonContent comes
		 * first.
		 */
		public static final int commonShareTitle = 2131623986;

		public static final int shareContent = 2131624116;

		public static final int shareTitle = 2131624117;
		/**
		 * umeng_example_home_btn_plus takes 2131624154, two above
		 * umeng_common_start_patch_notification (2131624152). Neither 2131624153 nor 2131624155 to
		 * 2131624161 has a name in this class; the socialize entries start at 2131624162.
		 */
		public static final int umeng_example_home_btn_plus = 2131624154;

		public static final int pull_to_refresh_pull_label = 2131624069;
		/**
		 * pull_to_refresh_refreshing_label_Used (2131624071) is declared before
		 * pull_to_refresh_refreshing_label (2131624070) but is one above it, because a name sorts
		 * after any shorter name it starts with. pull_label (2131624069) and release_label
		 * (2131624072) complete the run of four.
		 */
		public static final int pull_to_refresh_refreshing_label_Used = 2131624071;
		public static final int pull_to_refresh_refreshing_label = 2131624070;
		public static final int pull_to_refresh_release_label = 2131624072;

		/**
		 * pulltorefreshview_update takes 2131624073, directly after release_label (2131624072).
		 * The spelling without underscores sorts after pull_to_refresh because t comes after the
		 * underscore.
		 */
		public static final int pulltorefreshview_update = 2131624073;

		/**
		 * umeng_common_patch_finish (2131624148) is declared apart from its numeric neighbors.
		 * network_break_alert (2131624147) and pause_notification_prefix (2131624149) appear in
		 * the umeng_common run further down.
		 */
		public static final int umeng_common_patch_finish = 2131624148;

		public static final int appbar_scrolling_view_behavior = 2131623959;

		/**
		 * The batch_purcase_ entries and the single batch_purchase_ entry take 2131623962 to
		 * 2131623973 in one run. The two spellings differ at the fifth letter, a against h, so the
		 * batch_purchase_ entry comes last at 2131623973. bottom_sheet_behavior continues at
		 * 2131623974 and cancel at 2131623975.
		 */
		public static final int batch_purcase_debit_23_first_period = 2131623962;

		public static final int batch_purcase_debit_card_change = 2131623963;

		public static final int batch_purcase_debit_deduction_fail_tip2 = 2131623964;

		/**
		 * Within the deduction_fail_tip entries, digit suffixes sort as characters, not by the
		 * range they name. tip2 at 2131623964 precedes tip_1firstFail at 2131623965 because the
		 * digit 2 sorts before the underscore. tip_90toMore at 2131623970 comes after tip_7toMore
		 * at 2131623969.
		 */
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

		/**
		 * chosebar_max, chosebar_min and chosebar_min_max take 2131623979, 2131623980 and
		 * 2131623981. chosebar_min_max follows chosebar_min because a longer name with the same
		 * start sorts later.
		 */
		public static final int chosebar_max = 2131623979;

		public static final int chosebar_min = 2131623980;

		public static final int chosebar_min_max = 2131623981;

		public static final int collectcar_after_point_two_number = 2131623984;

		public static final int half_car_new_car_price = 2131624012;

		public static final int half_car_warning_link_uxin = 2131624013;

		public static final int halfprice_desc = 2131624014;

		/**
		 * After hello_world at 2131624015, the 22 numbers 2131624016 to 2131624037 have no name in
		 * this class. html_string (2131624038), ijkplayer_dummy (2131624039), invite_desc
		 * (2131624040, declared earlier) and label_ad (2131624041) then run without a hole into
		 * the maintenance entries.
		 */
		public static final int html_string = 2131624038;

		public static final int ijkplayer_dummy = 2131624039;

		public static final int label_ad = 2131624041;

		/**
		 * maintenance_failure, maintenance_failure_refund and maintenance_failure_reject take
		 * 2131624042, 2131624043 and 2131624044. The bare name comes first because it is a prefix
		 * of the other two. menu_settings follows at 2131624045.
		 */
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
		 * The eight footer and from_bottom pull_to_refresh entries fill 2131624061 to 2131624068.
		 * pull_label_nationwide (2131624062) and pull_label_nearby (2131624063) follow the bare
		 * footer pull_label (2131624061). The footer names come before the from names because o
		 * sorts before r.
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

		/**
		 * socket_failed (2131624118) and status_bar_notification_info_overflow (2131624119) follow
		 * shareTitle (2131624117). 2131624120 and 2131624121 carry no name here, and
		 * text_direct_status_null resumes at 2131624122.
		 */
		public static final int socket_failed = 2131624118;

		public static final int status_bar_notification_info_overflow = 2131624119;

		public static final int transition_name = 2131624127;

		/**
		 * The umeng_common_ entries cover 2131624138 to 2131624152. All of them except
		 * patch_finish (2131624148, declared earlier) appear here in rising order. The ten numbers
		 * 2131624128 to 2131624137, after transition_name at 2131624127, have no name in this
		 * class.
		 */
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

		/**
		 * The 45 umeng_socialize_ entries from here down take every number from 2131624162 to
		 * 2131624206, one per line in declaration order: 2131624206 - 2131624162 + 1 = 45. A name
		 * inserted inside this run cannot get a fresh value between two of them without
		 * renumbering those that follow.
		 */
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

		/**
		 * user_credit_sms_confirm takes 2131624208, the highest value in StringIds. 2131624207,
		 * which lies between it and umeng_socialize_text_yixincircle_key, has no name here.
		 */
		public static final int user_credit_sms_confirm = 2131624208;

		static {
			// These five assignments run once, when StringIds is initialized, after all its
			// initialized fields already hold their values. Each blank final above must be
			// assigned exactly once in this block, so removing one of these lines, or assigning an
			// initialized field here, fails compilation. Their values are 2131624009, 2131624010,
			// 2131624047, 2131624051 and 2131624097, all inside the same band as the constants.
			findcar_notice_count = 2131624009;
			findcar_notice_nocar = 2131624010;
			net_error = 2131624047;
			not_map_msg = 2131624051;
			search_hinttext = 2131624097;
		}

	}

	/**
	 * Values in this group run from 2131427328 to 2131427744. They rise in declaration order when
	 * each blank final is counted at its declared position with the value the static block gives
	 * it. A new layout can therefore be placed by value beside its neighbors. Skipped numbers such
	 * as 2131427357 must still be checked against the static block before reuse.
	 */
	final public static class LayoutIds {

		/**
		 * The 25 abc_ entries fill 2131427328 to 2131427352 without a hole, and activity_advance
		 * continues at 2131427353.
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
		 * activity_advanced_filtes holds 2131427356 and activity_asking_price holds 2131427358. No
		 * name in this class holds 2131427357.
		 */
		public final static int activity_asking_price = 2131427358;
		public final static int activity_basefilter = 2131427359;
		public final static int activity_basepicpicker = 2131427360;
		public final static int activity_baseroot = 2131427361;
		public final static int activity_brandselect = 2131427362;

		/**
		 * activity_car_detail (2131427363) and activity_car_resever (2131427364) are blank finals
		 * set in the static block below. They fill the gap between activity_brandselect
		 * (2131427362) and activity_car_source_compare (2131427365). Neither can label a switch
		 * case, and callers read both from LayoutIds at run time rather than holding a copied
		 * number.
		 */
		public final static int activity_car_detail;
		public final static int activity_car_resever;
		public final static int activity_car_source_compare = 2131427365;
		public final static int activity_category_filter = 2131427366;
		public final static int activity_check_report = 2131427367;
		public final static int activity_checker_info = 2131427368;
		public final static int activity_choose_city_uxincar_com = 2131427369;

		/**
		 * Seven numbers lie between activity_choose_city_uxincar_com (2131427369) and
		 * activity_newcar_webview (2131427377): 2131427377 - 2131427369 - 1 = 7. None of
		 * 2131427370 to 2131427376 has a name in this class.
		 */
		public final static int activity_newcar_webview = 2131427377;
		public final static int activity_price_analysis = 2131427378;
		/**
		 * activity_search is set to 2131427379 in the static block. That is directly between
		 * activity_price_analysis (2131427378) and activity_serie_filter_menu_com (2131427380).
		 */
		public final static int activity_search;
		public final static int activity_serie_filter_menu_com = 2131427380;

		/**
		 * activity_shop4s is set to 2131427382 in the static block. 2131427381 before it and
		 * 2131427383 after it have no name here; activity_test_report_layout resumes at
		 * 2131427384.
		 */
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
		 * activity_wish_list gets 2131427401 from the static block, between activity_vichle_empty
		 * (2131427400) and advanced_filtes_bottom_item (2131427402). 2131427403 is then skipped
		 * before call_consult_dialog.
		 */
		public final static int activity_wish_list;

		public final static int advanced_filtes_bottom_item = 2131427402;

		public final static int call_consult_dialog = 2131427404;
		public final static int car_mark_add_subscription = 2131427405;

		public final static int confirm_dialog = 2131427406;
		public final static int confirm_dialog_com = 2131427407;

		public final static int custom_tab = 2131427408;
		/**
		 * d1 to d4 take 2131427409 to 2131427412, and d6 takes 2131427413. The suffix digits
		 * therefore do not match the offset from d1: d6 is d1 + 4, not d1 + 5.
		 */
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

		/**
		 * filter_model_popwindow and its _com twin take 2131427438 and 2131427439. 2131427440 has
		 * no name here; footer_listview_city follows at 2131427441.
		 */
		public final static int filter_model_popwindow = 2131427438;
		public final static int filter_model_popwindow_com = 2131427439;

		public final static int footer_listview_city = 2131427441;
		public final static int footer_listview_city_com = 2131427442;

		public final static int fragment_date = 2131427443;
		/**
		 * fragment_findcar is set to 2131427444 in the static block. The fragment_ numbers around
		 * it are not contiguous: 2131427446, 2131427448 and 2131427449 have no name in this class.
		 * fragment_market is 2131427447 and fragment_time is 2131427450.
		 */
		public final static int fragment_findcar;
		public final static int fragment_history = 2131427445;
		public final static int fragment_market = 2131427447;
		public final static int fragment_time = 2131427450;
		public final static int fragment_tips = 2131427451;
		public final static int fragment_uxin_hot = 2131427452;

		/**
		 * After free_phone_dialog_transfer_warn (2131427454), 2131427455 and 2131427456 have no
		 * name here. help_seek_car_item_single resumes at 2131427457.
		 */
		public final static int free_phone_dialog = 2131427453;
		public final static int free_phone_dialog_transfer_warn = 2131427454;
		public final static int help_seek_car_item_single = 2131427457;
		public final static int helper_advancefilter = 2131427458;
		public final static int helper_brand = 2131427459;
		public final static int helper_city = 2131427460;
		public final static int helper_model = 2131427461;
		public final static int helper_picpicker = 2131427462;

		/**
		 * include_activity_check_report_item starts at 2131427464. The number before it,
		 * 2131427463, which follows helper_picpicker (2131427462), has no name.
		 */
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

		/**
		 * include_cardetail_params is a blank final set to 2131427500 in the static block. It sits
		 * between include_buy_car_plan (2131427499) and include_change_style (2131427501).
		 */
		public final static int include_cardetail_params;

		public final static int include_change_style = 2131427501;

		public final static int include_collect_vehicle_details_title_bar = 2131427502;

		public final static int include_collect_vehicle_details_title_bar_no_bg = 2131427503;

		/**
		 * include_common_setting_layout is 2131427505. 2131427504, after
		 * include_collect_vehicle_details_title_bar_no_bg (2131427503), has no name in this class.
		 */
		public final static int include_common_setting_layout = 2131427505;
		public final static int include_common_topbar = 2131427506;

		/**
		 * include_detail_advantage_layout receives 2131427507 from the static block.
		 * include_common_topbar (2131427506) and include_detail_topbar (2131427508) bracket it.
		 */
		public final static int include_detail_advantage_layout;
		public final static int include_detail_topbar = 2131427508;
		public final static int include_empty_msg_page = 2131427509;

		public final static int include_error = 2131427510;
		public final static int include_findcar_empty = 2131427511;
		public final static int include_gallery_top = 2131427512;

		public final static int include_list_top_button = 2131427513;
		public final static int include_list_top_button_com = 2131427514;
		public final static int include_market_half_price_bar = 2131427515;

		/**
		 * include_nodata (2131427516) and include_nonetwork (2131427517) are both set in the
		 * static block, after include_market_half_price_bar (2131427515). Code that compares an
		 * int against them needs if tests, since neither is a constant expression usable as a case
		 * label.
		 */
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
		/**
		 * The ten item_car_detail_ layouts, from item_car_detail_advantage to
		 * item_car_detail_recommend, are all blank finals. The static block sets them to the
		 * unbroken run 2131427552 to 2131427561 in declaration order. item_carlist_big_divider
		 * then continues at 2131427562.
		 */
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
		/**
		 * item_checkable_txt is set to 2131427566 in the static block, between item_carousel
		 * (2131427565) and item_checker_info_list (2131427567).
		 */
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
		/**
		 * item_detail_tab is 2131427579. 2131427578, after item_citygrid (2131427577), has no name
		 * here.
		 */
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
		 * item_findcar (2131427588) and item_footer_shop4s (2131427590) are both assigned in the
		 * static block. 2131427589, between them, has no name in this class.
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

		/**
		 * item_header_shop4s is 2131427601, leaving 2131427600 unnamed. The next four numbers,
		 * 2131427602 to 2131427605, are unnamed as well, and item_hot_recommend picks up at
		 * 2131427606.
		 */
		public final static int item_header_shop4s = 2131427601;

		/**
		 * item_hot_recommend, item_hot_recommend_body and item_inner_shop4s are set in the static
		 * block to 2131427606, 2131427607 and 2131427608.
		 */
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

		/**
		 * item_outer_shop4s (2131427633) and item_paramlight_layout (2131427634) come from the
		 * static block. 2131427630 to 2131427632, after item_muti_chosetext (2131427629), have no
		 * name here.
		 */
		public final static int item_outer_shop4s;
		public final static int item_paramlight_layout;
		public final static int item_picpicker = 2131427635;
		public final static int item_price_analysis_list = 2131427636;
		/**
		 * item_purchase_instructions_layout and item_purchase_note_layout get 2131427637 and
		 * 2131427638 from the static block. They are bracketed by item_price_analysis_list
		 * (2131427636) and item_recommend_adv_more (2131427639).
		 */
		public final static int item_purchase_instructions_layout;
		public final static int item_purchase_note_layout;
		public final static int item_recommend_adv_more = 2131427639;
		public final static int item_recommend_gridview = 2131427640;
		/**
		 * item_recommentcar and the three item_recylerview_search_ layouts take 2131427641 to
		 * 2131427644 from the static block. None of these four can be a case label.
		 */
		public final static int item_recommentcar;
		public final static int item_recylerview_search_empty;
		public final static int item_recylerview_search_tips;
		public final static int item_recylerview_search_tips_out;
		public final static int item_refuse_vehicle = 2131427645;
		/**
		 * item_rent_car_nav_layout is set to 2131427646 in the static block, between
		 * item_refuse_vehicle (2131427645) and item_search_history_delete (2131427647).
		 */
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
		/**
		 * item_tips, item_tipscontainer and item_tomap get 2131427660 to 2131427662 from the
		 * static block. item_vechile_model follows at 2131427663.
		 */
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
		/**
		 * n_item_history_text and n_item_hotword_text get 2131427685 and 2131427686 from the
		 * static block, right after media_controller (2131427684). 2131427687 is unnamed;
		 * notification_media_action follows at 2131427688.
		 */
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

		/**
		 * pop_sort is 2131427699 and popu_item_check is 2131427701. 2131427700 has no name in this
		 * class.
		 */
		public final static int pop_sort = 2131427699;
		public final static int popu_item_check = 2131427701;
		public final static int popu_sortbar_bkg = 2131427702;
		public final static int popu_sortbar_list_item = 2131427703;
		/**
		 * popu_tomap receives 2131427704 from the static block, after popu_sortbar_list_item
		 * (2131427703).
		 */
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
		/**
		 * slide_date_time_picker is 2131427722, leaving 2131427721 unnamed. 2131427723 after it is
		 * unnamed too, and status_loading takes 2131427724.
		 */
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
		/**
		 * usedcar_galley_bottom is 2131427737. The two numbers before it, 2131427735 and
		 * 2131427736, which follow touch_image_view (2131427734), have no name in this class.
		 */
		public final static int usedcar_galley_bottom = 2131427737;

		/**
		 * view_wish gets 2131427739 from the static block. 2131427738 before it is unnamed, and
		 * warrantreportitem_adapter follows at 2131427740.
		 */
		public final static int view_wish;
		public final static int warrantreportitem_adapter = 2131427740;
		public final static int wish_car_list_item_single = 2131427741;
		public final static int xin_custom_seekbar = 2131427742;

		public final static int xin_loading = 2131427743;
		/**
		 * xin_network_toast holds 2131427744, the highest value in LayoutIds.
		 */
		public final static int xin_network_toast = 2131427744;

		//--------- 整个工程的 layout文件 end--------//

		// These identifiers are assigned at class initialization rather than as compile-time constants.
		static {
			// Forty-two fields are assigned here, one per line, each exactly once as a blank
			// static final requires. javac rejects the class if any blank final declared above is
			// left out or assigned twice. The block runs after every initialized LayoutIds field
			// has its value, and a read of one of these names from another class waits until
			// initialization has finished.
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
			view_wish = 2131427739;
		}

	}

	/**
	 * ViewIds holds three initialized constants, 2131296256 to 2131296258, and no static block.
	 * Every read of them is a constant expression, so javac replaces it with the number, and
	 * reading one does not initialize ViewIds. Its band lies between those of Drawable2 and
	 * LayoutIds.
	 */
	final public static class ViewIds {
		public final static int LL_VehicleType = 2131296256;
		public final static int LL_hotcar = 2131296257;
		public final static int LL_local = 2131296258;
	}

    /**
     * Every field in Drawable2 has an initializer and the class has no static block. Each name is
     * therefore a compile-time constant, and callers keep the number they were compiled with. The
     * entries start at bg_vd_bottom_freephone_bt1 (2131230912) and end at u2_flaw_next
     * (2131231387), a band between those of Color2 and ViewIds.
     */
    public static final class Drawable2 {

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
         * The bg_ entries above run consecutively from 2131230912 to 2131230930. bg_white_corner
         * then jumps to 2131230932, leaving 2131230931 without a name in this class.
         */
        public static final int bg_white_corner=2131230932;
        public static final int bg_white_frame_noradiues=2131230933;
        public static final int bg_white_list_item=2131230934;
        public static final int bj_order_circle=2131230935;
        public static final int bj_pic_layer=2131230936;
        public static final int bt_halfpay_vip_icon=2131230937;

        public static final int btn=2131230938;

        public static final int btn_back_up_black=0;

        /**
         * btn_back_up_transparent is 2131230942. After btn (2131230938), the numbers 2131230939 to
         * 2131230941 carry no name in this class.
         */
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

        /**
         * btn_share_black (2131230959) continues directly from btn_shadow (2131230958).
         * button_checkreport_shouqi later starts at 2131230963, which leaves 2131230962 unnamed
         * after btn_white_big (2131230961).
         */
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
        /**
         * circle_gray is 2131230983. 2131230982, after chat_icon (2131230981), has no name here.
         */
        public static final int circle_gray=2131230983;
        public static final int circle_red=2131230984;
        public static final int city_selected=2131230985;
        /**
         * The collect_btn frames are numbered by the character order of their names.
         * collect_btn_10_white to collect_btn_14_white take 2131230986 to 2131230990, and only
         * then do _1_ to _9_ take 2131230991 to 2131230999, because after collect_btn_1 the digit
         * 0 sorts before the underscore. Frame n is therefore not collect_btn_1_white + (n - 1)
         * once n passes 9, and each frame has to be named.
         */
        public static final int collect_btn_10_white=2131230986;
        public static final int collect_btn_11_white=2131230987;
        public static final int collect_btn_12_white=2131230988;
        public static final int collect_btn_13_white=2131230989;
        public static final int collect_btn_14_white=2131230990;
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
         * collect_btn_white_animation takes 2131231000, right after the last frame,
         * collect_btn_9_white (2131230999), because w sorts after the digits.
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
         * The edge_ entries are spread out: 2131231028, 2131231030, 2131231031, 2131231033 to
         * 2131231035 and 2131231038 have no name here. The named values are 2131231029,
         * 2131231032, 2131231036, 2131231037, and then edite at 2131231039.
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
        /**
         * ferrariicon1 (2131231046) is followed by ferrariicon10, 11 and 12 (2131231047 to
         * 2131231049), and only then by ferrariicon2 at 2131231050. The suffix is therefore not
         * the offset: ferrariicon9 is 2131231057, eleven above ferrariicon1, not eight.
         */
        public static final int ferrariicon1=2131231046;
        public static final int ferrariicon10=2131231047;
        public static final int ferrariicon11=2131231048;
        public static final int ferrariicon12=2131231049;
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

        public static final int ic_close_filter=0;

        /**
         * ic_data is 2131231092. No name in this class holds 2131231090 or 2131231091, which
         * follow ic_close (2131231089).
         */
        public static final int ic_data=2131231092;

        public static final int ic_empty_car=2131231093;

        public static final int ic_empty_logo=2131231094;

        /**
         * ic_energy is 2131231097. 2131231095 and 2131231096, after ic_empty_logo (2131231094),
         * have no name here.
         */
        public static final int ic_energy=2131231097;
        public static final int ic_fire=2131231098;
        public static final int ic_funnel=2131231099;
        public static final int ic_funnel_selected=2131231100;

        /**
         * ic_launcher is 2131231104, and 2131231101 to 2131231103 after ic_funnel_selected
         * (2131231100) are unnamed. Further on, 2131231107 and 2131231108 lie unnamed between
         * ic_mend (2131231106) and ic_money (2131231109).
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

        public static final int ic_resetting=0;

        public static final int ic_share_white=0;
        public static final int ic_shield=2131231120;
        public static final int ic_shop=2131231121;

        public static final int ic_star=2131231122;

        public static final int ic_star_selected=2131231123;

        public static final int ic_stari_white=2131231124;
        public static final int ic_test=2131231125;
        public static final int ic_tomap_4s=2131231126;

        public static final int ic_u2_close=2131231127;

        /**
         * ic_yuyue is 2131231131. 2131231128 to 2131231130, after ic_u2_close (2131231127), have
         * no name in this class.
         */
        public static final int ic_yuyue=2131231131;
        public static final int ic_yuyue_anim=2131231132;
        /**
         * The ic_, icerror and ico_ or icon_ names are ordered by the character after ic.
         * ic_yuyue_anim is 2131231132, icerror 2131231133, ico_show_report 2131231134 and
         * icon_add_sub 2131231135, since the underscore precedes e, which precedes o.
         */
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

        /**
         * icpass is 2131231175, after icon_shouye_search (2131231172), because icp sorts after
         * ico. 2131231173 and 2131231174 have no name here.
         */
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
        /**
         * jz_add_volume is 2131231190. 2131231188 and 2131231189, after jincouxing (2131231187),
         * are unnamed.
         */
        public static final int jz_add_volume=2131231190;
        public static final int jz_back_normal=2131231191;
        public static final int jz_back_pressed=2131231192;
        public static final int jz_back_tiny_normal=2131231193;
        public static final int jz_back_tiny_pressed=2131231194;
        public static final int jz_backward_icon=2131231195;
        /**
         * jz_battery_level_10 (2131231196) and _100 (2131231197) come before _30 (2131231198),
         * _50, _70 and _90 (2131231201). The suffixes are ordered as text, so a battery frame
         * cannot be computed from a percentage; each level has to be mapped to its field by name.
         */
        public static final int jz_battery_level_10=2131231196;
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
        /**
         * list_icon_liebiaoxingshi1 is 2131231252. 2131231251, after linearlayout_divider_line
         * (2131231250), has no name here.
         */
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

        /**
         * market_wish_bg is 2131231265. 2131231264, after localcar_on (2131231263), is unnamed.
         */
        public static final int market_wish_bg=2131231265;
        public static final int me_setting_default=2131231266;
        public static final int me_setting_pressed=2131231267;
        public static final int me_title_default=2131231268;
        public static final int me_titlebtn_presssed=2131231269;
        public static final int merchant_warrant_logo=2131231270;
        public static final int merchant_warrant_name_bg=2131231271;

        /**
         * mpv is 2131231273. 2131231272, after merchant_warrant_name_bg (2131231271), has no name
         * in this class.
         */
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

        /**
         * rangebar_dot is 2131231294 and rectangle is 2131231296, with 2131231293 and 2131231295
         * unnamed. redtimedottedline then jumps to 2131231301, leaving 2131231297 to 2131231300
         * unnamed.
         */
        public static final int rangebar_dot=2131231294;

        public static final int rectangle=2131231296;

        public static final int redtimedottedline=2131231301;
        public static final int reserved_circle_red_tip=2131231302;
        public static final int reserved_circle_tip=2131231303;

        /**
         * ripple_list_item is 2131231307. 2131231304 to 2131231306, after reserved_circle_tip
         * (2131231303), have no name here.
         */
        public static final int ripple_list_item=2131231307;
        public static final int scan=2131231308;
        public static final int search_car=2131231309;
        public static final int search_dianpu=2131231310;
        public static final int search_jiantou=2131231311;
        public static final int search_no_shadow_bg=2131231312;
        public static final int search_pop_bg=2131231313;
        public static final int search_rec_bg=2131231314;
        public static final int search_rec_bg_default=2131231315;

        /**
         * seekbarpressure_bg_normal is 2131231317. 2131231316, after search_rec_bg_default
         * (2131231315), is unnamed.
         */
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

        /**
         * shop_detail_guanzhudianpu_kong is 2131231335. 2131231334, after shaixuan_mg_zhongxingche
         * (2131231333), has no name here.
         */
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

        /**
         * Drawable2.sortbar_adv_selector (2131231348) shares its simple name with
         * Color2.sortbar_adv_selector, which the Color2 static block sets to 2131100121. The two
         * are unrelated ints, so a reference must name the right nested class.
         */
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
        /**
         * tiaocheye_mg_up is 2131231367. 2131231366, after telephone (2131231365), has no name in
         * this class.
         */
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
         * u2_flaw_next holds 2131231387, the highest value in Drawable2. The u2_ entries just
         * above it take 2131231379 to 2131231386 without a hole.
         */
        public static final int u2_flaw_next=2131231387;

    }

    /**
     * Color2 mixes eleven blank finals, set in the static block at its end, with initialized
     * constants. A read of an initialized field is copied into the caller at compile time, but
     * reading one of the eleven initializes Color2 first. Names such as shadow (2131100118 here,
     * 2131231319 in Drawable2) and sell_tip (2131100109 here, 2131624106 in StringIds) repeat
     * across groups with unrelated values.
     */
    public static final class Color2 {
        /**
         * ca is set to 2131099760 in the static block. The next declared entry, color_1aa5c972, is
         * 2131099781, so the twenty numbers 2131099761 to 2131099780 have no name in this class.
         */
        public static final int ca;
        public static final int color_1aa5c972 = 2131099781;
        /**
         * color_1b1b1b receives 2131099782 from the static block. That fills the slot between
         * color_1aa5c972 (2131099781) and color_1c1c1c (2131099783).
         */
        public static final int color_1b1b1b;
        public static final int color_1c1c1c = 2131099783;
        public static final int color_1d64ae = 2131099784;
        public static final int color_1e1e1e = 2131099785;
        public static final int color_1f1f1f = 2131099786;
        public static final int color_20ac2d = 2131099787;
        /**
         * color_26c08e42 is 2131099790. 2131099788 and 2131099789, after color_20ac2d
         * (2131099787), have no name here.
         */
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
         * color_3a3836 is set to 2131099799 in the static block, between color_379fff (2131099798)
         * and color_3b89e3 (2131099800).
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
        /**
         * color_4ea2ff is 2131099811. 2131099810, after color_4d4d4d (2131099809), has no name in
         * this class.
         */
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
        /**
         * color_8a8f98_80 (2131099836) directly follows color_8a8f98 (2131099835), since the
         * suffixed name sorts after the bare name it extends.
         */
        public static final int color_8a8f98_80 = 2131099836;
        public static final int color_919191 = 2131099837;
        public static final int color_969696 = 2131099838;
        public static final int color_979797 = 2131099839;
        /**
         * color_999999 is assigned 2131099840 in the static block, between color_979797
         * (2131099839) and color_9d7e10 (2131099841).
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
        /**
         * color_b9b9b9 gets 2131099851 from the static block, between color_b92000 (2131099850)
         * and color_bababa (2131099852).
         */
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
        /**
         * color_f1f1f1 is set to 2131099893 in the static block, between color_f0f0f0 (2131099892)
         * and color_f1fbf6 (2131099894).
         */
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
        /**
         * color_f9f9f9 receives 2131099909 from the static block. After color_fafafa (2131099910),
         * 2131099911 has no name here, and color_fd521d takes 2131099912.
         */
        public static final int color_f9f9f9;
        public static final int color_fafafa = 2131099910;
        public static final int color_fd521d = 2131099912;
        public static final int color_fdc3b7 = 2131099913;
        public static final int color_feeee5 = 2131099914;
        public static final int color_ff352c = 2131099915;
        public static final int color_ff4016 = 2131099916;
        public static final int color_ff5a37 = 2131099917;
        /**
         * color_ff5e41 is set to 2131099918 in the static block. 2131099920 is unnamed, between
         * color_ff6c2b (2131099919) and color_ff6f00 (2131099921). ff5e41_cccccc_selector further
         * down is a separate constant, 2131099976.
         */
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
        /**
         * dialog_customconfig is 2131099961. 2131099962 has no name here before
         * dim_foreground_disabled_material_dark (2131099963).
         */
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
        /**
         * The gray entries leave several numbers without a name in this class: 2131099986 to
         * 2131099988, 2131099990, 2131099992 to 2131099995, 2131099998, 2131099999, 2131100001 to
         * 2131100003, and 2131100006 to 2131100015, before grey at 2131100016.
         */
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
        /**
         * After orange_dark (2131100053), the nine numbers 2131100054 to 2131100062 have no name
         * here. primary_dark_material_dark resumes at 2131100063.
         */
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
        /**
         * red is 2131100082, red_ff5a37_theme is 2131100090 and red_light is 2131100094.
         * 2131100083 to 2131100089 and 2131100091 to 2131100093 have no name in this class.
         */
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
         * sortbar_adv_selector is set to 2131100121 in the static block, between silvery
         * (2131100120) and sortbar_list_item_textcolor (2131100122).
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
        /**
         * translate_0000 is 2131100140, translate_7000 2131100145 and translate_a000 2131100147.
         * 2131100141 to 2131100144, 2131100146 and 2131100148 are unnamed before transparent at
         * 2131100149.
         */
        public static final int translate_0000 = 2131100140;
        public static final int translate_7000 = 2131100145;
        public static final int translate_a000 = 2131100147;
        public static final int transparent = 2131100149;
        public static final int txt_black_red_color = 2131100150;
        public static final int txt_black_red_selector = 2131100151;
        /**
         * umeng_socialize_color_group is 2131100156. 2131100152 to 2131100155, after
         * txt_black_red_selector (2131100151), have no name here.
         */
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
        /**
         * user_credit_sms_btn_disable_color is 2131100174. 2131100172 and 2131100173, after
         * umeng_socialize_web_bg (2131100171), are unnamed.
         */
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
         * white receives 2131100212 from the static block, after web_progresscolor (2131100211)
         * and just before white70percent (2131100213) and white_ffffff (2131100214).
         */
        public static final int white;
        public static final int white70percent = 2131100213;
        public static final int white_ffffff = 2131100214;
        public static final int yellow_light = 2131100215;

        static {
            // The block makes eleven assignments, one for each blank final declared in Color2, and
            // runs once when Color2 is initialized. Each value lands in the slot its declaration
            // position leaves among the initialized constants. For example, color_f6f6f6 gets
            // 2131099906, between color_f60909 (2131099905) and color_f7f7f7 (2131099907).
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
     * AnimRes declares 39 names on an unbroken run. The 38 initialized constants take 2130771968
     * to 2130772005, one per line, and trans_up_dismiss, set in the static block, takes the next
     * number. Reading any of the 38 compiles to the number itself and leaves AnimRes
     * uninitialized. Only a read of trans_up_dismiss runs the static block.
     */
    public static final class AnimRes {
        /**
         * Many entries come in in and out, or enter and exit, pairs on adjacent numbers.
         * abc_fade_in (2130771968) and abc_fade_out (2130771969) are one example, and
         * abc_popup_enter (2130771971) and abc_popup_exit (2130771972) another.
         * abc_slide_in_bottom (2130771974) and abc_slide_out_bottom (2130771976) are not adjacent,
         * because abc_slide_in_top comes between them.
         */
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
        /**
         * base_slide_right_in and base_slide_right_out take 2130771978 and 2130771979. bottom_in
         * and bottom_out follow at 2130771980 and 2130771981.
         */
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
        /**
         * fade_in (2130771989) and fade_out (2130771990) are separate values from abc_fade_in and
         * abc_fade_out. The prefix is part of the name, not a qualifier.
         */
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
         * This blank final is the only one in AnimRes. It cannot be a switch case label, unlike
         * every other name in the class.
         */
        public static final int trans_up_dismiss;

        static {
            // The single assignment gives trans_up_dismiss 2130772006, one past slide_out_to_top
            // (2130772005), which keeps the run of 39 numbers unbroken.
            trans_up_dismiss = 2130772006;
        }
    }
}
