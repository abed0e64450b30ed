package com.selvovel.dbm.utils;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushLocalNotification;

/** Reminds the user of a reserved live stream with a local push notification. */
public class LiveReminderUtil {

    /**
     * @param notificationId the live's master_id, so cancelling the reservation can remove it
     * @param broadcastTime  when to show it, in milliseconds
     */
    public static void addLocalNotification(Context context, String title, String content, long builderId,
                                            long notificationId, long broadcastTime) {
        JPushLocalNotification notification = new JPushLocalNotification();
        notification.setTitle(title);
        notification.setContent(content);
        notification.setBuilderId(builderId);
        notification.setNotificationId(notificationId);
        notification.setBroadcastTime(broadcastTime);
        JPushInterface.addLocalNotification(context, notification);
    }
}
