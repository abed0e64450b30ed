/*
 * Declares start and stop hooks for a component that can be switched on and off.
 */
package com.selvovel.ownerrent.findcar;

public interface FindcarLifecycle {
    void start();

    void stop();
}
