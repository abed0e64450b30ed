/*
 * Uploads a crash log on a background CrashUploadTask and keeps CrashUploadTask.running true while
 * the service is alive. The task is given the handler, and any message sent to it stops the
 * service. onDestroy clears the flag and schedules a process exit two seconds later, which goes
 * ahead only if no new instance has set the flag again by then.
 */
package com.selvovel.crashhandler;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public class CrashUploadService extends Service {
	/**
	 * Bound to the looper of the thread that builds the service, so stopSelf runs there no matter
	 * which thread sends the message.
	 */
	private Handler handler = new Handler(Looper.myLooper()) {
		@Override
		public void handleMessage(Message msg) {
			stopSelf();
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();

		CrashUploadTask.running = true;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.e("CrashUploadService", "onStartCommand");
		Log.e("CrashUploadService", "onStartCommand");
		// A null intent, as on a sticky restart, leaves the path null, and the task still starts.
		String file = null;
		if (intent != null)
			file = intent.getStringExtra("extra_crash_log_file_path");
		new CrashUploadTask(this, handler, file, true).start();
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {
		Log.d("CrashUploadService", "onDestroy");
		CrashUploadTask.running = false;
		scheduleExit();
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	static void scheduleExit() {
		// A Handler made this way needs a looper on the calling thread; it is called from
		// onDestroy, which has one.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (!CrashUploadTask.running) {
					System.exit(1);
				}
			}
		}, 2000L);
	}
}
