/*
 * Shows a paged list of vehicle shows for a search or a series, with a presenter that answers
 * through onSearchResult and onError. loadData builds the request from the page counter, the
 * is_best flag, the A/B test value and the non-empty search fields. onSearchResult then replaces
 * or appends the adapter data and advances pageIndex. Swipe-to-refresh and the recycler's
 * load-more listener share the loadingMore flag and the refresh indicator, so only one kind of
 * load runs at a time. The fragment registers with ShowEventBus when its view is created and
 * unregisters in onDestroy, so like changes made on a detail screen reach the list.
 */
package com.selvovel.dbm.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.selvovel.dbm.base.BaseFragment;
import com.selvovel.cblplayer.view.BaseVideoPlayer;
import com.selvovel.dbm.R;
import com.selvovel.dbm.config.abtest.AbTestHelper;
import com.selvovel.dbm.contract.BrandResultContract;
import com.selvovel.dbm.navigation.ShowNavigator;
import com.selvovel.dbm.event.ShowActionListener;
import com.selvovel.dbm.event.ShowEventBus;
import com.selvovel.dbm.presenter.impl.BrandResultPresenterImpl;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.model.entity.response.search.SearchRecommendEntity;
import com.selvovel.dbm.model.entity.response.search.SearchResult2Entity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.PagerTableEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;
import com.selvovel.dbm.ui.activity.WebViewActivity;
import com.selvovel.dbm.ui.adapter.show.VehicleShowAdapter;
import com.selvovel.dbm.ui.wrapper.HeaderWrapperAdapter;
import com.selvovel.dbm.ui.view.ShowItemAnimator;
import com.selvovel.dbm.ui.view.LinearItemDecoration;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;
import com.selvovel.dbm.ui.view.recyclerview.WrapContentLinearLayoutManager;
import com.selvovel.dbm.ui.viewholder.BrandEmptyViewHolder;
import com.selvovel.dbm.utils.AdapterFactory;
import com.selvovel.dbm.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts both as the presenter's view and as a listener on the show event bus; onEventReceived is
 * the bus callback that patches like state in place.
 */
public class BrandResultList2Fragment extends BaseFragment implements BrandResultContract.BrandResultView ,ShowEventBus.LoginListener{

	private BrandResultContract.BrandResultPresenter presenter;
	private VehicleShowAdapter adapter;
	@BindView(R.id.r)
	LoadMoreRecyclerView mRecyclerView;
	@BindView(R.id.fk)
	SwipeRefreshLayout swrefresh;
	private SearchRecommendEntity searchParams;
	private PagerTableEntity pagerTable;
	/**
	 * Next page to request, starting at 1; a refresh resets it to 1 and only a non-empty result
	 * increments it, so an empty or failed load-more asks for the same page again.
	 */
	private int pageIndex = 1;
	private BrandEmptyViewHolder emptyViewHolder;
	private HeaderWrapperAdapter wrapperAdapter;
	/**
	 * Entries put in front of a fresh first page; when this is empty and page 1 also comes back
	 * empty, the empty header is shown instead.
	 */
	private List<VehicleUserShowEntity> cachedList = new ArrayList<>();
	/**
	 * Sent as is_best; it switches to "2" the first time loadData runs with type 3 and is never
	 * set back.
	 */
	private String isBest = "1";
	private int type;
	private LayoutInflater inflater;
	private String listCacheKey;
	private PagerTableEntity.BrandInfoEntity brandInfo;
	/**
	 * Set once page 1 has produced data; after that lazyLoad skips its automatic load.
	 */
	private boolean dataLoaded = false;
	/**
	 * True from the start of a load-more until its result or error arrives; while it is set, a
	 * pull-to-refresh is refused.
	 */
	private boolean loadingMore = false;

