/*
 * Drives the discount list through its filters. After the first car appears and the car-type
 * config has loaded, a pick from the car-type popup and then one from the sort list each send a
 * new reduce_price request. After each pick the test waits for the request parameter and for the
 * list's first car to change. Last, the phone button must lead to a dial intent with the number
 * fetched for dealer 7003.
 */
package com.selvovel.dbm.ui.activity;

import static com.selvovel.ownerrent.AppTestSupport.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.selvovel.common.AppResources;
import com.selvovel.ownerrent.AppTestSupport;
import com.selvovel.ownerrent.ShellViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import apiserver.ApiServer;

/** Discounts: the car types and sorts of the server's config filter the list; 电话 dials the dealer's number. */
@RunWith(RobolectricTestRunner.class)
public class ReducePriceActivityTest {

    /**
     * Returns the newest reduce_price request and is read again on each poll, so it follows every
     * filter change.
     */
    private static Map<String, String> lastAsked() {
        return last("/dbm/newcar/reduce_price");
    }

    /** The first car the list shows. */
    private static String firstCar(ReducePriceActivity activity) {
        // Texts are read in view order, and the first one containing 款 counts as the first car.
        // Null means no car is shown yet.
        for (String t : AppTestSupport.texts(activity.getWindow().getDecorView())) {
            if (t.contains("款")) {
                return t;
            }
        }
        return null;
    }

    @Test
    public void carTypeSortAndCall() throws Exception {
        AppTestSupport.wifi();
        // CALL_PHONE is granted before the activity starts, so the phone tap can start the
        // ACTION_CALL intent the last check expects.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        final ReducePriceActivity activity = Robolectric.buildActivity(ReducePriceActivity.class,
                new Intent().putExtra("from", "home")).setup().visible().get();
        assertTrue(AppTestSupport.shows(activity, "宝马3系 2021款 1.5T 自动舒适版"));
        // Waits for carTypeInfo before any filter is opened.
        assertTrue(AppTestSupport.waitFor(() -> activity.carTypeInfo != null));
        ViewGroup sortBar = (ViewGroup) activity.findViewById(AppResources.Id.sortlayout);

        // Child 3 of the sort bar opens the car-type popup; child 0 opens the sort list.
        sortBar.getChildAt(3).performClick();  // 车型
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ShellViews.text(types.getContentView(), 0, "SUV").performClick();
        assertTrue(AppTestSupport.waitFor(() -> "2".equals(lastAsked().get("car_type"))));
        // the SUVs are shown before the sort is picked (an answer still on its way would land after the sorted one)
        assertTrue(AppTestSupport.waitFor(() -> "宝马X1 2021款 1.5T 自动舒适版".equals(firstCar(activity))));

        sortBar.getChildAt(0).performClick();  // 排序
        PopupWindow sorts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView options = (ListView) ((ViewGroup) sorts.getContentView()).getChildAt(0);
        // Position 2 and id 2 pick the third option, which the request then carries as sort 2.
        options.performItemClick(null, 2, 2);  // 价格最低
        assertTrue(AppTestSupport.waitFor(() -> "2".equals(lastAsked().get("sort"))));
        // the cheapest SUV first: 奇骏 of 北京东方联合 (dealer 7003)
        assertTrue(AppTestSupport.waitFor(() -> "奇骏 2021款 1.5T 自动舒适版".equals(firstCar(activity))));

        assertTrue(AppTestSupport.shows(activity, "电话"));
        ShellViews.tap(activity, "电话");
        assertTrue(AppTestSupport.waitFor(() -> {
            // getNextStartedActivity removes each intent it returns, so the poll keeps reading
            // until the dial intent shows up.
            Intent next = shadowOf(activity).getNextStartedActivity();
            return next != null && Intent.ACTION_CALL.equals(next.getAction())
                    && "tel:4008-123-452".equals(next.getData().toString());
        }));
        // The phone number is fetched with the dealer id as fid, here the dealer of the first car
        // after sorting.
        assertEquals("7003", ApiServer.sent("/dbm/dealer/phone").get(0).get("fid"));
    }
}
