package com.selvovel.dbm.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.widget.FrameLayout;

import com.selvovel.dbm.model.entity.response.user.GarageEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The garage list: other garages end with an "add a car" row that has no car (a tap on it adds
 * one), the certified-car list (type 3) has none, and its rows report which control was tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class GarageAdapterTest {

    private static GarageEntity car(String relId) {
        GarageEntity e = new GarageEntity();
        e.rel_id = relId;
        e.brand_name = "宝马";
        e.series_name = "3系";
        return e;
    }

    @Test
    public void ownGarageEndsWithAnAddRow() {
        Context context = RuntimeEnvironment.getApplication();
        GarageAdapter adapter = new GarageAdapter(context, new ArrayList<GarageEntity>(), 1);
        adapter.setData(Arrays.asList(car("9001"), car("9002")));
        assertEquals(3, adapter.getItemCount());
        assertEquals("9002", adapter.getItem(1).rel_id);
        assertNull(adapter.getItem(2));
    }

    @Test
    public void certifiedListHasNoAddRowAndReportsTheControl() {
        Context context = RuntimeEnvironment.getApplication();
        GarageAdapter adapter = new GarageAdapter(context, new ArrayList<GarageEntity>(), 3);
        adapter.setData(Arrays.asList(car("9001")));
        adapter.addData(Arrays.asList(car("9002")));
        assertEquals(2, adapter.getItemCount());

        final List<int[]> taps = new ArrayList<>();
        adapter.setOnCarClickListener((view, position, hcIndex) -> taps.add(new int[]{position, hcIndex}));
        FrameLayout parent = new FrameLayout(context);
        android.support.v7.widget.RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        GarageAdapter.CarHolder car = (GarageAdapter.CarHolder) holder;
        assertEquals("宝马 3系", car.tvName.getText().toString());
        car.tvChange.performClick();
        assertEquals(1, taps.size());
        assertEquals(2, taps.get(0)[0]);
    }
}
