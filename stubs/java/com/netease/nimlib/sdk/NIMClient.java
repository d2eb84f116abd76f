/*
 * Stand-in for the NetEase IM SDK's NIMClient (the real SDK is not served here). It keeps the
 * login status and the service objects, and records what the app does with the IM service
 * (a P2P session started, a text message sent) in log(), also written to android.util.Log
 * under the tag "NIM". Nothing goes over the network.
 */
package com.netease.nimlib.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NIMClient {
    private static final String TAG = "NIM";
    private static final List<String> LOG = Collections.synchronizedList(new ArrayList<String>());
    private static final AuthService AUTH_SERVICE = new AuthService();
    private static final MsgService MSG_SERVICE = new MsgService();
    private static volatile StatusCode status = StatusCode.UNLOGIN;

    /**
     * Starts the SDK, as at the start of the app's process: logged out with an empty log, or, for
     * a stored login (non-empty account and token), logged in again at once.
     */
    public static void init(Context context, LoginInfo loginInfo) {
        LOG.clear();
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getAccount())
                && !TextUtils.isEmpty(loginInfo.getToken())) {
            setStatus(StatusCode.LOGINED);
            record("autologin:" + loginInfo.getAccount());
        } else {
            setStatus(StatusCode.UNLOGIN);
        }
    }

    public static <T> T getService(Class<T> clazz) {
        if (clazz == AuthService.class) {
            return clazz.cast(AUTH_SERVICE);
        }
        if (clazz == MsgService.class) {
            return clazz.cast(MSG_SERVICE);
        }
        throw new IllegalArgumentException("no such service: " + clazz.getName());
    }

    public static StatusCode getStatus() {
        return status;
    }

    /** Nothing arrives here to be announced, so the notification settings are only logged. */
    public static void toggleNotification(boolean on) {
        Log.d(TAG, "notification " + (on ? "on" : "off"));
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        Log.d(TAG, "status bar notification: ring " + config.ring + ", vibrate " + config.vibrate);
    }

    /** What the app did with the IM service so far: "p2p:<account>", "text:<account>:<text>", ... */
    public static List<String> log() {
        return LOG;
    }

    /** Used by the stand-in's services: changes the login status. */
    public static void setStatus(StatusCode code) {
        status = code;
        Log.d(TAG, "status " + code);
    }

    /** Used by the stand-in's services: keeps an event in log() and writes it to android.util.Log. */
    public static void record(String event) {
        LOG.add(event);
        Log.i(TAG, event);
    }
}
