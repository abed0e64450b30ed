/*
 * Suppresses repeated clicks using one static timestamp shared by every caller in the process. A
 * call within speed ms of the last accepted call returns true and leaves the timestamp as it was;
 * any other call records the time and returns false.
 */
package com.selvovel.dbm.utils;

/**
 * 防止快速点击重复响应
 */
public class ClickThrottle {
	private static long lastClickTime;
	public static boolean isFastClick() {
		return isFastClick(500);
	}

	public static boolean isFastClick(int speed) {
		boolean flag = true;
		long currentClickTime = System.currentTimeMillis();
		long elapsedTime = currentClickTime - lastClickTime;
		// Elapsed times of zero or less, such as after the clock moves backwards, count as new
		// clicks.
		if (0 < elapsedTime && elapsedTime < speed) {
			flag = true;
		} else {
			lastClickTime = currentClickTime;
			flag = false;
		}
		return flag;
	}
}
