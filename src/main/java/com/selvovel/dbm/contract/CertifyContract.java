package com.selvovel.dbm.contract;

import com.selvovel.dbm.model.entity.response.user.GarageEntity;

import java.util.List;
import java.util.Map;

/** Certifying as a car's owner: the car and the licence picture go to the server for review. */
public interface CertifyContract {

    interface CertifyView {
        /** The certification was taken (the stored car first in the list). */
        void showSuccess(List<GarageEntity> list);

        void showError(int errorNo, String strMsg);
    }

    interface CertifyPresenter {
        /** rel_id (when replacing), brand_id, series_id, mode_id, pic_url. */
        void certifyCar(Map<String, String> params);

        void detachView();
    }
}
