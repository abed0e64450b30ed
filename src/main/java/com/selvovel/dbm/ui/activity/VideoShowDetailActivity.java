/*
 * Shows one video post: the video plays in a player view added to a frame, and below it an owner
 * header sits above a paged list of popular and regular comments. From here the user can like,
 * follow, comment, reply, send danmu, share or delete. Two presenter requests, one for the video
 * detail and one for the other details, can answer in either order, so MessageHandler merges the
 * second into `detail` only once `detail` exists, retrying every 50 ms. Like and follow changes
 * are first written into `detail` and the views, then sent through the presenter. Matching RxBus
 * events for this show or its owner apply the same changes. Keyboard show and hide drive the input
 * bar, where `replyTargetId` selects a show comment, a reply or danmu and keys the per-target
 * drafts in `commentDrafts`.
 */
package com.selvovel.dbm.ui.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.umeng.socialize.UMShareAPI;
import com.selvovel.Dimens;
import com.selvovel.cblplayer.callback.PlayerCallBack;
import com.selvovel.cblplayer.VideoPlayerManager;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.callback.CommentActionCallback;
import com.selvovel.dbm.common.AppState;
import com.selvovel.dbm.account.LoginManager;
import com.selvovel.dbm.data.ResponseHelper;
import com.selvovel.dbm.contract.VideoDetailContract;
import com.selvovel.dbm.http.RxBus;
import com.selvovel.dbm.http.retrofit.utils.SchedulerCompat;
import com.selvovel.dbm.main.AppContextApplication;
import com.selvovel.dbm.model.Event;
import com.selvovel.dbm.model.entity.BaseEntity;
import com.selvovel.dbm.model.entity.ImageEntity;
import com.selvovel.dbm.model.entity.response.CommentEntity;
import com.selvovel.dbm.model.entity.response.DanmuEntity;
import com.selvovel.dbm.model.entity.response.ReportCommentEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.CommentListEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.OtherDetailsInfoEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.OwnerShowInfoEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.RelatedRecommendEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.VideoDetailEntity;
import com.selvovel.dbm.model.entity.response.user.UserInfoEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VideoEntity;
import com.selvovel.dbm.presenter.impl.VideoDetailPresenterImpl;
import com.selvovel.dbm.publish.PublishQueue;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.ui.adapter.CommentAdapter;
import com.selvovel.dbm.ui.view.CommentLayout;
import com.selvovel.dbm.ui.view.SoftKeyboardSizeWatchLayout;
import com.selvovel.dbm.ui.view.player.VideoPlayerView;
import com.selvovel.dbm.ui.view.popup.ActionPopupWindow;
import com.selvovel.dbm.ui.view.popup.ShareFullSrceenPopupwindow;
import com.selvovel.dbm.ui.view.popup.SharePopupWindow;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;
import com.selvovel.dbm.ui.view.recyclerview.WrapContentLinearLayoutManager;
import com.selvovel.dbm.ui.viewholder.OwnerInfoHolder;
import com.selvovel.dbm.ui.viewholder.VideoUserInfoHeaderView;
import com.selvovel.dbm.ui.wrapper.HeaderWrapperAdapter;
import com.selvovel.dbm.utils.ClickUtils;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.dbm.utils.KeyboardUtils;
import com.selvovel.dbm.utils.LogUtils;
import com.selvovel.dbm.utils.NetworkUtils;
import com.selvovel.dbm.utils.NumberUtils;
import com.selvovel.dbm.utils.SpUtils;
import com.selvovel.dbm.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 视频秀界面
 */
@NBSInstrumented
public class VideoShowDetailActivity extends BaseActivity implements VideoDetailContract.VideoDetailView, ResponseHelper.ResponseCallback, TraceFieldInterface {

    /**
     * Starts a trace named after this class once the base activity has finished its own setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    /**
     * ButterKnife fills these fields from the layout returned by getLayoutId; they stay null until
     * binding has run.
     */
    @BindView(R.id.e5)
    ImageView imgShare;
    /**
     * Root layout that reports soft keyboard show and hide; its listener drives the input bar, the
     * overlay and scroll restoring.
     */
    @BindView(R.id.gr)
    SoftKeyboardSizeWatchLayout ll_root;
    /**
     * Frame the player view is inserted into; its height is set from the video's aspect ratio in
     * adjustVideoHeight.
     */
    @BindView(R.id.qe)
    FrameLayout llVideo;
    /**
     * Comment list wrapped with the owner header; its load-more callback calls loadComments.
     */
    @BindView(R.id.r)
    LoadMoreRecyclerView recyclerview;
    @BindView(R.id.e2)
    RelativeLayout rlTopBar;
    @BindView(R.id.fk)
    SwipeRefreshLayout swrefresh;
    /**
     * Error panel made visible on a 404 detail error; clicking it re-requests both detail parts.
     */
    @BindView(R.id.a1j)
    LinearLayout layout;
    /**
     * Overlay shown while the keyboard is up and hidden when it goes away or fullscreen ends.
     */
    @BindView(R.id.a1u)
    View layer;
    @BindView(R.id.a1h)
    ImageView img_emoji;
    /**
     * Input bar shared by comments, replies and danmu; it also shows the like count and state.
     */
    @BindView(R.id.gt)
    CommentLayout llinputmethod;
    @BindView(R.id.j6)
    ImageView imgBack;
    @BindView(R.id.e4)
    TextView tvTitle;
    /**
     * Definition label shown only in fullscreen; its text comes from the tag of the view the
     * player reports as clicked.
     */
    @BindView(R.id.qf)
    TextView tv_definition;

    /**
     * Owner info header added above the comments; it shows and toggles the follow state.
     */
    private VideoUserInfoHeaderView headerView;
    /**
     * 其他详情信息实体
     */
    private OtherDetailsInfoEntity otherDetailsInfo;
    /**
     * 数据实体，评论item都从里面取。
     */
    private VideoDetailEntity detail;
    /**
     * 推荐信息，上报浏览时使用
     */
    private VehicleUserShowEntity.Rec_info recInfo;
    /**
     * Video part of `detail`, taken in onVideoDetailReady; danmu sends read its videoId.
     */
    private VideoEntity videoEntity;
    /**
     * Owner menu with share and delete, built on the first owner click of the share icon and
     * reused afterwards.
     */
    private ActionPopupWindow moreDialog;
    /**
     * Number of adapter rows in the popular block, computed in refreshComments; like and delete
     * use it to decide whether a row belongs to the popular list or the regular list.
     */
    private int popularCount;

    /**
     * Kept to save and restore the list scroll position around keyboard use.
     */
    private LinearLayoutManager layoutManager;

    /**
     * Height computed for the video frame; it is written back when leaving fullscreen if the frame
     * height changed.
     */
    private int videoHeight;

    /**
     * Created in initPlayer before any data arrives and set to null in onDestroy.
     */
    private VideoPlayerView videoPlayer;

    @Override
    public int getLayoutId() {
        return R.layout.cj;
    }

    /**
     * Created in afterInjectView and detached in onDestroy; every network action and result goes
     * through it.
     */
    private VideoDetailContract.VideoDetailPresenter presenter;
    private CommentAdapter commentAdapter;
    /**
     * Holds this activity weakly and defers detail merging and draft clearing.
     */
    private MessageHandler messageHandler;

