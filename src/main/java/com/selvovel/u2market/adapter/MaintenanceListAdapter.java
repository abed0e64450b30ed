/*
 * Adapts a maintenance report's bottom check list into rows of title, value and description,
 * recycling rows through a tag-stored holder. Rows whose status is -1 are warnings: their value
 * turns orange, an extra image shows, and tapping the value passes the item's title to the click
 * callback the owner registers. Rows with any other status are grey, hide the image and drop the
 * tap listener.
 */
package com.selvovel.u2market.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovel.u2market.R;
import com.selvovel.u2market.bean.CheckItemBean;
import com.selvovel.u2market.bean.MaintenanceReport_info;
import com.selvovel.u2market.viewholder.MaintenanceListViewHolder;

import java.util.List;

/**
 * 车辆详情中-保养状态的ListView
 */
public class MaintenanceListAdapter extends BaseAdapter{
	private LayoutInflater inflater;
	private Context context;
	private List<CheckItemBean> checkItems;
	/**
	 * May be null; the row list is then left null and the adapter reports zero rows.
	 */
	private MaintenanceReport_info report;
	/**
	 * Read at tap time, so it can be set after the rows are built.
	 */
	private MaintenanceListViewHolder.ClickCallback clickListener;
	public MaintenanceListAdapter(Context context,MaintenanceReport_info report){
		inflater=LayoutInflater.from(context);
		this.context=context;
		this.report=report;
		if (this.report != null){
			// The bottom list is kept by reference, so items added to the report later appear
			// after a refresh.
			this.checkItems = report.getBottom_lists();
		}
	}
	public int getCount() {
		return checkItems == null ? 0 : checkItems.size();
	}
	public Object getItem(int position) {
		return checkItems == null ? null : checkItems.get(position);
	}
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_details_maintenance_listview, parent, false);
			holder = new ViewHolder();
			holder.bindViews(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (checkItems == null || checkItems.size() == 0) {
			return null;
		}
		final CheckItemBean item = checkItems.get(position);
		// A null item leaves the holder's views as they were, so a recycled row would still show
		// its previous item's text.
		if (item != null) {
			holder.titleText.setText(item.getTitle());
			holder.valueText.setText(item.getVal());
			holder.descText.setText(item.getDesc_str());
			// 判断是否为预警
			if (-1 == item.getStatus()) {
				holder.valueText.setTextColor(ContextCompat
						.getColor(context, R.color.color_f5a623));
				holder.image.setVisibility(View.VISIBLE);
				// The listener holds the final item, so a tap reports the title of the item bound
				// at that moment.
				holder.valueText.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (clickListener != null) {
							clickListener.onItemClick(item.getTitle());
						}
					}
				});
			} else {
				holder.image.setVisibility(View.GONE);
				// Clearing the listener stops a recycled row from still acting on a tap for an
				// earlier warning item.
				holder.valueText.setOnClickListener(null);
				holder.valueText.setTextColor(ContextCompat
						.getColor(context, R.color.color_999999));
			}
	
		}
	
		return convertView;
	}
	class ViewHolder{
		private TextView titleText;
		private TextView valueText,descText;
		private ImageView image;
		/**
		 * Looks up the four child views once per inflated row.
		 */
		void bindViews(View v){
			titleText =(TextView) v.findViewById(R.id.tv_maintenance_left_title);
			valueText=(TextView) v.findViewById(R.id.iv_maintenance_right);
			descText = (TextView) v.findViewById(R.id.tv_maintenance_hit);
			image = (ImageView) v.findViewById(R.id.image);
		}
	}

	//点击后去处理事件
	public void setClickListener(MaintenanceListViewHolder.ClickCallback listener){
		this.clickListener = listener;
	}
}
