/*
 * Pairs a view that receives a CommunityPartEntity for the community tab with a presenter that
 * loads it or detaches its view.
 */
package com.selvovel.dbm.contract;

import com.selvovel.dbm.model.entity.response.community.CommunityPartEntity;

/** The community sections of the community tab. */
public interface CommunityPartContract {

    interface CommunityPartView {
        void onPartLoaded(CommunityPartEntity entity);
    }

    interface CommunityPartPresenterContract {
        void loadData();

        void detachView();
    }
}
