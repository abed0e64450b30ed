package com.selvovel.dbm.utils;

/** 输入框工具类 */
public class EditTextUtils {

    /** A TextWatcher with empty methods: override only the ones needed. */
    public static class SimpleTextWatcher extends TextWatchers.SimpleTextWatcher {
    }
}
