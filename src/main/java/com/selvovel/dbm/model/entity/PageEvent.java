package com.selvovel.dbm.model.entity;

/**
 * A change that other open pages should hear of, posted on the RxBus. Type 1: the PK (compare)
 * list has changed.
 */
public class PageEvent {
    public static final int TYPE_PK_CHANGE = 1;

    public final int type;

    public PageEvent(int type) {
        this.type = type;
    }

    public boolean isPkChange() {
        return type == TYPE_PK_CHANGE;
    }
}
