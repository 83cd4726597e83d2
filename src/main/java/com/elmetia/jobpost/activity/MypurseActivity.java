/*
 * Displays the user's platform money balance and two money totals. It links to transaction
 * history, withdrawal, bank cards, red packets and a usage web page. Each time the screen comes to
 * the front, onResume reads the user id from the "test" preferences and asks PlatforMoneyPresenter
 * for data. showPlat stores the returned PlatformMoneyModule, formats three amounts to two
 * decimals and fills the labels. The click handler reads the stored module and the formatted
 * balance, so the withdrawal and usage links do nothing until a response has arrived.
 */
package com.elmetia.jobpost.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.module.PlatformMoneyModule;
import com.elmetia.jobpost.network.RetrofitActivity;
import com.elmetia.jobpost.presenter.PlatforMoneyPresenter;
import com.elmetia.jobpost.view.PlatformMoneyView;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.text.DecimalFormat;

/**
 * 我的钱包界面
 */
public class MypurseActivity extends RetrofitActivity implements PlatformMoneyView, View.OnClickListener {

    /**
     * Comes from the launching Intent and is forwarded to WithdrawalsActivity unchanged; it is
     * null when the caller set no phone extra.
     */
    private String phone;
    /**
     * Holds the balance as formatted by showPlat, such as 12.50; null until the first response.
     */
    private String money;
    /**
     * Last module passed to showPlat; null until then, which the click handler checks before
     * reading URLs from it.
     */
    private PlatformMoneyModule modules;

    private TextView tv_my_purse_jiaoyijilu;
    private TextView tv_mypurse_pingtaibitixian;
    private TextView tv_mpurse_yinhangka;
    private TextView tv_hongbao;
    private TextView tv_url;

    private TextView tv_platfommoney;
    private TextView tv_moneysum1;
    private TextView tv_moneysum2;

    private PlatforMoneyPresenter presenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, as window features must be.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_mypurse);

        presenter = new PlatforMoneyPresenter(this);

        //兼容4.4以上沉浸式通知栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);// 打开状态栏控制
            tintManager.setNavigationBarTintEnabled(true);// 打开导航栏控制
            tintManager.setStatusBarTintResource(R.color.colorPrimary);// 设置状态栏颜色
            tintManager.setNavigationBarTintResource(R.color.colorPrimary);// 设置导航栏颜色
        }

        TextView mytitle = (TextView) findViewById(R.id.mytext);
        TextView mytitle2 = (TextView) findViewById(R.id.mytext2);
        mytitle.setText("我的蓝币");
        mytitle2.setText("明细");
        mytitle.setVisibility(View.VISIBLE);
        mytitle2.setVisibility(View.VISIBLE);
        // The second title text acts as the button to TranctionRecordActivity.
        mytitle2.setOnClickListener(this);

        ImageView imageView = (ImageView) findViewById(R.id.leftImage);
        imageView.setOnClickListener(this);
        imageView.setVisibility(View.VISIBLE);

        tv_my_purse_jiaoyijilu = (TextView) findViewById(R.id.tv_my_purse_jiaoyijilu);
        tv_my_purse_jiaoyijilu.setOnClickListener(this);
        tv_url = (TextView) findViewById(R.id.tv_url);
        tv_url.setOnClickListener(this);
        tv_mypurse_pingtaibitixian = (TextView) findViewById(R.id.tv_mypurse_pingtaibitixian);
        tv_mypurse_pingtaibitixian.setOnClickListener(this);
        tv_mpurse_yinhangka = (TextView) findViewById(R.id.tv_mpurse_yinhangka);
        tv_mpurse_yinhangka.setOnClickListener(this);
        tv_hongbao = (TextView) findViewById(R.id.tv_hongbao);
        tv_hongbao.setOnClickListener(this);

        tv_platfommoney = (TextView) findViewById(R.id.tv_platfommoney);
        tv_moneysum1 = (TextView) findViewById(R.id.tv_moneysum1);
        tv_moneysum2 = (TextView) findViewById(R.id.tv_moneysum2);

        phone = getIntent().getStringExtra("phone");

    }

    @Override
    protected void onResume() {
        // The query runs on every resume rather than once, so the amounts are fetched again
        // whenever the user returns here, for example from WithdrawalsActivity.
        super.onResume();
        SharedPreferences sharedPreferences = getSharedPreferences("test", Context.MODE_PRIVATE);
        String appUserId = sharedPreferences.getString("appUserId", "");

        presenter.platformoney(appUserId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_my_purse_jiaoyijilu:
            case R.id.mytext2:
                Intent intent = new Intent(this, TranctionRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_mypurse_pingtaibitixian:
                // 数据尚未加载时不跳转
                if (modules == null) {
                    break;
                }
                // The withdrawal screen gets the formatted balance as money and the module's
                // getMoney value as mostYuan, two separate values from the same response.
                Intent withdrawalsIntent = new Intent(this, WithdrawalsActivity.class);
                withdrawalsIntent.putExtra("phone", phone);
                withdrawalsIntent.putExtra("money", money);

                withdrawalsIntent.putExtra("url", modules.getWithdrawalsUrl());

                withdrawalsIntent.putExtra("mostYuan", modules.getMoney());
                startActivity(withdrawalsIntent);
                break;
            case R.id.tv_mpurse_yinhangka:
                startActivity(new Intent(this, BankcardActivity.class));
                break;
            case R.id.tv_hongbao:
                startActivity(new Intent(this, WelfarePacketActivity.class));
                break;
            case R.id.tv_url:
                // Same guard as for withdrawal: the usage page URL comes from the module, so the
                // tap is ignored until showPlat has run.
                if (modules == null) {
                    break;
                }
                Intent usageIntent = new Intent(this, WebviewActivity.class);
                usageIntent.putExtra("url", modules.getUsageUrl());
                startActivity(usageIntent);
                break;
            case R.id.leftImage:
                finish();
                break;
        }
    }

    @Override
    public void showPlat(PlatformMoneyModule modules) {
        this.modules = modules;
        // The pattern 0.00 always prints exactly two decimals and at least one integer digit: 12.5
        // becomes 12.50, 3 becomes 3.00 and 0.456 becomes 0.46. The getters must return numbers
        // for format to accept them.
        DecimalFormat df = new DecimalFormat("0.00");
        String mormoney = df.format(modules.getPlatformMoney());
        // money keeps the formatted text, not the raw number, and this text is what the withdrawal
        // Intent carries.
        money = mormoney;
        String recoved = df.format(modules.getPacketSumMoney());
        String used = df.format(modules.getExtendSumMoney());
        tv_platfommoney.setText("" + mormoney);
        tv_moneysum1.setText("" + recoved);
        tv_moneysum2.setText("" + used);
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showIntentError(String msg) {

    }
}
