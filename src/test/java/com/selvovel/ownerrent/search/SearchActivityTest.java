package com.selvovel.ownerrent.search;

import static com.selvovel.ownerrent.ShellViews.asked;
import static com.selvovel.ownerrent.ShellViews.layout;
import static com.selvovel.ownerrent.ShellViews.tappable;
import static com.selvovel.ownerrent.ShellViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.selvovel.baserent.brand.BrandEntity;
import com.selvovel.dbm.R;
import com.selvovel.ownerrent.AppTestSupport;
import com.selvovel.ownerrent.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import com.selvovel.ownerrent.ShellViews;


/**
 * Search from the home tab: the hot words of /zz/search/hot show, typing asks /zz/search/suggest,
 * a picked suggestion comes back to the main screen, which asks the new-car list for it; the
 * search is kept in the history of the next search page.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.inBeijing();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(ShellViews.shows(main, "15万以内"));
    }

    /** Starts the search page as the device does: its box takes the focus. */
    private static SearchActivity start(Intent intent) {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        search.findViewById(R.id.etSearch).requestFocus();
        return search;
    }

    private ShadowActivity.IntentForResult openSearch() {
        // a second tap within the throttle's half second (real time) opens nothing
        org.robolectric.util.ReflectionHelpers.setStaticField(com.selvovel.dbm.utils.ClickThrottle.class, "lastClickTime", 0L);
        main.findViewById(R.id.tvSearch).performClick();
        ShadowActivity.IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull(open);
        assertEquals(SearchActivity.class.getName(), open.intent.getComponent().getClassName());
        return open;
    }

    @Test
    public void aPickedSuggestionFiltersTheNewCarTab() throws Exception {
        ShadowActivity.IntentForResult open = openSearch();
        SearchActivity search = start(open.intent);
        assertTrue(ShellViews.shows(search, "SUV"));
        assertTrue(asked("/zz/search/hot", "type", "1"));

        ((EditText) search.findViewById(R.id.etSearch)).setText("宝马");
        assertTrue(asked("/zz/search/suggest", "query", "宝马"));
        assertTrue(ShellViews.shows(search, "宝马X1"));
        AppTestSupport.screenshot(search, "search-suggestions");
        layout(search);
        // no page of suggestions is loading: no loading row after them
        assertTrue(!AppTestSupport.texts(search.findViewById(R.id.rvTips)).contains("正在加载..."));
        View suggestion = text(search.findViewById(R.id.rvTips), 0, "宝马X1");
        assertNotNull(suggestion);
        tappable(suggestion).performClick();

        assertTrue(search.isFinishing());
        Intent result = shadowOf(search).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        BrandEntity brand = (BrandEntity) result.getSerializableExtra("searchcar");
        assertEquals("102", brand.seriesId);

        shadowOf(main).receiveResult(open.intent, Activity.RESULT_OK, result);
        assertTrue(asked("/zz/findcar/list", "series_id", "102"));
        assertTrue(((RadioButton) main.findViewById(R.id.f2)).isChecked());

        // the next search page lists it under the recent searches
        SearchActivity again = start(openSearch().intent);
        layout(again);
        assertNotNull(text(again.findViewById(R.id.flowLayoutSearchHistory), 0, "宝马X1"));
    }

    @Test
    public void aTypedWordSearchesTheListForIt() throws Exception {
        ShadowActivity.IntentForResult open = openSearch();
        SearchActivity search = start(open.intent);
        EditText edit = (EditText) search.findViewById(R.id.etSearch);
        edit.setText("凯美瑞");
        edit.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        assertTrue(search.isFinishing());
        Intent result = shadowOf(search).getResultIntent();
        assertEquals("凯美瑞", result.getStringExtra("searchtext"));
        shadowOf(main).receiveResult(open.intent, Activity.RESULT_OK, result);
        assertTrue(asked("/zz/findcar/list", "query", "凯美瑞"));
        // a series name, no brand: its two models, and no other car of its brand
        assertTrue(ShellViews.shows(main, "凯美瑞 2021款 2.0T 自动豪华版"));
        layout(main);
        assertNotNull(ShellViews.containing(main.getWindow().getDecorView(), 0, "凯美瑞 2021款 1.5T"));
        assertEquals(null, ShellViews.containing(main.getWindow().getDecorView(), 0, "卡罗拉"));
    }
}
