/*
 * Inner adapter for the cities of one content row. Each city's name goes into a text view whose
 * gravity follows the column count given as alignment. A tap passes that city to
 * OnCityClickListener, which CityBaseActivity supplies through CityGridAdapter.
 */
package com.selvovel.activitys.city;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.selvovel.activitys.ActivityResourceIds;
import com.selvovel.ui.adapter.BaseRecyclerAdapter;
import com.selvovel.ui.adapter.ViewHolder;

import java.util.List;

public class CityListAdapter extends BaseRecyclerAdapter<CityEntity> {

    /**
     * The column count chosen by CityGridAdapter: 1 gives left gravity, any other value centers
     * the text.
     */
    private final int alignment;
    private final OnCityClickListener listener;

    public interface OnCityClickListener {
        void onCityClick(CityEntity city);
    }

    public CityListAdapter(CityBaseActivity activity, List<CityEntity> list, OnCityClickListener listener, int alignment) {
        super(activity, list);
        this.alignment = alignment;
        this.listener = listener;
    }

    public CityEntity getCity(int position) {
        // Past the end this gives null instead of throwing; a negative position still reaches
        // items.get.
        return items.size() > position ? items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        // Adds nothing to the base count.
        return super.getItemCount();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return ActivityResourceIds.LayoutIds.item_city_name;
    }

    @Override
    public void convert(ViewHolder vh, final CityEntity item, int position) {
        TextView textView = (TextView) vh.findView(ActivityResourceIds.ViewIds.tvCityname);
        if (alignment == 1) {
            textView.setGravity(Gravity.LEFT);
        } else {
            textView.setGravity(Gravity.CENTER);
        }
        textView.setText(item.getCityname());
        // A new listener is set on each bind and captures that bind's item, so a recycled view
        // reports the city it currently shows.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCityClick(item);
            }
        });

    }

    @Override
    public CityEntity getItem(int position) {
        return getCity(position);
    }
}
