/*
 * Runs a job-list screen with one shared result list and three header panels that filter it:
 * preset and typed pay ranges, a list of types fetched from the server, and three preset queries
 * (all, by date, near stored coordinates). Every filter action goes to one of several presenters
 * built in onCreate with this activity as their view. Each presenter answers through a matching
 * show callback, which builds a new adapter and swaps it onto lv_quanbuzhiweilist. Each request
 * reads the city from the "test" shared preferences, and each header keeps its open or closed
 * state as a Boolean in its view tag. Panels are shown one at a time by showPopByType and all
 * hidden by closeAllPop, which most actions call after sending their request.
 */
package com.elmetia.jobpost.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.adapter.FuliyaoqiuAdapter;
import com.elmetia.jobpost.adapter.NearMeAdapter;
import com.elmetia.jobpost.adapter.UnlimitedAdapter;
import com.elmetia.jobpost.adapter.WelfarerequirementsAdapter;
import com.elmetia.jobpost.adapter.WelfarerequirementsAdapter2;
import com.elmetia.jobpost.adapter.XinziAdapter;
import com.elmetia.jobpost.adapter.XinziAdapter2;
import com.elmetia.jobpost.adapter.ZuijinyizhouAdapter;
import com.elmetia.jobpost.app.App;
import com.elmetia.jobpost.module.AllWealfareTypeModule;
import com.elmetia.jobpost.module.FindpositionbydataModule;
import com.elmetia.jobpost.module.FindpositionbypayModule;
import com.elmetia.jobpost.module.FindpositionbypayModule2;
import com.elmetia.jobpost.module.FindpositionbywelfareModule;
import com.elmetia.jobpost.module.FindpositionbywelfareModule2;
import com.elmetia.jobpost.module.NearmepositionModule;
import com.elmetia.jobpost.module.QuanbuzhiweiBean;
import com.elmetia.jobpost.module.UnlimitedModule;
import com.elmetia.jobpost.network.RetrofitActivity;
import com.elmetia.jobpost.presenter.FindpositionbydataPresenter;
import com.elmetia.jobpost.presenter.FindpositionbypayPresenter;
import com.elmetia.jobpost.presenter.FindpositionbypayPresenter2;
import com.elmetia.jobpost.presenter.FindpositionbywelfarePresenter;
import com.elmetia.jobpost.presenter.FindpositionbywelfarePresenter2;
import com.elmetia.jobpost.presenter.FindwelfareallPresenter;
import com.elmetia.jobpost.presenter.NearmepositionPresenter;
import com.elmetia.jobpost.presenter.UnlimitedPresenter;
import com.elmetia.jobpost.util.ToastUtil;
import com.elmetia.jobpost.view.FindPositionbydateView;
import com.elmetia.jobpost.view.FindpositionbypayView;
import com.elmetia.jobpost.view.FindpositionbypayView2;
import com.elmetia.jobpost.view.FindpositionbywelfareView;
import com.elmetia.jobpost.view.FindpositionbywelfareView2;
import com.elmetia.jobpost.view.FindwelfareallView;
import com.elmetia.jobpost.view.NearmepositionView;
import com.elmetia.jobpost.view.UnlimitedView;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for eight presenter interfaces and as the single click listener for the
 * headers, panel rows, close areas and back image, dispatching by view id in onClick.
 */
public class AllJobActivity extends RetrofitActivity implements FindwelfareallView, FindpositionbywelfareView2, UnlimitedView, FindpositionbypayView, FindpositionbypayView2, NearmepositionView, FindpositionbywelfareView, FindPositionbydateView, View.OnClickListener {

    /**
     * Panel selectors for showPopByType; any other value opens no panel and only closes the panels
     * and resets the headers.
     */
    private static final int XINZI = 1;
    private static final int FULI = 2;
    private static final int BUXIAN = 3;

    private ImageView leftImage;
    private TextView mytext;

