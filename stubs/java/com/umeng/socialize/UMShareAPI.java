/*
 * Stand-in for Umeng's UMShareAPI (the share/sign-in SDK is not served here). A platform counts as
 * installed when its app package is on the device (WeChat: com.tencent.mm). Signing in with an
 * installed platform completes with an identity made once per install (random uid, unionid,
 * openid, kept in SharedPreferences "umeng_oauth") and an access token that lasts until
 * deleteOauth. Callbacks come on the main thread.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    /** Every platform the app names (SHARE_MEDIA) belongs to the WeChat app. */
    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The API holds nothing but the application, so each call may hand out a new one. */
    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context);
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Signs in: the platform's identity (uid, unionid, openid, name, iconurl) and an access token,
     * or an error when its app is missing.
     */
    public void doOauthVerify(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        if (!isInstall(activity, platform)) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(platform, UMAuthListener.ACTION_AUTHORIZE, new Exception("没有安装" + platform + "客户端"));
                }
            });
            return;
        }
        final Map<String, String> data = identity();
        Log.d("Umeng", "oauth " + platform + " uid " + data.get("uid"));
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, UMAuthListener.ACTION_AUTHORIZE, data);
            }
        });
    }

    /** Signs out: the access token is dropped; the identity stays with the install. */
    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        prefs().edit().remove("access_token").apply();
        Log.d("Umeng", "oauth deleted " + platform);
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, UMAuthListener.ACTION_DELETE, new HashMap<String, String>());
            }
        });
    }

    private Map<String, String> identity() {
        SharedPreferences prefs = prefs();
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : new String[]{"uid", "unionid", "openid", "access_token"}) {
            if (!prefs.contains(key)) {
                editor.putString(key, UUID.randomUUID().toString().replace("-", ""));
            }
        }
        editor.commit();
        Map<String, String> data = new HashMap<String, String>();
        for (String key : new String[]{"uid", "unionid", "openid", "access_token"}) {
            data.put(key, prefs.getString(key, ""));
        }
        data.put("name", "微信用户" + data.get("uid").substring(0, 6));
        data.put("iconurl", "");
        return data;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("umeng_oauth", Context.MODE_PRIVATE);
    }
}
