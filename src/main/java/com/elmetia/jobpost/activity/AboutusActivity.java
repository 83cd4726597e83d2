/*
 * Shows a fixed about-us screen. On API 19 and up it first makes the status and navigation bars
 * translucent and tints them. It then fills the shared header's title and back icon and sets the
 * introduction text. Tapping the back icon is the only handled click, and it closes the screen.
 */
package com.elmetia.jobpost.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.network.RetrofitActivity;
import com.readystatesoftware.systembartint.SystemBarTintManager;

/**
 * Description    :关于我们
 */

public class AboutusActivity extends RetrofitActivity implements View.OnClickListener{
    private TextView tv_aboutus,mytext;
    private ImageView leftImage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title request has to come before setContentView, because Android rejects window
        // feature requests once content has been added.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_aboutus);
        // Translucent system bars need API 19; the tint manager then paints colorPrimary behind
        // both bars so they keep the app colour instead of showing content through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            tintManager.setStatusBarTintResource( R.color.colorPrimary);//通知栏所需颜色
            tintManager.setNavigationBarTintResource(R.color.colorPrimary);
        }
        mytext = (TextView) findViewById(R.id.mytext);
        leftImage = (ImageView)findViewById(R.id.leftImage);
        mytext.setText("关于我们");
        mytext.setVisibility(View.VISIBLE);
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setOnClickListener(this);
        tv_aboutus=(TextView)findViewById(R.id.tv_aboutus);
        // The leading tab characters indent the first line of the paragraph inside the TextView.
        tv_aboutus.setText("\t\t示例科技有限公司。成立于2016年11月25日，是一家互联网人力资源方案提供商。公司产品求职驿站软件于2017年4月全面上线。" +
                "是目前最高效最全面的企业招聘平台，致力于为蓝领群体提供一站式求职服务。有效缓解企业用工问题。旨在为用户提供工作服务，社交服务等综合性蓝领人才求职服务生态圈。");


    }

    @Override
    public void onClick(View v) {
        // Only the back icon is registered with this listener, so every other id falls through the
        // switch with no effect.
        switch(v.getId()){
            case R.id.leftImage:
                finish();
                break;
        }
    }
}
