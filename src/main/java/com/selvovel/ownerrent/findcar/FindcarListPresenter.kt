/*
 * Builds paged POST requests for the new-car list and hands the replies to the FindcarView.
 * refresh restarts at page 1 and loadMore continues, and both run requestList, which puts filters,
 * search text, city and paging into one map. page advances before sending and steps back on any
 * failure. createTime carries the last reply's create_time into the next load-more.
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

class FindcarListPresenter(val view: FindcarView) {
    var query: String? = null
    var cityId: String? = null
    var condition: FindcarConditionEntity? = null
    var queryResult: FindcarEntity.QueryResult? = null
    /**
     * Holds the last reply's create_time; every failure clears it, so the next load-more omits it.
     */
    private var createTime: String? = null
    private var page = 1

    /**
     * Clears the saved query and createTime and resets the filter selections, but leaves page and
     * cityId as they are.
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
        // Filter params are added only when some condition is selected, and each one is skipped
        // when its value is null.
        condition?.let { conditionEntity ->
            if (conditionEntity.isConditionSelected()) {
                // 设置筛选
                conditionEntity.brandParam?.let {
                    params.put("brand_id", it)
                    // series_id is sent only together with brand_id, so a series without a brand
                    // is ignored.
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
        // create_time goes only with load-more requests, so a refresh never sends it even when one
        // is stored.
        if (!TextUtils.isEmpty(createTime) && !isRefresh) {
            createTime?.let {
                params.put("create_time", it)
            }
        }
        params.put("__fr", "app")
        // Incremented before the reply arrives: refresh sends page=1 and leaves 2 for the next
        // loadMore, and the failure handlers undo this.
        page++
        if (AppConfig.DEBUG) {
            logParams(params, "新车")
        }
        HttpRequest.post(statusHandle, ApiUrls.NEW_CAR_LIST_URL, params, object : SimpleHttpCallback<FindcarEntity>() {
            override fun onData(i: Int, o: FindcarEntity?, s: String?) {
                handleEntity(i, o, s)
            }

            override fun onCallback(statusHandle: IStatusHandle?) {
                view.onFindcarError(statusHandle)
                super.onCallback(statusHandle)
            }

            // Passes the entity together with the exact params sent, then stores its create_time;
            // a null entity clears createTime.
            fun handleEntity(i : Int, entity: FindcarEntity?, msg: String?) {
                view.showFindcarEntity(entity, isRefresh, params)
                createTime = entity?.create_time
            }

            override fun onError(act: IStatusHandle, i: Int) {
                super.onError(act, i)
                createTime = null
                view.refresh()
                // A failed page 3 request leaves page at 3, so the next loadMore asks for it
                // again.
                page--
            }



            override fun onCodeFalse(act: IStatusHandle, i: Int, message: String, data: String?) {
                createTime = null
                page--
                if (i == 21000) {
                    var wishCount = "0"
                    var entity: FindcarEntity? = null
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
                    view.onFindcarResult(i, message, "0", null)
                }

            }
        })

    }

    /**
     * Prints each param between begin and end markers labelled with s.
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
