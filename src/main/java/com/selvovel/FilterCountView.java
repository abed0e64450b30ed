package com.selvovel;

/**
 * A filter screen that shows how many cars match its conditions.
 */
public interface FilterCountView {
    void showResultCount(String total);
}
