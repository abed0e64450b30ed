package com.selvovel.u2market.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The no-accident guarantee shown on the car detail: a title, the guarantee lines and the page
 * that explains it.
 */
public class NoAccidentMessage implements Serializable {

    public String title;

    public List<String> content;

    public String wap_url;

    public String getTitle() {
        return title;
    }

    public List<String> getContent() {
        return content;
    }

    public String getWap_url() {
        return wap_url;
    }
}
