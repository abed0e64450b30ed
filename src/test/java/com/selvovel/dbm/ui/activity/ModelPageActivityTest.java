package com.selvovel.dbm.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.selvovel.dbm.R;

import com.selvovel.ownerrent.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import apiserver.ApiServer;

/** The model page: the model's header and the dealers that sell it, best first (no order asked). */
@RunWith(RobolectricTestRunner.class)
public class ModelPageActivityTest {

    @Test
    public void headerAndDealersOfTheModel() throws Exception {
        AppTestSupport.wifi();
        Intent intent = new Intent().putExtra("brandid", "1").putExtra("seriesid", "101").putExtra("modelid", "3001");
        ModelPageActivity activity = Robolectric.buildActivity(ModelPageActivity.class, intent).setup().visible().get();
        assertTrue(AppTestSupport.shows(activity, "厂商指导价 29.39万"));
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
}
