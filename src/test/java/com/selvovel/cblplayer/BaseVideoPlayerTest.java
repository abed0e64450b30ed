/*
 * Runs BaseVideoPlayer against Robolectric's ShadowMediaPlayer. A URL registered with media info
 * starts, becomes VideoPlayerManager's current player and reaches state 1. The static
 * releaseAllVideos brings it back to state 0. A second player on an unregistered URL ends in state
 * 7, with tv_error visible and showing its text.
 */
package com.selvovel.cblplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.selvovel.cblplayer.view.BaseVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.HashMap;

/**
 * The inline video player: starting a video makes it the current player and prepares the shared
 * media player; a video that cannot be loaded shows "加载失败，点击重试".
 */
@RunWith(RobolectricTestRunner.class)
public class BaseVideoPlayerTest {

    @Test
    public void playsAndReportsLoadFailure() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String good = "http://127.0.0.1:1/good.mp4";
        // Media info is registered for this exact data source, with a duration of 60000 ms and a
        // preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(good), new ShadowMediaPlayer.MediaInfo(60000, 0));

        BaseVideoPlayer player = new BaseVideoPlayer(activity);
        activity.setContentView(player);
        player.setUpWithHeaders(good, false, new HashMap<String, String>());
        player.start2();
        // Preparation is posted to the main looper, so the looper is idled before the state is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(player, VideoPlayerManager.getInstance().getCurrentPlayer());
        assertEquals(1, player.getCurrentState());

        // releaseAllVideos is static and works on the shared manager, so it resets this player
        // without a reference to it.
        BaseVideoPlayer.releaseAllVideos();
        assertEquals(0, player.getCurrentState());

        BaseVideoPlayer broken = new BaseVideoPlayer(activity);
        activity.setContentView(broken);
        // Nothing is registered for this URL, which drives the player into the state checked
        // below.
        broken.setUpWithHeaders("http://127.0.0.1:1/missing.mp4", false, new HashMap<String, String>());
        broken.start2();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, broken.getCurrentState());
        TextView error = (TextView) broken.findViewById(R.id.tv_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("加载失败，点击重试", error.getText().toString());
    }
}
