/*
 * Builds a three-tab bar (sort, price, brand) plus a filter button for a new-car list. The
 * constructor inflates the layout, binds the views, and then creates a sort popup of radio buttons
 * and a price popup. Clicks go through onClick, which logs an event and calls applyTabSelection.
 * That call highlights one tab and toggles its popup, or, for brand and filter, asks a
 * NewCarFragment host to open its own screens. Sort choices return through
 * RankViewHolder.onCheckedChanged and price choices through the PriceFilterPopup callback; both
 * update the labels and report to the SortCallback listener.
 */
package com.selvovel.dbm.ui.view.sort;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selvovel.dbm.R;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.utils.DisplayUtils;
import com.selvovel.dbm.utils.PopupUtils;
import com.selvovel.dbm.model.entity.BrandFiltedEntity;
import com.selvovel.dbm.ui.fragment.NewCarFragment;
import com.selvovel.dbm.ui.view.PriceFilterPopup;
import com.selvovel.dbm.usedcar.view.PriceFormatter;

import java.util.HashMap;

/**
 * 排序栏组件.
 */
@NBSInstrumented
public class NewCarSortBar implements View.OnClickListener {

	private Fragment fragment;
	private Context context;
	private View rootView;
	@BindView(R.id.a1u)
	LinearLayout linLaySort;
	@BindView(R.id.a1v)
	TextView tvSort;
	@BindView(R.id.a1w)
	ImageView ivSort;

	@BindView(R.id.ej)
	RelativeLayout llPrice; // 点击区域
	@BindView(R.id.a20)
	LinearLayout linLayPrice;
	@BindView(R.id.hh)
	TextView tvPrice;
	@BindView(R.id.a21)
	ImageView ivPrice;

	@BindView(R.id.a1y)
	LinearLayout linLayBrand;  // 没用
	@BindView(R.id.xn)
	TextView tvBrand;
	@BindView(R.id.a1z)
	ImageView ivBrand;
	@BindView(R.id.a1x)
	LinearLayout llBrand2;  // 点击区域

	private PopupWindow sortPopup;
	private RankViewHolder rankHolder;
	private PriceFilterPopup pricePopup;

	public SortCallback listener;
	private final int colorHighlight;
	private final int colorDefault;
	private int sortType = 0;
	private HashMap<String, String> filterParams = new HashMap<>();
	private BrandFiltedEntity brandFilter;
	private boolean showPriceOnSelect = false;
	private String minPrice = "0";
	private String maxPrice = "0";

	public interface SortCallback {
		void onPriceSelected(String minPrice, String maxPrice);

		void onSortChanged(int sortType);

		void onFilterApplied();
	}

	/**
	 * Views must be bound before the popups are built, because initPricePopup reads tvBrand's
	 * text.
	 */
	public NewCarSortBar(Context context, Fragment fragment) {
		super();
		this.context = context;
		this.fragment = fragment;
		this.rootView = LayoutInflater.from(context)
				.inflate(R.layout.gb, null);
		ButterKnife.bind(this, rootView); //绑定

		colorDefault = context.getResources().getColor(R.color.ez);
		colorHighlight = context.getResources().getColor(R.color.jd);
		initRankPopup();
		initPricePopup();
		setShowPriceOnSelect(true);
	}

	public View getRootView() {
		return rootView;
	}

	private void selectTab(int id) {
		applyTabSelection(id, true);
	}

