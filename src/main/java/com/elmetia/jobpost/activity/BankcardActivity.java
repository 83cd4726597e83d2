/*
 * Shows the user's bank cards and returns the tapped card to the caller. The list is requested
 * from BankCardPresenter, page 1 with up to 100 cards, in both onCreate and onResume. Each show
 * callback builds a new BankcardAdapter over the received list and keeps that list in bankList,
 * which the item click reads to fill the "bankCard" extra of the RESULT_OK intent. The "添加" header
 * button opens AddCardActivity without waiting for a result, and the reload in onResume is what
 * shows a newly added card on return.
 */
package com.elmetia.jobpost.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.adapter.BankcardAdapter;
import com.elmetia.jobpost.module.BankCardModule;
import com.elmetia.jobpost.network.RetrofitActivity;
import com.elmetia.jobpost.presenter.BankCardPresenter;
import com.elmetia.jobpost.view.BankCardView;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.ArrayList;
import java.util.List;

public class BankcardActivity extends RetrofitActivity implements BankCardView, View.OnClickListener {
    private TextView mytext, textView, rightImage;
    private ImageView leftImage;
    private List<BankCardModule> list = new ArrayList<BankCardModule>();
    private ListView lv_yinhangkaicon;
    private BankCardPresenter presenter;
    /**
     * The latest list from the presenter, null until the first show; item clicks index into it,
     * and it lines up with the rows because the adapter is built from the same list.
     */
    private List<BankCardModule> bankList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);// 隐藏标题栏
        setContentView(R.layout.activity_yinhangka);
        presenter = new BankCardPresenter(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { //設置狀態欄顔色
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.colorPrimary);//通知欄所需顏色
            tintManager.setNavigationBarTintResource(R.color.colorPrimary);
        }

        mytext = (TextView) findViewById(R.id.mytext);
        leftImage = (ImageView) findViewById(R.id.leftImage);
        mytext.setText("银行卡");
        mytext.setVisibility(View.VISIBLE);
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setOnClickListener(this);
        rightImage = (TextView) findViewById(R.id.rightImage);
        rightImage.setText("添加");
        rightImage.setTextSize(14);
        rightImage.setOnClickListener(this);
        rightImage.setVisibility(View.VISIBLE);

        lv_yinhangkaicon = (ListView) findViewById(R.id.lv_yinhangkaicon);
        String appUserId = getSharedPreferences("test", MODE_PRIVATE).getString("appUserId", "");
        // onResume runs right after onCreate and sends this same request again, so the first
        // opening loads the list twice; each answer simply rebuilds the adapter.
        presenter.bankcardlist(appUserId, 1, 100);
        lv_yinhangkaicon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent mIntent = new Intent();
                // The card at the tapped position is handed back under "bankCard", and the screen
                // closes.
                mIntent.putExtra("bankCard",bankList.get(position));
                setResult(RESULT_OK, mIntent);
                finish();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // presenter is always set in onCreate before onResume runs, so this branch always runs
        // here.
        if (presenter != null) {
            String appUserId = getSharedPreferences("test", MODE_PRIVATE).getString("appUserId", "");
            presenter.bankcardlist(appUserId, 1, 100);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftImage:
                finish();
                break;
            case R.id.rightImage:
                Intent intent = new Intent(BankcardActivity.this, AddCardActivity.class);
                // Started without a result code; the new card appears through the reload in
                // onResume when this screen comes back.
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

    }


    @Override
    public void show(List<BankCardModule> bankCardModules) {
        // A fresh adapter replaces the old one on every answer, so repeated loads never duplicate
        // rows.
        bankList=bankCardModules;
        BankcardAdapter adapter = new BankcardAdapter(bankCardModules, this);
        lv_yinhangkaicon.setAdapter(adapter);
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void showIntentError(String msg) {
    }
}
