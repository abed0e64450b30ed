/*
 * Serves the message screen: message lists, deleting messages, follow toggles and share-invite
 * info. List answers are rebuilt into a BaseEntity with the code and message before reaching the
 * view. Delete and follow share opCallback, where success gives onOpSuccess with the server
 * message, and false codes and network errors give onOpWarning. The share request drops null data
 * and ignores false codes.
 */
package com.selvovel.dbm.presenter.impl;

import com.selvovel.HttpError;
import com.selvovel.dbm.contract.MsgContract;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.BaseEntity;
import com.selvovel.dbm.model.entity.ShareInviteEntity;
import com.selvovel.dbm.model.entity.response.news.MsgEntity;

import java.util.TreeMap;

/**
 * MSG_LIST: "type", "page_size", "msg_id", "load_type"; data = MsgEntity. MSG_DELETE: "type",
 * "msg_ids". USER_FOLLOW: "user_id", "type" 1 follow / 0 unfollow. SHARE_INVITE: data =
 * ShareInviteEntity.
 */
public class MsgPresenterImpl extends BasePresenter<MsgContract.View2> implements MsgContract.Presenter {

    public MsgPresenterImpl(MsgContract.View2 view) {
        super(view);
    }

    @Override
    protected void onFailed(int code, String msg) {
        // Failures passed to onFailed by the base class reach the view as onError.
        view.onError(code, msg);
    }

    @Override
    public void requestMsgList(int pageSize, int lastMsgId, int loadType, int type) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("type", String.valueOf(type));
        params.put("page_size", String.valueOf(pageSize));
        // Paging is by message id rather than page number: the id of the last message held is sent
        // together with load_type.
        params.put("msg_id", String.valueOf(lastMsgId));
        params.put("load_type", String.valueOf(loadType));
        HttpRequest.post(host(), ApiUrls.MSG_LIST, params, new Call<MsgEntity>() {
            @Override
            protected void onData(int code, MsgEntity result, String msg) throws Exception {
                if (view == null) return;
                // The envelope is rebuilt because the callback receives code, data and message
                // separately, while onLoadSuccess takes them together.
                BaseEntity<MsgEntity> entity = new BaseEntity<>();
                entity.code = code;
                entity.msg = msg;
                entity.setData(result);
                view.onLoadSuccess(entity);
            }
        });
    }

    @Override
    public void deleteMsg(String ids, int type) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("type", String.valueOf(type));
        // Null ids are sent as an empty string so the key is always present.
        params.put("msg_ids", ids == null ? "" : ids);
        HttpRequest.post(host(), ApiUrls.MSG_DELETE, params, opCallback());
    }

    @Override
    public void changeFollow(int type, String userId) {
        postFollow(host(), type, userId, opCallback());
    }

    private SimpleHttpCallback<String> opCallback() {
        return new SimpleHttpCallback<String>() {
            @Override
            protected void onData(int code, String result, String msg) throws Exception {
                if (view != null) view.onOpSuccess(msg);
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                if (view != null) view.onOpWarning(code, msg);
            }

            @Override
            public void onError(HttpError error, int type) {
                // A network error has no server code, so its type is used as the code and
                // errorMessage(type) supplies the text.
                if (view != null) view.onOpWarning(type, errorMessage(type));
            }
        };
    }

    @Override
    public void requestShareInfo() {
        // Sent with an empty parameter map.
        HttpRequest.post(host(), ApiUrls.SHARE_INVITE, new TreeMap<String, Object>(), new SimpleHttpCallback<ShareInviteEntity>() {
            @Override
            protected void onData(int code, ShareInviteEntity result, String msg) throws Exception {
                if (view != null && result != null) view.onShareInfoLoaded(result);
            }

            // Left empty on purpose of effect: overriding without calling super means a refused
            // share request runs none of the superclass's handling and the view hears nothing.
            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
            }
        });
    }
}
