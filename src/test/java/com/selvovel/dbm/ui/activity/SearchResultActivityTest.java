package com.selvovel.dbm.ui.activity;

import static com.selvovel.ownerrent.AppTestSupport.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.response.search.SearchRecommendEntity;
import com.selvovel.dbm.ui.fragment.KeyWordSearchFragment;
import com.selvovel.dbm.ui.fragment.SearchResultListFragment;
import com.selvovel.dbm.ui.fragment.TopicResultFragment;
import com.selvovel.ownerrent.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import apiserver.ApiServer;

/**
 * The content search result: the server's page type picks the page; a plain word gets the
 * keyword page with the shows found, a brand the brand's shows (a like on one counted), a car
 * level the shows of its series, a topic the topic page with its header, followed once the user
 * follows it.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchResultActivityTest {

    @Test
    public void aKeywordListsTheShowsFound() throws Exception {
        AppTestSupport.wifi();
        SearchRecommendEntity word = new SearchRecommendEntity();
        word.setText("自驾");
        word.setKeyword("自驾");
        SearchResultActivity activity = open(word, KeyWordSearchFragment.class);
        final RecyclerView list = (RecyclerView) page(activity).getView().findViewById(R.id.r);
        assertTrue(AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1));
        assertEquals("1", last("/dbm/search/shows").get("page"));
        assertEquals("自驾", last("/dbm/search/shows").get("keyword"));
    }

    @Test
    public void aBrandListsItsShows() throws Exception {
        AccountTestEnv.signedIn();
        SearchRecommendEntity brand = new SearchRecommendEntity();
        brand.setType("3");
        brand.setBrand_id("5");
        brand.setText("本田");
        SearchResultActivity activity = open(brand, SearchResultListFragment.class);
        // 本田's one word-of-mouth post (雅阁)
        assertTrue(AppTestSupport.shows(activity, "车机卡顿"));
        assertEquals("5", last("/dbm/search/shows").get("brand_id"));
        // the signed-in user likes the post: the list opened again counts the like
        row(activity.getWindow().getDecorView(), "车机卡顿").findViewById(R.id.agy).performClick();
        assertTrue(AppTestSupport.waitFor(() -> !ApiServer.sent("/dbm/show/action").isEmpty()));
        SearchResultActivity again = open(brand, SearchResultListFragment.class);
        assertTrue(AppTestSupport.shows(again, "车机卡顿"));
        assertEquals("1", ((TextView) row(again.getWindow().getDecorView(), "车机卡顿").findViewById(R.id.adh)).getText().toString());
    }

    /** The list row under view that shows the text. */
    private static View row(View view, String text) {
        if (view.getParent() instanceof RecyclerView && AppTestSupport.texts(view).toString().contains(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = row(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aCarLevelListsItsShows() throws Exception {
        AppTestSupport.wifi();
        SearchRecommendEntity level = new SearchRecommendEntity();
        level.setType("4");
        level.setType_id("2");
        level.setText("SUV");
        SearchResultActivity activity = open(level, SearchResultListFragment.class);
        // the word-of-mouth post of the SUV 宝马X1, and no saloon's (雅阁)
        assertTrue(AppTestSupport.shows(activity, "自驾出游装得下全家行李"));
        assertFalse(AppTestSupport.texts(activity.getWindow().getDecorView()).toString().contains("车机卡顿"));
    }

    @Test
    public void aTopicOpensItsPageAndIsFollowed() throws Exception {
        AccountTestEnv.signedIn();
        SearchRecommendEntity topic = new SearchRecommendEntity();
        topic.setType("1");
        topic.setTag_id("7102");
        topic.setText("#宝马3系车友会#");
        SearchResultActivity activity = open(topic, TopicResultFragment.class);
        assertTrue(AppTestSupport.shows(activity, "宝马3系车主的交流地"));
        // the signed-in user follows it: the topic's page opened again says so
        assertEquals("关注", ((TextView) activity.findViewById(R.id.nd)).getText().toString());
        activity.findViewById(R.id.nd).performClick();
        assertTrue(AppTestSupport.waitFor(() -> !ApiServer.sent("/dbm/tag/follow").isEmpty()));
        SearchResultActivity again = open(topic, TopicResultFragment.class);
        assertTrue(AppTestSupport.waitFor(() -> "已关注".equals(((TextView) again.findViewById(R.id.nd)).getText().toString())));
    }

    /** The result page for the search, once it shows its page of that class. */
    private static SearchResultActivity open(SearchRecommendEntity search, Class<?> page) throws Exception {
        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class,
                new Intent().putExtra("search_params", search)).setup().visible().get();
        assertTrue(AppTestSupport.waitFor(() -> page.isInstance(page(activity))));
        return activity;
    }

    private static Fragment page(SearchResultActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.it);
    }
}
