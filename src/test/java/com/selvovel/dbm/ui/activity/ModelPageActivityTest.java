package com.selvovel.dbm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvovel.dbm.R;
import com.selvovel.dbm.model.ModelPkBean;
import com.selvovel.ownerrent.AppTestSupport;
import com.storage.orm.DbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import apiserver.ApiServer;

/**
 * The model page: the model's header and the dealers that sell it, best first (no order asked);
 * its opening is reported; "加入对比" adds the model to the PK list and takes it out again.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelPageActivityTest {

    @Test
    public void headerAndDealersOfTheModel() throws Exception {
        AppTestSupport.wifi();
        Intent intent = new Intent().putExtra("brandid", "1").putExtra("seriesid", "101").putExtra("modelid", "3001");
        ModelPageActivity activity = Robolectric.buildActivity(ModelPageActivity.class, intent).setup().visible().get();
        assertTrue(AppTestSupport.shows(activity, "厂商指导价 29.39万"));
        // the page's opening is reported with the model
        assertTrue(AppTestSupport.waitFor(() -> hit("ev=statistic%2Fh5_agence%23brand_id%3D1%2Fseries_id%3D101%2Fmode_id%3D3001")));
        // "加入对比" keeps the model for the PK list, a second tap takes it out
        View pk = activity.findViewById(R.id.ll_pk);
        pk.performClick();
        assertEquals(1, DbHelper.getInstance().with(activity).queryList(ModelPkBean.class, null).size());
        pk.performClick();
        assertTrue(DbHelper.getInstance().with(activity).queryList(ModelPkBean.class, null).isEmpty());
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.swipe_target);
        assertTrue(AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() > 3));
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // the tenth of the dealers in 北京 that sell 宝马 (the model's own one first)
        assertTrue(AppTestSupport.shows(activity, "北京祥龙博瑞汽车服务有限公司"));
        List<Map<String, String>> asked = ApiServer.sent("/dbm/model/dealers");
        Map<String, String> last = asked.get(0);
        assertTrue("3001".equals(last.get("model_id")) && "1".equals(last.get("page")));
        assertFalse(last.containsKey("order_type"));
    }

    /** Whether an event batch sent to the statistics server holds this event. */
    private static boolean hit(String event) {
        for (Map<String, String> sent : ApiServer.sent("/hitlog.gif")) {
            if (String.valueOf(sent.get("events")).contains(event)) {
                return true;
            }
        }
        return false;
    }
}
