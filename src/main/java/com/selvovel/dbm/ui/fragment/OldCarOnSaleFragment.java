/*
 * Shows a paged car list for the brand and series in the PagerTableEntity passed in the arguments
 * under paramcard. Only when that entity has brand info and data does initViews create the
 * presenter, set up the recycler and subscribe to LoadMoreEvent on RxBus; otherwise it shows a
 * toast and later callbacks do nothing. onLazyLoad asks for the first page, and reaching the list
 * end asks for more. The presenter answers through onDataLoaded or onRequestError, and onDestroy
 * detaches it and ends the bus subscription.
 */
package com.selvovel.dbm.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.selvovel.dbm.base.BaseFragment;
import com.selvovel.Dimens;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.contract.CarSeriesContract;
import com.selvovel.dbm.helper.ListMerger;
import com.selvovel.dbm.presenter.impl.SeriesPresenter;
import com.selvovel.dbm.http.RxBus;
import com.selvovel.dbm.http.retrofit.utils.SchedulerCompat;
import com.selvovel.dbm.model.LoadMoreEvent;
import com.selvovel.dbm.model.SeriesPageEvent;
import com.selvovel.dbm.model.entity.response.search.BrandCardEntity;
import com.selvovel.dbm.model.entity.response.search_view.SearchViewListData;
import com.selvovel.dbm.model.entity.response.search_view.SearchViewListPackingData;
import com.selvovel.dbm.model.entity.response.vehicleusershow.PagerTableEntity;
import com.selvovel.dbm.ui.adapter.CarListAdapter2;
import com.selvovel.dbm.ui.view.ShowItemAnimator;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;
import com.selvovel.dbm.ui.view.recyclerview.WrapContentLinearLayoutManager;
import com.selvovel.dbm.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

public class OldCarOnSaleFragment extends BaseFragment implements CarSeriesContract.View2 {
    @BindView(R.id.r)
    LoadMoreRecyclerView mRecyclerView;
    /**
     * Read once from the arguments in initViews; afterwards only its brand info and the presence
     * of its data matter.
     */
    private PagerTableEntity pagerEntity;

    //用于请求car列表
    private PagerTableEntity.BrandInfoEntity brandInfo;
    /**
     * Stays null when the arguments were unusable, and onLazyLoad and onDestroy test for that
     * before using it.
     */
    private CarSeriesContract.Presenter presenter;
    private CarListAdapter2 adapter;
    private Subscription subscription;

    @Override
    public int getLayoutId() {
        return R.layout.bc;
    }

    @Override
    public void initViews(View v) {
        if (getArguments() != null) {
            pagerEntity = (PagerTableEntity) getArguments().getSerializable("paramcard");
        }
        // Brand info and data must both be present; requestData reads brandInfo without a check
        // and runs only once presenter exists, so the two are set together in this branch.
        if (pagerEntity != null && pagerEntity.getBrand_info() != null && pagerEntity.getData() != null) {
            brandInfo = pagerEntity.getBrand_info();
            presenter = new SeriesPresenter(this);
            setupRecycler();
            subscribeLoadMore();
        } else {
            ToastUtils.show("服务器异常");
        }
    }
    /**
     * Every LoadMoreEvent posted on RxBus turns load-more back on for this list; the event's
     * contents are not read, and errors and completion are ignored.
     */
    private void subscribeLoadMore(){
        subscription = RxBus.getInstance().toObservable(LoadMoreEvent.class)
                .a(SchedulerCompat.applyIoSchedulers())
                .b(new rx.i() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        onLoadMoreEvent((LoadMoreEvent) o);
                    }

                    private void onLoadMoreEvent(LoadMoreEvent event) {
                        mRecyclerView.setLoadMoreEnabled(true);
                    }
                });
    }
    @Override
    public void onLazyLoad() {
        // presenter is null only when initViews rejected the arguments, and then no request is
        // made.
        if (presenter != null) {
            requestData(true);
        }
    }
    private void setupRecycler(){
        // The layout manager is posted as a SeriesPageEvent before it is attached, so any bus
        // subscriber receives the same instance this list uses.
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getHostActivity());
        layoutManager.c(true);
        android.support.v4.view.ag.d(mRecyclerView, false);
        //发送消息,设置layoutmanager
        postLayoutManager(layoutManager);
        mRecyclerView.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The next page is requested 100 ms later through the view's message queue, with
                // isRefresh false so the request carries needclear=1.
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestData(false);
                    }
                }, 100);
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new ShowItemAnimator());
        // The adapter starts without data and is filled only by onDataLoaded.
        adapter = new CarListAdapter2(null, null, getHostActivity(), this);
        adapter.setSource("market");
        mRecyclerView.setAdapter(adapter);
    }

    private void postLayoutManager(LinearLayoutManager layoutManager) {
        SeriesPageEvent event = new SeriesPageEvent(layoutManager);
        RxBus.getInstance().post(event);
    }

    /**
     * Empty ids are left out. For example, brand id 5 with an empty series id and isRefresh false
     * sends {brandid=5, needclear=1}; a refresh sends needclear as an empty string.
     */
    private void requestData(boolean isRefresh){
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(brandInfo.getBrand_id())) {
            params.put("brandid", brandInfo.getBrand_id());
        }
        if (!TextUtils.isEmpty(brandInfo.getSeries_id())) {
            params.put("serieid", brandInfo.getSeries_id());
        }
        params.put("needclear", isRefresh ? "" : "1");
        presenter.loadData(params);
    }
    @Override
    public void onDataLoaded(boolean isRefresh, BrandCardEntity.DetailParam params, ArrayList<SearchViewListData> datas, ArrayList<SearchViewListPackingData> packingDatas) {
        if(getHostActivity() instanceof BaseActivity){
            ((BaseActivity) getHostActivity()).onFragmentLoaded(true);
        }
        // hasMore is set true on every response and switched off only when a load-more returns
        // nothing; an empty refresh instead shows the list from ListMerger.build and leaves
        // hasMore true.
        mRecyclerView.setHasMore(true);
        setLoadComplete(true);
        mRecyclerView.setHasMore(true);
        if (datas == null || datas.size() == 0) {
            if (!isRefresh) {
                mRecyclerView.setHasMore(false);
            } else {
                adapter.setData(ListMerger.build(8, Dimens.EMPTY_VIEW_HEIGHT));
            }
            return;
        }
        // datas only decides whether the response was empty; the adapter is given packingDatas.
        adapter.setData(packingDatas);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        // The null check covers the case where initViews never subscribed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    @Override
    public void onRequestError(int errorCode, String errorMessage) {
        ToastUtils.show(errorMessage);
    }
}
