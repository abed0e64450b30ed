/*
 * Sends a timing report. Optional extra parameters are turned into strings, then four timestamps
 * and the ad position are added. The map is posted through the U2 HTTP module to the time_report
 * path on a base URL, which is the app.server system property if set, else a test or production
 * host chosen by AppConfig.isTestEnv.
 */
package com.selvovel.ownerrent;

import com.selvovel.AppConfig;
import com.selvovel.modules.bean.UrlBean;
import com.selvovel.modules.common.HttpCallback;
import com.selvovel.modules.impl.U2MarketModuleImpl;

import java.util.Map;
import java.util.TreeMap;

public class TimeReportHelper {

	/**
	 * timeArray must have at least four entries, or the indexing below throws. A null extendParam
	 * is allowed and adds nothing.
	 */
	public static void reportTiming(Map<String, ? extends Object> extendParam, long[] timeArray, String adPosition) {

		// TreeMap keeps keys sorted, and the fixed keys ts1 to ts4 and source overwrite any
		// same-named entries from extendParam.
		TreeMap<String, String> params = new TreeMap<>();
		if(extendParam != null){
			for(Map.Entry<String, ?> entry: extendParam.entrySet()){
				Object value = entry.getValue();
				params.put(entry.getKey(), value == null?null: value.toString());
			}
		}
		params.put("ts1", String.valueOf(timeArray[0]));
		params.put("ts2", String.valueOf(timeArray[1]));
		params.put("ts3", String.valueOf(timeArray[2]));
		params.put("ts4", String.valueOf(timeArray[3]));
		params.put("source", adPosition);
		// fire-and-forget report; the result is ignored
		U2MarketModuleImpl.getU2HttpModule().request(AppConfig.getContext(),
				new UrlBean(false,
				System.getProperty("app.server", AppConfig.isTestEnv ? "http://api.ceshi.app.example" : "http://api.app.example") + "/apilog_monitor/time_report",
				0),
				params,new HttpCallback() {

						@Override
						public void onStart() {
						}

						@Override
						public void onError(int code, String message, String url) {
						}

						@Override
						public void onFailure(int transaction_code, Exception cause, String failContent, String url) {
						}
				}
		);

	}

}
