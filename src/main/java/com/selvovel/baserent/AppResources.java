/*
 * Gathers named integer constants into six nested holder classes, one each for animation,
 * dimension, drawable, view id, layout and string entries. Nothing runs here: every member is a
 * public static final int set from a literal, so readers write AppResources.IdRes.title and the
 * like, and the compiler copies each value into the class that reads it. The holders share no
 * state and call nothing, so no call order matters. Their value ranges do not overlap, and each
 * holder's numbers lie above all numbers in the holders declared before it, so a value can be
 * found in only one holder.
 */
package com.selvovel.baserent;

/**
 * The outer class only namespaces the six holders and has no fields or methods of its own. All
 * values are positive ints in the narrow band from 2130771968 to 2131624119. The largest is only
 * 15859528 below Integer.MAX_VALUE, so arithmetic that adds large offsets to these values can wrap
 * to negative numbers. Because the constants are compile-time constants, changing a number here
 * changes nothing in classes already compiled against the old value until those classes are
 * compiled again.
 */
public final class AppResources {

    /**
     * Holds 26 constants with values from 2130771968 to 2130772001. They are declared in ascending
     * numeric order, mostly one apart, so the declared order and the numeric order agree in this
     * holder. As compile-time constants they can serve as case labels in a switch, and two labels
     * with the same value there would not compile.
     */
    public static final class AnimRes {

        /**
         * abc_fade_in and abc_fade_out are 2130771968 and 2130771969: a matching pair of names
         * gets adjacent numbers, a pattern the in and out pairs further down also follow.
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
         * The sequence jumps here from abc_slide_out_top's 2130771977 to 2130771980, so the values
         * are not a dense run and cannot be turned into array indexes by subtracting the first
         * value without leaving holes.
         */
        public static final int bottom_in = 2130771980;
        public static final int bottom_out = 2130771981;
        public static final int design_bottom_sheet_slide_in = 2130771982;
        public static final int design_bottom_sheet_slide_out = 2130771983;
        public static final int design_fab_in = 2130771984;
        public static final int design_fab_out = 2130771985;
        public static final int design_snackbar_in = 2130771986;
        public static final int design_snackbar_out = 2130771987;
        /**
         * The name dissmis_now is spelled as it stands; Java names are exact, so a reference
         * spelled any other way will not compile.
         */
        public static final int dissmis_now = 2130771988;
        /**
         * fade_in (2130771989) and abc_fade_in (2130771968) are separate constants with different
         * values, not aliases; comparing one against the other gives false.
         */
        public static final int fade_in = 2130771989;
        public static final int fade_out = 2130771990;
        /**
         * left_in and left_out are 2130771992 and 2130771993, and right_in and right_out are
         * 2130771998 and 2130771999, so within each pair the out value is the in value plus one.
         */
        public static final int left_in = 2130771992;
        public static final int left_out = 2130771993;
        public static final int right_in = 2130771998;
        public static final int right_out = 2130771999;
        /**
         * show_now at 2130772001 is the largest value in this holder and still lies far below the
         * smallest dimension constant, 2131165184.
         */
        public static final int show_now = 2130772001;
    }

    /**
     * Holds the dimension constants, with values from 2131165184 to 2131166125. The ints identify
     * entries; they are not sizes, so a name ending in dp or sp says nothing about the stored
     * number. The declared order is mostly ascending, but two runs break it, so the textual order
     * of this holder cannot be taken as numeric order.
     */
    public static final class DimenRes {

