/*
 * Loads a gallery show, its related recommendations, and sends like or other actions on it. Load
 * failures reach onRequestFailed through onFailed, while action failures go to onActionFailed, so
 * the screen can keep the two apart.
 */
package com.selvovel.dbm.presenter.impl;

import com.selvovel.HttpError;
import com.selvovel.dbm.contract.GalleryDetailContract;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.response.ownerdetail.GalleryInfoEntity;

import java.util.Map;
import java.util.TreeMap;

/** GALLERY_DETAIL (owner_show_id), RELATED_RECOMMEND (item_id ...), SHOW_ACTION. */
public class GalleryDetailPresenter extends BasePresenter<GalleryDetailContract.GalleryView>
        implements GalleryDetailContract.Presenter {

    public GalleryDetailPresenter(GalleryDetailContract.GalleryView view) {
        super(view);
    }

    @Override
    protected void onFailed(int code, String msg) {
        view.onRequestFailed(code, msg);
    }

    @Override
    public void loadGalleryInfo(String ownerShowId) {
        TreeMap<String, Object> params = new TreeMap<>();
        // A null show id is passed through nullToEmpty before it is sent.
        params.put("owner_show_id", nullToEmpty(ownerShowId));
        HttpRequest.post(host(), ApiUrls.GALLERY_DETAIL, params, new Call<GalleryInfoEntity>() {
            @Override
            protected void onData(int code, GalleryInfoEntity result, String msg) throws Exception {
                if (view == null) return;
                // A reply without data or without a picture list is treated as removed content:
                // the view gets the reply's code and the fixed message "this content has been
                // deleted".
                if (result == null || result.pics == null) {
                    view.onRequestFailed(code, "该内容已被删除");
                } else {
                    view.onGalleryInfoLoaded(result);
                }
            }
        });
    }

    @Override
    public void loadRelatedRecommends(Map<String, String> map) {
        // The recommendations are forwarded to the view unchanged.
        postRelated(params(map), (result, msg) -> view.onRelatedRecommendsLoaded(result));
    }

    @Override
    public void postAction(Map<String, String> map) {
        HttpRequest.post(null, ApiUrls.SHOW_ACTION, params(map), new SimpleHttpCallback<Object>() {
            @Override
            protected void onData(int code, Object result, String msg) throws Exception {
                // A successful action broadcasts the server's message through the view.
                if (view != null) view.sendLikeBroadcast(msg);
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                // Both refusals and network errors go to onActionFailed, never to onRequestFailed.
                // A network error uses its type as the code.
                if (view != null) view.onActionFailed(code, msg);
            }

            @Override
            public void onError(HttpError error, int t) {
                if (view != null) view.onActionFailed(t, errorMessage(t));
            }
        });
    }
}
