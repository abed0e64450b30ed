/*
 * Callback with no arguments and no result, run through execute.
 */
package com.selvovel.commonmodules.adapter;

public interface Action {
    void execute();
}
