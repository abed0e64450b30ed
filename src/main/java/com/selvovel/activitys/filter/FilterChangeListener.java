/*
 * Callbacks that AdvanceFilterView passes on after updating its index marks; BaseFilterActivity
 * turns range, option and list changes into a delayed refresh.
 */
package com.selvovel.activitys.filter;

import android.view.View;
import android.widget.ImageView;

import com.selvovel.ui.widget.NameValueBean;

import java.util.List;

public interface FilterChangeListener {
    void onRangeChanged(View v, double min, double max, boolean finish);

    void onOptionChanged(View v, int index, NameValueBean data);

    void onListChanged(View v, boolean checked, NameValueBean data, List<NameValueBean> curDatas);

    void onImageChanged(ImageView v, NameValueBean newData);
}
