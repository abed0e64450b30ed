/*
 * Holds named int constants, grouped into four nested holder classes for colors, dimensions, views
 * and layouts, so other code can refer to each value by a readable name instead of a bare literal.
 * Each field is a static final int set from a literal, which makes it a compile-time constant.
 * Java copies such a value into every class that reads it, so a changed number here takes effect
 * elsewhere only after those classes are recompiled. Nothing here runs or keeps state, and the
 * nested classes share no data and need no call order.
 */
package com.selvovel.activitys;

/**
 * Serves only as a namespace. Every member is a static nested class, so callers write
 * ActivityResourceIds.ColorIds.topbar_bkg and never need an instance. Final stops a subclass from
 * adding members under the same qualifier.
 */
public final class ActivityResourceIds {


    /**
     * Color constants, grouped by the screen prefix in their names. The same short name can appear
     * in another holder with a different value, so always qualify it: ColorIds.model_item_name is
     * 2131100050 while DimenIds.model_item_name is 2131165836. Mixing them up still compiles,
     * because both are plain int.
     */
    public static final class ColorIds {
        /**
         * Per-screen background entries. Declarations here can be reordered freely, because each
         * initializer is a literal and none refers to another field.
         */
        public static final int activity_series_bkg = 2131099680;
        public static final int activity_model_bkg = 2131099679;
        public static final int activity_city_bkg = 2131099678;
        public static final int activity_brand_bkg = 2131099677;
        public static final int activity_advance_bkg = 2131099676;


        /**
         * Entries for the model list: its index strip, the index rows with their background and
         * text color, item names, dividers and counts.
         */
        public static final int model_index_textcolor = 2131100045;
        public static final int model_item_index_textcolor = 2131100049;
        public static final int model_item_index_bkg = 2131100048;
        public static final int model_item_name = 2131100050;
        public static final int model_item_divider = 2131100047;
        public static final int model_item_count = 2131100046;

        /**
         * Entries shared by the choose items and by the sort bar with its popup list. The select
         * and default pair for list text lets a caller pick one of two values by state.
         */
        public static final int item_choseimg_color = 2131100025;
        public static final int item_sortbar_list_color_select = 2131100027;
        public static final int item_sortbar_list_color_default = 2131100026;
        public static final int item_sortbar_textcolor = 2131100028;
        public static final int sortbar_list_item_textcolor = 2131100122;
        public static final int sortbar_popu_item_bgd = 2131100124;
        public static final int sortbar_popu_bgd = 2131100123;

        /**
         * Paired check and default values for the vertical choose widget's text, right side,
         * stroke and background. A caller switching state must swap each pair together, for
         * example vertical_chose_check_stk with vertical_chose_default_stk, or one part keeps the
         * old look.
         */
        public static final int vertical_chose_title_color = 2131100206;
        public static final int vertical_chose_textcolor_default = 2131100205;
        public static final int vertical_chose_textcolor_check = 2131100204;
        public static final int vertical_chose_right_default = 2131100203;
        public static final int vertical_chose_right_check = 2131100202;
        public static final int vertical_chose_check_stk = 2131100199;
        public static final int vertical_chose_check_bgd = 2131100198;
        public static final int vertical_chose_default_stk = 2131100201;
        public static final int vertical_chose_default_bgd = 2131100200;

        /**
         * Brand list colors. Unlike the model and city groups, brand_item_select and
         * brand_item_selectname add a selected variant beside the plain name and count entries.
         */
        public static final int brand_index_textcolor = 2131099733;
        public static final int brand_item_selectname = 2131099740;
        public static final int brand_item_name = 2131099738;
        public static final int brand_item_count = 2131099734;
        public static final int brand_item_select = 2131099739;
        public static final int brand_item_index_bkg = 2131099736;
        public static final int brand_item_index_textcolor = 2131099737;
        public static final int brand_item_divider = 2131099735;

        /**
         * City entries hold only name and index colors, with no count or divider entry, so code
         * copied from the brand or series pattern must not expect those names here.
         */
        public static final int city_item_name = 2131099769;
        public static final int city_item_index_textcolor = 2131099768;
        public static final int city_item_index_bkg = 2131099767;
        public static final int city_index_textcolor = 2131099766;


        /**
         * Series list colors, plus series_header_txt for a header row that the other list groups
         * have no entry for.
         */
        public static final int series_item_name = 2131100116;
        public static final int series_item_count = 2131100112;
        public static final int series_item_select = 2131100117;
        public static final int series_item_index_textcolor = 2131100115;
        public static final int series_item_index_bkg = 2131100114;
        public static final int series_item_divider = 2131100113;
        public static final int series_header_txt = 2131100111;


