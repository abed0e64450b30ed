/*
 * Exercises the 3D show screen, opened with the owner_show_id and type extras. The cases cover the
 * title and counters loading, the comment input returning typed text, the fallback to the show's
 * picture when there is no cover URL, taps ignored after a failed load, and new content on a new
 * intent. The comment case builds the input activity from the intent the show started for a
 * result. It then calls the listener held by SoftKeyboardSizeWatchLayout directly, since
 * Robolectric shows no soft keyboard.
 */
package com.selvovel.dbm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.SoftKeyboardSizeWatchLayout;

import com.selvovel.ownerrent.AppTestSupport;
import com.selvovel.ownerrent.ShellViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * A 3D (walk-around) video show: its title, like and comment counts load from the stand-in server;
 * "write a comment" opens the comment input, which takes text and offers 发送.
 */
@RunWith(RobolectricTestRunner.class)
public class Show3DDetailActivityTest {

    @Test
    public void video3dLoads() throws Exception {
        AppTestSupport.wifi();
        Intent intent = new Intent(RuntimeEnvironment.application, Show3DDetailActivity.class)
                .putExtra("owner_show_id", "5013").putExtra("type", "15");
        Show3DDetailActivity activity = Robolectric.buildActivity(Show3DDetailActivity.class, intent).setup().get();
        assertTrue(AppTestSupport.shows(activity, "宝马3系 360°外观"));
        // The two counter views show plain numbers, 4 and 3 here, as served for show 5013.
        assertEquals("4", ((TextView) activity.findViewById(R.id.dz)).getText().toString());
        assertEquals("3", ((TextView) activity.findViewById(R.id.dy)).getText().toString());
    }

    @Test
    public void writeCommentOpensTheInputThatTakesText() throws Exception {
        AccountTestEnv.signedIn();
        Intent intent = new Intent(RuntimeEnvironment.application, Show3DDetailActivity.class)
                .putExtra("owner_show_id", "5013").putExtra("type", "15");
        Show3DDetailActivity activity = Robolectric.buildActivity(Show3DDetailActivity.class, intent).setup().get();
        assertTrue(AppTestSupport.shows(activity, "宝马3系 360°外观"));

        activity.findViewById(R.id.dx).performClick();
        // The input is started for a result, so it is read from getNextStartedActivityForResult;
        // getNextStartedActivity would not carry the request code.
        Intent input = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(InputCommentActivity.class.getName(), input.getComponent().getClassName());
        InputCommentActivity comment = Robolectric.buildActivity(InputCommentActivity.class, input).setup().get();
        // the keyboard opens and shows the input row: its box takes the text its 发送 sends
        List<SoftKeyboardSizeWatchLayout.OnSoftKeyboardChangeListener> keyboard = ReflectionHelpers.getField(comment.findViewById(R.id.j3), "listeners");
        keyboard.get(0).onKeyboardShown(600);
        View row = comment.findViewById(R.id.gt);
        EditText box = (EditText) row.findViewById(R.id.et_comment);
        assertEquals("我来说两句...", box.getHint().toString());
        box.setText("好车");
        // The send button is found by its 发送 text under the input row, not by an id.
        TextView send = (TextView) ShellViews.text(row, 0, "发送");
        assertTrue(send.isEnabled());
        send.performClick();
        keyboard.get(0).onKeyboardHidden();
        // The typed text comes back under "text" with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(comment).getResultCode());
        assertEquals("好车", shadowOf(comment).getResultIntent().getStringExtra("text"));
    }

    /**
     * Builds a show's intent with type "15", the same extras the first two cases build inline.
     */
    private static Intent show(String id) {
        return new Intent(RuntimeEnvironment.application, Show3DDetailActivity.class).putExtra("owner_show_id", id).putExtra("type", "15");
    }

    @Test
    public void withoutACoverUrlTheShowsPictureIsShown() throws Exception {
        AppTestSupport.wifi();
        // a picture no other case loads (Glide's loads outlive a case)
        Show3DDetailActivity activity = Robolectric.buildActivity(Show3DDetailActivity.class, show("5003")).setup().get();
        // Each poll lays the activity out again, since Glide loads into a view only once it has a
        // size.
        ImageView player = (ImageView) activity.findViewById(R.id.ds);
        assertTrue(AppTestSupport.waitFor(() -> {
            ShellViews.layout(activity);
            // A BitmapDrawable in the player means a decoded picture has been set.
            return player.getDrawable() instanceof BitmapDrawable;
        }));
    }

    @Test
    public void tapsOnAShowThatDidNotLoadDoNothing() throws Exception {
        AccountTestEnv.signedIn();
        // Show 9999 does not load, and the resulting toast is awaited so the failure is handled
        // before the taps.
        Show3DDetailActivity activity = Robolectric.buildActivity(Show3DDetailActivity.class, show("9999")).setup().get();
        assertTrue(AppTestSupport.waitFor(() -> ShadowToast.getLatestToast() != null));
        activity.findViewById(R.id.dt).performClick();
        ShadowLooper.idleMainLooper(); // the buttons take one tap a frame
        activity.findViewById(R.id.e1).performClick();
        // Neither tap may finish the activity while its show data is missing.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aNewIntentShowsTheNewShow() throws Exception {
        AppTestSupport.wifi();
        // One controller keeps the same activity, so newIntent goes through onNewIntent instead of
        // creating a new screen.
        ActivityController<Show3DDetailActivity> controller = Robolectric.buildActivity(Show3DDetailActivity.class, show("5013")).setup();
        assertTrue(AppTestSupport.shows(controller.get(), "宝马3系 360°外观"));
        controller.newIntent(show("5002"));
        // The title switches to show 5002's, so the new intent reloads the data rather than
        // keeping the old show.
        assertTrue(AppTestSupport.shows(controller.get(), "奥迪A4L 实拍图集"));
        // the old show's red-packet line and text are gone: this one has no text
        assertEquals("", ((TextView) controller.get().findViewById(R.id.dw)).getText().toString());
    }
}
