package com.selvovel.dbm.utils;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

/** 输入框的长度、数值范围和小数位限制 */
public class InputUtils {

    /** A TextWatcher with empty methods: override only the ones needed. */
    public static class SimpleTextWatcher extends TextWatchers.SimpleTextWatcher {
    }

    /**
     * Cuts the text back to max units and shows the message when it grows longer. STRING counts
     * characters; BYTE counts a non-ASCII character as two.
     */
    public static class LengthWatcher extends SimpleTextWatcher {
        public enum InputType {STRING, BYTE}

        private final int max;
        private final InputType type;
        private final String message;

        public LengthWatcher(int max, InputType type, String message) {
            this.max = max;
            this.type = type;
            this.message = message;
        }

        static int length(CharSequence s, InputType type, int end) {
            if (type != InputType.BYTE) {
                return end;
            }
            int n = 0;
            for (int i = 0; i < end; i++) {
                n += s.charAt(i) < 128 ? 1 : 2;
            }
            return n;
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s == null || length(s, type, s.length()) <= max) {
                return;
            }
            int end = s.length();
            while (end > 0 && length(s, type, end) > max) {
                end--;
            }
            s.delete(end, s.length());
            ToastUtils.show(message);
        }
    }

    /** Removes the last typed character and shows the hint when the number goes over max. */
    public static class RangeTextWatcher extends SimpleTextWatcher {
        private final double max;
        private final String hint;

        public RangeTextWatcher(double max, String hint) {
            this.max = max;
            this.hint = hint;
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s == null || s.length() == 0) {
                return;
            }
            if (NumberUtils.parseDouble(s.toString()) > max) {
                s.delete(s.length() - 1, s.length());
                ToastUtils.show(hint);
            }
        }
    }

    /** Clears a number below 1 (e.g. "0") and shows the hint on the allowed range. */
    public static class HintTextWatcher extends SimpleTextWatcher {
        private final String hint;

        public HintTextWatcher(String hint) {
            this.hint = hint;
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s == null || s.length() == 0 || ".".equals(s.toString())) {
                return;
            }
            if (s.toString().matches("0+") ) {
                s.clear();
                ToastUtils.show(hint);
            }
        }
    }

    /**
     * Lets through digits with at most the given number of decimal places (0: whole numbers
     * only), and no value above max when max is given.
     */
    public static class DecimalInputFilter implements InputFilter {
        private final int decimals;
        private final Double max;

        public DecimalInputFilter(int decimals, Double max) {
            this.decimals = decimals;
            this.max = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String result = new StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString();
            if (result.isEmpty()) {
                return null;
            }
            String pattern = decimals > 0 ? "\\d*(\\.\\d{0," + decimals + "})?" : "\\d*";
            if (!result.matches(pattern)) {
                return "";
            }
            if (max != null && !".".equals(result) && NumberUtils.parseDouble(result) > max) {
                return "";
            }
            return null;
        }
    }

    /** On losing focus, drops a trailing "." and leading zeros from a number field. */
    public static class FocusChangeListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus || !(v instanceof EditText)) {
                return;
            }
            EditText edit = (EditText) v;
            String text = edit.getText().toString();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            String fixed = text;
            if (fixed.endsWith(".")) {
                fixed = fixed.substring(0, fixed.length() - 1);
            }
            fixed = fixed.replaceFirst("^0+(?=\\d)", "");
            if (!fixed.equals(text)) {
                edit.setText(fixed);
            }
        }
    }
}
