/*
 * Declares the car-search screen's contract. It covers showing results and their empty, error,
 * loading and page states, driving refresh and paging, and building the result list adapter. It
 * also takes in search inputs such as city, keyword, brand, conditions, query info and hot
 * searches, and exposes the current city id and load-listener registration.
 */
package com.selvovel.ownerrent.findcar.filter

import android.content.Context
import android.view.View
import com.selvovel.HttpError
import com.selvovel.PageInfo
import com.selvovel.baserent.BaseFragment
import com.selvovel.baserent.brand.BrandEntity
import com.selvovel.baserent.city.CityInfoEntity
import com.selvovel.ownerrent.findcar.entity.FindcarConditionEntity
import com.selvovel.ownerrent.findcar.entity.FindcarEntity
import com.selvovel.ownerrent.search.RandomSearchHotEntity
import com.selvovel.ui.adapter.HeaderFooterAdapter

/**
 * 找车Activity ui契约
 */

interface FindcarView {

    fun showToast(msg: String?)

    fun showEmpty()
    fun showError(msg: String?)
    fun showPage(size: Int)
    fun showLoading()
    fun hideLoading()

    fun refresh()
    fun loadMore()

    fun onClick(v: View)
    /**
     * Returns a nullable adapter and accepts a null result list, so implementations must handle
     * both missing data and declining to build an adapter.
     */
    fun createAdapter(context:Context, list:List<FindcarEntity.CarResult>?, pageInfo: PageInfo,
                      header:BaseFragment):HeaderFooterAdapter?

    /**
     * 更新数据数量
     */
    fun updateCount(start: Int, count: Int)
    fun onCarItemAction(action: Int, carResult: FindcarEntity.CarResult, view: View)
    fun setCityInfo(currentCity: CityInfoEntity)
    fun setKeyword(s: String?)
    fun setBrandFilter(selectedBrand: BrandEntity?)
    fun setCondition(conditionBean: FindcarConditionEntity)
    fun setQueryInfo(queryInfo: FindcarEntity.QueryInfo?)
    /**
     * Nullable, so callers must cope with no city being set.
     */
    fun getCityId(): String?
    fun setLoadListener(loadListener: HttpError)
    fun removeLoadListener(loadListener: HttpError)

    fun setHotSearch(hotSearch: RandomSearchHotEntity?)
}
