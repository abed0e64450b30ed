/*
 * Shows the whole comment list for one shared item, whose id comes from the owner_show_id intent
 * extra, and lets a logged-in user post, reply, report or delete through a bottom input bar that
 * is visible only while the soft keyboard is up. afterInjectView reads the extras and either
 * closes the screen or builds the list and asks the presenter for comments. Results come back
 * through the View2 callbacks, which rebuild the shared comments list and push it into the
 * adapter. Keyboard show and hide events from the root layout drive the input bar, the per-target
 * drafts in replyDrafts, and the return to the scroll position saved on a tap. Paging goes through
 * loadComments with currentPage, which only a non-empty page result advances.
 */
package com.selvovel.dbm.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.contract.CommentContract;
import com.selvovel.dbm.account.LoginManager;
import com.selvovel.dbm.publish.PublishQueue;
import com.selvovel.dbm.navigation.ShowNavigator;
import com.selvovel.dbm.callback.CommentActionCallback;
import com.selvovel.dbm.presenter.impl.CommentPresenter;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.main.AppContextApplication;
import com.selvovel.dbm.model.entity.CommentsEntity;
import com.selvovel.dbm.model.entity.response.CommentEntity;
import com.selvovel.dbm.model.entity.response.ReportCommentEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.CommentListEntity;
import com.selvovel.dbm.ui.wrapper.HeaderWrapperAdapter;
import com.selvovel.dbm.ui.adapter.CommentAdapter2;
import com.selvovel.dbm.ui.view.CommentLayout;
import com.selvovel.dbm.ui.view.SoftKeyboardSizeWatchLayout;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;
import com.selvovel.dbm.ui.view.recyclerview.WrapContentLinearLayoutManager;
import com.selvovel.dbm.utils.KeyboardUtils;
import com.selvovel.dbm.utils.NetworkUtils;
import com.selvovel.dbm.utils.NumberUtils;
import com.selvovel.dbm.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 全部评论列表页
 */
