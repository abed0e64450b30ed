/*
 * Holds the header data for a franchiser page: a sell-car header block, brand cards, brand info, a
 * has_pk flag, an enquiry link and share info. isShowEnquiry is the only logic, and it decides
 * visibility from the link alone.
 */
package com.selvovel.dbm.model.entity.response;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.selvovel.dbm.model.entity.ShareInfo;
import com.selvovel.dbm.model.entity.response.search.BrandCardEntity;

import java.io.Serializable;
import java.util.List;

public class FranchiserHeaderEntity {
    public UxinHeaderEntity.HeaderEntity toSellCar;
    public List<BrandCardEntity> cards;
    public BrandInfoEntity brand_info;
    public String has_pk;
    public String enquiry_url;
    public ShareInfo share_info;

    public static class BrandInfoEntity implements Serializable {
        public String brand_id;
        public String series_id;
        /**
         * Gson reads the JSON key "mode_id" into model_id, so the Java field can be renamed safely
         * but the key string must stay.
         */
        @SerializedName(value = "mode_id")
        public String model_id;
        public String brand_name;
        public String series_name;
        public String mode_name;
        public String head_title;
    }

    //是否显示布局
    public boolean isShowEnquiry() {
        // TextUtils.isEmpty treats both null and "" as empty, so either one hides the layout; any
        // other string, even whitespace, shows it.
        return !TextUtils.isEmpty(enquiry_url);
    }
}
