/*
 * Plays a registered fake media source in VideoPlayerView on a Robolectric activity and changes
 * the reported network between steps. network() sets the active NetworkInfo, broadcasts
 * CONNECTIVITY_ACTION and idles the main looper, so the player has reacted before each assertion.
 * The order matters: the media info and Wi-Fi must be set before start, so playback begins without
 * a prompt. Later changes then exercise the mobile-data prompt, continuing, and the loss of the
 * network.
 */
package com.solrino.usedcar.videoplaylib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

/**
 * The check-report video while it plays: when Wi-Fi gives way to mobile data the player pauses
 * and asks; going on plays again, now allowed on mobile data; losing the network pauses it with
 * the no-network notice.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoNetworkChangeTest {

    /**
     * Unlike the plain setter in VideoPlayerViewTest, this also broadcasts the change, so a player
     * that is already playing hears about it.
     */
    private static void network(Context context, int type, boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        shadowOf(cm).setActiveNetworkInfo(info);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void switchingToMobileDataPausesAndAsks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set before the player view is created, so the views it builds see it.
        activity.setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        String url = "http://127.0.0.1:1/check.mp4";
        // ShadowMediaPlayer gets a 60000 ms duration and a preparation delay of 0 for this exact
        // data source, so start can reach the playing state.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity.getApplicationContext(),
                android.net.Uri.parse(url), null), new ShadowMediaPlayer.MediaInfo(60000, 0));
        network(activity, ConnectivityManager.TYPE_WIFI, true);
        VideoPlayerView player = new VideoPlayerView(activity);
        activity.setContentView(player);
        player.setVideoPath(url);
        player.start();
        ShadowLooper.idleMainLooper();
        assertTrue(player.isPlaying());

        View title = player.findViewById(R.id.toast_title);
        // The notice panel is the title's grandparent, and its visibility is what shows or hides
        // the prompt.
        View notice = (View) title.getParent().getParent();
        network(activity, ConnectivityManager.TYPE_MOBILE, true);
        assertFalse(player.isPlaying());
        assertEquals(View.VISIBLE, notice.getVisibility());
        assertEquals(View.VISIBLE, player.findViewById(R.id.confirm_cancel).getVisibility());

        // Confirming continues playback on mobile data; later mobile changes are then allowed.
        player.findViewById(R.id.confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, notice.getVisibility());
        assertTrue(player.isPlaying());

        network(activity, ConnectivityManager.TYPE_MOBILE, false);
        // Both types are reported disconnected, one after the other, ending with no network at
        // all.
        network(activity, ConnectivityManager.TYPE_WIFI, false);
        assertFalse(player.isPlaying());
        assertEquals(View.VISIBLE, player.findViewById(R.id.retry).getVisibility());
        // Removes the player's network receiver, so it does not outlive the test.
        player.unregisterNetworkReceiver();
    }
}
