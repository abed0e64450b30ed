/*
 * Pairs a flaw name with a flaw type, both strings, each readable through a getter.
 */
package com.selvovel.u2market.bean;

import java.io.Serializable;

public class FlawPointDesc implements Serializable {

    public String flaw_name;

    public String flaw_type;

    public String getFlaw_name() {
        return flaw_name;
    }

    public String getFlaw_type() {
        return flaw_type;
    }
}
