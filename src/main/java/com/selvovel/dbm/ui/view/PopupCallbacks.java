package com.selvovel.dbm.ui.view;

/**
 * Callbacks shared by the filter popups.
 */
public final class PopupCallbacks {

    private PopupCallbacks() {
    }

    /** Told when the popup closes, whatever closed it. */
    public interface OnPopupCloseListener {
        void onPopupClose();
    }
}
