/*
 * Holds fixed integer identifiers that other code refers to by name instead of by number. They are
 * grouped by kind into four nested holder classes: dimensions, view ids, layouts and strings.
 * There are no methods and no mutable state, and every member is a static final int that callers
 * only read. Within each holder all values share the same upper four hex digits (0x7f07, 0x7f09,
 * 0x7f0b, 0x7f0e). Going down each listing, which is in ASCII name order, the values strictly
 * rise, so no two constants in the file are equal. A few fields get their values in a static block
 * rather than inline, and the language treats those differently.
 */
package com.selvovel.res;

/**
 * Serves only as a namespace, because the four nested classes are static and are reached as
 * AppResources.DimenRes.x and so on. Two holders can reuse one name for different values. For
 * example, design_menu_item_action_area is 0x7f0900a5 in IdRes but 0x7f0b005c in LayoutRes, so
 * keep the holder prefix when importing or the value of the wrong kind is picked up.
 */
public final class AppResources {
	/**
	 * 尺寸资源
	 * 
	 */
	public static final class DimenRes {
		/**
		 * Fields written with an inline initializer like this one are compile-time constants. The
		 * compiler copies the number into every class that reads it, so a changed value here does
		 * not reach callers until they are recompiled as well. DimenRes values start at 0x7f070000
		 * and step by exactly one through the abc_ block, ending at 0x7f070042.
		 */
		public static final int abc_action_bar_content_inset_material = 0x7f070000;
		public static final int abc_action_bar_default_height_material = 0x7f070001;
		public static final int abc_action_bar_default_padding_end_material = 0x7f070002;
		public static final int abc_action_bar_default_padding_start_material = 0x7f070003;
		public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070004;
		public static final int abc_action_bar_overflow_padding_end_material = 0x7f070005;
		public static final int abc_action_bar_overflow_padding_start_material = 0x7f070006;
		public static final int abc_action_bar_progress_bar_size = 0x7f070007;
		public static final int abc_action_bar_stacked_max_height = 0x7f070008;
		public static final int abc_action_bar_stacked_tab_max_width = 0x7f070009;
		public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07000a;
		public static final int abc_action_bar_subtitle_top_margin_material = 0x7f07000b;
		public static final int abc_action_button_min_height_material = 0x7f07000c;
		public static final int abc_action_button_min_width_material = 0x7f07000d;
		public static final int abc_action_button_min_width_overflow_material = 0x7f07000e;
		public static final int abc_alert_dialog_button_bar_height = 0x7f07000f;
		public static final int abc_button_inset_horizontal_material = 0x7f070010;
		public static final int abc_button_inset_vertical_material = 0x7f070011;
		public static final int abc_button_padding_horizontal_material = 0x7f070012;
		public static final int abc_button_padding_vertical_material = 0x7f070013;
		public static final int abc_config_prefDialogWidth = 0x7f070014;
		public static final int abc_control_corner_material = 0x7f070015;
		public static final int abc_control_inset_material = 0x7f070016;
		public static final int abc_control_padding_material = 0x7f070017;
		public static final int abc_dialog_fixed_height_major = 0x7f070018;
		public static final int abc_dialog_fixed_height_minor = 0x7f070019;
		public static final int abc_dialog_fixed_width_major = 0x7f07001a;
		public static final int abc_dialog_fixed_width_minor = 0x7f07001b;
		public static final int abc_dialog_list_padding_vertical_material = 0x7f07001c;
		public static final int abc_dialog_min_width_major = 0x7f07001d;
		public static final int abc_dialog_min_width_minor = 0x7f07001e;
		public static final int abc_dialog_padding_material = 0x7f07001f;
		public static final int abc_dialog_padding_top_material = 0x7f070020;
		public static final int abc_disabled_alpha_material_dark = 0x7f070021;
		public static final int abc_disabled_alpha_material_light = 0x7f070022;
		public static final int abc_dropdownitem_icon_width = 0x7f070023;
		public static final int abc_dropdownitem_text_padding_left = 0x7f070024;
		public static final int abc_dropdownitem_text_padding_right = 0x7f070025;
		public static final int abc_edit_text_inset_bottom_material = 0x7f070026;
		public static final int abc_edit_text_inset_horizontal_material = 0x7f070027;
		public static final int abc_edit_text_inset_top_material = 0x7f070028;
		public static final int abc_floating_window_z = 0x7f070029;
		public static final int abc_list_item_padding_horizontal_material = 0x7f07002a;
		public static final int abc_panel_menu_list_width = 0x7f07002b;
		public static final int abc_search_view_preferred_width = 0x7f07002c;
		public static final int abc_search_view_text_min_width = 0x7f07002d;
		public static final int abc_seekbar_track_background_height_material = 0x7f07002e;
		public static final int abc_seekbar_track_progress_height_material = 0x7f07002f;
		public static final int abc_select_dialog_padding_start_material = 0x7f070030;
		public static final int abc_switch_padding = 0x7f070031;
		public static final int abc_text_size_body_1_material = 0x7f070032;
		public static final int abc_text_size_body_2_material = 0x7f070033;
		public static final int abc_text_size_button_material = 0x7f070034;
		public static final int abc_text_size_caption_material = 0x7f070035;
		public static final int abc_text_size_display_1_material = 0x7f070036;
		public static final int abc_text_size_display_2_material = 0x7f070037;
		public static final int abc_text_size_display_3_material = 0x7f070038;
		public static final int abc_text_size_display_4_material = 0x7f070039;
		public static final int abc_text_size_headline_material = 0x7f07003a;
		public static final int abc_text_size_large_material = 0x7f07003b;
		public static final int abc_text_size_medium_material = 0x7f07003c;
		public static final int abc_text_size_menu_material = 0x7f07003d;
		public static final int abc_text_size_small_material = 0x7f07003e;
		public static final int abc_text_size_subhead_material = 0x7f07003f;
		public static final int abc_text_size_subtitle_material_toolbar = 0x7f070040;
		public static final int abc_text_size_title_material = 0x7f070041;
		public static final int abc_text_size_title_material_toolbar = 0x7f070042;
		/**
		 * The numbering jumps here from 0x7f070042 to 0x7f070054, so 0x7f070043 through 0x7f070053
		 * have no constant in this class. A value can therefore never be worked out from a field's
		 * position in the list; it has to be read from the field itself.
		 */
		public static final int activity_rightMenu_margin = 0x7f070054;
		public static final int c_13 = 0x7f0700f2;
		public static final int c_16 = 0x7f0700f4;
		public static final int c_23 = 0x7f0700f8;
		/**
		 * c_6 sorts after c_23 because names are compared character by character in ASCII and '6'
		 * is greater than '2' at the third character. That is why its value, 0x7f0700fc, is above
		 * c_23's 0x7f0700f8, even though 6 is the smaller number.
		 */
		public static final int c_6 = 0x7f0700fc;
		public static final int corner_radius_middle = 0x7f07011f;
		public static final int default_gap = 0x7f070137;
		public static final int design_appbar_elevation = 0x7f070138;
		public static final int design_bottom_sheet_modal_elevation = 0x7f070139;
		public static final int design_bottom_sheet_modal_peek_height = 0x7f07013a;
		public static final int design_fab_border_width = 0x7f07013b;
		public static final int design_fab_elevation = 0x7f07013c;
		public static final int design_fab_image_size = 0x7f07013d;
		public static final int design_fab_size_mini = 0x7f07013e;
		public static final int design_fab_size_normal = 0x7f07013f;
		public static final int design_fab_translation_z_pressed = 0x7f070140;
		public static final int design_navigation_elevation = 0x7f070141;
		public static final int design_navigation_icon_padding = 0x7f070142;
		public static final int design_navigation_icon_size = 0x7f070143;
		public static final int design_navigation_max_width = 0x7f070144;
		public static final int design_navigation_padding_bottom = 0x7f070145;
		public static final int design_navigation_separator_vertical_padding = 0x7f070146;
		public static final int design_snackbar_action_inline_max_width = 0x7f070147;
		public static final int design_snackbar_background_corner_radius = 0x7f070148;
		public static final int design_snackbar_elevation = 0x7f070149;
		public static final int design_snackbar_extra_spacing_horizontal = 0x7f07014a;
		public static final int design_snackbar_max_width = 0x7f07014b;
		public static final int design_snackbar_min_width = 0x7f07014c;
		public static final int design_snackbar_padding_horizontal = 0x7f07014d;
		public static final int design_snackbar_padding_vertical = 0x7f07014e;
		public static final int design_snackbar_padding_vertical_2lines = 0x7f07014f;
		public static final int design_snackbar_text_size = 0x7f070150;
		public static final int design_tab_max_width = 0x7f070151;
		public static final int design_tab_scrollable_min_width = 0x7f070152;
		public static final int design_tab_text_size = 0x7f070153;
		public static final int design_tab_text_size_2line = 0x7f070154;
		/**
		 * This is a separate constant from abc_disabled_alpha_material_dark (0x7f070021), despite
		 * the near-identical name. Swapping the two compiles without complaint but yields a
		 * different value.
		 */
		public static final int disabled_alpha_material_dark = 0x7f0701c3;
		public static final int disabled_alpha_material_light = 0x7f0701c4;
		public static final int divider_0_5dp = 0x7f0701c5;
		public static final int divider_width = 0x7f0701c8;
		public static final int height_50dp = 0x7f0701fc;
		public static final int highlight_alpha_material_colored = 0x7f0701ff;
		public static final int highlight_alpha_material_dark = 0x7f070200;
		public static final int highlight_alpha_material_light = 0x7f070201;
		public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f070245;
		public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f070246;
		public static final int item_touch_helper_swipe_escape_velocity = 0x7f070247;
		public static final int notification_large_icon_height = 0x7f0702b9;
		public static final int notification_large_icon_width = 0x7f0702ba;
		public static final int notification_subtext_size = 0x7f0702bd;
		public static final int rule_txt_size = 0x7f07031a;
		public static final int text_15sp = 0x7f07035d;
		public static final int text_padding_3dp = 0x7f070375;
		public static final int text_padding_4dp = 0x7f070376;
		public static final int title_backsize = 0x7f07037c;
		public static final int title_backwidth = 0x7f07037d;
		/**
		 * This is a blank final: it has no initializer and gets its value, 0x7f07037e, in the
		 * static block below. It still fits the ascending order between title_backwidth
		 * (0x7f07037d) and title_margin (0x7f07037f). Because it is not a compile-time constant,
		 * callers read it at run time rather than inlining it. It cannot be used as a switch case
		 * label or an annotation value.
		 */
		public static final int title_height;
		public static final int title_margin = 0x7f07037f;
		public static final int title_rightsize = 0x7f070380;
		public static final int title_textpadding = 0x7f070381;
		public static final int title_textsize = 0x7f070382;

