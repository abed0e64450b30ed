package com.selvovel.dbm.ui.view.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovel.dbm.model.entity.ShareInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The share sheet of the content pages: five platforms and a cancel row; picking a platform closes
 * the sheet; a platform whose app is missing is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class SharePopupWindowTest {

    @Test
    public void pickingAPlatformClosesTheSheet() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareInfo info = new ShareInfo();
        info.url = "https://m.dbm.example/show/9";
        info.title = "宝马3系实拍";
        info.content = "看看这台车";
        SharePopupWindow sheet = SharePopupWindow.newInstance(activity, info);
        sheet.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        assertTrue(sheet.isShowing());

        ViewGroup row = (ViewGroup) ((ViewGroup) sheet.getContentView()).getChildAt(0);
        assertEquals(5, row.getChildCount());
        View weixin = row.getChildAt(0);
        assertEquals("微信", ((TextView) weixin).getText().toString());
        weixin.performClick();
        assertFalse(sheet.isShowing());

        // cancel only closes
        SharePopupWindow again = SharePopupWindow.create(activity, info);
        again.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        ((ViewGroup) again.getContentView()).getChildAt(1).performClick();
        assertFalse(again.isShowing());
        // a platform whose app is missing is refused before sharing
        assertFalse(SharePopupWindow.canShare(activity, com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN_CIRCLE));
        assertEquals("未安装该应用", shownToast());
    }

    /** The app's toasts show their text in a view of their own, one toast re-used. */
    private static String shownToast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }
}
