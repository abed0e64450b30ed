/*
 * Places children left to right and starts a new row whenever the next child would pass the width
 * less one gap, with an optional cap on the number of rows. onMeasure measures every child at its
 * natural size, counts the rows, sets the height from a fixed row height, and, once the cap is
 * reached, removes trailing children so that a "more" marker could fit on the last kept row.
 * onLayout repeats the same wrapping test to place the children that remain. The spacing setters
 * request a new layout, while setChildHeight and setLines only take effect on the next measure
 * pass.
 */
package com.selvovel.u2market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvovel.u2market.R;

/**
 * 自动换行的LinearLayout
 */

public class AutoLineFeedLayout extends LinearLayout {
	/** childview距离顶部的距离 */
	private int childPaddingTopHeight = 0;
	/** 一行的高度 */
	private int childHeight;
	/** childView间隔 */
	private int childViewWidthSpace;
	/** 行间距 */
	private int childHeightSpace;

	/** 行限制 */
	private int lines = -1;
	/** 界展示切割的下标 */
	private int limtIndex = 0;

	/** 作为超出行显示的等，如果为空 将使用默认 */
	private View waitText;

	public AutoLineFeedLayout(Context context) {
		super(context);
	}


	public AutoLineFeedLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public AutoLineFeedLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 一行的高度
	 */
	public void setChildHeight(int childHeight) {
		// Used as the height of every row in onMeasure; if it is left at zero, the first measure
		// pass fills it in with the tallest child's height.
		this.childHeight = childHeight;
	}

	public void setChildViewWidthSpace(int childViewWidthSpace) {
		this.childViewWidthSpace = childViewWidthSpace;
		requestLayout();
	}

	public void setChildHeightSpace(int childHeightSpace) {
		this.childHeightSpace = childHeightSpace;
		requestLayout();
	}

	public void setChildPaddingTopHeight(int childPaddingTopHeight) {
		this.childPaddingTopHeight = childPaddingTopHeight;
		requestLayout();
	}

	/**
	 * The row counter starts at 1 and is compared only after it is incremented, so the default of
	 * -1 and any value below 2 never trim anything.
	 */
	public void setLines(int lines) {
		this.lines = lines;
	}

	/**
	 * This is the cut index from the last measure pass; 0 means no children were removed.
	 */
	public int getLimtIndex() {
		return limtIndex;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int myWidth = MeasureSpec.getSize(widthMeasureSpec);
		int count = getChildCount();
		// 行高
		int lineHeight = 0;
		// 每行的宽度
		int lineWidth = 0;
		int[] lineWidths = new int[count];
		limtIndex = 0;
		int line = 1;
		for (int i = 0; i < count; i++) {
			View v = getChildAt(i);
			// A spec of 0 is UNSPECIFIED with size 0, so each child reports its natural size and
			// is not squeezed to this layout's width.
			v.measure(0, 0);
			int realWidth = v.getMeasuredWidth();
			// 显示不下换行
			lineWidth += realWidth + childViewWidthSpace;
			// Example: with a width of 300, a gap of 10 and children 100 wide, the running widths
			// are 110, 220 and then 330, which is above 290, so the third child starts row 2 with
			// a running width of 110.
			if (lineWidth > myWidth- childViewWidthSpace) {
				lineWidth = 0 + realWidth + childViewWidthSpace;
				line++;
				if(line==lines){
					// This records the last child of row lines-1. With the example above and lines
					// set to 3, child 4 opens row 3, so limtIndex becomes 3.
					limtIndex = i-1;
				}
			}
			// This is the running width of the current row after child i, which the marker check
			// below reads at limtIndex.
			lineWidths[i] = lineWidth;
			// 取最高的作为一行的高度
			if (v.getMeasuredHeight() > lineHeight) {
				lineHeight = v.getMeasuredHeight();
			}
		}
			// The value is filled in only once, so later passes keep the first tallest height even
			// if the children change.
			if (childHeight == 0) {
				childHeight = lineHeight;
			}
		// The height is rows times the row height, plus one gap above each row and one below the
		// last, plus the top padding. For example, 3 rows of 40 with a gap of 8 give 120 + 32 =
		// 152. The row count is the one taken before any trimming.
		setMeasuredDimension(myWidth, childHeight * line + (line + 1) * childHeightSpace + childPaddingTopHeight);

		if (limtIndex>0) {
			View waitView = createWaitView();
			waitView.measure(0, 0);
			// Example: if lineWidths[3] is 220 and the marker is 50 wide, then 220 + 50 + 10 = 280
			// is not above 290, so child 3 is kept and removal starts at 4; otherwise child 3 is
			// dropped as well.
			if(lineWidths[limtIndex]+waitView.getMeasuredWidth()+childViewWidthSpace>myWidth- childViewWidthSpace){
				removeViewsFrom(limtIndex);
			}else{
				removeViewsFrom(limtIndex+1);
			}
		}
	}

