/*
 * Shows system messages by placing a MsgFragment in the container. The fragment is built with 1
 * and the "notion_count" count from the launching intent. The back button calls onBackPressed, and
 * the lifecycle hooks report to the NBS tracing agent.
 */
package com.selvovel.dbm.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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

@NBSInstrumented
public class NotionMsgActivity extends BaseActivity implements TraceFieldInterface {

    /**
     * Read from the "notion_count" extra, defaulting to 0 when absent, and handed to the fragment.
     */
    int notionCount;
    @BindView(R.id.j6)
    Button mBtnBack;
    @BindView(R.id.e4)
    TextView mTvTitle;
    @BindView(R.id.it)
    FrameLayout mContainer;

    @Override
    public int getLayoutId() {
        return R.layout.bf;
    }

    @Override
    public void afterInjectView(View parentView) {
        mTvTitle.setText("系统消息");
        notionCount = getIntent().getIntExtra("notion_count", 0);
        // The fragment is built only when the container does not already hold one.
        if (getSupportFragmentManager().findFragmentById(R.id.it) == null) {
            // Without the check, recreating the activity would add a second MsgFragment on top of
            // the one the FragmentManager restored.
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.it, MsgFragment.newInstance(1, notionCount));
            fragmentTransaction.commit();
        }
    }

    /**
     * Takes no view because only the back button is bound to it.
     */
    @OnClick(R.id.j6)
    public void onClick() {
        onBackPressed();
    }

    /**
     * The lifecycle hooks below wrap each framework call with an NBS tracing call.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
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
