/*
 * Collects a new-car search filter (an optional brand and series, a price range and six
 * multi-choice option lists) and turns it into request parameters or a one-line summary. Callers
 * fill the public fields directly. reset() empties them, isFilterEmpty() and hasSelected() test
 * them, addParam() writes them into a request map and getFilterDes() builds display text.
 * mPriceRange and the lists are final and always present, while every method skips the brand part
 * when mBrandFiltedEntity is null.
 */
package com.selvovel.dbm.model.entity;

import android.text.TextUtils;

import com.selvovel.dbm.model.entity.response.newcar.NewcarFilterConstruct;
import com.selvovel.dbm.usedcar.view.PriceFormatter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NewcarFilterEntity implements Serializable {
    /**
     * 品牌，车系
     */
    public BrandFiltedEntity mBrandFiltedEntity;

    /**
     * 选中的价格范围
     */
    public final PriceRange mPriceRange = new PriceRange();


    /**
     * Price bounds are stored as strings, and an empty string or "0" on either side means that
     * side is unset.
     */
    public static class PriceRange implements Serializable {
        public String heigh;

        public String low;


        public long id;

        /**
         * Copies both bounds and the id from model, which must not be null.
         */
        public void copy(PriceRange model) {
            this.low = model.low;
            this.heigh = model.heigh;
            this.id = model.id;
        }

        /**
         * Empty only when both sides are unset. For example, low="0" with heigh="" is empty, but
         * low="10" with heigh="0" is not.
         */
        public boolean isEmpty() {
            return isPriceEmpty(heigh) && isPriceEmpty(low);
        }

        private boolean isPriceEmpty(String price) {
            return TextUtils.isEmpty(price) || "0".equals(price);
        }


        /**
         * Compares the raw strings, so a "0" bound and a "" bound differ here even though isEmpty
         * treats both as unset; id is not compared.
         */
        public boolean equals(PriceRange priceRange) {
            return priceRange != null && TextUtils.equals(low, priceRange.low) && TextUtils.equals(heigh, priceRange.heigh);
        }

        /**
         * Leaves id untouched.
         */
        public void clear() {
            low = "";
            heigh = "";
        }
    }

    /* 车身类别 */
    public final List<NewcarFilterConstruct.CarType> carTypeSet = new ArrayList<>();
    /* 车身结构 */
    public final List<NewcarFilterConstruct.CarConstruct> carConstructSet = new ArrayList<>();
    /* 排量 */
    public final List<NewcarFilterConstruct.Displacement> displacementSet = new ArrayList<>();
    /* 变速箱 */
    public final List<NewcarFilterConstruct.GearBox> gearBoxSet = new ArrayList<>();
    /* 驱动方式 */
    public final List<NewcarFilterConstruct.DriveType> driveTypeSet = new ArrayList<>();
    /* 座位数量 */
    public final List<NewcarFilterConstruct.SeatNum> seatNumSet = new ArrayList<>();

    /**
     * Joins each element's getValue() with underscores: values 1 and 3 give "1_3", a single value
     * is returned alone, and an empty list gives "".
     */
    public static <T extends NewcarFilterConstruct.NameValue> String getParamFromSet(List<T> set) {
        String param = "";
        Iterator<T> iterator = set.iterator();
        while (iterator.hasNext()) {
            param += iterator.next().getValue();
            if (iterator.hasNext()) {
                param += "_";
            }
        }
        return param;
    }

    /**
     * Clears the price bounds but keeps their id, clears the brand, series and hotWord_Model_ids
     * strings, and empties all six lists. The brand entity's type and id are left as they are, and
     * a null brand entity stays null.
     */
    public void reset() {
        mPriceRange.heigh = "";
        mPriceRange.low = "";

        //品牌车系
        if (this.mBrandFiltedEntity != null) {
            this.mBrandFiltedEntity.pinPaiId = "";
            this.mBrandFiltedEntity.pinPaiTxt = "";
            this.mBrandFiltedEntity.chexiId = "";
            this.mBrandFiltedEntity.chexiTxt = "";
            this.mBrandFiltedEntity.hotWord_Model_ids = "";
        }

        carTypeSet.clear();
        carConstructSet.clear();
        displacementSet.clear();
        gearBoxSet.clear();
        driveTypeSet.clear();
        seatNumSet.clear();
    }

    public boolean hasSelected() {
        return !isFilterEmpty();
    }

    /**
     * True only when the price range is unset, the brand entity is null or has empty brand and
     * series fields, and all six lists are empty; hotWord_Model_ids and type play no part.
     */
    public boolean isFilterEmpty() {
        return
                this.mPriceRange.isEmpty() &&
                        (mBrandFiltedEntity == null ||
                                this.mBrandFiltedEntity.isEmpty())
                        && this.carTypeSet.isEmpty()
                        && this.carConstructSet.isEmpty()
                        && this.displacementSet.isEmpty()
                        && this.gearBoxSet.isEmpty()
                        && this.driveTypeSet.isEmpty()
                        && this.seatNumSet.isEmpty();
    }

    /**
     * Every call writes the six list keys, using "" for an empty list, so they overwrite earlier
     * values in the map. price_range is written only when the range is set.
     */
    public void addParam(Map<String, Object> requestDataMap) {
        if (!this.mPriceRange.isEmpty()) {
            // An unset side is sent as "0", so low="" with heigh="30" gives price_range "0-30".
            String low = TextUtils.isEmpty(this.mPriceRange.low) ? "0" : this.mPriceRange.low;
            String heigh = TextUtils.isEmpty(this.mPriceRange.heigh) ? "0" : this.mPriceRange.heigh;
            requestDataMap.put("price_range", low + "-" + heigh);
        }
        requestDataMap.put("car_style", NewcarFilterEntity.getParamFromSet(this.carTypeSet));
        requestDataMap.put("car_structure", NewcarFilterEntity.getParamFromSet(this.carConstructSet));
        requestDataMap.put("displacement_range", NewcarFilterEntity.getParamFromSet(this.displacementSet));
        requestDataMap.put("gear_box", NewcarFilterEntity.getParamFromSet(this.gearBoxSet));
        requestDataMap.put("driver_type", NewcarFilterEntity.getParamFromSet(this.driveTypeSet));
        requestDataMap.put("seat_num", NewcarFilterEntity.getParamFromSet(this.seatNumSet));
        if (this.mBrandFiltedEntity != null) {
            if (!TextUtils.isEmpty(this.mBrandFiltedEntity.pinPaiId)) {
                requestDataMap.put("brand_id", this.mBrandFiltedEntity.pinPaiId);
            }

            if (!TextUtils.isEmpty(this.mBrandFiltedEntity.chexiId)) {
                requestDataMap.put("series_id", this.mBrandFiltedEntity.chexiId);
            }

            // series_type and model_ids are put whenever the brand entity exists, even when its
            // ids are empty or hotWord_Model_ids is null.
            requestDataMap.put("series_type", this.mBrandFiltedEntity.type);
            requestDataMap.put("model_ids", this.mBrandFiltedEntity.hotWord_Model_ids);
        }
    }

    /**
     * Builds the summary from the brand and series text, then the name of every selected item in
     * each list, then the formatted price, with "/" between parts.
     */
    public String getFilterDes() {
        String des = "";
        if (this.mBrandFiltedEntity != null && !this.mBrandFiltedEntity.isEmpty()) {
            des += this.mBrandFiltedEntity.pinPaiTxt + this.mBrandFiltedEntity.chexiTxt;
        }
        Iterator<NewcarFilterConstruct.CarType> carTypeIterator = this.carTypeSet.iterator();
        while (carTypeIterator.hasNext()) {
            // The slash is skipped at the start: brand "A", series "B" and car type "C" give
            // "AB/C".
            if (shouldAddDevider(des)) {
                des += "/";
            }
            des += carTypeIterator.next().name;
        }
        Iterator<NewcarFilterConstruct.CarConstruct> carConstructIterator = this.carConstructSet.iterator();
        while (carConstructIterator.hasNext()) {
            if (shouldAddDevider(des)) {
                des += "/";
            }
            des += carConstructIterator.next().name;
        }
        Iterator<NewcarFilterConstruct.Displacement> displacementIterator = this.displacementSet.iterator();
        while (displacementIterator.hasNext()) {
            if (shouldAddDevider(des)) {
                des += "/";
            }
            des += displacementIterator.next().name;
        }
        Iterator<NewcarFilterConstruct.GearBox> gearBoxIterator = this.gearBoxSet.iterator();
        while (gearBoxIterator.hasNext()) {
            if (shouldAddDevider(des)) {
                des += "/";
            }
            des += gearBoxIterator.next().name;
        }
        Iterator<NewcarFilterConstruct.DriveType> driveTypeIterator = this.driveTypeSet.iterator();
        while (driveTypeIterator.hasNext()) {
            if (shouldAddDevider(des)) {
                des += "/";
            }
            des += driveTypeIterator.next().name;
        }
        Iterator<NewcarFilterConstruct.SeatNum> seatNumIterator = this.seatNumSet.iterator();
        while (seatNumIterator.hasNext()) {
            if (shouldAddDevider(des)) {
                des += "/";
            }
            des += seatNumIterator.next().name;
        }

        if (!this.mPriceRange.isEmpty()) {
            // A bound that is not a whole number, such as "" or "1.5", stays 0 because the parse
            // exception is caught and ignored.
            int price_low = 0, price_high = 0;
            try {
                price_low = Integer.valueOf(this.mPriceRange.low);
            } catch (Exception e) {

            }
            try {
                price_high = Integer.valueOf(this.mPriceRange.heigh);
            } catch (Exception e) {

            }
            if (shouldAddDevider(des)) {
                des += "/";
            }
            // With low "10" and heigh "" the formatter receives 10 and 0.
            des += PriceFormatter.formatRange(price_low, price_high);
        }
        // Falls back to a fixed label when nothing was appended.
        return TextUtils.isEmpty(des) ? "全部条件" : des;
    }

    /**
     * False for an empty string or one already ending in "/", so no leading or doubled slash is
     * written.
     */
    private boolean shouldAddDevider(String des) {
        return !"".equals(des) && !des.endsWith("/");
    }

}