        /**
         * Range bar text, with check and default values for its selected and unselected parts.
         */
        public static final int rangebar_text = 2131100080;
        public static final int rangebar_default = 2131100079;
        public static final int rangebar_check = 2131100078;


        /**
         * Top bar background, title and divider.
         */
        public static final int topbar_bkg = 2131100137;
        public static final int topbar_title = 2131100139;
        public static final int topbar_divider = 2131100138;


        /**
         * Advanced filter entries for the title unit, reset button, item divider, index states,
         * data and count areas and the bar's check and default states. Because they are constants,
         * any of them can serve as a case label in a switch over an int.
         */
        public static final int advance_titleunit = 2131099702;
        public static final int advance_resettext = 2131099701;
        public static final int advance_resetbkg = 2131099700;
        public static final int advance_itemdivider = 2131099699;
        public static final int advance_indexselectcolor = 2131099698;
        public static final int advance_indexselectbkg = 2131099697;
        public static final int advance_indexdotcolor = 2131099696;
        public static final int advance_indexcolor = 2131099695;
        public static final int advance_indexcheckcolor = 2131099694;
        public static final int advance_indexbkg = 2131099693;
        public static final int advance_databkg = 2131099692;
        public static final int advance_counttext = 2131099691;
        public static final int advance_countbkg = 2131099690;
        public static final int advance_bardefault = 2131099689;
        public static final int advance_barcheck = 2131099688;
    }

    /**
     * Dimension constants, grouped by the same prefixes as ColorIds. Many names overlap with color
     * entries, such as model_item_divider, series_item_count and advance_counttext. Since both
     * sides are int, the compiler cannot catch a color constant passed where a dimension is meant.
     */
    public static final class DimenIds {


        /**
         * Model list sizes: item text inset and name, heights of items and index rows, index
         * padding and text size, index strip size, and the side bar width and right margin.
         */
        public static final int model_item_txtleft = 2131165837;
        public static final int model_item_name = 2131165836;
        public static final int model_item_index_height = 2131165833;
        public static final int model_item_height = 2131165832;
        public static final int model_item_divider = 2131165831;
        public static final int model_item_index_padd = 2131165834;
        public static final int model_item_index_textsize = 2131165835;
        public static final int model_index_width = 2131165830;
        public static final int model_index_height = 2131165829;
        public static final int model_sidebar_width = 2131165839;
        public static final int model_sidebar_marginr = 2131165838;


        /**
         * City list sizes. Besides the index and side bar entries, they include grid padding,
         * matching the item_city_grid layout in LayoutIds.
         */
        public static final int city_item_grid_padd = 2131165446;
        public static final int city_item_index_textsize = 2131165449;
        public static final int city_item_index_padd = 2131165448;
        public static final int city_item_index_height = 2131165447;
        public static final int city_item_name = 2131165450;
        public static final int city_sidebar_width = 2131165452;
        public static final int city_sidebar_marginr = 2131165451;
        public static final int city_index_width = 2131165445;
        public static final int city_index_height = 2131165444;


        /**
         * Brand list sizes. Beyond the model set, they add an image inset and size, a selected
         * entry, and a left margin for the divider.
         */
        public static final int brand_index_height = 2131165372;
        public static final int brand_index_width = 2131165373;

        public static final int brand_item_index_height = 2131165380;

        public static final int brand_item_index_padd = 2131165381;
        public static final int brand_item_index_textsize = 2131165382;
        public static final int brand_item_imgleft = 2131165378;
        public static final int brand_item_imgsize = 2131165379;
        public static final int brand_item_name = 2131165383;
        public static final int brand_item_select = 2131165384;
        public static final int brand_item_txtleft = 2131165385;
        public static final int brand_item_divider_marginl = 2131165376;
        public static final int brand_item_divider = 2131165375;
        public static final int brand_item_height = 2131165377;
        public static final int brand_item_count = 2131165374;
        public static final int brand_sidebar_marginr = 2131165386;
        public static final int brand_sidebar_width = 2131165387;


        /**
         * Series header row sizes: height, image size and left inset, text inset and text size,
         * plus the list's left margin.
         */
        public static final int series_header_imgleft = 2131166009;
        public static final int series_margin_left = 2131166024;
        public static final int series_header_txtleft = 2131166012;
        public static final int series_header_txt = 2131166011;
        public static final int series_header_imgsize = 2131166010;
        public static final int series_header_height = 2131166008;


