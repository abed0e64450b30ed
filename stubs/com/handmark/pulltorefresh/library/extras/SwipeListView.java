// Stand-in for the pulltorefresh library's swipe list (com.handmark extras, not served): a ListView whose
// rows can be swiped sideways out of the list; the owner is told the row's list position.
package com.handmark.pulltorefresh.library.extras;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

public class SwipeListView extends ListView {

    public interface OnDismissCallback {
        /** @param position the row's position in the list (header rows included) */
        void onDismiss(int position);
    }

    private final int touchSlop;
    private boolean leftSwiping = true;
    private OnDismissCallback onDismissCallback;

    private float downX;
    private float downY;
    private int downPosition = INVALID_POSITION;
    private View downRow;
    private boolean swiping;

    public SwipeListView(Context context) {
        this(context, null);
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Whether a swipe to the left dismisses a row (a swipe to the right always does). */
    public void setLeftSwiping(boolean leftSwiping) {
        this.leftSwiping = leftSwiping;
    }

    public void setOnDismissCallback(OnDismissCallback callback) {
        this.onDismissCallback = callback;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startTracking(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (onDismissCallback == null || downRow == null) {
            return super.onTouchEvent(ev);
        }
        float dx = ev.getX() - downX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTracking(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!swiping && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)
                        && (dx > 0 || leftSwiping)) {
                    swiping = true;
                    requestDisallowInterceptTouchEvent(true);
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (swiping) {
                    downRow.setTranslationX(dx > 0 || leftSwiping ? dx : 0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    boolean dismiss = ev.getActionMasked() == MotionEvent.ACTION_UP
                            && Math.abs(dx) > downRow.getWidth() / 2f;
                    downRow.setTranslationX(0);
                    int position = downPosition;
                    resetTracking();
                    if (dismiss && position != INVALID_POSITION) {
                        onDismissCallback.onDismiss(position);
                    }
                    return true;
                }
                resetTracking();
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void startTracking(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        swiping = false;
        downPosition = pointToPosition((int) downX, (int) downY);
        downRow = downPosition == INVALID_POSITION ? null : getChildAt(downPosition - getFirstVisiblePosition());
    }

    private void resetTracking() {
        swiping = false;
        downRow = null;
        downPosition = INVALID_POSITION;
    }
}
