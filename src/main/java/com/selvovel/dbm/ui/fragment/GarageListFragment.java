/*
 * Lists the user's garage entries of one type, set through newInstance, with paging, and lets the
 * user add, edit, certify or delete entries. Loads go through the presenter's loadGarageList and
 * return in onGarageListLoaded or onError. Changes go through updateCarRelation, and
 * onGarageDeleted then hides the loading dialog and reloads from page 1. Adding and editing open
 * the car selector with request code 3, and onActivityResult turns its result into an update
 * request. Certification uses request code 1, and its result triggers a reload. The refresh,
 * load-more and lazy-load paths all share pageNum, which advances after every loaded page.
 */
package com.selvovel.dbm.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseFragment;
import com.selvovel.dbm.contract.CarAuthContract;
import com.selvovel.dbm.presenter.impl.CarAuthPresenterImpl;
import com.selvovel.dbm.model.entity.response.user.GarageEntity;
import com.selvovel.dbm.ui.activity.CertifyCarOwnerActivity;
import com.selvovel.dbm.ui.activity.SelectCarBrandSeriesActivity;
import com.selvovel.dbm.ui.adapter.GarageAdapter;
import com.selvovel.dbm.ui.view.recyclerview.WrapContentLinearLayoutManager;
import com.selvovel.dbm.utils.NetworkUtils;
import com.selvovel.dbm.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GarageListFragment extends BaseFragment implements CarAuthContract.View2 {

    private CarAuthContract.Presenter presenter;
    private List<GarageEntity> garageList;
    /**
     * Page to request next; refresh and lazyLoad reset it to 1, and onGarageListLoaded increments
     * it after any page, including an empty one.
     */
    private int pageNum = 1;
    /**
     * Garage type from the arguments, default 0. Type 3 ignores plain item clicks and protects
     * status-4 entries from deletion. Types other than 1 and 2 get the certification empty prompt.
     */
    private int type;
    private GarageAdapter adapter;
    @BindView(R.id.fk)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.ph)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.r)
    RecyclerView recyclerview;

    /**
     * The last selection returned by the car selector; only the ids go into the update request.
     */
    private String brandId, brandName, seriesId, seriesName, modelId, modelName;

    private View rootView;
    private ImageView emptyImage;
    private TextView emptyTitle, emptyButton;
    private View emptyView;

    public static GarageListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        GarageListFragment fragment = new GarageListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.iq;
    }

    @Override
    public void onViewCreated(View rootView) {
        this.rootView = rootView;
        // The pull gesture is off, but the layout is still used as the loading indicator: lazyLoad
        // turns it on and results turn it off.
        swrefresh.setEnabled(false);
        type = getArguments().getInt("type", 0);
        garageList = new ArrayList<>();
        presenter = new CarAuthPresenterImpl(this);
        // The adapter is built over the same list instance the fragment holds.
        adapter = new GarageAdapter(activity, garageList, type);
        bindAdapterListeners();
    }

    public void bindAdapterListeners() {
        adapter.setOnCarClickListener(new GarageAdapter.OnCarClickListener() {
            @Override
            public void onClick(View view, int position, int hcIndex) {

                GarageEntity entity = adapter.getItem(hcIndex);
                if (entity == null) {
                    return;
                }
                switch (position) {
                    case 2:
                        openCarSelector("3", entity.rel_id);
                        break;
                    default:
                        if (entity.status != 5) {
                            Intent intent = new Intent(getHostContext(), CertifyCarOwnerActivity.class);
                            intent.putExtra("data", entity.rel_id);
                            intent.putExtra("brandid", entity.brand_id);
                            intent.putExtra("brandname", entity.brand_name);
                            intent.putExtra("seriesid", entity.series_id);
                            intent.putExtra("seriesname", entity.series_name);
                            intent.putExtra("modelid", entity.mode_id);
                            intent.putExtra("modelname", entity.mode_name);
                            intent.putExtra("modelname", entity.mode_name);
                            intent.putExtra("url", entity.pic_url);
                            intent.putExtra("from", "3");
                            // Status 0 starts certification through the host activity, so the
                            // result goes to the activity and not to this fragment. Any other
                            // status starts it from the fragment, so request code 1 comes back
                            // here and reloads the list.
                            if (entity.status == 0) {
                                intent.putExtra("first", 0);
                                getActivity().startActivityForResult(intent, 1);
                            } else {
                                intent.putExtra("first", 1);
                                startActivityForResult(intent, 1);
                            }
                        }
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                GarageEntity entity = adapter.getItem(position);
                // Lists of type 3 ignore plain clicks. Otherwise a null item opens the selector
                // with type "1" and no tag, and an entry opens it with type "3" and its rel_id.
                if (type != 3) {
                    if (entity == null) {
                        openCarSelector("1", null);
                    } else {
                        openCarSelector("3", entity.rel_id);
                    }
                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });
        adapter.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                GarageEntity entity = adapter.getItem(position);
                // Always returns true, so every long press is consumed; null entries and status-4
                // entries of type 3 get no delete dialog.
                if (entity == null || (type == 3 && entity.status == 4)) {
                    return true;
                }
                showDeleteDialog(entity);
                return true;
            }
        });
        recyclerview.setLayoutManager(new WrapContentLinearLayoutManager(getHostContext(), LinearLayoutManager.VERTICAL, false));
        recyclerview.setAdapter(adapter);
        swrefresh.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light);
        swrefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                requestGarageList();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more asks for pageNum as the last load left it, without changing it.
                requestGarageList();
            }
        });

    }

    /**
     * The type parameter hides the field and is sent as the selector's type extra; tag_id is added
     * only when non-empty. The result comes back in onActivityResult with request code 3.
     */
    public void openCarSelector(String type, String tag_id) {
        Intent intent = new Intent(getHostContext(), SelectCarBrandSeriesActivity.class);
        intent.putExtra("show", true);
        intent.putExtra("filter", false);
        intent.putExtra("type", type);
        if (!TextUtils.isEmpty(tag_id)) {
            intent.putExtra("tag_id", tag_id);
        }
        intent.putExtra("ishow_no_limit_serie", false);
        startActivityForResult(intent, 3);
    }

    private void showDeleteDialog(final GarageEntity entity) {

        new AlertDialog.Builder(getHostContext())
                .setMessage("是否要删除当前车辆信息？")
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                })
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A delete is an updateCarRelation call with type "4" and the entry's ids;
                        // without a network only a toast is shown.
                        if (NetworkUtils.isNetworkAvailable(getHostContext())) {
                            Map<String, String> param = new HashMap<>();
                            param.put("rel_id", entity.rel_id);
                            param.put("brand_id", entity.brand_id);
                            param.put("series_id", entity.series_id);
                            param.put("mode_id", entity.mode_id);
                            param.put("type", "4");
                            presenter.updateCarRelation(param);
                        } else {
                            ToastUtils.showWithGravity("网络连接断开了",Gravity.CENTER);
                        }
                    }
                })
                .create()
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; canceled results are ignored.
        if (resultCode == -1) {
            switch (requestCode) {
                case 3:
                    brandId = data.getStringExtra("brandid");
                    brandName = data.getStringExtra("brandname");
                    seriesId = data.getStringExtra("seriesid");
                    seriesName = data.getStringExtra("seriesname");
                    modelId = data.getStringExtra("modelid");
                    modelName = data.getStringExtra("modelname");
                    String type = data.getStringExtra("type");
                    // The selector's returned type and tag_id become the request's type and
                    // rel_id; rel_id is sent only when tag_id is non-empty.
                    String tag_id = data.getStringExtra("tag_id");
                    Map<String, String> param = new HashMap<>();
                    param.put("brand_id", brandId);
                    param.put("series_id", seriesId);
                    param.put("mode_id", modelId);
                    param.put("type", type);
                    if (!TextUtils.isEmpty(tag_id)) {
                        param.put("rel_id", tag_id);
                    }
                    // Shows a loading dialog that onGarageDeleted or onError hides.
                    showLoading(0);
                    presenter.updateCarRelation(param);
                    break;
                case 1:
                    lazyLoad();
                    break;
                default:
                    break;
            }

        }
    }

    private void requestGarageList() {
        presenter.loadGarageList(pageNum, type, "");
    }

    @Override
    protected void lazyLoad() {
        pageNum = 1;
        // The indicator is posted so it is set through the view's message queue; the null check
        // covers the view being unbound before the post runs.
        swrefresh.post(new Runnable() {
            @Override
            public void run() {
                if (swrefresh != null) {
                    swrefresh.setRefreshing(true);
                }
            }
        });
        requestGarageList();
    }

    /**
     * The stub is inflated on the first show and after that only toggled; the list layout and the
     * empty view are never visible at the same time.
     */
    private void showEmptyView(boolean show) {

        if (show) {
            if (emptyView == null) {
                emptyView = ((ViewStub) rootView.findViewById(R.id.ix)).inflate();
                emptyImage = (ImageView) emptyView.findViewById(R.id.gx);
                emptyTitle = (TextView) emptyView.findViewById(R.id.gy);
                emptyButton = (TextView) emptyView.findViewById(R.id.gz);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
            emptyImage.setImageResource(R.drawable.adc);
            String emptyTitleStr = "";
            String emptyButtonStr = "";
            // Types 1 and 2 get add prompts; every other type gets the certification prompt.
            if (type == 1) {
                emptyTitleStr = "添加爱车可获取更多服务";
                emptyButtonStr = "立即添加";
            } else if (type == 2) {
                emptyTitleStr = "暂无心仪爱车";
                emptyButtonStr = "立即添加";
            } else {
                emptyTitleStr = "认证车主可获得特殊标识,更易获得关注";
                emptyButtonStr = "立即认证";
            }
            emptyTitle.setText(emptyTitleStr);
            emptyButton.setText(emptyButtonStr);
            emptyButton.setVisibility(View.VISIBLE);
            // The listener is set again on each show. Types other than 3 open the selector with
            // type "1"; type 3 opens certification with request code 1, so its result reloads the
            // list.
            emptyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    if (type != 3) {
                        openCarSelector("1", null);
                    } else {
                        Intent intent = new Intent(getHostContext(), CertifyCarOwnerActivity.class);
                        intent.putExtra("first", 0);
                        intent.putExtra("from", "3");
                        startActivityForResult(intent, 1);
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            swrefresh.setVisibility(View.GONE);

        } else {
            swrefresh.setVisibility(View.VISIBLE);
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null)
            presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onGarageListLoaded(int pageNum, List<GarageEntity> garages) {
        swrefresh.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        if (pageNum == 1) {
            if (garages == null || garages.size() == 0) {
                showEmptyView(true);
            } else {
                showEmptyView(false);
                adapter.setData(garages);
            }
        } else {
            adapter.addData(garages);
        }
        this.pageNum++;

    }

    @Override
    public void onGarageDeleted(GarageEntity garage) {
        // Clears the dialog shown for the update, then reloads from page 1.
        hideLoading(true);
        lazyLoad();
    }


    @Override
    public void onError(int errtype, String msg) {
        swrefresh.setRefreshing(false);
        hideLoading(true);
        swipeToLoadLayout.setLoadingMore(false);
        ToastUtils.show(msg);
    }
}
