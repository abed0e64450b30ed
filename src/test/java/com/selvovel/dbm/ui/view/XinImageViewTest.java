/*
 * Starts the API server, loads an image from it into a 100 by 60 XinImageView, then sets a corner
 * Rect, lays the view out and draws it once, so the view can clamp the radii held in that Rect.
 * The same view is then made clickable over a white background, to check that its background
 * becomes a StateListDrawable showing pressedColor while pressed and white otherwise. The second
 * test sets the pressed colour after setClickable, checking that a later colour reaches the state
 * list already built.
 */
package com.selvovel.dbm.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.FrameLayout;

import com.selvovel.ownerrent.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's image view: loads a picture by URL, rounds its corners (a circle at most: the radius
 * is held to half the shorter side) and, when tappable, darkens while pressed (in the colour last
 * set for it).
 */
@RunWith(RobolectricTestRunner.class)
public class XinImageViewTest {

    @Test
    public void loadsRoundsAndShowsThePress() throws Exception {
        String server = apiserver.ApiServer.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final XinImageView image = new XinImageView(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(image, new FrameLayout.LayoutParams(100, 60));
        activity.setContentView(root);

        image.setImage(server + "/img/avatar.png");
        // Loading is asynchronous, so the test polls until a drawable appears before laying the
        // view out.
        assertTrue(AppTestSupport.waitFor(() -> image.getDrawable() != null));

        // Integer.MAX_VALUE asks for a radius larger than the view allows, so the clamp can be
        // seen.
        Rect corner = new Rect(Integer.MAX_VALUE, 8, Integer.MAX_VALUE, 8);
        image.setCorner(corner);
        image.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        image.layout(0, 0, 100, 60);
        // This draw comes before the Rect is checked, and the check expects the clamped values, so
        // the draw is where they are written.
        image.draw(new Canvas(Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888)));
        // The clamped radii are written back into the same Rect. Half of the 60 px shorter side is
        // 30, so MAX_VALUE becomes 30, while 8 is already under the limit and stays 8.
        assertEquals(new Rect(30, 8, 30, 8), corner);

        image.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        image.setClickable(true);
        Drawable background = image.getBackground();
        // After setClickable, the plain white background has been wrapped in a state list.
        assertTrue(background instanceof StateListDrawable);
        background.setState(new int[]{android.R.attr.state_pressed});
        // pressedColor is the view's field for the colour shown while pressed; here no colour was
        // set by the test.
        assertEquals(image.pressedColor, ((ColorDrawable) background.getCurrent()).getColor());
        background.setState(new int[]{});
        assertEquals(Color.WHITE, ((ColorDrawable) background.getCurrent()).getColor());
    }

    @Test
    public void aPressedColourSetLaterShows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XinImageView image = new XinImageView(activity);
        image.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        image.setClickable(true);
        // This comes after setClickable has already built the state list, so the new colour must
        // reach the existing background.
        image.setPressedDrawable(Color.RED);
        Drawable background = image.getBackground();
        background.setState(new int[]{android.R.attr.state_pressed});
        assertEquals(Color.RED, ((ColorDrawable) background.getCurrent()).getColor());
    }
}
