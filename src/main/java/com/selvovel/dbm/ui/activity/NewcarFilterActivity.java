/*
 * Lets the user narrow a new-car search with six option grids: car type, body structure,
 * displacement, gearbox, drive type and seat count. It then hands the chosen NewcarFilterEntity
 * back to the caller. afterInjectView merges any "prefilter" extra into the static filterEntity
 * and asks the presenter to load the options and the match count for the current city.
 * showFilterConstruct builds the grids and showFilterNum shows the count. Each check change or
 * reset edits filterEntity, refreshes the description and the reset button, and reloads.
 * filterEntity and the last brand and price ids are static, so selections carry over between
 * openings of this screen.
 */
package com.selvovel.dbm.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.DecodeFormat;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.base.CityManager;
import com.selvovel.dbm.contract.NewcarFilterContract;
import com.selvovel.dbm.model.AppConfig;
import com.selvovel.dbm.model.entity.NewcarFilterEntity;
import com.selvovel.dbm.model.entity.response.newcar.NewcarFilterConstruct;
import com.selvovel.dbm.model.entity.response.newcar.NewcarFilterNum;
import com.selvovel.dbm.presenter.impl.NewcarFilterPresenterImpl;
import com.selvovel.dbm.ui.view.CheckedGridLayout;
import com.selvovel.dbm.ui.view.CheckedRelativeLayout;
import com.selvovel.dbm.utils.ImageLoader;

import java.util.List;
import java.util.Locale;

/**
 * 新车筛选Activity
 */
