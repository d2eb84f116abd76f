package com.example.administrator.free_will_android.utils.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.administrator.free_will_android.FreewillApplication;

/**
 * The stored login and device data, in one private SharedPreferences file: the IM account and
 * token, the login reply (LogingBean JSON), the last location (LocateBean JSON) and the received
 * push messages (a JSON array). A missing value reads as null.
 */
public class Preferences {

    private static final String FILE = "freewill";

    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "token";
    private static final String KEY_LOGIN_BEAN = "login_bean";
    private static final String KEY_LOCATE_BEAN = "locate_bean";
    private static final String KEY_JPUSH_MESSAGE = "jpush_message";

    public static void saveUserAccount(String account) {
        saveString(KEY_USER_ACCOUNT, account);
    }

    public static String getUserAccount() {
        return getString(KEY_USER_ACCOUNT);
    }

    /**
     * Logout saves "" here, which keeps the IM from logging in again at the next start.
     */
    public static void saveUserToken(String token) {
        saveString(KEY_USER_TOKEN, token);
    }

    public static String getUserToken() {
        return getString(KEY_USER_TOKEN);
    }

    public static void saveLogiongBean(String json) {
        saveString(KEY_LOGIN_BEAN, json);
    }

    public static String getLogiongBean() {
        return getString(KEY_LOGIN_BEAN);
    }

    public static void saveLccateBean(String json) {
        saveString(KEY_LOCATE_BEAN, json);
    }

    public static String getLccateBean() {
        return getString(KEY_LOCATE_BEAN);
    }

    public static void saveJpushMessage(String json) {
        saveString(KEY_JPUSH_MESSAGE, json);
    }

    public static String getJpushMessage() {
        return getString(KEY_JPUSH_MESSAGE);
    }

    private static void saveString(String key, String value) {
        getSharedPreferences().edit().putString(key, value).commit();
    }

    private static String getString(String key) {
        return getSharedPreferences().getString(key, null);
    }

    static SharedPreferences getSharedPreferences() {
        return FreewillApplication.getInstance().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }
}
