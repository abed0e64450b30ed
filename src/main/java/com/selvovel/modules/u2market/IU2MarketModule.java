/*
 * Implemented by U2MarketModuleImpl, which stores each report argument as a UrlConfig address and
 * sends openVehicleDetail to VehicleDetailsActivity.
 */
package com.selvovel.modules.u2market;

import android.app.Activity;
import android.content.Intent;

import com.selvovel.d.cache.CacheValue;

public interface IU2MarketModule extends CacheValue {

    void openVehicleDetail(Activity activity, Intent intent);

    void reportClick(String  clickBaseUrl);

    void reportExposure(String  exposureUrl);

    void reportPageView(String  pegeViewUrl);

    void reportShare(String  shareBaseUrl);

    void reportCall(String data);
}
