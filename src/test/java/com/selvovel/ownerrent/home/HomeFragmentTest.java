/*
 * Tests the home tab of MainActivity under Robolectric against the ApiServer stub, which records
 * every request the app makes. setUp only places the app in Beijing, and each test must call open
 * with a city id before anything else. open builds the activity and waits for the common part to
 * show. Tests then find rows by scrolling the home RecyclerView, tap them, and read the Intent the
 * shadow activity recorded as started. Request checks use ApiServer.posted, which lists each
 * request's parameters in order, or ShellViews.asked.
 */
package com.selvovel.ownerrent.home;

import static com.selvovel.ownerrent.ShellViews.asked;
import static com.selvovel.ownerrent.ShellViews.layout;
import static com.selvovel.ownerrent.ShellViews.row;
import static com.selvovel.ownerrent.ShellViews.tappable;
import static com.selvovel.ownerrent.ShellViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selvovel.ModuleManager;
import com.selvovel.activity.WebViewActivity;
import com.selvovel.baserent.IBaseRentModule;
import com.selvovel.dbm.R;
import com.selvovel.ownerrent.AppTestSupport;
import com.selvovel.ownerrent.article.ArticleActivity;
import com.selvovel.ownerrent.detail.CarDetailActivity;
import com.selvovel.ownerrent.findcar.FindcarFragmentTest;
import com.selvovel.ownerrent.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;
import com.selvovel.ownerrent.ShellViews;

