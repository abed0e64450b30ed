package com.selvovel.dbm.ui.activity;

import static com.selvovel.ownerrent.AppTestSupport.last;
import static com.selvovel.ownerrent.OwnerrentTestEnv.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvovel.dbm.R;
import com.selvovel.dbm.main.AppContextApplication;
import com.selvovel.dbm.model.entity.response.login.LoginEntity;
import com.selvovel.dbm.model.entity.response.user.UserInfoEntity;
import com.selvovel.dbm.ui.adapter.GarageAdapter;
import com.selvovel.dbm.ui.fragment.GarageListFragment;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import apiserver.ApiServer;

/**
 * The garage: the logged-in user's cars load into the first tab's list, a long-pressed car is
 * deleted, and a car changed from its row stays in 我的爱车 as the car picked; a certified car's
 * 更换 opens the car picker for it; after a restart the profile saved at login decides its tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class MyGarageActivityTest {

    @Before
    public void setUp() throws Exception {
        AccountTestEnv.signedIn();
        AppContextApplication.currentUserInfo = new UserInfoEntity();
    }

    @Test
    public void afterARestartTheSavedLoginsProfileIsUsed() {
        // a restart: the saved login (the app's user and the content login's profile), none in memory
        UserInfoEntity profile = new UserInfoEntity();
        profile.setUser_id("300");
        profile.setGarage(new UserInfoEntity.Garage());
        profile.getGarage().display = "1";
        LoginEntity login = new LoginEntity();
        login.setUser_data(profile);
        login.save();
        AppContextApplication.currentUserInfo = null;

        MyGarageActivity activity = Robolectric.setupActivity(MyGarageActivity.class);
        // the saved profile shows the certified-car tab
        assertEquals(2, ((TabLayout) activity.findViewById(R.id.ie)).getTabCount());
        assertEquals("300", AppContextApplication.currentUserInfo.getUser_id());
    }

    /** The garage's tab shown, once cars loaded into its list. */
    private static View tab(MyGarageActivity activity) throws Exception {
        waitUntil(() -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.it);
            return f instanceof GarageListFragment && f.getView() != null
                    && ((RecyclerView) f.getView().findViewById(R.id.r)).getAdapter().getItemCount() > 1;
        });
        return activity.getSupportFragmentManager().findFragmentById(R.id.it).getView();
    }

    @Test
    public void aChangedCarStaysInMyCars() throws Exception {
        MyGarageActivity activity = Robolectric.setupActivity(MyGarageActivity.class);
        RecyclerView list = (RecyclerView) tab(activity).findViewById(R.id.r);
        AccountTestEnv.layout(activity.getWindow().getDecorView());
        assertEquals("9002", ((GarageAdapter) list.getAdapter()).getItem(0).rel_id);
        // the first car's row opens the car picker to change it (type 3, its rel_id); a 大众朗逸 comes back
        list.getChildAt(0).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals("3", picker.getStringExtra("type"));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent(picker)
                .putExtra("brandid", "3").putExtra("seriesid", "301").putExtra("modelid", "3009"));
        waitUntil(() -> !ApiServer.posted("/dbm/user/garage_update").isEmpty());
        assertEquals("9002", ApiServer.posted("/dbm/user/garage_update").get(0).get("rel_id"));
        // the list loads again: the car is still the first of 我的爱车, now the one picked
        waitUntil(() -> "301".equals(((GarageAdapter) list.getAdapter()).getItem(0).series_id));
        assertEquals("9002", ((GarageAdapter) list.getAdapter()).getItem(0).rel_id);
    }

    @Test
    public void aCertifiedCarsChangeOpensThePicker() throws Exception {
        MyGarageActivity activity = Robolectric.buildActivity(MyGarageActivity.class,
                new Intent().putExtra("cert_show", 1).putExtra("count", 1)).setup().get();
        RecyclerView list = (RecyclerView) tab(activity).findViewById(R.id.r);
        // 认证的车: a page of 10 cars and no add row
        assertEquals(10, list.getAdapter().getItemCount());
        AccountTestEnv.layout(activity.getWindow().getDecorView());
        list.getChildAt(0).findViewById(R.id.garage_car_change).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals("3", picker.getStringExtra("type"));
        assertEquals(((GarageAdapter) list.getAdapter()).getItem(0).rel_id, picker.getStringExtra("tag_id"));
    }

    @Test
    public void theNextPageLoadsAtTheListsEnd() throws Exception {
        MyGarageActivity activity = Robolectric.setupActivity(MyGarageActivity.class);
        View page = tab(activity);
        RecyclerView list = (RecyclerView) page.findViewById(R.id.r);
        GarageAdapter cars = (GarageAdapter) list.getAdapter();
        // 300's 11 cars of the first tab, 10 a page, then the add row
        assertEquals(11, cars.getItemCount());
        assertEquals("1", ApiServer.sent("/dbm/user/garage_list").get(0).get("page"));
        AccountTestEnv.dragUp(activity.getWindow().getDecorView(), list, page.findViewById(R.id.ph));
        waitUntil(() -> cars.getItemCount() == 12);
        assertEquals("9013", cars.getItem(10).rel_id);
        assertEquals("2", last("/dbm/user/garage_list").get("page"));
    }

    @Test
    public void aLongPressedCarIsDeleted() throws Exception {
        MyGarageActivity activity = Robolectric.setupActivity(MyGarageActivity.class);
        View page = tab(activity);
        RecyclerView list = (RecyclerView) page.findViewById(R.id.r);
        GarageAdapter cars = (GarageAdapter) list.getAdapter();
        String first = cars.getItem(0).rel_id;
        AccountTestEnv.layout(activity.getWindow().getDecorView());
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // the garage read again starts with the next car
        waitUntil(() -> !first.equals(cars.getItem(0).rel_id));
        Map<String, String> deleted = ApiServer.posted("/dbm/user/garage_update").get(0);
        assertEquals(first, deleted.get("rel_id"));
        assertEquals("4", deleted.get("type"));
    }
}
