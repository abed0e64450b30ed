/*
 * Checks the settings path of the interest picker for a signed-in user. The tag list loads eight
 * topics with the user's current picks selected, a tap on another topic adds it, and the save
 * button posts the ids and shows a toast. A second activity built from the same intent then reads
 * the picks back, so the save must have finished before it is created.
 */
package com.selvovel.dbm.ui.activity;

import static com.selvovel.ownerrent.OwnerrentTestEnv.lastToast;
import static com.selvovel.ownerrent.OwnerrentTestEnv.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selvovel.dbm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

/** Interests from the settings: the user's picks are shown, a tap adds a topic, save keeps the ids. */
@RunWith(RobolectricTestRunner.class)
public class SelectInterestActivityTest {

    @Before
    public void setUp() throws Exception {
        AccountTestEnv.signedIn();
    }

    @Test
    public void picksAreSaved() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectInterestActivity.class)
                .putExtra("from", SelectInterestActivity.FROM_SETTING);
        SelectInterestActivity activity = Robolectric.buildActivity(SelectInterestActivity.class, intent).setup().get();
        RecyclerView tags = (RecyclerView) activity.findViewById(R.id.kq);
        // Eight is the full tag list; waiting for that exact count keeps the indexed lookups below
        // from running on a partly filled adapter.
        waitUntil(() -> tags.getAdapter() != null && tags.getAdapter().getItemCount() == 8);
        // Row views exist only after layout, which the getChildAt calls below need.
        AccountTestEnv.layout(tags);
        // Row 0 starts selected, so it is one of the picks the server already holds for this user.
        assertTrue(tags.getChildAt(0).findViewById(R.id.account_interest_name).isSelected());
        assertEquals("改装", ((TextView) tags.getChildAt(2).findViewById(R.id.account_interest_name)).getText().toString());

        tags.getChildAt(1).performClick();
        activity.findViewById(R.id.is).performClick();
        // The toast comes only after the save's reply, so waiting for it ensures the POST below
        // has been recorded.
        waitUntil(() -> "保存成功".equals(lastToast()));
        // The ids are joined with commas and no spaces; the tapped row's id is among the three.
        assertEquals("1,2,3", ApiServer.posted("/dbm/user/interests_save").get(0).get("ids"));
        assertEquals("保存成功", lastToast());
        // the picks read again
        SelectInterestActivity again = Robolectric.buildActivity(SelectInterestActivity.class, intent).setup().get();
        RecyclerView tagsAgain = (RecyclerView) again.findViewById(R.id.kq);
        waitUntil(() -> tagsAgain.getAdapter() != null && tagsAgain.getAdapter().getItemCount() == 8);
        AccountTestEnv.layout(tagsAgain);
        // The row tapped before the save now comes back selected from a fresh activity, so the
        // pick was stored by the server and not only kept in the first adapter.
        assertTrue(tagsAgain.getChildAt(1).findViewById(R.id.account_interest_name).isSelected());
    }
}
