/*
 * Builds SpannableStrings that style parts of a text. Colour, typeface style and absolute size
 * apply over an index range, and highlighting marks every occurrence of given characters. An
 * invalid range returns the text without a span rather than throwing.
 */
package com.selvovel.dbm.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 富文本工具类 */
public class SpannableUtils {

    /** 对文本的某部分字符改为某颜色 */
    public static SpannableString colorSpan(String text, int startIndex, int endIndex, int color) {
        if (text == null) return null;
        SpannableString spannableString = new SpannableString(text);
        // The range is [startIndex, endIndex), and start equal to end still attaches an empty
        // span. For example, "Price 10" with 6 and 8 colours "10".
        if (startIndex >= 0 && startIndex <= endIndex && text.length() >= endIndex) {
            ForegroundColorSpan span = new ForegroundColorSpan(color);
            spannableString.setSpan(span, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /** 对文本的某部分字符设置字体样式(android.graphics.Typeface 的 NORMAL/BOLD/ITALIC/BOLD_ITALIC) */
    public static SpannableString styleSpan(String text, int startIndex, int endIndex, int style) {
        if (text == null) return null;
        SpannableString spannableString = new SpannableString(text);
        // Same bounds rule as colorSpan.
        if (startIndex >= 0 && startIndex <= endIndex && text.length() >= endIndex) {
            spannableString.setSpan(new StyleSpan(style), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /** 高亮显示特定文字，可用于搜索显示效果 */
    public static SpannableString highlightChars(String text, String chars, int color) {
        SpannableString spannableString = null;

        // Null or empty text gives an empty SpannableString, whereas colorSpan and styleSpan
        // return null for null text.
        if (TextUtils.isEmpty(text)) {
            spannableString = new SpannableString("");
        } else {
            spannableString = new SpannableString(text);
            if (chars != null) {
                char[] charArray = chars.toCharArray();
                // Each character is searched on its own, so "ab" colours every a and every b, not
                // only the pair "ab". Pattern.quote makes characters such as "." match literally.
                // A repeated character adds a second span on the same positions.
                for (char ch : charArray) {
                    try {
                        Pattern pat = Pattern.compile(Pattern.quote(String.valueOf(ch)));
                        Matcher matcher = pat.matcher(spannableString);
                        while (matcher.find()) {
                            int start = matcher.start();
                            int end = matcher.end();
                            spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return spannableString;
    }

    /** text with the part [startIndex, endIndex) drawn at sizeSp (scaled sp). */
    public static SpannableString sizeSpan(android.content.Context context, String text, int startIndex, int endIndex, int sizeSp) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        // Stricter than colorSpan: an empty range is rejected, and null text gives an empty
        // SpannableString. The true flag makes AbsoluteSizeSpan read sizeSp in density-independent
        // pixels.
        if (text != null && startIndex >= 0 && endIndex <= text.length() && startIndex < endIndex) {
            span.setSpan(new AbsoluteSizeSpan(sizeSp, true), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
