/*
 * Carries one ad of the answer: its ids, landing URL, creatives, the platform tracking URLs in ext
 * and the third-party lists impurl and curl. Fields are only read through getters; nothing in the
 * class sets them.
 */
package com.selvovel.admaster.data.jsonbean;

import java.util.List;

/**
 * One ad of the answer.
 */
public class ad {
    private String adid;
    private String tagid;
    private String landingurl;
    private List<adm> adm;
    private ext ext;
    private List<String> impurl;
    private List<String> curl;

    public String getAdid() {
        return adid;
    }

    public String getTagid() {
        return tagid;
    }

    public String getLandingurl() {
        return landingurl;
    }

    public List<adm> getAdm() {
        return adm;
    }

    public ext getExt() {
        return ext;
    }

    public List<String> getImpurl() {
        return impurl;
    }

    public List<String> getCurl() {
        return curl;
    }
}
