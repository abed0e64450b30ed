/*
 * Holds integer identifiers for layouts, views and drawables as `public static final int`
 * constants, grouped by kind into three nested classes. Nothing here runs: there are no methods,
 * and callers only read the fields by qualified name such as `R2.ViewIds.title`. Each field is a
 * constant expression, so the Java compiler copies its value into every class that reads it, and a
 * changed number reaches those callers only after they are recompiled. The same simple name can
 * appear in more than one group, and only the nested class name tells such fields apart.
 */
package com.solrino.usedcar.videoplaylib;

/**
 * Declared final, so it cannot be subclassed. It has no fields or methods of its own and only
 * serves to qualify the three groups below.
 */
public final class R2 {

	/**
	 * Layout constants, all from 2131427328 upward. Within each run between blank lines, the
	 * values rise as the names go down the alphabet. The blank lines mark jumps in value, such as
	 * 2131427352 to 2131427684, and no field here holds a number inside those jumps.
	 */
	public static final class LayoutIds {

		/**
		 * The `abc_` run takes 25 consecutive values, 2131427328 through 2131427352, one per field
		 * with no gaps. A field inserted into the middle of this run therefore has no free number
		 * next to its neighbours.
		 */
		public static final int abc_action_bar_title_item = 2131427328;
		public static final int abc_action_bar_up_container = 2131427329;
		public static final int abc_action_bar_view_list_nav_layout = 2131427330;
		public static final int abc_action_menu_item_layout = 2131427331;
		public static final int abc_action_menu_layout = 2131427332;
		public static final int abc_action_mode_bar = 2131427333;
		public static final int abc_action_mode_close_item_material = 2131427334;
		public static final int abc_activity_chooser_view = 2131427335;
		public static final int abc_activity_chooser_view_list_item = 2131427336;
		public static final int abc_alert_dialog_button_bar_material = 2131427337;
		public static final int abc_alert_dialog_material = 2131427338;
		public static final int abc_dialog_title_material = 2131427339;
		public static final int abc_expanded_menu_layout = 2131427340;
		public static final int abc_list_menu_item_checkbox = 2131427341;
		public static final int abc_list_menu_item_icon = 2131427342;
		public static final int abc_list_menu_item_layout = 2131427343;
		public static final int abc_list_menu_item_radio = 2131427344;
		public static final int abc_popup_menu_item_layout = 2131427345;
		public static final int abc_screen_content_include = 2131427346;
		public static final int abc_screen_simple = 2131427347;
		public static final int abc_screen_simple_overlay_action_mode = 2131427348;
		public static final int abc_screen_toolbar = 2131427349;
		public static final int abc_search_dropdown_item_icons_2line = 2131427350;
		public static final int abc_search_view = 2131427351;
		public static final int abc_select_dialog_material = 2131427352;

		/**
		 * `media_controller` stands alone at 2131427684. The notification run then steps by one
		 * from 2131427688 to 2131427695, and `select_dialog_` resumes at 2131427718.
		 */
		public static final int media_controller = 2131427684;
		public static final int notification_media_action = 2131427688;
		public static final int notification_media_cancel_action = 2131427689;
		public static final int notification_template_big_media = 2131427690;
		public static final int notification_template_big_media_narrow = 2131427691;
		public static final int notification_template_lines = 2131427692;
		public static final int notification_template_media = 2131427693;
		public static final int notification_template_part_chronometer = 2131427694;
		public static final int notification_template_part_time = 2131427695;
		public static final int select_dialog_item_material = 2131427718;
		public static final int select_dialog_multichoice_material = 2131427719;
		public static final int select_dialog_singlechoice_material = 2131427720;
		public static final int support_simple_spinner_dropdown_item = 2131427729;

		/**
		 * The `xin_` layouts take three consecutive values, 2131427742 to 2131427744.
		 * `xin_loading` here is a different constant from `DrawableIds.xin_loading`, which holds
		 * 2131231484, so code must name the group to pick the right one.
		 */
		public static final int xin_custom_seekbar = 2131427742;
		public static final int xin_loading = 2131427743;
		public static final int xin_network_toast = 2131427744;

	}

