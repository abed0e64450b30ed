/*
 * Builds the hot-recommendation section: one block per recommended series, each listing its models
 * as tappable cards. bind fills the container only once and ignores later calls after that, so the
 * first non-empty list stays on screen for the life of the holder. Each series block gets a "more
 * models" link to the dealer's shop page, and bindModels adds a card per model that logs a
 * tracking event and opens that model's detail page in the city passed to the constructor.
 */
package com.selvovel.ownerrent.detail.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.DecodeFormat;
import com.selvovel.AppConfig;
import com.selvovel.PageInfo;
import com.selvovel.dbm.statistics.StatisManager;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.ownerrent.CarDetailLauncher;
import com.selvovel.ownerrent.detail.bean.RecommendCarEntity;
import com.selvovel.ownerrent.findcar.ResourceIds;
import com.selvovel.dbm.R;
import com.selvovel.ownerrent.shop4s.Shop4SActivity;

import java.util.List;

public class RecommendViewHolder extends RecyclerView.ViewHolder {
    private LinearLayout recommendContainer;
    private final Context context;
    /**
     * Given once at construction from the detail's city and used for every model card's detail
     * launch, so a change of city needs a new holder.
     */
    private final String cityId;

    public RecommendViewHolder(Context context, View itemView, String cityId) {
        super(itemView);
        this.context = context;
        recommendContainer = (LinearLayout) itemView.findViewById(ResourceIds.ViewIds.ll_hot_recommend);
        this.cityId = cityId;
    }

    public void bind(final List<RecommendCarEntity> hot_series_list) {
        if (hot_series_list == null || hot_series_list.size() == 0) {
            return;
        }

        // Once rows exist, the method returns early, so rebinding with different data does not
        // update the section.
        if (recommendContainer.getChildCount() != 0) {
            return;
        }
        for (int i = 0; i < hot_series_list.size(); i++) {
            final RecommendCarEntity item = hot_series_list.get(i);
            View ll = LayoutInflater.from(context).inflate(R.layout.item_hot_recommend,
                    recommendContainer, false);//传值加载布局

            TextView modelNameView = (TextView) ll.findViewById(ResourceIds.ViewIds.tv_recommend_model_name);
            TextView moreModelView = (TextView) ll.findViewById(ResourceIds.ViewIds.tv_more_model);
            View view = ll.findViewById(ResourceIds.ViewIds.viewLine);

            // The divider shows below every series block except the last one.
            if(i== hot_series_list.size()-1){
                view.setVisibility(View.GONE);
            }else{
                view.setVisibility(View.VISIBLE);
            }
            modelNameView.setText(item.brand_name + " " + item.series_name);
            // The link text is the fixed literal 更多车型, whatever the data contains.
            moreModelView.setText("更多车型");
            moreModelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Casts the context to PageInfo for tracking, so the hosting context must
                    // implement it.
                    StatisManager.getInstance().trackClick((PageInfo) context, "more_recommend_detail",
                            "dealerid", item.dealer_id, "seriesid", item.series_id);
                    Intent intent = new Intent(context, Shop4SActivity.class);
                    intent.putExtra("shop4sid", item.dealer_id);
                    intent.putExtra("seriesid", item.series_id);
                    context.startActivity(intent);
                }
            });
            LinearLayout llCarModelContent = (LinearLayout) ll.findViewById(ResourceIds.ViewIds.ll_car_model_content);
            llCarModelContent.removeAllViews();
            bindModels(llCarModelContent, item);
            recommendContainer.addView(ll);
        }
    }

    /**
     * Adds one card per entry of recommend.mode_list into the given layout, which must not be
     * null.
     */
    private void bindModels(LinearLayout ll, final RecommendCarEntity recommend) {
        List<RecommendCarEntity.ModeListBean> mode_list = recommend.mode_list;
        for (int j = 0; j < mode_list.size(); j++) {
            final RecommendCarEntity.ModeListBean mode = mode_list.get(j);
            View view = LayoutInflater.from(context).inflate(R.layout.item_hot_recommend_body, ll, false);
            // The id is the card's 1-based position in its series and is sent as the rank in the
            // click event, so the first card reports "1".
            view.setId(j + 1);
            final ImageView imgCarIcon = (ImageView) view.findViewById(ResourceIds.ViewIds.img_car_icon);
            TextView tvModelName = (TextView) view.findViewById(ResourceIds.ViewIds.tv_model_name);
            TextView tvCarName = (TextView) view.findViewById(ResourceIds.ViewIds.tv_car_name);
            TextView tvModelPrice = (TextView) view.findViewById(ResourceIds.ViewIds.tv_model_price);


            // The image is half the width left after taking 55 density units off the screen, at a
            // 3:2 ratio. A width of 1080 at density 3 gives 915, so the image is 457 wide and 457
            // * 2 / 3 = 304 high, rounded down by integer arithmetic.
            float w = AppConfig.screenWidth - 55 * AppConfig.density;

            imgCarIcon.getLayoutParams().width = (int) (w / 2.0f);
            imgCarIcon.getLayoutParams().height = imgCarIcon.getLayoutParams().width * 2 / 3;
            imgCarIcon.requestLayout();

            tvModelName.setText(mode.mode_name);
            tvCarName.setText(mode.brand_name + " " + mode.series_name);
            tvModelPrice.setText(formatPrice(mode.down_price, mode.month_price));
            ll.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisManager.getInstance().trackClick((PageInfo) context, "hot_recommend_detail",
                            "dealerid", recommend.dealer_id, "seriesid", recommend.series_id, "modeid", mode.mode_id, "rank", "" + v.getId());
                    // Passes the holder's cityId, not any city field of the model, so every card
                    // opens in the same city.
                    CarDetailLauncher.openCarDetailInCity(context, mode.mode_id, recommend.dealer_id, cityId);
                }
            });
            ImageLoader.getInstance().loadImageWithFormat(context, imgCarIcon, mode.pic_url, DecodeFormat.PREFER_ARGB_8888);
        }
    }

    /**
     * Joins the two prices with a space and styles only the down-price prefix, in a fixed colour
     * at 14 dip (the true flag makes the size dip). For "12000" and "3000" both spans cover
     * characters 0 to 4 and the monthly part keeps the default style.
     */
    private CharSequence formatPrice(String downPrice, String monthPrice) {
        SpannableString ss = new SpannableString(downPrice + " " + monthPrice);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ff5e41"));
        // SPAN_INCLUSIVE_EXCLUSIVE means text inserted at the start would take the style, while
        // text inserted at the end of the span would not.
        ss.setSpan(colorSpan, 0, downPrice.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(14, true);
        ss.setSpan(sizeSpan, 0, downPrice.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }
}
