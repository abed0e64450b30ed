/*
 * Feeds a list of price label strings to a grid, one TextView cell per entry, and recycles cells
 * through a ViewHolder kept in each view's tag. Every bind resets the cell to the default
 * background, so a checked background set from outside is lost whenever that cell is bound again.
 */
package com.selvovel.u2market.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvovel.u2market.AppResources;

import java.util.List;

public class PriceOptionAdapter extends BaseAdapter {

    private Context context;
    private List<String> options;
    private LayoutInflater inflater;
    

    public PriceOptionAdapter(Context context, List<String> options){
        inflater = LayoutInflater.from(context);
        this.context=context;
        this.options=options;
    }

    @Override
    public int getCount() {
        // A null list reports zero items, so the grid has no positions to request from getView or
        // getOptionText, which would fail on null.
        if(options==null)return 0;
        return options.size();
    }

    @Override
    public Object getItem(int position) {
        return getOptionText(position);
    }

    public String getOptionText(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(
                    AppResources.LayoutRes.item_gridview_price_view, parent, false);
            holder = new ViewHolder();
            holder.label = (TextView) convertView
                    .findViewById(AppResources.IdRes.tvPriceFilterItem);
            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }
        String temp = options.get(position);

        // The reset is needed because a recycled view may still carry the checked drawable from
        // another position.
        holder.label.setBackgroundDrawable(context.getResources().getDrawable(AppResources.ResDrawable.bg_category_radiobutton_default));
        holder.label.setText(temp);

        return convertView;
    }

    private final class ViewHolder {
        TextView label;

    }
}
