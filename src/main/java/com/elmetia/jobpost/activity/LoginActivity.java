/*
 * Logs in with the phone and an SMS code (LoginPresenter) or, when a password is typed, with the
 * phone and password (LoginPresenter2). With the phone and a code it also finds a forgotten
 * password (FindPasswordPresenter): the server sends a new one by SMS. A login fills the "test"
 * preferences and connects the IM, then the screen finishes when opened with an extra, else
 * opens MainActivity.
 */
package com.elmetia.jobpost.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.app.AppConstans;
import com.elmetia.jobpost.constant.Constant;
import com.elmetia.jobpost.module.LoginModule;
import com.elmetia.jobpost.module.LoginModule2;
import com.elmetia.jobpost.network.RetrofitActivity;
import com.elmetia.jobpost.presenter.FindPasswordPresenter;
import com.elmetia.jobpost.presenter.LoginPresenter;
import com.elmetia.jobpost.presenter.LoginPresenter2;
import com.elmetia.jobpost.util.SMSCodeSender;
import com.elmetia.jobpost.util.ToastUtil;
import com.elmetia.jobpost.view.FindPasswordView;
import com.elmetia.jobpost.view.LoginView;
import com.elmetia.jobpost.view.LoginView2;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.math.BigDecimal;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

public class LoginActivity extends RetrofitActivity implements LoginView, LoginView2, FindPasswordView, View.OnClickListener {
    private TextView mytext;
    private ImageView leftImage;
    private EditText et_phone;
    private EditText et_code;
    private EditText et_password;
    /**
     * Takes over the get-code view. Each tap hands it the phone number typed at that moment.
     */
    private SMSCodeSender smsCodeSender;
    private LoginPresenter loginPresenter;
    /**
     * LoginPresenter logs in with a code and LoginPresenter2 with a password; both answers end in
     * loggedIn.
     */
    private LoginPresenter2 loginPresenter2;
    private FindPasswordPresenter findPasswordPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, because Android accepts window features only before the
        // content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_login);
        // From KitKat on, the bars are translucent and tinted with the primary colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.colorPrimary);
            tintManager.setNavigationBarTintResource(R.color.colorPrimary);
        }
        loginPresenter = new LoginPresenter(this);
        loginPresenter2 = new LoginPresenter2(this);
        findPasswordPresenter = new FindPasswordPresenter(this);
        mytext = (TextView) findViewById(R.id.mytext);
        leftImage = (ImageView) findViewById(R.id.leftImage);
        mytext.setText("登录");
        mytext.setVisibility(View.VISIBLE);
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setOnClickListener(this);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_code = (EditText) findViewById(R.id.et_code);
        et_password = (EditText) findViewById(R.id.et_password);
        TextView tv_getcode = (TextView) findViewById(R.id.tv_getcode);
        tv_getcode.setOnClickListener(this);
        smsCodeSender = new SMSCodeSender(tv_getcode);
        findViewById(R.id.tv_login).setOnClickListener(this);
        findViewById(R.id.tv_findpassword).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // All three fields are read and trimmed on every click, so each button sees the current
        // text.
        String phone = et_phone.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        String password = et_password.getText().toString().trim();
        switch (v.getId()) {
            case R.id.leftImage:
                finish();
                break;
            case R.id.tv_getcode:
                smsCodeSender.send(phone);
                break;
            case R.id.tv_login:
                // && binds tighter than ||, so this reads phone empty OR (code AND password both
                // empty). Phone "138…" with only a password passes; phone empty always fails.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code) && TextUtils.isEmpty(password)) {
                    ToastUtil.makeText("请输入手机号和验证码或密码");
                    break;
                }
                SharedPreferences sp = getSharedPreferences(AppConstans.SPF_NAME, MODE_PRIVATE);
                // ANDROID_ID is sent as the device id with each login request.
                String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                // Coordinates are stored as text by MainActivity.saveLocation; they become null
                // when none is stored yet.
                BigDecimal lat = decimal(sp.getString(AppConstans.SPF_LAT, ""));
                BigDecimal lon = decimal(sp.getString(AppConstans.SPF_LON, ""));
                // A typed password wins: the password login is used even when a code was typed as
                // well.
                if (!TextUtils.isEmpty(password)) {
                    loginPresenter2.login2(phone, password, 1, deviceId, lat, lon);
                } else {
                    loginPresenter.login(phone, code, 1, deviceId, lat, lon);
                }
                break;
            case R.id.tv_findpassword:
                // Both phone and code are required here; a typed password plays no part.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                    ToastUtil.makeText("请输入手机号和验证码");
                    break;
                }
                findPasswordPresenter.findPassword(phone, code);
                break;
        }
    }

    /**
     * A saved coordinate, or null (then none is sent) when no location has been saved.
     */
    private static BigDecimal decimal(String text) {
        // "31.2304" gives BigDecimal 31.2304, digit for digit; empty text or null gives null.
        return TextUtils.isEmpty(text) ? null : new BigDecimal(text);
    }

    /**
     * Keeps what a login or a registration answers in the "test" preferences and the login cache.
     */
    static void saveLogin(Context context, LoginModule module) {
        // The phone number is stored twice, as the user name and as the phone. commit writes to
        // disk before the next call.
        context.getSharedPreferences(AppConstans.SPF_NAME, MODE_PRIVATE).edit()
                .putBoolean(AppConstans.SPF_ISLOGIN, true)
                .putString(AppConstans.SPF_APPUSERID, module.getAppUserId())
                .putString(AppConstans.SPF_USERNAME, module.getPhone())
                .putString(AppConstans.SPF_PHONE, module.getPhone())
                .putString(AppConstans.SPF_REALNAME, module.getRealname())
                .putString(AppConstans.SPF_TOKEN, module.getToken())
                .commit();
        // Called after the preferences are written, so it sees the new login state.
        Constant.isLOGIN(context);
        Constant.setBean(module);
        // Connects with the token from this answer, not with one read back from the preferences.
        connectIM(module.getToken());
    }

    /** Connects the IM with the user's token, so the chats send as this user. */
    static void connectIM(String token) {
        // Both outcomes are ignored; a login goes on whether or not the IM connects.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    private void loggedIn(LoginModule module) {
        saveLogin(this, module);
        // No extras means the screen was opened on its own, so MainActivity is opened.
        // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing MainActivity. With
        // extras, the caller is simply returned to.
        if (getIntent().getExtras() == null) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void show(LoginModule userlist) {
        loggedIn(userlist);
    }

    /**
     * LoginModule2 is passed where a LoginModule is expected, so both logins save the same fields
     * through one path.
     */
    @Override
    public void showLogin2(LoginModule2 userlist) {
        loggedIn(userlist);
    }

    /**
     * Only the find-password answer lands here; the server's text is replaced by a fixed notice
     * that the new password went by SMS.
     */
    @Override
    public void showMsg(String msg) {
        ToastUtil.makeText("新密码已通过短信发送");
    }

    @Override
    public void showError(String msg) {
        ToastUtil.makeText(msg);
    }

    /**
     * The server's text is not shown; a fixed network notice is shown instead.
     */
    @Override
    public void showIntentError(String mag) {
        ToastUtil.makeText("网络异常");
    }
}
