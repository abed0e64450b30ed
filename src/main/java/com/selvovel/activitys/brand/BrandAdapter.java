/*
 * Binds the brand list, where each BrandEntity is either a name row (type 0) with icon, count and
 * selection marker, or an index row (type 1) showing a heading that the pinned list reports as
 * pinned. The adapter keeps one selected position. A tap moves it, rebinds the old and new rows
 * and reports the brand with selectMode 0, while BrandPanel.showBrands sets it directly and
 * reports with selectMode 1. Images load through the owning BrandBaseActivity, so the context must
 * be one.
 */
package com.selvovel.activitys.brand;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovel.activitys.ActivityResourceIds.ColorIds;
import com.selvovel.activitys.ActivityResourceIds.LayoutIds;
import com.selvovel.activitys.ActivityResourceIds.ViewIds;
import com.selvovel.ui.adapter.BaseRecyclerAdapter;
import com.selvovel.ui.adapter.ViewHolder;
import com.selvovel.ui.widget.PinnedSectionRecycleView;

import java.util.List;

public class BrandAdapter extends BaseRecyclerAdapter<BrandEntity> implements PinnedSectionRecycleView.PinnedAdapter{

	/**
	 * Views for view types above 1; such rows are taken from here instead of being inflated.
	 */
	private SparseArray<View> viewCache = new SparseArray<View>();

	private OnBrandClickListener listener;
	
	/**
	 * Position of the highlighted name row, or -1 for none; BrandBaseActivity.onClose resets it to
	 * -1.
	 */
	private int selectedIndex = -1;
	   
	public BrandAdapter(BrandBaseActivity activity, List<BrandEntity> items, OnBrandClickListener listener){
		super(activity, items);
		this.listener = listener;
	}

	@Override
	protected View inflateItemView(ViewGroup parent, int viewType) {
		// Math.max(0, 1) is 1, so types 0 and 1 inflate their layouts and any larger type uses a
		// cached view.
		return viewType > Math.max(0, 1) ? viewCache.get(viewType) : super.inflateItemView(parent, viewType);
	}

	@Override
	protected int getLayoutId(int itemType) {
		return itemType == 1 ? LayoutIds.item_brand_index : LayoutIds.item_brand_name;
	}

	@Override
	public void convert(ViewHolder holder, final BrandEntity _item, final int position) {
		switch (getItemType(position)) {
		case 0:
			TextView tvBrandName = (TextView) holder.findView(ViewIds.tvBrandname);
	        TextView tvCountBrand = (TextView) holder.findView(ViewIds.tvCountBrand);
	        final ImageView ivBrandIcon = (ImageView) holder.findView(ViewIds.ivBrandIcom);			 
	        View tvLiftOringe = holder.findView(ViewIds.tvLiftOringeIndicator);
			
			tvBrandName.setText(_item.getBrandname());
			tvCountBrand.setText(_item.getBrandcount());
			if(TextUtils.isEmpty(_item.getBrandimg())){
				ivBrandIcon.setVisibility(View.GONE);
			}else{
				ivBrandIcon.setVisibility(View.VISIBLE);
				((BrandBaseActivity)context).loadBrandImage(ivBrandIcon, _item.getBrandimg());
			}
			if (position == selectedIndex) {
			    tvBrandName.setTextColor(context.getResources().getColor(ColorIds.brand_item_selectname));
                tvLiftOringe.setVisibility(View.VISIBLE);
            }else{
                tvLiftOringe.setVisibility(View.INVISIBLE);
                tvBrandName.setTextColor(context.getResources().getColor(ColorIds.brand_item_name));
            }
			holder.getItemView().setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Rebinding the old position before overwriting it clears its highlight; the
					// second call draws the new one.
					BrandAdapter.this.notifyItemChanged(selectedIndex);
					selectedIndex = position;
					BrandAdapter.this.notifyItemChanged(selectedIndex);
					if (listener != null)
                        listener.onBrandClick(_item, 0);
					
				}
			});;
			break;
			
		case 1:
			TextView tvPinYin = (TextView) holder.findView(ViewIds.tvPinYin);
			tvPinYin.setText(_item.name);
			break;
		}
		
	}
	
	/**
	 * Returns the first position whose litter equals the letter, skipping null items, or 0 when
	 * none matches so the list goes to the top; letter must not be null.
	 */
	public int getPositionForLetter(String letter) {
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i) != null && letter.equals(items.get(i).litter))
				return i;
		}
		return 0;
	}

	public static interface OnBrandClickListener {
		void onBrandClick(BrandEntity brand, int selectMode);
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
		return 1 == (itemType);
	}

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public OnBrandClickListener getListener() {
        return listener;
    }
	
}
