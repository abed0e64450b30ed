package com.selvovel.dbm.presenter.impl;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.selvovel.HttpError;
import com.selvovel.dbm.contract.CommentContract;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.CommentsEntity;
import com.selvovel.dbm.model.entity.response.CommentEntity;
import com.selvovel.dbm.model.entity.response.ReportCommentEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.CommentListEntity;
import com.selvovel.dbm.utils.CommonDialog;
import com.selvovel.dbm.utils.NumberUtils;
import com.selvovel.dbm.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Comments of a show: COMMENT_LIST (type, master_id, comment_id, page_size, page -> {total, data}),
 * COMMENT_AROUND (master_id, comment_id -> {title, comments}), COMMENT_ADD (type, master_id,
 * content, reply_id -> the new comment), COMMENT_DELETE (comment_id), SHOW_ACTION on a comment
 * (-> {msg}).
 */
public class CommentPresenter extends BasePresenter<CommentContract.View2> implements CommentContract.Presenter {

    /** action_type of a report. */
    static final String ACTION_REPORT = "3";

    private String showId;
    private String type = "1";

    public CommentPresenter(CommentContract.View2 view) {
        super(view);
    }

    private static TreeMap<String, Object> params(Map<String, String> map) {
        TreeMap<String, Object> params = new TreeMap<>();
        if (map != null) {
            for (Map.Entry<String, String> e : map.entrySet()) {
                params.put(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        return params;
    }

    @Override
    public void fetchComments(Map<String, String> map) {
        if (map != null) {
            showId = map.get("master_id");
            if (!TextUtils.isEmpty(map.get("type"))) type = map.get("type");
        }
        final int page = map == null ? 1 : Math.max(1, NumberUtils.parseInt(map.get("page")));
        HttpRequest.post(null, ApiUrls.COMMENT_LIST, params(map), new SimpleHttpCallback<CommentListEntity>() {
            @Override
            protected void onData(int code, CommentListEntity result, String msg) throws Exception {
                if (view != null) view.onCommentListLoaded(page, result == null ? new CommentListEntity() : result);
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                if (view != null) view.onRequestFailed(code, msg);
            }

            @Override
            public void onError(HttpError error, int t) {
                if (view != null) view.onRequestFailed(t, errorMessage(t));
            }
        });
    }

    @Override
    public void fetchOwnerComments(String showId, String commentId) {
        this.showId = showId;
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("master_id", showId == null ? "" : showId);
        params.put("comment_id", commentId == null ? "" : commentId);
        HttpRequest.post(null, ApiUrls.COMMENT_AROUND, params, new SimpleHttpCallback<CommentsEntity>() {
            @Override
            protected void onData(int code, CommentsEntity result, String msg) throws Exception {
                if (view != null) view.onCommentsLoaded(result == null ? new CommentsEntity() : result);
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                if (view != null) view.onLoadError(code == 2502 ? 2502 : 404, msg);
            }

            @Override
            public void onError(HttpError error, int t) {
                if (view != null) view.onLoadError(404, errorMessage(t));
            }
        });
    }

    @Override
    public void sendComment(String type, String showId, String content, String replyToId) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("type", type == null ? "" : type);
        params.put("master_id", showId == null ? "" : showId);
        params.put("content", content == null ? "" : content);
        params.put("reply_id", TextUtils.isEmpty(replyToId) ? "0" : replyToId);
        HttpRequest.post(null, ApiUrls.COMMENT_ADD, params, new SimpleHttpCallback<CommentEntity>() {
            @Override
            protected void onData(int code, CommentEntity result, String msg) throws Exception {
                if (view != null) view.onCommentPosted(result);
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                if (view != null) view.onRequestFailed(code, msg);
            }

            @Override
            public void onError(HttpError error, int t) {
                if (view != null) view.onRequestFailed(t, errorMessage(t));
            }
        });
    }

    @Override
    public void showActionMenu(String commentUserId, String currentUserId, final String commentId, final String content,
                               final String position) {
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
                        clipboard.setPrimaryClip(ClipData.newPlainText("comment", content == null ? "" : content));
                        ToastUtils.show("已复制");
                    }
                } else if (own) {
                    deleteComment(commentId, position);
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("type", type);
                    map.put("master_id", showId == null ? "" : showId);
                    map.put("comment_id", commentId);
                    map.put("action_type", ACTION_REPORT);
                    submitReport(map);
                }
            }
        });
    }

    private void deleteComment(final String commentId, final String position) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("comment_id", commentId == null ? "" : commentId);
        HttpRequest.post(null, ApiUrls.COMMENT_DELETE, params, new SimpleHttpCallback<Object>() {
            @Override
            protected void onData(int code, Object result, String msg) throws Exception {
                if (view != null) view.onCommentDeleted(position);
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                if (view != null) view.onRequestFailed(code, msg);
            }

            @Override
            public void onError(HttpError error, int t) {
                if (view != null) view.onRequestFailed(t, errorMessage(t));
            }
        });
    }

    @Override
    public void submitReport(final Map<String, String> map) {
        HttpRequest.post(null, ApiUrls.SHOW_ACTION, params(map), new SimpleHttpCallback<ReportCommentEntity>() {
            @Override
            protected void onData(int code, ReportCommentEntity result, String msg) throws Exception {
                if (view == null) return;
                ReportCommentEntity report = result == null ? new ReportCommentEntity() : result;
                if (TextUtils.isEmpty(report.msg)) report.msg = msg;
                view.onReportResult(report);
                view.onActionFinished(map == null ? null : map.get("comment_id"));
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                if (view != null) {
                    view.onActionFinished(map == null ? null : map.get("comment_id"));
                    view.onRequestFailed(code, msg);
                }
            }

            @Override
            public void onError(HttpError error, int t) {
                if (view != null) {
                    view.onActionFinished(map == null ? null : map.get("comment_id"));
                    view.onRequestFailed(t, "操作失败");
                }
            }
        });
    }

    @Override
    public void release() {
        detachView();
    }
}
