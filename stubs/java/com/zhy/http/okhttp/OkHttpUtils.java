// Stand-in for the okhttputils library (com.zhy.http.okhttp): request builders handed on to OkHttp 3,
// replies delivered to the callback on the Android main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.OtherRequestBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import okhttp3.OkHttpClient;

/**
 * Entry point: one shared OkHttpClient and one main-thread Handler for every request.
 */
public class OkHttpUtils {

    private static volatile OkHttpUtils instance;

    private final OkHttpClient okHttpClient;
    private final Handler mainHandler;

    private OkHttpUtils(OkHttpClient client) {
        okHttpClient = client;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static OkHttpUtils getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils(new OkHttpClient());
                }
            }
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /** Runs the task on the Android main thread. */
    public void runOnMain(Runnable task) {
        mainHandler.post(task);
    }

    /** GET; params go to the query string. */
    public static GetBuilder get() {
        return new GetBuilder();
    }

    /** POST of a form body made from the params. */
    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    /** POST of a string content with its media type. */
    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    public static OtherRequestBuilder put() {
        return new OtherRequestBuilder("PUT");
    }

    public static OtherRequestBuilder delete() {
        return new OtherRequestBuilder("DELETE");
    }
}
