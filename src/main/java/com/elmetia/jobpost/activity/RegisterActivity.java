/*
 * Registers with the phone, an SMS code and an optional referrer (checked as the field is left),
 * then sets the typed password and keeps the login. It then goes on to the screen its extra names
 * ("workflashactivity", "friendrecommendationactivity", "clockactivity"), or finishes ("showshare").
 */
package com.elmetia.jobpost.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.module.RegisterBean;
import com.elmetia.jobpost.network.RetrofitActivity;
import com.elmetia.jobpost.presenter.RegisterPresenter;
import com.elmetia.jobpost.presenter.SetpasswordPresenter;
import com.elmetia.jobpost.presenter.TestPresenter;
import com.elmetia.jobpost.util.SMSCodeSender;
import com.elmetia.jobpost.util.ToastUtil;
import com.elmetia.jobpost.view.RegisterView;
import com.elmetia.jobpost.view.SetPasswordView;
import com.elmetia.jobpost.view.TestView;
import com.readystatesoftware.systembartint.SystemBarTintManager;

public class RegisterActivity extends RetrofitActivity implements RegisterView, SetPasswordView, TestView, View.OnClickListener {
    private TextView mytext;
    private ImageView leftImage;
    private EditText et_phone;
    private EditText et_code;
    private EditText et_password;
    private EditText et_referrer;
    private SMSCodeSender smsCodeSender;
    private RegisterPresenter registerPresenter;
    private SetpasswordPresenter setpasswordPresenter;
    private TestPresenter testPresenter;
    /**
     * The registered user, kept until the password is set.
     */
    private RegisterBean registerBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_register);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.colorPrimary);
            tintManager.setNavigationBarTintResource(R.color.colorPrimary);
        }
        registerPresenter = new RegisterPresenter(this);
        setpasswordPresenter = new SetpasswordPresenter(this);
        testPresenter = new TestPresenter(this);
        mytext = (TextView) findViewById(R.id.mytext);
        leftImage = (ImageView) findViewById(R.id.leftImage);
        mytext.setText("注册");
        mytext.setVisibility(View.VISIBLE);
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setOnClickListener(this);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_code = (EditText) findViewById(R.id.et_code);
        et_password = (EditText) findViewById(R.id.et_password);
        et_referrer = (EditText) findViewById(R.id.et_referrer);
        et_referrer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String referrer = et_referrer.getText().toString().trim();
                // The referrer is checked only when focus leaves the field and it holds text. Its
                // answer reaches showMsg while registerBean is still null, so it appears as a
                // toast.
                if (!hasFocus && !TextUtils.isEmpty(referrer)) {
                    testPresenter.check(referrer);
                }
            }
        });
        TextView tv_getcode = (TextView) findViewById(R.id.tv_getcode);
        tv_getcode.setOnClickListener(this);
        smsCodeSender = new SMSCodeSender(tv_getcode);
        findViewById(R.id.tv_register).setOnClickListener(this);
        findViewById(R.id.tv_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Read before the switch because both the code request and registration use them.
        String phone = et_phone.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        switch (v.getId()) {
            case R.id.leftImage:
                finish();
                break;
            case R.id.tv_getcode:
                // The phone goes to the sender as typed, trimmed, with no check in this class.
                smsCodeSender.send(phone);
                break;
            case R.id.tv_register:
                // Phone, code and password are all required; only the referrer may be left empty.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code) || TextUtils.isEmpty(et_password.getText().toString().trim())) {
                    ToastUtil.makeText("请输入手机号、验证码和密码");
                    break;
                }
                String referrer = et_referrer.getText().toString().trim();
                // An empty referrer is sent as null, not as an empty string.
                registerPresenter.register(phone, code, TextUtils.isEmpty(referrer) ? null : referrer);
                break;
            case R.id.tv_login:
                // putExtras copies every extra of this screen's intent, so the login screen
                // receives the same destination names.
                startActivity(new Intent(this, LoginActivity.class).putExtras(getIntent()));
                finish();
                break;
        }
    }

    @Override
    public void show(RegisterBean bean) {
        // Stored before the password call, because a non-null registerBean is what makes the next
        // showMsg mean the password was set.
        registerBean = bean;
        // The password is set with the same phone and SMS code as registration, read again from
        // the fields at this moment.
        setpasswordPresenter.setPassword(et_phone.getText().toString().trim(), et_code.getText().toString().trim(), et_password.getText().toString().trim());
    }

    @Override
    public void showError(String msg) {
        ToastUtil.makeText(msg);
    }

    /**
     * The referrer check's answer, or, once registered, the password set: the login is kept and
     * the screen goes on.
     */
    @Override
    public void showMsg(String msg) {
        if (registerBean == null) {
            ToastUtil.makeText(msg);
            return;
        }
        // The login is saved from the registration result, not from the password answer.
        LoginActivity.saveLogin(this, registerBean);
        Class<?> next = nextScreen(getIntent());
        // With no destination extra only finish runs, which returns to whatever screen opened
        // registration.
        if (next != null) {
            startActivity(new Intent(this, next));
        }
        finish();
    }

    /**
     * The screen the extra names, or null to finish.
     */
    private static Class<?> nextScreen(Intent intent) {
        // Checked in this order, so an intent carrying both "workflashactivity" and
        // "clockactivity" goes to WorkFlashActivity. Only the presence of an extra counts, not its
        // value.
        if (intent.hasExtra("workflashactivity")) {
            return WorkFlashActivity.class;
        }
        if (intent.hasExtra("friendrecommendationactivity")) {
            return FriendrecommendationActivity.class;
        }
        if (intent.hasExtra("clockactivity")) {
            return ClockActivity.class;
        }
        return null;
    }
}
