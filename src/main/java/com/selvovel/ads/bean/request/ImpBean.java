/*
 * Immutable entry of the request's imp list; its constructor order (id, tagid, banner, type,
 * templateid) differs from the older SDK's imp, which takes the template id first.
 */
package com.selvovel.ads.bean.request;

import java.io.Serializable;

/**
 * <p>一个广告位的请求：序号、广告位id、尺寸、广告类型和模板id</p>
 */
public class ImpBean implements Serializable {
    private int id;             // 广告位在本次请求中的序号
    private String tagid;       // 广告位id
    private BannerBean banner;  // 广告位尺寸
    private int type;           // 广告类型
    private String templateid;  // 模板id

    public ImpBean(int id, String tagid, BannerBean banner, int type, String templateid) {
        this.id = id;
        this.tagid = tagid;
        this.banner = banner;
        this.type = type;
        this.templateid = templateid;
    }
}
