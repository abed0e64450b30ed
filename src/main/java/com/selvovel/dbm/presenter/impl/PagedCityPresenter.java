package com.selvovel.dbm.presenter.impl;

import com.selvovel.HttpError;
import com.selvovel.dbm.base.ApiError;

/**
 * Pages of a city's list for one view: refresh asks for page 1 again, loadMore for the page after
 * the last one that had rows (load keeps page up to date).
 */
public abstract class PagedCityPresenter<V> {

    protected V view;
    protected String cityId;
    protected int page = 1;

    protected PagedCityPresenter(V view) {
        this.view = view;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void refresh(ApiError error) {
        load(error, 1);
    }

    public void loadMore() {
        load(null, page + 1);
    }

    protected abstract void load(HttpError host, int requestPage);
}
