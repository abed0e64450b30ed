package com.selvovel.u2market.checker_info;

import com.selvovel.modules.bean.CheckVehicleListBean;
import com.selvovel.modules.bean.SearchViewListData;
import com.selvovel.u2market.adapter.SearchRefuseAdapter;

import java.util.ArrayList;
import java.util.List;

public class PassTab implements VehicleListTab {

    private CheckerInfoContract.Presenter presenter;
    private CheckerInfoView view;
    private SearchRefuseAdapter adapter;
    /**
     * Page last loaded, or 1 once a refresh is asked for; 1 is the first page.
     */
    private int pageIndex = 1;
    private int inspectorId;
    private List<SearchViewListData> vehicleList;

    public PassTab(CheckerInfoView view, CheckerInfoContract.Presenter presenter,int inspectorId){
        this.view = view;
        vehicleList = new ArrayList<>();
        this.presenter = presenter;
        this.inspectorId = inspectorId;
        // vehicleList is handed to the adapter here and later changed in place before adapter.notifyDataSetChanged().
        adapter = new SearchRefuseAdapter(view.getContext(), vehicleList, true);
    }


    @Override
    public void selectTab() {
        if (view != null){
            view.showPassTab();
        }
    }

    @Override
    public SearchRefuseAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void refresh() {
        // Restarts at page 1; onVehicleListLoaded clears the list when page 1 arrives.
        pageIndex = 1;
        if (presenter != null){
            presenter.loadVehicleList(inspectorId, 1,pageIndex);
        }
    }

    @Override
    public void loadMore() {
        // Asks for the next page; pageIndex moves only when onVehicleListLoaded gets a non-empty
        // page, so a failed or empty answer asks for the same page again.
        if (presenter != null){
            presenter.loadVehicleList(inspectorId, 1, pageIndex + 1);
        }
    }

    @Override
    public void loadDetail() {
        if (presenter != null){
            presenter.loadCheckerInfo(inspectorId);
        }
    }

    @Override
    public void onVehicleListLoaded(CheckVehicleListBean bean, int pageIndex) {
        if (bean != null){
            if (pageIndex == 1){
                vehicleList.clear();
            }
            if (bean.getList().size() > 0){
                vehicleList.addAll(bean.getList());
                adapter.notifyDataSetChanged();
                this.pageIndex = pageIndex;
            }else {
                // An empty page keeps the page before it: if page 4 comes back empty, pageIndex
                // becomes 3, so the next bottom scroll asks for page 4 again.
                this.pageIndex = pageIndex - 1;
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setLoadingMore(boolean loadingMore) {
        adapter.setLoading(loadingMore);
    }
}
