package com.selvovel.dbm.model.entity.response.vehicleusershow;

import java.io.Serializable;
import java.util.List;

/** A find-car card of the home feed: its 1-based-from-server list position and its entries. */
public class QuickFindCarEntity implements Serializable {
    private String position;
    private List<QuickFindCarItemEntity> data;

    public String getPosition() { return position; }
    public List<QuickFindCarItemEntity> getData() { return data; }
}
