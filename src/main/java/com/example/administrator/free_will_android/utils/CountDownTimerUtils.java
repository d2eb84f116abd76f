/*
 * Counts down on a TextView: each tick makes the view unclickable and shows the whole seconds left
 * with the first two characters in a fixed color, and finishing restores the prompt text and
 * clickability. Callers build it with the total time and tick interval and then call start().
 */
package com.example.administrator.free_will_android.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    //计时中
    @Override
    public void onTick(long millisUntilFinished) {
        //设置不可点击
        mTextView.setClickable(false);
        //设置倒计时时间
        mTextView.setText(millisUntilFinished / 1000 + "s");
        // The text just set is wrapped again as a SpannableString so the color span applies to the
        // current countdown value.
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#E71015"));
        // The span covers characters 0 to 2. For 59000 ms left the text is "59s" and only "59" is
        // colored. For 5000 ms the text is "5s" and all of it is colored. The text is never
        // shorter than two characters, so the end index stays in range.
        spannableString.setSpan(span, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(spannableString);
    }

    //计时完毕
    @Override
    public void onFinish() {
        //重新设置样式
        mTextView.setText("获取验证码");
        mTextView.setClickable(true);
    }
}
