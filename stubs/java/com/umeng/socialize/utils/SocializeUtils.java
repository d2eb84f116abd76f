/* Stand-in for Umeng's SocializeUtils: shows or closes a dialog without failing on a finished activity. */
package com.umeng.socialize.utils;

import android.app.Activity;
import android.app.Dialog;

public class SocializeUtils {
    public static void safeShowDialog(Dialog dialog) {
        if (dialog == null || dialog.isShowing()) {
            return;
        }
        Activity owner = dialog.getOwnerActivity();
        if (owner != null && owner.isFinishing()) {
            return;
        }
        dialog.show();
    }

    public static void safeCloseDialog(Dialog dialog) {
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (IllegalArgumentException e) {
            // its window is already gone with its activity
        }
    }
}
