/*
 * Copies raw filter values from a request onto a FindcarConditionEntity, using a filter config
 * that the singleton fetches through ConfigLoader and caches. The down-payment and monthly-payment
 * setters store the raw value. They then look it up in the dp_list or mp_list of the config for
 * the given car type and copy the matching index and display name. setCarModes splits an
 * underscore-joined value into one NameValueBean per part. getFilterConfig2 reloads the config
 * only when the car type differs from the cached one or nothing is cached yet.
 */
package com.selvovel.ownerrent.findcar;

import android.text.TextUtils;

import com.selvovel.baserent.ConfigLoader;
import com.selvovel.dbm.utils.LogUtils2;
import com.selvovel.ownerrent.findcar.entity.FindcarConditionEntity;
import com.selvovel.ownerrent.findcar.entity.FindcarFilterEntity;
import com.selvovel.ui.widget.NameValueBean;

import java.util.ArrayList;
import java.util.List;

public class FilterConditionManager {

    public static FilterConditionManager getInstance(){
        return FilterConditionManager.SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static FilterConditionManager instance = new FilterConditionManager();
    }

    private FindcarFilterEntity filterConfig;
    /**
     * Car type that the cached filterConfig was loaded for. It starts at 1, and the first call for
     * type 1 still loads because filterConfig is null.
     */
    private int carType = 1;


    /**
     * 使用首付金额 dpvalue，填充 FindcarConditionEntity index(0) 和 text(1)
     *
     * @param carType
     * @param dpvalue
     * @param condition
     */
    public void setShoufuCondition(int carType, String dpvalue, FindcarConditionEntity condition) {
        // Null or empty input leaves the condition untouched, including shoufuValue.
        if (!TextUtils.isEmpty(dpvalue)) {
            condition.shoufuValue = dpvalue;

            // 设置dp相关项目
            if (getFilterConfig2(carType) != null && filterConfig.dp_list != null) {
                // When nothing matches, the raw value stays set but shoufuIndex and shoufuName
                // keep their earlier values. If values repeat, the first match wins.
                for (int i = 0; i < filterConfig.dp_list.size(); i++) {
                    NameValueBean nvBean = filterConfig.dp_list.get(i);
                    if (dpvalue.equals(nvBean.value)) {
                        condition.shoufuIndex = i;
                        condition.shoufuName = nvBean.name;
                        return;
                    }
                }
            }
        }
    }

    /**
     * 使用月供金额 mpvalue，填充 FindcarConditionEntity index(0) 和 text(1)
     *
     * @param carType
     * @param mpvalue
     * @param condition
     */
    public void setYuegongCondition(int carType, String mpvalue, FindcarConditionEntity condition) {
        if (!TextUtils.isEmpty(mpvalue)) {
            condition.yuegongValue = mpvalue;

            // 设置mp相关项目
            if (getFilterConfig2(carType) != null && filterConfig.mp_list != null) {
                // Same lookup as for the down payment, against mp_list. With no match,
                // yuegongIndex and yuegongName are left as they were.
                for (int i = 0; i < filterConfig.mp_list.size(); i++) {
                    NameValueBean nvBean = filterConfig.mp_list.get(i);
                    if (mpvalue.equals(nvBean.value)) {
                        condition.yuegongIndex = i;
                        condition.yuegongName = nvBean.name;
                        return;
                    }
                }
            }
        }
    }

    public void setCarModes(String value, FindcarConditionEntity condition) {
        if (!TextUtils.isEmpty(value)) {
            List<NameValueBean> carModes = new ArrayList<>();
            // For example, "3_5" gives two beans with values "3" and "5", and their names stay
            // unset. String.split drops trailing empty parts, so "3_" gives one bean, while "_3"
            // gives an empty first value.
            if (value.contains("_")) {
                String[] modes = value.split("_");
                for (String mode : modes) {
                    NameValueBean model = new NameValueBean();
                    model.value = mode;
                    carModes.add(model);
                }
            } else {
                NameValueBean model = new NameValueBean();
                model.value = value;
                carModes.add(model);
            }
            // Replaces any earlier list instead of merging with it.
            condition.mutiCarModes = carModes;
        }
    }


    /**
     * 获取筛选项目配置信息，如果车型不同，则重新获取，否则使用缓存的配置
     *
     * @param carType
     */
    public FindcarFilterEntity getFilterConfig2(int carType) {
        // 如果车型变化，或配置为空，则重新获取Config
        if (carType != this.carType || filterConfig == null) {
            // Car type 1 uses config key "110" and any other type uses "111". If the result is
            // null, the null check makes the next call load again.
            filterConfig = ConfigLoader.getConfig((carType == 1) ? "110" : "111",
                    FindcarFilterEntity.class);
            // The new type is recorded even when the load returned null, and the null check alone
            // triggers the retry.
            this.carType = carType;
            LogUtils2.logDebug("SelectConditionUtiles",
                    "重新获取了 " + ((carType == 1) ? "新车" : "二手车")
                            + "的 getFilterConfig( )");
        }
        return filterConfig;
    }

}
