/*
 * Hosts a four-tab page where each tab text view switches which of four fragments fills one
 * FrameLayout. A tab's fragment is created the first time that tab is tapped and kept in a field
 * afterwards. Each switch hides every fragment created so far and shows the chosen one, so hidden
 * tabs keep their views and state. The shared transaction field must be begun before
 * hideAllFragment queues its hides, and it is committed once inside the chosen branch. The first
 * tab is highlighted and its fragment added in onCreate.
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
import com.elmetia.jobpost.fragment.FragJobStrategy;
import com.elmetia.jobpost.fragment.FragJobdisabuse;
import com.elmetia.jobpost.fragment.FragVocationalcommunity;
import com.elmetia.jobpost.fragment.FragWorkplaceactivity;
import com.elmetia.jobpost.network.RetrofitActivity;
import com.readystatesoftware.systembartint.SystemBarTintManager;

public class WorkFlashActivity extends RetrofitActivity implements View.OnClickListener {
    /**
     * Each of frag1 to frag4 stays null until its tab is first shown. Non-null means it has
     * already been added to fl_framgLayout under the tag "Frag1" to "Frag4".
     */
    private FragVocationalcommunity frag1;
    private FragWorkplaceactivity frag2;
    private FragJobStrategy frag3;
    private FragJobdisabuse frag4;
    private FragmentManager fm;
    /**
     * Shared by onClick and hideAllFragment. Every click replaces it with a fresh transaction, and
     * at most one commit happens per begin.
     */
    private FragmentTransaction transaction;
    private TextView mytext;
    private ImageView leftImage;
    private TextView tv_yanzhishequ;
    private TextView tv_zhichanghuodong;
    private TextView tv_qiuzhigonglue;
    private TextView tv_qiuzhijiehuo;
    private FrameLayout fl_framgLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.workflash_layout);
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



        mytext = (TextView) findViewById(R.id.mytext);
        leftImage = (ImageView) findViewById(R.id.leftImage);
        mytext.setText("职场快讯");
        mytext.setVisibility(View.VISIBLE);
        leftImage.setVisibility(View.VISIBLE);

        leftImage.setOnClickListener(this);
        leftImage.setOnClickListener(this);
        tv_yanzhishequ = (TextView) findViewById(R.id.tv_yanzhishequ);
        tv_zhichanghuodong = (TextView) findViewById(R.id.tv_zhichanghuodong);
        tv_qiuzhigonglue = (TextView) findViewById(R.id.tv_qiuzhigonglue);
        tv_qiuzhijiehuo = (TextView) findViewById(R.id.tv_qiuzhijiehuo);
        fl_framgLayout = (FrameLayout) findViewById(R.id.fl_framgLayout);
        // All four tabs and the back image send their clicks to this activity's onClick.
        tv_yanzhishequ.setOnClickListener(this);
        tv_zhichanghuodong.setOnClickListener(this);
        tv_qiuzhigonglue.setOnClickListener(this);
        tv_qiuzhijiehuo.setOnClickListener(this);
        fm = getSupportFragmentManager();
        transaction = fm.beginTransaction();

// 默认初始化
        tv_yanzhishequ.setSelected(true);
        frag1 = new FragVocationalcommunity();
        transaction.add(R.id.fl_framgLayout, frag1, "Frag1");
        transaction.show(frag1);
        transaction.commit();
    }

    /**
     * Because super is not called, the saved bundle carries no fragment state. After the activity
     * is recreated, onCreate adds a new frag1 and frag2 to frag4 start as null again.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不保存状态
    }

    @Override
    public void onClick(View v) {
        // A new transaction is needed per click because the previous one was already committed.
        // hideAllFragment must come after this line because it queues its hides on this
        // transaction. The hides and the show are then committed together, so the container never
        // shows two tabs at once.
        transaction = fm.beginTransaction();
        hideAllFragment();
        switch (v.getId()) {
            // The transaction was begun and hides were queued, but it is never committed on this
            // path, so nothing changes before the activity finishes.
            case R.id.leftImage:
                finish();
                break;
            case R.id.tv_yanzhishequ:
                setSelectorAllFalse();
                tv_yanzhishequ.setSelected(true);
                // Example: the first tap on the second tab finds frag2 null, so it creates and
                // adds it, hides frag1, shows frag2 and commits. A second tap on that tab skips
                // creation and only hides all and shows frag2.
                if (frag1 == null) {
                    frag1 = new FragVocationalcommunity();
                    transaction.add(R.id.fl_framgLayout, frag1, "Frag1");
                }
                transaction.show(frag1);
                transaction.commit();
                break;
            case R.id.tv_zhichanghuodong:
                setSelectorAllFalse();
                tv_zhichanghuodong.setSelected(true);
                if (frag2 == null) {
                    frag2 = new FragWorkplaceactivity();
                    transaction.add(R.id.fl_framgLayout, frag2, "Frag2");
                }
                transaction.show(frag2);
                transaction.commit();
                break;
            case R.id.tv_qiuzhigonglue:
                setSelectorAllFalse();
                tv_qiuzhigonglue.setSelected(true);
                if (frag3 == null) {
                    frag3 = new FragJobStrategy();
                    transaction.add(R.id.fl_framgLayout, frag3, "Frag3");
                }

                transaction.show(frag3);
                transaction.commit();
                break;
            case R.id.tv_qiuzhijiehuo:
                setSelectorAllFalse();
                tv_qiuzhijiehuo.setSelected(true);
                if (frag4 == null) {
                    frag4 = new FragJobdisabuse();
                    transaction.add(R.id.fl_framgLayout, frag4, "Frag4");
                }

                transaction.show(frag4);
                transaction.commit();
                break;
        }
    }

    /**
     * 设置按钮效果
     */
    private void setSelectorAllFalse() {
        tv_yanzhishequ.setSelected(false);
        tv_zhichanghuodong.setSelected(false);
        tv_qiuzhigonglue.setSelected(false);
        tv_qiuzhijiehuo.setSelected(false);
    }

    /**
     * 隐藏所有fragment
     */
    private void hideAllFragment() {
        if (frag1 != null) {
            transaction.hide(frag1);
        }
        if (frag2 != null) {
            transaction.hide(frag2);
        }
        if (frag3 != null) {
            transaction.hide(frag3);
        }
        if (frag4 != null) {
            transaction.hide(frag4);
        }
    }


}
