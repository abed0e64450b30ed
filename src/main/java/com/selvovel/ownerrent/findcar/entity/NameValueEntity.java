package com.selvovel.ownerrent.findcar.entity;

import com.selvovel.ui.widget.NameValueBean;

/**
 * One option of the find-car filter config (sort, down payment, monthly payment, car mode): a
 * shown name and the value sent to the server.
 */
public class NameValueEntity extends NameValueBean {

    public NameValueEntity() {
    }

    public NameValueEntity(String name, String value) {
        super(0, name, value);
    }
}
