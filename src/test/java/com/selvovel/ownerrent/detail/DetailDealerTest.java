/*
 * Both tests open CarDetailActivity for model 3001 against a reset server and scroll the detail
 * list until the wanted dealer name shows. They then act on that dealer's row. The city info held
 * by the base-rent module is changed before the activity is built: zero coordinates in the first
 * test, city 202 in the second. The first test follows the row to Shop4SActivity, built from the
 * intent the detail page started. The second taps the row's phone and checks the tel: intent and
 * the consult-call request.
 */
package com.selvovel.ownerrent.detail;

import static com.selvovel.ownerrent.ShellViews.row;
import static com.selvovel.ownerrent.ShellViews.scrollTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvovel.dbm.R;
import com.selvovel.ownerrent.AppTestSupport;
import com.selvovel.ownerrent.OwnerrentTestEnv;
import com.selvovel.ownerrent.shop4s.Shop4SActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;
import com.selvovel.ownerrent.ShellViews;

/**
 * The dealer of a model's detail page: its row (from /zz/car/detail's dealer_info) opens the 4S
 * shop page, which loads that dealer's series from /zz/shop4s/detail; its phone calls that dealer's
 * number (/zz/car/consult_call).
 */
@RunWith(RobolectricTestRunner.class)
public class DetailDealerTest {

    @Before
    public void setUp() throws Exception {
        OwnerrentTestEnv.fresh();
    }

    @Test
    public void theDealerRowOpensTheShop() throws Exception {
        // no location known: the app sends 0.0
        com.selvovel.baserent.city.CityInfoEntity city = com.selvovel.ModuleManager.getInstance()
                .getModule(com.selvovel.baserent.IBaseRentModule.class).getCityInfo();
        // Set before the activity is built, so the first /zz/car/detail request already carries
        // them. The double 0 is sent as "0.0".
        city.latitude = 0;
        city.longitude = 0;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarDetailActivity.class)
                .putExtra("mode_id", "3001");
        CarDetailActivity detail = Robolectric.buildActivity(CarDetailActivity.class, intent).setup().get();
        assertTrue(ShellViews.shows(detail, "宝马3系 2021款 1.5T 自动舒适版"));
        RecyclerView content = (RecyclerView) detail.findViewById(R.id.rv_detail);
        View dealer = scrollTo(detail, content, R.id.tv_dealer_name, "北京星德宝汽车销售服务有限公司");
        assertNotNull(dealer);
        assertEquals("0.0", ApiServer.posted("/zz/car/detail").get(0).get("latitude"));
        // so no distance is shown
        assertEquals(View.GONE, row(dealer).findViewById(R.id.tv_distance).getVisibility());
        // row climbs to the RecyclerView's direct child, so the tap goes to the whole dealer row.
        row(dealer).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(Shop4SActivity.class.getName(), next.getComponent().getClassName());
        // The dealer id travels as the extra "shop4sid", and the shop page sends it on as
        // "dealer_id".
        assertEquals("7001", next.getStringExtra("shop4sid"));

        Shop4SActivity shop = Robolectric.buildActivity(Shop4SActivity.class, next).setup().get();
        assertTrue(ShellViews.shows(shop, "北京星德宝汽车销售服务有限公司"));
        assertEquals("7001", ApiServer.posted("/zz/shop4s/detail").get(0).get("dealer_id"));
        AppTestSupport.screenshot(shop, "shop4s");
    }

    @Test
    public void theDealerRowsPhoneCallsThatDealer() throws Exception {
        // The call permission is granted before the tap, and the test expects a started tel:
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        // in 上海, whose dealer of the brand is 7014
        com.selvovel.ModuleManager.getInstance().getModule(com.selvovel.baserent.IBaseRentModule.class).getCityInfo().city_id = "202";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarDetailActivity.class).putExtra("mode_id", "3001");
        CarDetailActivity detail = Robolectric.buildActivity(CarDetailActivity.class, intent).setup().get();
        RecyclerView content = (RecyclerView) detail.findViewById(R.id.rv_detail);
        View dealer = scrollTo(detail, content, R.id.tv_dealer_name, "上海永达汽车销售服务有限公司");
        assertNotNull(dealer);
        row(dealer).findViewById(R.id.ll_phone).performClick();
        // peek leaves the intent in place, so getNextStartedActivity on the next line still
        // returns it.
        assertTrue(AppTestSupport.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null, 30000));
        assertEquals("tel:4008-123-463", shadowOf(detail).getNextStartedActivity().getData().toString());
        // The consult-call request names the city 202 dealer, not the first test's dealer 7001.
        assertEquals("7014", ApiServer.posted("/zz/car/consult_call").get(0).get("dealer_id"));
    }
}
