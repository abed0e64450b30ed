package com.selvovel.dbm.usedcar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.response.serie_view.Serie;
import com.selvovel.dbm.ui.view.PinnedSectionListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The series list of the brand filter's side menu: maker rows (itemType 1, pinned while their
 * series scroll, not tappable) and series rows (itemType 2: name and, when known, the number of
 * cars on sale).
 */
public class SerieAdapter2 extends BaseAdapter implements PinnedSectionListView.PinnedSectionProvider {

    private List<Serie> series;
    private final Context context;
    private final int layoutId;

    public SerieAdapter2(List<Serie> series, Context context, int layoutId) {
        this.series = series == null ? new ArrayList<Serie>() : series;
        this.context = context;
        this.layoutId = layoutId;
    }

    public void setSeries(List<Serie> series) {
        this.series = series == null ? new ArrayList<Serie>() : series;
        notifyDataSetChanged();
    }

    public Serie getSerie(int position) {
        return series.get(position);
    }

    @Override
    public int getCount() {
        return series.size();
    }

    @Override
    public Object getItem(int position) {
        return getSerie(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getSerie(position).itemType == 1 ? 0 : 1;
    }

    @Override
    public boolean isEnabled(int position) {
        return getSerie(position).itemType != 1;
    }

    @Override
    public boolean isPinned(int position) {
        return getSerie(position).itemType == 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        Serie serie = getSerie(position);
        TextView tvTitle = (TextView) convertView.findViewById(R.id.jx_title);
        View vgItem = convertView.findViewById(R.id.jx_item);
        TextView tvName = (TextView) convertView.findViewById(R.id.jx_name);
        TextView tvCount = (TextView) convertView.findViewById(R.id.jx_count);
        if (serie.itemType == 1) {
            tvTitle.setVisibility(View.VISIBLE);
            vgItem.setVisibility(View.GONE);
            tvTitle.setText(serie.getSeriename());
        } else {
            tvTitle.setVisibility(View.GONE);
            vgItem.setVisibility(View.VISIBLE);
            tvName.setText(serie.getSeriename());
            if (TextUtils.isEmpty(serie.getCounter())) {
                tvCount.setVisibility(View.GONE);
            } else {
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setText(serie.getCounter() + "辆");
            }
        }
        return convertView;
    }
}
