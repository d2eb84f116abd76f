/*
 * Stand-in for the NetEase IM SDK's AuthService: login and logout against no server. A login with
 * a non-empty account and token succeeds and sets the status LOGINED; the callback comes on the
 * main thread, as the SDK delivers it. Logout sets UNLOGIN.
 */
package com.netease.nimlib.sdk.auth;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;

public class AuthService {
    /** The SDK's code for a refused login (wrong account or token). */
    private static final int CODE_REFUSED = 302;

    public AbortableFuture<LoginInfo> login(final LoginInfo info) {
        final boolean accepted = info != null && !TextUtils.isEmpty(info.getAccount())
                && !TextUtils.isEmpty(info.getToken());
        if (accepted) {
            NIMClient.setStatus(StatusCode.LOGINED);
            NIMClient.record("login:" + info.getAccount());
        }
        return new AbortableFuture<LoginInfo>() {
            private boolean aborted;

            @Override
            public void setCallback(final RequestCallback<LoginInfo> callback) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (aborted || callback == null) {
                            return;
                        }
                        if (accepted) {
                            callback.onSuccess(info);
                        } else {
                            callback.onFailed(CODE_REFUSED);
                        }
                    }
                });
            }

            @Override
            public boolean abort() {
                if (aborted) {
                    return false;
                }
                aborted = true;
                if (accepted) {
                    NIMClient.setStatus(StatusCode.UNLOGIN);
                }
                return true;
            }
        };
    }

    public void logout() {
        if (NIMClient.getStatus() != StatusCode.UNLOGIN) {
            NIMClient.record("logout");
        }
        NIMClient.setStatus(StatusCode.UNLOGIN);
    }

    /** The kind of client that kicked this one out; nothing kicks here, so 0 (none). */
    public int getKickedClientType() {
        return 0;
    }
}
