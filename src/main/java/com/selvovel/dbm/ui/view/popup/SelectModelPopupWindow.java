/*
 * Shows a full-screen popup with two lists, one of years and one of the models for the chosen
 * year, filled from a ModelSearchRequest that the constructor issues for the given brand and
 * series ids. The request result is grouped into a map whose year keys run in descending order,
 * with a header entry pushed onto the front of each year's list. That map goes to setModels, which
 * builds both adapters and wires their click handlers. The year and model clicks share
 * selectedYearIndex, selectedYear and models: the year adapter reads the index to paint the
 * highlight, and a model click writes selectedYear onto the chosen entry before passing it to the
 * OnModelSelectListener.
 */
package com.selvovel.dbm.ui.view.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovel.dbm.R;
import com.selvovel.dbm.contract.SearchCallbacks;
import com.selvovel.dbm.data.request.ModelSearchRequest;
import com.selvovel.dbm.model.entity.response.search.SearchModelEntity;
import com.selvovel.dbm.ui.adapter.BaseListAdapter;
import com.selvovel.dbm.ui.adapter.RecyclerViewHolder;
import com.selvovel.dbm.ui.view.recyclerview.DividerItemDecoration;
import com.selvovel.dbm.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SelectModelPopupWindow extends PopupWindow {

    @BindView(R.id.aki) RecyclerView recyclerviewYear;
    @BindView(R.id.akj) RecyclerView recyclerviewModel;

    private final Activity activity;
    private ModelAdapter modelAdapter;
    private YearAdapter yearAdapter;
    private List<String> years;
    /**
     * Entries of the selected year, header first; this is the list modelAdapter shows, so
     * reassigning it must be followed by modelAdapter.setData.
     */
    List<SearchModelEntity.ModelEntity> models;
    /**
     * Year text mapped to its model list as built in onResult; the key iteration order decides the
     * order of the year list.
     */
    private Map<String, List<SearchModelEntity.ModelEntity>> modelsByYear;

    /**
     * Index into years; setModels clamps it into range before use.
     */
    private int selectedYearIndex = 1;//默认不选中第一项
    /**
     * Year text at selectedYearIndex, or null when there are no years.
     */
    String selectedYear;

    /**
     * May stay null; every call site checks it before use.
     */
    OnModelSelectListener listener;

    public SelectModelPopupWindow(final Activity activity, String brandId, String seriesId) {
        this.activity = activity;
        // The view is inflated and bound before the request starts, so setModels can use the
        // RecyclerViews whenever the result arrives.
        initView(activity);

        // On failure setModels never runs and both lists stay empty; the error text is shown.
        new ModelSearchRequest(new SearchCallbacks.SearchResultListener() {
            @Override
            public void onError(int code, String error) {
                ToastUtils.show(error);
            }

            @Override
            public void onResult(List<SearchModelEntity> result) {
                //年份按降序排列
                TreeMap<String, List<SearchModelEntity.ModelEntity>> models = new TreeMap<String, List<SearchModelEntity.ModelEntity>>(new Comparator<String>() {
                    @Override
                    public int compare(String o1, String o2) {
                        return compareDescending(o1, o2);
                    }

                    // Reverses natural String order, so keys "2018", "2017", "2016" iterate newest
                    // first; the comparison is by characters, not by numeric value.
                    public  int compareDescending(String k1, String k2){
                        return k2.compareTo(k1);
                    }
                });
                for(SearchModelEntity entity : result) {
                    // A synthetic first row per year: model_name carries the year text and new_car
                    // the entity's show_text, and ModelAdapter draws it with the header layout at
                    // position 0.
                    SearchModelEntity.ModelEntity newModelEntity = new SearchModelEntity.ModelEntity();
                    newModelEntity.model_name = entity.text;
                    newModelEntity.new_car = entity.show_text;
                    newModelEntity.show_count = entity.show_count;
                    // Inserting at index 0 changes entity.list itself; this header is why
                    // getItemViewType and the model click handler treat position 0 specially.
                    entity.list.add(0, newModelEntity);
                    // Two entities with the same text share one key, and the later list replaces
                    // the earlier one.
                    models.put(entity.text, entity.list);
                }

                setModels(models);
            }
        }).request(brandId, seriesId);
    }

    private void initView(Activity mContext) {
        // Inflated with a null parent, so the root's layout params are not applied; the size comes
        // from the setWidth and setHeight calls below.
        View view = LayoutInflater.from(mContext).inflate(R.layout.ol, null, false);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(view);
        ButterKnife.bind(this, view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // Translucent black backdrop; with MATCH_PARENT in both directions the popup covers the
        // whole window.
        setBackgroundDrawable(new ColorDrawable(0x33000000));
        setTouchable(true);
        setOutsideTouchable(true);

        // Touches not consumed by the child views reach the root and close the popup; returning
        // true consumes them.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                dismiss();
                return true;
            }
        });
    }

    /**
     * Rebuilds the year list and both adapters from scratch. With fewer keys than
     * selectedYearIndex needs, the selection falls back to the last year, or none.
     */
    public void setModels(Map<String, List<SearchModelEntity.ModelEntity>> models) {
        // Fresh lists on each call, so nothing carries over from an earlier result; with an empty
        // map, models stays an empty list.
        years = new ArrayList<>();
        this.models = new ArrayList<>();
        this.modelsByYear = models;

        // Years follow the map's key order, which is descending for the TreeMap built in onResult.
        for(String year : this.modelsByYear.keySet()) {
            years.add(year);
        }

        // Clamping, traced: with three years, index 1 picks the second year; with one year, index
        // 1 drops to 0; with no years, the index becomes -1 and selectedYear null. Index 0 is
        // moved to 1 when a second year exists, because the first year acts as the reset entry in
        // the click handler below.
        if(years.size() > 1 && selectedYearIndex == 0) {
            selectedYearIndex = 1;
        }
        if(selectedYearIndex >= years.size()) {
            selectedYearIndex = years.size() - 1;
        }
        selectedYear = selectedYearIndex >= 0 ? years.get(selectedYearIndex) : null;

        yearAdapter = new YearAdapter(activity, years);
        recyclerviewYear.setLayoutManager(new LinearLayoutManager(activity));
        recyclerviewYear.setAdapter(yearAdapter);


        // Without a selected year, the adapter receives the empty list created above.
        if(selectedYear != null) this.models = this.modelsByYear.get(selectedYear);
        modelAdapter = new ModelAdapter(activity, this.models);
        recyclerviewModel.setLayoutManager(new LinearLayoutManager(activity));
        recyclerviewModel.addItemDecoration(new DividerItemDecoration(activity, 0, 1, 0xE8EBEC));
        recyclerviewModel.setAdapter(modelAdapter);

        yearAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped year's list is loaded before the position 0 check, so the reset path
                // also passes the first year's list to the adapter.
                selectedYear = yearAdapter.getItem(position);

                SelectModelPopupWindow.this.models = modelsByYear.get(selectedYear);
                modelAdapter.setData(SelectModelPopupWindow.this.models);

                // notifyDataSetChanged rebinds the year rows, so convert repaints the highlight
                // from the new selectedYearIndex.
                selectedYearIndex = position;
                yearAdapter.notifyDataSetChanged();


                // Tapping the first year clears the choice: the listener receives null and the
                // popup closes.
                if(position == 0) {
                    if (listener != null) listener.onModelSelected(null);
                    dismiss();
                }

                // After the reset path, the selection and model list point back at the second
                // year, matching what setModels picks.
                if(SelectModelPopupWindow.this.years.size() > 1 && selectedYearIndex == 0) {
                    selectedYearIndex = 1;
                    selectedYear = years.get(selectedYearIndex);
                    SelectModelPopupWindow.this.models = modelsByYear.get(years.get(selectedYearIndex));
                    modelAdapter.setData(SelectModelPopupWindow.this.models);
                }
            }
        });

        modelAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //第一项是年份标题，不可选
                if(position == 0) {
                    return;
                }

                // getItem may return null; the popup still closes below in that case.
                SearchModelEntity.ModelEntity model = modelAdapter.getItem(position);
                if(model != null) {
                    // Writes the year onto the entry object that modelsByYear also holds, so the
                    // listener reads the year from model.text.
                    model.text = selectedYear;
                    if (listener != null) listener.onModelSelected(model);
                }

                dismiss();
            }
        });
    }

    public void setOnModelSelectListener(OnModelSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Each row is drawn white when its position equals the outer selectedYearIndex and light grey
     * otherwise, read at bind time.
     */
    class YearAdapter extends BaseListAdapter<String> {

        public YearAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        protected int getLayoutId(int viewType) {
            return R.layout.mk;
        }

        @Override
        public void convert(RecyclerViewHolder holder, String bean, final int position) {
            TextView year = holder.getView(R.id.aga);

            if (selectedYearIndex != position) {
                year.setBackgroundColor(0xFFEEF0F3);
            } else {
                year.setBackgroundColor(Color.WHITE);
            }

            year.setText(bean);
        }
    }

    class ModelAdapter extends BaseListAdapter<SearchModelEntity.ModelEntity> {

        public ModelAdapter(Context context, List<SearchModelEntity.ModelEntity> list) {
            super(context, list);
        }

        @Override
        public int getItemViewType(int position) {
            // Position 0 is the year header inserted in onResult and gets type 1 with layout hp;
            // every other row gets type 2 with layout hq.
            return position == 0 ? 1 : 2;
        }

        @Override
        protected int getLayoutId(int viewType) {
            return (1 == viewType) ? R.layout.hp : R.layout.hq;
        }

        @Override
        public void convert(RecyclerViewHolder holder, SearchModelEntity.ModelEntity bean, final int position) {
            // Both view types are filled through the same two ids; for the header, model_name is
            // the year text and new_car the show_text.
            TextView tv_year = holder.getView(R.id.qq);
            TextView tv_choice = holder.getView(R.id.a7t);
            tv_year.setText(bean.model_name);
            // Concatenating with an empty string turns new_car into text whatever its declared
            // type.
            tv_choice.setText(bean.new_car + "");
        }
    }

    /**
     * Receives null when the first year is tapped, otherwise the tapped model with its text set to
     * the selected year.
     */
    public interface OnModelSelectListener {
        void onModelSelected(SearchModelEntity.ModelEntity modelEntity);
    }
}
