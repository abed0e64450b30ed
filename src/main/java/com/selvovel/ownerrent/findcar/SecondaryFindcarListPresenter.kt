/*
 * Builds paged POST requests for the used-car list and hands the replies to the FindcarView.
 * refresh starts at page 1 and loadMore continues. requestList turns the selected filters,
 * including age and mileage ranges, plus search text, city and paging into a sorted parameter map.
 * page is advanced before the post and rolled back on any failure, and createTime links each
 * load-more to the previous reply.
 */
package com.selvovel.ownerrent.findcar

import android.text.TextUtils
import android.util.Log

import com.selvovel.AppConfig
import com.selvovel.GsonHelper
import com.selvovel.IStatusHandle
import com.selvovel.baserent.ApiUrls
import com.selvovel.dbm.http.HttpRequest
import com.selvovel.dbm.http.SimpleHttpCallback
import com.selvovel.ownerrent.findcar.entity.FindcarConditionEntity
import com.selvovel.ownerrent.findcar.entity.FindcarEntity

import java.util.TreeMap

import org.json.JSONObject

class SecondaryFindcarListPresenter(val view: FindcarView) {
    var query: String? = null
    var cityId: String? = null
    var condition: FindcarConditionEntity? = null
    var queryResult: FindcarEntity.QueryResult? = null
    /**
     * Holds the create_time of the last shown reply; reset, onError and onCodeFalse all set it to
     * null.
     */
    private var createTime: String? = null
    /**
     * Next page to request; only refresh resets it to 1.
     */
    private var page = 1

    /**
     * Does not reset page or cityId.
     */
    fun reset()
    {
        query = null
        createTime = null
        condition?.resetCondition()
    }

    fun refresh(statusHandle: IStatusHandle) {
        page = 1
        requestList(statusHandle, true)
    }

    fun loadMore(statusHandle: IStatusHandle) {
        requestList(statusHandle, false)
    }

    private fun requestList(statusHandle: IStatusHandle, isRefresh: Boolean) {
        val params = TreeMap<String, Any>()
        // Filters count only when isConditionSelected() is true, and null fields add nothing.
        condition?.let { conditionEntity ->
            if (conditionEntity.isConditionSelected()) {
                // 设置筛选
                conditionEntity.brandParam?.let {
                    params.put("brand_id", it)
                    // series_id depends on brand_id being set.
                    conditionEntity.seriesParam?.let {
                        params.put("series_id", it)
                    }
                }
                conditionEntity.sort?.let {
                    params.put("sort", it)
                }
                conditionEntity.shoufuValue?.let {
                    params.put("dp_range", it)
                }
                conditionEntity.yuegongValue?.let {
                    params.put("mp_range", it)
                }
                conditionEntity.carModeParam?.let {
                    params.put("structure_id", it)
                }
                conditionEntity.priceParam?.let {
                    params.put("gp_range", it)
                }
                // Age and mileage ranges are sent only by this used-car list.
                conditionEntity.carAge?.let {
                    params.put("age_range", it)
                }
                conditionEntity.liChengParam?.let {
                    params.put("mileage_range", it)
                }
            }
        }
        // 界面上的搜索词优先，没有时用保存的 query
        val queryText = view.queryText ?: query
        if (!TextUtils.isEmpty(queryText)) {
            params.put("query", queryText!!)
        }
        cityId?.let {
            params.put("city_id", it)
        }
        params.put("page", page)
        params.put("limit", 20)
        // create_time is attached only when loading more and a non-empty value is stored.
        if (!TextUtils.isEmpty(createTime) && !isRefresh) {
            createTime?.let {
                params.put("create_time", it)
            }
        }
        params.put("__fr", "app")
        // Logged before page++ runs, though the page value is already in params.
        if (AppConfig.DEBUG) {
            logParams(params, "二手车")
        }
        // Advanced before the request: page 1 is sent and 2 is kept, and onError and onCodeFalse
        // subtract one again.
        page++
        HttpRequest.post(statusHandle, ApiUrls.USED_CAR_LIST_URL, params, object : SimpleHttpCallback<FindcarEntity>() {

            override fun onData(i: Int, o: FindcarEntity?, s: String?) {
                handleEntity(i, o, s)
            }

            override fun onCallback(statusHandle: IStatusHandle?) {
                view.onFindcarError(statusHandle)
                super.onCallback(statusHandle)
            }

            // Shows the reply with the params that produced it, then keeps its create_time for the
            // next load-more.
            fun handleEntity(i : Int, entity: FindcarEntity?, msg: String?) {
                view.showFindcarEntity(entity, isRefresh, params)
                createTime = entity?.create_time
            }

            // Besides clearing state, asks the view to refresh and undoes the page++.
            override fun onError(act: IStatusHandle, i: Int) {
                super.onError(act, i)
                createTime = null
                view.refresh()

                page--
            }


            override fun onCodeFalse(act: IStatusHandle, i: Int, message: String, data: String) {
                createTime = null
                page--
                if (i == 21000) {
                    var wishCount = "0"
                    var entity: FindcarEntity?
                    try {
                        var json = JSONObject(data)
                        val dataJson = json.optJSONObject("data")
                        val wish_infoJson = dataJson.getJSONObject("wish_info")
                        wishCount = wish_infoJson.optString("helped_count")
                        entity = GsonHelper.getInstance().fromJson(dataJson.toString(), FindcarEntity::class.java)
                    } catch (e: Exception) {
                        entity = null
                        e.printStackTrace()
                        wishCount = "0"
                    }
                    view.onFindcarResult(i, message, wishCount, entity)
                } else {
                    // Other codes pass "0" and no entity.
                    view.onFindcarResult(i, message, "0", null)
                }


            }
        })
    }
    /**
     * Debug-only dump of the params in sorted key order.
     */
    private fun logParams(map : TreeMap<String, Any>, s : String) {
        Log.i("aaaaaaaaaaaa", "outPutParam: ***************begin*************" + s);
        for (s in map.keys)
        {
            Log.i("aaaaaaaaaaaaaaa", "param: key:" + s + ",value:" + map.get(s));
        }
        Log.i("aaaaaaaaaaaa", "outPutParam: *************end***************");
    }
}
