/*
 * Withdraws a living allowance whose id and amount arrive in the starting intent, so the user
 * enters no amount. The user picks a bank card through BankcardActivity (request code 1001) and
 * asks for an SMS code sent to the phone stored in the "test" preferences. Confirm sends the user
 * id, allowance id, card id, amount and code in a single request. The withdrawalsById callback
 * opens WithdrawalsSuccessActivity, and the same 60-second countdown as the plain withdrawal
 * screen blocks repeat SMS requests.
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

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.module.BankCardModule;
import com.elmetia.jobpost.module.LiveAllowances;
import com.elmetia.jobpost.network.RetrofitActivity;
import com.elmetia.jobpost.presenter.GetLiveAllowancesPresenter;
import com.elmetia.jobpost.presenter.SMSPresenter;
import com.elmetia.jobpost.util.ToastUtil;
import com.elmetia.jobpost.view.GetLiveAllowancesView;
import com.elmetia.jobpost.view.SMSView;
import com.readystatesoftware.systembartint.SystemBarTintManager;

public class WithdrawalsRecommendActivity extends RetrofitActivity implements View.OnClickListener, SMSView, GetLiveAllowancesView {

    private EditText et_code;
    private TextView tv_confrim;
    private SMSPresenter smsPresenter;
    private TextView tv_getcode;
    private RelativeLayout rl_chose_bank;
    private String phone;
    /**
     * True while the SMS countdown runs; tv_getcode clicks are ignored while it is set.
     */
    private boolean isCountDown;
    private TextView tv_yuan;
    /**
     * Fixed amount taken from the intent; it is shown in tv_yuan and sent unchanged with the
     * request.
     */
    private String money;
    private TextView mytext;
    private ImageView leftImage;
    private String liveAllowancesId;//津贴id
    private GetLiveAllowancesPresenter mGetLiveAllowancesPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题栏
        setContentView(R.layout.activity_withdrawals_recommend);

        mytext = (TextView)findViewById(R.id.mytext);
        leftImage = (ImageView)findViewById(R.id.leftImage);
        mytext.setText("申请提现");
        mytext.setVisibility(View.VISIBLE);
        leftImage.setVisibility(View.VISIBLE);


        SharedPreferences sharedPreferences = getSharedPreferences("test", MODE_PRIVATE);

        // Both extras are read before initUI, which displays money.
        money = getIntent().getStringExtra("money");
        liveAllowancesId = getIntent().getStringExtra("liveAllowancesId");
        // The phone number here comes from preferences, not from the intent, and defaults to an
        // empty string.
        phone = sharedPreferences.getString("phone", "");
        userId = sharedPreferences.getString("appUserId", "");


        initUI();

        // Both presenters report back to this activity through SMSView and GetLiveAllowancesView.
        smsPresenter = new SMSPresenter(this);
        mGetLiveAllowancesPresenter = new GetLiveAllowancesPresenter(this);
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
     * bankCardId and bankInfo remain null until a card is picked in onActivityResult.
     */
    private String bankInfo;
    private String code;
    private String bankCardId;

    private String userId;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_chose_bank:
                //选择银行卡
                Intent intent = new Intent(WithdrawalsRecommendActivity.this, BankcardActivity.class);
                // The result is read in onActivityResult under the same request code, 1001.
                startActivityForResult(intent, 1001);
                break;
            case R.id.tv_getcode:
                //发送短信
                if (!isCountDown) {
                   // The countdown starts only when showMsg is called back.
                   smsPresenter.sendSMS(phone, 0);

                }
                break;
            case R.id.tv_confrim:

                // The card and the code are checked, because the amount is fixed by the intent.
                if (TextUtils.isEmpty(bankCardId)) {
                    ToastUtil.makeText("请选择银行卡");
                    break;
                }
                code = et_code.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.makeText("请输入验证码");
                    break;
                }
                // A single request replaces the verify, share and withdraw sequence of
                // WithdrawalsActivity; success arrives in withdrawalsById.
                mGetLiveAllowancesPresenter.applicationWithdrawalsById(userId,liveAllowancesId,bankCardId,money,code);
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
        tv_getcode.setOnClickListener(this);
        tv_bank = (TextView) findViewById(R.id.tv_bank);
        tv_yuan = (TextView) findViewById(R.id.tv_yuan);
        // The amount is shown as received, with no formatting.
        tv_yuan.setText(money);
        et_code = (EditText) findViewById(R.id.et_code);
        tv_confrim = (TextView) findViewById(R.id.tv_confrim);
        tv_confrim.setOnClickListener(this);
    }

    private void doCountDown(final TextView tv) {
        // Counts down 60000 ms in 1000 ms ticks and shows the whole seconds left, so 59999 ms
        // reads "59s".
        new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv.setText(millisUntilFinished / 1000 + "s");
                isCountDown = true;
            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onFinish() {
                // When the timer ends, the button works again, with its original label and
                // background.
                isCountDown = false;
                tv.setText(getString(R.string.get_verification_code));
                tv_getcode.setBackground(ContextCompat.getDrawable(WithdrawalsRecommendActivity.this, R.drawable.verification_corner));

            }
        }.start();
    }

    private TextView tv_bank;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1001 updates the card; a cancelled pick keeps the earlier
        // choice.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            //银行卡
            BankCardModule bankCard = (BankCardModule) data.getSerializableExtra("bankCard");
            String cardNum = bankCard.getBankNumber();

            // Shown as bank name followed by the card number in parentheses, and passed to the
            // success screen.
            bankInfo = bankCard.getOpeningBank() + "(" + cardNum + ")";
            bankCardId = bankCard.getId();
            tv_bank.setText(bankInfo);


        }

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void showMsg(String msg) {
        // Every showMsg call switches the button to its selected background and restarts the
        // countdown.
        tv_getcode.setBackground(ContextCompat.getDrawable(this, R.drawable.verification_corner_select));
        doCountDown(tv_getcode);
    }

    /**
     * Errors are ignored, so a failed request gives no visible feedback.
     */
    @Override
    public void showError(String msg) {

    }

    @Override
    public void showIntentError(String msg) {

    }

    @Override
    public void onGetSuccess(LiveAllowances liveAllowances) {

    }

    @Override
    public void withdrawalsById(LiveAllowances liveAllowances) {
        // Passes the fixed amount and the bank label to the success screen, then finishes so back
        // does not return here.
        Intent intent = new Intent(WithdrawalsRecommendActivity.this, WithdrawalsSuccessActivity.class);
        intent.putExtra("money", money);
        intent.putExtra("bank", bankInfo);
        startActivity(intent);
        finish();
    }

    @Override
    public void onFailed(String msg) {
        ToastUtil.makeText(msg);
    }
}
