package com.selvovel.ui.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovel.ui.adapter.BasePagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The home banner: pages go round, paging past the last page shows the first again.
 */
@RunWith(RobolectricTestRunner.class)
public class LoopViewPagerTest {

    @Test
    public void pagesGoRound() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoopViewPager pager = new LoopViewPager(activity);
        activity.setContentView(pager);
        pager.setAdapter(new BasePagerAdapter<String>(activity, Arrays.asList("p0", "p1", "p2")) {
            @Override
            public View createView(ViewGroup container, int position) {
                TextView tv = new TextView(context);
                tv.setText(items.get(position));
                container.addView(tv);
                return tv;
            }
        });
        assertEquals(3, pager.getRealCount());
        assertEquals(0, pager.getRealCurrentItem());
        pager.getViewPager().setCurrentItem(pager.getViewPager().getCurrentItem() + 2, false);
        assertEquals(2, pager.getRealCurrentItem());
        pager.getViewPager().setCurrentItem(pager.getViewPager().getCurrentItem() + 1, false);
        assertEquals(0, pager.getRealCurrentItem());

        pager.setAdapter(null);
        assertEquals(0, pager.getRealCount());
    }
}
