package com.selvovel.ownerrent.findcar;

/**
 * Holder for int identifiers grouped by kind in nested classes. Every member is static, so nothing
 * here is ever instantiated, and the class is final so it cannot be subclassed.
 */
public final class ResourceIds {

    /**
     * Each initialised field below is a compile-time constant. javac copies the number into every
     * class that reads it, so changing a value here leaves stale copies in classes that were not
     * recompiled. Those same fields can serve as case labels in a switch.
     */
    public static final class ViewIds {
        /**
         * Down the list the names run in ASCII order, where '_' sorts after capitals and before
         * lower-case letters. The numbers strictly increase in the same order, so a value out of
         * sequence stands out against its neighbours.
         */
        public static final int ll_check_detail = 2131296786;
        public static final int ll_config_spot = 2131296787;
        public static final int ll_content = 2131296788;
        public static final int ll_detail_tab = 2131296789;
        public static final int ll_emission = 2131296791;
        public static final int ll_erification_code = 2131296792;
        public static final int ll_extra_num = 2131296793;
        public static final int ll_foot = 2131296794;
        /**
         * The numbers are not contiguous. For example, 2131296795 here is followed by 2131296797
         * two lines down, so a value that falls in a gap matches none of these names.
         */
        public static final int ll_half_advertising = 2131296795;
        /**
         * This field has no initializer, so it is not a constant variable. javac does not inline
         * it, and it cannot appear as a switch case label, unlike the numbered fields around it.
         * The same holds for every bare declaration in this class.
         */
        public static final int ll_hot_recommend;
        public static final int ll_image_layout = 2131296797;
        public static final int ll_item_look = 2131296799;
        public static final int ll_key = 2131296800;
        public static final int ll_map;
        public static final int ll_module_content = 2131296802;
        public static final int ll_module_title = 2131296803;
        public static final int ll_multi_control = 2131296804;
        public static final int ll_normal_screen = 2131296805;
        public static final int ll_ov = 2131296806;
        public static final int ll_params;
        public static final int ll_phone;
        public static final int ll_phone_num = 2131296809;
        public static final int ll_pic = 2131296810;
        public static final int ll_popup_sort = 2131296811;
        public static final int ll_price = 2131296812;
        public static final int ll_purchase_notes;
        public static final int ll_purchase_sequence;
        public static final int ll_same_mode = 2131296815;
        public static final int ll_search = 2131296816;
        public static final int ll_search_recommend = 2131296817;
        public static final int ll_similar_series = 2131296818;
        public static final int ll_sortbar = 2131296819;
        public static final int ll_tab = 2131296820;
        public static final int ll_title = 2131296821;
        public static final int ll_top = 2131296822;
        public static final int llcarpriceanalyse = 2131296823;
        public static final int llpopup = 2131296824;
        public static final int loading = 2131296825;
        public static final int lowestprice = 2131296826;
        public static final int lvAdvanceFilterMenu = 2131296827;
        public static final int lvBody = 2131296828;
        public static final int lvCarModel = 2131296829;
        public static final int lvCategory = 2131296830;
        public static final int lvCityList = 2131296831;
        public static final int lvCommonBrand = 2131296832;
        public static final int lvSameModeAndSameCar = 2131296833;
        public static final int lvSerie = 2131296834;
        public static final int lvSubcity = 2131296835;
        public static final int lvTips = 2131296836;
        public static final int lvVehicleParams = 2131296837;
        public static final int lv_MaintenanceReport = 2131296838;
        public static final int lv_flaws = 2131296839;
        public static final int manualOnly = 2131296840;
        public static final int market_uiswitch = 2131296841;
        public static final int media_actions = 2131296842;
        public static final int message = 2131296843;
        public static final int middle = 2131296844;
        public static final int mini = 2131296845;
        public static final int minute = 2131296846;
        public static final int miter = 2131296847;
        public static final int month = 2131296848;
        public static final int msvAdvance = 2131296849;
        public static final int multi = 2131296850;
        public static final int multiply = 2131296851;
        public static final int mysub_content_headid = 2131296852;
        public static final int name = 2131296853;
        public static final int navigation_header_container = 2131296854;
        public static final int never = 2131296855;
        public static final int none = 2131296856;
        public static final int normal = 2131296857;
        public static final int normal_screen = 2131296858;
        /**
         * The run jumps from 2131296858 to 2131296863, so no name here carries 2131296859 through
         * 2131296862.
         */
        public static final int okButton = 2131296863;
        public static final int one_vehicletypeLLy = 2131296864;
        public static final int otherinfo = 2131296865;
        public static final int packed = 2131296866;
        public static final int parallax = 2131296867;
        public static final int parent = 2131296868;
        public static final int parentPanel = 2131296869;
        public static final int payhalf_rl = 2131296870;
        public static final int pb = 2131296871;
        public static final int picListView = 2131296872;
        public static final int pic_category_tab = 2131296873;
        public static final int pic_desc = 2131296874;
        public static final int pic_listview = 2131296875;
        public static final int pic_title_root = 2131296876;
        public static final int pickers = 2131296877;
        public static final int pin = 2131296878;
        public static final int pop_price_up = 2131296879;
        public static final int pos = 2131296880;
        public static final int price = 2131296881;
        public static final int priceBlank = 2131296882;
        public static final int pricedes = 2131296883;
        public static final int pricelevel1 = 2131296884;
        public static final int pricelevel2 = 2131296885;
        public static final int pricelevel3 = 2131296886;
        public static final int pricelevel4 = 2131296887;
        public static final int pricelevel5 = 2131296888;
        public static final int pricelevel6 = 2131296889;
        public static final int pricelevelrl = 2131296890;
        public static final int pricelinerl = 2131296891;
        public static final int probar = 2131296892;
        public static final int progress_circular = 2131296894;
        public static final int progress_horizontal = 2131296895;
        public static final int ptrDealerListView = 2131296896;
        public static final int ptrListViewMarket = 2131296897;
        public static final int ptrRecyclerView = 2131296898;
        public static final int pullDownFromTop = 2131296899;
        public static final int pullFromEnd = 2131296900;
        public static final int pullFromStart = 2131296901;
        public static final int pullUpFromBottom = 2131296902;
        public static final int pull_to_refresh_image = 2131296903;
        public static final int pull_to_refresh_progress = 2131296904;
        public static final int pull_to_refresh_sub_text = 2131296905;
        public static final int pull_to_refresh_text = 2131296906;
        public static final int pull_to_refresh_updated_at = 2131296907;
        public static final int quit = 2131296909;
        public static final int radio = 2131296910;
        public static final int rbDeler = 2131296911;
        public static final int rbLocal = 2131296912;
        public static final int rbLocal1 = 2131296913;
        /**
         * Java names are case-sensitive, so rb_Gearbox (2131296914) and rb_gearbox further down
         * (2131296922) are two distinct constants with different values. Pick the one whose number
         * is wanted, not the one that reads right.
         */
        public static final int rb_Gearbox = 2131296914;
        public static final int rb_appearance = 2131296915;
        public static final int rb_collection = 2131296916;
        public static final int rb_construction = 2131296917;
        public static final int rb_emission_standard1 = 2131296918;
        public static final int rb_emission_standard2 = 2131296919;
        public static final int rb_emission_standard3 = 2131296920;
        public static final int rb_emission_unlimited = 2131296921;
        /**
         * This is a separate constant from rb_Gearbox above, not an alias of it. The two numbers
         * differ by 8.
         */
        public static final int rb_gearbox = 2131296922;
        public static final int rb_gearbox_standard1 = 2131296923;
        public static final int rb_gearbox_standard2 = 2131296924;
        public static final int rb_gearbox_unlimited = 2131296925;
        public static final int rb_history = 2131296926;
        public static final int rb_hotcar0 = 2131296927;
        public static final int rb_hotcar1 = 2131296928;
        public static final int rb_lacquer_appearance = 2131296929;
        public static final int rb_lacquer_construction = 2131296930;
        public static final int rb_output_volume = 2131296931;
        public static final int rb_trim = 2131296932;
        public static final int recentdonerecordtitle = 2131296933;
        public static final int recycle_ov = 2131296934;
        /**
         * recyclerInner, recyclerView and recylerView (spelled without the second 'c') are three
         * separate fields. Referring to one by the other's spelling compiles against a different
         * field.
         */
        public static final int recyclerInner;
        public static final int recyclerView;
        public static final int recylerView;
        public static final int relLayRoot = 2131296940;
        public static final int relLayTopSearchBar = 2131296941;
        public static final int relLayVehicleDetailStores = 2131296942;
        public static final int relativeAgeLow = 2131296943;
        public static final int relativeDefault = 2131296944;
        public static final int relativeKmLow = 2131296945;
        public static final int relativePriceHight = 2131296946;
        public static final int relativePriceLow = 2131296947;
        public static final int report_note_container = 2131296948;
        public static final int reportpriceisrational = 2131296949;
        public static final int reserveMainLLy = 2131296950;
        public static final int reserveOkBtn = 2131296951;
        public static final int reserve_btTop = 2131296952;
        public static final int reserve_delect_iv = 2131296953;
        public static final int reserve_phone_tv = 2131296954;
        public static final int reserve_time_gv = 2131296955;
        public static final int reserve_time_tv = 2131296956;
        public static final int reserve_vg = 2131296957;
        public static final int reserved_date_four_tv = 2131296958;
        public static final int reserved_date_one_tv = 2131296959;
        public static final int reserved_date_three_tv = 2131296960;
        public static final int reserved_date_two_tv = 2131296961;
        public static final int reserved_day_four_lly = 2131296962;
        public static final int reserved_day_four_tv = 2131296963;
        public static final int reserved_day_one_lly = 2131296964;
        public static final int reserved_day_one_tv = 2131296965;
        public static final int reserved_day_three_lly = 2131296966;
        public static final int reserved_day_three_tv = 2131296967;
        public static final int reserved_day_two_lly = 2131296968;
        public static final int reserved_day_two_tv = 2131296969;
        public static final int resetinfo = 2131296970;
        public static final int resetinfo_lly = 2131296971;
        public static final int restart_preview = 2131296972;
        public static final int retry = 2131296973;
        public static final int rg_filter = 2131296975;
        public static final int rg_home_tab = 2131296976;
        public static final int right = 2131296977;
        public static final int rlBargin = 2131296981;
        public static final int rlCarAssistantDetails = 2131296982;
        public static final int rlCheckMaster = 2131296983;
        public static final int rlComment = 2131296984;
        public static final int rlContent = 2131296985;
        public static final int rlDealerEvalution = 2131296986;
        public static final int rlDescr = 2131296987;
        public static final int rlDialog = 2131296988;
        public static final int rlDianHua = 2131296989;
        public static final int rlInsurance = 2131296991;
        public static final int rlLeft = 2131296992;
        public static final int rlLiaoTian = 2131296993;
        public static final int rlLiaoTianVS = 2131296994;
        public static final int rlMaintenanceDetailed = 2131296995;
        public static final int rlMerchantLogoWithName = 2131296996;
        public static final int rlMid1 = 2131296997;
        public static final int rlMid2 = 2131296998;
        public static final int rlMobile;
        public static final int rlMoreParams = 2131297000;
        public static final int rlNearestDistance = 2131297001;
        public static final int rlPhoneNum = 2131297002;
        public static final int rlProvinceDialog = 2131297003;
        public static final int rlPublishTimeNew = 2131297004;
        public static final int rlPurchaseMore = 2131297005;
        public static final int rlQualitytypeLogo = 2131297006;
        public static final int rlRoot = 2131297007;
        public static final int rlSearchBar = 2131297008;
        public static final int rlSelectBrand;
        public static final int rlTabPass = 2131297011;
        public static final int rlTabRefuse = 2131297012;
        public static final int rlTabSameClass = 2131297013;
        public static final int rlTabSamePrice = 2131297014;
        public static final int rlTextRegion = 2131297015;
        public static final int rlTitle = 2131297016;
        public static final int rlToMap = 2131297017;
        public static final int rlVechileTop = 2131297018;
        public static final int rlVehicleDetailHalfPrice = 2131297019;
        public static final int rlVehicleDetailPrice = 2131297020;
        public static final int rlVehicleDetails = 2131297021;
        public static final int rlVehicleDetailsPics = 2131297022;
        public static final int rlVehicleDetailsPurchase = 2131297023;
        public static final int rlVehicleDetailsTop = 2131297024;
        public static final int rlVerfyCode;
        public static final int rlWish;
        public static final int rlYanzheng;
        /**
         * rl_Maintenance_Detailed (2131297028) and rlMaintenanceDetailed (2131296995) name two
         * different values. They are not underscore and camel-case spellings of one constant.
         */
        public static final int rl_Maintenance_Detailed = 2131297028;
        public static final int rl_add_point = 2131297029;
        public static final int rl_carbody = 2131297030;
        public static final int rl_carcovering = 2131297031;
        public static final int rl_compare = 2131297032;
        public static final int rl_compare_cars = 2131297033;
        public static final int rl_container = 2131297034;
        public static final int rl_detail_tab_car = 2131297035;
        public static final int rl_detectionbody = 2131297036;
        public static final int rl_flawimgview = 2131297038;
        public static final int rl_flawtitle = 2131297039;
        public static final int rl_head = 2131297040;
        public static final int rl_location_content = 2131297041;
        public static final int rl_location_title = 2131297042;
        public static final int rl_mediacontrol_root = 2131297043;
        public static final int rl_newCar_Item = 2131297044;
        /**
         * ll_normal_screen, normal_screen and rl_normal_screen each carry their own number
         * (2131296805, 2131296858 and 2131297045). A shared suffix does not imply a shared value.
         */
        public static final int rl_normal_screen = 2131297045;
        public static final int rl_reservedilaog = 2131297046;
        public static final int rl_root_warrant_report = 2131297047;
        public static final int rl_small_screen = 2131297048;
        public static final int rl_title = 2131297049;
        public static final int rl_title_bg = 2131297050;
        public static final int rl_vehicle_empty = 2131297051;
        public static final int rl_vehicle_source_status = 2131297052;
        public static final int root = 2131297053;
        public static final int rootLine = 2131297054;
        public static final int root_left = 2131297056;
        public static final int root_right = 2131297057;
        public static final int root_view = 2131297058;
        public static final int rootll = 2131297059;
        public static final int rotate = 2131297060;
        public static final int round = 2131297061;
        public static final int rsbJiaGe = 2131297062;
        public static final int rsbLiCheng = 2131297063;
        public static final int rsbPaiLiang = 2131297064;
        public static final int rsbVehicleAge = 2131297065;
        public static final int rv = 2131297066;
        public static final int rvBrand = 2131297067;
        public static final int rvCity = 2131297068;
        public static final int rvSerie = 2131297070;
        public static final int rvTips;
        public static final int rv_detail;
        public static final int rv_param_light;
        public static final int samecitybiggest = 2131297076;
        public static final int samecitylowest = 2131297077;
        public static final int sbListUserCar = 2131297078;
        public static final int scale = 2131297079;
        public static final int screen = 2131297080;
        public static final int scroll = 2131297081;
        public static final int scrollIndicatorDown = 2131297082;
        public static final int scrollIndicatorUp = 2131297083;
        /**
         * scrollView, scroll_view and scrollview differ only in case and underscore, yet they are
         * three fields. scroll_view is 2131297085 and scrollview is 2131297087.
         */
        public static final int scrollView;
        public static final int scroll_view = 2131297085;
        public static final int scrollable = 2131297086;
        public static final int scrollview = 2131297087;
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
        public static final int section01 = 2131297098;
        public static final int section01rl = 2131297099;
        public static final int section02 = 2131297100;
        public static final int section02rl = 2131297101;
        public static final int section03 = 2131297102;
        public static final int section03rl = 2131297103;
        public static final int section1line = 2131297104;
        public static final int section2line = 2131297105;
        public static final int section3line = 2131297106;
        public static final int seekBar_price = 2131297107;
        public static final int select_dialog_listview = 2131297108;
        public static final int seri_brand = 2131297109;
        public static final int seri_brand_icon = 2131297110;
        public static final int seri_brand_name = 2131297111;
        public static final int seri_list = 2131297112;
        public static final int seri_shadow = 2131297113;
        public static final int seriesDevider = 2131297114;
        public static final int shortcut = 2131297117;
        public static final int shoufuBlank = 2131297118;
        public static final int shoufuGrideview = 2131297119;
        public static final int showCustom = 2131297120;
        public static final int showHome = 2131297121;
        public static final int showTitle = 2131297122;
        public static final int showtip = 2131297123;
        public static final int sidebar = 2131297124;
        public static final int similarcarseries = 2131297125;
        public static final int similarcarseriesicon = 2131297126;
        public static final int similarcartype = 2131297127;
        public static final int single = 2131297129;
        public static final int slidingTabLayout = 2131297130;
        public static final int small_screen_dismiss = 2131297131;
        public static final int small_video = 2131297132;
        public static final int snackbar_action = 2131297133;
        public static final int snackbar_text = 2131297134;
        public static final int snap = 2131297135;
        public static final int sort_Blank = 2131297138;
        public static final int sort_list = 2131297139;
        public static final int sortlly = 2131297140;
        public static final int spacer = 2131297141;
        public static final int split_action_bar = 2131297142;
        public static final int spread = 2131297143;
        public static final int spread_inside = 2131297144;
        public static final int square = 2131297145;
        public static final int src_atop = 2131297146;
        public static final int src_in = 2131297147;
        public static final int src_over = 2131297148;
        public static final int start = 2131297149;
        public static final int start_center = 2131297150;
        public static final int stateContainer;
        public static final int status = 2131297152;
        public static final int status_bar_latest_event_content = 2131297153;
        public static final int stroke = 2131297154;
        public static final int submit_area = 2131297155;
        public static final int svData = 2131297157;
        public static final int svIndex = 2131297159;
        public static final int swipe_load_more_footer = 2131297166;
        public static final int swipe_refresh_header = 2131297167;
        public static final int swipe_target = 2131297168;
        public static final int tabLayout;
        public static final int tabMode = 2131297170;
        public static final int tabSameMode = 2131297171;
        public static final int tabText = 2131297172;
        public static final int tab_index;
        public static final int text = 2131297174;
        public static final int text2 = 2131297175;
        public static final int textSpacerNoButtons = 2131297176;
        public static final int time = 2131297177;
        public static final int time01 = 2131297178;
        public static final int time02 = 2131297179;
        public static final int time03 = 2131297180;
        public static final int timePicker = 2131297181;
        public static final int timePickerLayout = 2131297182;
        public static final int time_Header_lly = 2131297183;
        public static final int timeaxisrl = 2131297184;
        public static final int tip_gray = 2131297185;
        public static final int tip_red = 2131297186;
        public static final int tips_img;
        public static final int tips_name;
        public static final int title = 2131297189;
        public static final int title_template = 2131297190;
        public static final int toast_title = 2131297191;
        public static final int top = 2131297193;
        public static final int topPanel = 2131297194;
        public static final int topbar_relative;
        public static final int total = 2131297196;
        public static final int totalitemcount = 2131297197;
        public static final int touch_outside = 2131297198;
        public static final int tv = 2131297199;
        public static final int tv1 = 2131297200;
        public static final int tv2 = 2131297201;
        public static final int tv3 = 2131297202;
        public static final int tv4 = 2131297203;
        public static final int tv5 = 2131297204;
        public static final int tv6 = 2131297205;
        public static final int tv7 = 2131297206;
        public static final int tvAccidentReason = 2131297207;
        public static final int tvAccidentReasonTitle = 2131297208;
        public static final int tvActivateProject = 2131297209;
        public static final int tvAddress;
        public static final int tvAge = 2131297211;
        public static final int tvAge2 = 2131297212;
        public static final int tvAgeLow = 2131297213;
        public static final int tvApply = 2131297214;
        public static final int tvAskPrice = 2131297218;
        public static final int tvBargin = 2131297219;
        public static final int tvBottom1 = 2131297220;
        public static final int tvBottom2 = 2131297221;
        public static final int tvBottom3 = 2131297222;
        public static final int tvBrand;
        /**
         * tvBrandName (2131297224) and tvBrandname (2131297225) differ only in the case of one
         * letter. They are adjacent but distinct constants.
         */
        public static final int tvBrandName = 2131297224;
        public static final int tvBrandname = 2131297225;
        /**
         * tvCancel and tvCancle are two separate fields that differ in spelling. Code written
         * against one does not see the other.
         */
        public static final int tvCancel;
        public static final int tvCancle;
        public static final int tvCarAge = 2131297229;
        public static final int tvCarCheckCount = 2131297230;
        public static final int tvCarCheckStatus = 2131297231;
        public static final int tvCarCity = 2131297232;
        public static final int tvCarConsult = 2131297233;
        public static final int tvCarName;
        public static final int tvCarStatus = 2131297235;
        public static final int tvCarWholeName = 2131297236;
        public static final int tvCarWholeName2 = 2131297237;
        public static final int tvCenter = 2131297238;
        public static final int tvCheckAll = 2131297239;
        public static final int tvCheckDatetime = 2131297240;
        public static final int tvCheckDetailsMaintains = 2131297241;
        public static final int tvCheckResult = 2131297242;
        public static final int tvChoosen = 2131297243;
        public static final int tvCity;
        /**
         * tvCityName (2131297245) and tvCityname (2131297246) are distinct constants, like the
         * tvBrandName pair above.
         */
        public static final int tvCityName = 2131297245;
        public static final int tvCityname = 2131297246;
        public static final int tvColorItem = 2131297247;
        public static final int tvComment = 2131297248;
        public static final int tvCommission = 2131297249;
        public static final int tvCommissionRemark = 2131297250;
        public static final int tvCommit = 2131297251;
        public static final int tvConfigShine = 2131297252;
        public static final int tvContent;
        public static final int tvCount;
        public static final int tvCountBrand = 2131297255;
        public static final int tvCountSeries = 2131297256;
        public static final int tvCountryTypeSelected = 2131297257;
        public static final int tvCountySelected = 2131297258;
        public static final int tvDealTime = 2131297259;
        public static final int tvDealerEvalutionCount = 2131297260;
        public static final int tvDefault = 2131297261;
        public static final int tvDesc = 2131297262;
        public static final int tvDescription = 2131297263;
        public static final int tvDetailsInfo = 2131297264;
        public static final int tvDetectionResult = 2131297265;
        public static final int tvDialog = 2131297266;
        public static final int tvDialogMessage = 2131297267;
        public static final int tvDialogTitle = 2131297268;
        public static final int tvDirectPurchaseLogisticsInfo = 2131297269;
        public static final int tvDirectSearchResult = 2131297270;
        public static final int tvDirectStatusNull = 2131297271;
        public static final int tvDisplacementSelected = 2131297272;
        public static final int tvDownPayment = 2131297273;
        public static final int tvDownPrice = 2131297274;
        public static final int tvEmissionStandard = 2131297275;
        public static final int tvEmptyMsgTextBelow = 2131297277;
        public static final int tvEmptyMsgTextTop = 2131297278;
        public static final int tvFirstPrice = 2131297279;
        public static final int tvFldCountryShow = 2131297280;
        public static final int tvFuelTypeSelected = 2131297282;
        public static final int tvGuidePrice;
        public static final int tvHalfPrice = 2131297284;
        public static final int tvHalfPrice2 = 2131297285;
        public static final int tvHot = 2131297286;
        public static final int tvIndex = 2131297287;
        public static final int tvInspectionDate = 2131297288;
        public static final int tvInsuranceDesc = 2131297289;
        public static final int tvInsureDate = 2131297290;
        public static final int tvIntroduction = 2131297291;
        public static final int tvItemName = 2131297292;
        public static final int tvItemProvince = 2131297293;
        public static final int tvItemSubcity = 2131297294;
        public static final int tvKeyItem = 2131297295;
        public static final int tvKmLow = 2131297296;
        public static final int tvLD = 2131297297;
        public static final int tvLabel = 2131297298;
        public static final int tvLeftContent;
        public static final int tvLeftTitle;
        public static final int tvLeiBie = 2131297301;
        public static final int tvLiChengSelected = 2131297302;
        public static final int tvLiftOringeIndicator = 2131297303;
        public static final int tvLightName = 2131297304;
        public static final int tvLoadingDesc = 2131297305;
        public static final int tvLocationCityName = 2131297306;
        public static final int tvLogisticsFee = 2131297307;
        public static final int tvLogisticsFeeRemark = 2131297308;
        /**
         * All values are positive ints. The largest, 2131297310, leaves 2147483647 - 2131297310 =
         * 16186337 of headroom below Integer.MAX_VALUE, so adding an offset larger than that to
         * any of these wraps to a negative number.
         */
        public static final int tvMasterLocation = 2131297310;
    }
}
