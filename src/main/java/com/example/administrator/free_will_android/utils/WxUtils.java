package com.example.administrator.free_will_android.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

/**
 * WeChat checks shared by the pay screens.
 */
public class WxUtils {

    /**
     * The app's id at WeChat's open platform (placeholder: set the registered id before release).
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    /**
     * True when WeChat is on the device: asked through the WeChat SDK first, then by looking for
     * its package among the installed ones.
     */
    public static boolean isWeChatAppInstalled(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
        if (api.isWXAppInstalled()) {
            return true;
        }
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (PackageInfo info : packages) {
                if (WECHAT_PACKAGE.equalsIgnoreCase(info.packageName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
