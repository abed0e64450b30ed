/*
 * Drives StatusViewController against an activity's content frame. The controller adds its
 * loading, no-network, no-data and error views into android.R.id.content and switches their
 * visibility, while a retry listener counts taps on the no-network and error pages. The mode
 * passed to showLoading decides how the loading view handles taps, and hideLoading(true) also
 * hides the other pages. A second test, built on a plain root view, checks that updateShadow adds,
 * moves and removes a single shadow view through its top margin.
 */
package com.selvovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovel.baserent.R;
import com.selvovel.ownerrent.ShellViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The page-state overlay of the screens: loading (with its text and tap modes), no data, no
 * network and error pages whose tap retries, and the top shadow line.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusViewControllerTest {

    @Test
    public void statesShowOverTheContentAndRetryOnTap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout page = new LinearLayout(activity);
        activity.setContentView(page);
        StatusViewController status = new StatusViewController(activity);
        // An array counter lets the lambda increment it; each retry tap adds one.
        final int[] retried = {0};
        status.setRetryListener(v -> retried[0]++);
        // The controller's views are looked up in the content frame rather than in the page layout
        // set above.
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);

        status.showLoading(0, "加载中");
        View loading = content.findViewById(R.id.cp);
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals("加载中", ((TextView) content.findViewById(R.id.tvLoadingDesc)).getText().toString());
        // mode 0: a tap on the loading view hides it
        loading.performClick();
        assertEquals(View.INVISIBLE, loading.getVisibility());

        // mode 1: taps are swallowed, the loading stays; no text hides the text line
        status.showLoading(1, null);
        // getState is 1 after this showLoading call and goes back to 0 after hideLoading.
        assertEquals(1, status.getState());
        assertEquals(View.GONE, content.findViewById(R.id.tvLoadingDesc).getVisibility());
        // performClick returns true, so a listener consumed the tap, yet the view stays visible.
        assertTrue(loading.performClick());
        assertEquals(View.VISIBLE, loading.getVisibility());
        // mode 2: not clickable at all
        status.showLoading(2, null);
        assertFalse(loading.isClickable());

        status.hideLoading(false);
        assertEquals(0, status.getState());
        assertEquals(View.INVISIBLE, loading.getVisibility());

        status.showNoNetwork();
        View noNet = content.findViewById(R.id.llNoNet);
        assertEquals(View.VISIBLE, noNet.getVisibility());
        // The no-network page sits 50 dp below the top, converted to pixels with AppConfig.density
        // and truncated to int.
        assertEquals((int) (50 * AppConfig.density), ((ViewGroup.MarginLayoutParams) noNet.getLayoutParams()).topMargin);
        noNet.performClick();
        assertEquals(1, retried[0]);

        status.showNoData();
        View noData = content.findViewById(R.id.img_empty);
        assertTrue(noData.isShown());
        status.showError();
        String error = activity.getString(R.string.root_load_error);
        // The error page is not looked up by id; it is found as the parent of the view showing the
        // root_load_error text.
        View errorPage = (View) ShellViews.text(content, 0, error).getParent();
        errorPage.performClick();
        // The error page uses the same retry listener as the no-network page, so the count reaches
        // 2.
        assertEquals(2, retried[0]);
        status.hideLoading(true);
        assertEquals(View.GONE, noNet.getVisibility());
        assertFalse(noData.isShown());
        assertFalse(errorPage.isShown());

        // showing a page again re-uses the view already attached
        status.showNoNetwork();
        // The same instance proves that a second showNoNetwork does not inflate a new page.
        assertSame(noNet, content.findViewById(R.id.llNoNet));
        assertEquals(View.VISIBLE, noNet.getVisibility());
    }

    @Test
    public void shadowLineFollowsTheTopAndGoesAway() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        StatusViewController status = new StatusViewController(root);

        View shadow = status.updateShadow(120);
        assertSame(root, shadow.getParent());
        // The value passed to updateShadow becomes the shadow's top margin.
        assertEquals(120, ((ViewGroup.MarginLayoutParams) shadow.getLayoutParams()).topMargin);
        // A second call returns the same view and only moves it.
        assertSame(shadow, status.updateShadow(40));
        assertEquals(40, ((ViewGroup.MarginLayoutParams) shadow.getLayoutParams()).topMargin);
        // A value of -1 detaches the shadow from its parent and returns null.
        assertNull(status.updateShadow(-1));
        assertNull(shadow.getParent());
    }
}
