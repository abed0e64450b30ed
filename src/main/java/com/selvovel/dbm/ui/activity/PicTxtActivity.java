/*
 * Shows the detail screen for a post whose id arrives in the "owner_show_id" extra. The screen has
 * a pull-to-zoom header image, a comment list, like, follow, share and delete actions, and a
 * comment input bar. afterInjectView builds the list with a PicTxtHeadView header and calls
 * requestDetail, which sends a main detail request and a secondary details request. onPicTxtLoaded
 * stores picTxtEntity and renders the header. onDetailsLoaded merges comments, likers and counters
 * into that same entity, and it retries through ActivityHandler when it arrives before the main
 * entity. When the caller hands over an image, an entry animation runs first, and rendering waits
 * until currentAnimator is cleared. Likes, follows and comments change picTxtEntity at once, are
 * then sent through the presenter, and are kept in step with other screens through RxBus events
 * and broadcasts.
 */
package com.selvovel.dbm.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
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
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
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
import com.selvovel.cblplayer.VideoPlayerManager;
import com.selvovel.cblplayer.view.BaseVideoPlayer;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.contract.PicTxtContract;
import com.selvovel.dbm.account.LoginManager;
import com.selvovel.dbm.publish.PublishQueue;
import com.selvovel.dbm.callback.CommentActionCallback;
import com.selvovel.dbm.presenter.impl.PicTxtPresenter;
import com.selvovel.dbm.http.RxBus;
import com.selvovel.dbm.http.retrofit.utils.SchedulerCompat;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.main.AppContextApplication;
import com.selvovel.dbm.model.Event;
import com.selvovel.dbm.model.entity.BaseEntity;
import com.selvovel.dbm.model.entity.ImageEntity;
import com.selvovel.dbm.model.entity.response.CommentEntity;
import com.selvovel.dbm.model.entity.response.ReportCommentEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.CommentListEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.ContentEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.OtherDetailsInfoEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.OwnerShowInfoEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.PicTxtEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.RelatedRecommendEntity;
import com.selvovel.dbm.model.entity.response.user.UserInfoEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.Pic;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;
import com.selvovel.dbm.ui.wrapper.HeaderWrapperAdapter;
import com.selvovel.dbm.ui.adapter.CommentAdapter;
import com.selvovel.dbm.ui.view.CommentLayout;
import com.selvovel.dbm.ui.view.PullZoomRecyclerView;
import com.selvovel.dbm.ui.view.SoftKeyboardSizeWatchLayout;
import com.selvovel.dbm.ui.view.popup.ActionPopupWindow;
import com.selvovel.dbm.ui.view.popup.ShareFullSrceenPopupwindow;
import com.selvovel.dbm.ui.view.popup.SharePopupWindow;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;
import com.selvovel.dbm.ui.view.recyclerview.WrapContentLinearLayoutManager;
import com.selvovel.dbm.ui.viewholder.PicTxtHeadView;
import com.selvovel.dbm.utils.ClickUtils;
import com.selvovel.dbm.utils.ColorUtils;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.dbm.utils.KeyboardUtils;
import com.selvovel.dbm.utils.NetworkUtils;
import com.selvovel.dbm.utils.NumberUtils;
import com.selvovel.dbm.utils.ToastUtils;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;

/**
 * Implements PicTxtContract.View2, so the presenter created in afterInjectView reports back
 * through the on... callbacks below. The annotation and TraceFieldInterface go with the tracing
 * calls in the lifecycle overrides at the end of the class.
 */
@NBSInstrumented
public class PicTxtActivity extends BaseActivity implements PicTxtContract.View2,TraceFieldInterface {

    private static final Interpolator decelerateInterpolator = new DecelerateInterpolator(0.2f);
    private CommentAdapter commentAdapter;
    private PicTxtContract.Presenter presenter;
    private PicTxtEntity picTxtEntity;
    private String ownerShowId;
    private String ownerCommentId;
    /**
     * Receives messages 1, 2 and 3, posted by onPicTxtLoaded, applyDetails and onCommentPosted,
     * and runs the delayed work for each. It holds the activity only through a weak reference, so
     * a queued retry does not keep a closed screen alive.
     */
    private PicTxtActivity.ActivityHandler handler;
    /**
     * Starting Y translation of the entry animation, read from the "top" extra, so the picture
     * starts where it sat on the previous screen.
     */
    private int imageTop;
    /**
     * Screen width scaled by the handed-over image's own aspect. For example, a 1080 px screen and
     * an 800x600 image give 1080*600/800 = 810.
     */
    private int imageHeight;
    /**
     * Screen width scaled by the image's rate aspect. It sets the height of both the header layout
     * and img_temp so the two line up when the header takes over.
     */
    private int headerHeight;
    /**
     * Set when a like request is sent and cleared by onLikeResult, or by onActionFailed for one
     * specific message. While it is true, the like button and applyLikeAction refuse new requests.
     */
    boolean likeInProgress = false;
    boolean pending = false;
    private boolean firstLoad = true;
    private LinearLayoutManager layoutManager;
    private HeaderWrapperAdapter headerAdapter = null;
    /**
     * Overwritten by the "type" extra. "9" selects the video detail request and video pause/resume
     * in onResume and onPause, and "7" disables the header image preview.
     */
    private String showType = "4";
    private OtherDetailsInfoEntity detailsInfo;
    LoadMoreRecyclerView recyclerView;
    /**
     * Next comment page for loadMoreComments. It starts at 1, grows only after a non-empty page
     * arrives in onCommentsLoaded, and returns to 1 in onRefreshComments.
     */
    private int page = 1;
    /**
     * Non-null only while the entry AnimatorSet runs. Message 1 and fadeInContent both check it to
     * hold back rendering and header attachment until the animation ends.
     */
    private Animator currentAnimator;
    /**
     * Unsent comment text keyed by the reply target id, with "0" for a top-level comment. It is
     * saved when the keyboard closes, restored when it opens, and removed by message 3 after a
     * successful post.
     */
    private Map<String, String> commentDrafts = new HashMap<>();
    /**
     * Comment id that the next posted comment replies to, with "0" meaning the post itself.
     * onCommentClicked and onReply set it, message 3 empties it after posting, and onClick turns
     * an empty value back into "0" before sending.
     */
    private String replyCommentId = "0";
    private int animDuration = 500;
    private float zoomOffset;
    private SharePopupWindow sharePopup;
    private ShareFullSrceenPopupwindow fullScreenSharePopup;

    @BindView(R.id.mi)
    ImageView img_temp;
    @BindView(R.id.a1u)
    View layer;
    @BindView(R.id.e3)
    ImageView img_back;
    @BindView(R.id.e4)
    TextView tv_title;
    @BindView(R.id.gr)
    SoftKeyboardSizeWatchLayout ll_root;
    @BindView(R.id.gt)
    CommentLayout llinputmethod;
    @BindView(R.id.r_)
    FrameLayout loading;
    @BindView(R.id.e5)
    ImageView img_share;
    @BindView(R.id.a1j)
    LinearLayout layout;
    @BindView(R.id.e2)
    RelativeLayout rl_top_bar;
    @BindView(R.id.r)
    PullZoomRecyclerView pullZoomRecyclerView;
    /**
     * True once setupSharedImage accepts a handed-over image with a rate. It makes onPicTxtLoaded
     * defer rendering through message 1 instead of rendering at once.
     */
    private boolean hasImage = false;
    private Pic image;

