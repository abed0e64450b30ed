package com.selvovel;

/**
 * A page that statistics events are reported for.
 */
public interface PageInfo {
    /** The page id sent as pid, e.g. "xczz_5". */
    String getPid();
}
