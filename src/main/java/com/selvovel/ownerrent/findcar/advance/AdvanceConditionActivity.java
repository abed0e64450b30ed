/*
 * Screen for editing an advanced vehicle filter. It reads the current condition and filter type
 * from the launching intent, loads that type's filter configuration and builds range,
 * single-select and multi-select items from it. Each widget callback writes the user's choice
 * straight into the shared conditionEntity. The presenter is handed that same object and is asked
 * to reload a matching count on creation and on each condition change; the count is shown on the
 * confirm button. Confirm returns the edited condition to the caller with RESULT_OK, and reset
 * clears it in place.
 */
package com.selvovel.ownerrent.findcar.advance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.selvovel.FilterCountView;
import com.selvovel.ModuleManager;
import com.selvovel.ResultCallback;
import com.selvovel.activitys.condition.BaseConditionActivity;
import com.selvovel.agent.ActivityInstrumentation;
import com.selvovel.baserent.IBaseRentModule;
import com.selvovel.dbm.statistics.StatisManager;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.dbm.utils.ListUtils;
import com.selvovel.dbm.utils.NumberUtils;
import com.selvovel.ownerrent.findcar.CarModeImageLoader;
import com.selvovel.ownerrent.findcar.FilterConditionManager;
import com.selvovel.ownerrent.findcar.entity.FindcarConditionEntity;
import com.selvovel.ownerrent.findcar.entity.FindcarFilterEntity;
import com.selvovel.ui.widget.NameValueBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Also supplies item images for car-mode entries through CarModeImageLoader and shows result
 * counts through FilterCountView.
 */
public class AdvanceConditionActivity extends BaseConditionActivity implements FilterCountView,CarModeImageLoader {
    /**
     * Only created when a filter configuration exists for filterType; onConditionChanged uses it
     * without a null check.
     */
    private AdvanceConditionPresenter presenter;
    private FindcarFilterEntity filterEntity;
    /**
     * Mutated in place by every change callback and sent back whole in onConfirm.
     */
    private FindcarConditionEntity conditionEntity;
    /**
     * Taken from the "type" extra with a default of 1. Type 1 and every other value differ in the
     * tracking page codes, the tracked fields and the page name.
     */
    private int filterType;

