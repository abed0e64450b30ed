/*
 * Starts location updates from the GPS, network and passive providers with one listener, and on
 * the first fix stores the latitude and longitude in the base rent module's city info and persists
 * it under "spkey_cityinfo". requestLocation must hand the listener its LocationManager before any
 * callback arrives, because onLocationChanged uses that manager to unregister.
 */
package com.selvovel.baserent.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.selvovel.ModuleManager;
import com.selvovel.baserent.IBaseRentModule;
import com.selvovel.baserent.city.CityInfoEntity;
import com.selvovel.dbm.utils.LogUtils2;
import com.selvovel.dbm.utils.SpUtils;

public class LocationUtils {

    /**
     * Permission checks are left to the caller; without location permission requestLocationUpdates
     * throws a SecurityException.
     */
    @SuppressLint("MissingPermission")
    public static void requestLocation(Context context, CityLocationListener listener)
            throws Throwable {
        LocationManager locManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // If either the listener or the location service is null, nothing is registered and
        // nothing is logged.
        if (listener != null && locManager != null) {
            listener.locationManager = locManager;
            // GPS定位依赖于LocationManager定位服务
            locManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1, 1, listener);
            // NETWORK_PROVIDER用的网络定位
            locManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1, 1, listener);
            // The same listener is registered with all three providers, with a minimum interval of
            // 1 ms and a minimum distance of 1 m. Whichever provider reports first wins, because
            // removeUpdates unregisters the listener from every provider.
            locManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 1, 1, listener);
            LogUtils2.logInfo("LocationUtils", "  发起定位  ");
        }
    }

    public static class CityLocationListener implements LocationListener {
        private LocationManager locationManager;

        @Override
        public void onLocationChanged(Location location) {
            //获取到当前经纬度后不需要在继续定位了
            locationManager.removeUpdates(this);
            // The module's city info object is updated in place before it is written to storage.
            IBaseRentModule baseRentModule = ModuleManager.getInstance().getModule(IBaseRentModule.class);
            CityInfoEntity cityInfoEntity = baseRentModule.getCityInfo();
            cityInfoEntity.latitude = location.getLatitude();
            cityInfoEntity.longitude = location.getLongitude();
            SpUtils.putObject("spkey_cityinfo", cityInfoEntity);
            LogUtils2.logInfo("LocationUtils",
                    location.getProvider() + cityInfoEntity.latitude + "  定位成功  " + cityInfoEntity.longitude);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    }

}
