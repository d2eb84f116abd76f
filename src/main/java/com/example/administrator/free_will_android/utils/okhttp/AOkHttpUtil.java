/*
 * Wraps HTTP calls to the backend in OkHttpUtils builders and sets the Authorization header per
 * method: the bearer token held by FreewillApplication on GET, POST, JSON POST and DELETE, none on
 * PUT, and a caller-supplied value on doPostObject. Each request runs asynchronously and reports
 * through the given StringCallback, and a null callback means the request is built but never sent.
 * Tokens come from a client-credentials request to the service's "token" endpoint, authenticated
 * with HTTP Basic from the app key and secret. getToken sends it through OkHttpUtils and
 * getTokenPost through a plain OkHttpClient on its own thread, and both store the result with its
 * fetch time via putToken.
 */
package com.example.administrator.free_will_android.utils.okhttp;

import android.util.Log;

import com.example.administrator.free_will_android.FreewillApplication;
import com.example.administrator.free_will_android.bean.TokenBean;
import com.example.administrator.free_will_android.utils.LoanService;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.OtherRequestBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONObject;

public class AOkHttpUtil {
    private static final String AUTHORIZATION = "Authorization";

    private static final String TAG = "AOkHttpUtil";

    /**
     * Timeouts in seconds, applied only to the client built in getTokenPost.
     */
    public  static final int READ_TIMEOUT = 100;
    public  static final int WRITE_TIMEOUT = 60;
    public  static final int CONNECT_TIMEOUT = 60;
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /** android 客户端 */
    public static String android_hear_appKey = "YOUR_APP_KEY";
    /**
     * Joined with the key as "key:secret" and Base64-encoded for the Basic header of the token
     * request; example: "k" and "s" give "k:s", which encodes to "azpz".
     */
    public static String android_hear_appSecret = "YOUR_APP_SECRET";
    private static String encoding = "UTF-8";


    /**
     * get方式，有token的请求
     */
    public static void doGet(String url, Map<String,String> param, StringCallback callback){
        // Map entries become query parameters on the URL.
        GetBuilder builder = OkHttpUtils.get().url(url).params(param);

        // The token is read from the application when the request is built and is not refreshed
        // here.
        builder.addHeader(AUTHORIZATION,"Bearer "+ FreewillApplication.getInstance().getAccess_token());

        RequestCall call = builder.build();
        if (callback != null){
            call.execute(callback);
        }
    }

    /**
     * post方式，有token的请求
     */
    public static void doPost(String url, Map<String,Object> param, StringCallback callback){
        // The map is serialized to a JSON object body, so its values follow Gson's serialization
        // rules.
        PostStringBuilder builder = OkHttpUtils.postString().url(url)
                .content(new Gson().toJson(param))
                .mediaType(JSON);

        builder.addHeader(AUTHORIZATION,"Bearer "+ FreewillApplication.getInstance()
                .getAccess_token());

        RequestCall call = builder.build();
        if (callback != null){
            call.execute(callback);
        }
    }

    /**
     * json方式，post请求有token的请求
     */
    public static void doJsonPost(String url, String json, StringCallback callback){
        PostStringBuilder builder = OkHttpUtils.postString().url(url)
                .content(json)
                .mediaType(JSON);
        // Starts a token refresh on a separate thread and returns at once, so the header below
        // carries the token stored before that refresh finishes.
        getTokenPost();
        builder.addHeader(AUTHORIZATION,"Bearer "+ FreewillApplication.getInstance().getAccess_token());

        RequestCall call = builder.build();
        if (callback != null){
            call.execute(callback);
        }
    }


    /**
     * delect方式,有token的请求
     */
    public static void doDelect(String url, Map<String,String> param, StringCallback callback){
        // Sends DELETE with the parameters as a JSON body rather than as query parameters.
        OtherRequestBuilder builder = OkHttpUtils.delete().url(url)
                .requestBody(RequestBody.create(JSON,new Gson().toJson(param)));

        builder.addHeader(AUTHORIZATION,"Bearer "+ FreewillApplication.getInstance().getAccess_token());

        RequestCall call = builder.build();
        if (callback != null){
            call.execute(callback);
        }
    }

