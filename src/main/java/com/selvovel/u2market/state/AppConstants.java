/*
 * Holds two mutable static string fields that any code can read or reassign.
 */
package com.selvovel.u2market.state;

/**
 * 应用级常量定义
 */
public final class AppConstants {
    
    public static String defaultValue = "";
    
    public static String selectVcRankKey = "select_vc_rank";
}
