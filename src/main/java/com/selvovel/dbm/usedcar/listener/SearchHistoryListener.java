package com.selvovel.dbm.usedcar.listener;

/**
 * Told when the user picks a keyword on the used-car search screen (from the history or a tip).
 */
public interface SearchHistoryListener {

    /**
     * @param keyword   the word shown and searched
     * @param query     the long-tail query stored with it (may be null)
     * @param sellprice price condition carried with it (may be null)
     * @param sellstyle sell-style condition carried with it (may be null)
     */
    void onKeywordSelected(String keyword, String query, String sellprice, String sellstyle);
}
