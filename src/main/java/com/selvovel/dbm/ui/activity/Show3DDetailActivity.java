/*
 * Shows the detail screen for one 3D show: the show id and an optional cover URL come from the
 * launching intent, Show3DDetailPresenter loads the detail, and the presenter answers through the
 * DetailView callbacks such as onVideoLoaded, onRequestError, onZanUploaded, onDeleteSuccess and
 * onRedEnvelopLoaded. The loaded Video3DDetilEntity in video3DDetail is the shared state; it stays
 * null until onVideoLoaded, so the handlers check it before use. Like clicks and like events from
 * RxBus both change its has_liked and zan_nums, and refreshZanView then redraws the counter. A
 * blurred copy of the cover is built on an Rx observable, kept in blurredCover and shares coverUrl
 * with the intent and the loaded detail. The Rx subscriptions sit in one CompositeSubscription
 * that onDestroy releases, after detaching the presenter.
 */
package com.selvovel.dbm.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.umeng.socialize.UMShareAPI;
import com.selvovel.dbm.R;
import com.selvovel.dbm.account.LoginManager;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.contract.Show3DDetailContract;
import com.selvovel.dbm.publish.PublishQueue;
import com.selvovel.dbm.helper.RecommendTracker;
import com.selvovel.dbm.presenter.impl.Show3DDetailPresenter;
import com.selvovel.dbm.http.RxBus;
import com.selvovel.dbm.http.retrofit.utils.SchedulerCompat;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.model.Event;
import com.selvovel.dbm.model.entity.response.CommentEntity;
import com.selvovel.dbm.model.entity.response.ReportCommentEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.RedEnvelopDetailEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.RelatedRecommendEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.Video3DDetilEntity;
import com.selvovel.dbm.model.entity.response.search.SearchRecommendEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;
import com.selvovel.dbm.ui.view.CircleProgessView;
import com.selvovel.dbm.ui.view.SoftKeyboardSizeWatchLayout;
import com.selvovel.dbm.ui.view.popup.ActionPopupWindow;
import com.selvovel.dbm.ui.view.popup.RedPacketPopWindow;
import com.selvovel.dbm.ui.view.popup.SharePopupWindow;
import com.selvovel.dbm.utils.ClickUtils;
import com.selvovel.dbm.utils.ColorUtils;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.dbm.utils.LogUtils;
import com.selvovel.dbm.utils.NetworkUtils;
import com.selvovel.dbm.utils.NumberUtils;
import com.selvovel.dbm.utils.SpUtils;
import com.selvovel.dbm.utils.SpannableUtils;
import com.selvovel.dbm.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

/**
 * Implements DetailView so the presenter can hand results back; the NBS annotation goes with the
 * NBS calls in the lifecycle methods at the end of the class.
 */
@NBSInstrumented
public class Show3DDetailActivity extends BaseActivity implements Show3DDetailContract.DetailView {

    @BindView(R.id.dq)
    SoftKeyboardSizeWatchLayout root_layout;

    @BindView(R.id.ds)
    ImageView mVideo3DPlayer;
    /**
     * Created in afterInjectView after initData has read the intent, and detached in onDestroy.
     */
    Show3DDetailContract.Presenter presenter;
    @BindView(R.id.e0)
    CircleProgessView mCircleView;

    @BindView(R.id.dz)
    TextView tvZanSum;
    @BindView(R.id.dx)
    TextView tvComment;
    @BindView(R.id.dy)
    TextView tvCommentSum;
    @BindView(R.id.dt)
    ImageView img_red_packet;
    @BindView(R.id.dv)
    TextView tvDetailTitle;

