/*
 * Holds one configuration entry: a name, an icon string and a url string, set through public
 * fields and read through getters.
 */
package com.selvovel.u2market.bean;

import java.io.Serializable;
import java.util.List;

public class Custom_configs implements Serializable {

    public String configname;

    public String icon;

    public String url;

    public String getConfigname() {
        return configname;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }
}
