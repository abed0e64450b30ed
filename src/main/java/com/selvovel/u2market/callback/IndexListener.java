/*
 * Callback with one method that is handed an integer position.
 */
package com.selvovel.u2market.callback;

public interface IndexListener {
    void onPositionChanged(int position);
}
