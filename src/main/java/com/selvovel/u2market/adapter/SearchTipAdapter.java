/*
 * Adapts search suggestions into text rows whose content depends on a type code set by the owner.
 * Type 0 and type 1 show the keyword, type 2 shows the title, and the count text is hidden in each
 * of them. setTips swaps the list and redraws, while clearTips empties the current list in place.
 */
package com.selvovel.u2market.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvovel.modules.bean.SearchTip;
import com.selvovel.u2market.R;

import java.util.List;

public class SearchTipAdapter extends BaseAdapter {
    private Context context;

    /**
     * 0, 1 and 2 choose what a row shows; any other value leaves a recycled row's text as it was.
     */
    private int type;

    /**
     * clearTips calls clear on this reference, so it empties whatever list the caller passed in.
     */
    private List<SearchTip> tips;

    @Override
    public Object getItem(int position) {
        return this.getSearchTip(position);
    }

    public void setType(int type){
        this.type = type;
    }

    public void setTips(List<SearchTip> tips){
        this.tips = tips;
        notifyDataSetChanged();
    }

    public SearchTipAdapter(List<SearchTip> tips, Context context){
        this.tips = tips;
        this.context = context;
    }

    @Override
    public boolean isEnabled(int position) {
        return super.isEnabled(position);
    }

    @Override
    public int getCount() {
        return (tips == null)?0:tips.size();
    }

    public SearchTip getSearchTip(int position){
        // Throws if the list is null or the position is out of range.
        return tips.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            // Inflated without a parent, so the item layout's root layout parameters are not
            // applied from a parent.
            convertView = View.inflate(context, R.layout.item_listview_search_texts,null);
            holder = new ViewHolder();
            holder.bindViews(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        SearchTip tip = tips.get(position);
        switch (type) {
            case 0:
                holder.keywordText.setText(tip.getKeyword());
                // The count is written and then hidden straight away, so for type 0 it is kept but
                // never seen.
                holder.totalText.setText(tip.getTotal());
                holder.totalText.setVisibility(View.GONE);
                break;
            case 1:
                holder.keywordText.setText(tip.getKeyword());
                holder.totalText.setVisibility(View.GONE);
                break;
            // Case 2 runs straight on into the default case, which only breaks.
            case 2:
                holder.keywordText.setText(tip.getTitle());
                holder.totalText.setVisibility(View.GONE);
            default:
                break;
        }
        return convertView;
    }

    static class ViewHolder{
        TextView keywordText,totalText;
        private void bindViews(View v){
            keywordText = (TextView) v.findViewById(R.id.tvText);
            totalText = (TextView) v.findViewById(R.id.tvTotal);
        }
    }

    /**
     * Does nothing when no list is set.
     */
    public void clearTips(){
        if(tips != null) {
            tips.clear();
            notifyDataSetChanged();
        }
    }
}
