/*
 * Shows a car's warranty section in a RecyclerView row: up to four warranty program names, an
 * introduction text and a more-detail link. bindCarDetail fills these from the car's Quality_auth
 * only when the car id changes. It also records carId, which the shared click handler puts into
 * its tracking events. A click on one of the four items logs its rank and opens
 * UxinWarrantReportItemActivity with a fixed position extra, while the more-detail link opens a
 * web view through the app module.
 */
package com.selvovel.u2market.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selvovel.modules.impl.U2MarketModuleImpl;
import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.bean.CarDetailView;
import com.selvovel.u2market.bean.Quality_auth;
import com.selvovel.u2market.filter2.StatsTracker;
import com.selvovel.u2market.filter2.UrlUtils;
import com.selvovel.u2market.vehicledetail.UxinWarrantReportItemActivity;

import java.util.ArrayList;

public class WarrantyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    private Context context;
    private View itemView;
    private TextView warrantItem1View, warrantItem2View, warrantItem3View, warrantItem4View;
    private TextView moreDetailText, introductionText;
    /**
     * Id of the car last rendered, compared on each bind to skip refilling the same car.
     */
    private String lastCarId = null;
    /**
     * Updated on every bind, even a skipped one, and read by onClick; before the first bind the
     * tracked events contain "null".
     */
    private String carId;

    public WarrantyViewHolder(Context context, View itemView) {
        super(itemView);
        this.context=context;
        this.itemView = itemView;
        moreDetailText = (TextView) this.itemView.findViewById(AppResources.IdRes.tvUxinMoreDetail);
        warrantItem1View = (TextView)this.itemView.findViewById(AppResources.IdRes.warrant_item1);
        warrantItem2View = (TextView)this.itemView.findViewById(AppResources.IdRes.warrant_item2);
        warrantItem3View = (TextView)this.itemView.findViewById(AppResources.IdRes.warrant_item3);
        warrantItem4View = (TextView)this.itemView.findViewById(AppResources.IdRes.warrant_item4);
        introductionText = (TextView) this.itemView.findViewById(AppResources.IdRes.tvIntroduction);
        warrantItem1View.setOnClickListener(this);
        warrantItem2View.setOnClickListener(this);
        warrantItem3View.setOnClickListener(this);
        warrantItem4View.setOnClickListener(this);
    }

    /**
     * Starts the report screen from the constructor's context, passing the clicked item's fixed
     * position as "uxin_click_wr_item".
     */
    private void openWarrantItem(int pos) {
        Intent intent = new Intent(context, UxinWarrantReportItemActivity.class);
        intent.putExtra("uxin_click_wr_item", pos);
        context.startActivity(intent);
    }

    /**
     * The context parameter shadows the field and is used only by the more-detail link, which
     * casts it to Activity. A null Quality_auth leaves every view as it was.
     */
    public void bindCarDetail(final Context context, final CarDetailView detail) {
        final Quality_auth qualityAuth = detail.getQuality_auth();
        carId = detail.getCarid();
        if(lastCarId==null||!lastCarId.equals(carId)) {
            lastCarId = carId;
            if (qualityAuth != null) {
                ArrayList<String> list = qualityAuth.getQuality_Program();
                // Entry i goes to item view i+1, and an entry that is missing or empty leaves that
                // view's text unchanged. For example, ["x", "", "z"] sets items 1 and 3 and leaves
                // items 2 and 4 as they were.
                if(list != null) {
                    int size = list.size();
                    if (size > 0) {
                        if(!TextUtils.isEmpty(list.get(0))){
                            warrantItem1View.setText(list.get(0));
                        }
                    }
                    if (size > 1 && !TextUtils.isEmpty(list.get(1))) {
                        warrantItem2View.setText(list.get(1));
                    }
                    if (size > 2 && !TextUtils.isEmpty(list.get(2))) {
                        warrantItem3View.setText(list.get(2));
                    }
                    if (size > 3 && !TextUtils.isEmpty(list.get(3))) {
                        warrantItem4View.setText(list.get(3));
                    }
                }
                introductionText.setText(qualityAuth.getYxrz_text2());

                // The link gets a listener only when the href is non-empty; otherwise any listener
                // already attached stays in place.
                if(!TextUtils.isEmpty(qualityAuth.getTitle_href())) {
                    moreDetailText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Logs button 2 for this car, appends the common query parameters to
                            // the href, and requests a share button. The web view opens only when
                            // an app module is registered.
                            StatsTracker.trackEvent("c", "uxin_guarantee#carid=" + detail.getCarid() + "/button=" + "2");
                            Intent qualityAuthIntent = new Intent();
                            qualityAuthIntent.putExtra("webview_goto_url", UrlUtils.appendCommonParams(qualityAuth.getTitle_href()));
                            qualityAuthIntent.putExtra("SHOW_SHARE_BUTTON", 1);
                            if (U2MarketModuleImpl.getU2AppModule() != null) {
                                U2MarketModuleImpl.getU2AppModule().openWebView((Activity)context, qualityAuthIntent);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Each of the four items logs its rank (1 to 4) with the current carId and opens the report at
     * a fixed position: 6, 5, 3 and 1 respectively.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == AppResources.IdRes.warrant_item1){
            StatsTracker.trackEvent("c","uxin_standard#carid=" + carId + "/rank=" + "1");
            openWarrantItem(6);
        }else if(id == AppResources.IdRes.warrant_item2){
            StatsTracker.trackEvent("c","uxin_standard#carid=" + carId + "/rank=" + "2");
            openWarrantItem(5);
        }else if(id == AppResources.IdRes.warrant_item3){
            StatsTracker.trackEvent("c","uxin_standard#carid=" + carId + "/rank=" + "3");
            openWarrantItem(3);
        }else if(id == AppResources.IdRes.warrant_item4){
            StatsTracker.trackEvent("c","uxin_standard#carid=" + carId + "/rank=" + "4");
            openWarrantItem(1);
        }
    }
}
