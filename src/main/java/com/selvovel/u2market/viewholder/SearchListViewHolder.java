/*
 * Each bind builds a new CarListItemHolder over the same row view, calls setHideDetails(false) and
 * passes it the data and position, so nothing carries over between binds.
 */
package com.selvovel.u2market.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvovel.modules.bean.SearchViewListData;

public class SearchListViewHolder extends RecyclerView.ViewHolder {

    private View rootView;
    private CarListItemHolder searchView;

    public SearchListViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
    }

    public void bind(Context context, SearchViewListData data, int position) {

        searchView = new CarListItemHolder(context, rootView);
        searchView.setHideDetails(false);
        searchView.bindData(data, position);
    }
}
