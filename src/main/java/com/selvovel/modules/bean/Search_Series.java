/*
 * Holds a series name for search results, read through getSeriename.
 */
package com.selvovel.modules.bean;

import java.io.Serializable;
import java.util.List;

public class Search_Series implements Serializable {

    public String seriename;

    public String getSeriename() {
        return seriename;
    }
}
