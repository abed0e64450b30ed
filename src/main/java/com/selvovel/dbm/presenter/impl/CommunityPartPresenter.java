/*
 * Loads the community sections with an empty POST and passes the parsed entity to the view only
 * when both the view and the data are present. The onError override defers entirely to
 * SimpleHttpCallback.
 */
package com.selvovel.dbm.presenter.impl;

import com.selvovel.HttpError;
import com.selvovel.dbm.contract.CommunityPartContract;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.response.community.CommunityPartEntity;

import java.util.TreeMap;

/** COMMUNITY_PARTS: data = {isShow, isNew, data: [communities], myCar}. A failure leaves the sections as they were. */
public class CommunityPartPresenter extends BasePresenter<CommunityPartContract.CommunityPartView>
        implements CommunityPartContract.CommunityPartPresenterContract {

    public CommunityPartPresenter(CommunityPartContract.CommunityPartView view) {
        super(view);
    }

    @Override
    public void loadData() {
        HttpRequest.post(host(), ApiUrls.COMMUNITY_PARTS, new TreeMap<String, Object>(), new SimpleHttpCallback<CommunityPartEntity>() {
            @Override
            protected void onData(int code, CommunityPartEntity result, String msg) throws Exception {
                // A reply without data is ignored, just like a failure.
                if (view != null && result != null) view.onPartLoaded(result);
            }

            @Override
            public void onError(HttpError error, int type) {
                // No extra handling: network errors are left to the superclass.
                super.onError(error, type);
            }
        });
    }
}
