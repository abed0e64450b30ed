/*
 * Robolectric test that follows one community note from being kept as a draft, through the draft
 * box, to being published. setUp resets the environment, signs in and empties the shared
 * PublishQueue, so the test's draft counts start from zero. The test writes a note with
 * CommunityAddActivityTest's helpers and backs out keeping it. It then opens DraftPublishActivity
 * and edits the draft, which starts CommunityAddActivity. It rebuilds that screen from the started
 * intent, commits it, and checks both the server request and that the draft is gone.
 */
package com.selvovel.dbm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.PicChartletEntity;
import com.selvovel.dbm.publish.PublishQueue;
import com.selvovel.ownerrent.AppTestSupport;
import com.selvovel.ownerrent.OwnerrentTestEnv;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

/** Drafts: leaving a note keeps it as a draft, the draft box reopens it, and it is sent from there. */
@RunWith(RobolectricTestRunner.class)
public class DraftPublishActivityTest {

    @Before
    public void setUp() throws Exception {
        OwnerrentTestEnv.fresh();
        OwnerrentTestEnv.signIn(null);
        // PublishQueue is a singleton that lives across tests; without this, drafts left by an
        // earlier test would break the exact count of one below.
        PublishQueue.getInstance().clear();
    }

    @Test
    public void keptDraftIsReopenedAndSent() throws Exception {
        CommunityAddActivity writing = CommunityAddActivityTest.open();
        CommunityAddActivityTest.fill(writing);
        writing.onBackPressed();
        // Backing out of a filled note shows a popup; clicking tv2 in it finishes the screen and
        // leaves exactly one draft, as the next two asserts check.
        PopupWindow ask = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ask.getContentView().findViewById(R.id.tv2).performClick();
        assertTrue(writing.isFinishing());
        assertEquals(1, PublishQueue.getInstance().getDrafts().size());
        String draftId = PublishQueue.getInstance().getDrafts().get(0).id;

        DraftPublishActivity box = Robolectric.setupActivity(DraftPublishActivity.class);
        RecyclerView list = (RecyclerView) box.findViewById(R.id.ne);
        assertEquals(1, list.getAdapter().getItemCount());
        // RecyclerView only creates view holders during layout; without measure and layout,
        // findViewHolderForAdapterPosition(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.feeds_draft_edit).performClick();
        Intent reopen = shadowOf(box).getNextStartedActivity();
        assertEquals(CommunityAddActivity.class.getName(), reopen.getComponent().getClassName());
        // The draft travels to the editor as the "data" parcelable extra, and its id must match
        // the one kept in the queue.
        PicChartletEntity.NoteUpdateEntity draft = reopen.getParcelableExtra("data");
        assertEquals(draftId, draft.id);

        // Building the editor from the captured intent replays what the draft box asked for,
        // without a real activity start.
        final CommunityAddActivity again = Robolectric.buildActivity(CommunityAddActivity.class, reopen).setup().get();
        // The price field shows "25.5", so reopening restores the draft's form content and not an
        // empty form.
        assertEquals("25.5", ((android.widget.EditText) again.findViewById(R.id.etPrice)).getText().toString());
        again.findViewById(R.id.tvCommit).performClick();
        // Publishing is asynchronous, so waitFor polls until the screen finishes; the last toast
        // is the failure message and shows why a send was refused.
        assertTrue(AccountTestUtil.lastToastText(), AppTestSupport.waitFor(() -> again.isFinishing()));
        assertEquals("101", ApiServer.posted("/dbm/praise/publish").get(0).get("series_id"));
        // A draft that has been sent is removed from the queue.
        assertTrue(PublishQueue.getInstance().getDrafts().isEmpty());
    }
}
