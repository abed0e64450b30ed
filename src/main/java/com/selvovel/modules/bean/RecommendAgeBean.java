/*
 * One suggested age range: min and max as strings, plus a text label.
 */
package com.selvovel.modules.bean;

import java.io.Serializable;
import java.util.List;

public class RecommendAgeBean implements Serializable {

    public String agemax;

    public String agemin;

    public String text;

    public String getAgemax() {
        return agemax;
    }

    public String getAgemin() {
        return agemin;
    }

    public String getText() {
        return text;
    }
}
