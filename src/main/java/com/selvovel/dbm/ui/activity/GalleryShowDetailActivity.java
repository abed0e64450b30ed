/*
 * Shows one gallery of pictures full screen in a swipeable pager. The gallery's data comes from a
 * presenter keyed by the owner show id from the launching intent, and is also used for the page
 * counter, captions, and comment and like counts. Likes are applied to the local gallery data
 * right away and then posted through the presenter. Like events from an app-wide bus for the same
 * id update the same fields. Swiping past the last page, when recommendation info came with the
 * intent, opens a recommendation list through a delayed handler message once recommendations have
 * loaded.
 */
package com.selvovel.dbm.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.umeng.socialize.UMShareAPI;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.contract.GalleryDetailContract;
import com.selvovel.dbm.http.RxBus;
import com.selvovel.dbm.http.retrofit.utils.SchedulerCompat;
import com.selvovel.dbm.account.LoginManager;
import com.selvovel.dbm.model.Event;
import com.selvovel.dbm.model.entity.ImageEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.GalleryInfoEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.RelatedRecommendEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;
import com.selvovel.dbm.presenter.impl.GalleryDetailPresenter;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.ui.view.ImageOptionDialog;
import com.selvovel.dbm.ui.view.ScaleImageSubscriber;
import com.selvovel.dbm.ui.view.popup.SharePopupWindow;
import com.selvovel.dbm.utils.ToastUtils;
import com.selvovel.dbm.utils.ResourceUtils;
import com.selvovel.dbm.utils.NumberUtils;
import com.selvovel.dbm.utils.ImageLoadUtils;
import com.selvovel.dbm.utils.NetworkUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.Subscriber;

@NBSInstrumented
public class GalleryShowDetailActivity extends BaseActivity implements GalleryDetailContract.GalleryView, TraceFieldInterface {
    /**
     * Views bound by ButterKnife in injectView, so they can be used only after injection has run.
     */
    @BindView(R.id.km)
    RelativeLayout rlRoot;
    @BindView(R.id.e3)
    ImageView imgBack;
    @BindView(R.id.e4)
    TextView tvTitle;
    @BindView(R.id.e5)
    ImageView imgShare;
    @BindView(R.id.e2)
    RelativeLayout rlTopBar;//顶部标题栏
    @BindView(R.id.dw)
    TextView expandTextView;
    @BindView(R.id.dv)
    TextView tvDetailTitle;//详情标题
    @BindView(R.id.kn)
    ImageView imgRight;
    @BindView(R.id.du)
    LinearLayout llComment;//底部评论栏
    @BindView(R.id.dx)
    TextView tvComment;
    @BindView(R.id.dy)
    TextView tvCommentSum;
    @BindView(R.id.dz)
    TextView tvZanSum;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    /**
     * The same list instance is handed to every adapter this screen creates, so clearing and
     * refilling it in onGalleryInfoLoaded changes what the adapter reads.
     */
    private List<GalleryInfoEntity.PicsEntity> pics = new ArrayList<>();
    /**
     * Set from pics.size() when the gallery loads, and used both as the modulus for page indices
     * and as the total in the "n/total" title.
     */
    private int picCount;//大图数量
    /**
     * Start page index taken from the intent, 0 when absent. onNewIntent overwrites it.
     */
    private int position;
    private String ownerShowId;

    private Subscription eventSubscription;
    private SharePopupWindow sharePopup;
    /**
     * Set to 0 when an action targets the gallery itself (comment id 0) and to 1 for a comment.
     */
    private int commentActionType = 0;//记录一次action属于点赞还是评论
    /**
     * Detail type sent in statistics and in the comment and grid screens' intents;
     * readIntentExtras falls back to "3" when the extra is empty.
     */
    private String type = "3";
    private GalleryPagerAdapter picAdapter;
    /**
     * Furthest page index reached, reported as the "end" page in onStop; viewing pages 0 through 4
     * gives an end of 5.
     */
    private int maxPageIndex;
    private GalleryInfoEntity galleryInfo;
    GalleryDetailContract.Presenter presenter;
    private ImageOptionDialog dialog;
    private List<RelatedRecommendEntity> relatedRecommends;
    private VehicleUserShowEntity.Rec_info recInfo;
    /**
     * True only while the pager rests exactly on the last page with no scroll offset. The touch
     * listener reads it to decide whether a swipe should open recommendations.
     */
    private boolean atLastPage = false;
    private int currentPage = 0;

