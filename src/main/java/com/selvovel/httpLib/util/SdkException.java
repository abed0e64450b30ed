/*
 * Wraps any exception in a checked exception; the wrapped one is reachable through getException(),
 * not getCause().
 */
package com.selvovel.httpLib.util;

/**
 * 描述: sdk层异常
 */

public class SdkException extends Exception {

    private Exception e;

    public Exception getException() {
        return e;
    }

    public SdkException(Exception exception) {
        super();
        this.e = exception;
    }
}