    private TextView tv_qiwangxinzi1;
    private TextView tv_qiwangxinzi2;
    private LinearLayout ll_xinzi;
    private LinearLayout ll_fuli;
    private LinearLayout ll_buxian;

    private LinearLayout ll_xinzi_item;
    private LinearLayout ll_fuli_item;
    private LinearLayout ll_buxian_item;

    private LinearLayout ll_xinzi_item2;
    private LinearLayout ll_fuli_item2;
    private LinearLayout ll_buxian_item2;

    private LinearLayout ll_quanbuzhiweilist;

    private LinearLayout ll_xinziqiwang1;
    private LinearLayout ll_xinziqiwang2;
    private LinearLayout ll_xinziqiwang3;
    private LinearLayout ll_xinziqiwang4;
    private LinearLayout ll_xinziqiwang5;

    private LinearLayout ll_all_buxian0;
    private LinearLayout ll_all_buxian1;
    private LinearLayout ll_all_buxian2;

    private TextView tv_buxian_xinziqiwang,tv_point_xinziqiwang,tv_num1_xinziqiwang,
            tv_point1_xinziqiwang,tv_num2_xinziqiwang,tv_point2_xinziqiwang,tv_num3_xinziqiwang,tv_point3_xinziqiwang,
            tv_num4_xinziqiwang,tv_point4_xinziqiwang;
    private TextView tv_all_buxian0,tv_all_buxian00,tv_all_buxian1,tv_all_buxian11,tv_all_buxian2,tv_all_buxian22;

    private TextView tv_fuliyaoqiu1;
    private TextView tv_fuliyaoqiu2;
    private LinearLayout ll_fuli0;
    private LinearLayout ll_fuli1;
    private LinearLayout ll_fuli2;
    private LinearLayout ll_fuli3;
    private LinearLayout ll_fuli4;
    private LinearLayout ll_fuli5;
    private LinearLayout ll_fuli6;
    private TextView tv_fuli_item0,tv_fuli_item00;
    private TextView tv_fuli_item1,tv_fuli_item11;
    private TextView tv_fuli_item2,tv_fuli_item22;
    private TextView tv_fuli_item3,tv_fuli_item33;
    private TextView tv_fuli_item4,tv_fuli_item44;
    private TextView tv_fuli_item5,tv_fuli_item55;
    private TextView tv_fuli_item6,tv_fuli_item66;
    //=======================无限制===========================
    private TextView tv_buxiantext;
    private TextView tv_buxianicon;
    //======================大list==========================
    private ListView lv_quanbuzhiweilist;

    private TextView tv_welafare_unlimited;
    private ImageView imageView1;
    private ListView lv_welfaretype;//福理要求
    private UnlimitedAdapter unlimitedAdapter;//全部职业无限制
    private ArrayAdapter<UnlimitedModule> mAdapter;
    private AllWealfareTypeModule TypeModule;

    /**
     * Built once in onCreate, each bound to this activity.
     */
    private FindwelfareallPresenter getPresenterAllwelfare;
    private FindpositionbywelfarePresenter welfarePresenter;
    private FindpositionbypayPresenter payPresenter;
    private FindpositionbydataPresenter datePresenter;
    private UnlimitedPresenter unlimitedPresenter;
    private NearmepositionPresenter nearmePresenter;

    /**
     * Set in showWelfare; lv_welfaretype item clicks read a type from it by position.
     */
    private List<AllWealfareTypeModule> search;
    private String searchStr2;
    private String searchStr3;
    private EditText et_minnum;
    private EditText et_maxnum;
    private TextView tv_surebutton;
    /**
     * Last values parsed from the two range fields by the confirm button, with 0 standing for an
     * empty field.
     */
    private int minNum;
    private int maxNum;
    /**
     * Latest list passed to showunlimit.
     */
    public List<UnlimitedModule> unlimitedModules;
    private FindpositionbypayPresenter2 presenterMax;
    private FindpositionbywelfarePresenter2 presenterUn;

