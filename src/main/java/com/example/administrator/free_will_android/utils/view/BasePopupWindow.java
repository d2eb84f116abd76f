package com.example.administrator.free_will_android.utils.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.PopupWindow;

/**
 * A focusable popup on a dim background: the back key and a touch outside its content close it.
 * Callers set its size and content, then show it.
 */
public class BasePopupWindow extends PopupWindow {

    public BasePopupWindow(Context context) {
        super(context);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background is what lets a PopupWindow react to outside touches and the back key.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#cc000000")));
    }
}
