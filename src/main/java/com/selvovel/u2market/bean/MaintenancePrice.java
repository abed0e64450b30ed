/*
 * Holds a check status string and the address of an H5 detail page, each read through a getter.
 */
package com.selvovel.u2market.bean;

import java.io.Serializable;

public class MaintenancePrice implements Serializable {

    public String check_status;

    public String h5_detail_url;

    public String getCheck_status() {
        return check_status;
    }

    public String getH5_detail_url() {
        return h5_detail_url;
    }
}
