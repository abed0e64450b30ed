/*
 * Callback that hands over a selected id string together with a tab number.
 */
package com.selvovel.u2market.callback;

public interface ValueListener {
    void onValueSelected(String id, int tab);
}
