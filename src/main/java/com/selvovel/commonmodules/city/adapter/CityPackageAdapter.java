/*
 * Drives a pinned-section city list in which each CityPackage is either a title row (itemType 0,
 * pinned) or a row holding a GridView of cities (itemType 1). Each grid row gets a new
 * CityGridAdapter, whose click listener decides by sourceType what happens to the picked city. The
 * city may be returned to the calling Activity as a result intent, saved through the module from
 * CommonModuleImpl, or, for cities with isopen "1", passed through a SubCityDialog that runs the
 * same choice on the chosen sub-city. selectedCityId is shared between binding and clicking, and
 * cityChanged builds up over picks. The callback must be set before grid rows bind, and the
 * context must be an Activity, since every pick path casts it to one.
 */
package com.selvovel.commonmodules.city.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.selvovel.commonlibraries.utils.UmengStatUtils;
import com.selvovel.commonmodules.CommonModulesRes;
import com.selvovel.commonmodules.adapter.BaseListAdapter;
import com.selvovel.commonmodules.adapter.ViewHolder;
import com.selvovel.commonmodules.city.SubCityDialog;
import com.selvovel.commonmodules.city.bean.BaseCityView;
import com.selvovel.commonmodules.city.bean.CityPackage;
import com.selvovel.commonmodules.city.bean.CityView;
import com.selvovel.commonmodules.router.impl.CommonModuleImpl;
import com.selvovel.commonmodules.view.PinnedSectionListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Title rows are disabled and pinned; city clicks are handled by each grid row's own GridView, not
 * by this list.
 */
public class CityPackageAdapter extends BaseListAdapter<CityPackage> implements PinnedSectionListView.PinnedSectionChecker {

    /**
     * Must be non-null before a grid row binds, because binding reads getSellType; clicks also use
     * it for restricted cities and result codes.
     */
    private CityPickerCallback callback;

    @Override
    public void bindView(ViewHolder holder, CityPackage cityPackage, final int position, View convertView, ViewGroup parent) {
        bindCityPackage(holder, cityPackage, position, convertView, parent);
    }

    /**
     * Goes straight to the backing list, so an out-of-range position fails the same way the list
     * does.
     */
    @Override
    public CityPackage getItem(int position) {
        return getCityPackage(position);
    }

    public CityPackageAdapter(ArrayList<CityPackage> items, Context context, int resLayoutId) {
        super(items, context, resLayoutId);
    }

    /**
     * Becomes the selected id only when sourceType is "newcar"; setting it has no effect until the
     * next bind.
     */
    private String currentCity;
    /**
     * Read by callers through isCityChanged after a pick; on the direct-click path it also decides
     * whether the picked city is saved.
     */
    private boolean cityChanged;
    private boolean highlightSelected = true;
    /**
     * Rewritten on every bind from the source, then overwritten by whichever click happens, so
     * listeners read the latest value rather than the one from their own bind.
     */
    private String selectedCityId;

