/*
 * Shows one owner item chosen by intent extras: header views with author info and images, a paged
 * comment list, and like, follow, reply, share and delete actions, plus an optional picture
 * animation on entry and exit. Control flows from afterInjectView through loadData to the
 * presenter, whose callbacks (onShowInfo, onCommentsLoaded, onCommentPosted and the rest) update
 * showInfo and rebuild the list in bindData and bindComments. showInfo stays null until
 * onShowInfo, so handlers that read it first check for null or run only after loading. replyToId
 * and commentDrafts track the reply target and its unsent text across keyboard show and hide.
 * ShowDetailHandler defers work until the enter animation or the keyboard has settled.
 */
package com.selvovel.dbm.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.vanniktech.emoji.EmojiEditText;
import com.vanniktech.emoji.EmojiPopup;
import com.selvovel.Dimens;
import com.selvovel.dbm.R;
import com.selvovel.dbm.account.LoginManager;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.callback.CommentActionCallback;
import com.selvovel.dbm.contract.OwnerShowContract;
import com.selvovel.dbm.data.ResponseHelper;
import com.selvovel.dbm.http.RxBus;
import com.selvovel.dbm.http.retrofit.utils.SchedulerCompat;
import com.selvovel.dbm.main.AppContextApplication;
import com.selvovel.dbm.model.Event;
import com.selvovel.dbm.model.entity.BaseEntity;
import com.selvovel.dbm.model.entity.ImageEntity;
import com.selvovel.dbm.model.entity.response.CommentEntity;
import com.selvovel.dbm.model.entity.response.ReportCommentEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.CommentListEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.OwnerShowInfoEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.RelatedRecommendEntity;
import com.selvovel.dbm.model.entity.response.user.UserInfoEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.Pic;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;
import com.selvovel.dbm.presenter.impl.OwnerShowPresenter;
import com.selvovel.dbm.publish.PublishQueue;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.ui.adapter.CommentAdapter;
import com.selvovel.dbm.ui.view.CommentLayout;
import com.selvovel.dbm.ui.view.SoftKeyboardSizeWatchLayout;
import com.selvovel.dbm.ui.view.popup.ActionPopupWindow;
import com.selvovel.dbm.ui.view.popup.SharePopupWindow;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;
import com.selvovel.dbm.ui.view.recyclerview.WrapContentLinearLayoutManager;
import com.selvovel.dbm.ui.viewholder.BaseOwnerInfoView;
import com.selvovel.dbm.ui.viewholder.OwnerDetailImageHeaderView;
import com.selvovel.dbm.ui.viewholder.OwnerInfoHolder;
import com.selvovel.dbm.ui.wrapper.HeaderWrapperAdapter;
import com.selvovel.dbm.utils.ClickUtils;
import com.selvovel.dbm.utils.ColorUtils;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.dbm.utils.KeyboardUtils;
import com.selvovel.dbm.utils.NetworkUtils;
import com.selvovel.dbm.utils.NumberUtils;
import com.selvovel.dbm.utils.ScreenUtils;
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
 * Implements the presenter's view contract, so the presenter reports results through the on*
 * callbacks below; all of them run against the shared showInfo and commentAdapter state.
 */
@NBSInstrumented
public class OwnerShowDetailActivity extends BaseActivity implements OwnerShowContract.ShowView, ResponseHelper.ResponseCallback, TraceFieldInterface {

	@BindView(R.id.e3)
	ImageView imgBack;
	@BindView(R.id.a1j)
	LinearLayout layout;
	@BindView(R.id.r_)
	FrameLayout loading;
	@BindView(R.id.e4)
	TextView tvTitle;

	@BindView(R.id.fk)
	SwipeRefreshLayout swrefresh;
	@BindView(R.id.r)
	LoadMoreRecyclerView recyclerview;
	@BindView(R.id.e5)
	ImageView imgShare;
	@BindView(R.id.gr)
	SoftKeyboardSizeWatchLayout ll_root;
	@BindView(R.id.gt)
	CommentLayout llinputmethod;
	@BindView(R.id.gs)
	ImageView imgDel;
	@BindView(R.id.a1h)
	ImageView img_emoji;
	@BindView(R.id.mi)
	ImageView img_temp;
	@BindView(R.id.a1u)
	View layer;
	@BindView(R.id.e2)
	RelativeLayout rlTopBar;
	@BindView(R.id.mj)
	LinearLayout ll_recycler;