	/**
	 * View identifier constants, ranging from 2131296263 to 2131297669. The runs down to
	 * `wrap_content` are sorted by name, mixed-case names such as `alertTitle` and `buttonPanel`
	 * included, and their values climb with the names. The final run is in neither order. Checked
	 * one by one, no value repeats within this group.
	 */
	public static final class ViewIds {

		/**
		 * `action0` comes before `action_bar` in both name and value because in character order
		 * the digit 0 sorts below the underscore. That gives 2131296263 against 2131296265.
		 */
		public static final int action0 = 2131296263;
		public static final int action_bar = 2131296265;
		public static final int action_bar_activity_content = 2131296266;
		public static final int action_bar_container = 2131296267;
		public static final int action_bar_root = 2131296268;
		public static final int action_bar_spinner = 2131296269;
		public static final int action_bar_subtitle = 2131296270;
		public static final int action_bar_title = 2131296271;
		public static final int action_context_bar = 2131296272;
		public static final int action_divider = 2131296273;
		public static final int action_menu_divider = 2131296274;
		public static final int action_menu_presenter = 2131296275;
		public static final int action_mode_bar = 2131296276;
		public static final int action_mode_bar_stub = 2131296277;
		public static final int action_mode_close_button = 2131296278;
		public static final int activity_chooser_view_content = 2131296279;
		public static final int alertTitle = 2131296287;
		public static final int always = 2131296311;
		public static final int beginning = 2131296316;

		public static final int bottom_custom_seek_bar = 2131296324;
		public static final int buttonPanel = 2131296368;
		public static final int cancel_action = 2131296372;
		public static final int checkbox = 2131296385;
		public static final int chronometer = 2131296388;
		public static final int collapseActionView = 2131296394;
		public static final int contentPanel = 2131296401;
		public static final int custom = 2131296407;
		public static final int customPanel = 2131296408;
		public static final int decor_content_parent = 2131296417;
		public static final int default_activity_button = 2131296418;
		public static final int disableHome = 2131296427;
		public static final int edit_query = 2131296436;
		public static final int end = 2131296440;
		public static final int end_padder = 2131296441;
		public static final int expand_activities_button = 2131296460;
		public static final int expanded_menu = 2131296461;
		public static final int home = 2131296525;
		public static final int homeAsUp = 2131296526;
		public static final int icon = 2131296532;
		public static final int ifRoom = 2131296535;
		public static final int image = 2131296537;
		public static final int info = 2131296561;
		/**
		 * `line1` and `line3` hold adjacent values, 2131296707 and 2131296708, so no view id in
		 * this group lies between them.
		 */
		public static final int line1 = 2131296707;
		public static final int line3 = 2131296708;
		public static final int listMode = 2131296720;
		public static final int list_item = 2131296722;
		public static final int loading = 2131296825;
		public static final int media_actions = 2131296842;
		public static final int middle = 2131296844;
		public static final int multiply = 2131296851;
		public static final int never = 2131296855;
		public static final int none = 2131296856;
		public static final int normal = 2131296857;
		public static final int parentPanel = 2131296869;
		public static final int progress_circular = 2131296894;
		public static final int progress_horizontal = 2131296895;
		public static final int radio = 2131296910;

