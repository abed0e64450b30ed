package com.selvovel.dbm.usedcar.activity;

import static com.selvovel.ownerrent.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.selvovel.dbm.R;
import com.selvovel.ownerrent.AppTestSupport;
import com.selvovel.ownerrent.OwnerrentTestEnv;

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
 * phone number, sends it, and says so.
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
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        assertTrue(AppTestSupport.texts(bar).containsAll(Arrays.asList("免费通话", "拨打电话")));
        assertTrue(activity.findViewById(R.id.y3).getHeight() > 0 && activity.findViewById(R.id.y4).getHeight() < 1920 / 4);

        activity.findViewById(R.id.y3).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        EditText phone = (EditText) input.findViewById(R.id.x6);
        Button confirm = (Button) input.findViewById(R.id.x7);
        assertEquals("请输入电话号码", phone.getHint().toString());
        assertEquals("免费通话", confirm.getText().toString());

        phone.setText("13800138000");
        confirm.performClick();
        await(() -> ShadowDialog.getLatestDialog() != input);
        assertEquals("13800138000", ApiServer.sent("/dbm/u2/car/free_call").get(0).get("client_phone"));
        assertTrue(AppTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("稍后将有来电，请注意接听"));
    }
}
