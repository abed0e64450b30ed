package com.selvovel.admaster.data.jsonbean;

/**
 * One requested ad slot: template id, sequence number, slot (tag) id, ad type and size.
 */
public class imp {
    private String templateid;
    private int id;
    private String tagid;
    private int type;
    private banner banner;

    public imp(String templateid, int id, String tagid, int type, banner banner) {
        this.templateid = templateid;
        this.id = id;
        this.tagid = tagid;
        this.type = type;
        this.banner = banner;
    }
}