    boolean b = true;
    private List<QuanbuzhiweiBean> list = new ArrayList<QuanbuzhiweiBean>();
    private List<UnlimitedModule> items = new ArrayList<UnlimitedModule>();
    private Handler mHandler = new Handler();


    private int pageIndex = 0;//页数
    private int pageSize = 10;//每页显示条目数


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_job_layout);
        // Presenters are created before any request, so the initial unlimited query further down
        // already has its receiver.
        getPresenterAllwelfare = new FindwelfareallPresenter(this);
        welfarePresenter = new FindpositionbywelfarePresenter(this);
        presenterUn = new FindpositionbywelfarePresenter2(this);
        payPresenter = new FindpositionbypayPresenter(this);
        presenterMax = new FindpositionbypayPresenter2(this);
        datePresenter = new FindpositionbydataPresenter(this);
        unlimitedPresenter = new UnlimitedPresenter(this);
        nearmePresenter = new NearmepositionPresenter(this);
        // From API 19 the status and navigation bars are made translucent and tinted with
        // colorPrimary through SystemBarTintManager; older versions keep the default bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.colorPrimary);//通知栏所需颜色
            tintManager.setNavigationBarTintResource(R.color.colorPrimary);
        }

        //======================初始化布局======================
        ll_xinzi_item = (LinearLayout) findViewById(R.id.ll_xinzi_item);
        ll_fuli_item = (LinearLayout) findViewById(R.id.ll_fuli_item);
        ll_buxian_item = (LinearLayout) findViewById(R.id.ll_buxian_item);

        ll_xinzi_item2 = (LinearLayout) findViewById(R.id.ll_xinzi_item2);
        ll_fuli_item2 = (LinearLayout) findViewById(R.id.ll_fuli_item2);
        ll_buxian_item2 = (LinearLayout) findViewById(R.id.ll_buxian_item2);

        // These three areas only close every panel when tapped (see onClick).
        ll_xinzi_item2.setOnClickListener(this);
        ll_fuli_item2.setOnClickListener(this);
        ll_buxian_item2.setOnClickListener(this);

        mytext = (TextView) findViewById(R.id.mytext);
        leftImage = (ImageView) findViewById(R.id.leftImage);
        mytext.setText("全部职位");
        mytext.setVisibility(View.VISIBLE);
        leftImage.setVisibility(View.VISIBLE);

        ll_xinzi = (LinearLayout) findViewById(R.id.ll_xinzi);
        ll_xinzi_item = (LinearLayout) findViewById(R.id.ll_xinzi_item);
        ll_xinziqiwang1 = (LinearLayout) findViewById(R.id.ll_xinziqiwang1);
        ll_xinziqiwang2 = (LinearLayout) findViewById(R.id.ll_xinziqiwang2);
        ll_xinziqiwang3 = (LinearLayout) findViewById(R.id.ll_xinziqiwang3);
        ll_xinziqiwang4 = (LinearLayout) findViewById(R.id.ll_xinziqiwang4);
        ll_xinziqiwang5 = (LinearLayout) findViewById(R.id.ll_xinziqiwang5);
        tv_qiwangxinzi1 = (TextView) findViewById(R.id.tv_qiwangxinzi1);
        tv_qiwangxinzi2 = (TextView) findViewById(R.id.tv_qiwangxinzi2);
        tv_buxian_xinziqiwang = (TextView) findViewById(R.id.tv_buxian_xinziqiwang);
        tv_point_xinziqiwang = (TextView) findViewById(R.id.tv_point_xinziqiwang);
        tv_num1_xinziqiwang = (TextView) findViewById(R.id.tv_num1_xinziqiwang);
        tv_point1_xinziqiwang = (TextView) findViewById(R.id.tv_point1_xinziqiwang);
        tv_num2_xinziqiwang = (TextView) findViewById(R.id.tv_num2_xinziqiwang);
        tv_point2_xinziqiwang = (TextView) findViewById(R.id.tv_point2_xinziqiwang);
        tv_num3_xinziqiwang = (TextView) findViewById(R.id.tv_num3_xinziqiwang);
        tv_point3_xinziqiwang = (TextView) findViewById(R.id.tv_point3_xinziqiwang);
        tv_num4_xinziqiwang = (TextView) findViewById(R.id.tv_num4_xinziqiwang);
        tv_point4_xinziqiwang = (TextView) findViewById(R.id.tv_point4_xinziqiwang);
