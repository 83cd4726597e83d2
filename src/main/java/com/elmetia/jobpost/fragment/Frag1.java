/*
 * Home-screen fragment that shows an auto-paging image carousel, a list of recommended jobs for
 * the stored city, and shortcut entries, some of which need a login. onCreateView builds three
 * presenters that report back through this fragment's view callbacks: show for jobs, showCarouse
 * for the carousel, showAppuser for the share link, and showError or showIntentError when a
 * request fails. The city comes from the "city" preference and is re-read when the city picker
 * returns, which reloads the jobs. Pull-to-refresh reloads the jobs for the current city, while
 * load-more opens the all-jobs screen instead of appending rows. Sharing takes two steps: a click
 * requests the user, and the share sheet opens only after showAppuser has stored the phone number.
 */
package com.elmetia.jobpost.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.baidu.mobstat.StatService;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.elmetia.jobpost.R;
import com.elmetia.jobpost.activity.AllJobActivity;
import com.elmetia.jobpost.activity.ClockActivity;
import com.elmetia.jobpost.activity.FriendrecommendationActivity;
import com.elmetia.jobpost.activity.JobDetailsActivity;
import com.elmetia.jobpost.activity.LocationActivity;
import com.elmetia.jobpost.activity.PlatformActivity;
import com.elmetia.jobpost.activity.RegisterActivity;
import com.elmetia.jobpost.activity.SearchActivity;
import com.elmetia.jobpost.activity.WorkFlashActivity;
import com.elmetia.jobpost.adapter.CommendJobAdapter;
import com.elmetia.jobpost.adapter.HomeViewPageAdapter;
import com.elmetia.jobpost.app.App;
import com.elmetia.jobpost.app.AppConstans;
import com.elmetia.jobpost.constant.Constant;
import com.elmetia.jobpost.module.CarouselFigureModule;
import com.elmetia.jobpost.module.CommendJobBean;
import com.elmetia.jobpost.module.GetappUserModule;
import com.elmetia.jobpost.network.RetrofitFragment;
import com.elmetia.jobpost.presenter.CarouselFigurePresenter;
import com.elmetia.jobpost.presenter.CommendJobPresenter;
import com.elmetia.jobpost.presenter.GetappUserPresenter;
import com.elmetia.jobpost.view.CarouselFigureView;
import com.elmetia.jobpost.view.CommendJobView;
import com.elmetia.jobpost.view.GetappUserView;
import com.rd.PageIndicatorView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class Frag1 extends RetrofitFragment implements GetappUserView,CarouselFigureView,CommendJobView ,View.OnClickListener, ViewPager.OnPageChangeListener {
    private LinearLayout ll_workplaceflash;
    private LinearLayout ll_todaywelfare;
    private LinearLayout ll_friendrecommendation;
    private LinearLayout nodata;
    private LinearLayout ll_sharesoftware;
    private RelativeLayout search_et_input;
    private CarouselFigurePresenter carouselFigurePresenter;
    private CommendJobPresenter commendJobPresenter;
    private GetappUserPresenter getappUserPresenter;
    private PullToRefreshScrollView sv;
    private ViewPager viewPager;
    private LinearLayout ll_point_group;
    private List<String> imagelist;
    private ListView lv_tuijianzhiweilist;
    private CommendJobAdapter commendJobAdapter;
    /**
     * The list most recently passed to show; item clicks index into it, so it must be set before
     * the first click.
     */
    private List<CommendJobBean> commendJobBean;
    private Canvas canvas;
    private static final int FLING_MIN_DISTANCE = 20;
    private static final int FLING_MIN_VELOCITY = 200;
    private float mPosX;
    private float mPosY;
    private float mCurPosX;
    private float mCurPosY;
    private TextView tv_daka;
private LinearLayout ll_daka;
    private TextView tv_citytext;
    private LinearLayout ll_city;
    /**
     * The city read from the "city" preference, or an empty string when it is unset; it is passed
     * unchanged to the job presenter.
     */
    private String city;
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Set by showAppuser just before showShare uses it to build the share links.
     */
    private String phone;
    private PageIndicatorView pageIndicatorView;
    private List<CommendJobBean> list=new ArrayList<>();
    private ImageView imageView1;
    private LinearLayout ll_alljobs;

    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag1, container, false);
        // Each presenter is given this fragment as its view, so its results arrive through the
        // callback methods below.
        getappUserPresenter = new GetappUserPresenter(this);
        carouselFigurePresenter = new CarouselFigurePresenter(this);
        commendJobPresenter = new CommendJobPresenter(this);
        commendJobAdapter = new CommendJobAdapter();
        ll_workplaceflash = view.findViewById(R.id.ll_workplaceflash);
        ll_todaywelfare = view.findViewById(R.id.ll_todaywelfare);
        ll_friendrecommendation = view.findViewById(R.id.ll_friendrecommendation);
        nodata = view.findViewById(R.id.nodata);
        ll_sharesoftware = view.findViewById(R.id.ll_sharesoftware);
        ll_sharesoftware.setOnClickListener(this);
        ll_city = view.findViewById(R.id.ll_city);
        search_et_input = view.findViewById(R.id.search_et_input);
        viewPager = view.findViewById(R.id.viewpager);
        pageIndicatorView = view.findViewById(R.id.page_indicator_view);
        // Binding the indicator to the pager makes its dots follow the current page; the number of
        // dots is set later, in showCarouse.
        pageIndicatorView.setStrokeWidth(4);
        pageIndicatorView.setViewPager(viewPager);
        ll_workplaceflash.setOnClickListener(this);
        ll_todaywelfare.setOnClickListener(this);
        ll_friendrecommendation.setOnClickListener(this);
        ll_city.setOnClickListener(this);
        search_et_input.setOnClickListener(this);
        lv_tuijianzhiweilist = view.findViewById(R.id.lv_tuijianzhiweilist);
        // Keeps the list from taking focus.
        lv_tuijianzhiweilist.setFocusable(false);
        lv_tuijianzhiweilist.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                StatService.onEvent(getActivity(),"jobDetails","职位信息");
                Intent intent = new Intent(App.getApp(), JobDetailsActivity.class);
                // Position i indexes commendJobBean, the list the adapter was built from in show,
                // so rows and entries stay in the same order.
                intent.putExtra("id", commendJobBean.get(i).getId());
                startActivity(intent);
            }
        });
        mSmartRefreshLayout  = view.findViewById(R.id.srl_mainjob);
        mSmartRefreshLayout.setEnableLoadmore(true);
        // Allows load-more even when the list is too short to fill the screen, so the all-jobs
        // entry is still reachable with few results.
        mSmartRefreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Re-requests jobs for the current city; the refresh animation is ended by show or
                // by one of the error callbacks.
                commendJobPresenter.showCommendJob(city);
            }
        });
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Ends the load-more indicator after 10 ms and then opens the full job list, so
                // this fragment's own list never grows.
                mSmartRefreshLayout.finishLoadmore(10);
                Intent intent = new Intent(getActivity(), AllJobActivity.class);
                startActivity(intent);
            }
        });

        ll_daka = view.findViewById(R.id.ll_daka);
        ll_daka.setOnClickListener(this);
        tv_citytext = view.findViewById(R.id.tv_citytext);
        // A missing "city" preference gives an empty string, which is shown and sent to the
        // presenter unchanged.
        city = getActivity().getSharedPreferences(AppConstans.SPF_NAME, Context.MODE_PRIVATE).getString("city", "");
        tv_citytext.setText(city);
        commendJobPresenter.showCommendJob(city);
        // A carousel request is made on each view creation, and each successful result starts a
        // paging thread for that view.
        carouselFigurePresenter.findCarouselFigure(0);

        return view;
    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    private int preEnablePositon = 0;
    @Override
    public void onPageSelected(int position) {
        int newPositon = position% imagelist.size();
        preEnablePositon=newPositon;

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id. Work flash, friend recommendation, sharing and
        // clock-in check the login flag first; without a login they open RegisterActivity with an
        // extra whose key and value name the intended destination.
        switch (view.getId()) {
            case R.id.ll_workplaceflash:
                // Uses the cached static flag rather than re-reading preferences, so it reflects
                // the last call to Constant.isLOGIN or the last direct assignment.
                if (Constant.ISLOGIN) {
                    StatService.onEvent(getActivity(),"shortcut_kx","快捷入口：职场快讯");
                    Intent intent = new Intent(getActivity(), WorkFlashActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), RegisterActivity.class);
                    intent.putExtra("workflashactivity", "workflashactivity");
                    startActivity(intent);
                }
                break;
            case R.id.ll_todaywelfare:
                StatService.onEvent(getActivity(),"shortcut_hd","快捷入口：职场活动");
                Intent intent = new Intent(getActivity(), PlatformActivity.class);
                startActivity(intent);

                break;
            case R.id.ll_friendrecommendation:
                if (Constant.ISLOGIN) {
                    StatService.onEvent(getActivity(),"shortcut_hy","快捷入口：好友通讯");
                    startActivity(new Intent(getActivity(), FriendrecommendationActivity.class));
                } else {
                    Intent registerIntent = new Intent(getActivity(), RegisterActivity.class);
                    registerIntent.putExtra("friendrecommendationactivity", "friendrecommendationactivity");
                    startActivity(registerIntent);
                }
                break;
            case R.id.ll_sharesoftware:
                if (Constant.ISLOGIN) {
                    StatService.onEvent(getActivity(),"shortcut_fx","快捷入口：好友分享");
                    // Defaults to an empty string when no user id is stored; that empty id is
                    // still passed to the presenter.
                    String appUserId = getActivity().getSharedPreferences(AppConstans.SPF_NAME, Context.MODE_PRIVATE).getString(AppConstans.SPF_APPUSERID, "");
                    // The share opens in showAppuser, once the user's phone is known.
                    getappUserPresenter.getAppUser(appUserId);
                } else {
                    Intent registerIntent = new Intent(getActivity(), RegisterActivity.class);
                    registerIntent.putExtra("showshare", "showshare");
                    startActivity(registerIntent);
                }
                break;
            case R.id.search_et_input:
                StatService.onEvent(getActivity(),"searchView_home","首页顶部搜索框");
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.ll_city:
                Intent locationIntent = new Intent(getActivity(), LocationActivity.class);
                // Request code 100 is the one onActivityResult checks before reloading the city.
                startActivityForResult(locationIntent, 100);
                break;
            case R.id.ll_daka:
                if (Constant.ISLOGIN) {
                    startActivity(new Intent(getActivity(), ClockActivity.class));
                } else {
                    Intent registerIntent = new Intent(getActivity(), RegisterActivity.class);
                    registerIntent.putExtra("clockactivity", "clockactivity");
                    startActivity(registerIntent);
                }
                break;
        }
    }
    /**
     * Builds the share sheet with a title, text, image and three links that carry phone as a query
     * parameter; if phone is still null, Java string concatenation puts the text null into the
     * links, so showAppuser sets phone first.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle("下载蓝领通工作交友赚蓝币！\n入职就能领取补贴~");
        oks.setTitleUrl("https://www.share-host.example:442/job-post-app/share/register?phone="+phone);
        oks.setText("砸金蛋赢蓝币，翻牌赢手机\n推荐好友领现金，蓝币满\n1000等你来提现~！");
        oks.setImageUrl("https://mmbiz.qlogo.cn/mmbiz_png/wTMpkXricD2jBnH4CzhLCe6kxbItJYC76IEeMT2PUMPuRiayv09iaghbYPNib1ib0Gf9TpUV5Q2UlWj5BwHlWN6WvKQ/0?wx_fmt=png");
        oks.setUrl("https://www.share-host.example:442/job-post-app/share/register?phone="+phone);
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl("https://www.share-host.example:442/job-post-app/share/register?phone="+phone);
// 启动分享GUI
        oks.show(getActivity());
    }

    /**
     * Set in onDestroy and checked by each carousel paging thread at the start of every loop.
     */
    private boolean isStop = false;

    @Override
    public void onDestroy() {
        // Set before super.onDestroy so that running paging threads leave their loop at the next
        // check.
        isStop = true;
        super.onDestroy();
    }


    @Override
    public void show(List<CommendJobBean> commendJobBean) {
        // An empty result shows the no-data view; any other result hides it again after an earlier
        // empty result or error.
        if (commendJobBean.size() == 0) {
            nodata.setVisibility(View.VISIBLE);

        } else {
            nodata.setVisibility(View.GONE);
        }
        this.commendJobBean=commendJobBean;
        // A fresh adapter per result replaces the whole list, so a refresh shows only the newest
        // result.
        CommendJobAdapter commendJobAdapter = new CommendJobAdapter(commendJobBean, getActivity());
        lv_tuijianzhiweilist.setAdapter(commendJobAdapter);
        mSmartRefreshLayout.finishRefresh();
    }

    List<CarouselFigureModule> modules;

    @Override
    public void showCarouse(final List<CarouselFigureModule> modules) {
        // The adapter shows one page per module, so page indices run from 0 to modules.size() - 1.
        final HomeViewPageAdapter adapter = new HomeViewPageAdapter(getContext(), modules);

        viewPager.setAdapter(adapter);

        // A background thread sleeps and then posts each page change to the UI thread, because the
        // ViewPager can only be changed there. It pages the ViewPager it was started for, and ends
        // when a new view (with its own thread) has replaced it.
        final ViewPager pager = viewPager;
        Thread myThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!isStop && pager == viewPager)// 每 2 秒自动翻页，直到 Fragment 销毁
                {
                    SystemClock.sleep(2000);
                    // Once the fragment is detached getActivity returns null, so the loop exits
                    // instead of posting to an activity that is gone; it is read once, as it may
                    // become null at any moment.
                    Activity activity = getActivity();
                    if (activity==null){
                        break;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Advances one page and wraps from the last page to the first: with 3
                            // modules the pages go 0, 1, 2, 0, one step every 2 seconds.
                            if (viewPager.getCurrentItem()!=modules.size()-1) {
                                int newindex  =viewPager.getCurrentItem()  + 1;
                                viewPager.setCurrentItem(newindex);
                            }else{
                                viewPager.setCurrentItem(0);

                            }
                        }
                    });

                }
            }
        });
        myThread.start();
        // Sets one indicator dot per carousel module after the adapter is installed.
        pageIndicatorView.setCount(modules.size());

    }



    @Override
    public void showAppuser(GetappUserModule msg) {
        // Stores the phone number that the share links need, then opens the share sheet.
        phone = msg.getPhone();
        showShare();
    }

    @Override
    public void showError(String msg) {
        // Shows the no-data view and stops both the refresh and load-more indicators, so neither
        // spinner is left running after a failure.
        nodata.setVisibility(View.VISIBLE);
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadmore();
    }

    @Override
    public void showIntentError(String msg) {
        // Performs the same steps as showError, in a different order, for the presenters' second
        // error path.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadmore();
        nodata.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the city picker's request code is handled; resultCode is not checked, so returning
        // without a choice still reloads the jobs for whatever city is stored.
        if (requestCode == 100) {
            System.out.println("=====回来了");
            // The result intent is not read; the new city comes from the "city" preference, which
            // is then shown and used to reload the job list.
            city = getActivity().getSharedPreferences(AppConstans.SPF_NAME, Context.MODE_PRIVATE).getString("city", "");
            tv_citytext.setText(city);
            commendJobPresenter.showCommendJob(city);

        }
    }
}