        /**
         * The abc_ block from here to abc_text_size_title_material_toolbar is one unbroken run: 67
         * constants from 2131165184 to 2131165250 in steps of one.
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
        /**
         * abc_config_prefDialogWidth mixes camel case into an otherwise lower-case name;
         * references must match its case exactly.
         */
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
         * Though the name mentions alpha, abc_disabled_alpha_material_dark holds the identifier
         * 2131165217, not a fraction; reading it as an opacity would give a meaningless number.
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
        /**
         * The text-size names continue the same abc_ run: abc_text_size_body_1_material is
         * 2131165234 and the last, abc_text_size_title_material_toolbar, is 2131165250.
         */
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
        /**
         * After the abc_ run the values jump from 2131165250 to 2131165266, and the three
         * activity_ margins at 2131165266, 2131165268 and 2131165275 are not adjacent to one
         * another.
         */
        public static final int activity_horizontal_margin = 2131165266;
        public static final int activity_rightMenu_margin = 2131165268;
        public static final int activity_vertical_margin = 2131165275;
        /**
         * The advance_ block is a run of 13 constants from 2131165292 to 2131165304 in steps of
         * one.
         */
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
        /**
         * The brand_filte_ prefix is used as it stands; the eight constants in this group run from
         * 2131165364 to 2131165371.
         */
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
         * brand_item_count holds 2131165374, an identifier, not a count; using it as a loop bound
         * or list size would produce a value of over two billion.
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
         * The city_ group is nine constants from 2131165444 to 2131165452 in steps of one.
         */
        public static final int city_index_height = 2131165444;
        public static final int city_index_width = 2131165445;
        public static final int city_item_grid_padd = 2131165446;
        public static final int city_item_index_height = 2131165447;
        public static final int city_item_index_padd = 2131165448;
        public static final int city_item_index_textsize = 2131165449;
        public static final int city_item_name = 2131165450;
        public static final int city_sidebar_marginr = 2131165451;
        public static final int city_sidebar_width = 2131165452;
        /**
         * corner_radius_middle at 2131165471 is followed by nine declarations whose values fall
         * back to between 2131165391 and 2131165436, the first of the two places where declared
         * order and numeric order part.
         */
        public static final int corner_radius_middle = 2131165471;
        public static final int c1 = 2131165391;
        public static final int c_10 = 2131165423;
        public static final int c_13 = 2131165426;
        public static final int c_15 = 2131165427;
        public static final int c_16 = 2131165428;
        public static final int c_18 = 2131165429;
        public static final int c2 = 2131165402;
        public static final int c_23 = 2131165432;
        public static final int c_6 = 2131165436;
        /**
         * default_gap at 2131165495 lies above corner_radius_middle's 2131165471, so ascending
         * order resumes from this line.
         */
        public static final int default_gap = 2131165495;
        /**
         * The design_ block from here to design_tab_text_size_2line is 29 constants from
         * 2131165496 to 2131165524 in steps of one.
         */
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
        /**
         * design_snackbar_padding_vertical_2lines (2131165519) and
         * design_snackbar_padding_vertical (2131165518) are separate identifiers one apart; the
         * 2lines suffix is part of the name only.
         */
        public static final int design_snackbar_padding_vertical_2lines = 2131165519;
        public static final int design_snackbar_text_size = 2131165520;
        public static final int design_tab_max_width = 2131165521;
        public static final int design_tab_scrollable_min_width = 2131165522;
        public static final int design_tab_text_size = 2131165523;
        public static final int design_tab_text_size_2line = 2131165524;
        /**
         * disabled_alpha_material_dark (2131165635) is a different constant from
         * abc_disabled_alpha_material_dark (2131165217); dropping the prefix selects a different
         * entry.
         */
        public static final int disabled_alpha_material_dark = 2131165635;
        public static final int disabled_alpha_material_light = 2131165636;
        /**
         * The 0_5dp in divider_0_5dp is part of the name; the value is 2131165637.
         */
        public static final int divider_0_5dp = 2131165637;
        public static final int divider_width = 2131165640;
        public static final int edge_15dp = 2131165644;
        public static final int edge_20dp = 2131165646;
        /**
         * height_35 has no unit suffix while its neighbours height_50dp and height_55dp do; all
         * three are just identifiers, 2131165687, 2131165692 and 2131165694.
         */
        public static final int height_35 = 2131165687;
        public static final int height_50dp = 2131165692;
        public static final int height_55dp = 2131165694;
        /**
         * The three highlight_alpha_ constants are consecutive, 2131165695 to 2131165697.
         */
        public static final int highlight_alpha_material_colored = 2131165695;
        public static final int highlight_alpha_material_dark = 2131165696;
        public static final int highlight_alpha_material_light = 2131165697;
        /**
         * The item_choseimg_ and item_chosetext_ names form one run of eight values from
         * 2131165729 to 2131165736.
         */
        public static final int item_choseimg_height = 2131165729;
        public static final int item_choseimg_left = 2131165730;
        public static final int item_choseimg_padding = 2131165731;
        public static final int item_choseimg_textsize = 2131165732;
        public static final int item_choseimg_texttop = 2131165733;
        public static final int item_chosetext_padding_rl = 2131165734;
        public static final int item_chosetext_padding_tb = 2131165735;
        public static final int item_chosetext_textsize = 2131165736;
        /**
         * item_muti_choseimg_height at 2131165759 starts a new run that continues through the
         * sortbar names to 2131165767.
         */
        public static final int item_muti_choseimg_height = 2131165759;
        public static final int item_sortbar_drawablepadd = 2131165760;
        public static final int item_sortbar_list_textsize = 2131165761;
        public static final int item_sortbar_textsize = 2131165762;
        public static final int item_sortbartext_padding_rl = 2131165763;
        public static final int item_sortbartext_padding_tb = 2131165764;
        /**
         * The three item_touch_helper_ constants hold identifiers, 2131165765 to 2131165767, not
         * velocities or distances.
         */
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165765;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165766;
        public static final int item_touch_helper_swipe_escape_velocity = 2131165767;
        /**
         * margin_15 holds 2131165785; the 15 is only part of the name.
         */
        public static final int margin_15 = 2131165785;
        /**
         * The model_ group is an unbroken run of 11 values from 2131165829 to 2131165839.
         */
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
        /**
         * The notification_ values are 2131165881, 2131165882 and then 2131165885, so they are not
         * fully consecutive.
         */
        public static final int notification_large_icon_height = 2131165881;
        public static final int notification_large_icon_width = 2131165882;
        public static final int notification_subtext_size = 2131165885;
        public static final int picpicker_item_checkmargin = 2131165896;
        public static final int picpicker_item_checksize = 2131165897;
        /**
         * The rangebar_ constants run from 2131165956 to 2131165958.
         */
        public static final int rangebar_lineheight = 2131165956;
        public static final int rangebar_text = 2131165957;
        public static final int rangebar_textpadd = 2131165958;
        public static final int recyclerview_divider = 2131165963;
        public static final int rule_txt_size = 2131165978;
        /**
         * The series_ constants and the four sidebar_ constants after them form one run of 22
         * values from 2131166008 to 2131166029 in steps of one.
         */
        public static final int series_header_height = 2131166008;
        public static final int series_header_imgleft = 2131166009;
        public static final int series_header_imgsize = 2131166010;
        public static final int series_header_txt = 2131166011;
        public static final int series_header_txtleft = 2131166012;
        /**
         * Like brand_item_count, series_item_count is the identifier 2131166013 and not a number
         * of items.
         */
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
        public static final int b1 = 2131165345;
        public static final int b3 = 2131165351;
        /**
         * text_10dp at 2131166035 continues from sidebar_width's 2131166029; the two declarations
         * just before it hold values near 2131165350, far below both, which is the second break in
         * declared order.
         */
        public static final int text_10dp = 2131166035;
        /**
         * text_10dp and text_10sp differ only by unit suffix and by one in value, 2131166035
         * against 2131166036, so choosing the wrong suffix silently selects a neighbouring entry.
         */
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
        /**
         * text_19sp at 2131166052 has no dp partner, and from here the sp names take consecutive
         * values up to text_9sp at 2131166064.
         */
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
        /**
         * text_9sp (2131166064) comes after text_36sp (2131166063) because the names sort as text,
         * not as numbers; the values follow the name order.
         */
        public static final int text_9sp = 2131166064;
        /**
         * The text_padding_ values are 2131166065, 2131166069, 2131166070, 2131166071 and
         * 2131166073, with gaps between them.
         */
        public static final int text_padding_10dp = 2131166065;
        public static final int text_padding_3dp = 2131166069;
        public static final int text_padding_4dp = 2131166070;
        public static final int text_padding_5dp = 2131166071;
        public static final int text_padding_8dp = 2131166073;
        /**
         * The title_ group is seven consecutive values from 2131166076 to 2131166082.
         */
        public static final int title_backsize = 2131166076;
        public static final int title_backwidth = 2131166077;
        public static final int title_height = 2131166078;
        public static final int title_margin = 2131166079;
        public static final int title_rightsize = 2131166080;
        public static final int title_textpadding = 2131166081;
        public static final int title_textsize = 2131166082;
        /**
         * The topbar_ values are 2131166086, 2131166087 and 2131166089.
         */
        public static final int topbar_back_width = 2131166086;
        public static final int topbar_height = 2131166087;
        public static final int topbar_title_textsize = 2131166089;
        /**
         * The vertical_chose_ group runs from 2131166118 to 2131166125; its last member holds the
         * largest value in this holder.
         */
        public static final int vertical_chose_bottom_padd = 2131166118;
        public static final int vertical_chose_corners = 2131166119;
        public static final int vertical_chose_item_padd = 2131166120;
        public static final int vertical_chose_padd = 2131166121;
        public static final int vertical_chose_size_title = 2131166122;
        public static final int vertical_chose_stroke = 2131166123;
        public static final int vertical_chose_title = 2131166124;
        public static final int vertical_chose_title_drawablepadd = 2131166125;
    }

