package com.selvovel.modules.bean;

import java.io.Serializable;
import java.util.List;

public class SearchQuestionHistoryBean implements Serializable {

    public String id;

    public String question_id;

    public String title;

    public String getQuestion_id() {
        return question_id;
    }

    public String getTitle() {
        return title;
    }
}
