/*
 * Pairs the compare screen with its presenter. The View receives the Presenter through onValue,
 * then gets loading, list, finish and message callbacks. The Presenter fetches cars for a source
 * string and id list.
 */
package com.selvovel.u2market.compare;

import com.selvovel.modules.bean.SearchViewListData;
import com.selvovel.u2market.base.Refreshable;
import com.selvovel.u2market.base.ValueCallback2;

import java.util.ArrayList;

/**
 * 对比清单 契约类
 */
public class CompareContract {
    interface View extends ValueCallback2<Presenter> {
        void showLoading();

        void hideLoading();

        void onLoadFinished();

        void showCompareList(ArrayList<SearchViewListData> dataList, String carIdList);

        void showResultDialog(String msg);
    }

    static interface Presenter extends Refreshable{
        void fetchCars(String requestFrom, String carids);
    }
}
