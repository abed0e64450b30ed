/*
 * Backs a car-finding list screen. It builds the list adapter, turns the server's query info into
 * a row of removable filter tips shown as a list header, and keeps one shared filter condition in
 * step with the delegate listener and the FindcarListPresenter. It also launches the search, brand
 * and advanced-filter screens for results, records click statistics, and preloads detail data for
 * cars in a visible range. condition, queryResult, tipsHolder, adapter and wrapperAdapter are
 * shared across these methods. createAdapter has to run before setQueryInfo for the tip header to
 * be attached, and before updateCount, which reads cars from the adapter.
 */
package com.selvovel.ownerrent.findcar.filter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.support.graphics.drawable.VectorDrawableCompat
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.selvovel.AppConfig
import com.selvovel.BaseActivity
import com.selvovel.HttpError
import com.selvovel.ModuleManager
import com.selvovel.PageInfo
import com.selvovel.baserent.ActivityLauncher
import com.selvovel.baserent.ApiUrls
import com.selvovel.baserent.BaseFragment
import com.selvovel.baserent.IBaseRentModule
import com.selvovel.baserent.brand.BrandEntity
import com.selvovel.baserent.city.CityInfoEntity
import com.selvovel.dbm.http.HttpRequest
import com.selvovel.dbm.http.SimpleHttpCallback
import com.selvovel.dbm.statistics.StatisManager
import com.selvovel.dbm.utils.ClickThrottle
import com.selvovel.dbm.utils.ObjectUtils
import com.selvovel.ownerrent.CarDetailLauncher
import com.selvovel.ownerrent.detail.bean.DetailEntity
import com.selvovel.ownerrent.findcar.AdvanceConditionActivity
import com.selvovel.ownerrent.findcar.FilterConditionManager
import com.selvovel.ownerrent.findcar.FindcarAdapter
import com.selvovel.ownerrent.findcar.FindcarConditionListener
import com.selvovel.ownerrent.findcar.FindcarView as FindcarHost
import com.selvovel.ownerrent.findcar.FindcarListPresenter
import com.selvovel.ownerrent.findcar.FindcarViewHolder
import com.selvovel.ownerrent.findcar.ResourceIds
import com.selvovel.ownerrent.findcar.R3
import com.selvovel.ownerrent.findcar.entity.FindcarConditionEntity
import com.selvovel.ownerrent.findcar.entity.FindcarEntity
import com.selvovel.ownerrent.search.RandomSearchHotEntity
import com.selvovel.ownerrent.search.SearchActivity
import com.selvovel.ui.adapter.HeaderFooterAdapter
import com.selvovel.ui.widget.AutoLineFeedLayout
import com.selvovel.ui.widget.NameValueBean
import com.selvovel.wishlist.WishListKotlinActivity
import java.io.Serializable
import java.util.TreeMap

/**
 * activity inflates views and supplies contexts for intents and Glide. activityLauncher starts the
 * screens whose results come back here (request codes 1 and 100, plus the brand picker).
 * statusHandle is passed along each time a tip change triggers a refresh.
 */
