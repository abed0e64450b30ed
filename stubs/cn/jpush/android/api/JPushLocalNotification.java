// Stand-in for the JPush SDK (not served): a local notification's fields (never shown here).
package cn.jpush.android.api;

public class JPushLocalNotification {
    public void setTitle(String title) { }
    public void setContent(String content) { }
    public void setBuilderId(long builderId) { }
    public void setNotificationId(long notificationId) { }
    public void setBroadcastTime(long broadcastTime) { }
}