	/**
	 * Highlights one tab and resets the other two. For a1x, a1u or ej it also runs that tab's
	 * action; any other id only resets the sort text color. Passing notifyFragment as false lets
	 * setBrandFilter recolor the brand tab without reopening the host's brand screen.
	 */
	private void applyTabSelection(int id, boolean notifyFragment) {
		int colorDefault = context.getResources().getColor(R.color.ez);
		int colorText = context.getResources().getColor(R.color.jd);
		tvSort.setTextColor(colorDefault);
		switch (id) {
			case R.id.a1x: // 品牌
				tvSort.setTextColor(colorDefault);
				tvBrand.setTextColor(colorText);
				ivBrand.setBackgroundResource(R.drawable.aih);
				ivSort.setBackgroundResource(R.drawable.aif);
				tvPrice.setTextColor(colorDefault);
				ivPrice.setBackgroundResource(R.drawable.aif);
				if (notifyFragment && fragment instanceof NewCarFragment) {
					NewCarFragment carFragment = (NewCarFragment) fragment;
					carFragment.openBrandFilter();
				}
				break;
			case R.id.a1u: // 排序
				tvSort.setTextColor(colorText);
				tvBrand.setTextColor(colorDefault);
				tvPrice.setTextColor(colorDefault);
				ivPrice.setBackgroundResource(R.drawable.aif);
				ivBrand.setBackgroundResource(R.drawable.aif);
				ivSort.setBackgroundResource(R.drawable.aij);
				// Tapping the sort tab while its popup is open closes the popup instead of showing
				// it again; otherwise it drops down under linLaySort with a y offset of -5.
				if (sortPopup.isShowing()) {
					sortPopup.dismiss();
				} else {
					PopupUtils.showAsDropDown(sortPopup, linLaySort, 0, -5);
				}

				break;
			case R.id.ej: // 价格
				tvSort.setTextColor(colorDefault);
				tvBrand.setTextColor(colorDefault);
				ivBrand.setBackgroundResource(R.drawable.aif);
				ivSort.setBackgroundResource(R.drawable.aif);
				tvPrice.setTextColor(colorText);
				ivPrice.setBackgroundResource(R.drawable.aij);
				// The sort popup is closed first so a price tap never leaves both dropdowns open;
				// the price popup then toggles the same way.
				if (sortPopup.isShowing()) {
					sortPopup.dismiss();
				}

				if (pricePopup.isShowing()) {
					pricePopup.dismiss();
				} else {
					// showPriceOnSelect is set to true in the constructor and is changed only
					// through setShowPriceOnSelect.
					showPricePopup(showPriceOnSelect);
				}
				break;

			default:
				break;
		}
	}

