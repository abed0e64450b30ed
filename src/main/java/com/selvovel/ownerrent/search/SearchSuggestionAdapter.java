/*
 * Renders the outer suggestion list. Each row holds a nested RecyclerView that, when the group has
 * a label type, shows the group's items through a SearchItemAdapter. A tap on an inner item goes
 * to the OnSuggestionClickListener with the outer row position and the inner index, so the caller
 * can find both the group and the item.
 */
package com.selvovel.ownerrent.search;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.selvovel.ownerrent.findcar.ResourceIds;
import com.selvovel.ownerrent.findcar.R3;
import com.selvovel.ui.adapter.BaseRecyclerAdapter;
import com.selvovel.ui.adapter.ViewHolder;

import java.util.List;

/**
 * 查询结果Adapter
 */
public class SearchSuggestionAdapter extends BaseRecyclerAdapter<SearchSuggestionEntity> {
 
    OnSuggestionClickListener listener;
    public SearchSuggestionAdapter(Context context, List<SearchSuggestionEntity> datas) {
        super(context, datas);
    }
 
    @Override
    protected int getLayoutId(int position) {
        return R3.LayoutIds.item_recylerview_search_tips_out;
    }
 
    @Override
    public void convert(ViewHolder holder, final SearchSuggestionEntity selectBean, final int position) {
        RecyclerView recyclerViewBrand = (RecyclerView) holder.findView(ResourceIds.ViewIds.recylerView);
        // Rows are recycled, so the layout manager is rebuilt and the old inner adapter cleared on
        // every bind. Otherwise a row with an empty label type would keep showing the previous
        // group's items.
        LinearLayoutManager brandManager = new LinearLayoutManager(this.context);
        recyclerViewBrand.setLayoutManager(brandManager);
        recyclerViewBrand.setAdapter(null);
        // label_type为空时不设置子列表
        if (!TextUtils.isEmpty(selectBean.getLabel_type())) {
            final SearchItemAdapter adapter = new SearchItemAdapter(this.context, selectBean.getBrand_list());
            recyclerViewBrand.setAdapter(adapter);
            adapter.setOnItemClickListener(new AdapterView.OnItemClickListener(){

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                    if (listener != null) {
                        List<SearchItemEntity> items = adapter.getItems();
                        // The inner index is checked against the current item list, which may be
                        // null or shorter. The listener may also be unset, in which case taps do
                        // nothing.
                        if(items != null && i < items.size()) {
                            SearchItemEntity item = items.get(i);
                            listener.onItemSelected(item, position, i);
                        }
                    }
                }
            });
           
        }
    
    }
    public void setListener(OnSuggestionClickListener listener){
        this.listener = listener;
    }


    public  interface OnSuggestionClickListener{
        void onItemSelected(SearchItemEntity entity, int position, int index);
    }

}
