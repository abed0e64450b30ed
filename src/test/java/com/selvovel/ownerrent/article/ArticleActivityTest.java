/*
 * Builds ArticleActivity with the extra "articleid" set to "99" against a freshly reset server.
 * Checks both the message shown and the id parameter the detail request carried.
 */
package com.selvovel.ownerrent.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.selvovel.ownerrent.OwnerrentTestEnv;
import com.selvovel.ownerrent.ShellViews;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

/**
 * An owner story that is gone (/zz/article/detail answers code 16201) shows the server's message
 * in place of the article. (A story that exists: HomeFragmentTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleActivityTest {

    @Before
    public void setUp() throws Exception {
        // Resetting empties the server's request log, so get(0) below is this activity's own
        // request.
        OwnerrentTestEnv.fresh();
    }

    @Test
    public void aRemovedStoryShowsTheServersMessage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleActivity.class).putExtra("articleid", "99");
        ArticleActivity article = Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
        assertTrue(ShellViews.shows(article, "文章不存在或已删除"));
        // The extra "articleid" reaches the server as the parameter "id".
        assertEquals("99", ApiServer.posted("/zz/article/detail").get(0).get("id"));
    }
}