    @BindView(R.id.dw)
    TextView expandTextView;
    @BindView(R.id.e5)
    ImageView imgShare;
    @BindView(R.id.e6)
    ViewStub hint_3d;
    @BindView(R.id.dr)
    FrameLayout frameLayout;
    /**
     * Read from the intent extra owner_show_id. It is sent with every presenter request and
     * broadcast, and it is compared with incoming RxBus events at the moment each one arrives.
     */
    private String ownerShowId;
    /**
     * Set by submitCommentAction: 0 when the like targets the show itself, 1 when it targets a
     * comment.
     */
    private int zanAction = 0;
    @BindView(R.id.e3)
    ImageView imgBack;
    @BindView(R.id.e4)
    TextView tvTitle;
    @BindView(R.id.du)
    LinearLayout llComment;
    /**
     * Show model type sent with tracking, like, comment and delete requests; "8" is used when the
     * intent has no non-empty "type".
     */
    private String showType = "8";
    private ActionPopupWindow morePopWindow;
    /**
     * Owned by this activity: it is recycled in onDestroy, and while it is non-null loadBlurCover
     * starts no new blur job.
     */
    Bitmap blurredCover;
    private List<RelatedRecommendEntity> relatedRecommends;
    @BindView(R.id.e2)
    RelativeLayout rlTopBar;
    @BindView(R.id.e1)
    LinearLayout ll_refresh;
    /**
     * Null until onVideoLoaded stores the presenter's result; click handlers and the RxBus handler
     * test it before reading fields.
     */
    private Video3DDetilEntity video3DDetail;
    /**
     * Set when the blur job starts; while true, loadBlurCover starts no second job even if no
     * bitmap has arrived yet.
     */
    boolean coverLoading;
    /**
     * -1 means the red packet icon has not been placed yet; any other value stops
     * randomizeRedPacketPosition from moving it again.
     */
    private int redPacketPosition = -1;
    /**
     * Holds the RxBus like subscription and the blur job so that onDestroy can cancel both with
     * one call.
     */
    private CompositeSubscription subscriptions;
    /**
     * Starts as the intent's cover_url, may be filled with pic_url by the blur job, and is set to
     * pic_url in onVideoLoaded.
     */
    private String coverUrl;
    /**
     * Gates showing the blurred cover: handleBlurredCover and the else branch of loadBlurCover
     * draw it only while this is true.
     */
    private boolean isForeground;
    private int count3d;

    @Override
    public int getLayoutId() {
        return R.layout.a0;
    }

    /**
     * The subscription container must exist before initData, because initData may call
     * loadBlurCover, which adds to it. The presenter is built afterwards, and the request needs
     * ownerShowId, which initData reads.
     */
    @Override
    public void afterInjectView(View view) {
        subscriptions = new CompositeSubscription();
        initData();
        presenter = new Show3DDetailPresenter(this);

        count3d = SpUtils.getInt("count_3d", 0);

        // The answer arrives in onVideoLoaded, or in onRequestError, which clears the loading
        // state started just below.
        presenter.loadDetail(ownerShowId);

        subscribeZanEvents();

        showLoading(true);

        // 点击空白处，隐藏、显示评论栏和顶部栏
        mVideo3DPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // Each bar is flipped from its own current state, so a tap that follows a tap
                // restores both.
                llComment.setVisibility(llComment.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                rlTopBar.setVisibility(rlTopBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    // 红包随机投放
    public void randomizeRedPacketPosition() {


        // Widths and heights are 0 until a layout pass has run, so the placement waits for the
        // next global layout.
        this.img_red_packet.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // 移除监听器，避免重复调用
                        img_red_packet.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                        // The width check skips placement if the icon was laid out with zero
                        // width; in that case the listener is already removed and the icon stays
                        // put.
                        if (redPacketPosition == -1 && img_red_packet.getWidth() > 0) {
                            // 现在可以安全地获取红包图片的宽度和父布局的宽度了
                            Random random = new Random();
                            // Only the fact that the value is no longer -1 matters here; it keeps
                            // the icon from being placed a second time.
                            redPacketPosition = random.nextInt(90) + 10;
                            // 计算x坐标
                            int x = random.nextInt(frameLayout.getWidth() - img_red_packet.getWidth());
                            // 计算y坐标
                            int y = random.nextInt(frameLayout.getHeight() - img_red_packet.getHeight());
                            // 设置红包图片的位置
                            img_red_packet.setX(x);
                            img_red_packet.setY(y);
                        }
                    }
                }
        );


    }

