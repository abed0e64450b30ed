/*
 * Outer adapter of the city picker. A TITLE row shows a letter and is pinned by
 * PinnedSectionRecycleView through isPinnedViewType. A CONTENT row holds a nested grid of cities
 * bound to its own CityListAdapter. Any view type above TITLE returns the caller's view stored in
 * headerViews. CitySideBarHelper shares this adapter's item list, registers header views here and
 * uses findPositionByLetter to jump to a side bar letter.
 */
package com.selvovel.activitys.city;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovel.activitys.ActivityResourceIds;
import com.selvovel.ui.adapter.BaseRecyclerAdapter;
import com.selvovel.ui.adapter.ViewHolder;
import com.selvovel.ui.widget.PinnedSectionRecycleView;

import java.util.ArrayList;
import java.util.List;

public class CityGridAdapter extends BaseRecyclerAdapter<CityEntity.CityGridEntity> implements PinnedSectionRecycleView.Pinnable {

    private CityListAdapter.OnCityClickListener listener;
    private RecyclerView.RecycledViewPool recycledViewPool;
    /**
     * Keyed by the view type CitySideBarHelper assigns in addEntry, starting at 4; the stored view
     * is handed back as is rather than inflated.
     */
    private SparseArray<View> headerViews = new SparseArray<>();

    public CityGridAdapter(CityBaseActivity activity, List<CityEntity.CityGridEntity> data, CityListAdapter.OnCityClickListener listener) {
        super(activity, data);
        this.listener = listener;
        recycledViewPool = new RecyclerView.RecycledViewPool();
        recycledViewPool.setMaxRecycledViews(-1, 100);
    }

    @Override
    protected View inflateItemView(ViewGroup parent, int viewType) {
        // view types above TITLE belong to header views registered through the helper
        return viewType > Math.max(CityEntity.CityGridEntity.CONTENT, CityEntity.CityGridEntity.TITLE) ? headerViews.get(viewType) : super.inflateItemView(parent, viewType);
    }

    public SparseArray<View> getHeaderViews() {
        return headerViews;
    }

    @Override
    protected int getLayoutId(int viewType) {
        switch (viewType) {
            case CityEntity.CityGridEntity.TITLE:
                return ActivityResourceIds.LayoutIds.item_city_index;
            case CityEntity.CityGridEntity.CONTENT:
            default:
                return ActivityResourceIds.LayoutIds.item_city_grid;
        }
    }


    @Override
    public void convert(ViewHolder vh, CityEntity.CityGridEntity item, int position) {
        // Header types match neither case, so their prebuilt views get no binding here.
        int type = getItemViewType(position);
        switch (type) {
            case CityEntity.CityGridEntity.TITLE:
                TextView tvPinYin = (TextView) vh.findView(ActivityResourceIds.ViewIds.tvPinYin);
                tvPinYin.setText(item.name);
                break;
            case CityEntity.CityGridEntity.CONTENT:
                RecyclerView rv = (RecyclerView) vh.findView(ActivityResourceIds.ViewIds.rvCity);
                ArrayList<? extends CityEntity> value = item.value;
                // A lone city whose name has more than 4 characters gets one column, anything else
                // gets four. Example: one name of 5 characters gives 1; two names of any length
                // give 4.
                int nums = 1;
                if (value != null && value.size() == 1 && value.get(0).getCityname() != null && value.get(0).getCityname().length() > 4) {
                    nums = 1;
                } else {
                    nums = 4;
                }
                rv.setLayoutManager(new GridLayoutManager(context, nums));
                // The column count doubles as CityListAdapter's alignment, so the single-column
                // case is left-aligned. A fresh inner adapter is made on every bind, and the value
                // list is cast unchecked to List<CityEntity>.
                rv.setAdapter(new CityListAdapter((CityBaseActivity) context, (List<CityEntity>) value, listener, nums));
                break;
        }
    }


    /**
     * First row whose litter equals letter, which must be non-null; -10 when no row matches. Header
     * rows with a litter can be targeted too.
     */
    public int findPositionByLetter(String letter) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) != null) {
                if (letter.equals(items.get(i).litter)) {
                    return i;
                }
            }
        }
        return -10;
    }

    @Override
    public int getItemViewType(int position) {
        CityEntity.CityGridEntity item = getItem(position);
        return item.itemType;
    }

    @Override
    public boolean isPinnedViewType(int viewType) {
        // Only TITLE rows pin; header rows stay unpinned even when they carry a litter.
        return CityEntity.CityGridEntity.TITLE == viewType;
    }
}