	@Override
	@OnClick({R.id.ej, R.id.a1u, R.id.a1x, R.id.a22})
	public void onClick(View v) {
		// The trace engine's enter and exit calls bracket the whole handler, so each branch must
		// reach the exit call rather than return early.
		NBSEventTraceEngine.onClickEventEnter(v, this);
		int id = v.getId();
		switch (id) {
			case R.id.a1u: {
				StatisticsTracker.getInstance().trackEvent("statistic/newcar_sort_click");
				selectTab(id);
				break;
			}
			case R.id.ej: {
				StatisticsTracker.getInstance().trackEvent("statistic/newcar_price_click");
				selectTab(id);
				break;
			}

			case R.id.a1x: {
				StatisticsTracker.getInstance().trackEvent("statistic/newcar_brand_click");
				selectTab(id);
				break;
			}

			// The filter button has no tab to highlight. It asks a NewCarFragment host to open its
			// filter and logs the click, and it changes nothing visible for other hosts.
			case R.id.a22: {
				if (fragment instanceof NewCarFragment) {
					NewCarFragment carFragment = (NewCarFragment) fragment;
					carFragment.openFilter();
				}
				StatisticsTracker.getInstance().trackEvent("statistic/newcar_filter_click");
				break;
			}
			default:
				selectTab(id);
				break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	/**
	 * 反推出品牌字符串，设置上去
	 */
	public void setBrandFilter(BrandFiltedEntity re) {
		// Only a brand id that is non-null and not "0" adds text, and the series text is appended
		// only on top of a brand. For example, pinPaiId "5" with pinPaiTxt "A" and chexiId "0"
		// gives "A", while pinPaiId "0" leaves brand empty and shows 不限品牌. In every case the brand
		// tab is then highlighted without calling the host.
		brandFilter = re;
		if (brandFilter == null) {
			resetBrandText();
		} else {
			String brand = "";
			if (brandFilter.pinPaiId != null && !"0".equals(brandFilter.pinPaiId)) {
				brand = brandFilter.pinPaiTxt;
				if (brandFilter.chexiId != null && !"0".equals(brandFilter.chexiId)) {
					brand += brandFilter.chexiTxt;
				}
			}

			if (TextUtils.isEmpty(brand)) {
				setBrandText("不限品牌");
			} else {
				setBrandText(brand);
			}
		}
		applyTabSelection(R.id.a1x, false);
	}

	/**
	 * A null text is ignored. Only the placeholder 品牌 also resets the color and arrow; any other
	 * text keeps whatever highlight the tab already has.
	 */
	public void setBrandText(String text) {
		if (null != text) {
			tvBrand.setText(text);
			if ("品牌".equals(text)) {
				tvBrand.setTextColor(colorDefault);
				ivBrand.setBackgroundResource(R.drawable.aif);
			}
		}
	}

	public void resetBrandText() {
		tvBrand.setText("不限品牌");
		tvBrand.setTextColor(colorDefault);
		ivBrand.setBackgroundResource(R.drawable.aif);
	}

	/**
	 * A null label keeps the current text, but sortType is updated in any case.
	 */
	public void setSortLabel(String sortLabel, int sortType) {
		if (sortLabel != null) {
			tvSort.setText(sortLabel);
		}
		this.sortType = sortType;
	}

	/**
	 * The label is set from the raw strings first. Each bound is then parsed on its own for the
	 * popup, and a null or non-integer value becomes 0. For example, ("10", "abc") labels those
	 * strings and passes 10 and 0 to setPriceRange.
	 */
	public void applyPriceRange(String priceMin, String priceMax) {
		this.updatePriceText(priceMin, priceMax);
		int minInt = 0, maxInt = 0;
		try {
			minInt = Integer.valueOf(priceMin);
		} catch (Exception e) {

		}

		try {
			maxInt = Integer.valueOf(priceMax);
		} catch (Exception e) {

		}
		pricePopup.setPriceRange(minInt, maxInt);
	}

	/**
	 * @param priceText    文字描述
	 * @param isDefaltText 是否默认显示文案
	 */
	public void setPriceText(String priceText, boolean isDefaltText) {
		// An empty text leaves the label unchanged, but the popup state is refreshed with
		// isDefaltText either way.
		if (!TextUtils.isEmpty(priceText)) {
			if (tvPrice != null) {
				tvPrice.setText(priceText);
			}
		}

		pricePopup.updateState(isDefaltText, defaultPriceFlag);
	}

	public void setShowPriceOnSelect(boolean show) {
		showPriceOnSelect = show;
	}

	private void showPricePopup(boolean flag) {
		// The state is refreshed before showing, and the popup drops down under linLayPrice with
		// the same -5 offset as the sort popup.
		pricePopup.updateState(flag, defaultPriceFlag);
		PopupUtils.showAsDropDown(pricePopup, linLayPrice, 0, -5);
	}

	public void resetTabColors() {
		// All three tabs go back to the default color and the aif arrow; the labels are not
		// touched.
		tvPrice.setTextColor(context.getResources().getColor(R.color.ez));
		ivPrice.setBackgroundResource(R.drawable.aif);
		tvBrand.setTextColor(context.getResources().getColor(R.color.ez));
		ivBrand.setBackgroundResource(R.drawable.aif);
		tvSort.setTextColor(context.getResources().getColor(R.color.ez));
		ivSort.setBackgroundResource(R.drawable.aif);
	}

	public void resetFilters() {
		// checkDefault runs first, so selecting the default radio button during the reset does not
		// report a sort change. Then the labels return to their placeholders, sortType returns to
		// 0, and the tab colors return to default.
		rankHolder.checkDefault();
		// Reset brand label
		setBrandText("品牌");
		setPriceText("价格", true);
		setSortLabel("排序", 0);
		resetTabColors();
		// Reset price status
		pricePopup.reset();
	}

	/**
	 * Handles the sort popup's radio group. A click on any of the four ids closes the popup, while
	 * the checked-change callback sets sortType and the label and reports the choice to the
	 * listener.
	 */
	@NBSInstrumented
	class RankViewHolder implements RadioGroup.OnCheckedChangeListener {

		@BindView(R.id.aim)
		RadioGroup group;
		@BindView(R.id.ain)
		RadioButton radiodefault;

		/**
		 * Set by checkDefault to swallow the one checked-change event that its own setChecked call
		 * causes.
		 */
		private boolean ignoreCheck = false;

		public void checkDefault() {
			// The flag is raised only when the button is unchecked. Checking an already-checked
			// button fires no event, so the flag would otherwise swallow the user's next choice of
			// default.
			if (!radiodefault.isChecked()) {
				ignoreCheck = true;
				radiodefault.setChecked(true);
			}
		}

		@OnClick({R.id.ail, R.id.ain, R.id.aio, R.id.aip})
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			// The popup closes for all four ids; the actual sort choice is handled in
			// onCheckedChanged.
			sortPopup.dismiss();
			NBSEventTraceEngine.onClickEventExit();
		}

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {

			// Each choice stores a code in sortType, which onSortChanged receives: 0 for default,
			// 2 for lowest price, 1 for highest price.
			switch (checkedId) {
				case R.id.ain:// 默认排序

					// A change caused by checkDefault clears the flag and skips the listener; the
					// statistics call after the switch still runs.
					if (ignoreCheck) {
						ignoreCheck = false;
						break;
					}

					sortType = 0;
					tvSort.setText("默认排序");
					if (listener != null) {
						listener.onSortChanged(sortType);
					}
					break;
				case R.id.aio:// 价格最低
					sortType = 2;
					tvSort.setText("价格最低");
					if (listener != null) {
						listener.onSortChanged(sortType);
					}
					break;
				case R.id.aip:// 价格最高
					sortType = 1;
					tvSort.setText("价格最高");
					if (listener != null) {
						listener.onSortChanged(sortType);
					}
					break;

				default:

					break;
			}

			// Logs whatever text tvSort holds, including for the swallowed default case and for
			// ids outside the three handled.
			StatisticsTracker.getInstance().trackEventWithParam("statistic/newcar_sort", "text", tvSort.getText().toString());
		}
	}

	public void setListener(SortCallback listener) {
		this.listener = listener;
	}

	private void initRankPopup() {
		rankHolder = new RankViewHolder();
		View rank = LayoutInflater.from(context)
				.inflate(R.layout.nw, null);
		ButterKnife.bind(rankHolder, rank);
		rankHolder.group.setOnCheckedChangeListener(rankHolder);
		// The popup spans the screen width, matches the parent height and is focusable. The empty
		// BitmapDrawable background lets outside touches and back dismiss it, and on dismiss the
		// sort arrow becomes aih.
		sortPopup = new PopupWindow(rank, DisplayUtils.getScreenWidth(context), ViewGroup.LayoutParams.MATCH_PARENT,
				true);
		sortPopup.setBackgroundDrawable(new BitmapDrawable());
		sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				ivSort.setBackgroundResource(R.drawable.aih);
			}
		});
	}

	/**
	 * Although declared here, it is initialized with the other fields, so it is already true when
	 * the constructor calls initPricePopup. It is the second argument of both updateState calls.
	 */
	private boolean defaultPriceFlag = true;

	private void initPricePopup() {
		// The context is cast to Activity, so the bar must be created with an Activity context.
		pricePopup = new PriceFilterPopup((Activity) context, tvBrand.getText()
				.toString());
		pricePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				ivPrice.setBackgroundResource(R.drawable.aih);
			}
		});
		pricePopup.setPriceFilterCallback(new PriceFilterPopup.PriceFilterCallback() {
			@Override
			public void onPriceFilter(String priceMin, String priceMax, String priceLabel) {
				// listener is called without a null check, so setListener must run before a price
				// can be chosen. The steps run in this order: report the bounds, refresh the
				// label, signal that filters changed, then log 不限价格 when both bounds are empty or
				// "0".
				listener.onPriceSelected(priceMin, priceMax);
				updatePriceText(priceMin, priceMax);

				listener.onFilterApplied();

				if (isEmptyPriceValue(priceMin) && isEmptyPriceValue(priceMax)) {
					StatisticsTracker.getInstance().trackEventWithParam("statistic/newcar_price_filter", "text", "不限价格");
				} else {
					StatisticsTracker.getInstance().trackEventWithParam("statistic/newcar_price_filter", "text", PriceFormatter.toStatText(priceMin, priceMax));
				}
			}
		});
	}

	private void updatePriceText(String min, String max) {
		// For example, ("0", "") shows 不限价格, while ("0", "20") is passed unchanged to
		// PriceFormatter.formatLabel.
		if (isEmptyPriceValue(min) && isEmptyPriceValue(max)) {
			tvPrice.setText("不限价格");
		} else {
			tvPrice.setText(PriceFormatter.formatLabel(min, max));
		}
	}

	private boolean isEmptyPriceValue(String value) {
		// Null, empty and "0" all count as no bound.
		return TextUtils.isEmpty(value) || "0".equals(value);
	}
}
