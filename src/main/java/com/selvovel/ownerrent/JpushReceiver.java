/*
 * Handles JPush broadcast intents. onReceive logs the extras through bundleToString, then
 * dispatches on the action. It posts a new registration id to the push register endpoint, turns
 * custom messages and notifications into system notifications, and routes opened notifications
 * whose extra is not JSON through UrlRouter. Both notification builders set a content intent that
 * broadcasts the same intent with its action rewritten to NOTIFICATION_OPENED. Errors inside the
 * builders are logged through LogUtils2 rather than thrown.
 */
package com.selvovel.ownerrent;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.selvovel.AppConfig;
import com.selvovel.baserent.ApiUrls;
import com.selvovel.dbm.R;
import com.selvovel.dbm.http.Callback;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.dbm.utils.LogUtils2;

import java.util.Iterator;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class JpushReceiver extends BroadcastReceiver {
    /**
     * Builds a log string with one line per key: the notification id is read as an int, the
     * connection flag as a boolean, the EXTRA JSON becomes one line per inner key, and every other
     * key is read as a string.
     */
    private static String bundleToString(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            }else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty extra is logged and skipped instead of parsed.
                if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                    Log.i("JPush","This message has no Extra data");
                    continue;
                }

                try {
                    // Malformed JSON is logged and that key is left out of the output; the loop
                    // goes on with the remaining keys.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it =  json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Log.e("JPush","Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (null != bundle){
            // Intents without extras are ignored entirely, whatever their action.
            Log.d("JPush", "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));
        } else {
            return;
        }

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Log.d("JPush", "[MyReceiver] 接收Registration Id : ");
            // The id is posted as reg_id with no callback, so the result of the request is not
            // observed.
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            TreeMap<String,Object> postMap = new TreeMap<String,Object>();
            postMap.put("reg_id",regId);
            HttpRequest.post(null, ApiUrls.pushRegisterUrl,postMap,(Callback) null);
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d("JPush", "[MyReceiver] 消息");
            showMessageNotification(context,intent,bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d("JPush", "[MyReceiver] 通知--");
            showNotification(context,intent,bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d("JPush", "[MyReceiver] 用户点击打开了通知");
            // Only a non-JSON extra is parsed as a URI and routed with the source tag push; a null
            // or JSON extra does nothing here.
            String extra = intent.getStringExtra("cn.jpush.android.EXTRA");
            // JSON extras are the content app's push (com.selvovel.dbm.main.JpushReceiver opens it)
            if (extra != null && !extra.startsWith("{")) UrlRouter.routeUri(context, Uri.parse(extra),"push");

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            // 富媒体推送回调不做处理
        } else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // Defaults to false when the extra is missing.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w("JPush", "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
        } else {
            Log.d("JPush", "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * 显示通知栏信息(通知类型)
     */
    private void showNotification(Context context, Intent intent, Bundle bundle) {
        try {
            // The notification id from the bundle is used both as the PendingIntent request code
            // and as the notify id, so each id gets its own entry and its own tap intent.
            int count = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            // Nothing is shown when context is null or when the MiPush client reports a non-empty
            // registration id.
            if(null == context || !TextUtils.isEmpty(com.xiaomi.mipush.sdk.MiPushClient.getRegId(AppConfig.getContext()))) {
                return;
            }
            LogUtils2.logInfo("JPush", "[MyReceiver] 接收到推送下来的通知的ID: " + count);
            String message = bundle.getString("cn.jpush.android.ALERT");
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
            mBuilder.setContentText(message);
            mBuilder.setContentTitle(bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
            mBuilder.setTicker(message);
            mBuilder.setAutoCancel(true);
            // Uses a different small icon from Lollipop on.
            mBuilder.setSmallIcon(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP? R.drawable.jpush_notification_icon: R.drawable.jpush_notification);
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
            // setAction changes the received intent itself; FLAG_ONE_SHOT lets the tap intent be
            // used only once.
            mBuilder.setContentIntent(PendingIntent.getBroadcast(context, count, intent.setAction("cn.jpush.android.intent.NOTIFICATION_OPENED"), PendingIntent.FLAG_ONE_SHOT));
            mBuilder.setColor(Color.GRAY);
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification load = mBuilder.build();
            mNotificationManager.notify(count, load);
        } catch (Exception e) {
            LogUtils2.logException("JPush", e);
        }
    }

    /**
     * 显示通知栏信息(专用类型)
     * 注：EXTRA_MSG_ID为每条消息唯一标识，然后根据EXTRA_MSG_ID进行展示 消息避免重复展示
     */
    private void showMessageNotification(Context context, Intent intent, Bundle bundle) {
        try {
            String extra_msg_id = bundle.getString("cn.jpush.android.MSG_ID");
            // A message id maps to its hashCode, so a repeat of the same id notifies under the
            // same id and replaces the earlier entry; an empty id gives 0, which all such messages
            // share.
            final int count = TextUtils.isEmpty(extra_msg_id) ? 0 : extra_msg_id.hashCode();
            JSONObject jsonObject;
            try {
                // A missing or malformed extra falls back to an empty object, which takes the
                // no-image path.
                jsonObject = new JSONObject(intent.getStringExtra("cn.jpush.android.EXTRA"));
            } catch (Exception e) {
                jsonObject = new JSONObject();
            }
            if (null == context){
                return;
            }
            LogUtils2.logInfo("JPush", "[MyReceiver] 接收到推送下来的消息的ID: " + count + "--" + extra_msg_id + "--EXTRA_NOTIFICATION_ID--" + bundle.getInt("cn.jpush.android.NOTIFICATION_ID"));
            final String message = bundle.getString("cn.jpush.android.MESSAGE");
            final NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
            mBuilder.setContentText(message);
            mBuilder.setContentTitle(bundle.getString("cn.jpush.android.TITLE"));
            mBuilder.setTicker(message);
            mBuilder.setAutoCancel(true);
            mBuilder.setSmallIcon(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP? R.drawable.jpush_notification_icon: R.drawable.jpush_notification);
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_rent));
            mBuilder.setContentIntent(PendingIntent.getBroadcast(context, count, intent.setAction("cn.jpush.android.intent.NOTIFICATION_OPENED"), PendingIntent.FLAG_ONE_SHOT));
            mBuilder.setColor(Color.GRAY);
            // isNull is true both for a missing image key and for a JSON null; only otherwise is
            // the image loaded.
            if (!jsonObject.isNull("image")){
                // The notification is posted from the callback once the bitmap arrives, in
                // big-picture style with the title, the message as summary and the app icon as the
                // expanded large icon.
                ImageLoader.getInstance().loadBitmap(jsonObject.optString("image"), new ImageLoader.BitmapCallback() {
                    @Override
                    public void onBitmapReady(Bitmap bitmap) {
                        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                        bigPictureStyle.bigPicture(bitmap);
                        bigPictureStyle.setBigContentTitle(bundle.getString("cn.jpush.android.TITLE"));
                        bigPictureStyle.setSummaryText(message);
                        bigPictureStyle.bigLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_rent));
                        mBuilder.setStyle(bigPictureStyle);
                        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        Notification load = mBuilder.build();
                        mNotificationManager.notify(count, load);
                    }
                });
            } else {
                // Without an image, the plain notification is posted right away.
                NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                Notification load = mBuilder.build();
                mNotificationManager.notify(count, load);
            }
        } catch (Exception e){
            LogUtils2.logException("JPush", e);
        }
    }

}
