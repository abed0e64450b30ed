/*
 * Single-method callback that receives one value of type T through onValue.
 */
package com.selvovel.u2market.base;

public interface ValueCallback2<T> {
    void onValue(T value);
}
