/*
 * Builds the header model for a series page or a dealer model page by scanning the card list of a
 * response entity. Both static transforms walk every card. A type 14 card supplies the picture
 * count text, its index and the picture entity. A type 16 card supplies the dealer and guide price
 * texts and the enquiry button state, with fixed fallback strings when those are empty. Brand and
 * id fields are then copied from the entity's brand info. The two methods differ in where switches
 * and car_name come from and in the PK flags they set.
 */
package com.selvovel.dbm.model;

import android.text.TextUtils;

import com.selvovel.dbm.model.entity.response.FranchiserHeaderEntity;
import com.selvovel.dbm.model.entity.response.search.BrandCardEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.PagerTableEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.Pic;

import java.util.List;

public class SeriesHeadBean {
    public int pic_index;//图片索引
    public String brand_id;
    public String model_id;
    public String series_id;
    public String car_name;
    public String guide_price;  //厂商指导价
    public String dealer_price; //经销商报价
    public String dealer_price_text;  //经销商报价说明
    public String pic_count_text;
    public String pic_count;    //图片数量
    public String guide_price_text;    //指导价说明
    /**
     * All three PK flags start false. Only transformMode changes them, and neither transform here
     * ever sets isSavePK.
     */
    public boolean isHasPK = false;
    public boolean isSavePK = false;
    public boolean ishowPK = false;
    public boolean enquiry_status;      //是否展示询价按钮
    public String enquiry_url;      //询价按钮链接
    public PagerTableEntity.Switches switches;
    public Pic mPicEntity;

    /**
     * 转换车系头部模块的数据
     *
     * @param entity 车系头部模块的实体类
     * @return 返回经过转换后的头部类信息
     */
    public static SeriesHeadBean transformSeries(PagerTableEntity entity) {
        // entity must not be null because switches is read from it first. The switches object is
        // shared with the entity, not copied.
        SeriesHeadBean headBean = new SeriesHeadBean();
        headBean.switches = entity.switches;

        List<BrandCardEntity> cards = entity.getCards();
        PagerTableEntity.BrandInfoEntity brand_info = entity.getBrand_info();
        if (cards != null) {
            // i counts every slot, including null cards, so pic_index is the position in the full
            // list. If several type 14 or type 16 cards appear, the last one processed overwrites
            // the earlier values.
            for (int i = 0; i < cards.size(); i++) {
                BrandCardEntity brandCardEntity = cards.get(i);
                if (brandCardEntity != null) {
                    BrandCardEntity.DetailParam detail_param = brandCardEntity.detail_param;
                    if (brandCardEntity.type == 14) {
                        headBean.pic_index = i;
                        // A missing detail or a count of "0" gives the no-picture text and leaves
                        // pic_count and mPicEntity null. Otherwise, for example, a count of "12"
                        // with text T makes pic_count_text "12" followed by T.
                        if (detail_param == null || TextUtils.equals("0", detail_param.getCount())) {
                            headBean.pic_count_text = "暂无图片";
                        } else {
                            headBean.pic_count = detail_param.getCount();
                            headBean.pic_count_text = detail_param.getCount() + detail_param.getText();
                            headBean.mPicEntity = brandCardEntity.pic;
                        }
                    } else if (brandCardEntity.type == 16) {
                        if (detail_param != null) {
                            //经销商报价
                            headBean.dealer_price_text = detail_param.getPrice_title();
                            headBean.dealer_price = detail_param.getPrice_text();
                            //厂商指导价
                            headBean.guide_price_text = detail_param.getGuide_price_title();
                            headBean.guide_price = detail_param.getGuide_price_text();
                            // The enquiry button is on only when the status equals "1" and a URL
                            // is present. A status of "1" with an empty URL gives false, though
                            // enquiry_url is still stored.
                            headBean.enquiry_status = TextUtils.equals(detail_param.getEnquiry_status(), "1") && !TextUtils.isEmpty(detail_param.getEnquiry_url());
                            headBean.enquiry_url = detail_param.getEnquiry_url();
                        }
                        // These fallbacks run even when detail_param is null, so any type 16 card
                        // leaves all four price texts non-empty. If there is no type 16 card, they
                        // stay null.
                        if (TextUtils.isEmpty(headBean.guide_price)) {
                            headBean.guide_price = "暂无报价";
                        }
                        if (TextUtils.isEmpty(headBean.dealer_price)) {
                            headBean.dealer_price = "暂无报价";
                        }
                        if (TextUtils.isEmpty(headBean.guide_price_text)) {
                            headBean.guide_price_text = "厂商指导价";
                        }
                        if (TextUtils.isEmpty(headBean.dealer_price_text)) {
                            headBean.dealer_price_text = "经销商报价";
                        }
                    }
                }

            }
        }
        // Brand fields are copied independently of the cards, so a null brand_info leaves car_name
        // and the three ids null.
        if (brand_info != null) {
            headBean.car_name = brand_info.getBrand_name();
            headBean.brand_id = brand_info.getBrand_id();
            headBean.series_id = brand_info.getSeries_id();
            headBean.model_id = brand_info.getModel_id();
        }
        return headBean;
    }

