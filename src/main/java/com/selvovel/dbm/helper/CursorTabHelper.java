package com.selvovel.dbm.helper;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.widget.ImageView;

/**
 * Moves the cursor under a row of equal-width tabs as the pager scrolls: the cursor (an image of
 * the given width) sits centred under the current tab and slides with the scroll offset.
 */
public class CursorTabHelper implements ViewPager.OnPageChangeListener {

    private final ImageView cursor;
    private final int tabWidth;
    private final int cursorWidth;

    public CursorTabHelper(Activity activity, ViewPager viewPager, ImageView cursor, int cursorWidth,
                           int cursorDrawable, int tabCount) {
        this.cursor = cursor;
        this.cursorWidth = cursorWidth;
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        this.tabWidth = metrics.widthPixels / Math.max(1, tabCount);
        cursor.setImageResource(cursorDrawable);
        cursor.setScaleType(ImageView.ScaleType.FIT_XY);
        if (cursor.getLayoutParams() != null) {
            cursor.getLayoutParams().width = cursorWidth;
            cursor.setLayoutParams(cursor.getLayoutParams());
        }
        viewPager.addOnPageChangeListener(this);
        onPageScrolled(viewPager.getCurrentItem(), 0, 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float left = (position + positionOffset) * tabWidth + (tabWidth - cursorWidth) / 2f;
        cursor.setTranslationX(left);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
