/*
 * Opens SelectModelPopupWindow for two series ids against the local ApiServer and checks the two
 * RecyclerViews filled from its answer. The first test waits for three model entries and lays the
 * lists out by hand so view holders exist. It then taps a model and the first year entry,
 * recording a null model as "all". The second test uses a series with no models and expects both
 * lists to have adapters with zero items.
 */
package com.selvovel.dbm.ui.view.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;

import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.response.search.SearchModelEntity;
import com.selvovel.ownerrent.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The model-year popup of a series: years newest first after "all models", the models of the
 * chosen year; a model goes to the listener with its year, "all models" as null.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectModelPopupWindowTest {

    @Test
    public void pickAModelOfAYear() throws Exception {
        // Sets the reported network type before the popup starts loading its data.
        AppTestSupport.wifi();
        // visible() makes the host window visible, which gives showAtLocation a shown decor view
        // to anchor to.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        final List<Object> picked = new ArrayList<>();
        final SelectModelPopupWindow popup = new SelectModelPopupWindow(host, "1", "101");
        popup.setOnModelSelectListener(new SelectModelPopupWindow.OnModelSelectListener() {
            @Override
            public void onModelSelected(SearchModelEntity.ModelEntity modelEntity) {
                // A null model is stored as the string "all", so picked holds both strings and
                // entities and the test casts each by its index.
                picked.add(modelEntity == null ? "all" : modelEntity);
            }
        });
        popup.showAtLocation(host.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        final RecyclerView models = (RecyclerView) popup.getContentView().findViewById(R.id.akj);
        // Waits for both an adapter and three items, because the adapter can exist before the data
        // has arrived.
        assertTrue(AppTestSupport.waitFor(() -> models.getAdapter() != null && models.getAdapter().getItemCount() == 3));
        // A layout pass is needed so that view holders exist; without it,
        // findViewHolderForAdapterPosition returns null.
        models.measure(0, 0);
        models.layout(0, 0, 480, 800);
        // Taps position 2 of the three entries; the assertions below pin down which model sits
        // there.
        models.findViewHolderForAdapterPosition(2).itemView.performClick();
        SearchModelEntity.ModelEntity model = (SearchModelEntity.ModelEntity) picked.get(0);
        assertEquals("3002", model.model_id);
        assertEquals("2021款", model.text);
        // Picking a model dismisses the popup, but its year list is still reachable through the
        // content view for the next tap.
        assertFalse(popup.isShowing());

        RecyclerView years = (RecyclerView) popup.getContentView().findViewById(R.id.aki);
        years.measure(0, 0);
        years.layout(0, 0, 240, 800);
        // The first year entry reports a null model to the listener.
        years.findViewHolderForAdapterPosition(0).itemView.performClick();  // 全部车型
        assertEquals("all", picked.get(1));
    }

    @Test
    public void aSeriesWithoutModelsShowsEmptyLists() throws Exception {
        AppTestSupport.wifi();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        SelectModelPopupWindow popup = new SelectModelPopupWindow(host, "1", "109");
        popup.showAtLocation(host.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        final RecyclerView years = (RecyclerView) popup.getContentView().findViewById(R.id.aki);
        final RecyclerView models = (RecyclerView) popup.getContentView().findViewById(R.id.akj);
        // Waits only for an adapter, because an expected count of zero cannot signal that the data
        // has arrived.
        assertTrue(AppTestSupport.waitFor(() -> models.getAdapter() != null));
        assertEquals(0, years.getAdapter().getItemCount());
        assertEquals(0, models.getAdapter().getItemCount());
    }
}
