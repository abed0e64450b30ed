/*
 * Fills a section from CarDetailView's gouchezhushou data. The root layout is shown only when
 * getIs_gouchezhushou() is 1, and the premium services are laid out as title cells in a
 * three-column GridLayout. bind skips a car id that is already bound and returns early at each
 * missing piece. Two clickable views share the listener passed to the constructor.
 */
package com.selvovel.u2market.viewholder;

import android.content.Context;
import android.widget.GridLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.bean.CarDetailView;
import com.selvovel.u2market.bean.PurchaseAssistantBean;
import com.selvovel.u2market.filter2.ScreenUtils;

import java.util.ArrayList;

/**
 * 购车助手
 */

public class PurchaseAssistantViewHolder extends RecyclerView.ViewHolder {

    private LinearLayout rootLayout;

    private GridLayout serviceGrid;

    private String currentCarId = null;

    private String boundCarId = null;

    public PurchaseAssistantViewHolder(View rootView, View.OnClickListener l) {
        super(rootView);

        rootLayout=(LinearLayout)rootView.findViewById(AppResources.IdRes.llRoot);
        serviceGrid=(GridLayout)rootView.findViewById(AppResources.IdRes.glServiceContent);

        RelativeLayout rlCarAssistantDetails=(RelativeLayout)rootView.findViewById(AppResources.IdRes.rlCarAssistantDetails);
        TextView tvServiceConsult=(TextView)rootView.findViewById(AppResources.IdRes.tvServiceConsult);

        // Both views report to the same listener l, which receives the clicked view as its
        // argument.
        tvServiceConsult.setOnClickListener(l);
        rlCarAssistantDetails.setOnClickListener(l);
    }

    public void bind(Context context, CarDetailView dataView) {

        if(dataView==null)
            return;

        this.currentCarId=dataView.getCarid();

        // the same car is already bound
        if(boundCarId != null && boundCarId.equals(currentCarId))
            return;

        // The id is recorded before the checks below, so a car whose data is missing is not
        // retried on a later bind.
        this.boundCarId=currentCarId;

        PurchaseAssistantBean gouchezhushou_data=dataView.getGouchezhushou_data();

        // Missing assistant data returns before the visibility is touched, so the layout keeps its
        // previous state.
        if(gouchezhushou_data==null)
            return;

        if(dataView.getIs_gouchezhushou()==1){
            rootLayout.setVisibility(View.VISIBLE);
        }else{
            rootLayout.setVisibility(View.GONE);
            return;
        }

        ArrayList<PurchaseAssistantBean.Premium_services> premium_services=gouchezhushou_data.getPremium_services();

        if(premium_services==null)
            return;

        int size=premium_services.size();
        int module=size%3;
        int line=size%3==0?(size/3):((size/3)+1);

        // Clearing first stops cells from a previously bound car from piling up. An empty service
        // list leaves the grid empty.
        serviceGrid.removeAllViews();
        serviceGrid.setColumnCount(3);

        // index walks premium_services across all rows, so cell (i, j) shows entry 3*i + j.
        for (int i = 0,index=0; i < line; i++) {

            int count=(i==line-1&&module!=0)?module:3;

            for (int j = 0; j < count; j++) {

                View view=LayoutInflater.from(context).inflate(AppResources.LayoutRes.item_service,serviceGrid,false);
                TextView tvService=(TextView)view.findViewById(AppResources.IdRes.tvService);

                tvService.setText(premium_services.get(index++).getTitle());

                // Weight 1 on both specs lets rows and columns share the grid's spare space
                // equally.
                GridLayout.Spec row = GridLayout.spec(i, 1f);
                GridLayout.Spec column = GridLayout.spec(j, 1f);

                GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(row,column);
                // Column 0 hugs the left edge, column 1 is centred and column 2 hugs the right edge.
                switch (j){
                    case 0:
                        layoutParams.setGravity(Gravity.LEFT);
                        break;
                    case 1:
                        layoutParams.setGravity(Gravity.CENTER);
                        break;
                    case 2:
                        layoutParams.setGravity(Gravity.RIGHT);
                        break;
                    default:
                        layoutParams.setGravity(Gravity.CENTER);
                        break;
                }

                layoutParams.topMargin = ScreenUtils.dip2px(context, 14f);
                serviceGrid.addView(view,layoutParams);
            }
        }
    }
}
