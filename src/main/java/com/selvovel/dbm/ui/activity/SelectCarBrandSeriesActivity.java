/*
 * Runs a two-level pick on one ListView: brands, then the chosen brand's series, each loaded from
 * the server into the shared rows list that RowAdapter draws. afterInjectView starts with the
 * brand request. A brand tap stores brandId and brandName and requests its series. A series tap
 * writes the choice onto the caller's intent and either starts the model step or hands the intent
 * to answer(). showingSeries records the level on screen; back navigation and the check for stale
 * series responses both read it. Back on the series level re-requests the brand list rather than
 * restoring it.
 */
package com.selvovel.dbm.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.selvovel.HttpError;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.base.CityManager;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.AppConfig;
import com.selvovel.dbm.model.entity.response.brand.CarBrandEntity;
import com.selvovel.dbm.model.entity.response.newcar.NewcarBrand;
import com.selvovel.dbm.model.entity.response.newcar.NewcarBrandSeries;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Picks a car: a brand, then one of its series, then (extra "show" true) a model year in
 * CarModelActivity. The choice goes back to the caller as brandid/brandname, seriesid/seriesname
 * and modelid/modelname on the caller's own intent (its extras such as "type" and "tag_id" come
 * back too), or on to the screen the caller names as "nextactivity". "ishow_no_limit_serie" adds
 * a "不限车系" row (series id "0"); "model_skip" lets the model step end without a model.
 */
public class SelectCarBrandSeriesActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Request code matched in onActivityResult to pick up the model step's answer.
     */
    private static final int REQUEST_MODEL = 1;

    private ListView listView;
    private TextView titleView;
    private final RowAdapter adapter = new RowAdapter();
    /** Rows on screen: header rows have a null id. */
    private final List<String[]> rows = new ArrayList<>();
    /**
     * True while series rows are shown; onBackPressed, onItemClick and the series callbacks branch
     * on it.
     */
    private boolean showingSeries;
    /**
     * Set when a brand row is tapped. Copied into the result and compared with the brand a series
     * response was requested for.
     */
    private String brandId, brandName;

    @Override
    public int getLayoutId() {
        return R.layout.newcars_select_brand_series;
    }

    @Override
    public void afterInjectView(View view) {
        titleView = (TextView) findViewById(R.id.newcars_pick_title);
        listView = (ListView) findViewById(R.id.newcars_pick_list);
        findViewById(R.id.newcars_pick_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        loadBrands();
    }

    @Override
    public void onBackPressed() {
        // Back from the series level rebuilds the brand list with a fresh request.
        if (showingSeries) {
            loadBrands();
        } else {
            super.onBackPressed();
        }
    }

    private void loadBrands() {
        showingSeries = false;
        titleView.setText("选择品牌");
        TreeMap<String, Object> params = new TreeMap<>();
        AppConfig.CityInfo city = CityManager.getInstance().getCurrentCity();
        // city_id is sent only when a current city is known; otherwise the request goes without
        // it.
        if (city != null) {
            params.put("city_id", city.cityid);
        }
        HttpRequest.post(this, ApiUrls.BRAND_LIST_URL, params, new SimpleHttpCallback<NewcarBrand>() {
            @Override
            protected void onData(int code, NewcarBrand data, String msg) {
                // The old rows stay on screen until this response arrives and replaces them.
                rows.clear();
                if (data != null && data.all_brand != null) {
                    ArrayMap<String, List<CarBrandEntity>> groups = data.all_brand;
                    for (Map.Entry<String, List<CarBrandEntity>> e : groups.entrySet()) {
                        // "★" repeats brands of the letter groups
                        if ("★".equals(e.getKey()) || e.getValue() == null) {
                            continue;
                        }
                        // Each group key becomes a header row with a null id, followed by that
                        // group's brands.
                        rows.add(new String[]{null, e.getKey()});
                        for (CarBrandEntity b : e.getValue()) {
                            rows.add(new String[]{b.getBrandid(), b.getBrandname()});
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                listView.setSelection(0);
            }
        });
    }

    private void loadSeries() {
        showingSeries = true;
        titleView.setText(brandName);
        // Emptying the list at once means brand rows can't be tapped while the series request is
        // pending.
        rows.clear();
        adapter.notifyDataSetChanged();
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("brand_id", brandId);
        // Captured so a late response can be matched against the brand it was requested for.
        final String forBrand = brandId;
        HttpRequest.post(this, ApiUrls.SERIE_LIST_URL, params, new SimpleHttpCallback<NewcarBrandSeries>() {
            @Override
            protected void onData(int code, NewcarBrandSeries data, String msg) {
                // Drops stale responses. Example: tap brand A, go back, then tap brand B; A's
                // answer arrives with forBrand "A" while brandId is "B", so it is ignored.
                if (!showingSeries || !forBrand.equals(brandId)) {
                    return;
                }
                rows.clear();
                // The default is true, so the "0" row appears unless the caller passes false.
                if (getIntent().getBooleanExtra("ishow_no_limit_serie", true)) {
                    rows.add(new String[]{"0", "不限车系"});
                }
                if (data != null) {
                    // New series come before old ones, and each manufacturer adds its own header
                    // row.
                    addMakers(data.new_series);
                    addMakers(data.old_series);
                }
                adapter.notifyDataSetChanged();
                listView.setSelection(0);
            }

            @Override
            public void onError(HttpError error, int type) {
                super.onError(error, type);
                // A failed request for the brand still selected falls back to the brand list
                // instead of leaving an empty screen.
                if (showingSeries && forBrand.equals(brandId)) {
                    loadBrands();
                }
            }
        });
    }

    private void addMakers(List<NewcarBrandSeries.Manufacturers> makers) {
        // A null list adds nothing. A manufacturer with a null serielist adds only its header row.
        if (makers == null) {
            return;
        }
        for (NewcarBrandSeries.Manufacturers maker : makers) {
            rows.add(new String[]{null, maker.makename});
            if (maker.serielist != null) {
                for (NewcarBrandSeries.Carseries s : maker.serielist) {
                    // The numeric serieid becomes a String so every row id, including "0",
                    // compares the same way.
                    rows.add(new String[]{String.valueOf(s.serieid), s.seriename});
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String[] row = rows.get(position);
        // Header rows have a null id, so tapping them does nothing.
        if (row[0] == null) {
            return;
        }
        if (!showingSeries) {
            brandId = row[0];
            brandName = row[1];
            loadSeries();
            return;
        }
        // The caller's own intent is reused, so its extras go back together with the choice.
        Intent intent = getIntent();
        intent.putExtra("brandid", brandId);
        intent.putExtra("brandname", brandName);
        intent.putExtra("seriesid", row[0]);
        // The "0" row answers with an empty series name, not its label.
        intent.putExtra("seriesname", "0".equals(row[0]) ? "" : row[1]);
        // The model step runs only when "show" is true and a real series was chosen. Example: show
        // true but id "0" goes to the else branch and answers with an empty model.
        if (getIntent().getBooleanExtra("show", false) && !"0".equals(row[0])) {
            // the model year step; its answer is handed on as this screen's own
            Intent next = new Intent(intent);
            next.setClass(this, CarModelActivity.class);
            next.removeExtra("nextactivity");
            startActivityForResult(next, REQUEST_MODEL);
        } else {
            // The model fields are always present in the answer, empty when no model step ran.
            intent.putExtra("modelid", "");
            intent.putExtra("modelname", "");
            answer(intent);
        }
    }

    /** The choice goes on to "nextactivity" when the caller named one (as CarModelActivity does), else back. */
    private void answer(Intent intent) {
        // "nextactivity" carries a Class, which the cast relies on.
        Serializable cls = getIntent().getSerializableExtra("nextactivity");
        if (cls == null) {
            setResult(RESULT_OK, intent);
        } else {
            startActivity(intent.setClass(this, (Class<?>) cls));
        }
        // Both branches finish, so the picker is gone from the back stack either way.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data is passed on. A cancelled model step leaves the series list
        // on screen.
        if (requestCode == REQUEST_MODEL && resultCode == RESULT_OK && data != null) {
            answer(data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Shows rows directly, so every change to rows must be followed by notifyDataSetChanged.
     */
    private class RowAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id because rows carry no stable numeric key.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled convertView is reused only if it is a TextView, since getView builds
            // nothing else.
            TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            // Padding is given in dp and scaled by density. Example: at density 3, 12 dp becomes
            // 36 px and a header's 4 dp becomes 12 px.
            float d = parent.getResources().getDisplayMetrics().density;
            String[] row = rows.get(position);
            boolean header = row[0] == null;
            tv.setText(row[1]);
            // Header rows get smaller vertical padding, smaller grey text and a grey background,
            // which sets them apart from the tappable rows.
            tv.setPadding((int) (12 * d), (int) ((header ? 4 : 12) * d), (int) (12 * d), (int) ((header ? 4 : 12) * d));
            tv.setTextSize(header ? 12 : 15);
            tv.setTextColor(Color.parseColor(header ? "#999999" : "#1B1B1B"));
            tv.setBackgroundColor(Color.parseColor(header ? "#F5F5F5" : "#FFFFFF"));
            return tv;
        }
    }
}
