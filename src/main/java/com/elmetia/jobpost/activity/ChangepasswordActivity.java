/*
 * Lets the user change their password. The confirm button validates three fields; when they pass,
 * the stored user id and username plus the old and new passwords go to ChangePasswordPresenter.
 * When the server accepts the change (showMsg) the screen opens LoginActivity and closes itself;
 * a refusal or a network error (showError, showIntentError) is toasted and the screen stays.
 */
package com.elmetia.jobpost.activity;

import android.content.Intent;
import android.content.SharedPreferences;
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
import com.elmetia.jobpost.network.RetrofitActivity;
import com.elmetia.jobpost.presenter.ChangePasswordPresenter;
import com.elmetia.jobpost.util.ToastUtil;
import com.elmetia.jobpost.view.ChangePasswordView;
import com.readystatesoftware.systembartint.SystemBarTintManager;

public class ChangepasswordActivity extends RetrofitActivity implements ChangePasswordView, View.OnClickListener {

    private ImageView leftImage;
    private EditText et_old_pass;
    private EditText et_new_pass;
    private EditText et_sure_pass;
    private TextView tv_change_sure;
    private TextView mytext;
    private ChangePasswordPresenter changePasswordPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_changepassword);
        changePasswordPresenter = new ChangePasswordPresenter(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.colorPrimary);
            tintManager.setNavigationBarTintResource(R.color.colorPrimary);
        }
        mytext = (TextView) findViewById(R.id.mytext);
        leftImage = (ImageView) findViewById(R.id.leftImage);
        mytext.setText("修改密码");
        mytext.setVisibility(View.VISIBLE);
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setOnClickListener(this);
        et_old_pass = (EditText) findViewById(R.id.et_old_pass);
        et_new_pass = (EditText) findViewById(R.id.et_new_pass);
        et_sure_pass = (EditText) findViewById(R.id.et_sure_pass);
        tv_change_sure = (TextView) findViewById(R.id.tv_change_sure);
        tv_change_sure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftImage:
                finish();
                break;
            case R.id.tv_change_sure:
                // All three trimmed fields must be non-empty, and the new password must equal the
                // confirmation. Surrounding spaces are ignored, so " abc" and "abc" count as
                // equal.
                if (!TextUtils.isEmpty(et_old_pass.getText().toString().trim()) && !TextUtils.isEmpty(et_new_pass.getText().toString().trim()) && !TextUtils.isEmpty(et_sure_pass.getText().toString().trim()) && et_new_pass.getText().toString().trim().equals(et_sure_pass.getText().toString().trim())) {
                    SharedPreferences sharedPreferences = getSharedPreferences("test", MODE_PRIVATE);
                    // Both values come from the "test" preferences and fall back to empty strings
                    // when absent.
                    String appUserId = sharedPreferences.getString("appUserId", "");
                    String username = sharedPreferences.getString("username", "");
                    // The trimmed old and new passwords are sent, matching what the validation
                    // checked.
                    changePasswordPresenter.changePassword(appUserId, username, et_old_pass.getText().toString().trim(), et_new_pass.getText().toString().trim());
                } else {
                    // The nested checks repeat the conditions in order and toast only the first
                    // failure. For example, old "a", new "b" and an empty confirmation give the
                    // confirm-empty message, not the mismatch one.
                    if (TextUtils.isEmpty(et_old_pass.getText().toString().trim())) {
                        ToastUtil.makeText("原密码不能为空！");
                    } else {
                        if (TextUtils.isEmpty(et_new_pass.getText().toString().trim())) {
                            ToastUtil.makeText("新密码不能为空！");
                        } else {
                            if (TextUtils.isEmpty(et_sure_pass.getText().toString().trim())) {
                                ToastUtil.makeText("确认密码不能为空");
                            } else {
                                if (!et_new_pass.getText().toString().trim().equals(et_sure_pass.getText().toString().trim())) {
                                    ToastUtil.makeText("新密码与确认密码不一致！");
                                }
                            }
                        }
                    }

                }
                break;
        }
    }

    /**
     * The change succeeded: LoginActivity is started, so the user logs in with the new password.
     */
    @Override
    public void showMsg(String msg) {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void showError(String msg) {
        ToastUtil.makeText(msg);
    }

    @Override
    public void showIntentError(String msg) {
        ToastUtil.makeText(msg);
    }
}
