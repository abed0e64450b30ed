/*
 * Delivers a request's stored response first and its network response second, skipping the second
 * when it matches the first exactly. The final onCache parses the stored body, remembers it in
 * mCacheResult when its code is 0, and passes the data to the overridable onCache, which defaults
 * to onData. onSuccess parses the network body only if it differs from mCacheResult. Both paths
 * call onCallback first, which hides the loading view and marks the HttpError finished. Subclasses
 * must override onData.
 */
package com.selvovel.dbm.http;

import android.text.TextUtils;

import com.selvovel.baserent.IBaseRentModule;
import com.selvovel.GsonHelper;
import com.selvovel.ModuleManager;
import com.selvovel.dbm.statistics.StatisManager;
import com.selvovel.dbm.ui.view.LoadingView;
import com.selvovel.dbm.utils.LogUtils2;
import com.selvovel.dbm.utils.ToastUtils;
import com.selvovel.HttpError;

import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

public class SimpleFastCallback<E> implements Callback {

	private static final String TAG = "SimpleCacheCallback";

	private Type type;

	private LoadingView loadingView;

	/**
	 * Stored body last delivered with code 0; while null, the network body is always parsed.
	 */
	private String mCacheResult;

	public SimpleFastCallback() {
		try {
			type = GsonHelper.getSuperTypeArgument(getClass());
		} catch (Exception e) {
			LogUtils2.logException(TAG, e);
		}
	}

	public SimpleFastCallback(Type type) {
		this.type = type;
	}

	public SimpleFastCallback(LoadingView loadingView) {
		this.loadingView = loadingView;
		try {
			type = GsonHelper.getSuperTypeArgument(getClass());
		} catch (Exception e) {
			LogUtils2.logException(TAG, e);
		}
	}

	@Override
	public final void onCache(HttpError error, URLCacheBean urlCacheBean) {
		// Without a bean and a stored body nothing runs, not even onCallback.
		if (urlCacheBean != null && urlCacheBean.resultCache != null) {
			onCallback(error);
			try {
				JsonBean<E> jsonBean = JsonBean.getJsonBean(urlCacheBean.resultCache, type);
				if (jsonBean.code == 0) {
					// Remembered only for code 0, so a stored error body never suppresses the
					// network response.
					mCacheResult = urlCacheBean.resultCache;
					onCache(jsonBean.code, jsonBean.data, jsonBean.msg);
				} else {
					onCodeFalse(error, jsonBean.code, jsonBean.msg, urlCacheBean.resultCache);
				}
			} catch (GsonHelper.JsonParseException e) {
				onError(error, 5);
				LogUtils2.logException(TAG, e);
				// Reports from this path prefix the body with "cache: " to set them apart from
				// network-body reports.
				StatisManager.getInstance().reportError(1,
						urlCacheBean.params, "cache: " + urlCacheBean.resultCache, e);
			} catch (Exception e) {
				LogUtils2.logException(TAG, e);
				onError(error, 0);
				StatisManager.getInstance().reportError(2,
						urlCacheBean.params, "cache: " + urlCacheBean.resultCache, e);
			}
		}
	}

	@Override
	public final void onSuccess(HttpError error, URLCacheBean urlCacheBean, String data) {
		onCallback(error);
		try {
			// 缓存数据和线上数据变化了
			if (mCacheResult == null || !mCacheResult.equals(data)) {
				JsonBean<E> jsonBean = JsonBean.getJsonBean(data, type);
				if (jsonBean.code == 0) {
					onData(jsonBean.code, jsonBean.data, jsonBean.msg);
					if (urlCacheBean != null) {
						// 新的版本号
						urlCacheBean.version = jsonBean.version;
					}
				} else {
					onCodeFalse(error, jsonBean.code, jsonBean.msg, data);
				}
			}
		} catch (GsonHelper.JsonParseException e) {
			onError(error, 5);
			LogUtils2.logException(TAG, e);
			StatisManager.getInstance().reportError(1,
					urlCacheBean == null ? "" : urlCacheBean.params, data, e);
		} catch (Exception e) {
			LogUtils2.logException(TAG, e);
			onError(error, 0);
			StatisManager.getInstance().reportError(2,
					urlCacheBean == null ? "" : urlCacheBean.params, data, e);
		}
	}

	/**
	 * 本地缓存数据成功
	 * @param result
	 * @throws Exception
	 */
	public void onCache(int code, E result, String msg) throws Exception {
		// By default stored data is handled like network data; override to tell the two apart.
		onData(code, result, msg);
	}

	/**
	 * 线上数据请求成功
	 * @param code
	 * @param result
	 * @param msg
	 * @throws Exception
	 */
	protected void onData(int code, E result, String msg) throws Exception {
		// Must be overridden; otherwise the throw is caught by whichever final method called it
		// and becomes onError(error, 0).
		throw new RuntimeException("这个方法里请把 super 删除,并重新实现这个方法");
	}

	/**
	 * 数据返回成功，但是服务器返回code != 0
	 * @param error
	 * @param code
	 * @param msg
	 * @param cache
	 */
	public void onCodeFalse(HttpError error, int code, String msg, String cache) {
		// Same code routing as the other callbacks; the cache argument is not read here.
		switch (code) {
		case TOKEN_TIMEOUT:
		case TOKEN_NOLOGIN:
		case TOKEN_OUTER:
		case TOKEN_TIMELONG:
			IBaseRentModule baseRentModule = ModuleManager.getInstance().getModule(IBaseRentModule.class);
			baseRentModule.setCityId(msg);
			break;
		case FORCE_OUT:
			IBaseRentModule baseRentModule1 = ModuleManager.getInstance().getModule(IBaseRentModule.class);
			baseRentModule1.initModule();
			break;
		default:
			ToastUtils.showToast(msg);
			break;
		}
	}

	/**
	 * 数据请求错误
	 */
	public void onError(HttpError error, int type) {
		Callback.DEFAULT.onError(error, type);
	}

	@Override
	public final void onError(HttpError error, int type, URLCacheBean urlCacheBean, Throwable t) {
		LogUtils2.logException(TAG, t);
		// 当前加载失败,通过缓存获取
		if (urlCacheBean != null && !TextUtils.isEmpty(urlCacheBean.resultCache)) {
			LogUtils2.logInfo(TAG, "加载失败使用了缓存" + type + t);
		} else {
			onCallback(error);
			if (t instanceof UnknownHostException) {
				onError(error, 1);
			}
			//当地址错误的时候出现的问题
			else if(t instanceof ConnectException){
				onError(error, 7);
			}
			else if (t instanceof SocketTimeoutException) {
				onError(error, 2);
			} else if (t instanceof UnknownServiceException) {
				onError(error, 6);
			} else {
				onError(error, type);
			}
		}
	}

	/**
	 * 用来做一些通用的隐藏LoadingView的方法
	 */
	public void onCallback(HttpError error) {
		// Only a loading view is reset; this class takes no pull-to-refresh layout.
		if (loadingView != null) {
			loadingView.hide();
			loadingView.reset();
		}
		if (error != null) {
			error.setFinished(true);
		}
	}

}
