/*
 * Callback that receives brand title, series name, price and source strings together.
 */
package com.selvovel.u2market.callback;

public interface ConditionListener {
    void onConditionChanged(String brandTitle,String seriesName,String price, String source);
}