@NBSInstrumented
public class NewcarFilterActivity extends BaseActivity implements NewcarFilterContract.NewcarFilterView,
        CheckedGridLayout.OnCheckedChangeListener, TraceFieldInterface {

    /**
     * Reset button; updateResetButton enables it only while filterEntity reports a selection.
     */
    @BindView(R.id.a1w)
    TextView tvNewcarReset;
    @BindView(R.id.m1)
    TextView tvNewcarFilterDes; // 筛选条件描述
    @BindView(R.id.m8)
    TextView tvNewcarResultNum; // 搜索结果数量

    // 以下是几个gridLayout
    @BindView(R.id.m2)
    CheckedGridLayout gridChexingLayout; // 车型(级)
    @BindView(R.id.m3)
    CheckedGridLayout gridStructLayout; // 车身结构
    @BindView(R.id.m4)
    CheckedGridLayout gridPailiangLayout; // 排量
    @BindView(R.id.m5)
    CheckedGridLayout gridBiansuxiangLayout; // 变速箱
    @BindView(R.id.m6)
    CheckedGridLayout gridDrivetype; // 驱动方式
    @BindView(R.id.m7)
    CheckedGridLayout gridSearNum; // 座位数

    /**
     * 以下是保存的过滤的结果数据
     */
    private static long lastBrandId;
    /**
     * Together with lastBrandId, holds the brand and price ids that the last reset cleared.
     * initFilter skips a prefilter brand or price with the same id, so a caller passing the same
     * value again does not undo the reset. Zero means nothing is held back.
     */
    private static long lastPriceId;
    /**
     * Static, so it outlives this Activity and is shared by every later instance; initFilter
     * creates it only when it is still null.
     */
    private static NewcarFilterEntity filterEntity; // 筛选结果信息
    private ImageLoader.DisplayOptions imageOptions;
    /**
     * Set only by showFilterConstruct. onCheckedChanged turns a grid position back into an option
     * by indexing these lists, so it must be non-null before any check change arrives.
     */
    private NewcarFilterConstruct filterConstruct; // 根据城市加载过滤的内容
    private NewcarFilterContract.NewcarFilterPresenter presenter;
    /**
     * Empty string when CityManager has no current city; every loadFilter call passes it
     * unchanged.
     */
    private String cityId;

    @Override
    public int getLayoutId() {
        return R.layout.bb;
    }

    @Override
    public void afterInjectView(View rootView) {
        // Starts disabled; initFilter turns it on again through updateResetButton if the merged
        // filter already has a selection.
        tvNewcarReset.setEnabled(false);
        CityManager cityManager = CityManager.getInstance();
        AppConfig.CityInfo current = cityManager.getCurrentCity();
        if (current != null) {
            cityId = current.cityid;
        } else {
            cityId = "";
        }
        // initFilter creates the presenter, so it must run before attachPresenter and
        // loadFilterData, or both would hit a null presenter.
        initFilter();
        attachPresenter();
        // 设置选中监听
        gridChexingLayout.setOnCheckedChangeListener(this);
        gridStructLayout.setOnCheckedChangeListener(this);
        gridPailiangLayout.setOnCheckedChangeListener(this);
        gridBiansuxiangLayout.setOnCheckedChangeListener(this);
        gridDrivetype.setOnCheckedChangeListener(this);
        gridSearNum.setOnCheckedChangeListener(this);
        // 请求数据
        loadFilterData();
    }

    /**
     * 初始化过滤条件数据
     */
    private void initFilter() {
        // Options for the car type pictures in renderCarTypes, decoded at full ARGB_8888 colour.
        imageOptions = ImageLoader.defaultOptions();
        imageOptions.decodeFormat = DecodeFormat.PREFER_ARGB_8888;

        // The presenter receives this view here and is attached again in attachPresenter.
        presenter = new NewcarFilterPresenterImpl(getContext(), this);

        Intent prefilter = getIntent();
        // Null when the caller sent no "prefilter" extra, in which case the stored filterEntity is
        // used as it is.
        NewcarFilterEntity preFilterEntity = (NewcarFilterEntity) prefilter
                .getSerializableExtra("prefilter");
        if (filterEntity == null) filterEntity = new NewcarFilterEntity();
        if (preFilterEntity != null) {
            // Example: a reset with brand 5 selected sets lastBrandId to 5. Reopening with a
            // prefilter brand of 5 skips it, so the brand stays cleared. A prefilter brand of 7 is
            // adopted and lastBrandId drops back to 0.
            if (preFilterEntity.mBrandFiltedEntity != null
                    && preFilterEntity.mBrandFiltedEntity.id != lastBrandId) {

                filterEntity.mBrandFiltedEntity = preFilterEntity.mBrandFiltedEntity;
                lastBrandId = 0;
            }
            // The price is copied into the existing range object rather than replacing it.
            // lastPriceId works the same way as lastBrandId above.
            if (preFilterEntity.mPriceRange.id != lastPriceId) {
                filterEntity.mPriceRange.copy(preFilterEntity.mPriceRange);
                lastPriceId = 0;
            }
        }
        // Shows the merged state right away, before any server data arrive.
        updateFilterDes();
        updateResetButton();
    }

    /**
     * 点击事件
     */
    @Override
    @OnClick({R.id.a1w, R.id.a1v, R.id.m8})
    public void onClick(View v) {
        // The tracing agent's enter and exit calls bracket the whole dispatch.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.a1w: // 重置
                resetFilter();
                break;
            case R.id.a1v: // 返回
                finish();
                break;
            case R.id.m8: // 显示筛选搜索到的结果
                returnFilterResult();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * 绑定Presenter
     */
    private void attachPresenter() {
        presenter.attachView(this);
    }

    /**
     * 加载过滤数据
     */
    private void loadFilterData() {
        // Sends the whole current filterEntity with cityId. It runs at start, after every check
        // change and after a reset, so the count follows the latest selection.
        presenter.loadFilter(this, filterEntity, cityId);
    }

    /**
     * 显示新车筛选构造信息
     */
    @Override
    public void showFilterConstruct(NewcarFilterConstruct newcarFilterConstruct) { // 初始化数据
        // A null result leaves filterConstruct and the existing grids untouched.
        if (newcarFilterConstruct != null) {
            filterConstruct = newcarFilterConstruct; // 保存一份本地
            // Each render method clears its grid first, so a repeated construct does not duplicate
            // cells.
            renderCarTypes(newcarFilterConstruct.car_type);
            renderCarConstructs(newcarFilterConstruct.car_structure);
            renderDisplacements(newcarFilterConstruct.displacement_range);
            renderGearBoxes(newcarFilterConstruct.gear_box);
            renderDriveTypes(newcarFilterConstruct.driver_type);
            renderSeatNums(newcarFilterConstruct.seat_num);
        }
    }

    /**
     * 显示筛选后车辆的个数
     */
    @Override
    public void showFilterNum(NewcarFilterNum newcarFilterNum) {
        if (newcarFilterNum != null) {
            // Formats the count with the default locale; a num of 12 gives "共找到12款车型符合条件". A null
            // result keeps the previous text.
            tvNewcarResultNum.setText(String.format(Locale.getDefault(), "共找到%d款车型符合条件",
                    newcarFilterNum.num));
        }
    }

    /**
     * 重置筛选条件
     */
    private void resetFilter() {
        // 重置多余其他条件
        gridChexingLayout.clearChecked();
        // Clears the visible check marks on all six grids; the entity is emptied separately below.
        gridStructLayout.clearChecked();
        gridPailiangLayout.clearChecked();
        gridBiansuxiangLayout.clearChecked();
        gridDrivetype.clearChecked();
        gridSearNum.clearChecked();

        // The ids are saved before reset() empties the entity, so the next initFilter can skip the
        // same brand and price. When no brand is set, lastBrandId keeps its earlier value.
        if (filterEntity.mBrandFiltedEntity != null) lastBrandId = filterEntity.mBrandFiltedEntity.id;
        lastPriceId = filterEntity.mPriceRange.id;
        // 清空已选的过滤条件
        filterEntity.reset();

        // Same refresh as after a check change: description, reset button, then a new count for
        // the emptied filter.
        updateFilterDes();
        updateResetButton();
        loadFilterData();
    }

    /**
     * 监听checkChange 来统计过滤后的结果
     *
     * @param checkedPosition 选择的item的下标
     * @param isChecked       是否选中
     */
    @Override
    public void onCheckedChanged(ViewGroup parent, int checkedPosition, boolean isChecked) {
        // The grid id picks the category. checkedPosition works as a list index because each
        // render method adds option cells in list order from position 0.
        switch (parent.getId()) {
            case R.id.m2: // 车型
                NewcarFilterConstruct.CarType carType = filterConstruct.car_type
                        .get(checkedPosition);
                // Adds or removes the option object itself; the render methods use the same
                // contains test to restore check marks after a rebuild.
                if (isChecked) filterEntity.carTypeSet.add(carType);
                else filterEntity.carTypeSet.remove(carType);

                break;
            case R.id.m3: // 车身结构
                NewcarFilterConstruct.CarConstruct carConstruct = filterConstruct.car_structure
                        .get(checkedPosition);
                if (isChecked) filterEntity.carConstructSet.add(carConstruct);
                else filterEntity.carConstructSet.remove(carConstruct);

                break;
            case R.id.m4: // 排量
                NewcarFilterConstruct.Displacement displacement = filterConstruct.displacement_range.get(
                        checkedPosition);
                if (isChecked) filterEntity.displacementSet.add(displacement);
                else filterEntity.displacementSet.remove(displacement);
                break;
            case R.id.m5: // 变速箱
                NewcarFilterConstruct.GearBox gearBox = filterConstruct.gear_box.get(checkedPosition);
                if (isChecked) filterEntity.gearBoxSet.add(gearBox);
                else filterEntity.gearBoxSet.remove(gearBox);

                break;
            case R.id.m6: // 驱动方式
                NewcarFilterConstruct.DriveType driveType = filterConstruct.driver_type.get(
                        checkedPosition);
                if (isChecked) filterEntity.driveTypeSet.add(driveType);
                else filterEntity.driveTypeSet.remove(driveType);

                break;
            case R.id.m7: // 座位数
                NewcarFilterConstruct.SeatNum seatNum = filterConstruct.seat_num.get(checkedPosition);
                if (isChecked) filterEntity.seatNumSet.add(seatNum);
                else filterEntity.seatNumSet.remove(seatNum);
                break;

        }
        // Every grid change, in any category, refreshes the description and reset button and asks
        // for a new match count.
        updateFilterDes();
        updateResetButton();
        loadFilterData();
    }

    /**
     * 处理返回按钮
     */
    @Override
    public void onBackPressed() {
        // No result is set on this path, so the caller gets RESULT_CANCELED. Only the result-count
        // button returns the filter.
        super.onBackPressed();
        finish();
    }

    /**
     * 更新筛选描述
     */
    private void updateFilterDes() {
        tvNewcarFilterDes.setText(filterEntity.getFilterDes());
    }

    private void updateResetButton() {
        // Enabled only when at least one condition is selected.
        tvNewcarReset.setEnabled(filterEntity.hasSelected());
    }

    /**
     * 将筛选条件返回到调用页面
     */
    private void returnFilterResult() {
        // Reuses the launching intent, so the result carries its original extras, such as
        // "prefilter", alongside "filter".
        Intent data = getIntent();
        data.putExtra("filter", filterEntity);
        setResult(Activity.RESULT_OK, data);

        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 以下是渲染各种view
     */
    private void renderSeatNums(List<NewcarFilterConstruct.SeatNum> seatNums) {
        // Emptied first so a repeated construct rebuilds the grid instead of adding to it.
        gridSearNum.removeAllViews(); // 先清空

        // 构造grid
        if (!isListEmpty(seatNums)) {
            int childCount = seatNums.size();
            // Pads short lists to one full row of three. With 2 options, positions 0 and 1 get
            // labelled cells and position 2 gets a blank View, so each option stays one third wide
            // in the weighted columns. Longer lists are not padded, so 4 options give exactly 4
            // cells.
            if (childCount < 3) {
                childCount = 3;
            }
            for (int i = 0; i < childCount; i++) {
                GridLayout.LayoutParams gridParams = createGridParams(i);
                // Overrides the default height that createGridParams sets.
                gridParams.height = dimenToPx(R.dimen.hj);

                if (i < seatNums.size()) {
                    View itemView = LayoutInflater.from(getContext()).inflate(R.layout.k7,
                            null);
                    NewcarFilterConstruct.SeatNum seatNum = seatNums.get(i);
                    // A null option still adds an unlabelled inflated cell, so later positions
                    // keep matching list indexes.
                    if (seatNum != null) {
                        CheckedTextView ctv = (CheckedTextView) itemView;
                        ctv.setText(seatNum.name);
                        // Restores the check mark from filterEntity, so selections survive a
                        // rebuild or a reopened screen.
                        if (filterEntity.seatNumSet.contains(seatNum)) {
                            ctv.setChecked(true);
                        }
                    }
                    gridSearNum.addView(itemView, gridParams);
                } else {
                    // 补齐空白view
                    View itemView = new View(this);
                    gridSearNum.addView(itemView, gridParams);
                }
            }
        }

    }

    /**
     * Same layout and padding rules as renderSeatNums, applied to the drive types.
     */
    private void renderDriveTypes(List<NewcarFilterConstruct.DriveType> driveTypes) {
        gridDrivetype.removeAllViews(); // 先清空

        if (!isListEmpty(driveTypes)) {
            int childCount = driveTypes.size();
            if (childCount < 3) {
                childCount = 3;
            }
            for (int i = 0; i < childCount; i++) {
                GridLayout.LayoutParams gridParams = createGridParams(i);
                gridParams.height = dimenToPx(R.dimen.hj);

                if (i < driveTypes.size()) {
                    View itemView = LayoutInflater.from(getContext()).inflate(R.layout.k7, null);
                    NewcarFilterConstruct.DriveType type = driveTypes.get(i);
                    if (type != null) {
                        CheckedTextView ctv = (CheckedTextView) itemView;
                        ctv.setText(type.name + "");
                        if (filterEntity.driveTypeSet.contains(type)) {
                            ctv.setChecked(true);
                        }
                    }
                    gridDrivetype.addView(itemView, gridParams);
                } else {
                    // 补齐空白view
                    View itemView = new View(this);
                    gridDrivetype.addView(itemView, gridParams);
                }
            }
        }

    }

    /**
     * Same layout and padding rules as renderSeatNums, applied to the gearboxes.
     */
    private void renderGearBoxes(List<NewcarFilterConstruct.GearBox> gearBoxes) {
        gridBiansuxiangLayout.removeAllViews(); // 先清空

        if (!isListEmpty(gearBoxes)) {
            int childCount = gearBoxes.size();
            if (childCount < 3) {
                childCount = 3;
            }
            for (int i = 0; i < childCount; i++) {
                GridLayout.LayoutParams gridParams = createGridParams(i);
                gridParams.height = dimenToPx(R.dimen.hj);

                if (i < gearBoxes.size()) {
                    NewcarFilterConstruct.GearBox box = gearBoxes.get(i);
                    View itemView = LayoutInflater.from(getContext()).inflate(R.layout.k7,
                            null);
                    if (box != null) {
                        CheckedTextView ctv = (CheckedTextView) itemView;
                        ctv.setText(box.name + "");
                        if (filterEntity.gearBoxSet.contains(box)) {
                            ctv.setChecked(true);
                        }
                    }
                    gridBiansuxiangLayout.addView(itemView, gridParams);
                } else {
                    // 补齐空白view
                    View itemView = new View(this);
                    gridBiansuxiangLayout.addView(itemView, gridParams);
                }
            }
        }
    }

    /**
     * Unlike seats, drive types, gearboxes and body structures, no blank cells are added here;
     * each displacement gets exactly one cell.
     */
    private void renderDisplacements(List<NewcarFilterConstruct.Displacement> displacements) {
        gridPailiangLayout.removeAllViews(); // 先清空
        if (!isListEmpty(displacements)) {
            for (int i = 0; i < displacements.size(); i++) {
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.k7,
                        null);
                NewcarFilterConstruct.Displacement displacement = displacements.get(i);
                if (displacement != null) {
                    CheckedTextView ctv = (CheckedTextView) itemView;
                    ctv.setText(displacement.name + "");
                    if (filterEntity.displacementSet.contains(displacement)) {
                        ctv.setChecked(true);
                    }
                }

                GridLayout.LayoutParams gridParams = createGridParams(i);
                gridParams.height = dimenToPx(R.dimen.hj);
                gridPailiangLayout.addView(itemView, gridParams);
            }
        }

    }

    /**
     * Body structures use the same pad-to-three rule as renderSeatNums.
     */
    private void renderCarConstructs(List<NewcarFilterConstruct.CarConstruct> carConstructs) {
        gridStructLayout.removeAllViews(); // 先清空
        if (!isListEmpty(carConstructs)) {
            int childCount = carConstructs.size();
            if (childCount < 3) {
                childCount = 3;
            }
            for (int i = 0; i < childCount; i++) {
                GridLayout.LayoutParams gridParams = createGridParams(i);
                gridParams.height = dimenToPx(R.dimen.hj);
                if (i < carConstructs.size()) {
                    View itemView = LayoutInflater.from(getContext()).inflate(R.layout.k7, null);
                    CheckedTextView ctv = (CheckedTextView) itemView;
                    NewcarFilterConstruct.CarConstruct carConstruct = carConstructs.get(i);
                    if (carConstruct != null) {
                        ctv.setText(carConstruct.name + "");
                        if (filterEntity.carConstructSet.contains(carConstruct)) {
                            ctv.setChecked(true);
                        }
                    }
                    gridStructLayout.addView(itemView, gridParams);
                } else {
                    // 补齐空白view
                    View itemView = new View(this);
                    gridStructLayout.addView(itemView, gridParams);
                }
            }
        }
    }

    /**
     * Car type cells use layout k8, a title plus a picture, and keep the taller height from
     * createGridParams. No padding is applied.
     */
    private void renderCarTypes(List<NewcarFilterConstruct.CarType> carTypes) {
        gridChexingLayout.removeAllViews(); // 先清空
        if (!isListEmpty(carTypes)) {
            for (int i = 0; i < carTypes.size(); i++) {
                NewcarFilterConstruct.CarType carType = carTypes.get(i);
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.k8, null);
                CheckedRelativeLayout crl = (CheckedRelativeLayout) itemView;
                TextView tvTitle = (TextView) crl.findViewById(R.id.abc);
                ImageView ivPic = (ImageView) crl.findViewById(R.id.abd);
                tvTitle.setText(carType.name + "");
                // The picture is requested only when pic_url is non-empty; otherwise the ImageView
                // keeps its inflated content.
                if (!TextUtils.isEmpty(carType.pic_url)) {
                    ImageLoader.getInstance().displayImage(this, ivPic, carType.pic_url, imageOptions);
                }
                GridLayout.LayoutParams gridParams = createGridParams(i);
                gridParams.height = dimenToPx(R.dimen.i5);
                if (filterEntity.carTypeSet.contains(carType)) {
                    crl.setChecked(true);
                }
                gridChexingLayout.addView(itemView, gridParams);
            }
        }
    }

    /**
     * 构造网格布局
     */
    private GridLayout.LayoutParams createGridParams(int index) {
        // Three columns, filled row by row. Example: index 4 gives row 1, column 1; index 3 gives
        // row 1, column 0.
        GridLayout.Spec rowSpec = GridLayout.spec(index / 3, 1f); // 当前行
        GridLayout.Spec columnSpec = GridLayout.spec(index % 3, 1f); // 当前列
        GridLayout.LayoutParams gridParams = new GridLayout.LayoutParams(rowSpec, columnSpec);
        gridParams.height = dimenToPx(R.dimen.i5);
        // Zero width together with the column weight of 1 makes the columns share the grid width
        // equally.
        gridParams.width = 0;
        // Only cells from the second row onwards (index 3 and up) get a top gap.
        if (index > 2) {
            gridParams.topMargin = dimenToPx(R.dimen.gq);
        }
        // Only the first column sits flush left; columns 1 and 2 get a left gap.
        if (index % 3 == 0) {
            gridParams.leftMargin = 0;
        } else {
            gridParams.leftMargin = dimenToPx(R.dimen.gs);
        }
        return gridParams;
    }

    /**
     * dimen转换为pix
     */
    private int dimenToPx(int dmienID) {
        // Resolves the dimension resource to a whole pixel size for layout params.
        return this.getResources().getDimensionPixelSize(dmienID);
    }

    private <E> boolean isListEmpty(List<E> list) {
        // Null and empty lists are treated the same, so the render methods leave their grid empty.
        return list == null || list.size() == 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tracing agent's lifecycle hooks wrap these calls, before or after super as each one
        // needs.
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
