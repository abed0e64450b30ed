/*
 * A hot search entry: a label and its query string, each with a getter.
 */
package com.selvovel.modules.bean;

import java.io.Serializable;

public class SearchHot implements Serializable {

    public String label;

    public String query;

    public String getLabel() {
        return label;
    }

    public String getQuery() {
        return query;
    }
}
