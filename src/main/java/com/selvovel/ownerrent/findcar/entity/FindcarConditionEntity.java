/*
 * Holds the current car-search filter choices and turns them into request parameters and display
 * labels. Price, car age and mileage each use a min, a max and a limit, where a max of 0 or a max
 * equal to the limit usually means no upper bound; nothing in this class assigns the limit fields.
 * Brand, series and car-mode lists become id strings joined by underscores. The boolean checks
 * report whether any choice differs from its default, and three reset methods restore the defaults
 * in separate groups.
 */
package com.selvovel.ownerrent.findcar.entity;

import android.text.TextUtils;

import com.selvovel.dbm.utils.ObjectUtils;
import com.selvovel.ui.widget.NameValueBean;

import java.io.Serializable;
import java.util.List;

public class FindcarConditionEntity implements Serializable{
    public int priceMin = 0;
    public int priceMax = 0;
    public int priceLimit;
    public int shoufuIndex = 0;
    public String shoufuName = "不限首付";
    public String shoufuValue;
    public int yuegongIndex = 0;
    public String yuegongName = "不限月供";
    public String yuegongValue;
    public List<FindcarEntity.Brand> brandList;
    public List<NameValueBean> mutiCarModes;
    public List<FindcarEntity.Series> seriesList;

    public int carageMin = 0;
    public int carageMax = 0;
    public int carageLimit;

    public int lichenMin = 0;
    public int lichenMax = 0;
    public int lichenLimit;

    public String sort;
    public int sort_index;

    /**
     * An open upper bound is sent as the limit: priceMin 5, priceMax 0, priceLimit 50 gives
     * "5-50".
     */
    public String getPriceParam(){
        if (priceMax==priceLimit){
            return priceMin+"-"+priceLimit;
        }
        return priceMin+"-"+(priceMax == 0?priceLimit:priceMax);
    }

    /**
     * A min of 0 with an open top reads 不限价格; a min of 0 alone gives "<max>万元以下"; an open top
     * alone gives "<min>万元以上"; and 10 to 20 reads "10-20万元".
     */
    public String getPriceDes(){
        if(priceMin==0&&(priceMax==0||priceMax==priceLimit)){
            return "不限价格";
        }
        if (priceMin==0){
            return priceMax+"万元以下";
        }
        if (priceMax==0||priceMax==priceLimit){
            return priceMin+"万元以上";
        }
        return priceMin+"-"+priceMax+"万元";
    }

    /**
     * Brands with an empty id are skipped, so ids "3", "" and "7" give "3_7". Null is returned
     * when nothing was appended, because the builder stays empty.
     */
    public String getBrandParam(){
        StringBuilder stringBuilder = new StringBuilder();
        if (ObjectUtils.getSize(brandList)<1){
            return null;
        }else{
            for (FindcarEntity.Brand brand :brandList){
                if (!TextUtils.isEmpty(brand.brand_id)) {
                    stringBuilder.append("_").append(brand.brand_id);
                }
            }
            return stringBuilder.length()>1?stringBuilder.substring(1):null;
        }
    }

    /**
     * Unlike brands, every series id is appended, whether it is empty or not.
     */
    public String getSeriesParam(){
        StringBuilder stringBuilder = new StringBuilder();
        if (ObjectUtils.getSize(seriesList)<1){
            return null;
        }else{
            for (FindcarEntity.Series series :seriesList){
                stringBuilder.append("_").append(series.series_id);
            }
            return stringBuilder.substring(1);
        }
    }

    /**
     * Null means no age filter: equal bounds (including both 0) or the full span from 0 to the
     * limit. Otherwise an open top becomes the limit, so min 2, max 0, limit 10 gives "2-10".
     */
    public String getCarAge(){
        if(carageMin==carageMax ||(carageMin==0 && carageMax==carageLimit)){
            return null;
        }else{
            if(carageMax==carageLimit){
                return carageMin+"-"+carageLimit;
            }else{
                return carageMin+"-"+(carageMax==0?carageLimit:carageMax);
            }
        }
    }

    /**
     * An open top gives "<min>年以上" and a min of 0 gives "<max>年以下"; min 1, max 5 reads "1-5年".
     */
    public String getCarAgeDes(){

        if(carageMin==carageMax ||(carageMin==0 && carageMax==carageLimit)){
            return null;
        }else{
            if(carageMax==carageLimit||carageMax==0){
                return carageMin+"年以上";
            }else{
                if(carageMin==0){
                    return carageMax+"年以下";
                }else{
                    return carageMin+"-"+carageMax+"年";
                }
            }
        }
    }

