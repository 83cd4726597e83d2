/*
 * Shows a company's header, with the logo and name taken from intent extras, above a two-tab area
 * that swaps FragCompanyIntroduce and FragRecruitingJob inside fl_companydetail. The first
 * fragment is added in onCreate, and the second is created the first time its tab is tapped. After
 * that both stay attached and are switched by hide and show. The transaction field is shared
 * state: onClick begins a new transaction before hideAllFragment queues hides on it.
 * FragCompanyIntroduce reports the company name back through getData, and onNewIntent refreshes
 * the header from a new intent.
 */
package com.elmetia.jobpost.activity;

import android.content.Intent;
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
import android.widget.ListView;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.fragment.FragCompanyIntroduce;
import com.elmetia.jobpost.fragment.FragRecruitingJob;
import com.elmetia.jobpost.module.ZaizhaogangweiBean;
import com.elmetia.jobpost.network.RetrofitActivity;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class CompanyDetailsActivity extends RetrofitActivity implements View.OnClickListener, FragCompanyIntroduce.CallBack {

    private ImageView leftImage;
    private TextView mytext;
    private TextView tv_qiyejieshao_wenzi;
    private TextView tv_qiyejieshao;
    private TextView tv_zaizhaogangwei;
    private ImageView imageView2;
    private TextView rightImage1;
    private ImageView iv_img_com;
    private TextView tv_name_com;
    private TextView tv_name_company;
    private ImageView iv_img_company;
    private ListView lv_zaizhaogangwei;
    private List<ZaizhaogangweiBean> list2 = new ArrayList<>();
    private FragCompanyIntroduce frag1;

    private FragRecruitingJob frag2;

    private FrameLayout fl_companydetail;
    private FragmentManager fm;
    /**
     * Current fragment transaction. Each onClick replaces it, so hideAllFragment must only run
     * after a new one has been begun.
     */
    private FragmentTransaction transaction;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.company_details);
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
        leftImage = (ImageView) findViewById(R.id.leftImage);
        mytext.setText("企业详情");
        mytext.setVisibility(View.VISIBLE);
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setOnClickListener(this);
        tv_qiyejieshao = (TextView) findViewById(R.id.tv_qiyejieshao);
        tv_zaizhaogangwei = (TextView) findViewById(R.id.tv_zaizhaogangwei);
        tv_qiyejieshao.setOnClickListener(this);
        tv_zaizhaogangwei.setOnClickListener(this);
        iv_img_com = (ImageView) findViewById(R.id.iv_img_com);
        iv_img_company = (ImageView) findViewById(R.id.iv_img_company);
        tv_name_com = (TextView) findViewById(R.id.tv_name_com);
        tv_name_company = (TextView) findViewById(R.id.tv_name_company);
        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        String fileUrl = intent.getStringExtra("fileUrl");
        String allname = getIntent().getStringExtra("allname");
        // The same fileUrl is loaded into both image views.
        Picasso.with(CompanyDetailsActivity.this).load(fileUrl).into(iv_img_com);
        Picasso.with(CompanyDetailsActivity.this).load(fileUrl).into(iv_img_company);
        tv_name_com.setText(allname);
        fl_companydetail = (FrameLayout) findViewById(R.id.fl_companydetail);
        fm = getSupportFragmentManager();
        transaction = fm.beginTransaction();
        //默认选中公司介绍
        tv_qiyejieshao.setSelected(true);
        // After a recreation the manager has restored the tabs: they are found by tag, the
        // recruiting one hidden, and the introduction is not added a second time.
        frag1 = (FragCompanyIntroduce) fm.findFragmentByTag("Frag1");
        frag2 = (FragRecruitingJob) fm.findFragmentByTag("Frag2");
        hideAllFragment();
        if (frag1 == null) {
            frag1 = new FragCompanyIntroduce();
            // frag1 is added only here at startup. onClick skips adding it again because the
            // field is already non-null.
            transaction.add(R.id.fl_companydetail, frag1, "Frag1");
        }
        transaction.show(frag1);
        transaction.commit();

    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Runs when an existing instance receives a new intent instead of being recreated. Only the
     * header views are refreshed, so the fragments and the selected tab keep their state.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        System.out.println(" ========position:执行了onNewIntent");
        if (intent != null) {
            String id = intent.getStringExtra("id");
            String fileUrl = intent.getStringExtra("fileUrl");
            String allname = intent.getStringExtra("allname");
            Picasso.with(CompanyDetailsActivity.this).load(fileUrl).into(iv_img_com);
            Picasso.with(CompanyDetailsActivity.this).load(fileUrl).into(iv_img_company);
            tv_name_com.setText(allname);
        }
    }

    @Override
    public void onClick(View v) {
        // A fresh transaction is needed for each click because a committed one cannot be reused.
        // Hides for every existing fragment are queued first, so only the chosen fragment ends up
        // visible.
        transaction = fm.beginTransaction();
        hideAllFragment();
        switch (v.getId()) {
            // Finishing leaves the begun transaction uncommitted, so the queued hides never apply.
            case R.id.leftImage:
                finish();
                break;
            case R.id.tv_qiyejieshao:
                setSelectorAllFalse();
                tv_qiyejieshao.setSelected(true);
                // frag1 is already set by onCreate, so this branch normally just shows it again.
                if (frag1 == null) {
                    frag1 = new FragCompanyIntroduce();
                    transaction.add(R.id.fl_companydetail, frag1, "Frag1");
                }
                transaction.show(frag1);
                transaction.commit();
                break;
            case R.id.tv_zaizhaogangwei:
                setSelectorAllFalse();
                tv_zaizhaogangwei.setSelected(true);
                // The first tap on this tab creates FragRecruitingJob and adds it with tag
                // "Frag2". Later taps only show the existing instance, so its state is kept.
                if (frag2 == null) {
                    frag2 = new FragRecruitingJob();
                    transaction.add(R.id.fl_companydetail, frag2, "Frag2");
                }
                transaction.show(frag2);
                transaction.commit();
                break;
        }
    }

    /**
     * Clears both tab highlights so that exactly one is selected after the caller sets its own.
     */
    private void setSelectorAllFalse() {
        tv_qiyejieshao.setSelected(false);
        tv_zaizhaogangwei.setSelected(false);
    }


    /**
     * Only queues hides on the current transaction, and the caller commits it. The null checks
     * cover frag2 before it is first created.
     */
    private void hideAllFragment() {
        if (frag1 != null) {
            transaction.hide(frag1);
        }
        if (frag2 != null) {//招募中岗位
            transaction.hide(frag2);
        }

    }

    //接口回调,从FragCompanyIntroduce中获取企业名称
    @Override
    public void getData(String name) {
        // Called from FragCompanyIntroduce with the company name. This fills tv_name_company,
        // while tv_name_com is filled from the intent's allname extra.
        tv_name_company.setText(name);
    }
}
