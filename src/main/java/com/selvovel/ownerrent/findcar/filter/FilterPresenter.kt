/*
 * Presents the filtered used-car list. It builds the list adapter, turns the server's query info
 * and the current FindcarConditionEntity into a header row of removable tips, and sends clicks on
 * tips, cars and the search bar to other activities and to tracking. The condition lives in
 * conditionEntity and is mirrored into filterDataStore, a SecondaryFindcarListPresenter that also
 * holds the query text, the query result and the city id. Closing a tip edits that state, empties
 * delegateCallback and then calls removeLoadListener, which asks filterDataStore to refresh.
 * createAdapter has to run before setQueryInfo and updateCount, since both work through the
 * adapters it stores.
 */
package com.selvovel.ownerrent.findcar.filter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Parcelable
import android.support.graphics.drawable.VectorDrawableCompat
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selvovel.BaseActivity
import com.selvovel.HttpError
import com.selvovel.PageInfo
import com.selvovel.baserent.ActivityLauncher
import com.selvovel.baserent.BaseFragment
import com.selvovel.baserent.TrackingKeys
import com.selvovel.baserent.brand.BrandEntity
import com.selvovel.baserent.city.CityInfoEntity
import com.selvovel.cache.CacheCallback
import com.selvovel.cache.CacheRequest
import com.selvovel.dbm.statistics.StatisManager
import com.selvovel.dbm.utils.ClickThrottle
import com.selvovel.dbm.utils.ObjectUtils
import com.selvovel.httpLib.cache.UxinCacheBean
import com.selvovel.modules.impl.U2MarketModuleImpl
import com.selvovel.ownerrent.CarDetailLauncher
import com.selvovel.ownerrent.findcar.AdvanceConditionActivity
import com.selvovel.ownerrent.findcar.FilterConditionManager
import com.selvovel.ownerrent.findcar.FindcarAdapter2
import com.selvovel.ownerrent.findcar.FindcarConditionListener
import com.selvovel.ownerrent.findcar.FindcarView as FindcarHost
import com.selvovel.ownerrent.findcar.FindcarViewHolder
import com.selvovel.ownerrent.findcar.R
import com.selvovel.ownerrent.findcar.SecondaryFindcarListPresenter
import com.selvovel.ownerrent.findcar.entity.FindcarConditionEntity
import com.selvovel.ownerrent.findcar.entity.FindcarEntity
import com.selvovel.ownerrent.search.RandomSearchHotEntity
import com.selvovel.ownerrent.search.SearchActivity
import com.selvovel.u2market.filter2.RequestParams2
import com.selvovel.u2market.filter2.UrlUtils
import com.selvovel.u2market.filter2.UserSession
import com.selvovel.u2market.state.AppGlobals
import com.selvovel.ui.adapter.HeaderFooterAdapter
import com.selvovel.ui.widget.AutoLineFeedLayout
import com.selvovel.ui.widget.NameValueBean
import java.io.Serializable

/**
 * mContext inflates views and builds intents, while startActivity runs every
 * startActivityForResult, so results come back to it. pagevar and statusHandle are reused for each
 * tracked click and each reload, and findcar supplies query text and builds filterDataStore.
 */
