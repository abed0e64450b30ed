/*
 * Shows ShareFullSrceenPopupwindow for an article and checks its platform list: five items, with
 * the first labelled by its platform name. Taps on positions 0 and 4 each reach the supplied
 * UMShareListener. The listener records onResult and onError with the SHARE_MEDIA name, so the
 * final list shows which platform each tap targeted and in what order. The list is given exact
 * 1000 by 200 bounds so item views exist, and it is laid out again after scrolling to the last
 * item.
 */
package com.selvovel.dbm.ui.view.popup;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.ShareInfo;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The article share sheet (picture-text and video pages): five platforms in a row; a tap shares
 * the article to that platform through the share SDK (whose stand-in answers with an error).
 */
@RunWith(RobolectricTestRunner.class)
public class ShareFullSrceenPopupwindowTest {

    @Test
    public void aPlatformTapSharesTheArticleThere() {
        // the tap is counted by the event tracker, which reads the network type
        com.selvovel.ownerrent.AppTestSupport.wifi();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareInfo info = new ShareInfo();
        info.id = "88";
        info.url = "https://m.dbm.example/article/88";
        info.title = "新车到店实拍";
        info.content = "一起来看";
        info.weibo_title = "微博标题";
        final List<String> shared = new ArrayList<>();
        // onStart and onCancel do nothing, so only results and errors end up in shared.
        UMShareListener listener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
            }

            @Override
            public void onResult(SHARE_MEDIA media) {
                shared.add("ok " + media);
            }

            @Override
            public void onError(SHARE_MEDIA media, Throwable throwable) {
                shared.add("error " + media);
            }

            @Override
            public void onCancel(SHARE_MEDIA media) {
            }
        };
        ShareFullSrceenPopupwindow sheet = new ShareFullSrceenPopupwindow(activity, info, listener);
        sheet.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        RecyclerView platforms = (RecyclerView) sheet.getContentView().findViewById(R.id.fj);
        // Exact measure specs give the list real bounds before layout, so item views are created
        // for findViewByPosition.
        platforms.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        platforms.layout(0, 0, 1000, 200);
        ShadowLooper.idleMainLooper();

        assertEquals(5, platforms.getAdapter().getItemCount());
        View weixin = platforms.getLayoutManager().findViewByPosition(0);
        assertEquals("微信", ((TextView) weixin.findViewById(R.id.a_0)).getText().toString());
        weixin.performClick();
        // Scrolling to position 4 and then laying out again brings the last item into view, so its
        // view exists for the click below.
        platforms.scrollToPosition(4);
        platforms.layout(0, 0, 1000, 200);
        ShadowLooper.idleMainLooper();
        platforms.getLayoutManager().findViewByPosition(4).performClick();
        // Entries appear in tap order: WEIXIN from position 0, then SINA from position 4, and both
        // came back through onError.
        assertEquals("[error WEIXIN, error SINA]", shared.toString());
    }
}
