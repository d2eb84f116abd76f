/* Stand-in for the NetEase IM SDK's SessionTypeEnum: the kind of session a message goes to. */
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P
}
