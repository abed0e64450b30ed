/*
 * Holds a title and an ArrayList of text lines. The getter returns the list itself, so changing
 * that list changes the bean.
 */
package com.selvovel.u2market.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UxinWarrantReportH5Bean implements Serializable {

    public ArrayList<String> text_list;

    public String title;

    public ArrayList<String> getText_list() {
        return text_list;
    }

    public String getTitle() {
        return title;
    }
}
