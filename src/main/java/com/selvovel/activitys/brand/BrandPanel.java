/*
 * Builds the brand and series view from one layout and wires two pinned lists, a letter side bar
 * and a click menu. It works on the adapters' own item lists, so each show or reset call rebuilds
 * those lists in place and then notifies the adapter. Header rows are kept apart in headerBrands
 * and headerSeries and merged with the fetched data on every show call, so they survive reloads
 * until a reset clears them.
 */
package com.selvovel.activitys.brand;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.selvovel.activitys.ActivityResourceIds.DimenIds;
import com.selvovel.activitys.ActivityResourceIds.LayoutIds;
import com.selvovel.activitys.ActivityResourceIds.ViewIds;
import com.selvovel.ui.widget.ClickMenu;
import com.selvovel.ui.widget.PinnedSectionRecycleView;
import com.selvovel.ui.widget.SideBar;

import java.util.ArrayList;
import java.util.List;

public class BrandPanel implements BrandListView, SideBar.OnTouchingLetterChangedListener{

	private PinnedSectionRecycleView brandList;
	private ClickMenu clickMenu;
	private SideBar sideBar;
	private TextView dialogText;
	private View rootView;
	private View seriesHeader;
	/**
	 * Where fetched items are inserted among the header rows; the default 0 puts them before every
	 * header row, and a value above the header count makes addAll throw.
	 */
	protected int brandOffset;
	protected int seriesOffset;
	private BrandAdapter brandAdapter;
	private SeriesAdapter seriesAdapter;

	private final PinnedSectionRecycleView seriesList;
	private final ArrayList<BrandEntity> headerBrands = new ArrayList<BrandEntity>(3);
	private final ArrayList<SeriesEntity> headerSeries = new ArrayList<SeriesEntity>(3);
	private final ArrayList<BrandEntity> brands;
	private final ArrayList<SeriesEntity> series;
	/**
	 * Both keys start at 3; addSeriesSection pre-increments, so its first header gets view type 4,
	 * above the 1 that the adapters still inflate from a layout.
	 */
	private int brandViewKey = Math.max(0, 1) + 2;
	private int seriesViewKey = Math.max(SeriesEntity.CONTENT, 1) + 2;

