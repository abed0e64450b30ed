/*
 * Holds the server hosts for either the production or a test environment, and derives every
 * endpoint from them as a UrlBean made by joining a host with a path. A single shared instance
 * comes from getInstance. Its constructor either reads the stored test flag and passes it to
 * setTestEnvironment, or writes the production hosts directly. Both routes assign the host strings
 * first and then call initUrls. initUrls may point most hosts at one server named by a system
 * property, passes five hosts to an optional host receiver, and rebuilds every endpoint object.
 * Calling setTestEnvironment later stores the flag in preferences and rebuilds everything, so the
 * getters then return the new values.
 */
package com.selvovel.ownerrent.u2market.core;

import android.content.Context;

import com.selvovel.modules.bean.UrlBean;
import com.selvovel.u2market.filter2.SettingsPrefs;
import com.selvovel.u2market.state.AppGlobals;

/**
 * URL 配置，按正式/测试环境设置各主机并生成接口地址
 */
public class UrlConfig {
    /**
     * Set alongside the hosts in the constructor's production branch and in both branches of
     * setTestEnvironment. It is a complete address rather than a host, and initUrls never reads
     * it.
     */
    private String agreementUrl;

    /**
     * Returns the object assigned near the end of initUrls. Both constructor paths end by calling
     * initUrls, so this is non-null once construction finishes. After setTestEnvironment runs, it
     * returns a new object rather than the one handed out earlier.
     */
    public UrlBean getClientLogAddUrl() {
        return clientLogAddUrl;
    }

