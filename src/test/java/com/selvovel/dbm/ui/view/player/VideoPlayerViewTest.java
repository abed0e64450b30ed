/*
 * Drives VideoPlayerView without real playback. Danmus are queued with addDanmus, and the player's
 * progress callback is called directly. shownTexts then walks the visible view tree to find which
 * danmu texts are on screen. Each step builds on the state left by the one before: first the timed
 * danmus, then the user's own danmu, then the switch turned off.
 */
package com.selvovel.dbm.ui.view.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovel.dbm.model.entity.response.DanmuEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The content player's danmu rules: a video's danmus show when playback reaches their second, the
 * user's own shows at once, and the switch hides them.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerViewTest {

    /**
     * Font color and size are fixed. The duration field carries the playback second at which the
     * danmu is meant to appear.
     */
    private static DanmuEntity danmu(String text, int second) {
        DanmuEntity danmu = new DanmuEntity();
        DanmuEntity.Barrage barrage = new DanmuEntity.Barrage();
        barrage.setContent(text);
        barrage.setFont_color(0xffffff);
        barrage.setFont_size(15);
        danmu.setBarrage(barrage);
        danmu.setDuration(second);
        return danmu;
    }

    /**
     * Recursively collects the text of every visible TextView. A hidden parent stops the descent,
     * so text inside a hidden container counts as not shown even if the child itself is visible.
     */
    private static List<String> shownTexts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    @Test
    public void danmusFollowPlaybackAndTheSwitch() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoPlayerView player = new VideoPlayerView(activity);
        player.addDanmus(Arrays.asList(danmu("前排", 0), danmu("这车真帅", 3), danmu("求链接", 6)));

        // Reports progress 40 with position 4000 of 10000. The checks below show that danmus at
        // seconds 0 and 3 are due by then, while the one at second 6 is not.
        player.getCallBack().onProgress(40, 0, 4000, 10000);
        List<String> texts = shownTexts(player);
        assertTrue(texts.contains("前排"));
        assertTrue(texts.contains("这车真帅"));
        assertFalse(texts.contains("求链接"));

        // Second 9 lies past the reported position, so seeing this danmu proves that an own danmu
        // skips the timing.
        DanmuEntity mine = danmu("我的弹幕", 9);
        mine.setIs_me(true);
        player.addDanmu(mine);
        assertTrue(shownTexts(player).contains("我的弹幕"));

        // Turning the switch off must update isDmOn, hide danmus already on screen and change the
        // label checked last.
        player.setDmSwitch(false);
        assertFalse(player.isDmOn());
        assertFalse(shownTexts(player).contains("前排"));
        assertEquals("弹幕关", ((TextView) player.findViewById(com.selvovel.dbm.R.id.rh)).getText().toString());
    }
}
