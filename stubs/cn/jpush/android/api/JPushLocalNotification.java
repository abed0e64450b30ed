// Stand-in for the JPush SDK (not served): a local notification's fields (never shown here).
package cn.jpush.android.api;

public class JPushLocalNotification {
    private String title;
    private String content;
    private long builderId;
    private long notificationId;
    private long broadcastTime;

    public void setTitle(String title) { this.title = title; }
    public void setContent(String content) { this.content = content; }
    public void setBuilderId(long builderId) { this.builderId = builderId; }
    public void setNotificationId(long notificationId) { this.notificationId = notificationId; }
    public void setBroadcastTime(long broadcastTime) { this.broadcastTime = broadcastTime; }
}
