package com.selvovel.baserent.base;

/**
 * Base of the rental app's presenters. A presenter holds its view contract and loads data for it;
 * the base adds no state of its own.
 */
public abstract class BasePresenter {
}
