// Stand-in for the JPush SDK (not served): a local notification's fields (never shown here).
package cn.jpush.android.api;

public class JPushLocalNotification {
    private String title;
    private String content;
    private long builderId;
    private long notificationId;
    private long broadcastTime;

    public void setTitle(String title) { this.title = title; }
    public String getTitle() { return title; }
    public void setContent(String content) { this.content = content; }
    public String getContent() { return content; }
    public void setBuilderId(long builderId) { this.builderId = builderId; }
    public long getBuilderId() { return builderId; }
    public void setNotificationId(long notificationId) { this.notificationId = notificationId; }
    public long getNotificationId() { return notificationId; }
    public void setBroadcastTime(long broadcastTime) { this.broadcastTime = broadcastTime; }
    public long getBroadcastTime() { return broadcastTime; }
}
