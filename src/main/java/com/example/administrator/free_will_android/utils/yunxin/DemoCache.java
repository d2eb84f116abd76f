package com.example.administrator.free_will_android.utils.yunxin;

import com.example.administrator.free_will_android.MainActivity;
import com.example.administrator.free_will_android.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * What the IM side of the app keeps while it runs: the account that is logged in to the IM.
 */
public class DemoCache {

    private static String account;

    /**
     * Also hands the account to the UI kit, which sends chat messages as this account.
     */
    public static void setAccount(String account) {
        DemoCache.account = account;
        NimUIKit.setAccount(account);
    }

    public static String getAccount() {
        return account;
    }

    /**
     * The status bar notification used until the user saves another: the app icon, sound and
     * vibration, and a tap opens the main window.
     */
    public static StatusBarNotificationConfig getNotificationConfig() {
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.notificationEntrance = MainActivity.class;
        config.notificationSmallIconId = R.mipmap.login_logo;
        config.ring = true;
        config.vibrate = true;
        return config;
    }

    public static void clear() {
        account = null;
    }
}
