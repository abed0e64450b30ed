/*
 * Wraps one content view with a pull-down refresh header and a pull-up load-more footer, both
 * shown by scrolling this LinearLayout itself. A negative scrollY exposes the header, which sits
 * above through a negative top margin, and a positive scrollY exposes the footer below the
 * content. The constructor inflates the header as child 0, and onFinishInflate appends the footer
 * after the inflated children and takes child 1 as the content. onInterceptTouchEvent asks canPull
 * whether the content is at its edge and sets pullState; onTouchEvent then scrolls at half finger
 * speed and, on release, either enters loading state 4 and calls OnPullListener or animates back
 * to 0. The caller ends loading with onHeaderRefreshComplete or onFooterRefreshComplete.
 */
package com.selvovel.dbm.ui.view;

import com.selvovel.dbm.R;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;


@SuppressLint("ClickableViewAccessibility")
public class PullToRefreshLayout extends LinearLayout {
	/**
	 * REFRESH and LOAD_MORE are bit flags ANDed with pullMode; REFRESH also serves as the header
	 * or footer state meaning pulled far enough to release.
	 */
	private static final int REFRESH = 2;//刷新
	private static final int LOAD_MORE = 1;//加载
	private RotateAnimation rotateDownAnimation;
	private RotateAnimation rotateUpAnimation;
	private LayoutInflater inflater;
	private OnPullListener pullListener;
	private ImageView headerArrow;
	private ProgressBar headerProgress;
	private TextView headerText;
	private TextView lastUpdatedText;
	private View headerView;
	private int headerHeight;
	/**
	 * 0 while pulling, REFRESH once past the header height, 4 while refreshing; footerState uses
	 * the same values.
	 */
	private int headerState;
	private TextView footerText;
	private View footerView;
	private int footerHeight;
	private int footerState = 0;
	private ProgressBar footerProgress;
	private View contentView;
	private ValueAnimator scrollAnimator;
	/**
	 * REFRESH, LOAD_MORE or 0; canPull sets it and onTouchEvent reads it to pick the header or the
	 * footer.
	 */
	private int pullState;//当前拉动的方向
	private int pullMode = REFRESH | LOAD_MORE;//默认刷新，加载
	/**
	 * Raw screen Y of the last handled event; screen coordinates stay stable while this layout
	 * scrolls its own content.
	 */
	private int lastY;

	public PullToRefreshLayout(Context context) {
		super(context);
		initFooter();
	}

