/*
 * Loads the open-city list through the shared HTTP module, hands the raw list to the common
 * module, and sends the view letter-grouped rows to display. The constructor registers itself with
 * the view, and setListSource must be called before execute so the request goes to the right list
 * URL. Taps are routed through selectCity, which acts only on the header row and, once a selected
 * city exists, picks how the page closes from the view's origin.
 */
package com.selvovel.commonmodules.city;

import android.text.TextUtils;

import com.selvovel.commonlibraries.view.BaseStatusView;
import com.selvovel.commonlibraries.router.impl.CommonLibModuleImpl;
import com.selvovel.commonmodules.brand.BrandFilterPresenterImpl;
import com.selvovel.commonmodules.city.bean.CityPackage;
import com.selvovel.commonmodules.city.bean.CityView;
import com.selvovel.commonmodules.router.impl.CommonModuleImpl;
import com.selvovel.commonmodules.util.AppContextHolder;
import com.selvovel.commonmodules.util.DialogAction;
import com.selvovel.modules.bean.UrlBean;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class CityPresenter implements DialogAction, CityContract.CityPresenterContract
{
    private CityContract.CityPageView view;
    /**
     * 0 selects the d2c list URL and 1 the c2b one; selectCity runs its current-city check only
     * for these two values.
     */
    private int listSource;
    private UrlBean urlBean;

    public CityPresenter(CityContract.CityPageView view)
    {
        this.view = view;
        this.view.onResult(this);
    }

    private CityView selectedCity;
    private ArrayList<CityView> cityList = new ArrayList<>();
    private ArrayList<CityPackage> subCityPackages = new ArrayList<>();

    @Override
    public void execute()
    {
        loadCityList();
    }

    public void loadCityList()
    {
        TreeMap<String, String> params = CommonLibModuleImpl.getUtilsModule().getCommonParams();
        // Any other source leaves urlBean as it was, which is null on the first load.
        if(listSource == 0){//d2c的开城列表接口
            urlBean = CommonModuleImpl.getModule().getCityListUrl();
        }else if(listSource == 1){//c2b的开城列表接口
            urlBean = CommonModuleImpl.getModule().getC2bCityListUrl();
        }
        // Without an HTTP module no request is sent and the list stays empty.
        if (CommonLibModuleImpl.getHttpModule()!=null) {
            CommonLibModuleImpl.getHttpModule().request(
                    AppContextHolder.context,
                    urlBean,
                    params,
                    new BaseStatusView()
                    {
                        @Override
                        public void onSuccess(String result, boolean success, String message, int errorcode)
                        {
                            // A failed response changes nothing; on success the parsed list
                            // replaces cityList, goes to the common module, then is grouped for
                            // the view.
                            if (success) {
                                cityList = BrandFilterPresenterImpl.parseList(result, new TypeToken<ArrayList<CityView>>() {
                                }.getType());
                                sendCityList(cityList);
                                view.showCityList(packCities(cityList));
                            }
                        }
                    }
            );
        }
    }

    private void sendCityList(ArrayList<CityView> citResponseBody)
    {
        if (CommonModuleImpl.getModule() != null)
            CommonModuleImpl.getModule().handleCityList(citResponseBody, this);
    }

    /**
     * Cities by the first letter of their pinyin name: a title row (type 0) with the letter, then
     * a grid row (type 1) of that letter's cities.
     */
    private static ArrayList<CityPackage> packCities(ArrayList<CityView> cities)
    {
        // TreeMap keeps the letters sorted. Example: enames beijing, baoding, shanghai and an
        // empty one give keys #, B and S, since # sorts before letters; the rows come out as title
        // #, grid #, title B, grid B with beijing and baoding, title S, grid S.
        TreeMap<String, List<CityView>> byLetter = new TreeMap<>();
        for (CityView city : cities) {
            String letter = TextUtils.isEmpty(city.getEname()) ? "#" : city.getEname().substring(0, 1).toUpperCase();
            if (!byLetter.containsKey(letter)) {
                byLetter.put(letter, new ArrayList<CityView>());
            }
            byLetter.get(letter).add(city);
        }
        ArrayList<CityPackage> packages = new ArrayList<>();
        for (String letter : byLetter.keySet()) {
            // The title row carries an empty list, so each letter yields exactly two rows.
            packages.add(new CityPackage(0, letter, new ArrayList<CityView>()));
            packages.add(new CityPackage(1, letter, byLetter.get(letter)));
        }
        return packages;
    }

    @Override
    public void selectCity(int pos)
    {
        //定位城市
        if (pos == 0)
        {
            // Only position 0, the location header, is handled; other taps do nothing here. With
            // no selected city yet, the list is handed to the common module again.
            if( selectedCity != null ){
                view.onSplashSkip();
                // These three origins close with the city fields, subscript_enter_advance closes
                // with the whole city object, and any other origin confirms the city as the app's
                // choice.
                if( "seller_car_collection".equals(view.getOrigin())
                        ||"c2b_seller_car".equals(view.getOrigin())
                        || "newcarvehicledetailactivity".equals(view.getOrigin())){
                    view.finishWithCity();
                }
                else if( "subscript_enter_advance".equals(view.getOrigin()) ){
                    view.finishWithLocation();
                }
                else{
                    // Flags a change only when the selected id differs from the current city id;
                    // both sources run the same check, and an empty id skips it.
                    if (!TextUtils.isEmpty(selectedCity.getCityid())) {
                        if (listSource == 0) {
                            if (!CommonModuleImpl.getModule().getCurrentCityId().equals(selectedCity.getCityid())) {
                                view.setCityChanged(true);
                            }
                        } else if (listSource == 1) {
                            if (!CommonModuleImpl.getModule().getCurrentCityId().equals(selectedCity.getCityid())) {
                                view.setCityChanged(true);
                            }
                        }
                    }


                    view.confirmCity();
                }
            }
            else    sendCityList(cityList);
        }
    }

    @Override
    public void setListSource(int listSource) {
        this.listSource = listSource;
    }

    @Override
    public CityView getSelectedCity()
    {
        return selectedCity;
    }

}
