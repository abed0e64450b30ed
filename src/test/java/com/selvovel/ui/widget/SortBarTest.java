/*
 * Fills a XinLinearLayout through SortBarAdapter from a list of NameValueBean options and inspects
 * the child views the adapter puts into the bar. The first test checks the tab count, a label, the
 * index a tap reports, and that renaming changes only the shown text. The second test checks the
 * popup path with a null root view.
 */
package com.selvovel.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.selvovel.res.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The find-car sort bar: one tab per option in a XinLinearLayout, a tap reports the tab's index,
 * and a tab can be renamed in place.
 */
@RunWith(RobolectricTestRunner.class)
public class SortBarTest {

    /**
     * Written by the click listener; it stays -1 when no tap is reported.
     */
    private int tapped = -1;

    @Test
    public void tabsShowOptionsAndReportTaps() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XinLinearLayout bar = new XinLinearLayout(activity);
        activity.setContentView(bar);
        ArrayList<NameValueBean> options = new ArrayList<>();
        options.add(new NameValueBean(0, "排序", "0"));
        options.add(new NameValueBean(0, "品牌", "1"));
        options.add(new NameValueBean(0, "首付", "2"));
        SortBarAdapter adapter = new SortBarAdapter(bar, options);
        bar.setAdapter(adapter).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tapped = position;
            }
        });

        // The adapter adds one child view per option, so three options give three tabs.
        assertEquals(3, bar.getChildCount());
        // A reference to this TextView is kept, so the rename below can be checked on the same
        // view.
        TextView second = (TextView) bar.getChildAt(1).findViewById(R.id.tvSortName);
        assertEquals("品牌", second.getText().toString());

        bar.getChildAt(2).performClick();
        assertEquals(2, tapped);

        adapter.updateItemName(1, "宝马");
        // updateItemName changes the tab's text on screen.
        assertEquals("宝马", second.getText().toString());
        // The option bean keeps its old name, so the rename does not write back into the list.
        assertEquals("品牌", options.get(1).name);
    }

    @Test
    public void aPopupWithoutARootViewIsShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XinLinearLayout bar = new XinLinearLayout(activity);
        activity.setContentView(bar);
        ArrayList<NameValueBean> options = new ArrayList<>();
        options.add(new NameValueBean(0, "排序", "0"));
        SortBarAdapter adapter = new SortBarAdapter(bar, options);
        bar.setAdapter(adapter);

        // With a null third argument the popup still reports showing, and the tab it opened from
        // is marked selected.
        assertTrue(adapter.showPopup(bar.getChildAt(0), new TextView(activity), null).isShowing());
        assertTrue(bar.getChildAt(0).isSelected());
    }
}
