/*
 * Lays children out left to right and wraps to a new row when the next child would pass the right
 * edge, with fixed gaps around children and one fixed height for every row. onMeasure and onLayout
 * apply the same wrap rule to the children's measured widths. onMeasure also computes the height
 * from the row count and, when a line limit is set, removes the children past it. The size of a
 * "wait" view decides whether one more child can stay; that view is only measured here, never
 * added.
 */
package com.selvovel.dbm.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvovel.dbm.R;

public class AutoLineFeedLayout extends ViewGroup {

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
     * Row height used for every child; when it is 0, the first measure pass stores the tallest
     * child's height here, and later passes reuse it.
     */
    private int childHeight;
    private int childWidthSpace;
    private int childHeightSpace;

    /**
     * Takes effect on the next measure, as no layout is requested here, unlike the spacing
     * setters.
     */
    public void setChildHeight(int h) {
        this.childHeight = h;
    }

    public void setChildViewWidthSpace(int spacePx) {
        this.childWidthSpace = spacePx;
        requestLayout();
    }

    public void setChildHeightSpace(int spacePx) {
        this.childHeightSpace = spacePx;
        requestLayout();
    }

    /**
     * -1 means no limit; the row count is compared only right after it grows past 1, so any value
     * below 2 never trims.
     */
    private int lines = -1;
    private int limitIndex = 0;
    public void setLines(int l) {
        this.lines = l;
    }

    /**
     * Returns the index recorded in the last measure pass, or 0 when the limit was not reached.
     */
    public int getLimtIndex(){
        return limitIndex;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        int childNum = getChildCount();
        int[] remarkRights = new int[childNum];
        int[] remarkLines = new int[childNum];

        int lineWidth = 0;
        int lineNum = 1;
        int heightMax = 0;
        limitIndex = 0;
        for (int i = 0; i < childNum; i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            int childMeasureWidth = child.getMeasuredWidth();
            // Each child adds its left gap and width, and a wrap starts when the total passes the
            // width minus one gap. Example: width 300, gap 10, three children of 100 give 110,
            // 220, then 330 > 290, so the third child starts row 2 at 110.
            lineWidth += childWidthSpace + childMeasureWidth;
            if (lineWidth > measureWidth - childWidthSpace) {
                lineWidth = childWidthSpace + childMeasureWidth;
                lineNum++;
                if(lineNum == lines){
                    // This is the last child of the row before the limit row: with lines = 3 it is
                    // the last child of row 2, so at most lines - 1 rows are kept.
                    limitIndex = i-1;
                }
            }
            remarkRights[i] = lineWidth;
            remarkLines[i] = lineNum;
            if (child.getMeasuredHeight() > heightMax) {
                heightMax = child.getMeasuredHeight();
            }
        }
        int childViewHeight = 0;
        if (childHeight == 0) {
            childViewHeight = heightMax;
            childHeight = heightMax;
        } else {
            childViewHeight = childHeight;
        }
        // keep only the children that fit in the allowed lines, leaving room for the wait view if possible
        if(limitIndex > 0){
            int usedW = remarkRights[limitIndex];
            View wait = createWaitView();
            wait.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            int waitW = wait.getMeasuredWidth();
            // If the wait view still fits after the child at limitIndex, that child is kept;
            // otherwise it is removed too. lineNum is then taken from the last child left.
            if((usedW + waitW + childWidthSpace) <= (measureWidth - childWidthSpace)){
                removeViewsFrom(limitIndex+1);
            }else{
                removeViewsFrom(limitIndex);
            }
            lineNum = remarkLines[getChildCount() - 1];
        }
        // Example: 2 rows of height 40 with an 8 px gap give 40 * 2 + 3 * 8 = 104.
        int H = childViewHeight * lineNum + (lineNum+1) * childHeightSpace;
        setMeasuredDimension(measureWidth, H);
    }

    private View waitView = null;
    public void setWaitText(View vw){
        this.waitView = vw;
    }

    private View createWaitView(){
        // A view from setWaitText is reused; otherwise a new one is inflated on each call.
        if(waitView != null){
            return  waitView;
        }
        View vw = View.inflate(getContext(), R.layout.lj,null);
        TextView tv = (TextView) vw.findViewById(R.id.af9);
        tv.setBackgroundResource(R.drawable.a2i);
        tv.setText("等...");
        tv.setEnabled(false);
        tv.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelSize(R.dimen.hc)));
        int pad = getResources().getDimensionPixelSize(R.dimen.hy);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(pad,0,pad,0);
        vw.setVisibility(View.GONE);
        return vw;
    }

    public void removeViewsFrom(int fromIndex){
        int realChild = getChildCount();
        // Removes from the end count - fromIndex times, leaving children 0 to fromIndex - 1: with
        // 10 children and fromIndex 6, six remain.
        for(int i = fromIndex; i < realChild; ++i){
            removeViewAt(getChildCount()-1);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int measureWidth = r - l;
        int childNum = getChildCount();
        int x = 0;
        int y = 0;
        for (int i = 0; i < childNum; i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            // Every child gets the shared row height, not its own measured height.
            int h = childHeight;
            int left = x + childWidthSpace;
            int top = y + childHeightSpace;
            x = left + w;
            int rowBottom = top + h;
            int bottom;
            if (x > measureWidth - childWidthSpace) {
                left = childWidthSpace;
                top = rowBottom + childHeightSpace;
                bottom = top + h;
                y = rowBottom;
                x = left + w;
            } else {
                bottom = rowBottom;
            }
            child.layout(left, top, x, bottom);
            // Each child that is laid out is also made visible.
            child.setVisibility(VISIBLE);
        }
    }
}
