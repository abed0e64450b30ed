/*
 * Lets the user pick a used-car category from a pinned-section list built in code. Tapping any row
 * wraps the row's value and name in a Category and returns it under the "categry" extra with
 * RESULT_OK. The back button closes the screen without setting a result. The list combines two
 * labelled rows with twelve category entries taken by index from FilterStrings.
 */
package com.selvovel.u2market.advancefilter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.selvovel.u2market.AppResources.IdRes;
import com.selvovel.u2market.AppResources.LayoutRes;
import com.selvovel.u2market.AppResources.ResDrawable;
import com.selvovel.u2market.adapter.CategoryListAdapter;
import com.selvovel.u2market.base.BaseActivity;
import com.selvovel.u2market.bean.Category;
import com.selvovel.u2market.bean.CategoryBean;
import com.selvovel.u2market.state.FilterStrings;
import com.selvovel.u2market.view.PinnedSectionListView;

import java.util.ArrayList;

/**
 * 二手车分类选择界面
 */
public class CategoryFilterActivity extends com.selvovel.u2market.base.BaseActivity {

	private PinnedSectionListView listView;
	private CategoryListAdapter adapter;
	private TextView titleView;

	/**
	 * Both getActivity and getActivity3 return this activity, which also serves as the back
	 * button's click listener.
	 */
	@Override
	public BaseActivity getActivity() {
		return getActivity3();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.activity_category_filter);
		// Views are looked up only after setContentView; initViews then relies on listView and
		// titleView being set.
		listView = (PinnedSectionListView) getActivity3().findViewById(IdRes.lvCategory);
		titleView = (TextView) getActivity3().findViewById(IdRes.tvTitle);
		getActivity3().findViewById(IdRes.imgBtBack).setOnClickListener(getActivity3());
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every row, including the "★" and "车型" rows, is cast to CategoryBean and
                // returned. Those two rows carry the value string "0".
                Object item = parent.getAdapter().getItem(position);
                CategoryBean itemTemp = (CategoryBean) item;
                Category category = new Category(itemTemp.value, itemTemp.name);
                // Reuses the launching intent, so any extras the caller sent come back alongside
                // the chosen category.
                Intent intent = getIntent();
                intent.putExtra("categry", category);
                setResult(Activity.RESULT_OK, intent);
                CategoryFilterActivity.this.finish();
            }
        });

		initViews();
	}

	public BaseActivity getActivity3() {
		return this;
	}

	public void initViews() {
		titleView.setText("车型");
		adapter = new CategoryListAdapter(createCategoryItems(), getActivity3(),
				LayoutRes.item_listview_leibie_filter);
		listView.setShadowVisible(false); // 去掉PinnedSectionListView的上阴影
		listView.setAdapter(adapter);
	}

    /**
     * 创建车型数据
     */
    private ArrayList<CategoryBean> createCategoryItems() {
        // Builds the rows in display order: a "★" row, FilterStrings entry 0 with no drawable, a
        // "车型" row, then entries 1 to 11, each with its own icon. FilterStrings.categoryTexts and
        // categoryValues must each hold at least 12 entries, or this throws
        // ArrayIndexOutOfBoundsException.
        ArrayList<CategoryBean> items = new ArrayList<CategoryBean>();
        items.add(new CategoryBean(0, 0, "★", null, "0"));
        items.add(new CategoryBean(1, 0, null, FilterStrings.categoryTexts[0], FilterStrings.categoryValues[0]));
        items.add(new CategoryBean(0, 0, "车型", null, "0"));
        items.add(new CategoryBean(1, ResDrawable.weixingche, null, FilterStrings.categoryTexts[1],
                FilterStrings.categoryValues[1]));
        items.add(new CategoryBean(1, ResDrawable.xiaoxingche, null, FilterStrings.categoryTexts[2],
                FilterStrings.categoryValues[2]));
        items.add(new CategoryBean(1, ResDrawable.jincouxing, null, FilterStrings.categoryTexts[3],
                FilterStrings.categoryValues[3]));
        items.add(new CategoryBean(1, ResDrawable.zhongxingche, null, FilterStrings.categoryTexts[4],
                FilterStrings.categoryValues[4]));
        items.add(new CategoryBean(1, ResDrawable.zhongdaxingche, null, FilterStrings.categoryTexts[5],
                FilterStrings.categoryValues[5]));
        items.add(new CategoryBean(1, ResDrawable.haohuache, null, FilterStrings.categoryTexts[6],
				FilterStrings.categoryValues[6]));
        items.add(new CategoryBean(1, ResDrawable.mpv, null, FilterStrings.categoryTexts[7],
                FilterStrings.categoryValues[7]));
        items.add(new CategoryBean(1, ResDrawable.suv, null, FilterStrings.categoryTexts[8],
                FilterStrings.categoryValues[8]));
        items.add(new CategoryBean(1, ResDrawable.paoche, null, FilterStrings.categoryTexts[9],
                FilterStrings.categoryValues[9]));
        items.add(new CategoryBean(1, ResDrawable.weimian, null, FilterStrings.categoryTexts[10],
                FilterStrings.categoryValues[10]));
        items.add(new CategoryBean(1, ResDrawable.pika, null, FilterStrings.categoryTexts[11],
                FilterStrings.categoryValues[11]));
		return items;
	}

	@Override
	public void onClick(View v) {
		// Only the back button is handled here; other clicks are ignored.
		int resid = v.getId();
		if (resid == IdRes.imgBtBack) {
			finish();
		}

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}
}
