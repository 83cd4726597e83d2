/*
 * A dialog that shows the user's adviser name and phone number and lets the user close it or dial
 * that number. onCreate binds the views, reads appUserId from the "test" SharedPreferences and
 * asks MyManagerPresenter to load the data. The presenter then calls show() with a
 * MymanagerModule, which fills the name and phone views. The dial button reads the number back
 * from the displayed phone view, so it has a number only after show() has run. The other
 * MyManagerView callbacks do nothing.
 */
package com.elmetia.jobpost.util;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.module.MymanagerModule;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.presenter.MyManagerPresenter;
import com.elmetia.jobpost.view.MyManagerView;

//自己顾问部分布局
public class MyManagerDialog extends Dialog implements MyManagerView,View.OnClickListener {
    /**
     * Used for the permission check and for starting the dialer. The permission request casts it
     * to Activity, so a context that is not an Activity throws ClassCastException on that path.
     */
    private Context context;
    private MyManagerPresenter presenter;
    private TextView tv_close_mymanager,tv_phone_mymanager,tv_managername,tv_mymanagerphone;

    public MyManagerDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public MyManagerDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mymangerdialog);
        presenter = new MyManagerPresenter(this);
        tv_close_mymanager = (TextView) findViewById(R.id.tv_close_mymanager);
        tv_close_mymanager.setOnClickListener(this);
        tv_phone_mymanager = (TextView) findViewById(R.id.tv_phone_mymanager);
        tv_phone_mymanager.setOnClickListener(this);
        tv_managername = (TextView) findViewById(R.id.tv_managername);
        tv_mymanagerphone = (TextView) findViewById(R.id.tv_mymanagerphone);
        SharedPreferences sp = this.getContext().getSharedPreferences("test", Context.MODE_PRIVATE);
        String appUserId = sp.getString("appUserId","");
        presenter.mymanager(appUserId);
    }

    @Override
    public void show(MymanagerModule data) {
        Log.e("MANA",data.toString());
        tv_managername.setText(data.getName());
        tv_mymanagerphone.setText(data.getPhone());
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showIntentError(String message) {

    }



    @Override
    public void showRetrofitProgress(int urlType) {

    }

    @Override
    public void hideRetrofitProgress(int urlType) {

    }

    @Override
    public void setPresenter(RetrofitPresenter presenter) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_close_mymanager:
                this.dismiss();
                break;
            case R.id.tv_phone_mymanager:
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // The URI is "tel:" plus whatever the phone view currently shows, so before show()
                // runs there is no number after the prefix.
                Uri data = Uri.parse("tel:"+tv_mymanagerphone.getText().toString());
                intent.setData(data);
                // 检查拨打电话权限
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // requestPermissions returns at once, so startActivity below runs without
                    // waiting for the user's answer. Request code 1 identifies this request in the
                    // Activity's result callback.
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CALL_PHONE}, 1);
                }
                context.startActivity(intent);
                break;

        }

    }
}
