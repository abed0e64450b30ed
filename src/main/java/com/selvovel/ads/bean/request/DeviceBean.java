/*
 * Snapshot of device and user facts, taken by field initializers when the bean is created, so a
 * bean built before DataConfig.init carries DataConfig's empty defaults. User and city ids are ""
 * when no info listener is set. Only isboot can change after creation.
 */
package com.selvovel.ads.bean.request;

import com.selvovel.ads.data.DataConfig;
import com.selvovel.ads.utils.DeviceUtils;

import java.io.Serializable;

/**
 * <p>设备与用户信息，构造时从 DataConfig 读取</p>
 */
public class DeviceBean implements Serializable {
    private int os = 0;             // 0 = android
    private String osv = DeviceUtils.getOsVersion();
    private String make = DeviceUtils.getManufacturer();
    private String model = DeviceUtils.getModel();
    private String imei = DataConfig.imei;
    private String cid = DataConfig.androidId;
    private String mac = DataConfig.macAddress;
    private String ip = DataConfig.ip;
    private String uid = DataConfig.getUserId();
    private String cityid = DataConfig.getAppCityId();
    private String loc_cityid = DataConfig.getLocationCityId();
    private int isboot;             // 1 = 开屏请求

    public void setIsboot(int isboot) {
        this.isboot = isboot;
    }
}
