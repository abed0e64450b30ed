/*
 * Feeds car listing rows to a ListView from a list of SearchViewListData. The constructor and
 * setDataList keep dataList non-null, which lets clearData, removeData and getView work on it
 * directly. getView inflates one of two row layouts and creates a CarListItemHolder only for a new
 * row, then caches the holder in the view's tag. It then binds the item at the given position.
 * Clickability is set on every bind, based on whether the hosting context is the compare screen.
 */
package com.selvovel.u2market.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selvovel.modules.bean.SearchViewListData;
import com.selvovel.u2market.AppResources.LayoutRes;
import com.selvovel.u2market.compare.CarSourceCompareActivity;
import com.selvovel.u2market.viewholder.CarListItemHolder;

import java.util.ArrayList;

/**
 * 车源列表adapter
 * 
 */
public class CarSourceListAdapter extends BaseAdapter {
	private ArrayList<SearchViewListData> dataList;
	private Context context;
	private String label;
	/**
	 * label, showExtra and useSmallDivider are read only when a row view is first inflated, so
	 * recycled rows keep the values they were created with.
	 */
	private boolean showExtra = false;
	private boolean useSmallDivider = false;
	private CarListItemHolder currentHolder;

	public void setDataList(ArrayList<SearchViewListData> datalist) {
		if (datalist == null) {
			datalist = new ArrayList<SearchViewListData>();
		}
		this.dataList = datalist;
		notifyDataSetChanged();
	}

	public ArrayList<SearchViewListData> getDataList() {
		return dataList != null ? dataList : new ArrayList<SearchViewListData>();
	}

	public CarSourceListAdapter(ArrayList<SearchViewListData> data, Context context) {
		super();
		this.dataList = data;
		if (this.dataList == null) {
			this.dataList = new ArrayList<SearchViewListData>();
		}
		this.context = context;
	}

	@Override
	public int getCount() {
		return dataList == null ? 0 : dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return getDataItem(position);
	}

	public SearchViewListData getDataItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reset on each call. A reused view's tag already holds the holder created for it in the
		// branch below.
		currentHolder = null;
		if (convertView != null) {
			currentHolder = (CarListItemHolder) convertView.getTag();
		} else {
			if (useSmallDivider) {
				convertView = LayoutInflater.from(context).inflate(LayoutRes.item_carlist_small_divider, parent,
						false);
			} else {
				convertView = LayoutInflater.from(context).inflate(LayoutRes.item_carlist_big_divider, parent, false);
			}
			currentHolder = new CarListItemHolder(context, convertView);
			if (!TextUtils.isEmpty(label)) {
				currentHolder.setSourcePage(label);
			}
			currentHolder.setHideDetails(showExtra);
			convertView.setTag(currentHolder);
		}
		SearchViewListData searchViewListData = dataList.get(position);
		currentHolder.bindData(searchViewListData, position);

		// Set on both branches because a recycled holder would otherwise keep the clickable state
		// of the row it showed before.
		if (context instanceof CarSourceCompareActivity) {
			currentHolder.setClickable(true);
		} else {
			currentHolder.setClickable(false);
		}

		return convertView;
	}

	public void clearData() {
		dataList.clear();
		notifyDataSetChanged();
	}

	/**
	 * Removes the first element equal to the argument. If none matches, the list is unchanged but
	 * the view is still told to refresh.
	 */
	public void removeData(SearchViewListData friendData) {
		dataList.remove(friendData);
		notifyDataSetChanged();
	}

}