    /**
     * Holds the drawable constants, values from 2131230721 to 2131231459, declared in ascending
     * numeric order throughout.
     */
    public static final class DrawableRes {

        /**
         * The abc_ block is one run of 75 constants from 2131230721 to 2131230795 in steps of one.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2131230721;
        public static final int abc_action_bar_item_background_material = 2131230722;
        public static final int abc_btn_borderless_material = 2131230723;
        public static final int abc_btn_check_material = 2131230724;
        /**
         * The 000 and 015 suffixes belong to the names only: abc_btn_check_to_on_mtrl_000 and
         * abc_btn_check_to_on_mtrl_015 are 2131230725 and 2131230726, one apart.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = 2131230725;
        public static final int abc_btn_check_to_on_mtrl_015 = 2131230726;
        public static final int abc_btn_colored_material = 2131230727;
        public static final int abc_btn_default_mtrl_shape = 2131230728;
        public static final int abc_btn_radio_material = 2131230729;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131230730;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131230731;
        public static final int abc_btn_rating_star_off_mtrl_alpha = 2131230732;
        public static final int abc_btn_rating_star_on_mtrl_alpha = 2131230733;
        /**
         * Likewise the 00001 and 00012 suffixes do not carry over into the values, which are
         * 2131230734 and 2131230735.
         */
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
         * action_index_bj continues directly after the abc_ run at 2131230796, and the three
         * action_index_ names end at 2131230798.
         */
        public static final int action_index_bj = 2131230796;
        public static final int action_index_bj_circle = 2131230797;
        public static final int action_index_deg_bj = 2131230798;
        /**
         * advance_indexdot (2131230808) shares part of its name with the dimension constant
         * advance_indexdotsize (2131165294), but the two live in different holders with unrelated
         * values.
         */
        public static final int advance_indexdot = 2131230808;
        public static final int bg_brand_check = 2131230820;
        public static final int bg_hotsearch_gridview_selector = 2131230871;
        public static final int bg_image_default_big = 2131230872;
        public static final int bg_image_default_small = 2131230873;
        public static final int bg_mystu_tag_item = 2131230878;
        public static final int bg_search_hot_item = 2131230886;
        public static final int bg_search_hot_item_pressed = 2131230888;
        public static final int bg_shadow = 2131230890;
        public static final int bg_sidebar = 2131230896;
        public static final int bg_sort_newcar_checked = 2131230898;
        public static final int bg_sort_newcar_radio_selector = 2131230899;
        /**
         * btn is 2131230938, and the btn_ names that follow run from 2131230941 to 2131230948.
         */
        public static final int btn = 2131230938;
        public static final int btn_back_up_black = 2131230941;
        public static final int btn_back_up_transparent = 2131230942;
        public static final int btn_back_white_selector = 2131230943;
        public static final int btn_enter_hover = 2131230946;
        public static final int btn_enter_normal = 2131230947;
        public static final int btn_enter_selector = 2131230948;
        /**
         * design_fab_background and design_snackbar_background are 2131231011 and 2131231012,
         * apart from the design_ dimension and animation constants of the same prefix.
         */
        public static final int design_fab_background = 2131231011;
        public static final int design_snackbar_background = 2131231012;
        public static final int dividerline_horizontal = 2131231023;
        public static final int edge_gray_8a8f98_small = 2131231029;
        public static final int edge_red_df8a67_small = 2131231036;
        public static final int edge_red_ff5a37_df8a67_selector = 2131231037;
        public static final int gray_f6f6f6_mid = 2131231063;
        /**
         * The ic_ names are 2131231076, 2131231080, 2131231086, 2131231088, 2131231093, 2131231094
         * and 2131231110, so they are spread out rather than consecutive.
         */
        public static final int ic_arrow_black = 2131231076;
        public static final int ic_arrow_red = 2131231080;
        public static final int ic_check = 2131231086;
        public static final int ic_check_empty = 2131231088;
        public static final int ic_empty_car = 2131231093;
        public static final int ic_empty_logo = 2131231094;
        public static final int ic_next_small = 2131231110;
        public static final int icon_empty_activity = 2131231151;
        public static final int icon_empty_history = 2131231153;
        public static final int img_offline = 2131231179;
        public static final int jianbian = 2131231186;
        /**
         * The liebiaoye_ names are used as they stand; their values are 2131231238, 2131231239 and
         * then 2131231241 to 2131231245.
         */
        public static final int liebiaoye_popupwindow_chosed_newcar = 2131231238;
        public static final int liebiaoye_popupwindow_chosed_newcar_empty = 2131231239;
        public static final int liebiaoye_sortbar_default_down_new = 2131231241;
        public static final int liebiaoye_sortbar_pressed_down = 2131231242;
        public static final int liebiaoye_sortbar_pressed_down_new = 2131231243;
        public static final int liebiaoye_sortbar_pressed_up = 2131231244;
        public static final int liebiaoye_sortbar_pressed_up_new = 2131231245;
        public static final int notification_template_icon_bg = 2131231274;
        /**
         * The three picpicker_ constants are consecutive, 2131231281 to 2131231283.
         */
        public static final int picpicker_check = 2131231281;
        public static final int picpicker_selector = 2131231282;
        public static final int picpicker_uncheck = 2131231283;
        public static final int pulltorefresh_arrow_down = 2131231292;
        public static final int rangebar_dot = 2131231294;
        public static final int seekbarpressure_bg_normal = 2131231317;
        public static final int seekbarpressure_bg_progress = 2131231318;
        /**
         * The shadow_ values are 2131231320 and then 2131231322 to 2131231325.
         */
        public static final int shadow_bottom = 2131231320;
        public static final int shadow_foot = 2131231322;
        public static final int shadow_left = 2131231323;
        public static final int shadow_right = 2131231324;
        public static final int shadow_top = 2131231325;
        /**
         * The top_back_ constants are consecutive, 2131231373 to 2131231375.
         */
        public static final int top_back_black = 2131231373;
        public static final int top_back_selector = 2131231374;
        public static final int top_back_transparent = 2131231375;
        public static final int txt_black_blue_selector = 2131231378;
        /**
         * vertical_chose_check and vertical_chose_default (2131231440, 2131231441) are drawable
         * identifiers and are distinct from the vertical_chose_ dimension constants.
         */
        public static final int vertical_chose_check = 2131231440;
        public static final int vertical_chose_default = 2131231441;
        public static final int web_progressbar = 2131231447;
        /**
         * white_ffffff_edge_gray_rect at 2131231459 is the last and largest drawable value.
         */
        public static final int white_ffffff_edge_gray_big = 2131231458;
        public static final int white_ffffff_edge_gray_rect = 2131231459;
    }

