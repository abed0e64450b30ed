package com.selvovel.dbm.model.entity.response.ownerdetail;

import java.io.Serializable;

/**
 * The red envelope won (or not) on a show: type (1, 3, 5 share to claim; 2 nothing more; other:
 * open the partner's page), texts of the popup and its links.
 */
public class RedEnvelopDetailEntity implements Serializable {
    public int type;
    public String show_content;
    /** The amount, shown large after show_content. */
    public String red_envelope_amount;
    public String desc_content;
    public String btn_content;
    public String partner_url;
    public String rule_url;
}
