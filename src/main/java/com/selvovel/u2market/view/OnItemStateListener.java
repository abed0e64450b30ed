/*
 * Callback for when the item at an index gains or loses selection.
 */
package com.selvovel.u2market.view;

import android.view.View;

public interface OnItemStateListener {
    void onItemStateChanged(View view, int index, boolean isSelected);
}
