/*
 * Drives JpushReceiver with JPush's broadcast intents and checks the effects outside it. These are
 * posts recorded by ApiServer, the id stored in SpUtils, notifications in the shadow
 * NotificationManager, and activities started on the app or on a top screen. setUp resets the
 * environment and clears the stored id, so each test begins as a first registration. The
 * opened-push tests decide whether the app counts as running through AppManager's activity stack.
 * With the stack empty, the push goes through SplashActivity with its target in extras; with a
 * screen on it, that screen starts the target directly.
 */
package com.selvovel.dbm.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.selvovel.dbm.model.entity.response.search.SearchRecommendEntity;
import com.selvovel.dbm.ui.activity.MainActivity;
import com.selvovel.dbm.ui.activity.SplashActivity;
import com.selvovel.dbm.ui.activity.WebViewActivity;
import com.selvovel.dbm.utils.AppManager;
import com.selvovel.dbm.utils.SpUtils;
import com.selvovel.ownerrent.AppTestSupport;
import com.selvovel.ownerrent.OwnerrentTestEnv;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.Callable;

import cn.jpush.android.api.JPushInterface;

import apiserver.ApiServer;

/**
 * The content app's push receiver: a new registration id is reported to the server once and kept;
 * a custom message becomes a notification whose tap comes back as "opened"; an opened push goes
 * through the content app's splash and tabs to its screen when the app is not running, and
 * straight to its screen when it is.
 */
@RunWith(RobolectricTestRunner.class)
public class JpushReceiverTest {
    /**
     * The Robolectric Application for the current test, used as the receiver's context.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        OwnerrentTestEnv.fresh();
        app = RuntimeEnvironment.getApplication();
        // An empty stored id makes the first id in the registration test count as new.
        SpUtils.put("jpushregid", "");
    }

    /**
     * The report reaches the server asynchronously, so conditions on posts are polled through
     * AppTestSupport with one fixed failure message.
     */
    private static void await(Callable<Boolean> done) throws Exception {
        AppTestSupport.await("no request reached the stand-in server", done);
    }

    @Test
    public void newRegistrationIdIsReportedOnce() throws Exception {
        Intent intent = new Intent(JPushInterface.ACTION_REGISTRATION_ID).putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "1a0018970a8b");
        new JpushReceiver().onReceive(app, intent);
        // Exactly one register post, with regId equal to the id, and the id is then kept under
        // jpushregid.
        await(() -> ApiServer.posted("/dbm/push/register").size() == 1);
        assertEquals("1a0018970a8b", ApiServer.posted("/dbm/push/register").get(0).get("regId"));
        assertEquals("1a0018970a8b", SpUtils.getString("jpushregid", ""));

        // the same id again is not reported; a new one after it is
        new JpushReceiver().onReceive(app, intent);
        // After the repeat of the same id and then a different id, the count is 2, not 3, so only
        // the repeat was dropped.
        new JpushReceiver().onReceive(app, new Intent(intent).putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "1a0018970a8c"));
        await(() -> ApiServer.posted("/dbm/push/register").size() == 2);
        assertEquals("1a0018970a8c", ApiServer.posted("/dbm/push/register").get(1).get("regId"));
    }

    @Test
    public void customMessageBecomesANotification() {
        Intent intent = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_MSG_ID, "ab")
                .putExtra(JPushInterface.EXTRA_TITLE, "降价提醒")
                .putExtra(JPushInterface.EXTRA_MESSAGE, "您关注的宝马3系降价了")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"msg_type\":2,\"url\":\"http://m.example/a.html\"}");
        new JpushReceiver().onReceive(app, intent);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is found under "ab".hashCode(), so notifications are keyed on the
        // message id's hash; two messages with the same id share one slot.
        Notification n = shadowOf(nm).getNotification("ab".hashCode());
        assertNotNull(n);
        assertEquals("降价提醒", shadowOf(n).getContentTitle().toString());
        assertEquals("您关注的宝马3系降价了", shadowOf(n).getContentText().toString());
        // The tap intent carries ACTION_NOTIFICATION_OPENED, so a tap arrives back as an opened
        // push.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(JPushInterface.ACTION_NOTIFICATION_OPENED, tap.getAction());
    }

    @Test
    public void customMessageWithoutExtrasBecomesANotification() {
        // No EXTRA_EXTRA here; the message must still become a notification carrying its text.
        Intent intent = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_MSG_ID, "cd")
                .putExtra(JPushInterface.EXTRA_TITLE, "降价提醒")
                .putExtra(JPushInterface.EXTRA_MESSAGE, "您关注的奥迪A4L降价了");
        new JpushReceiver().onReceive(app, intent);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification("cd".hashCode());
        assertNotNull(n);
        assertEquals("您关注的奥迪A4L降价了", shadowOf(n).getContentText().toString());
    }

    @Test
    public void openedPushGoesThroughTheSplashWhenTheAppIsNotRunning() {
        // no screen open (earlier tests' screens may still be on the app's stack)
        while (AppManager.getInstance().getTopActivity() != null) {
            // Emptying AppManager's stack is what makes the receiver treat the app as not running.
            AppManager.getInstance().removeActivity(AppManager.getInstance().getTopActivity());
        }
        // msg_type 2 with a url targets the web page screen.
        Intent intent = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"msg_type\":2,\"url\":\"http://m.example/a.html\"}");
        // broadcast as JPush does, to every receiver of the manifest: one page opens
        app.sendBroadcast(intent);
        // Runs the queued broadcast delivery on the main looper, so the receivers act before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        // Nothing else was started, so of all the manifest's receivers only one opened a page.
        assertNull(shadowOf(app).getNextStartedActivity());
        // The app-level start goes to SplashActivity; the real target rides along as the initpage
        // ComponentName, together with the url and from=push for it.
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        ComponentName target = started.getParcelableExtra("initpage");
        assertEquals(WebViewActivity.class.getName(), target.getClassName());
        assertEquals("http://m.example/a.html", started.getStringExtra("url"));
        assertEquals("push", started.getStringExtra("from"));

        // the content app's splash (no advert) goes on to its tabs with the pushed page on top
        ApiServer.use("/u2/meterial/get", "none");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, started).setup().get();
        // Advances the main looper by 4 s, so any delayed hand-off from the splash runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Started activities come out in start order: the pushed web page first, then
        // MainActivity.
        Intent page = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://m.example/a.html", page.getStringExtra("url"));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void openedSearchPushOpensTheSearchResultFromTheTopScreen() {
        // A live FragmentActivity put on AppManager's stack by hand makes the app count as
        // running.
        ActivityController<FragmentActivity> top = Robolectric.buildActivity(FragmentActivity.class).setup();
        // the stack the app keeps (its lifecycle callbacks sit on the first test's Application)
        AppManager.getInstance().addActivity(top.get());
        Intent intent = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"msg_type\":1,\"type\":\"3\",\"search_type\":\"2\",\"type_id\":\"101\"}");
        new JpushReceiver().onReceive(app, intent);
        // The target is started from the top screen rather than the Application, so it is read
        // from that activity's shadow.
        Intent started = shadowOf(top.get()).getNextStartedActivity();
        assertEquals("com.selvovel.dbm.ui.activity.SearchResultActivity", started.getComponent().getClassName());
        // search_type becomes the entity's type and type_id becomes its tag_id.
        SearchRecommendEntity entity = (SearchRecommendEntity) started.getSerializableExtra("search_params");
        assertEquals("2", entity.getType());
        assertEquals("101", entity.getTag_id());
        // Taken off the shared stack so that later tests find no running app.
        AppManager.getInstance().removeActivity(top.get());
    }
}