	private boolean firstLoad = true;
	/**
	 * Delivers the polling messages 1 (bind after the enter animation) and 3 (drop the sent
	 * draft); onDestroy clears its queue.
	 */
	OwnerShowDetailActivity.ShowDetailHandler handler;
	private HeaderWrapperAdapter wrapAdapter = null;
	private LinearLayoutManager layoutManager = null;
	private BaseOwnerInfoView headerHolder = null;
	private OwnerDetailImageHeaderView imageHeaderView = null;
	private OwnerShowInfoEntity showInfo;
	private String showId;
	/**
	 * Selects the load request in loadData: "1" loads show info, "2" loads post info, and "3" or
	 * "8" loads only the comment list. The value is replaced by the "type" intent extra.
	 */
	private String type = "1";
	private OwnerShowContract.Presenter presenter;
	/**
	 * Next comment page to request. Refresh and onRefreshComments reset it to 1, and
	 * onCommentsLoaded increments it after every non-empty result.
	 */
	private int page = 1;
	private CommentAdapter commentAdapter;
	private String viewTimes;
	/**
	 * Unsent comment text keyed by reply target id. onKeyboardHidden saves it, onKeyboardShown
	 * restores it, and message 3 removes the entry for the target that was just sent.
	 */
	private Map<String, String> commentDrafts = new HashMap<>();
	/**
	 * Comment id being replied to. "0" is sent for a top-level comment, and the send path turns an
	 * empty value into "0".
	 */
	private String replyToId = "0";
	/**
	 * Reply target of the last sent comment, so that message 3 can drop the matching draft after
	 * the post succeeds.
	 */
	private String sentReplyId = "";
	/**
	 * 0 when the last like request was for the show itself, 1 when it was for a comment;
	 * onLikeSuccess broadcasts only in the 0 case.
	 */
	private int likeAction = 0;
	List<ImageEntity> images;
	private Subscription eventSubscription;
	private String commentId;
	/**
	 * From the "inputtype" extra, with -1 when absent; 0 makes onWindowFocusChanged open the
	 * keyboard.
	 */
	private int inputType;
	/**
	 * Adapter position and pixel offset of the top visible row, saved before the keyboard opens
	 * and restored when it hides; set to -1 once restored.
	 */
	private int scrollPosition;
	private int scrollOffset;
	private boolean keyboardShown;
	private VehicleUserShowEntity.Rec_info recInfo;
	List<RelatedRecommendEntity> relatedRecommends;
	private ActionPopupWindow sharePopup;
	/**
	 * Number of leading adapter rows in the popular section; row indexes below it map to popular
	 * comments, and the rest to the full list.
	 */
	private int popularCommentCount;
	private Pic sharedPicture;
	/**
	 * Picture height at list width from the rate fields; the animations move between this and
	 * bottomOffset, the height from the picture's real size.
	 */
	private int pictureHeight;
	private int animDuration = 500;
	/**
	 * False while the enter animation runs; message 1 keeps polling until it is true before
	 * binding data.
	 */
	private boolean animationIdle = true;
	/**
	 * True when an "Activity:image" extra was given and type is not "3"; onShowInfo then defers
	 * binding to the handler.
	 */
	private boolean hasSharedImage = false;
	private int topOffset;
	private int bottomOffset;
	/**
	 * Set once the exit animation updates, so that repeated back presses don't start a second exit
	 * animation.
	 */
	boolean exiting = false;
	/**
	 * Blocks a new like request while one is pending; cleared by onLikeSuccess and by
	 * onActionError for one specific message.
	 */
	private boolean likeBusy = false;
	/**
	 * Item position to scroll to after the keyboard opens, -1 for none; deletePosition holds the
	 * long-pressed item until onCommentDeleted.
	 */
	private int replyPosition = -1;
	private int deletePosition = -1;
	private EmojiPopup emojiPopup;
	/**
	 * Height of the info header's content view, measured in the pre-draw pass; it is the enter
	 * animation's end Y and the exit animation's start Y.
	 */
	private int screenHeight;
	/**
	 * Enter animation while it runs, so that runExitAnimation can cancel it; cleared when it ends.
	 */
	private Animator enterAnimator;

	@Override
	public int getLayoutId() {
		return R.layout.bh;
	}

	@Override
	public void afterInjectView(View view) {
		// Extras are read before any view setup because setupSharedImage, loadData and the
		// tracking call all depend on showId and type.
		showLoading();
		handler = new ShowDetailHandler(getActivity());
		showId = getIntent().getStringExtra("owner_show_id");
		type = getIntent().getStringExtra("type");
		viewTimes = getIntent().getStringExtra("viewtimes");
		commentId = getIntent().getStringExtra("owner_comment_id");
		inputType = getIntent().getIntExtra("inputtype", -1);
		recInfo = (VehicleUserShowEntity.Rec_info) getIntent().getSerializableExtra("rec_info");

		// Sets the white title bar with an empty title; bindData sets it again once showInfo is
		// known.
		updateTitleBar(false);

		presenter = new OwnerShowPresenter(this);
		// Comment input takes at most 200 characters and starts out of send mode; onKeyboardShown
		// switches send mode on.
		llinputmethod.setMaxLength(200)
				.setLoginPromptOnTouch()
				.setSendMode(false)
				.setSendThreshold(0);
		// Without an id there is nothing to load, so the activity shows a toast and closes.
		if (TextUtils.isEmpty(showId)) {
			ToastUtils.show("该篇文章已经被删除");
			finish();
		} else if (showId.startsWith("↘H_D↙")) {
			int index = PublishQueue.getInstance().indexOf(showId);
			if (index == -1 || PublishQueue.items.get(index).getProgress() != -1) {
				ToastUtils.show("信息发布中,请稍后查看");
			}
			finish();
		} else {
			// initViews must come first: setupSharedImage's pre-draw listener reads headerHolder,
			// and loadData's callbacks use the adapters created there.
			initViews();
			setupSharedImage();
			subscribeEvents();
			// Paired with the unregister call in onDestroy; a login broadcast rebinds the header.
			LocalBroadcastManager.getInstance(Dimens.getAppContext()).registerReceiver(loginReceiver, new IntentFilter("login_success"));

			String stringExtraFrom = getIntent().getStringExtra("from");
			// Records the open with its source extras; a missing "from" extra is sent as "other".
			StatisticsTracker.getInstance().track("statistic/articleId", "name", showId, "type", type, "ddref", getIntent().getStringExtra("ddref"), "ddtext", getIntent().getStringExtra("ddtext"), "source", getIntent().getStringExtra("source"), "relevant_id", getIntent().getStringExtra("relevant_id"), "special_id", getIntent().getStringExtra("special_id"), "from", (TextUtils.isEmpty(stringExtraFrom) ? "other" : stringExtraFrom));
			StatisticsTracker.getInstance().onPrepared(null);
		}


	}

