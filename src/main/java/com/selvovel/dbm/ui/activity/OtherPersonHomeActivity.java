/*
 * Shows another user's home by putting an OtherFragment, set up with the "show_user_id" extra,
 * into the container. It then listens on the app-wide LocalBroadcastManager for "login_success".
 * If the user who just logged in is the one being shown, it swaps in a UserFragment so the page
 * becomes the self view. The receiver is registered in afterInjectView and unregistered in
 * onDestroy.
 */
package com.selvovel.dbm.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.Dimens;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.account.LoginManager;
import com.selvovel.dbm.ui.fragment.OtherFragment;
import com.selvovel.dbm.ui.fragment.UserFragment;

@NBSInstrumented
public class OtherPersonHomeActivity extends BaseActivity implements TraceFieldInterface {


	@Override
	public int getLayoutId() {
		return R.layout.bg;
	}

	@Override
	public void afterInjectView(View parentView) {
		// Any failure while building or committing the fragment is printed and swallowed. The
		// container stays empty, but the receiver below is still registered.
		try {
			FragmentManager fm = getSupportFragmentManager();
			OtherFragment fragment = new OtherFragment();
			fragment.setFromType("fromOtherHome");
			fragment.setShowUserId(getIntent().getStringExtra("show_user_id"));
			// commitAllowingStateLoss commits even after state has been saved, at the cost of
			// possibly losing this transaction when state is restored.
			fm.beginTransaction().replace(R.id.mh, fragment).commitAllowingStateLoss();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Uses the application context so that registration and the removal in onDestroy reach the
		// same LocalBroadcastManager instance.
		LocalBroadcastManager.getInstance(Dimens.getAppContext()).registerReceiver(loginReceiver, new IntentFilter("login_success"));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Without this, the receiver would outlive the activity and could try to replace fragments
		// on a destroyed screen.
		LocalBroadcastManager.getInstance(Dimens.getAppContext()).unregisterReceiver(loginReceiver);
	}

	/**
	 * A field initializer, so the receiver exists before afterInjectView registers it.
	 */
	private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			//自己刷新自己的主页
			if (LoginManager.isSelf(getIntent().getStringExtra("show_user_id"))) {
				// Only when the logged-in user matches the shown user; a login as anyone else
				// leaves the OtherFragment in place.
				try {
					FragmentManager fm = getSupportFragmentManager();
					UserFragment fragment = new UserFragment();
					if (fragment != null) {
						fragment.setEntryType("fromUserHome");
						fm.beginTransaction().replace(R.id.mh, fragment).commitAllowingStateLoss();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	};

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
