package com.selvovel.modules.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One suggestion under the search box: the keyword (or a dealer with dealerid, or a question with
 * question_id), the long-tail query and the count of matching cars.
 */
public class SearchTip implements Serializable {

    public SearchTip() {
    }

    public SearchTip(String keyword, String query, String dealerid, String question_id) {
        this.keyword = keyword;
        this.query = query;
        this.dealerid = dealerid;
        this.question_id = question_id;
    }


    public int tipPostion;

    public String dealerid;

    public String keyword;

    public String qa_status_bool;

    public String query;

    public String question_id;

    public String title;

    public String total;

    public String getDealerid() {
        return dealerid;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getQa_status_bool() {
        return qa_status_bool;
    }

    public String getQuery() {
        return query;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public int getTipPostion() {
        return tipPostion;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal() {
        return total;
    }

    public void setTipPostion(int tipPostion) {
        this.tipPostion = tipPostion;
    }
}
