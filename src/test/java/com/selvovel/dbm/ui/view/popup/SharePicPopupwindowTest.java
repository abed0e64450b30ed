package com.selvovel.dbm.ui.view.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.activity.DevelopPathActivity;
import com.selvovel.ownerrent.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

/**
 * The business-card share of a user page: it asks the server for the user's card picture, shows it
 * once loaded (the "generating" cover goes away), and shares it to WeChat moments only when WeChat
 * is there.
 */
@RunWith(RobolectricTestRunner.class)
public class SharePicPopupwindowTest {

    @Test
    public void cardPictureIsFetchedShownAndShared() throws Exception {
        ApiServer.reset();
        DevelopPathActivity activity = Robolectric.buildActivity(DevelopPathActivity.class).setup().get();
        final SharePicPopupwindow popup = new SharePicPopupwindow(activity, "301", "fromOtherHome");
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        final View content = popup.getContentView();
        assertEquals("分享TA的名片", ((TextView) content.findViewById(R.id.ov)).getText().toString());

        assertTrue(AppTestSupport.waitFor(() -> !ApiServer.posted("/dbm/user/share_pic").isEmpty()));
        assertEquals("301", ApiServer.posted("/dbm/user/share_pic").get(0).get("user_id"));
        final View loading = content.findViewById(R.id.fh);
        assertTrue(AppTestSupport.waitFor(() -> loading.getVisibility() == View.INVISIBLE));
        // the server's card picture (301's, 120 x 120) is shown
        android.graphics.drawable.Drawable shown = ((ImageView) content.findViewById(R.id.ox)).getDrawable();
        assertEquals(120, ((android.graphics.drawable.BitmapDrawable) shown).getBitmap().getWidth());

        // moments: the stand-in share SDK has no WeChat installed
        content.findViewById(R.id.p0).performClick();
        assertEquals("未安装该应用", shownToast());
        assertTrue(popup.isShowing());
        // the buttons take one tap a frame
        ShadowLooper.idleMainLooper();
        content.findViewById(R.id.ow).performClick();
        assertFalse(popup.isShowing());
    }

    /** The app's toasts show their text in a view of their own, one toast re-used. */
    private static String shownToast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }
}
