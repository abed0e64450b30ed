package com.selvovel.dbm.base;

import com.selvovel.HttpError;

/**
 * A screen that the used-car requests report to (the older form of HttpError): the request marks
 * it finished, and a failure shows its network-failed or server-failed state.
 */
public interface ApiError extends HttpError {

    /** The request could not reach the server. */
    default void onNetworkFailed() {
        showNetworkError();
    }

    /** The server answered with an error or with data that could not be used. */
    default void onServerFailed() {
        showServerError();
    }

    /** Same as onNetworkFailed. */
    default void onConnectFailed() {
        onNetworkFailed();
    }

    /** Same as onServerFailed. */
    default void onRequestFailed() {
        onServerFailed();
    }

    /** Same as onServerFailed. */
    default void showFailure() {
        onServerFailed();
    }

    /** Same as setFinished: the request's result has been dealt with. */
    default void setHandled(boolean handled) {
        setFinished(handled);
    }

    /** Same as setFinished. */
    default void setComplete(boolean complete) {
        setFinished(complete);
    }

    /** Shows the loading view with no text; status as in showLoading(int, String). */
    default void showLoading(int status) {
        showLoading(status, null);
    }

    /** Same as onNetworkFailed. */
    default void showNetworkFailure() {
        onNetworkFailed();
    }

    /** Which retry the state views run (0: the whole page); screens with one kind of retry ignore it. */
    default void setRetryType(int type) {
    }
}
