/*
 * Renders a row of highlighted car configuration items, each an icon and a name, and opens a web
 * page for the tapped item. The constructor wires the check-detail layout to a caller-supplied
 * listener. bind shows or hides the section and rebuilds the rows through addSpotViews, and each
 * row's click goes to openSpotDetail. Clicks reuse the context saved during the last bind and the
 * car id stored by setCarId, so both should be set before the user taps.
 */
package com.selvovel.u2market.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvovel.modules.impl.U2MarketModuleImpl;
import com.selvovel.u2market.R;
import com.selvovel.u2market.bean.Custom_configs;
import com.selvovel.u2market.state.CarImageLoader;
import com.selvovel.u2market.filter2.StatsTracker;

import java.util.ArrayList;
import java.util.List;

public class BrightSpotViewHolder extends RecyclerView.ViewHolder {
    private View rootView;
    private LinearLayout configSpotLayout;
    private LinearLayout brightSpotLayout;
    private RelativeLayout checkDetailLayout;
    private Context context;
    private ArrayList<ImageView> imageViews;
    private String carId;
    /**
     * The passed listener handles only the check-detail layout; the spot rows get their own
     * listeners in addSpotViews.
     */
    public BrightSpotViewHolder(View itemView, View.OnClickListener buttonsOnClickListener) {
        super(itemView);
        this.rootView = itemView;
        configSpotLayout=(LinearLayout)itemView.findViewById(R.id.ll_config_spot);
        brightSpotLayout=(LinearLayout)itemView.findViewById(R.id.brightSpotParentLLy);
        checkDetailLayout=(RelativeLayout)itemView.findViewById(R.id.ll_check_detail);
        checkDetailLayout.setOnClickListener(buttonsOnClickListener);
    }


    /**
     * A null or empty list hides the whole config section, so the spot layout keeps whatever rows
     * a previous bind added.
     */
    public void bind(Context context, final List<Custom_configs> configs) {
        if(configs==null||configs.size()==0){
            configSpotLayout.setVisibility(View.GONE);
        }else{
            configSpotLayout.setVisibility(View.VISIBLE);
            addSpotViews(context,configs);
        }

    }


    private void addSpotViews(Context context, final List<Custom_configs> configs) {
        imageViews=new ArrayList<>();
        // Clearing first keeps rows from piling up when a recycled holder is bound again.
        brightSpotLayout.removeAllViews();
        this.context=context;
        for (int i = 0; i <configs.size() ; i++) {
            Custom_configs custom_configs= configs.get(i);
            View spotView = LayoutInflater.from(context).inflate(R.layout.include_activity_detail_bright_spot_item_view, null);
            ImageView spot_detail_bright_spot_icon=(ImageView) spotView.findViewById(R.id.ivLD);
            TextView  spot_detail_bright_spot_name=(TextView)spotView.findViewById(R.id.tvLD);
            final LinearLayout  spotLayout=(LinearLayout)spotView.findViewById(R.id.llD);
            // The loop index is stored as a tag and read back on click, so a tap on the third row
            // opens configs.get(2).
            spotLayout.setTag(i);
            spotLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   int position=(int)spotLayout.getTag();
                    openSpotDetail(configs,position);
                }
            });
            CarImageLoader.loadCarImage(spot_detail_bright_spot_icon,custom_configs.getIcon());
            spot_detail_bright_spot_name.setText(custom_configs.getConfigname());
            if(i==0){
                brightSpotLayout.addView(spotView);
            }else{
                // Every spot after the first gets a left margin
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                // The margin is given in raw pixels, not dp.
                params.setMargins(60,0,0,0);
                spotView.setLayoutParams(params);
                brightSpotLayout.addView(spotView);
            }
        }
    }

    private void openSpotDetail(List<Custom_configs> configs ,int i) {
        // The bounds check skips any index past the end of the list, and an item with an empty url
        // does nothing.
        if(configs!=null&&configs.size()>0 && configs.size()>i ){
            if(!TextUtils.isEmpty(configs.get(i).getUrl())){
                // For carId "123" and the first item this logs
                // "collocation_point#carid=123/rank=1"; rank is the index plus one.
                StatsTracker.trackEvent("c", "collocation_point#carid="+carId+"/rank="+(i+1));
                Intent intent=new Intent();
                intent.putExtra("webview_tv_title",configs.get(i).getConfigname());
                intent.putExtra("webview_goto_url",configs.get(i).getUrl());


                if(U2MarketModuleImpl.getU2AppModule()!=null) {
                    // The saved context is cast to Activity, so bind must have been given an
                    // Activity context; nothing opens when no app module is registered.
                    U2MarketModuleImpl.getU2AppModule().startWebViewActivity((Activity) context,intent);
                }
            }
        }
    }

    public void setCarId(String carId){
        this.carId=carId;
    }
}
