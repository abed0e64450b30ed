/*
 * Serializable holder for a user summary: reservation and followed-car counts, mobile number, a
 * question-page URL, and a nested financial entry whose fields are all strings.
 */
package com.selvovel.ownerrent.user;

import java.io.Serializable;

public class UserInfoEntity implements Serializable {

    public String reserve_count;
    public String follow_car_count;
    public UserFinancial financial;
    public String mobile;
    public String normal_question_url;

    public static class UserFinancial implements Serializable{
        public String project;
        public String status;
        public String display;
        public String button;
        public String text;
        public String url;
    }
}
