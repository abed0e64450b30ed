/*
 * Base screen for picking a city. onCreate sets up the title bar and makes the back button call
 * onBackPressed. It then builds the grid adapter and the side bar helper, mounts the helper's view
 * full size in llRoot, and calls onDataReady(this) so that the subclass can push rows. Every row
 * then goes through updateData into the helper, which owns the list and the side bar. The tracer
 * is attached before super.onCreate, marks the end of creation, and uploads views in onDestroy.
 */
package com.selvovel.activitys.city;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovel.activitys.ActivityResourceIds;
import com.selvovel.agent.ActivityTracer;

import java.util.ArrayList;
import java.util.List;

public abstract class CityBaseActivity extends Activity implements
        View.OnClickListener, CityListAdapter.OnCityClickListener, CityDataUpdater, CityDataUpdater.Callback2 {
    public ActivityTracer agent = new ActivityTracer();
    protected TextView titleView;
    protected CitySideBarHelper helper;
    protected View backButton;
    protected View invisibleView;
    protected CityGridAdapter gridAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        agent.attachActivity(this);
        agent.replaceContentView();
        super.onCreate(savedInstanceState);
        setContentView(ActivityResourceIds.LayoutIds.activity_title);
        titleView = (TextView) findViewById(ActivityResourceIds.ViewIds.tvTitle);
        backButton = findViewById(ActivityResourceIds.ViewIds.imgBtBack);
        invisibleView = findViewById(ActivityResourceIds.ViewIds.imgBtInvisible);

        ViewGroup root = (ViewGroup) findViewById(ActivityResourceIds.ViewIds.llRoot);
        backButton.setOnClickListener(this);
        titleView.setText("城市选择");
        invisibleView.setVisibility(View.INVISIBLE);
        // The adapter must exist before createHelper runs, because the default createHelper passes
        // gridAdapter to the helper; swapping these two lines would hand the helper null.
        gridAdapter = createGridAdapter();
        helper = createHelper();
        root.addView(helper.getRootView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // onDataReady comes from Callback2 and is left to subclasses. It runs after the helper is
        // mounted, so updateData calls made from it already reach a live helper.
        onDataReady(this);
        agent.recordCreateEnd();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ActivityResourceIds.ViewIds.imgBtBack) {
            onBackPressed();
        }
    }

    @Override
    public final void updateData(List<CityEntity.CityGridEntity> data, CityEntity.CityGridEntity specialItem) {
        helper.updateData(data, specialItem);
    }

    /**
     * Forwards to CitySideBarHelper.addEntry; a non-null content also inserts a title row above
     * the view v.
     */
    public void addCityItem(String title, String content, View v) {
        helper.addEntry(title, content, v);
    }

    public final RecyclerView getRecyclerView() {
        return helper.getRecyclerView();
    }

    public CityGridAdapter createGridAdapter() {
        // The empty list becomes the adapter's items, and the helper later fills this same list in
        // place.
        return new CityGridAdapter(this, new ArrayList<CityEntity.CityGridEntity>(), this);
    }

    public CitySideBarHelper createHelper() {
        return new CitySideBarHelper(this, gridAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        agent.uploadViews();
    }
}
