package com.selvovel.dbm.model.entity;

import java.io.Serializable;

/**
 * The settings page's two web rows (invite prize, invite code); a row the server leaves out
 * (null) stays hidden.
 */
public class SettingInfoEntity implements Serializable {
    public Item invite_prize;
    public Item invite_code;

    public static class Item implements Serializable {
        /** The row's text. */
        public String content;
        /** Its colour, "#rrggbb". */
        public String color;
        /** The page opened in the web view. */
        public String url;
        public ShareInfo share_info;
    }
}
