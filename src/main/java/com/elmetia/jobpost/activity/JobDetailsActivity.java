/*
 * Shows one job posting. The job ID arrives as the "id" intent extra and goes to
 * JobDetailPresenter. Its callback show() fills the views and keeps the module for later clicks.
 * ManageUserPresenter is asked for the record of the stored appUserId, and showManager() keeps it
 * so the customer-service row can dial its phone. All clicks go through one onClick: go back, open
 * the company page, dial, or submit a resume through DeliveryResumePresenter. When
 * Constant.ISLOGIN is false, dialing and submitting go to LoginActivity and close this screen.
 */
package com.elmetia.jobpost.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.constant.Constant;
import com.elmetia.jobpost.module.JobDetailsModule;
import com.elmetia.jobpost.module.ManagerUserModule;
import com.elmetia.jobpost.network.RetrofitActivity;
import com.elmetia.jobpost.presenter.DeliveryResumePresenter;
import com.elmetia.jobpost.presenter.JobDetailPresenter;
import com.elmetia.jobpost.presenter.ManageUserPresenter;
import com.elmetia.jobpost.util.ToastUtil;
import com.elmetia.jobpost.view.DeliveryResumeView;
import com.elmetia.jobpost.view.JobDetailsView;
import com.elmetia.jobpost.view.ManageUserView;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.squareup.picasso.Picasso;

