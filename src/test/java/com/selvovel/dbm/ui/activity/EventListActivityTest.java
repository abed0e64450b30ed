package com.selvovel.dbm.ui.activity;

import static com.selvovel.ownerrent.AppTestSupport.last;
import static com.selvovel.ownerrent.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.selvovel.ModuleManager;
import com.selvovel.baserent.IBaseRentModule;
import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;
import com.selvovel.ownerrent.AppTestSupport;
import com.selvovel.ownerrent.ShellViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;



/**
 * A model's dealer news, as the model page opens it: the news of the dealers in the app's city that
 * sell the model, the next page when the list is scrolled to its end, and a news type picked from
 * the title's drop-down.
 */
@RunWith(RobolectricTestRunner.class)
public class EventListActivityTest {

    private static EventListActivity open(String cityId) {
        ModuleManager.getInstance().getModule(IBaseRentModule.class).getCityInfo().city_id = cityId;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventListActivity.class).putExtra("from", "model")
                .putExtra("modelid", "3001").putExtra("seriesid", "101").putExtra("brandid", "1");
        return Robolectric.buildActivity(EventListActivity.class, intent).setup().visible().get();
    }

    @Test
    public void newsOfTheModelsDealersInTheCityPageByPage() throws Exception {
        AppTestSupport.inBeijing();
        EventListActivity shanghai = open("202");
        assertTrue(AppTestSupport.shows(shanghai, "上海永达汽车销售服务有限公司"));
        LoadMoreRecyclerView one = (LoadMoreRecyclerView) shanghai.findViewById(R.id.event_rv);
        assertEquals(1, AppTestSupport.<RecyclerView.Adapter<?>>inner(one.getAdapter()).getItemCount());

        // 北京's dealers that sell 宝马 have fourteen news: ten, then the other four at the end
        EventListActivity beijing = open("201");
        LoadMoreRecyclerView list = (LoadMoreRecyclerView) beijing.findViewById(R.id.event_rv);
        final RecyclerView.Adapter<?> news = AppTestSupport.inner(list.getAdapter());
        await(() -> news.getItemCount() == 10);
        list.scrollToPosition(news.getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollBy(0, 10000);
        await(() -> news.getItemCount() == 14);
        assertEquals("2", last("/dbm/newcar/events").get("page"));
        assertEquals("201", last("/dbm/newcar/events").get("city_id"));

        // the title's drop-down of news types: 降价促销 (1) asks for those news from page 1
        beijing.findViewById(R.id.tv_title).performClick();
        ShellViews.text(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), 0, "降价促销").performClick();
        await(() -> "1".equals(last("/dbm/newcar/events").get("news_type")));
        assertEquals("1", last("/dbm/newcar/events").get("page"));
    }
}
