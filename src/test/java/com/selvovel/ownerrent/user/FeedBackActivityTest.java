/*
 * Builds FeedBackActivity in a fresh environment and submits its form through btnSubmit. It then
 * reads the latest toast and the posts recorded for /zz/feedback/add. A blank description stops
 * before any request is made. A filled form is posted, and the activity finishes.
 */
package com.selvovel.ownerrent.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.ownerrent.OwnerrentTestEnv;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import apiserver.ApiServer;

import static com.selvovel.ownerrent.OwnerrentTestEnv.lastToast;
import static com.selvovel.ownerrent.OwnerrentTestEnv.waitUntil;

/**
 * Feedback: the description is required (the screen's own message), the phone is optional; the
 * form reaches the server, thanks the user and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
    private FeedBackActivity activity;

    @Before
    public void setUp() throws Exception {
        OwnerrentTestEnv.fresh();
        activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
    }

    @Test
    public void anEmptyDescriptionIsRefused() {
        ((EditText) activity.findViewById(R.id.etFeedDesc)).setText("   ");
        // The description holds only spaces, and it must be refused just like an empty one.
        activity.findViewById(R.id.btnSubmit).performClick();
        // Idling the main looper runs the click's posted work so the toast exists. No server wait
        // is needed because nothing is sent.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入反馈信息", lastToast());
        // An empty post list shows that the check ran before any request.
        assertTrue(ApiServer.posted("/zz/feedback/add").isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theFeedbackReachesTheServer() throws Exception {
        ((EditText) activity.findViewById(R.id.etFeedDesc)).setText("希望增加更多车型");
        ((EditText) activity.findViewById(R.id.etFeedNum)).setText("13800138000");
        activity.findViewById(R.id.btnSubmit).performClick();
        // The activity finishes only after the server answers, so waiting on isFinishing also
        // covers the request and the toast.
        waitUntil(() -> activity.isFinishing());
        List<Map<String, String>> posts = ApiServer.posted("/zz/feedback/add");
        assertEquals(1, posts.size());
        // The description is sent as query and the phone number as tel.
        assertEquals("希望增加更多车型", posts.get(0).get("query"));
        assertEquals("13800138000", posts.get(0).get("tel"));
        assertEquals("感谢您的反馈，我们将尽快处理", lastToast());
        assertTrue(activity.isFinishing());
    }
}
