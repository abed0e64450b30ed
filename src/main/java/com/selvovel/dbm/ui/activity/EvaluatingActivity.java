/*
 * Shows a brand's evaluation or word-of-mouth result list. It reads a SearchRecommendEntity and a
 * type from the launching intent and titles the screen with the entity's text plus a suffix chosen
 * by type. The result list itself is hosted in a BrandResultList2Fragment built from the same
 * entity and type. Lifecycle overrides report to the NBS tracing agent around the superclass
 * calls.
 */
package com.selvovel.dbm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.selvovel.dbm.model.entity.response.search.SearchRecommendEntity;
import com.selvovel.dbm.ui.fragment.BrandResultList2Fragment;
import com.selvovel.dbm.utils.ToastUtils;

/**
 * 品牌评测口碑
 */
@NBSInstrumented
public class EvaluatingActivity extends BaseActivity implements TraceFieldInterface {
    @BindView(R.id.e4)
    TextView tvTitle;
    @BindView(R.id.fp)
    View view_line;

    @Override
    public int getLayoutId() {
        return R.layout.ap;
    }

    @Override
    public void afterInjectView(View view) {
        Intent intent = getIntent();
        // Without the search_params extra there is nothing to show, so the screen toasts, finishes
        // and returns before entity.getText() could be called on null.
        SearchRecommendEntity entity = (SearchRecommendEntity) intent.getSerializableExtra("search_params");
        if (entity == null) {
            ToastUtils.show("服务器异常");
            finish();
            return;
        }
        // type defaults to 1 when absent. Type 3 gets the " 口碑" suffix and every other value gets
        // " 评测", so text "X" with type 3 reads "X 口碑".
        int type = getIntent().getIntExtra("type", 1);
        tvTitle.setText(entity.getText());
        if (3 == type) {
            tvTitle.append(" 口碑");
        } else {
            tvTitle.append(" 评测");
        }

        // commitAllowingStateLoss lets the fragment swap go through even after state has been
        // saved, at the cost of losing it if the activity is restored.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.it, BrandResultList2Fragment.newInstance(entity, type))
                .commitAllowingStateLoss();
    }

    @OnClick({R.id.j6})
    @Override
    public void onClick(View v) {
        // Every path through this method passes the exit call below, keeping the tracing enter and
        // exit paired.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.j6:
                onBackPressed();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // The tracing hooks here and below run before the superclass call, so the agent sees each
        // lifecycle event as it begins.
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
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
