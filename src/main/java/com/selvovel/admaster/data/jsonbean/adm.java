package com.selvovel.admaster.data.jsonbean;

/**
 * Ad material: image URL and title.
 */
public class adm {
    private String img;
    private String title;

    public String getImg() {
        return img;
    }
}
