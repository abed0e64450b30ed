package com.selvovel.dbm.usedcar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.response.serie_view.Serie;

import java.util.List;

/**
 * The series list of the brand filter's side menu: maker rows (itemType 1, pinned while their
 * series scroll, not tappable) and series rows (itemType 2: name and, when known, the number of
 * cars on sale).
 */
public class SerieAdapter2 extends PinnedListAdapter<Serie> {

    public SerieAdapter2(List<Serie> series, Context context, int layoutId) {
        super(series, context, layoutId, R.id.jx_title, R.id.jx_item);
    }

    public void setSeries(List<Serie> series) {
        setData(series);
    }

    public Serie getSerie(int position) {
        return getItem(position);
    }

    @Override
    protected boolean isSection(Serie serie) {
        return serie.itemType == 1;
    }

    @Override
    protected String title(Serie serie) {
        return serie.getSeriename();
    }

    @Override
    protected void bindRow(View row, Serie serie) {
        ((TextView) row.findViewById(R.id.jx_name)).setText(serie.getSeriename());
        TextView tvCount = (TextView) row.findViewById(R.id.jx_count);
        if (TextUtils.isEmpty(serie.getCounter())) {
            tvCount.setVisibility(View.GONE);
        } else {
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(serie.getCounter() + "辆");
        }
    }
}
