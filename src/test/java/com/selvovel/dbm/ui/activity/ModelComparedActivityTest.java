/*
 * Each test opens ModelComparedActivity twice with a pk_model extra: the first screen is finished
 * at once, and the second lists both models, so the list outlives the screen. The pk helper makes
 * beans that arrive already ticked. One more row is tapped so two are picked, and the intent the
 * compare button starts, read from Robolectric's shadow, shows which page comes next.
 */
package com.selvovel.dbm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.model.ModelPkBean;
import com.selvovel.ownerrent.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The PK (compare) list: models added from the model page are kept on the device; one pick is
 * refused with the code's message, two picks of one series are compared in the app (their
 * parameters side by side), of two series on the web.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelComparedActivityTest {

    /**
     * Every bean gets brand 1, series 101 named 宝马3系 and the current time, whatever its id and
     * name.
     */
    private static ModelPkBean pk(String id, String name) {
        ModelPkBean bean = new ModelPkBean(id, name);
        bean.brand_id = "1";
        bean.series_id = "101";
        bean.series_name = "宝马3系";
        bean.time = System.currentTimeMillis();
        bean.isChecked = true;  // as the model page hands it over: picked
        return bean;
    }

    @Test
    public void pickTwoAndCompare() throws Exception {
        AppTestSupport.wifi();
        Robolectric.buildActivity(ModelComparedActivity.class,
                new Intent().putExtra("pk_model", pk("3001", "宝马3系 2021款 1.5T 自动舒适版"))).setup().get().finish();
        ModelComparedActivity activity = Robolectric.buildActivity(ModelComparedActivity.class,
                new Intent().putExtra("pk_model", pk("3002", "宝马3系 2021款 2.0T 自动豪华版"))).setup().visible().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.resylerview);
        // Two rows: the model stored by the first screen and the one this screen was opened with.
        assertEquals(2, list.getAdapter().getItemCount());

        activity.findViewById(R.id.btn_model_compar).performClick();  // only the new one is picked
        // With one model picked, the compare button gives this exact toast.
        assertEquals("请选择2款车型", AccountTestUtil.lastToastText());

        // Tapping the row at position 1 picks the other stored model, making two picks.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        activity.findViewById(R.id.btn_model_compar).performClick();
        // The start may follow a server call, so the test polls for it.
        assertTrue(AppTestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompareDetailActivity.class.getName(), next.getComponent().getClassName());
        // modelid is a single string holding the picked ids, 3001 among them.
        assertNotNull(next.getStringExtra("modelid"));
        assertTrue(next.getStringExtra("modelid").contains("3001"));
        // the compare page reads the models it sends and shows their parameters side by side
        CompareDetailActivity compare = Robolectric.buildActivity(CompareDetailActivity.class, next).setup().visible().get();
        // 29.39万 and 33.39万 are the two models' prices as the test server returns them, shown side
        // by side.
        assertTrue(AppTestSupport.shows(compare, "29.39万"));
        assertTrue(AppTestSupport.shows(compare, "33.39万"));
    }

    @Test
    public void modelsOfTwoSeriesCompareOnTheWeb() throws Exception {
        AppTestSupport.wifi();
        Robolectric.buildActivity(ModelComparedActivity.class,
                new Intent().putExtra("pk_model", pk("3001", "宝马3系 2021款 1.5T 自动舒适版"))).setup().get().finish();
        ModelComparedActivity activity = Robolectric.buildActivity(ModelComparedActivity.class,
                new Intent().putExtra("pk_model", pk("3003", "宝马X1 2021款 1.5T"))).setup().visible().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.resylerview);
        // Same pick as in the first test, this time with 3001 and 3003.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        activity.findViewById(R.id.btn_model_compar).performClick();
        assertTrue(AppTestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The web page gets its address through the url extra, which names compare.html and both
        // model ids.
        String url = next.getStringExtra("url");
        assertTrue(url, url.contains("/h5/compare.html") && url.contains("3001") && url.contains("3003"));
    }
}
