/*
 * Both tests build CarPicDetailActivity from one intent: two picture groups, 3 + 2 = 5 pictures,
 * opened at position 1. They then drive its pager, tabs and buttons directly, reading the counter,
 * the selected tab and the intents it starts. The picture list screen is built from the intent the
 * album started for a result. Its result intent is handed back through receiveResult, which tests
 * the album's handling of the pick without a real activity stack. Only Wi-Fi is set; the server is
 * not reset.
 */
package com.selvovel.ownerrent.carpicture;

import static com.selvovel.ownerrent.ShellViews.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.ownerrent.AppTestSupport;
import com.selvovel.ownerrent.detail.bean.DetailEntity;
import com.selvovel.resver.CarReseverKotlinActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The album of a model (opened from its own intent; nothing in the app starts it): groups are
 * tabs over one pager of all pictures, the counter follows the page, the list of all pictures
 * takes the pager to the one picked, and the reserve button opens the reservation form.
 */
@RunWith(RobolectricTestRunner.class)
public class CarPicDetailActivityTest {

    /**
     * Rebuilt before each test. Both tests start the album from it.
     */
    private Intent album;

    /**
     * pic_list keeps the order of the varargs, and the pager's flat page order follows it.
     */
    private static DetailEntity.TabPicEntity group(String name, String... pics) {
        DetailEntity.TabPicEntity g = new DetailEntity.TabPicEntity();
        g.name = name;
        g.pic_list = Arrays.asList(pics);
        return g;
    }

    @Before
    public void setUp() {
        AppTestSupport.wifi();
        ArrayList<DetailEntity.TabPicEntity> pics = new ArrayList<>();
        // Flat order across groups: a1, a2, a3 are pages 0 to 2; b1 and b2 are pages 3 and 4.
        pics.add(group("外观", "http://127.0.0.1/img/a1.png", "http://127.0.0.1/img/a2.png", "http://127.0.0.1/img/a3.png"));
        pics.add(group("内饰", "http://127.0.0.1/img/b1.png", "http://127.0.0.1/img/b2.png"));
        // The position is zero-based, so 1 shows as "2/5". The value 2 of show2btn goes with the
        // counselling button being GONE, which is asserted below.
        album = new Intent(RuntimeEnvironment.getApplication(), CarPicDetailActivity.class)
                .putParcelableArrayListExtra("pics", pics)
                .putExtra("position", 1)
                .putExtra("mode_name", "宝马3系 2021款 1.5T 自动舒适版")
                .putExtra("show2btn", 2)
                .putExtra("mode_id", "3001")
                .putExtra("city", "201")
                .putExtra("dealerid", "7001");
    }

    @Test
    public void theTabsCounterAndPictureListFollowThePager() throws Exception {
        CarPicDetailActivity activity = Robolectric.buildActivity(CarPicDetailActivity.class, album).setup().get();
        TextView counter = (TextView) activity.findViewById(R.id.tvNumber);
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabLayout);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.mViewPager);
        assertEquals(2, tabs.getTabCount());
        assertEquals("2/5", counter.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_counselling).getVisibility());
        AppTestSupport.screenshot(activity, "album");

        // the fourth picture is the first of the second group
        pager.setCurrentItem(3, false);
        assertEquals("4/5", counter.getText().toString());
        assertEquals(1, tabs.getSelectedTabPosition());
        // a tab goes to its group's first picture
        tabs.getTabAt(0).select();
        assertEquals(0, pager.getCurrentItem());

        activity.findViewById(R.id.btnAllPic).performClick();
        ShadowActivity.IntentForResult all = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CarPicListDetailActivity.class.getName(), all.intent.getComponent().getClassName());
        CarPicListDetailActivity list = Robolectric.buildActivity(CarPicListDetailActivity.class, all.intent).setup().get();
        layout(list);
        RecyclerView groups = (RecyclerView) list.findViewById(R.id.rvPicList);
        assertEquals(2, groups.getAdapter().getItemCount());
        // Child 1 of the outer list is the second group's row, whose own list rvGroupPics holds b1
        // and b2. Laying out again lets that nested list make its rows.
        RecyclerView second = (RecyclerView) groups.getChildAt(1).findViewById(R.id.rvGroupPics);
        layout(list);
        assertNotNull(second.getChildAt(1));
        // Child 1 of the second group is b2, flat index 3 + 1 = 4. So after the result comes back
        // the pager is on page 4 and the counter reads "5/5".
        second.getChildAt(1).performClick();
        assertTrue(list.isFinishing());
        shadowOf(activity).receiveResult(all.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals(4, pager.getCurrentItem());
        assertEquals("5/5", counter.getText().toString());
    }

    @Test
    public void tappingAPictureHidesTheBarsAndReserveOpensTheForm() throws Exception {
        CarPicDetailActivity activity = Robolectric.buildActivity(CarPicDetailActivity.class, album).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.mViewPager);
        layout(activity);
        com.selvovel.ownerrent.carpicture.photoview.PhotoZoomer page = null;
        // The pager also holds pages beside the current one, and the loop keeps the last
        // PhotoZoomer it finds. Only the bar toggling is checked, not which picture was tapped.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i) instanceof com.selvovel.ownerrent.carpicture.photoview.PhotoZoomer) {
                page = (com.selvovel.ownerrent.carpicture.photoview.PhotoZoomer) pager.getChildAt(i);
            }
        }
        assertNotNull(page);
        // a picture takes the touches itself and reports a tap as a view tap
        page.getOnViewTapListener().onViewTap(page, 10, 10);
        // The first tap hides the bottom bar and the counter, and the second tap shows the bar
        // again.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_buttom).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tvNumber).getVisibility());
        page.getOnViewTapListener().onViewTap(page, 10, 10);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_buttom).getVisibility());

        activity.findViewById(R.id.btn_subscribe).performClick();
        Intent form = shadowOf(activity).getNextStartedActivity();
        // The form gets mode_id and dealerid copied from the album's own extras, and the album
        // stays open underneath it.
        assertEquals(CarReseverKotlinActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("3001", form.getStringExtra("mode_id"));
        assertEquals("7001", form.getStringExtra("dealerid"));
        assertFalse(activity.isFinishing());
    }
}
