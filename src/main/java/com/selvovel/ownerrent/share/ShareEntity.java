/*
 * Plain serializable share record; ShareLauncher copies every field except id.
 */
package com.selvovel.ownerrent.share;

import java.io.Serializable;

public class ShareEntity implements Serializable{

    public String url;
    public String icon;
    public String title;
    public String content;
    public String id;

}
