/*
 * Plain holder for the fixed list-header row; the adapter never binds data to it.
 */
package com.selvovel.u2market.price_analysis;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class PriceAnalysisTitleHolder extends RecyclerView.ViewHolder {

    public PriceAnalysisTitleHolder(View itemView) {
        super(itemView);
    }
}
