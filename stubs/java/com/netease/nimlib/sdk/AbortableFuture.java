/* Stand-in for the NetEase IM SDK's AbortableFuture: a pending request that can be aborted. */
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> {
    void setCallback(RequestCallback<T> callback);

    boolean abort();
}
