/*
 * Opens VehicleDetailsActivity with a car_id extra against ApiServer, after OwnerrentTestEnv.fresh
 * in setUp. The free-call test lays the window out at 1080x1920 to check the bottom bar. It then
 * fills the number dialog and checks the free_call request and the confirming dialog. The call
 * test checks that the ACTION_CALL intents from the detail page and from
 * VehicleDetailsGalleryActivity carry the same tel URI. The last two tests check the picture
 * groups of car 80024 and that a warranty icon opens UxinWarrantReportItemActivity for its own
 * item. The open helper builds and sets up the activity for one car id.
 */
package com.selvovel.dbm.usedcar.activity;

import static com.selvovel.ownerrent.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;

import com.selvovel.dbm.R;
import com.selvovel.ownerrent.AppTestSupport;
import com.selvovel.ownerrent.OwnerrentTestEnv;
import com.selvovel.ownerrent.ShellViews;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import apiserver.ApiServer;

/**
 * The content app's used-car detail: its bottom bar offers 免费通话 and 拨打电话; 免费通话 asks for a
 * phone number (a mobile or a landline), sends it, and says so; 拨打电话 dials the car's own seller, as does
 * the gallery's 电话咨询; a 48-picture car shows its pictures by group; a warranted car's report items open,
 * each its own.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleDetailsActivityTest {

    @Before
    public void setUp() throws Exception {
        OwnerrentTestEnv.fresh();
    }

    @Test
    public void freeCallAsksForTheNumberAndConfirms() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleDetailsActivity.class)
                .putExtra("car_id", "80001");
        VehicleDetailsActivity activity = Robolectric.buildActivity(VehicleDetailsActivity.class, intent).setup().get();

        // the bottom bar: 免费通话 and 拨打电话 are labelled and have room
        View bar = activity.findViewById(R.id.y2);
        // Robolectric views keep a height of 0 until measured and laid out, so the whole decor
        // view gets one exact 1080x1920 pass before heights are read.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        assertTrue(AppTestSupport.texts(bar).containsAll(Arrays.asList("免费通话", "拨打电话")));
        // The view y3 must have some height, and y4 must stay under 1920 / 4 = 480 pixels.
        assertTrue(activity.findViewById(R.id.y3).getHeight() > 0 && activity.findViewById(R.id.y4).getHeight() < 1920 / 4);

        activity.findViewById(R.id.y3).performClick();
        // The latest dialog is the one the click just showed, held so the await below can tell
        // when it is replaced.
        Dialog input = ShadowDialog.getLatestDialog();
        EditText phone = (EditText) input.findViewById(R.id.x6);
        Button confirm = (Button) input.findViewById(R.id.x7);
        assertEquals("请输入电话号码", phone.getHint().toString());
        assertEquals("免费通话", confirm.getText().toString());

        // a landline, as the app's own check lets through
        phone.setText("010-62345678");
        confirm.performClick();
        // Waits until a different dialog becomes the latest, which happens only after the confirm
        // has been handled.
        await(() -> ShadowDialog.getLatestDialog() != input);
        // Entry 0 is the first free_call request recorded for this path, and its client_phone must
        // be the landline exactly as typed.
        assertEquals("010-62345678", ApiServer.sent("/dbm/u2/car/free_call").get(0).get("client_phone"));
        assertTrue(AppTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("稍后将有来电，请注意接听"));
    }

    private static VehicleDetailsActivity open(String carId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleDetailsActivity.class).putExtra("car_id", carId);
        return Robolectric.buildActivity(VehicleDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void callDialsTheCarsOwnShop() throws Exception {
        // ACTION_CALL needs CALL_PHONE, so the permission is granted before the activity opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        VehicleDetailsActivity activity = open("80025");
        // The same_mode request is used as a sign that the page's loading has gone far enough for
        // the click below to dial.
        await(() -> !ApiServer.sent("/dbm/u2/car/same_mode").isEmpty());
        activity.findViewById(R.id.y4).performClick();
        // 80025 is sold by 优车二手车上海店 (shop 7102)
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4008-666-889", call.getData().toString());

        // the top picture hands the gallery no person's number (a shop's car); a listed picture opens the
        // gallery, whose 电话咨询 dials the same shop
        ShellViews.layout(activity);
        ((ViewGroup) activity.findViewById(R.id.a0d)).getChildAt(0).performClick();
        // The intent opened by the top picture has person_tel as an empty string, not absent.
        assertEquals("", shadowOf(activity).getNextStartedActivity().getStringExtra("person_tel"));
        ListView pictures = activity.findViewById(R.id.z0);
        // The shadow clicks list position 1, and the intent this starts is used to build the
        // gallery.
        shadowOf(pictures).performItemClick(1);
        VehicleDetailsGalleryActivity gallery = Robolectric.buildActivity(VehicleDetailsGalleryActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        gallery.findViewById(R.id.ql).performClick();
        assertEquals("tel:4008-666-889", shadowOf(gallery).getNextStartedActivity().getData().toString());
    }

    @Test
    public void pic48CarShowsItsPicturesByGroup() throws Exception {
        ExpandableListView groups = (ExpandableListView) open("80024").findViewById(R.id.z1);
        await(() -> groups.getExpandableListAdapter() != null);
        // Car 80024's pictures fall into 2 groups, and group 0 is titled 外观.
        assertEquals(2, groups.getExpandableListAdapter().getGroupCount());
        assertEquals("外观", groups.getExpandableListAdapter().getGroup(0));
    }

    @Test
    public void warrantedCarsReportItemsOpenEachItsOwn() throws Exception {
        VehicleDetailsActivity activity = open("80022");
        GridView icons = (GridView) activity.findViewById(R.id.a0t);
        // Waits for all 6 report icons before clicking, since the grid fills only after the report
        // loads.
        await(() -> icons.getAdapter() != null && icons.getAdapter().getCount() == 6);
        // the second icon opens item 2 of records/warranty
        icons.performItemClick(null, 1, 1);
        Intent item = shadowOf(activity).getNextStartedActivity();
        UxinWarrantReportItemActivity page = Robolectric.buildActivity(UxinWarrantReportItemActivity.class, item).setup().get();
        await(() -> AppTestSupport.texts(page.getWindow().getDecorView()).contains("里程真实"));
        // The icon at position 1 sends iconid "2", so grid positions count from 0 while item ids
        // count from 1.
        assertEquals("2", ApiServer.sent("/dbm/u2/car/warrant_report_item").get(0).get("iconid"));
        assertTrue(AppTestSupport.texts(page.getWindow().getDecorView()).contains("排除调表车"));
    }
}