internal class FilterPresenter(val mContext: Activity,
                               private val findcar: FindcarHost,
                               internal val pagevar: PageInfo,
                               internal val statusHandle: HttpError,
                               internal val delegateCallback: FindcarConditionListener,
                               internal val startActivity: BaseActivity) :FindcarView , View.OnClickListener {
    override fun loadMore() {
    }

    override fun refresh() {
    }

    override fun showLoading() {
    }

    /**
     * Returns the keyword last stored by setKeyword, not anything read from cityInfo.
     */
    override fun getCityId(): String? = searchText
    /**
     * Set through setHotSearch and passed to SearchActivity as the "searchhotword" Parcelable
     * extra; a null entity sends a null extra.
     */
    var hotSearchEntity: RandomSearchHotEntity? = null
        private set
    private var searchText: String? = null
    private var cityInfo: CityInfoEntity? = null
    /**
     * Created by createAdapter; updateCount reads items from it by position.
     */
    private var carAdapter: FindcarAdapter2? = null
    /**
     * Wraps carAdapter; setQueryInfo attaches or detaches tipsViewHolder as its header.
     */
    private var wrapperAdapter: HeaderFooterAdapter? = null
    /**
     * Inflated on the first setQueryInfo and then reused, with its layout emptied and refilled on
     * each call.
     */
    private var tipsViewHolder: FindcarViewHolder? = null
    /**
     * Null until setQueryInfo, setBrandFilter or setCondition runs; tip close handlers mutate it
     * in place.
     */
    private var conditionEntity: FindcarConditionEntity? = null
    private var queryResult: FindcarEntity.QueryResult? = null
    /**
     * Position where the second ranking block starts, set by showPage; it stays Integer.MAX_VALUE
     * until then, so every clicked position falls in the first block.
     */
    var rankOffset: Int = Integer.MAX_VALUE
        private set

    override fun setKeyword(keyword: String?) {

        searchText = keyword

    }
    override fun setHotSearch(entity: RandomSearchHotEntity?){
        this.hotSearchEntity = entity
    }

    override fun showPage(pos: Int) {
        rankOffset = pos
    }

    /**
     * Only stores the text as filterDataStore.query, which the advance-condition intent, the reset
     * tip and click tracking read back; null clears it.
     */
    override fun showError(query: String?) {
        filterDataStore.query = query
    }

    /**
     * Initialized during construction with the other properties, so it exists before any override
     * can be called.
     */
    private val filterDataStore: SecondaryFindcarListPresenter = SecondaryFindcarListPresenter(findcar)

    /**
     * Builds the car adapter with a WishListClickListener for the given page and fragment, wraps
     * it in a HeaderFooterAdapter and keeps both references. Calling it again replaces both.
     */
    override fun createAdapter(mContext: Context,
                               carList: List<FindcarEntity.CarResult>?,
                               page: PageInfo,
                               fragment: BaseFragment): HeaderFooterAdapter {


        carAdapter = FindcarAdapter2(mContext, carList, WishListClickListener(page, fragment, mContext))
        wrapperAdapter = HeaderFooterAdapter(carAdapter!!)
        return wrapperAdapter!!
    }


    /**
     * Forwards to filterDataStore.loadMore with the given status handler.
     */
    override fun setLoadListener(statusHandle: HttpError) {
        filterDataStore.loadMore(statusHandle)
    }


    /**
     * Forwards to filterDataStore.refresh. Every tip close and the reset tip call it with
     * statusHandle to reload after the condition changes.
     */
    override fun removeLoadListener(statusHandle: HttpError) {
        filterDataStore.refresh(statusHandle)
    }

    /**
     * Keeps the whole city for the car-detail launch and gives filterDataStore only its city_id.
     */
    override fun setCityInfo(city: CityInfoEntity) {
        cityInfo = city
        filterDataStore.cityId = city?.city_id
    }

    /**
     * Resets filterDataStore only; the condition and tips here stay as they are.
     */
    override fun showEmpty() {
        filterDataStore.reset()
    }

    /**
     * Opens the brand selector with the brand_id of the first brand in the condition, or null when
     * there is no condition or no brand. The same call in the series-selection tip differs only in
     * its sixth argument, true there and false here.
     */
    override fun showToast(keyword: String?)  {

        var brandid: String? = null
        val brandList = conditionEntity?.brandList
        if (ObjectUtils.getSize(brandList) > 0) {
            val b = brandList!![0]
            if (b != null) {
                brandid = b!!.brand_id
            }
        }
        ActivityLauncher.startBrandSelectFull(startActivity, 0, brandid, false, true, false, 2)
    }

    /**
     * Starts AdvanceConditionActivity for result, request code 1, carrying the condition when one
     * exists, the type 2 and the stored query text.
     */
    override fun hideLoading() {
        val intent = Intent(mContext, AdvanceConditionActivity::class.java)
        if (conditionEntity != null) {
            intent.putExtra("condition", conditionEntity as Serializable?)
        }
        intent.putExtra("type", 2)
        intent.putExtra("searchtext", filterDataStore.query)
        startActivity.startActivityForResult(intent, 1)
    }


    /**
     * Rebuilds the tips header from scratch. After clearing the layout it adds a query-label tip,
     * one tip per brand and series of a valid query result, an optional series-selection tip, and,
     * when the condition reports a selection, tips for price, shoufu, yuegong, each structure, car
     * age and liCheng. A reset tip goes last whenever any tip exists, and the header is attached
     * then and detached otherwise. refreshFilter finally publishes the condition.
     */
    override fun setQueryInfo(queryInfo: FindcarEntity.QueryInfo?) {

        // Created here so the manager calls and list assignments below always have a condition to
        // write into.
        if (conditionEntity == null) {
            conditionEntity = FindcarConditionEntity()
        }
        // Kept both here and in filterDataStore; null when queryInfo or its query_result is null.
        queryResult = queryInfo?.query_result
        filterDataStore.queryResult = queryResult
        //设置筛选条件Util
        FilterConditionManager.getInstance().setShoufuCondition(2, queryResult?.dp_range, this.conditionEntity)
        // Both manager calls write into conditionEntity, with the argument 2, before any tip below
        // reads shoufuIndex or yuegongIndex.
        FilterConditionManager.getInstance().setYuegongCondition(2, queryResult?.mp_range, this.conditionEntity)
        //设置搜索关键字
        if (tipsViewHolder == null) {
            // Inflated only once; later calls reuse this container, so removeAllViews below is
            // what stops old tips from piling up.
            val tipsContainer = LayoutInflater.from(mContext).inflate(R.layout.item_tipscontainer, null)
            tipsViewHolder = FindcarViewHolder(tipsContainer, mContext)
        }
        val tipsLayout = tipsViewHolder?.layout
        tipsLayout?.removeAllViews()
        val queryLabel = queryInfo?.query_label
        val hasQueryString = !TextUtils.isEmpty(queryLabel)
        // Called even for an empty or null label, so the stored query always follows the latest
        // query info.
        showError(queryLabel)
        if (hasQueryString) {
            val tips = LayoutInflater.from(mContext).inflate(R.layout.item_tips, null)
            val tipsName = tips.findViewById<TextView>(R.id.tips_name)
            val tipsImg = tips.findViewById<ImageView>(R.id.tips_img)
            // Labels longer than three characters are cut to their first three plus "...": "ABCDE"
            // shows as "ABC...", while "ABC" is shown whole.
            if (queryLabel!!.length > 3) {
                val s = queryLabel!!.substring(0, 3)
                tipsName.setText(s + "...")
            } else {
                tipsName.setText(queryLabel)
            }
            tipsImg.setImageDrawable(VectorDrawableCompat.create(tipsImg.getResources(), R.drawable.ic_close_filter, tipsImg.context.theme))
            tipsLayout?.addView(tips)
            tipsImg.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Closing the query tip clears the stored query, empties the delegate and
                    // reloads; the condition itself is left untouched.
                    delegateCallback.showEmpty()
                    showError(null)
                    tipsLayout?.removeView(tips)
                    removeLoadListener(statusHandle)

                }
            })

        }
        //设置车系，车型条件
        conditionEntity?.brandList = null
        // Brand and series are cleared before the validity check, so an invalid or null query
        // result leaves the condition with neither.
        conditionEntity?.seriesList = null
        var hasBrand = false
        var hasSeries = false
        if (queryResult != null && queryResult!!.isValue) {
            val brandList = queryResult?.brands
            // The condition takes the same list object as queryResult.brands, so the remove in a
            // brand tip's handler changes both.
            conditionEntity?.brandList = brandList
            hasBrand = brandList != null && ObjectUtils.getSize(brandList!!) > 0
            if (hasBrand) {
                for (brand in brandList!!) {
                    val tips = LayoutInflater.from(mContext).inflate(R.layout.item_tips, null)
                    val tipsName = tips.findViewById<TextView>(R.id.tips_name)
                    val tipsImg = tips.findViewById<ImageView>(R.id.tips_img)
                    tipsName.setText(brand.brand_name)
                    tipsImg.setImageDrawable(VectorDrawableCompat.create(tipsImg.getResources(), R.drawable.ic_close_filter, tipsImg.context.theme))
                    tipsLayout?.addView(tips)
                    tipsImg.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            delegateCallback.showEmpty()
                            // Closing a brand also drops every series tip, found through their tag
                            // by removeTaggedViews. It also nulls the condition's series list
                            // before reloading.
                            brandList!!.remove(brand)
                            tipsLayout?.removeView(tips)
                            tipsViewHolder?.removeTaggedViews()
                            conditionEntity?.seriesList= null
                            removeLoadListener(statusHandle)

                        }
                    })

                }
            }
            val seriesList = queryResult?.series
            conditionEntity?.seriesList = seriesList
            hasSeries = seriesList != null && ObjectUtils.getSize(seriesList!!) > 0
            if (hasSeries) {
                for (series in seriesList!!) {
                    val tips = LayoutInflater.from(mContext).inflate(R.layout.item_tips, null)
                    val tipsName = tips.findViewById<TextView>(R.id.tips_name)
                    val tipsImg = tips.findViewById<ImageView>(R.id.tips_img)
                    // This tag is what removeTaggedViews looks for when a brand tip is closed.
                    tips.setTag(FindcarViewHolder.getTagKey())
                    tipsName.setText(series.series_name)
                    tipsImg.setImageDrawable(VectorDrawableCompat.create(tipsImg.getResources(), R.drawable.ic_close_filter, tipsImg.context.theme))
                    tipsLayout?.addView(tips)
                    tipsImg.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            delegateCallback.showEmpty()
                            // Removes the series from the list shared by queryResult.series and
                            // the condition.
                            seriesList!!.remove(series)
                            tipsLayout?.removeView(tips)
                            removeLoadListener(statusHandle)

                        }
                    })

                }
            }
            // Offered only when brands exist without any series and is_show_select_series is the
            // string "1"; a null or any other value skips it.
            if (hasBrand && !hasSeries) {
                val isshowselectseries = queryInfo?.is_show_select_series  //0为不显示， 1为显示
                if ("1".equals(isshowselectseries)) {
                    val tips = LayoutInflater.from(mContext).inflate(R.layout.item_tips, null)
                    val tipsName = tips.findViewById<TextView>(R.id.tips_name)
                    val tipsImg = tips.findViewById<ImageView>(R.id.tips_img)
                    tipsName.setText("选择车系")
                    tipsImg.setImageDrawable(VectorDrawableCompat.create(tipsImg.getResources(), R.drawable.ic_add, tipsImg.context.theme))
                    tipsLayout?.addView(tips)
                    // Unlike the close tips, the whole tip view takes the click here, not just its
                    // image.
                    tips.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            var brandid: String? = null
                            // Reads the condition's brandList at click time, so brands removed
                            // since the tip was built are taken into account.
                            val brandList = conditionEntity?.brandList
                            if (ObjectUtils.getSize(brandList) > 0) {
                                val b = brandList!![0]
                                if (b != null) {
                                    brandid = b!!.brand_id
                                }

                            }
                            ActivityLauncher.startBrandSelectFull(startActivity, 0, brandid, false, true, true, 2)
                            // The value tracked for "class" is whatever
                            // delegateCallback.hideLoading() returns.
                            StatisManager.getInstance().trackClick(pagevar, "series_select_click", "page", "3", "class", delegateCallback.hideLoading())
                        }
                    })
                }
            }
        }

        //设置车型条件
        if (queryResult != null && queryResult!!.isValue) {
            // mutiCarModes is rebuilt from structures here without tips, whether or not the block
            // below draws them. When that block runs, it replaces this list with a fresh one
            // holding the same entries.
            conditionEntity?.mutiCarModes = ArrayList<NameValueBean>()
            val structures = queryResult?.structures
            if (structures != null && ObjectUtils.getSize(structures!!) > 0) {
                for (st in structures) {
                    // Each NameValueBean is built from 0, the structure name and the structure id.
                    val nameValueBean = NameValueBean(0, st.structure_name, st.structure_id)
                    conditionEntity?.mutiCarModes?.add(nameValueBean)
                }
            }
        }
        // conditionEntity is non-null at this point because it was created at the top, so these
        // tips depend only on what isConditionSelected reports.
        if (conditionEntity?.isConditionSelected == true) {
            if (conditionEntity?.isPriceSelected == true) {
                val tips = LayoutInflater.from(mContext).inflate(R.layout.item_tips, null)
                val tipsName = tips.findViewById<TextView>(R.id.tips_name)
                val tipsImg = tips.findViewById<ImageView>(R.id.tips_img)
                tipsImg.setImageDrawable(VectorDrawableCompat.create(tipsImg.getResources(), R.drawable.ic_close_filter, tipsImg.context.theme))
                tipsName.setText("车价" + conditionEntity?.priceDes)
                tipsLayout?.addView(tips)
                tipsImg.setOnClickListener(object : View.OnClickListener {

                    override fun onClick(v: View) {
                        // Closing zeroes both price bounds and goes through removeTipAndRefresh,
                        // which sends the changed condition to the delegate before reloading.
                        conditionEntity?.priceMin = 0
                        conditionEntity?.priceMax = 0
                        removeTipAndRefresh(tipsLayout, tips)

                    }
                })
            }
            // Any index other than 0 counts as chosen; closing restores index 0, the default name
            // literal and a null value.
            if (conditionEntity?.shoufuIndex != 0) {
                val tips = LayoutInflater.from(mContext).inflate(R.layout.item_tips, null)
                val tipsName = tips.findViewById<TextView>(R.id.tips_name)
                val tipsImg = tips.findViewById<ImageView>(R.id.tips_img)
                // Every "万" in shoufuName is replaced with "万元" for display.
                tipsName.setText("首付" + conditionEntity?.shoufuName?.replace("万", "万元"))
                tipsImg.setImageDrawable(VectorDrawableCompat.create(tipsImg.getResources(), R.drawable.ic_close_filter, tipsImg.context.theme))
                tipsLayout?.addView(tips)
                tipsImg.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        conditionEntity?.shoufuIndex = 0
                        conditionEntity?.shoufuName = "不限首付"
                        conditionEntity?.shoufuValue = null
                        removeTipAndRefresh(tipsLayout, tips)

                    }
                })
            }
            // Same rule as shoufu: a non-zero index shows the tip, and closing restores index 0,
            // the default name and a null value.
            if (conditionEntity?.yuegongIndex != 0) {
                val tips = LayoutInflater.from(mContext).inflate(R.layout.item_tips, null)
                val tipsName = tips.findViewById<TextView>(R.id.tips_name)
                val tipsImg = tips.findViewById<ImageView>(R.id.tips_img)
                tipsName.setText("月供" + conditionEntity?.yuegongName)
                tipsImg.setImageDrawable(VectorDrawableCompat.create(tipsImg.getResources(), R.drawable.ic_close_filter, tipsImg.context.theme))
                tipsLayout?.addView(tips)
                tipsImg.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        conditionEntity?.yuegongIndex = 0
                        conditionEntity?.yuegongName = "不限月供"
                        conditionEntity?.yuegongValue = null
                        removeTipAndRefresh(tipsLayout, tips)

                    }
                })
            }
            if (queryResult != null && queryResult!!.isValue) {
                // Each close handler keeps its own NameValueBean, which remove() then looks up in
                // the current mutiCarModes.
                conditionEntity?.mutiCarModes = ArrayList<NameValueBean>()
                val structures = queryResult?.structures
                if (structures != null && ObjectUtils.getSize(structures!!) > 0) {
                    for (st in structures) {
                        val nameValueBean = NameValueBean(0, st.structure_name, st.structure_id)
                        conditionEntity?.mutiCarModes?.add(nameValueBean)
                        val tips = LayoutInflater.from(mContext).inflate(R.layout.item_tips, null)
                        val tipsName = tips.findViewById<TextView>(R.id.tips_name)
                        val tipsImg = tips.findViewById<ImageView>(R.id.tips_img)
                        tipsName.setText(st.structure_name)
                        tipsImg.setImageDrawable(VectorDrawableCompat.create(tipsImg.getResources(), R.drawable.ic_close_filter, tipsImg.context.theme))
                        tipsLayout?.addView(tips)
                        tipsImg.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                if (conditionEntity != null) {
                                    // The condition is read when the click happens, so the handler
                                    // acts on whatever list mutiCarModes holds then.
                                    conditionEntity?.mutiCarModes?.remove(nameValueBean)
                                }
                                removeTipAndRefresh(tipsLayout, tips)

                            }
                        })

                    }
                }
            }
            // The car age tip appears only for a non-empty description; closing it zeroes
            // carageMin and carageMax.
            if (!TextUtils.isEmpty(conditionEntity?.carAgeDes)) {
                val tips = LayoutInflater.from(mContext).inflate(R.layout.item_tips, null)
                val tipsName = tips.findViewById<TextView>(R.id.tips_name)
                val tipsImg = tips.findViewById<ImageView>(R.id.tips_img)
                tipsName.setText("" + conditionEntity?.carAgeDes)
                tipsImg.setImageDrawable(VectorDrawableCompat.create(tipsImg.getResources(), R.drawable.ic_close_filter, tipsImg.context.theme))
                tipsLayout?.addView(tips)
                tipsImg.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        conditionEntity?.carageMin = 0
                        conditionEntity?.carageMax = 0
                        removeTipAndRefresh(tipsLayout, tips)

                    }
                })
            }
            // Same pattern for mileage: a non-empty liChengDes shows the tip, and closing it
            // zeroes lichenMin and lichenMax.
            if (!TextUtils.isEmpty(conditionEntity?.liChengDes)) {
                val tips = LayoutInflater.from(mContext).inflate(R.layout.item_tips, null)
                val tipsName = tips.findViewById<TextView>(R.id.tips_name)
                val tipsImg = tips.findViewById<ImageView>(R.id.tips_img)
                tipsName.setText("" + conditionEntity?.liChengDes)
                tipsImg.setImageDrawable(VectorDrawableCompat.create(tipsImg.getResources(), R.drawable.ic_close_filter, tipsImg.context.theme))
                tipsLayout?.addView(tips)
                tipsImg.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        conditionEntity?.lichenMin = 0
                        conditionEntity?.lichenMax = 0
                        removeTipAndRefresh(tipsLayout, tips)

                    }
                })

            }
        }
        // tipsViewHolder was created above, so the !! holds. The reset tip is added only when some
        // other tip exists, and a header with no tips is detached instead of shown.
        if (tipsViewHolder!!.hasChildViews()) {
            val tips = LayoutInflater.from(mContext).inflate(R.layout.item_tips, null)
            val tipsName = tips.findViewById<TextView>(R.id.tips_name)
            val tipsImg = tips.findViewById<ImageView>(R.id.tips_img)
            tipsImg.setImageDrawable(VectorDrawableCompat.create(tipsImg.getResources(), R.drawable.ic_resetting, tipsImg.context.theme))
            tipsName.setText("重置")
            tipsLayout?.addView(tips)
            tips.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Reset runs in this order: the delegate is emptied, the stored query is
                    // cleared, the condition and brand are reset, the store is reset and all tips
                    // are removed. The reset condition then goes to the delegate, followed by a
                    // reload and a click track.
                    delegateCallback.showEmpty()
                    showError(null)
                    conditionEntity?.resetCondition()
                    conditionEntity?.resetBrand()
                    filterDataStore.reset()
                    tipsLayout?.removeAllViews()
                    if (conditionEntity != null)
                        delegateCallback?.setCondition(conditionEntity!!)
                    removeLoadListener(statusHandle)
                    StatisManager.getInstance().trackClick(pagevar, "filter_reset_click", "page", "3", "class", delegateCallback.hideLoading())


                }
            })
            // Attached on every call that produced tips; the else branch detaches it once none
            // remain.
            wrapperAdapter?.addHeader(tipsViewHolder)
        } else {
            wrapperAdapter?.removeHeader(tipsViewHolder)

        }
        // Publishes the rebuilt condition to both filterDataStore and delegateCallback.
        refreshFilter()
    }

    /**
     * Shared close path for the price, shoufu, yuegong, structure, car age and mileage tips, whose
     * callers have already changed conditionEntity. It empties the delegate, drops the tip, sends
     * the condition to the delegate and reloads. Brand, series and query tips leave out the
     * setCondition step.
     */
    private fun removeTipAndRefresh(tipsLayout: AutoLineFeedLayout?, tips: View) {
        delegateCallback.showEmpty()
        tipsLayout?.removeView(tips)
        delegateCallback.setCondition(conditionEntity)
        removeLoadListener(statusHandle)
    }

    /**
     * Replaces the selection with exactly one brand and at most one series taken from brandEntity.
     * Existing lists are cleared in place rather than replaced, so a list shared with the last
     * query result is emptied as well. A null brandEntity still adds a Brand with null id and
     * name.
     */
    override fun setBrandFilter(brandEntity: BrandEntity?) {
        if (conditionEntity == null) {
            conditionEntity = FindcarConditionEntity()
        }
        if (conditionEntity?.brandList == null) {
            conditionEntity?.brandList = ArrayList<FindcarEntity.Brand>()
        } else {
            conditionEntity?.brandList?.clear()
        }
        if (conditionEntity?.seriesList == null) {
            conditionEntity?.seriesList = ArrayList<FindcarEntity.Series>()
        } else {
            conditionEntity?.seriesList?.clear()
        }
        conditionEntity?.brandList?.add(FindcarEntity.Brand(brandEntity?.brandId, brandEntity?.brandName))
        // The series is added only when seriesName is non-empty, even if seriesId is set.
        if (!TextUtils.isEmpty(brandEntity?.seriesName))
            conditionEntity?.seriesList?.add(FindcarEntity.Series(brandEntity?.seriesId, brandEntity?.seriesName))
        refreshFilter()
    }

    /**
     * Keeps filterDataStore and delegateCallback on the same condition object.
     */
    private fun refreshFilter() {
        filterDataStore.condition = conditionEntity
        delegateCallback.setCondition(conditionEntity)
    }

    /**
     * Adopts a condition supplied from outside for this presenter and filterDataStore only; unlike
     * refreshFilter it does not notify delegateCallback.
     */
    override fun setCondition(conditionEntity: FindcarConditionEntity) {
        this.conditionEntity = conditionEntity
        filterDataStore.condition = conditionEntity
    }


    /**
     * Items of type 1 are ignored. For other items, the icon's bitmap is handed on through
     * AppGlobals.placeholderBitmap and the used-car detail opens with the stored city. The click
     * is then tracked with a rank and a source.
     */
    override fun onCarItemAction(position: Int, item: FindcarEntity.CarResult, itemView: View) {
        if (item.type != 1) {
            val findcarIcon = itemView.findViewById<ImageView>(R.id.findcarIcon)
            if (findcarIcon.drawable is BitmapDrawable) {
                AppGlobals.placeholderBitmap = (findcarIcon.drawable as BitmapDrawable).bitmap
            } else {
                // Cleared when the icon is not a bitmap, so a bitmap left from an earlier click is
                // not kept.
                AppGlobals.placeholderBitmap = null
            }
            val context = mContext
            CarDetailLauncher.openUsedCarDetail(context, item.car_id, "2", cityInfo?.city_id, cityInfo?.city_name)
            var showrank = position + 1
            var from = "2"
            // With rankOffset 10, position 3 gives rank 4 with from "1", and position 12 gives
            // rank 2 with from "2". While rankOffset is still Integer.MAX_VALUE, every position
            // takes the first branch.
            if (rankOffset > position) {
                showrank = position + 1
                from = "1"
            } else {
                showrank = position - rankOffset
                from = "2"
            }

            // The host's query text wins; the stored query is used only when that text is null.
            var word = findcar.getQueryText()
            if (word == null) {
                word = filterDataStore.query
            }
            // The "word" pair is appended to the tracked click only when the word is non-empty.
            if (TextUtils.isEmpty(word)) {
                StatisManager.getInstance().trackClickWithContext(StatisManager.PidHolder("xczz_5") as PageInfo,
                        TrackingKeys.usedCarClick, "rank", showrank.toString(), "carid", item.car_id,
                        "class", delegateCallback.hideLoading(), "from", from)
            } else {
                StatisManager.getInstance().trackClickWithContext(StatisManager.PidHolder("xczz_5") as PageInfo,
                        TrackingKeys.usedCarClick, "rank", showrank.toString(), "carid", item.car_id,
                        "class", delegateCallback.hideLoading(), "from", from, "word", word!!)
            }
        }
    }


    /**
     * Handles only the tvSearch view and drops fast repeated clicks through ClickThrottle. It then
     * starts SearchActivity for result with request code 100, passing the bar's current text and
     * the hot-search entity, and tracks the click.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.tvSearch -> {
                if (ClickThrottle.isFastClick())
                    return
                val intent = Intent(mContext, SearchActivity::class.java)
                intent.putExtra("searchshowtab", true)
                intent.putExtra("searchfrom", "3")
                intent.putExtra("searchtype", 2)
                // The view is cast to TextView, so this listener only works on a TextView carrying
                // that id.
                intent.putExtra("searchword", (view as TextView).getText())
                intent.putExtra("searchhotword",hotSearchEntity as Parcelable?)
                startActivity.startActivityForResult(intent, 100)
                StatisManager.getInstance().trackClickWithContext(StatisManager.PidHolder("xczz_5") as PageInfo,
                        "search_bar", "page", "3")
            }
        }

    }


    /**
     * For each car of type 0 in the range, requests the list config URL through the caching HTTP
     * module. The request carries the car id, the user id when logged in and the search city id;
     * other item types are skipped.
     */
    override fun updateCount(start: Int, end: Int) {
        // An empty range (start > end) and a non-positive end do nothing. Otherwise start..end is
        // inclusive, e.g. 2..5 covers four positions and 3..3 the one visible position.
        if (end <= 0 || start > end) {
            return
        }
        for (i in start..end) {
            // Positions index carAdapter directly; the !! throws if createAdapter has not run or
            // no item exists at that position.
            val carResult = carAdapter?.getItem(i)!!
            if (carResult.type == 0) {
                val requestParams = RequestParams2.commonParams()
                requestParams.put("carid", carResult.car_id.toString())
                if(UserSession.isLoggedIn()){
                    requestParams.put("userid", AppGlobals.loginUser.userid)
                }
                requestParams.put("search_cityid", AppGlobals.currentCity.search_cityid)
                // load keys the cache on this URL with these params appended, so each car id gets
                // its own cache entry.
                val getCarCountRequest = CacheRequest(AppGlobals.urlConfig.listConfig.url, requestParams)
                U2MarketModuleImpl.getU2HttpModule().requestWithCache(mContext, getCarCountRequest, object : CacheCallback(getCarCountRequest) {
                    // Math.abs means a timestamp up to an hour ahead of the clock counts as valid
                    // too; 3600 * 1000 is that hour in milliseconds.
                    override fun isValid(bean: UxinCacheBean?): Boolean {
                        // cached entries stay valid for one hour
                        return bean != null && Math.abs(bean.ts - System.currentTimeMillis()) < 3600 * 1000
                    }

                    override fun onCacheLoaded(uxinCacheBean: UxinCacheBean) {

                    }

                    // Builds a fresh bean from the module's cached value, keyed by the URL with
                    // the params appended. It stamps the bean with the current time, so isValid
                    // accepts it for the next hour.
                    override fun load(key: CacheRequest): UxinCacheBean {
                        val cacheBean = UxinCacheBean()
                        cacheBean.cacheKey = UrlUtils.appendParams(key.url, key.params)
                        cacheBean.cacheValue = U2MarketModuleImpl.getU2HttpModule().getCachedValue(mContext, key.url, key.params)
                        cacheBean.ts = System.currentTimeMillis()
                        return cacheBean
                    }
                })

            }
        }

    }
}