//福利要求
        ll_fuli = (LinearLayout) findViewById(R.id.ll_fuli);
        tv_fuliyaoqiu1 = (TextView) findViewById(R.id.tv_fuliyaoqiu1);
        tv_fuliyaoqiu2 = (TextView) findViewById(R.id.tv_fuliyaoqiu2);

        ll_fuli0 = (LinearLayout) findViewById(R.id.ll_fuli0);

//不限制
        ll_buxian = (LinearLayout) findViewById(R.id.ll_buxian);
        tv_buxiantext = (TextView) findViewById(R.id.tv_buxiantext);
        tv_buxianicon = (TextView) findViewById(R.id.tv_buxianicon);
        ll_all_buxian0 = (LinearLayout) findViewById(R.id.ll_all_buxian0);
        tv_all_buxian0 = (TextView) findViewById(R.id.tv_all_buxian0);
        tv_all_buxian00 = (TextView) findViewById(R.id.tv_all_buxian00);
        ll_all_buxian1 = (LinearLayout) findViewById(R.id.ll_all_buxian1);
        tv_all_buxian1 = (TextView) findViewById(R.id.tv_all_buxian1);
        tv_all_buxian11 = (TextView) findViewById(R.id.tv_all_buxian11);
        ll_all_buxian2 = (LinearLayout) findViewById(R.id.ll_all_buxian2);
        tv_all_buxian2 = (TextView) findViewById(R.id.tv_all_buxian2);
        tv_all_buxian22 = (TextView) findViewById(R.id.tv_all_buxian22);
//全部职位
        ll_all_buxian0.setOnClickListener(this);
        ll_all_buxian1.setOnClickListener(this);
        ll_all_buxian2.setOnClickListener(this);
        //====================默认显示的点击效果
        tv_buxian_xinziqiwang.setSelected(true);
        tv_point_xinziqiwang.setVisibility(View.VISIBLE);
        tv_all_buxian0.setSelected(true);
        tv_all_buxian00.setVisibility(View.VISIBLE);
        //=====================================
        leftImage.setOnClickListener(this);
        ll_xinzi.setOnClickListener(this);
        ll_fuli.setOnClickListener(this);
        ll_buxian.setOnClickListener(this);

        ll_xinziqiwang1.setOnClickListener(this);
        ll_xinziqiwang2.setOnClickListener(this);
        ll_xinziqiwang3.setOnClickListener(this);
        ll_xinziqiwang4.setOnClickListener(this);
        ll_xinziqiwang5.setOnClickListener(this);


        //===================显示无限制======================================
        lv_quanbuzhiweilist = (ListView) findViewById(R.id.lv_quanbuzhiweilist);
        lv_quanbuzhiweilist.setFocusable(false);
        lv_quanbuzhiweilist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's job is read from the list shown, whichever filter filled it (every
                // job row extends UnlimitedModule). Its id goes to JobDetailsActivity as the "id"
                // extra.
                System.out.println("========position:" + position + "====id:" + ((UnlimitedModule) parent.getItemAtPosition(position)).getId());
                Intent intent = new Intent(App.getApp(), JobDetailsActivity.class);
                intent.putExtra("id", ((UnlimitedModule) parent.getItemAtPosition(position)).getId());
                startActivity(intent);
            }
        });

        // The city is read once here and captured as a final local by the two listeners below, so
        // they use this value for the activity's lifetime. A missing key gives an empty string,
        // which is still sent.
        SharedPreferences sharedPreferences = getSharedPreferences("test", MODE_PRIVATE);
        final String city = sharedPreferences.getString("city", "");
        // Initial load of page 1 with up to 100 rows, answered in showunlimit.
        unlimitedPresenter.unlimited(city, 1, 100);//全部职位 全部头条

        //福利要求类型
        lv_welfaretype = (ListView) findViewById(R.id.lv_welfaretype);
        lv_welfaretype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Needs search to have been set by showWelfare. The chosen type's id drives a
                // query answered in showwelfarettype, which fills the main list, and then every
                // panel closes.
                TypeModule = search.get(position);
                welfarePresenter.findpositionbywelfare(city,TypeModule.getId(), 1, 100);
                closeAllPop();
            }
        });

        et_minnum = (EditText) findViewById(R.id.et_minnum);
        et_maxnum = (EditText) findViewById(R.id.et_maxnum);
        tv_surebutton = (TextView) findViewById(R.id.tv_surebutton);