public class JobDetailsActivity extends RetrofitActivity implements ManageUserView, DeliveryResumeView, JobDetailsView, View.OnClickListener {
    private TextView mytext;
    private ImageView leftImage;
    private LinearLayout ll_joblistdetail;
    private TextView rightImage;
    private TextView tv_deliverresume;
    private RelativeLayout rl_kefu;
    private JobDetailPresenter jobDetailPresenter;
    private DeliveryResumePresenter presenter;
    private ManageUserPresenter manageUserPresenter;
    /**
     * User record from showManager(); it stays null until that callback has run.
     */
    private ManagerUserModule msg;
    private RelativeLayout rl_deliverresume;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; Android rejects a request made
        // after the content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.job_details);
        // Each presenter gets this activity as its view, so its results come back through the
        // callbacks below.
        jobDetailPresenter = new JobDetailPresenter(this);
        presenter = new DeliveryResumePresenter(this);
        manageUserPresenter = new ManageUserPresenter(this);
        // Translucent system bars exist from KitKat (API 19); on older versions this block is
        // skipped and the bars keep their default look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // The tint manager paints colored views behind the now translucent status and
            // navigation bars.
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.colorPrimary);//通知栏所需颜色
            tintManager.setNavigationBarTintResource(R.color.colorPrimary);
        }
        mytext = (TextView) findViewById(R.id.mytext);
        leftImage = (ImageView) findViewById(R.id.leftImage);
        mytext.setText("职位详情");
        mytext.setVisibility(View.VISIBLE);
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setOnClickListener(this);

        ll_joblistdetail = (LinearLayout) findViewById(R.id.ll_joblistdetail);
        ll_joblistdetail.setOnClickListener(this);
        rl_deliverresume = (RelativeLayout) findViewById(R.id.rl_deliverresume);
        tv_deliverresume = (TextView) findViewById(R.id.tv_deliverresume);
        tv_deliverresume.setOnClickListener(this);
        tv_jobdetailname = (TextView) findViewById(R.id.tv_jobdetailname);
        tv_createTime = (TextView) findViewById(R.id.tv_createTime);
        tv_jobpeoplenum = (TextView) findViewById(R.id.tv_jobpeoplenum);
        iv_img_fac = (ImageView) findViewById(R.id.iv_img_fac);
        tv_name_fac = (TextView) findViewById(R.id.tv_name_fac);
        tv_name_person = (TextView) findViewById(R.id.tv_name_person);
        tv_fac_address = (TextView) findViewById(R.id.tv_fac_address);
        tv_rewardcontent = (TextView) findViewById(R.id.tv_rewardcontent);
        tv_reward = (TextView) findViewById(R.id.tv_reward);
        tv_salary = (TextView) findViewById(R.id.tv_salary);
        tv_worktime = (TextView) findViewById(R.id.tv_worktime);
        tv_requirement = (TextView) findViewById(R.id.tv_requirement);
        tv_welfare_des = (TextView) findViewById(R.id.tv_welfare_des);
        rl_kefu = (RelativeLayout) findViewById(R.id.rl_kefu);
        rl_kefu.setOnClickListener(this);
        // 接收到前个页面传过来的职位ID
        String positionId = getIntent().getStringExtra("id");
        // The views stay empty until the result comes back through show().
        jobDetailPresenter.jobDetails(positionId);
        // 接受userId联系客服用
        String userId = getSharedPreferences("test", MODE_PRIVATE).getString("appUserId", "");
        manageUserPresenter.getManageUser(userId);
        // 动态申请拨打电话权限
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CALL_PHONE}, 1);
        }
    }

    /**
     * Runs when an existing instance receives a new intent instead of being recreated; only the
     * job is reloaded, so msg from the first load is kept.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        System.out.println(" ========position:执行了onNewIntent");
        if (intent != null) {
            // 接收到前个页面传过来的职位ID
            String positionId = intent.getStringExtra("id");
            jobDetailPresenter.jobDetails(positionId);
        }
    }

    @Override
    public void showError(String msg) {

    }

    /**
     * Called when a resume submission succeeds. It greys the submit bar but leaves its click
     * listener in place.
     */
    @Override
    public void showMsg(String msg) {
        rl_deliverresume.setBackgroundColor(Color.parseColor("#999999"));
        ToastUtil.makeText("投递成功！");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.leftImage:
                finish();
                break;
            case R.id.ll_joblistdetail:
                // These values come from the module stored by show(): a tap before the job has
                // loaded, or after its request failed, does nothing.
                if (jobDetailsModule == null) {
                    break;
                }
                Intent intent = new Intent(this, CompanyDetailsActivity.class);
                intent.putExtra("factoryId", jobDetailsModule.getFactoryId());
                intent.putExtra("fileUrl", jobDetailsModule.getFileUrl());
                intent.putExtra("allname", jobDetailsModule.getAllName());
                startActivity(intent);
                break;
            //联系客服
            case R.id.rl_kefu:
                // Dials only when logged in and the user record has a phone. Otherwise, including
                // a logged-in user with no record or an empty phone, it opens login and closes this
                // screen.
                if (Constant.ISLOGIN && msg != null && !TextUtils.isEmpty(msg.getPhone()) && msg.getPhone().length() > 0) {
                            String phone = msg.getPhone();
                            // ACTION_DIAL opens the dialer with the number filled in, e.g. "tel:"
                            // + "4001234567", and the user still has to press call.
                            Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                            dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(dialIntent);

                } else {

                    Intent loginIntent = new Intent(this, LoginActivity.class);
                    // The extra's value equals its key. The submit path below uses "jobdetails"
                    // instead, so the two routes into LoginActivity carry different keys.
                    loginIntent.putExtra("jobdetailactivity", "jobdetailactivity");
                    startActivity(loginIntent);
                    finish();
                }
                break;
            case R.id.tv_deliverresume:
                if (Constant.ISLOGIN) {
                    // Nothing to deliver to until show() has stored the job.
                    if (jobDetailsModule == null) {
                        break;
                    }
                    // Re-read at click time rather than taken from onCreate, so it reflects a
                    // login made while this screen existed.
                    String userId = getSharedPreferences("test", MODE_PRIVATE).getString("appUserId", "");
                    // Sends the user, the factory and the job ID of the job loaded by show().
                    presenter.deliveryresume(userId, jobDetailsModule.getFactoryId(), jobDetailsModule.getId());
                } else {
                    Intent loginIntent = new Intent(this, LoginActivity.class);
                    loginIntent.putExtra("jobdetails", "jobdetails");
                    startActivity(loginIntent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void show(JobDetailsModule jobDetailsModule) {
        // Stored so onClick can read the factory and job IDs later.
        this.jobDetailsModule = jobDetailsModule;

        // Picasso fetches the factory image and sets it into iv_img_fac when it arrives.
        Picasso.with(this).load(jobDetailsModule.getFileUrl()).into(iv_img_fac);
        tv_jobdetailname.setText(jobDetailsModule.getName());
        tv_createTime.setText(jobDetailsModule.getCreateTime());
        tv_jobpeoplenum.setText("招聘人数：" + jobDetailsModule.getNumber());
        tv_name_fac.setText(jobDetailsModule.getFactoryName());
        // This view gets the job name, the same value as the title above.
        tv_name_person.setText(jobDetailsModule.getName());
        tv_fac_address.setText(jobDetailsModule.getAddress());
        // The concatenation forces the String overload of setText whatever type getReward returns;
        // a bare int would be taken as a resource ID.
        tv_reward.setText("" + jobDetailsModule.getReward());
        // Lines in these text fields are separated by "##", so "a##b" is shown as two lines, "a"
        // and "b". The same replacement is applied to the four fields below.
        String rewardContent = jobDetailsModule.getRewardContent().replace("##", "\n");
        tv_rewardcontent.setText(rewardContent);
        String salaryContent = jobDetailsModule.getSalaryContent().replace("##", "\n");
        tv_salary.setText(salaryContent);
        String workTime = jobDetailsModule.getWorkTime().replace("##", "\n");
        tv_worktime.setText(workTime);
        String jobContent = jobDetailsModule.getJobContent().replace("##", "\n");
        tv_requirement.setText(jobContent);
        String welfare = jobDetailsModule.getWelfare().replace("##", "\n");
        tv_welfare_des.setText(welfare);
    }

    @Override
    public void showIntentError(String msg) {

    }

    @Override
    public void showManager(ManagerUserModule msg) {
        // Kept for the customer-service click in onClick.
        this.msg = msg;
    }

    /**
     * Bound in onCreate and filled in show().
     */
    private ImageView iv_img_fac;
    private TextView tv_jobdetailname;
    private TextView tv_createTime;
    private TextView tv_jobpeoplenum;
    private TextView tv_name_fac;
    private TextView tv_name_person;
    private TextView tv_fac_address;
    private TextView tv_reward;
    private TextView tv_rewardcontent;
    private TextView tv_salary;
    private TextView tv_worktime;
    private TextView tv_requirement;
    private TextView tv_welfare_des;
    private JobDetailsModule jobDetailsModule;
}