		static {
			// Java requires every blank static final field to be assigned exactly once in a static
			// initializer. Deleting this line, or assigning title_height a second time anywhere,
			// is a compile error. The assignment runs when DimenRes is initialized, which happens
			// the first time any code reads title_height.
			title_height = 0x7f07037e;
		}
	}

	/**
	 * ID资源
	 * 
	 */
	public static final class IdRes {
		/**
		 * Sorts first in IdRes because uppercase 'W' (0x57) comes before every lowercase letter in
		 * ASCII. That matches its value, 0x7f090003, the lowest in this class. Like the other
		 * names in the static block below, it is not a compile-time constant.
		 */
		public static final int Webview;
		/**
		 * action0 precedes action_bar because the digit '0' (0x30) sorts below the underscore '_'
		 * (0x5F). The values follow suit: 0x7f090007 here, then 0x7f090009.
		 */
		public static final int action0 = 0x7f090007;
		public static final int action_bar = 0x7f090009;
		public static final int action_bar_activity_content = 0x7f09000a;
		public static final int action_bar_container = 0x7f09000b;
		public static final int action_bar_root = 0x7f09000c;
		public static final int action_bar_spinner = 0x7f09000d;
		public static final int action_bar_subtitle = 0x7f09000e;
		public static final int action_bar_title = 0x7f09000f;
		public static final int action_context_bar = 0x7f090010;
		public static final int action_divider = 0x7f090011;
		public static final int action_menu_divider = 0x7f090012;
		public static final int action_menu_presenter = 0x7f090013;
		public static final int action_mode_bar = 0x7f090014;
		public static final int action_mode_bar_stub = 0x7f090015;
		public static final int action_mode_close_button = 0x7f090016;
		public static final int activity_chooser_view_content = 0x7f090017;
		public static final int alertTitle = 0x7f09001f;
		public static final int alertdialog_body = 0x7f090020;
		public static final int alertdialog_body_content = 0x7f090021;
		public static final int alertdialog_body_edit = 0x7f090022;
		public static final int alertdialog_body_edit_rl = 0x7f090023;
		public static final int alertdialog_body_item = 0x7f090024;
		public static final int alertdialog_body_item_right = 0x7f090025;
		public static final int alertdialog_body_item_text = 0x7f090026;
		public static final int alertdialog_body_line = 0x7f090027;
		public static final int alertdialog_body_list = 0x7f090028;
		public static final int alertdialog_body_subcontent = 0x7f090029;
		public static final int alertdialog_body_subcontent_fl = 0x7f09002a;
		public static final int alertdialog_body_unit = 0x7f09002b;
		public static final int alertdialog_bottom = 0x7f09002c;
		public static final int alertdialog_bottom_line = 0x7f09002d;
		public static final int alertdialog_cancel = 0x7f09002e;
		public static final int alertdialog_confirm = 0x7f090030;
		public static final int alertdialog_title = 0x7f090032;
		public static final int alertdialog_title_line = 0x7f090033;
		public static final int alignBounds = 0x7f090034;
		public static final int alignMargins = 0x7f090035;
		public static final int all = 0x7f090036;
		public static final int always = 0x7f090037;
		public static final int amPm = 0x7f090038;
		public static final int beginning = 0x7f09003c;
		public static final int bottom = 0x7f090042;
		public static final int bottomLine = 0x7f090043;
		/**
		 * Blank final, assigned 0x7f090064 in the static block. That slots it between bottomLine
		 * (0x7f090043) and btn_right (0x7f09006a). As a non-constant it cannot label a case in a
		 * switch over view ids, whereas btn_right can.
		 */
		public static final int btn_back;
		public static final int btn_right = 0x7f09006a;
		public static final int buttonHorizontalDivider = 0x7f09006f;
		public static final int buttonPanel = 0x7f090070;
		public static final int buttonVerticalDivider = 0x7f090071;
		public static final int cancelButton = 0x7f090073;
		public static final int cancel_action = 0x7f090074;
		public static final int center = 0x7f09007d;
		public static final int center_horizontal = 0x7f09007e;
		public static final int center_vertical = 0x7f09007f;
		public static final int checkbox = 0x7f090081;
		public static final int checktext = 0x7f090083;
		public static final int chronometer = 0x7f090084;
		public static final int clip_horizontal = 0x7f090087;
		public static final int clip_vertical = 0x7f090088;
		public static final int collapseActionView = 0x7f09008a;
		public static final int contentPanel = 0x7f090091;
		public static final int custom = 0x7f090097;
		public static final int customPanel = 0x7f090098;
		public static final int datePicker = 0x7f09009c;
		public static final int day = 0x7f09009d;
		public static final int decor_content_parent = 0x7f0900a1;
		public static final int default_activity_button = 0x7f0900a2;
		public static final int design_bottom_sheet = 0x7f0900a4;
		public static final int design_menu_item_action_area = 0x7f0900a5;
		public static final int design_menu_item_action_area_stub = 0x7f0900a6;
		public static final int design_menu_item_text = 0x7f0900a7;
		public static final int design_navigation_view = 0x7f0900a8;
		public static final int disableHome = 0x7f0900ab;
		public static final int edit_query = 0x7f0900b4;
		public static final int end = 0x7f0900b8;
		public static final int end_padder = 0x7f0900b9;
		public static final int enterAlways = 0x7f0900bb;
		public static final int enterAlwaysCollapsed = 0x7f0900bc;
		public static final int exitUntilCollapsed = 0x7f0900ca;
		public static final int expand_activities_button = 0x7f0900cc;
		public static final int expanded_menu = 0x7f0900cd;
		public static final int fill = 0x7f0900d4;
		public static final int fill_horizontal = 0x7f0900d5;
		public static final int fill_vertical = 0x7f0900d6;
		public static final int fixed = 0x7f0900e7;
		public static final int home = 0x7f09010d;
		public static final int homeAsUp = 0x7f09010e;
		public static final int horizontal = 0x7f090110;
		public static final int hour = 0x7f090113;
		public static final int icon = 0x7f090114;
		public static final int ifRoom = 0x7f090117;
		public static final int image = 0x7f090119;
		public static final int img_empty = 0x7f09012c;
		public static final int img_share = 0x7f09012f;
		public static final int info = 0x7f090131;
		public static final int item_touch_helper_previous_elevation = 0x7f090133;
		public static final int ivJiantou = 0x7f090155;
		public static final int ivLeftIcon = 0x7f090158;
		public static final int left = 0x7f0901bc;
		public static final int light = 0x7f0901bd;
		public static final int line1 = 0x7f0901c3;
		public static final int line3 = 0x7f0901c4;
		public static final int listMode = 0x7f0901d0;
		/**
		 * list_item (0x7f0901d2) follows listMode (0x7f0901d0) because the underscore (0x5F) sorts
		 * after uppercase 'M' (0x4D). For the same reason, ll_foot follows llNoNet.
		 */
		public static final int list_item = 0x7f0901d2;
		public static final int llNoData = 0x7f0901ed;
		public static final int llNoNet = 0x7f0901ee;
		public static final int ll_foot = 0x7f09021a;
		public static final int lvBody = 0x7f09023c;
		public static final int media_actions = 0x7f09024a;
		public static final int middle = 0x7f09024c;
		public static final int mini = 0x7f09024d;
		public static final int minute = 0x7f09024e;
		public static final int month = 0x7f090250;
		public static final int multi = 0x7f090252;
		public static final int multiply = 0x7f090253;
		public static final int navigation_header_container = 0x7f090256;
		public static final int never = 0x7f090257;
		public static final int none = 0x7f090258;
		public static final int normal = 0x7f090259;
		public static final int okButton = 0x7f09025f;
		public static final int parallax = 0x7f090263;
		public static final int parentPanel = 0x7f090265;
		/**
		 * Blank final, assigned 0x7f090267 in the static block, which places it between
		 * parentPanel (0x7f090265) and pickers (0x7f09026d).
		 */
		public static final int pb;
		public static final int pickers = 0x7f09026d;
		public static final int pin = 0x7f09026e;
		public static final int pos = 0x7f090270;
		public static final int probar = 0x7f09027c;
		public static final int progress_circular = 0x7f09027e;
		public static final int progress_horizontal = 0x7f09027f;
		public static final int pull_to_refresh_image = 0x7f090287;
		public static final int pull_to_refresh_progress = 0x7f090288;
		public static final int pull_to_refresh_text = 0x7f09028a;
		public static final int pull_to_refresh_updated_at = 0x7f09028b;
		public static final int radio = 0x7f09028e;
		public static final int right = 0x7f0902d1;
		/**
		 * rlRoot (0x7f0902ef) and rlTitle (0x7f0902f8) are both blank finals set in the static
		 * block. Reading either one triggers initialization of IdRes. That does not happen when
		 * code reads only the inline constants, because those values are already copied into the
		 * caller.
		 */
		public static final int rlRoot;
		public static final int rlTitle;
		public static final int screen = 0x7f090338;
		public static final int scroll = 0x7f090339;
		public static final int scrollIndicatorDown = 0x7f09033a;
		public static final int scrollIndicatorUp = 0x7f09033b;
		public static final int scrollView = 0x7f09033c;
		public static final int scrollable = 0x7f09033e;
		public static final int search_badge = 0x7f090340;
		public static final int search_bar = 0x7f090341;
		public static final int search_button = 0x7f090342;
		public static final int search_close_btn = 0x7f090343;
		public static final int search_edit_frame = 0x7f090344;
		public static final int search_go_btn = 0x7f090345;
		public static final int search_mag_icon = 0x7f090346;
		public static final int search_plate = 0x7f090347;
		public static final int search_src_text = 0x7f090348;
		public static final int search_voice_btn = 0x7f090349;
		public static final int select_dialog_listview = 0x7f090354;
		public static final int shortcut = 0x7f09035d;
		public static final int showCustom = 0x7f090360;
		public static final int showHome = 0x7f090361;
		public static final int showTitle = 0x7f090362;
		public static final int single = 0x7f090369;
		public static final int slidingTabLayout = 0x7f09036a;
		public static final int snackbar_action = 0x7f09036d;
		public static final int snackbar_text = 0x7f09036e;
		public static final int snap = 0x7f09036f;
		public static final int spacer = 0x7f090375;
		public static final int split_action_bar = 0x7f090376;
		public static final int src_atop = 0x7f09037a;
		public static final int src_in = 0x7f09037b;
		public static final int src_over = 0x7f09037c;
		public static final int start = 0x7f09037d;
		public static final int status_bar_latest_event_content = 0x7f090381;
		public static final int submit_area = 0x7f090383;
		public static final int tabMode = 0x7f090392;
		public static final int tabText = 0x7f090394;
		public static final int text = 0x7f090396;
		public static final int text2 = 0x7f090397;
		public static final int textSpacerNoButtons = 0x7f090398;
		public static final int time = 0x7f090399;
		public static final int timePicker = 0x7f09039d;
		public static final int timePickerLayout = 0x7f09039e;
		public static final int tip_gray = 0x7f0903a1;
		public static final int tip_red = 0x7f0903a2;
		public static final int title = 0x7f0903a5;
		public static final int title_template = 0x7f0903a6;
		public static final int top = 0x7f0903a9;
		public static final int topPanel = 0x7f0903aa;
		public static final int touch_outside = 0x7f0903ae;
		public static final int tvDesc = 0x7f0903ee;
		public static final int tvNext = 0x7f090430;
		public static final int tvSearchHistory = 0x7f090459;
		public static final int tvSortName = 0x7f09046a;
		/**
		 * Blank final set to 0x7f0904d4. It follows tvSortName (0x7f09046a) because the underscore
		 * sorts after uppercase 'S', so tv_empty, tv_hint and tv_title come after every tvX name.
		 */
		public static final int tv_empty;
		public static final int tv_hint = 0x7f0904de;
		public static final int tv_title;
		public static final int up = 0x7f090527;
		public static final int useLogo = 0x7f090528;
		public static final int vShadow = 0x7f09052d;
		public static final int vertical = 0x7f090537;
		public static final int vgRoot = 0x7f09054e;
		public static final int viewPager = 0x7f090563;
		public static final int view_line = 0x7f090567;
		public static final int view_offset_helper = 0x7f090568;
		public static final int withText = 0x7f090582;
		public static final int wrap_content = 0x7f090584;
		public static final int year = 0x7f090587;

