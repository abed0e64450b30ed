package com.selvovel.dbm.presenter.impl;

import com.selvovel.HttpError;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.ChoseTagEntity;
import com.selvovel.dbm.ui.activity.ChoseTagActivity;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * Finds tags for the typed words (TAG_SEARCH: keyword -> [{text, tag_id}]). An empty keyword or a
 * failed search gives an empty list (the screen then offers the typed text as a new tag).
 */
public class TagSearcher {

    public void search(final String keyword, final ChoseTagActivity activity) {
        if (keyword == null || keyword.trim().length() == 0) {
            activity.updateTags(new ArrayList<ChoseTagEntity>());
            return;
        }
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("keyword", keyword.trim());
        HttpRequest.post(null, ApiUrls.TAG_SEARCH, params, new SimpleHttpCallback<ArrayList<ChoseTagEntity>>() {
            @Override
            protected void onData(int code, ArrayList<ChoseTagEntity> result, String msg) throws Exception {
                if (!activity.isFinishing()) activity.updateTags(result);
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                if (!activity.isFinishing()) activity.updateTags(new ArrayList<ChoseTagEntity>());
            }

            @Override
            public void onError(HttpError error, int type) {
                if (!activity.isFinishing()) activity.updateTags(new ArrayList<ChoseTagEntity>());
            }
        });
    }
}
