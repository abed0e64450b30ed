/*
 * Binds the series list for one brand: name rows (CONTENT) with icon and count, title rows (TITLE)
 * showing a name and reported as pinned, and header rows whose view types above 1 come from
 * viewCache. Selection is not drawn here; each selected bind and each tap goes to
 * OnSeriesBindListener with the ViewHolder, so the listener decides what to show.
 */
package com.selvovel.activitys.brand;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovel.activitys.ActivityResourceIds.LayoutIds;
import com.selvovel.activitys.ActivityResourceIds.ViewIds;
import com.selvovel.ui.adapter.BaseRecyclerAdapter;
import com.selvovel.ui.adapter.ViewHolder;
import com.selvovel.ui.widget.PinnedSectionRecycleView;

import java.util.List;

public class SeriesAdapter extends BaseRecyclerAdapter<SeriesEntity> implements PinnedSectionRecycleView.PinnedAdapter{

	/**
	 * Filled by BrandPanel.addSeriesSection, keyed by the view type given to each header row.
	 */
	private SparseArray<View> viewCache = new SparseArray<View>();
	/**
	 * The brand whose series are listed; BrandBaseActivity compares taps against it to skip
	 * reloading.
	 */
	private BrandEntity brand;
	private OnSeriesBindListener listener;
	/**
	 * Position to report once with selectMode 1 when it is next bound; cleared after firing so
	 * later rebinds do not repeat it.
	 */
	private int pendingSelect = -1;

	public static interface OnSeriesBindListener {
		public void onSeriesBound(ViewHolder vh, BrandEntity brand, SeriesEntity series, int selectMode);
	}

	public SeriesAdapter(BrandBaseActivity activity, List<SeriesEntity> items, OnSeriesBindListener listener) {
		super(activity, items);
		this.listener = listener;
	}

	public BrandEntity getBrand() {
		return brand;
	}

	public void setBrand(BrandEntity brand) {
		this.brand = brand;
	}

	@Override
	protected View inflateItemView(ViewGroup parent, int viewType) {
		// 大于 1 的类型对应外部添加的头部视图
		return viewType > Math.max(0, 1) ? viewCache.get(viewType) : super.inflateItemView(parent, viewType);
	}
	
	@Override
	public int getItemCount(){
		return super.getItemCount();
	}

	public SparseArray<View> getViewCache() {
		return viewCache;
	}

	@Override
	protected int getLayoutId(int viewType) {
		return viewType == 1 ? LayoutIds.item_series_index : LayoutIds.item_series_name;
	}

	@Override
	public void convert(final ViewHolder holder, final SeriesEntity _item, final int position) {

		switch (getItemType(position)) {
		case 0:
			TextView tvSeriesname = (TextView) holder.findView(ViewIds.tvSeriesname);
			TextView tvCountSeries = (TextView) holder.findView(ViewIds.tvCountSeries);
			ImageView ivSeriesIcom = (ImageView) holder.findView(ViewIds.ivSeriesIcom);

			tvSeriesname.setText(_item.getSeriename());
			tvCountSeries.setText(_item.getSeriecount());
			// The icon is hidden only when there is no picture and the series id is empty or "0";
			// otherwise the picture url is loaded, even if empty.
			if (TextUtils.isEmpty(_item.getHead_pic())
					&& (TextUtils.isEmpty(_item.getSerieid()) || "0".equals(_item.getSerieid()))) {
				ivSeriesIcom.setVisibility(View.GONE);
			} else {
				ivSeriesIcom.setVisibility(View.VISIBLE);
				((BrandBaseActivity)context).loadBrandImage(ivSeriesIcom, _item.getHead_pic());
			}
			if (position == pendingSelect) {
				// Needs a non-null listener, as does the tap handler below.
				listener.onSeriesBound(holder, this.brand, _item, 1);
				pendingSelect = -1;
			}
			holder.getItemView().setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// A tap reports selectMode 0 and leaves pendingSelect untouched.
					listener.onSeriesBound(holder, SeriesAdapter.this.brand, _item, 0);

				}
			});
			;
			break;
		case 1:
			TextView tvPinYin = (TextView) holder.findView(ViewIds.tvPinYin);
			tvPinYin.setText(_item.name);
			break;
		}

	}

	@Override
	public int getItemType(int position) {
		return getItem(position).itemType;
	}

	/** Index rows and name rows have their own layouts (getLayoutId). */
	@Override
	public int getItemViewType(int position) {
		return getItemType(position);
	}

	@Override
	public boolean isItemPinned(int itemType) {
		return SeriesEntity.TITLE == (itemType);
	}

	public void setPendingSelect(int pendingSelect) {
		this.pendingSelect = pendingSelect;
	}
}