	/**
	 * Packs the search entity and type into the arguments bundle that onViewCreated reads back;
	 * type decides the is_best value sent with each request.
	 */
	public static BrandResultList2Fragment newInstance(SearchRecommendEntity searchParams, int type) {
		BrandResultList2Fragment fragment = new BrandResultList2Fragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("search_params", searchParams);
		bundle.putSerializable("type", type);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public int getLayoutId() {
		return R.layout.a7;
	}

	@Override
	public void onViewCreated(View rootView) {
		inflater = LayoutInflater.from(getHostContext());
		// Registering here lets onEventReceived update rows; the matching unregister is in
		// onDestroy.
		ShowEventBus.getInstance().register(this);
		searchParams = (SearchRecommendEntity) getArguments().getSerializable("search_params");
		pagerTable = (PagerTableEntity) getArguments().getSerializable("search_tab");
		type = getArguments().getInt("type");
		presenter = new BrandResultPresenterImpl(this);
		initViews();
	}

	/**
	 * A non-load-more call restarts at page 1, while a load-more call reuses pageIndex, which
	 * already points past the last loaded page. Example: after pages 1 and 2 succeed, pageIndex is
	 * 3, so a load-more sends page=3 and a refresh sends page=1.
	 */
	public void loadData(boolean isLoadMore) {
		if (!isLoadMore) {
			//not loadMore request the first page
			pageIndex = 1;
		}
		Map<String, String> params = new HashMap<>();
		params.put("page", pageIndex + "");
		if (type == 3) {
			isBest = "2";
		}
		params.put("is_best", isBest);
		params.put("abtest", AbTestHelper.getAbTestValue());
		// Only non-empty search fields are added, so unset keys are left out of the request; a
		// null searchParams adds nothing.
		fillSearchParams(params);
		presenter.loadSearchResult(params);
	}

	private void fillSearchParams(Map<String, String> params) {
		if (searchParams != null) {
			if (!TextUtils.isEmpty(searchParams.getType())) {
				params.put("type", searchParams.getType());
			}
			if (!TextUtils.isEmpty(searchParams.getKeyword())) {
				params.put("keyword", searchParams.getKeyword());
			}
			if (!TextUtils.isEmpty(searchParams.getTag_id())) {
				params.put("tag_id", searchParams.getTag_id());
			}
			if (!TextUtils.isEmpty(searchParams.getText())) {
				params.put("text", searchParams.getText());
			}
			if (!TextUtils.isEmpty(searchParams.getBrand_id())) {
				params.put("brand_id", searchParams.getBrand_id());
			}

			if (!TextUtils.isEmpty(searchParams.getSeries_id())) {
				params.put("series_id", searchParams.getSeries_id());
			}
			if (!TextUtils.isEmpty(searchParams.getModel_id())) {
				params.put("model_id", searchParams.getModel_id());
			}
		}

	}

	private void initViews() {
		listCacheKey = "BrandList" + hashCode() + type;
		swrefresh.setColorSchemeResources(R.color.ce, android.R.color.holo_blue_light,
				android.R.color.holo_red_light, android.R.color.holo_orange_light);
		swrefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// A pending load-more has to finish before page 1 can be reloaded.
				if (loadingMore) {
					swrefresh.setRefreshing(false);
					return;
				}
				// Re-arms load-more before reloading, because an earlier empty page may have
				// switched it off.
				mRecyclerView.setHasMore(true);
				loadData(false);
			}
		});
		mRecyclerView.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				//刷新时不能上拉加载更多
				if (swrefresh != null && !swrefresh.isRefreshing()) {
					loadingMore = true;
					loadData(true);
				}
			}
		});
		mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getHostContext()));
		mRecyclerView.setItemAnimator(new ShowItemAnimator());
		adapter = AdapterFactory.createShowAdapter(getContext(), null);
		// The show adapter is wrapped so the empty-state header can be added and removed without
		// touching the show data.
		wrapperAdapter = new HeaderWrapperAdapter(adapter);
		emptyViewHolder = new BrandEmptyViewHolder(getHostContext(), R.layout.d2);
		mRecyclerView.setAdapter(wrapperAdapter);
		adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				NBSEventTraceEngine.onItemClickEnter(view, position, this);
				VehicleUserShowEntity clickItem = adapter.getItem(position);
				// A null item returns without navigating; the trace exit is still called so enter
				// and exit stay paired.
				if (clickItem == null) {
					NBSEventTraceEngine.onItemClickExit();
					return;
				}
				Bundle extras = new Bundle();
				extras.putString("ddref", "series");
				if (searchParams!=null){
					extras.putString("ddtext", searchParams.getSeries_id());
				}
				// Items of type "5" open with no shared thumbnail; all others pass the row's
				// thumbnail image to the navigator.
				if ("5".equals(clickItem.getType())) {
					ShowNavigator.openShowDetail(activity, clickItem, null, extras, null);
				} else {
					ImageView thumbImageView = (ImageView) view.findViewById(R.id.kr);
					ShowNavigator.openShowDetail(activity, clickItem, thumbImageView, extras, null);

				}
				NBSEventTraceEngine.onItemClickExit();
			}
		});

		adapter.setShowActionListener(new ShowActionListener() {
			@Override
			public void onAction(int action, int position) {
				// A missing entity still sends the action, with empty type and master_id values.
				VehicleUserShowEntity mEntity = adapter.getItem(position);
				Map<String, String> param = new HashMap<>();
				param.put("type", mEntity == null ? "" : mEntity.getType());
				param.put("master_id", mEntity == null ? "" : mEntity.getShow_id());
				param.put("comment_id", "0");
				param.put("action_type", action + "");
				presenter.sendShowAction(param);
			}
		});
		mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
			@Override
			public void onChildViewAttachedToWindow(View view) {

			}

			@Override
			public void onChildViewDetachedFromWindow(View view) {
				// When a row leaves the window, any BaseVideoPlayer found under id 10000 has
				// release() called, so a recycled row does not keep its player.
				if (view instanceof ViewGroup) {
					BaseVideoPlayer viewGroup = (BaseVideoPlayer) view.findViewById(10000);
					if (viewGroup != null) {
						viewGroup.release();
					}
				}
			}
		});
	}

	@Override
	public void onEventReceived(String id, String zanCount, boolean is_like, String pageTag,int position) {
		if (adapter != null){
			if ("show_detail_zan".equals(pageTag)){
				List<VehicleUserShowEntity> enties = adapter.getData();
				if (enties!=null&&enties.size()>0){
					for (int i = 0; i < enties.size(); i++) {
						VehicleUserShowEntity entity = enties.get(i);
						if (!TextUtils.isEmpty(id)) {
							if (id.equals(entity.getShow_id())) {
								entity.setLike_count(zanCount);
								entity.setHas_liked(is_like);
								adapter.refreshItem(i);
							}
						}
					}
				}
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}


	@Override
	public void onSearchResult(SearchResult2Entity result) {
		// Clears both loading states first, so either a refresh or a load-more can start next; the
		// empty header is removed so it comes back only if this result is empty again.
		loadingMore = false;
		swrefresh.setRefreshing(false);
		mRecyclerView.setAutoLoadMoreEnable(true);
		wrapperAdapter.removeHeaderView(emptyViewHolder);
		// An empty result on a later page marks the end of the list and returns before hasMore is
		// switched back on. On page 1 with nothing cached, it disables auto load-more and shows
		// the empty header.
		if (result == null || result.data == null || result.data.size() <= 0) {
			if (pageIndex > 1) {
				//上拉加载
				mRecyclerView.setHasMore(false);
				return;
			}
			if (cachedList.size() <= 0) {
				mRecyclerView.setAutoLoadMoreEnable(false);
				emptyViewHolder.setEmptyContent("\u6b64\u8f66\u7cfb\u8fd8\u6ca1\u6709\u5185\u5bb9\n\u5feb\u5360\u9886\u8fd9\u5757\u9886\u5730", 0);
				wrapperAdapter.addHeaderView(emptyViewHolder);
			}
		} else {
			if (pageIndex == 1) {
				dataLoaded = true;
				if (cachedList.size() > 0) {
					// Cached entries go in front of the server page before the adapter data is
					// replaced.
					result.data.addAll(0, cachedList);
				}
				adapter.setData(result.data);
				// only once when opened from WebViewActivity; the flag is removed afterwards
				if (getArguments().getSerializable("from") == WebViewActivity.class) {
					// Added only once, because the flag is removed right after; adding it on every
					// refresh would stack the offsets.
					mRecyclerView.addItemDecoration(new LinearItemDecoration(getHostContext(),
							(LinearLayoutManager) mRecyclerView.getLayoutManager(),
							1, -getResources().getDimensionPixelOffset(R.dimen.pv)));
					getArguments().remove("from");
				}
			} else {
				adapter.addData(result.data);
			}
			// Tracks paging past the first page only when brandInfo is set; here pageIndex is
			// still the page just loaded, because the increment comes after.
			if (pageIndex > 1&&brandInfo!=null) {
				StatisticsTracker.getInstance().track("statistic/series_xinstatic", "action", String.valueOf(pageIndex), "brand_id", brandInfo.getBrand_id(), "series_id", brandInfo.getSeries_id());
			}
			// Example: page 1 succeeds, pageIndex becomes 2 and the next load-more asks for page
			// 2.
			pageIndex++;
		}
		// Reached for non-empty pages and for an empty first page, so load-more stays available
		// unless auto-load was disabled above.
		mRecyclerView.setHasMore(true);
	}

	@Override
	public void onMessageReceived(String message) {

	}

	@Override
	public void onError(int errorCode, String errorMsg) {
		// Resets the loading state without advancing pageIndex, so the next load-more asks for the
		// same page.
		loadingMore = false;
		if (swrefresh != null && swrefresh.isRefreshing()) {
			swrefresh.setRefreshing(false);
		}
		if (mRecyclerView != null)
			mRecyclerView.setHasMore(true);
		ToastUtils.show(errorMsg);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (presenter != null) {
			presenter.detachView();
		}
		ShowEventBus.getInstance().unregister(this);
	}

	@Override
	protected void lazyLoad() {
		// Runs only until data has loaded once. loadData(true) keeps pageIndex, which is still 1
		// before any success, so this fetches page 1. The indicator is posted so it is set through
		// the view's message queue rather than immediately.
		if (!dataLoaded) {
			if (swrefresh != null) {
				swrefresh.post(new Runnable() {
					@Override
					public void run() {
						if (swrefresh != null) {
							swrefresh.setRefreshing(true);
						}
					}
				});
			}
			loadData(true);
		}
	}


}
