/*
 * onCreateView inflates the layout, binds the views, attaches an empty SerieAdapter and calls
 * reload. reload reads the brand from the arguments, clears the list and posts brand_id to the
 * series list URL. Its reply fills the list with one header row per maker, each followed by that
 * maker's series, and it can be run again after the arguments change. Tapping a series row builds
 * a SearchRecommendEntity from the current brand and that series and starts SearchResultActivity.
 */
package com.selvovel.dbm.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.response.newcar.NewcarBrandSeries;
import com.selvovel.dbm.model.entity.response.search.SearchRecommendEntity;
import com.selvovel.dbm.model.entity.response.serie_view.Serie;
import com.selvovel.dbm.ui.activity.SearchResultActivity;
import com.selvovel.dbm.ui.view.PinnedSectionListView;
import com.selvovel.dbm.usedcar.adapter.SerieAdapter;
import com.selvovel.dbm.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The series side menu of the new-car home (UxinNewCarFragment): the tapped brand (arguments
 * "brandid", "brandname") with its series by maker, on sale first, then discontinued. A series
 * opens its search result page.
 */
public class SelectHomeSeriesFragement extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Bound in onCreateView and cleared by unbind. reload and the request reply test lvSerie to
     * tell whether the view still exists.
     */
    PinnedSectionListView lvSerie;
    ImageView ivBrandIcom;
    TextView tvBrandName;

    private Unbinder unbinder;
    private SerieAdapter adapter;
    /**
     * The brand of the latest request. The reply checks it against its own brand, and onItemClick
     * puts it in the search parameters.
     */
    private String brandId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.newcars_home_series, container, false);
        unbinder = ButterKnife.bind(this, view);
        adapter = new SerieAdapter(null, getActivity(), R.layout.jw);
        lvSerie.setAdapter(adapter);
        lvSerie.setOnItemClickListener(this);
        reload();
        return view;
    }

    /** Shows the brand now in the arguments and loads its series. */
    public void reload() {
        Bundle args = getArguments();
        // A call before onCreateView, or after onDestroyView, does nothing. onCreateView calls
        // reload itself once the views exist.
        if (args == null || lvSerie == null) {
            return;
        }
        brandId = args.getString("brandid");
        tvBrandName.setText(args.getString("brandname"));
        // The list is emptied at once so the previous brand's series are not shown while the new
        // ones load.
        adapter.setSeries(new ArrayList<Serie>());
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("brand_id", brandId);
        // Holds the brand this request was made for. For example, after taps on brand A and then
        // brand B, A's reply sees askedBrand A and brandId B, so it is dropped.
        final String askedBrand = brandId;
        HttpRequest.post(null, ApiUrls.SERIE_LIST_URL, params, new SimpleHttpCallback<NewcarBrandSeries>() {
            @Override
            protected void onData(int code, NewcarBrandSeries data, String msg) {
                // a later tap on another brand wins
                if (lvSerie == null || data == null || !askedBrand.equals(brandId)) {
                    return;
                }
                ImageLoader.getInstance().loadImage(getActivity(), ivBrandIcom, data.brand_logo);
                List<Serie> rows = new ArrayList<>();
                // Makers in new_series are added before those in old_series, so series on sale
                // come first.
                addMakers(rows, data.new_series);
                addMakers(rows, data.old_series);
                adapter.setSeries(rows);
            }
        });
    }

    /**
     * For each maker, appends a header Serie with id "0" and item type 1. It then appends one
     * type-2 row for each series, carrying its id as a string, its name and the small picture URL
     * when there is a picture. For example, a maker with two series adds three rows. A null maker
     * list or series list adds nothing.
     */
    private static void addMakers(List<Serie> rows, List<NewcarBrandSeries.Manufacturers> makers) {
        if (makers == null) {
            return;
        }
        for (NewcarBrandSeries.Manufacturers maker : makers) {
            rows.add(new Serie("0", maker.makename, 1));
            if (maker.serielist != null) {
                for (NewcarBrandSeries.Carseries s : maker.serielist) {
                    rows.add(new Serie(String.valueOf(s.serieid), s.seriename, s.pic == null ? null : s.pic.smallUrl, null, null, 2));
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Serie serie = adapter.getSerie(position);
        // Header rows, which have type 1 or id "0", and positions without a Serie are ignored.
        if (serie == null || serie.getItemType() == 1 || "0".equals(serie.getSerieid())) {
            return;
        }
        SearchRecommendEntity entity = new SearchRecommendEntity();
        entity.setBrand_id(brandId);
        entity.setSeries_id(serie.getSerieid());
        entity.setText(serie.getSeriename());
        entity.setType("2");
        startActivity(new Intent(getActivity(), SearchResultActivity.class).putExtra("search_params", entity));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets the bound views back to null, which tells reload and any late reply that
        // there is no view to fill.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
