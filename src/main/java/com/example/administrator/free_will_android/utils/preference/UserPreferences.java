package com.example.administrator.free_will_android.utils.preference;

import android.app.Activity;
import android.text.TextUtils;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's IM notification settings, kept in the same file as Preferences: whether new
 * messages notify at all, and the status bar configuration (as JSON).
 */
public class UserPreferences {

    private static final String KEY_NOTIFICATION_TOGGLE = "notification_toggle";
    private static final String KEY_STATUS_BAR_CONFIG = "status_bar_notification_config";

    /**
     * On until the user turns it off.
     */
    public static boolean getNotificationToggle() {
        return Preferences.getSharedPreferences().getBoolean(KEY_NOTIFICATION_TOGGLE, true);
    }

    /**
     * Null until a configuration has been saved (or when the saved one can't be read back).
     */
    public static StatusBarNotificationConfig getStatusConfig() {
        String json = Preferences.getSharedPreferences().getString(KEY_STATUS_BAR_CONFIG, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            StatusBarNotificationConfig config = new StatusBarNotificationConfig();
            config.ring = object.getBoolean("ring");
            config.vibrate = object.getBoolean("vibrate");
            config.notificationSmallIconId = object.getInt("notificationSmallIconId");
            String entrance = object.optString("notificationEntrance");
            if (!TextUtils.isEmpty(entrance)) {
                config.notificationEntrance = Class.forName(entrance).asSubclass(Activity.class);
            }
            return config;
        } catch (JSONException | ClassNotFoundException | ClassCastException e) {
            return null;
        }
    }

    public static void setStatusConfig(StatusBarNotificationConfig config) {
        String json = null;
        if (config != null) {
            try {
                JSONObject object = new JSONObject();
                object.put("ring", config.ring);
                object.put("vibrate", config.vibrate);
                object.put("notificationSmallIconId", config.notificationSmallIconId);
                if (config.notificationEntrance != null) {
                    object.put("notificationEntrance", config.notificationEntrance.getName());
                }
                json = object.toString();
            } catch (JSONException e) {
                // Only booleans, an int and a string are put, which JSONObject always takes.
            }
        }
        Preferences.getSharedPreferences().edit().putString(KEY_STATUS_BAR_CONFIG, json).commit();
    }
}
