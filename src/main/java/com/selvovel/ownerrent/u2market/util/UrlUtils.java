/*
 * Builds GET-style URLs by appending parameters sorted by name and skipping any parameter named
 * version. buildUrl takes a Map and orders it by String key order through a TreeMap.
 * buildUrlWithParams takes an xUtils RequestParams, whose body parameters getSortedBodyParams
 * reads by reflection and sorts with an English collator.
 */
package com.selvovel.ownerrent.u2market.util;

import android.text.TextUtils;

import com.lidroid.xutils.http.RequestParams;

import java.lang.reflect.Field;
import java.text.CollationKey;
import java.text.Collator;
import java.text.RuleBasedCollator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.apache.http.NameValuePair;

public class UrlUtils
{

	private static TreeMap<String, String> copyToTreeMap(Map<String, String> myMap)
	{
		return new TreeMap<String, String>(myMap);
	}

	public static String buildUrl(String url, Map<String, String> params)
	{
		// 参数排序
		if (!(params instanceof TreeMap))
		{
			// A TreeMap already iterates in key order, and any other map is copied so its keys
			// come out sorted; {b=2, a=1} yields a before b.
			params = copyToTreeMap(params);
		}
		// 连接URL
		StringBuffer urlBuffer = new StringBuffer();
		urlBuffer.append(url);
		String concatSeq = "?";
		// Uses & when the base URL already carries a query, so "/p?x=1" plus a=1 becomes
		// "/p?x=1&a=1".
		if (url.contains("?"))
		{
			concatSeq = "&";
		}
		for (String key : params.keySet())
		{
			Object value = params.get(key);
			// Drops null or empty values, empty keys and the version key; values are appended
			// without URL encoding.
			if (value == null || "".equals(value.toString()) || TextUtils.isEmpty(key) || "version".equals(key))
			{
				continue;
			}
			urlBuffer.append(concatSeq);
			urlBuffer.append(key);
			urlBuffer.append("=");
			urlBuffer.append(value.toString());
			concatSeq = "&";
		}
		return urlBuffer.toString();
	}

	public static String buildUrlWithParams(String url, RequestParams params)
	{
		List<NameValuePair> pList = getSortedBodyParams(params);
		// 连接URL
		StringBuffer urlBuffer = new StringBuffer();
		urlBuffer.append(url);
		if (pList == null)
		{
			return urlBuffer.toString();
		}
		String concatSeq = "?";
		if (url.contains("?"))
		{
			concatSeq = "&";
		}
		for (NameValuePair p : pList)
		{
			if ("version".equals(p.getName())){
				continue;
			}
			urlBuffer.append(concatSeq);
			urlBuffer.append(p.getName());
			urlBuffer.append("=");
			urlBuffer.append(p.getValue());
			concatSeq = "&";
		}
		return urlBuffer.toString();
	}
	
	/**
	 * 通过反射读取 bodyParams 并按名称排序，为空时返回 null
	 */
	public static List<NameValuePair> getSortedBodyParams(RequestParams params)
	{
		List<NameValuePair> bdps = null;
		try
		{
			Field f = params.getClass().getDeclaredField("bodyParams");
			f.setAccessible(true);
			// Reads the private bodyParams list of RequestParams; if the field is missing or
			// unreadable, the error is printed and null is returned below.
			bdps = (List<NameValuePair>) f.get(params);
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}

		if (bdps == null || bdps.size() == 0)
		{
			return null;
		}

		// Sorts that list in place, so the RequestParams object's own body order changes too. The
		// English collator ranks names alphabetically before case, so "a" precedes "B", unlike
		// String.compareTo.
		Collections.sort(bdps, new Comparator<Object>()
		{
			private RuleBasedCollator collator = (RuleBasedCollator) Collator.getInstance(Locale.ENGLISH);

			@Override
			public int compare(Object o1, Object o2)
			{
				return compareByName((NameValuePair) o1, (NameValuePair) o2);
			}

			public int compareByName(NameValuePair nvp1, NameValuePair nvp2)
			{
				CollationKey key1 = collator.getCollationKey(nvp1.getName());
				CollationKey key2 = collator.getCollationKey(nvp2.getName());
				return collator.compare(key1.getSourceString(), key2.getSourceString());
			}
		});

		return bdps;
	}
}
