package com.selvovel.dbm.contract;

import com.selvovel.dbm.model.entity.response.user.InterestData;

/** The topics a user is interested in: loading them (with the user's picks) and saving the picks. */
public interface InterestContract {

    interface InterestView {
        void showInterestData(InterestData data);

        /** The picks are stored. */
        void onSaveDone();

        /** msg "1": the list could not be loaded (the screen shows its error view). */
        void onRequestError(int code, String msg);
    }

    interface InterestPresenter {
        void loadInterests();

        /** ids: the picked topics' ids joined by ",", "" for none. */
        void saveInterests(String ids);

        void detachView();
    }
}
