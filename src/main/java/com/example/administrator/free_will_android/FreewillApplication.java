package com.example.administrator.free_will_android;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.example.administrator.free_will_android.utils.okhttp.AOkHttpUtil;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.example.administrator.free_will_android.utils.yunxin.DemoCache;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.umeng.socialize.UMShareAPI;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * The app process: sets the IM, push and share services going, fetches the client token every
 * request carries, and holds the OSS client for uploads.
 */
public class FreewillApplication extends Application {

    /**
     * The OSS endpoint on a device; the setting "freewill.oss" points it elsewhere (a local server).
     */
    private static final String OSS_ENDPOINT = "http://oss-cn-hangzhou.aliyuncs.com";
    /** OSS access key of the app (placeholders: set the real keys before release). */
    private static final String OSS_ACCESS_KEY_ID = "YOUR_OSS_ACCESS_KEY_ID";
    private static final String OSS_ACCESS_KEY_SECRET = "YOUR_OSS_ACCESS_KEY_SECRET";

    private static FreewillApplication instance;

    /** True while a WeChat authorization is granted, so logout knows to revoke it. */
    public static boolean isAuth = false;
    /** The logged-in user's unread push messages, as the badge of the main window shows them. */
    public static int JpushCount = 0;

    private volatile String access_token;
    private final List<Runnable> tokenWaiters = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OSS oss;

    public static FreewillApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initNim();
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        UMShareAPI.get(this);
        AOkHttpUtil.getToken();
    }

    /**
     * The IM starts with the stored login, so a user who did not log out is still logged in after a
     * restart. Logout clears the stored token, and the IM then starts logged out.
     */
    private void initNim() {
        String account = Preferences.getUserAccount();
        String token = Preferences.getUserToken();
        LoginInfo loginInfo = null;
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            loginInfo = new LoginInfo(account, token);
            DemoCache.setAccount(account);
        }
        NIMClient.init(this, loginInfo);
        NimUIKit.init(this);
    }

    /**
     * Keeps the client token, then runs what waited for it. The fetch time (epoch ms) that callers
     * pass is not needed: nothing here refreshes the token by age. Called on any thread.
     */
    public void putToken(String access_token, long time) {
        this.access_token = access_token;
        List<Runnable> waiting;
        synchronized (tokenWaiters) {
            waiting = new ArrayList<>(tokenWaiters);
            tokenWaiters.clear();
        }
        for (Runnable runnable : waiting) {
            mainHandler.post(runnable);
        }
    }

    /**
     * The client token; null until the first token request has answered.
     */
    public String getAccess_token() {
        return access_token;
    }

    /**
     * Runs task on the main thread once a client token is there: at once when it already is.
     */
    public void whenTokenReady(Runnable task) {
        synchronized (tokenWaiters) {
            if (access_token == null) {
                tokenWaiters.add(task);
                return;
            }
        }
        task.run();
    }

    /**
     * The OSS client of the app's uploads, made at first use.
     */
    public synchronized OSS getOss() {
        if (oss == null) {
            String endpoint = System.getProperty("freewill.oss", OSS_ENDPOINT);
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000);
            conf.setSocketTimeout(15 * 1000);
            conf.setMaxConcurrentRequest(5);
            conf.setMaxErrorRetry(2);
            // Names are resolved by the system alone, never through the SDK's own DNS service.
            conf.setHttpDnsEnable(false);
            // An endpoint given as an IP address is addressed path-style (/bucket/key), and the SDK
            // then sends this as the Host header; a named endpoint does not use it.
            conf.setIpWithHeader(URI.create(endpoint).getAuthority());
            OSSCredentialProvider credentialProvider =
                    new OSSPlainTextAKSKCredentialProvider(OSS_ACCESS_KEY_ID, OSS_ACCESS_KEY_SECRET);
            oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);
        }
        return oss;
    }
}
