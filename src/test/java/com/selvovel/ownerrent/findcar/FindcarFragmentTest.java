package com.selvovel.ownerrent.findcar;

import static com.selvovel.ownerrent.ShellViews.asked;
import static com.selvovel.ownerrent.ShellViews.layout;
import static com.selvovel.ownerrent.ShellViews.openTab;
import static com.selvovel.ownerrent.ShellViews.row;
import static com.selvovel.ownerrent.ShellViews.scrollTo;
import static com.selvovel.ownerrent.ShellViews.scrollUntil;
import static com.selvovel.ownerrent.ShellViews.shown;
import static com.selvovel.ownerrent.ShellViews.shows;
import static com.selvovel.ownerrent.ShellViews.tappable;
import static com.selvovel.ownerrent.ShellViews.text;
import static com.selvovel.ownerrent.ShellViews.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.ownerrent.AppTestSupport;
import com.selvovel.ownerrent.detail.CarDetailActivity;
import com.selvovel.ownerrent.findcar.entity.FindcarEntity;
import com.selvovel.ownerrent.main.MainActivity;
import com.selvovel.wishlist.WishListKotlinActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import apiserver.ApiServer;

/**
 * The new-car tab (FindcarFragment with FindcarPresenter): the list pages, and the sort,
 * down-payment and advanced-filter tabs change what /zz/findcar/list is asked (the brand tab:
 * BrandSelectActivityTest); a car opens its detail; the wish row opens the wish list.
 */
@RunWith(RobolectricTestRunner.class)
public class FindcarFragmentTest {

