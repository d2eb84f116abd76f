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
			String paramStr = bundle.getString("cn.jpush.android.EXTRA");
			String userMeg = paramStr;
			// Intents with no extra or an empty "{}" object stop here, before the action checks
			// below, so they are neither logged nor handled.
			if (TextUtils.isEmpty(userMeg) || userMeg.equals("{}")) {
				return;
			}
			JpushMsgBean jpushMsgBean = new Gson().fromJson(paramStr, JpushMsgBean.class);
			LogingBean logingBean = new Gson().fromJson(Preferences.getLogiongBean(),LogingBean.class);

			// Nothing is saved without a logged-in user id. The saved message carries that id.
			if (logingBean == null){
				return;
			}
			if (logingBean.getBodyContent()== null){
				return;
			}
			if (TextUtils.isEmpty(logingBean.getBodyContent().getId())){
				return;
			}
			jpushMsgBean.setUserId(logingBean.getBodyContent().getId());
			JpushUtils.SaveJpushMessage(jpushMsgBean);

			// When the unread list is empty, the method returns before the action checks,
			// including opening NotifyActivity. When it is null, no refresh broadcast is sent but
			// handling continues.
			if (JpushUtils.UnreadMessage(logingBean.getBodyContent().getId()) != null) {
				if (JpushUtils.UnreadMessage(logingBean.getBodyContent().getId()).size() <=0){
					return;
				}
				Intent intentRefreash = new Intent(MainActivity.ACTION_REFRESH);
				context.sendBroadcast(intentRefreash);
			}


			Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
			if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
				String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
				Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

			} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
				Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
			} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
				Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
				int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
				Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

			} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
				Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
				Intent intent1 = new Intent(context,NotifyActivity.class);
				// A receiver's context is not an Activity, so NEW_TASK is needed to start one.
				// CLEAR_TOP reuses an existing NotifyActivity in the task.
				intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent1);
			} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
				Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

			} else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
				boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
				Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
			} else {
				Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
			}
		} catch (Exception e) {
			Log.e(TAG, "[MyReceiver] onReceive failed", e);
		}
	}

	private void setNotification(final Context context,Bundle bundle) {
		// Id is random in 1..100, so a new notification replaces an older one only when the ids
		// match. FLAG_CANCEL_CURRENT with fixed request code 8 cancels the tap intent held by
		// earlier notifications.
		int nId = new Random().nextInt(100) + 1;
		NotificationManager mNotificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
		Intent resultIntent = new Intent(context, MainActivity.class);
		resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 8,
				resultIntent, PendingIntent.FLAG_CANCEL_CURRENT);
		mBuilder.setSmallIcon(R.mipmap.login_logo)
						.setContentTitle(bundle.getString("cn.jpush.android.TITLE"))
						.setContentText(bundle.getString("cn.jpush.android.MESSAGE"))
				.setDefaults(Notification.DEFAULT_ALL)
				.setWhen(System.currentTimeMillis())
				.setAutoCancel(true)
				.setOnlyAlertOnce(true)
				.setContentIntent(resultPendingIntent);
		mNotificationManager.notify(nId, mBuilder.build());
	}


	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals("cn.jpush.android.EXTRA")) {
				if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
					continue;
				}
				try {
					JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
					Iterator<String> it = json.keys();
					while (it.hasNext()) {
						String myKey = it.next();
						sb.append("\nkey:" + key + ", value: [" +
								myKey + " - " + json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
				}
			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.get(key));
			}
		}
		return sb.toString();
	}
}
