/*
 * Shows one public praise post with a header area, a paged comment list and a bottom input bar
 * that also holds the post's like button. afterInjectView reads the intent extras, builds the
 * adapters and asks the presenter for the post detail and for its other details (comments, likes,
 * counts) as two requests. Presenter callbacks merge their results into detailEntity, which every
 * refresh reads. If the other details arrive first, DetailHandler retries them until the detail
 * exists. Likes and follows change detailEntity before the request is sent, and changes reach
 * other screens through RxBus events and local broadcasts.
 */
package com.selvovel.dbm.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.Dimens;
import com.selvovel.cblplayer.VideoPlayerManager;
import com.selvovel.common.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.base.CityManager;
import com.selvovel.dbm.contract.PraiseContract;
import com.selvovel.dbm.publish.PublishQueue;
import com.selvovel.dbm.callback.CommentActionCallback;
import com.selvovel.dbm.presenter.impl.PraisePresenterImpl;
import com.selvovel.dbm.http.RxBus;
import com.selvovel.dbm.http.retrofit.utils.SchedulerCompat;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.model.Event;
import com.selvovel.dbm.model.entity.BaseEntity;
import com.selvovel.dbm.model.entity.response.CommentEntity;
import com.selvovel.dbm.model.entity.response.PublicPraiseDetailEntity;
import com.selvovel.dbm.model.entity.response.ReportCommentEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.CommentListEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.OtherDetailsInfoEntity;
import com.selvovel.dbm.model.entity.response.user.UserInfoEntity;
import com.selvovel.dbm.model.entity.response.user.UserInfoWrap;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;
import com.selvovel.dbm.ui.adapter.CommentAdapter;
import com.selvovel.dbm.ui.view.CommentLayout;
import com.selvovel.dbm.ui.view.PullZoomRecyclerView;
import com.selvovel.dbm.ui.view.SoftKeyboardSizeWatchLayout;
import com.selvovel.dbm.ui.view.popup.ActionPopupWindow;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;
import com.selvovel.dbm.ui.view.recyclerview.WrapContentLinearLayoutManager;
import com.selvovel.dbm.ui.viewholder.HeadViewHolder;
import com.selvovel.dbm.ui.viewholder.IdentifyViewHolder;
import com.selvovel.dbm.ui.viewholder.ParamViewHolder;
import com.selvovel.dbm.ui.wrapper.HeaderWrapperAdapter;
import com.selvovel.dbm.utils.ClickUtils;
import com.selvovel.dbm.utils.KeyboardUtils;
import com.selvovel.dbm.utils.NetworkUtils;
import com.selvovel.dbm.utils.NumberUtils;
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
 * View side of PraiseContract: the presenter built in afterInjectView reports every result through
 * the on... callbacks below, and each of them updates detailEntity and the views.
 */
@NBSInstrumented
public class PublicPraiseDetailActivity extends BaseActivity implements PraiseContract.PraiseView, TraceFieldInterface {
    /**
     * Pull-zoom container that owns the scrolling list; its inner recycler is taken into
     * loadMoreRecycler during afterInjectView.
     */
    PullZoomRecyclerView zoomRecycler;
    /**
     * Not bound in injectView; it comes from zoomRecycler.getRecyclerView(), so it is null until
     * afterInjectView runs.
     */
    LoadMoreRecyclerView loadMoreRecycler;
    SoftKeyboardSizeWatchLayout keyboardWatcher;
    TextView titleView;
    ImageView shareButton;
    ImageView backButton;
    CommentLayout commentInput;
    RelativeLayout topBar;
    ImageView tempImage;
    FrameLayout loadingView;
    View maskLayer;
    LinearLayout noNetLayout;
    /**
     * Top-level identify bar, bound by bindIdentify; it is a different view from the identifyView
     * list header.
     */
    View identifyLayout;

    private CommentAdapter commentAdapter;
    private PraiseContract.PraisePresenter presenter;

    /**
     * Null until onDetailLoaded; many handlers check for null first, but refreshZanBar,
     * onFollowClick and the dialogs expect it to be set.
     */
    private PublicPraiseDetailEntity detailEntity;

    /**
     * Message 1 re-runs refreshViews, 2 retries applyOtherDetails and 3 clears the reply draft
     * once the keyboard is hidden.
     */
    private DetailHandler handler;                       //带有弱引用的handler
    /**
     * showId comes from the "owner_show_id" extra; ownerCommentId is cleared to "" when the
     * comments are refreshed; analyticsTag is "publicpraise" plus type, for example
     * "publicpraise3".
     */
    private String showId, ownerCommentId, analyticsTag;
    /**
     * zanBusy makes sendLikeRequest and the like button refuse a new request; onLikeFailed,
     * onCommentPosted and an "操作失败" error set it back to false.
     */
    boolean zanBusy = false, pendingRefresh = false;
    private HeadViewHolder headView;
    private IdentifyViewHolder identifyView;
    private ParamViewHolder paramHolder;
    private HeaderWrapperAdapter headerAdapter = null;
    private LinearLayoutManager layoutManager;
    /**
     * headerCount counts the popular-section rows computed by buildCommentList; savedPosition and
     * savedOffset snapshot the first visible row when scrolling stops, and savedPosition becomes
     * -1 once restored.
     */
    private int headerCount, savedOffset, savedPosition;
    private ActionPopupWindow sharePopup;
    private boolean firstLoad = true;
    private PopupWindow shareDialog;
    /**
     * Type falls back to "3" when the extra is empty; "9" makes the lifecycle methods drive the
     * video player. publishType is only passed on to the detail request.
     */
    private String type = "3", publishType;
    /**
     * Next comment page to request, 1-based; it advances only after a non-empty page arrives.
     */
    private int page = 1;
    /**
     * Unsent comment text keyed by replyTargetId, so a draft for one reply target is not shown
     * when replying to another.
     */
    private Map<String, String> commentDrafts = new HashMap<>();
    /**
     * "0" means a top-level question and a comment id means a reply; handler message 3 sets it to
     * "", and sending turns "" back into "0".
     */
    private String replyTargetId = "0";
    /**
     * likeMode becomes the request's "type": 1 for the post, 2 for a comment. replyPosition is the
     * adapter index to scroll to when the keyboard opens, and deletePosition the long-pressed row;
     * -1 means none.
     */
    private int likeMode = 1, replyPosition = -1, deletePosition = -1;
    /**
     * Tracks the soft keyboard; it sets the share delay and decides whether message 3 must wait.
     */
    private boolean inputVisible = false;
    private Subscription eventSubscription;
    private VehicleUserShowEntity.Rec_info recInfo;

