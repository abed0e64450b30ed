/*
 * Records the url and parameter map of one sent request. It is read only through toString.
 */
package com.selvovel.httpLib.callback;

import java.util.Map;

/**
 * 描述:一次请求实际发出的url和参数,记在回调上
 */
public class RequestUrlParamBean {
    private String url;
    private Map<String, String> param;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setParam(Map<String, String> param) {
        this.param = param;
    }

    @Override
    public String toString() {
        // Prints the url, a space, then the map, e.g. "/list {page=1}". Unset fields print as
        // null.
        return url + " " + param;
    }
}
