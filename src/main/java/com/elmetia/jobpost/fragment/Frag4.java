/*
 * Shows the user's own page: a balance, a daily sign-in button, a name and avatar, and a set of
 * entries that open other screens or dialogs. onCreateView builds four presenters, wires every
 * click, reads the stored appUserId from the "test" preferences and asks for the balance. onResume
 * repeats the balance and user requests each time the page becomes visible, and also asks for the
 * sign-in state. The presenters answer through the view callbacks below, which write into shared
 * TextViews. The balance label is written by both showPlat and showEvery, and the sign label by
 * both showEvery and onSignError. The phone number kept from showAppuser is what the purse entry
 * passes on.
 */
package com.elmetia.jobpost.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.activity.LiveAllowancesActivity;
import com.elmetia.jobpost.activity.MySetActivity;
import com.elmetia.jobpost.activity.MyattendanceActivity;
import com.elmetia.jobpost.activity.MypostActivity;
import com.elmetia.jobpost.activity.MypurseActivity;
import com.elmetia.jobpost.activity.PersonInfoActivity;
import com.elmetia.jobpost.activity.ResumeManagerActivity;
import com.elmetia.jobpost.module.EverydaysignModule;
import com.elmetia.jobpost.module.GetappUserModule;
import com.elmetia.jobpost.module.MymanagerModule;
import com.elmetia.jobpost.module.PlatformMoneyModule;
import com.elmetia.jobpost.network.RetrofitFragment;
import com.elmetia.jobpost.presenter.EverydaysignPresenter;
import com.elmetia.jobpost.presenter.GetappUserPresenter;
import com.elmetia.jobpost.presenter.MyManagerPresenter;
import com.elmetia.jobpost.presenter.PlatforMoneyPresenter;
import com.elmetia.jobpost.presenter.TestuploadPresenter;
import com.elmetia.jobpost.presenter.UploadAvatarPresenter;
import com.elmetia.jobpost.util.CircleImageView;
import com.elmetia.jobpost.util.MyManagerDialog;
import com.elmetia.jobpost.util.MyqrcodeDialog;
import com.elmetia.jobpost.util.ToastUtil;
import com.elmetia.jobpost.view.EverydaysignView;
import com.elmetia.jobpost.view.GetappUserView;
import com.elmetia.jobpost.view.MyManagerView;
import com.elmetia.jobpost.view.PlatformMoneyView;
import com.elmetia.jobpost.view.TestuploadView;
import com.elmetia.jobpost.view.UploadAvatarView;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;

/**
 * Description:我的页面
 */

public class Frag4 extends RetrofitFragment implements EverydaysignView, GetappUserView, PlatformMoneyView, UploadAvatarView, MyManagerView, View.OnClickListener, TestuploadView {
    private GetappUserPresenter getappUserPresenter;
    private LinearLayout ll_wodeqianbao, ll_my_mypost, ll_lanbi, ll_jianliguanli, ll_my_myattendance, ll_my_mymanager;// 控件分别表示我的钱包，我的岗位，我的蓝钞，简历管理，我的考勤，我的经理
    private CircleImageView headImage;
    private UploadAvatarPresenter presenterUp;
    private TextView tv_platform_frag, tv_myname;
    private TextView tv_sign, tv_subsidization;
    private TextView tv_nick;
    private FrameLayout fl_qr, fl_toright, frame_sigin, frame_set;

    private MyManagerPresenter presenter;
    private ImageView tv_myicon, iv_qr_code;
    private PlatforMoneyPresenter presentermoney;

    /**
     * Read once in onCreateView from the "test" preferences, with "" when the key is absent; the
     * sign-in calls in the click handler and at the start of onResume use this value.
     */
    private String appUserId;
    /**
     * Set only by showAppuser, so it stays null until the first user response arrives; ll_lanbi
     * forwards it as the "phone" extra.
     */
    private String phone;

    private EverydaysignPresenter mSignPresenter;

