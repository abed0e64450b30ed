package com.selvovel.modules.bean;

/**
 * A question (Q&A) the user searched for: its title and id.
 */
public class SearchQuestionHistoryBean extends SearchBean {

    public String title;

    public String question_id;

    public SearchQuestionHistoryBean() {
    }

    public SearchQuestionHistoryBean(String title, String question_id) {
        this.title = title;
        this.question_id = question_id;
        this.time = System.currentTimeMillis();
    }

    public String getTitle() {
        return title;
    }

    public String getQuestion_id() {
        return question_id;
    }
}
