/*
 * Shows a grid of fifteen car colors and returns the chosen one to the caller. Three parallel
 * arrays hold drawable, name and id; initColors combines them into ColorBeans keyed by grid
 * position, and a ColorAdapter displays them. A tapped cell returns a ClickBean of the color id as
 * a string and its name under the "color" extra, with RESULT_OK. The "不限" button returns id "0" in
 * the same way, and back finishes with no result. onResume and onPause each send a tracking event
 * for this page.
 */
package com.selvovel.u2market.advancefilter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.selvovel.commonmodules.brand.bean.ClickBean;
import com.selvovel.u2market.AppResources.IdRes;
import com.selvovel.u2market.AppResources.LayoutRes;
import com.selvovel.u2market.AppResources.ResDrawable;
import com.selvovel.u2market.adapter.ColorAdapter;
import com.selvovel.u2market.base.BaseActivity;
import com.selvovel.u2market.bean.ColorBean;
import com.selvovel.u2market.filter2.TrackHelper;
import com.selvovel.dbm.ui.view.MyGridView;

/**
 * 二手车颜色选择界面
 */
public class ColorFilterActivity extends BaseActivity {

    /**
     * Index i of this array, colorNames and colorIds all describe the same color. The three arrays
     * must stay the same length and order, because initColors walks them with one index.
     */
    final int[] colorBackgrounds = new int[] {
            ResDrawable.bg_color_filter_black,// 1:"黑色"
            ResDrawable.bg_color_filter_darkgray,// 2:"深灰色"
            ResDrawable.bg_color_filter_lightgray,// 3:"银灰色"
            ResDrawable.bg_color_filter_white,// 4:"白色"
            ResDrawable.bg_color_filter_champagne,// 5:"香槟色"
            ResDrawable.bg_color_filter_yellow, // 6:"黄色"
            ResDrawable.bg_color_filter_orange, // 7:"橙色"
            ResDrawable.bg_color_filter_red, // 8:"红色"
            ResDrawable.bg_color_filter_pink,// 9:"粉红色"
            ResDrawable.bg_color_filter_purple, // 10:"紫色",
            ResDrawable.bg_color_filter_blue, // 11:"蓝色"
            ResDrawable.bg_color_filter_green, // 12:"绿色"
            ResDrawable.bg_color_filter_brown, // 13:"咖啡色"
            ResDrawable.bg_color_filter_duocai, // 14:"多彩色"
            ResDrawable.img_color_other // 15:"其他"

    };
    /**
     * Index 3 is "白色" and the last index is "其他". initColors singles out both of these positions.
     */
    public final String[] colorNames = { "黑色", "深灰色",// 2:"深灰色"
            "银灰色", // 3:"银灰色"
            "白色", // 4:"白色"
            "香槟色",// 5:"香槟色"
            "黄色", "橙色", "红色", "粉红色", "紫色", "蓝色", "绿色", "咖啡色", "多彩色", "其他"};
    /**
     * Ids run 1 to 15, so grid position i carries id i+1. For example, position 0 returns "1" for
     * 黑色.
     */
    final int[] colorIds = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15 };

    Button unlimitedButton;
    /**
     * Keys are grid positions 0 to 14, filled in initColors.
     */
    SparseArray<ColorBean> colorMap; // 位置与颜色数据的映射
    ColorAdapter colorAdapter;

    MyGridView colorGrid;
    TextView titleView;

    @Override
    public BaseActivity getActivity() {
        return getActivity4();
    }

    /**
     * colorAdapter is assigned later, in initColors. The click listener reads it only when a cell
     * is tapped, so registering it first is fine.
     */
    private void initViews() {
        colorGrid = (MyGridView) getActivity4().findViewById(IdRes.color_filter_gridview);
        titleView = (TextView) getActivity4().findViewById(IdRes.tvTitle);
        unlimitedButton = (Button) getActivity4().findViewById(IdRes.btUnlimited);
        colorGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ColorBean colorBean = colorAdapter.getColor(position);
                finishWithColor(new ClickBean(String.valueOf(colorBean.colorid), colorBean.text));
            }

        });
        getActivity4().findViewById(IdRes.imgBtBack).setOnClickListener(getActivity4());
        unlimitedButton.setOnClickListener(getActivity4());
    }

    @SuppressLint("InflateParams")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_advanced_color_filter);
        initViews();
        initColors();
    }

    public BaseActivity getActivity4() {
        return this;
    }

    public void initColors() {
        titleView.setText("选择颜色");
        colorMap = new SparseArray<ColorBean>();
        for (int i = 0; i < colorIds.length; i++) {
            // White (index 3) and the last entry (index 14, "其他") get Color.BLACK as the third
            // ColorBean argument; every other index gets Color.WHITE.
            if (i != 3 && i != colorIds.length - 1) { // 白色和其他的数据要特殊处理
                colorMap.put(i, new ColorBean(colorIds[i], colorNames[i], Color.WHITE, colorBackgrounds[i]));
            } else {
                colorMap.put(i, new ColorBean(colorIds[i], colorNames[i], Color.BLACK, colorBackgrounds[i]));
            }
        }
        // GridView选中项变透明色
        colorGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // The adapter receives the position-keyed map, and its getColor(position) is what the
        // click listener reads.
        colorAdapter = new ColorAdapter(colorMap, getActivity4());
        colorGrid.setAdapter(colorAdapter);

    }

    /**
     * Reuses the launching intent, so the caller's original extras return together with the chosen
     * ClickBean.
     */
    private void finishWithColor(ClickBean colorBean) {
        Intent intent = getIntent();
        intent.putExtra("color", colorBean);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends a tracking event for this page each time it comes to the foreground; onPause sends
        // a matching page event.
        TrackHelper.trackEvent("ColorFilterActivity", this);
    }

    @Override
    public void onPause() {
        super.onPause();
        TrackHelper.trackEventWithPage("ColorFilterActivity", this);
    }

    @Override
    public void onClick(View v) {
        int resid = v.getId();
        if (resid == IdRes.imgBtBack) {
            finish();
        } else if (resid == IdRes.btUnlimited) {
            // Id "0" with the text "不限" is returned for no color restriction, which lies outside
            // the real ids 1 to 15.
            finishWithColor(new ClickBean("0", "不限"));
        }
    }
}
