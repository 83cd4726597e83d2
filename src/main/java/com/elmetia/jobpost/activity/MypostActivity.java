/*
 * Shows three tabs above one FrameLayout and swaps a fragment per tab: FragYifabu, FragDaishenhe
 * and FragYibohui. Each fragment is created and added the first time its tab is picked, then kept
 * and only hidden or shown, so its views and state survive tab switches. Every click opens a fresh
 * transaction in the shared field transaction and hides every fragment created so far. It then
 * marks the clicked tab selected and shows that tab's fragment before committing. The first tab
 * and its fragment are set up directly in onCreate.
 */
package com.elmetia.jobpost.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.fragment.FragDaishenhe;
import com.elmetia.jobpost.fragment.FragYibohui;
import com.elmetia.jobpost.fragment.FragYifabu;
import com.elmetia.jobpost.network.RetrofitActivity;
import com.readystatesoftware.systembartint.SystemBarTintManager;

/**
 * 我的帖子界面
 */
public class MypostActivity extends RetrofitActivity implements View.OnClickListener {
    private TextView tv_yifabu;
    private TextView tv_daishenhe;
    private TextView tv_yibohui;

    private FrameLayout fl_framgLayout_mypost;

    /**
     * transaction is replaced on every click because a committed FragmentTransaction cannot be
     * committed again; hideAllFragment works on whatever this field holds.
     */
    private FragmentManager fm;
    private FragmentTransaction transaction;
    private FragYifabu frag1;
    private FragDaishenhe frag2;
    private FragYibohui frag3;

    private ImageView leftImage;
    private TextView mytext;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, as window features must be.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_mypost);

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

        mytext = (TextView) findViewById(R.id.mytext);
        leftImage = (ImageView) findViewById(R.id.leftImage);
        mytext.setText("我的帖子");
        mytext.setVisibility(View.VISIBLE);
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setOnClickListener(this);

        fl_framgLayout_mypost = (FrameLayout) findViewById(R.id.fl_framgLayout_mypost);

        tv_yifabu = (TextView) findViewById(R.id.tv_yifabu);
        tv_daishenhe = (TextView) findViewById(R.id.tv_daishenhe);
        tv_yibohui = (TextView) findViewById(R.id.tv_yibohui);
        fl_framgLayout_mypost = (FrameLayout) findViewById(R.id.fl_framgLayout_mypost);

        fm = getSupportFragmentManager();
        // This first transaction adds frag1 under the tag Frag1 and shows it, matching the
        // selected state given to tv_yifabu, so the first tab's content is visible without a
        // click.
        transaction = fm.beginTransaction();

        tv_yifabu.setSelected(true);
        frag1 = new FragYifabu();
        transaction.add(R.id.fl_framgLayout_mypost, frag1, "Frag1");
        transaction.show(frag1);
        transaction.commit();

        tv_yifabu.setOnClickListener(this);
        tv_daishenhe.setOnClickListener(this);
        tv_yibohui.setOnClickListener(this);
    }

    // 不保存状态，避免重建时Fragment重叠
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }


    @Override
    public void onClick(View v) {
        // Hides are queued first and the chosen fragment's show after, all in one commit, so only
        // one fragment is visible once it applies.
        transaction = fm.beginTransaction();
        hideAllFragment();
        switch (v.getId()) {
            case R.id.tv_yifabu:
                setSelectorAllFalse();
                tv_yifabu.setSelected(true);
                // A null field means the tab was never opened; the fragment is added once, and
                // later clicks reuse the same instance.
                if (frag1 == null) {
                    frag1 = new FragYifabu();
                    transaction.add(R.id.fl_framgLayout_mypost, frag1, "Frag1");
                }
                transaction.show(frag1);
                transaction.commit();
                break;
            case R.id.tv_daishenhe:
                setSelectorAllFalse();
                tv_daishenhe.setSelected(true);
                if (frag2 == null) {
                    frag2 = new FragDaishenhe();
                    transaction.add(R.id.fl_framgLayout_mypost, frag2, "Frag2");
                }
                transaction.show(frag2);
                transaction.commit();
                break;
            case R.id.tv_yibohui:
                setSelectorAllFalse();
                tv_yibohui.setSelected(true);
                if (frag3 == null) {
                    frag3 = new FragYibohui();
                    transaction.add(R.id.fl_framgLayout_mypost, frag3, "Frag3");
                }
                transaction.show(frag3);
                transaction.commit();
                break;
            // On this path the transaction opened above is not committed, so the queued hides
            // never apply before finish.
            case R.id.leftImage:
                finish();
                break;
        }
    }

    /**
     * 隐藏所有的Fragment
     */
    private void hideAllFragment() {
        // Only fragments already created are hidden, and the null checks cover tabs never opened.
        // Expects transaction to have just been begun by onClick.
        if (frag1 != null)
            transaction.hide(frag1);
        if (frag2 != null)
            transaction.hide(frag2);
        if (frag3 != null)
            transaction.hide(frag3);
    }

    /**
     * 设置三个Selector为false
     */
    private void setSelectorAllFalse() {
        // Clearing all three before one is set again leaves exactly one tab selected.
        tv_yifabu.setSelected(false);
        tv_daishenhe.setSelected(false);
        tv_yibohui.setSelected(false);
    }
}
