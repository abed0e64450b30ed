/*
 * Filter screen for the car search. It builds up to six filter rows from the filter config for the
 * given type: ranges from guide_price_range, car_age and mileage, single choices from dp_list and
 * mp_list, and a multi-choice row from car_mode. The user's picks are kept in a
 * FindcarConditionEntity. A FindcarCountLoader fetches the match count shown on the commit button.
 * onRangeChanged, onOptionChanged and onListChanged write each changed row into condition.
 * onCommit returns the condition with RESULT_OK, and onReset clears it.
 */
package com.selvovel.ownerrent.findcar;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.selvovel.ModuleManager;
import com.selvovel.PageInfo;
import com.selvovel.activitys.filter.BaseFilterActivity;
import com.selvovel.baserent.IBaseRentModule;
import com.selvovel.dbm.statistics.StatisManager;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.dbm.utils.NumberUtils;
import com.selvovel.dbm.utils.ObjectUtils;
import com.selvovel.ownerrent.findcar.entity.FindcarConditionEntity;
import com.selvovel.ownerrent.findcar.entity.FindcarFilterEntity;
import com.selvovel.ui.widget.NameValueBean;

import java.math.BigDecimal;
import java.util.List;

public class AdvanceConditionActivity extends BaseFilterActivity implements PageInfo,
        CountCallback {
    private FindcarConditionEntity condition;
    private FindcarFilterEntity filterEntity;
    private FindcarCountLoader dialog;
    private int type;
    /**
     * Row ids by index: 0 guide price, 1 dp_list, 2 mp_list, 3 car_mode, 4 car age, 5 mileage. The
     * change callbacks match view.getId() against these to decide which condition fields to
     * update.
     */
    int[] filterIds = new int[]{1, 2, 3, 4, 5, 6};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A condition passed by the caller makes the screen open with the earlier picks; without
        // one, a fresh condition is used.
        condition = (FindcarConditionEntity) getIntent().getSerializableExtra("condition");
        // type selects the filter config and the tracking page. It defaults to 1, and onCommit,
        // onReset and getPid treat any other value as the second variant.
        type = getIntent().getIntExtra("type", 1);
        String text = getIntent().getStringExtra("searchtext");
        if (condition == null) {
            condition = new FindcarConditionEntity();
        }
        filterEntity = FilterConditionManager.getInstance().getFilterConfig2(type);
        // With no config for this type, no rows are added and no count loader is created.
        if (filterEntity != null) {
            dialog = new FindcarCountLoader(this);
            dialog.setCityId(ModuleManager.getInstance().getModule(IBaseRentModule.class).getCityInfo().city_id);
            dialog.setConditions(condition);
            dialog.setQuery(text);
            dialog.setType(type);
            // Requests a first match count for the incoming condition before any row is changed.
            dialog.loadCount(null);
            initFilterItems();
        }
    }

    private void initFilterItems() {
        if (filterEntity.guide_price_range != null) {
            // priceLimit holds the config max. A priceMax of 0 means unset and is replaced by the
            // limit; for example, max 100 with priceMax 0 gives priceMax 100.
            condition.priceLimit = (int) filterEntity.guide_price_range.max;
            condition.priceMax = (condition.priceMax == 0) ? condition.priceLimit : condition
                    .priceMax;
            addRangeItem(filterIds[0], "车价", "万元", "不限车价", filterEntity.guide_price_range
                    .scale,
                    filterEntity.guide_price_range.showMax, BigDecimal.valueOf(1), condition.priceMin, condition.priceMax);
        }
        if (filterEntity.dp_list != null) {
            // Preselects the entry at condition.shoufuIndex, so that index must lie within
            // dp_list.
            addSingleChoiceItem(filterIds[1], "首付", "元", filterEntity.dp_list, filterEntity
                    .dp_list.get(condition
                            .shoufuIndex));
        }
        if (filterEntity.mp_list != null) {
            addSingleChoiceItem(filterIds[2], "月供", "元", filterEntity.mp_list, filterEntity.mp_list.get(condition.yuegongIndex));
        }
        if (filterEntity.car_mode != null && filterEntity.car_mode.size() > 0) {
            // Preselects the caller's mutiCarModes when there are any; otherwise only the first
            // car_mode entry is preselected.
            addMultiChoiceItem(filterIds[3], "车型", "可多选", filterEntity.car_mode, (ObjectUtils
                    .getSize(condition
                            .mutiCarModes) > 0) ? condition
                    .mutiCarModes : filterEntity.car_mode.subList(0, 1));
        }
        if (filterEntity.car_age != null) {
            condition.carageLimit = (int) filterEntity.car_age.max;
            condition.carageMax = (condition.carageMax == 0) ? condition.carageLimit : condition
                    .carageMax;
            addRangeItem(filterIds[4], "车龄", "年", "不限车龄", filterEntity.car_age.scale,
                    filterEntity.car_age.showMax, BigDecimal.valueOf(1), condition.carageMin,
                    condition.carageMax);
        }
        if (filterEntity.mileage != null) {
            condition.lichenLimit = (int) filterEntity.mileage.max;
            condition.lichenMax = (condition.lichenMax == 0) ? condition.lichenLimit : condition
                    .lichenMax;
            String mileageScaleList[] = null;
            // When showMax is 0 or less, the array stays null and is passed to the row as null.
            if (filterEntity.mileage.showMax > 0) {
                // one slot per scale value, the unlimited entry goes last
                mileageScaleList = new String[(int) (filterEntity.mileage.showMax + 1)];
                for (String val : filterEntity.mileage.scale) {
                    if (val.equals("不限")) {
                        mileageScaleList[mileageScaleList.length - 1] = val;
                    } else {
                        // Each numeric scale value serves as its own index. For example, showMax 8
                        // gives 9 slots, the value 4 lands at index 4, and the unlimited entry
                        // takes slot 8.
                        int index = NumberUtils.parseInt(val);
                        mileageScaleList[index] = val;
                    }
                }
            }
            addRangeItem(filterIds[5], "里程", "万公里", "不限里程", mileageScaleList, filterEntity
                    .mileage
                    .showMax, BigDecimal.valueOf(1), condition.lichenMin, condition.lichenMax);
        }
    }

    @Override
    protected void onRefresh() {
        dialog.loadCount(null);
    }

    @Override
    protected void onCommit() {
        if (type == 1) {
            StatisManager.getInstance().trackClickWithContext(this, "month_filter_list", "page", "2",
                    "price", condition.getPriceDes(),
                    "first", condition.shoufuName,
                    "month", condition.yuegongName,
                    "mode", condition.getCarModeDes());
        } else {
            StatisManager.getInstance()
                    .trackClickWithContext(this, "month_filter_list", "page", "3",
                            "price", condition.getPriceDes(),
                            "first", condition.shoufuName,
                            "month", condition.yuegongName,
                            "mode", condition.getCarModeDes(),
                            "carage", condition.getCarAgeDes(),
                            "mileage", condition.getLiChengDes());
        }
        // Reuses the launching Intent, so its original extras go back with the result; backtime
        // carries the commit time in milliseconds.
        Intent data = getIntent();
        data.putExtra("backtime", System.currentTimeMillis());
        data.putExtra("condition", condition);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onReset() {
        // Clears the picks held in condition, then logs a reset click tagged page 4 for type 1 and
        // page 5 for any other type.
        condition.resetCondition();
        StatisManager.getInstance().trackClickWithContext(this, "more_reset_click", "page", type == 1 ? "4" : "5");
    }

    @Override
    public void onRangeChanged(View view, double start, double end, boolean fromUser) {
        super.onRangeChanged(view, start, end, fromUser);
        int id = view.getId();
        if (id == filterIds[0]) {
            condition.priceMin = (int) start;
            // Reaching showMax or beyond means no upper bound, so the stored max becomes the
            // config limit rather than showMax. For example, with showMax 50 and limit 100, an end
            // of 50 stores 100 while an end of 30 stores 30; start is truncated to an int.
            condition.priceMax = (filterEntity.guide_price_range.showMax <= end) ? condition
                    .priceLimit : (int) end;
        } else if (id == filterIds[4]) {
            condition.carageMin = (int) start;
            condition.carageMax = (filterEntity.car_age.showMax <= end) ? condition.carageLimit
                    : (int) end;
        } else if (id == filterIds[5]) {
            condition.lichenMin = (int) start;
            condition.lichenMax = (filterEntity.mileage.showMax <= end) ? condition.lichenLimit
                    : (int) end;
        }
    }

    @Override
    public void onListChanged(View view, boolean fromUser, NameValueBean curBean, List<NameValueBean>
            mutiCarModes) {
        super.onListChanged(view, fromUser, curBean, mutiCarModes);
        int id = view.getId();
        // A null mode list leaves the earlier selection in place.
        if (id == filterIds[3] && mutiCarModes != null) {
            condition.mutiCarModes = mutiCarModes;
        }
    }

    @Override
    public void onImageChanged(ImageView imageView, NameValueBean bean) {
        ImageLoader.getInstance().loadImage(this, imageView, bean.pic);
    }

    @Override
    public void onOptionChanged(View view, int position, NameValueBean bean) {
        super.onOptionChanged(view, position, bean);
        int id = view.getId();
        if (id == filterIds[1]) {
            // Index, value and name are kept together: the index preselects the row when the
            // screen next opens, and the name goes into the commit tracking.
            condition.shoufuIndex = position;
            condition.shoufuValue = bean.value;
            condition.shoufuName = bean.name;
        } else if (id == filterIds[2]) {
            condition.yuegongIndex = position;
            condition.yuegongValue = bean.value;
            condition.yuegongName = bean.name;
        }
    }

    @Override
    public void onCountLoaded(String count) {
        // An empty count or 0 shows the no-match label; any other text goes into the count label
        // unchanged.
        if (TextUtils.isEmpty(count) || "0".equals(count)) {
            commitButton.setText("没有符合条件的车辆");
        } else {
            commitButton.setText(String.format("查看%s辆符合条件的车辆", TextUtils.isEmpty(count) ? "0"
                    : count));
        }
    }

    @Override
    public String getPid() {
        return type == 1 ? "xczz_6" : "xczz_23";
    }
}
