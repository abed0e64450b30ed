/*
 * Parsed ad answer; only data and data.ad are exposed, and either is null when the server omits
 * it, so callers check both before iterating.
 */
package com.selvovel.ads.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * <p>广告接口返回：{"code":..,"message":..,"data":{"ad":[...]}}</p>
 */
public class AdResponseBean implements Serializable {
    private int code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<AdBean> ad;

        public List<AdBean> getAd() {
            return ad;
        }
    }
}
