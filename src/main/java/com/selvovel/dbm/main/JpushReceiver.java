/*
 * Receives JPush broadcasts and acts on each one: a new registration id is sent to the server and
 * stored, and custom messages and notifications are posted as local notifications. A tap on a
 * notification is parsed into an Intent for a screen. Both posting paths point the notification's
 * content intent back at this receiver with ACTION_NOTIFICATION_OPENED, so a tap re-enters
 * onReceive and reaches handleNotificationClick. Receive and click events are recorded through
 * StatisticsTracker. startTargetActivity sends the final Intent either through SplashActivity,
 * when no activity is on top, or straight from the top activity.
 */
package com.selvovel.dbm.main;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.selvovel.Dimens;
import com.selvovel.dbm.R;
import com.selvovel.HttpError;
import com.selvovel.dbm.helper.RecommendTracker;
import com.selvovel.dbm.navigation.ShowNavigator;
import com.selvovel.dbm.http.Callback;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.model.entity.response.live.LiveContent;
import com.selvovel.dbm.model.entity.response.search.SearchRecommendEntity;
import com.selvovel.dbm.ui.activity.CommunityDetailActivity;
import com.selvovel.dbm.ui.activity.LiveOrderDetailActivity;
import com.selvovel.dbm.ui.activity.NotionMsgActivity;
import com.selvovel.dbm.ui.activity.PicTxtActivity;
import com.selvovel.dbm.ui.activity.RecommendFriendActivity;
import com.selvovel.dbm.ui.activity.SearchResultActivity;
import com.selvovel.dbm.ui.activity.SpecialTopicActivity;
import com.selvovel.dbm.ui.activity.SplashActivity;
import com.selvovel.dbm.ui.activity.WebViewActivity;
import com.selvovel.dbm.utils.AppManager;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.dbm.utils.LogUtils;
import com.selvovel.dbm.utils.SpUtils;
import com.selvovel.dbm.utils.ToastUtils;