    @Override
    public int getLayoutId() {
        return R.layout.az;
    }

    @Override
    public void injectView(View view) {
        ButterKnife.bind(this);
    }

    /**
     * Runs after view binding. It reads the intent first, because the load request and the
     * open-statistics call both need ownerShowId and type.
     */
    @Override
    public void afterInjectView(View view) {
        readIntentExtras();
        presenter = new GalleryDetailPresenter(this);
        presenter.loadGalleryInfo(ownerShowId);
        String from = getIntent().getStringExtra("from");
        // Records the opening of this gallery; a missing or empty "from" extra is reported as
        // "other".
        StatisticsTracker.getInstance().track("statistic/articleId", "name", ownerShowId, "type", type, "ddref", getIntent().getStringExtra("ddref"), "ddtext", getIntent().getStringExtra("ddtext"), "source", getIntent().getStringExtra("source"), "relevant_id", getIntent().getStringExtra("relevant_id"), "special_id", getIntent().getStringExtra("special_id"), "from", TextUtils.isEmpty(from) ? "other" : from);
        StatisticsTracker.getInstance().onPrepared(null);
        subscribeToEvents();
        // The loading view stays until onGalleryInfoLoaded or onRequestFailed hides it.
        showLoading(true);
        // A wide swipe-back edge on the first page lets a swipe close the screen. onPageSelected
        // sets it to 0 on later pages so horizontal swipes move the pager instead.
        getSwipeBackLayout().setEdgeSize(600);
        view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            private boolean scrolledToEnd = false;

            @Override
            public void onPageSelected(int position) {
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
                // The adapter count equals pics.size(), so the modulo only keeps the index in
                // range. With 5 pictures, page 3 gives realPosition 3 and the title "4/5".
                int realPosition = position % picCount;
                tvTitle.setText(((realPosition + 1) + "/" + picCount));
                expandTextView.setText(pics.get(realPosition).pic_comment);
                tvDetailTitle.setText(galleryInfo.title);
                tvDetailTitle.setVisibility(View.VISIBLE);
                if (0 == realPosition) {
                    getSwipeBackLayout().setEdgeSize(600);
                } else {
                    getSwipeBackLayout().setEdgeSize(0);
                }
                // Keeps the highest page seen so onStop can report how far the user got.
                if (maxPageIndex < realPosition) {
                    maxPageIndex = realPosition;
                }
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled reports the left-hand page of a scroll. The flag is true only
                // when that page is the last one and both offsets are exactly zero; any scroll
                // toward a neighbour gives a nonzero offset and clears it.
                if (position == picCount - 1 && positionOffset == 0.0f && positionOffsetPixels == 0) {
                    atLastPage = true;
                } else {
                    atLastPage = false;
                }
            }
        });
        // Records where a gesture went down and where it last moved. It returns false, so the
        // ViewPager still receives every event and pages normally.
        view_pager.setOnTouchListener(new View.OnTouchListener() {
            public float downX //按下时的坐标
                    ,downY, moveX, moveY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        moveX = event.getX();
                        moveY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        //在最后一页滑动并且距离大于100个像素
                        if (recInfo != null && Math.abs(moveX - downX) > 100 && atLastPage) {
                            // Removing any pending message before posting a new one with a 200 ms
                            // delay means repeated gestures leave a single pending jump.
                            messageHandler.removeMessages(1);
                            messageHandler.sendEmptyMessageDelayed(1, 200);
                        }
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Listens for bus events whose id matches the current ownerShowId, which is read on each event
     * and so follows an id changed by onNewIntent. isZan 1 marks liked and adds one; -1 marks
     * unliked and subtracts one; other values are ignored. Events that arrive before the gallery
     * loads are dropped. The error handler is empty, so an error ends the subscription without
     * notice.
     */
    private void subscribeToEvents() {
        eventSubscription = RxBus.getInstance().toObservable(Event.class).filter(area -> ownerShowId.equals(area.id)).compose(SchedulerCompat.<Event>applyIoSchedulers()).subscribe(area -> {

            if (galleryInfo == null) {
                return;
            }
            if ((area).isZan == 1) {
                galleryInfo.has_liked = true;
                int zanCount = NumberUtils.parseInt(galleryInfo.zan_nums) + 1;
                // Clamps at zero: a count of "0" receiving an unlike gives -1, which is stored as
                // "0".
                zanCount = zanCount >= 0 ? zanCount : 0;
                galleryInfo.zan_nums = zanCount + "";
                refreshZanView();
            } else if ((area).isZan == -1) {
                galleryInfo.has_liked = false;
                int zanCount = NumberUtils.parseInt(galleryInfo.zan_nums) - 1;
                zanCount = zanCount >= 0 ? zanCount : 0;
                galleryInfo.zan_nums = zanCount + "";
                refreshZanView();
            }
        }, area -> {
        });
    }

    /**
     * Reads the start page (default 0), the type (default "3"), the show id and the optional
     * recommendation info. A null rec_info disables the last-page jump in the touch listener.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        position = intent.getIntExtra("position", 0);
        type = intent.getStringExtra("type");
        if (TextUtils.isEmpty(type)) {
            type = "3";
        }
        ownerShowId = intent.getStringExtra("owner_show_id");
        recInfo = (VehicleUserShowEntity.Rec_info) intent.getSerializableExtra("rec_info");
    }

    /**
     * An intent without an owner show id only moves the current gallery to the requested page. One
     * with an id replaces the id and recommendation info and reloads, keeping the old type and
     * without showing the loading view.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String ownerShowId = intent.getStringExtra("owner_show_id");
        position = intent.getIntExtra("position", 0);
        if (ownerShowId == null) {
            view_pager.setCurrentItem(position, false);
        } else {
            this.ownerShowId = ownerShowId;
            recInfo = (VehicleUserShowEntity.Rec_info) intent.getSerializableExtra("rec_info");
            presenter.loadGalleryInfo(this.ownerShowId);
        }
    }

    /**
     * Fills the screen from loaded data. An empty picture list shows a toast and closes the screen
     * before any field is replaced. Otherwise it builds a new adapter over the shared list, sets
     * picCount, and jumps to the requested page. It then asks for related recommendations.
     */
    @Override
    public void onGalleryInfoLoaded(GalleryInfoEntity galleryInfo) {

        hideLoading(true);
        pics.clear();
        if (galleryInfo.pics.size() == 0) {
            ToastUtils.show("无效图集");
            finish();
            return;
        }
        this.galleryInfo = galleryInfo;
        // The caption starts from the first picture; onPageSelected replaces it whenever the
        // selected page changes.
        expandTextView.setText(this.galleryInfo.pics.get(0).pic_comment);
        tvDetailTitle.setText(galleryInfo.title);
        pics.addAll(galleryInfo.pics);
        picAdapter = new GalleryPagerAdapter(this, pics);
        view_pager.setAdapter(picAdapter);
        picCount = pics.size();
        refreshZanView();
        // Shows a blank instead of a count when the count is empty or "0".
        tvCommentSum.setText((!TextUtils.isEmpty(this.galleryInfo.comment_nums) && !"0".equals(this.galleryInfo.comment_nums)) ? this.galleryInfo.comment_nums : " ");
        tvTitle.setText(((position + 1) + "/" + picCount));
        view_pager.setCurrentItem(position, false);

        // item_id is always sent, and each rec_info field is added only when it is non-empty. The
        // answer arrives in onRelatedRecommendsLoaded.
        HashMap<String, String> param = new HashMap<>();
        param.put("item_id", ownerShowId);
        if (recInfo != null && recInfo != null) {
            if (!TextUtils.isEmpty(recInfo.item_type)) {
                param.put("item_type", recInfo.item_type);
            }
            if (!TextUtils.isEmpty(recInfo.src)) {
                param.put("src", recInfo.src);
            }
            if (!TextUtils.isEmpty(recInfo.tag_id)) {
                param.put("tag_id", recInfo.tag_id);
            }
            if (!TextUtils.isEmpty(recInfo.tag_type)) {
                param.put("tag_type", recInfo.tag_type);
            }
        }

        presenter.loadRelatedRecommends(param);
    }

    /**
     * Shows the message and removes the loading view, leaving the screen open.
     */
    @Override
    public void onRequestFailed(int clientId, String message) {
        ToastUtils.show(message);
        hideLoading(true);
    }

    /**
     * Handles the back, comment input, comment count, like, grid and share controls of the top and
     * bottom bars.
     */
    @Override
    @OnClick({R.id.e3, R.id.dx, R.id.dy, R.id.dz, R.id.kn, R.id.e5})
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent intent;
        switch (v.getId()) {
            case R.id.e3: {
                this.onBackPressed();
                break;
            }
            case R.id.dx: {
                // Writing a comment requires login; it opens the detail screen with inputtype 0.
                // Without login, only a login statistic is recorded here.
                if (LoginManager.checkLogin()) {
                    intent = new Intent(this, OwnerShowDetailActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("inputtype", 0);
                    intent.putExtra("owner_show_id", ownerShowId);
                    startActivity(intent);
                } else {
                    StatisticsTracker.getInstance().track("statistic/login_express", "entrance", "comment");
                }
                break;
            }
            case R.id.dy: {
                // Viewing comments needs no login check and opens the detail screen with inputtype
                // 1.
                intent = new Intent(this, OwnerShowDetailActivity.class);
                intent.putExtra("inputtype", 1);
                intent.putExtra("type", type);
                intent.putExtra("owner_show_id", ownerShowId);
                startActivity(intent);
                break;
            }
            case R.id.dz: {
                // A like needs login, a network connection and loaded gallery data. State and
                // count flip locally before any server answer: a liked gallery at "12" becomes
                // unliked at "11". Action type 2 is posted to unlike and 1 to like.
                if (LoginManager.checkLogin()) {
                    if (NetworkUtils.isConnected(this)) {
                        if (galleryInfo == null) {
                            break;
                        }
                        if (galleryInfo.has_liked) {//已点赞，点击取消
                            galleryInfo.has_liked = false;
                            postCommentAction(0, 2);
                            int zanCount = NumberUtils.parseInt(galleryInfo.zan_nums) - 1;
                            zanCount = zanCount >= 0 ? zanCount : 0;
                            galleryInfo.zan_nums = zanCount + "";

                        } else {//未点赞，点击点赞
                            postCommentAction(0, 1);
                            galleryInfo.has_liked = true;
                            int zanCount = NumberUtils.parseInt(galleryInfo.zan_nums) + 1;
                            zanCount = zanCount >= 0 ? zanCount : 0;
                            galleryInfo.zan_nums = zanCount + "";

                        }
                        refreshZanView();
                    } else {
                        // 17 is the value of Gravity.CENTER, so the disconnect toast appears
                        // centred.
                        ToastUtils.showWithGravity("网络连接断开了", 17);
                    }
                } else {
                    StatisticsTracker.getInstance().track("statistic/login_express", "entrance", "like");
                }
                break;
            }
            case R.id.kn: {
                // Copies each picture's small and original URLs into ImageEntity objects and
                // passes the list as a Serializable extra to the grid screen.
                intent = new Intent(this, ImageBlackGridViewActivity.class);
                intent.putExtra("type", type);
                List<ImageEntity> imageEntityList = new ArrayList<>();
                for (GalleryInfoEntity.PicsEntity picsEntity : pics) {
                    ImageEntity imageEntity = new ImageEntity();
                    imageEntity.setLittle_pic_url(picsEntity.little_pic_url);
                    imageEntity.setOrigin_pic_url(picsEntity.origin_pic_url);
                    imageEntityList.add(imageEntity);
                }
                intent.putExtra("data", (Serializable) imageEntityList);
                startActivity(intent);
                break;
            }
            case R.id.e5: {
                // Sharing does nothing until the gallery has loaded with share info.
                if (galleryInfo == null || galleryInfo.share_info == null) {
                    break;
                }
                sharePopup = createSharePopup();
                sharePopup.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Back first closes an open save-image dialog. Otherwise it leaves the screen, with no enter
     * animation and a1 as the exit animation.
     */
    @Override
    public void onBackPressed() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        } else {
            super.onBackPressed();
            overridePendingTransition(0, R.anim.a1);
        }
    }

    /**
     * Reports the quit statistic with the page total and the furthest page. With 8 pages and
     * maxPageIndex 2 it sends total "8" and end "3"; before loading, total is "0".
     */
    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
        StatisticsTracker.getInstance().track("statistic/article_quit", "name", ownerShowId, "type", type, "total", String.valueOf(picAdapter == null ? 0 : picAdapter.getCount()), "end", String.valueOf(maxPageIndex + 1));
        StatisticsTracker.getInstance().onPrepared(null);
    }

    /**
     * Passes results on to the share SDK so share flows started from the popup can finish.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Stamps the current show id onto the share info before building the popup, and also stores
     * the popup in the field.
     */
    private SharePopupWindow createSharePopup() {
        galleryInfo.share_info.id = ownerShowId;
        sharePopup = SharePopupWindow.newInstance(getContext(), galleryInfo.share_info);
        return sharePopup;
    }

    /**
     * The msg argument is not used. The broadcast carries the like count and state currently held
     * in galleryInfo, which already include the local change made in onClick.
     */
    @Override
    public void sendLikeBroadcast(String msg) {
        Intent intent = new Intent();
        intent.putExtra("upload", "show_detail_zan");
        intent.putExtra("owner_show_id", ownerShowId);
        intent.putExtra("like_count", galleryInfo.zan_nums);
        intent.putExtra("is_like", galleryInfo.has_liked);
        intent.setAction("com.selvovel.dbm.like");
        sendBroadcast(intent);
    }

    /**
     * Kept for the handler: until this arrives, or if it is empty, a last-page swipe opens
     * nothing.
     */
    @Override
    public void onRelatedRecommendsLoaded(List<RelatedRecommendEntity> relatedRecommends) {
        this.relatedRecommends = relatedRecommends;
    }

    @Override
    public void onActionFailed(int clientId, String message) {
        ToastUtils.show(message);
    }

    /**
     * Callers check that galleryInfo is non-null before calling this. A count above zero shows the
     * number, otherwise the word "赞". The unliked icon plays the scale animation and the liked
     * icon does not.
     */
    private void refreshZanView() {
        int zanCount = NumberUtils.parseInt(galleryInfo.zan_nums);
        tvZanSum.setText(zanCount > 0 ? (zanCount + "") : "赞");
        Drawable drawable;
        if (!galleryInfo.has_liked) {
            drawable = ResourceUtils.getDrawable(this, R.drawable.afr);
            animateScale(tvZanSum);
        } else {
            drawable = ResourceUtils.getDrawable(this, R.drawable.afp);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvZanSum.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Scales both axes together from 1 to 1.5 and back to 1 over 300 ms.
     */
    private void animateScale(View view) {
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, View.SCALE_X, new float[]{1f, 1.5f, 1f});
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, View.SCALE_Y, new float[]{1f, 1.5f, 1f});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animatorX).with(animatorY);
        animatorSet.setDuration(300).start();
    }

    /**
     * Posts a like or unlike through the presenter. The request always sends "3" as its type, not
     * the type field, along with the show id, the comment id and the action type.
     */
    private void postCommentAction(int commentId, int actionType) {
        if (commentId == 0) {
            commentActionType = 0;
        } else {
            commentActionType = 1;
        }

        Map<String, String> param = new HashMap<>();
        param.put("type", "3");
        param.put("master_id", ownerShowId);
        param.put("comment_id", commentId + "");
        param.put("action_type", actionType + "");

        presenter.postAction(param);
    }

    /**
     * Ends the bus subscription so its callback stops touching this screen's views after
     * destruction.
     */
    @Override
    protected void onDestroy() {
        if (eventSubscription != null && !eventSubscription.isUnsubscribed()) {
            eventSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Gives one page per picture. Each page inflates a layout, clears its frame, and adds a new
     * SubsamplingScaleImageView that loads the picture and handles taps and long presses.
     */
    class GalleryPagerAdapter extends PagerAdapter {
        private final Context context;
        private final LayoutInflater inflater;
        private List<GalleryInfoEntity.PicsEntity> pics;
        private boolean commentVisible;

        public GalleryPagerAdapter(Context context, List<GalleryInfoEntity.PicsEntity> pics) {
            super();
            this.context = context;
            this.pics = pics;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public final Object instantiateItem(ViewGroup container, final int position) {
            // The count equals pics.size(), so the modulo leaves the index unchanged.
            int realPosition = position % pics.size();
            View root = inflater.inflate(R.layout.jh, container, false);
            FrameLayout layout = (FrameLayout) root.findViewById(R.id.aa7);
            final GalleryInfoEntity.PicsEntity entity = pics.get(realPosition);
            if (entity != null) {
                layout.removeAllViews();
                SubsamplingScaleImageView imageView = new SubsamplingScaleImageView(context);
                layout.addView(imageView);
                //将大图拆分成小图,用于显示图片长度大于3000
                if (entity.height > 3000) {
                    ImageLoadUtils.getInstance().downloadImage(context, entity.origin_pic_url)
                            .subscribe(new Subscriber<String>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                }

                                @Override
                                public void onNext(String path) {
                                    setImage(path);
                                }

                                public void setImage(String path) {
                                    imageView.setImage(ImageSource.uri(path));
                                }
                            });
                } else {
                    // Other pictures go through loadImage with no listener, and
                    // ScaleImageSubscriber puts the result into the view.
                    ImageLoadUtils.getInstance().loadImage(context, entity.origin_pic_url, (ImageLoadUtils.LoadListener) null).subscribe(new ScaleImageSubscriber(imageView));
                }

                imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The dialog is stored in the activity field so onBackPressed can dismiss
                        // it.
                        dialog = ImageLoadUtils.getInstance().showSaveImageDialog((Activity) context, entity.origin_pic_url);

                        if (dialog != null) {
                            dialog.showDialog();
                        }
                        return true;
                    }
                });

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSEventTraceEngine.onClickEventEnter(view, this);
                        // A tap shows or hides the top bar and the comment bar together, then
                        // notifies the adapter.
                        if (llComment.getVisibility() == View.GONE) {
                            llComment.setVisibility(View.VISIBLE);
                            commentVisible = true;
                            rlTopBar.setVisibility(View.VISIBLE);
                            notifyDataSetChanged();
                        } else {
                            llComment.setVisibility(View.GONE);
                            commentVisible = false;
                            rlTopBar.setVisibility(View.GONE);
                            notifyDataSetChanged();
                        }
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
            }
            container.addView(root);
            return root;
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            // instantiateItem returns the inflated root, so the same object is removed here and
            // matched by identity in isViewFromObject.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return pics == null ? 0 : pics.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }


    //跳转到图集详情推荐列表页面
    private Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The Handler(Callback) constructor binds to the looper of the thread that builds the
            // activity, so messages are handled there.
            synchronized (GalleryShowDetailActivity.this) {
                //滑到最后一页跳转
                if (msg.what == 1) {
                    // Opens the recommendation list only when recommendations have loaded and are
                    // non-empty; otherwise the message is dropped. Returning false reports the
                    // message as not handled.
                    if (null != relatedRecommends && relatedRecommends.size() > 0) {
                        messageHandler.removeMessages(1);
                        Intent intent = new Intent(GalleryShowDetailActivity.this, GalleryRecommendActivity.class);
                        intent.putExtra("rec_info", (Serializable) relatedRecommends);
                        startActivity(intent);
                    }
                }
                return false;
            }
        }
    });

    /**
     * These lifecycle overrides call the monitoring agent's trace hooks around the normal
     * framework calls.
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
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

}
