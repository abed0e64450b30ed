package com.selvovel.ownerrent.findcar;

/**
 * 找车资源ID
 *
 */
public final class ResourceIds {

    /**
     * View IDs for the find-car screens. Each value must equal the id the inflated layout gives
     * the view. If it differs, findViewById returns null, and code that dereferences that result
     * fails. Several names differ only in spelling, case or underscores and still hold distinct
     * IDs, so the exact name chosen decides which view is found.
     */
    public static final class ViewIds {
        public static final int appbar;
        public static final int btnBack;
        public static final int btnGujia;
        public static final int btnSubmit;
        /**
         * btn_back is a separate ID from btnBack: 2131296356 against 2131296350. A view tagged
         * with one is not found by looking up the other.
         */
        public static final int btn_back;
        public static final int btn_counselling;
        public static final int btn_order;
        public static final int btn_param_all;
        public static final int btn_subscribe;
        public static final int btn_wish;
        public static final int container;
        public static final int containerInner;
        public static final int etMobile;
        public static final int etNumber;
        public static final int etSearch;
        /**
         * etVerfyCode and etYanzheng are separate IDs. So are rlVerfyCode and rlYanzheng, and
         * tvYanzheng and tvYanzhengma; each must match its own layout entry.
         */
        public static final int etVerfyCode;
        public static final int etYanzheng;
        public static final int ff_container;
        public static final int ff_purchase_notes;
        public static final int findcarBanner;
        public static final int findcarBaseLine;
        public static final int findcarIcon;
        public static final int findcarLabel;
        public static final int findcarLine;
        public static final int findcarList;
        public static final int findcarRefresh;
        public static final int findcarResult;
        public static final int findcarSortlayout;
        public static final int findcarTips1;
        public static final int findcarTips2;
        public static final int findcarTitle;
        public static final int findcarYuegong;
        public static final int findcarshoufu;
        public static final int findcarzhidaojia;
        public static final int flowLayoutSearchHistory;
        public static final int flowLayoutSearchHot;
        public static final int img_car_icon;
        public static final int img_dearler_type;
        public static final int img_detail;
        public static final int img_empty;
        public static final int img_param;
        public static final int img_right;
        public static final int img_share;
        public static final int ivBrandLogo;
        public static final int ivCarIcon;
        public static final int ivDelete;
        public static final int ivFireIcon;
        public static final int ivIcon;
        public static final int ivReseverSuc;
        public static final int ivSearchClear;
        public static final int ivToMap;
        /**
         * Within each class the values rise in the character-code order of the names. An
         * underscore (0x5F) sorts after capital letters and before lower case. That is why
         * iv_SearchEmpt comes after ivToMap, tv_SearchEmpt after tvYuyueMsg, and tab_index after
         * tabLayout.
         */
        public static final int iv_SearchEmpt;
        public static final int llNoNet;
        public static final int llSearchEmpty;
        public static final int ll_advances;
        public static final int ll_buttom;
        public static final int ll_car_model_content;
        public static final int ll_hot_recommend;
        public static final int ll_map;
        public static final int ll_params;
        public static final int ll_phone;
        public static final int ll_purchase_notes;
        public static final int ll_purchase_sequence;
        public static final int recyclerInner;
        public static final int recyclerView;
        /**
         * recylerView, recyclerView and recyclerInner are three distinct consecutive IDs. Swapping
         * the spellings looks up a different view.
         */
        public static final int recylerView;
        public static final int rlMobile;
        public static final int rlSelectBrand;
        public static final int rlVerfyCode;
        public static final int rlWish;
        public static final int rlYanzheng;
        public static final int rvTips;
        public static final int rv_detail;
        public static final int rv_param_light;
        public static final int scrollView;
        public static final int stateContainer;
        public static final int tabLayout;
        public static final int tab_index;
        public static final int tips_img;
        public static final int tips_name;
        public static final int topbar_relative;
        public static final int tvAddress;
        public static final int tvBrand;
        public static final int tvCancel;
        /**
         * tvCancle and tvCancel are distinct IDs one apart, 2131297228 and 2131297227. Each
         * matches only the layout entry spelled the same way.
         */
        public static final int tvCancle;
        public static final int tvCarName;
        public static final int tvCity;
        public static final int tvContent;
        public static final int tvCount;
        public static final int tvGuidePrice;
        public static final int tvLeftContent;
        public static final int tvLeftTitle;
        public static final int tvMonthPay;
        public static final int tvName;
        public static final int tvProTitle;
        public static final int tvRecommend;
        public static final int tvRightContent;
        public static final int tvRightTitle;
        public static final int tvSearch;
        public static final int tvSearchHistory;
        public static final int tvShoufu;
        public static final int tvStartPay;
        public static final int tvStepTitle;
        public static final int tvTips;
        public static final int tvTipsNumber;
        public static final int tvTitle;
        public static final int tvToMap;
        public static final int tvToggle;
        public static final int tvWish;
        public static final int tvWishNum;
        public static final int tvYanzheng;
        public static final int tvYanzhengma;
        public static final int tvYuegong;
        public static final int tvYuyueMsg;
        /**
         * tv_SearchEmpt and iv_SearchEmpt share a stem but are separate IDs: 2131297461 against
         * 2131296657.
         */
        public static final int tv_SearchEmpt;
        public static final int tv_address;
        public static final int tv_car_name;
        public static final int tv_cname;
        /**
         * tv_content and tvContent are distinct IDs. The same holds for tv_title and tvTitle, and
         * for tv_address and tvAddress.
         */
        public static final int tv_content;
        public static final int tv_credit_car_purchase;
        public static final int tv_cvalue;
        public static final int tv_dealer_name;
        public static final int tv_distance;
        public static final int tv_down_payment;
        public static final int tv_empty;
        public static final int tv_go_detail;
        public static final int tv_include_1;
        public static final int tv_include_2;
        public static final int tv_model_name;
        public static final int tv_model_price;
        public static final int tv_month_num;
        public static final int tv_monthly_payment;
        public static final int tv_more_model;
        public static final int tv_note_content;
        public static final int tv_note_name;
        public static final int tv_param;
        public static final int tv_pic_layer;
        public static final int tv_price;
        public static final int tv_recommend_model_name;
        public static final int tv_title;
        public static final int vVertBottom;
        public static final int vVertTop;
        public static final int vgContainer;
        public static final int vgHistory;
        public static final int vgHotAndHistory;
        public static final int vgHotSearch;
        public static final int vgReseverSuccess;
        public static final int vgSearchRoot;
        public static final int viewLine;
        public static final int viewSub;
        public static final int view_wish_line;
        public static final int vpImg;
        public static final int vs_undercarriage;

