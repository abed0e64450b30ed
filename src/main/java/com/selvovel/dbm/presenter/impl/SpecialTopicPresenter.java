/*
 * Posts requests for a special topic's header and for its paged show list, and sends show actions
 * that give no answer. Parsed results go to the topic screen's callbacks. Failures that reach
 * onFailed go to the screen's onLoadFailed. Every id and paging value goes through nullToEmpty
 * before it is sent.
 */
package com.selvovel.dbm.presenter.impl;

import com.selvovel.dbm.contract.SpecialTopicContract;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.response.ownerdetail.SpecialPageListEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.SpecialPageTagEntity;

import java.util.Map;
import java.util.TreeMap;

/** SPECIAL_TOPIC (topic_id), SPECIAL_TOPIC_LIST (topic_id, category_id, page_size, page), SHOW_ACTION. */
public class SpecialTopicPresenter extends BasePresenter<SpecialTopicContract.TopicView> implements SpecialTopicContract.Presenter {

    public SpecialTopicPresenter(SpecialTopicContract.TopicView view) {
        super(view);
    }

    @Override
    protected void onFailed(int code, String msg) {
        view.onLoadFailed(code, msg);
    }

    @Override
    public void loadTopic(String topicId) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("topic_id", nullToEmpty(topicId));
        // A topic header reply goes straight to onTopicLoaded, with no null substitution.
        HttpRequest.post(null, ApiUrls.SPECIAL_TOPIC, params, call(SpecialPageTagEntity.class, (result, msg) -> view.onTopicLoaded(result)));
    }

    @Override
    public void loadShowList(String topicId, String categoryId, String pageSize, String page) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("topic_id", nullToEmpty(topicId));
        params.put("category_id", nullToEmpty(categoryId));
        params.put("page_size", nullToEmpty(pageSize));
        params.put("page", nullToEmpty(page));
        // A null result becomes a new SpecialPageListEntity, so onListLoaded gets an object and
        // never null from this request.
        HttpRequest.post(null, ApiUrls.SPECIAL_TOPIC_LIST, params, call(SpecialPageListEntity.class, (result, msg) -> view.onListLoaded(result == null ? new SpecialPageListEntity() : result)));
    }

    @Override
    public void sendAction(Map<String, String> map) {
        // The request is built from the caller's map by params(map). onData is empty, so a
        // successful action gives the screen no feedback.
        HttpRequest.post(null, ApiUrls.SHOW_ACTION, params(map), new SimpleHttpCallback<Object>() {
            @Override
            protected void onData(int code, Object result, String msg) throws Exception {
            }
        });
    }
}
