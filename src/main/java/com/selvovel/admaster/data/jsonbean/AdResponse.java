/*
 * Holds the parsed ad answer; only data and its ad list have getters, so code and message are
 * never read through this class.
 */
package com.selvovel.admaster.data.jsonbean;

import java.util.List;

/**
 * Answer of /u2/meterial/get: {"code":..,"message":..,"data":{"ad":[...]}}.
 */
public class AdResponse {
    private int code;
    private String message;
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<ad> ad;

        public List<ad> getAd() {
            return ad;
        }
    }
}
