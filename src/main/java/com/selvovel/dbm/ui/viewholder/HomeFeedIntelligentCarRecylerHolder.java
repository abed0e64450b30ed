/*
 * Fills five text views from the quick_find_car list of one feed entry and makes three of them
 * open a web page. bindData walks the list once. Index 0 sets views 1 and 2, index 1 sets views 3
 * and 4, and every later non-null entry sets view 5 and url5, so the last such entry wins. It then
 * calls bindUrlClick for views 2, 4 and 5, which opens WebViewActivity through the holder's
 * context with the url under the "url" extra.
 */
package com.selvovel.dbm.ui.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.response.vehicleusershow.QuickFindCarItemEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;
import com.selvovel.dbm.ui.base.BaseRecyclerHolder;
import com.selvovel.dbm.ui.activity.WebViewActivity;

/**
 * 描述：推荐智能选车
 */
public class HomeFeedIntelligentCarRecylerHolder extends BaseRecyclerHolder<VehicleUserShowEntity> {

	@BindView(R.id.a_f)
	TextView tvIntelligent1;
	@BindView(R.id.a_g)
	TextView tvIntelligent2;
	@BindView(R.id.a_h)
	TextView tvIntelligent3;
	@BindView(R.id.a_i)
	TextView tvIntelligent4;
	@BindView(R.id.a_j)
	TextView tvIntelligent5;

	public HomeFeedIntelligentCarRecylerHolder(View itemView, Context context) {
		super(itemView, context);
	}

	@Override
	public void bindData(VehicleUserShowEntity bean, int pos) {
		// An empty or missing list returns before any text or listener is set, so the views keep
		// what they already had.
		if (bean == null || bean.getQuick_find_car() == null
				|| bean.getQuick_find_car().getData() == null || bean.getQuick_find_car().getData().size() == 0) {
			return;
		}
		String url5 = "";
		for (int position = 0; position < bean.getQuick_find_car().getData().size(); position++) {
			QuickFindCarItemEntity data = bean.getQuick_find_car().getData().get(position);
			if (data != null) {
				// With four entries, index 2 and then index 3 both write tvIntelligent5, which
				// leaves index 3's value and url. With fewer than three entries, url5 stays empty.
				if (position == 0) {
					// name
					tvIntelligent1.setText(data.getName());
					// value
					tvIntelligent2.setText(data.getValue());
				} else if (position == 1) {
					tvIntelligent3.setText(data.getName());
					tvIntelligent4.setText(data.getValue());
				}else{
					tvIntelligent5.setText(data.getValue());
					url5 = data.getUrl();
				}
			}
		}
		// 点击后打开对应链接
		 bindUrlClick(tvIntelligent2, bean.getQuick_find_car().getData().get(0)==null?"":
				 bean.getQuick_find_car().getData().get(0).getUrl());
		// The size check guards get(1). A missing or null entry still gets a listener,
		// bound to an empty url. tvIntelligent5 opens the url of the entry whose value it shows.
		bindUrlClick(tvIntelligent4, bean.getQuick_find_car().getData().size() < 2 || bean.getQuick_find_car().getData().get(1)==null?"":
				bean.getQuick_find_car().getData().get(1).getUrl());
		bindUrlClick(tvIntelligent5, url5);
	}

	/**
	 * The listener captures url, and each call replaces the view's earlier listener, so a rebind
	 * sends the click to the new entry's page.
	 */
	private void bindUrlClick(View v, final String  url) {
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				Intent intent = new Intent(context, WebViewActivity.class);
				intent.putExtra("url",url);
				context.startActivity(intent);
				NBSEventTraceEngine.onClickEventExit();
			}
		});
	}
}