@NBSInstrumented
public class CommentListActivity extends BaseActivity implements CommentContract.View2, TraceFieldInterface {
    @BindView(R.id.r)
    LoadMoreRecyclerView recyclerview;
    @BindView(R.id.e3)
    ImageView imgBack;
    @BindView(R.id.e4)
    TextView tvTitle;
    @BindView(R.id.a1u)
    View layer;
    @BindView(R.id.a1d)
    View line_comment;
    @BindView(R.id.gu)
    TextView tv_source;
    @BindView(R.id.gv)
    TextView tv_more_comment;
    @BindView(R.id.gr)
    SoftKeyboardSizeWatchLayout ll_root;
    @BindView(R.id.e2)
    RelativeLayout rlTopBar;
    @BindView(R.id.r_)
    FrameLayout loading;
    /**
     * Bottom input bar. It is hidden in afterInjectView and made visible only from
     * onKeyboardShown, so its visibility follows the keyboard.
     */
    @BindView(R.id.gt)
    CommentLayout llinputmethod;
    @BindView(R.id.a1s)
    ProgressBar probar;
    @BindView(R.id.kp)
    TextView tvHint;
    /**
     * Footer holding probar and tvHint. It is made visible when "more" is tapped, or when a first
     * page returns as many items as are already shown.
     */
    @BindView(R.id.agz)
    LinearLayout llFoot;
    /**
     * Wraps adapter with header rows. Positions must be shifted by getHeaderCount() when moving
     * between RecyclerView and adapter indexes, as the click listeners and scrollToComment do.
     */
    private HeaderWrapperAdapter wrapperAdapter = null;
    /**
     * Master copy of what the adapter shows. When it is empty, refreshAdapter adds one placeholder
     * with view_type -1024, which the click, long-click and post paths check for.
     */
    private List<CommentEntity> comments;    //评论集合
    private CommentAdapter2 adapter;
    private CommentContract.Presenter presenter;
    /**
     * Set by the keyboard listener; the handler polls it before dropping a sent draft.
     */
    private boolean keyboardVisible;             // 记录输入法是否处于显示状态
    /**
     * Layout position of the first visible child, written by saveScrollPosition before the
     * keyboard opens and read back in onKeyboardHidden.
     */
    private int savedPosition = -1;       //保存当前显示列表顶端的Position位置
    private int savedOffset;              //保存顶端的offset
    private LinearLayoutManager layoutManager;
    private String ownerShowId;                                //车分享ID
    /**
     * Replaced by the "type" intent extra in afterInjectView, then sent as the type parameter of
     * list, post and report requests.
     */
    private String commentType = "1";                                   //评论类型
    /**
     * Optional comment id from the intent that narrows the list. Tapping more sets it to null and
     * a refresh sets it to empty, so later loads ask for the full list; loadComments sends null as
     * an empty string.
     */
    private String ownerCommentId;
    /**
     * Next page to request. It is reset to 1 on refresh and incremented after each non-empty page
     * in onCommentListLoaded.
     */
    private int currentPage = 1;                                        //当前页
    /**
     * Unsent text keyed by reply target id. It is stored when the keyboard hides with non-blank
     * text and handed back to the input bar when the keyboard shows again for the same replyToId.
     */
    private Map<String, String> replyDrafts = new HashMap<String, String>();     //回复内容
    /**
     * Comment id that the next post replies to, where "0" is a top-level comment. A keyboard hide
     * clears it to "", and onClick turns "" back into "0" at send time.
     */
    private String replyToId = "0";                                                  //需要回复的Id
    /**
     * Reply target of the last send. It lets the handler drop that draft after a successful post,
     * after replyToId has already been cleared.
     */
    private String sentReplyId = "";                                                 //已发送评论的回复Id
    /**
     * Allows only one report or action request at a time in reportComment. onActionFinished resets
     * it, and so does a failure whose message equals 操作失败.
     */
    private boolean actionPending = false;
    /**
     * Adapter index to scroll to once the keyboard appears; -1 means no scroll. scrollToComment
     * puts it back to -1 after it scrolls.
     */
    private int replyPosition = -1;                                   //即将回复的评论ItemPosition
    private int longClickPosition = -1;                                //长按评论的Position
    //处理发表评论消息
    private Handler handler = new Handler() {
        // Message 3 is sent by onCommentPosted. The draft for sentReplyId is removed and replyToId
        // cleared only once keyboardVisible is false; until then the message re-posts itself every
        // 50 ms. The removal therefore runs after onKeyboardHidden has done its own draft save.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 3:
                    if (!keyboardVisible) {     //键盘收起后，清除该回复的草稿
                        replyDrafts.remove(sentReplyId);
                        replyToId = "";
                    } else {        //键盘仍显示时稍后重试
                        sendEmptyMessageDelayed(3, 50);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.ah;
    }

    /**
     * Runs after view binding. The loading overlay shows first, then the three extras are read. Of
     * the three branches, only the last builds the list and starts a load; the other two call
     * finish.
     */
    @Override
    public void afterInjectView(View rootView) {
        showLoading();   //显示loading
        ownerShowId = getIntent().getStringExtra("owner_show_id");
        commentType = getIntent().getStringExtra("type");
        ownerCommentId = getIntent().getStringExtra("owner_comment_id");

        applyTopBarStyle(false);       //顶部标题主题
        presenter = new CommentPresenter(this);
        comments = new ArrayList<CommentEntity>();

        //输入框控件
        llinputmethod.setLoginPromptOnTouch()
                .setMaxLength(200)
                .setSendThreshold(0);
        llinputmethod.setVisibility(View.GONE);

        if (TextUtils.isEmpty(ownerShowId)) {     //没有ID时提示并关闭
            ToastUtils.show("该篇文章已经被删除");
            finish();
        } else if (ownerShowId.startsWith("\u2198H_D\u2199")) {        //发布中
            int pos = PublishQueue.getInstance().findIndex(ownerShowId);
            if (pos == -1 || PublishQueue.items.get(pos).getProgress() != -1) {       //没完成
                ToastUtils.show("信息发布中,请稍后查看");
            }
            finish();
        } else {
            //RecyclerView适配器
            setupRecyclerView();
            //加载车分享评论列表
            loadOwnerComments();
        }
    }

    /** RecyclerView配置*/
    private void setupRecyclerView() {
        // The adapter starts with an empty list; comments is pushed in later through updateData.
        List<CommentEntity> data = new ArrayList<>();
        adapter = new CommentAdapter2(this, data);

        // Kept in a field because saveScrollPosition, onKeyboardHidden and scrollToComment all
        // position through it directly.
        layoutManager = new WrapContentLinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        wrapperAdapter = new HeaderWrapperAdapter(adapter);
        recyclerview.setAdapter(wrapperAdapter);    //设置适配器

        // Keyboard visibility drives the input bar. Showing it restores the draft for replyToId
        // and scrolls to replyPosition; hiding it saves the draft, returns to plain-comment mode
        // and restores savedPosition.
        ll_root.setKeyboardListener(new SoftKeyboardSizeWatchLayout.KeyboardListener() {
            @Override
            public void onKeyboardShown(int height) {
                llinputmethod.setVisibility(View.VISIBLE);
                // replyDrafts.get yields null when there is no draft for replyToId, and that null
                // is passed to setCommentText.
                String cacheText = replyDrafts.get(replyToId);   //回复内容
                llinputmethod.setSendMode(true).setCommentText(cacheText);
                keyboardVisible = true;
                // onCommentClicked sets replyPosition before it requests the keyboard, so the
                // value is already in place here; -1 skips the scroll.
                scrollToComment(replyPosition);
                layer.setVisibility(View.VISIBLE);
                line_comment.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardHidden() {
                String text = llinputmethod.getCommentText();
                // A draft is stored only for a non-empty target and non-blank text. An earlier
                // draft for the same id stays until it is overwritten or removed by the handler.
                if (!TextUtils.isEmpty(text.trim()) && !TextUtils.isEmpty(replyToId)) {  //回复内容不为空
                    replyDrafts.put(replyToId, text);
                }
                // Cleared so that a later tap which sets no target, such as a tap on one's own
                // comment, does not reuse this id.
                replyToId = "";
                llinputmethod.setSendMode(false).setCommentHintText("我来说两句...");
                layer.setVisibility(View.GONE);
                line_comment.setVisibility(View.VISIBLE);
                llinputmethod.setVisibility(View.GONE);
                keyboardVisible = false;
                // -1 means nothing is pending, and it is set back after one restore. The field
                // starts at -1, so a hide before any save leaves the list where it is.
                if (savedPosition != -1) {
                    // 恢复保存的位置和偏移
                    layoutManager.scrollToPositionWithOffset(savedPosition, savedOffset);
                    savedPosition = -1;
                }
            }
        });

        // Report, reply and refresh requests from list items are routed into this activity's state
        // by CommentActionHandler.
        adapter.setCommentActionCallback(new CommentActionHandler());  //回复和回复某人
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // Listener positions count header rows. For example, with 1 header, list position
                // 3 becomes adapter index 2.
                position -= wrapperAdapter.getHeaderCount();
                CommentEntity entity = adapter.getItem(position);
                if (entity != null) {
                    onCommentClicked(position, entity);  //点击事件
                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });
        adapter.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The action menu opens only for logged-in users. Otherwise the press is logged as
                // a login entrance, and in both cases true is returned, which consumes the long
                // press.
                if (LoginManager.isLogin()) {
                    //长按评论
                    position -= wrapperAdapter.getHeaderCount();
                    longClickPosition = position;
                    CommentEntity entity = adapter.getItem(position);
                    if (entity != null && -1024 != entity.view_type) {   // 空评论占位项不处理
                        // The presenter gets the author's id, the current user's id, the comment
                        // id and text, and the adapter index as a string.
                        presenter.showActionMenu(entity.getUser_id(), AppContextApplication.currentUserInfo.getUser_id(),
                                entity.getComment_id(), entity.getContent(), position + "");
                    }
                } else {
                    //未登录，统计登录入口
                    StatisticsTracker.getInstance().track("statistic/login_express", "entrance", "comment");
                }
                return true;
            }
        });
        recyclerview.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Each load-more request asks for currentPage with the current type, master id and
                // comment-id filter.
                loadComments();   //加载评论数据
            }
        });
    }

    /**
     * 加载评论
     */
    private void loadComments() {
        //参数
        Map<String, String> params = new HashMap<>();
        // One page request holds 20 items. Because currentPage advances only in
        // onCommentListLoaded, a failed or empty load asks for the same page again.
        params.put("type", commentType);
        params.put("master_id", ownerShowId);
        params.put("comment_id", ownerCommentId == null ? "" : ownerCommentId);
        params.put("page_size", "20");         //每页20条
        params.put("page", "" + currentPage);            //当前页
        presenter.fetchComments(params);
    }

    /**
     * 加载车分享评论
     */
    private void loadOwnerComments() {
        presenter.fetchOwnerComments(ownerShowId, ownerCommentId);
        // The title is cleared here and set from the response title in onCommentsLoaded.
        tvTitle.setText("");     //顶部导航设置
    }

    /**
     * 评论列表点击事件
     */
    private void onCommentClicked(int position, CommentEntity entity) {
        if (LoginManager.isLogin()) {
            saveScrollPosition();             // 存储一下当前的位置，以供输入法隐藏时好跳转
            // The empty-list placeholder opens the keyboard for a top-level comment and does not
            // scroll.
            if (entity.view_type == -1024) {
                //空评论占位项
                replyPosition = -1;   // 不需要滚动
                showInputMethod();
            } else {
                if (entity == null || NumberUtils.parseInt(entity.getComment_id()) <= 0) {
                    return;
                }
                String hint = "我来说两句...";
                // Tapping one's own comment keeps the generic hint and leaves replyToId unset, so
                // the post goes out as top-level.
                if (!LoginManager.isSelf(entity.getUser_id())) {
                    hint = "@" + entity.getNickname() + " ";
                    replyToId = entity.getComment_id();    //回复该评论的ID
                }
                llinputmethod.setCommentHintText(hint);
                replyPosition = position;
                showInputMethod();
            }
        } else {
            //未登录，统计登录入口
            StatisticsTracker.getInstance().track("statistic/login_express", "entrance", "comment");
        }
    }

    /**
     * 显示软件盘
     */
    private void showInputMethod() {
        // This only asks for the keyboard. The input bar appears later, from onKeyboardShown, once
        // the root layout reports the size change.
        llinputmethod.showKeyboard();
    }

    /**
     * 保存当前位置
     */
    private void saveScrollPosition() {
        // getChildAt(0) is the topmost attached child. Its top is negative when it is partly
        // scrolled off; for example, -40 means 40 px above the list edge, and
        // scrollToPositionWithOffset later puts it back exactly.
        View firstChild = layoutManager.getChildAt(0);
        savedOffset = firstChild.getTop();
        savedPosition = layoutManager.getPosition(firstChild);
    }

    /**
     * 滚动到指定位置
     *
     * @param position 需要滚动到的位置
     */
    private void scrollToComment(final int position) {
        if (position == -1) {
            return;
        }
        // Runs 300 ms later on the input bar's queue, after onKeyboardShown has returned. For
        // example, adapter index 4 with 1 header scrolls to position 5.
        llinputmethod.postDelayed(new Runnable() {
            @Override
            public void run() {
                // replyPosition is cleared only when the delayed scroll actually runs.
                replyPosition = -1;
                layoutManager.scrollToPosition(wrapperAdapter.getHeaderCount() + position);
            }
        }, 300);
    }

    /**
     * false gives a white bar, the R.drawable.abz back icon and a bold centred title; true gives a
     * transparent bar with white plain text.
     */
    private void applyTopBarStyle(boolean isDark) {
        tvTitle.setText("全部评论");
        if (!isDark) {
            rlTopBar.setBackgroundColor(0xffffffff);  //白色背景
            imgBack.setImageResource(R.drawable.abz);  //返回图标
            tvTitle.setGravity(Gravity.CENTER);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);     //字体
            tvTitle.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.bs));
        } else {
            rlTopBar.setBackgroundColor(Color.TRANSPARENT);
            tvTitle.setTypeface(Typeface.DEFAULT);
            tvTitle.setGravity(Gravity.CENTER);
            tvTitle.setTextColor(0xffffffff);
            imgBack.setImageResource(R.drawable.ac0);
        }
    }

    /**
     * 评论操作回调
     */
    private class CommentActionHandler implements CommentActionCallback {
        @Override
        public void onReportRequested(int targetId, String commentId, int action) {
            reportComment(targetId, commentId, action);
        }

        @Override
        public void onReplyRequested(String commentsId, String replyNickName) {
            // This sets the target id and hint but not replyPosition, so no scroll follows unless
            // a value is still pending.
            replyToId = commentsId;
            llinputmethod.setCommentHintText("@" + replyNickName);
            showInputMethod();
        }

        @Override
        public void onRefreshRequested() {
            // Drops the single-comment filter and restarts at page 1. The page-1 branch of
            // onCommentListLoaded then replaces the list.
            ownerCommentId = "";
            currentPage = 1;
            loadComments();
        }
    }

    @Override
    @OnClick({R.id.e3, R.id.e5, R.id.gu, R.id.gv, R.id.gs, R.id.a1i})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.e3:     //顶部返回按钮
                onBackPressed();
                break;
            case R.id.gu:     //查看全文
                // Opens the source item with its id, the current comment id and type, plus a fixed
                // "xiu" argument.
                Intent listintent = ShowNavigator.buildCommentSourceIntent(getActivity(), ownerShowId, ownerCommentId, null, commentType, "xiu");
                startActivity(listintent);
                break;
            case R.id.gv:   //查看更多
                // Clearing the filter makes loadComments ask for the whole list at currentPage.
                // The footer shows progress and the more button hides.
                ownerCommentId = null;
                llFoot.setVisibility(View.VISIBLE);
                loadComments();
                tv_more_comment.setVisibility(View.GONE);
                break;
            case R.id.a1i:     //发送评论
                String comment = llinputmethod.getCommentText();
                // Blank input only hides the keyboard. onKeyboardHidden then stores no draft,
                // because the trimmed text is empty.
                if (TextUtils.isEmpty(comment.trim())) {
                    KeyboardUtils.hideKeyboard(llinputmethod);
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                if (NetworkUtils.isNetworkAvailable(this)) {
                    if (!TextUtils.isEmpty(comment)) {
                        // After a keyboard hide replyToId is "", so an unset target is sent as
                        // "0".
                        if (TextUtils.isEmpty(replyToId)) {
                            replyToId = "0";                //回复某人的ID
                        }
                        sentReplyId = replyToId;
                        presenter.sendComment(commentType, ownerShowId, comment.trim(), replyToId);
                        // Hiding the keyboard runs onKeyboardHidden, which stores the
                        // still-present text as a draft for replyToId. After a successful post,
                        // onCommentPosted clears the text and the handler removes that draft.
                        KeyboardUtils.hideKeyboard(llinputmethod);               //隐藏软键盘
                    }
                } else {
                    ToastUtils.show("网络连接断开了", Gravity.CENTER);
                }
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private void refreshAdapter() {
        // The placeholder is added to comments itself, so it counts in comments.size(). Auto
        // load-more stays off while the list is empty and is turned back on otherwise.
        if (comments.size() == 0) {       //没有评论
            recyclerview.setAutoLoadMoreEnable(false);
            CommentEntity entity = new CommentEntity();
            entity.view_type = -1024;
            comments.add(entity);
            adapter.updateData(comments);
        } else {
            recyclerview.setAutoLoadMoreEnable(true);
            adapter.updateData(comments);
        }

    }

    //接口实现和绑定
    @Override
    public void onCommentPosted(CommentEntity comment) {
        // The new comment goes to the top. If the list holds only the placeholder, it is cleared
        // first, so [placeholder] becomes [new] rather than [new, placeholder].
        if (null != comment) {
            ToastUtils.show("评论成功");
            recyclerview.setAutoLoadMoreEnable(true);
            handler.sendEmptyMessage(3);
            llinputmethod.setCommentText("");
            if (comments.size() == 1 && comments.get(0).view_type == -1024) {
                comments.clear();
            }
            comments.add(0, comment);
            refreshAdapter();
        }
    }

    @Override
    public void onActionFinished(String commentId) {
        actionPending = false;
    }

    @Override
    public void onCommentDeleted(String id) {
        // id is parsed as an index into comments, and only a result of 0 or more removes an entry.
        // The toast shows either way. Removing the last comment makes refreshAdapter add the
        // placeholder.
        int position = NumberUtils.parseInt(id);
        if (position >= 0) {
            comments.remove(position);
            longClickPosition = -1;
            refreshAdapter();
        }
        ToastUtils.show("该评论删除成功");
    }

    @Override
    public void onReportResult(ReportCommentEntity report) {
        if (!TextUtils.isEmpty(report.msg)) {
            ToastUtils.show(report.msg);
        }
    }

    @Override
    public void onCommentListLoaded(int page, CommentListEntity data) {
        // Page 1 replaces the list, while later pages append to both comments and the adapter. A
        // non-empty result advances currentPage and keeps load-more open; a null or empty result
        // closes it.
        List<CommentEntity> results = data.getData();
        probar.setVisibility(View.GONE);
        if (results != null && results.size() != 0) {
            if (page == 1) {    //第一页，清空列表原有的数据
                // This is checked before the list is replaced. When page 1 returns exactly as many
                // items as comments already holds, the footer switches to the no-more-comments
                // text.
                if (comments.size() == results.size()) {
                    llFoot.setVisibility(View.VISIBLE);
                    probar.setVisibility(View.GONE);
                    tvHint.setText("没有更多评论");
                }
                // oldCount is read before the replace, so the scroll lands just past where the old
                // list ended. For example, 3 old items with 1 header scroll to position 4.
                int oldCount = adapter.getItemCount();
                comments.clear();
                comments.addAll(results);
                refreshAdapter();
                recyclerview.scrollToPosition(oldCount + wrapperAdapter.getHeaderCount());
            } else {
                comments.addAll(results);
                // addData appends only the new page, so comments and the adapter stay in step
                // without a full rebind.
                adapter.addData(results);
            }
            currentPage++;
            recyclerview.setLoadMoreState(true);   //可以继续加载更多数据
        } else {
            recyclerview.setLoadMoreState(false);   //加载更多结束
        }
    }

    @Override
    public void onCommentsLoaded(CommentsEntity commentsEntity) {
        // An empty result only closes load-more; hideLoading runs only on the non-empty branch.
        // Non-empty comments are appended to the existing list rather than replacing it.
        if (commentsEntity.comments == null || commentsEntity.comments.size() == 0) {
            recyclerview.setLoadMoreState(false);
        } else {
            tvTitle.setText(commentsEntity.title);
            comments.addAll(commentsEntity.comments);
            adapter.updateData(comments);
            hideLoading();
        }
    }

    @Override
    public void onLoadError(int errCode, String message) {
        showErrorView(errCode);
    }

    @Override
    public void onRequestFailed(int code, String message) {
        // Only a message equal to 操作失败 releases the actionPending guard. Load-more is reopened
        // after any failure so the same page can be asked for again.
        if ("操作失败".equals(message)) {
            actionPending = false;
        }
        handleRequestFailure(true);
        ToastUtils.show(message);
        recyclerview.setLoadMoreState(true);
    }

    /**
     * 错误界面处理
     *
     * @param errCode
     */
    private void showErrorView(int errCode) {
        // 2502 shows a deleted-comment text and image. 404 makes the whole error layout a retry
        // target that shows loading and calls loadOwnerComments again. Other codes show the layout
        // with its existing text.
        hideLoadingAndInput();
        LinearLayout errorLayout = (LinearLayout) findViewById(R.id.a1j);
        errorLayout.setVisibility(View.VISIBLE);
        TextView tv_error = (TextView) errorLayout.findViewById(R.id.qt);
        ImageView img = (ImageView) errorLayout.findViewById(R.id.a1k);
        if (errCode == 2502) {           //评论被删除
            tv_error.setText("评论已经被删除");
            img.setImageResource(R.drawable.ad4);
        } else if (errCode == 404) {
            tv_error.setText("点击重新加载");
            errorLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    showLoading();
                    loadOwnerComments();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }


    private void hideLoadingAndInput() {
        // Unlike hideLoading, this also hides the input bar, so only the error view and top bar
        // remain.
        loading.setVisibility(View.GONE);
        llinputmethod.setVisibility(View.GONE);
        rlTopBar.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        loading.setVisibility(View.GONE);
        rlTopBar.setVisibility(View.VISIBLE);
    }

    private void showLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    /**
     * 评论操作请求
     */
    private void reportComment(int type, String commentId, int action) {
        // A second report while one is pending is dropped silently. The flag stays set until
        // onActionFinished or a matching failure.
        if (actionPending) {
            return;
        }
        actionPending = true;
        Map<String, String> params = new HashMap<>();
        params.put("type", "" + commentType);
        params.put("master_id", ownerShowId);
        params.put("comment_id", "" + commentId);
        params.put("action_type", "" + action);
        presenter.submitReport(params);
    }

    @Override
    protected void onPause() {
        // The keyboard is hidden before the screen leaves the foreground.
        KeyboardUtils.hideKeyboard(llinputmethod);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // presenter is created in afterInjectView, so the check covers destruction before that
        // point.
        if (presenter != null) {
            presenter.release();
        }
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch first goes to hideKeyboardOnTouch together with the input bar, then normal
        // dispatch continues whatever it did.
        KeyboardUtils.hideKeyboardOnTouch(getActivity(), event, llinputmethod);
        return super.dispatchTouchEvent(event);
    }

    //=============Activity类加入APM监控======================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override below reports the class name to the tracing library and calls
        // super.
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
    //===============END APM监控===========================================
}