	public void setWaitText(View waitText) {
		this.waitText = waitText;
	}

	/**
	 * This returns the caller's view if one was set, or else inflates a default disabled "等..."
	 * tag; in this class the result is only measured, to read its width.
	 */
	private View createWaitView() {
		View view = null;
		if (waitText != null) {
			view = waitText;
		} else {
			view = View.inflate(getContext(), R.layout.item_search_history_text, null);
			TextView textView = (TextView) view.findViewById(R.id.tvSearchHistory);
			textView.setBackgroundResource(R.drawable.bg_mystu_tag_item);
			textView.setText("等...");
			textView.setEnabled(false);
			textView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
					getResources().getDimensionPixelSize(R.dimen.c29)));
			int paddingSize = getResources().getDimensionPixelSize(R.dimen.item_list_pic_padding);
			textView.setGravity(Gravity.CENTER);
			textView.setPadding(paddingSize, 0, paddingSize, 0);
			view.setVisibility(View.GONE);
		}
		return view;
	}

	/**
	 * 移除某些
	 */
	public void removeViewsFrom(int index) {
		// The count is taken once before the loop so that the number of removals stays childCount
		// - index while children disappear from the end. For example, 8 children with index 5 lose
		// the last 3.
		int childCount = getChildCount();
		for (int i = index; i < childCount; i++) {
			removeViewAt(getChildCount() - 1);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int myWidthSize;
		myWidthSize = r - l;

		// 累计高度
		int childsHeight = childPaddingTopHeight;
		// 累计宽度
		int lineWidth = 0;
		// 上下左右的点
		int childTop, childLeft, childRight, childBottom;
		// This local childHeight hides the field; each child's bottom uses its own height, while
		// the step between rows uses this.childHeight.
		int childWidth, childHeight;

		int count = getChildCount();

		for (int i = 0; i < count; i++) {
			View v = getChildAt(i);
			childWidth = v.getMeasuredWidth();
			childHeight = v.getMeasuredHeight();
			childLeft = lineWidth + childViewWidthSpace;
			childTop = childsHeight + childHeightSpace;
			lineWidth = childLeft + childWidth;

			childBottom = childTop + childHeight;

			if ((lineWidth > myWidthSize - childViewWidthSpace)) {
				// 换行

				childLeft = 0 + childViewWidthSpace;
				// The new row starts one row height (the field, not the child's own height) below
				// the top of the old row.
				childsHeight = childTop + this.childHeight;
				childTop = childsHeight + childHeightSpace;
				childBottom = childTop + childHeight;
				lineWidth = childLeft + childWidth;

			}
			childRight = lineWidth;
			v.layout(childLeft, childTop, childRight, childBottom);
			// Every child placed here is made visible, which overrides any GONE or INVISIBLE set
			// elsewhere.
			v.setVisibility(View.VISIBLE); // must

		}
	}

}