/**
 * The home tab: what /zz/home/common and /zz/home/personal send is shown; a car of the grid opens
 * its detail, an owner story opens the article page, a banner the web page, and a price choice
 * switches to the new-car tab with that price range asked of the server.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Stays null until open runs, so the scrollTo helpers below only work after a test has called
     * open.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Only sets the default city; open then overwrites the city id, so each test chooses which
        // city (201, 203, 204) the home requests are sent for.
        AppTestSupport.inBeijing();
    }

    /** Starts the main screen in the city; its home tab shows the common part. */
    private void open(String cityId) throws Exception {
        // The id is written before the activity is built, so the first home requests already carry
        // it; aUsedCarOfTheGridOpensTheUsedCarDetail checks that the first personal request sent
        // city_id 204.
        ModuleManager.getInstance().getModule(IBaseRentModule.class).getCityInfo().city_id = cityId;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The 15万以内 price chip belongs to the common part, so waiting for it ensures that answer
        // has been shown before a test searches the list.
        assertTrue(ShellViews.shows(main, "15万以内"));
    }

    /** The first view under root that reacts to a tap. */
    static View clickable(View root) {
        // The walk is depth-first and pre-order: a view with a listener wins over its children,
        // and children are tried in index order. The first hit in that walk is returned, and null
        // comes back when no view in the tree has a listener.
        if (root.hasOnClickListeners()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = clickable(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Scrolls the home list until the text shows and returns it. */
    private View scrollTo(String text) throws Exception {
        return scrollTo(0, text);
    }

    /**
     * id names the view inside a row that must hold the text, such as R.id.findcarContent or
     * R.id.tvBrandName; the search runs over the activity's R.id.rv list.
     */
    private View scrollTo(int id, String text) throws Exception {
        return ShellViews.scrollTo(main, (RecyclerView) main.findViewById(R.id.rv), id, text);
    }

    @Test
    public void aNewCarOfTheGridOpensItsDetail() throws Exception {
        open("201");
        View title = scrollTo(R.id.findcarContent, "2021款 1.5T 自动舒适版");
        assertNotNull(title);
        row(title).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CarDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3001", next.getStringExtra("mode_id"));
    }

    @Test
    public void anOwnerStoryOpensTheArticle() throws Exception {
        open("201");
        View story = scrollTo("开着宝马3系去西藏");
        assertNotNull(story);
        row(story).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("articleid"));

        ArticleActivity article = Robolectric.buildActivity(ArticleActivity.class, next).setup().get();
        assertTrue(ShellViews.shows(article, "一个程序员"));
        assertEquals("1", ApiServer.posted("/zz/article/detail").get(0).get("id"));
        AppTestSupport.screenshot(article, "home-article");
    }

    @Test
    public void theBannerOpensItsPage() throws Exception {
        open("201");
        layout(main);
        View pager = main.findViewById(R.id.vpBanner);
        assertNotNull(pager);
        // The pager gets its pages only after the banner data arrives, so the test waits for a
        // first child before searching it for a tap target.
        assertTrue(ShellViews.waitFor(() -> ((ViewGroup) pager).getChildCount() > 0));
        View page = clickable(pager);
        assertNotNull(page);
        page.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // Only the path part of the URL is checked, so the host the page is served from does not
        // affect the test.
        assertTrue(next.getStringExtra("url").contains("/h5/banner/"));
    }

    @Test
    public void aPriceChoiceAsksTheNewCarTabForThatPriceRange() throws Exception {
        open("201");
        layout(main);
        View chip = text(main.findViewById(R.id.rv), R.id.tvBrandName, "15-25万");
        assertNotNull(chip);
        tappable(chip).performClick();
        // The chip label 15-25万 reaches the new-car list request as gp_range 15-25.
        assertTrue(asked("/zz/findcar/list", "gp_range", "15-25"));
        // A checked f2 button means the tap also switched the bottom tabs to the new-car tab.
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.f2)).isChecked());
        // the tab lists the 11 models of guide price 15 to 25万 (凯美瑞 17.98), none dearer (宝马3系 29.39)
        android.support.v4.app.Fragment tab = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.f2));
        // The list fills after the filtered request is answered, so the test waits for the count
        // first, then checks one model inside the range and one above it.
        assertTrue(ShellViews.waitFor(() -> FindcarFragmentTest.cars(tab).size() == 11));
        assertTrue(FindcarFragmentTest.cars(tab).contains("凯美瑞 2021款 1.5T 自动舒适版"));
        assertTrue(!FindcarFragmentTest.cars(tab).contains("宝马3系 2021款 1.5T 自动舒适版"));
        AppTestSupport.screenshot(main, "home-price-choice");
    }

    @Test
    public void pullingDownLoadsTheHomeAgain() throws Exception {
        open("201");
        // The first personal request must be recorded before the refresh, so the counts below can
        // move from 1 to 2.
        assertTrue(ShellViews.waitFor(() -> ApiServer.posted("/zz/home/personal").size() == 1));
        android.support.v4.widget.SwipeRefreshLayout refresh =
                (android.support.v4.widget.SwipeRefreshLayout) main.findViewById(R.id.refreshLayout);
        // the pull gesture ends in the layout's refresh listener
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener)
                org.robolectric.util.ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        // The refresh is done once both home requests have been sent a second time and the spinner
        // has stopped.
        assertTrue(ShellViews.waitFor(() -> ApiServer.posted("/zz/home/common").size() == 2
                && ApiServer.posted("/zz/home/personal").size() == 2 && !refresh.isRefreshing()));
    }

    @Test
    public void theUsedCarRecommendationsNameTheWholeCar() throws Exception {
        open("201");
        assertNotNull(scrollTo(R.id.tvBrandName, "宝马3系 2015款 1.5T 自动舒适版"));
    }

    @Test
    public void aCitysGridHoldsTheModelsItsDealersSell() throws Exception {
        // 广州's one dealer sells 丰田, 本田 and 日产: the grid starts with 丰田's
        open("203");
        assertNotNull(scrollTo(R.id.findcarTitle, "丰田 凯美瑞"));
    }

    @Test
    public void aUsedCarOfTheGridOpensTheUsedCarDetail() throws Exception {
        open("204");
        assertEquals("204", ApiServer.posted("/zz/home/personal").get(0).get("city_id"));
        // 深圳 has no new cars: its own used cars (80029 first)
        View title = scrollTo(R.id.findcarContent, "2017款 2.0T 自动豪华版");
        assertNotNull(title);
        // one 二手好车 block: the grid (no recommendation row of the same cars)
        assertNull(ShellViews.shown(main.getWindow().getDecorView(), R.id.groupU2Recommend));
        row(title).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.selvovel.u2market.vehicledetail.VehicleDetailsActivity", next.getComponent().getClassName());
        assertEquals("80029", next.getStringExtra("car_id"));
        assertEquals("204", next.getStringExtra("city"));
    }
}