    /**
     * Kept so the handler retry can apply it again, and so load-more stays off until it arrives.
     */
    private OtherDetailsInfoEntity otherDetails;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pcitxt_layout;
    }
    @Override
    public void injectView(View v) {
        // Binds the views and routes the like, send, emoji, share and back buttons to onClick.
        this.zoomRecycler = (PullZoomRecyclerView) v.findViewById(R.id.swipe_target);
        this.keyboardWatcher = (SoftKeyboardSizeWatchLayout) v.findViewById(R.id.ll_root);
        this.titleView = (TextView) v.findViewById(R.id.tv_title);
        this.shareButton = (ImageView) v.findViewById(R.id.img_share);
        this.backButton = (ImageView) v.findViewById(R.id.img_back);
        this.commentInput = (CommentLayout) v.findViewById(R.id.llinputmethod);
        this.topBar = (RelativeLayout) v.findViewById(R.id.rl_top_bar);
        this.tempImage = (ImageView) v.findViewById(R.id.img_temp);
        this.loadingView = (FrameLayout) v.findViewById(R.id.loading);
        this.maskLayer = v.findViewById(R.id.layer);
        this.noNetLayout = (LinearLayout) v.findViewById(R.id.llNoNet);
        this.identifyLayout = v.findViewById(R.id.ll_identify);
        this.findViewById(R.id.img_owen_zan).setOnClickListener(this);
        this.findViewById(R.id.tv_send).setOnClickListener(this);
        this.findViewById(R.id.img_emoji).setOnClickListener(this);
        this.shareButton.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
    }

    @Override
    public void afterInjectView(View view) {
        //发送统计事件
        StatisticsTracker.getInstance().track("statistic/praise",
                "article_id", getIntent().getStringExtra("owner_show_id"),
                "rank", getIntent().getStringExtra("rank"),
                "from", getIntent().getStringExtra("from"));
        // The spinner stays up until showContent or hideContent runs.
        showLoading();

        this.showId = getIntent().getStringExtra("owner_show_id");
        this.type = getIntent().getStringExtra("type");
        // An empty extra falls back to "3", so analyticsTag becomes "publicpraise3".
        if (TextUtils.isEmpty(type)) type = "3";
        analyticsTag = "publicpraise" + type;
        this.ownerCommentId = getIntent().getStringExtra("owner_comment_id");
        this.publishType = getIntent().getStringExtra("publish_type");
        this.recInfo = (VehicleUserShowEntity.Rec_info) getIntent().getSerializableExtra("rec_info");
        // Must be set before initViews, which inflates the header rows against this recycler.
        this.loadMoreRecycler = (LoadMoreRecyclerView) zoomRecycler.getRecyclerView();
        // Handler and presenter are created before the early returns below, so onDestroy can clear
        // and detach them even when the screen finishes here.
        this.handler = new DetailHandler(this);
        this.presenter = new PraisePresenterImpl(this);
        this.commentInput
                .setMaxLength(200)
                .setLoginPromptOnTouch()
                .setSendMode(false)
                .setSendThreshold(0)
                .setCommentHintText("我来问两句...");
        // Without an id there is nothing to load: the screen toasts and closes without building
        // views or registering listeners.
        if(TextUtils.isEmpty(showId)){
            ToastUtils.show("口碑已被删除");
            finish();
            return;
        }
        //根据showid判断是否可以进入详情页
        if (showId.startsWith("\u2198H_D\u2199")) {
            int index = PublishQueue.getInstance().indexOf(showId);
            if (index == -1 || PublishQueue.items.get(index).getProgress() != -1) {
                ToastUtils.show("信息发布中,请稍后查看");
            }
            finish();
            return;
        }
        // The adapters must exist before loadDetail, because its callbacks write into them.
        initViews();
        loadDetail();
        subscribeEvents();
        // After a login, the head row is bound again so its follow state matches the new user.
        LocalBroadcastManager.getInstance(Dimens.getContext()).registerReceiver(loginReceiver, new IntentFilter("login_success"));
    }

    /**
     * Keeps events that match this post's id or its author's id. Because && binds tighter than ||,
     * a showId match passes even before the detail has loaded.
     */
    private void subscribeEvents() {
        eventSubscription = RxBus.getInstance()
                .toObservable(Event.class)
                .filter(new Func1<Event, Boolean>() {
                    @Override
                    public Boolean call(Event o) {
                        return showId.equals(o.id) || detailEntity != null
                                && detailEntity.getUserInfo() != null
                                && detailEntity.getUserInfo().getUser_id().equals("" + o.id);
                    }
                })
                .compose(SchedulerCompat.<Event>applyIoSchedulers())
                .subscribe(new Action1<Event>() {
                    @Override
                    public void call(Event o) {
                        // Events that arrive before the detail loads are dropped, since there is
                        // no state to change yet.
                        if (detailEntity == null)
                            return;
                        // A value of 1 or -1 sets the state and 0 leaves it alone; like counts are
                        // clamped at zero, so "0" minus one stays "0".
                        if (o.isFollow == 1) {
                            detailEntity.setIs_follow(true);
                            headView.setFollowState(detailEntity.is_follow());
                        } else if (o.isFollow == -1) {
                            detailEntity.setIs_follow(false);
                            headView.setFollowState(detailEntity.is_follow());
                        }
                        if (o.isZan == 1) {
                            detailEntity.setHas_liked(true);
                            int count = NumberUtils.parseInt(detailEntity.getZan_nums()) + 1;
                            count = count >= 0 ? count : 0;
                            detailEntity.setZan_nums(count + "");
                            refreshZanBar();
                        } else if (o.isZan == -1) {
                            detailEntity.setHas_liked(false);
                            int count = NumberUtils.parseInt(detailEntity.getZan_nums()) - 1;
                            count = count >= 0 ? count : 0;
                            detailEntity.setZan_nums(count + "");
                            refreshZanBar();
                        }
                    }
                }, new Action1<Throwable>() {
                    // Errors from the stream are ignored.
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshUserInfo();
        }
    };

    @Override
    public void onDetailLoaded(PublicPraiseDetailEntity detail) {
        // Marks the content as loaded and hides any earlier no-network view before binding.
        setContentLoaded(true);
        noNetLayout.setVisibility(View.GONE);
        detailEntity = detail;
        bindIdentify();
        refreshViews();
    }

    /**
     * Builds a new holder on each call instead of reusing identifyView, which belongs to the list
     * header.
     */
    private void bindIdentify() {
        // The identify bar of the screen is bound to the loaded detail.
        new IdentifyViewHolder(getContext(), identifyLayout).bind(detailEntity);
    }

    @Override
    public void onOtherDetailsLoaded(OtherDetailsInfoEntity entity) {
        // Cached for the handler retry; load-more is turned on even when there are no comments.
        otherDetails = entity;
        //不管有没有评论都有加载更多的功能
        loadMoreRecycler.setHasMore(true);
        applyOtherDetails(otherDetails);
    }

    /**
     * Copies the second response into detailEntity and rebuilds the like bar, the liked-people
     * list and the comments. If the detail is still missing, message 2 fires after 50 ms and the
     * handler calls this again with otherDetails, and this repeats until the detail arrives or the
     * screen is finishing.
     */
    private void applyOtherDetails(OtherDetailsInfoEntity entity) {
        if (detailEntity != null) {
            // Drops any queued retry so the data is not applied twice.
            handler.removeMessages(2);
            detailEntity.setComments(entity.getComments());
            detailEntity.setPopular_comments(entity.getPopular_comments());
            detailEntity.setCards_title(entity.getCards_title());
            // A null list becomes an empty one, so sendLikeRequest and the adapter can iterate it
            // safely.
            detailEntity.setLiked_people(entity.getLiked_people() == null ? new ArrayList<UserInfoEntity>() : entity.getLiked_people());
            detailEntity.setHas_liked(entity.isHas_liked());
            detailEntity.setComment_nums(entity.getComment_nums());
            detailEntity.setZan_nums(entity.getZan_nums());
            detailEntity.setCards(entity.getCards());
            detailEntity.setCards_tag(entity.getCards_tag());
            detailEntity.setShow_tags(entity.getShow_tags());
            detailEntity.setView_times(entity.getView_times());
            detailEntity.setCards_pic_url(entity.getCards_pic_url());
            detailEntity.setDisclaimer(entity.getDisclaimer());
            refreshZanBar();
            commentAdapter.setLikedPeople(detailEntity.getLiked_people());
            //加载评论列表
            buildCommentList();
        } else {
            handler.sendEmptyMessageDelayed(2, 50);
        }
    }

    /**
     * Hides the spinner and the input bar but leaves the list in place.
     */
    private void hideContent() {
        this.loadingView.setVisibility(View.GONE);
        commentInput.setVisibility(View.GONE);
    }

    private void showNoNet() {
        hideContent();
        noNetLayout.setVisibility(View.VISIBLE);
        ((TextView) noNetLayout.findViewById(R.id.tv_empty)).setText("点击重新加载");
        // A tap sends both load requests again.
        noNetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                loadDetail();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    private void showContent() {
        loadingView.setVisibility(View.GONE);
        commentInput.setVisibility(View.VISIBLE);
    }

    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Adds the headers in this order: identify (only when identify exists and its status is not
     * "1"), head, then params. onScrolled depends on this order when it looks for the params row
     * at position 2 or 1.
     */
    private void refreshViews() {
        firstLoad = false;
        PublicPraiseDetailEntity.Identify identify = detailEntity.getIdentify();
        if (identify != null && !TextUtils.equals(identify.status, "1")) {
            identifyView.bind(detailEntity);
            headerAdapter.addHeader(identifyView);
        }
        headerAdapter.addHeader(headView);
        headerAdapter.addHeader(paramHolder);
        refreshUserInfo();
        paramHolder.bind(detailEntity);
        commentAdapter.setLikedPeople(detailEntity.getLiked_people());
        if (shareButton.getVisibility() != View.VISIBLE) {
            shareButton.setVisibility(View.VISIBLE);
        }
        // The author sees a menu icon that opens the share/delete popup; anyone else gets a plain
        // share button.
        if (isOwnPost()) {
            shareButton.setImageResource(R.drawable.icon_dian);
        } else {
            shareButton.setImageResource(R.drawable.btn_share_black);
        }
        showContent();
    }

    /**
     * Binds the author row from detailEntity and does nothing before the detail loads, so a login
     * broadcast that arrives early does no harm.
     */
    private void refreshUserInfo() {
        if (detailEntity == null)
            return;
        UserInfoWrap wrap = new UserInfoWrap(detailEntity.getUserInfo());
        wrap.is_follow = detailEntity.is_follow();
        wrap.des = detailEntity.getTime_text();
        headView.bind(wrap);
    }

    /**
     * Compares the logged-in user id with the author id, ignoring case. It returns false when the
     * detail, the author or the current user id is null.
     */
    private boolean isOwnPost() {
        CityManager manager = CityManager.getInstance();
        return detailEntity != null &&
                detailEntity.getUserInfo() != null &&
                manager.getUserId() != null &&
                manager.getUserId().equalsIgnoreCase(detailEntity.getUserInfo().getUser_id());
    }

    /**
     * Rebuilds all comment rows. With no comments there is one placeholder row. Otherwise it
     * builds a "热门提问" title with the popular comments, then a "全部提问" title with the count and all
     * comments. Example: 2 popular and 5 regular give 1+2+1+5 = 9 rows, and headerCount = 3 plus
     * the adapter's popular count.
     */
    private void buildCommentList() {
        List<CommentEntity> list = new ArrayList<>();
        CommentEntity title = new CommentEntity();
        if (detailEntity.getComments() == null || detailEntity.getComments().size() == 0) {
            loadMoreRecycler.setAutoLoadMoreEnable(false);
            title.title = "提问";
            title.setContent("暂无内容，快抢沙发");
            // View type -1024 marks the placeholder: tapping it opens the keyboard for a new
            // question, and long-pressing it is ignored.
            title.view_type = -1024;
            commentAdapter.clear();
            commentAdapter.addComment(title);
            // No popular rows exist here, so only the adapter's own popular count is left.
            this.headerCount = commentAdapter.getPopularCount();
        } else {
            loadMoreRecycler.setAutoLoadMoreEnable(true);
            //热门评论
            if (detailEntity.getPopular_comments() != null && detailEntity.getPopular_comments().size() > 0) {
                title.view_type = 0;
                title.title = "热门提问";
                list.add(title);
                list.addAll(detailEntity.getPopular_comments());
            }
            // headerCount is taken before the "全部提问" title is added; onCommentDeleted subtracts
            // that title separately.
            this.headerCount = list.size() + commentAdapter.getPopularCount();
            //更多评论
            if (detailEntity.getComments() != null && detailEntity.getComments().size() > 0) {
                title = new CommentEntity();
                title.view_type = 0;
                title.title = "全部提问";
                title.comment_num = detailEntity.getComment_nums();
                list.add(title);
                list.addAll(detailEntity.getComments());
            }
            commentAdapter.setItems(list);
        }
    }

    private void initViews() {
        List<CommentEntity> empty = new ArrayList<>();
        commentAdapter = new CommentAdapter(this, empty);
        commentAdapter.setShowId(showId);
        commentAdapter.setType(NumberUtils.parseInt(type));
        // The header wrapper shifts positions: an adapter index equals the wrapper position minus
        // getHeaderCount().
        layoutManager = new WrapContentLinearLayoutManager(this);
        zoomRecycler.setLayoutManager(layoutManager);
        headerAdapter = new HeaderWrapperAdapter(commentAdapter);
        // Headers are inflated against the recycler without being attached, so their layout params
        // resolve for a list row.
        headView = new HeadViewHolder(this, getLayoutInflater().inflate(R.layout.community_head_layout, loadMoreRecycler, false));
        identifyView = new IdentifyViewHolder(this, getLayoutInflater().inflate(R.layout.item_ll_identify_layout, loadMoreRecycler, false));
        headView.setListener(new HeadViewHolder.HeadListener() {
            @Override
            public void onFollowClick() {
                PublicPraiseDetailActivity.this.onFollowClick();
            }
        });
        paramHolder = new ParamViewHolder(this, getLayoutInflater().inflate(R.layout.item_public_praise_param_layout, loadMoreRecycler, false));

        zoomRecycler.setAdapter(headerAdapter);
        // When the keyboard opens, it restores the draft for the current reply target, scrolls to
        // the tapped comment and shows the mask. When it closes, it saves any non-blank text under
        // that target and returns to the snapshot taken when scrolling last stopped.
        keyboardWatcher.setKeyboardListener(new SoftKeyboardSizeWatchLayout.KeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardSize) {
                String draft = commentDrafts.get(replyTargetId);
                commentInput
                        .setSendMode(true)
                        .setCommentText(draft);
                commentInput.setCommentHintText("我来问两句...");
                inputVisible = true;
                scrollToReply(replyPosition);
                maskLayer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onKeyboardHidden() {
                maskLayer.setVisibility(View.GONE);
                String commentText = commentInput.getCommentText();
                //键盘隐藏时，保存当前评论内容
                if (!TextUtils.isEmpty(commentText.trim()) && !TextUtils.isEmpty(replyTargetId)) {
                    commentDrafts.put(replyTargetId, commentText);
                }
                commentInput.setSendMode(false).setCommentHintText("我来问两句...");
                inputVisible = false;
                if (savedPosition != -1) {
                    layoutManager.scrollToPositionWithOffset(savedPosition, savedOffset);
                    savedPosition = -1;
                }
            }
        });
        commentAdapter.setCommentActionCallback(new CommentActionListener());

        commentAdapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                //回复评论
                int itemIndex = position - headerAdapter.getHeaderCount();
                CommentEntity entity = commentAdapter.getItem(itemIndex);
                onCommentItemClick(itemIndex, entity);
                NBSEventTraceEngine.onItemClickExit();
            }
        });
        //删除评论
        commentAdapter.setItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                CityManager manager = CityManager.getInstance();
                if (manager.isLogin()) {
                    int itemIndex = position - headerAdapter.getHeaderCount();
                    CommentEntity entity = commentAdapter.getItem(itemIndex);
                    // The index is kept so onCommentDeleted knows which row to remove once the
                    // server responds.
                    if (entity != null && -1024 != entity.view_type) {
                        deletePosition = itemIndex;
                        // The adapter index is also sent to the server as a string.
                        presenter.reportComment(entity.getUser_id(), manager.getUserId(), entity.getComment_id(), entity.getContent(), itemIndex + "");
                    }
                } else {
                    StatisticsTracker.getInstance().track("statistic/login_express",
                            "entrance","comment");
                }
                //如果这个事件消耗，设置true;否则设置false;如果设置false那么在长按之后，还会接着出发onItemClick事件;
                return true;
            }
        });
        // With zero durations, the full rebuilds from buildCommentList show up at once.
        loadMoreRecycler.getItemAnimator().setAddDuration(0);
        loadMoreRecycler.getItemAnimator().setChangeDuration(0);
        loadMoreRecycler.getItemAnimator().setRemoveDuration(0);
        loadMoreRecycler.getItemAnimator().setMoveDuration(0);
        loadMoreRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The scroll position is saved only when scrolling stops, so the keyboard-hide
                // restore lands on a settled position.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    saveScrollState();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                PublicPraiseDetailEntity.Identify identify = detailEntity != null ? detailEntity.getIdentify() : null;
                // The params row sits at position 2 when the identify header is present, otherwise
                // at 1. The title stays blank while its brand line is on screen, and shows the
                // post title once that line scrolls away.
                View v = layoutManager.findViewByPosition(identify != null && !TextUtils.equals(identify.status, "1") ? 2 : 1);
                if (v != null) {
                    View target = v.findViewById(R.id.tv_brand_series_des);
                    if (target != null) {
                        Rect rect = new Rect();
                        if (target.getGlobalVisibleRect(rect)) {
                            titleView.setText(" ");
                            return;
                        }
                    }
                }
                titleView.setText(detailEntity != null ? detailEntity.getTitle() : "");
            }
        });
        // Paging is ignored until the other-details response has arrived.
        loadMoreRecycler.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //详情接口还没回来时跳过
                if(otherDetails != null)
                loadMoreComments();
            }
        });
    }

    private void loadMoreComments() {
        // Each request asks for 20 comments from the current page.
        presenter.loadComments(showId, ownerCommentId, page + "", "20");
    }

    private void showUnfollowDialog() {
        new AlertDialog.Builder(this)
            .setMessage("确定不再关注吗？")
            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            })
            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Follow state changes before the request is sent; onFollowResult confirms it
                    // later.
                    if(NetworkUtils.isNetworkAvailable(PublicPraiseDetailActivity.this)){
                        detailEntity.setIs_follow(false);
                        headView.setFollowState(detailEntity.is_follow());
                        presenter.followUser(-1, detailEntity.getUserInfo().getUser_id());
                    }else{
                        ToastUtils.show("网络连接断开了", Gravity.CENTER);
                    }
                }
            })
            .create()
            .show();
    }

    /**
     * The two requests may return in either order; applyOtherDetails waits for the detail if the
     * other response comes first.
     */
    private void loadDetail() {
        presenter.loadDetail(showId, ownerCommentId,publishType);
        presenter.loadOtherDetails(showId,ownerCommentId);
    }

    private void onCommentItemClick(int itemPosition, CommentEntity entity) {
        boolean self = false;
        CityManager manager = CityManager.getInstance();
        if (manager.isLogin()) {
            if (entity != null && entity.view_type == -1024) {
                commentInput.showKeyboard();
                replyPosition = -1;
            } else {
                if (entity != null && !TextUtils.isEmpty(entity.getComment_id())) {
                    self = manager.getUserId() != null && manager.getUserId().equalsIgnoreCase(entity.getUser_id());
                    String text = "我来说两句...";
                    if (!self) {
                        text = "@" + entity.getNickname() + " ";
                        replyTargetId = entity.getComment_id();
                    }
                    commentInput.setCommentHintText(text);
                    replyPosition = itemPosition;
                    commentInput.showKeyboard();

                }
            }
        } else {
            StatisticsTracker.getInstance().track("statistic/login_express",
                    "entrance","comment");
        }
    }

    /**
     * The offset is the first child's top, negative when partly scrolled off. For example, top -40
     * at position 6 is restored as scrollToPositionWithOffset(6, -40).
     */
    private void saveScrollState() {
        View firstChild = layoutManager.getChildAt(0);
        savedOffset = firstChild.getTop();
        savedPosition = layoutManager.getPosition(firstChild);
    }

    /**
     * The parameter is captured for the delayed scroll, while the field of the same name is reset
     * to -1 so a later keyboard open does not scroll again.
     */
    private void scrollToReply(final int replyPosition) {
        if (replyPosition == -1)
            return;
        commentInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                PublicPraiseDetailActivity.this.replyPosition = -1;
                // The adapter index is turned back into a wrapper position by adding the header
                // count.
                layoutManager.scrollToPosition(headerAdapter.getHeaderCount() + replyPosition);
            }
        }, 200);
    }

    @Override
    public void onClick(View v) {
        // Every early return below calls onClickEventExit itself, so each enter is paired with one
        // exit.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        int id = v.getId();
        if (id == R.id.img_back) {
            onBackPressed();
        } else if (id == R.id.tv_send) {  //发送评论
            if (detailEntity == null) {
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            if (CityManager.getInstance().isLogin()) {
                String message = commentInput.getCommentText();
                // Blank text only closes the keyboard, without a request.
                if (TextUtils.isEmpty(message.trim())) {
                    KeyboardUtils.hideKeyboard(commentInput);
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                if (NetworkUtils.isNetworkAvailable(PublicPraiseDetailActivity.this)) {
                    if (!TextUtils.isEmpty(message)){
                        KeyboardUtils.hideKeyboard(commentInput);
                        // An empty target, as left by handler message 3, becomes "0", meaning a
                        // top-level question.
                        if(TextUtils.isEmpty(replyTargetId))
                            replyTargetId = "0";
                        presenter.postComment(type,showId, message.trim(),replyTargetId);
                    }
                } else {
                    ToastUtils.show("网络连接断开了", Gravity.CENTER);
                }
            } else {
                StatisticsTracker.getInstance().track("statistic/login_express",
                    "entrance","comment");

            }

        } else if (id == R.id.img_owen_zan) {
            if (detailEntity == null) {
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            if (CityManager.getInstance().isLogin()) {
                if (NetworkUtils.isNetworkAvailable(PublicPraiseDetailActivity.this)) {
                    // Refuses rapid taps and taps while a like request is in progress.
                    if (ClickUtils.isFastClick() || zanBusy) {
                        ToastUtils.show("点赞太快啦，休息一下吧");
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }
                    // The like flips first; the count moves by one and is clamped at zero. Then
                    // the request goes out with comment id "0", meaning the post, and status 2 for
                    // unlike or 1 for like.
                    if (detailEntity.isHas_liked()) {
                        detailEntity.setHas_liked(false);
                        int count = NumberUtils.parseInt(detailEntity.getZan_nums()) - 1;
                        count = count >= 0 ? count : 0;
                        detailEntity.setZan_nums(count + "");
                        sendLikeRequest(-1, "0", 2);
                    } else {
                        detailEntity.setHas_liked(true);
                        int count = NumberUtils.parseInt(detailEntity.getZan_nums()) + 1;
                        count = count >= 0 ? count : 0;
                        detailEntity.setZan_nums(count + "");
                        sendLikeRequest(-1, "0", 1);
                    }
                    refreshZanBar();
                } else {
                    ToastUtils.show("网络连接断开了", Gravity.CENTER);
                }
            } else {
                StatisticsTracker.getInstance().track("statistic/login_express",
                    "entrance","like");

            }

        } else if (id == R.id.img_share) {
            if (detailEntity == null) {
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            showShareMenu(v);
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Closes the keyboard first and waits 200 ms if it was open. The author gets a popup with
     * share and delete; anyone else goes straight to sharing.
     */
    private void showShareMenu(final View anchor) {
        KeyboardUtils.hideKeyboard(commentInput);
        int delay = inputVisible ? 200 : 0;
        if (isOwnPost()) {
            // The anchor stays disabled while the popup is open and is enabled again 200 ms after
            // it closes.
            anchor.setEnabled(false);
            // The popup is created once and reused, so its dismiss listener keeps the anchor from
            // the first call.
            if (sharePopup == null) {
                sharePopup = new ActionPopupWindow(this) {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        dismiss();
                        int viewId = v.getId();
                        if (viewId == R.id.tv_share) {          //分享
                            doShare();
                        } else if (viewId == R.id.tv_del) {     //删除
                            showDeleteDialog();
                        }
                        NBSEventTraceEngine.onClickEventExit();
                    }
                };
                sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (anchor != null) {
                            anchor.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    anchor.setEnabled(true);
                                }
                            }, 200);
                        }
                    }
                });
            }
            commentInput.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (sharePopup != null && !sharePopup.isShowing())
                        sharePopup.showAsDropDown(anchor, 0, -30);
                }
            }, delay);
        } else {
            commentInput.postDelayed(new Runnable() {
                @Override
                public void run() {
                    doShare();
                }
            }, delay);
        }
    }

    private void doShare() {
        // The share info is changed in place: the report option is shown only to someone other
        // than the author. The returned dialog is kept so onActivityResult can close it.
        if (detailEntity != null && detailEntity.getShare_info() != null) {
            detailEntity.getShare_info().isContent = false;
            detailEntity.getShare_info().id = showId;
            detailEntity.getShare_info().isShowReport = !isOwnPost();
            shareDialog = CityManager.getInstance().showShare(getContext(),detailEntity.getShare_info(),null,null);
        }
    }

    private void onFollowClick() {
        // Unfollowing asks for confirmation first; following applies at once and the request
        // follows.
        if (detailEntity.is_follow()) {
            showUnfollowDialog();
        } else {
            detailEntity.setIs_follow(true);
            headView.setFollowState(detailEntity.is_follow());
            presenter.followUser(1, detailEntity.getUserInfo().getUser_id());
        }
    }

    /**
     * 注意开启页面的时候，这个也是会调用的
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Only type "9" resumes the shared video player, and onPause pauses it for the same type.
        if ("9".equals(type))
            VideoPlayerManager.resume();
    }

    @Override
    protected void onPause() {
        // Closes the keyboard before the screen loses focus.
        KeyboardUtils.toggleKeyboard(getContext(),false,commentInput);
        if ("9".equals(type))
            VideoPlayerManager.pause();
        super.onPause();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes the share dialog and passes the result to CityManager.handleActivityResult.
        if(shareDialog != null)
            shareDialog.dismiss();
        KeyboardUtils.hideKeyboard(getCurrentFocus());
        CityManager.getInstance().handleActivityResult(this,requestCode, resultCode, data);
    }

    private void showDeleteDialog() {
        new AlertDialog.Builder(this)
            .setMessage("确认删除吗？")
            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            })
            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (NetworkUtils.isNetworkAvailable(getContext())) {
                        // Deletion needs can_delete "1"; otherwise the server's delete_tips text
                        // is shown.
                        if (TextUtils.equals(detailEntity.getCan_delete(), "1"))
                            presenter.deleteShow(showId, type);
                        else
                            ToastUtils.show(detailEntity.getDelete_tips());
                    } else {
                        ToastUtils.show("网络连接断开了", Gravity.CENTER);
                    }
                }
            })
            .create()
            .show();
    }

    private void refreshZanBar() {
        // The like count is stored as a string and parsed here for the input bar's like display.
        int zanCount = NumberUtils.parseInt(detailEntity.getZan_nums());
        commentInput.setLikeState(zanCount, detailEntity.isHas_liked());
    }

    @Override
    public void onCommentPosted(CommentEntity data) {
        if (data != null) {
            ToastUtils.show("提问成功");
            commentInput.setCommentText("");
            // Message 3 clears the sent reply's draft and target, but only once the keyboard has
            // closed.
            handler.sendEmptyMessage(3);
            detailEntity.setComment_nums(detailEntity.getComment_nums() + 1);
            //评论成功，更新评论列表
            if (detailEntity.getComments() == null)
                detailEntity.setComments(new ArrayList<CommentEntity>());
            // The new comment goes first in the list and the list is rebuilt, so it shows at the
            // top of "全部提问".
            detailEntity.getComments().add(0, data);
            buildCommentList();
            zanBusy = false;
            // Sends the new comment count to other screens.
            broadcastLike();
        }
    }

    /**
     * Other pages listening for "com.selvovel.dbm.community.like" receive the current like count, liked
     * flag and comment count for this post.
     */
    private void broadcastLike() {
        // The like count is sent as the stored string; the comment count is converted with
        // String.valueOf.
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent()
            .setAction("com.selvovel.dbm.community.like")
            .putExtra("owner_show_id", showId)
            .putExtra("like_count", detailEntity.getZan_nums())
            .putExtra("is_like", detailEntity.isHas_liked())
                        .putExtra("comment_count", String.valueOf(detailEntity.getComment_nums())));
    }

    @Override
    public void onLikeFailed(String message) {
        zanBusy = false;
    }

    @Override
    public void onCommentsLoaded(BaseEntity<CommentListEntity> data) {
        // An empty page turns load-more off and leaves page unchanged.
        List<CommentEntity> comments = data.getData().getData();
        if (comments == null || comments.size() == 0) {
            loadMoreRecycler.setHasMore(false);
            return;
        }
        // The first page replaces the comments and scrolls to the old row count plus the headers;
        // for example 4 old rows and 3 headers scroll to position 7. Later pages are appended.
        if (page == 1) { //更新操作
            int oldCount = commentAdapter.getDataCount();
            detailEntity.setComments(comments);
            buildCommentList();
            loadMoreRecycler.scrollToPosition(oldCount + headerAdapter.getHeaderCount());
        } else {
            commentAdapter.addItems(comments);
        }
        page++;
        loadMoreRecycler.setHasMore(true);
    }

    @Override
    public void onFollowResult(int request, String message) {
        if (detailEntity != null) {
            if (detailEntity.getUserInfo() != null)
                RxBus.getInstance().post(new Event<>(request,0,detailEntity.getUserInfo().getUser_id()));
            if (request == 1) {
                detailEntity.setIs_follow(true);
                headView.setFollowState(detailEntity.is_follow());
            } else if (request == -1) {
                detailEntity.setIs_follow(false);
                headView.setFollowState(detailEntity.is_follow());
            }
        }
    }

    @Override
    public void onDeleteSuccess() {
        ToastUtils.show("删除成功");
        // Removes the first PublishQueue item with this show id, then tells other screens about
        // the deletion and closes.
        if (PublishQueue.items != null && PublishQueue.items.size() > 0) {
            for (int i = 0; i < PublishQueue.items.size(); i++) {
                if (showId.equals(PublishQueue.items.get(i).getShow_id())) {
                    PublishQueue.items.remove(i);
                    break;
                }
            }
        }
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent()
            .setAction("com.selvovel.dbm.community.delete")
            .putExtra("owner_show_id", showId));
        finish();
    }

    @Override
    public void onLoadFailed(int httpCode, String message) {
        ToastUtils.show(message);
        // Code 2005 leaves the screen; any other failure hides the spinner and the input bar.
        if(httpCode == 2005){
            onBackPressed();
        }else
        hideContent();
    }

    @Override
    public void onCommentDeleted(String message) {
        // deletePosition is an adapter index. Subtracting headerCount and the "全部提问" title gives
        // the index in the regular list; for example headerCount 3 and position 6 give comments
        // index 2. A negative result means the row is in the popular section, so it is removed
        // from that list by object.
        if (deletePosition >= 0) {
            detailEntity.setComment_nums(detailEntity.getComment_nums() - 1);
            final int deletedIndex = deletePosition - headerCount - 1;
            if (deletedIndex >= 0)
                detailEntity.getComments().remove(deletedIndex);
            else
                detailEntity.getPopular_comments().remove(commentAdapter.getItem(deletePosition));
            buildCommentList();
            deletePosition = -1;
        }
        ToastUtils.show("该评论删除成功");
    }

    @Override
    public void onReportResult(ReportCommentEntity response) {
        if (!TextUtils.isEmpty(response.msg)) {
            ToastUtils.show(response.msg);
        }
    }



    @Override
    public void onRequestError(int errorCode, String message) {
        // 404 and 500 switch to the no-network view with a reload tap. Other errors toast, clear
        // zanBusy on "操作失败" and re-enable load-more so paging can try again.
        if (errorCode != 404 && errorCode != 500) {
            ToastUtils.show(message);
            if ("操作失败".equals(message)) {
                zanBusy = false;
            }
            if (loadMoreRecycler != null)
                loadMoreRecycler.setHasMore(true);
        } else {
            showNoNet();
        }
    }

    @Override
    protected void onDestroy() {
        // Queued messages are cleared first, so no retry or draft cleanup runs after teardown.
        handler.removeCallbacksAndMessages(null);
        VideoPlayerManager.release();
        if (presenter != null)
            presenter.detach();
        LocalBroadcastManager.getInstance(Dimens.getContext()).unregisterReceiver(loginReceiver);
        if(eventSubscription != null && !eventSubscription.isUnsubscribed())
            eventSubscription.unsubscribe();
        super.onDestroy();
    }

    /**
     * Does nothing while zanBusy is set. Comment id "0" means the post: it removes the current
     * user from liked_people on unlike, or adds a new entry built from CityManager at the front on
     * like, then broadcasts. Any other id updates that comment. Status 2 is sent as 0, so unliking
     * comment "88" sends type "2", master_id "88", status "0".
     */
    private void sendLikeRequest(int itemPosition, String commentId, int status) {
        if (!zanBusy) {
            if ("0".equals(commentId)) {  //这是自己的主体
                likeMode = 1;
                if (detailEntity.getLiked_people() == null)
                    detailEntity.setLiked_people(new ArrayList<UserInfoEntity>());
                CityManager manger = CityManager.getInstance();
                int existIndex = -1;
                for (int i = 0; i < detailEntity.getLiked_people().size(); i++) {
                    UserInfoEntity entity = detailEntity.getLiked_people().get(i);
                    if (TextUtils.equals(manger.getUserId(), entity.getUser_id())) {
                        existIndex = i;
                        break;
                    }
                }
                if (status == 2) {   //取消赞
                    if (existIndex >= 0) {
                        detailEntity.getLiked_people().remove(existIndex);
                        commentAdapter.setLikedPeople(detailEntity.getLiked_people());
                    }

                } else if (status == 1) {    //点赞
                    UserInfoEntity entity = new UserInfoEntity();
                    entity.setNickname(manger.getNickname());
                    entity.setUser_id(manger.getUserId());
                    entity.setAvatar(manger.getAvatar());
                    entity.setVip(manger.getVip());
                    detailEntity.getLiked_people().add(0, entity);
                    commentAdapter.setLikedPeople(detailEntity.getLiked_people());
                }
                broadcastLike();
            } else {
                likeMode = 2;
                updatePopularLike(itemPosition, commentId, status);
            }
            Map<String, String> params = new HashMap<>();
            params.put("type", likeMode + "");
            String masterId = showId;
            if (likeMode == 2) {
                masterId = commentId;
            }
            if (status == 2)
                status = 0;
            params.put("master_id", masterId);
            params.put("status", status + "");
            presenter.sendLike(params);

        }
    }


    /**
     * Finds the section by position: when itemPosition minus the wrapper headers is at most
     * headerCount, the popular list is searched, otherwise the full list. Example: 3 headers,
     * headerCount 3 and position 5 give 2, so the popular list is searched. Only the first comment
     * with a matching id is changed, by plus or minus one.
     */
    private void updatePopularLike(int itemPosition, String commentId, int status) {
        List<CommentEntity> comments;
        if (itemPosition - headerAdapter.getHeaderCount() <= headerCount)
            comments = detailEntity.getPopular_comments();
        else
            comments = detailEntity.getComments();
        if (comments != null && !TextUtils.isEmpty(commentId)) {
            for (CommentEntity entity : comments) {
                if (TextUtils.equals(entity.getComment_id(), commentId)) {
                    if (status == 1) {
                        entity.setHas_liked(true);
                        entity.setLike_count(entity.getLike_count() + 1);
                    } else if (status == 2) {
                        entity.setHas_liked(false);
                        entity.setLike_count(entity.getLike_count() - 1);
                    }
                    break;
                }
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Back closes the popup first, then leaves full-screen video, and only then leaves the
        // screen.
        if (sharePopup != null && sharePopup.isShowing()) {
            sharePopup.dismiss();
        } else if (VideoPlayerManager.isFullScreen()) {
            VideoPlayerManager.exitFullScreen();
        } else
            super.onBackPressed();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch first goes through KeyboardUtils.hideKeyboardOnTouch, then normal dispatch.
        KeyboardUtils.hideKeyboardOnTouch(getContext(), ev, commentInput);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Passes adapter row actions into this screen's like, reply and refresh handling.
     */
    private class CommentActionListener implements CommentActionCallback {
        @Override
        public void onLikeAction(int itemPosition, String commentId, int status) {
            sendLikeRequest(itemPosition, commentId, status);
        }

        @Override
        public void onReply(String commentId, String nickname) {
            // Later sends and drafts use this comment id.
            replyTargetId = commentId;
            commentInput.setCommentText("");
            commentInput.setCommentHintText("@" + nickname);
            commentInput.showKeyboard();
        }

        @Override
        public void onRefreshComments() {
            // Clears the focused comment id and restarts at page 1, so onCommentsLoaded replaces
            // the list instead of appending.
            ownerCommentId = "";
            page = 1;
            loadMoreComments();
        }
    }

    /**
     * 如果activity持有handler，并且handler中执行了post()或者保持某个runnable时
     如果activity退出了，需要在onDestroy函数中调用handler.removeCallbacksAndMessagea(null)，
     来清除所有的消息和runnable;否则由于runnable会持有externalClass的引用
     该runnable作为handler中的内部类，它也会持有该handler的引用
     此外runnable属于externalClass,它会持有该externalClass的引用
     因此如果activity退出了，如果受到handler持有的某个message的影响，则会造成memory leaks
     */
    public static class DetailHandler extends Handler {
        /**
         * Only a weak reference is held, so queued messages do not keep a destroyed screen in
         * memory.
         */
        private WeakReference<PublicPraiseDetailActivity> activityRef;

        public DetailHandler(PublicPraiseDetailActivity activity) {
            activityRef = new WeakReference<PublicPraiseDetailActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            PublicPraiseDetailActivity activity = activityRef.get();
            // Messages are dropped once the screen is collected or finishing.
            if (activity != null && !activity.isFinishing())
                switch (msg.what) {
                    case 1:
                        activity.refreshViews();
                        break;
                    case 2:
                        activity.applyOtherDetails(activity.otherDetails);
                        break;
                    case 3:
                        // While the keyboard is open, message 3 is queued again every 50 ms; once
                        // it closes, the sent draft and the reply target are cleared.
                        if (!activity.inputVisible) {
                            activity.commentDrafts.remove(activity.replyTargetId);
                            activity.replyTargetId = "";
                            removeMessages(3);
                        } else {
                            sendEmptyMessageDelayed(3, 50);
                        }
                        break;
                    default:
                        break;
                }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracing starts after the base class has finished onCreate.
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onPostCreate (Bundle savedInstanceState){
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume (){
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart (){
        // The app-state monitor is told about start and stop before the base lifecycle runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop (){
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
