/*
 * Loads a used-car detail record through a cache-aware request, turns it into an ordered list of
 * DetailItem rows and hands that list to the view, then fetches similar cars and appends them as a
 * recommendation block. refresh must create the items list before a detail response arrives,
 * because buildItems and loadSimilarCars change that list in place. A static timestamps list
 * records four moments of a detail load: start, request sent, cache loaded and items built. Once
 * all four exist, reportTimestamps posts them. The cacheValid flag set while checking the cache
 * goes to showCarDetail with the result, and similarReported lets the similar-car exposure event
 * fire at most once per presenter.
 */
package com.selvovel.u2market.vehicledetail;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.selvovel.cache.CacheCallback;
import com.selvovel.cache.CacheRequest;
import com.selvovel.httpLib.cache.UxinCacheBean;
import com.selvovel.modules.bean.JsonBean;
import com.selvovel.modules.bean.MyBrowseBean;
import com.selvovel.modules.bean.SearchViewListData;
import com.selvovel.modules.common.HttpCallback;
import com.selvovel.modules.impl.U2MarketModuleImpl;
import com.selvovel.u2market.bean.CarDetailView;
import com.selvovel.u2market.bean.Pic_list;
import com.selvovel.u2market.filter2.DeviceInfoHelper;
import com.selvovel.u2market.filter2.ParseUtils;
import com.selvovel.u2market.filter2.RequestParams2;
import com.selvovel.u2market.filter2.StatsTracker;
import com.selvovel.u2market.filter2.UrlUtils;
import com.selvovel.u2market.filter2.UserSession;
import com.selvovel.u2market.state.AppGlobals;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class VehicleDetailPresenter implements CarDetailContract.CarDetailPresenter {
    /**
     * Receives every UI update; the constructor hands it this presenter through onValue.
     */
    CarDetailContract.DetailViewCallbacks view;
    /**
     * Display rows in order; null until refresh runs, then cleared and refilled by buildItems and
     * extended by loadSimilarCars.
     */
    ArrayList<DetailItem> items;

    /**
     * Set on the first reportSimilarExpo call so later similar-car loads send no further exposure
     * event.
     */
    boolean similarReported = false;

    /**
     * Last verdict of isValid, passed to showCarDetail so the view knows whether the shown data
     * came from a fresh cache.
     */
    boolean cacheValid = false;

    public VehicleDetailPresenter(CarDetailContract.DetailViewCallbacks detailView) {
        view = detailView;
        view.onValue(this);
    }

    @Override
    public void refresh() {
        // Replaces rather than clears the list, so a list reference handed to the view earlier is
        // no longer updated.
        items = new ArrayList<>();
    }

    /**
     * Copies the fields used for browse history into a BrowseInfo and stores its Gson JSON on a
     * MyBrowseBean; a null detail does nothing.
     */
    private void saveBrowseHistory(CarDetailView carDetailView) {
        if (carDetailView == null) return;
        MyBrowseBean browseBean = new MyBrowseBean();
        browseBean.setCarid(String.valueOf(carDetailView.getCarid()));
        MyBrowseBean.BrowseInfo browseInfo = new MyBrowseBean.BrowseInfo();
        // The id is set twice: as text on the bean and as a parsed int on the info.
        browseInfo.setCarid(ParseUtils.parseInt(carDetailView.getCarid()));
        browseInfo.setCarname(carDetailView.getCarname());
        browseInfo.setCarserie(carDetailView.getSerialname());
        browseInfo.setPrice(carDetailView.getPrice());
        // A null or empty picture list throws here, the exception is dropped, and the image URL
        // stays unset while the remaining fields are still filled.
        try {
            browseInfo.setImgurl(carDetailView.getPic_list().get(0).getPic());
        } catch (Exception e) {
        }
        browseInfo.setStatus(carDetailView.getStatus());
        browseInfo.setStatus_show(carDetailView.getStatus_show());
        browseInfo.setMaliage(carDetailView.getMileage());
        browseInfo.setCarnotime(carDetailView.getRegist_date());
        browseBean.setData(AppGlobals.gson.toJson(browseInfo));
    }


    /**
     * 车辆详情
     */
    @Override
    public void openVehicleDetail(final Context ctx, final String carId, String cityId) {

        // Clearing first makes this load start a new four-stamp series; the first stamp marks the
        // moment the detail was opened.
        timestamps.clear();
        timestamps.add("" + System.currentTimeMillis());

        TreeMap<String, String> params = RequestParams2.commonParams();
        params.put("carid", String.valueOf(carId));

        // The user id is sent only for a logged-in session.
        if (UserSession.isLoggedIn()) {
            String uid = AppGlobals.loginUser.getUserid();
            params.put("userid", uid);
        }

        // 城市
        if (!TextUtils.isEmpty(cityId)) {
            params.put("search_cityid", cityId);
            params.put("cityid", cityId);
        } else {
            params.put("search_cityid", AppGlobals.currentCity.getSearch_cityid());
        }

        final CacheRequest req = new CacheRequest(AppGlobals.urlConfig.getCarDetailViewUrl().getUrl(), params);

        // Second stamp: parameters built, request about to be issued.
        timestamps.add("" + System.currentTimeMillis());
        U2MarketModuleImpl.getU2HttpModule().requestCached(ctx, req, new CacheCallback(req){

            @Override
            public boolean isValid(UxinCacheBean cache) {
                // 缓存五分钟内有效
                boolean valid =  cache != null && Math.abs(cache.ts - System.currentTimeMillis()) < 300000L;
                cacheValid = valid;
                Log.e("VehicleDetailsPresenter", "isValid-valid=" + valid  );
                return valid;
            }

            // Rebuilds a cache bean from the stored response for this URL and parameter set. An
            // empty stored value yields null, which onCacheLoaded treats as a failure.
            @Override
            public UxinCacheBean load(CacheRequest req) {
                String cacheKey = UrlUtils.appendParams(req.url, req.params);
                String value =  U2MarketModuleImpl.getU2HttpModule().getCachedValue(ctx, req.url, req.params);
                Log.e("VehicleDetailsPresenter", "load-value=" + value  );

                if (TextUtils.isEmpty(value)) {
                    return  null;
                }
                UxinCacheBean cache = new UxinCacheBean();
                // The error message is derived from the stored body, so a cached error response is
                // recognised and not rendered.
                cache.errMessage = U2MarketModuleImpl.getU2HttpModule().getErrorMessage(req.url, value);
                cache.cacheKey = cacheKey;
                cache.cacheValue = value;
                // Stamps the bean with the load time, not the time the response was first stored.
                cache.ts = System.currentTimeMillis();
                return cache;
            }

            @Override
            public void onCacheLoaded(UxinCacheBean cache) {
                // Only a present bean with no error message is parsed; every other case ends with
                // the loading view shown.
                if(cache!=null && TextUtils.isEmpty(cache.errMessage)){
                    // Third stamp: usable cached data arrived.
                    timestamps.add("" + System.currentTimeMillis());
                    Log.e("VehicleDetailsPresenter", "requestCarDetail-onSuccess-result=" + cache.cacheValue);
                    view.hideLoading();
                    JsonBean<CarDetailView> responseView = new JsonBean<>();

                    // If parsing throws, the empty JsonBean built above is kept and goes through
                    // the data check below.
                    try {
                        responseView = AppGlobals.gson.fromJson(cache.cacheValue, new TypeToken<JsonBean<CarDetailView>>() {
                        }.getType());
                    } catch (Exception e) { e.printStackTrace(); }

                    if (responseView != null && responseView.getData() != null) {
                        CarDetailView carDetailView = responseView.getData();

                        if (carDetailView == null) {
                            // 车辆不存在
                            view.showLoading();
                        } else {
                            // Rebuilds items completely before the view receives them, so
                            // showCarDetail always gets the list for this record.
                            buildItems(carDetailView);

                            // A fourth stamp and a report happen only when exactly three stamps
                            // exist. A later delivery for the same load finds four and does not
                            // report again.
                            if (VehicleDetailPresenter.timestamps.size() == 3) {
                                VehicleDetailPresenter.timestamps.add("" + System.currentTimeMillis());
                                reportTimestamps();
                            }

                            saveBrowseHistory(carDetailView);
                            // Shows the new rows before the similar-car request starts, because
                            // loadSimilarCars later removes and appends entries on this same list.
                            view.showCarDetail(carDetailView, items, cacheValid);

                            // Similar cars are requested only when getOwnerrentModule returns
                            // null.
                            if (U2MarketModuleImpl.getOwnerrentModule() == null) {
                                // 加载同款车辆
                                loadSimilarCars(ctx, carId);
                            }
                        }

                    } else {
                        view.showLoading();
                    }

                } else {
                    if (cache != null){
                        Log.e("VehicleDetailsPresenter", "requestCarDetail-onFailure-errMessage=" + cache.errMessage);
                    }
                    view.showLoading();
                }
            }
        });
    }

    /**
     * Static, so every presenter instance shares one series of stamps; a new openVehicleDetail on
     * any instance clears it.
     */
    public static ArrayList<String> timestamps = new ArrayList<>();

    /**
     * Posts the four load stamps with city and device details. Reading a missing stamp throws, and
     * the method then returns without sending anything; for example, only three stamps means no
     * request.
     */
    public void reportTimestamps() {
        TreeMap<String, String> params = RequestParams2.commonParams();
        params.put("source", "2");
        params.put("cityid", U2MarketModuleImpl.getU2AppModule().getCityId());

        try{
            // Device details are joined into one comma-separated text of the form
            // imei:…,mac:…,os:…,device_type:… for the phonemessage parameter.
            String phoneMessage = "imei:" + DeviceInfoHelper.getInstance().getDeviceId(AppGlobals.context) + ",mac:" + DeviceInfoHelper.getInstance().getMacAddress(AppGlobals.context) + ",os:" + Build.VERSION.RELEASE + ",device_type:" + Build.MODEL;
            params.put("phonemessage", phoneMessage);

            params.put("ts1", timestamps.get(0));
            params.put("ts2", timestamps.get(1));
            params.put("ts3", timestamps.get(2));
            params.put("ts4", timestamps.get(3));
        }catch (Exception e){
            return;
        }

        // The post uses the application context, not an activity context, so it does not depend on
        // the screen that started the load.
        U2MarketModuleImpl.getU2HttpModule().post(AppGlobals.context, AppGlobals.urlConfig.getTimeReportUrl(), params, new HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int errno, String msg, String url) {
                try {
                    JsonBean status = (JsonBean) AppGlobals.gson.fromJson(msg, new TypeToken<JsonBean<Object>>() {
                    }.getType());
                    // A response code of 2 empties the shared stamp list. Other codes, and parse
                    // errors that are ignored, leave the stamps in place.
                    if (status.getCode() == 2) {
                        timestamps.clear();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(int errno, Exception e, String msg, String url) {
                Log.d("TAG","TAG");
            }
        });
    }

    /**
     * 加载同款车辆
     */
    public void loadSimilarCars(Context ctx, String carId) {
        TreeMap<String, String> params = RequestParams2.commonParams();
        params.put("carid", String.valueOf(carId));
        params.put("type", "0");
        params.put("list_type", "6");
        params.put("search_cityid", AppGlobals.currentCity.getSearch_cityid());

        U2MarketModuleImpl.getU2HttpModule().post(ctx, AppGlobals.urlConfig.getSameCarUrl(), params, new HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int errno, String response, String tag) {
                JsonBean<List<SearchViewListData>> responseResult = null;

                try {
                    responseResult = AppGlobals.gson.fromJson(response, new TypeToken<JsonBean<List<SearchViewListData>>>() {
                    }.getType());
                } catch (Exception e) { e.printStackTrace(); return; }

                List<SearchViewListData> data = responseResult.getData();

                // The exposure event is sent before the empty-list check, so an empty first
                // response still uses up the one-shot flag.
                reportSimilarExpo((ArrayList<SearchViewListData>) data);

                if (data != null && data.size() > 0) {
                    DetailItem section = new DetailItem();
                    section.setIndex(16);// 推荐

                    // Once the old recommendation header (index 16) is found, it and every entry
                    // after it are removed. For example, rows tagged [0,1,4,16,17,17] shrink to
                    // [0,1,4]. Decrementing i and len after each removal keeps the loop on the
                    // element that moved into slot i.
                    boolean sectionFound = false;
                    for (int i = 0, len = items.size(); i < len; i++) {
                        if (sectionFound) {
                            items.remove(i);
                            i--;
                            len--;
                            continue;
                        }

                        DetailItem item = items.get(i);
                        if (item != null && item.getIndex() == 16) {
                            // 已经存在相似车型
                            items.remove(i);
                            i--;
                            len--;
                            sectionFound = true;
                        }
                    }

                    // showMessage is passed the position the new header will take. It is called
                    // only on a first insertion, so repeated loads do not register the label
                    // twice.
                    if (!sectionFound) {
                        view.showMessage("推荐", items.size());
                    }
                    items.add(section);

                    // Each entry keeps its index in the response as click and list position, even
                    // when null entries are skipped. For example, [a, null, b] gives positions 0
                    // and 2.
                    for (int i = 0, len = data.size(); i < len; i++) {
                        SearchViewListData d = data.get(i);
                        if (d != null) {
                            d.setClickPosition(i);

                            DetailItem dt = new DetailItem();
                            dt.setIndex(17);// 同款车辆
                            dt.setSearchResult(d);
                            dt.setPosition(i);
                            items.add(dt);
                        }
                    }
                    view.showVehicleList(items);
                }
            }

            @Override
            public void onFailure(int code, Exception e, String invokeUrl, String invokeParams) {

            }
        });
    }

    /**
     * Builds one exposure record per car as p#position,c#carid,type#straight_car, joined by ';',
     * URL-encodes it and sends it with the encoded page path through trackEventWithValue.
     */
    private void reportSimilarExpo(ArrayList<SearchViewListData> list) {
        if (similarReported) {
            return;
        }
        // The flag is set before the list is inspected, so a null list, whose NPE is swallowed
        // below, also stops later attempts.
        similarReported = true;

        ArrayList<String> tmp = new ArrayList<String>();
        try {
            if (list.size() > 0) {
                String ret = "";
                for (SearchViewListData item : list) {
                    String carid = item.getCarid();
                    tmp.add(carid);
                    // The position is the first index of this carid in tmp, plus 1, so duplicate
                    // ids share a number. For example, ids [A,B,A] give p#1, p#2, p#1.
                    ret += "p#" + (tmp.indexOf(carid) + 1) + ",c#" + carid + ",type#" + item.getStraight_car() + ";";
                }
                // Removes the trailing ';' left by the loop; the size check above guarantees at
                // least one entry.
                ret = ret.substring(0, ret.length() - 1);
                String ds = URLEncoder.encode(ret, "UTF-8");

                String pl = URLEncoder.encode("/vehicle_details/similar_expo", "UTF-8");

                StatsTracker.trackEventWithValue("e", "", "pl=" + pl + "&ds=" + ds);
            }
        } catch (Exception e) {}
    }

    /**
     * 过滤掉类型大于1000的图片
     */
    private ArrayList<Pic_list> filterPics(List<Pic_list> picList) {
        ArrayList<Pic_list> pics = null;
        if (picList != null) {
            pics = new ArrayList<>();
            pics.addAll(picList);
            for (int i = 0; i < picList.size(); i++) {
                if (picList.get(i).getPic_type() == null) {
                    continue;
                }
                // A non-numeric type makes parseInt throw, and the exception leaves this method
                // because nothing here catches it.
                int type = Integer.parseInt(picList.get(i).getPic_type());
                if (type > 1000) {
                    // Removal goes by object from the copy, so the loop can keep indexing the
                    // untouched input list.
                    pics.remove(picList.get(i));
                }
            }
        }
        return pics;
    }

    /**
     * Rebuilds items from one detail record; the order of the adds below is the display order, and
     * each DetailItem index tags the kind of row.
     */
    private void buildItems(CarDetailView carDetailView) {
        items.clear();
        // The view is told to clear its state before new rows and labels are registered.
        view.showEmpty();

        DetailItem section;

        String status = carDetailView.getStatus();

        // 标题
        section = new DetailItem();
        section.setIndex(0);
        section.setCarDetail(carDetailView);
        section.setTotal(0);
        // As elsewhere, showMessage is passed items.size() before the add, which is the position
        // of the row being labelled.
        view.showMessage("车辆", items.size());
        items.add(section);

        // 基本信息
        section = new DetailItem();
        section.setIndex(1);
        section.setCarDetail(carDetailView);
        items.add(section);


        //迁入
        if (carDetailView.getIs_to_move_in() == 1 && !"-1".equals(status)) {
            section = new DetailItem();
            section.setIndex(3);
            section.setCarDetail(carDetailView);
            items.add(section);
        }

        //准入记录
        if (carDetailView.getIs_verify_record_show() == 1 && carDetailView.getVerify_record() != null) {
            section = new DetailItem();
            section.setIndex(2);
            section.setCarDetail(carDetailView);
            items.add(section);
        }

        // A status of "-1" stops the record after the title, basic info and the optional record
        // row.
        if (!"-1".equals(status)) {
            // 档案
            section = new DetailItem();
            section.setIndex(4);
            section.setCarDetail(carDetailView);
            view.showMessage("档案", items.size());
            items.add(section);

            section = new DetailItem();
            section.setIndex(5);
            section.setCarDetail(carDetailView);
            items.add(section);

            // The quality type defaults to 0 when absent, and no accident-related row uses 0.
            int type = 0;
            if (carDetailView.getQuality_auth() != null && !TextUtils.isEmpty(carDetailView.getQuality_auth().getType())) {
                type = ParseUtils.parseInt(carDetailView.getQuality_auth().getType());
            }

            // With accident status "1", quality type 1 adds row 6 here, type 5 adds row 8 and type
            // 2 adds row 10 further down. Any other type adds none of them.
            if ("1".equals(carDetailView.getAccident_status())) {
                DetailItem t = new DetailItem();
                if (1 == type) {
                    t.setIndex(6);
                    t.setCarDetail(carDetailView);
                    items.add(t);
                }
            }

            //检测
            if (carDetailView.getIs_show_car_detection() == 1) {
                section = new DetailItem();
                section.setIndex(7);
                section.setCarDetail(carDetailView);
                view.showMessage("检测", items.size());
                items.add(section);

                DetailItem divider = new DetailItem();
                divider.setIndex(20);
                divider.setCarDetail(carDetailView);
                items.add(divider);

                if (carDetailView.getIs_show_maintenance() == 1) {
                    section = new DetailItem();
                    section.setIndex(19);
                    section.setCarDetail(carDetailView);
                    view.showMessage("历史", items.size());
                    items.add(section);

                }
            } else if (carDetailView.getIs_show_maintenance() == 1) {
                section = new DetailItem();
                section.setIndex(21);
                section.setCarDetail(carDetailView);
                view.showMessage("历史", items.size());
                items.add(section);

            }

            //购车助手
            if (carDetailView.getIs_gouchezhushou() == 1) {
                section = new DetailItem();
                section.setIndex(9);
                section.setCarDetail(carDetailView);
                items.add(section);
            }

            if ("1".equals(carDetailView.getAccident_status()) && 5 == type) {
                section = new DetailItem();
                section.setIndex(8);
                section.setCarDetail(carDetailView);
                items.add(section);
            }

            if ("1".equals(carDetailView.getAccident_status()) && 2 == type) {
                section = new DetailItem();
                section.setIndex(10);
                section.setCarDetail(carDetailView);
                items.add(section);
            }


            // Car source 2 always takes row 12. Otherwise row 11 needs a quality type other than
            // "5" together with the dealer flag.
            if (carDetailView.getCar_source() == 2) {
                section = new DetailItem();
                section.setIndex(12);
                section.setCarDetail(carDetailView);
                items.add(section);

            } else if ((carDetailView.getQuality_auth() == null || !"5".equals(carDetailView.getQuality_auth().getType())) && carDetailView.is_show_dealer()) {
                section = new DetailItem();
                section.setIndex(11);
                section.setCarDetail(carDetailView);
                items.add(section);
            }

            // 车图
            ArrayList<Pic_list> pics = filterPics(carDetailView.getPic_list());
            // The picture header is added only when at least one picture survives filterPics.
            if (pics != null && pics.size() > 0) {
                section = new DetailItem();
                section.setIndex(13);
                view.showMessage("车图", items.size());
                items.add(section);

                // Grouped mode: a fold header (14) per title key, followed by its pictures (15).
                // Pictures of type "1006", or of a type no key names, are not shown.
                if ("1".equals(carDetailView.getIs_pic48())) {
                    Map<String, String> title = carDetailView.getPic48_title();
                    Iterator<String> ite = title.keySet().iterator();
                    while (ite.hasNext()) {
                        String key = ite.next();
                        // Key "1006" is skipped. Every other key still gets its group.
                        if ("1006".equals(key)) {
                            continue;
                        }
                        String headTitle = title.get(key);

                        DetailItem dType = new DetailItem();
                        dType.setIndex(14);

                        ArrayList<Pic_list> objs = new ArrayList<>();
                        for (int i = 0; i < pics.size(); i++) {
                            Pic_list p = pics.get(i);
                            // Each picture's location is its index in the filtered list. It is
                            // rewritten with the same value for every key, so it matches the
                            // flat-mode numbering.
                            p.setPicLoaction(i);
                            if (key.equals(p.getPic_type())) {
                                objs.add(p);
                            }
                        }

                        FoldGroup group = new FoldGroup();
                        // Each group starts with state 0, and its count equals the number of
                        // pictures listed under it, which may be zero.
                        group.setState(0);
                        group.setKey(key);
                        group.setTitle(headTitle);
                        group.setCount(objs.size());
                        dType.setSection(group);

                        items.add(dType);

                        for (int i = 0; i < objs.size(); i++) {
                            DetailItem picItem = new DetailItem();
                            picItem.setIndex(15);
                            picItem.setPicList(objs.get(i));
                            items.add(picItem);
                        }
                    }

                } else {
                    // Flat mode lists every filtered picture in order, with no group headers.
                    for (int i = 0; i < pics.size(); i++) {
                        Pic_list p = pics.get(i);
                        p.setPicLoaction(i);

                        DetailItem picItem = new DetailItem();
                        picItem.setIndex(15);
                        picItem.setPicList(p);
                        items.add(picItem);
                    }
                }
            }
        }
    }

}
