/*
 * Drives a video show's detail screen. It covers the show itself, its other details, comments,
 * danmu, play counts, play records, likes, follows, deletion and related recommendations. Most
 * requests go through ShowDetailPresenter helpers and call(...), and each success is passed to the
 * matching view method. Failures that reach onFailed go to onRequestError. Play times and danmu
 * are chained: the danmu list is asked for after each PLAY_TIMES outcome handled here, whether it
 * succeeded or was rejected. Comment deletion and comment reports reach the screen through the two
 * overrides at the end.
 */
package com.selvovel.dbm.presenter.impl;

import com.selvovel.HttpError;
import com.selvovel.dbm.contract.VideoDetailContract;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.response.CommentEntity;
import com.selvovel.dbm.model.entity.response.DanmuEntity;
import com.selvovel.dbm.model.entity.response.ReportCommentEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.PlayTimesEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.VideoDetailEntity;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * VIDEO_INFO (owner_show_id, comment_id) -> the show with its video; SHOW_OTHER_DETAILS;
 * PLAY_TIMES then DANMU_LIST; PLAY_RECORD; DANMU_ADD; COMMENT_LIST; COMMENT_ADD; COMMENT_DELETE;
 * SHOW_ACTION (likes and reports); USER_FOLLOW; SHOW_DELETE; RELATED_RECOMMEND (the view report).
 */
public class VideoDetailPresenterImpl extends ShowDetailPresenter<VideoDetailContract.VideoDetailView>
        implements VideoDetailContract.VideoDetailPresenter {

    /** Comment type of a video show. */
    private static final String TYPE = "5";

    public VideoDetailPresenterImpl(VideoDetailContract.VideoDetailView view) {
        // The base gets "5" as the comment type for the requests it shares with other show
        // presenters.
        super(view, TYPE);
    }

    @Override
    protected void onFailed(int code, String msg) {
        view.onRequestError(code, msg);
    }

    @Override
    public void loadVideoDetail(String showId, String commentId) {
        // The lambda returns false for a null result, or for one without a video, so only a show
        // that carries its video reaches onVideoDetail. Errors passed to the last lambda go to
        // onDetailError.
        postDetail(ApiUrls.VIDEO_INFO, showId, commentId, null, null, detail(VideoDetailEntity.class, result -> {
            if (result == null || result.getVideo() == null) return false;
            view.onVideoDetail(result);
            return true;
        }, (code, msg) -> view.onDetailError(code, msg)));
    }

    @Override
    public void loadOtherDetails(String showId, String commentId) {
        // Sends the show and comment ids through the base helper and passes the result to
        // onOtherDetails.
        postOtherDetails(showId, commentId, (result, msg) -> view.onOtherDetails(result));
    }

    @Override
    public void loadComments(Map<String, String> map) {
        // The query comes from the caller's map. commentPage turns the reply into the page that
        // goes to onCommentList.
        HttpRequest.post(null, ApiUrls.COMMENT_LIST, params(map), commentPage((page, msg) -> view.onCommentList(page)));
    }

    @Override
    public void sendComment(String type, String showId, String content, String replyToId) {
        // The comment type is the caller's argument, not TYPE.
        postComment(type, showId, content, replyToId, call(CommentEntity.class, (result, msg) -> view.onCommentSuccess(result)));
    }

    @Override
    public void sendDanmu(String showId, String barrage, String videoId, String duration) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("owner_show_id", nullToEmpty(showId));
        params.put("barrage", nullToEmpty(barrage));
        params.put("video_id", nullToEmpty(videoId));
        // All four danmu fields go through nullToEmpty before they are sent.
        params.put("duration", nullToEmpty(duration));
        // Object.class means the reply's payload is not used; success only calls onDanmuSent.
        HttpRequest.post(null, ApiUrls.DANMU_ADD, params, call(Object.class, (result, msg) -> view.onDanmuSent()));
    }

    @Override
    public void loadPlayTimes(final String showId, final String videoId) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("show_id", nullToEmpty(showId));
        HttpRequest.post(null, ApiUrls.PLAY_TIMES, params, new SimpleHttpCallback<PlayTimesEntity>() {
            @Override
            protected void onData(int code, PlayTimesEntity result, String msg) throws Exception {
                // The count reaches the screen only when both the view and the result are present.
                if (view != null && result != null) view.onPlayTimes(result.getPlay_times());
                // The danmu list is loaded after the play count, whether or not the count could be
                // shown.
                loadDanmus(showId, videoId);
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                // A rejected play-count request still goes on to load the danmu.
                loadDanmus(showId, videoId);
            }

            @Override
            public void onError(HttpError error, int t) {
                // A transport error on the play count also still loads the danmu, so the danmu
                // never depends on that count.
                loadDanmus(showId, videoId);
            }
        });
    }

    private void loadDanmus(String showId, String videoId) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("owner_show_id", nullToEmpty(showId));
        params.put("video_id", nullToEmpty(videoId));
        HttpRequest.post(null, ApiUrls.DANMU_LIST, params, new Quiet<List<DanmuEntity>>() {
            @Override
            protected void onData(int code, List<DanmuEntity> result, String msg) throws Exception {
                // Only a non-null list reaches the screen.
                if (view != null && result != null) view.onDanmuList(result);
            }
        });
    }

    @Override
    public void recordPlay(String id) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("owner_show_id", nullToEmpty(id));
        HttpRequest.post(null, ApiUrls.PLAY_RECORD, params, new SimpleHttpCallback<Object>() {
            @Override
            protected void onData(int code, Object result, String msg) throws Exception {
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                // Recording a play gives no feedback on success. A rejection reports the server's
                // code and message through onActionFailed.
                if (view != null) view.onActionFailed(code, msg);
            }

            @Override
            public void onError(HttpError error, int t) {
                // A transport error reports its type where the code goes, with text from
                // errorMessage(type).
                if (view != null) view.onActionFailed(t, errorMessage(t));
            }
        });
    }

    @Override
    public void reportView(Map<String, String> map) {
        // The view report's reply carries the related recommendations that go to
        // onRelatedRecommend.
        postRelated(params(map), (result, msg) -> view.onRelatedRecommend(result));
    }

    @Override
    public void zan(Map<String, String> map) {
        // Likes and reports share SHOW_ACTION. Failures are handled as given by the base's
        // ACTION_FAILED, and success passes the server message to onZanSuccess.
        HttpRequest.post(null, ApiUrls.SHOW_ACTION, params(map), call(Object.class, ACTION_FAILED, (result, msg) -> view.onZanSuccess(msg)));
    }

    @Override
    public void follow(final int follow, String userId) {
        // The follow argument is passed back with the message on success.
        postFollow(null, follow, userId, call(Object.class, (result, msg) -> view.onFollowSuccess(follow, msg)));
    }

    @Override
    public void deleteShow(String showId, String type) {
        postDeleteShow(showId, type, call(Object.class, (result, msg) -> view.onDeleteSuccess()));
    }

    @Override
    public void handleCommentLongClick(String commentUserId, String currentUserId, final String commentId,
                                       final String content, String position) {
        // The comment menu is handled by the base; deletion and report results reach the screen
        // through the overrides below.
        showCommentMenu(commentUserId, currentUserId, commentId, content, position);
    }

    @Override
    protected void onCommentDeleted(String commentId, String position, String msg) {
        // Only the server message goes to the screen; commentId and position are not passed on.
        view.onCommentDeleted(msg);
    }

    @Override
    protected void onReported(ReportCommentEntity report) {
        // The report entity is passed to the screen unchanged.
        view.onReportComment(report);
    }
}
