/*
 * Holds a selected brand and car series as id and text pairs plus a new/used type flag, with
 * helpers to copy it, test whether it is empty, compare it by ids and reset it to defaults.
 */
package com.selvovel.dbm.model.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class BrandFiltedEntity implements Serializable {
    // 品牌名称
    public String pinPaiTxt = "";
    // 品牌id
    public String pinPaiId = "";
    // 车系id
    public String chexiId = "";
    // 车系名称
    public String chexiTxt = "";
    public long id;

    public String hotWord_Model_ids;

    // 标记
    public static final int NEW = 1;
    public static final int USED = 2;
    public int type = 1;

    /**
     * Copies the brand and series pairs and the type; id and hotWord_Model_ids keep their defaults
     * in the copy.
     */
    public BrandFiltedEntity copy() {
        BrandFiltedEntity model = new BrandFiltedEntity();
        model.pinPaiId = this.pinPaiId;
        model.pinPaiTxt = this.pinPaiTxt;
        model.chexiId = this.chexiId;
        model.chexiTxt = this.chexiTxt;
        model.type = this.type;
        return model;
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(pinPaiTxt) &&
                TextUtils.isEmpty(pinPaiId) &&
                TextUtils.isEmpty(chexiId) &&
                TextUtils.isEmpty(chexiTxt);
    }

    /**
     * Overloads rather than overrides Object.equals. It compares only the two ids and ignores text
     * and type, and a null id and "" count as different.
     */
    public boolean equals(BrandFiltedEntity brandEntity) {
        return brandEntity != null && TextUtils.equals(pinPaiId, brandEntity.pinPaiId) && TextUtils.equals(chexiId, brandEntity.chexiId);
    }

    public void clear() {
        pinPaiTxt = "";
        pinPaiId = "";
        chexiId = "";
        chexiTxt = "";
        type = NEW;
    }
}