        static {
            // These assignments run once, when ViewIds is first initialised, and each blank final
            // declared above must be assigned exactly once here or the class will not compile.
            // Because the values are set in a static block rather than in the declarations, the
            // fields are not compile-time constants. Other classes therefore read them at run time
            // instead of copying the number in. As a result they cannot be used as case labels in
            // a switch or as annotation values.
            appbar = 2131296313;
            btnBack = 2131296350;
            btnGujia = 2131296353;
            btnSubmit = 2131296354;
            btn_back = 2131296356;
            btn_counselling = 2131296357;
            btn_order = 2131296360;
            btn_param_all = 2131296361;
            btn_subscribe = 2131296364;
            btn_wish = 2131296365;
            container = 2131296398;
            containerInner = 2131296399;
            etMobile = 2131296447;
            etNumber = 2131296448;
            etSearch = 2131296449;
            etVerfyCode = 2131296451;
            etYanzheng = 2131296452;
            ff_container = 2131296466;
            ff_purchase_notes = 2131296467;
            // The findcar entries run as one block of nearly consecutive values, from 2131296471
            // to 2131296486. Their capitalised names (findcarYuegong) sort ahead of the lower-case
            // ones (findcarshoufu, findcarzhidaojia).
            findcarBanner = 2131296471;
            findcarBaseLine = 2131296472;
            findcarIcon = 2131296474;
            findcarLabel = 2131296475;
            findcarLine = 2131296476;
            findcarList = 2131296477;
            findcarRefresh = 2131296478;
            findcarResult = 2131296479;
            findcarSortlayout = 2131296480;
            findcarTips1 = 2131296481;
            findcarTips2 = 2131296482;
            findcarTitle = 2131296483;
            findcarYuegong = 2131296484;
            findcarshoufu = 2131296485;
            findcarzhidaojia = 2131296486;
            flowLayoutSearchHistory = 2131296499;
            flowLayoutSearchHot = 2131296500;
            img_car_icon = 2131296552;
            img_dearler_type = 2131296554;
            img_detail = 2131296555;
            img_empty = 2131296556;
            img_param = 2131296557;
            img_right = 2131296558;
            img_share = 2131296559;
            ivBrandLogo = 2131296571;
            ivCarIcon = 2131296574;
            ivDelete = 2131296580;
            ivFireIcon = 2131296586;
            ivIcon = 2131296591;
            ivReseverSuc = 2131296621;
            ivSearchClear = 2131296626;
            ivToMap = 2131296635;
            iv_SearchEmpt = 2131296657;
            llNoNet = 2131296750;
            llSearchEmpty = 2131296759;
            ll_advances = 2131296781;
            ll_buttom = 2131296782;
            ll_car_model_content = 2131296785;
            ll_hot_recommend = 2131296796;
            ll_map = 2131296801;
            ll_params = 2131296807;
            ll_phone = 2131296808;
            ll_purchase_notes = 2131296813;
            ll_purchase_sequence = 2131296814;
            recyclerInner = 2131296936;
            recyclerView = 2131296937;
            recylerView = 2131296938;
            rlMobile = 2131296999;
            rlSelectBrand = 2131297009;
            rlVerfyCode = 2131297025;
            rlWish = 2131297026;
            rlYanzheng = 2131297027;
            rvTips = 2131297071;
            rv_detail = 2131297073;
            rv_param_light = 2131297075;
            scrollView = 2131297084;
            stateContainer = 2131297151;
            tabLayout = 2131297169;
            tab_index = 2131297173;
            tips_img = 2131297187;
            tips_name = 2131297188;
            topbar_relative = 2131297195;
            tvAddress = 2131297210;
            tvBrand = 2131297223;
            tvCancel = 2131297227;
            tvCancle = 2131297228;
            tvCarName = 2131297234;
            tvCity = 2131297244;
            tvContent = 2131297253;
            tvCount = 2131297254;
            tvGuidePrice = 2131297283;
            tvLeftContent = 2131297299;
            tvLeftTitle = 2131297300;
            tvMonthPay = 2131297321;
            tvName = 2131297324;
            tvProTitle = 2131297350;
            tvRecommend = 2131297359;
            tvRightContent = 2131297365;
            tvRightTitle = 2131297366;
            tvSearch = 2131297368;
            tvSearchHistory = 2131297369;
            tvShoufu = 2131297383;
            tvStartPay = 2131297388;
            tvStepTitle = 2131297389;
            tvTips = 2131297402;
            tvTipsNumber = 2131297403;
            tvTitle = 2131297404;
            tvToMap = 2131297405;
            tvToggle = 2131297406;
            tvWish = 2131297442;
            tvWishNum = 2131297443;
            tvYanzheng = 2131297449;
            tvYanzhengma = 2131297450;
            tvYuegong = 2131297455;
            tvYuyueMsg = 2131297456;
            tv_SearchEmpt = 2131297461;
            tv_address = 2131297462;
            tv_car_name = 2131297467;
            tv_cname = 2131297474;
            tv_content = 2131297479;
            tv_credit_car_purchase = 2131297481;
            tv_cvalue = 2131297482;
            tv_dealer_name = 2131297483;
            tv_distance = 2131297488;
            tv_down_payment = 2131297489;
            tv_empty = 2131297492;
            tv_go_detail = 2131297499;
            tv_include_1 = 2131297503;
            tv_include_2 = 2131297504;
            tv_model_name = 2131297513;
            tv_model_price = 2131297514;
            tv_month_num = 2131297516;
            tv_monthly_payment = 2131297517;
            tv_more_model = 2131297518;
            tv_note_content = 2131297521;
            tv_note_name = 2131297522;
            tv_param = 2131297528;
            tv_pic_layer = 2131297530;
            tv_price = 2131297532;
            tv_recommend_model_name = 2131297535;
            tv_title = 2131297547;
            // vVertBottom and vVertTop sort before vgContainer because 'V' precedes 'g' in
            // character code. Their values are lower, 2131297582 and 2131297583.
            vVertBottom = 2131297582;
            vVertTop = 2131297583;
            vgContainer = 2131297595;
            vgHistory = 2131297600;
            vgHotAndHistory = 2131297601;
            vgHotSearch = 2131297602;
            vgReseverSuccess = 2131297613;
            vgSearchRoot = 2131297616;
            viewLine = 2131297630;
            viewSub = 2131297636;
            view_wish_line = 2131297643;
            vpImg = 2131297650;
            vs_undercarriage = 2131297655;
            wishnocarmsg = 2131297665;
        }
    }

