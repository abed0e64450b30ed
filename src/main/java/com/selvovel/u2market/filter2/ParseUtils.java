/*
 * Lenient number parsing: null, "", the literal text "null" and unparsable text all yield the
 * default.
 */
package com.selvovel.u2market.filter2;

import android.text.TextUtils;

public class ParseUtils {
	public static int parseIntOrDefault(String str, int defaultValue) {
		int value = defaultValue;
		if (!TextUtils.isEmpty(str) && !"null".equals(str)) {
			try {
				// "12" gives 12, while "1.5" or " 12" throw NumberFormatException and leave the
				// default.
				value = Integer.valueOf(str);
			} catch (NumberFormatException e) {
			}
		}
		return value;
	}

	public static int parseInt(String str) {
		return parseIntOrDefault(str, 0);
	}
	public static float parseFloatOrDefault(String str, float defaultValue) {
		float value = defaultValue;
		if (!TextUtils.isEmpty(str) && !"null".equals(str)) {
			try {
				// Float.valueOf accepts forms such as "1.5" and "1e3" and trims surrounding
				// whitespace.
				value = Float.valueOf(str);
			} catch (NumberFormatException e) {
			}
		}
		return value;
	}

	public static float parseFloat(String str) {
		// Same parsing, with 0 as the default.
		return parseFloatOrDefault(str, 0.f);
	}
}
