/*
 * Adapts a list of flaw records into numbered rows for a list view, reusing each row's views
 * through a tag-stored holder. Each row shows a yellow numbered breathing marker and the flaw's
 * repair description joined to its repair status.
 */
package com.selvovel.u2market.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvovel.u2market.R;
import com.selvovel.u2market.bean.FlawPositionBean;
import com.selvovel.u2market.view.BreatheView;

import java.util.List;

/**
 * 车辆详情中-瑕疵
 */
public class FlawPositionAdapter extends BaseAdapter{
	private LayoutInflater inflater;
	private Context context;
	/**
	 * The list is kept by reference, so changes to it appear only after the owner asks the list
	 * view to refresh.
	 */
	private List<FlawPositionBean> flaws;
	public FlawPositionAdapter(Context context,List<FlawPositionBean> flaws){
		inflater=LayoutInflater.from(context);
		this.context=context;
		this.flaws=flaws;
	}
	public int getCount() {
		// A null list yields zero rows, but getItem and getView still expect a non-null list once
		// rows exist.
		return flaws == null ? 0 : flaws.size();
	}
	public Object getItem(int position) {
		return flaws.get(position);
	}
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView,
			ViewGroup parent) {
		// Rows are recycled: a new row is inflated and its holder stored as the tag only when no
		// old view is passed in.
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_details_flawall_listview, parent, false);
			holder = new ViewHolder();
			holder.bindViews(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Every attribute is reset on each bind so a recycled row never keeps the previous flaw's
		// marker.
		holder.breatheView.setVisibility(View.VISIBLE);
		// The marker shows the one-based position, so row 0 is labelled 1; it grows from radius 20
		// to 35.
		holder.breatheView.setBaseRadius(20)
				.setMaxRadius(35)
				.setNumber(position+1)
				.setBreatheColor(Color.parseColor("#f4d333"))
				.setCircleColor(Color.parseColor("#f4d333"));
		holder.typeText.setText(flaws.get(position).getRepair_desc() + " : " + flaws.get(position).getRepair_status_desc());
		return convertView;
	}

	/**
	 * Caches the two child views looked up once per inflated row.
	 */
	class ViewHolder{
		private BreatheView breatheView;
		private TextView typeText;
		void bindViews(View v){
			breatheView=(BreatheView) v.findViewById(R.id.brv_num);
			typeText=(TextView) v.findViewById(R.id.tv_flaw_item_type);
		}
	}
}
