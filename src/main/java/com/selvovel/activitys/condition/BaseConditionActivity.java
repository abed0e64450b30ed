/*
 * Adapts the filter-screen base into the condition-screen API. The base's option, list, refresh
 * and commit callbacks are forwarded to the on*SelectChanged hooks and to the abstract
 * onConditionChanged and onConfirm. The add*SelectItem methods pass straight through to the base's
 * add*ChoiceItem. The statistics page id comes from getPageName, which subclasses override.
 */
package com.selvovel.activitys.condition;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovel.PageInfo;
import com.selvovel.activitys.filter.BaseFilterActivity;
import com.selvovel.ownerrent.findcar.CarModeImageLoader;
import com.selvovel.ui.widget.NameValueBean;

import java.util.List;

/**
 * Condition screen on the advanced-filter scaffold, under the names its subclasses use: rows are
 * added with add*SelectItem, changes arrive in on*SelectChanged, the debounced refresh is
 * onConditionChanged and the commit button (tvConfirm) calls onConfirm. A subclass that is a
 * CarModeImageLoader loads the option pictures.
 */
public abstract class BaseConditionActivity extends BaseFilterActivity implements PageInfo {

    /**
     * 确认按钮，显示符合条件的车辆数
     */
    protected TextView tvConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tvConfirm only aliases commitButton and is copied after super.onCreate, so a subclass
        // that reads tvConfirm earlier than this sees null.
        tvConfirm = commitButton;
    }

    public void addSingleSelectItem(int id, String text, String unit,
                                    List<? extends NameValueBean> listData, NameValueBean curData) {
        addSingleChoiceItem(id, text, unit, listData, curData);
    }

    public void addMultiSelectItem(int id, String text, String unit,
                                   List<? extends NameValueBean> listData, List<? extends NameValueBean> curData) {
        addMultiChoiceItem(id, text, unit, listData, curData);
    }

    /**
     * 条件变化（防抖后）
     */
    protected abstract void onConditionChanged();

    /**
     * 点击确认
     */
    protected abstract void onConfirm();

    @Override
    protected void onRefresh() {
        onConditionChanged();
    }

    @Override
    protected void onCommit() {
        onConfirm();
    }

    /**
     * Empty by default so a subclass overrides only the hook it needs; it runs after the base
     * class has handled the change.
     */
    public void onSingleSelectChanged(View parent, int selectIndex, NameValueBean nameValueBean) {
    }

    public void onMultiSelectChanged(View parent, boolean refreshing, NameValueBean defValue, List<NameValueBean> selectList) {
    }

    @Override
    public void onOptionChanged(View v, int index, NameValueBean data) {
        // The base's handling runs before the subclass hook, so the hook sees the state the base
        // has already applied.
        super.onOptionChanged(v, index, data);
        onSingleSelectChanged(v, index, data);
    }

    @Override
    public void onListChanged(View v, boolean checked, NameValueBean data, List<NameValueBean> curDatas) {
        super.onListChanged(v, checked, data, curDatas);
        // The checked flag arrives in the hook's refreshing parameter and the toggled item in
        // defValue; the names differ but the values are the same.
        onMultiSelectChanged(v, checked, data, curDatas);
    }

    @Override
    public void onImageChanged(ImageView v, NameValueBean newData) {
        // Without a CarModeImageLoader the image view is left untouched, and the base's
        // onImageChanged is not called either.
        if (this instanceof CarModeImageLoader) {
            ((CarModeImageLoader) this).loadImage(v, newData);
        }
    }

    /**
     * 统计用的页面编号
     */
    public String getPageName() {
        // null unless a subclass overrides it, and getPid returns the same value.
        return null;
    }

    @Override
    public String getPid() {
        return getPageName();
    }
}