    private PicTxtHeadView headView;
    List<RelatedRecommendEntity> relatedList;
    /**
     * Adapter item index where the popular section ends. refreshComments computes it from the
     * popular title row and popular items plus the adapter's getPopularCount(). onCommentDeleted
     * and updatePopularLike use it to decide which list a position belongs to.
     */
    private int headerCount;
    private int likeType = 0;//0 点赞作品，1 点赞评论
    private VehicleUserShowEntity.Rec_info recInfo;
    /**
     * Item index, without the header rows, to scroll to when the keyboard opens for a reply. -1
     * means no scroll, and scrollToComment resets it to -1 after use.
     */
    private int replyPosition = -1;
    /**
     * Item index of the comment last long-pressed and sent to operateComment. onCommentDeleted
     * reads it to remove the right entry, then sets it back to -1.
     */
    private int deletePosition = -1;
    /**
     * Mirrors the soft keyboard state reported by ll_root. While it is true, showShareMenu delays
     * its popup by 200 ms, and message 3 keeps polling instead of clearing the draft.
     */
    private boolean commentEditing = false;

    /**
     * Menu shown only on the viewer's own post, offering share and delete. It is created lazily on
     * first use and then reused.
     */
    private ActionPopupWindow actionPopup;
    private String cacheKey;




    @Override
    public int getLayoutId() {
        return R.layout.bi;
    }

    @Override
    public void afterInjectView(View savedInstanceState) {


        // The loading overlay stays visible until showContent hides it after rendering, or
        // showRetry replaces it after a 404.
        showLoading();
        ownerShowId = getIntent().getStringExtra("owner_show_id");
        showType = getIntent().getStringExtra("type");
        cacheKey = "newlong" + showType;
        ownerCommentId = getIntent().getStringExtra("owner_comment_id");
        recInfo = (VehicleUserShowEntity.Rec_info) getIntent().getSerializableExtra("rec_info");
        // The inner list of the pull-zoom container. It must be fetched here, because
        // initRecyclerView, the scroll listeners and the callbacks all use it.
        recyclerView= (LoadMoreRecyclerView) pullZoomRecyclerView.getRecyclerView();
        // The handler and presenter are created before any request, so that callbacks and delayed
        // messages always find them.
        handler = new PicTxtActivity.ActivityHandler(this);
        presenter = new PicTxtPresenter(this);
        // The input bar is limited to 200 characters and starts in the collapsed, non-editing
        // state.
        llinputmethod.setMaxLength(200).initView().setEditing(false).setStyle(0);

        // Three exits: a missing id shows a toast and closes the screen; an id with the
        // local-publish prefix closes the screen; any other id gets the full setup.
        if (TextUtils.isEmpty(ownerShowId)) {
            ToastUtils.show("该文章已经被删除");
            finish();
        } else if (ownerShowId.startsWith("↘H_D↙")) {
            // 本地发布中的内容
            int index = PublishQueue.getInstance().indexOf(ownerShowId);
            // A toast appears when the id is not in PublishQueue or its progress is not -1. The
            // screen closes in either case, and it closes silently when the queued item's progress
            // is -1.
            if (index == -1 || PublishQueue.items.get(index).getProgress() != -1) {
                ToastUtils.show("信息发布中,请稍后查看");
            }
            finish();
        } else {
            // initRecyclerView must run before setupSharedImage and the callbacks, because it
            // creates headView and commentAdapter, which both of them use.
            initRecyclerView();
            requestDetail();
            setupSharedImage();
            subscribeEvents();
            // Registered here and unregistered in onDestroy. It lets a login made elsewhere
            // re-bind the header owner info.
            LocalBroadcastManager.getInstance(Dimens.getContext()).registerReceiver(loginReceiver, new IntentFilter("login_success"));

            String from = getIntent().getStringExtra("from");
            // Records the article-open statistic with the intent's tracking extras. An empty
            // "from" is sent as "other".
            StatisticsTracker.getInstance().track("statistic/articleId", "name", ownerShowId, "special_id", getIntent().getStringExtra("special_id"), "type",showType, "ddref", getIntent().getStringExtra("ddref"), "source", getIntent().getStringExtra("source"), "relevant_id", getIntent().getStringExtra("relevant_id"), "ddtext", getIntent().getStringExtra("ddtext"), "from", TextUtils.isEmpty(from) ? "other" : from);
            StatisticsTracker.getInstance().onPrepared(null);
        }
    }

    private Subscription busSubscription;

    /**
     * Listens on RxBus for Event objects whose id matches this post id or the author's user id,
     * and applies the follow and like changes they carry from other screens. For isFollow and
     * isZan, 1 sets the flag, -1 clears it, and any other value changes nothing. The like count
     * moves by one and is floored at 0, so "0" with isZan -1 stays "0". Errors go to an empty
     * handler.
     */
    private void subscribeEvents() {
        busSubscription = RxBus.getInstance().toObservable(Event.class)
                .filter(e -> ownerShowId.equals(e.id) || (picTxtEntity != null && picTxtEntity.getUserInfo() != null && picTxtEntity.getUserInfo().getUser_id().equals("" + e.id)))
                .compose(SchedulerCompat.applyIoSchedulers())
                .subscribe(e -> {
                    // Events that arrive before the main detail loads are dropped, because there
                    // is no entity to update yet.
                    if (picTxtEntity == null) {
                        return;
                    }
                    if (e.isFollow == 1) {
                        picTxtEntity.setIs_follow(true);
                        headView.setFollowState(picTxtEntity.is_follow());
                    } else if (e.isFollow == -1) {
                        picTxtEntity.setIs_follow(false);
                        headView.setFollowState(picTxtEntity.is_follow());
                    }
                    if (e.isZan == 1) {
                        picTxtEntity.setHas_liked(true);
                        int count = NumberUtils.parseInt(picTxtEntity.getZan_nums()) + 1;
                        if (count < 0) {
                            count = 0;
                        }
                        picTxtEntity.setZan_nums(count + "");
                        refreshLikeView();
                    } else if (e.isZan == -1) {
                        picTxtEntity.setHas_liked(false);
                        int count = NumberUtils.parseInt(picTxtEntity.getZan_nums()) - 1;
                        if (count < 0) {
                            count = 0;
                        }
                        picTxtEntity.setZan_nums(count + "");
                        refreshLikeView();
                    }
                }, error -> {
                });
    }

