/*
 * Shows the user's own home page by placing a UserFragment, with entry type "fromUserHome", into
 * the container. The lifecycle hooks report to the NBS tracing agent around each framework call.
 */
package com.selvovel.dbm.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.ui.fragment.UserFragment;

@NBSInstrumented
public class PersonHomeActivity extends BaseActivity implements TraceFieldInterface {


	@BindView(R.id.mh)
	FrameLayout frmTabContent;

	@Override
	public int getLayoutId() {
		return R.layout.bj;
	}

	@Override
	public void afterInjectView(View parentView) {
		// Any exception while building or committing the fragment is printed and swallowed, so the
		// screen opens with an empty container instead of crashing.
		try {
			FragmentManager fm = getSupportFragmentManager();
			UserFragment fragment = new UserFragment();
			if (fragment != null) {
				fragment.setEntryType("fromUserHome");
				// replace swaps out any fragment already in the container. commitAllowingStateLoss
				// commits even after state is saved, at the cost of losing this change if state is
				// restored.
				fm.beginTransaction().replace(R.id.mh, fragment).commitAllowingStateLoss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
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
