/*
 * Base screen for browsing brands and their series: it places a BrandPanel under a title bar and
 * leaves data and image loading to subclasses. Subclasses implement onPanelReady, called at the
 * end of onCreate to load brands, onBrandPicked, called when a different brand is tapped to load
 * its series, onSeriesBound and loadBrandImage. Tapping a brand opens the panel's ClickMenu;
 * scrolling the brand list closes it, and its closing clears the brand highlight.
 */
package com.selvovel.activitys.brand;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovel.activitys.ActivityResourceIds.LayoutIds;
import com.selvovel.activitys.ActivityResourceIds.ViewIds;
import com.selvovel.agent.ActivityTracer;
import com.selvovel.ui.widget.ClickMenu;

import java.util.ArrayList;
import java.util.List;

public abstract class BrandBaseActivity extends Activity implements View.OnClickListener, BrandAdapter.OnBrandClickListener,
		BrandListView,BrandListView.BrandPanelCallback, SeriesAdapter.OnSeriesBindListener,ClickMenu.OnMenuStateListener{

	public ActivityTracer agent = new ActivityTracer();
	
    protected BrandPanel panel;
	protected TextView titleView;
	protected View backButton;
	protected View rightPlaceholder;
	protected BrandAdapter brandAdapter;
	protected SeriesAdapter seriesAdapter;

	/**
	 * Closes the click menu as soon as the brand list leaves the idle state, that is when dragging
	 * or settling begins.
	 */
	private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			if (newState != RecyclerView.SCROLL_STATE_IDLE) {
				getClickMenu().close();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		agent.attachActivity(this);
	    agent.replaceContentView();
		super.onCreate(savedInstanceState); 
		setContentView(LayoutIds.activity_title);
		
		titleView = (TextView) findViewById(ViewIds.tvTitle);
		backButton = findViewById(ViewIds.imgBtBack);
		rightPlaceholder = findViewById(ViewIds.imgBtInvisible);
		ViewGroup vgRoot = (ViewGroup) findViewById(ViewIds.llRoot);
		
		backButton.setOnClickListener(this);
		
		titleView.setText("品牌导航");
		rightPlaceholder.setVisibility(View.INVISIBLE);
		

			
		// Both adapters must exist before createPanel, which hands these fields to the BrandPanel;
		// the menu and list getters work only once panel is set.
		brandAdapter = createBrandAdapter();
		seriesAdapter = createSeriesAdapter();
		panel = createPanel();
		this.getClickMenu().addStateListener(this);
		
		vgRoot.addView(panel.getRootView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		this.getBrandList().addOnScrollListener(this.scrollListener);
		
		// Hands control to the subclass to load data once every view and listener is in place.
		this.onPanelReady(this);
		agent.recordCreateEnd();
	};
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(id == ViewIds.imgBtBack)
			onBackPressed();
	}
	 
	@Override
	public void showBrandSeries(BrandEntity brand, List<? extends SeriesEntity> sseries, SeriesEntity currentSeries) {
		panel.showBrandSeries(brand, sseries, currentSeries);
	}

	@Override
	public void showBrands(List<? extends BrandEntity> brands, BrandEntity currentBrand) {
		panel.showBrands(brands, currentBrand);
	}
	
	public void addSeriesSection(String title, String headline, View header) {
		panel.addSeriesSection(title, headline, header);		
	}
	
	public final RecyclerView getBrandList() {
		return panel.getBrandList();
	}

	public final ClickMenu getClickMenu() {
		return panel.getClickMenu();
	}

	public final View getSeriesHeader() {
		return panel.getSeriesHeader();
	}

	public void showBrandHeader(BrandEntity brand) {
		ImageView ivBrandIcom = (ImageView) getSeriesHeader().findViewById(ViewIds.ivBrandIcom);
		loadBrandImage(ivBrandIcom, brand.getBrandimg());
		TextView tvBrandName = (TextView) getSeriesHeader().findViewById(ViewIds.tvBrandname);
		tvBrandName.setText(brand.getBrandname());
	}

	public final void resetLists(boolean resetHeader) {
		panel.resetSeries(resetHeader);
	}

	public BrandAdapter createBrandAdapter() {
		return new BrandAdapter(this, new ArrayList<BrandEntity>(), this);
	}

	public SeriesAdapter createSeriesAdapter() {
		return new SeriesAdapter(this, new ArrayList<SeriesEntity>(), this);
	}

	public BrandPanel createPanel() {
		// Reuses an existing panel; on the first call from onCreate panel is still null, so a new
		// one is built.
		return panel != null ? panel : new BrandPanel(this, brandAdapter, seriesAdapter, this);
	}
	
	@Override
	public void onBrandClick(BrandEntity brand, int position) {
		if (brand == null)
			return;

		getClickMenu().open();

		// Tapping the brand whose series are already shown only reopens the menu. A different
		// brand clears the series list along with any sections added through addSeriesSection, so
		// those must be added again, then refreshes the header and asks the subclass for its
		// series.
		if (!brand.equals(seriesAdapter.getBrand())) {
			seriesAdapter.setBrand(brand);
			resetLists(true);
			showBrandHeader(brand);
			onBrandPicked(brand, this);
		}
	}
	
	public abstract void loadBrandImage(ImageView target, String url);

	@Override
	public void onOpen() {
	}

	@Override
	public void onClose() {
		// The old index is read first so that row can be rebound without its highlight.
		int index = brandAdapter.getSelectedIndex();
		brandAdapter.setSelectedIndex(-1);
		brandAdapter.notifyItemChanged(index);
	}	
	@Override
	public void onDestroy() {
		super.onDestroy();
		agent.uploadViews();
	}
}
