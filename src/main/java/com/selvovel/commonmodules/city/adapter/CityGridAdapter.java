/*
 * Binds one city cell of a grid. It shows the city name and greys it out in the c2b seller "sell"
 * flow when the city is flagged "0" for selling. It shows a selection marker on the cell whose id
 * matches the selected id. For entries carrying an isopen value it hides the marker and applies a
 * highlighted background through the module. Source type, sell type and the highlight flag should
 * be set before the grid draws, because only setSelectedCityId triggers a redraw.
 */
package com.selvovel.commonmodules.city.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvovel.commonmodules.CommonModulesRes;
import com.selvovel.commonmodules.adapter.BaseListAdapter;
import com.selvovel.commonmodules.adapter.ViewHolder;
import com.selvovel.commonmodules.city.bean.CityView;
import com.selvovel.commonmodules.router.impl.CommonModuleImpl;

import java.util.ArrayList;

public class CityGridAdapter extends BaseListAdapter<CityView> {
	/**
	 * Starts empty and is replaced by the caller's list when one is given, so it is never null.
	 */
	private ArrayList<CityView> cityList = new ArrayList<>();
	private boolean highlightSelected = true;
	private String selectedCityId;
	private String sourceType = null;
	private String sellType = null;
    private Context context2;
	/**
	 * Captured from the first bound TextView so that recycled cells previously greyed out can be
	 * put back to their normal colours.
	 */
	private ColorStateList defaultCityNameColors;
	public CityGridAdapter(ArrayList<CityView> items, Context context, int resLayoutId) {
		super(items, context, resLayoutId);

		if (items != null) {
			cityList = items;
		}
        this.context2 = context;
	}

	@Override
	public void bindView(ViewHolder viewHolder, CityView city, int position,
						 View convertView, ViewGroup parent) {
		TextView tvCityName = (TextView) viewHolder.findView(CommonModulesRes.id.tvCityName);
		tvCityName.setText(city.getCityname());
		// Read only once, before any cell has been recoloured, so the captured value is the
		// layout's own colour list and not the grey.
		if (defaultCityNameColors == null) {
			defaultCityNameColors = tvCityName.getTextColors();
		}
		// All three must match, for example source "c2b_seller_car", sell type "sell" and
		// is_sell_car "0"; otherwise the default colours are restored.
		if ("c2b_seller_car".equals(sourceType) && "sell".equals(sellType)
				&& "0".equals(city.getIs_sell_car())) {
			tvCityName.setTextColor(Color.rgb(204, 204, 204));
		} else {
			tvCityName.setTextColor(defaultCityNameColors);
		}
		// A city without an id never shows the marker, even if the selected id is also null.
		if (city.getCityid() != null) {
			if (highlightSelected && city.getCityid().equals(selectedCityId)) {
				viewHolder.findView(CommonModulesRes.id.ivSelected).setVisibility(View.VISIBLE);
			} else {
				viewHolder.findView(CommonModulesRes.id.ivSelected).setVisibility(View.GONE);
			}
		} else {
			viewHolder.findView(CommonModulesRes.id.ivSelected).setVisibility(View.GONE);
		}
		// Any non-null isopen value, not just "1", hides the marker and sets the highlighted
		// background, overriding the selection result above.
		if (city.getIsopen() != null) {
			viewHolder.findView(CommonModulesRes.id.ivSelected).setVisibility(View.GONE);
			RelativeLayout layout = (RelativeLayout)viewHolder.findView(CommonModulesRes.id.vgItemLayout);
			if (CommonModuleImpl.getModule() != null) {
				CommonModuleImpl.getModule().setViewBackground(layout, context2.getResources().getDrawable(CommonModulesRes.drawable.bg_city_hot_text));
			}
		}
	}

	/**
	 * Only this setter redraws; the other setters take effect on the next bind.
	 */
	public void setSelectedCityId(String selectedCityId) {
		this.selectedCityId = selectedCityId;
		notifyDataSetChanged();
	}

	public void setHighlightSelected(boolean highlightSelected) {
		this.highlightSelected = highlightSelected;
	}

	public void setSourceType(String sourceType){
		this.sourceType = sourceType;
	}

	public void setSellType(String sellType){
		this.sellType = sellType;
	}
}