    /**
     * Holds the view id constants, the largest holder, with values from 2131296259 to 2131297671.
     * Declaration order is ascending apart from one entry near the start of the c names. Some ids
     * share a name with constants in other holders; the holder name decides which value a
     * reference gets.
     */
    public static final class IdRes {

        /**
         * Webview starts with a capital letter; Java names are case-sensitive, so IdRes.webview
         * would not compile.
         */
        public static final int Webview = 2131296259;
        public static final int above = 2131296262;
        /**
         * action0 at 2131296263 starts a run of action_ and activity_ ids up to 2131296279.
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
        /**
         * alertTitle (2131296287) and alertdialog_title (2131296306) are two separate ids, so code
         * looking up one does not find the other.
         */
        public static final int alertTitle = 2131296287;
        /**
         * The alertdialog_ ids run from 2131296288 to 2131296307 with two holes, at 2131296303 and
         * 2131296305.
         */
        public static final int alertdialog_body = 2131296288;
        public static final int alertdialog_body_content = 2131296289;
        public static final int alertdialog_body_edit = 2131296290;
        public static final int alertdialog_body_edit_rl = 2131296291;
        public static final int alertdialog_body_item = 2131296292;
        public static final int alertdialog_body_item_right = 2131296293;
        public static final int alertdialog_body_item_text = 2131296294;
        public static final int alertdialog_body_line = 2131296295;
        public static final int alertdialog_body_list = 2131296296;
        public static final int alertdialog_body_subcontent = 2131296297;
        public static final int alertdialog_body_subcontent_fl = 2131296298;
        public static final int alertdialog_body_unit = 2131296299;
        public static final int alertdialog_bottom = 2131296300;
        public static final int alertdialog_bottom_line = 2131296301;
        public static final int alertdialog_cancel = 2131296302;
        public static final int alertdialog_confirm = 2131296304;
        public static final int alertdialog_title = 2131296306;
        public static final int alertdialog_title_line = 2131296307;
        /**
         * Names such as alignBounds, always, center or never are plain identifiers here, each an
         * int like any other id, for example 2131296308 for alignBounds.
         */
        public static final int alignBounds = 2131296308;
        public static final int alignMargins = 2131296309;
        public static final int all = 2131296310;
        public static final int always = 2131296311;
        public static final int amPm = 2131296312;
        public static final int basic = 2131296315;
        public static final int beginning = 2131296316;
        public static final int blew = 2131296320;
        public static final int bottom = 2131296322;
        public static final int bottomLine = 2131296323;
        /**
         * The brand ids run from brandLetter at 2131296326 to brandsidebar at 2131296333 in steps
         * of one.
         */
        public static final int brandLetter = 2131296326;
        public static final int brandListIcon = 2131296327;
        public static final int brandListLetter = 2131296328;
        public static final int brandListName = 2131296329;
        public static final int brandListbottomline = 2131296330;
        public static final int brandlist = 2131296331;
        public static final int brandmenu = 2131296332;
        public static final int brandsidebar = 2131296333;
        /**
         * btn_back and btn_right are 2131296356 and 2131296362, not adjacent.
         */
        public static final int btn_back = 2131296356;
        public static final int btn_right = 2131296362;
        public static final int buttonHorizontalDivider = 2131296367;
        public static final int buttonPanel = 2131296368;
        public static final int buttonVerticalDivider = 2131296369;
        public static final int cancelButton = 2131296371;
        public static final int cp = 2131296402;
        /**
         * cancel_action's 2131296372 follows cancelButton's 2131296371; the declaration between
         * them holds 2131296402, which lies between contentPanel's 2131296401 and custom's
         * 2131296407, the single place where this holder leaves ascending order.
         */
        public static final int cancel_action = 2131296372;
        public static final int center = 2131296381;
        public static final int center_horizontal = 2131296382;
        public static final int center_vertical = 2131296383;
        public static final int chains = 2131296384;
        public static final int checkbox = 2131296385;
        public static final int checktext = 2131296387;
        public static final int chronometer = 2131296388;
        public static final int classic = 2131296390;
        public static final int clip_horizontal = 2131296391;
        public static final int clip_vertical = 2131296392;
        public static final int cm = 2131296393;
        public static final int collapseActionView = 2131296394;
        public static final int contentPanel = 2131296401;
        public static final int custom = 2131296407;
        public static final int customPanel = 2131296408;
        /**
         * datePicker, day, hour, minute, month and year are separate ids; the layout constant
         * date_picker, spelled with an underscore, is a different value, 2131427414.
         */
        public static final int datePicker = 2131296412;
        public static final int day = 2131296413;
        public static final int decor_content_parent = 2131296417;
        public static final int default_activity_button = 2131296418;
        public static final int design_bottom_sheet = 2131296420;
        /**
         * design_menu_item_action_area appears in this holder as 2131296421 and in the layout
         * holder as 2131427420; both compile, so the holder in the reference must match what the
         * caller needs.
         */
        public static final int design_menu_item_action_area = 2131296421;
        public static final int design_menu_item_action_area_stub = 2131296422;
        public static final int design_menu_item_text = 2131296423;
        public static final int design_navigation_view = 2131296424;
        public static final int disableHome = 2131296427;
        public static final int edit_query = 2131296436;
        public static final int end = 2131296440;
        public static final int end_padder = 2131296441;
        /**
         * enterAlways and enterAlwaysCollapsed are consecutive, 2131296443 and 2131296444.
         */
        public static final int enterAlways = 2131296443;
        public static final int enterAlwaysCollapsed = 2131296444;
        public static final int exitUntilCollapsed = 2131296458;
        public static final int expand_activities_button = 2131296460;
        public static final int expanded_menu = 2131296461;
        public static final int fill = 2131296468;
        public static final int fill_horizontal = 2131296469;
        public static final int fill_vertical = 2131296470;
        public static final int fixed = 2131296487;
        /**
         * flPopu, imgBtBack and similar mixed-case names must be matched exactly.
         */
        public static final int flPopu = 2131296493;
        public static final int home = 2131296525;
        public static final int homeAsUp = 2131296526;
        public static final int horizontal = 2131296528;
        public static final int hour = 2131296531;
        public static final int icon = 2131296532;
        public static final int ifRoom = 2131296535;
        public static final int image = 2131296537;
        public static final int imgBtBack = 2131296543;
        public static final int imgBtInvisible = 2131296544;
        public static final int img_empty = 2131296556;
        public static final int img_share = 2131296559;
        public static final int info = 2131296561;
        public static final int item_touch_helper_previous_elevation = 2131296563;
        public static final int iv = 2131296564;
        /**
         * ivBrandIcom and ivSeriesIcom are spelled as they stand, at 2131296570 and 2131296630.
         */
        public static final int ivBrandIcom = 2131296570;
        public static final int ivIndex = 2131296593;
        public static final int ivJiantou = 2131296597;
        public static final int ivLeftIcon = 2131296600;
        public static final int ivSeriePic = 2131296629;
        public static final int ivSeriesIcom = 2131296630;
        public static final int left = 2131296700;
        public static final int light = 2131296701;
        /**
         * line1 and line3 are consecutive ids, 2131296707 and 2131296708, despite the skip in the
         * names.
         */
        public static final int line1 = 2131296707;
        public static final int line3 = 2131296708;
        public static final int listMode = 2131296720;
        public static final int list_item = 2131296722;
        /**
         * The ll ids run from llData at 2131296734 to llShadow at 2131296762, with gaps between
         * most of them.
         */
        public static final int llData = 2131296734;
        public static final int llError = 2131296739;
        public static final int llIndex = 2131296743;
        public static final int llMain = 2131296746;
        public static final int llNoData = 2131296749;
        public static final int llNoNet = 2131296750;
        public static final int llRoot = 2131296757;
        public static final int llSeriesHeader = 2131296760;
        public static final int llShadow = 2131296762;
        /**
         * ll_foot uses an underscore where its neighbours do not; the two naming styles are
         * distinct identifiers.
         */
        public static final int ll_foot = 2131296794;
        public static final int lvBody = 2131296828;
        public static final int media_actions = 2131296842;
        public static final int middle = 2131296844;
        public static final int mini = 2131296845;
        public static final int minute = 2131296846;
        public static final int month = 2131296848;
        public static final int multi = 2131296850;
        public static final int multiply = 2131296851;
        public static final int navigation_header_container = 2131296854;
        public static final int never = 2131296855;
        public static final int none = 2131296856;
        public static final int normal = 2131296857;
        public static final int okButton = 2131296863;
        public static final int packed = 2131296866;
        public static final int parallax = 2131296867;
        public static final int parent = 2131296868;
        public static final int parentPanel = 2131296869;
        public static final int pb = 2131296871;
        public static final int pickers = 2131296877;
        public static final int pin = 2131296878;
        public static final int pos = 2131296880;
        public static final int probar = 2131296892;
        public static final int progress_circular = 2131296894;
        public static final int progress_horizontal = 2131296895;
        /**
         * The pull_to_refresh_ ids are 2131296903, 2131296904, 2131296906 and 2131296907.
         */
        public static final int pull_to_refresh_image = 2131296903;
        public static final int pull_to_refresh_progress = 2131296904;
        public static final int pull_to_refresh_text = 2131296906;
        public static final int pull_to_refresh_updated_at = 2131296907;
        public static final int radio = 2131296910;
        public static final int right = 2131296977;
        public static final int rlRoot = 2131297007;
        public static final int rlTitle = 2131297016;
        public static final int rv = 2131297066;
        /**
         * rvBrand, rvCity and rvSerie are 2131297067, 2131297068 and 2131297070.
         */
        public static final int rvBrand = 2131297067;
        public static final int rvCity = 2131297068;
        public static final int rvSerie = 2131297070;
        public static final int scale = 2131297079;
        public static final int screen = 2131297080;
        public static final int scroll = 2131297081;
        public static final int scrollIndicatorDown = 2131297082;
        public static final int scrollIndicatorUp = 2131297083;
        public static final int scrollView = 2131297084;
        public static final int scrollable = 2131297086;
        /**
         * The search_ ids form a run of ten from 2131297088 to 2131297097.
         */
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
        /**
         * The seri_ ids run from 2131297109 to 2131297113 and seriesDevider follows at 2131297114.
         */
        public static final int seri_brand = 2131297109;
        public static final int seri_brand_icon = 2131297110;
        public static final int seri_brand_name = 2131297111;
        public static final int seri_list = 2131297112;
        public static final int seri_shadow = 2131297113;
        public static final int seriesDevider = 2131297114;
        public static final int shortcut = 2131297117;
        public static final int showCustom = 2131297120;
        public static final int showHome = 2131297121;
        public static final int showTitle = 2131297122;
        public static final int sidebar = 2131297124;
        public static final int single = 2131297129;
        public static final int slidingTabLayout = 2131297130;
        /**
         * snackbar_action and snackbar_text are consecutive, 2131297133 and 2131297134.
         */
        public static final int snackbar_action = 2131297133;
        public static final int snackbar_text = 2131297134;
        public static final int snap = 2131297135;
        public static final int spacer = 2131297141;
        public static final int split_action_bar = 2131297142;
        public static final int spread = 2131297143;
        public static final int spread_inside = 2131297144;
        public static final int src_atop = 2131297146;
        public static final int src_in = 2131297147;
        public static final int src_over = 2131297148;
        public static final int start = 2131297149;
        public static final int status_bar_latest_event_content = 2131297153;
        public static final int submit_area = 2131297155;
        public static final int svData = 2131297157;
        public static final int svIndex = 2131297159;
        /**
         * The three swipe_ ids are consecutive, 2131297166 to 2131297168.
         */
        public static final int swipe_load_more_footer = 2131297166;
        public static final int swipe_refresh_header = 2131297167;
        public static final int swipe_target = 2131297168;
        public static final int tabMode = 2131297170;
        public static final int tabText = 2131297172;
        public static final int text = 2131297174;
        public static final int text2 = 2131297175;
        public static final int textSpacerNoButtons = 2131297176;
        public static final int time = 2131297177;
        public static final int timePicker = 2131297181;
        public static final int timePickerLayout = 2131297182;
        public static final int tip_gray = 2131297185;
        public static final int tip_red = 2131297186;
        /**
         * title (2131297189), tvTitle (2131297404) and tv_title (2131297547) are three different
         * ids; similar names do not make them interchangeable.
         */
        public static final int title = 2131297189;
        public static final int title_template = 2131297190;
        public static final int top = 2131297193;
        public static final int topPanel = 2131297194;
        public static final int topbar_relative = 2131297195;
        public static final int touch_outside = 2131297198;
        public static final int tv = 2131297199;
        /**
         * The tv ids from tvBrandname at 2131297225 to tvTitle at 2131297404 are spread out with
         * large gaps.
         */
        public static final int tvBrandname = 2131297225;
        public static final int tvCityname = 2131297246;
        public static final int tvCommit = 2131297251;
        public static final int tvCountBrand = 2131297255;
        public static final int tvCountSeries = 2131297256;
        public static final int tvDesc = 2131297262;
        public static final int tvDialog = 2131297266;
        public static final int tvIndex = 2131297287;
        /**
         * tvLiftOringeIndicator is spelled as it stands, at 2131297303.
         */
        public static final int tvLiftOringeIndicator = 2131297303;
        public static final int tvLoadingDesc = 2131297305;
        public static final int tvModelname = 2131297320;
        public static final int tvNext = 2131297328;
        public static final int tvPinYin = 2131297340;
        public static final int tvReset = 2131297364;
        public static final int tvSearchHistory = 2131297369;
        public static final int tvSerieName = 2131297374;
        public static final int tvSeriesname = 2131297376;
        public static final int tvSortName = 2131297386;
        public static final int tvTitle = 2131297404;
        public static final int tv_empty = 2131297492;
        public static final int tv_foot = 2131297496;
        public static final int tv_hint = 2131297502;
        public static final int tv_title = 2131297547;
        public static final int up = 2131297575;
        public static final int useLogo = 2131297576;
        /**
         * vCheck and vShadow are 2131297578 and 2131297581.
         */
        public static final int vCheck = 2131297578;
        public static final int vShadow = 2131297581;
        public static final int vertical = 2131297591;
        /**
         * The vg ids are 2131297596, 2131297604, 2131297605, 2131297614 and 2131297618.
         */
        public static final int vgContainerMenu = 2131297596;
        public static final int vgItemLayout = 2131297604;
        public static final int vgItemTitle = 2131297605;
        public static final int vgRoot = 2131297614;
        public static final int vgSerie = 2131297618;
        public static final int viewPager = 2131297635;
        public static final int view_line = 2131297639;
        public static final int view_offset_helper = 2131297640;
        /**
         * withText, wrap and wrap_content are consecutive, 2131297666 to 2131297668.
         */
        public static final int withText = 2131297666;
        public static final int wrap = 2131297667;
        public static final int wrap_content = 2131297668;
        /**
         * year at 2131297671 is the last and largest id value.
         */
        public static final int year = 2131297671;
    }

