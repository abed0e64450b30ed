/*
 * Receives a car count, as a string, when a count request finishes.
 */
package com.selvovel.ownerrent.findcar;

public interface CountCallback {

    void onCountLoaded(String num);
}
