/*
 * Serializable holder of one result field, sub_id.
 */
package com.selvovel.u2market.bean;

import java.io.Serializable;

public class AddSubscriptionResultBean implements Serializable {

    public String sub_id;
}
