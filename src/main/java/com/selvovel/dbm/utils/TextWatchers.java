package com.selvovel.dbm.utils;

import android.text.Editable;
import android.text.TextWatcher;

/** 输入监听 */
public class TextWatchers {

    /** A TextWatcher with empty methods: override only the ones needed. */
    public static class SimpleTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
