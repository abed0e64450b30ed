/*
 * Feeds a list of search tips to an Android list view, one row per tip, showing either a tip's
 * keyword or its title depending on the display mode. A row view is inflated and bound only the
 * first time, with its holder kept as the view tag and reused when the view is recycled. Replacing
 * or clearing the list notifies observers so the list redraws, while changing the display mode
 * does not trigger a redraw by itself.
 */
package com.selvovel.dbm.usedcar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovel.dbm.R;
import com.selvovel.modules.bean.SearchTip;

import java.util.List;

public class SearchTipsAdapter extends BaseAdapter{
	private List<SearchTip> tips;
	private Context context;
	private int displayMode;
	
	public SearchTipsAdapter(List<SearchTip> tips, Context context) {
		super();
		this.tips = tips;
		this.context = context;
	}
	
	@Override
	public boolean isEnabled(int position) {
		return super.isEnabled(position);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are shown until setTips supplies one.
		return tips == null? 0 : tips.size();
	}

	public SearchTip getTip(int position){
		return tips.get(position);
	}
	@Override
	public Object getItem(int position) {
		return getTip(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(convertView == null) {
			convertView = View.inflate(context, R.layout.jv, null);
			holder = new ViewHolder();
			ButterKnife.bind(holder,convertView);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder)convertView.getTag();
		}
		SearchTip tip = tips.get(position);
		// The field starts at zero, so mode 0 applies until setDisplayMode changes it; each listed
		// mode hides the total view.
		switch (displayMode) {
			case 0:
				holder.tvText.setText(tip.getKeyword());
				holder.tvTotal.setText(tip.getTotal());
				holder.tvTotal.setVisibility(View.GONE);
				break;
			case 1:
				holder.tvText.setText(tip.getKeyword());
				holder.tvTotal.setVisibility(View.GONE);
				break;
	
			case 2:
				holder.tvText.setText(tip.getTitle());
				holder.tvTotal.setVisibility(View.GONE);
				break;
		}
		return convertView;
	}
	
	public void setTips(List<SearchTip> tips) {
		this.tips = tips;
		notifyDataSetChanged();
	}

	public void setDisplayMode(int displayMode) {
		this.displayMode = displayMode;
	}

	/**
	 * The adapter holds the caller's list by reference, so this empties that same list; with a
	 * null list nothing happens and no redraw is triggered.
	 */
	public void clear() {
		if (this.tips != null) {
			this.tips.clear();
			this.notifyDataSetChanged();
		}
	}

	static class ViewHolder{
		@BindView(R.id.aau)
		TextView tvText;
		@BindView(R.id.aav)
		TextView tvTotal;
	}
}
