package com.selvovel;

/**
 * A status handle passed to a loader; the count loaders take HttpError and accept this too.
 */
public interface ResultCallback extends HttpError {
}