	/**
	 * Computes the animation geometry from the passed picture. With a screen width of 1080 and a
	 * picture of 800x600, bottomOffset = 1080 * 600 / 800 = 810. pictureHeight uses the rate
	 * fields the same way and falls back to 1080 * 3 / 4 = 810 when it comes out as 0. topOffset
	 * is the caller's "top" extra minus 50 dp.
	 */
	private void setupSharedImage() {
		sharedPicture = (Pic) getIntent().getSerializableExtra("Activity:image");
		if (sharedPicture != null && !"3".equals(type)) {
			hasSharedImage = true;
			bottomOffset = (int) (Dimens.screenWidth * (NumberUtils.parseFloat(sharedPicture.getHeight()) / NumberUtils.parseFloat(sharedPicture.getWidth())));
			pictureHeight = (int) (Dimens.screenWidth * NumberUtils.parseFloat(sharedPicture.getRate().height) / NumberUtils.parseFloat(sharedPicture.getRate().width));
			if (pictureHeight == 0) {
				pictureHeight = Dimens.screenWidth * 3 / 4;
			}
			topOffset = getIntent().getIntExtra("top", 0) - ScreenUtils.dp2px(this, 50);
			ImageLoader.getInstance().load(getActivity(), img_temp, sharedPicture.getUrl());
			// Waits for the first pre-draw, when the header has a measured height. The listener
			// removes itself so it runs once, starts loading in parallel with the animation, and
			// clears animationIdle before the animator's own start callback does.
			ll_root.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
				@Override
				public boolean onPreDraw() {
					animationIdle = false;
					ll_root.getViewTreeObserver().removeOnPreDrawListener(this);
					loadData();
					screenHeight = headerHolder.getContentView().getHeight();
					runEnterAnimation(screenHeight);
					return true;
				}
			});
		} else {
			// Without a shared picture the placeholder is hidden and data loads at once;
			// onShowInfo then binds directly.
			img_temp.setVisibility(View.GONE);
			loadData();
		}
	}

	/**
	 * Listens for follow and like events from elsewhere in the app. The filter accepts events
	 * whose id equals showId or, once showInfo is loaded, the author's user id. Follow state 1 or
	 * -1 sets following; like state 1 or -1 adjusts the count by one, clamped at 0 (a "0" count
	 * unliked stays 0). Errors are ignored.
	 */
	private void subscribeEvents() {
		eventSubscription = RxBus.getInstance()
				.toObservable(Event.class)
				.filter(new Func1<Event, Boolean>() {
					@Override
					public Boolean call(Event event) {
						return showId.equals(event.id) || (showInfo != null && showInfo.getUserInfo() != null && showInfo.getUserInfo().getUser_id().equals("" + event.id));
					}
				})
				.compose(SchedulerCompat.applyIoSchedulers())
				.subscribe(new Action1<Event>() {
					@Override
					public void call(Event event) {
						if (showInfo == null) {
							return;
						}
						if (event.isFollow == 1) {
							showInfo.setIs_follow(true);
							headerHolder.setFollowed(showInfo.is_follow());
						} else if (event.isFollow == -1) {
							showInfo.setIs_follow(false);
							headerHolder.setFollowed(showInfo.is_follow());
						}
						if (event.isZan == 1) {
							showInfo.setHas_liked(true);
							int likes = NumberUtils.parseInt(showInfo.getZan_nums()) + 1;
							if (likes < 0) {
								likes = 0;
							}
							showInfo.setZan_nums(likes + "");
							updateLikeView();
						} else if (event.isZan == -1) {
							showInfo.setHas_liked(false);
							int likes = NumberUtils.parseInt(showInfo.getZan_nums()) - 1;
							if (likes < 0) {
								likes = 0;
							}
							showInfo.setZan_nums(likes + "");
							updateLikeView();
						}
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
					}
				});
	}

	/**
	 * Moves the placeholder image from topOffset to the header height (64 dp when it measured 0)
	 * while resizing it from pictureHeight to bottomOffset, both linear over 500 ms. The list and
	 * input stay hidden during the run. The list's alpha is restored later by message 1's fade,
	 * not here.
	 */
	private void runEnterAnimation(int height) {
		final int endHeight = (height == 0 ? ScreenUtils.dp2px(this, 64) : height);

		AnimatorSet animatorSet = new AnimatorSet();
		llinputmethod.setAlpha(0);
		ObjectAnimator translation = ObjectAnimator.ofFloat(img_temp, "translationY", topOffset, endHeight);
		ValueAnimator valueAnimator = ValueAnimator.ofInt(pictureHeight, bottomOffset);
		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				int height = (int) animation.getAnimatedValue();
				ViewGroup.LayoutParams layoutParams = img_temp.getLayoutParams();
				layoutParams.height = height;
				img_temp.setLayoutParams(layoutParams);
			}
		});
		animatorSet.playTogether(translation, valueAnimator);
		animatorSet.setDuration(animDuration);
		animatorSet.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				enterAnimator = animation;
				ll_recycler.setAlpha(0);
				llinputmethod.setAlpha(0);
				rlTopBar.setVisibility(View.INVISIBLE);
				animationIdle = false;
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				rlTopBar.setVisibility(View.VISIBLE);
				llinputmethod.setAlpha(1);
				animationIdle = true;
				enterAnimator = null;
			}
		});
		animatorSet.setInterpolator(new LinearInterpolator());
		animatorSet.start();

	}



	/**
	 * Runs on every focus change, gained or lost, so inputType 0 reopens the keyboard whenever
	 * focus changes.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (inputType == 0) {
			llinputmethod.showKeyboard();
		}
	}

	private void initViews() {
		// The emoji popup is bound to the root layout and the comment edit text inside
		// llinputmethod.
		emojiPopup = EmojiPopup.Builder.fromRootView(ll_root)
				.build((EmojiEditText) llinputmethod.findViewById(R.id.et_comment));
		images = new ArrayList<>();
		// configure the SwipeRefreshLayout
		swrefresh.setColorSchemeResources(R.color.ce,
				android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light);
		// Pull to refresh reloads the whole item, not only comments, and re-enables load-more from
		// page 1.
		swrefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				page = 1;
				recyclerview.setHasMore(true);
				loadData();
			}
		});

		List<CommentEntity> dataSetList = new ArrayList<CommentEntity>();

		commentAdapter = new CommentAdapter(this, dataSetList);
		layoutManager = new WrapContentLinearLayoutManager(this);
		recyclerview.setLayoutManager(layoutManager);

		// The info header is added before the image header; adapter positions include these
		// headers, so the click handlers below subtract getHeaderCount.
		wrapAdapter = new HeaderWrapperAdapter(commentAdapter);
		headerHolder = new BaseOwnerInfoView(this);
		imageHeaderView = new OwnerDetailImageHeaderView(this, R.layout.kh);
		ViewPager viewPager = imageHeaderView.getViewPager();
		if (viewPager != null) {
			// Disables pull to refresh while the image pager is dragged, so horizontal swipes
			// aren't taken as refresh; returning false leaves the pager's own handling in place.
			viewPager.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
							break;
						case MotionEvent.ACTION_MOVE:
							swrefresh.setEnabled(false);
							break;
						case MotionEvent.ACTION_UP:
						case MotionEvent.ACTION_CANCEL:
							swrefresh.setEnabled(true);
							break;
					}
					return false;
				}
			});
		}
		wrapAdapter.addHeader(headerHolder);
		wrapAdapter.addHeader(imageHeaderView);
		recyclerview.setAdapter(wrapAdapter);

		ll_root.setKeyboardListener(new SoftKeyboardSizeWatchLayout.KeyboardListener() {
			@Override
			public void onKeyboardShown(int keyboardHeight) {
				// Restores the draft saved for the current reply target and scrolls to the tapped
				// comment once the keyboard has resized the layout.
				String draft = commentDrafts.get(replyToId);
				llinputmethod.setSendMode(true).setCommentText(draft);
				keyboardShown = true;
				scrollToComment(replyPosition);
				layer.setVisibility(View.VISIBLE);
			}

			@Override
			public void onKeyboardHidden() {
				layer.setVisibility(View.GONE);
				String draft = llinputmethod.getCommentText();
				// Saves only non-blank text under a non-empty target, then resets the target to ""
				// and the hint, and returns the list to the position saved before the keyboard
				// opened.
				if (!TextUtils.isEmpty(draft.trim()) && !TextUtils.isEmpty(replyToId)) {
					commentDrafts.put(replyToId, draft);
				}
				replyToId = "";
				llinputmethod.setCommentHintText("我来说两句...");
				keyboardShown = false;
				if (scrollPosition != -1) {
					layoutManager.scrollToPositionWithOffset(scrollPosition, scrollOffset);
					scrollPosition = -1;
				}
			}
		});

		// Reads showInfo, which is set in onShowInfo. Following leads to a confirm dialog; not
		// following updates the button at once and then sends follow(1). Logged-out taps only
		// record a tracking event.
		headerHolder.setFollowListener(new OwnerInfoHolder.FollowListener() {
			@Override
			public void onFollowClick() {
				if (LoginManager.isLoggedIn()) {
					if (showInfo.is_follow()) {
						confirmUnfollow();
					} else {
						showInfo.setIs_follow(true);
						headerHolder.setFollowed(showInfo.is_follow());
						presenter.follow(1, showInfo.getUserInfo().getUser_id());
					}
				} else {
					StatisticsTracker.getInstance().track("statistic/login_express", "entrance", "follow");
				}
			}
		});


		commentAdapter.setCommentActionCallback(new CommentActionListener());
		commentAdapter.setItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
				NBSEventTraceEngine.onItemClickEnter(view, position, this);
				// Converts an adapter position to an item index: with 2 headers, adapter position
				// 5 is comment item 3.
				int itemPosition = position - wrapAdapter.getHeaderCount();
				CommentEntity item = commentAdapter.getItem(itemPosition);
				onCommentClicked(itemPosition, item);
				NBSEventTraceEngine.onItemClickExit();
			}
		});
		// Long press on a real comment asks the presenter for comment actions and remembers the
		// item index for onCommentDeleted. The -1024 row is the placeholder bindComments adds when
		// there are no comments. Returns true so no click follows.
		commentAdapter.setItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				if (LoginManager.isLoggedIn()) {
					position = position - wrapAdapter.getHeaderCount();
					deletePosition = position;
					CommentEntity comment = commentAdapter.getItem(position);
					if (comment != null && -1024 != comment.view_type) {
						presenter.openCommentActions(comment.getUser_id(), AppContextApplication.currentUserInfo.getUser_id(), comment.getComment_id(),
								comment.getContent(), "" + position);
					}
				} else {
					StatisticsTracker.getInstance().track("statistic/login_express", "entrance", "comment");
				}
				return true;
			}
		});

		recyclerview.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				loadMoreComments();

			}
		});
	}

	/**
	 * Requests the page given by page, 20 per page; a null commentId is sent as an empty string.
	 */
	private void loadMoreComments() {
		Map<String, String> params = new HashMap<>();
		params.put("type", type);
		params.put("master_id", showId);
		params.put("comment_id", commentId == null ? "" : commentId);
		params.put("page_size", "20");
		params.put("page", page + "");

		presenter.loadComments(params);
	}

	/**
	 * Each type branch starts a different presenter request and sets the share button; types other
	 * than these four start no request.
	 */
	private void loadData() {
		if ("1".equalsIgnoreCase(type)) {
			presenter.loadShowInfo(showId, commentId);
			imgShare.setVisibility(View.VISIBLE);
		} else if ("2".equalsIgnoreCase(type)) {
			imgShare.setVisibility(View.VISIBLE);
			presenter.loadPostInfo(showId, commentId);
		} else if ("3".equalsIgnoreCase(type) || "8".equalsIgnoreCase(type)) {
			presenter.loadCommentList(showId);
			tvTitle.setText("全部评论");
			imgShare.setVisibility(View.INVISIBLE);
		}


	}

	private void onCommentClicked(int position, CommentEntity comment) {
		if (LoginManager.isLoggedIn()) {
			saveScrollState();
			if (comment != null && comment.view_type == -1024) {
				replyPosition = -1;
				llinputmethod.showKeyboard();
			} else if (comment != null && NumberUtils.parseInt(comment.getComment_id()) > 0) {
				String hint = "我来说两句...";
				if (!LoginManager.isCurrentUser(comment.getUser_id())) {
					hint = "@" + comment.getNickname() + " ";
					replyToId = comment.getComment_id();
				}
				llinputmethod.setCommentHintText(hint);
				replyPosition = position;
				llinputmethod.showKeyboard();
			}
		} else {
			StatisticsTracker.getInstance().track("statistic/login_express", "entrance", "comment");
		}
	}

	/**
	 * The first attached child is the top visible row; its top edge (zero or negative when partly
	 * scrolled out) and adapter position are enough to restore the view later.
	 */
	private void saveScrollState() {
		View topView = layoutManager.getChildAt(0);
		scrollOffset = topView.getTop();
		scrollPosition = layoutManager.getPosition(topView);
	}

	/**
	 * Waits 300 ms so the keyboard resize has finished before scrolling, then adds the header
	 * count to turn the item index into an adapter position.
	 */
	private void scrollToComment(final int position) {
		if (position != -1) {
			llinputmethod.postDelayed(new Runnable() {
				@Override
				public void run() {
					replyPosition = -1;
					layoutManager.scrollToPosition(position + wrapAdapter.getHeaderCount());
				}
			}, 300);
		}
	}

	/**
	 * Non-transparent mode uses a white bar and dark bold title, with the "3"/"8" types showing
	 * the comment-list title and other types the show title. Transparent mode clears the title and
	 * uses a white back icon.
	 */
	private void updateTitleBar(boolean transparent) {
		if (!transparent) {
			rlTopBar.setBackgroundColor(Color.WHITE);
			imgBack.setImageResource(R.drawable.abz);
			if ("3".equals(type) || "8".equals(type)) {
				tvTitle.setText("全部评论");
			} else {
				tvTitle.setText(showInfo == null || TextUtils.isEmpty(showInfo.getTitle()) ? "" : showInfo.getTitle());
			}
			tvTitle.setGravity(Gravity.CENTER);
			tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
			tvTitle.setTextColor(ContextCompat.getColor(this, R.color.bs));
		} else {
			rlTopBar.setBackgroundColor(Color.TRANSPARENT);
			firstLoad = false;
			tvTitle.setText("");
			tvTitle.setTypeface(Typeface.DEFAULT);
			tvTitle.setGravity(Gravity.CENTER);
			tvTitle.setTextColor(Color.WHITE);
			imgBack.setImageResource(R.drawable.ac0);
		}
	}

	@Override
	@OnClick({R.id.e3, R.id.gs, R.id.a1f, R.id.e5, R.id.a1i, R.id.a1h})
	public void onClick(View v) {
		// Every early return below calls onClickEventExit as well, so each traced enter is paired
		// with an exit.
		NBSEventTraceEngine.onClickEventEnter(v, this);
		switch (v.getId()) {
			case R.id.e3:
				onBackPressed();
				break;
			case R.id.gs:
				if (showInfo == null) {
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
				confirmDelete();
				break;
			case R.id.a1f:
				if (LoginManager.isLoggedIn()) {
					if (NetworkUtils.isNetworkAvailable(this)) {
						if (showInfo == null) {
							NBSEventTraceEngine.onClickEventExit();
							return;
						}

						if (ClickUtils.isFastClick()) {
							ToastUtils.show("点赞太快啦，休息一下吧");
							NBSEventTraceEngine.onClickEventExit();
							return;
						}

						// Updates the like state and count before the request; commentId "0" with
						// position -1 means the show itself, action 2 unlikes and 1 likes. The
						// count is clamped at 0.
						if (showInfo.isHas_liked()) {
							showInfo.setHas_liked(false);
							int likes = NumberUtils.parseInt(showInfo.getZan_nums()) - 1;
							if (likes < 0) {
								likes = 0;
							}
							showInfo.setZan_nums(likes + "");
							updateLike(-1, "0", 2);
						} else {
							showInfo.setHas_liked(true);
							int likes = NumberUtils.parseInt(showInfo.getZan_nums()) + 1;
							if (likes < 0) {
								likes = 0;
							}
							showInfo.setZan_nums(likes + "");
							updateLike(-1, "0", 1);
						}
						updateLikeView();
					} else {
						ToastUtils.show("网络连接断开了", Gravity.CENTER);
					}
				} else {
					StatisticsTracker.getInstance().track("statistic/login_express", "entrance", "like");
				}
				break;
			case R.id.a1h:
				emojiPopup.toggle();
				break;
			// Sends the comment. Blank text only closes the keyboard. An empty target becomes "0",
			// a top-level comment. sentReplyId remembers the target so its draft can be dropped
			// after onCommentPosted.
			case R.id.a1i:
				// 发送评论
				String text = llinputmethod.getCommentText();
				if (TextUtils.isEmpty(text.trim())) {
					KeyboardUtils.hideKeyboard(llinputmethod);
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
				if (NetworkUtils.isNetworkAvailable(this)) {
					if (!TextUtils.isEmpty(text)) {
						if (TextUtils.isEmpty(replyToId)) {
							replyToId = "0";
						}
						presenter.sendComment(type, showId, text.trim(), replyToId);
						sentReplyId = replyToId;
						KeyboardUtils.hideKeyboard(llinputmethod);
					}
				} else {
					ToastUtils.show("网络连接断开了", Gravity.CENTER);
				}
				break;
			case R.id.e5:
				KeyboardUtils.hideKeyboard(llinputmethod);
				// Waits 200 ms when the keyboard was open, so the popup is placed after the layout
				// has resized.
				int delay = keyboardShown ? 200 : 0;
				// Owners get an action popup offering share or delete, created once and toggled on
				// each tap; other users go straight to the share popup.
				if (isOwner()) {
					if (sharePopup == null) {
						sharePopup = new ActionPopupWindow(this) {
							@Override
							public void onClick(View v) {
								NBSEventTraceEngine.onClickEventEnter(v, this);
								dismiss();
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
					llinputmethod.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (sharePopup.isShowing()) {
								sharePopup.dismiss();
							} else {
								sharePopup.showAsDropDown(imgShare, 0, -30);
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
				break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	private boolean isOwner() {
		return showInfo != null && showInfo.getUserInfo() != null && LoginManager.isCurrentUser(showInfo.getUserInfo().getUser_id());
	}

	/**
	 * Changes the loaded share info in place: sets its id to showId and shows the report entry
	 * only to non-owners.
	 */
	private SharePopupWindow buildSharePopup() {
		showInfo.getShare_info().id = showId;
		showInfo.getShare_info().isShowReport = !isOwner();
		return SharePopupWindow.create(getActivity(), showInfo.getShare_info());
	}

	private void showSharePopup() {
		// Needs both showInfo and its series info, so the button does nothing until loading has
		// finished.
		if (showInfo == null || showInfo.getSeriesInfo() == null) {
			return;
		}

		SharePopupWindow popup = buildSharePopup();
		popup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Clears focus and passes the result to the share SDK so it can finish a share that
		// returned here.
		KeyboardUtils.clearFocus(getCurrentFocus());
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Stores the loaded item. The view count from the intent replaces the server's when given, and
	 * a null liked list becomes empty so updateLike can iterate it. With a shared picture, binding
	 * goes through message 1, which waits for the enter animation.
	 */
	@Override
	public void onShowInfo(OwnerShowInfoEntity show) {
		showInfo = show;
		layout.setVisibility(View.GONE);
		if (!TextUtils.isEmpty(viewTimes)) {
			showInfo.setView_times(viewTimes);
		}

		if (showInfo.getLiked_people() == null) {
			showInfo.setLiked_people(new ArrayList<UserInfoEntity>());
		}
		swrefresh.setRefreshing(false);
		setLoadComplete(true);
		images.clear();
		firstLoad = false;

		if (hasSharedImage) {
			handler.sendEmptyMessage(1);
		} else {
			bindData();
		}
	}

	/**
	 * Recommendation request always includes the item id; the tracking fields from rec_info are
	 * added only when non-empty.
	 */
	private void loadRecommend() {
		HashMap<String, String> extraParams = new HashMap<>();
		extraParams.put("item_id", showId);
		if (recInfo != null) {
			if (!TextUtils.isEmpty(recInfo.item_type)) {
				extraParams.put("item_type", recInfo.item_type);
			}
			if (!TextUtils.isEmpty(recInfo.src)) {
				extraParams.put("src", recInfo.src);
			}
			if (!TextUtils.isEmpty(recInfo.tag_id)) {
				extraParams.put("tag_id", recInfo.tag_id);
			}
			if (!TextUtils.isEmpty(recInfo.tag_type)) {
				extraParams.put("tag_type", recInfo.tag_type);
			}
		}
		presenter.loadRecommend(extraParams);
	}

	/**
	 * Fills the title, both headers, like state, share icon and comments, then requests
	 * recommendations and reveals the content.
	 */
	private void bindData() {
		updateTitleBar(false);
		headerHolder.bindInfo(showInfo);
		imageHeaderView.bindInfo(showInfo, type);
		updateLikeView();
		if (isOwner()) {
			imgShare.setImageResource(R.drawable.af9);
		} else {
			imgShare.setImageResource(R.drawable.ac3);
		}
		bindComments();
		loadRecommend();
		showContent();
	}

	/**
	 * Rebuilds all comment rows. Without comments there is a single -1024 placeholder row,
	 * load-more is off, and popular comments are not shown. Otherwise the rows are an optional
	 * popular label plus popular items, then a label carrying the count plus all comments. With 2
	 * popular and 5 comments that is 9 rows, and popularCommentCount adds the 3 popular rows to
	 * commentAdapter.getPopularCount().
	 */
	private void bindComments() {
		if (showInfo.getComments() == null || showInfo.getComments().size() == 0) {
			recyclerview.setAutoLoadMoreEnable(false);
			CommentEntity footerComment = new CommentEntity();
			footerComment.view_type = -1024;
			List<CommentEntity> dataList = new ArrayList<>();
			dataList.add(footerComment);
			commentAdapter.setItems(dataList);
			popularCommentCount = commentAdapter.getPopularCount();
			return;
		} else {
			recyclerview.setAutoLoadMoreEnable(true);
			List<CommentEntity> dataList = new ArrayList<>();

			CommentEntity popularLabelComment = new CommentEntity();
			if (showInfo.getPopular_comments() != null && showInfo.getPopular_comments().size() > 0) {
				popularLabelComment.view_type = 0;
				popularLabelComment.title = "热门评论";
				dataList.add(popularLabelComment);
				dataList.addAll(showInfo.getPopular_comments());
			}

			popularCommentCount = commentAdapter.getPopularCount() + dataList.size();

			if (showInfo.getComments() != null && showInfo.getComments().size() > 0) {
				CommentEntity labelComment = new CommentEntity();
				labelComment.view_type = 0;
				labelComment.title = "全部评论";
				labelComment.comment_num = showInfo.getComment_nums();
				dataList.add(labelComment);
				dataList.addAll(showInfo.getComments());
			}


			commentAdapter.setItems(dataList);
		}

	}

	/**
	 * After a login broadcast, rebinds the header so follow state reflects the logged-in user.
	 */
	private final BroadcastReceiver loginReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			headerHolder.bindInfo(showInfo);
		}
	};

	/**
	 * Code 2005 shows a toast and leaves the screen, 404 shows the tap-to-reload view, and any
	 * other code shows the server message.
	 */
	@Override
	public void onError(int code, String msg) {
		if (code == 2005) {
			ToastUtils.show("该篇文章已经删除");
			onBackPressed();
		} else if (code == 404) {
			showLoadError();
		} else {
			ToastUtils.show(msg);
		}
	}

	/**
	 * The follow state changes only when the user confirms and the network is up; the button then
	 * updates before follow(-1) is sent.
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
				if (NetworkUtils.isNetworkAvailable(OwnerShowDetailActivity.this)) {
					showInfo.setIs_follow(false);
					headerHolder.setFollowed(showInfo.is_follow());
					presenter.follow(-1, showInfo.getUserInfo().getUser_id());
				} else {
					ToastUtils.show("网络连接断开了", Gravity.CENTER);
				}
			}
		}).create().show();
	}

	/**
	 * Deletes only after confirmation; a successful result arrives in onDeleteSuccess, which
	 * closes the activity.
	 */
	private void confirmDelete() {
		new AlertDialog.Builder(this).setMessage("确认删除吗？")
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (NetworkUtils.isNetworkAvailable(getActivity())) {
					presenter.deleteShow(showId, type);
				} else {
					ToastUtils.show("网络连接断开了", Gravity.CENTER);
				}
			}
		}).create().show();
	}

	/**
	 * Parses the stored count string, so it reads showInfo and must run after it is set.
	 */
	private void updateLikeView() {
		int likes = NumberUtils.parseInt(showInfo.getZan_nums());
		llinputmethod.setLikeState(likes, showInfo.isHas_liked());
	}

	/**
	 * A null result is ignored. Message 3 clears the sent draft once the keyboard is hidden; the
	 * new comment is put first, the count is raised by one, and the rows are rebuilt.
	 */
	@Override
	public void onCommentPosted(CommentEntity comment) {
		if (comment != null) {
			ToastUtils.show("评论成功");
			recyclerview.setAutoLoadMoreEnable(true);
			handler.sendEmptyMessage(3);
			llinputmethod.setCommentText("");
			if (showInfo.getComments() == null) {
				showInfo.setComments(new ArrayList<CommentEntity>());
			}
			showInfo.getComments().add(0, comment);
			showInfo.setComment_nums(showInfo.getComment_nums() + 1);
			bindComments();
		}
	}

	/**
	 * Only show-level likes are broadcast, with the current count and state, so other screens can
	 * update.
	 */
	@Override
	public void onLikeSuccess(final String commentId) {
		likeBusy = false;
		if (likeAction == 0) {
			Intent it = new Intent();
			it.putExtra("upload", "show_detail_zan");
			it.putExtra("owner_show_id", showId);
			it.putExtra("like_count", showInfo.getZan_nums());
			it.putExtra("is_like", showInfo.isHas_liked());
			it.setAction("com.selvovel.dbm.like");
			sendBroadcast(it);
		}
	}

	/**
	 * An empty page turns load-more off. On page 1 the comments are replaced and rebuilt, then the
	 * list scrolls to the old item count plus the headers (4 old items and 2 headers give adapter
	 * position 6). Later pages are appended.
	 */
	@Override
	public void onCommentsLoaded(BaseEntity<CommentListEntity> entity) {
		List<CommentEntity> comments = entity.getData().getData();
		if (comments == null || comments.size() == 0) {
			recyclerview.setHasMore(false);
		} else {
			if (page == 1) {
				int oldCount = commentAdapter.getItemCount();
				showInfo.setComments(comments);
				bindComments();
				recyclerview.scrollToPosition(oldCount + wrapAdapter.getHeaderCount());
			} else {
				commentAdapter.addItems(comments);
			}
			page++;
			recyclerview.setHasMore(true);
		}
	}

	/**
	 * Posts an Event built from the state and author id so other subscribers can follow the
	 * change, then rebinds the header for states 1 and -1.
	 */
	@Override
	public void onFollowResult(int state, String userId) {
		if (showInfo != null) {
			if (showInfo.getUserInfo() != null) {
				RxBus.getInstance().post(new Event(state, 0, showInfo.getUserInfo().getUser_id()));
			}
			if (state == 1) {
				showInfo.setIs_follow(true);
				headerHolder.bindInfo(showInfo);
			} else if (state == -1) {
				showInfo.setIs_follow(false);
				headerHolder.bindInfo(showInfo);
			}
		}
	}

	/**
	 * Removes the first queued publish entry with this show id, broadcasts the deletion with
	 * publish_original 4, and closes.
	 */
	@Override
	public void onDeleteSuccess() {
		ToastUtils.show("删除成功");

		if (PublishQueue.items != null && PublishQueue.items.size() > 0) {
			for (int i = 0; i < PublishQueue.items.size(); i++) {
				if (showId.equals(PublishQueue.items.get(i).getShow_id())) {
					PublishQueue.items.remove(i);
					break;
				}
			}
		}

		sendBroadcast(new Intent()
				.putExtra("upload", "upload_true")
				.putExtra("publish_original", 4)
				.putExtra("owner_show_id", showId)
				.setAction("com.selvovel.dbm.like"));
		finish();
	}

	/**
	 * Uses the index saved on long press. Indexes below popularCommentCount are removed from
	 * popular comments by object; others map into the full list after subtracting the popular rows
	 * and the one label row (popularCommentCount 3 and index 5 give list index 1). The toast is
	 * shown even when no index was saved.
	 */
	@Override
	public void onCommentDeleted(String comment_id) {
		if (deletePosition >= 0) {
			showInfo.setComment_nums(showInfo.getComment_nums() - 1);
			if (deletePosition < popularCommentCount) {
				showInfo.getPopular_comments().remove(commentAdapter.getItem(deletePosition));
			} else {
				showInfo.getComments().remove(deletePosition - popularCommentCount - 1);
			}
			deletePosition = -1;
			bindComments();
		}
		ToastUtils.show("该评论删除成功");
	}

	@Override
	public void onReportResult(ReportCommentEntity res) {
		if (!TextUtils.isEmpty(res.msg)) {
			ToastUtils.show(res.msg);
		}
	}

	/**
	 * Shows the error view; tapping it shows loading again and repeats the same request.
	 */
	private void showLoadError() {
		hideContent();
		layout.setVisibility(View.VISIBLE);
		TextView reloadHint = (TextView) layout.findViewById(R.id.qt);
		reloadHint.setText("点击重新加载");
		layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				showLoading();
				loadData();
				NBSEventTraceEngine.onClickEventExit();
			}
		});
	}

	private void hideContent() {
		loading.setVisibility(View.GONE);
		llinputmethod.setVisibility(View.GONE);
		rlTopBar.setVisibility(View.VISIBLE);
	}

	private void showContent() {
		loading.setVisibility(View.GONE);
		llinputmethod.setVisibility(View.VISIBLE);
		rlTopBar.setVisibility(View.VISIBLE);
	}

	private void showLoading() {
		loading.setVisibility(View.VISIBLE);
	}

	@Override
	public void onActionError(int code, String msg) {
		if ("操作失败".equals(msg)) {
			likeBusy = false;
		}
		setLoadComplete(true);
		ToastUtils.show(msg);
		swrefresh.setRefreshing(false);
		recyclerview.setHasMore(true);
	}

	@Override
	public void onRecommendLoaded(List<RelatedRecommendEntity> relatedRecommendEntities) {
		// Kept on the activity and passed to the adapter, which displays them with the comments.
		this.relatedRecommends = relatedRecommendEntities;
		commentAdapter.setRecommends(relatedRecommends);
	}

	@Override
	public void onUnhandled(int code, String msg) {

	}

	/**
	 * Ignored while a like is pending. For the show itself ("0"), the current user is removed from
	 * liked people if present, and added at the front only on a like when absent. Comment likes
	 * change the comment's local count instead. The request is then sent and likeBusy blocks
	 * others until it returns.
	 */
	private void updateLike(int position, String commentId, int actionType) {
		if (likeBusy) {
			return;
		}
		if ("0".equals(commentId)) {
			likeAction = 0;// 点赞
			int likeIndex = -1;
			for (int i = 0; i < showInfo.getLiked_people().size(); i++) {
				UserInfoEntity userInfo = showInfo.getLiked_people().get(i);
				if (AppContextApplication.currentUserInfo.getUser_id().equals(userInfo.getUser_id())) {
					likeIndex = i;
					break;
				}
			}
			if (likeIndex >= 0) {
				showInfo.getLiked_people().remove(likeIndex);
				commentAdapter.setLikedPeople(showInfo.getLiked_people());
			} else if (actionType == 1 && likeIndex == -1) {
				showInfo.getLiked_people().add(0, AppContextApplication.currentUserInfo);
				commentAdapter.setLikedPeople(showInfo.getLiked_people());
			}
		} else {
			likeAction = 1;
			updateCommentLike(position, commentId, actionType);
		}
		Map<String, String> params = new HashMap<>();
		params.put("type", "" + type);
		params.put("master_id", showId);
		params.put("comment_id", "" + commentId);
		params.put("action_type", "" + actionType);
		likeBusy = true;
		presenter.sendLike(params);
	}

	/**
	 * Picks the popular or full list by position, then changes the first comment with a matching
	 * id by one like up (action 1) or down (action 2); other action types change nothing.
	 */
	private void updateCommentLike(int position, String commentId, int actionType) {
		List<CommentEntity> comments;
		if (position - wrapAdapter.getHeaderCount() < popularCommentCount) {
			comments = showInfo.getPopular_comments();
		} else {
			comments = showInfo.getComments();
		}

		if (comments == null || TextUtils.isEmpty(commentId)) {
			return;
		}

		for (CommentEntity comment : comments) {
			if (commentId.equals(comment.getComment_id())) {
				if (actionType == 1) {
					comment.setHas_liked(true);
					comment.setLike_count(comment.getLike_count() + 1);
					break;
				} else if (actionType == 2) {
					comment.setHas_liked(false);
					comment.setLike_count(comment.getLike_count() - 1);
					break;
				}
			}
		}
	}

	/**
	 * Closes the emoji popup first. With a shared picture, back plays the exit animation once; its
	 * end clears sharedPicture and calls back again, which then closes normally.
	 */
	@Override
	public void onBackPressed() {
		if (emojiPopup != null && emojiPopup.isShowing()) {
			emojiPopup.dismiss();
		} else {
			if (sharedPicture == null) {
				super.onBackPressed();
			} else {
				if (!exiting) {
					runExitAnimation();
				}
			}
		}
	}

	/**
	 * Reverses the enter geometry: the height goes from bottomOffset to pictureHeight, and Y goes
	 * from the header height to topOffset, over 500 ms. A running enter animation is cancelled
	 * first so both don't drive the same view. overridePendingTransition(0, 0) removes the default
	 * window transition, leaving only this animation.
	 */
	private void runExitAnimation() {
		if (enterAnimator != null) {
			enterAnimator.cancel();
			enterAnimator = null;
		}
		img_temp.setAlpha(1);
		exiting = false;

		llinputmethod.setAlpha(0);
		ValueAnimator valueAnimator = ValueAnimator.ofInt(bottomOffset, pictureHeight);
		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				exiting = true;
				int height = (int) animation.getAnimatedValue();
				ViewGroup.LayoutParams layoutParams = img_temp.getLayoutParams();
				layoutParams.height = height;
				img_temp.setLayoutParams(layoutParams);
			}
		});
		ObjectAnimator translation = ObjectAnimator.ofFloat(img_temp, "translationY", screenHeight, topOffset);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(valueAnimator).with(translation);
		animatorSet.setDuration(animDuration);
		animatorSet.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				exiting = true;
				img_temp.setScaleType(ImageView.ScaleType.CENTER_CROP);
				ll_recycler.setVisibility(View.GONE);
				rlTopBar.setVisibility(View.INVISIBLE);
				ll_root.setBackgroundColor(ColorUtils.getColor(OwnerShowDetailActivity.this, R.color.oo));
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				sharedPicture = null;
				onBackPressed();
				overridePendingTransition(0, 0);
			}
		});
		animatorSet.setInterpolator(new LinearInterpolator());
		animatorSet.start();
	}

	@Override
	protected void onPause() {
		KeyboardUtils.hideKeyboard(llinputmethod);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Drops pending polls so messages 1 and 3 don't run against a closing screen.
		handler.removeCallbacksAndMessages(null);
		LocalBroadcastManager.getInstance(Dimens.getAppContext()).unregisterReceiver(loginReceiver);
		if (eventSubscription != null && !eventSubscription.isUnsubscribed()) {
			eventSubscription.unsubscribe();
		}
		if (presenter != null) {
			presenter.release();
		}
		super.onDestroy();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Lets the helper close the keyboard on touches outside the input before normal dispatch.
		KeyboardUtils.hideKeyboardOnTouch(getActivity(), ev, llinputmethod);
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Receives the comment adapter's actions; likes go through updateLike so the busy guard and
	 * local counts apply.
	 */
	private class CommentActionListener implements CommentActionCallback {
		@Override
		public void onLikeAction(int position, String commentId, int actionType) {
			updateLike(position, commentId, actionType);
		}

		@Override
		public void onReply(String targetId, String replyName) {
			// Reply starts from empty text instead of a saved draft, with an "@" hint for the
			// target.
			replyToId = targetId;
			llinputmethod.setCommentText("");
			llinputmethod.setCommentHintText("@" + replyName);
			llinputmethod.showKeyboard();
		}

		@Override
		public void onRefreshComments() {
			// Clears the comment focus so the reload starts from the first page of all comments.
			commentId = "";
			page = 1;
			loadMoreComments();
		}
	}

	/**
	 * Holds the activity through a weak reference and skips messages once it is gone or finishing.
	 * Message 1 polls every 50 ms until animationIdle, then binds and fades the list in and the
	 * placeholder out over 200 ms. Message 3 polls until the keyboard is hidden, so
	 * onKeyboardHidden has already saved the draft before it is removed and the target reset.
	 */
	public static class ShowDetailHandler extends Handler {
		private WeakReference<Activity> activityRef;

		public ShowDetailHandler(Activity activity) {
			activityRef = new WeakReference<>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			final OwnerShowDetailActivity activity = (OwnerShowDetailActivity) activityRef.get();
			if (activity == null || activity.isFinishing()) {
				return;
			}
			switch (msg.what) {
				case 1:
					if (activity.animationIdle) {
						activity.bindData();
						ValueAnimator contentShowAnim =
								ValueAnimator.ofFloat(0, 1).setDuration(200);
						contentShowAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
							@Override
							public void onAnimationUpdate(ValueAnimator animation) {
								float alpha = (float) animation.getAnimatedValue();
								if (activity.ll_recycler != null) {
									activity.ll_recycler.setAlpha(alpha);
									activity.img_temp.setAlpha(1 - alpha);
								}
							}
						});
						contentShowAnim.start();
						removeMessages(1);
					} else {
						sendEmptyMessageDelayed(1, 50);
					}
					break;
				case 3:
					if (!activity.keyboardShown) {
						activity.commentDrafts.remove(activity.sentReplyId);
						activity.replyToId = "";
					} else {
						sendEmptyMessageDelayed(3, 50);
					}
					break;
			}
		}
	}

	/**
	 * Starts the tracing for this screen; the lifecycle overrides below report their events before
	 * calling the base class.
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

	@Override
	public void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}
}
