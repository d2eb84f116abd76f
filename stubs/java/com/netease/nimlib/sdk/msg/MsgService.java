/*
 * Stand-in for the NetEase IM SDK's MsgService: a sent text message is recorded in
 * NIMClient.log() as "text:<account>:<text>" (logged with tag "NIM"); there is no IM server.
 */
package com.netease.nimlib.sdk.msg;

import android.util.Log;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MsgService {
    public void sendMessage(IMMessage message, boolean resend) {
        if (NIMClient.getStatus() != StatusCode.LOGINED) {
            Log.w("NIM", "sending while not logged in");
        }
        NIMClient.record("text:" + message.getSessionId() + ":" + message.getContent());
    }
}
