package com.elmetia.jobpost.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.elmetia.jobpost.R;
import com.elmetia.jobpost.activity.CenterActivity;
import com.elmetia.jobpost.activity.GiftExchangeActivity;
import com.elmetia.jobpost.activity.WebviewActivity;
import com.elmetia.jobpost.adapter.WealfareActivityAdapter;
import com.elmetia.jobpost.module.PacketnumModule;
import com.elmetia.jobpost.module.PlatformActivityModule;
import com.elmetia.jobpost.network.RetrofitFragment;
import com.elmetia.jobpost.presenter.PlatforActivityPresenter;
import com.elmetia.jobpost.presenter.RedpacketnumberPresenter;
import com.elmetia.jobpost.view.PlatformActivityView;
import com.elmetia.jobpost.view.RedpacketnumerView;

import java.util.List;

/**
 * Welfare/activity tab. It shows a header with shop, game and "more" entries above a list of
 * platform activities fetched for the stored city.
 */
public class Frag3 extends RetrofitFragment implements AdapterView.OnItemClickListener, PlatformActivityView, RedpacketnumerView,View.OnClickListener {
    private ListView lv_wealfare_activity;
    private PlatforActivityPresenter presenterplat;
    private List<PlatformActivityModule> modules;
    private TextView tv_packet_num;
    boolean isSign;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag3, container, false);
        presenterplat = new PlatforActivityPresenter(this);
        lv_wealfare_activity = (ListView) view.findViewById(R.id.lv_wealfare_activity);
        lv_wealfare_activity.setOnItemClickListener(this);
        // Inflated with a null parent because it becomes a list header. The header's clicks go
        // through onClick, not onItemClick.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.header_gift, null);
        ImageView iv_exchange = (ImageView) header.findViewById(R.id.iv_exchange);
        iv_exchange.setOnClickListener(this);
        ImageView iv_game=(ImageView)header.findViewById(R.id.iv_game);
        iv_game.setOnClickListener(this);
        RelativeLayout rl_more=(RelativeLayout) header.findViewById(R.id.rl_more);
        rl_more.setOnClickListener(this);
        tv_packet_num = (TextView) header.findViewById(R.id.tv_packet_num);

        // Adding the header shifts every data row down by one, so item positions are offset by 1
        // in onItemClick.
        lv_wealfare_activity.addHeaderView(header);
        SharedPreferences preferences = getActivity().getSharedPreferences("test", Context.MODE_PRIVATE);
        String city = preferences.getString("city", "");
        // The city comes from the "test" preferences file and is an empty string if never stored.
        // The numeric arguments are passed through unchanged to the presenter.
        presenterplat.platformactivity(city, 0, 1, 3);
        new RedpacketnumberPresenter(this).getRedPacketNumber(preferences.getString("appUserId", ""));
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_exchange:
                StatService.onEvent(getActivity(),"shop","商城");
                Intent intent=new Intent(getActivity(),GiftExchangeActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_game:
                StatService.onEvent(getActivity(),"game","游戏");
                Intent centerInetent1=new Intent(getActivity(),CenterActivity.class);
                centerInetent1.putExtra("type",1);
                startActivity(centerInetent1);
                break;
            case R.id.rl_more:
                StatService.onEvent(getActivity(),"moreActivity","活动-更多");
                Intent centerInetent=new Intent(getActivity(),CenterActivity.class);
                centerInetent.putExtra("type",0);
                startActivity(centerInetent);
                break;
        }

    }

    @Override
    public void showMsg(PacketnumModule msg) {
        tv_packet_num.setText("我的红包：" + msg.getNumber());
    }



    @Override
    public void show(List<PlatformActivityModule> modules) {
        // Keeps the list so click positions can be mapped back to entries. A new adapter is
        // created on every call.
        this.modules = modules;
        WealfareActivityAdapter adapter = new WealfareActivityAdapter(modules, getActivity());
        lv_wealfare_activity.setAdapter(adapter);
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showIntentError(String msg) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        System.out.println("===========module:" + modules.size() + "===" + position);
        // Position 0 is the header view, so it is skipped, and data index = position - 1. For
        // example, position 3 opens modules.get(2).
        if (position!=0) {
            String url = modules.get(position-1).getUrl();

            // The analytics event is chosen by name, or else by index: index 0, 1 and 2 log the
            // three fixed events. An index beyond 2 with an unmatched name logs nothing. The
            // WebView is opened either way.
            if (modules.get(position-1).getName().equals("翻牌")||position-1==0){
                StatService.onEvent(getActivity(),"activity_fanpai","幸运翻牌");
            }else if (modules.get(position-1).getName().equals("砸金蛋")||position-1==1){
                StatService.onEvent(getActivity(),"activity_jindan","砸金蛋");
            }else if (modules.get(position-1).getName().equals("抽奖")||position-1==2){
                StatService.onEvent(getActivity(),"activity_zhuanpan","转盘");
            }

            Intent intent = new Intent(getActivity(),WebviewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("id", modules.get(position -1).getId());
            startActivity(intent);
        }
    }
}
