package com.selvovel.dbm.presenter.impl;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.selvovel.HttpError;
import com.selvovel.dbm.contract.PicTxtContract;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.BaseEntity;
import com.selvovel.dbm.model.entity.response.CommentEntity;
import com.selvovel.dbm.model.entity.response.ReportCommentEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.CommentListEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.OtherDetailsInfoEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.PicTxtEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.RelatedRecommendEntity;
import com.selvovel.dbm.utils.CommonDialog;
import com.selvovel.dbm.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * PICTXT_INFO (owner_show_id, comment_id, type) -> the show; SHOW_OTHER_DETAILS -> its comments,
 * likes and cards; COMMENT_LIST; COMMENT_ADD; COMMENT_DELETE; SHOW_ACTION (likes and reports);
 * USER_FOLLOW (user_id, type 1 / 0); SHOW_DELETE (owner_show_id, type); RELATED_RECOMMEND (the
 * view report, answered with the related shows).
 */
public class PicTxtPresenter extends BasePresenter<PicTxtContract.View2> implements PicTxtContract.Presenter {

    /** Comment type of a picture-text show, and of a video post (type 9). */
    private static final String TYPE = "2";
    private static final String TYPE_VIDEO = "9";
    /** action_type of a report. */
    private static final String ACTION_REPORT = "3";

    private String showId;
    private String type = TYPE;

    public PicTxtPresenter(PicTxtContract.View2 view) {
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

    @Override
    public void loadPicTxtDetail(String showId, String commentId) {
        loadDetail(showId, commentId, TYPE);
    }

    @Override
    public void loadVideoDetail(String showId, String commentId) {
        loadDetail(showId, commentId, TYPE_VIDEO);
    }

    private void loadDetail(String showId, String commentId, String type) {
        this.showId = showId;
        this.type = type;
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("owner_show_id", v(showId));
        params.put("comment_id", v(commentId));
        params.put("type", type);
        HttpRequest.post(host(), ApiUrls.PICTXT_INFO, params, new SimpleHttpCallback<PicTxtEntity>() {
            @Override
            protected void onData(int code, PicTxtEntity result, String msg) throws Exception {
                if (view == null) return;
                if (result == null || result.getPics() == null || result.getPics().isEmpty()) {
                    view.onLoadError(2005, msg);
                    return;
                }
                view.onPicTxtLoaded(result);
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                if (view != null) view.onLoadError(code, msg);
            }

            @Override
            public void onError(HttpError error, int t) {
                if (view != null) view.onLoadError(404, errorMessage(t));
            }
        });
    }

    @Override
    public void loadOtherDetails(String showId, String commentId) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("owner_show_id", v(showId));
        params.put("comment_id", v(commentId));
        params.put("type", type);
        HttpRequest.post(null, ApiUrls.SHOW_OTHER_DETAILS, params, new SimpleHttpCallback<OtherDetailsInfoEntity>() {
            @Override
            protected void onData(int code, OtherDetailsInfoEntity result, String msg) throws Exception {
                if (view != null && result != null) view.onDetailsLoaded(result);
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
    public void loadComments(Map<String, String> map) {
        HttpRequest.post(null, ApiUrls.COMMENT_LIST, params(map), new SimpleHttpCallback<CommentListEntity>() {
            @Override
            protected void onData(int code, CommentListEntity result, String msg) throws Exception {
                if (view == null) return;
                BaseEntity<CommentListEntity> entity = new BaseEntity<>();
                entity.code = code;
                entity.msg = msg;
                entity.data = result == null ? new CommentListEntity() : result;
                view.onCommentsLoaded(entity);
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
    public void postComment(String type, String showId, String content, String replyToId) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("type", v(type));
        params.put("master_id", v(showId));
        params.put("content", v(content));
        params.put("reply_id", TextUtils.isEmpty(replyToId) ? "0" : replyToId);
        HttpRequest.post(null, ApiUrls.COMMENT_ADD, params, new SimpleHttpCallback<CommentEntity>() {
            @Override
            protected void onData(int code, CommentEntity result, String msg) throws Exception {
                if (view != null) view.onCommentPosted(result);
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
    public void like(Map<String, String> map) {
        HttpRequest.post(null, ApiUrls.SHOW_ACTION, params(map), new SimpleHttpCallback<Object>() {
            @Override
            protected void onData(int code, Object result, String msg) throws Exception {
                if (view != null) view.onLikeResult(msg);
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                if (view != null) view.onActionFailed(code, "操作失败");
            }

            @Override
            public void onError(HttpError error, int t) {
                if (view != null) view.onActionFailed(t, "操作失败");
            }
        });
    }

    @Override
    public void follow(final int follow, final String userId) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("user_id", v(userId));
        params.put("type", follow == 1 ? "1" : "0");
        HttpRequest.post(null, ApiUrls.USER_FOLLOW, params, new SimpleHttpCallback<Object>() {
            @Override
            protected void onData(int code, Object result, String msg) throws Exception {
                if (view != null) view.onFollowResult(follow, msg);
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
    public void deleteShow(String showId, String type) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("owner_show_id", v(showId));
        params.put("type", v(type));
        HttpRequest.post(null, ApiUrls.SHOW_DELETE, params, new SimpleHttpCallback<Object>() {
            @Override
            protected void onData(int code, Object result, String msg) throws Exception {
                if (view != null) view.onDeleteSuccess();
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
                if (view == null) return;
                if (result == null) {
                    view.onEmptyResult(code, msg);
                } else {
                    view.onRelatedLoaded(result);
                }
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
    public void operateComment(String commentUserId, String currentUserId, final String commentId, final String content,
                               String position) {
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
                    map.put("type", type);
                    map.put("master_id", v(showId));
                    map.put("comment_id", commentId);
                    map.put("action_type", ACTION_REPORT);
                    report(map);
                }
            }
        });
    }

    private void deleteComment(final String commentId) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("comment_id", v(commentId));
        HttpRequest.post(null, ApiUrls.COMMENT_DELETE, params, new SimpleHttpCallback<Object>() {
            @Override
            protected void onData(int code, Object result, String msg) throws Exception {
                if (view != null) view.onCommentDeleted(msg);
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

    private void report(Map<String, String> map) {
        HttpRequest.post(null, ApiUrls.SHOW_ACTION, params(map), new SimpleHttpCallback<ReportCommentEntity>() {
            @Override
            protected void onData(int code, ReportCommentEntity result, String msg) throws Exception {
                if (view == null) return;
                ReportCommentEntity report = result == null ? new ReportCommentEntity() : result;
                if (TextUtils.isEmpty(report.msg)) report.msg = msg;
                view.onReportResult(report);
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
    public void detach() {
        detachView();
    }
}
