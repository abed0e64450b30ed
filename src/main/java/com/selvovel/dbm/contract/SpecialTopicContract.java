package com.selvovel.dbm.contract;

import com.selvovel.dbm.model.entity.response.ownerdetail.SpecialPageListEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.SpecialPageTagEntity;

import java.util.Map;

/** A special topic: its header and categories, its shows by category and page, likes. */
public interface SpecialTopicContract {

    interface TopicView {
        void onListLoaded(SpecialPageListEntity entity);

        void onTopicLoaded(SpecialPageTagEntity topic);

        void onLoadFailed(int errorCode, String message);
    }

    interface Presenter {
        void loadTopic(String topicId);

        void loadShowList(String topicId, String categoryId, String pageSize, String page);

        /** params: type, master_id, comment_id, action_type. */
        void sendAction(Map<String, String> params);

        void detach();
    }
}
