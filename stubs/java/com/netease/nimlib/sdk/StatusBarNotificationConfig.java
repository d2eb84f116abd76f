/*
 * Stand-in for the NetEase IM SDK's StatusBarNotificationConfig: how incoming messages are
 * announced in the status bar. NIMClient keeps the last one given.
 */
package com.netease.nimlib.sdk;

import android.app.Activity;

public class StatusBarNotificationConfig {
    /** The activity a tap on the notification opens. */
    public Class<? extends Activity> notificationEntrance;
    public int notificationSmallIconId;
    public boolean ring = true;
    public boolean vibrate = true;
}
