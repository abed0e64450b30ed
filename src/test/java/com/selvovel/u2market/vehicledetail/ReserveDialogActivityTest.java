/*
 * Opens ReserveDialogActivity straight from an intent that carries a car id and car type, and
 * fills its form. Clicking OK with an empty number, then a short one, must toast a message naming
 * 手机号. A valid number plus the first enabled time slot must produce a "/user/reserve" request that
 * echoes the car id and phone.
 */
package com.selvovel.u2market.vehicledetail;

import static com.selvovel.ownerrent.AppTestSupport.last;
import static com.selvovel.ownerrent.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.selvovel.u2market.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import apiserver.ApiServer;

/**
 * The reservation form shown as a dialog page (nothing in the app starts it, so it opens from its
 * own intent): an empty or wrong phone shows the form's message, a valid one with a time slot is
 * sent to the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ReserveDialogActivityTest {

    @Test
    public void phoneIsCheckedThenTheReservationIsSent() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReserveDialogActivity.class);
        // This car id is what the final request must carry as carid.
        intent.putExtra("reservecarid", "80002");
        intent.putExtra("car_type", "0");
        // setup() drives the activity through create, start and resume, so its views can be looked
        // up.
        ReserveDialogActivity page = Robolectric.buildActivity(ReserveDialogActivity.class, intent).setup().get();
        EditText phone = page.findViewById(R.id.reserve_phone_tv);
        phone.setText("");
        page.findViewById(R.id.reserveOkBtn).performClick();
        String empty = ShadowToast.getTextOfLatestToast();
        // The null check lets a missing toast fail with a message instead of a
        // NullPointerException.
        assertTrue(empty, empty != null && empty.contains("手机号"));
        phone.setText("123");
        page.findViewById(R.id.reserveOkBtn).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("手机号"));

        phone.setText("13912345678");
        GridView slots = page.findViewById(R.id.reserve_time_gv);
        shadowOf(slots).populateItems();
        // Only an enabled slot can be chosen. The break keeps it to one click, and if no slot is
        // enabled, none is picked.
        for (int i = 0; i < slots.getAdapter().getCount(); i++) {
            if (slots.getAdapter().isEnabled(i)) {
                shadowOf(slots).performItemClick(i);
                break;
            }
        }
        page.findViewById(R.id.reserveOkBtn).performClick();
        // The reservation is sent asynchronously, so the wait lasts until ApiServer has recorded
        // it.
        await(() -> !ApiServer.sent("/user/reserve").isEmpty());
        assertEquals("80002", last("/user/reserve").get("carid"));
        assertEquals("13912345678", last("/user/reserve").get("client_phone"));
    }
}
