/*
 * Shows a summary block of parameter cards, with rows rlPamName, rlPamNewBar, rlPamOldBar,
 * rlPamPic and rlPamValuation plus two tabs, and opens a screen when a row is tapped. bindData
 * passes the list to bindCards, which stores it and tags each row container with the index of the
 * card that filled it. onClick reads that index back, calls ToastUtils.show for a card whose count
 * is "0", and otherwise opens the part detail screen for rlPamPic or the web view through
 * openCard. Tab taps restyle the two tab labels and tell the optional TabListener which one was
 * chosen.
 */
package com.selvovel.dbm.ui.viewholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selvovel.dbm.R;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.model.entity.response.search.BrandCardEntity;
import com.selvovel.dbm.model.entity.response.search.SearchRecommendEntity;
import com.selvovel.dbm.ui.base.BaseRecyclerHolder;
import com.selvovel.dbm.ui.activity.VehiclePartDetailActivity;
import com.selvovel.dbm.ui.activity.WebViewActivity;
import com.selvovel.dbm.utils.ColorUtils;
import com.selvovel.dbm.utils.SpannableUtils;
import com.selvovel.dbm.utils.ToastUtils;

import java.util.List;

/**
 * 参数专题——配置、口碑
 */
@NBSInstrumented
public class ParameterViewHolder extends BaseRecyclerHolder<List<BrandCardEntity>> {
    @BindView(R.id.qq)
    TextView tv_model_name;
    @BindView(R.id.ai9)
    TextView tvPam03;
    @BindView(R.id.ai8)
    TextView tvPam02;
    @BindView(R.id.ai7)
    TextView tvPam01;
    @BindView(R.id.ai6)
    TextView tvPamNameContent;
    @BindView(R.id.ai5)
    TextView tvPamCount;
    @BindView(R.id.ai4)
    TextView tvPamName;
    @BindView(R.id.ai3)
    LinearLayout rlPamName;
    @BindView(R.id.aib)
    TextView tvPamNewCarCount;
    @BindView(R.id.aia)
    TextView tvPamNewCar;
    @BindView(R.id.aic)
    TextView tvPamNewCarContent;
    @BindView(R.id.ai_)
    RelativeLayout rlPamNewBar;
    @BindView(R.id.aii)
    TextView tvPamOldCarPrice;
    @BindView(R.id.aih)
    TextView tvPamOldCarContent;
    @BindView(R.id.aig)
    TextView tvPamOldCarCount;
    @BindView(R.id.aif)
    TextView tvPamOldCar;
    @BindView(R.id.aie)
    RelativeLayout rlPamOldBar;
    @BindView(R.id.ail)
    TextView tvPamPicCount;
    @BindView(R.id.aik)
    TextView tvPamPic;
    @BindView(R.id.aim)
    TextView tvPamPicContent;
    @BindView(R.id.aij)
    RelativeLayout rlPamPic;
    @BindView(R.id.aip)
    TextView tvPamValuationCount;
    @BindView(R.id.aio)
    TextView tvPamValuation;
    @BindView(R.id.aiq)
    TextView tvPamValuationContent;
    @BindView(R.id.ain)
    RelativeLayout rlPamValuation;
    @BindView(R.id.air)
    TextView tvDataCount;
    @BindView(R.id.ais)
    TextView tv_all;
    @BindView(R.id.ait)
    TextView tv_public_praise;
    @BindView(R.id.aid)
    TextView tvPamNewcarPrice;
    private Drawable arrowDrawable;
    /**
     * The list last passed to bindCards; onClick and openCard index into it with the row tags, so
     * it must be the list those tags came from.
     */
    private List<BrandCardEntity> cards;
    /**
     * brandId, seriesId and modelId come from the constructor and are sent only when rlPamPic is
     * tapped; that row's card data is not used for the screen it opens.
     */
    private String brandId;
    private String seriesId;
    private String modelId;
    /**
     * When null, openCard sends no title extra and neither click path records statistics.
     */
    private SearchRecommendEntity recommendEntity;
    /**
     * Optional; selectTab checks it for null, so without a listener tab taps only restyle the
     * labels.
     */
    TabListener listener;

