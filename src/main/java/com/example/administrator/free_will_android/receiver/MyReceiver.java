/*
 * Handles each incoming JPush broadcast in one pass. It parses the custom extra JSON into a
 * JpushMsgBean, stamps it with the signed-in user's id and saves it through JpushUtils. Only after
 * checking the unread list does it log and dispatch on the action. In that dispatch, an opened
 * notification is the one action that does more than log: it starts NotifyActivity. Any exception
 * along the way is caught and logged, so a bad payload ends the broadcast quietly.
 */
package com.example.administrator.free_will_android.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.example.administrator.free_will_android.MainActivity;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.NotifyActivity;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.utils.jpush.JpushMsgBean;
import com.example.administrator.free_will_android.utils.jpush.JpushUtils;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;

import cn.jpush.android.api.JPushInterface;

import java.util.Iterator;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles JPush broadcasts. It saves the push extra as a message for the logged-in user, sends
 * MainActivity.ACTION_REFRESH when unread messages exist, and opens NotifyActivity when a
 * notification is tapped.
 */
public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "JIGUANG-Example";

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			Bundle bundle = intent.getExtras();
			String paramStr = bundle.getString(JPushInterface.EXTRA_EXTRA);
			// An empty extra or "{}" ends the broadcast here, so nothing is saved and no action is
			// handled, including a tap on a notification.
			if (TextUtils.isEmpty(paramStr) || paramStr.equals("{}")) {
				return;
			}
			JpushMsgBean jpushMsgBean = new Gson().fromJson(paramStr, JpushMsgBean.class);
			LogingBean logingBean = new Gson().fromJson(Preferences.getLogiongBean(),LogingBean.class);

			// These three checks together need a signed-in user with a non-empty id; without one,
			// each returns before the save and before the action dispatch.
			if (logingBean == null){
				return;
			}
			if (logingBean.getBodyContent()== null){
				return;
			}
			if (TextUtils.isEmpty(logingBean.getBodyContent().getId())){
				return;
			}
			// The saved message carries this user's id, the same id that UnreadMessage is queried
			// with below.
			jpushMsgBean.setUserId(logingBean.getBodyContent().getId());
			JpushUtils.SaveJpushMessage(jpushMsgBean);

			// A null unread result skips the refresh broadcast but carries on to the dispatch; an
			// empty list returns first. So ACTION_REFRESH is sent, and the action handled, only
			// when at least one message is unread.
			if (JpushUtils.UnreadMessage(logingBean.getBodyContent().getId()) != null) {
				if (JpushUtils.UnreadMessage(logingBean.getBodyContent().getId()).size() <=0){
					return;
				}
				Intent intentRefreash = new Intent(MainActivity.ACTION_REFRESH);
				context.sendBroadcast(intentRefreash);
			}


			Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
			if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
				String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
				Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

			} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
				Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
			} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
				Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
				int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
				Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

			} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
				Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
				Intent notifyIntent = new Intent(context,NotifyActivity.class);
				// NEW_TASK is needed to start an activity from a receiver's non-activity context;
				// CLEAR_TOP brings a running NotifyActivity forward and finishes the activities
				// above it.
				notifyIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(notifyIntent);
			} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
				Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

			} else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
				boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
				Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
			} else {
				Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
			}
		} catch (Exception e) {
			// Catches everything, such as malformed JSON thrown by Gson or a missing extras
			// bundle, so the receiver logs and returns instead of crashing.
			Log.e(TAG, "[MyReceiver] onReceive failed", e);
		}
	}

	private void setNotification(final Context context,Bundle bundle) {
		int nId = new Random().nextInt(100) + 1;
		NotificationManager mNotificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
		Intent resultIntent = new Intent(context, MainActivity.class);
		resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 8,
				resultIntent, PendingIntent.FLAG_CANCEL_CURRENT);
		mBuilder.setSmallIcon(R.mipmap.login_logo)
						.setContentTitle(bundle.getString(JPushInterface.EXTRA_TITLE))
						.setContentText(bundle.getString(JPushInterface.EXTRA_MESSAGE))
				.setDefaults(Notification.DEFAULT_ALL)
				.setWhen(System.currentTimeMillis())
				.setAutoCancel(true)
				.setOnlyAlertOnce(true)
				.setContentIntent(resultPendingIntent);
		mNotificationManager.notify(nId, mBuilder.build());
	}


	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		// Builds one log line per extra, reading each known key with its own type.
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
				// An empty extra adds no lines; a JSON extra adds one line per key, so a key type
				// holding 2 prints value: [type - 2].
				if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
					continue;
				}
				try {
					JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
					Iterator<String> it = json.keys();
					while (it.hasNext()) {
						String myKey = it.next();
						sb.append("\nkey:" + key + ", value: [" +
								myKey + " - " + json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
				}
			} else {
				// Other keys use bundle.get, so a value of any type prints through string
				// concatenation, and null prints as "null".
				sb.append("\nkey:" + key + ", value:" + bundle.get(key));
			}
		}
		return sb.toString();
	}
}
