/*
 * Resume management: the user's resume (CurrentUserResumePresenter) in editable fields; saving
 * sends them all (EditResumePresenter).
 */
package com.elmetia.jobpost.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.module.CurrentUserResumeModule;
import com.elmetia.jobpost.network.RetrofitActivity;
import com.elmetia.jobpost.presenter.CurrentUserResumePresenter;
import com.elmetia.jobpost.presenter.EditResumePresenter;
import com.elmetia.jobpost.util.ToastUtil;
import com.elmetia.jobpost.view.CurrentUserResumeView;
import com.elmetia.jobpost.view.EditResumeView;
import com.readystatesoftware.systembartint.SystemBarTintManager;

public class ResumeManagerActivity extends RetrofitActivity implements CurrentUserResumeView, EditResumeView,
        View.OnClickListener {
    /**
     * show fills these fields and the save click reads them back, one field per resume item.
     */
    private EditText et_resume_realname, et_resume_idnumber, et_resume_nativeplace, et_resume_nowaddress,
            et_resume_jobexperience, et_resume_education, et_resume_school;
    /**
     * Only the female button is kept, since save sends 1 when it is checked and 0 otherwise.
     */
    private RadioButton rb_resume_female;
    private String appUserId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_resumemanager);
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
        mytext.setText("简历管理");
        mytext.setVisibility(View.VISIBLE);
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setOnClickListener(this);
        et_resume_realname = (EditText) findViewById(R.id.et_resume_realname);
        et_resume_idnumber = (EditText) findViewById(R.id.et_resume_idnumber);
        et_resume_nativeplace = (EditText) findViewById(R.id.et_resume_nativeplace);
        et_resume_nowaddress = (EditText) findViewById(R.id.et_resume_nowaddress);
        et_resume_jobexperience = (EditText) findViewById(R.id.et_resume_jobexperience);
        et_resume_education = (EditText) findViewById(R.id.et_resume_education);
        et_resume_school = (EditText) findViewById(R.id.et_resume_school);
        rb_resume_female = (RadioButton) findViewById(R.id.rb_resume_female);
        findViewById(R.id.tv_resume_save).setOnClickListener(this);
        appUserId = getSharedPreferences("test", MODE_PRIVATE).getString("appUserId", "");
        // The fields are filled in show once the resume arrives.
        new CurrentUserResumePresenter(this).currentuserresume(appUserId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftImage:
                finish();
                break;
            case R.id.tv_resume_save:
                // Every field is sent, changed or not, each one trimmed by text.
                new EditResumePresenter(this).editresume(appUserId, text(et_resume_realname),
                        rb_resume_female.isChecked() ? 1 : 0, text(et_resume_idnumber), text(et_resume_nativeplace),
                        text(et_resume_nowaddress), text(et_resume_jobexperience), text(et_resume_education),
                        text(et_resume_school));
                break;
        }
    }

    /**
     * Trims the text so that spaces alone are sent as empty text.
     */
    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    @Override
    public void show(CurrentUserResumeModule resume) {
        // After the name, a sex of 1 checks the female button and any other value, 0 or 2 alike,
        // checks the male one.
        et_resume_realname.setText(resume.getRealname());
        ((RadioButton) findViewById(resume.getSex() == 1 ? R.id.rb_resume_female : R.id.rb_resume_male)).setChecked(true);
        et_resume_idnumber.setText(resume.getIdNumber());
        et_resume_nativeplace.setText(resume.getNativePlace());
        et_resume_nowaddress.setText(resume.getNowAddress());
        et_resume_jobexperience.setText(resume.getJobExperience());
        et_resume_education.setText(resume.getEducation());
        et_resume_school.setText(resume.getGraduationSchool());
    }

    @Override
    public void showEdit(String msg) {
        // The server's message is ignored; the toast text is fixed.
        ToastUtil.makeText("保存成功");
    }

    /**
     * Load and save failures are not shown, so the fields keep whatever they held.
     */
    @Override
    public void showError(String msg) {
    }

    @Override
    public void showIntentError(String mag) {
    }

    @Override
    public void showEditError(String msg) {
    }

    @Override
    public void showEditIntentError(String mag) {
    }
}