    /**
     * Base host for most endpoints in initUrls. The constructor's production path always uses the
     * https form. setTestEnvironment(false) uses http instead when the stored https preference is
     * off.
     */
    private String apiHost;
    /**
     * Only carSearchUrl is built on this host. It is also passed to the host receiver, and in
     * every production setting shown it stays https.
     */
    private String appsHost;
    /**
     * A full tracking address ending in '?', so query parameters can be appended. Like
     * collectGifUrl, it is set per environment but is never rebuilt by initUrls and never replaced
     * by the system-property override.
     */
    private String postApiGifUrl;
    /**
     * Used as the complete address of compareH5Url, with no path added. It is also passed to the
     * host receiver. The system-property override does not replace it.
     */
    private String compareH5Host;
    /**
     * Every UrlBean field is assigned only inside initUrls, so each one is null until the first
     * initUrls call. Each is replaced by a new object whenever initUrls runs again.
     */
    private UrlBean newCarCountryUrl;
    /**
     * Lazily filled by getInstance. The constructor itself is public, so other code can still
     * create separate, unshared instances.
     */
    private static UrlConfig instance;
    private String postCacheCollectUrl;
    private UrlBean newCarClassLevelUrl;
    /**
     * Like postApiGifUrl and postCacheCollectUrl, this string changes only when an environment is
     * chosen and is read through getCollectGifUrl. The test values point at a different host than
     * the production values.
     */
    private String collectGifUrl;
    private UrlBean searchViewCountUrl;
    private UrlBean cityPropertyUrl;
    private UrlBean oldCarCompareListUrl;
    private UrlBean searchViewUrl;
    private UrlBean bubbleCarDetailUrl;
    private UrlBean freeCallSubmitUrl;
    private UrlBean reportCarUrl;
    private UrlBean dealerDetailViewUrl;
    private UrlBean reportDealerUrl;
    private UrlBean wishOrderCaptchaUrl;
    private UrlBean captchaCodeUrl;
    private UrlBean feedbackAddUrl;
    private UrlBean entrustDeductionAgreementUrl;
    /**
     * Public, like several other UrlBean fields, so callers read it directly. Its value is
     * whatever object the latest initUrls run assigned.
     */
    public UrlBean customerTelUrl;
    private UrlBean carTotalUrl;
    private UrlBean cityViewUrl;
    private UrlBean cityViewAllUrl;
    private UrlBean brandViewUrl;
    private UrlBean serieViewUrl;
    private UrlBean hotBrandUrl;
    private UrlBean searchTipUrl;
    public UrlBean guideWordUrl;
    private UrlBean favCarUrl;
    private UrlBean favDealerUrl;
    private UrlBean reserveUrl;
    private UrlBean sendCodeUrl;
    private UrlBean bestChoiceCarUrl;
    private UrlBean hotRecommendUrl;
    private UrlBean b2cEnquiryCaptchaUrl;
    private UrlBean b2cEnquiryTimesUrl;
    private UrlBean b2cEnquirySaveUrl;
    private UrlBean loginUrl;
    private UrlBean loginInfoUrl;
    private UrlBean logoutUrl;
    private UrlBean favCarListUrl;
    private UrlBean favDealerListUrl;
    private UrlBean reserveListUrl;
    private UrlBean policyUrl;
    private UrlBean latestCarConfigUrl;
    private UrlBean wbghStatusUrl;
    public UrlBean downPriceInformUrl;
    public UrlBean carStatusChooseUrl;
    private UrlBean evaluateDetailUrl;
    private UrlBean evaluateGroupUrl;
    private UrlBean newCarTel400Url;
    private UrlBean vipInfoUrl;
    private UrlBean activationListUrl;
    private UrlBean configUrl;
    private UrlBean addSubCarUrl;
    private UrlBean sameCarUrl;
    private UrlBean sameCarSourceUrl;
    private UrlBean carPriceDataUrl;
    private UrlBean carNewSeriesDetailUrl;
    private UrlBean carNewDetailUrl;
    private UrlBean teleLogUrl;
    private UrlBean outCallUrl;
    private UrlBean addCommentUrl;
    private UrlBean commentListUrl;
    private UrlBean activationCommonUrl;
    private UrlBean commentInfoUrl;
    private UrlBean imInfoUrl;
    private UrlBean newCarBrandListUrl;
    private UrlBean newCarSeriesListUrl;
    private UrlBean newCarModeListUrl;
    private UrlBean newCarColorListUrl;
    private UrlBean newCarColorListNewUrl;
    private UrlBean newCarEnquirySubmitUrl;
    private UrlBean dealerViewUrl;
    private UrlBean newCarCityViewUrl;
    private UrlBean searchSelectUrl;
    private UrlBean newCarModeDetailUrl;
    private UrlBean newCarPicListUrl;
    private UrlBean newCarPicCarInfoUrl;
    private UrlBean newCarCategoryPicUrl;
    private UrlBean dealerCarListUrl;
    private UrlBean replacementCardListUrl;
    private UrlBean replacementUsernameUrl;
    private UrlBean replacementSmsCodeUrl;
    private UrlBean replacementBankUpdateUrl;
    private UrlBean newCarPicHeaderUrl;
    private UrlBean seriePhotoRecogniseUrl;
    private UrlBean newCarDealerSortUrl;
    private UrlBean newCarDealerSortNewUrl;
    private UrlBean alipayAppPayUrl;
    private UrlBean wxAppPayUrl;
    private UrlBean createPayUrl;
    private UrlBean maintenanceWxPayUrl;
    /**
     * Base for createPayUrl only. Unlike payHost, it is not replaced by the system-property
     * override.
     */
    private String payGatewayHost;
    private UrlBean sendCodeAltUrl;
    private UrlBean listAdUrl;
    private UrlBean discoverViewUrl;
    private UrlBean articleViewUrl;
    private UrlBean upgradeUserUrl;
    private UrlBean rentOrHalfUrl;
    private UrlBean uploadAvatarUrl;
    private UrlBean tokenDelUrl;
    private UrlBean sendCheckCodeUrl;
    private UrlBean infoIdsDetailUrl;
    private UrlBean hotSearchUrl;
    private UrlBean hotKeywordSearchUrl;
    private UrlBean createTopOrderUrl;
    private UrlBean queryPayByPaysnUrl;
    private UrlBean userSettingSmsCodeUrl;
    private UrlBean newCarHotBrandUrl;
    public UrlBean listBannerUrl;
    private UrlBean checkHotBrandsUrl;
    private UrlBean checkBrandViewUrl;
    private UrlBean checkSeriesViewUrl;
    private UrlBean checkFreeMessageUrl;
    private UrlBean checkPriceUrl;
    private UrlBean checkListUrl;
    private UrlBean checkSubmitUrl;
    private UrlBean checkPayUrl;
    private UrlBean checkResultUrl;
    private UrlBean topProductUrl;
    private UrlBean topPriceUrl;
    private UrlBean couponUrl;
    private UrlBean topPayStatusUrl;
    private UrlBean cancelOrderUrl;
    private UrlBean personUpnoUrl;
    private UrlBean serieBrandSeriesNameUrl;
    private UrlBean questionTabListUrl;
    private UrlBean crmTeleUrl;
    private UrlBean searchRecommendUrl;
    private UrlBean personalCarIndexUrl;
    private UrlBean subAddUrl;
    private UrlBean subStatusUrl;
    private UrlBean subListUrl;
    private UrlBean searchDealerTipUrl;
    private UrlBean evaluateSameModeUrl;
    private UrlBean evaluateSaleCarUrl;
    private UrlBean weizhangQueryUrl;
    private UrlBean weizhangCityUrl;
    private UrlBean weizhangCityAllUrl;
    public UrlBean guessYourLikeUrl;
    private UrlBean weizhangCarNoUrl;
    private UrlBean infoCollectionUrl;
    private UrlBean qaFocusUrl;
    private UrlBean chaseAskUrl;
    private UrlBean shareInfoCollectionUrl;
    private UrlBean shareQaFocusUrl;
    private UrlBean subListSearchUrl;
    private UrlBean c2bTelUrl;
    private UrlBean c2bCarCashSubmitUrl;
    private UrlBean c2bCarCashResultUrl;
    private UrlBean c2bAgreePriceUrl;
    private UrlBean c2bSaleCarStatusUrl;
    private UrlBean hotQaSearchUrl;
    private UrlBean personalCashDataUrl;
    private UrlBean personalCashAddUrl;
    private UrlBean personalCashAgreePriceUrl;
    private UrlBean personalCashAppraisalResultUrl;
    private UrlBean personalCashReviewUrl;
    private UrlBean personalCashUpdateUrl;
    private UrlBean webankCreditAuthUrl;
    private UrlBean webankInfoAuthUrl;
    private UrlBean topAdUrl;
    private UrlBean replacementRecordListUrl;
    private UrlBean personalEaccountContractUrl;
    private UrlBean userWebankInfoUrl;
    private UrlBean homeTopUrl;
    private UrlBean carDetailNewViewUrl;
    private UrlBean webankSendCodeUrl;
    private UrlBean bookStudioIndexUrl;
    public UrlBean carInsuranceUrl;
    private UrlBean suggestPriceUrl;
    public UrlBean questionPromptUrl;
    private UrlBean qaPlanUrl;
    private UrlBean iwsUrl;
    private UrlBean trackGifUrl;
    private UrlBean halfPriceMemberInfoUrl;
    private UrlBean halfPriceUrl;
    private UrlBean carIntroUrl;
    private UrlBean qaUrl;
    private UrlBean chengnuoUrl;
    private UrlBean mobileMaintenanceServiceUrl;
    private UrlBean compareNewConfigUrl;
    private UrlBean dealer4sUpgradeUrl;
    private UrlBean halfActiveGuideUrl;
    private UrlBean activateUrl;
    private UrlBean halfOrderUrl;
    private UrlBean bfbAppPayParamsUrl;
    private UrlBean createRefundRecordUrl;
    private UrlBean personalAddUrl;
    private UrlBean personalEditUrl;
    private UrlBean personalEditSaveUrl;
    private UrlBean manCarsUrl;
    private UrlBean personalRefundUrl;
    private UrlBean customConfigsUrl;
    private UrlBean noVinExistUrl;
    private UrlBean signContractUrl;
    private UrlBean signContractConfirmUrl;
    private UrlBean hirePurchaseAgreementUrl;
    private UrlBean signContractConfirmPreUrl;
    private UrlBean bibleViewUrl;
    private UrlBean bibleQaListsUrl;
    private UrlBean bibleInfoListsUrl;
    private UrlBean bibleQaSearchListUrl;
    private UrlBean bibleQaByCategoryUrl;
    private UrlBean askCategoryUrl;
    private UrlBean personalQaListsUrl;
    private UrlBean answerVoteHateUrl;
    private UrlBean answerIsBestUrl;
    private UrlBean myQuestionResultUrl;
    private UrlBean categoryListsUrl;
    private UrlBean wapQaResultUrl;
    private UrlBean terminalInfoUrl;
    private UrlBean askUrl;
    private UrlBean wapQaListsUrl;
    /**
     * Base for the page-style endpoints in initUrls, such as carIntroUrl, configUrl and the qa
     * pages. It is also passed to the host receiver and returned by getMobileHost.
     */
    private String mobileHost;
    private UrlBean newCarEnquiryListsUrl;
    private UrlBean carSearchUrl;
    private UrlBean halfFqUrl;
    private UrlBean myNewDebtUrl;
    private UrlBean contractListUrl;
    public UrlBean deviceLogUrl;
    public UrlBean departureFeeUrl;
    private UrlBean userCreditWbUrl;
    private UrlBean newCarSeriesListApiUrl;
    private UrlBean userCreditReportWbUrl;
    private UrlBean userCreditWebankUrl;
    private UrlBean iouInfoUrl;
    private UrlBean newCarSeriesDetailApiUrl;
    private UrlBean userFinancialPlanUrl;
    private UrlBean imRegisterUserUrl;
    public UrlBean newCarEnterUrl;
    public UrlBean brandRecommendUrl;
    private UrlBean loanContractUrl;
    private UrlBean buttonUrl;
    private UrlBean entryPrizeUrl;
    private UrlBean smsCodeUrl;
    private UrlBean userCenterCaptchaUrl;
    public UrlBean tabbarIconUrl;
    public UrlBean similarSeriesUrl;
    private UrlBean customerC2bSubmitUrl;
    public UrlBean insuranceDescUrl;
    private UrlBean checkStepOneSmsCodeUrl;
    private UrlBean changeMobileUrl;
    private UrlBean personalUserCarsUrl;
    private UrlBean qaSearchTipsUrl;
    private UrlBean userHalfTypeUrl;
    private UrlBean spBankcardUrl;
    private UrlBean creditAuthUrl;
    private UrlBean halfCarDebtUrl;
    private UrlBean signatureUrl;
    private UrlBean electronicSignatureContractUrl;
    private UrlBean allElectronicContractUrl;
    public UrlBean myCarUrl;
    public UrlBean oneMessageUrl;
    public UrlBean userMessageUrl;
    public UrlBean updateUserMessageUrl;
    public UrlBean deleteUserMessageUrl;
    private UrlBean carDetailIconContentUrl;
    private UrlBean buycarTopAdsUrl;
    private UrlBean newCarSearchUrl;
    private UrlBean customerMaintenanceServiceUrl;
    private UrlBean clientLogAddUrl;
    private UrlBean compareH5Url;
    private UrlBean topBannerUrl;
    private UrlBean directRentSubmitUrl;
    private UrlBean directRentAccreditUrl;
    private UrlBean appointmentListUrl;
    private UrlBean zhizuOrderListUrl;
    private UrlBean customerC2bCarUrl;
    private UrlBean customerC2bMaterialUrl;
    private UrlBean appointmentCreateUrl;

