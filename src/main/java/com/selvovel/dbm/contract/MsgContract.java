package com.selvovel.dbm.contract;

import com.selvovel.dbm.model.entity.BaseEntity;
import com.selvovel.dbm.model.entity.ShareInviteEntity;
import com.selvovel.dbm.model.entity.response.news.MsgEntity;

/** One message box: paging it, deleting messages, following a sender back, the invite share. */
public interface MsgContract {

    interface View2 {
        void onLoadSuccess(BaseEntity<MsgEntity> entity);

        /** A delete or follow went through. */
        void onOpSuccess(String msg);

        void onOpWarning(int code, String msg);

        void onShareInfoLoaded(ShareInviteEntity entity);

        void onError(int code, String msg);
    }

    interface Presenter {
        /**
         * loadType 0: the newest messages above lastMsgId (0: the first page); 1: the page after
         * lastMsgId. type: the box (1 and 6 system notices, 2 likes, 3 followers, 4 comments).
         */
        void requestMsgList(int pageSize, int lastMsgId, int loadType, int type);

        /** ids: comma-separated msg ids. */
        void deleteMsg(String ids, int type);

        /** type -1 unfollows, any other follows. */
        void changeFollow(int type, String userId);

        void requestShareInfo();

        void detachView();
    }
}
