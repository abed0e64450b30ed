package com.selvovel.dbm.base;

/**
 * Base of the content part's screens: the app's BaseActivity (layout id, afterInjectView, status
 * views, page id) that the part's requests also report to as an ApiError.
 */
public abstract class BaseActivity extends com.selvovel.baserent.BaseActivity implements ApiError {
}
