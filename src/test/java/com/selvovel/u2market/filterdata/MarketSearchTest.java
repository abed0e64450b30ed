/*
 * Opens the market list, taps its search area to get SearchActivity from the recorded intent, and
 * drives that screen through its views. A chosen suggestion comes back with result code 6 and a
 * tapped hot keyword with code 7; the test hands each back through the host's receiveResult, and
 * the list then asks /search/view/ with the keyword. chips reads the visible texts of a flow
 * layout's tags, and last gives the parameters of the latest request recorded for a path.
 */
package com.selvovel.u2market.filterdata;

import static com.selvovel.ownerrent.AppTestSupport.last;
import static com.selvovel.ownerrent.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selvovel.u2market.R;
import com.selvovel.u2market.search.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;


/**
 * Search from the market list: the search screen shows the server's hot keywords, typing asks the
 * server for suggestions (a word that is no brand or series name: the word itself, with the count
 * of the cars whose names hold it), a chosen suggestion is kept in the search history, and the
 * list shows the cars of the chosen keyword; the next search screen shows it in the history. A
 * tapped hot keyword goes back to the list with its brand and series, which shows their cars.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketSearchTest {

    /**
     * Collects the text of the tvSearchHistory view in each child of the flow layout; a missing
     * flow gives an empty list, and children without that view are skipped.
     */
    private static List<String> chips(View root, int flowId) {
        List<String> texts = new ArrayList<>();
        ViewGroup flow = root.findViewById(flowId);
        for (int i = 0; flow != null && i < flow.getChildCount(); i++) {
            TextView chip = flow.getChildAt(i).findViewById(R.id.tvSearchHistory);
            // isShown is true only when the chip and all its ancestors are visible, so a flow that
            // is laid out but hidden yields no texts.
            if (chip != null && chip.isShown()) {
                texts.add(chip.getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void suggestionGoesToTheListAndIntoTheHistory() throws Exception {
        MarketFragment fragment = MarketListTest.openMarket();
        SearchResultContract.SearchResultView presenter = MarketListTest.presenterOf(fragment);
        SearchActivity search = MarketListTest.opens(fragment, R.id.vgSearch, SearchActivity.class);
        // hot keywords
        await(() -> !chips(search.getWindow().getDecorView(), R.id.flowLayoutHotTip).isEmpty());

        // suggestions while typing
        EditText edit = search.findViewById(R.id.etSearchText);
        // 手动 is no brand or series name, so exactly one tip is expected: the word itself with a
        // total of 2 cars.
        edit.setText("手动");
        final ListView tips = search.findViewById(R.id.lvTips);
        await(() -> tips.getAdapter() != null && tips.getAdapter().getCount() > 0);
        assertEquals("手动", last("/search/tip/").get("keyword"));
        assertEquals(1, tips.getAdapter().getCount());
        assertEquals("2", ((com.selvovel.modules.bean.SearchTip) tips.getAdapter().getItem(0)).getTotal());
        // Picking the tip finishes the screen with result code 6.
        shadowOf(tips).performItemClick(0);
        assertTrue(search.isFinishing());
        assertEquals(6, shadowOf(search).getResultCode());

        // The search screen's own intent and code 6 go back to the host; the list must then ask
        // for keyword 手动 and hold the 2 cars whose model names contain it.
        shadowOf(fragment.getActivity()).receiveResult(search.getIntent(), 6, shadowOf(search).getResultIntent());
        await(() -> !presenter.isLoading() && "手动".equals(last("/search/view/").get("keyword")) && presenter.getCarList().size() == 2);
        for (com.selvovel.modules.bean.SearchViewListData car : presenter.getCarList()) {
            assertTrue(car.getModename(), car.getModename().contains("手动"));
        }

        // the history keeps the keyword
        Thread.sleep(1100);
        SearchActivity second = MarketListTest.opens(fragment, R.id.vgSearch, SearchActivity.class);
        ((EditText) second.findViewById(R.id.etSearchText)).setText("");
        // Clearing the text and idling the main looper runs the posted work, so the history for an
        // empty query is laid out before chips reads it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(chips(second.getWindow().getDecorView(), R.id.flowLayoutHistory).contains("手动"));
    }

    @Test
    public void aWordWithoutSuggestionsShowsTheNoResultText() throws Exception {
        MarketFragment fragment = MarketListTest.openMarket();
        SearchActivity search = MarketListTest.opens(fragment, R.id.vgSearch, SearchActivity.class);
        ((EditText) search.findViewById(R.id.etSearchText)).setText("火星车");
        final View empty = search.findViewById(R.id.vsSearchResultEmpty);
        // Both conditions are waited for, so the empty view must be shown after the tip request
        // for 火星车, not from an earlier state.
        await("no-result text not shown", () -> "火星车".equals(last("/search/tip/").get("keyword")) && empty.isShown());
        assertTrue(((TextView) search.findViewById(R.id.tvDirectStatusNull)).getText().toString().contains("没有找到相关的车源"));
        assertFalse(search.findViewById(R.id.lvTips).isShown());
    }

    @Test
    public void hotKeywordGoesToTheList() throws Exception {
        MarketFragment fragment = MarketListTest.openMarket();
        SearchResultContract.SearchResultView presenter = MarketListTest.presenterOf(fragment);
        SearchActivity search = MarketListTest.opens(fragment, R.id.vgSearch, SearchActivity.class);
        ((EditText) search.findViewById(R.id.etSearchText)).setText("");
        await(() -> chips(search.getWindow().getDecorView(), R.id.flowLayoutHotTip).contains("宝马X1"));
        com.selvovel.ownerrent.ShellViews.text(search.findViewById(R.id.flowLayoutHotTip), R.id.tvSearchHistory, "宝马X1").performClick();
        assertTrue(search.isFinishing());
        // A hot keyword finishes the screen with result code 7, unlike the 6 of a suggestion.
        assertEquals(7, shadowOf(search).getResultCode());
        shadowOf(fragment.getActivity()).receiveResult(search.getIntent(), 7, shadowOf(search).getResultIntent());
        await(() -> {
            Map<String, String> last = last("/search/view/");
            // The list request must carry the keyword and series 102 together, and all 3 cars
            // shown must belong to that series.
            return !presenter.isLoading() && "宝马X1".equals(last.get("keyword")) && "102".equals(last.get("serieid"))
                    && presenter.getCarList().size() == 3;
        });
        for (com.selvovel.modules.bean.SearchViewListData car : presenter.getCarList()) {
            assertEquals("102", car.getSeriesid());
        }
    }
}
