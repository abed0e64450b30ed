/*
 * Request body of the ad call. The constructor builds fresh AppBean and DeviceBean objects, so the
 * device fields reflect DataConfig at construction time. getDevice lets the caller set isboot.
 */
package com.selvovel.ads.bean.request;

import java.io.Serializable;
import java.util.List;

/**
 * <p>广告请求：应用、设备和所请求的广告位</p>
 */
public class AdRequestBean implements Serializable {
    private AppBean app;
    private DeviceBean device;
    private List<ImpBean> imp;

    public AdRequestBean(List<ImpBean> imp) {
        this.app = new AppBean();
        this.device = new DeviceBean();
        this.imp = imp;
    }

    public DeviceBean getDevice() {
        return device;
    }
}