    /**
     * Holds the layout constants, values from 2131427328 to 2131427732, declared in ascending
     * order.
     */
    public static final class LayoutRes {

        /**
         * The abc_ block is one run of 25 constants from 2131427328 to 2131427352 in steps of one.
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
         * The activity_ layouts run from 2131427359 to 2131427362, then jump to 2131427377 and
         * 2131427385.
         */
        public static final int activity_basefilter = 2131427359;
        public static final int activity_basepicpicker = 2131427360;
        public static final int activity_baseroot = 2131427361;
        public static final int activity_brandselect = 2131427362;
        public static final int activity_newcar_webview = 2131427377;
        public static final int activity_title = 2131427385;
        public static final int custom_tab = 2131427408;
        public static final int date_picker = 2131427414;
        /**
         * The design_ layouts form a run of 12 from 2131427415 to 2131427426.
         */
        public static final int design_bottom_sheet_dialog = 2131427415;
        public static final int design_layout_snackbar = 2131427416;
        public static final int design_layout_snackbar_include = 2131427417;
        public static final int design_layout_tab_icon = 2131427418;
        public static final int design_layout_tab_text = 2131427419;
        public static final int design_menu_item_action_area = 2131427420;
        public static final int design_navigation_item = 2131427421;
        public static final int design_navigation_item_header = 2131427422;
        public static final int design_navigation_item_separator = 2131427423;
        public static final int design_navigation_item_subheader = 2131427424;
        public static final int design_navigation_menu = 2131427425;
        public static final int design_navigation_menu_item = 2131427426;
        /**
         * dialog_common, dialog_common_item and dialog_list are 2131427430, 2131427432 and
         * 2131427435.
         */
        public static final int dialog_common = 2131427430;
        public static final int dialog_common_item = 2131427432;
        public static final int dialog_list = 2131427435;
        public static final int fragment_date = 2131427443;
        public static final int fragment_time = 2131427450;
        /**
         * The five helper_ layouts are consecutive, 2131427458 to 2131427462.
         */
        public static final int helper_advancefilter = 2131427458;
        public static final int helper_brand = 2131427459;
        public static final int helper_city = 2131427460;
        public static final int helper_model = 2131427461;
        public static final int helper_picpicker = 2131427462;
        /**
         * The include_ layouts run from 2131427505 to 2131427530 with gaps.
         */
        public static final int include_common_setting_layout = 2131427505;
        public static final int include_common_topbar = 2131427506;
        public static final int include_error = 2131427510;
        public static final int include_nodata = 2131427516;
        public static final int include_nonetwork = 2131427517;
        public static final int include_series_list = 2131427524;
        public static final int include_series_title = 2131427525;
        public static final int include_top_title_bar = 2131427530;
        /**
         * The item_ layouts run from 2131427545 to 2131427658 with gaps; item_city_grid
         * (2131427572) and item_citygrid (2131427577) differ only by an underscore but are
         * distinct constants.
         */
        public static final int item_advance_index = 2131427545;
        public static final int item_brand_index = 2131427546;
        public static final int item_brand_name = 2131427547;
        public static final int item_brandlist_all = 2131427548;
        public static final int item_brandlist_brand = 2131427549;
        public static final int item_brandlist_letter = 2131427550;
        public static final int item_choseleftimg = 2131427568;
        public static final int item_chosetext = 2131427569;
        public static final int item_chosetopimg = 2131427570;
        public static final int item_city_foot = 2131427571;
        public static final int item_city_grid = 2131427572;
        public static final int item_city_index = 2131427575;
        public static final int item_city_name = 2131427576;
        public static final int item_citygrid = 2131427577;
        public static final int item_gridview = 2131427591;
        public static final int item_listview_pinyin = 2131427619;
        public static final int item_model_index = 2131427626;
        public static final int item_model_name = 2131427627;
        public static final int item_muti_choseimg = 2131427628;
        public static final int item_muti_chosetext = 2131427629;
        public static final int item_picpicker = 2131427635;
        public static final int item_search_history_text = 2131427649;
        public static final int item_series = 2131427651;
        public static final int item_series_all = 2131427652;
        public static final int item_series_index = 2131427653;
        public static final int item_series_more = 2131427654;
        public static final int item_series_name = 2131427655;
        public static final int item_sortbar = 2131427657;
        public static final int item_sortbarlayout = 2131427658;
        public static final int list_foot_loading = 2131427682;
        /**
         * The notification_ layouts form a run of eight from 2131427688 to 2131427695.
         */
        public static final int notification_media_action = 2131427688;
        public static final int notification_media_cancel_action = 2131427689;
        public static final int notification_template_big_media = 2131427690;
        public static final int notification_template_big_media_narrow = 2131427691;
        public static final int notification_template_lines = 2131427692;
        public static final int notification_template_media = 2131427693;
        public static final int notification_template_part_chronometer = 2131427694;
        public static final int notification_template_part_time = 2131427695;
        /**
         * The popu_ layouts are consecutive, 2131427701 to 2131427703.
         */
        public static final int popu_item_check = 2131427701;
        public static final int popu_sortbar_bkg = 2131427702;
        public static final int popu_sortbar_list_item = 2131427703;
        public static final int refresh_header = 2131427714;
        /**
         * The three select_dialog_ layouts are consecutive, 2131427718 to 2131427720.
         */
        public static final int select_dialog_item_material = 2131427718;
        public static final int select_dialog_multichoice_material = 2131427719;
        public static final int select_dialog_singlechoice_material = 2131427720;
        public static final int slide_date_time_picker = 2131427722;
        public static final int support_simple_spinner_dropdown_item = 2131427729;
        /**
         * time_picker at 2131427732 is the largest layout value and distinct from the id
         * timePicker, 2131297181.
         */
        public static final int time_picker = 2131427732;
    }

