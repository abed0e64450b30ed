/*
 * Callback with a single no-argument method, onClear.
 */
package com.selvovel.u2market.callback;

public interface ClearListener {
    void onClear();
}