    /**
     * View ids given to the six filter items in fillFilterItems and matched against parent.getId()
     * in the change callbacks. Index 0 is price, 1 down payment, 2 monthly payment, 3 car mode, 4
     * car age and 5 mileage.
     */
    int[] filterIds = {1, 2, 3, 4, 5, 6};
    public ActivityInstrumentation instrumentation = new ActivityInstrumentation();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Instrumentation hooks bracket the lifecycle call; the "after" hook runs only once the
        // whole setup below has finished.
        if (instrumentation != null)
            instrumentation.onCreateBefore(this);
        super.onCreate(savedInstanceState);
        conditionEntity = (FindcarConditionEntity) getIntent().getSerializableExtra("condition");
        filterType = getIntent().getIntExtra("type", 1);
        String searchText = getIntent().getStringExtra("searchtext");
        // With no condition passed in, editing starts from an empty condition object.
        if (conditionEntity == null) {
            conditionEntity = new FindcarConditionEntity();
        }
        filterEntity = FilterConditionManager.getInstance().getFilterConfig2(filterType);
        if (filterEntity != null) {
            presenter = new AdvanceConditionPresenter(this);
            // The activity passes itself as the FilterCountView, and loadCount is given no
            // callback, so the count is displayed only through showResultCount.
            presenter.setCityId(ModuleManager.getInstance().getModule(IBaseRentModule.class).getCityInfo().city_id);
            presenter.setCondition(conditionEntity);
            presenter.setSearchText(searchText);
            presenter.setType(filterType);
            presenter.loadCount((ResultCallback) null);
            fillFilterItems();
        }
        if (instrumentation != null)
            instrumentation.onCreateAfter();
    }

    /**
     * Adds one widget per configuration section that is present, so a missing section simply has
     * no item on screen. Range sections first copy the configured max into the matching limit
     * field. A stored max of 0 means unset and is replaced by that limit. For example, a price max
     * of 50.0 with priceMax 0 leaves priceLimit and priceMax both at 50.
     */
    private void fillFilterItems() {
        if (filterEntity.guide_price_range != null) {
            conditionEntity.priceLimit = (int) filterEntity.guide_price_range.max;
            conditionEntity.priceMax = conditionEntity.priceMax == 0 ? conditionEntity.priceLimit : conditionEntity.priceMax;
            addRangeItem(filterIds[0], "车价", "万元", "不限车价",
                    filterEntity.guide_price_range.scale, filterEntity.guide_price_range.showMax,
                    BigDecimal.valueOf(1), conditionEntity.priceMin, conditionEntity.priceMax);
        }
        if (filterEntity.dp_list != null) {
            addSingleSelectItem(filterIds[1], "首付", "元",
                    filterEntity.dp_list, filterEntity.dp_list.get(conditionEntity.shoufuIndex));
        }
        if (filterEntity.mp_list != null) {
            addSingleSelectItem(filterIds[2], "月供", "元",
                    filterEntity.mp_list, filterEntity.mp_list.get(conditionEntity.yuegongIndex));
        }
        if (filterEntity.car_mode != null && filterEntity.car_mode.size() > 0) {
            addMultiSelectItem(filterIds[3], "车型", "可多选",
                    filterEntity.car_mode, ListUtils.size(conditionEntity.mutiCarModes)>0 ? conditionEntity.mutiCarModes : filterEntity.car_mode.subList(0,1));
        }
        if (filterEntity.car_age != null) {
            conditionEntity.carageLimit = (int) filterEntity.car_age.max;
            conditionEntity.carageMax = conditionEntity.carageMax == 0 ? conditionEntity.carageLimit : conditionEntity.carageMax;
            addRangeItem(filterIds[4], "车龄", "年", "不限车龄",
                    filterEntity.car_age.scale, filterEntity.car_age.showMax,
                    BigDecimal.valueOf(1), conditionEntity.carageMin, conditionEntity.carageMax);
        }
        if (filterEntity.mileage != null) {
            conditionEntity.lichenLimit = (int) filterEntity.mileage.max;
            conditionEntity.lichenMax = conditionEntity.lichenMax == 0 ? conditionEntity.lichenLimit : conditionEntity.lichenMax;
            // Labels for the mileage slider, indexed by slider position and sized showMax + 1.
            // Numeric scale entries go to the slot equal to their parsed value, and the "不限" entry
            // goes to the last slot. For example, with showMax 8 the entry "2" lands at index 2
            // and "不限" at index 8. Positions with no scale entry stay null, and the array stays
            // null when showMax is 0 or less.
            String[] displayText = null;
            if (filterEntity.mileage.showMax > 0) {
                displayText = new String[(int) (filterEntity.mileage.showMax + 1)];
                for (String s : filterEntity.mileage.scale) {
                    if (s.equals("不限")) {
                        displayText[displayText.length - 1] = s;
                    } else {
                        displayText[NumberUtils.parseInt(s)] = s;
                    }
                }
            }
            addRangeItem(filterIds[5], "里程", "万公里", "不限里程", displayText, filterEntity.mileage.showMax,
                    BigDecimal.valueOf(1), conditionEntity.lichenMin, conditionEntity.lichenMax);
        }
    }

    /**
     * Recounts matching vehicles after each edit, using the condition object the presenter already
     * holds.
     */
    @Override
    protected void onConditionChanged() {
        presenter.loadCount((ResultCallback) null);
    }

    @Override
    protected void onConfirm() {
        // Type 1 reports page "2" with price, down payment, monthly payment and mode. Other types
        // report page "3" and also include car age and mileage.
        if (filterType == 1) {
            StatisManager.getInstance().trackClickWithContext(this, "month_filter_list",
                    "page", "2",
                    "price", conditionEntity.getPriceDes(),
                    "first", conditionEntity.shoufuName,
                    "month", conditionEntity.yuegongName,
                    "mode", conditionEntity.getCarModeDes()
            );
        } else {
            StatisManager.getInstance().trackClickWithContext(this, "month_filter_list",
                    "page", "3",
                    "price", conditionEntity.getPriceDes(),
                    "first", conditionEntity.shoufuName,
                    "month", conditionEntity.yuegongName,
                    "mode", conditionEntity.getCarModeDes(),
                    "carage", conditionEntity.getCarAgeDes(),
                    "mileage", conditionEntity.getLiChengDes()
            );
        }
        // Reuses the launching intent, so its original extras go back too, along with a timestamp
        // and the edited condition.
        Intent intent = getIntent();
        intent.putExtra("backtime", System.currentTimeMillis());
        intent.putExtra("condition", conditionEntity);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    @Override
    protected void onReset() {
        conditionEntity.resetCondition();
        // The reset is tracked with page "4" for type 1 and page "5" otherwise.
        StatisManager.getInstance().trackClickWithContext(this, "more_reset_click", "page", filterType == 1 ? "4" : "5");
    }

    /**
     * A slider max at or beyond showMax stores the configured limit instead of the slider value.
     * For example, with showMax 30 and priceLimit 50, dragging to 30 stores 50, while dragging to
     * 20 stores 20. Both ends are truncated to int.
     */
    @Override
    public void onRangeChanged(View parent, double min, double max, boolean innerDragging) {
        super.onRangeChanged(parent, min, max, innerDragging);
        int pid = parent.getId();
        if (pid == filterIds[0]) {
            conditionEntity.priceMin = (int) min;
            conditionEntity.priceMax = filterEntity.guide_price_range.showMax <= max ? conditionEntity.priceLimit : (int) max;
        } else if (pid == filterIds[4]) {
            conditionEntity.carageMin = (int) min;
            conditionEntity.carageMax = filterEntity.car_age.showMax <= max ? conditionEntity.carageLimit : (int) max;
        } else if (pid == filterIds[5]) {
            conditionEntity.lichenMin = (int) min;
            conditionEntity.lichenMax = filterEntity.mileage.showMax <= max ? conditionEntity.lichenLimit : (int) max;
        }
    }

    @Override
    public void onMultiSelectChanged(View parent, boolean refreshing, NameValueBean defValue, List<NameValueBean> selectList) {
        super.onMultiSelectChanged(parent, refreshing, defValue, selectList);
        // A null selection list leaves the previous car modes in place.
        if (parent.getId() == filterIds[3]) {
            if (selectList != null)
                conditionEntity.mutiCarModes = selectList;
        }
    }

    @Override
    public void loadImage(ImageView imageView, NameValueBean bean) {
        ImageLoader.getInstance().loadImage(this, imageView, bean.pic);
    }


    @Override
    public void onSingleSelectChanged(View parent, int selectIndex, NameValueBean nameValueBean) {
        super.onSingleSelectChanged(parent, selectIndex, nameValueBean);
        int pid = parent.getId();
        if (pid == filterIds[1]) {
            conditionEntity.shoufuIndex = selectIndex;
            conditionEntity.shoufuValue = nameValueBean.value;
            conditionEntity.shoufuName = nameValueBean.name;
        } else if (pid == filterIds[2]) {
            conditionEntity.yuegongIndex = selectIndex;
            conditionEntity.yuegongValue = nameValueBean.value;
            conditionEntity.yuegongName = nameValueBean.name;
        }
    }
    @Override
    public void showResultCount(String total) {
        // An empty or "0" total switches the confirm button to the no-match text; any other total
        // is inserted into the count message.
        if (TextUtils.isEmpty(total) || "0".equals(total)) {
            tvConfirm.setText("没有符合条件的车辆");
        } else {
            tvConfirm.setText(String.format("查看%s辆符合条件的车辆", TextUtils.isEmpty(total) ? "0" : total));
        }
    }

    @Override
    public String getPageName() {
        return filterType == 1 ? "xczz_6" : "xczz_23";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (instrumentation != null)
            instrumentation.onPauseBefore();
        super.onPause();
        if (instrumentation != null)
            instrumentation.onPauseAfter();
    }

    @Override
    public void onResume() {
        if (instrumentation != null)
            instrumentation.onResumeBefore();
        super.onResume();
        if (instrumentation != null)
            instrumentation.onResumeAfter();
    }

    @Override
    public void onStart() {
        if (instrumentation != null)
            instrumentation.onStartBefore();
        super.onStart();
        if (instrumentation != null)
            instrumentation.onStartAfter();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (instrumentation != null)
                instrumentation.onWindowFocusChangedAfter();
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        if (instrumentation != null)
            instrumentation.startActivityForResult(intent);
        super.startActivityForResult(intent, requestCode, options);

    }

}