		static {
			// These seven assignments are the only place the IdRes blank finals get values. Each
			// runs once, during class initialization, before any of those fields can be observed.
			// Giving one of these fields an inline initializer instead would make it a
			// compile-time constant and require removing its line here; keeping both does not
			// compile.
			Webview = 0x7f090003;
			btn_back = 0x7f090064;
			pb = 0x7f090267;
			rlRoot = 0x7f0902ef;
			rlTitle = 0x7f0902f8;
			tv_empty = 0x7f0904d4;
			tv_title = 0x7f09050b;
		}
	}

	/**
	 * 布局资源
	 * 
	 */
	public static final class LayoutRes {
		/**
		 * LayoutRes values run from 0x7f0b0000 with an unbroken step of one up to
		 * abc_select_dialog_material (0x7f0b0018). After that there are gaps, for instance nothing
		 * between 0x7f0b0018 and 0x7f0b0031.
		 */
		public static final int abc_action_bar_title_item = 0x7f0b0000;
		public static final int abc_action_bar_up_container = 0x7f0b0001;
		public static final int abc_action_bar_view_list_nav_layout = 0x7f0b0002;
		public static final int abc_action_menu_item_layout = 0x7f0b0003;
		public static final int abc_action_menu_layout = 0x7f0b0004;
		public static final int abc_action_mode_bar = 0x7f0b0005;
		public static final int abc_action_mode_close_item_material = 0x7f0b0006;
		public static final int abc_activity_chooser_view = 0x7f0b0007;
		public static final int abc_activity_chooser_view_list_item = 0x7f0b0008;
		public static final int abc_alert_dialog_button_bar_material = 0x7f0b0009;
		public static final int abc_alert_dialog_material = 0x7f0b000a;
		public static final int abc_dialog_title_material = 0x7f0b000b;
		public static final int abc_expanded_menu_layout = 0x7f0b000c;
		public static final int abc_list_menu_item_checkbox = 0x7f0b000d;
		public static final int abc_list_menu_item_icon = 0x7f0b000e;
		public static final int abc_list_menu_item_layout = 0x7f0b000f;
		public static final int abc_list_menu_item_radio = 0x7f0b0010;
		public static final int abc_popup_menu_item_layout = 0x7f0b0011;
		public static final int abc_screen_content_include = 0x7f0b0012;
		public static final int abc_screen_simple = 0x7f0b0013;
		public static final int abc_screen_simple_overlay_action_mode = 0x7f0b0014;
		public static final int abc_screen_toolbar = 0x7f0b0015;
		public static final int abc_search_dropdown_item_icons_2line = 0x7f0b0016;
		public static final int abc_search_view = 0x7f0b0017;
		public static final int abc_select_dialog_material = 0x7f0b0018;
		/**
		 * Blank final, assigned 0x7f0b0031 in the static block. It fills the slot after the abc_
		 * block and before custom_tab (0x7f0b0050).
		 */
		public static final int activity_newcar_webview;
		public static final int custom_tab = 0x7f0b0050;
		public static final int date_picker = 0x7f0b0056;
		public static final int design_bottom_sheet_dialog = 0x7f0b0057;
		public static final int design_layout_snackbar = 0x7f0b0058;
		public static final int design_layout_snackbar_include = 0x7f0b0059;
		public static final int design_layout_tab_icon = 0x7f0b005a;
		public static final int design_layout_tab_text = 0x7f0b005b;
		public static final int design_menu_item_action_area = 0x7f0b005c;
		public static final int design_navigation_item = 0x7f0b005d;
		public static final int design_navigation_item_header = 0x7f0b005e;
		public static final int design_navigation_item_separator = 0x7f0b005f;
		public static final int design_navigation_item_subheader = 0x7f0b0060;
		public static final int design_navigation_menu = 0x7f0b0061;
		public static final int design_navigation_menu_item = 0x7f0b0062;
		public static final int dialog_common = 0x7f0b0066;
		/**
		 * dialog_common is 0x7f0b0066 but dialog_common_item is 0x7f0b0068, so the two are not
		 * adjacent numbers even though they are adjacent names.
		 */
		public static final int dialog_common_item = 0x7f0b0068;
		public static final int dialog_list = 0x7f0b006b;
		public static final int fragment_date = 0x7f0b0073;
		public static final int fragment_time = 0x7f0b007a;
		public static final int include_common_setting_layout = 0x7f0b00b1;
		public static final int include_nodata = 0x7f0b00bc;
		/**
		 * Blank final, assigned 0x7f0b00bd in the static block, one above include_nodata
		 * (0x7f0b00bc). Code that chooses between the two layouts by comparing against these
		 * values cannot put include_nonetwork in a switch case.
		 */
		public static final int include_nonetwork;
		public static final int item_search_history_text = 0x7f0b0141;
		public static final int item_sortbarlayout = 0x7f0b014a;
		public static final int list_foot_loading = 0x7f0b0162;
		public static final int notification_media_action = 0x7f0b0168;
		public static final int notification_media_cancel_action = 0x7f0b0169;
		public static final int notification_template_big_media = 0x7f0b016a;
		public static final int notification_template_big_media_narrow = 0x7f0b016b;
		public static final int notification_template_lines = 0x7f0b016c;
		public static final int notification_template_media = 0x7f0b016d;
		public static final int notification_template_part_chronometer = 0x7f0b016e;
		public static final int notification_template_part_time = 0x7f0b016f;
		public static final int popu_item_check = 0x7f0b0175;
		public static final int refresh_header = 0x7f0b0182;
		public static final int select_dialog_item_material = 0x7f0b0186;
		public static final int select_dialog_multichoice_material = 0x7f0b0187;
		public static final int select_dialog_singlechoice_material = 0x7f0b0188;
		public static final int slide_date_time_picker = 0x7f0b018a;
		public static final int support_simple_spinner_dropdown_item = 0x7f0b0191;
		public static final int time_picker = 0x7f0b0194;