    /**
     * Drawable IDs. Unlike ViewIds, every field here is initialised with a literal, so each one is
     * a compile-time constant that javac copies into every class that reads it. After a value here
     * changes, those classes must be recompiled or they keep the old number. The values skip
     * numbers in places: bg_color_filter_yellow is 2131230850 and the next, bg_d, is 2131230853.
     * So no ID may be worked out from a neighbour by adding an offset.
     */
    public static final class Drawable2 {
        /**
         * Android resource IDs have the form 0xPPTTEEEE: a package byte, a type byte, then a
         * 16-bit entry index. This first value, 2131230720, is 0x7F080000, entry 0. In ViewIds,
         * appbar's 2131296313 is 0x7F090039, entry 57, so the two classes differ in the type byte.
         * The package byte 0x7F stays below the sign bit, so every ID here is a positive int.
         */
        public static final int a5c972strok = 2131230720;
        /**
         * The abc_ entries share one numbering run with the app's own drawables. They are looked
         * up the same way as any other field in this class.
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
        public static final int action_index_bj = 2131230796;
        public static final int action_index_bj_circle = 2131230797;
        public static final int action_index_deg_bj = 2131230798;
        public static final int add = 2131230799;
        public static final int add_compare = 2131230800;
        public static final int add_compare_click = 2131230801;
        public static final int add_white = 2131230802;
        public static final int ads_count_down_bg = 2131230803;
        public static final int ads_image_hint_bg = 2131230804;
        public static final int ads_label_bg_a = 2131230805;
        public static final int ads_label_bg_b = 2131230806;
        public static final int ads_label_bg_c = 2131230807;
        public static final int advance_indexdot = 2131230808;
        public static final int arrow_grey_right = 2131230809;
        public static final int banjiche_mg_tag = 2131230810;
        public static final int bg_added_evalution = 2131230811;
        public static final int bg_ask_service = 2131230812;
        public static final int bg_bantou_black_circle = 2131230813;
        public static final int bg_bantou_white_circle = 2131230814;
        public static final int bg_blackborder_redbg = 2131230815;
        public static final int bg_bottom_pop_last_item = 2131230816;
        public static final int bg_bottom_pop_top_item = 2131230817;
        public static final int bg_bottom_subcity_last_item = 2131230818;
        public static final int bg_bottom_subcity_top_item = 2131230819;
        public static final int bg_brand_check = 2131230820;
        public static final int bg_btn_left_press = 2131230821;
        public static final int bg_btn_left_selector = 2131230822;
        public static final int bg_btn_right_press = 2131230823;
        public static final int bg_btn_right_selector = 2131230824;
        public static final int bg_button_addvs = 2131230825;
        public static final int bg_button_addvs_orange = 2131230826;
        public static final int bg_call_consult_button = 2131230827;
        public static final int bg_call_consult_number = 2131230828;
        public static final int bg_category_gridview_item_checked = 2131230829;
        public static final int bg_category_gridview_item_default = 2131230830;
        public static final int bg_category_radiobutton_checked = 2131230831;
        public static final int bg_category_radiobutton_default = 2131230832;
        public static final int bg_category_radiobutton_selector = 2131230833;
        public static final int bg_cb_list_style_selector = 2131230834;
        public static final int bg_circle_xiajia = 2131230835;
        public static final int bg_city_hot_text = 2131230836;
        public static final int bg_color_filter_black = 2131230837;
        public static final int bg_color_filter_blue = 2131230838;
        public static final int bg_color_filter_brown = 2131230839;
        public static final int bg_color_filter_champagne = 2131230840;
        public static final int bg_color_filter_darkgray = 2131230841;
        public static final int bg_color_filter_duocai = 2131230842;
        public static final int bg_color_filter_green = 2131230843;
        public static final int bg_color_filter_lightgray = 2131230844;
        public static final int bg_color_filter_orange = 2131230845;
        public static final int bg_color_filter_pink = 2131230846;
        public static final int bg_color_filter_purple = 2131230847;
        public static final int bg_color_filter_red = 2131230848;
        public static final int bg_color_filter_white = 2131230849;
        public static final int bg_color_filter_yellow = 2131230850;
        public static final int bg_d = 2131230853;
        public static final int bg_detail_car_construction = 2131230854;
        public static final int bg_detail_car_construction_checked = 2131230855;
        public static final int bg_detail_car_construction_default = 2131230856;
        public static final int bg_detail_car_covering = 2131230857;
        public static final int bg_detail_car_covering_checked = 2131230858;
        public static final int bg_detail_car_covering_default = 2131230859;
        public static final int bg_detail_car_covering_sum = 2131230860;
        public static final int bg_detail_maintenance_flawimgbottom = 2131230861;
        public static final int bg_detail_resever_gradient = 2131230862;
        public static final int bg_edit_cursor = 2131230863;
        public static final int bg_empty_msg_button = 2131230864;
        public static final int bg_et_home_fragment_search = 2131230865;
        public static final int bg_feedback_submit_content = 2131230866;
        public static final int bg_free_phone = 2131230867;
        public static final int bg_half_desc_dialog = 2131230869;
        public static final int bg_hotsearch_gridview_selector = 2131230871;
        public static final int bg_image_default_big = 2131230872;
        public static final int bg_image_default_small = 2131230873;
        public static final int bg_item_gridview_selector = 2131230874;
        public static final int bg_item_gridview_selector_highlight = 2131230875;
        public static final int bg_item_listview_selector = 2131230876;
        public static final int bg_layout_serie = 2131230877;
        public static final int bg_mystu_tag_item = 2131230878;
        public static final int bg_price_seek_normal = 2131230879;
        public static final int bg_price_seek_progress = 2131230880;
        public static final int bg_red_dot_middle = 2131230881;
        public static final int bg_reserve_dialog_gv_tag_item = 2131230882;
        public static final int bg_reserve_dialog_gv_tag_select_item = 2131230883;
        public static final int bg_resever_gradient = 2131230884;
        public static final int bg_search_et = 2131230885;
        public static final int bg_search_hot_item = 2131230886;
        public static final int bg_search_hot_item_highlight = 2131230887;
        public static final int bg_search_hot_item_pressed = 2131230888;
        public static final int bg_search_hot_item_pressed_highlight = 2131230889;
        public static final int bg_shadow = 2131230890;
        public static final int bg_shadow_shop4s = 2131230891;
        public static final int bg_shadow_shop4s_top = 2131230892;
        public static final int bg_shape_price_analysis = 2131230893;
        public static final int bg_shop = 2131230894;
        public static final int bg_shouye_pull_down = 2131230895;
        public static final int bg_sidebar = 2131230896;
        public static final int bg_sidebar_choosen_text = 2131230897;
        public static final int bg_sort_newcar_checked = 2131230898;
        public static final int bg_sort_newcar_radio_selector = 2131230899;
        public static final int bg_sort_radio_rent_selector = 2131230900;
        public static final int bg_sort_rent_checked;
        public static final int bg_tomap_item = 2131230902;
        public static final int bg_txt_renzheng = 2131230903;
        public static final int bg_uxin_warrant_service = 2131230905;
        public static final int bg_vd_bottom_bt1 = 2131230906;
        public static final int bg_vd_bottom_bt1_pressed = 2131230907;
        public static final int bg_vd_bottom_bt2 = 2131230908;
        public static final int bg_vd_bottom_bt2_pressed = 2131230909;
        public static final int bg_vd_bottom_bt3 = 2131230910;
        public static final int bg_vd_bottom_bt3_pressed = 2131230911;
    }
}