        /**
         * Series row sizes, mirroring the brand row entries one for one, with series_padd_bottom
         * added for the list's bottom padding.
         */
        public static final int series_item_name = 2131166022;
        public static final int series_item_txtleft = 2131166023;
        public static final int series_item_index_textsize = 2131166021;
        public static final int series_item_index_padd = 2131166020;

        public static final int series_item_index_height = 2131166019;
        public static final int series_item_imgsize = 2131166018;
        public static final int series_item_imgleft = 2131166017;
        public static final int series_item_height = 2131166016;
        public static final int series_item_divider = 2131166014;
        public static final int series_item_divider_marginl = 2131166015;
        public static final int series_item_count = 2131166013;
        public static final int series_padd_bottom = 2131166025;


        /**
         * Range bar text size and padding, and the height of its line.
         */
        public static final int rangebar_textpadd = 2131165958;
        public static final int rangebar_text = 2131165957;
        public static final int rangebar_lineheight = 2131165956;

        /**
         * Top bar height, title text size, and the width of its back area.
         */
        public static final int topbar_title_textsize = 2131166089;
        public static final int topbar_height = 2131166087;
        public static final int topbar_back_width = 2131166086;


        /**
         * Advanced filter sizes for the title parts, reset text, item insets and divider, the
         * index row and dot, count text and the height of the bottom area.
         */
        public static final int advance_titlerightsize = 2131165302;
        public static final int advance_titlesize = 2131165303;
        public static final int advance_titleunitsize = 2131165304;
        public static final int advance_resettext = 2131165301;
        public static final int advance_itemright = 2131165300;
        public static final int advance_itemleft = 2131165299;
        public static final int advance_itemdivider = 2131165298;
        public static final int advance_itembottom = 2131165297;
        public static final int advance_indexsize = 2131165296;
        public static final int advance_indexheight = 2131165295;
        public static final int advance_indexdotsize = 2131165294;
        public static final int advance_counttext = 2131165293;
        public static final int advance_bottom_height = 2131165292;


        /**
         * Vertical choose widget sizes: the title and its drawable padding, stroke, corner radius,
         * outer padding, and item and bottom padding.
         */
        public static final int vertical_chose_title_drawablepadd = 2131166125;
        public static final int vertical_chose_title = 2131166124;
        public static final int vertical_chose_stroke = 2131166123;
        public static final int vertical_chose_size_title = 2131166122;
        public static final int vertical_chose_padd = 2131166121;
        public static final int vertical_chose_item_padd = 2131166120;
        public static final int vertical_chose_corners = 2131166119;
        public static final int vertical_chose_bottom_padd = 2131166118;


        /**
         * Sizes without a screen prefix, shared by choose items, multi-choose image items, sort
         * bar text and list, the picture picker check mark, a list divider, and item drag and
         * swipe limits. A change here reaches every caller that uses these shared names.
         */
        public static final int item_choseimg_height = 2131165729;
        public static final int item_muti_choseimg_height = 2131165759;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165765;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165766;
        public static final int item_touch_helper_swipe_escape_velocity = 2131165767;
        public static final int recyclerview_divider = 2131165963;
        public static final int item_choseimg_left = 2131165730;
        public static final int item_choseimg_padding = 2131165731;
        public static final int item_choseimg_texttop = 2131165733;
        public static final int item_chosetext_padding_rl = 2131165734;
        public static final int item_chosetext_padding_tb = 2131165735;
        public static final int item_sortbar_textsize = 2131165762;
        public static final int item_sortbar_drawablepadd = 2131165760;
        public static final int item_sortbartext_padding_rl = 2131165763;
        public static final int item_sortbartext_padding_tb = 2131165764;
        public static final int item_sortbar_list_textsize = 2131165761;
        public static final int picpicker_item_checkmargin = 2131165896;
        public static final int picpicker_item_checksize = 2131165897;
        public static final int item_choseimg_textsize = 2131165732;
        public static final int item_chosetext_textsize = 2131165736;
    }

    /**
     * View id constants. Nothing in this holder ties an id to a layout, so a generic name like
     * tvTitle, tvIndex or sidebar may be used with several LayoutIds entries. Check every layout
     * that uses one before renaming it.
     */
    public static final class ViewIds {

