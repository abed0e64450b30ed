/*
 * Location result holding longitude and latitude, which stay 0.0 while unset, and a city name that
 * has no getter here.
 */
package com.selvovel.commonmodules.city.bean;

/**
 * 定位结果：经纬度与定位到的城市。
 */
public class LocationInfo {
    private double longitude;
    private double latitude;
    private String cityName;

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
}
