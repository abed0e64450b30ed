package com.selvovel.dbm.utils;

/** 状态栏工具(同 statusbar.StatusBarUtils) */
public class StatusBarUtils extends com.selvovel.dbm.utils.statusbar.StatusBarUtils {
}
