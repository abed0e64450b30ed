package com.selvovel.dbm.ui.view.drag;

import android.support.v7.widget.helper.ItemTouchHelper;

/** The support library's touch helper driven by an ItemDragCallback. */
public class ItemDragHelper extends ItemTouchHelper {

    public ItemDragHelper(ItemDragCallback callback) {
        super(callback);
    }
}
