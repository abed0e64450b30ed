/*
 * Opens the detail page of model 3001 and drives its share board, a PopupWindow that is found
 * through the application's shadow. Each test taps one board item and lets posted work run. It
 * then checks either the clipboard or the latest toast, and whether the board is still showing.
 */
package com.selvovel.ownerrent.share;

import static com.selvovel.ownerrent.OwnerrentTestEnv.lastToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.PopupWindow;

import com.selvovel.dbm.R;
import com.selvovel.ownerrent.AppTestSupport;
import com.selvovel.ownerrent.OwnerrentTestEnv;
import com.selvovel.ownerrent.detail.CarDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * Sharing a model from its detail page through the share module (ShareThirdModule, ShareMenu):
 * the board opens with the page's share_info; the link is copied; WeChat is asked for only when
 * it is installed.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareThirdModuleTest {

    private CarDetailActivity detail;

    @Before
    public void setUp() throws Exception {
        OwnerrentTestEnv.fresh();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarDetailActivity.class).putExtra("mode_id", "3001");
        detail = Robolectric.buildActivity(CarDetailActivity.class, intent).setup().get();
        // The board is opened only after the model's title is on screen, since the share data
        // comes with the page's data.
        assertTrue(com.selvovel.ownerrent.ShellViews.shows(detail, "宝马3系 2021款 1.5T 自动舒适版"));
    }

    private PopupWindow openBoard() {
        detail.findViewById(R.id.img_share).performClick();
        // The popup is read from the application's shadow because it is a window, not an activity
        // started by the page.
        PopupWindow board = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(board);
        assertTrue(board.isShowing());
        // The board must be a ShareMenu, so the later lookups of link and wechat search
        // ShareMenu's content view.
        assertTrue(board instanceof ShareMenu);
        return board;
    }

    @Test
    public void theLinkOfTheModelIsCopied() throws Exception {
        PopupWindow board = openBoard();
        board.getContentView().findViewById(R.id.link).performClick();
        // waitFor with a condition that already holds is used here to give the click's posted work
        // a chance to run before the clipboard is read.
        AppTestSupport.waitFor(() -> true);
        ClipboardManager cm = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = cm.getText().toString();
        // The copied text must contain the page path for 3001, the mode_id put in the intent.
        assertTrue(copied, copied.contains("/h5/car/3001.html"));
        // Copying the link closes the board, while the WeChat case below leaves it open.
        assertFalse(board.isShowing());
    }

    @Test
    public void withoutWeChatTheBoardSaysSo() throws Exception {
        PopupWindow board = openBoard();
        board.getContentView().findViewById(R.id.wechat).performClick();
        AppTestSupport.waitFor(() -> true);
        // WeChat is not installed in this environment, so the board only toasts and must stay
        // open.
        assertEquals("您没有安装微信!无法进行微信分享", lastToast());
        assertTrue(board.isShowing());
    }
}
