/*
 * Holds one flaw tab: its name, an int type and the list of FlawTabDataBean entries shown under
 * it.
 */
package com.selvovel.u2market.bean;

import java.io.Serializable;
import java.util.List;

public class FlawTabBean implements Serializable {

    public String name;

    public List<FlawTabDataBean> tab_data;

    public int type;

    public String getName() {
        return name;
    }

    public List<FlawTabDataBean> getTab_data() {
        return tab_data;
    }

    public int getType() {
        return type;
    }
}
