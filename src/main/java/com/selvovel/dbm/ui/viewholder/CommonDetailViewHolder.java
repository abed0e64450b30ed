/*
 * Row holder for a detail card whose three clickable parts each open a different screen and log a
 * statistic event. The clicked view's id picks the branch, and each branch reads the CardEntity
 * stored as that view's tag. The constructor's showInfo supplies the title and series data, and
 * articleId is sent with each of the three events. Every path, including early returns, pairs the
 * trace enter call with an exit call.
 */
package com.selvovel.dbm.ui.viewholder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selvovel.dbm.R;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.model.entity.response.ownerdetail.OwnerShowInfoEntity;
import com.selvovel.dbm.model.entity.response.search.CardEntity;
import com.selvovel.dbm.model.entity.response.search.SearchRecommendEntity;
import com.selvovel.dbm.ui.activity.SearchResultActivity;
import com.selvovel.dbm.ui.activity.VehiclePartDetailActivity;
import com.selvovel.dbm.ui.activity.WebViewActivity;

@NBSInstrumented
public class CommonDetailViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ag6)
    RecyclerView list_rv;
    /**
     * Set from the clicked view on each click rather than in the constructor.
     */
    private Context context;

    @BindView(R.id.ag7)
    TextView tv_like_num;
    @BindView(R.id.ag5)
    LinearLayout ll_like;
    @BindView(R.id.xc)
    LinearLayout ll_param;
    @BindView(R.id.a1a)
    TextView tvCarName;
    @BindView(R.id.xi)
    TextView tvParamName01;//参数01
    @BindView(R.id.xj)
    TextView tvParamInfo01;
    @BindView(R.id.xh)
    LinearLayout llParam01;
    @BindView(R.id.xl)
    TextView tvParamName03;//参数03
    @BindView(R.id.xm)
    TextView tvParamInfo03;
    @BindView(R.id.xk)
    LinearLayout llParam03;
    @BindView(R.id.xd)
    LinearLayout llParam02;//挑战车系
    @BindView(R.id.ag8)
    ImageView img_market_pic;//商城图片
    @BindView(R.id.xf)
    TextView tv_market_quotation;//商城报价
    @BindView(R.id.xg)
    TextView tv_market_place;//商城地址
    @BindView(R.id.ag9)
    TextView tv_market_place_hint;//商城地址
    private String articleId;
    /**
     * Dereferenced without its own null check wherever a branch uses it, so it must be set to a
     * non-null value.
     */
    private OwnerShowInfoEntity showInfo;

    /**
     * Only stores the two values; the annotated view fields are not assigned here.
     */
    protected CommonDetailViewHolder(View itemView, OwnerShowInfoEntity showInfo, String articleId) {
        super(itemView);
        this.showInfo = showInfo;
        this.articleId = articleId;
    }

    @OnClick({R.id.xd, R.id.xh, R.id.xk})
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Taken from the clicked view so startActivity has a context even though the constructor
        // receives none.
        context = v.getContext();
        CardEntity cardEntity;

        switch (v.getId()) {
            case R.id.xd://挑战车系点击
                // The cast assumes the tag is a CardEntity or null; any other tag type throws
                // ClassCastException.
                cardEntity = (CardEntity) v.getTag();

                // The search opens whenever the card tag info exists, before and regardless of the
                // null-tag check below, which only skips the statistic.
                if (showInfo.getCards_tag() != null) {
                    SearchRecommendEntity searchRecommendEntity = new SearchRecommendEntity();
                    searchRecommendEntity.setBrand_id(showInfo.getCards_tag().brand_id);
                    searchRecommendEntity.setSeries_id(showInfo.getCards_tag().series_id);
                    searchRecommendEntity.setType(showInfo.getCards_tag().type);


                    Intent intent = new Intent(context, SearchResultActivity.class);
                    intent.putExtra("search_params", searchRecommendEntity);
                    context.startActivity(intent);
                }

                if (cardEntity == null) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                //埋点
                StatisticsTracker.getInstance().trackEvent("statistic/article_xin",
                        "text", showInfo.getCards_title(),
                        "type", "" + cardEntity.type,
                        "name", "evaluate",
                        "article_id",articleId);
                break;
            case R.id.xh://参数点击
                cardEntity = (CardEntity) v.getTag();
                if (cardEntity == null) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                Intent intent = new Intent(context, WebViewActivity.class);
                // The title extra is added only for a non-empty card title, so otherwise the web
                // screen gets no title key.
                if(!TextUtils.isEmpty(showInfo.getCards_title())){
                    intent.putExtra("title", showInfo.getCards_title());
                }
                intent.putExtra("url", cardEntity.redirect_url);
                intent.putExtra("location", true);
                context.startActivity(intent);
                // Logged after startActivity. The name field tells the three branches apart:
                // evaluate, par and picture.
                StatisticsTracker.getInstance().trackEvent("statistic/article_xin",
                        "text", showInfo.getCards_title(),
                        "type", "" + cardEntity.type,
                        "name", "par",
                        "article_id",articleId);

                break;
            case R.id.xk://车图点击
                cardEntity = (CardEntity) v.getTag();
                // Needs at least one detail_param entry, because only the first entry's brand,
                // series and model ids are sent.
                if (cardEntity == null || cardEntity.detail_param == null||cardEntity.detail_param.size()==0) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                Intent intentVehicle = new Intent(context, VehiclePartDetailActivity.class);
                intentVehicle.putExtra("brandid", cardEntity.detail_param.get(0).getBrand_id());
                intentVehicle.putExtra("seriesid", cardEntity.detail_param.get(0).getSeries_id());
                intentVehicle.putExtra("modelid", cardEntity.detail_param.get(0).getModel_id());
                context.startActivity(intentVehicle);
                //埋点
                StatisticsTracker.getInstance().trackEvent("statistic/article_xin",
                        "text", showInfo.getCards_title(),
                        "type", "" + cardEntity.type,
                        "name", "picture",
                        "article_id",articleId);
                break;
            default:
                break;
        }
        // Reached after break in every case, including unmatched ids, so the trace exit matches
        // the enter at the top.
        NBSEventTraceEngine.onClickEventExit();
    }
}
