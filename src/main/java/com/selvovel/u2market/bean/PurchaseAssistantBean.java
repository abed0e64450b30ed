/*
 * Holds two text strings and a list of Premium_services, each with a title, an introduction and a
 * note. The nested class is static and Serializable, so the list serializes with the outer bean.
 */
package com.selvovel.u2market.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PurchaseAssistantBean implements Serializable {

    public ArrayList<Premium_services> premium_services;

    public String text1;

    public String text2;

    public ArrayList<Premium_services> getPremium_services() {
        return premium_services;
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }

    /**
     * One paid service offered with the purchase: title, introduction and a note.
     */
    public static class Premium_services implements Serializable {

        /**
         * The nested fields are public and set directly; getters are only for reading.
         */
        public String title;
        public String introduce;
        public String note;

        public String getTitle() {
            return title;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getNote() {
            return note;
        }
    }
}
