package com.selvovel.dbm.presenter.impl;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.selvovel.HttpError;
import com.selvovel.dbm.contract.VideoDetailContract;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.BaseEntity;
import com.selvovel.dbm.model.entity.response.CommentEntity;
import com.selvovel.dbm.model.entity.response.DanmuEntity;
import com.selvovel.dbm.model.entity.response.ReportCommentEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.CommentListEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.OtherDetailsInfoEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.PlayTimesEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.RelatedRecommendEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.VideoDetailEntity;
import com.selvovel.dbm.utils.CommonDialog;
import com.selvovel.dbm.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * VIDEO_INFO (owner_show_id, comment_id) -> the show with its video; SHOW_OTHER_DETAILS;
 * PLAY_TIMES then DANMU_LIST; PLAY_RECORD; DANMU_ADD; COMMENT_LIST; COMMENT_ADD; COMMENT_DELETE;
 * SHOW_ACTION (likes and reports); USER_FOLLOW; SHOW_DELETE; RELATED_RECOMMEND (the view report).
 */
public class VideoDetailPresenterImpl extends BasePresenter<VideoDetailContract.VideoDetailView>
        implements VideoDetailContract.VideoDetailPresenter {

    /** Comment type of a video show. */
    private static final String TYPE = "5";
    /** action_type of a report. */
    private static final String ACTION_REPORT = "3";

    private String showId;

    public VideoDetailPresenterImpl(VideoDetailContract.VideoDetailView view) {
        super(view);
    }

    private static String v(String s) {
        return s == null ? "" : s;
    }

    private static TreeMap<String, Object> params(Map<String, String> map) {
        TreeMap<String, Object> params = new TreeMap<>();
        if (map != null) {
            for (Map.Entry<String, String> e : map.entrySet()) {
                params.put(e.getKey(), v(e.getValue()));
            }
        }
        return params;
    }

    /** A callback whose failures go to the page's onRequestError. */
    private abstract class Call<T> extends SimpleHttpCallback<T> {
        @Override
        public void onCodeFalse(HttpError error, int code, String msg, String data) {
            if (view != null) view.onRequestError(code, msg);
        }

        @Override
        public void onError(HttpError error, int t) {
            if (view != null) view.onRequestError(t, errorMessage(t));
        }
    }

    @Override
    public void loadVideoDetail(String showId, String commentId) {
        this.showId = showId;
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("owner_show_id", v(showId));
        params.put("comment_id", v(commentId));
        HttpRequest.post(host(), ApiUrls.VIDEO_INFO, params, new SimpleHttpCallback<VideoDetailEntity>() {
            @Override
            protected void onData(int code, VideoDetailEntity result, String msg) throws Exception {
                if (view == null) return;
                if (result == null || result.getVideo() == null) {
                    view.onDetailError(2005, msg);
                    return;
                }
                view.onVideoDetail(result);
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                if (view != null) view.onDetailError(code, msg);
            }

            @Override
            public void onError(HttpError error, int t) {
                if (view != null) view.onDetailError(404, errorMessage(t));
            }
        });
    }

    @Override
    public void loadOtherDetails(String showId, String commentId) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("owner_show_id", v(showId));
        params.put("comment_id", v(commentId));
        params.put("type", TYPE);
        HttpRequest.post(null, ApiUrls.SHOW_OTHER_DETAILS, params, new Call<OtherDetailsInfoEntity>() {
            @Override
            protected void onData(int code, OtherDetailsInfoEntity result, String msg) throws Exception {
                if (view != null && result != null) view.onOtherDetails(result);
            }
        });
    }

    @Override
    public void loadComments(Map<String, String> map) {
        HttpRequest.post(null, ApiUrls.COMMENT_LIST, params(map), new Call<CommentListEntity>() {
            @Override
            protected void onData(int code, CommentListEntity result, String msg) throws Exception {
                if (view == null) return;
                BaseEntity<CommentListEntity> entity = new BaseEntity<>();
                entity.code = code;
                entity.msg = msg;
                entity.data = result == null ? new CommentListEntity() : result;
                view.onCommentList(entity);
            }
        });
    }

    @Override
    public void sendComment(String type, String showId, String content, String replyToId) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("type", v(type));
        params.put("master_id", v(showId));
        params.put("content", v(content));
        params.put("reply_id", TextUtils.isEmpty(replyToId) ? "0" : replyToId);
        HttpRequest.post(null, ApiUrls.COMMENT_ADD, params, new Call<CommentEntity>() {
            @Override
            protected void onData(int code, CommentEntity result, String msg) throws Exception {
                if (view != null) view.onCommentSuccess(result);
            }
        });
    }

    @Override
    public void sendDanmu(String showId, String barrage, String videoId, String duration) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("owner_show_id", v(showId));
        params.put("barrage", v(barrage));
        params.put("video_id", v(videoId));
        params.put("duration", v(duration));
        HttpRequest.post(null, ApiUrls.DANMU_ADD, params, new Call<Object>() {
            @Override
            protected void onData(int code, Object result, String msg) throws Exception {
                if (view != null) view.onDanmuSent();
            }
        });
    }

    @Override
    public void loadPlayTimes(final String showId, final String videoId) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("show_id", v(showId));
        HttpRequest.post(null, ApiUrls.PLAY_TIMES, params, new SimpleHttpCallback<PlayTimesEntity>() {
            @Override
            protected void onData(int code, PlayTimesEntity result, String msg) throws Exception {
                if (view != null && result != null) view.onPlayTimes(result.getPlay_times());
                loadDanmus(showId, videoId);
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                loadDanmus(showId, videoId);
            }

            @Override
            public void onError(HttpError error, int t) {
                loadDanmus(showId, videoId);
            }
        });
    }

    private void loadDanmus(String showId, String videoId) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("owner_show_id", v(showId));
        params.put("video_id", v(videoId));
        HttpRequest.post(null, ApiUrls.DANMU_LIST, params, new SimpleHttpCallback<List<DanmuEntity>>() {
            @Override
            protected void onData(int code, List<DanmuEntity> result, String msg) throws Exception {
                if (view != null && result != null) view.onDanmuList(result);
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
            }

            @Override
            public void onError(HttpError error, int t) {
            }
        });
    }

    @Override
    public void recordPlay(String id) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("owner_show_id", v(id));
        HttpRequest.post(null, ApiUrls.PLAY_RECORD, params, new SimpleHttpCallback<Object>() {
            @Override
            protected void onData(int code, Object result, String msg) throws Exception {
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                if (view != null) view.onActionFailed(code, msg);
            }

            @Override
            public void onError(HttpError error, int t) {
                if (view != null) view.onActionFailed(t, errorMessage(t));
            }
        });
    }

    @Override
    public void reportView(Map<String, String> map) {
        HttpRequest.post(null, ApiUrls.RELATED_RECOMMEND, params(map), new SimpleHttpCallback<List<RelatedRecommendEntity>>() {
            @Override
            protected void onData(int code, List<RelatedRecommendEntity> result, String msg) throws Exception {
                if (view != null && result != null) view.onRelatedRecommend(result);
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
            }

            @Override
            public void onError(HttpError error, int t) {
            }
        });
    }

    @Override
    public void zan(Map<String, String> map) {
        HttpRequest.post(null, ApiUrls.SHOW_ACTION, params(map), new SimpleHttpCallback<Object>() {
            @Override
            protected void onData(int code, Object result, String msg) throws Exception {
                if (view != null) view.onZanSuccess(msg);
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                if (view != null) view.onRequestError(code, "操作失败");
            }

            @Override
            public void onError(HttpError error, int t) {
                if (view != null) view.onRequestError(t, "操作失败");
            }
        });
    }

    @Override
    public void follow(final int follow, String userId) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("user_id", v(userId));
        params.put("type", follow == 1 ? "1" : "0");
        HttpRequest.post(null, ApiUrls.USER_FOLLOW, params, new Call<Object>() {
            @Override
            protected void onData(int code, Object result, String msg) throws Exception {
                if (view != null) view.onFollowSuccess(follow, msg);
            }
        });
    }

    @Override
    public void deleteShow(String showId, String type) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("owner_show_id", v(showId));
        params.put("type", v(type));
        HttpRequest.post(null, ApiUrls.SHOW_DELETE, params, new Call<Object>() {
            @Override
            protected void onData(int code, Object result, String msg) throws Exception {
                if (view != null) view.onDeleteSuccess();
            }
        });
    }

    @Override
    public void handleCommentLongClick(String commentUserId, String currentUserId, final String commentId,
                                       final String content, String position) {
        if (!(view instanceof Context)) return;
        final Context context = (Context) view;
        final boolean own = !TextUtils.isEmpty(commentUserId) && commentUserId.equals(currentUserId);
        CharSequence[] items = {"复制", own ? "删除" : "举报"};
        final CommonDialog dialog = new CommonDialog(context);
        dialog.setItems(items, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int index, long id) {
                dialog.getDialog().dismiss();
                if (index == 0) {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(ClipData.newPlainText("comment", v(content)));
                        ToastUtils.show("已复制");
                    }
                } else if (own) {
                    deleteComment(commentId);
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("type", TYPE);
                    map.put("master_id", v(showId));
                    map.put("comment_id", commentId);
                    map.put("action_type", ACTION_REPORT);
                    report(map);
                }
            }
        });
    }

    private void deleteComment(String commentId) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("comment_id", v(commentId));
        HttpRequest.post(null, ApiUrls.COMMENT_DELETE, params, new Call<Object>() {
            @Override
            protected void onData(int code, Object result, String msg) throws Exception {
                if (view != null) view.onCommentDeleted(msg);
            }
        });
    }

    private void report(Map<String, String> map) {
        HttpRequest.post(null, ApiUrls.SHOW_ACTION, params(map), new Call<ReportCommentEntity>() {
            @Override
            protected void onData(int code, ReportCommentEntity result, String msg) throws Exception {
                if (view == null) return;
                ReportCommentEntity report = result == null ? new ReportCommentEntity() : result;
                if (TextUtils.isEmpty(report.msg)) report.msg = msg;
                view.onReportComment(report);
            }
        });
    }

    @Override
    public void detach() {
        detachView();
    }
}