    private String wapHost;

    /**
     * Base for the three weizhang car/city endpoints. It is left untouched by the system-property
     * override, so those endpoints keep their environment host even when every other host is
     * redirected.
     */
    private String padHost;

    /**
     * Base for the pay_online and maintenance payment endpoints. The override in initUrls replaces
     * it, but it does not replace payGatewayHost.
     */
    private String payHost;


    /**
     * Only the first call constructs, so that call's isTest decides how the instance is set up.
     * Later calls ignore both arguments and return the same object; switching environments
     * afterwards goes through setTestEnvironment on this instance.
     */
    public static UrlConfig getInstance(Context context, boolean isTest) {
        if (instance == null) {
            instance = new UrlConfig(context, isTest);
        }
        return instance;
    }

    /**
     * Base for the credit, contract, bank-card and half-price endpoints in initUrls.
     */
    private String financeApiHost;
    /**
     * Only terminalInfoUrl is built on this host. In the branch test environment the value carries
     * an explicit port.
     */
    private String financeWapHost;

    /**
     * initUrls builds no UrlBean from this host; it is read through getCommonApiHost. The
     * system-property override still replaces it.
     */
    private String commonApiHost;


    /**
     * Base for directRentSubmitUrl and directRentAccreditUrl.
     */
    private String directRentHost;


    /**
     * With isTest true, the stored test flag decides the environment. Its preference reads use
     * AppGlobals.context, so that context must be ready before the first getInstance call. With
     * isTest false, the production hosts below are written unconditionally, with no preference
     * check and always https for apiHost.
     */
    public UrlConfig(Context ctx, boolean isTest) {
        if (isTest) {
            setTestEnvironment(SettingsPrefs.isTestEnvironment(AppGlobals.context));
        } else {
            apiHost = "https://api.usedcar.example";
            appsHost = "https://apis.usedcar.example";
            compareH5Host = "http://h5.usedcar.example/compare";
            padHost = "http://padapi.dealerpad.example";
            mobileHost = "https://m.usedcar.example";
            payHost = "https://api.usedcar.example";
            wapHost = "https://m.usedcar.example";
            financeApiHost = "https://api.carfinance.example";
            financeWapHost = "http://m.carfinance.example";
            collectGifUrl = "https://ab.usedcar.example/collect.gif?";
            postApiGifUrl = "http://ab.usedcar.example/post_api.gif?";
            postCacheCollectUrl = "http://ab.usedcar.example/post_cache_collect.gif";
            payGatewayHost = "https://pay.carfinance.example";
            agreementUrl = "https://h5.usedcar.example/app/agreement";
            directRentHost = "https://api.carfinance.example";
            commonApiHost = "https://commonapi.usedcar.example/app";
            // Must come after every host assignment above, because each UrlBean captures the host
            // string at the moment it is built.
            initUrls();
        }
    }