		static {
			// Runs once, when LayoutRes is first initialized, and sets the only two non-constant
			// fields in this class. Each must be assigned here exactly once for the class to
			// compile.
			activity_newcar_webview = 0x7f0b0031;
			include_nonetwork = 0x7f0b00bd;
		}
	}

	/**
	 * 字符串资源
	 * 
	 */
	public static final class StringRes {
		/**
		 * StringRes numbering begins at 0x7f0e0001, not 0x7f0e0000, so its lowest value is one
		 * step above where the other three holders begin.
		 */
		public static final int abc_action_bar_home_description = 0x7f0e0001;
		public static final int abc_action_bar_home_description_format = 0x7f0e0002;
		public static final int abc_action_bar_home_subtitle_description_format = 0x7f0e0003;
		public static final int abc_action_bar_up_description = 0x7f0e0004;
		public static final int abc_action_menu_overflow_description = 0x7f0e0005;
		public static final int abc_action_mode_done = 0x7f0e0006;
		public static final int abc_activity_chooser_view_see_all = 0x7f0e0007;
		public static final int abc_activitychooserview_choose_application = 0x7f0e0008;
		public static final int abc_capital_off = 0x7f0e0009;
		public static final int abc_capital_on = 0x7f0e000a;
		public static final int abc_search_hint = 0x7f0e000b;
		public static final int abc_searchview_description_clear = 0x7f0e000c;
		public static final int abc_searchview_description_query = 0x7f0e000d;
		public static final int abc_searchview_description_search = 0x7f0e000e;
		public static final int abc_searchview_description_submit = 0x7f0e000f;
		public static final int abc_searchview_description_voice = 0x7f0e0010;
		public static final int abc_shareactionprovider_share_with = 0x7f0e0011;
		public static final int abc_shareactionprovider_share_with_application = 0x7f0e0012;
		public static final int abc_toolbar_collapse_description = 0x7f0e0013;
		public static final int app_name = 0x7f0e0016;
		public static final int appbar_scrolling_view_behavior = 0x7f0e0017;
		public static final int bottom_sheet_behavior = 0x7f0e0026;
		public static final int character_counter_pattern = 0x7f0e002a;
		/**
		 * dialog_cancel (0x7f0e003a) and dialog_confirm (0x7f0e003b) are both blank finals set in
		 * the static block below. They sit between character_counter_pattern (0x7f0e002a) and
		 * html_string (0x7f0e0066). They are distinct from IdRes.alertdialog_cancel and
		 * IdRes.alertdialog_confirm, which are view ids rather than strings.
		 */
		public static final int dialog_cancel;
		public static final int dialog_confirm;
		public static final int html_string = 0x7f0e0066;
		public static final int netfail_text = 0x7f0e0070;
		public static final int nodata_text = 0x7f0e0072;
		public static final int pull_to_refresh_footer_pull_label = 0x7f0e007d;
		public static final int pull_to_refresh_footer_pull_label_nationwide = 0x7f0e007e;
		public static final int pull_to_refresh_footer_pull_label_nearby = 0x7f0e007f;
		public static final int pull_to_refresh_footer_refreshing_label = 0x7f0e0080;
		public static final int pull_to_refresh_footer_release_label = 0x7f0e0081;
		public static final int pull_to_refresh_from_bottom_pull_label = 0x7f0e0082;
		public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f0e0083;
		public static final int pull_to_refresh_from_bottom_release_label = 0x7f0e0084;
		public static final int pull_to_refresh_pull_label = 0x7f0e0085;
		public static final int pull_to_refresh_refreshing_label = 0x7f0e0086;
		/**
		 * Sorts right after pull_to_refresh_refreshing_label because a name that is a strict
		 * prefix of another comes first. Its value is therefore 0x7f0e0087, one above that label's
		 * 0x7f0e0086.
		 */
		public static final int pull_to_refresh_refreshing_label_Used = 0x7f0e0087;
		public static final int pull_to_refresh_release_label = 0x7f0e0088;
		/**
		 * Comes after all the pull_to_refresh_ names because, at the fifth character, the
		 * underscore (0x5F) is lower than 't' (0x74). The value 0x7f0e0089 is therefore above
		 * pull_to_refresh_release_label's 0x7f0e0088.
		 */
		public static final int pulltorefreshview_update = 0x7f0e0089;
		/**
		 * This is the last and highest StringRes value, 0x7f0e00b7. Values in this holder jump
		 * over large ranges, for example from 0x7f0e0089 to here.
		 */
		public static final int status_bar_notification_info_overflow = 0x7f0e00b7;

		static {
			// Gives the two dialog strings their values when StringRes is initialized. The first
			// read of either field triggers that initialization, and the language forbids
			// assigning either of them anywhere else.
			dialog_cancel = 0x7f0e003a;
			dialog_confirm = 0x7f0e003b;
		}
	}

}
