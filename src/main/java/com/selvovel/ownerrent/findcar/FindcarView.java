/*
 * Describes the screen that shows find-car results. It supplies the query text and receives
 * results, errors and refresh requests, and through CountCallback it receives the match count.
 */
package com.selvovel.ownerrent.findcar;

import com.selvovel.HttpError;
import com.selvovel.ownerrent.findcar.entity.FindcarEntity;

import java.util.Map;

public interface FindcarView extends CountCallback {
    void refresh();

    String getQueryText();

    void onFindcarResult(int carType, String queryText, String conditionText, FindcarEntity result);

    void onFindcarError(HttpError e);

    void showFindcarEntity(FindcarEntity findcarEntity, boolean visible, Map<String, Object> queryParams);
}