    /**
     * Reads whichever host fields are current and rebuilds all endpoint objects from them, so any
     * host change must be followed by a call here. Each UrlBean is created with 0 as its last
     * argument. The first argument is true or false per endpoint.
     */
    private void initUrls() {
        // One system property points every host at a single server (used by tests).
        String server = System.getProperty("app.server");
        if (server != null) {
            // Chained assignment gives all nine named hosts the same string. padHost,
            // compareH5Host, payGatewayHost, the gif strings and the literal track host in
            // trackGifUrl are left as they are.
            apiHost = appsHost = mobileHost = wapHost = payHost = server;
            financeApiHost = financeWapHost = directRentHost = commonApiHost = server;
        }
        // Runs after the override, so the receiver gets the redirected values. When no receiver is
        // registered, these five hosts are simply not shared, and the endpoint objects below are
        // built as usual.
        if (null != com.selvovel.ownerrent.u2market.impl.U2AppModuleImpl.getHostReceiver()) {
            com.selvovel.ownerrent.u2market.impl.U2AppModuleImpl.getHostReceiver().setAppsHost(appsHost);
            com.selvovel.ownerrent.u2market.impl.U2AppModuleImpl.getHostReceiver().setApiHost(apiHost);
            com.selvovel.ownerrent.u2market.impl.U2AppModuleImpl.getHostReceiver().setCompareH5Host(compareH5Host);
            com.selvovel.ownerrent.u2market.impl.U2AppModuleImpl.getHostReceiver().setMobileHost(mobileHost);
            com.selvovel.ownerrent.u2market.impl.U2AppModuleImpl.getHostReceiver().setWapHost(wapHost);
        }

        // Paths are appended verbatim. Some end with '/' and some do not, and callers may depend
        // on that exact form, so a changed slash changes the final request address.
        carTotalUrl = new UrlBean(false, apiHost + "/home/cartotal/", 0);
        cityViewUrl = new UrlBean(true, apiHost + "/city/view/", 0);
        cityViewAllUrl = new UrlBean(true, apiHost + "/city/viewall/", 0);
        newCarCityViewUrl = new UrlBean(true, apiHost + "/newcar/city/view/", 0);
        brandViewUrl = new UrlBean(true, apiHost + "/brand/view/", 0);
        newCarBrandListUrl = new UrlBean(true, apiHost + "/newcar/kinds_list/brand/", 0);
        hotBrandUrl = new UrlBean(true, apiHost + "/brand/hot/", 0);
        newCarHotBrandUrl = new UrlBean(true, apiHost + "/newcar/kinds_list/brand_hot/", 0);
        serieViewUrl = new UrlBean(true, apiHost + "/serie/view/", 0);
        newCarSeriesListUrl = new UrlBean(true, apiHost + "/newcar/kinds_list/series/", 0);
        searchTipUrl = new UrlBean(false, apiHost + "/search/tip/", 0);
        searchDealerTipUrl = new UrlBean(false, apiHost + "/search/dealertip/", 0);
        seriePhotoRecogniseUrl = new UrlBean(false, apiHost + "/serie/photo_recognise/", 0);
        dealerCarListUrl = new UrlBean(false, apiHost + "/dealer/carlist/", 0);
        searchViewUrl = new UrlBean(true, apiHost + "/search/view/", 0);
        infoIdsDetailUrl = new UrlBean(true, apiHost + "/info/get_ids_detail/", 0);
        // Unlike its neighbours, this path has no trailing slash.
        oldCarCompareListUrl = new UrlBean(true, apiHost + "/compare/old_car/list_cmp", 0);
        hotSearchUrl = new UrlBean(false, apiHost + "/search/hot_search/", 0);
        hotKeywordSearchUrl = new UrlBean(false, apiHost + "/search/hot_keyword_search/", 0);
        dealerViewUrl = new UrlBean(false, apiHost + "/dealer/view/", 0);
        searchSelectUrl = new UrlBean(false, apiHost + "/search/select/", 0);
        reportCarUrl = new UrlBean(false, apiHost + "/report/report_car", 0);
        dealerDetailViewUrl = new UrlBean(false, apiHost + "/dealer_detail/view", 0);
        reportDealerUrl = new UrlBean(false, apiHost + "/report/report_dealer", 0);
        feedbackAddUrl = new UrlBean(false, apiHost + "/feedback/add", 0);
        wishOrderCaptchaUrl = new UrlBean(false, apiHost + "/getcaptcha/wish_order", 0);
        captchaCodeUrl = new UrlBean(false, apiHost + "/getcaptcha/get_captcha_code", 0);
        sameCarSourceUrl = new UrlBean(false, apiHost + "/car_detail/samecar_source", 0);
        searchRecommendUrl = new UrlBean(false, apiHost + "/search/recommend/", 0);
        favCarUrl = new UrlBean(true, apiHost + "/user/favcar", 0);
        favDealerUrl = new UrlBean(true, apiHost + "/user/favdealer", 0);
        reserveUrl = new UrlBean(true, apiHost + "/user/reserve", 0);
        // sendCodeAltUrl, built a little further on, uses the same host, path and flag. The two
        // are still distinct objects.
        sendCodeUrl = new UrlBean(true, apiHost + "/user/sendcode", 0);
        smsCodeUrl = new UrlBean(true, apiHost + "/user_center/sms_code", 0);
        sendCodeAltUrl = new UrlBean(true, apiHost + "/user/sendcode", 0);
        b2cEnquiryCaptchaUrl = new UrlBean(true, apiHost + "/b2c_enquiry/captcha", 0);
        b2cEnquiryTimesUrl = new UrlBean(true, apiHost + "/b2c_enquiry/get_enquiry_times", 0);
        b2cEnquirySaveUrl = new UrlBean(true, apiHost + "/b2c_enquiry/save", 0);
        loginUrl = new UrlBean(false, apiHost + "/user_center/login", 0);
        userCenterCaptchaUrl = new UrlBean(true, apiHost + "/user_center/captcha", 0);
        tabbarIconUrl = new UrlBean(true, apiHost + "/home/get_tabbar_icon", 0);
        favCarListUrl = new UrlBean(true, apiHost + "/user/favcarlist", 0);
        favDealerListUrl = new UrlBean(true, apiHost + "/user/favdealerlist", 0);
        reserveListUrl = new UrlBean(true, apiHost + "/user/reservelist", 0);
        policyUrl = new UrlBean(true, apiHost + "/user/policy", 0);
        uploadAvatarUrl = new UrlBean(true, apiHost + "/user/uploadavatar", 0);
        latestCarConfigUrl = new UrlBean(true, apiHost + "/car_detail/latest_car_config", 0);
        upgradeUserUrl = new UrlBean(true, apiHost + "/user/upgrade_user", 0);
        vipInfoUrl = new UrlBean(true, apiHost + "/user/vip_info", 0);
        newCarTel400Url = new UrlBean(true, apiHost + "/newcar/tel_dynamic/get_tel_400", 0);
        logoutUrl = new UrlBean(true, apiHost + "/user_center/logout", 0);
        loginInfoUrl = new UrlBean(false, apiHost + "/user/get_login_info", 0);
        addSubCarUrl = new UrlBean(false, apiHost + "/subcars/add_sub/", 0);
        teleLogUrl = new UrlBean(false, apiHost + "/telephone/tele_log", 0);
        outCallUrl = new UrlBean(false, apiHost + "/api/out_call", 0);
        addCommentUrl = new UrlBean(false, apiHost + "/message/add_comment/", 0);
        commentListUrl = new UrlBean(false, apiHost + "/message/get_comment_list/", 0);
        activationCommonUrl = new UrlBean(false, apiHost + "/user/activation_common", 0);
        commentInfoUrl = new UrlBean(false, apiHost + "/message/get_comment_info", 0);
        imInfoUrl = new UrlBean(false, apiHost + "/user/get_iminfo", 0);
        suggestPriceUrl = new UrlBean(false, apiHost + "/model/get_suggest_price", 0);
        noVinExistUrl = new UrlBean(false, apiHost + "/car_personal/no_vin_exist", 0);
        rentOrHalfUrl = new UrlBean(false, apiHost + "/home/rent_or_half/", 0);
        customConfigsUrl = new UrlBean(true, apiHost + "/model/get_custom_configs/", 0);
        activationListUrl = new UrlBean(true, apiHost + "/user/activationlist", 0);
        // Built with false. Most of the user-prefixed endpoints above it use true.
        wbghStatusUrl = new UrlBean(false, apiHost + "/user/get_wbgh_status", 0);
        // 评估相关
        evaluateDetailUrl = new UrlBean(false, apiHost + "/evaluate/detail/", 0);
        // Sits in the abtest path space even though it belongs to the evaluate group.
        evaluateGroupUrl = new UrlBean(false, apiHost + "/abtest/evaluate_group", 0);
        evaluateSameModeUrl = new UrlBean(false, apiHost + "/evaluate/same_mode/", 0);
        evaluateSaleCarUrl = new UrlBean(false, apiHost + "/evaluate/evaluate_sale_car", 0);
        bubbleCarDetailUrl = new UrlBean(false, apiHost + "/small_ads/bubble_car_detail", 0);
        manCarsUrl = new UrlBean(false, apiHost + "/car_personal/man_cars/", 0);
        personalEditSaveUrl = new UrlBean(false, apiHost + "/car_personal/edit_save", 0);
        personalEditUrl = new UrlBean(false, apiHost + "/car_personal/edit", 0);
        personalAddUrl = new UrlBean(false, apiHost + "/car_personal/add", 0);
        discoverViewUrl = new UrlBean(true, apiHost + "/discover/view", 0);
        articleViewUrl = new UrlBean(true, apiHost + "/article/view", 0);
        listAdUrl = new UrlBean(true, apiHost + "/ad/ad/get_list_ad", 0);

        // Public fields like this one are read directly by callers. A later initUrls run therefore
        // only affects code that reads the field again.
        guessYourLikeUrl = new UrlBean(false, apiHost + "/home/guess_your_like", 0);  // 首页搜索车源猜你想要
        guideWordUrl = new UrlBean(false, apiHost + "/search/guide_word", 0);    //搜索页的大家都在搜数据
        similarSeriesUrl = new UrlBean(false, apiHost + "/serie/similar_series", 0);    //搜索页的猜你喜欢
        newCarEnterUrl = new UrlBean(false, apiHost + "/newcar/new_car_detail/get_newcar_enter", 0);    //新车入口
        brandRecommendUrl = new UrlBean(false, apiHost + "/brand/brand_recommend", 0);   //搜索页热门品牌推荐

        //c2b提交
        customerC2bSubmitUrl = new UrlBean(false, apiHost + "/customer/c2b_submit", 0);
        //违章查询
        weizhangCarNoUrl = new UrlBean(false, padHost + "/api/weizhang/car/no/", 0);
        //违章查询白名单城市
        weizhangCityAllUrl = new UrlBean(false, padHost + "/api/weizhang/city/all", 0);
        //违章查询新白名单城市
        weizhangCityUrl = new UrlBean(false, padHost + "/api/weizhang/city/", 0);
        //违章查询
        weizhangQueryUrl = new UrlBean(false, apiHost + "/weizhang/query/", 0);
        //车型详情
        carIntroUrl = new UrlBean(false, mobileHost + "/common/car_intro" + "?from=app&os=android", 0);
        //车型配置
        configUrl = new UrlBean(false, mobileHost + "/c/config_", 0);
        //车型对比
        compareNewConfigUrl = new UrlBean(false, mobileHost + "/c/compare_new_config_", 0);
        //半价会员信息
        halfPriceMemberInfoUrl = new UrlBean(true, mobileHost + "/apis/apis_halfprice/member_info/?from=app", 0);
        //使用常识
        qaUrl = new UrlBean(true, mobileHost + "/qa", 0);
        //养护保障
        qaPlanUrl = new UrlBean(true, mobileHost + "/qa/plan", 0);
        //iws车型置换
        iwsUrl = new UrlBean(false, mobileHost + "/car/iws/?from=app", 0);
        //评估预约
        bookStudioIndexUrl = new UrlBean(false, mobileHost + "/bookstudio/index/", 0);
        //激活页
        activateUrl = new UrlBean(false, mobileHost + "/common/activate/?from=app", 0);
        //半价卡激活页
        halfActiveGuideUrl = new UrlBean(false, mobileHost + "/common/half_active_guide/?from=app", 0);
        //半价卡页面
        halfPriceUrl = new UrlBean(true, mobileHost + "/halfprice/", 0);
        //首页顶部信息
        homeTopUrl = new UrlBean(false, apiHost + "/home/get_home_top", 0);
        //车险
        insuranceDescUrl = new UrlBean(true, apiHost + "/wap/insurance/desc", 0);
        //我的车源
        personalCarIndexUrl = new UrlBean(false, mobileHost + "/personal_car/index", 0);
        //承诺函
        chengnuoUrl = new UrlBean(false, mobileHost + "/car/chengnuo/?from=app", 0);
        //支付宝支付
        alipayAppPayUrl = new UrlBean(false, payHost + "/pay/pay_online/alipay_app_pay", 0);
        //微信app支付
        wxAppPayUrl = new UrlBean(false, payHost + "/pay/pay_online/wx_app", 0);
        //百度宝支付
        bfbAppPayParamsUrl = new UrlBean(false, payHost + "/pay/pay_online/bfb_app_pay_params", 0);
        // 创建退款记录
        createRefundRecordUrl = new UrlBean(false, payHost + "/pay/pay_online/create_refund_record", 0);
        // 查询交易记录
        queryPayByPaysnUrl = new UrlBean(false, payHost + "/pay/pay_online/query_pay_by_paysn", 0);
        // 创建交易记录
        createPayUrl = new UrlBean(false, payGatewayHost + "/pay_online/create_pay", 0);
        //保养微信支付
        maintenanceWxPayUrl = new UrlBean(false, payHost + "/wap/maintenance/wx_pay", 0);
        //免费问答消息

        checkFreeMessageUrl = new UrlBean(false, apiHost + "/car_check_maintenance/get_free_message", 0);
        // 检测保养价格
        checkListUrl = new UrlBean(false, apiHost + "/car_check_maintenance/get_check_list", 0);
        // Part of the car_check_maintenance endpoints, which all use apiHost and the false flag.
        checkPriceUrl = new UrlBean(false, apiHost + "/car_check_maintenance/get_price", 0);
        //提交检测保养
        checkSubmitUrl = new UrlBean(false, apiHost + "/car_check_maintenance/check_submit", 0);
        //检测保养支付
        checkPayUrl = new UrlBean(false, apiHost + "/car_check_maintenance/g_pay", 0);
        //检测保养支付结果
        checkResultUrl = new UrlBean(false, apiHost + "/car_check_maintenance/get_result", 0);
        //获取短信验证码
        userSettingSmsCodeUrl = new UrlBean(false, apiHost + "/user_setting/get_smscode", 0);
        // 校验第一步短信验证码
        checkStepOneSmsCodeUrl = new UrlBean(false, apiHost + "/user_setting/check_step_one_smscode", 0);
        // 修改手机号码(换手机号成功接口)
        changeMobileUrl = new UrlBean(false, apiHost + "/user_setting/change_mobile", 0);
        // These three maintenance lookups (hot brands, brand view, series view) share the
        // car_check_maintenance prefix on apiHost.
        checkHotBrandsUrl = new UrlBean(false, apiHost + "/car_check_maintenance/hot_brands", 0);
        checkBrandViewUrl = new UrlBean(false, apiHost + "/car_check_maintenance/brand_view", 0);
        checkSeriesViewUrl = new UrlBean(false, apiHost + "/car_check_maintenance/series_view", 0);

        // 手机4S店爱车维护
        mobileMaintenanceServiceUrl = new UrlBean(false, mobileHost + "/common/maintenance_service", 0);
        // 手机4S升级新车
        dealer4sUpgradeUrl = new UrlBean(false, mobileHost + "/common/dealer_4s_upgrade", 0);
        //统计打点
        trackGifUrl = new UrlBean(false, "http://tj.usedcar.example/t.gif?", 0);
        //车源置顶是商品
        topProductUrl = new UrlBean(false, apiHost + "/car_personal/get_top_product", 0);
        //车源置顶是价格
        topPriceUrl = new UrlBean(false, apiHost + "/car_personal/top_price", 0);
        //创建车源置顶订单
        createTopOrderUrl = new UrlBean(false, apiHost + "/car_personal/create_top_order", 0);
        //优惠券信息
        couponUrl = new UrlBean(false, apiHost + "/car_personal/get_coupon", 0);
        //查询车源置顶订单状态
        topPayStatusUrl = new UrlBean(false, apiHost + "/car_personal/get_pay_status", 0);
        //取消车源置顶订单
        cancelOrderUrl = new UrlBean(false, apiHost + "/car_personal/cancel_order", 0);
        //获取个人车源的upno
        personUpnoUrl = new UrlBean(false, apiHost + "/car_personal/get_person_upno", 0);
        // The one car_personal endpoint here built with true.
        personalUserCarsUrl = new UrlBean(true, apiHost + "/car_personal/get_user_cars", 0);

        //分类标签列表
        categoryListsUrl = new UrlBean(false, apiHost + "/category_label/get_category_lists", 0);
        // askCategoryUrl and askUrl share the bible/qa prefix with the other question endpoints.
        askCategoryUrl = new UrlBean(false, apiHost + "/bible/qa/ask_category", 0);
        askUrl = new UrlBean(false, apiHost + "/bible/qa/ask", 0);
        // 个人问答列表
        personalQaListsUrl = new UrlBean(false, apiHost + "/bible/qa/personal_lists", 0);
        // 我的问答列表的结果查询
        myQuestionResultUrl = new UrlBean(false, apiHost + "/question/my_question_result", 0);
        // 评为最佳答案
        answerIsBestUrl = new UrlBean(false, apiHost + "/answer/answer_is_best", 0);
        // 踩回答
        answerVoteHateUrl = new UrlBean(false, apiHost + "/answer/answer_vote_hate", 0);

        // 即日过户回写接口
        personalCashDataUrl = new UrlBean(false, apiHost + "/personal_cash/get_cashing_data", 0);
        // 即日过户提交接口
        personalCashAddUrl = new UrlBean(false, apiHost + "/personal_cash/add", 0);
        // 即日过户同意报价接口
        personalCashAgreePriceUrl = new UrlBean(false, apiHost + "/personal_cash/agreen_price", 0);
        // 即日过户评估结果
        personalCashAppraisalResultUrl = new UrlBean(false, apiHost + "/personal_cash/get_car_appraisal_result", 0);
        // 即日过户审核接口
        personalCashReviewUrl = new UrlBean(false, apiHost + "/personal_cash/review_apply", 0);
        // 即日过户更新接口
        personalCashUpdateUrl = new UrlBean(false, apiHost + "/personal_cash/update_data", 0);
        // Built with true, like listAdUrl, which shares the same ad/ad prefix.
        topAdUrl = new UrlBean(true, apiHost + "/ad/ad/get_top_ad", 0);
        //搜索页liulu统计
        searchViewCountUrl = new UrlBean(false, apiHost + "/search/viewcount", 0);
        //地理定位城市城市
        cityPropertyUrl = new UrlBean(false, apiHost + "/city/cityproperty", 0);

        // Search helpers for the bible/qa section. Both use apiHost.
        qaSearchTipsUrl = new UrlBean(false, apiHost + "/bible/qa/search_tips", 0);
        hotQaSearchUrl = new UrlBean(false, apiHost + "/bible/qa/hot_qa_search", 0);
        //车源详情
        carNewDetailUrl = new UrlBean(false, apiHost + "/car_new/car_new_detail", 0);

        //车源详情系列对比
        carNewSeriesDetailUrl = new UrlBean(false, apiHost + "/car_new/series_detail_view", 0);

        //免费电话
        freeCallSubmitUrl = new UrlBean(false, apiHost + "/free_call/submit_info", 0);

        //c2b车源卖车
        c2bCarCashSubmitUrl = new UrlBean(false, apiHost + "/car_c2b/car_cash_submit", 0);
        // This and the car_c2b endpoints that follow all share one prefix on apiHost.
        c2bTelUrl = new UrlBean(false, apiHost + "/car_c2b/get_c2b_tel", 0);
        //问答列表
        questionTabListUrl = new UrlBean(true, apiHost + "/question/question_tab_list/", 0);

        // Result, sale-status and price-agreement calls for the car_c2b flow. They are grouped
        // with c2bCarCashSubmitUrl above.
        c2bCarCashResultUrl = new UrlBean(false, apiHost + "/car_c2b/car_cash_result", 0);
        c2bSaleCarStatusUrl = new UrlBean(false, apiHost + "/car_c2b/get_sale_car_status", 0);
        c2bAgreePriceUrl = new UrlBean(false, apiHost + "/car_c2b/agreen_price", 0);
        // Built with true, unlike the neighbouring telephone and c2b endpoints.
        tokenDelUrl = new UrlBean(true, apiHost + "/user/token_del", 0);
        crmTeleUrl = new UrlBean(false, apiHost + "/telephone/get_crm_tele", 0);
        //获取电话
        customerTelUrl = new UrlBean(false, apiHost + "/customer/get_tel", 0);
        //获取广告
        listBannerUrl = new UrlBean(false, apiHost + "/customer/list_banner", 0);

        //新车系列详情
        newCarSeriesDetailApiUrl = new UrlBean(false, apiHost + "/newcar/new_car_detail/series_detail_new", 0);
        // The information/qa share, collection, focus and chase-ask endpoints are all on apiHost
        // under the bible prefix.
        shareInfoCollectionUrl = new UrlBean(false, apiHost + "/bible/information/share_collection", 0);     //info share collection
        shareQaFocusUrl = new UrlBean(false, apiHost + "/bible/qa/share_focus", 0);           //qa   share focus
        infoCollectionUrl = new UrlBean(false, apiHost + "/bible/information/collection", 0); //info collection
        qaFocusUrl = new UrlBean(false, apiHost + "/bible/qa/focus", 0);                      //qa focus
        chaseAskUrl = new UrlBean(false, apiHost + "/bible/qa/chase_ask", 0);                      //qa chase ask
        // From here to newCarSeriesListApiUrl, the new-car detail, dealer, picture, color and
        // enquiry endpoints share the newcar prefix on apiHost.
        newCarModeDetailUrl = new UrlBean(false, apiHost + "/newcar/new_car_detail/mode_detail", 0);   //车型详情接口

        newCarDealerSortUrl = new UrlBean(false, apiHost + "/newcar/new_car_detail/get_dealer_sort", 0);    //经销商列表

        // Coexists with newCarDealerSortUrl. Each field keeps its own path, so callers choose by
        // field.
        newCarDealerSortNewUrl = new UrlBean(false, apiHost + "/newcar/new_car_detail/get_dealer_sort_new", 0); //经销商列表 新接口

        newCarEnquiryListsUrl = new UrlBean(false, apiHost + "/newcar/enquiry/enquiry_lists", 0);     //询价提交列表

        newCarPicListUrl = new UrlBean(false, apiHost + "/newcar/cx_pic/get_newcar_pic_list", 0);    //图片列表

        newCarPicHeaderUrl = new UrlBean(false, apiHost + "/newcar/new_cx_pic/get_pic_header", 0);

        newCarCategoryPicUrl = new UrlBean(false, apiHost + "/newcar/new_cx_pic/get_category_pic", 0);

        newCarPicCarInfoUrl = new UrlBean(false, apiHost + "/newcar/new_cx_pic/get_pic_car_info", 0);

        newCarColorListUrl = new UrlBean(false, apiHost + "/newcar/cx_pic/get_color_list", 0);        //颜色列表

        // Coexists with newCarColorListUrl, differing only by the path suffix.
        newCarColorListNewUrl = new UrlBean(false, apiHost + "/newcar/cx_pic/get_color_list_new", 0);    //颜色列表 新

        newCarModeListUrl = new UrlBean(false, apiHost + "/newcar/cx_pic/get_mode_list", 0);        //车型列表

        newCarEnquirySubmitUrl = new UrlBean(false, apiHost + "/newcar/enquiry/enquiry_submit", 0);   //询价提交

        newCarSeriesListApiUrl = new UrlBean(false, apiHost + "/newcar/new_car_list/get_series_list", 0);

        // From here on, the finance endpoints use financeApiHost. The system-property override
        // also redirects that host.
        userHalfTypeUrl = new UrlBean(false, financeApiHost + "/user/get_user_half_type/", 0);

        wapQaListsUrl = new UrlBean(false, financeApiHost + "/wap/qa/lists/", 0);

        wapQaResultUrl = new UrlBean(false, financeApiHost + "/wap/qa/result/", 0);

        // The only endpoint on financeWapHost, so it follows the port-bearing value in the branch
        // test environment.
        terminalInfoUrl = new UrlBean(false, financeWapHost + "/terminal/terminal/info", 0);

        spBankcardUrl = new UrlBean(false, financeApiHost + "/common/sp_bankcard", 0);

        sendCheckCodeUrl = new UrlBean(false, financeApiHost + "/user/sendcheck_code", 0); //车贷发送验证码接口

        userCreditReportWbUrl = new UrlBean(false, financeApiHost + "/user/user_credit_report_wb/", 0); //维保用户信息

        // Built with true, like creditAuthUrl, while the other finance endpoints use false.
        userWebankInfoUrl = new UrlBean(true, financeApiHost + "/webank/get_user_webank_info", 0);     //微众用户信息


        userCreditWbUrl = new UrlBean(false, financeApiHost + "/user/get_user_credit_wb/", 0);    //维保信用信息

        userCreditWebankUrl = new UrlBean(false, financeApiHost + "/user/get_user_credit_webank", 0); //微众信用用户信息


        userFinancialPlanUrl = new UrlBean(false, financeApiHost + "/user/user_financial_plan", 0);  //金融方案

        iouInfoUrl = new UrlBean(false, financeApiHost + "/user/iou_info", 0);

        creditAuthUrl = new UrlBean(true, financeApiHost + "/apis/apis_credit/apis_credit_auth/", 0);   //征信授权

        webankCreditAuthUrl = new UrlBean(false, financeApiHost + "/webank/credit_auth", 0);   //微众征信授权


        webankInfoAuthUrl = new UrlBean(false, financeApiHost + "/webank/info_auth", 0);    //微众信息授权

        personalEaccountContractUrl = new UrlBean(false, financeApiHost + "/webank/person_eaccount_contract", 0);  //微众网络合同

        loanContractUrl = new UrlBean(false, financeApiHost + "/webank/loan_contract", 0);

        hirePurchaseAgreementUrl = new UrlBean(false, financeApiHost + "/common/hire_purchase_agreement", 0);

        entrustDeductionAgreementUrl = new UrlBean(false, financeApiHost + "/common/entrust_deduction_agreement", 0);

        halfFqUrl = new UrlBean(false, financeApiHost + "/wap/half/fq", 0);

        signContractUrl = new UrlBean(false, financeApiHost + "/user/sign_contract", 0); //车贷签署合同

        signContractConfirmUrl = new UrlBean(false, financeApiHost + "/user/sign_contract_confirm/", 0);  //车贷签署合同确认

        signContractConfirmPreUrl = new UrlBean(false, financeApiHost + "/user/sign_contract_confirm_pre/", 0); //车贷预签署合同确认接口


        webankSendCodeUrl = new UrlBean(false, financeApiHost + "/webank/sendcode", 0);   //微众发送验证码接口

        // The replacement_cards endpoints for card list, username, sms code, bank update and
        // record list share one prefix on financeApiHost.
        replacementCardListUrl = new UrlBean(false, financeApiHost + "/replacement_cards/get_card_list", 0);

        replacementUsernameUrl = new UrlBean(false, financeApiHost + "/replacement_cards/get_username", 0);

        replacementSmsCodeUrl = new UrlBean(false, financeApiHost + "/replacement_cards/get_smscode", 0);

        replacementBankUpdateUrl = new UrlBean(false, financeApiHost + "/replacement_cards/bank_update", 0);

        replacementRecordListUrl = new UrlBean(false, financeApiHost + "/replacement_cards/get_record_list", 0);

        halfCarDebtUrl = new UrlBean(false, financeApiHost + "/webank/half_car_debt", 0);  //车贷债权

        halfOrderUrl = new UrlBean(false, financeApiHost + "/user/half_order", 0);  //半价订单

        contractListUrl = new UrlBean(false, financeApiHost + "/common/contract_list/", 0);    //我的合同列表
        // The path segment is kept exactly as the server expects it; correcting its spelling would
        // change the request address.
        signatureUrl = new UrlBean(false, financeApiHost + "/wap/signatrue/", 0);    //签名页
        myNewDebtUrl = new UrlBean(false, financeApiHost + "/wap/my_newdebt/", 0);    //新债
        electronicSignatureContractUrl = new UrlBean(false, financeApiHost + "/common/get_electronic_signature_contract/", 0);    //电子签章合同
        allElectronicContractUrl = new UrlBean(false, financeApiHost + "/common/get_all_electronic_contract", 0);    //全部电子签章合同

        carInsuranceUrl = new UrlBean(false, financeApiHost + "/wap/insurance/get_car_insurance", 0);

        // Back on apiHost after the finance block.
        myCarUrl = new UrlBean(false, apiHost + "/customer/get_mycar", 0); //获取我的车源咨询

        //降价通知
        downPriceInformUrl = new UrlBean(false, apiHost + "/car_detail/down_price_inform", 0);
        // Grouped with downPriceInformUrl but in the evaluate path space.
        carStatusChooseUrl = new UrlBean(false, apiHost + "/evaluate/get_carstatus_choose", 0);

        deviceLogUrl = new UrlBean(false, apiHost + "/user_center/device_log", 0);    //登录获取设备信息
        departureFeeUrl = new UrlBean(false, apiHost + "/car_personal/is_departure_fee", 0);

        // The message and user_message endpoints are public fields, read directly by callers.
        oneMessageUrl = new UrlBean(false, apiHost + "/message/get_one_message", 0);
        userMessageUrl = new UrlBean(false, apiHost + "/user_message/get_user_message", 0);
        updateUserMessageUrl = new UrlBean(false, apiHost + "/user_message/update_user_message", 0);
        deleteUserMessageUrl = new UrlBean(false, apiHost + "/user_message/delete_user_message", 0);

        // Built with true; the neighbouring ad and subscription endpoints use false.
        carDetailIconContentUrl = new UrlBean(true, apiHost + "/car_detail/get_car_detail_icon_content", 0);
        buycarTopAdsUrl = new UrlBean(false, apiHost + "/ad/ad/buycar_top_ads", 0);
        subAddUrl = new UrlBean(false, apiHost + "/user_center/sub_add", 0);
        subListUrl = new UrlBean(false, apiHost + "/user_center/sub_list", 0);
        subStatusUrl = new UrlBean(false, apiHost + "/user_center/sub_status", 0);

        personalRefundUrl = new UrlBean(false, apiHost + "/car_personal/refund", 0);
        carDetailNewViewUrl = new UrlBean(false, apiHost + "/car_detail_new/view", 0);
        sameCarUrl = new UrlBean(false, apiHost + "/car_detail_new/samecar", 0);
        carPriceDataUrl = new UrlBean(false, apiHost + "/car_detail_new/get_price_data", 0);
        // The only endpoint built on appsHost. newCarSearchUrl just below uses apiHost.
        carSearchUrl = new UrlBean(false, appsHost + "/car_search/search", 0);
        newCarSearchUrl = new UrlBean(false, apiHost + "/newcar/car_list/search", 0);
        // Like newCarCountryUrl below, built with true.
        newCarClassLevelUrl = new UrlBean(true, apiHost + "/newcar/kinds_list/classlevel", 0);
        newCarCountryUrl = new UrlBean(true, apiHost + "/newcar/kinds_list/country", 0);
        customerMaintenanceServiceUrl = new UrlBean(false, apiHost + "/customer/maintenance_service", 0);
        bibleViewUrl = new UrlBean(false, apiHost + "/bible/bible/view", 0);
        bibleQaListsUrl = new UrlBean(false, apiHost + "/bible/qa/lists", 0);
        bibleInfoListsUrl = new UrlBean(false, apiHost + "/bible/information/lists", 0);
        bibleQaSearchListUrl = new UrlBean(false, apiHost + "/bible/qa/search_list", 0);
        bibleQaByCategoryUrl = new UrlBean(false, apiHost + "/bible/qa/get_qa_list_by_category", 0);
        serieBrandSeriesNameUrl = new UrlBean(false, apiHost + "/serie/bname_sname", 0);
        questionPromptUrl = new UrlBean(false, apiHost + "/bible/bible/get_question_prompt", 0);
        subListSearchUrl = new UrlBean(false, apiHost + "/sub_list/search", 0);
        // Source of the object returned by getClientLogAddUrl.
        clientLogAddUrl = new UrlBean(false, apiHost + "/client_log/log/add", 0);

        imRegisterUserUrl = new UrlBean(false, apiHost + "/im_huanxin/register_user", 0); //环信用户注册用接口
        // Takes compareH5Host as the whole address. That host already includes a path, so nothing
        // is appended here.
        compareH5Url = new UrlBean(false, compareH5Host, 0);

        topBannerUrl = new UrlBean(false, apiHost + "/home/get_top_banner", 0);
        buttonUrl = new UrlBean(false, apiHost + "/button/show/get_button", 0);
        bestChoiceCarUrl = new UrlBean(false, apiHost + "/home/get_best_choice_car", 0);
        hotRecommendUrl = new UrlBean(false, apiHost + "/home/hot_recommend", 0);

        // directRentHost points at the finance API host in production and at its own host in test.
        directRentSubmitUrl = new UrlBean(false, directRentHost + "/user_direct/issubmitdirectrent", 0);
        directRentAccreditUrl = new UrlBean(false, directRentHost + "/user_direct/uploadaccreditdata", 0);
        // 预约列表接口
        appointmentListUrl = new UrlBean(false, apiHost + "/newcar/oppointment/op_list", 0);
        //直租订单列表
        zhizuOrderListUrl = new UrlBean(false, apiHost + "/zhizu/order_list", 0);
        //直租选车抽奖
        entryPrizeUrl = new UrlBean(false, apiHost + "/customer/entry_prize", 0);
        // The customer c2b and appointment endpoints close the list. All use apiHost and the false
        // flag.
        customerC2bCarUrl = new UrlBean(false, apiHost + "/customer/c2b_car", 0);
        customerC2bMaterialUrl = new UrlBean(false, apiHost + "/customer/c2b_material", 0);
        appointmentCreateUrl = new UrlBean(false, apiHost + "/customer/appointment_create", 0);
    }

