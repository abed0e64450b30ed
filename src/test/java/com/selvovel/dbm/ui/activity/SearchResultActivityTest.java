package com.selvovel.dbm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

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

import java.util.List;
import java.util.Map;

import apiserver.ApiServer;

/**
 * The content search result: the server's page type picks the page; a plain word gets the
 * keyword page with the shows found, a brand the brand's shows, a topic the topic page with its
 * header.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchResultActivityTest {

    @Test
    public void aKeywordListsTheShowsFound() throws Exception {
        AppTestSupport.wifi();
        SearchRecommendEntity word = new SearchRecommendEntity();
        word.setText("自驾");
        word.setKeyword("自驾");
        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class,
                new Intent().putExtra("search_params", word)).setup().visible().get();
        assertTrue(AppTestSupport.waitFor(() -> page(activity) instanceof KeyWordSearchFragment));
        final RecyclerView list = (RecyclerView) page(activity).getView().findViewById(R.id.r);
        assertTrue(AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1));
        List<Map<String, String>> asked = ApiServer.sent("/dbm/search/shows");
        assertEquals("1", asked.get(asked.size() - 1).get("page"));
        assertEquals("自驾", asked.get(asked.size() - 1).get("keyword"));
    }

    @Test
    public void aBrandListsItsShows() throws Exception {
        AppTestSupport.wifi();
        SearchRecommendEntity brand = new SearchRecommendEntity();
        brand.setType("3");
        brand.setBrand_id("5");
        brand.setText("本田");
        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class,
                new Intent().putExtra("search_params", brand)).setup().visible().get();
        assertTrue(AppTestSupport.waitFor(() -> page(activity) instanceof SearchResultListFragment));
        // 本田's one word-of-mouth post (雅阁)
        assertTrue(AppTestSupport.shows(activity, "车机卡顿"));
        List<Map<String, String>> asked = ApiServer.sent("/dbm/search/shows");
        assertEquals("5", asked.get(asked.size() - 1).get("brand_id"));
    }

    @Test
    public void aTopicOpensItsPage() throws Exception {
        AppTestSupport.wifi();
        SearchRecommendEntity topic = new SearchRecommendEntity();
        topic.setType("1");
        topic.setTag_id("7101");
        topic.setText("#宝马3系车友会#");
        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class,
                new Intent().putExtra("search_params", topic)).setup().visible().get();
        assertTrue(AppTestSupport.waitFor(() -> page(activity) instanceof TopicResultFragment));
        assertTrue(AppTestSupport.shows(activity, "宝马3系车主的交流地"));
    }

    private static Fragment page(SearchResultActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.it);
    }
}