    public String getCarModeParam(){
        StringBuilder stringBuilder = new StringBuilder();
        if (ObjectUtils.getSize(mutiCarModes)<1){
            return null;
        }else{
            for (NameValueBean modeVo :mutiCarModes){
                stringBuilder.append("_").append(modeVo.value);
            }
            return stringBuilder.substring(1);
        }
    }

    public String getCarModeDes(){
        StringBuilder stringBuilder = new StringBuilder();
        if (ObjectUtils.getSize(mutiCarModes)<1){
            return null;
        }else{
            for (NameValueBean b: mutiCarModes){
                stringBuilder.append("_").append(b.name);
            }
            return stringBuilder.substring(1);
        }
    }

    /**
     * A single mode whose value is empty or "0" counts as not chosen; two or more entries always
     * count as chosen.
     */
    private boolean isCarModeChecked(){
        if (ObjectUtils.getSize(mutiCarModes)<1){
            return false;
        }else if (ObjectUtils.getSize(mutiCarModes)==1){
            String value = mutiCarModes.get(0).value;
            if (TextUtils.isEmpty(value) || "0".equals(value)) {
                return false;
            }
            return true;
        }else{
            return true;
        }
    }

    public String getLiChengParam(){
        if(lichenMin==lichenMax ||(lichenMin==0 && lichenMax==lichenLimit)){
            return null;
        }
        if(lichenMax==lichenLimit){
            return lichenMin+"-"+lichenLimit;
        }else{
            return lichenMin+"-"+(lichenMax==0?lichenLimit:lichenMax);
        }
    }

    /**
     * Only a max equal to the limit reads as 以上. A max of 0 with a nonzero min falls through to
     * the range branch and shows the limit, so min 3, max 0, limit 20 reads "3-20万公里".
     */
    public String getLiChengDes(){
        if(lichenMin==lichenMax ||(lichenMin==0 && lichenMax==lichenLimit)){
            return null;
        }
        if(lichenMax==lichenLimit){
            return lichenMin+"万公里以上";
        }else{
            if(lichenMin==0){
                return lichenMax+"万公里以下";
            }else{
                return lichenMin+"-"+(lichenMax==0?lichenLimit:lichenMax)+"万公里";
            }
        }

    }

    /**
     * True when price, monthly payment, car mode, age or mileage differs from its default; for age
     * and mileage a max of 0 or of the limit counts as unset. Sort, brand and down payment are
     * checked only in isConditionSelected.
     */
    public boolean hasAdvanceSelected(){
        return isPriceSelected()
                || yuegongIndex != 0 || !TextUtils.isEmpty(yuegongValue)
                || isCarModeChecked()
                || carageMin != 0 || !(carageMax == 0 || carageMax == carageLimit)
                || lichenMin != 0 || !(lichenMax == 0 || lichenMax == lichenLimit);
    }

    /**
     * A null sort or "0" counts as the default order.
     */
    public boolean isConditionSelected(){
        return hasAdvanceSelected()
                || sort!= null && !"0".equals(sort)
                || isBrandSelected()
                ||  shoufuIndex != 0 || !TextUtils.isEmpty(shoufuValue);
    }

    /**
     * Any brand or series entry with a non-empty id counts as selected; null entries are skipped.
     */
    public boolean isBrandSelected(){
        if (ObjectUtils.getSize(brandList)>0){
            for (FindcarEntity.Brand b :brandList){
                if (b!=null&&!TextUtils.isEmpty(b.brand_id)){
                    return true;
                }
            }
        }
        if (ObjectUtils.getSize(seriesList)>0){
            for (FindcarEntity.Series s :seriesList){
                if (s!=null&&!TextUtils.isEmpty(s.series_id)){
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isPriceSelected(){
        return priceMin != 0 // 选择价格
                || priceMax != 0 && priceMax != priceLimit;
    }

    public void resetSort(){
        sort = null;
        sort_index = 0;
    }

    public void resetBrand(){
        brandList = null;
        seriesList = null;
    }

    /**
     * Clears price, payment, car-mode, age and mileage choices. Sort, brand and series are cleared
     * only by resetSort and resetBrand, and the limit fields are left untouched.
     */
    public void resetCondition(){
        priceMin = 0;
        priceMax = 0;
        shoufuIndex = 0;
        shoufuValue = null;
        shoufuName = "不限首付";
        yuegongIndex = 0;
        yuegongValue = null;
        yuegongName = "不限月供";
        mutiCarModes = null;

        carageMin = 0;
        carageMax = 0;
        lichenMin = 0;
        lichenMax = 0;
    }

}
