/*
 * Renders the flat row list built by the activity, choosing a holder for each row from the
 * itemType that getItemViewType reads. Title and analysis rows share one summary layout and
 * PriceAnalysisViewHolder. Content rows show a single transaction record. Head and empty rows are
 * fixed layouts that receive no data.
 */
package com.selvovel.u2market.price_analysis;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.base.BaseListAdapter;
import com.selvovel.u2market.viewholder.PriceAnalysisViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PriceAnalysisAdapter extends BaseListAdapter<PriceAnalysisItem> {
    /**
     * Each value is the itemType stored in a PriceAnalysisItem and returned as the view type, so
     * the values must stay distinct.
     */
    public static final int TYPE_TITLE = 11;
    public static final int TYPE_EMPTY = 14;
    public static final int TYPE_HEAD = 13;
    public static final int TYPE_CONTENT = 12;
    public static final int TYPE_ANALYSIS = 10;
    private LayoutInflater inflater;

    public PriceAnalysisAdapter(Context context, List<PriceAnalysisItem> items) {
        super(context, items);
        inflater = LayoutInflater.from(context);
        if (items == null) {
            new ArrayList<PriceAnalysisItem>();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Only the five listed types produce a holder; any other itemType, including the default
        // 0, leaves holder null.
        switch (viewType) {
            case TYPE_ANALYSIS:
                holder = new PriceAnalysisViewHolder(inflater.inflate(AppResources.LayoutRes.include_activity_detail_car_price_analyse, parent, false));
                break;
            case TYPE_TITLE:
                holder = new PriceAnalysisViewHolder(inflater.inflate(AppResources.LayoutRes.include_activity_detail_car_price_analyse, parent, false));
                break;
            case TYPE_CONTENT:
                holder = new TransactionRecordHolder(inflater.inflate(AppResources.LayoutRes.item_price_analysis_list, parent, false));
                break;
            case TYPE_HEAD:
                holder = new PriceAnalysisTitleHolder(inflater.inflate(AppResources.LayoutRes.price_analysis_title, parent, false));
                break;
            case TYPE_EMPTY:
                // ViewHolder is abstract, so the empty row uses an anonymous subclass with no
                // extra members.
                holder = new RecyclerView.ViewHolder(inflater.inflate(AppResources.LayoutRes.price_analysis_empty, parent, false)) {

                };
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class. Title-holder and empty-row holders match neither
        // branch and stay as inflated.
        if (holder instanceof TransactionRecordHolder) {
            ((TransactionRecordHolder) holder).bind(context, items.get(position).getTransactionRecord());
        } else if (holder instanceof PriceAnalysisViewHolder) {
            ((PriceAnalysisViewHolder) holder).bindData(context, items.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItemType();
    }

}
