/*
 * A push click is replayed: a bare FragmentActivity is registered with AppManager, and
 * JpushReceiver gets a notification-opened intent whose extra carries msg_type 9 and master_id
 * 5014. The intent then recorded as started from that activity builds the live detail screen.
 * Layout and text are checked signed out; then the test signs in and reserves, and clears the user
 * in a finally block.
 */
package com.selvovel.dbm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.selvovel.baserent.UserManager;
import com.selvovel.dbm.R;
import com.selvovel.dbm.main.JpushReceiver;
import com.selvovel.dbm.utils.AppManager;
import com.selvovel.dbm.utils.ScreenUtils;
import com.selvovel.ownerrent.AppTestSupport;
import com.selvovel.ownerrent.OwnerrentTestEnv;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import apiserver.ApiServer;
import cn.jpush.android.api.JPushInterface;

/**
 * A live show not begun yet, opened from its push as the app opens it: its picture at the
 * picture's own ratio, its time, and the reserve button, with which the signed-in user reserves it.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveOrderDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        AccountTestEnv.fresh();
    }

    @Test
    public void upcomingLiveOpensWithPictureAndIsReserved() throws Exception {
        // the live 5014 (records/shows.json); the server's live/content gives its picture 750 x 420
        ActivityController<FragmentActivity> top = Robolectric.buildActivity(FragmentActivity.class).setup();
        AppManager.getInstance().addActivity(top.get());
        new JpushReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"msg_type\":9,\"master_id\":\"5014\"}"));
        // The start can come after onReceive returns, so the test waits for it.
        AppTestSupport.await(() -> shadowOf(top.get()).peekNextStartedActivity() != null);
        // Unregistered again so the bare activity does not stay in AppManager for later tests.
        AppManager.getInstance().removeActivity(top.get());
        Intent intent = shadowOf(top.get()).getNextStartedActivity();
        assertEquals(LiveOrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        LiveOrderDetailActivity activity = Robolectric.buildActivity(LiveOrderDetailActivity.class, intent).setup().get();

        // Height is the screen width over the picture's ratio; for a width of 480 px that is 480 /
        // (750 / 420) = 268.8, cast down to 268.
        int height = (int) (ScreenUtils.getScreenWidth(activity) / (750f / 420f));
        assertEquals(height, activity.findViewById(R.id.kr).getLayoutParams().height);
        assertEquals(height, activity.findViewById(R.id.ks).getLayoutParams().height);
        assertEquals("今晚8点不见不散", ((TextView) activity.findViewById(R.id.kt)).getText().toString());
        TextView reserve = (TextView) activity.findViewById(R.id.ku);
        assertEquals(View.VISIBLE, reserve.getVisibility());
        assertEquals("预约直播", reserve.getText().toString());

        com.selvovel.ownerrent.OwnerrentTestEnv.signIn(null);
        try {
            // After the tap the reserved view kv turns visible, and the request carries
            // action_type "1".
            reserve.performClick();
            AppTestSupport.await(() -> activity.findViewById(R.id.kv).getVisibility() == View.VISIBLE);
            assertEquals("1", ApiServer.posted("/dbm/live/reserve").get(0).get("action_type"));
            assertEquals("预约成功，开播前会提醒您", OwnerrentTestEnv.lastToast());
        } finally {
            // Runs even when an assertion fails, so no signed-in user carries over into other
            // tests.
            UserManager.getInstance().updateUser(null);
        }
    }
}
