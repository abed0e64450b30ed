/*
 * Shows a title bar above a two-column grid of options in which several can be checked at once.
 * setData wraps the options in a ChoiceAdapter. Its selectedItems map is keyed by list position
 * and holds the checked beans. Clicks and toggleItem both run ChoiceAdapter.toggle, which updates
 * that map, redraws the affected cells and reports through this view to the OnChoiceListener.
 * After any toggle, option 0 is checked only when nothing else is, and checking it clears all
 * others. The listener also fills the images of options that carry a pic, since the adapter only
 * sets text and colors.
 */
package com.selvovel.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovel.res.R;
import com.selvovel.ui.adapter.BaseRecyclerAdapter;
import com.selvovel.ui.adapter.GridSpacingDecoration;
import com.selvovel.ui.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MultiChoiceView extends LinearLayout {

	private BarTextView titleView;
	private RecyclerView dataView;
	private ChoiceAdapter adapter;
	private OnChoiceListener choiceListener;
	private int defaultColor;
	private int checkColor;

	/**
	 * init view
	 * 
	 * @param context
	 */
	public MultiChoiceView(Context context) {
		super(context);
		initView();
	}

	/**
	 * 初始化视图
	 * 
	 */
	private void initView() {
		setOrientation(LinearLayout.VERTICAL);
		Resources res = getResources();

		titleView = new BarTextView(getContext());

		dataView = new RecyclerView(getContext());
		dataView.setLayoutManager(new GridLayoutManager(getContext(), 2));
		dataView.setNestedScrollingEnabled(false);
		// View type 0 (text-only cells) gets a pool size of zero, so those holders are never taken
		// back from the recycled pool.
		dataView.getRecycledViewPool().setMaxRecycledViews(0, 0);
		dataView.addItemDecoration(new GridSpacingDecoration(0, res.getDimensionPixelSize(R.dimen.vertical_chose_item_padd), false));
		dataView.setVerticalFadingEdgeEnabled(false);

		titleView.setTextColor(res.getColor(R.color.vertical_chose_title_color));
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				res.getDimensionPixelSize(R.dimen.vertical_chose_size_title));
		titleView.setCompoundDrawablePadding(res.getDimensionPixelOffset(R.dimen.vertical_chose_title_drawablepadd));

		checkColor = res.getColor(R.color.vertical_chose_right_check);
		defaultColor = res.getColor(R.color.vertical_chose_right_default);

		addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT,
				res.getDimensionPixelSize(R.dimen.vertical_chose_title)));
		LayoutParams chosePanelLP = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		chosePanelLP.bottomMargin = res.getDimensionPixelSize(R.dimen.vertical_chose_padd);
		addView(dataView, chosePanelLP);
	}

	/**
	 * 绑定数据
	 * 
	 * @param headerText
	 *            头部标题
	 * @param valueList
	 *            所有可选项目
	 * @param checkList
	 *            已选择的项目
	 * @param listener
	 *            监听器
	 * @return this
	 */
	public MultiChoiceView setData(CharSequence headerText, List<? extends NameValueBean> valueList,
			List<? extends NameValueBean> checkList, OnChoiceListener listener) {

		titleView.setText(headerText);

		// A null or empty list leaves the previous adapter and listener in place; only the title
		// text changes.
		if (valueList != null && valueList.size() > 0) {

			SparseArray<NameValueBean> selected = new SparseArray<NameValueBean>();
			if (checkList != null && checkList.size() > 0) {
				for (int i = 0; i < valueList.size(); i++) {
					// Checked items are matched by equals through indexOf and stored under their
					// position in valueList, the key that toggle and convert read back. Example:
					// values [All, A, B] with checkList [B] gives selected {2: B}.
					int index = checkList.indexOf(valueList.get(i));
					if (index != -1) {
						selected.put(i, valueList.get(i));
					}
				}
			}
			adapter = new ChoiceAdapter(getContext(), valueList, selected);
			// owner lets the static adapter reach this view's private notify methods.
			adapter.owner = this;
			dataView.setAdapter(adapter);
			this.choiceListener = listener;
		}
		return this;
	}

	/**
	 * get bound data
	 * 
	 * @return the bound data
	 */
	public List<NameValueBean> getListData() {
		// Only valid after setData has bound a non-empty list, because adapter is created there.
		return adapter.getItems();
	}

	/**
	 * check one item by index
	 * 
	 * @param index
	 *            item index
	 * @param notify
	 *            whether notify to listener
	 * @return success return index, fail return -1
	 */
	public int toggleItem(int index, boolean notify) {
		// An out-of-range index or an unbound view returns -1 and leaves the selection untouched.
		if (adapter == null || index < 0 || index >= adapter.getItems().size()) {
			index = -1;
		} else {
			adapter.toggle(index, adapter.getItems().get(index), notify);
		}
		return index;

	}

	/**
	 * set content area padding
	 * 
	 * @param left
	 *            left inner padding
	 * @param top
	 *            top inner padding
	 * @param right
	 *            right inner padding
	 * @param bottom
	 *            bottom inner padding
	 */
	public void setContentPadding(int left, int top, int right, int bottom) {
		titleView.setPadding(left, top, right, 0);
		dataView.setPadding(left, 0, right, bottom);
	}

	/**
	 * @return the titleView
	 */
	public BarTextView getTitleView() {
		return titleView;
	}

	/**
	 * @return the dataView
	 */
	public RecyclerView getRecyclerView() {
		return dataView;
	}

	/**
	 * clear all selection
	 */
	public void clearSelection() {
		// Toggling option 0 unchecks every other option and leaves option 0 checked, or returns
		// without change if option 0 is already checked; the listener is not told.
		toggleItem(0, false);
	}

	/**
	 * pass the current selection to the listener
	 */
	private void notifySelectionChanged(SparseArray<NameValueBean> selected, boolean sCheck, NameValueBean object) {
		if (choiceListener != null) {
			List<NameValueBean> id = null;

			// SparseArray iterates keys in ascending order, so the list follows option order; it
			// stays null when nothing is selected.
			if (selected != null && selected.size() > 0) {
				id = new ArrayList<NameValueBean>();
				for (int i = 0; i < selected.size(); i++) {
					int key = selected.keyAt(i);
					id.add(selected.get(key));
				}
			}
			choiceListener.onListChanged(this, sCheck, object, id);
		}
	}

	/**
	 * let the listener bind the item image
	 */
	private void notifyImageBound(ImageView iv, NameValueBean object) {
		if (choiceListener != null) {
			choiceListener.onImageChanged(iv, object);
		}
	}

	public interface OnChoiceListener {
		/**
		 * selection changed
		 * 
		 * @param parentView
		 *            parent view
		 * @param isChecked
		 *            is changed item checked or not
		 * @param checkedItem
		 *            changed item
		 * @param checkedIds
		 *            all checked items
		 */
		void onListChanged(View parentView, boolean isChecked, NameValueBean checkedItem, List<NameValueBean> checkedIds);

		/**
		 * bind data into image
		 * 
		 * @param view
		 *            ImageView
		 * @param item
		 *            chose item data
		 */
		void onImageChanged(ImageView view, NameValueBean item);

	}

	public static class ChoiceAdapter extends BaseRecyclerAdapter<NameValueBean> {

		private MultiChoiceView owner;
		protected SparseArray<NameValueBean> selectedItems;

		public ChoiceAdapter(Context context, List<? extends NameValueBean> list,
				SparseArray<? extends NameValueBean> seleced) {
			super(context, (List<NameValueBean>) list);
			if (seleced == null) {
				this.selectedItems = new SparseArray<NameValueBean>();
			} else {
				this.selectedItems = (SparseArray<NameValueBean>) seleced;
			}
		}

		@Override
		public int getItemViewType(int position) {
			// Options with an empty pic use view type 0 and the text layout; any pic gives type 1
			// and the image layout.
			return TextUtils.isEmpty(items.get(position).pic) ? 0 : 1;
		}

		@Override
		protected int getLayoutId(int viewType) {
			return viewType == 0 ? R.layout.item_muti_chosetext : R.layout.item_muti_choseimg;
		}

		@Override
		public void convert(final ViewHolder holder, final NameValueBean bean, final int position) {
			ImageView iv = (ImageView) holder.findView(R.id.iv);
			TextView tv = (TextView) holder.findView(R.id.tv);

			int itemViewType = getItemViewType(position);
			// Only image cells ask the listener to fill iv; the adapter never loads the pic
			// itself.
			if (itemViewType == 1 && owner != null) {
				owner.notifyImageBound(iv, bean);
			}
			tv.setText(bean.name);
			if (selectedItems.get(position) != null) {
				holder.getItemView().setBackgroundResource(R.drawable.vertical_chose_check);
				tv.setTextColor(context.getResources().getColor(R.color.vertical_chose_textcolor_check));
			} else {
				holder.getItemView().setBackgroundResource(R.drawable.vertical_chose_default);
				tv.setTextColor(context.getResources().getColor(R.color.vertical_chose_textcolor_default));
			}

			holder.getItemView().setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The position is read at click time, not captured at bind time, so it still
					// matches after items move.
					int index = holder.getHolder().getAdapterPosition();
					toggle(index, bean, true);
				}

			});
		}

		/**
		 * Trace with [All, A, B] and {0: All}: clicking A adds {1: A}, and the option-0 step drops
		 * All, leaving {1: A}. Clicking A again empties the map, and the last step puts All back,
		 * giving {0: All}.
		 */
		private void toggle(int index, NameValueBean bean, boolean notify) {

			if (index == 0) {
				if (selectedItems.get(index) != null) {
					// 点击不选
					return;
				}
				// Choosing option 0 wipes the others and redraws every cell, since any of them may
				// have been checked.
				selectedItems.clear();
				selectedItems.put(index, bean);
				notifyDataSetChanged();
			} else {
				if (selectedItems.get(index) == null) {
					selectedItems.put(index, bean);
				} else {
					selectedItems.remove(index);
				}
			}

			// 取消全部项的选中状态
			if (selectedItems.get(0) != null) {
				selectedItems.remove(0);
				notifyItemChanged(0);
			}

			// 恢复全部项的选择状态
			if (selectedItems.size() == 0) {
				selectedItems.put(0, items.get(0));
				notifyItemChanged(0);
			}

			if (owner != null) {
				if (notify) {
					// isChecked is read after all adjustments, so choosing option 0 reports true,
					// and unchecking the last option reports false even though option 0 came back.
					owner.notifySelectionChanged(selectedItems, selectedItems.get(index) != null, bean);
				}
			}

			// The toggled cell is redrawn last, after any refresh of cell 0.
			notifyItemChanged(index);
		}
	}

	/**
	 * @return the data list view
	 */
	public View getDataView() {
		return getRecyclerView();
	}

}
