package com.selvovel.dbm.model;

/**
 * Posted on the RxBus when the used-car advanced filter closes: which screen opened it (origin)
 * and whether it was left with back (then nothing changed).
 */
public class UsedAdvanceEvent {

    public final String origin;
    public final boolean isBackPressed;

    public UsedAdvanceEvent(String origin, boolean isBackPressed) {
        this.origin = origin;
        this.isBackPressed = isBackPressed;
    }
}
