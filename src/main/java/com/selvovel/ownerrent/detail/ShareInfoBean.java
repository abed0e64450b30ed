/*
 * Serializable share data: title, text, link and picture for sharing.
 */
package com.selvovel.ownerrent.detail;

import java.io.Serializable;

public class ShareInfoBean implements Serializable {
    public String title;
    public String contant;
    public String share_url;
    public String pic;
}
