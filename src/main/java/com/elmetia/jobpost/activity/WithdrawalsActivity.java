/*
 * Takes a withdrawal amount, a bank card and an SMS code, then runs three steps in order: a
 * verification request, a share through OnekeyShare, and the actual withdrawal only after the
 * share completes. The phone, the rule page url and the mostYuan balance text come from the
 * starting intent, and the user id from the "test" preferences. Picking a card goes through
 * BankcardActivity with request code 1001 and fills bankCardId and bankInfo. showMsg starts a
 * 60-second countdown that blocks resending the code, and showWithDrawSuccess passes money and
 * bankInfo to WithdrawalsSuccessActivity and closes this screen.
 */
package com.elmetia.jobpost.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.module.BankCardModule;
import com.elmetia.jobpost.network.RetrofitActivity;
import com.elmetia.jobpost.presenter.SMSPresenter;
import com.elmetia.jobpost.presenter.WithDrawPresenter;
import com.elmetia.jobpost.presenter.WithDrawVerificationPresenter;
import com.elmetia.jobpost.util.ToastUtil;
import com.elmetia.jobpost.view.SMSView;
import com.elmetia.jobpost.view.WithDrawVerificationView;
import com.elmetia.jobpost.view.WithDrawView;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.HashMap;

public class WithdrawalsActivity extends RetrofitActivity implements View.OnClickListener, SMSView, WithDrawView, WithDrawVerificationView {

    private EditText et_money;
    private EditText et_code;
    private TextView tv_confrim;
    private SMSPresenter smsPresenter;
    private TextView tv_getcode;
    private RelativeLayout rl_chose_bank;
    private String phone;
    /**
     * True while the SMS countdown is running; tv_getcode clicks are ignored while it is set.
     */
    private boolean isCountDown;
    private WithDrawPresenter withDrawPresenter;
    private TextView tv_nowmoney;
    private String paltMoney;
    private TextView mytext;
    private ImageView leftImage;
    private String url;
    private TextView tv_rule;
    /**
     * Shown as-is in tv_nowmoney by initUI.
     */
    private String mostYuan;
    private String userId;
    private WithDrawVerificationPresenter withDrawVerificationPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题栏
        setContentView(R.layout.activity_withdrawals);
        mytext = (TextView)findViewById(R.id.mytext);
        leftImage = (ImageView)findViewById(R.id.leftImage);
        mytext.setText("提现");
        mytext.setVisibility(View.VISIBLE);
        leftImage.setVisibility(View.VISIBLE);
        tv_rule = (TextView)findViewById(R.id.tv_rule);
        // The rule link opens WebviewActivity with the url taken from the intent; if that extra
        // was never passed, the url is null.
        tv_rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WithdrawalsActivity.this, WebviewActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
        SharedPreferences sharedPreferences = getSharedPreferences("test", MODE_PRIVATE);

        // getStringExtra returns null for any extra the caller did not set.
        phone = getIntent().getStringExtra("phone");
        paltMoney = getIntent().getStringExtra("money");
        url = getIntent().getStringExtra("url");
        mostYuan = getIntent().getStringExtra("mostYuan");

        userId = sharedPreferences.getString("appUserId", "");


        // initUI reads mostYuan, so it must run after the extras are loaded. Its listeners can
        // only fire after onCreate returns, by which time the presenters below exist.
        initUI();

        smsPresenter = new SMSPresenter(this);
        withDrawPresenter = new WithDrawPresenter(this);
        withDrawVerificationPresenter = new WithDrawVerificationPresenter(this);
        leftImage.setOnClickListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //透明导航栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            // 激活状态栏
            tintManager.setStatusBarTintEnabled(true);
            // 激活导航栏
            tintManager.setNavigationBarTintEnabled(true);

            tintManager.setStatusBarTintResource(R.color.colorPrimary);

