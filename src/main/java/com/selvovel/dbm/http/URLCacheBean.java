/*
 * Record for one request: its parameters, last response body, that body's version and a time
 * string. The callbacks read params and resultCache and write version.
 */
package com.selvovel.dbm.http;

import com.storage.db.annotation.Id;

/**
 * url缓存bean
 */
public class URLCacheBean {

	@Id
	public int id = -1;
	/**
	 * 请求参数
	 */
	public String params;
	/**
	 * 版本唯一号
	*/
	public String version;
	/**
	 * 相应返回来的json
	 */
	public String resultCache;
	/**
	 * 缓存时间
	 */
	public String time;

	public static final String FIELD_PARAMS = "params";

	@Override
	public String toString() {
		return "URLCacheBean{" +
				"id=" + id +
				", params='" + params + '\'' +
				", version='" + version + '\'' +
				", resultCache='" + resultCache + '\'' +
				", time='" + time + '\'' +
				'}';
	      }
}