		public static final int screen = 2131297080;
		public static final int scrollIndicatorDown = 2131297082;
		public static final int scrollIndicatorUp = 2131297083;
		public static final int scrollView = 2131297084;
		public static final int search_badge = 2131297088;
		public static final int search_bar = 2131297089;
		public static final int search_button = 2131297090;
		public static final int search_close_btn = 2131297091;
		public static final int search_edit_frame = 2131297092;
		public static final int search_go_btn = 2131297093;
		public static final int search_mag_icon = 2131297094;
		public static final int search_plate = 2131297095;
		public static final int search_src_text = 2131297096;
		public static final int search_voice_btn = 2131297097;
		public static final int select_dialog_listview = 2131297108;
		public static final int shortcut = 2131297117;
		public static final int showCustom = 2131297120;
		public static final int showHome = 2131297121;
		public static final int showTitle = 2131297122;
		public static final int spacer = 2131297141;
		public static final int split_action_bar = 2131297142;
		public static final int src_atop = 2131297146;
		public static final int src_in = 2131297147;
		public static final int src_over = 2131297148;
		public static final int status_bar_latest_event_content = 2131297153;
		public static final int submit_area = 2131297155;
		public static final int tabMode = 2131297170;
		public static final int text = 2131297174;
		public static final int text2 = 2131297175;
		public static final int textSpacerNoButtons = 2131297176;
		public static final int time = 2131297177;
		public static final int title = 2131297189;
		public static final int title_template = 2131297190;
		public static final int topPanel = 2131297194;
		/**
		 * `up` jumps from `topPanel`'s 2131297194 to 2131297575. The trailing run below fills
		 * numbers inside that gap, such as `total` at 2131297196.
		 */
		public static final int up = 2131297575;
		public static final int useLogo = 2131297576;
		public static final int withText = 2131297666;
		public static final int wrap_content = 2131297668;

		/**
		 * This run is sorted neither by name nor by value, and its numbers fall between those of
		 * the sorted runs above. For example, `start` (2131297149) and `start_center` (2131297150)
		 * sit just after `src_over` (2131297148), and `current` (2131296403) falls between
		 * `contentPanel` and `custom`. Position in the file therefore says nothing about
		 * neighbouring values, which matters when choosing a number for a new field.
		 */
		public static final int total = 2131297196;
		public static final int current = 2131296403;
		public static final int ll_multi_control = 2131296804;
		public static final int rl_mediacontrol_root = 2131297043;
		public static final int rl_add_point = 2131297029;
		public static final int image_back = 2131296540;
		public static final int fullscreen = 2131296505;
		public static final int retry = 2131296973;
		/**
		 * `confirm_cancel` (2131296397) is listed before `confirm` (2131296396), though its value
		 * is one higher. `cancel` (2131296370) is two below `cancel_action` in the sorted run
		 * above.
		 */
		public static final int confirm_cancel = 2131296397;
		public static final int confirm = 2131296396;
		public static final int cancel = 2131296370;
		public static final int start = 2131297149;
		public static final int start_center = 2131297150;
		/**
		 * At 2131297669, `xin_seek_bar` is the largest value in `ViewIds`, one above
		 * `wrap_content`.
		 */
		public static final int xin_seek_bar = 2131297669;
		public static final int toast_title = 2131297191;

	}

	/**
	 * Drawable constants, ranging from 2131230721 to 2131231484. Across the whole group, the
	 * values rise as the names go down the alphabet, from `abc_` through `xin_`. The blank lines
	 * mark jumps, for example 2131230795 to 2131230967 before `cancel_button_bg`, except where
	 * noted below.
	 */
	public static final class DrawableIds {