    /**
     * json方式，put请求无token的请求
     * */
    public static void doPut(String url, Map<String, String> param, StringCallback callback) {
        // No Authorization header is added to this PUT.
        OtherRequestBuilder builder = OkHttpUtils.put().url(url)
                .requestBody(RequestBody.create(JSON, new Gson().toJson(param)));
        RequestCall call = builder.build();
        if (callback != null) {
            call.execute(callback);
        }
    }

    /**
     * 直接传递对象，可以添加token
     * @param url
     * @param object
     * @param addToken
     * @param token
     * @param callback
     */
    public static void doPostObject(String url, String object, final boolean addToken, String token, StringCallback callback){
        PostStringBuilder builder = OkHttpUtils.postString().url(url)
                .content(object)
                .mediaType(JSON);
        if (addToken){
            // The token is sent as given, with no "Bearer " prefix added; null becomes an empty
            // header value, and addToken false sends no header at all.
            builder.addHeader(AUTHORIZATION,token==null?"":token);
        }

        RequestCall call = builder.build();
        if (callback != null){
            call.execute(callback);
        }
    }
    /*****************************获取token*****************************/
    public static void getToken(){
        String credentials =android_hear_appKey+":"+android_hear_appSecret;
        // Stays empty if the encoding lookup fails, which leaves the Basic credentials empty.
        byte[] credentialBytes = new byte[0];
        try {
            credentialBytes = credentials.getBytes(encoding);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String encodedCredentials = new String(new Base64().encode(credentialBytes));

        OkHttpUtils.post().url(LoanService.getUrl()+"token")
                .addParams("grant_type","client_credentials")
                .addHeader(AUTHORIZATION,"Basic "+encodedCredentials)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        // Failures are only logged, and the stored token stays as it was.
                        Log.d(TAG, "onError: ");
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        Log.d(TAG, "onResponse");
                        Gson gson = new Gson();
                        TokenBean bean = gson.fromJson(response,TokenBean.class);
                        String access_token = bean.getAccess_token();
                        // The token is stored with the time it was received, in milliseconds since
                        // the epoch.
                        long currentTimeMillis = new Date().getTime();
                        FreewillApplication.getInstance().putToken(access_token, currentTimeMillis);

                    }
                });

    }

    public static void getTokenPost() {
        // Runs on its own thread because the OkHttp call below blocks until the response arrives.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient okHttpClient = new OkHttpClient.Builder()
                        .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                        .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                        .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                        .build();
                try {
                    String credentials =android_hear_appKey+":"+android_hear_appSecret;
                    byte[] credentialBytes = credentials.getBytes(encoding);
                    String encodedCredentials = new String(new Base64().encode(credentialBytes));
                    FormBody formBody = new FormBody.Builder()
                            .add("grant_type", "client_credentials")
                            .build();

                    Request request = new Request.Builder()
                            .header(AUTHORIZATION, "Basic " + encodedCredentials)
                            .url(LoanService.getUrl() + "token")
                            .post(formBody)
                            .build();
                    Response response = okHttpClient.newCall(request).execute();
                    // A non-2xx status becomes an exception so that it ends in the same logging
                    // path as network errors.
                    if (!response.isSuccessful())
                        throw new IOException("Unexpected code " + response);

                    // Read data in the worker thread
                    String data = response.body().string();

                    JSONObject object = new JSONObject(data);
                    // A body without an access_token key leaves the stored token unchanged.
                    if (object.has("access_token")) {
                        String access_token = object.getString("access_token");
                        long currentTimeMillis = new Date().getTime();
                        FreewillApplication.getInstance().putToken(access_token, currentTimeMillis);
                    }

                } catch (Exception e) {
                    // Every failure here, whether network, status or JSON, is logged and dropped,
                    // and callers get no signal.
                    e.printStackTrace();
                    Log.e("token", "" + e);
                }

            }
        }).start();
    }

}
