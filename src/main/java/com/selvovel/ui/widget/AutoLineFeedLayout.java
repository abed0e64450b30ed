/*
 * Lays out children left to right in rows, starting a new row when the next child would pass the
 * inner width, and sizes itself from the row count. onMeasure measures every child and counts
 * rows. When a positive maxLines is reached, it removes the children that do not fit, and can
 * append ellipsizeView as the last child after trimming the final row to make room for it.
 * onLayout then repeats the same wrapping test on the remaining children and gives each row
 * childHeight. limitIndex and childHeight carry over from measure to layout, and edgeSpacing
 * decides whether the spacings also pad the outer edges.
 */
package com.selvovel.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自动换行的布局容器
 */
public class AutoLineFeedLayout extends ViewGroup {
	// 水平间距
	private int horizontalSpacing;
	// 垂直间距
	private int verticalSpacing;
	// 表示所有的行状View的高度
	private int childHeight;
	// 最大行数
	private int maxLines = -1;
    //超出的第一个item所在位置
    private int limitIndex = 0;
	//提供默认到椭圆样式的
	private View ellipsizeView;
	//省略视图的对齐方式
	private int ellipsizeMode;
	/**
	 * When true, the horizontal and vertical spacings are also added outside the first and last
	 * columns and rows, both in the measured size and in the layout offsets.
	 */
	private boolean edgeSpacing = true;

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
	 * Row height used by both passes; onMeasure replaces it with the tallest child only while it
	 * is 0, so after the first measure it stays fixed until it is set again here.
	 */
	public void setChildHeight(int childHeight){
		this.childHeight = childHeight;
	}
    public AutoLineFeedLayout setHorizontalSpacing(final int horizontalSpacing) {
		this.horizontalSpacing = horizontalSpacing;
		requestLayout();
        return this;
	}

    public AutoLineFeedLayout setVerticalSpacing(final int verticalSpacing) {
		this.verticalSpacing = verticalSpacing;
		requestLayout();
        return this;
	}
    /**
     * This does not request a layout, so the limit applies at the next measure. The row counter
     * starts at 1, so the default -1, or 0, never matches and no rows are dropped.
     */
    public AutoLineFeedLayout setMaxLines(int maxLines){
        this.maxLines = maxLines;
        return this;
    }

    /**
     * Stays 0 when nothing overflowed, and can be -1 when even the first child of the final row
     * did not fit.
     */
    public int getLimitIndex(){
        return limitIndex;
    }
	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		int maxWidth;
		final int childCount = getChildCount();
		if (childCount == 0) {
			setMeasuredDimension(0, 0);
			return;
		} else {
			maxWidth = MeasureSpec.getSize(widthMeasureSpec);
		}
		int childWidth;
		int childLineWidth = 0;
		int childTempHeight = 0;
		int viewWidth;
		// Entry i holds the right edge of child i measured from the start of its row, without a
		// trailing gap; the ellipsis step reads it.
		int[] childLineWidthArray = new int[childCount];
		int line = 1;
        limitIndex = 0;
        boolean overflow = false;
        int lastlineStartIndex = 0;
		if(edgeSpacing) {
			// Example: width 300, padding 10 on each side and spacing 8 with edge spacing give 300
			// - 20 - 16 = 264.
			viewWidth = maxWidth - getPaddingLeft() - getPaddingRight() - horizontalSpacing * 2;
		}else{
			viewWidth = maxWidth - getPaddingLeft() - getPaddingRight();
		}

		for (int i = 0; i < childCount; ++i) {
			final View child = getChildAt(i);
			measureChild(heightMeasureSpec, viewWidth, child);

			childWidth = child.getMeasuredWidth();

			childLineWidth += childWidth;

			// With widths of 100, a gap of 8 and a row of 264, the first two children end at 100
			// and 208. The third would end at 316, so it starts row 2 with a running width of 100.
			if (childLineWidth > viewWidth) {
                if(line==maxLines){
                    // limitIndex becomes the last child that still fits. Truncation below runs
                    // only when it ends up at 0 or above.
                    limitIndex = i-1;
                    overflow = true;
                    break;
                }
				++line;
                childLineWidth = childWidth;
				lastlineStartIndex = i;
			}

			childLineWidthArray[i] = childLineWidth;

			childLineWidth += horizontalSpacing;

			childTempHeight = (child.getMeasuredHeight() > childTempHeight) ? child.getMeasuredHeight()
					: childTempHeight;

		}

		if (childHeight == 0) {
			childHeight = childTempHeight;
		}

		final int childHeightWithSpacing = childHeight * line;

		int maxHeight;


		if(edgeSpacing){
			// Example: 2 rows of 40 with vertical spacing 8 give 80 + 3 × 8 = 104 with edge
			// spacing, or 80 + 8 = 88 without, plus padding.
			maxHeight = childHeightWithSpacing + (line + 1) * verticalSpacing + getPaddingTop()
					+ getPaddingBottom();
		}else{
			maxHeight = childHeightWithSpacing + (line - 1) * verticalSpacing + getPaddingTop()
					+ getPaddingBottom();
		}

		// An exact height spec wins over the computed height.
		setMeasuredDimension(maxWidth, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec
				.getSize(heightMeasureSpec) : maxHeight);


