/*
 * Shows a logout dialog that cannot be cancelled. The activity finishes once the user logs out or
 * as soon as it is paused. Each lifecycle override reports the activity's class name to the NBS
 * tracing classes around the superclass call.
 */
package com.selvovel.dbm.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.dbm.R;
import com.selvovel.dbm.account.LoginManager;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.ui.fragment.LogoutDialogFragment;

@NBSInstrumented
public class LogoutDialogActivity extends BaseActivity {

	@Override
	public int getLayoutId() {
		return R.layout.cv;
	}

	@Override
	public void afterInjectView(View rootView) {
		final LogoutDialogFragment fragment = new LogoutDialogFragment();
		// Non-cancelable, so taps outside the dialog and the back key do not dismiss it; the
		// listener below is the path that logs out and closes the activity.
		fragment.setCancelable(false);
		fragment.setOnLogoutListener(new LogoutDialogFragment.OnLogoutListener() {

			@Override
			public void onLogout() {
				// Logs out first, then finishes this host activity, so the fragment goes away
				// along with it.
				LoginManager.logout();
				finish();
			}
		});
		fragment.show(getSupportFragmentManager(), "logoutdialog");
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Finishing on every pause keeps this activity from being left in the back stack behind
	 * whatever covers it.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		finish();
		// Passing 0 for both animations removes the exit transition, so the dialog disappears
		// without a visible slide or fade.
		overridePendingTransition(0, 0);
	}

	/**
	 * The body is empty on purpose, so the back key is swallowed and cannot close the activity.
	 */
	@Override
	public void onBackPressed() {
	}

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
