/*
 * Lets the user pick a vehicle color and returns the choice to the calling activity as a result.
 * afterInjectView reads the series, model and current color ids from the intent, sets up the
 * adapter over displayItems and asks the presenter to load colors. The presenter answers through
 * showColors or showError, and either one ends the loading state. showColors flattens the grouped
 * response into title rows and color rows behind a leading all-colors entry. A tap on a color row
 * sets RESULT_OK with its color_id and position_type and finishes, and swipe-to-refresh repeats
 * the same load.
 */
package com.selvovel.dbm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.Dimens;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.contract.VehicleColorContract;
import com.selvovel.dbm.presenter.impl.ColorPresenter;
import com.selvovel.dbm.model.entity.response.vehicleusershow.PicColorEntity;
import com.selvovel.dbm.ui.adapter.ColorAdapter;
import com.selvovel.dbm.ui.view.recyclerview.PinnedSectionRecycleView;
import com.selvovel.dbm.ui.view.recyclerview.WrapContentLinearLayoutManager;
import com.selvovel.dbm.ui.view.recyclerview.DividerItemDecoration;
import com.selvovel.dbm.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class SelectVehicleColorActivity extends BaseActivity implements VehicleColorContract.ColorContractView, TraceFieldInterface {

    @BindView(R.id.j6) Button mBtnBack;
    @BindView(R.id.e4) TextView tvTitle;
    @BindView(R.id.ol) PinnedSectionRecycleView recyclerview;
    @BindView(R.id.fk) SwipeRefreshLayout swrefresh;
    private ColorAdapter colorAdapter;

    private String seriesId;
    private String modelId;
    private String colorId;

    /**
     * displayItems is the adapter's own list and is refilled in place; sourceItems holds the last
     * raw response.
     */
    private List<PicColorEntity> displayItems, sourceItems;

    /**
     * True from each load request until showColors or showError runs, and read by
     * onWindowFocusChanged to show the spinner.
     */
    private boolean loading;


    VehicleColorContract.ColorContractPresenter presenter;

    @Override
    public int getLayoutResId() {
        return R.layout.c4;
    }

    @Override
    public void afterInjectView(View mView) {
        seriesId = getIntent().getStringExtra("seriesid");
        modelId = getIntent().getStringExtra("modelid");
        colorId = getIntent().getStringExtra("colorid");
        presenter = new ColorPresenter(this);
        tvTitle.setText("全部颜色");
        recyclerview.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        // The divider is half the shared divider width, truncated to an int; for example, a width
        // of 3 gives 1.
        recyclerview.addItemDecoration(new DividerItemDecoration(getContext(), 0,
                (int) (Dimens.dividerWidth / 2f), android.support.v4.content.ContextCompat.getColor(getContext(), R.color.bx)));
        displayItems = new ArrayList<>();
        colorAdapter = new ColorAdapter(getContext(), displayItems);
        colorAdapter.setSelectedColorId(colorId);
        recyclerview.setAdapter(colorAdapter);
        recyclerview.setPinable(colorAdapter);
        loading = true;
        presenter.loadColors(seriesId, modelId);
        colorAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                PicColorEntity entity = (PicColorEntity) colorAdapter.getItem(position);
                // Only type 2 rows with a color bean react; title rows are built with type 1 and a
                // null temp, so they are ignored.
                if (entity == null || null == entity.temp || entity.type != 2) {
                    NBSEventTraceEngine.onItemClickExit();
                    return;
                }
                String nowColorId = entity.temp.color_id;
                // The adapter gets an empty string in place of a null or empty id, while the
                // result below carries the raw color_id.
                if (TextUtils.isEmpty(nowColorId)) {
                    nowColorId = "";
                }
                colorAdapter.setSelectedColorId(nowColorId);
                colorAdapter.notifyItemChanged(position);
                Intent intent = new Intent();
                intent.putExtra("colorid", entity.temp.color_id);
                // This carries the group's position_type; for the all-colors entry it is the empty
                // string.
                intent.putExtra("position_type", entity.position_type);
                setResult(RESULT_OK, intent);
                finish();
                NBSEventTraceEngine.onItemClickExit();
            }
        });
        swrefresh.setColorSchemeResources(R.color.ce, android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light);
        swrefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // The swipe gesture shows the spinner itself; setting loading keeps it shown after a
            // focus change until the reload answers.
            @Override public void onRefresh() {
                loading = true;
                presenter.loadColors(seriesId, modelId);
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Shows the spinner when the window gains focus while a load is pending. Only showColors
        // and showError hide it again.
        if (hasFocus && loading) {
            swrefresh.setRefreshing(true);
        }
    }

    @OnClick(R.id.j6) public void onClick() {
        onBackPressed();
    }

    @Override public void showColors(List<PicColorEntity> colorEntity) {
        loading = false;
        swrefresh.setRefreshing(false);
        sourceItems = colorEntity;
        displayItems.clear();
        PicColorEntity.ColorListBean colorListBean = new PicColorEntity.ColorListBean();
        colorListBean.color_id = "";
        colorListBean.color = "";
        colorListBean.pic_count = "1000";
        colorListBean.color_name = "全部颜色";
        // The first entry is synthetic and has an empty color_id, so choosing it returns an empty
        // id; its title matches the screen title "All colors".
        PicColorEntity colorAll = new PicColorEntity("全部颜色", "", colorListBean, 2);
        displayItems.add(colorAll);
        // Each group yields a type 1 title row followed by one type 2 row per color, all tagged
        // with the group's title and position_type. For example, one group with 2 colors and one
        // with none give 1 + 3 + 1 = 5 rows.
        for (PicColorEntity entity : colorEntity) {
            PicColorEntity nTitle = new PicColorEntity(entity.title, entity.position_type, null, 1);
            displayItems.add(nTitle);
            if (entity.color_list != null) {
                for (PicColorEntity.ColorListBean bean : entity.color_list) {
                    PicColorEntity nColor = new PicColorEntity(entity.title, entity.position_type, bean, 2);
                    displayItems.add(nColor);
                }
            }
        }
        colorAdapter.notifyDataSetChanged();
    }

    @Override public void showError(int code, String message) {
        // Both outcomes clear loading, so a later focus change does not bring the spinner back.
        loading = false;
        swrefresh.setRefreshing(false);
        ToastUtils.show(message);
    }

    /**
     * Tracing overrides: the agent is notified before super in each hook except onCreate.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
