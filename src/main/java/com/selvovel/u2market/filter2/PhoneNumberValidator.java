package com.selvovel.u2market.filter2;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks phone numbers typed into forms: mainland mobile numbers and fixed lines with area code.
 */
public class PhoneNumberValidator {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private static final Pattern FIXED_LINE = Pattern.compile("^0\\d{2,3}-?\\d{7,8}(-\\d{1,6})?$");

    public static boolean isMobileNumber(String number) {
        return !TextUtils.isEmpty(number) && MOBILE.matcher(number.trim()).matches();
    }

    public static boolean isFixedLineNumber(String number) {
        return !TextUtils.isEmpty(number) && FIXED_LINE.matcher(number.trim()).matches();
    }
}
