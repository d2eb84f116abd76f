/*
 * Builds and shows a loading dialog that cannot be cancelled. Its content is an inflated layout
 * holding a looping eight-frame animation and the given message. It returns the dialog already
 * showing, or null when the context's activity is finishing, so callers have to check for null
 * before dismissing it.
 */
package com.example.administrator.free_will_android.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.free_will_android.R;

public class ProgressDialogUtils {

    public static ProgressDialog createLoadingDialog(Context context, String msg) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.loading_dialog, null);
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
        ImageView img = (ImageView) v.findViewById(R.id.img);
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);

        AnimationDrawable animationDrawable = new AnimationDrawable();
        for (int i = 1; i <= 8; i++) {
            // Frames are found by name, upload_1 to upload_8 in mipmap. Each shows for 200 ms, so
            // one loop of the animation lasts 1600 ms.
            int resId = context.getResources().getIdentifier("upload_" + i, "mipmap",
                    context.getPackageName());
            animationDrawable.addFrame(context.getResources().getDrawable(resId), 200);
        }
        animationDrawable.setOneShot(false);
        img.setImageDrawable(animationDrawable);
        animationDrawable.start();
        tipTextView.setText(msg);

        ProgressDialog loadingDialog = new ProgressDialog(context,
                R.style.loading_dialog);
        loadingDialog.setCancelable(false);

        // context has to be an Activity here because it is cast to check isFinishing. A finishing
        // activity gets no dialog.
        if (!((Activity) context).isFinishing()) {
            loadingDialog.show();

            // setContentView is called after show() because ProgressDialog installs its own layout
            // when first shown. Setting the content afterwards replaces that layout with the
            // inflated one.
            loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            return loadingDialog;

        }

        // Only reached when the activity is finishing. The dialog was built but never shown.
        return null;

    }

}
