/*
 * Puts a BaseRecyclerAdapter subclass inside HeaderFooterAdapter and shows it in a real
 * RecyclerView on a Robolectric activity, so rows can be read back by child index. The helpers
 * show and layout force measuring and layout by hand in one fixed 480 by 800 pixel frame. With
 * 40-pixel rows, every row fits, so the child count equals the wrapper's item count. The first
 * test checks row order, click positions, a row added later and a second list built over the same
 * wrapper. The second test checks that re-adding a footer reorders the footers.
 */
package com.selvovel.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A list with a header: rows bind through convert, header rows come first, and a tapped row reports
 * its position among the items (the header not counted).
 */
@RunWith(RobolectricTestRunner.class)
public class HeaderFooterAdapterTest {

    /**
     * Rows are plain TextViews built in code by inflateItemView, so the test needs no layout
     * resource.
     */
    static class TextAdapter extends BaseRecyclerAdapter<String> {
        TextAdapter(Activity activity, List<String> items) {
            super(activity, items);
        }

        @Override
        protected int getLayoutId(int viewType) {
            return 0;
        }

        @Override
        protected View inflateItemView(ViewGroup parent, int viewType) {
            TextView tv = new TextView(context);
            // A fixed 40-pixel height keeps even five rows (200 pixels) inside the 800-pixel
            // frame, so every row gets a child view.
            tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40));
            return tv;
        }

        @Override
        public void convert(ViewHolder helper, String item, int position) {
            ((TextView) helper.getItemView()).setText(item);
        }
    }

    /**
     * Written by the item click listener; it stays -1 when no click is reported.
     */
    private int clickedPosition = -1;

    @Test
    public void headerComesFirstAndClicksCountItemsOnly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextAdapter inner = new TextAdapter(activity, new ArrayList<>(Arrays.asList("a", "b", "c")));
        inner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clickedPosition = position;
            }
        });
        // The listener is set on the inner adapter before wrapping; the header is then added
        // before the wrapper reaches any RecyclerView.
        HeaderFooterAdapter wrapper = new HeaderFooterAdapter(inner);
        TextView headerView = new TextView(activity);
        headerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40));
        RecyclerView.ViewHolder header = new RecyclerView.ViewHolder(headerView) {
        };
        wrapper.addHeader(header);

        RecyclerView rv = show(activity, wrapper);

        // Three items plus one header give 4.
        assertEquals(4, wrapper.getItemCount());
        assertEquals(4, rv.getChildCount());
        assertSame(headerView, rv.getChildAt(0));
        // Child 0 is the header and child 1 is "a", so child 2 holds "b".
        assertEquals("b", ((TextView) rv.getChildAt(2)).getText().toString());

        rv.getChildAt(2).performClick();
        // The tapped row sits at wrapper position 2, and one header is subtracted, giving item
        // position 1.
        assertEquals(1, clickedPosition);

        // The item is added to the inner adapter only, yet it appears through the wrapper; layout
        // is run again by hand so the new row gets a child view.
        inner.addItems(Arrays.asList("d"));
        layout(rv);
        assertEquals(5, rv.getChildCount());
        // The header plus a, b, c and d is 5 children, with d last at index 4.
        assertEquals("d", ((TextView) rv.getChildAt(4)).getText().toString());

        // The screen builds its list again (a new RecyclerView) around the same adapter.
        RecyclerView rebuilt = show(activity, wrapper);
        // The same header holder is shown again as the first child of the new list.
        assertEquals(5, rebuilt.getChildCount());
        assertSame(headerView, rebuilt.getChildAt(0));
    }

    @Test
    public void aFooterAddedAgainMovesBelowTheOthers() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HeaderFooterAdapter wrapper = new HeaderFooterAdapter(
                new TextAdapter(activity, new ArrayList<>(Arrays.asList("a", "b", "c"))));
        RecyclerView rv = show(activity, wrapper);
        // Two distinct footers, each wrapping its own 40-pixel TextView.
        RecyclerView.ViewHolder first = holder(activity), second = holder(activity);
        wrapper.addFooter(first);
        wrapper.addFooter(second);
        layout(rv);

        // Adding first a second time moves it below second instead of showing it twice. The count
        // stays 5 (three items plus two footers), with second at index 3 and first at index 4.
        wrapper.addFooter(first);
        layout(rv);
        assertEquals(5, rv.getChildCount());
        assertEquals("a", ((TextView) rv.getChildAt(0)).getText().toString());
        assertSame(second.itemView, rv.getChildAt(3));
        assertSame(first.itemView, rv.getChildAt(4));
    }

    /**
     * Builds a bare holder around a 40-pixel TextView, for use as a header or footer.
     */
    private static RecyclerView.ViewHolder holder(Activity activity) {
        TextView view = new TextView(activity);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    /**
     * Sets the list as the activity's content and lays it out once, so its children exist as soon
     * as this returns.
     */
    private static RecyclerView show(Activity activity, HeaderFooterAdapter wrapper) {
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(wrapper);
        activity.setContentView(rv);
        layout(rv);
        return rv;
    }

    /**
     * Exact measure specs make the list exactly 480 by 800 pixels, whatever its parent asks for.
     */
    private static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
    }
}
