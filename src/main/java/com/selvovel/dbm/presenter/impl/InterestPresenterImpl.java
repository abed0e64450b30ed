/*
 * Loads the interest choices and saves the chosen ids. Load failures and incomplete data both
 * reach onRequestError with the marker message "1". A save only signals completion, through
 * onSaveDone.
 */
package com.selvovel.dbm.presenter.impl;

import com.selvovel.dbm.contract.InterestContract;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.response.user.InterestData;

import java.util.TreeMap;

/**
 * INTEREST_LIST: data = InterestData (title, text, data[] of {id, name, isSelect}); a failed load
 * is reported with msg "1" so the screen shows its error view. INTEREST_SAVE: "ids".
 */
public class InterestPresenterImpl extends BasePresenter<InterestContract.InterestView>
        implements InterestContract.InterestPresenter {

    public InterestPresenterImpl(InterestContract.InterestView view) {
        super(view);
    }

    @Override
    protected void onFailed(int code, String msg) {
        view.onRequestError(code, msg);
    }

    @Override
    public void loadInterests() {
        HttpRequest.post(host(), ApiUrls.INTEREST_LIST, new TreeMap<String, Object>(), new Call<InterestData>("1") {
            @Override
            protected void onData(int code, InterestData result, String msg) throws Exception {
                if (view == null) return;
                // A reply without data or without its item list is reported like a failure: the
                // reply's code with "1".
                if (result == null || result.data == null) {
                    view.onRequestError(code, "1");
                } else {
                    view.showInterestData(result);
                }
            }
        });
    }

    @Override
    public void saveInterests(String ids) {
        TreeMap<String, Object> params = new TreeMap<>();
        // Null ids are sent as "".
        params.put("ids", ids == null ? "" : ids);
        // The String result is ignored; the view only hears onSaveDone.
        HttpRequest.post(host(), ApiUrls.INTEREST_SAVE, params, call(String.class, (result, msg) -> view.onSaveDone()));
    }
}
