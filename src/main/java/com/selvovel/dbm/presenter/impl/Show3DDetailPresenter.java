/*
 * Drives the 3D show detail page: it loads the video and, only once that has arrived, the related
 * items; it also fetches a red envelope and sends deletes, comments and likes or reports. Failures
 * split three ways: Notice callbacks show text through onNoticeText, delete failures go to
 * onDeleteError, and like failures come back through onZanUploaded with a message, a null message
 * there meaning success. Comment and delete requests reuse ShowDetailPresenter's static builders,
 * so their parameter rules match the other detail pages.
 */
package com.selvovel.dbm.presenter.impl;

import com.selvovel.HttpError;
import com.selvovel.dbm.contract.Show3DDetailContract;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.response.CommentEntity;
import com.selvovel.dbm.model.entity.response.ReportCommentEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.RedEnvelopDetailEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.Video3DDetilEntity;

import java.util.Map;
import java.util.TreeMap;

/**
 * SHOW_3D_DETAIL (owner_show_id), then RELATED_RECOMMEND (item_id); RED_ENVELOP (owner_show_id,
 * rule_id); SHOW_DELETE (owner_show_id, type); COMMENT_ADD; SHOW_ACTION.
 */
public class Show3DDetailPresenter extends BasePresenter<Show3DDetailContract.DetailView> implements Show3DDetailContract.Presenter {

    public Show3DDetailPresenter(Show3DDetailContract.DetailView view) {
        super(view);
    }

    @Override
    protected void onFailed(int code, String msg) {
        // Failures the base class routes to onFailed reach the page as onRequestError.
        view.onRequestError(code, msg);
    }

    /** A callback whose failures the page shows as a notice. */
    private abstract class Notice<T> extends SimpleHttpCallback<T> {
        /**
         * Each use only supplies onData; a transport error is turned into text by errorMessage.
         */
        @Override
        public void onCodeFalse(HttpError error, int code, String msg, String data) {
            if (view != null) view.onNoticeText(msg);
        }

        @Override
        public void onError(HttpError error, int t) {
            if (view != null) view.onNoticeText(errorMessage(t));
        }
    }

    @Override
    public void loadDetail(final String ownerShowId) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("owner_show_id", nullToEmpty(ownerShowId));
        HttpRequest.post(host(), ApiUrls.SHOW_3D_DETAIL, params, new Call<Video3DDetilEntity>() {
            @Override
            protected void onData(int code, Video3DDetilEntity result, String msg) throws Exception {
                if (view == null) return;
                // A missing answer or one without a video is shown as deleted content through
                // onRequestError, and no related items are fetched.
                if (result == null || result.video == null) {
                    view.onRequestError(code, "该内容已被删除");
                    return;
                }
                view.onVideoLoaded(result);
                // Related items are asked for only after the video is shown, keyed by the same
                // show id sent as item_id.
                loadRelated(ownerShowId);
            }
        });
    }

    private void loadRelated(String ownerShowId) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("item_id", nullToEmpty(ownerShowId));
        postRelated(params, (result, msg) -> view.onRelatedLoaded(result));
    }

    @Override
    public void loadRedEnvelop(String ownerShowId, String ruleId) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("owner_show_id", nullToEmpty(ownerShowId));
        params.put("rule_id", nullToEmpty(ruleId));
        // Posted without a host; both failure kinds show as notices, and a null answer is ignored.
        HttpRequest.post(null, ApiUrls.RED_ENVELOP, params, new Notice<RedEnvelopDetailEntity>() {
            @Override
            protected void onData(int code, RedEnvelopDetailEntity result, String msg) throws Exception {
                if (view != null && result != null) view.onRedEnvelopLoaded(result);
            }
        });
    }

    @Override
    public void deleteShow(String ownerShowId, String type) {
        // Its own callback, not Notice, so a failed delete reaches onDeleteError; for a transport
        // error the error type becomes the code.
        ShowDetailPresenter.postDeleteShow(ownerShowId, type, new SimpleHttpCallback<Object>() {
            @Override
            protected void onData(int code, Object result, String msg) throws Exception {
                if (view != null) view.onDeleteSuccess();
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                if (view != null) view.onDeleteError(code, msg);
            }

            @Override
            public void onError(HttpError error, int t) {
                if (view != null) view.onDeleteError(t, errorMessage(t));
            }
        });
    }

    @Override
    public void sendComment(String type, String ownerShowId, String content, String replyToId) {
        // The comment type comes from the caller; an empty replyToId goes out as reply_id "0"
        // through postComment.
        ShowDetailPresenter.postComment(type, ownerShowId, content, replyToId, new Notice<CommentEntity>() {
            @Override
            protected void onData(int code, CommentEntity result, String msg) throws Exception {
                if (view != null) view.onCommentSuccess(result);
            }
        });
    }

    @Override
    public void submitLike(Map<String, String> map) {
        // A comment_id other than null or "0" marks the action as aimed at a comment, e.g.
        // comment_id "12" is answered through onReportSuccess while "0" counts as a like on the
        // show.
        final boolean onComment = map != null && map.get("comment_id") != null && !"0".equals(map.get("comment_id"));
        // The caller's map is sent as given through params(); no like mapping happens here.
        HttpRequest.post(null, ApiUrls.SHOW_ACTION, params(map), new SimpleHttpCallback<ReportCommentEntity>() {
            @Override
            protected void onData(int code, ReportCommentEntity result, String msg) throws Exception {
                if (view == null) return;
                if (onComment) {
                    // A null answer is replaced by an empty ReportCommentEntity so the view always
                    // gets one.
                    view.onReportSuccess(result == null ? new ReportCommentEntity() : result);
                } else {
                    // A null message tells the view the like went through; the failure paths below
                    // pass the server's or errorMessage's text on the same callback.
                    view.onZanUploaded(null);
                }
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                // Server-side failures of a comment action land on onZanUploaded as well, not on a
                // report callback.
                if (view != null) view.onZanUploaded(msg);
            }

            @Override
            public void onError(HttpError error, int t) {
                if (view != null) view.onZanUploaded(errorMessage(t));
            }
        });
    }
}