    /**
     * Expects a non-empty list in which every item has a non-null detail_param, because
     * detail_param is read before the type is checked and cards.get(0) is read after the loop.
     * Types 11, 16, 12, 14 and 13 each fill one row, and other types are read and ignored. When
     * two cards share a type, the later card's index and texts win.
     */
    public void bindCards(List<BrandCardEntity> cards) {
        this.cards = cards;
        // Each bind resets the tabs to tv_all, which also notifies the listener with position 1.
        selectTab(true);
        for (int i = 0; i < cards.size(); i++) {
            BrandCardEntity item = cards.get(i);
            BrandCardEntity.DetailParam detail_param = item.detail_param;
            String text_begin = detail_param.getText_begin();
            String text = detail_param.getText();
            String count = detail_param.getCount();
            switch (item.type) {
                case 11:
                    // The three classification views are hidden first, so a reused holder does not
                    // keep entries from an earlier bind.
                    tvPam01.setVisibility(View.GONE);
                    tvPam02.setVisibility(View.GONE);
                    tvPam03.setVisibility(View.GONE);
                    // The tag is the card's index in cards, not the card itself; onClick unboxes
                    // it as an Integer.
                    rlPamName.setTag(i);
                    tvPamName.setText(item.title);
                    List<BrandCardEntity.KeyValue> classification = detail_param.getClassification();
                    tvPamCount.setText(count);
                    tvPamNameContent.setText(text);
                    // One entry fills tvPam01; two fill tvPam01 and tvPam03 and leave tvPam02
                    // hidden; three or more fill all three views, and entries past the third are
                    // ignored.
                    if (classification != null && classification.size() > 0) {
                        if (classification.size() == 1) {
                            tvPam01.setVisibility(View.VISIBLE);
                            tvPam01.setText(formatKeyValue(classification, 0));
                        }
                        if (classification.size() == 2) {
                            tvPam01.setVisibility(View.VISIBLE);
                            tvPam03.setVisibility(View.VISIBLE);
                            tvPam01.setText(formatKeyValue(classification, 0));
                            tvPam03.setText(formatKeyValue(classification, 1));
                        }
                        if (classification.size() >= 3) {
                            tvPam01.setVisibility(View.VISIBLE);
                            tvPam02.setVisibility(View.VISIBLE);
                            tvPam03.setVisibility(View.VISIBLE);
                            tvPam01.setText(formatKeyValue(classification, 0));
                            tvPam02.setText(formatKeyValue(classification, 1));
                            tvPam03.setText(formatKeyValue(classification, 2));
                        }
                    }
                    break;
                case 16:
                    rlPamNewBar.setTag(i);
                    tvPamNewCar.setText(item.title);
                    // With a prefix, the text is prefix plus count, and the prefix gets color bv
                    // and a 12dip size; e.g. text_begin "ab" and count "30" give "ab30" with both
                    // spans over characters 0 to 2. With an empty prefix only the count is shown.
                    if (!TextUtils.isEmpty(text_begin)) {
                        SpannableString spanString = SpannableUtils.colorSpan(text_begin + count,
                                0, text_begin.length(), ColorUtils.getColor(context, R.color.bv));
                        // The second argument true makes 12 a size in dip rather than pixels.
                        AbsoluteSizeSpan fontSizeSpan = new AbsoluteSizeSpan(12, true);
                        spanString.setSpan(fontSizeSpan, 0, text_begin.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvPamNewCarCount.setText(spanString);
                    } else {
                        tvPamNewCarCount.setText(count);
                    }
                    tvPamNewCarContent.setText(text);
                    tvPamNewcarPrice.setText(detail_param.getPrice_text());
                    break;
                case 12:
                    rlPamOldBar.setTag(i);
                    tvPamOldCar.setText(item.title);
                    tvPamOldCarContent.setText(text);
                    if (!TextUtils.isEmpty(text_begin)) {
                        SpannableString spanString = SpannableUtils.colorSpan(text_begin + count,
                                0, text_begin.length(), ColorUtils.getColor(context, R.color.bv));
                        AbsoluteSizeSpan fontSizeSpan = new AbsoluteSizeSpan(12, true);
                        spanString.setSpan(fontSizeSpan, 0, text_begin.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvPamOldCarCount.setText(spanString);
                    } else {
                        tvPamOldCarCount.setText(count);
                    }
                    tvPamOldCarPrice.setText(detail_param.getPrice_text());
                    break;
                case 14:
                    rlPamPic.setTag(i);
                    tvPamPic.setText(item.title);
                    tvPamPicCount.setText(count);
                    tvPamPicContent.setText(text);
                    break;
                case 13:
                    rlPamValuation.setTag(i);
                    tvPamValuation.setText(item.title);
                    tvPamValuationCount.setText(count);
                    tvPamValuationContent.setText(text);
                    break;
            }
        }

        // The model name comes from the first card only, and it is hidden when empty; openCard
        // later reads this visibility.
        if (TextUtils.isEmpty(cards.get(0).model_title)) {
            tv_model_name.setVisibility(View.GONE);
        } else {
            tv_model_name.setText(cards.get(0).model_title);
            tv_model_name.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds "key · value" and applies style 1, the value of Typeface.BOLD, over the key's
     * characters; e.g. key "AB" and value "C" give "AB · C" with characters 0 to 2 styled. A null
     * key yields an empty string.
     */
    private SpannableString formatKeyValue(List<BrandCardEntity.KeyValue> classification,
                                           int index) {
        return classification.get(index).getKey() == null ? new SpannableString("") :
                SpannableUtils.styleSpan(classification.get(index).getKey()
                                + " · " + classification.get(index).getValue(),
                        0, classification.get(index).getKey().length(), 1);
    }

    /**
     * true selects tv_all and false selects tv_public_praise. The selected label becomes bold
     * (style 1), takes color bs and gets arrowDrawable at its bottom, while the other becomes
     * normal (style 0), takes color bw and loses its drawable. The listener then gets 1 or 2
     * together with the selected label.
     */
    private void selectTab(boolean checked) {
        if (checked) {
            tv_all.setTypeface(Typeface.defaultFromStyle(1));
            tv_all.setTextColor(ColorUtils.getColor(context, R.color.bs));
            tv_public_praise.setTextColor(ColorUtils.getColor(context, R.color.bw));
            tv_public_praise.setTypeface(Typeface.defaultFromStyle(0));
            tv_all.setCompoundDrawables(null, null, null, arrowDrawable);
            tv_public_praise.setCompoundDrawables(null, null, null, null);
            if (listener != null) {
                listener.onTabSelected(1, tv_all);
            }
        } else {
            tv_all.setTypeface(Typeface.defaultFromStyle(0));
            tv_all.setTextColor(ColorUtils.getColor(context, R.color.bw));
            tv_public_praise.setTextColor(ColorUtils.getColor(context, R.color.bs));
            tv_public_praise.setTypeface(Typeface.defaultFromStyle(1));
            tv_all.setCompoundDrawables(null, null, null, null);
            tv_public_praise.setCompoundDrawables(null, null, null, arrowDrawable);
            if (listener != null) {
                listener.onTabSelected(2, tv_public_praise);
            }
        }
    }

    /**
     * Tab ids only call selectTab; any other id must belong to a row container whose tag was set
     * by bindCards, because the tag is unboxed to an int.
     */
    @OnClick({R.id.ai3, R.id.ai_, R.id.ais, R.id.ait, R.id.aie, R.id.aij, R.id.ain})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        int id = view.getId();
        if (id == R.id.ais) {
            selectTab(true);
        } else if (id == R.id.ait) {
            selectTab(false);
        } else {
            int position = (Integer) view.getTag();
            // A position past the end of the list, such as a tag left from an earlier and longer
            // list, makes the tap do nothing.
            if (cards != null && cards.size() > position) {
                // The count is compared as the string "0", so a card with no content shows a toast
                // instead of opening a screen.
                if ("0".equals(cards.get(position).detail_param.getCount())) {
                    ToastUtils.show("暂无内容");
                } else {
                    switch (id) {
                        // rlPamPic opens the part detail screen with the constructor's ids, and
                        // its statistics are recorded after the activity has started.
                        case R.id.aij:
                            Intent intent = new Intent(context, VehiclePartDetailActivity.class);
                            intent.putExtra("brandid", brandId);
                            intent.putExtra("seriesid", seriesId);
                            intent.putExtra("modelid", modelId);
                            context.startActivity(intent);
                            // The event parameters are queued first and then flushed by
                            // onPrepared. They are sent only when recommendEntity is set.
                            if (recommendEntity != null) {
                                StatisticsTracker.getInstance()
                                        .putParams("statistic/app_series_xin",
                                                "text", recommendEntity.getText(),
                                                "type", recommendEntity.getType(),
                                                "brand_id", recommendEntity.getBrand_id(),
                                                "series_id", recommendEntity.getSeries_id(),
                                                "mode_id", recommendEntity.getModel_id(),
                                                "name", String.valueOf(cards.get(position).type));
                                StatisticsTracker.getInstance().onPrepared(null);
                            }
                            break;
                        default:
                            openCard(position);
                            break;
                    }
                }
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Opens the card's redirect_url in the web view. The title extra comes from recommendEntity,
     * except for type 13.
     */
    private void openCard(int position) {
        if (cards != null && cards.size() > position) {
            BrandCardEntity card = cards.get(position);
            boolean model = false;
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url", card.redirect_url);
            intent.putExtra("location", true);
            int type = card.type;
            // Type 13 never gets a title extra; the other types get one only when recommendEntity
            // is set.
            if (13 != type && recommendEntity != null) {
                intent.putExtra("title", recommendEntity.getText());
            }
            // This branch runs for type 12 regardless of visibility, and for type 16 only when the
            // model name is hidden. The tapped row's type must already carry its position tag.
            if (tv_model_name.getVisibility() == View.GONE && card.type == 16 || card.type == 12) {
                // These tags are the indexes of the last type 16 and type 12 cards seen by
                // bindCards. With one card per type they equal position and the url does not
                // change; with duplicates, the last such card's url replaces it.
                Integer new_car_postion = (Integer) rlPamNewBar.getTag();
                Integer old_car_postion = (Integer) rlPamOldBar.getTag();
                model = tv_model_name.getVisibility() == View.GONE ? true : false;
                // model_skip is true exactly when the model name is hidden.
                intent.putExtra("model_skip", model);
                if (12 == type) {
                    intent.putExtra("url", cards.get(old_car_postion).redirect_url);
                    intent.putExtra("location", true);
                } else if (16 == type) {
                    intent.putExtra("url", cards.get(new_car_postion).redirect_url);
                    intent.putExtra("location", true);
                }
            }
            // Statistics, when recommendEntity is set, are recorded before the activity starts, and
            // they use the card's type as the name.
            if (recommendEntity != null) {
                StatisticsTracker.getInstance().putParams("statistic/app_series_xin",
                        "text", recommendEntity.getText(),
                        "type", recommendEntity.getType(),
                        "brand_id", recommendEntity.getBrand_id(),
                        "series_id", recommendEntity.getSeries_id(),
                        "mode_id", recommendEntity.getModel_id(),
                        "name", String.valueOf(type));
                StatisticsTracker.getInstance().onPrepared(null);
            }
            // The activity receives the url that was put last, since a repeated putExtra replaces
            // the earlier value.
            context.startActivity(intent);
        }
    }

    protected ParameterViewHolder(View itemView, Context context, String brandId,
                                  String seriesId, String modelId) {
        super(itemView, context);
        this.brandId = brandId;
        this.seriesId = seriesId;
        this.modelId = modelId;
    }

    @Override
    public void bindData(List<BrandCardEntity> data, int position) {
        bindCards(data);
    }

    public interface TabListener {
        /**
         * pos is 1 for tv_all and 2 for tv_public_praise, as passed by selectTab.
         */
        void onTabSelected(int pos, View view);
    }

}