		/**
		 * The `abc_` run is unbroken from 2131230721 to 2131230795: 75 fields on 75 consecutive
		 * values.
		 */
		public static final int abc_ab_share_pack_mtrl_alpha = 2131230721;
		public static final int abc_action_bar_item_background_material = 2131230722;
		public static final int abc_btn_borderless_material = 2131230723;
		public static final int abc_btn_check_material = 2131230724;
		public static final int abc_btn_check_to_on_mtrl_000 = 2131230725;
		public static final int abc_btn_check_to_on_mtrl_015 = 2131230726;
		public static final int abc_btn_colored_material = 2131230727;
		public static final int abc_btn_default_mtrl_shape = 2131230728;
		public static final int abc_btn_radio_material = 2131230729;
		public static final int abc_btn_radio_to_on_mtrl_000 = 2131230730;
		public static final int abc_btn_radio_to_on_mtrl_015 = 2131230731;
		public static final int abc_btn_rating_star_off_mtrl_alpha = 2131230732;
		public static final int abc_btn_rating_star_on_mtrl_alpha = 2131230733;
		public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230734;
		public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230735;
		public static final int abc_cab_background_internal_bg = 2131230736;
		public static final int abc_cab_background_top_material = 2131230737;
		public static final int abc_cab_background_top_mtrl_alpha = 2131230738;
		public static final int abc_control_background_material = 2131230739;
		public static final int abc_dialog_material_background_dark = 2131230740;
		public static final int abc_dialog_material_background_light = 2131230741;
		public static final int abc_edit_text_material = 2131230742;
		public static final int abc_ic_ab_back_mtrl_am_alpha = 2131230743;
		public static final int abc_ic_clear_mtrl_alpha = 2131230744;
		public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230745;
		public static final int abc_ic_go_search_api_mtrl_alpha = 2131230746;
		public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230747;
		public static final int abc_ic_menu_cut_mtrl_alpha = 2131230748;
		public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2131230749;
		public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230750;
		public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230751;
		public static final int abc_ic_menu_share_mtrl_alpha = 2131230752;
		public static final int abc_ic_search_api_mtrl_alpha = 2131230753;
		public static final int abc_ic_star_black_16dp = 2131230754;
		public static final int abc_ic_star_black_36dp = 2131230755;
		public static final int abc_ic_star_half_black_16dp = 2131230756;
		public static final int abc_ic_star_half_black_36dp = 2131230757;
		public static final int abc_ic_voice_search_api_mtrl_alpha = 2131230758;
		public static final int abc_item_background_holo_dark = 2131230759;
		public static final int abc_item_background_holo_light = 2131230760;
		public static final int abc_list_divider_mtrl_alpha = 2131230761;
		public static final int abc_list_focused_holo = 2131230762;
		public static final int abc_list_longpressed_holo = 2131230763;
		public static final int abc_list_pressed_holo_dark = 2131230764;
		public static final int abc_list_pressed_holo_light = 2131230765;
		public static final int abc_list_selector_background_transition_holo_dark = 2131230766;
		public static final int abc_list_selector_background_transition_holo_light = 2131230767;
		public static final int abc_list_selector_disabled_holo_dark = 2131230768;
		public static final int abc_list_selector_disabled_holo_light = 2131230769;
		public static final int abc_list_selector_holo_dark = 2131230770;
		public static final int abc_list_selector_holo_light = 2131230771;
		public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230772;
		public static final int abc_popup_background_mtrl_mult = 2131230773;
		public static final int abc_ratingbar_full_material = 2131230774;
		public static final int abc_ratingbar_indicator_material = 2131230775;
		public static final int abc_ratingbar_small_material = 2131230776;
		public static final int abc_scrubber_control_off_mtrl_alpha = 2131230777;
		public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230778;
		public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230779;
		public static final int abc_scrubber_primary_mtrl_alpha = 2131230780;
		public static final int abc_scrubber_track_mtrl_alpha = 2131230781;
		public static final int abc_seekbar_thumb_material = 2131230782;
		public static final int abc_seekbar_track_material = 2131230783;
		public static final int abc_spinner_mtrl_am_alpha = 2131230784;
		public static final int abc_spinner_textfield_background_material = 2131230785;
		public static final int abc_switch_thumb_material = 2131230786;
		public static final int abc_switch_track_mtrl_alpha = 2131230787;
		public static final int abc_tab_indicator_material = 2131230788;
		public static final int abc_tab_indicator_mtrl_alpha = 2131230789;
		public static final int abc_text_cursor_material = 2131230790;
		public static final int abc_textfield_activated_mtrl_alpha = 2131230791;
		public static final int abc_textfield_default_mtrl_alpha = 2131230792;
		public static final int abc_textfield_search_activated_mtrl_alpha = 2131230793;
		public static final int abc_textfield_search_default_mtrl_alpha = 2131230794;
		public static final int abc_textfield_search_material = 2131230795;

		/**
		 * These two are 37 apart (2131230967 and 2131231004). `confirm_button_bg` and
		 * `control_back_white_icon` below are adjacent, so the blank line between them marks no
		 * jump.
		 */
		public static final int cancel_button_bg = 2131230967;
		public static final int confirm_button_bg = 2131231004;

