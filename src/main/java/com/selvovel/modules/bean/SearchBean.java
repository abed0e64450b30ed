package com.selvovel.modules.bean;

import java.io.Serializable;

/**
 * A stored search history entry; id is its row in the local database.
 */
public class SearchBean implements Serializable {

    public int id;

    /**
     * When the entry was saved (milliseconds), newest first in the history.
     */
    public long time;
}