    /**
     * Inflates the page and prepares it; the presenters are created first because the balance
     * request at the end of this method and the sign-in listener depend on them.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag4, container, false);
        //获取平台钱包
        presentermoney = new PlatforMoneyPresenter(this);
        getappUserPresenter = new GetappUserPresenter(this);
        mSignPresenter = new EverydaysignPresenter(this);
        presenterUp = new UploadAvatarPresenter(this);

        frame_sigin = (FrameLayout) view.findViewById(R.id.frame_sigin);
        tv_sign = (TextView) view.findViewById(R.id.tv_sign);
        fl_toright= (FrameLayout) view.findViewById(R.id.fl_toright);
        fl_toright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), PersonInfoActivity.class);
                startActivity(intent);
            }
        });
        // Sends a sign-in request with flag 1 only while the label does not read 已签, the text
        // the layout starts with (until code "1030" resets it) and showEvery writes after a
        // successful sign-in, so a tap on a signed day sends nothing.
        frame_sigin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tv_sign.getText().toString().trim().equalsIgnoreCase("已签")) {
                    mSignPresenter.everydaysign(appUserId, 1);
                    System.out.println("qiandao");
                }
            }
        });

        tv_nick = (TextView) view.findViewById(R.id.tv_nick);
        //补助
        tv_subsidization = (TextView) view.findViewById(R.id.tv_subsidization);
        tv_subsidization.setOnClickListener(this);
        frame_set = (FrameLayout) view.findViewById(R.id.frame_set);
        frame_set.setOnClickListener(this);

        //我的钱包的点击事件
        ll_wodeqianbao = (LinearLayout) view.findViewById(R.id.ll_wodeqianbao);
        ll_wodeqianbao.setOnClickListener(this);

        //我的蓝钞
        ll_lanbi = (LinearLayout) view.findViewById(R.id.ll_lanbi);
        ll_lanbi.setOnClickListener(this);

        //简历管理
        ll_jianliguanli = (LinearLayout) view.findViewById(R.id.ll_jianliguanli);
        ll_jianliguanli.setOnClickListener(this);

        //我的经理
        ll_my_mymanager = (LinearLayout) view.findViewById(R.id.ll_my_mymanager);
        ll_my_mymanager.setOnClickListener(this);

        //我的考勤
        ll_my_myattendance = (LinearLayout) view.findViewById(R.id.ll_my_myattendance);
        ll_my_myattendance.setOnClickListener(this);
        //我的岗位
        ll_my_mypost = (LinearLayout) view.findViewById(R.id.ll_my_mypost);
        ll_my_mypost.setOnClickListener(this);

        //设置头像点击事件
        tv_myicon = (ImageView) view.findViewById(R.id.tv_myicon);
        tv_myicon.setOnClickListener(this);

        //二维码的点击事件
        fl_qr = (FrameLayout) view.findViewById(R.id.fl_qr);
        fl_qr.setOnClickListener(this);

        //蓝钞余额钱数
        tv_platform_frag = (TextView) view.findViewById(R.id.tv_platform_frag);
        // A missing key yields "", and here that empty id is still
        // sent to the balance request, while onResume skips it.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("test", Context.MODE_PRIVATE);
        appUserId = sharedPreferences.getString("appUserId", "");
        presentermoney.platformoney(appUserId);
        tv_myname = (TextView) view.findViewById(R.id.tv_myname);
        // Shows the stored real name at first; once showAppuser runs with a non-empty phone, this
        // same label is replaced by the account line.
        String realName = sharedPreferences.getString("realname", "");
        System.out.println("=======this is re" + realName);
        tv_myname.setText(realName.toString());
        return view;
    }

    /**
     * Runs each time the page comes back to the foreground, so the sign state, balance and profile
     * are refreshed after the user returns from any screen opened below.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Reads the id again from preferences, so the sign state, the sign button, the balance and
        // the profile use the latest stored value (a login made since the page was built); the
        // balance and profile requests are skipped when it is empty.
        appUserId = getActivity().getSharedPreferences("test",Context.MODE_PRIVATE).getString("appUserId","");
        // Flag 0 here, against 1 from the sign button; the answer arrives through showEvery or
        // onSignError, which set the label's text and style.
        mSignPresenter.everydaysign(appUserId, 0);
        if(!TextUtils.isEmpty(appUserId)){
            presentermoney.platformoney(appUserId);
            getappUserPresenter.getAppUser(appUserId);  //加载头像,名字和电话
        }
    }


    /**
     * Shared handler for the views registered with this in onCreateView; each case either starts
     * an activity or shows a dialog styled with R.style.dialog, and a view id with no case does
     * nothing.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.frame_set://跳转到设置
                getActivity().startActivity(new Intent(getActivity(), MySetActivity.class));
                break;
            case R.id.fl_qr://二维码
                MyqrcodeDialog dialog = new MyqrcodeDialog(getActivity(), R.style.dialog);
                dialog.show();
                break;
            case R.id.ll_jianliguanli://简历管理
                startActivity(new Intent(getActivity(), ResumeManagerActivity.class));
                break;
            //我的蓝钞
            case R.id.ll_lanbi:
                Intent purseIntent = new Intent(getActivity(), MypurseActivity.class);
                purseIntent.putExtra("phone", phone);
                startActivity(purseIntent);
                break;
            //补助
            case R.id.tv_subsidization:
                startActivity(new Intent(getActivity(), LiveAllowancesActivity.class));
                break;
            //我的考勤
            case R.id.ll_my_myattendance:
                startActivity(new Intent(getActivity(), MyattendanceActivity.class));
                break;
            //我的经理
            case R.id.ll_my_mymanager:
                MyManagerDialog myManagerDialog = new MyManagerDialog(getActivity(),R.style.dialog);
                myManagerDialog.show();
                break;
            //我的岗位
            case R.id.ll_my_mypost:
                startActivity(new Intent(getActivity(), MypostActivity.class));
                break;
            case R.id.tv_myicon://换头像
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PersonInfoActivity.PICK_AVATAR);
                break;
        }
    }

    /**
     * A picture picked for the avatar is uploaded; its file id comes back through showUpload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String photo = requestCode == PersonInfoActivity.PICK_AVATAR && resultCode == Activity.RESULT_OK
                ? PersonInfoActivity.encode(getActivity(), data) : null;
        if (photo != null) {
            new TestuploadPresenter(this).test("avatar.jpg", photo);
        }
    }

    @Override
    public void showUpload(String fileId) {
        presenterUp.uploadAvatar(appUserId, fileId);
    }

    @Override
    public void show(MymanagerModule module) {
    }

    /**
     * Any message from the upload presenter is shown as the fixed upload-success toast; msg itself
     * is never displayed.
     */
    @Override
    public void showMsg(String msg) {
        //上传头像的回调
        ToastUtil.makeText("上传头像成功！");
        getappUserPresenter.getAppUser(appUserId);
    }


