/*
 * Builds the city list with its letter side bar and keeps the two in step. It inflates its own
 * layout, attaches the grid adapter to the pinned recycler view, and works directly on the
 * adapter's item list, so changes show after a notify. Header rows from addEntry are kept in
 * headerItems and re-inserted at the front on every updateData, with data rows placed after them
 * at index position. Touching the side bar scrolls to the first row with that litter and shows the
 * letter overlay while the finger is down.
 */
package com.selvovel.activitys.city;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.selvovel.activitys.ActivityResourceIds;
import com.selvovel.ui.widget.PinnedSectionRecycleView;
import com.selvovel.ui.widget.SideBar;

import java.util.ArrayList;
import java.util.List;

public class CitySideBarHelper implements CityDataUpdater, SideBar.OnTouchingLetterChangedListener {
    private final View rootView;
    private TextView dialogView;
    private SideBar sideBar;
    private PinnedSectionRecycleView recyclerView;
    private final ArrayList<CityEntity.CityGridEntity> cityList;
    /**
     * Number of header rows added so far; it is the insertion index for the next header and the
     * start of the data rows in updateData.
     */
    protected int position;
    /**
     * Starts at max(0, 1) + 2 = 3; addEntry pre-increments it, so header types are 4, 5 and so on
     * and never clash with CONTENT or TITLE.
     */
    private int itemCounter;
    private final ArrayList<CityEntity.CityGridEntity> headerItems = new ArrayList<>(3);
    private CityGridAdapter gridAdapter;

    public CitySideBarHelper(Context context, CityGridAdapter gridAdapter) {
        itemCounter = Math.max(CityEntity.CityGridEntity.CONTENT, CityEntity.CityGridEntity.TITLE) + 2;
        rootView = android.view.View.inflate(context, ActivityResourceIds.LayoutIds.helper_city, null);
        this.gridAdapter = gridAdapter;
        // The same list object the adapter displays, so clearing or adding here changes the
        // adapter's data.
        cityList = (ArrayList<CityEntity.CityGridEntity>) gridAdapter.getItems();
        recyclerView = (PinnedSectionRecycleView) rootView.findViewById(ActivityResourceIds.ViewIds.rv);
        dialogView = (TextView) rootView.findViewById(ActivityResourceIds.ViewIds.tvDialog);
        sideBar = (SideBar) rootView.findViewById(ActivityResourceIds.ViewIds.sidebar);
        recyclerView.setAdapter(this.gridAdapter);
        recyclerView.setPinable(this.gridAdapter);
        sideBar.setTextView(dialogView);
        sideBar.setOnTouchingLetterChangedListener(this);
    }

    public View getRootView() {
        return rootView;
    }

    @Override
    public void onTouchingLetterChanged(String letter, int action) {
        dialogView.setText(letter);
        // Gets -10 when no row carries the letter, and passes it on unchanged.
        int position = gridAdapter.findPositionByLetter(letter);
        recyclerView.getLayoutManager().scrollToPositionWithOffset(position, 0);
        if (action == MotionEvent.ACTION_DOWN) {
            dialogView.setVisibility(View.VISIBLE);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dialogView.setVisibility(View.GONE);
        }
    }

    // each added header view gets its own view type above the built-in ones
    public void addEntry(String litterOrName, String nameOrNull, View v) {
        // Example: with nothing added yet, addEntry("A", "Hot", v) stores an index row (litter A,
        // name Hot) at 0 and a header of type 4 at 1, leaving position at 2.
        CityEntity.CityGridEntity entity = new CityEntity.CityGridEntity(++itemCounter);
        if (nameOrNull != null) {
            CityEntity.CityGridEntity index = CityEntity.CityGridEntity.createIndex(litterOrName, nameOrNull);
            headerItems.add(position, index);
            // Before the first updateData the list is still empty, so only headerItems grows;
            // updateData copies it in later.
            if (cityList.size() != 0) cityList.add(position, index);
            position++;
        } else {
            // With no name, the header row keeps only the litter. findPositionByLetter can reach
            // it, but the side bar will not list it because it is not TITLE.
            entity.litter = litterOrName;
        }
        headerItems.add(position, entity);
        if (cityList.size() != 0) {
            cityList.add(position, entity);
            gridAdapter.notifyDataSetChanged();
        }
        position++;
        // Registers v under the new type so CityGridAdapter.inflateItemView returns it for this
        // row.
        gridAdapter.getHeaderViews().put(itemCounter, v);
    }

    @Override
    public void updateData(List<CityEntity.CityGridEntity> data, CityEntity.CityGridEntity specialItem) {
        cityList.clear();
        cityList.ensureCapacity(headerItems.size() + data.size());
        cityList.addAll(headerItems);
        // position equals headerItems.size(), so data always follows every header. Example: 2
        // header rows and 30 data rows give 32 rows, with data starting at index 2.
        cityList.addAll(position, data);

        List<String> temp = new ArrayList<>();
        for (int i = 0; i < cityList.size(); i++) {
            CityEntity.CityGridEntity city = cityList.get(i);
            // Letters follow list order and include the index rows added by addEntry with a name.
            if (city.itemType == CityEntity.CityGridEntity.TITLE && city.litter != null) {
                temp.add(city.litter);
            }
        }
        sideBar.setLetter(temp.toArray(new String[temp.size()]));
        gridAdapter.notifyDataSetChanged();
        if (specialItem != null) {
            // indexOf matches by name only; the check > 0 skips both a missing item (-1) and one
            // already at the top.
            int position = cityList.indexOf(specialItem);
            if (position > 0) {
                recyclerView.scrollToPosition(position);
            }
        }
    }

    public PinnedSectionRecycleView getRecyclerView() {
        return recyclerView;
    }
}
