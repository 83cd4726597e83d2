/*
 * Gift exchange store that lists redeemable gifts in a grid and shows the user's platform balance.
 * Two presenters report back through the view interfaces. GetGiftPresenter delivers the gift list
 * to show, and it is asked once per onCreate. PlatforMoneyPresenter delivers the balance to
 * showPlat, and it is asked on every onResume. Tapping a grid cell passes that gift's id to
 * GridcornDetailActivity, and the "记录" title text opens the exchange records screen. Both error
 * callbacks do nothing, so a failed load simply leaves the grid or the balance unchanged.
 */
package com.elmetia.jobpost.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.adapter.GridViewCornAdapter;
import com.elmetia.jobpost.module.GetGiftModule;
import com.elmetia.jobpost.module.PlatformMoneyModule;
import com.elmetia.jobpost.network.RetrofitActivity;
import com.elmetia.jobpost.presenter.GetGiftPresenter;
import com.elmetia.jobpost.presenter.PlatforMoneyPresenter;
import com.elmetia.jobpost.view.GetGiftView;
import com.elmetia.jobpost.view.PlatformMoneyView;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 礼品兑换
 */
public class GiftExchangeActivity extends RetrofitActivity implements PlatformMoneyView, GetGiftView, View.OnClickListener, AdapterView.OnItemClickListener {
    private ImageView leftImage;
    private TextView mytext;
    private GridView gridview_platformcorn;
    private PlatforMoneyPresenter presenterPlatform;
    private GetGiftPresenter presenter;
    private TextView tv_gift_num;
    /**
     * Set only by show; onItemClick indexes it by grid position, so it must be the same list the
     * adapter was built from.
     */
    private List<GetGiftModule> modules;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_giftexchange);
        // Both presenters are created before any request is made, because presenter.getGift() at
        // the end of onCreate needs them.
        presenterPlatform = new PlatforMoneyPresenter(this);
        presenter = new GetGiftPresenter(this);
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
        TextView mytext2 = (TextView) findViewById(R.id.mytext2);
        mytext2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GiftExchangeActivity.this, ExchangeRecordsActivity.class);
                startActivity(intent);
            }
        });
        leftImage = (ImageView) findViewById(R.id.leftImage);
        mytext.setText("兑换商城");
        mytext2.setText("记录");
        mytext2.setVisibility(View.VISIBLE);
        mytext.setVisibility(View.VISIBLE);
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setOnClickListener(this);
        tv_gift_num = (TextView) findViewById(R.id.tv_gift_num);
        gridview_platformcorn = (GridView) findViewById(R.id.gridview_platformcorn);
        // A transparent selector removes the GridView's default highlight when a cell is pressed.
        gridview_platformcorn.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridview_platformcorn.setOnItemClickListener(this);
        presenter.getGift();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reads the user id from the private "test" preferences; if no id is stored, an empty
        // string is sent as it is.
        SharedPreferences preferencesPlatform = getSharedPreferences("test", Context.MODE_PRIVATE);
        String appUserId = preferencesPlatform.getString("appUserId", "");
        // Because the balance is requested in onResume, it is reloaded each time this screen
        // returns to the front, for example after a redemption finishes GridcornDetailActivity.
        presenterPlatform.platformoney(appUserId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftImage://返回键
                finish();
                break;
        }
    }


    @Override
    public void show(List<GetGiftModule> modules) {
        this.modules = modules;
        // Each call builds a new adapter, so a repeated delivery replaces the grid contents
        // instead of adding to them.
        GridViewCornAdapter adapter = new GridViewCornAdapter(modules, this);
        gridview_platformcorn.setAdapter(adapter);
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showIntentError(String msg) {

    }

    @Override
    public void showPlat(PlatformMoneyModule msg) {
        // The "0.00" pattern always shows two decimals, for example 12.5 becomes "12.50" and 3
        // becomes "3.00".
        DecimalFormat df = new DecimalFormat("0.00");
        tv_gift_num.setText(df.format(msg.getPlatformMoney()));
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, GridcornDetailActivity.class);
        // GridcornDetailActivity reads this value with getStringExtra("giftid") and loads the gift
        // from it.
        intent.putExtra("giftid", modules.get(position).getId());
        startActivity(intent);
    }
}
