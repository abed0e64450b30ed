package com.selvovel.dbm.contract;

import com.selvovel.dbm.model.entity.response.ComparedOfModel;

/** The PK list (ModelComparedActivity): compare the two picked models. */
public interface CompareContract {

    interface CompareView {
        void onCompareResult(ComparedOfModel result);

        void onCompareFailed(int errorCode, String state);
    }

    interface ComparePresenter {
        /** ids: the picked model ids joined by ",". */
        void compareModels(String ids);
    }
}