//薪资范围点击事件
        tv_surebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String min = et_minnum.getText().toString().trim();
                String max = et_maxnum.getText().toString().trim();

                // Empty fields count as 0. Otherwise the layout keeps the text to at most nine
                // digits, so Integer.parseInt always gets a number within int range.
                minNum = min.length() == 0 ? 0 : Integer.parseInt(min);
                maxNum = max.length() == 0 ? 0 : Integer.parseInt(max);

                // A request goes out when at least one bound is positive. For example, min "3000"
                // and an empty max give 3000 and 0, which are sent as is, while both empty or both
                // 0 send nothing. Unlike the other actions, this one leaves the panel open.
                if (minNum > 0 || maxNum > 0) {
                    payPresenter.findpositionbypay(city, minNum, maxNum, 1, 100);
                }
            }
        });
    }

    /**
     * Hides all three panels and resets the header look. The Boolean tags of the headers and the
     * range rows go back to closed, so the next tap on any of them opens its panel or sends its
     * query, whichever panel or row was used last.
     */
    private void closeAllPop() {
        ll_xinzi_item.setVisibility(View.GONE);
        ll_fuli_item.setVisibility(View.GONE);
        ll_buxian_item.setVisibility(View.GONE);
        clearAllTextColor();
        for (View toggle : new View[]{ll_xinzi, ll_fuli, ll_buxian, ll_xinziqiwang1, ll_xinziqiwang2, ll_xinziqiwang3, ll_xinziqiwang4, ll_xinziqiwang5}) {
            toggle.setTag(false);
        }
    }

    /**
     * Puts all three headers back to the idle look: a lightgray label and the home_btn_down arrow.
     */
    private void clearAllTextColor() {
        tv_qiwangxinzi1.setTextColor(ContextCompat.getColor(this,R.color.lightgray));
        tv_qiwangxinzi2.setBackgroundResource(R.drawable.home_btn_down);

        tv_fuliyaoqiu1.setTextColor(ContextCompat.getColor(this,R.color.lightgray));
        tv_fuliyaoqiu2.setBackgroundResource(R.drawable.home_btn_down);

        tv_buxiantext.setTextColor(ContextCompat.getColor(this,R.color.lightgray));
        tv_buxianicon.setBackgroundResource(R.drawable.home_btn_down);
    }

    /**
     * Closes everything first so at most one panel is visible, then opens the panel for type and
     * marks its header with tabpressedcolor and home_btn_down1. For example, showPopByType(FULI)
     * leaves only ll_fuli_item visible.
     */
    private void showPopByType(int type) {
        closeAllPop();
        clearAllTextColor();
        switch (type) {
            case XINZI:
                ll_xinzi_item.setVisibility(View.VISIBLE);
                tv_qiwangxinzi1.setTextColor(ContextCompat.getColor(this,R.color.tabpressedcolor));
                tv_qiwangxinzi2.setBackgroundResource(R.drawable.home_btn_down1);
                break;
            case FULI:
                ll_fuli_item.setVisibility(View.VISIBLE);
                tv_fuliyaoqiu1.setTextColor(ContextCompat.getColor(this,R.color.tabpressedcolor));
                tv_fuliyaoqiu2.setBackgroundResource(R.drawable.home_btn_down1);
                break;
            case BUXIAN:
                ll_buxian_item.setVisibility(View.VISIBLE);
                tv_buxiantext.setTextColor(ContextCompat.getColor(this,R.color.tabpressedcolor));
                tv_buxianicon.setBackgroundResource(R.drawable.home_btn_down1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The city is read again from preferences on every click, unlike the value captured once
        // in onCreate.
        SharedPreferences sharedPreferences = getSharedPreferences("test", MODE_PRIVATE);
        String city = sharedPreferences.getString("city", "");
        switch (v.getId()) {
            case R.id.ll_xinzi:
                // A null tag counts as closed. The first tap opens the panel and stores true; the
                // next tap stores false and closes all panels. Closing the panels any other way
                // also marks it closed.
                if (ll_xinzi.getTag() != null && (boolean) ll_xinzi.getTag()) {
                    closeAllPop();
                    ll_xinzi.setTag(false);
                } else {
                    showPopByType(XINZI);
                    ll_xinzi.setTag(true);
                }
                break;
            case R.id.ll_fuli:
                // The type list is requested on every tap, both when opening and when closing. The
                // answer arrives in showWelfare and fills lv_welfaretype.
                getPresenterAllwelfare.findWelfareAll();//福利要求类型
                if (ll_fuli.getTag() != null && (boolean) ll_fuli.getTag()) {
                    closeAllPop();
                    ll_fuli.setTag(false);
                } else {
                    showPopByType(FULI);
                    ll_fuli.setTag(true);
                }
                break;
            case R.id.ll_buxian:
                // Every tap on this header also reloads the unlimited results, whether it opens or
                // closes the panel.
                unlimitedPresenter.unlimited(city, 1, 100);//全部职位 无限制
                if (ll_buxian.getTag() != null && (boolean) ll_buxian.getTag()) {
                    closeAllPop();
                    ll_buxian.setTag(false);
                } else {
                    showPopByType(BUXIAN);
                    ll_buxian.setTag(true);
                }
                break;

//不限制 的点击效果
            case R.id.ll_all_buxian0:
                unlimitedPresenter.unlimited(city, 1, 100);//全部职位
                closeAllPop();
                break;
            case R.id.ll_all_buxian1:
                datePresenter.findPositionbydate(city, 1, 100);//近一周
                closeAllPop();
                break;
            case R.id.ll_all_buxian2:
                //距离,传入经纬度
                String lat = sharedPreferences.getString("lat", "");
                String lon = sharedPreferences.getString("lon", "");
                if (lat.isEmpty() || lon.isEmpty()) {
                    ToastUtil.makeText("未获取到位置");
                    break;
                }
                BigDecimal latD = new BigDecimal(lat);
                BigDecimal lonD = new BigDecimal(lon);
                nearmePresenter.nearmeposition(city,latD, lonD, 1, 100);//传入经纬度
                closeAllPop();
                break;
            case R.id.ll_xinzi_item2:
            case R.id.ll_fuli_item2:
            case R.id.ll_buxian_item2:
                closeAllPop();
                break;
            case R.id.leftImage:
                finish();
                break;
            case R.id.ll_xinziqiwang1:
                // The five range rows toggle through their own tags, like the headers. A tap runs
                // showXinzi with the row index 0 to 4; as showXinzi closes the panels, which marks
                // every row closed, each tap from a reopened panel sends its request.
                if (ll_xinziqiwang1.getTag() != null && (boolean) ll_xinziqiwang1.getTag()) {
                    closeAllPop();
                    ll_xinziqiwang1.setTag(false);
                } else {
                    showXinzi(0);
                    ll_xinziqiwang1.setTag(true);
                }
                break;
            case R.id.ll_xinziqiwang2:
                if (ll_xinziqiwang2.getTag() != null && (boolean) ll_xinziqiwang2.getTag()) {
                    closeAllPop();
                    ll_xinziqiwang2.setTag(false);
                } else {
                    showXinzi(1);
                    ll_xinziqiwang2.setTag(true);
                }
                break;
            case R.id.ll_xinziqiwang3:
                if (ll_xinziqiwang3.getTag() != null && (boolean) ll_xinziqiwang3.getTag()) {
                    closeAllPop();
                    ll_xinziqiwang3.setTag(false);
                } else {
                    showXinzi(2);
                    ll_xinziqiwang3.setTag(true);
                }
                break;
            case R.id.ll_xinziqiwang4:
                if (ll_xinziqiwang4.getTag() != null && (boolean) ll_xinziqiwang4.getTag()) {
                    closeAllPop();
                    ll_xinziqiwang4.setTag(false);
                } else {
                    showXinzi(3);
                    ll_xinziqiwang4.setTag(true);
                }
                break;
            case R.id.ll_xinziqiwang5:
                if (ll_xinziqiwang5.getTag() != null && (boolean) ll_xinziqiwang5.getTag()) {
                    closeAllPop();
                    ll_xinziqiwang5.setTag(false);
                } else {
                    showXinzi(4);
                    ll_xinziqiwang5.setTag(true);
                }
                break;
            default:
                break;
        }
    }

    private void clearAllXinzi() {
        // INVISIBLE keeps each marker's space in the layout, so the rows don't shift when the
        // highlight moves.
        tv_buxian_xinziqiwang.setTextColor(ContextCompat.getColor(this,R.color.lightgray));
        tv_point_xinziqiwang.setVisibility(View.INVISIBLE);
        tv_num1_xinziqiwang.setTextColor(ContextCompat.getColor(this,R.color.lightgray));
        tv_point1_xinziqiwang.setVisibility(View.INVISIBLE);
        tv_num2_xinziqiwang.setTextColor(ContextCompat.getColor(this,R.color.lightgray));
        tv_point2_xinziqiwang.setVisibility(View.INVISIBLE);
        tv_num3_xinziqiwang.setTextColor(ContextCompat.getColor(this,R.color.lightgray));
        tv_point3_xinziqiwang.setVisibility(View.INVISIBLE);
        tv_num4_xinziqiwang.setTextColor(ContextCompat.getColor(this,R.color.lightgray));
        tv_point4_xinziqiwang.setVisibility(View.INVISIBLE);
    }

    /**
     * Resets every row to lightgray, then sends the query for the row index and highlights that
     * row. For example, type 2 asks payPresenter for 3000 to 4000 and marks tv_num2 and tv_point2,
     * while index 4 asks presenterMax with only the lower bound 5000. Any other index sends
     * nothing and leaves no row highlighted. It shares its name with the showXinzi(List) callback,
     * and Java picks the overload by argument type.
     */
    public void showXinzi(int type) {
        String city = getSharedPreferences("test", MODE_PRIVATE).getString("city", "");
        clearAllXinzi();
        switch (type) {
            case 0:
                unlimitedPresenter.unlimited(city, 1, 100);//全部头条  无限制
                tv_buxian_xinziqiwang.setTextColor(ContextCompat.getColor(this,R.color.tabpressedcolor));
                tv_point_xinziqiwang.setVisibility(View.VISIBLE);
                break;
            case 1:
                payPresenter.findpositionbypay(city, 2000, 3000, 1, 100);//全部头条  2000-3000
                tv_num1_xinziqiwang.setTextColor(ContextCompat.getColor(this,R.color.tabpressedcolor));
                tv_point1_xinziqiwang.setVisibility(View.VISIBLE);
                break;
            case 2:
                payPresenter.findpositionbypay(city, 3000, 4000, 1, 100);//全部头条  3000-4000
                tv_num2_xinziqiwang.setTextColor(ContextCompat.getColor(this,R.color.tabpressedcolor));
                tv_point2_xinziqiwang.setVisibility(View.VISIBLE);
                break;
            case 3:
                payPresenter.findpositionbypay(city, 4000, 5000, 1, 100);//全部头条  4000-5000
                tv_num3_xinziqiwang.setTextColor(ContextCompat.getColor(this,R.color.tabpressedcolor));
                tv_point3_xinziqiwang.setVisibility(View.VISIBLE);
                break;
            case 4:
                presenterMax.findpositionbypay2(city, 5000,  1, 100);//全部头条  5000以上
                tv_num4_xinziqiwang.setTextColor(ContextCompat.getColor(this,R.color.tabpressedcolor));
                tv_point4_xinziqiwang.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // The panels close in every case, including an unknown index.
        closeAllPop();
    }

    @Override
    public void showError(String msg) {
        ToastUtil.makeText(msg);
    }

    @Override
    public void showIntentError(String msg) {
        ToastUtil.makeText(msg);
    }

    //=====福利要求类型展示
    @Override
    public void showwelfarettype(List<FindpositionbywelfareModule> modules) {
        // Handles the result of the type query started from lv_welfaretype. A new adapter replaces
        // whatever the main list showed.
        FuliyaoqiuAdapter adapter = new FuliyaoqiuAdapter(modules,this);
        lv_quanbuzhiweilist.setAdapter(adapter);
    }

    //===========最近一周
    @Override
    public void showZuijin(List<FindpositionbydataModule> modules) {
        // Answer to the by-date row; the rows replace the main list's current adapter.
        ZuijinyizhouAdapter adapter = new ZuijinyizhouAdapter(modules,this);
        lv_quanbuzhiweilist.setAdapter(adapter);
    }

    //===========离我最近
    @Override
    public void showNearme(List<NearmepositionModule> modules) {
        // Answer to the nearby query built from the stored coordinates; it replaces the main
        // list's adapter.
        NearMeAdapter adapter = new NearMeAdapter(modules,this);
        lv_quanbuzhiweilist.setAdapter(adapter);
    }

    //===============薪资
    @Override
    public void showXinzi(List<FindpositionbypayModule> modules) {
        // Each bounded pay result gets a new XinziAdapter that replaces the previous one on the
        // main list.
        XinziAdapter adapter = new XinziAdapter(modules,this);
        lv_quanbuzhiweilist.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showXinzi2(List<FindpositionbypayModule2> module) {
        // Receives the result of the lower-bound-only query that presenterMax sends for the last
        // range row.
        XinziAdapter2 adapter = new XinziAdapter2(module,this);
        lv_quanbuzhiweilist.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    //===========无限制
    @Override
    public void showunlimit(List<UnlimitedModule> unlimitedModules) {
        this.unlimitedModules = unlimitedModules;
        unlimitedAdapter = new UnlimitedAdapter(unlimitedModules,this);
        lv_quanbuzhiweilist.setAdapter(unlimitedAdapter);
        unlimitedAdapter.notifyDataSetChanged();
    }

    //===========全部福利
    @Override
    public void showWelfare(List<AllWealfareTypeModule> search) {
        // Kept so item clicks on lv_welfaretype can map a position to the type whose id is sent.
        this.search = search;
        WelfarerequirementsAdapter adapter = new WelfarerequirementsAdapter(search, this);
        lv_welfaretype.setAdapter(adapter);
    }

    @Override
    public void showwelfare2(List<FindpositionbywelfareModule2> modu) {
        // Replaces the adapter on lv_welfaretype but leaves search unchanged.
        WelfarerequirementsAdapter2 adapter = new WelfarerequirementsAdapter2(modu,this);
        lv_welfaretype.setAdapter(adapter);
    }
}