        if(overflow && limitIndex>=0 ){
			if(ellipsizeView!=null){
				//这里们不做ellipsizeView为MATCH_PARENT的情况
				if(ellipsizeView.getParent()==null || !(ellipsizeView.getParent() instanceof ViewGroup)){
					addView(ellipsizeView);
                }else{
                    ViewGroup originParent = (ViewGroup)ellipsizeView.getParent();
                    int originPosition = originParent.indexOfChild(ellipsizeView);
                    if(originParent!=this || originPosition!=(childCount-1)) {
                        originParent.removeView(ellipsizeView);
                        addView(ellipsizeView);
                    }
                }
				measureChild(heightMeasureSpec,maxWidth,ellipsizeView);
				int ellipsizeViewWidth = ellipsizeView.getMeasuredWidth();

				// Walks the final row up to limitIndex and stops at the first child whose right
				// edge, plus a gap and the ellipsis width, passes the row. Example: edges 100 and
				// 208, gap 8, ellipsis 60, row 264: 100 + 68 fits and 208 + 68 = 276 does not, so
				// only the first child stays.
				for(;lastlineStartIndex<=limitIndex;++lastlineStartIndex){
					if(childLineWidthArray[lastlineStartIndex]+horizontalSpacing+ellipsizeViewWidth>viewWidth){
						limitIndex = lastlineStartIndex-1;
						break;
					}
				}
                int total;
                // total includes the appended ellipsis view, so the removed range stops one short
                // of the end. Trimmed children are taken out of the layout, not hidden.
                if((total = getChildCount())>(limitIndex+1)){
					// 保留最后的省略视图
					removeViews(limitIndex+1,(total-1)-(limitIndex+1));
                }
			}else if((limitIndex+1)<childCount){
				removeViews(limitIndex+1,childCount - (limitIndex+1));
			}
        }
	}

	/**
	 * A positive width is exact, and any other width, MATCH_PARENT included, is capped at
	 * maxWidth. WRAP_CONTENT height becomes AT_MOST the parent's size, except for a spec of 0,
	 * which is UNSPECIFIED with size 0.
	 */
	private void measureChild(int heightMeasureSpec, int maxWidth, View view) {
		LayoutParams lp = view.getLayoutParams();
		final int childWidthSpec;
		if (lp.width > 0) {
			childWidthSpec = MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY);
		} else {
			childWidthSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST);
		}

		final int childHeightSpec;
		if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
			childHeightSpec = heightMeasureSpec;
		} else if (lp.height == LayoutParams.WRAP_CONTENT) {
			if (heightMeasureSpec == 0) {
				childHeightSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec),
						MeasureSpec.UNSPECIFIED);
			} else {
				childHeightSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec),
						MeasureSpec.AT_MOST);
			}
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
		}

		view.measure(childWidthSpec, childHeightSpec);
	}

	public void setEllipsizeView(View v){
		setEllipsize(Gravity.LEFT,v);
	}

	public void setEllipsize(int gravity,View ellipsizeView) {
		this.ellipsizeMode = gravity;
		this.ellipsizeView = ellipsizeView;
	}
	/**
	 * Uses the same wrap test as onMeasure, applied to the laid-out width; each new row sits
	 * childHeight plus verticalSpacing lower.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		final int childCount = getChildCount();
		if (childCount == 0) {
			return;
		}
		final int width = r - l;
		int paddingLeft = getPaddingLeft();
		paddingLeft = paddingLeft + (edgeSpacing ? horizontalSpacing : 0);
		int paddingTop = getPaddingTop();
		paddingTop = paddingTop + (edgeSpacing ? verticalSpacing : 0);
		int limitWidth = width - getPaddingRight();
		limitWidth = edgeSpacing ? limitWidth - horizontalSpacing : limitWidth;

		int childLeft = paddingLeft;
		int childTop = paddingTop;
		int viewHeight = childHeight;

		for (int i = 0; i < childCount; ++i) {
			final View child = getChildAt(i);
			final int childWidth = child.getMeasuredWidth();
			viewHeight = childHeight;

			if ((childLeft + childWidth) > limitWidth) {
				childLeft = getPaddingLeft() + (edgeSpacing ? horizontalSpacing : 0);
				childTop += childHeight + verticalSpacing;
			}

			// With Gravity.RIGHT, the last child, where onMeasure puts the ellipsis view, is
			// pinned to the inner right edge; this check does not look at whether truncation
			// happened.
			if(ellipsizeView!=null && ellipsizeMode==Gravity.RIGHT && i==(childCount-1)) {
				int thisLimitWidth = this.getWidth() - getPaddingRight() - (edgeSpacing ? horizontalSpacing : 0);
				child.layout(thisLimitWidth - childWidth, childTop,
						thisLimitWidth, childTop + viewHeight);
			}else{
				child.layout(childLeft, childTop, childLeft + childWidth, childTop + viewHeight);
			}
			// Each layout makes every child visible, including one set GONE or INVISIBLE.
			child.setVisibility(View.VISIBLE);
			childLeft += childWidth + horizontalSpacing;
		}
	}


}
