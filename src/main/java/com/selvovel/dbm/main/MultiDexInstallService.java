/*
 * Installs MultiDex directly once a saved flag shows an earlier install finished. Otherwise it
 * starts this service, whose onCreate runs MultiDex.install on a background thread, sets the flag
 * and broadcasts "multidexinstall_action" when done.
 */
package com.selvovel.dbm.main;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.multidex.MultiDex;

import com.selvovel.dbm.utils.LogUtils;
import com.selvovel.dbm.utils.SpUtils;

public class MultiDexInstallService extends Service {

	@Override
	public void onCreate() {
		super.onCreate();

		new Thread() {
			@Override
			public void run() {
				MultiDex.install(MultiDexInstallService.this);
				SpUtils.setMultiDexInstalled(MultiDexInstallService.this);
				sendBroadcast(new Intent("multidexinstall_action"));
				LogUtils.info("MultiDexInstallService","MultiDex.install");
			}
		}.start();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	public static void installMultiDex(Context context) {
		if (SpUtils.isMultiDexInstalled(context)) {
			MultiDex.install(context);
		} else {
			context.startService(new Intent(context, MultiDexInstallService.class));
		}
	}
}
