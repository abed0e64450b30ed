/*
 * Generic callback that receives a single result value through onResult.
 */
package com.selvovel.commonmodules.adapter;

public interface ValueCallback2<T> {
    void onResult(T value);
}
