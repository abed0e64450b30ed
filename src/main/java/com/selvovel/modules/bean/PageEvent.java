/*
 * A chainable event record mapped by Gson: each setter stores its value and returns the same
 * object so calls can be chained, and each getter reads back the field stored under the JSON keys
 * page, params, action and element.
 */
package com.selvovel.modules.bean;

import com.google.gson.annotations.SerializedName;

public class PageEvent {
    /**
     * page : 当前页面
     */

    @SerializedName("page")
    private String mPage = "";

    /**
     * This field starts as null until params() is called, unlike the other three, which start as
     * strings; Gson by default leaves null fields out of the JSON.
     */
    @SerializedName("params")
    private ParamsEvent mParams;
    /**
     * action : 1
     */

    @SerializedName("action")
    private String mAction = "1";

    @SerializedName("element")
    private String mElements = "";

    public PageEvent page(String page) {
        mPage = page;
        return this;
    }

    public PageEvent params(ParamsEvent params) {
        mParams = params;
        return this;
    }

    public PageEvent action(String action) {
        mAction = action;
        return this;
    }

    public PageEvent element(String elements) {
        mElements = elements;
        return this;
    }

    public String getPage() {
        return mPage;
    }

    public String getAction() {
        return mAction;
    }

    public String getElements() {
        return mElements;
    }

    public ParamsEvent getParams() {
        return mParams;
    }
}