    /**
     * Formats the balance with exactly two decimals before showing it, e.g. 12.5 becomes "12.50"
     * and 3 becomes "3.00".
     */
    @Override
    public void showPlat(PlatformMoneyModule modules) {
        DecimalFormat df = new DecimalFormat("0.00");
        tv_platform_frag.setText(df.format(modules.getPlatformMoney()));
    }

    /**
     * Fills the header from the user record: a non-empty fileUrl is loaded by Picasso into the
     * avatar, otherwise the default drawable is set as its background; the nick and account lines
     * change only when their values are non-empty.
     */
    @Override
    public void showAppuser(GetappUserModule msg) {
        //显示头像，电话和姓名
        if (!TextUtils.isEmpty(msg.getFileUrl()) && msg.getFileUrl().length() > 0) {
            Picasso.with(getActivity()).load(msg.getFileUrl()).into(tv_myicon);
        } else {
            tv_myicon.setBackgroundResource(R.drawable.morentouxiang);
        }
        if (!TextUtils.isEmpty(msg.getRealname()) && tv_nick != null) {
            tv_nick.setText(msg.getRealname().toString());
        }

        if (!TextUtils.isEmpty(msg.getPhone()) && tv_myname != null) {
            tv_myname.setText("账号：" + msg.getPhone());
        }
        // Stored even when empty or null, so the purse screen receives whatever phone the response
        // carried.
        phone = msg.getPhone();

    }

    /**
     * On a successful sign-in, marks the label as signed, shows the returned money with two
     * decimals in the balance label, and switches the label to the grey style.
     */
    @Override
    public void showEvery(EverydaysignModule modules) {
        ToastUtil.makeText("签到成功");
        tv_sign.setText("已签");
        DecimalFormat df = new DecimalFormat("0.00");
        tv_platform_frag.setText(df.format(modules.getMoney()));
        tv_sign.setTextColor(ContextCompat.getColor(getActivity(), R.color.tabnormalcolor));
        tv_sign.setBackgroundResource(R.drawable.corner_bg_white_storke_99);
    }

    @Override
    public void showError(String msg) {

    }

    /**
     * When the code is "1030", the label is reset to 签到 in black with the darker border, leaving
     * the button active; any other code keeps the current text but applies the grey signed style.
     */
    @Override
    public void onSignError(String code) {
        if (code.equalsIgnoreCase("1030")) {
            tv_sign.setText("签到");
            tv_sign.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            tv_sign.setBackgroundResource(R.drawable.corner_bg_white_storke_33);
        } else {
            tv_sign.setTextColor(ContextCompat.getColor(getActivity(), R.color.tabnormalcolor));
            tv_sign.setBackgroundResource(R.drawable.corner_bg_white_storke_99);
        }
    }

    @Override
    public void showIntentError(String msg) {

    }
}
