/*
 * Shows a screen with a close button that finishes the activity and a tappable area that opens
 * OpenPacActivity. Both taps go through onClick by view id.
 */
package com.elmetia.jobpost.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.network.RetrofitActivity;

public class ReceiveMoneyActivity extends RetrofitActivity implements View.OnClickListener {
    private ImageView iv_close_clickpac;
    private RelativeLayout rl_receivemoney;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去除应用程序标题栏
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_receivemoney);
        iv_close_clickpac = findViewById(R.id.iv_close_clickpac);
        iv_close_clickpac.setOnClickListener(this);
        rl_receivemoney = findViewById(R.id.rl_receivemoney);
        rl_receivemoney.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Taps on any other view match no case and do nothing.
        switch (v.getId()){
            case R.id.iv_close_clickpac:
                finish();
                break;
            case R.id.rl_receivemoney:
                // This screen is not finished here, so it stays under OpenPacActivity and returns
                // on back.
                Intent intent = new Intent(this,OpenPacActivity.class);
                startActivity(intent);
                break;
        }
    }
}
