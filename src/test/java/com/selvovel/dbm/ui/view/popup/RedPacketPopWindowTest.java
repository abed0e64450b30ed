/*
 * Opens RedPacketPopWindow on a DevelopPathActivity with a type-1 envelope detail. The anonymous
 * subclass overrides onClick so that it records the id of each clicked view instead of running the
 * popup's own handling. The test checks the joined offer label, the description, the button text
 * and the visibility of the rule view. It then checks that two clicks reached the override and
 * that a third view still closes the popup.
 */
package com.selvovel.dbm.ui.view.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.response.ownerdetail.RedEnvelopDetailEntity;
import com.selvovel.dbm.ui.activity.DevelopPathActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The red-envelope offer of the 3D show page: the amount follows the offer text, the action and
 * rule buttons go to the page (its subclass), the close button closes.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketPopWindowTest {

    @Test
    public void offerShowsAndHandsTheButtonsToThePage() {
        DevelopPathActivity activity = Robolectric.buildActivity(DevelopPathActivity.class).setup().get();
        RedEnvelopDetailEntity detail = new RedEnvelopDetailEntity();
        detail.type = 1;
        detail.show_content = "恭喜获得红包";
        detail.red_envelope_amount = "50元";
        detail.desc_content = "购车可抵扣";
        detail.btn_content = "立即领取";
        detail.rule_url = "";
        final List<Integer> clicks = new ArrayList<>();
        // Because the override neither dismisses nor calls super, any view routed through onClick
        // is only recorded. This is how the test tells those views apart from the one that closes
        // the popup.
        RedPacketPopWindow popup = new RedPacketPopWindow(activity, detail) {
            @Override
            public void onClick(View v) {
                clicks.add(v.getId());
            }
        };
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        View content = popup.getContentView();

        // The amount is appended straight after the offer text, with no separator between them.
        assertEquals("恭喜获得红包50元", ((TextView) content.findViewById(R.id.e4)).getText().toString());
        assertEquals("购车可抵扣", ((TextView) content.findViewById(R.id.nh)).getText().toString());
        // type 1 always offers the rules, even without a rule page
        assertEquals(View.VISIBLE, content.findViewById(R.id.nj).getVisibility());
        TextView action = (TextView) content.findViewById(R.id.ni);
        assertEquals(View.VISIBLE, action.getVisibility());
        assertEquals("立即领取", action.getText().toString());

        action.performClick();
        content.findViewById(R.id.nj).performClick();
        // Both clicks reached the override, recorded in the order they were made.
        assertEquals(2, clicks.size());
        assertEquals(R.id.ni, (int) clicks.get(0));
        // This view still dismisses the popup, so its click cannot be going through the overridden
        // onClick.
        content.findViewById(R.id.nk).performClick();
        assertFalse(popup.isShowing());
    }
}