    /**
     * 转换经销商车型头部模块的数据
     *
     * @param entity 头部模块的实体类
     * @return 返回经过转换后的头部类信息
     */
    public static SeriesHeadBean transformMode(FranchiserHeaderEntity entity) {
        SeriesHeadBean headBean = new SeriesHeadBean();
        // A new switches object is made that carries only toSellCar from the entity, and its other
        // fields keep their defaults.
        PagerTableEntity.Switches switches = new PagerTableEntity.Switches();
        switches.toSellCar = entity.toSellCar;
        headBean.switches = switches;

        List<BrandCardEntity> cards = entity.cards;
        FranchiserHeaderEntity.BrandInfoEntity brand_info = entity.brand_info;
        // The card loop matches the one in transformSeries, with the same last-card-wins behaviour
        // and the same fallback texts.
        if (cards != null) {
            for (int i = 0; i < cards.size(); i++) {
                BrandCardEntity brandCardEntity = cards.get(i);
                if (brandCardEntity != null) {
                    BrandCardEntity.DetailParam detail_param = brandCardEntity.detail_param;
                    if (brandCardEntity.type == 14) {
                        headBean.pic_index = i;
                        if (detail_param == null || TextUtils.equals("0", detail_param.getCount())) {
                            headBean.pic_count_text = "暂无图片";
                        } else {
                            headBean.pic_count = detail_param.getCount();
                            headBean.pic_count_text = detail_param.getCount() + detail_param.getText();
                            headBean.mPicEntity = brandCardEntity.pic;
                        }
                    } else if (brandCardEntity.type == 16) {
                        if (detail_param != null) {
                            //经销商报价
                            headBean.dealer_price_text = detail_param.getPrice_title();
                            headBean.dealer_price = detail_param.getPrice_text();
                            //厂商指导价
                            headBean.guide_price_text = detail_param.getGuide_price_title();
                            headBean.guide_price = detail_param.getGuide_price_text();
                            headBean.enquiry_status = TextUtils.equals(detail_param.getEnquiry_status(), "1") && !TextUtils.isEmpty(detail_param.getEnquiry_url());
                            headBean.enquiry_url = detail_param.getEnquiry_url();
                        }
                        if (TextUtils.isEmpty(headBean.guide_price)) {
                            headBean.guide_price = "暂无报价";
                        }
                        if (TextUtils.isEmpty(headBean.dealer_price)) {
                            headBean.dealer_price = "暂无报价";
                        }
                        if (TextUtils.isEmpty(headBean.guide_price_text)) {
                            headBean.guide_price_text = "厂商指导价";
                        }
                        if (TextUtils.isEmpty(headBean.dealer_price_text)) {
                            headBean.dealer_price_text = "经销商报价";
                        }
                    }
                }

            }
        }
        if (brand_info != null) {
            // car_name joins the brand, series and mode names with two spaces, so A, B and C give
            // "A  B  C".
            headBean.car_name = brand_info.brand_name + "  " + brand_info.series_name + "  " + brand_info.mode_name;
            headBean.brand_id = brand_info.brand_id;
            headBean.series_id = brand_info.series_id;
            headBean.model_id = brand_info.model_id;
        }
        // isHasPK is true only when has_pk is exactly "1", and ishowPK is always true on this
        // path, whereas transformSeries leaves both false.
        headBean.isHasPK = TextUtils.equals("1", entity.has_pk);
        headBean.ishowPK = true;
        return headBean;
    }
}
