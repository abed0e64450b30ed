package com.selvovel.dbm.usedcar.adapter;

import android.content.Context;

import com.selvovel.dbm.model.entity.response.serie_view.Serie;

import java.util.ArrayList;
import java.util.List;

/**
 * The new-car brand filter's series list: the series on sale as in the used-car series list, and
 * the discontinued ones held folded until the user unfolds them (they are then listed after the
 * others).
 */
public class SerieAdapter extends SerieAdapter2 {

    private List<Serie> shown = new ArrayList<>();
    private List<Serie> folded = new ArrayList<>();

    public SerieAdapter(List<Serie> series, Context context, int layoutId) {
        super(series, context, layoutId);
        if (series != null) {
            shown = series;
        }
    }

    @Override
    public void setSeries(List<Serie> series) {
        shown = series == null ? new ArrayList<Serie>() : series;
        super.setSeries(shown);
    }

    /** The discontinued series, kept out of the list until expandFoldedSeries. */
    public void setFoldedSeries(List<Serie> series) {
        folded = series == null ? new ArrayList<Serie>() : series;
    }

    /** Lists the discontinued series after the others (once). */
    public void expandFoldedSeries() {
        if (folded.isEmpty()) {
            return;
        }
        List<Serie> all = new ArrayList<>(shown);
        all.addAll(folded);
        folded = new ArrayList<>();
        setSeries(all);
    }
}
