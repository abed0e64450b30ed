/*
 * Builds a ViewPager and a row of dots inside a given container and turns the pages on a timer.
 * setData replaces the entries and rebuilds the dots, and the pager's page listener keeps the
 * selected dot in step. The timer is a Runnable posted on a main-thread Handler. It is started on
 * attach or on setData while attached, and removed on detach or before new data. The adapter
 * shares the items list with the timer and makes one ImageView per page.
 */
package com.selvovel.dbm.ui.viewholder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selvovel.dbm.model.entity.response.news.ActionEntity;
import com.selvovel.dbm.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner carousel put into a container: one picture per entry, dots below, turning every 4 s
 * while there is more than one. A tap reports the entry to onBannerClick.
 */
public abstract class BannerHolder {
    /**
     * Delay between turns in milliseconds, used both for the first post and for each repost.
     */
    private static final long INTERVAL = 4000;

    private final Context context;
    private final ViewPager pager;
    private final LinearLayout dots;
    private final List<ActionEntity.DataEntity> items = new ArrayList<>();
    /**
     * The handler is bound to the main looper, so turn always changes the pager on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * With more than one item, each run advances one page and posts itself again. For example,
     * with 3 items on page 2, (2 + 1) % 3 gives 0, so the pager wraps to the first page. With zero
     * or one item, run does not repost, so the chain stops.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (items.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % items.size(), true);
                handler.postDelayed(this, INTERVAL);
            }
        }
    };

    public BannerHolder(Context context, ViewGroup container) {
        this.context = context;
        pager = new ViewPager(context);
        dots = new LinearLayout(context);
        dots.setOrientation(LinearLayout.HORIZONTAL);
        // The layout params are FrameLayout params, so the container is expected to lay out like a
        // FrameLayout. The pager fills it, and the dots sit at the bottom centre, 8 dp up.
        container.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout.LayoutParams dotsLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotsLp.bottomMargin = dp(8);
        container.addView(dots, dotsLp);
        pager.setAdapter(new BannerAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
        pager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Pending turns are removed before posting, so attaching again does not start a
                // second chain.
                handler.removeCallbacks(turn);
                if (items.size() > 1) {
                    handler.postDelayed(turn, INTERVAL);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacks(turn);
            }
        });
    }

    /** Called with the tapped entry. */
    public abstract void onBannerClick(ActionEntity.DataEntity dataEntity);

    /** Shows the entries, starting at position. */
    public void setData(List<ActionEntity.DataEntity> data, int position) {
        // The running chain is stopped before the list changes, so the later post here is the only
        // one.
        handler.removeCallbacks(turn);
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        // Because getItemPosition returns POSITION_NONE, this makes the pager rebuild every page
        // from the new items.
        pager.getAdapter().notifyDataSetChanged();
        dots.removeAllViews();
        // With zero or one item no dots are added, and selectDot then has nothing to colour.
        if (items.size() > 1) {
            for (int i = 0; i < items.size(); i++) {
                View dot = new View(context);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
                lp.leftMargin = dp(3);
                lp.rightMargin = dp(3);
                dots.addView(dot, lp);
            }
        }
        // The start page is clamped to the valid range. With 3 items, position 5 becomes 2 and
        // position -1 becomes 0. An empty list gives 0.
        int start = items.isEmpty() ? 0 : Math.max(0, Math.min(position, items.size() - 1));
        pager.setCurrentItem(start, false);
        // The dot is set directly, since the page listener may not fire when the current item does
        // not change.
        selectDot(start);
        // While detached, the turning starts when the pager is attached.
        if (items.size() > 1 && ViewCompat.isAttachedToWindow(pager)) {
            handler.postDelayed(turn, INTERVAL);
        }
    }

    private void selectDot(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            // The dot at position is opaque white and every other dot is half-transparent white.
            dots.getChildAt(i).setBackgroundColor(i == position ? 0xffffffff : 0x80ffffff);
        }
    }

    private int dp(float dp) {
        // The cast truncates. For example, 6 dp at density 2.75 is 16.5, which becomes 16 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(0xffe8ebec);
            // The entity is captured for the click. A null entry still gets a plain page, and a
            // tap then reports null.
            final ActionEntity.DataEntity entity = items.get(position);
            if (entity != null && !TextUtils.isEmpty(entity.pic)) {
                ImageLoader.getInstance().loadImage(context, image, entity.pic);
            }
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBannerClick(entity);
                }
            });
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Each page is its own ImageView, which is also the key object returned by
            // instantiateItem.
            container.removeView((View) object);
        }
    }
}
