package com.example.administrator.free_will_android.utils.yunxin;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;

/**
 * Opens chats through the IM UI kit.
 */
public class SessionHelper {

    /**
     * Opens the one-to-one chat with account (a user id of this app).
     */
    public static void startP2PSession(Context context, String account) {
        NimUIKit.startP2PSession(context, account);
    }
}
