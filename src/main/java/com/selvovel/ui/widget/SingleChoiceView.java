/*
 * Shows a title bar above a grid of options, built as horizontal LinearLayout rows of columns
 * items each, with one option checked at a time. setData rebuilds the rows and records each item
 * view in itemViews in list order, tagged with its bean. Clicks and setChecked go through
 * updateCheckedState, which recolours every item view and reports a changed choice to
 * OnItemCheckedListener. The title then shows the chosen option's name, coloured by whether it is
 * the option at selectedIndex. Paddings from setContentPadding are kept, so rows built later get
 * them too.
 */
package com.selvovel.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovel.res.R;

import java.util.ArrayList;
import java.util.List;

public class SingleChoiceView extends LinearLayout {

	protected int columns = 2;
	protected NameValueBean currentItem;
	protected List<? extends NameValueBean> items;
	/**
	 * Item views in the same order as items, so a position here is the option's list position.
	 */
	List<View> itemViews = new ArrayList<View>();
	private BarTextView titleView;
	private int defaultColor;
	private int checkColor;

	/**
	 * init view
	 * 
	 * @param context
	 */
	public SingleChoiceView(Context context) {
		super(context);
		initView();
	}

	private void initView() {
		setOrientation(LinearLayout.VERTICAL);
		Resources res = getResources();

		titleView = new BarTextView(getContext());

		titleView.setTextColor(res.getColor(R.color.vertical_chose_title_color));
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				res.getDimensionPixelSize(R.dimen.vertical_chose_size_title));
		titleView.setCompoundDrawablePadding(res.getDimensionPixelOffset(R.dimen.vertical_chose_title_drawablepadd));

		checkColor = res.getColor(R.color.vertical_chose_right_check);
		defaultColor = res.getColor(R.color.vertical_chose_right_default);

