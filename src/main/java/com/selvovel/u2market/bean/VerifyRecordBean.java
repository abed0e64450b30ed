/*
 * Holds one verification record as five strings: car status, check time, and a master's picture,
 * name and role.
 */
package com.selvovel.u2market.bean;

import java.io.Serializable;

public class VerifyRecordBean implements Serializable {

    public String carstatus;

    /**
     * checkdatetime is text, so it must be parsed before any date arithmetic.
     */
    public String checkdatetime;

    public String maseterpic;

    public String mastername;

    public String masterrole;

    public String getCarstatus() {
        return carstatus;
    }

    public String getCheckdatetime() {
        return checkdatetime;
    }

    public String getMaseterpic() {
        return maseterpic;
    }

    public String getMastername() {
        return mastername;
    }

    public String getMasterrole() {
        return masterrole;
    }
}
