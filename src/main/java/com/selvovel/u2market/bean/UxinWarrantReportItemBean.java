/*
 * Holds a title and an ArrayList of content strings, read through getters. content is null if
 * never set.
 */
package com.selvovel.u2market.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UxinWarrantReportItemBean implements Serializable {

    public ArrayList<String> content;

    public String title;

    public ArrayList<String> getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }
}