    /**
     * Sampled once at start: on Wi-Fi the player starts with the F0 source instead of F1, and
     * autoplay is allowed.
     */
    private boolean isWifi;
    /**
     * True on 3G or 4G; it triggers the data-usage prompt and, with clickedFromCover, allows
     * autoplay.
     */
    private boolean isMobileNet = false;

    /**
     * Show id from the intent; an empty value makes the screen toast and finish right away.
     */
    private String showId;
    /**
     * Optional comment id sent with both detail requests; onRefreshComments clears it.
     */
    private String commentId;
    List<ImageEntity> imageList;
    List<RelatedRecommendEntity> relatedList;
    boolean refreshing = false;
    /**
     * Stays true until playback first starts, so refreshes do not set up the player or start it
     * again.
     */
    boolean firstLoad = true;
    /**
     * Set when an action needed login while logged out; onPause then stops the player and onResume
     * starts it again.
     */
    boolean needLoginCheck = false;
    /**
     * When true, doZan and the like button ignore new likes; onZanSuccess and an "操作失败" error set
     * it back to false.
     */
    boolean zanInProgress = false;
    boolean unusedFlag = false;
    /**
     * True while FullDanmuActivity is open, so onPause and onResume leave the player running for
     * it.
     */
    boolean inFullDanmu = false;
    private Subscription eventSubscription;

    /**
     * Reads the intent, logs an open event and builds the presenter and handler. With no show id
     * it finishes; otherwise it samples the network, then builds views, player, requests and the
     * event subscription in that order, because request callbacks touch the views and the player.
     */
    @Override
    public void afterInjectView(View rootView) {
        showId = getIntent().getStringExtra("owner_show_id");
        type = getIntent().getStringExtra("type");
        // A missing type falls back to "5", the same value as the field default.
        if (TextUtils.isEmpty(type)) {
            type = "5";
        }

        String from = getIntent().getStringExtra("from");
        // Open event for statistics; a missing "from" extra is sent as "other".
        StatisticsTracker.getInstance().onEvent("statistic/articleId"
                , "name", showId
                , "type", type
                , "ddref", getIntent().getStringExtra("ddref")
                , "ddtext", getIntent().getStringExtra("ddtext")
                , "source", getIntent().getStringExtra("source")
                , "relevant_id", getIntent().getStringExtra("relevant_id")
                , "special_id", getIntent().getStringExtra("special_id")
                , "from", TextUtils.isEmpty(from) ? "other" : from);
        StatisticsTracker.getInstance().onPrepared(null);
        commentId = getIntent().getStringExtra("owner_comment_id");
        // An inputtype of 0 makes onWindowFocusChanged open the keyboard; -1 is used when the
        // extra is absent.
        inputType = getIntent().getIntExtra("inputtype", -1);
        clickedFromCover = getIntent().getBooleanExtra("is_click_femgmian", false);
        recInfo = (VehicleUserShowEntity.Rec_info) getIntent().getSerializableExtra("rec_info");
        presenter = new VideoDetailPresenterImpl(this);
        messageHandler = new MessageHandler(this);

        // The input bar starts with a 200-character limit, out of input mode, showing a count of
        // zero.
        llinputmethod.setMaxLength(200).init().setInputMode(false).setCommentCount(0);
        if (TextUtils.isEmpty(showId)) {
            ToastUtils.show("该篇文章已经被删除");
            finish();
        } else {
            isWifi = NetworkUtils.NETWORK_WIFI.equals(NetworkUtils.getNetworkType(getContext()));
            isMobileNet = NetworkUtils.NETWORK_3G.equals(NetworkUtils.getNetworkType(getContext())) || NetworkUtils.NETWORK_4G.equals(NetworkUtils.getNetworkType(getContext()));
            // 是否允许移动网络播放
            playOverMobile = SpUtils.getInt("spkey_play_vidoe_netstate", 1) == 0;
            initViews();
            initPlayer();
            requestDetail();
            subscribeEvents();
        }
    }

    /**
     * Returns the frame height that fits the screen width at the video's ratio. Ratios below 4:3
     * use 16:9 instead. Example on a 1080 px screen: 1280x720 gives 1.78 and 607 px, and 720x1280
     * gives 0.56, replaced by 16:9, also 607 px. A parsed height of 0 gives an infinite or NaN
     * ratio, neither below 4/3, and the int cast yields 0.
     */
    private int calcVideoHeight(float width, float height) {
        float ratio = width / height;
        // 宽高比小于4:3时按16:9计算
        if (ratio < 4F / 3) {
            ratio = 16F / 9;
        }
        return (int) ((float) Dimens.SCREEN_WIDTH / ratio * 1f);
    }

    /**
     * Listens on RxBus for follow and like changes made to this show or its owner. In an event, a
     * flag of 1 sets the state, -1 clears it and 0 leaves it alone. Errors from the stream are
     * swallowed, so the subscription lasts until onDestroy unsubscribes it.
     */
    private void subscribeEvents() {
        eventSubscription = RxBus.getInstance().toObservable(Event.class)
                .filter(new Func1<Event, Boolean>() {
                    @Override
                    public Boolean call(Event event) {
                        // && binds tighter than ||, so the owner comparison runs only once
                        // `detail` and its user info exist; the event id is turned into a string
                        // before comparing.
                        return showId.equals(event.id) || detail != null && detail.getUserInfo() != null && detail.getUserInfo().getUser_id().equals("" + event.id);
                    }
                })
                .compose(SchedulerCompat.applyIoSchedulers())
                .subscribe(new Action1<Event>() {
                    @Override
                    public void call(Event o) {
                        if (o.isFollow == 1) {
                            detail.setIs_follow(true);
                            headerView.setFollowState(detail.is_follow());
                        } else if (o.isFollow == -1) {
                            detail.setIs_follow(false);
                            headerView.setFollowState(detail.is_follow());
                        }
                        // Like counts are stored as strings; each change parses, adds or subtracts
                        // 1 and clamps at 0, so unliking at "0" stays "0".
                        int count;
                        if (o.isZan == 1) {
                            detail.setHas_liked(true);
                            count = NumberUtils.parseInt(detail.getZan_nums()) + 1;
                            count = count >= 0 ? count : 0;
                            detail.setZan_nums("" + count);
                            refreshZanView();
                        } else if (o.isZan == -1) {
                            detail.setHas_liked(false);
                            count = NumberUtils.parseInt(detail.getZan_nums()) - 1;
                            count = count >= 0 ? count : 0;
                            detail.setZan_nums("" + count);
                            refreshZanView();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable thr) {
                        // 忽略事件流中的错误
                    }
                });
    }

    /**
     * Sets up pull to refresh, the header-wrapped comment adapter, the keyboard listener and the
     * follow, comment click, long click and load-more handlers.
     */
    private void initViews() {
        imageList = new ArrayList<>();

        swrefresh.setColorSchemeResources(R.color.ce,
                android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light);
        swrefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            // A pull resets paging to page 1, re-enables load-more and asks for both detail parts
            // again.
            @Override
            public void onRefresh() {
                refreshing = true;
                page = 1;
                recyclerview.setHasMore(true);
                requestDetail();
            }
        });

