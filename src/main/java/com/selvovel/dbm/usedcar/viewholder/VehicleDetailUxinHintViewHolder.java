/*
 * Fills the guarantee block of a car detail screen from the no-accident message in a
 * CarDetailView. bindData first builds the block through bindNoAccidentMessage, which either hides
 * it or fills an auto-wrapping layout with one icon-labelled TextView per content entry. It then
 * stores the message's web URL and installs a click listener that opens the URL in WebViewActivity
 * and records a tracking event. The wapUrl field is shared by the bind step and the listener, so a
 * tap always uses the URL from the latest bind. The constructor must run first so the annotated
 * views are bound.
 */
package com.selvovel.dbm.usedcar.viewholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.selvovel.dbm.R;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.ui.activity.WebViewActivity;
import com.selvovel.dbm.ui.view.AutoLineFeedLayout;
import com.selvovel.dbm.usedcar.bean.response.CarDetailView;
import com.selvovel.u2market.bean.NoAccidentMessage;

import java.util.List;

/**
 * 无忧购详情的基本信息
 */

public class VehicleDetailUxinHintViewHolder {
    @BindView(R.id.a0j)
    RelativeLayout rl_all_baozhang;
    @BindView(R.id.a0l)
    TextView tvInsuranceDesc; //保障文案
    @BindView(R.id.a0m)
    AutoLineFeedLayout autoLineFeedLayout; //保障列表
    @BindView(R.id.a0k)
    ImageView ivNoaccidentJiantou;
    private View rootView;
    private String wapUrl;
    private final String carId;

    public VehicleDetailUxinHintViewHolder(Context context, View rootView, String carId) {
        this.rootView = rootView;
        this.carId = carId;
        // carId is kept only for the tracking event sent on a tap.
        ButterKnife.bind(this, rootView);
    }

    public void bindData(final Context context, CarDetailView mData) {
        bindNoAccidentMessage(context, mData);
        NoAccidentMessage noAccidentMessage = mData.getNo_accident_message();
        // Reassigned here because bindNoAccidentMessage returns before setting it when content is
        // missing or empty; with no message at all the URL becomes null.
        wapUrl = noAccidentMessage != null ? noAccidentMessage.getWap_url() : null;
        // Each bind replaces the previous listener. The listener reads the wapUrl field at tap
        // time, not a value captured when it was created.
        rl_all_baozhang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every exit from onClick, including the early return, calls onClickEventExit
                // after this enter call.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // With no URL a tap does nothing apart from the trace calls, and no tracking event
                // is sent.
                if (TextUtils.isEmpty(wapUrl)) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                Intent intent = new Intent(context, WebViewActivity.class);
                // The stored URL goes through ApiUrls.buildUrl before being passed as the url
                // extra.
                intent.putExtra("url", ApiUrls.buildUrl(wapUrl));
                context.startActivity(intent);
                // The event is recorded after the page is started and carries the car id and the
                // type no_accident_message.
                StatisticsTracker.getInstance().track("statistic/usedcar_click", "operation",
                        "identi", "carid",
                        carId,
                        "type",
                        "no_accident_message"
                );
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // The title's visibility is set on its own terms, even when the block was hidden for
        // having no content entries.
        if (noAccidentMessage != null && !TextUtils.isEmpty(noAccidentMessage.getTitle())) {
            tvInsuranceDesc.setVisibility(View.VISIBLE);
            tvInsuranceDesc.setText(noAccidentMessage.getTitle());
        } else {
            tvInsuranceDesc.setVisibility(View.GONE);
        }
    }


    /**
     * 绑定无事故信息
     */
    private void bindNoAccidentMessage(final Context context, CarDetailView mData) {
        // A null model leaves every view as it was.
        if(mData==null)return;
        mData.getStrong_insurance_message();
        final NoAccidentMessage message = mData.getNo_accident_message();
        // A missing message, a null content list and an empty list all hide the whole block.
        if (message == null || message.getContent() == null || message.getContent().size() == 0) {
            rl_all_baozhang.setVisibility(View.GONE);
            return;
        }

        rl_all_baozhang.setVisibility(View.VISIBLE);
        // Row height, vertical gap and horizontal gap of the wrapping layout come from dimension
        // resources and are set before any child is added.
        autoLineFeedLayout.setChildHeight(context.getResources().getDimensionPixelSize(R.dimen.gu));
        autoLineFeedLayout.setChildHeightSpace(context.getResources().getDimensionPixelSize(R.dimen.g3));
        autoLineFeedLayout.setChildViewWidthSpace(context.getResources().getDimensionPixelSize(R.dimen.gq));
        wapUrl = message.getWap_url();
        if (TextUtils.isEmpty(wapUrl)) {
            // The arrow is made INVISIBLE rather than GONE, so it keeps its space. It is made
            // visible again when a later bind has a URL.
            ivNoaccidentJiantou.setVisibility(View.INVISIBLE);
        } else {
            ivNoaccidentJiantou.setVisibility(View.VISIBLE);
        }
        List<String> content = message.getContent();
            // Entries from an earlier bind are cleared, then one TextView per entry is appended.
            autoLineFeedLayout.removeAllViews();
            for (int i = 0; i < content.size(); i++) {
                // Each entry gets a new TextView with the same pixel text size, colour, icon
                // padding and left icon.
                TextView textView = new TextView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textView.setCompoundDrawablePadding(context.getResources().getDimensionPixelSize(R.dimen.hp));
                textView.setText(content.get(i));
                textView.setTextColor(context.getResources().getColor(R.color.fv));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.gm));

                Drawable drawable = context.getResources().getDrawable(
                        R.drawable.ak8);

                // setCompoundDrawables draws only drawables that already have bounds, so they are
                // set to the drawable's minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable, null, null, null);
                textView.setLayoutParams(params);
                autoLineFeedLayout.addView(textView);
            }
    }
}
