package com.selvovel.ownerrent.findcar;

/**
 * Holder for integer ID constants grouped into nested classes. It is final and has only static
 * members, so it is never instantiated or extended.
 */
public final class ResourceIds {

    /**
     * Every initialized field here is a static final int with a literal value, which makes it a
     * compile-time constant. Java copies such values into each class that reads them when that
     * class is compiled. If a number here changes, every class that uses it must be recompiled, or
     * it keeps the old number.
     */
    public static final class ViewIds {
        /**
         * Entries are in plain character-code order of their names, and the initialized values
         * rise in the same order. When adding a name, insert it where that order puts it, so that
         * reading down the list also reads the numbers upward. Every value shown is distinct. A
         * new value must not repeat one already listed, or the two names stop being told apart by
         * number.
         */
        public static final int tvMasterName = 2131297311;
        public static final int tvMasterRole = 2131297312;
        public static final int tvMerchant = 2131297313;
        public static final int tvMerchant2 = 2131297314;
        public static final int tvMerchantName = 2131297315;
        public static final int tvMessage1 = 2131297316;
        public static final int tvMileage = 2131297317;
        public static final int tvMileage2 = 2131297318;
        public static final int tvModel = 2131297319;
        public static final int tvModelname = 2131297320;
        public static final int tvMonthPay;
        public static final int tvMoreBrand = 2131297322;
        public static final int tvMovableCity = 2131297323;
        public static final int tvName;
        public static final int tvNearestDistance = 2131297325;
        /**
         * The numbers are not always consecutive. tvNearestDistance is 2131297325 and tvNext is
         * 2131297328, so no field in this list holds 2131297326 or 2131297327. A gap here does not
         * mean a free number that can be reused.
         */
        public static final int tvNext = 2131297328;
        public static final int tvNoHistory = 2131297329;
        public static final int tvNoHot = 2131297330;
        public static final int tvNumber = 2131297331;
        public static final int tvOpen = 2131297332;
        public static final int tvPaiLiangSelected = 2131297333;
        public static final int tvParentNum = 2131297334;
        public static final int tvParentTitle = 2131297335;
        public static final int tvPersonalName = 2131297336;
        public static final int tvPhoneConsult = 2131297337;
        public static final int tvPicTypeName = 2131297338;
        public static final int tvPinPai = 2131297339;
        public static final int tvPinYin = 2131297340;
        public static final int tvPrice = 2131297341;
        public static final int tvPrice2 = 2131297342;
        public static final int tvPriceAll = 2131297343;
        public static final int tvPriceFilterItem = 2131297344;
        public static final int tvPriceHight = 2131297345;
        public static final int tvPriceLow = 2131297346;
        public static final int tvPriceSelected = 2131297347;
        public static final int tvPriceText = 2131297348;
        public static final int tvPricedv = 2131297349;
        public static final int tvProTitle;
        public static final int tvProviderInfo = 2131297351;
        public static final int tvPublishTimeNew = 2131297352;
        public static final int tvQuality = 2131297353;
        public static final int tvQualityDesc = 2131297354;
        public static final int tvQualitytypeDesc = 2131297355;
        public static final int tvQuotation = 2131297356;
        public static final int tvQuotationRemark = 2131297357;
        public static final int tvRatingBarStore = 2131297358;
        public static final int tvRecommend;
        public static final int tvRegistDate = 2131297360;
        public static final int tvReserveWatchCar = 2131297363;
        public static final int tvReset = 2131297364;
        public static final int tvRightContent;
        public static final int tvRightTitle;
        public static final int tvRules = 2131297367;
        public static final int tvSearch;
        public static final int tvSearchHistory;
        public static final int tvSeatNumSelected = 2131297370;
        public static final int tvSellerDesc = 2131297372;
        public static final int tvSerieCounter = 2131297373;
        public static final int tvSerieName = 2131297374;
        public static final int tvSeriesDesc = 2131297375;
        public static final int tvSeriesname = 2131297376;
        public static final int tvService = 2131297377;
        public static final int tvServiceConsult = 2131297378;
        public static final int tvServiceIntroduction = 2131297379;
        public static final int tvServiceName = 2131297380;
        public static final int tvServiceNote = 2131297381;
        public static final int tvShouCang = 2131297382;
        public static final int tvShoufu;
        public static final int tvSort = 2131297385;
        public static final int tvSortName = 2131297386;
        public static final int tvSourceTag = 2131297387;
        public static final int tvStartPay;
        public static final int tvStepTitle;
        public static final int tvTabPass = 2131297390;
        public static final int tvTabRefuse = 2131297391;
        public static final int tvTabSameClass = 2131297392;
        public static final int tvTabSamePrice = 2131297393;
        public static final int tvTestDate = 2131297394;
        public static final int tvTestNum = 2131297395;
        public static final int tvTestReportItemName = 2131297396;
        public static final int tvTesterLevel = 2131297397;
        public static final int tvTesterName = 2131297398;
        public static final int tvText = 2131297399;
        public static final int tvText1 = 2131297400;
        public static final int tvText2 = 2131297401;
        public static final int tvTips;
        public static final int tvTipsNumber;
        public static final int tvTitle;
        public static final int tvToMap;
        public static final int tvToggle;
        public static final int tvTop1 = 2131297407;
        public static final int tvTop2 = 2131297408;
        public static final int tvTop3 = 2131297409;
        public static final int tvTotal = 2131297410;
        public static final int tvTotalNum = 2131297411;
        public static final int tvTransferFee = 2131297412;
        public static final int tvTransparentRank = 2131297413;
        public static final int tvUxinMoreDetail = 2131297418;
        public static final int tvVehicleAgeSelected = 2131297419;
        public static final int tvVehicleCount = 2131297420;
        public static final int tvVehicleDetailCityName = 2131297421;
        public static final int tvVehicleDetailsAddress = 2131297422;
        public static final int tvVehicleDetailsCarName = 2131297423;
        public static final int tvVehicleDetailsCartype = 2131297424;
        public static final int tvVehicleDetailsDealerName = 2131297425;
        public static final int tvVehicleDetailsDealerType = 2131297426;
        public static final int tvVehicleDetailsDisplacement = 2131297427;
        public static final int tvVehicleDetailsMaintainRecord = 2131297428;
        public static final int tvVehicleDetailsMileage = 2131297429;
        public static final int tvVehicleDetailsOnSale = 2131297430;
        public static final int tvVehicleDetailsPrice = 2131297431;
        public static final int tvVehicleDetailsPriceNew = 2131297432;
        public static final int tvVehicleDetailsPublishDate = 2131297433;
        public static final int tvVehicleDetailsPurchase = 2131297434;
        public static final int tvVehicleDetailsRegistDate = 2131297435;
        public static final int tvVehicleDetailsTop = 2131297436;
        public static final int tvVehicleDetailsTransferCount = 2131297437;
        public static final int tvVehicleGallery = 2131297438;
        public static final int tvVehicleLocation = 2131297439;
        public static final int tvWatchCarLocation = 2131297441;
        public static final int tvWish;
        public static final int tvWishNum;
        public static final int tvXiaJia = 2131297444;
        public static final int tvXiaJia2 = 2131297445;
        public static final int tvXiaJiaVehicleDetail = 2131297446;
        public static final int tvXunDiJia = 2131297447;
        public static final int tvYanSe = 2131297448;
        public static final int tvYanzheng;
        public static final int tvYanzhengma;
        public static final int tvYiShou = 2131297451;
        public static final int tvYiShou2 = 2131297452;
        public static final int tvYiShouVehicleDetail = 2131297453;
        public static final int tvYixiajia = 2131297454;
        public static final int tvYuegong;
        public static final int tvYuyueMsg;
        /**
         * Names with an underscore after "tv" follow all the "tvA" to "tvZ" names. In
         * character-code order, upper-case letters come before '_'. So tvYuyueMsg sorts ahead of
         * tv_CarName, and tv_CarName ahead of tv_address.
         */
        public static final int tv_CarName = 2131297457;
        public static final int tv_CarPrice = 2131297458;
        public static final int tv_CarWholeName = 2131297459;
        public static final int tv_MaintenanceSource = 2131297460;
        public static final int tv_SearchEmpt;
        public static final int tv_address;
        public static final int tv_article_title = 2131297464;
        public static final int tv_askprice = 2131297465;
        public static final int tv_car_checkauto = 2131297466;
        public static final int tv_car_name;
        public static final int tv_car_price = 2131297468;
        public static final int tv_car_real_pic = 2131297469;
        public static final int tv_car_real_pic_num = 2131297470;
        public static final int tv_carconstruction = 2131297471;
        public static final int tv_carcoveringparts = 2131297472;
        public static final int tv_carname_str = 2131297473;
        public static final int tv_cname;
        public static final int tv_commit = 2131297475;
        public static final int tv_compare = 2131297476;
        public static final int tv_compare_car_name_left = 2131297477;
        public static final int tv_compare_car_name_right = 2131297478;
        public static final int tv_content;
        public static final int tv_countdown = 2131297480;
        public static final int tv_credit_car_purchase;
        public static final int tv_cvalue;
        public static final int tv_dealer_name;
        public static final int tv_desc = 2131297484;
        public static final int tv_desc_serie = 2131297485;
        public static final int tv_detail = 2131297486;
        public static final int tv_detail_tab_item = 2131297487;
        public static final int tv_distance;
        public static final int tv_down_payment;
        public static final int tv_emissions_standards = 2131297491;
        public static final int tv_empty;
        public static final int tv_err_count = 2131297493;
        public static final int tv_filter = 2131297494;
        public static final int tv_flaw_item_type = 2131297495;
        public static final int tv_foot = 2131297496;
        public static final int tv_gearbox = 2131297497;
        public static final int tv_get_erification_code = 2131297498;
        public static final int tv_go_detail;
        public static final int tv_help_seek_car = 2131297501;
        public static final int tv_hint = 2131297502;
        public static final int tv_include_1;
        public static final int tv_include_2;
        public static final int tv_item = 2131297505;
        public static final int tv_label = 2131297506;
        public static final int tv_leftcolon = 2131297507;
        public static final int tv_maintenance_hit = 2131297508;
        public static final int tv_maintenance_left_title = 2131297509;
        public static final int tv_maintenance_title = 2131297510;
        public static final int tv_messageinfo_str = 2131297511;
        public static final int tv_model_name;
        public static final int tv_model_price;
        public static final int tv_module_title = 2131297515;
        public static final int tv_month_num;
        public static final int tv_monthly_payment;
        public static final int tv_more_model;
        public static final int tv_no_seek_car_str = 2131297519;
        public static final int tv_nocar = 2131297520;
        public static final int tv_note_content;
        public static final int tv_note_name;
        public static final int tv_notify = 2131297523;
        public static final int tv_output_volume = 2131297527;
        public static final int tv_param;
        public static final int tv_phone = 2131297529;
        public static final int tv_pic_layer;
        public static final int tv_portion_abnormal = 2131297531;
        public static final int tv_price;
        public static final int tv_quality_item_content = 2131297533;
        public static final int tv_query_time = 2131297534;
        public static final int tv_recommend_model_name;
        public static final int tv_recommend_str = 2131297536;
        public static final int tv_recommend_value = 2131297537;
        public static final int tv_report_title = 2131297538;
        public static final int tv_rightcolon = 2131297539;
        public static final int tv_search = 2131297540;
        public static final int tv_search_value = 2131297541;
        public static final int tv_tel = 2131297544;
        public static final int tv_test_item_content = 2131297545;
        public static final int tv_tigongstr = 2131297546;
        public static final int tv_title;
        public static final int tv_unsupport_c2b = 2131297549;
        public static final int tv_user_nums = 2131297550;
        public static final int tv_vip = 2131297551;
        public static final int tv_warrant_title = 2131297552;
        public static final int tv_zhigou_info = 2131297553;
        /**
         * Names that continue "tv" with a lower-case letter sort after the underscore group,
         * because '_' comes before every lower-case letter. That is why tvcarvehicle (2131297554)
         * follows tv_zhigou_info (2131297553).
         */
        public static final int tvcarvehicle = 2131297554;
        public static final int tvcity = 2131297555;
        public static final int tvmonthlyprice = 2131297556;
        public static final int tvtag = 2131297557;
        public static final int type1rl = 2131297558;
        public static final int type2rl = 2131297559;
        public static final int uiLocalCarSwitch = 2131297560;
        public static final int up = 2131297575;
        public static final int useLogo = 2131297576;
        public static final int v1 = 2131297577;
        public static final int vCheck = 2131297578;
        public static final int vInsuranceTopLine = 2131297579;
        public static final int vLeftPlaceholder = 2131297580;
        /**
         * Java names are case-sensitive, and '_' counts as a character, so near-identical names
         * are separate constants with separate values. vShadow is 2131297581, v_shadow is
         * 2131297588, and vgShadow is 2131297619. Code that switches from one spelling to another
         * gets a different number.
         */
        public static final int vShadow = 2131297581;
        public static final int vVertBottom;
        public static final int vVertTop;
        public static final int v_detail_tab_item_line = 2131297584;
        public static final int v_detail_tab_line = 2131297585;
        public static final int v_line = 2131297586;
        public static final int v_list_line = 2131297587;
        public static final int v_shadow = 2131297588;
        public static final int v_title_top = 2131297589;
        public static final int vehicletye_bottom_lly = 2131297590;
        public static final int vertical = 2131297591;
        public static final int vgAdvanceFilterMenu = 2131297592;
        public static final int vgBackground = 2131297593;
        public static final int vgChangeShowTypeLayout = 2131297594;
        public static final int vgContainer;
        public static final int vgContainerMenu = 2131297596;
        public static final int vgContent = 2131297597;
        public static final int vgCounty = 2131297598;
        public static final int vgFuelType = 2131297599;
        public static final int vgHistory;
        public static final int vgHotAndHistory;
        public static final int vgHotSearch;
        public static final int vgIsMortgage = 2131297603;
        public static final int vgItemLayout = 2131297604;
        public static final int vgItemTitle = 2131297605;
        public static final int vgJiaGe = 2131297606;
        public static final int vgLeiBie = 2131297607;
        public static final int vgLocalCar = 2131297608;
        public static final int vgNormallTextPanel = 2131297609;
        public static final int vgNormallTextPanel2 = 2131297610;
        public static final int vgPinPai = 2131297611;
        public static final int vgReportLayout = 2131297612;
        public static final int vgReseverSuccess;
        public static final int vgRoot = 2131297614;
        public static final int vgSearch = 2131297615;
        public static final int vgSearchRoot;
        public static final int vgSeatNum = 2131297617;
        public static final int vgSerie = 2131297618;
        public static final int vgShadow = 2131297619;
        public static final int vgVehicleAge = 2131297620;
        public static final int vgYanSe = 2131297621;
        public static final int vgcity = 2131297622;
        public static final int videoll = 2131297623;
        public static final int videoplay = 2131297624;
        public static final int videoviewll = 2131297625;
        public static final int view1 = 2131297626;
        public static final int viewCenter = 2131297627;
        public static final int viewCenter1 = 2131297628;
        public static final int viewCenter2 = 2131297629;
        public static final int viewLine;
        public static final int viewLine2 = 2131297631;
        public static final int viewLineDivider = 2131297632;
        public static final int viewLinePass = 2131297633;
        public static final int viewLineRefuse = 2131297634;
        /**
         * viewPager (2131297635) and viewpager (2131297646) differ only in one letter's case. They
         * are two constants, not aliases, so a lookup using one will not match an item registered
         * under the other.
         */
        public static final int viewPager = 2131297635;
        public static final int viewSub;
        public static final int view_fill = 2131297638;
        /**
         * view_line (2131297639) is separate from viewLine2 (2131297631) and viewLineDivider
         * (2131297632). The underscore form sorts after every "viewL" name, so it lands further
         * down the list with a higher number.
         */
        public static final int view_line = 2131297639;
        public static final int view_offset_helper = 2131297640;
        public static final int view_wish_line;
        public static final int viewflawline = 2131297644;
        public static final int viewlinee = 2131297645;
        public static final int viewpager = 2131297646;
        public static final int viewpagerflawimg = 2131297647;
        public static final int vllVS2BottomLine = 2131297648;
        public static final int vpImg;
        public static final int vpVehicleDetailsTop = 2131297651;
        /**
         * vsSearchResultEmpty is 2131297653, two above vpVehicleDetailsTop (2131297651). The
         * number in between is not held by either of these names.
         */
        public static final int vsSearchResultEmpty = 2131297653;
        public static final int vs_undercarriage;
        public static final int warrant_item1 = 2131297656;
        public static final int warrant_item2 = 2131297657;
        public static final int warrant_item3 = 2131297658;
        public static final int warrant_item4 = 2131297659;
        public static final int webview = 2131297661;
        public static final int wishmsg2 = 2131297664;
        public static final int wishnocarmsg;
        public static final int withText = 2131297666;
        /**
         * wrap (2131297667) and wrap_content (2131297668) are adjacent but distinct entries. A
         * shorter name sorts before any longer name that starts with it, so wrap comes first and
         * takes the smaller number.
         */
        public static final int wrap = 2131297667;
        public static final int wrap_content = 2131297668;
        public static final int xin_seek_bar = 2131297669;
        public static final int yc = 2131297670;
        public static final int year = 2131297671;
        public static final int yichenggou = 2131297672;
        public static final int zw = 2131297673;
    }
}