	public PullToRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initFooter();
	}

	/**
	 * Takes an OR of REFRESH (2) and LOAD_MORE (1); e.g. with 1, REFRESH & 1 = 0, so a downward
	 * pull is still intercepted but pullState 0 leaves the header in place.
	 */
	public void setFreshable(int PullMode) {
		this.pullMode = PullMode;
	}

	/**
	 * Besides the orientation, this builds both arrow rotations and the header; the inflater must
	 * exist before initHeader runs.
	 */
	private void initFooter() {
		setOrientation(VERTICAL);

		rotateUpAnimation = new RotateAnimation(0.0f, -180.0f,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		rotateUpAnimation.setInterpolator(new LinearInterpolator());
		rotateUpAnimation.setDuration(250);
		// Fill-after keeps the arrow at its end angle, which is why rotateDownAnimation starts
		// from -180 to turn it back.
		rotateUpAnimation.setFillAfter(true);

		rotateDownAnimation = new RotateAnimation(-180.0f, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		rotateDownAnimation.setInterpolator(new LinearInterpolator());
		rotateDownAnimation.setDuration(250);
		rotateDownAnimation.setFillAfter(true);

		inflater = LayoutInflater.from(getContext());
		initHeader();
	}

	private void initHeader() {
		headerView = inflater.inflate(R.layout.refresh_header, this, false);

		headerArrow = (ImageView) headerView.findViewById(R.id.pull_to_refresh_image);
		headerText = (TextView) headerView.findViewById(R.id.pull_to_refresh_text);
		lastUpdatedText = (TextView) headerView.findViewById(R.id.pull_to_refresh_updated_at);
		headerProgress = (ProgressBar) headerView.findViewById(R.id.pull_to_refresh_progress);

		measureView(headerView);
		headerHeight = headerView.getMeasuredHeight();
		LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight);
		// A negative top margin equal to the measured height puts the header just above the
		// visible area, shown only by scrolling to a negative Y.
		params.topMargin = -headerHeight;
		addView(headerView, params);
	}

	/**
	 * 加载更多布局；
	 */
	private void initFooterView() {
		footerView = inflater.inflate(R.layout.list_foot_loading, this, false);
		footerText = (TextView) footerView.findViewById(R.id.tv_hint);
		footerProgress = (ProgressBar) footerView.findViewById(R.id.probar);

		measureView(footerView);
		footerHeight = footerView.getMeasuredHeight();
		LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, footerHeight);
		// It is added after the XML children, so it becomes the last child below the content and
		// is shown by a positive scrollY.
		addView(footerView, params);
	}

	/**
	 * 加载完布局文件之后调用
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		initFooterView();
		scrollTo(0, 0);//显示0点位置；
		// Must follow initFooterView: the minimum count of 3 includes header and footer, so the
		// layout XML needs at least one child, and child 1 becomes contentView.
		checkChildren();
		//头部和底部使用内容view的背景；
		if(getChildCount()>1){
			Drawable background=  getChildAt(1).getBackground();//获取到内容view的背景；
			// Header and footer get the same background drawable object as the content.
			footerView.setBackgroundDrawable(background);
			headerView.setBackgroundDrawable(background);
		}
	}

	/**
	 * 检查子view：头部、内容、底部至少3个
	 */
	private void checkChildren() {
		int childCount = getChildCount();
		if (childCount < 3) {
			throw new IllegalArgumentException("必须至少有一个子view");
		}
		contentView = getChildAt(1);
	}

	/**
	 * 测量参数
	 */
	private void measureView(View child) {
		ViewGroup.LayoutParams params = child.getLayoutParams();
		if (params == null) {//如果没有设置布局参数，则创建一个
			params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		//参数1 parentSpec 视图要贴合的边界
		//参数2 padding+margin 父视图的大小
		//参数3 childDimension 子视图的大小
		int spec = ViewGroup.getChildMeasureSpec(0, 0, params.width);
		// A positive height is measured exactly; WRAP_CONTENT and MATCH_PARENT are negative
		// constants, so they fall back to UNSPECIFIED and the view reports its natural height,
		// which becomes headerHeight or footerHeight.
		int height = params.height;
		int heightSpec;
		if (height > 0) {
			heightSpec= MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		}else{
			heightSpec= MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		}
		child.measure(spec,
				heightSpec);
	}

	/**
	 * 拦截事件；
	 *
	 * @param evt 滑动事件
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent evt) {
		//事件相对屏幕的Y坐标
		int rawY = (int) evt.getRawY();//获取事件触发Y坐标
		switch (evt.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Only DOWN stores lastY here; MOVE compares against it without updating, so the
				// intercept test measures total travel since the touch went down.
				lastY = rawY;
				break;
			case MotionEvent.ACTION_MOVE:
				int deltaY = rawY - lastY;//获取上次移动位置之间的 距离；
				// Jitter of 10 px or less leaves events with the content; once canPull returns
				// true, later events come to onTouchEvent.
				if (Math.abs(deltaY) > 10) {//绝对值 滑动的幅度>10 才判断是否拦截
					//判断是否达到最顶部或者是最底部；
					//如果滑动到底部或者是顶部 拦截事件；
					return canPull(deltaY);
				}
				break;
		}

		return false;
	}

	/**
	 * 触摸move时候 执行；
	 */
	@Override
	public boolean onTouchEvent(MotionEvent evt) {
		int rawY = (int) evt.getRawY();
		switch (evt.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// A new touch stops any return or settle animation, so the finger takes over at
				// the current offset.
				if (scrollAnimator != null) {
					scrollAnimator.cancel();
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (scrollAnimator != null) {
					scrollAnimator.cancel();//取消动画对象
				}
				// On the first MOVE here lastY still holds the DOWN position, so that step also
				// applies the travel made before interception.
				int deltaY = rawY - lastY;
				if (pullState == REFRESH) {//把顶部的布局完整显示
					moveHeader(deltaY);
				} else if (pullState == LOAD_MORE) {//把底部的布局完整显示
					moveFooter(deltaY);
				}
				lastY = rawY;
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				if (pullState == REFRESH) {//下拉刷新
					// A release at or beyond the full header height starts refreshing; e.g. with
					// headerHeight 100, scrollY -120 refreshes and -60 springs back to 0.
					if (getScrollY() <= -headerHeight) {
						refreshHeader();
					} else {
						//未拉出整个头部，滚动回初始位置；
						animateScrollTo(0);
					}
				} else if (pullState == LOAD_MORE) {//上拉加载
					// Loading starts only strictly past footerHeight, while moveFooter already
					// shows the release label at exactly footerHeight.
					if (getScrollY() > footerHeight) {
						refreshFooter();
					} else {
						animateScrollTo(0);
					}
				}
				break;
		}
		return super.onTouchEvent(evt);
	}

	/**
	 * 检查是否可以拉动整个屏幕
	 */
	private boolean canPull(int deltaY) {
		// While either side is in state 4 nothing is intercepted, so the content scrolls normally
		// during loading.
		boolean isSupport = false;//是否支持自行根据需求修改
		// 正在刷新或加载时不拦截
		if (headerState != 4 && footerState != 4) {
			if (contentView instanceof AdapterView) {
				AdapterView adapterView = (AdapterView) contentView;
				// A finger moving down gives a positive deltaY and asks for the header.
				if (deltaY > 0) {//下拉
					View firstChild = adapterView.getChildAt(0);
					if (firstChild != null) {//第一个可以显示 第0个可见view的顶部坐标和adapterView的paddingTop
						if (adapterView.getFirstVisiblePosition() == 0 //第一个位置显示；
								&& firstChild.getTop() == 0) {
							pullState = REFRESH & pullMode; //仅在允许刷新时生效
							isSupport = true;
						} else {
							int top = firstChild.getTop();
							// The fallback allows up to 8 px, either way, between the first
							// child's top and the list's top padding.
							int pl = adapterView.getPaddingTop();
							//adapterView滚动到顶部//Math.abs 保证上下拉动都在这个误差范围内；
							if (adapterView.getFirstVisiblePosition() == 0 && Math.abs(top - pl) <= 8) {
								pullState = REFRESH & pullMode;
								isSupport = true;
							}
						}
					}
				} else if (deltaY < 0) { //上拉
					View lastChild = adapterView.getChildAt(adapterView.getChildCount() - 1);
					if (lastChild != null) {
						// The last child must end within this layout's height and be the adapter's
						// final item.
						if (lastChild.getBottom() <= getHeight() && //LinearLayout的高度
								adapterView.getLastVisiblePosition() == adapterView.getCount() - 1) {//最后一个位置可见
							pullState = LOAD_MORE & pullMode;
							isSupport = true;
						}
					}
				}
			} else if (contentView instanceof RecyclerView) {
				RecyclerView rView = (RecyclerView) contentView;
				RecyclerView.LayoutManager layoutManager = rView.getLayoutManager();//布局管理器；
				int first = 0, end = 0;//最上面的位置，和最下面的位置；
				// GridLayoutManager extends LinearLayoutManager, so grid managers are handled by
				// this first branch.
				if (layoutManager instanceof LinearLayoutManager) {
					first = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
					end = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
				} else if (layoutManager instanceof GridLayoutManager) {
					first = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
					end = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
				} else if (layoutManager instanceof StaggeredGridLayoutManager) {
					// Staggered layouts report one position per span: the first span's first
					// position is taken as the top, and the largest last position as the bottom.
					int[] firstPos = ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions((int[]) null);
					int[] endPos = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions((int[]) null);
					if (firstPos.length > 0) {
						first = firstPos[0];
					} else {
						first = 0;
					}
					if (endPos.length > 0) {
						end = endPos[0];
						for (int pos : endPos) {
							end = Math.max(end, pos);
						}
					} else {
						end = 0;
					}
				}
				if (deltaY > 0) {//下拉
					View firstChild = rView.getChildAt(0);
					// An empty RecyclerView always allows pulling the header.
					if (firstChild == null) {//RecyclerView为空
						pullState = REFRESH & pullMode;
						isSupport = true;
					} else {
						if (first == 0 && firstChild.getTop() == 0) {
							pullState = REFRESH & pullMode;
							isSupport = true;
						} else {
							int top = firstChild.getTop();
							int pl = rView.getPaddingTop();
							if (first == 0 && Math.abs(top - pl) <= 8) {//第一个item距顶部的误差不超过8
								pullState = REFRESH & pullMode;
								isSupport = true;
							}
						}
					}
				} else if (deltaY < 0) {//上拉
					View lastChild = rView.getChildAt(rView.getChildCount() - 1);
					if (lastChild != null) {
						// Needs an attached adapter; when the final item is visible and ends
						// within this layout's height, pulling up loads more.
						if (lastChild.getBottom() <= getHeight() && end == rView.getAdapter().getItemCount() - 1) {
							pullState = LOAD_MORE & pullMode;
							isSupport = true;
						}
					}
				}
			} else if (contentView instanceof ScrollView) { //滚动体
				ScrollView sView = (ScrollView) contentView;
				View scrollViewChild = sView.getChildAt(0);
				if (deltaY > 0 && sView.getScrollY() == 0) { //刷新 ；
					pullState = REFRESH & pullMode;
					isSupport = true;
				} else if (deltaY < 0) {
					int height = scrollViewChild.getMeasuredHeight();
					// The bottom is reached when the child's height fits within scroll offset plus
					// this layout's height; e.g. a child of 1500 with scrollY 700 and height 800
					// qualifies.
					if (height <= sView.getScrollY() + getHeight()) {
						pullState = LOAD_MORE & pullMode;
						isSupport = true;
					}
				}
			} else {
				// Any other content counts as always at its edge in both directions.
				if (deltaY > 0) {
					pullState = REFRESH & pullMode;
					isSupport = true;
				} else if (deltaY < 0) {
					pullState = LOAD_MORE & pullMode;
					isSupport = true;
				}
			}
		}
		// True even when pullMode masked pullState to 0, so such a gesture is intercepted without
		// moving anything.
		return isSupport;
	}

	/**
	 * 下拉时移动头部并更新提示状态
	 */
	private void moveHeader(int deltaY) {
		scrollContent(deltaY);
		// E.g. headerHeight 100: at scrollY -120 the label switches to release and the arrow flips
		// up once, since headerState becomes REFRESH; back at -50 the arrow flips down and the
		// state returns to 0; at 0 or above nothing changes.
		if (getScrollY() <= -headerHeight && headerState != REFRESH) {//拉下距离大于等于headView的距离
			headerText.setText(R.string.pull_to_refresh_release_label);
			lastUpdatedText.setVisibility(View.VISIBLE);
			headerArrow.clearAnimation();
			headerArrow.startAnimation(rotateUpAnimation);
			headerState = REFRESH;
		} else if (getScrollY() < 0 && getScrollY() > -headerHeight) {
			if (headerState == REFRESH) {
				headerArrow.clearAnimation();
				headerArrow.startAnimation(rotateDownAnimation);
			}
			headerText.setText(R.string.pull_to_refresh_pull_label);
			headerState = 0;
		}
	}

	/**
	 * 上拉时移动底部并更新提示状态
	 */
	private void moveFooter(int deltaY) {
		scrollContent(deltaY);
		// Mirrors the header thresholds: footerHeight or more shows the release label, less shows
		// the pull label.
		if (getScrollY() >= footerHeight && footerState != REFRESH) {
			footerText.setText(R.string.pull_to_refresh_footer_release_label);
			footerState = REFRESH;
		} else if (getScrollY() < footerHeight) {
			footerText.setText(R.string.pull_to_refresh_footer_pull_label);
			footerState = 0;
		}
	}

	/**
	 * 滑动事件
	 */
	private void scrollContent(int deltaY) {
		// The limit is checked before scrolling, so one step may pass twice the header or footer
		// height, but no further step is taken beyond it.
		if (getScrollY() <= footerHeight * 2 && getScrollY() >= headerHeight * -2) {//设置一个极限值
			// Half the finger distance, negated: a 40 px downward drag scrolls by -20, exposing 20
			// px more of the header.
			scrollBy(0, -deltaY / 2);//水平不滚动，垂直方向按手指移动距离的一半反向滚动；
		}
	}

	/**
	 * 进入头部刷新状态
	 */
	private void refreshHeader() {
		// State 4 blocks canPull until onHeaderRefreshComplete resets it to 0.
		headerState = 4;
		// Settles with the header exactly in view.
		animateScrollTo(-headerHeight);//最后停的位置 移动到图层顶部；
		headerArrow.setVisibility(View.GONE);
		headerArrow.clearAnimation();
		// Clearing the drawable drops the flipped arrow; onHeaderRefreshComplete sets the
		// down-arrow image again.
		headerArrow.setImageDrawable(null);
		headerProgress.setVisibility(View.VISIBLE);
		headerText.setText(R.string.pull_to_refresh_refreshing_label);
		if (pullListener != null) {
			pullListener.onRefresh();
		}
	}

	private void refreshFooter() {
		footerState = 4;
		animateScrollTo(footerHeight);
		footerProgress.setVisibility(View.VISIBLE);
		footerText.setText(R.string.pull_to_refresh_footer_refreshing_label);
		if (pullListener != null) {
			pullListener.onLoadMore();
		}
	}

	/**
	 * 动画
	 *
	 * @param to 目的
	 */
	private void animateScrollTo(int to) {
		// Starts from the current offset and is stored so onTouchEvent can cancel it on the next
		// touch.
		scrollAnimator = ValueAnimator.ofInt(getScrollY(), to);//到最后点的位置；
		scrollAnimator.setInterpolator(new LinearInterpolator());
		scrollAnimator.setDuration(200);
		scrollAnimator.start();
		// Registering after start still gets every frame, since updates arrive on later animation
		// frames.
		scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				scrollTo(0, (Integer) animation.getAnimatedValue());//横坐标滚动到0，纵坐标滚动到当前设计的位置；
			}
		});
	}

	/**
	 * 当刷新完成时调用(暴露给用户)
	 */
	public void onHeaderRefreshComplete() {
		// Returns when the header is idle; otherwise waits 600 ms before closing.
		if (headerState == 0) {
			return;
		}
		postDelayed(new Runnable() {
			@Override
			public void run() {
				// Always starts from -headerHeight, where refreshHeader settles, not from the
				// current scroll offset.
				ValueAnimator va = ValueAnimator.ofInt(-headerHeight, 0);//滚动回初始的地方
				va.setInterpolator(new DecelerateInterpolator(3.0f));//减速插值
				va.setDuration(600);
				va.start();
				va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						scrollTo(0, (Integer) animation.getAnimatedValue());
					}
				});
				va.addListener(new Animator.AnimatorListener() {
					@Override
					public void onAnimationStart(Animator animation) {

					}

					@Override
					public void onAnimationEnd(Animator animation) {
						headerArrow.setVisibility(View.VISIBLE);
						headerArrow.setImageResource(R.drawable.pulltorefresh_arrow_down);
						headerText.setText(R.string.pull_to_refresh_pull_label);
						headerProgress.setVisibility(View.GONE);
						headerState = 0;
						// Stamps the label with the current local time of day.
						setLastUpdated(DateFormat.format("更新于  HH:mm:ss", System.currentTimeMillis()));
					}

					@Override
					public void onAnimationCancel(Animator animation) {
						// A cancelled close still resets the header, so it is not left in state 4.
						onAnimationEnd(animation);
					}

					@Override
					public void onAnimationRepeat(Animator animation) {

					}
				});
			}
		}, 600);
	}

	public void onFooterRefreshComplete() {
		// Works like the header close, starting from footerHeight, where refreshFooter settles.
		if (footerState == 0) {
			return;
		}
		postDelayed(new Runnable() {
			@Override
			public void run() {
				ValueAnimator va = ValueAnimator.ofInt(footerHeight, 0);
				va.setInterpolator(new DecelerateInterpolator(3.0f));
				va.setDuration(600);
				va.start();
				va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						scrollTo(0, (Integer) animation.getAnimatedValue());
					}
				});
				va.addListener(new Animator.AnimatorListener() {
					@Override
					public void onAnimationStart(Animator animation) {

					}

					@Override
					public void onAnimationEnd(Animator animation) {
						footerText.setText(R.string.pull_to_refresh_footer_pull_label);
						footerProgress.setVisibility(View.GONE);
						footerState = 0;
					}

					@Override
					public void onAnimationCancel(Animator animation) {
						onAnimationEnd(animation);
					}

					@Override
					public void onAnimationRepeat(Animator animation) {

					}
				});
			}
		}, 600);
	}

	public void setLastUpdated(CharSequence label) {
		// Null hides the label; any other text shows it.
		if (label != null) {
			lastUpdatedText.setVisibility(View.VISIBLE);
			lastUpdatedText.setText(label);
		} else {
			lastUpdatedText.setVisibility(View.GONE);
		}
	}

	public void setOnPullListener(OnPullListener listener) {
		pullListener = listener;
	}

	public interface OnPullListener {
		void onRefresh();

		void onLoadMore();
	}
}
