/*
 * Stand-in for the NetEase IM UI kit's NimUIKit: login through the IM stand-in with the account
 * kept, logout, and the start of a P2P chat, which is recorded in NIMClient.log() as
 * "p2p:<account>" (there is no chat screen here).
 */
package com.netease.nim.uikit.api;

import android.content.Context;
import android.util.Log;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class NimUIKit {
    private static String account;

    public static void init(Context context) {
        Log.d("NIM", "uikit ready");
    }

    public static AbortableFuture<LoginInfo> login(LoginInfo loginInfo, final RequestCallback<LoginInfo> callback) {
        AbortableFuture<LoginInfo> future = NIMClient.getService(AuthService.class).login(loginInfo);
        future.setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                account = param.getAccount();
                callback.onSuccess(param);
            }

            @Override
            public void onFailed(int code) {
                callback.onFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onException(exception);
            }
        });
        return future;
    }

    public static void setAccount(String account) {
        NimUIKit.account = account;
    }

    public static String getAccount() {
        return account;
    }

    /** Forgets the account and logs the IM stand-in out. */
    public static void logout() {
        account = null;
        NIMClient.getService(AuthService.class).logout();
    }

    public static void startP2PSession(Context context, String account) {
        NIMClient.record("p2p:" + account);
    }
}