    private MainActivity main;
    private Fragment tab;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.inBeijing();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab = openTab(main, R.id.f2, "宝马3系 2021款 1.5T 自动舒适版");
    }

    /** The car list of the tab (also the used-car tab's, in UsedCarTabTest). */
    static RecyclerView list(Fragment tab) {
        return (RecyclerView) tab.getView().findViewById(R.id.findcarList);
    }

    /** The tab's sort bar entry: 0 sort, 1 brand, 2 down payment (new cars), 3 advanced filter. */
    static View sortTab(Activity main, Fragment tab, int index) {
        layout(main);
        return ((ViewGroup) tab.getView().findViewById(R.id.findcarSortlayout)).getChildAt(index);
    }

    /** The whole names (series and model) of the car rows the tab's list holds now (new cars or used cars), in their order. */
    @SuppressWarnings("unchecked")
    public static List<String> cars(Fragment tab) {
        List<String> names = new ArrayList<>();
        for (FindcarEntity.CarResult car : ((com.selvovel.ui.adapter.BaseRecyclerAdapter<FindcarEntity.CarResult>) ((com.selvovel.ui.adapter.HeaderFooterAdapter) AppTestSupport.inner(((com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView) list(tab))
                .getAdapter())).getInnerAdapter()).getItems()) {
            if (car.type == FindcarEntity.CarResult.TYPE_CARITEM) {
                names.add(car.car_name);
            }
        }
        return names;
    }

    /** Scrolls the tab's list down until the server was asked path for page 2. */
    static void scrollToTheNextPage(Activity main, Fragment tab, String path) throws Exception {
        assertTrue(asked(path, "page", "1"));
        scrollUntil(main, list(tab), () -> ApiServer.posted(path).size() >= 2);
        assertTrue(asked(path, "page", "2"));
    }

    /** Scrolls to the list's wish row, taps it, and gives the type the wish list is opened with. */
    private static int openedWishListType(Activity main, Fragment tab) throws Exception {
        View[] wish = new View[1];
        scrollUntil(main, list(tab), () -> (wish[0] = shown(list(tab), R.id.btn_wish)) != null);
        wish[0].performClick();
        ShadowActivity.IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(WishListKotlinActivity.class.getName(), open.intent.getComponent().getClassName());
        return open.intent.getIntExtra("type", 0);
    }

    /** The tab's advanced filter (sort bar entry 3), once it counts the city's 24 cars. */
    static AdvanceConditionActivity openFilter(Activity main, Fragment tab) throws Exception {
        sortTab(main, tab, 3).performClick();
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(AdvanceConditionActivity.class.getName(), open.getComponent().getClassName());
        AdvanceConditionActivity filter = Robolectric.buildActivity(AdvanceConditionActivity.class, open).setup().get();
        assertTrue(shows(filter, "查看24辆符合条件的车辆"));
        layout(filter);
        return filter;
    }

    /** Taps the choice under root, lets the screen's 200 ms count delay pass and waits for the count. */
    static void choose(Activity filter, View root, String choice, int count) throws Exception {
        tappable(text(root, 0, choice)).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertTrue(shows(filter, "查看" + count + "辆符合条件的车辆"));
    }

    static void pickInPopup(int position) {
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        AdapterView<?> choices = findAdapterView(popup.getContentView());
        assertNotNull(choices);
        choices.performItemClick(null, position, position);
    }

    private static AdapterView<?> findAdapterView(View root) {
        if (root instanceof AdapterView) {
            return (AdapterView<?>) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                AdapterView<?> found = findAdapterView(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theListLoadsItsNextPageAtTheEnd() throws Exception {
        scrollToTheNextPage(main, tab, "/zz/findcar/list");
        View last = scrollTo(main, list(tab), 0, "奇骏 2021款 2.0T 自动豪华版");
        assertNotNull(last);
    }

    @Test
    public void aCarOpensItsDetail() throws Exception {
        View car = scrollTo(main, list(tab), 0, "宝马3系 2021款 2.0T 自动豪华版");
        assertNotNull(car);
        row(car).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CarDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3002", next.getStringExtra("mode_id"));
    }

    @Test
    public void theSortChoiceAsksForThatOrder() throws Exception {
        sortTab(main, tab, 0).performClick();
        pickInPopup(2);
        assertTrue(asked("/zz/findcar/list", "sort", "2"));
        assertTrue(shows(main, "月供最低"));
        assertTrue(waitFor(() -> "轩逸 2021款 1.5T 自动舒适版".equals(cars(tab).get(0))));
    }

    @Test
    public void aSortChoiceAfterASearchClearsTheSearchWord() throws Exception {
        main.onSearch(2, 4, 1, "凯美瑞", null, null, null, null, System.currentTimeMillis(), false);
        assertTrue(asked("/zz/findcar/list", "query", "凯美瑞"));
        assertEquals("凯美瑞", ((TextView) tab.getView().findViewById(R.id.tvSearch)).getText().toString());

        sortTab(main, tab, 0).performClick();
        pickInPopup(2);
        assertTrue(asked("/zz/findcar/list", "sort", "2"));
        // the list is asked without the word: the box no longer shows it
        assertEquals("", ((TextView) tab.getView().findViewById(R.id.tvSearch)).getText().toString());
    }

    @Test
    public void theDownPaymentChoiceAsksForThatRange() throws Exception {
        sortTab(main, tab, 2).performClick();
        pickInPopup(1);
        assertTrue(asked("/zz/findcar/list", "dp_range", "0-1"));
        assertTrue(shows(main, "轩逸 2021款 1.5T 自动舒适版"));
    }

    @Test
    public void theAdvancedFilterCountsAndFiltersTheList() throws Exception {
        // the count of every car of the city, then of those of the chosen monthly payment
        AdvanceConditionActivity filter = openFilter(main, tab);
        choose(filter, filter.getWindow().getDecorView(), "3000以内", 1);
        assertTrue(asked("/zz/findcar/count", "mp_range", "0-3000"));
        AppTestSupport.screenshot(filter, "findcar-advanced");

        filter.findViewById(R.id.tvCommit).performClick();
        assertTrue(filter.isFinishing());
        shadowOf(main).receiveResult(filter.getIntent(), Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        assertTrue(asked("/zz/findcar/list", "mp_range", "0-3000"));
        assertTrue(sortTab(main, tab, 3).isSelected());
    }

    @Test
    public void anyBodyStyleAfterSuvCountsEveryCarAgain() throws Exception {
        AdvanceConditionActivity filter = openFilter(main, tab);
        // the car mode row (车型): SUV, then 不限 (0)
        choose(filter, filter.findViewById(4), "SUV", 6);
        choose(filter, filter.findViewById(4), "不限", 24);
        assertTrue(asked("/zz/findcar/count", "structure_id", "0"));
    }

    @Test
    public void theWishRowOpensTheWishList() throws Exception {
        assertEquals(1, openedWishListType(main, tab));
    }
}
