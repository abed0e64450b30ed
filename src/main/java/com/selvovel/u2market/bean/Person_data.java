/*
 * Holds a contact's name, address and phone as strings. The tel field sits after the getters but
 * works the same way.
 */
package com.selvovel.u2market.bean;

import java.io.Serializable;
import java.util.List;

public class Person_data implements Serializable {

    public String address;

    public String contact_name;

    public String getAddress() {
        return address;
    }

    public String getContact_name() {
        return contact_name;
    }

    public String tel;

    public String getTel() {
        return tel;
    }
}
