/*
 * Drives the city picker twice, each time after AccountTestEnv.fresh(): it waits for the list to
 * fill, lays the list out at a fixed 1080×4000 size so rows exist as child views, and taps the
 * name inside a letter-group row. One case checks the result path, where the activity finishes
 * with RESULT_OK and the picked CityEntity under "location". The other starts with the
 * "useBroadcastReceiver" extra and checks that the pick lands in CityManager and in the host
 * module's city, with no screen started.
 */
package com.selvovel.dbm.ui.activity;

import static com.selvovel.ownerrent.OwnerrentTestEnv.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovel.ModuleManager;
import com.selvovel.baserent.IBaseRentModule;
import com.selvovel.baserent.city.CityInfoEntity;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.CityManager;
import com.selvovel.dbm.model.entity.response.CityEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * City choice: the list comes from the server under letter headers after the current location;
 * a tapped city goes back to the caller, or, for the content part, becomes the app's city.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectCityActivityTest {

    @Before
    public void setUp() throws Exception {
        AccountTestEnv.fresh();
    }

    @Test
    public void pickedCityGoesBack() throws Exception {
        SelectCityActivity activity = Robolectric.setupActivity(SelectCityActivity.class);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.lvCity);
        // The list fills asynchronously; waiting for more than three items makes sure index 3, the
        // first letter group, exists before it is read.
        waitUntil(() -> list.getAdapter().getItemCount() > 3);
        // A RecyclerView creates child views only during layout, so without this measure and
        // layout pass getChildAt would return null; the tall height lets rows past index 3 be laid
        // out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Row 0 is the current-location TextView, so the server's cities start at a later index.
        assertEquals("当前位置", ((TextView) list.getChildAt(0)).getText().toString());

        // the first letter group: its first city
        ViewGroup group = (ViewGroup) list.getChildAt(3);
        // A letter-group row nests a container whose first child is the tappable city name, hence
        // the two casts.
        TextView city = (TextView) ((ViewGroup) group.getChildAt(0)).getChildAt(0);
        String name = city.getText().toString();
        city.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        CityEntity picked = (CityEntity) shadowOf(activity).getResultIntent().getSerializableExtra("location");
        assertEquals(name, picked.getCityname());
        // Only the id's prefix is checked, so any first city of that group whose id begins with
        // "20" passes.
        assertTrue(picked.getCityid().startsWith("20"));
    }

    @Test
    public void cityPickedForTheContentPartBecomesTheAppsCity() throws Exception {
        // With this flag the tap applies the city to the app instead of returning it to a caller.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectCityActivity.class).putExtra("useBroadcastReceiver", true);
        SelectCityActivity activity = Robolectric.buildActivity(SelectCityActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.lvCity);
        waitUntil(() -> list.getAdapter().getItemCount() > 3);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // the first city of a letter group that is not the start city (北京)
        TextView city = null;
        // The scan has no upper bound, so at least one laid-out group must have a first city other
        // than 北京; picking the start city would leave the stores below unchanged.
        for (int i = 3; city == null; i++) {
            // Rows that are not ViewGroups, such as the current-location TextView, are skipped.
            if (list.getChildAt(i) instanceof ViewGroup) {
                TextView first = (TextView) ((ViewGroup) ((ViewGroup) list.getChildAt(i)).getChildAt(0)).getChildAt(0);
                city = "北京".equals(first.getText().toString()) ? null : first;
            }
        }
        String name = city.getText().toString();
        city.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(name, CityManager.getInstance().getCityInfo().cityname);
        CityInfoEntity host = ModuleManager.getInstance().getModule(IBaseRentModule.class).getCityInfo();
        assertEquals(name, host.city_name);
        // The host module's id must equal CityManager's id, so both stores hold the same city.
        assertEquals(CityManager.getInstance().getCityId(), host.city_id);
        // Neither the activity nor the application started a screen; this path only finishes.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
