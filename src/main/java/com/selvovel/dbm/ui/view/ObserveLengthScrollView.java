/*
 * Gives the content a rubber-band overscroll. When a drag goes on while the ScrollView sits at its
 * top or bottom, the single child is shifted by a quarter of the finger movement. On release the
 * child is laid back at its recorded bounds while a short translate animation slides it there.
 * originalRect holds the child's resting bounds, and an empty rect means the child is not
 * displaced. A DOWN, then MOVEs at an edge, then UP or CANCEL must arrive in that order. Scroll
 * changes go to an optional listener.
 */
package com.selvovel.dbm.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

//当手指拖动滚动至底部或者顶部时 内容跟随位移，松手后动画回弹

public class ObserveLengthScrollView extends ScrollView {

	/**
	 * Y of the previous touch event in view coordinates; each MOVE measures against it and then
	 * replaces it.
	 */
	private float lastY;
	private Rect originalRect = new Rect();
	private View innerView;
	private OnScrollChangedListener scrollListener;

	public ObserveLengthScrollView(Context context) {
		super(context);
	}

	public ObserveLengthScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ObserveLengthScrollView(Context context, AttributeSet attrs,
								   int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 加载完布局文件之后调用
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		if (getChildCount() > 0) {
			// Only the first child is tracked; with no children innerView stays null and
			// onTouchEvent skips all overscroll handling.
			innerView = getChildAt(0);
		}
	}

	/**
	 * 在触摸的时候调用多次
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (innerView == null) {
			return super.onTouchEvent(event);
		} else {
			handleTouch(event);
			// The event also goes to ScrollView, so ordinary scrolling keeps working alongside the
			// shift.
			return super.onTouchEvent(event);
		}
	}

	public void handleTouch(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				//Y坐标 相对于自身左上角
				lastY = ev.getY();
				break;

			case MotionEvent.ACTION_MOVE:
				float curY = ev.getY();
				// The cast binds before the division, so the pixel difference is truncated and
				// then divided by 4 toward zero; e.g. lastY 100 and curY 140 give -40/4 = -10, and
				// a top of top - (-10) moves the child 10 px down, following the finger.
				int deltaY = (int) (lastY - curY)/4;
				lastY = curY;
				//到达顶部或底部检查是否可以全显；
				if (isAtScrollEdge()) {
					// The first MOVE at an edge only records the resting bounds; the child starts
					// to shift on the next MOVE.
					if (originalRect.isEmpty()) {
						originalRect.set(innerView.getLeft(), innerView.getTop(),
								innerView.getRight(), innerView.getBottom());
					} else {
						innerView.layout(innerView.getLeft(), innerView.getTop()
								- deltaY, innerView.getRight(),
								innerView.getBottom() - deltaY);
						Log.e("zx", "iinner.getTop()---" + innerView.getTop() + " inner.getBottom()---"
								+ innerView.getBottom() + " deltaY--" + deltaY);
					}
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (isInnerMoved()) {
					restoreInnerView();
				}
				break;
		}
	}

	public void restoreInnerView() {
		//从x1,y1移动到x2,y2
		TranslateAnimation anim = new TranslateAnimation(0, 0, innerView.getTop() - originalRect.top, 0);
		anim.setDuration(200);
		innerView.startAnimation(anim);
		// The child is laid out at rest at once, while the animation started above runs from the
		// old offset (current top minus resting top) to zero, so the jump shows as a 200 ms slide.
		innerView.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
		// Emptying the rect marks the child as back at rest, so the next edge drag records fresh
		// bounds.
		originalRect.setEmpty();
	}

	public boolean isInnerMoved() {
		return !originalRect.isEmpty();
	}

	/**
	 * 检查该scrollView的滚动位置是否在底部或者顶部
	 */
	public boolean isAtScrollEdge() {
		// Largest scroll offset; if the child is shorter than the view this is negative, so only
		// the scrollY == 0 test can match.
		int bottom = innerView.getMeasuredHeight() - getHeight();
		Log.e("zx", "inner.getMeasuredHeight()---" + innerView.getMeasuredHeight() + "  nogetHeightwY---"
				+ getHeight() + "getScrollY---" + getScrollY());

		if (getScrollY() == 0 ||getScrollY() == bottom) {
			return true;
		}

		return false;
	}

	/**
	 * 滚动回调
	 */
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollListener != null) {
			scrollListener.onScrollChanged2(this, l, t, oldl, oldt);
		}

	}

	/**
	 * 滚动监听器
	 */
	public void setmOnScrollChangedListener(
			OnScrollChangedListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	public interface OnScrollChangedListener {

		/**
		 * Called when scroll view scrolls
		 */
		void onScrollChanged2(ScrollView who, int l, int t, int oldl, int oldt);
	}

}
