package com.selvovel.dbm.contract;

import com.selvovel.dbm.model.entity.response.user.PushParamEntity;

/** The push-notice switches: loading them and changing one. */
public interface NoticeContract {

    interface NoticeView {
        /** The switches as stored (after a load, and after each change). */
        void showPushParams(PushParamEntity pushParams);

        void showError(int errorNo, String strMsg);

        /** Asks again (the retry of the page). */
        void reloadData();
    }

    interface NoticePresenter {
        void loadPushParams();

        /** json: a PushParamEntity holding just the changed switch. */
        void updatePushParams(String json);

        void destroy();
    }
}
