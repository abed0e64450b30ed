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

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
