/*
 * Shows the related recommendations passed in the intent as a two-column grid under a fixed title.
 * Tapping an item builds a show entity from the item's related_id and type and hands it to
 * ShowNavigator, tagged "relevant". The back image closes the screen through onBackPressed.
 */
package com.selvovel.dbm.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.navigation.ShowNavigator;
import com.selvovel.dbm.model.entity.response.ownerdetail.RelatedRecommendEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;
import com.selvovel.dbm.ui.adapter.RecommendAdapter2;

import java.util.List;

@NBSInstrumented
public class GalleryRecommendActivity extends BaseActivity implements TraceFieldInterface {
    @BindView(R.id.e3)
    ImageView imgBack;
    @BindView(R.id.e4)
    TextView tvTitle;
    @BindView(R.id.e2)
    RelativeLayout rlTopBar;
    @BindView(R.id.jk)
    RecyclerView recyclerviewRecommend;
    /**
     * This one list, read from the intent, is used by both the adapter and the click handler, so
     * adapter positions line up with its indexes.
     */
    private List<RelatedRecommendEntity> recommendList;
    private RecommendAdapter2 recommendAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.av;
    }

    @Override
    public void afterInjectView(View view) {
        // The serializable "rec_info" extra is read once here and cast to a list of recommendation
        // entities.
        recommendList = (List<RelatedRecommendEntity>) this.getIntent().getSerializableExtra("rec_info");
        tvTitle.setText("相关车型");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerviewRecommend.setLayoutManager(gridLayoutManager);
        recommendAdapter = new RecommendAdapter2(this, recommendList);
        recyclerviewRecommend.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // The clicked position is used directly as an index into the same list the adapter
                // shows.
                RelatedRecommendEntity entity = recommendList.get(position);
                VehicleUserShowEntity showEntity = new VehicleUserShowEntity();
                showEntity.setShow_id(entity.related_id);
                showEntity.setType(entity.type);
                // "relevant" tells the navigator where the show was opened from.
                ShowNavigator.navigate(GalleryRecommendActivity.this, showEntity,"relevant");
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    @OnClick(R.id.e3)
    public void onClick() {
        // Same as the system back key.
        this.onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tracing hooks in these lifecycle methods start a trace after onCreate and report
        // each later stage before calling super.
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume(){
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart(){
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();}

    @Override
    public void onStop(){
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();}
}