        // Seeds the adapter with one row of view_type -1024, the empty-comments placeholder that
        // refreshComments also uses and that a click turns into "open the input".
        List<CommentEntity> commentList = new ArrayList<>();
        CommentEntity headerComment = new CommentEntity();
        headerComment.view_type = -1024;
        commentList.add(headerComment);
        commentAdapter = new CommentAdapter(this, commentList);
        layoutManager = new WrapContentLinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        // Auto load-more stays off until refreshComments finds real comments.
        recyclerview.setAutoLoadMoreEnable(false);
        // A remove duration of 0 makes deleted comment rows vanish without animation.
        recyclerview.getItemAnimator().setRemoveDuration(0);
        // The wrapper puts the owner header above the comments, so recycler positions must
        // subtract getHeaderCount to index the comment adapter.
        headerAdapter = new HeaderWrapperAdapter(commentAdapter);
        headerView = new VideoUserInfoHeaderView(this, R.layout.mg);
        headerAdapter.addHeaderView(headerView);
        recyclerview.setAdapter(headerAdapter);

        ll_root.addKeyboardListener(new SoftKeyboardSizeWatchLayout.KeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                keyboardShown = true;
                // Danmu mode, marked by the sentinel target, is capped at 30 characters; comments
                // and replies get 200.
                if ("-2147483648".equals(replyTargetId)) {
                    llinputmethod.setMaxLength(30);
                } else {
                    llinputmethod.setMaxLength(200);
                }
                // Restores the unsent draft for the current target; a target with no draft gets
                // null text.
                String temp = commentDrafts.get(replyTargetId);
                llinputmethod.setInputMode(true).setCommentText(temp);
                // Scrolls to the clicked comment once the keyboard is up; nothing happens when
                // pendingScrollIndex is -1.
                scrollToCommentDelayed(pendingScrollIndex);

                llinputmethod.setVisibility(View.VISIBLE);
                layer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onKeyboardHidden() {
                layer.setVisibility(View.GONE);
                // Unsent text is kept under the current target, so reopening the input for the
                // same comment or the show restores it.
                String commentText = llinputmethod.getCommentText();
                if (!TextUtils.isEmpty(replyTargetId)) {
                    commentDrafts.put(replyTargetId, commentText);
                }
                llinputmethod.setInputMode(false).setCommentHintText("我来说两句...");
                keyboardShown = false;
                // 全屏播放时隐藏输入框
                if (videoPlayer != null && videoPlayer.isFullScreen()) {
                    llinputmethod.setVisibility(View.GONE);
                }
                // Returns the list to where it was before the keyboard opened, then marks the
                // saved position as used with -1.
                if (savedListPosition != -1) {
                    layoutManager.scrollToPositionWithOffset(savedListPosition, savedListTop);
                    savedListPosition = -1;
                }
            }
        });
        // needLoginCheck is set before checkLogin so the lifecycle hooks know a login step may
        // follow. Following is applied to `detail` and the header before the request; unfollowing
        // asks for confirmation first.
        headerView.setOnFollowClickListener(new OwnerInfoHolder.OnFollowClickListener() {
            @Override
            public void onFollowClick() {
                needLoginCheck = !LoginManager.isLoggedIn();
                if (LoginManager.checkLogin()) {
                    if (detail.is_follow()) {
                        confirmUnfollow();
                    } else {
                        detail.setIs_follow(true);
                        headerView.setFollowState(detail.is_follow());
                        presenter.follow(1, detail.getUserInfo().getUser_id());
                    }
                } else {
                    StatisticsTracker.getInstance().onEvent("statistic/login_express", "entrance", "follow");
                }
            }
        });
        commentAdapter.setCommentActionCallback(new CommentActionListener());
        commentAdapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                NBSEventTraceEngine.onItemClickEnter(view, i, this);
                // Turns the recycler row into an adapter position; with one header, row 3 maps to
                // comment item 2.
                int position = i - headerAdapter.getHeaderCount();
                CommentEntity comment = commentAdapter.getItem(position);
                onCommentItemClick(position, comment);
                NBSEventTraceEngine.onItemClickExit();
            }
        });
        commentAdapter.setItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                needLoginCheck = !LoginManager.isLoggedIn();
                if (LoginManager.checkLogin()) {
                    int adapterIndex = i - headerAdapter.getHeaderCount();
                    CommentEntity comment = commentAdapter.getItem(adapterIndex);
                    // Placeholder rows cannot be long-pressed. deleteIndex remembers the row for
                    // onCommentDeleted, and the presenter gets both user ids to decide which
                    // actions to offer.
                    if (comment != null && -1024 != comment.view_type) {
                        deleteIndex = adapterIndex;
                        presenter.handleCommentLongClick(comment.getUser_id(), AppContextApplication.currentUserInfo.getUser_id(), comment.getComment_id(), comment.getContent(), "" + adapterIndex);
                    }
                } else {
                    StatisticsTracker.getInstance().onEvent("statistic/login_express", "entrance", "comment");
                }
                return true;
            }
        });
        // Extra pages are fetched only after the other details have arrived, since those supply
        // the first comments.
        recyclerview.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                if (otherDetailsInfo != null) {
                    loadComments();
                }
            }
        });
    }

    /**
     * Requests one comment page of 20 for this show; `page` moves forward only in onCommentList,
     * when a page comes back non-empty.
     */
    private void loadComments() {
        Map<String, String> commentParams = new HashMap<>();
        commentParams.put("type", type);
        commentParams.put("master_id", showId);
        commentParams.put("page_size", "20");
        commentParams.put("page", "" + page);
        presenter.loadComments(commentParams);
    }

    /**
     * Every time the window regains focus on a screen opened with inputtype 0, the keyboard is
     * opened again.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (inputType == 0) {
            llinputmethod.showKeyboard();
        }
    }

    /**
     * Both requests go out together; onVideoDetail and onOtherDetails may arrive in either order.
     */
    private void requestDetail() {
        presenter.loadVideoDetail(showId, commentId);
        presenter.loadOtherDetails(showId, commentId);
    }

    /**
     * Routes comment adapter callbacks for likes, replies and list refreshes back into the
     * activity.
     */
    private class CommentActionListener implements CommentActionCallback {
        @Override
        public void onLikeAction(int position, String commentId, int action) {
            VideoShowDetailActivity.this.doZan(position, commentId, action);
        }

        @Override
        public void onReply(String user_id, String src) {
            replyTargetId = user_id;
            llinputmethod.setCommentText("");
            llinputmethod.setCommentHintText("@" + src);
            showInput();
        }

        /**
         * Clears the anchoring comment id and reloads page 1; onCommentList then replaces the
         * whole list.
         */
        @Override
        public void onRefreshComments() {
            commentId = "";
            page = 1;
            loadComments();
        }
    }

    private HeaderWrapperAdapter headerAdapter = null;
    private String type = "5";
    private int page = 1;
    /**
     * Unsent input per reply target; an entry is removed through handler message 3 after a comment
     * or danmu is sent.
     */
    private Map<String, String> commentDrafts = new HashMap<>();
    /**
     * "0" comments on the show, a comment id replies to that comment, the sentinel string sends
     * danmu, and "" is set after a send completes.
     */
    private String replyTargetId = "0";

    private void onCommentItemClick(int position, CommentEntity comment) {
        needLoginCheck = !LoginManager.isLoggedIn();
        if (LoginManager.checkLogin()) {
            saveListPosition();
            if (comment != null && comment.view_type == -1024) {
                // 点击空评论占位
                pendingScrollIndex = -1;
                showInput();
            } else if (comment != null && NumberUtils.parseInt(comment.getComment_id()) > 0) {
                String hint = "我来说两句...";
                replyTargetId = "0";
                if (!LoginManager.isCurrentUser(comment.getUser_id())) {
                    hint = "@" + comment.getNickname() + " ";
                    replyTargetId = comment.getComment_id();
                }
                llinputmethod.setCommentHintText(hint);
                showInput();
                pendingScrollIndex = position;
            }
        } else {
            StatisticsTracker.getInstance().onEvent("statistic/login_express", "entrance", "comment");
        }
    }

    private void showInput() {
        llinputmethod.showKeyboard();
    }

    /**
     * Records the first visible row and its top offset; this expects at least one child to be laid
     * out.
     */
    private void saveListPosition() {
        View firstView = layoutManager.getChildAt(0);
        savedListTop = firstView.getTop();
        savedListPosition = layoutManager.getPosition(firstView);
    }

    /**
     * Waits 300 ms so the keyboard can resize the layout before scrolling; the header count is
     * added back to reach the recycler row.
     */
    private void scrollToCommentDelayed(final int position) {
        if (position != -1) {
            llinputmethod.postDelayed(new Runnable() {
                @Override
                public void run() {
                    layoutManager.scrollToPosition(headerAdapter.getHeaderCount() + position);
                    pendingScrollIndex = -1;
                }
            }, 300);
        }
    }

    /**
     * -1 means no position is saved; savedListTop holds the pixel offset that goes with it.
     */
    private int savedListPosition = -1;
    private int savedListTop;
    /**
     * Comment position to scroll to when the keyboard opens; -1 means none.
     */
    private int pendingScrollIndex = -1;
    /**
     * Furthest playback position reported by the player; sent with the quit event.
     */
    private int endPosition;
    private int playedTotal;

    /**
     * Each early return calls the exit trace too, so every enter is paired with an exit.
     */
    @Override
    @OnClick({R.id.j6, R.id.e5, R.id.a1i, R.id.qf, R.id.a1f, R.id.gs})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.gs:
                if (detail == null) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                confirmDelete();
                break;
            case R.id.j6:
                onBackPressed();
                break;
            case R.id.qf:
                videoPlayer.switchDefinition();
                break;
            case R.id.e5:
                if (detail == null) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                KeyboardUtils.hideKeyboard(llinputmethod);
                // When the keyboard is up, popups wait 200 ms so it can close first.
                int delayM = keyboardShown ? 200 : 0;
                // The owner gets a menu with share and delete; anyone else goes straight to
                // sharing.
                if (isOwner()) {
                    if (moreDialog == null) {
                        moreDialog = new ActionPopupWindow(this) {
                            @Override
                            public void onClick(View v) {
                                NBSEventTraceEngine.onClickEventEnter(v, this);
                                dismiss();
                                switch (v.getId()) {
                                    case R.id.s7:
                                        showShare();
                                        break;
                                    case R.id.s8:
                                        confirmDelete();
                                        break;
                                }
                                NBSEventTraceEngine.onClickEventExit();
                            }
                        };
                    }
                    llinputmethod.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (moreDialog != null) {
                                if (moreDialog.isShowing()) {
                                    moreDialog.dismiss();
                                } else {
                                    // A second click on the share icon closes the open menu
                                    // instead of showing it again.
                                    moreDialog.showAsDropDown(imgShare, 0, -30);
                                }
                            }
                        }
                    }, delayM);
                } else {
                    llinputmethod.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showShare();
                        }
                    }, delayM);
                }
                break;
            case R.id.a1i:
                if (detail == null) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // An empty field falls back to the draft saved for the current target when the
                // keyboard was hidden.
                String content = llinputmethod.getCommentText();
                if (TextUtils.isEmpty(content)) {
                    content = commentDrafts.get(replyTargetId);
                }

                if (NetworkUtils.isConnected(this)) {
                    KeyboardUtils.hideKeyboard(llinputmethod);
                    if (!TextUtils.isEmpty(content)) {
                        // An empty target, as left after a previous send, is treated as a plain
                        // comment on the show.
                        if (TextUtils.isEmpty(replyTargetId)) {
                            replyTargetId = "0";
                        }
                        if (TextUtils.equals(replyTargetId, "-2147483648")) {
                            LogUtils.d("haoyu", "发送弹幕");
                            sendDanmu(content);
                        } else {
                            LogUtils.d("haoyu", "发送评论");
                            presenter.sendComment(type, showId, content.trim(), replyTargetId);
                        }
                    }
                } else {
                    ToastUtils.show("网络连接断开了", 17);
                }
                break;
            case R.id.a1f:
                if (detail == null) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                needLoginCheck = !LoginManager.isLoggedIn();
                if (LoginManager.checkLogin()) {
                    if (NetworkUtils.isConnected(this)) {
                        // Likes are refused while a like is in progress or clicks come too fast.
                        // Otherwise the state and count change locally first, then doZan sends
                        // comment id "0", the show itself, with action 2 to unlike or 1 to like.
                        if (!ClickUtils.isFastClick() && !zanInProgress) {
                            if (detail.isHas_liked()) {
                                detail.setHas_liked(false);
                                int count = NumberUtils.parseInt(detail.getZan_nums()) - 1;
                                count = count >= 0 ? count : 0;
                                detail.setZan_nums("" + count);
                                doZan(-1, "0", 2);
                            } else {
                                detail.setHas_liked(true);
                                int count = NumberUtils.parseInt(detail.getZan_nums()) + 1;
                                count = count >= 0 ? count : 0;
                                detail.setZan_nums("" + count);
                                doZan(-1, "0", 1);
                            }
                            refreshZanView();
                        } else {
                            ToastUtils.show("点赞太快啦，休息一下吧");
                            NBSEventTraceEngine.onClickEventExit();
                            return;
                        }
                    } else {
                        ToastUtils.show("网络连接断开了", 17);
                    }
                } else {
                    StatisticsTracker.getInstance().onEvent("statistic/login_express", "entrance", "like");
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Builds a white, size-15 danmu stamped with this user, show and video and with the current
     * player position divided by 1000. For example, 83450 becomes 83. It is held in pendingDanmu
     * until the server confirms, and only the barrage part is sent as JSON.
     */
    private void sendDanmu(String content) {
        if (!TextUtils.isEmpty(content)) {
            DanmuEntity danmuEntity = new DanmuEntity();
            DanmuEntity.Barrage barrage = new DanmuEntity.Barrage();
            barrage.setContent(content);
            barrage.setFont_color(0xffffff);
            barrage.setFont_size(15);
            danmuEntity.setBarrage(barrage);
            danmuEntity.setArticle_id(showId);
            danmuEntity.setIs_me(true);
            danmuEntity.setUser_id(AppContextApplication.currentUserInfo.getUser_id());
            danmuEntity.setVideo_id(videoEntity.videoId);
            long time = videoPlayer.getCurrentPositionWhenPlaying() / 1000;
            danmuEntity.setDuration(NumberUtils.parseInt("" + time));
            pendingDanmu = danmuEntity;
            presenter.sendDanmu(showId, AppState.JsonUtils.toJson(barrage), videoEntity.videoId, "" + danmuEntity.getDuration());

        }
    }

    /**
     * True only when the detail, its owner and a logged-in user all line up as the same user.
     */
    private boolean isOwner() {
        return detail != null && detail.getUserInfo() != null && LoginManager.isCurrentUser(detail.getUserInfo().getUser_id());
    }

    private ShareFullSrceenPopupwindow fullScreenSharePopup;
    private SharePopupWindow sharePopup;

    /**
     * Stamps the show id and a report option for non-owners into the share info. A fullscreen
     * popup is built fresh each call, while the normal popup is created once and given the current
     * info.
     */
    private PopupWindow buildSharePopup() {
        detail.getShare_info().id = showId;
        detail.getShare_info().isShowReport = !isOwner();
        PopupWindow popup;
        if (VideoPlayerManager.isFullScreen()) {
            fullScreenSharePopup = ShareFullSrceenPopupwindow.show2(getContext(), detail.getShare_info());
            popup = fullScreenSharePopup;
        } else {
            if (sharePopup == null) {
                sharePopup = SharePopupWindow.create(getContext(), detail.getShare_info());
            }
            sharePopup.setShareInfo(detail.getShare_info());
            popup = sharePopup;
        }
        return popup;
    }

    /**
     * Does nothing until the detail and its share info have loaded.
     */
    private void showShare() {
        if (detail != null && detail.getShare_info() != null) {
            PopupWindow dialog = buildSharePopup();
            dialog.showAtLocation(getWindow().getDecorView(), 81, 0, 0);
        }
    }

    /**
     * Request code 1000 is the fullscreen danmu screen started from the player; returning from it
     * clears inFullDanmu, and on OK the typed text is sent as danmu. Share popups are then closed,
     * and the result goes to the share SDK so its callbacks complete.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            inFullDanmu = false;
            if (resultCode == Activity.RESULT_OK) {
                String content = data.getStringExtra("danmu");
                sendDanmu(content);
            }
        }

        if (fullScreenSharePopup != null) {
            fullScreenSharePopup.dismiss();
        }
        if (sharePopup != null) {
            sharePopup.dismiss();
        }
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onOwnerShowInfo(OwnerShowInfoEntity entity) {
    }

    /**
     * On first load it sizes the frame, prepares the player, checks the network, which may start
     * playback, and fetches play counts. Every load rebinds the header, reports a view and shows
     * the input bar.
     */
    private void onVideoDetailReady() {
        videoEntity = detail.getVideo();
        if (firstLoad) {
            adjustVideoHeight(videoEntity);
            setupPlayer(videoPlayer, videoEntity);
            checkMobileNetwork();
            recordPlayTimes(videoEntity.getVideoId());
        }

        headerView.bindOwnerInfo(detail);
        reportShowView();
        showInputLayout();
    }

    /**
     * 最终调用播放
     */
    private void startPlayback() {
        detail.getShare_info().id = showId;
        try {
            if (videoPlayer != null && firstLoad && (playOverMobile || isWifi || clickedFromCover && isMobileNet)) {
                videoPlayer.startPlay();
                recordShowPlay(showId);
                firstLoad = false;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Picks the F0 source on Wi-Fi and F1 otherwise, hands all three to the player for definition
     * switching, and loads the cover image as the thumbnail.
     */
    private void setupPlayer(final VideoPlayerView videoPlayerView, VideoEntity videoEntity) {
        if (videoEntity != null && videoPlayer != null) {
            videoEntity.getF1_url();
            String url = isWifi ? videoEntity.getF0_url() : videoEntity.getF1_url();
            if (detail != null) {
                tvTitle.setText(detail.getTitle());
            }
            videoPlayer.setVideoSources(videoEntity.getF0_url(), videoEntity.getF1_url(), videoEntity.getF2_url());
            videoPlayer.getThumb().setScaleType(ImageView.ScaleType.CENTER_CROP);
            videoPlayer.getThumb().setBackgroundResource(R.drawable.ak9);
            ImageLoader.getInstance().displayImage(getContext(), videoPlayer.getThumb(), videoEntity.getPic_url(), null);
            videoPlayerView.setUp(url, false, "");
        }
    }

    /**
     * Parses the video's width and height strings and sets the frame height from calcVideoHeight.
     */
    private void adjustVideoHeight(VideoEntity videoEntity) {
        ViewGroup.LayoutParams params = llVideo.getLayoutParams();
        float vWidth = NumberUtils.parseFloat(videoEntity.getWidth());
        float vHeight = NumberUtils.parseFloat(videoEntity.getHeight());
        params.height = calcVideoHeight(vWidth, vHeight);
        videoHeight = params.height;
        llVideo.setLayoutParams(params);
    }

    // 刷新数据
    private void refreshComments() {
        List<CommentEntity> comments;
        if (detail.getComments() == null || detail.getComments().size() == 0) {
            recyclerview.setAutoLoadMoreEnable(false);
            CommentEntity emptyComment = new CommentEntity();
            emptyComment.view_type = -1024;
            commentAdapter.clear();
            commentAdapter.addComment(emptyComment);
            popularCount = commentAdapter.getPopularCount();
        } else {
            recyclerview.setAutoLoadMoreEnable(true);
            comments = new ArrayList<>();
            CommentEntity cItem = new CommentEntity();
            // 热门评论
            if (detail.getPopular_comments() != null && detail.getPopular_comments().size() > 0) {
                cItem.view_type = 0;
                cItem.title = "热门评论";
                comments.add(cItem);

                comments.addAll(detail.getPopular_comments());
            }
            popularCount = comments.size() + commentAdapter.getPopularCount();

            // 全部评论
            if (detail.getComments() != null && detail.getComments().size() > 0) {
                cItem = new CommentEntity();
                cItem.view_type = 0;

                cItem.title = "全部评论";
                cItem.comment_num = detail.getComment_nums();
                comments.add(cItem);
                comments.addAll(detail.getComments());
            }
            commentAdapter.setItems(comments);
        }
    }

    /**
     * Asks for the play count; onPlayTimes writes the answer into the video entity.
     */
    public void recordPlayTimes(String articleId) {
        presenter.loadPlayTimes(showId, articleId);//播放次数
    }

    /**
     * 列表淡入动画时长
     */
    private int animDuration = 500;

    /**
     * Animates the list alpha from 0 to 1 over animDuration; each frame checks the view still
     * exists.
     */
    private void fadeInRecycler() {
        final ValueAnimator fadeIn = ValueAnimator.ofFloat(0, 1).setDuration(animDuration);
        fadeIn.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float alpha = (Float) valueAnimator.getAnimatedValue();
                if (recyclerview != null) {
                    recyclerview.setAlpha(alpha);
                }
            }
        });
        fadeIn.start();
    }

    /**
     * Reports a view of this show with whichever recommendation fields from the intent are
     * non-empty.
     */
    private void reportShowView() {
        HashMap<String, String> params = new HashMap<>();
        params.put("item_id", showId);
        if (recInfo != null) {
            if (!TextUtils.isEmpty(recInfo.item_type)) {
                params.put("item_type", recInfo.item_type);
            }
            if (!TextUtils.isEmpty(recInfo.src)) {
                params.put("src", recInfo.src);
            }
            if (!TextUtils.isEmpty(recInfo.tag_id)) {
                params.put("tag_id", recInfo.tag_id);
            }
            if (!TextUtils.isEmpty(recInfo.tag_type)) {
                params.put("tag_type", recInfo.tag_type);
            }
        }
        presenter.reportView(params);
    }

    /**
     * From the intent extra; together with mobile data it permits autoplay in startPlayback.
     */
    private boolean clickedFromCover;

    /**
     * Code 2005 means the post was deleted and closes the screen, 404 shows the retry panel, and
     * any other code only shows the message.
     */
    @Override
    public void onDetailError(int code, String msg) {
        if (code == 2005) { // 文章已删除
            ToastUtils.show("该篇文章已经删除");
            finish();
        } else if (code == 404) {
            showLoadError();
        } else {
            ToastUtils.show(msg);
        }
    }

    /**
     * Hides the input bar and makes the error panel re-request both detail parts when clicked.
     */
    private void showLoadError() {
        hideInputLayout();
        layout.setVisibility(View.VISIBLE);
        ((TextView) layout.findViewById(R.id.qt)).setText("点击重新加载");
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                NBSEventTraceEngine.onClickEventEnter(v, this);
                requestDetail();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    private void hideInputLayout() {
        llinputmethod.setVisibility(View.GONE);
    }

    private void showInputLayout() {
        llinputmethod.setVisibility(View.VISIBLE);
    }

    private boolean playOverMobile = false;

    /**
     * 判断网络状态，移动网络的话，提示使用流量
     */
    protected void checkMobileNetwork() {
        if (!playOverMobile && MainActivity.isActive && isMobileNet) {
            MainActivity.isActive = false;
            new AlertDialog.Builder(getContext())
                    .setMessage("正处于3G/4G网络，可能会被运营商收取流量费用，继续播放视频吗？")
                    .setNegativeButton("暂不播放", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).setPositiveButton("继续播放", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    playOverMobile = true;
                    startPlayback();
                }
            }).create().show();
        } else {
            startPlayback();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * On confirmation, and only with a connection, the follow state is cleared locally and
     * follow(-1) is sent.
     */
    private void confirmUnfollow() {
        new AlertDialog.Builder(this).setMessage("确定不再关注吗？").setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (NetworkUtils.isConnected(VideoShowDetailActivity.this)) {
                    detail.setIs_follow(false);
                    headerView.setFollowState(detail.is_follow());
                    presenter.follow(-1, detail.getUserInfo().getUser_id());
                } else {
                    ToastUtils.show("网络连接断开了", 17);
                }
            }
        }).create().show();
    }

    /**
     * On confirmation with a connection it asks the presenter to delete the show; onDeleteSuccess
     * handles the result.
     */
    private void confirmDelete() {
        new AlertDialog.Builder(this).setMessage("确认删除吗？").setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (NetworkUtils.isConnected(getContext())) {
                    presenter.deleteShow(showId, VideoShowDetailActivity.this.type);
                } else {
                    ToastUtils.show("网络连接断开了", 17);
                }
            }
        }).create().show();
    }

    private int inputType;

    /**
     * Shows the parsed like count and state of the show in the input bar.
     */
    private void refreshZanView() {
        int count = NumberUtils.parseInt(detail.getZan_nums());
        llinputmethod.setZanCount(count, detail.isHas_liked());
    }

    /**
     * Clears the field, turns load-more on and queues message 3 to drop the draft once the
     * keyboard is gone. The new comment is inserted at the top of the regular list, the count is
     * raised by 1 and the list is rebuilt.
     */
    @Override
    public void onCommentSuccess(CommentEntity comment) {
        if (comment != null) {
            ToastUtils.show("评论成功");
            llinputmethod.setCommentText("");
            recyclerview.setAutoLoadMoreEnable(true);
            messageHandler.sendEmptyMessage(3);

            // 本地添加新评论
            if (detail.getComments() == null) {
                detail.setComments(new ArrayList<CommentEntity>());
            }
            detail.getComments().add(0, comment);
            detail.setComment_nums(detail.getComment_nums() + 1);
            refreshComments();
        }
    }

    /**
     * Comment id "0" likes the show itself: the current user's avatar is prepended to the liked
     * list on like, or removed on unlike if found. Any other id updates that comment's like state.
     * In both cases the request carries the show type, since the `type` parameter is the action,
     * and zanType remembers which kind onZanSuccess should report.
     */
    private void doZan(final int pos, String commentId, int type) {
        if (!zanInProgress) {
            if ("0".equals(commentId)) {
                zanType = 0;
                if(detail.getLiked_people() == null){
                    detail.setLiked_people(new ArrayList<UserInfoEntity>());
                }
                // 设置点赞用户头像
                int index = -1;
                // Finds the current user in the liked list; index stays -1 when absent, and then
                // an unlike removes nothing.
                for (int i = 0; i < detail.getLiked_people().size(); i++) {
                    UserInfoEntity t = detail.getLiked_people().get(i);
                    if (AppContextApplication.currentUserInfo.getUser_id().equals(t.getUser_id())) {
                        index = i;
                        break;
                    }
                }
                if (type == 2) { // 取消赞
                    if (index >= 0) {
                        detail.getLiked_people().remove(index);
                        commentAdapter.setLikedPeople(detail.getLiked_people());
                    }
                } else if (type == 1) { // 点赞
                    detail.getLiked_people().add(0, AppContextApplication.currentUserInfo);
                    commentAdapter.setLikedPeople(detail.getLiked_people());
                }
            } else {
                zanType = 1;
                updateCommentZan(pos, commentId, type);
            }
            Map<String, String> params = new HashMap<>();
            params.put("type", "" + this.type);
            params.put("master_id", showId);
            params.put("comment_id", "" + commentId);    // 0 表示赞作者，其他表示赞评论
            params.put("action_type", "" + type);     // 1 赞，2 取消赞
            presenter.zan(params);
        }
    }

    /**
     * Decides which list holds the row by comparing its index minus the header count with
     * popularCount. For example, with 1 header and popularCount 3, position 2 gives 1, which falls
     * in the popular list. The first comment with the id then toggles its liked flag, and its
     * count moves by 1.
     */
    private void updateCommentZan(int pos, String id, int type) {
        List<CommentEntity> c;
        if (pos - headerAdapter.getHeaderCount() < popularCount) {
            c = detail.getPopular_comments();
        } else {
            c = detail.getComments();
        }
        if (c != null && !TextUtils.isEmpty(id)) {
            for (CommentEntity comment : c) {
                if (id.equals(comment.getComment_id())) {
                    if (type == 1) {
                        comment.setHas_liked(true);
                        comment.setLike_count(comment.getLike_count() + 1);
                    } else if (type == 2) {
                        comment.setHas_liked(false);
                        comment.setLike_count(comment.getLike_count() - 1);
                    }
                    break;
                }
            }
        }
    }

    /**
     * 0 for a like on the show, 1 for a like on a comment; set in doZan and read in onZanSuccess.
     */
    private int zanType = 0;

    @Override
    public void onZanSuccess(String data) {
        zanInProgress = false;
        // Only show likes are broadcast, carrying the updated count and state, so other screens
        // listening on "com.selvovel.dbm.like" can follow along.
        if (zanType == 0) {
            Intent intent = new Intent();
            intent.putExtra("upload", "show_detail_zan");
            intent.putExtra("owner_show_id", showId);
            intent.putExtra("like_count", detail.getZan_nums());
            intent.putExtra("is_like", detail.isHas_liked());
            intent.setAction("com.selvovel.dbm.like");
            sendBroadcast(intent);

        }
    }

    // 更多评论
    @Override
    public void onCommentList(BaseEntity<CommentListEntity> comments) {
        List<CommentEntity> ar = comments.getData().getData();
        if (ar == null || ar.size() == 0) {
            recyclerview.setHasMore(false);
        } else {
            if (page == 1) {
                int preCount = commentAdapter.getDataCount();
                detail.setComments(ar);
                refreshComments();
                recyclerview.scrollToItem(preCount + headerAdapter.getHeaderCount());
            } else {
                commentAdapter.addItems(ar);
            }
            page++;
            recyclerview.setHasMore(true);
        }
    }

    /**
     * 关注
     */
    @Override
    public void onFollowSuccess(int code, String data) {
        Event e_ = null;
        if (detail != null && detail.getUserInfo() != null) {
            e_ = new Event(code, 0, detail.getUserInfo().getUser_id());
            RxBus.getInstance().post(e_);
        }

        if (code == 1) {
            detail.setIs_follow(true);
            headerView.setFollowState(detail.is_follow());
        } else if (code == -1) {
            detail.setIs_follow(false);
            headerView.setFollowState(detail.is_follow());
        }
    }

    /**
     * 删除
     */
    @Override
    public void onDeleteSuccess() {
        ToastUtils.show("删除成功");
        // 从列表中移除该动态
        if (PublishQueue.items != null && PublishQueue.items.size() > 0) {
            for (int i = 0; i < PublishQueue.items.size(); i++) {
                if (showId.equals(PublishQueue.items.get(i).getShow_id())) {
                    PublishQueue.items.remove(i);
                    break;
                }
            }
        }
        finish();
    }

    /**
     * The "操作失败" message also releases the like lock. Every error shows the message, stops the
     * refresh spinner and re-enables load-more.
     */
    @Override
    public void onRequestError(int code, String msg) {
        if ("操作失败".equals(msg)) {
            zanInProgress = false;
        }

        ToastUtils.show(msg);
        if (swrefresh != null) {
            swrefresh.setRefreshing(false);
        }
        if (recyclerview != null) {
            recyclerview.setHasMore(true);
        }
    }

    /**
     * Set when the danmu button is pressed in fullscreen without a login; the player leaves
     * fullscreen and onResume restores it.
     */
    private boolean resumeRefresh;

    /**
     * Restores fullscreen after a login detour, restarts the player stopped for login, and resumes
     * playback unless the full danmu screen is being returned from.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (resumeRefresh) {
            videoPlayer.setFullScreen(true);
            resumeRefresh = false;
        }
        if (needLoginCheck) {
            videoPlayer.startPlay();
            needLoginCheck = false;
        }
        if (!inFullDanmu) {
            videoPlayer.resume();
        }
    }

    /**
     * Hides the keyboard. After a login prompt the player is stopped so onResume can start it
     * again; otherwise it is paused, except while the full danmu screen is open.
     */
    @Override
    protected void onPause() {
        LogUtils.d("haoyu", "onPause: ");
        KeyboardUtils.hideKeyboard(llinputmethod);
        if (needLoginCheck) {
            videoPlayer.stop();
        } else {
            if (!inFullDanmu) {
                videoPlayer.pause();
            }
        }
        super.onPause();
    }

    /**
     * Removes and destroys the player, drops pending handler messages so delayed retries do not
     * run, detaches the presenter and ends the RxBus subscription.
     */
    @Override
    protected void onDestroy() {
        if (videoPlayer != null) {
            llVideo.removeView(videoPlayer);
            videoPlayer.destroy();
            videoPlayer = null;
        }
        messageHandler.removeCallbacksAndMessages(null);
        if (presenter != null) {
            presenter.detach();
        }
        if (eventSubscription != null && !eventSubscription.isUnsubscribed()) {
            eventSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Keeps the related recommendations and passes them to the comment adapter for display.
     */
    @Override
    public void onRelatedRecommend(List<RelatedRecommendEntity> entities) {
        relatedList = entities;
        commentAdapter.setRecommends(relatedList);
    }

    /**
     * Reports a play of this show; called on the first autoplay and on player event 8.
     */
    private void recordShowPlay(String videoId) {
        presenter.recordPlay(videoId);
    }

    @Override
    public void onActionFailed(int code, String data) {
    }

    /**
     * Stores the play count in the current detail's video entity.
     */
    @Override
    public void onPlayTimes(String playTimes) {
        detail.getVideo().setPlay_times(playTimes);
    }

    /**
     * Adapter index of the comment chosen for deletion, or -1 when none is pending.
     */
    private int deleteIndex = -1;
    /**
     * Handler message 1 keeps re-posting itself every 50 ms while this is false.
     */
    private boolean videoReady = true;

    /**
     * Hides the error panel, stops the spinner and stores the new detail, then leaves the
     * remaining setup to handler message 1.
     */
    @Override
    public void onVideoDetail(VideoDetailEntity data) {
        layout.setVisibility(View.GONE);
        swrefresh.setRefreshing(false);
        showContent(true);
        imageList.clear();
        detail = data;
        messageHandler.sendEmptyMessage(1);
    }

    /**
     * Keeps the other details so handler message 2 can reapply them if `detail` is not there yet.
     */
    @Override
    public void onOtherDetails(OtherDetailsInfoEntity o) {
        otherDetailsInfo = o;
        applyDetailInfo(otherDetailsInfo);
    }

    /**
     * Hands the server's danmu list to the player.
     */
    @Override
    public void onDanmuList(List<DanmuEntity> data) {
        videoPlayer.addDanmus(data);
    }

    /**
     * Queues message 3 to clear the danmu draft, then shows the pending danmu locally, marked as
     * sent.
     */
    @Override
    public void onDanmuSent() {
        if (pendingDanmu != null) {
            messageHandler.sendEmptyMessage(3);
            pendingDanmu.setIssend(true);
            videoPlayer.addDanmu(pendingDanmu);
            pendingDanmu = null;
        }
    }

    private DanmuEntity pendingDanmu;

    /**
     * With `detail` present it cancels any pending retry, copies comments, likes, cards, tags and
     * counters into it, and refreshes the like view, avatars and list. A null liked list becomes
     * an empty one so doZan can add to it. Without `detail` it retries in 50 ms through message 2,
     * which reads the latest otherDetailsInfo.
     */
    private void applyDetailInfo(OtherDetailsInfoEntity o) {
        recyclerview.setHasMore(true);
        if (detail != null) {
            messageHandler.removeMessages(2);
            detail.setComments(o.getComments());
            detail.setPopular_comments(o.getPopular_comments());
            detail.setCards_title(o.getCards_title());
            detail.setLiked_people(o.getLiked_people() == null ? new ArrayList<UserInfoEntity>() : o.getLiked_people());
            detail.setHas_liked(o.isHas_liked());
            detail.setCan_delete(o.isCan_delete());
            detail.setComment_nums(o.getComment_nums());
            detail.setZan_nums(o.getZan_nums());
            detail.setCards(o.getCards());
            detail.setCards_tag(o.getCards_tag());
            detail.setShow_tags(o.getShow_tags());
            detail.setCards_pic_url(o.getCards_pic_url());
            detail.setDisclaimer(o.getDisclaimer());
            detail.setView_times(o.getView_times());
            refreshZanView();
            commentAdapter.setLikedPeople(detail.getLiked_people());
            refreshComments();
        } else { // showDetail 没有请求完成
            messageHandler.sendEmptyMessageDelayed(2, 50);
        }
    }

    /**
     * Lowers the comment count, removes the chosen row from the matching list, rebuilds and clears
     * deleteIndex; the toast also appears when no row was pending.
     */
    @Override
    public void onCommentDeleted(String data) {
        if (deleteIndex >= 0) {
            detail.setComment_nums(detail.getComment_nums() - 1);
            // Maps the adapter index back into detail.getComments() by skipping popularCount rows
            // and the "全部评论" title row. For example, with 2 popular comments and no top items,
            // popularCount is 3 and the first regular comment sits at adapter index 4, so 4 - 3 -
            // 1 = 0. A row above that index is one of the popular comments.
            if (deleteIndex > popularCount) {
                detail.getComments().remove(deleteIndex - popularCount - 1);
            } else {
                detail.getPopular_comments().remove(commentAdapter.getItem(deleteIndex));
            }
            refreshComments();
            deleteIndex = -1;
        }
        ToastUtils.show("该评论删除成功");
    }

    /**
     * Shows the server's report message if one came back.
     */
    @Override
    public void onReportComment(ReportCommentEntity bean) {
        if (!TextUtils.isEmpty(bean.msg)) {
            ToastUtils.show(bean.msg);
        }
    }

    /**
     * Every touch first goes to KeyboardUtils with the input bar, then through normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        KeyboardUtils.hideKeyboardOnTouch(getContext(), ev, llinputmethod);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Holds the activity weakly so delayed messages do not keep a closed screen alive, and ignores
     * messages once it is gone or finishing. Message 1 finishes detail setup, message 2 reapplies
     * other details, and message 3 clears the sent draft.
     */
    public static class MessageHandler extends Handler {

        private WeakReference<VideoShowDetailActivity> activityRef;

        public MessageHandler(VideoShowDetailActivity activity) {
            activityRef = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            VideoShowDetailActivity activity = null;
            if ((activity = activityRef.get()) != null && !activity.isFinishing()) {
                switch (msg.what) {
                    case 1: // 数据加载完成
                        if (activity.videoReady) {
                            activity.onVideoDetailReady();
                            activity.fadeInRecycler();
                            removeMessages(1);
                        } else {
                            sendEmptyMessageDelayed(1, 50);
                        }
                        break;
                    case 2: // 重新应用详情信息
                        activity.applyDetailInfo(activity.otherDetailsInfo);
                        break;
                    // Clearing waits until the keyboard is hidden because onKeyboardHidden saves
                    // the field back into commentDrafts; removing first would let that save bring
                    // the sent text back.
                    case 3: // 回复评论完成
                        if (!activity.keyboardShown) {
                            activity.commentDrafts.remove(activity.replyTargetId);
                            activity.replyTargetId = "";
                        } else {
                            sendEmptyMessageDelayed(3, 50);
                        }
                        break;
                }
            }
        }
    }

    private boolean keyboardShown;

    /**
     * Reports leaving the article with the video length and the furthest position reached.
     */
    @Override
    protected void onStop() {

        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
        StatisticsTracker.getInstance().onEvent("statistic/article_quit"
                , "name", showId
                , "type", type
                , "total", String.valueOf(playedTotal)
                , "end", String.valueOf(endPosition));
        StatisticsTracker.getInstance().onPrepared(null);
    }

    // 加入播放器。
    private void initPlayer() {
        videoPlayer = new VideoPlayerView(this);
        videoPlayer.setBackgroundColor(0xff000000);
        videoPlayer.getThumb().setBackgroundResource(R.drawable.ak9);
        videoPlayer.getThumb().setScaleType(ImageView.ScaleType.CENTER_CROP);
        videoPlayer.setListener(new VideoPlayerView.OnPlayerClickListener() {
            @Override
            public void onClick(View v) {

                NBSEventTraceEngine.onClickEventEnter(v, this);
                switch (v.getId()) {
                    case R.id.qf:
                        tv_definition.setText((CharSequence) v.getTag());
                        break;
                    case R.id.rh:
                        // Saves the new danmu switch state as 0 for on and 1 for off, matching the
                        // default-on read below.
                        SpUtils.putInt("spkey_danmu_state", videoPlayer.isDmOn() ? 0 : 1);
                        break;
                    case R.id.ri:
                        needLoginCheck = !LoginManager.isLoggedIn();
                        if (LoginManager.checkLogin()) {
                            // In fullscreen, danmu is typed in a separate screen with request code
                            // 1000. Otherwise the input bar is reused with a 30-character limit
                            // and the sentinel target.
                            if (videoPlayer.isFullScreen()) {
                                inFullDanmu = true;
                                startActivityForResult(new Intent(VideoShowDetailActivity.this, FullDanmuActivity.class), 1000);
                                overridePendingTransition(0, 0);
                            } else {
                                llinputmethod.setCommentHintText("发个弹幕吧");
                                llinputmethod.setMaxLength(30);
                                replyTargetId = "-2147483648";
                                showInput();
                            }
                        } else {
                            // Without a login, fullscreen is left and remembered so onResume can
                            // restore it.
                            resumeRefresh = videoPlayer.isFullScreen();
                            if (resumeRefresh) {
                                videoPlayer.exitFullScreen();
                            }
                        }
                        break;
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        videoPlayer.setDmSwitch(SpUtils.getInt("spkey_danmu_state", 0) == 0);
        videoPlayer.setCallBack(new PlayerCallBack() {
            @Override
            public void onEvent(int event, int key, String code, Bundle param) {
                if (event == 8) {
                    recordShowPlay(showId);
                }
            }

            // Keeps the latest total length and the furthest position seen, for the quit event.
            @Override
            public void onProgress(int event, int scrall, int currentPosition, int total) {
                playedTotal = total;
                if (currentPosition > endPosition) {
                    endPosition = currentPosition;
                }
            }

            // Entering fullscreen moves the top bar into the player, hides the input bar and shows
            // the title and definition. Leaving reverses this and puts back the computed frame
            // height if it changed. The status bar follows the mode.
            @Override
            public void onVideoNormalFull(boolean full) {
                LogUtils.d("haoyu", "onVideoNormalFull: " + full);
                if (full) {
                    videoPlayer.setTopView(rlTopBar);
                    rlTopBar.setBackgroundResource(R.drawable.a9l);
                    llinputmethod.setVisibility(View.GONE);
                    tvTitle.setVisibility(View.VISIBLE);
                    tv_definition.setVisibility(View.VISIBLE);
                } else {
                    videoPlayer.setTopView(null);
                    rlTopBar.setVisibility(View.VISIBLE);
                    rlTopBar.setBackgroundResource(0);
                    layer.setVisibility(View.GONE);
                    llinputmethod.setVisibility(View.VISIBLE);
                    tvTitle.setVisibility(View.GONE);
                    tv_definition.setVisibility(View.GONE);

                    // 恢复视频区域高度
                    ViewGroup.LayoutParams p = llVideo.getLayoutParams();
                    if (videoHeight != p.height) {
                        LogUtils.d("haoyu", "not height: ");
                        p.height = videoHeight;
                        llVideo.requestLayout();
                    }
                }
                showStatusBar(!full);
            }
        });

        // Index 0 places the player below the frame's other children so they draw on top.
        llVideo.addView(videoPlayer, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Back closes the owner menu first, then leaves fullscreen, and only then leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (moreDialog != null && moreDialog.isShowing()) {
            moreDialog.dismiss();
        } else if (VideoPlayerManager.isFullScreen()) {
            if (videoPlayer != null) {
                videoPlayer.exitFullScreen();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Reports post-create to the tracing engine before the base handling.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    /**
     * Reports post-resume to the tracing engine before the base handling.
     */
    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    /**
     * Tells the app state monitor this activity started; onStop reports the matching stop.
     */
    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }
}
