package com.selvovel.dbm.base;

/**
 * Base of the content part's fragments: the app's BaseFragment (layout id, initView, lazy load,
 * status views, page id) that the part's requests also report to as an ApiError.
 */
public abstract class BaseFragment extends com.selvovel.baserent.BaseFragment implements ApiError {
}