    /**
     * Selects the click behaviour; the values handled are "subscript_enter_advance", "newcar",
     * "seller_car_collection", "newcarvehicledetailactivity", "c2b_seller_car" and "splash", with
     * any other value taking the default save-and-finish path.
     */
    private String sourceType;
    /*
     * 封装数据
     */
    public void bindCityPackage(ViewHolder viewHolder, CityPackage cityPackage, final int position, View convertView, ViewGroup parent) {
        // The title or grid container is shown first, and then the switch fills only that part; an
        // itemType other than 0 or 1 changes neither.
        updateItemVisibility(viewHolder, cityPackage.itemType);

        TextView tvPinYin = (TextView) viewHolder.findView(CommonModulesRes.id.tvPinYin);
        TextView tvHotCity = (TextView) viewHolder.findView(CommonModulesRes.id.tvCityName);
        GridView gvCity = (GridView) viewHolder.findView(CommonModulesRes.id.gvCity);
        int layoutId;

        // For the subscribe source with no module, the previous selectedCityId is kept unchanged.
        if ("subscript_enter_advance".equals(sourceType)) {
            if (CommonModuleImpl.getModule() != null) {
                selectedCityId=CommonModuleImpl.getModule().getSubscribeCityId();
            }
        } else if ("newcar".equals(sourceType)) {//判断资源界面的城市来自于哪个界面
            selectedCityId =currentCity;
        } else {
            selectedCityId = CommonModuleImpl.getModule().getSearchCityId();
        }

        // Type 0 only sets the title text; type 1 builds a fresh grid adapter and listener on
        // every bind.
        switch (cityPackage.itemType) {
            case 0:
                tvPinYin.setText(cityPackage.getCityTitle());
                break;
            case 1:
                layoutId = CommonModulesRes.layout.item_city_gridview_com;
                // The first city's isopen decides the padding for the whole grid, so a grid row's
                // city list must hold at least one entry.
                if (cityPackage.getCityViewList().get(0).getIsopen() != null) {
                    gvCity.setPadding(0, 20, 0, 20);
                } else {
                    gvCity.setPadding(0, 0, 0, 0);
                }
                // The cast requires getCityViewList to return an ArrayList; the grid adapter keeps
                // that same list rather than a copy.
                final CityGridAdapter gridAdapter = new CityGridAdapter((ArrayList<CityView>) cityPackage.getCityViewList(), context, layoutId);
                // Source and sell type are set before setAdapter so the first draw already greys
                // unsellable cities.
                gridAdapter.setSourceType(sourceType);
                gridAdapter.setSellType(callback.getSellType());
                gvCity.setAdapter(gridAdapter);
                // An empty or null id leaves the grid without a marker; a non-empty one also
                // triggers a redraw.
                if (!TextUtils.isEmpty(selectedCityId)) {
                    gridAdapter.setSelectedCityId(selectedCityId);
                }
                gridAdapter.setHighlightSelected(highlightSelected);
                // The listener's position parameter is the cell index inside this grid and hides
                // the row position of the enclosing method.
                gvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        final CityView item = gridAdapter.getItem(position);
                        // Only the exact value "1" opens the sub-city dialog; a null or any other
                        // isopen value handles the clicked city directly.
                        if (item.getIsopen() != null && item.getIsopen().equals("1")) {
                            List<BaseCityView> subcity = item.getSubcity();
                            final SubCityDialog subCityDialog = new SubCityDialog(context, subcity, item.getCityname());
                            subCityDialog.setOnConfirmListener(new SubCityDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // Everything that follows uses the dialog's selected sub-city,
                                    // and selectedCityId takes its search id.
                                    BaseCityView subCity = subCityDialog.getSelectedSubCity();
                                    selectedCityId = subCity.getSearch_cityid();
                                    // The subscribe source returns a copy of the sub-city as
                                    // "locationCityView" with RESULT_OK; if the sub-city's search
                                    // id is empty, the general path below runs instead.
                                    if ("subscript_enter_advance".equals(sourceType) && !TextUtils.isEmpty(selectedCityId)) {//从订阅城市进来的为true(只考虑当前界面为true)
                                        CityView chooseCityView = new CityView();
                                        chooseCityView.setCityid(subCity.getCityid());
                                        chooseCityView.setCityname(subCity.getCityname());
                                        chooseCityView.setIs_half(subCity.getIs_half());
                                        chooseCityView.setShed_num(subCity.getShed_num());
                                        chooseCityView.setSearch_cityid(selectedCityId);
                                        chooseCityView.setIs_sell_car(subCity.getIs_sell_car());
                                        chooseCityView.setAreaid(subCity.getAreaid());
                                        chooseCityView.setProvinceid(subCity.getProvinceid());

                                        // The launching intent is reused as the result data, so
                                        // extras added here go back to the caller.
                                        Intent intent = ((Activity) context).getIntent();
                                        intent.putExtra("locationCityView", chooseCityView);

                                        ((Activity) context).setResult(Activity.RESULT_OK, intent);
                                        ((Activity) context).finish();
                                    } else {
                                    // Every source except subscribe-with-an-id logs the pick event
                                    // on this path.
                                    UmengStatUtils.onUmengEvent(context, "City_pickup");
                                    // The seller collection source puts id, name and is_sell_car
                                    // on the intent, passes result code 2 to the callback, and
                                    // finishes without saving.
                                    if ("seller_car_collection".equals(sourceType)) {
                                        Intent intent = ((Activity) context).getIntent();
                                        intent.putExtra("city_id", subCity.getCityid());
                                        intent.putExtra("city_name", subCity.getCityname());
                                        intent.putExtra("is_sell_car", subCity.getIs_sell_car());
                                        callback.setFinishResultCode(2);
                                        ((Activity) context).finish();
                                        return;
                                    }
                                    // city_id prefers the sub-city's search id and falls back to
                                    // its city id; is_c2b is added only when is_sell_car is
                                    // non-empty.
                                    if ("newcarvehicledetailactivity".equals(sourceType) || "c2b_seller_car".equals(sourceType)) {
                                        Intent intent = ((Activity) context).getIntent();
                                        intent.putExtra("city_id", TextUtils.isEmpty(selectedCityId) ? subCity.getCityid() : selectedCityId);
                                        if (!TextUtils.isEmpty(subCity.getIs_sell_car())) {
                                            // A restricted pick, such as c2b with is_sell_car "0"
                                            // and sell type "sell", notifies the callback and
                                            // returns without finishing, so the picker stays open.
                                            if ("c2b_seller_car".equals(sourceType) && "0".equals(subCity.getIs_sell_car()) && "sell".equals(callback.getSellType())) {
                                                callback.onRestrictedCity();
                                                return;
                                            }
                                            intent.putExtra("is_c2b", subCity.getIs_sell_car());
                                        }
                                        intent.putExtra("city_name", subCity.getCityname());
                                        ((Activity) context).setResult(Activity.RESULT_OK, intent);
                                        ((Activity) context).finish();
                                        return;
                                    }
                                    // cityChanged is only ever set to true, so once a pick differs
                                    // from the stored city the flag stays set.
                                    if ("newcar".equals(sourceType)) {
                                        // The new-car path compares city ids against the stored
                                        // new-car city; the other paths compare the search id
                                        // against the stored search city id.
                                        if (CommonModuleImpl.getModule().getNewCarCityId() != null && !CommonModuleImpl.getModule().getNewCarCityId().equals(subCity.getCityid())) {
                                            cityChanged = true;
                                        }
                                    } else if (!TextUtils.isEmpty(selectedCityId) && !selectedCityId.equals(CommonModuleImpl.getModule().getSearchCityId())) {
                                        cityChanged = true;
                                    }
                                    // This copy also carries the host-area and zhigou fields, and
                                    // its search id is the sub-city's search id.
                                    CityView cityView = new CityView();
                                    cityView.setCityid(subCity.getCityid());
                                    cityView.setCityname(subCity.getCityname());
                                    cityView.setIs_half(subCity.getIs_half());
                                    cityView.setShed_num(subCity.getShed_num());
                                    cityView.setIs_host_area(subCity.getIs_host_area());
                                    cityView.setZhigou(subCity.getZhigou());
                                    cityView.setSearch_cityid(selectedCityId);
                                    cityView.setIs_sell_car(subCity.getIs_sell_car());
                                    cityView.setAreaid(subCity.getAreaid());
                                    cityView.setProvinceid(subCity.getProvinceid());

                                    // Unlike the direct-click path, the dialog path saves the city
                                    // whether or not cityChanged is set.
                                    if (CommonModuleImpl.getModule() != null) {
                                        if ("newcar".equals(sourceType)) {
                                            CommonModuleImpl.getModule().saveNewCarCity(context, cityView);
                                        } else {
                                            CommonModuleImpl.getModule().saveCity(context, cityView);
                                        }
                                    }

                                    // The marker is moved to the new id before the Activity
                                    // finishes.
                                    gridAdapter.setSelectedCityId(selectedCityId);
                                    // The splash source first starts the main page with an empty
                                    // intent, then finishes like the other sources.
                                    if ("splash".equals(sourceType)) {
                                        Intent intent = new Intent();
                                        if (CommonModuleImpl.getModule() != null) {
                                            CommonModuleImpl.getModule().startMainPage((Activity) context, intent);
                                        }
                                    }
                                    // The module is told about the pick, and then the picker
                                    // Activity finishes.
                                    if (CommonModuleImpl.getModule() != null) {
                                        CommonModuleImpl.getModule().onCityPicked(context);
                                    }
                                    ((Activity) context).finish();
                                    }
                                }
                            });
                            subCityDialog.show();
                        } else {
                            // The direct path records the clicked city's search id, which may be
                            // null, and logs the pick event for every source.
                            selectedCityId = item.getSearch_cityid();
                            UmengStatUtils.onUmengEvent(context, "City_pickup");
                            if ("seller_car_collection".equals(sourceType)) {
                                // The seller collection source hands the clicked city's fields
                                // back with result code 2 and finishes without saving.
                                CityView cityView = gridAdapter.getItem(position);
                                Intent intent = ((Activity) context).getIntent();
                                intent.putExtra("city_id", cityView.getCityid());
                                intent.putExtra("city_name", cityView.getCityname());
                                intent.putExtra("is_sell_car", cityView.getIs_sell_car());
                                callback.setFinishResultCode(2);
                                ((Activity) context).finish();
                            } else if ("newcarvehicledetailactivity".equals(sourceType) || "subscript_enter_advance".equals(sourceType)) {//从新车车型详情或订阅城市进来的为true
                                Intent intent = ((Activity) context).getIntent();
                                CityView cityView = gridAdapter.getItem(position);
                                // The subscribe source returns the whole CityView; the detail
                                // source returns separate id, name and is_c2b extras.
                                if ("subscript_enter_advance".equals(sourceType)) {//从订阅城市进来的为true(只考虑当前界面为true)
                                    intent.putExtra("locationCityView", cityView);
                                } else {
                                    // For example, a null or empty search id sends cityid "5" as
                                    // city_id; a search id of "12" is sent as it is.
                                    if (TextUtils.isEmpty(item.getSearch_cityid())) {
                                        intent.putExtra("city_id", cityView.getCityid());
                                    } else {
                                        intent.putExtra("city_id", item.getSearch_cityid());
                                    }
                                    if (!TextUtils.isEmpty(item.getIs_sell_car())) {
                                        intent.putExtra("is_c2b", cityView.getIs_sell_car());
                                    }
                                    intent.putExtra("city_name", cityView.getCityname());
                                }
                                ((Activity) context).setResult(Activity.RESULT_OK, intent);
                                ((Activity) context).finish();
                            } else if ("c2b_seller_car".equals(sourceType)) {
                                Intent intent = ((Activity) context).getIntent();
                                CityView cityView = gridAdapter.getItem(position);
                                if (TextUtils.isEmpty(item.getSearch_cityid())) {
                                    intent.putExtra("city_id", cityView.getCityid());
                                } else {
                                    intent.putExtra("city_id", item.getSearch_cityid());
                                }
                                if (!TextUtils.isEmpty(item.getIs_sell_car())) {
                                    // If is_sell_car is "0" and the sell type is "sell", the
                                    // callback is notified and the picker stays open; any other
                                    // non-empty value is returned as is_c2b.
                                    if ("0".equals(item.getIs_sell_car()) && "sell".equals(callback.getSellType())) {
                                        callback.onRestrictedCity();
                                        return;
                                    } else {
                                        intent.putExtra("is_c2b", cityView.getIs_sell_car());
                                    }
                                }
                                intent.putExtra("city_name", cityView.getCityname());
                                ((Activity) context).setResult(Activity.RESULT_OK, intent);
                                ((Activity) context).finish();
                            } else {
                                CityView cityView = gridAdapter.getItem(position);
                                // A missing search id is filled from the city id, so the
                                // comparison, save and marker below all use a search id.
                                if (cityView.getSearch_cityid() == null) {
                                    cityView.setSearch_cityid(cityView.getCityid());
                                }

                                // Example: stored search city "10" and picked search id "12" set
                                // cityChanged and save the city; a null stored id sets nothing
                                // here.
                                if ("newcar".equals(sourceType)) {
                                    if (CommonModuleImpl.getModule().getNewCarCityId() != null && !CommonModuleImpl.getModule().getNewCarCityId().equals(cityView.getCityid())) {
                                        cityChanged = true;
                                    }
                                } else if (cityView.getSearch_cityid() != null && CommonModuleImpl.getModule().getSearchCityId() != null && !CommonModuleImpl.getModule().getSearchCityId().equals(cityView.getSearch_cityid())) {
                                    cityChanged = true;
                                }

                                // Because the flag carries over from earlier picks, a later pick
                                // of the stored city is still saved once the flag is set.
                                if (cityChanged) {
                                    if ("newcar".equals(sourceType)) {
                                        if (CommonModuleImpl.getModule() != null) {
                                            CommonModuleImpl.getModule().saveNewCarCity(context, cityView);
                                        }
                                    } else {
                                        if (CommonModuleImpl.getModule() != null) {
                                            CommonModuleImpl.getModule().saveCity(context, cityView);
                                        }
                                    }
                                }

                                // The marker follows the search id that was just filled in, not
                                // selectedCityId.
                                gridAdapter.setSelectedCityId(cityView.getSearch_cityid());
                                if ("splash".equals(sourceType)) {
                                    Intent intent = new Intent();
                                    if (CommonModuleImpl.getModule() != null) {
                                        CommonModuleImpl.getModule().startMainPage((Activity) context, intent);
                                    }
                                }
                                if (CommonModuleImpl.getModule() != null) {
                                    CommonModuleImpl.getModule().onCityPicked(context);
                                }
                                ((Activity) context).finish();
                            }
                        }
                    }
                });
                break;
        }
    }

    /**
     * Reports whether any pick since construction differed from the stored city.
     */
    public boolean isCityChanged() {
        return cityChanged;
    }

    /**
     * Redraws so that the next bind recomputes selectedCityId and the grid adapters for the new
     * source.
     */
    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
        notifyDataSetChanged();
    }

    /**
     * The visibility parameter is the item type, 0 or 1; other values leave both containers
     * untouched.
     */
    private void updateItemVisibility(ViewHolder viewHolder, int visibility) {
        switch (visibility) {
            case 0:
                viewHolder.findView(CommonModulesRes.id.vgItemTitle).setVisibility(View.VISIBLE);
                viewHolder.findView(CommonModulesRes.id.vgItemLayout).setVisibility(View.GONE);
                break;

            case 1:
                viewHolder.findView(CommonModulesRes.id.vgItemTitle).setVisibility(View.GONE);
                viewHolder.findView(CommonModulesRes.id.vgItemLayout).setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Only grid rows are enabled; title rows cannot be clicked.
     */
    @Override
    public boolean isEnabled(int position) {
        return getCityPackage(position).itemType == 1;
    }

    /**
     * Item types map straight to view types, 0 for title rows and 1 for grid rows, so only these
     * two values are expected.
     */
    @Override
    public int getItemViewType(int position) {
        return getCityPackage(position).itemType;
    }

    /**
     * Title rows (type 0) are the ones the PinnedSectionListView keeps pinned at the top.
     */
    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == 0;
    }

    public CityPackage getCityPackage(int position) {
        return items.get(position);
    }

    /**
     * Returns the first row whose title matches by a linear scan; if no row matches, the title "热"
     * maps to row 0 and any other title gives -1.
     */
    public int findPositionByTitle(String title) {
        int position = -1;
        for (int i = 0; i < getCount(); i++) {
            if (title.equals(getCityPackage(i).getCityTitle())) {
                return i;
            }
        }
        if (title.equals("热")) position = 0;
        return position;
    }

    /**
     * Takes effect only for the "newcar" source, and only once rows are bound again.
     */
    public void setCurrentCity(String currentCity){
        this.currentCity=currentCity;
    }

    public void setCallback(CityPickerCallback callback) {
        this.callback = callback;
    }

    /**
     * Lets the host screen react to restricted picks, supply the sell type, and receive the result
     * code before the picker finishes.
     */
    public interface CityPickerCallback {

        /**
         * Called instead of finishing when a c2b pick in the "sell" flow has is_sell_car "0".
         */
        void onRestrictedCity();

        /**
         * The value "sell" turns on the restricted-city checks and the greying of such cities in
         * the grid.
         */
        String getSellType();

        /**
         * The result code that the picker's finish() hands back, e.g. 2 for the seller-car
         * collection source.
         */
        void setFinishResultCode(int resultCode);
    }

}
