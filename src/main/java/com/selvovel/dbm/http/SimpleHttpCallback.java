/*
 * Parses a single network response into typed callbacks, with no cache handling, since onCache is
 * an empty final method. onSuccess and the four-argument onError first call onCallback, which
 * marks the HttpError finished. They then route to onData, onCodeFalse or onError. Subclasses must
 * override onData.
 */
package com.selvovel.dbm.http;

import com.selvovel.baserent.IBaseRentModule;
import com.selvovel.GsonHelper;
import com.selvovel.ModuleManager;
import com.selvovel.dbm.statistics.StatisManager;
import com.selvovel.dbm.utils.LogUtils2;
import com.selvovel.dbm.utils.ToastUtils;
import com.selvovel.HttpError;

import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

public class SimpleHttpCallback<E> implements Callback {

	/**
	 * Stays null if the lookup in the no-argument constructor fails.
	 */
	private Type type;

	public SimpleHttpCallback() {
		try {
			type = GsonHelper.getSuperTypeArgument(getClass());
		} catch (Exception e) {
			LogUtils2.logException("SimpleHttpCallback", e);
		}
	}

	public SimpleHttpCallback(Type type) {
		this.type = type;
	}

	@Override
	public final void onCache(HttpError error, URLCacheBean urlCacheBean) {

	}

	@Override
	public final void onSuccess(HttpError error, URLCacheBean urlCacheBean, String data) {
		onCallback(error);
		try {
			// Code 0 goes to onData; unlike the cache-aware callbacks, no version is copied into
			// the bean.
			JsonBean<E> jsonBean = JsonBean.getJsonBean(data, type);
			if (jsonBean.code == 0) {
				onData(jsonBean.code, jsonBean.data, jsonBean.msg);
			} else {
				onCodeFalse(error, jsonBean.code, jsonBean.msg, data);
			}
		} catch (GsonHelper.JsonParseException e) {
			// Parse failures give type 5 and report kind 1; other exceptions, including the
			// default onData throw, give type 0 and kind 2.
			LogUtils2.logException("SimpleHttpCallback", e);
			StatisManager.getInstance().reportError(1,
					urlCacheBean == null ? "" : urlCacheBean.params, data, e);
			onError(error, 5);
		} catch (Exception e) {
			LogUtils2.logException("SimpleHttpCallback", e);
			onError(error, 0);
			StatisManager.getInstance().reportError(2,
					urlCacheBean == null ? "" : urlCacheBean.params, data, e);
		}
	}

	/**
	 * 正确回调
	 * @throws Exception 
	 */
	protected void onData(int code, E result, String msg) throws Exception {
		throw new RuntimeException("这个方法里请把 super 删除,并重新实现这个方法");
	}

	/**
	 * 正确回调code属性不为 0,请在这个方法里处理
	 */
	public void onCodeFalse(HttpError error, int code, String msg, String data) {
		// Same code routing as the other callbacks; the data argument is not read here.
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
	public final void onError(HttpError error, int type, URLCacheBean urlCacheBean, Throwable t) {
		onCallback(error);
		LogUtils2.logException("SimpleHttpCallback", t);
		// Exception class picks the type: unknown host 1, timeout 2, unknown service 6, connect 7;
		// anything else keeps the caller's type.
		if (t instanceof UnknownHostException) {
			onError(error, 1);
		} else if (t instanceof SocketTimeoutException) {
			onError(error, 2);
		} else if (t instanceof UnknownServiceException) {
			onError(error, 6);
		} else if (t instanceof ConnectException) {
			onError(error, 7);
		} else {
			onError(error, type);
		}
	}

	/**
	 * 回调函,不管是正确还是错误的回调都会执行这个方法 用来做一些通用的页面UI的显示
	 */
	public void onCallback(HttpError error) {
		// Only marks the error finished; override to reset page UI.
		if (error != null) {
			error.setFinished(true);
		}
	}
}
