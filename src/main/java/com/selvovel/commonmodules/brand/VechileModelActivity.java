/*
 * Shows the car models of one series, grouped under year headers, and returns the tapped model to
 * the caller. The brand and series arrive as Intent extras, and initData flattens the series'
 * ModelList groups into header and model rows for ModelAdapter. A drop-down popup narrows the
 * models by displacement and gearbox. Each choice re-filters the series' full model list, narrows
 * the popup's options and rebuilds the rows. Tapping a model row sets result code 1 with the
 * model, series and brand ids and names, then finishes.
 */
package com.selvovel.commonmodules.brand;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solrino.usedcar.ui.base.BaseActivity;
import com.selvovel.commonmodules.CommonModulesRes;
import com.selvovel.commonmodules.brand.adapter.ModelAdapter;
import com.selvovel.commonmodules.brand.bean.Brand;
import com.selvovel.commonmodules.brand.bean.GearBox;
import com.selvovel.commonmodules.brand.bean.ModelBean;
import com.selvovel.commonmodules.brand.bean.ModelList;
import com.selvovel.commonmodules.brand.bean.Serie;
import com.selvovel.commonmodules.view.GearFilterPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 车款选择界面
 */
public class VechileModelActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    ListView modelListView;
    TextView titleView;
    ImageButton backButton;
    TextView gearboxView;
    TextView outputVolumeView;
    LinearLayout sortLayout;

    private ModelAdapter adapter;
    private Serie serie;
    private Brand brand;
    /**
     * Created on the first tap of the sort bar and reused afterwards, so its option lists change
     * only through updateData.
     */
    private GearFilterPopup popupWindow;

    @Override
    public Object getHost() {
        return getActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(CommonModulesRes.layout.activity_vechile_model_com);

        // initViews must run before the adapter is attached because it finds modelListView.
        // initData must come last because buildModelItems writes into the adapter.
        initViews();

        adapter = new ModelAdapter(getActivity());
        modelListView.setAdapter(adapter);
        modelListView.setOnItemClickListener(this);

        initData();
    }

    private void initViews() {
        modelListView = (ListView) findViewById(CommonModulesRes.id.lvCarModel);
        titleView = (TextView) findViewById(CommonModulesRes.id.tvTitle);
        backButton = (ImageButton) findViewById(CommonModulesRes.id.imgBtBack);
        gearboxView = (TextView) findViewById(CommonModulesRes.id.tv_gearbox);
        outputVolumeView = (TextView) findViewById(CommonModulesRes.id.tv_output_volume);
        sortLayout = (LinearLayout) findViewById(CommonModulesRes.id.ll_popup_sort);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        sortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showFilterPopup();
            }
        });
    }

    public BaseActivity getActivity() {
        return VechileModelActivity.this;
    }

    public void initData() {
        titleView.setText("选择车型");
        Intent intent = getIntent();
        // Both extras are required: serie is dereferenced right away, and brand is read when a
        // model is tapped.
        brand = intent.getParcelableExtra("brand");
        serie = intent.getParcelableExtra("serie");
        List<ModelList> modellist = serie.getModel();

        buildModelItems(modellist);
    }

    /**
     * 按年份分组，初始化的时候是从 model 中拿出来的
     *
     */
    private void buildModelItems(List<ModelList> modellist) {
        // 根据 models 创建一个 items list
        List<ModelBean> items = new ArrayList<>();
        // Each model bean is marked ITEM_TYPE_MODEL in place, and a year gets a header row, named
        // by its year, only when it has models. For example, 2019 with two models and 2018 with
        // none give [header "2019", model, model].
        for (int i = 0; i < modellist.size(); i++) {
            ModelList modelList = modellist.get(i);
            int count = modelList.getModellist().size();
            if (count > 0) { // 分类下有车款才显示分类名
                ModelBean item = new ModelBean();
                item.setItemType(ModelAdapter.ITEM_TYPE_CATEGROY);
                item.setModelname(modelList.getYear()); // 取分类名
                items.add(item);
            }
            for (int j = 0; j < count; j++) {
                ModelBean model = modelList.getModellist().get(j);
                model.setItemType(ModelAdapter.ITEM_TYPE_MODEL);
                items.add(model);
            }
        }
        // The adapter keeps this list, so the positions in onItemClick index straight into it.
        adapter.setModels(items);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 添加删选的弹窗
     */
    private void showFilterPopup() {


        if (popupWindow == null) {
            // Built once from the series' full displacement and gearbox lists; later filtering
            // replaces its options through updateData.
            popupWindow = new GearFilterPopup(this, serie.getDisplacement_list(), serie.getGearbox_list());
            popupWindow.setOnFilterSelectListener(new GearFilterPopup.OnFilterSelectListener() {


                @Override
                public void onFilterSelected(String begin, String end) {

                    // The popup closes only once both values are set, but every selection,
                    // including a partial one, re-filters the rows.
                    if (!TextUtils.isEmpty(begin) && !TextUtils.isEmpty(end)) {
                        popupWindow.dismiss();
                    }
                    applyFilter(begin, end);
                }

            });

        }

        // Tapping the sort bar while the popup is open does nothing.
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(sortLayout, 0, 0);
        }


    }

    /**
     * 按排量和变速箱筛选车款，并更新弹窗中的可选项
     */
    private void applyFilter(String outPutVolume, String gearBox) {
        // A label is only set when its value is given, so an empty value leaves the label showing
        // whatever it showed before.
        if (!TextUtils.isEmpty(gearBox)) {
            gearboxView.setText(TextUtils.equals("1", gearBox) ? "自动" : "手动");
            gearboxView.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(outPutVolume)) {
            outputVolumeView.setText(outPutVolume);
            outputVolumeView.setVisibility(View.VISIBLE);
        }


        List<ModelList> filteredList = new ArrayList<>();
        List<String> optionalOutputVolumes = new ArrayList<>();
        SparseArray<GearBox> optionalGearBox = new SparseArray<>();

        // Filtering always starts from the series' complete model list, not the rows on screen. A
        // model is kept only if it matches every non-empty criterion. Year groups are kept even
        // when emptied, and buildModelItems then drops their headers.
        for (ModelList modelList : serie.getModel()) {
            List<ModelBean> filteredModels = new ArrayList<>();
            ModelList filteredGroup = new ModelList(modelList.getYear(), filteredModels);

            List<ModelBean> models = modelList.getModellist();
            for (ModelBean modelBean : models) {
                boolean shouldInclude = true;
                if (!TextUtils.isEmpty(gearBox)) {
                    // Displacements are collected from models matching the gearbox, whatever their
                    // own displacement, so the popup offers every volume still reachable with that
                    // gearbox.
                    if (modelBean.getGearbox().equals(gearBox)) {
                        if (!optionalOutputVolumes.contains(modelBean.getDisplacement())) {
                            optionalOutputVolumes.add(modelBean.getDisplacement());
                        }
                    } else {
                        shouldInclude = false;
                    }
                }

                if (!TextUtils.isEmpty(outPutVolume)) {
                    if (modelBean.getDisplacement().equals(outPutVolume)) {
                        // Gearbox codes must parse as integers. Keying the SparseArray by code
                        // removes duplicates and orders the options by ascending code. Code "1" is
                        // labelled 自动 and any other code 手动.
                        optionalGearBox.put(Integer.parseInt(modelBean.getGearbox()), new GearBox(modelBean.getGearbox(),
                                TextUtils.equals("1", modelBean.getGearbox()) ? "自动" : "手动"));
                    } else {
                        shouldInclude = false;
                    }
                }
                if (shouldInclude) {
                    filteredModels.add(modelBean);
                }
            }
            filteredList.add(filteredGroup);
        }
        List<GearBox> optionalList = new ArrayList<>();
        for (int i = 0; i < optionalGearBox.size(); i++) {
            optionalList.add(optionalGearBox.valueAt(i));
        }


        // When one criterion is unset, nothing is collected for the other list, so that list falls
        // back to the series' full list. Example: models A (1.5, "1"), B (2.0, "1") and C (1.5,
        // "0") with gearbox "1" and no volume keep A and B, offer volumes [1.5, 2.0], and offer
        // the full gearbox list.
        List<String> dataVolumeList = optionalOutputVolumes.size() == 0 ?
                serie.getDisplacement_list() : optionalOutputVolumes;

        List<GearBox> dataGearBox = optionalList.size() == 0 ?
                serie.getGearbox_list() : optionalList;

        popupWindow.updateData(dataVolumeList, dataGearBox);
        buildModelItems(filteredList);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 点击的是车款，回传数据， 点击的是分类，则忽略
        ModelBean model = adapter.getModel(position);
        if (model.getItemType() == ModelAdapter.ITEM_TYPE_CATEGROY) {
            return;
        }

        Intent resultIntent = new Intent();
        resultIntent.putExtra("model_id", model.getModelid());
        resultIntent.putExtra("model_name", model.getModelname());
        resultIntent.putExtra("serie_id", serie.getSerieid());
        resultIntent.putExtra("serie_name", serie.getSeriename());
        resultIntent.putExtra("brand_id", brand.getBrandid());
        resultIntent.putExtra("brand_name", brand.getBrandname());
        // Result code 1 carries the chosen model together with the series and brand this screen
        // was opened with.
        setResult(1, resultIntent);
        getActivity().finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