    /**
     * Prepares the shared-image entry transition from the Pic under "Activity:image". Nothing
     * happens when the extra or its rate is missing, and the screen then renders directly in
     * onPicTxtLoaded.
     */
    private void setupSharedImage() {
        image = (Pic) getIntent().getSerializableExtra("Activity:image");


        if (image != null && image.getRate() != null) {
            hasImage = true;

            // Without a rate the aspect falls back to 4:3, so headerHeight on a 1080 px screen
            // becomes 810.
            if (TextUtils.isEmpty(image.getRate().width) || TextUtils.isEmpty(image.getRate().height)) {//防止跳转中没有比例信息的容错
                image.getRate().width = "4";
                image.getRate().height = "3";
            }

            imageHeight = (int) (Dimens.screenWidth * (NumberUtils.parseFloat(image.getHeight()) / NumberUtils.parseFloat(image.getWidth())));
            headerHeight = (int) (Dimens.screenWidth * NumberUtils.parseFloat(image.getRate().height) / NumberUtils.parseFloat(image.getRate().width));
            float ratio = NumberUtils.parseFloat(image.getWidth()) / NumberUtils.parseFloat(image.getHeight());
            float rateC = NumberUtils.parseFloat(image.getRate().width) / NumberUtils.parseFloat(image.getRate().height);
            float actualRatio = ratio - rateC;

            // A rate height that parses to 0 would give a zero-height header, so the image's own
            // scaled height is used instead.
            if (headerHeight == 0) {
                headerHeight = imageHeight;
            }
            zoomOffset = actualRatio * Dimens.screenWidth;
            imageTop = getIntent().getIntExtra("top", 0);


            // The header layout and img_temp get the same height, so the temporary picture covers
            // exactly the area the header image will take after the swap.
            final ViewGroup.LayoutParams params = headView.getLayout().getLayoutParams();
            params.height = headerHeight;
            headView.getLayout().setLayoutParams(params);

            final ViewGroup.LayoutParams tempImageParams = img_temp.getLayoutParams();
            tempImageParams.height = headerHeight;
            img_temp.setLayoutParams(tempImageParams);
            ImageLoader.getInstance().loadImage(getActivity(), img_temp, image.getUrl());

            // The animation waits for the first pre-draw of the root, when layout is done, and the
            // listener removes itself so the animation starts once.
            ll_root.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            animateImageIn(0);
                            ll_root.getViewTreeObserver().removeOnPreDrawListener(this);
                            return true;
                        }
                    });
        }
    }

    /**
     * After a local "login_success" broadcast, re-binds the header with the current entity so
     * owner info reflects the logged-in state.
     */
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            headView.bindOwnerInfo(picTxtEntity);
        }
    };

    /**
     * Slides img_temp from imageTop to endTranslationY while shrinking it from 1+actualRatio back
     * to 1, over animDuration (500 ms) with deceleration. actualRatio is the image aspect minus
     * the rate aspect. A 4:3 image with a 4:3 rate gives 0, so there is no scaling. A 16:9 image
     * with a 4:3 rate gives about 0.44, so it starts at 1.44x. An image narrower than its rate
     * starts below 1x.
     */
    private void animateImageIn(int endTranslationY) {

        ObjectAnimator transform = ObjectAnimator.ofFloat(img_temp,
                View.TRANSLATION_Y, new float[]{imageTop, endTranslationY});
        float ratio = NumberUtils.parseFloat(image.getWidth()) / NumberUtils.parseFloat(image.getHeight());
        float rateC = NumberUtils.parseFloat(image.getRate().width) / NumberUtils.parseFloat(image.getRate().height);
        float actualRatio = ratio - rateC;
        ObjectAnimator xReleases = ObjectAnimator.ofFloat(img_temp, View.SCALE_X, new float[]{
                1.0f + actualRatio, 1.0f});
        ObjectAnimator yReleases = ObjectAnimator.ofFloat(img_temp, View.SCALE_Y, new float[]{
                1.0f + actualRatio, 1.0f});

        AnimatorSet set = new AnimatorSet();
        set.play(transform).with(xReleases).with(yReleases);
        set.setDuration(animDuration);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {

            // Hides the list and input bar during the flight and records the animator, so message
            // 1 keeps waiting.
            @Override
            public void onAnimationStart(Animator animation) {
                currentAnimator = animation;
                pullZoomRecyclerView.setAlpha(0);
                llinputmethod.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Clearing currentAnimator here is what lets message 1 and fadeInContent proceed.
                llinputmethod.setVisibility(View.VISIBLE);
                currentAnimator = null;
                OwnerShowInfoEntity showInfo = new OwnerShowInfoEntity();
                // The header receives an image built from the handed-over URL, at screen width and
                // imageHeight, so it shows the same picture img_temp carried.
                ImageEntity headerImage = new ImageEntity();
                headerImage.setPic_url(image.getUrl());
                headerImage.setHeight(imageHeight);
                headerImage.setRate(image.getRate());
                headerImage.setWidth(Dimens.screenWidth);

                List<ImageEntity> pics = new ArrayList<>();
                pics.add(headerImage);
                showInfo.setPics(pics);
                headView.showImage(headerImage);

                fadeInContent();

            }
        });
        set.start();
    }

    /**
     * Fades the list in over 100 ms. When the fade ends and no entry animation is running, it
     * attaches the header's image and layout to the pull-zoom container, which enables the
     * zoom-on-pull effect. It runs from the animation end and again from message 1.
     */
    private void fadeInContent() {
        pullZoomRecyclerView.animate().alpha(1)
                .setDuration(100).setListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (currentAnimator == null) {
                    llinputmethod.setAlpha(1);
                    pullZoomRecyclerView.setZoomView(headView.getImgContent());
                    pullZoomRecyclerView.setHeaderContainer(headView.getLayout());
                    pullZoomRecyclerView.setBackgroundColor(ColorUtils.getColor(getActivity(), R.color.px));//设置添加回头部view后整体的背景色
                }
            }
        }).start();
    }

    /**
     * The retry layout is hidden in case this response follows a retry. With a handed-over image,
     * rendering waits through message 1 until the entry animation is done.
     */
    @Override
    public void onPicTxtLoaded(PicTxtEntity picTxtEntity) {
        setContentLoaded(true);
        layout.setVisibility(View.GONE);
        this.picTxtEntity = picTxtEntity;
        if (hasImage) {
            handler.sendEmptyMessage(1);
        } else {
            renderDetail();
        }
    }

    /**
     * Passing true to notifyMoreFinish ends any load-more state and allows further loads. The
     * merge itself happens in applyDetails.
     */
    @Override
    public void onDetailsLoaded(OtherDetailsInfoEntity entity) {
        detailsInfo = entity;
        recyclerView.notifyMoreFinish(true);
        applyDetails(detailsInfo);
    }

    /**
     * Merges the secondary details response into picTxtEntity. When the main entity has not
     * arrived yet, it schedules message 2, which calls back here every 50 ms with the latest
     * detailsInfo. removeMessages(2) drops leftover retries once a merge succeeds. A null
     * liked_people is replaced with an empty list so applyLikeAction can add or remove the current
     * user later.
     */
    private void applyDetails(OtherDetailsInfoEntity entity) {
        if (picTxtEntity != null) {
            handler.removeMessages(2);
            picTxtEntity.setComments(entity.getComments());
            picTxtEntity.setPopular_comments(entity.getPopular_comments());
            picTxtEntity.setCards_title(entity.getCards_title());
            picTxtEntity.setLiked_people(entity.getLiked_people() == null ? new ArrayList<>() : entity.getLiked_people());
            picTxtEntity.setHas_liked(entity.isHas_liked());
            picTxtEntity.setCan_delete(entity.isCan_delete());
            picTxtEntity.setComment_nums(entity.getComment_nums());
            picTxtEntity.setZan_nums(entity.getZan_nums());

            picTxtEntity.setCards(entity.getCards());
            picTxtEntity.setShow_tags(entity.getShow_tags());
            picTxtEntity.setView_times(entity.getView_times());
            picTxtEntity.setCards_tag(entity.getCards_tag());
            picTxtEntity.setCards_pic_url(entity.getCards_pic_url());
            picTxtEntity.setDisclaimer(entity.getDisclaimer());
            refreshLikeView();
            commentAdapter.setLikedPeople(picTxtEntity.getLiked_people());
            refreshComments();
        } else {
            handler.sendEmptyMessageDelayed(2, 50);
        }
    }

    private void hideContent() {
        loading.setVisibility(View.GONE);
        llinputmethod.setVisibility(View.GONE);
    }

    /**
     * Used by onLoadError for a 404 before any entity has loaded. Tapping the layout shows the
     * loading overlay and reissues both detail requests.
     */
    private void showRetry() {
        hideContent();
        layout.setVisibility(View.VISIBLE);
        ((TextView) layout.findViewById(R.id.qt)).setText("点击重新加载");
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                showLoading();
                requestDetail();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    private void showContent() {
        loading.setVisibility(View.GONE);
        llinputmethod.setVisibility(View.VISIBLE);
    }

    private void showLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the header from picTxtEntity and needs a non-null entity with at least one picture.
     * With a handed-over image, the first picture's URL is replaced by that image's URL. If
     * img_temp is visible with a drawable, that drawable is copied into the header. It then binds
     * owner info, likers and the image list, picks the share icon by ownership, reports the view
     * and hides the loading overlay.
     */
    private void renderDetail() {
        if (image != null && !getActivity().isFinishing()) {
            picTxtEntity.getPics().get(0).setPic_url(image.getUrl());
            if (image.getUrl() != null && !image.getUrl().equals(picTxtEntity.getPics().get(0))) {
                headView.showImage(picTxtEntity.getPics().get(0));
            }
        } else {
            headView.showImage(picTxtEntity.getPics().get(0));
        }
        firstLoad = false;
        if (img_temp.getVisibility() == View.VISIBLE && img_temp.getDrawable() != null) {
            headView.setDrawable(img_temp.getDrawable());
        }
        headView.bindOwnerInfo(picTxtEntity);
        commentAdapter.setLikedPeople(this.picTxtEntity.getLiked_people());
        commentAdapter.setImages(collectImages());
        if (img_share.getVisibility() != View.VISIBLE) {
            img_share.setVisibility(View.VISIBLE);
        }
        // The own-post icon goes with showShareMenu opening the share-and-delete menu, while other
        // posts go straight to the share popup.
        if (isOwnPost()) {
            img_share.setImageResource(R.drawable.af9);
        } else {
            img_share.setImageResource(R.drawable.ac3);
        }
        reportItemView();
        showContent();
    }

    private boolean isOwnPost() {
        return picTxtEntity != null && picTxtEntity.getUserInfo() != null && LoginManager.isCurrentUser(picTxtEntity.getUserInfo().getUser_id());
    }

    /**
     * Rebuilds the comment rows from picTxtEntity. With no comments, one placeholder row of
     * view_type -1024 is shown and auto load-more is turned off. Otherwise the rows are an
     * optional popular title (view_type 0) with its popular comments, then an all-comments title
     * carrying the count, then the comments. For example, 2 popular and 5 comments give 9 rows,
     * and headerCount = 3 + getPopularCount().
     */
    private void refreshComments() {
        List<CommentEntity> data = new ArrayList<>();
        final CommentEntity headEntity = new CommentEntity();
        if (picTxtEntity.getComments() == null || picTxtEntity.getComments().size() == 0) {
            recyclerView.setAutoLoadMoreEnable(false);
            // 无评论占位
            CommentEntity header = new CommentEntity();
            header.view_type = -1024;
            commentAdapter.clear();
            commentAdapter.addComment(header);
            headerCount = commentAdapter.getPopularCount();
        } else {
            recyclerView.setAutoLoadMoreEnable(true);
            if (picTxtEntity.getPopular_comments() != null && picTxtEntity.getPopular_comments().size() > 0) {
                headEntity.view_type = 0;
                headEntity.title = "热门评论";
                data.add(headEntity);
                data.addAll(picTxtEntity.getPopular_comments());
            }
            headerCount = data.size() + commentAdapter.getPopularCount();
            if (picTxtEntity.getComments() != null && picTxtEntity.getComments().size() > 0) {
                CommentEntity head = new CommentEntity();
                head.view_type = 0;
                head.title = "全部评论";
                head.comment_num = picTxtEntity.getComment_nums();
                data.add(head);
                data.addAll(picTxtEntity.getComments());
            }
            commentAdapter.setItems(data);
        }
    }

    /**
     * Wraps commentAdapter in HeaderWrapperAdapter with PicTxtHeadView as its header row, then
     * wires the header, keyboard, click, long-press, scroll and load-more listeners. The adapter
     * is given the show id and the numeric type for its own requests.
     */
    private void initRecyclerView() {

        List<CommentEntity> commentListEntity = new ArrayList<>();
        commentAdapter = new CommentAdapter(PicTxtActivity.this, commentListEntity);
        commentAdapter.setShowId(ownerShowId);
        commentAdapter.setType(NumberUtils.parseInt(showType));
        layoutManager = new WrapContentLinearLayoutManager(PicTxtActivity.this);
        pullZoomRecyclerView.setLayoutManager(layoutManager);
        headerAdapter = new HeaderWrapperAdapter(commentAdapter);
        View root = getLayoutInflater().inflate(R.layout.nm, recyclerView, false);
        headView = new PicTxtHeadView(PicTxtActivity.this, root);
        headView.setOnHeadClickListener(new PicTxtHeadView.ClickCallback() {
            @Override
            public void onFollowClick() {
                PicTxtActivity.this.toggleFollow();
            }

            @Override
            public void onShareClick(View view) {
                showShareMenu(view);
            }

            // Image preview is skipped for type "7" and before the entity loads, since
            // collectImages needs the entity's contents.
            @Override
            public void onImageClick() {
                if (!"7".equals(showType) && picTxtEntity != null) {
                    Intent intent = new Intent(PicTxtActivity.this, ImgPreviewActivity.class);
                    intent.putExtra("data", (Serializable) collectImages());
                    intent.putExtra("position", 0);
                    intent.putExtra("show", true);
                    startActivity(intent);
                }
            }
        });
        headerAdapter.addHeaderView(headView);
        pullZoomRecyclerView.setAdapter(headerAdapter);

        // When the keyboard opens, the draft for the current reply target is restored, the bar
        // switches to editing, the list scrolls to the reply row and a dim layer is shown. When it
        // closes, non-blank text is saved as that target's draft and the scroll position saved at
        // the last idle scroll is restored.
        ll_root.addOnResizeListener(new SoftKeyboardSizeWatchLayout.KeyboardListener() {
            @Override
            public void onSoftPop(int keyboardHeight) {
                String draft = commentDrafts.get(replyCommentId);
                llinputmethod.setEditing(true).setCommentText(draft);
                commentEditing = true;
                scrollToComment(replyPosition);
                layer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSoftClose() {
                layer.setVisibility(View.GONE);
                String draft = llinputmethod.getCommentText();
                if (!TextUtils.isEmpty(draft.trim()) && !TextUtils.isEmpty(replyCommentId)) {
                    commentDrafts.put(replyCommentId, draft);
                }
                llinputmethod.setEditing(false);
                commentEditing = false;
                if (savedPosition != -1) {
                    layoutManager.scrollToPositionWithOffset(savedPosition, savedTop);
                    savedPosition = -1;
                }
            }
        });

        commentAdapter.setCommentActionCallback(new CommentActionListener());
        commentAdapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position,this);
                // Adapter positions include the wrapper's header rows, so they are subtracted to
                // get the comment item index.
                int index = position - headerAdapter.getHeaderCount();//排除头部
                CommentEntity commentEntity = commentAdapter.getItem(index);
                PicTxtActivity.this.onCommentClicked(index, commentEntity);
                NBSEventTraceEngine.onItemClickExit();
            }
        });

        commentAdapter.setItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // When the user is not logged in, a long press only records a login-prompt
                // statistic. Returning true consumes the press so no click follows.
                if (!LoginManager.isLogin()) {
                    StatisticsTracker.getInstance().track("statistic/login_express", "entrance", "comment");
                    return true;
                }
                int index = position - headerAdapter.getHeaderCount();
                CommentEntity commentEntity = commentAdapter.getItem(index);
                // The placeholder row is excluded. deletePosition is remembered so
                // onCommentDeleted can remove this entry if the operation ends in a deletion.
                if (LoginManager.isLogin() && commentEntity != null && -1024 != commentEntity.view_type) {
                    deletePosition = index;
                    presenter.operateComment(commentEntity.getUser_id(), AppContextApplication.currentUserInfo.getUser_id(), commentEntity.getComment_id(), commentEntity.getContent(), "" + index);
                }
                return true;
            }
        });
        // Zero durations make rows rebuilt by refreshComments appear and move without animation.
        recyclerView.getItemAnimator().setAddDuration(0L);
        recyclerView.getItemAnimator().setChangeDuration(0L);
        recyclerView.getItemAnimator().setRemoveDuration(0L);
        recyclerView.getItemAnimator().setMoveDuration(0L);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {

                // 移出屏幕时释放视频播放器
                if (view instanceof ViewGroup) {
                    // A video player is looked up by id 10000 in each row that leaves the window
                    // and released, so off-screen rows do not keep playback resources.
                    BaseVideoPlayer player = (BaseVideoPlayer) view.findViewById(10000);
                    if (player != null) {
                        player.release();
                    }
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Remembers the first visible row and its top offset whenever scrolling stops, so
                // the keyboard-close handler can return there.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    saveScrollPosition();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // lastVisiblePosition only grows. It records the deepest row reached, which onStop
                // reports as "end".
                int visible = layoutManager.findLastVisibleItemPosition();
                if (lastVisiblePosition < visible) {
                    lastVisiblePosition = visible;
                }
                // Row 0 is the header. While its aiu view is on screen the bar title is blank, and
                // once it scrolls away the post title shows.
                View headerChild = layoutManager.findViewByPosition(0);
                if (headerChild != null) {
                    View title = headerChild.findViewById(R.id.aiu);
                    Rect rect = new Rect();
                    if (title != null && title.getGlobalVisibleRect(rect)) {
                        tv_title.setText(" ");
                        return;
                    }
                }
                tv_title.setText(picTxtEntity != null ? picTxtEntity.getTitle() : "");
            }
        });

        recyclerView.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // Paging starts only after the details response arrives, which supplies the first
                // set of comments.
                if (detailsInfo != null) {
                    loadMoreComments();
                }
            }
        });
    }

    private int lastVisiblePosition;

    /**
     * Requests page `page` of 20 comments for this post, anchored at ownerCommentId, with an empty
     * string when that is null. onCommentsLoaded receives the result.
     */
    private void loadMoreComments() {

        Map<String, String> params = new HashMap<>();
        params.put("type", showType);
        params.put("master_id", ownerShowId);
        params.put("comment_id", ownerCommentId == null ? "" : ownerCommentId);
        params.put("page_size", "20");
        params.put("page", "" + page);
        presenter.loadComments(params);
    }

    /**
     * After the user confirms and the network check passes, the follow state is cleared and shown
     * at once, then follow(-1) is sent. onFollowResult confirms it.
     */
    private void confirmUnfollow() {
        new AlertDialog.Builder(PicTxtActivity.this).setMessage("确定不再关注吗？").setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!NetworkUtils.isConnected(PicTxtActivity.this)) {
                    ToastUtils.showAtGravity("网络连接断开了", Gravity.CENTER);
                    return;
                }
                picTxtEntity.setIs_follow(false);
                headView.setFollowState(picTxtEntity.is_follow());
                presenter.follow(-1, picTxtEntity.getUserInfo().getUser_id());
            }
        }).create().show();
    }

    /**
     * Type "9" uses the video detail request and every other type uses the picture-text one. The
     * secondary details request goes out in both cases.
     */
    private void requestDetail() {
        if ("9".equals(showType)) {
            presenter.loadVideoDetail(ownerShowId, ownerCommentId);
        } else {
            presenter.loadPicTxtDetail(ownerShowId, ownerCommentId);
        }
        presenter.loadOtherDetails(ownerShowId, ownerCommentId);
    }

    private void onCommentClicked(int position, CommentEntity commentEntity) {
        if (!LoginManager.isLogin()) {
            StatisticsTracker.getInstance().track("statistic/login_express", "entrance", "comment");
            return;
        }

        if (commentEntity != null && commentEntity.view_type == -1024) {
            replyPosition = -1;
            llinputmethod.showInput();
        } else if (commentEntity != null && !TextUtils.isEmpty(commentEntity.getComment_id())) {
            String hintText = "我来说两句...";
            if (!LoginManager.isCurrentUser(commentEntity.getUser_id())) {
                hintText = "@" + commentEntity.getNickname() + " ";
                replyCommentId = commentEntity.getComment_id();
            }
            llinputmethod.setCommentHintText(hintText);
            replyPosition = position;
            llinputmethod.showInput();
        }
    }


    private int savedTop, savedPosition;

    private void saveScrollPosition() {
        View firstVisView = layoutManager.getChildAt(0);
        savedTop = firstVisView.getTop();
        savedPosition = layoutManager.getPosition(firstVisView);
    }

    /**
     * Waits 200 ms so the keyboard resize settles, then scrolls to the row, offset by the
     * wrapper's header count, and clears replyPosition.
     */
    private void scrollToComment(final int position) {
        if (position != -1) {
            llinputmethod.postDelayed(new Runnable() {
                @Override
                public void run() {
                    replyPosition = -1;
                    layoutManager.scrollToPosition(headerAdapter.getHeaderCount() + position);
                }
            }, 200);
        }
    }

    /**
     * e3 goes back, e5 opens the share menu, a1f toggles the post like, and a1i sends the comment.
     * Early returns call onClickEventExit themselves, because return skips the call at the end.
     */
    @OnClick({R.id.e3, R.id.e5, R.id.a1f, R.id.a1i})
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v,this);
        switch (v.getId()) {
            case R.id.e3:
                onBackPressed();
                break;
            case R.id.e5:
                if (picTxtEntity == null) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                showShareMenu(v);
                break;
            case R.id.a1f:
                if (picTxtEntity == null) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                if (!LoginManager.isLogin()) {
                    StatisticsTracker.getInstance().track("statistic/login_express", "entrance", "like");
                    break;
                }
                if (!NetworkUtils.isConnected(PicTxtActivity.this)) {
                    ToastUtils.showAtGravity("网络连接断开了", Gravity.CENTER);
                    break;
                }
                // A fast double click or a pending like request is refused with a toast, so only
                // one like request is sent at a time.
                if (ClickUtils.isFastDoubleClick() || likeInProgress) {
                    ToastUtils.show("点赞太快啦，休息一下吧");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // The like toggles on the entity before the request: the flag flips and the count
                // moves by one, floored at 0. Comment id "0" marks a post-level like; action 2
                // unlikes and action 1 likes.
                if (picTxtEntity.isHas_liked()) {
                    picTxtEntity.setHas_liked(false);
                    int count = NumberUtils.parseInt(picTxtEntity.getZan_nums()) - 1;
                    if (count < 0) {
                        count = 0;
                    }
                    picTxtEntity.setZan_nums(count + "");
                    applyLikeAction(-1, "0", 2);
                } else {
                    picTxtEntity.setHas_liked(true);
                    int count = NumberUtils.parseInt(picTxtEntity.getZan_nums()) + 1;
                    if (count < 0) {
                        count = 0;
                    }
                    picTxtEntity.setZan_nums(count + "");
                    applyLikeAction(-1, "0", 1);
                }
                refreshLikeView();
                break;
            case R.id.a1i:
                if (picTxtEntity == null) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                if (LoginManager.isLogin()) {
                    String content = llinputmethod.getCommentText();
                    // Blank text only closes the keyboard and sends nothing.
                    if (TextUtils.isEmpty(content.trim())) {
                        KeyboardUtils.hideKeyboard(llinputmethod);
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }
                    if (!NetworkUtils.isConnected(PicTxtActivity.this)) {
                        ToastUtils.showAtGravity("网络连接断开了", Gravity.CENTER);
                        break;
                    }
                    if (!TextUtils.isEmpty(content)) {
                        KeyboardUtils.hideKeyboard(llinputmethod);
                        // An empty target, left by message 3 after the previous post, becomes "0",
                        // a top-level comment.
                        if (TextUtils.isEmpty(replyCommentId)) {
                            replyCommentId = "0";
                        }
                        presenter.postComment(showType, ownerShowId, content.trim(), replyCommentId);
                    }
                } else {
                    StatisticsTracker.getInstance().track("statistic/login_express", "entrance", "comment");
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Hides the keyboard first. When the input was in editing mode, the popup waits 200 ms so it
     * is placed after the layout shrinks back. On the viewer's own post, the anchor is disabled
     * while the share-and-delete menu is open and re-enabled 200 ms after dismissal, which blocks
     * repeated taps. Other posts go straight to the share popup.
     */
    private void showShareMenu(final View anchor) {
        KeyboardUtils.hideKeyboard(llinputmethod);
        int delay = commentEditing ? 200 : 0;
        if (isOwnPost()) {
            anchor.setEnabled(false);
            if (actionPopup == null) {
                actionPopup = new ActionPopupWindow(this) {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        this.dismiss();
                        switch (v.getId()) {
                            case R.id.s7:
                                showSharePopup();
                                break;
                            case R.id.s8:
                                confirmDelete();
                                break;
                        }
                        NBSEventTraceEngine.onClickEventExit();
                    }
                };
            }
            // The popup is built once, but this listener is set on each call so it re-enables
            // the current anchor.
            actionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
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
            llinputmethod.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The isShowing check keeps a second delayed run from opening the menu again.
                    if (actionPopup != null && !actionPopup.isShowing()) {
                        actionPopup.showAsDropDown(anchor, 0, -30);
                    }
                }
            }, delay);
        } else {
            llinputmethod.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showSharePopup();
                }
            }, delay);
        }
    }

    /**
     * Stamps share_info with this post id, and enables the report option only for other users'
     * posts. During full-screen video a new full-screen share popup is built on each call;
     * otherwise sharePopup is created once and refreshed with the current share info.
     */
    private PopupWindow buildSharePopup() {
        picTxtEntity.getShare_info().id = ownerShowId;
        picTxtEntity.getShare_info().isShowReport = isOwnPost() ? false : true;
        PopupWindow window;
        if (VideoPlayerManager.isFullScreen()) {
            //全屏播放时使用全屏分享弹窗
            fullScreenSharePopup = ShareFullSrceenPopupwindow.show2(getActivity(), picTxtEntity.getShare_info());
            window = fullScreenSharePopup;
        } else {
            if (sharePopup == null) {//每次进入详情页重新创建popupwindow
                sharePopup = SharePopupWindow.create(getActivity(), picTxtEntity.getShare_info());
            }
            sharePopup.setShareInfo(picTxtEntity.getShare_info());
            window = sharePopup;
        }
        return window;
    }

    /**
     * Does nothing until the entity and its share info exist. The popup is anchored at the bottom
     * center of the window.
     */
    private void showSharePopup() {
        if (picTxtEntity == null || picTxtEntity.getShare_info() == null) {
            return;
        }
        PopupWindow window = buildSharePopup();
        window.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Unfollowing goes through a confirmation dialog, while following is applied and sent
     * immediately with follow(1).
     */
    private void toggleFollow() {
        if (picTxtEntity.is_follow()) {
            confirmUnfollow();
        } else {
            picTxtEntity.setIs_follow(true);
            headView.setFollowState(picTxtEntity.is_follow());
            presenter.follow(1, picTxtEntity.getUserInfo().getUser_id());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if ("9".equals(showType)) {
            VideoPlayerManager.resumePlayer();
        }
    }

    @Override
    protected void onPause() {
        // The keyboard is hidden before pausing, and for type "9" the video player is paused.
        // onResume resumes it.
        KeyboardUtils.setKeyboardVisible(getActivity(), false, llinputmethod);
        if ("9".equals(showType)) {
            VideoPlayerManager.pausePlayer();
        }
        super.onPause();
    }

    /**
     * Any open share popup is dismissed and focus is cleared. The result is then forwarded to
     * UMShareAPI so share callbacks started from those popups can complete.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fullScreenSharePopup != null) {
            fullScreenSharePopup.dismiss();
        }
        if (sharePopup != null) {
            sharePopup.dismiss();
        }
        KeyboardUtils.clearFocus(getCurrentFocus());
        UMShareAPI.get(PicTxtActivity.this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onOwnerShowInfo(OwnerShowInfoEntity ownerShowInfoEntity) {


    }

    /**
     * Sends a view report for this item, adding item_type, src, tag_id and tag_type from the
     * "rec_info" extra when each is present and non-empty.
     */
    private void reportItemView() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("item_id", ownerShowId);
        if (recInfo != null) {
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
        }
        presenter.reportView(params);
    }

    @Override
    public void onLoadError(int code, String errorMsg) {
        // The screen closes through onBackPressed, so an open menu or full-screen video is handled
        // first.
        if (code == 2005) {//内容不存在
            ToastUtils.show("该篇文章已经删除");
            onBackPressed();
        } else if (404 == code && picTxtEntity == null) {
            showRetry();
        } else {
            ToastUtils.show(errorMsg);
        }
    }

    /**
     * Collects, in content order, the pictures of content types 5 and 2 that have a pic. The list
     * feeds the adapter and the image preview, and it needs picTxtEntity with non-null contents.
     */
    public List<ImageEntity> collectImages() {
        List<ImageEntity> dates = new ArrayList<>();
        for (ContentEntity content : picTxtEntity.getContents()) {
            if (5 == content.getType() || 2 == content.getType()) {
                if (content.getPic() != null) {
                    ImageEntity date = new ImageEntity();
                    date.setPic_url(content.getPic().getPic_url());
                    date.setHeight(NumberUtils.parseFloat(content.getPic().getHeight()));
                    date.setWidth(NumberUtils.parseFloat(content.getPic().getWidth()));
                    date.setOrigin_pic_url(content.getPic().getOrigin_pic_url());
                    date.setLittle_pic_url(content.getPic().getLittle_pic_url());
                    dates.add(date);
                }
            }
        }
        return dates;
    }

    /**
     * After confirmation and a network check, asks the presenter to delete the post.
     * onDeleteSuccess then closes the screen.
     */
    private void confirmDelete() {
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
                        if (!NetworkUtils.isConnected(getActivity())) {
                            ToastUtils.showAtGravity("网络连接断开了", Gravity.CENTER);
                            return;
                        }
                        presenter.deleteShow(ownerShowId, showType);
                    }
                })
                .create().show();
    }

    private void refreshLikeView() {
        int count = NumberUtils.parseInt(picTxtEntity.getZan_nums());
        llinputmethod.setLikeState(count, picTxtEntity.isHas_liked());
    }

    /**
     * Clears the input, queues message 3 to drop the draft once the keyboard is closed, raises the
     * comment count, puts the new comment first in the list, and rebuilds the rows.
     */
    @Override
    public void onCommentPosted(CommentEntity comment) {
        if (comment != null) {
            ToastUtils.show("评论成功");
            llinputmethod.setCommentText("");
            handler.sendEmptyMessage(3);
            picTxtEntity.setComment_nums(picTxtEntity.getComment_nums() + 1);
            if (picTxtEntity.getComments() == null) {
                picTxtEntity.setComments(new ArrayList<>());
            }
            picTxtEntity.getComments().add(0, comment);
            refreshComments();
        }
    }

    /**
     * Releases the like lock. For a post like (likeType 0), it broadcasts the new count and liked
     * flag under the "com.selvovel.dbm.like" action so other screens can update; comment likes
     * send no broadcast.
     */
    @Override
    public void onLikeResult(String result) {
        likeInProgress = false;
        if (likeType == 0) {
            Intent intent = new Intent();
            intent.putExtra("upload", "show_detail_zan");
            intent.putExtra("owner_show_id", ownerShowId);
            intent.putExtra("like_count", picTxtEntity.getZan_nums());
            intent.putExtra("is_like", picTxtEntity.isHas_liked());
            intent.setAction("com.selvovel.dbm.like");
            sendBroadcast(intent);
        }
    }

    /**
     * On page 1 the entity's comments are replaced, the rows are rebuilt, and the list scrolls to
     * where the old rows ended. Later pages are appended. page grows only on a non-empty result:
     * 20 comments on page 1 make page 2. An empty result calls notifyMoreFinish(false).
     */
    @Override
    public void onCommentsLoaded(BaseEntity<CommentListEntity> commentListEntity) {

        List<CommentEntity> comments = commentListEntity.getData().getData();
        if (comments != null && comments.size() != 0) {
            if (page == 1) {
                int count = commentAdapter.getDataCount();
                picTxtEntity.setComments(comments);
                refreshComments();
                recyclerView.scrollToPosition(count + headerAdapter.getHeaderCount());
            } else {
                commentAdapter.addItems(comments);
            }
            page++;
            recyclerView.notifyMoreFinish(true);
        } else {
            recyclerView.notifyMoreFinish(false);
        }
    }

    /**
     * Posts an Event with the author's user id so other screens and subscribers can sync. The
     * follow flag is then set again from the confirmed action.
     */
    @Override
    public void onFollowResult(int followAction, String baseEntity) {
        if (picTxtEntity != null) {
            if (picTxtEntity.getUserInfo() != null) {
                RxBus.getInstance().post(new Event<>(followAction, 0, picTxtEntity.getUserInfo().getUser_id()));
            }
            if (followAction == 1) {
                picTxtEntity.setIs_follow(true);
                headView.setFollowState(picTxtEntity.is_follow());
            } else if (followAction == -1) {
                picTxtEntity.setIs_follow(false);
                headView.setFollowState(picTxtEntity.is_follow());
            }
        }
    }

    /**
     * Removes the first PublishQueue entry with this show id, broadcasts the deletion with
     * publish_original 4 so list screens can drop the post, and closes the screen.
     */
    @Override
    public void onDeleteSuccess() {
        ToastUtils.show("删除成功");
        if (PublishQueue.items != null && PublishQueue.items.size() > 0) {
            for (int i = 0; i < PublishQueue.items.size(); i++) {
                if (ownerShowId.equals(PublishQueue.items.get(i).getShow_id())) {
                    PublishQueue.items.remove(i);
                    break;
                }
            }
        }
        sendBroadcast(new Intent().putExtra("upload", "upload_true")
                .putExtra("publish_original", 4).putExtra("owner_show_id", ownerShowId)
                .setAction("com.selvovel.dbm.like"));
        finish();
    }

    /**
     * Lowers the comment count and maps deletePosition back to a list index. For example, with
     * getPopularCount() 0 and two popular comments, headerCount is 3: position 2 removes popular
     * index 1, and position 5 removes comments index 1. The success toast shows even when no
     * position was pending.
     */
    @Override
    public void onCommentDeleted(String msg) {
        if (deletePosition >= 0) {
            picTxtEntity.setComment_nums(picTxtEntity.getComment_nums() - 1);
            // Positions before headerCount are in the popular section, after its title row.
            if (deletePosition < headerCount) {
                picTxtEntity.getPopular_comments().remove(deletePosition - commentAdapter.getPopularCount() - 1);
            } else {
                picTxtEntity.getComments().remove(deletePosition - headerCount - 1);
            }
            refreshComments();
            deletePosition = -1;
        }
        ToastUtils.show("该评论删除成功");
    }

    @Override
    public void onReportResult(ReportCommentEntity entity) {
        if (!TextUtils.isEmpty(entity.msg)) {
            ToastUtils.show(entity.msg);
        }
    }

    /**
     * The like lock is released only for this specific failure message. Any load-more state is
     * ended so paging can be tried again.
     */
    @Override
    public void onActionFailed(int code, String errorMsg) {
        if ("操作失败".equals(errorMsg)) {
            likeInProgress = false;
        }
        ToastUtils.show(errorMsg);
        if (recyclerView != null) {
            recyclerView.notifyMoreFinish(true);
        }
    }

    private class CommentActionListener implements CommentActionCallback {
        @Override
        public void onLikeAction(int position, String comment_id, int actionType) {
            applyLikeAction(position, comment_id, actionType);
        }

        @Override
        public void onReply(String comment_id, String nickname) {
            replyCommentId = comment_id;
            llinputmethod.setCommentText("");
            llinputmethod.setCommentHintText("@" + nickname);
            llinputmethod.showInput();
        }

        @Override
        public void onRefreshComments() {
            ownerCommentId = "";
            page = 1;
            loadMoreComments();
        }
    }

    /**
     * Sends one like request at a time, holding likeInProgress until the result or a matching
     * failure. Comment id "0" means the post: the current user is removed from or added to the
     * front of liked_people and the header list is refreshed. Any other id updates the comment's
     * flag and count through updatePopularLike. type, master_id, comment_id and action_type, where
     * 1 is like and 2 is unlike, go to presenter.like.
     */
    private void applyLikeAction(int position, String comment_id, int actionType) {
        if (likeInProgress) {
            return;
        }
        if ("0".equals(comment_id)) {
            likeType = 0;
            if (picTxtEntity.getLiked_people() == null) {
                picTxtEntity.setLiked_people(new ArrayList<>());
            }
            int index = -1;
            for (int i = 0; i < picTxtEntity.getLiked_people().size(); i++) {
                UserInfoEntity item = picTxtEntity.getLiked_people().get(i);
                if (AppContextApplication.currentUserInfo.getUser_id().equals(item.getUser_id())) {
                    index = i;
                    break;
                }
            }
            if (actionType == 2) {
                if (index >= 0) {
                    picTxtEntity.getLiked_people().remove(index);
                    commentAdapter.setLikedPeople(picTxtEntity.getLiked_people());
                }
            } else if (actionType == 1) {
                picTxtEntity.getLiked_people().add(0, AppContextApplication.currentUserInfo);
                commentAdapter.setLikedPeople(picTxtEntity.getLiked_people());
            }
        } else {
            likeType = 1;
            updatePopularLike(position, comment_id, actionType);
        }
        Map<String, String> params = new HashMap<>();
        params.put("type", showType + "");
        params.put("master_id", ownerShowId);
        params.put("comment_id", comment_id + "");
        params.put("action_type", actionType + "");
        likeInProgress = true;
        presenter.like(params);
    }

    /**
     * Chooses the comments list for positions past headerCount and the popular list otherwise. It
     * then changes the first entry with the matching id: action 1 sets liked and adds one, and
     * action 2 clears it and subtracts one.
     */
    private void updatePopularLike(int position, String comment_id, int actionType) {
        List<CommentEntity> dates;
        if (position > headerCount) {
            dates = picTxtEntity.getComments();
        } else {
            dates = picTxtEntity.getPopular_comments();
        }

        if (dates == null || TextUtils.isEmpty(comment_id)) {
            return;
        }

        for (CommentEntity item : dates) {
            if (item.getComment_id().equals(comment_id)) {
                if (actionType == 1) {
                    item.setHas_liked(true);
                    item.setLike_count(item.getLike_count() + 1);
                } else if (actionType == 2) {
                    item.setHas_liked(false);
                    item.setLike_count(item.getLike_count() - 1);
                }
                break;
            }
        }
    }

    /**
     * The list is redrawn only when the main entity exists; otherwise the recommendations appear
     * with the first rebuild after it loads.
     */
    @Override
    public void onRelatedLoaded(List<RelatedRecommendEntity> relatedList) {
        this.relatedList = relatedList;
        commentAdapter.setRecommends(this.relatedList);
        if (picTxtEntity != null) {
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onEmptyResult(int code, String errorMsg) {
    }

    public static class ActivityHandler extends Handler {
        private WeakReference<PicTxtActivity> activityRef;

        public ActivityHandler(PicTxtActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        /**
         * Returns early when the activity has been collected or is finishing, which also ends the
         * 50 ms polling loops below.
         */
        @Override
        public void handleMessage(Message msg) {
            PicTxtActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            switch (msg.what) {
                case 1:
                    // 等入场动画结束后再展示详情
                    if (activity.currentAnimator == null) {
                        activity.renderDetail();
                        activity.fadeInContent();
                        // Drops any duplicate message 1 still queued, so rendering happens once.
                        removeMessages(1);
                    } else {
                        sendEmptyMessageDelayed(1, 50);
                    }
                    break;

                case 2:
                    // 详情数据先于主体返回时重试
                    activity.applyDetails(activity.detailsInfo);
                    break;
                case 3:
                    // 键盘收起后清除已发送评论的草稿
                    if (!activity.commentEditing) {
                        activity.commentDrafts.remove(activity.replyCommentId);
                        activity.replyCommentId = "";
                        removeMessages(3);
                    } else {
                        sendEmptyMessageDelayed(3, 50);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
        // Reports leaving the article with the total row count and the deepest row reached while
        // scrolling.
        StatisticsTracker.getInstance().track("statistic/article_quit", "name", ownerShowId, "type", showType, "total", String.valueOf(layoutManager.getItemCount()), "end", String.valueOf(lastVisiblePosition));
        StatisticsTracker.getInstance().onPrepared(null);
    }

    @Override
    protected void onDestroy() {
        // Pending messages are cleared first so no polling message calls into the activity during
        // or after teardown.
        handler.removeCallbacksAndMessages(null);
        LocalBroadcastManager.getInstance(Dimens.getContext()).unregisterReceiver(loginReceiver);
        VideoPlayerManager.releasePlayer();
        if (presenter != null) {
            presenter.detach();
        }
        if (busSubscription != null && !busSubscription.isUnsubscribed()) {
            busSubscription.unsubscribe();
        }
        super.onDestroy();

    }

    /**
     * Back closes the owner menu first, then leaves full-screen video, and only then performs the
     * normal back action.
     */
    @Override
    public void onBackPressed() {
        if (actionPopup != null && actionPopup.isShowing()) {
            actionPopup.dismiss();
        } else {
            if (VideoPlayerManager.isFullScreen()) {
                VideoPlayerManager.exitFullScreen();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch first goes to hideKeyboardOnTouch with the input bar, then on to normal
        // dispatch.
        KeyboardUtils.hideKeyboardOnTouch(getActivity(), ev, llinputmethod);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * These lifecycle overrides only add tracing calls around the superclass calls.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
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
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }
}
