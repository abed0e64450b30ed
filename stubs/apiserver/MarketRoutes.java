// Stand-in server (see ApiServer): the used-car market's paths (u2market UrlConfig: search/*,
// car_detail_new/*, serie/*, brand/*, city/*, inspector/*, b2c_enquiry/*, user/* ...), envelope
// Routes.market(..), answered from the records.
package apiserver;

final class MarketRoutes {

    static void register() {
    }
}
