/*
 * Fills a block of up to three parameter rows from a list of cards and opens a matching screen
 * when a row is tapped. The constructors inflate or receive the item view and bind the view fields
 * through ButterKnife, so bindCards and onClick only work after construction. bindCards stores
 * each shown card as its row container's tag, and onClick casts that tag back to build the intent,
 * so a row that was never filled ignores taps.
 */
package com.selvovel.dbm.ui.viewholder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.response.search.CardEntity;
import com.selvovel.dbm.ui.activity.VehiclePartDetailActivity;
import com.selvovel.dbm.ui.activity.WebViewActivity;

import java.util.List;

/**
 * 参数专题
 */
@NBSInstrumented
public class ParameterSpecialTopicViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.xi)
    TextView tvParamName01;
    @BindView(R.id.xj)
    TextView tvParamInfo01;
    @BindView(R.id.xh)
    LinearLayout llParam01;
    @BindView(R.id.afk)
    TextView tvParamName02;
    @BindView(R.id.afl)
    TextView tvParamInfo02;
    @BindView(R.id.xd)
    LinearLayout llParam02;
    @BindView(R.id.xl)
    TextView tvParamName03;
    @BindView(R.id.xm)
    TextView tvParamInfo03;
    @BindView(R.id.xk)
    LinearLayout llParam03;
    @BindView(R.id.xc)
    LinearLayout llParam;
    @BindView(R.id.dq)
    LinearLayout root_layout;
    private final Context context;

    public ParameterSpecialTopicViewHolder(Context context, int layoutId) {
        // Inflating with a null parent leaves the inflated root without layout params, so the
        // constructor below supplies them.
        this(context, LayoutInflater.from(context).inflate(layoutId, null));
    }

    public ParameterSpecialTopicViewHolder(Context context, View itemView) {
        super(itemView);
        itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Binding assigns every annotated field and attaches the click listeners for the three row
        // containers; it fails if a required id is missing from the layout.
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    /**
     * Cards go to rows by type: 11 to row 1, 12 to row 2 and 14 to row 3, while null cards and
     * other types are skipped. A later card of the same type overwrites an earlier one. For
     * example [type 11, type 99] fills row 1 and shows the block, while [type 99] or an empty list
     * hides it. A null list changes nothing, so the block keeps its earlier visibility.
     */
    public void bindCards(List<CardEntity> cards) {
        if (cards != null) {
            boolean addData = false;
            for (CardEntity card : cards) {
                if (card == null) {
                    continue;
                }
                switch (card.type) {
                    case 11:
                        addData = true;
                        llParam01.setEnabled(true);
                        tvParamName01.setEnabled(true);
                        llParam01.setTag(card);
                        // Only row 1's container is made visible here; rows 2 and 3 keep the
                        // visibility they already have.
                        llParam01.setVisibility(View.VISIBLE);
                        tvParamName01.setText(card.title);
                        // An empty or null description is replaced by a fixed placeholder string,
                        // so the info text is never blank.
                        tvParamInfo01.setText(TextUtils.isEmpty(card.desc) ? "\u6682\u65E0" : card.desc);
                        break;
                    case 12:
                        addData = true;
                        llParam02.setEnabled(true);
                        tvParamName02.setEnabled(true);
                        llParam02.setTag(card);
                        tvParamName02.setText(card.title);
                        tvParamInfo02.setText(TextUtils.isEmpty(card.desc) ? "\u6682\u65E0" : card.desc);
                        break;
                    case 14:
                        addData = true;
                        if (card != null) {
                            llParam03.setEnabled(true);
                            tvParamName03.setEnabled(true);
                            llParam03.setTag(card);
                        }
                        tvParamName03.setText(card.title);
                        tvParamInfo03.setText(TextUtils.isEmpty(card.desc) ? "\u6682\u65E0" : card.desc);
                        break;
                }
            }
            // The outer layout and the parameter container are toggled together, so the block
            // takes no space when no known card type was found.
            root_layout.setVisibility(addData ? View.VISIBLE : View.GONE);
            llParam.setVisibility(addData ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Rows xh and xd open the card's redirect_url in the web view; row xk opens the part detail
     * screen. The trace engine's enter call is matched by an exit call on every path, including
     * each early return.
     */
    @OnClick({R.id.xh, R.id.xd, R.id.xk})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.xh:
                // A null tag means bindCards never filled this row, so the tap is ignored.
                CardEntity card = (CardEntity) view.getTag();
                if (card == null) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", card.redirect_url);
                intent.putExtra("location", true);
                context.startActivity(intent);
                break;
            case R.id.xd:
                card = (CardEntity) view.getTag();
                if (card == null) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", card.redirect_url);
                intent.putExtra("location", true);
                context.startActivity(intent);
                break;
            case R.id.xk:
                card = (CardEntity) view.getTag();
                // Row 3 needs at least one detail_param entry, because the brand, series and model
                // ids are taken from the first entry only.
                if (card == null || card.detail_param == null || card.detail_param.size() == 0) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                intent = new Intent(context, VehiclePartDetailActivity.class);
                intent.putExtra("brandid", card.detail_param.get(0).getBrand_id());
                intent.putExtra("seriesid", card.detail_param.get(0).getSeries_id());
                intent.putExtra("modelid", card.detail_param.get(0).getModel_id());
                context.startActivity(intent);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

}
