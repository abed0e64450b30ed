/*
 * A history store kept as three separate lists, for plain searches, questions and shops; each list
 * has its own bean type and its own save, read-all and remove-all calls.
 * IU2AppModule.getSearchHistoryDao returns it.
 */
package com.selvovel.modules.u2market;

import com.selvovel.d.cache.CacheValue;
import com.selvovel.modules.bean.SearchHistoryBean;
import com.selvovel.modules.bean.SearchQuestionHistoryBean;
import com.selvovel.modules.bean.SearchShopHistoryBean;

import java.util.List;

public interface ISearchHistoryDao extends CacheValue {

    void saveHistoryCache(SearchHistoryBean bean);

    List<SearchHistoryBean> getAllHistory();

    void removeAllHistory();

    void saveQuestionHistoryChche(SearchQuestionHistoryBean bean);

    List<SearchQuestionHistoryBean> getAllQuestionHistory();

    void removeAllQuestionHistory();

    void saveShopHistoryCache(SearchShopHistoryBean bean);

    List<SearchShopHistoryBean> getAllShopHistory();

    void removeAllShopHistory();
}
