package com.selvovel.u2market.bean;

import java.io.Serializable;

public class AdvanceSecondaryFilter implements Serializable {

    public int itemType;

    public int checkedIndex;

    public String filterDesc;

    public String parentId;

    public int getCheckedIndex() {
        return checkedIndex;
    }

    public String getFilterDesc() {
        return filterDesc;
    }

    public int getItemType() {
        return itemType;
    }

    public String getParentId() {
        return parentId;
    }
}
