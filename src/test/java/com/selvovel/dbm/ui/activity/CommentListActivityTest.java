/*
 * Opens a show's comment list for a signed-in user with owner_show_id and type 1, and reads the
 * adapter and comment input through reflection. One test sends a blank comment and then a real
 * one, and checks that only the real one reaches /dbm/comment/add and lands at position 0. The
 * other opens an unknown show id and waits for the error view.
 */
package com.selvovel.dbm.ui.activity;

import static com.selvovel.ownerrent.OwnerrentTestEnv.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.adapter.CommentAdapter2;
import com.selvovel.dbm.ui.view.CommentLayout;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import apiserver.ApiServer;

/**
 * A show's comment list: the comments load, a comment is posted and goes on top (a blank one is
 * not sent), and a deleted comment shows its error.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentListActivityTest {

    @Before
    public void setUp() throws Exception {
        AccountTestEnv.signedIn();
    }

    /**
     * Builds and sets up the screen for the given show id; type is 1 in both tests.
     */
    private static CommentListActivity open(String showId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class)
                .putExtra("owner_show_id", showId).putExtra("type", "1");
        return Robolectric.buildActivity(CommentListActivity.class, intent).setup().get();
    }

    @Test
    public void commentsLoadAndACommentIsPosted() throws Exception {
        CommentListActivity activity = open("5001");
        // The adapter is read by field name, so renaming that field breaks the test when it runs,
        // not when it compiles.
        CommentAdapter2 comments = ReflectionHelpers.getField(activity, "adapter");
        waitUntil(() -> comments.getItemCount() == 3);
        CommentLayout input = ReflectionHelpers.getField(activity, "llinputmethod");
        // A single space counts as blank. The click after it must not post anything, which the
        // posted count of 1 below confirms.
        input.setCommentText(" ");
        activity.findViewById(R.id.a1i).performClick();
        // Idling the main looper runs any work the blank click queued before the text changes, so
        // a post of the blank text would still be counted.
        shadowOf(Looper.getMainLooper()).idle();
        input.setCommentText("好车");
        activity.findViewById(R.id.a1i).performClick();
        // The three loaded comments plus the one just posted give 4.
        waitUntil(() -> comments.getItemCount() == 4);
        assertEquals("好车", comments.getItem(0).getContent());
        // the blank one was not sent
        List<Map<String, String>> posted = ApiServer.posted("/dbm/comment/add");
        assertEquals(1, posted.size());
        assertEquals("5001", posted.get(0).get("master_id"));
    }

    @Test
    public void aDeletedCommentShowsItsError() throws Exception {
        CommentListActivity activity = open("no-such-show");
        // The server double knows no show with this id. The test waits until a1j is visible before
        // reading the message in qt.
        waitUntil(() -> activity.findViewById(R.id.a1j).getVisibility() == View.VISIBLE);
        assertEquals("评论已经被删除", ((TextView) activity.findViewById(R.id.qt)).getText().toString());
    }
}
