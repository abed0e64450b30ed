package com.selvovel.u2market.checker_info;

import static com.selvovel.ownerrent.AppTestSupport.last;
import static com.selvovel.ownerrent.AppTestSupport.await;
import static com.selvovel.ownerrent.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.selvovel.u2market.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import apiserver.ApiServer;

/**
 * The inspector's page, opened from its own intent (nothing in the app starts it): the profile
 * loads from the stand-in server, then the passed cars (status 1); the refused tab asks for the
 * refused cars (status -1).
 */
@RunWith(RobolectricTestRunner.class)
public class CheckerInfoActivityTest {

    @Test
    public void profileAndBothCarListsLoad() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckerInfoActivity.class);
        intent.putExtra("inspector_id", 9001);
        final CheckerInfoActivity page = Robolectric.buildActivity(CheckerInfoActivity.class, intent).setup().get();
        final TextView name = page.findViewById(R.id.tvMasterName);
        await(() -> name.getText().length() > 0);
        assertEquals("张师傅", name.getText().toString());
        await(() -> !ApiServer.sent("/inspector/carlist").isEmpty());
        assertEquals("1", ApiServer.sent("/inspector/carlist").get(0).get("status"));

        page.findViewById(R.id.rlTabRefuse).performClick();
        await(() -> "-1".equals(last("/inspector/carlist").get("status")));
    }

    @Test
    public void aPageAskedForByOneTabStaysInThatTab() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckerInfoActivity.class);
        intent.putExtra("inspector_id", 9001);
        final CheckerInfoActivity page = Robolectric.buildActivity(CheckerInfoActivity.class, intent).setup().get();
        final RecyclerView list = ((PullToRefreshRecyclerView) page.findViewById(R.id.ptrRecyclerView)).getRefreshableView();
        final RecyclerView.Adapter<?> passed = list.getAdapter();
        await(() -> passed.getItemCount() == 11); // 10 passed cars and the loading row
        page.findViewById(R.id.rlTabRefuse).performClick();
        final RecyclerView.Adapter<?> refused = list.getAdapter();
        await(() -> refused.getItemCount() == 4); // 3 refused cars and the loading row
        page.findViewById(R.id.rlTabPass).performClick();

        // the passed list, scrolled to its end, asks for page 2; the refused tab is chosen before it comes
        list.scrollBy(0, 100000);
        page.findViewById(R.id.rlTabRefuse).performClick();
        await(() -> passed.getItemCount() > 11 || refused.getItemCount() != 4);
        assertEquals(21, passed.getItemCount());
        assertEquals(4, refused.getItemCount());
    }

    @Test
    public void aPageThatFailedIsAskedForAgain() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckerInfoActivity.class);
        intent.putExtra("inspector_id", 9001);
        final CheckerInfoActivity page = Robolectric.buildActivity(CheckerInfoActivity.class, intent).setup().get();
        final RecyclerView list = ((PullToRefreshRecyclerView) page.findViewById(R.id.ptrRecyclerView)).getRefreshableView();
        final RecyclerView.Adapter<?> passed = list.getAdapter();
        await(() -> passed.getItemCount() == 11);
        ApiServer.use("/inspector/carlist", "down");
        list.scrollBy(0, 100000); // page 2 fails: the error view covers the list
        await(() -> texts(page.findViewById(R.id.flContainer)).contains("网络不给力，点击重新加载"));
        ApiServer.use("/inspector/carlist", null);
        page.findViewById(R.id.rlTabRefuse).performClick(); // its list comes and hides the error view
        await(() -> list.getAdapter().getItemCount() == 4);
        page.findViewById(R.id.rlTabPass).performClick();

        list.scrollBy(0, 100000);
        await(() -> passed.getItemCount() > 11);
        assertEquals(21, passed.getItemCount()); // page 2, not page 3 (one car)
    }
}
