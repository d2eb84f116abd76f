/*
 * Builds a dynamic proxy over PlayerCallback that logs each call's method name and arguments, then
 * forwards the same call to the given callback and returns its result.
 */
package com.example.administrator.free_will_android.utils.audio;

import android.util.Log;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;

/**
 * Wraps a PlayerCallback so that every call made on it is logged (method and arguments) before it
 * reaches the wrapped callback.
 */
public class ProxyTools {

    private static final String TAG = "PlayerCallback";

    public static PlayerCallback getShowMethodInfoProxy(final PlayerCallback callback) {
        return (PlayerCallback) Proxy.newProxyInstance(PlayerCallback.class.getClassLoader(),
                new Class<?>[]{PlayerCallback.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        // Proxy passes null args for a call with no arguments, such as toString on
                        // the proxy, and that call logs as "()".
                        Log.d(TAG, method.getName() + (args == null ? "()" : Arrays.toString(args)));
                        try {
                            return method.invoke(callback, args);
                        } catch (InvocationTargetException e) {
                            // Rethrows the callback's own exception in place of the reflection
                            // wrapper, so callers see what the callback threw.
                            throw e.getCause();
                        }
                    }
                });
    }
}
