/*
 * Shows the search home screen: a pinned-section brand list with a letter sidebar, and a
 * right-side slide menu that hosts a car series fragment. initView registers for events, creates
 * the presenter, attaches the series fragment, builds the views and then starts the load. Results
 * come back through showSearchResult, which rebuilds the brand rows and sidebar letters. Tapping a
 * brand opens the menu and loads that brand's series. Scrolling the list, and opening or closing
 * the menu, slide the parent fragment's uiSwitch view in or out, tracked in the shared flag
 * AppConfig.switchShown.
 */
package com.selvovel.dbm.ui.fragment;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseFragment;
import com.selvovel.dbm.base.EventBusHelper;
import com.selvovel.dbm.contract.BaseView;
import com.selvovel.dbm.config.AppConfig;
import com.selvovel.dbm.presenter.impl.BrandPresenter;
import com.selvovel.dbm.utils.LogUtils;
import com.selvovel.dbm.utils.ToastUtils;
import com.selvovel.dbm.model.entity.response.brand.CarBrandEntity;
import com.selvovel.dbm.model.entity.response.search.SearchEntity;
import com.selvovel.dbm.model.entity.response.search.SearchRecommendEntity;
import com.selvovel.dbm.model.entity.response.search.SearchTipEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.PagerTableEntity;
import com.selvovel.dbm.ui.activity.SearchActivity;
import com.selvovel.dbm.ui.activity.SearchHotTopicActivity;
import com.selvovel.dbm.ui.adapter.BrandAdapter;
import com.selvovel.dbm.ui.view.ClickRightMenu;
import com.selvovel.dbm.ui.view.SideBar;
import com.selvovel.dbm.ui.view.recyclerview.PinnedSectionRecycleView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 搜索首页
 */
@NBSInstrumented
public class SearchFragment extends BaseFragment implements EventBusHelper.EventListener, BaseView.SearchView, ClickRightMenu.OnMenuOpenListener
{

	@BindView(R.id.e1)
	PinnedSectionRecycleView lvBrand;//品牌列表
	@BindView(R.id.e2)
	SideBar sidebar;
	@BindView(R.id.e3)
	TextView tvDialog;
	@BindView(R.id.e0)
	ClickRightMenu clickRightMenu;
	@BindView(R.id.ok)
	TextView tvSearch;
	/**
	 * This child fragment is placed in the menu container during initView and receives loadSeries
	 * calls for the chosen brand.
	 */
	CarSeriesFragment resultFragment;
	/**
	 * Set to true once a result is shown. onReload reloads only while it is false, and onLoadError
	 * can reset it.
	 */
	private boolean hasSearched = false;
	private BrandAdapter brandAdapter;
	/**
	 * This same list object is handed to BrandAdapter, then cleared and refilled in place rather
	 * than replaced.
	 */
	private List<CarBrandEntity> brandItems = new ArrayList<>();
	private BrandPresenter presenter;
	/**
	 * The parent fragment, looked up in setupViews; its uiSwitch view is animated on scroll and
	 * menu events.
	 */
	NewFindCarFragment findCarFragment;
	private View rootView;

	@Override
	public int getLayoutId() {
		return R.layout.ex;
	}

	@Override
	public void initView(View view) {
		this.rootView = view;
		// This registration is paired with the unregister call in onDestroy.
		EventBusHelper.getInstance().register(this);
		presenter = new BrandPresenter(this);
		try {
			// Failures while attaching the series fragment are printed and ignored, so the rest of
			// the screen still sets up.
			FragmentManager childFragmentManager = getChildFragmentManager();
			resultFragment = new CarSeriesFragment();
			if (resultFragment != null)
				childFragmentManager.beginTransaction().replace(R.id.od, resultFragment).commit();

		} catch (Exception e) {
			e.printStackTrace();
		}
		setupViews();

		showState(2);
		// The load comes after setupViews because its callbacks use brandAdapter and sidebar.
		presenter.load();
	}