import java.util.Iterator;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class JpushReceiver extends BroadcastReceiver {
	private int pushCount = 0;

	/**
	 * Builds a log-only text with one "key, value" line per extra. The notification id is read as
	 * an int and the connection flag as a boolean, because Bundle.getString returns null for
	 * values of other types. The extra JSON is expanded into one line per JSON key: an extra of
	 * {"a":1} gives a line ending "value: [a - 1]".
	 */
	private static String bundleToString(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
				// An empty extra string adds no line, and the loop moves on to the next key.
				if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
					Log.i("JPush", "This message has no Extra data");
					continue;
				}

				try {
					// Malformed extra JSON only logs an error; any lines already appended for its
					// keys stay, and the loop continues.
					JSONObject json = NBSJSONObjectInstrumentation.init(bundle.getString(JPushInterface.EXTRA_EXTRA));
					Iterator<String> it = json.keys();

					while (it.hasNext()) {
						String myKey = it.next().toString();
						sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					Log.e("JPush", "Get message extra JSON error!");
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
		// The whole extras bundle is formatted on every broadcast before the action is dispatched.
		Log.d("JPush", "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));

		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			String jpushregid = SpUtils.getString("jpushregid", "");
			Log.d("JPush", "[MyReceiver] 接收Registration Id : " + regId + "上次保存的" + jpushregid);
			// The server is called only when the id differs from the one saved under "jpushregid",
			// so repeated broadcasts with the same id send nothing, and a null id is ignored. An
			// empty id is sent as "-3", but the empty string itself is what gets stored.
			if ((regId != null) && (!regId.equals(jpushregid))) {
				TreeMap<String, Object> params = new TreeMap<String, Object>();
				String temp = regId;
				if (TextUtils.isEmpty(regId)) {
					temp = "-3";
				}
				params.put("regId", temp);
				// The post has no callback, and the new id is saved right after the request is
				// issued, whatever the request's outcome.
				HttpRequest.post(null, ApiUrls.PUSH_REGISTER, params, (Callback) null);
				SpUtils.put("jpushregid", regId);
			}
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			Log.d("JPush", "[MyReceiver] 消息");
			// Custom messages get no system notification from the SDK, so a local one is built for
			// them here.
			showMessageNotification(context, intent, bundle);

		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			Log.d("JPush", "[MyReceiver] 通知--");
			showNotification(context, intent, bundle);
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			Log.d("JPush", "[MyReceiver] 用户点击打开了通知");
			//打开自定义的Activity
			String extrasBundle = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
			// The tapped notification's extra JSON string decides which screen opens.
			handleNotificationClick(context, extrasBundle);

		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			Log.d("JPush", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

		} else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
			boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			Log.w("JPush", "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
		} else {
			Log.d("JPush", "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	//显示通知
	private void showNotification(Context context, Intent intent, Bundle bundle) {
		// Posts a local notification only when context is non-null and MiPushClient.getRegId returns empty. The
		// receive statistics are recorded in both cases.
		try {
			// The JPush notification id is reused both as the local notification id and as the
			// PendingIntent request code, so each pushed notification keeps its own tap intent.
			int nid = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
			if (context != null&&TextUtils.isEmpty(com.xiaomi.mipush.sdk.MiPushClient.getRegId(Dimens.getContext()))) {
				LogUtils.info("JPush", "[MyReceiver] 接收到推送下来的通知的ID: " + nid);
				String alert = bundle.getString(JPushInterface.EXTRA_ALERT);
				NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context);
				notificationBuilder.setContentText(alert);
				notificationBuilder.setContentTitle(bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE));
				notificationBuilder.setTicker(alert);
				notificationBuilder.setAutoCancel(true);
				// API 21 (Lollipop) and later use one small-icon drawable; older versions use the
				// other.
				int smallIcon = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.drawable.aax : R.drawable.aaw;
				notificationBuilder.setSmallIcon(smallIcon);
				notificationBuilder.setLargeIcon(NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.mipmap.a));
				// The received broadcast intent itself is switched to ACTION_NOTIFICATION_OPENED
				// and wrapped, so a tap delivers it back to onReceive with the same extras.
				// FLAG_ONE_SHOT lets that PendingIntent fire only once.
				notificationBuilder.setContentIntent(PendingIntent.getBroadcast(context, nid, intent.setAction(JPushInterface.ACTION_NOTIFICATION_OPENED), PendingIntent.FLAG_ONE_SHOT));
				notificationBuilder.setColor(0xff888888);
				Uri sound = Uri.parse("android.resource://" + context.getPackageName() + "/2131165184");
				notificationBuilder.setSound(sound);
				NotificationManager nm = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
				nm.notify(nid, notificationBuilder.build());
			}
			//通知统计
			final JSONObject jsonObject = NBSJSONObjectInstrumentation.init(intent.getStringExtra(JPushInterface.EXTRA_EXTRA));
			StatisticsTracker.getInstance().record("statistic/push_receive",
					"log_push_id", jsonObject.optString("log_push_id"),
					"log_type", jsonObject.optString("log_type"),
					"notifaction_id", String.valueOf(nid));
			StatisticsTracker.getInstance().onPrepared(null);
		} catch (Exception e) {
			// Any exception, including a parse failure of the extra JSON, is only logged, and the
			// statistics record is then skipped.
			LogUtils.error("JPush", e);
		}
	}

	/*
	* 收到消息提示
	* */
	private void showMessageNotification(Context context, Intent intent, Bundle bundle) {
		try {
			// The id is the hash of the JPush message id, or 0 when there is none, so messages
			// without an id share slot 0 and replace one another. Example: msg_id "abc" hashes to
			// 97*961 + 98*31 + 99 = 96354.
			int nid = 0;
			String msg_id = bundle.getString(JPushInterface.EXTRA_MSG_ID);
			if (!TextUtils.isEmpty(msg_id)) {
				nid = msg_id.hashCode();
			}
			String extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
			// A null or empty extra is parsed as "{}", so the later "image" check and optString
			// calls see missing keys rather than failing.
			JSONObject jsonObject = NBSJSONObjectInstrumentation.init(TextUtils.isEmpty(extra) ? "{}" : extra);
			if (context != null) {
				LogUtils.info("JPush", "[MyReceiver] 接收到推送下来的消息的ID: " + nid + "--" + msg_id + "--EXTRA_NOTIFICATION_ID--" + bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID));
				 final String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
				final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context);
				notificationBuilder.setContentText(message);
				notificationBuilder.setContentTitle(bundle.getString(JPushInterface.EXTRA_TITLE));
				notificationBuilder.setTicker(message);
				notificationBuilder.setAutoCancel(true);
				int smallIcon = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.drawable.aax : R.drawable.aaw;
				notificationBuilder.setSmallIcon(smallIcon);
				notificationBuilder.setLargeIcon(NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.mipmap.a));
				// The same id is used as the request code, keeping tap intents of different
				// messages apart.
				notificationBuilder.setContentIntent(PendingIntent.getBroadcast(context, nid, intent.setAction(JPushInterface.ACTION_NOTIFICATION_OPENED), PendingIntent.FLAG_ONE_SHOT));
				notificationBuilder.setColor(0xff888888);
				Uri sound = Uri.parse("android.resource://" + context.getPackageName() + "/2131165184");
				notificationBuilder.setSound(sound);
				final NotificationManager nm = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
				// nid is reassigned above, so the anonymous callback needs this final copy to
				// capture it.
				final int notificationId = nid;
				// With an "image" key, the notification is posted only from onBitmapReady, after
				// the image load finishes; a failed load posts it without a picture. A missing key
				// or a JSON null posts it at once without a picture.
				if (!jsonObject.isNull("image")) {
					loadNotificationImage(jsonObject.optString("image"), context, new ImageLoader.BitmapCallback() {
						@Override
						public void onBitmapReady(Bitmap bitmap) {
							if (bitmap == null) {
								nm.notify(notificationId, notificationBuilder.build());
								return;
							}
							// The expanded view shows the picture with the title and message;
							// bigLargeIcon sets the large icon shown while the notification is
							// expanded.
							NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
							bigPictureStyle.bigPicture(bitmap);
							bigPictureStyle.setBigContentTitle(bundle.getString(JPushInterface.EXTRA_TITLE));
							bigPictureStyle.setSummaryText(message);
							bigPictureStyle.bigLargeIcon(NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.mipmap.a));
							notificationBuilder.setStyle(bigPictureStyle);
							nm.notify(notificationId, notificationBuilder.build());
						}
					});
				} else {
					nm.notify(nid, notificationBuilder.build());
				}
			}

			//消息统计
			StatisticsTracker.getInstance().record("statistic/push_receive",
					"log_push_id", jsonObject.optString("log_push_id"),
					"log_type", jsonObject.optString("log_type"),
					"notifaction_id", msg_id);
			StatisticsTracker.getInstance().onPrepared(null);
		} catch (Exception e) {
			// A failure anywhere above is logged, and the receive statistics are then not
			// recorded.
			LogUtils.error("JPush", e);
		}
	}

	/**
	 * The callback receives the bitmap when it arrives, or null when the load fails.
	 */
	private void loadNotificationImage(String url, Context context, final ImageLoader.BitmapCallback callback) {
		// Glide loads the URL as a center-cropped bitmap into a SimpleTarget and reports back
		// asynchronously, so the caller posts its notification only from the callback.
		Glide.with(context)
				.load(url)
				.asBitmap()
				.centerCrop()
				.into(new SimpleTarget<Bitmap>() {
					@Override
					public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
						LogUtils.verbose("JPush", "hh--" + bitmap);
						callback.onBitmapReady(bitmap);
					}

					@Override
					public void onLoadFailed(Exception e, Drawable errorDrawable) {
						callback.onBitmapReady(null);
					}
				});
	}

	//打开自定义的Activity
	private void handleNotificationClick(Context context, String bundle) {
		// json stays null until parsing succeeds, which lets the catch tell unparseable extras
		// from a missing field after a good parse. In the second case the code falls through and
		// starts whatever the Intent holds so far.
		JSONObject json = null;
		Intent intent = new Intent();
		// "from" is set first, so even an Intent with no target class carries it. Cases 4 and 7
		// replace the Intent entirely and pass "push" to ShowNavigator instead.
		intent.putExtra("from", "push");
		if (bundle != null) {
			try {
				json = NBSJSONObjectInstrumentation.init(bundle);
				//点击统计
				StatisticsTracker.getInstance().record("statistic/push_click",
						"log_push_id", json.optString("log_push_id"),
						"log_type", json.optString("log_type"));
				StatisticsTracker.getInstance().onPrepared(null);

				// msg_type selects the screen. An unknown value or a missing msg_type leaves the
				// Intent without a component, and startTargetActivity uses such an Intent only
				// when no activity is on top.
				if (!json.isNull("msg_type")) {
					switch (json.getInt("msg_type")) {
						case 1:
							// Inside msg_type 1, the string "type" selects the screen, and other
							// values leave no target. Example:
							// {"msg_type":1,"type":"6","type_id":"12"} opens SpecialTopicActivity
							// with owner_show_id "12" and type "7".
							if (!json.isNull("type")) {
								String type = json.getString("type");
								if ("1".equals(type)) {
									intent.setClass(context, NotionMsgActivity.class);
									// Here "type" is put as the int 6, while the "6" and "9"
									// branches put it as a String, so the receiving screens read
									// it with different getters.
									intent.putExtra("type", 6);
								} else if ("2".equals(type)) {
									//跳转url
									intent.putExtra("url", json.getString("url"));
									intent.setClass(context, WebViewActivity.class);
								} else if ("3".equals(type)) {
									//搜索
									intent.setClass(context, SearchResultActivity.class);
									SearchRecommendEntity entity = new SearchRecommendEntity();
									entity.setType(json.getString("search_type"));
									entity.setTag_id(json.getString("type_id"));
									intent.putExtra("search_params", entity);
								} else if ("6".equals(type)) {
									//专题详情
									intent.setClass(context, SpecialTopicActivity.class);
									intent.putExtra("owner_show_id", json.getString("type_id"));
									intent.putExtra("type", "7");
								} else if ("9".equals(type)) {
									//图文交流详情
									intent.setClass(context, PicTxtActivity.class);
									intent.putExtra("owner_show_id", json.getString("type_id"));
									intent.putExtra("type", "9");
								}
							}
							break;
						case 2:
							intent.putExtra("url", json.getString("url"));
							intent.putExtra("from", "push");
							intent.setClass(context, WebViewActivity.class);
							break;
						case 4:
							//收到回复消息,跳转详情页面
							if (!json.isNull("show_id")) {
								String replyMsgType = json.getString("reply_msg_type");
								intent = ShowNavigator.createReplyIntent(context, json.getString("show_id"), json.getString("comment_id"), null, replyMsgType, true, "push");
							}
							break;
						case 5://跳转我的好友
							intent.setClass(context, RecommendFriendActivity.class);
							break;
						case 8:
							intent.setClass(context, NotionMsgActivity.class);
							intent.putExtra("type", 6);
							break;
						case 7:
							// Only type_id is checked. A missing "type" throws into the catch, and
							// the plain Intent carrying only "from" is started.
							if (!json.isNull("type_id")) {
								String type = json.getString("type");
								intent = ShowNavigator.createDetailIntent(context, json.getString("type_id"), "0", null, type, "push");
							}
							break;
						case 11://个人社区详情
							intent.setClass(context, CommunityDetailActivity.class);
							intent.putExtra("show_user_id", json.getString("show_id"));
							break;
						case 9://直播
							// Live pushes return early because the screen depends on a server
							// lookup; openLiveOrder starts it from the response.
							String master_id = json.getString("master_id");
							openLiveOrder(context, master_id);
							return;
						default:
							break;
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				// Extras that are no JSON (a link) are the shell's push: its receiver opens it.
				if (json == null) return;
			}
		}
		startTargetActivity(context, intent);
	}

	/**
	 * Asks LIVE_DETAIL about master_id and opens a screen only after a successful response.
	 */
	private void openLiveOrder(final Context context, String master_id) {
		TreeMap<String, Object> params = new TreeMap<String, Object>();
		params.put("master_id", master_id);
		HttpRequest.post(null, ApiUrls.LIVE_DETAIL, params, new SimpleHttpCallback<LiveContent>() {


			@Override
			protected void onData(int id, LiveContent data, String message) throws Exception {
				LiveContent bean = data;
				handleLiveContent(id, bean, message);
			}


			protected void handleLiveContent(int id, final LiveContent bean, String message) throws Exception {

				// Status 1 opens the live through RecommendTracker. Status -1 shows a toast and
				// passes a component-less Intent, which only reaches the splash when no activity
				// is on top. Any other status opens LiveOrderDetailActivity with the LiveContent
				// as "data".
				if (bean.getStatus() == 1) {//直播已经开始
					RecommendTracker.openLive(context, null, bean);
				} else if (bean.getStatus() == - 1) {//直播结束
					ToastUtils.show("直播已结束");
					startTargetActivity(context, new Intent());
				} else {
					Intent intent = new Intent(context, LiveOrderDetailActivity.class);
					intent.putExtra("data", bean);
					startTargetActivity(context, intent);
				}

			}

			@Override
			public void onError(HttpError apiError, int id) {
				super.onError(apiError, id);

			}

			@Override
			public void onCodeFalse(HttpError response, int id, String message, String data) {
				// A failure reported by the server shows its message as a toast, and no screen
				// opens.
				ToastUtils.show(message);
			}
		});
	}

	/**
	 * When AppManager reports no top activity, this launches SplashActivity in a new task, keeps
	 * the Intent's extras and passes the intended component as "initpage". Otherwise the Intent is
	 * started from the top activity only if it names a class.
	 */
	public static void startTargetActivity(Context context, Intent intent) {
		Activity module = AppManager.getInstance().getTopActivity();
		// Read before any change, because the no-activity path overwrites the component with
		// SplashActivity.
		ComponentName componentName = intent.getComponent();
		if (module == null) {
			StatisticsTracker.getInstance().record("statistic/app_start", "type", "push");
			StatisticsTracker.getInstance().onPrepared(null);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("initpage", componentName);
			context.startActivity(intent.setClass(context, SplashActivity.class));
		} else if (componentName != null && !TextUtils.isEmpty(componentName.getClassName())) {
			// If the top activity is already the target, it is finished first, so a new instance
			// receives the fresh extras.
			if (module.getComponentName().equals(componentName)) {
				module.finish();
			}
			// setFlags replaces every flag set earlier, such as NEW_TASK from a ShowNavigator
			// Intent, leaving only BROUGHT_TO_FRONT.
			intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
			module.startActivity(intent);
		}
	}

}
