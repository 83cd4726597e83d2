/*
 * Logs in with phone and password, sending app type, device id and coordinates with them, and
 * routes the outcome to LoginView: the parsed LoginModule on success, a message on failure, or the
 * error text on a network error.
 */
package com.elmetia.jobpost.presenter;

import android.support.annotation.NonNull;

import com.elmetia.jobpost.module.LoginModule;
import com.elmetia.jobpost.network.ResponseRetrofit;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.network.api.CallBackListener;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.view.LoginView;

import java.math.BigDecimal;

public class LoginPresenter extends RetrofitPresenter {
    LoginView loginView;
    public LoginPresenter(@NonNull RetrofitView retrofitView) {
        super(retrofitView);
        // Construction throws ClassCastException unless the view implements LoginView.
        loginView=(LoginView)retrofitView;
    }
    /* *
     * 获取登陆信息(账号密码登陆)
     *
     * phone手机号
     * password：密码
     * Apptype:app类型（1 android 2 ios 3 other）
     *deviceId:设备Id
     * lat:纬度
     * lon:经度
     **/
    public void login(String phone, String password, int apptype, String deviceId, BigDecimal lat, BigDecimal lon){
        addRequest(getSelfDriverApi().login(phone, password, apptype, deviceId, lat, lon), new CallBackListener<ResponseRetrofit<LoginModule>>() {
            @Override
            public void onSuccess(ResponseRetrofit<LoginModule> result) {
                loginView.show(result.getData());
            }

            @Override
            public void onFail(String msg, ResponseRetrofit result) {
                // The message is read from the result object rather than the msg argument, so
                // result must be non-null here.
                loginView.showError(result.getMsg());
            }

            @Override
            public void onNetWorkError(Throwable throwable) {
                // getMessage() may return null, which showIntentError then receives.
                loginView.showIntentError(throwable.getMessage());
            }
        });
    }
}