    /**
     * 设置测试开关
     *
     * @param status
     */
    public void setTestEnvironment(boolean status) {
        // Stores the flag before choosing hosts, so the next constructor call with isTest true
        // takes the same branch. Each branch assigns its hosts and ends with initUrls. Objects
        // already handed out keep their old URLs, because initUrls assigns new ones.
        if (status) {
            SettingsPrefs.setTestEnvironment(AppGlobals.context, true);
            // A second stored preference chooses between two test host sets. They differ in
            // apiHost, appsHost, financeWapHost, payHost and payGatewayHost.
            if (SettingsPrefs.isTestEnvironmentBranch(AppGlobals.context)) {
                // 分支测试环境
                apiHost = "http://c90.api.ceshi.usedcar.example";
                appsHost = "http://c90.apis.ceshi.usedcar.example";
                compareH5Host = "http://h5.ceshi.usedcar.example/compare";
                financeApiHost = "http://vcredit.api.ceshi.carfinance.example";
                financeWapHost = "http://fe.test.carfinance.example:5009";
                payHost = "http://c88.api.ceshi.usedcar.example";
                payGatewayHost = "http://branch.pay.ceshi.carfinance.example";
            } else {
                apiHost = "http://api.ceshi.usedcar.example";
                appsHost = "http://apis.ceshi.usedcar.example";
                compareH5Host = "http://h5.ceshi.usedcar.example/compare";
                financeApiHost = "http://vcredit.api.ceshi.carfinance.example";
                financeWapHost = "http://fe.test.carfinance.example";
                payHost = "http://api.ceshi.usedcar.example";
                payGatewayHost = "http://pay.ceshi.carfinance.example";
            }
            // These hosts are shared by both test branches and are assigned before initUrls, which
            // reads them.
            commonApiHost = "https://develop.commonapi.test.usedcar.example/app";
            mobileHost = "http://m.ceshi.usedcar.example";
            agreementUrl = "http://h5.ceshi.usedcar.example/app/agreement";
            padHost = "http://padapi.ceshi.dealerpad.example";
            wapHost = "http://m.ceshi.usedcar.example";
            // Test tracking strings. initUrls leaves them alone, so they are fixed here.
            collectGifUrl = "http://ab.test.usedcar.example/collect.gif?";
            postApiGifUrl = "http://ab.test.usedcar.example/post_api.gif?";
            postCacheCollectUrl = "http://ab.test.usedcar.example/post_cache_collect.gif";
            directRentHost = "http://direct_rent.api.ceshi.carfinance.example";
            initUrls();
        } else {

            // Storing false means a later constructor call with isTest true also ends up in this
            // production branch.
            SettingsPrefs.setTestEnvironment(AppGlobals.context, false);
            // The https preference changes only the scheme of apiHost. appsHost and compareH5Host
            // are the same in both branches.
            if (SettingsPrefs.isHttps(AppGlobals.context)) {
                apiHost = "https://api.usedcar.example";
                appsHost = "https://apis.usedcar.example";
                compareH5Host = "http://h5.usedcar.example/compare";
            } else {
                apiHost = "http://api.usedcar.example";
                appsHost = "https://apis.usedcar.example";
                compareH5Host = "http://h5.usedcar.example/compare";
            }
            commonApiHost = "https://commonapi.usedcar.example/app";
            agreementUrl = "https://h5.usedcar.example/app/agreement";
            padHost = "http://padapi.dealerpad.example";
            mobileHost = "https://m.usedcar.example";
            payHost = "https://api.usedcar.example";
            wapHost = "https://m.usedcar.example";
            financeApiHost = "https://api.carfinance.example";
            collectGifUrl = "https://ab.usedcar.example/collect.gif?";
            postApiGifUrl = "http://ab.usedcar.example/post_api.gif?";
            postCacheCollectUrl = "http://ab.usedcar.example/post_cache_collect.gif";
            payGatewayHost = "https://pay.carfinance.example";
            financeWapHost = "http://m.carfinance.example";
            directRentHost = "https://api.carfinance.example";
            // Rebuilds all endpoints from the production hosts just assigned. It also passes them
            // to the host receiver again, if one is registered.
            initUrls();
        }
    }

    /**
     * Returns the current field, which changes after setTestEnvironment or the system-property
     * override.
     */
    public String getMobileHost() {
        return mobileHost;
    }

    public String getApiHost() {
        return apiHost;
    }

    public String getAppsHost() {
        return appsHost;
    }

    public String getWapHost() {
        return wapHost;
    }

    /**
     * The only reader of commonApiHost shown here.
     */
    public String getCommonApiHost() {
        return commonApiHost;
    }

    /**
     * Returns the environment-specific tracking string. It keeps its trailing '?' so that callers
     * can append query parameters.
     */
    public String getCollectGifUrl() {
        return collectGifUrl;
    }

    public String getPostApiGifUrl() {
        return postApiGifUrl;
    }

    /**
     * Returns the host alone. The endpoint object built from it is compareH5Url.
     */
    public String getCompareH5Host() {
        return compareH5Host;
    }
}
