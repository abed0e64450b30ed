package com.selvovel.u2market.filter2;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Text helpers for error reports and typed input.
 */
public class ExceptionUtil {

    public static String getStackTraceString(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    /**
     * Null becomes ""; line breaks and tabs become spaces and the ends are trimmed.
     */
    public static String sanitize(String text) {
        if (text == null) {
            return "";
        }
        return text.replaceAll("[\\r\\n\\t]+", " ").trim();
    }
}
