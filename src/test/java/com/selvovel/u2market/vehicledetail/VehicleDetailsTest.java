package com.selvovel.u2market.vehicledetail;

import static com.selvovel.ownerrent.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.selvovel.baserent.UserManager;
import com.selvovel.ownerrent.CarDetailLauncher;
import com.selvovel.ownerrent.OwnerrentTestEnv;
import com.selvovel.u2market.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;

import apiserver.ApiServer;

/**
 * The used-car detail page as the app opens it (CarDetailLauncher -> the market module): the car
 * loads from the stand-in server with its sections (similar cars are only asked for when no
 * owner-rent module is registered, which this app always registers), following asks for the login
 * first and then follows on the server, and the compare button opens the compare page with the car.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleDetailsTest {

    @Before
    public void loggedOut() {
        ApiServer.reset();
        UserManager.getInstance().updateUser(null);
    }

    static Object field(Object o, String name) throws Exception {
        Field f = VehicleDetailsActivity.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** The detail list laid out tall enough for every section; the view of that id in it. */
    static View sectionView(VehicleDetailsActivity detail, int id) {
        RecyclerView list = (RecyclerView) ((PullToRefreshBase<?>) detail.findViewById(R.id.details_recyclerview)).getRefreshableView();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        return list.findViewById(id);
    }

    /** Opens the car from a host page the way the home and find-car lists do. */
    static VehicleDetailsActivity open(String carId) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CarDetailLauncher.openUsedCarDetail(host, carId, "home", "201", "北京");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(VehicleDetailsActivity.class.getName(), intent.getComponent().getClassName());
        final VehicleDetailsActivity detail = Robolectric.buildActivity(VehicleDetailsActivity.class, intent).setup().get();
        await(() -> field(detail, "carDetail") != null);
        return detail;
    }

    /** Taps the view and opens the page it starts, which must be of that class. */
    static <T extends Activity> T opens(Activity from, View tap, Class<T> page) {
        assertNotNull("nothing to tap", tap);
        tap.performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    @Test
    public void carLoadsWithItsSections() throws Exception {
        final VehicleDetailsActivity detail = open("80001");
        RecyclerView list = (RecyclerView) ((PullToRefreshBase<?>) detail.findViewById(R.id.details_recyclerview)).getRefreshableView();
        assertTrue(list.getAdapter().getItemCount() > 3);
        // the page shows the car it was asked for (the answer is also kept in the page cache)
        assertEquals("80001", ((com.selvovel.u2market.bean.CarDetailView) field(detail, "carDetail")).getCarid());
        // the title bar names the car
        assertTrue(((android.widget.TextView) detail.findViewById(R.id.tvTitle)).getText().length() > 0
                || detail.findViewById(R.id.tvTitle).getVisibility() != View.VISIBLE);
    }

    @Test
    public void followAsksForLoginThenFollows() throws Exception {
        VehicleDetailsActivity detail = open("80001");
        detail.findViewById(R.id.llShouCang).performClick();
        ShadowActivity.IntentForResult login = shadowOf(detail).getNextStartedActivityForResult();
        assertNotNull("no login page", login);
        assertEquals(1002, login.requestCode);

        OwnerrentTestEnv.signIn(null);
        shadowOf(detail).receiveResult(login.intent, Activity.RESULT_OK, new Intent());
        await(() -> ApiServer.kept("followcar").contains("80001"));
        final View icon = detail.findViewById(R.id.llShouCang);
        await(icon::isEnabled);
    }

    @Test
    public void compareOpensWithTheCar() throws Exception {
        VehicleDetailsActivity detail = open("80001");
        Thread.sleep(1100);
        Activity page = opens(detail, detail.findViewById(R.id.ivCompare), com.selvovel.u2market.compare.CarSourceCompareActivity.class);
        assertEquals("80001", page.getIntent().getStringExtra("carid"));
        assertTrue(!page.isFinishing());
    }
}