	private void setupViews() {
		clickRightMenu.setup(false,true);
		clickRightMenu.setOnMenuOpenListener(this);

        lvBrand.setShadowVisible(false);
		LinearLayoutManager layoutManager = new LinearLayoutManager(context);
		lvBrand.setLayoutManager(layoutManager);
		this.brandItems.clear();
		brandAdapter = new BrandAdapter(context,brandItems);
		lvBrand.setAdapter(brandAdapter);
        lvBrand.setPinable(brandAdapter);

		sidebar.setTextView(tvDialog);
		sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
			@Override
			@TargetApi(Build.VERSION_CODES.LOLLIPOP)
			public void onTouchingLetterChanged(String s) {
				// 该字母首次出现的位置
				int position = brandAdapter.getLetterPosition(s);
				// Scrolls so the first row for that letter sits at the top, with offset 0.
				lvBrand.getLayoutManager().scrollToPositionWithOffset(position, 0);
			}
		});

		brandAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
				NBSEventTraceEngine.onItemClickEnter(view,position,this);
				CarBrandEntity serieEntity = brandAdapter.getItem(position);
				if (serieEntity == null) {
					NBSEventTraceEngine.onItemClickExit();
					return;
				}
				// 热门话题
				if (position == 2 && serieEntity.itemType == 0) {
					// This branch runs when position 2 holds a row of itemType 0, the third of the
					// four rows that showSearchResult places first (types 0, 1, 0, 1).
					Intent intent = new Intent(context, SearchHotTopicActivity.class);
					intent.putExtra("from",SearchHotTopicActivity.FROM_SEARCH);
					startActivity(intent);
				} else if (position >= 4 && serieEntity.itemType == 1) {
					// 车系
					if (!clickRightMenu.isOpen) {
						// This branch runs for itemType 1 rows at position 4 or later, which are
						// past the four leading rows. The menu is opened if needed before its
						// series fragment loads the brand.
						clickRightMenu.open();
					}
					if (resultFragment != null)
						resultFragment.loadSeries(2,serieEntity.getBrandid(),serieEntity.getBrandname(),"");

				}
				NBSEventTraceEngine.onItemClickExit();
			}
		});

		// Brands the adapter reports by id and name take the same path as a brand row click: open
		// the menu, then load the series.
		brandAdapter.setOnBrandSelectListener(new BrandAdapter.OnBrandSelectListener() {
			@Override
			public void onBrandSelect(String brandId, String brandName) {
				if (!clickRightMenu.isOpen) {
					clickRightMenu.open();
				}

				if (resultFragment != null)
					resultFragment.loadSeries(2,brandId,brandName,"");

			}
		});

		// The cast expects the parent to be a NewFindCarFragment. With no parent the result is
		// null, and the uiSwitch animations below are then skipped.
		findCarFragment = (NewFindCarFragment) getParentFragment();
		lvBrand.setOnScrollListener(new RecyclerView.OnScrollListener() {

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// Any scroll of more than 10 px in either direction closes an open menu.
				if (Math.abs(dy) > 10) {
					if (clickRightMenu.isOpen) {
						clickRightMenu.close();
					}
				}
				//否则展开
				if (dy <= 0) {
					// Upward or zero movement (dy <= 0) slides uiSwitch back to translationY 0.
					// The switchShown flag makes this run only once, so repeated scroll events
					// don't restart the animation.
					if (findCarFragment != null && !AppConfig.switchShown) {
						ObjectAnimator animatorSet = ObjectAnimator.ofFloat(findCarFragment.uiSwitch, "translationY", 0.f).setDuration(500);
						animatorSet.setInterpolator(new AccelerateInterpolator());
						animatorSet.start();
						AppConfig.switchShown = true;
					}

				} else if (dy > 10) {
					if (findCarFragment != null && AppConfig.switchShown) {
						// Downward movement of more than 10 px slides uiSwitch 300 px down and
						// clears the flag. A dy from 1 to 10 changes nothing.
						ObjectAnimator animatorSet = ObjectAnimator.ofFloat(findCarFragment.uiSwitch, "translationY", 300.f).setDuration(500);
						animatorSet.setInterpolator(new DecelerateInterpolator());
						animatorSet.start();
						AppConfig.switchShown = false;
					}
					//隐藏

				}

			}
		});
	}

	// 搜索推荐
	@Override
	public void showSearchResult(SearchEntity result) {
		// Marking a result as shown stops later onReload calls from loading again.
		this.hasSearched = true;
		setLoadFinished(true);
		// Both the list and the adapter are emptied before rebuilding, so no rows from an earlier
		// result remain.
		this.brandItems.clear();
		brandAdapter.clearAll();
		List<SearchRecommendEntity> carSeries = result.getCar_series();
		result.getTopic();
		List<SearchRecommendEntity> carLevels = result.getCar_level();
		ArrayMap brands = result.getCar_brand();
		// The entry under the empty key is removed before iterating, so no header row is built for
		// it.
		brands.remove("");
		for (Map.Entry map : (Set<Map.Entry>) brands.entrySet()) {
			// Each map entry becomes a header row of itemType 0 carrying the key, followed by that
			// entry's value added unchecked as a Collection of brand rows.
			brandItems.add(new CarBrandEntity(0, (String) map.getKey()));
			brandItems.addAll((Collection) map.getValue());
		}
		// Four rows are inserted at index 0, so they end up in the order itemType 0, 1, 0, 1 ahead
		// of the first header. The click handler's checks on positions 2 and 4 depend on this
		// order.
		brandItems.add(0, new CarBrandEntity(1, ""));
		brandItems.add(0, new CarBrandEntity(0, ""));
		brandItems.add(0, new CarBrandEntity(1, ""));
		brandItems.add(0, new CarBrandEntity(0, ""));
		// 车型
		brandAdapter.setCarSeries(carSeries);
		// 车级
		brandAdapter.setCarLevels(carLevels);
		brandAdapter.notifyDataSetChanged();
		// 字母目录
		List<String> al = new ArrayList<>(brands.keySet());
		// Two empty letters are put in front so the sidebar lines up with the rows before the
		// first header; for example, keys [A, B] become ["", "", A, B].
		al.add(0, "");
		al.add(0, "");
		String[] letter = al.toArray(new String[al.size()]);
		sidebar.setLetter(letter);
	}

	@Override
	public void onLoadError(int resultCode, String message) {
		// The message is logged in every case. The reset below also clears hasSearched, so a later
		// onReload fetches again.
		setLoadFinished(true);
		if ("".equals(message) || (!TextUtils.isEmpty(message) && message.contains(""
				))) {
			hasSearched = false;
			brandItems.clear();
			brandAdapter.clearAll();
		}
		LogUtils.log("error", message);
	}

	/*************************************************************************************************************************************
	 * 点击事件
	 *************************************************************************************************************************************/

	@Override
	@OnClick({R.id.ok})
	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view,this);
		switch (view.getId()) {
			case R.id.ok:      // 搜索
				// Opens the search screen, using getHostContext as the Intent's context.
				startActivity(new Intent(getHostContext(), SearchActivity.class));
				break;
			default:
				break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}


	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		// Requests go through the parent NewFindCarFragment when there is one, so the result
		// arrives there; otherwise this fragment starts them itself.
		NewFindCarFragment parentFragment = (NewFindCarFragment) getParentFragment();
		if (parentFragment != null) {
			parentFragment.startActivityForResult(intent, requestCode);
		} else {
			super.startActivityForResult(intent, requestCode);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}


	@Override
	public void onReload(String from) {
		// Reloads only before any result has been shown. presenter is null until initView has run.
		if (presenter != null && !hasSearched) {
			presenter.load();
		}
	}

	@Override
	public void onNetworkDisconnected() {
		ToastUtils.show("网络连接断开了", 17);
	}

	@Override
	public void onTipsLoaded(List<SearchTipEntity> tips,int requestId) {
	}

	@Override
	public void onPagerLoaded(PagerTableEntity entity) {

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The presenter is detached, and the event registration made in initView is undone.
		if (presenter != null)
			presenter.detach();
		EventBusHelper.getInstance().unregister(this);

	}



	@Override
	public void onMenuOpen() {
		// Hides the letter sidebar while the menu is open, and slides uiSwitch 300 px down if it
		// is showing.
		sidebar.setVisibility(View.GONE);
		//否则隐藏

		if (findCarFragment != null  && AppConfig.switchShown) {
			ObjectAnimator animatorSet = ObjectAnimator.ofFloat(findCarFragment.uiSwitch, "translationY", 300.f).setDuration(500);
			animatorSet.setInterpolator(new DecelerateInterpolator());
			animatorSet.start();
			AppConfig.switchShown = false;
		}
	}

	@Override
	public void onMenuClose() {
		// Reverses onMenuOpen: the sidebar comes back, and uiSwitch slides back to 0 if it was
		// hidden.
		sidebar.setVisibility(View.VISIBLE);
		//否则展开
		if (findCarFragment != null && !AppConfig.switchShown) {
			ObjectAnimator animatorSet = ObjectAnimator.ofFloat(findCarFragment.uiSwitch, "translationY", 0.f).setDuration(500);
			animatorSet.setInterpolator(new AccelerateInterpolator());
			animatorSet.start();
			AppConfig.switchShown = true;
		}
	}
}
