/*
 * Adapts maintenance entries into grid cells that each show a remote icon, a status badge and a
 * title, recycling cells through a holder kept in the view tag. A status of 1 picks the error
 * badge and any other value picks the OK badge.
 */
package com.selvovel.u2market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovel.u2market.R;
import com.selvovel.u2market.bean.Info_list;
import com.selvovel.u2market.state.CarImageLoader;

import java.util.List;

/**
 * 车辆详情中-保养状态的GridView
 */
public class MaintenanceGridAdapter extends BaseAdapter{
	private LayoutInflater inflater;
	private Context context;
	/**
	 * A null list shows no cells; getItem and getView still need a non-null list.
	 */
	private List<Info_list> maintenanceItems;
	public MaintenanceGridAdapter(Context context,List<Info_list> maintenanceItems){
		inflater=LayoutInflater.from(context);
		this.context=context;
		this.maintenanceItems=maintenanceItems;
	}
	public int getCount() {
		return maintenanceItems == null ? 0 : maintenanceItems.size();
	}
	public Object getItem(int position) {
		return maintenanceItems.get(position);
	}
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView,
			ViewGroup parent) {
		ViewHolder holder;
		// Views are looked up only when a cell is first inflated; recycled cells reuse the holder
		// from their tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_details_maintenance_gridview, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}


		// The icon is loaded on every bind, so a recycled cell gets the new item's image.
		CarImageLoader.loadCarImage(holder.icon, maintenanceItems.get(position).getImg_url());
		//1 异常，其余为正常
		if (maintenanceItems.get(position).getStatus()==1) {
			// Both branches set the background, so a recycled cell never keeps the previous item's
			// badge.
			holder.errorIcon.setBackgroundDrawable(context.getResources().getDrawable(
					R.drawable.icon_detailmaintenance_error));
		} else {
			holder.errorIcon.setBackgroundDrawable(context.getResources().getDrawable(
					R.drawable.icon_detailmaintenance_ok));
		}

		holder.titleText.setText(maintenanceItems.get(position).getTitle());
		return convertView;
	}

	/**
	 * Caches the icon, badge and title views of one inflated cell.
	 */
	class ViewHolder{
		private ImageView icon;
		private ImageView errorIcon;
		private TextView titleText;
		public ViewHolder(View v){
			icon=(ImageView) v.findViewById(R.id.iv_maintenance_icon);
			errorIcon=(ImageView) v.findViewById(R.id.iv_maintenance_error);
			titleText=(TextView) v.findViewById(R.id.tv_maintenance_title);
		}
	}
}
