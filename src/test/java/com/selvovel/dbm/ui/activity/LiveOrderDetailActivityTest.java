package com.selvovel.dbm.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.response.live.LiveContent;
import com.selvovel.dbm.utils.ScreenUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A live show not begun yet: its picture at the picture's own ratio, its time, and the reserve button. */
@RunWith(RobolectricTestRunner.class)
public class LiveOrderDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        AccountTestEnv.fresh();
    }

    @Test
    public void upcomingLiveOpensWithPictureAndReserveButton() throws Exception {
        LiveContent live = new Gson().fromJson("{\"master_id\":\"77\",\"title\":\"新车直播\",\"status\":0,"
                + "\"reserve_status\":0,\"content\":\"今晚8点开播\",\"desc\":\"不见不散\","
                + "\"pic\":{\"url\":\"\",\"rate\":{\"width\":\"4\",\"height\":\"3\"}}}", LiveContent.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveOrderDetailActivity.class).putExtra("data", live);
        LiveOrderDetailActivity activity = Robolectric.buildActivity(LiveOrderDetailActivity.class, intent).setup().get();

        int height = (int) (ScreenUtils.getScreenWidth(activity) / (4f / 3f));
        assertEquals(height, activity.findViewById(R.id.kr).getLayoutParams().height);
        assertEquals(height, activity.findViewById(R.id.ks).getLayoutParams().height);
        assertEquals("今晚8点开播", ((TextView) activity.findViewById(R.id.kt)).getText().toString());
        TextView reserve = (TextView) activity.findViewById(R.id.ku);
        assertEquals(View.VISIBLE, reserve.getVisibility());
        assertEquals("预约直播", reserve.getText().toString());
    }
}
