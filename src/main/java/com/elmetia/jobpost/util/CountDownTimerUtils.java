/*
 * Drives the countdown on a verification-code button. While the timer ticks, the TextView cannot
 * be clicked, has a grey background and shows the seconds left in white. When the timer finishes,
 * it turns green, becomes clickable again and shows the prompt to request a new code.
 */
package com.elmetia.jobpost.util;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.elmetia.jobpost.R;

//验证码倒计时
public class CountDownTimerUtils extends CountDownTimer {

    private TextView mTextView;

    public CountDownTimerUtils(TextView getCodeBtn, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = getCodeBtn;
    }

    //每次计时回调时
    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false); //设置不可点击
        // Integer division truncates, so 59500 ms left shows "59s".
        mTextView.setText(millisUntilFinished / 1000 + "s");  //设置倒计时时间
        //设置按钮为灰色，这时是不能点击的
        mTextView.setBackgroundResource(R.drawable.grey_bg_layout);
        //决定字体是白色的
         Spannable span = new SpannableString(mTextView.getText().toString());

        // 利用颜色跨度对象，为字符串指定区域设置前景色。
        ForegroundColorSpan whiteSpan = new ForegroundColorSpan(Color.WHITE);
        // 用指定的颜色跨度对象，为字符串的指定区域重新设置前景色。
        span.setSpan(whiteSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // The span colours only characters 0 to 2 white, so it covers the "59" of "59s" and all of
        // "9s".
        mTextView.setText(span);
    }

    //在结束时
    @Override
    public void onFinish() {
        mTextView.setText("重新获取验证码");
        mTextView.setClickable(true);//重新获得点击
        mTextView.setBackgroundResource(R.drawable.green_bg_layout);  //还原背景色
    }
}
