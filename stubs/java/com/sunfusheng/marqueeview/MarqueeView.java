// Stand-in for the MarqueeView widget (com.sunfusheng.marqueeview): a ViewFlipper that shows a list of
// texts one after another.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

public class MarqueeView extends ViewFlipper {

    private static final int INTERVAL_MS = 3000;
    private static final int ANIM_MS = 500;

    public MarqueeView(Context context) {
        super(context);
        init();
    }

    /**
     * Only ViewFlipper reads the XML attributes here; the library widget's own marquee attributes,
     * such as interval or text size, are ignored.
     */
    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setFlipInterval(INTERVAL_MS);
        // Each text comes in from below and leaves upwards.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_MS);
        return animation;
    }

    /** Replaces the texts and starts showing them in turn from the first. */
    public void startWithList(List<String> list) {
        stopFlipping();
        removeAllViews();
        if (list == null) {
            return;
        }
        for (String text : list) {
            addView(createTextView(text));
        }
        if (list.size() > 1) {
            startFlipping();
        }
    }

    private TextView createTextView(String text) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setText(text);
        return textView;
    }
}
