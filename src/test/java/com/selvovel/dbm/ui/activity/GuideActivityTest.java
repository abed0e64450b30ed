/*
 * Robolectric tests of GuideActivity's intro pager. guideIntent names FeedBackActivity as the
 * "nextactivity" target, and the tests check the started intent against that name. They cover the
 * skip click, the indicator following the page, reaching the trailing blank page, a missing
 * target, and a deep link that leaves the pager without an adapter.
 */
package com.selvovel.dbm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.LazyViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The intro pager: four guide pages plus a blank one, the indicator follows the page, skip and
 * swiping past the last page open the screen named by "nextactivity", and a deep link skips the
 * pages.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    /**
     * The target is passed as a Class extra; FeedBackActivity is only a recognisable name to find
     * in the started intent.
     */
    private static Intent guideIntent() {
        return new Intent(RuntimeEnvironment.application, GuideActivity.class)
                .putExtra("nextactivity", FeedBackActivity.class);
    }

    @Test
    public void skipOpensTheNextActivity() {
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class, guideIntent()).setup().get();
        LazyViewPager pager = (LazyViewPager) activity.findViewById(R.id.jl);
        // Five pages: four guide pages plus the blank one at index 4.
        assertEquals(5, pager.getAdapter().getCount());

        // Clicking jm skips the pages and starts the class named in "nextactivity".
        activity.findViewById(R.id.jm).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void indicatorFollowsPagesAndTheBlankPageLeaves() {
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class, guideIntent()).setup().get();
        LazyViewPager pager = (LazyViewPager) activity.findViewById(R.id.jl);
        RadioGroup rg = (RadioGroup) activity.findViewById(R.id.jn);

        // Moving to page 2 checks the indicator's radio button at the same index and starts
        // nothing.
        pager.setCurrentItem(2);
        assertTrue(((RadioButton) rg.getChildAt(2)).isChecked());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Index 4 is the blank last page; landing on it starts the next activity just as skip
        // does.
        pager.setCurrentItem(4);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withoutNextActivitySkipCloses() {
        Intent intent = new Intent(RuntimeEnvironment.application, GuideActivity.class);
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class, intent).setup().get();
        // With no "nextactivity" extra, the same click finishes the screen instead.
        activity.findViewById(R.id.jm).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deepLinkLeavesThePagerEmpty() {
        // An intent carrying a data URI leaves the pager with no adapter, so no guide pages are
        // built.
        Intent intent = new Intent(RuntimeEnvironment.application, GuideActivity.class)
                .setData(Uri.parse("http://m.dbm.usedcar.example/dbm/h5/about.html"));
        ActivityController<GuideActivity> controller = Robolectric.buildActivity(GuideActivity.class, intent).setup();
        LazyViewPager pager = (LazyViewPager) controller.get().findViewById(R.id.jl);
        assertNull(pager.getAdapter());
    }
}
