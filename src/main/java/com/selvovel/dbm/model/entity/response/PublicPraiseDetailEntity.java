package com.selvovel.dbm.model.entity.response;

import com.selvovel.dbm.model.entity.response.ownerdetail.ShowHeadEntity;

import java.io.Serializable;

/** A public praise (owner's review) detail. */
public class PublicPraiseDetailEntity extends ShowHeadEntity implements Serializable {

    private String delete_tips;
    private Identify identify;
    private String can_delete;

    /** The review's identify (certification) card; status "1" means certified. */
    public static class Identify implements Serializable {
        public String status;
    }

    public String getDelete_tips() {
        return delete_tips;
    }

    public Identify getIdentify() {
        return identify;
    }

    public String getCan_delete() {
        return can_delete;
    }
}
