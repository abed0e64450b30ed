/*
 * Shows one community post with its header content, a comment list split into popular and all
 * comments, a comment input, and like, follow, share and delete actions. afterInjectView reads the
 * intent extras, builds the views in initViews and then calls loadData. loadData starts two
 * presenter requests, and their results come back through the CommunityView callbacks showDetail
 * and showOtherDetails in either order. detailEntity is the one model that likes, follows,
 * comments and deletions change. RxBus events and local broadcasts keep it in step with other
 * screens. The handler and the RxBus subscription are released in onDestroy.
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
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
import com.selvovel.cblplayer.view.BaseVideoPlayer;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.base.CityManager;
import com.selvovel.dbm.contract.CommunityContract;
import com.selvovel.dbm.publish.PublishQueue;
import com.selvovel.dbm.callback.CommentActionCallback;
import com.selvovel.dbm.presenter.impl.CommunityRequester;
import com.selvovel.dbm.http.RxBus;
import com.selvovel.dbm.http.retrofit.utils.SchedulerCompat;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.model.Event;
import com.selvovel.dbm.model.entity.BaseEntity;
import com.selvovel.dbm.model.entity.ImageEntity;
import com.selvovel.dbm.model.entity.response.CommentEntity;
import com.selvovel.dbm.model.entity.response.ReportCommentEntity;
import com.selvovel.dbm.model.entity.response.community.CommunityDetailEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.CommentListEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.ContentEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.OtherDetailsInfoEntity;
import com.selvovel.dbm.model.entity.response.user.UserInfoEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.Pic;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;
import com.selvovel.dbm.ui.adapter.CommentAdapter;
import com.selvovel.dbm.ui.wrapper.HeaderWrapperAdapter;
import com.selvovel.dbm.ui.view.CommentLayout;
import com.selvovel.dbm.ui.view.PullZoomRecyclerView;
import com.selvovel.dbm.ui.view.SoftKeyboardSizeWatchLayout;
import com.selvovel.dbm.ui.view.popup.ActionPopupWindow;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;
import com.selvovel.dbm.ui.view.recyclerview.WrapContentLinearLayoutManager;
import com.selvovel.dbm.ui.viewholder.BaseHeadViewHolder;
import com.selvovel.dbm.ui.viewholder.CommunityHeadViewHolder;
import com.selvovel.dbm.utils.ClickUtils;
import com.selvovel.dbm.utils.KeyboardUtils;
import com.selvovel.dbm.utils.NetworkUtils;
import com.selvovel.dbm.utils.NumberUtils;
import com.selvovel.dbm.utils.ToastUtils;
import com.selvovel.res.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

@NBSInstrumented
public class CommunityDetailActivity extends BaseActivity implements CommunityContract.CommunityView, TraceFieldInterface {

    private static final Interpolator decelerateInterpolator = new DecelerateInterpolator(0.2f);

    /**
     * injectView binds these views. loadMoreRecyclerView is the exception: afterInjectView takes
     * it from recyclerView.getRecyclerView(), and it is the list that gets the listeners and
     * load-more state.
     */
    PullZoomRecyclerView recyclerView;
    LoadMoreRecyclerView loadMoreRecyclerView;
    SoftKeyboardSizeWatchLayout keyboardWatchLayout;
    TextView titleView;
    ImageView shareButton;
    ImageView backButton;
    CommentLayout commentLayout;
    RelativeLayout topBar;
    ImageView tempImage;
    FrameLayout loadingView;
    View layerView;
    LinearLayout noNetLayout;

    /**
     * Wraps commentAdapter and puts headViewHolder in front of it. Positions reported by the item
     * listeners therefore include headerAdapter.getHeaderCount() rows that have to be subtracted.
     */
    private HeaderWrapperAdapter headerAdapter = null;
    private CommunityHeadViewHolder headViewHolder;
    /**
     * Number of commentAdapter rows in front of the "全部评论" title row: the popular title, the
     * popular comments and commentAdapter.getPopularCount(). updateComments sets it, and
     * onDeleteCommentSuccess and updatePopularLike read it to tell the two sections apart.
     */
    private int headerCount;
    private LinearLayoutManager layoutManager;

    private ActionPopupWindow sharePopup;
    private PopupWindow shareDialog;

    private CommentAdapter commentAdapter;
    private VehicleUserShowEntity.Rec_info recInfo;
    /**
     * Second response from loadData. Load-more starts only after it is set, and the
     * MERGE_OTHER_DETAILS retry reads it again from here.
     */
    private OtherDetailsInfoEntity otherDetails;

    private Subscription subscription;
    private CommunityContract.CommunityPresenter presenter;

    private String showId;
    /**
     * Passed to loadDetail, loadOtherDetails and loadComments. onRefreshComments clears it to ""
     * so later pages load without it.
     */
    private String commentId;
    private String pageTag;
    private String publishType;

    private CommunityDetailEntity detailEntity;
    private Pic littlePic;

    /**
     * Checked by the like click and by updateLike. It is cleared in onCommentSuccess, in
     * onCommentFailed and when onRequestError gets "操作失败".
     */
    boolean requestPending = false;
    boolean isLoading = false;
    private boolean isFirstLoad = true;

    private com.vanniktech.emoji.EmojiPopup emojiPopup;

    /**
     * The default is replaced by the intent's "type" extra in afterInjectView. The value is later
     * sent with comments and deletions and parsed as a number for the adapter.
     */
    private String type = "11";
    /**
     * 1-based page of the comment list. Page 1 replaces the comments and later pages are appended.
     * It is incremented only after a non-empty page arrives.
     */
    private int page = 1;
    /**
     * Unsent comment text, keyed by the id being replied to ("0" for the post itself).
     * onKeyboardHidden saves it, onKeyboardShown restores it, and CLEAR_REPLY_DRAFT removes it
     * after a send.
     */
    private Map<String, String> draftComments = new HashMap<>();
    /**
     * Target of the next comment. "0" replies to the post. Clicking a comment or a reply callback
     * changes it, and after a successful send it is blanked, then reset to "0" when the next send
     * starts.
     */
    private String replyToCommentId = "0";
    private int delayMs = 500;
    private boolean isScrolling = false;
    /**
     * 1 for a like on the post, 2 for a like on a comment. updateLike sends it as the "type"
     * parameter.
     */
    private int likeType = 1;
    /**
     * Comment index, without the header wrapper rows, to scroll to once the keyboard appears. -1
     * means no scroll.
     */
    private int pendingCommentPosition = -1;
    /**
     * Index of the long-pressed comment, which onDeleteCommentSuccess uses and then resets to -1.
     */
    private int deleteCommentPosition = -1;
    /**
     * Mirrors the keyboard listener. The draft-clearing message and the share delay depend on it.
     */
    private boolean keyboardVisible = false;
    private CommunityHandler handler;
    /**
     * Position and top pixel offset of the first visible row, recorded when scrolling settles.
     * onKeyboardHidden restores them and then sets scrollPosition to -1.
     */
    private int scrollPosition;
    private int scrollOffsetTop;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pcitxt_layout;
    }

    @Override
    public void injectView(View contentView) {
        recyclerView = (PullZoomRecyclerView) contentView.findViewById(R.id.swipe_target);
        keyboardWatchLayout = (SoftKeyboardSizeWatchLayout) contentView.findViewById(R.id.ll_root);
        titleView = (TextView) contentView.findViewById(R.id.tv_title);
        shareButton = (ImageView) contentView.findViewById(R.id.img_share);
        backButton = (ImageView) contentView.findViewById(R.id.img_back);
        commentLayout = (CommentLayout) contentView.findViewById(R.id.llinputmethod);
        topBar = (RelativeLayout) contentView.findViewById(R.id.rl_top_bar);
        tempImage = (ImageView) contentView.findViewById(R.id.img_temp);
        loadingView = (FrameLayout) contentView.findViewById(R.id.loading);
        layerView = contentView.findViewById(R.id.layer);
        noNetLayout = (LinearLayout) contentView.findViewById(R.id.llNoNet);
        // All five controls use the activity as listener, and onClick branches on the view id.
        contentView.findViewById(R.id.img_owen_zan).setOnClickListener(this);
        contentView.findViewById(R.id.img_share).setOnClickListener(this);
        contentView.findViewById(R.id.tv_send).setOnClickListener(this);
        contentView.findViewById(R.id.img_back).setOnClickListener(this);
        contentView.findViewById(R.id.img_emoji).setOnClickListener(this);
    }

    @Override
    public void afterInjectView(View contentView) {
        // The loading overlay stays up until bindDetail calls showContentView, or until an error
        // path hides it.
        showLoading();
        showId = getIntent().getStringExtra("owner_show_id");
        type = getIntent().getStringExtra("type");
        pageTag = "community" + type;
        commentId = getIntent().getStringExtra("owner_comment_id");
        publishType = getIntent().getStringExtra("publish_type");
        recInfo = (VehicleUserShowEntity.Rec_info) getIntent().getSerializableExtra("rec_info");
        loadMoreRecyclerView = (LoadMoreRecyclerView) recyclerView.getRecyclerView();
        // The handler and presenter are created before initViews and loadData, because the
        // presenter callbacks and the merge retry use both.
        handler = new CommunityHandler(this);
        presenter = new CommunityRequester(this);
        // Send mode starts off. The keyboard listener in initViews switches it on while the
        // keyboard is shown and off again when it hides.
        commentLayout.setMaxLength(200)
                .setLoginPromptOnTouch()
                .setSendMode(false)
                .setSendThreshold(0);
        // A missing post id closes the screen with a toast. Nothing is loaded and no receiver or
        // subscription is registered.
        if (TextUtils.isEmpty(showId)) {
            ToastUtils.show("帖子已被删除");
            finish();
        } else {
            // An id with this prefix is looked up in PublishQueue instead of being loaded, and the
            // screen always closes. The toast appears unless the id is queued with progress
            // exactly -1.
            if (showId.startsWith("↘H_D↙")) {
                int index = PublishQueue.getInstance().indexOf(showId);
                if (index != -1) {
                    if (PublishQueue.items.get(index).getProgress() != -1) {
                        ToastUtils.show("信息发布中,请稍后查看");
                    }
                } else {
                    ToastUtils.show("信息发布中,请稍后查看");
                }
                finish();
            } else {
                // initViews has to run before loadData because the result callbacks write into the
                // adapter and header it creates. The receiver is registered on
                // Dimens.getContext(), the same context onDestroy unregisters it from.
                initViews();
                loadData();
                subscribeEvents();
                LocalBroadcastManager.getInstance(Dimens.getContext()).registerReceiver(loginReceiver, new IntentFilter("login_success"));
                StatisticsTracker.getInstance().track("statistic/community_article", "article_id",
                        showId, "rank", getIntent().getStringExtra("rank"));
            }
        }
    }

    /**
     * Keeps this post's follow and like state in step with events posted elsewhere, including
     * those posted by onFollowChanged. The subscription is kept so onDestroy can end it.
     */
    private void subscribeEvents() {
        this.subscription = RxBus.getInstance().toObservable(Event.class)
                .filter(new Func1<Event, Boolean>() {
                    @Override
                    public Boolean call(Event event) {
                        // Accepts an event when its id is this post's id or, once the detail has
                        // loaded, the author's user id. event.id is turned into a string for the
                        // author comparison.
                        return showId.equals(event.id) ||
                                detailEntity != null && detailEntity.getUserInfo() != null &&
                                        detailEntity.getUserInfo().getUser_id().equals("" + event.id);
                    }
                })
                .compose(SchedulerCompat.applyIoSchedulers())
                .subscribe(new Action1<Event>() {
                    @Override
                    public void call(Event event) {
                        // Events that arrive before showDetail are dropped, not queued.
                        if (detailEntity == null) {
                            return;
                        }
                        // Only 1 and -1 change state. Any other isFollow or isZan value leaves
                        // that field untouched.
                        if (event.isFollow == 1) {
                            detailEntity.setIs_follow(true);
                            headViewHolder.setFollowed(detailEntity.is_follow());
                        } else if (event.isFollow == -1) {
                            detailEntity.setIs_follow(false);
                            headViewHolder.setFollowed(detailEntity.is_follow());

                        }
                        if (event.isZan == 1) {
                            detailEntity.setHas_liked(true);
                            // The count is rebuilt from the string and clamped at zero. For
                            // example, "0" with isZan -1 gives -1, which is stored as "0".
                            int zanNums = NumberUtils.parseInt(detailEntity.getZan_nums()) + 1;
                            detailEntity.setZan_nums("" + (zanNums >= 0 ? zanNums : 0));
                            updateLikeView();
                        } else if (event.isZan == -1) {
                            detailEntity.setHas_liked(false);
                            int zanNums = NumberUtils.parseInt(detailEntity.getZan_nums()) - 1;
                            detailEntity.setZan_nums("" + (zanNums >= 0 ? zanNums : 0));
                            updateLikeView();
                        }


                    }
                }, new Action1<Throwable>() {
                    // RxJava ends a subscription after onError, so after this silent handler no
                    // further events reach this screen.
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    @Override
    public void showDetail(CommunityDetailEntity detailEntity) {
        // noNetLayout is hidden here because a retry from showNoNetView also ends in this
        // callback.
        setLoaded(true);
        noNetLayout.setVisibility(View.GONE);
        this.detailEntity = detailEntity;
        bindDetail();
    }

    @Override
    public void showOtherDetails(OtherDetailsInfoEntity otherDetails) {
        this.otherDetails = otherDetails;
        // Re-enables paging whenever the secondary details arrive, including after a retry.
        loadMoreRecyclerView.setHasMore(true);
        mergeOtherDetails(this.otherDetails);

    }

    /**
     * Copies the second response's fields into detailEntity. The two loadData requests can finish
     * in either order, so this waits for the detail when it is still missing.
     */
    private void mergeOtherDetails(OtherDetailsInfoEntity otherDetails) {
        if (detailEntity != null) {
            // Drops any retry still queued, so at most one 50 ms retry is pending and a successful
            // merge leaves none behind.
            handler.removeMessages(CommunityHandler.MERGE_OTHER_DETAILS);
            detailEntity.setComments(otherDetails.getComments());
            detailEntity.setPopular_comments(otherDetails.getPopular_comments());
            detailEntity.setCards_title(otherDetails.getCards_title());
            // A null liked list becomes an empty list, because updateLike and the adapter iterate
            // over it and add to it.
            detailEntity.setLiked_people(otherDetails.getLiked_people() == null ? new ArrayList<UserInfoEntity>() : otherDetails.getLiked_people());
            detailEntity.setHas_liked(otherDetails.isHas_liked());
            detailEntity.setCan_delete(otherDetails.isCan_delete());
            detailEntity.setComment_nums(otherDetails.getComment_nums());
            detailEntity.setZan_nums(otherDetails.getZan_nums());
            detailEntity.setCards(otherDetails.getCards());
            detailEntity.setCards_tag(otherDetails.getCards_tag());
            detailEntity.setShow_tags(otherDetails.getShow_tags());
            detailEntity.setView_times(otherDetails.getView_times());
            detailEntity.setCards_pic_url(otherDetails.getCards_pic_url());
            detailEntity.setDisclaimer(otherDetails.getDisclaimer());
            // The like bar and the liked-people row are refreshed before updateComments rebuilds
            // the comment rows from the merged lists.
            updateLikeView();
            commentAdapter.setLikedPeople(detailEntity.getLiked_people());
            updateComments();
        } else {
            // The detail has not arrived yet; retry shortly
            handler.sendEmptyMessageDelayed(CommunityHandler.MERGE_OTHER_DETAILS, 50);
        }
    }

    /**
     * Also hides the comment input, so it does not sit under an error or no-network view.
     */
    private void hideLoadingViews() {
        loadingView.setVisibility(View.GONE);
        commentLayout.setVisibility(View.GONE);
    }

    /**
     * Used for a 404 from onRequestError. Tapping the view shows the loading overlay again and
     * reruns both requests. Each call replaces the earlier click listener.
     */
    private void showNoNetView() {
        hideLoadingViews();
        noNetLayout.setVisibility(View.VISIBLE);
        ((TextView) noNetLayout.findViewById(R.id.tv_empty)).setText("点击重新加载");
        noNetLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                showLoading();
                loadData();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    private void showContentView() {
        loadingView.setVisibility(View.GONE);
        commentLayout.setVisibility(View.VISIBLE);
    }

    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * When littlePic is set and the activity is not finishing, the first picture gets that URL as
     * its little_pic_url before the header is bound.
     */
    private void bindDetail() {
        if (detailEntity.getPics() != null && detailEntity.getPics().size() > 0) {
            if(littlePic!= null && !getActivity().isFinishing())
                detailEntity.getPics().get(0).setLittle_pic_url(littlePic.getUrl());
        }
        isFirstLoad = false;
        headViewHolder.bind(detailEntity);
        commentAdapter.setLikedPeople(detailEntity.getLiked_people());
        commentAdapter.setImages(getImageEntities());
        // The share button stays hidden until a detail is bound. On the author's own post its icon
        // changes, and showShareMenu then offers a menu instead of sharing directly.
        if (shareButton.getVisibility() != View.VISIBLE) {
            shareButton.setVisibility(View.VISIBLE);
        }
        if (isOwnPost()) {
            shareButton.setImageResource(R.drawable.icon_dian);
        } else {
            shareButton.setImageResource(R.drawable.btn_share_black);
        }
        showContentView();
    }

    /**
     * Compares the logged-in user id with the author id, ignoring case. It returns false when the
     * detail, the author info or the user id is null.
     */
    private boolean isOwnPost() {
        CityManager cityManager = CityManager.getInstance();
        return detailEntity != null && detailEntity.getUserInfo() != null
                && cityManager.getUserId() != null && cityManager.getUserId().equalsIgnoreCase(detailEntity.getUserInfo().getUser_id());
    }

    /**
     * Flattens the model into adapter rows: an optional "热门评论" title with the popular comments,
     * then a "全部评论" title carrying the comment count, then the comments. For example, with
     * getPopularCount() 0, one popular comment and two comments there are five rows and
     * headerCount is 2.
     */
    private void updateComments() {
        List<CommentEntity> comments = new ArrayList<>();
        CommentEntity titleEntity = new CommentEntity();
        // With no comments, paging is switched off and the adapter holds a single placeholder row
        // with view_type -1024, which onCommentItemClick treats as a request to open the keyboard.
        // Popular comments are not shown in this case.
        if (detailEntity.getComments() == null || detailEntity.getComments().size() == 0) {
            loadMoreRecyclerView.setAutoLoadMoreEnable(false);
            CommentEntity commentInput = new CommentEntity();
            commentInput.view_type = -1024;
            commentAdapter.clear();
            commentAdapter.addComment(commentInput);
            headerCount = commentAdapter.getPopularCount();
        } else {
            loadMoreRecyclerView.setAutoLoadMoreEnable(true);
            if (detailEntity.getPopular_comments() != null && detailEntity.getPopular_comments().size() > 0) {
                titleEntity.view_type = 0;
                titleEntity.title = "热门评论";
                comments.add(titleEntity);
                comments.addAll(detailEntity.getPopular_comments());
            }

            headerCount = comments.size() + commentAdapter.getPopularCount();

            if (detailEntity.getComments() != null && detailEntity.getComments().size() > 0) {
                CommentEntity allCommentsTitleEntity = new CommentEntity();
                allCommentsTitleEntity.view_type = 0;
                allCommentsTitleEntity.title = "全部评论";
                allCommentsTitleEntity.comment_num = detailEntity.getComment_nums();
                comments.add(allCommentsTitleEntity);
                comments.addAll(detailEntity.getComments());
            }
            commentAdapter.setItems(comments);
        }

    }

    /**
     * Builds the list: the emoji popup bound to the comment field, an empty CommentAdapter, and
     * the post header wrapped in front of it. It also registers the keyboard, item, scroll, detach
     * and load-more listeners.
     */
    private void initViews() {
        emojiPopup = com.vanniktech.emoji.EmojiPopup.Builder.fromRootView(keyboardWatchLayout)
                .build((com.vanniktech.emoji.EmojiEditText) commentLayout.findViewById(R.id.et_comment));
        List<CommentEntity> contentList = new ArrayList<>();
        commentAdapter = new CommentAdapter(this, contentList);
        commentAdapter.setShowId(showId);
        commentAdapter.setType(NumberUtils.parseInt(type));
        layoutManager = new WrapContentLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        headerAdapter = new HeaderWrapperAdapter(commentAdapter);
        // Inflated against loadMoreRecyclerView for layout params only, with attachToRoot false,
        // because headerAdapter adds it as a header row.
        View headerView = getLayoutInflater().inflate(R.layout.community_head_layout, loadMoreRecyclerView, false);
        headViewHolder = new CommunityHeadViewHolder(this, headerView);
        headViewHolder.setOnFollowClickListener(new BaseHeadViewHolder.OnFollowClickListener() {
            @Override
            public void onFollowClick() {
                toggleFollow();
            }
        });
        headerAdapter.addHeader(headViewHolder);
        recyclerView.setAdapter(headerAdapter);
        // Keyboard show and hide swap the input between send mode and its normal state, and the
        // draft for the current reply target is saved and restored.
        keyboardWatchLayout.addKeyboardListener(new SoftKeyboardSizeWatchLayout.KeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                // Restores only the draft stored under the current replyToCommentId. This
                // overrides the text that onReply cleared just before.
                String draft = draftComments.get(replyToCommentId);
                commentLayout.setSendMode(true)
                        .setCommentText(draft);
                keyboardVisible = true;
                scrollToComment(pendingCommentPosition);
                layerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onKeyboardHidden() {
                layerView.setVisibility(View.GONE);
                String text = commentLayout.getCommentText();
                // Blank text and a blank target are not saved. The target is blank only in the
                // short time after a successful send, so a sent comment is not kept as a draft.
                if (!TextUtils.isEmpty(text.trim()) && !TextUtils.isEmpty(replyToCommentId))
                    draftComments.put(replyToCommentId, text);
                commentLayout.setSendMode(false);
                keyboardVisible = false;
                // Returns the list to where it was last at rest, undoing the scroll that
                // scrollToComment did for the keyboard.
                if (scrollPosition != -1) {
                    layoutManager.scrollToPositionWithOffset(scrollPosition, scrollOffsetTop);
                    scrollPosition = -1;
                }
            }
        });
        commentAdapter.setCommentActionCallback(new CommunityActionListener());
        commentAdapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, i, this);
                // Converts the wrapper position to a commentAdapter index by removing the header
                // rows. For example, with one header, click position 3 gives index 2.
                int position = i - headerAdapter.getHeaderCount();
                CommentEntity commentEntity = commentAdapter.getItem(position);
                onCommentItemClick(position, commentEntity);
                NBSEventTraceEngine.onItemClickExit();
            }
        });
        commentAdapter.setItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            public boolean onItemLongClick(AdapterView<?> adapterView, View view,
                                           int i, long id) {
                // Only logged-in users reach the presenter, which gets the commenter id, the
                // current user id, the comment id, the text and the index as a string. The
                // placeholder row is ignored. The method always returns true, so the long press is
                // consumed.
                if (CityManager.getInstance().isLogin()) {
                    int position = i - headerAdapter.getHeaderCount();
                    CommentEntity commentEntity = commentAdapter.getItem(position);
                    if (commentEntity != null && -1024 != commentEntity.view_type) {
                        if (CityManager.getInstance().isLogin()) {
                            deleteCommentPosition = position;
                            presenter.handleCommentLongClick(commentEntity.getUser_id(), CityManager.getInstance().getUserId(),
                                    commentEntity.getComment_id(), commentEntity.getContent(), "" + position);
                        }
                    }
                } else {
                    StatisticsTracker.getInstance().track("statistic/login_express", "entrance", "comment");
                }
                return true;
            }
        });
        // All item animation durations are set to zero, so the adds, removes and moves from
        // updateComments and paging take effect immediately.
        loadMoreRecyclerView.getItemAnimator().setAddDuration(0L);
        loadMoreRecyclerView.getItemAnimator().setChangeDuration(0L);
        loadMoreRecyclerView.getItemAnimator().setRemoveDuration(0L);
        loadMoreRecyclerView.getItemAnimator().setMoveDuration(0L);
        // When a row is detached, a BaseVideoPlayer with view id 10000 inside it is released.
        loadMoreRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            public void onChildViewAttachedToWindow(View view) {

            }

            public void onChildViewDetachedFromWindow(View view) {
                if (view instanceof ViewGroup) {
                    BaseVideoPlayer videoPlayer = (BaseVideoPlayer)
                            (view).findViewById(10000);
                    if (null != videoPlayer)
                        videoPlayer.release();
                }
            }
        });
        loadMoreRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private boolean visible = true;
            private int pendingCount = 0;
            private boolean loaded = true;


            // Each time scrolling settles, saveScrollState records the position for
            // onKeyboardHidden to restore.
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    saveScrollState();
                }
            }

            // While the first visible row contains a tv_sub_title view that is at least partly on
            // screen, the top bar shows a single space. Otherwise it shows the post title, or ""
            // before the detail loads.
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                View firstVisibleView = layoutManager.getChildAt(0);
                if (firstVisibleView != null) {
                    View headingView = firstVisibleView.findViewById(R.id.tv_sub_title);
                    if (headingView != null) {
                        Rect bounds = new Rect();
                        boolean visible = headingView.getGlobalVisibleRect(bounds);
                        if (visible) {
                            titleView.setText(" ");
                            return;
                        }
                    }
                }
                titleView.setText(detailEntity != null ? detailEntity.getTitle() : "");

            }
        });
        loadMoreRecyclerView.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Paging waits for the secondary details, since those seed the first comment page.
                if (null != otherDetails)
                    loadMoreComments();
            }
        });
    }


    private void loadMoreComments() {
        // Requests a page of 20 comments for the current page counter. commentId stays blank after
        // onRefreshComments has run.
        presenter.loadComments(showId, commentId, "" + page, "20");
    }

    /**
     * The confirm button changes the follow state on screen first and then calls follow(-1,
     * authorId), and onFollowChanged applies the server's answer. Without a network connection
     * only a toast is shown.
     */
    private void showUnfollowDialog() {
        new android.support.v7.app.AlertDialog.Builder(this)
                .setMessage("确定不再关注吗？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (NetworkUtils.isConnected(CommunityDetailActivity.this)) {
                            detailEntity.setIs_follow(false);
                            headViewHolder.setFollowed(detailEntity.is_follow());
                            presenter.follow(-1, detailEntity.getUserInfo().getUser_id());
                        } else {
                            ToastUtils.show("网络连接断开了", 17);
                        }
                    }
                })
                .create().show();
    }

    /**
     * Starts the detail and secondary-detail requests together. Their callbacks may return in
     * either order, which mergeOtherDetails allows for.
     */
    private void loadData() {
        presenter.loadDetail(showId, commentId, publishType);
        presenter.loadOtherDetails(showId, commentId);
    }

    /**
     * Static, holding only a weak reference, so delayed messages do not keep a destroyed activity
     * alive. A message is dropped once the activity is gone or finishing, and onDestroy removes
     * all pending messages.
     */
    public static class CommunityHandler extends Handler {
        private static final int SHOW_DETAIL = 1;
        private static final int MERGE_OTHER_DETAILS = 2;
        private static final int CLEAR_REPLY_DRAFT = 3;

        private WeakReference<CommunityDetailActivity> activityRef;

        public CommunityHandler(CommunityDetailActivity detailActivity) {
            super();
            activityRef = new WeakReference<>(detailActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            CommunityDetailActivity detailActivity = activityRef.get();
            if (detailActivity != null && !detailActivity.isFinishing()) {
                switch (msg.what) {
                    case SHOW_DETAIL:
                        detailActivity.bindDetail();
                        break;
                    case CLEAR_REPLY_DRAFT: {
                        // Wait until the keyboard is hidden before dropping the sent draft
                        if (!detailActivity.keyboardVisible) {
                            // Blanking the target afterwards stops onKeyboardHidden from saving
                            // the sent text again, and the next send falls back to "0".
                            detailActivity.draftComments.remove(detailActivity.replyToCommentId);
                            detailActivity.replyToCommentId = "";
                            // Clears copies queued by repeated sends, so one cleanup handles them
                            // all.
                            removeMessages(CLEAR_REPLY_DRAFT);
                        } else {
                            // Checks again every 50 ms until the keyboard listener reports the
                            // keyboard hidden.
                            sendEmptyMessageDelayed(CLEAR_REPLY_DRAFT, 50);
                        }
                    }
                    break;
                    case MERGE_OTHER_DETAILS:
                        detailActivity.mergeOtherDetails(detailActivity.otherDetails);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Opens the reply input for a tapped comment. It needs a login, and logged-out taps are only
     * tracked.
     */
    private void onCommentItemClick(int commentIndex, CommentEntity commentEntity) {
        if (CityManager.getInstance().isLogin()) {
            if (commentEntity != null && commentEntity.view_type == -1024) {
                commentLayout
                        .showKeyboard();
                // The placeholder row has nothing to scroll to, so no scroll is pending.
                pendingCommentPosition = -1;
            } else {
                // Rows without a comment id, such as title rows, do nothing.
                if (commentEntity == null || TextUtils.isEmpty(commentEntity.getComment_id())) {
                    return;
                }
                String hint = "我来说两句...";
                boolean isOwnComment = false;
                CityManager cityManager = CityManager.getInstance();
                if (cityManager.getUserId() != null && cityManager.getUserId().equalsIgnoreCase(commentEntity.getUser_id())) {
                    isOwnComment = true;
                }
                // Replying to someone else's comment sets the "@nickname " hint and makes that
                // comment the target. Tapping one's own comment keeps the generic hint and leaves
                // replyToCommentId as it was.
                if (!isOwnComment) {
                    hint = "@" + commentEntity.getNickname() + " ";
                    replyToCommentId = commentEntity.getComment_id();
                }
                commentLayout
                        .setCommentHintText(hint);
                // The keyboard listener scrolls to this index after the keyboard opens.
                pendingCommentPosition = commentIndex;
                commentLayout
                        .showKeyboard();
            }
        } else {
            StatisticsTracker.getInstance().track("statistic/login_express", "entrance", "comment");
        }
    }

    /**
     * Stores the layout position of the first attached child and its top offset in pixels. The
     * offset is negative when that row is partly scrolled off.
     */
    private void saveScrollState() {
        View topView = layoutManager.getChildAt(0);
        int x = topView.getTop();
        int scrollPos = layoutManager.getPosition(topView);
        scrollOffsetTop = x;
        scrollPosition = scrollPos;
    }

    /**
     * Runs 200 ms later on commentLayout's queue. It clears the pending index and scrolls to the
     * comment index plus the header wrapper count. For example, index 3 with one header goes to
     * position 4.
     */
    private void scrollToComment(final int commentIndex) {
        if (commentIndex != -1) {
            commentLayout.postDelayed(new Runnable() {
                public void run() {
                    pendingCommentPosition = -1;
                    layoutManager.scrollToPosition(headerAdapter.getHeaderCount() + commentIndex);
                }
            }, 200);
        }
    }

    /**
     * On "login_success" the header is bound again with the current detail, so parts of it that
     * depend on the user can refresh.
     */
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            headViewHolder.bind(detailEntity);
        }
    };

    @Override
    public void onClick(View view) {
        // Every early return calls onClickEventExit, so each enter call has a matching exit.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        int id = view.getId();
        if (id == R.id.img_back) {
            onBackPressed();
        } else if (id == R.id.tv_send) {
            if (detailEntity == null) {
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            if (CityManager.getInstance().isLogin()) {
                String text = commentLayout.getCommentText();
                // Blank text only closes the keyboard and sends nothing.
                if (TextUtils.isEmpty(text.trim())) {
                    KeyboardUtils.hideSoftInput(commentLayout);
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                if (!NetworkUtils.isConnected(this)) {
                    ToastUtils.show("网络连接断开了", 17);
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                if (!TextUtils.isEmpty(text)) {
                    KeyboardUtils.hideSoftInput(commentLayout);
                    // A target blanked after the last send becomes "0", a reply to the post
                    // itself.
                    if (TextUtils.isEmpty(replyToCommentId)) {
                        replyToCommentId = "0";
                    }
                    presenter.sendComment(type, showId, text.trim(), replyToCommentId);
                }
            } else {
                StatisticsTracker.getInstance().track("statistic/login_express", "entrance", "comment");
            }
        } else if (id == R.id.img_owen_zan) {
            if (detailEntity == null) {
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            if (CityManager.getInstance().isLogin()) {
                if (NetworkUtils.isConnected(this)) {
                    // Fast repeat taps and taps made while requestPending is set are refused with
                    // a toast and change nothing.
                    if (ClickUtils.isFastClick() || requestPending) {
                        ToastUtils.show("点赞太快啦，休息一下吧");
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }
                    // The like is toggled on screen before the request. For example, a liked post
                    // with "5" likes becomes unliked with "4", and updateLike is called with flag
                    // 2. A new like uses flag 1. The count never goes below zero.
                    if (detailEntity.isHas_liked()) {
                        detailEntity.setHas_liked(false);
                        int likeCount = NumberUtils.parseInt(detailEntity.getZan_nums()) - 1;
                        detailEntity.setZan_nums("" + (likeCount >= 0 ? likeCount : 0));
                        updateLike(-1, "0", 2);
                    } else {
                        detailEntity.setHas_liked(true);
                        int likeCount = NumberUtils.parseInt(detailEntity.getZan_nums()) + 1;
                        detailEntity.setZan_nums("" + (likeCount >= 0 ? likeCount : 0));
                        updateLike(-1, "0", 1);
                    }
                    updateLikeView();
                } else {
                    ToastUtils.show("网络连接断开了", 17);
                }
            } else {
                StatisticsTracker.getInstance().track("statistic/login_express", "entrance", "like");
            }
        } else if (id == R.id.img_share) {
            if (detailEntity == null) {
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            // Share and emoji also wait for the detail, because the share info and the input
            // belong to it.
            showShareMenu(view);
        } else if (id == R.id.img_emoji) {
            if (detailEntity == null) {
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            emojiPopup.toggle();
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * The keyboard is hidden first. When it was open, the share waits 200 ms, and otherwise it
     * runs at once. Non-authors go straight to share.
     */
    private void showShareMenu(final View anchor) {
        KeyboardUtils.hideSoftInput(commentLayout);
        int delay = keyboardVisible ? 200 : 0;
        if (isOwnPost()) {
            // For the author, the anchor stays disabled while the menu is open and is enabled
            // again 200 ms after it closes, so a tap cannot reopen it at once.
            anchor.setEnabled(false);
            // The popup is built once and reused. Its dismiss listener keeps the anchor from that
            // first call.
            if (sharePopup == null) {
                sharePopup = new ActionPopupWindow(this) {
                    public void onClick(View view) {
                        NBSEventTraceEngine.onClickEventEnter(view, this);
                        dismiss();
                        int id = view.getId();
                        if (id == R.id.tv_share) {
                            share();
                        } else if (id == R.id.tv_del) {
                            confirmDelete();
                        }
                        NBSEventTraceEngine.onClickEventExit();
                    }

                };
                sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    public void onDismiss() {
                        if (anchor != null) {
                            anchor.postDelayed(new Runnable() {
                                public void run() {
                                    anchor.setEnabled(true);
                                }
                            }, 200);
                        }
                    }
                });
            }
            commentLayout.postDelayed(new Runnable() {
                public void run() {
                    // The menu appears 30 px up from the anchor's bottom edge, and a second queued
                    // show is skipped while it is already open.
                    if (sharePopup != null && !sharePopup.isShowing()) {
                        sharePopup.showAsDropDown(anchor, 0, -30);
                    }
                }
            }, delay);
        } else {
            commentLayout.postDelayed(new Runnable() {
                public void run() {
                    share();
                }
            }, delay);
        }
    }

    /**
     * Fills in the share info: the post id, and the report option only when the post belongs to
     * someone else. The returned dialog is kept so onActivityResult can close it.
     */
    private void share() {
        if (null != detailEntity && null != detailEntity.getShare_info()) {
            // 分享的时候传递false
            detailEntity.getShare_info().isContent = false;
            detailEntity.getShare_info().id = showId;
            detailEntity.getShare_info().isShowReport = !isOwnPost();
            shareDialog = CityManager.getInstance().showShare(getActivity(), detailEntity.getShare_info(), null, null);
        }
    }

    /**
     * A followed author gets a confirmation first. Otherwise the follow is shown at once and then
     * requested with follow(1, authorId).
     */
    private void toggleFollow() {
        if (detailEntity.is_follow()) {
            showUnfollowDialog();
        } else {
            detailEntity.setIs_follow(true);
            headViewHolder.setFollowed(detailEntity.is_follow());
            presenter.follow(1, detailEntity.getUserInfo().getUser_id());
        }
    }


    protected void onResume() {
        super.onResume();
    }

    protected void onPause() {
        // Hides the keyboard before the screen pauses.
        KeyboardUtils.setKeyboardVisible(getActivity(), false, commentLayout);
        super.onPause();
    }

    /**
     * Closes any open share dialog, clears focus and passes the result on to CityManager.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
        KeyboardUtils.clearFocus(getCurrentFocus());
        CityManager.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }


    /**
     * Collects an ImageEntity for each content item of type 5 or 2 that has a picture, keeping the
     * content order, and gives the adapter the result through setImages. Width and height strings
     * are parsed with NumberUtils.parseNumber. With no matching content the list is empty.
     */
    public List<ImageEntity> getImageEntities() {
        List<ImageEntity> imageEntityList = new ArrayList<>();
        ImageEntity imageEntity;
        for (ContentEntity info : this.detailEntity.getContents()) {
            if (5 == info.getType() || 2 == info.getType()) {
                if (info.getPic() != null) {
                    imageEntity = new ImageEntity();
                    imageEntity.setPic_url(info.getPic().getPic_url());
                    imageEntity.setHeight(NumberUtils.parseNumber(info.getPic().getHeight()));
                    imageEntity.setWidth(NumberUtils.parseNumber(info.getPic().getWidth()));
                    imageEntity.setOrigin_pic_url(info.getPic().getOrigin_pic_url());
                    imageEntity.setLittle_pic_url(info.getPic().getLittle_pic_url());
                    imageEntityList.add(imageEntity);
                }
            }
        }
        return imageEntityList;
    }

    /**
     * After confirmation and a connection check it calls deletePost, and onDeleteSuccess closes
     * the screen.
     */
    private void confirmDelete() {
        new android.support.v7.app.AlertDialog.Builder(this)
                .setMessage("确认删除吗？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (NetworkUtils.isConnected(getActivity())) {
                            presenter.deletePost(showId, type);
                        } else {
                            ToastUtils.show("网络连接断开了", 17);
                        }
                    }
                })
                .create().show();
    }

    private void updateLikeView() {
        // Pushes the parsed like count and the liked flag to the like control in commentLayout.
        int likeCount = NumberUtils.parseInt(detailEntity.getZan_nums());
        commentLayout.setLikeState(likeCount, detailEntity.isHas_liked());
    }

    /**
     * A null response is ignored. Otherwise the input is emptied, the draft is queued for removal,
     * and the new comment goes to index 0 of the comments so it appears right under the "全部评论"
     * title. The comment count goes up by one.
     */
    @Override
    public void onCommentSuccess(CommentEntity response) {
        if (response == null) {
            return;
        }
        ToastUtils.show("评论成功");
        commentLayout.setCommentText("");
        handler.sendEmptyMessage(CommunityHandler.CLEAR_REPLY_DRAFT);
        detailEntity.setComment_nums(detailEntity.getComment_nums() + 1);
        if (detailEntity.getComments() == null) {
            detailEntity.setComments(new ArrayList<CommentEntity>());
        }
        detailEntity.getComments().add(0, response);
        updateComments();
        requestPending = false;
        broadcastUpdate();
    }

    /**
     * Sends a local "community.like" broadcast with this post's like count, liked flag and comment
     * count, the last as a string. Both like and comment changes send it.
     */
    private void broadcastUpdate() {
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent().setAction("com.selvovel.dbm.community.like")
                .putExtra("owner_show_id", showId)
                .putExtra("like_count", detailEntity.getZan_nums())
                .putExtra("is_like", detailEntity.isHas_liked())
                .putExtra("comment_count", String.valueOf(detailEntity.getComment_nums())));
    }

    @Override
    public void onCommentFailed(String error) {
        requestPending = false;
    }

    @Override
    public void onCommentListLoaded(BaseEntity<CommentListEntity> response) {
        // An empty page switches paging off. Page 1 replaces the comments and scrolls to the old
        // row count plus the wrapper headers; for example, one placeholder row and one header
        // gives position 2. Later pages are appended.
        List<CommentEntity> comments = response.getData().getData();
        if (comments == null || comments.size() == 0) {
            loadMoreRecyclerView.setHasMore(false);
            return;
        }
        if (page == 1) {
            final int before = commentAdapter.getDataCount();
            detailEntity.setComments(comments);
            updateComments();
            loadMoreRecyclerView.scrollToPosition(before + headerAdapter.getHeaderCount());
        } else {
            commentAdapter.addItems(comments);
        }
        page++;
        loadMoreRecyclerView.setHasMore(true);
    }

    /**
     * Applies the server's follow result to the header and posts an RxBus Event with the result
     * and the author id for other screens. This activity's own filter also matches the author id.
     */
    @Override
    public void onFollowChanged(int result, String followUserId) {
        if (detailEntity != null) {
            if (detailEntity.getUserInfo() != null) {
                RxBus.getInstance().post(new Event<>(result, 0, detailEntity.getUserInfo().getUser_id()));
            }
            if (result == 1) {
                detailEntity.setIs_follow(true);
                headViewHolder.setFollowed(detailEntity.is_follow());
            } else if (result == -1) {
                detailEntity.setIs_follow(false);
                headViewHolder.setFollowed(detailEntity.is_follow());
            }
        }
    }

    @Override
    public void onDeleteSuccess() {
        ToastUtils.show("删除成功");
        // Removes the first PublishQueue item with this show id, then broadcasts
        // "community.delete" for the id before closing.
        if (PublishQueue.items != null && PublishQueue.items.size() > 0) {
            for (int i = 0; i < PublishQueue.items.size(); i++) {
                if (showId.equals(PublishQueue.items.get(i).getShow_id())) {
                    PublishQueue.items.remove(i);
                    break;
                }
            }
        }
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent().setAction("com.selvovel.dbm.community.delete").putExtra("owner_show_id", showId));
        finish();
    }

    @Override
    public void onDetailError(int code, String error) {
        // Code 2005 leaves the screen. Any other error hides the loading overlay and the input,
        // and leaves the screen without content.
        ToastUtils.show(error);
        if (code == 2005) {
            onBackPressed();
        } else {
            hideLoadingViews();
        }
    }

    @Override
    public void onDeleteCommentSuccess(String error) {
        // A negative index means no long-press was recorded, so only the toast is shown.
        if (deleteCommentPosition >= 0) {
            detailEntity.setComment_nums(detailEntity.getComment_nums() - 1);
            // deleteCommentPosition is an adapter position, so the index into getComments() skips
            // headerCount and then the single "全部评论" title row. Example: adapter head count 1 and
            // two popular comments give headerCount 1 + 3 = 4, so position 5 removes index 0.
            // Positions before headerCount are in the popular section, after its title row.
            if (deleteCommentPosition < headerCount) {
                // For example, with getPopularCount() 1, position 3 removes popular index 1.
                detailEntity.getPopular_comments().remove(deleteCommentPosition - commentAdapter.getPopularCount() - 1);
            } else {
                detailEntity.getComments().remove(deleteCommentPosition - headerCount - 1);
            }
            // Rebuilding the rows also recomputes headerCount. Resetting the index means a
            // repeated callback changes nothing.
            updateComments();
            deleteCommentPosition = -1;
        }
        ToastUtils.show("该评论删除成功");
    }

    @Override
    public void onReportResult(ReportCommentEntity response) {
        // Shows the server's report message only when one is present.
        if (!TextUtils.isEmpty(response.msg)) {
            ToastUtils.show(response.msg);
        }
    }

    @Override
    public void onRequestError(int i, String error) {
        // A 404 shows the retry view. Other errors show a toast and set hasMore again so load-more
        // can retry; requestPending is cleared only for "操作失败".
        if (i == 404) {
            showNoNetView();
        } else {
            ToastUtils.show(error);
            if ("操作失败".equals(error)) {
                requestPending = false;
            }

            if (null != loadMoreRecyclerView) {
                loadMoreRecyclerView.setHasMore(true);
            }

        }
    }

    @Override
    protected void onDestroy() {
        // Removes pending merge retries and draft cleanups, unregisters the receiver on the
        // context it was registered with, releases video players, detaches the presenter and ends
        // the RxBus subscription.
        handler.removeCallbacksAndMessages(null);
        LocalBroadcastManager.getInstance(Dimens.getContext()).unregisterReceiver(loginReceiver);
        VideoPlayerManager.releaseAll();
        if (presenter != null)
            presenter.detach();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Handles likes on the post (index -1, targetId "0") and on comments (index is the adapter
     * position, targetId is the comment id). It updates the local model and then calls
     * presenter.like. Flag 1 means like and flag 2 means unlike. Nothing is done while
     * requestPending is set.
     */
    private void updateLike(int index, String targetId, int flag) {
        if (requestPending) {
            return;
        }
        if ("0".equals(targetId)) {
            likeType = 1;
            if (detailEntity.getLiked_people() == null) {
                detailEntity.setLiked_people(new ArrayList<UserInfoEntity>());
            }
            CityManager cityManager = CityManager.getInstance();
            int delIndex = -1;
            UserInfoEntity info;
            // Finds the current user in the liked-people list by user id. The index is used only
            // for an unlike.
            for (int i = 0; i < detailEntity.getLiked_people().size(); i++) {
                info = detailEntity.getLiked_people().get(i);
                if (TextUtils.equals(cityManager.getUserId(), info.getUser_id())) {
                    delIndex = i;
                    break;
                }
            }
            if (flag == 2) {
                if (delIndex >= 0) {
                    detailEntity.getLiked_people().remove(delIndex);
                    commentAdapter.setLikedPeople(detailEntity.getLiked_people());
                }
            } else if (flag == 1) {
                // A like puts a new entry built from the current user's profile at the front of
                // the list.
                info = new UserInfoEntity();
                info.setAvatar(cityManager.getAvatar());
                info.setVip(cityManager.getVip());
                info.setUser_id(cityManager.getUserId());
                info.setNickname(cityManager.getNickname());
                detailEntity.getLiked_people().add(0, info);
                commentAdapter.setLikedPeople(detailEntity.getLiked_people());
            }
            broadcastUpdate();
        } else {
            likeType = 2;
            updatePopularLike(index, targetId, flag);
        }

        final Map<String, String> params = new HashMap<>();
        params.put("type", "" + likeType);
        String masterId = likeType == 2 ? targetId : showId;
        // The request sends status 0 for an unlike and 1 for a like. For example, unliking comment
        // c9 sends type 2, master_id c9 and status 0.
        flag = flag == 2 ? 0 : flag;
        params.put("master_id", masterId);
        params.put("status", "" + flag);
        presenter.like(params);
    }

    /**
     * Chooses the list by removing the wrapper headers from the position and comparing with
     * headerCount. For example, with one header and headerCount 4, position 3 gives 2 and picks
     * the popular list. The first comment with a matching id has its liked flag and count changed
     * by one.
     */
    private void updatePopularLike(int commentIndex, String targetId, int flag) {
        List<CommentEntity> commentList;
        if (commentIndex - headerAdapter.getHeaderCount() < headerCount) {
            commentList = detailEntity.getPopular_comments();
        } else {
            commentList = detailEntity.getComments();
        }
        // A missing list or a blank target leaves every comment unchanged.
        if (commentList == null || TextUtils.isEmpty(targetId)) {
            return;
        }
        for (CommentEntity commentEntity : commentList) {
            if (commentEntity.getComment_id().equals(targetId)) {
                if (flag == 1) {
                    commentEntity.setHas_liked(true);
                    commentEntity.setLike_count(commentEntity.getLike_count() + 1);
                } else if (flag == 2) {
                    commentEntity.setHas_liked(false);
                    commentEntity.setLike_count(commentEntity.getLike_count() - 1);
                }
                break;
            }
        }
    }

    /**
     * Back closes one layer at a time: the share menu, then the emoji popup, then full-screen
     * video, and only then the activity.
     */
    public void onBackPressed() {
        if (sharePopup != null && sharePopup.isShowing()) {
            sharePopup.dismiss();
        } else if (emojiPopup != null && emojiPopup.isShowing()) {
            emojiPopup.dismiss();
        } else if (VideoPlayerManager.isFullScreen()) {
            VideoPlayerManager.exitFullScreen();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch passes through KeyboardUtils.hideKeyboardOnTouch with the comment input
        // before normal dispatch.
        KeyboardUtils.hideKeyboardOnTouch(getActivity(), event, commentLayout);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Receives the adapter's row actions and routes them into this activity's like, reply and
     * reload logic.
     */
    private class CommunityActionListener implements CommentActionCallback {
        @Override
        public void onLikeAction(int commentIndex, String targetId, int action) {
            updateLike(commentIndex, targetId, action);
        }

        @Override
        public void onReply(String commentId, String nickName) {
            replyToCommentId = commentId;
            // The cleared text is replaced when the keyboard opens if a draft exists for the new
            // target.
            commentLayout.setCommentText("");
            commentLayout.setCommentHintText("@" + nickName);
            commentLayout.showKeyboard();
        }

        /**
         * Goes back to page 1 without commentId, so the reloaded first page replaces the list in
         * onCommentListLoaded.
         */
        @Override
        public void onRefreshComments() {
            commentId = "";
            page = 1;
            loadMoreComments();
        }
    }

    /**
     * These lifecycle overrides report to the tracing engine and application-state monitor before
     * or after calling the superclass method.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
