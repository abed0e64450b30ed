// Stand-in for React Native's bridge (not served): a map handed back to JS.
package com.facebook.react.bridge;

public interface WritableMap {
    void putInt(String key, int value);

    void putString(String key, String value);
}
