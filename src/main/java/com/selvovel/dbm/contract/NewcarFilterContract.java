package com.selvovel.dbm.contract;

import com.selvovel.HttpError;
import com.selvovel.dbm.model.entity.NewcarFilterEntity;
import com.selvovel.dbm.model.entity.response.newcar.NewcarFilterConstruct;
import com.selvovel.dbm.model.entity.response.newcar.NewcarFilterNum;

/**
 * The new-car "more filters" screen: the options of the city, and how many models match the
 * choices so far.
 */
public interface NewcarFilterContract {

    interface NewcarFilterView {
        void showFilterConstruct(NewcarFilterConstruct newcarFilterConstruct);

        void showFilterNum(NewcarFilterNum newcarFilterNum);
    }

    interface NewcarFilterPresenter {
        void attachView(NewcarFilterView view);

        /** Loads the options (once per city) and the count of models matching filter. */
        void loadFilter(HttpError host, NewcarFilterEntity filter, String cityId);
    }
}
