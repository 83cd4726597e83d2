/*
 * Shows a withdrawal-success screen with a fixed title and a back image that closes it. It reads
 * the "money" and "bank" string extras from the launching intent and copies them into two text
 * views. On API 19 and later it makes the status and navigation bars translucent and tints both
 * with the primary colour. The extras must be stored in fields before initUI runs, because initUI
 * only copies those fields into the views.
 */
package com.elmetia.jobpost.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.network.RetrofitActivity;
import com.readystatesoftware.systembartint.SystemBarTintManager;

/**
 * Handles clicks for its own back image, which is the only view registered with it.
 */
public class WithdrawalsSuccessActivity extends RetrofitActivity implements View.OnClickListener {

    private TextView tv_bank, tv_money;
    private TextView mytext;
    private ImageView leftImage;
    private String money, bank;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_withdraw_success);
        mytext = (TextView) findViewById(R.id.mytext);
        leftImage = (ImageView) findViewById(R.id.leftImage);
        mytext.setText("提现");
        mytext.setVisibility(View.VISIBLE);
        leftImage.setVisibility(View.VISIBLE);
        // A missing extra leaves the field null, and that null is what initUI passes to setText.
        money=getIntent().getStringExtra("money");
        bank=getIntent().getStringExtra("bank");
        initUI();
        leftImage.setOnClickListener(this);

//透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Translucent navigation bar
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.colorPrimary);//通知栏所需颜色
            tintManager.setNavigationBarTintResource(R.color.colorPrimary);
        }

    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(View v) {
// Only leftImage is wired to this listener, so in practice only the back-image case runs. Any
// other id does nothing.
switch (v.getId()) {
    case R.id.leftImage:
        finish();
        break;
    default:
        break;

}
    }


    /**
     * Must run after setContentView, so the ids resolve, and after money and bank are assigned, or
     * the views would show null.
     */
    private void initUI() {
        tv_bank = (TextView) findViewById(R.id.tv_bank);
        tv_bank.setText(bank);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_money.setText(money);
    }
}
