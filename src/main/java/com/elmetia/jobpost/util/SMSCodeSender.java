/*
 * Asks the server to send an SMS code to a phone (SMSPresenter2) for the login and register
 * screens; once it is sent, the get-code button counts down until another code may be asked for.
 */
package com.elmetia.jobpost.util;

import android.text.TextUtils;
import android.widget.TextView;

import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.presenter.SMSPresenter2;
import com.elmetia.jobpost.view.SMSView2;

public class SMSCodeSender implements SMSView2 {
    private final TextView button;
    private final SMSPresenter2 presenter;

    public SMSCodeSender(TextView button) {
        this.button = button;
        presenter = new SMSPresenter2(this);
    }

    public void send(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.makeText("请输入手机号");
            return;
        }
        presenter.sendSMS2(phone);
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.makeText(msg);
        new CountDownTimerUtils(button, 60 * 1000, 1000).start();
    }

    @Override
    public void setPresenter(RetrofitPresenter presenter) {
    }

    @Override
    public void showRetrofitProgress(int method) {
    }

    @Override
    public void hideRetrofitProgress(int method) {
    }
}