		public static final int control_back_white_icon = 2131231005;
		public static final int controller_bg = 2131231006;
		public static final int exit_full_screen_icon = 2131231043;
		public static final int full_screen_icon = 2131231058;
		public static final int icon_new_car_loding_default = 2131231158;
		/**
		 * The `jz_` block runs unbroken from 2131231190 to 2131231235 across the blank line
		 * further down, 46 values for 46 fields.
		 */
		public static final int jz_add_volume = 2131231190;
		public static final int jz_back_normal = 2131231191;
		public static final int jz_back_pressed = 2131231192;
		public static final int jz_back_tiny_normal = 2131231193;
		public static final int jz_back_tiny_pressed = 2131231194;
		public static final int jz_backward_icon = 2131231195;
		/**
		 * The battery levels follow the character order of their names, not their numeric suffix.
		 * `_10` is 2131231196, `_100` is 2131231197 and `_30` is 2131231198, so a level cannot be
		 * turned into its id by arithmetic on the suffix.
		 */
		public static final int jz_battery_level_10 = 2131231196;
		public static final int jz_battery_level_100 = 2131231197;
		public static final int jz_battery_level_30 = 2131231198;
		public static final int jz_battery_level_50 = 2131231199;
		public static final int jz_battery_level_70 = 2131231200;
		public static final int jz_battery_level_90 = 2131231201;
		public static final int jz_bottom_bg = 2131231202;
		public static final int jz_bottom_progress = 2131231203;
		public static final int jz_bottom_seek_progress = 2131231204;
		public static final int jz_bottom_seek_thumb = 2131231205;
		public static final int jz_brightness_video = 2131231206;
		public static final int jz_clarity_popwindow_bg = 2131231207;
		public static final int jz_click_back_selector = 2131231208;
		public static final int jz_click_back_tiny_selector = 2131231209;
		public static final int jz_click_error_selector = 2131231210;
		public static final int jz_click_pause_selector = 2131231211;
		public static final int jz_click_play_selector = 2131231212;
		public static final int jz_click_replay_selector = 2131231213;
		public static final int jz_click_share_selector = 2131231214;
		public static final int jz_close_volume = 2131231215;
		public static final int jz_dialog_progress = 2131231216;
		public static final int jz_dialog_progress_bg = 2131231217;
		public static final int jz_error_normal = 2131231218;
		public static final int jz_error_pressed = 2131231219;
		public static final int jz_forward_icon = 2131231220;
		public static final int jz_loading = 2131231221;
		public static final int jz_pause_normal = 2131231222;
		public static final int jz_pause_pressed = 2131231223;
		public static final int jz_play_normal = 2131231224;
		public static final int jz_play_pressed = 2131231225;

		/**
		 * This continues the `jz_` block directly: `jz_restart_normal`, at 2131231226, is one
		 * above `jz_play_pressed`.
		 */
		public static final int jz_restart_normal = 2131231226;
		public static final int jz_restart_pressed = 2131231227;
		public static final int jz_seek_thumb_normal = 2131231228;
		public static final int jz_seek_thumb_pressed = 2131231229;
		public static final int jz_share_normal = 2131231230;
		public static final int jz_share_pressed = 2131231231;
		public static final int jz_shrink = 2131231232;
		public static final int jz_title_bg = 2131231233;
		public static final int jz_volume_icon = 2131231234;
		public static final int jz_volume_progress_bg = 2131231235;

		public static final int notification_template_icon_bg = 2131231274;

		/**
		 * The `toast_text_` pair is adjacent. The `video_` run then starts at 2131231442 and steps
		 * by one to 2131231446.
		 */
		public static final int toast_text_bg = 2131231371;
		public static final int toast_text_right_icon = 2131231372;
		public static final int video_center_pause_icon = 2131231442;
		public static final int video_normal_start_icon = 2131231443;
		public static final int video_pause_icon = 2131231444;
		public static final int video_seek_thumb_normal_icon = 2131231445;
		public static final int video_seek_thumb_pressed_icon = 2131231446;

		public static final int xin_custom_circle = 2131231483;
		/**
		 * `xin_loading` shares its name with `LayoutIds.xin_loading` (2131427743), and its value
		 * differs from `ViewIds.loading` (2131296825). If two groups are both brought in by
		 * on-demand static imports, Java reports the simple name as ambiguous where it is used, so
		 * refer to it through its class.
		 */
		public static final int xin_loading = 2131231484;

	}
}
