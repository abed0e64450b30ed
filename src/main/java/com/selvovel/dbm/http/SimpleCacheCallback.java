/*
 * Turns one network response into typed callbacks, falling back to the stored response body when
 * the request fails. The final methods onSuccess and the four-argument onError first call
 * onCallback, which resets any loading view or pull-to-refresh layout and marks the HttpError
 * finished. They then route the body to onData, onCodeFalse or onError. On a failed request with a
 * non-empty stored body, onError replays that body through onSuccess, so subclasses see it as
 * ordinary data. Subclasses must override onData.
 */
package com.selvovel.dbm.http;

import android.text.TextUtils;

import com.selvovel.baserent.IBaseRentModule;
import com.selvovel.GsonHelper;
import com.selvovel.ModuleManager;
import com.selvovel.dbm.statistics.StatisManager;
import com.selvovel.dbm.ui.view.LoadingView;
import com.selvovel.dbm.ui.view.PullToRefreshLayout;
import com.selvovel.dbm.utils.LogUtils2;
import com.selvovel.dbm.utils.ToastUtils;
import com.selvovel.HttpError;

import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

public class SimpleCacheCallback<E> implements Callback {

	private static final String TAG = "SimpleCacheCallback";

	/**
	 * Parse target for every JsonBean.getJsonBean call; stays null when the constructor lookup
	 * fails.
	 */
	private Type type;

	private LoadingView loadingView;
	private PullToRefreshLayout pullLayout;

	public SimpleCacheCallback() {
		try {
			// A failing type lookup is logged and swallowed here, so construction goes on with a
			// null type.
			type = GsonHelper.getSuperTypeArgument(getClass());
		} catch (Exception e) {
			LogUtils2.logException(TAG, e);
		}
	}

	public SimpleCacheCallback(Type type) {
		this.type = type;
	}

	/** The pull-to-refresh list asking: its pulled header or footer is put back when the answer is in. */
	public SimpleCacheCallback(PullToRefreshLayout pullLayout) {
		this.pullLayout = pullLayout;
		try {
			type = GsonHelper.getSuperTypeArgument(getClass());
		} catch (Exception e) {
			LogUtils2.logException(TAG, e);
		}
	}

	public SimpleCacheCallback(LoadingView loadingView) {
		this.loadingView = loadingView;
		try {
			type = GsonHelper.getSuperTypeArgument(getClass());
		} catch (Exception e) {
			LogUtils2.logException(TAG, e);
		}
	}

	/**
	 * Does nothing; stored bodies reach subclasses only through the failure path in onError.
	 */
	@Override
	public final void onCache(HttpError error, URLCacheBean urlCacheBean) {
	}

	@Override
	public final void onSuccess(HttpError error, URLCacheBean urlCacheBean, String resultCache) {
		// UI is reset before parsing, so onData, onCodeFalse and onError all run with the views
		// already reset.
		onCallback(error);
		// A null body means onError is replaying the cache, so the stored resultCache is parsed
		// instead.
		if (resultCache == null && urlCacheBean != null) {
			resultCache = urlCacheBean.resultCache;
		}
		try {
			JsonBean<E> jsonBean = JsonBean.getJsonBean(resultCache, type);
			if (jsonBean.code == 0) {
				onData(jsonBean.code, jsonBean.data, jsonBean.msg);
				// The new version is written into the caller's bean only after onData returns
				// without throwing.
				if (urlCacheBean != null) {
					// 新的版本号
					urlCacheBean.version = jsonBean.version;
				}
			} else {
				onCodeFalse(error, jsonBean.code, jsonBean.msg);
			}
		} catch (GsonHelper.JsonParseException e) {
			// Parse failures give error type 5 and report kind 1; any other exception, including
			// the default onData throw, gives type 0 and kind 2.
			onError(error, 5);
			LogUtils2.logException(TAG, e);
			StatisManager.getInstance().reportError(1,
					urlCacheBean == null ? "" : urlCacheBean.params, resultCache, e);
		} catch (Exception e) {
			LogUtils2.logException(TAG, e);
			onError(error, 0);
			StatisManager.getInstance().reportError(2,
					urlCacheBean == null ? "" : urlCacheBean.params, resultCache, e);
		}
	}

	/**
	 * 正确回调
	 * @throws Exception 
	 */
	protected void onData(int code, E result, String msg) throws Exception {
		// Must be overridden; otherwise this throw is caught in onSuccess and becomes
		// onError(error, 0).
		throw new RuntimeException("这个方法里请把 super 删除,并重新实现这个方法");
	}

	/**
	 * 正确回调code不为 0的情况
	 */
	public void onCodeFalse(HttpError error, int code, String msg) {
		// The four token codes pass msg to the base-rent module's setCityId, FORCE_OUT
		// re-initialises that module, and any other nonzero code is shown as a toast.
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
	 * 错误回调非正确返回下的各种错误信息
	 */
	public void onError(HttpError error, int type) {
		Callback.DEFAULT.onError(error, type);
	}

	@Override
	public final void  onError(HttpError error,int type, URLCacheBean urlCacheBean, Throwable t) {
		LogUtils2.logException(TAG, t);
		// 当前加载失败,通过缓存获取
		if (urlCacheBean != null && !TextUtils.isEmpty(urlCacheBean.resultCache)) {
			LogUtils2.logInfo(TAG, "加载失败使用了缓存" + type + t);
			onSuccess(error, urlCacheBean, null);
		} else {
			onCallback(error);
			// Exception class picks the type: unknown host 1, connect 7, timeout 2, unknown
			// service 6; anything else keeps the caller's type.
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
	 * 回调函,不管是正确还是错误的回调都会执行这个方法 用来做一些通用的页面UI的显示
	 */
	public void onCallback(HttpError error) {
		// Both views are optional, and only those passed to a constructor are reset; header and
		// footer are both completed.
		if (loadingView != null) {
			loadingView.hide();
			loadingView.reset();
		}
		if (pullLayout != null) {
			pullLayout.onHeaderRefreshComplete();
			pullLayout.onFooterRefreshComplete();
		}
		if (error != null) {
			error.setFinished(true);
		}
	}

}
