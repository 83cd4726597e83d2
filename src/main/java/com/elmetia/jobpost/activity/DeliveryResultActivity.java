/*
 * Delivery results: the notices about the user's delivered resumes (ResumeNotifiPresenter) listed
 * with ResumeNotifiAdapter, unread in black and read in grey; opening one marks it read
 * (SeeResumePresenter) and the list is read again.
 */
package com.elmetia.jobpost.activity;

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
import com.elmetia.jobpost.adapter.ResumeNotifiAdapter;
import com.elmetia.jobpost.module.ResumenotifiModule;
import com.elmetia.jobpost.network.RetrofitActivity;
import com.elmetia.jobpost.presenter.ResumeNotifiPresenter;
import com.elmetia.jobpost.presenter.SeeResumePresenter;
import com.elmetia.jobpost.view.ResumeNotifiView;
import com.elmetia.jobpost.view.SeeResumeView;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.List;

/**
 * 投递结果界面
 */
public class DeliveryResultActivity extends RetrofitActivity implements ResumeNotifiView, SeeResumeView, View.OnClickListener {
    private ListView lv_deliveryresult;
    /**
     * The list last shown. Item positions index into it, so it must be the same list the adapter
     * draws.
     */
    private List<ResumenotifiModule> modules;
    private ResumeNotifiPresenter presenter;
    /**
     * Marking a notice as read goes through this second presenter, and its answer arrives in
     * showMsg.
     */
    private SeeResumePresenter seePresenter;
    private String appUserId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);// 隐藏标题栏
        setContentView(R.layout.activity_deliveryresult);
        // From KitKat on, the bars are translucent and tinted with the primary colour behind them.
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
        mytext.setText("投递结果");
        mytext.setVisibility(View.VISIBLE);
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setOnClickListener(this);

        presenter = new ResumeNotifiPresenter(this);
        seePresenter = new SeeResumePresenter(this);
        lv_deliveryresult = (ListView) findViewById(R.id.lv_deliveryresult);
        // A tap sends the tapped notice's id to be marked read. The grey colour comes only after
        // the list is fetched again in showMsg.
        lv_deliveryresult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                seePresenter.seeResume(modules.get(position).getId());
            }
        });
        // Saved at login; it is empty text if no login is saved.
        appUserId = getSharedPreferences("test", MODE_PRIVATE).getString("appUserId", "");
        // Page 1 with a size of 100, so only the first 100 notices are asked for, and there is no
        // paging beyond them.
        presenter.resumenotifi(appUserId, 1, 100);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.leftImage) {
            finish();
        }
    }

    @Override
    public void show(List<ResumenotifiModule> modules) {
        // Kept before the adapter is built, so taps look up ids in exactly the rows on screen.
        this.modules = modules;
        // A new adapter for each answer replaces the old rows.
        lv_deliveryresult.setAdapter(new ResumeNotifiAdapter(modules, this));
    }

    /** The notice is read now: the list is asked again to show it grey. */
    @Override
    public void showMsg(String msg) {
        // The server's text is not shown. The same first page is asked for again, and show redraws
        // it with the new read state.
        presenter.resumenotifi(appUserId, 1, 100);
    }
}