    private void subscribeZanEvents() {
        // Listens for like changes posted on RxBus by other screens; events for other show ids are
        // dropped by the filter.
        subscriptions.add(RxBus.getInstance().toObservable(Event.class)
                .filter((Func1<? super Event, Boolean>) event -> ownerShowId.equals(event.id))
                .compose(SchedulerCompat.applyIoSchedulers())
                .subscribe(event -> {
                    // Events that arrive before the detail has loaded are ignored, and isZan
                    // values other than 1 and -1 change nothing.
                    if (video3DDetail != null) {
                        if (event.isZan == 1) {
                            video3DDetail.has_liked = true;
                            // Example: zan_nums "4" with isZan 1 becomes "5"; with isZan -1 "0"
                            // would give -1, which is clamped to "0".
                            int count = NumberUtils.parseInt(video3DDetail.zan_nums) + 1;
                            if (count < 0) {
                                count = 0;
                            }
                            video3DDetail.zan_nums = count + "";
                            refreshZanView();
                        } else if (event.isZan == -1) {
                            video3DDetail.has_liked = false;
                            int count = NumberUtils.parseInt(video3DDetail.zan_nums) - 1;
                            if (count < 0) {
                                count = 0;
                            }
                            video3DDetail.zan_nums = count + "";
                            refreshZanView();
                        }
                    }

                }, throwable -> {
                    // 忽略订阅过程中的错误
                }));
    }

    private void initData() {

        // getStringExtra returns null when the extra is absent, which TextUtils.isEmpty treats
        // like an empty string.
        showType = getIntent().getStringExtra("type");
        if (TextUtils.isEmpty(showType)) {
            showType = "8";
        }

        ownerShowId = getIntent().getStringExtra("owner_show_id");
        // Sent to tracking as "from", with "other" used when the extra is missing or empty.
        String from = getIntent().getStringExtra("from");

        // 统计和埋点
        StatisticsTracker.getInstance().track("statistic/articleId",

                "name", ownerShowId,//详情id
                "type", showType,//详情模型
                "ddref", getIntent().getStringExtra("ddref"),
                "ddtext", getIntent().getStringExtra("ddtext"),
                "source", getIntent().getStringExtra("source"),
                "relevant_id", getIntent().getStringExtra("relevant_id"),
                "special_id", getIntent().getStringExtra("special_id"),
                "from", TextUtils.isEmpty(from) ? "other" : from);

        StatisticsTracker.getInstance().onPrepared(null);

        // A cover URL from the caller lets the screen show an image and start the blur before the
        // detail request returns.
        coverUrl = getIntent().getStringExtra("cover_url");
        if (!TextUtils.isEmpty(coverUrl)) {
            // 模糊封面
            loadBlurCover();
            // 渲染图片
            ImageLoader.getInstance().loadBitmap(this, coverUrl, buildGlideOptions(), new com.bumptech.glide.request.target.ImageViewTarget<Bitmap>(mVideo3DPlayer) {
                @Override
                protected void setResource(Bitmap resource) {
                    view.setImageBitmap(resource);
                }
            });
        }

        recInfo = (VehicleUserShowEntity.Rec_info) getIntent().getSerializableExtra("rec_info");

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new show's extras are read again and its detail is loaded in place of the old one.
        setIntent(intent);
        initData();
        // onVideoLoaded appends the content to whatever text is there, so the old show's text must
        // be cleared first or both would be shown.
        expandTextView.setText(null);
        presenter.loadDetail(ownerShowId);
        showLoading(true);
    }

    @Override
    public void onRequestError(int errorCode, String msg) {
        // Also reached from onRedEnvelopLoaded with code -1 when the red envelope result is null.
        hideLoading(true);
        ToastUtils.show(msg);
    }

