/*
 * Checks that a XinTextView made clickable over a white background gets a state-list background.
 * Its pressed state must show the colour from a later setPressedDrawable call, and its plain state
 * must keep the white. The background is read once and its state set by hand, so no touch events
 * are needed.
 */
package com.selvovel.dbm.ui.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's text view: when tappable, its background shows the pressed colour while pressed.
 */
@RunWith(RobolectricTestRunner.class)
public class XinTextViewTest {

    @Test
    public void aPressedColourSetLaterShows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XinTextView text = new XinTextView(activity);
        text.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        text.setClickable(true);
        // Called after setClickable, so the colour must update the background already in place.
        text.setPressedDrawable(Color.RED);
        Drawable background = text.getBackground();
        background.setState(new int[]{android.R.attr.state_pressed});
        assertEquals(Color.RED, ((ColorDrawable) background.getCurrent()).getColor());
        // An empty state array is the unpressed state, which must fall back to the white drawable.
        background.setState(new int[]{});
        assertEquals(Color.WHITE, ((ColorDrawable) background.getCurrent()).getColor());
    }
}
