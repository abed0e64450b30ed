package com.selvovel.dbm.usedcar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.selvovel.commonmodules.city.bean.CityPackage;
import com.selvovel.commonmodules.city.bean.CityView;
import com.selvovel.dbm.R;
import com.selvovel.dbm.common.AppState;
import com.selvovel.dbm.ui.view.PinnedSectionListView;
import com.selvovel.dbm.usedcar.activity.ChooseCityActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The used-car city list: a group row (itemType 0: the letter or group title, pinned while its
 * cities scroll) followed by a row holding that group's cities as a grid. Tapping a city chooses
 * it on the ChooseCityActivity that shows the list.
 */
public class CityListAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionProvider {

    private List<CityPackage> packages;
    private final Context context;
    private final int layoutId;
    private String origin;
    private boolean changed;

    public CityListAdapter(List<CityPackage> packages, Context context, int layoutId) {
        this.packages = packages == null ? new ArrayList<CityPackage>() : packages;
        this.context = context;
        this.layoutId = layoutId;
    }

    public void setData(List<CityPackage> packages) {
        this.packages = packages == null ? new ArrayList<CityPackage>() : packages;
        notifyDataSetChanged();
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
        for (int i = 0; i < packages.size(); i++) {
            CityPackage p = packages.get(i);
            if (p.itemType == 0 && letter != null && letter.equals(p.getCityTitle())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return packages.size();
    }

    @Override
    public CityPackage getItem(int position) {
        return packages.get(position);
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
        return getItem(position).itemType == 0 ? 0 : 1;
    }

    @Override
    public boolean isPinned(int position) {
        return getItemViewType(position) == 0;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        CityPackage item = getItem(position);
        TextView tvTitle = (TextView) convertView.findViewById(R.id.jq_title);
        GridView gvCities = (GridView) convertView.findViewById(R.id.jq_grid);
        if (item.itemType == 0) {
            tvTitle.setVisibility(View.VISIBLE);
            gvCities.setVisibility(View.GONE);
            tvTitle.setText(item.getCityTitle());
        } else {
            tvTitle.setVisibility(View.GONE);
            gvCities.setVisibility(View.VISIBLE);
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
        return convertView;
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