    /**
     * Holds the string constants, values from 2131623937 to 2131624119, declared in ascending
     * order. Each member holds an int identifier, not the text itself. This holder contains the
     * largest value in the file.
     */
    public static final class StringRes {

        /**
         * The abc_ strings form a run of 19 from 2131623937 to 2131623955.
         */
        public static final int abc_action_bar_home_description = 2131623937;
        public static final int abc_action_bar_home_description_format = 2131623938;
        public static final int abc_action_bar_home_subtitle_description_format = 2131623939;
        public static final int abc_action_bar_up_description = 2131623940;
        public static final int abc_action_menu_overflow_description = 2131623941;
        public static final int abc_action_mode_done = 2131623942;
        public static final int abc_activity_chooser_view_see_all = 2131623943;
        public static final int abc_activitychooserview_choose_application = 2131623944;
        public static final int abc_capital_off = 2131623945;
        public static final int abc_capital_on = 2131623946;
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
         * app_name is 2131623958, just after appbar_scrolling_view_behavior in name order but
         * before it in value.
         */
        public static final int app_name = 2131623958;
        public static final int appbar_scrolling_view_behavior = 2131623959;
        public static final int bottom_sheet_behavior = 2131623974;
        public static final int character_counter_pattern = 2131623978;
        /**
         * chosebar_max, chosebar_min and chosebar_min_max are consecutive, 2131623979 to
         * 2131623981.
         */
        public static final int chosebar_max = 2131623979;
        public static final int chosebar_min = 2131623980;
        public static final int chosebar_min_max = 2131623981;
        /**
         * dialog_cancel and dialog_confirm are 2131623994 and 2131623995; the ids
         * alertdialog_cancel and alertdialog_confirm are separate values in the view id holder.
         */
        public static final int dialog_cancel = 2131623994;
        public static final int dialog_confirm = 2131623995;
        public static final int html_string = 2131624038;
        public static final int netfail_text = 2131624048;
        public static final int nodata_text = 2131624050;
        public static final int not_map_msg = 2131624051;
        /**
         * The pull_to_refresh_ strings and pulltorefreshview_update form one run of 13 from
         * 2131624061 to 2131624073.
         */
        public static final int pull_to_refresh_footer_pull_label = 2131624061;
        public static final int pull_to_refresh_footer_pull_label_nationwide = 2131624062;
        public static final int pull_to_refresh_footer_pull_label_nearby = 2131624063;
        public static final int pull_to_refresh_footer_refreshing_label = 2131624064;
        public static final int pull_to_refresh_footer_release_label = 2131624065;
        public static final int pull_to_refresh_from_bottom_pull_label = 2131624066;
        public static final int pull_to_refresh_from_bottom_refreshing_label = 2131624067;
        public static final int pull_to_refresh_from_bottom_release_label = 2131624068;
        public static final int pull_to_refresh_pull_label = 2131624069;
        public static final int pull_to_refresh_refreshing_label = 2131624070;
        /**
         * pull_to_refresh_refreshing_label_Used keeps its capital U; a lower-case reference will
         * not compile.
         */
        public static final int pull_to_refresh_refreshing_label_Used = 2131624071;
        public static final int pull_to_refresh_release_label = 2131624072;
        public static final int pulltorefreshview_update = 2131624073;
        /**
         * The result_ strings form a run of ten from 2131624087 to 2131624096.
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
        public static final int socket_failed = 2131624118;
        /**
         * status_bar_notification_info_overflow at 2131624119 is the largest value in the file;
         * adding 15859529 or more to it would wrap past Integer.MAX_VALUE into negative numbers.
         */
        public static final int status_bar_notification_info_overflow = 2131624119;
    }
}
