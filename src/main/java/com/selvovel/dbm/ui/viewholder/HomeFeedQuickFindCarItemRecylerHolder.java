/*
 * Shows the quick_find_car entries as a three-column grid that does not scroll, and handles taps
 * on the grid and on rlFindCar. The constructor runs setupViews once to install the layout
 * manager, divider, adapter and both listeners; after that, bindData only hands the list to the
 * adapter. Tapping an entry that has car_series opens SearchResultActivity with a
 * SearchRecommendEntity under "search_params" and records a statistics event. Tapping rlFindCar
 * posts "skip_2_findcar" on RxBus.
 */
package com.selvovel.dbm.ui.viewholder;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.selvovel.Dimens;
import com.selvovel.dbm.R;
import com.selvovel.dbm.http.RxBus;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.model.Event;
import com.selvovel.dbm.model.entity.response.search.SearchRecommendEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.QuickFindCarItemEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;
import com.selvovel.dbm.ui.base.BaseRecyclerHolder;
import com.selvovel.dbm.ui.activity.SearchResultActivity;
import com.selvovel.dbm.ui.adapter.CarItemAdapter;
import com.selvovel.dbm.ui.view.recyclerview.GridDividerDecoration;

/**
 * 描述：快速找车
 */
public class HomeFeedQuickFindCarItemRecylerHolder extends BaseRecyclerHolder<VehicleUserShowEntity> {

	@BindView(R.id.a_l)
	RelativeLayout rlFindCar;
	@BindView(R.id.a_k)
	RecyclerView recylerViewCar;
	private CarItemAdapter carAdapter;

	public HomeFeedQuickFindCarItemRecylerHolder(View itemView, Context context) {
		super(itemView, context);
		// setupViews dereferences recylerViewCar and rlFindCar, so both fields must already be set
		// when the constructor reaches this call.
		setupViews();
	}

	@Override
	public void bindData(VehicleUserShowEntity bean, int pos) {
		// On a missing or empty list the method returns early, so the adapter keeps its previous
		// items.
		if (bean == null || bean.getQuick_find_car() == null || bean.getQuick_find_car().getData() == null || bean.getQuick_find_car().getData().size() == 0 || carAdapter == null) {
			return;
		}
		carAdapter.setData(bean.getQuick_find_car().getData());
	}


	private void setupViews() {
		// Both scroll directions are refused, so the grid itself never scrolls and simply lays out
		// its items three per row.
		recylerViewCar.setLayoutManager(new GridLayoutManager(context, 3) {
			@Override
			public boolean canScrollHorizontally() {
				return false;
			}

			@Override
			public boolean canScrollVertically() {
				return false;
			}
		});
		// The divider width is density * 2 * 8 / 2, which is density * 8 truncated to int. At
		// density 2.75 that gives 22 px.
		recylerViewCar.addItemDecoration(new GridDividerDecoration(context,
				(int) (Dimens.density * 2 * 8 / 2),
				ContextCompat.getColor(context, R.color.px), true));
		// The adapter starts with null data; bindData supplies the list later.
		carAdapter = new CarItemAdapter(context, null);
		recylerViewCar.setAdapter(carAdapter);
		carAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				NBSEventTraceEngine.onItemClickEnter(view, position, this);
				QuickFindCarItemEntity entity = carAdapter.getItem(position);
				if (entity != null) {
					// 为搜索所需的参数
					if (entity.getCar_series() != null) {
						// The search parameters copy brand_id, series_id and type from car_series.
						// The same three values go into the statistics event, together with the
						// entry's title.
						SearchRecommendEntity paramsEntity = new SearchRecommendEntity();
						paramsEntity.setBrand_id(entity.getCar_series().brand_id);
						paramsEntity.setSeries_id(entity.getCar_series().series_id);
						paramsEntity.setType(entity.getCar_series().type);
						context.startActivity(new Intent(context, SearchResultActivity.class)
								.putExtra("search_params", paramsEntity));

						//快速查车统计
						StatisticsTracker.getInstance().setEvent("statistic/app_series",
								"text", entity.getTitle(),
								"type", paramsEntity.getType(),
								"brand_id", paramsEntity.getBrand_id(),
								"series_id", paramsEntity.getSeries_id(),
								"card", "q");
						StatisticsTracker.getInstance().onPrepared(null);
					}
				}
				NBSEventTraceEngine.onItemClickExit();
			}
		});
		/**
		 * 查车
		 */
		rlFindCar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				// The holder does not navigate here; it only posts the event for whatever
				// subscribes on RxBus.
				RxBus.getInstance().post(new Event<>(0, 0, "skip_2_findcar"));
				NBSEventTraceEngine.onClickEventExit();
			}
		});
	}

}
