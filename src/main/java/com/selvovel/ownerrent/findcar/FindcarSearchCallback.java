/*
 * Receives one search request. It carries the car type, the keyword and search tags, the typed
 * text, a brand, a price pair, a hot-search entry, statistics data, a keyboard statistics value,
 * and whether price statistics should be checked.
 */
package com.selvovel.ownerrent.findcar;

import com.selvovel.baserent.brand.BrandEntity;
import com.selvovel.ownerrent.common.SearchStatisBean;
import com.selvovel.ownerrent.findcar.entity.NameValuePair;
import com.selvovel.ownerrent.search.SearchHotEntity;

public interface FindcarSearchCallback {

    void onSearch(int type, int keywordTag, int searchTag, String text,
                  BrandEntity brand, NameValuePair price,
                  SearchHotEntity searchHotEntity, SearchStatisBean searchStatisBean,
                  long StatisKeyBoardFig, boolean isCheckPriceStatis);
}
