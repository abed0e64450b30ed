package com.selvovel.u2market.filterdata;

import static com.selvovel.ownerrent.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selvovel.u2market.R;
import com.selvovel.u2market.filter2.FilterHelper;
import com.selvovel.u2market.search.SearchActivity;
import com.selvovel.u2market.state.AppGlobals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import apiserver.ApiServer;

/**
 * Search from the market list: the search screen shows the server's hot keywords, typing asks the
 * server for suggestions (a word that is no brand or series name: the word itself, with the count
 * of the cars whose names hold it), a chosen suggestion is kept in the search history, and the
 * list shows the cars of the chosen keyword; the next search screen shows it in the history. A
 * tapped hot keyword goes back to the list with its brand and series, which shows their cars.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketSearchTest {

    private static List<String> chips(View root, int flowId) {
        List<String> texts = new ArrayList<>();
        ViewGroup flow = root.findViewById(flowId);
        for (int i = 0; flow != null && i < flow.getChildCount(); i++) {
            TextView chip = flow.getChildAt(i).findViewById(R.id.tvSearchHistory);
            if (chip != null && chip.isShown()) {
                texts.add(chip.getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void suggestionGoesToTheListAndIntoTheHistory() throws Exception {
        AppGlobals.filterBean = FilterHelper.createFilterBean(RuntimeEnvironment.getApplication(), "");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MarketFragment fragment = MarketListTest.openMarket(host);
        final SearchResultContract.SearchResultView presenter = MarketListTest.presenterOf(fragment);

        fragment.getView().findViewById(R.id.vgSearch).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(SearchActivity.class.getName(), asked.intent.getComponent().getClassName());
        final SearchActivity search = Robolectric.buildActivity(SearchActivity.class, asked.intent).setup().get();
        // hot keywords
        await(() -> !chips(search.getWindow().getDecorView(), R.id.flowLayoutHotTip).isEmpty());

        // suggestions while typing
        EditText edit = search.findViewById(R.id.etSearchText);
        edit.setText("手动");
        final ListView tips = search.findViewById(R.id.lvTips);
        await(() -> tips.getAdapter() != null && tips.getAdapter().getCount() > 0);
        assertEquals("手动", ApiServer.sent("/search/tip/").get(ApiServer.sent("/search/tip/").size() - 1).get("keyword"));
        assertEquals(1, tips.getAdapter().getCount());
        assertEquals("2", ((com.selvovel.modules.bean.SearchTip) tips.getAdapter().getItem(0)).getTotal());
        shadowOf(tips).performItemClick(0);
        assertTrue(search.isFinishing());
        assertEquals(6, shadowOf(search).getResultCode());

        shadowOf(host).receiveResult(asked.intent, 6, shadowOf(search).getResultIntent());
        await(() -> {
            List<Map<String, String>> sent = ApiServer.sent("/search/view/");
            return !presenter.isLoading() && "手动".equals(sent.get(sent.size() - 1).get("keyword"))
                    && presenter.getCarList().size() == 2;
        });
        for (com.selvovel.modules.bean.SearchViewListData car : presenter.getCarList()) {
            assertTrue(car.getModename(), car.getModename().contains("手动"));
        }

        // the history keeps the keyword
        Thread.sleep(1100);
        fragment.getView().findViewById(R.id.vgSearch).performClick();
        ShadowActivity.IntentForResult again = shadowOf(host).getNextStartedActivityForResult();
        final SearchActivity second = Robolectric.buildActivity(SearchActivity.class, again.intent).setup().get();
        ((EditText) second.findViewById(R.id.etSearchText)).setText("");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(chips(second.getWindow().getDecorView(), R.id.flowLayoutHistory).contains("手动"));
    }

    @Test
    public void hotKeywordGoesToTheList() throws Exception {
        AppGlobals.filterBean = FilterHelper.createFilterBean(RuntimeEnvironment.getApplication(), "");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MarketFragment fragment = MarketListTest.openMarket(host);
        final SearchResultContract.SearchResultView presenter = MarketListTest.presenterOf(fragment);

        fragment.getView().findViewById(R.id.vgSearch).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        final SearchActivity search = Robolectric.buildActivity(SearchActivity.class, asked.intent).setup().get();
        ((EditText) search.findViewById(R.id.etSearchText)).setText("");
        await(() -> chips(search.getWindow().getDecorView(), R.id.flowLayoutHotTip).contains("宝马X1"));
        ViewGroup flow = search.findViewById(R.id.flowLayoutHotTip);
        for (int i = 0; i < flow.getChildCount(); i++) {
            TextView chip = flow.getChildAt(i).findViewById(R.id.tvSearchHistory);
            if ("宝马X1".equals(chip.getText().toString())) {
                chip.performClick();
                break;
            }
        }
        assertTrue(search.isFinishing());
        assertEquals(7, shadowOf(search).getResultCode());
        shadowOf(host).receiveResult(asked.intent, 7, shadowOf(search).getResultIntent());
        await(() -> {
            List<Map<String, String>> sent = ApiServer.sent("/search/view/");
            Map<String, String> last = sent.get(sent.size() - 1);
            return !presenter.isLoading() && "宝马X1".equals(last.get("keyword")) && "102".equals(last.get("serieid"))
                    && presenter.getCarList().size() == 3;
        });
        for (com.selvovel.modules.bean.SearchViewListData car : presenter.getCarList()) {
            assertEquals("102", car.getSeriesid());
        }
    }
}