class FindcarPresenter(
        val activity: Activity,
        private val findcarSource:FindcarHost,
        val page: PageInfo,
        val statusHandle:HttpError,
        val delegate: FindcarConditionListener,
        private val activityLauncher: BaseActivity
):FindcarView {

    /**
     * getCityId returns this value, not dataManager.cityId.
     */
    private var keyword:String ?=null
    /**
     * Forwarded to SearchActivity as a Parcelable when the search bar is tapped.
     */
    private var hotWord:RandomSearchHotEntity?=null
    /**
     * Created in createAdapter. updateCount reads cars from it by position.
     */
    private var adapter: FindcarAdapter?=null
    /**
     * Wraps adapter so the tips row can be added or removed as a header.
     */
    private var wrapperAdapter: HeaderFooterAdapter?=null
    /**
     * Inflated once, on the first setQueryInfo, and reused. Its layout is emptied at the start of
     * every later call.
     */
    private var tipsHolder: FindcarViewHolder?=null
    /**
     * Holds query, cityId, condition and queryResult for loading. reset, refresh and loadMore are
     * reached through showEmpty, removeLoadListener and setLoadListener.
     */
    private val dataManager:FindcarListPresenter= FindcarListPresenter(findcarSource)
    /**
     * Created lazily by setQueryInfo or setBrandFilter, or replaced by setCondition. Tip close
     * handlers change it in place and then hand it on through saveCondition or removeTipView.
     */
    private var condition: FindcarConditionEntity? =null
    private var queryResult: FindcarEntity.QueryResult?=null
    /**
     * Stays Int.MAX_VALUE until showPage is called. While it does, every clicked position is
     * ranked as part of the first block in onCarItemAction.
     */
    private var itemLimit:Int= Int.MAX_VALUE
    /**
     * Shared by every type-1 detail preload from updateCount. Failures are ignored, and a
     * successful response only warms the image cache.
     */
    private val detailCallback = object :SimpleHttpCallback<DetailEntity>(){
        override fun onCodeFalse(error: HttpError?, code: Int, message: String?, data: String?) {

        }

        override fun onData(code: Int, data:DetailEntity? , message: String?) {
            loadPicture(code,data as DetailEntity,message)
        }

        // Only the first picture is preloaded, and only if it is non-empty. The size is the screen
        // width by 250 dp in pixels, e.g. density 3 gives a height of 750.
        protected fun loadPicture(code:Int,data: DetailEntity, message: String?) {
            if (ObjectUtils.getSize(data.pic) > 0) {
                val sUrl = data.pic[0]
                if (!TextUtils.isEmpty(sUrl)) {
                    Glide.with(activity.applicationContext).load(sUrl).preload(AppConfig.screenWidth, (250 * AppConfig.density).toInt())
                }
            }
        }

    }
    override fun getCityId(): String? {
        return keyword
    }

    override fun setKeyword(keyword: String?) {
        this.keyword=keyword
    }

    /**
     * Stores the size of the first result block, which onCarItemAction uses to split ranks between
     * the two blocks.
     */
    override fun showPage(itemLimit: Int) {
        this.itemLimit=itemLimit
    }

    fun getItemLimit(): Int {
        return itemLimit
    }

    fun getHotWord(): RandomSearchHotEntity? {
        return hotWord
    }

    override fun setHotSearch(hotSearch: RandomSearchHotEntity?) {

        this.hotWord=hotSearch
    }

    /**
     * Stores the query in dataManager.query. That value becomes the searchtext extra for the
     * advanced-filter screen and the fallback search word in click statistics. Passing null clears
     * it.
     */
    override fun showError(query: String?) {
        dataManager.query = query
    }

    /**
     * The wish-list click logs a statistic, then starts WishListKotlinActivity with type 1 through
     * the fragment, using request code 2 so the result goes back to that fragment. The adapter is
     * wrapped so setQueryInfo can attach the tips header.
     */
    override fun createAdapter(context: Context, data: List<FindcarEntity.CarResult>?, page: PageInfo, fragment: BaseFragment):HeaderFooterAdapter? {
        adapter=FindcarAdapter(context,data,object : View.OnClickListener {
            override fun onClick(v: View?) {
                StatisManager.getInstance().trackClickWithContext(page, "wish_list", "page", "2")
                fragment.startActivityForResult(Intent(context, WishListKotlinActivity::class.java).putExtra("type", 1), 2)
            }

        })
        wrapperAdapter= HeaderFooterAdapter(adapter)
        return wrapperAdapter
    }

    override fun setCityInfo(city: CityInfoEntity) {
        dataManager.cityId = city.city_id
    }

    /**
     * Clears the list data state in dataManager.
     */
    override fun showEmpty() {
        dataManager.reset()
    }

    /**
     * Starts a load-more in dataManager with the given listener.
     */
    override fun setLoadListener(listener: HttpError) {
        dataManager.loadMore(listener)
    }

    /**
     * Refreshes dataManager with the given listener. Every tip close handler calls this with
     * statusHandle to reload the list after changing the filter.
     */
    override fun removeLoadListener(listener: HttpError) {
        dataManager.refresh(listener)
    }

    /**
     * Opens the brand picker with the first selected brand's brand_id preselected. mode_id stays
     * null when brandList is null or empty.
     */
    override fun showToast(message: String?) {

            var mode_id:String?=null
            if (ObjectUtils.getSize(condition?.brandList)>0){
                val brands=condition?.brandList
                mode_id=brands!![0]?.brand_id
            }
            ActivityLauncher.startBrandSelectFull(activityLauncher,0,mode_id,false,false,false,1)
    }

    /**
     * Opens the advanced-filter screen with request code 1. The condition is added only when
     * non-null, while type 1 and the current query are always sent.
     */
    override fun hideLoading() {
        val intent:Intent= Intent(activity,AdvanceConditionActivity::class.java)
        if (condition!=null){
            intent.putExtra("condition",condition as Serializable)
        }
        intent.putExtra("type",1)
        intent.putExtra("searchtext",dataManager.query)
        activityLauncher.startActivityForResult(intent,1)
    }

    /**
     * Rebuilds the whole tips row from scratch on every call, in this order: query label, brands,
     * series, price, down payment, monthly payment, structures, and finally a reset tip. The
     * header is attached when any tip exists and removed otherwise, and the condition is pushed
     * out at the end through saveCondition.
     */
    override fun setQueryInfo(info: FindcarEntity.QueryInfo?) {

        if (condition==null){
            condition= FindcarConditionEntity()
        }
        queryResult=info?.query_result
        dataManager.queryResult = queryResult
        // The ranges have to be written into condition here, before the shoufuIndex and
        // yuegongIndex checks below read them.
        FilterConditionManager.getInstance().setShoufuCondition(1,queryResult?.dp_range,condition)
        FilterConditionManager.getInstance().setYuegongCondition(1,queryResult?.mp_range,condition)
        if (tipsHolder==null){
            val  viewTips:View=LayoutInflater.from(activity).inflate(R3.LayoutIds.item_tipscontainer,null)
            tipsHolder= FindcarViewHolder(viewTips!!, activity)
        }
        val tipLayout=tipsHolder?.layout
        // Emptying the reused layout keeps repeated calls from piling up duplicate tips.
        tipLayout?.removeAllViews()
        var isQuerySelected=false
        val query_label=info?.query_label
        isQuerySelected=!TextUtils.isEmpty(query_label)
        // An empty or null label is still stored, so a previous query is overwritten on every
        // call.
        showError(query_label)
        if (isQuerySelected){
            val view: View?=LayoutInflater.from(activity).inflate(R3.LayoutIds.item_tips,null)
            var tv:TextView= view!!.findViewById(ResourceIds.ViewIds.tips_name);
            var iv:ImageView = view!!.findViewById(ResourceIds.ViewIds.tips_img);
            // Labels longer than three characters are cut down, e.g. "abcdef" becomes "abc...".
            // Labels of three or fewer characters are shown whole.
            if (query_label!!.length >3){
                tv.text=query_label.substring(startIndex = 0,endIndex = 3)+"..."
            }else{
                tv.setText(query_label)
            }
            iv.setImageDrawable(VectorDrawableCompat.create(iv.resources, ResourceIds.Drawable2.ic_close_filter, iv.context.theme))
            tipLayout?.addView(view)
            // Closing the query tip clears the stored query, removes only this tip, and refreshes
            // the list.
            iv.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    delegate.showEmpty()
                    showError(null)
                    tipLayout?.removeView(view)
                    removeLoadListener(statusHandle)
                }

            })
        }
        // Both lists are cleared before being refilled from queryResult. When queryResult is not
        // valid they stay null.
        condition?.brandList=null
        condition?.seriesList=null
        if (queryResult?.isValue() == true) {
            val brands = queryResult?.brands
            // The close handlers below remove entries from this local brands list.
            condition?.brandList=brands
            if (brands!=null && ObjectUtils.getSize(brands) > 0) {
                for (brand in brands!!) {
                    val view: View?=LayoutInflater.from(activity).inflate(R3.LayoutIds.item_tips,null)
                    var tv:TextView= view!!.findViewById(ResourceIds.ViewIds.tips_name);
                    var iv:ImageView = view!!.findViewById(ResourceIds.ViewIds.tips_img);
                    tv.text=brand.brand_name
                    iv.setImageDrawable(VectorDrawableCompat.create(iv.resources, ResourceIds.Drawable2.ic_close_filter, iv.context.theme))
                    tipLayout?.addView(view)
                    iv.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            delegate.showEmpty()
                            // Unlike removeTipView, this path does not call delegate.setCondition
                            // or saveCondition.
                            brands.remove(brand)
                            tipLayout?.removeView(view)
                            // Series tips carry FindcarViewHolder.getTagKey(). Closing a brand
                            // therefore drops the series tips as well and nulls seriesList.
                            tipsHolder?.removeTaggedViews()
                            condition?.seriesList=null
                            removeLoadListener(statusHandle)
                        }

                    })
                }
            }
            val series = queryResult?.series
            condition?.seriesList=series
            if (series!=null && ObjectUtils.getSize(series) > 0) {
                for (serie in series!!) {
                    var view: View?=LayoutInflater.from(activity).inflate(R3.LayoutIds.item_tips,null)
                    // The tag marks series tips, so closing a brand can remove all of them through
                    // removeTaggedViews.
                    view!!.setTag(FindcarViewHolder.getTagKey())
                    var tv:TextView= view!!.findViewById(ResourceIds.ViewIds.tips_name);
                    var iv:ImageView = view!!.findViewById(ResourceIds.ViewIds.tips_img);
                    tv.text=serie.series_name
                    iv.setImageDrawable(VectorDrawableCompat.create(iv.resources, ResourceIds.Drawable2.ic_close_filter, iv.context.theme))
                    tipLayout?.addView(view)
                    iv.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                                delegate.showEmpty()
                                // Removes the entry from the local series list that was handed to
                                // condition.seriesList above.
                                series.remove(serie)
                                tipLayout?.removeView(view)
                                removeLoadListener(statusHandle)
                        }
                    })

                }
            }
        }
        // These tips depend only on the condition's own fields, so they appear even when
        // queryResult is not valid. Each of the three checks is independent.
        if (condition?.isConditionSelected() == true) {
            if (condition!!.isPriceSelected()){
                var view:View? =LayoutInflater.from(activity).inflate(R3.LayoutIds.item_tips,null);
                var tv:TextView= view!!.findViewById(ResourceIds.ViewIds.tips_name);
                var iv:ImageView= view!!.findViewById(ResourceIds.ViewIds.tips_img);
                iv.setImageDrawable(VectorDrawableCompat.create(iv.resources, ResourceIds.Drawable2.ic_close_filter, iv.context.theme))
                tv.text = "车价" + condition!!.getPriceDes()
                tipLayout?.addView(view)
                iv.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Both bounds are zeroed, then removeTipView pushes the condition to the
                        // delegate and reloads the list.
                        condition?.priceMax=(0)
                        condition?.priceMin=(0)
                        removeTipView(tipLayout, view)
                    }

                })
            }
            //首付
            if (condition!!.shoufuIndex != 0) {
                // A shoufuIndex of 0 means no down-payment filter. Closing the tip restores that
                // state by setting the index to 0, the fixed placeholder name and a null value.
                var view:View? =LayoutInflater.from(activity).inflate(R3.LayoutIds.item_tips,null);
                var tv:TextView= view!!.findViewById(ResourceIds.ViewIds.tips_name);
                var iv:ImageView= view!!.findViewById(ResourceIds.ViewIds.tips_img);
                val shoufuName = condition?.shoufuName
                // A unit word in shoufuName is rewritten to its longer form before display.
                tv.text = "首付" + shoufuName?.replace("万", "万元")
                iv.setImageDrawable(VectorDrawableCompat.create(iv.resources, ResourceIds.Drawable2.ic_close_filter, iv.context.theme))
                tipLayout?.addView(view)
                iv.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        condition?.shoufuIndex=(0)
                        condition?.shoufuName=("不限首付")
                        condition?.shoufuValue=(null)
                        removeTipView(tipLayout, view)
                    }

                })
            }
            // 月供
            if (condition!!.yuegongIndex != 0) {
                // A yuegongIndex of 0 means no monthly-payment filter. The close handler resets
                // index, name and value the same way as the down-payment tip.
                var view:View? =LayoutInflater.from(activity).inflate(R3.LayoutIds.item_tips,null);
                var tv:TextView= view!!.findViewById(ResourceIds.ViewIds.tips_name);
                var iv:ImageView= view!!.findViewById(ResourceIds.ViewIds.tips_img);
                tv.text = "月供" + condition?.yuegongName
                iv.setImageDrawable(VectorDrawableCompat.create(iv.resources, ResourceIds.Drawable2.ic_close_filter, iv.context.theme))
                tipLayout?.addView(view)
                iv.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        condition?.yuegongIndex=(0)
                        condition?.yuegongName=("不限月供")
                        condition?.yuegongValue=(null)
                        removeTipView(tipLayout, view!!)
                    }

                })
            }
        }
        // mutiCarModes is replaced with a fresh list only when queryResult is valid. Otherwise it
        // keeps whatever it held before.
        if (queryResult?.isValue() == true) {
            //车型结构
            condition?.mutiCarModes=(ArrayList())
            val structures = queryResult?.structures
            if (structures!=null&& ObjectUtils.getSize(structures) > 0) {
                for (structure in structures!!) {
                    // Each structure becomes a NameValueBean of 0, name and id. Closing the tip
                    // removes that exact bean from mutiCarModes.
                    var nv:NameValueBean = NameValueBean(0,structure.structure_name,structure.structure_id)
                    condition?.mutiCarModes?.add(nv)
                    var view:View? =LayoutInflater.from(activity).inflate(R3.LayoutIds.item_tips,null);
                    var tv:TextView= view!!.findViewById(ResourceIds.ViewIds.tips_name);
                    var iv:ImageView= view!!.findViewById(ResourceIds.ViewIds.tips_img);
                    tv.text = structure.structure_name
                    iv.setImageDrawable(VectorDrawableCompat.create(iv.resources, ResourceIds.Drawable2.ic_close_filter, iv.context.theme))
                    tipLayout?.addView(view)
                    iv.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            condition?.mutiCarModes?.remove(nv)
                            removeTipView(tipLayout, view!!)
                        }

                    })
                }
            }
        }
        // The reset tip is added last, so it always sits after the other tips, and only when at
        // least one other tip exists. Its click listener is on the whole view rather than on the
        // icon.
        if (tipsHolder!!.hasChildViews()) {
            var view:View? =LayoutInflater.from(activity).inflate(R3.LayoutIds.item_tips,null);
            var tv:TextView= view!!.findViewById(ResourceIds.ViewIds.tips_name);
            var iv:ImageView= view!!.findViewById(ResourceIds.ViewIds.tips_img);
            iv.setImageDrawable(VectorDrawableCompat.create(iv.resources, ResourceIds.Drawable2.ic_resetting, iv.context.theme))
            tv.text = "重置"
            tipLayout?.addView(view)
            view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Reset clears the query, the condition's filters and brands, and the list
                    // state, then empties the tips row. It then pushes the condition to the
                    // delegate, reloads, and logs the click with delegate.hideLoading() as the
                    // class value.
                    delegate.showEmpty()
                    showError(null)
                    condition?.resetCondition()
                    condition?.resetBrand()
                    dataManager.reset()
                    tipLayout?.removeAllViews()
                    if (condition != null) {
                        delegate.setCondition(condition)
                    }
                    removeLoadListener(statusHandle)
                    StatisManager.getInstance().trackClick(page, "filter_reset_click", "page", "2", "class", delegate.hideLoading())
                }

            })
            wrapperAdapter?.addHeader(tipsHolder)
        }else{
            wrapperAdapter?.removeHeader(tipsHolder)
        }
        // The condition may have been created or changed above, so both holders get the latest
        // one.
        saveCondition()

    }

    /**
     * Hands the same condition object to both the delegate and dataManager, so later edits to it
     * are seen by both.
     */
    private fun saveCondition() {
        delegate.setCondition(condition)
        dataManager.condition = condition
    }

    /**
     * The order is: notify the delegate, drop the tip, push the edited condition, then reload with
     * statusHandle.
     */
    private fun removeTipView(tipLayout: AutoLineFeedLayout?, view: View?) {
        delegate.showEmpty()
        tipLayout?.removeView(view)
        delegate.setCondition(condition)
        removeLoadListener(statusHandle)
    }

    /**
     * Replaces the brand and series selection with a single brand and, if it has a non-empty
     * seriesName, its series. Existing lists are cleared in place rather than replaced. A null
     * brand still adds a Brand built from null id and name.
     */
    override fun setBrandFilter(brand: BrandEntity?) {
        if(condition==null){
            condition= FindcarConditionEntity()
        }
        if (condition!!.brandList == null) {
            condition!!.brandList=(ArrayList())
        } else {
            condition!!.brandList.clear()
        }
        if (condition!!.seriesList == null) {
            condition!!.seriesList=(ArrayList())
        } else {
            condition!!.seriesList.clear()
        }
        condition!!.brandList.add(FindcarEntity.Brand(brand?.brandId, brand?.brandName))
        if (!TextUtils.isEmpty(brand?.seriesName)) {
            condition!!.seriesList.add(FindcarEntity.Series(brand?.seriesId, brand?.seriesName))
        }
        saveCondition()
    }

    /**
     * Unlike saveCondition, this updates dataManager only and does not notify the delegate.
     */
    override fun setCondition(condition: FindcarConditionEntity) {
        this.condition=condition
        dataManager.condition = condition

    }

    /**
     * Items of type 1 or 2 do nothing when clicked. Other items open the car detail screen and log
     * a click. Positions below itemLimit get rank position+1 with from "1", and the rest get
     * position-itemLimit with from "2". With itemLimit 5, position 2 gives rank "3" from "1", and
     * position 7 gives rank "2" from "2".
     */
    override fun onCarItemAction(position: Int, item: FindcarEntity.CarResult, itemView: View) {
        if (item.type==1||item.type==2){
            return
        }
        CarDetailLauncher.openCarDetail(activity,item.mode_id)
        var rank:String?=null
        var from:String?=null
        if (itemLimit>position){
            rank=(position+1).toString()
            from="1"
        }else{
            rank=(position-itemLimit).toString()
            from="2"
        }
        // The host's query text is used unless it is null, in which case the stored query is used.
        // The word key is logged only when the result is non-empty.
        val query:String?=findcarSource.getQueryText()?:dataManager.query

        if (TextUtils.isEmpty(query)) {
            StatisManager.getInstance().trackClickWithContext(page, "newcar_click", "rank", rank, "modeid", item.mode_id,
                    "class", delegate.hideLoading(), "from", from)
        } else {
            StatisManager.getInstance().trackClickWithContext(page, "newcar_click", "rank", rank, "modeid", item.mode_id,
                    "class", delegate.hideLoading(), "from", from, "word", query)
        }
    }

    /**
     * Only the search bar is handled, and clicks in quick succession are dropped. SearchActivity
     * opens with request code 100, the bar's current text as the search word, and the current hot
     * word.
     */
    override fun onClick(v: View) {
        if (v.id== ResourceIds.ViewIds.tvSearch){
            if (ClickThrottle.isFastClick()){
                return
            }
            var intent:Intent= Intent(activity,SearchActivity::class.java)
            intent.putExtra("searchshowtab",true)
            intent.putExtra("searchfrom","2")
            intent.putExtra("searchtype",1)
            intent.putExtra("searchword",(v as TextView).getText())
            intent.putExtra("searchhotword",hotWord as Parcelable?)
            activityLauncher.startActivityForResult(intent,100)
            StatisManager.getInstance().trackClickWithContext(page, "search_bar", "page", "2")
        }
    }

    // 预加载可见车型的详情数据
    override fun updateCount(start: Int, end: Int) {
        // For each position from start to end inclusive whose car has type 0, three CAR_DETAIL
        // requests are preloaded with types 1, 2 and 3. For example, start 2 and end 4 can issue
        // up to nine requests.
        if (start<=end && end>=0){

                // City info is looked up once per call. Its coordinates are sent only with the
                // type-1 request, and only when it is non-null.
                val entity = ModuleManager.getInstance().getModule<IBaseRentModule>(IBaseRentModule::class.java).getCityInfo()

                if (start <= end) {
                    for (i in start..end) {
                        val result = adapter?.getCar(i)
                        if (result!!.type == 0) {
                            // TreeMap keeps the request parameters ordered by key.
                            val detailParams = TreeMap<String, String>()
                            detailParams.put("mode_id", result!!.mode_id)
                            detailParams.put("type", "1")
                            detailParams.put("dealer_id", "0")
                            if (entity != null) {
                                detailParams.put("longitude", "" + entity.longitude)
                                detailParams.put("latitude", "" + entity.latitude)
                            }
                            // city_id is added to each of the three requests only when dataManager
                            // has a city id.
                            val detailCityId = dataManager.cityId
                            if (detailCityId != null) {
                                detailParams.put("city_id", detailCityId)
                            }
                            // Only this request has a callback. The callback preloads the car's
                            // first picture.
                            HttpRequest.preLoadPost(null, ApiUrls.CAR_DETAIL , detailParams, detailCallback)

                            val carInfoParams = TreeMap<String, String>()
                            carInfoParams.put("mode_id", result!!.mode_id)
                            carInfoParams.put("type", "2")
                            val carInfoCityId = dataManager.cityId
                            if (carInfoCityId != null) {
                                carInfoParams.put("city_id", carInfoCityId)
                            }
                            // No callback is given, so only the preload itself takes place.
                            HttpRequest.preLoadPost(null, ApiUrls.CAR_DETAIL, carInfoParams, null)

                            val buyNoticeParams = TreeMap<String, String>()
                            buyNoticeParams.put("mode_id", result!!.mode_id)
                            buyNoticeParams.put("type", "3")
                            val buyNoticeCityId = dataManager.cityId
                            if (buyNoticeCityId != null) {
                                buyNoticeParams.put("city_id", buyNoticeCityId)
                            }
                            HttpRequest.preLoadPost(null, ApiUrls.CAR_DETAIL, buyNoticeParams, null)
                        }
                    }
                }

        }

    }

    /**
     * These overrides are empty and have no effect when called.
     */
    override fun showLoading(){

    }

    override fun refresh() {

    }

    override fun loadMore() {

    }

}
