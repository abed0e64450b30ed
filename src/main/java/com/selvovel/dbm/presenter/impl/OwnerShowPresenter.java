package com.selvovel.dbm.presenter.impl;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.selvovel.HttpError;
import com.selvovel.dbm.contract.OwnerShowContract;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.BaseEntity;
import com.selvovel.dbm.model.entity.response.CommentEntity;
import com.selvovel.dbm.model.entity.response.ReportCommentEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.CommentListEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.OwnerShowInfoEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.RelatedRecommendEntity;
import com.selvovel.dbm.utils.CommonDialog;
import com.selvovel.dbm.utils.NumberUtils;
import com.selvovel.dbm.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * SHOW_INFO (owner_show_id, comment_id) and POST_INFO (post_id, comment_id) -> the show with its
 * comments; COMMENT_LIST (type, master_id, comment_id, page_size, page -> {total, data});
 * COMMENT_ADD; COMMENT_DELETE (comment_id); SHOW_ACTION (likes and reports, -> {msg});
 * USER_FOLLOW (user_id, type 1 / 0); SHOW_DELETE (owner_show_id, type); RELATED_RECOMMEND.
 */
public class OwnerShowPresenter extends BasePresenter<OwnerShowContract.ShowView> implements OwnerShowContract.Presenter {

    /** action_type of a report. */
    static final String ACTION_REPORT = "3";

    private String showId;
    private String type = "1";

    public OwnerShowPresenter(OwnerShowContract.ShowView view) {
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

    /** A detail answer: null or a show without author counts as deleted (2005). */
    private SimpleHttpCallback<OwnerShowInfoEntity> infoCallback() {
        return new SimpleHttpCallback<OwnerShowInfoEntity>() {
            @Override
            protected void onData(int code, OwnerShowInfoEntity result, String msg) throws Exception {
                if (view == null) return;
                if (result == null || result.getUserInfo() == null) {
                    view.onError(2005, msg);
                    return;
                }
                view.onShowInfo(result);
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                if (view != null) view.onError(code, msg);
            }

            @Override
            public void onError(HttpError error, int t) {
                if (view != null) view.onError(404, errorMessage(t));
            }
        };
    }

    @Override
    public void loadShowInfo(String showId, String commentId) {
        this.showId = showId;
        this.type = "1";
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("owner_show_id", v(showId));
        params.put("comment_id", v(commentId));
        HttpRequest.post(host(), ApiUrls.SHOW_INFO, params, infoCallback());
    }

    @Override
    public void loadPostInfo(String postId, String commentId) {
        this.showId = postId;
        this.type = "2";
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("post_id", v(postId));
        params.put("comment_id", v(commentId));
        HttpRequest.post(host(), ApiUrls.POST_INFO, params, infoCallback());
    }

    @Override
    public void loadCommentList(final String showId) {
        this.showId = showId;
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("master_id", v(showId));
        params.put("comment_id", "");
        params.put("page_size", "20");
        params.put("page", "1");
        HttpRequest.post(host(), ApiUrls.COMMENT_LIST, params, new SimpleHttpCallback<CommentListEntity>() {
            @Override
            protected void onData(int code, CommentListEntity result, String msg) throws Exception {
                if (view == null) return;
                // The comments alone make a page with no show head: the list and its total.
                OwnerShowInfoEntity show = new OwnerShowInfoEntity();
                if (result != null) {
                    show.setComments(result.getData());
                    show.setComment_nums(NumberUtils.parseInt(result.getTotal()));
                }
                view.onShowInfo(show);
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                if (view != null) view.onError(code, msg);
            }

            @Override
            public void onError(HttpError error, int t) {
                if (view != null) view.onError(404, errorMessage(t));
            }
        });
    }

    @Override
    public void loadComments(Map<String, String> map) {
        if (map != null && !TextUtils.isEmpty(map.get("type"))) {
            type = map.get("type");
        }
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
                if (view != null) view.onActionError(code, msg);
            }

            @Override
            public void onError(HttpError error, int t) {
                if (view != null) view.onActionError(t, errorMessage(t));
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
        HttpRequest.post(null, ApiUrls.COMMENT_ADD, params, new SimpleHttpCallback<CommentEntity>() {
            @Override
            protected void onData(int code, CommentEntity result, String msg) throws Exception {
                if (view != null) view.onCommentPosted(result);
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                if (view != null) view.onActionError(code, msg);
            }

            @Override
            public void onError(HttpError error, int t) {
                if (view != null) view.onActionError(t, errorMessage(t));
            }
        });
    }

    @Override
    public void sendLike(final Map<String, String> map) {
        HttpRequest.post(null, ApiUrls.SHOW_ACTION, params(map), new SimpleHttpCallback<Object>() {
            @Override
            protected void onData(int code, Object result, String msg) throws Exception {
                if (view != null) view.onLikeSuccess(map == null ? null : map.get("comment_id"));
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                if (view != null) view.onActionError(code, "操作失败");
            }

            @Override
            public void onError(HttpError error, int t) {
                if (view != null) view.onActionError(t, "操作失败");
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
                if (view != null) view.onFollowResult(follow, userId);
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                if (view != null) view.onActionError(code, msg);
            }

            @Override
            public void onError(HttpError error, int t) {
                if (view != null) view.onActionError(t, errorMessage(t));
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
                if (view != null) view.onActionError(code, msg);
            }

            @Override
            public void onError(HttpError error, int t) {
                if (view != null) view.onActionError(t, errorMessage(t));
            }
        });
    }

    @Override
    public void loadRecommend(Map<String, String> map) {
        HttpRequest.post(null, ApiUrls.RELATED_RECOMMEND, params(map), new SimpleHttpCallback<List<RelatedRecommendEntity>>() {
            @Override
            protected void onData(int code, List<RelatedRecommendEntity> result, String msg) throws Exception {
                if (view != null && result != null) view.onRecommendLoaded(result);
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                if (view != null) view.onUnhandled(code, msg);
            }

            @Override
            public void onError(HttpError error, int t) {
                if (view != null) view.onUnhandled(t, errorMessage(t));
            }
        });
    }

    @Override
    public void openCommentActions(String commentUserId, String currentUserId, final String commentId, final String content,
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
                if (view != null) view.onCommentDeleted(commentId);
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                if (view != null) view.onActionError(code, msg);
            }

            @Override
            public void onError(HttpError error, int t) {
                if (view != null) view.onActionError(t, errorMessage(t));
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
                if (view != null) view.onActionError(code, msg);
            }

            @Override
            public void onError(HttpError error, int t) {
                if (view != null) view.onActionError(t, errorMessage(t));
            }
        });
    }

    @Override
    public void release() {
        detachView();
    }
}
