/*
 * Robolectric tests of EvaluatingActivity, which is opened with a SearchRecommendEntity under
 * "search_params". The first test opens the word-of-mouth list with type 3 and then the reviews
 * list with no type, and checks that each shows its own shows. The second test opens the screen
 * with no extras and expects it to close with the server-error toast.
 */
package com.selvovel.dbm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.response.search.SearchRecommendEntity;
import com.selvovel.ownerrent.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A series' reviews / word of mouth: the title tells which, the shows come from the server (the
 * reviews the best ones, the word of mouth the others); with no search the screen closes with the
 * code's message.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluatingActivityTest {

    @Test
    public void wordOfMouthOfASeries() throws Exception {
        AppTestSupport.wifi();
        SearchRecommendEntity series = new SearchRecommendEntity();
        series.setBrand_id("1");
        series.setSeries_id("101");
        series.setType("2");
        series.setText("宝马3系");
        // Type 3 selects word of mouth, which the title shows as the series text followed by "口碑".
        EvaluatingActivity activity = Robolectric.buildActivity(EvaluatingActivity.class,
                new Intent().putExtra("search_params", series).putExtra("type", 3)).setup().visible().get();
        assertTrue(AppTestSupport.shows(activity, "宝马3系 口碑"));
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.r);
        // Shows arrive asynchronously, so the test waits for the adapter to fill before looking
        // for their text.
        assertTrue(AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1));
        assertTrue(AppTestSupport.shows(activity, "油耗稳定在8个左右"));

        // Without a "type" extra the same series opens the reviews list instead.
        EvaluatingActivity reviews = Robolectric.buildActivity(EvaluatingActivity.class,
                new Intent().putExtra("search_params", series)).setup().visible().get();
        assertTrue(AppTestSupport.shows(reviews, "操控很好"));
        // The word-of-mouth text is absent here, so the two lists are filled differently from the
        // same series.
        assertFalse(AppTestSupport.texts(reviews.getWindow().getDecorView()).toString().contains("油耗稳定在8个左右"));
    }

    @Test
    public void withoutASearchItCloses() {
        // With no search extra the screen cannot load, so it finishes in onCreate and shows
        // "服务器异常".
        EvaluatingActivity activity = Robolectric.setupActivity(EvaluatingActivity.class);
        assertTrue(activity.isFinishing());
        assertEquals("服务器异常", AccountTestUtil.lastToastText());
    }
}
