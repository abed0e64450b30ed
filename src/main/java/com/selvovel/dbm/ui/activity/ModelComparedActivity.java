/*
 * Manages a locally stored list of car models that the user can compare. Rows are read from
 * DbHelper ordered by time and shown through ModelPkAdapter. The screen switches between mode 1,
 * where up to two models are picked for comparison, and mode 2, where models are marked for
 * deletion with a select-all toggle. Picks live in checkedIds and delete marks in delCheckedMap;
 * loadModelList copies both back onto freshly read beans. The compare button sends the joined ids
 * to the presenter, whose callbacks open a native detail screen or a web page. Additions, removals
 * and deletions post TYPE_PK_CHANGE on RxBus.
 */
package com.selvovel.dbm.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.storage.orm.DbHelper;
import com.storage.orm.query.DbQuery;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.Dimens;
import com.selvovel.common.AppResources;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.base.JsonHelper;
import com.selvovel.dbm.contract.CompareContract;
import com.selvovel.dbm.presenter.impl.ComparePresenterImpl;
import com.selvovel.dbm.http.RxBus;
import com.selvovel.dbm.model.ModelPkBean;
import com.selvovel.dbm.model.entity.PageEvent;
import com.selvovel.dbm.model.entity.response.ComparedOfModel;
import com.selvovel.dbm.model.entity.response.brand.YearModelEntity;
import com.selvovel.dbm.ui.adapter.ModelPkAdapter;
import com.selvovel.dbm.ui.view.ShowItemAnimator;
import com.selvovel.dbm.ui.view.recyclerview.DividerItemDecoration;
import com.selvovel.dbm.utils.ToastUtils;
import com.selvovel.dbm.utils.LogUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

@NBSInstrumented
public class ModelComparedActivity extends BaseActivity implements CompareContract.CompareView {

	Button btnBack;
	TextView tvEditOrAll;
	RecyclerView recyclerView;
	Button btnModelCompare;
	ImageView pkAddButton;


	/**
	 * 0 until the first setMode call, which means loadModelList's first run takes the non-edit
	 * branch.
	 */
	private int mode;        //1:选择车型模式 2：编辑整理模式
	private List<ModelPkBean> modelList;

	private ModelPkAdapter adapter;
	private View emptyView;
	private CompareContract.ComparePresenter presenter;
	/**
	 * The dialog's item index picks the action: 0 deletes, and any other index dismisses.
	 */
	String[] dialogOptions = {"删除", "取消"};

	/**
	 * Holds compare picks in the order they were made; toggleChecked keeps at most two, dropping
	 * the oldest first.
	 */
	private LinkedList<String> checkedIds = new LinkedList<>();
	/**
	 * Only the keys matter, because every put stores true; the size is the delete count shown on
	 * the button.
	 */
	private ArrayMap<String, Boolean> delCheckedMap = new ArrayMap<>();

	@Override
	public int getLayoutId() {
		return AppResources.Layout2.activity_model_compared;
	}

	@Override
	public void injectView(View rootView) {
		btnBack = (Button) rootView.findViewById(AppResources.Id.btn_back);
		tvEditOrAll = (TextView) rootView.findViewById(AppResources.Id.tv_edit_or_all);
		recyclerView = (RecyclerView) rootView.findViewById(AppResources.Id.resylerview);
		btnModelCompare = (Button) rootView.findViewById(AppResources.Id.btn_model_compar);
		pkAddButton = (ImageView) rootView.findViewById(AppResources.Id.pk_add);
		btnBack.setOnClickListener(this);
		tvEditOrAll.setOnClickListener(this);
		btnModelCompare.setOnClickListener(this);
		pkAddButton.setOnClickListener(this);
	}

