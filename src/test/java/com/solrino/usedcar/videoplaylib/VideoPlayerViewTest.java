/*
 * Checks the prompts VideoPlayerView shows when start is called on mobile data and with no
 * network. setNetwork only changes the active network, without a broadcast, so each state is set
 * before the start call that should see it. The test then checks the prompt panel, the buttons
 * inside it and the no-network text.
 */
package com.solrino.usedcar.videoplaylib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The check-report video on mobile data: play first asks (continue / pause); with no network it
 * offers a retry.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerViewTest {

    /**
     * Only the active network info is replaced; no broadcast is sent, so a playing player is not
     * told.
     */
    private static void setNetwork(Context context, int type, boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        shadowOf(cm).setActiveNetworkInfo(info);
    }

    @Test
    public void mobileDataAsksBeforePlaying() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        setNetwork(activity, ConnectivityManager.TYPE_MOBILE, true);
        VideoPlayerView player = new VideoPlayerView(activity);
        activity.setContentView(player);
        // The URL is not registered with ShadowMediaPlayer; the test only checks the prompts and
        // that nothing plays.
        player.setVideoPath("http://127.0.0.1:1/v.mp4");

        player.start();
        View toast = player.findViewById(R.id.toast_title);
        // Same grandparent panel as in VideoNetworkChangeTest.
        View toastRoot = (View) toast.getParent().getParent();
        assertEquals(View.VISIBLE, toastRoot.getVisibility());
        assertEquals(View.VISIBLE, player.findViewById(R.id.confirm_cancel).getVisibility());

        // Cancel is the pause choice: the notice hides and playback does not begin.
        player.findViewById(R.id.cancel).performClick();
        assertEquals(View.GONE, toastRoot.getVisibility());
        assertFalse(player.isPlaying());

        // A Wi-Fi type with connected false stands for no network at all.
        setNetwork(activity, ConnectivityManager.TYPE_WIFI, false);
        player.start();
        assertEquals(View.VISIBLE, toastRoot.getVisibility());
        assertEquals(View.VISIBLE, player.findViewById(R.id.retry).getVisibility());
        // The notice's title shows the no-network string resource.
        assertEquals(activity.getString(R.string.video_network_none),
                ((TextView) toast).getText().toString());
        player.unregisterNetworkReceiver();
    }
}
