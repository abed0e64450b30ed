/*
 * Marker type for cached values, also exposing its own simple name.
 */
package com.selvovel.d.cache;

public interface CacheValue {
    /**
     * 接口的简单类名
     */
    public static final String SIMPLE_NAME = CacheValue.class.getSimpleName();

}
