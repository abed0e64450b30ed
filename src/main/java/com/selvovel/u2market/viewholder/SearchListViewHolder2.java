/*
 * Binds one new-car financing row: the image, the name chosen by type, the down payment, the guide
 * price, the monthly payment and the tags. The click listener is attached once in the constructor
 * and reads the item stored by the latest bind. A click opens the item's zhizu_url in a web view
 * and logs a click with button=2.
 */
package com.selvovel.u2market.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovel.modules.bean.SearchViewListData;
import com.selvovel.modules.impl.U2MarketModuleImpl;
import com.selvovel.u2market.R;
import com.selvovel.u2market.filter2.StatsTracker;
import com.selvovel.u2market.state.AppGlobals;
import com.selvovel.u2market.state.CarImageLoader;

public class SearchListViewHolder2 {
    private Context context;

    private ImageView carImage;//图片
    private TextView carNameText;//奥迪A3
    private TextView priceTextView;//指导价
    private TextView firstPriceText;//首付金额
    private TextView monthPriceText;//月供金额
    private TextView zhiGouTagText;//直购logo
    private TextView sourceTagText;//直购文案

    private SearchViewListData searchItem;

    public SearchListViewHolder2(Context context, View view) {
        this.context = context;
        carImage = view.findViewById(R.id.ivItemPic);
        carNameText = view.findViewById(R.id.tvCarWholeName);
        firstPriceText = view.findViewById(R.id.tvFirstPrice);
        priceTextView = view.findViewById(R.id.tvPriceText);
        monthPriceText = view.findViewById(R.id.tvPrice);
        sourceTagText = view.findViewById(R.id.tvSourceTag);
        zhiGouTagText = view.findViewById(R.id.ivZhiGouTag);

        View lineView = view.findViewById(R.id.rootLine);
        // Nothing happens before the first bind or when the item has no zhizu_url. The web view is
        // opened with a share-button flag of 1.
        lineView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (searchItem != null && !TextUtils.isEmpty(searchItem.getZhizu_url())) {
                    Intent intent = new Intent();
                    intent.putExtra("SHOW_SHARE_BUTTON", 1);
                    intent.putExtra("webview_goto_url", searchItem.getZhizu_url());
                    if (U2MarketModuleImpl.getU2AppModule() != null) {
                        U2MarketModuleImpl.getU2AppModule().openWebView((Activity) context, intent);
                    }

                    // Each event matches the new-car row click except that it uses button=2. rank
                    // is one-based, and types other than 1, 2 or 3 log nothing.
                    if (searchItem.getNewcar_type() == 1) {
                        StatsTracker.trackEvent("c",
                                "newcar_click#type=" + AppGlobals.sourceType + "/brandid=" + searchItem.getBrandid() + "/seriesid=" + "/modeid=" +
                                        "/rank=" + (searchItem.getClickPosition() + 1) + "/button=" + 2);
                    }
                    if (searchItem.getNewcar_type() == 2) {
                        StatsTracker.trackEvent("c",
                                "newcar_click#type=" + AppGlobals.sourceType + "/brandid=" + searchItem.getBrandid() + "/seriesid=" + searchItem.getSeriesid() + "/modeid=" +
                                        "/rank=" + (searchItem.getClickPosition() + 1) + "/button=" + 2);
                    }
                    if (searchItem.getNewcar_type() == 3) {
                        StatsTracker.trackEvent("c",
                                "newcar_click#type=" + AppGlobals.sourceType + "/brandid=" + searchItem.getBrandid() + "/seriesid=" + searchItem.getSeriesid() + "/modeid=" + searchItem.getModeid() +
                                        "/rank=" + (searchItem.getClickPosition() + 1) + "/button=" + 2);
                    }
                }
            }
        });


    }

    public void bind(SearchViewListData searchViewListData, int pos) {
        this.searchItem = searchViewListData;

        CarImageLoader.loadCarImage(carImage, searchItem.getCarimg_src());

        // Type 2 shows the series name, type 3 the model name, and any other type the brand name.
        if (searchItem.getNewcar_type() == 2) {
            carNameText.setText(searchItem.getSeriesname());
        } else if (searchItem.getNewcar_type() == 3) {
            carNameText.setText(searchItem.getModename());
        } else {
            carNameText.setText(searchItem.getBrandname());
        }

        firstPriceText.setText(searchItem.getMortgage_price());
        // The prefix and price are joined by plain concatenation, so a null part shows as the text
        // null.
        priceTextView.setText(searchItem.getPrice_text() + searchItem.getPrice());
        monthPriceText.setText(searchItem.getMonth_price());


        // The source tag is hidden when empty. The tag below is always set, even when its value is
        // empty or null.
        if (!TextUtils.isEmpty(searchItem.getSource_tag())) {
            sourceTagText.setVisibility(View.VISIBLE);
            sourceTagText.setText(searchItem.getSource_tag());
        } else {
            sourceTagText.setVisibility(View.GONE);
        }

        zhiGouTagText.setText(searchItem.getDp_tag());
    }
}
