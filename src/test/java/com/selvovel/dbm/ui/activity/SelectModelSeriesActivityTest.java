/*
 * Opens the series list for one car level from the extras "title", "type_id" and "name", and
 * checks that series from two makers appear. It then taps a series row and checks that the search
 * result page is started with a SearchRecommendEntity naming that series and the series type.
 */
package com.selvovel.dbm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.response.search.SearchRecommendEntity;
import com.selvovel.ownerrent.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The series of one car level by maker; a tapped series opens its search result page. */
@RunWith(RobolectricTestRunner.class)
public class SelectModelSeriesActivityTest {

    @Test
    public void seriesOfTheLevelOpenTheirResults() throws Exception {
        AppTestSupport.wifi();
        Intent intent = new Intent().putExtra("title", "SUV").putExtra("type_id", "2").putExtra("name", "2");
        // visible() attaches and lays out the window, which findViewHolderForAdapterPosition needs
        // to return a holder.
        SelectModelSeriesActivity activity = Robolectric.buildActivity(SelectModelSeriesActivity.class, intent).setup().visible().get();
        assertTrue(AppTestSupport.shows(activity, "奥迪Q5L"));
        assertTrue(AppTestSupport.shows(activity, "奇骏"));

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.e_);
        // Position 1 holds the 奥迪Q5L row, whose series id is 202.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();  // 奥迪 / 奥迪Q5L
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        SearchRecommendEntity params = (SearchRecommendEntity) next.getSerializableExtra("search_params");
        assertEquals("202", params.getSeries_id());
        // Type "2" marks a series search, the same type the search screen sends for a typed series
        // name.
        assertEquals("2", params.getType());
    }
}
