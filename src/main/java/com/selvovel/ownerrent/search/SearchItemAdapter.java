/*
 * Binds each item row inside a suggestion group, using the search-tips layout. It shows the item's
 * text passed through SpannableUtils.highlightChars together with the current search word and a
 * grey resource color, and the brand logo stays hidden. SearchSuggestionAdapter creates one of
 * these per group row for the nested list.
 */
package com.selvovel.ownerrent.search;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovel.dbm.utils.SpannableUtils;
import com.selvovel.ownerrent.findcar.ResourceIds;
import com.selvovel.ownerrent.findcar.R3;
import com.selvovel.ui.adapter.BaseRecyclerAdapter;
import com.selvovel.ui.adapter.ViewHolder;

import java.util.List;

public class SearchItemAdapter extends BaseRecyclerAdapter<SearchItemEntity> {
    
    public SearchItemAdapter(Context context, List<SearchItemEntity> datas) {
        super(context, datas);
    }
    
    @Override
    protected int getLayoutId(int position) {
        return R3.LayoutIds.item_recylerview_search_tips;
    }
    
    @Override
    public void convert(ViewHolder holder, SearchItemEntity selectBean, int postion) {
        ImageView ivBrandLogo = (ImageView) holder.findView(ResourceIds.ViewIds.ivBrandLogo);
        TextView tvTips = (TextView) holder.findView(ResourceIds.ViewIds.tvTips);
        TextView tvTipsNumber = (TextView) holder.findView(ResourceIds.ViewIds.tvTipsNumber);
        tvTipsNumber.setVisibility(View.GONE);
        
        tvTips.setVisibility(View.GONE);
        ivBrandLogo.setVisibility(View.GONE);
        tvTipsNumber.setVisibility(View.VISIBLE);
        tvTips.setVisibility(View.VISIBLE);
        // The search word is read from the static SearchActivity.searchWord at bind time, so rows
        // rebound after the query changes pick up the new word.
        tvTips.setText(SpannableUtils.highlightChars(selectBean.text, SearchActivity.searchWord,
                ContextCompat.getColor(this.context, R3.Color2.color_999999)));
    }
}
