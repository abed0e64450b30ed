/*
 * Drives JpushReceiver with the JPush intent actions and checks the side effects. A registration
 * id must reach /zz/push/register, a received notification must be posted under its id, and an
 * opened notification's link must start the app at the splash. Each test begins from
 * OwnerrentTestEnv.fresh() with AppManager's singleton rebuilt, so no app screen counts as open.
 */
package com.selvovel.ownerrent;

import static com.selvovel.ownerrent.ShellViews.asked;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.selvovel.dbm.utils.AppManager;
import com.selvovel.ownerrent.main.MainActivity;
import com.selvovel.ownerrent.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;


/**
 * Push (JPush's broadcasts to JpushReceiver): the registration id goes to /zz/push/register, a
 * notification is shown, and opening one routes its link through UrlRouter; with no screen open
 * the app starts at the splash, which carries the target on.
 */
@RunWith(RobolectricTestRunner.class)
public class JpushReceiverTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        OwnerrentTestEnv.fresh();
        app = RuntimeEnvironment.getApplication();
        // no screen of the app is open
        ReflectionHelpers.setStaticField(AppManager.class, "instance", null);
        // Clearing the static field forces getInstance to build a new instance, which is then
        // registered with this application.
        AppManager.getInstance().register(app);
    }

    @Test
    public void theRegistrationIdIsSentToTheServer() throws Exception {
        // The receiver is called directly here, so the broadcast is not sent through the manifest.
        new JpushReceiver().onReceive(app, new Intent("cn.jpush.android.intent.REGISTRATION")
                .putExtra("cn.jpush.android.REGISTRATION_ID", "reg-4711"));
        // asked checks that a request to the path carried reg_id set to the given id.
        assertTrue(asked("/zz/push/register", "reg_id", "reg-4711"));
    }

    @Test
    public void aNotificationIsShown() {
        new JpushReceiver().onReceive(app, new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED")
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 7)
                .putExtra("cn.jpush.android.ALERT", "降价了：宝马3系首付2.9万")
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "新车速递")
                .putExtra("cn.jpush.android.EXTRA", ""));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The lookup uses id 7, the NOTIFICATION_ID extra sent above.
        Notification shown = shadowOf(nm).getNotification(7);
        assertNotNull(shown);
        assertEquals("新车速递", shadowOf(shown).getContentTitle().toString());
        assertEquals("降价了：宝马3系首付2.9万", shadowOf(shown).getContentText().toString());
    }

    @Test
    public void anOpenedNotificationStartsTheAppAtTheScreenItNames() {
        // The JSON params are URI-encoded into the link. Its tab value 3 is expected back as the
        // "type" extra of the started intent.
        String link = "xczz://open?params=" + Uri.encode("{\"h5_scheme_type\":201,\"tab\":3}");
        // broadcast as JPush does, to every receiver of the manifest: one page opens
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", link));
        // The broadcast is delivered on the main looper, so the receivers run only once it is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        // A second started activity must not exist, which shows that the manifest's receivers
        // opened exactly one page.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNotNull(started);
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        // The splash receives MainActivity as the screen to go on to, since no screen was open.
        assertEquals(MainActivity.class, started.getSerializableExtra("nextactivity"));
        assertEquals(3, started.getIntExtra("type", 0));
        assertEquals("push", started.getStringExtra("from"));
    }

    @Test
    public void anOpenedNotificationWithoutExtrasOpensNothing() {
        // Without a cn.jpush.android.EXTRA link there is nothing to route, so no activity starts.
        new JpushReceiver().onReceive(app, new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 7));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
