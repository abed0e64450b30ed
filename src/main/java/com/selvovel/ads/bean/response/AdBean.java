/*
 * Holds one ad as returned by the server plus its display rank, with getters for every field and a
 * setter only for rank.
 */
package com.selvovel.ads.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * <p>一条广告：广告id、广告位id、样式、落地页、素材、扩展信息和第三方监测地址。
 * rank 不由服务器返回，由展示时的排位设置。</p>
 */
public class AdBean implements Serializable {
    private String adid;
    private String tagid;
    /**
     * A format the server leaves out stays 0, which falls under the large-image style.
     */
    private int format;                 // 样式：3 = 文字加图片，其余为大图
    private String landingurl;
    private List<AdmBean> adm;
    private ExtBean ext;
    private List<String> impurl;        // 第三方曝光监测
    private List<String> curl;          // 第三方点击监测
    /**
     * transient keeps rank out of Java serialization, so an AdBean that is serialized and read
     * back has rank 0 until it is set again.
     */
    private transient int rank;

    public String getAdid() {
        return adid;
    }

    public String getTagid() {
        return tagid;
    }

    public int getFormat() {
        return format;
    }

    public String getLandingurl() {
        return landingurl;
    }

    public List<AdmBean> getAdm() {
        return adm;
    }

    public ExtBean getExt() {
        return ext;
    }

    public List<String> getImpurl() {
        return impurl;
    }

    public List<String> getCurl() {
        return curl;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
