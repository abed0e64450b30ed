package com.selvovel.dbm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.selvovel.common.R;
import com.selvovel.ownerrent.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A series' word of mouth as the model page opens it (type 7): the tabs from the server, the
 * series' summary on top of the first tab's posts, the ask-price entry and "发口碑".
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityListSeriesActivityTest {

    @Test
    public void tabsAndTheSeriesSummary() throws Exception {
        AppTestSupport.wifi();
        Intent intent = new Intent().putExtra("title", "宝马3系").putExtra("brandid", "1").putExtra("seriesid", "101")
                .putExtra("modelid", "3001").putExtra("type", "7");
        final CommunityListSeriesActivity activity = Robolectric.buildActivity(CommunityListSeriesActivity.class, intent).setup().visible().get();
        final TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabLayout);
        assertTrue(AppTestSupport.waitFor(() -> tabs.getTabCount() == 3));
        assertEquals("槽点", tabs.getTabAt(2).getText().toString());
        assertTrue(AppTestSupport.shows(activity, "7人参与评价"));  // the series' seven posts
        assertTrue(AppTestSupport.shows(activity, "参数配置"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_ask_price).getVisibility());
        assertTrue(AppTestSupport.shows(activity, "发口碑"));
    }
}
