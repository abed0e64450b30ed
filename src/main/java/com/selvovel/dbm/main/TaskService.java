/*
 * Pre-downloads splash-screen images when started with an "app_start" OpenScreen extra. On an io
 * thread, each entry's pic and picSelected are fetched through Glide's blocking
 * downloadOnly().get(), and the local paths are stored in file and file2. Then, on the main
 * thread, the whole object is saved as JSON under "spkey_apconfig" and posted on RxBus for
 * listeners. START_NOT_STICKY means a killed service is not restarted to retry.
 */
package com.selvovel.dbm.main;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.selvovel.dbm.base.JsonHelper;
import com.selvovel.dbm.http.RxBus;
import com.selvovel.dbm.model.AppConfig;
import com.selvovel.dbm.utils.ListUtils;
import com.selvovel.dbm.utils.LogUtils;
import com.selvovel.dbm.utils.SpUtils;

import java.io.File;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TaskService extends Service {


	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			AppConfig.OpenScreen openscreen = intent.getParcelableExtra("app_start");
			if (openscreen != null) {
				cacheOpenScreenImages(openscreen);
			}
		}
		return START_NOT_STICKY;
	}

	//预加载闪屏页图片
	private void cacheOpenScreenImages(final AppConfig.OpenScreen openScreen) {
		Observable.create(new Observable.OnSubscribe<Object>() {
			@Override
			public void call(Subscriber<? super Object> subscriber) {
				// Each entry and each of its two images is handled on its own: a failed download
				// is logged, leaves that path field unset, and the rest continue. onNext is sent
				// even when the list is empty or null.
				if (openScreen != null && ListUtils.size(openScreen.list) > 0) {
					for (int i = 0; i < openScreen.list.size(); i++) {
						AppConfig.OpenScreenList ops = openScreen.list.get(i);
						if (ops != null) {

							try {
								if (!isInvalidUrl(ops.pic)) {
									// get() blocks until the file is in Glide's cache, which is
									// why this work is subscribed on Schedulers.io().
									ops.file = Glide.with(getApplicationContext())
											.load(ops.pic)
											.downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE)
											.get()
											.getAbsolutePath();
									LogUtils.info("TaskService", "file " + ops.file);
								}
							} catch (Exception e) {
								LogUtils.error("TaskService", e);
							}


							try {
								if (!isInvalidUrl(ops.picSelected)) {
									ops.file2 = Glide.with(getApplicationContext())
											.load(ops.picSelected)
											.downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE)
											.get()
											.getAbsolutePath();
									LogUtils.info("TaskService", "file2 " + ops.file2);
								}
							} catch (Exception e) {
								LogUtils.error("TaskService", e);
							}
						}
					}
				}

				// onCompleted is never signalled; this single onNext alone triggers the save and
				// the RxBus post.
				subscriber.onNext(openScreen);
			}
		})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<Object>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onNext(Object o) {
						SpUtils.put("spkey_apconfig", JsonHelper.getInstance().toJson(openScreen));
						RxBus.getInstance().post(openScreen);
					}
				});
	}

	/**
	 * Treats an empty string, or the literal text "null" in any case, as no URL; for example
	 * "NULL" is skipped.
	 */
	private boolean isInvalidUrl(String url) {
		return TextUtils.isEmpty(url) || "null".equalsIgnoreCase(url);
	}
}
