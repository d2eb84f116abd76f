package com.example.administrator.free_will_android.utils.yunxin;

import com.example.administrator.free_will_android.FreewillApplication;
import com.netease.nim.uikit.api.NimUIKit;

/**
 * Ends the IM side of a login: the UI kit forgets the account and logs the IM out, the cached
 * account and the unread push count are cleared.
 */
public class LogoutHelper {

    public static void logout() {
        NimUIKit.logout();
        DemoCache.clear();
        FreewillApplication.JpushCount = 0;
    }
}
