/*
 * One of today's welfare activities: the "title" extra in the title bar, the "fileurl" picture and
 * the "content" text.
 */
package com.elmetia.jobpost.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.network.RetrofitActivity;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.squareup.picasso.Picasso;

public class JobActiviyDetailsActivity extends RetrofitActivity implements View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, where window features are still accepted.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_jobactivitydetails);
        // From KitKat on, the status and navigation bars are translucent and tinted with the
        // primary colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.colorPrimary);
            tintManager.setNavigationBarTintResource(R.color.colorPrimary);
        }
        TextView mytext = (TextView) findViewById(R.id.mytext);
        ImageView leftImage = (ImageView) findViewById(R.id.leftImage);
        // The title comes from the caller's "title" extra, not from a fixed string.
        mytext.setText(getIntent().getStringExtra("title"));
        mytext.setVisibility(View.VISIBLE);
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setOnClickListener(this);
        String fileurl = getIntent().getStringExtra("fileurl");
        // Picasso refuses an empty path, so without a picture the image view is left as the layout
        // draws it.
        if (!TextUtils.isEmpty(fileurl)) {
            Picasso.with(this).load(fileurl).into((ImageView) findViewById(R.id.iv_activity_detail));
        }
        TextView tv_activity_detail = (TextView) findViewById(R.id.tv_activity_detail);
        // A missing "content" extra leaves the text empty.
        tv_activity_detail.setText(getIntent().getStringExtra("content"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftImage:
                finish();
                break;
        }
    }
}