	@Override
	public void afterInjectView(View rootView) {

		ModelPkBean newPk = getIntent().getParcelableExtra("pk_model");

		// modelList is still null here. The adapter is created first because loadModelList calls
		// adapter.setData, which then supplies the real list.
		adapter = new ModelPkAdapter(getCurrentContext(), modelList);
		loadModelList();
		if (newPk != null) {
			// Removes any equal entry already stored, so the passed model moves to the top instead
			// of appearing twice.
			modelList.remove(newPk);
			modelList.add(0, newPk);
			newPk.isChecked = true;
			// checkedIds is empty at this point, so this only records the model as the first
			// compare pick.
			toggleChecked(newPk);
			DbHelper.getInstance().with(this).insert(newPk, null);
			// Hides the empty state that loadModelList may have just shown for an empty database.
			showEmptyState(false);
		}
		presenter = new ComparePresenterImpl(this);

		// Entering mode 1 here also refreshes the toolbar texts and the button styles.
		setMode(1);


		recyclerView.setLayoutManager(new LinearLayoutManager(getCurrentContext()));
		recyclerView.addItemDecoration(new DividerItemDecoration(this,
				0, (int) (Dimens.dividerWidth / 2f), 0xe8ebec));
		recyclerView.setItemAnimator(new ShowItemAnimator());
		recyclerView.setAdapter(adapter);
		//长按
		adapter.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
				showDeleteDialog(modelList.get(position));
				return true;
			}
		});

		adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				NBSEventTraceEngine.onItemClickEnter(view, position, this);
				ModelPkBean item = modelList.get(position);
				// In edit mode a tap flips the row's delete mark and keeps delCheckedMap in step.
				// In pick mode it flips the compare pick, which may uncheck the oldest one.
				if (mode == 2) {
					item.isDelChecked = !item.isDelChecked;
					if (item.isDelChecked) {
						delCheckedMap.put(item.model_id, true);
					} else {
						delCheckedMap.remove(item.model_id);
					}
					updateBottomButtons();
				} else if (mode == 1) {
					item.isChecked = !item.isChecked;
					toggleChecked(item);
				}
				adapter.notifyItemChanged(position);
				NBSEventTraceEngine.onItemClickExit();
			}
		});

	}

	private void loadModelList() {

		// Ordered by the time column, descending if the true flag means that; the result is a new
		// set of bean objects each time.
		modelList = DbHelper.getInstance().with(this).queryList(ModelPkBean.class, new DbQuery.DbQueryBuilder()
				.orderBy("time", true)
				.build());
		// A null query result is treated as an empty list, so later size checks and loops are
		// safe.
		if (modelList == null) {
			modelList = new ArrayList<>();
		}

		if (modelList.size() == 0) {
			showEmptyState(true);
		}

		// The beans are new objects, so both selection states are copied back from the id
		// collections; otherwise every reload would show rows unmarked.
		if (mode == 2) {
			for (ModelPkBean carModelInfo : modelList) {
				carModelInfo.isDelChecked = delCheckedMap.containsKey(carModelInfo.model_id);
				carModelInfo.isChecked = checkedIds.contains(carModelInfo.model_id);
			}
		} else {
			for (ModelPkBean carModelInfo : modelList) {
				carModelInfo.isChecked = checkedIds.contains(carModelInfo.model_id);
			}
		}

		adapter.setData(modelList);

	}

	/**
	 * 长按时删除弹窗
	 */
	public void showDeleteDialog(final ModelPkBean item) {
		AlertDialog dialog = new AlertDialog.Builder(getCurrentContext())
				.setItems(dialogOptions, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The model's id is removed from both selection collections before the
						// reload, so a deleted id cannot still count as a pick or as a delete
						// mark.
						if (which == 0) {
							DbHelper.getInstance().with(getCurrentContext()).delete(item, null);
							delCheckedMap.remove(item.model_id);
							checkedIds.remove(item.model_id);
							loadModelList();
							updateBottomButtons();
							RxBus.getInstance().post(new PageEvent(PageEvent.TYPE_PK_CHANGE));
						} else {
							dialog.dismiss();
						}
					}
				}).create();
		dialog.show();
	}

	/**
	 * Toggle选中状态，如果超过2个则移除第一个
	 */
	private void toggleChecked(ModelPkBean item) {
		// The caller has already flipped isChecked. Example: picks [A,B], user checks C: A is
		// polled, A's row is unchecked and redrawn, then C is offered, giving [B,C].
		if (item.isChecked) {
			if (checkedIds.size() >= 2) {
				String removed = checkedIds.poll();
				// Looks up the evicted row through a bean built from the id alone. The lookup
				// relies on ModelPkBean equality; if no row matches, only the queue changes.
				int index = modelList.indexOf(new ModelPkBean(removed, ""));
				if (index > -1) {
					ModelPkBean modelInfo = modelList.get(index);
					modelInfo.isChecked = false;
					adapter.notifyItemChanged(index);
				}
			}
			checkedIds.offer(item.model_id);
		} else {
			checkedIds.remove(item.model_id);
		}
	}

	/**
	 * 更新删除或对比的按钮状态
	 */
	private void updateBottomButtons() {
		if (mode == 1) {
			// In pick mode the background is set only when there is at least one pick; nothing
			// here changes it when picks drop to zero.
			if (checkedIds.size() > 0) {
				btnModelCompare.setBackgroundResource(AppResources.Drawable2.btn_login_selecter);
			}
		} else {
			// Tag "0" means the next tap on the header clears all marks, and "1" means it marks
			// all. Example: 3 models with 3 marked gives "取消全选" and "删除（3）". Two empty collections
			// also match here.
			if (delCheckedMap.size() == modelList.size()) {
				tvEditOrAll.setTag("0");
				tvEditOrAll.setText("取消全选");
				btnModelCompare.setText("删除（" + delCheckedMap.size() + "）");
			} else {
				//改变全选按钮文字
				if (delCheckedMap.size() == 0) {
					btnModelCompare.setText("删除");
				} else {
					btnModelCompare.setText("删除（" + delCheckedMap.size() + "）");
				}
				tvEditOrAll.setTag("1");
				tvEditOrAll.setText("全选");
			}

		}
	}

	void setMode(int mode) {
		this.mode = mode;
		adapter.setMode(this.mode);
		switch (mode) {
			case 1:
				btnBack.setBackgroundResource(AppResources.Drawable2.btn_back_white_selector);
				btnBack.setText("");
				tvEditOrAll.setText("编辑");
				// A null tag makes a header tap in mode 2 return early in onClick, so only the
				// tags set in mode 2 drive select-all.
				tvEditOrAll.setTag(null);
				pkAddButton.setVisibility(View.VISIBLE);
				btnModelCompare.setText("开始对比");
				btnModelCompare.setBackgroundResource(AppResources.Drawable2.btn_login_selecter);
				tvEditOrAll.setTextColor(ContextCompat.getColor(getCurrentContext(), AppResources.Colors.c1));
				//取消全选
				for (ModelPkBean modelInfo : modelList) {
					modelInfo.isDelChecked = false;
				}
				adapter.notifyDataSetChanged();
				break;
			case 2:
				btnBack.setBackgroundResource(AppResources.Colors.translate_0000);
				btnBack.setText("取消");
				tvEditOrAll.setTag("1");
				tvEditOrAll.setText("全选");
				pkAddButton.setVisibility(View.INVISIBLE);
				btnModelCompare.setText("删除");
				btnModelCompare.setBackgroundColor(ContextCompat.getColor(getCurrentContext(), AppResources.Colors.color_e73c52));
				tvEditOrAll.setTextColor(ContextCompat.getColor(getCurrentContext(), AppResources.Colors.color_2987fb));
				break;
		}
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		int id = v.getId();
		if (id == AppResources.Id.btn_back) {
			// In edit mode the back button acts as "取消" and returns to pick mode instead of
			// leaving the screen.
			if (mode == 2) {
				setMode(1);
			} else {
				onBackPressed();
			}
		} else if (id == AppResources.Id.tv_edit_or_all) {
			// With no models there is nothing to edit or select, so the tap is ignored.
			if (modelList.size() == 0) {
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			if (mode == 1) {
				// Starts editing with no delete marks left over from an earlier session.
				delCheckedMap.clear();
				setMode(2);
			} else if (mode == 2) {
				if (tvEditOrAll.getTag() == null) {
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
				//全选删除
				for (ModelPkBean modelInfo : modelList) {
					// Every row takes the same state from the tag: "1" marks all of them and "0"
					// clears all of them.
					modelInfo.isDelChecked = tvEditOrAll.getTag().equals("1");
					if (modelInfo.isDelChecked) {
						delCheckedMap.put(modelInfo.model_id, true);
					} else {
						delCheckedMap.remove(modelInfo.model_id);
					}
				}
				updateBottomButtons();
				adapter.notifyDataSetChanged();

			}
		} else if (id == AppResources.Id.btn_model_compar) {

			if (mode == 1) {
				String ids = getCheckedIdsString();
				// A comma after index 0 means at least two ids. Example: "A,B" has its comma at
				// index 1, while "A" has none and falls through to the toast.
				if (ids.indexOf(",") > 0) {
					// The button stays disabled until onCompareFailed or onCompareResult enables
					// it again, which blocks repeated requests.
					v.setEnabled(false);
					presenter.compareModels(ids);
				} else {
					ToastUtils.show("请选择2款车型");
				}
			} else {

				List<ModelPkBean> toDeleteModels = getCheckedModels();
				if (toDeleteModels.size() > 0) {
					DbHelper.getInstance().with(this).deleteList(toDeleteModels);
					loadModelList();
					// loadModelList has already shown the empty state for an empty list;
					// setMode(1) leaves edit mode as well.
					if (modelList.size() == 0) {
						showEmptyState(true);
						setMode(1);
					} else {
						delCheckedMap.clear();//清空显示选中的车型列表
						updateBottomButtons();
					}
					adapter.setData(modelList);
					RxBus.getInstance().post(new PageEvent(PageEvent.TYPE_PK_CHANGE));
				}

			}


		} else if (id == AppResources.Id.pk_add) {
			// Request code 3 is the one onActivityResult checks for when the picker returns a
			// model.
			setMode(1);
			startActivityForResult(new Intent(getCurrentContext(), SelectCarBrandSeriesActivity.class)
							.putExtra("filter", false)
							.putExtra("ishow_no_limit_serie", false)
							.putExtra("show", true)
							.putExtra("model_skip", false)
							.putExtra("type", "detail_params"
							), 3
			);
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	/**
	 * For each row, scans the marked ids. A row whose id is marked true is collected and also
	 * dropped from checkedIds, so a deleted model cannot remain a compare pick.
	 */
	private List<ModelPkBean> getCheckedModels() {
		List<ModelPkBean> checkedPks = new ArrayList<>();
		for (int index = 0; index < modelList.size(); index++) {
			ModelPkBean delModel = modelList.get(index);
			for (String id : delCheckedMap.keySet()) {
				if (delCheckedMap.get(id)) {
					if (delModel.model_id.equals(id)) {
						checkedIds.remove(delModel.model_id);
						checkedPks.add(delModel);
					}
				}
			}
		}
		return checkedPks;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 3 && resultCode == RESULT_OK) {
			String brandId = data.getStringExtra("brandid");
			String brandName = data.getStringExtra("brandname");
			String seriesId = data.getStringExtra("seriesid");
			String seriesName = data.getStringExtra("seriesname");
			String modelId = data.getStringExtra("modelid");
			String modelName = data.getStringExtra("modelname");

			// A result without a model id adds nothing.
			if (TextUtils.isEmpty(modelId)) {
				return;
			}

			ModelPkBean newPk = new ModelPkBean(modelId, modelName);
			newPk.brand_id = brandId;
			newPk.series_id = seriesId;
			newPk.brand_name = brandName;
			newPk.series_name = seriesName;

			// The index is taken before the insert, so an existing entry for the same model can be
			// replaced below.
			int index = modelList.indexOf(newPk);

			DbHelper.getInstance().with(this).insert(newPk, null);
			// A model that was already listed loses its old pick and delete mark. It comes back at
			// the top unchecked.
			if (index > -1) {
				modelList.remove(index);
				checkedIds.remove(modelId);
				delCheckedMap.remove(modelId);
			}
			modelList.add(0, newPk);
			showEmptyState(false);
			adapter.notifyDataSetChanged();
			RxBus.getInstance().post(new PageEvent(PageEvent.TYPE_PK_CHANGE));
		}
	}

	public String getCheckedIdsString() {
		StringBuilder models = new StringBuilder();
		for (String id : checkedIds) {
			LogUtils.debug("jdoe", "getModels: " + id);
			models.append(id).append(",");
		}
		// Drops the trailing comma: picks [A,B] build "A,B," and return "A,B"; no picks return "".
		return models.length() > 0 ? models.subSequence(0, models.length() - 1).toString() : "";
	}


	private void showEmptyState(boolean isEmpty) {
		if (isEmpty) {
			setMode(1);

			// A ViewStub can be inflated only once, so the inflated view is cached and later calls
			// just make it visible.
			if (emptyView == null) {
				ViewStub emptyStub = ((ViewStub) findViewById(AppResources.Id.vb_empty_data));
				emptyView = emptyStub.inflate();
			} else {
				emptyView.setVisibility(View.VISIBLE);
			}
			recyclerView.setVisibility(View.GONE);
			btnModelCompare.setVisibility(View.GONE);
			TextView tvEmptyDesc = (TextView) emptyView.findViewById(AppResources.Id.tvEmptyDesc);
			ImageView ivEmptyIcon = (ImageView) emptyView.findViewById(AppResources.Id.ivEmptyIcon);
			ivEmptyIcon.setImageResource(AppResources.Drawable2.icon_empty_activity);
			TextView tvButton = (TextView) emptyView.findViewById(AppResources.Id.tvButton);
			tvButton.setText("添加车型");
			tvButton.setVisibility(View.VISIBLE);
			tvButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NBSEventTraceEngine.onClickEventEnter(view, this);
					// Reuses the add button's click path, so the empty state's button opens the
					// same picker.
					pkAddButton.performClick();
					NBSEventTraceEngine.onClickEventExit();
				}
			});
			tvEmptyDesc.setText("快添加车型对比吧");
		} else {
			btnModelCompare.setVisibility(View.VISIBLE);
			recyclerView.setVisibility(View.VISIBLE);
			if (emptyView != null) {
				emptyView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onCompareFailed(int errorCode, String state) {
		btnModelCompare.setEnabled(true);
		ToastUtils.show(state);
	}

	@Override
	public void onCompareResult(ComparedOfModel result) {
		btnModelCompare.setEnabled(true);
		// A status of 0 opens the native comparison; any other status opens detail_url in a web
		// view.
		if (result.compared_status == 0) {
			List<YearModelEntity> carList = result.car_info;
			if (carList != null) {

				List<YearModelEntity> simpleCars = new ArrayList<>(carList.size());

				for (int i = 0; i < carList.size(); i++) {
					YearModelEntity modelEntity = carList.get(i);
					YearModelEntity carInfo = new YearModelEntity();
					carInfo.series_id = modelEntity.series_id;
					// Copies the response's mode_id into model_id. Only the series and model ids
					// go to the detail screen, as JSON.
					carInfo.model_id = modelEntity.mode_id;
					simpleCars.add(carInfo);
				}
				Intent intent = new Intent(getCurrentContext(), CompareDetailActivity.class);
				intent.putExtra("modelid", JsonHelper.getInstance().toJson(simpleCars));
				startActivity(intent);
			}
		} else {
			//网页对比
			Intent intent = new Intent(getCurrentContext(), WebViewActivity.class);
			intent.putExtra("url", result.detail_url);
			startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		NBSTraceEngine.startTracing(getClass().getName());
	}

	@Override
	public void onPostCreate(Bundle bundle) {
		NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
		super.onPostCreate(bundle);
	}

	@Override
	public void onPostResume() {
		NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
		super.onPostResume();
	}

	/**
	 * Like the other lifecycle overrides, this reports the event to the NBS monitor before calling
	 * the superclass.
	 */
	@Override
	public void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
		super.onStart();
	}

	@Override
	public void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
		super.onStop();
	}
}
