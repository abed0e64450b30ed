/*
 * Extends the share SDK's callback activity only to report lifecycle events to the NBS tracing
 * agent, passing the class name each time. onCreate begins tracing after super has run. The
 * post-create, post-resume, start and stop hooks notify the agent before calling super, so the
 * agent sees each event before the base activity handles it.
 */
package com.selvovel.dbm;

import android.os.Bundle;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.umeng.socialize.media.WBShareCallBackActivity;

@NBSInstrumented
public class WBShareActivity extends WBShareCallBackActivity implements TraceFieldInterface {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
