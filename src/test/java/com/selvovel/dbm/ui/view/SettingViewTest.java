package com.selvovel.dbm.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.ownerrent.user.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The setting rows of the settings screen: the row texts from the layout's attributes, the right
 * text the screen sets (cache size), the left icon hidden by attribute, the divider, the dot and the
 * pressed colour a screen sets.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingViewTest {

    @Test
    public void rowsShowTheirTextsAndState() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SettingView clearCache = (SettingView) activity.findViewById(R.id.svClearCache);
        SettingView logout = (SettingView) activity.findViewById(R.id.svOutLogin);

        assertEquals("清除缓存", ((TextView) clearCache.findViewById(R.id.tvDesc)).getText().toString());
        assertTrue(((TextView) clearCache.findViewById(R.id.tvNext)).getText().toString().endsWith("MB"));
        assertEquals(View.GONE, clearCache.findViewById(R.id.ivLeftIcon).getVisibility());
        // not signed in: no logout row, and the cache row's divider goes with it
        assertEquals(View.GONE, logout.getVisibility());
        assertEquals(View.GONE, clearCache.findViewById(R.id.bottomLine).getVisibility());
        assertEquals("退出登录", ((TextView) logout.findViewById(R.id.tvDesc)).getText().toString());

        TextView desc = (TextView) clearCache.findViewById(R.id.tvDesc);
        clearCache.setPointVisible(true);
        assertTrue(desc.getPaddingRight() > 0);
        clearCache.setPointVisible(false);
        assertEquals(0, desc.getPaddingRight());

        clearCache.setPressedDrawable(Color.RED);
        Drawable background = clearCache.getBackground();
        background.setState(new int[]{android.R.attr.state_pressed});
        assertEquals(Color.RED, ((ColorDrawable) background.getCurrent()).getColor());
    }
}
