/*
 * Performs the second login call with the same inputs as LoginPresenter but its own endpoint and
 * model, sending LoginModule2 to showLogin2, failures to showError and network errors to
 * showIntentError.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.LoginModule2;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.LoginView2;

import java.math.BigDecimal;

/**
 * Presenter for the second login call.
 */
public class LoginPresenter2 extends RetrofitPresenter {
    LoginView2 loginView;
    public LoginPresenter2(@NonNull RetrofitView retrofitView) {
        super(retrofitView);
        // A view that does not implement LoginView2 makes construction fail with
        // ClassCastException.
        loginView=(LoginView2)retrofitView;
    }
    /* *
     * 获取登陆信息
     *
     * phone手机号
     * password：密码
     * apptype:app类型
     *deviceId:设备Id
     * lat:纬度
     * lon:经度
     **/
    public void login2(String phone, String password, int apptype, String deviceId, BigDecimal lat, BigDecimal lon){
        // All six arguments go to login2 unchanged; lat and lon stay BigDecimal.
        addRequest(getSelfDriverApi().login2(phone, password, apptype, deviceId, lat, lon), new CallBackListener<ResponseRetrofit<LoginModule2>>() {
            @Override
            public void onSuccess(ResponseRetrofit<LoginModule2> result) {
                loginView.showLogin2(result.getData());
            }

            @Override
            public void onFail(String msg, ResponseRetrofit result) {
                // Unlike LoginPresenter, this shows the listener's msg argument, not
                // result.getMsg().
                loginView.showError(msg);
            }

            @Override
            public void onNetWorkError(Throwable throwable) {
                // The throwable's message can be null and is passed through unchanged.
                loginView.showIntentError(throwable.getMessage());
            }
        });
    }
}
