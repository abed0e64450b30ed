package com.selvovel.u2market.bean;

import java.io.Serializable;

/**
 * One row of the advanced filter's secondary list: the option index it picks (checkedIndex), its
 * text, its row type (1 section heading, 2 option) and the id of the filter item it belongs to
 * (parentId).
 */
public class AdvanceSecondaryFilter implements Serializable {

    public int checkedIndex;

    public String filterDesc;

    public int itemType;

    public int parentId;

    public AdvanceSecondaryFilter() {
    }

    public AdvanceSecondaryFilter(int checkedIndex, String filterDesc, int itemType, int parentId) {
        this.checkedIndex = checkedIndex;
        this.filterDesc = filterDesc;
        this.itemType = itemType;
        this.parentId = parentId;
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    public String getFilterDesc() {
        return filterDesc;
    }

    public int getItemType() {
        return itemType;
    }

    public int getParentId() {
        return parentId;
    }
}
