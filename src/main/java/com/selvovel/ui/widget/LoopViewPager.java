/*
 * Wraps the caller's adapter in a LoopAdapter that reports 200 copies of its pages and maps each
 * pager position back to the real page by modulo, and starts the pager in the middle copy. Changes
 * to the real adapter's data go through realObserver to the wrapper, the dot row and the timer. A
 * main-thread handler runs nextRunnable, which advances one page and posts itself again while
 * canAutoNext holds; every start first removes any pending post, so at most one is queued. Touch,
 * attach/detach and setLoop all go through startAutoNext or stopAutoNext.
 */
package com.selvovel.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Banner pager that pages round and round through its adapter's pages, with a row of dots
 * showing the current page and, after {@link #setAutoNext}, a move to the next page every interval
 * while looping is on ({@link #setLoop}); a finger on the pager holds the automatic move.
 */
public class LoopViewPager extends FrameLayout {

    /**
     * Copies of the real pages on each side of the start page, so the user can page either way.
     */
    private static final int LOOP_FACTOR = 200;

    private final ViewPager viewPager;
    private final LinearLayout dotLayout;
    /**
     * Bound to the main looper, so page changes posted from it always run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PagerAdapter realAdapter;
    private LoopAdapter loopAdapter;
    private long autoNextInterval;
    private boolean loop = true;
    /**
     * Set between a finger going down and going up or being cancelled.
     */
    private boolean touching;
    /**
     * Tracks window attachment, so no move is scheduled for a view that is off screen.
     */
    private boolean attached;
    private final int dotSize;
    private final int dotMargin;

    /**
     * Reschedules itself only while canAutoNext still holds; once any condition fails the chain
     * ends until startAutoNext runs again.
     */
    private final Runnable nextRunnable = new Runnable() {
        @Override
        public void run() {
            if (canAutoNext()) {
                // Always moves to the next higher pager position, with animation.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                handler.postDelayed(this, autoNextInterval);
            }
        }
    };

    /**
     * Forwards real data changes to the wrapper, rebuilds the dots for the new count and restarts
     * the delay from zero.
     */
    private final DataSetObserver realObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (loopAdapter != null) {
                loopAdapter.notifyDataSetChanged();
            }
            updateDots();
            startAutoNext();
        }
    };

    public LoopViewPager(Context context) {
        this(context, null);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Dot size 6dp and gap 3dp on each side, converted to pixels once.
        float density = context.getResources().getDisplayMetrics().density;
        dotSize = (int) (6 * density);
        dotMargin = (int) (3 * density);

        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Pager positions run into the hundreds, so selectDot reduces them to a real page index.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });

        dotLayout = new LinearLayout(context);
        dotLayout.setOrientation(LinearLayout.HORIZONTAL);
        dotLayout.setGravity(Gravity.CENTER);
        addView(dotLayout, createDotLayoutParams((int) (8 * density)));
    }

    /**
     * A null adapter empties the pager.
     */
    public void setAdapter(PagerAdapter adapter) {
        // The old observer is removed so the previous adapter no longer drives this pager; an
        // IllegalStateException from unregistering is swallowed.
        if (realAdapter != null) {
            try {
                realAdapter.unregisterDataSetObserver(realObserver);
            } catch (IllegalStateException ignored) {
            }
        }
        realAdapter = adapter;
        if (adapter == null) {
            loopAdapter = null;
            viewPager.setAdapter(null);
            updateDots();
            stopAutoNext();
            return;
        }
        adapter.registerDataSetObserver(realObserver);
        loopAdapter = new LoopAdapter();
        viewPager.setAdapter(loopAdapter);
        int realCount = adapter.getCount();
        // With one page the wrapper adds no copies, so position 0 is kept.
        if (realCount > 1) {
            // Starts at count*100, which is 0 mod count: with 4 pages it opens at 400, the first
            // real page, with 400 positions to its left to page back through.
            viewPager.setCurrentItem(realCount * (LOOP_FACTOR / 2), false);
        }
        updateDots();
        startAutoNext();
    }

    public PagerAdapter getAdapter() {
        return realAdapter;
    }

    /**
     * Moves to the next page every {@code interval} ms while looping is on.
     */
    public void setAutoNext(long interval) {
        this.autoNextInterval = interval;
        startAutoNext();
    }

    /**
     * Turns the automatic paging on (the page is shown) or off (the page is hidden or paused).
     */
    public void setLoop(boolean loop) {
        this.loop = loop;
        if (loop) {
            startAutoNext();
        } else {
            stopAutoNext();
        }
    }

    /**
     * Bottom-centred params, usable to build an argument for setDotLayoutParams.
     */
    public LayoutParams createDotLayoutParams(int bottomMargin) {
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = bottomMargin;
        return lp;
    }

    public void setDotLayoutParams(ViewGroup.LayoutParams params) {
        dotLayout.setLayoutParams(params);
    }

    public int getRealCount() {
        return realAdapter == null ? 0 : realAdapter.getCount();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before the children see the event, and super is still called, so the pages receive
        // it too; a finger down cancels the pending move and lifting it schedules a fresh full
        // interval.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                stopAutoNext();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                startAutoNext();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        startAutoNext();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clears the flag and the queued post before detaching, so the handler stops paging a view
        // that is no longer shown.
        attached = false;
        stopAutoNext();
        super.onDetachedFromWindow();
    }

    private boolean canAutoNext() {
        // All five must hold: looping on, attached, no finger down, a positive interval and at
        // least two real pages.
        return loop && attached && !touching && autoNextInterval > 0 && getRealCount() > 1;
    }

    private void startAutoNext() {
        // Removing first means repeated calls never stack extra posts.
        handler.removeCallbacks(nextRunnable);
        if (canAutoNext()) {
            handler.postDelayed(nextRunnable, autoNextInterval);
        }
    }

    private void stopAutoNext() {
        handler.removeCallbacks(nextRunnable);
    }

    private void updateDots() {
        dotLayout.removeAllViews();
        int realCount = getRealCount();
        // Zero or one page needs no indicator, so the row is hidden and left empty.
        if (realCount <= 1) {
            dotLayout.setVisibility(GONE);
            return;
        }
        dotLayout.setVisibility(VISIBLE);
        for (int i = 0; i < realCount; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dotSize, dotSize);
            lp.leftMargin = dotMargin;
            lp.rightMargin = dotMargin;
            dotLayout.addView(dot, lp);
        }
        // Highlights the dot of the page on screen after a rebuild.
        selectDot(viewPager.getCurrentItem());
    }

    private void selectDot(int pagerPosition) {
        // The number of dots equals the real page count, since updateDots built one per page.
        int realCount = dotLayout.getChildCount();
        if (realCount == 0) {
            return;
        }
        // For example, pager position 402 with 4 dots selects dot 2.
        int selected = pagerPosition % realCount;
        for (int i = 0; i < realCount; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == selected ? 0xFFFFFFFF : 0x80FFFFFF);
            dotLayout.getChildAt(i).setBackground(dot);
        }
    }

    /**
     * Repeats the real adapter's pages; each pager position shows real page position % count.
     */
    private class LoopAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            int realCount = getRealCount();
            // With 0 or 1 real pages the count is passed through unchanged, so there is nothing to
            // page to.
            return realCount > 1 ? realCount * LOOP_FACTOR : realCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return realAdapter.isViewFromObject(view, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The real adapter can be asked for the same real position twice at once: with 2 pages
            // the pager holds positions 199, 200 and 201, which map to 1, 0 and 1.
            return realAdapter.instantiateItem(container, position % getRealCount());
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            int realCount = getRealCount();
            // Guards the modulo against division by zero when the data empties before the pager
            // destroys its pages.
            realAdapter.destroyItem(container, realCount == 0 ? 0 : position % realCount, object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Makes the pager rebuild every page after a data change, because a cached page may
            // now sit at a different real position.
            return POSITION_NONE;
        }
    }
}
