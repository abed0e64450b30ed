package com.selvovel.dbm.utils;

import android.text.Editable;

/** 输入长度限制 */
public class InputLimitUtils {

    /** Cuts the text back to max units and shows the message when it grows longer. */
    public static class LimitWatcher extends InputUtils.SimpleTextWatcher {
        public enum LimitType {STRING, BYTE}

        private final InputUtils.LengthWatcher watcher;

        public LimitWatcher(int max, LimitType type, String message) {
            watcher = new InputUtils.LengthWatcher(max,
                    type == LimitType.BYTE ? InputUtils.LengthWatcher.InputType.BYTE : InputUtils.LengthWatcher.InputType.STRING,
                    message);
        }

        @Override
        public void afterTextChanged(Editable s) {
            watcher.afterTextChanged(s);
        }
    }
}
