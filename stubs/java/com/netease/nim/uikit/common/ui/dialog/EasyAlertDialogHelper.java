/* Stand-in for the NetEase IM UI kit's EasyAlertDialogHelper: an AlertDialog with one button. */
package com.netease.nim.uikit.common.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class EasyAlertDialogHelper {
    public static AlertDialog showOneButtonDiolag(Context context, CharSequence title, CharSequence message,
                                                  CharSequence buttonText, boolean cancelable,
                                                  DialogInterface.OnClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonText, listener)
                .setCancelable(cancelable)
                .create();
        dialog.show();
        return dialog;
    }
}
