package com.selvovel.dbm.usedcar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.selvovel.commonmodules.city.bean.CityPackage;
import com.selvovel.commonmodules.city.bean.CityView;
import com.selvovel.dbm.R;
import com.selvovel.dbm.common.AppState;
import com.selvovel.dbm.usedcar.activity.ChooseCityActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The used-car city list: a group row (itemType 0: the letter or group title, pinned while its
 * cities scroll) followed by a row holding that group's cities as a grid. Tapping a city chooses
 * it on the ChooseCityActivity that shows the list.
 */
public class CityListAdapter extends PinnedListAdapter<CityPackage> {

    private String origin;
    private boolean changed;

    public CityListAdapter(List<CityPackage> packages, Context context, int layoutId) {
        super(packages, context, layoutId, R.id.jq_title, R.id.jq_grid);
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    /** Position of the group row titled letter, or -1 when there is none. */
    public int getLetterPosition(String letter) {
        for (int i = 0; i < getCount(); i++) {
            CityPackage p = getItem(i);
            if (p.itemType == 0 && letter != null && letter.equals(p.getCityTitle())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected boolean isSection(CityPackage item) {
        return item.itemType == 0;
    }

    @Override
    protected String title(CityPackage item) {
        return item.getCityTitle();
    }

    /** Nothing here is tapped as a row: the cities of the grid are. */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    protected void bindRow(View row, CityPackage item) {
        GridView gvCities = (GridView) row;
        final List<CityView> cities = item.getCityViewList() == null ? new ArrayList<CityView>() : item.getCityViewList();
        List<String> names = new ArrayList<>();
        for (CityView c : cities) {
            names.add(c.getCityname());
        }
        gvCities.setAdapter(new ArrayAdapter<>(context, R.layout.jq_city, names));
        gvCities.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                chooseCity(cities.get(pos));
            }
        });
    }

    private void chooseCity(CityView city) {
        if (!(context instanceof ChooseCityActivity) || city == null) {
            return;
        }
        ChooseCityActivity activity = (ChooseCityActivity) context;
        if (!TextUtils.isEmpty(city.getCityid())
                && (AppState.currentCity == null || !city.getCityid().equals(AppState.currentCity.getCityid()))) {
            activity.setCityChanged(true);
        }
        activity.setSelectedCity(city);
        activity.confirmSelectedCity();
    }
}