            tintManager.setNavigationBarTintResource(R.color.colorPrimary);
        }

    }

    /**
     * money and code are kept in fields because the share callback sends the withdrawal later with
     * the same values that passed verification.
     */
    private String bankInfo;
    private String code;
    private String money;
    private String bankCardId;


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_chose_bank:
                //选择银行卡
                Intent intent = new Intent(WithdrawalsActivity.this, BankcardActivity.class);
                // The chosen card comes back in onActivityResult under the same request code,
                // 1001.
                startActivityForResult(intent, 1001);
                break;
            case R.id.tv_getcode:
                //发送短信
                if (!isCountDown) {
                    // The code goes to the phone number passed in the intent; the countdown starts
                    // only when showMsg is called back.
                    smsPresenter.sendSMS(phone, 0);

                }
                break;
            case R.id.tv_confrim:
                //校验通过后先分享，分享成功再提现
                if (TextUtils.isEmpty(bankCardId)) {
                    ToastUtil.makeText("请选择银行卡");
                    break;
                }
                money = et_money.getText().toString().trim();
                if (TextUtils.isEmpty(money)) {
                    ToastUtil.makeText("请输入提现金额");
                    break;
                }
                // The amount must be a whole multiple of 100: "300" passes (300 % 100 is 0), while
                // "150" leaves 50 and "200.5" leaves 0.5, so both are rejected with a toast.
                if(Double.parseDouble(money)%100 != 0){
                    ToastUtil.makeText("请输入100的整数倍");
                    break;
                }
                // The code is checked only after the amount passes, so the user sees one toast at
                // a time.
                code = et_code.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.makeText("请输入验证码");
                    break;
                }
                // This only verifies. The withdrawal itself is sent from the share callback once
                // showVerificationSuccess has run.
                withDrawVerificationPresenter.withdrawalsVerification(userId,bankCardId,money,code);
                break;
            case R.id.leftImage:
                finish();
                break;
        }
    }

    private void initUI() {
        rl_chose_bank = (RelativeLayout) findViewById(R.id.rl_chose_bank);
        rl_chose_bank.setOnClickListener(this);
        tv_getcode = (TextView) findViewById(R.id.tv_getcode);
        tv_nowmoney = (TextView) findViewById(R.id.tv_nowmoney);
        tv_nowmoney.setText(mostYuan);
        tv_getcode.setOnClickListener(this);
        tv_bank = (TextView) findViewById(R.id.tv_bank);
        et_money = (EditText) findViewById(R.id.et_money);
        et_code = (EditText) findViewById(R.id.et_code);
        tv_confrim = (TextView) findViewById(R.id.tv_confrim);
        tv_confrim.setOnClickListener(this);
    }

    private void doCountDown(final TextView tv) {
        // Counts down 60000 ms in 1000 ms ticks. Integer division shows whole seconds, so 59999 ms
        // left reads "59s".
        new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv.setText(millisUntilFinished / 1000 + "s");
                isCountDown = true;
            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onFinish() {
                // When the timer ends, the code button works again, with its original label and
                // its unselected background.
                isCountDown = false;
                tv.setText(getString(R.string.get_verification_code));
                tv_getcode.setBackground(ContextCompat.getDrawable(WithdrawalsActivity.this, R.drawable.verification_corner));

            }
        }.start();
    }

    private TextView tv_bank;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1001 is used; a cancelled pick keeps any card chosen
        // earlier.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            //银行卡
            BankCardModule bankCard = (BankCardModule) data.getSerializableExtra("bankCard");
            String cardNum = bankCard.getBankNumber();

            // Shown as bank name followed by the card number in parentheses, and later passed to
            // the success screen.
            bankInfo = bankCard.getOpeningBank() + "(" + cardNum + ")";
            bankCardId = bankCard.getId();
            tv_bank.setText(bankInfo);


        }

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void showMsg(String msg) {
        // Every showMsg call switches the button to its selected background and starts a new
        // countdown.
        tv_getcode.setBackground(ContextCompat.getDrawable(this, R.drawable.verification_corner_select));
        doCountDown(tv_getcode);
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showIntentError(String msg) {

    }

    /*---------------分享-----------------*/
    private void showShare() {
        // All three links carry the user's phone as a query parameter. Only a completed share
        // leads on to the withdrawal.
        cn.sharesdk.onekeyshare.OnekeyShare oks = new cn.sharesdk.onekeyshare.OnekeyShare();
//关闭sso授权
        oks.disableSSOWhenAuthorize();

// 标题
        oks.setTitle("求职助手");
// 标题链接
        oks.setTitleUrl("https://www.share-host.example:442/job-post-app/share/register?phone=" + phone);
// 分享文本
        oks.setText("求职助手");
// 图片的网络地址
        oks.setImageUrl("https://mmbiz.qlogo.cn/mmbiz_png/wTMpkXricD2jBnH4CzhLCe6kxbItJYC76IEeMT2PUMPuRiayv09iaghbYPNib1ib0Gf9TpUV5Q2UlWj5BwHlWN6WvKQ/0?wx_fmt=png");
// 分享链接
        oks.setUrl("https://www.share-host.example:442/job-post-app/share/register?phone=" + phone);
// 网站名称
        oks.setSite(getString(R.string.app_name));
// 网站地址
        oks.setSiteUrl("https://www.share-host.example:442/job-post-app/share/register?phone=" + phone);

        // Only onComplete continues the flow; an error or a cancelled share leaves the withdrawal
        // unsent with no feedback.
        oks.setCallback(new PlatformActionListener() {

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                System.out.println("=========================================!!!!!!::::"+i);

                // Sends the user id, card id, amount and code that were verified earlier; success
                // comes back in showWithDrawSuccess.
                withDrawPresenter.withDraw(userId,bankCardId,money,code);

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });

// 启动分享GUI
        oks.show(this);
    }

    @Override
    public void showVerificationSuccess(String msg) {
        // A passed verification opens the share sheet instead of withdrawing straight away.
        showShare();

    }

    @Override
    public void showWithDrawSuccess(String msg) {
        // The amount and bank label go to the success screen, and finish() stops the user
        // returning here with the back button.
        Intent intent = new Intent(WithdrawalsActivity.this, WithdrawalsSuccessActivity.class);
        intent.putExtra("money", money);
        intent.putExtra("bank", bankInfo);
        startActivity(intent);
        finish();
    }
}