	public BrandPanel(BrandBaseActivity activity, final BrandAdapter brandAdapter, final SeriesAdapter seriesAdapter,
			final BrandPanelCallback cb) {
		rootView = View.inflate(activity, LayoutIds.helper_brand, null);
		this.brandAdapter = brandAdapter;
		this.seriesAdapter = seriesAdapter;
		// These casts need adapters built with ArrayList, as createBrandAdapter and
		// createSeriesAdapter do.
		brands = (ArrayList<BrandEntity>) brandAdapter.getItems();
		series = (ArrayList<SeriesEntity>) seriesAdapter.getItems();

		brandList = (PinnedSectionRecycleView) rootView.findViewById(ViewIds.rvBrand);
		seriesList = (PinnedSectionRecycleView) rootView.findViewById(ViewIds.rvSerie);

		dialogText = (TextView) rootView.findViewById(ViewIds.tvDialog);
		seriesHeader = rootView.findViewById(ViewIds.llSeriesHeader);
		sideBar = (SideBar) rootView.findViewById(ViewIds.sidebar);
		clickMenu = (ClickMenu) rootView.findViewById(ViewIds.cm);

		brandList.setShadowVisible(false);
		brandList.setAdapter(brandAdapter);
		brandList.setPinable(brandAdapter);
		seriesList.setShadowVisible(false);
		seriesList.setAdapter(seriesAdapter);
		seriesList.setPinable(seriesAdapter);
		sideBar.setTextView(dialogText);
		sideBar.setOnTouchingLetterChangedListener(this);
		rootView.findViewById(ViewIds.vgSerie).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				/* 拦截点击,避免传到下层视图 */
			}
		});
		
	}

	public View getRootView() {
		return rootView;
	}

	@Override
	public void onTouchingLetterChanged(String letter, int action) {
		/* 该字母首次出现的位置 */
		dialogText.setText(letter);
		int position = brandAdapter.getPositionForLetter(letter);
		// Scrolls on every touch event, while the letter bubble is shown only on down and hidden
		// on up or cancel; moves leave it as it is.
		brandList.getLayoutManager().scrollToPositionWithOffset(position, 0);
		if (action == MotionEvent.ACTION_DOWN) {
			dialogText.setVisibility(View.VISIBLE);
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			dialogText.setVisibility(View.GONE);
		}
	}

	public void addSeriesSection(String title, String headline, View header) {
		// The view type of headerItem is the new key, so its row shows the header view stored
		// under that key below.
		SeriesEntity headerItem = new SeriesEntity(++seriesViewKey);

		if (headline != null) {
			SeriesEntity headlineItem = new SeriesEntity(title, headline);
			headerSeries.add(headlineItem);
			// Sections go straight into a list that already shows series; otherwise they wait in
			// headerSeries for the next showBrandSeries.
			if (series.size() != 0)
				series.add(headlineItem);
		} else {
			headerItem.litter = title;
		}
		headerSeries.add(headerItem);
		if (series.size() != 0) {
			series.add(headerItem);
			seriesAdapter.notifyDataSetChanged();
		}

		seriesAdapter.getViewCache().put(seriesViewKey, header);
	}

	@Override
	public void showBrands(List<? extends BrandEntity> brands, BrandEntity currentBrand) {
		this.brands.clear();
		this.brands.ensureCapacity(headerBrands.size() + brands.size());
		this.brands.addAll(headerBrands);
		this.brands.addAll(brandOffset, brands);
		List<String> letters = new ArrayList<String>();
		String lastLetter = null;
		// Collects each letter where it starts a new run, so A, A, B, A gives A, B, A for the side
		// bar; items with a null litter are skipped.
		for (int index = 0; index < this.brands.size(); index++) {
			final BrandEntity item = this.brands.get(index);
			if (item.litter != null && !item.litter.equals(lastLetter)) {
				letters.add(item.litter);
				lastLetter = item.litter;
			}
		}
		sideBar.setLetter(letters.toArray(new String[letters.size()]));
		brandAdapter.notifyDataSetChanged();
		if (currentBrand != null) {
			// indexOf uses equals; when the brand is absent the index is -1, nothing scrolls and
			// the highlight is cleared, yet the listener is still told with selectMode 1.
			final int seletedIndex = this.brands.indexOf(currentBrand);
			if (seletedIndex >= 0) {
				this.brandList.getLayoutManager().scrollToPositionWithOffset(seletedIndex, this.brandList.getResources().getDimensionPixelOffset(
						DimenIds.brand_item_index_height));
			}
			brandAdapter.setSelectedIndex(seletedIndex);
			BrandAdapter.OnBrandClickListener listener = brandAdapter.getListener();
			if (listener != null)
				listener.onBrandClick(currentBrand, 1);
		}
	}

	@Override
	public void showBrandSeries(BrandEntity brand, List<? extends SeriesEntity> series, SeriesEntity currentSeries) {
		this.series.clear();
		this.series.ensureCapacity(headerSeries.size() + series.size());
		this.series.addAll(headerSeries);
		this.series.addAll(seriesOffset, series);
		seriesAdapter.notifyDataSetChanged();
		if (currentSeries != null) {
			final int seletedIndex = this.series.indexOf(currentSeries);
			// Position 0 is marked but not scrolled to; -1 matches no row, so no series is
			// reported.
			if (seletedIndex > 0) {
				this.seriesList.getLayoutManager().scrollToPositionWithOffset(seletedIndex, this.seriesList.getResources().getDimensionPixelOffset(
						DimenIds.series_item_index_height));
			}
			seriesAdapter.setPendingSelect(seletedIndex);
		}
	}

	public void resetSeries(boolean resetHeader) {
		if (resetHeader && headerSeries.size() > 0)
			headerSeries.clear();

		// The adapter is notified only when rows were actually removed.
		if (series.size() > 0) {
			series.clear();
			seriesAdapter.notifyDataSetChanged();
		}
	}

	public void resetBrands(boolean resetHeader) {
		if (resetHeader && headerBrands.size() > 0)
			headerBrands.clear();

		if (brands.size() > 0) {
			brands.clear();
			brandAdapter.notifyDataSetChanged();
		}
	}

	public PinnedSectionRecycleView getBrandList() {
		return this.brandList;
	}

	public ClickMenu getClickMenu() {
		return this.clickMenu;
	}

	public View getSeriesHeader() {
		return this.seriesHeader;
	}
}