    @OnClick({R.id.dr, R.id.dt, R.id.dx, R.id.dy, R.id.dz, R.id.e1, R.id.e3, R.id.e5})
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Every path ends with onClickEventExit so that each NBS enter call has a matching exit.
        switch (v.getId()) {
            case R.id.dr:
                llComment.setVisibility(llComment.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                rlTopBar.setVisibility(llComment.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;

            case R.id.e5:
                showMorePopup(v);
                break;

            case R.id.e3:
                // 点击回退按钮
                onBackPressed();
                break;
            case R.id.dz:
                // This early return skips the exit call at the end of the method, so it is made
                // here.
                if (video3DDetail == null) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // A user who is not logged in only produces a login tracking event with entrance
                // "like".
                if (LoginManager.checkLogin()) {
                    // Repeated taps in quick succession are dropped so one like request is not
                    // sent twice.
                    if (ClickUtils.isFastClick()) {
                        break;
                    }

                    if (NetworkUtils.isConnected(this)) {
                        // The local state is flipped at once and the count adjusted before the
                        // server answers; onZanUploaded later broadcasts these local values.
                        if (video3DDetail.has_liked) {
                            video3DDetail.has_liked = false;
                            // action_type 2 takes the like back and action_type 1 adds it; comment
                            // id 0 means the show itself.
                            submitCommentAction(0, 2);
                            int count = NumberUtils.parseInt(video3DDetail.zan_nums) - 1;
                            if (count < 0) {
                                count = 0;
                            }
                            video3DDetail.zan_nums = count + "";
                        } else {
                            // 点赞
                            submitCommentAction(0, 1);
                            video3DDetail.has_liked = true;
                            int count = NumberUtils.parseInt(video3DDetail.zan_nums) + 1;
                            if (count < 0) {
                                count = 0;
                            }
                            video3DDetail.zan_nums = count + "";
                        }
                        // Redraws the counter and icon from the values just changed above.
                        refreshZanView();

                    } else {
                        ToastUtils.show("网络连接断开了", Gravity.CENTER);
                    }
                } else {
                    StatisticsTracker.getInstance().track("statistic/login_express", "entrance", "like");
                }
                break;

            case R.id.dx:
                if (LoginManager.checkLogin() && video3DDetail != null) {
                    // Request code 1000 is matched in onActivityResult, which sends the typed text
                    // as a comment.
                    startActivityForResult(new Intent(getActivity(), InputCommentActivity.class), 1000);
                    overridePendingTransition(0, 0);

                } else {
                    StatisticsTracker.getInstance().track("statistic/login_express", "entrance", "comment");
                }
                break;

            case R.id.dy:

                if (video3DDetail != null) {
                    // Opens the full show detail with inputtype 1 and passes the view count on
                    // only when the loaded detail has one.
                    Intent intent = new Intent(this, OwnerShowDetailActivity.class);
                    intent.putExtra("inputtype", 1);//输入栏状态
                    intent.putExtra("type", showType);
                    if (!TextUtils.isEmpty(video3DDetail.view_times)) {
                        intent.putExtra("viewtimes", video3DDetail.view_times);
                    }
                    intent.putExtra("owner_show_id", ownerShowId);
                    startActivity(intent);
                }
                break;

            case R.id.dt:
                // The red packet needs a logged-in user and a detail with a red envelope; the
                // presenter answers in onRedEnvelopLoaded, which clears the loading state.
                if (LoginManager.isLoggedIn() && video3DDetail != null && video3DDetail.red_envelop != null) {
                    this.showLoadingDialog(0);
                    this.presenter.loadRedEnvelop(ownerShowId, video3DDetail.red_envelop.rule_id);
                }
                break;

            case R.id.e1:
                if (video3DDetail != null) {
                    playVideo(video3DDetail.video.get3Durl());
                }
                break;

            default:
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onCommentSuccess(CommentEntity comment) {
        // A null entity gives no toast.
        if (comment != null) {
            ToastUtils.show("评论成功");
        }
    }

    @Override
    public void onNoticeText(String text) {

    }

    @Override
    public void onReportSuccess(ReportCommentEntity reportCommentEntity) {

    }

    private void showMorePopup(final View anchor) {
        // The owner gets a menu with delete and share; any other viewer goes straight to the share
        // sheet.
        if (isOwner()) {
            // The share button stays disabled while the menu is open so a second tap cannot open
            // it again.
            anchor.setEnabled(false);
            if (morePopWindow == null) {
                morePopWindow = new ActionPopupWindow(getActivity()) {

                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        dismiss();
                        switch (v.getId()) {
                            case R.id.s8:
                                showDeleteDialog();
                                break;

                            case R.id.s7:
                                showShareDialog();
                                break;

                            default:
                                break;
                        }
                        NBSEventTraceEngine.onClickEventExit();
                    }
                };
                // Registered only when the popup is first built, so it re-enables the anchor
                // passed on that first call, 200 ms after each dismiss.
                morePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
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

            // Posting with no delay runs the show after the current click has been handled; the
            // isShowing test keeps a queued show from opening a visible popup twice.
            tvComment.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (morePopWindow != null && !morePopWindow.isShowing()) {
                        morePopWindow.showAsDropDown(anchor, 0, -30);
                    }
                }
            }, 0);
        } else {
            tvComment.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showShareDialog();
                }
            }, 0);
        }
    }

    private boolean isOwner() {
        // False before the detail has loaded, so the non-owner path is taken then.
        return video3DDetail != null && LoginManager.isCurrentUser(video3DDetail.show_owner_id);
    }

    private SharePopupWindow buildShareDialog() {
        // Needs a non-null detail with non-null share_info; showShareDialog checks both before
        // calling this.
        video3DDetail.share_info.id = ownerShowId;
        // The report entry is offered only to viewers who do not own the show.
        video3DDetail.share_info.isShowReport = !isOwner();

        return SharePopupWindow.create(getActivity(), video3DDetail.share_info);
    }

    private void showShareDialog() {
        if (video3DDetail != null && video3DDetail.share_info != null) {
            buildShareDialog().showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    private void showDeleteDialog() {
        new AlertDialog.Builder(this).setMessage("确认删除吗？").setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Without a connection no request is sent and only a toast is shown; the presenter
                // answers through onDeleteSuccess or onDeleteError.
                if (NetworkUtils.isConnected(getActivity())) {
                    presenter.deleteShow(ownerShowId, showType);
                } else {
                    ToastUtils.show("网络连接断开了", Gravity.CENTER);
                }
            }
        }).create().show();
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes an open owner menu; the next one leaves the screen.
        if (morePopWindow != null && morePopWindow.isShowing()) {
            morePopWindow.dismiss();
        } else {
            super.onBackPressed();
            // No enter animation and R.anim.a1 for the exit.
            overridePendingTransition(0, R.anim.a1);
        }
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
        // Tracked on every stop, so leaving the screen for the background also counts as a quit.
        StatisticsTracker.getInstance().track("statistic/article_quit", "name", ownerShowId);//详情id
        StatisticsTracker.getInstance().onPrepared(null);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK receives every result so its share callbacks can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // Only a confirmed result from the comment input screen is sent; "0" is passed as the last
        // argument to sendComment.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            // 评论
            String content = data.getStringExtra("text");
            presenter.sendComment(showType, ownerShowId, content, "0");
        }
    }

    @Override
    public void onZanUploaded(String errorMsg) {
        // Tells other screens about the new like state through a broadcast with the local count
        // and flag; it reads video3DDetail, so a like must have been made on a loaded detail.
        Intent intent = new Intent();
        intent.putExtra("upload", "show_detail_zan");
        intent.putExtra("owner_show_id", ownerShowId);
        intent.putExtra("like_count", video3DDetail.zan_nums);
        intent.putExtra("is_like", video3DDetail.has_liked);
        intent.setAction("com.selvovel.dbm.like");
        this.sendBroadcast(intent);


    }

    @Override
    public void onRelatedLoaded(List<RelatedRecommendEntity> relateds) {
        this.relatedRecommends = relateds;
    }

    @Override
    public void onDeleteError(int errorCode, String msg) {
        // Code 2005 means the show is already gone, so the screen closes; any other code leaves it
        // open.
        if (2005 == errorCode) {
            ToastUtils.show("该文章已经删除");
            finish();
        }

    }


    @Override
    public void onVideoLoaded(Video3DDetilEntity video3DDetail) {
        hideLoading(true);
        this.video3DDetail = video3DDetail;

        // A missing detail or a detail without video closes the screen, since everything below
        // reads video fields.
        if (this.video3DDetail == null || this.video3DDetail.video == null) {
            finish();
            return;
        }

        // This runs while coverUrl still holds the intent URL, if any. The guard in loadBlurCover
        // stops a second job if initData already started one; without an intent URL the job blurs
        // pic_url. The URL is switched to pic_url only afterwards.
        boolean intentCover = !TextUtils.isEmpty(coverUrl);
        loadBlurCover();

        this.coverUrl = this.video3DDetail.video.pic_url;

        // screen_direction 1 marks a cover shown turned 90°. The same flag rotates the blur and
        // the red-packet icon. For other values the cover from the intent, if any, is left as it
        // is, and without one pic_url is shown.
        if (this.video3DDetail.video.screen_direction == 1)
            ImageLoader.getInstance().displayRotated(this, this.mVideo3DPlayer, this.coverUrl, buildGlideOptions(), 90);
        else if (!intentCover)
            ImageLoader.getInstance().display(this, this.mVideo3DPlayer, this.coverUrl, buildGlideOptions());

        // Optional red envelope text is put in front of the content, coloured and clickable over
        // its whole length.
        if (this.video3DDetail.red_envelop != null && !TextUtils.isEmpty(this.video3DDetail.red_envelop.content)) {
            SpannableString spannableString;
            spannableString = SpannableUtils.colorSpan(this.video3DDetail.red_envelop.content, 0,
                    this.video3DDetail.red_envelop.content.length(),
                    ColorUtils.getColor(getActivity(), R.color.px));
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    NBSEventTraceEngine.onClickEventEnter(widget, this);
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), SearchResultActivity.class);
                    SearchRecommendEntity searchRecommendEntity = new SearchRecommendEntity();
                    searchRecommendEntity.setType("1");
                    searchRecommendEntity.setTag_id(Show3DDetailActivity.this.video3DDetail.red_envelop.tag_id);
                    intent.putExtra("search_params", searchRecommendEntity);
                    getActivity().startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }

                // An empty override keeps ClickableSpan from applying its default link colour and
                // underline, so the colour span decides the look.
                @Override
                public void updateDrawState(TextPaint ds) {

                }
            }, 0, this.video3DDetail.red_envelop.content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置点击效果
            expandTextView.setText(spannableString);
            // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
            expandTextView.setMovementMethod(LinkMovementMethod.getInstance());//3D详情-文字内容可点击
        }
        // Appended after the optional red envelope text, so when both exist the envelope text
        // comes first.
        expandTextView.append(this.video3DDetail.content);
        tvDetailTitle.setText(this.video3DDetail.title);

        refreshZanView();

        playVideo(video3DDetail.video.get3Durl());

        // Owners get a different icon because the button opens the owner menu instead of the share
        // sheet.
        if (isOwner()) {
            imgShare.setImageResource(R.drawable.af_);
        } else {
            imgShare.setImageResource(R.drawable.ac4);
        }
        // An empty count or "0" is shown as a single space, so no number appears.
        tvCommentSum.setText(TextUtils.isEmpty(this.video3DDetail.comment_nums) || "0".equals(this.video3DDetail.comment_nums) ? " " : this.video3DDetail.comment_nums);//评论数

        // The red packet icon is shown only when the envelope has a non-empty rule_id, the id that
        // the red packet click sends to the presenter.
        if (this.video3DDetail.red_envelop != null && !TextUtils.isEmpty(this.video3DDetail.red_envelop.rule_id)) {
            //有红包
            if (this.video3DDetail.video.screen_direction == 1) {
                // Turned with the same flag that rotates the cover and the blur.
                img_red_packet.setRotation(90);
            }
            randomizeRedPacketPosition();
        }
    }

    private ImageLoader.DisplayOptions buildGlideOptions() {
        // The same drawable is used as placeholder while loading and as the image after a failed
        // load.
        ImageLoader.DisplayOptions options = ImageLoader.defaultOptions();
        options.placeholderResId = R.drawable.a5k;
        options.errorResId = R.drawable.a5k;
        return options;
    }

    private void loadBlurCover() {
        // Starts a blur job only when there is no bitmap and none is in progress; otherwise it can
        // only redraw the existing bitmap.
        if (blurredCover == null && !coverLoading) {
            coverLoading = true;
            subscriptions.add(Observable.create(new Observable.OnSubscribe() {
                @Override
                public void call(Object o) {
                    emitBlurredCover((Subscriber<? super Bitmap>) o);
                }

                public void emitBlurredCover(Subscriber<? super Bitmap> subscriber) {
                    // If the view is gone or the subscriber has left, the job ends without
                    // emitting anything.
                    if (mVideo3DPlayer == null || subscriber.isUnsubscribed()) {
                        return;
                    }

                    int rotate = 0;
                    if (video3DDetail != null && video3DDetail.video != null) {
                        // Without an intent URL the detail's pic_url is used and written back into
                        // coverUrl as a side effect.
                        if (TextUtils.isEmpty(coverUrl)) {
                            coverUrl = video3DDetail.video.pic_url;
                        }
                        if (video3DDetail.video.screen_direction == 1) {
                            rotate = 90;
                        }
                    }
                    Bitmap currentBlurredCover = null;
                    if (!TextUtils.isEmpty(coverUrl)) {
                        Context context = mVideo3DPlayer.getContext();
                        // The loading and blurring call runs inside the observable, on the
                        // schedulers that SchedulerCompat.applyIoSchedulers sets up below.
                        currentBlurredCover = ImageLoader.getInstance().loadBlurredBitmap(context, coverUrl, rotate);
                    }

                    // A null bitmap, including the case where no URL was known, ends the stream
                    // with an error instead of a value.
                    if (currentBlurredCover != null) {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(currentBlurredCover);
                            subscriber.onCompleted();
                        }
                    } else {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onError(new Throwable("高斯模糊失败"));
                        }
                    }


                }
            }).compose(SchedulerCompat.applyIoSchedulers()).subscribe(new Action1() {
                @Override
                public void call(Object o) {
                    handleBlurredCover((Bitmap) o);
                }

                // The bitmap is stored even when it is not drawn, so a later call with
                // isForeground set can show it through the else branch.
                public void handleBlurredCover(Bitmap bitmap) {
                    blurredCover = bitmap;

                    // The blur replaces the cover only while the activity is in the foreground and
                    // no video URL is set.
                    if (isForeground && mVideo3DPlayer != null && TextUtils.isEmpty(videoUrl)) {
                        mVideo3DPlayer.setImageBitmap(bitmap);
                    }
                }
            }, new Action1() {
                @Override
                public void call(Object o) {
                    handleBlurError((Throwable) o);
                }

                public void handleBlurError(Throwable e) {
                    // A failed blur is only logged; the screen keeps whatever image it already
                    // shows.
                    LogUtils.error("kwilder", "call: 发生错误" + e.toString());
                }
            }));
        } else if (isForeground) {
            if (blurredCover != null && mVideo3DPlayer != null && TextUtils.isEmpty(videoUrl)) {
                int rotate = 0;
                if (video3DDetail != null && video3DDetail.video != null) {
                    if (video3DDetail.video.screen_direction == 1) {
                        rotate = 90;
                    }
                }
                if (rotate == 90) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate((float) rotate);
                    // For screen_direction 1 the stored bitmap is replaced by a copy turned 90°
                    // before it is drawn.
                    blurredCover = Bitmap.createBitmap(blurredCover, 0, 0, blurredCover.getWidth(), blurredCover.getHeight(), matrix, true);
                }
                mVideo3DPlayer.setImageBitmap(blurredCover);
            }

        }
    }

    private void playVideo(String url) {
    }

    @Override
    public void onDeleteSuccess() {
        ToastUtils.show("删除成功");

        // 从发布队列中移除当前文章
        if (PublishQueue.pendingShows != null && PublishQueue.pendingShows.size() > 0) {
            // The loop stops after the first match, so removing an entry never shifts an index
            // still to be visited.
            for (int index = 0; index < PublishQueue.pendingShows.size(); index++) {
                String ownerId = PublishQueue.pendingShows.get(index).getShow_id();
                if (ownerShowId.equals(ownerId)) {
                    PublishQueue.pendingShows.remove(index);
                    break;
                }
            }
        }

        // Broadcast on the same action as like updates, with "upload_true" and publish_original 4,
        // so other screens can react to the deletion.
        Intent intentUp = new Intent();
        intentUp.putExtra("upload", "upload_true");
        intentUp.putExtra("publish_original", 4);
        intentUp.setAction("com.selvovel.dbm.like");
        this.sendBroadcast(intentUp);

        finish();
    }

    @Override
    public void onRedEnvelopLoaded(RedEnvelopDetailEntity redEnvelop) {
        hideLoading(true);
        // A null result is reported like a server failure with code -1 and a generic message.
        if (redEnvelop != null) {
            showRedEnvelopPopup(redEnvelop);
        } else {
            onRequestError(-1, "访问服务器失败，请稍后重试");
        }
    }

    public void showRedEnvelopPopup(RedEnvelopDetailEntity redEnvelop) {
        // Each button of the popup dismisses it before acting, and the whole popup is centred on
        // the window.
        new RedPacketPopWindow(getActivity(), redEnvelop) {

            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dismiss();
                switch (v.getId()) {
                    case R.id.ni:
                        // Types 1, 3 and 5 open the share sheet, type 2 leaves the screen, and
                        // every other type opens partner_url.
                        if (redEnvelop.type == 1 || redEnvelop.type == 3 || redEnvelop.type == 5) {
                            showShareDialog();
                        } else if (redEnvelop.type == 2) {
                            onBackPressed();
                        } else {
                            RecommendTracker.openUrl(getActivity(), "", redEnvelop.partner_url);
                        }
                        break;

                    case R.id.nj:
                        RecommendTracker.openUrl(getActivity(), "", redEnvelop.rule_url);
                        break;

                    case R.id.nk:
                        onBackPressed();
                        break;

                    default:
                        break;

                }
                NBSEventTraceEngine.onClickEventExit();
            }
        }.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private void refreshZanView() {
        // A count of 0 or less shows the word "赞" instead of a number.
        int count = NumberUtils.parseInt(video3DDetail.zan_nums);
        if (count > 0) {
            tvZanSum.setText(count + "");
        } else {
            tvZanSum.setText("赞");
        }

        Drawable drawable;
        // The bounce runs only on the branch where the show is not liked.
        if (!video3DDetail.has_liked) {
            drawable = ColorUtils.getDrawable(this, R.drawable.afr);
            bounceView(tvZanSum);//缩放动画
        } else {
            drawable = ColorUtils.getDrawable(this, R.drawable.afs);

        }
        // setCompoundDrawables uses the drawable's bounds as given, so they must be set first or
        // the icon would have no size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvZanSum.setCompoundDrawables(drawable, null, null, null);
    }

    private void bounceView(View view) {
        // Grows both axes together to 1.5 times and back to 1 over 300 ms.
        ObjectAnimator xScale = ObjectAnimator.ofFloat(view, "scaleX", 1, 1.5f, 1);
        ObjectAnimator yScale = ObjectAnimator.ofFloat(view, "scaleY", 1, 1.5f, 1);
        AnimatorSet as = new AnimatorSet();
        as.play(xScale).with(yScale);
        as.setDuration(300).start();
    }

    private void submitCommentAction(int commentId, int actionType) {


        // In this class callers pass 0, so zanAction is 0 here.
        if (commentId == 0) {
            zanAction = 0;
        } else {
            zanAction = 1;
        }

        // Example for a like on a show of type 8: type=8, master_id=ownerShowId, comment_id=0,
        // action_type=1.
        Map<String, String> params = new HashMap<>();
        params.put("type", showType);
        params.put("master_id", ownerShowId);
        params.put("comment_id", commentId + "");
        params.put("action_type", actionType + "");

        presenter.submitLike(params);

    }

    @Override
    protected void onDestroy() {
        // The blurred bitmap belongs to this activity, so its memory is released here and the
        // field cleared.
        if (blurredCover != null && !blurredCover.isRecycled()) {
            blurredCover.recycle();
            blurredCover = null;
        }

        if (presenter != null) {
            // Detaching stops the presenter from calling back into this destroyed view.
            presenter.detachView();
        }

        // Cancels the RxBus listener and any running blur job so neither touches the activity
        // after it is destroyed.
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
        if (mVideo3DPlayer != null && !TextUtils.isEmpty(this.videoUrl)) {
        }
        super.onDestroy();
    }

    public String videoUrl;
    private VehicleUserShowEntity.Rec_info recInfo;

    /**
     * Starts an NBS trace named after this class when the activity is created.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    /**
     * Reports the post-create event to the NBS engine before the superclass call.
     */
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    /**
     * Reports the post-resume event to the NBS engine.
     */
    public void onPostResume()

    {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    /**
     * Tells the NBS state monitor that this activity started, matching the stop report in onStop.
     */
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }
}
