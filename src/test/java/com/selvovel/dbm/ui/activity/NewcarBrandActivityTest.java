package com.selvovel.dbm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.adapter.BrandAdapter;
import com.selvovel.dbm.ui.view.ClickRightMenu;
import com.selvovel.ownerrent.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The new-car brand page: the brands come from the search home's recommendations grouped by
 * letter (the recommended "★" group dropped), and a tapped brand opens the series menu with that
 * brand's series.
 */
@RunWith(RobolectricTestRunner.class)
public class NewcarBrandActivityTest {

    @Test
    public void brandsByLetterAndABrandsSeries() throws Exception {
        AppTestSupport.wifi();
        final NewcarBrandActivity activity = Robolectric.setupActivity(NewcarBrandActivity.class);
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.e1);
        assertTrue(AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() > 4));
        BrandAdapter adapter = (BrandAdapter) list.getAdapter();
        // 热门, hot grid, 车型, level grid, then A 奥迪, B 宝马 / 本田 ...; no ★ group
        assertEquals("A", adapter.getItem(4).brandename);
        assertEquals("奥迪", adapter.getItem(5).brandname);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            assertTrue(!"★".equals(adapter.getItem(i).brandename));
        }

        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        ClickRightMenu menu = (ClickRightMenu) activity.findViewById(R.id.e0);
        assertTrue(menu.isOpen);
        assertTrue(AppTestSupport.shows(activity, "奥迪Q5L"));
    }
}
