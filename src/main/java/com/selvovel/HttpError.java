package com.selvovel;

import android.view.View;

/**
 * A screen (or its status views) that a request reports to: loading, no data, no network and
 * error states. HttpRequest shows loading through it and the callbacks end or fail it.
 */
public interface HttpError {

    /** status bit 1: taps on the loading view are swallowed; bit 2: it is not clickable. */
    void showLoading(int status, String desc);

    /** Hides the loading view; with hideError the no-data, no-network and error views too. */
    void hideLoading(boolean hideError);

    void showNoNetwork();

    void showError();

    default void setRetryListener(View.OnClickListener l) {
    }

    default void showNoData() {
    }

    /** Same as showLoading. */
    default void setLoadState(int status, String desc) {
        showLoading(status, desc);
    }

    /** Same as showLoading. */
    default void setStatus(int status, String desc) {
        showLoading(status, desc);
    }

    /** The request has ended: hides the loading view, and the state views when finished is true. */
    default void setFinished(boolean finished) {
        hideLoading(finished);
    }

    default void showServerError() {
        showError();
    }

    default void showNetworkError() {
        showNoNetwork();
    }
}
