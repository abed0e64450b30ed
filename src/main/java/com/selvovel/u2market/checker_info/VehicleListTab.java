/*
 * One tab's vehicle list: its adapter, its page requests through the presenter, and applying
 * loaded pages; the activity drives whichever tab is current.
 */
package com.selvovel.u2market.checker_info;

import com.selvovel.modules.bean.CheckVehicleListBean;
import com.selvovel.u2market.adapter.SearchRefuseAdapter;

public interface VehicleListTab {
    void selectTab();

    void onVehicleListLoaded(CheckVehicleListBean bean, int pageIndex);

    void setLoadingMore(boolean loadingMore);

    SearchRefuseAdapter getAdapter();

    void refresh();
    void loadMore();
    void loadDetail();
}
