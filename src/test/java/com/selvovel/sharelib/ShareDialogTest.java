/*
 * Robolectric tests that show ShareDialog, a PopupWindow, over a plain Activity's decor view for a
 * ShareBean, tap its link item and read back the clipboard, the latest toast and whether the board
 * is still showing. The main looper is idled after each tap so that work the click posts runs
 * before the assertions. The second test shows and copies twice to check the marker is added once
 * and the bean's own address is left as it was.
 */
package com.selvovel.sharelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.Gravity;

import com.selvovel.resource.R2;
import com.selvovel.sharelib.bean.ShareBean;
import com.selvovel.sharelib.share2.ShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The share board: "copy link" puts the link (marked sharesort=copy) on the clipboard, says so,
 * and closes the board.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {

    @Test
    public void copyLinkPutsTheLinkOnTheClipboard() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareBean bean = new ShareBean();
        bean.setTitle("宝马3系");
        bean.setTargetUrl("http://m.example/car?id=9");
        ShareDialog board = new ShareDialog(activity, bean);
        // The board is shown at the bottom of the decor view, the window the Activity supplies.
        board.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        assertTrue(board.isShowing());

        board.getContentView().findViewById(R2.Id.link).performClick();
        // Runs the work the click posted, so the clipboard and toast are set before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The marker is joined with '&' because the address already has a query (?id=9).
        assertEquals("http://m.example/car?id=9&sharesort=copy", cm.getText().toString());
        assertEquals("已经复制到粘贴板~", ShadowToast.getTextOfLatestToast());
        assertFalse(board.isShowing());
    }

    @Test
    public void copyingTheLinkAgainMarksItOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareBean bean = new ShareBean();
        bean.setTargetUrl("http://m.example/car?id=9");
        ShareDialog board = new ShareDialog(activity, bean);
        // Each round shows the board again, taps copy and idles; if the marker were written into
        // the bean, the second copy would read ...&sharesort=copy&sharesort=copy.
        for (int i = 0; i < 2; i++) {
            board.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            board.getContentView().findViewById(R2.Id.link).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }

        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://m.example/car?id=9&sharesort=copy", cm.getText().toString());
        // a later share to another platform still sends the page's own link
        assertEquals("http://m.example/car?id=9", bean.getTargetUrl());
    }
}