		LayoutParams headerLP = new LayoutParams(LayoutParams.MATCH_PARENT,
				res.getDimensionPixelSize(R.dimen.vertical_chose_title));
		addView(titleView, headerLP);
	}

	// index of the default option
	private int selectedIndex;

	/**
	 * set data
	 * 
	 * @param headerText
	 *            title
	 * @param valueList
	 *            data
	 * @param checkIndex
	 *            already selectedItem
	 * @param imgGravity
	 *            image position left or top
	 * @param listener
	 *            change listener
	 * @return this
	 */
	public SingleChoiceView setData(CharSequence headerText, List<? extends NameValueBean> valueList, int checkIndex,
			int imgGravity, OnItemCheckedListener listener) {

		titleView.setText(headerText);
		this.items = valueList;
		this.itemListener = listener;

		// On a repeat call every row is dropped and the title re-added with its layout params,
		// keeping the title as child 0.
		if (getChildCount() > 1) {
			ViewGroup.LayoutParams lp = titleView.getLayoutParams();
			removeAllViews();
			itemViews.clear();
			addView(titleView, lp);
		}
		if (valueList != null && valueList.size() > 0) {

			// checkIndex must be a valid position in valueList.
			currentItem = valueList.get(checkIndex);

			for (int j = 0; j < valueList.size(); j += this.columns) {
				LinearLayout curLL = new LinearLayout(getContext());
				// Only the last row gets the stored bottom padding; every row uses the stored left
				// and right paddings.
				curLL.setPadding(paddingLeft, 0, paddingRight, (j + this.columns >= valueList.size()) ? paddingBottom
						: 0);

				curLL.setOrientation(LinearLayout.HORIZONTAL);
				LayoutParams ll = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
				ll.weight = 1;
				// The first cell of a row always keeps a right margin; later cells get one too,
				// except the last column, whose right margin is 0.
				ll.rightMargin = getResources().getDimensionPixelSize(R.dimen.vertical_chose_item_padd);
				ll.bottomMargin = getResources().getDimensionPixelSize(R.dimen.vertical_chose_item_padd);
				curLL.addView(createItemView(valueList.get(j), imgGravity), ll);

				for (int i = 1; i < this.columns; i++) {
					if (j + i < valueList.size()) {
						LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
						lp.bottomMargin = getResources().getDimensionPixelSize(R.dimen.vertical_chose_item_padd);
						lp.weight = 1;
						if (i == this.columns - 1) {
							lp.rightMargin = 0;
						} else {
							lp.rightMargin = getResources().getDimensionPixelSize(R.dimen.vertical_chose_item_padd);
						}
						curLL.addView(createItemView(valueList.get(j + i), imgGravity), lp);
					}
				}
				addView(curLL, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			}
			// currentItem already equals this bean, so this only paints the initial state and
			// notifies nobody.
			updateCheckedState(currentItem, false);
			// Replaces the header text set above with the chosen option's name, in defaultColor
			// when checkIndex equals selectedIndex and in checkColor otherwise.
			titleView.setTextAndColor(valueList.get(checkIndex).name, checkIndex == selectedIndex ? defaultColor
					: checkColor);
		}
		return this;

	}

	private OnItemCheckedListener itemListener;

	private View createItemView(final NameValueBean bean, int imgGravity) {
		View v;
		if (bean.icon == 0) {
			v = View.inflate(getContext(), R.layout.item_chosetext, null);
		} else {
			if (imgGravity == Gravity.TOP) {
				v = View.inflate(getContext(), R.layout.item_chosetopimg, null);
				ImageView iv = (ImageView) v.findViewById(R.id.iv);
				iv.setImageResource(bean.icon);
			} else {

				v = View.inflate(getContext(), R.layout.item_choseleftimg, null);
				ImageView iv = (ImageView) v.findViewById(R.id.iv);
				iv.setImageResource(bean.icon);
			}
		}
		v.setTag(bean);
		itemViews.add(v);
		TextView tv = (TextView) v.findViewById(R.id.tv);
		tv.setText(bean.name);

		v.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				updateCheckedState((NameValueBean) v.getTag(), true);
			}
		});
		return v;
	}

	private void updateCheckedState(NameValueBean bean, boolean notify) {
		int selectedIndex = this.selectedIndex;
		for (int i = 0; i < itemViews.size(); i++) {
			View view = itemViews.get(i);
			// Tags are compared by identity, so bean must be the very instance from items; any
			// other object leaves every view unchecked. The matching view's position becomes the
			// reported index.
			if (view.getTag() == bean) {
				view.setBackgroundResource(R.drawable.vertical_chose_check);
				TextView tv = (TextView) view.findViewById(R.id.tv);
				tv.setTextColor(getContext().getResources().getColor(R.color.vertical_chose_textcolor_check));
				selectedIndex = i;
			} else {
				view.setBackgroundResource(R.drawable.vertical_chose_default);
				TextView tv = (TextView) view.findViewById(R.id.tv);
				tv.setTextColor(getContext().getResources().getColor(R.color.vertical_chose_textcolor_default));
			}
		}

		// Choosing the current item again repaints but never notifies.
		if (bean != currentItem) {
			if (notify) {
				notifySelected(selectedIndex, bean);
			}
			currentItem = bean;
		}

	}

	/**
	 * check item by index
	 * 
	 * @param index
	 */
	public void setChecked(int index) {
		updateCheckedState(this.items.get(index), true);
	}

	/**
	 * check item
	 * 
	 * @param item
	 *            object
	 */
	public void setChecked(NameValueBean item) {
		updateCheckedState(item, true);
	}

	private int paddingLeft, paddingRight, paddingBottom;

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
		int count = getChildCount();

		// Child 0 is the title and the rest are rows; only the last row gets the bottom padding.
		for (int i = 1; i < count; i++) {
			if (i == count - 1) {
				getChildAt(i).setPadding(left, 0, right, bottom);
			} else {
				getChildAt(i).setPadding(left, 0, right, 0);
			}
		}
		// Stored for rows that setData builds later.
		paddingLeft = left;
		paddingRight = right;
		paddingBottom = bottom;
	}

	/**
	 * @return the titleView
	 */
	public BarTextView getTitleView() {
		return titleView;
	}

	/**
	 * @return this
	 */
	public View getDataView() {
		return this;
	}

	/**
	 * clear check status
	 */
	public void clearSelection() {
		// Checks the first option without notifying, so notifySelected is skipped and the title is
		// not updated.
		updateCheckedState(items.get(0), false);
	}

	/**
	 * pass the selected item to the listener and update the title
	 */
	private void notifySelected(int selectedIndex, NameValueBean bean) {
		if (itemListener != null) {
			itemListener.onOptionChanged(this, selectedIndex, bean);
		}
		titleView.setTextAndColor(bean.name, selectedIndex == this.selectedIndex ? defaultColor : checkColor);
	}

	public interface OnItemCheckedListener {
		/**
		 * check State changed
		 * 
		 * @param parent
		 *            parent view
		 * @param selectedIndex
		 *            selected index
		 * @param bean
		 *            selected bean
		 */
		void onOptionChanged(View parent, int selectedIndex, NameValueBean bean);
	}
}