        /**
         * Index and data containers, title, sort name, pinyin and model name text, commit and
         * reset controls, and item containers.
         */
        public static final int svIndex = 2131297159;
        public static final int svData = 2131297157;
        public static final int tvTitle = 2131297404;
        public static final int topbar_relative = 2131297195;
        public static final int tvSortName = 2131297386;
        public static final int tvPinYin = 2131297340;
        public static final int tvModelname = 2131297320;
        public static final int vgItemLayout = 2131297604;
        public static final int tvCommit = 2131297251;
        public static final int tvReset = 2131297364;
        public static final int rvBrand = 2131297067;
        public static final int llRoot = 2131296757;
        public static final int flPopu = 2131296493;
        public static final int ivIndex = 2131296593;
        public static final int llIndex = 2131296743;
        public static final int tvIndex = 2131297287;
        public static final int tvDialog = 2131297266;
        public static final int sidebar = 2131297124;
        public static final int vgContainerMenu = 2131297596;
        public static final int imgBtBack = 2131296543;
        public static final int imgBtInvisible = 2131296544;
        /**
         * Brand row icon, name and count, followed by the matching series and city entries. The
         * Icom spelling is part of the names and must be used as written.
         */
        public static final int ivBrandIcom = 2131296570;
        public static final int tvBrandname = 2131297225;
        public static final int tvCountBrand = 2131297255;
        public static final int ivSeriesIcom = 2131296630;
        public static final int vgSerie = 2131297618;
        public static final int tvSeriesname = 2131297376;
        public static final int tvCountSeries = 2131297256;
        public static final int rvSerie = 2131297070;
        public static final int llSeriesHeader = 2131296760;
        public static final int rvCity = 2131297068;
        public static final int tvCityname = 2131297246;
        public static final int tvLiftOringeIndicator = 2131297303;

        /**
         * Divider line, check view, item drag elevation slot and main container.
         */
        public static final int view_line = 2131297639;
        public static final int vCheck = 2131297578;
        public static final int item_touch_helper_previous_elevation = 2131296563;
        public static final int llMain = 2131296746;

        /**
         * The short names are separate constants, not aliases of the longer ones. For example, tv
         * is 2131297199 while tvTitle is 2131297404, so one cannot replace the other.
         */
        public static final int checktext = 2131296387;
        public static final int cm = 2131296393;
        public static final int iv = 2131296564;
        public static final int tv = 2131297199;
        public static final int llShadow = 2131296762;
        public static final int rv = 2131297066;
        public static final int llData = 2131296734;

    }


    /**
     * Layout constants for item rows, the picture picker, title and filter screens, helper
     * layouts, popups and included bars.
     */
    public static final class LayoutIds {
        /**
         * Choose and sort bar item layouts, with text, top-image and left-image single variants
         * and separate multi-choose text and image variants.
         */
        public static final int item_sortbar = 2131427657;
        public static final int item_muti_chosetext = 2131427629;
        public static final int item_muti_choseimg = 2131427628;
        public static final int item_chosetext = 2131427569;
        public static final int item_chosetopimg = 2131427570;
        public static final int item_choseleftimg = 2131427568;

        /**
         * Picture picker item, helper and base screen layouts.
         */
        public static final int item_picpicker = 2131427635;
        public static final int helper_picpicker = 2131427462;
        public static final int activity_basepicpicker = 2131427360;

        public static final int activity_title = 2131427385;

        /**
         * Index and name row layouts for the brand and model lists. The city, series and advanced
         * index rows are declared further down.
         */
        public static final int item_brand_index = 2131427546;
        public static final int item_model_index = 2131427626;
        public static final int item_model_name = 2131427627;

        /**
         * Background and list item layouts for the sort bar popup.
         */
        public static final int popu_sortbar_bkg = 2131427702;
        public static final int popu_sortbar_list_item = 2131427703;

        /**
         * One helper layout per filter screen (model, city, brand and advanced), plus the shared
         * top title bar include.
         */
        public static final int helper_model = 2131427461;
        public static final int helper_city = 2131427460;
        public static final int helper_brand = 2131427459;
        public static final int helper_advancefilter = 2131427458;
        public static final int include_top_title_bar = 2131427530;
        public static final int item_advance_index = 2131427545;

        public static final int item_city_index = 2131427575;
        public static final int item_brand_name = 2131427547;

        public static final int item_city_name = 2131427576;

        public static final int include_series_title = 2131427525;
        public static final int item_series_name = 2131427655;
        public static final int item_series_index = 2131427653;
        public static final int item_city_grid = 2131427572;
        /**
         * Base filter screen layout. Like every entry here it depends on no other field, so
         * entries can be regrouped without changing any value a caller sees.
         */
        public static final int activity_basefilter = 2131427359;

    }
}
