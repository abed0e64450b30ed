/*
 * Hosts a LoadMoreRecyclerView in the base class's pull handling and turns the pull into a zoom.
 * While pulled, headerView's height grows by the pull distance, and on release Scroller2 eases it
 * back to the resting headerHeight, one frame at a time. mode picks whether the pull starts at the
 * list's top (0) or bottom (1), and isReadyForPull checks the matching edge. headerHeight is
 * captured lazily from the measured header once layout has run, and the release animation scales
 * relative to it.
 */
package com.selvovel.dbm.ui.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;

/**
 * 下拉放大的RecyclerView
 *
 *  这个PullZoomRecyclerView 是继承了PullToRefreshBase父类；那么所有拉动 复写的方法都可以回调到子类；
 *  子类通过contentView 获取RecyclerView对象进行状态改变；
 *
 */
public class PullZoomRecyclerView extends PullToRefreshBase {

	private int headerHeight;
	private Scroller2 scroller;
	private Interpolator interpolator;
	@Override
	protected View createView(Context context, AttributeSet attrs) {
		return createRecyclerView(context, attrs);
	}

	public PullZoomRecyclerView(Context context) {
		this(context, null);
	}

	public PullZoomRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 初始化
		initFields();
	}

	private void initFields() {
		headerHeight = 0;
		interpolator = createInterpolator();
		scroller = new Scroller2();
	}

	//减速插值；
	private Interpolator createInterpolator() {
		return new DecelerateInterpolator(2.0f);
	}
	/**
	 * 创建RecyclerView
	 */
	protected LoadMoreRecyclerView createRecyclerView(Context context,
			AttributeSet attrs) {
		LoadMoreRecyclerView recyclerView = new LoadMoreRecyclerView(context, attrs);
		recyclerView.setId(Integer.MIN_VALUE);//RecyclerView的固定id；
		return recyclerView;
	}

	@Override
	protected int getPullDirection() {
		return 0;
	}

	/**
	 * 判断底部或者顶部是否准备拉动
	 */
	@Override
	protected boolean isReadyForPull() {
		// Any mode other than 0 or 1 never starts a pull.
		if (mode == 0) {//起始位置
			return isAtTop();
		} else if (mode == 1) {//到尾部
			return isAtBottom();
		}
		return false;
	}

	@Override
	protected void onPull(float pullDy) {
		if (scroller != null) {
			// A new pull stops a running release animation so the two do not fight over the header
			// height.
			if (!scroller.isStopped()) { // 如果scroller不是停止状态，就停止滚动
				scroller.stop();
			}
		}

		if (headerView != null) {// 更新Header的布局
			ViewGroup.LayoutParams params = headerView.getLayoutParams();
			// E.g. headerHeight 300 and pullDy -120 give 420; the sign of pullDy is ignored.
			params.height = (int) (Math.abs(pullDy) + headerHeight); // 通过下拉距离计算Header的实时高度
			headerView.setLayoutParams(params);
		}

		if (mode == 1 && ((LoadMoreRecyclerView) contentView).getAdapter() != null) { // 如果是在底部拉动，就跳转到RecyclerView的最后一项
			LoadMoreRecyclerView recyclerView = (LoadMoreRecyclerView) contentView;
			// At the bottom the list is kept on its last item while the header grows.
			recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
		}
	}

	/**
	 * 停止拉动时的一些操作
	 */
	@Override
	protected void onRelease() {
		// Eases back to the resting height over 300 ms.
		scroller.start(300);
	}

	public RecyclerView getRecyclerView() {
		return (RecyclerView) contentView;
	}

	public void setAdapter(RecyclerView.Adapter adapter) {
		((LoadMoreRecyclerView)contentView).setAdapter(adapter);
	}

	public void setLayoutManager(RecyclerView.LayoutManager layout) {
		((LoadMoreRecyclerView)contentView).setLayoutManager(layout);
	}

	/**
	 * Replaces the easing that Scroller2 applies, DecelerateInterpolator(2.0f) by default.
	 */
	public void setSmoothToTopInterpolator(Interpolator interpolator) {
		this.interpolator = interpolator;
	}

	/**
	 * 是否到顶部
	 */
	private boolean isAtTop() {
		boolean result = false;
		if (contentView != null){
			RecyclerView.Adapter adapter = ((LoadMoreRecyclerView)contentView).getAdapter();
			RecyclerView.LayoutManager layoutManager = ((LoadMoreRecyclerView)contentView).getLayoutManager();
			// No adapter, or no items, counts as not at the top, unlike isAtBottom.
			if (adapter != null && adapter.getItemCount() != 0) {
				if (layoutManager != null && layoutManager.getItemCount() != 0) {
					result = isFirstItemTop(layoutManager);
					return result;
				}
			}
		}
		return result;
	}


	private boolean isFirstItemTop(RecyclerView.LayoutManager layoutManager) {
		// Reads the first attached child; this is reached only when the layout manager reports
		// items.
		RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) layoutManager.getChildAt(0).getLayoutParams();
		// 第一个子view对应的是第0项
		if (layoutParams.getViewLayoutPosition() == 0) {
			View firstChild = ((LoadMoreRecyclerView) contentView).getChildAt(0);
			if (firstChild != null) {
				// The top is reached when item 0 is attached and starts at or below the top
				// padding.
				return firstChild.getTop() >= ((LoadMoreRecyclerView) contentView).getPaddingTop();
			}
		}

		return false;
	}

	/**
	 * 是否到底部
	 */
	private boolean isAtBottom() {
		boolean result = false;

		if (null != contentView) {
			RecyclerView.Adapter adapter = ((LoadMoreRecyclerView)contentView).getAdapter();
			RecyclerView.LayoutManager layoutManager = ((LoadMoreRecyclerView)contentView).getLayoutManager();

			if (null != adapter && adapter.getItemCount() != 0) {
				if (null != layoutManager && layoutManager.getItemCount() != 0) {
					result = isLastItemBottom(layoutManager);
				}
			} else {
				// No adapter, or an empty one, counts as at the bottom, so a bottom pull can start
				// on an empty list.
				result = true;
			}
		}

		return result;
	}

	private boolean isLastItemBottom(RecyclerView.LayoutManager layoutManager) {
		int lastItemPosition = layoutManager.getChildCount() - 1;
		RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) layoutManager.getChildAt(lastItemPosition).getLayoutParams();

		// 最后一个子view对应的是最后一项时，比较最后一个item的Bottom和RecyclerView的Bottom
		if (layoutParams.getViewLayoutPosition() == layoutManager.getItemCount() - 1) {
			View lastVisibleChildView = ((LoadMoreRecyclerView) contentView).getChildAt(lastItemPosition);
			if (lastVisibleChildView != null) {
				// Captures the resting header height here too, in case onLayout has not stored it
				// yet.
				if (headerView != null && headerHeight <= 0) {
					headerHeight = headerView.getMeasuredHeight();
				}

				int lastItemBottom = lastVisibleChildView.getBottom();
				int recyclerViewBottom = ((LoadMoreRecyclerView) contentView).getHeight() - ((LoadMoreRecyclerView) contentView).getPaddingBottom();

				// True when the final item ends at or above the bottom padding edge.
				return lastItemBottom <= recyclerViewBottom;
			}
		}

		return false;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		// Taken only while still 0 or less, so later layouts of a stretched header do not
		// overwrite the resting height.
		if (headerView != null && headerHeight <= 0) {
			headerHeight = headerView.getMeasuredHeight();
		}
	}


	/**
	 * Runnable that reposts itself with post() each frame until the duration has passed;
	 * isFinished also acts as the stop flag that onPull sets.
	 */
	private class Scroller2 implements Runnable {

		protected long startTime;
		protected long duration;
		protected boolean isFinished = true;
		protected float scale;

		Scroller2() {
		}

		public void stop() {
			isFinished = true;
		}

		public boolean isStopped() {
			return this.isFinished;
		}

		@Override
		public void run() {
			if (headerContainer == null) {
				return;
			}

			if (isFinished) {
				return;
			}
			// A header no taller than its resting height needs no animation.
			if (scale <= 1.0f) {
				return;
			}

			// Progress from 0 to 1 over the duration.
			float currentTime = (float) (System.currentTimeMillis() - startTime)/ duration;
			ViewGroup.LayoutParams localLayoutParams = headerView.getLayoutParams();
			// Past the end the height snaps to exactly headerHeight and reposting stops.
			if (currentTime > 1.0F) {
				localLayoutParams.height = headerHeight;
				headerView.setLayoutParams(localLayoutParams);
				isFinished = true;

			} else {
				// 按动画进度从当前缩放比回到1
				float currentScale = scale
						- (scale - 1.0F)* PullZoomRecyclerView.this.interpolator
						.getInterpolation(currentTime);
				// Eases the scale from its start value down to 1; DecelerateInterpolator(2.0f)
				// maps t to 1-(1-t)^4, so with scale 1.4, headerHeight 300 and t 0.5 the height is
				// (1.4 - 0.4*0.9375)*300 = 307.
				localLayoutParams.height = ((int) (currentScale * headerHeight));
				headerView.setLayoutParams(localLayoutParams);
				post(this);
			}
		}

		/**
		 * 开始执行缩放
		 *
		 * @param duration 动画时长
		 */
		public void start(long duration) {
			if (headerContainer == null) {
				return;
			}
			// 动画开始时间
			startTime = System.currentTimeMillis();
			this.duration = duration;
			// 缩放比
			scale = ((float) (headerView.getHeight()) / headerHeight);

			// scale is the stretched height over the resting one, e.g. 420 / 300 = 1.4.
			isFinished = false;

			// The first step runs from the view's message queue, not inside this call.
			post(this);
		}

	}

}
