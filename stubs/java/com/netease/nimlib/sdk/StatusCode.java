/* Stand-in for the NetEase IM SDK's StatusCode: the login status NIMClient.getStatus() reports. */
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN,
    LOGINED
}
