package com.selvovel.dbm.presenter.impl;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.selvovel.HttpError;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.BaseEntity;
import com.selvovel.dbm.model.entity.response.CommentEntity;
import com.selvovel.dbm.model.entity.response.ReportCommentEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.CommentListEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.OtherDetailsInfoEntity;
import com.selvovel.dbm.utils.CommonDialog;
import com.selvovel.dbm.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * What the show detail pages (a show, a post, a picture-text or video show, a review, a comment
 * list) ask alike: SHOW_OTHER_DETAILS (owner_show_id, comment_id, type); COMMENT_LIST as a page;
 * COMMENT_ADD (type, master_id, content, reply_id); COMMENT_DELETE (comment_id); SHOW_ACTION reports;
 * USER_FOLLOW (user_id, type 1 / 0); SHOW_DELETE (owner_show_id, type); and the copy / delete (own) /
 * report menu of a long-pressed comment. A page's failures go to onFailed.
 */
public abstract class ShowDetailPresenter<V> extends BasePresenter<V> {

    /** action_type of a report. */
    static final String ACTION_REPORT = "3";
    /** What a page says when a like or an unlike fails. */
    static final String ACTION_FAILED = "操作失败";

    /** The show on the page, and the comment type its details and reports go under. */
    protected String showId;
    protected String type;

    public ShowDetailPresenter(V view, String type) {
        super(view);
        this.type = type;
    }

    /** The menu's delete went through: tell the page. */
    protected abstract void onCommentDeleted(String commentId, String position, String msg);

    /** The menu's report was answered: tell the page. */
    protected abstract void onReported(ReportCommentEntity report);

    /** What a page shows of a detail answer (null when none came): false when it lacks what the page shows. */
    protected interface Shows<T> {
        boolean show(T result);
    }

    /** What a page does when it could not get its detail. */
    protected interface Failed {
        void on(int code, String msg);
    }

    /** A detail answer to shows; one it turns down counts as deleted (2005), an error as 404: both to failed. */
    protected <T> SimpleHttpCallback<T> detail(Class<T> type, final Shows<T> shows, final Failed failed) {
        return new SimpleHttpCallback<T>(type) {
            @Override
            protected void onData(int code, T result, String msg) throws Exception {
                if (view != null && !shows.show(result)) failed.on(2005, msg);
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                if (view != null) failed.on(code, msg);
            }

            @Override
            public void onError(HttpError error, int t) {
                if (view != null) failed.on(404, errorMessage(t));
            }
        };
    }

    /** A COMMENT_LIST answer as the pages take it: a BaseEntity whose data is never null. */
    protected Call<CommentListEntity> commentPage(Then<BaseEntity<CommentListEntity>> then) {
        return call(CommentListEntity.class, (result, msg) -> {
            BaseEntity<CommentListEntity> entity = new BaseEntity<>();
            entity.msg = msg;
            entity.data = result == null ? new CommentListEntity() : result;
            then.on(entity, msg);
        });
    }

    /** A SHOW_ACTION report answer: never null, its msg the server's when it brings none. */
    protected abstract class ReportCall extends Call<ReportCommentEntity> {

        protected ReportCall() {
            super(ReportCommentEntity.class, null);
        }

        protected abstract void onReport(ReportCommentEntity report);

        @Override
        protected void onData(int code, ReportCommentEntity result, String msg) throws Exception {
            if (view == null) return;
            ReportCommentEntity report = result == null ? new ReportCommentEntity() : result;
            if (TextUtils.isEmpty(report.msg)) report.msg = msg;
            onReport(report);
        }
    }

    /** A show's own detail from url: owner_show_id, comment_id, and type under key where one is given. */
    protected void postDetail(String url, String showId, String commentId, String key, String type, SimpleHttpCallback<?> call) {
        this.showId = showId;
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("owner_show_id", nullToEmpty(showId));
        params.put("comment_id", nullToEmpty(commentId));
        if (type != null) params.put(key, type);
        HttpRequest.post(host(), url, params, call);
    }

    /** The show's comments, likes and cards, to then when there are any. */
    protected void postOtherDetails(String showId, String commentId, Then<OtherDetailsInfoEntity> then) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("owner_show_id", nullToEmpty(showId));
        params.put("comment_id", nullToEmpty(commentId));
        params.put("type", type);
        HttpRequest.post(null, ApiUrls.SHOW_OTHER_DETAILS, params, call(OtherDetailsInfoEntity.class, (result, msg) -> {
            if (result != null) then.on(result, msg);
        }));
    }

    /** One page of the show's comments (of this page's type). */
    protected void postCommentPage(String showId, String commentId, String page, String pageSize, Then<BaseEntity<CommentListEntity>> then) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("type", type);
        params.put("master_id", nullToEmpty(showId));
        params.put("comment_id", nullToEmpty(commentId));
        params.put("page", nullToEmpty(page));
        params.put("page_size", nullToEmpty(pageSize));
        HttpRequest.post(null, ApiUrls.COMMENT_LIST, params, commentPage(then));
    }

    static void postComment(String type, String showId, String content, String replyToId,
                            SimpleHttpCallback<CommentEntity> callback) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("type", nullToEmpty(type));
        params.put("master_id", nullToEmpty(showId));
        params.put("content", nullToEmpty(content));
        params.put("reply_id", TextUtils.isEmpty(replyToId) ? "0" : replyToId);
        HttpRequest.post(null, ApiUrls.COMMENT_ADD, params, callback);
    }

    static void postDeleteShow(String showId, String type, SimpleHttpCallback<Object> callback) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("owner_show_id", nullToEmpty(showId));
        params.put("type", nullToEmpty(type));
        HttpRequest.post(null, ApiUrls.SHOW_DELETE, params, callback);
    }

    /** Copy, and delete (own comment) or report (another's), for a long-pressed comment. */
    protected void showCommentMenu(String commentUserId, String currentUserId, final String commentId,
                                   final String content, final String position) {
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
                        clipboard.setPrimaryClip(ClipData.newPlainText("comment", nullToEmpty(content)));
                        ToastUtils.show("已复制");
                    }
                } else if (own) {
                    deleteComment(commentId, position);
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("type", type);
                    map.put("master_id", nullToEmpty(showId));
                    map.put("comment_id", commentId);
                    map.put("action_type", ACTION_REPORT);
                    report(map);
                }
            }
        });
    }

    /** A page's like {type 1 the show / 2 a comment, master_id its id, status 1 / 0} as SHOW_ACTION takes it. */
    protected Map<String, String> likeParams(Map<String, String> like) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("master_id", nullToEmpty(showId));
        map.put("comment_id", "2".equals(like.get("type")) ? like.get("master_id") : "0");
        map.put("action_type", "1".equals(like.get("status")) ? "1" : "2");
        return map;
    }

    protected void deleteComment(final String commentId, final String position) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("comment_id", nullToEmpty(commentId));
        HttpRequest.post(null, ApiUrls.COMMENT_DELETE, params, call(Object.class, (result, msg) -> onCommentDeleted(commentId, position, msg)));
    }

    protected void report(Map<String, String> map) {
        HttpRequest.post(null, ApiUrls.SHOW_ACTION, params(map), new ReportCall() {
            @Override
            protected void onReport(ReportCommentEntity report) {
                onReported(report);
            }
        });
    }
}
