package com.selvovel.commonlibraries.view;

/**
 * Empty base type passed as the status view to HTTP requests.
 */
public abstract class BaseStatusView {
}
