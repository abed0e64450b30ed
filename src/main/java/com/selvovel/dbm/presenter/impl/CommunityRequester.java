package com.selvovel.dbm.presenter.impl;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.selvovel.HttpError;
import com.selvovel.dbm.contract.CommunityContract;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.BaseEntity;
import com.selvovel.dbm.model.entity.response.CommentEntity;
import com.selvovel.dbm.model.entity.response.ReportCommentEntity;
import com.selvovel.dbm.model.entity.response.community.CommunityDetailEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.CommentListEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.OtherDetailsInfoEntity;
import com.selvovel.dbm.utils.CommonDialog;
import com.selvovel.dbm.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * COMMUNITY_INFO (owner_show_id, comment_id, publish_type) -> the post; SHOW_OTHER_DETAILS;
 * COMMENT_LIST; COMMENT_ADD; COMMENT_DELETE; SHOW_ACTION (likes and reports); USER_FOLLOW;
 * SHOW_DELETE.
 */
public class CommunityRequester extends BasePresenter<CommunityContract.CommunityView>
        implements CommunityContract.CommunityPresenter {

    /** Comment type of a community post. */
    private static final String TYPE = "11";
    /** action_type of a report. */
    private static final String ACTION_REPORT = "3";

    private String showId;

    public CommunityRequester(CommunityContract.CommunityView view) {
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
    public void loadDetail(String showId, String commentId, String publishType) {
        this.showId = showId;
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("owner_show_id", v(showId));
        params.put("comment_id", v(commentId));
        params.put("publish_type", v(publishType));
        HttpRequest.post(host(), ApiUrls.COMMUNITY_INFO, params, new SimpleHttpCallback<CommunityDetailEntity>() {
            @Override
            protected void onData(int code, CommunityDetailEntity result, String msg) throws Exception {
                if (view == null) return;
                if (result == null || result.getUserInfo() == null) {
                    view.onDetailError(2005, TextUtils.isEmpty(msg) ? "该帖子已被删除" : msg);
                    return;
                }
                view.showDetail(result);
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                if (view != null) view.onDetailError(code, msg);
            }

            @Override
            public void onError(HttpError error, int t) {
                if (view != null) view.onRequestError(404, errorMessage(t));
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
                if (view != null && result != null) view.showOtherDetails(result);
            }
        });
    }

    @Override
    public void loadComments(String showId, String commentId, String page, String pageSize) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("type", TYPE);
        params.put("master_id", v(showId));
        params.put("comment_id", v(commentId));
        params.put("page", v(page));
        params.put("page_size", v(pageSize));
        HttpRequest.post(null, ApiUrls.COMMENT_LIST, params, new Call<CommentListEntity>() {
            @Override
            protected void onData(int code, CommentListEntity result, String msg) throws Exception {
                if (view == null) return;
                BaseEntity<CommentListEntity> entity = new BaseEntity<>();
                entity.code = code;
                entity.msg = msg;
                entity.data = result == null ? new CommentListEntity() : result;
                view.onCommentListLoaded(entity);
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
                if (view != null) view.onCommentSuccess(result);
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                if (view == null) return;
                view.onCommentFailed(msg);
                view.onRequestError(code, msg);
            }

            @Override
            public void onError(HttpError error, int t) {
                if (view == null) return;
                view.onCommentFailed(errorMessage(t));
                view.onRequestError(t, errorMessage(t));
            }
        });
    }

    @Override
    public void like(Map<String, String> map) {
        HttpRequest.post(null, ApiUrls.SHOW_ACTION, params(map), new SimpleHttpCallback<Object>() {
            @Override
            protected void onData(int code, Object result, String msg) throws Exception {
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
    public void follow(final int follow, final String userId) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("user_id", v(userId));
        params.put("type", follow == 1 ? "1" : "0");
        HttpRequest.post(null, ApiUrls.USER_FOLLOW, params, new Call<Object>() {
            @Override
            protected void onData(int code, Object result, String msg) throws Exception {
                if (view != null) view.onFollowChanged(follow, userId);
            }
        });
    }

    @Override
    public void deletePost(String showId, String type) {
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
                if (view != null) view.onDeleteCommentSuccess(msg);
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
                view.onReportResult(report);
            }
        });
    }

    @Override
    public void detach() {
        detachView();
    }
}
