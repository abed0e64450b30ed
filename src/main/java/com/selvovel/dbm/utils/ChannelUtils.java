/*
 * Reads the distribution channel stored in the installed APK by the Walle library. getApkPath
 * takes the APK location from ApplicationInfo.sourceDir, and getChannel passes that file to
 * ChannelReader, returning "" when there is no path or no channel block.
 */
package com.selvovel.dbm.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.meituan.android.walle.ChannelInfo;
import com.meituan.android.walle.ChannelReader;

import java.io.File;

/**
 * 获取渠道帮助类
 **/
public class ChannelUtils {

    /**
     * 获取apk渠道号 未获取到则为空
     */
    public static String getChannel(Context context) {
        String channel="";
        String apkPath = getApkPath(context);
        if (!TextUtils.isEmpty(apkPath)){
            ChannelInfo channelInfo = ChannelReader.get(new File(apkPath));
            if (channelInfo!= null) {
                // The value is taken from ChannelInfo as is, so it is whatever channel the reader
                // parsed.
                channel = channelInfo.getChannel();
            }
        }
        return channel;
    }

    /**
     * 获取apk的安装路径
     */
    public static String getApkPath(Context context) {
        // Stays null if there is no ApplicationInfo or reading it throws; getChannel treats that
        // as "no channel".
        String apkPath = null;
        try {
            ApplicationInfo applicationInfo =
                    context.getApplicationInfo();
            if (applicationInfo != null) {
                apkPath = applicationInfo.sourceDir;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return apkPath;
    }
}
