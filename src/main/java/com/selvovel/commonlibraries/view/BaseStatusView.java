package com.selvovel.commonlibraries.view;

/**
 * Empty base type passed as the status view to HTTP requests.
 */
public abstract class BaseStatusView {

    /**
     * Called with the answer of the request: its body, whether it succeeded, the server's message
     * and its error code.
     */
    public void onSuccess(String result, boolean success, String message, int errorcode) {
    }
}
