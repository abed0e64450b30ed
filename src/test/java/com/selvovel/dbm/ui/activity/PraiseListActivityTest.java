/*
 * Opens the word-of-mouth screen and waits for the tab bar to fill from the server with three
 * tabs. It then selects the second tab and checks that the pager follows it and that a praise list
 * request for that tab's first page is recorded.
 */
package com.selvovel.dbm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.selvovel.dbm.R;
import com.selvovel.ownerrent.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import apiserver.ApiServer;

/** Word of mouth: the tabs come from the server, each tab page asks for its own posts. */
@RunWith(RobolectricTestRunner.class)
public class PraiseListActivityTest {

    @Test
    public void tabsAndTheirPosts() throws Exception {
        AppTestSupport.wifi();
        PraiseListActivity activity = Robolectric.buildActivity(PraiseListActivity.class).setup().visible().get();
        final TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabLayout);
        // The tabs come from the server's answer, so the count is polled rather than read at once.
        assertTrue(AppTestSupport.waitFor(() -> tabs.getTabCount() == 3));
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals("好评", tabs.getTabAt(1).getText().toString());

        // Selecting tab 1 should move the pager to page 1.
        tabs.getTabAt(1).select();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(AppTestSupport.waitFor(() -> {
            // Every recorded request is scanned rather than just the last, because other tab pages
            // may also have asked for their posts.
            for (Map<String, String> m : ApiServer.sent("/dbm/praise/list")) {
                if ("1".equals(m.get("tab_id")) && "1".equals(m.get("page"))) return true;
            }
            return false;
        }));
    }
}
