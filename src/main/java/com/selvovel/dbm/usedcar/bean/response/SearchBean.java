package com.selvovel.dbm.usedcar.bean.response;

import java.io.Serializable;

/**
 * A stored search-history entry of the used-car search: its row id in the local store and the
 * word the user searched.
 */
public class SearchBean implements Serializable {

	public int id;

	public String word;
}
