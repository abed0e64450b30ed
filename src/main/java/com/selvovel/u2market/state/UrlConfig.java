/*
 * Builds and holds the app's request addresses as UrlBean objects, each made by joining one of the
 * base strings with a fixed path. The constructor reads the bases from the app module and calls
 * initUrls, which fills the core, config and external groups in turn. Getters mostly hand out the
 * stored beans, but a few build a fresh bean or string from the current base on every call.
 * Setters change one base and rebuild only their own group, so the order of setter calls decides
 * which addresses see a new base.
 */
package com.selvovel.u2market.state;

import com.selvovel.modules.bean.UrlBean;
import com.selvovel.modules.impl.U2MarketModuleImpl;

public class UrlConfig {

    /**
     * Created on the first getInstance call and kept from then on; the constructor does not set
     * it.
     */
    private static UrlConfig instance;
    /**
     * Only the constructor and the setters assign these; the init methods call concat on baseUrl,
     * configBaseUrl, searchBaseUrl and matchBaseUrl, so each must be non-null there or a
     * NullPointerException is thrown.
     */
    private String baseUrl, searchBaseUrl, externalUrl, configBaseUrl, commonUrl, matchBaseUrl;
    /**
     * externalUrl is passed in without concat, so this class itself does not require it to be
     * non-null.
     */
    private UrlBean externalUrlBean;

    private UrlBean carDetailViewUrl;
    private UrlBean bubbleCarDetailUrl;
    private UrlBean sameCarUrl;
    private UrlBean brandViewUrl;
    private UrlBean seriesViewUrl;
    private UrlBean trackingUrl;
    private UrlBean clientLogUrl;
    private UrlBean configUrl;
    private UrlBean compareConfigUrl;
    private UrlBean carSearchUrl;
    private UrlBean hotBrandUrl;
    private UrlBean brandDetailUrl;
    private UrlBean seriesDetailUrl;
    private UrlBean animationKeywordsUrl;
    private UrlBean searchTipUrl;
    private UrlBean dealerSearchTipUrl;
    private UrlBean qaSearchTipsUrl;
    private UrlBean countryListUrl;
    private UrlBean cityListUrl;
    private UrlBean c2bCityListUrl;
    private UrlBean bargainUrl;
    private UrlBean reserveUrl;
    private UrlBean newCarCityUrl;
    private UrlBean classLevelUrl;
    private UrlBean halfPriceUrl;
    private UrlBean hotKeywordSearchUrl;
    private UrlBean hotQaSearchUrl;
    private UrlBean priceUrl;
    /**
     * Public, so callers may read or replace it, but setBaseUrl overwrites any replacement with a
     * new bean.
     */
    public UrlBean downPriceInformUrl;
    private UrlBean carCheckListsUrl;
    private UrlBean priceAnalysisUrl;
    private UrlBean matchUrl;
    private UrlBean timeReportUrl;
    private UrlBean inspectorCarListUrl;
    private UrlBean inspectorInfoUrl;

    /**
     * 获取单例
     */
    public static UrlConfig getInstance() {
        // The first call builds the instance through the constructor, so the app module's base
        // strings must already be available at that moment.
        if (instance == null) {
            instance = new UrlConfig();
        }
        return instance;
    }

    /**
     * When the app module is missing, all six bases stay null and initUrls fails on the first
     * concat; being public, this constructor also lets callers make instances separate from the
     * singleton.
     */
    public UrlConfig() {      	
        if (U2MarketModuleImpl.getU2AppModule() != null) {
            baseUrl = U2MarketModuleImpl.getU2AppModule().getBaseUrl();
            searchBaseUrl = U2MarketModuleImpl.getU2AppModule().getSearchBaseUrl();
            externalUrl = U2MarketModuleImpl.getU2AppModule().getExternalUrl();
            configBaseUrl = U2MarketModuleImpl.getU2AppModule().getConfigBaseUrl();
            commonUrl = U2MarketModuleImpl.getU2AppModule().getCommonUrl();
            matchBaseUrl = U2MarketModuleImpl.getU2AppModule().getMatchBaseUrl();
        }
        initUrls();
    }

