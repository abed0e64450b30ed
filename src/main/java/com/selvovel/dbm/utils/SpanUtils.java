package com.selvovel.dbm.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/** 彩色文字拼接和按文字选中 RadioGroup 的一项 */
public class SpanUtils {

    /** The texts joined, each in its colour (a missing colour leaves the text as it is). */
    public static CharSequence buildColorText(String[] texts, int[] colors) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (texts == null) {
            return sb;
        }
        for (int i = 0; i < texts.length; i++) {
            String t = texts[i] == null ? "" : texts[i];
            int start = sb.length();
            sb.append(t);
            if (colors != null && i < colors.length) {
                sb.setSpan(new ForegroundColorSpan(colors[i]), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return sb;
    }

    /** Checks the RadioButton whose text equals the given text. */
    public static void checkByText(RadioGroup group, String text) {
        if (group == null || text == null) {
            return;
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton && text.equals(((RadioButton) child).getText().toString())) {
                ((RadioButton) child).setChecked(true);
                return;
            }
        }
    }
}
