package com.selvovel.dbm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.response.search.SearchRecommendEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.PagerTableEntity;
import com.selvovel.ownerrent.AppTestSupport;
import com.selvovel.ownerrent.ShellViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Content search: Enter on a word that is no brand opens the result page the server's answer names,
 * on a series name that series' page, on a car level its level's page; a word typed that only a
 * model's name holds suggests the model's series, whose page a tap opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void enterOnAPlainWordOpensItsResults() throws Exception {
        AppTestSupport.wifi();
        final SearchActivity activity = Robolectric.setupActivity(SearchActivity.class);
        EditText input = (EditText) activity.findViewById(R.id.a2b);
        input.setText("自驾");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertTrue(AppTestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent results = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), results.getComponent().getClassName());
        PagerTableEntity page = (PagerTableEntity) results.getSerializableExtra("search_tab");
        assertEquals(1000, page.getPage_type());
        assertEquals("自驾", page.getKeyword());
    }

    @Test
    public void aSeriesNameOrAModelsWordOpensTheSeriesAndALevelItsLevel() throws Exception {
        AppTestSupport.wifi();
        final SearchActivity activity = Robolectric.setupActivity(SearchActivity.class);
        EditText input = (EditText) activity.findViewById(R.id.a2b);
        // in a model's name only (卡罗拉 2021款 1.5T 手动舒适版): its series is suggested
        input.setText("手动");
        final View tips = activity.findViewById(R.id.a29);
        AppTestSupport.await(() -> {
            ShellViews.layout(activity);
            return AppTestSupport.texts(tips).contains("卡罗拉");
        });
        ShellViews.tap(activity, "卡罗拉");
        assertEquals("401", searched(activity).getSeries_id());

        input.setText("朗逸");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertTrue(AppTestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        SearchRecommendEntity series = searched(activity);
        assertEquals("2", series.getType());
        assertEquals("301", series.getSeries_id());

        input.setText("SUV");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertTrue(AppTestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        SearchRecommendEntity level = searched(activity);
        assertEquals("4", level.getType());
        assertEquals("2", level.getType_id());
    }

    /** What the result page the activity opened was asked to search. */
    private static SearchRecommendEntity searched(SearchActivity activity) {
        Intent results = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), results.getComponent().getClassName());
        return (SearchRecommendEntity) results.getSerializableExtra("search_params");
    }
}