    /**
     * Rebuilds halfPriceUrl and configUrl only; compareConfigUrl, built in initCoreUrls from the
     * same base, keeps the old base until setBaseUrl runs.
     */
    public void setConfigBaseUrl(String configBaseUrl) {
        this.configBaseUrl = configBaseUrl;
        initConfigUrls();
    }

    /**
     * Stores the base without rebuilding anything, so carSearchUrl keeps the old search base until
     * a later setBaseUrl call regenerates the core group.
     */
    public void setSearchBaseUrl(String searchBaseUrl) {
        this.searchBaseUrl = searchBaseUrl;
    }

    /**
     * Regenerates every core bean from the current baseUrl and also from the current
     * configBaseUrl, searchBaseUrl and matchBaseUrl, so calling it last applies all pending base
     * changes to that group.
     */
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        initCoreUrls();
    }
    
    /**
     * Only stored; getCommonUrl returns it, and no address in this class is derived from it.
     */
    public void setCommonUrl(String commonUrl) {
    	this.commonUrl = commonUrl;
    }

    /**
     * Rebuilds externalUrlBean, so getExternalUrl reflects the new string at once.
     */
    public void setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
        initExternalUrls();
    }

    /**
     * The three groups write separate fields, so this order only decides which group fails first
     * when a base is null.
     */
    private void initUrls() {
        initCoreUrls();
        initConfigUrls();
        initExternalUrls();
    }

    private void initCoreUrls() {
        // Paths are appended verbatim with no slash handling: base "B" gives "B/user/sendcode",
        // and a base ending in a slash gives "B//user/sendcode".
        sendCodeUrl = new UrlBean(true, baseUrl.concat("/user/sendcode"), 0);
        captchaUrl = new UrlBean(true, baseUrl.concat("/b2c_enquiry/captcha"), 0);
        enquiryTimesUrl = new UrlBean(true, baseUrl.concat("/b2c_enquiry/get_enquiry_times"), 0);
        enquirySaveUrl = new UrlBean(true, baseUrl.concat("/b2c_enquiry/save"), 0);
        idsDetailUrl = new UrlBean(true, baseUrl.concat("/info/get_ids_detail/"), 0);
        compareListUrl = new UrlBean(true, baseUrl.concat("/compare/old_car/list_cmp"), 0);
        carDetailIconUrl = new UrlBean(true, baseUrl.concat("/car_detail/get_car_detail_icon_content"), 0);
        commentListUrl = new UrlBean(false, baseUrl.concat("/message/get_comment_list/"), 0);
        outCallUrl = new UrlBean(false, baseUrl.concat("/api/out_call"), 0);
        dealerDetailUrl = new UrlBean(false, baseUrl.concat("/dealer_detail/view"), 0);
        searchViewUrl = new UrlBean(false, baseUrl.concat("/search/view/"), 0);
        priceDataUrl = new UrlBean(false, baseUrl.concat("/car_detail_new/get_price_data"), 0);
        crmTeleUrl = new UrlBean(false, baseUrl.concat("/telephone/get_crm_tele"), 0);
        teleLogUrl = new UrlBean(false, baseUrl.concat("/telephone/tele_log"), 0);
        bubbleCarDetailUrl = new UrlBean(false, baseUrl.concat("/small_ads/bubble_car_detail"), 0);
        carDetailViewUrl = new UrlBean(true, baseUrl.concat("/car_detail_new/view"), 0);
        downPriceInformUrl = new UrlBean(false, baseUrl.concat("/car_detail/down_price_inform"), 0);
        sameCarUrl = new UrlBean(false, baseUrl.concat("/car_detail_new/samecar"), 0);
        brandViewUrl = new UrlBean(false, baseUrl.concat("/car_check_maintenance/brand_view"), 0);
        seriesViewUrl = new UrlBean(false, baseUrl.concat("/car_check_maintenance/series_view"), 0);
        // A fixed literal rather than a path on baseUrl, so setBaseUrl rebuilds it with the same
        // address.
        trackingUrl = new UrlBean(false, "http://tj.carmarket.example/t.gif?", 0);
        clientLogUrl = new UrlBean(false, baseUrl.concat("/client_log/log/add"), 0);
        // Built from configBaseUrl, and the next line from searchBaseUrl, yet both are regenerated
        // only with the core group.
        compareConfigUrl = new UrlBean(false, configBaseUrl.concat("/c/compare_new_config_"), 0);
        carSearchUrl = new UrlBean(false, searchBaseUrl.concat("/car_search/search"), 0);
        hotBrandUrl = new UrlBean(true, baseUrl.concat("/brand/hot/"), 0);
        brandDetailUrl = new UrlBean(true, baseUrl.concat("/brand/view/"), 0);
        seriesDetailUrl = new UrlBean(true, baseUrl.concat("/serie/view/"), 0);
        animationKeywordsUrl = new UrlBean(false, baseUrl.concat("/car_search/animation_keywords"), 0);
        guessYourLikeUrl = new UrlBean(false, baseUrl.concat("/home/guess_your_like"), 0);
        similarSeriesUrl = new UrlBean(false, baseUrl.concat("/serie/similar_series"), 0);
        guideWordUrl = new UrlBean(false, baseUrl.concat("/search/guide_word"), 0);
        searchTipUrl = new UrlBean(false, baseUrl.concat("/search/tip/"), 0);
        dealerSearchTipUrl = new UrlBean(false, baseUrl.concat("/search/dealertip/"), 0);
        qaSearchTipsUrl = new UrlBean(false, baseUrl.concat("/bible/qa/search_tips"), 0);
        countryListUrl = new UrlBean(true, baseUrl.concat("/newcar/kinds_list/country"), 0);
        cityListUrl = new UrlBean(true, baseUrl.concat("/city/viewall/"), 0);
        c2bCityListUrl = new UrlBean(true, baseUrl.concat("/c2b/city/viewall/"), 0);
        bargainUrl = new UrlBean(false, baseUrl.concat("/car_detail/bargain"), 0);
        reserveUrl = new UrlBean(false, baseUrl.concat("/user/reserve"), 0);
        newCarCityUrl = new UrlBean(true, baseUrl.concat("/newcar/city/view/"), 0);
        classLevelUrl = new UrlBean(true, baseUrl.concat("/newcar/kinds_list/classlevel"), 0);
        hotKeywordSearchUrl = new UrlBean(false, baseUrl.concat("/search/hot_keyword_search/"), 0);
        hotQaSearchUrl = new UrlBean(false, baseUrl.concat("/bible/qa/hot_qa_search"), 0);
        subAddUrl = new UrlBean(false, baseUrl.concat("/user_center/sub_add"), 0);
        priceUrl = new UrlBean(false, baseUrl.concat("/car_check_maintenance/get_price"), 0);
        carCheckListsUrl = new UrlBean(false, baseUrl.concat("/car_detail_new/get_car_check_lists"), 0);
        priceAnalysisUrl = new UrlBean(false, baseUrl.concat("/car_detail_new/price_analysis"), 0);
        // matchBaseUrl is set only in the constructor, so this address keeps its base for the life
        // of the object even though setBaseUrl replaces the bean.
        matchUrl = new UrlBean(false, matchBaseUrl.concat("/match"), 0);
        timeReportUrl = new UrlBean(false, baseUrl.concat("/apilog_monitor/time_report"), 0);
        inspectorCarListUrl = new UrlBean(false, baseUrl.concat("/inspector/carlist"), 0);
        inspectorInfoUrl = new UrlBean(false, baseUrl.concat("/inspector/info"), 0);
        evaluateDetailUrl = new UrlBean(false, baseUrl.concat("/evaluate_new/detail/"), 0);
        hotSearchUrl = new UrlBean(false, baseUrl.concat("/search/hot_search/"), 0);
        searchCountUrl = new UrlBean(false, baseUrl.concat("/search/count/"), 0);
        // listConfig and searchCountUrl are the same bean, and setBaseUrl reruns this assignment,
        // so the two stay one object after a rebuild; a caller that kept the older bean still sees
        // the old address.
        listConfig = searchCountUrl;
    }

    private void initConfigUrls() {
        // Base "C" gives "C/halfprice/", which getHalfPriceUrl returns as a plain string.
        halfPriceUrl = new UrlBean(true, configBaseUrl.concat("/halfprice/"), 0);
        configUrl = new UrlBean(false, configBaseUrl.concat("/c/config_"), 0);
    }

    private void initExternalUrls() {
        externalUrlBean = new UrlBean(false, externalUrl, 0);
    }

    public UrlBean getSendCodeUrl() {
        return sendCodeUrl;
    }

    public UrlBean getEnquiryTimesUrl() {
        return enquiryTimesUrl;
    }
    
    public UrlBean getEnquirySaveUrl() {
        return enquirySaveUrl;
    }

    public UrlBean getIdsDetailUrl() {
        return idsDetailUrl;
    }

    public UrlBean getCompareListUrl() {
        return compareListUrl;
    }

    public UrlBean getOutCallUrl() {
        return outCallUrl;
    }

    public UrlBean getPriceDataUrl() {
        return priceDataUrl;
    }

    public UrlBean getCrmTeleUrl() {
        return crmTeleUrl;
    }

    public UrlBean getTeleLogUrl() {
        return teleLogUrl;
    }

    public UrlBean getCarDetailIconUrl() {
        return carDetailIconUrl;
    }

    public UrlBean getCarDetailViewUrl() {
        return carDetailViewUrl;
    }
    public UrlBean getBubbleCarDetailUrl() {
        return bubbleCarDetailUrl;
    }

    public UrlBean getSameCarUrl() {
        return sameCarUrl;
    }

    public UrlBean getExternalUrl() {
        return externalUrlBean;
    }

    /**
     * Built with + on each call, so it follows the current baseUrl, and a null baseUrl gives a
     * string starting with "null" rather than an exception.
     */
    public String getFinancialPlanUrl() {
        return baseUrl + "/wap/financialplan/selectplan/";
    }

    public UrlBean getConfigUrl() {
        return configUrl;
    }

    /**
     * Makes a new bean from the current configBaseUrl on every call, so repeated calls give
     * distinct objects; getActivateUrl works the same way.
     */
    public UrlBean getChengnuoUrl() {
        return new UrlBean(false, configBaseUrl.concat("/car/chengnuo/?from=app"), 0);
    }

    public UrlBean getActivateUrl() {
        return new UrlBean(false, configBaseUrl.concat("/common/activate/?from=app"), 0);
    }

    public UrlBean getSearchUrl() {
        return carSearchUrl;
    }

    public UrlBean getTipUrl() {
        return searchTipUrl;
    }

    public UrlBean getDealerTipUrl() {
        return dealerSearchTipUrl;
    }

    public UrlBean getQaSearchTipsUrl() {
        return qaSearchTipsUrl;
    }

    /**
     * qaId is inserted without encoding: base "C" and qaId "42" give "C/qa/detail/42?from=app",
     * and a null qaId becomes "null" in the path.
     */
    public String getQaDetailUrl(String qaId) {
        return configBaseUrl + "/qa/detail/" + qaId + "?from=app";
    }

    public UrlBean getHotKeywordSearchUrl() {
        return hotKeywordSearchUrl;
    }

    public UrlBean getHotQaSearchUrl() {
        return hotQaSearchUrl;
    }

    public UrlBean getSubAddUrl() {
        return subAddUrl;
    }

    public UrlBean getPriceUrl() {
        return priceUrl;
    }
    
    public String getCommonUrl() {
    	return commonUrl;
    }

    public UrlBean getCarCheckListsUrl() {
        return carCheckListsUrl;
    }

    public UrlBean getPriceAnalysisUrl() {
        return priceAnalysisUrl;
    }

    public UrlBean getTimeReportUrl() {
        return timeReportUrl;
    }

    public UrlBean getInspectorCarListUrl() {
        return inspectorCarListUrl;
    }

    public UrlBean getInspectorInfoUrl() {
        return inspectorInfoUrl;
    }

    public UrlBean getHotBrandUrl() {
        return hotBrandUrl;
    }

    public UrlBean getBrandDetailUrl() {
        return brandDetailUrl;
    }

    public UrlBean getSeriesDetailUrl() {
        return seriesDetailUrl;
    }

    public UrlBean getCityListUrl() {
        return cityListUrl;
    }

    public UrlBean getC2bCityListUrl() {
        return c2bCityListUrl;
    }

    public UrlBean getCompareConfigUrl() {
        return compareConfigUrl;
    }

    /**
     * Returns the string held by the bean rather than the bean itself, unlike most getters here.
     */
    public String getHalfPriceUrl() {
        return halfPriceUrl.getUrl();
    }

    public UrlBean getBargainUrl() {
        return bargainUrl;
    }

    public UrlBean getReserveUrl() {
        return reserveUrl;
    }

    private UrlBean sendCodeUrl;
    private UrlBean captchaUrl;
    private UrlBean enquiryTimesUrl;
    private UrlBean enquirySaveUrl;
    private UrlBean idsDetailUrl;
    private UrlBean compareListUrl;
    private UrlBean commentListUrl;
    private UrlBean outCallUrl;
    private UrlBean dealerDetailUrl;
    private UrlBean searchViewUrl;
    private UrlBean priceDataUrl;
    private UrlBean crmTeleUrl;
    private UrlBean teleLogUrl;
    private UrlBean carDetailIconUrl;
    private UrlBean subAddUrl;
    private UrlBean evaluateDetailUrl;
    /**
     * These public fields are replaced with new beans on each setBaseUrl call, so a caller holding
     * an earlier reference keeps the old address.
     */
    public UrlBean guessYourLikeUrl;
    public UrlBean similarSeriesUrl;
    public UrlBean guideWordUrl;

    // ---- Getters under the names the screens use ----

    private UrlBean hotSearchUrl;
    private UrlBean searchCountUrl;
    /**
     * The car-count address of the filter screens (the same as getSearchCountUrl).
     */
    public UrlBean listConfig;

    /** The market car list (search with filters, sort and page). */
    public UrlBean getCarListUrl() {
        // Returns the bean for the search view path on baseUrl, not carSearchUrl, which is built
        // on searchBaseUrl and returned by getSearchUrl.
        return searchViewUrl;
    }

    /** How many cars the current filters give. */
    public UrlBean getSearchCountUrl() {
        return searchCountUrl;
    }

    /**
     * Same bean as getTipUrl; the getters that follow are likewise second names for beans already
     * exposed, for example getShopSearchTipUrl and getDealerTipUrl.
     */
    public UrlBean getSearchTipUrl() {
        return searchTipUrl;
    }

    public UrlBean getShopSearchTipUrl() {
        return dealerSearchTipUrl;
    }

    public UrlBean getQuestionSearchTipUrl() {
        return qaSearchTipsUrl;
    }

    public UrlBean getHotKeywordUrl() {
        return hotKeywordSearchUrl;
    }

    public UrlBean getHotSearchUrl() {
        return hotSearchUrl;
    }

    public UrlBean getAddSubscriptionUrl() {
        return subAddUrl;
    }

    public UrlBean getCarDetailApi() {
        return carDetailViewUrl;
    }

    public UrlBean getCallRecordUrl() {
        return teleLogUrl;
    }

    public UrlBean getConsultPhoneUrl() {
        return crmTeleUrl;
    }

    public String getQuestionDetailUrl(String qaId) {
        // Delegates, so both names yield identical strings for the same id.
        return getQaDetailUrl(qaId);
    }

    public String getBibleUrl(String bibleId) {
        // Same scheme as getQaDetailUrl: base "C" and id "7" give "C/bible/detail/7?from=app".
        return configBaseUrl + "/bible/detail/" + bibleId + "?from=app";
    }
}
